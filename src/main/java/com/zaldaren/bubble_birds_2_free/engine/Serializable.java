package com.zaldaren.bubble_birds_2_free.engine;

/**
 * Marks an object that game.SettingsTable accepts as a stored value.
 */
public interface Serializable {
}
