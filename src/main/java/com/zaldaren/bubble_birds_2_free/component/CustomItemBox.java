package com.zaldaren.bubble_birds_2_free.component;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Fields stacked top to bottom and scrolled by dragging, drawn only inside the box. A flick
 * keeps scrolling on the idle ticks and slows down.
 */
public class CustomItemBox extends Field {

	private Vector fields = new Vector();
	private int contentHeight;
	private int scrollY;
	private int lastY;
	private boolean pressed;
	/**
	 * Pixels dragged since the last idle tick, and the scroll per tick a flick carries on with.
	 */
	private int moved;
	private int speed;

	public CustomItemBox(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void add(Field field) {
		contentHeight += field.getHeight();
		fields.addElement(field);
	}

	/**
	 * Returns false when the content is already at either end.
	 */
	private boolean scrollBy(int dy) {
		int newScrollY = Math.max(0, Math.min(contentHeight - height, scrollY + dy));
		if (newScrollY == scrollY) {
			return false;
		}
		scrollY = newScrollY;
		repaint();
		return true;
	}

	public void onIdle() {
		if (pressed) {
			speed = moved;
			moved = 0;
		} else if (speed != 0) {
			if (!scrollBy(speed)) {
				speed = 0;
			}
			speed = speed * 9 / 10;
		}
	}

	public void onPaint(Graphics g) {
		int clipX = g.getClipX();
		int clipY = g.getClipY();
		int clipWidth = g.getClipWidth();
		int clipHeight = g.getClipHeight();
		g.clipRect(left, top, width, height);
		int fieldTop = top - scrollY;
		for (int i = 0; i < fields.size(); i++) {
			Field field = (Field) fields.elementAt(i);
			field.left = left;
			field.top = fieldTop;
			field.onPaint(g);
			fieldTop += field.getHeight();
		}
		g.setClip(clipX, clipY, clipWidth, clipHeight);
	}

	/**
	 * Touch types: 2 pressed, 1 released, 3 dragged. Only a press inside the box scrolls it.
	 */
	public boolean touchEvent(int touchEventType, int eventX, int eventY) {
		boolean inside = super.touchEvent(touchEventType, eventX, eventY);
		if (touchEventType == 2) {
			pressed = inside;
			lastY = eventY;
			moved = 0;
			if (inside) {
				speed = 0;
			}
		} else if (touchEventType == 3 && pressed) {
			scrollBy(lastY - eventY);
			moved += lastY - eventY;
			lastY = eventY;
		} else if (touchEventType == 1) {
			pressed = false;
		}
		return inside;
	}
}
