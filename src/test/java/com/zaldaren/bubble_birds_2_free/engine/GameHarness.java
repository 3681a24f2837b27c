package com.zaldaren.bubble_birds_2_free.engine;

import org.microemu.app.Headless;

/**
 * Starts the real MIDlet once per test JVM in MicroEmulator's headless mode, and touches its
 * canvas as a player's finger does.
 */
public final class GameHarness {

	private static boolean started;

	public static synchronized void start() throws InterruptedException {
		if (!started) {
			started = true;
			Headless.main(new String[] { "--rms", "memory", "--propertiesjad", "src/main/jad/game.jad",
					"--appclassloader", "system", Application.class.getName() });
		}
		waitFor(com.zaldaren.bubble_birds_2_free.screen.HomeScreen.class);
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
}
