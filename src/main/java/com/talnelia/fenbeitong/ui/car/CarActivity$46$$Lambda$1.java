package com.talnelia.fenbeitong.ui.car;

/**
 * Posted by the timer task so the tick runs through DeviceInfo's handler, not the timer thread.
 */
final /* synthetic */ class CarActivity$46$$Lambda$1 implements Runnable {
    private final CarActivity$46 arg$1;

    private CarActivity$46$$Lambda$1(CarActivity$46 task) {
        this.arg$1 = task;
    }

    public static Runnable lambdaFactory$(CarActivity$46 task) {
        return new CarActivity$46$$Lambda$1(task);
    }

    @Override // java.lang.Runnable
    public void run() {
        CarActivity$46._lambda$run$0(this.arg$1);
    }
}
