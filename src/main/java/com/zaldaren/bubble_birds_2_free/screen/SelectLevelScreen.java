/*
 * Level-selection screen kept as one lazily created instance. The constructor builds one egg per
 * level: levels below DataManager's max level get open images, a green number and their saved
 * stars, and the rest get closed images. It puts the eggs in a grid box and adds shop, coin, back
 * and banner controls. onShow resyncs the open eggs and the coin count each time the screen
 * appears. Egg taps go to levelClick, which starts a game only for unlocked levels.
 */
package com.zaldaren.bubble_birds_2_free.screen;

import com.zaldaren.bubble_birds_2_free.Consts;
import com.zaldaren.bubble_birds_2_free.component.Field;
import com.zaldaren.bubble_birds_2_free.component.LevelButtonsBox;
import com.zaldaren.bubble_birds_2_free.component.MyIntField;
import com.zaldaren.bubble_birds_2_free.engine.Application;
import com.zaldaren.bubble_birds_2_free.engine.Bitmap;
import com.zaldaren.bubble_birds_2_free.engine.CustomButton;
import com.zaldaren.bubble_birds_2_free.engine.UiScreen;
import com.zaldaren.bubble_birds_2_free.game.DataManager;
import com.zaldaren.bubble_birds_2_free.res.Res;

import javax.microedition.lcdui.Graphics;

public class SelectLevelScreen extends UiScreen {

    private static SelectLevelScreen instance;
    /**
     * Grid sized and placed with the shop's content constants; the eggs are added to it in level
     * order.
     */
    private LevelButtonsBox itemsList = new LevelButtonsBox(Consts.SHOP_CNT_W, Consts.SHOP_CNT_H, Consts.SHOP_CNT_COLCOUNT);
    private CustomButton backButton;
    private CustomButton shopButton;
    private MyIntField coinsField;
    /**
     * One egg per level, indexed from 0, while each egg's own index field holds the 1-based level
     * number.
     */
    private LevelEggField eggs[];

    public static SelectLevelScreen getInstance() {
        if (instance == null) {
            instance = new SelectLevelScreen();
        }
        return instance;
    }

    private SelectLevelScreen() {
        eggs = new LevelEggField[Consts.ALL_LEVELS_NMB];

        // Levels 0 to getMaxLevel()-1 are unlocked: with a max level of 3, eggs 1 to 3 get the
        // open images, a green number and their saved stars.
        for (int i = 0; i < DataManager.getMaxLevel(); i++) {


            eggs[i] = new LevelEggField(Res.levelOpenOff, Res.levelOpenOn, Res.font_green, DataManager.getStarsCount(i), i + 1) {

                public void touchAction() {
                    levelClick(index);
                }

            };
            // Set after construction so the anonymous touchAction passes the 1-based level number
            // to levelClick.
            eggs[i].index = i + 1;

        }

        // The remaining levels start locked with zero stars and a yellow number; they still report
        // taps, which levelClick then ignores.
        for (int i = DataManager.getMaxLevel(); i < Consts.ALL_LEVELS_NMB; i++) {

            eggs[i] = new LevelEggField(Res.levelCloseOff, Res.levelCloseOn, Res.font_yellow, 0, i + 1) {

                public void touchAction() {
                    levelClick(index);
                }
            };
            eggs[i].index = i + 1;
        }

        for (int i = 0; i < eggs.length; i++) {
            itemsList.add(eggs[i]);
        }

        shopButton = new CustomButton(Res.homeShopOff, Res.homeShopOn, null) {

            protected void touchAction() {
                shopClick();
            }

        };

        backButton = new CustomButton(Res.backOff, Res.backOn, null, null) {

            protected void touchAction() {
                backClick();
            }

        };

        coinsField = new MyIntField(DataManager.getCoinsCount(), Res.font_default);

        add(shopButton, 114, 478);
        add(coinsField, 168, 590);
        add(backButton, Consts.SHOP_BACK_X, Consts.SHOP_BACK_Y);
        add(bannerButton, (Consts.DISPLAY_WIDTH - bannerButton.getWidth()) / 2, 0);
        add(itemsList, Consts.SHOP_CNT_X, Consts.SHOP_CNT_Y);

    }

    public void backClick() {
        playButtonSound();
        Application.setScreen(HomeScreen.getInstance());
    }

    public void shopClick() {
        playButtonSound();
        // The current screen image becomes the shop's backdrop, and the caller tag makes the
        // shop's exit return here.
        Application.setScreen(ShopScreen.getInstance(takeScreenshot(), ShopScreen.CALL_FROM_SELECT_LEVEL));
    }

    public void onShow() {
        // Levels unlocked since the last show switch to open images and current stars; eggs at or
        // above the max level keep their existing state.
        for (int i = 0; i < DataManager.getMaxLevel(); i++) {

            eggs[i].setOffImage(Res.levelOpenOff);
            eggs[i].setOnImage(Res.levelOpenOn);
            eggs[i].setStarCount(DataManager.getStarsCount(i));
            eggs[i].setFont(Res.font_green);

        }

        // Coins can change in the shop or in a game, so the display is resynced before repainting.
        coinsField.setInt(DataManager.getCoinsCount());

        repaint();
        super.onShow();
    }

    public void onPaint(Graphics g) {
        // The background is drawn before super.onPaint so the child controls appear on top of it.
        Res.customBg.draw(g, 0, 0);
        super.onPaint(g);
    }

    public void levelClick(int index) {
        // index is 1-based, so with a max level of 3 a tap on egg 4 does nothing.
        if (index <= DataManager.getMaxLevel()) {
            Application.setScreen(GameScreen.getInstance(index));
        }
    }

    /**
     * Tappable level egg that draws its image, its level number and a star strip, and swaps to the
     * pressed image while touched.
     */
    public class LevelEggField extends Field {

        MyIntField numberBitmap;
        Bitmap stars;
        Bitmap offImage;
        Bitmap onImage;
        Bitmap currentImage;
        public int index;

        public LevelEggField(Bitmap offImage, Bitmap onImage, Bitmap font[], int starCount, int number) {
            numberBitmap = new MyIntField(number, font);
            // starCount is used as an index into Res.stars, so it must lie within that array's
            // bounds.
            stars = Res.stars[starCount];
            this.offImage = offImage;
            this.onImage = onImage;
            currentImage = offImage;
            width = offImage.getWidth();
            height = offImage.getHeight();

        }

        public void setFont(Bitmap newFont[]) {
            numberBitmap.setFont(newFont);
        }

        public void setStarCount(int starCount) {
            stars = Res.stars[starCount];
        }

        public void setOffImage(Bitmap offImage) {
            this.offImage = offImage;
            // Also resets the shown image, so a replaced off image takes effect at once.
            currentImage = offImage;
        }

        public void setOnImage(Bitmap onImage) {
            this.onImage = onImage;
        }

        public void onPaint(Graphics g) {
            currentImage.draw(g, left, top);
            // Number and stars are centred horizontally, 30 and 75 pixels below the egg's top
            // edge.
            numberBitmap.draw(g, left + (width - numberBitmap.getWidth()) / 2, top + 30);
            stars.draw(g, left + (width - stars.getWidth()) / 2, top + 75);
        }

        public void touchAction() {
        }

        /**
         * Bounds include both edges. Type 1 restores the off image and, inside the egg, fires
         * touchAction. Type 2 inside shows the on image. Type 3 restores the off image.
         */
        public boolean touchEvent(int touchEventType, int eventX, int eventY) {
            boolean out = false;
            // A point on an edge counts as inside, so a touch at exactly left + width still hits
            // the egg.
            if (eventX < left || eventX > left + width || eventY < top || eventY > top + height) {
                out = true;
            }

            switch (touchEventType) {
                case 1:
                    currentImage = offImage;
                    if (!out) {
                        touchAction();
                    }
                    break;
                case 2:
                    if (out) {
                        return false;
                    }
                    currentImage = onImage;
                    return super.touchEvent(touchEventType, eventX, eventY);
                case 3:
                    currentImage = offImage;
                    return false;
                default:
                    break;
            }

            // For type 1 and unknown types, the result reports whether the event landed inside the
            // egg.
            return out ? false : true;
        }
    }
}
