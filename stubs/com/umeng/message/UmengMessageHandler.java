// Stand-in for Umeng push's UmengMessageHandler: the app's hook for building notifications.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    /** Null means the default notification style. */
    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }
}
