package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * SpriteSheet; an image cut into equal frames, numbered left to right, then row by row.
 * width and height are one frame's size, offsetX and offsetY its position.
 */
public class SpriteSheet extends Sprite {
	public int width, height, offsetX, offsetY;

	public SpriteSheet(Image image, int frameWidth, int frameHeight) {
		super(image, frameWidth, frameHeight);
		width = frameWidth; height = frameHeight;
	}
	/** SpriteSheet; a single frame that is the whole image */
	public SpriteSheet(Image image) {
		this(image, image.getWidth(), image.getHeight());
	}
	/** setPosition; where the frame's top left is drawn */
	public void setPosition(int x, int y) {
		super.setPosition(x, y);
		offsetX = x; offsetY = y;
	}
}
