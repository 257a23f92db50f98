/*
 * Shows a foreground download-progress notification driven by messages from a bound client.
 * Binding builds the notification with a RemoteViews layout and returns the Messenger's binder.
 * The client then sends message 1 with the percent in arg1, and ProgressHandler passes it to
 * updateProgress. updateProgress rewrites the text and progress bar and re-posts the notification,
 * or cancels it on -1. Starting the service without binding shows nothing, because onStartCommand
 * does no work.
 */
package com.talnelia.fenbeitong.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.support.annotation.Nullable;
import android.support.v7.app.NotificationCompat;
import android.widget.RemoteViews;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.MainActivity;

public class NotificationService extends Service {
    /**
     * One id is shared by startForeground, notify and cancel, so each update replaces the same
     * notification.
     */
    private static final int DOWNLOAD_NOTIFY_ID = 1234;
    private Messenger messenger = new Messenger(new ProgressHandler());

    public NotificationService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Not sticky: if the system kills a started-only instance, it is not recreated.
        return START_NOT_STICKY;

    }

    //showNotification
    private android.support.v7.app.NotificationCompat.Builder builder;
    private Notification notification;//2.3版本以下的处理
    private NotificationManager notificationManager;
    private RemoteViews remoteViews;

    private void startDownloadNotification() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        remoteViews = new RemoteViews(getPackageName(), R.layout.notification_download);

        builder = new android.support.v7.app.NotificationCompat.Builder(this);
        String ticker = getString(R.string.downloading);
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setOngoing(false)
                .setContentIntent(pendingIntent)
                .setContent(remoteViews)
                .setTicker(ticker)
                .setSound(null)
                .setVibrate(new long[]{0, 0, 0, 0, 0});

        startForeground(DOWNLOAD_NOTIFY_ID, builder.build());
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The notification fields are set before any client can obtain the messenger, which
        // updateProgress relies on.
        startDownloadNotification();
        return messenger.getBinder();
    }

    private void updateProgress(int progress){
        if(progress >= 0){
            // Example: progress 45 shows "(45/100)" and sets the bar's progress to 45.
            String processTxt = "正在下载分贝通    "+"("+progress+"/100)";
            int currentVersion = Build.VERSION.SDK_INT;
            remoteViews.setTextViewText(R.id.text_download_msg, processTxt);
            remoteViews.setInt(R.id.progressbar_notification, "setProgress", progress);
            if (currentVersion < 11) {
                notificationManager.notify(DOWNLOAD_NOTIFY_ID, notification);
            } else if (currentVersion >= 11) {
                // Rebuilding from the builder picks up the changed RemoteViews, since they were
                // set as its content.
                notificationManager.notify(DOWNLOAD_NOTIFY_ID, builder.build());
            }
        }else if(progress == -1){
            notificationManager.cancel(DOWNLOAD_NOTIFY_ID);
        }
    }


    class ProgressHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    updateProgress(msg.arg1);
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
