/*
 * Wraps a ShuttleActivity as an RxJava Consumer whose values go to _lambda$getFlidhtData$9 along
 * with that activity.
 */
package com.talnelia.fenbeitong.ui.car;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

final class ShuttleActivity$$Lambda$10 implements Consumer {
    private final ShuttleActivity activity;

    private ShuttleActivity$$Lambda$10(ShuttleActivity shuttleActivity) {
        this.activity = shuttleActivity;
    }

    public static Consumer lambdaFactory$(ShuttleActivity shuttleActivity) {
        return new ShuttleActivity$$Lambda$10(shuttleActivity);
    }

    public void accept(Object obj) throws Exception {
        // Any value that is not an ArrayList throws ClassCastException here, before the activity
        // method runs; null passes the cast unchanged.
        ShuttleActivity._lambda$getFlidhtData$9(this.activity, (ArrayList) obj);
    }
}
