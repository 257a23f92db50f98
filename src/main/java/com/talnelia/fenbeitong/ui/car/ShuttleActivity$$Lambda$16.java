/*
 * Provides an RxJava Predicate whose result comes entirely from _lambda$updateCarTypes$17, called
 * with the captured activity and the value cast to Long.
 */
package com.talnelia.fenbeitong.ui.car;

import io.reactivex.functions.Predicate;

final class ShuttleActivity$$Lambda$16 implements Predicate {
    private final ShuttleActivity activity;

    private ShuttleActivity$$Lambda$16(ShuttleActivity shuttleActivity) {
        this.activity = shuttleActivity;
    }

    public static Predicate lambdaFactory$(ShuttleActivity shuttleActivity) {
        return new ShuttleActivity$$Lambda$16(shuttleActivity);
    }

    public boolean test(Object obj) throws Exception {
        // The boolean is returned unchanged; this class adds no condition of its own.
        return ShuttleActivity._lambda$updateCarTypes$17(this.activity, (Long) obj);
    }
}
