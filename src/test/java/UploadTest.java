import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UploadTest {

	/** OK, Upload: "Photo Uploaded", and the photo is then in My Photos and Newest. */
	@Test
	public void theUploadedPhotoIsInMyPhotosAndNewest() throws Exception {
		Phone phone = Phone.registered("rae");
		Photoeffects effects = phone.snap();
		Phone.okUpload(effects);
		assertTrue(Phone.get("sc=22&us_id=" + View.myid).startsWith("showlist=1#"));
		assertTrue(Phone.get("sc=9").indexOf("us_nm0=rae#") > 0);
		effects.pointerPressed(45, 383);
		assertEquals(Photoeffects.STATE_EFFECTS, effects.currentState);
	}
}
