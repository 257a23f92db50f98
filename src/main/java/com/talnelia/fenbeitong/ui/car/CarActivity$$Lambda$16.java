/*
 * Wraps CarActivity._lambda$rxOnGoing$15 as an RxJava Consumer of Throwable values, each forwarded
 * with the held activity.
 */
package com.talnelia.fenbeitong.ui.car;

import io.reactivex.functions.Consumer;

final /* synthetic */ class CarActivity$$Lambda$16 implements Consumer {
    private final CarActivity arg$1;

    private CarActivity$$Lambda$16(CarActivity carActivity) {
        this.arg$1 = carActivity;
    }

    public static Consumer lambdaFactory$(CarActivity carActivity) {
        return new CarActivity$$Lambda$16(carActivity);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        // A value that is not a Throwable fails this cast before the activity method runs.
        CarActivity._lambda$rxOnGoing$15(this.arg$1, (Throwable) obj);
    }
}
