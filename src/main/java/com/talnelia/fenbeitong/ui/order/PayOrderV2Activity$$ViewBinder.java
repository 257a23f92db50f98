/*
 * Binds the views of a payment screen into the target activity's fields and sends three views'
 * clicks to its onClick. bind finds each view by resource id in the source through the Finder,
 * casts it to the field's type and assigns it. findRequiredView fails with the given description
 * when an id is missing, so the layout has to contain every id listed here. The clickable views
 * get a DebouncingOnClickListener, so a burst of rapid taps reaches target.onClick once. unbind
 * clears the fields that bind assigned.
 */
package com.talnelia.fenbeitong.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class PayOrderV2Activity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.order.PayOrderV2Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * The one local view is reused for each lookup, so the click-bound entries can pass the same
   * view to both the cast and setOnClickListener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tv_pay_price = finder.castView(view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'tv_pay_price'"), R.id.tv_pay_price, "field 'tv_pay_price'");
    target.tv_order_desc = finder.castView(view = finder.findRequiredView(source, R.id.tv_order_desc, "field 'tv_order_desc'"), R.id.tv_order_desc, "field 'tv_order_desc'");
    target.tv_order_info = finder.castView(view = finder.findRequiredView(source, R.id.tv_order_info, "field 'tv_order_info'"), R.id.tv_order_info, "field 'tv_order_info'");
    // btn_pay is both a field and a click target, so it is looked up once and that view gets the
    // assignment and the listener; the description names both uses in the failure message.
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
    target.btn_pay = finder.castView(view, R.id.btn_pay, "field 'btn_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recycler_price_info = finder.castView(view = finder.findRequiredView(source, R.id.recycler_price_info, "field 'recycler_price_info'"), R.id.recycler_price_info, "field 'recycler_price_info'");
    target.tv_details_tag = finder.castView(view = finder.findRequiredView(source, R.id.tv_details_tag, "field 'tv_details_tag'"), R.id.tv_details_tag, "field 'tv_details_tag'");
    target.iv_details = finder.castView(view = finder.findRequiredView(source, R.id.iv_details, "field 'iv_details'"), R.id.iv_details, "field 'iv_details'");
    target.ll_detail_info = finder.castView(view = finder.findRequiredView(source, R.id.ll_detail_info, "field 'll_detail_info'"), R.id.ll_detail_info, "field 'll_detail_info'");
    target.tv_over_time = finder.castView(view = finder.findRequiredView(source, R.id.tv_over_time, "field 'tv_over_time'"), R.id.tv_over_time, "field 'tv_over_time'");
    target.tv_money = finder.castView(view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'"), R.id.tv_money, "field 'tv_money'");
    target.nestedScrollView = finder.castView(view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'"), R.id.nested_scroll_view, "field 'nestedScrollView'");
    target.ivAirGo = finder.castView(view = finder.findRequiredView(source, R.id.iv_air_go, "field 'ivAirGo'"), R.id.iv_air_go, "field 'ivAirGo'");
    target.tvOrderDescTwo = finder.castView(view = finder.findRequiredView(source, R.id.tv_order_desc_two, "field 'tvOrderDescTwo'"), R.id.tv_order_desc_two, "field 'tvOrderDescTwo'");
    target.llAirFrom = finder.castView(view = finder.findRequiredView(source, R.id.ll_air_from, "field 'llAirFrom'"), R.id.ll_air_from, "field 'llAirFrom'");
    // The back action and the detail title are click targets only, with no field, so they get a
    // listener but no assignment, and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_detail_title, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Sets all fourteen view fields assigned in bind back to null, so the target no longer holds
   * references to the views.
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
