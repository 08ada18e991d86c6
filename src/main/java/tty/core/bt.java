/*
 * Empty interface whose class object CompressionTables uses as a lock.
 */
package tty.core;

public interface bt {
}
