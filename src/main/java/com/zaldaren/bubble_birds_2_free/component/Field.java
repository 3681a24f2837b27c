package com.zaldaren.bubble_birds_2_free.component;

import com.zaldaren.bubble_birds_2_free.engine.Screen;

import javax.microedition.lcdui.Graphics;

/**
 * Base of every visible element on a screen: a rectangle at left, top that paints itself and
 * answers touches.
 */
public class Field {

	public int left;
	public int top;
	public int width;
	public int height;

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void onPaint(Graphics g) {
	}

	/**
	 * Returns whether the touch lies on the field, edges included.
	 */
	public boolean touchEvent(int touchEventType, int eventX, int eventY) {
		return eventX >= left && eventX <= left + width && eventY >= top && eventY <= top + height;
	}

	public void repaint() {
		Screen.repaint();
	}

	public void repaintField() {
		repaint();
	}
}
