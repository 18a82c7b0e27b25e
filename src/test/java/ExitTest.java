/*
 * Exercises the exit confirmation by soft keys: LEFT_SOFT on Start opens the alert, LEFT_SOFT
 * there cancels back to Start, and RIGHT_SOFT on the alert ends the MIDlet.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ExitTest {

	@Test
	public void backAsksThenBackReturnsAndNextEnds() throws Exception {
		Phone phone = Phone.start();
		Phone.awaitState(View.STATE_SPLASH);
		phone.tap(120, 200);
		phone.key(Phone.RIGHT_SOFT);
		phone.key(Phone.LEFT_SOFT);
		assertEquals(View.STATE_ALERT, View.currentState);
		phone.key(Phone.LEFT_SOFT);
		assertEquals(View.STATE_START, View.currentState);
		phone.key(Phone.LEFT_SOFT);
		// This press only reopens the alert, so the app is still running.
		assertFalse(phone.ended());
		phone.key(Phone.RIGHT_SOFT);
		assertTrue(phone.ended());
	}
}
