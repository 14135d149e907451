package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * SelectionMenu; a list of text rows from top down, centred on the content area,
 * with the row game.selectedRow in the second font.
 */
public class SelectionMenu {
	public Game game;
	public int top, indent; //indent widens a row's touch area on both sides
	public BitmapFont font, selectedFont;

	public SelectionMenu(Game game, int top, int indent, BitmapFont font, BitmapFont selectedFont) {
		this.game = game; this.top = top; this.indent = indent;
		this.font = font; this.selectedFont = selectedFont;
	}
	/** rowY; the top of a row, rows one and a half lines apart */
	public int rowY(int row) {
		return top + row * (font.lineHeight() * 3 / 2);
	}
	/** paint; draw the rows */
	public void paint(Graphics g, String[] rows) {
		for (int i = 0; i < rows.length; i++) {
			(i == game.selectedRow ? selectedFont : font).drawTextCentered(g, rows[i], rowY(i), game.contentCenterX);
		}
	}
	/** keyPressed; UP and DOWN move game.selectedRow within the rows */
	public void keyPressed(int action, int rowCount) {
		if (action == Canvas.UP && game.selectedRow > 0) game.selectedRow--;
		if (action == Canvas.DOWN && game.selectedRow < rowCount - 1) game.selectedRow++;
	}
	/** rowAt; the row a touch fell on, or -1 */
	public int rowAt(PointerEvent touch, String[] rows) {
		for (int i = 0; i < rows.length; i++) {
			int width = font.textWidth(rows[i]) + indent * 2;
			if (TouchRegion.contains(touch, game.contentCenterX - width / 2, rowY(i), width, font.lineHeight())) return i;
		}
		return -1;
	}
}
