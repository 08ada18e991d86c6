/*
 * Loads a JPEG scaled to fit a box: it reads the bytes and the header's width and height through
 * CanvasUtil, picks a target size from FeatureFlags and the screen limits in Resources, and
 * decodes at that size with ScalableJPGImage.
 */
package tty.core;

import com.motorola.extensions.ScalableJPGImage;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class ImageLoader {

	/**
	 * Bytes come from buffer if it is given, otherwise from source or path, which also fill sizes
	 * with the source width and height.
	 * A buffer fills them too, from its JPEG header.
	 */
	public static Image load(String path, ByteSource source, int maxWidth, int maxHeight, int[] jpegSizes, byte[] buffer) throws IOException {
		Image image = null;
		ScalableJPGImage scalable = null;
		int[] sizes = new int[2];
		try {
			final byte[] data;
			// Only the file-path branch copies the size into jpegSizes; with a buffer or a
			// ByteSource, jpegSizes stays as passed.
			if(buffer != null) data = CanvasUtil.readJpegSize(buffer, sizes);
			else
				if(source == null) data = CanvasUtil.readImageBytes(path, sizes, jpegSizes);
				else data = CanvasUtil.readImageBytes(source, path, sizes);

			final int srcWidth = sizes[0];
			final int srcHeight = sizes[1];

			int width = srcWidth;
			int height = srcHeight;

			// Ratios are in units of 1/10000, and bytes with no SOF header leave sizes at 0, which
			// throws ArithmeticException here. For 64 x 48 into 32 x 32, min(5000, 6666) = 5000,
			// giving 32 x 24.
			int ratioX = (maxWidth * 10000) / srcWidth;
			int ratioY = (maxHeight * 10000) / srcHeight;
			int ratio = ratioX < ratioY ? ratioX : ratioY;
			if((FeatureFlags.isUpscaleEnabled() && ratio > 10000) || (FeatureFlags.isDownscaleEnabled() && ratio < 10000)) {
				width = (srcWidth * ratio) / 10000;
				height = (srcHeight * ratio) / 10000;
			}
			if (width > Resources.getMaxWidth() || height > Resources.getMaxHeight()) {
				int newHeight = (Resources.getMaxWidth() * height) / width;
				int newWidth = Resources.getMaxWidth();
				if (newHeight > Resources.getMaxHeight()) {
					newWidth = (width * Resources.getMaxHeight()) / height;
					newHeight = Resources.getMaxHeight();
				}
				width = newWidth;
				height = newHeight;
			}
			scalable = ScalableJPGImage.createImage(data, 0, data.length, width, height);
			if(scalable != null) image = scalable.getImage();
		} catch(final Exception e) {
			System.gc();
			throw e;
		} catch(final Error e) {
			System.gc();
			throw e;
		}
		System.gc();
		return image;
	}

	public static void cleanup() { }
}
