package unnamed;

import javax.microedition.lcdui.Graphics;

/** CardScreen; the card that opens each game, then a new deal. */
public class CardScreen implements Screen {
	public Game game;

	public CardScreen(Game game) {
		this.game = game;
	}
	public void paint(Graphics g) {
		game.drawPopup(g);
	}
	public void keyPressed(int keyCode, int action) {
		if (GameCanvas.isContinue(keyCode, action)) play();
	}
	public void pointerPressed(PointerEvent touch) {
		if (game.variant == 1) play();
	}
	/** play; once the prompt shows, deal a new game and show it */
	public void play() {
		if (game.stateTicks <= 1) return;
		game.playScreen.deal();
		game.setState((byte) 3);
	}
	public void hide() {
	}
}
