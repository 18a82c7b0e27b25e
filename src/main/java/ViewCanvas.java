/*
 * Canvas bound to a View owner, whose paint method draws nothing.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

final class ViewCanvas extends Canvas {

	private final View owner;

	ViewCanvas(final View owner) {
		this.owner = owner;
	}

	protected void paint(final Graphics g) {
		
	}

}
