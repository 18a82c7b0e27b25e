/*
 * Steps the effects screen through its filters on a camera snapshot. Twelve Next presses bring
 * type back to 0 and render twelve different pixel arrays, and one Previous wraps from 0 to 11.
 * Home then returns to My Profile with the View current again.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import javax.microedition.lcdui.Display;

import org.junit.Test;

public class EffectsTest {

	/** Next steps through twelve different pictures and wraps; previous wraps back; Home. */
	@Test
	public void nextAndPreviousChangeThePictureThroughAllTwelveAndWrap() throws Exception {
		Phone phone = Phone.registered("quin");
		Photoeffects effects = phone.snap();
		Set pictures = new HashSet();
		for (int i = 0; i < 12; i++) {
			effects.pointerPressed(220, 390);
			effects.pointerReleased(220, 390);
			// Arrays are stored by their string form, because arrays in a HashSet compare by
			// identity and every copy would count as new.
			pictures.add(java.util.Arrays.toString(effects.renderedData));
		}
		assertEquals(0, effects.type);
		assertEquals(12, pictures.size());
		effects.pointerPressed(20, 390);
		effects.pointerReleased(20, 390);
		assertEquals(11, effects.type);
		assertTrue(pictures.contains(java.util.Arrays.toString(effects.renderedData)));

		effects.pointerPressed(170, 390);
		effects.pointerReleased(170, 390);
		assertEquals(View.STATE_MYPROFILE, View.currentState);
		phone.awaitScreen(phone.view);
		assertEquals(phone.view, Display.getDisplay(phone.midlet).getCurrent());
	}
}
