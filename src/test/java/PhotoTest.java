import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class PhotoTest {

	/** Newest, the first photo full size, then Back to the grid. */
	@Test
	public void aGridPhotoOpensFullSizeAndBackReturnsToItsGrid() throws Exception {
		Phone phone = Phone.registered("fay");
		Phone.upload(View.myid, 0xff0000, 60, 40);
		phone.tap(110, 380);
		Phone.awaitState(View.STATE_SHOWNEWEST);
		phone.tap(60, 100);
		Phone.awaitState(View.STATE_FULLSIZEIMAGESCREEN);
		assertNotNull(phone.view.fullsizeimage);
		phone.tap(45, 383);
		assertEquals(View.STATE_SHOWNEWEST, View.currentState);
	}
}
