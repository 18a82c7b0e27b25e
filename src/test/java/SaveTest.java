/*
 * Applies one effect to a camera snapshot and saves it through OK and Save. Exactly one
 * PhotoEffect_N_1.png must appear in the file root, 240x180, matching the rendered pixels.
 */
import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;

public class SaveTest {

	/** OK, Save writes PhotoEffect_N_1.png to the file root; it decodes to the picture shown. */
	@Test
	public void saveWritesAPngOfThePictureShown() throws Exception {
		Phone phone = Phone.registered("sam");
		Photoeffects effects = phone.snap();
		effects.pointerPressed(220, 390);
		effects.pointerReleased(220, 390);
		effects.pointerPressed(60, 390);
		effects.pointerReleased(60, 390);
		effects.pointerPressed(120, 200);
		effects.pointerReleased(120, 200);
		File[] saved = Phone.root.listFiles((dir, name) -> name.matches("PhotoEffect_\\d+_1\\.png"));
		assertEquals(1, saved.length);
		BufferedImage png = ImageIO.read(saved[0]);
		assertEquals(240, png.getWidth());
		assertEquals(180, png.getHeight());
		// Every 97th pixel is compared with alpha masked off on both sides; i % 240 and i / 240
		// turn the flat index into x and y, so i = 485 is (5, 2).
		for (int i = 0; i < 240 * 180; i += 97) {
			assertEquals(effects.renderedData[i] & 0xffffff, png.getRGB(i % 240, i / 240) & 0xffffff);
		}
	}
}
