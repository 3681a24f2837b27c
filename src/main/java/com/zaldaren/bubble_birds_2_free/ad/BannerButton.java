/*
 * Shows the ad banner as wrapped text, a still image or an animated GIF, and turns a tap inside it
 * into an ad click. The static setters store new content in fields shared with one background
 * loop. After start() is called, that loop chooses the mode, picks the current frame and asks the
 * screen's banner field to repaint. Painting reads the same static fields, in this order: text
 * first, then the current frame, then the default banner image. Content set through setText
 * overrides any image until empty text is set.
 */
package com.zaldaren.bubble_birds_2_free.ad;

import com.zaldaren.bubble_birds_2_free.Flurry;
import com.zaldaren.bubble_birds_2_free.component.Field;
import com.zaldaren.bubble_birds_2_free.engine.Application;
import com.zaldaren.bubble_birds_2_free.engine.Bitmap;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class BannerButton extends Field {

	// //////////////////////////////////////////////////////////////
	// /////////////////GIF ANIMATION IN BANNER/////////////////////
	// //////////////////////////////////////////////////////////////

	public static Image frame;
	/**
	 * Created in the static block but not running until start() is called.
	 */
	private static BannerThread bannerThread;
	private static String bannerText;
	private static String text1, text2;
	/**
	 * Half of the 300-pixel default banner width, so text and frames are centred horizontally on
	 * the banner.
	 */
	private static final int leftOffset = 150;
	/**
	 * Half of the 50-pixel default height, the vertical centre used for image frames.
	 */
	private static final int topOffset = 25;
	public static int bannerWidth = Consts_Ad.BANNER_DEFAULT_WIDTH;

	static {
		frame = null;
		bannerThread = new BannerThread();
		bannerText = null;
		text1 = text2 = null;
	}

	public BannerButton() {
		width = Consts_Ad.BANNER_DEFAULT_WIDTH;
		height = Consts_Ad.BANNER_DEFAULT_HEIGHT;
	}

	public static void start() {
		bannerThread.go();
	}

	/**
	 * Clearing bannerText lets the image win over text in onPaint. needRefresh makes the loop copy
	 * defaultImage into frame on its next pass.
	 */
	public static void setBitmap(Bitmap image) {
		bannerThread.defaultImage = image.getImage();
		bannerThread.needRefresh = true;
		bannerThread.isStaticImage = true;
		bannerWidth = image.getWidth();
		bannerText = null;
	}

	/**
	 * The GIF is scaled to the default 300x50 before the loop reads it, so bannerWidth comes from
	 * the scaled first image. needRefresh restarts the animation at frame 0.
	 */
	public static void setBitmap(GifDecoder image) {
		image.resizeBanner(Consts_Ad.BANNER_DEFAULT_WIDTH, Consts_Ad.BANNER_DEFAULT_HEIGHT);
		bannerThread.gifImage = image;
		bannerThread.needRefresh = true;
		bannerThread.isStaticImage = false;
		bannerWidth = image.getImage().getWidth();
		bannerText = null;
	}

	/**
	 * Lines longer than 25 characters are broken at the first space at or after index 18. For
	 * example, 20 a's, a space and 9 b's (30 chars) gives text1 = the a's and text2 = the b's.
	 * Only two lines are kept, so any third part is dropped. Empty text goes back to image mode.
	 * Any exception is swallowed and leaves the earlier text in place.
	 */
	public static void setText(String text) {
		try {
			if (text.equals("")) {
				bannerText = null;
			} else {
				// The text is turned into bytes in the default encoding and decoded again as
				// UTF-8. Numeric entities are then turned into characters.
				bannerText = AdUtils.getUnicodeChars(new String(text.getBytes(), "UTF-8"));
				text2 = null;
				if (bannerText.length() > 25) {
					int spaceIndex = bannerText.indexOf(' ', 18);
					if (spaceIndex != -1) {
						text1 = bannerText.substring(0, spaceIndex);
						bannerText = bannerText.substring(spaceIndex + 1);
						if (bannerText.length() > 25) {
							spaceIndex = bannerText.indexOf(' ', 18);
							if (spaceIndex != -1) {
								text2 = bannerText.substring(0, spaceIndex);
							}
							else {
								text2 = bannerText;
							}
						}else {
							text2 = bannerText;
						}
					}else {
						text1 = bannerText;
					}
				}else {
					text1 = bannerText;
				}
				// In text mode the loop repaints at this interval instead of the 5000 default.
				bannerThread.sleepTime = AdHandler.getCurFrequency();
			}

		}catch (Exception e) {

		}
	}

	public void onPaint(Graphics g) {
		onPaint(g, 0, 0, true);
	}

	/**
	 * The offsets move only the text, not the frame or default image. Two lines are drawn at top
	 * and top+25, and a single line at top+10.
	 */
	public void onPaint(Graphics g, int offsetLeft, int offsetTop,
			boolean textBorder) {
		if (bannerText != null) {
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
					Font.SIZE_SMALL));
			g.setColor(0xfafad2);
			if (textBorder) {
				Consts_Ad.BANNER_FOCUS2.draw(g, left, top);
			}
			if (text1 != null) {
				if (text2 != null) {
					g.drawString(text1, left + leftOffset + offsetLeft, top + offsetTop, Graphics.TOP | Graphics.HCENTER);
				}else {
					g.drawString(text1, left + leftOffset + offsetLeft, top + 10 + offsetTop, Graphics.TOP | Graphics.HCENTER);
				}
			}
			if (text2 != null) {
				g.drawString(text2, left + leftOffset + offsetLeft, top + 25 + offsetTop, Graphics.TOP | Graphics.HCENTER);
			}

		}else if (frame != null) {
			g.drawImage(frame, left + leftOffset, top + topOffset,
					Graphics.HCENTER | Graphics.VCENTER);
		}else {
			Consts_Ad.DEFAULT_BANNER_IMAGE.draw(g, left, top);
		}
	}

	/**
	 * Edges count as inside. A release (type 1) inside hides the popup and opens the click link.
	 * The return value reports whether the point was inside, for any event type.
	 */
	public boolean touchEvent(int touchEventType, int eventX, int eventY) {
		boolean out = false;
		if (eventX < left || eventX > left + width || eventY < top
				|| eventY > top + height) {
			out = true;
		}
		switch (touchEventType) {
		case 1:
			if (out) {
				return false;
			}
			CustomAd.clickPopupAction();
			CustomAd.showPopupDialog = false;
			AdHandler.adClick(AdHandler.getClickLink());
			Flurry.onBannerClick();
			break;
		default:
			break;
		}
		return !out;
	}

	// ----------------------------------------------------------------------
	// Gif animation thread
	// ----------------------------------------------------------------------

	static class BannerThread extends Thread {
		private Thread thread;

		private GifDecoder gifImage;
		private Image defaultImage;

		private boolean isStaticImage = true;
		private boolean needRefresh = true;

		private int index = 0;
		private long sleepTime = 5000; // 5 sec

		private void go() {
			thread = new Thread(this);
			thread.start();
		}

		/**
		 * The loop never ends. Each pass handles one mode: text mode repaints every sleepTime, a
		 * still image is copied into frame once per refresh, and a GIF shows each frame for its
		 * own delay, never less than 50 ms. The frame index wraps modulo the frame count. Any
		 * exception is logged, followed by a 10-second pause before the loop tries again.
		 */
		public void run() {
			while(true) {
				try {
					if (bannerText != null) {
						if (Application.screen != null && Application.screen.bannerButton != null) {
							Application.screen.bannerButton.repaintField();
						}
						try {
							sleep(sleepTime);
						}
						catch (Exception e) {
						}
						continue;
					}
					if (isStaticImage) {
						if (needRefresh) {
							frame = defaultImage;
							needRefresh = false;
						}

						if (Application.screen != null && Application.screen.bannerButton != null) {
							Application.screen.bannerButton.repaintField();
						}
						try {
							sleep(sleepTime);
						}
						catch (Exception e) {
						}
						continue;
					}
					if (needRefresh) {
						index = 0;
						needRefresh = false;
					}
					int delay = 5000;
					if (gifImage != null) {
						frame = gifImage.getFrame(index);
						delay = gifImage.getDelay(index);
						if (delay < 50) {
							delay = 50;
						}
						index = (index + 1) % gifImage.getFrameCount();
					}

					if (Application.screen != null && Application.screen.bannerButton != null) {
						Application.screen.bannerButton.repaintField();
					}
					try {
						sleep(delay);
					}
					catch (Exception e) {
					}
				}
				catch (Exception e) {
					AdUtils.log("--ERROR in banner button thread: "+e.getMessage());
					e.printStackTrace();
					try {
						sleep(10000);
					}
					catch (Exception ee) {
					}
				}
			}
		}
	}
}
