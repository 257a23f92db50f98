/*
 * Runs CarActivity._lambda$onCameraChangeFinish$7 with the held activity and a latitude and
 * longitude captured when the object is built.
 */
package com.talnelia.fenbeitong.ui.car;

final /* synthetic */ class CarActivity$$Lambda$8 implements Runnable {
    private final CarActivity arg$1;
    /**
     * arg$2 and arg$3 are final copies of the floats given to lambdaFactory$, so a later change by
     * the caller does not alter the point used in run.
     */
    private final float arg$2;
    private final float arg$3;

    private CarActivity$$Lambda$8(CarActivity carActivity, float lat, float lng) {
        this.arg$1 = carActivity;
        this.arg$2 = lat;
        this.arg$3 = lng;
    }

    public static Runnable lambdaFactory$(CarActivity carActivity, float lat, float lng) {
        return new CarActivity$$Lambda$8(carActivity, lat, lng);
    }

    @Override // java.lang.Runnable
    public void run() {
        CarActivity._lambda$onCameraChangeFinish$7(this.arg$1, this.arg$2, this.arg$3);
    }
}
