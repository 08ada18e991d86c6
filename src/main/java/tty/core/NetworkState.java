/*
 * Contains only a static cleanup method that does nothing.
 */
package tty.core;

public final class NetworkState { public static void cleanup() { } }
