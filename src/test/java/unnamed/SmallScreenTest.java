/*
 * Starts the game at 176x220, where a width under 240 gives variant 5 and the content area fills
 * the screen. It then drives the menu, options, help, score table, pause and a whole game with key
 * presses, waiting on each change of state.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.GameHarness.*;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

/** SmallScreenTest; the game at 176x220, layout 5, played with keys. */
public class SmallScreenTest {
	@BeforeClass
	public static void startGame() {
		start(176, 220);
	}

	@Test
	public void startsOnTheMenuWithEveryAsset() {
		assertEquals(5, game.variant);
		assertEquals(176, game.contentWidth);
		// 110 is 220 / 2, since the content area starts at the top of the screen.
		assertEquals(110, game.contentCenterY);
		assertSame(game.menuScreen, game.canvas.screen);
		Object[] assets = {game.arrowSprite, game.textBarSprite, game.backgroundImage, game.commandButton,
				game.optionsSprite, game.controlsImage, game.largeFont, game.largeFontAlt, game.smallFont, game.smallFontAlt};
		for (Object asset : assets) assertNotNull(asset);
	}

	@Test
	public void pauseStopsTheLoopAndStartRunsItOnInTheSameState() throws Exception {
		// Four UPs pin the selection at row 0 whatever an earlier test left, so two DOWNs then
		// reach HELP.
		key(UP, UP, UP, UP, DOWN, DOWN, Canvas.KEY_NUM5);
		until(() -> game.state == 2);
		MIDletAccess access = MIDletBridge.getMIDletAccess(game);
		access.pauseApp();
		int ticks = game.stateTicks;
		Thread.sleep(300);
		// No frame may pass while the game is paused, so stateTicks must not move.
		assertEquals(ticks, game.stateTicks);
		access.startApp();
		until(() -> game.stateTicks > ticks);
		assertEquals(2, game.state);
		key(Canvas.KEY_NUM5);
		until(() -> game.state == 0);
	}

	@Test
	public void menuReachesEachStateAndComesBack() {
		key(UP, UP, UP, UP, DOWN, Canvas.KEY_NUM5);
		until(() -> game.state == 1);
		// Entering options resets the row to 0, so five DOWNs reach BACK; leaving restores row 1
		// through hide.
		key(DOWN, DOWN, DOWN, DOWN, DOWN, Canvas.KEY_NUM5);
		until(() -> game.state == 0);
		assertEquals(1, game.selectedRow);
		key(DOWN, Canvas.KEY_NUM5);
		until(() -> game.state == 2);
		key(RIGHT);
		until(() -> game.overlay.hidden);
		key(' ');
		until(() -> game.state == 0);
		key(DOWN, Canvas.KEY_NUM5);
		until(() -> game.state == 4);
		key(Canvas.KEY_NUM5);
		until(() -> game.state == 0);
	}

	@Test
	public void anOptionKeepsItsFlippedValue() {
		key(UP, UP, UP, UP, DOWN, Canvas.KEY_NUM5);
		until(() -> game.state == 1);
		assertFalse(game.settings.options[0]);
		// Continue flips the first option, then five DOWNs reach BACK.
		key(Canvas.KEY_NUM5, DOWN, DOWN, DOWN, DOWN, DOWN, Canvas.KEY_NUM5);
		until(() -> game.state == 0);
		key(Canvas.KEY_NUM5);
		until(() -> game.state == 1);
		assertEquals("OPTION 1 ON", game.optionsScreen.rows()[0]);
		key(DOWN, DOWN, DOWN, DOWN, DOWN, Canvas.KEY_NUM5);
		until(() -> game.state == 0);
	}

	@Test
	public void aWholeGameWithKeysEntersItsScoreOnce() {
		newGame();
		for (int kind : new int[] {0, 1, 2, 3, PlayScreen.JOKER, PlayScreen.STAR}) {
			turnWithKeys(cardOf(kind));
			turnWithKeys(cardOf(kind));
		}
		until(() -> game.state == 4);
		// 10, 20, 30, 40, then jokers 0 + 40, then stars 10 + 50
		assertEquals(200, game.playScreen.score);
		// The new 200 ties the old one; rank skips every score at or above it, so it lands third
		// and 50 drops out.
		assertArrayEquals(new long[] {250, 200, 200, 150, 100}, game.settings.highScores);
		assertEquals("YOU", game.settings.highScoreNames[2]);
		assertEquals("CAT", game.settings.highScoreNames[3]);
		key(Canvas.KEY_NUM5);
		until(() -> game.state == 0);
		key(DOWN, DOWN, DOWN, Canvas.KEY_NUM5);
		until(() -> game.state == 4);
		// reset sets pendingScore to -1, so a second visit enters nothing.
		assertArrayEquals(new long[] {250, 200, 200, 150, 100}, game.settings.highScores);
		key(Canvas.KEY_NUM5);
		until(() -> game.state == 0);
	}
}
