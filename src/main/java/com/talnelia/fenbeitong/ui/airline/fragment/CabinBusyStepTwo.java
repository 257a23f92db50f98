/*
 * Runnable that, when run, passes the fragment captured by create to the static
 * CabinBusyFragment.access$12200.
 */
package com.talnelia.fenbeitong.ui.airline.fragment;

final class CabinBusyStepTwo implements Runnable {
    private final CabinBusyFragment fragment;

    private CabinBusyStepTwo(CabinBusyFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(CabinBusyFragment fragment) {
        return new CabinBusyStepTwo(fragment);
    }

    @Override
    public void run() {
        CabinBusyFragment.access$12200(this.fragment);
    }
}
