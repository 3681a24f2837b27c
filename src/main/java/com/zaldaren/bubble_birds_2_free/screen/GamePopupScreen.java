/*
 * Builds and caches one popup per type (level won, game won, game lost, clear scores, enter name,
 * rate) and sends each popup's buttons to the next screen while updating DataManager's level,
 * score and scoreboard. getInstance creates a popup through init on the first request for a type.
 * On later requests it calls initExisting, which refreshes the shown numbers and repeats the
 * per-show side effects on the cached instance. All popups share two animated birds and one
 * background thread that steps their frames; onShow and onHide resume and pause that thread. For
 * the WIN_LVL, ENTER and LOSE_ALL types, a flagged banner dialog is painted on top and receives
 * every touch.
 */
package com.zaldaren.bubble_birds_2_free.screen;

import com.zaldaren.bubble_birds_2_free.Consts;
import com.zaldaren.bubble_birds_2_free.ad.BannerPopupDialog;
import com.zaldaren.bubble_birds_2_free.ad.CustomAd;
import com.zaldaren.bubble_birds_2_free.audio.SoundSystem;
import com.zaldaren.bubble_birds_2_free.component.Animatable;
import com.zaldaren.bubble_birds_2_free.component.BitmapField;
import com.zaldaren.bubble_birds_2_free.component.CustomIntField;
import com.zaldaren.bubble_birds_2_free.engine.Application;
import com.zaldaren.bubble_birds_2_free.engine.Bitmap;
import com.zaldaren.bubble_birds_2_free.engine.CustomButton;
import com.zaldaren.bubble_birds_2_free.engine.CustomLabelField;
import com.zaldaren.bubble_birds_2_free.engine.Screen;
import com.zaldaren.bubble_birds_2_free.engine.UiScreen;
import com.zaldaren.bubble_birds_2_free.game.DataManager;
import com.zaldaren.bubble_birds_2_free.res.Res;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Game popup screen, unified for different popups in the game ex. level win, game win, game lose, etc.
 * 
 */
public class GamePopupScreen extends UiScreen {

	public static final int WIN_LVL = 0;
	public static final int ENTER = 1;
	public static final int WIN_ALL = 3;
	public static final int LOSE_ALL = 4;
	public static final int CLEAR = 6;
	public static final int RATE = 9;
	
	/**
	 * Sizes the instances array, so any type from 0 to 9 can be cached; the named types use 0, 1,
	 * 3, 4, 6 and 9.
	 */
	public static final int POPUPS_COUNT = 10; 	// instances count
	
	/**
	 * Indexed by popup type; a slot is filled on the first getInstance for that type and reused on
	 * every later request.
	 */
	private static GamePopupScreen[] instances = new GamePopupScreen[POPUPS_COUNT];
	
	
	/**
	 * Static so getInstance and setPlayerName can reach the name label without an instance; both
	 * name fields are created only in the ENTER branch of init.
	 */
	public static CustomButton name_button;		
	public static CustomLabelField name_text;
	public static String playerName;
	
	private Bitmap background;
	private BitmapField popup_body;
	
	public static Animatable bird_1;
	public static Animatable bird_2;
	
	/**
	 * Built while the class initializes, before any popup exists, so its constructor has already
	 * filled bird_1 and bird_2 by the time init adds them.
	 */
	public static final AnimationThread animationThread = new AnimationThread();
	
	static {
		// Paused before start, so run blocks in wait until the first onShow resumes it.
		animationThread.pauseAnimation();
		animationThread.start();
	}


	private CustomIntField level_field;	
	private CustomIntField score_field, coins_field, total_field;
	
	CustomButton popup_yes_btn, popup_no_btn;
	
	/**
	 * Fixed at construction; it selects the branch taken in init, initExisting, processClose,
	 * onPaint and touchEvent.
	 */
	private int pop_type;
	
	public void onShow() {
		animationThread.resumeAnimation();
	}

	public void onHide() {
		animationThread.pauseAnimation();
	}
	
	public GamePopupScreen(int type) {
		pop_type = type;
		init();
	}
	
	private void init() {
		// Only these three types request an ad; the same three are the ones onPaint and touchEvent
		// hand to the banner dialog.
		if (pop_type == WIN_LVL || 
				pop_type == ENTER || 
				pop_type == LOSE_ALL) {
			CustomAd.show();
		}
		
		// Read when the popup is built or refreshed, so Res.popupBg must be set before getInstance
		// for a new backdrop to appear.
		background = Res.popupBg;
		
		if(pop_type == WIN_LVL) 
		{
			level_field = new CustomIntField(DataManager.currLevel, Consts.POPUP_LVL_X, Consts.POPUP_LVL_Y, Res.font_popup);
			score_field = new CustomIntField(DataManager.currScore, Consts.POPUP_SCORE_X, Consts.POPUP_SCORE_Y, Res.font_popup);
			coins_field = new CustomIntField(DataManager.currCoins, Consts.POPUP_MONEY_X, Consts.POPUP_MONEY_Y, Res.font_popup);
			total_field = new CustomIntField(DataManager.getScore(), Consts.POPUP_WIN_TOTAL_X, Consts.POPUP_WIN_TOTAL_Y, Res.font_popup);
			popup_body = new BitmapField(Res.popupWinLvl);
			
			popup_yes_btn = new CustomButton(Res.popupOkOff, Res.popupOkOn, null, null) {
				protected void touchAction() {
					removeAdsFromScreen();
					playButtonSound();
					
					// With 10 or more coins the shop opens first, with a screenshot of this popup;
					// otherwise the next level starts directly, since init has already advanced
					// currLevel.
					if(DataManager.getCoinsCount() >= 10)
						Application.setScreen(ShopScreen.getInstance(takeScreenshot(), ShopScreen.CALL_FROM_WIN_LEVEL));
					else
						Application.setScreen(GameScreen.getInstance(DataManager.currLevel));
				}
			};			
			add(popup_body, 	Consts.POPUP_X, 	Consts.POPUP_Y);
			add(bird_1, 0, 0);
			add(bird_2, 0, 0);
			add(level_field, 	0, 	0); 
			add(score_field, 	0, 	0);
			add(coins_field, 	0, 	0);
			add(total_field, 	0, 	0);
			add(popup_yes_btn, 	Consts.POPUP_OK_X, 	Consts.POPUP_OK_Y);
			
			// Incremented only after level_field captured the old value, so a win on level 4 shows
			// 4 while the OK button and the shop go on to level 5.
			DataManager.currLevel++;
		}
		else if(pop_type == WIN_ALL)
		{
			total_field = new CustomIntField(DataManager.getScore(), Consts.POPUP_WIN_ALL_TOTAL_X, Consts.POPUP_WIN_ALL_TOTAL_Y, Res.font_popup);
			popup_body = new BitmapField(Res.popupWinGame);
			
			popup_yes_btn = new CustomButton(Res.popupOkOff, Res.popupOkOn, null, null) {
				protected void touchAction() {
					removeAdsFromScreen();
					playButtonSound();
					// Asks for a name only when the score is nonzero and getPlayerPosition does
					// not report -1; otherwise it returns home.
					if(DataManager.getScore() == 0 || DataManager.getPlayerPosition(DataManager.getScore()) == -1)
						Application.setScreen(HomeScreen.getInstance());
					else
						Application.setScreen(GamePopupScreen.getInstance(ENTER));
				}
			};			
			add(popup_body, Consts.POPUP_X, Consts.POPUP_Y);
			add(bird_1, 0, 0);
			add(bird_2, 0, 0);
			add(total_field, 0, 0);
			add(popup_yes_btn, Consts.POPUP_OK_X, Consts.POPUP_OK_Y);
		}
		else if(pop_type == LOSE_ALL) 
		{
			total_field = new CustomIntField(DataManager.getScore(), Consts.POPUP_LOSE_TOTAL_X, Consts.POPUP_LOSE_TOTAL_Y, Res.font_popup);

			// The total is read before the score is reset to 0, so the popup still shows the score
			// just lost.
			DataManager.setScore(0);
			DataManager.currScore = 0;
			
			popup_body = new BitmapField(Res.popupLoseAll);	
			
			popup_yes_btn = new CustomButton(Res.popupYesOff, Res.popupYesOn, null, null) {
				protected void touchAction() {
					playButtonSound();
					// Restarts from level 1; the score was already zeroed when this popup was
					// shown.
					Application.setScreen(GameScreen.getInstance(1));
				}
			};
			popup_no_btn = new CustomButton(Res.popupNoOff, Res.popupNoOn, null, null) {
				protected void touchAction() {
					removeAdsFromScreen();
					playButtonSound();
					Application.setScreen(HomeScreen.getInstance());
				}
			};
			add(popup_body, 	Consts.POPUP_X, 	Consts.POPUP_Y);
			add(bird_1, 0, 0);
			add(bird_2, 0, 0);
			add(total_field, 	0, 	0); 
			add(popup_yes_btn, 	Consts.POPUP_YES_X, 	Consts.POPUP_YES_Y);
			add(popup_no_btn, 	Consts.POPUP_NO_X, 	Consts.POPUP_NO_Y);
		}
		else if(pop_type == CLEAR)
		{
			popup_body = new BitmapField(Res.popupClear);
			
			popup_yes_btn = new CustomButton(Res.popupYesOff, Res.popupYesOn, null, null) {
				protected void touchAction() {
					playButtonSound();
					// Scores are cleared before returnToMenu, which for CLEAR ends in
					// processClose's last branch and goes home.
					DataManager.clearScores();
					returnToMenu();
				}
			};
			popup_no_btn = new CustomButton(Res.popupNoOff, Res.popupNoOn, null, null) {
				protected void touchAction() {
					playButtonSound();
					returnToMenu();
				}
			};
			
			add(popup_body, 	Consts.POPUP_X, 	Consts.POPUP_Y);
			add(bird_1, 0, 0);
			add(bird_2, 0, 0);
			add(popup_yes_btn, 	Consts.POPUP_YES_X, 	Consts.POPUP_YES_Y);
			add(popup_no_btn, 	Consts.POPUP_NO_X, 	Consts.POPUP_NO_Y);
		}
		else if(pop_type == ENTER)
		{
			popup_body = new BitmapField(Res.popupEnter);
			popup_yes_btn = new CustomButton(Res.popupOkOff, Res.popupOkOn, null, null) {
				protected void touchAction() {
					// set_name saves the label's current text, not playerName, together with the
					// total score.
					set_name();
				}
			};
			name_button = new CustomButton(Consts.EDITNAME_WIDTH, Consts.EDITNAME_HEIGHT) {
				protected void touchAction() {
					Application.setScreen(EnterNameScreen.getInstance());
				}
			};
			// Default label text; setPlayerName replaces it after a name is entered.
			name_text = new CustomLabelField("Champion", Consts.FONT_ENTER_SIZE, Font.STYLE_PLAIN);
			// Centres the label: x = (DISPLAY_WIDTH - width) / 2, so a 100-pixel label on a
			// 360-pixel display starts at 130.
			textWidth = name_text.getWidth();
			
			add(popup_body, Consts.POPUP_X, Consts.POPUP_Y);
			add(name_text, (Consts.DISPLAY_WIDTH - textWidth)/2, Consts.POPUP_EDIT_FIELD_Y);
			add(bird_1, 0, 0);
			add(bird_2, 0, 0);
			add(name_button, Consts.POPUP_EDIT_FIELD_X, Consts.POPUP_EDIT_FIELD_Y);
			add(popup_yes_btn, 162, 453);
		}
		else if (pop_type == GamePopupScreen.RATE) 
		{
			popup_body = new BitmapField(Res.popupRate);
			
			popup_yes_btn = new CustomButton(Res.popupBtnRate, Res.popupBtnRatePress, null, null) {
				protected void touchAction() {
					removeAdsFromScreen();
					playButtonSound();
					// Set before the platform request; any exception from the request is swallowed
					// so the popup still returns home.
					Application.isRating = true;
					try {
						Application.getInstance().platformRequest("http://store.ovi.com/content/268949");
					} catch (Exception e) {}
					Application.setScreen(HomeScreen.getInstance());
				}
			};
			popup_no_btn = new CustomButton(Res.popupBtnCancel, Res.popupBtnCancelPress, null, null) {
				protected void touchAction() {
					removeAdsFromScreen();
					playButtonSound();
					Application.setScreen(HomeScreen.getInstance());
				}
			};
			
			add(bird_1, 0, 0);
			add(bird_2, 0, 0);
			add(popup_body, Consts.POPUP_X, Consts.POPUP_Y);
			add(popup_yes_btn, Consts.POPUP_RATE_X, Consts.POPUP_RATE_Y);
			add(popup_no_btn, Consts.POPUP_CANCEL_X, Consts.POPUP_CANCEL_Y);
		}
		
		if(pop_type == WIN_LVL || pop_type == WIN_ALL)
		{
			SoundSystem.SOUND_LEVEL_END.play();
		}
		else if(pop_type == LOSE_ALL)
		{
			SoundSystem.SOUND_GAME_LOSE.play();
		}
		
		// Every type except RATE gets the banner, placed centred at the bottom edge.
		if(pop_type != GamePopupScreen.RATE) {
			add(bannerButton, (Consts.DISPLAY_WIDTH - bannerButton.getWidth())/2, Consts.DISPLAY_HEIGHT - bannerButton.getHeight());
		}
	}
	

	/**
	 * Refreshes a cached popup for a new showing: it repeats init's ad request, background read,
	 * level increment, score reset and sound, but keeps the buttons and layout built then. For
	 * RATE only the background is reread.
	 */
	private void initExisting()
	{
		if (pop_type == WIN_LVL || 
				pop_type == ENTER || 
				pop_type == LOSE_ALL) {
			CustomAd.show();
		}
		
		background = Res.popupBg;
		
		if(pop_type == WIN_LVL) 
		{
			// Same order as init: the fields take the finished level, then currLevel advances.
			level_field.set_int(DataManager.currLevel);
			score_field.set_int(DataManager.currScore);
			coins_field.set_int(DataManager.currCoins);
			total_field.set_int(DataManager.getScore());
			popup_body.setBitmap(Res.popupWinLvl);
			
			DataManager.currLevel++;
		}
		else if(pop_type == WIN_ALL)
		{		
			total_field.set_int(DataManager.getScore());
			popup_body.setBitmap(Res.popupWinGame);
		}
		else if(pop_type == LOSE_ALL) 
		{
			// Captured before the reset, as in init.
			total_field.set_int(DataManager.getScore());
			DataManager.setScore(0);
			DataManager.currScore = 0;
			popup_body.setBitmap(Res.popupLoseAll);	
		}
		else if(pop_type == GamePopupScreen.CLEAR) {
			popup_body.setBitmap(Res.popupClear);
		}
		else if(pop_type == GamePopupScreen.ENTER) {
			popup_body.setBitmap(Res.popupEnter);
		}
		
		if(pop_type == WIN_LVL || pop_type == WIN_ALL)
		{
			SoundSystem.SOUND_LEVEL_END.play();
		}
		else if(pop_type == LOSE_ALL)
		{
			SoundSystem.SOUND_GAME_LOSE.play();
		}
	}
	
	
	/**
	 * Background first, then the components through super, then the banner dialog on top when
	 * CustomAd.showPopupDialog is set for an ad type.
	 */
	public void onPaint(Graphics g) {
		background.draw(g, 0, 0);
		super.onPaint(g); 
		
		 if (CustomAd.showPopupDialog && (pop_type == WIN_LVL || 
					pop_type == ENTER || 
					pop_type == LOSE_ALL)) {
			 BannerPopupDialog.getInstance().onPaint(g);
		}
	}
	
	private void returnToMenu()
	{
		processClose();
	}
	
	/**
	 * Records the label text and the current score on the scoreboard, then zeroes both the saved
	 * and the current score before showing the scores list.
	 */
	public void set_name()
	{
		removeAdsFromScreen();
		
		playButtonSound();
		DataManager.addResultToScoreboard(name_text.getText(), DataManager.getScore());
		DataManager.setScore(0);
		DataManager.currScore = 0;
		Application.setScreen(ScoresScreen.getInstance());
	}
	
	public void close() {
		processClose();
	}
	
	/**
	 * Follows each type's main button path with fewer checks: WIN_LVL always opens the shop
	 * whatever the coin count, and WIN_ALL and LOSE_ALL use the WIN_ALL button's scoreboard test.
	 * For LOSE_ALL the score was zeroed when shown, so that test leads home; CLEAR and RATE also
	 * go home.
	 */
	private void processClose() {
		removeAdsFromScreen();
		
		if(pop_type == ENTER)
		{
			playButtonSound();
			set_name();
		}
		else if(pop_type == WIN_LVL) 
		{
			playButtonSound();
			Application.setScreen(ShopScreen.getInstance(takeScreenshot(), ShopScreen.CALL_FROM_WIN_LEVEL));
		}
		else if(pop_type == WIN_ALL || pop_type == LOSE_ALL)
		{
			playButtonSound();
			if(DataManager.getScore() == 0 || DataManager.getPlayerPosition(DataManager.getScore()) == -1)
				Application.setScreen(HomeScreen.getInstance());
			else
				Application.setScreen(getInstance(ENTER));
		}
		else
		{
			playButtonSound();
			Application.setScreen(HomeScreen.getInstance());
		}
	}
	
	public void removeAdsFromScreen() {
	}
	
	/**
	 * Recentres the shared name label on every request, because its text may have changed on the
	 * name screen; a type outside 0 to 9 makes the array access throw, and null is returned.
	 */
	public static GamePopupScreen getInstance(int popupType) {
		if(name_text != null)
		{
			textWidth = name_text.getWidth();
			name_text.setPosition(((Consts.DISPLAY_WIDTH - textWidth)/2), Consts.POPUP_EDIT_FIELD_Y);
		}
		
		try {
			if(instances[popupType] == null) 
				instances[popupType] = new GamePopupScreen(popupType);
			else
				instances[popupType].initExisting();
			
			return instances[popupType];
		} catch (ArrayIndexOutOfBoundsException e) {
			return null;
		}
	}
	
	/**
	 * name_text exists only once an ENTER popup has been built, so this relies on that having
	 * happened first.
	 */
	public static void setPlayerName(String playerName) {
		GamePopupScreen.playerName = playerName;
		name_text.setText(playerName);
	}
	
	/**
	 * While the banner dialog is shown for an ad type it takes every touch, so the popup's own
	 * buttons cannot be pressed underneath it.
	 */
	public void touchEvent(int touchEventType, int eventX, int eventY)
    {
        if(CustomAd.showPopupDialog && (pop_type == WIN_LVL || 
				pop_type == ENTER || 
				pop_type == LOSE_ALL)) {
        	 BannerPopupDialog.getInstance().touchEvent(touchEventType, eventX, eventY);
        } else {
        	super.touchEvent(touchEventType, eventX, eventY);
        } 
    }
	
	/**
	 * Steps both birds' frames and repaints in an endless loop, blocking whenever paused is set.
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
			// An interrupt ends the loop and the thread for good; nothing here starts it again.
			try {
				int sleepTime = 50;
				while (true) {
					synchronized (this) {
						while (paused) {
							wait();
						}
					}
					
					// bird_1's step returns the delay before the next frame; bird_2's return value
					// is ignored, so both advance at bird_1's pace. The initial 50 is replaced
					// before the first sleep.
					sleepTime = bird_1.frameAnimationStep();
					bird_2.frameAnimationStep();
					
					Screen.repaint();
					sleep(sleepTime);
				}
			} catch (InterruptedException e) {
			}
		}
		
		/**
		 * Only sets the flag; a pass already past the check still finishes its repaint and sleep
		 * before the thread waits.
		 */
		public void pauseAnimation() {
			paused = true;
		}
		
		/**
		 * Clears the flag before notifying under the lock, so the woken thread rechecks the flag,
		 * sees false and continues.
		 */
		public void resumeAnimation() {
			paused = false;
			synchronized (this) {
				notifyAll();
			}
		}
	}

	/**
	 * Shared by all popups; it holds the name label's last measured width for centring.
	 */
	static int textWidth;
}
