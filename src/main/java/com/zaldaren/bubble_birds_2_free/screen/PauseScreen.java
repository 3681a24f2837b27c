/*
 * Pause menu shown over a running GameScreen, with Continue, Levels and Shop buttons and two
 * animated birds. getInstance keeps one shared screen but stores the caller's GameScreen in a
 * static field on every call, so the buttons act on the game passed in last. A class-level thread,
 * started paused, steps the birds while the screen is shown and is paused again when it hides.
 */
package com.zaldaren.bubble_birds_2_free.screen;

import com.zaldaren.bubble_birds_2_free.Consts;
import com.zaldaren.bubble_birds_2_free.component.Animatable;
import com.zaldaren.bubble_birds_2_free.engine.Application;
import com.zaldaren.bubble_birds_2_free.engine.CustomButton;
import com.zaldaren.bubble_birds_2_free.engine.Screen;
import com.zaldaren.bubble_birds_2_free.engine.UiScreen;
import com.zaldaren.bubble_birds_2_free.res.Res;

import javax.microedition.lcdui.Graphics;

public class PauseScreen extends UiScreen 
{

	CustomButton continueButton = new CustomButton(Res.pauseContinueOff, Res.pauseContinueOn, null, null)
	{
		protected void touchAction()
		{
			continueClick();
		}
	};
	
	CustomButton levelButton;
	CustomButton shopButton = new CustomButton(Res.pauseShopOff, Res.pauseShopOn, null, null)
	{
		protected void touchAction()
		{
			shopClick();
		}
	};
	
	public static Animatable bird_1;
	public static Animatable bird_2;
	/**
	 * Built during class initialization, so its constructor fills this class's own bird_1 and
	 * bird_2 before the PauseScreen constructor adds them.
	 */
	public static final AnimationThread animationThread = new AnimationThread();
	
	static {
		animationThread.pauseAnimation();
		animationThread.start();
	}
	
	public void onShow() {
		animationThread.resumeAnimation();
	}

	public void onHide() {
		animationThread.pauseAnimation();
	}
	
	/**
	 * Set by getInstance; each button handler calls through it, so it must be assigned before any
	 * button is touched.
	 */
	static GameScreen gameScreen;
	
	private static PauseScreen instance = null;
	private PauseScreen()
	{
		levelButton = new CustomButton(Res.pauseLevelsOff, Res.pauseLevelsOn, null, null)
		{
			protected void touchAction()
			{
				levelClick();
			}
		};
		
		add(bird_1, 0, 0);
		add(bird_2, 0, 0);
		add(continueButton, 102, 208);
		add(levelButton, 106, 307);
		add(shopButton, 109, 429);
		
		add(bannerButton, (Consts.DISPLAY_WIDTH - bannerButton.getWidth())/2, Consts.DISPLAY_HEIGHT - bannerButton.getHeight());
	}
	
	public static PauseScreen getInstance(GameScreen gs)
	{
		// Assigned before the null check, so every call updates the target game, not only the
		// first one.
		gameScreen = gs;
		if(instance == null)
		{
			instance = new PauseScreen();
		}
		
		return instance;
	}


	public void onPaint(Graphics g)
	{
		Res.popupBg.draw(g, 0, 0);
		super.onPaint(g);
	}
	
	private void shopClick()
	{
		playButtonSound();
		// The shop receives the paused game along with a screenshot of this screen.
		Application.setScreen(ShopScreen.getInstance(takeScreenshot(), gameScreen));
	}
	
	private void levelClick()
	{
		// quit is called here, whereas Continue calls continueGame and hands the same game screen
		// back.
		gameScreen.quit();
		playButtonSound();
		Application.setScreen(SelectLevelScreen.getInstance());
	}
	private void continueClick()
	{
		playButtonSound();
		gameScreen.continueGame();
		Application.setScreen(gameScreen);
	}

	/**
	 * Same loop as GamePopupScreen's thread, but it creates and steps this class's own bird pair.
	 */
	public static class AnimationThread extends Thread {
		
		private volatile boolean paused = false;
		
		public AnimationThread() {
			if (bird_1 == null) {
				bird_1 = new Animatable(Res.popupBird_1[0], Consts.POPUP_BIRD_1_X, Consts.POPUP_BIRD_1_Y);
				bird_1.animate(Res.popupBird_1, 140, Animatable.TYPE_LINEAR, true);
				bird_1.startAnimation(Animatable.TYPE_FRAME);
			}
			if (bird_2 == null) {
				bird_2 = new Animatable(Res.popupBird_2[0], Consts.POPUP_BIRD_2_X, Consts.POPUP_BIRD_2_Y);
				bird_2.animate(Res.popupBird_2, 140, Animatable.TYPE_LINEAR, true);
				bird_2.startAnimation(Animatable.TYPE_FRAME);
			}
		}
		
		public void run() {
			try {
				int sleepTime = 50;
				while (true) {
					synchronized (this) {
						while (paused) {
							wait();
						}
					}
					
					// The step's return sets the sleep, so bird_1's timing paces both birds.
					sleepTime = bird_1.frameAnimationStep();
					bird_2.frameAnimationStep();
					
					Screen.repaint();
					sleep(sleepTime);
				}
			} catch (InterruptedException e) {
			}
		}
		
		public void pauseAnimation() {
			paused = true;
		}
		
		/**
		 * The flag is cleared before notifyAll, so the waiting loop sees false when it wakes.
		 */
		public void resumeAnimation() {
			paused = false;
			synchronized (this) {
				notifyAll();
			}
		}
	}
}
