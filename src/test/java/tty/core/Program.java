package tty.core;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the program headless, as the phone would, in this test JVM.
 */
final class Program {
	static Clock start() throws Exception {
		Headless.main(new String[] { "--usesystemclassloader", "--impl", "device.PhoneFileSystem", "vma.midlet.Midlet" });
		// Waits up to five seconds; without a Clock the cast throws or null is returned.
		for (int i = 0; i < 100 && !(current() instanceof Clock); i++) Thread.sleep(50);
		return (Clock) current();
	}

	static Displayable current() {
		return Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
	}
}
