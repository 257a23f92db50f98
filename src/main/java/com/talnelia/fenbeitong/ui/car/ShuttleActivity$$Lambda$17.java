/*
 * Relays each value of an RxJava stream, cast to Long, to _lambda$updateCarTypes$18 together with
 * the ShuttleActivity bound at creation.
 */
package com.talnelia.fenbeitong.ui.car;

import io.reactivex.functions.Consumer;

final class ShuttleActivity$$Lambda$17 implements Consumer {
    private final ShuttleActivity activity;

    private ShuttleActivity$$Lambda$17(ShuttleActivity shuttleActivity) {
        this.activity = shuttleActivity;
    }

    public static Consumer lambdaFactory$(ShuttleActivity shuttleActivity) {
        return new ShuttleActivity$$Lambda$17(shuttleActivity);
    }

    public void accept(Object obj) throws Exception {
        // A value that is not a Long throws ClassCastException here.
        ShuttleActivity._lambda$updateCarTypes$18(this.activity, (Long) obj);
    }
}
