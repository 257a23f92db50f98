/*
 * Connects the activity's view fields to views in its inflated layout and sends clicks on seven of
 * those views to the activity's one onClick method, then clears the fields again in unbind. bind
 * looks up each id with findRequiredView, which fails with the quoted description if the layout
 * lacks that id. It then casts the view to the field's declared type and stores it on the target.
 * Views marked with "method 'onClick'" also get a DebouncingOnClickListener. bind must run before
 * the activity reads any of these fields, and after unbind each of those fields is null again.
 */
package com.talnelia.fenbeitong.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * T is bounded by the activity so the binder can write the activity's package-private view fields
 * and call its onClick directly.
 */
public class InvoluntaryRefundFlightOrderActivity$$ViewBinder<T extends InvoluntaryRefundFlightOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single local is reused for every lookup, so each listener has to be attached before the
    // next findRequiredView overwrites it.
    View view;
    // The description string is only used in the failure message when the id is missing, so it
    // names both the field and the method that depend on the view.
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
    target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
    // The debouncing listener ignores a further click that arrives before the main thread has
    // finished with the previous one, across every view using it, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click listener forwards the clicked view unchanged, and onClick tells the sources
        // apart by calling getId on it.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_title, "field 'actionbarTitle'");
    target.actionbarTitle = finder.castView(view, R.id.actionbar_title, "field 'actionbarTitle'");
    view = finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight'");
    target.actionbarRight = finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
    view = finder.findRequiredView(source, R.id.rel_actionbar, "field 'relActionbar'");
    target.relActionbar = finder.castView(view, R.id.rel_actionbar, "field 'relActionbar'");
    view = finder.findRequiredView(source, R.id.tv_refund_flight_time, "field 'tvRefundFlightTime'");
    target.tvRefundFlightTime = finder.castView(view, R.id.tv_refund_flight_time, "field 'tvRefundFlightTime'");
    view = finder.findRequiredView(source, R.id.tv_refund_flight_detail, "field 'tvRefundFlightDetail'");
    target.tvRefundFlightDetail = finder.castView(view, R.id.tv_refund_flight_detail, "field 'tvRefundFlightDetail'");
    view = finder.findRequiredView(source, R.id.fl_line, "field 'flLine'");
    target.flLine = finder.castView(view, R.id.fl_line, "field 'flLine'");
    view = finder.findRequiredView(source, R.id.tv_top, "field 'tvTop'");
    target.tvTop = finder.castView(view, R.id.tv_top, "field 'tvTop'");
    view = finder.findRequiredView(source, R.id.tv_refund_flight_price, "field 'tvRefundFlightPrice'");
    target.tvRefundFlightPrice = finder.castView(view, R.id.tv_refund_flight_price, "field 'tvRefundFlightPrice'");
    view = finder.findRequiredView(source, R.id.ll_refund_flight_detail, "field 'llRefundFlightDetail' and method 'onClick'");
    target.llRefundFlightDetail = finder.castView(view, R.id.ll_refund_flight_detail, "field 'llRefundFlightDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The RecyclerView is only bound here; its layout manager and adapter are set later by the
    // activity.
    view = finder.findRequiredView(source, R.id.recycler_refund_flightinfo, "field 'recyclerRefundFlightinfo'");
    target.recyclerRefundFlightinfo = finder.castView(view, R.id.recycler_refund_flightinfo, "field 'recyclerRefundFlightinfo'");
    view = finder.findRequiredView(source, R.id.tv_refund_reason, "field 'tvRefundReason'");
    target.tvRefundReason = finder.castView(view, R.id.tv_refund_reason, "field 'tvRefundReason'");
    view = finder.findRequiredView(source, R.id.ll_refund_reason, "field 'llRefundReason'");
    target.llRefundReason = finder.castView(view, R.id.ll_refund_reason, "field 'llRefundReason'");
    view = finder.findRequiredView(source, R.id.iv_refund_reason_detail, "field 'ivRefundReasonDetail'");
    target.ivRefundReasonDetail = finder.castView(view, R.id.iv_refund_reason_detail, "field 'ivRefundReasonDetail'");
    view = finder.findRequiredView(source, R.id.rl_refund_reason, "field 'rlRefundReason' and method 'onClick'");
    target.rlRefundReason = finder.castView(view, R.id.rl_refund_reason, "field 'rlRefundReason'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit control is bound as a TextView here; castView must match the field's declared
    // type or binding fails.
    view = finder.findRequiredView(source, R.id.llSubmit2Return, "field 'llSubmit2Return' and method 'onClick'");
    target.llSubmit2Return = finder.castView(view, R.id.llSubmit2Return, "field 'llSubmit2Return'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_refund_detail, "field 'tvNoRefundDetail'");
    target.tvNoRefundDetail = finder.castView(view, R.id.tv_no_refund_detail, "field 'tvNoRefundDetail'");
    view = finder.findRequiredView(source, R.id.text_top_notice, "field 'textTopNotice'");
    target.textTopNotice = finder.castView(view, R.id.text_top_notice, "field 'textTopNotice'");
    view = finder.findRequiredView(source, R.id.img_top_notice, "field 'imgTopNotice'");
    target.imgTopNotice = finder.castView(view, R.id.img_top_notice, "field 'imgTopNotice'");
    view = finder.findRequiredView(source, R.id.linear_top_notice, "field 'linearTopNotice'");
    target.linearTopNotice = finder.castView(view, R.id.linear_top_notice, "field 'linearTopNotice'");
    view = finder.findRequiredView(source, R.id.frame_top_notice, "field 'frameTopNotice'");
    target.frameTopNotice = finder.castView(view, R.id.frame_top_notice, "field 'frameTopNotice'");
    // The upload frame is both a field and a click target, so the same view serves as the photo
    // preview area and the button that opens the picker.
    view = finder.findRequiredView(source, R.id.fl_up_img, "field 'fl_up_img' and method 'onClick'");
    target.fl_up_img = finder.castView(view, R.id.fl_up_img, "field 'fl_up_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_upload, "field 'iv_upload'");
    target.iv_upload = finder.castView(view, R.id.iv_upload, "field 'iv_upload'");
    view = finder.findRequiredView(source, R.id.iv_upload_tag, "field 'iv_upload_tag'");
    target.iv_upload_tag = finder.castView(view, R.id.iv_upload_tag, "field 'iv_upload_tag'");
    // The close icon's listener is attached even while the icon is hidden; a hidden view receives
    // no taps, so clicks only arrive once the activity makes it visible.
    view = finder.findRequiredView(source, R.id.iv_img_close, "field 'iv_img_close' and method 'onClick'");
    target.iv_img_close = finder.castView(view, R.id.iv_img_close, "field 'iv_img_close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has a listener but no field, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.iv_question, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the 25 fields that bind assigned so the activity stops holding views after teardown.
   * Listeners stay on the views, and code that reads a field after this gets null.
   */
  @Override
  public void unbind(T target) {
    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.actionbarRight = null;
    target.relActionbar = null;
    target.tvRefundFlightTime = null;
    target.tvRefundFlightDetail = null;
    target.flLine = null;
    target.tvTop = null;
    target.tvRefundFlightPrice = null;
    target.llRefundFlightDetail = null;
    target.recyclerRefundFlightinfo = null;
    target.tvRefundReason = null;
    target.llRefundReason = null;
    target.ivRefundReasonDetail = null;
    target.rlRefundReason = null;
    target.llSubmit2Return = null;
    target.tvNoRefundDetail = null;
    target.textTopNotice = null;
    target.imgTopNotice = null;
    target.linearTopNotice = null;
    target.frameTopNotice = null;
    target.fl_up_img = null;
    target.iv_upload = null;
    target.iv_upload_tag = null;
    target.iv_img_close = null;
  }
}
