/*
 * Has only a static cleanup that leaves everything as it was.
 */
package tty.core;

public final class MiniCommander { public static void cleanup() { } }
