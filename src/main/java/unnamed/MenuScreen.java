package unnamed;

import javax.microedition.lcdui.Graphics;

/** MenuScreen; the main menu: play, options, help, high scores and exit. */
public class MenuScreen implements Screen {
	public Game game;

	public MenuScreen(Game game) {
		this.game = game;
	}
	public void paint(Graphics g) {
		g.drawImage(game.backgroundImage, game.screenCenterX, game.screenCenterY, Graphics.HCENTER | Graphics.VCENTER);
		game.selectionMenu.paint(g, GameConstants.MENU_ROWS);
	}
	public void keyPressed(int keyCode, int action) {
		if (GameCanvas.isContinue(keyCode, action)) select(game.selectedRow);
		else game.selectionMenu.keyPressed(action, GameConstants.MENU_ROWS.length);
	}
	public void pointerPressed(PointerEvent touch) {
		int row = game.selectionMenu.rowAt(touch, GameConstants.MENU_ROWS);
		if (row >= 0) select(row);
	}
	/** select; act on a row: play (the popup), options, help, high scores or exit */
	public void select(int row) {
		game.selectedRow = (byte) row;
		switch (row) {
			case 0: game.setState((byte) 5); break;
			case 1:
				game.lastSelectedRow = game.selectedRow; game.selectedRow = 0;
				game.setState((byte) 1); break;
			case 2: game.setState((byte) 2); break;
			case 3: game.setState((byte) 4); break;
			case 4: game.requestExit(); break;
		}
	}
	public void hide() {
	}
}
