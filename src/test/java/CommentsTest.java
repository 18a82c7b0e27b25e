/*
 * Checks paging and adding of comments from two screens. jon's one photo gets thirteen comments
 * straight through the server, then ivy opens it from Newest. The comment screen splits them over
 * two pages, and an empty text is refused with the form still shown. Typed texts are appended as
 * comments 13 and 14 under ivy's name.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;

import org.junit.Test;

public class CommentsTest {

	/**
	 * Thirteen comments take two pages; an empty one sends nothing, a typed one is added, from
	 * Newest and from Feeds.
	 */
	@Test
	public void commentsPageOverTwelveAndOneIsAdded() throws Exception {
		Phone phone = Phone.registered("ivy");
		String owner = Phone.user("jon");
		Phone.upload(owner, 0x0000ff, 60, 40);
		// sc=9 lists the newest photos; ph_id0 is the first row, the only photo uploaded in this
		// run.
		String photo = new DataParsing().parseString(Phone.get("sc=9"), "ph_id0");
		for (int i = 0; i < 13; i++) {
			// The comments are c0 to c12, so index 12 holds the thirteenth, as asserted below.
			Phone.get("sc=6&us_id=" + owner + "&c_u_id=" + owner + "&ph_id=" + photo + "&com_us=c" + i);
		}
		phone.openFirstPhoto(110, 380, View.STATE_SHOWNEWEST);
		phone.tap(190, 383);
		Phone.awaitState(View.STATE_SHOWCOMMENTS);
		assertEquals(13, phone.view.commentlistlth);
		assertEquals("c12", phone.view.commenttext[12]);
		// The taps at y=335 are next and previous page; thirteen comments need two pages, so next
		// reaches page 2 and previous comes back to 1.
		phone.tap(210, 335);
		assertEquals(2, phone.view.commpage);
		phone.tap(20, 335);
		assertEquals(1, phone.view.commpage);

		phone.tap(190, 383);
		phone.awaitScreen(phone.view.form1);
		phone.view.commentbox.setString("");
		phone.view.commandAction(phone.view.ok, phone.view.form1);
		// An empty comment is not sent: the form stays current and no popup is awaited.
		assertEquals(phone.view.form1, Display.getDisplay(phone.midlet).getCurrent());
		phone.view.commentbox.setString("nice shot");
		phone.view.commandAction(phone.view.ok, phone.view.form1);
		Phone.awaitState(View.STATE_POPUP);
		assertEquals("Comment Added", phone.view.popup);
		// The server numbers comments from 0, so comm13 with c_u_n13=ivy is the one right after c0
		// to c12.
		assertTrue(Phone.get("sc=6&act=6&ph_id=" + photo + "&us_id=" + owner).endsWith("comm13=nice shot#c_u_n13=ivy#"));

		// From Feeds, once ivy follows jon, a comment of several words is added whole.
		Phone.get("sc=7&act=1&us_id=" + View.myid + "&f_id=" + owner);
		// These taps step back from the popup toward My Profile, which the wait for
		// STATE_MYPROFILE confirms before Feeds is opened.
		phone.tap(45, 383);
		phone.tap(45, 383);
		phone.tap(190, 380);
		Phone.awaitState(View.STATE_MYPROFILE);
		phone.openFirstPhoto(70, 380, View.STATE_SHOWFEEDS);
		phone.tap(190, 383);
		Phone.awaitState(View.STATE_SHOWCOMMENTS);
		phone.tap(190, 383);
		phone.awaitScreen(phone.view.form1);
		phone.view.commentbox.setString("a very nice shot");
		phone.view.commandAction(phone.view.ok, phone.view.form1);
		Phone.awaitState(View.STATE_POPUP);
		assertEquals("Comment Added", phone.view.popup);
		// A comment with spaces arrives whole as comm14, so the text is not cut at its first
		// space.
		assertTrue(Phone.get("sc=6&act=6&ph_id=" + photo + "&us_id=" + owner).endsWith("comm14=a very nice shot#c_u_n14=ivy#"));
	}
}
