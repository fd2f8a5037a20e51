/*
 * Keeps named values of any type in one HashMap; getString reads them back as text and treats null
 * and empty values as absent.
 */
package com.dratetor.router.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 组件与事件间传递的参数
 */
public class Params {
    private Map<String, Object> maps = new HashMap<>();

    public Params() {
    }

    public void setParams(Map<String, ?> params) {
        if (params != null) {
            // Existing keys that are not in params stay, keys that are in it are overwritten, and
            // a null map changes nothing.
            maps.putAll(params);
        }
    }

    public void put(String key, Object value) {
        maps.put(key, value);
    }

    public Object get(String key) {
        return maps.get(key);
    }

    /**
     * The value of the first key that holds a non-empty value, or "" when none does.
     */
    public String getString(String... keys) {
        for (String key : keys) {
            Object value = maps.get(key);
            // A value counts when its toString is non-empty: with a=0 and b="x",
            // getString("a","b") gives "0", but with a="" it gives "x".
            if (value != null && !"".equals(value.toString())) {
                return value.toString();
            }
        }
        return "";
    }

    public Map<String, Object> getMaps() {
        // This returns the backing map itself, so changes made through it show in this Params.
        return maps;
    }

    @Override
    public String toString() {
        return maps.toString();
    }
}
