/*
 * Loads every bitmap the game draws through Bitmap.getBitmapResource and publishes each one as a
 * public static field of Res, which other code reads directly. Constructing a Res runs
 * init_images, which fills the fields in a fixed order: screen art and button images first, then
 * numbered animation frames built from path templates inside loops, then menu, popup, shop and
 * name-entry images. Two fields, noPic and menuTry, are loaded by static initializers when the
 * class is first initialized, so they exist before any constructor runs. Every other field stays
 * null until a Res is built. Most buttons come as an Off and On pair, the plain image and the
 * pressed image.
 */
package com.zaldaren.bubble_birds_2_free.res;

import com.zaldaren.bubble_birds_2_free.Consts;
import com.zaldaren.bubble_birds_2_free.engine.Bitmap;

/**
 * Holds all image handles as static state and declares no instance fields, so a Res object does
 * nothing beyond triggering the loads in its constructor.
 */
public class Res {

    /**
     * Each call reloads every image and overwrites the static references, so building a second Res
     * replaces what readers see on their next access. Drawing code that reads Res must run after
     * the first construction has finished.
     */
    public Res() {
        init_images();
    }

    /**
     * Loads everything in one straight pass with no try or catch, so an exception from any
     * Bitmap.getBitmapResource call stops the method there and leaves every field assigned after
     * that point unset.
     */
    private void init_images() {
        instrText = Bitmap.getBitmapResource("/img/360x640cut/screens/instructionscreen/instructions.png");
        scoreText = Bitmap.getBitmapResource("/img/360x640cut/screens/scores/scoreboard.png");

        rgbShadow = Bitmap.getBitmapResource("/img/360x640cut/screens/rgbShadow.png");
        homeExitOff = Bitmap.getBitmapResource("/img/360x640cut/screens/homescreen/menu_exit.png");
        homeExitOn = Bitmap.getBitmapResource("/img/360x640cut/screens/homescreen/menu_exit_press.png");
        aboutBg = Bitmap
                .getBitmapResource("/img/360x640cut/screens/aboutscreen/about.jpg");
        // The three combo labels are files 0, 1 and 2 of the combo folder, taken in the order
        // good, best, super.
        gameComboGood = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/combo/0.png");
        gameComboBest = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/combo/1.png");
        gameComboSuper = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/combo/2.png");
        // Each pause-menu button is loaded as a pair: the plain file goes into the Off field and
        // the file with the _press suffix into the On field.
        pauseContinueOff = Bitmap
                .getBitmapResource("/img/360x640cut/screens/pause/button_continue_pause.png");
        pauseContinueOn = Bitmap
                .getBitmapResource("/img/360x640cut/screens/pause/button_continue_pause_press.png");
        pauseLevelsOff = Bitmap
                .getBitmapResource("/img/360x640cut/screens/pause/button_level_pause.png");
        pauseLevelsOn = Bitmap
                .getBitmapResource("/img/360x640cut/screens/pause/button_level_pause_press.png");
        pauseShopOff = Bitmap
                .getBitmapResource("/img/360x640cut/screens/pause/button_shop_pause.png");
        pauseShopOn = Bitmap
                .getBitmapResource("/img/360x640cut/screens/pause/button_shop_pause_press.png");
        gamePauseOff = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/pause.png");
        gamePauseOn = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/pause_press.png");

        // Both helper arrays have two slots and are filled by one loop. helper takes files 0 and
        // 1, and helperBlow takes files 2 and 3 through the i + 2 offset, so helperBlow[1] comes
        // from 3.png.
        Res.helper = new Bitmap[2];
        Res.helperBlow = new Bitmap[2];
        for (int i = 0; i < 2; i++) {
            helper[i] = Bitmap
                    .getBitmapResource("/img/360x640cut/screens/gamescreen/helper/" + i + ".png");
            helperBlow[i] = Bitmap.getBitmapResource("/img/360x640cut/screens/gamescreen/helper/"
                    + (i + 2) + ".png");
        }

        shopExitOff = Bitmap
                .getBitmapResource("/img/360x640cut/screens/shopscreen/popup_exit.png");
        shopExitOn = Bitmap
                .getBitmapResource("/img/360x640cut/screens/shopscreen/popup_exit_press.png");
        shopBombBird = Bitmap
                .getBitmapResource("/img/360x640cut/screens/shopscreen/bomb_bird_shop.png");
        // The three price buttons are Off/On pairs whose file names contain a literal $ character;
        // it is part of the resource path and is passed through unchanged.
        shop099Off = Bitmap
                .getBitmapResource("/img/360x640cut/screens/shopscreen/button_099$_shop1.png");
        shop099On = Bitmap
                .getBitmapResource("/img/360x640cut/screens/shopscreen/button_099$_shop1_press.png");
        shop199Off = Bitmap
                .getBitmapResource("/img/360x640cut/screens/shopscreen/button_199$_shop1.png");
        shop199On = Bitmap
                .getBitmapResource("/img/360x640cut/screens/shopscreen/button_199$_shop1_press.png");
        shop299Off = Bitmap
                .getBitmapResource("/img/360x640cut/screens/shopscreen/button_299$_shop1.png");
        shop299On = Bitmap
                .getBitmapResource("/img/360x640cut/screens/shopscreen/button_299$_shop1_press.png");
        shopBuyOff = Bitmap
                .getBitmapResource("/img/360x640cut/screens/shopscreen/button_buy_shop.png");
        shopBuyOn = Bitmap
                .getBitmapResource("/img/360x640cut/screens/shopscreen/button_buy_shop_press.png");
        shopFillupOff = Bitmap
                .getBitmapResource("/img/360x640cut/screens/shopscreen/button_fillup_shop.png");
        shopFillupOn = Bitmap
                .getBitmapResource("/img/360x640cut/screens/shopscreen/button_fillup_shop_press.png");
        shopFillupBg = Bitmap
                .getBitmapResource("/img/360x640cut/screens/shopscreen/fill_up_bg.png");
        shopAnyBird = Bitmap
                .getBitmapResource("/img/360x640cut/screens/shopscreen/nishtyak_bird_shop.png");
        shopNoAds = Bitmap
                .getBitmapResource("/img/360x640cut/screens/shopscreen/no_ads_shop.png");
        shopBg = Bitmap
                .getBitmapResource("/img/360x640cut/screens/shopscreen/shop_bg.png");
        shopPlank = Bitmap
                .getBitmapResource("/img/360x640cut/screens/shopscreen/plashka_1_shop.png");

        // The three egg sequences load files 0 through length - 1 from their own folders. The
        // array lengths of 3, 5 and 4 decide how many numbered files must exist, so resizing an
        // array changes which files are read.
        Res.gameEggResult = new Bitmap[3];
        for (int i = 0; i < Res.gameEggResult.length; i++)
            Res.gameEggResult[i] = Bitmap
                    .getBitmapResource("/img/360x640cut/screens/gamescreen/egg_result/" + i + ".png");

        Res.gameEggDestroys = new Bitmap[5];
        for (int i = 0; i < Res.gameEggDestroys.length; i++)
            Res.gameEggDestroys[i] = Bitmap
                    .getBitmapResource("/img/360x640cut/screens/gamescreen/egg_destroys/" + i + ".png");

        Res.gameEggFalls = new Bitmap[4];
        for (int i = 0; i < Res.gameEggFalls.length; i++)
            Res.gameEggFalls[i] = Bitmap
                    .getBitmapResource("/img/360x640cut/screens/gamescreen/egg_falls/" + i + ".png");

        gameAnyButton = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/nishtyak_bird_game.png");
        gameBombButton = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/bomb_bird_game.png");
        gamePlank = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/plank.png");
        gameStar = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/star.png");

        // levelCloseOn is assigned the very same Bitmap object as levelCloseOff, so a locked level
        // has no separate pressed image.
        levelCloseOff = Bitmap
                .getBitmapResource("/img/360x640cut/screens/selectlevel/close.png");
        levelCloseOn = levelCloseOff;
        levelOpenOff = Bitmap
                .getBitmapResource("/img/360x640cut/screens/selectlevel/open.png");
        levelOpenOn = Bitmap
                .getBitmapResource("/img/360x640cut/screens/selectlevel/open_press.png");

        // Four star frames, files 0.png to 3.png, indexed from 0.
        stars = new Bitmap[4];
        for (int i = 0; i < stars.length; i++)
            stars[i] = Bitmap
                    .getBitmapResource("/img/360x640cut/screens/gamescreen/stars/" + i + ".png");

        popupShop = Bitmap
                .getBitmapResource("/img/360x640cut/screens/popup/shop.png");
        // The difficulty choices follow the same Off/On naming as the other buttons, with _press
        // marking the On image.
        easyOff = Bitmap
                .getBitmapResource("/img/360x640cut/screens/popup/easy.png");
        easyOn = Bitmap
                .getBitmapResource("/img/360x640cut/screens/popup/easy_press.png");
        normalOff = Bitmap
                .getBitmapResource("/img/360x640cut/screens/popup/normal.png");
        normalOn = Bitmap
                .getBitmapResource("/img/360x640cut/screens/popup/normal_press.png");
        hardOff = Bitmap
                .getBitmapResource("/img/360x640cut/screens/popup/hard.png");
        hardOn = Bitmap
                .getBitmapResource("/img/360x640cut/screens/popup/hard_press.png");


        backOff = Bitmap
                .getBitmapResource("/img/360x640cut/screens/back.png");
        backOn = Bitmap
                .getBitmapResource("/img/360x640cut/screens/back_press.png");

        customBg = Bitmap
                .getBitmapResource("/img/360x640cut/screens/custom.jpg");
        // The path is built from Consts.BG_PATH, the index and ".jpg"; for example, index 2 reads
        // BG_PATH followed by "2.jpg". The five slots are filled in index order 0 to 4.
        background = new Bitmap[5];
        for (int i = 0; i < background.length; i++)
            background[i] = Bitmap.getBitmapResource(Consts.BG_PATH + i + ".jpg");

        // These sizes are what the loops below rely on: birds has 15 slots, eggs and fly have 10,
        // bird_blowups and birds_glout have 12 rows, and bomb_blowup has 9 frames.
        deadline = new Bitmap[5];
        birds = new Bitmap[15];
        eggs = new Bitmap[10];
        fly = new Bitmap[10];
        bird_blowups = new Bitmap[12][3];
        bomb_blowup = new Bitmap[9];
        birds_glout = new Bitmap[12][2];

        // birdsFalling is jagged. Rows 0 to 6 get eight frames each and rows 7 to 10 get two, so a
        // caller stepping through frames has to bound its index by the length of that row.
        birdsFalling = new Bitmap[11][];
        birdsInflating = new Bitmap[7][11];
        // Row i reads folder i + 1, files 0.png to 7.png; for example, row 3 loads
        // birds_falling_down/4/0.png through 4/7.png.
        for (int i = 0; i < 7; i++) {
            birdsFalling[i] = new Bitmap[8];
            for (int n = 0; n < 8; n++) {
                birdsFalling[i][n] = Bitmap.getBitmapResource("/img/360x640cut/screens/gamescreen/birds_falling_down/" + (i + 1) + "/" + n
                        + ".png");
            }
        }
        // Rows 7 to 10 load only 0.png from folders 8 to 11 and store that same Bitmap in both
        // slots, so frame 0 and frame 1 are identical for those birds.
        for (int i = 7; i < 11; i++) {
            birdsFalling[i] = new Bitmap[2];
            birdsFalling[i][0] = Bitmap
                    .getBitmapResource("/img/360x640cut/screens/gamescreen/birds_falling_down/" + (i + 1)
                            + "/" + 0 + ".png");
            birdsFalling[i][1] = birdsFalling[i][0];
        }
        // Each of the first seven rows receives a new 11-slot array filled from files 0.png to
        // 10.png of folders 1 to 7. Only seven rows exist, matching the size given when
        // birdsInflating was allocated.
        for (int i = 0; i < 7; i++) {
            birdsInflating[i] = new Bitmap[11];
            for (int n = 0; n < 11; n++) {
                birdsInflating[i][n] = Bitmap.getBitmapResource("/img/360x640cut/screens/gamescreen/birds_inflate/"
                        + (i + 1) + "/" + n + ".png");
            }
        }

        // Each digit font is a ten-entry array indexed by digit value, so font_white[7] holds file
        // 7.png of its folder. The entries are filled inside the bird loop further down.
        font_ebr = new Bitmap[10];
        font_default = new Bitmap[10];
        font_white = new Bitmap[10];
        font_green = new Bitmap[10];
        font_yellow = new Bitmap[10];
        font_coins = new Bitmap[10];
        font_popup = new Bitmap[10];
        font_money = new Bitmap[10];
        // Freeze images exist for seven birds, with three frames each.
        birds_freeze = new Bitmap[7][3];
        game_seiling = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/ceiling.png");

        // One loop of twelve passes fills several arrays at once, and guards decide which arrays
        // take part in each pass. All twelve passes fill birds, birds_glout and bird_blowups; the
        // first nine fill bomb_blowup; the first ten fill the fonts; and the first seven fill the
        // freeze, egg and fly images. Bird i reads folder i + 1, so birds[0] is birds/1/1.png, and
        // birds_glout[0] holds 2.png and 3.png from the same folder.
        for (int i = 0; i < 12; i++) {
            birds[i] = Bitmap
                    .getBitmapResource("/img/360x640cut/screens/gamescreen/birds/" + (i + 1) + "/1.png");
            birds_glout[i][0] = Bitmap
                    .getBitmapResource("/img/360x640cut/screens/gamescreen/birds/" + (i + 1) + "/2.png");
            birds_glout[i][1] = Bitmap
                    .getBitmapResource("/img/360x640cut/screens/gamescreen/birds/" + (i + 1) + "/3.png");

            if ((i + 1) != 14 && (i + 1) != 13) {
                // Folder 8 is the only one with three distinct blowup frames. The else branch
                // loads 2.png into both the second and third slots; for example, index 2 (folder
                // 3) ends up with bird_blowups[2][1] and bird_blowups[2][2] showing the same
                // picture.
                if ((i + 1) == 8) {
                    bird_blowups[i][0] = Bitmap
                            .getBitmapResource("/img/360x640cut/screens/gamescreen/birds_blowups/" + (i + 1)
                                    + "/1.png");
                    bird_blowups[i][1] = Bitmap
                            .getBitmapResource("/img/360x640cut/screens/gamescreen/birds_blowups/" + (i + 1)
                                    + "/2.png");
                    bird_blowups[i][2] = Bitmap
                            .getBitmapResource("/img/360x640cut/screens/gamescreen/birds_blowups/" + (i + 1)
                                    + "/3.png");
                } else {
                    bird_blowups[i][0] = Bitmap
                            .getBitmapResource("/img/360x640cut/screens/gamescreen/birds_blowups/" + (i + 1)
                                    + "/1.png");
                    bird_blowups[i][1] = Bitmap
                            .getBitmapResource("/img/360x640cut/screens/gamescreen/birds_blowups/" + (i + 1)
                                    + "/2.png");
                    bird_blowups[i][2] = Bitmap
                            .getBitmapResource("/img/360x640cut/screens/gamescreen/birds_blowups/" + (i + 1)
                                    + "/2.png");
                }
            }
            // Freeze frames, eggs and fly images are loaded only for folders 1 to 7, stored at
            // indices 0 to 6. Slots 7 to 9 of eggs and fly are filled after the loop.
            if (i < 7) {
                birds_freeze[i][0] = Bitmap
                        .getBitmapResource("/img/360x640cut/screens/gamescreen/birds_freeze/" + (i + 1) + "/1.png");
                birds_freeze[i][1] = Bitmap
                        .getBitmapResource("/img/360x640cut/screens/gamescreen/birds_freeze/" + (i + 1) + "/2.png");
                birds_freeze[i][2] = Bitmap
                        .getBitmapResource("/img/360x640cut/screens/gamescreen/birds_freeze/" + (i + 1) + "/3.png");
                eggs[i] = Bitmap
                        .getBitmapResource("/img/360x640cut/screens/gamescreen/birds_eggs/" + (i + 1) + ".png");
                fly[i] = Bitmap
                        .getBitmapResource("/img/360x640cut/screens/gamescreen/birds_fly/" + (i + 1) + ".png");
            }
            // bomb_blowup frames come from folder 15 of birds_blowups, and the file numbers start
            // at 1. So bomb_blowup[0] is 15/1.png and bomb_blowup[8] is 15/9.png.
            if (i < 9)
                bomb_blowup[i] = Bitmap
                        .getBitmapResource("/img/360x640cut/screens/gamescreen/birds_blowups/15/" + (i + 1)
                                + ".png");

            // The i < 10 guard keeps the digit fonts to files 0.png through 9.png while the loop
            // runs twelve times; without it, passes 10 and 11 would index past the end of the
            // ten-slot arrays.
            if (i < 10) {
                font_ebr[i] = Bitmap
                        .getBitmapResource("/img/360x640cut/screens/ebr/" + i + ".png");
                font_default[i] = Bitmap
                        .getBitmapResource("/img/360x640cut/screens/yellown/" + i + ".png");
                font_white[i] = Bitmap
                        .getBitmapResource("/img/360x640cut/screens/gamescreen/fonts/white/" + i + ".png");
                font_green[i] = Bitmap
                        .getBitmapResource("/img/360x640cut/screens/gamescreen/fonts/green/" + i + ".png");
                font_yellow[i] = Bitmap
                        .getBitmapResource("/img/360x640cut/screens/gamescreen/fonts/yellow/" + i + ".png");
                font_coins[i] = Bitmap
                        .getBitmapResource("/img/360x640cut/screens/gamescreen/fonts/coins/" + i + ".png");
                font_popup[i] = Bitmap
                        .getBitmapResource("/img/360x640cut/screens/popupscreen/numbers/" + i + ".png");
                font_money[i] = Bitmap
                        .getBitmapResource("/img/360x640cut/screens/gamescreen/fonts/money/" + i + ".png");
            }
        }

        // Folders 13, 14 and 15 are placed by hand at birds indices 12 to 14 but at eggs and fly
        // indices 7 to 9. The egg and fly index for these birds is therefore their birds index
        // minus 5; for example, folder 14 sits at birds[13] and at eggs[8]. Folders 8 to 12 get no
        // egg or fly image anywhere in this method.
        birds[12] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/birds/13/1.png");
        eggs[7] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/birds_eggs/13.png");
        fly[7] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/birds_fly/13.png");

        birds[13] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/birds/14/1.png");
        eggs[8] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/birds_eggs/14.png");
        fly[8] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/birds_fly/14.png");

        birds[14] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/birds/15/1.png");
        eggs[9] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/birds_eggs/15.png");
        fly[9] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/birds_fly/15.png");

        // One five-slot array is created per multiplier folder, x2 to x5.
        Res.scoreMlt2 = new Bitmap[5];
        Res.scoreMlt3 = new Bitmap[5];
        Res.scoreMlt4 = new Bitmap[5];
        Res.scoreMlt5 = new Bitmap[5];

        // Slots 0 and 1 both load 100.png, followed by 75, 50 and 25. Stepping the index from 0 to
        // 4 therefore walks the file names in falling order, with the first image held for two
        // steps.
        Res.scoreMlt2[0] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/bonus/x2/100.png");
        Res.scoreMlt2[1] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/bonus/x2/100.png");
        Res.scoreMlt2[2] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/bonus/x2/75.png");
        Res.scoreMlt2[3] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/bonus/x2/50.png");
        Res.scoreMlt2[4] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/bonus/x2/25.png");

        // Uses the same five-slot layout as scoreMlt2, read from the x3 folder; the x4 and x5
        // blocks below repeat it for their own folders.
        Res.scoreMlt3[0] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/bonus/x3/100.png");
        Res.scoreMlt3[1] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/bonus/x3/100.png");
        Res.scoreMlt3[2] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/bonus/x3/75.png");
        Res.scoreMlt3[3] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/bonus/x3/50.png");
        Res.scoreMlt3[4] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/bonus/x3/25.png");

        Res.scoreMlt4[0] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/bonus/x4/100.png");
        Res.scoreMlt4[1] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/bonus/x4/100.png");
        Res.scoreMlt4[2] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/bonus/x4/75.png");
        Res.scoreMlt4[3] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/bonus/x4/50.png");
        Res.scoreMlt4[4] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/bonus/x4/25.png");

        Res.scoreMlt5[0] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/bonus/x5/100.png");
        Res.scoreMlt5[1] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/bonus/x5/100.png");
        Res.scoreMlt5[2] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/bonus/x5/75.png");
        Res.scoreMlt5[3] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/bonus/x5/50.png");
        Res.scoreMlt5[4] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/gamescreen/bonus/x5/25.png");

        // The home menu buttons follow the Off/On pattern, where On is the _press file.
        homeBg = Bitmap
                .getBitmapResource("/img/360x640cut/screens/homescreen/menu.jpg");
        homePlayOff = Bitmap
                .getBitmapResource("/img/360x640cut/screens/homescreen/menu_play.png");
        homePlayOn = Bitmap
                .getBitmapResource("/img/360x640cut/screens/homescreen/menu_play_press.png");
        homeShopOff = Bitmap
                .getBitmapResource("/img/360x640cut/screens/homescreen/menu_shop.png");
        homeShopOn = Bitmap
                .getBitmapResource("/img/360x640cut/screens/homescreen/menu_shop_press.png");
        // Unlike the other pairs, homeSoundOff and homeSoundOn come from the menu_sound_off and
        // menu_sound_on files. They are two separate state images rather than a plain and a
        // pressed version.
        homeSoundOff = Bitmap
                .getBitmapResource("/img/360x640cut/screens/homescreen/menu_sound_off.png");
        homeSoundOn = Bitmap
                .getBitmapResource("/img/360x640cut/screens/homescreen/menu_sound_on.png");
        homeScoreboardOff = Bitmap
                .getBitmapResource("/img/360x640cut/screens/homescreen/menu_scoreboard.png");
        homeScoreboardOn = Bitmap
                .getBitmapResource("/img/360x640cut/screens/homescreen/menu_scoreboard_press.png");
        homeAboutOff = Bitmap
                .getBitmapResource("/img/360x640cut/screens/homescreen/menu_about.png");
        homeAboutOn = Bitmap
                .getBitmapResource("/img/360x640cut/screens/homescreen/menu_about_press.png");
        homeInstructionsOff = Bitmap
                .getBitmapResource("/img/360x640cut/screens/homescreen/menu_instruction.png");
        homeInstructionsOn = Bitmap
                .getBitmapResource("/img/360x640cut/screens/homescreen/menu_instruction_press.png");

        // The two about-screen links are Off/On pairs read from link_about_1 and link_about_2.
        aboutLinkOff = Bitmap
                .getBitmapResource("/img/360x640cut/screens/aboutscreen/link_about_1.png");
        aboutLinkOn = Bitmap
                .getBitmapResource("/img/360x640cut/screens/aboutscreen/link_about_1_press.png");
        aboutEmailOff = Bitmap
                .getBitmapResource("/img/360x640cut/screens/aboutscreen/link_about_2.png");
        aboutEmailOn = Bitmap
                .getBitmapResource("/img/360x640cut/screens/aboutscreen/link_about_2_press.png");

        instrContent = Bitmap
                .getBitmapResource("/img/360x640cut/screens/instructionscreen/instructructions_content.png");

        // popupBg is the only image here built with the Bitmap constructor rather than
        // getBitmapResource. It is made from no_pic.png together with the display width and height
        // taken from Consts.
        popupBg = new Bitmap(
                "/img/360x640cut/no_pic.png",
                Consts.DISPLAY_WIDTH, Consts.DISPLAY_HEIGHT);
        popup = Bitmap
                .getBitmapResource("/img/360x640cut/screens/popupscreen/bg.png");
        popupOkOn = Bitmap
                .getBitmapResource("/img/360x640cut/screens/popupscreen/button_ok_press.png");
        popupOkOff = Bitmap
                .getBitmapResource("/img/360x640cut/screens/popupscreen/button_ok.png");
        // The popup content images are chosen by file number from the content folder (9, 1, 6, 4
        // and 3 here, and 10 further down), so each field, not the numeric order, decides which
        // picture a screen receives.
        popupEnter = Bitmap
                .getBitmapResource("/img/360x640cut/screens/popupscreen/content/9.png");
        popupYesOff = Bitmap
                .getBitmapResource("/img/360x640cut/screens/popupscreen/button_yes.png");
        popupYesOn = Bitmap
                .getBitmapResource("/img/360x640cut/screens/popupscreen/button_yes_press.png");
        popupNoOn = Bitmap
                .getBitmapResource("/img/360x640cut/screens/popupscreen/button_no_press.png");
        popupNoOff = Bitmap
                .getBitmapResource("/img/360x640cut/screens/popupscreen/button_no.png");
        popupWinLvl = Bitmap
                .getBitmapResource("/img/360x640cut/screens/popupscreen/content/1.png");
        popupWinGame = Bitmap
                .getBitmapResource("/img/360x640cut/screens/popupscreen/content/6.png");
        popupClear = Bitmap
                .getBitmapResource("/img/360x640cut/screens/popupscreen/content/4.png");
        popupLoseAll = Bitmap
                .getBitmapResource("/img/360x640cut/screens/popupscreen/content/3.png");
        // popupBird_1 holds four frames in the file order 1, 2, 3, 2, so slot 3 repeats the image
        // of slot 1.
        popupBird_1 = new Bitmap[4];
        popupBird_1[0] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/popupscreen/birds/1/1.png");
        popupBird_1[1] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/popupscreen/birds/1/2.png");
        popupBird_1[2] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/popupscreen/birds/1/3.png");
        popupBird_1[3] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/popupscreen/birds/1/2.png");
        // popupBird_2 holds the files in the order 1, 3, 2, 3, so slots 1 and 3 share the same
        // file.
        popupBird_2 = new Bitmap[4];
        popupBird_2[0] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/popupscreen/birds/2/1.png");
        popupBird_2[1] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/popupscreen/birds/2/3.png");
        popupBird_2[2] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/popupscreen/birds/2/2.png");
        popupBird_2[3] = Bitmap
                .getBitmapResource("/img/360x640cut/screens/popupscreen/birds/2/3.png");

        shopBackOff = Bitmap
                .getBitmapResource("/img/360x640cut/screens/shopscreen/level_back.png");
        shopBackOn = Bitmap
                .getBitmapResource("/img/360x640cut/screens/shopscreen/level_back_press.png");

        // The shop level buttons come as open and close Off/On pairs. shopLvlBlockOff is a single
        // extra image with no On partner.
        shopLvlOpenOff = Bitmap
                .getBitmapResource("/img/360x640cut/screens/shopscreen/level_open.png");
        shopLvlOpenOn = Bitmap
                .getBitmapResource("/img/360x640cut/screens/shopscreen/level_open_press.png");
        shopLvlCloseOff = Bitmap
                .getBitmapResource("/img/360x640cut/screens/shopscreen/level_close.png");
        shopLvlCloseOn = Bitmap
                .getBitmapResource("/img/360x640cut/screens/shopscreen/level_close_press.png");
        shopLvlBlockOff = Bitmap
                .getBitmapResource("/img/360x640cut/screens/shopscreen/level_close_press_nomany.png");

        adPopup = Bitmap
                .getBitmapResource("/img/360x640cut/ad/ad_popup.png");

        // Both alphabet arrays have 26 slots, one per lowercase letter a to z.
        alphabetOff = new Bitmap[26];
        alphabetOn = new Bitmap[26];
        for (int i = 0; i < alphabetOff.length; i++) {
            // The cast to char makes the concatenation append a letter; the int value 'a' + i
            // alone would append a number such as 97. Off reads the letter followed by "_w.png"
            // and On reads the letter followed by ".png", so index 0 gives "a_w.png" and "a.png"
            // under ALPHABET.
            alphabetOff[i] = Bitmap
                    .getBitmapResource(ALPHABET
                            + (char) ('a' + i) + "_w.png");
            alphabetOn[i] = Bitmap
                    .getBitmapResource(ALPHABET
                            + (char) ('a' + i) + ".png");
        }
        // The delete key uses the '!' character in the same template as the letters, giving
        // "!_w.png" for Off and "!.png" for On.
        delOff = Bitmap
                .getBitmapResource(ALPHABET
                        + '!' + "_w.png");
        delOn = Bitmap
                .getBitmapResource(ALPHABET
                        + '!' + ".png");
        // The OK button paths come from the OK_OFF and OK_ON constants rather than the ALPHABET
        // template, because their file names do not follow the letter pattern.
        okOff = Bitmap
                .getBitmapResource(OK_OFF);
        okOn = Bitmap
                .getBitmapResource(OK_ON);

        popupEnterName = Bitmap
                .getBitmapResource(POPUP_ENTER_NAME);

        // The rate popup uses content file 10 together with its own rate and cancel buttons, each
        // with a _press variant.
        popupRate = Bitmap
                .getBitmapResource("/img/360x640cut/screens/popupscreen/content/10.png");
        popupBtnRate = Bitmap
                .getBitmapResource("/img/360x640cut/screens/popupscreen/button_rate.png");
        popupBtnRatePress = Bitmap
                .getBitmapResource("/img/360x640cut/screens/popupscreen/button_rate_press.png");
        popupBtnCancel = Bitmap
                .getBitmapResource("/img/360x640cut/screens/popupscreen/button_cancel.png");
        popupBtnCancelPress = Bitmap
                .getBitmapResource("/img/360x640cut/screens/popupscreen/button_cancel_press.png");
    }

    /**
     * A static initializer loads this when Res is first initialized, so it is available before any
     * Res is constructed and is not reloaded by the constructor. popupBg is built from the same
     * file through the Bitmap constructor instead.
     */
    public static Bitmap noPic = Bitmap
            .getBitmapResource("/img/360x640cut/no_pic.png");

    public static Bitmap rgbShadow;
    public static Bitmap homeExitOff;
    public static Bitmap homeExitOn;
    public static Bitmap instructionsBg;
    // Custom alfabet

    public static Bitmap[] alphabetOff;
    /**
     * Index 0 is the letter a and index 25 is z, matching alphabetOff. On holds the plain-named
     * files and Off holds the _w files.
     */
    public static Bitmap[] alphabetOn;
    public static Bitmap delOff;
    public static Bitmap delOn;
    public static Bitmap okOff;
    public static Bitmap okOn;
    public static Bitmap popupEnterName;
    /**
     * These compile-time constants drive the name-entry loads. ALPHABET ends with a slash, so
     * init_images can append a single character and a suffix directly to form a file path.
     */
    public static final String POPUP_ENTER_NAME = "/img/360x640cut/entername/enteryourname.jpg";
    public static final String ALPHABET = "/img/360x640cut/entername/";
    public static final String OK_OFF = "/img/360x640cut/entername/Button_ok.png";
    public static final String OK_ON = "/img/360x640cut/entername/Button_ok_active.png";
    public static Bitmap popupRate;
    public static Bitmap popupBtnRate;
    public static Bitmap popupBtnRatePress;
    public static Bitmap popupBtnCancel;
    public static Bitmap popupBtnCancelPress;
    public static Bitmap aboutBg;
    public static Bitmap gameComboGood;
    public static Bitmap gameComboBest;
    public static Bitmap gameComboSuper;
    public static Bitmap pauseContinueOff;
    public static Bitmap pauseContinueOn;
    public static Bitmap pauseLevelsOff;
    public static Bitmap pauseLevelsOn;
    public static Bitmap pauseShopOff;
    public static Bitmap pauseShopOn;
    public static Bitmap gamePauseOff;
    public static Bitmap gamePauseOn;
    /**
     * Each helper array has two entries: helper holds files 0 and 1, and helperBlow holds files 2
     * and 3.
     */
    public static Bitmap[] helper;
    public static Bitmap[] helperBlow;
    public static Bitmap shopExitOff;
    public static Bitmap shopExitOn;
    public static Bitmap shopBombBird;
    public static Bitmap shop099Off;
    public static Bitmap shop099On;
    public static Bitmap shop199Off;
    public static Bitmap shop199On;
    public static Bitmap shop299Off;
    public static Bitmap shop299On;
    public static Bitmap shopBuyOff;
    public static Bitmap shopBuyOn;
    public static Bitmap shopFillupOff;
    public static Bitmap shopFillupOn;
    public static Bitmap shopFillupBg;
    public static Bitmap shopAnyBird;
    public static Bitmap shopNoAds;
    public static Bitmap shopBg;
    public static Bitmap shopPlank;
    /**
     * The lengths are 3 for results, 4 for falls and 5 for destroys, and they match the numbered
     * files read for each.
     */
    public static Bitmap[] gameEggResult;
    public static Bitmap[] gameEggFalls;
    public static Bitmap[] gameEggDestroys;
    public static Bitmap gamePlank;
    public static Bitmap gameStar;
    public static Bitmap gameBombButton;
    public static Bitmap gameAnyButton;
    /**
     * Four frames, indexed 0 to 3.
     */
    public static Bitmap[] stars;
    public static Bitmap levelOpenOff;
    public static Bitmap levelOpenOn;
    public static Bitmap levelCloseOff;
    public static Bitmap levelCloseOn;

    // MENU
    public static Bitmap menuTry = Bitmap
            .getBitmapResource("/img/360x640cut/screens/homescreen/menu_try.png");
    public static Bitmap instrText;
    public static Bitmap scoreText;

    public static Bitmap easyOff;
    public static Bitmap easyOn;
    public static Bitmap normalOff;
    public static Bitmap normalOn;
    public static Bitmap hardOff;
    public static Bitmap hardOn;

    public static Bitmap popupShop;

    public static Bitmap homePlayOff;
    public static Bitmap homePlayOn;
    public static Bitmap homeShopOn;
    public static Bitmap homeShopOff;
    public static Bitmap homeSoundOff;
    public static Bitmap homeSoundOn;

    public static Bitmap backOff;
    public static Bitmap backOn;

    public static Bitmap customBg;
    public static Bitmap homeScreenshot;
    public static Bitmap gameScreenshot;

    /**
     * Five entries, filled from Consts.BG_PATH with index 0 to 4.
     */
    public static Bitmap[] background;
    public static Bitmap[] deadline;
    public static Bitmap game_seiling;

    /**
     * birds indices 0 to 11 map to folders 1 to 12 and indices 12 to 14 to folders 13 to 15. eggs
     * and fly use indices 0 to 6 for folders 1 to 7 and 7 to 9 for folders 13 to 15.
     */
    public static Bitmap[] birds;
    public static Bitmap[] eggs;
    public static Bitmap[] fly;
    /**
     * Seven rows of three frames, and row i comes from folder i + 1. bird_blowups and birds_glout
     * use the same i + 1 folder mapping across twelve rows.
     */
    public static Bitmap[][] birds_freeze;
    public static Bitmap[][] bird_blowups;
    /**
     * Rows 0 to 6 have eight frames and rows 7 to 10 have two identical ones. birdsInflating has
     * seven rows of eleven frames.
     */
    public static Bitmap[][] birdsFalling;
    public static Bitmap[][] birdsInflating;
    public static Bitmap[] bomb_blowup;
    public static Bitmap[][] birds_glout;

    public static Bitmap[] font_ebr;
    public static Bitmap[] font_default;
    public static Bitmap[] font_white;
    public static Bitmap[] font_green;
    public static Bitmap[] font_yellow;
    public static Bitmap[] font_coins;
    public static Bitmap[] font_money;

    /**
     * Each array holds five frames in which slots 0 and 1 share the 100.png file.
     */
    public static Bitmap[] scoreMlt2;
    public static Bitmap[] scoreMlt3;
    public static Bitmap[] scoreMlt4;
    public static Bitmap[] scoreMlt5;

    // For Menu
    public static Bitmap homeScoreboardOff;
    public static Bitmap homeScoreboardOn;
    public static Bitmap homeAboutOff;
    public static Bitmap homeAboutOn;
    public static Bitmap homeInstructionsOff;
    public static Bitmap homeInstructionsOn;
    public static Bitmap homeBg;

    public static Bitmap adPopup;
    public static Bitmap aboutLinkOff;
    public static Bitmap aboutLinkOn;
    public static Bitmap aboutEmailOff;
    public static Bitmap aboutEmailOn;
    public static Bitmap instrContent;

    // For Game
    public static Bitmap popupBg;
    /**
     * The popup buttons come in Off/On pairs for OK, yes and no, with On read from the _press
     * file.
     */
    public static Bitmap popup;
    public static Bitmap popupOkOn;
    public static Bitmap popupOkOff;
    public static Bitmap popupEnter;
    public static Bitmap popupYesOff;
    public static Bitmap popupNoOn;
    public static Bitmap popupNoOff;
    public static Bitmap popupYesOn;
    public static Bitmap popupWinLvl;
    public static Bitmap popupWinGame;
    public static Bitmap popupClear;
    public static Bitmap popupLoseAll;
    /**
     * Four frames each, with one file repeated, as arranged in init_images.
     */
    public static Bitmap[] popupBird_1;
    public static Bitmap[] popupBird_2;
    /**
     * Ten digit images, files 0 to 9 of the popupscreen numbers folder, indexed by digit value.
     */
    public static Bitmap[] font_popup;

    public static Bitmap shopBackOff;
    public static Bitmap shopBackOn;
    public static Bitmap shopBuyLifeOff;
    public static Bitmap shopBuyLifeOn;
    public static Bitmap shopBuyLifeDis;
    public static Bitmap shopLvlOpenOff;
    public static Bitmap shopLvlOpenOn;
    public static Bitmap shopLvlCloseOff;
    public static Bitmap shopLvlCloseOn;
    /**
     * Read from level_close_press_nomany.png, and it has no On counterpart.
     */
    public static Bitmap shopLvlBlockOff;
}
