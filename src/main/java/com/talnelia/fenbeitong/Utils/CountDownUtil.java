/*
 * Runs one Android CountDownTimer per instance and reports the remaining time as days, hours,
 * minutes and seconds through OnCountDownCallBack. Each start method first cancels any running
 * timer through onDestroy and then creates a new one. If the deadline has already passed, it calls
 * onFinish at once instead of starting the timer. Callers should call onDestroy when done so that
 * ticking stops.
 */
package com.talnelia.fenbeitong.Utils;

import android.os.CountDownTimer;

/**
 * 数字倒计时模块
 */

public class CountDownUtil {

    private int interval = 1000;//计时间隔(毫秒)

    /*****
     * 自定义时间-分钟
     * @param start 时间
     * @param value 分钟数
     * */
    public void start(long start, int value, OnCountDownCallBack callBack) {
        // Minutes to milliseconds, so 15 gives 900000; the product is computed in int before it is
        // widened to long.
        long count = value * 60 * interval;
        String str = String.valueOf(start);
        // 13位为毫秒, 否则按秒处理
        if (str.length() == 13) {
            start = start * 1;
        } else {
            start = start * interval;
        }
        long end = start + count;
        long current = System.currentTimeMillis();
        onDestroy();
        mTimer = getTimer(end - current, interval, callBack);
        // 与开始时间相差超过倒计时时长则直接结束
        if (Math.abs(current - start) > count) {
            if (callBack != null)
                callBack.onFinish();
            return;
        }
        mTimer.start();
    }

    /**
     * 结束时间
     */
    public void start(long end, OnCountDownCallBack callBack) {
        long current = System.currentTimeMillis();
        onDestroy();
        mTimer = getTimer(end - current, interval, callBack);
        if (end < current) {
            if (callBack != null)
                callBack.onFinish();
        } else {
            mTimer.start();
        }
    }

    private CountDownTimer mTimer;

    //统一计时器
    private CountDownTimer getTimer(long millisInFuture, long countDownInterval, final OnCountDownCallBack callBack) {
        return new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 3725000 ms gives total 3725 s, second 5 and minute 62, which then
                // becomes hour 1 and minute 2. Hours split off only above 60 minutes and days only
                // above 24 hours, so exactly 60 minutes is reported as 60 minutes.
                int total = (int) (millisUntilFinished / interval);
                int second = (int) (millisUntilFinished / interval % 60);
                int minute = total / 60;
                int hour = 0;
                int days = 0;
                if (minute > 60) {
                    hour = minute / 60;
                    minute = minute % 60;
                }
                if (hour > 24) {
                    days = hour / 24;
                    hour = hour % 24;
                }
                if (callBack != null)
                    callBack.onProcess(days, hour, minute, second);
            }

            @Override
            public void onFinish() {
                if (callBack != null)
                    callBack.onFinish();
            }
        };

    }

    public static long getTimeStamp(String string, String formart) {
        return 12;
    }

    public void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public interface OnCountDownCallBack {
        /**
         * 计费中
         * 分钟取余的为分
         * 秒取余的为秒
         */
        void onProcess(int day, int hour, int minute, int second);

        void onFinish();
    }
}
