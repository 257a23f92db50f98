/*
 * Connects MonthsBillDetailActivity to its layout. bind finds each required view in the source,
 * casts it into the matching activity field and attaches click handling, and unbind clears the
 * fields again. Two views, the action bar's right button and back button, have their clicks
 * forwarded to the activity's single onClick, which tells them apart by view id.
 */
package com.talnelia.fenbeitong.ui.dashboard;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class MonthsBillDetailActivity$$ViewBinder<T extends MonthsBillDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call carries a description of what needs the id, so a missing view is
   * reported with the field or method it was meant for. castView then converts the view to the
   * field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bill_title, "field 'tvBillTitle'");
    target.tvBillTitle = finder.castView(view, R.id.tv_bill_title, "field 'tvBillTitle'");
    view = finder.findRequiredView(source, R.id.tv_bill_amount, "field 'tvBillAmount'");
    target.tvBillAmount = finder.castView(view, R.id.tv_bill_amount, "field 'tvBillAmount'");
    view = finder.findRequiredView(source, R.id.tv_last_day, "field 'tvLastDay'");
    target.tvLastDay = finder.castView(view, R.id.tv_last_day, "field 'tvLastDay'");
    view = finder.findRequiredView(source, R.id.tv_bill_status, "field 'tvBillStatus'");
    target.tvBillStatus = finder.castView(view, R.id.tv_bill_status, "field 'tvBillStatus'");
    view = finder.findRequiredView(source, R.id.tv_bill_start_time, "field 'tvBillStartTime'");
    target.tvBillStartTime = finder.castView(view, R.id.tv_bill_start_time, "field 'tvBillStartTime'");
    view = finder.findRequiredView(source, R.id.tv_bill_repayment_amount, "field 'tvBillRepaymentAmount'");
    target.tvBillRepaymentAmount = finder.castView(view, R.id.tv_bill_repayment_amount, "field 'tvBillRepaymentAmount'");
    view = finder.findRequiredView(source, R.id.tv_bill_remaining_amount, "field 'tvBillRemainingAmount'");
    target.tvBillRemainingAmount = finder.castView(view, R.id.tv_bill_remaining_amount, "field 'tvBillRemainingAmount'");
    view = finder.findRequiredView(source, R.id.recycler_view_consumption_information, "field 'recyclerViewConsumptionInformation'");
    target.recyclerViewConsumptionInformation = finder.castView(view, R.id.recycler_view_consumption_information, "field 'recyclerViewConsumptionInformation'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_months_bill_detail, "field 'llMonthsBillDetail'");
    target.llMonthsBillDetail = finder.castView(view, R.id.ll_months_bill_detail, "field 'llMonthsBillDetail'");
    // This view serves both as a field and as a click source, which is why its description names
    // both the field and the onClick method.
    view = finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight' and method 'onClick'");
    target.actionbarRight = finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
    // DebouncingOnClickListener filters rapid repeated clicks and passes the rest to doClick.
    // doClick forwards the clicked view to target.onClick so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // No cast is needed here because the field is a plain View.
    view = finder.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
    target.viewShadow = view;
    view = finder.findRequiredView(source, R.id.actionbar_title, "field 'actionbarTitle'");
    target.actionbarTitle = finder.castView(view, R.id.actionbar_title, "field 'actionbarTitle'");
    // The back button is looked up only to attach the click listener. It has no field, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind assigned, thirteen in all. The click listeners stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.tvBillTitle = null;
    target.tvBillAmount = null;
    target.tvLastDay = null;
    target.tvBillStatus = null;
    target.tvBillStartTime = null;
    target.tvBillRepaymentAmount = null;
    target.tvBillRemainingAmount = null;
    target.recyclerViewConsumptionInformation = null;
    target.swipeRefreshLayout = null;
    target.llMonthsBillDetail = null;
    target.actionbarRight = null;
    target.viewShadow = null;
    target.actionbarTitle = null;
  }
}
