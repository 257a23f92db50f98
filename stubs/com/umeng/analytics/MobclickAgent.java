// Stand-in for Umeng analytics' MobclickAgent: a no-op analytics sink (nothing is sent).
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public static void setDebugMode(boolean debug) { }
    public static void setCatchUncaughtExceptions(boolean enabled) { }
    public static void onResume(Context context) { }
    public static void onPause(Context context) { }
    public static void onEvent(Context context, String eventId, Map<String, String> map) { }
    public static void onProfileSignIn(String userId) { }
    public static void reportError(Context context, Throwable error) { }
}
