package com.zaldaren.bubble_birds_2_free.component;

import com.zaldaren.bubble_birds_2_free.engine.Bitmap;

import javax.microedition.lcdui.Graphics;

public class BitmapField extends Field {
	
	private Bitmap bitmap;
	
	/**
	 * Size is taken once from this bitmap and setBitmap does not resize it. A null bitmap is not
	 * drawn, and touches are never consumed.
	 */
	public BitmapField(Bitmap _bitmap) {
		width = _bitmap.getWidth();
		height = _bitmap.getHeight();
		bitmap = _bitmap;
	}
	
	public void setBitmap(Bitmap image) {
		this.bitmap = image;
		repaint();
	}
	
	@Override
	public void onPaint(Graphics g) {
		if(bitmap != null) {
			bitmap.draw(g, left, top);
		}
	}
	
	public boolean touchEvent(int touchEventType, int eventX, int eventY) {
		return false;
	}

}
