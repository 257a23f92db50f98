/*
 * Wraps CarActivity._lambda$rxTakenInfo$8 as an RxJava Function that maps each Long, together with
 * the held activity, to that method's result.
 */
package com.talnelia.fenbeitong.ui.car;

import io.reactivex.functions.Function;

final /* synthetic */ class CarActivity$$Lambda$9 implements Function {
    private final CarActivity arg$1;

    private CarActivity$$Lambda$9(CarActivity carActivity) {
        this.arg$1 = carActivity;
    }

    public static Function lambdaFactory$(CarActivity carActivity) {
        return new CarActivity$$Lambda$9(carActivity);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        // A value that is not a Long fails this cast, and the result goes back untyped as Object.
        return CarActivity._lambda$rxTakenInfo$8(this.arg$1, (Long) obj);
    }
}
