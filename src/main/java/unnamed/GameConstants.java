package unnamed;

/** GameConstants; the texts that the screens draw. */
public class GameConstants {
	public static final String HELP_TITLE = "HOW TO PLAY";
	/** HELP_LINES; the help rows of layouts 2 to 5; an empty entry leaves its row empty */
	public static final String[] HELP_LINES = {
		"Match cards to earn points. Save",
		"matches until you have 2 or more",
		"in a row to earn extra points in",
		"single play mode. More matches in",
		"a row earns a higher bonus.",
		"Jokers are worth nothing unless",
		"used in a row. Stars give you a",
		"brief peek at all cards.",
		"",
		"ARROWS: MOVE",
		"5 OR SPACE: TURN A CARD",
		"LEFT OR RIGHT: KEYS ONLY"
	};
	/** POPUP_TOP_TEXT, POPUP_BOTTOM_TEXT; the two lines of the card that opens each game */
	public static final String POPUP_TOP_TEXT = "SINGLE PLAY";
	public static final String POPUP_BOTTOM_TEXT = "FIND ALL THE PAIRS";
	public static final String[] MENU_ROWS = {"PLAY", "OPTIONS", "HELP", "HIGH SCORES", "EXIT"};
	public static final String[] OPTION_LABELS = {"OPTION 1", "OPTION 2", "OPTION 3", "OPTION 4", "OPTION 5"};
	public static final String ON = " ON", OFF = " OFF", BACK = "BACK";
	public static final String SCORE_LABEL = "SCORE ";
	/** PLAYER_NAME; the name a new high score is entered under, as the game has no name entry */
	public static final String PLAYER_NAME = "YOU";
}
