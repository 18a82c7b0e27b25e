/*
 * Opens the first Newest photo full size. DOWN (key code -2) then a FIRE press must set likeClick,
 * and Back returns to the Newest grid.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PhotoTest {

	/** Newest, the first photo full size, then Back to the grid. */
	@Test
	public void aGridPhotoOpensFullSizeAndBackReturnsToItsGrid() throws Exception {
		Phone phone = Phone.registered("fay");
		Phone.upload(View.myid, 0xff0000, 60, 40);
		phone.openFirstPhoto(110, 380, View.STATE_SHOWNEWEST);
		assertNotNull(phone.view.fullsizeimage);
		phone.key(-2);
		// FIRE is pressed without a release, and likeClick is asserted right after the press.
		phone.view.keyPressed(Phone.FIRE);
		assertTrue("DOWN moves the hand to Like, and FIRE presses it", phone.view.likeClick);
		phone.tap(45, 383);
		assertEquals(View.STATE_SHOWNEWEST, View.currentState);
	}
}
