/*
 * Holds one element's bitmap, type and on/off state, an integer drawing point, and a separate
 * float position with a per-step velocity. setForce turns a force and an angle into step_x and
 * step_y, which callers read alongside real_x and real_y. The class never applies the steps or
 * syncs img_point with the float position. setAnimation starts a one-shot frame sequence, and
 * get_bitmap plays it.
 */
package com.zaldaren.bubble_birds_2_free.component;

import com.zaldaren.bubble_birds_2_free.engine.Bitmap;

/**
 * Single image element with position, movement and optional frame animation
 */
public class imgSimple {

    private XYPoint img_point;

    private int img_width;
    private int img_height;
    private float force = 0;
    private float angle;
    private float step_x = 0;
    private float step_y = 0;
    private float real_x = 0;
    private float real_y = 0;
    
    private Bitmap img_bmp;

    public imgSimple(int type, Bitmap bmp, int x, int y, float angle) {
        img_bmp = bmp;
        elt_type = type;

        img_point = new XYPoint(x, y);

        // The size is taken from the first bitmap only; set_bitmap does not update it.
        img_width = img_bmp.getWidth();
        img_height = img_bmp.getHeight();

        real_x = x;
        real_y = y;

        elt_state = true;
    }

    public boolean getEltState() {
        return elt_state;
    }
    public void setEltState(boolean new_state) {
        elt_state = new_state;
    }
    
    public void set_bitmap(Bitmap a_bmp) {
        img_bmp = a_bmp;
    }
	public Bitmap get_bitmap() {
		Bitmap curr_img;
		if(!animated)
			curr_img = img_bmp;
		else {
			// The frame is chosen before advancing, so the index is always in range. Once the last
			// frame has been shown, animated turns off and later calls go back to img_bmp.
			curr_img = anim_frames[curr_frame];
			// Elapsed milliseconds are compared with animationInterval, so it works as a frame
			// interval in ms. At most one frame per call.
			if(System.currentTimeMillis() - lastTimeFrameGet > animationInterval) {
				curr_frame++;
				lastTimeFrameGet = System.currentTimeMillis();
			}
			if(curr_frame >= anim_frames.length)
				animated = false;
		}
		return curr_img;
	}
    
    public int get_real_width() {
        return img_width;
    }
    public int get_real_height() {
        return img_height;
    }
    public float getAngle() {
        return angle;
    }
    public float getForce() {
        return force;
    }
    /**
     * The angle is in radians for Math.cos and Math.sin; for example, force 2 at angle 0 gives
     * step_x 2 and step_y 0.
     */
    public void setForce(float new_force, float new_angle) {
        force = new_force;
        angle = new_angle;

        step_x = force * (float)Math.cos(angle);
        step_y = force * (float)Math.sin(angle);
    }

    private boolean elt_state;
    private int elt_type;

    public int get_type() {
        return elt_type;
    }
    public void set_type(int new_type) {
        elt_type = new_type;
    }

    public XYPoint getImgPoint() {
        return img_point;
    }
    public void setImgPoint(int x, int y) {
        img_point.set(x, y);
    }

    /**
     * Only the float position changes; img_point has to be set separately with setImgPoint.
     */
    public void setRealX(float x) {
        real_x = x;
    }
    public void setRealY(float y) {
        real_y = y;
    }
    
    public float getStepX() {
        return step_x;
    }
    public float getStepY() {
        return step_y;
    }

    public float getRealX() {
        return real_x;
    }
    public float getRealY() {
        return real_y;
    }
    
    /**
     * Restarts from frame 0 and resets the timer, so a call during a running animation starts it
     * over.
     */
    public void setAnimation(Bitmap[] frames,int interval) {
		lastTimeFrameGet = System.currentTimeMillis();
		animationInterval = interval;
		anim_frames = frames;
		curr_frame = 0;
		animated = true;
	}
	public boolean getAnimationState() {
		return animated;
	}

    private Bitmap[] anim_frames;
	private int curr_frame;
	private boolean animated = false;
	int animationInterval;
	long lastTimeFrameGet;
	
}
