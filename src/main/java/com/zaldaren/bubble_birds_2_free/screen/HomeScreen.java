package com.zaldaren.bubble_birds_2_free.screen;

import com.zaldaren.bubble_birds_2_free.engine.UiScreen;

public class HomeScreen extends UiScreen {
	private static HomeScreen instance;
	public static HomeScreen getInstance() {
		if (instance == null) {
			instance = new HomeScreen();
		}
		return instance;
	}
}
