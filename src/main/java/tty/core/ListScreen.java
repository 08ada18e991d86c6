/*
 * Its single member is a static cleanup that has no effect.
 */
package tty.core;

public final class ListScreen { public static void cleanup() { } }
