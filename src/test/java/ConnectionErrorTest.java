import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConnectionErrorTest {

	/** By keypad: Login with the server down, then Back. */
	@Test
	public void withTheServerDownLoginShowsConnectionErrorAndBackReturns() throws Exception {
		Phone phone = Phone.start();
		Phone.server.stop();
		Phone.awaitState(View.STATE_SPLASH);
		phone.key(Phone.FIRE);
		phone.key(Phone.RIGHT_SOFT);
		Phone.storeId("1");
		phone.key(Phone.FIRE);
		Phone.awaitState(View.STATE_ERROR);
		assertEquals("Connection Error!\nCancel and Retry", phone.view.errortext);
		phone.key(Phone.LEFT_SOFT);
		assertEquals(View.STATE_START, View.currentState);
	}
}
