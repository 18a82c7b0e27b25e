import java.util.Random;

/**
 * Sends owner.finalimage to owner.url as a multipart request, off the UI thread; once the
 * server's reply has come, shows the "Photo Uploaded" alert.
 */
final class PhotoUploadThread extends Thread {
	private final Photoeffects owner;

	PhotoUploadThread(Photoeffects owner) {
		this.owner = owner;
	}

	public void run() {
		Random r=new Random(System.currentTimeMillis());
		int rr=MyMathLib.abs(r.nextInt()*99999999);
		MultipartHttpConnection conn = new MultipartHttpConnection(owner.url);
		conn.addImg(owner.finalimage, rr+".jpg", "PhotoEffect");
		String reply = conn.send();
		System.out.println(reply);
		if (reply != null) {
			owner.currentState = Photoeffects.STATE_ALERT;
			owner.repaint();
		}
	}
}
