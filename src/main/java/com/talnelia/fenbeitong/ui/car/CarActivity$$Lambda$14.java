/*
 * Wraps CarActivity._lambda$rxOnGoing$13 as an RxJava Predicate on TakenInfo items that needs no
 * activity.
 */
package com.talnelia.fenbeitong.ui.car;

import com.talnelia.fenbeitong.ui.car.model.TakenInfo;

import io.reactivex.functions.Predicate;

final /* synthetic */ class CarActivity$$Lambda$14 implements Predicate {
    /**
     * It holds no state, so lambdaFactory$ hands out this single instance each time.
     */
    private static final CarActivity$$Lambda$14 instance = new CarActivity$$Lambda$14();

    private CarActivity$$Lambda$14() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object obj) throws Exception {
        return CarActivity._lambda$rxOnGoing$13((TakenInfo) obj);
    }
}
