/*
 * A callback that receives one line of text together with a color value.
 */
package tty.core;

public interface ProgressListener {
	void log(String text, int color);
}
