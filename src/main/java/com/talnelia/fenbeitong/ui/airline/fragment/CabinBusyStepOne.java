/*
 * Runnable that, when run, passes the fragment captured by create to the static
 * CabinBusyFragment.access$12100.
 */
package com.talnelia.fenbeitong.ui.airline.fragment;

final class CabinBusyStepOne implements Runnable {
    private final CabinBusyFragment fragment;

    private CabinBusyStepOne(CabinBusyFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(CabinBusyFragment fragment) {
        return new CabinBusyStepOne(fragment);
    }

    @Override
    public void run() {
        CabinBusyFragment.access$12100(this.fragment);
    }
}
