/*
 * Wraps CarActivity._lambda$getCost$4 as an RxJava Action that runs that method on the held
 * activity with no argument.
 */
package com.talnelia.fenbeitong.ui.car;

import io.reactivex.functions.Action;

final /* synthetic */ class CarActivity$$Lambda$5 implements Action {
    private final CarActivity arg$1;

    private CarActivity$$Lambda$5(CarActivity carActivity) {
        this.arg$1 = carActivity;
    }

    public static Action lambdaFactory$(CarActivity carActivity) {
        return new CarActivity$$Lambda$5(carActivity);
    }

    @Override // io.reactivex.functions.Action
    public void run() throws Exception {
        // Any exception thrown by the called method propagates out of run, which RxJava's Action
        // permits.
        CarActivity._lambda$getCost$4(this.arg$1);
    }
}
