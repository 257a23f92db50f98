/*
 * Calls stopRefresh on the CompanyInfoActivity it was created for, every time it is run, with no
 * input.
 */
package com.talnelia.fenbeitong.ui.company;

import io.reactivex.functions.Action;

final class CompanyStopRefreshAction implements Action {
    private final CompanyInfoActivity activity;

    private CompanyStopRefreshAction(CompanyInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call makes a new instance bound to the given activity.
     */
    public static Action create(CompanyInfoActivity activity) {
        return new CompanyStopRefreshAction(activity);
    }

    @Override
    public void run() throws Exception {
        this.activity.stopRefresh();
    }
}
