package com.zaldaren.bubble_birds_2_free.engine;

import com.zaldaren.bubble_birds_2_free.ad.AdUtils;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image with its size, loaded from the application's resources.
 */
public class Bitmap {

	private Image image;

	public static Bitmap getBitmapResource(String path) {
		return new Bitmap(path);
	}

	public Bitmap(String path) {
		image = load(path);
	}

	public Bitmap(Image image) {
		this.image = image;
	}

	/**
	 * The resource scaled to w x h.
	 */
	public Bitmap(String path, int w, int h) {
		image = AdUtils.resizeImage(load(path), w, h);
	}

	private static Image load(String path) {
		try {
			return Image.createImage(path);
		} catch (IOException e) {
			throw new RuntimeException("No image " + path);
		}
	}

	public int getWidth() {
		return image.getWidth();
	}

	public int getHeight() {
		return image.getHeight();
	}

	public Image getImage() {
		return image;
	}

	public void draw(Graphics g, int x, int y) {
		g.drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * A copy of the same size turned by the angle about its centre; corners that come from
	 * outside the picture stay transparent.
	 */
	public Bitmap rotateImage(float radians) {
		int w = image.getWidth(), h = image.getHeight();
		int[] src = new int[w * h];
		int[] dst = new int[w * h];
		image.getRGB(src, 0, w, 0, 0, w, h);
		float cos = (float) Math.cos(radians), sin = (float) Math.sin(radians);
		float cx = (w - 1) / 2.0f, cy = (h - 1) / 2.0f;
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				// Each target pixel reads the source pixel that the rotation brings onto it.
				int sx = (int) Math.floor(cx + (x - cx) * cos + (y - cy) * sin + 0.5f);
				int sy = (int) Math.floor(cy - (x - cx) * sin + (y - cy) * cos + 0.5f);
				if (sx >= 0 && sx < w && sy >= 0 && sy < h) {
					dst[y * w + x] = src[sy * w + sx];
				}
			}
		}
		return new Bitmap(Image.createRGBImage(dst, w, h, true));
	}
}
