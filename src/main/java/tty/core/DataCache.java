/*
 * Has only a static cleanup, and its body is empty.
 */
package tty.core;

public final class DataCache { public static void cleanup() { } }
