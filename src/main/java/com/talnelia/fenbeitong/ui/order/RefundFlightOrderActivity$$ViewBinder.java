/*
 * Connects RefundFlightOrderActivity's twenty-three view fields to the views of its layout and
 * routes taps on four of them into the activity's single onClick(View) handler. Each field is
 * looked up as a required view and cast to its declared type. The clickable ones are the back
 * button, the fee detail row, the refund reason row and the submit text. unbind sets every field
 * bound here back to null.
 */
package com.talnelia.fenbeitong.ui.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class RefundFlightOrderActivity$$ViewBinder<T extends RefundFlightOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * All lookups are required, so the layout must contain every one of these ids. A missing view
   * stops the bind with an error naming the field from its description string, instead of leaving
   * a null field for the activity to hit later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method because this view feeds both; the same
    // pattern repeats for the other three clickable views.
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
    target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
    // The clicked view is passed through so onClick can tell the four sources apart by id. The
    // debouncing listener drops a tap that arrives while a previous one is still pending, which
    // keeps a quick double tap from starting two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_x, "field 'actionbarX'");
    target.actionbarX = finder.castView(view, R.id.actionbar_x, "field 'actionbarX'");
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
    // castView casts to the field's declared RelativeLayout, so the layout element behind this id
    // must be a RelativeLayout or a subclass of it.
    view = finder.findRequiredView(source, R.id.ll_refund_flight_detail, "field 'llRefundFlightDetail' and method 'onClick'");
    target.llRefundFlightDetail = finder.castView(view, R.id.ll_refund_flight_detail, "field 'llRefundFlightDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // The submit target is bound as a TextView; the activity toggles its enabled state from the
    // refund request's callbacks.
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
    // The activity disables pulling on swipeRefreshLayout in onCreate, so this bind has to have
    // happened before that line runs.
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.text_top_notice, "field 'textTopNotice'");
    target.textTopNotice = finder.castView(view, R.id.text_top_notice, "field 'textTopNotice'");
    view = finder.findRequiredView(source, R.id.img_top_notice, "field 'imgTopNotice'");
    target.imgTopNotice = finder.castView(view, R.id.img_top_notice, "field 'imgTopNotice'");
    view = finder.findRequiredView(source, R.id.linear_top_notice, "field 'linearTopNotice'");
    target.linearTopNotice = finder.castView(view, R.id.linear_top_notice, "field 'linearTopNotice'");
    // frameTopNotice is the container the activity hands to the notice helper when there is
    // top-notice text.
    view = finder.findRequiredView(source, R.id.frame_top_notice, "field 'frameTopNotice'");
    target.frameTopNotice = finder.castView(view, R.id.frame_top_notice, "field 'frameTopNotice'");
  }

  /**
   * Clearing the fields lets the views go once the binder is released; any code that touches these
   * fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.actionbarBack = null;
    target.actionbarX = null;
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
    target.swipeRefreshLayout = null;
    target.textTopNotice = null;
    target.imgTopNotice = null;
    target.linearTopNotice = null;
    target.frameTopNotice = null;
  }
}
