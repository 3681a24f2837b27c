/*
 * Opens the level select through Play and the first difficulty before each test, then taps eggs,
 * the shop and back. The tests share the stored max level, which each test sets to what it needs.
 */
package com.zaldaren.bubble_birds_2_free.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.zaldaren.bubble_birds_2_free.engine.Application;
import com.zaldaren.bubble_birds_2_free.engine.GameHarness;
import com.zaldaren.bubble_birds_2_free.game.DataManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Job 6: the level select. Eggs are 62x100 in four columns from (60,140); the first is level 1.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LevelSelectTest {

	@BeforeClass
	public static void start() throws Exception {
		GameHarness.start();
	}

	@Before
	public void openLevelSelect() throws Exception {
		GameHarness.home();
		GameHarness.tap(153, 159);
		GameHarness.waitFor(ChooseHardnessScreen.class);
		GameHarness.tap(188, 237);
		GameHarness.waitFor(SelectLevelScreen.class);
	}

	@Test
	public void a_aLockedEggDoesNothingAndBackGoesHome() throws Exception {
		// (153,190) lies in the second column of the first row (x 122 to 184), which is level 2
		// and stays locked while max level is 1.
		DataManager.setMaxLevel(1);
		GameHarness.tap(153, 190);
		assertSame(SelectLevelScreen.getInstance(), Application.screen);
		GameHarness.tap(56, 565);
		GameHarness.waitFor(HomeScreen.class);
	}

	@Test
	public void b_theShopOpensAndItsExitReturnsHere() throws Exception {
		// The level select's shop is opened here, and its exit must return to this screen rather
		// than to the home menu.
		GameHarness.tap(174, 498);
		GameHarness.waitFor(ShopScreen.class);
		GameHarness.tap(180, 567);
		GameHarness.waitFor(SelectLevelScreen.class);
		GameHarness.tap(56, 565);
		GameHarness.waitFor(HomeScreen.class);
	}

	@Test
	public void c_aDragScrollsWithoutStartingALevelAndAnOpenEggStartsItsLevel() throws Exception {
		DataManager.setMaxLevel(20);
		// Dragging up by 100, one egg's height, must scroll the grid and not count as a tap on an
		// egg.
		GameHarness.drag(91, 440, 91, 340);
		assertSame(SelectLevelScreen.getInstance(), Application.screen);

		// One row up, the first column's second row shows level 5.
		GameHarness.tap(91, 190);
		GameHarness.waitFor(GameScreen.class);
		assertEquals(5, DataManager.currLevel);
	}
}
