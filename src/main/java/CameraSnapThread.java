/*
 * Capture worker: it takes a snapshot, stops the camera, and on success shows the View. It then
 * scales the image to the View's screen width with the same aspect ratio, marks the View as
 * loading, gives the image to Photoeffects and shows that screen. Exceptions and OutOfMemoryError
 * are swallowed, and a garbage collection is requested in every case.
 */
import javax.microedition.lcdui.Display;

final class CameraSnapThread extends Thread {
  
  private final CameraClass camera;
  CameraSnapThread(CameraClass lcc) {
    camera = lcc;  
  }
  
  public void run() {
    try{
    boolean bSnapped = false;
    bSnapped=camera.getSnapData();
    // The player is stopped whether or not the capture worked.
    camera.StopPlayer();
        if(!bSnapped) return;
    	Display.getDisplay(camera.midlet).setCurrent(camera.view);
        Thread.sleep(200);
        camera.view.setFace(camera.getDisplayImage());
        int imgW = camera.view.face.getWidth();
        int imgH = camera.view.face.getHeight();
        int changedW = camera.view.getScreenWidth();
        // Height keeps the aspect ratio. For example, a 640x480 image on a 240-wide screen gives
        // 480*240/640 = 180.
        int changedH = imgH * changedW / imgW;
        camera.view.face = camera.rescaleImage(camera.view.face, changedW, changedH);
	View.currentState=View.STATE_IMAGE_LOADING;   
        Photoeffects pht = Photoeffects.getInstance();
        pht.receiveImage(camera.view.face, camera.view.photochange, camera.view);
        Display.getDisplay(camera.midlet).setCurrent(pht);
    }
    catch(Exception ex){}
    catch(OutOfMemoryError ex){}
    finally{
     System.gc();
    }
  }
  
}
