/*
 * Shares one stateless RxJava Consumer that casts each value to FenbeiCityResult and passes it to
 * the static _lambda$getSendAirlineCitty$5.
 */
package com.talnelia.fenbeitong.ui.car;

import com.talnelia.fenbeitong.ui.citylist.model.FenbeiCityResult;

import io.reactivex.functions.Consumer;

final class ShuttleActivity$$Lambda$6 implements Consumer {
    /**
     * Holds no activity, so a single instance created at class load serves every lambdaFactory$
     * call.
     */
    private static final ShuttleActivity$$Lambda$6 instance = new ShuttleActivity$$Lambda$6();

    private ShuttleActivity$$Lambda$6() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    public void accept(Object obj) throws Exception {
        ShuttleActivity._lambda$getSendAirlineCitty$5((FenbeiCityResult) obj);
    }
}
