/*
 * Connects OutBillInformationFragment to its layout. bind finds fourteen views by id in source and
 * stores each in the matching field: nine TextViews for the bill summary and five LinearLayouts
 * for the rows the fragment shows or hides. unbind nulls the same fourteen fields. The fields are
 * package-private on the fragment, so this binder can assign them directly from the same package.
 */
package com.talnelia.fenbeitong.ui.dashboard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.talnelia.fenbeitong.R;

public class OutBillInformationFragment$$ViewBinder<T extends OutBillInformationFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a missing id throws at bind time rather than leaving a
   * null field. castView then casts to the field's declared type, so an id on the wrong kind of
   * view also fails here.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bill_title, "field 'tvBillTitle'");
    target.tvBillTitle = finder.castView(view, R.id.tv_bill_title, "field 'tvBillTitle'");
    view = finder.findRequiredView(source, R.id.tv_bill_amount, "field 'tvBillAmount'");
    target.tvBillAmount = finder.castView(view, R.id.tv_bill_amount, "field 'tvBillAmount'");
    view = finder.findRequiredView(source, R.id.tv_bill_date, "field 'tvBillDate'");
    target.tvBillDate = finder.castView(view, R.id.tv_bill_date, "field 'tvBillDate'");
    view = finder.findRequiredView(source, R.id.tv_service_charge, "field 'tvServiceCharge'");
    target.tvServiceCharge = finder.castView(view, R.id.tv_service_charge, "field 'tvServiceCharge'");
    view = finder.findRequiredView(source, R.id.tv_bill_status, "field 'tvBillStatus'");
    target.tvBillStatus = finder.castView(view, R.id.tv_bill_status, "field 'tvBillStatus'");
    view = finder.findRequiredView(source, R.id.tv_repayment_amount, "field 'tvRepaymentAmount'");
    target.tvRepaymentAmount = finder.castView(view, R.id.tv_repayment_amount, "field 'tvRepaymentAmount'");
    view = finder.findRequiredView(source, R.id.tv_last_repayment_date, "field 'tvLastRepaymentDate'");
    target.tvLastRepaymentDate = finder.castView(view, R.id.tv_last_repayment_date, "field 'tvLastRepaymentDate'");
    view = finder.findRequiredView(source, R.id.tv_bill_date_period, "field 'tvBillDatePeriod'");
    target.tvBillDatePeriod = finder.castView(view, R.id.tv_bill_date_period, "field 'tvBillDatePeriod'");
    view = finder.findRequiredView(source, R.id.tv_unpaid_amount, "field 'tvUnpaidAmount'");
    target.tvUnpaidAmount = finder.castView(view, R.id.tv_unpaid_amount, "field 'tvUnpaidAmount'");
    // The header container and the three optional rows are bound as layouts so the fragment can
    // hide a whole row with one setVisibility call.
    view = finder.findRequiredView(source, R.id.ll_header, "field 'llHeader'");
    target.llHeader = finder.castView(view, R.id.ll_header, "field 'llHeader'");
    view = finder.findRequiredView(source, R.id.ll_unpaid_amount, "field 'llUnpaidAmount'");
    target.llUnpaidAmount = finder.castView(view, R.id.ll_unpaid_amount, "field 'llUnpaidAmount'");
    view = finder.findRequiredView(source, R.id.ll_repayment_amount, "field 'llRepaymentAmount'");
    target.llRepaymentAmount = finder.castView(view, R.id.ll_repayment_amount, "field 'llRepaymentAmount'");
    view = finder.findRequiredView(source, R.id.ll_last_repayment_date, "field 'llLastRepaymentDate'");
    target.llLastRepaymentDate = finder.castView(view, R.id.ll_last_repayment_date, "field 'llLastRepaymentDate'");
    view = finder.findRequiredView(source, R.id.linear_bill_date, "field 'linearBillDate'");
    target.linearBillDate = finder.castView(view, R.id.linear_bill_date, "field 'linearBillDate'");
  }

  /**
   * After unbind every bound view field is null, so code that runs later, such as a task the
   * fragment has posted, must check the view before touching them.
   */
  @Override public void unbind(T target) {
    target.tvBillTitle = null;
    target.tvBillAmount = null;
    target.tvBillDate = null;
    target.tvServiceCharge = null;
    target.tvBillStatus = null;
    target.tvRepaymentAmount = null;
    target.tvLastRepaymentDate = null;
    target.tvBillDatePeriod = null;
    target.tvUnpaidAmount = null;
    target.llHeader = null;
    target.llUnpaidAmount = null;
    target.llRepaymentAmount = null;
    target.llLastRepaymentDate = null;
    target.linearBillDate = null;
  }
}
