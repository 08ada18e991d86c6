/*
 * Checked exception that can be created with or without a message.
 */
package tty.core;

public final class AppException extends Exception {

	public AppException() {
		super();
	}

	public AppException(final String message) {
		super(message);
	}
}
