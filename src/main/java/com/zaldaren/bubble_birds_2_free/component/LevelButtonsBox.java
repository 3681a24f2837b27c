package com.zaldaren.bubble_birds_2_free.component;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Fields of one size laid out in columns and scrolled by dragging. Only the part inside the box
 * is drawn and touched, and a release after a drag is not handed on, so a drag is no tap.
 */
public class LevelButtonsBox extends Field {

	/**
	 * A press that moves more than this many pixels is a drag.
	 */
	private static final int DRAG_SLOP = 10;

	private Vector fields = new Vector();
	private int columns;
	private int contentHeight;
	private int scrollY;
	private int pressY;
	private int lastY;
	private boolean pressed;
	private boolean dragged;

	public LevelButtonsBox(int width, int height, int columns) {
		this.width = width;
		this.height = height;
		this.columns = columns;
	}

	public void add(Field field) {
		if (fields.size() % columns == 0) {
			contentHeight += field.getHeight();
		}
		fields.addElement(field);
	}

	private void layout() {
		for (int i = 0; i < fields.size(); i++) {
			Field field = (Field) fields.elementAt(i);
			field.left = left + (i % columns) * (width / columns);
			field.top = top - scrollY + (i / columns) * field.getHeight();
		}
	}

	public void onPaint(Graphics g) {
		layout();
		int clipX = g.getClipX();
		int clipY = g.getClipY();
		int clipWidth = g.getClipWidth();
		int clipHeight = g.getClipHeight();
		g.clipRect(left, top, width, height);
		for (int i = 0; i < fields.size(); i++) {
			((Field) fields.elementAt(i)).onPaint(g);
		}
		g.setClip(clipX, clipY, clipWidth, clipHeight);
	}

	/**
	 * Touch types: 2 pressed, 1 released, 3 dragged. Presses and releases inside the box reach
	 * the fields unless the press began outside or turned into a drag; the moves of a drag reach
	 * them instead, so a pressed field lets go.
	 */
	public boolean touchEvent(int touchEventType, int eventX, int eventY) {
		boolean inside = super.touchEvent(touchEventType, eventX, eventY);
		if (touchEventType == 2) {
			pressed = inside;
			dragged = false;
			pressY = eventY;
			lastY = eventY;
		} else if (touchEventType == 3 && pressed) {
			scrollY = Math.max(0, Math.min(contentHeight - height, scrollY + lastY - eventY));
			lastY = eventY;
			if (Math.abs(eventY - pressY) > DRAG_SLOP) {
				dragged = true;
			}
			repaint();
		}
		if (inside && pressed && (touchEventType == 3 ? dragged : !dragged)) {
			layout();
			for (int i = 0; i < fields.size(); i++) {
				((Field) fields.elementAt(i)).touchEvent(touchEventType, eventX, eventY);
			}
		}
		if (touchEventType == 1) {
			pressed = false;
		}
		return inside;
	}
}
