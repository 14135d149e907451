/*
 * Starts the game at 320x320 and checks that layout 2 centres its message box. It then checks that
 * Cancel leads from help back to the menu and, pressed in the menu, exits the game.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.GameHarness.*;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

/** MediumScreenTest; the game at 320x320, layout 2, and its exit. */
public class MediumScreenTest {
	@BeforeClass
	public static void startGame() {
		start(320, 320);
	}

	@Test
	public void theMessageBoxIsCentred() {
		assertEquals(2, game.variant);
		assertEquals(200, game.messageBox.width);
		// 60 is (320 - 200) / 2, the box centred in the screen's width.
		assertEquals(60, game.messageBox.x);
	}

	@Test
	public void cancelReturnsToTheMenuAndExitsFromIt() {
		key(DOWN, DOWN, Canvas.KEY_NUM5);
		until(() -> game.state == 2);
		command(game.cancelCommand);
		until(() -> game.state == 0);
		command(game.cancelCommand);
		until(() -> MIDletBridge.getCurrentMIDlet() != game);
		assertTrue(game.exitRequested);
	}
}
