/*
 * Buffer type whose constructor always passes 0x10000 (65536) to BaseBuffer.
 */
package tty.core;

public final class LargeBuffer extends BaseBuffer { public LargeBuffer() { super(0x10000); } }
