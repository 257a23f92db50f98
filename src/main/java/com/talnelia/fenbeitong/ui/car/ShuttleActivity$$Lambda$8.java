package com.talnelia.fenbeitong.ui.car;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class ShuttleActivity$$Lambda$8 implements Consumer {
    private final ShuttleActivity activity;

    private ShuttleActivity$$Lambda$8(ShuttleActivity shuttleActivity) {
        this.activity = shuttleActivity;
    }

    public static Consumer lambdaFactory$(ShuttleActivity shuttleActivity) {
        return new ShuttleActivity$$Lambda$8(shuttleActivity);
    }

    /**
     * Casts to Disposable for _lambda$getFlidhtData$7. The activity reference is fixed when lambdaFactory$
     * runs and is never reassigned.
     */
    public void accept(Object obj) throws Exception {
        ShuttleActivity._lambda$getFlidhtData$7(this.activity, (Disposable) obj);
    }
}
