/*
 * Adapts _lambda$getSendAirplanData$1 to an RxJava Action, calling it with the ShuttleActivity
 * captured when lambdaFactory$ built this instance.
 */
package com.talnelia.fenbeitong.ui.car;

import io.reactivex.functions.Action;

final class ShuttleActivity$$Lambda$2 implements Action {
    private final ShuttleActivity activity;

    private ShuttleActivity$$Lambda$2(ShuttleActivity shuttleActivity) {
        this.activity = shuttleActivity;
    }

    public static Action lambdaFactory$(ShuttleActivity shuttleActivity) {
        return new ShuttleActivity$$Lambda$2(shuttleActivity);
    }

    public void run() throws Exception {
        // run receives no value, so the activity is the only input the target method gets.
        ShuttleActivity._lambda$getSendAirplanData$1(this.activity);
    }
}
