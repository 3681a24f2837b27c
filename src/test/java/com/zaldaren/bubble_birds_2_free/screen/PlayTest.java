package com.zaldaren.bubble_birds_2_free.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zaldaren.bubble_birds_2_free.component.MyAnim;
import com.zaldaren.bubble_birds_2_free.component.imAgination;
import com.zaldaren.bubble_birds_2_free.component.imgSimple;
import com.zaldaren.bubble_birds_2_free.engine.Application;
import com.zaldaren.bubble_birds_2_free.engine.GameHarness;
import com.zaldaren.bubble_birds_2_free.game.DataManager;
import com.zaldaren.bubble_birds_2_free.res.Res;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job 7: the rules of play on level 1, whose first two rows are full (row i, column j lies at
 * x = 38j + 19(i % 2), y = 38i plus the field's offset). The bullet rests at (168,532); a tap
 * shoots it toward the tap from its centre (187,551).
 */
public class PlayTest {

	private imAgination field;

	@BeforeClass
	public static void start() throws Exception {
		GameHarness.start();
	}

	private void startLevel() throws Exception {
		Application.setScreen(GameScreen.getInstance(1));
		Field f = GameScreen.class.getDeclaredField("field");
		f.setAccessible(true);
		field = (imAgination) f.get(GameScreen.getInstance());
	}

	private imgSimple bullet() {
		return field.imgElements[field.imgElementsCount - 1];
	}

	private static void setType(imgSimple bird, int type) {
		bird.set_type(type);
		bird.set_bitmap(Res.birds[type - 1]);
	}

	/**
	 * Keeps the cells of the first rows whose type is above 0, with that type, and drops the
	 * rest; the bullet gets the last type given.
	 */
	private void arrange(int bulletType, int[]... rows) {
		synchronized (field) {
			for (int i = 0; i < field.allRowsCount; i++) {
				for (int j = 0; j < 9; j++) {
					int id = field.allRows[i][j];
					int type = i < rows.length ? rows[i][j] : 0;
					if (id >= 0 && type > 0) {
						setType(field.imgElements[id], type);
					} else if (id >= 0) {
						field.allRows[i][j] = -1;
						field.allRows[i][10]--;
						field.imgElements[id] = null;
					}
				}
			}
			for (int i = rows.length; i < field.allRowsCount; i++) {
				field.allRows[i] = null;
			}
			field.allRowsCount = rows.length;
			setType(bullet(), bulletType);
		}
	}

	private boolean inGrid(int id) {
		synchronized (field) {
			for (int i = 0; i < field.allRowsCount; i++) {
				for (int j = 0; j < 9; j++) {
					if (field.allRows[i][j] == id) {
						return true;
					}
				}
			}
			return false;
		}
	}

	private static void waitUntil(String what, java.util.concurrent.Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 1000 && !done.call(); i++) {
			Thread.sleep(5);
		}
		assertTrue(what, done.call());
	}

	@Test
	public void aTapAimsTheBirdFromTheLauncherStraightAtIt() throws Exception {
		// Straight up, then steep and shallow: atan's two branches, on both sides.
		int[][] taps = { { 187, 300 }, { 287, 451 }, { 30, 480 }, { 350, 500 } };
		for (int[] tap : taps) {
			startLevel();
			GameHarness.tap(tap[0], tap[1]);
			imgSimple shot = bullet();
			double wanted = Math.atan2(tap[1] - 551, tap[0] - 187);
			double flies = Math.atan2(shot.getStepY(), shot.getStepX());
			assertEquals("tap at " + tap[0] + "," + tap[1], wanted, flies, 0.01);
		}
	}

	@Test
	public void aShotCompletingThreeOfAColourBurstsThemAndTheBirdsHangingOnThemFall() throws Exception {
		startLevel();
		// Two blue birds above the shot; a red one hangs from one of them alone.
		arrange(1, new int[] { 2, 2, 0, 0, 1, 1, 0, 0, 0 }, new int[] { 0, 0, 0, 0, 0, 6, 0, 0, 0 });
		final int hanging = field.allRows[1][5];
		int blue = field.allRows[0][4], anchor = field.allRows[0][0];
		GameHarness.tap(187, 300);

		waitUntil("the hanging bird falls", () -> !inGrid(hanging));
		assertTrue(!inGrid(blue) && inGrid(anchor));
		// Three burst score 2 * 3 - 3, one fallen 10.
		assertEquals(13, DataManager.currScore);
	}

	@Test
	public void aShotMeetingABirdOnAnOddRowTakesTheFreeCellNearestItBelow() throws Exception {
		startLevel();
		// Row 1 keeps column 4 alone (x 171 to 209); the shot meets it right of its centre, so
		// it belongs in row 2's column 5 (x 190), not column 4 (x 152).
		arrange(7, new int[] { 2, 2, 2, 2, 2, 2, 2, 2, 2 }, new int[] { 0, 0, 0, 0, 2, 0, 0, 0, 0 });
		final int id = field.imgElementsCount - 1;
		GameHarness.tap(195, 300);

		waitUntil("the bird sticks", () -> inGrid(id));
		assertEquals(id, field.allRows[2][5]);
	}

	@Test
	public void aFallingBirdEndsWhenItsTimeIsUpAndAFrozenBirdShowsItsOwnColour() throws Exception {
		MyAnim fall = new MyAnim(Res.birdsFalling[7], 0, 100, 0, 640, 100);
		Thread.sleep(120);
		assertNull(fall.getBitmap());

		imAgination level = new imAgination(Res.background[0]);
		for (int colour = 1; colour <= 7; colour++) {
			level.addBird(colour + 20, 0, 0);
			assertSame(Res.birds_freeze[colour - 1][2], level.imgElements[colour - 1].get_bitmap());
		}
	}

	@Test
	public void aCoinBirdHitByTheShotPopsAndGivesACoin() throws Exception {
		startLevel();
		arrange(3, new int[] { 2, 2, 2, 2, 2, 2, 2, 2, 2 }, new int[] { 0, 0, 0, 0, 10, 0, 0, 0, 0 });
		final int coin = field.allRows[1][4];
		GameHarness.tap(187, 300);

		waitUntil("the coin bird pops", () -> !inGrid(coin));
		assertEquals(1, DataManager.currCoins);
	}

	@Test
	public void aShotAtASideWallComesBackAndSticksInTheGrid() throws Exception {
		startLevel();
		final imgSimple shot = bullet();
		final int id = field.imgElementsCount - 1;
		synchronized (field) {
			setType(shot, 7); // no bird of level 1 has it, so nothing bursts
		}
		GameHarness.tap(10, 450);
		assertTrue(shot.getStepX() < -1);
		waitUntil("the bird comes back from the wall", () -> shot.getStepX() > 1);
		waitUntil("the bird sticks", () -> inGrid(id));
	}

	@Test
	public void shootingTheLastBirdsWinsTheLevel() throws Exception {
		startLevel();
		arrange(1, new int[] { 0, 0, 0, 0, 1, 1, 0, 0, 0 });
		GameHarness.tap(187, 300);
		GameHarness.waitFor(GamePopupScreen.class);
		assertEquals(imAgination.STATE_WIN, field.gameState);
	}

	@Test
	public void aBirdReachingTheFinishLineLosesTheLevel() throws Exception {
		startLevel();
		// A lone bird far from the launcher, and a ceiling sinking 40 px a frame.
		arrange(1, new int[] { 1, 0, 0, 0, 0, 0, 0, 0, 0 });
		synchronized (field) {
			field.imgElements[0].setForce(40, (float) (Math.PI / 2));
		}
		GameHarness.waitFor(GamePopupScreen.class);
		assertEquals(imAgination.STATE_LOSE, field.gameState);
	}
}
