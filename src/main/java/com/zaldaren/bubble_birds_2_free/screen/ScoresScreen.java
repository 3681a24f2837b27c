/*
 * Draws a ten-row scoreboard from DataManager over a background, with a Back button to home and a
 * Clear button that opens the CLEAR popup. The rows are painted straight onto Graphics after the
 * components; the screen is a lazily created singleton.
 */
package com.zaldaren.bubble_birds_2_free.screen;

import com.zaldaren.bubble_birds_2_free.Consts;
import com.zaldaren.bubble_birds_2_free.engine.Application;
import com.zaldaren.bubble_birds_2_free.engine.Bitmap;
import com.zaldaren.bubble_birds_2_free.engine.CustomButton;
import com.zaldaren.bubble_birds_2_free.engine.UiScreen;
import com.zaldaren.bubble_birds_2_free.game.DataManager;
import com.zaldaren.bubble_birds_2_free.res.Res;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class ScoresScreen extends UiScreen
{
	CustomButton backButton = new CustomButton(Res.backOff, Res.backOn, null, null)
	{
		protected void touchAction()
		{
			returnToMenu();
		}
	};
	
	CustomButton clearButton = new CustomButton(Bitmap.getBitmapResource(Consts.SETTINGS_CLEAR_OFF), Bitmap.getBitmapResource(Consts.SETTINGS_CLEAR_ON), null, null)
	{
		protected void touchAction()
		{
			playButtonSound();
			// Must happen before getInstance, because the popup copies Res.popupBg into its
			// background when built or refreshed; makePopupBg turns a screenshot of this screen
			// into that backdrop.
			Res.popupBg = makePopupBg(takeScreenshot());
			Application.setScreen(GamePopupScreen.getInstance(GamePopupScreen.CLEAR));
		}
	};

	private static ScoresScreen instance;
	
	public ScoresScreen()
	{
		add(backButton, 134, 544);
		add(clearButton, 220, 480);
		add(bannerButton, (Consts.DISPLAY_WIDTH - bannerButton.getWidth())/2, 0);
	}
	
	public void onPaint(Graphics g)
	{
		Res.customBg.draw(g, 0, 0);
		Res.scoreText.draw(g, 57, 125);
		super.onPaint(g);
		
		// Display scores
		String rowName,rowScore;
		// White text is drawn after the components.
		g.setColor(0x00ffffff);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		// Always ten rows, so getScoreboardRow must return an entry for indexes 0 to 9.
		for(int i = 0; i < 10; i++)
		{
			// Rank is i + 1, so index 0 prints as "1. " followed by the name.
			rowName = "" + (i+1) + ". " + DataManager.getScoreboardRow(i).getName();

			rowScore = "" + DataManager.getScoreboardRow(i).getScore();
			// Rows are 25 pixels apart, so index 2 is drawn at SCORES_BOARD_Y + 50; names are
			// anchored left at SCOREBOARD_LEFT and scores right at SCOREBOARD_RIGHT, so scores
			// line up on their right edge.
			g.drawString(rowName, Consts.SCOREBOARD_LEFT, Consts.SCORES_BOARD_Y + (i * 25), Graphics.LEFT|Graphics.TOP);
			g.drawString(rowScore, Consts.SCOREBOARD_RIGHT, Consts.SCORES_BOARD_Y + (i * 25), Graphics.RIGHT|Graphics.TOP);
		}

	}
	
	private void returnToMenu()
	{
		playButtonSound();
		Application.setScreen(HomeScreen.getInstance());
	}
	
	public static ScoresScreen getInstance()
	{
		if(instance == null)
		{
			instance = new ScoresScreen();
		}
		return instance;
	}
}
