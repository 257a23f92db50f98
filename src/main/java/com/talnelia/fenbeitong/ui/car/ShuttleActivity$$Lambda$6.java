package com.talnelia.fenbeitong.ui.car;

import com.talnelia.fenbeitong.ui.citylist.model.FenbeiCityResult;

import io.reactivex.d.d;

final class ShuttleActivity$$Lambda$6 implements d {
    private static final ShuttleActivity$$Lambda$6 instance = new ShuttleActivity$$Lambda$6();

    private ShuttleActivity$$Lambda$6() {
    }

    public static d lambdaFactory$() {
        return instance;
    }

    /**
     * The static target takes no activity, so this shared instance passes on only the
     * FenbeiCityResult.
     */
    public void accept(Object obj) throws Exception {
        ShuttleActivity._lambda$getSendAirlineCitty$5((FenbeiCityResult) obj);
    }
}
