package com.zaldaren.bubble_birds_2_free.component;

import com.zaldaren.bubble_birds_2_free.engine.Bitmap;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Class for manage numeric data
 */
public class MyIntField extends Field {
    public int number = 0;
    Bitmap font[];

    /**
     * Sets number to be displayed
     * @param n number to show
     */
    public void setInt(int n) {
        // Skips the repaint when the value is unchanged.
        if (n == number)
            return;
        this.number = n;
        repaint();
    }

    /**
     * MyIntField empty constructor
     */
    public MyIntField() {
    }

    /**
     * Sets bitmaps array to get numeric bitmaps from
     * @param f bitmap array to set
     */
    public void setFont(Bitmap f[]) {
        font = f;
    }
    
    /**
     * MyIntField constructor
     * @param n initial number
     * @param b bitmaps array to get numeric bitmaps from
     */
    public MyIntField(int n, Bitmap[] b) {
        font = b;
        this.number = n;
        // Zero has no digits for the loop below, so its size is taken from the zero bitmap.
        if (n == 0) {
        	width = font[0].getWidth();
        	height = font[0].getHeight();
        } else {
            // Digits are read from the lowest up; width is their sum and height their tallest. A
            // negative n leaves both at 0.
            for (int k = n; k > 0; k = k / 10) {
                height = Math.max(font[k % 10].getHeight(), height);
                width += font[k % 10].getWidth();
            }
        }
        repaint();
    }

    /**
     * To be overridden
     * Paints onto field
     */
    public void onPaint(Graphics g) {
    	// Size is rebuilt while drawing, so it always matches the last paint.
    	height = width = 0;
    	if (number < 10) {
    		drawDigit(number, g);
    	} else {
    		// l ends as the highest power of ten in number, e.g. 305 gives 100, then digits 3, 0,
    		// 5 are drawn.
    		int k = number, l = 1;
        	while (k > 0) {
        		k = k / 10;
        		l *= 10;
    		}
    		l /= 10;
    		for (int i = l; i > 0; i = i / 10){
    			drawDigit(number / i % 10, g);
    		}
    	}
    }
    
    /**
     * Paints one digit onto field
     * @param thisDigit current digit
     * @param usingGraphics graphics to draw on
     */
    private void drawDigit(int thisDigit, Graphics usingGraphics) {
        height = Math.max(font[thisDigit].getHeight(), height);
        // Each digit goes right after the width drawn so far.
        font[thisDigit].draw(usingGraphics, left + width, top);
        width += font[thisDigit].getWidth();
    }
    
    /**
     * Direct painting onto graphics
     * @param g graphics to draw on
     * @param x draw x
     * @param y draw y
     */
    public void draw(Graphics g, int x, int y) {
        left = x;
        top = y;
        onPaint(g);
    }

    /**
     * Left position setter
     * @param l left to set
     */
    public void setLeft(int l) {
        left = l;
        repaint();
    }
    
    /**
     * Top position setter
     * @param t top to set
     */
    public void setTop(int t) {
        top = t;
        repaint();
    }
    
    /**
     * Converts number to bitmap according to digits array
     * @param number number to convert
     * @param src digits mass to get from
     * @return converted number in bitmap
     */
    public static Bitmap toBitmap(int number, Bitmap[] src) {
    	String text = String.valueOf(number);
    	// Every digit cell is as wide as src[0], and number must be non-negative, since "-" cannot
    	// be parsed.
    	int wh = src[0].getWidth();
    	int ht = src[0].getHeight();
    	int length = text.length();
        Image image = Image.createImage(wh * length, ht);
        Graphics g = image.getGraphics();
        for (int i = 0; i < length; i++) {
        	src[Integer.parseInt(text.substring(i, i + 1))].
        		draw(g, i * wh, 0);
        }
        return new Bitmap(image);
    }
}
