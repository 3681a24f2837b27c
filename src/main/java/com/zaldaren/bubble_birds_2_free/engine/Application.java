package com.zaldaren.bubble_birds_2_free.engine;

import com.zaldaren.bubble_birds_2_free.Consts;
import com.zaldaren.bubble_birds_2_free.ad.BannerButton;
import com.zaldaren.bubble_birds_2_free.ad.Consts_Ad;
import com.zaldaren.bubble_birds_2_free.game.DataManager;
import com.zaldaren.bubble_birds_2_free.screen.SplashScreen;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: one full-screen canvas that paints the current screen and hands it the touches,
 * the back key and an idle tick every Consts.FRAME_TIME ms.
 */
public class Application extends MIDlet implements Runnable {

	/**
	 * The right soft key, the phone's back key.
	 */
	public static final int KEY_BACK = -7;

	private static Application instance;
	public static UiScreen screen;
	public static AppCanvas canvas;
	public static int screenWidth = Consts.DISPLAY_WIDTH;
	public static DataManager dataManager;
	/**
	 * Set by the rate popup before it opens the store; the next screen change saves the game as
	 * rated.
	 */
	public static boolean isRating;

	public static Application getInstance() {
		return instance;
	}

	protected void startApp() {
		if (instance != null) {
			return;
		}
		instance = this;
		canvas = new AppCanvas();
		Display.getDisplay(this).setCurrent(canvas);
		Consts_Ad.initResources();
		BannerButton.start();
		setScreen(SplashScreen.getInstance());
		new Thread(this).start();
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		if (dataManager != null) {
			DataManager.saveSettings();
		}
	}

	/**
	 * Saves the settings and quits.
	 */
	public static void exit() {
		instance.destroyApp(true);
		instance.notifyDestroyed();
	}

	public static void setScreen(UiScreen newScreen) {
		if (isRating) {
			isRating = false;
			DataManager.isRated = true;
			DataManager.saveSettings();
		}
		UiScreen oldScreen = screen;
		screen = newScreen;
		if (oldScreen != null && oldScreen != newScreen) {
			oldScreen.onHide();
		}
		newScreen.onShow();
		Screen.repaint();
	}

	public void run() {
		while (true) {
			UiScreen current = screen;
			if (current != null) {
				current.onIdle();
			}
			try {
				Thread.sleep(Consts.FRAME_TIME);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	public static class AppCanvas extends Canvas {

		AppCanvas() {
			setFullScreenMode(true);
		}

		protected void paint(Graphics g) {
			UiScreen current = screen;
			if (current != null) {
				current.onPaint(g);
			}
		}

		protected void pointerPressed(int x, int y) {
			screen.touchEvent(2, x, y);
		}

		protected void pointerReleased(int x, int y) {
			screen.touchEvent(1, x, y);
		}

		protected void pointerDragged(int x, int y) {
			screen.touchEvent(3, x, y);
		}

		protected void keyPressed(int keyCode) {
			if (keyCode == KEY_BACK) {
				screen.close();
			}
		}
	}
}
