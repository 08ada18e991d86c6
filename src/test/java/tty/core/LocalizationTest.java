/*
 * Checks that fitText returns short text unchanged and shortens a long path to "..." plus the
 * longest tail that fits in 100 pixels and ends in the file name.
 */
package tty.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LocalizationTest {
	@Test
	public void longPathKeepsItsFileNameWithinTheWidth() throws Exception {
		Program.start();
		Localization formatter = Resources.getTextFormatter();
		assertEquals("/e/a.jpg", formatter.fitText("/e/a.jpg", 100));
		String path = "/e/pictures/holidays/summer/beach.jpg";
		String fitted = formatter.fitText(path, 100);
		assertTrue(fitted, fitted.startsWith("...") && fitted.endsWith("/beach.jpg"));
		assertTrue(Resources.getFont().stringWidth(fitted) <= 100);
		// fitted is 3 dots plus the path from index length - fitted.length + 3, so starting one
		// index earlier must exceed 100 pixels.
		assertTrue(Resources.getFont().stringWidth("..." + path.substring(path.length() - fitted.length() + 2)) > 100);
	}
}
