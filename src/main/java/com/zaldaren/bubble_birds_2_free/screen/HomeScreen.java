/*
 * The game's main menu, created once through getInstance. The constructor builds seven anonymous
 * CustomButton subclasses, each of whose touchAction plays the button sound and then switches
 * screens, changes sound settings or exits. It also places them and the inherited banner. Play and
 * shop take a screenshot of this menu before they leave it. onShow and onHide keep the menu theme
 * looping only while this screen is current, and onPaint draws the background under the buttons.
 */
package com.zaldaren.bubble_birds_2_free.screen;

import com.zaldaren.bubble_birds_2_free.Consts;
import com.zaldaren.bubble_birds_2_free.audio.SoundSystem;
import com.zaldaren.bubble_birds_2_free.engine.Application;
import com.zaldaren.bubble_birds_2_free.engine.Bitmap;
import com.zaldaren.bubble_birds_2_free.engine.CustomButton;
import com.zaldaren.bubble_birds_2_free.engine.UiScreen;
import com.zaldaren.bubble_birds_2_free.game.DataManager;
import com.zaldaren.bubble_birds_2_free.res.Res;

import javax.microedition.lcdui.Graphics;

/**
 * The main menu, which plays the menu theme while it is shown.
 */
public class HomeScreen extends UiScreen {

	/**
	 * Built on the first getInstance call and then reused, so the buttons are created and placed
	 * only once.
	 */
	private static HomeScreen instance;

	private CustomButton playButton;
	private CustomButton shopButton;
	private CustomButton soundButton;
	private CustomButton scoreboardButton;
	private CustomButton aboutButton;
	private CustomButton instructionsButton;
	private CustomButton exitButton;

	public static HomeScreen getInstance() {
		if (instance == null) {
			instance = new HomeScreen();
		}
		return instance;
	}

	private HomeScreen() {
		playButton = new CustomButton(Res.homePlayOff, Res.homePlayOn, null) {
			protected void touchAction() {
				playClick();
			}
		};
		shopButton = new CustomButton(Res.homeShopOff, Res.homeShopOn, null) {
			protected void touchAction() {
				shopClick();
			}
		};
		// The picture shows the sound state rather than the press.
		soundButton = new CustomButton(Res.homeSoundOn, Res.homeSoundOn, null) {
			protected void touchAction() {
				soundClick();
			}

			// The two images given to the constructor are never drawn here. Each paint reads the
			// saved sound state, so the repaint in soundClick is enough to swap the picture.
			public void onPaint(Graphics g) {
				Bitmap image = DataManager.getSoundState() ? Res.homeSoundOn : Res.homeSoundOff;
				image.draw(g, left, top);
			}
		};
		// These three screens are singletons opened without a screenshot, unlike play and shop.
		scoreboardButton = new CustomButton(Res.homeScoreboardOff, Res.homeScoreboardOn, null) {
			protected void touchAction() {
				playButtonSound();
				Application.setScreen(ScoresScreen.getInstance());
			}
		};
		aboutButton = new CustomButton(Res.homeAboutOff, Res.homeAboutOn, null) {
			protected void touchAction() {
				playButtonSound();
				Application.setScreen(AboutScreen.getInstance());
			}
		};
		instructionsButton = new CustomButton(Res.homeInstructionsOff, Res.homeInstructionsOn, null) {
			protected void touchAction() {
				playButtonSound();
				Application.setScreen(InstructionsScreen.getInstance());
			}
		};
		exitButton = new CustomButton(Res.homeExitOff, Res.homeExitOn, null) {
			protected void touchAction() {
				playButtonSound();
				Application.exit();
			}
		};

		add(playButton, Consts.HOME_NEW_X, Consts.HOME_NEW_Y);
		// Consts.HOME_SHOP_X/Y would overlap the scoreboard button.
		add(shopButton, 93, 212);
		add(scoreboardButton, Consts.HOME_SCOREBOARD_X, Consts.HOME_SCOREBOARD_Y);
		add(aboutButton, Consts.HOME_ABOUT_X, Consts.HOME_ABOUT_Y);
		add(exitButton, Consts.HOME_EXIT_X, Consts.HOME_EXIT_Y);
		add(instructionsButton, Consts.HOME_INSTRUCTIONS_X, Consts.HOME_INSTRUCTIONS_Y);
		add(soundButton, 280, 560);
		// The banner is centred on a screen 360 pixels wide; for example, a banner 320 wide gets x
		// = (360 - 320) / 2 = 20.
		add(bannerButton, (360 - bannerButton.getWidth()) / 2, 0);
	}

	private void playClick() {
		playButtonSound();
		// The screenshot is taken before setScreen, while this menu is still current. What
		// makePopupBg returns is kept in the shared Res.popupBg.
		Res.popupBg = makePopupBg(takeScreenshot());
		Application.setScreen(ChooseHardnessScreen.getInstance());
	}

	private void shopClick() {
		playButtonSound();
		// CALL_FROM_MENU is what sends the shop's exit back here (HomeMenuTest taps it and waits
		// for the home screen).
		Application.setScreen(ShopScreen.getInstance(takeScreenshot(), ShopScreen.CALL_FROM_MENU));
	}

	/**
	 * changeSoundState reads the state before it flips: it mutes the level when sound was on and
	 * restores it when it was off.
	 */
	private void soundClick() {
		// The click comes before the state changes, so HomeMenuTest counts one click over a pair
		// of taps that turn sound off and then on.
		playButtonSound();
		DataManager.changeSoundState();
		DataManager.setSoundState(!DataManager.getSoundState());
		// This branches on the new state: turning sound on restarts the theme and turning it off
		// stops playback.
		if (DataManager.getSoundState()) {
			SoundSystem.SOUND_MAIN_THEME.playInLoop();
		} else {
			DataManager.stopSound();
		}
		// Saving at once is what lets a freshly built DataManager read the new state.
		DataManager.saveSettings();
		repaint();
	}

	/**
	 * Leaving the menu stops the theme, and coming back starts it looping again.
	 */
	public void onShow() {
		SoundSystem.SOUND_MAIN_THEME.playInLoop();
	}

	public void onHide() {
		SoundSystem.SOUND_MAIN_THEME.stop();
	}

	public void onPaint(Graphics g) {
		// The background goes first because super paints the buttons over it; in the reverse order
		// it would hide them.
		Res.homeBg.draw(g, 0, 0);
		super.onPaint(g);
	}
}
