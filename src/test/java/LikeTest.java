/*
 * Likes another user's photo twice from Popular. The first like gives "You Liked this"; the second
 * shows the server's reply value "0" as the popup, and the photo keeps one like.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LikeTest {

	@Test
	public void aSecondLikeOfTheSamePhotoSaysAlreadyLiked() throws Exception {
		Phone phone = Phone.registered("gus");
		Phone.upload(Phone.user("hal"), 0x00ff00, 60, 40);
		phone.openFirstPhoto(150, 380, View.STATE_SHOWPOPULAR);
		phone.tap(120, 383);
		Phone.awaitState(View.STATE_POPUP);
		assertEquals("You Liked this", phone.view.popup);
		phone.tap(45, 383);
		assertEquals(View.STATE_FULLSIZEIMAGESCREEN, View.currentState);
		phone.tap(120, 383);
		Phone.awaitState(View.STATE_POPUP);
		assertEquals("0", phone.view.popup);
		// sc=8 lists popular photos; like0=1# means the first photo counts one like, not two.
		assertTrue(Phone.get("sc=8").indexOf("like0=1#") > 0);
	}
}
