/*
 * Wires the refund/change screen's fields to the views in its layout and routes taps on the back
 * button to the activity's onViewClicked. bind fills six fields and unbind clears the same six, so
 * the two lists have to stay in step.
 */
package com.talnelia.fenbeitong.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class InternationalFlightRefundChangeActivity$$ViewBinder<T extends InternationalFlightRefundChangeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both a field and a method because this one view feeds the field
        // and also drives the click handler.
        view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onViewClicked'");
        target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
        // The debouncing listener collapses rapid repeat taps, so a double tap on back yields one
        // onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.rel_actionbar, "field 'relActionbar'");
        target.relActionbar = finder.castView(view, R.id.rel_actionbar, "field 'relActionbar'");
        view = finder.findRequiredView(source, R.id.recycler_international_flight, "field 'recyclerInternationalFlight'");
        target.recyclerInternationalFlight = finder.castView(view, R.id.recycler_international_flight, "field 'recyclerInternationalFlight'");
        view = finder.findRequiredView(source, R.id.ll_refund_detail, "field 'llRefundDetail'");
        target.llRefundDetail = finder.castView(view, R.id.ll_refund_detail, "field 'llRefundDetail'");
        view = finder.findRequiredView(source, R.id.tv_change_amount, "field 'tvChangeAmount'");
        target.tvChangeAmount = finder.castView(view, R.id.tv_change_amount, "field 'tvChangeAmount'");
        view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
        target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    }

    @Override
    public void unbind(T target) {
        // Clears only the field references; the click listener set in bind stays attached to the
        // view itself.
        target.actionbarBack = null;
        target.relActionbar = null;
        target.recyclerInternationalFlight = null;
        target.llRefundDetail = null;
        target.tvChangeAmount = null;
        target.llDetail = null;
    }
}
