/*
 * Wraps CarActivity._lambda$rxOnGoing$14 as an RxJava Consumer that passes each TakenInfo, with
 * the held activity, to that method.
 */
package com.talnelia.fenbeitong.ui.car;

import com.talnelia.fenbeitong.ui.car.model.TakenInfo;

import io.reactivex.functions.Consumer;

final /* synthetic */ class CarActivity$$Lambda$15 implements Consumer {
    private final CarActivity arg$1;

    private CarActivity$$Lambda$15(CarActivity carActivity) {
        this.arg$1 = carActivity;
    }

    public static Consumer lambdaFactory$(CarActivity carActivity) {
        return new CarActivity$$Lambda$15(carActivity);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        // A value that is not a TakenInfo fails this cast with ClassCastException.
        CarActivity._lambda$rxOnGoing$14(this.arg$1, (TakenInfo) obj);
    }
}
