import javax.microedition.lcdui.Canvas;

/**
 * Key codes of the handset's soft keys. On the host the left soft key is -6, the right one -7
 * and the select (centre) key -5.
 */
class KeyEvent {

	static final int KEY_SOFT_CENTER = -5;

	static int getLeftSoftkeyCode(Canvas canvas) {
		return -6;
	}

	static int getRightSoftkeyCode(Canvas canvas) {
		return -7;
	}
}
