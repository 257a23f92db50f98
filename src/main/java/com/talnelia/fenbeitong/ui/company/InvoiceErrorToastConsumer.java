/*
 * Error callback for InvoiceDetailActivity's invoice load: it casts the value to Throwable and
 * shows its message as a toast, using the activity itself as the context.
 */
package com.talnelia.fenbeitong.ui.company;

import io.reactivex.functions.Consumer;

import com.talnelia.fenbeitong.Utils.ToastUtil;

final class InvoiceErrorToastConsumer implements Consumer {
    private final InvoiceDetailActivity activity;

    private InvoiceErrorToastConsumer(InvoiceDetailActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(InvoiceDetailActivity activity) {
        return new InvoiceErrorToastConsumer(activity);
    }

    @Override
    public void accept(Object value) throws Exception {
        // A value that is not a Throwable fails the cast.
        ToastUtil.show(this.activity, ((Throwable) value).getMessage());
    }
}
