/*
 * Turns _lambda$getFlidhtData$8 into an RxJava Action that calls it, with no value, on the
 * ShuttleActivity captured at creation.
 */
package com.talnelia.fenbeitong.ui.car;

import io.reactivex.functions.Action;

final class ShuttleActivity$$Lambda$9 implements Action {
    private final ShuttleActivity activity;

    private ShuttleActivity$$Lambda$9(ShuttleActivity shuttleActivity) {
        this.activity = shuttleActivity;
    }

    /**
     * Each call creates a new Action tied to the given activity.
     */
    public static Action lambdaFactory$(ShuttleActivity shuttleActivity) {
        return new ShuttleActivity$$Lambda$9(shuttleActivity);
    }

    public void run() throws Exception {
        ShuttleActivity._lambda$getFlidhtData$8(this.activity);
    }
}
