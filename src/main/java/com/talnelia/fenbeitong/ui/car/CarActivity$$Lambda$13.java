/*
 * Wraps CarActivity._lambda$rxOnGoing$12 as an RxJava Function that maps each Long, with the held
 * activity, to that method's result.
 */
package com.talnelia.fenbeitong.ui.car;

import io.reactivex.functions.Function;

final /* synthetic */ class CarActivity$$Lambda$13 implements Function {
    private final CarActivity arg$1;

    private CarActivity$$Lambda$13(CarActivity carActivity) {
        this.arg$1 = carActivity;
    }

    public static Function lambdaFactory$(CarActivity carActivity) {
        return new CarActivity$$Lambda$13(carActivity);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        // The result goes back as a plain Object, so its real type is whatever the called method
        // returns.
        return CarActivity._lambda$rxOnGoing$12(this.arg$1, (Long) obj);
    }
}
