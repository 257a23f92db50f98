/*
 * Connects the purchase order screen's views to its activity fields and click handling, after the
 * parent binder has bound the shared views. The custom-field list is looked up and stored in
 * recyclerCustom. The address row, remark row and cost-center row all forward their clicks to the
 * activity's single onClick, which tells them apart by view id. On unbind, the parent clears its
 * fields first and then recyclerCustom is cleared.
 */
package com.talnelia.fenbeitong.ui.purchase;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class PurchaseWriteOrderActivity$$ViewBinder<T extends PurchaseWriteOrderActivity> extends BasePurchaseWriteOrderActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds first, so any parent fields the activity relies on exist before these views
    // are attached.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recycler_custom, "field 'recyclerCustom'");
    target.recyclerCustom = finder.castView(view, R.id.recycler_custom, "field 'recyclerCustom'");
    view = finder.findRequiredView(source, R.id.rl_order_choose_address, "method 'onClick'");
    // A DebouncingOnClickListener drops repeat taps that come in quick succession, so a double tap
    // does not start the chooser screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_remark, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_cost_center, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.recyclerCustom = null;
  }
}
