/*
 * Connects NotOutBillInformationFragment to its views. bind finds each of ten required views by id
 * in the given source, casts it to the field's type and stores it, and unbind sets the same ten
 * fields back to null. The header texts, the last-repayment row and the three empty-view parts all
 * come from the same source, so the fragment's layout must contain every id.
 */
package com.talnelia.fenbeitong.ui.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class NotOutBillInformationFragment$$ViewBinder<T extends NotOutBillInformationFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id is reported with the description string naming the field. No click listeners are
   * attached here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bill_title, "field 'tvBillTitle'");
    target.tvBillTitle = finder.castView(view, R.id.tv_bill_title, "field 'tvBillTitle'");
    view = finder.findRequiredView(source, R.id.tv_bill_amount, "field 'tvBillAmount'");
    target.tvBillAmount = finder.castView(view, R.id.tv_bill_amount, "field 'tvBillAmount'");
    view = finder.findRequiredView(source, R.id.tv_service_charge, "field 'tvServiceCharge'");
    target.tvServiceCharge = finder.castView(view, R.id.tv_service_charge, "field 'tvServiceCharge'");
    view = finder.findRequiredView(source, R.id.tv_last_repayment_date, "field 'tvLastRepaymentDate'");
    target.tvLastRepaymentDate = finder.castView(view, R.id.tv_last_repayment_date, "field 'tvLastRepaymentDate'");
    view = finder.findRequiredView(source, R.id.tv_bill_date_period, "field 'tvBillDatePeriod'");
    target.tvBillDatePeriod = finder.castView(view, R.id.tv_bill_date_period, "field 'tvBillDatePeriod'");
    view = finder.findRequiredView(source, R.id.ll_header, "field 'llHeader'");
    target.llHeader = finder.castView(view, R.id.ll_header, "field 'llHeader'");
    view = finder.findRequiredView(source, R.id.ll_last_repayment_date, "field 'llLastRepaymentDate'");
    target.llLastRepaymentDate = finder.castView(view, R.id.ll_last_repayment_date, "field 'llLastRepaymentDate'");
    // The empty-view image, text and container are bound like the header views, so showEmptyView
    // in the fragment can use them without further lookups.
    view = finder.findRequiredView(source, R.id.img_emptyview, "field 'imgEmptyview'");
    target.imgEmptyview = finder.castView(view, R.id.img_emptyview, "field 'imgEmptyview'");
    view = finder.findRequiredView(source, R.id.text_emptyview, "field 'textEmptyview'");
    target.textEmptyview = finder.castView(view, R.id.text_emptyview, "field 'textEmptyview'");
    view = finder.findRequiredView(source, R.id.linear_emptyview, "field 'linearEmptyview'");
    target.linearEmptyview = finder.castView(view, R.id.linear_emptyview, "field 'linearEmptyview'");
  }

  /**
   * After this the fields are null, so fragment code that runs later must not touch them. bindPage
   * in the fragment returns early when its view is gone.
   */
  @Override public void unbind(T target) {
    target.tvBillTitle = null;
    target.tvBillAmount = null;
    target.tvServiceCharge = null;
    target.tvLastRepaymentDate = null;
    target.tvBillDatePeriod = null;
    target.llHeader = null;
    target.llLastRepaymentDate = null;
    target.imgEmptyview = null;
    target.textEmptyview = null;
    target.linearEmptyview = null;
  }
}
