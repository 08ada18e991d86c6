/*
 * Writes a blank 64 x 48 JPEG made by ImageIO to the emulator's /e/p.jpg, then loads it through
 * ImageLoader by path, by buffer and by ByteSource. It checks the scaled sizes, the upscale flag,
 * the screen limit, and bytes with no JPEG header.
 */
package tty.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.imageio.ImageIO;
import javax.microedition.io.Connection;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class ImageLoaderTest {
	private static byte[] jpeg;

	/** Writes a 64 x 48 JPEG to /e/p.jpg in the phone's file system. */
	@BeforeClass
	public static void start() throws Exception {
		Program.start();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", bytes);
		jpeg = bytes.toByteArray();
		Connection file = FileUtil.open("file:///e/p.jpg");
		FileUtil.create(file);
		DataOutputStream out = FileUtil.openDataOutputStream(file);
		out.write(jpeg);
		out.close();
	}

	@After
	public void defaults() {
		FeatureFlags.cleanup();
	}

	private static void assertSize(int width, int height, Image image) {
		assertEquals(width + " x " + height, image.getWidth() + " x " + image.getHeight());
	}

	@Test
	public void fileIsScaledIntoTheBoxKeepingItsAspect() throws Exception {
		int[] jpegSizes = new int[2];
		// In a 32 x 32 box the ratios are 5000 and 6666, so 5000 halves 64 x 48 to 32 x 24, and
		// jpegSizes gets the source size 64 x 48.
		assertSize(32, 24, ImageLoader.load("/e/p.jpg", null, 32, 32, jpegSizes, null));
		assertArrayEquals(new int[] { 64, 48 }, jpegSizes);
	}

	@Test
	public void bufferAndByteSourceGiveTheSameSize() throws Exception {
		assertSize(32, 24, ImageLoader.load(null, null, 32, 32, null, jpeg));
		// In a 100 x 24 box the ratios are 15625 and 5000, and the smaller again gives 32 x 24;
		// the lambda serves as the ByteSource.
		assertSize(32, 24, ImageLoader.load("p", path -> new ByteArrayInputStream(jpeg), 100, 24, null, null));
	}

	@Test
	public void growsOnlyWithUpscaleAndNeverPastTheScreen() throws Exception {
		// A ratio of 15625 would grow the picture, but upscale is off by default, so it stays 64 x
		// 48.
		assertSize(64, 48, ImageLoader.load("/e/p.jpg", null, 100, 100, null, null));
		FeatureFlags.upscale = true;
		// With upscale on, 64 and 48 times 15625 / 10000 give 100 x 75.
		assertSize(100, 75, ImageLoader.load("/e/p.jpg", null, 100, 100, null, null));
		int width = Resources.getMaxWidth();
		// A 10000 x 10000 box grows the picture to 10000 x 7500, then the screen limit sets width
		// W and height W * 3 / 4. This holds only while the screen is at least that tall;
		// otherwise the height limit applies.
		assertSize(width, width * 3 / 4, ImageLoader.load("/e/p.jpg", null, 10000, 10000, null, null));
	}

	@Test(expected = ArithmeticException.class)
	public void bytesThatAreNoJpegThrow() throws Exception {
		// Ten bytes with no SOF header leave both sizes at 0, so the ratio division throws.
		ImageLoader.load(null, null, 32, 32, null, "no picture".getBytes());
	}
}
