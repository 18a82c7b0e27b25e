import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LoginTest {

	@Test
	public void aStoredIdLoadsItsProfileDirectly() throws Exception {
		Phone phone = Phone.start();
		String id = Phone.user("carol");
		Phone.storeId(id);
		Phone.awaitState(View.STATE_SPLASH);
		phone.key(Phone.FIRE);
		phone.key(Phone.RIGHT_SOFT);
		phone.key(Phone.FIRE);
		Phone.awaitState(View.STATE_MYPROFILE);
		assertEquals("carol", phone.view.myusername);
		assertEquals(id, View.myid);
	}
}
