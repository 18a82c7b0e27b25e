/*
 * Entry point of the MIDlet, which hands control to a VservManager on first start and launches the
 * main View once VservManager.startMainApp is set. The first startApp builds a config table and
 * calls showAtStart. Later calls to startApp, once the flag is set, create the View, make it
 * current and run it on its own thread. pauseApp forwards to pauseMainApp only after that flag is
 * set.
 */
import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class BaseMidlet extends MIDlet {
    /**
     * Built only on the first startApp call and passed to VservManager.
     */
    static Hashtable configHashTable ;
    static boolean isStartInstanceRunning=false;
    /**
     * Set only after the View's thread has started, so an exception before that lets the next
     * startApp try again.
     */
    boolean mainAppStarted=false;
    public BaseMidlet() {
    }
    
    public void startMainApp() {
        try {
            // The View is both the Displayable shown here and the Runnable run by the thread
            // below.
            View My = new View(this);
            Display.getDisplay(this).setCurrent(My);
            Thread myThread = new Thread(My);
            myThread.start();
            mainAppStarted=true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public void pauseMainApp(){}
    
    public void destroyApp(boolean unconditional) {}
    
    public void pauseApp(){
        // Before the main app runs there is nothing of its own to pause.
        if (!VservManager.startMainApp) return;
        pauseMainApp();
    }
    
    public void constructorMainApp() {}
    
    /**
     * startApp runs again on every resume. Once the flag is set, the main app starts directly, and
     * only once: a resume keeps the running View. Until then, isStartInstanceRunning stops a
     * repeated call from creating a second manager.
     */
    protected void startApp() {
        if (VservManager.startMainApp){
            if(!mainAppStarted) startMainApp();
            return;
        }else if(isStartInstanceRunning) return;
        else{
            isStartInstanceRunning = true;
            configHashTable = new Hashtable();
            configHashTable.put("staticAdOnlyOnFailure","false");
            configHashTable.put("staticAdTemplate","staticAd_start.txt");

            configHashTable.put("zoneId","YOUR_ZONE_ID");
            configHashTable.put("viewMandatory","true");
            configHashTable.put("staticAdPosition","0");
            configHashTable.put("staticAdResource","Your_Resource_Name.Extention");
            // Screen sizes as width x height, separated by '|'.
            configHashTable.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");
            configHashTable.put("showAds","true");             
            
            // Everything after this start is driven by the manager, which is expected to set
            // VservManager.startMainApp before the main app can run.
            new VservManager(this,configHashTable).showAtStart();
        }
    }
}
