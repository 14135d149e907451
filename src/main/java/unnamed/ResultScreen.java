package unnamed;

import javax.microedition.lcdui.Graphics;

/** ResultScreen; the score table, with the score of a game that has just ended entered at its rank. */
public class ResultScreen implements Screen {
	public Game game;
	/** pendingScore; the score of a game that has just ended, -1 when there is none to enter */
	public long pendingScore = -1;

	public ResultScreen(Game game) {
		this.game = game;
	}
	/** reset; enter the pending score at its rank: the entries below it move down, the last drops out */
	public void reset() {
		if (pendingScore < 0) return;
		long[] scores = game.settings.highScores;
		String[] names = game.settings.highScoreNames;
		int rank = 0;
		while (rank < scores.length && scores[rank] >= pendingScore) rank++;
		for (int i = scores.length - 1; i > rank; i--) {
			scores[i] = scores[i - 1]; names[i] = names[i - 1];
		}
		if (rank < scores.length) {
			scores[rank] = pendingScore; names[rank] = GameConstants.PLAYER_NAME;
		}
		pendingScore = -1;
	}
	public void paint(Graphics g) {
		game.drawScoreTable(g);
	}
	public void keyPressed(int keyCode, int action) {
		if (GameCanvas.isContinue(keyCode, action)) game.setState((byte) 0);
	}
	public void pointerPressed(PointerEvent touch) {
		if (game.variant == 1 && game.isButtonPressed(touch, (byte) 2)) game.setState((byte) 0);
	}
	public void hide() {
	}
}
