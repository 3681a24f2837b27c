/*
 * Keeps the game's settings, progress and high-score table in static fields and moves them to and
 * from an AppSettings store. The constructor creates the store, sets defaults through
 * setDefaultSettings and then overlays whatever loadSettings finds, so keys that were never saved
 * keep their defaults. saveSettings writes the fields back and commits. setDefaultSettings must
 * run before loadSettings because it creates the scoreboard and stars arrays that loading fills.
 * The other static methods read and change the shared fields directly, and addResultToScoreboard
 * keeps the ten rows ordered from the highest score down.
 */
package com.zaldaren.bubble_birds_2_free.game;

import com.zaldaren.bubble_birds_2_free.Consts;
import com.zaldaren.bubble_birds_2_free.audio.SoundManager;
import com.zaldaren.bubble_birds_2_free.component.Scoreboard;

public class DataManager {

	// game settings
	private static AppSettings appSettings;
	private static int gameSpeed;
	private static boolean isSoundEnabled;
	private static Scoreboard[] scoreboard;
	
	private static int currentSoundLevel;
	/**
	 * Level that changeSoundState restores when sound is off; it stays 10 until changeSoundState
	 * first stores the current level here.
	 */
	private static int prevSoundLevel = 10;
	public static boolean isRated;
	/**
	 * Starts at 1 from the defaults and becomes the saved value plus one on load, so it counts the
	 * current launch.
	 */
	public static int launchNumber;
	
	public static boolean isAdPopupNeeded;
	public static boolean isVideoAdReady;
	public static int playedGamesNumber;
	
	public static boolean shop_flag;	// default value - false
	public static boolean game_flag;	// default value - false
	
	// global temporary objects
	public static int currCoins;

 	public static int currLevel;
 	
 	public static int bgIndex;
	
	// application data
	private static int score;
	private static int coinsCount;
	private static int maxLevel;	// current open max level
	private static int starsForLevel[];		// stars count for each level
    private static int bombCount;
    
    private static int anyCount;
    
    public static int currScore;
    
    private static int currStars;
	
	// initialize game settings
	public DataManager() {
		appSettings = new AppSettings();
		// Opens the store under this fixed name, so every key read or written below lives in it.
		appSettings.init("bubble_birds_2.0.0_360x640");
		
		// Defaults go first so that a key missing from the store leaves its default in place.
		setDefaultSettings();
		loadSettings();
	}
	
	// default values 
	public static void setDefaultSettings() {
		// create scoreboard objects
		scoreboard = new Scoreboard[10];
		// One slot per level, indexed from 0.
		starsForLevel = new int[Consts.ALL_LEVELS_NMB];
		
		for (int i = 0; i < scoreboard.length; i++) {
			scoreboard[i] = new Scoreboard();
		}
		
		isSoundEnabled = true;
		isRated = false;
		launchNumber = 1;
		gameSpeed = Consts.GAME_SPEED_MEDIUM;
		isAdPopupNeeded = true;
		isVideoAdReady = false;
		playedGamesNumber = 0;
		shop_flag = false;
		game_flag = false;
		currentSoundLevel = 50;
		setCurrentSoundLvl(currentSoundLevel);
	}

	// load saved data into DataManager class
	public static boolean loadSettings() {
		// If any read throws, for example a stored value of the wrong type failing its cast,
		// loading stops at that key. Earlier values stay loaded, later ones keep their defaults,
		// and the method still returns true.
		try {
			// game params
			// game speed
			if (appSettings.containsItem("GameSpeed")) {
				gameSpeed = ((Integer) appSettings.getItem("GameSpeed"))
						.intValue();
			}

			// high scores
			if (appSettings.containsItem("TotalScore")) {
				score = ((Integer) appSettings.getItem("TotalScore"))
						.intValue();
			}

			if (appSettings.containsItem("CoinsCount")) {
				coinsCount = ((Integer) appSettings.getItem("CoinsCount"))
						.intValue();
			}

			if (appSettings.containsItem("MaxLevel")) {
				maxLevel = ((Integer) appSettings.getItem("MaxLevel"))
						.intValue();
			}
			else {
				// With no saved progress, level 1 is the highest one open.
				maxLevel = 1;
			}
			
			// Stars are read as a run from index 0 that ends at the first missing key.
			for (int i = 0; i < starsForLevel.length; i++) {
				if (!appSettings.containsItem("StarsForLevel_" + i)) {
					break;
				}
				starsForLevel[i] = ((Integer) appSettings.getItem("StarsForLevel_" + i))
						.intValue();
			}
			
			if (appSettings.containsItem("AnyCount")) {
				anyCount = ((Integer) appSettings.getItem("AnyCount"))
						.intValue();
			}

			if (appSettings.containsItem("BombCount")) {
				bombCount = ((Integer) appSettings.getItem("BombCount"))
						.intValue();
			}
			
			if (appSettings.containsItem("SoundState")) {
				isSoundEnabled = ((Boolean) appSettings.getItem("SoundState"))
						.booleanValue();
			}

			for (int i = 0; i < scoreboard.length; i++) {
				if (!appSettings.containsItem("Score_name_" + i)) {
					break;
				}
				
				// The name is turned into text by concatenation and the value is parsed from its
				// text form, so either an Integer or a numeric String is accepted.
				scoreboard[i].setName("" + appSettings.getItem("Score_name_" + i));
				scoreboard[i].setScore(Integer.parseInt("" + appSettings.getItem("Score_value_" + i)));
			}
			
			if (appSettings.containsItem("IsRated")) {
				isRated = ((Boolean) appSettings.getItem("IsRated")).booleanValue();
			}

			if (appSettings.containsItem("LnchNmb")) {
				// Adds one for this launch; saveSettings writes the increased value, so each load
				// followed by a save raises the stored count by one.
				launchNumber = ((Integer) appSettings.getItem("LnchNmb")).intValue() + 1;
			}
			
			if (appSettings.containsItem("shpFlag")) {
				shop_flag = ((Boolean) appSettings.getItem("shpFlag")).booleanValue();
			}
			
			if (appSettings.containsItem("gameFlag")) {
				game_flag = ((Boolean) appSettings.getItem("gameFlag")).booleanValue();
			}

			if (appSettings.containsItem("sndLvl")) {
				currentSoundLevel = ((Integer) appSettings.getItem("sndLvl")).intValue();				
			}
		} catch (Exception ex) {
		}

		return true;
	}

	// save game params
	public static void saveSettings() {
		// An exception from any write skips the remaining writes and the commit.
		try {			
			// game params
			// game speed
			appSettings.setItem("GameSpeed", new Integer(gameSpeed));

			// highscores
			appSettings.setItem("TotalScore", new Integer(score));
			appSettings.setItem("CoinsCount", new Integer(coinsCount));
			appSettings.setItem("MaxLevel", new Integer(maxLevel));
			// Every level is written, so a level won with 0 stars keeps the stars after it.
			for (int i = 0; i < starsForLevel.length; i++) {
				appSettings.setItem("StarsForLevel_" + i, new Integer(starsForLevel[i]));
			}
			
			appSettings.setItem("BombCount", new Integer(bombCount));
			appSettings.setItem("AnyCount", new Integer(anyCount));
			appSettings.setItem("SoundState", isSoundEnabled ? Boolean.TRUE : Boolean.FALSE);
			appSettings.setItem("IsRated", isRated ? Boolean.TRUE : Boolean.FALSE);
			appSettings.setItem("shpFlag", shop_flag ? Boolean.TRUE : Boolean.FALSE);
			appSettings.setItem("gameFlag", game_flag ? Boolean.TRUE : Boolean.FALSE);
			appSettings.setItem("sndLvl", new Integer(currentSoundLevel));	
			appSettings.setItem("LnchNmb", new Integer(launchNumber));

			// scoreboard
			for (int i = 0; i < scoreboard.length; i++) {
				// Every row is written, so a cleared board replaces the saved one.
				appSettings.setItem("Score_name_" + i, scoreboard[i].getName());
				appSettings.setItem("Score_value_" + i, new Integer(scoreboard[i].getScore()));					
			}
			
			// Runs only if every setItem above returned without throwing.
			appSettings.commit();
		} catch (Exception ex) {
		}
	}

	public static boolean isSavedGameEnabled() {
		// True when the store holds a "LevelData" entry; nothing in this class writes that key.
		if (appSettings.containsItem("LevelData")) {
			return true;
		} else {
			return false;
		}
	}	

	public static int getGameSpeed() {
		return gameSpeed;
	}

	public static void setGameSpeed(int value) {
		gameSpeed = value;
	}

	public static void changeSoundState() {
		if (isSoundEnabled) {
			// Remembers the current level so that a later call can restore it.
			prevSoundLevel = currentSoundLevel;
			setCurrentSoundLvl(0);			
		}
		else {
			setCurrentSoundLvl(prevSoundLevel);
		}

		onChangeVolume();
	}
	
	private static void onChangeVolume() {
	}
	
	public static boolean getSoundState() {
		return isSoundEnabled;
	}
	
	public static void setSoundState(boolean state) {
		isSoundEnabled = state;
	}
	
	public static int getCurrentSoundLvl() {
		return currentSoundLevel;
	}

	public static void setCurrentSoundLvl(int lvl) {
		currentSoundLevel = lvl;
	}

	public static Scoreboard getScoreboardRow(int i) {
		return scoreboard[i];
	}

	public static void setScoreboardRow(int rowIndex, String name, int score) {
		scoreboard[rowIndex].setName(name);
		scoreboard[rowIndex].setScore(score);
	}

	/**
	 * Returns the first row whose score is not above the given score, so a tie goes above the
	 * older equal entry. With rows 500, 300, 100, 0, a score of 300 returns 1. It returns -1 when
	 * the score is below all ten rows.
	 */
	public static int getPlayerPosition(int score) {
		for (int i = 0; i < scoreboard.length; i++) {
			if (score >= scoreboard[i].getScore()) {
				return i;
			}
		}
		
		return -1;
	}
	
	public static void addResultToScoreboard(String name, int score) {
		int playerPos = getPlayerPosition(score);
		
		// shift elements
		for (int i = scoreboard.length - 1; i > playerPos; i--) {
			scoreboard[i].setName(scoreboard[i - 1].getName());
			scoreboard[i].setScore(scoreboard[i - 1].getScore());
		}
		
		scoreboard[playerPos].setName(name);
		scoreboard[playerPos].setScore(score);
	}
	
	public static void clearScores() {
		for (int i = 0; i < scoreboard.length; i++) {
			scoreboard[i].setName("");
			scoreboard[i].setScore(0);
		}
		
		// Clearing is persisted at once rather than at the next save.
		saveSettings();
	}
	
	public static void stopSound() {
		SoundManager.stop();
	}

	public static void setScore(int score) {
		DataManager.score = score;
	}

	public static int getScore() {
		return score;
	}

	public static void setCoinsCount(int coinsCount) {
		DataManager.coinsCount = coinsCount;
	}

	public static int getCoinsCount() {
		return coinsCount;
	}

	public static void setMaxLevel(int maxLevel) {
		DataManager.maxLevel = maxLevel;
	}

	public static int getMaxLevel() {
		return maxLevel;
	}

	public static int getStarsCount(int forLevel) {
		// forLevel is a 0-based index into an array of Consts.ALL_LEVELS_NMB entries.
		return starsForLevel[forLevel];
	}
	
	public static void setStarsCount(int forLevel, int withValue) {
		starsForLevel[forLevel] = withValue;
	}
	
	public static void setBombCount(int bombCount) {
		DataManager.bombCount = bombCount;
	}

	public static int getBombCount() {
		return bombCount;
	}
	
	public static void setAnyCount(int anyCount) {
		DataManager.anyCount = anyCount;
	}

	public static int getAnyCount() {
		return anyCount;
	}

	public static void setCurrStars(int currStars) {
		DataManager.currStars = currStars;
	}

	public static int getCurrStars() {
		return currStars;
	}
}
