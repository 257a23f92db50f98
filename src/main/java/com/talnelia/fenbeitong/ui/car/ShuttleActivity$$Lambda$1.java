package com.talnelia.fenbeitong.ui.car;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class ShuttleActivity$$Lambda$1 implements Consumer {
    private final ShuttleActivity activity;

    private ShuttleActivity$$Lambda$1(ShuttleActivity shuttleActivity) {
        this.activity = shuttleActivity;
    }

    public static Consumer lambdaFactory$(ShuttleActivity shuttleActivity) {
        return new ShuttleActivity$$Lambda$1(shuttleActivity);
    }

    /**
     * Casts the value to Disposable and hands it, with the captured activity, to
     * _lambda$getSendAirplanData$0. Any other type throws ClassCastException.
     */
    public void accept(Object obj) throws Exception {
        ShuttleActivity._lambda$getSendAirplanData$0(this.activity, (Disposable) obj);
    }
}
