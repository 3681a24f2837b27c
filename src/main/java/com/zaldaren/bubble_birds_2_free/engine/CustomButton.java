package com.zaldaren.bubble_birds_2_free.engine;

import com.zaldaren.bubble_birds_2_free.component.Field;

import javax.microedition.lcdui.Graphics;

/**
 * A button drawn from an off and an on picture, or an invisible area. It shows the on picture
 * while pressed, and a release inside after a press inside runs touchAction.
 */
public class CustomButton extends Field {

	private Bitmap offImage;
	private Bitmap onImage;
	private boolean pressed;

	/**
	 * The disabled picture is not drawn by any screen.
	 */
	public CustomButton(Bitmap offImage, Bitmap onImage, Bitmap disabledImage) {
		this.offImage = offImage;
		this.onImage = onImage;
		width = offImage.getWidth();
		height = offImage.getHeight();
	}

	public CustomButton(Bitmap offImage, Bitmap onImage, Bitmap disabledImage, Bitmap focusImage) {
		this(offImage, onImage, disabledImage);
	}

	public CustomButton(int width, int height) {
		this.width = width;
		this.height = height;
	}

	protected void touchAction() {
	}

	public void onPaint(Graphics g) {
		Bitmap image = pressed ? onImage : offImage;
		if (image != null) {
			image.draw(g, left, top);
		}
	}

	/**
	 * Touch types: 2 pressed, 1 released, 3 dragged. A drag off the button cancels the press.
	 */
	public boolean touchEvent(int touchEventType, int eventX, int eventY) {
		boolean inside = super.touchEvent(touchEventType, eventX, eventY);
		boolean wasPressed = pressed;
		if (touchEventType == 2) {
			pressed = inside;
		} else if (touchEventType == 3) {
			pressed = pressed && inside;
		} else if (touchEventType == 1) {
			pressed = false;
			if (wasPressed && inside) {
				touchAction();
			}
		}
		if (wasPressed != pressed) {
			repaint();
		}
		return inside;
	}
}
