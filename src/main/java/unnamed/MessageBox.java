package unnamed;

/** MessageBox; a box for messages: its size, place, buttons, padding and fonts. */
public class MessageBox {
	public int width, height, x, y, padding;
	public SpriteSheet button, altButton;
	public BitmapFont titleFont, bodyFont;
	public boolean autoWrap = true;
	/** finished; true once the box is done, when its buttons take no touches */
	public boolean finished = false;

	public MessageBox(int width, int height) {
		this.width = width; this.height = height;
	}
	/** setButtons; the sprites of the box's buttons; either may be null */
	public void setButtons(SpriteSheet button, SpriteSheet altButton) {
		this.button = button; this.altButton = altButton;
	}
	/** setPadding; space kept free around the text */
	public void setPadding(int padding) {
		this.padding = padding;
	}
	/** setPosition; the box's top left */
	public void setPosition(int x, int y) {
		this.x = x; this.y = y;
	}
}
