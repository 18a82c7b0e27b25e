/*
 * Canvas that opens the device camera through MMAPI, shows live video on itself, and captures a
 * still when OK, fire or a tap is used. The constructor builds an ordered list of snapshot
 * encodings from the video.snapshot.encodings property. getSnapData tries them until one gives
 * data, and then keeps using that one. Starting the player runs on CameraStartThread and capturing
 * runs on CameraSnapThread. playerUpdate restarts a player that stops while running, through a
 * timer whose task calls StartPlayer. Exit stops the camera and hands control to
 * VservManager.showAtEnd with a fresh config table.
 */
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VideoControl;
import javax.microedition.midlet.MIDlet;

//--------------------------------------------------------------
public class CameraClass extends Canvas implements CommandListener,TimerInterface,
PlayerListener {
    /**
     * initCam uses the first protocol that Manager.createPlayer accepts.
     */
    private static String captureProtocols[] = new String[] {"capture://video","capture://image",
            "capture://camera","capture://devcam0","capture://devcam1"};
    
    //size params for the various snapshot sizes. these are appended
    // to the snapshot encodings that carry no width/height of their own.
    private static String dimentions[] = new String[] { "&width=640&height=480","&width=480&height=640",
            "&width=320&height=240","&width=240&height=320"};
    
    /** This is the construction time initialized player*/
    Player player = null;
    /** This is the construction time initialized videocontrol*/
    VideoControl videoControl = null;
    
    
    //snapshot encodings to try, the ones with sizes first, sorted by their smaller side
    private Vector snapShotKeys ;
    /**
     * The first encoding that returned a non-null snapshot; once it is set, getSnapData uses only
     * this key.
     */
    String _SFinalCalculatedKey = null;
    
    private Canvas displayCanvas ;
    
    
    public int imageWidth = -1;
    public int imageHeight = -1;
    int m_pImageBitsAsInt[] = null;
    /**
     * Set when no listed encoding worked but getSnapshot(null) did, so every later capture goes
     * straight to the default format.
     */
    private boolean _bGoForRawData = false;
    
    private Command snap = new Command("OK",Command.OK, 0);
    /**
     * Holds the latest capture until getDisplayImage hands it out and clears it.
     */
    private Image _IUIBufferedImage ;
    /**
     * Only commands added through addSystemCommand are tracked, so removeAllSystemCommands leaves
     * snap and Exit in place.
     */
    private Vector _vCommandStore = new Vector();
    MyBaseTimer timer ;
    
    MIDlet midlet;
    
    Command backButton = new Command("Exit", Command.EXIT, 1);
    View view ;
    byte[] tmpByteArray = new byte[4];
    
    /**
     * Rebuilt on every Exit before it is passed to VservManager.
     */
    static Hashtable configHashTable;
    
    /**
     * True after a STARTED event. StopPlayer clears it before stopping, so the STOPPED event that
     * its own stop causes does not schedule a restart.
     */
    private boolean _bPlayerStatusOn = false;
    //--------------------------------------------------------------
    public CameraClass(MIDlet mid,View sec1) {
        view = sec1;
        
        midlet=mid;
        
        setFullScreenMode(false);
        // The timer calls back into task, which restarts the player.
        timer = new MyBaseTimer(this,0);
        addCommand(snap);
        _IUIBufferedImage = null;
        
        addCommand(backButton);
        
        setCommandListener(this);
        // set the base class fields
        displayCanvas = this;
        
        
        // init all the data members
        player = null;
        videoControl = null;
        snapShotKeys = null;
        //init the video
        String videoSnapshotKeys = System.getProperty("video.snapshot.encodings");
        
        // The property is a space-separated list such as "encoding=jpeg&width=640&height=480
        // encoding=png". When it is null, the list stays empty and getSnapData falls back to
        // getSnapshot(null).
        snapShotKeys = new Vector();
        
        
        String currentCheck = null;
        
        //first making a vector of all the options with width and height parameters and then
        // sort it and then finally insert it to the snapshotkeys vector.
        Vector widthHeightVector = new Vector();
        // Encodings without a width, which later get each size from dimentions appended.
        Vector zeroVec = new Vector();
        // widthHeightVector holds pairs: a HoldWidthHeight at each even index and its encoding
        // string at the odd index after it.
        int nInsertHere=0;
        if(videoSnapshotKeys !=null){
            int atWhichPortion=0;
            String processString=null;
            
            atWhichPortion = 0;
            
            // Each pass cuts one space-separated token from the front of the remaining string.
            // When there is no space left, the token is the whole rest and the loop ends after it.
            while(videoSnapshotKeys!=null &&((atWhichPortion=videoSnapshotKeys.indexOf("encoding"))!=-1)){
                
                //get the string to the next space after the first encoding prram
                int secondAtWhichPortion =videoSnapshotKeys.indexOf(' ');
                if(secondAtWhichPortion!=-1){// to check if only one option is there
                    processString=videoSnapshotKeys.substring(atWhichPortion,secondAtWhichPortion);
                    videoSnapshotKeys=videoSnapshotKeys.substring(secondAtWhichPortion+1);
                } else {
                    processString = videoSnapshotKeys;
                    videoSnapshotKeys = null;
                }
                
                atWhichPortion=processString.indexOf("width");
                // The continue goes back to the loop test, which still sees the shortened string.
                if(atWhichPortion==-1) {
                    //store in the 0, vector
                    zeroVec.addElement(processString);
                    continue;
                }
                // A copy of the whole token, kept before processString is cut down to the width
                // part.
                currentCheck = new String(processString);
                processString=processString.substring(atWhichPortion);
                // the atwhichportion denotes 'width" offset
                secondAtWhichPortion=processString.indexOf('&');
                // Expects width=W&height=H in that order. W runs to the next '&', and H runs to
                // the next '&' or the end. "encoding=jpeg&width=640&height=480" gives w=640,
                // h=480.
                String tmpStr = processString.substring(processString.indexOf('=')+1,secondAtWhichPortion);
                processString=processString.substring(secondAtWhichPortion);
                //Allright time to check for the height now
                atWhichPortion = processString.indexOf('&', 1);
                int w = Integer.parseInt(tmpStr);
                tmpStr = null;
                int h = 0;
                if(atWhichPortion==-1){
                    tmpStr = processString.substring(processString.indexOf('=')+1);
                }else{
                    // more options follow the height
                    tmpStr = processString.substring(processString.indexOf('=')+1,atWhichPortion);
                }
                h=Integer.parseInt(tmpStr);
                // Walks the pairs and stops at the first one whose smaller side is at least the
                // new one's, stepping two elements per pair. For example, with 320x240 stored and
                // 640x480 new, 240 < 480 gives nInsertHere 2, so the new pair goes after it. A tie
                // puts the new pair before the existing one.
                nInsertHere=0;
                Enumeration tmpenu = widthHeightVector.elements();
                while(tmpenu.hasMoreElements()){
                    HoldWidthHeight tmpwh = (HoldWidthHeight)tmpenu.nextElement();
                    if(Math.min(tmpwh.width,tmpwh.height)>=Math.min(h,w)){
                        break;
                    }
                    nInsertHere+=2;
                    tmpwh = null;
                    tmpenu.nextElement();// no need to store the reference.
                }
                // u got the insert here, lets do it...
                widthHeightVector.insertElementAt(new HoldWidthHeight(w,h),nInsertHere++);
                widthHeightVector.insertElementAt(currentCheck,nInsertHere);
                
                currentCheck = null;
            }
            
        }
        
        // the sorted encodings go first
        for(int i=1;i<widthHeightVector.size();i+=2){
            // Odd indexes hold the encoding strings, so only those are copied, already in
            // ascending order of smaller side.
            snapShotKeys.addElement(widthHeightVector.elementAt(i));
        }
        widthHeightVector = null;
        
        for(int i=0;i<zeroVec.size();i++){
            // dimentions.length>>1 is 2, so this loop adds the two 640x480 sizes for every
            // encoding and the next loop adds the smaller ones. For example, jpeg and png give
            // jpeg&640x480, jpeg&480x640, png&640x480 and png&480x640, then the 320x240 and
            // 240x320 forms.
            for(int j=0;j<(dimentions.length>>1);j++){
                snapShotKeys.addElement(zeroVec.elementAt(i).toString()+dimentions[j]);
            }
        }
        // add this also.
        for(int i=0;i<zeroVec.size();i++){
            for(int j=(dimentions.length>>1);j<dimentions.length;j++){
                snapShotKeys.addElement(zeroVec.elementAt(i).toString()+dimentions[j]);
            }
        }
        zeroVec = null;
        
        
    }
    
    /**
     * Returns false when there is no player or no capture gave data. On success it decodes the
     * bytes into _IUIBufferedImage for getDisplayImage.
     */
    public final boolean getSnapData(){
        boolean b = true;
        byte snapshot[] =null;//
        int nIndex = 0 ;
        String strKey = null;
        if(player == null) return false;
        
        // StartPlayer only spawns a thread and returns, so the snapshot below can run before the
        // player has started again.
        if(player.getState()!=Player.STARTED ) {
            StartPlayer();
        }
        
        
        if(_bGoForRawData){
            try{
                snapshot=videoControl.getSnapshot(null);
                _bGoForRawData = true;
            } catch (Exception e) {
                b = false;
            }
        } else if(_SFinalCalculatedKey!=null){
            try{
                snapshot=videoControl.getSnapshot(_SFinalCalculatedKey);
            } catch (Exception e) {
                b = false;
            }
            
        } else {
            // Tries the keys in order. An exception moves on to the next key, and the first
            // non-null result ends the loop and is remembered.
            while(_SFinalCalculatedKey==null && nIndex<snapShotKeys.size()){
                strKey = snapShotKeys.elementAt(nIndex++).toString();
                try {
                    snapshot=videoControl.getSnapshot(strKey
                            );
                    if(snapshot!=null ){
                        // captured, remember the working key
                        _SFinalCalculatedKey = strKey;
                        b = true;
                    }
                }catch (Exception e) {
                    b=false;
                }
            }
            // No key worked, so it asks for the default format and marks raw mode for later calls.
            if(_SFinalCalculatedKey==null){
                try{
                    snapshot=videoControl.getSnapshot(null); // try just what ever you can get in your hands
                    _bGoForRawData = true;
                    b = true;
                } catch (Exception e) {
                    b= false;
                }
            }
        }
        if(!b ) {
            return b;
        }
        // Image.createImage decodes whatever format the chosen encoding produced.
        Image image = Image.createImage(snapshot,0,snapshot.length);
        _IUIBufferedImage=image;
        System.out.println(_IUIBufferedImage.getWidth()+"  "+_IUIBufferedImage.getHeight());
        snapshot = null;
        image = null;
        return b;
    }
    
    //--------------------------------------------------------------
    final void initCam() {
    // Any exception not caught inside ends initCam silently, leaving the player in whatever state
    // it reached.
    try {
        // A player that already exists is kept, so repeated calls do not open a second camera.
        if (player != null) return;
        int nCounter=0;
        
        // try the capture protocols one after the other
        while(true){
            
            
            try{
                // A failure moves to the next protocol. After the last one fails the loop breaks
                // with player still null, and realize then throws a NullPointerException that only
                // the outer catch handles.
                player = Manager.createPlayer(captureProtocols[nCounter]);
            }catch(Exception Ex){
                
                nCounter++;
                if(nCounter<captureProtocols.length) continue;
            }
            break;
        }
        
        try {
            player.realize();
            
            // A VideoControl from an earlier call is reused.
            if(videoControl==null) videoControl = (VideoControl)player.getControl("VideoControl");
            videoControl.initDisplayMode(VideoControl.USE_DIRECT_VIDEO,displayCanvas);
            
            
            //----------------------------------------------------------
            // set the display size.
            //----------------------------------------------------------
            try {
                videoControl.setDisplayFullScreen(true);
            }catch(MediaException mex) {
                // Centers the video at its own size when full screen is refused. For example, a
                // 240-wide canvas with a 176-wide display gives x = 32.
                videoControl.setDisplayLocation((displayCanvas.getWidth()-videoControl.getDisplayWidth())>>1,
                        (displayCanvas.getHeight()-videoControl.getDisplayHeight())>>1);
            }
            
            
        } catch (IllegalArgumentException iaex) {
            if(player.getState() == Player.CLOSED) {
                initCam();
            }
        } catch (IllegalStateException isex) {
            initCam();
        } catch (MediaException mex) {
        }
        
        // The listener must be added before start so that the STARTED event sets _bPlayerStatusOn.
        player.addPlayerListener(this);//adding listener
        
        videoControl.setVisible(true);
        
        player.prefetch() ;
        player.start() ;
    } catch (Exception mex){
    }
    }
    
    /**
     * Clears both flags first, then hides the video and stops the player only if it is running.
     */
    public final void StopPlayer(){
        PlayerStart = false;
        _bPlayerStatusOn = false;
        if(player!=null && videoControl!=null && player.getState() == Player.STARTED ) {
            videoControl.setVisible(false);
            try{
                player.stop();
            }catch(MediaException mex){
            }
        }
    }
    
    boolean PlayerStart = false;
    
    /**
     * Runs on a new thread, so the caller does not wait on player start or initCam.
     */
    public final void StartPlayer(){
        PlayerStart = true;
        CameraStartThread st = new CameraStartThread(this);
        st.start();
    }
    
    /**
     * Used only as the sort key in the constructor.
     */
    final class HoldWidthHeight {
        public int width;
        public int height;
        public HoldWidthHeight(int w,int h){
            width = w;
            height = h;
        }
    }
    
    /**
     * Hands the capture over once; a second call before the next capture returns null.
     */
    public Image getDisplayImage(){
        Image img = _IUIBufferedImage;
        _IUIBufferedImage = null;
        return img;
    }
    
    
    /**
     * Shown behind the video while the camera starts or after it stops.
     */
    protected void paint(Graphics g) {
        Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        g.setFont(f);
        g.setColor(0x000000);
        g.fillRect(0, 0, getWidth(),getHeight());
        g.setColor(0xffffff);
        g.drawString("Please wait...", getWidth() >> 1, getHeight() >> 1,Graphics.BASELINE|Graphics.HCENTER);
    
    }
    
    protected void keyPressed(int keyCode) {
        int keyAction = getGameAction(keyCode);
        // The center soft key or the fire action capture, the same as the OK command.
        if(keyCode==KeyEvent.KEY_SOFT_CENTER  || keyAction==Canvas.FIRE){
            commandAction(snap,this);
        }
    }
    protected void pointerPressed(int x,int y){
        super.pointerPressed(x, y);
	// Any tap captures unless both coordinates are 0 or less.
	if( (x >0)||(y>0) )
    {
		commandAction(snap,this);
    }
    }
    
    public void commandAction(Command c, Displayable d) {
        // The capture runs on its own thread, so the UI thread is not held by getSnapshot and
        // image scaling.
        if(c.equals(snap)) {
            CameraSnapThread snapshotThread = new CameraSnapThread(this);
            snapshotThread.start();
        }else
            if(c.equals(backButton)) {
                // The camera is stopped before control passes to the end screen.
                StopPlayer();
                
                configHashTable = new Hashtable();
                configHashTable.put("staticAdOnlyOnFailure","false");
                configHashTable.put("zoneId","YOUR_ZONE_ID");
                configHashTable.put("viewMandatory","true");
                configHashTable.put("staticAdResource","Your_Resource_Name.Extention");
                configHashTable.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");
                configHashTable.put("staticAdPosition","0");
                configHashTable.put("staticAdTemplate","staticAd_end.txt");
                
                
                configHashTable.put("showAds","true");
                
                
                new VservManager(midlet,configHashTable).showAtEnd();
                
                
                
            }
    }
    /**
     * A STOPPED event after STARTED, while not cleared by StopPlayer, replaces the timer and
     * schedules task, which calls StartPlayer again.
     */
    public void playerUpdate(Player player, String event, Object eventData) {
        System.out.println("PLAYER UPDATE   "+event);
        if(event.equals(PlayerListener.STARTED)){
            _bPlayerStatusOn = true;
        }
        if(event.equals(PlayerListener.STOPPED) && _bPlayerStatusOn ){
            timer.cancel();
            timer = new MyBaseTimer(this,0);
            MyBaseTimer.schedule(500, this, 0);
        }
    }
    
    protected void addSystemCommand(Command c){
        _vCommandStore.addElement(c);
        addCommand(c);
    }
    /**
     * Removes from the front until the store is empty, so each tracked command is removed once.
     */
    protected void removeAllSystemCommands(){
        while(_vCommandStore.size()>0){
            removeCommand((Command)_vCommandStore.elementAt(0));
            _vCommandStore.removeElementAt(0);
        }
    }
    /**
     * Timer callback; num is ignored.
     */
    public void task(int num){
        
        System.out.println("ALEX INSIDE PLAYER TASK");
        StartPlayer();
    }
    /**
     * Nearest-neighbour scaling: for each target pixel it clips to 1x1 and draws the whole source
     * shifted so that source pixel (dx, dy) lands on (x, y). It costs width*height drawImage
     * calls.
     */
    final Image rescaleImage(Image image, int width, int height) {
        
        int sourceWidth    = image.getWidth();
        int sourceHeight   = image.getHeight();
        Image newImage = Image.createImage(width, height);
        Graphics g        = newImage.getGraphics();
        
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                g.setClip(x, y, 1, 1);
                // For example, scaling 640 wide to 240 at x = 3 gives dx = 8, so the source is
                // drawn at -5 and its column 8 falls on column 3.
                int dx = (x * sourceWidth) / width;
                int dy = (y * sourceHeight) / height;
                g.drawImage(image, x - dx, y - dy, Graphics.LEFT | Graphics.TOP);
            }
        }
        
        // Image.createImage(Image) returns an immutable copy of the mutable buffer.
        Image temp = Image.createImage(newImage);
        g = null;
        newImage = null;
        return temp;
    }
    
}
