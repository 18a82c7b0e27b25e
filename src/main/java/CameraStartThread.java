/*
 * Starts the camera off the UI thread: it restarts an existing player that is not running, or
 * otherwise calls initCam, which returns at once if a player already exists.
 */
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

final class CameraStartThread extends Thread {
  
  private final CameraClass camera;
  
  CameraStartThread(CameraClass lcc) {
    camera = lcc;  
  }
  
  public void run() {
	  // The player and VideoControl must both exist for a plain restart; otherwise initCam creates
	  // them.
	  if(camera.player != null && camera.videoControl!=null && camera.player.getState() != Player.STARTED)
	   {
		camera.videoControl.setVisible(true);
  		try{
  		  camera.player.start();
  		}catch(MediaException mex){
  		  System.out.println(mex.toString());
  		  return;
  		}
	  } else {
	    camera.initCam();
	  }
  }
}
