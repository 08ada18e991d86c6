/*
 * Holds the running MIDlet in a static field so getDisplay can fetch its Display; startApp sets it
 * and cleanup nulls it.
 */
package tty.core;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The running MIDlet and its Display.
 */
public final class AppContext {
	public static MIDlet midlet;

	public static Display getDisplay() {
		return Display.getDisplay(midlet);
	}

	public static void cleanup() {
		midlet = null;
	}
}
