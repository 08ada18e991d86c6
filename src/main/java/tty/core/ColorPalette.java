/*
 * Has only an empty static cleanup, so calling it changes nothing.
 */
package tty.core;

public final class ColorPalette { public static void cleanup() { } }
