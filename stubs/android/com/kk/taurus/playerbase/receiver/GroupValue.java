package com.kk.taurus.playerbase.receiver;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for PlayerBase's GroupValue (com.kk.taurus.playerbase.receiver): values shared by the
 * receivers of one group.
 */
public class GroupValue {

    private final Map<String, Object> values = new HashMap<>();

    /**
     * Unlike the library's GroupValue, storing a value here notifies no update listeners.
     */
    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public boolean getBoolean(String key) {
        Object value = values.get(key);
        return value instanceof Boolean && (Boolean) value;
    }
}
