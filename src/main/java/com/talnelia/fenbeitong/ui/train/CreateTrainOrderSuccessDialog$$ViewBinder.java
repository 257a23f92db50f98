/*
 * Binds the train-order pay dialog's three text views into its fields and sends taps on the pay
 * and cancel views to the dialog's onClick, then clears those fields on unbind.
 */
package com.talnelia.fenbeitong.ui.train;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class CreateTrainOrderSuccessDialog$$ViewBinder<T extends CreateTrainOrderSuccessDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the dialog
    // layout must contain every id looked up here.
    view = finder.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onClick'");
    target.tvPay = finder.castView(view, R.id.tvPay, "field 'tvPay'");
    // DebouncingOnClickListener ignores repeated clicks that arrive before its reset has run, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The total price view only displays text and gets no listener.
    view = finder.findRequiredView(source, R.id.tvTotalPrice, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tvTotalPrice, "field 'tvTotalPrice'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields stops the dialog from holding views after unbind.
    target.tvPay = null;
    target.tvCancel = null;
    target.tvTotalPrice = null;
  }
}
