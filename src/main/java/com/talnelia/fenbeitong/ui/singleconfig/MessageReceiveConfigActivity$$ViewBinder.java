/*
 * Connects MessageReceiveConfigActivity's view fields and its click handling to an inflated layout
 * through ButterKnife. bind looks up each required view by its R.id in source and casts it into
 * the matching field on target. For eleven ids it also attaches a debouncing listener that
 * forwards the click to the single target.onClick, which tells the views apart by id. unbind later
 * sets the same twenty-four fields back to null. bind must run after the layout exists, because
 * every lookup here is required.
 */
package com.talnelia.fenbeitong.ui.singleconfig;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * The class is typed on T extends the activity, so the package-private fields and onClick of any
 * such instance can be assigned and called directly.
 */
public class MessageReceiveConfigActivity$$ViewBinder<T extends MessageReceiveConfigActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder abstracts where views are found, and source is the object it searches. findRequiredView
   * throws an exception carrying the description string when an id is absent, and castView does
   * the same when the view cannot be cast to the field's type. A layout change that drops or
   * retypes any of these ids therefore fails as soon as bind runs, not later when the field is
   * used.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The same holder is reused for each lookup. Every findRequiredView that needs a listener
    // reassigns it first, so each setOnClickListener lands on the view that was just looked up.
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
    target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
    // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
    // handled, so a quick double tap cannot start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These views get a field and no listener, so taps on them do not reach onClick.
    target.ivConsumptionSetting = finder.castView((View) finder.findRequiredView(source, R.id.iv_consumption_setting, "field 'ivConsumptionSetting'"), R.id.iv_consumption_setting, "field 'ivConsumptionSetting'");
    target.ivConsumption = finder.castView((View) finder.findRequiredView(source, R.id.iv_consumption, "field 'ivConsumption'"), R.id.iv_consumption, "field 'ivConsumption'");
    target.tvConsumptionStatus = finder.castView((View) finder.findRequiredView(source, R.id.tv_consumption_status, "field 'tvConsumptionStatus'"), R.id.tv_consumption_status, "field 'tvConsumptionStatus'");
    view = finder.findRequiredView(source, R.id.tv_consumption_send_num, "field 'tvConsumptionSendNum' and method 'onClick'");
    target.tvConsumptionSendNum = finder.castView(view, R.id.tv_consumption_send_num, "field 'tvConsumptionSendNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivLargeTransactionSetting = finder.castView((View) finder.findRequiredView(source, R.id.iv_large_transaction_setting, "field 'ivLargeTransactionSetting'"), R.id.iv_large_transaction_setting, "field 'ivLargeTransactionSetting'");
    target.ivLargeTransaction = finder.castView((View) finder.findRequiredView(source, R.id.iv_large_transaction, "field 'ivLargeTransaction'"), R.id.iv_large_transaction, "field 'ivLargeTransaction'");
    target.tvLargeTransactionStatus = finder.castView((View) finder.findRequiredView(source, R.id.tv_large_transaction_status, "field 'tvLargeTransactionStatus'"), R.id.tv_large_transaction_status, "field 'tvLargeTransactionStatus'");
    view = finder.findRequiredView(source, R.id.tv_large_transaction_send2info_num, "field 'tvLargeTransactionSend2infoNum' and method 'onClick'");
    target.tvLargeTransactionSend2infoNum = finder.castView(view, R.id.tv_large_transaction_send2info_num, "field 'tvLargeTransactionSend2infoNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_large_transaction_send2mail_num, "field 'tvLargeTransactionSend2mailNum' and method 'onClick'");
    target.tvLargeTransactionSend2mailNum = finder.castView(view, R.id.tv_large_transaction_send2mail_num, "field 'tvLargeTransactionSend2mailNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivReportSetting = finder.castView((View) finder.findRequiredView(source, R.id.iv_report_setting, "field 'ivReportSetting'"), R.id.iv_report_setting, "field 'ivReportSetting'");
    target.flLine15 = finder.castView((View) finder.findRequiredView(source, R.id.fl_line_15, "field 'flLine15'"), R.id.fl_line_15, "field 'flLine15'");
    target.ivWeekReport = finder.castView((View) finder.findRequiredView(source, R.id.iv_week_report, "field 'ivWeekReport'"), R.id.iv_week_report, "field 'ivWeekReport'");
    target.tvWeeklyReportStatus = finder.castView((View) finder.findRequiredView(source, R.id.tv_weekly_report_status, "field 'tvWeeklyReportStatus'"), R.id.tv_weekly_report_status, "field 'tvWeeklyReportStatus'");
    target.ivMonthReport = finder.castView((View) finder.findRequiredView(source, R.id.iv_month_report, "field 'ivMonthReport'"), R.id.iv_month_report, "field 'ivMonthReport'");
    target.tvMonthReportStatus = finder.castView((View) finder.findRequiredView(source, R.id.tv_month_report_status, "field 'tvMonthReportStatus'"), R.id.tv_month_report_status, "field 'tvMonthReportStatus'");
    view = finder.findRequiredView(source, R.id.tv_report_send2info_num, "field 'tvReportSend2infoNum' and method 'onClick'");
    target.tvReportSend2infoNum = finder.castView(view, R.id.tv_report_send2info_num, "field 'tvReportSend2infoNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The refresh container and the detail block are kept as fields only. The activity makes the
    // detail block visible once data arrives.
    target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.llMessageDetail = finder.castView((View) finder.findRequiredView(source, R.id.ll_message_detail, "field 'llMessageDetail'"), R.id.ll_message_detail, "field 'llMessageDetail'");
    // This is the only setting row bound both as a field and as a click source. The other three
    // setting rows below get listeners only.
    view = finder.findRequiredView(source, R.id.ll_balance_notify_setting, "field 'llBalanceNotifySetting' and method 'onClick'");
    target.llBalanceNotifySetting = finder.castView(view, R.id.ll_balance_notify_setting, "field 'llBalanceNotifySetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivBalance = finder.castView((View) finder.findRequiredView(source, R.id.iv_balance, "field 'ivBalance'"), R.id.iv_balance, "field 'ivBalance'");
    target.tvBalanceStatus = finder.castView((View) finder.findRequiredView(source, R.id.tv_balance_status, "field 'tvBalanceStatus'"), R.id.tv_balance_status, "field 'tvBalanceStatus'");
    view = finder.findRequiredView(source, R.id.tv_balance_send2info_num, "field 'tvBalanceSend2infoNum' and method 'onClick'");
    target.tvBalanceSend2infoNum = finder.castView(view, R.id.tv_balance_send2info_num, "field 'tvBalanceSend2infoNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_balance_send2mail_num, "field 'tvBalanceSend2mailNum' and method 'onClick'");
    target.tvBalanceSend2mailNum = finder.castView(view, R.id.tv_balance_send2mail_num, "field 'tvBalanceSend2mailNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These are click-only bindings. The description names just the method, and the found view is
    // not stored, because the activity declares no field for these rows.
    view = finder.findRequiredView(source, R.id.ll_consumption_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_large_transaction_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_report_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears exactly the twenty-four fields set in bind, so the activity no longer holds the views.
   * The listeners stay on the views and still reference target. Activity code that reads these
   * fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.actionbarBack = null;
    target.ivConsumptionSetting = null;
    target.ivConsumption = null;
    target.tvConsumptionStatus = null;
    target.tvConsumptionSendNum = null;
    target.ivLargeTransactionSetting = null;
    target.ivLargeTransaction = null;
    target.tvLargeTransactionStatus = null;
    target.tvLargeTransactionSend2infoNum = null;
    target.tvLargeTransactionSend2mailNum = null;
    target.ivReportSetting = null;
    target.flLine15 = null;
    target.ivWeekReport = null;
    target.tvWeeklyReportStatus = null;
    target.ivMonthReport = null;
    target.tvMonthReportStatus = null;
    target.tvReportSend2infoNum = null;
    target.swipeRefreshLayout = null;
    target.llMessageDetail = null;
    target.llBalanceNotifySetting = null;
    target.ivBalance = null;
    target.tvBalanceStatus = null;
    target.tvBalanceSend2infoNum = null;
    target.tvBalanceSend2mailNum = null;
  }
}
