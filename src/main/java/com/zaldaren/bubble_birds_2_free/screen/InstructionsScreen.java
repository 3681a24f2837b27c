/*
 * Shows the instructions: the customBg and instrText bitmaps are drawn directly, with the
 * instruction image placed inside a fixed-size CustomItemBox. A Back button returns home, and the
 * banner sits centred at the top.
 */
package com.zaldaren.bubble_birds_2_free.screen;

import com.zaldaren.bubble_birds_2_free.Consts;
import com.zaldaren.bubble_birds_2_free.component.BitmapField;
import com.zaldaren.bubble_birds_2_free.component.CustomItemBox;
import com.zaldaren.bubble_birds_2_free.engine.Application;
import com.zaldaren.bubble_birds_2_free.engine.CustomButton;
import com.zaldaren.bubble_birds_2_free.engine.UiScreen;
import com.zaldaren.bubble_birds_2_free.res.Res;

import javax.microedition.lcdui.Graphics;

public class InstructionsScreen extends UiScreen
{
	private BitmapField instrContent;
	private static InstructionsScreen instance;
	
	private CustomButton backButton;
	
	private CustomItemBox contentContainer;
	
	public InstructionsScreen()
	{
		init();
	}
	
	public void onPaint(Graphics g)
	{
		Res.customBg.draw(g,0,  0);
		Res.instrText.draw(g, 47,  126);
		super.onPaint(g);
	}
	
	public void init()
	{
		contentContainer = new CustomItemBox(Consts.INSTRUCTIONS_CONTENT_W, Consts.INSTRUCTIONS_CONTENT_H);
		instrContent = new BitmapField(Res.instrContent);
		contentContainer.add(instrContent);
		
		backButton = new CustomButton(Res.backOff, Res.backOn, null, null)
		{
			protected void touchAction()
			{
				returnToMenu();
			}
		};
		add(bannerButton, (Consts.DISPLAY_WIDTH - bannerButton.getWidth())/2, 0);
		add(backButton, 134, 544);
		add(contentContainer, Consts.INSTRUCTIONS_CONTENT_X, Consts.INSTRUCTIONS_CONTENT_Y);
	}
	
	private void returnToMenu()
	{
		playButtonSound();
		Application.setScreen(HomeScreen.getInstance());
	}
	
	/**
	 * Forwards idle ticks to the content box; the call is skipped while the box is still null.
	 */
	public void onIdle() {
		if (contentContainer != null) {
			contentContainer.onIdle();
		}
	}
	
	/**
	 * Lazily created singleton, so init and its layout run only once.
	 */
	public static InstructionsScreen getInstance()
	{
		if(instance == null)
		{
			instance = new InstructionsScreen();
		}
		return instance;
	}
}
