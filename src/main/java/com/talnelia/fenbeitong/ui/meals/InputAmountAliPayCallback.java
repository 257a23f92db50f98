/*
 * Adapts an AliPay authorization success to MealInputAmountActivity: create wraps one activity,
 * and onAuthSuccess forwards the user info unchanged to that activity's handleAliPayAuthSuccess.
 * The callback keeps a strong reference to the activity for as long as the callback itself is
 * held.
 */
package com.talnelia.fenbeitong.ui.meals;

import com.talnelia.fenbeitong.airline.AliPayHelper;
import com.talnelia.fenbeitong.alipay.model.AliPayUserInfo;

final class InputAmountAliPayCallback implements AliPayHelper.AliPayAuthCallback {
    private final MealInputAmountActivity activity;

    private InputAmountAliPayCallback(MealInputAmountActivity activity) {
        this.activity = activity;
    }

    public static AliPayHelper.AliPayAuthCallback create(MealInputAmountActivity activity) {
        return new InputAmountAliPayCallback(activity);
    }

    @Override

    public void onAuthSuccess(final AliPayUserInfo aliPayUserInfo) {
        activity.handleAliPayAuthSuccess(aliPayUserInfo);
    }
}
