/*
 * An abstract Canvas subclass that declares no members of its own.
 */
package app.core;

import javax.microedition.lcdui.Canvas;

public abstract class KeyCanvas extends Canvas {
}
