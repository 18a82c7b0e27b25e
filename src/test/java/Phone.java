import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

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

	final MIDlet midlet;
	final View view;

	private Phone(MIDlet midlet, View view) {
		this.midlet = midlet;
		this.view = view;
	}

	/** One emulator per test JVM (surefire forks one for each test class). */
	static Phone start() throws Exception {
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

	void key(int keyCode) {
		view.keyPressed(keyCode);
		view.keyReleased(keyCode);
	}

	void tap(int x, int y) {
		view.pointerPressed(x, y);
		view.pointerReleased(x, y);
	}

	/** Waits until View's state is the one given, and fails after ten seconds. */
	static void awaitState(int state) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (View.currentState != state) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("state " + View.currentState + ", expected " + state);
			}
			Thread.sleep(20);
		}
	}

	boolean ended() {
		return MIDletBridge.getMIDletContext(midlet) == null;
	}
}
