package tty.core;

/**
 * Holds a byte array of the size given.
 */
public class BaseBuffer {
	protected final byte[] data;

	/**
	 * A negative size throws NegativeArraySizeException; the array starts zeroed.
	 */
	public BaseBuffer(int size) {
		data = new byte[size];
	}
}
