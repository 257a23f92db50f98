/*
 * Shows a ride's waiting time as a running mm:ss clock. On each timer tick, run posts a
 * WaitingTimeTickRunnable to the handler from DeviceInfo.getHandler(), and that runnable calls
 * showWaitingTime, which updates the activity's second counter, label and marker.
 */
package com.talnelia.fenbeitong.ui.car;

import com.talnelia.fenbeitong.app.DeviceInfo;

import java.util.TimerTask;

class WaitingTimeTask extends TimerTask {
    final CarActivity activity;

    WaitingTimeTask(CarActivity carActivity) {
        this.activity = carActivity;
    }

    @Override
    public void run() {
        DeviceInfo.getHandler().post(WaitingTimeTickRunnable.create(this));
    }

    static void showWaitingTime(WaitingTimeTask task) {
        if (task.activity.canRun) {
            task.activity.secondNum++;
            // Hours are dropped, so 3725 s gives 3725 % 3600 = 125, then 125 / 60 = 2 minutes and
            // 5 seconds, shown as "02:05".
            long minutes = (task.activity.secondNum % 3600) / 60;
            long seconds = task.activity.secondNum % 60;
            if (seconds < 10 && minutes < 10) {
                task.activity.snippet = "0" + minutes + ":0" + seconds;
            } else if (seconds < 10 || minutes >= 10) {
                if (seconds < 10 && minutes >= 10) {
                    task.activity.snippet = minutes + ":0" + seconds;
                } else if (seconds >= 10 && minutes >= 10) {
                    task.activity.snippet = minutes + ":" + seconds;
                }
            } else {
                task.activity.snippet = "0" + minutes + ":" + seconds;
            }
            task.activity.tvWattingTime.setText("等待时长 " + task.activity.snippet);
            // The pickup marker's info window is reshown only for a single car and only once that
            // marker exists.
            if (task.activity.carMultipleNum <= 1 && task.activity.aboardLocationMarker != null) {
                task.activity.aboardLocationMarker.showInfoWindow();
            }
        }
    }
}
