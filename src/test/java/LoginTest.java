import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LoginTest {

	@Test
	public void aStoredIdLoadsItsProfileDirectly() throws Exception {
		Phone phone = Phone.atStartScreen();
		String id = Phone.user("carol");
		Phone.storeId(id);
		phone.key(Phone.FIRE);
		Phone.awaitState(View.STATE_MYPROFILE);
		assertEquals("carol", phone.view.myusername);
		assertEquals(id, View.myid);
	}
}
