/*
 * Binds the description image to the activity's ivBillDesc field and routes clicks on it and on
 * the back button to the activity's onClick, dropping rapid repeat clicks. Both views are
 * required. unbind clears the field so the view is no longer held after unbinding.
 */
package com.talnelia.fenbeitong.ui.dashboard;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class BillInformationActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.dashboard.BillInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bill_desc, "field 'ivBillDesc' and method 'onClick'");
    target.ivBillDesc = (ImageView) finder.castView(view, R.id.iv_bill_desc, "field 'ivBillDesc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivBillDesc = null;
  }
}
