/*
 * Routes a Throwable received by this RxJava Consumer, together with the captured ShuttleActivity,
 * to _lambda$getSendAirplanData$3.
 */
package com.talnelia.fenbeitong.ui.car;

import io.reactivex.functions.Consumer;

final class ShuttleActivity$$Lambda$4 implements Consumer {
    private final ShuttleActivity activity;

    private ShuttleActivity$$Lambda$4(ShuttleActivity shuttleActivity) {
        this.activity = shuttleActivity;
    }

    public static Consumer lambdaFactory$(ShuttleActivity shuttleActivity) {
        return new ShuttleActivity$$Lambda$4(shuttleActivity);
    }

    public void accept(Object obj) throws Exception {
        // The value is cast to Throwable, so any other type fails with ClassCastException.
        ShuttleActivity._lambda$getSendAirplanData$3(this.activity, (Throwable) obj);
    }
}
