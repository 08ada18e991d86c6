/*
 * Offers just a static cleanup, whose body is empty.
 */
package tty.core;

public final class Menu { public static void cleanup() { } }
