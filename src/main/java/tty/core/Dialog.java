/*
 * Its only member is a static cleanup that does nothing.
 */
package tty.core;

public final class Dialog { public static void cleanup() { } }
