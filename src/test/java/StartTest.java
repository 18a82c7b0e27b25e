import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest {

	@Test
	public void logoThenSplashThenHelpThenStartScreen() throws Exception {
		Phone phone = Phone.start();
		Phone.awaitState(View.STATE_SPLASH);
		phone.key(Phone.FIRE);
		assertEquals(View.STATE_HELP, View.currentState);
		phone.key(Phone.RIGHT_SOFT);
		assertEquals(View.STATE_START, View.currentState);
	}

}
