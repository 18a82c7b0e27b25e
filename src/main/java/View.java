/*
 * Runs the user interface of a photo-sharing client as one full-screen MIDP canvas, and the static
 * currentState number picks which screen is drawn and how input is read. Presses from keys or
 * touch mostly set highlight flags or move a cursor. The matching releases act, either by changing
 * currentState or by calling switchUrl, which raises connecting and passes a query and a type
 * number to the Connection object. Each type number has a same-numbered case in fetchparseddata,
 * which parses the reply into shared arrays and then chains the next request or picks the screen
 * to show. A separate thread runs run(), repainting about every 80 ms and holding STATE_LOADING
 * while connecting is true.
 */
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * Canvas driven by the static currentState number. run() animates and repaints it, commandAction
 * handles the comment and name forms, and switchUrl turns a state into a server request.
 * Layout is computed against the fixed 240x400 size held in screenWidth and screenHeight, not the
 * canvas's reported size.
 * Screen canvas. Game-action keys become the same pointerPressed/pointerReleased calls a touch
 * would make, so one hit test serves both.
 */
class View extends Canvas implements Runnable, CommandListener {

    /**
     * Number of list items still unloaded after the last thumbnail page, as set by checkremaining.
     * While it is non-zero and pages is above 1, the list screens draw and accept the up-next
     * button, which fetches the next four thumbnails from the network.
     */
    int remaining;
    /**
     * Screen numbers stored in currentState. paint, keyPressed, keyReleased, pointerPressed and
     * pointerReleased each switch on them. A state missing from one of those switches draws
     * nothing or ignores that event.
     */
    static final int STATE_LOGO = 1;
static final int STATE_SPLASH =2;
static final int STATE_START = 3;

 static final int STATE_LOADING = 4;//Loading state...
static final int STATE_MYPROFILE = 5;
static final int STATE_CHANGEPIC = 6;
static final int STATE_ALERT = 7;
static final int STATE_SHARE = 8;
static final int STATE_FEEDS = 9;
static final int STATE_NEWEST = 10;
static final int STATE_POPULAR = 11;
static final int STATE_NODATA = 12;
static final int STATE_SHOWFEEDS = 13;
static final int STATE_CALLFEEDSIMAGES = 14;
static final int STATE_CALLNEWIMAGES = 15;
static final int STATE_SHOWNEWEST = 16;
static final int STATE_SHOWFETCHEDIMAGES = 17;
static final int STATE_CALLPOPIMAGES = 18;
static final int STATE_SHOWPOPULAR = 19;
static final int STATE_MYPICS = 20;
static final int STATE_SHOWMYPHOTOS = 21;
static final int STATE_CALLMYIMAGES = 22;
static final int STATE_ENLARGE = 23;
/**
 * The four CALL...ENLARGEDATA values are list selectors kept in currentENLARGE, not screens that
 * paint draws. Each one picks which id and count arrays (prefix m, f, n or p) switchUrl and the
 * full-size drawing read at INDEX.
 */
static final int STATE_CALLMYENLARGEDATA = 24;
static final int STATE_CALLFEEDENLARGEDATA = 25;
static final int STATE_CALLNEWENLARGEDATA = 26;
static final int STATE_CALLPOPENLARGEDATA = 27;
/**
 * Only passed to switchUrl, to request the large image whose address fetch case 11 parsed; its
 * reply comes back as fetch case 12.
 */
static final int LOADFULLPHOTO = 28;
static final int STATE_FULLSIZEIMAGESCREEN = 29;
static final int STATE_LIKE = 30;
static final int STATE_POPUP = 31;
static final int STATE_OTHERSPROF = 32;
static final int STATE_OTHERPROFIMAGE = 33;
static final int STATE_SHOWOTHERPROF = 34;
static final int STATE_FOLLOW = 35;
static final int STATE_UNFOLLOW = 36;
static final int STATE_DELETE = 37;
static final int STATE_COMMENTS = 38;
static final int STATE_SHOWCOMMENTS = 39;
static final int STATE_ADDCOMMENT = 40;
static final int STATE_ERROR = 41;
static final int STATE_SNAP_LOADING = 42;
static final int STATE_STOP = 43;
static final int STATE_REGISTRATION = 44;
static final int STATE_HELP = 45;
static final int STATE_IMAGE_LOADING = 46;
static final int STATE_EFFECTS = 47;



/**
 * Inewstart and Inewend bound the page that STATE_SHOWFETCHEDIMAGES redraws from thumbnails
 * already in recimages, without a request. previousstate records which list screen led there, so
 * the title, like counts and enlarge request match that list. lastState is where Back from the
 * full-size screen returns.
 */
int Inewstart, Inewend,previousstate,lastState;
  /**
   * Set to 1 when a comment is submitted. drawFullimage adds it to the parsed comment count so the
   * new comment shows without a reload, and reset() puts it back to 0.
   */
  int addcmnt=0;

 /**
  * Set just before an image is enlarged and left unchanged for the like, comment, follow, delete
  * and profile requests that follow. Every one of them reads the ids of this list at INDEX.
  */
 int currentENLARGE;

/**
 * The single instance that getInstance() hands out.
 */
private static View my;
/**
 * Static, so it is shared by all instances. The run() thread and the event callbacks both read and
 * write it.
 */
static int currentState = STATE_LOGO;
 boolean appEnd = false;
 /**
  * switchUrl sets this before each request. While it is true, run() forces STATE_LOADING on every
  * tick, so every reply handler clears it before it sets the state it wants shown.
  */
 boolean connecting = false;
 /**
  * Each ...Click flag records a button that is held down. Press handlers set it so paint draws the
  * focused label slice, and release handlers clear it before they act.
  */
 boolean middleClick = false;
 boolean nextupClick = false;
 boolean backupClick = false;
 boolean imageClick = false;
 boolean likeClick = false;
 boolean commentClick = false;
 boolean profileClick = false;
 /**
  * True when the last popup came from follow or unfollow, so Back from STATE_POPUP returns to the
  * other user's profile instead of the photo.
  */
 boolean followaction = false;
 boolean gotexp = false;
 /**
  * While true, presses on My Profile are ignored, and the next release there does nothing but
  * clear it.
  */
 boolean galleryback = false;
 String wait = "Please wait";
 String myphoto = "My Photos";
 String Exit = "Exit";
 String Edit = "Edit Profile";
 String like = "Like";
 String comment = "Comment";
 String feedsstring = "Feeds";
 String follow = "Follow";
 String unfollow = "Unfollow";
 /**
  * Replaced by AppExit with the message that drawerror centres on STATE_ERROR.
  */
 String errortext = "Error";
 int stringwidth;
 /**
  * Item count of the list last parsed by fetch case 3, 5, 7 or 9. The per-item arrays, Imgx, Imgy
  * and recimages are all allocated with this length.
  */
 int listlth;
 int start = 0;
 /**
  * Page count from createGridview, at four thumbnails per page rounded up. The value 1 means every
  * thumbnail is fetched before the grid shows and all are drawn at once.
  */
 int pages;
 /**
  * Parsed from followvalue on every paint of the other profile. 0 offers Follow and 1 offers
  * Unfollow; any other value draws no label, and both pointer handlers then ignore the button.
  */
 int fl;
 int ld = 0;
 /**
  * Horizontal offset of the loading dots. run() raises it by 2 per tick while connecting and sets
  * it back to 0 once it passes the screen width.
  */
 int loadx = 0;
 int loady = 30;
 /**
  * 1-based page of the grid. Next raises it and back lowers it, and STATE_SHOWFETCHEDIMAGES
  * compares it with pages to decide whether up-next is shown.
  */
 int pagenumber = 1;
 boolean photochange;
 boolean profileopened;
/**
 * Chooses whose feed STATE_FEEDS requests. True uses the user id of the enlarged item's list at
 * INDEX; false uses myid.
 */
boolean othersfeeds = false;
/**
 * True while the user browses My Photos. The full-size screen then draws the delete icon in place
 * of the owner's name, and Back from the popup goes to My Profile. reset() clears it.
 */
boolean mypics=false;

 /**
  * Index of the touched thumbnail from enlargeicon, or -1 on a miss. Every per-item array is read
  * at this index, so it has to lie within the list that currentENLARGE names.
  */
 int INDEX;

/**
 * Number of comments parsed by fetch case 16. The comment screen draws nothing in its list area
 * when this is 0.
 */
int commentlistlth;

/**
 * form1 is the comment entry form, built once by Addcomment. form2 is the registration form, built
 * anew by username(). commandAction tells them apart by identity.
 */
Form form1, form2;
String userId=null;
TextField  commentbox,name;
Command ok,back,ok2,back2;
Image fullsizeimage=null,otherprofileimage=null,whitebutton=null;
/**
 * Text fields parsed from server replies: profile counts, the icon and large-photo addresses,
 * popup text, the other user's follow value, and phtname, which is sent back when a photo is
 * deleted.
 */
String myusername,followname,totalfollow,followingname,totalfollowing,likes,icon_url,mytotalcomments,listlength,fullphoto,popup,othericon,followvalue,phtname;

int screenWidth = 240, screenHeight = 400;


/**
 * proimgX and proimgY place the profile picture frame. myproX and myproY are the hand cursor on
 * the profile screens, starting at (120, 30). myproY1 to myproY3 are the label rows of the side
 * buttons. shareX, shareY, fullx and fully are the fixed hand points on the share and full-size
 * screens.
 */
int proimgX = 17, proimgY = 55, myproX = screenWidth/2, myproY = 30,
        myproY1 = 65, myproY2 = 115, myproY3 = 165, shareX = 117,
        shareY = 162, fullx = 190, fully = 339;

/**
 * noc is the number of comments per page (12). limit is one past the last thumbnail index to load;
 * it starts at 4 and checkremaining raises it. Istart and Iend bound the page drawn on the list
 * screens. gapY (370) is the hand row on the bottom bar, and xx and yy are the running position in
 * createGridview.
 */
int gapX = 18, gapXX = 28, noc = 12, gapY = screenHeight - 30, col = 2, row = 2, Istart = 0, Iend = 4, limit = 4, xx = 20, yy = 60;

/**
 * feedx and feedy are where the hand is drawn, and where FIRE presses, on the grid screens. checkx
 * and checky are a probe point: handleKeypressed moves it and tests it with enlargeicon, then
 * handleKeyreleased copies it into feedx and feedy if an image was found.
 */
int feedx,checkx,feedy,checky;

/**
 * bottombarw equals screenWidth, so the margin the constructor computes from it is 0. bottombarh
 * (36) is the bar height used by the drawing code and by the hit tests.
 */
int bottombarw=240,bottombarh=36;

/**
 * Each entry is a {source x, width} slice of the icon_btn strip, and drawRegion copies it at the
 * full strip height. Hit tests use entry 0 (39 px) for bottom-bar and small buttons and entry 1
 * (89 px) for wide buttons, so changing a width moves both the drawing and the touch areas.
 */
int[][] icon_btns = {
        {0, 39},
        {43, 89},
        {136, 22},
        {161, 15},
        {182, 25},
        {211, 18},
        {235, 16},
        {255, 18},
        {278, 18},
        {300, 13},
        {318, 21},
    {343, 21},
    {370, 20},
{395, 19},
    {417, 15},
    {436, 20},
    {460, 19}
};

/**
 * Same layout for the iconbtn_focus strip, but starting two entries later. Focus index k is drawn
 * where icon_btns index k + 2 is used; for example, drawNextbutton pairs focus 8 with icon_btns
 * 10.
 */
int[][] icon_btns_focus = {
   
    {136, 22},
    {161, 15},
    {182, 25},
    {211, 18},
    {235, 16},
    {255, 18},
    {278, 18},
    {300, 13},
    {318, 21},
    {343, 21},
    {370, 20},
    {395, 19},
    {417, 13},
    {436, 20},
    {460, 19}

};


/**
 * The MIDlet used for Display.getDisplay and for the closing ad manager. The constructor sets it,
 * and getInstance passes it back into the constructor.
 */
static MIDlet mid;

Image logo, splashImage, Bottombar,Bottombar1;

/**
 * Record store whose record 1 holds the registered user id. The constructor opens it, creating it
 * if needed, and writeRecord opens it again before adding a record.
 */
RecordStore setindex = null;

Image title,strip,likeicon,galleryicon,cameraicon;

/**
 * Thumbnails scaled to 80 x 80, filled one per reply at imageindex. Only entries below imageindex
 * have been loaded.
 */
Image recimages[];

/**
 * Three loading-dot frames, drawn together by drawloadingimage.
 */
Image loadicon[] = new Image[3];
/**
 * Own user id taken from the login reply; most queries send it.
 */
static String myid;

/**
 * Per-item strings of the four lists, prefixed f, n, p and m, each filled by its own fetch case.
 * imageurl and datetime are shared by all the lists, so whichever list loaded last overwrites
 * them.
 */
String[] feedsusernames = null,fuserid = null,flikes = null,fphtid = null,fphtname = null,fcommnt = null,datetime = null,imageurl = null,newusernames = null,nuserid = null,nlikes = null,nphtid = null,nphtname = null,ncommnt = null,popusernames = null,puserid = null,plikes = null,pphtid = null,pphtname = null,pcommnt = null,muserid = null,mlikes = null,mphtid = null,mphtname = null,mcommnt = null;

/**
 * Comment text and author name at matching indexes, filled by fetch case 16.
 */
String commenttext[]=null,commentname[]=null;


/**
 * Top-left corner of each thumbnail, set by createGridview. The positions repeat every four items,
 * so every page reuses the same four slots.
 */
int Imgx[],Imgy[];
Image button,help,buttonpress,profileimage,myprobutton,hand,myprobuttonpress,share,feeds,newest,popular,profile,sharepress,feedspress,newestpress,profilepress,popularpress;

Image commenticon, commentbigicon, deleteicon, likebigicon,bgwall,icon_btn,iconbtn_focus,list_bg,bg,title_header;

/**
 * Corners of the Next and Back soft buttons, computed in the constructor from the strip height.
 * startBackY and startNextY are equal.
 */
int startNextX, startBackX, startNextY, startBackY;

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
boolean cameraClick=false;
boolean GalleryClick=false;
    /**
     * True when the device reports pointer events. paint draws the hand cursor only when this is
     * false.
     */
    boolean touch = false;
    boolean touchtype = false;


    /**
     * STATE_LOGIN and STATE_PROFILEPIC share their values with STATE_LOGO and STATE_SPLASH. They
     * are only ever passed to switchUrl, never stored in currentState, so the two sets do not
     * collide.
     */
    static final int STATE_LOGIN = 1;
static final int STATE_PROFILEPIC = 2;
/**
 * Helpers built in the constructor, each given this canvas (except the parser and font). CC
 * carries out every request that switchUrl builds.
 */
Connection CC;
Photoeffects pht;
PhotoGallery G;
DataParsing P;
MyAFont AF;
CameraClass camera;

/**
 * Opens or creates the record store, builds the helpers, detects touch support and loads the
 * shared images. A RecordStoreException from opening the store reaches the caller. An IOException
 * from image loading is printed, and it leaves the remaining images and the button corners unset,
 * because both sit in the same try block.
 */
View(MIDlet m) throws RecordStoreException {


        setFullScreenMode(true);

       setindex = RecordStore.openRecordStore("Myindex11", true);
       CC = new Connection(m,this);
        camera = new CameraClass(m,this);
        G=new PhotoGallery(m,this);
        AF=new MyAFont();
        P=new DataParsing();
       
        try {
            pht = Photoeffects.getInstance();
        } catch (IOException ex) {
             ex.printStackTrace();
        }

        mid = m;
       
        // helper canvas used only to query the device's pointer support
        Canvas canvas = new Canvas() {
            protected void paint(Graphics g) {
            }
        };
        boolean pointer = canvas.hasPointerEvents();
        boolean pointer1 = canvas.hasRepeatEvents();
        // touch only decides whether the hand cursor is drawn and whether the share screen draws
        // Next; all hit tests run either way.
        if (pointer) {
            touch = true;
            touchtype = false;
        } else {
            if (pointer && pointer1) {
                touchtype = true;
                touch = false;
            }

        }

        try {

            if (Bottombar == null) {
                logo = Image.createImage("/logo.png");
                splashImage = Image.createImage("/splash.png");
                title = Image.createImage("/topbar.png");

                loadicon[0] = Image.createImage("/loading01.png");
                loadicon[1] = Image.createImage("/loading02.png");
                loadicon[2] = Image.createImage("/loading03.png");
                hand = Image.createImage("/hand.png");

                bgwall = Image.createImage("/bgwall.png");
                iconbtn_focus = Image.createImage("/icon_btn_focused.png");
                icon_btn = Image.createImage("/icon_btn.png");


                list_bg = Image.createImage("/list_bg.png");

            }

            profileopened = false;


            // Because bottombarw equals screenWidth, i is 0. Next then sits at x = 240 - 2 - 89 =
            // 149 and Back at x = 2, both 2 px above the bottom edge. icon_btn has to be loaded
            // above, because its height sets the y values.
            int i = (screenWidth - bottombarw)/2;
            startNextX = screenWidth - i - 2 - icon_btns[1][1];
            startNextY = screenHeight - i - 2 - icon_btn.getHeight();
            startBackX = (i + 2);
            startBackY = screenHeight - i - 2 - icon_btn.getHeight();


        } catch (IOException ex) {
               ex.printStackTrace();
        }
    }


    //for call the only singleton object...
    public static synchronized View getInstance()
            throws RecordStoreException {
        // Builds the View from the static mid on the first call and returns the same object after
        // that. The method is synchronized so two threads cannot both construct one.
        if (my == null) {
            my = new View(mid);
        }
        return my;
    }

  
    /**
     * Press phase for keys. Depending on currentState it sets the Click flags that paint shows as
     * focused, or passes the game action to handleKeypressed to move a cursor. The real actions
     * happen in keyReleased, which also clears the flags.
     */
    public void keyPressed(int keyCode) {

        boolean querty = false;
        boolean keyChanged = false;
        // Read before the remap below, so the remap can overwrite it. The possibly rewritten value
        // is what handleKeypressed receives.
        int gameAction = getGameAction(keyCode);
        // no game action on the digit keys: treat the device as a QWERTY keyboard and remap letters
        if (getGameAction('0') == 0 && getGameAction('1') == 0 && getGameAction('2') == 0 && getGameAction('3') == 0 && getGameAction('4') == 0 && getGameAction('5') == 0 && getGameAction('6') == 0 && getGameAction('7') == 0 && getGameAction('8') == 0 && getGameAction('9') == 0) {
            querty = true;

            // keyChanged stops the later tests once one value has been rewritten, so each key is
            // remapped at most once.
            if (gameAction == 106) {
                gameAction = 35;
                keyChanged = true;
            }
            if (gameAction == 117 && keyChanged == false) {
                gameAction = 42;
                keyChanged = true;
            }
            if (gameAction == 109 && keyChanged == false) {
                gameAction = 48;
                keyChanged = true;
            }
            if (gameAction == 114 && keyChanged == false) {
                gameAction = 49;
                keyChanged = true;
            }
            if (gameAction == 116 && keyChanged == false) {
                gameAction = 50;
                keyChanged = true;
            }
            if (gameAction == 121 && keyChanged == false) {
                gameAction = 51;
                keyChanged = true;
            }
            if (gameAction == 102 && keyChanged == false) {
                gameAction = 52;
                keyChanged = true;
            }
            if (gameAction == 103 && keyChanged == false) {
                gameAction = 53;
                keyChanged = true;
            }
            if (gameAction == 104 && keyChanged == false) {
                gameAction = 54;
                keyChanged = true;
            }
            if (gameAction == 118 && keyChanged == false) {
                gameAction = 55;
                keyChanged = true;
            }
            if (gameAction == 98 && keyChanged == false) {
                gameAction = 56;
                keyChanged = true;
            }
            if (gameAction == 110 && keyChanged == false) {
                gameAction = 57;
                keyChanged = true;
            }
        }

        switch (currentState) {
            case STATE_LOADING:
            
                // Only the left soft key counts while loading; its release cancels the request and
                // returns to start.
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = true;
                }

                break;

            case STATE_START:

                if (gameAction == Canvas.FIRE) {

                    middleClick = true;
                } else if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = true;
                } else if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                    nextClick = true;
                }


                break;
            case STATE_CHANGEPIC:

                if (gameAction == Canvas.FIRE) {

                    middleClick = true;
                } else if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = true;
                } else if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                    nextClick = true;
                }


                break;
            case STATE_MYPROFILE:
                
                handleKeypressed(currentState, gameAction);
                break;

            case STATE_ALERT:


                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = true;
                } else if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                    nextClick = true;
                }

                break;
            case STATE_SHARE:


                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {

                    backClick = true;
                } else if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                    nextClick = true;
                }

                handleKeypressed(currentState, gameAction);

                break;


            case STATE_NODATA:

                // Any key highlights Back here, and keyReleased returns to My Profile on any key.
                backClick = true;
                break;

            case STATE_SHOWFEEDS:

                // The right soft key means next page only while more images remain; otherwise the
                // left soft key means previous page, and only away from the first page. The game
                // action also goes on to move the grid cursor.
                if (pages > 1 && remaining != 0) {
                    if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                     
                        nextupClick = true;
                    }
                }
                else {
                    if (Istart != 0) {
                        if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                         
                            backupClick = true;
                        }
                    }

                }
                handleKeypressed(currentState, gameAction);

                break;
            case STATE_SHOWNEWEST:

                
                if (pages > 1 && remaining != 0) {

                    if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                        nextupClick = true;
                    }
                } else {
                    if (Istart != 0) {
                        if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                            backupClick = true;
                        }
                    }

                }
                handleKeypressed(currentState, gameAction);
                break;

            case STATE_SHOWFETCHEDIMAGES:
               
                // On the fetched-images screen, Next and Back are tested separately, so both can
                // be live at once: Next until pagenumber reaches pages, Back whenever Inewstart is
                // not 0.
                if (pages > 1 && pagenumber != pages) {
                    if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                        nextupClick = true;
                    }
                }

                    if (Inewstart != 0) {
                        if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                            backupClick = true;
                        }
                    }

                handleKeypressed(currentState, gameAction);

                break;

            case STATE_SHOWPOPULAR:

             
                if (pages > 1 && remaining != 0) {
                    if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                        nextupClick = true;
                    }
                } else {
                    if (Istart != 0) {
                        if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                            backupClick = true;
                        }
                    }

                }
                handleKeypressed(currentState, gameAction);
                break;

                case STATE_SHOWMYPHOTOS:

              
                if (pages > 1 && remaining != 0) {
                    if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                        nextupClick = true;
                    }
                } else {
                    if (Istart != 0) {
                        if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                            backupClick = true;
                        }
                    }

                }
                handleKeypressed(currentState, gameAction);
                break;
            case STATE_FULLSIZEIMAGESCREEN:

               
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = true;
                } else if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                    nextClick = true;
                }

                handleKeypressed(currentState, gameAction);

                break;

            case STATE_POPUP:
                
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = true;
                }
                break;
            case STATE_SHOWOTHERPROF:

                handleKeypressed(currentState, gameAction);

                break;

             case STATE_SHOWCOMMENTS:

                if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                    nextClick = true;
                }
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {

                    backClick = true;
                }
                // The LEFT and RIGHT directions highlight the two comment page buttons, which are
                // separate from the soft keys.
                if (gameAction == Canvas.RIGHT) {

                    nextupClick = true;
                }

                if (gameAction == Canvas.LEFT) {
                    backupClick = true;
                }

                break;
                
            case STATE_ERROR:

                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = true;
                }
                break;
            case STATE_SNAP_LOADING:

                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = true;
                }
                break;
            case STATE_STOP:

                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = true;
                }
                break;

            case STATE_HELP:

                if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                    nextClick = true;
                }
                break;


        }

    }


	int dupnextx = 84;
	int dupnexty = 82;

	int sidew = 55;
	int photoh = 50;
	int edith = 100;
	int exith = 150;

	int commpage = 1;
	static Hashtable configHashTable;

	/**
	 * Release phase for keys. It clears the flag that keyPressed set and then acts: it changes
	 * currentState, sends a request through switchUrl, or, through handleKeyreleased, replays a
	 * touch release at the cursor position.
	 */
	public void keyReleased(int keyCode) {
		boolean querty = false;
		boolean keyChanged = false;
		int gameAction = this.getGameAction(keyCode);
		switch (currentState) {
		case STATE_SPLASH:
			// FIRE on the splash goes straight to the help screen.
			if (gameAction == Canvas.FIRE) {
				currentState = STATE_HELP;
			}
			break;
		case STATE_START:
			if (gameAction == Canvas.FIRE) {
				try {
					middleClick = false;
					// With no record stored the user has not registered yet, so the name form
					// opens. Otherwise record 1 holds the user id and a login request follows.
					if (setindex.getNumRecords() == 0) {
						username();
					} else {
						byte[] record = setindex.getRecord(1);
						userId = new String(record, 0, record.length);
						switchUrl(STATE_LOGIN, "");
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
					profileopened = false;
					currentState = STATE_ALERT;

				} else if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {

					nextClick = false;
					try {

						if (setindex.getNumRecords() == 0) {
							username();
						} else {
							byte[] record = setindex.getRecord(1);
							userId = new String(record, 0, record.length);
							switchUrl(STATE_LOGIN, "");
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
		case STATE_LOADING:
			if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
				backClick = false;
				connecting = false;
				// CC.quit is raised for the request in progress. connecting is cleared so run()
				// stops forcing STATE_LOADING and the start screen stays.
				CC.quit = true;
				currentState = STATE_START;
			}
			break;
		case STATE_MYPROFILE:
			handleKeyreleased(currentState, gameAction);
			break;
		case STATE_CHANGEPIC:
			if (gameAction == Canvas.FIRE) {
				middleClick = false;
				currentState = STATE_SHARE;

			} else {
				if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
					backClick = false;
					currentState = STATE_MYPROFILE;

				} else if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {

					nextClick = false;
					currentState = STATE_SHARE;

				}
			}
			break;
		case STATE_ALERT:
			if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
				backClick = false;
				if (!profileopened) {
					currentState = STATE_START;

				} else {
					currentState = STATE_MYPROFILE;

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

				// After the closing ad is started, the method returns with no state change.
				vservAtEndFlurryManager.showAtEnd();
				return;
			}
			break;
		case STATE_SHARE:
			if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {

				backClick = false;
				currentState = STATE_MYPROFILE;

			} else if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {

				nextClick = false;
				// The right soft key replays a touch release at the hand point, so it presses
				// whichever share button the hand is on.
				pointerReleased(shareX, shareY);

			}

			handleKeyreleased(currentState, gameAction);

			break;
		case STATE_NODATA:
			// Any key released on the no-data screen returns to My Profile.
			backClick = false;
			currentState = STATE_MYPROFILE;
			break;
		case STATE_SHOWFEEDS:

			if (pages > 1 && remaining != 0) {
				if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
					// Next page: Istart moves on by four, and Iend takes limit, which
					// checkremaining already raised to the end of the next page. Loading then
					// resumes at imageindex. With 10 items, Next on page 1 gives Istart 4 and Iend
					// 8.
					Istart += 4;
					Iend = limit;
					switchUrl(STATE_CALLFEEDSIMAGES, "");
					nextupClick = false;
					pagenumber++;
				}
			} else if (Istart != 0 && keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
				// Previous page: Iend - (Iend - Istart) is simply the old Istart. With Istart 8
				// and Iend 10, the fetched-images screen shows items 4 to 8 from thumbnails
				// already in recimages, with no request.
				Inewstart = Istart - 4;
				Inewend = Iend - (Iend - Istart);
				Istart = Inewstart;
				Iend = Inewend;
				previousstate = STATE_SHOWFEEDS;
				currentState = STATE_SHOWFETCHEDIMAGES;

				backupClick = false;
				--pagenumber;

			}
			handleKeyreleased(currentState, gameAction);
			break;
		case STATE_SHOWNEWEST:

			if (pages > 1 && remaining != 0) {
				if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
					Istart += 4;
					Iend = limit;
					switchUrl(STATE_CALLNEWIMAGES, "");
					nextupClick = false;
					pagenumber++;
				}
			} else if (Istart != 0 && keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
				Inewstart = Istart - 4;
				Inewend = Iend - (Iend - Istart);
				Istart = Inewstart;
				Iend = Inewend;
				previousstate = STATE_SHOWNEWEST;
				currentState = STATE_SHOWFETCHEDIMAGES;

				backupClick = false;
				--pagenumber;

			}
			handleKeyreleased(currentState, gameAction);
			break;
		case STATE_SHOWFETCHEDIMAGES:
			if (pages > 1) {
				// Forward over loaded images moves both bounds by four and caps the end at limit:
				// from 4..8 with limit 10 the page becomes 8..10.
				if (pagenumber != pages) {
					if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
						++pagenumber;

						nextupClick = false;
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
				// Istart always equals Inewstart on this screen, because every path into it sets
				// both, so the page moves back by four.
				Inewstart = Istart - 4;
				Inewend = Iend - (Iend - Istart);

				--pagenumber;
				Istart = Inewstart;
				Iend = Inewend;
				backupClick = false;
				currentState = STATE_SHOWFETCHEDIMAGES;

			}
			handleKeyreleased(currentState, gameAction);

			break;
		case STATE_SHOWPOPULAR:

			if (pages > 1 && remaining != 0) {
				if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
					Istart += 4;
					Iend = limit;
					switchUrl(STATE_CALLPOPIMAGES, "");
					nextupClick = false;
					pagenumber++;
				}
			} else if (Istart != 0 && keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
				Inewstart = Istart - 4;
				Inewend = Iend - (Iend - Istart);
				Istart = Inewstart;
				Iend = Inewend;
				previousstate = STATE_SHOWPOPULAR;
				currentState = STATE_SHOWFETCHEDIMAGES;

				backupClick = false;
				--pagenumber;

			}
			handleKeyreleased(currentState, gameAction);
			break;
		case STATE_SHOWMYPHOTOS:

			if (pages > 1 && remaining != 0) {
				if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
					Istart += 4;
					Iend = limit;
					switchUrl(STATE_CALLMYIMAGES, "");
					nextupClick = false;
					pagenumber++;
				}
			} else if (Istart != 0 && keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
				Inewstart = Istart - 4;
				Inewend = Iend - (Iend - Istart);
				Istart = Inewstart;
				Iend = Inewend;
				previousstate = STATE_SHOWMYPHOTOS;
				currentState = STATE_SHOWFETCHEDIMAGES;

				backupClick = false;
				--pagenumber;
			}
			handleKeyreleased(currentState, gameAction);
			break;
		case STATE_FULLSIZEIMAGESCREEN:
			if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {

				backClick = false;
				// lastState was set by the list screen that enlarged the image, so Back returns
				// there.
				currentState = lastState;

			} else if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
				nextClick = false;
				nextClick = false;
				// The right soft key opens the comment list of the enlarged photo.
				switchUrl(STATE_COMMENTS, "");

			}
			handleKeyreleased(currentState, gameAction);
			break;
		case STATE_POPUP:
			if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
				backClick = false;

				// Back from a popup returns to the other profile after follow or unfollow, to My
				// Profile while mypics is set, and otherwise to the photo.
				if (followaction) {
					currentState = STATE_SHOWOTHERPROF;

				} else if (mypics) {
					currentState = STATE_MYPROFILE;

				} else {
					currentState = STATE_FULLSIZEIMAGESCREEN;

				}

			}
			break;
		case STATE_SHOWOTHERPROF:

			handleKeyreleased(currentState, gameAction);

			break;
		case STATE_SHOWCOMMENTS:
			if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {

				nextClick = false;
				Addcomment();
			}
			if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {

				backClick = false;
				currentState = STATE_FULLSIZEIMAGESCREEN;

			}
			if (gameAction == Canvas.RIGHT) {
				nextupClick = false;
				// There are only two comment pages, so RIGHT selects page 2 and LEFT selects page
				// 1.
				commpage = 2;

			}
			if (gameAction == Canvas.LEFT) {
				backupClick = false;
				commpage = 1;
			}

			break;
		case STATE_ERROR:
			if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {

				backClick = false;
				connecting = false;
				CC.quit = true;
				currentState = STATE_START;
			}
			break;
		case STATE_SNAP_LOADING:

			if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {

				backClick = false;
				currentState = STATE_MYPROFILE;

			}
			break;
		case STATE_STOP:
			if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
				backClick = false;
				gotexp = false;
				currentState = STATE_MYPROFILE;

			}

			break;
		case STATE_HELP:
			if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
				nextClick = false;
				currentState = STATE_START;
			}
			break;
		default:
			break;
		}
	}

	int bottomh = 365;

	/**
	 * Press phase for touch, and for FIRE replayed by handleKeypressed. It hit-tests the point and
	 * sets the flags that paint draws as focused. On grid screens it also stores the touched
	 * thumbnail in INDEX, which the release then uses.
	 */
	protected void pointerPressed(int x, int y) {
		switch (currentState) {
		case STATE_SPLASH:
			if ((x > 0 && x < screenWidth && y > 0 && y < screenHeight)) {
				currentState = STATE_HELP;

			}
			break;
		case STATE_START:
			leftrightclicked(x, y);
			middlebuttonclicked(x, y);
			break;
		case STATE_LOADING:
			leftrightclicked(x, y);
			break;
		case STATE_MYPROFILE:

			if (!galleryback) {
				// The three side buttons cover x 132 to 221 (55% of 240, plus 89), with tops at y
				// 50, 100 and 150. drawsidebutton draws them at the same values.
				if ((x > screenWidth * sidew / 100)
						&& (x < screenWidth * sidew / 100 + icon_btns[1][1])
						&& (y > photoh) && (y < photoh + icon_btn.getHeight())) {

					// The My Photos press also runs the thumbnail hit test against whatever grid
					// is loaded; a hit sets imageClick.
					INDEX = enlargeicon(x, y, pagenumber, Istart, Iend);
					if (INDEX >= 0) {
						imageClick = true;
					}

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
				// The five bottom buttons are 39 px slots from x 18: 18-57, 57-96, 96-135, 135-174
				// and 174-213. Here they start at y 365 (bottomh), and the release test centres
				// them in the 36 px bar.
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
		case STATE_CHANGEPIC:
			leftrightclicked(x, y);
			middlebuttonclicked(x, y);

			break;
		case STATE_ALERT:

			leftrightclicked(x, y);

			break;
		case STATE_SHARE:

			leftrightclicked(x, y);
			// The share buttons are centred (x 75 to 164) and sit 40 px, a tenth of the height,
			// above and below the vertical centre.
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
		case STATE_NODATA:
			leftrightclicked(x, y);
			break;
		case STATE_SHOWFEEDS:

			mainmenupressed(x, y);
			// INDEX is kept for pointerReleased, which enlarges the image when it is 0 or more.
			INDEX = enlargeicon(x, y, pagenumber, Istart, Iend);
			if (INDEX >= 0) {

				imageClick = true;
			}

			if (pages > 1 && remaining != 0) {
				// The up-next hit area is 39 px wide from (201, 328), that is 84% of the width and
				// 82% of the height.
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
					// The up-back hit area starts at startBackX and sits one bottom bar plus 10 px
					// above the Back soft button.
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
		case STATE_SHOWNEWEST:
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
		case STATE_SHOWFETCHEDIMAGES:

			mainmenupressed(x, y);
			// This screen tests the Inewstart..Inewend page, not Istart..Iend.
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
		case STATE_SHOWPOPULAR:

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
		case STATE_SHOWMYPHOTOS:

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
		case STATE_FULLSIZEIMAGESCREEN:

			// The like button is 39 px wide and centred (x 100 to 139), on the soft-button row.
			// The profile or delete button sits 10 px left of Next and one bar height higher.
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
		case STATE_POPUP:
			leftrightclicked(x, y);
			break;
		case STATE_SHOWOTHERPROF:
			mainmenupressed(x, y);
			if (x > (screenWidth / 2) && x < (screenWidth / 2)
					+ icon_btns[1][1]) {
				if (y > myproY1 && y < myproY1 + icon_btn.getHeight()) {
					myproClick1 = true;

				}
			}

			// The Follow button only reacts when fl is 0 or 1.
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
		case STATE_SHOWCOMMENTS:

			leftrightclicked(x, y);
			break;
		case STATE_ERROR:
			leftrightclicked(x, y);
			break;
		case STATE_SNAP_LOADING:

			leftrightclicked(x, y);
			break;
		case STATE_STOP:

			leftrightclicked(x, y);
			break;
		case STATE_HELP:
			if (x > 0 && x < screenWidth && y > 0 && y < screenHeight) {
				leftrightclicked(x, y);
			}
			break;
		default:
			break;
		}
	}


    /*
     * Hit-tests the released touch point against the buttons of the current
     * screen and changes state or starts the matching action.
     */
    @Override
    protected void pointerReleased(int x, int y) {
        // All press highlights are cleared first, so the next paint shows no focus whether or not
        // a button is hit.
        nextClick = false;
        backClick = false;
        middleClick = false;
        GalleryClick = false;
        cameraClick = false;
        profileClick = false;
        likeClick = false;
        commentClick = false;
        nextupClick = false;

        switch (currentState) {

            case STATE_START:
                // Both Next and the centred Login button lead to the registration form when the
                // store is empty, and to login with record 1 otherwise.
                if (x > startNextX && x < startNextX + icon_btns[1][1] && y > startNextY && y < startNextY + icon_btn.getHeight()) {
                    try {
                        nextClick = false;
                        if(setindex.getNumRecords() == 0) {
                            username();
                        } else {
                            byte[] record = setindex.getRecord(1);
                            userId = new String(record, 0, record.length);
                            switchUrl(STATE_LOGIN, "");
                        }
                    } catch (RecordStoreNotOpenException e) {
                        e.printStackTrace();
                    } catch (InvalidRecordIDException ex) {
                        ex.printStackTrace();
                    } catch (RecordStoreException e) {
                        e.printStackTrace();
                    }
                }

                if (x > (startBackX) && x < (startBackX) + icon_btns[1][1] && y > (startBackY) && y < (startBackY) + icon_btn.getHeight()) {
                    backClick = false;
                    profileopened = false;
                    currentState = STATE_ALERT;
                }
                // The centred Login button is 89 px wide, centred in both directions.
                if (x > (screenWidth - icon_btns[1][1]) / 2 && x < (screenWidth - icon_btns[1][1]) / 2 + icon_btns[1][1] && y > (screenHeight - icon_btn.getHeight()) / 2 && y < (screenHeight - icon_btn.getHeight()) / 2 + icon_btn.getHeight()) {
                    middleClick = false;
                    try {
                        if(setindex.getNumRecords() == 0) {
                            username();
                        } else {
                            try {
                                byte[] record = setindex.getRecord(1);
                                userId = new String(record, 0, record.length);
                            } catch (RecordStoreNotOpenException e) {
                                e.printStackTrace();
                            } catch (InvalidRecordIDException ex) {
                                ex.printStackTrace();
                            } catch (RecordStoreException e) {
                                e.printStackTrace();
                            }
                            switchUrl(STATE_LOGIN, "");
                        }
                    } catch (RecordStoreNotOpenException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case STATE_LOADING:
                if (x > (startBackX) && x < (startBackX) + icon_btns[1][1] && y > (startBackY) && y < (startBackY) + icon_btn.getHeight()) {
                    backClick = false;
                    connecting = false;
                    CC.quit = true;
                    currentState = STATE_START;
                }
                break;
            case STATE_MYPROFILE:
                // These flags belong only to My Profile's press handler, so they are cleared here
                // rather than in the shared list at the top.
                myproClick1 = myproClick2 = myproClick3 = shareClick = feedClick = NewClick = popClick = myproClick = imageClick = false;
                if (!galleryback) {
                    if (x > screenWidth * sidew / 100 && x<screenWidth * sidew / 100 + icon_btns[1][1] && y> photoh && y<photoh + icon_btn.getHeight()) {
                        // reset() clears mypics, so mypics is set after this call.
                        reset();
                        mypics = true;
                        switchUrl(STATE_MYPICS, "");
                        System.out.println("1");
                    }

                    if (x > screenWidth * sidew / 100 && x<screenWidth * sidew / 100 + icon_btns[1][1] && y> edith  && y<edith + icon_btn.getHeight()) {
                        photochange = true;
                        currentState = STATE_CHANGEPIC;
                        System.out.println("2");
                    }

                    if (x > screenWidth * sidew / 100 && x<screenWidth * sidew / 100 + icon_btns[1][1] && y> exith && y<exith + icon_btn.getHeight()) {
                        // Setting profileopened makes the back button of state 7 return to state
                        // 5. Entering 7 from state 3 clears it, so back goes to 3.
                        profileopened = true;
                        currentState = STATE_ALERT;
                        System.out.println("3");
                    }
                    if (x > gapX && x < gapX + icon_btns[0][1] && y > screenHeight - bottombarh + (bottombarh - icon_btn.getHeight()) / 2 && y < screenHeight - bottombarh + (bottombarh - icon_btn.getHeight()) / 2 + icon_btn.getHeight()) {
                        photochange = false;
                        currentState = STATE_SHARE;
                        System.out.println("4");
                    }

                    if (x > icon_btns[0][1] + gapX && x < icon_btns[0][1] + gapX + icon_btns[0][1] && y > screenHeight - bottombarh + (bottombarh - icon_btn.getHeight()) / 2 && y < screenHeight - bottombarh + (bottombarh - icon_btn.getHeight()) / 2 + icon_btn.getHeight()) {
                        reset();
                        othersfeeds = false;
                        switchUrl(STATE_FEEDS, "");
                        System.out.println("5");
                    }

                    if (x > icon_btns[0][1] * 2 + gapX && x < icon_btns[0][1] * 2 + gapX + icon_btns[0][1] && y > screenHeight - bottombarh + (bottombarh - icon_btn.getHeight()) / 2 && y < screenHeight - bottombarh + (bottombarh - icon_btn.getHeight()) / 2 + icon_btn.getHeight()) {
                        reset();
                        switchUrl(STATE_NEWEST, "");
                        System.out.println("6");
                    }

                    if (x > icon_btns[0][1] * 3 + gapX && x < icon_btns[0][1] * 3 + gapX + icon_btns[0][1] && y > screenHeight - bottombarh + (bottombarh - icon_btn.getHeight()) / 2 && y < screenHeight - bottombarh + (bottombarh - icon_btn.getHeight()) / 2 + icon_btn.getHeight()) {
                        reset();
                        switchUrl(STATE_POPULAR, "");
                        System.out.println("7");
                    }

                    // The fifth bottom button resends the login request. Its reply passes through
                    // fetch cases 1 and 2, which end on STATE_MYPROFILE with a fresh profile.
                    if (x > icon_btns[0][1] * 4 + gapX && x < icon_btns[0][1] * 4 + gapX + icon_btns[0][1] && y > screenHeight - bottombarh + (bottombarh - icon_btn.getHeight()) / 2 && y < screenHeight - bottombarh + (bottombarh - icon_btn.getHeight()) / 2 + icon_btn.getHeight()) {
                        reset();
                        switchUrl(STATE_LOGIN, "");
                        System.out.println("8");
                    }
                }
                // Cleared on every release, so any value set earlier only blocks a single tap.
                galleryback = false;

                break;
            case STATE_CHANGEPIC:
                if (x > startNextX && x < startNextX + icon_btns[1][1] && y > startNextY && y < startNextY + icon_btn.getHeight()) {
                    nextClick = false;
                    currentState = STATE_SHARE;
                }

                if (x > startBackX && x < startBackX + icon_btns[1][1] && y > startBackY && y < startBackY + icon_btn.getHeight()) {
                    backClick = false;
                    currentState = STATE_MYPROFILE;

                }
                if (x > (screenWidth - icon_btns[1][1]) / 2 && x < (screenWidth - icon_btns[1][1]) / 2 + icon_btns[1][1] && y > (screenHeight - icon_btn.getHeight()) / 2 && y < (screenHeight - icon_btn.getHeight()) / 2 + icon_btn.getHeight()) {
                    middleClick = false;
                    currentState = STATE_SHARE;
                }
                break;

            case STATE_ALERT:
                if (x > startNextX && x < startNextX + icon_btns[1][1] && y > startNextY && y < startNextY + icon_btn.getHeight()) {
                    nextClick = false;
                    // Show the closing ad before leaving
                    configHashTable = new Hashtable();
                    configHashTable.put("staticAdOnlyOnFailure", "false");
                    configHashTable.put("zoneId", "YOUR_ZONE_ID");
                    configHashTable.put("viewMandatory", "true");
                    configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
                    configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
                    configHashTable.put("staticAdPosition", "0");
                    configHashTable.put("staticAdTemplate", "staticAd_end.txt");
                    configHashTable.put("showAds", "true");
                    new VservManager(mid, configHashTable).showAtEnd();
                    return;
                }
                if (x > startBackX && x < startBackX + icon_btns[1][1] && y > startBackY && y < startBackY + icon_btn.getHeight()) {
                    backClick = false;
                    if (!profileopened) {
                        currentState = STATE_START;
                    } else {
                        currentState = STATE_MYPROFILE;
                    }
                }
                break;

            case STATE_SHARE:
                if (x > startBackX && x < startBackX + icon_btns[1][1] && y > startBackY && y < startBackY + icon_btn.getHeight()) {
                    backClick = false;
                    currentState = STATE_MYPROFILE;
                }

                if (x > (screenWidth - icon_btns[1][1]) / 2 && x < (screenWidth - icon_btns[1][1]) / 2 + icon_btns[1][1] && y > (screenHeight - icon_btn.getHeight()) / 2 - screenHeight / 10 && y < (screenHeight - icon_btn.getHeight()) / 2 - screenHeight / 10 + icon_btn.getHeight()) {
                    cameraClick = false;
                    camera.StartPlayer();
                    Display.getDisplay(mid).setCurrent(camera);
                }

                if (x > (screenWidth - icon_btns[1][1]) / 2 && x < (screenWidth - icon_btns[1][1]) / 2 + icon_btns[1][1] && y > (screenHeight - icon_btn.getHeight()) / 2 + screenHeight / 10 && y < (screenHeight - icon_btn.getHeight()) / 2 + screenHeight / 10 + icon_btn.getHeight()) {
                    GalleryClick = false;
                    Display.getDisplay(mid).setCurrent(G);
                    G.path = null;
                    G.showFiles();
                }

                break;

            case STATE_NODATA:
                if (x > (startBackX) && x < (startBackX) + icon_btns[1][1] && y > (startBackY) && y < (startBackY) + icon_btn.getHeight()) {
                    backClick = false;
                    currentState = STATE_MYPROFILE;
                }

                break;
            case STATE_SHOWFEEDS:
                mainmenureleased(x, y);

                // INDEX comes from the press and is not recomputed at the release point. lastState
                // and currentENLARGE are set before switchUrl because the enlarge request reads
                // currentENLARGE.
                if (INDEX >= 0) {
                    lastState = STATE_SHOWFEEDS;
                    currentENLARGE = STATE_CALLFEEDENLARGEDATA;
                    switchUrl(STATE_ENLARGE, "");
                    imageClick = true;

                }
                if (pages > 1 && remaining != 0) {
                    if (x > screenWidth * dupnextx / 100 && x < screenWidth * dupnextx / 100 + icon_btns[0][1]) {

                        if (y > screenHeight * dupnexty / 100 && y < screenHeight * dupnexty / 100 + icon_btn.getHeight()) {

                            Istart = Istart + 4;
                            Iend = limit;
                            switchUrl(STATE_CALLFEEDSIMAGES, "");
                            nextupClick = false;

                            pagenumber++;
                        }
                    }

                }
                // Back here needs pagenumber above 1 or remaining at 0, plus a hit on the 39 px
                // area above Back. With 10 items on page 3 (Istart 8, Iend 10), it shows 4..8 from
                // loaded thumbnails.
                if (pagenumber > 1 || remaining == 0) {

                    if (x > startBackX && x < startBackX + icon_btns[0][1]) {

                        if (y > startBackY - bottombarh - 10 && y < startBackY - bottombarh - 10 + icon_btn.getHeight()) {
                            Inewstart = Istart - 4;
                            Inewend = Iend - (Iend - Istart);
                            Istart = Inewstart;
                            Iend = Inewend;
                            previousstate = STATE_SHOWFEEDS;
                            currentState = STATE_SHOWFETCHEDIMAGES;
                            backupClick = false;
                            pagenumber--;
                        }


                    }
                }


                break;
            case STATE_SHOWNEWEST:
                mainmenureleased(x, y);

                if (INDEX >= 0) {
                    lastState = STATE_SHOWNEWEST;
                    currentENLARGE = STATE_CALLNEWENLARGEDATA;
                    switchUrl(STATE_ENLARGE, "");
                    imageClick = true;
                }
                if (pages > 1 && remaining != 0) {
                    if (x > screenWidth * dupnextx / 100 && x < screenWidth * dupnextx / 100 + icon_btns[0][1]) {

                        if (y > screenHeight * dupnexty / 100 && y < screenHeight * dupnexty / 100 + icon_btn.getHeight()) {

                            Istart = Istart + 4;
                            Iend = limit;
                            switchUrl(STATE_CALLNEWIMAGES, "");
                            nextupClick = false;
                            pagenumber++;
                        }

                    }

                }
                if (pagenumber > 1 || remaining == 0) {

                    if (x > startBackX && x < startBackX + icon_btns[0][1]) {

                        if (y > startBackY - bottombarh - 10 && y < startBackY - bottombarh - 10 + icon_btn.getHeight()) {
                            Inewstart = Istart - 4;
                            Inewend = Iend - (Iend - Istart);
                            Istart = Inewstart;
                            Iend = Inewend;
                            previousstate = STATE_SHOWNEWEST;
                            currentState = STATE_SHOWFETCHEDIMAGES;
                            backupClick = false;
                            pagenumber--;
                        }

                    }
                }

                break;

            case STATE_SHOWFETCHEDIMAGES:
                mainmenureleased(x, y);

                if (INDEX >= 0) {

                    // previousstate names the list the loaded thumbnails came from, so the enlarge
                    // request uses that list's id arrays.
                    switch (previousstate) {
                        case STATE_SHOWFEEDS:
                            lastState = STATE_SHOWFETCHEDIMAGES;
                            currentENLARGE = STATE_CALLFEEDENLARGEDATA;
                            switchUrl(STATE_ENLARGE, "");
                            imageClick = true;
                            break;
                        case STATE_SHOWNEWEST:
                            lastState = STATE_SHOWFETCHEDIMAGES;
                            currentENLARGE = STATE_CALLNEWENLARGEDATA;
                            switchUrl(STATE_ENLARGE, "");
                            imageClick = true;
                            break;

                        case STATE_SHOWPOPULAR:
                            lastState = STATE_SHOWFETCHEDIMAGES;
                            currentENLARGE = STATE_CALLPOPENLARGEDATA;
                            switchUrl(STATE_ENLARGE, "");
                            imageClick = true;

                            break;
                        case STATE_SHOWMYPHOTOS:
                            lastState = STATE_SHOWFETCHEDIMAGES;
                            currentENLARGE = STATE_CALLMYENLARGEDATA;
                            switchUrl(STATE_ENLARGE, "");
                            imageClick = true;
                            break;
                    }

                }

                if (pages > 1) {
                    if (pagenumber != pages) {

                        // Forward over loaded pages: both bounds move by four, the end is capped
                        // at limit, and Istart and Iend are kept equal to them.
                        if (x > screenWidth * dupnextx / 100 && x < screenWidth * dupnextx / 100 + icon_btns[0][1] && y > screenHeight * dupnexty / 100 && y < screenHeight * dupnexty / 100 + icon_btn.getHeight()) {
                            pagenumber++;
                            nextupClick = false;
                            Inewstart = Inewstart + 4;
                            Inewend = Inewend + 4;
                            if (limit <= Inewend) {
                                Inewend = limit;
                            }
                            Istart = Inewstart;
                            Iend = Inewend;
                        }
                    }
                }
                if (Inewstart != 0) {
                    if (x > startBackX && x < startBackX + icon_btns[0][1]) {
                        if (y > startBackY - bottombarh - 10 && y < startBackY - bottombarh - 10 + icon_btn.getHeight()) {
                            Inewstart = Istart - 4;
                            Inewend = Iend - (Iend - Istart);
                            pagenumber--;
                            Istart = Inewstart;
                            Iend = Inewend;

                            backupClick = false;
                            currentState = STATE_SHOWFETCHEDIMAGES;
                        }
                    }
                }


                break;
            case STATE_SHOWPOPULAR:
                mainmenureleased(x, y);

                if (INDEX >= 0) {
                    lastState = STATE_SHOWPOPULAR;
                    currentENLARGE = STATE_CALLPOPENLARGEDATA;
                    switchUrl(STATE_ENLARGE, "");
                    imageClick = true;
                }
                if (pages > 1 && remaining != 0) {
                    if (x > screenWidth * dupnextx / 100 && x < screenWidth * dupnextx / 100 + icon_btns[0][1]) {

                        if (y > screenHeight * dupnexty / 100 && y < screenHeight * dupnexty / 100 + icon_btn.getHeight()) {

                            Istart = Istart + 4;
                            Iend = limit;
                            switchUrl(STATE_CALLPOPIMAGES, "");
                            nextupClick = false;
                            pagenumber++;
                        }

                    }

                }
                if (pagenumber > 1 || remaining == 0) {

                    if (x > startBackX && x < startBackX + icon_btns[0][1]) {

                        if (y > startBackY - bottombarh - 10 && y < startBackY - bottombarh - 10 + icon_btn.getHeight()) {
                            Inewstart = Istart - 4;
                            Inewend = Iend - (Iend - Istart);
                            Istart = Inewstart;
                            Iend = Inewend;
                            previousstate = STATE_SHOWPOPULAR;
                            currentState = STATE_SHOWFETCHEDIMAGES;
                            backupClick = false;
                            pagenumber--;
                        }

                    }
                }


                break;
            case STATE_SHOWMYPHOTOS:
                mainmenureleased(x, y);

                if (INDEX >= 0) {
                    lastState = STATE_SHOWMYPHOTOS;
                    currentENLARGE = STATE_CALLMYENLARGEDATA;
                    switchUrl(STATE_ENLARGE, "");
                    imageClick = true;
                }

                if (pages > 1 && remaining != 0) {

                    if (x > screenWidth * dupnextx / 100 && x < screenWidth * dupnextx / 100 + icon_btns[0][1]) {

                        if (y > screenHeight * dupnexty / 100 && y < screenHeight * dupnexty / 100 + icon_btn.getHeight()) {

                            Istart = Istart + 4;
                            Iend = limit;
                            switchUrl(STATE_CALLMYIMAGES, "");
                            nextupClick = false;
                            pagenumber++;
                        }
                    }

                }
                if (pagenumber > 1 || remaining == 0) {

                    if (x > startBackX && x < startBackX + icon_btns[0][1]) {
                        if (y > startBackY - bottombarh - 10 && y < startBackY - bottombarh - 10 + icon_btn.getHeight()) {
                            Inewstart = Istart - 4;
                            Inewend = Iend - (Iend - Istart);
                            Istart = Inewstart;
                            Iend = Inewend;
                            previousstate = STATE_SHOWMYPHOTOS;
                            currentState = STATE_SHOWFETCHEDIMAGES;
                            backupClick = false;
                            pagenumber--;
                        }
                    }
                }


                break;
            case STATE_FULLSIZEIMAGESCREEN:
                // followaction is cleared before the like request, so Back from the popup returns
                // to this photo, or to My Profile while mypics is set.
                if (x > (screenWidth - icon_btns[0][1]) / 2 & x < (screenWidth - icon_btns[0][1]) / 2 + icon_btns[0][1] && y > startNextY && y < startNextY + icon_btn.getHeight()) {
                    likeClick = false;
                    followaction = false;
                    switchUrl(STATE_LIKE, "");
                }
                if (x > startBackX && x < startBackX + icon_btns[1][1] && y > startBackY && y < startBackY + icon_btn.getHeight()) {
                    backClick = false;
                    currentState = lastState;
                }
                if (x > startNextX && x < startNextX + icon_btns[1][1] && y > startNextY && y < startNextY + icon_btn.getHeight()) {
                    nextClick = false;
                    switchUrl(STATE_COMMENTS, "");
                }
                if (x > startNextX - 10 & x < startNextX - 10 + icon_btns[0][1] && y > startNextY - bottombarh && y < startNextY - bottombarh + icon_btn.getHeight()) {
                    profileClick = false;
                    // On the user's own photos this button deletes the photo; on anyone else's it
                    // opens the owner's profile.
                    if (mypics) {
                        // As for a like, so that Back from the popup returns to My Profile.
                        followaction = false;
                        switchUrl(STATE_DELETE, "");
                    } else {
                        switchUrl(STATE_OTHERSPROF, "");
                    }
                }


                break;

            case STATE_POPUP:
                if (x > startBackX && x < startBackX + icon_btns[1][1] && y > startBackY && y < startBackY + icon_btn.getHeight()) {
                    backClick = false;
                    if (followaction) {
                        currentState = STATE_SHOWOTHERPROF;
                    } else {
                        if (mypics) {
                            currentState = STATE_MYPROFILE;
                        } else {
                            currentState = STATE_FULLSIZEIMAGESCREEN;
                        }
                    }
                }

                break;
            case STATE_SHOWOTHERPROF:
                myproClick1 = myproClick2 = false;
                mainmenureleased(x, y);
                if (x > screenWidth / 2 && x < screenWidth / 2 + icon_btns[1][1] && y > myproY1 && y < myproY1 + icon_btn.getHeight()) {
                    reset();
                    othersfeeds = true;
                    switchUrl(STATE_FEEDS, "");
                }
                if (fl < 2) {
                    // fl 0 sends follow and fl 1 sends unfollow. followaction makes Back from the
                    // resulting popup return to this profile.
                    if (x > screenWidth / 2 && x < screenWidth / 2 + icon_btns[1][1] && y > myproY2 && y < myproY2 + icon_btn.getHeight() + 10) {
                        followaction = true;
                        if (fl == 0) {
                            switchUrl(STATE_FOLLOW, "");
                        } else if (fl == 1) {
                            switchUrl(STATE_UNFOLLOW, "");
                        }
                    }
                }
                break;

            case STATE_SHOWCOMMENTS:
                if (x > startBackX && x < startBackX + icon_btns[1][1] && y > startBackY && y < startBackY + icon_btn.getHeight()) {
                    backClick = false;
                    currentState = STATE_FULLSIZEIMAGESCREEN;
                }
                if (x > startNextX && x < startNextX + icon_btns[1][1] && y > startNextY && y < startNextY + icon_btn.getHeight()) {
                    nextClick = false;
                    Addcomment();
                }

                // The comment page buttons use the same areas as the grid's up-next and up-back
                // buttons.
                if (x > screenWidth * dupnextx / 100 && x < screenWidth * dupnextx / 100 + icon_btns[0][1]) {

                    if (y > screenHeight * dupnexty / 100 && y < screenHeight * dupnexty / 100 + icon_btn.getHeight()) {

                        nextupClick = false;
                        commpage = 2;
                    }


                }
                if (x > startBackX && x < startBackX + icon_btns[0][1]) {
                    if (y > startBackY - bottombarh - 10 && y < startBackY - bottombarh - 10 + icon_btn.getHeight()) {
                        backupClick = false;
                        commpage = 1;
                    }
                }
                break;

            case STATE_ERROR:
                if (x > (startBackX) && x < (startBackX) + icon_btns[1][1] && y > (startBackY) && y < (startBackY) + icon_btn.getHeight()) {
                    backClick = false;
                    connecting = false;
                    CC.quit = true;
                    currentState = STATE_START;
                }
                break;

            case STATE_SNAP_LOADING:
                if (x > (startBackX) && x < (startBackX) + icon_btns[1][1] && y > (startBackY) && y < (startBackY) + icon_btn.getHeight()) {
                    backClick = false;
                    currentState = STATE_MYPROFILE;
                }
                break;
            case STATE_STOP:
                if (x > (startBackX) && x < (startBackX) + icon_btns[1][1] && y > (startBackY) && y < (startBackY) + icon_btn.getHeight()) {
                    backClick = false;
                    gotexp = false;
                    currentState = STATE_MYPROFILE;
                }
                break;
            case STATE_HELP:
                if (x > (startNextX) && x < (startNextX) + icon_btns[1][1] && y > (startNextY) && y < (startNextY) + icon_btn.getHeight()) {
                    nextClick = false;
                    currentState = STATE_START;
                }
                break;
        }
    }


	String tt = "";

	/**
	 * Draws the screen for currentState on the fixed 240 x 400 layout. Most cases draw the
	 * background first, then the content, then the bars and buttons, so each later call covers the
	 * earlier ones. Apart from releasing logo and splashImage and clearing imageClick on the other
	 * profile, it only reads state.
	 */
	protected void paint(Graphics g)
	{

		System.out.println("currentState-->  "+currentState);
		switch (currentState)
		{
		case STATE_LOGO:
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, screenWidth, screenHeight);
			g.drawImage(logo, (screenWidth - logo.getWidth()) / 2, (screenHeight - logo.getHeight()) / 2, 0);
			break;			
		case STATE_SPLASH:
			// logo is released once the splash is drawn. Only STATE_LOGO uses it, and run() leaves
			// that state on its first tick.
			logo = null;
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, screenWidth, screenHeight);
			g.drawImage(splashImage, 0, 0, 0);
			break;	
		case STATE_START:
		{
			splashImage = null;
			g.setColor(52, 98, 130);
			g.fillRect(0, 0, screenWidth, screenHeight);
			// bgwall is drawn twice; the second copy is mirrored and starts where the first one
			// ends.
			g.drawImage(bgwall, 0, 0, 0);			
			g.drawRegion(bgwall, 0, 0, bgwall.getWidth(), bgwall.getHeight(), Sprite.TRANS_MIRROR, bgwall.getWidth(), 0, 0);
			
			drawtitle(g);
			g.setColor(255, 255, 255);
			Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
			g.setFont(f);
			// The last drawString argument is 1 while the button is held and 0 otherwise, which
			// selects the pressed look of the label.
			if (!middleClick)
			{				
				g.drawRegion(icon_btn, icon_btns[1][0], 0, icon_btns[1][1], icon_btn.getHeight(), Sprite.TRANS_NONE, (screenWidth - icon_btns[1][1]) / 2,(99 * screenHeight / 100 - icon_btn.getHeight()) / 2,
						0);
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
		case STATE_LOADING:
			drawtitle(g);
			drawloadingimage(g);
			drawsmallbotttombar(g);
			drawBackbutton(g);
			break;
		case STATE_MYPROFILE: 
			drawbackground(g);	
			g.setColor(255,255,255);
			Font f =Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL);
			g.setFont(f);
			g.drawString("My Profile",((screenWidth-AF.stringWidth("My Profile",Font.STYLE_BOLD))/2)-2,5,0);
			drawbotttombar(g);
			drawsidebutton(g);		
			drawbottombuttons(g);							
			if (!touch)
			{
				g.drawImage(hand, myproX + (icon_btns[1][1] - hand.getWidth()) / 2, myproY + 5 + (icon_btn.getHeight() - hand.getHeight()) / 2, 0);
			}
			break;
			
		case STATE_CHANGEPIC:{
			g.setColor(52, 98, 130);
			g.fillRect(0, 0, screenWidth, screenHeight);
			g.drawImage(bgwall, 0, 0, 0);
			g.drawRegion(bgwall, 0, 0, bgwall.getWidth(), bgwall.getHeight(), Sprite.TRANS_MIRROR, bgwall.getWidth(), 0, 0);		
			drawtitle(g);
			g.setColor(255, 255, 255);
			f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
			g.setFont(f);			
			AF.drawString(g, "Edit Profile", (screenWidth - AF.stringWidth("Edit Profile", Font.STYLE_BOLD)) / 2 - 2, 5, 0, 0);	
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
		case STATE_ALERT:
			drawAlert(g);
			drawtitle(g);
			drawsmallbotttombar(g);
			drawNextbutton(g);
			drawBackbutton(g);
			break;
		case STATE_SHARE:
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
			
		case STATE_NODATA:
			drawNodata(g);
			drawtitle(g);
			drawsmallbotttombar(g);
			drawBackbutton(g);
			break;
			
		case STATE_SHOWFEEDS:
		
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, screenWidth, screenHeight);
			g.drawImage(bgwall, 0, 0, 0);			
			g.drawRegion(bgwall, 0, 0, bgwall.getWidth(), bgwall.getHeight(), Sprite.TRANS_MIRROR, bgwall.getWidth(), 0, 0);	
			drawtitle(g);
			g.setColor(255, 255, 255);
			f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
			g.setFont(f);
			g.drawString("Feeds", ((screenWidth - AF.stringWidth("Feeds", Font.STYLE_BOLD)) / 2), 3, 0);
			// fillbox outlines the touched thumbnail while imageClick is set.
			fillbox(imageClick,g);
			appendfeedsimages(g, Istart, Iend);			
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
		case STATE_SHOWNEWEST:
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
		case STATE_SHOWFETCHEDIMAGES:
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
			// tt is set inside appendanyreceivedimage just above, so the title matches
			// previousstate.
			g.drawString(tt, ((screenWidth - AF.stringWidth(tt, Font.STYLE_BOLD)) / 2), 10, 0);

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
		case STATE_SHOWPOPULAR:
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
		case STATE_SHOWMYPHOTOS:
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
		
		case STATE_FULLSIZEIMAGESCREEN:

			g.setColor(255, 255, 255);
			g.fillRect(0, 0, screenWidth, screenHeight);
			drawFullimage(g);
			// The user's own photos get the delete icon; photos from other users get the owner's
			// name button.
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

		case STATE_POPUP:
			drawpopup(g,popup);
			drawtitle(g);			
			drawsmallbotttombar(g);
			drawBackbutton(g);
			break;
			
		case STATE_SHOWOTHERPROF:
			drawotherprofbackground(g);
			drawothertitle(g);				
			drawotherprofsidebutton(g);
			drawbottombuttons(g);			
			imageClick = false;
			if (!touch)
			{
				g.drawImage(hand, (myproX + (icon_btns[1][1] - hand.getWidth()) / 2), myproY + 5 + (icon_btn.getHeight() - hand.getHeight()) / 2, 0);
			}
			break;

		case STATE_SNAP_LOADING:
			drawtitle(g);
			drawloading1image(g);
			drawsmallbotttombar(g);
			drawBackbutton(g);
			break;
			
		case STATE_SHOWCOMMENTS:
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
		case STATE_ERROR:
			drawerror(g);
			drawtitle(g);
			drawsmallbotttombar(g);
			drawBackbutton(g);
			break;
		case STATE_STOP:
			drawstop(g);
			drawtitle(g);			
			drawsmallbotttombar(g);
			drawBackbutton(g);
			break;
			
		case STATE_EFFECTS:
			System.out.println("STATE_EFFECTS");
			System.out.println("STATE_EFFECTS"+pht);
			break;
		case STATE_IMAGE_LOADING:
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, screenWidth, screenHeight);	
			AF.drawString(g, "Image is loading", (screenWidth - AF.stringWidth("Image is loading", Font.STYLE_BOLD)) / 2, (screenHeight - icon_btn.getHeight()) / 2 + 10, 0, 1);
			break;	
			
		case STATE_HELP:{
			g.setColor(52, 98, 130);
			g.fillRect(0, 0, screenWidth, screenHeight);
			g.drawImage(bgwall, 0, 0, 0);			
			g.drawRegion(bgwall, 0, 0, bgwall.getWidth(), bgwall.getHeight(), Sprite.TRANS_MIRROR, bgwall.getWidth(), 0, 0);		
			drawtitle(g);
			AF.drawString(g, "HELP", (screenWidth - AF.stringWidth("Help", Font.STYLE_BOLD)) / 2, 12, 0, 0);
			
			// Five rows 48 px apart, starting at y 66, each pair a 39 px button background with
			// strip slices 2 to 6. The help text below them runs in 14 px steps from y 70.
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

			// Fifteen text lines, with empty strings as spacers, each wrapped at x 84 (35% of
			// 240).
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
		// Example: scaling a 160 px width to 80, target x 10 reads source x = 10 * 160 / 80 = 20,
		// so the source is drawn at 10 - 20 = -10 and the 1 x 1 clip shows its pixel 20. That
		// costs one drawImage per target pixel, 6400 for an 80 x 80 thumbnail. The result returned
		// is an immutable copy.
		int sw = image.getWidth();
		int sh = image.getHeight();

		Image newImage = Image.createImage(w, h);
		Graphics g = newImage.getGraphics();
		for (int y = 0; y < h; y++)
		{
				for (int x = 0; x < w; x++)
				{
					g.setClip(x, y, 1, 1);
					int dx = (x * sw / w);
					int dy = (y * sh / h);
					g.drawImage(image, x - dx, y - dy, Graphics.LEFT | Graphics.TOP);
				}
		}
		return Image.createImage(newImage);
	}
	private void drawtitle(Graphics g)
	{
		g.drawImage(title, 0, 0, 0);
	}

	/**
	 * Fills the 36 px bar across the bottom, then restores the caller's colour so text drawn
	 * afterwards keeps it.
	 */
	private void drawbotttombar(Graphics g) 
	{
		int color = g.getColor();
		g.setColor(29, 120, 187);
		g.fillRect((screenWidth - bottombarw) / 2, screenHeight - bottombarh, bottombarw, bottombarh);
		g.setColor(color);
	}
	/**
	 * The small bar is drawn exactly like the full one.
	 */
	private void drawsmallbotttombar(Graphics g) 
	{
		drawbotttombar(g);
	}

	/**
	 * profileimage and myusername must be set, which fetch cases 1 and 2 do, before My Profile is
	 * painted. The darker band covers the top 183 px, a third of 400 plus 50.
	 */
	private void drawbackground(Graphics g)
	{
		g.setColor(187, 209, 220);
		g.fillRect(0, 0, screenWidth, screenHeight);
		g.setColor(29, 120, 187);
		g.fillRect(0, 0, screenWidth, screenHeight / 3 + 50);
		g.setColor(255,255,255);
		g.fillRect(proimgX,proimgY,  profileimage.getWidth()+10,  profileimage.getHeight()+10);
		
		g.setColor(0,0,0);
		g.drawRect(proimgX,proimgY,  profileimage.getWidth()+10,  profileimage.getHeight()+10);
		g.drawImage(bgwall, 0, 0, 0);		 
		g.drawRegion(bgwall, 0, 0, bgwall.getWidth(), bgwall.getHeight(), Sprite.TRANS_MIRROR, bgwall.getWidth(), 0, 0);		
        
		g.drawImage(profileimage, proimgX + 5, proimgY + 5, 0);

		stringwidth = AF.stringWidth(myusername,Font.STYLE_PLAIN);
		AF.drawString(g,myusername,(proimgX+profileimage.getWidth()+10-stringwidth)/2,proimgY+profileimage.getHeight()+15,0,0);
	
		}
/**
 * Draws the 89 px background at startNextX, then the label slice at 78% of the width (187). The
 * slice depends on the screen and on nextClick; screens not listed get the background only.
 */
private void drawNextbutton(Graphics g)
	{
		g.drawRegion(icon_btn, icon_btns[1][0], 0, icon_btns[1][1], icon_btn.getHeight(), 0, startNextX, startNextY, 20);
					
		switch(currentState)
		{

		case STATE_START:
		case STATE_CHANGEPIC:
		case STATE_SHARE:
		case STATE_ERROR:
		case STATE_HELP:
		
			if (nextClick)
		
			{
				g.drawRegion(iconbtn_focus, icon_btns_focus[8][0], 0, icon_btns_focus[8][1], icon_btn.getHeight(), 0, screenWidth*78/100,startBackY , 0);

			}
			else
			{
			g.drawRegion(icon_btn, icon_btns[10][0], 0, icon_btns[10][1], icon_btn.getHeight(), 0, screenWidth*78/100,startBackY, 0);

			}
				break;
			case STATE_ALERT:
					if (nextClick)
			
					{
						g.drawRegion(iconbtn_focus, icon_btns_focus[13][0], 0, icon_btns_focus[13][1], icon_btn.getHeight(), 0, screenWidth*78/100,startBackY , 0);
		
					}
					else
					{
					g.drawRegion(icon_btn, icon_btns[15][0], 0, icon_btns[15][1], icon_btn.getHeight(), 0, screenWidth*78/100,startBackY, 0);
					}
				
		}
			}
		int[] renderedData;
		int[] data;
		int m;
/**
 * The background sits at 84% and 82% of the screen, (201, 328). The label sits at 95% of the width
 * less half a small button, 228 - 19 = 209, one strip height above startNextY.
 */
private void drawUPNextbutton(Graphics g)
	{
		g.drawRegion(icon_btn, icon_btns[0][0], 0, icon_btns[0][1] , icon_btn.getHeight(), 0, dupnextx*screenWidth/100,dupnexty*screenHeight/100,20);
		if (nextupClick)
		{		
			g.drawRegion(iconbtn_focus, icon_btns_focus[8][0], 0, icon_btns_focus[8][1] , icon_btn.getHeight(), 0, 95*screenWidth/100-(icon_btns[0][1]/2),startNextY -icon_btn.getHeight() , 20);
			
		}
		else
		{	
		g.drawRegion(icon_btn, icon_btns[10][0], 0, icon_btns[10][1] , icon_btn.getHeight(), 0, 95*screenWidth/100-(icon_btns[0][1]/2),startNextY -icon_btn.getHeight() , 20);
		}
	}


    /**
     * The full-size screen uses the small 39 px background with its label 10 px in. Elsewhere the
     * background is 89 px, and icon_btns[1][0] / 2 is 21, so the label sits at x = 2 + 21 + 12 =
     * 35 for the first group of screens and 43 for the second.
     */
    public void drawBackbutton(Graphics g) {

        if (currentState == STATE_FULLSIZEIMAGESCREEN) {
            g.drawRegion(icon_btn, icon_btns[0][0], 0, icon_btns[0][1], icon_btn.getHeight(), 0, startBackX, startBackY, g.TOP | g.LEFT);

            if (backClick) {
                g.drawRegion(iconbtn_focus, icon_btns_focus[9][0], 0, icon_btns_focus[9][1], icon_btn.getHeight(), 0, startBackX + 10, startBackY, 0);//back
            } else {
                g.drawRegion(icon_btn, icon_btns[11][0], 0, icon_btns[11][1], icon_btn.getHeight(), 0, startBackX + 10, startBackY, 0);

            }
        } else {
            g.drawRegion(icon_btn, icon_btns[1][0], 0, icon_btns[1][1], icon_btn.getHeight(), 0, startBackX, startBackY, g.TOP | g.LEFT);

        }
        switch (currentState) {
            case STATE_START:
            case STATE_LOADING:
            case STATE_ALERT:
            case STATE_ERROR:
            case STATE_SNAP_LOADING:
            case STATE_HELP:
                if (backClick) {
                    g.drawRegion(iconbtn_focus, icon_btns_focus[10][0], 0, icon_btns_focus[10][1], icon_btn.getHeight(), 0, startBackX + icon_btns[1][0] / 2 + 12, startBackY, 0);
                } else {
                    g.drawRegion(icon_btn, icon_btns[12][0], 0, icon_btns[12][1], icon_btn.getHeight(), 0, startBackX + icon_btns[1][0] / 2 + 12, startBackY, 0);
                }

                break;
            case STATE_CHANGEPIC:
            case STATE_SHARE:
            case STATE_NODATA:
            case STATE_POPUP:
            case STATE_SHOWCOMMENTS:

                if (backClick) {
                    g.drawRegion(iconbtn_focus, icon_btns_focus[9][0], 0, icon_btns_focus[9][1], icon_btn.getHeight(), 0, startBackX + icon_btns[1][0] / 2 + 20, startBackY, 0);
                } else {
                    g.drawRegion(icon_btn, icon_btns[11][0], 0, icon_btns[11][1], icon_btn.getHeight(), 0, startBackX + icon_btns[1][0] / 2 + 20, startBackY, 0);
                }
                break;
            default:
                break;
        }

    }

    private void drawloadingimage(Graphics g) {
        /////////////////////////////////////////////// adding background
        g.setColor(52, 98, 130);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.drawImage(bgwall, 0, 0, 0);
        // mirrored copy of the wallpaper on the right half
        g.drawRegion(bgwall, 0, 0, bgwall.getWidth(), bgwall.getHeight(), 2, bgwall.getWidth(), 0, 0);

        stringwidth = MyAFont.stringWidth(wait, Font.STYLE_BOLD);
        g.setColor(255, 255, 255);
        Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        g.setFont(f);
        g.drawString(wait, screenWidth >> 1, screenHeight / 2 - 10, Graphics.BASELINE | Graphics.HCENTER);

        // loadx only ever takes even values (0, then steps of 2), so the dots draw on every frame.
        // At loadx 40 they sit at x 50, 53 and 60, spreading apart as loadx grows.
        if (loadx % 2 == 0) {
            g.drawImage(loadicon[2], loadx + (loadx / 4), ((screenHeight / 2) + 20), 0);
            g.drawImage(loadicon[1], loadx + (loadx / 3), ((screenHeight / 2) + 20), 0);
            g.drawImage(loadicon[0], loadx + (loadx / 2), ((screenHeight / 2) + 20), 0);

        }
    }

    /**
     * Body of the animation thread. Each pass forces STATE_LOADING while connecting is true,
     * advances the dots, sleeps about 80 ms and repaints. The loop ends when appEnd is set, or
     * when any exception reaches the catch, which shows the closing ad and returns.
     */
    public void run() {

        while (!appEnd) {
            if (connecting == true) {
                currentState = STATE_LOADING;
                // loadx goes back to 0 once it passes 240.
                if (loadx > screenWidth) {
                    loadx = 0;
                } else {
                    loadx += 2;
                }
            }
            try {
                // While a captured face image is set, its pixels are read into data and copied
                // into renderedData on every tick.
                if (currentState == STATE_IMAGE_LOADING && face != null) {
                    System.out.println("currensate=.............................." + currentState);
                    data = new int[face.getWidth() * face.getHeight()];
                    renderedData = new int[face.getWidth() * face.getHeight()];
                    face.getRGB(data, 0, face.getWidth(), 0, 0, face.getWidth(), face.getHeight());
                    for (int i = 0; i < face.getWidth() * face.getHeight(); i++) {
                        renderedData[i] = data[i];
                        System.out.println("currensate=..........hkjhkhkhk...................." + currentState);
                    }
                }
                Thread.sleep(80);
                System.out.println("calll paint");
                repaint();
                System.out.println("calll paint.......");
            } catch (Exception e) {
                // on failure show the closing ad and leave the loop
                configHashTable = new Hashtable();
                configHashTable.put("staticAdOnlyOnFailure", "false");
                configHashTable.put("zoneId", "YOUR_ZONE_ID");
                configHashTable.put("viewMandatory", "true");
                configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
                configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
                configHashTable.put("staticAdPosition", "0");
                configHashTable.put("staticAdTemplate", "staticAd_end.txt");
                configHashTable.put("showAds", "true");
                new VservManager(mid, configHashTable).showAtEnd();
                return;
            }
            // The logo stays for one tick plus an extra 80 ms, then the splash follows.
            if (currentState == STATE_LOGO) {

                try {
                    Thread.sleep(80);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                currentState = STATE_SPLASH;
            }
            repaint();

        }

    }
    Image face = null;
    String str_commnt = null;

    /**
     * Handles SUBMIT and Back on the comment form (form1) and the registration form (form2). Every
     * path that leaves a form makes this canvas current again, except SUBMIT with empty comment
     * text, which leaves form1 up.
     */
    public void commandAction(Command c, Displayable d) {
        if (d == form1) {
            if (c == back) {
                Display.getDisplay(mid).setCurrent(this);

                currentState = STATE_SHOWCOMMENTS;
            }

            if (c == ok) {

                str_commnt = commentbox.getString();
                commentbox.setString("");
                // Empty comment text sends nothing and keeps the form on screen.
                if (str_commnt.length() > 0) {
                    addcmnt = 1;
                    // The text is percent-encoded before it goes into the query string.
                    str_commnt = encode(str_commnt);
                    Display.getDisplay(mid).setCurrent(this);
                    switchUrl(STATE_ADDCOMMENT, "");
                }
            }
        }

        if (d == form2) {
            if (c == ok2) {

                // An empty name returns to the start screen. Otherwise the encoded name is sent
                // for registration, and its reply (fetch case 17) stores the new id and logs in.
                user = name.getString();
                if (user.length() == 0) {
                    currentState = STATE_START;
                } else {
                    user = encode(user);
                    switchUrl(STATE_REGISTRATION, "");
                }
                Display.getDisplay(mid).setCurrent(this);
            }
            if (c == back2) {
                Display.getDisplay(mid).setCurrent(this);

                currentState = STATE_START;

            }

        }
    }
    String user;

    /**
     * Replaces only the first occurrence of oldStr; when oldStr is absent, inString comes back
     * unchanged. For example, replace("a", "b", "aXa") gives "bXa".
     */
    public static String replace(String oldStr, String newStr, String inString) {
        int start = inString.indexOf(oldStr);
        if (start == -1) {
            return inString;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(inString.substring(0, start));
        sb.append(newStr);
        sb.append(inString.substring(start + oldStr.length()));
        return sb.toString();
    }

    /**
     * Percent-encodes typed text for a query string: letters and digits stay, every other
     * character becomes %XX of its ISO-8859-1 byte, so "a b&c" gives "a%20b%26c".
     */
    static String encode(String text) {
        // Only letters and digits pass unchanged, so dot, hyphen and underscore are escaped too:
        // "a.b" becomes "a%2Eb".
        StringBuffer sb = new StringBuffer();
        String hex = "0123456789ABCDEF";
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append('%').append(hex.charAt((c >> 4) & 15)).append(hex.charAt(c & 15));
            }
        }
        return sb.toString();
    }

    /**
     * Builds the query for the requested action from the base address and the ids at INDEX, then
     * hands it to CC.CreateConnection with a type number that has a same-numbered case in
     * fetchparseddata. connecting is raised first so run() shows the loading screen. Like, follow,
     * unfollow, delete and add-comment all use type 13, whose reply case shows a popup.
     */
    private void switchUrl(int STATE, String surl) {
        CC.quit = false;
        connecting = true;

        int type = 0;
        String url = null;
        String str = null;

        String baseurl = serverUrl("http://server.example/fun/fun.aspx?");
        switch (STATE) {
            case STATE_LOGIN:

                // userId is read again from record 1 even when the caller already set it.
                try {
                    byte b[] = setindex.getRecord(1);
                    userId = new String(b, 0, b.length);
                } catch (RecordStoreNotOpenException ex) {
                    ex.printStackTrace();
                } catch (InvalidRecordIDException ex) {
                    ex.printStackTrace();
                } catch (RecordStoreException ex) {
                    ex.printStackTrace();
                }
                url = baseurl + "sc=2&us_id=" + userId;
                type = 1;
                CC.CreateConnection(url, type);

                break;

            case STATE_PROFILEPIC:

                // An empty address sends no request.
                if (surl.length() != 0) {
                    url = surl;
                    type = 2;
                    CC.CreateConnection(url, type);
                }


                break;

            case STATE_FEEDS:

                type = 3;
                // For another user's feed, the user id comes from the list the enlarged photo
                // belongs to.
                if (othersfeeds == true) {

                    switch (currentENLARGE) {
                        case STATE_CALLFEEDENLARGEDATA:

                            url = baseurl + "sc=10&us_id=" + fuserid[INDEX];
                            CC.CreateConnection(url, type);
                            break;
                        case STATE_CALLNEWENLARGEDATA:
                            url = baseurl + "sc=10&us_id=" + nuserid[INDEX];
                            CC.CreateConnection(url, type);
                            break;
                        case STATE_CALLPOPENLARGEDATA:
                            url = baseurl + "sc=10&us_id=" + puserid[INDEX];
                            CC.CreateConnection(url, type);
                            break;
                    }
                } else {
                    url = baseurl + "sc=10&us_id=" + myid;
                    CC.CreateConnection(url, type);
                }

                break;

            case STATE_NEWEST:

                type = 5;
                url = baseurl + "sc=9";
                CC.CreateConnection(url, type);

                break;

            case STATE_POPULAR:
                type = 7;
                url = baseurl + "sc=8";
                CC.CreateConnection(url, type);
                break;
            case STATE_CALLFEEDSIMAGES:
                type = 4;
                // Thumbnail requests take the address at imageindex. The reply handler raises
                // imageindex and calls back here for the next thumbnail.
                CC.CreateConnection(imageurl[imageindex], type);

                break;
            case STATE_CALLNEWIMAGES:
                type = 6;
                CC.CreateConnection(imageurl[imageindex], type);

                break;
            case STATE_CALLPOPIMAGES:
                type = 8;
                CC.CreateConnection(imageurl[imageindex], type);

                break;
            case STATE_MYPICS:
                type = 9;
                url = baseurl + "sc=22&us_id=" + myid;
                CC.CreateConnection(url, type);
                break;
            case STATE_CALLMYIMAGES:
                type = 10;
                CC.CreateConnection(imageurl[imageindex], type);
                break;
            case STATE_ENLARGE:
                type = 11;
                switch (currentENLARGE) {
                    case STATE_CALLMYENLARGEDATA:

                        url = baseurl + "sc=13&us_id=" + myid + "&ph_id=" + mphtid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case STATE_CALLFEEDENLARGEDATA:

                        url = baseurl + "sc=13&us_id=" + fuserid[INDEX] + "&ph_id=" + fphtid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case STATE_CALLNEWENLARGEDATA:

                        url = baseurl + "sc=13&us_id=" + nuserid[INDEX] + "&ph_id=" + nphtid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case STATE_CALLPOPENLARGEDATA:
                        url = baseurl + "sc=13&us_id=" + puserid[INDEX] + "&ph_id=" + pphtid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                }

                break;

            case LOADFULLPHOTO:
                type = 12;

                if (surl.length() != 0) {
                    url = surl;
                    CC.CreateConnection(url, type);
                }

                break;

            case STATE_LIKE:
                type = 13;
                switch (currentENLARGE) {
                    case STATE_CALLMYENLARGEDATA:

                        url = baseurl + "sc=5" + "&us_id=" + myid + "&ph_id=" + mphtid[INDEX] + "&c_u_id=" + myid;
                        CC.CreateConnection(url, type);
                        break;
                    case STATE_CALLFEEDENLARGEDATA:
                        url = baseurl + "sc=5" + "&us_id=" + fuserid[INDEX] + "&ph_id=" + fphtid[INDEX] + "&c_u_id=" + myid;
                        CC.CreateConnection(url, type);
                        break;
                    case STATE_CALLNEWENLARGEDATA:
                        url = baseurl + "sc=5" + "&us_id=" + nuserid[INDEX] + "&ph_id=" + nphtid[INDEX] + "&c_u_id=" + myid;
                        CC.CreateConnection(url, type);
                        break;
                    case STATE_CALLPOPENLARGEDATA:
                        url = baseurl + "sc=5" + "&us_id=" + puserid[INDEX] + "&ph_id=" + pphtid[INDEX] + "&c_u_id=" + myid;
                        CC.CreateConnection(url, type);
                        break;
                }
                break;

            case STATE_OTHERSPROF:
                type = 14;
                switch (currentENLARGE) {
                    case STATE_CALLFEEDENLARGEDATA:
                        url = baseurl + "sc=15&us_id=" + myid + "&c_u_id=" + fuserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case STATE_CALLNEWENLARGEDATA:
                        url = baseurl + "sc=15&us_id=" + myid + "&c_u_id=" + nuserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case STATE_CALLPOPENLARGEDATA:
                        url = baseurl + "sc=15&us_id=" + myid + "&c_u_id=" + puserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                }

                break;
            case STATE_OTHERPROFIMAGE:
                type = 15;

                if (surl.length() != 0) {
                    url = surl;
                    CC.CreateConnection(url, type);
                }

                break;

            case STATE_FOLLOW:
                type = 13;
                switch (currentENLARGE) {
                    case STATE_CALLFEEDENLARGEDATA:
                        url = baseurl + "sc=7&act=1&us_id=" + myid + "&f_id=" + fuserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case STATE_CALLNEWENLARGEDATA:
                        url = baseurl + "sc=7&act=1&us_id=" + myid + "&f_id=" + nuserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case STATE_CALLPOPENLARGEDATA:
                        url = baseurl + "sc=7&act=1&us_id=" + myid + "&f_id=" + puserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                }
                break;

            case STATE_UNFOLLOW:
                type = 13;
                switch (currentENLARGE) {
                    case STATE_CALLFEEDENLARGEDATA:
                        url = baseurl + "sc=7&act=-1&us_id=" + myid + "&f_id=" + fuserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;

                    case STATE_CALLNEWENLARGEDATA:
                        url = baseurl + "sc=7&act=-1&us_id=" + myid + "&f_id=" + nuserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;

                     case STATE_CALLPOPENLARGEDATA:
                        url = baseurl + "sc=7&act=-1&us_id=" + myid + "&f_id=" + puserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                }
                break;

            case STATE_DELETE:
                type = 13;
                // A delete also sends phtname, the photo name parsed from the enlarge reply.
                url = baseurl + "sc=12&us_id=" + myid + "&ph_id=" + mphtid[INDEX] + "&ph_url_nm=" + phtname;
                CC.CreateConnection(url, type);
                break;

            case STATE_COMMENTS:

                type = 16;
                switch (currentENLARGE) {
                    case STATE_CALLMYENLARGEDATA:
                        url = baseurl + "sc=6&act=6&ph_id=" + mphtid[INDEX] + "&us_id=" + myid;
                        CC.CreateConnection(url, type);
                        break;
                    case STATE_CALLFEEDENLARGEDATA:
                        url = baseurl + "sc=6&act=6&ph_id=" + fphtid[INDEX] + "&us_id=" + fuserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case STATE_CALLNEWENLARGEDATA:
                        url = baseurl + "sc=6&act=6&ph_id=" + nphtid[INDEX] + "&us_id=" + nuserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case STATE_CALLPOPENLARGEDATA:
                        url = baseurl + "sc=6&act=6&ph_id=" + pphtid[INDEX] + "&us_id=" + puserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                }

                break;
            case STATE_ADDCOMMENT:
                type = 13;
                switch (currentENLARGE) {
                    case STATE_CALLMYENLARGEDATA:

                        // str_commnt was percent-encoded in commandAction before this query is
                        // built.
                        url = baseurl + "sc=6&us_id=" + myid + "&c_u_id=" + myid + "&ph_id=" + mphtid[INDEX] + "&com_us=" + str_commnt;
                        CC.CreateConnection(url, type);
                        break;
                    case STATE_CALLFEEDENLARGEDATA:

                        url = baseurl + "sc=6&us_id=" + fuserid[INDEX] + "&c_u_id=" + myid + "&ph_id=" + fphtid[INDEX] + "&com_us=" + str_commnt;
                        CC.CreateConnection(url, type);
                        break;
                    case STATE_CALLNEWENLARGEDATA:

                        url = baseurl + "sc=6&us_id=" + nuserid[INDEX] + "&c_u_id=" + myid + "&ph_id=" + nphtid[INDEX] + "&com_us=" + str_commnt;
                        CC.CreateConnection(url, type);
                        break;
                        case STATE_CALLPOPENLARGEDATA:

                        url = baseurl + "sc=6&us_id=" + puserid[INDEX] + "&c_u_id=" + myid + "&ph_id=" + pphtid[INDEX] + "&com_us=" + str_commnt;
                        CC.CreateConnection(url, type);
                        break;
                }

                break;

            case STATE_REGISTRATION:

                type = 17;
                url = baseurl + "sc=1&us_nm=" + user;
                CC.CreateConnection(url, type);
                break;
        }

    }

    /**
     * With the system property server.url set (for example http://127.0.0.1:8080), it takes the
     * place of the scheme and host of address; unset, address stays as it is.
     */
    static String serverUrl(String address) {
        String server = System.getProperty("server.url");
        return server == null ? address : server + address.substring(address.indexOf('/', 7));
    }

    int imageindex = 0;


	/**
	 * Reply handler, keyed by the type number switchUrl sent with the request; img carries decoded
	 * images and str the text reply. List cases allocate arrays of the parsed length and chain one
	 * thumbnail request after another. Final cases clear connecting before setting the state to
	 * show, since run() would otherwise keep STATE_LOADING.
	 */
	public void fetchparseddata(Image img, String str, int fetch)
	{
		switch(fetch)
		{
			case 1 :	// Profile details
				myusername		= null;
				myid			= null;
				totalfollowing	= null;
				mytotalcomments	= null;
				likes				= null;
				icon_url			= null;
					
			try
			{				
				myusername		= P.parseString(str,"us_nm");
				myid				= P.parseString(str,"us_id");

				totalfollow		= P.parseString(str,"total_follower");
				totalfollowing	= P.parseString(str,"total_following");
				mytotalcomments	= P.parseString(str,"tot_com");
				likes	 		= P.parseString(str,"total_like");
				icon_url			= P.parseString(str,"user_pic");
			}catch(Exception e){
				// A reply that can't be read is a server error, as in Connection.
				AppExit("Server Error!\nCancel and Retry");
				break;
			}

				// The profile image is only requested when the response named one; without one
				// the profile shows a blank picture.
				if(icon_url.length()>0)
					switchUrl(STATE_PROFILEPIC, icon_url);
				else
					fetchparseddata(Image.createImage(100, 100), null, 2);
				break;
			case 2 :	// Profile image
				try
				{
					profileimage	= null;
					profileimage	= img;
					// connecting is cleared before the state changes, so run() does not put
					// STATE_LOADING back.
					connecting		= false;
					currentState	= STATE_MYPROFILE;
				}
				catch(Exception e){}

			break;
			case 3 : // Feed list
				try
				{
					listlength		= P.parseString(str,"showlist");
					// If "showlist" is missing or not a number, the list counts as empty.
					listlth			= Integer.parseInt(listlength);
				}catch(Exception e){listlth=0;}
				// Each item's fields are read with its index appended to the key, e.g. us_id0,
				// us_id1. A failure part-way leaves the later entries null.
				if(listlth>0)
				{
					fuserid		= null;
					flikes		= null;
					fphtid		= null;
					fcommnt		= null;
					datetime		= null;
					feedsusernames	= null;
					imageurl		= null;
					recimages		= null;

					fuserid 		= new String[listlth];
					flikes			= new String[listlth];
					fphtid			= new String[listlth];
					fcommnt			= new String[listlth];
					datetime		= new String[listlth];
					feedsusernames 	= new String[listlth];
					imageurl		= new String[listlth];
					recimages		= new Image[listlth];

					try
					{
						for(int i=0;i<listlth;i++)
						{
							imageurl[i]			= P.parseString(str,"small_icon"+i);
							feedsusernames[i]	= P.parseString(str,"us_nm"+i);
							fphtid[i]			= P.parseString(str,"ph_id"+i);
							fuserid[i]			= P.parseString(str,"us_id"+i);
							flikes[i]			= P.parseString(str,"likes"+i);
							fcommnt[i]			= P.parseString(str,"com_us"+i);
							datetime[i]			= P.parseString(str,"current_dd"+i);
						}
					}catch(Exception e){}
					// Paging restarts with the first four images: imageindex 0, limit 4, Istart 0,
					// Iend 4. createGridview sets pages and positions before the first thumbnail
					// request.
					imageindex=0;
					limit = 4;Istart=0;Iend=4;
					createGridview(listlth);
					switchUrl(STATE_CALLFEEDSIMAGES, "");
				}
				else
				{
					connecting		= false;
					currentState	= STATE_NODATA;
				}
			break;
			case 4 :	// Feed thumbnails
				// With one page, every thumbnail is fetched before the grid shows. Otherwise
				// loading stops when imageindex reaches limit, and checkremaining raises limit to
				// the end of the next page. With 10 items, the first stop comes at 4, leaving
				// remaining at 6 and limit at 8.
				if(pages==1)
				{
					recimages[imageindex]	= img;
					recimages[imageindex]	= rescaleImage(recimages[imageindex], 80, 80);
					imageindex++;				
					if(imageindex == listlth)
					{
						connecting		= false;
						currentState	= STATE_SHOWFEEDS;
					}
					else
						switchUrl(STATE_CALLFEEDSIMAGES, "");
				}
				else
				{
					recimages[imageindex] = img;
					recimages[imageindex] = rescaleImage(recimages[imageindex], 80, 80);
					imageindex++;
					if(imageindex == limit)
					{
						connecting		= false;
						checkremaining(imageindex,listlth);
						currentState	= STATE_SHOWFEEDS;
					}
					else
						switchUrl(STATE_CALLFEEDSIMAGES, "");
				}
					
			break;
			case 5 :	// Show New feeds
				try
				{
					listlength		= P.parseString(str,"showlist");
					listlth				= Integer.parseInt(listlength);
				}catch(Exception e){listlth=0;}
				if(listlth>0)
				{
					nuserid		= null;
					nlikes		= null;
					nphtid		= null;
					ncommnt		= null;
					datetime			= null;
					newusernames	= null;
					imageurl		= null;
					recimages		= null;

					nuserid 		= new String[listlth];
					nlikes			= new String[listlth];
					nphtid			= new String[listlth];
					ncommnt		= new String[listlth];
					datetime			= new String[listlth];
					newusernames 	= new String[listlth];
					imageurl		= new String[listlth];
					recimages		= new Image[listlth];
					try
					{
						for(int i=0;i<listlth;i++)
						{
							// The newest list reads its thumbnail address from iconimage and its
							// likes from like, which are different keys from the feed list's.
							imageurl[i]			= P.parseString(str,"iconimage"+i);
							newusernames[i]	= P.parseString(str,"us_nm"+i);
							nphtid[i]			= P.parseString(str,"ph_id"+i);
							nuserid[i]			= P.parseString(str,"us_id"+i);
							nlikes[i]			= P.parseString(str,"like"+i);
							ncommnt[i]			= P.parseString(str,"tot_com"+i);
							datetime[i]			= P.parseString(str,"current_dd"+i);
						}
					}catch(Exception e){}
					imageindex=0;
					limit = 4;Istart=0;Iend=4;
					createGridview(listlth);
					switchUrl(STATE_CALLNEWIMAGES, "");
				}
				else
				{  
					connecting		= false;
					currentState	= STATE_NODATA;
				}
			break;
			case 6 :	// Show New feeds image
				if(pages==1)
				{

					recimages[imageindex]	= img;
					recimages[imageindex]	= rescaleImage(recimages[imageindex], 80, 80);
					imageindex++;				
					if(imageindex == listlth)
					{
						connecting		= false;
						currentState	= STATE_SHOWNEWEST;
					}
					else
						switchUrl(STATE_CALLNEWIMAGES, "");
				}
				else
				{	
					recimages[imageindex]	= img;
					recimages[imageindex]	= rescaleImage(recimages[imageindex], 80, 80);
					imageindex++;
					if(imageindex == limit)
					{
						connecting		= false;
						checkremaining(imageindex,listlth);
						currentState	= STATE_SHOWNEWEST;
					}
					else
						switchUrl(STATE_CALLNEWIMAGES, "");
				}
					
			break;
			case 7 :	// Show popular feeds
				try
				{
					listlength		= P.parseString(str,"showlist");
					listlth				= Integer.parseInt(listlength);
				}catch(Exception e){listlth=0;}
				if(listlth>0)
				{
					puserid		= null;
					plikes		= null;
					pphtid		= null;
					pcommnt		= null;
					datetime		= null;
					popusernames = null;
					imageurl		= null;
					recimages		= null;

					puserid 		= new String[listlth];
					plikes			= new String[listlth];
					pphtid			= new String[listlth];
					pcommnt		= new String[listlth];
					datetime		= new String[listlth];
					popusernames = new String[listlth];
					imageurl		= new String[listlth];
					recimages		= new Image[listlth];

					try
					{
						for(int i=0;i<listlth;i++)
						{
							imageurl[i]			= P.parseString(str,"small_icon"+i);
							popusernames[i]	= P.parseString(str,"us_nm"+i);
							pphtid[i]			= P.parseString(str,"ph_id"+i);
							puserid[i]			= P.parseString(str,"us_id"+i);
							plikes[i]			= P.parseString(str,"like"+i);
							pcommnt[i]			= P.parseString(str,"tot_com"+i);
							datetime[i]			= P.parseString(str,"current_dd"+i);
						}
					}
					catch(Exception e){}
					imageindex=0;
					limit = 4;Istart=0;Iend=4;
					createGridview(listlth);
					switchUrl(STATE_CALLPOPIMAGES, "");
				}
				else
				{
					connecting		= false;
					currentState	= STATE_NODATA;
				}
			break;
			case 8 :	// Show popular feeds image
				if(pages==1)
				{
					recimages[imageindex]	= img;
					recimages[imageindex]	= rescaleImage(recimages[imageindex], 80, 80);
					imageindex++;				
					if(imageindex == listlth)
					{
						connecting		= false;
						currentState	= STATE_SHOWPOPULAR;
					}
					else
						switchUrl(STATE_CALLPOPIMAGES, "");
				}
				else
				{
					recimages[imageindex]	= img;
					recimages[imageindex]	= rescaleImage(recimages[imageindex], 80, 80);
					imageindex++;
					if(imageindex == limit)
					{
						connecting		= false;
						checkremaining(imageindex, listlth);
						currentState	= STATE_SHOWPOPULAR;
					}
					else
						switchUrl(STATE_CALLPOPIMAGES, "");
				}
					
			break;
			case 9 :	// Show My Gallery
				try
				{
					listlength		= P.parseString(str,"showlist");
					listlth			= Integer.parseInt(listlength);
				}catch(Exception e){listlth=0;}
				if(listlth>0)
				{
					// My Photos fills no user id or name arrays; its queries use myid.
					mlikes		= null;
					mphtid		= null;
					mcommnt		= null;
					datetime		= null;
					imageurl		= null;
					recimages		= null;

					mlikes 		= new String[listlth];
					mphtid			= new String[listlth];
					mcommnt		= new String[listlth];
					datetime		= new String[listlth];
					imageurl		= new String[listlth];
					recimages		= new Image[listlth];

					try
					{
						for(int i=0;i<listlth;i++)
						{
							imageurl[i]		= P.parseString(str,"imageicon"+i);
							mphtid[i]		= P.parseString(str,"ph_id"+i);
							mlikes[i]		= P.parseString(str,"total_likes"+i);
							mcommnt[i]		= P.parseString(str,"tot_com"+i);
							datetime[i]		= P.parseString(str,"current_dd"+i);
						}
					}catch(Exception e){}
					imageindex=0;
					limit = 4;Istart=0;Iend=4;
					createGridview(listlth);
					switchUrl(STATE_CALLMYIMAGES, "");
				}
				else
				{
					connecting		= false;
					currentState	= STATE_NODATA;
				}

			break;
			case 10:	// Show my Gallery images
				if(pages==1)
				{
					recimages[imageindex]	= img;
					recimages[imageindex]	= rescaleImage(recimages[imageindex], 80, 80);
					imageindex++;				
					if(imageindex == listlth)
					{
						connecting		= false;
						currentState	= STATE_SHOWMYPHOTOS;
					}
					else
						switchUrl(STATE_CALLMYIMAGES, "");
				}
				else
				{	
					recimages[imageindex]	= img;
					recimages[imageindex]	= rescaleImage(recimages[imageindex], 80, 80);
					imageindex++;
					if(imageindex == limit)
					{
						connecting		= false;
						checkremaining(imageindex,listlth);
						currentState	= STATE_SHOWMYPHOTOS;
					}
					else
						switchUrl(STATE_CALLMYIMAGES, "");
				}
					
			break;
			case 11:	// Show photos large view
				try
				{
					fullphoto=null;
					phtname=null;
					fullphoto			= P.parseString(str,"bigimg");
					phtname			= P.parseString(str,"ph_nm");
					// The large image address is requested at once, with type 12.
					switchUrl(LOADFULLPHOTO, fullphoto);
				}catch(Exception e){}
			break;
			case 12:	// Large photo image
				if(img!=null)
				{
					try
					{
						fullsizeimage	= null;
						fullsizeimage	= img;
						// changesize fits the photo into the screen before it is drawn.
						fullsizeimage	= changesize(fullsizeimage);
						connecting		= false;
						currentState	= STATE_FULLSIZEIMAGESCREEN;
					}
					catch(Exception e){}
				}
			break;
			
			case 13:	// Popup message
				try
				{
					// The popup text is shown by drawpopup, which treats the text "0" specially.
					popup=null;
					popup			= P.parseString(str,"popup");
					connecting		= false;
					currentState	= STATE_POPUP;
				}catch(Exception e){}
			break;			
			case 14:	// Other profile icon and follow state
				try
				{				
					othericon	= P.parseString(str,"small_icon");
					followvalue	= P.parseString(str,"follow");
					// With no icon address, a blank 100 x 100 image goes straight to case 15
					// without a request.
					if(othericon.length()>0)
						switchUrl(STATE_OTHERPROFIMAGE, othericon);
					else
						fetchparseddata(Image.createImage(100, 100), null, 15);
				}catch(Exception e){
					AppExit("Server Error!\nCancel and Retry");
				}
			break;
			case 15:	// Other profile image
				otherprofileimage = null;
			try
			{
				otherprofileimage	= img;
				connecting		= false;
				currentState	= STATE_SHOWOTHERPROF;
			}catch(Exception e){}
			break;
			case 16:	// Comment list
				try
				{
					listlength		= P.parseString(str,"showlist");
					commentlistlth		= Integer.parseInt(listlength);
				}catch(Exception e){commentlistlth=0;}

				if(commentlistlth>0)
				{
					commenttext		= new String[commentlistlth];
					commentname		= new String[commentlistlth];

					for(int i=0;i<commentlistlth;i++)
					{
						commenttext[i]	= P.parseString(str,"comm"+i);
						commentname[i]	= P.parseString(str,"c_u_n"+i);
					}
				}
				// The comment screen shows even when no comments were parsed.
				connecting		= false;
				currentState	= STATE_SHOWCOMMENTS;
			break;
			case 17:	// Store user id and reload profile
				try
				{
					userId=P.parseString(str,"us_id");//parse userid from responce
					// The id is stored before login, because the STATE_LOGIN request reads it back
					// from record 1.
					writeRecord(userId);
					switchUrl(STATE_LOGIN, "");
				}catch(Exception ex){

				}
			break;
		}
	}
	/**
	 * Appends Id as a new record. Record ids start at 1, so the first id ever stored is the one
	 * every login reads back as record 1. The value read back here is discarded.
	 */
	private void writeRecord(String Id)
	{
		try
        {
			setindex = RecordStore.openRecordStore("Myindex11", true);
			try
                {
				String data = Id;
				byte[] rec = data.getBytes();
				setindex.addRecord(rec, 0, rec.length);
				byte[] b = setindex.getRecord(1);
				new String(b, 0, b.length);
			}catch (RecordStoreException ex)
			{
				ex.printStackTrace();
            }
        }catch(RecordStoreException ex)
		{
				ex.printStackTrace();
        }
	}
	/**
	 * Draws three wide buttons at x 132 and y 50, 100 and 150, the same values the press areas
	 * use. Labels go at 60% of the width (144), or 66% for Exit. Four stat rows follow from y 203
	 * (400 / 3 + 70) in 30 px steps, with their values at x 155.
	 */
	private void drawsidebutton(Graphics g)
	{
		Font choiceFont	= Font.getFont(Font.FACE_SYSTEM , Font.STYLE_BOLD, Font.SIZE_SMALL);
		g.setFont(choiceFont);

		g.drawRegion(icon_btn, icon_btns[1][0], 0, icon_btns[1][1], icon_btn.getHeight(),0, (screenWidth*sidew/100), photoh, 0);
		g.drawRegion(icon_btn, icon_btns[1][0], 0, icon_btns[1][1], icon_btn.getHeight(),0, (screenWidth*sidew/100), edith, 0);
		g.drawRegion(icon_btn, icon_btns[1][0], 0, icon_btns[1][1], icon_btn.getHeight(),0, (screenWidth*sidew/100), exith, 0);

		if(!myproClick1)
			AF.drawString(g,myphoto,screenWidth*60/100 ,myproY1,0,0);
		else
			AF.drawString(g,myphoto,screenWidth*60/100 ,myproY1,0,1);

		if(!myproClick2)
			AF.drawString(g,Edit,screenWidth*60/100 ,myproY2,0,0);
		else
			AF.drawString(g,Edit,screenWidth*60/100 ,myproY2,0,1);

		if(!myproClick3)
			AF.drawString(g,Exit,screenWidth*66/100 ,myproY3,0,0);
		else
			AF.drawString(g,Exit,screenWidth*66/100 ,myproY3,0,1);

		g.drawImage(list_bg, 27, screenHeight/3+70, 0);
		g.drawImage(list_bg, 27, screenHeight/3+100, 0);
		g.drawImage(list_bg, 27, screenHeight/3+130, 0);
		g.drawImage(list_bg, 27, screenHeight/3+160, 0);

		g.setColor(0,0,0);	
		AF.drawString(g,"Followers :",41,screenHeight/3+78,0,0);
		AF.drawString(g,totalfollow,screenWidth/2+35,screenHeight/3+78,0,0);

		AF.drawString(g,"Following :",41,screenHeight/3+108,0,0);
		AF.drawString(g,totalfollowing,screenWidth/2+35,screenHeight/3+108,0,0);

		AF.drawString(g,"Likes :",41,screenHeight/3+138,0,0);
		AF.drawString(g,likes,screenWidth/2+35,screenHeight/3+138,0,0);

		AF.drawString(g,"Comments :",41,screenHeight/3+168,0,0);
		AF.drawString(g,mytotalcomments,screenWidth/2+35,screenHeight/3+168,0,0);
	}
	/**
	 * Draws five 39 px backgrounds from x 18 in 39 px steps at y 365. Each label slice sits 10 px
	 * further in (gapXX 28), and the third one 4 px left of that. The focus strip replaces a label
	 * while its Click flag is set.
	 */
	private void drawbottombuttons(Graphics g)
	{
		g.drawRegion(icon_btn, icon_btns[0][0], 0, icon_btns[0][1], icon_btn.getHeight(),0,
		(gapX), bottomh, 0);

		g.drawRegion(icon_btn, icon_btns[0][0], 0, icon_btns[0][1], icon_btn.getHeight(),0,
		(icon_btns[0][1]+gapX), bottomh, 0);

		g.drawRegion(icon_btn, icon_btns[0][0], 0, icon_btns[0][1], icon_btn.getHeight(),0,
		(icon_btns[0][1]*2+gapX), bottomh, 0);

		g.drawRegion(icon_btn, icon_btns[0][0], 0, icon_btns[0][1], icon_btn.getHeight(),0,
		(icon_btns[0][1]*3+gapX), bottomh, 0);

		g.drawRegion(icon_btn, icon_btns[0][0], 0, icon_btns[0][1], icon_btn.getHeight(),0,
		(icon_btns[0][1]*4+gapX), bottomh, 0);

		if(!shareClick)
		g.drawRegion(icon_btn, icon_btns[2][0], 0, icon_btns[2][1], icon_btn.getHeight(),0,
		(gapXX), (screenHeight-bottombarh+(bottombarh-icon_btn.getHeight())/2), 0);
		else
		g.drawRegion(iconbtn_focus, icon_btns_focus[0][0], 0, icon_btns_focus[0][1], iconbtn_focus.getHeight(),0,
		(gapXX), (screenHeight-bottombarh+(bottombarh-icon_btn.getHeight())/2), 0);

		if(!feedClick)
		g.drawRegion(icon_btn, icon_btns[3][0], 0, icon_btns[3][1], icon_btn.getHeight(),0,
		(icon_btns[0][1]+gapXX), (screenHeight-bottombarh+(bottombarh-icon_btn.getHeight())/2), 0);
		else
		g.drawRegion(iconbtn_focus, icon_btns_focus[1][0], 0, icon_btns_focus[1][1], iconbtn_focus.getHeight(),0,
		(icon_btns[0][1]+gapXX), (screenHeight-bottombarh+(bottombarh-icon_btn.getHeight())/2), 0);

		if(!NewClick)
		g.drawRegion(icon_btn, icon_btns[4][0], 0, icon_btns[4][1], icon_btn.getHeight(),0,
		(icon_btns[0][1]*2+gapXX-4), (screenHeight-bottombarh+(bottombarh-icon_btn.getHeight())/2), 0);
		else
		g.drawRegion(iconbtn_focus, icon_btns_focus[2][0], 0, icon_btns_focus[2][1], iconbtn_focus.getHeight(),0,
		(icon_btns[0][1]*2+gapXX-4), (screenHeight-bottombarh+(bottombarh-icon_btn.getHeight())/2), 0);

		if(!popClick)
		g.drawRegion(icon_btn, icon_btns[5][0], 0, icon_btns[5][1], icon_btn.getHeight(),0,
		(icon_btns[0][1]*3+gapXX), (screenHeight-bottombarh+(bottombarh-icon_btn.getHeight())/2), 0);
		else
		g.drawRegion(iconbtn_focus, icon_btns_focus[3][0], 0, icon_btns_focus[3][1], iconbtn_focus.getHeight(),0,
		(icon_btns[0][1]*3+gapXX), (screenHeight-bottombarh+(bottombarh-icon_btn.getHeight())/2), 0);

		if(!myproClick)
		g.drawRegion(icon_btn, icon_btns[6][0], 0, icon_btns[6][1], icon_btn.getHeight(),0,
		(icon_btns[0][1]*4+gapXX), (screenHeight-bottombarh+(bottombarh-icon_btn.getHeight())/2), 0);
		else
		g.drawRegion(iconbtn_focus, icon_btns_focus[4][0], 0, icon_btns_focus[4][1], iconbtn_focus.getHeight(),0,
		(icon_btns[0][1]*4+gapXX), (screenHeight-bottombarh+(bottombarh-icon_btn.getHeight())/2), 0);
	}

    int addlike = 0;
    boolean movingbottom = false;

    /**
     * Exit confirmation. Next shows the closing ad; Back returns to start or to My Profile,
     * depending on profileopened.
     */
    private void drawAlert(Graphics g) {
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        g.setColor(52, 98, 130);
        g.fillRect(0, 0, screenWidth, screenHeight);
        //wall image
        g.drawImage(bgwall, 0, 0, 0);
        //mirrored wall image
        g.drawRegion(bgwall, 0, 0, bgwall.getWidth(), bgwall.getHeight(), 2, bgwall.getWidth(), 0, 0);
        g.setColor(255, 255, 255);
        g.drawString("Are you sure you want to Exit", screenWidth >> 1, screenHeight >> 1, Graphics.HCENTER | Graphics.BASELINE);
    }

    /**
     * Draws the camera and gallery buttons at the centred positions the press and release handlers
     * test, and swaps in the focused slice while cameraClick or GalleryClick is set.
     */
    private void drawsharescreen(Graphics g) {
        g.setColor(52, 98, 130);
        g.fillRect(0, 0, screenWidth, screenHeight);
        //wall image
        g.drawImage(bgwall, 0, 0, 0);
        //mirrored wall image
        g.drawRegion(bgwall, 0, 0, bgwall.getWidth(), bgwall.getHeight(), 2, bgwall.getWidth(), 0, 0);

        //if focused then draw the focus icon
        if (!cameraClick) {
            //button background
            g.drawRegion(icon_btn, icon_btns[1][0], 0, icon_btns[1][1], icon_btn.getHeight(), 0, (screenWidth - icon_btns[1][1]) / 2, (screenHeight - icon_btn.getHeight()) / 2 - (screenHeight / 10), 0);
            /* Choose Camera button */
            g.drawRegion(icon_btn, icon_btns[2][0], 0, icon_btns[2][1], icon_btn.getHeight(), 0, (screenWidth - icon_btns[1][1]) / 2 + 30, (screenHeight - icon_btn.getHeight()) / 2 - (screenHeight / 10), 0);
        } else {
            g.drawRegion(icon_btn, icon_btns[1][0], 0, icon_btns[1][1], icon_btn.getHeight(), 0, (screenWidth - icon_btns[1][1]) / 2, (screenHeight - icon_btn.getHeight()) / 2 - (screenHeight / 10), 0);
            /* Choose Camera button */
            g.drawRegion(iconbtn_focus, icon_btns_focus[0][0], 0, icon_btns_focus[0][1], iconbtn_focus.getHeight(), 0, (screenWidth - icon_btns[1][1]) / 2 + 30, (screenHeight - icon_btn.getHeight()) / 2 - (screenHeight / 10), 0);
        }
        if (!GalleryClick) {
            /* Choose from gallery button */
            g.drawRegion(icon_btn, icon_btns[1][0], 0, icon_btns[1][1], icon_btn.getHeight(), 0, (screenWidth - icon_btns[1][1]) / 2, (screenHeight - icon_btn.getHeight()) / 2 + (screenHeight / 10), 0);
            g.drawRegion(icon_btn, icon_btns[7][0], 0, icon_btns[7][1], icon_btn.getHeight(), 0, (screenWidth - icon_btns[1][1]) / 2 + 30, (screenHeight - icon_btn.getHeight()) / 2 + (screenHeight / 10), 0);
        } else {
            g.drawRegion(icon_btn, icon_btns[1][0], 0, icon_btns[1][1], icon_btn.getHeight(), 0, (screenWidth - icon_btns[1][1]) / 2, (screenHeight - icon_btn.getHeight()) / 2 + (screenHeight / 10), 0);
            g.drawRegion(iconbtn_focus, icon_btns_focus[5][0], 0, icon_btns_focus[5][1], iconbtn_focus.getHeight(), 0, (screenWidth - icon_btns[1][1]) / 2 + 30, (screenHeight - icon_btn.getHeight()) / 2 + (screenHeight / 10), 0);
        }
    }

    /**
     * Sets nextClick or backClick when the point lies inside the 89 px Next or Back button. The
     * current state's release handler then does the action.
     */
    private void leftrightclicked(int x, int y) {

        //next / back arrow buttons
        if (x > startNextX && x < (startNextX + icon_btns[1][1])
                && y > startNextY && y < (startNextY + icon_btn.getHeight())) {
            nextClick = true;

        }
        if (x > startBackX && x < (startBackX + icon_btns[1][1])
                && y > startBackY && y < (startBackY + icon_btn.getHeight())) {
            backClick = true;
        }
    }

    /**
     * The centred 89 px button covers x 75 to 164 and sits around the vertical centre.
     */
    private void middlebuttonclicked(int x, int y) {
        if (x > ((screenWidth - icon_btns[1][1]) / 2) && x < (icon_btns[1][1] + ((screenWidth - icon_btns[1][1]) / 2))
                && y > ((screenHeight - icon_btn.getHeight()) / 2) && y < (icon_btn.getHeight() + ((screenHeight - icon_btn.getHeight()) / 2))) {
            middleClick = true;
        }
    }
    /**
     * Loop counter for createGridview, kept as a field.
     */
    int I = 0;

    // Lays out the images two per row, four per page
    private void createGridview(int listlth) {
        // Example with 10 items: pages = 10 / 4 = 2, plus 1 for the remainder, giving 3. Positions
        // go (20, 60), (140, 60), (20, 200), (140, 200), then repeat for items 4 to 7 and 8 to 9.
        // The size test always passes with the fixed 240 x 400 values.
        movingbottom = false;
        feedx = 60;
        feedy = 87;
        checkx = 60;
        checky = 87;
        pages = 0;
        xx = 20;
        yy = 60;
        int count = 0;
        if (screenWidth >= 240 && screenHeight >= 320) {
            int col = 2;
            int row = 2;
            Imgx = new int[listlth];
            Imgy = new int[listlth];
            if (listlth <= 4) {
                pages = 1;
            } else {
                pages = (listlth / 4);
                if (listlth % 4 != 0) {
                    pages += 1;
                }
            }
            int pagechg = 0;
            for (I = 0; I < listlth; I++) {
                pagechg++;
                Imgx[I] = xx;
                Imgy[I] = yy;
                xx = xx + 120;
                if (++count == row) {
                    xx = 20;
                    yy = yy + 140;
                    count = 0;
                }
                // 20 * 3 is 60, the first row again, so each page starts in the same slot.
                if (pagechg == 4) {
                    xx = 20;
                    yy = 20 * 3;
                    pagechg = 0;
                }
            }
        }
    }

    /**
     * Clears connecting before changing state, so run() does not replace STATE_ERROR with
     * STATE_LOADING. drawerror centres the message, and Back returns to start.
     */
    public void AppExit(String al) {
        connecting = false;
        errortext = al;
        currentState = STATE_ERROR;
    }

    private void drawNodata(Graphics g) {
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        g.setColor(52, 98, 130);
        g.fillRect(0, 0, screenWidth, screenHeight);
        //wall image
        g.drawImage(bgwall, 0, 0, 0);
        //mirrored wall image
        g.drawRegion(bgwall, 0, 0, bgwall.getWidth(), bgwall.getHeight(), 2, bgwall.getWidth(), 0, 0);

        g.setColor(255, 255, 255);
        g.drawString("NO DATA TO DISPLAY", screenWidth >> 1, screenHeight >> 1, Graphics.HCENTER | Graphics.BASELINE);
    }

    /**
     * Grid with likes: divider lines at x 120 and at y 180 and 310, and under each thumbnail the
     * like icon and count, 85 px below its top. One page draws all listlth items; with more pages
     * only Istart to Iend are drawn.
     */
    private void appendfeedsimages(Graphics g, int Istart, int Iend) {
        if (likeicon == null) {
            try {
                likeicon = Image.createImage("/likeicon.png");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        g.setColor(0xE3E3E3);
        g.drawLine(120, 38, 120, 310);
        g.drawLine(0, 180, screenWidth, 180);
        g.drawLine(0, 310, screenWidth, 310);
        if (pages == 1) {
            for (int i = 0; i < listlth; i++) {
                g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                AF.drawString(g, flikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7, 0, 0);
            }
        } else {
            for (int i = Istart; i < Iend; i++) {
                g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                AF.drawString(g, flikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7, 0, 0);
            }
        }
    }

    /**
     * Same grid as the feed, without like counts.
     */
    private void appendnewestimages(Graphics g, int Istart, int Iend) {
        if (likeicon == null) {
            try {
                likeicon = Image.createImage("/likeicon.png");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        g.setColor(0xE3E3E3);
        g.drawLine(120, 38, 120, 310);
        g.drawLine(0, 180, screenWidth, 180);
        g.drawLine(0, 310, screenWidth, 310);
        if (pages == 1) {
            for (int i = 0; i < listlth; i++) {
                g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
            }
        } else {
            for (int i = Istart; i < Iend; i++) {
                g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
            }
        }
    }

    /**
     * Hit test for presses on the bottom bar: five 39 px slots from x 18, centred vertically in
     * the 36 px bar.
     */
    private void mainmenupressed(int x, int y) {
        if (x > gapX && x < (gapX + icon_btns[0][1])
                && y > screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2)
                && y < (screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2) + icon_btn.getHeight())) {
            shareClick = true;
        }
        /* Feeds Button */
        if (x > icon_btns[0][1] + (gapX) && x < ((icon_btns[0][1] + gapX) + icon_btns[0][1])
                && y > screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2)
                && y < (screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2) + icon_btn.getHeight())) {
            feedClick = true;
        }
        /* Newest Button */
        if (x > icon_btns[0][1] * 2 + (gapX) && x < (icon_btns[0][1] * 2 + gapX + icon_btns[0][1])
                && y > screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2)
                && y < (screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2) + icon_btn.getHeight())) {
            NewClick = true;
        }
        /* Popular Button */
        if (x > icon_btns[0][1] * 3 + (gapX) && x < (icon_btns[0][1] * 3 + gapX + icon_btns[0][1])
                && y > screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2)
                && y < (screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2) + icon_btn.getHeight())) {
            popClick = true;
        }
        /* MyPhotos Button */
        if (x > icon_btns[0][1] * 4 + (gapX) && x < (icon_btns[0][1] * 4 + gapX + icon_btns[0][1])
                && y > screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2)
                && y < (screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2) + icon_btn.getHeight())) {
            myproClick = true;
        }
    }

    /**
     * Release counterpart: it clears all five highlights, then acts on the slot under the point.
     * The list buttons call reset() before their request, so paging starts again on page 1.
     */
    private void mainmenureleased(int x, int y) {
        shareClick = false;
        feedClick = false;
        NewClick = false;
        popClick = false;
        myproClick = false;
        if (x > gapX && x < (gapX + icon_btns[0][1])
                && y > screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2)
                && y < (screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2) + icon_btn.getHeight())) {
            /* shareClick */
            photochange = false;
            currentState = STATE_SHARE;
        }
        /* Feeds Button */
        if (x > icon_btns[0][1] + (gapX) && x < ((icon_btns[0][1] + gapX) + icon_btns[0][1])
                && y > screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2)
                && y < (screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2) + icon_btn.getHeight())) {
            reset();
            othersfeeds = false;
            switchUrl(STATE_FEEDS, "");
        }
        /* Newest Button */
        if (x > icon_btns[0][1] * 2 + (gapX) && x < (icon_btns[0][1] * 2 + gapX + icon_btns[0][1])
                && y > screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2)
                && y < (screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2) + icon_btn.getHeight())) {
            reset();
            switchUrl(STATE_NEWEST, "");
        }
        /* Popular Button */
        if (x > icon_btns[0][1] * 3 + (gapX) && x < (icon_btns[0][1] * 3 + gapX + icon_btns[0][1])
                && y > screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2)
                && y < (screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2) + icon_btn.getHeight())) {
            reset();
            switchUrl(STATE_POPULAR, "");
        }
        /* MyPhotos Button */
        if (x > icon_btns[0][1] * 4 + (gapX) && x < (icon_btns[0][1] * 4 + gapX + icon_btns[0][1])
                && y > screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2)
                && y < (screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2) + icon_btn.getHeight())) {
            reset();
            switchUrl(STATE_LOGIN, "");
        }
    }

    /**
     * remaining is the number of items after imageindex, and limit grows by it, up to 4. With 10
     * items: at 4 loaded, remaining is 6 and limit 8; at 8, remaining is 2 and limit 10; at 10,
     * remaining is 0, which hides up-next.
     */
    private void checkremaining(int imageindex, int listlth) {
        remaining = 0;
        remaining = listlth - imageindex;
        if (remaining < 4) {
            limit += remaining;
        } else {
            limit += 4;
        }
    }

    /**
     * The background sits at startBackX, one strip height above startNextY. The label sits at 2 +
     * 19 - 12 = 9.
     */
    private void drawUPBackbutton(Graphics g) {

        g.drawRegion(icon_btn, icon_btns[0][0], 0, icon_btns[0][1],
                icon_btn.getHeight(), 0, startBackX, startNextY - icon_btn.getHeight(), 20);

        if (backupClick) {
            g.drawRegion(iconbtn_focus, icon_btns_focus[9][0], 0,
                    icon_btns_focus[9][1], icon_btn.getHeight(), 0,
                    startBackX + icon_btns[0][1] / 2 - 12, startNextY - icon_btn.getHeight(), 20);
        } else {
            g.drawRegion(icon_btn, icon_btns[11][0], 0,
                    icon_btns[11][1], icon_btn.getHeight(), 0,
                    startBackX + icon_btns[0][1] / 2 - 12, startNextY - icon_btn.getHeight(), 20);
        }
    }

    /**
     * Redraws the list named by previousstate from thumbnails already loaded, using that list's
     * count array. It also sets tt, which paint draws as the title.
     */
    private void appendanyreceivedimage(Graphics g, int previousstate, int Istart, int Iend) {
        switch (previousstate) {
            case STATE_SHOWFEEDS:
                tt = "Feeds";
                if (likeicon == null) {
                    try {
                        likeicon = Image.createImage("/likeicon.png");
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                g.setColor(0xE3E3E3);
                g.drawLine(120, 38, 120, 310);
                g.drawLine(0, 180, screenWidth, 180);
                g.drawLine(0, 310, screenWidth, 310);
                if (pages == 1) {
                    for (int i = 0; i < listlth; i++) {
                        g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                        g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                        AF.drawString(g, flikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7, 0, 0);
                    }
                } else {
                    for (int i = Istart; i < Iend; i++) {
                        g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                        g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                        AF.drawString(g, flikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7, 0, 0);
                    }
                }
                break;
            case STATE_SHOWNEWEST:
                tt = "Newest";
                if (likeicon == null) {
                    try {
                        likeicon = Image.createImage("/likeicon.png");
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                g.setColor(0xE3E3E3);
                g.drawLine(120, 38, 120, 310);
                g.drawLine(0, 180, screenWidth, 180);
                g.drawLine(0, 310, screenWidth, 310);
                if (pages == 1) {
                    for (int i = 0; i < listlth; i++) {
                        g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                    }
                } else {
                    for (int i = Istart; i < Iend; i++) {
                        g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                    }
                }
                break;
            case STATE_SHOWPOPULAR:
                tt = "Popular";
                if (likeicon == null) {
                    try {
                        likeicon = Image.createImage("/likeicon.png");
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                g.setColor(0xE3E3E3);
                g.drawLine(120, 38, 120, 310);
                g.drawLine(0, 180, screenWidth, 180);
                g.drawLine(0, 310, screenWidth, 310);
                if (pages == 1) {
                    for (int i = 0; i < listlth; i++) {
                        g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                        g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                        AF.drawString(g, plikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7, 0, 0);
                    }
                } else {
                    for (int i = Istart; i < Iend; i++) {
                        g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                        g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                        AF.drawString(g, plikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7, 0, 0);
                    }
                }
                break;
            case STATE_SHOWMYPHOTOS:
                tt = "My Photos";
                if (likeicon == null) {
                    try {
                        likeicon = Image.createImage("/likeicon.png");
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                g.setColor(0xE3E3E3);
                g.drawLine(120, 38, 120, 310);
                g.drawLine(0, 180, screenWidth, 180);
                g.drawLine(0, 310, screenWidth, 310);
                if (pages == 1) {
                    for (int i = 0; i < listlth; i++) {
                        g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                        g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                        AF.drawString(g, mlikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7, 0, 0);
                    }
                } else {
                    for (int i = Istart; i < Iend; i++) {
                        g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                        g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                        AF.drawString(g, mlikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7, 0, 0);
                    }
                }
                break;
        }
    }

    /**
     * Returns paging to the first page of four and the hand to the top side button at (120, 30).
     * It also clears mypics and the like and comment increments, so callers that need mypics set
     * it after this call.
     */
    private void reset() {
        Istart = 0;
        Iend = 4;
        pages = 0;
        remaining = 0;
        pagenumber = 1;
        imageindex = 0;
        mypics = false;
        loadx = 0;
        myproX = screenWidth / 2;
        myproY = 30;
        addlike = 0;
        addcmnt = 0;
    }

    /**
     * Same grid as the feed, reading like counts from the popular list.
     */
    private void appendpopularimages(Graphics g, int Istart, int Iend) {
        if (likeicon == null) {
            try {
                likeicon = Image.createImage("/likeicon.png");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        g.setColor(0xE3E3E3);
        g.drawLine(120, 38, 120, 310);
        g.drawLine(0, 180, screenWidth, 180);
        g.drawLine(0, 310, screenWidth, 310);
        if (pages == 1) {
            for (int i = 0; i < listlth; i++) {
                g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                AF.drawString(g, plikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7, 0, 0);
            }
        } else {
            for (int i = Istart; i < Iend; i++) {
                g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                AF.drawString(g, plikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7, 0, 0);
            }
        }
    }


    /**
     * Same grid as the feed, reading like counts from the My Photos list.
     */
    private void appendmyimages(Graphics g,int Istart, int Iend)
    {
        if (likeicon == null)
        {
            try
            {
                likeicon = Image.createImage("/likeicon.png");
            }
            catch (IOException ex)
            {
                ex.printStackTrace();
            }
        }
        g.setColor(227, 227, 227);
        g.drawLine(120, 38, 120, 310);
        g.drawLine(0, 180, screenWidth, 180);
        g.drawLine(0, 310, screenWidth, 310);
        if(pages==1)
        {
            for(int i=0; i<listlth; i++)
            {
                g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                g.drawImage(likeicon,Imgx[i]+2, Imgy[i]+80+5, 0);
                AF.drawString(g, mlikes[i],Imgx[i]+likeicon.getWidth()+7,Imgy[i]+80+7,0,0);
            }
        }
        else
        {
            for(int i=Istart; i<Iend; i++)
            {
                g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                g.drawImage(likeicon,Imgx[i]+2, Imgy[i]+80+5, 0);
                AF.drawString(g, mlikes[i],Imgx[i]+likeicon.getWidth()+7,Imgy[i]+80+7,0,0);
            }
        }
    }

    // Returns the index of the image under the point (x, y), or -1 if none is hit.
    private int enlargeicon(int x,int y,int pagenumber,int Istart, int Iend)
    {
        // Each thumbnail's hit box runs from 5 px left of Imgx to 22 px past its 80 px width, and
        // from Imgy to 102 px below it. The scan starts at Istart, so on a later page the first
        // match is that page's own slot, even though all pages share four positions. A miss ends
        // when i passes the end of Imgx and the caught array exception gives -1. pagenumber is not
        // used.
        boolean found = false;
        int i = 0;
        i=Istart;
        try
        {
            while (!found)
            {
                if (x > (Imgx[i]-5) && x < (Imgx[i] + 80 + 22) && y > Imgy[i] && y < (Imgy[i] + 80 + 22))
                {
                    found = true;
                }
                else if(i<Iend || i<listlth)
                {
                    i++;
                }
            }
        }
        catch(Exception ex)
        {

        }
        if (found)
        {
            return i;
        }
        else
        {
            return -1;
        }
    }

    /**
     * Draws a 90 x 80 outline 6 px left of INDEX's corner, only while imageClick is set and INDEX
     * is 0 or more.
     */
    private void fillbox(boolean imageClick,Graphics g)
    {
        if (imageClick)
        {
            g.setColor(33, 33, 33);
            if(INDEX>=0){
            g.drawRect(Imgx[INDEX]-6, Imgy[INDEX], 90, 80);
            }
        }
    }

    /**
     * The background sits at 44% of the width (105) on the soft-button row. The label sits at 47%
     * (112) on the bottom row, focused while likeClick is set.
     */
    private void drawLikebutton(Graphics g)
    {
        g.drawRegion(icon_btn, icon_btns[0][0], 0, icon_btns[0][1], icon_btn.getHeight(), 0, (screenWidth * 44) / 100, startNextY, 0x14);
        if(likebigicon==null)
        {
            try
            {
                likebigicon=Image.createImage("/likeicon1.png");
            }
            catch(IOException ex)
            {
                ex.printStackTrace();
            }
        }
        if (likeClick == true)
        {
            g.drawRegion(iconbtn_focus, icon_btns_focus[14][0], 0, icon_btns_focus[14][1], icon_btn.getHeight(), 0, (screenWidth * 47) / 100, screenHeight - icon_btn.getHeight(), 0x14);
        }
        else
        {
            g.drawRegion(icon_btn, icon_btns[16][0], 0, icon_btns[16][1], icon_btn.getHeight(), 0, (screenWidth * 47) / 100, screenHeight - icon_btn.getHeight(), 0x14);
        }
    }

    /**
     * The background sits at 80% of the width (192) and the label at 86% (206). The label is
     * focused while nextClick is set, because this button shares Next's hit area and keys.
     */
    private void drawcommentbutton(Graphics g)
    {
        g.drawRegion(icon_btn, icon_btns[0][0], 0, icon_btns[0][1], icon_btn.getHeight(), 0, (screenWidth * 80) / 100, startNextY, 0x14);
        if (nextClick == true)
        {
            g.drawRegion(iconbtn_focus, icon_btns_focus[7][0], 0, icon_btns_focus[7][1], icon_btn.getHeight(), 0, (screenWidth * 86) / 100, startNextY, 0x14);
        }
        else
        {
            g.drawRegion(icon_btn, icon_btns[9][0], 0, icon_btns[9][1], icon_btn.getHeight(), 0, (screenWidth * 86) / 100, startNextY, 0x14);
        }
    }

    /**
     * Draws the enlarged photo centred at the top, then the like and comment counts of the list
     * named by currentENLARGE at INDEX, with addlike and addcmnt added so a just-sent like or
     * comment shows at once. For example, likes "7" with addlike 1 shows 8.
     */
    private void drawFullimage(Graphics g)
    {
        String likes = null,comments=null;

        g.drawImage(fullsizeimage, (screenWidth-fullsizeimage.getWidth())/2,5,0);
        if(likeicon==null||commenticon==null)
        {
            try
            {
                likeicon = Image.createImage("/likeicon.png");
                commenticon=Image.createImage("/commenticon.png");
            }
            catch (IOException ex)
            {
                ex.printStackTrace();
            }
        }
        g.setColor(227, 227, 227);
        g.drawLine(0, fullsizeimage.getHeight()+5, screenWidth, fullsizeimage.getHeight()+5);
        g.drawLine(0, fullsizeimage.getHeight()+27,startNextX-20, fullsizeimage.getHeight()+27);
        g.drawLine(startNextX-20, fullsizeimage.getHeight()+5,startNextX-20, screenHeight);
        g.drawImage(likeicon,(screenWidth-fullsizeimage.getWidth())/2,fullsizeimage.getHeight()+10,0);
        g.drawImage(commenticon,(screenWidth-commenticon.getWidth())/2-40,fullsizeimage.getHeight()+10,0);
      
        switch(currentENLARGE)
        {
            case STATE_CALLMYENLARGEDATA:
                likes=mlikes[INDEX];
                comments=mcommnt[INDEX];
                break;
            case STATE_CALLFEEDENLARGEDATA:
                likes=flikes[INDEX];
                comments=fcommnt[INDEX];
                break;
            case STATE_CALLNEWENLARGEDATA:
                likes=nlikes[INDEX];
                comments=ncommnt[INDEX];
                break;
            case STATE_CALLPOPENLARGEDATA:
                likes=plikes[INDEX];
                comments=pcommnt[INDEX];
                break;
        }
        int l=0,c=0;
        // The counts are parsed as whole numbers before the increments are added.
        l=Integer.parseInt(likes);
        likes=Integer.toString(l+addlike);
        c=Integer.parseInt(comments);
        comments=Integer.toString(c+addcmnt);
        AF.drawString(g, likes,likeicon.getWidth() +(screenWidth-fullsizeimage.getWidth())/2+2,fullsizeimage.getHeight()+15,0,0);
        AF.drawString(g, comments,commenticon.getWidth()+5 +(screenWidth-commenticon.getWidth())/2-40,fullsizeimage.getHeight()+15,0,0);
        AF.drawString(g, datetime[INDEX]+" ago",2+(screenWidth-fullsizeimage.getWidth())/2,fullsizeimage.getHeight()+35,0,0);
    }

    /**
     * Shows the owner's name on the button above Next. The name comes from the list named by
     * currentENLARGE, or from myusername for the user's own list.
     */
    private void drawprofileopenbutton(Graphics g)
    {
        String username=null;

        g.drawRegion(icon_btn, icon_btns[1][0], 0, icon_btns[1][1], icon_btn.getHeight(), 0, startNextX, (screenHeight - (2 * icon_btn.getHeight())), 0x14);
        Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        g.setFont(f);
        g.setColor(255, 255, 255);
        switch(currentENLARGE)
        {
            case STATE_CALLMYENLARGEDATA:
                username=myusername;
                break;
            case STATE_CALLFEEDENLARGEDATA:
                username=feedsusernames[INDEX];
                break;
            case STATE_CALLNEWENLARGEDATA:
                username=newusernames[INDEX];
                break;
            case STATE_CALLPOPENLARGEDATA:
                username=popusernames[INDEX];
                break;
        }
        if (!profileClick)
        {
            AF.drawString(g, username,(screenWidth*70)/100,startNextY+10-icon_btn.getHeight()+(icon_btn.getHeight()-(2*AF.SMALL_FONT_STRIP.getHeight()))/2,0,0);
        }
        else
        {
            AF.drawString(g, username,(screenWidth*70)/100,startNextY+10-icon_btn.getHeight()+(icon_btn.getHeight()-(2*AF.SMALL_FONT_STRIP.getHeight()))/2,0,1);
        }
    }

    /**
     * Reply text "0" is shown as the already-liked message. Any other text is shown as it is and
     * sets addlike to 1, which drawFullimage adds to the like count until reset().
     */
    private void drawpopup(Graphics g,String popup)
    {
        Font f = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN, Font.SIZE_SMALL);
        int y=popup.compareTo("0");
       if(y==0)
       {
           popup="You have already Liked this";
       }
       else{
        addlike=1;
       }
        g.setColor(52, 98, 130); //0x34,0x62, 0x82
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.drawImage(bgwall, 0, 0, 0);
        g.drawRegion(bgwall, 0, 0, bgwall.getWidth(), bgwall.getHeight(), Sprite.TRANS_MIRROR, bgwall.getWidth(), 0, 0);
        g.setColor(255,255,255);
        g.drawString(popup, screenWidth>>1, screenHeight>>1, Graphics.HCENTER|Graphics.BASELINE);
    }

    /**
     * Profile card for the owner of the enlarged photo: the picture frame at (17, 55), the name
     * under it, and the item's like and comment counts on rows at 55% and 70% of the height.
     */
    private void drawotherprofbackground(Graphics g)
    {
        int proimgX = 17;
        String username=null,likes=null,comments=null;

        g.setColor(0xbb,0xd1,0xdc);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.drawImage(bgwall, 0, 0, 0);
        g.drawRegion(bgwall, 0, 0, bgwall.getWidth(), bgwall.getHeight(), Sprite.TRANS_MIRROR, bgwall.getWidth(), 0, 0);
        g.setColor(255,255,255);
        g.fillRect(proimgX, proimgY, otherprofileimage.getWidth() + 10, otherprofileimage.getHeight() + 10);
        g.setColor(0, 0, 0);
        g.drawRect(proimgX, proimgY, otherprofileimage.getWidth() + 10, otherprofileimage.getHeight() + 10);
        g.drawImage(otherprofileimage, proimgX + 5, proimgY + 5, 0);
        
        switch(currentENLARGE)
        {
            case STATE_CALLFEEDENLARGEDATA:
                username=feedsusernames[INDEX];
                likes=flikes[INDEX];
                comments=fcommnt[INDEX];
                break;
            case STATE_CALLNEWENLARGEDATA:
                username=newusernames[INDEX];
                likes=nlikes[INDEX];
                comments=ncommnt[INDEX];
                break;
            case STATE_CALLPOPENLARGEDATA:
                username=popusernames[INDEX];
                likes=plikes[INDEX];
                comments=pcommnt[INDEX];
                break;
        }
        stringwidth=MyAFont.stringWidth(username, Font.STYLE_PLAIN);
        AF.drawString(g, username, (proimgX+otherprofileimage.getWidth()+10+15-stringwidth)/2, proimgY + otherprofileimage.getHeight() + 10 + 5, 0, 0);
        g.setColor(255,255,255);
        g.drawImage(list_bg, 20, screenHeight*55/100, 0);
        g.drawImage(list_bg, 20, screenHeight*70/100, 0);
        g.setColor(0, 0, 0);
        AF.drawString(g,"Likes :", 40,screenHeight*56/100, 0, 0);
        AF.drawString(g,likes,(screenWidth*70)/100, screenHeight*56/100, 0, 0);
        AF.drawString(g,"Comments :",40,screenHeight*71/100,0,0);
        AF.drawString(g,comments, (screenWidth*70)/100, screenHeight*71/100, 0, 0);
    }

    /**
     * Parses followvalue into fl on every paint, and the press and release handlers then read it.
     * The buttons sit at 55% of the width and at 15% and 30% of the height (60 and 120).
     */
    private void drawotherprofsidebutton(Graphics g)
    {
        fl = Integer.parseInt(followvalue);
        Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        g.setFont(f);
        g.drawRegion(icon_btn, icon_btns[1][0], 0, icon_btns[1][1], icon_btn.getHeight(), 0, (screenWidth * 55) / 100, (screenHeight * 15) / 100, 0);
        g.drawRegion(icon_btn, icon_btns[1][0], 0, icon_btns[1][1], icon_btn.getHeight(), 0, (screenWidth * 55) / 100, (screenHeight * 30) / 100, 0);
        if (!myproClick1)
        {
            AF.drawString(g, feedsstring, (screenWidth * 62) / 100, (screenHeight * 18) / 100, 0, 0);
        }
        else
        {
            AF.drawString(g, feedsstring, (screenWidth * 62) / 100, (screenHeight * 18) / 100, 0,1);
        }
        if (!myproClick2)
        {
            if (fl == 0)
            {
                AF.drawString(g, follow, (screenWidth * 62) / 100, (screenHeight * 33) / 100,0,0);
            }
            else if (fl == 1)
            {
                AF.drawString(g, unfollow, (screenWidth * 62) / 100, (screenHeight * 33) / 100,0,0);
            }
        }
        else
        {
            if (fl == 0)
            {
                AF.drawString(g, follow, (screenWidth * 62) / 100, (screenHeight * 33) / 100,0,1);
            }
            else if (fl == 1)
            {
                AF.drawString(g, unfollow, (screenWidth * 62) / 100, (screenHeight * 33) / 100,0,1);
            }
        }
    }

    /**
     * Titles the other profile with the owner's name, taken from the list named by currentENLARGE.
     */
    private void drawothertitle(Graphics g)
    {
        String username=null;

        g.setColor(255, 255, 255);
        Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        g.setFont(f);
        switch(currentENLARGE)
        {
            case STATE_CALLFEEDENLARGEDATA:
                username=feedsusernames[INDEX];
                break;
            case STATE_CALLNEWENLARGEDATA:
                username=newusernames[INDEX];
                break;
            case STATE_CALLPOPENLARGEDATA:
                username=popusernames[INDEX];
                break;
        }
        g.drawString(username,(screenWidth-MyAFont.stringWidth(username, Font.STYLE_BOLD))/2,5,0);
    }
    /**
     * Loads the delete icon on first use and keeps it.
     */
    private void drawdeletepicbutton (Graphics g)
    {
        if(deleteicon==null)
        {
            try
            {
                deleteicon=Image.createImage("/deleteicon.png");
            }
            catch(IOException ex)
            {
                ex.printStackTrace();
            }

        }
        Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        g.setFont(f);
        if (!profileClick)
        {

        }
        g.setColor(255, 255, 255);
        // The icon is centred inside the button's hit area (a bar icon wide), offset 10 px left
        // and one bottom bar up from startNextX and startNextY.
        g.drawImage(deleteicon, startNextX - 10 + (icon_btns[0][1] - deleteicon.getWidth()) / 2, startNextY - bottombarh + (icon_btn.getHeight() - deleteicon.getHeight()) / 2,0);

    }
    /**
     * Lines start 10 px below the title and step 20 px, each followed by a separator 10 px above
     * the next line. Up to noc (12) comments fit on one page. Longer lists split into commpage 1
     * (items 0 to 11) and commpage 2 (every item from 12 on), each drawing its page button.
     */
    private void drawshowcommentsscreen(Graphics g)
    {
        g.setColor(0xff,0xff,0xff);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.setColor(0,0,0);
        int cx=5,cy=title.getHeight()+10;
        if(commentlistlth>0)
        {
            if(commentlistlth<=noc)
            {
                for(int i=0;i<commentlistlth;i++)
                {
                    AF.wrapText(g,commentname[i]+"-"+commenttext[i], cx, cy,screenWidth-10, 10, 0);
                    g.setColor(0,0,0);
                    cy+=20;
                    g.drawLine(0,cy-10,screenWidth,cy-10);
                }
            }
            else
            {
                 if(commpage==1){
                           drawUPNextbutton(g);
                for(int i=0;i<noc;i++)
                {
                    AF.wrapText(g,commentname[i]+"-"+commenttext[i], cx, cy,screenWidth-10, 10, 0);
                    g.setColor(0,0,0);
                    cy+=20;
                    g.drawLine(0,cy-10,screenWidth,cy-10);
                }
            }
                if(commpage==2)
                {
                    drawUPBackbutton(g);
                    for(int i=noc;i<commentlistlth;i++)
                    {
                        AF.wrapText(g, commentname[i]+"-"+commenttext[i], cx, cy,screenWidth-10, 10, 0);
                        g.setColor(0,0,0);
                        cy+=20;
                        g.drawLine(0,cy-10,screenWidth,cy-10);
                    }
                }}

        }
    }

    /**
     * form1 and its commands are built once and reused; commandAction recognises them by identity.
     */
    private void Addcomment()
    {
        if (form1 == null)
        {
            form1 = new Form("Please enter at your Text");
            commentbox = new TextField("", "", 200, 0);
            ok = new Command("SUBMIT", Command.OK, 2);
            back = new Command("Back", Command.EXIT, 2);
            form1.append(commentbox);
            form1.addCommand(ok);
            form1.addCommand(back);
            form1.setCommandListener(this);
        }
        Display.getDisplay(mid).setCurrent(form1);
    }

    /**
     * Centres errortext, as set by AppExit, on the wallpaper.
     */
    private void drawerror(Graphics g)
    {
        Font f = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN, Font.SIZE_SMALL);
        g.setColor(52, 98, 130); //0x34,0x62, 0x82
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.drawImage(bgwall, 0, 0, 0);
        g.drawRegion(bgwall, 0, 0, bgwall.getWidth(), bgwall.getHeight(), Sprite.TRANS_MIRROR, bgwall.getWidth(), 0, 0);
        g.setColor(255,255,255);
        g.drawString(errortext, screenWidth>>1, screenHeight>>1, Graphics.HCENTER|Graphics.BASELINE);
    }

    /**
     * Stores the image that run() copies while in STATE_IMAGE_LOADING.
     */
    void setFace(Image image)
    {
        face = image;
        System.out.println("captured"+face);
    }

    /**
     * Returns the fixed layout width, not the canvas's reported width.
     */
    int getScreenWidth()
    {
        return screenWidth;
    }

	/**
	 * Result of the last enlargeicon probe in handleKeypressed. handleKeyreleased moves the hand
	 * only when this is not -1.
	 */
	int imagepresent;

		// stopping unsupported picture
	private void drawstop(Graphics g) {
		// Screen for STATE_STOP; Back from it returns to My Profile and clears gotexp.
		Font text = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		g.setColor(52, 98, 130);
		g.fillRect(0, 0, screenWidth, screenHeight); 
		g.drawImage(bgwall, 0, 0, 0);
		g.drawRegion(bgwall, 0, 0, bgwall.getWidth(), bgwall.getHeight(), 2,
				bgwall.getWidth(), 0, 0);
		g.setColor(255, 255, 255);
		g.drawString("UNSUPPORTED FILE", screenWidth >> 1, screenHeight >> 1,
				Graphics.HCENTER | Graphics.BASELINE);
	}
	/**
	 * Builds a new registration form on each call, with a name field of at most 10 characters.
	 * commandAction handles its SUBMIT and Back.
	 */
	public void username() {
		
		form2 = new Form("Registration");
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
		// Static wait screen for STATE_SNAP_LOADING, without the moving dots.
		g.setColor(52, 98, 130);
		g.fillRect(0, 0, screenWidth, screenHeight); // clear screen
		g.drawImage(bgwall, 0, 0, 0);
		g.drawRegion(bgwall, 0, 0, bgwall.getWidth(), bgwall.getHeight(), 2,
				bgwall.getWidth(), 0, 0);
		stringwidth = AF.stringWidth(wait, Font.STYLE_BOLD);
		g.setColor(255, 255, 255);
		Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
		g.setFont(f);
		g.drawString(wait, screenWidth >> 1, screenHeight >> 1,
				Graphics.HCENTER | Graphics.BASELINE);
	}

	//action for key press on every screen
	private void handleKeypressed(int currentState, int gameAction) {
		// Moves the keyboard cursors. On the profile screens the hand moves over the side and
		// bottom buttons; on the grid screens a probe point is tested with enlargeicon; on the
		// share and full-size screens the hand jumps between fixed points. FIRE turns the cursor
		// position into a pointerPressed, so keys and touch share one set of hit tests.
		switch (currentState) {
		case STATE_MYPROFILE:// on instruction screen
			if (gameAction == Canvas.DOWN) // move the hand down
			{
				// If the strip and the hand were the same height, DOWN would step 30, 60, 90, 120,
				// and then 150 passes 120, so the hand jumps to the first bottom button at y 370.
				myproY += 30 + (icon_btn.getHeight() - hand.getHeight()) / 2;
				if (myproY > 120) {
					myproX = gapX - ((icon_btns[1][1] - hand.getWidth()) / 2)
							+ ((icon_btns[0][1] - hand.getWidth()) / 2);
					myproY = gapY;

				}
			} else if (gameAction == Canvas.RIGHT) // move the hand to the next icon
			{
				myproX += icon_btns[0][1];
				// Past x 143 the hand wraps back to the top side button.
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
				// This test runs after the wrap above, so any UP that leaves myproY under 362 ends
				// on the first side button.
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
				if (myproX < -gapX) // out of the screen for left side
				{
					myproY = 30;
					myproX = screenWidth / 2;
				}
			} else if (gameAction == Canvas.FIRE) // press the icon under the hand
			{
				// The press point is where paint draws the hand, offset by half the size
				// difference inside the wide button.
				pointerPressed(myproX
						+ ((icon_btns[1][1] - hand.getWidth()) / 2),
						myproY + (icon_btn.getHeight() - hand.getHeight()) / 2);
			}
			break;
		case STATE_SHOWMYPHOTOS:// bouquet screen

			if (gameAction == Canvas.RIGHT) // move to the next image
			{
				// On the bottom bar the hand steps one 39 px slot at a time, and past 190 it
				// returns to the first thumbnail.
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
					// The point (30, 381) lies in the first bottom slot.
					feedy = 381;
					feedx = 30;
					movingbottom = true;
				}
			} else if (gameAction == Canvas.FIRE) // press the selected item
			{
				// FIRE presses where the hand is drawn, whether that is on a thumbnail or on the
				// bottom bar.
				pointerPressed(feedx, feedy);
			}
			break;
		case STATE_SHOWNEWEST:// view screen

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

		case STATE_SHOWFEEDS:// feedback upload screen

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
		case STATE_SHOWFETCHEDIMAGES:// notification screen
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
		case STATE_SHARE:// share screen
			if (gameAction == Canvas.DOWN) {
				// DOWN and UP move the hand between the two share buttons using fixed y values,
				// not values derived from the strip height.
				shareY=241;
			}

			else if (gameAction == Canvas.UP) {
				shareY=162;
			} else if (gameAction == Canvas.FIRE) {
				pointerPressed(shareX, shareY);
			}
			break;
		
		case STATE_FULLSIZEIMAGESCREEN:// market screen
			if (gameAction == Canvas.DOWN) {
				// DOWN and UP toggle the hand between two fixed points on the full-size screen,
				// and FIRE presses at the current one.
				fullx = 117;
				fully = 381;
			}

			if (gameAction == Canvas.UP) {
				fullx = 190;
				fully = 339;
			} else if (gameAction == Canvas.FIRE) {
				pointerPressed(fullx, fully);
			}

			break;
			
		case STATE_SHOWOTHERPROF:// same hand navigation as state 5, lower limit for moving down

			if (gameAction == Canvas.DOWN) // move the hand down
			{
				myproY += 30 + (icon_btn.getHeight() - hand.getHeight()) / 2;
				// Same hand movement as My Profile, but DOWN drops to the bottom bar after 70
				// instead of 120.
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

		case STATE_SHOWPOPULAR:// instruction screen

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
	 * Key-release counterpart: FIRE replays a touch release at the cursor, so the hit tests in
	 * pointerReleased carry out the action. On the grid screens, an arrow key moves the drawn hand
	 * to the probe point if the probe found an image.
	 */
	private void handleKeyreleased(int currentState, int gameAction) {
		switch (currentState) {
		case STATE_MYPROFILE:// on instruction screen
			if (gameAction == Canvas.FIRE) {
				pointerReleased(myproX
						+ ((icon_btns[1][1] - hand.getWidth()) / 2),
						myproY + (icon_btn.getHeight() - hand.getHeight()) / 2);
			}
			break;
		case STATE_SHARE:// share screen
			if (gameAction == Canvas.FIRE) {
				pointerReleased(shareX, shareY);
			}
			break;
			
		case STATE_FULLSIZEIMAGESCREEN:// market screen

			if (gameAction == Canvas.FIRE) {
				pointerReleased(fullx, fully);
			}
			break;
		case STATE_SHOWMYPHOTOS: // bouquet screen
							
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
			
		case STATE_SHOWNEWEST: // view screen
			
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
			
		case STATE_SHOWFEEDS: // feedback upload screen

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
		case STATE_SHOWFETCHEDIMAGES:// notification screen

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
		case STATE_SHOWPOPULAR: // instruction screen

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
			
		case STATE_SHOWOTHERPROF:// same hand navigation as state 5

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

		// Example: a 320 x 480 photo is first squeezed to 240 x 480. Being taller than 304 (76% of
		// 400), it is then scaled to 192 x 304. Each step changes the size as given, so the aspect
		// ratio is not kept.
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
