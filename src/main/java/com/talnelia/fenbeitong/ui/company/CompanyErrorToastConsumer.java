package com.talnelia.fenbeitong.ui.company;

import io.reactivex.functions.Consumer;

/**
 * Forwards a Throwable to CompanyInfoActivity.onCompanyError. A value of any other type fails the
 * cast.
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
        CompanyInfoActivity.onCompanyError(this.activity, (Throwable) value);
    }
}
