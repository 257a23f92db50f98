/*
 * Lets the static WaitingTimeTask.showWaitingTime be posted to a handler as a Runnable;
 * WaitingTimeTask.run builds a new one on each tick.
 */
package com.talnelia.fenbeitong.ui.car;

final class WaitingTimeTickRunnable implements Runnable {
    private final WaitingTimeTask task;

    private WaitingTimeTickRunnable(WaitingTimeTask task) {
        this.task = task;
    }

    public static Runnable create(WaitingTimeTask task) {
        return new WaitingTimeTickRunnable(task);
    }

    @Override // java.lang.Runnable
    public void run() {
        WaitingTimeTask.showWaitingTime(this.task);
    }
}
