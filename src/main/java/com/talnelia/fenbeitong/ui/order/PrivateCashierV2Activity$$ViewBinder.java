/*
 * Binds the cashier screen's views to fields of PrivateCashierV2Activity and routes its tappable
 * views to the activity's onClick, following ButterKnife's ViewBinder contract. bind looks up each
 * view by id in source through the Finder, casts it to the field's declared type and stores it on
 * the target. Views that take taps get a DebouncingOnClickListener that forwards to
 * target.onClick, so a single switch in the activity handles all of them. unbind is the
 * counterpart and nulls the fields bind assigned.
 */
package com.talnelia.fenbeitong.ui.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * The type parameter lets this binder fill any subclass of the activity, because it only touches
 * fields and the onClick method declared on PrivateCashierV2Activity.
 */
public class PrivateCashierV2Activity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.order.PrivateCashierV2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each value is consumed by the cast or listener lines
    // that follow before the next lookup overwrites it.
    View view;
    // findRequiredView fails when the id is absent from source. The description string names the
    // field and method, so the failure points at the binding that broke. ll_fbj_info is both
    // stored in a field and made clickable.
    view = finder.findRequiredView(source, R.id.ll_fbj_info, "field 'llFbjInfo' and method 'onClick'");
    target.llFbjInfo = finder.castView(view, R.id.ll_fbj_info, "field 'llFbjInfo'");
    // The debouncing listener drops taps that arrive before it re-arms on the main thread, so a
    // quick double tap does not run onClick twice in a row. doClick passes the tapped view along
    // so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fbj, "field 'tvFbj'");
    target.tvFbj = finder.castView(view, R.id.tv_fbj, "field 'tvFbj'");
    view = finder.findRequiredView(source, R.id.iv_fbj_arr, "field 'ivFbjArr'");
    target.ivFbjArr = finder.castView(view, R.id.iv_fbj_arr, "field 'ivFbjArr'");
    view = finder.findRequiredView(source, R.id.tv_over_time, "field 'tvOverTime'");
    target.tvOverTime = finder.castView(view, R.id.tv_over_time, "field 'tvOverTime'");
    // There is no cast here because the field is declared as a plain View, so the found view is
    // stored as it is.
    view = finder.findRequiredView(source, R.id.view_fbb_line, "field 'viewFbbLine'");
    target.viewFbbLine = view;
    view = finder.findRequiredView(source, R.id.tv_fbb_dikou, "field 'tvFbbDikou'");
    target.tvFbbDikou = finder.castView(view, R.id.tv_fbb_dikou, "field 'tvFbbDikou'");
    view = finder.findRequiredView(source, R.id.tv_fbj_locking, "field 'tvFbjLocking'");
    target.tvFbjLocking = finder.castView(view, R.id.tv_fbj_locking, "field 'tvFbjLocking'");
    view = finder.findRequiredView(source, R.id.tv_fbb_locking, "field 'tvFbbLocking'");
    target.tvFbbLocking = finder.castView(view, R.id.tv_fbb_locking, "field 'tvFbbLocking'");
    view = finder.findRequiredView(source, R.id.ll_over_info, "field 'llOverInfo'");
    target.llOverInfo = finder.castView(view, R.id.ll_over_info, "field 'llOverInfo'");
    view = finder.findRequiredView(source, R.id.tv_over_info, "field 'tvOverInfo'");
    target.tvOverInfo = finder.castView(view, R.id.tv_over_info, "field 'tvOverInfo'");
    view = finder.findRequiredView(source, R.id.tv_order_title, "field 'tvOrderTitle'");
    target.tvOrderTitle = finder.castView(view, R.id.tv_order_title, "field 'tvOrderTitle'");
    // The pay button's taps reach the same onClick, where its id decides between submitting the
    // payment and first checking for an unpaid car order.
    view = finder.findRequiredView(source, R.id.btn_pay_now, "field 'btnPayNow' and method 'onClick'");
    target.btnPayNow = finder.castView(view, R.id.btn_pay_now, "field 'btnPayNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fbt_pay, "field 'llFbtPay'");
    target.llFbtPay = finder.castView(view, R.id.ll_fbt_pay, "field 'llFbtPay'");
    view = finder.findRequiredView(source, R.id.tv_select_other, "field 'tvSelectOther'");
    target.tvSelectOther = finder.castView(view, R.id.tv_select_other, "field 'tvSelectOther'");
    view = finder.findRequiredView(source, R.id.ll_select_pay, "field 'll_select_pay'");
    target.ll_select_pay = finder.castView(view, R.id.ll_select_pay, "field 'll_select_pay'");
    view = finder.findRequiredView(source, R.id.tv_order_exceed, "field 'tvOrderExceed'");
    target.tvOrderExceed = finder.castView(view, R.id.tv_order_exceed, "field 'tvOrderExceed'");
    view = finder.findRequiredView(source, R.id.tv_alipay_price, "field 'tvAlipayPrice'");
    target.tvAlipayPrice = finder.castView(view, R.id.tv_alipay_price, "field 'tvAlipayPrice'");
    view = finder.findRequiredView(source, R.id.tv_alipay_nonuse, "field 'tvAlipayNonuse'");
    target.tvAlipayNonuse = finder.castView(view, R.id.tv_alipay_nonuse, "field 'tvAlipayNonuse'");
    view = finder.findRequiredView(source, R.id.tv_wx_price, "field 'tvWxPrice'");
    target.tvWxPrice = finder.castView(view, R.id.tv_wx_price, "field 'tvWxPrice'");
    view = finder.findRequiredView(source, R.id.tv_wx_nonuse, "field 'tvWxNonuse'");
    target.tvWxNonuse = finder.castView(view, R.id.tv_wx_nonuse, "field 'tvWxNonuse'");
    view = finder.findRequiredView(source, R.id.tv_title_staff_to_be_paid, "field 'tvTitleStaffToBePaid'");
    target.tvTitleStaffToBePaid = finder.castView(view, R.id.tv_title_staff_to_be_paid, "field 'tvTitleStaffToBePaid'");
    // The four selector icons (Alipay, WeChat, Fbb, Fbj) are ImageViews in the activity. Each
    // forwards taps to onClick, which changes the channel or toggles the matching flag by id.
    view = finder.findRequiredView(source, R.id.tv_alipay_select, "field 'tvAlipaySelect' and method 'onClick'");
    target.tvAlipaySelect = finder.castView(view, R.id.tv_alipay_select, "field 'tvAlipaySelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wx_select, "field 'tvWxSelect' and method 'onClick'");
    target.tvWxSelect = finder.castView(view, R.id.tv_wx_select, "field 'tvWxSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fbb_select, "field 'tvFbbSelect' and method 'onClick'");
    target.tvFbbSelect = finder.castView(view, R.id.tv_fbb_select, "field 'tvFbbSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fbj_select, "field 'tvFbjSelect' and method 'onClick'");
    target.tvFbjSelect = finder.castView(view, R.id.tv_fbj_select, "field 'tvFbjSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llContent is the container the activity keeps hidden while loading and shows once the order
    // data have been rendered.
    view = finder.findRequiredView(source, R.id.ll_content_layout, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content_layout, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.tv_order_desc, "field 'tv_order_desc'");
    target.tv_order_desc = finder.castView(view, R.id.tv_order_desc, "field 'tv_order_desc'");
    view = finder.findRequiredView(source, R.id.tv_details_tag, "field 'tv_details_tag'");
    target.tv_details_tag = finder.castView(view, R.id.tv_details_tag, "field 'tv_details_tag'");
    view = finder.findRequiredView(source, R.id.tv_fbb, "field 'tv_fbb'");
    target.tv_fbb = finder.castView(view, R.id.tv_fbb, "field 'tv_fbb'");
    view = finder.findRequiredView(source, R.id.ll_detail_title, "field 'll_detail_title'");
    target.ll_detail_title = finder.castView(view, R.id.ll_detail_title, "field 'll_detail_title'");
    view = finder.findRequiredView(source, R.id.ll_go2fbj, "field 'll_go2fbj' and method 'onClick'");
    target.ll_go2fbj = finder.castView(view, R.id.ll_go2fbj, "field 'll_go2fbj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The swipe layout is bound here and is also set up by id through the base class in the
    // activity's initViews.
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    // ll_fbb_info gets only a click binding and no field, so unbind has nothing to clear for it,
    // and its listener stays on the view.
    view = finder.findRequiredView(source, R.id.ll_fbb_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field bind assigned, in the same order. Click listeners already attached to the
   * views are left in place.
   */
  @Override
  public void unbind(T target) {
    target.llFbjInfo = null;
    target.tvFbj = null;
    target.ivFbjArr = null;
    target.tvOverTime = null;
    target.viewFbbLine = null;
    target.tvFbbDikou = null;
    target.tvFbjLocking = null;
    target.tvFbbLocking = null;
    target.llOverInfo = null;
    target.tvOverInfo = null;
    target.tvOrderTitle = null;
    target.btnPayNow = null;
    target.llFbtPay = null;
    target.tvSelectOther = null;
    target.ll_select_pay = null;
    target.tvOrderExceed = null;
    target.tvAlipayPrice = null;
    target.tvAlipayNonuse = null;
    target.tvWxPrice = null;
    target.tvWxNonuse = null;
    target.tvTitleStaffToBePaid = null;
    target.tvAlipaySelect = null;
    target.tvWxSelect = null;
    target.tvFbbSelect = null;
    target.tvFbjSelect = null;
    target.llContent = null;
    target.tv_order_desc = null;
    target.tv_details_tag = null;
    target.tv_fbb = null;
    target.ll_detail_title = null;
    target.ll_go2fbj = null;
    target.swipeRefreshLayout = null;
  }
}
