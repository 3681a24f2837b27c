package com.zaldaren.bubble_birds_2_free.component;

public class LevelButtonsBox extends Field {
	public LevelButtonsBox(int width, int height, int columns) {
	}
	public void add(Field field) {
	}
}
