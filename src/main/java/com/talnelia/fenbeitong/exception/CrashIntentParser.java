package com.talnelia.fenbeitong.exception;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.talnelia.fenbeitong.app.DeviceInfo;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Crash screen without Bugly: an uncaught exception opens UncaughtExceptionMessageActivity with
 * the stack trace, then the crashed process ends.
 */
public class CrashIntentParser {

    static final String EXTRA_STACK_TRACE = "extra_crash_stack_trace";

    public static void init(Context context) {
        final Context appContext = context.getApplicationContext();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                StringWriter sw = new StringWriter();
                throwable.printStackTrace(new PrintWriter(sw));
                Intent intent = new Intent(appContext, UncaughtExceptionMessageActivity.class);
                intent.putExtra(EXTRA_STACK_TRACE, sw.toString());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                appContext.startActivity(intent);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);
            }
        });
    }

    /**
     * The crash report for the crash screen: app and device, then the stack trace. Null when the
     * intent holds no stack trace.
     */
    public static String parse(Context context, Intent intent) {
        String stackTrace = intent == null ? null : intent.getStringExtra(EXTRA_STACK_TRACE);
        if (stackTrace == null || stackTrace.length() == 0) {
            return null;
        }
        return "版本: " + DeviceInfo.versionName + " (" + DeviceInfo.versionCode + ")\n"
                + "设备: " + Build.MANUFACTURER + " " + Build.MODEL + "\n"
                + "系统: Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")\n\n"
                + stackTrace;
    }
}
