/*
 * Drives the game through GameHarness at 320x480, checking the touch layout and scoring by tapping
 * the screen. One start before all tests means every test shares one game, and tests that need a
 * fresh board call newGame first. Screens are told apart by numbered states, and until waits for a
 * state or condition before the next touch. cardOf finds a card of a given kind, so pairs are
 * turned by kind rather than by fixed place.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.GameHarness.*;

import org.junit.BeforeClass;
import org.junit.Test;

/** TouchScreenTest; the game at 320x480, the touch layout, and the rules of play. */
public class TouchScreenTest {
	@BeforeClass
	public static void startGame() {
		start(320, 480);
	}

	@Test
	public void startsOnTheTouchLayoutWithEveryAsset() {
		assertEquals(1, game.variant);
		assertEquals(220, game.rightButtonX);
		Object[] assets = {game.arrowSprite, game.textBarSprite, game.backgroundImage, game.commandButton,
				game.optionsSprite, game.controlsImage, game.largeFont, game.largeFontAlt, game.virtualKeyFont,
				game.smallFont, game.smallFontAlt, game.specialCardSprite, game.shapesDeckSprite,
				game.fontBoxImage, game.buttonSprite};
		for (Object asset : assets) assertNotNull(asset);
	}

	@Test
	public void theCommandButtonTakesOnlyTouchesOnIt() {
		toMenu();
		touch(game.contentCenterX, game.selectionMenu.rowY(2) + 1);
		until(() -> game.state == 2);
		// One pixel past the button's right edge: the state must stay 2, so the button's hit area
		// ends before rightButtonX plus its width.
		touch(game.rightButtonX + game.commandButton.width, game.buttonY);
		settle();
		assertEquals(2, game.state);
		touch(game.rightButtonX, game.buttonY);
		until(() -> game.state == 0);
	}

	@Test
	public void aWholeGameWithTouches() {
		toMenu();
		touch(game.contentCenterX, game.selectionMenu.rowY(0) + 1);
		until(() -> game.state == 5 && game.stateTicks > 1);
		touch(0, 0);
		until(() -> game.state == 3);
		// Six pairs in one run: the plain kinds give 10+20+30+40=100, the joker adds only its run
		// bonus of 40, and the star adds 10 plus a bonus of 50, for 200.
		for (int kind : new int[] {0, 1, 2, 3, PlayScreen.JOKER, PlayScreen.STAR}) {
			turnByTouch(cardOf(kind));
			turnByTouch(cardOf(kind));
		}
		until(() -> game.state == 4);
		assertEquals(200, game.playScreen.score);
		touch(game.rightButtonX, game.buttonY);
		until(() -> game.state == 0);
	}

	@Test
	public void eachMatchOfARunAddsTenForEveryMatchBeforeIt() {
		PlayScreen play = newGame();
		int[] scores = {10, 30, 60};
		for (int kind = 0; kind < 3; kind++) {
			turnByTouch(cardOf(kind));
			turnByTouch(cardOf(kind));
			assertEquals(scores[kind], play.score);
		}
	}

	@Test
	public void jokersEarnOnlyTheBonusOfARun() {
		PlayScreen play = newGame();
		turnByTouch(cardOf(PlayScreen.JOKER));
		turnByTouch(cardOf(PlayScreen.JOKER));
		assertEquals(0, play.score);
		newGame();
		turnByTouch(cardOf(0));
		turnByTouch(cardOf(0));
		// The joker pair follows one match, so it earns only that run's bonus of 10, making 20.
		turnByTouch(cardOf(PlayScreen.JOKER));
		turnByTouch(cardOf(PlayScreen.JOKER));
		assertEquals(20, play.score);
	}

	@Test
	public void starsShowEveryCardForABriefPeek() {
		PlayScreen play = newGame();
		turnByTouch(cardOf(PlayScreen.STAR));
		turnByTouch(cardOf(PlayScreen.STAR));
		assertEquals(10, play.score);
		assertTrue(play.peekTicks > 0);
		int shape = cardOf(0);
		turnByTouch(shape);
		// While the peek lasts, a touch turns no card.
		assertFalse(play.faceUp[shape]);
		until(() -> play.peekTicks == 0);
		turnByTouch(shape);
		assertTrue(play.faceUp[shape]);
	}

	@Test
	public void aMismatchTurnsBackAndEndsTheRun() {
		PlayScreen play = newGame();
		turnByTouch(cardOf(0));
		turnByTouch(cardOf(0));
		int first = cardOf(1), second = cardOf(2);
		turnByTouch(first);
		turnByTouch(second);
		assertTrue(play.faceUp[first] && play.faceUp[second]);
		until(() -> !play.faceUp[first] && !play.faceUp[second]);
		// The mismatch scored nothing and ended the run, so this match earns a plain 10, for 20 in
		// all.
		turnByTouch(cardOf(3));
		turnByTouch(cardOf(3));
		assertEquals(20, play.score);
	}
}
