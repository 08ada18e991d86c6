package tty.core;

import javax.microedition.lcdui.Font;

public final class Localization {

	/**
	 * Returns text if it fits width pixels, else "..." and as much of its end as fits, so a path
	 * keeps its file name.
	 */
	public String fitText(String text, int width) {
		Font font = Resources.getFont();
		if (font.stringWidth(text) <= width) return text;
		// Cuts at least one character; when no tail fits, only "..." is returned.
		int start = 1;
		while (start < text.length() && font.stringWidth("..." + text.substring(start)) > width) start++;
		return "..." + text.substring(start);
	}

	public static void cleanup() { }
}
