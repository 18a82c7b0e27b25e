/*
 * Drives a registered phone through taps and file opens onto a plain-text file written into the
 * phone's root folder, then checks the view stops in STATE_STOP and that a tap at (45, 383)
 * returns to STATE_MYPROFILE.
 */
import static org.junit.Assert.assertEquals;

import java.io.FileWriter;

import org.junit.Test;

public class UnsupportedFileTest {

	@Test
	public void aFileThatIsNoImageSaysUnsupportedAndBackReturnsToMyProfile() throws Exception {
		Phone phone = Phone.registered("pam");
		FileWriter notes = new FileWriter(new java.io.File(Phone.root, "notes.txt"));
		notes.write("not a picture");
		notes.close();
		phone.tap(30, 380);
		phone.tap(120, 240);
		phone.open("root1/");
		phone.open("notes.txt");
		phone.open("notes.txt");
		phone.awaitScreen(phone.view);
		assertEquals(View.STATE_STOP, View.currentState);
		phone.tap(45, 383);
		assertEquals(View.STATE_MYPROFILE, View.currentState);
	}
}
