/*
 * Adapts a CarActivity to a GpsStatus.Listener, so that each GPS status event is passed with the
 * held activity to CarActivity._lambda$new$0.
 */
package com.talnelia.fenbeitong.ui.car;

import android.location.GpsStatus;

final /* synthetic */ class CarActivity$$Lambda$1 implements GpsStatus.Listener {
    /**
     * The activity that every event is routed to, fixed when lambdaFactory$ builds this object.
     */
    private final CarActivity arg$1;

    private CarActivity$$Lambda$1(CarActivity carActivity) {
        this.arg$1 = carActivity;
    }

    public static GpsStatus.Listener lambdaFactory$(CarActivity carActivity) {
        return new CarActivity$$Lambda$1(carActivity);
    }

    @Override // android.location.GpsStatus.Listener
    public void onGpsStatusChanged(int event) {
        CarActivity._lambda$new$0(this.arg$1, event);
    }
}
