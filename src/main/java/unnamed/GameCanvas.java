package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/**
 * GameCanvas; the game's one full screen and its loop: each frame hands the
 * recorded keys and touches to the current screen, paints it and shows it.
 */
public class GameCanvas extends javax.microedition.lcdui.game.GameCanvas implements Runnable, CommandListener {
	public Game game;
	public Screen screen = null;
	public Graphics surface; //off-screen buffer that the loop draws into
	public TouchRegion touchRegion;
	public int framesPerSecond;
	private boolean running = false, imagesLoaded = false;
	private Thread loopThread = null;

	/** Constructor; full screen, the layout variant and content area from the canvas size */
	public GameCanvas(Game game, int framesPerSecond) {
		super(false);
		this.game = game; this.framesPerSecond = framesPerSecond;
		touchRegion = game.touchRegion;
		setFullScreenMode(true);
		surface = getGraphics();
		int width = getWidth(), height = getHeight();
		game.screenWidth = (short) width; game.screenHeight = (short) height;
		game.screenCenterX = (short) (width / 2); game.screenCenterY = (short) (height / 2);
		if (width >= 320 && height >= 480) game.variant = 1;
		else if (width >= 320 && height >= 320) game.variant = 2;
		else if (width >= 240 && height >= 240) game.variant = 3;
		else if (width >= 240) game.variant = 4;
		else game.variant = 5;
		setContent(width, height);
		setCommandListener(this);
	}
	/** setLayout; fix the content area at 320x480 (1) or 320x320 (2), centred in the screen */
	public void setLayout(byte layout) {
		if (layout == 1) setContent(320, 480);
		else if (layout == 2) setContent(320, 320);
	}
	/** setContent; a content area of the given size centred in the screen */
	private void setContent(int width, int height) {
		game.contentWidth = (short) width; game.contentHeight = (short) height;
		game.contentLeft = (short) ((game.screenWidth - width) / 2);
		game.contentTop = (short) ((game.screenHeight - height) / 2);
		game.contentCenterX = (short) (game.contentLeft + width / 2);
		game.contentCenterY = (short) (game.contentTop + height / 2);
	}
	/** run; the game loop, until stop() or an exit request */
	public void run() {
		synchronized (this) {
			loopThread = Thread.currentThread(); running = true;
		}
		if (!imagesLoaded) {
			game.loadImages(); imagesLoaded = true;
		}
		while (running && !game.exitRequested) {
			long frameStart = System.currentTimeMillis();
			synchronized (this) {
				while (!touchRegion.pending.isEmpty()) {
					Object input = touchRegion.pending.elementAt(0);
					touchRegion.pending.removeElementAt(0);
					if (screen == null) continue;
					if (input instanceof PointerEvent) screen.pointerPressed((PointerEvent) input);
					else {
						int keyCode = ((Integer) input).intValue();
						screen.keyPressed(keyCode, getGameAction(keyCode));
					}
				}
				if (screen != null) screen.paint(surface);
			}
			flushGraphics();
			game.stateTicks++;
			long wait = 1000 / framesPerSecond - (System.currentTimeMillis() - frameStart);
			try {
				if (wait > 0) Thread.sleep(wait);
			} catch (InterruptedException e) {
				//go on with the next frame
			}
		}
		synchronized (this) {
			loopThread = null; notifyAll();
		}
		if (game.exitRequested) game.shutdown();
	}
	/** stop; end the loop and wait until it has ended */
	public synchronized void stop() {
		running = false;
		while (loopThread != null && loopThread != Thread.currentThread()) {
			try {
				wait();
			} catch (InterruptedException e) {
				return;
			}
		}
	}
	/** isContinue; 5, SPACE or FIRE, the keys that continue or select */
	public static boolean isContinue(int keyCode, int action) {
		return keyCode == KEY_NUM5 || keyCode == ' ' || action == FIRE;
	}
	/** keyPressed; record the key for the loop's next frame */
	protected void keyPressed(int keyCode) {
		touchRegion.pending.addElement(new Integer(keyCode));
	}
	/** pointerPressed; record the touch for the loop's next frame */
	protected void pointerPressed(int x, int y) {
		touchRegion.pending.addElement(new PointerEvent(x, y));
	}
	/** commandAction; Exit Game exits, Cancel returns to the menu or, in the menu, exits */
	public synchronized void commandAction(Command command, Displayable displayable) {
		if (command == game.cancelCommand && game.state != 0) game.setState((byte) 0);
		else game.requestExit();
	}
}
