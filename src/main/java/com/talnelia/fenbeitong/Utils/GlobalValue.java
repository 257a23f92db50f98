package com.talnelia.fenbeitong.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide values kept in memory for the life of the process. onDestroy drops them.
 */
public class GlobalValue {

    private static GlobalValue ins;

    private final Map<String, Object> values = new HashMap<>();

    private GlobalValue() {
    }

    public static synchronized GlobalValue getIns() {
        if (ins == null) {
            ins = new GlobalValue();
        }
        return ins;
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }

    public static synchronized void onDestroy() {
        if (ins != null) {
            ins.values.clear();
            ins = null;
        }
    }
}
