package com.talnelia.fenbeitong.ui.car;

import com.talnelia.fenbeitong.app.DeviceInfo;

import java.util.TimerTask;

class CarActivity$46 extends TimerTask {
    final /* synthetic */ CarActivity this$0;

    CarActivity$46(CarActivity carActivity) {
        this.this$0 = carActivity;
    }

    @Override
    public void run() {
        // TimerTask runs on a background thread, so view updates are posted to the handler.
        DeviceInfo.getHandler().post(CarActivity$46$$Lambda$1.lambdaFactory$(this));
    }

    static void _lambda$run$0(CarActivity$46 task) {
        if (task.this$0.canRun) {
            task.this$0.secondNum++;
            // Minutes wrap every hour: secondNum 3725 gives "02:05", with the hour dropped.
            long minutes = (task.this$0.secondNum % 3600) / 60;
            long seconds = task.this$0.secondNum % 60;
            if (seconds < 10 && minutes < 10) {
                task.this$0.snippet = "0" + minutes + ":0" + seconds;
            } else if (seconds < 10 || minutes >= 10) {
                if (seconds < 10 && minutes >= 10) {
                    task.this$0.snippet = minutes + ":0" + seconds;
                } else if (seconds >= 10 && minutes >= 10) {
                    task.this$0.snippet = minutes + ":" + seconds;
                }
            } else {
                task.this$0.snippet = "0" + minutes + ":" + seconds;
            }
            task.this$0.tvWattingTime.setText("等待时长 " + task.this$0.snippet);
            // The info window is refreshed only when at most one car is counted and the marker
            // exists.
            if (task.this$0.carMultipleNum <= 1 && task.this$0.aboardLocationMarker != null) {
                task.this$0.aboardLocationMarker.showInfoWindow();
            }
        }
    }
}
