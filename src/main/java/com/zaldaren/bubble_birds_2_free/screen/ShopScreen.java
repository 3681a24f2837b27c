/*
 * Coin shop screen, kept as one lazily created instance and drawn over a captured screen image.
 * The two getInstance overloads record the backdrop and the caller, and the pause overload also
 * keeps the GameScreen to resume. exitClick uses the stored caller to pick the screen to return
 * to. Purchases spend coins and raise the bomb or any counts in DataManager. Two popup birds are
 * animated by a static background thread created with the class; the screen resumes it on show and
 * pauses it on hide.
 */
package com.zaldaren.bubble_birds_2_free.screen;

import com.zaldaren.bubble_birds_2_free.Consts;
import com.zaldaren.bubble_birds_2_free.Flurry;
import com.zaldaren.bubble_birds_2_free.component.Animatable;
import com.zaldaren.bubble_birds_2_free.component.MyIntField;
import com.zaldaren.bubble_birds_2_free.engine.Application;
import com.zaldaren.bubble_birds_2_free.engine.Bitmap;
import com.zaldaren.bubble_birds_2_free.engine.CustomButton;
import com.zaldaren.bubble_birds_2_free.engine.Screen;
import com.zaldaren.bubble_birds_2_free.engine.UiScreen;
import com.zaldaren.bubble_birds_2_free.game.DataManager;
import com.zaldaren.bubble_birds_2_free.res.Res;

import javax.microedition.lcdui.Graphics;

public class ShopScreen extends UiScreen {

    public static final int CALL_FROM_MENU = 0;
    public static final int CALL_FROM_SELECT_LEVEL = 1;
    public static final int CALL_FROM_WIN_LEVEL = 2;
    public static final int CALL_FROM_PAUSE = 3;

    private static ShopScreen instance;
    /**
     * Static so each getInstance call can retarget the single instance; the value set by the
     * latest call decides where exit goes.
     */
    static int callFrom;
    static GameScreen gs;
    static Bitmap bg;

    CustomButton buyBombButton;
    CustomButton buyAnyButton;
    CustomButton exitButton;

    MyIntField balanceInt;
    MyIntField bombCountInt;
    MyIntField anyCountInt;
    MyIntField bombCostInt;
    MyIntField anyCostField;

    /**
     * Shared by all uses of the screen and advanced by animationThread rather than by the screen
     * itself.
     */
    public static Animatable bird_1;
    public static Animatable bird_2;

    public static ShopScreen getInstance(Bitmap bg, GameScreen gs) {
        ShopScreen.bg = bg;
        ShopScreen.gs = gs;
        // Only this overload stores gs, which exitClick needs for the CALL_FROM_PAUSE case.
        ShopScreen.callFrom = CALL_FROM_PAUSE;
        if (instance == null) {
            instance = new ShopScreen();
        }
        return instance;
    }

    private ShopScreen() {
        makeUi();
    }

    public static ShopScreen getInstance(Bitmap bg, int callFrom) {
        ShopScreen.bg = bg;
        ShopScreen.callFrom = callFrom;
        if (instance == null) {
            instance = new ShopScreen();
        }
        return instance;
    }

    private void makeUi() {

        buyBombButton = new CustomButton(Res.shopBuyOff, Res.shopBuyOn, null, null) {

            protected void touchAction() {
                buyBombClick();
            }
        };

        buyAnyButton = new CustomButton(Res.shopBuyOff, Res.shopBuyOn, null, null) {

            protected void touchAction() {
                buyAnyClick();
            }
        };

        exitButton = new CustomButton(Res.shopExitOff, Res.shopExitOn, null, null) {

            protected void touchAction() {
                exitClick();
            }
        };

        balanceInt = new MyIntField(DataManager.getCoinsCount(), Res.font_default);
        bombCostInt = new MyIntField(Consts.SHOP_BOMB_COST, Res.font_default);
        bombCountInt = new MyIntField(DataManager.getBombCount(), Res.font_ebr);
        anyCostField = new MyIntField(Consts.SHOP_ANY_COST, Res.font_default);
        anyCountInt = new MyIntField(DataManager.getAnyCount(), Res.font_ebr);

        // The birds already exist here because the static animationThread initializer creates them
        // when the class loads.
        add(bird_1, 0, 0);
        add(bird_2, 0, 0);
        add(buyBombButton, 193, 310);
        add(buyAnyButton, 193, 445);
        add(exitButton, 150, 546);
        add(balanceInt, 210, 173);
        add(bombCostInt, 162, 318);
        add(bombCountInt, 216, 255);
        add(anyCostField, 162, 451);
        add(anyCountInt, 216, 382);
        add(bannerButton, (Consts.DISPLAY_WIDTH - bannerButton.getWidth()) / 2, Consts.DISPLAY_HEIGHT - bannerButton.getHeight());

    }

    private void exitClick() {
        playButtonSound();
        // A callFrom value outside the four constants leaves the current screen showing.
        switch (callFrom) {
            case (CALL_FROM_MENU):
                Application.setScreen(HomeScreen.getInstance());
                break;
            case (CALL_FROM_SELECT_LEVEL):
                Application.setScreen(SelectLevelScreen.getInstance());
                break;
            case (CALL_FROM_WIN_LEVEL):
                // After a won level, the game screen is requested for DataManager.currLevel.
                Application.setScreen(GameScreen.getInstance(DataManager.currLevel));
                break;
            case (CALL_FROM_PAUSE):
                // The paused game stored by the pause overload is resumed before switching back to
                // the game screen.
                gs.continueGame();
                Application.setScreen(GameScreen.getInstance());
                break;
        }

    }

    public void onPaint(Graphics g) {

        // Layers are drawn in order: captured backdrop, shadow, panel, bird pictures and planks,
        // then the child controls through super.onPaint.
        bg.draw(g, 0, 0);

        Res.rgbShadow.draw(g, 0, 0);
        Res.shopBg.draw(g, 49, 113);
        Res.shopBombBird.draw(g, 135, 222);
        Res.shopAnyBird.draw(g, 135, 355);

        Res.shopPlank.draw(g, 123, 307);
        Res.shopPlank.draw(g, 123, 441);

        // The balance is re-read on every paint, so changes made elsewhere show without an
        // explicit refresh.
        balanceInt.setInt(DataManager.getCoinsCount());

        super.onPaint(g);
    }

    private void buyBombClick() {
        playButtonSound();
        // A purchase needs at least the cost: with coins exactly equal to the cost it succeeds and
        // leaves zero.
        if (DataManager.getCoinsCount() >= Consts.SHOP_BOMB_COST) {
        	
        	// Analytics event: 1 tags the bomb-bird purchase here, and 0 tags the any-bird
        	// purchase below.
        	Flurry.onBirdBuy(1);
        	
            // The count is raised before coins are deducted; both are written through DataManager
            // and then shown.
            DataManager.setBombCount(DataManager.getBombCount() + 1);
            DataManager.setCoinsCount(DataManager.getCoinsCount() - Consts.SHOP_BOMB_COST);
            bombCountInt.setInt(DataManager.getBombCount());
            balanceInt.setInt(DataManager.getCoinsCount());
            repaint();
        }

    }

    private void buyAnyClick() {
        playButtonSound();
        if (DataManager.getCoinsCount() >= Consts.SHOP_ANY_COST) {
        	
        	Flurry.onBirdBuy(0);
        	
            DataManager.setAnyCount(DataManager.getAnyCount() + 1);
            DataManager.setCoinsCount(DataManager.getCoinsCount() - Consts.SHOP_ANY_COST);
            anyCountInt.setInt(DataManager.getAnyCount());
            balanceInt.setInt(DataManager.getCoinsCount());
            repaint();
        }

    }
    /**
     * Initialized while the class loads, after bird_1 and bird_2 are declared, so its constructor
     * can create them.
     */
    public static final AnimationThread animationThread = new AnimationThread();

    static {
        // started paused; resumed when the screen is shown
        animationThread.pauseAnimation();
        // Started once for the class's lifetime; run blocks in its wait loop until onShow resumes
        // it.
        animationThread.start();
    }

    public void onShow() {
        balanceInt.setInt(DataManager.getCoinsCount());
        bombCountInt.setInt(DataManager.getBombCount());
        anyCountInt.setInt(DataManager.getAnyCount());
        // Counters are synced from DataManager because games and other screens can change them
        // between visits.
        animationThread.resumeAnimation();
    }

    public void onHide() {
        animationThread.pauseAnimation();
    }

    public static class AnimationThread extends Thread {

        /**
         * volatile so the run loop sees changes to the flag made from other threads.
         */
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
                        // Waiting in a loop under the monitor means a wakeup without a resume just
                        // waits again.
                        while (this.paused) {
                            this.wait();
                        }
                    }
                    // bird_1's step result sets the delay before the next frame; bird_2's result
                    // is unused, so both birds advance on bird_1's timing.
                    sleepTime = bird_1.frameAnimationStep();
                    bird_2.frameAnimationStep();
                    Screen.repaint();
                    sleep(sleepTime);
                }

            } catch (InterruptedException ex) {
                // Interruption ends the thread permanently; nothing in this class starts it again.
                return;
            }
        }

        public void pauseAnimation() {
            // No notify is needed: the thread finishes its current frame and then stops at its
            // next check of the flag.
            this.paused = true;
        }

        public void resumeAnimation() {
            this.paused = false;
            // notifyAll must hold the monitor the thread waits on, and the flag is cleared first
            // so the woken thread leaves its wait loop.
            synchronized (this) {
                this.notifyAll();
            }
        }
    }
}
