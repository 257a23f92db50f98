/*
 * Connects the after-sale progress layout to PurchaseAftermarketProgressActivity: bind stores
 * eight views in the activity's fields and routes clicks on the three pickup-method views to the
 * activity's onClick; unbind nulls all eight fields.
 */
package com.talnelia.fenbeitong.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class PurchaseAftermarketProgressActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.order.PurchaseAftermarketProgressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is missing from the
    // layout, so every view here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_service_num, "field 'tvServiceNum'");
    target.tvServiceNum = finder.castView(view, R.id.tv_service_num, "field 'tvServiceNum'");
    view = finder.findRequiredView(source, R.id.tv_apply_time, "field 'tvApplyTime'");
    target.tvApplyTime = finder.castView(view, R.id.tv_apply_time, "field 'tvApplyTime'");
    view = finder.findRequiredView(source, R.id.progress_recyler_view, "field 'progressRecylerView'");
    target.progressRecylerView = finder.castView(view, R.id.progress_recyler_view, "field 'progressRecylerView'");
    // llPickupMethod wraps the three pickup options and is shown or hidden as a whole by the
    // activity.
    view = finder.findRequiredView(source, R.id.ll_pickup_method, "field 'llPickupMethod'");
    target.llPickupMethod = finder.castView(view, R.id.ll_pickup_method, "field 'llPickupMethod'");
    // The three pickup-method views are each stored and given a debouncing listener that calls
    // onClick; the activity's switch tells them apart by id.
    view = finder.findRequiredView(source, R.id.tv_pickup, "field 'tvPickup' and method 'onClick'");
    target.tvPickup = finder.castView(view, R.id.tv_pickup, "field 'tvPickup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delivery_to_point, "field 'tvDeliveryToPoint' and method 'onClick'");
    target.tvDeliveryToPoint = finder.castView(view, R.id.tv_delivery_to_point, "field 'tvDeliveryToPoint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delivery_to_jd, "field 'tvDeliveryToJd' and method 'onClick'");
    target.tvDeliveryToJd = finder.castView(view, R.id.tv_delivery_to_jd, "field 'tvDeliveryToJd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llAftermarketDetail has no listener; the activity only changes its visibility once detail
    // data arrives.
    view = finder.findRequiredView(source, R.id.ll_aftermarket_detail, "field 'llAftermarketDetail'");
    target.llAftermarketDetail = finder.castView(view, R.id.ll_aftermarket_detail, "field 'llAftermarketDetail'");
  }

  @Override
  public void unbind(T target) {
    // Unbind clears only fields; the click listeners stay attached to the views.
    target.tvServiceNum = null;
    target.tvApplyTime = null;
    target.progressRecylerView = null;
    target.llPickupMethod = null;
    target.tvPickup = null;
    target.tvDeliveryToPoint = null;
    target.tvDeliveryToJd = null;
    target.llAftermarketDetail = null;
  }
}
