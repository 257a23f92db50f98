/*
 * Turns _lambda$getCost$16 into an RxJava Consumer: each value is cast to PreCarEstimateResult and
 * passed with the captured activity.
 */
package com.talnelia.fenbeitong.ui.car;

import com.talnelia.fenbeitong.ui.car.model.PreCarEstimateResult;

import io.reactivex.functions.Consumer;

final class ShuttleActivity$$Lambda$15 implements Consumer {
    private final ShuttleActivity activity;

    private ShuttleActivity$$Lambda$15(ShuttleActivity shuttleActivity) {
        this.activity = shuttleActivity;
    }

    public static Consumer lambdaFactory$(ShuttleActivity shuttleActivity) {
        return new ShuttleActivity$$Lambda$15(shuttleActivity);
    }

    public void accept(Object obj) throws Exception {
        // A value of another type fails the cast with ClassCastException before reaching the
        // activity method; null is passed through unchanged.
        ShuttleActivity._lambda$getCost$16(this.activity, (PreCarEstimateResult) obj);
    }
}
