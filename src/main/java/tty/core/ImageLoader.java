package tty.core;

public final class ImageLoader { public static void cleanup() { } }
