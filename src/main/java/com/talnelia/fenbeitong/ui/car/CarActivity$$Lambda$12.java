/*
 * Wraps CarActivity._lambda$rxTakenInfo$11 as an RxJava Consumer of Throwable values, each
 * forwarded along with the held activity.
 */
package com.talnelia.fenbeitong.ui.car;

import io.reactivex.functions.Consumer;

final /* synthetic */ class CarActivity$$Lambda$12 implements Consumer {
    private final CarActivity arg$1;

    private CarActivity$$Lambda$12(CarActivity carActivity) {
        this.arg$1 = carActivity;
    }

    public static Consumer lambdaFactory$(CarActivity carActivity) {
        return new CarActivity$$Lambda$12(carActivity);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        // A value that is not a Throwable fails this cast with ClassCastException, before the
        // activity method runs.
        CarActivity._lambda$rxTakenInfo$11(this.arg$1, (Throwable) obj);
    }
}
