/*
 * A mutable x, y pair; the empty constructor leaves both at 0.
 */
package com.zaldaren.bubble_birds_2_free.component;

public class XYPoint {

	public int x;
	public int y;

	public XYPoint() {
	}

	public XYPoint(int x, int y) {
		set(x, y);
	}

	public void set(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
