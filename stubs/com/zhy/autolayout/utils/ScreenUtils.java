// Stand-in for autolayout (com.zhy.autolayout): screen size helper.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Returns {width, height} in pixels. With useDeviceSize false the height leaves out the status
     * bar, as the space a window can use.
     */
    public static int[] getScreenSize(Context context, boolean useDeviceSize) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int[] size = new int[2];
        size[0] = metrics.widthPixels;
        size[1] = useDeviceSize ? metrics.heightPixels : metrics.heightPixels - getStatusBarHeight(context);
        return size;
    }
}
