/*
 * Wraps CarActivity._lambda$rxTakenInfo$9 as an RxJava Predicate that tests each TakenInfo item it
 * is given.
 */
package com.talnelia.fenbeitong.ui.car;

import com.talnelia.fenbeitong.ui.car.model.TakenInfo;

import io.reactivex.functions.Predicate;

final /* synthetic */ class CarActivity$$Lambda$10 implements Predicate {
    /**
     * It holds no state, so every lambdaFactory$ call returns this one shared instance.
     */
    private static final CarActivity$$Lambda$10 instance = new CarActivity$$Lambda$10();

    private CarActivity$$Lambda$10() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override // io.reactivex.functions.Predicate
    public boolean test(Object obj) throws Exception {
        // A value that is not a TakenInfo fails this cast with ClassCastException.
        return CarActivity._lambda$rxTakenInfo$9((TakenInfo) obj);
    }
}
