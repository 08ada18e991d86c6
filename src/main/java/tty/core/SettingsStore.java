/*
 * Has only a static cleanup method, which does nothing.
 */
package tty.core;

public final class SettingsStore { public static void cleanup() { } }
