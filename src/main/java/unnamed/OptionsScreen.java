package unnamed;

import javax.microedition.lcdui.Graphics;

/** OptionsScreen; a row for each of the five options, ON or OFF, and a row back to the menu. */
public class OptionsScreen implements Screen {
	public Game game;

	public OptionsScreen(Game game) {
		this.game = game;
	}
	/** rows; each option's label with ON or OFF, then BACK */
	public String[] rows() {
		String[] rows = new String[GameConstants.OPTION_LABELS.length + 1];
		for (int i = 0; i < GameConstants.OPTION_LABELS.length; i++) {
			rows[i] = GameConstants.OPTION_LABELS[i] + (game.settings.options[i] ? GameConstants.ON : GameConstants.OFF);
		}
		rows[rows.length - 1] = GameConstants.BACK;
		return rows;
	}
	public void paint(Graphics g) {
		g.drawImage(game.backgroundImage, game.screenCenterX, game.screenCenterY, Graphics.HCENTER | Graphics.VCENTER);
		game.selectionMenu.paint(g, rows());
		game.smallFont.drawTextCentered(g, game.changeHint,
				game.contentTop + game.contentHeight - game.smallFont.lineHeight() - 3, game.contentCenterX);
	}
	public void keyPressed(int keyCode, int action) {
		if (GameCanvas.isContinue(keyCode, action)) select(game.selectedRow);
		else game.selectionMenu.keyPressed(action, rows().length);
	}
	public void pointerPressed(PointerEvent touch) {
		int row = game.selectionMenu.rowAt(touch, rows());
		if (row >= 0) select(row);
	}
	/** select; flip an option, or go back to the menu */
	public void select(int row) {
		game.selectedRow = (byte) row;
		if (row < GameConstants.OPTION_LABELS.length) game.settings.options[row] = !game.settings.options[row];
		else game.setState((byte) 0);
	}
	/** hide; the menu gets back the row it had */
	public void hide() {
		game.selectedRow = game.lastSelectedRow;
	}
}
