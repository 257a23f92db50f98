// Stand-in for JPush's JPushInterface: a no-op push client.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void init(Context context) { }
}
