package com.zaldaren.bubble_birds_2_free.engine;

import com.zaldaren.bubble_birds_2_free.ad.BannerButton;
import com.zaldaren.bubble_birds_2_free.audio.SoundSystem;
import com.zaldaren.bubble_birds_2_free.component.Field;
import com.zaldaren.bubble_birds_2_free.res.Res;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A screen made of fields, painted in the order they were added.
 */
public class UiScreen extends Screen {

	private Vector fields = new Vector();

	public BannerButton bannerButton = new BannerButton();

	public void add(Field field, int x, int y) {
		field.left = x;
		field.top = y;
		fields.addElement(field);
	}

	public void onPaint(Graphics g) {
		for (int i = 0; i < fields.size(); i++) {
			((Field) fields.elementAt(i)).onPaint(g);
		}
	}

	public void onShow() {
	}

	public void onHide() {
	}

	public void onIdle() {
	}

	public void close() {
	}

	/**
	 * Every field gets the event; a button that changes the screen still lets the rest see it.
	 */
	public void touchEvent(int touchEventType, int eventX, int eventY) {
		for (int i = 0; i < fields.size(); i++) {
			((Field) fields.elementAt(i)).touchEvent(touchEventType, eventX, eventY);
		}
	}

	public void playButtonSound() {
		SoundSystem.SOUND_BUTTON.play();
	}

	public Bitmap takeScreenshot() {
		Image shot = Image.createImage(360, 640);
		onPaint(shot.getGraphics());
		return new Bitmap(shot);
	}

	/**
	 * The picture darkened by the shadow image, the backdrop popups draw behind themselves.
	 */
	public static Bitmap makePopupBg(Bitmap picture) {
		Image bg = Image.createImage(360, 640);
		Graphics g = bg.getGraphics();
		picture.draw(g, 0, 0);
		Res.rgbShadow.draw(g, 0, 0);
		return new Bitmap(bg);
	}
}
