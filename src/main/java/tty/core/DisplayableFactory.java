/*
 * Builds the app's first screen as a Clock bound to the given resources.
 */
package tty.core;

import javax.microedition.lcdui.Displayable;

public final class DisplayableFactory {

	public static Displayable create(Resources resources) {
		return new Clock(resources);
	}

}
