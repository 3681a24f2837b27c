package com.zaldaren.bubble_birds_2_free.component;

import com.zaldaren.bubble_birds_2_free.engine.Bitmap;

import javax.microedition.lcdui.Graphics;

/**
 * Field with two independent animations: frame cycling (type 1) and movement (type 2), with 3
 * meaning both. Each has a state of 10 stopped, 20 running or 30 paused; isFraming and isMoving
 * gate the step methods.
 */
public class Animatable extends Field {

	private Bitmap mainFrame;    

	private int mainFrame_left;
	private int mainFrame_top;

	private Bitmap currImage;



	//frame animation settings

	private Bitmap[] frames;

	private int frm_all_time = 0;

	private int[] frameTime;

	private int frm_length = 0;
	private boolean frm_anim_type = true; //linear animation - true, parabolic - false
	private int frm_anim_state = 0; //stopped - 10, started - 20, paused - 30
	private int frmCurrFrame = 0;
	private boolean frm_repeat = false;

	//movement animation settings
	private int mov_all_time = 0;
	private int[] moveTime;
	private int mov_length=0;
	private float dx;//offset added on each movement step
	private float dy;
	private int init_x;
	private int init_y;
	private int end_x;
	private int end_y;
	private boolean mov_anim_type = true;
	private int mov_anim_state = 0;
	private int movCurrFrame = 0;
	private boolean mov_repeat = false;

	public static int TYPE_FRAME = 1;
	public static int TYPE_MOVE = 2;
	public static int TYPE_BOTH = 3;
	public static boolean TYPE_LINEAR = true;
	public static boolean TYPE_PARABOLIC = false;

	private int framesType;
	
	private boolean isMoving = true;
	private boolean isFraming = true;

	/**
	 * Advances one frame and returns the delay before the next step. animate(Bitmap[], ...) must
	 * run first, because frameTime is null until then. At the last frame it wraps to 0 when
	 * repeating; otherwise it stops, which also resets to frame 0.
	 */
	public int frameAnimationStep() {
		if(isFraming) {
		frmCurrFrame ++;
		if (frmCurrFrame < frm_length) {

			mainFrame = frames[frmCurrFrame];
			callFrame(TYPE_FRAME);


		}
		else {
			if (frm_repeat) {
				frmCurrFrame = 0;
				mainFrame = frames[frmCurrFrame];
				callFrame(TYPE_FRAME);


			} else {
				stopAnimation(TYPE_FRAME);

			}
		}

		return frameTime[frmCurrFrame];
		}
		else {
			return frameTime[0];
		}

	}


	/**
	 * Advances one movement step and returns its delay. The position is init plus step times
	 * dx/dy, kept within x 0..322 and y above 0.
	 */
	public int movementAnimationStep() {
		if(isMoving) {
		int x,y;

		movCurrFrame ++;

		if (movCurrFrame < mov_length) {

			x = (int) Math.floor(init_x + dx*movCurrFrame);
			y = (int) Math.floor(init_y + dy*movCurrFrame);

			// coef is the fraction of the last step left before the edge; y moves back one step
			// and then forward by that fraction. For example, init_x 300, dx 10, step 3 gives x
			// 330 and a previous x of 320, so coef is 0.2.
			if (x >=  322) {
				float coef = (322- ((init_x + dx*(movCurrFrame-1))))/dx;
				x = 322;
				y = (int) Math.floor(y-dy+dy*coef);
				setFramePosition(x,y);
				this.stopAnimation(TYPE_MOVE);
			}
			if (x <= 0) {
				float coef = (-1*(init_x + dx*(movCurrFrame-1)))/dx;
				x = 0;
				y = (int) Math.floor(y-dy+dy*coef);
				setFramePosition(x,y);
				this.stopAnimation(TYPE_MOVE);
			}
			if (y <= 0) {
				float coef = (-1*(init_y + dy*(movCurrFrame-1)))/dy;
				y = 0;
				x = (int) Math.floor(x-dx+dx*coef);
				setFramePosition(x,y);
				this.stopAnimation(TYPE_MOVE);
			}

			// Only strictly inside positions continue; edge hits have already stopped the move.
			if (x > 0 && x < 322 && y > 0) {
				setFramePosition(x,y);
				callFrame(TYPE_MOVE);
			}
		}
		else {
			setFramePosition(end_x,end_y);

			// Swap the ends and reverse the deltas so the next run goes back from the current
			// position.
			if (mov_repeat) {
				end_x = init_x;
				end_y = init_y;
				init_x = mainFrame_left;
				init_y = mainFrame_top;
				dx = (-1)*dx;
				dy = (-1)*dy;
				movCurrFrame = 0;

				callFrame(TYPE_MOVE);
			} else {
				this.stopAnimation(TYPE_MOVE);
			}
		}
		return moveTime[movCurrFrame];
		}
		else {
			return moveTime[0];
		}

	}

	/**
	 * The frame position starts at x,y, which is where the first movement animation begins unless
	 * setFramePosition is called.
	 */
	public Animatable(Bitmap init_img, int x, int y) {
		currImage = init_img;
		mainFrame = init_img;

		init_x = x;
		init_y = y;
		setFramePosition(x, y);
	}

	/**
	 * Loads the frames but leaves them idle; startAnimation(1) is needed to run them.
	 */
	public void animate(Bitmap[] animation_frames, int animation_time, boolean animation_type, boolean repeat_animation) {
		isFraming = false;
		frm_repeat = repeat_animation;
		frames = animation_frames;
		frameTime = new int[animation_frames.length];
		frm_length = animation_frames.length;
		frm_all_time = animation_time;
		frm_anim_type = animation_type;

		this.mainFrame = frames[0];

		this.fillFrameTime(frameTime, frm_all_time, frm_anim_type);
		frmCurrFrame = 0;
		frm_anim_state = 10;
	}

	/**
	 * Starts from the current frame position, and sets nothing up when the target equals it. There
	 * is one step per 30 units of animation_time, so 300 gives 10 steps of (x - init_x) / 10.
	 */
	public void animate(int x, int y, int animation_time, boolean animation_type, boolean repeat_animation) {
		init_x = mainFrame_left;
		init_y = mainFrame_top;

		if ((x != init_x) || (y != init_y)) {
			mov_length = (int) Math.floor(animation_time/30);
			moveTime = new int[mov_length];

			dx = (float)(x-init_x)/mov_length;
			dy = (float)(y-init_y)/mov_length;

			mov_all_time = animation_time;
			mov_anim_type = animation_type;
			this.fillFrameTime(moveTime, mov_all_time, mov_anim_type);
			movCurrFrame = 0;
			mov_anim_state = 10;

			init_x = mainFrame_left;
			init_y = mainFrame_top;

			end_x = x;
			end_y = y;
			mov_repeat = repeat_animation;
		}


	}

	/**
	 * Linear gives each slot time / length, so 300 over 10 gives 30. Parabolic uses weights
	 * i*(length-i), e.g. 0,4,6,6,4 for length 5. These are summed before 0 is raised to 1, then
	 * scaled to time and clamped to 5..60, so 200 gives 10,40,60,60,40.
	 */
	private void fillFrameTime(int[] timeArray, int time, boolean fillType) {
		if (fillType) {
			for (int i = 0; i < timeArray.length; i++) {
				timeArray[i] = (int)Math.floor(time/timeArray.length);
			}
		}
		else {
			int weight_sum = 0;
			for (int i = 0; i < timeArray.length; i++) {
				timeArray[i] = (int) Math.floor(-1*i*i + timeArray.length*i);
				weight_sum +=timeArray[i];
				if (timeArray[i]<1) {
					timeArray[i] = 1;
				}
			}
			float coef = (float)time/weight_sum;
			for (int i = 0; i < timeArray.length; i++) {
				timeArray[i] = (int)(Math.floor(timeArray[i]*coef));
				if (timeArray[i] < 5) {
					timeArray[i] = 5;
				}
				if (timeArray[i] > 60) {
					timeArray[i] = 60;
				}
			}
		}
	}

	/**
	 * Only a stopped or paused animation is started; type 3 starts both.
	 */
	public void startAnimation(int anim_type) {
		if (anim_type == TYPE_FRAME) {
			if ((frm_anim_state == 10) || (frm_anim_state == 30)) {
				frm_anim_state = 20;
				callFrame(TYPE_FRAME);
			}
		}
		else if (anim_type == TYPE_MOVE) {
			if ((mov_anim_state == 10) || (mov_anim_state == 30)) {
				mov_anim_state = 20;
				this.callFrame(TYPE_MOVE);
			}
		}
		else if (anim_type == TYPE_BOTH) {
			this.startAnimation(TYPE_FRAME);
			this.startAnimation(TYPE_MOVE);
		}

	}

	private void callFrame(int anim_type) {
		if (anim_type == TYPE_FRAME) {
			if (frm_anim_state == 20) {
				isFraming = true;
			}

		} else {
			if (anim_type == TYPE_MOVE) {
				if (mov_anim_state == 20) {
					isMoving = true;
				}
			}
		}

	}

	public int getFrameXPosition() {

		return mainFrame_left;

	}

	public int getFrameYPosition() {

		return mainFrame_top;

	}

	public void setFramePosition(int x, int y) {
		try {
			mainFrame_left = x;
			mainFrame_top = y;
		}
		catch (Exception e) {

		}
	}

	public int getAnimationState(String type) {
		if (type == "frame") {
			return frm_anim_state;
		}
		else {
			if (type == "move") {
				return mov_anim_state;
			}
		}
		return -1;
	}

	public boolean getRepeatState (String type) {
		if (type == "frame") {
			return frm_repeat;
		}
		else {
			if (type == "move") {
				return mov_repeat;
			}
		}
		return false;
	}

	public void setRepeatState(String type, boolean value) {
		if (type == "frame") {
			this.frm_repeat = value;

		}
		else {
			if (type == "move") {
				mov_repeat = value;
			}
		}
	}

	public Bitmap getCurrentImage() {
		return currImage;
	}

	public void setCurrentImage(Bitmap img) {
		mainFrame = img;
	}

	public Bitmap getFrame(int frm) {
		return frames[frm];
	}

	public int getCurrentFrame() {
		return frmCurrFrame;
	}

	/**
	 * Unlike setCurrentImage, this also updates currImage.
	 */
	public void setCurrentFrame(int frame) {
		frmCurrFrame = frame;
		mainFrame = frames[frmCurrFrame];
		currImage = frames[frmCurrFrame];
	}

	/**
	 * Only a running animation is paused.
	 */
	public void pauseAnimation(int anim_type) {
		if (anim_type == TYPE_FRAME) {
			if (frm_anim_state == 20) {
				frm_anim_state = 30;
				isFraming = false;
			}

		} else {
			if (anim_type == TYPE_MOVE) {
				if (mov_anim_state == 20) {
					mov_anim_state = 30;
					isMoving = false;
				}
			} else {
				if (anim_type == TYPE_BOTH) {
					if (frm_anim_state == 20) {
						frm_anim_state = 30;
						isFraming = false;
					}
					if (mov_anim_state == 20) {
						mov_anim_state = 30;
						isMoving = false;
					}
				}
			}
		}
	}

	/**
	 * Types 1 and 2 stop only a running or paused animation; type 3 resets both unconditionally.
	 */
	public void stopAnimation(int anim_type) {
		if (anim_type == TYPE_FRAME) {
			if ((frm_anim_state == 20) || (frm_anim_state == 30)) {
				isFraming = false;
				frm_anim_state = 10;
				frmCurrFrame = 0;
			}

		} else {
			if (anim_type == TYPE_MOVE) {
				if ((mov_anim_state == 20)||(mov_anim_state == 30)) {
					isMoving = false;
					mov_anim_state = 10;
					movCurrFrame = 0;
				}
			} else {
				if (anim_type == TYPE_BOTH) {
					isFraming = false;
					isMoving = false;
					frm_anim_state = 10;
					mov_anim_state = 10;
					frmCurrFrame = 0;
					movCurrFrame = 0;
				}
			}
		}
	}

	@Override
	public void onPaint(Graphics g) {
		mainFrame.draw(g, left + mainFrame_left, top + mainFrame_top);
	}

}
