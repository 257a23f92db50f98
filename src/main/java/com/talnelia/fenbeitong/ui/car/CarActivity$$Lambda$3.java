/*
 * Runs CarActivity._lambda$showAboardWindow$2 on the held activity, so that the call can be posted
 * wherever a Runnable is accepted.
 */
package com.talnelia.fenbeitong.ui.car;

final /* synthetic */ class CarActivity$$Lambda$3 implements Runnable {
    private final CarActivity arg$1;

    private CarActivity$$Lambda$3(CarActivity carActivity) {
        this.arg$1 = carActivity;
    }

    public static Runnable lambdaFactory$(CarActivity carActivity) {
        return new CarActivity$$Lambda$3(carActivity);
    }

    @Override // java.lang.Runnable
    public void run() {
        // The activity is passed explicitly because the called method is static.
        CarActivity._lambda$showAboardWindow$2(this.arg$1);
    }
}
