/*
 * Wires the approval fragment's inflated layout into its fields and routes four clickable views to
 * onViewClicked. bind must run after the layout is inflated, and unbind clears the same fields.
 * findRequiredView fails with an error containing the given description if an id is absent from
 * the layout, and castView converts the found view to the field's type.
 */
package com.talnelia.fenbeitong.ui.attention.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class AttentionApprovalFragment$$ViewBinder<T extends AttentionApprovalFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list_view id is stored in the ListView field recyclerApproval.
    view = finder.findRequiredView(source, R.id.list_view, "field 'recyclerApproval'");
    target.recyclerApproval = finder.castView(view, R.id.list_view, "field 'recyclerApproval'");
    view = finder.findRequiredView(source, R.id.tv_create_travel_approval, "field 'tvCreateTravelApproval' and method 'onViewClicked'");
    target.tvCreateTravelApproval = finder.castView(view, R.id.tv_create_travel_approval, "field 'tvCreateTravelApproval'");
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled, so a fast double tap on any of these views triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_create_car_approval, "field 'tvCreateCarApproval' and method 'onViewClicked'");
    target.tvCreateCarApproval = finder.castView(view, R.id.tv_create_car_approval, "field 'tvCreateCarApproval'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cancle_create_approval, "field 'cancleCreateApproval' and method 'onViewClicked'");
    target.cancleCreateApproval = finder.castView(view, R.id.cancle_create_approval, "field 'cancleCreateApproval'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The create-approval panel is bound only as a field; cancle_create_approval hides it.
    view = finder.findRequiredView(source, R.id.rl_create_approval, "field 'rlCreateApproval'");
    target.rlCreateApproval = finder.castView(view, R.id.rl_create_approval, "field 'rlCreateApproval'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    // iv_add_approval gets a click handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_add_approval, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are nulled; the click listeners stay attached to the views themselves.
    target.recyclerApproval = null;
    target.tvCreateTravelApproval = null;
    target.tvCreateCarApproval = null;
    target.cancleCreateApproval = null;
    target.rlCreateApproval = null;
    target.swipeRefreshLayout = null;
  }
}
