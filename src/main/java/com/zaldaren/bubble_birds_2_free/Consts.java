/*
 * Gathers, as static final values, the fixed numbers and resource names the game reads: positions
 * on the same 360 by 640 scale as DISPLAY_WIDTH and DISPLAY_HEIGHT, absolute image and sound paths
 * beginning with a slash, bird type codes, prices, scores and other tuning values. Nothing is
 * computed or changed after class loading, so no call order is involved. Several groups only work
 * as sets: parallel x and y arrays are paired by index and must keep equal lengths, and code
 * ranges such as bird types and game speeds run without gaps.
 */
package com.zaldaren.bubble_birds_2_free;

/**
 * Declared final so it cannot be subclassed; every field is public, static and final, so values
 * are read as Consts.NAME and no instance is needed.
 */
public final class Consts {

    /**
     * Pop-up screen constants
     */
    public static final int POPUP_BG_X = 48;
    /**
     * Each position is split into separate x and y constants that pair up only through their
     * shared prefix, such as POPUP_BG_X with POPUP_BG_Y at 48, 87; moving one element means
     * editing both.
     */
    public static final int POPUP_BG_Y = 87;
    public static final int POPUP_X = 77;
    public static final int POPUP_Y = 195;
    /**
     * In the pop-up button pairs, the ON name holds the _press image and the OFF name holds the
     * plain image; the suffix tells which is which, not the order of declaration.
     */
    public static final String POPUP_OK_ON = "/img/360x640cut/screens/popupscreen/button_ok_press.png";
    public static final String POPUP_OK_OFF = "/img/360x640cut/screens/popupscreen/button_ok.png";
    /**
     * OK sits between the Yes and No pair: its x of 162 falls between YES at 103 and NO at 216,
     * and its y of 478 is three below their shared 475.
     */
    public static final int POPUP_OK_X = 162;
    public static final int POPUP_OK_Y = 478;
    public static final String POPUP_YES_OFF = "/img/360x640cut/screens/popupscreen/button_yes.png";
    public static final String POPUP_YES_ON = "/img/360x640cut/screens/popupscreen/button_yes_press.png";
    public static final int POPUP_YES_X = 103;
    public static final int POPUP_YES_Y = 475;
    public static final String POPUP_NO_ON = "/img/360x640cut/screens/popupscreen/button_no_press.png";
    public static final String POPUP_NO_OFF = "/img/360x640cut/screens/popupscreen/button_no.png";
    public static final int POPUP_NO_X = 216;
    public static final int POPUP_NO_Y = 475;
    /**
     * Directory prefixes ending in a slash rather than single files, so a file name has to be
     * appended; the two birds share y 40 and stand 147 apart in x (190 - 43).
     */
    public static final String POPUP_BIRD_1_PATH = "/img/360x640cut/screens/popupscreen/birds/1/";
    public static final int POPUP_BIRD_1_X = 43;
    public static final int POPUP_BIRD_1_Y = 40;
    public static final String POPUP_BIRD_2_PATH = "/img/360x640cut/screens/popupscreen/birds/2/";
    public static final int POPUP_BIRD_2_X = 190;
    public static final int POPUP_BIRD_2_Y = 40;
    /**
     * The field height of 19 equals FONT_ENTER_SIZE below; keep the two in step if either is
     * changed.
     */
    public static final int POPUP_EDIT_FIELD_HEIGHT = 19;
    public static final int POPUP_EDIT_FIELD_WIDTH = 145;
    public static final int POPUP_EDIT_FIELD_X = 132;
    public static final int POPUP_EDIT_FIELD_Y = 412;
    public static final int POPUP_EDIT_BTN_X = 101;
    public static final int POPUP_EDIT_BTN_Y = 224;
    /**
     * Nine, the same number as ROW_LENGTH, but the two are separate constants and changing one
     * leaves the other as it is.
     */
    public static final int MAX_NAME_LENGTH = 9;
    public static final int FONT_ENTER_SIZE = 19;
    public static final int POPUP_LVS_X = 230;
    public static final int POPUP_LVS_Y = 263;
    public static final int POPUP_LVL_X = 213;
    public static final int POPUP_LVL_Y = 240;
    public static final int POPUP_SCORE_X = 236;
    public static final int POPUP_SCORE_Y = 322;
    public static final int POPUP_MONEY_X = 193;
    public static final int POPUP_MONEY_Y = 355;
    /**
     * Both win totals share x 183 and differ only in y, 436 against 429, while the lose total sits
     * at 181, 367.
     */
    public static final int POPUP_WIN_TOTAL_X = 183;
    public static final int POPUP_WIN_TOTAL_Y = 436;
    public static final int POPUP_LOSE_TOTAL_X = 181;
    public static final int POPUP_LOSE_TOTAL_Y = 367;
    public static final int POPUP_WIN_ALL_TOTAL_X = 183;
    public static final int POPUP_WIN_ALL_TOTAL_Y = 429;
    /**
     * The level-purchase values share x 181 and stack downward from y 260 to 325; the
     * life-purchase value is one pixel left, at 180.
     */
    public static final int POPUP_BUY_LVL_X = 181;
    public static final int POPUP_BUY_LVL_Y = 260;
    public static final int POPUP_LVL_PRICE_X = 181;
    public static final int POPUP_LVL_PRICE_Y = 325;
    public static final int POPUP_BUY_LIFE_X = 180;
    public static final int POPUP_BUY_LIFE_Y = 312;
    /**
     * The shop background is a jpg, while every shop button image below is a png.
     */
    public static final String SHOP_BG = "/img/360x640cut/screens/shopscreen/level_selector.jpg";
    public static final String SHOP_LVL_OPEN_OFF = "/img/360x640cut/screens/shopscreen/level_open.png";
    public static final String SHOP_LVL_OPEN_ON = "/img/360x640cut/screens/shopscreen/level_open_press.png";
    public static final String SHOP_LVL_CLOSE_OFF = "/img/360x640cut/screens/shopscreen/level_close.png";
    public static final String SHOP_LVL_CLOSE_ON = "/img/360x640cut/screens/shopscreen/level_close_press.png";
    /**
     * A third level state with a single image and no ON partner; its file name extends the pressed
     * close image name.
     */
    public static final String SHOP_LVL_BLOCK_OFF = "/img/360x640cut/screens/shopscreen/level_close_press_nomany.png";
    /**
     * Container for the level grid at 60, 140, 248 wide and 312 tall; 248 split over
     * SHOP_CNT_COLCOUNT's 4 gives 62 per column, the same figure as SHOP_BTN_DY, and 312 is five
     * such steps plus 2.
     */
    public static final int SHOP_CNT_X = 60;
    public static final int SHOP_CNT_Y = 140;
    public static final int SHOP_CNT_H = 312;
    public static final int SHOP_CNT_W = 248;
    public static final int SHOP_CNT_COLCOUNT = 4;
    public static final int SHOP_DIGIT_OFFSET = 6;
    public static final String SHOP_BACK_OFF = "/img/360x640cut/screens/shopscreen/level_back.png";
    public static final String SHOP_BACK_ON = "/img/360x640cut/screens/shopscreen/level_back_press.png";
    public static final int SHOP_BACK_X = 11;
    public static final int SHOP_BACK_Y = 543;
    public static final String SHOP_BUY_OFF = "/img/360x640cut/screens/shopscreen/buy_is_life.png";
    public static final String SHOP_BUY_ON = "/img/360x640cut/screens/shopscreen/buy_is_life_press.png";
    public static final String SHOP_BUY_DIS = "/img/360x640cut/screens/shopscreen/buy_is_life_no_aktiv.png";
    /**
     * The buy button has three images, pressed, plain and a disabled one, but one position shared
     * by all three.
     */
    public static final int SHOP_BUY_X = 246;
    public static final int SHOP_BUY_Y = 502;
    public static final int SHOP_MONEY_X = 226;
    public static final int SHOP_MONEY_Y = 487;
    /**
     * One hundred levels divided by SHOP_ROW_LNG's 4 gives 25 with no remainder; SHOP_ROW_LNG and
     * SHOP_CNT_COLCOUNT are both 4 but are defined independently.
     */
    public static final int ALL_LEVELS_NMB = 100;
    public static final int SHOP_ROW_LNG = 4;

    public static final int GAME_PLANK_HT = 50;
    /**
     * A panda is worth 10 and an egg 5 (see GAME_SCORE_FOR_EGG), so one panda scores the same as
     * two eggs.
     */
    public static final int GAME_SCORE_FOR_PANDA = 10;
    public static final int GAME_EGG_SPEED = 100;
    /**
     * The two fall offsets have equal size and opposite sign, -10 in x and +10 in y.
     */
    public static final int GAME_EGG_FALL_OFFS_X = - 10;
    public static final int GAME_EGG_FALL_OFFS_Y = 10;
    /**
     * The result speed of 450 is 4.5 times the basic egg speed of 100.
     */
    public static final int GAME_EGG_RESULT_SPEED = 450;
    public static final int GAME_SCORE_FOR_EGG = 5;
    /**
     * BIRD_WH and BIRD_HT are both 50, so the bird box is square; changing only one makes it
     * rectangular.
     */
    public static final int BIRD_WH = 50;
    public static final int BIRD_HT = 50;
    /**
     * Three star positions paired by index with GAME_STAR_Y; x steps by 23 and then 24 while every
     * y is 10, and both arrays must keep three entries.
     */
    public static final int[] GAME_STAR_X = { 45, 68, 92 };
    public static final int[] GAME_STAR_Y = { 10, 10, 10 };
    
    /**
     * A life at 100 costs ten times a bomb or the other shop item at 10 each.
     */
    public static final int SHOP_LIFE_PRICE = 100;

    public static final int SHOP_BOMB_COST = 10;
    public static final int SHOP_ANY_COST = 10;

    /**
     * Paths for some others elements.
     */
    public static final String BG_PATH = "/img/360x640cut/screens/gamescreen/backgrounds/";
    /**
     * Full file paths, unlike the directory prefixes that follow.
     */
    public static final String LABEL_COIN = "/img/360x640cut/screens/gamescreen/coin_gamescreen.png";
    public static final String LABEL_LIFE = "/img/360x640cut/screens/gamescreen/life_gamescreen.png";
    public static final String GAME_SEILING = "/img/360x640cut/screens/gamescreen/ceiling.png";
    /**
     * Each of these ends in a slash and names a folder; a file name has to be appended before it
     * points at an image.
     */
    public static final String BIRD_PATH = "/img/360x640cut/screens/gamescreen/birds/";
    public static final String EGG_PATH = "/img/360x640cut/screens/gamescreen/birds_eggs/";
    public static final String FLY_PATH = "/img/360x640cut/screens/gamescreen/birds_fly/";
    public static final String BIRD_BLOWUP_PATH = "/img/360x640cut/screens/gamescreen/birds_blowups/";
    public static final String BIRD_FREEZE_PATH = "/img/360x640cut/screens/gamescreen/birds_freeze/";
    /*
     * Bird types
     */
    public static final int TYPE_BLUE = 1;
    /**
     * Type codes run from 1 through 15 with no gaps and no zero, so a code t corresponds to
     * position t - 1 in TYPES.
     */
    public static final int TYPE_GREEN = 2;
    public static final int TYPE_VIOLET = 3;
    public static final int TYPE_YELLOW = 4;
    public static final int TYPE_ORANGE = 5;
    public static final int TYPE_RED = 6;
    public static final int TYPE_GRAY = 7;
    public static final int TYPE_STONE = 8;
    public static final int TYPE_BUBBLE = 9;
    public static final int TYPE_COIN = 10;
    public static final int TYPE_CRYSTAL = 11;
    public static final int TYPE_KEY = 12;
    public static final int TYPE_GOOD = 13;
    public static final int TYPE_BAD = 14;
    public static final int TYPE_BOMB = 15;
    /**
     * Lists all fifteen codes in ascending order, so TYPES[i] equals i + 1; for example TYPES[7]
     * is TYPE_STONE, 8. A new type must be added here as well as declared above to keep that
     * match.
     */
    public static final int[] TYPES = {TYPE_BLUE, TYPE_GREEN, TYPE_VIOLET, 
                          TYPE_YELLOW, TYPE_ORANGE, TYPE_RED, TYPE_GRAY, TYPE_STONE,
                          TYPE_BUBBLE, TYPE_COIN, TYPE_CRYSTAL, TYPE_KEY,
                          TYPE_GOOD, TYPE_BAD, TYPE_BOMB};
    /*
     * Path for levels files
     */
    public static final String LVL_PATH = "/levels/";
    /*
     * Paths for digit font images
     */
    public static final String FONT_WHITE_PATH = "/img/360x640cut/screens/gamescreen/fonts/white/";
    /**
     * Folders of digit images, one per colour set, plus the pop-up number set; like the other
     * folder prefixes, each ends in a slash.
     */
    public static final String FONT_YELLOW_PATH = "/img/360x640cut/screens/gamescreen/fonts/yellow/";
    public static final String FONT_GREEN_PATH = "/img/360x640cut/screens/gamescreen/fonts/green/";
    public static final String FONT_COINS_PATH = "/img/360x640cut/screens/gamescreen/fonts/coins/";
    public static final String FONT_POPUP_PATH = "/img/360x640cut/screens/popupscreen/numbers/";
    /*
     * Text Aligment constants
     */
    public static final int LTR = 1;
    /**
     * The three alignment codes are distinct and none is zero, so a zero value matches none of
     * them.
     */
    public static final int RTL = 2;
    public static final int CNTR = 3;
    /*
     * Other constants
     */
    public static final int DISPLAY_WIDTH = 360;
    /**
     * The 360 by 640 size matches the folder segment in every image path in this class, so these
     * two values and those paths describe the same layout.
     */
    public static final int DISPLAY_HEIGHT = 640;
    /**
     * The only long among these values; the others in this group are int except BUMP_MODIFIER.
     */
    public static final long FRAME_TIME = 40;
    public static final int ROW_LENGTH = 9;
    /**
     * Nine steps of 38 span 342, 18 under the display width of 360, and ELEMENT_PADDING at 19 is
     * exactly half a step.
     */
    public static final int ELEMENT_STEP = 38;
    public static final int ELEMENT_PADDING = 19;
    public static final int BULLET_FORCE = 16;
    /**
     * A negative float, so arithmetic that uses it yields a float and flips the sign of what it
     * multiplies.
     */
    public static final float BUMP_MODIFIER = -0.16f;
    /**
     * These codes 1, 2 and 3 overlap numerically with TYPE_BLUE, TYPE_GREEN and TYPE_VIOLET, so a
     * bare int does not show which set it belongs to; keep the two sets apart.
     */
    public static final int CONST_TYPE_COIN = 1;
    public static final int CONST_TYPE_LIFE = 2;
    public static final int CONST_TYPE_SCORE = 3;
    /**
     * ROW_Y equals ROW_LENGTH at 9 while ROW_SIZE is 10; all three are separate constants.
     */
    public static final int ROW_Y = 9;
    public static final int ROW_SIZE = 10;
    public static final int NEST_X = 132;
    public static final int NEST_Y = 569;
    public static final int BULLET_X = 168;
    public static final int BULLET_Y = 532;
    public static final int EGG_X = 149;
    public static final int EGG_Y = 525;
    public static final int SCORE_X = 165;
    public static final int SCORE_Y = 591;
    public static final int COIN_X = 267;
    public static final int COIN_Y = 590;
    public static final int LIFE_X = 48;
    public static final int LIFE_Y = 590;
    /**
     * On the same scale, 509 lies above EGG_Y at 525 and BULLET_Y at 532, 23 above the latter.
     */
    public static final int FINISH_LINE = 509;
    /**
     * Only a prefix: it ends in x with no extension, so a suffix has to be added to form a file
     * name.
     */
    public static final String SCORE_MLT = "/img/360x640cut/screens/gamescreen/bonus/x";
    public static final int SCORE_MLT_X = 73;
    public static final int SCORE_MLT_Y = 555;
    /**
     * Also a prefix ending in a bare letter with no extension, unlike the full .mp3 paths below;
     * SOUND_SHOOT_COUNT beside it is 7.
     */
    public static final String SOUND_SHOOT_PATH = "/sound/bird_launch/b";
    public static final int SOUND_SHOOT_COUNT = 7;
    public static final String SOUND_MENU_PATH = "/sound/menu.mp3";
    public static final String SOUND_BUTTON_PATH = "/sound/button.mp3";
    public static final String SOUND_COINS_PATH = "/sound/coins.mp3";
    public static final String SOUND_LEVEL_END_PATH = "/sound/level_end.mp3";
    public static final String SOUND_GAME_LOSE_PATH = "/sound/lost.mp3";
    public static final String SOUND_DEATH_PATH = "/sound/death.mp3";
    /**
     * Suffixed death sounds exist for 3 and 5, bomb sounds for 1, 2, 3 and 5, and fall sounds for
     * 3, 5 and 7; any lookup by number has to stay within those.
     */
    public static final String SOUND_DEATH_PATH_3 = "/sound/death3.mp3";
    public static final String SOUND_DEATH_PATH_5 = "/sound/death5.mp3";
    public static final String SOUND_STONE_PATH = "/sound/stone.mp3";
    public static final String SOUND_BOMB_PATH = "/sound/bomb.mp3";
    public static final String SOUND_BOMB_PATH_1 = "/sound/bomb1.mp3";
    public static final String SOUND_BOMB_PATH_2 = "/sound/bomb2.mp3";
    public static final String SOUND_BOMB_PATH_3 = "/sound/bomb3.mp3";
    public static final String SOUND_BOMB_PATH_5 = "/sound/bomb5.mp3";
    public static final String SOUND_FREEZE_PATH = "/sound/freeze.mp3";
    public static final String SOUND_BOMB_STONE_PATH = "/sound/bomb_stone.mp3";
    public static final String SOUND_BOMB_ICE_PATH = "/sound/bomb_ice.mp3";
    public static final String SOUND_DEATH_STONE_PATH = "/sound/3pop_drop_stone.mp3";
    public static final String SOUND_DEATH_ICE_PATH = "/sound/3birds_ice.mp3";
    public static final String SOUND_PANDA_FLEE = "/sound/panda_flee.mp3";
    public static final String SOUND_HIT_EGG = "/sound/hit_egg.mp3";
    public static final String SOUND_FALL_3 = "/sound/fall3.mp3";
    public static final String SOUND_FALL_5 = "/sound/fall5.mp3";
    public static final String SOUND_FALL_7 = "/sound/fall7.mp3";
    
    /*
     * Constants from Splash class
     */
    public static final String SPLASH_BG = "/img/360x640cut/screens/splashscreen/splashscreen.jpg";
    /**
     * An animated gif, unlike the static jpg and png images elsewhere.
     */
    public static final String SPLASH_GIF = "/img/360x640cut/screens/splashscreen/loading.gif";
    public static final int SPLASH_GIF_X = 119;
    public static final int SPLASH_GIF_Y = 356;

    /*
     * Constants from Home class
     */
    public static final String HOME_BG = "/img/360x640cut/screens/homescreen/menu.jpg";
    /**
     * Each menu item has an OFF image, an ON image ending in _press and one x, y position shared
     * by both.
     */
    public static final String HOME_NEW_OFF = "/img/360x640cut/screens/homescreen/menu_newgame.png";
    public static final String HOME_NEW_ON = "/img/360x640cut/screens/homescreen/menu_newgame_press.png";
    public static final int HOME_NEW_X = 93;
    public static final int HOME_NEW_Y = 139;
    public static final String HOME_CONTINUE_OFF = "/img/360x640cut/screens/homescreen/menu_continue.png";
    public static final String HOME_CONTINUE_ON = "/img/360x640cut/screens/homescreen/menu_continue_press.png";
    /**
     * Continue adds a third, disabled image at the same position as its other two.
     */
    public static final String HOME_CONTINUE_DISABLED = "/img/360x640cut/screens/homescreen/menu_continue_noaktive.png";
    public static final int HOME_CONTINUE_X = 74;
    public static final int HOME_CONTINUE_Y = 226;
    public static final String HOME_SCOREBOARD_OFF = "/img/360x640cut/screens/homescreen/menu_scoreboard.png";
    public static final String HOME_SCOREBOARD_ON = "/img/360x640cut/screens/homescreen/menu_scoreboard_press.png";
    public static final int HOME_SCOREBOARD_X = 73;
    public static final int HOME_SCOREBOARD_Y = 285;
    public static final String HOME_ABOUT_OFF = "/img/360x640cut/screens/homescreen/menu_about.png";
    public static final String HOME_ABOUT_ON = "/img/360x640cut/screens/homescreen/menu_about_press.png";
    public static final int HOME_ABOUT_X = 90;
    public static final int HOME_ABOUT_Y = 368;
    public static final String HOME_INSTRUCTIONS_OFF = "/img/360x640cut/screens/homescreen/menu_instruction.png";
    public static final String HOME_INSTRUCTIONS_ON = "/img/360x640cut/screens/homescreen/menu_instruction_press.png";
    public static final int HOME_INSTRUCTIONS_X = 180;
    public static final int HOME_INSTRUCTIONS_Y = 479;
    public static final String HOME_SETTINGS_OFF = "/img/360x640cut/screens/homescreen/menu_options.png";
    public static final String HOME_SETTINGS_ON = "/img/360x640cut/screens/homescreen/menu_options_press.png";
    public static final int HOME_SETTINGS_X = 18;
    public static final int HOME_SETTINGS_Y = 497;
    public static final String HOME_EXIT_OFF = "/img/360x640cut/screens/homescreen/menu_exit.png";
    public static final String HOME_EXIT_ON = "/img/360x640cut/screens/homescreen/menu_exit_press.png";
    public static final int HOME_EXIT_X = 59;
    public static final int HOME_EXIT_Y = 441;
    /**
     * Five bird positions paired by index with HOME_BIRDS_Y; the first three sit high at y 15 to
     * 27 and the last two near 145, and both arrays must keep five entries.
     */
    public static final int[] HOME_BIRDS_X = { 107, 169, 240, 143, 209 };
    public static final int[] HOME_BIRDS_Y = { 27, 21, 15, 144, 146 };
    public static final int HOME_SHOP_X = 123;
    public static final int HOME_SHOP_Y = 299;
    public static final String HOME_PATCH = "/img/360x640cut/screens/homescreen/menu_patch.jpg";
    /**
     * Font family names looked up by name, not resource paths.
     */
    public static final String DIALOG_FAMILY_NAME = "BBAlpha Sans Condensed";
    public static final String FONT_FAMILY_NAME = "BBGlobal Serif";
    
    /*
     * Constants for Settings class
     */
    public static final String SETTINGS_BG = "/img/360x640cut/screens/settingscreen/options.jpg";
    public static final String SETTINGS_SPEED_LOW_OFF = "/img/360x640cut/screens/settingscreen/options_low.png";
    public static final String SETTINGS_SPEED_LOW_ON = "/img/360x640cut/screens/settingscreen/options_low_press.png";
    public static final String SETTINGS_SPEED_MED_OFF = "/img/360x640cut/screens/settingscreen/options_medium.png";
    public static final String SETTINGS_SPEED_MED_ON = "/img/360x640cut/screens/settingscreen/options_medium_press.png";
    public static final String SETTINGS_SPEED_HIGH_OFF = "/img/360x640cut/screens/settingscreen/options_high.png";
    public static final String SETTINGS_SPEED_HIGH_ON = "/img/360x640cut/screens/settingscreen/options_high_press.png";
    /**
     * One position is shared by all six speed images, so the low, medium and high buttons occupy
     * the same spot.
     */
    public static final int SETTINGS_SPEED_X = 135;
    public static final int SETTINGS_SPEED_Y = 333;
    public static final String SETTINGS_CLEAR_OFF = "/img/360x640cut/screens/settingscreen/options_clear_scoreboard.png";
    public static final String SETTINGS_CLEAR_ON = "/img/360x640cut/screens/settingscreen/options_clear_scoreboard_press.png";
    public static final int SETTINGS_CLEAR_SCOREBOARD_X = 105;
    public static final int SETTINGS_CLEAR_SCOREBOARD_Y = 371;
    /**
     * Four sound images, a plain and pressed pair for each of the two states, again sharing one
     * position.
     */
    public static final String SETTINGS_SOUND_DIS_OFF = "/img/360x640cut/screens/settingscreen/options_off.png";
    public static final String SETTINGS_SOUND_DIS_ON = "/img/360x640cut/screens/settingscreen/options_off_press.png";
    public static final String SETTINGS_SOUND_ENB_OFF = "/img/360x640cut/screens/settingscreen/options_on.png";
    public static final String SETTINGS_SOUND_ENB_ON = "/img/360x640cut/screens/settingscreen/options_on_press.png";
    public static final int SETTINGS_SOUND_X = 156;
    public static final int SETTINGS_SOUND_Y = 262;
    public static final String SETTINGS_BACK_OFF = "/img/360x640cut/screens/settingscreen/options_back.png";
    public static final String SETTINGS_BACK_ON = "/img/360x640cut/screens/settingscreen/options_back_press.png";
    public static final int SETTINGS_BACK_X = 134;
    public static final int SETTINGS_BACK_Y = 544;
    /**
     * Speed codes start at zero and have no gaps, so they can index a three-slot array directly,
     * one slot per low, medium and high image pair above.
     */
    public static final int GAME_SPEED_LOW = 0;
    public static final int GAME_SPEED_MEDIUM = 1;
    public static final int GAME_SPEED_HIGH = 2;
    
    /*
     * Constants for Scores class
     */
    public static final String SCORES_BG = "/img/360x640cut/screens/scorescreen/scoreboard.jpg";
    public static final int SCORES_BOARD_WIDTH = 290;
    public static final int SCORES_BOARD_NAMES_X = 80;
    /**
     * Names start at x 80 and scores at 287, both inside the left and right bounds of 79 and 294,
     * which span 215.
     */
    public static final int SCORES_BOARD_SCORES_X = 287;
    public static final int SCORES_BOARD_Y = 213;
    /**
     * The only float in this group, so arithmetic with it yields float values.
     */
    public static final float SCOREBOARD_SPACING = 25f;
    public static final int SCOREBOARD_LEFT = 79;
    public static final int SCOREBOARD_RIGHT = 294;
    public static final int FONT_SCORES_SIZE = 19;

    /*
     * Constants for About class
     */
    public static final String ABOUT_BG = "/img/360x640cut/screens/aboutscreen/about.jpg";
    public static final String ABOUT_LINK_OFF = "/img/360x640cut/screens/aboutscreen/link_about_1.png";
    public static final String ABOUT_LINK_ON = "/img/360x640cut/screens/aboutscreen/link_about_1_press.png";
    /**
     * Each about-screen link has one position for its plain and pressed images, 75, 347 for the
     * first and 153, 441 for the second.
     */
    public static final int ABOUT_LINK_X = 75;
    public static final int ABOUT_LINK_Y = 347;
    public static final String ABOUT_EMAIL_OFF = "/img/360x640cut/screens/aboutscreen/link_about_2.png";
    public static final String ABOUT_EMAIL_ON = "/img/360x640cut/screens/aboutscreen/link_about_2_press.png";
    public static final int ABOUT_EMAIL_X = 153;
    public static final int ABOUT_EMAIL_Y = 441;
    /**
     * Web and mail addresses rather than resource paths; the second uses the mailto scheme.
     */
    public static final String ZALDAREN_LINK = "http://store.ovi.com/publisher/SAMPLEPUBLISHER";
    public static final String ZALDAREN_EMAIL = "mailto:support@gamestudio.example";
    
    /*
     * Constants for Instructions class
     */
    public static final String INSTRUCTIONS_BG = "/img/360x640cut/screens/instructionscreen/instructions.jpg";
    public static final String INSTRUCTIONS_CONTENT = "/img/360x640cut/screens/instructionscreen/instructructions_content.png";
    /**
     * Content box at 39, 221, 260 wide and 270 tall, so its right edge is at 299 and its bottom at
     * 491.
     */
    public static final int INSTRUCTIONS_CONTENT_X = 39;
    public static final int INSTRUCTIONS_CONTENT_Y = 221;
    public static final int INSTRUCTIONS_CONTENT_W = 260;
    public static final int INSTRUCTIONS_CONTENT_H = 270;
    /*
     * Constants for PopUpScreen class
     */
    public static final String POPUP_BG = "/img/360x640cut/screens/popupscreen/bg.png";
    /**
     * The numbers in these file names do not follow declaration order: win level is 1, lose 2,
     * lose all 3, clear 4, unfinished 5, win game 6, buy level 7, buy life 8, enter 9, and
     * POPUP_RATE_BG below is 10.
     */
    public static final String POPUP_LOSE = "/img/360x640cut/screens/popupscreen/content/2.png";
    public static final String POPUP_LOSE_ALL = "/img/360x640cut/screens/popupscreen/content/3.png";
    public static final String POPUP_ENTER = "/img/360x640cut/screens/popupscreen/content/9.png";
    public static final String POPUP_UNFINISH = "/img/360x640cut/screens/popupscreen/content/5.png";
    public static final String POPUP_WIN_LVL = "/img/360x640cut/screens/popupscreen/content/1.png";
    public static final String POPUP_WIN_GAME = "/img/360x640cut/screens/popupscreen/content/6.png";
    public static final String POPUP_CLEAR = "/img/360x640cut/screens/popupscreen/content/4.png";
    public static final String POPUP_BUY_LVL = "/img/360x640cut/screens/popupscreen/content/7.png";
    public static final String POPUP_BUY_LIFE = "/img/360x640cut/screens/popupscreen/content/8.png";

    /**
     * Title box 200 by 100 and body box 280 by 200, both within the 360 display width.
     */
    public static final int DIALOG_TITLE_WIDTH = 200;
    public static final int DIALOG_TITLE_HEIGHT = 100;
    public static final int DIALOG_BODY_WIDTH = 280;
    public static final int DIALOG_BODY_HEIGHT = 200;
    public static final int AD_POPUP_TITLE_Y = 50;
    public static final int AD_POPUP_BODY_Y = 130;
    /**
     * Only one y constant exists for the two dialog buttons; their x values, 25 and 180, differ by
     * 155.
     */
    public static final int DIALOG_YES_X = 25;
    public static final int DIALOG_YES_Y = 340;
    public static final int DIALOG_NO_X = 180;
    /**
     * Title text at 29 is four points larger than dialog text at 25.
     */
    public static final int FONT_AD_TITLE_SIZE = 29;
    public static final int FONT_DIALOG_SIZE = 25;
    public static final String DIALOG_BG = "/img/360x640cut/ad/ad_popup.png";
    /*
     * Constants for rate scores popup dialog
     */
    public static final int RATE_TIME = 5000;
    public static final String RATE_LINK = "http://store.ovi.com/content/APP_ID";
    /*
     * Others constants
     */
    public static final int FONT_COLOR = 0xFFFFFF;
    
    /*
     * Application version hint
     */
    public static final String APP_VERSION = "bubble_birds_2.0.0_360x640";

    /**
     * Empty no-argument constructor; since every field is static, an instance carries no data of
     * its own.
     */
    public Consts() {}

    /**
     * Twenty-six x values paired by index with AL_Y, which also holds twenty-six; both arrays must
     * keep the same length and order.
     */
    public static final int[] AL_X = { 161, 134, 71, 227, 144, 257, 74, 102, 81, 128, 
                        159, 189, 194, 161, 103, 133, 75,
                        165, 193, 195, 259, 98, 107, 255,
                        229, 221};
    
    /**
     * The y values fall into a few bands, about 345 to 349, 389 to 391, 428 to 431 and 472 to 473.
     */
    public static final int[] AL_Y = { 389, 473, 472, 391, 346, 391, 428, 429, 389, 430,
                        428, 430, 473, 473, 389, 389, 347,
                        347, 389, 348, 348, 472, 345, 431,
                        349, 430};
    public static final int BANNER_X = 30;
    public static final int BANNER_Y = 135;
    public static final int SPACING = 10;
    public static final int EDITNAME_WIDTH = 147;
    public static final int EDITNAME_HEIGHT = 26;
    public static final int LEVEL_LEFT = 232;
    public static final int LEVEL_TOP = 330;
    public static final int OK_TOP = 526;
    public static final int OK_LEFT = 163;
    public static final int NAME_LEFT = 179;
    public static final int NAME_TOP = 259;
    public static final int DEL_LEFT = 233;
    public static final int DEL_TOP = 473;
    /**
     * Horizontal step 52 and vertical step 62, so the shop spacing is not square.
     */
    public static final int SHOP_BTN_DX = 52;
    public static final int SHOP_BTN_DY = 62;
    public static final String POPUP_RATE_BG = "/img/360x640cut/screens/popupscreen/content/10.png";
    public static final String POPUP_BTN_RATE_OFF = "/img/360x640cut/screens/popupscreen/button_rate.png";
    public static final String POPUP_BTN_RATE_ON = "/img/360x640cut/screens/popupscreen/button_rate_press.png";
    public static final String POPUP_BTN_CANCEL_OFF = "/img/360x640cut/screens/popupscreen/button_cancel.png";
    public static final String POPUP_BTN_CANCEL_ON = "/img/360x640cut/screens/popupscreen/button_cancel_press.png";
    /**
     * The rate and cancel buttons share y 459 and sit 111 apart in x.
     */
    public static final int POPUP_RATE_X = 91;
    public static final int POPUP_RATE_Y = 459;
    public static final int POPUP_CANCEL_X = 202;
    public static final int POPUP_CANCEL_Y = 459;
    
    /**
     * The in-game back button at 15, 540 lies close to the shop back at 11, 543 and the settings
     * back at 134, 544, but each has its own constants.
     */
    public static final int GAME_BACK_X = 15;
    public static final int GAME_BACK_Y = 540;
}
