/*
 * Attaches ChooseApprovalTypeActivity to its layout. bind looks up ten views: four check-mark
 * images, four clickable option rows, and two text views for the option label and tip. It stores
 * each in the activity field of the same name. Each of the four rows gets a debounced click
 * listener that forwards the tapped view to the single onViewClicked method, which tells the
 * options apart by view id. unbind sets all ten fields back to null.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class ChooseApprovalTypeActivity$$ViewBinder<T extends ChooseApprovalTypeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_no_need_approval, "field 'ivNoNeedApproval'");
        target.ivNoNeedApproval = finder.castView(view, R.id.iv_no_need_approval, "field 'ivNoNeedApproval'");
        // The description names both the field and the click method, so a missing row is reported
        // for both uses.
        view = finder.findRequiredView(source, R.id.ll_no_need_approval, "field 'llNoNeedApproval' and method 'onViewClicked'");
        target.llNoNeedApproval = finder.castView(view, R.id.ll_no_need_approval, "field 'llNoNeedApproval'");
        // DebouncingOnClickListener ignores repeat clicks in quick succession, so a fast double
        // tap on a row calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two text views get no listener; the activity rewrites their text for the purchase
        // case.
        view = finder.findRequiredView(source, R.id.tv_approval_type, "field 'tvApprovalType'");
        target.tvApprovalType = finder.castView(view, R.id.tv_approval_type, "field 'tvApprovalType'");
        view = finder.findRequiredView(source, R.id.tv_approval_tip, "field 'tvApprovalTip'");
        target.tvApprovalTip = finder.castView(view, R.id.tv_approval_tip, "field 'tvApprovalTip'");
        view = finder.findRequiredView(source, R.id.iv_travel_approval, "field 'ivTravelApproval'");
        target.ivTravelApproval = finder.castView(view, R.id.iv_travel_approval, "field 'ivTravelApproval'");
        // The row id ll_travel_need_approval pairs with the image iv_travel_approval. The activity
        // treats this row as purchase approval when the business type is purchase.
        view = finder.findRequiredView(source, R.id.ll_travel_need_approval, "field 'llTravelNeedApproval' and method 'onViewClicked'");
        target.llTravelNeedApproval = finder.castView(view, R.id.ll_travel_need_approval, "field 'llTravelNeedApproval'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_order_need_approval, "field 'ivOrderNeedApproval'");
        target.ivOrderNeedApproval = finder.castView(view, R.id.iv_order_need_approval, "field 'ivOrderNeedApproval'");
        // The order row, like the combined row below, is hidden for purchase but is still looked
        // up and given a listener here.
        view = finder.findRequiredView(source, R.id.ll_order_need_approval, "field 'llOrderNeedApproval' and method 'onViewClicked'");
        target.llOrderNeedApproval = finder.castView(view, R.id.ll_order_need_approval, "field 'llOrderNeedApproval'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_order_and_travel_need_approval, "field 'ivOrderAndTravelNeedApproval'");
        target.ivOrderAndTravelNeedApproval = finder.castView(view, R.id.iv_order_and_travel_need_approval, "field 'ivOrderAndTravelNeedApproval'");
        // Each of the four rows is bound the same way: store the row, then attach a listener that
        // passes the tapped view through to onViewClicked.
        view = finder.findRequiredView(source, R.id.ll_order_and_travel_need_approval, "field 'llOrderAndTravelNeedApproval' and method 'onViewClicked'");
        target.llOrderAndTravelNeedApproval = finder.castView(view, R.id.ll_order_and_travel_need_approval, "field 'llOrderAndTravelNeedApproval'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared; the click listeners stay set on the views and keep their
        // reference to target until the views themselves are released.
        target.ivNoNeedApproval = null;
        target.llNoNeedApproval = null;
        target.tvApprovalType = null;
        target.tvApprovalTip = null;
        target.ivTravelApproval = null;
        target.llTravelNeedApproval = null;
        target.ivOrderNeedApproval = null;
        target.llOrderNeedApproval = null;
        target.ivOrderAndTravelNeedApproval = null;
        target.llOrderAndTravelNeedApproval = null;
    }
}
