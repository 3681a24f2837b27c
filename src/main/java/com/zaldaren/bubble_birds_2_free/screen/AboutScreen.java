/*
 * Shows an about page with a link button, an email button and a back button over a background
 * image, and draws a version line read from the application properties. The link and email buttons
 * pass a request to the platform, and back returns to the home screen. One lazily created instance
 * is reused, so its buttons are built only once.
 */
package com.zaldaren.bubble_birds_2_free.screen;

import com.zaldaren.bubble_birds_2_free.Consts;
import com.zaldaren.bubble_birds_2_free.engine.Application;
import com.zaldaren.bubble_birds_2_free.engine.CustomButton;
import com.zaldaren.bubble_birds_2_free.engine.UiScreen;
import com.zaldaren.bubble_birds_2_free.res.Res;

import javax.microedition.lcdui.Graphics;

public class AboutScreen extends UiScreen
{
    private CustomButton linkButton;
    private CustomButton emailButton;
    private CustomButton backButton;
    
    public AboutScreen()
    {
        // The buttons are built here from Res images, so resources must already be loaded when the
        // first instance is created.
        init();
    }
    
    public void init()
    {
        linkButton = new CustomButton(Res.aboutLinkOff, Res.aboutLinkOn, null, null)
        {
            protected void touchAction()
            {
                openLink();
            }
        };
        emailButton = new CustomButton(Res.aboutEmailOff, Res.aboutEmailOn, null, null)
        {
            protected void touchAction()
            {
                openEmail();
            }
        };
        backButton = new CustomButton(Res.backOff, Res.backOn, null, null)
        {
            protected void touchAction()
            {
                returnToMenu();
            }
        };
        
        add(backButton, 134, 544);
        add(linkButton, Consts.ABOUT_LINK_X, Consts.ABOUT_LINK_Y);
        add(emailButton, Consts.ABOUT_EMAIL_X, Consts.ABOUT_EMAIL_Y);
        
        // Centres the banner horizontally at the top edge: the x offset is half of the width left
        // over, (DISPLAY_WIDTH - bannerWidth) / 2.
        add(bannerButton, (Consts.DISPLAY_WIDTH - bannerButton.getWidth()) / 2, 0);
    }
    
    private void openLink()
    {
        playButtonSound();
        // Any exception from the request is swallowed, so a device that cannot handle it only
        // plays the click sound and stays on this screen.
        try {
          Application.getInstance().platformRequest("http://store.ovi.com/publisher/Vendor");
        }
        catch (Exception e) {
        }

    }
    
    private void openEmail() {
      playButtonSound();
      try
      {
        Application.getInstance().platformRequest("mailto:support@vendor.example");
      }
      catch (Exception e)
      {
      }
    }
    
    private void returnToMenu()
    {
        playButtonSound();
        Application.setScreen(HomeScreen.getInstance());
    }
    
    public void onPaint(Graphics g)
    {
        Res.aboutBg.draw(g, 0, 0);
        // The order matters: the background goes first, then the added components, then the
        // version text, so each later layer draws over the one before.
        super.onPaint(g);
        g.setColor(0x0000f0);
        // In MIDP an anchor of 0 means top-left, so (72, 175) is the top-left corner of the text.
        g.drawString("Version " + Application.getInstance().getAppProperty("MIDlet-Version") + " by Vendor", 72, 175, 0);
    }

    private static AboutScreen instance;
    public static AboutScreen getInstance()
    {
        // The instance is created on the first call and returned on every later one.
        if(instance == null)
            instance = new AboutScreen();
        return instance;
    }
}
