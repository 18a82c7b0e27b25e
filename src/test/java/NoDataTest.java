/*
 * A new user has no photos, so My Photos shows the no-data screen, and Back returns to My Profile.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NoDataTest {

	@Test
	public void anEmptyListSaysNoDataAndBackReturnsToMyProfile() throws Exception {
		Phone phone = Phone.registered("erin");
		phone.tap(150, 60);
		Phone.awaitState(View.STATE_NODATA);
		phone.tap(45, 383);
		assertEquals(View.STATE_MYPROFILE, View.currentState);
	}
}
