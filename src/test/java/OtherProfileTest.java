/*
 * Opens kim's profile from kim's newest photo and checks that followvalue toggles: 0 before
 * following and 1 after. Each tap on the follow button gives the matching popup. Finally kim's
 * feeds list kim's photo first.
 */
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
		phone.openOwnerOfNewest();
		assertNotNull(phone.view.otherprofileimage);
		assertEquals("0", phone.view.followvalue);
		phone.tap(150, 130);
		Phone.awaitState(View.STATE_POPUP);
		assertEquals("You are now following kim", phone.view.popup);
		phone.tap(45, 383);
		assertEquals(View.STATE_SHOWOTHERPROF, View.currentState);

		phone.openOwnerOfNewest();
		// Reopening reloads the profile, so followvalue now reflects the follow just made on the
		// server.
		assertEquals("1", phone.view.followvalue);
		phone.tap(150, 130);
		Phone.awaitState(View.STATE_POPUP);
		assertEquals("You have unfollowed kim", phone.view.popup);
		phone.tap(45, 383);

		phone.tap(150, 80);
		Phone.awaitState(View.STATE_SHOWFEEDS);
		assertEquals(kim, phone.view.fuserid[0]);
	}
}
