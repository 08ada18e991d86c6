/*
 * Checks that CleanupDispatcher.dispatchCleanup acts only on particular triples. The first three
 * triples leave the flags, the screen and the MIDlet as they were set, and three others then in
 * turn reset FeatureFlags, clear the current Resources and clear AppContext.midlet.
 */
package tty.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import app.core.CleanupDispatcher;

public class CleanupDispatcherTest {
	private static String flags() {
		return FeatureFlags.isTouchEnabled() + " " + FeatureFlags.isUpscaleEnabled() + " " + FeatureFlags.isDownscaleEnabled();
	}

	@Test
	public void eachTripleReachesItsClassAndOthersNothing() throws Exception {
		Program.start();
		// Non-default values, so a reset to the defaults would show in flags().
		FeatureFlags.touch = false;
		FeatureFlags.upscale = true;
		FeatureFlags.downscale = false;
		CleanupDispatcher.dispatchCleanup(13362, 0, 20);
		CleanupDispatcher.dispatchCleanup(13362, 1, 13);
		CleanupDispatcher.dispatchCleanup(14508, 0, 7);
		assertEquals("false true false", flags());
		assertNotNull(Resources.getScreen());
		assertNotNull(AppContext.midlet);
		CleanupDispatcher.dispatchCleanup(13362, 0, 13);
		assertEquals("true false true", flags());
		CleanupDispatcher.dispatchCleanup(13362, 0, 7);
		assertNull(Resources.getScreen());
		CleanupDispatcher.dispatchCleanup(13362, 0, 19);
		assertNull(AppContext.midlet);
	}
}
