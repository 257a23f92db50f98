/*
 * Success callback for the invoice load, passing each emitted value to
 * InvoiceDetailActivity.onInvoiceInfo, which fills the activity's views.
 */
package com.talnelia.fenbeitong.ui.company;

import io.reactivex.functions.Consumer;

import com.talnelia.fenbeitong.ui.company.model.InvoiceInfo;

final class InvoiceInfoConsumer implements Consumer {
    private final InvoiceDetailActivity activity;

    private InvoiceInfoConsumer(InvoiceDetailActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(InvoiceDetailActivity activity) {
        return new InvoiceInfoConsumer(activity);
    }

    @Override
    public void accept(Object value) {
        // A value of any other type fails this cast.
        InvoiceDetailActivity.onInvoiceInfo(this.activity, (InvoiceInfo) value);
    }
}
