/*
 * Stands in for the phone: the --impl extension that registers MicroEmulator's JSR-75 file
 * system, then hands every file connection on wrapped in a PhoneFileConnection, so the JSR-75,
 * Siemens and Motorola file APIs all work in one run.
 */
package device;

import java.io.IOException;
import java.util.Map;

import javax.microedition.io.Connection;
import javax.microedition.io.file.FileConnection;

import org.microemu.cldc.file.FileSystem;
import org.microemu.microedition.ImplFactory;
import org.microemu.microedition.ImplementationInitialization;
import org.microemu.microedition.io.ConnectorAdapter;
import org.microemu.microedition.io.ConnectorDelegate;

public final class PhoneFileSystem implements ImplementationInitialization {
	private final FileSystem fileSystem = new FileSystem();

	public void registerImplementation(Map parameters) {
		fileSystem.registerImplementation(parameters);
		final ConnectorDelegate files = ImplFactory.getCGFImplementation("file:");
		ImplFactory.registerGCF("file", new ConnectorAdapter() {
			public Connection open(String name, int mode, boolean timeouts) throws IOException {
				return new PhoneFileConnection((FileConnection) files.open(name, mode, timeouts));
			}
		});
	}

	public void notifyMIDletStart() {
		fileSystem.notifyMIDletStart();
	}

	public void notifyMIDletDestroyed() {
		fileSystem.notifyMIDletDestroyed();
	}
}
