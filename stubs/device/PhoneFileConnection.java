/*
 * Stands in for the phone's file connection: one object that is a JSR-75, a Siemens and a
 * Motorola FileConnection, handing each call on to MicroEmulator's JSR-75 connection.
 */
package device;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;

import javax.microedition.io.file.FileConnection;

public final class PhoneFileConnection implements FileConnection, com.siemens.mp.io.file.FileConnection, com.motorola.io.file.FileConnection {
	private final FileConnection file;

	PhoneFileConnection(FileConnection file) {
		this.file = file;
	}

	public boolean isOpen() { return file.isOpen(); }
	public InputStream openInputStream() throws IOException { return file.openInputStream(); }
	public DataInputStream openDataInputStream() throws IOException { return file.openDataInputStream(); }
	public OutputStream openOutputStream() throws IOException { return file.openOutputStream(); }
	public DataOutputStream openDataOutputStream() throws IOException { return file.openDataOutputStream(); }
	public OutputStream openOutputStream(long offset) throws IOException { return file.openOutputStream(offset); }
	public long totalSize() { return file.totalSize(); }
	public long availableSize() { return file.availableSize(); }
	public long usedSize() { return file.usedSize(); }
	public long directorySize(boolean includeSubDirs) throws IOException { return file.directorySize(includeSubDirs); }
	public long fileSize() throws IOException { return file.fileSize(); }
	public boolean canRead() { return file.canRead(); }
	public boolean canWrite() { return file.canWrite(); }
	public boolean isHidden() { return file.isHidden(); }
	public void setReadable(boolean readable) throws IOException { file.setReadable(readable); }
	public void setWritable(boolean writable) throws IOException { file.setWritable(writable); }
	public void setWriteable(boolean writable) throws IOException { file.setWritable(writable); }
	public void setHidden(boolean hidden) throws IOException { file.setHidden(hidden); }
	public Enumeration list() throws IOException { return file.list(); }
	public Enumeration list(String filter, boolean includeHidden) throws IOException { return file.list(filter, includeHidden); }
	public void create() throws IOException { file.create(); }
	public void mkdir() throws IOException { file.mkdir(); }
	public boolean exists() { return file.exists(); }
	public boolean isDirectory() { return file.isDirectory(); }
	public void delete() throws IOException { file.delete(); }
	public void rename(String newName) throws IOException { file.rename(newName); }
	public void truncate(long byteOffset) throws IOException { file.truncate(byteOffset); }
	public void setFileConnection(String fileName) throws IOException { file.setFileConnection(fileName); }
	public String getName() { return file.getName(); }
	public String getPath() { return file.getPath(); }
	public String getURL() { return file.getURL(); }
	public long lastModified() { return file.lastModified(); }
	public void close() throws IOException { file.close(); }
}
