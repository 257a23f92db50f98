package com.talnelia.fenbeitong.ui.company;

import io.reactivex.functions.Consumer;

import com.talnelia.fenbeitong.Utils.ToastUtil;

/**
 * Toasts a Throwable's message over CompanyInfoActivity, as its company-info load does on error. A
 * value of any other type fails the cast.
 */
final class CompanyErrorToastConsumer implements Consumer {
    private final CompanyInfoActivity activity;

    private CompanyErrorToastConsumer(CompanyInfoActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(CompanyInfoActivity activity) {
        return new CompanyErrorToastConsumer(activity);
    }

    @Override
    public void accept(Object value) throws Exception {
        ToastUtil.show(this.activity.getBaseContext(), ((Throwable) value).getMessage());
    }
}
