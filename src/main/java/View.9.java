import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

/**
 * Screen canvas. Game-action keys become the same pointerPressed/pointerReleased calls a touch
 * would make, so one hit test serves both.
 */
class View extends Canvas implements Runnable, CommandListener {

	String wait = "Please wait";
	int stringwidth;
	int pagenumber = 1;

	int screenWidth = 240;
	int screenHeight = 400;
	/**
	 * Home position of the hand is (120, 30); navigation returns here whenever it leaves its
	 * range.
	 */
	int myproX = screenWidth / 2;
	int myproY = 30;
	
	int shareX=117, shareY=162;
	int fullx = 190, fully=339;
	/**
	 * gapY = 370 is the y of the bottom button row.
	 */
	int gapX=18, gapY=screenHeight-30;
	int Istart=0, Iend=4;

	int feedx, checkx, feedy, checky;

	/**
	 * Each pair is read as a start and a width; the next start is the previous start, plus the
	 * width, plus a gap of 3 or 4 (0 + 39 -> 43). Navigation reads only [0][1] = 39 as the step
	 * and [1][1] = 89 for centring.
	 */
	int[][] icon_btns = { { 0, 39 }, { 43, 89 }, { 136, 22 }, { 161, 15 },{ 182, 25 }, { 211, 18 }, { 235, 16 }, { 255, 18 },	{ 278, 18 }, { 300, 13 }, { 318, 21 }, { 343, 21 }, { 370, 20 }, { 395, 19 }, { 417, 15 }, { 436, 20 }, { 460, 19 } };

	static MIDlet mid;
	
	Image hand;
	Image bgwall, icon_btn;

	TextField name;
	boolean movingbottom = false;
	MyAFont AF;
	int imagepresent;

		// stopping unsupported picture
	private void drawstop(Graphics g) {
		Font text = Font.getFont(0, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		g.setColor(52, 98, 130);
		// The fill covers any area the background image leaves bare.
		g.fillRect(0, 0, screenWidth, screenHeight); 
		// The second draw uses transform 2 (mirror) placed at x = image width, adding a mirrored
		// copy to the right of the original. This covers twice the image width.
		g.drawImage(bgwall, 0, 0, 0);
		g.drawRegion(bgwall, 0, 0, bgwall.getWidth(), bgwall.getHeight(), 2,
				bgwall.getWidth(), 0, 0);
		g.setColor(255, 255, 255);
		g.drawString("UNSUPPORTED FILE", screenWidth >> 1, screenHeight >> 1,
				Graphics.HCENTER | Graphics.BASELINE);
	}

	// getting the username of the user
	Form form2;
	Command ok2;
	Command back2;
	/**
	 * Builds a new form on every call and puts it in place of this canvas. SUBMIT and Back come
	 * back through this class's commandAction; mid must be set first.
	 */
	public void username() {
		
		form2 = new Form("Registration");
		// Input is limited to 10 characters; constraint 0 accepts any text.
		name = new TextField("Username name:", "", 10, 0);
		ok2 = new Command("SUBMIT", Command.OK, 2);
		back2 = new Command("Back", Command.EXIT, 2);
		form2.append(name);
		form2.addCommand(ok2);
		form2.addCommand(back2);
		form2.setCommandListener(this);
		Display.getDisplay(mid).setCurrent(form2);
	}

	// loading image 1
	private void drawloading1image(Graphics g) {
		g.setColor(52, 98, 130);
		g.fillRect(0, 0, screenWidth, screenHeight); // clear screen
		g.drawImage(bgwall, 0, 0, 0);
		g.drawRegion(bgwall, 0, 0, bgwall.getWidth(), bgwall.getHeight(), 2,
				bgwall.getWidth(), 0, 0);
		stringwidth = AF.stringWidth(wait, 1);
		g.setColor(255, 255, 255);
		Font f = Font.getFont(0, 1, Font.SIZE_SMALL);
		g.setFont(f);
		g.drawString(wait, screenWidth >> 1, screenHeight >> 1,
				Graphics.HCENTER | Graphics.BASELINE);
	}

	//action for key press on every screen
	private void handleKeypressed(int currentState, int gameAction) {
		switch (currentState) {
		case 5:// on instruction screen
			if (gameAction == Canvas.DOWN) // move the hand down
			{
				// The step is 30 plus half the height difference, so the hand stays centred on
				// each button row. Once y passes 120 the hand jumps to the bottom row at gapY =
				// 370.
				myproY += 30 + (icon_btn.getHeight() - hand.getHeight()) / 2;
				if (myproY > 120) {
					// Drops the hand onto the first bottom button: the x cancels the centring
					// offset FIRE adds. With a hand 20 wide: 18 - 34 + 9 = -7, and FIRE then hits
					// -7 + 34 = 27, the middle of a 39-wide button at gapX.
					myproX = gapX - ((icon_btns[1][1] - hand.getWidth()) / 2)
							+ ((icon_btns[0][1] - hand.getWidth()) / 2);
					myproY = gapY;

				}
			} else if (gameAction == Canvas.RIGHT) // move the hand to the next icon
			{
				myproX += icon_btns[0][1];
				// Only the bottom row can step right within range: from -7 the x runs -7, 32, 71,
				// 110, and the next step, 149, passes 143 and sends the hand home. From home, 120
				// + 39 also passes 143.
				if (myproX > 143) {
					myproY = 30;
					myproX = screenWidth / 2;
				}
			} else if (gameAction == Canvas.UP) // move the hand up
			{
				myproY -= 30 + (icon_btn.getHeight() - hand.getHeight()) / 2;
				if (myproY < 30) {
					myproX = gapX - ((icon_btns[1][1] - hand.getWidth()) / 2)
							+ ((icon_btns[0][1] - hand.getWidth()) / 2);
					myproY = gapY;
				}
				// Any y left below 362 goes home. UP from the top (30) first wraps to gapY = 370
				// and stays there, since 370 is not below 362. UP from the bottom row lands below
				// 362 for any step of 9 or more and returns to (120, 30).
				if (myproY < 362) // for up key
				{
					myproY = 30;
					myproX = screenWidth / 2;
				}
			} else if (gameAction == Canvas.LEFT) // move the hand to the previous icon
			{
				if (myproY > 120) {
					myproX -= icon_btns[0][1];
				}
				// From the first bottom position (-7), one LEFT gives -46, which is below -18, so
				// the hand returns home instead of leaving the screen.
				if (myproX < -gapX) // out of the screen for left side
				{
					myproY = 30;
					myproX = screenWidth / 2;
				}
			} else if (gameAction == Canvas.FIRE) // press the icon under the hand
			{
				// Adds half the size difference between button and hand, so the tap lands at the
				// button centre instead of at the hand's corner.
				pointerPressed(myproX
						+ ((icon_btns[1][1] - hand.getWidth()) / 2),
						myproY + (icon_btn.getHeight() - hand.getHeight()) / 2);
			}
			break;
		case 21:// bouquet screen

			if (gameAction == Canvas.RIGHT) // move to the next image
			{
				if (movingbottom) {
					feedx += icon_btns[0][1];
					// The bottom bar holds x 30, 69, 108, 147, 186. The next step, 225, passes 190
					// and wraps to the first grid cell (60, 87).
					if (feedx > 190) {
						feedy = 87;
						feedx = 60;
						checkx = feedx;
						checky = feedy;
						movingbottom = false;
					}
				} else {
					// Grid cells are 120 apart across and 110 down. enlargeicon returning -1 means
					// no image at the new point, and the step is undone so the cursor stays on a
					// real image.
					checkx += 120;
					imagepresent = enlargeicon(checkx, checky, pagenumber,
							Istart, Iend);
					if (imagepresent == -1) {
						checkx -= 120;
					}
				}
			} else if (gameAction == Canvas.UP) // move to the image above
			{
				// The subtraction runs before the bar check. When leaving the bar, the reset to
				// (60, 87) replaces it, so the first grid cell is tested.
				checky -= 110;
				if (movingbottom) {
					feedx = 60;
					feedy = 87;
					checkx = 60;
					checky = 87;
					movingbottom = false;
				}
				imagepresent = enlargeicon(checkx, checky, pagenumber,
						Istart, Iend);
				if (imagepresent == -1) {
					checky += 110;
				}
			} else if (gameAction == Canvas.LEFT) // move to the previous image
			{
				if (movingbottom) {
					feedx -= icon_btns[0][1];
					// From the first bar position, 30 - 39 = -9 is below 30, so LEFT wraps back to
					// the first grid cell.
					if (feedx < 30) {

						feedy = 87;// left shifting
						feedx = 60;
						checkx = feedx;
						checky = feedy;
						movingbottom = false;
					}
				} else {
					checkx -= 120;
					imagepresent = enlargeicon(checkx, checky, pagenumber,
							Istart, Iend);
					if (imagepresent == -1) {
						checkx += 120;
					}
				}
			} else if (gameAction == Canvas.DOWN) // move into next rectangle
			{
				checky += 110;
				
				imagepresent = enlargeicon(checkx, checky, pagenumber,
						Istart, Iend);
				// Undoing checky keeps the last row that had an image. imagepresent stays -1, so
				// the key release does not copy checky into feedy and the cursor stays on the bar
				// at y 381.
				if (imagepresent == -1) { // no image below, move to the bottom bar
					checky -= 110;
					feedy = 381;
					feedx = 30;
					movingbottom = true;
				}
			} else if (gameAction == Canvas.FIRE) // press the selected item
			{
				pointerPressed(feedx, feedy);
			}
			break;
		case 16:// view screen

			if (gameAction == Canvas.RIGHT) // move to the next image
			{
				if (movingbottom) {
					feedx += icon_btns[0][1];
					if (feedx > 190) {
						feedy = 87;
						feedx = 60;
						checkx = feedx;
						checky = feedy;
						movingbottom = false;
					}
				} else {
					checkx += 120;
					imagepresent = enlargeicon(checkx, checky, pagenumber,
							Istart, Iend);
					if (imagepresent == -1) {
						checkx -= 120;
					}
				}
			} else if (gameAction == Canvas.UP) // move to the image above
			{

				checky -= 110;
				if (movingbottom) {
					feedx = 60;
					feedy = 87;
					checkx = 60;
					checky = 87;
					movingbottom = false;
				}

				imagepresent = enlargeicon(checkx, checky, pagenumber,
						Istart, Iend);
				if (imagepresent == -1) {
					checky += 110;
				}
			} 
			else if (gameAction == Canvas.LEFT) // move to the previous image
			{
				if (movingbottom) {
					feedx -= icon_btns[0][1];
					if (feedx < 30) {

						feedy = 87;// left shifting
						feedx = 60;
						checkx = feedx;
						checky = feedy;
						movingbottom = false;
					}

				} else {
					checkx -= 120;
					imagepresent = enlargeicon(checkx, checky, pagenumber,
							Istart, Iend);
					if (imagepresent == -1) {
						checkx += 120;
					}
				}
			} else if (gameAction == Canvas.DOWN) // move into next rectangle
			{
				checky += 110;
				
				imagepresent = enlargeicon(checkx, checky, pagenumber,
						Istart, Iend);
				if (imagepresent == -1) { // no image below, move to the bottom bar
					checky -= 110;
					feedy = 381;
					feedx = 30;
					movingbottom = true;
				}
			} else if (gameAction == Canvas.FIRE) // press the selected item
			{
				pointerPressed(feedx, feedy);
			}
			break;

		case 13:// feedback upload screen

			if (gameAction == Canvas.RIGHT) // move to the next image
			{
				if (movingbottom) {
					feedx += icon_btns[0][1];

					if (feedx > 190) {
						feedy = 87;
						feedx = 60;
						checkx = feedx;
						checky = feedy;

						movingbottom = false;
					}
				} else {

					checkx += 120;

					imagepresent = enlargeicon(checkx, checky, pagenumber,
							Istart, Iend);
					
					if (imagepresent == -1) {
						checkx -= 120;
					}
				}

			}
			if (gameAction == Canvas.LEFT) // move to the previous image
			{
				if (movingbottom) {
					feedx -= icon_btns[0][1];
					if (feedx < 30) {

						feedy = 87;// left shifting
						feedx = 60;
						checkx = feedx;
						checky = feedy;
						movingbottom = false;
					}
				} else {
					checkx -= 120;
					imagepresent = enlargeicon(checkx, checky, pagenumber,
							Istart, Iend);
					if (imagepresent == -1) {
						checkx += 120;
					}
				}
			} else if (gameAction == Canvas.DOWN) // move into next rectangle
			{
				checky += 110;

				imagepresent = enlargeicon(checkx, checky, pagenumber,
						Istart, Iend);
				
				if (imagepresent == -1) { // no image below, move to the bottom bar
					checky -= 110;
					feedy = 381;
					feedx = 30;
					movingbottom = true;
				}
			} else if (gameAction == Canvas.UP) // move to the image above
			{
				checky -= 110;
				if (movingbottom) {
					feedx = 60;
					feedy = 87;
					checkx = 60;
					checky = 87;
					movingbottom = false;
				}

				imagepresent = enlargeicon(checkx, checky, pagenumber,
						Istart, Iend);
				if (imagepresent == -1) {
					checky += 110;
				}
			} else if (gameAction == Canvas.FIRE) // press the selected item
			{
				pointerPressed(feedx, feedy);
			}
			break;
		case 17:// notification screen
			if (gameAction == Canvas.RIGHT) // move to the next image
			{
				if (movingbottom) {
					feedx += icon_btns[0][1];

					if (feedx > 190) {
						feedy = 87;
						feedx = 60;
						checkx = feedx;
						checky = feedy;

						movingbottom = false;
					}
				} else {

					checkx += 120;

					imagepresent = enlargeicon(checkx, checky, pagenumber,
							Istart, Iend);
					
					if (imagepresent == -1) {
						checkx -= 120;
					}
				}

			}
			if (gameAction == Canvas.LEFT) // move to the previous image
			{
				if (movingbottom) {
					feedx -= icon_btns[0][1];
					if (feedx < 30) {

						feedy = 87;// left shifting
						feedx = 60;
						checkx = feedx;
						checky = feedy;
						movingbottom = false;
					}
				} else {
					checkx -= 120;
					imagepresent = enlargeicon(checkx, checky, pagenumber,
							Istart, Iend);
					if (imagepresent == -1) {
						checkx += 120;
					}
				}
			} else if (gameAction == Canvas.DOWN) // move into next rectangle
			{
				checky += 110;

				imagepresent = enlargeicon(checkx, checky, pagenumber,
						Istart, Iend);
				
				if (imagepresent == -1) { // no image below, move to the bottom bar
					checky -= 110;
					feedy = 381;
					feedx = 30;
					movingbottom = true;
				}
			} else if (gameAction == Canvas.UP) // move to the image above
			{
				checky -= 110;
				if (movingbottom) {
					feedx = 60;
					feedy = 87;
					checkx = 60;
					checky = 87;
					movingbottom = false;
				}

				imagepresent = enlargeicon(checkx, checky, pagenumber,
						Istart, Iend);
				if (imagepresent == -1) {
					checky += 110;
				}
			} else if (gameAction == Canvas.FIRE) // press the selected item
			{
				pointerPressed(feedx, feedy);
			}
			break;
		// The share screen has two targets at x 117: y 162 and y 241.
		case 8:// share screen
			if (gameAction == Canvas.DOWN) {
				shareY=241;
			}

			else if (gameAction == Canvas.UP) {
				shareY=162;
			} else if (gameAction == Canvas.FIRE) {
				pointerPressed(shareX, shareY);
			}
			break;
		
		// The market screen toggles between (190, 339) and (117, 381). The release sends
		// fullx/fully.
		case 29:// market screen
			if (gameAction == Canvas.DOWN) {
				fullx = 117;
				fully = 381;
			}

			if (gameAction == Canvas.UP) {
				fullx = 190;
				fully = 339;
			} else if (gameAction == Canvas.FIRE) {
				pointerPressed(feedx, feedy);
			}

			break;
			
		// The bottom row is entered once y passes 70 instead of 120, so fewer rows lie above it.
		case 34:// same hand navigation as state 5, lower limit for moving down

			if (gameAction == Canvas.DOWN) // move the hand down
			{
				myproY += 30 + (icon_btn.getHeight() - hand.getHeight()) / 2;
				if (myproY > 70) {
					myproX = gapX - ((icon_btns[1][1] - hand.getWidth()) / 2)
							+ ((icon_btns[0][1] - hand.getWidth()) / 2);
					myproY = gapY;
				}
			} else if (gameAction == Canvas.RIGHT) // move the hand to the next icon
			{
				myproX += icon_btns[0][1];
				if (myproX > 143) {
					myproY = 30;
					myproX = screenWidth / 2;
				}
			} else if (gameAction == Canvas.UP) // move the hand up
			{
				myproY -= 30 + (icon_btn.getHeight() - hand.getHeight()) / 2;
				if (myproY < 30) {
					myproX = gapX - ((icon_btns[1][1] - hand.getWidth()) / 2)
							+ ((icon_btns[0][1] - hand.getWidth()) / 2);
					myproY = gapY;
				}
				if (myproY < 362) // for up key
				{
					myproY = 30;
					myproX = screenWidth / 2;
				}
			} else if (gameAction == Canvas.LEFT) // move the hand to the previous icon
			{
				// LEFT only moves the hand on the bottom row; higher up, only the left-edge check
				// applies.
				if (myproY > 120) {
					myproX -= icon_btns[0][1];
				}
				if (myproX < -gapX) // out of the screen for left side
				{
					myproY = 30;
					myproX = screenWidth / 2;
				}
			} else if (gameAction == Canvas.FIRE) // press the icon under the hand
			{
				pointerPressed(myproX
						+ ((icon_btns[1][1] - hand.getWidth()) / 2),
						myproY + (icon_btn.getHeight() - hand.getHeight()) / 2);
			}
			break;

		case 19:// instruction screen

			if (gameAction == Canvas.RIGHT) // move to the next image
			{
				if (movingbottom) {
					feedx += icon_btns[0][1];
					if (feedx > 190) {
						feedy = 87;
						feedx = 60;
						checkx = feedx;
						checky = feedy;
						movingbottom = false;
					}
				} else {
					checkx += 120;
					imagepresent = enlargeicon(checkx, checky, pagenumber,
							Istart, Iend);
					if (imagepresent == -1) {
						checkx -= 120;
					}
				}
			} else if (gameAction == Canvas.UP) // move to the image above
			{
				checky -= 110;
				if (movingbottom) {
					feedx = 60;
					feedy = 87;
					checkx = 60;
					checky = 87;
					movingbottom = false;
				}
				imagepresent = enlargeicon(checkx, checky, pagenumber,
						Istart, Iend);
				if (imagepresent == -1) {
					checky += 110;
				}
			} else if (gameAction == Canvas.LEFT) // move to the previous image
			{
				if (movingbottom) {
					feedx -= icon_btns[0][1];
					if (feedx < 30) {

						feedy = 87;// left shifting
						feedx = 60;
						checkx = feedx;
						checky = feedy;
						movingbottom = false;
					}
				} else {
					checkx -= 120;
					imagepresent = enlargeicon(checkx, checky, pagenumber,
							Istart, Iend);
					if (imagepresent == -1) {
						checkx += 120;
					}
				}
			} else if (gameAction == Canvas.DOWN) // move into next rectangle
			{
				checky += 110;

				imagepresent = enlargeicon(checkx, checky, pagenumber,
						Istart, Iend);
				
				if (imagepresent == -1) { // no image below, move to the bottom bar
					checky -= 110;
					feedy = 381;
					feedx = 30;
					movingbottom = true;
				}
			} else if (gameAction == Canvas.FIRE) // press the selected item
			{
				pointerPressed(feedx, feedy);
			}
			
			break;

		}
	}

	/**
	 * Grid screens only commit a move here: checkx/checky become feedx/feedy after the key is
	 * released, and only when the press found an image. The hand screens send the same point as
	 * the press, so both halves of a tap land on one button.
	 */
	private void handleKeyreleased(int currentState, int gameAction) {
		switch (currentState) {
		case 5:// on instruction screen
			if (gameAction == Canvas.FIRE) {
				pointerReleased(myproX
						+ ((icon_btns[1][1] - hand.getWidth()) / 2),
						myproY + (icon_btn.getHeight() - hand.getHeight()) / 2);
			}
			break;
		case 8:// share screen
			if (gameAction == Canvas.FIRE) {
				pointerReleased(shareX, shareY);
			}
			break;
			
		case 29:// market screen

			if (gameAction == Canvas.FIRE) {
				pointerReleased(fullx, fully);
			}
			break;
		case 21: // bouquet screen
							
			if (gameAction == Canvas.RIGHT) {
			
				if (imagepresent != -1) // if image is available
				{
					feedx = checkx;
				}
			} else if (gameAction == Canvas.LEFT) {
				if (imagepresent != -1) // if image is available
				{
					feedx = checkx;
				}
			}
			if (gameAction == Canvas.DOWN) {
				if (imagepresent != -1) // if image is available
				{
					feedy = checky;
				}
			} else if (gameAction == Canvas.UP) {
				if (imagepresent != -1) // if image is available
				{
					feedy = checky;
				}
			} else if (gameAction == Canvas.FIRE) {
				pointerReleased(feedx, feedy);
			}
			break;
			
		case 16: // view screen
			
			if (gameAction == Canvas.RIGHT) {
			
				if (imagepresent != -1) // if image is available
				{
					feedx = checkx;
				}
			} else if (gameAction == Canvas.LEFT) {
				if (imagepresent != -1) // if image is available
				{
					feedx = checkx;
				}
			}
			if (gameAction == Canvas.DOWN) {
				if (imagepresent != -1) // if image is available
				{
					feedy = checky;
				}
			} else if (gameAction == Canvas.UP) {
				if (imagepresent != -1) // if image is available
				{
					feedy = checky;
				}
			} else if (gameAction == Canvas.FIRE) {
				pointerReleased(feedx, feedy);
			}
			break;
			
		case 13: // feedback upload screen

			if (gameAction == Canvas.RIGHT) {
			
				if (imagepresent != -1) // if image is available
				{
					feedx = checkx;
				}
			} else if (gameAction == Canvas.LEFT) {
				if (imagepresent != -1) // if image is available
				{
					feedx = checkx;
				}
			}
			if (gameAction == Canvas.DOWN) {
				if (imagepresent != -1) // if image is available
				{
					feedy = checky;
				}
			} else if (gameAction == Canvas.UP) {
				if (imagepresent != -1) // if image is available
				{
					feedy = checky;
				}
			} else if (gameAction == Canvas.FIRE) {
				pointerReleased(feedx, feedy);
			}
			break;
		case 17:// notification screen

			if (gameAction == Canvas.RIGHT) {
			
				if (imagepresent != -1) // if image is available
				{
					feedx = checkx;
				}
			} else if (gameAction == Canvas.LEFT) {
				if (imagepresent != -1) // if image is available
				{
					feedx = checkx;
				}
			}
			if (gameAction == Canvas.DOWN) {
				if (imagepresent != -1) // if image is available
				{
					feedy = checky;
				}
			} else if (gameAction == Canvas.UP) {
				if (imagepresent != -1) // if image is available
				{
					feedy = checky;
				}
			} else if (gameAction == Canvas.FIRE) {
				pointerReleased(feedx, feedy);
			}
			break;
		case 19: // instruction screen

			if (gameAction == Canvas.RIGHT) {
			
				if (imagepresent != -1) // if image is available
				{
					feedx = checkx;
				}
			} else if (gameAction == Canvas.LEFT) {
				if (imagepresent != -1) // if image is available
				{
					feedx = checkx;
				}
			}
			if (gameAction == Canvas.DOWN) {
				if (imagepresent != -1) // if image is available
				{
					feedy = checky;
				}
			} else if (gameAction == Canvas.UP) {
				if (imagepresent != -1) // if image is available
				{
					feedy = checky;
				}
			} else if (gameAction == Canvas.FIRE) {
				pointerReleased(feedx, feedy);
			}
			break;
			
		case 34:// same hand navigation as state 5

			if (gameAction == Canvas.FIRE) {
				pointerReleased(myproX
						+ ((icon_btns[1][1] - hand.getWidth()) / 2),
						myproY + (icon_btn.getHeight() - hand.getHeight()) / 2);
			}
			break;
		}
	}

	// shrinks an image that is too large for the screen
	private Image changesize(Image fullsizeimage) {

		// A wide image is first clamped to the screen width with its height unchanged. If it is
		// then taller than 76% of 400 (304), it is given 192 x 304 (80% of 240 by 76% of 400).
		// Exactly 304 passes unchanged.
		if (fullsizeimage.getWidth() > screenWidth) {
			fullsizeimage = rescaleImage(fullsizeimage, screenWidth, fullsizeimage.getHeight());
		}
		if (fullsizeimage.getHeight() > (screenHeight * 76) / 100) {
			fullsizeimage = rescaleImage(fullsizeimage, (screenWidth * 80) / 100,
					(screenHeight * 76) / 100);
		}
		return fullsizeimage;
	}

}
