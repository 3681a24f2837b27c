/*
 * Loads every picture and sound the game uses inside the running MIDlet, so a resource missing
 * from the build fails a test instead of the game.
 */
package com.zaldaren.bubble_birds_2_free.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.zaldaren.bubble_birds_2_free.Consts;
import com.zaldaren.bubble_birds_2_free.ad.Consts_Ad;
import com.zaldaren.bubble_birds_2_free.audio.Sound;
import com.zaldaren.bubble_birds_2_free.audio.SoundManager;
import com.zaldaren.bubble_birds_2_free.audio.SoundSystem;
import com.zaldaren.bubble_birds_2_free.engine.Bitmap;
import com.zaldaren.bubble_birds_2_free.engine.GameHarness;

import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.Test;

/**
 * Every picture and sound the code loads is in the resources: a missing picture makes Bitmap
 * throw, a missing sound leaves its Sound without a player.
 */
public class ArtTest {

	@Test
	public void everyImageTheCodeLoadsExists() throws Exception {
		GameHarness.start();
		// Building Res loads its pictures. initResources does the same for the ad pictures, and
		// the three remaining paths are then fetched directly.
		new Res();
		Consts_Ad.initResources();
		assertNotNull(Bitmap.getBitmapResource(Consts.SPLASH_BG).getImage());
		assertNotNull(Bitmap.getBitmapResource(Consts.SETTINGS_CLEAR_OFF).getImage());
		assertNotNull(Bitmap.getBitmapResource(Consts.SETTINGS_CLEAR_ON).getImage());
		for (int i = 0; i < 5; i++) {
			assertNotNull(Res.background[i].getImage());
		}
	}

	@Test
	public void everySoundTheCodeLoadsExists() throws Exception {
		// init fills SoundManager's private soundEntities, which is read next by reflection.
		SoundSystem.init();
		Field list = SoundManager.class.getDeclaredField("soundEntities");
		Field path = Sound.class.getDeclaredField("soundPath");
		list.setAccessible(true);
		path.setAccessible(true);
		Vector sounds = (Vector) list.get(null);
		// The count is fixed, so adding or removing a sound means updating it.
		assertEquals(31, sounds.size());
		for (int i = 0; i < sounds.size(); i++) {
			// Each private soundPath is checked as a class resource, and a failure names the path.
			String name = (String) path.get(sounds.elementAt(i));
			assertNotNull(name, Sound.class.getResourceAsStream(name));
		}
	}
}
