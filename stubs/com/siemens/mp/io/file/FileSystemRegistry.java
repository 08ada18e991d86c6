/*
 * Stand-in for the Siemens phone's file system registry: hands on to JSR-75's.
 */
package com.siemens.mp.io.file;

import java.io.IOException;
import java.util.Enumeration;

public final class FileSystemRegistry {
	public static Enumeration listRoots() throws IOException {
		return javax.microedition.io.file.FileSystemRegistry.listRoots();
	}
}
