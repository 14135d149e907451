package unnamed;

import javax.microedition.lcdui.Graphics;

/** Viewport; the place of a screen overlay and whether it is hidden. */
public class Viewport {
	public Graphics surface;
	public int x, y, width, height;
	public boolean hidden = false;

	public Viewport(Graphics surface, int x, int y, int width, int height) {
		this.surface = surface;
		this.x = x; this.y = y; this.width = width; this.height = height;
	}
}
