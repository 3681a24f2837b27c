package com.zaldaren.bubble_birds_2_free.component;

import com.zaldaren.bubble_birds_2_free.engine.Bitmap;
import com.zaldaren.bubble_birds_2_free.res.Res;

/**
 * The panda: crosses the play area from left to right above the launcher, alternating its two
 * frames.
 */
public class Helper {
	public int x = -Res.helper[0].getWidth();
	public int y = 420;
	private int frame;
	private XYRect rect = new XYRect(0, 0, Res.helper[0].getWidth(), Res.helper[0].getHeight());

	/**
	 * The same object is returned each time, so callers must not keep it.
	 */
	public XYRect getRect() {
		rect.x = x;
		rect.y = y;
		return rect;
	}

	/**
	 * One frame's step; false once the panda has left the screen.
	 */
	public boolean move() {
		x += 4;
		frame++;
		return x < 360;
	}

	public Bitmap getBitmap() {
		return Res.helper[frame / 4 % 2];
	}
}
