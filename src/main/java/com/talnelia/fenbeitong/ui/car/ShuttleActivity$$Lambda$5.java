/*
 * Maps values in an RxJava stream: each value is cast to CityResult and replaced by whatever
 * _lambda$getSendAirlineCitty$4 returns for it and the captured activity.
 */
package com.talnelia.fenbeitong.ui.car;

import com.talnelia.fenbeitong.ui.citylist.model.CityResult;

import io.reactivex.functions.Function;

final class ShuttleActivity$$Lambda$5 implements Function {
    private final ShuttleActivity activity;

    private ShuttleActivity$$Lambda$5(ShuttleActivity shuttleActivity) {
        this.activity = shuttleActivity;
    }

    public static Function lambdaFactory$(ShuttleActivity shuttleActivity) {
        return new ShuttleActivity$$Lambda$5(shuttleActivity);
    }

    public Object apply(Object obj) throws Exception {
        // The return value is passed on untyped; its actual type is set by the activity method.
        return ShuttleActivity._lambda$getSendAirlineCitty$4(this.activity, (CityResult) obj);
    }
}
