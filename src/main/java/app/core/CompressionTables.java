/*
 * Holds one integer limit and five ten-entry int tables that are filled lazily. Every getter and
 * setter first calls ensureInitialized, which runs initStatics at most once across threads, so
 * accessors never see the fields unpopulated. A setter can later replace a whole table.
 */
package app.core;

import multime.MultiME;

public class CompressionTables {
	static int maxWindow;
	static int[] extraBits;
	static int[] lengthBases;
	static int[] dist;
	static int[] swindow;
	static int[] levels;
	/**
	 * 0 means not started, 1 initializing, 2 done and 3 failed. It is volatile so the unlocked
	 * fast-path check at the top of ensureInitialized sees the latest value.
	 */
	public static volatile int state;
	public static Thread initThread;
	public static final int getMaxWindow() { ensureInitialized(); return maxWindow; }
	public static final void setMaxWindow(int v) { ensureInitialized(); maxWindow = v; }
	public static final int[] getExtraBits() { ensureInitialized(); return extraBits; }
	public static final void setExtraBits(int[] v) { ensureInitialized(); extraBits = v; }
	public static final int[] getLengthBases() { ensureInitialized(); return lengthBases; }
	public static final void setLengthBases(int[] v) { ensureInitialized(); lengthBases = v; }
	public static final int[] getDistanceBases() { ensureInitialized(); return dist; }
	public static final void setDistanceBases(int[] v) { ensureInitialized(); dist = v; }
	public static final int[] getWindowSizes() { ensureInitialized(); return swindow; }
	public static final void setWindowSizes(int[] v) { ensureInitialized(); swindow = v; }
	public static final int[] getLevelBits() { ensureInitialized(); return levels; }
	public static final void setLevelBits(int[] v) { ensureInitialized(); levels = v; }
	public static void initStatics() {
		// Evaluates to 65531, the smaller of the two constants.
		maxWindow = Math.min(65535, 65531);
		extraBits = new int[]{0,4,4,4,4,8,8,8,32,32};
		lengthBases = new int[]{0,4,5,6,4,16,16,32,128,258};
		dist = new int[]{0,8,16,32,16,32,128,128,258,258};
		swindow = new int[]{0,4,8,32,16,32,128,256,1024,4096};
		levels = new int[]{0,1,1,1,1,2,2,2,2,2};
	}
	// Runs initStatics() once; other threads wait on the tty.core.bt class object until it has finished
	public static void ensureInitialized() {
		try {
			if (state == 2) { return; }
			// A nested call from the thread already running initStatics returns at once instead of
			// waiting on itself.
			if (initThread == Thread.currentThread()) { return; }
			Class lock = Class.forName("tty.core.bt");
			synchronized (lock) {
				while (state == 1) { try { lock.wait(); } catch (InterruptedException ignored) {} }
				if (state == 2) { return; }
				// Failure is permanent: once state is 3, every later call throws rather than
				// retrying.
				if (state == 3) { throw new Exception(); }
				state = 1;
				initThread = Thread.currentThread();
			}
			try {
				// Runs outside the lock; other threads meanwhile see state 1 and wait.
				initStatics();
			} catch (Exception ex) {
				state = 3;
				ex.printStackTrace();
			}
			if (state == 3) {
				synchronized (lock) {
					initThread = null;
					lock.notifyAll();
				}
				throw new RuntimeException();
			}
			synchronized (lock) {
				state = 2;
				lock.notifyAll();
			}
			MultiME.classLoaded(8, 50, 0);
			initThread = null;
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}
	public static void cleanup() { }
	/**
	 * Casts through a generic type parameter so any Throwable, checked or not, propagates from
	 * ensureInitialized without being declared.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }
}
