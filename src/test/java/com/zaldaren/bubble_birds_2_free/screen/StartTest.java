/*
 * Checks what the splash loader does at each launch: the launch count, the rate popup from the
 * second launch on, its cancel, rate and back-key exits, and the settings it reads back. relaunch
 * saves and then reruns the loader on the test thread. The tests run in name order and share
 * static DataManager state, so each one expects the launches made before it.
 */
package com.zaldaren.bubble_birds_2_free.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zaldaren.bubble_birds_2_free.Consts;
import com.zaldaren.bubble_birds_2_free.engine.Application;
import com.zaldaren.bubble_birds_2_free.engine.Bitmap;
import com.zaldaren.bubble_birds_2_free.engine.GameHarness;
import com.zaldaren.bubble_birds_2_free.game.DataManager;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Jobs 1, 2, 20 and 21: the start, the rate popup, the saved settings and the back key. A later
 * launch is the start's loader run again over the same record store.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest {

	@BeforeClass
	public static void start() throws Exception {
		GameHarness.start();
	}

	/**
	 * The splash shows its picture again, and its loader runs as at a start.
	 */
	private static void relaunch() {
		// Saving first lets the loader read back whatever the earlier steps changed.
		DataManager.saveSettings();
		// The static picture is loaded anew, so a later splash does not depend on what the
		// previous one left in that field.
		SplashScreen.mainBg = Bitmap.getBitmapResource(Consts.SPLASH_BG);
		Application.setScreen(SplashScreen.getInstance());
		// run() is called directly rather than start(), so loading finishes on the test thread
		// before relaunch returns.
		new AnimatorThread().run();
	}

	@Test
	public void a_firstLaunchGoesHomeAndLaterOnesAskForARating() throws Exception {
		// Only GameHarness.start has launched so far; one relaunch makes the count 2 and shows the
		// same RATE popup instance.
		assertEquals(1, DataManager.launchNumber);
		relaunch();
		assertEquals(2, DataManager.launchNumber);
		assertSame(GamePopupScreen.getInstance(GamePopupScreen.RATE), Application.screen);
	}

	@Test
	public void b_cancelGoesHomeAndTheBackKeyClosesThePopup() throws Exception {
		relaunch();
		GameHarness.tap(250, 480);
		GameHarness.waitFor(HomeScreen.class);
		// Cancel leaves the game unrated, so the next relaunch is again an unrated one that the
		// back key must leave.
		assertFalse(DataManager.isRated);

		relaunch();
		GameHarness.pressBack();
		GameHarness.waitFor(HomeScreen.class);
	}

	@Test
	public void c_rateMarksTheGameRatedForTheNextLaunches() throws Exception {
		relaunch();
		GameHarness.tap(140, 480);
		GameHarness.waitFor(HomeScreen.class);
		assertTrue(DataManager.isRated);

		relaunch();
		// The rated flag survives the save and reload, and this launch reaches home with no tap.
		assertTrue(DataManager.isRated);
		GameHarness.waitFor(HomeScreen.class);
	}

	@Test
	public void d_progressIsReadBackByTheNextLaunch() throws Exception {
		DataManager.setCoinsCount(37);
		DataManager.setMaxLevel(4);
		DataManager.setStarsCount(0, 3);
		DataManager.setStarsCount(1, 2);
		DataManager.setBombCount(2);
		DataManager.setGameSpeed(2);
		DataManager.setSoundState(false);
		DataManager.setScore(120);
		DataManager.addResultToScoreboard("ANNA", 500);
		DataManager.saveSettings();

		// A fresh DataManager reads everything back from the store saved just above.
		new DataManager();
		assertEquals(37, DataManager.getCoinsCount());
		assertEquals(4, DataManager.getMaxLevel());
		assertEquals(3, DataManager.getStarsCount(0));
		assertEquals(2, DataManager.getStarsCount(1));
		// Level 2's stars were never set, so they read back as 0.
		assertEquals(0, DataManager.getStarsCount(2));
		assertEquals(2, DataManager.getBombCount());
		assertEquals(2, DataManager.getGameSpeed());
		assertFalse(DataManager.getSoundState());
		assertEquals(120, DataManager.getScore());
		assertEquals("ANNA", DataManager.getScoreboardRow(0).getName());
		assertEquals(500, DataManager.getScoreboardRow(0).getScore());
	}
}
