package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/** HelpScreen; how to play, left for the menu with continue or the command button. */
public class HelpScreen implements Screen {
	public Game game;

	public HelpScreen(Game game) {
		this.game = game;
	}
	public void paint(Graphics g) {
		game.drawHelpScreen(g);
	}
	/** keyPressed; LEFT or RIGHT flips the keys-only view, continue returns to the menu */
	public void keyPressed(int keyCode, int action) {
		if (action == Canvas.LEFT || action == Canvas.RIGHT) game.overlay.hidden = !game.overlay.hidden;
		else if (GameCanvas.isContinue(keyCode, action)) game.setState((byte) 0);
	}
	public void pointerPressed(PointerEvent touch) {
		if (game.variant == 1 && game.isButtonPressed(touch, (byte) 2)) game.setState((byte) 0);
	}
	public void hide() {
	}
}
