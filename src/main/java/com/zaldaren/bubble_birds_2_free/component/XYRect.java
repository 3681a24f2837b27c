/*
 * A mutable rectangle given by its top-left x, y and its size, used for overlap tests.
 */
package com.zaldaren.bubble_birds_2_free.component;

public class XYRect {

	public int x;
	public int y;
	public int width;
	public int height;

	public XYRect() {
	}

	public XYRect(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * Rectangles that only share an edge do not intersect.
	 */
	public boolean intersects(XYRect r) {
		// For example, x=0 with width=10 against r.x=10 fails 10 < 10, so there is no overlap.
		return x < r.x + r.width && r.x < x + width && y < r.y + r.height && r.y < y + height;
	}
}
