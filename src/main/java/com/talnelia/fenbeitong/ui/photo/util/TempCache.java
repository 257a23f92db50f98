/*
 * Static string-to-string map kept for the life of the process; put overwrites an existing key and
 * clear empties everything.
 */
package com.talnelia.fenbeitong.ui.photo.util;

import android.annotation.SuppressLint;

import java.util.HashMap;

public class TempCache {

    @SuppressLint("UseSparseArrays")
    private static HashMap<String, String> cache = new HashMap<>();

    public static void put(String key, String value) {
        cache.put(key, value);
    }

    public static void clear() {
        cache.clear();
    }
}
