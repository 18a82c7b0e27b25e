/*
 * Uploads five photos for one user and checks each of Feeds, Newest and Popular. Each shows two
 * pages, and taps above the paging buttons change nothing. My Photos lists all five.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GridsTest {

	/** Feeds, Newest, Popular and My Photos: five photos page over two grids. */
	@Test
	public void eachGridPagesOverMoreThanFourPhotos() throws Exception {
		Phone phone = Phone.registered("dave");
		for (int i = 0; i < 5; i++) {
			Phone.upload(View.myid, 0x100000 * i, 60, 40);
		}
		int[][] grids = { { 70, View.STATE_SHOWFEEDS }, { 110, View.STATE_SHOWNEWEST },
				{ 150, View.STATE_SHOWPOPULAR } };
		for (int g = 0; g < grids.length; g++) {
			phone.tap(grids[g][0], 380);
			Phone.awaitState(grids[g][1]);
			assertEquals(5, phone.view.listlth);
			assertEquals(2, phone.view.pages);
			phone.tap(210, 180);
			assertEquals("a tap above next page pages nothing", 1, phone.view.pagenumber);
			phone.tap(210, 335);
			Phone.awaitState(grids[g][1]);
			// Page 2 starts at index 4: with four photos per page, five photos need two pages.
			assertEquals(4, phone.view.Istart);
			assertEquals(2, phone.view.pagenumber);
			phone.tap(20, 180);
			assertEquals("a tap above previous page pages nothing", 2, phone.view.pagenumber);
			// Home returns to My Profile, whose bottom bar opens the next grid in the loop.
			phone.tap(190, 380);
			Phone.awaitState(View.STATE_MYPROFILE);
		}
		phone.tap(150, 60);
		Phone.awaitState(View.STATE_SHOWMYPHOTOS);
		assertEquals(5, phone.view.listlth);
	}
}
