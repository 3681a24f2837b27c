package com.zaldaren.bubble_birds_2_free.component;

public class Helper {
	public int x;
	public int y;
	public XYRect getRect() {
		return null;
	}
}
