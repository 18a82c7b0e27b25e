import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

class View extends Canvas implements Runnable, CommandListener {

    int remaining;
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
static final int STATE_CALLMYENLARGEDATA = 24;
static final int STATE_CALLFEEDENLARGEDATA = 25;
static final int STATE_CALLNEWENLARGEDATA = 26;
static final int STATE_CALLPOPENLARGEDATA = 27;
/**
 * This continues the same sequence as the STATE_ values, so it must stay distinct from them.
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



int Inewstart, Inewend,previousstate,lastState;
  int addcmnt=0;

 int currentENLARGE;

private static View my;
/**
 * This is static and shared by every instance. keyPressed dispatches on it, and any state without
 * a case there ignores keys.
 */
static int currentState = STATE_LOGO;
 boolean appEnd = false;
 boolean connecting = false;
 boolean middleClick = false;
 boolean nextupClick = false;
 boolean backupClick = false;
 boolean imageClick = false;
 boolean likeClick = false;
 boolean commentClick = false;
 boolean profileClick = false;
 boolean followaction = false;
 boolean gotexp = false;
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
 String errortext = "Error";
 int stringwidth;
 int listlth;
 int start = 0;
 int pages;
 int fl;
 int ld = 0;
 int loadx = 0;
 int loady = 30;
 int pagenumber = 1;
 boolean photochange;
 boolean profileopened;
boolean othersfeeds = false;
boolean mypics=false;

 int INDEX;

int commentlistlth;

Form form1, form2;
String userId=null;
TextField  commentbox,name;
Command ok,back,ok2,back2;
Image fullsizeimage=null,otherprofileimage=null,whitebutton=null;
String myusername,followname,totalfollow,followingname,totalfollowing,likes,icon_url,mytotalcomments,listlength,fullphoto,popup,othericon,followvalue,phtname;

int screenWidth = 240, screenHeight = 400;


/**
 * These are computed once, during field initialisation, from screenWidth = 240 (myproX = 120).
 * Changing screenWidth later does not move them, and screenWidth must stay declared above this
 * line.
 */
int proimgX = 17, proimgY = 55, myproX = screenWidth/2, myproY = 30,
        myproY1 = 65, myproY2 = 115, myproY3 = 165, shareX = 117,
        shareY = 162, fullx = 190, fully = 339;

/**
 * Iend and limit start at 4, which equals col * row (2 * 2). gapY is 400 - 30 = 370.
 */
int gapX = 18, gapXX = 28, noc = 12, gapY = screenHeight - 30, col = 2, row = 2, Istart = 0, Iend = 4, limit = 4, xx = 20, yy = 60;

int feedx,checkx,feedy,checky;

int bottombarw=240,bottombarh=36;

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


static MIDlet mid;

Image logo, splashImage, Bottombar,Bottombar1;

RecordStore setindex = null;

Image title,strip,likeicon,galleryicon,cameraicon;

Image recimages[];

Image loadicon[] = new Image[3];
static String myid;

String[] feedsusernames = null,fuserid = null,flikes = null,fphtid = null,fphtname = null,fcommnt = null,datetime = null,imageurl = null,newusernames = null,nuserid = null,nlikes = null,nphtid = null,nphtname = null,ncommnt = null,popusernames = null,puserid = null,plikes = null,pphtid = null,pphtname = null,pcommnt = null,muserid = null,mlikes = null,mphtid = null,mphtname = null,mcommnt = null;

String commenttext[]=null,commentname[]=null;


int Imgx[],Imgy[];
Image button,help,buttonpress,profileimage,myprobutton,hand,myprobuttonpress,share,feeds,newest,popular,profile,sharepress,feedspress,newestpress,profilepress,popularpress;

Image commenticon, commentbigicon, deleteicon, likebigicon,bgwall,icon_btn,iconbtn_focus,list_bg,bg,title_header;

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
    boolean touch = false;
    boolean touchtype = false;


    /**
     * These reuse the values of STATE_LOGO and STATE_SPLASH, so the two sets cannot be told apart
     * by value and cannot appear together as case labels in one switch.
     */
    static final int STATE_LOGIN = 1;
static final int STATE_PROFILEPIC = 2;
Connection CC;
Photoeffects pht;
PhotoGallery G;
DataParsing P;
MyAFont AF;
CameraClass camera;

View(MIDlet m) throws RecordStoreException {


        setFullScreenMode(true);

       // The create flag is true, so the store is created on first run. A RecordStoreException
       // here aborts construction.
       setindex = RecordStore.openRecordStore("Myindex11", true);
       CC = new Connection(m,this);
        camera = new CameraClass(m,this);
        G=new PhotoGallery(m,this);
        AF=new MyAFont();
        P=new DataParsing();
       
        try {
            // On IOException the error is only printed and pht stays null.
            pht = Photoeffects.getInstance();
        } catch (IOException ex) {
             ex.printStackTrace();
        }

        // Stored statically so getInstance can build the shared instance later.
        mid = m;
       
        // helper canvas used only to query the device's pointer support
        Canvas canvas = new Canvas() {
            protected void paint(Graphics g) {
            }
        };
        // touch becomes true only when the device reports pointer events. Otherwise touch and
        // touchtype keep their false defaults.
        boolean pointer = canvas.hasPointerEvents();
        boolean pointer1 = canvas.hasRepeatEvents();
        if (pointer) {
            touch = true;
            touchtype = false;
        } else {
            if (pointer && pointer1) {
                touchtype = true;
                touch = false;
            }

        }

        // Any image that fails to load throws straight to the catch, so the images after it stay
        // null and the four button positions below stay 0.
        try {

            // Bottombar has not been assigned yet during construction, so this block always runs
            // here.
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


            // With screenWidth and bottombarw both 240, i is 0, so startNextX is 240 - 0 - 2 - 89
            // = 149 and startBackX is 2, which puts each button 2 px from its screen edge.
            int i = (screenWidth - bottombarw)/2;
            // icon_btns[1][1] (89) is subtracted as a width, so the right edge of this button, not
            // its left edge, ends up 2 px from the screen edge.
            startNextX = screenWidth - i - 2 - icon_btns[1][1];
            // Both Y positions depend on the height of icon_btn, so that image must be loaded
            // before this point.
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
        if (my == null) {
            my = new View(mid);
        }
        return my;
    }

  
    /**
     * Only raises click flags or passes the game action to handleKeypressed. Nothing here clears a
     * flag.
     */
    public void keyPressed(int keyCode) {

        boolean querty = false;
        boolean keyChanged = false;
        int gameAction = getGameAction(keyCode);
        // no game action on the digit keys: treat the device as a QWERTY keyboard and remap letters
        if (getGameAction('0') == 0 && getGameAction('1') == 0 && getGameAction('2') == 0 && getGameAction('3') == 0 && getGameAction('4') == 0 && getGameAction('5') == 0 && getGameAction('6') == 0 && getGameAction('7') == 0 && getGameAction('8') == 0 && getGameAction('9') == 0) {
            querty = true;

            // Each remap runs only while keyChanged is false, so at most one substitution applies
            // per press.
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

                // The softkey flags are set and the key still goes to handleKeypressed as well.
                handleKeypressed(currentState, gameAction);

                break;


            case STATE_NODATA:

                // Any key pressed in this state counts as back.
                backClick = true;
                break;

            case STATE_SHOWFEEDS:

                // Next is allowed only while there is more than one page and remaining is nonzero.
                // Back is checked only in the else branch, so while next is allowed the left
                // softkey does nothing here.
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
               
                // Unlike the other lists, back is checked separately from next, so both can work
                // on a middle page. This case uses pagenumber and Inewstart rather than remaining
                // and Istart.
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
                // These checks are not chained with else, so a single press can set both a softkey
                // flag and a direction flag.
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

}
