// Stand-in for the push channel's (anet) Utils: the application context it holds, set when the
// push client (com.umeng.message.PushAgent) starts.
package anet.channel.util;

import android.content.Context;

public class Utils {
    public static Context context;
}
