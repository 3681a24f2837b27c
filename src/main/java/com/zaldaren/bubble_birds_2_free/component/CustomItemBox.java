package com.zaldaren.bubble_birds_2_free.component;

public class CustomItemBox extends Field {
	public CustomItemBox(int width, int height) {
	}
	public void add(Field field) {
	}
	public void onIdle() {
	}
}
