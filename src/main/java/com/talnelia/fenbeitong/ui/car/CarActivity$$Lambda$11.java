/*
 * Wraps CarActivity._lambda$rxTakenInfo$10 as an RxJava Consumer that hands each TakenInfo,
 * together with the held activity, to that method.
 */
package com.talnelia.fenbeitong.ui.car;

import com.talnelia.fenbeitong.ui.car.model.TakenInfo;

import io.reactivex.functions.Consumer;

final /* synthetic */ class CarActivity$$Lambda$11 implements Consumer {
    private final CarActivity arg$1;

    private CarActivity$$Lambda$11(CarActivity carActivity) {
        this.arg$1 = carActivity;
    }

    /**
     * Each call builds a new instance, because each instance is bound to the activity passed in.
     */
    public static Consumer lambdaFactory$(CarActivity carActivity) {
        return new CarActivity$$Lambda$11(carActivity);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        CarActivity._lambda$rxTakenInfo$10(this.arg$1, (TakenInfo) obj);
    }
}
