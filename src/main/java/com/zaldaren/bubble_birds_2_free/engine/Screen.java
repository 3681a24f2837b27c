package com.zaldaren.bubble_birds_2_free.engine;

/**
 * Base of every screen; repaint() redraws the whole canvas.
 */
public abstract class Screen {

	public static void repaint() {
		if (Application.canvas != null) {
			Application.canvas.repaint();
		}
	}
}
