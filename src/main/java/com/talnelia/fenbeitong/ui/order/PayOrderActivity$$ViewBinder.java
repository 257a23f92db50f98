/*
 * Wires the pay-order screen's views and clicks into a target activity under ButterKnife's
 * generated-binder contract. bind() looks up each required view in the source by resource id,
 * casts it to the type of the matching target field and stores it. Three ids, the pay button, the
 * back control and the detail title, get debouncing click listeners that all forward to the
 * target's single onClick. unbind() nulls the same fourteen fields that bind() assigned, so the
 * target no longer holds those views.
 */
package com.talnelia.fenbeitong.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class PayOrderActivity$$ViewBinder<T extends PayOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails at bind time when an id is absent from the source. The quoted
   * description names the field or method that asked for the view, so a layout missing a view is
   * reported here rather than later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'tv_pay_price'");
    target.tv_pay_price = finder.castView(view, R.id.tv_pay_price, "field 'tv_pay_price'");
    view = finder.findRequiredView(source, R.id.tv_order_desc, "field 'tv_order_desc'");
    target.tv_order_desc = finder.castView(view, R.id.tv_order_desc, "field 'tv_order_desc'");
    view = finder.findRequiredView(source, R.id.tv_order_info, "field 'tv_order_info'");
    target.tv_order_info = finder.castView(view, R.id.tv_order_info, "field 'tv_order_info'");
    // The pay button is both a bound field and a click target. The one looked-up view is cast into
    // btn_pay and then given a listener.
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
    target.btn_pay = finder.castView(view, R.id.btn_pay, "field 'btn_pay'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending. A quick double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_price_info, "field 'recycler_price_info'");
    target.recycler_price_info = finder.castView(view, R.id.recycler_price_info, "field 'recycler_price_info'");
    view = finder.findRequiredView(source, R.id.tv_details_tag, "field 'tv_details_tag'");
    target.tv_details_tag = finder.castView(view, R.id.tv_details_tag, "field 'tv_details_tag'");
    view = finder.findRequiredView(source, R.id.iv_details, "field 'iv_details'");
    target.iv_details = finder.castView(view, R.id.iv_details, "field 'iv_details'");
    view = finder.findRequiredView(source, R.id.ll_detail_info, "field 'll_detail_info'");
    target.ll_detail_info = finder.castView(view, R.id.ll_detail_info, "field 'll_detail_info'");
    view = finder.findRequiredView(source, R.id.tv_over_time, "field 'tv_over_time'");
    target.tv_over_time = finder.castView(view, R.id.tv_over_time, "field 'tv_over_time'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nested_scroll_view, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.iv_air_go, "field 'ivAirGo'");
    target.ivAirGo = finder.castView(view, R.id.iv_air_go, "field 'ivAirGo'");
    view = finder.findRequiredView(source, R.id.tv_order_desc_two, "field 'tvOrderDescTwo'");
    target.tvOrderDescTwo = finder.castView(view, R.id.tv_order_desc_two, "field 'tvOrderDescTwo'");
    view = finder.findRequiredView(source, R.id.ll_air_from, "field 'llAirFrom'");
    target.llAirFrom = finder.castView(view, R.id.ll_air_from, "field 'llAirFrom'");
    // The back control and the detail title are bound only for clicks and have no fields, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_detail_title, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only field references are cleared here; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.tv_pay_price = null;
    target.tv_order_desc = null;
    target.tv_order_info = null;
    target.btn_pay = null;
    target.recycler_price_info = null;
    target.tv_details_tag = null;
    target.iv_details = null;
    target.ll_detail_info = null;
    target.tv_over_time = null;
    target.tv_money = null;
    target.nestedScrollView = null;
    target.ivAirGo = null;
    target.tvOrderDescTwo = null;
    target.llAirFrom = null;
  }
}
