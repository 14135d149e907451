package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * PlayScreen; the card-matching game. Twelve cards, face down: four pairs of shapes,
 * a pair of jokers and a pair of stars. A pair is worth 10, jokers nothing; from the
 * second match in a row on, each adds 10 for every match of the row before it.
 * Stars give a brief peek at all cards.
 */
public class PlayScreen implements Screen {
	public static final byte JOKER = 4, STAR = 5;
	public static final int CARDS = 12;
	/** KIND_COLOURS; the colour of each shape */
	public static final int[] KIND_COLOURS = {0xD02020, 0x20A020, 0x2040D0, 0xD0A000, 0x000000, 0xE08000};
	public Game game;
	public byte[] cards = new byte[CARDS]; //the kind of each card
	public boolean[] faceUp = new boolean[CARDS];
	public int cursor, firstCard, secondCard, run, score, pairsFound;
	public int turnBackTicks, peekTicks; //frames left until a mismatch turns back, and of a peek
	public Random random = new Random();

	public PlayScreen(Game game) {
		this.game = game;
	}
	/** deal; a new game, the cards face down in random order */
	public void deal() {
		for (int i = 0; i < CARDS; i++) {
			cards[i] = (byte) (i / 2); faceUp[i] = false;
		}
		for (int i = CARDS - 1; i > 0; i--) {
			int j = random.nextInt(i + 1);
			byte card = cards[i]; cards[i] = cards[j]; cards[j] = card;
		}
		cursor = 0; firstCard = -1; secondCard = -1; run = 0; score = 0; pairsFound = 0;
		turnBackTicks = 0; peekTicks = 0;
	}
	/** columns; as many cards to a row as the content width holds */
	public int columns() {
		return Math.max(1, (game.contentWidth - game.boardOffsetX - game.cardWidth) / game.cardSpacing + 1);
	}
	public int cardX(int card) {
		return game.contentLeft + game.boardOffsetX + (card % columns()) * game.cardSpacing;
	}
	public int cardY(int card) {
		return game.contentTop + game.boardOffsetY + (card / columns()) * (game.cardHeight + game.cardSpacing - game.cardWidth);
	}
	/** turn; turn a face-down card and score a pair, unless a mismatch or peek is showing */
	public void turn(int card) {
		if (faceUp[card] || turnBackTicks > 0 || peekTicks > 0) return;
		faceUp[card] = true;
		if (firstCard < 0) {
			firstCard = card; return;
		}
		if (cards[card] != cards[firstCard]) {
			secondCard = card; run = 0;
			turnBackTicks = game.canvas.framesPerSecond / 2; return;
		}
		run++;
		score += (cards[card] == JOKER ? 0 : 10) + 10 * (run - 1);
		pairsFound++; firstCard = -1;
		if (pairsFound == CARDS / 2) {
			game.resultScreen.pendingScore = score;
			game.setState((byte) 4);
		} else if (cards[card] == STAR) peekTicks = game.canvas.framesPerSecond * 2;
	}
	public void paint(Graphics g) {
		if (turnBackTicks > 0 && --turnBackTicks == 0) {
			faceUp[firstCard] = false; faceUp[secondCard] = false;
			firstCard = -1; secondCard = -1;
		}
		if (peekTicks > 0) peekTicks--;
		g.drawImage(game.backgroundImage, game.screenCenterX, game.screenCenterY, Graphics.HCENTER | Graphics.VCENTER);
		for (int i = 0; i < CARDS; i++) {
			int x = cardX(i), y = cardY(i);
			boolean shown = faceUp[i] || peekTicks > 0;
			g.setColor(shown ? 0xFFFFFF : 0x2040A0);
			g.fillRect(x, y, game.cardWidth, game.cardHeight);
			if (shown) drawKind(g, cards[i], x + game.cardWidth / 2, y + game.cardHeight / 2);
			if (i == cursor) {
				g.setColor(0xFFFF00);
				g.drawRect(x - 2, y - 2, game.cardWidth + 3, game.cardHeight + 3);
			}
		}
		game.scoreText = GameConstants.SCORE_LABEL + score;
		game.smallFont.drawText(g, game.scoreText, game.contentLeft + 4,
				game.contentTop + game.contentHeight - game.smallFont.lineHeight() - 3);
	}
	/** drawKind; a card's face: a square, circle, triangle, diamond, joker or star */
	public void drawKind(Graphics g, byte kind, int centerX, int centerY) {
		int r = Math.min(game.cardWidth, game.cardHeight) / 3;
		g.setColor(KIND_COLOURS[kind]);
		switch (kind) {
			case 0: g.fillRect(centerX - r, centerY - r, r * 2, r * 2); break;
			case 1: g.fillArc(centerX - r, centerY - r, r * 2, r * 2, 0, 360); break;
			case 2: g.fillTriangle(centerX, centerY - r, centerX - r, centerY + r, centerX + r, centerY + r); break;
			case 3:
				g.fillTriangle(centerX, centerY - r, centerX - r, centerY, centerX + r, centerY);
				g.fillTriangle(centerX, centerY + r, centerX - r, centerY, centerX + r, centerY); break;
			case JOKER: game.largeFont.drawTextCentered(g, "J", centerY - game.largeFont.lineHeight() / 2, centerX); break;
			case STAR:
				g.fillTriangle(centerX, centerY - r, centerX - r, centerY + r / 2, centerX + r, centerY + r / 2);
				g.fillTriangle(centerX, centerY + r, centerX - r, centerY - r / 2, centerX + r, centerY - r / 2); break;
		}
	}
	/** keyPressed; the arrows move the cursor, continue turns the card under it */
	public void keyPressed(int keyCode, int action) {
		if (GameCanvas.isContinue(keyCode, action)) turn(cursor);
		else if (action == Canvas.LEFT && cursor > 0) cursor--;
		else if (action == Canvas.RIGHT && cursor < CARDS - 1) cursor++;
		else if (action == Canvas.UP && cursor >= columns()) cursor -= columns();
		else if (action == Canvas.DOWN && cursor + columns() < CARDS) cursor += columns();
	}
	/** pointerPressed; a touch on a card turns it */
	public void pointerPressed(PointerEvent touch) {
		for (int i = 0; i < CARDS; i++) {
			if (TouchRegion.contains(touch, cardX(i), cardY(i), game.cardWidth, game.cardHeight)) {
				cursor = i; turn(i);
			}
		}
	}
	public void hide() {
	}
}
