package com.zaldaren.bubble_birds_2_free.screen;

import static org.junit.Assert.assertEquals;

import com.zaldaren.bubble_birds_2_free.engine.Application;
import com.zaldaren.bubble_birds_2_free.engine.GameHarness;
import com.zaldaren.bubble_birds_2_free.game.DataManager;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job 16: buying birds in the shop opened from the home screen. The exit to the level select is
 * in LevelSelectTest.
 */
public class ShopTest {

	@BeforeClass
	public static void start() throws Exception {
		GameHarness.start();
	}

	private static void assertStock(int bombs, int anys, int coins) {
		assertEquals(bombs, DataManager.getBombCount());
		assertEquals(anys, DataManager.getAnyCount());
		assertEquals(coins, DataManager.getCoinsCount());
	}

	@Test
	public void aBirdCostsTenCoinsAndNoneIsSoldWithFewerAndTheCountsFollowALevelsUse() throws Exception {
		DataManager.setCoinsCount(25);
		DataManager.setBombCount(0);
		DataManager.setAnyCount(0);
		GameHarness.tap(153, 232);
		GameHarness.waitFor(ShopScreen.class);

		GameHarness.tap(238, 332);
		assertStock(1, 0, 15);
		GameHarness.tap(238, 467);
		assertStock(1, 1, 5);
		GameHarness.tap(238, 332);
		GameHarness.tap(238, 467);
		assertStock(1, 1, 5);

		GameHarness.tap(180, 567);
		GameHarness.waitFor(HomeScreen.class);

		// The bomb taken by the level's Bomb button is gone from the shop opened from its pause.
		Application.setScreen(GameScreen.getInstance(1));
		GameHarness.tap(328, 607);
		assertStock(0, 1, 5);
		GameHarness.tap(332, 27);
		GameHarness.waitFor(PauseScreen.class);
		GameHarness.tap(184, 459);
		ShopScreen shop = (ShopScreen) GameHarness.waitFor(ShopScreen.class);
		assertEquals(0, shop.bombCountInt.number);
		assertEquals(1, shop.anyCountInt.number);
	}
}
