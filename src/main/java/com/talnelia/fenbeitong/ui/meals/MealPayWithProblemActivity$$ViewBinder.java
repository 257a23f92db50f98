/*
 * Binds the payment-problem screen's three buttons, the give-up text and the finish-pay text to
 * fields on the activity. The first four views also get debouncing click listeners that all call
 * the same target.onClick, which tells them apart by view id. The finish-pay text is only stored.
 * unbind clears all five fields.
 */
package com.talnelia.fenbeitong.ui.meals;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class MealPayWithProblemActivity$$ViewBinder<T extends MealPayWithProblemActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // When a view is both a field and a click target, one lookup serves both: the description
        // names the field and the method, and the listener goes on the same view that was cast and
        // stored.
        view = finder.findRequiredView(source, R.id.btn_check_my_receipt, "field 'btnCheckMyReceipt' and method 'onClick'");
        target.btnCheckMyReceipt = finder.castView(view, R.id.btn_check_my_receipt, "field 'btnCheckMyReceipt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_completed_payment, "field 'btnCompletedPayment' and method 'onClick'");
        target.btnCompletedPayment = finder.castView(view, R.id.btn_completed_payment, "field 'btnCompletedPayment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_renew_payment, "field 'btnRenewPayment' and method 'onClick'");
        target.btnRenewPayment = finder.castView(view, R.id.btn_renew_payment, "field 'btnRenewPayment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_give_up_payment, "field 'tvGiveUpPayment' and method 'onClick'");
        target.tvGiveUpPayment = finder.castView(view, R.id.tv_give_up_payment, "field 'tvGiveUpPayment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // No listener is attached here, so taps on this text never reach onClick.
        view = finder.findRequiredView(source, R.id.tv_finish_pay, "field 'tvFinishPay'");
        target.tvFinishPay = finder.castView(view, R.id.tv_finish_pay, "field 'tvFinishPay'");
    }

    @Override public void unbind(T target) {
        target.btnCheckMyReceipt = null;
        target.btnCompletedPayment = null;
        target.btnRenewPayment = null;
        target.tvGiveUpPayment = null;
        target.tvFinishPay = null;
    }
}
