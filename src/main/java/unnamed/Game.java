package unnamed;

import com.prilatix.dvj2me.dvGameBase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class Game extends dvGameBase {
	private boolean useLayoutOne = false, useLayoutTwo = false;
/** demoMode: true for the demo build.
 * The demo neither loads nor saves data.*/
	public boolean demoMode = true;
	public static String pathLarge = "/320x480/";
	public static String pathMedium = "/320x320/";
	public static String pathSmall = "/240x240/";
	public static String pathWide = "/240x160/";
	public static String pathPortrait = "/176x220/";
	private String saveStoreName = "battlebrainv6";
	private boolean settingsLoaded = false;

	public BitmapFont largeFont, largeFontAlt, virtualKeyFont, smallFont, smallFontAlt;
	public Viewport overlay = null; //place to keep screen overlay coordinates
	public SaveData settings = null; //the game's saved settings/highscores/etc
	public MenuScreen menuScreen = null;
	public OptionsScreen optionsScreen = null;
	public PlayScreen playScreen = null;
	public HelpScreen helpScreen = null;
	public ResultScreen resultScreen = null;
	public CardScreen cardScreen = null;
	public SpriteSheet commandButton, optionsSprite, textBarSprite, arrowSprite;
	public SpriteSheet specialCardSprite, shapesDeckSprite, buttonSprite;
	public byte cardWidth, cardHeight, cardSpacing; //used by the cardscreen
	public short boardOffsetX, boardOffsetY; //used by playScreen
	public byte thumbWidth, thumbHeight, gapX, gapY, //used by the selectionscreen
						titleLineSpacing, titleLineSpacingAlt, textRowSpacing, textRowSpacingAlt;
	public short panelWidth, panelHeight;
	public String promptText, changeHint, changeHintAlt, changeHintAltTwo;
	public short fontCharWidth, fontCharHeight, smallCharWidth, smallCharHeight;
	public short optionsWidth, optionsHeight, commandWidth, commandHeight;
	public byte handWidth, handHeight, arrowWidth, arrowHeight;
	public byte virtualKeyCharWidth, virtualKeyCharHeight;
	public byte hintGapX, hintGapY;
	public short buttonSheetWidth, buttonSheetHeight;
	public boolean refreshNeeded = false;
	public byte selectedRow = 0, lastSelectedRow = 0;
	public boolean soundOn = false;
	public Image backgroundImage, controlsImage, fontBoxImage;
	public SelectionMenu selectionMenu;
	private RecordStore recordStore = null;//the data on disk

	public Command cancelCommand = new Command("Cancel", Command.EXIT, 1);
	public Command exitCommand = new Command("Exit Game", Command.EXIT, 1);

			/** Constructor. Loads settings, applies demo settings and shows the menu.*/
	public Game() {
		//load the saved data
		loadSettings();
		// loadSettings has already run by now, so it still used the base store name; the demo
		// suffix only affects later saves and deletes.
		if (demoMode) { //demo keeps its own store name and turns off the first option
			settings.options[0] = false;
			saveStoreName += "demo";
		}
		// The canvas must exist before setupLayout, which adds commands to it, and before
		// setState, which reads canvas.screen.
		super.canvas = new GameCanvas(this, 16);
		setupLayout();
		//setup the game's screens
		menuScreen = new MenuScreen(this);
		// Only menuScreen is created here, so state 0 is the only state whose screen field is set
		// at this point.
		setState((byte) 0);
	}
	/**
	 * Defaults are assigned first and each variant case overrides only what differs. A value no
	 * case sets keeps its default or stays 0.
	 */
	private void setupLayout() {
		if (useLayoutOne) {
			super.canvas.setLayout((byte) 1);
			super.variant = 1;
		}
		// Checked after the first flag, so if both flags are set, layout 2 and variant 2 win.
		if (useLayoutTwo) {
			super.canvas.setLayout((byte) 2);
			super.variant = 2;
		}
		// Variant 5 is the only layout without the cancel command. Variant 1 also gets the exit
		// command in the switch below.
		if (super.variant != 5) canvas.addCommand(cancelCommand);
		arrowWidth = 33; arrowHeight = 23; handWidth = 55; handHeight = 41;
		fontCharWidth = 10; fontCharHeight = 14; smallCharWidth = 5; smallCharHeight = 6;
		optionsWidth = 150; optionsHeight = 23; commandWidth = 70; commandHeight = 20;
		promptText = "5 or SPACE to continue";
		changeHint = "5 or SPACE to change"; changeHintAlt = changeHint; changeHintAltTwo = changeHint;
		titleLineSpacing = 34; titleLineSpacingAlt = 20;
		// Case 2 keeps the default font and small-font sizes. The default case leaves card, thumb,
		// panel and spacing sizes at 0.
		switch (super.variant) {
			case 1:
				canvas.addCommand(exitCommand);
				promptText = "touch here to continue";
				changeHint = ""; changeHintAlt = changeHint; changeHintAltTwo = changeHint;
				smallCharWidth = 8; smallCharHeight = 11; fontCharWidth = 16; fontCharHeight = 22;
				virtualKeyCharWidth = 20; virtualKeyCharHeight = 28;
				arrowWidth = 66; arrowHeight = 45; optionsWidth = 297; optionsHeight = 52;
				commandWidth = 100; commandHeight = 30; textRowSpacing = 24; textRowSpacingAlt = 36;
				handWidth = 70; handHeight = 53; cardWidth = 45; cardHeight = 70;
				thumbWidth = 75; thumbHeight = 75; hintGapX = 30; hintGapY = 30;
				titleLineSpacing = 54; titleLineSpacingAlt = 36;
				panelWidth = 170; panelHeight = 50; gapX = 30; gapY = 30; cardSpacing = 85;
				buttonSheetWidth = 140; buttonSheetHeight = 42;
				boardOffsetX = 30; boardOffsetY = 2;
				break;
			case 2:
				commandWidth = 51; commandHeight = 17;
				arrowWidth = 66; arrowHeight = 30;
				optionsWidth = 297; optionsHeight = 52;
				cardWidth = 45; cardHeight = 51; cardSpacing = 62;
				boardOffsetX = 30; boardOffsetY = 2;
				thumbWidth = 75; thumbHeight = 75;
				panelWidth = 170; panelHeight = 50; gapX = 30; gapY = 30;
				hintGapX = 30; hintGapY = 30;
				textRowSpacing = 24; textRowSpacingAlt = 27;
				handWidth = 70; handHeight = 53;
				titleLineSpacing = 54; titleLineSpacingAlt = 27;
				break;
			case 3:
				cardWidth = 32; cardHeight = 38; cardSpacing = 52;
				boardOffsetX = 30; boardOffsetY = 2;
				thumbWidth = 45; thumbHeight = 49;
				gapX = 16; gapY = 17;
				textRowSpacing = 15; textRowSpacingAlt = 18;
				panelWidth = 90; panelHeight = 24;
				commandWidth = 51; commandHeight = 14;
				hintGapX = 25; hintGapY = 25;
				break;
			case 4:
				cardWidth = 24; cardHeight = 30; cardSpacing = 35;
				boardOffsetX = 32; boardOffsetY = 4;
				thumbWidth = 34; thumbHeight = 33;
				gapX = 12; gapY = 11;
				textRowSpacing = 15; textRowSpacingAlt = 18;
				panelWidth = 90; panelHeight = 24;
				commandWidth = 51; commandHeight = 14;
				hintGapX = 20; hintGapY = 18;
				break;
			case 5:
				changeHint = "Press 5 to change";
				changeHintAlt = changeHint; changeHintAltTwo = changeHint;
				cardWidth = 24; cardHeight = 32; cardSpacing = 36;
				boardOffsetX = 30; boardOffsetY = 2;
				thumbWidth = 33; thumbHeight = 34;
				gapX = 12; gapY = 12;
				textRowSpacing = 15; textRowSpacingAlt = 20;
				panelWidth = 88; panelHeight = 24;
				commandWidth = 51; commandHeight = 14;
				handWidth = 40; handHeight = 28;
				arrowWidth = 24; arrowHeight = 16;
				hintGapX = 18; hintGapY = 17;
				break;
			// Any other variant keeps only the defaults set above.
			default:
		}
	}
/**
	* shutdown; drop the selection menu, perform final save of settings
	* and quit the midlet.
	*/
	public final void shutdown() {
		selectionMenu = null;
		saveSettings();
		destroyApp(true);
		notifyDestroyed();
	}
/**
	* setState; set current state of game.
	* Basically points control to any screens exclusive to new state.
	* @param newState (byte) byte
	*/
	public final void setState(byte newState) {
	  // The old screen is hidden and released before the new one is chosen, so no two screens are
	  // active at once.
	  if (canvas.screen != null) {
	  	canvas.screen.hide();
			canvas.screen = null; System.gc();
	  }
		// Every state change restarts stateTicks at 0; drawPopup uses this count to delay its
		// prompt.
		state = newState; stateTicks = 0;
		switch (state) {
			case 0: canvas.screen = menuScreen; break;
			case 1: refreshNeeded = false; canvas.screen = optionsScreen; break;
			case 2: canvas.screen = helpScreen; break;
			case 3: canvas.screen = playScreen; break;
			// State 4 calls reset on resultScreen, so that field must be assigned before entering
			// state 4.
			case 4: resultScreen.reset(); canvas.screen = resultScreen; break;
			case 5: canvas.screen = cardScreen; break;
			// An unknown state leaves canvas.screen null after the old screen is released.
			default:
		}
	}
/**
	* loadImages; perform loading of assets for the current layout variant.
	* Also sets up the message box, play screen, overlay, selection menu
	* and command button positions.
	*/
	public final void loadImages() {
		// Same override as setupLayout, so the asset set always matches the layout sizes chosen
		// there.
		if (useLayoutOne) {
			super.canvas.setLayout((byte) 1);
			super.variant = 1;
		}
		if (useLayoutTwo) {
			super.canvas.setLayout((byte) 2);
			super.variant = 2;
		}
		// A failed load stops at the failing file. Assets assigned before it keep their new value
		// and the rest keep their old value.
		try {
			switch(super.variant) {
				// Only variant 1 loads the virtual key font, card sprites, font box and button
				// sheet. The variant 1 help and score drawing depends on them.
				case 1:
					arrowSprite = new SpriteSheet(Image.createImage(pathLarge + "arrow.png"),
											arrowWidth, arrowHeight);
					textBarSprite = new SpriteSheet(Image.createImage(pathLarge + "textbar.png"));
					backgroundImage = Image.createImage(pathLarge + "bg.png");
					commandButton = new SpriteSheet(Image.createImage(pathLarge + "cmd.png"),
											commandWidth, commandHeight);
					optionsSprite = new SpriteSheet(Image.createImage(pathLarge + "options.png"),
											optionsWidth, optionsHeight);
					controlsImage = Image.createImage(pathSmall + "controls.png");
					largeFont = new BitmapFont(pathLarge + "font.png",
											fontCharWidth, fontCharHeight);
					largeFontAlt = new BitmapFont(pathLarge + "font2.png",
											fontCharWidth, fontCharHeight);
					virtualKeyFont = new BitmapFont(pathLarge + "vkfontwhite.png",
											virtualKeyCharWidth, virtualKeyCharHeight);
					smallFont = new BitmapFont(pathLarge + "smallfont.png",
											smallCharWidth, smallCharHeight);
					smallFontAlt = new BitmapFont(pathLarge + "smallfont2.png",
											smallCharWidth, smallCharHeight);
					specialCardSprite = new SpriteSheet(Image.createImage(pathLarge + "specialcards.png"),
											cardWidth, cardHeight);
					shapesDeckSprite = new SpriteSheet(Image.createImage(pathLarge + "shapesdeck.png"),
											cardWidth, cardHeight);
					fontBoxImage = Image.createImage(pathLarge + "fontbox.png");
					buttonSprite = new SpriteSheet(Image.createImage(pathLarge + "buttons.png"),
											buttonSheetWidth, buttonSheetHeight);
					break;
				// Variant 2 takes its options sprite from the large folder, while its fonts and
				// controls image come from the small folder.
				case 2:
					arrowSprite = new SpriteSheet(Image.createImage(pathMedium + "arrow.png"),
											arrowWidth, arrowHeight);
					textBarSprite = new SpriteSheet(Image.createImage(pathMedium + "textbar.png"));
					backgroundImage = Image.createImage(pathMedium + "bg.png");
					commandButton = new SpriteSheet(Image.createImage(pathMedium + "cmd.png"),
											commandWidth, commandHeight);
					optionsSprite = new SpriteSheet(Image.createImage(pathLarge + "options.png"),
											optionsWidth, optionsHeight);
					controlsImage = Image.createImage(pathSmall + "controls.png");
					largeFont = new BitmapFont(pathSmall + "font.png",
											fontCharWidth, fontCharHeight);
					largeFontAlt = new BitmapFont(pathSmall + "font2.png",
											fontCharWidth, fontCharHeight);
					smallFont = new BitmapFont(pathSmall + "smallfont.png",
											smallCharWidth, smallCharHeight);
					smallFontAlt = new BitmapFont(pathSmall + "smallfont2.png",
											smallCharWidth, smallCharHeight);
					break;
				case 3:
					arrowSprite = new SpriteSheet(Image.createImage(pathSmall + "arrows.png"),
											arrowWidth, arrowHeight);
					textBarSprite = new SpriteSheet(Image.createImage(pathSmall + "textbar.png"));
					backgroundImage = Image.createImage(pathSmall + "bg.png");
					commandButton = new SpriteSheet(Image.createImage(pathSmall + "cmd.png"),
											commandWidth, commandHeight);
					optionsSprite = new SpriteSheet(Image.createImage(pathSmall + "options.png"),
											optionsWidth, optionsHeight);
					controlsImage = Image.createImage(pathSmall + "controls.png");
					largeFont = new BitmapFont(pathSmall + "font.png",
											fontCharWidth, fontCharHeight);
					largeFontAlt = new BitmapFont(pathSmall + "font2.png",
											fontCharWidth, fontCharHeight);
					smallFont = new BitmapFont(pathSmall + "smallfont.png",
											smallCharWidth, smallCharHeight);
					smallFontAlt = new BitmapFont(pathSmall + "smallfont2.png",
											smallCharWidth, smallCharHeight);
					break;
				case 4:
					arrowSprite = new SpriteSheet(Image.createImage(pathSmall + "arrows.png"),
											arrowWidth, arrowHeight);
					textBarSprite = new SpriteSheet(Image.createImage(pathSmall + "textbar.png"));
					backgroundImage = Image.createImage(pathSmall + "bg.png");
					commandButton = new SpriteSheet(Image.createImage(pathSmall + "cmd.png"),
											commandWidth, commandHeight);
					optionsSprite = new SpriteSheet(Image.createImage(pathSmall + "options.png"),
							optionsWidth, optionsHeight);
					controlsImage = Image.createImage(pathSmall + "controls.png");
					largeFont = new BitmapFont(pathSmall + "font.png",
											fontCharWidth, fontCharHeight);
					largeFontAlt = new BitmapFont(pathSmall + "font2.png",
											fontCharWidth, fontCharHeight);
					smallFont = new BitmapFont(pathSmall + "smallfont.png",
											smallCharWidth, smallCharHeight);
					smallFontAlt = new BitmapFont(pathSmall + "smallfont2.png",
											smallCharWidth, smallCharHeight);
					break;
				case 5:
					arrowSprite = new SpriteSheet(Image.createImage(pathPortrait + "arrows.png"),
											arrowWidth, arrowHeight);
					textBarSprite = new SpriteSheet(Image.createImage(pathPortrait + "textbar.png"));
					backgroundImage = Image.createImage(pathSmall + "bg.png");
					commandButton = new SpriteSheet(Image.createImage(pathSmall + "cmd.png"),
											commandWidth, commandHeight);
					optionsSprite = new SpriteSheet(Image.createImage(pathSmall + "options.png"),
											optionsWidth, optionsHeight);
					controlsImage = Image.createImage(pathSmall + "controls.png");
					largeFont = new BitmapFont(pathSmall + "font.png",
											fontCharWidth, fontCharHeight);
					largeFontAlt = new BitmapFont(pathSmall + "font2.png",
											fontCharWidth, fontCharHeight);
					smallFont = new BitmapFont(pathSmall + "smallfont.png",
											smallCharWidth, smallCharHeight);
					smallFontAlt = new BitmapFont(pathSmall + "smallfont2.png",
											smallCharWidth, smallCharHeight);
					break;
				default:
			}
		} catch(Exception e) {
			//try to survive a bad load of files
			System.out.println("LoadObjects::could not load sprites");
		}
		// The message box is built only once, so a later call keeps the first box and its sizes.
		if (super.messageBox == null) {
			// Twenty average characters wide. With an average width of 10 this gives 200.
			int messageWidth = largeFont.averageCharWidth() * 20;
			if (super.variant == 1) {
				// On variant 1 the box height follows the background image. Other variants use the
				// content height instead.
				super.messageBox = new MessageBox(messageWidth, backgroundImage.getHeight() - 4);
				super.messageBox.setButtons(buttonSprite, null);
			} else {
				super.messageBox = new MessageBox(messageWidth, super.contentHeight - 4);
			}
			super.messageBox.setPadding(messageWidth);
			// Centred horizontally on the screen, two pixels below the content top. With a
			// 200-wide box and screenCenterX 160, x is 60.
			super.messageBox.setPosition((super.screenCenterX - (messageWidth / 2)), super.contentTop + 2);
			super.messageBox.titleFont = largeFont;
			super.messageBox.bodyFont = largeFontAlt;
			super.messageBox.autoWrap = false;
		}
		playScreen = new PlayScreen(this);
		optionsScreen = new OptionsScreen(this); helpScreen = new HelpScreen(this);
		resultScreen = new ResultScreen(this); cardScreen = new CardScreen(this);
		//overlay covering the whole screen
		overlay = new Viewport(super.canvas.surface, 0, 0, super.screenWidth, super.screenHeight);
		// Variants 1 to 3 use the large fonts for the selection menu. All others use the small
		// fonts.
		switch (super.variant) {
			case 1: case 2: case 3:
				// The menu starts three font lines below the options sprite.
				selectionMenu = new SelectionMenu(this, super.contentTop + optionsSprite.height + largeFont.lineHeight() * 3, largeFont.averageCharWidth(), largeFont, largeFontAlt); break;
			default:
				selectionMenu = new SelectionMenu(this, super.contentTop + optionsSprite.height + smallFont.lineHeight() * 3, smallFont.averageCharWidth(), smallFont, smallFontAlt); break;
		}
		// Button x positions are derived from the loaded command sprite width, so they must be
		// recomputed whenever commandButton changes.
		super.leftButtonX = super.contentLeft;
		super.centerButtonX = (short)(super.contentCenterX - (commandButton.width / 2));
		// Right-aligned to the content edge. With contentLeft 0, contentWidth 320 and a 100-wide
		// sprite, x is 220.
		super.rightButtonX = (short)(super.contentLeft + super.contentWidth - commandButton.width);
		// Uses the layout's commandHeight rather than the sprite height to place the button row at
		// the bottom of the content area.
		super.buttonY = (short)(super.contentTop + super.contentHeight - commandHeight);
	}
/**
	* drawCommandButton; draw a button on screen.
	* Draw the button in a given state, at a given position on screen
	* with one of 3 default commands; left, center, right.
	* @param g (Graphics) graphics for the canvas
	* @param type (byte) the button size (state on screen)
	* @param pos (byte) the button position to draw
	*/
	public final void drawCommandButton(Graphics g, byte type, byte pos) {
		// type selects the sprite frame. pos picks one of the three slots computed in loadImages.
		commandButton.setFrame(type);
		// A pos other than 0 to 2 keeps the sprite's previous position.
		switch(pos) {
			case 0: commandButton.setPosition(super.leftButtonX, super.buttonY); break;
			case 1: commandButton.setPosition(super.centerButtonX, super.buttonY); break;
			case 2: commandButton.setPosition(super.rightButtonX, super.buttonY); break;
		}
		commandButton.paint(g);
	}
/**
	*isButtonPressed; determine if a pointerevent is over a button.
	* Check if a touch event occurred within a button on screen.
	* Returns false while the message box is finished.
	* @param touch (PointerEvent) the touch being examined
	* @param pos (byte) the button position to check
	* @return (boolean) true if touched, false if not over button
	*/
	public final boolean isButtonPressed(PointerEvent touch, byte pos) {
		// Touches are ignored while the message box reports finished.
		if (super.messageBox != null)
			if (super.messageBox.finished) return false;
		boolean pressed = false;
		// The hit area is the command sprite's size at the same slot drawCommandButton uses. Any
		// other pos returns false.
		switch(pos) {
			case 0: pressed = TouchRegion.contains(touch,
											super.leftButtonX, super.buttonY, commandButton.width, commandButton.height); break;
			case 1: pressed = TouchRegion.contains(touch,
											super.centerButtonX, super.buttonY, commandButton.width, commandButton.height); break;
			case 2: pressed = TouchRegion.contains(touch,
											super.rightButtonX, super.buttonY, commandButton.width, commandButton.height); break;
		}
		return pressed;
	}
/**
	* saveSettings; save settings and highscores to disk.
	* All game settings and high scores are saved to disk.
	* Nothing is saved in demo mode.
	*/
	public final void saveSettings() {
		// The store is deleted first, so the new record is the first record of a fresh store and
		// gets id 1, which loadSettings reads.
		if (!(settings == null) && demoMode == false) {
			deleteSave();
			try {
				// Build an object which stores the data
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				// Create a output stream to write to a buffer
				DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
				// Open RMS record
				recordStore = RecordStore.openRecordStore(saveStoreName, true);
				// The write order here is the file format and must match loadSettings field for
				// field.
				for (int i = 0; i < 5; i++) {
					// write each name as its length followed by its chars, then the score
					dataOutputStream.writeByte(settings.highScoreNames[i].length());
					// The length is written as a single byte, so the format holds names of up to
					// 127 chars. Each char takes two bytes. For example, "ABC" costs 1 + 6 + 8 =
					// 15 bytes including its score.
					for (int j = 0; j < settings.highScoreNames[i].length(); j++) {
						dataOutputStream.writeChar(settings.highScoreNames[i].charAt(j));
					}
					dataOutputStream.writeLong(settings.highScores[i]);
				}		for (int i = 0; i < 4; i++) {
					dataOutputStream.writeBoolean(settings.flags[i]);
				}		for (int i = 0; i < 5; i++) {
					dataOutputStream.writeBoolean(settings.options[i]);
				}		dataOutputStream.writeShort(settings.firstStat);
				dataOutputStream.writeShort(settings.secondStat);
				dataOutputStream.writeShort(settings.thirdStat);
				dataOutputStream.writeBoolean(settings.savedFlag);
				//write the buffer to disk
				dataOutputStream.flush();
				// After the five score entries come 4 flag bytes, 5 option bytes, three shorts and
				// one boolean: 16 bytes.
				byte[] buffer = byteArrayOutputStream.toByteArray();
				// If anything fails after deleteSave, the exception is swallowed and no save
				// remains on the device.
				recordStore.addRecord(buffer, 0, buffer.length);
				recordStore.closeRecordStore();
				//let go of objects
				dataOutputStream.close(); byteArrayOutputStream.close();
			}
			catch(Exception e) {
				//save errors are ignored
			}
		}
	} //end of saveSettings
/**
	* loadSettings; load savedata and highscores from disk.
	* The game settings, saved options, and high scores are
	* loaded from disk.
	*/
	private void loadSettings() {
		// Always starts from a fresh SaveData, so fields missing from the file keep their
		// defaults.
		if (settings == null) settings = new SaveData();
		else {
			settings = null; System.gc();
			settings = new SaveData();
		}
		// Only the first call can take the demo path. In demo mode saveSettings writes nothing, so
		// this simply returns with defaults.
		if (settingsLoaded == false) {
			settingsLoaded = true;
			if (demoMode == true) { saveSettings(); return; }
		} //otherwise try to load a save file
		//open the existing record store
		try {
			// A missing store is not created here; the fresh defaults stand.
			recordStore = RecordStore.openRecordStore(saveStoreName, false);
		} catch (RecordStoreException e) {
			return;
		}
		try {
			// size hints
			recordStore.getRecordSize(1);
			// read back the game class object values
			byte[] data = recordStore.getRecord(1);
			// create the corresponding input streams
			ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
			DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
			byte nameLength = 0;
			// Reads back exactly the layout saveSettings writes: a length byte, that many chars
			// and a long for each of the five entries.
			for (int i = 0; i < 5; i++) {
					nameLength = dataInputStream.readByte();
					settings.highScoreNames[i] = "";
					for (int j = 0; j < nameLength; j++) {
						settings.highScoreNames[i] += dataInputStream.readChar();
					}
					settings.highScores[i] = dataInputStream.readLong();
			}
			// Flags and options keep the fixed counts used when saving: 4 and 5.
			for (int i = 0; i < 4; i++) settings.flags[i] = dataInputStream.readBoolean();
			for (int i = 0; i < 5; i++) settings.options[i] = dataInputStream.readBoolean();
			settings.firstStat = dataInputStream.readShort();
			settings.secondStat = dataInputStream.readShort();
			settings.thirdStat = dataInputStream.readShort();
			settings.savedFlag = dataInputStream.readBoolean();
			dataInputStream.close();
			byteArrayInputStream.close();
			//clean up
			data = null;
		}
		catch(Exception e) { //probably an error reading the file, so let's reset it
			// A short or unreadable record deletes the store. Entries read before the failure stay
			// in settings.
			try { recordStore.closeRecordStore(); } catch(Exception ex) { }
			deleteSave();
			System.out.println("LoadSettings: CleanDatabase Called");
			return;
		}
		try {
			recordStore.closeRecordStore();
		} catch(Exception e) {
			System.out.println("LoadSettings: closeRecordStore failed");
			return;
		}
	} //end of loadSettings
	                    /** drawScoreTable
														* draw the highest scores in the game to the screen as a
														* full-screen (background) widget.
														*/
	public final void drawScoreTable(Graphics g) {
		// The background is drawn centred on the screen, and the other elements are placed against
		// the content area.
		g.drawImage(backgroundImage, super.screenCenterX, super.screenCenterY, Graphics.HCENTER | Graphics.VCENTER);
		optionsSprite.setFrame(5);
		if (super.variant == 1) {
			optionsSprite.setPosition(super.screenCenterX - optionsSprite.width / 2, super.contentTop + 15);
			optionsSprite.paint(g);
			int nameLeft = super.screenCenterX - backgroundImage.getWidth() / 2 + 10;
			// Scores start ten pixels in from the background's right edge, less room for five
			// characters.
			int scoreLeft = super.screenCenterX + backgroundImage.getWidth() / 2 - 10 - largeFontAlt.textWidth("12345");
			int lineY = super.contentTop + optionsSprite.height + largeFontAlt.lineHeight() * 2;
			// location advances by two, so variant 1 rows sit on every other line: 1, 3, 5, 7, 9.
			byte location  = 1;
			// messageBox is read below, so loadImages must have run before this draw.
			for (int i = 0; i < 5; i++) {
				largeFontAlt.drawText(g, settings.highScoreNames[i],
						nameLeft, lineY + largeFontAlt.lineHeight() * location);
				super.scoreText = "" + settings.highScores[i];
				largeFontAlt.drawText(g, super.scoreText,
						scoreLeft, lineY + largeFontAlt.lineHeight() * location); location += 2;
			} if (!super.messageBox.finished) {
				textBarSprite.setPosition(super.contentLeft, super.contentTop +
										super.contentHeight - textBarSprite.height);
				textBarSprite.paint(g);
				drawCommandButton(g, (byte) 3, (byte) 2);
			}
			return;
		} optionsSprite.setPosition(super.contentCenterX - optionsSprite.width / 2, super.contentTop + super.contentHeight / 50);
		optionsSprite.paint(g);
		// Names start one thirtieth of the screen width in from the content left. At a width of
		// 240 this is 8 pixels.
		int nameLeft = super.contentLeft + super.screenWidth / 30;
		// The score column mirrors the name margin and reserves room for six characters.
		int scoreLeft = super.screenWidth - nameLeft - largeFontAlt.textWidth("123456");
		int lineY = super.contentTop + optionsSprite.height + 2;
		// offsetY grows by 8 per row, so rows are a line height plus 8 apart. With a 14-pixel line
		// this is 22.
		int offsetY = 0;
		for (int i = 0; i < 5; i++) {
			largeFontAlt.drawText(g, settings.highScoreNames[i],
					nameLeft, lineY + largeFontAlt.lineHeight() * i + offsetY + 8);
			super.scoreText = "" + settings.highScores[i];
			largeFontAlt.drawText(g, super.scoreText,
					scoreLeft, lineY + largeFontAlt.lineHeight() * i + offsetY + 8); offsetY += 8;
		}
	}
	/** drawHelpScreen
	 * Draw the Help Screen to the canvas, including the
	 * text bar and command button on touch layouts.
	 */
	public final void drawHelpScreen(Graphics g) {
		g.drawImage(backgroundImage, super.screenCenterX, super.screenCenterY, Graphics.HCENTER | Graphics.VCENTER);
		// Variant 1 draws a fixed card layout. The card sprites it uses are loaded only for
		// variant 1.
		if (super.variant == 1) {
			optionsSprite.setFrame(11);
			optionsSprite.setPosition(super.screenCenterX - optionsSprite.width / 2, super.contentTop + 15);
			optionsSprite.paint(g);
			int lineX = 0;
			int lineY = super.contentTop + optionsSprite.offsetY + optionsSprite.height + 3;
			BitmapFont font = smallFont;
			shapesDeckSprite.setFrame(1);
			shapesDeckSprite.setPosition(super.screenCenterX - cardWidth - 10, lineY);
			shapesDeckSprite.paint(g);
			shapesDeckSprite.setPosition(super.screenCenterX + 10, lineY);
			shapesDeckSprite.paint(g);
			// Each text block starts four pixels below the card row. The blocks are separated by
			// an extra 20 pixels.
			lineY += shapesDeckSprite.height + 4; lineX = super.contentLeft + 4;
			font.drawText(g, "Match cards to earn points. Save", lineX, lineY); lineY += font.lineHeight() + 2;
			font.drawText(g, "matches until you have 2 or more in a", lineX, lineY); lineY += font.lineHeight() + 2;
			font.drawText(g, "row to earn extra points in single play", lineX, lineY); lineY += font.lineHeight() + 2;
			font.drawText(g, "mode. More matches in a row earns a", lineX, lineY); lineY += font.lineHeight() + 2;
			font.drawText(g, "higher bonus.", lineX, lineY); lineY += font.lineHeight() + 20;
			specialCardSprite.setFrame(0);
			specialCardSprite.setPosition(super.screenCenterX - cardWidth - 10, lineY);
			specialCardSprite.paint(g);
			specialCardSprite.setPosition(super.screenCenterX + 10, lineY);
			specialCardSprite.paint(g);
			lineY += shapesDeckSprite.height + 4; lineX = super.contentLeft + 4;
			font.drawText(g, "JOKERS ARE WORTH NOTHING UNLESS USED", lineX, lineY); lineY += font.lineHeight() + 2;
			font.drawText(g, "IN A ROW.", lineX, lineY); lineY += font.lineHeight() + 20;
			specialCardSprite.setFrame(1);
			specialCardSprite.setPosition(super.screenCenterX - cardWidth - 10, lineY);
			specialCardSprite.paint(g);
			specialCardSprite.setPosition(super.screenCenterX + 10, lineY);
			specialCardSprite.paint(g);
			lineY += shapesDeckSprite.height + 4; lineX = super.contentLeft + 4;
			font.drawText(g, "STARS GIVE YOU A BRIEF PEEK AT ALL", lineX, lineY); lineY += font.lineHeight() + 2;
			font.drawText(g, "CARDS.", lineX, lineY);
			textBarSprite.setPosition(super.contentLeft, super.contentTop +
										super.contentHeight - textBarSprite.height);
			textBarSprite.paint(g);
			drawCommandButton(g, (byte) 3, (byte) 2);
			return;
		}
		// Layouts other than variant 1 show the title and controls image, then a list of text
		// lines.
		int lineY = super.contentTop + 2;
		largeFontAlt.drawTextCentered(g, GameConstants.HELP_TITLE, lineY, super.contentCenterX);
		lineY += largeFontAlt.lineHeight();
		g.drawImage(controlsImage, super.screenCenterX - controlsImage.getWidth() / 2, lineY, Graphics.TOP | Graphics.LEFT);
		// When the overlay is hidden, only the title and controls image are drawn.
		if (overlay.hidden) return;
		for (int i = 0; i < GameConstants.HELP_LINES.length; i++) {
			// Rows sit below the controls image with 3 pixels per row of extra spacing. Row 0 is
			// at +3; row 1 is at one line height +6.
			int rowY = lineY + controlsImage.getHeight() + smallFontAlt.lineHeight() * i + 3 * (i + 1);
			// Empty entries are skipped but still take up their row.
			if (GameConstants.HELP_LINES[i].length() > 0)
				smallFontAlt.drawTextCentered(g, GameConstants.HELP_LINES[i], rowY, super.screenCenterX);
		}
	}
/**
	* drawPopup; draw two lines of popup text over the background.
	* After the first ticks the continue prompt is shown at the bottom.
	* @param g (Graphics) graphics, canvas for drawing
	*/
	public final void drawPopup(Graphics g) {
		g.drawImage(backgroundImage, super.screenCenterX, super.screenCenterY, Graphics.HCENTER | Graphics.VCENTER);
		textBarSprite.setPosition(super.contentLeft, super.contentTop +
								super.contentHeight - textBarSprite.height);
		textBarSprite.paint(g);
		// The two lines sit one line height above and below contentCenterY.
		smallFontAlt.drawTextCentered(g, GameConstants.POPUP_TOP_TEXT,
				super.contentCenterY - smallFontAlt.lineHeight(), super.contentCenterX);
		smallFontAlt.drawTextCentered(g, GameConstants.POPUP_BOTTOM_TEXT,
				super.contentCenterY + smallFontAlt.lineHeight(), super.contentCenterX);
		// The prompt appears only after the first two ticks of the state, because setState resets
		// the count.
		if (super.stateTicks > 1) {
			// buttonY is recomputed here in the same way loadImages sets it.
			super.buttonY = (short)(super.contentTop + super.contentHeight - commandHeight);
			g.setColor(0, 0, 0);
			int left = super.contentCenterX - (smallFont.textWidth(promptText) / 2);
			int top = super.contentTop + super.contentHeight - smallFont.lineHeight() - 3;
			// A black box two pixels larger up and left sits behind the prompt so the text stays
			// readable over the background.
			g.fillRect(left - 2, top - 2, smallFont.textWidth(promptText) + 2, smallFont.lineHeight() + 2);
			smallFont.drawText(g, promptText, left, top);
		}
	}

/**
* startApp; put the game in it's run mode.
* MIDlet method that shows the canvas and starts
* its thread. Note: a game might receive a startApp
* call more than once during a play session.
*/
public final void startApp() {
		// Each call starts another thread on the canvas.
		Display.getDisplay(this).setCurrent(super.canvas);
		new Thread(super.canvas).start();
}
/**
* pauseApp; pause game (save data).
* MIDlet method to pause the game. Stops the
* canvas and saves the settings.
*/
public final void pauseApp() {
	//MUST stop canvas thread before saving
	super.canvas.stop();
	// Saving happens on every pause, so data persists even when the midlet is later destroyed
	// without shutdown.
	saveSettings();
	System.gc();
}
/**
* destroyApp; clean up memory before handing control back.
* @param unconditional (boolean) not used
*/
public final void destroyApp(boolean unconditional) {
	System.gc();
}
/**
	* deleteSave; remove the record store binary data file from the phone.
	* Remove the saved settings and leaderboard data.
	* Errors are ignored; the store may not exist.
	*/
	private void deleteSave() {
		try {
      // Uses the current store name, which carries the demo suffix once the constructor has run.
      RecordStore.deleteRecordStore(saveStoreName);
    } catch (Exception e) {
			//ignore errors
    }
	}
}
