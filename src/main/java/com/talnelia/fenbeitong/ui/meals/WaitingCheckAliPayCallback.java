/*
 * Bridges an AliPay authorization success to MealWaitingCheckAliPayActivity. Instead of calling a
 * method on the activity, onAuthSuccess passes the stored activity and the user info to the static
 * onAliPayAuthorized, so the activity arrives as an argument.
 */
package com.talnelia.fenbeitong.ui.meals;

import com.talnelia.fenbeitong.airline.AliPayHelper;
import com.talnelia.fenbeitong.alipay.model.AliPayUserInfo;

final class WaitingCheckAliPayCallback implements AliPayHelper.AliPayAuthCallback {
    private final MealWaitingCheckAliPayActivity activity;

    private WaitingCheckAliPayCallback(MealWaitingCheckAliPayActivity activity) {
        this.activity = activity;
    }

    public static AliPayHelper.AliPayAuthCallback create(MealWaitingCheckAliPayActivity activity) {
        return new WaitingCheckAliPayCallback(activity);
    }

    @Override

    public void onAuthSuccess(final AliPayUserInfo aliPayUserInfo) {
        MealWaitingCheckAliPayActivity.onAliPayAuthorized(activity, aliPayUserInfo);
    }
}
