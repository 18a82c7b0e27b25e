import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DeleteTest {

	@Test
	public void aPhotoOpenedFromMyPhotosIsDeleted() throws Exception {
		Phone phone = Phone.registered("max");
		Phone.upload(View.myid, 0x00ffff, 60, 40);
		phone.tap(150, 60);
		Phone.awaitState(View.STATE_SHOWMYPHOTOS);
		phone.tap(60, 100);
		Phone.awaitState(View.STATE_FULLSIZEIMAGESCREEN);
		phone.tap(158, 345);
		Phone.awaitState(View.STATE_POPUP);
		assertEquals("Photo Deleted", phone.view.popup);
		phone.tap(45, 383);
		assertEquals(View.STATE_MYPROFILE, View.currentState);
		assertEquals("showlist=0#", Phone.get("sc=22&us_id=" + View.myid));
	}
}
