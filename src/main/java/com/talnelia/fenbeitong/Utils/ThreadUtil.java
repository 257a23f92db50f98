package com.talnelia.fenbeitong.Utils;

import android.os.Looper;

/**
 * Thread questions.
 */
public class ThreadUtil {

    /** True on the app's main (UI) thread. */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
