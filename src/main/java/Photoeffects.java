/*
 * Canvas screen that takes a picture handed in through receiveImage, applies one of the pixel
 * effects numbered 0 to 11 to it, lets the user step through them, and then saves the result as a
 * PNG file or uploads it. Pixels go from the Image face into data. process re-reads data and runs
 * the effect chosen by type into renderedData, which paint draws, saveImage encodes and
 * startFacebookUpload sends. currentState selects the screen; pointer and key handlers set pressed
 * flags on press for highlighting and act on release. receiveImage must run before the first
 * paint, and the upload runs in PhotoUploadThread, which sets STATE_ALERT once a reply arrives.
 */
import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

/**
 * There is a single instance, obtained through getInstance; constructing it loads images, so it
 * can throw IOException.
 */
public class Photoeffects extends Canvas {

	/**
	 * Must be assigned before the first getInstance call, which passes it to the constructor.
	 */
	static MIDlet midlet; 
	private static Photoeffects instance;
	Image face;
	/**
	 * Source pixels of face, row by row with stride face.getWidth(); process refreshes it from
	 * face before each effect, because every effect writes into the array it is given.
	 */
	int[] data;

	static final int STATE_EFFECTS = 0;
	static final int STATE_UPLOADING = 1;
	static final int STATE_OK = 2;
	static final int STATE_ALERT = 3;
	/**
	 * Holds one of the STATE_ constants; paint and every input handler branch on it.
	 */
	int currentState;
	int screenWidth = 240;
	int screenHeight = 400;
	int bottombarw = 240, bottombarh = 36;
	boolean PAID = false;

	private Command cmdback = new Command("Home", Command.EXIT, 2);
	private Command cmdeffect = new Command("Upload", Command.OK, 2);

	/**
	 * Pixels of the current effect; for types 0 to 11 process leaves this as the same array object
	 * as data, since each effect and border writes in place and returns its input.
	 */
	int[] renderedData;
	/**
	 * Index of the effect process applies, from 0 to TOTAL_EFFECT; 11 shows the pixels as read.
	 */
	int type = 0;
	int iconColumn;
	/**
	 * X and Y place the hand cursor under the current effect's icon: X moves 30 per effect between
	 * 0 and 150, and Y is 317 for types 0 to 5 and 342 for types 6 to 11.
	 */
	int X;
	int Y;
	/**
	 * Hand position on the STATE_OK screen; the key handlers pass it to pointerPressed and
	 * pointerReleased as a virtual tap, and UP/DOWN switch oky between 140 and 200.
	 */
	int okx=113, oky=140;
	String finalRoot="";
	/**
	 * Set by receiveImage; the STATE_OK and STATE_ALERT handlers hit-test and draw the back and
	 * next buttons at these corners.
	 */
	int startNextX, startBackX, startNextY, startBackY;
	int snapFaceLocX = 0, snapFaceLocY = 0;
	boolean saveClick = false;
	boolean Click1 = false;
	boolean Click2 = false;
	boolean Click3 = false;
	boolean Click4 = false;
	boolean nextClick = false;
	boolean backClick = false;
	boolean okClick = false;
	boolean homeClick = false;
	String fileName = "";
	Image button = null;
	Image buttonp = null;
	Image hand = null;
	Image icn = null;
	Image bottombar = null;
	Image sendbt = null;
	Image strip = null;
	Image sendbtp = null;

	Image iconbtn_focus;

	Image icon_btn, bgwall ;
	// {x offset, width} of each icon inside the icon strip image
	int[][] icon_btns = {
			{0,39},
			{43,89},
			{136,22},
			{161,15},
			{182,25},
			{211,18},
			{235,16},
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
	 * The draw code pairs normal icon k with focused entry k-2 (11 with 9, 15 with 13, 14 with 12,
	 * 10 with 8, 13 with 11); each entry's x offset equals icon_btns[k+2]'s.
	 */
	int[][] icon_btns_focus = {
			{136,22},
			{161,15},
			{182,25},
			{211,18},
			{235,16},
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

	/**
	 * View that handed in the picture; its touch, mid, myid, galleryback and currentState are read
	 * or changed here, so it must be set by receiveImage before any paint or input.
	 */
	View My;
	/**
	 * When true, the next upload is scaled to 100 by 100 and tagged screentype=11;
	 * startFacebookUpload clears it after that one upload.
	 */
	boolean photochange;
	/**
	 * Loads the hand, strip, icon strip and wallpaper images; a missing resource makes
	 * Image.createImage throw IOException out of getInstance.
	 */
	private Photoeffects(MIDlet midlet) throws IOException {
		this.midlet = midlet;
		setFullScreenMode(true);	
		if (button == null || buttonp == null || hand == null) {
			hand = Image.createImage("/hand.png");
			strip = Image.createImage("/strip.png");

			iconbtn_focus= Image.createImage("/icon_btn_focused.png");
			icon_btn= Image.createImage("/icon_btn.png");
			bgwall = Image.createImage("/bgwall.png");
		}
	}

	/**
	 * This instance initializer runs before the constructor body, and its createImage calls are
	 * another reason the constructor declares IOException; icon[i] is drawn as effect i's
	 * thumbnail on the effect screen.
	 */
	Image[] icon = { 
			Image.createImage("/0.png"),
			Image.createImage("/1.png"), 
			Image.createImage("/2.png"),
			Image.createImage("/3.png"), 
			Image.createImage("/4.png"),
			Image.createImage("/5.png"),
			Image.createImage("/6.png"), 
			Image.createImage("/7.png"), 
			Image.createImage("/8.png"),
			Image.createImage("/9.png"),
			Image.createImage("/10.png"),
			Image.createImage("/11.png") };

	/**
	 * Takes a new source picture and resets the screen to effect 0 with the cursor on the first
	 * icon; it does not call process, so the unaltered pixels show until the user changes effect.
	 */
	public void receiveImage(Image im, boolean photochange, View My) {
		this.photochange=photochange;
		face = null;
		face = im;
		this.My = My;
		// Both buffers are sized from the new image, so a picture of a different size replaces the
		// old arrays instead of overrunning them.
		data = new int[face.getWidth() * face.getHeight()];
		renderedData = new int[face.getWidth() * face.getHeight()];
		face.getRGB(data, 0, face.getWidth(), 0, 0, face.getWidth(), face
				.getHeight());
		// renderedData starts as a separate copy, so the first paint shows the original picture
		// even though later process calls make it alias data.
		for (int i = 0; i < face.getWidth() * face.getHeight(); i++) {
			renderedData[i] = data[i];
		}
		iconColumn = 0;

		X = 0;
		Y = 317;
		type = 0;
		// i is the margin left when the bottom bar is narrower than the screen; with both at 240
		// it is 0, so startNextX = 240 - 0 - 2 - 89 = 149 and startBackX = 2, both placed 2 pixels
		// above the bottom edge.
		int i=(screenWidth - bottombarw) / 2;
		startNextX = screenWidth - i - 2 - icon_btns[1][1];
		startNextY = screenHeight - i - 2 - icon_btn.getHeight();
		startBackX = i + 2;
		startBackY = screenHeight - i - 2 - icon_btn.getHeight();

		currentState = STATE_EFFECTS;
	}
	
	
	/**
	 * Nearest-neighbour scaling: for every target pixel it clips to that single pixel and draws
	 * the whole source shifted so the wanted source pixel lands there. For example, scaling 240
	 * wide to 100 gives x = 50 and dx = 50 * 240 / 100 = 120, so the source is drawn at -70 and
	 * its column 120 fills column 50.
	 */
	private Image rescaleImage(Image image, int width, int height) {
		// Calculate orginal image width&height
		int sw = image.getWidth();
		int sh = image.getHeight();
		// create new image by width&height in parameter
		Image img = Image.createImage(width, height);
		// Scale!
		Graphics g = img.getGraphics();
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				g.setClip(x, y, 1, 1);
				int dx = x * sw / width;
				int dy = y * sh / height;
				g.drawImage(image, x - dx, y - dy, Graphics.LEFT
						| Graphics.TOP);
			}
		}
		// Image.createImage(Image) returns an immutable copy of the mutable drawing buffer.
		img = Image.createImage(img);
		return img;
	}
	
	/**
	 * Lazily builds the single instance from the static midlet; synchronized, so two threads
	 * cannot both construct it.
	 */
	public static synchronized Photoeffects getInstance() throws IOException {
		if (instance == null) {
			instance = new Photoeffects(midlet);
		}
		return instance;
	}

	int TOTAL_EFFECT = 11;

	/**
	 * cmdback advances the effect with wrap-around from TOTAL_EFFECT back to 0 and reprocesses;
	 * cmdeffect starts an upload straight away.
	 */
	public void commandAction(Command c, Displayable d) {
		if (c == cmdback) {
			type++;
			if (type > TOTAL_EFFECT) {
				type = 0;
			}
			process();
		}else if(c == cmdeffect){
			startFacebookUpload();
		}
	}

	/**
	 * Dispatches drawing on currentState; an unknown state leaves the canvas unpainted.
	 */
	protected void paint(Graphics g) {
		System.out.println("currentstate on photoeffect   "+currentState);
		
		switch (currentState) {
		  
		case STATE_EFFECTS:
			createeffectscreen(g);
			break;

		case STATE_UPLOADING:
			createuploadingscreen(g);
			break;

		case STATE_OK:			 
			createsubmitscreen(g);
			  // The hand shows the virtual tap position only when My.touch is set.
			  if(My.touch)
			{
				g.drawImage(hand, okx,oky, 0);
			}
			break;

		case STATE_ALERT:
			createalert(g);
			break;

		default:
			break;
		}
	}
	/**
	 * Paints a frame height/30 pixels thick along all four edges, then rounds the inner corners.
	 * Each corner uses a square of side border*corner just inside the frame and colours the pixels
	 * in its outer quarter that lie farther than half that side from the square's centre. For
	 * example, height 300 with corner 6 gives border 10, a 60-pixel square from 10 to 69 and
	 * radius 30, so pixel (10,10), at distance 42 from centre (40,40), is coloured.
	 */
	public int[] createBorder(int[] rgb, int width, int height, int color,
			int corner) {
		// A height under 30 gives border 0, so no frame and no corner pixels are written.
		int border = height / 30;
		for (int i = 0; i < border; i++) {
			for (int j = 0; j < width; j++) {
				rgb[i * width + j] = color;
			}
			for (int j = 0; j < height; j++) {
				rgb[j * width + i] = color;
			}
			for (int j = 0; j < height; j++) {
				rgb[(j * width) + (width - i - 1)] = color;
			}
			for (int j = 0; j < width; j++) {
				rgb[(height - 1 - i) * width + j] = color;
			}
		}
		// Inside these corner loops i is the column and j the row, the reverse of the frame loops
		// above.
		int n = corner;
		for (int i = border; i < border + border * n; i++) {
			for (int j = border; j < (border + border * n); j++) {
				int d = (int) Math.sqrt((i - border - (border * n / 2))
						* (i - border - (border * n / 2))
						+ (j - border - (border * n / 2))
						* (j - border - (border * n / 2)));
				if (d > (border * n / 2) && (i < border + (border * n / 2))
						&& (j < border + (border * n / 2))) {
					rgb[j * width + i] = color;
				}
			}
		}
		// Top-right corner: i runs leftward from the right frame edge, and the centre lies half a
		// square to the left of width - border.
		for (int i = width - border; i > (width - border * n - border); i--) {
			for (int j = border; j < (border + border * n); j++) {
				int d = (int) Math.sqrt((i - width + border + (border * n / 2))
						* (i - width + border + (border * n / 2))
						+ (j - border - (border * n / 2))
						* (j - border - (border * n / 2)));
				if (d > (border * n / 2)
						&& (i > width - border - (border * n / 2))
						&& (j < border + (border * n / 2))) {
					rgb[j * width + i] = color;
				}
			}
		}

		// Bottom-right corner: both coordinates are mirrored, measuring from width - border and
		// height - border.
		for (int i = width - border; i > (width - border * n - border); i--) {
			for (int j = height - border; j > (height - border * n - border); j--) {
				int d = (int) Math
						.sqrt((i - width + border + (border * n / 2))
								* (i - width + border + (border * n / 2))
								+ (j - height + border + (border * n / 2))
								* (j - height + border + (border * n / 2)));
				if (d > (border * n / 2)
						&& (i > width - border - (border * n / 2))
						&& (j > height - border - (border * n / 2))) {
					rgb[j * width + i] = color;
				}
			}
		}

		// Bottom-left corner: columns as in the top-left case, rows mirrored from the bottom as in
		// the bottom-right case.
		for (int i = border; i < border + n * border; i++) {
			for (int j = height - border; j > (height - border * n - border); j--) {
				int d = (int) Math.sqrt((i - border - (border * n / 2))
						* (i - border - (border * n / 2))
						+ (j - height + border + (border * n / 2))
						* (j - height + border + (border * n / 2)));
				if (d > (border * n / 2) && (i < border + (border * n / 2))
						&& (j > height - border - (border * n / 2))) {
					rgb[j * width + i] = color;
				}
			}
		}
		return rgb;
	}

	/**
	 * Draws a two-tone frame: first an outer band height/20 thick in wcolor, then the outermost
	 * height/30 overwritten with bcolor. This leaves bcolor outside and a thinner wcolor band
	 * inside; for height 300 that is 10 pixels of bcolor and then 5 of wcolor.
	 */
	public int[] createWhiteBlackBorder(int[] rgb, int width, int height) {
		int border = height / 20;
		int wcolor = 0xffe1e1e1;
		int bcolor = 0xff191919;
		;
		for (int i = 0; i < border; i++) {
			for (int j = 0; j < width; j++) {
				rgb[i * width + j] = wcolor;
			}
			for (int j = 0; j < width; j++) {
				rgb[(height - 1 - i) * width + j] = wcolor;
			}
			for (int j = 0; j < height; j++) {
				rgb[j * width + i] = wcolor;
			}
			for (int j = 0; j < height; j++) {
				rgb[(j * width) + (width - i - 1)] = wcolor;
			}
		}
		// This pass has to come second; in the other order the wider wcolor band would cover the
		// bcolor edge completely.
		border = height / 30;
		for (int i = 0; i < border; i++) {
			for (int j = 0; j < width; j++) {
				rgb[i * width + j] = bcolor;
			}
			for (int j = 0; j < width; j++) {
				rgb[(height - 1 - i) * width + j] = bcolor;
			}
			for (int j = 0; j < height; j++) {
				rgb[j * width + i] = bcolor;
			}
			for (int j = 0; j < height; j++) {
				rgb[(j * width) + (width - i - 1)] = bcolor;
			}
		}
		return rgb;
	}

	/**
	 * Re-reads face into data before applying the effect, because the previous effect changed data
	 * in place; without this, effects would pile up on each other.
	 */
	public void process() {
		renderedData = null;

		face.getRGB(data, 0, face.getWidth(), 0, 0, face.getWidth(), face
				.getHeight());

		switch (type) {
		case 0:
			renderedData = EFFECTS_XPRO2_ORANGE(data, face.getWidth(), face.getHeight(), 50);
			// The frame colours carry a zero alpha byte, which has no effect because drawRGB and
			// createRGBImage are both called with processAlpha false.
			renderedData = createBorder(renderedData, face.getWidth(), face
					.getHeight(), 0x00000000, 6);
			break;

		case 1:
			this.renderedData = EFFECTS_LOMOFI(data, face.getWidth(), face
					.getHeight());
			renderedData = createWhiteBlackBorder(renderedData, face.getWidth(),
					face.getHeight());
			break;

		case 2:
			renderedData = EFFECTS_EARLYBIRD(data, face.getWidth(), face
					.getHeight());
			renderedData = createBorder(renderedData, face.getWidth(), face
					.getHeight(), 0x00efefef, 10);
			break;

		case 3:
			renderedData = EFFECTS_LILY(data, face.getWidth(), face.getHeight());
			renderedData = createBorder(renderedData, face.getWidth(), face
					.getHeight(), 0x00000000, 4);			
			break;

		case 4:
			renderedData = EFFECTS_POPROCKET(data, face.getWidth(), face.getHeight());
			renderedData = createBorder(renderedData, face.getWidth(), face
					.getHeight(), 0x00000000, 4);					
			break;

		case 5:
			renderedData = EFFECTS_GOTHAM(data, face.getWidth(), face.getHeight());
			renderedData = createBorder(renderedData, face.getWidth(), face
					.getHeight(), 0x00000000, 2);			 
			break;

		case 6:
			renderedData = EFFECTS_INKWELL(data, face.getWidth(), face.getHeight());
			renderedData = createBorder(renderedData, face.getWidth(), face
					.getHeight(), 0x00efefef, 2);					
			break;

		case 7:
			renderedData = EFFECTS_APOLLO(data, face.getWidth(), face.getHeight());
			renderedData = createBorder(renderedData, face.getWidth(), face
					.getHeight(), 0x00efefef, 2);					
			break;

		case 8:
			renderedData = EFFECTS_NASHVILLE(data, face.getWidth(), face.getHeight());
			renderedData = createBorder(renderedData, face.getWidth(), face
					.getHeight(), 0x00000000, 2);					 
			break;

		case 9:
			renderedData = EFFECTS_LORDKELVIN(data, face.getWidth(), face.getHeight());			
			break;

		case 10:
			renderedData = EFFECTS_1977(data, face.getWidth(), face.getHeight());			
			renderedData = createBorder(renderedData, face.getWidth(), face
					.getHeight(), 0x00efefef, 2);					 
			break;

		case 11:
			// Type 11 shows the freshly read pixels with no effect or frame.
			this.renderedData = data;
			break;
		default:
			break;
		}
		// Ends back on the effect screen, so a cmdback from any state returns here.
		currentState=STATE_EFFECTS;
		repaint();
	}
	
	/**
	 * Applies a linear contrast stretch to red and green, leaving blue, with 1000 as the
	 * fixed-point scale. For size 50, m = -(255000 / 155) = -1645 and c = -1645 * 205 / 1000 =
	 * -337, so each channel becomes about 1.645 * v - 82. An input of 128 stays at 128, while
	 * inputs under about 50 clamp to 0 and those above about 205 clamp to 255.
	 */
	public int[] EFFECTS_XPRO2_ORANGE(int[] rgb,int width,int height,int size){
		int MULTIPLY=1000;
		int n = size;	
		// size must stay below 128 for 255 - 2n to remain positive and the stretch to keep
		// increasing with v.
		int m = (-1)*((255 * MULTIPLY) / (255 - 2 * n))	;
		int c = (m*(255 - n)/MULTIPLY);
		
		for(int i = 0;i < width*height; i++)
		{
			int pickColor=rgb[i];
			int red = pickColor >> 16 & 0xff;
			int green = pickColor >> 8 & 0xff;
			int blue = pickColor >> 0 & 0xff;								
			
			red = (255-((m*red)/MULTIPLY-c));
			green = (255-((m*green)/MULTIPLY-c));
			
			red = checkRGB(red);
			green = checkRGB(green);
			blue = checkRGB(blue);
			
			// Alpha is forced to opaque whatever the input alpha was.
			rgb[i] = 0xff << 24 | red << 16 | green << 8 | blue; //r, g, b, 
		}
		return rgb;
	}
	
	/**
	 * Uses the same curve as EFFECTS_XPRO2_ORANGE, but on red and blue instead, leaving green
	 * unchanged.
	 */
	public int[] EFFECTS_XPRO2_PURPLE(int[] rgb,int width,int height,int size){
		int MULTIPLY=1000;
		int n = size;	
		int m = (-1)*((255 * MULTIPLY) / (255 - 2 * n))	;
		int c = (m*(255 - n)/MULTIPLY);
		
		for(int i = 0;i < width*height; i++)
		{
			int pickColor=rgb[i];
			int red = pickColor >> 16 & 0xff;
			int green = pickColor >> 8 & 0xff;
			int blue = pickColor >> 0 & 0xff;								
			
			red = (255-((m*red)/MULTIPLY-c));
			blue = (255-((m*blue)/MULTIPLY-c));
					
			red = checkRGB(red);
			green = checkRGB(green);
			blue = checkRGB(blue);
			
			rgb[i] = 0xff << 24 | red << 16 | green << 8 | blue; //r, g, b, 
		}
		return rgb;
	}
	
	/**
	 * Uses the same curve as EFFECTS_XPRO2_ORANGE, but on green and blue, leaving red unchanged;
	 * EFFECTS_NASHVILLE calls it with size 10 for a milder stretch.
	 */
	public int[] EFFECTS_XPRO2_CYAN(int[] rgb,int width,int height,int size){
		int MULTIPLY=1000;
		int n = size;	
		int m = (-1)*((255 * MULTIPLY) / (255 - 2 * n))	;
		int c = (m*(255 - n)/MULTIPLY);
		
		for(int i = 0;i < width*height; i++)
		{
			int pickColor=rgb[i];
			int red = pickColor >> 16 & 0xff;
			int green = pickColor >> 8 & 0xff;
			int blue = pickColor >> 0 & 0xff;								
			
			green = (255-((m*green)/MULTIPLY-c));
			blue = (255-((m*blue)/MULTIPLY-c));
					
			red = checkRGB(red);
			green = checkRGB(green);
			blue = checkRGB(blue);
			
			rgb[i] = 0xff << 24 | red << 16 | green << 8 | blue; //r, g, b, 
		}
		return rgb;
	}
	
	/**
	 * For each pixel, it applies contrast +5 and then an overlay with backColor, both written back
	 * into rgb[i]; the channel values extracted beforehand do not feed into the result.
	 */
	public int[] EFFECTS_LOMOFI(int[] rgb,int width,int height){
		int MULTIPLY=1000;
		int backColor = 0xffffffc8;		
			for(int i = 0;i<width*height;i++)
			{
				int pickColor=rgb[i];
				int red = pickColor >> 16 & 0xff;
				int green = pickColor >> 8 & 0xff;
				int blue = pickColor >> 0 & 0xff;								

				rgb[i] = contrast(rgb[i],5);
				rgb[i] = replaceOVERLAY(rgb[i],backColor);

				red = checkRGB(red);
				green = checkRGB(green);
				blue = checkRGB(blue);
			}
		return rgb;
	}
	
/**
 * Cuts saturation to 30 percent through an HSV round trip, softens contrast by 5, then overlays
 * backColor; the order matters because the overlay tints the already desaturated pixel.
 */
public int[] EFFECTS_EARLYBIRD(int[] rgb,int width,int height){
		
		int MULTIPLY=1000;
		int backColor = 0xfff2c595;
		
		for(int i = 0;i<width*height;i++)
			{
				int r = (rgb[i] >> 16) & 0x000000FF;
				int g = (rgb[i] >> 8) & 0x000000FF;
				int b = (rgb[i] >> 0) & 0x000000FF;
				float[] hsv=RGBtoHSV(r,g,b);
				// Saturation lies in 0..1 here, so this multiplies it by 0.3; hue and value stay
				// unchanged.
				hsv[1]=(hsv[1]*30)/100;
				rgb[i]=HSVtoRGB(hsv[0],hsv[1],hsv[2]);
				rgb[i] = contrast(rgb[i],-5);
				rgb[i] = replaceOVERLAY(rgb[i],backColor);
			}
		return rgb;
	}

/**
 * Keeps 80 percent of the saturation, then applies two overlays in a row, the second working on
 * the first one's result.
 */
public int[] EFFECTS_LILY(int[] rgb,int width,int height){
	
	int MULTIPLY=1000;
	int backColor = 0xffb0ff6e;
	int backColor1 = 0xffc8c880;
	
	for(int i = 0;i<width*height;i++)
		{
			int r = (rgb[i] >> 16) & 0x000000FF;
			int g = (rgb[i] >> 8) & 0x000000FF;
			int b = (rgb[i] >> 0) & 0x000000FF;
			float[] hsv=RGBtoHSV(r,g,b);
			hsv[1]=(hsv[1]*80)/100;
			rgb[i]=HSVtoRGB(hsv[0],hsv[1],hsv[2]);
			rgb[i] = replaceOVERLAY(rgb[i],backColor);
			rgb[i] = replaceOVERLAY(rgb[i],backColor1);
		}
	return rgb;
}

/**
 * Overlays first and then desaturates, so the tint itself is also reduced to 80 percent
 * saturation.
 */
public int[] EFFECTS_POPROCKET(int[] rgb,int width,int height){
	
	int MULTIPLY=1000;
	int backColor = 0xfffc7eb8;
	
	for(int i = 0;i<width*height;i++)
		{
			rgb[i] = replaceOVERLAY(rgb[i],backColor);
			
			int r = (rgb[i] >> 16) & 0x000000FF;
			int g = (rgb[i] >> 8) & 0x000000FF;
			int b = (rgb[i] >> 0) & 0x000000FF;
			float[] hsv=RGBtoHSV(r,g,b);
			hsv[1]=(hsv[1]*80)/100;
			rgb[i]=HSVtoRGB(hsv[0],hsv[1],hsv[2]);
			
			
		}
	return rgb;
}

/**
 * Runs the red and green stretch, then softens contrast and converts to grey by luminance, so the
 * result is a high-contrast greyscale.
 */
public int[] EFFECTS_GOTHAM(int[] rgb,int width,int height){
	
	rgb=EFFECTS_XPRO2_ORANGE(rgb,width,height,50);
	for(int i = 0;i < width*height; i++)
	{		
		rgb[i] = contrast(rgb[i],-5);
		rgb[i]= pixelLUMAVG(rgb[i]);
	}	
	
	return rgb;
}

/**
 * Contrast +5 and an overlay before greyscale conversion; the overlay's tint survives only as a
 * change in brightness.
 */
public int[] EFFECTS_INKWELL(int[] rgb,int width,int height){
	
	int backColor = 0xffc8c8c8;
	for(int i = 0;i < width*height; i++)
	{		
		rgb[i] = contrast(rgb[i],5);
		rgb[i] = replaceOVERLAY(rgb[i],backColor);
		rgb[i]= pixelLUMAVG(rgb[i]);
	}	
	
	return rgb;
}

/**
 * Softens contrast by 5, then overlays backColor, keeping the colour.
 */
public int[] EFFECTS_APOLLO(int[] rgb,int width,int height){
	
	int backColor = 0xffe1ffff;
	for(int i = 0;i < width*height; i++)
	{	
		rgb[i] = contrast(rgb[i],-5);
		rgb[i] = replaceOVERLAY(rgb[i],backColor);		
	}	
	
	return rgb;
}

/**
 * Stretches green and blue with size 10, then overlays backColor.
 */
public int[] EFFECTS_NASHVILLE(int[] rgb,int width,int height){
	
	rgb=EFFECTS_XPRO2_CYAN(rgb,width,height,10);
	int backColor = 0xfffeb46b;
	for(int i = 0;i < width*height; i++)
	{		
		rgb[i] = replaceOVERLAY(rgb[i],backColor);
	}	
	
	return rgb;
}

/**
 * A single overlay with backColor, with no contrast or saturation step.
 */
public int[] EFFECTS_1977(int[] rgb,int width,int height){
	
	int backColor = 0xfffc96ff;
	for(int i = 0;i < width*height; i++)
	{		
		rgb[i] = replaceOVERLAY(rgb[i],backColor);
	}	
	
	return rgb;
}

/**
 * Hard light with backColor on every pixel; backColor1 is not read.
 */
public int[] EFFECTS_LORDKELVIN(int[] rgb,int width,int height){
	
	int backColor = 0xfffc9f36;
	int backColor1 = 0xfffc9e36;
	for(int i = 0;i < width*height; i++)
	{		
		rgb[i] = replaceHARDLIGHT(rgb[i],backColor);
	}	
	
	return rgb;
}

/**
 * Per-channel blend of o with p, where the result is (a + 2b(255 - a)/255) * a / 255 for base a
 * and blend b. With b at most 255 this peaks at 255 when a = 255, so no clamp is needed; alpha is
 * kept from o.
 */
public int replaceOVERLAY(int o, int p){
		int MULTIPLY=1000;
		int pickColor=o;
		
		int alpha = pickColor >> 24 & 0xff;
		int red = pickColor >> 16 & 0xff;		
		int green = pickColor >> 8 & 0xff;	
		int blue = pickColor >> 0 & 0xff;
		
		int avg = (red+green+blue)/3;
		
		pickColor=p;
		int alpha1 = pickColor >> 24 & 0xff;
		int red1 = pickColor >> 16 & 0xff;		
		int green1= pickColor >> 8 & 0xff;	
		int blue1 = pickColor >> 0 & 0xff;
		
		int avg1 = (red1+green1+blue1)/3;
		
		// Example with red = 128 and red1 = 255: 2 * 255 * 127 / 255 = 254, 128 + 254 = 382, and
		// 382 * 128 / 255 = 191.
		red = ((red + (((2*red1)*(255-red))/255))*red)/255;
		green = ((green + (((2*green1)*(255-green))/255))*green)/255;
		blue = ((blue + (((2*blue1)*(255-blue))/255))*blue)/255;
				
	return alpha << 24 | red << 16 | green << 8 | blue;
	}

/**
 * Per-channel hard light of o over p, keeping o's alpha.
 */
public int replaceHARDLIGHT(int o, int p){
	int MULTIPLY = 1000;
	int pickColor = o;
	
	int alpha = pickColor >> 24 & 0xff;
	int red = pickColor >> 16 & 0xff;		
	int green = pickColor >> 8 & 0xff;	
	int blue = pickColor >> 0 & 0xff;
	int avg =  (red+green+blue)/3;
	
	pickColor = p;
	int alpha1 = pickColor >> 24 & 0xff;
	int red1 = pickColor >> 16 & 0xff;		
	int green1 = pickColor >> 8 & 0xff;	
	int blue1 =  pickColor >> 0 & 0xff;
		
	red = hardlight(red, red1);
	green = hardlight(green, green1);
	blue = hardlight(blue, blue1);
	return alpha << 24 | red << 16 | green << 8 | blue;
}

/**
 * A base below 128 multiplies, for example 100 and 252 give 2 * 100 * 252 / 255 = 197; otherwise
 * it screens, for example 200 and 252 give 255 - 2 * 55 * 3 / 255 = 254.
 */
int hardlight(int red, int red1){
	if(red < 128){
			red = (2*red*red1)/255;
	} else{
		red = 255-((2*(255-red)*(255-red1))/255);
	}
	return red;
}

/**
 * Computes the screen of o and p per channel, mixes it with the base and clamps each channel to
 * 0..255 with checkRGB; alpha comes from o.
 */
public int replaceSOFTLIGHT(int o, int p){
	int MULTIPLY=1000;
	int pickColor=o;
	
	int alpha = pickColor >> 24 & 0xff;
	int red = pickColor >> 16 & 0xff;		
	int green = pickColor >> 8 & 0xff;	
	int blue = pickColor >> 0 & 0xff;
	int avg =  (red+green+blue)/3;
	
	pickColor=p;
	int alpha1 = pickColor >> 24 & 0xff;
	int red1 = pickColor >> 16 & 0xff;		
	int green1 = pickColor >> 8 & 0xff;	
	int blue1 =  pickColor >> 0 & 0xff;
	int avg1 = (red1+green1+blue1)/3;
	
	int r = 255-(((255-red)*(255-red1))/255);
	int g = 255-(((255-green)*(255-green1))/255);
	int b = 255-(((255-blue)*(255-blue1))/255);
	
	red = ((((255-red)*red1)+r)*red)/255;
	green = ((((255-green)*green1)+g)*green)/255;
	blue = ((((255-blue)*blue1)+b)*blue)/255;
	
	red = checkRGB(red);
	green = checkRGB(green);
	blue = checkRGB(blue);
	
	return alpha << 24 | red << 16 | green << 8 | blue;
}

/**
 * Clamps a channel value to 0..255.
 */
public int checkRGB(int o)
{
	if(o<0)
	{
		o=0;
	}
	if(o>255)
			{
			o=255;
			}
	return o;
}

/**
 * Returns {h, s, v} with h in degrees 0..360, s in 0..1 and v equal to the largest channel,
 * 0..255.
 */
float[] RGBtoHSV(int r,int g,int b)
{
	float h, s, v;
	float[] hsv=new float[3];

	float min = (float) Math.min(Math.min(r, g), b);
	float max = (float) Math.max(Math.max(r, g), b);
	v = max;
	float delta = max - min;

	// For a grey pixel above black, delta is 0, so h becomes NaN; s is 0, which sends HSVtoRGB
	// down its grey branch, where h is never used.
	if (max != 0) {
		s = delta / max;
		
		if (r == max) {
			h = (g - b) / delta;
		} else if (g == max) {
			h = 2 + ((b - r) / delta);
		} else { // max == b
			h = 4 + ((r - g) / delta);
		}
		h *= 60;
		if (h < 0){
			h += 360;
		}
	} else { // max == 0, r=g=b=0
		s = 0;
		h = -1;
	}
	hsv[0] = h;
	hsv[1]=s;
	hsv[2]=v;
	
	return hsv;
}


/**
 * Inverse of RGBtoHSV: v is in 0..255 and the result is an opaque packed pixel, with float
 * channels truncated by the int casts.
 */
public int HSVtoRGB(float h,float s,float v) {
	float r, g, b;
 if( s == 0 ) // achromatic (grey)
 {
     r = v;
     g = v;
     b = v;
     return( 0xff000000| (int) r<<16 | (int) g<<8 | (int) b);
 }
 h /=60;			// sector 0 to 5

 // Example: h = 30, s = 1 and v = 200 give sector 0 and f = 0.5, so p = 0 and t = 100, and the
 // result is r = 200, g = 100, b = 0.
 int i = (int) Math.floor( h );
 float f = h - i;			// fractional part of h
 float p = v * ( 1 - s );
 float q = v * ( 1 - s * f );
 float t = v * ( 1 - s * ( 1 - f ) );
 switch( i )
 {
 	case 0:
 	r = v;
 	g = t;
 	b = p;
 	break;  
 	
 	case 1:
 	r = q;
 	g = v;
 	b = p;
 	break;
 	
 	case 2:
 	r = p;
 	g = v;
 	b = t;
 	break;
 	
 	case 3:
 	r = p;
 	g = q;
 	b = v;
 	break;
 	
 	case 4:
 	r = t;
 	g = p;
 	b = v;
 	break;
 	
 	// Sector 5 lands here, and so does any hue outside 0..360.
 	default:		
	 r = v;
	 g = p;
	 b = q;			
	 break;
	}
 return (0xff000000 | (int) r<<16 | (int) g<<8 | (int) b);
}

/**
 * Pushes each channel away from the middle by val percent of its remaining distance: channels
 * above 127 move toward 255 and the rest toward 0, while a negative val pulls them in instead.
 * With val 5, 200 becomes 202 and 50 becomes 48; with val -5, 200 becomes 198.
 */
int contrast(int o,int val){
		int red = (o >> 16) & 0x000000FF;
		int green = (o >> 8) & 0x000000FF;
		int blue = (o >> 0) & 0x000000FF;
		
		if(red> 127){
			 red = red + ((255 - red)*val / 100);
		}else{
			 red = red - (red*val / 100);
		}
		
		if(green > 127){
			 green = green + ((255 - green)*val / 100);
		}else{
			 green = green -( green*val / 100);
		}
		
		if(blue > 127){
			 blue = blue + ((255 - blue)*val / 100);
		}else{
			 blue = blue -( blue*val / 100);
		}
		
		red = checkRGB(red);
		green = checkRGB(green);
		blue = checkRGB(blue);
		
		return 0xff << 24 | red << 16 | green << 8 | blue;
}

/**
 * Greyscale using the Rec. 709 luma weights, scaled by 10000, which sum to 10000, so white stays
 * 255; pure red gives 255 * 2126 / 10000 = 54. The output is always opaque.
 */
public int pixelLUMAVG(int o){
			int pickColor=o;
			
			int alpha = pickColor >> 24 & 0xff;
			int red = pickColor >> 16 & 0xff;		
			int green = pickColor >> 8 & 0xff;	
			int blue = pickColor >> 0 & 0xff;
			
			int avg = (2126*red+7152*green+722*blue)/10000;
			
			return 0xff << 24 | avg << 16 | avg << 8 | avg;
}

boolean facebookUploading = false;
	Image finalimage;
	String url = null;

	/**
	 * Builds the upload URL and finalimage from renderedData, then hands both to
	 * PhotoUploadThread, which reads them from this object, so they must be set before start.
	 */
	public void startFacebookUpload() {
		facebookUploading = true;
		if(photochange)
		{
			url = View.serverUrl("http://203.0.113.10/upload/uploadapp.aspx")+"?screentype=11&user_id="+ My.myid;
			finalimage=Image.createRGBImage(renderedData, face.getWidth(),
					face.getHeight(), false);
			photochange=false;
			// A changed photo goes out as a 100 by 100 thumbnail; otherwise the full-size rendered
			// image is sent.
			finalimage=rescaleImage(finalimage, 100, 100);	
		}
		else{
		url = View.serverUrl("http://203.0.113.10/upload/uploadapp.aspx")+"?screentype=4&user_id="+ My.myid;
		finalimage=Image.createRGBImage(renderedData, face.getWidth(),
		face.getHeight(), false);
		}
		new PhotoUploadThread(this).start();

	}

	/**
	 * Positions of the bottom bar backgrounds as percentages of the screen size; on 240 by 400
	 * they give x = 0, 60, 146 and 201 at y = 364.
	 */
	int leftbtw=0;
	int rightw=25;
	int homew=61;
	int rightbtw=84;
	int effecth=91;
	/**
	 * Draws the rendered picture, the two rows of effect thumbnails, the bottom bar and the hand
	 * cursor; every value comes from fields, so repaint can be called at any time after
	 * receiveImage.
	 */
	public void createeffectscreen(Graphics g) {
		System.out.println("kjlkjlgjldjfgjdlkfgjdjfglkdlfgjldkf");
		iconColumn = 0;
		g.setColor((52), (98), (130));
		g.fillRect(0, 0, screenWidth, screenHeight);

		// The picture is centred horizontally 5 pixels from the top; a picture wider than 240
		// starts at a negative x and is cut off on both sides.
		g.drawRGB(renderedData, 0, face.getWidth(), (screenWidth - face.getWidth()) / 2, 5,
				face.getWidth(), face.getHeight(), false);

		// Row one holds thumbnails 0 to 5 at x = 35 + 30i, and row two holds 6 to 11 below it;
		// this 30-pixel spacing matches the steps of X.
		for (int i = 0; i <= 5; i++) {
			g.drawImage(icon[i], i * 30+35, face.getHeight() + 8,
					0);
		}
		for (int i = 6; i <= 11; i++) {
			g.drawImage(icon[i], iconColumn * 30+35, face.getHeight()
					+ icon[i].getHeight() + 15, 0);
			iconColumn++;
		}
		// Four copies of icon 0 form the bar backgrounds that the four buttons are drawn over.
		g.drawRegion(icon_btn, icon_btns[0][0], 0, icon_btns[0][1], icon_btn.getHeight(),
				0, leftbtw*screenWidth/100, effecth*screenHeight/100, 0);
		g.drawRegion(icon_btn, icon_btns[0][0], 0, icon_btns[0][1], icon_btn.getHeight(),
				0, rightw*screenWidth/100, effecth*screenHeight/100, 0);	
		g.drawRegion(icon_btn, icon_btns[0][0], 0, icon_btns[0][1], icon_btn.getHeight(),
				0, homew*screenWidth/100, effecth*screenHeight/100, 0);
		g.drawRegion(icon_btn, icon_btns[0][0], 0, icon_btns[0][1], icon_btn.getHeight(),
				0, rightbtw*screenWidth/100, effecth*screenHeight/100, 0);
		
		// Each button shows its normal icon, or the focused one while its pressed flag is set
		// between press and release.
		if(!Click1)
		{
			g.drawRegion(icon_btn, icon_btns[11][0], 0, icon_btns[11][1], icon_btn.getHeight(),
					0, 10, 91*screenHeight/100, 0);
		}
		else
		{
			g.drawRegion(iconbtn_focus, icon_btns_focus[9][0], 0, icon_btns_focus[9][1], icon_btn.getHeight(),
					0, 10, 91*screenHeight/100, 0);
		}
		if(!okClick){
			g.drawRegion(icon_btn, icon_btns[15][0], 0, icon_btns[15][1], icon_btn.getHeight(),
					0, 28*screenWidth/100, 91*screenHeight/100, 0);
		}else{
			g.drawRegion(iconbtn_focus, icon_btns_focus[13][0], 0, icon_btns_focus[13][1], icon_btn.getHeight(),
					0, 28*screenWidth/100, 91*screenHeight/100, 0);
		}
		if(!homeClick){
			g.drawRegion(icon_btn, icon_btns[14][0], 0, icon_btns[14][1], icon_btn.getHeight(),
					0, 66*screenWidth/100, 91*screenHeight/100, 0);
		}else{
			g.drawRegion(iconbtn_focus, icon_btns_focus[12][0], 0, icon_btns_focus[12][1], icon_btn.getHeight(),
					0, 66*screenWidth/100, 91*screenHeight/100, 0);
		}
		if(!Click2)
		{
			g.drawRegion(icon_btn, icon_btns[10][0], 0, icon_btns[10][1], icon_btn.getHeight(),
					0, 88*screenWidth/100, 91*screenHeight/100, 0);
		}
		else
		{
			g.drawRegion(iconbtn_focus, icon_btns_focus[8][0], 0, icon_btns_focus[8][1], icon_btn.getHeight(),
					0, 88*screenWidth/100, 91*screenHeight/100, 0);
		}				
		g.drawImage(hand, X+40, Y, 0);		
	}

	/**
	 * A press only sets the highlight flag for the button under the pointer and repaints; the
	 * action itself runs in pointerReleased. On the alert screen a tap on the back button returns
	 * at once.
	 */
	protected void pointerPressed(int x, int y) {
		if(currentState==STATE_ALERT){
			if (x > startBackX && x < startBackX + icon_btns[1][1]
				                                                  && y > startBackY
				                                                  && y < startBackY + icon_btn.getHeight()) {
				currentState=STATE_EFFECTS;
					repaint();
			}
		}
		else if (currentState==STATE_EFFECTS) {
			// The effect-screen hit boxes span the bottom icon height less 5 pixels; on 240 wide,
			// x ranges 0..39, 48..87, 153..192 and 201..240 map to previous, ok, home and next.
			if (x >= 48  && x <= 87   && y >= (screenHeight - (icon_btn.getHeight())+5) && y <= screenHeight) {
				okClick=true;
				repaint();
			}else if (x >= screenWidth-117+30  && x <= 39+(screenWidth-117+30)   && y >= (screenHeight - (icon_btn.getHeight())+5) && y <= screenHeight) {
				homeClick=true;
				repaint();
			}else if (x >= screenWidth-39   && x <= screenWidth   && y >= (screenHeight - ( icon_btn.getHeight())+5) && y <= screenHeight) {
				Click2 = true;
				repaint();
			}else if (x >= 0   && x <= 39    && y >= (screenHeight - ( icon_btn.getHeight())+5) && y <= screenHeight) {
				Click1 = true;
				repaint();
			}
		}else if (currentState==STATE_OK) {
			if (x >= startBackX  && x <= startBackX + icon_btns[1][1]  && y >= startBackY  && y <= startBackY + icon_btn.getHeight()) {
				backClick=true;
				repaint();
			}else if (x >= startNextX  && x <= startNextX +icon_btns[1][1]   && y >= startNextY  && y <= startNextY + icon_btn.getHeight()) {
				nextClick=true;
				repaint();
			}else if (x >= (screenWidth - icon_btns[1][1]) / 2  && x <= icon_btns[1][1] + (screenWidth - icon_btns[1][1]) / 2  && y >= (screenHeight - icon_btn.getHeight()) / 3  && y <= icon_btn.getHeight() + (screenHeight - icon_btn.getHeight()) / 3  ) {
				Click3=true;
				repaint();
			}
			
			else if (x >= (screenWidth - icon_btns[1][1]) / 2  && x <= icon_btns[1][1] + (screenWidth - icon_btns[1][1]) / 2  && y >= (screenHeight - icon_btn.getHeight()) / 2 && y <= icon_btn.getHeight() + (screenHeight - icon_btn.getHeight()) / 2) {
				Click4=true;
				repaint();
			} 
		}
	}

	/**
	 * Encodes renderedData as PNG and writes it to location + name + "_1.png". The outcome is
	 * reported through finalRoot and fileName, not through the return value, which is false on
	 * both paths.
	 */
	private boolean saveImage(String location, String name) {
		try {
			byte[] data = PNG.toPNG(face.getWidth(), face.getHeight(),renderedData);

			// A missing location falls back to the first file system root reported by the device.
			if (location == null || location.equals("null")
					|| location.equals("")) {
				String root = null;
				Enumeration drives = FileSystemRegistry.listRoots();
				root = (String) drives.nextElement();
				location = "file:///" + root;
			}			
			finalRoot = location;			
			FileConnection m_hFile = null;
			// FileConnection.create throws if the file already exists; that and any other failure
			// end in the catch below.
			m_hFile = (FileConnection) Connector.open(location+name+"_1.png", Connector.READ_WRITE);			
			m_hFile.create(); 
			OutputStream os = m_hFile.openOutputStream();
			os.write(data);
			os.close();
			m_hFile.close();			
		} catch (Exception e) {
			finalRoot="Handset Not Supported";
			fileName="Null";
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * The action depends only on where the pointer is released, not where it was pressed; all
	 * pressed flags are cleared first, so the next paint shows normal icons.
	 */
	protected void pointerReleased(int x, int y) {
		Click1 = false;
		Click2 = false;
		Click3 = false;
		Click4 = false;
		backClick=false;
		nextClick=false;
		homeClick=false;
		if(currentState==STATE_OK){
			if (x >= startBackX  && x <= startBackX + icon_btns[1][1]  && y >= startBackY  && y <= startBackY + icon_btn.getHeight()) {
				backClick=false;
				currentState=STATE_EFFECTS;
					repaint();
			}else if (x >= startNextX  && x <= startNextX +icon_btns[1][1]   && y >= startNextY  && y <= startNextY + icon_btn.getHeight()) {
				nextClick=false;

					{
						// Rebuilds the shared static config table from scratch on each use, then
						// shows the end-of-session ad screen built from My.mid.
						configHashTable=null;
						configHashTable = new Hashtable();
						configHashTable.put("staticAdOnlyOnFailure", "false");
						configHashTable.put("zoneId", "YOUR_ZONE_ID");
						configHashTable.put("viewMandatory", "true");
						configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
						configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
						configHashTable.put("staticAdPosition", "0");
						configHashTable.put("staticAdTemplate", "staticAd_end.txt");
						configHashTable.put("showAds", "true");
						VservManager vservManager = new VservManager(this.My.mid,configHashTable);
						vservManager.showAtEnd();
					}
			}else if (x >= (screenWidth - icon_btns[1][1]) / 2  && x <= icon_btns[1][1] + (screenWidth - icon_btns[1][1]) / 2  && y >= (screenHeight - icon_btn.getHeight()) / 3  && y <= icon_btn.getHeight() + (screenHeight - icon_btn.getHeight()) / 3  ) {
				Click3=false;
				startFacebookUpload();
				// The state changes only after the upload thread has already been started.
				currentState = STATE_UPLOADING;
				
			}
			else if (x >= (screenWidth - icon_btns[1][1]) / 2  && x <= icon_btns[1][1] + (screenWidth - icon_btns[1][1]) / 2  && y >= (screenHeight - icon_btn.getHeight()) / 2 && y <= icon_btn.getHeight() + (screenHeight - icon_btn.getHeight()) / 2) {
				try{
					String root = null;
					Enumeration roots = FileSystemRegistry.listRoots();
					root = roots.nextElement().toString();
					// The root taken from listRoots is replaced by the fileconn.dir.photos system
					// property; if the property is unset the value is null, and saveImage then
					// falls back to the first root.
					root = System.getProperty("fileconn.dir.photos");
					Random rnd=new Random();
					finalRoot=root;
					// The name uses the random value divided by 10000, which keeps it to at most
					// six digits.
					fileName="PhotoEffect_"+Math.abs(rnd.nextInt())/10000;
					saveImage(root,fileName);
		    	}catch(Exception e){
		    		e.printStackTrace();
		    	}
				
			}  		 
		}else if(currentState==STATE_EFFECTS){
			if (x >= screenWidth-39   && x <= screenWidth   && y >= (screenHeight - (icon_btn.getHeight())+5) && y <= screenHeight) {
				// Next effect: for example, type 5 at X = 150 becomes type 6 with X = 180 > 150,
				// so the cursor wraps to X = 0 on row Y = 342; moving past 11 returns to type 0 at
				// the start of row one.
				type++;
				X+=30;
				if(X>150){
					X=0;
					Y=342;
				}
				if (type > TOTAL_EFFECT) {
					type = 0;
					X=0;
					Y=317;
				}
				System.out.println("X="+X+"Y="+Y);
				process();
				repaint();
			}else if (x >= 48  && x <= 87   && y >= (screenHeight - (icon_btn.getHeight())+5) && y <= screenHeight) {
				okClick=false;	
				currentState=STATE_OK;
				repaint();
			}else if (x >= screenWidth-117+30  && x <= 39+(screenWidth-117+30) && y >= (screenHeight - (icon_btn.getHeight())+5) && y <= screenHeight) {
				homeClick=false;	
				My.currentState=View.STATE_MYPROFILE;
				
				Display.getDisplay(My.mid).setCurrent(My);	
				repaint();
			}else if (x >= 0   && x <= 39    && y >= (screenHeight - (icon_btn.getHeight())+5)  && y <= screenHeight) {
				Click1 = false;
				
				// Previous effect: for example, type 6 at X = 0, Y = 342 gives X = -30, which
				// jumps to X = 150, Y = 317 for type 5; from type 0 it wraps to 11 at the end of
				// row two.
				type--;
				X-=30;
				if(X<0 && Y==342){
					X=150;
					Y=317;
				}
				if (type < 0) {
					type = 11;
					X=150;
					Y=342;
				}	
				process();
				repaint();
			}
		}
	}

	/**
	 * Key presses only set pressed flags for highlighting, except on STATE_OK, where FIRE forwards
	 * a virtual tap at the hand position and UP/DOWN move that position.
	 */
	public void keyPressed(int keyCode) {
		boolean querty = false;
		boolean keyChanged = false;

		int gameAction = getGameAction(keyCode);
		// When no digit character maps to a game action, the keypad is treated as QWERTY and
		// letters are translated to keypad characters; keyChanged makes sure only the first
		// matching translation applies.
		if (getGameAction('0') == 0 && getGameAction('1') == 0
				&& getGameAction('2') == 0 && getGameAction('3') == 0
				&& getGameAction('4') == 0 && getGameAction('5') == 0
				&& getGameAction('6') == 0 && getGameAction('7') == 0
				&& getGameAction('8') == 0 && getGameAction('9') == 0) {
			querty = true;

			// map QWERTY letters onto the keypad layout
			if (gameAction == 'j' && keyChanged == false) {
				gameAction = '#';
				keyChanged = true;
			}
			if (gameAction == 'u' && keyChanged == false) {
				gameAction = '*';
				keyChanged = true;
			}
			if (gameAction == 'm' && keyChanged == false) {
				gameAction = '0';
				keyChanged = true;
			}
			if (gameAction == 'r' && keyChanged == false) {
				gameAction = '1';
				keyChanged = true;
			}
			if (gameAction == 't' && keyChanged == false) {
				gameAction = '2';
				keyChanged = true;
			}
			if (gameAction == 'y' && keyChanged == false) {
				gameAction = '3';
				keyChanged = true;
			}
			if (gameAction == 'f' && keyChanged == false) {
				gameAction = '4';
				keyChanged = true;
			}
			if (gameAction == 'g' && keyChanged == false) {
				gameAction = '5';
				keyChanged = true;
			}
			if (gameAction == 'h' && keyChanged == false) {
				gameAction = '6';
				keyChanged = true;
			}
			if (gameAction == 'v' && keyChanged == false) {
				gameAction = '7';
				keyChanged = true;
			}
			if (gameAction == 'b' && keyChanged == false) {
				gameAction = '8';
				keyChanged = true;
			}
			if (gameAction == 'n' && keyChanged == false) {
				gameAction = '9';
				keyChanged = true;
			}
		}
		switch (currentState) {

		case STATE_EFFECTS:			
			if (gameAction == RIGHT) {
				Click2 = true;
				repaint();
			}else if (gameAction == LEFT) {
				Click1 = true;
				repaint();
			}else if (gameAction == FIRE) {
				okClick = true;
				repaint();
			}else if (keyCode == KeyEvent.getLeftSoftkeyCode((Canvas)this)){
				homeClick = true;
				repaint();
			}else if (keyCode == KeyEvent.getRightSoftkeyCode((Canvas)this)){
				okClick = true;
				repaint();
			}
			break;

		case STATE_OK:
			if (keyCode == KeyEvent.getLeftSoftkeyCode((Canvas)this)){
				backClick =true;
				repaint();
			}
			else if (keyCode == KeyEvent.getRightSoftkeyCode((Canvas)this)){
				nextClick =true;
				repaint();
			}else if (gameAction == FIRE) {
				// The hand position acts as the pointer, so pressing FIRE highlights whichever
				// button lies under it.
				pointerPressed(okx, oky);
			}else if (gameAction == DOWN) {
				oky = 200;
				repaint();
			}
			else if (gameAction == UP) {
				oky = 140;
				repaint();
			}
			break;
		case STATE_ALERT:
			if (keyCode == KeyEvent.getLeftSoftkeyCode((Canvas)this)){
				backClick =true;
				repaint();
			}
			break;
		}
	}

	/**
	 * Performs the key actions, mirroring pointerReleased: moving between effects, going home,
	 * opening STATE_OK, and on STATE_OK going back or showing the ad screen.
	 */
	public void keyReleased(int keyCode) {
		boolean querty = false;
		boolean keyChanged = false;

		int gameAction = getGameAction(keyCode);
		switch (currentState) {

		case STATE_EFFECTS: 
			Click1 = false;
			Click2 = false;
			Click3 = false;
			Click4 = false;
			if (gameAction == RIGHT) {
				type++;
				X+=30;
				if(X>150){
					X=0;
					Y=342;
				}
				if (type > TOTAL_EFFECT) {
					type = 0;
					X=0;
					Y=317;
				}
				System.out.println("X="+X+"Y="+Y);
				process();
				repaint();
			}else if (gameAction == LEFT) {
				Click1=false;
				type--;
				X-=30;
				if(X<0 && Y==342){
					X=150;
					Y=317;
				}
				if (type < 0) {
					type = 11;
					X=150;
					Y=342;
				}	
				process();
				repaint();
			}else if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
				if (!My.galleryback){
					homeClick = false;	
					 My.currentState=View.STATE_MYPROFILE;
					
					Display.getDisplay(My.mid).setCurrent(My);	
					repaint();
				}
			}else if (keyCode == KeyEvent.getRightSoftkeyCode((Canvas)this)){
				okClick = false;
				currentState = STATE_OK;
				repaint();
			}else if (gameAction == FIRE) {
				okClick=false;
				currentState = STATE_OK;
				repaint();
			}
			// galleryback suppresses the left soft key's home action for one release, and is
			// cleared after any key release on this screen.
			My.galleryback=false;
			break;

		case STATE_OK:
			if (keyCode == KeyEvent.getLeftSoftkeyCode((Canvas)this)){
				backClick =false;
				currentState=STATE_EFFECTS;
					repaint();
			}
			else if (keyCode == KeyEvent.getRightSoftkeyCode((Canvas)this)){
				nextClick =false;
					{
						configHashTable=null;
						configHashTable = new Hashtable();
						configHashTable.put("staticAdOnlyOnFailure", "false");
						configHashTable.put("zoneId", "YOUR_ZONE_ID");
						configHashTable.put("viewMandatory", "true");
						configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
						configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
						configHashTable.put("staticAdPosition", "0");
						configHashTable.put("staticAdTemplate", "staticAd_end.txt");
						configHashTable.put("showAds", "true");
						VservManager vservManager = new VservManager(this.My.mid,configHashTable);
						vservManager.showAtEnd();
						// Returning skips the break; there is nothing else left to run in this
						// call.
						return;
					}
			}else if (gameAction == FIRE) {
				// FIRE releases at the hand position, so it triggers upload or save depending on
				// which button the hand is over.
				pointerReleased(okx,oky);
			}
			break;
		case STATE_ALERT:
			if (keyCode == KeyEvent.getLeftSoftkeyCode((Canvas)this)){
				backClick =false;
				currentState=STATE_EFFECTS;
					repaint();
			}
			break;
		}
	}
	
	/**
	 * Shared by every instance and replaced each time the ad screen is requested.
	 */
	static Hashtable configHashTable;
	/**
	 * STATE_OK screen: a mirrored wallpaper, two centred wide buttons at a third and a half of the
	 * height (upload and save in pointerReleased), then the next and back buttons.
	 */
	void createsubmitscreen(Graphics g){
		
		g.setColor((52), (98), (130));
		g.fillRect(0, 0, screenWidth, screenHeight); 
		g.drawImage(bgwall, 0, 0, 0);
		// The wallpaper is drawn once, then again mirrored to its right, so a wallpaper half the
		// screen wide covers the full width.
		g.drawRegion(bgwall, 0, 0, bgwall.getWidth(), bgwall.getHeight(), Sprite.TRANS_MIRROR, bgwall.getWidth(), 0, 0);
		 
		g.drawRegion(icon_btn, icon_btns[1][0], 0, icon_btns[1][1], icon_btn.getHeight(),
				0, (screenWidth - icon_btns[1][1]) / 2, (screenHeight - icon_btn.getHeight()) / 3, 0);
		g.drawRegion(icon_btn, icon_btns[1][0], 0, icon_btns[1][1], icon_btn.getHeight(),
				0, (screenWidth - icon_btns[1][1]) / 2, (screenHeight - icon_btn.getHeight()) / 2, 0);
		if(!Click3){
		}
		// The upper button's label comes from a 26-pixel-wide slice of strip, and it is drawn
		// whatever Click3 is.
		g.drawRegion(strip, 215, 0, 26,
				icon_btn.getHeight(), 0,(screenWidth - 26) / 2, (screenHeight - icon_btn.getHeight()) / 3, 0);
		if(!Click4)
		{
			g.drawRegion(icon_btn, icon_btns[13][0], 0, icon_btns[13][1], icon_btn.getHeight(),
					0, screenWidth*46/100, (screenHeight - icon_btn.getHeight()) / 2, 0);
		}
		else
		{
			g.drawRegion(iconbtn_focus, icon_btns_focus[11][0], 0, icon_btns_focus[11][1], icon_btn.getHeight(),
					0, screenWidth*46/100, (screenHeight - icon_btn.getHeight()) / 2, 0);
		}
		drawNextbutton(g);
		drawBackbutton(g);
	}

	/**
	 * Shown between starting an upload and the reply; PhotoUploadThread moves on to STATE_ALERT
	 * when a non-null reply arrives.
	 */
	private void createuploadingscreen(Graphics g) {
		g.setColor((52), (98), (130));
		g.fillRect(0, 0, screenWidth, screenHeight);
		g.setColor(0x00ffffff);
		g.drawString("Photo Uploading\nPlease Wait...",getWidth() >> 1, getHeight() >> 1, Graphics.HCENTER | Graphics.BASELINE);
	}

	/**
	 * A wide button background at startNextX, with its icon at 78 percent of the width on the back
	 * button's row, focused while nextClick is set.
	 */
	private void drawNextbutton(Graphics g ) {
		g.drawRegion(icon_btn, icon_btns[1][0], 0, icon_btns[1][1], icon_btn.getHeight(),
				0, startNextX, startNextY, Graphics.TOP|Graphics.LEFT);
		if(nextClick)
		{
			g.drawRegion(iconbtn_focus, icon_btns_focus[13][0], 0, icon_btns_focus[13][1], icon_btn.getHeight(),
					0, screenWidth*78/100, startBackY, 0);
		}
		else
		{
			g.drawRegion(icon_btn, icon_btns[15][0], 0, icon_btns[15][1], icon_btn.getHeight(),
					0, screenWidth*78/100,startBackY, 0);
		}
	}
	
	/**
	 * A wide button background at startBackX, with its icon at startBackX + 43 / 2 + 20, which is
	 * 43 when startBackX is 2.
	 */
	public void drawBackbutton(Graphics g) {
		g.drawRegion(icon_btn, icon_btns[1][0], 0, icon_btns[1][1], icon_btn.getHeight(),
				0, startBackX, startBackY, Graphics.TOP|Graphics.LEFT);
		if(backClick)
		{
			g.drawRegion(iconbtn_focus, icon_btns_focus[9][0], 0, icon_btns_focus[9][1], icon_btn.getHeight(),
					0, startBackX+icon_btns[1][0]/2+20, startBackY, 0);
		}
		else
		{
			g.drawRegion(icon_btn, icon_btns[11][0], 0, icon_btns[11][1], icon_btn.getHeight(),
					0, startBackX+icon_btns[1][0]/2+20, startBackY, 0);
		}
	}
	
	 /**
	  * Confirmation screen: the mirrored wallpaper, a back button that returns to STATE_EFFECTS on
	  * tap or left soft key, and a centred message.
	  */
	 private void createalert(Graphics g) {
		g.drawImage(bgwall, 0, 0, 0);
		g.drawRegion(bgwall, 0, 0, bgwall.getWidth(), bgwall.getHeight(), Sprite.TRANS_MIRROR, bgwall.getWidth(), 0, 0);
		drawBackbutton(g);
		g.setColor(0x00ffffff);
		g.drawString("Photo Uploaded",getWidth() >> 1, getHeight() >> 1, Graphics.HCENTER | Graphics.BASELINE);
    }
}
