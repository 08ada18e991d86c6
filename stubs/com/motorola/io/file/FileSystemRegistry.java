/*
 * Stand-in for the Motorola phone's file system registry: hands on to JSR-75's.
 */
package com.motorola.io.file;

import java.util.Enumeration;

public final class FileSystemRegistry {
	public static Enumeration listRoots() {
		return javax.microedition.io.file.FileSystemRegistry.listRoots();
	}
}
