/*
 * Provides an on-screen keyboard of 26 letter buttons plus delete and OK for editing a player name
 * that starts as "Champion". OK hands a non-empty name to GamePopupScreen and returns to its ENTER
 * popup. The screen reuses GamePopupScreen's bird components and animation thread, resuming the
 * thread on show and pausing it on hide.
 */
package com.zaldaren.bubble_birds_2_free.screen;

import com.zaldaren.bubble_birds_2_free.Consts;
import com.zaldaren.bubble_birds_2_free.engine.Application;
import com.zaldaren.bubble_birds_2_free.engine.CustomButton;
import com.zaldaren.bubble_birds_2_free.engine.UiScreen;
import com.zaldaren.bubble_birds_2_free.res.Res;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class EnterNameScreen extends UiScreen
{
	long score;
	int id;
	CustomButton okButton;
	CustomButton alphButtons[];
	CustomButton delButton;
	String playerName = "Champion";

    public void okClick()
    {
      // An empty name is not passed on, so GamePopupScreen keeps whatever name it already held.
      if (playerName.length() != 0)
      {
        GamePopupScreen.setPlayerName(playerName);
      }
      Application.setScreen(GamePopupScreen.getInstance(GamePopupScreen.ENTER));
    }

    public void append(char letter)
    {
      // Letters beyond MAX_NAME_LENGTH are dropped silently, but the area is still repainted.
      if (playerName.length() < Consts.MAX_NAME_LENGTH)
      {
        playerName = playerName + letter;
      }
      // Repaints only the band starting at x 0, y 310, 360 wide and 350 tall, instead of the whole
      // canvas.
      Application.canvas.repaint(0, 310, 360, 350);
    }

    public void remove()
    {
      // Delete on an empty name does nothing and does not repaint.
      if (playerName.length() == 0)
      {
        return;
      }
      playerName = playerName.substring(0, playerName.length() - 1);
      Application.canvas.repaint(0, 310, 360, 350);
    }

	public EnterNameScreen()
	{
        alphButtons = new CustomButton[26];
        for (int i = 0; i < 26; ++i)
        {
            // A final copy is taken on each pass, so each anonymous button captures its own
            // letter: i 0 gives 'A' and i 25 gives 'Z'.
            final char c = (char)('A' + i);
            alphButtons[i] = new CustomButton(Res.alphabetOff[i], Res.alphabetOn[i], null) {

                public void touchAction()
                {
                    append(c);
                }
            };
        }
        delButton = new CustomButton(Res.delOff, Res.delOn, null) {

            public void touchAction()
            {
                remove();
            }
        };

        okButton = new CustomButton(Res.okOff, Res.okOn, null)
        {
            public void touchAction()
            {
              okClick();
            }
        };

        add(okButton, Consts.OK_LEFT, Consts.OK_TOP);
        for (int i = 0; i < 26; ++i)
        {
            // AL_X and AL_Y are indexed by letter position, so each needs at least 26 entries.
            add(alphButtons[i], Consts.AL_X[i], Consts.AL_Y[i]);
        }
        add(delButton, Consts.DEL_LEFT, Consts.DEL_TOP);
        // These are the bird components held statically by GamePopupScreen; this screen does not
        // own copies of them.
        add(GamePopupScreen.bird_1, 0, 0);
        add(GamePopupScreen.bird_2, 0, 0);
        add(bannerButton, (Consts.DISPLAY_WIDTH - bannerButton.getWidth()) / 2, 0);
	}

	public void onShow()
	{
		GamePopupScreen.animationThread.resumeAnimation();
	}

	public void onHide()
	{
		GamePopupScreen.animationThread.pauseAnimation();
	}

        public void onPaint(Graphics g)
        {
          Res.popupEnterName.draw(g, 0, 0);
          super.onPaint(g);
          g.setColor(0xffffff);
          g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE));
          // The name is centred horizontally on NAME_LEFT with its top at NAME_TOP, and it is
          // drawn after the components so it sits above them.
          g.drawString(playerName, Consts.NAME_LEFT, Consts.NAME_TOP, Graphics.TOP | Graphics.HCENTER);
        }

	private static EnterNameScreen instance;
	public static EnterNameScreen getInstance()
	{
		if(instance == null)
			instance = new EnterNameScreen();
		return instance;
	}
}
