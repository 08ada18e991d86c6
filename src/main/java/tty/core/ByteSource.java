/*
 * A callback that opens an InputStream for a path; ImageLoader reads pictures through it.
 */
package tty.core;

import java.io.IOException;
import java.io.InputStream;

public interface ByteSource {
	InputStream openInputStream(String path) throws IOException;
}
