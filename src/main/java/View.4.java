import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

class View extends Canvas implements Runnable, CommandListener
{
	int Inewstart, Inewend;

	int previousstate;

	/**
	 * Shared by every View instance. paint() switches on this value, and a state with no case
	 * paints nothing, leaving the previous frame on screen.
	 */
	static int currentState = 1;
	
	boolean middleClick = false;
	boolean nextupClick = false;
	boolean imageClick = false;
	int stringwidth;

	int pages;
	int pagenumber = 1;
	boolean mypics = false;
	String myusername;

	String popup;
	/**
	 * Fixed at 240x400 rather than read from getWidth()/getHeight(). All layout below is computed
	 * from these two fields.
	 */
	int screenWidth = 240;
	int screenHeight = 400;
	int proimgX = 17;
	int proimgY = 55;
	/**
	 * Evaluated once at construction, giving 120. A later change to screenWidth does not move it.
	 */
	int myproX = (screenWidth / 2);
	int myproY = 30;
	int shareX = 117;
	int shareY = 162;
	int fullx = 190, fully = 339;
	int Istart = 0, Iend = 4;
	int feedx,feedy;
	
	/**
	 * Each row is {source x, width} of one cell in the icon_btn strip, and the cell uses the full
	 * strip height. Row 0 is the button background drawn under an icon, and row 1 is the wide
	 * button.
	 */
	int[][] icon_btns =
	{
	    {   0, 39},  /* Up_snd button*/
	    {43, 89}, /* logo_btn */
	    {136, 22},
	    {161, 15},
	    {182, 25},
	    {211, 18},
	    {235, 16},
		{255,18},
		{278,18},
		{300,13},
		{318,21},		
		{343,21},
		{370,20},
		{395,19},
		{417,15},
		{436,20},
		{460,19},
	};
	
	/**
	 * Row k here matches row k+2 of icon_btns. Focus rows 8 and 13 pair with normal rows 10 and 15
	 * in drawNextbutton and drawUPNextbutton, so adding or removing a row must keep both tables
	 * aligned.
	 */
	int[][] icon_btns_focus =
	{
	    {136, 22},
	    {161, 15},
	    {182, 25},
	    {211, 18},
	    {235, 16},
		{255,18},
		{278,18},
		{300,13},
		{318,21},		
	    {343,21},
		{370,20},
		{395,19},
		{417,13},
		{436,20},
		{460,19},
	};
	

	Image logo;
	Image splashImage;
	Image profileimage;
	Image hand;
	Image bgwall;
	Image icon_btn;
	Image iconbtn_focus;
	int  startNextX;
	int  startNextY;
	int  startBackY;
	
	boolean nextClick = false;

	boolean touch = false;

	Photoeffects pht;

	MyAFont AF;

	int remaining;

	String tt = "";

	protected void paint(Graphics g)
	{

		System.out.println("currentState-->  "+currentState);
		switch (currentState)
		{
		case 1:
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, screenWidth, screenHeight);
			g.drawImage(logo, (screenWidth - logo.getWidth()) / 2, (screenHeight - logo.getHeight()) / 2, 0);
			break;			
		case 2:
			// The logo is dropped once state 2 paints. Going back to state 1 afterwards would fail
			// on logo.getWidth(), so states 1 and 2 only run forward.
			logo = null;
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, screenWidth, screenHeight);
			g.drawImage(splashImage, 0, 0, 0);
			break;	
		case 3:
		{
			// The splash image is released here, so state 2 cannot be painted again after state 3.
			splashImage = null;
			g.setColor(52, 98, 130);
			g.fillRect(0, 0, screenWidth, screenHeight);
			g.drawImage(bgwall, 0, 0, 0);			
			// The mirrored copy is placed right after the original, so the two together span twice
			// the wallpaper width.
			g.drawRegion(bgwall, 0, 0, bgwall.getWidth(), bgwall.getHeight(), Sprite.TRANS_MIRROR, bgwall.getWidth(), 0, 0);
			
			drawtitle(g);
			g.setColor(255, 255, 255);
			Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
			g.setFont(f);
			if (!middleClick)
			{				
				// Centred horizontally and placed slightly above the vertical centre. With
				// screenHeight 400 it uses (396 - h) / 2.
				g.drawRegion(icon_btn, icon_btns[1][0], 0, icon_btns[1][1], icon_btn.getHeight(), Sprite.TRANS_NONE, (screenWidth - icon_btns[1][1]) / 2,(99 * screenHeight / 100 - icon_btn.getHeight()) / 2,
						0);
				// This branch and the else branch differ only in the last AF.drawString argument,
				// chosen by middleClick.
				AF.drawString(g, "Login", (screenWidth - AF.stringWidth("Login", Font.STYLE_BOLD)) / 2, (screenHeight - icon_btn.getHeight()) / 2 + 10, 0, 0);
			}
			else
			{
				
				g.drawRegion(icon_btn, icon_btns[1][0], 0, icon_btns[1][1], icon_btn.getHeight(), Sprite.TRANS_NONE, (screenWidth - icon_btns[1][1]) / 2,(99 * screenHeight / 100 - icon_btn.getHeight()) / 2,
						0);
				AF.drawString(g, "Login", (screenWidth - AF.stringWidth("Login", Font.STYLE_BOLD)) / 2, (screenHeight - icon_btn.getHeight()) / 2 + 10, 0, 1);
			}
			drawsmallbotttombar(g);
			drawNextbutton(g);
			drawBackbutton(g);
			break;
		}
		case 4:
			drawtitle(g);
			drawloadingimage(g);
			drawsmallbotttombar(g);
			drawBackbutton(g);
			break;
		case 5: 
			drawbackground(g);	
			g.setColor(255,255,255);
			// f is declared in the switch block without braces, so cases 6 to 45 reuse it by
			// assignment. Wrapping this case in braces would stop those cases from compiling.
			Font f =Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL);
			g.setFont(f);
			g.drawString("My Profile",((screenWidth-AF.stringWidth("My Profile",Font.STYLE_BOLD))/2)-2,5,0);
			drawbotttombar(g);
			drawsidebutton(g);		
			drawbottombuttons(g);							
			if (!touch)
			{
				// Centres the hand over the button cell drawn at (myproX, myproY + 5).
				g.drawImage(hand, myproX + (icon_btns[1][1] - hand.getWidth()) / 2, myproY + 5 + (icon_btn.getHeight() - hand.getHeight()) / 2, 0);
			}
			break;
			
		case 6:{
			g.setColor(52, 98, 130);
			g.fillRect(0, 0, screenWidth, screenHeight);
			g.drawImage(bgwall, 0, 0, 0);
			g.drawRegion(bgwall, 0, 0, bgwall.getWidth(), bgwall.getHeight(), Sprite.TRANS_MIRROR, bgwall.getWidth(), 0, 0);		
			drawtitle(g);
			g.setColor(255, 255, 255);
			f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
			g.setFont(f);			
			AF.drawString(g, "Edit Profile", (screenWidth - AF.stringWidth("Edit Profile", Font.STYLE_BOLD)) / 2 - 2, 5, 0, 0);	
			// Anchor 20 is Graphics.TOP | Graphics.LEFT.
			g.drawRegion(icon_btn, icon_btns[1][0], 0, icon_btns[1][1], icon_btn.getHeight(), Sprite.TRANS_NONE, (screenWidth - icon_btns[1][1]) / 2, (screenHeight - icon_btn.getHeight()) / 2, 20);			
			if (!middleClick)
			{				
				AF.drawString(g, "Change Pic", (screenWidth * 36) / 100, (screenHeight - icon_btn.getHeight()) / 2 + 12, 0, 0);
			}
			else
			{				
				AF.drawString(g, "Change Pic", (screenWidth * 36) / 100, (screenHeight - icon_btn.getHeight()) / 2 + 12, 0, 1);
			}
			drawsmallbotttombar(g);
			drawNextbutton(g);
			drawBackbutton(g);
		}
		break;
		case 7:
			drawAlert(g);
			drawtitle(g);
			drawsmallbotttombar(g);
			drawNextbutton(g);
			drawBackbutton(g);
			break;
		case 8:
			drawsharescreen(g);
			drawtitle(g);
			g.setColor(255, 255, 255);
			f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
			g.setFont(f);
			g.drawString("Share", ((screenWidth - AF.stringWidth("Share", Font.STYLE_BOLD)) / 2), 5, 0);
			drawsmallbotttombar(g);			
			g.drawImage(hand, shareX, shareY, 0);
			if (!touch)
			{
				drawNextbutton(g);
			}
			drawBackbutton(g);
			
			break;
			
		case 12:
			drawNodata(g);
			drawtitle(g);
			drawsmallbotttombar(g);
			drawBackbutton(g);
			break;
			
		case 13:
		
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, screenWidth, screenHeight);
			g.drawImage(bgwall, 0, 0, 0);			
			g.drawRegion(bgwall, 0, 0, bgwall.getWidth(), bgwall.getHeight(), Sprite.TRANS_MIRROR, bgwall.getWidth(), 0, 0);	
			drawtitle(g);
			g.setColor(255, 255, 255);
			f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
			g.setFont(f);
			g.drawString("Feeds", ((screenWidth - AF.stringWidth("Feeds", Font.STYLE_BOLD)) / 2), 3, 0);
			fillbox(imageClick,g);
			appendfeedsimages(g, Istart, Iend);			
			// Next appears only while there is more than one page and remaining is non-zero. Back
			// appears once the window no longer starts at item 0.
			if ((pages > 1) && (remaining != 0))
			{
				drawUPNextbutton(g);
			}
			if (Istart != 0)
			{
				drawUPBackbutton(g);
			}
					
			drawbotttombar(g);
			drawbottombuttons(g);
			if (!touch)
			{
				g.drawImage(hand, feedx, feedy, 0);
			}
			
			break;
		case 16:
		{
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, screenWidth, screenHeight);
			g.drawImage(bgwall, 0, 0, 0);			
			g.drawRegion(bgwall, 0, 0, bgwall.getWidth(), bgwall.getHeight(), Sprite.TRANS_MIRROR, bgwall.getWidth(), 0, 0);	
			drawtitle(g);
			g.setColor(255, 255, 255);
			f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
			g.setFont(f);
			g.drawString("Newest", ((screenWidth - AF.stringWidth("Newest", Font.STYLE_BOLD)) / 2), 5, 0);			
			fillbox(imageClick,g);
			appendnewestimages(g, Istart, Iend);
			if ((pages > 1) && (remaining != 0))
			{
				drawUPNextbutton(g);
			}
			if (Istart != 0)
			{
				drawUPBackbutton(g);
			}
					
			drawbotttombar(g);
			drawbottombuttons(g);
			if (!touch)
			{
				g.drawImage(hand, feedx, feedy, 0);
			}
			break;
		}
		case 17:
		{
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, screenWidth, screenHeight);
			g.drawImage(bgwall, 0, 0, 0);			
			g.drawRegion(bgwall, 0, 0, bgwall.getWidth(), bgwall.getHeight(), Sprite.TRANS_MIRROR, bgwall.getWidth(), 0, 0);	
			drawtitle(g);			
			fillbox(imageClick,g);
			appendanyreceivedimage(g, previousstate, Inewstart, Inewend);
			g.setColor(255, 255, 255);
			f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
			g.setFont(f);
			g.drawString(tt, ((screenWidth - AF.stringWidth(tt, Font.STYLE_BOLD)) / 2), 10, 0);

			// This state pages by pagenumber against pages and Inewstart instead of remaining and
			// Istart.
			if ((pages > 1) && (pagenumber != pages))
			{
				drawUPNextbutton(g);
			}
			if (Inewstart != 0)
			{
				drawUPBackbutton(g);
			}
			drawbotttombar(g);
			drawbottombuttons(g);
			if (!touch)
			{
				g.drawImage(hand, feedx, feedy, 0);
			}
		}
		break;
		case 19:
		{
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, screenWidth, screenHeight);
			g.drawImage(bgwall, 0, 0, 0);			
			g.drawRegion(bgwall, 0, 0, bgwall.getWidth(), bgwall.getHeight(), Sprite.TRANS_MIRROR, bgwall.getWidth(), 0, 0);	
			drawtitle(g);
			g.setColor(255, 255, 255);
			f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
			g.setFont(f);
			g.drawString("Popular", ((screenWidth - AF.stringWidth("Popular", Font.STYLE_BOLD)) / 2), 5, 0);
			fillbox(imageClick,g);
			appendpopularimages(g, Istart, Iend);
			if ((pages > 1) && (remaining != 0))
			{
				drawUPNextbutton(g);
			}
			if (Istart != 0)
			{
				drawUPBackbutton(g);
			}
					
			drawbotttombar(g);
			drawbottombuttons(g);
			if (!touch)
			{
				g.drawImage(hand, feedx, feedy, 0);
			}
			break;
		}
		case 21:
			g.drawImage(bgwall, 0, 0, 0);			
			g.drawRegion(bgwall, 0, 0, bgwall.getWidth(), bgwall.getHeight(), Sprite.TRANS_MIRROR, bgwall.getWidth(), 0, 0);	
			drawtitle(g);
			g.setColor(255, 255, 255);
			f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
			g.setFont(f);
			g.drawString("My Photos", ((screenWidth - AF.stringWidth("My Photos", Font.STYLE_BOLD)) / 2), 5, 0);
			
			fillbox(imageClick, g);
			appendmyimages(g, Istart, Iend);
			if ((pages > 1) && (remaining != 0))
			{
				drawUPNextbutton(g);
			}
			if (Istart != 0)
			{
				drawUPBackbutton(g);
			}
			drawbotttombar(g);
			drawbottombuttons(g);
			if (!touch)
			{
				g.drawImage(hand, feedx, feedy, 0);
			}
			break;
		
		case 29:

			g.setColor(255, 255, 255);
			g.fillRect(0, 0, screenWidth, screenHeight);
			drawFullimage(g);
			if (!mypics)
				drawprofileopenbutton(g);
			else
				drawdeletepicbutton(g);

			
			drawsmallbotttombar(g);
			drawBackbutton(g);
			
			drawLikebutton(g);			
			drawcommentbutton(g);
			g.drawImage(hand, fullx, fully, 0);
			break;		

		case 31:
			drawpopup(g,popup);
			drawtitle(g);			
			drawsmallbotttombar(g);
			drawBackbutton(g);
			break;
			
		case 34:
			drawotherprofbackground(g);
			drawothertitle(g);				
			drawotherprofsidebutton(g);
			drawbottombuttons(g);			
			// Painting this state clears any pending image selection.
			imageClick = false;
			if (!touch)
			{
				g.drawImage(hand, (myproX + (icon_btns[1][1] - hand.getWidth()) / 2), myproY + 5 + (icon_btn.getHeight() - hand.getHeight()) / 2, 0);
			}
			break;

		case 42:
			drawtitle(g);
			drawloading1image(g);
			drawsmallbotttombar(g);
			drawBackbutton(g);
			break;
			
		case 39:
			f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
			g.setFont(f);
			drawshowcommentsscreen(g);
			drawtitle(g);
			g.setColor(255, 255, 255);
			g.drawString("Comments", ((screenWidth - AF.stringWidth("Comments", Font.STYLE_BOLD)) / 2), 5, 0);
			drawsmallbotttombar(g);
			drawBackbutton(g);
			drawcommentbutton(g);			
			break;
		case 41:
			drawerror(g);
			drawtitle(g);
			drawsmallbotttombar(g);
			drawBackbutton(g);
			break;
		case 43:
			drawstop(g);
			drawtitle(g);			
			drawsmallbotttombar(g);
			drawBackbutton(g);
			break;
			
		case 47:
			System.out.println("STATE_EFFECTS");
			System.out.println("STATE_EFFECTS"+pht);
			break;
		case 46:
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, screenWidth, screenHeight);	
			AF.drawString(g, "Image is loading", (screenWidth - AF.stringWidth("Login", Font.STYLE_BOLD)) / 2, (screenHeight - icon_btn.getHeight()) / 2 + 10, 0, 1);
			break;	
			
		case 45:{
			g.setColor(52, 98, 130);
			g.fillRect(0, 0, screenWidth, screenHeight);
			g.drawImage(bgwall, 0, 0, 0);			
			g.drawRegion(bgwall, 0, 0, bgwall.getWidth(), bgwall.getHeight(), Sprite.TRANS_MIRROR, bgwall.getWidth(), 0, 0);		
			drawtitle(g);
			AF.drawString(g, "HELP", (screenWidth - AF.stringWidth("Help", Font.STYLE_BOLD)) / 2, 12, 0, 0);
			
			// Five help rows, for icons 2 to 6, start at y = 66 and are 48 px apart: 66, 114, 162,
			// 210, 258. At width 240 each icon sits at x = 38 on top of the row-0 background at x
			// = 28.
			int x=66;
			int a2=70;
			for(int a=2;a<7;a++)

			{

				g.drawRegion(icon_btn, icon_btns[0][0], 0, icon_btns[0][1] , icon_btn.getHeight(), Sprite.TRANS_NONE, screenWidth*12/100,x,0);
				
				g.drawRegion(icon_btn, icon_btns[a][0], 0, icon_btns[a][1] , icon_btn.getHeight(), Sprite.TRANS_NONE, screenWidth*16/100,x,0);
			

				x=x+48;
				
			
			
			}
			
			g.setColor(255, 255, 255);
			f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
			g.setFont(f);

			// One string per 14 px text line starting at y = 70 and x = 84 at width 240. The empty
			// strings are blank lines between the groups.
			String[] s={"Capture or browse your","picture to save or share","with friends.","","Shows feeds of your","friends.","","Shows latest images","uploaded worldwide.","","Shows the images have","got maximum likes","worldwide.","","Shows your profile."};
		for(int i=0;i<s.length;i++)
		{
			AF.wrapText(g,s[i],screenWidth*35/100,a2,200,400,0);
			a2=a2+14;
			
		}
		drawsmallbotttombar(g);
		drawNextbutton(g);                    
		}	
		
		break;
		}
	}

	// Nearest-neighbour scaling: each target pixel is clipped and the source drawn offset under it
	private Image rescaleImage(Image image, int w, int h)
	{
		int sw = image.getWidth();
		int sh = image.getHeight();

		Image newImage = Image.createImage(w, h);
		Graphics g = newImage.getGraphics();
		// One drawImage per target pixel, so the cost grows with w*h. w and h must be positive for
		// createImage.
		for (int y = 0; y < h; y++)
		{
				for (int x = 0; x < w; x++)
				{
					g.setClip(x, y, 1, 1);
					// The source is shifted so that source pixel (dx, dy) falls on the clipped
					// pixel. Example: sw 100 and w 50 give dx 20 at x 10, so the image is drawn at
					// x -10.
					int dx = (x * sw / w);
					int dy = (y * sh / h);
					g.drawImage(image, x - dx, y - dy, Graphics.LEFT | Graphics.TOP);
				}
		}
		// Returns an immutable copy of the mutable buffer.
		return Image.createImage(newImage);
	}
	private void drawtitle(Graphics g)
	{
	}

	private void drawbotttombar(Graphics g) 
	{
	}
	private void drawsmallbotttombar(Graphics g) 
	{
	}

	private void drawbackground(Graphics g)
	{
		g.setColor(187, 209, 220);
		g.fillRect(0, 0, screenWidth, screenHeight);
		g.setColor(29, 120, 187);
		g.fillRect(0, 0, screenWidth, screenHeight / 3 + 50);
		g.setColor(255,255,255);
		// The white frame is 10 px larger than the picture, leaving a 5 px border once the picture
		// is drawn at +5.
		g.fillRect(proimgX,proimgY,  profileimage.getWidth()+10,  profileimage.getHeight()+10);
		
		g.setColor(0,0,0);
		g.drawRect(proimgX,proimgY,  profileimage.getWidth()+10,  profileimage.getHeight()+10);
		g.drawImage(bgwall, 0, 0, 0);		 
		g.drawRegion(bgwall, 0, 0, bgwall.getWidth(), bgwall.getHeight(), Sprite.TRANS_MIRROR, bgwall.getWidth(), 0, 0);		
        
		// Drawn after the wallpaper so the picture stays on top of it.
		g.drawImage(profileimage, proimgX + 5, proimgY + 5, 0);

		stringwidth = AF.stringWidth(myusername,Font.STYLE_PLAIN);
		// The name goes 5 px below the bottom of the frame.
		AF.drawString(g,myusername,(proimgX+profileimage.getWidth()+10-stringwidth)/2,proimgY+profileimage.getHeight()+15,0,0);
	
		}
private void drawNextbutton(Graphics g)
	{
		// The base button is always drawn. Only the states listed below add a label on top of it.
		g.drawRegion(icon_btn, icon_btns[1][0], 0, icon_btns[1][1], icon_btn.getHeight(), 0, startNextX, startNextY, 20);
					
		switch(currentState)
		{

		case 3:
		case 6:
		case 8:
		case 41:
		case 45:
		
			if (nextClick)
		
			{
				// Focus row 8 is the pressed form of icon_btns row 10 used in the else branch.
				g.drawRegion(iconbtn_focus, icon_btns_focus[8][0], 0, icon_btns_focus[8][1], icon_btn.getHeight(), 0, screenWidth*78/100,startBackY , 0);

			}
			else
			{
			g.drawRegion(icon_btn, icon_btns[10][0], 0, icon_btns[10][1], icon_btn.getHeight(), 0, screenWidth*78/100,startBackY, 0);

			}
				break;
			case 7:
					if (nextClick)
			
					{
						// Focus row 13 pairs with icon_btns row 15.
						g.drawRegion(iconbtn_focus, icon_btns_focus[13][0], 0, icon_btns_focus[13][1], icon_btn.getHeight(), 0, screenWidth*78/100,startBackY , 0);
		
					}
					else
					{
					g.drawRegion(icon_btn, icon_btns[15][0], 0, icon_btns[15][1], icon_btn.getHeight(), 0, screenWidth*78/100,startBackY, 0);
					}
				
		}
			}

		/**
		 * Percentages of the screen size. At 240x400 they place the background at (201, 328).
		 */
		int dupnextx = 84;
		int dupnexty = 82;
		int[] renderedData;
		int[] data;
		int m;
private void drawUPNextbutton(Graphics g)
	{
		g.drawRegion(icon_btn, icon_btns[0][0], 0, icon_btns[0][1] , icon_btn.getHeight(), 0, dupnextx*screenWidth/100,dupnexty*screenHeight/100,20);
		if (nextupClick)
		{		
			// At width 240 this gives x = 228 - 19 = 209, one strip-height above startNextY.
			g.drawRegion(iconbtn_focus, icon_btns_focus[8][0], 0, icon_btns_focus[8][1] , icon_btn.getHeight(), 0, 95*screenWidth/100-(icon_btns[0][1]/2),startNextY -icon_btn.getHeight() , 20);
			
		}
		else
		{	
		g.drawRegion(icon_btn, icon_btns[10][0], 0, icon_btns[10][1] , icon_btn.getHeight(), 0, 95*screenWidth/100-(icon_btns[0][1]/2),startNextY -icon_btn.getHeight() , 20);
		}
	}

}
