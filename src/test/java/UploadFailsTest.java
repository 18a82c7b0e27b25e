import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UploadFailsTest {

	/** With the server gone, no reply comes and no "Photo Uploaded" is claimed. */
	@Test
	public void withTheServerDownTheUploadClaimsNothing() throws Exception {
		Phone phone = Phone.registered("uma");
		Photoeffects effects = phone.snap();
		Phone.server.stop();
		effects.pointerPressed(60, 390);
		effects.pointerReleased(60, 390);
		effects.pointerPressed(120, 140);
		effects.pointerReleased(120, 140);
		Thread.sleep(1500);
		assertEquals(Photoeffects.STATE_UPLOADING, effects.currentState);
	}
}
