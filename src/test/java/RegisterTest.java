/*
 * Registers through the form. An empty name returns to the start screen. A name with spaces loads
 * its profile with zero followers and a picture, and its id is stored as record 1 of setindex.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class RegisterTest {

	@Test
	public void anEmptyNameReturnsThenANameIsStoredAndItsProfileLoads() throws Exception {
		Phone phone = Phone.atStartScreen();
		phone.key(Phone.FIRE);
		phone.view.name.setString("");
		phone.view.commandAction(phone.view.ok2, phone.view.form2);
		assertEquals(View.STATE_START, View.currentState);

		phone.key(Phone.FIRE);
		phone.view.name.setString("al b c d");
		phone.view.commandAction(phone.view.ok2, phone.view.form2);
		Phone.awaitState(View.STATE_MYPROFILE);
		assertEquals("al b c d", phone.view.myusername);
		assertEquals("0", phone.view.totalfollow);
		assertNotNull(phone.view.profileimage);
		byte[] stored = phone.view.setindex.getRecord(1);
		assertEquals(View.myid, new String(stored));
	}
}
