/*
 * Draws and hit-tests a strip of fourteen touch buttons along the bottom of the canvas, one font
 * line tall, only when touch is enabled. A press inside the strip is turned into a key code and
 * passed to keyPressed.
 */
package tty.core;

import app.core.KeyCanvas;

import javax.microedition.lcdui.Graphics;

public abstract class KeypadOverlay extends KeyCanvas {
	public final boolean handlePointerPress(int x, int y) {
		if (!FeatureFlags.isTouchEnabled()) return true;
		if (y > CanvasUtil.getHeight(this) - Resources.getFont().getHeight()) {
			int w = CanvasUtil.getWidth(this);
			int h = Resources.getFont().getHeight();
			int top = CanvasUtil.getHeight(this) - h;
			int btnW = w / 14;
			int startX = (w - btnW * 14) / 2;
			for (int i = 0; i < 14; i++) {
				int bx = startX + i * btnW;
				// With a 240-pixel width, btnW is 17 and startX is 1. The last 2 pixels of each
				// button are a gap that matches no key.
				if (x >= bx && x < bx + btnW - 2) {
					int key;
					// Indices follow the labels L*1234567890#R: 0 and 13 give -21 and -22, and 2
					// to 10 give '1' to '9'. For example, i = 5 gives '4'.
					if (i == 11) key = '0';
					else if (i == 0) key = -21;
					else if (i == 13) key = -22;
					else if (i == 1) key = '*';
					else if (i == 12) key = '#';
					else key = '1' + i - 2;
					keyPressed(key);
					break;
				}
			}
			return true;
		}
		return false;
	}
	public final void drawKeypad(Graphics g) {
		if (!FeatureFlags.isTouchEnabled()) return;
		String keys = "L*1234567890#R";
		int w = CanvasUtil.getWidth(this);
		int h = Resources.getFont().getHeight();
		int y = CanvasUtil.getHeight(this) - h;
		int btnW = w / 14;
		int startX = (w - btnW * 14) / 2;
		g.setColor(0x000000);
		g.fillRect(0, y - 2, w, h + 2);
		g.setColor(0xFFFFFF);
		for (int i = 0; i < 14; i++) {
			g.fillRect(startX + i * btnW, y, btnW - 2, h);
		}
		g.setFont(Resources.getFont());
		g.setColor(0x000000);
		for (int i = 0; i < 14; i++) {
			// The x offset centres each glyph on its button by half its width.
			g.drawString("" + keys.charAt(i), startX + i * btnW + btnW / 2 - Resources.getFont().charWidth(keys.charAt(i)) / 2, y, Graphics.TOP | Graphics.LEFT);
		}
	}
}
