import java.io.InputStream;
import java.net.URL;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts BaseMidlet in the headless host, as the host itself loads it, and drives the View it
 * shows through View's own key and pointer handlers.
 */
final class Phone {

	static final int FIRE = -5;
	static final int LEFT_SOFT = -6;
	static final int RIGHT_SOFT = -7;

	/** The server stand-in, which server.url points the app at. */
	static PhotoServer server;

	final MIDlet midlet;
	final View view;

	private Phone(MIDlet midlet, View view) {
		this.midlet = midlet;
		this.view = view;
	}

	/** One emulator per test JVM (surefire forks one for each test class). */
	static Phone start() throws Exception {
		server = new PhotoServer(0);
		System.setProperty("server.url", "http://127.0.0.1:" + server.port());
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
				"--impl", "org.microemu.cldc.file.FileSystem", "BaseMidlet" });
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			MIDlet m = MIDletBridge.getCurrentMIDlet();
			if (m != null && Display.getDisplay(m).getCurrent() instanceof View) {
				return new Phone(m, (View) Display.getDisplay(m).getCurrent());
			}
			Thread.sleep(50);
		}
		throw new AssertionError("the MIDlet showed no View");
	}

	/** Starts the app and registers name through the Registration form, up to My Profile. */
	static Phone registered(String name) throws Exception {
		Phone phone = start();
		awaitState(View.STATE_SPLASH);
		phone.key(FIRE);
		phone.key(RIGHT_SOFT);
		phone.key(FIRE);
		phone.view.name.setString(name);
		phone.view.commandAction(phone.view.ok2, phone.view.form2);
		awaitState(View.STATE_MYPROFILE);
		return phone;
	}

	/** Stores id as the app's saved user id, as an earlier registration would have. */
	static void storeId(String id) throws Exception {
		RecordStore store = RecordStore.openRecordStore("Myindex11", true);
		store.addRecord(id.getBytes(), 0, id.length());
	}

	/** A request to the server stand-in, as the app sends it; returns the reply. */
	static String get(String query) throws Exception {
		InputStream in = new URL("http://127.0.0.1:" + server.port() + "/fun/fun.aspx?" + query).openStream();
		StringBuffer reply = new StringBuffer();
		for (int c; (c = in.read()) != -1;) {
			reply.append((char) c);
		}
		in.close();
		return reply.toString();
	}

	/** Registers name on the server and returns its id. */
	static String user(String name) throws Exception {
		return new DataParsing().parseString(get("sc=1&us_nm=" + name), "us_id");
	}

	/** Uploads a width x height picture of one colour as a photo of the user, the app's way. */
	static String upload(String userId, int color, int width, int height) {
		int[] argb = new int[width * height];
		java.util.Arrays.fill(argb, color);
		MultipartHttpConnection conn = new MultipartHttpConnection("http://127.0.0.1:" + server.port()
				+ "/upload/uploadapp.aspx?screentype=4&user_id=" + userId);
		conn.addImg(Image.createRGBImage(argb, width, height, false), "p.jpg", "PhotoEffect");
		return conn.send();
	}

	void key(int keyCode) {
		view.keyPressed(keyCode);
		view.keyReleased(keyCode);
	}

	void tap(int x, int y) {
		view.pointerPressed(x, y);
		view.pointerReleased(x, y);
	}

	/**
	 * Waits until View's state is the one given, and fails after ten seconds; then gives the
	 * screen time to paint, as a user looks before tapping.
	 */
	static void awaitState(int state) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (View.currentState != state) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("state " + View.currentState + ", expected " + state);
			}
			Thread.sleep(20);
		}
		Thread.sleep(200);
	}

	/** Waits until the display shows screen, and fails after ten seconds. */
	void awaitScreen(Object screen) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (Display.getDisplay(midlet).getCurrent() != screen) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("showing " + Display.getDisplay(midlet).getCurrent());
			}
			Thread.sleep(20);
		}
	}

	boolean ended() {
		return MIDletBridge.getMIDletContext(midlet) == null;
	}
}
