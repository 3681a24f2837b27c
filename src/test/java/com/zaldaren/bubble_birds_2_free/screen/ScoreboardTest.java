/*
 * Drives the game by taps to enter a name after a score of 700, then checks the painted scores
 * screen and the popup that clears the board. The tests share static DataManager state and run in
 * name order, so b_ and c_ rely on the ZOE row that a_ adds; each test starts from the home
 * screen.
 */
package com.zaldaren.bubble_birds_2_free.screen;

import static org.junit.Assert.assertEquals;

import com.zaldaren.bubble_birds_2_free.Consts;
import com.zaldaren.bubble_birds_2_free.engine.Application;
import com.zaldaren.bubble_birds_2_free.engine.GameHarness;
import com.zaldaren.bubble_birds_2_free.game.DataManager;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Jobs 13, 14 and 15: name entry, the scoreboard and clearing it.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ScoreboardTest {

	/**
	 * A tap point used twice in a_, each time while a GamePopupScreen is shown.
	 */
	private static final int LATER_X = 108, LATER_Y = 450;

	@BeforeClass
	public static void start() throws Exception {
		GameHarness.start();
	}

	@Before
	public void fromHome() {
		GameHarness.home();
	}

	private static void tapLetter(char c) {
		// Only 'A' to 'Z' give the non-negative index this needs; 'Z' gives 25, and the tap lands
		// 10 and 18 pixels inside that letter's position.
		int i = c - 'A';
		GameHarness.tap(Consts.AL_X[i] + 10, Consts.AL_Y[i] + 18);
	}

	@Test
	public void a_theEnteredNameJoinsTheScoreboard() throws Exception {
		DataManager.setScore(700);
		Application.setScreen(GamePopupScreen.getInstance(GamePopupScreen.ENTER));
		GameHarness.tap(LATER_X, LATER_Y);
		GameHarness.tap(205, 425);
		GameHarness.waitFor(EnterNameScreen.class);

		// Eight taps on one spot, one per letter of "Champion", come before the letters; the "ZOE"
		// assertion below holds only if they leave no earlier text in the name.
		for (int i = 0; i < "Champion".length(); i++) {
			GameHarness.tap(263, 491);
		}
		tapLetter('Z');
		tapLetter('O');
		tapLetter('E');
		GameHarness.tap(193, 548);
		GameHarness.waitFor(GamePopupScreen.class);
		assertEquals("ZOE", GamePopupScreen.name_text.getText());

		GameHarness.tap(LATER_X, LATER_Y);
		GameHarness.tap(192, 475);
		GameHarness.waitFor(ScoresScreen.class);
		assertEquals("ZOE", DataManager.getScoreboardRow(0).getName());
		assertEquals(700, DataManager.getScoreboardRow(0).getScore());
	}

	@Test
	public void b_theScoreboardPaintsItsTenRowsAndBackGoesHome() throws Exception {
		GameHarness.tap(133, 305);
		List<String> texts = GameHarness.paintedText(GameHarness.waitFor(ScoresScreen.class));
		// Ten rows of two strings each: index 2i holds rank and name and 2i+1 the score, so row 0
		// gives "1. ZOE" and the 700 from a_.
		assertEquals(20, texts.size());
		assertEquals("1. ZOE", texts.get(0));
		for (int i = 0; i < 10; i++) {
			assertEquals((i + 1) + ". " + DataManager.getScoreboardRow(i).getName(), texts.get(2 * i));
			assertEquals("" + DataManager.getScoreboardRow(i).getScore(), texts.get(2 * i + 1));
		}
		GameHarness.tap(180, 566);
		GameHarness.waitFor(HomeScreen.class);
	}

	private static void openClearPopup() throws Exception {
		GameHarness.tap(133, 305);
		GameHarness.waitFor(ScoresScreen.class);
		GameHarness.tap(280, 502);
		GameHarness.waitFor(GamePopupScreen.class);
	}

	@Test
	public void c_clearingAsksFirstThenEmptiesAndSavesTheBoard() throws Exception {
		DataManager.saveSettings();
		openClearPopup();
		GameHarness.tap(261, 497);
		GameHarness.waitFor(HomeScreen.class);
		// The tap at x 261 leaves the board as it was, so row 0 still holds a_'s 700.
		assertEquals(700, DataManager.getScoreboardRow(0).getScore());

		openClearPopup();
		GameHarness.tap(148, 497);
		GameHarness.waitFor(HomeScreen.class);
		// Reloading from the record store shows that the cleared board was saved, not only emptied
		// in memory.
		new DataManager();
		for (int i = 0; i < 10; i++) {
			assertEquals(".....", DataManager.getScoreboardRow(i).getName());
			assertEquals(0, DataManager.getScoreboardRow(i).getScore());
		}
	}
}
