/*
 * Wires BalanceNotifySettingActivity's annotated fields and click handler to views found in the
 * given source. bind looks up four views and stores them in the target's fields, then attaches
 * debounced click listeners to the two action bar ids. unbind clears those fields again.
 */
package com.talnelia.fenbeitong.ui.singleconfig;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class BalanceNotifySettingActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.singleconfig.BalanceNotifySettingActivity> implements ButterKnife.ViewBinder<T> {


    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails when the id is missing from the source instead of leaving the
        // field null. castView then casts the view to the field's declared type, SwitchCompat.
        view = finder.findRequiredView(source, R.id.switch_balance_notify, "field 'switchBalanceNotify'");
        target.switchBalanceNotify = finder.castView(view, R.id.switch_balance_notify, "field 'switchBalanceNotify'");

        view = finder.findRequiredView(source, R.id.et_balance_amount, "field 'etBalanceAmount'");
        target.etBalanceAmount = finder.castView(view, R.id.et_balance_amount, "field 'etBalanceAmount'");

        // No castView here, because the target field is declared as a plain View.
        view = finder.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
        target.viewShadow = view;

        view = finder.findRequiredView(source, R.id.pbar_request, "field 'pbarRequest'");
        target.pbarRequest = finder.castView(view, R.id.pbar_request, "field 'pbarRequest'");

        view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
        // Both action bar ids are routed to the same target.onClick, which tells them apart by
        // view id. The debouncing listener keeps a rapid second click from being delivered while
        // the first is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.actionbar_right, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the four fields are cleared. The click listeners stay attached to their views.
     */
    @Override public void unbind(T target) {
        target.switchBalanceNotify = null;
        target.etBalanceAmount = null;
        target.viewShadow = null;
        target.pbarRequest = null;
    }
}
