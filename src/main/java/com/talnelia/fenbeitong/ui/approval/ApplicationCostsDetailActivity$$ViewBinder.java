/*
 * Wires the cost-detail screen. It stores the back button, the recycler view and the total text
 * view in the target, and sends back-button clicks to the target's parameterless onClick() through
 * a debouncing listener. unbind clears all three fields.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class ApplicationCostsDetailActivity$$ViewBinder<T extends ApplicationCostsDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
        target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, because the target's onClick takes no
                // arguments.
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.recyclerview_charge_detail, "field 'recyclerviewChargeDetail'");
        target.recyclerviewChargeDetail = finder.castView(view, R.id.recyclerview_charge_detail, "field 'recyclerviewChargeDetail'");
        view = finder.findRequiredView(source, R.id.tv_car_detail_total, "field 'tvCarDetailTotal'");
        target.tvCarDetailTotal = finder.castView(view, R.id.tv_car_detail_total, "field 'tvCarDetailTotal'");
    }

    @Override
    public void unbind(T target) {
        target.actionbarBack = null;
        target.recyclerviewChargeDetail = null;
        target.tvCarDetailTotal = null;
    }
}
