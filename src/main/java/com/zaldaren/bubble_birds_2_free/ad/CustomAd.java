package com.zaldaren.bubble_birds_2_free.ad;

public final class CustomAd {

	public static boolean isAdPopupNeeded = true;
	public static boolean showPopupDialog = true;

	/**
	 * Returns false with no network or once the popup was clicked; otherwise flags the popup for
	 * showing and refreshes it.
	 */
	public static boolean show() {
		if (!AdUtils.isInternetAvaible())
			return false;
		if (isAdPopupNeeded) {
			showPopupDialog = true;
			BannerPopupDialog.getInstance().refresh();

			return true;
		} else {
			return false;
		}
	}

	public static void clickPopupAction() {
		if (isAdPopupNeeded) {
			isAdPopupNeeded = false;
		}
		AdHandler.savePopupClickTime();

	}
}
