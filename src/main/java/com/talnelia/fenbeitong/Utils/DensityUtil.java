/*
 * Screen metrics and unit-conversion helpers. Width and height come from the default display of
 * the context held by DeviceInfo. The dp, sp and px conversions scale by the display density of
 * the given context, round to the nearest integer, and return the unscaled input if reading the
 * metrics throws. Status bar height and physical screen diagonal are read through reflection, with
 * fallbacks when it fails.
 */
package com.talnelia.fenbeitong.Utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.talnelia.fenbeitong.app.DeviceInfo;

import java.lang.reflect.Method;

public class DensityUtil {

    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) DeviceInfo.getContext().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) DeviceInfo.getContext().getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    //dp和px和dpi相互转换工具
    public static int sp2px(Context context, int spValue) {
        int innerSpValue = spValue;
        try {
            final float scale = context.getResources().getDisplayMetrics().scaledDensity;
            // Adding 0.5 before truncating rounds to the nearest integer, so 10 sp at
            // scaledDensity 2.75 gives 27.5 + 0.5 = 28.
            innerSpValue = (int) (spValue * scale + 0.5f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return innerSpValue;
    }

    public static int dip2px(Context context, float dpValue) {
        // Starts as the truncated dp value so a failure returns the input unconverted.
        int innerDpValue = (int) dpValue;
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            innerDpValue = (int) (dpValue * scale + 0.5f);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return innerDpValue;
    }

    public static int px2dip(Context context, float pxValue) {
        int innerPxValue = (int) pxValue;
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            // For example, 100 px at density 2.75 gives 36.36 + 0.5, which truncates to 36.
            innerPxValue = (int) (pxValue / scale + 0.5f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return innerPxValue;
    }

    //通过反射机制获取状态栏高度
    public static int getStatusHeight(Context context) {

        int statusHeight = 0;
        try {
            // Loads the framework's internal dimen class to find the resource id of
            // status_bar_height, then resolves it to pixels with the caller's resources; any
            // failure leaves 0.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            @SuppressWarnings("deprecation")
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    // 获取设备的分辨率的画面尺寸
    public static double getScreenSizeOfDevice(Activity activity) {
        //一、通过手机分辨率、密度dpi计算设备的分辨率的画面尺寸
        //1、用反射的手段获得包含屏幕宽高的像素【rawWidth , rawHeight】。[SDK级别：4.2以下，>=14 & <17，>=17]
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        Method method = null;

        int mRawWidth = metrics.widthPixels;
        int mRawHeight = metrics.heightPixels;

        // On API 14 to 16 the hidden getRawWidth and getRawHeight give the full panel size; if
        // they fail, the DisplayMetrics values stay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {   //根据刚才得到的包含屏幕宽高的像素获取屏幕宽高
                method = Display.class.getMethod("getRawWidth");
                mRawWidth = (Integer) method.invoke(display);
                method = Display.class.getMethod("getRawHeight");
                mRawHeight = (Integer) method.invoke(display);
            } catch (Exception e) {
                // 获取失败时沿用DisplayMetrics的宽高
            }
        }

        // API 17 and later use getRealSize, which includes system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {   //创建一个能容纳点的对象，因为Android内部有一个Point类。
                Point realSize = new Point();

                //得到包含屏幕宽高的像素，并赋值给Point
                Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);

                mRawWidth = realSize.x;
                mRawHeight = realSize.y;
            } catch (Exception e) {
                // 获取失败时沿用之前的宽高
            }
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        //二、根据宽高像素、DPI计算物理尺寸(即计算出对角线长度)
        return Math.sqrt(Math.pow((double) (mRawWidth / displayMetrics.xdpi), 2) + Math.pow((double) (mRawHeight / displayMetrics.ydpi), 2));
    }


}
