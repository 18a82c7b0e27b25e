import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

class View extends Canvas implements Runnable, CommandListener {
	int previousstate;
	int lastState;
	/**
	 * currentState is static, so every View instance shares the screen state.
	 */
	static int currentState = 1;
	boolean middleClick = false;
	boolean nextupClick = false;
	boolean backupClick = false;
	boolean imageClick = false;
	boolean likeClick = false;
	boolean profileClick = false;
	boolean followaction = false;
	boolean gotexp = false;
	boolean galleryback = false;
	int pages;
	int pagenumber = 1;
	boolean profileopened;
	boolean mypics = false;
	int INDEX;
	String userId = null;
	int screenWidth = 240;
	int screenHeight = 400;
	int myproY1 = 65;
	int myproY2 = 115;
	int shareX = 117;
	int shareY = 162;
	int gapX = 18;
	int Istart = 0;
	int Iend = 4;
	int limit = 4;
	int bottombarh = 36;
	/**
	 * Each pair describes one image in icon_btns. This class reads only the second value, as a
	 * button width: 39 for small buttons and 89 for wide ones.
	 */
	int[][] icon_btns = { { 0, 39 }, { 43, 89 }, { 136, 22 }, { 161, 15 }, { 182, 25 }, { 211, 18 }, { 235, 16 },
			{ 255, 18 }, { 278, 18 }, { 300, 13 }, { 318, 21 }, { 343, 21 }, { 370, 20 }, { 395, 19 }, { 417, 15 },
			{ 436, 20 }, { 460, 19 } };
	static MIDlet mid;
	RecordStore setindex = null;
	Image icon_btn;
	int startNextX;
	int startBackX;
	int startNextY;
	int startBackY;
	boolean nextClick = false;
	boolean backClick = false;
	boolean myproClick1 = false;
	boolean myproClick2 = false;
	boolean myproClick3 = false;
	boolean shareClick = false;
	boolean feedClick = false;
	boolean NewClick = false;
	boolean popClick = false;
	boolean myproClick = false;
	boolean cameraClick = false;
	boolean GalleryClick = false;
	Connection CC;

	int Inewstart;
	int Inewend;
	int dupnextx = 84;
	int dupnexty = 82;

	int sidew = 55;
	int photoh = 50;
	int edith = 100;
	int exith = 150;
	int remaining;

	int commpage = 1;
	static Hashtable configHashTable;
	int fl;

	boolean connecting = false;

	/**
	 * Touch presses set the *Click flags, and key releases clear the matching flag before acting.
	 * Most states act only on the soft keys or FIRE.
	 */
	public void keyReleased(int keyCode) {
		boolean querty = false;
		boolean keyChanged = false;
		int gameAction = this.getGameAction(keyCode);
		switch (currentState) {
		case 2:
			if (gameAction == Canvas.FIRE) {
				currentState = 45;
			}
			break;
		case 3:
			if (gameAction == Canvas.FIRE) {
				try {
					middleClick = false;
					if (setindex.getNumRecords() == 0) {
						username();
					} else {
						// Record IDs in a RecordStore start at 1, so record 1 holds the saved user
						// id. Its bytes are decoded with the platform default charset. If the
						// store is empty, username() asks for the id instead. setindex must be
						// open before state 3 receives keys.
						byte[] record = setindex.getRecord(1);
						userId = new String(record, 0, record.length);
						switchUrl(1, "");
					}
				} catch (RecordStoreNotOpenException e) {
					e.printStackTrace();
				} catch (InvalidRecordIDException e) {
					e.printStackTrace();
				} catch (RecordStoreException ex) {
					ex.printStackTrace();
				}
			} else {
				if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {

					backClick = false;
					currentState = 7;

				} else if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {

					nextClick = false;
					try {

						if (setindex.getNumRecords() == 0) {
							username();
						} else {
							byte[] record = setindex.getRecord(1);
							userId = new String(record, 0, record.length);
							switchUrl(1, "");
						}
					} catch (RecordStoreNotOpenException e) {
						e.printStackTrace();
					} catch (InvalidRecordIDException e) {
						e.printStackTrace();
					} catch (RecordStoreException ex) {
						ex.printStackTrace();
					}

				}
			}
			break;
		case 4:
			if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
				backClick = false;
				connecting = false;
				// Setting quit on the connection and clearing connecting lets the Back soft key
				// abandon a request in progress and return to state 3.
				CC.quit = true;
				currentState = 3;
			}
			break;
		case 5:
			handleKeyreleased(currentState, gameAction);
			break;
		case 6:
			if (gameAction == Canvas.FIRE) {
				middleClick = false;
				currentState = 8;

			} else {
				if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
					backClick = false;
					currentState = 5;

				} else if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {

					nextClick = false;
					currentState = 8;

				}
			}
			break;
		case 7:
			if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
				backClick = false;
				if (!profileopened) {
					currentState = 3;

				} else {
					currentState = 5;

				}
			} else if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {

				nextClick = false;

				// show the end-of-session ad
				configHashTable = new Hashtable();
				configHashTable.put("staticAdOnlyOnFailure", "false");
				configHashTable.put("zoneId", "YOUR_ZONE_ID");
				configHashTable.put("viewMandatory", "true");
				configHashTable.put("staticAdResource",
						"Your_Resource_Name.Extention");
				configHashTable.put("supportedScreens",
						"352x288|300x250|216x162|168x126|120x90");
				configHashTable.put("staticAdPosition", "0");
				configHashTable.put("staticAdTemplate", "staticAd_end.txt");
				configHashTable.put("showAds", "true");
				VservManager vservAtEndFlurryManager = new VservManager(mid,
						configHashTable);

				vservAtEndFlurryManager.showAtEnd();
				// Returns straight away, so nothing after the switch runs once the end-of-session
				// ad is shown.
				return;
			}
			break;
		case 8:
			if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {

				backClick = false;
				currentState = 5;

			} else if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {

				nextClick = false;
				// The right soft key replays a touch release at the share button's coordinates
				// (117,162), so that button's touch handling also serves the key.
				// handleKeyreleased below runs for both soft keys.
				pointerReleased(shareX, shareY);

			}

			handleKeyreleased(currentState, gameAction);

			break;
		case 12:
			// Any key leaves state 12 for state 5.
			backClick = false;
			currentState = 5;
			break;
		case 13:

			if (pages > 1 && remaining != 0) {
				if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
					// Paging forward: Istart moves on by four, Iend takes limit and switchUrl(14)
					// loads the next page. Back is checked only when this forward condition is
					// false.
					Istart += 4;
					Iend = limit;
					switchUrl(14, "");
					nextupClick = false;
					pagenumber++;
				}
			} else if (Istart != 0 && keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
				// Stepping back one page: the new start is four lower and the new end equals the
				// old start, so a page showing Istart=8, Iend=11 goes back to 4..8. State 17 then
				// redraws that page without a new request.
				Inewstart = Istart - 4;
				Inewend = Iend - (Iend - Istart);
				Istart = Inewstart;
				Iend = Inewend;
				// previousstate records which list opened state 17 so that list can be returned to
				// later.
				previousstate = 13;
				currentState = 17;

				backupClick = false;
				--pagenumber;

			}
			handleKeyreleased(currentState, gameAction);
			break;
		case 16:

			if (pages > 1 && remaining != 0) {
				if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
					Istart += 4;
					Iend = limit;
					switchUrl(15, "");
					nextupClick = false;
					pagenumber++;
				}
			} else if (Istart != 0 && keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
				Inewstart = Istart - 4;
				Inewend = Iend - (Iend - Istart);
				Istart = Inewstart;
				Iend = Inewend;
				previousstate = 16;
				currentState = 17;

				backupClick = false;
				--pagenumber;

			}
			handleKeyreleased(currentState, gameAction);
			break;
		case 17:
			if (pages > 1) {
				if (pagenumber != pages) {
					if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
						++pagenumber;

						nextupClick = false;
						// Moving forward inside state 17 shifts the window by four and clamps the
						// end to limit, so with limit=10 the window 4..8 becomes 8..10.
						Inewstart += 4;
						Inewend += 4;
						if (limit <= Inewend) {
							Inewend = limit;

						}
						Istart = Inewstart;
						Iend = Inewend;
					}

				}
			}

			if (Inewstart != 0 && keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
				Inewstart = Istart - 4;
				Inewend = Iend - (Iend - Istart);

				--pagenumber;
				Istart = Inewstart;
				Iend = Inewend;
				backupClick = false;
				currentState = 17;

			}
			handleKeyreleased(currentState, gameAction);

			break;
		case 19:

			if (pages > 1 && remaining != 0) {
				if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
					Istart += 4;
					Iend = limit;
					switchUrl(18, "");
					nextupClick = false;
					pagenumber++;
				}
			} else if (Istart != 0 && keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
				Inewstart = Istart - 4;
				Inewend = Iend - (Iend - Istart);
				Istart = Inewstart;
				Iend = Inewend;
				previousstate = 19;
				currentState = 17;

				backupClick = false;
				--pagenumber;

			}
			handleKeyreleased(currentState, gameAction);
			break;
		case 21:

			if (pages > 1 && remaining != 0) {
				if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
					Istart += 4;
					Iend = limit;
					switchUrl(22, "");
					nextupClick = false;
					pagenumber++;
				}
			} else if (Istart != 0 && keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
				Inewstart = Istart - 4;
				Inewend = Iend - (Iend - Istart);
				Istart = Inewstart;
				Iend = Inewend;
				previousstate = 21;
				currentState = 17;

				backupClick = false;
				--pagenumber;
			}
			handleKeyreleased(currentState, gameAction);
			break;
		case 29:
			if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {

				backClick = false;
				currentState = lastState;

			} else if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
				nextClick = false;
				nextClick = false;
				switchUrl(38, "");

			}
			handleKeyreleased(currentState, gameAction);
			break;
		case 31:
			if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
				backClick = false;

				// followaction is tested before mypics, so it decides the Back target when both
				// are set.
				if (followaction) {
					currentState = 34;

				} else if (mypics) {
					currentState = 5;

				} else {
					currentState = 29;

				}

			}
			break;
		case 34:

			handleKeyreleased(currentState, gameAction);

			break;
		case 39:
			if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {

				nextClick = false;
				Addcomment();
			}
			if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {

				backClick = false;
				currentState = 29;

			}
			// The RIGHT and LEFT game keys switch between comment pages 2 and 1.
			if (gameAction == Canvas.RIGHT) {
				nextupClick = false;
				commpage = 2;

			}
			if (gameAction == Canvas.LEFT) {
				backupClick = false;
				commpage = 1;
			}

			break;
		case 41:
			if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {

				backClick = false;
				connecting = false;
				CC.quit = true;
				currentState = 3;
			}
			break;
		case 42:

			if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {

				backClick = false;
				currentState = 5;

			}
			break;
		case 43:
			if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
				backClick = false;
				gotexp = false;
				currentState = 5;

			}

			break;
		case 45:
			if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
				nextClick = false;
				currentState = 3;
			}
			break;
		default:
			break;
		}
	}

	int bottomh = 365;

	protected void pointerPressed(int x, int y) {
		switch (currentState) {
		case 2:
			// Any touch strictly inside the screen moves state 2 to state 45.
			if ((x > 0 && x < screenWidth && y > 0 && y < screenHeight)) {
				currentState = 45;

			}
			break;
		case 3:
			leftrightclicked(x, y);
			middlebuttonclicked(x, y);
			break;
		case 4:
			leftrightclicked(x, y);
			break;
		case 5:

			// While galleryback is set, touches on state 5 are ignored.
			if (!galleryback) {
				// The wide buttons start at sidew percent of the width, 240*55/100 = 132, and run
				// to 132+89 = 221. Their rows start at y 50, 100 and 150, each one icon_btn tall.
				// All bounds are exclusive, so a touch on an edge pixel hits nothing.
				if ((x > screenWidth * sidew / 100)
						&& (x < screenWidth * sidew / 100 + icon_btns[1][1])
						&& (y > photoh) && (y < photoh + icon_btn.getHeight())) {

					INDEX = enlargeicon(x, y, pagenumber, Istart, Iend);
					if (INDEX >= 0) {
						imageClick = true;
					}

					// myproClick1 is set for any touch in this row, whether or not enlargeicon
					// found an image.
					myproClick1 = true;
				}

				if ((x > screenWidth * sidew / 100)
						&& (x < screenWidth * sidew / 100 + icon_btns[1][1])
						&& (y > edith) && (y < edith + icon_btn.getHeight())) {
					myproClick2 = true;
				}

				if ((x > screenWidth * sidew / 100)
						&& (x < screenWidth * sidew / 100 + icon_btns[1][1])
						&& (y > exith) && (y < exith + icon_btn.getHeight())) {
					myproClick3 = true;
				}
				// The bottom bar holds five 39-pixel buttons from x=18 at y=365: 18..57, 57..96,
				// 96..135, 135..174 and 174..213.
				if ((x > gapX) && (x < gapX + icon_btns[0][1]) && (y > bottomh)
						&& (y < bottomh + icon_btn.getHeight())) {

					shareClick = true;

				}
				if ((x > icon_btns[0][1] + gapX)
						&& (x < icon_btns[0][1] + gapX + icon_btns[0][1])
						&& (y > bottomh) && (y < bottomh + icon_btn.getHeight())) {
					feedClick = true;

				}
				if ((x > icon_btns[0][1] * 2 + gapX)
						&& (x < icon_btns[0][1] * 2 + gapX + icon_btns[0][1])
						&& (y > bottomh) && (y < bottomh + icon_btn.getHeight())) {
					NewClick = true;

				}
				if ((x > icon_btns[0][1] * 3 + gapX)
						&& (x < icon_btns[0][1] * 3 + gapX + icon_btns[0][1])
						&& (y > bottomh) && (y < bottomh + icon_btn.getHeight())) {
					popClick = true;

				}

				if ((x > icon_btns[0][1] * 4 + gapX)
						&& (x < icon_btns[0][1] * 4 + gapX + icon_btns[0][1])
						&& (y > bottomh) && (y < bottomh + icon_btn.getHeight())) {
					myproClick = true;

				}

			}

			break;
		case 6:
			leftrightclicked(x, y);
			middlebuttonclicked(x, y);

			break;
		case 7:

			leftrightclicked(x, y);

			break;
		case 8:

			leftrightclicked(x, y);
			// Camera and gallery share a centred column, (240-89)/2 = 75 to 164. Camera sits
			// screenHeight/10 = 40 pixels above the vertical centre and gallery 40 pixels below
			// it.
			if (x > (screenWidth - icon_btns[1][1]) / 2
					&& x < ((screenWidth - icon_btns[1][1]) / 2)
							+ icon_btns[1][1]) {
				if (y > ((screenHeight - icon_btn.getHeight()) / 2)
						- screenHeight / 10
						&& y < ((screenHeight - icon_btn.getHeight()) / 2)
								- screenHeight / 10 + icon_btn.getHeight()) {
					cameraClick = true;

				}
			}

			if (x > (screenWidth - icon_btns[1][1]) / 2
					&& x < ((screenWidth - icon_btns[1][1]) / 2)
							+ icon_btns[1][1]) {
				if (y > ((screenHeight - icon_btn.getHeight()) / 2)
						+ screenHeight / 10
						&& y < ((screenHeight - icon_btn.getHeight()) / 2)
								+ screenHeight / 10 + icon_btn.getHeight()) {
					GalleryClick = true;

				}
			}

			break;
		case 12:
			leftrightclicked(x, y);
			break;
		case 13:

			mainmenupressed(x, y);
			// A negative INDEX from enlargeicon means no thumbnail was touched.
			INDEX = enlargeicon(x, y, pagenumber, Istart, Iend);
			if (INDEX >= 0) {

				imageClick = true;
			}

			if (pages > 1 && remaining != 0) {
				// The next-page button sits at dupnextx and dupnexty percent of the screen,
				// 240*84/100 = 201 and 400*82/100 = 328, and is 39 wide.
				if (((x > screenWidth * dupnextx / 100))
						&& (x < screenWidth * dupnextx / 100
								+ icon_btns[0][1])
						&& (y > screenHeight * dupnexty / 100)
						&& (y < screenHeight * dupnexty / 100
								+ icon_btn.getHeight())) {

					nextupClick = true;

				}
			} else {
				if (Istart != 0) {
					// The back-page button is placed bottombarh+10 = 46 pixels above startBackY.
					// It is offered only when not on the first page.
					if (((x > startBackX))
							&& (x < startBackX + icon_btns[0][1])
							&& (y > startBackY - bottombarh - 10)
							&& (y < startBackY - bottombarh - 10 + icon_btn
									.getHeight())) {
						backupClick = true;

					}

				}

			}
			break;
		case 16:
			mainmenupressed(x, y);

			INDEX = enlargeicon(x, y, pagenumber, Istart, Iend);
			if (INDEX >= 0) {

				imageClick = true;
			}

			if (pages > 1 && remaining != 0) {
				if (((x > screenWidth * dupnextx / 100))
						&& (x < screenWidth * dupnextx / 100
								+ icon_btns[0][1])
						&& (y > screenHeight * dupnexty / 100)
						&& (y < screenHeight * dupnexty / 100
								+ icon_btn.getHeight())) {

					nextupClick = true;

				}
			} else {
				if (Istart != 0) {
					if (((x > startBackX))
							&& (x < startBackX + icon_btns[0][1])
							&& (y > startBackY - bottombarh - 10)
							&& (y < startBackY - bottombarh - 10 + icon_btn
									.getHeight())) {
						backupClick = true;

					}

				}

			}
			break;
		case 17:

			mainmenupressed(x, y);
			// State 17 hit-tests thumbnails against the cached Inewstart..Inewend window rather
			// than Istart..Iend.
			INDEX = enlargeicon(x, y, pagenumber, Inewstart, Inewend);
			if (INDEX >= 0) {
				imageClick = true;
			}

			if (pages > 1) {
				if (pagenumber != pages) {
					if (((x > screenWidth * dupnextx / 100))
							&& (x < screenWidth * dupnextx / 100
									+ icon_btns[0][1])
							&& (y > screenHeight * dupnexty / 100)
							&& (y < screenHeight * dupnexty / 100
									+ icon_btn.getHeight())) {

						nextupClick = true;

					}
				}
			}

			if (Inewstart != 0) {
				if (((x > startBackX)) && (x < startBackX + icon_btns[0][1])
						&& (y > startBackY - bottombarh - 10)
						&& (y < startBackY - bottombarh - 10 + icon_btn
								.getHeight())) {
					backupClick = true;
				}
			}

			break;
		case 19:

			mainmenupressed(x, y);
			INDEX = enlargeicon(x, y, pagenumber, Istart, Iend);
			if (INDEX >= 0) {

				imageClick = true;
			}

			if (pages > 1) {
				if (remaining != 0) {
					if (((x > screenWidth * dupnextx / 100))
							&& (x < screenWidth * dupnextx / 100
									+ icon_btns[0][1])
							&& (y > screenHeight * dupnexty / 100)
							&& (y < screenHeight * dupnexty / 100
									+ icon_btn.getHeight())) {

						nextupClick = true;

					}

				}
			}
			if (Istart != 0) {
				if (((x > startBackX))
						&& (x < startBackX + icon_btns[0][1])
						&& (y > startBackY - bottombarh - 10)
						&& (y < startBackY - bottombarh - 10 + icon_btn
								.getHeight())) {
					backupClick = true;
				}
			}

			break;
		case 21:

			mainmenupressed(x, y);
			INDEX = enlargeicon(x, y, pagenumber, Istart, Iend);
			if (INDEX >= 0) {

				imageClick = true;
			}
			if (pages > 1 && remaining != 0) {
				if (((x > screenWidth * dupnextx / 100))
						&& (x < screenWidth * dupnextx / 100
								+ icon_btns[0][1])
						&& (y > screenHeight * dupnexty / 100)
						&& (y < screenHeight * dupnexty / 100
								+ icon_btn.getHeight())) {

					nextupClick = true;

				}
			} else {
				if (Istart != 0) {
					if (((x > startBackX))
							&& (x < startBackX + icon_btns[0][1])
							&& (y > startBackY - bottombarh - 10)
							&& (y < startBackY - bottombarh - 10 + icon_btn
									.getHeight())) {
						backupClick = true;
					}
				}

			}

			break;
		case 29:

			// The like button is centred: (240-39)/2 = 100 to 139.
			if (((x > (screenWidth - icon_btns[0][1]) / 2))
					& (x < ((screenWidth - icon_btns[0][1]) / 2)
							+ icon_btns[0][1])
					&& (y > startNextY)
					&& (y < startNextY + icon_btn.getHeight())) {
				likeClick = true;

			}

			leftrightclicked(x, y);

			if (((x > startNextX - 10))
					& (x < startNextX - 10 + icon_btns[0][1])
					&& (y > startNextY - bottombarh)
					&& (y < startNextY - bottombarh + icon_btn.getHeight())) {
				profileClick = true;

			}

			break;
		case 31:
			leftrightclicked(x, y);
			break;
		case 34:
			mainmenupressed(x, y);
			if (x > (screenWidth / 2) && x < (screenWidth / 2)
					+ icon_btns[1][1]) {
				if (y > myproY1 && y < myproY1 + icon_btn.getHeight()) {
					myproClick1 = true;

				}
			}

			// The second button is shown only while fl is below 2. Its touch area reaches 10
			// pixels below the image.
			if (fl < 2) {
				if ((x > (screenWidth / 2))
						& (x < (screenWidth / 2) + icon_btns[1][1])) {
					if (y > myproY2
							& y < (myproY2 + icon_btn.getHeight() + 10)) {

						myproClick2 = true;

					}

				}

			}

			break;
		case 39:

			leftrightclicked(x, y);
			break;
		case 41:
			leftrightclicked(x, y);
			break;
		case 42:

			leftrightclicked(x, y);
			break;
		case 43:

			leftrightclicked(x, y);
			break;
		case 45:
			if (x > 0 && x < screenWidth && y > 0 && y < screenHeight) {
				leftrightclicked(x, y);
			}
			break;
		default:
			break;
		}
	}

}
