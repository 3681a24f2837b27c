package com.zaldaren.bubble_birds_2_free.engine;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/**
 * Starts the real MIDlet once per test JVM in MicroEmulator's headless mode, and touches its
 * canvas as a player's finger does.
 */
public final class GameHarness {

	private static boolean started;
	private static final String URL_PREFIX = "following URL: ";
	private static final LinkedBlockingQueue<String> requests = new LinkedBlockingQueue<String>();

	public static synchronized void start() throws InterruptedException {
		if (!started) {
			started = true;
			// The headless host answers platformRequest with an info message naming the URL.
			Message.addListener(new MessageListener() {
				public void showMessage(int level, String title, String text, Throwable e) {
					if (text != null && text.indexOf(URL_PREFIX) >= 0) {
						requests.add(text.substring(text.indexOf(URL_PREFIX) + URL_PREFIX.length()));
					}
				}
			});
			Headless.main(new String[] { "--rms", "memory", "--propertiesjad", "src/main/jad/game.jad",
					"--appclassloader", "system", Application.class.getName() });
		}
		waitFor(com.zaldaren.bubble_birds_2_free.screen.HomeScreen.class);
	}

	/**
	 * Puts the home screen back after a test that failed elsewhere, so the next one starts there.
	 */
	public static void home() {
		if (Application.screen != com.zaldaren.bubble_birds_2_free.screen.HomeScreen.getInstance()) {
			Application.setScreen(com.zaldaren.bubble_birds_2_free.screen.HomeScreen.getInstance());
		}
	}

	/**
	 * Waits up to ten seconds for the current screen to be of that class.
	 */
	public static UiScreen waitFor(Class screenClass) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			UiScreen screen = Application.screen;
			if (screen != null && screen.getClass() == screenClass) {
				return screen;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("screen is " + Application.screen + ", not " + screenClass.getName());
	}

	public static void tap(int x, int y) {
		Application.canvas.pointerPressed(x, y);
		Application.canvas.pointerReleased(x, y);
	}

	public static void drag(int x, int y, int toX, int toY) {
		Application.canvas.pointerPressed(x, y);
		Application.canvas.pointerDragged((x + toX) / 2, (y + toY) / 2);
		Application.canvas.pointerDragged(toX, toY);
		Application.canvas.pointerReleased(toX, toY);
	}

	public static void pressBack() {
		Application.canvas.keyPressed(Application.KEY_BACK);
	}

	/**
	 * The next URL the MIDlet asked the phone to open, waiting up to five seconds; null if none.
	 */
	public static String nextRequest() throws InterruptedException {
		return requests.poll(5, TimeUnit.SECONDS);
	}

	/**
	 * The strings the screen draws, in order.
	 */
	public static List<String> paintedText(UiScreen screen) {
		final List<String> texts = new ArrayList<String>();
		screen.onPaint(new Graphics() {
			public void drawImage(Image img, int x, int y, int anchor) {
			}

			public void setColor(int rgb) {
			}

			public void setFont(Font font) {
			}

			public void drawString(String text, int x, int y, int anchor) {
				texts.add(text);
			}
		});
		return texts;
	}
}
