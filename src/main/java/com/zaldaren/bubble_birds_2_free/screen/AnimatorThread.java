/*
 * Runs startup work on its own thread: it creates the data manager, loads resources and sound, and
 * then chooses the first screen. Players who have rated, or are on their first launch, go straight
 * to home; any other launch gets the rate popup.
 */
package com.zaldaren.bubble_birds_2_free.screen;

import com.zaldaren.bubble_birds_2_free.audio.SoundSystem;
import com.zaldaren.bubble_birds_2_free.engine.Application;
import com.zaldaren.bubble_birds_2_free.engine.UiScreen;
import com.zaldaren.bubble_birds_2_free.game.DataManager;
import com.zaldaren.bubble_birds_2_free.res.Res;

class AnimatorThread extends Thread
{
    public void run()
	{
	    //  Initialize resources
	    Application.dataManager = new DataManager();
	    new Res();
	    SoundSystem.init();
	    System.gc();

	    try
		{
		    // For example, launch 1 goes home even when unrated, while launch 3 unrated shows the
		    // popup.
		    if (DataManager.isRated || DataManager.launchNumber <= 1)
		    {
			Application.setScreen(HomeScreen.getInstance());
		    }
		    else
		    {
			// Builds the shared popup background from the splash image before the rate popup is
			// fetched and shown.
			Res.popupBg = UiScreen.makePopupBg(SplashScreen.mainBg);
			Application.setScreen(GamePopupScreen.getInstance(GamePopupScreen.RATE));
			Application.canvas.repaint();
		    }
		}
	    catch (Exception e)
		{
                    e.printStackTrace();
		}
	}
}
