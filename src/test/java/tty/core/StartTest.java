/*
 * Starts the program and checks that the shown Clock is as wide as Resources records.
 */
package tty.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest {
	@Test
	public void startShowsClockOfScreenWidth() throws Exception {
		Clock clock = Program.start();
		assertEquals(Resources.getScreen().width, clock.getWidth());
	}
}
