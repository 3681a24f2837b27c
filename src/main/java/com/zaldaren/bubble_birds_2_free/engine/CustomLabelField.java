package com.zaldaren.bubble_birds_2_free.engine;

import com.zaldaren.bubble_birds_2_free.Consts;
import com.zaldaren.bubble_birds_2_free.component.Field;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A line of text in the system face. MIDP has three font sizes, so a pixel size of 16 or more
 * takes the large one.
 */
public class CustomLabelField extends Field {

	private String text;
	private Font font;

	public CustomLabelField(String text, int size, int style) {
		font = Font.getFont(Font.FACE_SYSTEM, style, size >= 16 ? Font.SIZE_LARGE : Font.SIZE_MEDIUM);
		height = font.getHeight();
		setText(text);
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
		width = font.stringWidth(text);
		repaint();
	}

	public void setPosition(int x, int y) {
		left = x;
		top = y;
		repaint();
	}

	public void onPaint(Graphics g) {
		g.setColor(Consts.FONT_COLOR);
		g.setFont(font);
		g.drawString(text, left, top, Graphics.TOP | Graphics.LEFT);
	}
}
