/*
 * A Hashtable whose put stores only engine Serializable, String and boxed primitive values. Any
 * other value, null included, is silently dropped and put returns null, the same result as a new
 * key being added.
 */
package com.zaldaren.bubble_birds_2_free.game;

import com.zaldaren.bubble_birds_2_free.engine.Serializable;

import java.util.Hashtable;

@SuppressWarnings({    "serial",    "unchecked"})
public class SettingsTable extends Hashtable {

    public synchronized Object put(Object _key, Object _value) {

        // check if the item is supported
        if (_value instanceof Serializable
                || _value instanceof String
                || _value instanceof Integer
                || _value instanceof Long
                || _value instanceof Boolean
                || _value instanceof Float
                || _value instanceof Double
                || _value instanceof Byte
                || _value instanceof Short
                || _value instanceof Character) {
            return super.put(_key, _value);
        }

        // the item is not supported
        return null;
    }
}
