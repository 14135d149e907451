package unnamed;

import javax.microedition.lcdui.Graphics;

/** Screen; one state's screen, which the canvas's loop drives. */
public interface Screen {
	/** paint; draw the screen for this frame */
	void paint(Graphics g);
	/** keyPressed; a key, with its game action (UP, FIRE, ... or 0) */
	void keyPressed(int keyCode, int action);
	/** pointerPressed; a touch */
	void pointerPressed(PointerEvent touch);
	/** hide; the screen is left for another */
	void hide();
}
