package javax.microedition.media;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.media.control.VideoControl;

/**
 * Stand-in for the handset camera (the host's Manager has no capture player). capture://
 * locators give a player whose VideoControl snapshot is the bytes of the image file that the
 * system property camera.image names; other locators are refused, as on a handset without them.
 */
public final class Manager {

	private Manager() {
	}

	public static Player createPlayer(String locator) throws IOException, MediaException {
		if (locator == null || !locator.startsWith("capture://")) {
			// A null locator throws MediaException in this stub, unlike JSR-135's Manager, which
			// throws IllegalArgumentException.
			throw new MediaException("No player for " + locator);
		}
		return new Camera();
	}

	/** A camera player: its states and events, and the snapshot read from camera.image. */
	private static final class Camera implements Player, VideoControl {

		private int state = UNREALIZED;
		private final Vector listeners = new Vector();

		public void realize() {
			if (state == UNREALIZED) {
				state = REALIZED;
			}
		}

		public void prefetch() {
			realize();
			if (state == REALIZED) {
				state = PREFETCHED;
			}
		}

		/**
		 * No closed-state check: start after close sets STARTED here, unlike JSR-135, which throws
		 * IllegalStateException.
		 */
		public void start() {
			prefetch();
			if (state != STARTED) {
				state = STARTED;
				event(PlayerListener.STARTED);
			}
		}

		public void stop() {
			if (state == STARTED) {
				state = PREFETCHED;
				event(PlayerListener.STOPPED);
			}
		}

		public void deallocate() {
			stop();
			if (state == PREFETCHED) {
				state = REALIZED;
			}
		}

		public void close() {
			state = CLOSED;
			event(PlayerListener.CLOSED);
		}

		/**
		 * Listeners get null event data, unlike JSR-135, which passes the media time as a Long for
		 * STARTED and STOPPED.
		 */
		private void event(String event) {
			for (int i = 0; i < listeners.size(); i++) {
				((PlayerListener) listeners.elementAt(i)).playerUpdate(this, event, null);
			}
		}

		public long setMediaTime(long now) {
			return 0;
		}

		public long getMediaTime() {
			return TIME_UNKNOWN;
		}

		public int getState() {
			return state;
		}

		public long getDuration() {
			return TIME_UNKNOWN;
		}

		public String getContentType() {
			return "image/png";
		}

		public void setLoopCount(int count) {
		}

		public void addPlayerListener(PlayerListener listener) {
			listeners.addElement(listener);
		}

		public void removePlayerListener(PlayerListener listener) {
			listeners.removeElement(listener);
		}

		public Control[] getControls() {
			return new Control[] { this };
		}

		public Control getControl(String type) {
			return "VideoControl".equals(type) || "javax.microedition.media.control.VideoControl".equals(type)
					? this : null;
		}

		public Object initDisplayMode(int mode, Object arg) {
			return null;
		}

		public void setDisplayFullScreen(boolean fullScreenMode) {
		}

		public void setDisplayLocation(int x, int y) {
		}

		public int getDisplayWidth() {
			return 240;
		}

		public int getDisplayHeight() {
			return 320;
		}

		public void setVisible(boolean visible) {
		}

		/** The picture file's bytes, whatever the encoding asked for. */
		public byte[] getSnapshot(String imageType) throws MediaException {
			String file = System.getProperty("camera.image");
			if (file == null) {
				throw new MediaException("camera.image is not set");
			}
			try {
				InputStream in = new FileInputStream(file);
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
				in.close();
				return out.toByteArray();
			} catch (IOException e) {
				throw new MediaException(e.toString());
			}
		}
	}
}
