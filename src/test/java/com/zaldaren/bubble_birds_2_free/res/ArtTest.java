package com.zaldaren.bubble_birds_2_free.res;

import static org.junit.Assert.assertNotNull;

import com.zaldaren.bubble_birds_2_free.Consts;
import com.zaldaren.bubble_birds_2_free.ad.Consts_Ad;
import com.zaldaren.bubble_birds_2_free.engine.Bitmap;
import com.zaldaren.bubble_birds_2_free.engine.GameHarness;

import org.junit.Test;

/**
 * Every picture the code loads is in the resources: a missing one makes Bitmap throw.
 */
public class ArtTest {

	@Test
	public void everyImageTheCodeLoadsExists() throws Exception {
		GameHarness.start();
		new Res();
		Consts_Ad.initResources();
		assertNotNull(Bitmap.getBitmapResource(Consts.SPLASH_BG).getImage());
		assertNotNull(Bitmap.getBitmapResource(Consts.SETTINGS_CLEAR_OFF).getImage());
		assertNotNull(Bitmap.getBitmapResource(Consts.SETTINGS_CLEAR_ON).getImage());
		for (int i = 0; i < 5; i++) {
			assertNotNull(Res.background[i].getImage());
		}
	}
}
