package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * BitmapFont; a fixed-width font cut from an image that holds the characters
 * ' ' to '~', left to right, then row by row.
 */
public class BitmapFont {
	public Image image;
	public int charWidth, charHeight, columns;

	public BitmapFont(String path, int charWidth, int charHeight) throws IOException {
		image = Image.createImage(path);
		this.charWidth = charWidth; this.charHeight = charHeight;
		columns = image.getWidth() / charWidth;
	}
	/** textWidth; the width of a text in pixels */
	public int textWidth(String text) {
		return text.length() * charWidth;
	}
	/** lineHeight; the height of a line of text */
	public int lineHeight() {
		return charHeight;
	}
	/** averageCharWidth; the width of one character */
	public int averageCharWidth() {
		return charWidth;
	}
	/** drawText; draw a text with its top left at (x, y); other characters leave a gap */
	public void drawText(Graphics g, String text, int x, int y) {
		for (int i = 0; i < text.length(); i++, x += charWidth) {
			int glyph = text.charAt(i) - ' ';
			if (glyph < 0 || glyph > '~' - ' ') continue;
			g.drawRegion(image, (glyph % columns) * charWidth, (glyph / columns) * charHeight,
					charWidth, charHeight, Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
		}
	}
	/** drawTextCentered; draw a text from y down, centred on centerX */
	public void drawTextCentered(Graphics g, String text, int y, int centerX) {
		drawText(g, text, centerX - textWidth(text) / 2, y);
	}
}
