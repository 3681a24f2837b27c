/*
 * Holds the ad module's fixed strings, sizes and popup layout offsets, plus bitmaps and server
 * URLs filled in at run time. initResources() must run before any banner or popup is painted,
 * because every Bitmap field is null until then. It also needs Application.getInstance() to be
 * available, since it reads the MIDlet-Version property for both server URLs. All popup top
 * offsets are relative to POPUP_TOP.
 */
package com.zaldaren.bubble_birds_2_free.ad;

import com.zaldaren.bubble_birds_2_free.engine.Application;
import com.zaldaren.bubble_birds_2_free.engine.Bitmap;

public final class Consts_Ad {

	public static final boolean SHOW_LOG			= false;

	public static final String USER_AGENT_STR		= "User-Agent";

	public static final String NO_ADS_STRING		= "<p>no ads</p>";
	public static final String FREQUENCY_PREFIX		= "<!--";
	public static final String SRC_STRING			= "src=\"";
	public static final String A_HREF_STRING		= "href=\"";

	public static final String DEFAULT_CLICK_LINK	= "http://store.ovi.com/publisher/ExampleStudio";
	public static final String DEFAULT_IMAGE_LINK	= "http://store.ovi.com/publisher/ExampleStudio";
	public static final String ERROR_IMAGE_LINK		= "http://store.ovi.com/publisher/ExampleStudio";

	public static Bitmap DEFAULT_BANNER_IMAGE;
	public static Bitmap BANNER_FOCUS2;

	public static Bitmap BODY;
	public static Bitmap ADSTOP;
	/**
	 * Six entries, matching the modulo 6 in BannerPopupDialog.refresh.
	 */
	public static Bitmap[] HEAD  = new Bitmap[6];
	public static Bitmap LATER;
	public static Bitmap OK;
	public static Bitmap SHADOW;

	/**
	 * BannerButton centres content on half these sizes (150 and 25). GIFs are scaled to exactly
	 * this size.
	 */
	public static final int BANNER_DEFAULT_WIDTH		= 300;
	public static final int BANNER_DEFAULT_HEIGHT		= 50;
	public static final boolean BANNER_NEED_RESIZE	= true;


	public static final int DEFAULT_FREQUENCY			= 30000;

	/**
	 * 1000 * 60 * 30 = 1,800,000 ms, which is 30 minutes.
	 */
	public static final int DEFAULT_POPUP_PERIOD		= 1000 * 60 * 30;

	public static final String AD_POPUP_TITLE1		= "This app was brought free";
	public static final String AD_POPUP_TITLE2		= "thanks for advertising support.";
	public static final String AD_POPUP_CLOSE1		= "No available connections";
	public static final String AD_POPUP_CLOSE2		= "game will be closed";
	public static final String AD_POPUP_CLOSE3		= "in 60 seconds";
	public static final String PAID_VERSION_URL		= "http://store.ovi.com/content/262559";

	public static final int POPUP_LEFT	= 0;
	/**
	 * Added to every popup element's top offset, so the whole dialog moves down by 150 pixels.
	 */
	public static final int POPUP_TOP	= 150;

	public static final int POPUP_CONTACT_LEFT		= 25;
	public static final int POPUP_CONTACT_TOP			= 125;
	public static final int POPUP_ADS_LEFT				= 233;
	public static final int POPUP_ADS_TOP				= 23;
	public static final int POPUP_LATER_LEFT			= 58;
	public static final int POPUP_LATER_TOP			= 278;
	public static final int POPUP_OK_LEFT				= 195;
	public static final int POPUP_OK_TOP				= 285;
	public static final int POPUP_BANNER_LEFT		  	= 22;
	public static final int POPUP_BANNER_TOP		  	= 217;

	public static final int POPUP_HEAD_LEFT	= 10;
	public static final int POPUP_HEAD_TOP		= 10;
	public static final int POPUP_BODY_LEFT	= 10;
	public static final int POPUP_BODY_TOP		= 105;
	/**
	 * The x position the popup text is centred on. With POPUP_TOP added, its centre line is at y =
	 * 155 + 150 = 305.
	 */
	public static final int POPUP_TEXT_LEFT	= 175;
	public static final int POPUP_TEXT_TOP		= 155;

	public static final String DEFAULT_SHORT_NAME = "sym_bubble_birds2";

	public static String  SCRIPT_PARAMS_URL;
	public static String SCRIPT_AD_URL;
	
	
	public static void initResources() {

		DEFAULT_BANNER_IMAGE = loadBitmap("default_banner.jpg");
		BANNER_FOCUS2        = loadBitmap("banner_focus2.png");

		BODY     = loadBitmap("body.png");
		ADSTOP   = loadBitmap("adsstop.png");
		HEAD [0] = loadBitmap("head1.png");
		HEAD [1] = loadBitmap("head2.png");
		HEAD [2] = loadBitmap("head3.png");
		HEAD [3] = loadBitmap("head4.png");
		HEAD [4] = loadBitmap("head5.png");
		HEAD [5] = loadBitmap("head6.png");
		LATER    = loadBitmap("later_on.png");
		OK       = loadBitmap("ok_on.png");
		SHADOW   = loadBitmap("shadow.png");

		// Both URLs include the app short name and the MIDlet version. The ad URL also carries the
		// default banner size and a hash of the IMEI.
		SCRIPT_PARAMS_URL = "http://opt.adserver.example/sdk/?platform=symbian3&app="+Consts_Ad.DEFAULT_SHORT_NAME+"&version="+Application.getInstance().getAppProperty("MIDlet-Version")+"&lib=2.0";
		SCRIPT_AD_URL = "http://opt.adserver.example/internal/?platform=symbian3&app="+Consts_Ad.DEFAULT_SHORT_NAME+"&version="+Application.getInstance().getAppProperty("MIDlet-Version")+"&height="+Consts_Ad.BANNER_DEFAULT_HEIGHT+"&width="+Consts_Ad.BANNER_DEFAULT_WIDTH+"&hid="+AdUtils.getIMEIhash()+"&lib=2.0";
	}
	
	/**
	 * Sprites are loaded from the "/ad/" resource folder.
	 */
	private static Bitmap loadBitmap(String sprite) {
		return new Bitmap("/ad/" + sprite);
	}
}
