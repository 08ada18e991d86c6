/*
 * Checked exception type that carries only a message string.
 */
package tty.core;

public final class StorageException extends Exception { public StorageException(String m) { super(m); } }
