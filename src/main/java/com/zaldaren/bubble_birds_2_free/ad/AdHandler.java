package com.zaldaren.bubble_birds_2_free.ad;

import com.zaldaren.bubble_birds_2_free.engine.Application;

/**
 * Stand-in for the ad network's handler, which is not rebuilt: the click link and the banner
 * frequency are Consts_Ad's defaults, and a click opens the link on the phone.
 */
public class AdHandler {

	public static boolean needClose = false;
	public static long popupClickTime;

	public static void savePopupClickTime() {
		popupClickTime = System.currentTimeMillis();
	}

	/**
	 * A link the phone cannot open is ignored.
	 */
	public static void adClick(String link) {
		try {
			Application.getInstance().platformRequest(link);
		} catch (Exception e) {
		}
	}

	public static String getClickLink() {
		return Consts_Ad.DEFAULT_CLICK_LINK;
	}

	public static int getCurFrequency() {
		return Consts_Ad.DEFAULT_FREQUENCY;
	}
}
