/*
 * doOnSubscribe callback for the invoice load: it receives the subscription's Disposable and
 * routes it to InvoiceDetailActivity.onStartRefresh, which calls the activity's startRefresh and
 * ignores the Disposable.
 */
package com.talnelia.fenbeitong.ui.company;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class InvoiceStartRefreshConsumer implements Consumer {
    private final InvoiceDetailActivity activity;

    private InvoiceStartRefreshConsumer(InvoiceDetailActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(InvoiceDetailActivity activity) {
        return new InvoiceStartRefreshConsumer(activity);
    }

    @Override
    public void accept(Object value) throws Exception {
        // The value must be a Disposable or the cast fails.
        InvoiceDetailActivity.onStartRefresh(this.activity, (Disposable) value);
    }
}
