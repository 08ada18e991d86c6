/*
 * Stand-in for the Motorola phone's scaling JPEG decoder: decodes with Image.createImage and
 * resamples to the size asked for.
 */
package com.motorola.extensions;

import javax.microedition.lcdui.Image;

public final class ScalableJPGImage {
	private final Image image;

	private ScalableJPGImage(Image image) {
		this.image = image;
	}

	public static ScalableJPGImage createImage(byte[] data, int offset, int length, int width, int height) {
		Image source = Image.createImage(data, offset, length);
		int sourceWidth = source.getWidth();
		int sourceHeight = source.getHeight();
		int[] pixels = new int[sourceWidth * sourceHeight];
		source.getRGB(pixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
		int[] scaled = new int[width * height];
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++)
				scaled[y * width + x] = pixels[(y * sourceHeight / height) * sourceWidth + x * sourceWidth / width];
		return new ScalableJPGImage(Image.createRGBImage(scaled, width, height, false));
	}

	public Image getImage() {
		return image;
	}
}
