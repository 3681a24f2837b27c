package com.zaldaren.bubble_birds_2_free.utils;

import java.util.Random;

/**
 * Number helpers that CLDC 1.1's Math lacks, and the log.
 */
public class Utils {

	private static final Random RANDOM = new Random();

	/**
	 * Both ends included.
	 */
	public static int random(int min, int max) {
		return min + RANDOM.nextInt(max - min + 1);
	}

	public static int random() {
		return RANDOM.nextInt();
	}

	/**
	 * Half rounds up, so 2.5 gives 3 and -2.5 gives -2.
	 */
	public static int round(float value) {
		return (int) Math.floor(value + 0.5f);
	}

	public static float distance(float x1, float y1, float x2, float y2) {
		return (float) Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
	}

	/**
	 * Arc tangent in radians, within 0.005 of the exact value.
	 */
	public static float atan(float x) {
		if (x > 1) {
			return (float) (Math.PI / 2) - atan(1 / x);
		}
		if (x < -1) {
			return (float) (-Math.PI / 2) - atan(1 / x);
		}
		return x / (1 + 0.28f * x * x);
	}

	public static void log(String message) {
		System.out.println(message);
	}
}
