/*
 * Taps the home menu's buttons on the running MIDlet and follows each screen back home. The tests
 * run in name order, and each starts from the home menu. The exit test's name sorts it last
 * because it quits the MIDlet, which would leave nothing for later tests.
 */
package com.zaldaren.bubble_birds_2_free.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zaldaren.bubble_birds_2_free.audio.Sound;
import com.zaldaren.bubble_birds_2_free.audio.SoundSystem;
import com.zaldaren.bubble_birds_2_free.component.CustomItemBox;
import com.zaldaren.bubble_birds_2_free.engine.Application;
import com.zaldaren.bubble_birds_2_free.engine.GameHarness;
import com.zaldaren.bubble_birds_2_free.game.DataManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.media.Player;

import org.microemu.MIDletBridge;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Jobs 3, 4, 5, 17 and 18: the home menu and the screens it opens. Exit runs last, as it quits.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HomeMenuTest {

	/** Every back button (and the shop's exit) covers this point. */
	private static final int BACK_X = 180, BACK_Y = 566;

	@BeforeClass
	public static void start() throws Exception {
		GameHarness.start();
	}

	@Before
	public void fromHome() {
		GameHarness.home();
	}

	@Test
	public void a_eachButtonOpensItsScreenAndItsBackButtonGoesHome() throws Exception {
		// Each row is {tap x, tap y, screen expected}. Each point lies inside one menu button; for
		// example, (153,232) falls on the shop button placed at (93,212).
		Object[][] buttons = { { 153, 159, ChooseHardnessScreen.class }, { 153, 232, ShopScreen.class },
				{ 133, 305, ScoresScreen.class }, { 150, 388, AboutScreen.class },
				{ 240, 499, InstructionsScreen.class } };
		for (Object[] b : buttons) {
			GameHarness.tap((Integer) b[0], (Integer) b[1]);
			GameHarness.waitFor((Class) b[2]);
			GameHarness.tap(BACK_X, BACK_Y);
			GameHarness.waitFor(HomeScreen.class);
		}
	}

	@Test
	public void b_soundOffIsSavedAndSilencesSoundsUntilTurnedOn() throws Exception {
		// This host has no mp3 player, so the button sound gets one that counts its starts.
		final int[] starts = { 0 };
		// The private player of the button sound is replaced by a dynamic proxy that counts calls
		// to start.
		Field player = Sound.class.getDeclaredField("player");
		player.setAccessible(true);
		player.set(SoundSystem.SOUND_BUTTON, Proxy.newProxyInstance(Player.class.getClassLoader(),
				new Class[] { Player.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) {
						starts[0] += m.getName().equals("start") ? 1 : 0;
						// The proxy returns 0 or 0L for methods with an int or long result,
						// because a proxy returning null there would throw a NullPointerException
						// when unboxed.
						return m.getReturnType() == int.class ? (Object) 0 : m.getReturnType() == long.class ? (Object) 0L : null;
					}
				}));

		// The sound button clicks before it flips the state: heard when turning off, not when on.
		GameHarness.tap(310, 590);
		assertFalse(DataManager.getSoundState());
		new DataManager();
		assertFalse(DataManager.getSoundState());
		assertEquals(1, starts[0]);

		// While sound is off, opening About makes no click. Turning sound on makes none either, so
		// the count stays at 1.
		GameHarness.tap(150, 388);
		GameHarness.tap(BACK_X, BACK_Y);
		GameHarness.tap(310, 590);
		assertEquals(1, starts[0]);
		assertTrue(DataManager.getSoundState());
		new DataManager();
		assertTrue(DataManager.getSoundState());

		GameHarness.tap(150, 388);
		// With sound back on, the next button tap clicks again.
		assertEquals(2, starts[0]);
		GameHarness.tap(BACK_X, BACK_Y);
		GameHarness.waitFor(HomeScreen.class);
	}

	@Test
	public void c_eachDifficultySetsTheGameSpeedThenLevelSelect() throws Exception {
		// The index of each point is the game speed its difficulty sets, 0 to 2.
		int[][] difficulties = { { 188, 237 }, { 174, 343 }, { 183, 458 } };
		for (int speed = 0; speed < 3; speed++) {
			GameHarness.tap(153, 159);
			GameHarness.waitFor(ChooseHardnessScreen.class);
			GameHarness.tap(difficulties[speed][0], difficulties[speed][1]);
			GameHarness.waitFor(SelectLevelScreen.class);
			assertEquals(speed, DataManager.getGameSpeed());
			// This is the level select's back button.
			GameHarness.tap(56, 565);
			GameHarness.waitFor(HomeScreen.class);
		}
	}

	@Test
	public void d_aboutShowsTheJadVersionAndOpensItsLinksInPlace() throws Exception {
		GameHarness.tap(150, 388);
		AboutScreen about = (AboutScreen) GameHarness.waitFor(AboutScreen.class);
		// The version text comes from the jad file the harness passes to the emulator.
		assertTrue(GameHarness.paintedText(about).toString().contains("Version 2.0.0 "));

		// Both links go out through platformRequest and leave About as the current screen.
		GameHarness.tap(180, 369);
		assertTrue(GameHarness.nextRequest().startsWith("http://"));
		GameHarness.tap(218, 463);
		assertTrue(GameHarness.nextRequest().startsWith("mailto:"));
		assertSame(about, Application.screen);
		GameHarness.tap(BACK_X, BACK_Y);
		GameHarness.waitFor(HomeScreen.class);
	}

	private static int instructionsScroll() throws Exception {
		Field box = InstructionsScreen.class.getDeclaredField("contentContainer");
		Field scrollY = CustomItemBox.class.getDeclaredField("scrollY");
		box.setAccessible(true);
		scrollY.setAccessible(true);
		return scrollY.getInt(box.get(InstructionsScreen.getInstance()));
	}

	@Test
	public void e_instructionsScrollByDragAndAFlickCarriesOn() throws Exception {
		GameHarness.tap(240, 499);
		InstructionsScreen screen = (InstructionsScreen) GameHarness.waitFor(InstructionsScreen.class);

		// A drag held still before the release scrolls by its length and no further.
		screen.touchEvent(2, 169, 480);
		screen.touchEvent(3, 169, 380);
		Thread.sleep(300);
		screen.touchEvent(1, 169, 380);
		Thread.sleep(200);
		assertEquals(100, instructionsScroll());

		// A drag still moving at the release goes on scrolling on the idle ticks.
		screen.touchEvent(2, 169, 480);
		// This drag is still moving 5 px every 10 ms at the release, so the scroll keeps growing
		// after it.
		for (int y = 475; y >= 400; y -= 5) {
			screen.touchEvent(3, 169, y);
			Thread.sleep(10);
		}
		screen.touchEvent(1, 169, 400);
		int released = instructionsScroll();
		Thread.sleep(300);
		assertTrue(instructionsScroll() > released);

		GameHarness.tap(BACK_X, BACK_Y);
		GameHarness.waitFor(HomeScreen.class);
	}

	@Test
	public void z_exitSavesAndQuits() throws Exception {
		// After the tap, the emulator's current MIDlet is no longer the game, and a reload still
		// reads 77 coins, so the exit saved them.
		DataManager.setCoinsCount(77);
		GameHarness.tap(119, 461);
		assertNotSame(Application.getInstance(), MIDletBridge.getCurrentMIDlet());
		new DataManager();
		assertEquals(77, DataManager.getCoinsCount());
	}
}
