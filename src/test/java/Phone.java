import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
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

	/** The host's one file root: ${user.home}/.microemulator/filesystem/root1. */
	static File root;

	final MIDlet midlet;
	final View view;

	private Phone(MIDlet midlet, View view) {
		this.midlet = midlet;
		this.view = view;
	}

	/** One emulator per test JVM (surefire forks one for each test class). */
	static Phone start() throws Exception {
		File home = File.createTempFile("phone", "");
		home.delete();
		root = new File(home, ".microemulator/filesystem/root1");
		root.mkdirs();
		System.setProperty("user.home", home.getPath());
		System.setProperty("camera.image", picture("camera.png", 320, 240).getPath());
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

	/** Starts the app and goes from the splash through Help to the start screen. */
	static Phone atStartScreen() throws Exception {
		Phone phone = start();
		awaitState(View.STATE_SPLASH);
		phone.key(FIRE);
		phone.key(RIGHT_SOFT);
		return phone;
	}

	/** Starts the app and registers name through the Registration form, up to My Profile. */
	static Phone registered(String name) throws Exception {
		Phone phone = atStartScreen();
		phone.key(FIRE);
		phone.view.name.setString(name);
		phone.view.commandAction(phone.view.ok2, phone.view.form2);
		awaitState(View.STATE_MYPROFILE);
		return phone;
	}

	/** Writes a width x height PNG file of a colour gradient into the file root. */
	static File picture(String name, int width, int height) throws Exception {
		int[] argb = new int[width * height];
		for (int i = 0; i < argb.length; i++) {
			argb[i] = (i % width * 255 / width) << 16 | (i / width * 255 / height) << 8 | 0x80;
		}
		File file = new File(root, name);
		FileOutputStream out = new FileOutputStream(file);
		out.write(PNG.toPNG(width, height, argb));
		out.close();
		return file;
	}

	/** From My Profile: Share, Camera, a tap takes the snapshot; returns the effects screen. */
	Photoeffects snap() throws Exception {
		tap(30, 380);
		return camera();
	}

	/** From the Share screen: Camera, a tap takes the snapshot; returns the effects screen. */
	Photoeffects camera() throws Exception {
		tap(120, 160);
		long end = System.currentTimeMillis() + 10000;
		while (view.camera.player == null || view.camera.player.getState() != javax.microedition.media.Player.STARTED) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("the camera did not start");
			}
			Thread.sleep(20);
		}
		view.camera.pointerPressed(100, 100);
		Photoeffects effects = Photoeffects.getInstance();
		awaitScreen(effects);
		return effects;
	}

	/** On the effects screen: OK, Upload, and waits for the "Photo Uploaded" alert. */
	static void okUpload(Photoeffects effects) throws InterruptedException {
		effects.pointerPressed(60, 390);
		effects.pointerReleased(60, 390);
		effects.pointerPressed(120, 140);
		effects.pointerReleased(120, 140);
		long end = System.currentTimeMillis() + 10000;
		while (effects.currentState != Photoeffects.STATE_ALERT) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("no Photo Uploaded alert");
			}
			Thread.sleep(20);
		}
	}

	/** Taps the button at (x, y) that opens a grid, then the grid's first photo, full size. */
	void openFirstPhoto(int x, int y, int gridState) throws InterruptedException {
		tap(x, y);
		awaitState(gridState);
		tap(60, 100);
		awaitState(View.STATE_FULLSIZEIMAGESCREEN);
	}

	/** Newest, its first photo, then the profile of the photo's owner. */
	void openOwnerOfNewest() throws InterruptedException {
		openFirstPhoto(110, 380, View.STATE_SHOWNEWEST);
		tap(158, 345);
		awaitState(View.STATE_SHOWOTHERPROF);
	}

	/** Selects entry in the gallery's list and gives its Open command. */
	void open(String entry) throws Exception {
		PhotoGallery gallery = view.G;
		awaitScreen(gallery);
		for (int i = 0; i < gallery.size(); i++) {
			if (gallery.getString(i).equals(entry)) {
				gallery.setSelectedIndex(i, true);
			}
		}
		Field open = PhotoGallery.class.getDeclaredField("CMD_SUBMIT");
		open.setAccessible(true);
		gallery.commandAction((javax.microedition.lcdui.Command) open.get(gallery), gallery);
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
