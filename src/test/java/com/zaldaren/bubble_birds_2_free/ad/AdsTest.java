/*
 * Taps the ad banner and the ad dialog on the running MIDlet and checks the CustomAd flags and the
 * URLs the harness captures from platformRequest. The tests run in name order because they share
 * the ad state. Test c clears isAdPopupNeeded, so test d sets it again before it needs the dialog.
 * Each test starts from the home menu.
 */
package com.zaldaren.bubble_birds_2_free.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zaldaren.bubble_birds_2_free.engine.Application;
import com.zaldaren.bubble_birds_2_free.engine.GameHarness;
import com.zaldaren.bubble_birds_2_free.engine.UiScreen;
import com.zaldaren.bubble_birds_2_free.screen.AboutScreen;
import com.zaldaren.bubble_birds_2_free.screen.ChooseHardnessScreen;
import com.zaldaren.bubble_birds_2_free.screen.GamePopupScreen;
import com.zaldaren.bubble_birds_2_free.screen.HomeScreen;
import com.zaldaren.bubble_birds_2_free.screen.InstructionsScreen;
import com.zaldaren.bubble_birds_2_free.screen.ScoresScreen;
import com.zaldaren.bubble_birds_2_free.screen.SelectLevelScreen;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Job 19: the banner and the ad popup, shown here over the lose popup.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AdsTest {

	/**
	 * This is the lose popup's No button. While the ad dialog is up, a tap here changes nothing.
	 * Once the dialog has closed, it leads home.
	 */
	private static final int NO_X = 261, NO_Y = 497;

	@BeforeClass
	public static void start() throws Exception {
		GameHarness.start();
	}

	@Before
	public void fromHome() {
		GameHarness.home();
	}

	/**
	 * Reads one pixel from a fresh screenshot and compares the blue, green and red bytes (shifts
	 * 0, 8 and 16) with 0x3366CC. Each byte may differ by up to 8; for example, 0x3A66CC passes
	 * because 0x3A - 0x33 = 7.
	 */
	private static void assertBannerAt(UiScreen screen, int x, int y) {
		int[] pixel = new int[1];
		screen.takeScreenshot().getImage().getRGB(pixel, 0, 1, x, y, 1, 1);
		int expected = 0x3366CC;
		for (int shift = 0; shift <= 16; shift += 8) {
			int diff = ((pixel[0] >> shift) & 0xFF) - ((expected >> shift) & 0xFF);
			assertTrue(screen + " " + Integer.toHexString(pixel[0]), Math.abs(diff) <= 8);
		}
	}

	@Test
	public void a_theDefaultBannerIsPaintedOnTheScreens() throws Exception {
		// These five screens are expected to show the banner at the top centre, at x 180 of 360.
		// The difficulty screen shows it at the bottom instead.
		UiScreen[] topBanner = { HomeScreen.getInstance(), SelectLevelScreen.getInstance(), ScoresScreen.getInstance(),
				AboutScreen.getInstance(), InstructionsScreen.getInstance() };
		for (UiScreen screen : topBanner) {
			assertBannerAt(screen, 180, 25);
		}
		assertBannerAt(ChooseHardnessScreen.getInstance(), 180, 615);
	}

	@Test
	public void b_thePopupTakesEveryTouchUntilLaterAndItsStopButtonOpensThePaidVersion() throws Exception {
		GamePopupScreen popup = GamePopupScreen.getInstance(GamePopupScreen.LOSE_ALL);
		// Showing the lose popup raises the ad dialog, which takes every touch, so the tap on No
		// leaves the popup current.
		Application.setScreen(popup);
		assertTrue(CustomAd.showPopupDialog);
		GameHarness.tap(NO_X, NO_Y);
		assertSame(popup, Application.screen);

		// The dialog's stop button opens the paid version. The tap at (108,450) is Later, the same
		// point GameFlowTest uses to close the dialog.
		GameHarness.tap(283, 193);
		assertEquals(Consts_Ad.PAID_VERSION_URL, GameHarness.nextRequest());
		GameHarness.tap(108, 450);
		assertFalse(CustomAd.showPopupDialog);
		assertSame(popup, Application.screen);

		GameHarness.tap(NO_X, NO_Y);
		GameHarness.waitFor(HomeScreen.class);
	}

	@Test
	public void c_okOpensTheClickLinkAndStopsFurtherPopupsAndTheBannerOpensItToo() throws Exception {
		Application.setScreen(GamePopupScreen.getInstance(GamePopupScreen.LOSE_ALL));
		assertTrue(CustomAd.showPopupDialog);
		// OK opens the click link and clears isAdPopupNeeded. After that, the next popup shows no
		// dialog and No goes straight home.
		GameHarness.tap(245, 457);
		assertEquals(Consts_Ad.DEFAULT_CLICK_LINK, GameHarness.nextRequest());
		assertFalse(CustomAd.isAdPopupNeeded);

		Application.setScreen(GamePopupScreen.getInstance(GamePopupScreen.LOSE_ALL));
		GameHarness.tap(NO_X, NO_Y);
		GameHarness.waitFor(HomeScreen.class);

		GameHarness.tap(180, 25);
		assertEquals(Consts_Ad.DEFAULT_CLICK_LINK, GameHarness.nextRequest());
	}

	@Test
	public void d_theCaptionOpensTheClickLinkOnATapNotOnAPressDraggedAway() throws Exception {
		CustomAd.isAdPopupNeeded = true;
		Application.setScreen(GamePopupScreen.getInstance(GamePopupScreen.LOSE_ALL));
		// A press on the caption that is dragged from y 305 to y 200 must leave the dialog open
		// and send no request.
		GameHarness.drag(175, 305, 175, 200);
		assertTrue(CustomAd.showPopupDialog);
		GameHarness.tap(175, 305);
		assertEquals(Consts_Ad.DEFAULT_CLICK_LINK, GameHarness.nextRequest());
		assertFalse(CustomAd.showPopupDialog);
		GameHarness.tap(NO_X, NO_Y);
		GameHarness.waitFor(HomeScreen.class);
	}
}
