import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GalleryTest {

	/** A 480x360 PNG in a folder of the file root opens on the effects screen at 240x180. */
	@Test
	public void openOnAPictureShowsItOnTheEffectsScreen() throws Exception {
		Phone phone = Phone.registered("oli");
		new java.io.File(Phone.root, "photos").mkdir();
		Phone.picture("photos/big.png", 480, 360);
		phone.tap(30, 380);
		phone.tap(120, 240);
		phone.open("root1/");
		phone.open("photos/");
		phone.open("big.png");
		Photoeffects effects = Photoeffects.getInstance();
		phone.awaitScreen(effects);
		assertEquals(240, effects.face.getWidth());
		assertEquals(180, effects.face.getHeight());
	}
}
