/*
 * Exercises the file helpers against the emulator's phone file system. FileUtil and SiemensFileOps
 * run rounds of create, write, read, size, list, rename and delete, while MotorolaFileOps lists
 * roots and changes a write permission. The recursive deletes of all three are checked for
 * cancelling, for per-entry logging, for an error line on a missing path, for an Alert when no
 * listener is given, and against the host disk. Each test works in its own folder under /e/ so
 * their files do not mix.
 */
package tty.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.util.Arrays;
import java.util.Vector;

import javax.microedition.io.Connection;
import javax.microedition.lcdui.Alert;

import org.junit.BeforeClass;
import org.junit.Test;

public class FilesTest {
	/**
	 * JUnit 4 makes a new instance for every test method, so each test starts with an empty log.
	 */
	private final Vector log = new Vector();
	/**
	 * Records each call as the text, a space and the color in hex, such as "/e/d/a ffffff".
	 */
	private final ProgressListener listener = new ProgressListener() {
		public void log(String text, int color) {
			log.addElement(text + " " + Integer.toHexString(color));
		}
	};

	@BeforeClass
	public static void start() throws Exception {
		// Starts the program once before the tests, as all of them use the emulator's file system.
		Program.start();
	}

	private static String[] sorted(String[] values) {
		// Sorts in place and returns the same array, so listings compare without depending on
		// their order.
		Arrays.sort(values);
		return values;
	}

	/** Makes folder/, folder/a and folder/sub/b in the phone's file system. */
	private static void tree(String folder) throws Exception {
		// Folder URLs end in '/' and file URLs do not, and each folder is made before its entries.
		FileUtil.mkdir(FileUtil.open("file://" + folder));
		FileUtil.create(FileUtil.open("file://" + folder + "a"));
		FileUtil.mkdir(FileUtil.open("file://" + folder + "sub/"));
		FileUtil.create(FileUtil.open("file://" + folder + "sub/b"));
	}

	@Test
	public void fileUtilRound() throws Exception {
		// The emulator offers the roots /c/ and /e/, which FileUtil lists with a slash at both
		// ends.
		assertArrayEquals(new String[] { "/c/", "/e/" }, sorted(FileUtil.listRoots()));
		Connection folder = FileUtil.open("file:///e/u/");
		FileUtil.mkdir(folder);
		Connection file = FileUtil.open("file:///e/u/a.txt");
		FileUtil.create(file);
		DataOutputStream out = FileUtil.openDataOutputStream(file);
		out.writeUTF("hello");
		out.close();
		// writeUTF stores a two-byte length followed by the bytes, so "hello" takes 2 + 5 = 7
		// bytes.
		assertEquals("hello", FileUtil.openDataInputStream(file).readUTF());
		assertEquals(7, FileUtil.getFileSize(file));
		FileUtil.mkdir(FileUtil.open("file:///e/u/sub/"));
		// Listing yields full paths, with a trailing '/' marking the subfolder.
		assertArrayEquals(new String[] { "/e/u/a.txt", "/e/u/sub/" }, sorted(FileUtil.list(folder, "/e/u/", false)));
		// rename takes only the new name and keeps the folder, so the file is reopened as
		// /e/u/b.txt.
		assertTrue(FileUtil.rename(file, "b.txt"));
		Connection renamed = FileUtil.open("file:///e/u/b.txt");
		assertTrue(FileUtil.exists(renamed));
		FileUtil.delete(renamed);
		assertFalse(FileUtil.exists(FileUtil.open("file:///e/u/b.txt")));
	}

	@Test
	public void deleteRecursiveLogsEachEntryAndStopsWhenCancelled() throws Exception {
		tree("/e/d/");
		// A true cancel flag makes the call return true but leaves the folder in place.
		assertTrue(FileUtil.deleteRecursive("/e/d/", null, new boolean[] { true }));
		assertTrue(FileUtil.exists(FileUtil.open("file:///e/d/")));
		// new boolean[1] holds false, so this run is not cancelled.
		assertTrue(FileUtil.deleteRecursive("/e/d/", listener, new boolean[1]));
		// The folder is logged last, after its contents, whose order the test sorts away.
		assertEquals("/e/d/ ffffff", log.lastElement());
		assertArrayEquals(new String[] { "/e/d/ ffffff", "/e/d/a ffffff", "/e/d/sub/ ffffff", "/e/d/sub/b ffffff" }, sorted((String[]) log.toArray(new String[0])));
		assertFalse(FileUtil.exists(FileUtil.open("file:///e/d/")));
	}

	@Test
	public void deleteRecursiveOfMissingPathLogsTheError() {
		// A missing path returns false and logs a single line in ff8080, not the ffffff used for
		// deleted entries.
		assertFalse(FileUtil.deleteRecursive("/e/missing/", listener, new boolean[1]));
		assertEquals(1, log.size());
		assertTrue(((String) log.elementAt(0)).endsWith(" ff8080"));
	}

	@Test
	public void deleteRecursiveWithoutListenerShowsAlerts() throws Exception {
		tree("/e/n/");
		// With a null listener the helper shows an Alert, and the loop waits up to 100 x 20 ms for
		// it to become current.
		assertTrue(FileUtil.deleteRecursive("/e/n/", null, new boolean[1]));
		for (int i = 0; i < 100 && !(Program.current() instanceof Alert); i++) Thread.sleep(20);
		assertTrue(Program.current() instanceof Alert);
		assertFalse(FileUtil.exists(FileUtil.open("file:///e/n/")));
	}

	@Test
	public void siemensRound() throws Exception {
		assertArrayEquals(new String[] { "/c/", "/e/" }, sorted(SiemensFileOps.listRoots()));
		Connection folder = SiemensFileOps.open("file:///e/s/");
		SiemensFileOps.makeDirectory(folder);
		Connection file = SiemensFileOps.open("file:///e/s/a");
		SiemensFileOps.createFile(file);
		DataOutputStream out = SiemensFileOps.openDataOutput(file);
		out.writeUTF("hi");
		out.close();
		assertEquals("hi", SiemensFileOps.openDataInput(file).readUTF());
		// Same UTF framing as above: 2 length bytes plus 2 for "hi" gives 4.
		assertEquals(4, SiemensFileOps.fileSize(file));
		// Only /e/s/a is listed, because the new folder holds just that one file.
		assertArrayEquals(new String[] { "/e/s/a" }, SiemensFileOps.listChildren(folder, "/e/s/", false));
		SiemensFileOps.renameFile(file, "b");
		assertTrue(SiemensFileOps.deleteFile(SiemensFileOps.open("file:///e/s/b")));
		assertFalse(SiemensFileOps.exists(SiemensFileOps.open("file:///e/s/b")));
		// /e/s/ now holds only t/, so the five logged entries are /e/s/, t/, t/a, t/sub/ and
		// t/sub/b.
		tree("/e/s/t/");
		assertTrue(SiemensFileOps.deleteRecursively("/e/s/", listener, new boolean[1]));
		assertEquals(5, log.size());
		assertFalse(SiemensFileOps.exists(folder));
	}

	@Test
	public void motorolaRound() throws Exception {
		// Motorola roots come without the leading slash.
		assertArrayEquals(new String[] { "c/", "e/" }, sorted(MotorolaFileOps.listRoots()));
		tree("/e/m/");
		MotorolaFileOps.setWritable(MotorolaFileOps.open("file:///e/m/a"), false);
		// The emulator keeps phone files under .microemulator/filesystem in the user's home, so
		// the permission change shows on the host file.
		File real = new File(System.getProperty("user.home"), ".microemulator/filesystem/e/m/a");
		assertFalse(Files.getPosixFilePermissions(real.toPath()).contains(PosixFilePermission.OWNER_WRITE));
		assertTrue(MotorolaFileOps.deleteRecursively("/e/m/", listener, new boolean[1]));
		// The four logged entries are /e/m/, a, sub/ and sub/b, and the read-only a is removed
		// too.
		assertEquals(4, log.size());
		assertFalse(real.getParentFile().exists());
	}
}
