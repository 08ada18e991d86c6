/*
 * Checks the touch keypad of Clock through a subclass that records key codes. The bottom strip
 * splits into 14 equal buttons for the soft keys, *, the digits and #. A tap above the strip goes
 * unhandled, and with touch off taps are swallowed and the strip is not drawn. A tap on R in the
 * running program ends it.
 */
package tty.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

import vma.midlet.Midlet;

public class KeypadTest {
	private static Clock program;
	private final Vector keys = new Vector();
	/**
	 * keyPressed is overridden to record codes, so taps here never end the program; start, run by
	 * JUnit before any instance is made, has already set Resources.getScreen.
	 */
	private final Clock clock = new Clock(Resources.getScreen()) {
		protected void keyPressed(int keyCode) {
			keys.addElement(keyCode);
		}
	};

	@BeforeClass
	public static void start() throws Exception {
		program = Program.start();
	}

	@After
	public void touchOn() {
		FeatureFlags.touch = true;
	}

	private int buttonWidth() {
		// Integer division, so any pixels left over become margins.
		return clock.getWidth() / 14;
	}

	private int buttonX(int i) {
		// Centres the row: for a width of 240, buttons are 17 wide, 240 - 238 leaves 2 spare
		// pixels, and button i starts at 1 + 17i.
		return (clock.getWidth() - buttonWidth() * 14) / 2 + i * buttonWidth();
	}

	private int stripY() {
		// The bottom pixel row, which lies inside the strip.
		return clock.getHeight() - 1;
	}

	@Test
	public void tapsInEachButtonGiveItsKeyAndGapsNone() {
		for (int i = 0; i < 14; i++) {
			assertTrue(clock.handlePointerPress(buttonX(i), stripY()));
			assertTrue(clock.handlePointerPress(buttonX(i) + buttonWidth() - 2, stripY()));
		}
		// From left to right, -21 comes first and -22, the code Clock.keyPressed treats as R,
		// comes last, with *, 1 to 9, 0 and # between them.
		Object[] expected = { -21, (int) '*', (int) '1', (int) '2', (int) '3', (int) '4', (int) '5', (int) '6', (int) '7', (int) '8', (int) '9', (int) '0', (int) '#', -22 };
		assertArrayEquals(expected, keys.toArray());
	}

	@Test
	public void tapAboveStripIsNotHandled() {
		// A y of the height minus one font height lies above the strip, so the press returns false
		// and no key is recorded.
		assertFalse(clock.handlePointerPress(buttonX(3), clock.getHeight() - Resources.getFont().getHeight()));
		assertEquals(0, keys.size());
	}

	@Test
	public void touchOffHandlesTapsWithoutKeysAndDrawsNothing() {
		FeatureFlags.touch = false;
		// With touch off the tap still counts as handled but sends no key.
		assertTrue(clock.handlePointerPress(buttonX(3), stripY()));
		assertEquals(0, keys.size());
		// A mutable image starts all white, so an undrawn strip leaves the sampled pixel white.
		Image image = Image.createImage(clock.getWidth(), clock.getHeight());
		int[] band = new int[1];
		clock.drawKeypad(image.getGraphics());
		// Samples x 0 two pixels above the font-height band, which drawKeypad paints black only
		// when touch is on.
		image.getRGB(band, 0, 1, 0, clock.getHeight() - Resources.getFont().getHeight() - 2, 1, 1);
		assertEquals(0xFFFFFF, band[0] & 0xFFFFFF);
		FeatureFlags.touch = true;
		clock.drawKeypad(image.getGraphics());
		image.getRGB(band, 0, 1, 0, clock.getHeight() - Resources.getFont().getHeight() - 2, 1, 1);
		assertEquals(0x000000, band[0] & 0xFFFFFF);
	}

	@Test
	public void tapOnREndsTheProgram() throws Exception {
		// Uses the running program's Clock, whose keyPressed(-22) calls notifyDestroyed.
		program.pointerPressed(buttonX(13), stripY());
		// Waits up to 100 x 50 ms for MicroEmulator to drop the Midlet.
		for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() instanceof Midlet; i++) Thread.sleep(50);
		assertFalse(MIDletBridge.getCurrentMIDlet() instanceof Midlet);
	}
}
