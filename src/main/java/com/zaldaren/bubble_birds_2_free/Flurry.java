package com.zaldaren.bubble_birds_2_free;

import com.zaldaren.bubble_birds_2_free.utils.Utils;

/**
 * Stand-in for the analytics service, which is not rebuilt: each event is only written to the
 * log.
 */
public class Flurry {

	public static void onBannerClick() {
		Utils.log("Flurry: banner click");
	}

	public static void onChooseHardness(int hardness) {
		Utils.log("Flurry: hardness " + hardness);
	}

	public static void onBirdBuy(int bird) {
		Utils.log("Flurry: bird buy " + bird);
	}
}
