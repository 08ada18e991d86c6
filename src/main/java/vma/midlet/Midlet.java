/*
 * Starts the program: startApp records this MIDlet in AppContext, then shows whatever
 * DisplayableFactory builds from a fresh Resources, which becomes the current one.
 */
package vma.midlet;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import tty.core.AppContext;
import tty.core.DisplayableFactory;
import tty.core.Resources;

/**
 * The program's start: shows the screen that DisplayableFactory makes.
 */
public class Midlet extends MIDlet {
	protected void startApp() {
		AppContext.midlet = this;
		Display.getDisplay(this).setCurrent(DisplayableFactory.create(new Resources()));
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}

	public static void cleanup() {
	}
}
