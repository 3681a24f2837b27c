package com.zaldaren.bubble_birds_2_free.component;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class CustomButtonText extends Field {
	private int normalIndex;

	private int fontColorActive;
	private int fontColorInactive;
	private String text;
	private int status;
	private int fontSize;

	private static final int NORMAL = 0;
	private static final int PRESSED = 1;

	public CustomButtonText(String text, int fontColorActive,
			int fontColorInactive, int fontSize) {
		this.text = text;
		this.fontColorActive = fontColorActive;
		this.fontColorInactive = fontColorInactive;
		this.fontSize = fontSize;
		status = NORMAL;
	}

	public void onPaint(Graphics g) {
		if (status == NORMAL) {
			g.setColor(fontColorInactive);
		} else {
			g.setColor(fontColorActive);
		}
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, fontSize));
		// Text is drawn 5 pixels above top.
		g.drawString(text, left, top - 5, Graphics.TOP | Graphics.LEFT);

	}

	public void setText(String text) {
		this.text = text;
	}

	protected void touchAction() {
	}

	/**
	 * Edges count as inside. Type 1 calls touchAction only when inside and while status is
	 * PRESSED, and repaints otherwise, and sets status back to NORMAL; type 2 sets PRESSED and
	 * repaints when inside. Returns whether the event counts as inside.
	 */
	public boolean touchEvent(int touchEventType, int eventX, int eventY) {
		boolean out = false;
		if ((eventX < this.left) || (eventX > this.left + this.width)) {
			out = true;
		}
		if ((eventY < this.top) || (eventY > this.top + this.height)) {
			out = true;
		}

		switch (touchEventType) {
		case 1:
			if (this.status != PRESSED) {
				out = true;
			}
			this.status = NORMAL;
			if (!out) {
				touchAction();
			} else {
				this.repaint();
			}
			break;
		case 2:
			if (out) {
				return false;
			}
			this.status = PRESSED;
			this.repaint();
			break;
		}
		return !out;
	}

}
