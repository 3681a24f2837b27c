package com.zaldaren.bubble_birds_2_free.component;

import com.zaldaren.bubble_birds_2_free.engine.Bitmap;

import javax.microedition.lcdui.Graphics;

/**
 * A number in a digit font drawn at its own x, y, offset by where the screen placed the field.
 */
public class CustomIntField extends MyIntField {

	private int x;
	private int y;

	public CustomIntField(int value, int x, int y, Bitmap[] font) {
		super(value, font);
		this.x = x;
		this.y = y;
	}

	public void set_int(int value) {
		setInt(value);
	}

	public void onPaint(Graphics g) {
		left += x;
		top += y;
		super.onPaint(g);
		left -= x;
		top -= y;
	}
}
