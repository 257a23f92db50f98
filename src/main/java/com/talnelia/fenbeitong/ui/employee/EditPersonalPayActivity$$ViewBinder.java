/*
 * Finds the two choice rows, their tick pictures and a divider frame by id, stores them in the
 * activity's fields, and sends taps on either row to onViewClicked. unbind nulls all five fields
 * but leaves the listeners attached.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.view.View;

import com.talnelia.fenbeitong.R;

public class EditPersonalPayActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.employee.EditPersonalPayActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted description, so the bound layout
    // must contain all five ids.
    view = finder.findRequiredView(source, R.id.iv_allow_personal_pay, "field 'ivAllowPersonalPay'");
    target.ivAllowPersonalPay = finder.castView(view, R.id.iv_allow_personal_pay, "field 'ivAllowPersonalPay'");
    view = finder.findRequiredView(source, R.id.ll_allow_personal_pay, "field 'llAllowPersonalPay' and method 'onViewClicked'");
    target.llAllowPersonalPay = finder.castView(view, R.id.ll_allow_personal_pay, "field 'llAllowPersonalPay'");
    // Debouncing drops a repeated tap that arrives before the first is handled, so a double tap
    // cannot set the result and finish twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    // The divider is bound only as a field and gets no listener.
    view = finder.findRequiredView(source, R.id.fl_line_15, "field 'flLine15'");
    target.flLine15 = finder.castView(view, R.id.fl_line_15, "field 'flLine15'");
    view = finder.findRequiredView(source, R.id.iv_not_allow_personal_pay, "field 'ivNotAllowPersonalPay'");
    target.ivNotAllowPersonalPay = finder.castView(view, R.id.iv_not_allow_personal_pay, "field 'ivNotAllowPersonalPay'");
    view = finder.findRequiredView(source, R.id.ll_not_allow_personal_pay, "field 'llNotAllowPersonalPay' and method 'onViewClicked'");
    target.llNotAllowPersonalPay = finder.castView(view, R.id.ll_not_allow_personal_pay, "field 'llNotAllowPersonalPay'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
  }

  @Override public void unbind(T target) {
    target.ivAllowPersonalPay = null;
    target.llAllowPersonalPay = null;
    target.flLine15 = null;
    target.ivNotAllowPersonalPay = null;
    target.llNotAllowPersonalPay = null;
  }
}
