/*
 * Wraps android.util.Log so that each tag names where it was logged from, such as
 * "MainActivity.onCreate(L:42)".
 */
package com.talnelia.fenbeitong.db.util;

import android.util.Log;

/**
 * Log lines tagged with the calling class, method and line.
 */
public class LogUtils {

    private LogUtils() {
    }

    private static String generateTag() {
        // Frame 0 is generateTag and frame 1 is the d or e wrapper, so frame 2 is their caller.
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String className = caller.getClassName();
        className = className.substring(className.lastIndexOf('.') + 1);
        return className + "." + caller.getMethodName() + "(L:" + caller.getLineNumber() + ")";
    }

    public static void d(String content) {
        Log.d(generateTag(), content);
    }

    public static void e(String content) {
        Log.e(generateTag(), content);
    }

    public static void e(String content, Throwable tr) {
        Log.e(generateTag(), content, tr);
    }
}
