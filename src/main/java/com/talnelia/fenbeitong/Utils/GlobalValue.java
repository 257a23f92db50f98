package com.talnelia.fenbeitong.Utils;

/**
 * App-wide singleton for the life of the process; onDestroy drops it.
 */
public class GlobalValue {

    private static GlobalValue ins;

    private GlobalValue() {
    }

    public static synchronized GlobalValue getIns() {
        if (ins == null) {
            ins = new GlobalValue();
        }
        return ins;
    }

    public static synchronized void onDestroy() {
        ins = null;
    }
}
