/*
 * Wraps CarActivity._lambda$getCost$5 as an RxJava Consumer that passes each PreCarEstimateResult,
 * together with the held activity, to that method.
 */
package com.talnelia.fenbeitong.ui.car;

import com.talnelia.fenbeitong.ui.car.model.PreCarEstimateResult;

import io.reactivex.functions.Consumer;

final /* synthetic */ class CarActivity$$Lambda$6 implements Consumer {
    private final CarActivity arg$1;

    private CarActivity$$Lambda$6(CarActivity carActivity) {
        this.arg$1 = carActivity;
    }

    public static Consumer lambdaFactory$(CarActivity carActivity) {
        return new CarActivity$$Lambda$6(carActivity);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        // A value that is not a PreCarEstimateResult fails this cast with ClassCastException.
        CarActivity._lambda$getCost$5(this.arg$1, (PreCarEstimateResult) obj);
    }
}
