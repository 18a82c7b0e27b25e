import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CameraTest {

	/**
	 * The 320x240 camera picture reaches the effects screen at screen width, 240x180, on a
	 * handset whose snapshot encodings carry an option after the height.
	 */
	@Test
	public void aTapTakesTheSnapshotAndTheEffectsScreenShowsIt() throws Exception {
		System.setProperty("video.snapshot.encodings", "encoding=png&width=320&height=240&quality=80 encoding=jpeg");
		Phone phone = Phone.registered("ned");
		Photoeffects effects = phone.snap();
		assertEquals(Photoeffects.STATE_EFFECTS, effects.currentState);
		assertEquals(240, effects.face.getWidth());
		assertEquals(180, effects.face.getHeight());
	}
}
