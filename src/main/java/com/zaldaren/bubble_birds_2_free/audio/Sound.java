package com.zaldaren.bubble_birds_2_free.audio;

import com.zaldaren.bubble_birds_2_free.game.DataManager;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/**
 * Wraps one MMAPI Player. If the resource is missing or creation fails, player stays null and
 * every call but setLooping returns at once.
 */
public class Sound {

	private static final boolean DEBUG = false;

	private boolean isPaused = false;
	private String soundPath;
	private Player player;
	private boolean isLoop;

	public boolean isPaused() {
		return this.isPaused;
	}

	public Sound(SoundManager soundManager, String soundPath) {
		this.soundPath = soundPath;
		this.isLoop = false;
		create(soundPath);
		soundManager.add(this);
	}

	private void create(String fileName) {
		try {
			final InputStream is = getClass().getResourceAsStream(fileName);
			if (is == null) {
				return;
			}

			player = Manager.createPlayer(is, "audio/mp3");
			player.addPlayerListener(new WatchdogListener(fileName));
			// A loop count of -1 loops forever.
			player.setLoopCount(isLoop ? -1 : 1);

		} catch (Exception e) {
		}
	}

	public void playInLoop() {
		this.setLooping(true);
		this.play();
	}

	public void play() {
		if (player == null) {
			return;
		}

		// Muted sounds are skipped without touching isPaused.
		if (!DataManager.getSoundState())
			return;

		try {
			if (player.getState() != Player.PREFETCHED)
				player.prefetch();
			player.start();
		} catch (MediaException e) {
		}

		// isPaused is cleared even if start failed.
		this.isPaused = false;
	}

	public void pause() {
		if (player == null) {
			return;
		}

		try {
			player.stop();
			this.isPaused = true;
		} catch (MediaException e) {
		}
	}

	public void resume() {
		if (player == null) {
			return;
		}

		try {
			player.start();
			this.isPaused = false;
		} catch (MediaException e) {
		}
	}

	public void stop() {
		if (player == null) {
			return;
		}

		try {
			player.stop();
			this.isPaused = false;
		} catch (MediaException e) {
		}
	}

	/**
	 * With no player the NullPointerException is swallowed and isLoop keeps its old value.
	 */
	public void setLooping(boolean isLoop) {
		try {
			player.setLoopCount(isLoop ? -1 : 1);
			this.isLoop = isLoop;
		} catch (Exception e) {
		}
	}

	/**
	 * player is nulled only if stop, deallocate and close all succeed.
	 */
	public void release() {
		if (player == null) {
			return;
		}

		try {
			player.stop();
			player.deallocate();
			player.close();
			player = null;
		} catch (Exception e) {
		}
	}

}
