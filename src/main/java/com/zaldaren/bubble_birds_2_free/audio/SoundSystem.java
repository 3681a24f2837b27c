package com.zaldaren.bubble_birds_2_free.audio;

/**
 * Global sound registry: sm holds effects and mm the music. init() must run before any SOUND_
 * field is used, since they are null until then.
 */
public class SoundSystem {

	public static boolean isInited = false;
	public static SoundManager sm;
	public static SoundManager mm;

	public static Sound SOUND_COINS;
	public static Sound SOUND_BUTTON;
	public static Sound SOUND_MAIN_THEME;
	public static Sound SOUND_GAME_LOSE;
	public static Sound SOUND_LEVEL_END;
	public static Sound SOUND_DEATH;
	public static Sound SOUND_DEATH_3;
	public static Sound SOUND_DEATH_5;
	public static Sound SOUND_STONE;
	public static Sound SOUND_BOMB;
	public static Sound SOUND_BOMB_1;
	public static Sound SOUND_BOMB_2;
	public static Sound SOUND_BOMB_3;
	public static Sound SOUND_BOMB_5;

	public static Sound SOUND_FREEZE;
	public static Sound SOUND_BOMB_STONE;
	public static Sound SOUND_BOMB_ICE;
	public static Sound SOUND_DEATH_STONE;
	public static Sound SOUND_DEATH_ICE;

	public static Sound [] SOUND_SHOOT_LAUNCH;
	
	public static Sound SOUND_PANDA_FLEE;
	public static Sound SOUND_HIT_EGG;

	public static Sound SOUND_FALL_3;
	public static Sound SOUND_FALL_5;
	public static Sound SOUND_FALL_7;

	public static void init() {
		sm = new SoundManager();
		// SoundManager's list is static, so creating mm replaces the list sm started with, and
		// every Sound below ends up in that one list.
		mm = new SoundManager();

		SOUND_MAIN_THEME = new Sound(mm, "/sound/menu.mp3");

		SOUND_PANDA_FLEE = new Sound(sm, "/sound/panda_flee.mp3");
		SOUND_HIT_EGG = new Sound(sm, "/sound/hit_egg.mp3");

		SOUND_FALL_3 = new Sound(sm, "/sound/fall3.mp3");
		SOUND_FALL_5 = new Sound(sm, "/sound/fall5.mp3");
		SOUND_FALL_7 = new Sound(sm, "/sound/fall7.mp3");

		SOUND_BUTTON = new Sound(sm, "/sound/button.mp3");
		SOUND_COINS = new Sound(sm, "/sound/coins.mp3");
		SOUND_LEVEL_END = new Sound(sm, "/sound/level_end.mp3");
		SOUND_GAME_LOSE = new Sound(sm, "/sound/lost.mp3");
		SOUND_DEATH = new Sound(sm, "/sound/death.mp3");
		SOUND_DEATH_3 = new Sound(sm, "/sound/death3.mp3");
		SOUND_DEATH_5 = new Sound(sm, "/sound/death5.mp3");

		SOUND_STONE = new Sound(sm, "/sound/stone.mp3");
		SOUND_BOMB = new Sound(sm, "/sound/bomb.mp3");
		SOUND_BOMB_1 = new Sound(sm, "/sound/bomb1.mp3");
		SOUND_BOMB_2 = new Sound(sm, "/sound/bomb2.mp3");
		SOUND_BOMB_3 = new Sound(sm, "/sound/bomb3.mp3");
		SOUND_BOMB_5 = new Sound(sm, "/sound/bomb5.mp3");

		SOUND_FREEZE = new Sound(sm, "/sound/freeze.mp3");
		SOUND_BOMB_STONE = new Sound(sm, "/sound/bomb_stone.mp3");
		SOUND_BOMB_ICE = new Sound(sm, "/sound/bomb_ice.mp3");
		SOUND_DEATH_STONE = new Sound(sm, "/sound/3pop_drop_stone.mp3");
		SOUND_DEATH_ICE = new Sound(sm, "/sound/3birds_ice.mp3");

		// Seven launch variants, loaded from b1.mp3 to b7.mp3.
		SOUND_SHOOT_LAUNCH = new Sound[7];
		for (int i = 0; i < 7; i++) {
			 SOUND_SHOOT_LAUNCH[i] = new Sound(sm, "/sound/bird_launch/b"
			 + (i + 1) + ".mp3");
		}

		isInited = true;
	}

	public static void release() {
		// sm.releaseAll releases and clears the shared list, leaving mm nothing to release.
		sm.releaseAll();
		mm.releaseAll();
		isInited = false;
	}
}
