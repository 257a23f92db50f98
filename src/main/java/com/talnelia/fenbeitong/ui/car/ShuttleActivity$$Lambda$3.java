/*
 * Feeds each value from an RxJava stream, cast to ShuttleAirportResult, into
 * _lambda$getSendAirplanData$2 along with the ShuttleActivity captured at creation.
 */
package com.talnelia.fenbeitong.ui.car;

import com.talnelia.fenbeitong.ui.car.model.ShuttleAirportResult;

import io.reactivex.functions.Consumer;

final class ShuttleActivity$$Lambda$3 implements Consumer {
    private final ShuttleActivity activity;

    private ShuttleActivity$$Lambda$3(ShuttleActivity shuttleActivity) {
        this.activity = shuttleActivity;
    }

    public static Consumer lambdaFactory$(ShuttleActivity shuttleActivity) {
        return new ShuttleActivity$$Lambda$3(shuttleActivity);
    }

    public void accept(Object obj) throws Exception {
        // Values of another type throw ClassCastException here, before the activity method runs; a
        // null value passes the cast unchanged.
        ShuttleActivity._lambda$getSendAirplanData$2(this.activity, (ShuttleAirportResult) obj);
    }
}
