/*
 * Wires the activity's layout views into its fields and routes two clicks to its handler. bind
 * looks up each id in source through the Finder, which fails if a required view is absent, then
 * casts the view to the field's declared type. unbind clears the same eight fields so the activity
 * stops holding those views. Both the order button and the back button forward to the single
 * onViewClicked method, which tells them apart by view id.
 */
package com.talnelia.fenbeitong.ui.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class ConsumeBillDetailActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.wallet.ConsumeBillDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_title, "field 'actionbarTitle'");
    target.actionbarTitle = finder.castView(view, R.id.actionbar_title, "field 'actionbarTitle'");
    view = finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight'");
    target.actionbarRight = finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.iv_type_icon, "field 'ivTypeIcon'");
    target.ivTypeIcon = finder.castView(view, R.id.iv_type_icon, "field 'ivTypeIcon'");
    view = finder.findRequiredView(source, R.id.tv_businessType, "field 'tvBusinessType'");
    target.tvBusinessType = finder.castView(view, R.id.tv_businessType, "field 'tvBusinessType'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    // viewLine is declared as a plain View, so the found view is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.btn_look_order, "field 'btnLookOrder' and method 'onViewClicked'");
    target.btnLookOrder = finder.castView(view, R.id.btn_look_order, "field 'btnLookOrder'");
    // The debouncing listener ignores further clicks until it re-enables itself, so a fast double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    // The back button has no field; it is looked up only to attach the listener, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.actionbarTitle = null;
    target.actionbarRight = null;
    target.list = null;
    target.ivTypeIcon = null;
    target.tvBusinessType = null;
    target.tvAmount = null;
    target.viewLine = null;
    target.btnLookOrder = null;
  }
}
