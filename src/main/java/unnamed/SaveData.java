package unnamed;

/** SaveData; the settings and high scores that Game saves and loads. */
public class SaveData {
	/** highScoreNames, highScores; the score table, highest first, as a first start shows it */
	public String[] highScoreNames = {"ACE", "BEN", "CAT", "DOT", "EVE"};
	public long[] highScores = {250, 200, 150, 100, 50};
	public boolean[] flags = new boolean[4];
	/** options; the five settings of the options screen, all on at first */
	public boolean[] options = {true, true, true, true, true};
	public short firstStat, secondStat, thirdStat;
	public boolean savedFlag = false;
}
