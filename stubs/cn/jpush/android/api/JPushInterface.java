// Stand-in for JPush's JPushInterface: a no-op push client.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean stopped;

    public static void init(Context context) { }
    public static void setDebugMode(boolean debug) { }
    public static void stopPush(Context context) { stopped = true; }
    public static void resumePush(Context context) { stopped = false; }
    public static boolean isPushStopped(Context context) { return stopped; }
    public static String getRegistrationID(Context context) { return ""; }
}
