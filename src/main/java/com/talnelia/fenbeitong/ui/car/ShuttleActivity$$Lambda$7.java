/*
 * Forwards a Throwable received by this RxJava Consumer to _lambda$getSendAirlineCitty$6, paired
 * with the ShuttleActivity captured when lambdaFactory$ created it.
 */
package com.talnelia.fenbeitong.ui.car;

import io.reactivex.functions.Consumer;

final class ShuttleActivity$$Lambda$7 implements Consumer {
    private final ShuttleActivity activity;

    private ShuttleActivity$$Lambda$7(ShuttleActivity shuttleActivity) {
        this.activity = shuttleActivity;
    }

    public static Consumer lambdaFactory$(ShuttleActivity shuttleActivity) {
        return new ShuttleActivity$$Lambda$7(shuttleActivity);
    }

    public void accept(Object obj) throws Exception {
        // Any value that is not a Throwable fails the cast with ClassCastException.
        ShuttleActivity._lambda$getSendAirlineCitty$6(this.activity, (Throwable) obj);
    }
}
