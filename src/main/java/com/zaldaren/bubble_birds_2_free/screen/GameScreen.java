package com.zaldaren.bubble_birds_2_free.screen;

import com.zaldaren.bubble_birds_2_free.engine.UiScreen;

public class GameScreen extends UiScreen {
	private static GameScreen instance;
	public static GameScreen getInstance(int level) {
		instance = new GameScreen();
		return instance;
	}
	public static GameScreen getInstance() {
		return instance;
	}
	public void quit() {
	}
	public void continueGame() {
	}
}
