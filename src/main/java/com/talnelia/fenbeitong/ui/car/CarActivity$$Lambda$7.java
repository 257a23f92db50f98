/*
 * Runs CarActivity._lambda$onCameraChangeFinish$6 on the held activity, for any code that accepts
 * a Runnable.
 */
package com.talnelia.fenbeitong.ui.car;

final /* synthetic */ class CarActivity$$Lambda$7 implements Runnable {
    private final CarActivity arg$1;

    private CarActivity$$Lambda$7(CarActivity carActivity) {
        this.arg$1 = carActivity;
    }

    public static Runnable lambdaFactory$(CarActivity carActivity) {
        return new CarActivity$$Lambda$7(carActivity);
    }

    @Override // java.lang.Runnable
    public void run() {
        // The call takes no other input, so it acts only on the activity's own state when it runs.
        CarActivity._lambda$onCameraChangeFinish$6(this.arg$1);
    }
}
