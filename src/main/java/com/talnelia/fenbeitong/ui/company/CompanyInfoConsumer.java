/*
 * Feeds each value from a company-info subscription into CompanyInfoActivity by handing it to the
 * activity's static onCompanyInfo hook.
 */
package com.talnelia.fenbeitong.ui.company;

import io.reactivex.functions.Consumer;

import com.talnelia.fenbeitong.ui.company.model.CompanyBaseInfo;

final class CompanyInfoConsumer implements Consumer {
    private final CompanyInfoActivity activity;

    private CompanyInfoConsumer(CompanyInfoActivity activity) {
        this.activity = activity;
    }

    public static Consumer create(CompanyInfoActivity activity) {
        return new CompanyInfoConsumer(activity);
    }

    @Override
    public void accept(Object value) {
        // Any value that is not a CompanyBaseInfo fails this cast.
        CompanyInfoActivity.onCompanyInfo(this.activity, (CompanyBaseInfo) value);
    }
}
