package tty.core;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;

/**
 * The program's screen: the current time, redrawn once a second, above the touch keypad.
 */
public class Clock extends Task {
	/**
	 * Static, so cleanup cancels only the timer of the Clock made last.
	 */
	private static Timer timer;

	/**
	 * Records the canvas size, which getMaxWidth and getMaxHeight report while these resources are
	 * current.
	 */
	public Clock(Resources resources) {
		resources.width = getWidth();
		resources.height = getHeight();
		timer = new Timer();
		timer.schedule(new TimerTask() {
			public void run() {
				Clock.this.run();
			}
		}, 0, 1000);
	}

	public void run() {
		repaint();
	}

	protected void paint(Graphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, getWidth(), getHeight());
		Calendar now = Calendar.getInstance();
		String time = twoDigits(now.get(Calendar.HOUR_OF_DAY)) + ":" + twoDigits(now.get(Calendar.MINUTE)) + ":" + twoDigits(now.get(Calendar.SECOND));
		g.setColor(0x000000);
		g.setFont(Resources.getFont());
		g.drawString(time, getWidth() / 2, (getHeight() - Resources.getFont().getHeight()) / 2, Graphics.TOP | Graphics.HCENTER);
		drawKeypad(g);
	}

	private static String twoDigits(int value) {
		return (value < 10 ? "0" : "") + value;
	}

	protected void pointerPressed(int x, int y) {
		handlePointerPress(x, y);
	}

	/**
	 * The right soft key, R on the strip, ends the program; other keys do nothing.
	 */
	protected void keyPressed(int keyCode) {
		// -22 is also the code the keypad's R button sends.
		if (keyCode == -22) AppContext.midlet.notifyDestroyed();
	}

	public static void cleanup() {
		if (timer != null) timer.cancel();
	}
}
