/*
 * Adapts _lambda$getCost$15 to an RxJava Action that calls it with the activity captured when
 * lambdaFactory$ created this instance.
 */
package com.talnelia.fenbeitong.ui.car;

import io.reactivex.functions.Action;

final class ShuttleActivity$$Lambda$14 implements Action {
    private final ShuttleActivity activity;

    private ShuttleActivity$$Lambda$14(ShuttleActivity shuttleActivity) {
        this.activity = shuttleActivity;
    }

    public static Action lambdaFactory$(ShuttleActivity shuttleActivity) {
        return new ShuttleActivity$$Lambda$14(shuttleActivity);
    }

    /**
     * run takes no value, so the activity is the only input the target method gets.
     */
    public void run() throws Exception {
        ShuttleActivity._lambda$getCost$15(this.activity);
    }
}
