/*
 * Plays real levels with taps and forces wins and losses by changing imAgination's fields under
 * its lock, so the game loop never sees half of a change. The tests run in name order and share
 * DataManager's stored values. Building a new DataManager rereads what was saved, which shows that
 * each outcome was stored.
 */
package com.zaldaren.bubble_birds_2_free.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zaldaren.bubble_birds_2_free.ad.CustomAd;
import com.zaldaren.bubble_birds_2_free.component.imAgination;
import com.zaldaren.bubble_birds_2_free.component.imgSimple;
import com.zaldaren.bubble_birds_2_free.engine.Application;
import com.zaldaren.bubble_birds_2_free.engine.GameHarness;
import com.zaldaren.bubble_birds_2_free.engine.UiScreen;
import com.zaldaren.bubble_birds_2_free.game.DataManager;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Jobs 8 to 12: the bought birds, the pause, and what a won or lost level leads to. A win is
 * forced by emptying the field, a loss by sinking it fast; the popups' ad dialog is closed with
 * Later.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameFlowTest {

	/**
	 * Tap points for the game, pause, shop and popup buttons. UP lies straight above the
	 * launcher's centre at (187,551).
	 */
	private static final int[] PAUSE = { 332, 27 }, ANY = { 32, 607 }, BOMB = { 328, 607 }, UP = { 187, 300 },
			CONTINUE = { 177, 238 }, LEVELS = { 181, 337 }, SHOP = { 184, 459 }, SHOP_EXIT = { 180, 567 },
			OK = { 192, 500 }, YES = { 148, 497 }, NO = { 261, 497 };

	@BeforeClass
	public static void start() throws Exception {
		GameHarness.start();
	}

	private static void tap(int[] at) {
		GameHarness.tap(at[0], at[1]);
	}

	/**
	 * The screen is set first, so getInstance() without an argument returns this level's screen,
	 * whose private field is read by reflection.
	 */
	private static imAgination startLevel(int level) throws Exception {
		Application.setScreen(GameScreen.getInstance(level));
		Field f = GameScreen.class.getDeclaredField("field");
		f.setAccessible(true);
		return (imAgination) f.get(GameScreen.getInstance());
	}

	/**
	 * Setting allRowsCount to 0 makes the field read as empty, which the game loop treats as a
	 * win. The score, coins and stars written with it become the level's result.
	 */
	private static GamePopupScreen win(imAgination field, int score, int coins, int stars) throws Exception {
		synchronized (field) {
			DataManager.currScore = score;
			DataManager.currCoins = coins;
			DataManager.setCurrStars(stars);
			field.allRowsCount = 0;
		}
		return (GamePopupScreen) GameHarness.waitFor(GamePopupScreen.class);
	}

	private static void lose(imAgination field) throws Exception {
		synchronized (field) {
			// Sinks the first bird 40 px per frame, straight down, until it crosses the finish
			// line.
			field.imgElements[0].setForce(40, (float) (Math.PI / 2));
		}
		GameHarness.waitFor(GamePopupScreen.class);
		closeAd();
	}

	/**
	 * Later is tapped only while the dialog is up; otherwise the tap would land on the popup
	 * itself.
	 */
	private static void closeAd() {
		if (CustomAd.showPopupDialog) {
			GameHarness.tap(108, 450);
		}
	}

	/**
	 * Waits up to about two seconds (200 × 10 ms) for the frame counter to move, which shows the
	 * game loop is running.
	 */
	private static void assertSteps(imAgination field) throws Exception {
		int frame = field.counter;
		for (int i = 0; i < 200 && field.counter == frame; i++) {
			Thread.sleep(10);
		}
		assertTrue(field.counter != frame);
	}

	/**
	 * Shoots toward the point and returns the type of the next bird put on the launcher.
	 */
	private static int shootAndGetNextType(imAgination field, int[] at) throws Exception {
		imgSimple shot = lastElement(field);
		tap(at);
		// A burst may empty the shot's slot before the next bird is put on the launcher.
		for (int i = 0; i < 500 && (lastElement(field) == shot || lastElement(field) == null); i++) {
			Thread.sleep(5);
		}
		imgSimple next = lastElement(field);
		assertNotSame(shot, next);
		return next.get_type();
	}

	/** Read under the field's lock, as the game loop changes the list under it. */
	private static imgSimple lastElement(imAgination field) {
		synchronized (field) {
			return field.imgElements[field.imgElementsCount - 1];
		}
	}

	@Test
	public void a_theAnyAndBombButtonsTakeABoughtBirdAndQueueItButNotAtZero() throws Exception {
		DataManager.setAnyCount(1);
		DataManager.setBombCount(1);
		imAgination field = startLevel(1);

		// Each Any or Bomb tap spends one bought bird and queues it after the bird on the
		// launcher, as type 13 or type 15. At a count of zero, the taps change nothing, and the
		// next bird is an ordinary type of 7 or less.
		tap(ANY);
		assertEquals(0, DataManager.getAnyCount());
		assertEquals(13, shootAndGetNextType(field, UP));
		tap(BOMB);
		assertEquals(0, DataManager.getBombCount());
		assertEquals(15, shootAndGetNextType(field, UP));

		tap(ANY);
		tap(BOMB);
		assertEquals(0, DataManager.getAnyCount());
		assertEquals(0, DataManager.getBombCount());
		assertTrue(shootAndGetNextType(field, UP) <= 7);
	}

	@Test
	public void a_anAnyBirdShotIntoAnEmptyTopCornerJoinsTheTopRowAndPlayGoesOn() throws Exception {
		DataManager.setAnyCount(2);
		imAgination field = startLevel(1);
		synchronized (field) {
			// Only row 0's columns 2 and 6 stay, clear of the shots' paths.
			for (int i = 0; i < field.allRowsCount; i++) {
				for (int j = 0; j < 9; j++) {
					if (i > 0 || (j != 2 && j != 6)) {
						field.removeElement(i, j);
					}
				}
			}
		}
		// Each tap on Any queues the bird after the one on the launcher.
		tap(ANY);
		assertEquals(13, shootAndGetNextType(field, UP));
		// Each corner is {tap x, tap y, expected column}. The shot's index in imgElements must end
		// up in row 0 at that column.
		int[][] corners = { { 103, 310, 0 }, { 258, 310, 8 } };
		for (int[] corner : corners) {
			int shot = field.imgElementsCount - 1;
			tap(ANY);
			shootAndGetNextType(field, corner);
			assertEquals(shot, field.allRows[0][corner[2]]);
		}
		assertSteps(field);
		// The next bird rests at the launcher's x of 168, which shows that play continued after
		// both corner shots.
		assertEquals(168, field.imgElements[field.imgElementsCount - 1].getImgPoint().x);
	}

	@Test
	public void b_pauseStopsTheFieldAndContinueTheShopOrLevelsLeaveIt() throws Exception {
		imAgination field = startLevel(1);
		UiScreen game = Application.screen;
		tap(PAUSE);
		GameHarness.waitFor(PauseScreen.class);
		Thread.sleep(100); // a step begun before the tap ends
		int frame = field.counter;
		Thread.sleep(200);
		// An unchanged counter over 200 ms shows that the pause stopped the field.
		assertEquals(frame, field.counter);
		tap(CONTINUE);
		GameHarness.waitFor(GameScreen.class);
		assertSteps(field);

		tap(PAUSE);
		GameHarness.waitFor(PauseScreen.class);
		tap(SHOP);
		GameHarness.waitFor(ShopScreen.class);
		tap(SHOP_EXIT);
		GameHarness.waitFor(GameScreen.class);
		// The shop's exit returns to the same GameScreen object, not to a new level.
		assertSame(game, Application.screen);
		assertSteps(field);

		tap(PAUSE);
		GameHarness.waitFor(PauseScreen.class);
		tap(LEVELS);
		GameHarness.waitFor(SelectLevelScreen.class);
		assertEquals(imAgination.STATE_ABORT, field.gameState);
	}

	@Test
	public void c_aWinBanksTheLevelUnlocksTheNextAndOkStartsIt() throws Exception {
		// Worked through: score 100 + 40 = 140 and coins 0 + 3 = 3. Level 3, at star index 2,
		// keeps its earlier 3 stars over this win's 1. Max level goes from 3 to 4.
		DataManager.setScore(100);
		DataManager.setCoinsCount(0);
		DataManager.setMaxLevel(3);
		DataManager.setStarsCount(2, 3);
		win(startLevel(3), 40, 3, 1);

		new DataManager();
		assertEquals(140, DataManager.getScore());
		assertEquals(3, DataManager.getCoinsCount());
		assertEquals(3, DataManager.getStarsCount(2));
		assertEquals(4, DataManager.getMaxLevel());

		closeAd();
		tap(OK);
		GameHarness.waitFor(GameScreen.class);
		assertEquals(4, DataManager.currLevel);
	}

	@Test
	public void d_withTenCoinsOkOpensTheShopWhoseExitStartsTheNextLevel() throws Exception {
		// 7 + 3 = 10 coins makes OK open the shop. The shop's exit then starts level 5.
		DataManager.setCoinsCount(7);
		DataManager.setMaxLevel(4);
		win(startLevel(4), 0, 3, 2);
		new DataManager();
		assertEquals(2, DataManager.getStarsCount(3));
		assertEquals(10, DataManager.getCoinsCount());

		closeAd();
		tap(OK);
		GameHarness.waitFor(ShopScreen.class);
		tap(SHOP_EXIT);
		GameHarness.waitFor(GameScreen.class);
		assertEquals(5, DataManager.currLevel);
	}

	@Test
	public void e_aLossBanksThePointsAndYesRestartsAtLevelOneAndNoGoesHome() throws Exception {
		// The loss still banks the points: 100 + 30 = 130. Yes restarts at level 1, and No goes
		// home.
		DataManager.setScore(100);
		imAgination field = startLevel(2);
		synchronized (field) {
			DataManager.currScore = 30;
		}
		lose(field);
		new DataManager();
		assertEquals(130, DataManager.getScore());
		tap(YES);
		GameHarness.waitFor(GameScreen.class);
		assertEquals(1, DataManager.currLevel);

		lose(startLevel(2));
		tap(NO);
		GameHarness.waitFor(HomeScreen.class);
	}

	@Test
	public void f_winningTheLastLevelLeadsToNameEntryOnlyForAScoreboardScore() throws Exception {
		// With the scoreboard empty, 50 points earns a place, so OK leads to the name entry
		// screen, found by its painted "Champion". The text is polled for up to 100 × 20 ms.
		DataManager.clearScores();
		DataManager.setScore(0);
		win(startLevel(100), 50, 0, 0);
		tap(OK);
		for (int i = 0; i < 100 && !GameHarness.paintedText(Application.screen).contains("Champion"); i++) {
			Thread.sleep(20);
		}
		assertTrue(GameHarness.paintedText(Application.screen).contains("Champion"));

		// Ten results of 1000 are added, so 50 no longer earns a place and OK goes straight home.
		for (int i = 0; i < 10; i++) {
			DataManager.addResultToScoreboard("TOP", 1000);
		}
		DataManager.setScore(0);
		win(startLevel(100), 50, 0, 0);
		tap(OK);
		GameHarness.waitFor(HomeScreen.class);
	}
}
