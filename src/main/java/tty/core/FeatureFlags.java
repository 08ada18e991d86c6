package tty.core;

/**
 * Settings, each held in a static field with its default.
 */
public final class FeatureFlags {
	static boolean touch = true;
	static boolean upscale = false;
	static boolean downscale = true;

	public static boolean isTouchEnabled() {
		return touch;
	}

	public static boolean isUpscaleEnabled() {
		return upscale;
	}

	public static boolean isDownscaleEnabled() {
		return downscale;
	}

	/**
	 * Restores the declared defaults; tests call it to undo their changes.
	 */
	public static void cleanup() {
		touch = true;
		upscale = false;
		downscale = true;
	}
}
