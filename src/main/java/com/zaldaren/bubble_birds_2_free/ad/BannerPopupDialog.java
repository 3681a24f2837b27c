/*
 * Full-screen popup that asks the user to tap the ad. It draws a shadow, a rotating head image and
 * a rotating joke text, with the live banner below them. The three buttons and the banner area are
 * laid out relative to Consts_Ad.POPUP_TOP. refresh() advances the head and text choice, and paint
 * uses them, so each refresh shows the next of 6 heads and 8 texts. "OK", a tap on the banner and
 * a release inside the banner box all run the same ad-click path. "Later" only hides the popup.
 */
package com.zaldaren.bubble_birds_2_free.ad;

import com.zaldaren.bubble_birds_2_free.engine.Application;
import com.zaldaren.bubble_birds_2_free.engine.CustomButton;
import com.zaldaren.bubble_birds_2_free.engine.UiScreen;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class BannerPopupDialog extends UiScreen {

	/**
	 * Created lazily by getInstance and reused after that.
	 */
	private static BannerPopupDialog instance;

	private CustomButton btAdsStop;
	private CustomButton btLater;
	private CustomButton btOk;

	/**
	 * Static, so the rotation position is shared and survives across uses of the dialog. Kept
	 * within 0..5 to index Consts_Ad.HEAD.
	 */
	private static int headNumber;
	/**
	 * Kept within 0..7, matching the eight cases in drawText.
	 */
	private static int textNumber;
	private static final String TEXT1 = "Each press of button";
	private static final String TEXT2 = "increases lean body mass on 1g.";
	private static final String TEXT3 = "Pump the muscles on that ad!";
	private static final String TEXT4 = "While you're reading this,";
	private static final String TEXT5 = "zombies have already taken over";
	private static final String TEXT6 = "the world. Click on the banner,";
	private static final String TEXT7 = "you have nothing to lose!";
	private static final String TEXT8 = "Save Starving Developer - ";
	private static final String TEXT9 ="click on the banner!";
	private static final String TEXT10 = "Ads making you sick?";
	private static final String TEXT19 = "Relax and click!";
	private static final String TEXT11 = "Click on the banner, maybe";
	private static final String TEXT12 = "it will make you immortal\u2026";
	private static final String TEXT13 = "but probably not.";
	private static final String TEXT14 = "It is quite possible";
	private static final String TEXT15 = "that Obama has already clicked";
	private static final String TEXT20 = "on this banner.";
	private static final String TEXT16 = "By clicking on the banner";
	private static final String TEXT17 = "you help Mongolian hedgehogs";
	private static final String TEXT21 = "to spawn.";
	private static final String TEXT18 = "Free \"thank you\" for a click.";

	public BannerPopupDialog() {

		// Opens the paid version's store page. Failures of platformRequest are ignored.
		btAdsStop = new CustomButton(Consts_Ad.ADSTOP, Consts_Ad.ADSTOP, null) {
			protected void touchAction() {
				try {
					Application.getInstance().platformRequest(
							Consts_Ad.PAID_VERSION_URL);
				}
				catch (Exception e) {
				}
			};
		};

		btLater = new CustomButton(Consts_Ad.LATER, Consts_Ad.LATER, null) {

			protected void touchAction() {
				CustomAd.showPopupDialog = false;
			}
		};

		// Same click sequence as BannerButton.touchEvent, except no Flurry event is sent.
		btOk = new CustomButton(Consts_Ad.OK, Consts_Ad.OK, null) {

			protected void touchAction() {
				CustomAd.clickPopupAction();
				CustomAd.showPopupDialog = false;
				AdHandler.adClick(AdHandler.getClickLink());
			}
		};

		// Each vertical position adds POPUP_TOP (150) to its offset, e.g. the banner at y = 217 +
		// 150 = 367.
		add(bannerButton, Consts_Ad.POPUP_BANNER_LEFT, Consts_Ad.POPUP_BANNER_TOP + Consts_Ad.POPUP_TOP);
		add(btAdsStop, Consts_Ad.POPUP_ADS_LEFT, Consts_Ad.POPUP_ADS_TOP + Consts_Ad.POPUP_TOP);
		add(btLater, Consts_Ad.POPUP_LATER_LEFT, Consts_Ad.POPUP_LATER_TOP + Consts_Ad.POPUP_TOP);
		add(btOk, Consts_Ad.POPUP_OK_LEFT, Consts_Ad.POPUP_OK_TOP + Consts_Ad.POPUP_TOP);
	}

	/**
	 * Draw order sets the layering: the shadow first, then head, body, text and buttons, and the
	 * banner last. The banner is drawn with text offsets of 6 and 7 and without the focus border.
	 */
	public void onPaint(Graphics g) {
		Consts_Ad.SHADOW.draw(g, 0, 0);
		Consts_Ad.HEAD[headNumber].draw(g, Consts_Ad.POPUP_HEAD_LEFT, Consts_Ad.POPUP_HEAD_TOP + Consts_Ad.POPUP_TOP);
		Consts_Ad.BODY.draw(g, Consts_Ad.POPUP_BODY_LEFT, Consts_Ad.POPUP_BODY_TOP + Consts_Ad.POPUP_TOP);
		drawText(g, Consts_Ad.POPUP_TEXT_LEFT, Consts_Ad.POPUP_TEXT_TOP + Consts_Ad.POPUP_TOP);
		btAdsStop.onPaint(g);
		btOk.onPaint(g);
		btLater.onPaint(g);
		bannerButton.onPaint(g, 6, 7, false);
	}

	/**
	 * Starting from 0, refresh gives head 1 and text 1. After six refreshes the head is back at 0,
	 * while the text is at 6.
	 */
	public void refresh() {
		headNumber = (headNumber + 1) % 6;
		textNumber = (textNumber + 1) % 8;
	}

	public void touchEvent(int touchEventType, int eventX, int eventY) {
		super.touchEvent(touchEventType, eventX, eventY);
		// A release (type 1) strictly inside this box acts like a banner click, after the buttons
		// have had the event.
		if (touchEventType == 1 && eventX>25 && eventX<325 && eventY>275 && eventY<345) {
			CustomAd.clickPopupAction();
			CustomAd.showPopupDialog = false;
			AdHandler.adClick(AdHandler.getClickLink());
		}
	}

	/**
	 * Lines are centred on left and spread evenly around top, 20 pixels apart: three lines use
	 * -20/0/+20, two use -10/+10 and four use -30 to +30. When AdHandler.needClose is set, the
	 * closing notice replaces the joke text.
	 */
	private void drawText(Graphics g, int left, int top) {
		g.setColor(0x000000);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
		if (AdHandler.needClose) {
			g.drawString(Consts_Ad.AD_POPUP_CLOSE1, left, top - 20, Graphics.TOP | Graphics.HCENTER);
			g.drawString(Consts_Ad.AD_POPUP_CLOSE2, left, top, Graphics.TOP
					| Graphics.HCENTER);
			g.drawString(Consts_Ad.AD_POPUP_CLOSE3, left, top + 20,
					Graphics.TOP | Graphics.HCENTER);
			return;
		}
		switch (textNumber) {
		case 0:
			g.drawString(TEXT1, left, top - 20, Graphics.TOP
					| Graphics.HCENTER);
			g.drawString(TEXT2, left, top, Graphics.TOP | Graphics.HCENTER);
			g.drawString(TEXT3, left, top + 20, Graphics.TOP
					| Graphics.HCENTER);
			break;
		case 1:
			g.drawString(TEXT4, left, top - 30, Graphics.TOP
					| Graphics.HCENTER);
			g.drawString(TEXT5, left, top - 10, Graphics.TOP
					| Graphics.HCENTER);
			g.drawString(TEXT6, left, top + 10, Graphics.TOP
					| Graphics.HCENTER);
			g.drawString(TEXT7, left, top + 30, Graphics.TOP
					| Graphics.HCENTER);
			break;
		case 2:
			g.drawString(TEXT18, left, top, Graphics.TOP
					| Graphics.HCENTER);
			break;
		case 3:
			g.drawString(TEXT8, left, top-10, Graphics.TOP
					| Graphics.HCENTER);
			g.drawString(TEXT9, left, top+10, Graphics.TOP
					| Graphics.HCENTER);
			break;
		case 4:
			g.drawString(TEXT10, left, top-10, Graphics.TOP
					| Graphics.HCENTER);
			g.drawString(TEXT19, left, top+10, Graphics.TOP
					| Graphics.HCENTER);
			break;
		case 5:
			g.drawString(TEXT11, left, top-20, Graphics.TOP
					| Graphics.HCENTER);
			g.drawString(TEXT12, left, top, Graphics.TOP
					| Graphics.HCENTER);
			g.drawString(TEXT13, left, top+20, Graphics.TOP
					| Graphics.HCENTER);
			break;
		case 6:
			g.drawString(TEXT14, left, top-20, Graphics.TOP
					| Graphics.HCENTER);
			g.drawString(TEXT15, left, top, Graphics.TOP
					| Graphics.HCENTER);
			g.drawString(TEXT20, left, top+20, Graphics.TOP
					| Graphics.HCENTER);
			break;
		case 7:
			g.drawString(TEXT16, left, top-20, Graphics.TOP
					| Graphics.HCENTER);
			g.drawString(TEXT17, left, top, Graphics.TOP
					| Graphics.HCENTER);
			g.drawString(TEXT21, left, top+20, Graphics.TOP
					| Graphics.HCENTER);
			break;
		default:
			break;
		}
	}

	public static BannerPopupDialog getInstance() {
		if (instance == null) {
			instance = new BannerPopupDialog();
		}
		return instance;
	}

}
