/*
 * Static wrappers that cast a generic Connection to the Motorola FileConnection and forward each
 * file operation, so callers work only with Connection objects and path strings. Listings become
 * full paths by prefixing the given folder. deleteRecursively builds on these to remove a whole
 * tree, reporting each entry through a ProgressListener or an on-screen alert.
 */
package tty.core;

import com.motorola.io.file.FileConnection;
import com.motorola.io.file.FileSystemRegistry;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;

public final class MotorolaFileOps {
	public static Connection open(String url) throws IOException {
		return Connector.open(url);
	}
	public static Connection openWithMode(String url, int mode) throws IOException {
		return Connector.open(url, mode);
	}
	public static long fileSize(Connection c) throws IOException {
		return ((FileConnection) c).fileSize();
	}
	public static DataInputStream openDataInput(Connection c) throws IOException {
		return ((FileConnection) c).openDataInputStream();
	}
	public static DataOutputStream openDataOutput(Connection c) throws IOException {
		return ((FileConnection) c).openDataOutputStream();
	}
	/**
	 * Close failures are swallowed and the caller is not told.
	 */
	public static void closeConnection(Connection c) {
		try {
			((FileConnection) c).close();
		} catch (IOException ignored) {}
	}
	public static String[] listRoots() {
		return toPaths(FileSystemRegistry.listRoots(), "");
	}
	/**
	 * Each child name is appended directly to f, so f must already end with a separator for the
	 * result to be a usable path. Hidden entries are included only when includeHidden is true.
	 */
	public static String[] listChildren(Connection c, String f, boolean includeHidden) throws IOException {
		return toPaths(((FileConnection) c).list("*", includeHidden), f);
	}
	public static boolean isDirectory(Connection c) {
		return ((FileConnection) c).isDirectory();
	}
	public static InputStream openInputStream(Connection c) throws IOException {
		return ((FileConnection) c).openInputStream();
	}
	public static void setHidden(Connection c, boolean v) throws IOException {
		((FileConnection) c).setHidden(v);
	}
	public static void setReadable(Connection c, boolean v) throws IOException {
		((FileConnection) c).setReadable(v);
	}
	public static void setWritable(Connection c, boolean v) throws IOException {
		((FileConnection) c).setWriteable(v);
	}
	public static long totalSize(Connection c) {
		return ((FileConnection) c).totalSize();
	}
	public static long usedSize(Connection c) {
		return ((FileConnection) c).usedSize();
	}
	public static long availableSize(Connection c) {
		return ((FileConnection) c).availableSize();
	}
	/**
	 * An IOException from the query is reported as false, the same as a file that cannot be read.
	 */
	public static boolean canRead(Connection c) {
		try {
			return ((FileConnection) c).canRead();
		} catch (IOException ignored) {
			return false;
		}
	}
	public static boolean canWrite(Connection c) {
		try {
			return ((FileConnection) c).canWrite();
		} catch (IOException ignored) {
			return false;
		}
	}
	public static boolean isHidden(Connection c) {
		try {
			return ((FileConnection) c).isHidden();
		} catch (IOException ignored) {
			return false;
		}
	}
	/**
	 * Returns true on success; failure is signalled only by the IOException.
	 */
	public static boolean createFile(Connection c) throws IOException {
		((FileConnection) c).create();
		return true;
	}
	public static boolean renameFile(Connection c, String n) throws IOException {
		((FileConnection) c).rename(n);
		return true;
	}
	public static boolean deleteFile(Connection c) throws IOException {
		((FileConnection) c).delete();
		return true;
	}
	// Deletes the contents first, then the folder itself unless cancelled[0] was set
	public static boolean deleteRecursively(String path, ProgressListener p, boolean[] cancelled) {
		FileConnection f = null;
		try {
			// The folder is opened only long enough to list it, hidden entries included, so one
			// connection per level is held while children are processed.
			f = (FileConnection) Connector.open("file://" + path);
			final String[] items = listChildren(f, path, true);
			f.close();
			// cancelled is a one-element array shared by every recursion level, so setting it
			// stops all loops. A failed subfolder returns false straight up the chain.
			for (int i = 0; i < items.length && !cancelled[0]; i++) {
				f = (FileConnection) Connector.open("file://" + items[i]);
				if (f.isDirectory()) {
					f.close();
					if (!deleteRecursively(items[i], p, cancelled)) return false;
				} else {
					// Without a listener, each file name is shown as an alert trimmed to the
					// screen width; otherwise it is logged with the value 16777215.
					if (p == null) CanvasUtil.alert(AppContext.getDisplay(), Resources.getTextFormatter().fitText(items[i], Resources.getScreen().width), "", 4);
					else p.log(items[i], 16777215);
					f.delete();
					f.close();
				}
			}
			// The folder itself is reported even when cancelled, but it is deleted only when the
			// flag is still clear.
			if (p == null) CanvasUtil.alert(AppContext.getDisplay(), Resources.getTextFormatter().fitText(path, Resources.getScreen().width), "", 0);
			else p.log(path, 16777215);
			if (!cancelled[0]) {
				f = (FileConnection) Connector.open("file://" + path);
				f.delete();
				f.close();
			}
			return true;
		} catch (Exception e) {
			if (p != null) p.log(e.toString(), 0xFF8080);
			try { if (f != null) f.close(); } catch (Exception ignored) {}
			return false;
		} catch (Error err) {
			if (p != null) p.log(err.toString(), 0xFF8080);
			try { if (f != null) f.close(); } catch (Exception ignored2) {}
			return false;
		}
	}
	public static boolean exists(Connection c) {
		return ((FileConnection) c).exists();
	}
	public static void makeDirectory(Connection c) throws IOException {
		((FileConnection) c).mkdir();
	}
	public static long directorySize(Connection c, boolean h) throws IOException {
		return ((FileConnection) c).directorySize(h);
	}
	/**
	 * Copies the enumeration into a Vector first to learn the count, then prefixes each element
	 * with f.
	 */
	private static String[] toPaths(Enumeration list, String f) {
		Vector v = null;
		v = new Vector();
		while (list.hasMoreElements()) v.addElement(list.nextElement());
		String[] paths = new String[v.size()];
		for (int i = 0; i < v.size(); i++) paths[i] = f + v.elementAt(i);
		return paths;
	}
	public static long lastModified(Connection f) {
		return ((FileConnection) f).lastModified();
	}
	public static String fileUrl(Connection f) {
		return ((FileConnection) f).getURL();
	}
}
