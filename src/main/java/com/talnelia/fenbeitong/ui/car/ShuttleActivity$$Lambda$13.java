package com.talnelia.fenbeitong.ui.car;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class ShuttleActivity$$Lambda$13 implements Consumer {
    private final ShuttleActivity activity;

    private ShuttleActivity$$Lambda$13(ShuttleActivity shuttleActivity) {
        this.activity = shuttleActivity;
    }

    public static Consumer lambdaFactory$(ShuttleActivity shuttleActivity) {
        return new ShuttleActivity$$Lambda$13(shuttleActivity);
    }

    /**
     * Same shape as Lambda$1 but routed to _lambda$getCost$14. The value must be a Disposable or null.
     */
    public void accept(Object obj) throws Exception {
        ShuttleActivity._lambda$getCost$14(this.activity, (Disposable) obj);
    }
}
