/*
 * Holds only a static cleanup, and its body is empty.
 */
package tty.core;

public final class ProgressBar { public static void cleanup() { } }
