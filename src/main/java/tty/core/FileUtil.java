/*
 * Static helpers that take a generic Connection and run JSR-75 FileConnection operations on it, so
 * callers get a connection from open() and then pass it to the other methods. The listing helpers
 * turn the API's enumerations into arrays of full paths through withPrefix. deleteRecursive opens
 * its own connections from plain paths. It walks a tree depth-first, reports each path and checks
 * a shared cancel flag as it goes.
 */
package tty.core;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;

public final class FileUtil {

	public static Connection open(String location) throws IOException {
		return Connector.open(location);
	}

	public static Connection open(String location, int mode) throws IOException {
		return Connector.open(location, mode);
	}

	/**
	 * Every helper casts, so a connection that is not a FileConnection fails with
	 * ClassCastException.
	 */
	public static long getFileSize(Connection connection) throws IOException {
		return ((FileConnection) connection).fileSize();
	}

	public static DataInputStream openDataInputStream(Connection connection) throws IOException {
		return ((FileConnection) connection).openDataInputStream();
	}

	public static DataOutputStream openDataOutputStream(Connection connection) throws IOException {
		return ((FileConnection) connection).openDataOutputStream();
	}

	/**
	 * An IOException on close is swallowed, so cleanup code can call this without its own try.
	 */
	public static void close(Connection connection) {
		try {
			((FileConnection) connection).close();
		} catch (IOException error) {
		}
	}

	/**
	 * The prefix is empty, so withPrefix puts "/" before each root; a root "e:/" becomes "/e:/".
	 */
	public static String[] listRoots() {
		return withPrefix(FileSystemRegistry.listRoots(), "");
	}

	/**
	 * Lists every entry with the "*" filter, passing flag as includeHidden, and puts directoryName
	 * in front of each name.
	 */
	public static String[] list(Connection connection, String directoryName, boolean flag) throws IOException {
		return withPrefix(((FileConnection) connection).list("*", flag), directoryName);
	}

	public static boolean isDirectory(Connection connection) {
		return ((FileConnection) connection).isDirectory();
	}

	public static InputStream openInputStream(Connection connection) throws IOException {
		return ((FileConnection) connection).openInputStream();
	}

	public static void setHidden(Connection connection, boolean flag) throws IOException {
		((FileConnection) connection).setHidden(flag);
	}

	public static void setReadable(Connection connection, boolean flag) throws IOException {
		((FileConnection) connection).setReadable(flag);
	}

	public static void setWritable(Connection connection, boolean flag) throws IOException {
		((FileConnection) connection).setWritable(flag);
	}

	public static long getTotalSize(Connection connection) {
		return ((FileConnection) connection).totalSize();
	}

	public static long getUsedSize(Connection connection) {
		return ((FileConnection) connection).usedSize();
	}

	public static long getAvailableSize(Connection connection) {
		return ((FileConnection) connection).availableSize();
	}

	public static boolean canRead(Connection connection) {
		return ((FileConnection) connection).canRead();
	}

	public static boolean canWrite(Connection connection) {
		return ((FileConnection) connection).canWrite();
	}

	public static boolean isHidden(Connection connection) {
		return ((FileConnection) connection).isHidden();
	}

	/**
	 * The result is true whenever create returns; a failure shows up only as an IOException.
	 */
	public static boolean create(Connection connection) throws IOException {
		((FileConnection) connection).create();
		return true;
	}

	/**
	 * If the direct rename throws, the file is renamed to newName plus the current millisecond
	 * count, then to newName. An exception from either retry propagates.
	 */
	public static boolean rename(Connection connection, String newName) throws IOException {
		try {
			((FileConnection) connection).rename(newName);
		} catch (IOException error) {
			// retry through a temporary name, then rename to the target
			((FileConnection) connection).rename(
				(new StringBuffer()).append(newName).append(String.valueOf(System.currentTimeMillis())).toString());
			((FileConnection) connection).rename(newName);
		}
		return true;
	}

	public static boolean delete(Connection connection) throws IOException {
		((FileConnection) connection).delete();
		return true;
	}


	public static boolean deleteRecursive(String path, ProgressListener progress, boolean[] cancel) {
		FileConnection fc = null;
		try {
			fc = (FileConnection)Connector.open(
				(new StringBuffer()).append("file://").append(path).toString());
			// Hidden entries are listed too, so the directory can be emptied. JSR-75 gives
			// subdirectory names a trailing "/", so path plus name forms a valid child path.
			String[] childs = withPrefix(fc.list("*", true), path);
			// The listing connection is closed before the loop, so at most one connection is open
			// at a time.
			fc.close();
			for(int i = 0; i < childs.length && (!cancel[0]); i++) {
				fc = (FileConnection)Connector.open((new StringBuffer()).append("file://").append(childs[i]).toString());
				if(fc.isDirectory()) {
					fc.close();
					// A failure in a subtree aborts the whole deletion at once.
					if(!deleteRecursive(childs[i], progress, cancel)) return false;
				} else {
					// With no listener, an alert shows the path cut to fit the screen width.
					if(progress == null)
						CanvasUtil.alert(AppContext.getDisplay(), Resources.getTextFormatter().fitText(childs[i], Resources.getScreen().width), "", 4);
					else progress.log(childs[i], 0xFFFFFF);
					fc.delete();
					fc.close();
				}
			}
			// The directory's path is reported even when the deletion was cancelled.
			if(progress == null)
				CanvasUtil.alert(AppContext.getDisplay(), Resources.getTextFormatter().fitText(path, Resources.getScreen().width), "", 0);
			else progress.log(path, 0xFFFFFF);
			// A cancelled run leaves this directory and any children not yet reached in place.
			if(!cancel[0]) {
				fc = (FileConnection)Connector.open((new StringBuffer()).append("file://").append(path).toString());
			
				fc.delete();
				fc.close();
			}
			return true;
		} catch(final Exception e) {
			if(progress != null) progress.log(e.toString(), 0xFF8080);
			// fc may already be closed, so a failure while closing it is ignored.
			try { if(fc != null) fc.close(); } catch(Exception | Error error) { }
			return false;
		} catch(final Error error) {
			if(progress != null) progress.log(error.toString(), 0xFF8080);
			try { if(fc != null) fc.close(); } catch(Exception | Error e) { }
			return false;
		}
	}

	public static boolean exists(Connection connection) {
		return ((FileConnection) connection).exists();
	}

	public static void mkdir(Connection connection) throws IOException {
		((FileConnection) connection).mkdir();
	}

	/**
	 * Drains the enumeration into a Vector, then builds one path per element. An empty prefix is
	 * replaced by "/".
	 */
	private static String[] withPrefix(Enumeration enumeration, String prefix) {
		Vector vector = new Vector();
		for (; enumeration.hasMoreElements(); vector.addElement(enumeration.nextElement()));
		String[] values = new String[vector.size()];
		for (int i = 0; i < vector.size(); i++) values[i] = (new StringBuffer())
			.append(prefix.length() == 0 ? "/" : prefix).append(vector.elementAt(i)).toString();
		return values;
	}

	/**
	 * flag is passed as includeSubDirs, so true also counts the contents of subdirectories.
	 */
	public static long getDirectorySize(Connection connection, boolean flag) throws IOException {
		return ((FileConnection) connection).directorySize(flag);
	}

	public static long getLastModified(Connection connection) {
		return ((FileConnection) connection).lastModified();
	}

	public static String getURL(Connection connection) {
		return ((FileConnection) connection).getURL();
	}
}
