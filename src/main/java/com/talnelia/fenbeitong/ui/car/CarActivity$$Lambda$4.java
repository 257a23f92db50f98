/*
 * Wraps CarActivity._lambda$getCost$3 as an RxJava Consumer that receives a Disposable and
 * forwards it with the held activity.
 */
package com.talnelia.fenbeitong.ui.car;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final /* synthetic */ class CarActivity$$Lambda$4 implements Consumer {
    private final CarActivity arg$1;

    private CarActivity$$Lambda$4(CarActivity carActivity) {
        this.arg$1 = carActivity;
    }

    public static Consumer lambdaFactory$(CarActivity carActivity) {
        return new CarActivity$$Lambda$4(carActivity);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        // A value that is not a Disposable fails this cast with ClassCastException.
        CarActivity._lambda$getCost$3(this.arg$1, (Disposable) obj);
    }
}
