/*
 * Shares one stateless RxJava Consumer that casts each value it receives to Throwable and passes
 * it to _lambda$getFlidhtData$10.
 */
package com.talnelia.fenbeitong.ui.car;

import io.reactivex.functions.Consumer;

final class ShuttleActivity$$Lambda$11 implements Consumer {
    /**
     * No activity is captured, so every lambdaFactory$ call returns this same instance, created
     * when the class loads.
     */
    private static final ShuttleActivity$$Lambda$11 instance = new ShuttleActivity$$Lambda$11();

    private ShuttleActivity$$Lambda$11() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    public void accept(Object obj) throws Exception {
        ShuttleActivity._lambda$getFlidhtData$10((Throwable) obj);
    }
}
