/*
 * Looks up each of six required views in the given source by resource id, casts it to the type of
 * the matching field on the target, and assigns it. unbind nulls those same six fields so the
 * target keeps no references to views after its layout is torn down.
 */
package com.talnelia.fenbeitong.ui.dashboard;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class BillInformationFragment$$ViewBinder<T extends BillInformationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not found in source; the quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.tv_bill_title, "field 'tvBillTitle'");
    // castView casts to the field's declared type, so a layout id whose view is of another type
    // fails here, not later.
    target.tvBillTitle = finder.castView(view, R.id.tv_bill_title, "field 'tvBillTitle'");
    view = finder.findRequiredView(source, R.id.tv_bill_amount, "field 'tvBillAmount'");
    target.tvBillAmount = finder.castView(view, R.id.tv_bill_amount, "field 'tvBillAmount'");
    view = finder.findRequiredView(source, R.id.tv_last_day, "field 'tvLastDay'");
    target.tvLastDay = finder.castView(view, R.id.tv_last_day, "field 'tvLastDay'");
    view = finder.findRequiredView(source, R.id.tv_bill_status, "field 'tvBillStatus'");
    target.tvBillStatus = finder.castView(view, R.id.tv_bill_status, "field 'tvBillStatus'");
    view = finder.findRequiredView(source, R.id.ll_not_out_of_account, "field 'llNotOutOfAccount'");
    target.llNotOutOfAccount = finder.castView(view, R.id.ll_not_out_of_account, "field 'llNotOutOfAccount'");
    view = finder.findRequiredView(source, R.id.ll_bill_detail, "field 'llBillDetail'");
    target.llBillDetail = finder.castView(view, R.id.ll_bill_detail, "field 'llBillDetail'");
  }

  /**
   * Only the fields are cleared; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.tvBillTitle = null;
    target.tvBillAmount = null;
    target.tvLastDay = null;
    target.tvBillStatus = null;
    target.llNotOutOfAccount = null;
    target.llBillDetail = null;
  }
}
