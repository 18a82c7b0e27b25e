/*
 * Uses only keys: with the server stopped and an id stored, FIRE on the start screen tries to load
 * the profile and lands on the error screen. That screen's left soft key returns to Start.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConnectionErrorTest {

	/** By keypad: Login with the server down, then Back. */
	@Test
	public void withTheServerDownLoginShowsConnectionErrorAndBackReturns() throws Exception {
		Phone phone = Phone.atStartScreen();
		Phone.server.stop();
		Phone.storeId("1");
		phone.key(Phone.FIRE);
		Phone.awaitState(View.STATE_ERROR);
		assertEquals("Connection Error!\nCancel and Retry", phone.view.errortext);
		phone.key(Phone.LEFT_SOFT);
		assertEquals(View.STATE_START, View.currentState);
	}
}
