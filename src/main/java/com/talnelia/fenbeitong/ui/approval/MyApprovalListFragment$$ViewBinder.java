/*
 * Wires MyApprovalListFragment's views from its layout. bind looks up each required view by id
 * through the Finder and casts it into the matching field on the target. For the five filter text
 * views it also attaches a click listener that passes the clicked view to onViewClicked. unbind
 * clears the same six fields. bind must run before any of these fields is read; the fragment calls
 * ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class MyApprovalListFragment$$ViewBinder<T extends com.talnelia.fenbeitong.ui.approval.MyApprovalListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. findRequiredView fails when the id is not in the inflated
    // layout, and the description string names the field, and where there is one the method, in
    // that failure message.
    View view;
    view = finder.findRequiredView(source, R.id.hs_my_approval_type, "field 'hsMyApprovalType'");
    target.hsMyApprovalType = finder.castView(view, R.id.hs_my_approval_type, "field 'hsMyApprovalType'");
    view = finder.findRequiredView(source, R.id.tv_travel_approval, "field 'tvTravelApproval' and method 'onViewClicked'");
    target.tvTravelApproval = finder.castView(view, R.id.tv_travel_approval, "field 'tvTravelApproval'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // debounced, so a quick double tap toggles a filter only once. All five filter views share one
    // onViewClicked handler, which tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_effective_approval, "field 'tvEffectiveApproval' and method 'onViewClicked'");
    target.tvEffectiveApproval = finder.castView(view, R.id.tv_effective_approval, "field 'tvEffectiveApproval'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_faliure_approval, "field 'tvFaliureApproval' and method 'onViewClicked'");
    target.tvFaliureApproval = finder.castView(view, R.id.tv_faliure_approval, "field 'tvFaliureApproval'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dinner_approval, "field 'tvDinnerApproval' and method 'onViewClicked'");
    target.tvDinnerApproval = finder.castView(view, R.id.tv_dinner_approval, "field 'tvDinnerApproval'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_purchase_approval, "field 'tvPurchaseApproval' and method 'onViewClicked'");
    target.tvPurchaseApproval = finder.castView(view, R.id.tv_purchase_approval, "field 'tvPurchaseApproval'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind are not removed from their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.hsMyApprovalType = null;
    target.tvTravelApproval = null;
    target.tvEffectiveApproval = null;
    target.tvFaliureApproval = null;
    target.tvDinnerApproval = null;
    target.tvPurchaseApproval = null;
  }
}
