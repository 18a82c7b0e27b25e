import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class OtherProfileTest {

	/** kim's profile from a photo of kim's: follow, open it again, unfollow, then kim's feeds. */
	@Test
	public void followThenUnfollowThenTheirFeeds() throws Exception {
		Phone phone = Phone.registered("lea");
		String kim = Phone.user("kim");
		Phone.upload(kim, 0xffff00, 60, 40);
		openProfileFromNewest(phone);
		assertNotNull(phone.view.otherprofileimage);
		assertEquals("0", phone.view.followvalue);
		phone.tap(150, 130);
		Phone.awaitState(View.STATE_POPUP);
		assertEquals("You are now following kim", phone.view.popup);
		phone.tap(45, 383);
		assertEquals(View.STATE_SHOWOTHERPROF, View.currentState);

		openProfileFromNewest(phone);
		assertEquals("1", phone.view.followvalue);
		phone.tap(150, 130);
		Phone.awaitState(View.STATE_POPUP);
		assertEquals("You have unfollowed kim", phone.view.popup);
		phone.tap(45, 383);

		phone.tap(150, 80);
		Phone.awaitState(View.STATE_SHOWFEEDS);
		assertEquals(kim, phone.view.fuserid[0]);
	}

	private static void openProfileFromNewest(Phone phone) throws InterruptedException {
		phone.tap(110, 380);
		Phone.awaitState(View.STATE_SHOWNEWEST);
		phone.tap(60, 100);
		Phone.awaitState(View.STATE_FULLSIZEIMAGESCREEN);
		phone.tap(158, 345);
		Phone.awaitState(View.STATE_SHOWOTHERPROF);
	}
}
