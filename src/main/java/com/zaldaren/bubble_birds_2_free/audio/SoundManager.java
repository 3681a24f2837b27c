package com.zaldaren.bubble_birds_2_free.audio;

import java.util.Vector;

public class SoundManager {

	protected int volume = 100;
	/**
	 * Static, so every manager shares one list, and each constructor replaces it; sounds added
	 * before that are no longer listed.
	 */
	protected static Vector soundEntities;

	public SoundManager() {
		soundEntities = new Vector();
	}

	public int getVolume() {
		return this.volume;
	}

	public void add(Sound soundEntity) {
		soundEntities.addElement(soundEntity);
	}

	public void releaseAll() {
		for (int i = 0; i < soundEntities.size(); i++) {
			((Sound)soundEntities.elementAt(i)).release();
		}
		soundEntities.removeAllElements();
	}

	/**
	 * Needs a manager constructed first.
	 */
	public static void stop() {
		if (!soundEntities.isEmpty()) {
			int count = soundEntities.size();
			for (int i = 0; i < count; i++) {
				((Sound)soundEntities.elementAt(i)).stop();
			}
		}
	}

}
