import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class StartTest {

	/** Then a pause and a resume, as the host gives them, keep the running View and its screen. */
	@Test
	public void logoThenSplashThenHelpThenStartScreen() throws Exception {
		Phone phone = Phone.start();
		Phone.awaitState(View.STATE_SPLASH);
		phone.key(Phone.FIRE);
		assertEquals(View.STATE_HELP, View.currentState);
		phone.key(Phone.RIGHT_SOFT);
		assertEquals(View.STATE_START, View.currentState);

		MIDletAccess host = MIDletBridge.getMIDletAccess(phone.midlet);
		host.pauseApp();
		host.startApp();
		Thread.sleep(500);
		assertSame(phone.view, Display.getDisplay(phone.midlet).getCurrent());
		assertEquals(View.STATE_START, View.currentState);
	}

}
