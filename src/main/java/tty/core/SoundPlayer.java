/*
 * Offers only a static cleanup, and calling it changes nothing.
 */
package tty.core;

public final class SoundPlayer { public static void cleanup() { } }
