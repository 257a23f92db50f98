/*
 * doFinally action for the invoice load, calling stopRefresh on its InvoiceDetailActivity once the
 * load ends, whether it succeeded, failed or was disposed.
 */
package com.talnelia.fenbeitong.ui.company;

import io.reactivex.functions.Action;

final class InvoiceStopRefreshAction implements Action {
    private final InvoiceDetailActivity activity;

    private InvoiceStopRefreshAction(InvoiceDetailActivity activity) {
        this.activity = activity;
    }

    public static Action create(InvoiceDetailActivity activity) {
        return new InvoiceStopRefreshAction(activity);
    }

    @Override
    public void run() throws Exception {
        this.activity.stopRefresh();
    }
}
