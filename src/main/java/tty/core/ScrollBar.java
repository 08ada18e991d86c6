/*
 * Its single member is a static cleanup with an empty body.
 */
package tty.core;

public final class ScrollBar { public static void cleanup() { } }
