package unnamed;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** GameHarness; starts the game headless in MicroEmulator and acts on it as a player would. */
public class GameHarness {
	public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4;
	public static Game game;
	public static DisplayAccess display;

	/** start; the game at a screen size, once its images are loaded */
	public static Game start(int width, int height) {
		Headless.main(new String[] {"--resizableDevice", "" + width, "" + height,
				"--rms", "memory", "--appclassloader", "system", "unnamed.Game"});
		until(() -> MIDletBridge.getCurrentMIDlet() instanceof Game
				&& ((Game) MIDletBridge.getCurrentMIDlet()).cardScreen != null);
		game = (Game) MIDletBridge.getCurrentMIDlet();
		display = MIDletBridge.getMIDletAccess(game).getDisplayAccess();
		return game;
	}
	/** until; wait up to five seconds for a condition */
	public static void until(BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}
	public static void key(int... keyCodes) {
		for (int keyCode : keyCodes) display.keyPressed(keyCode);
	}
	public static void touch(int x, int y) {
		display.pointerPressed(x, y);
	}
	public static void command(Command command) {
		display.commandAction(command, game.canvas);
	}
	/** settle; wait until the loop has taken all input and drawn another frame */
	public static void settle() {
		CountDownLatch delivered = new CountDownLatch(1);
		display.getDisplay().callSerially(delivered::countDown);
		until(() -> delivered.getCount() == 0);
		until(() -> game.touchRegion.pending.isEmpty());
		int ticks = game.stateTicks;
		until(() -> game.stateTicks != ticks);
	}
	/** toMenu; Cancel back to the menu from any other state */
	public static void toMenu() {
		if (game.state != 0) command(game.cancelCommand);
		until(() -> game.state == 0);
	}
	/** newGame; from the menu through the popup to a new deal */
	public static PlayScreen newGame() {
		toMenu();
		key(UP, UP, UP, UP, Canvas.KEY_NUM5);
		until(() -> game.state == 5 && game.stateTicks > 1);
		key(Canvas.KEY_NUM5);
		until(() -> game.state == 3);
		return game.playScreen;
	}
	/** cardOf; a face-down card of a kind */
	public static int cardOf(int kind) {
		for (int i = 0; i < PlayScreen.CARDS; i++) {
			if (game.playScreen.cards[i] == kind && !game.playScreen.faceUp[i]) return i;
		}
		return -1;
	}
	/** turnWithKeys; move the cursor to a card and turn it */
	public static void turnWithKeys(int card) {
		PlayScreen play = game.playScreen;
		int columns = play.columns();
		int rows = card / columns - play.cursor / columns, across = card % columns - play.cursor % columns;
		for (; rows > 0; rows--) key(DOWN);
		for (; rows < 0; rows++) key(UP);
		for (; across > 0; across--) key(RIGHT);
		for (; across < 0; across++) key(LEFT);
		key(Canvas.KEY_NUM5);
		until(() -> play.faceUp[card]);
	}
	/** turnByTouch; touch a card, and wait until the loop has taken the touch */
	public static void turnByTouch(int card) {
		touch(game.playScreen.cardX(card) + 1, game.playScreen.cardY(card) + 1);
		settle();
	}
}
