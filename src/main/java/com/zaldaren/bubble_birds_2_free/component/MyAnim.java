package com.zaldaren.bubble_birds_2_free.component;

import com.zaldaren.bubble_birds_2_free.engine.Bitmap;

/**
 * Class for manage animation
 */
public class MyAnim {
    private int startX, endX, startY, endY;
    private long creatingTime;
    private int totalTime;
    private Bitmap frames[];
    private XYRect myRect = new XYRect();

    /**
     * MyAnim constructor
     * @param frames frames of animation
     * @param x0 starting x
     * @param y0 starting y
     * @param x1 final x
     * @param y1 final y
     * @param timeMS total time for animation duration
     */
    public MyAnim(Bitmap frames[], int x0, int y0, int x1, int y1, int timeMS) {
        this.frames = frames;
        startX = x0;
        endX = x1;
        startY = y0;
        endY = y1;
        totalTime = timeMS;
        // Size comes from the first frame only, so frames must hold at least one element and all
        // frames are taken to be that size.
        myRect.width = frames[0].getWidth();
        myRect.height = frames[0].getHeight();
    	creatingTime = System.currentTimeMillis();
    }

    /**
     * Current x getter
     * @return x of animation
     */
    public int getX() {
        // Linear move by elapsed time; 1. makes the division fractional, e.g. 0 to 100 over 1000
        // ms is 25 at 250 ms. Not clamped: getBitmap ends the animation once totalTime is up.
        return (int) (startX + 1. * (endX - startX) * (System
				.currentTimeMillis() - creatingTime) / totalTime);
    }

    /**
     * Current y getter
     * @return y of animation
     */
    public int getY() {
        return (int) (startY + 1. * (endY - startY) * (System
				.currentTimeMillis() - creatingTime) / totalTime);
    }

    /**
     * Rectangle getter
     * @return Rectangle of animation
     */
    public XYRect getRect() {
		myRect.x = getX();
		myRect.y = getY();
        return myRect;
    }

    /**
     * Animation bitmap getter
     * @return bitmap of animation
     */
    public Bitmap getBitmap() {
    	// Integer index, e.g. 5 frames over 1000 ms gives 5*500/1000 = 2 at 500 ms, and the end
    	// at 1000 ms.
    	int ind = (int) (frames.length * (System.currentTimeMillis() - creatingTime) / totalTime);
    	if (ind < frames.length)
    		return frames[ind];
    	else
    		onAnimationEnd();
        return null;
    }
    
    /**
     * To be overridden
     * Animation end method
     */
    public void onAnimationEnd() {
	}
}
