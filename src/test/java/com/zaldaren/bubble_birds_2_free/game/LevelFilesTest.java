package com.zaldaren.bubble_birds_2_free.game;

import static org.junit.Assert.assertTrue;

import com.zaldaren.bubble_birds_2_free.engine.GameHarness;
import com.zaldaren.bubble_birds_2_free.screen.GameScreen;

import java.util.Vector;

import org.junit.Test;

/**
 * Every level file gives rows of 12 slots, of which the game plays the first 9: each slot is
 * "-1" or a slot value 0..11 (bird types 1..12). Every row holds a bird, since the play field cuts
 * off the rows from the first empty one down. The game screen builds each level.
 */
public class LevelFilesTest {

	@Test
	public void everyLevelLoadsIntoFullRowsOfBirdsAndBuilds() throws Exception {
		GameHarness.start();
		for (int level = 1; level <= 100; level++) {
			Vector birds = new Vector();
			XMLLevel.loadLevel(level, birds);
			String at = "level " + level;
			assertTrue(at, birds.size() > 0 && birds.size() % 12 == 0);
			for (int row = 0; row < birds.size() / 12; row++) {
				boolean hasBird = false;
				for (int slot = 0; slot < 12; slot++) {
					int value = Integer.parseInt((String) birds.elementAt(row * 12 + slot));
					assertTrue(at + " row " + row, value == -1 || value >= 0 && value <= 11 && slot < 9);
					hasBird |= value != -1;
				}
				assertTrue(at + " row " + row + " is empty", hasBird);
			}
			GameScreen.getInstance(level);
		}
	}
}
