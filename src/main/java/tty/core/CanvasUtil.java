package tty.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

public final class CanvasUtil {
	/**
	 * Indexed by alert's type: 0 is INFO, 4 is CONFIRMATION; other values throw.
	 */
	private static final AlertType[] ALERT_TYPES = { AlertType.INFO, AlertType.WARNING, AlertType.ERROR, AlertType.ALARM, AlertType.CONFIRMATION };

	public static int getWidth(Canvas canvas) {
		return canvas.getWidth();
	}

	public static int getHeight(Canvas canvas) {
		return canvas.getHeight();
	}

	/**
	 * Shows text in an Alert of ALERT_TYPES[type]; the screen before it comes back afterwards.
	 */
	public static void alert(Display display, String text, String title, int type) {
		display.setCurrent(new Alert(title, text, null, ALERT_TYPES[type]));
	}

	/**
	 * Reads the whole file at path; sizes, and jpegSizes unless null, get the JPEG's width and
	 * height.
	 */
	public static byte[] readImageBytes(String path, int[] sizes, int[] jpegSizes) throws IOException {
		Connection connection = FileUtil.open("file://" + path, Connector.READ);
		byte[] data;
		try {
			data = readJpegSize(readAll(FileUtil.openInputStream(connection)), sizes);
		} finally {
			FileUtil.close(connection);
		}
		if (jpegSizes != null) {
			jpegSizes[0] = sizes[0];
			jpegSizes[1] = sizes[1];
		}
		return data;
	}

	public static byte[] readImageBytes(ByteSource source, String path, int[] sizes) throws IOException {
		return readJpegSize(readAll(source.openInputStream(path)), sizes);
	}

	/**
	 * Writes width and height from the JPEG's SOF header into sizes, which stay 0 when there is
	 * none, and returns data.
	 */
	public static byte[] readJpegSize(byte[] data, int[] sizes) {
		// Index 2 skips the two-byte start marker; each segment is a marker, two length bytes,
		// then its payload.
		int i = 2;
		while (i + 8 < data.length && (data[i] & 0xFF) == 0xFF) {
			int marker = data[i + 1] & 0xFF;
			// C4, C8 and CC are not frame headers; a frame header stores height before width.
			if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
				sizes[1] = ((data[i + 5] & 0xFF) << 8) | (data[i + 6] & 0xFF);
				sizes[0] = ((data[i + 7] & 0xFF) << 8) | (data[i + 8] & 0xFF);
				break;
			}
			// The length counts its own two bytes, so a length of 16 moves i by 18.
			i += 2 + (((data[i + 2] & 0xFF) << 8) | (data[i + 3] & 0xFF));
		}
		return data;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			// Stops at -1 for end of stream, and also on a read of 0 bytes.
			for (int n; (n = in.read(chunk)) > 0; ) out.write(chunk, 0, n);
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	public static void cleanup() { }
}
