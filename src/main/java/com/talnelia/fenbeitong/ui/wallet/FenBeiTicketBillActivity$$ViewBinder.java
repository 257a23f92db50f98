/*
 * Butter Knife binder for FenBeiTicketBillActivity. bind finds the title, tab strip, pager and
 * right-hand button by id and stores them in the activity's fields, then sends clicks on the back
 * view to the no-argument onViewClicked. unbind nulls the four fields.
 */
package com.talnelia.fenbeitong.ui.wallet;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class FenBeiTicketBillActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.wallet.FenBeiTicketBillActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.actionbar_title, "field 'actionbarTitle'");
        target.actionbarTitle = finder.castView(view, R.id.actionbar_title, "field 'actionbarTitle'");
        view = finder.findRequiredView(source, R.id.tablayout, "field 'indicator'");
        target.indicator = finder.castView(view, R.id.tablayout, "field 'indicator'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight'");
        target.actionbarRight = finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
        // The back view is looked up only to attach a debouncing listener and is not kept in a
        // field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View v
                    ) {
                        target.onViewClicked();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.actionbarTitle = null;
        target.indicator = null;
        target.viewpager = null;
        target.actionbarRight = null;
    }
}
