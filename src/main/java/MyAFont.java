import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The app's text drawing, with the device's small system font. State 0 draws in the current
 * colour, state 1 (a pressed button) in PRESSED_COLOR.
 */
class MyAFont {

	static final int PRESSED_COLOR = 0xCC6600;

	static final Font SMALL_FONT_STRIP = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	private static Font font(int style) {
		return Font.getFont(Font.FACE_SYSTEM, style, Font.SIZE_SMALL);
	}

	static int stringWidth(String text, int style) {
		return font(style).stringWidth(text);
	}

	void drawString(Graphics g, String text, int x, int y, int anchor, int state) {
		int color = g.getColor();
		g.setFont(font(g.getFont().getStyle()));
		if (state == 1) {
			g.setColor(PRESSED_COLOR);
		}
		g.drawString(text, x, y, anchor);
		g.setColor(color);
	}

	/**
	 * Breaks text at spaces into lines no wider than width and draws them one under another
	 * from y, as many as fit in height; the first line is always drawn.
	 */
	void wrapText(Graphics g, String text, int x, int y, int width, int height, int anchor) {
		Font f = font(g.getFont().getStyle());
		g.setFont(f);
		int lineY = y;
		int start = 0;
		while (start < text.length()) {
			int end = text.length();
			while (end > start + 1 && f.substringWidth(text, start, end - start) > width) {
				int space = text.lastIndexOf(' ', end - 1);
				end = space > start ? space : end - 1;
			}
			g.drawString(text.substring(start, end), x, lineY, anchor);
			lineY += f.getHeight();
			start = end;
			while (start < text.length() && text.charAt(start) == ' ') {
				start++;
			}
			if (lineY + f.getHeight() > y + height) {
				break;
			}
		}
	}
}
