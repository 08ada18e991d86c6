/*
 * Checks the lazy setup of CompressionTables. The first getter call fills every table and moves
 * state to 2. A state of 3 makes getters and setters throw without filling anything. Two threads
 * racing on the first access both get the full tables.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.Test;

public class CompressionTablesTest {
	private static final int[] LENGTH_BASES = { 0, 4, 5, 6, 4, 16, 16, 32, 128, 258 };

	/**
	 * Puts the static fields back to their untouched values before each test, because statics
	 * outlive a single test.
	 */
	@Before
	public void untouched() {
		CompressionTables.state = 0;
		CompressionTables.lengthBases = null;
	}

	@Test
	public void firstAccessFillsTheTables() {
		// Reading any value first triggers the fill, and state reads 2 once it has run.
		assertEquals(65531, CompressionTables.getMaxWindow());
		assertEquals(2, CompressionTables.state);
		assertArrayEquals(new int[] { 0, 4, 4, 4, 4, 8, 8, 8, 32, 32 }, CompressionTables.getExtraBits());
		assertArrayEquals(LENGTH_BASES, CompressionTables.getLengthBases());
		assertArrayEquals(new int[] { 0, 8, 16, 32, 16, 32, 128, 128, 258, 258 }, CompressionTables.getDistanceBases());
		assertArrayEquals(new int[] { 0, 4, 8, 32, 16, 32, 128, 256, 1024, 4096 }, CompressionTables.getWindowSizes());
		assertArrayEquals(new int[] { 0, 1, 1, 1, 1, 2, 2, 2, 2, 2 }, CompressionTables.getLevelBits());
	}

	@Test
	public void afterAFailedInitEveryAccessThrows() {
		// Setting 3 directly acts as an earlier failed setup.
		CompressionTables.state = 3;
		try {
			CompressionTables.getLengthBases();
			fail();
		} catch (Exception expected) {
		}
		try {
			CompressionTables.setMaxWindow(1);
			fail();
		} catch (Exception expected) {
		}
		// Shows that neither call filled the tables after the failure.
		assertEquals(null, CompressionTables.lengthBases);
	}

	@Test
	public void twoThreadsAtOnceBothGetTheTables() throws Exception {
		final int[][] seen = new int[2][];
		Thread[] threads = new Thread[2];
		for (int i = 0; i < 2; i++) {
			final int index = i;
			threads[i] = new Thread() {
				public void run() {
					seen[index] = CompressionTables.getLengthBases();
				}
			};
		}
		// Both threads start before either is joined, so their first accesses can overlap.
		for (Thread thread : threads) thread.start();
		for (Thread thread : threads) thread.join();
		assertArrayEquals(LENGTH_BASES, seen[0]);
		assertArrayEquals(LENGTH_BASES, seen[1]);
	}
}
