package com.zaldaren.bubble_birds_2_free.ad;

import javax.microedition.lcdui.Image;

/**
 * Stand-in for the GIF decoder of the ad loader, which fetched animated banners from the ad
 * network and is not rebuilt: it holds one still frame.
 */
public class GifDecoder {

    private Image image;

    public void resizeBanner(int width, int height) {
        if (image != null) {
            image = AdUtils.resizeImage(image, width, height);
        }
    }

    public Image getImage() {
        return image;
    }

    public Image getFrame(int index) {
        return image;
    }

    public int getDelay(int index) {
        return 100;
    }

    public int getFrameCount() {
        return 1;
    }
}
