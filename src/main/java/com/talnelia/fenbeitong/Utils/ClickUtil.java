/*
 * Debounces taps with one shared static timestamp: a click counts only if 400 ms of elapsed
 * realtime have passed since the last accepted click.
 */
package com.talnelia.fenbeitong.Utils;

import android.os.SystemClock;

/**
 * 防重复点击工具类
 */

public class ClickUtil {


    public static long sLastClickTime;

    /**
     * @return true default  false 重复点击
     */
    public static boolean isRealClick() {
        if ((SystemClock.elapsedRealtime() - sLastClickTime) < 400) {
            return false;
        } else {
            sLastClickTime = SystemClock.elapsedRealtime();
            return true;
        }
    }


}
