/*
 * Has only a static cleanup with an empty body, so it does nothing.
 */
package tty.core;

public final class InputHandler { public static void cleanup() { } }
