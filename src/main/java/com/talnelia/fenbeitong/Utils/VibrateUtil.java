/*
 * Fetches the system Vibrator service on each call and runs either one timed vibration or a
 * pattern.
 */
package com.talnelia.fenbeitong.Utils;

import android.content.Context;
import android.os.Vibrator;

public class VibrateUtil {

    /**
     *  震动milliseconds毫秒
     */
    public static void vibrate(Context context, long milliseconds) {
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }

    /**
     * 以pattern[]方式震动
     */
    public static void vibrate(Context context, long[] pattern, int i) {
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // In the Vibrator API, pattern alternates off and on durations in ms, and i is the index
        // to repeat from; -1 plays the pattern once.
        vib.vibrate(pattern, i);
    }

}
