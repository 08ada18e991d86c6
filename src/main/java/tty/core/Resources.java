package tty.core;

import javax.microedition.lcdui.Font;

/**
 * Screen size and shared helpers; the instance made last is the current one.
 */
public final class Resources {
	/**
	 * Every constructor overwrites this, so the last Resources made wins.
	 */
	private static Resources current;
	private static Localization textFormatter;
	public int width;
	public int height;

	public Resources() {
		current = this;
	}

	public static Resources getScreen() {
		return current;
	}

	/**
	 * The largest picture the program shows is the screen.
	 */
	public static int getMaxWidth() {
		// Throws NullPointerException before any Resources exists or after cleanup.
		return current.width;
	}

	public static int getMaxHeight() {
		return current.height;
	}

	public static Font getFont() {
		return Font.getDefaultFont();
	}

	public static Localization getTextFormatter() {
		// Made on first use and kept until cleanup.
		if (textFormatter == null) textFormatter = new Localization();
		return textFormatter;
	}

	public static void cleanup() {
		current = null;
		textFormatter = null;
	}
}
