/*
 * Singleton splash screen that loads a full-screen background image when first created, starts an
 * AnimatorThread, draws the image on each paint and drops the image when hidden.
 */
package com.zaldaren.bubble_birds_2_free.screen;

import com.zaldaren.bubble_birds_2_free.engine.Bitmap;
import com.zaldaren.bubble_birds_2_free.engine.UiScreen;

import javax.microedition.lcdui.Graphics;

public class SplashScreen extends UiScreen {

    private static SplashScreen instance;
    public static Bitmap mainBg;

    public boolean showWarn = true;

    private SplashScreen() {        
    	
        mainBg = Bitmap.getBitmapResource("/img/360x640cut/screens/splashscreen/splashscreen.jpg");
        
        (new AnimatorThread()).start();
    }

    public void onPaint(Graphics g) {
        mainBg.draw(g, 0, 0);
    }

    public void onShow() {
        repaint();
    }

    /**
     * Clearing the static reference lets the bitmap be reclaimed; the image is loaded only in the
     * constructor, which runs once.
     */
    public void onHide() {
        mainBg = null;
    }

    public static SplashScreen getInstance() {
        if (instance == null) {
            instance = new SplashScreen();
        }
        return instance;
    }
}
