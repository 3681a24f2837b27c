package com.zaldaren.bubble_birds_2_free.component;

import com.zaldaren.bubble_birds_2_free.engine.Bitmap;

/**
 * Class that manages animation
 */
public class imgAnimated {

    private Bitmap frames[];
    private int frame_time = 30;
    private int frame_x;
    private int frame_y;
    /**
     * Starts one frame_time ahead, so the first frame shows for at least 60 ms.
     */
    private long start_time = System.currentTimeMillis() + frame_time;
    private int current_frame = 0;
    private float dx = 0;
    private float dy = 0;
    private int frames_nmb;

    /**
     * imgAnimated constructor
     * @param frmImages frames for graphic sequence
     * @param x initial x
     * @param y initial y
     */
    public imgAnimated(Bitmap[] frmImages, int x, int y){
        this.frames = frmImages;
        this.frame_x = x;
        this.frame_y = y;
        this.frames_nmb = frames.length;
    }

    /**
     * imgAnimated constructor
     * @param frmImage frame for graphic sequence
     * @param x initial x
     * @param y initial y
     * @param x1 final x
     * @param y1 final y
     * @param time total delay
     */
    public imgAnimated(Bitmap frmImage, int x, int y, int x1, int y1, int time){
        this.frames = new Bitmap[1];
        this.frames[0] = frmImage;
        this.frame_x = x;
        this.frame_y = y;
        // One step per frame_time, e.g. 300 ms gives 10 steps. Under 30 ms gives 0 steps, and
        // get_frame returns null at once.
        this.frames_nmb = time/frame_time;
        this.dx = 1.0f * (x1 - x) / frames_nmb;
        this.dy = 1.0f * (y1 - y) / frames_nmb;
    }

    /**
     * imgAnimated constructor
     * @param frmImages frames for graphic sequence
     * @param x initial x
     * @param y initial y
     * @param x1 final x
     * @param y1 final y
     */
    public imgAnimated(Bitmap[] frmImages, int x, int y, int x1, int y1){
        this.frames = frmImages;
        this.frame_x = x;
        this.frame_y = y;
        this.frames_nmb = frames.length;
        this.dx = 1.0f * (x1 - x) / frames_nmb;
        this.dy = 1.0f * (y1 - y) / frames_nmb;
    }

    /**
     * imgAnimated constructor
     * @param frmImages frames for graphic sequence
     * @param x initial x
     * @param y initial y
     * @param x1 final x
     * @param y1 final y
     * @param time total delay
     */
    public imgAnimated(Bitmap[] frmImages, int x, int y, int x1, int y1, int time){
        this.frames = frmImages;
        this.frame_x = x;
        this.frame_y = y;
        this.frames_nmb = time/frame_time;
        // Never fewer steps than frames, so each frame shows at least once.
        if(frames_nmb < frames.length)
            frames_nmb = frmImages.length;

        this.dx = 1.0f * (x1 - x) / frames_nmb;
        this.dy = 1.0f * (y1 - y) / frames_nmb;
    }

    /**
     * Gets x
     * @return x
     */
    public int get_x() {
        // Adding 0.5 rounds to nearest for positive offsets, e.g. dx 2.5 at step 3 gives 8.
        return frame_x + (int)(current_frame * dx + 0.5);
    }

    /**
     * Gets y
     * @return y
     */
    public int get_y() {
        return frame_y + (int)(current_frame * dy + 0.5);
    }

    /**
     * Gets Bitmap
     * @param curr_time current time
     * @return Bitmap
     */
    public Bitmap get_frame(long curr_time) {
        // Advances at most one step per call and restarts timing from curr_time, so slow callers
        // slow the animation.
        if(curr_time - start_time >= frame_time){
            start_time = curr_time;
            this.current_frame++;
        }

        // null marks the end of the sequence.
        if(current_frame >= frames_nmb)
            return null;

        int frame_index = current_frame;
        // With fewer frames than steps, the last frame is held while the position keeps moving.
        if(current_frame >= frames.length)
            frame_index = frames.length - 1;

        return frames[frame_index];
    }

}
