/*
 * Receives Umeng push messages, records each one as clicked, and uses the topic field of the
 * message's custom JSON to start or stop NotificationService.
 */
package com.talnelia.fenbeitong.service;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class MyPushIntentService extends UmengMessageService {
    private static final String TAG = MyPushIntentService.class.getName();

    @Override
    public void onMessage(Context context, Intent intent) {

        try {
            String messageString = intent.getStringExtra("body");
            UMessage msg = new UMessage(new JSONObject(messageString));

            // The click is tracked before the topic is read, so messages with other or missing
            // topics are still counted.
            UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);

            // getString throws when custom has no topic key or is not JSON; the catch below then
            // swallows it and neither service call happens.
            String topic = new JSONObject(msg.custom).getString("topic");

            if(topic != null && topic.equals("appName:startService")){
                Intent intentService = new Intent();
                intentService.setClass(context, NotificationService.class);
                context.startService(intentService);
            } else if(topic != null && topic.equals("appName:stopService")){
                Intent intentService = new Intent();
                intentService.setClass(context, NotificationService.class);
                context.stopService(intentService);
            }
        } catch (Exception e) {
        }
    }

}
