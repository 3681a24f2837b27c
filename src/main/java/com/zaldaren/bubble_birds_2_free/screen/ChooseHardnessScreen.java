/*
 * Lets the player choose one of three game speeds, stores the choice, reports it to Flurry and
 * moves to level selection; back returns home. Two bird animations are held in static fields that
 * the nested thread creates and steps. That thread is started in a paused state during class
 * initialisation, resumed in onShow and paused again in onHide, so the birds move only while this
 * screen is visible.
 */
package com.zaldaren.bubble_birds_2_free.screen;

import com.zaldaren.bubble_birds_2_free.Consts;
import com.zaldaren.bubble_birds_2_free.Flurry;
import com.zaldaren.bubble_birds_2_free.component.Animatable;
import com.zaldaren.bubble_birds_2_free.engine.Application;
import com.zaldaren.bubble_birds_2_free.engine.CustomButton;
import com.zaldaren.bubble_birds_2_free.engine.Screen;
import com.zaldaren.bubble_birds_2_free.engine.UiScreen;
import com.zaldaren.bubble_birds_2_free.game.DataManager;
import com.zaldaren.bubble_birds_2_free.res.Res;

import javax.microedition.lcdui.Graphics;

public class ChooseHardnessScreen extends UiScreen
{
    /**
     * These field initialisers run before the constructor body and read Res images, so resources
     * must be loaded before the first getInstance call.
     */
    private CustomButton easyButton = new CustomButton(Res.easyOff, Res.easyOn, null, null) {
        protected void touchAction() {
            easyClick();
        }
    };
    
    private CustomButton normalButton = new CustomButton(Res.normalOff, Res.normalOn, null, null) {
        protected void touchAction() {
            normalClick();
        }
    };
    
    private CustomButton hardButton = new CustomButton(Res.hardOff, Res.hardOn, null, null) {
        protected void touchAction() {
            hardClick();
        }
    };
    private CustomButton backButton = new CustomButton(Res.backOff, Res.backOn, null, null) {
        protected void touchAction() {
            backClick();
        }
    };
    
    /**
     * Static and public, and set once by the AnimationThread constructor; the same object is both
     * stepped by that thread and added to this screen.
     */
    public static Animatable bird_1;
    
    public static Animatable bird_2;
    
    private ChooseHardnessScreen()
    {        
        // By the time this runs, class initialisation has already created the animation thread, so
        // bird_1 and bird_2 are set when they are added below.
        add(backButton, 134, 544);
        
        add(easyButton, 123, 207);
        add(normalButton, 109, 313);
        add(hardButton, 118, 428);
        add(bird_1, 0, 0);
        add(bird_2, 0, 0);
        
        add(bannerButton, (Consts.DISPLAY_WIDTH - bannerButton.getWidth()) / 2, Consts.DISPLAY_HEIGHT - bannerButton.getHeight());
    }
    
    private static ChooseHardnessScreen instance;
    public static ChooseHardnessScreen getInstance()
    {
        if(instance == null)
            instance = new ChooseHardnessScreen();
        return instance;
    }
    
    /**
     * Animation thread for the bird animations
     */
    public static class AnimationThread extends Thread
    {
        public AnimationThread()
        {
            // Each bird is created only if it is absent, so constructing another thread would keep
            // the existing shared objects.
            if(bird_1 == null)
            {
                bird_1 = new Animatable(Res.popupBird_1[0], Consts.POPUP_BIRD_1_X, Consts.POPUP_BIRD_1_Y);
                bird_1.animate(Res.popupBird_1, 140, Animatable.TYPE_LINEAR, true);
                bird_1.startAnimation(Animatable.TYPE_FRAME);
            }
            if(bird_2 == null)
            {
                bird_2 = new Animatable(Res.popupBird_2[0], Consts.POPUP_BIRD_2_X, Consts.POPUP_BIRD_2_Y);
                bird_2.animate(Res.popupBird_2, 140, Animatable.TYPE_LINEAR, true);
                bird_2.startAnimation(Animatable.TYPE_FRAME);
            }
        }
        
        public void run()
        {
            // An interrupt during the wait or the sleep ends the loop and the thread, and nothing
            // here starts it again.
            try {
                int time = 50;
                while(true)
                {
                    // While paused, the thread blocks on its own monitor; resumeAnimation notifies
                    // that same monitor. The while loop re-checks the flag after every wake.
                    synchronized(this) {
                        while(paused)
                        {
                            wait(); 
                        }
                    }
                    // The sleep length comes from bird_1's step, and bird_2 runs on the same clock
                    // with its return value ignored.
                    time = bird_1.frameAnimationStep();
                    bird_2.frameAnimationStep();
                    Screen.repaint();
                    sleep(time);
                }
            } 
            catch (InterruptedException e)
            {
            }
        }
        
        public void pauseAnimation()
        {
            // This only sets the flag, so the loop notices it on its next pass and may do one more
            // step and repaint after the call.
            paused = true;
        }
        
        public void resumeAnimation()
        {
            paused = false;
            // notifyAll must be called while holding the monitor; outside the synchronized block
            // it throws IllegalMonitorStateException.
            synchronized(this) { notifyAll(); }
        }
       
        /**
         * Volatile, so a change made from the UI thread is seen by the loop without locking.
         */
        private volatile boolean paused = false;
    }
    
    public static final AnimationThread animationThread = new AnimationThread();
    
    static{
        // The thread is paused before it starts, so it blocks on its first pass until onShow
        // resumes it.
        animationThread.pauseAnimation();
        animationThread.start();
    }
    
    public void onShow()
    {
        animationThread.resumeAnimation();
    }
    
    public void onHide()
    {
        animationThread.pauseAnimation();
    }
    
    public void onPaint(Graphics g)
    {
      Res.popupBg.draw(g, 0, 0);
      super.onPaint(g);
    }
    
    private void easyClick()
    {
        playButtonSound();
        // Each choice is reported, then stored, then the screen changes; hardClick does the same
        // steps but plays its sound last.
        Flurry.onChooseHardness(Consts.GAME_SPEED_LOW);
        DataManager.setGameSpeed(Consts.GAME_SPEED_LOW);
        Application.setScreen(SelectLevelScreen.getInstance());
    }
    
    private void normalClick()
    {
        playButtonSound();
        Flurry.onChooseHardness(Consts.GAME_SPEED_MEDIUM);
        DataManager.setGameSpeed(Consts.GAME_SPEED_MEDIUM);
        Application.setScreen(SelectLevelScreen.getInstance());
    }
    
    private void hardClick()
    {
        Flurry.onChooseHardness(Consts.GAME_SPEED_HIGH);
        DataManager.setGameSpeed(Consts.GAME_SPEED_HIGH);
        playButtonSound();
        Application.setScreen(SelectLevelScreen.getInstance());
    }
    
    private void backClick()
    {
      playButtonSound();
      Application.setScreen(HomeScreen.getInstance());
    }
}
