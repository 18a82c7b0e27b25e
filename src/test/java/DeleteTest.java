/*
 * Deletes the user's only photo from My Photos and checks the server list is empty afterwards.
 * Before that, following vic through Newest leaves a popup whose Back must still lead to My
 * Profile.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DeleteTest {

	/** Even after a follow, Back from the delete popup returns to My Profile. */
	@Test
	public void aPhotoOpenedFromMyPhotosIsDeleted() throws Exception {
		Phone phone = Phone.registered("max");
		Phone.upload(View.myid, 0x00ffff, 60, 40);
		Phone.upload(Phone.user("vic"), 0xff00ff, 60, 40);
		phone.openOwnerOfNewest();
		phone.tap(150, 130);
		Phone.awaitState(View.STATE_POPUP);
		phone.tap(45, 383);
		phone.tap(190, 380);
		Phone.awaitState(View.STATE_MYPROFILE);

		phone.openFirstPhoto(150, 60, View.STATE_SHOWMYPHOTOS);
		phone.tap(158, 345);
		Phone.awaitState(View.STATE_POPUP);
		assertEquals("Photo Deleted", phone.view.popup);
		phone.tap(45, 383);
		assertEquals(View.STATE_MYPROFILE, View.currentState);
		// showlist=0# confirms the delete reached the server, not only the screen.
		assertEquals("showlist=0#", Phone.get("sc=22&us_id=" + View.myid));
	}
}
