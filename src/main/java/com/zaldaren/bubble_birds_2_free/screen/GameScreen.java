package com.zaldaren.bubble_birds_2_free.screen;

import com.zaldaren.bubble_birds_2_free.Consts;
import com.zaldaren.bubble_birds_2_free.component.Helper;
import com.zaldaren.bubble_birds_2_free.component.MyAnim;
import com.zaldaren.bubble_birds_2_free.component.MyIntField;
import com.zaldaren.bubble_birds_2_free.component.imAgination;
import com.zaldaren.bubble_birds_2_free.component.imgAnimated;
import com.zaldaren.bubble_birds_2_free.component.imgConst;
import com.zaldaren.bubble_birds_2_free.component.imgSimple;
import com.zaldaren.bubble_birds_2_free.engine.Application;
import com.zaldaren.bubble_birds_2_free.engine.Bitmap;
import com.zaldaren.bubble_birds_2_free.engine.CustomButton;
import com.zaldaren.bubble_birds_2_free.engine.UiScreen;
import com.zaldaren.bubble_birds_2_free.game.DataManager;
import com.zaldaren.bubble_birds_2_free.game.XMLLevel;
import com.zaldaren.bubble_birds_2_free.res.Res;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Plays one level: loads it into imAgination, steps it on every idle tick, draws it and turns its
 * outcome into progress and popups. Step and the touch actions change the field under its lock,
 * the same one paint takes.
 */
public class GameScreen extends UiScreen {
	private static GameScreen instance;

	private int level;
	private imAgination field;

	private CustomButton pauseButton = new CustomButton(Res.gamePauseOff, Res.gamePauseOn, null, null) {
		protected void touchAction() {
			pauseClick();
		}
	};

	private CustomButton anyButton = new CustomButton(Res.gameAnyButton, Res.gameAnyButton, null, null) {
		protected void touchAction() {
			anyClick();
		}
	};

	private CustomButton bombButton = new CustomButton(Res.gameBombButton, Res.gameBombButton, null, null) {
		protected void touchAction() {
			bombClick();
		}
	};

	/**
	 * Starts the level afresh on every call.
	 */
	public static GameScreen getInstance(int level) {
		instance = new GameScreen(level);
		return instance;
	}

	public static GameScreen getInstance() {
		return instance;
	}

	private GameScreen(int level) {
		this.level = level;
		DataManager.currLevel = level;
		DataManager.currScore = 0;
		DataManager.currCoins = 0;
		DataManager.setCurrStars(0);

		Vector birds = new Vector();
		XMLLevel.loadLevel(level, birds);
		int y0 = XMLLevel.getInitY();
		field = new imAgination(Res.background[XMLLevel.getBgType()]);

		// The ceiling's downward force is how fast the field descends: 0.05, 0.1 or 0.15 px a frame.
		field.addElement(0, Res.game_seiling, 0, y0 - Res.game_seiling.getHeight());
		field.setForce(0, 0.05F * (DataManager.getGameSpeed() + 1), (float) (Math.PI / 2));

		// The level holds 12 slots a row; the first 9 are the row's columns, and a slot value v
		// is bird type v + 1.
		int rows = birds.size() / 12;
		for (int i = 0; i < rows; i++) {
			int[] row = {-1,-1,-1,-1,-1,-1,-1,-1,-1, y0 + i * 38, 0};
			for (int j = 0; j < 9; j++) {
				int v = Integer.parseInt((String) birds.elementAt(i * 12 + j));
				if (v != -1) {
					row[j] = field.getElementNumber();
					row[10]++;
					field.addBird(v + 1, j * 38 + (i % 2) * 19, row[9]);
				}
			}
			field.addRow(row);
		}
		field.initMinMaxY(y0, y0);

		field.addConstElement(Res.eggs[0], Consts.EGG_X, Consts.EGG_Y, false);
		field.addBullet();

		// The three pandas come at a quarter, a half and three quarters of the way from where the
		// lowest row settles to the finish line.
		int low = y0 + (rows - 1) * 38;
		int settle = Math.max(low, 50);
		for (int i = 0; i < 3; i++) {
			field.help_on_dy[i] = settle - low + (Consts.FINISH_LINE - settle) * (i + 1) / 4;
		}

		add(pauseButton, 310, 5);
		add(anyButton, 10, 585);
		add(bombButton, 306, 585);
	}

	public void onIdle() {
		if (field.gameState != imAgination.STATE_PLAY) {
			return;
		}
		synchronized (field) {
			field.Step();
		}
		Helper helper = field.helper;
		if (helper != null && !helper.move()) {
			field.removeHelper();
		}

		if (field.gameState == imAgination.STATE_WIN) {
			win();
		} else if (field.gameState == imAgination.STATE_LOSE) {
			lose();
		}
		repaint();
	}

	public void onPaint(Graphics g) {
		field.pure_background.draw(g, 0, 0);

		for (int i = 0; i < field.constBackElementCount; i++) {
			imgConst element = field.constBackElement[i];
			Bitmap[] pictures = element.get_bitmap();
			int x = element.getImgPoint().x;
			for (int j = 0; j < pictures.length; j++) {
				pictures[j].draw(g, x, element.getImgPoint().y);
				x += pictures[j].getWidth();
			}
		}

		synchronized (field) {
			int last = field.imgElementsCount - 1;
			for (int i = 0; i < last; i++) {
				imgSimple bird = field.imgElements[i];
				if (bird != null) {
					bird.get_bitmap().draw(g, bird.getImgPoint().x, bird.getImgPoint().y + field.dy);
				}
			}
			imgSimple bullet = field.imgElements[last];
			if (bullet != null) {
				bullet.get_bitmap().draw(g, bullet.getImgPoint().x + field.bullet_dx,
						bullet.getImgPoint().y + field.bullet_dy);
			}

			for (int i = 0; i < field.animationCount; i++) {
				imgAnimated animation = field.animation[i];
				Bitmap frame = animation.get_frame(System.currentTimeMillis());
				if (frame != null) {
					frame.draw(g, animation.get_x(), animation.get_y());
				}
			}

			for (int i = 0; i < field.myAnimation.size(); i++) {
				MyAnim animation = (MyAnim) field.myAnimation.elementAt(i);
				if (animation != null) {
					Bitmap frame = animation.getBitmap();
					if (frame == null) {
						// Nulled, not removed: imAgination tracks the falling egg by its index.
						field.myAnimation.setElementAt(null, i);
					} else {
						frame.draw(g, animation.getX(), animation.getY());
					}
				}
			}
		}

		Helper helper = field.helper;
		if (helper != null) {
			helper.getBitmap().draw(g, helper.x, helper.y);
		}

		Res.gamePlank.draw(g, 0, 640 - Consts.GAME_PLANK_HT);
		for (int i = 0; i < DataManager.getCurrStars(); i++) {
			Res.gameStar.draw(g, Consts.GAME_STAR_X[i], Consts.GAME_STAR_Y[i]);
		}
		super.onPaint(g);

		Bitmap score = MyIntField.toBitmap(DataManager.currScore, Res.font_yellow);
		score.draw(g, Consts.SCORE_X - score.getWidth() / 2, Consts.SCORE_Y);
		MyIntField.toBitmap(DataManager.currCoins, Res.font_coins).draw(g, Consts.COIN_X, Consts.COIN_Y);
		// The counts sit just above their buttons, clear of the coins and the launcher.
		MyIntField.toBitmap(DataManager.getAnyCount(), Res.font_white).draw(g, anyButton.left, anyButton.top - 22);
		MyIntField.toBitmap(DataManager.getBombCount(), Res.font_white).draw(g, bombButton.left, bombButton.top - 22);
	}

	/**
	 * A release on no button launches the bird toward it.
	 */
	public void touchEvent(int touchEventType, int eventX, int eventY) {
		boolean onButton = pauseButton.touchEvent(touchEventType, eventX, eventY)
				| anyButton.touchEvent(touchEventType, eventX, eventY)
				| bombButton.touchEvent(touchEventType, eventX, eventY);
		if (!onButton && touchEventType == 1 && field.gameState == imAgination.STATE_PLAY) {
			synchronized (field) {
				field.launchBird(eventX, eventY);
			}
		}
	}

	private void pauseClick() {
		playButtonSound();
		field.setGameState(imAgination.STATE_PAUSE);
		Res.popupBg = UiScreen.makePopupBg(takeScreenshot());
		Application.setScreen(PauseScreen.getInstance(this));
	}

	private void anyClick() {
		if (DataManager.getAnyCount() > 0) {
			playButtonSound();
			DataManager.setAnyCount(DataManager.getAnyCount() - 1);
			synchronized (field) {
				field.addAnyBullet();
			}
		}
	}

	private void bombClick() {
		if (DataManager.getBombCount() > 0) {
			playButtonSound();
			DataManager.setBombCount(DataManager.getBombCount() - 1);
			synchronized (field) {
				field.addBombBullet();
			}
		}
	}

	public void continueGame() {
		field.setGameState(imAgination.STATE_PLAY);
	}

	public void quit() {
		field.setGameState(imAgination.STATE_ABORT);
	}

	/**
	 * Banks the level's score and coins, keeps the better star count, unlocks the next level and
	 * saves, then shows the win popup, or the game win popup after the last level.
	 */
	private void win() {
		DataManager.setScore(DataManager.getScore() + DataManager.currScore);
		DataManager.setCoinsCount(DataManager.getCoinsCount() + DataManager.currCoins);
		if (DataManager.getCurrStars() > DataManager.getStarsCount(level - 1)) {
			DataManager.setStarsCount(level - 1, DataManager.getCurrStars());
		}
		if (level < Consts.ALL_LEVELS_NMB && DataManager.getMaxLevel() <= level) {
			DataManager.setMaxLevel(level + 1);
		}
		DataManager.saveSettings();
		Res.popupBg = UiScreen.makePopupBg(takeScreenshot());
		if (level < Consts.ALL_LEVELS_NMB) {
			Application.setScreen(GamePopupScreen.getInstance(GamePopupScreen.WIN_LVL));
		} else {
			Application.setScreen(GamePopupScreen.getInstance(GamePopupScreen.WIN_ALL));
		}
	}

	private void lose() {
		DataManager.setScore(DataManager.getScore() + DataManager.currScore);
		DataManager.saveSettings();
		Res.popupBg = UiScreen.makePopupBg(takeScreenshot());
		Application.setScreen(GamePopupScreen.getInstance(GamePopupScreen.LOSE_ALL));
	}
}
