/*
 * Receives the Disposable of a company-info subscription and routes it to CompanyInfoActivity's
 * static onStartRefresh, which starts the activity's refresh.
 */
package com.talnelia.fenbeitong.ui.company;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class CompanyStartRefreshConsumer implements Consumer {
    private final CompanyInfoActivity activity;

    private CompanyStartRefreshConsumer(CompanyInfoActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(CompanyInfoActivity activity) {
        return new CompanyStartRefreshConsumer(activity);
    }

    @Override
    public void accept(Object value) throws Exception {
        // The value must be a Disposable or the cast fails.
        CompanyInfoActivity.onStartRefresh(this.activity, (Disposable) value);
    }
}
