/*
 * Drives the change-picture path end to end: Edit Profile, Change Pic, the camera, then Upload. It
 * checks that the user's photo list on the server stays empty while My Profile shows the uploaded
 * picture at 100x100.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ChangePictureTest {

	/** Edit Profile, Change Pic, camera, Upload: screentype 11, and My Profile shows 100x100. */
	@Test
	public void theUploadedPictureBecomesTheProfilePicture() throws Exception {
		Phone phone = Phone.registered("tia");
		phone.tap(150, 110);
		assertEquals(View.STATE_CHANGEPIC, View.currentState);
		phone.tap(120, 200);
		assertEquals(View.STATE_SHARE, View.currentState);
		Photoeffects effects = phone.camera();
		Phone.okUpload(effects);
		// showlist=0# from sc=22 shows this upload did not add a photo to the user's list.
		assertEquals("showlist=0#", Phone.get("sc=22&us_id=" + View.myid));
		effects.pointerPressed(45, 383);
		effects.pointerPressed(170, 390);
		effects.pointerReleased(170, 390);
		javax.microedition.lcdui.Image old = phone.view.profileimage;
		phone.tap(190, 380);
		// The profile image is replaced on another thread, so the loop waits for a new Image
		// object rather than a state.
		while (phone.view.profileimage == old) {
			Thread.sleep(20);
		}
		assertEquals(100, phone.view.profileimage.getWidth());
		assertEquals(100, phone.view.profileimage.getHeight());
		int[] corner = new int[1];
		phone.view.profileimage.getRGB(corner, 0, 1, 5, 5, 1, 1);
		// The camera picture has blue fixed at 0x80 and red growing from 0 at the left edge, so
		// near the corner blue exceeds red by far more than 50, which a grey picture would not.
		assertTrue("the camera's bluish corner, not the grey default", (corner[0] & 0xff) > (corner[0] >> 16 & 0xff) + 50);
	}
}
