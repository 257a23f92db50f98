/*
 * Fills the nine view fields of OrderPriceDetailDialog: the coupon and total labels, two rows of
 * price type and amount with their containers, and the coupon row. Each findRequiredView requires
 * its id to exist in the source, and castView converts the found view to the field's type. The
 * order of lookups has no effect, because each field is set independently.
 */
package com.talnelia.fenbeitong.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class OrderPriceDetailDialog$$ViewBinder<T extends OrderPriceDetailDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is the description the finder uses when the lookup or cast fails.
    view = finder.findRequiredView(source, R.id.tv_hotel_order_price_coupon, "field 'tvHotelOrderPriceCoupon'");
    target.tvHotelOrderPriceCoupon = finder.castView(view, R.id.tv_hotel_order_price_coupon, "field 'tvHotelOrderPriceCoupon'");
    view = finder.findRequiredView(source, R.id.tv_hotel_order_price_detail_total, "field 'tvHotelOrderPriceDetailTotal'");
    target.tvHotelOrderPriceDetailTotal = finder.castView(view, R.id.tv_hotel_order_price_detail_total, "field 'tvHotelOrderPriceDetailTotal'");
    view = finder.findRequiredView(source, R.id.tv_price_type1, "field 'tvPriceType1'");
    target.tvPriceType1 = finder.castView(view, R.id.tv_price_type1, "field 'tvPriceType1'");
    view = finder.findRequiredView(source, R.id.tv_price_num1, "field 'tvPriceNum1'");
    target.tvPriceNum1 = finder.castView(view, R.id.tv_price_num1, "field 'tvPriceNum1'");
    view = finder.findRequiredView(source, R.id.ll_price1, "field 'llPrice1'");
    target.llPrice1 = finder.castView(view, R.id.ll_price1, "field 'llPrice1'");
    view = finder.findRequiredView(source, R.id.tv_price_type2, "field 'tvPriceType2'");
    target.tvPriceType2 = finder.castView(view, R.id.tv_price_type2, "field 'tvPriceType2'");
    view = finder.findRequiredView(source, R.id.tv_price_num2, "field 'tvPriceNum2'");
    target.tvPriceNum2 = finder.castView(view, R.id.tv_price_num2, "field 'tvPriceNum2'");
    view = finder.findRequiredView(source, R.id.ll_price2, "field 'llPrice2'");
    target.llPrice2 = finder.castView(view, R.id.ll_price2, "field 'llPrice2'");
    view = finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon'");
    target.llCoupon = finder.castView(view, R.id.ll_coupon, "field 'llCoupon'");
  }

  @Override
  public void unbind(T target) {
    // Clears all nine fields that bind set, so the dialog keeps no view references after
    // unbinding.
    target.tvHotelOrderPriceCoupon = null;
    target.tvHotelOrderPriceDetailTotal = null;
    target.tvPriceType1 = null;
    target.tvPriceNum1 = null;
    target.llPrice1 = null;
    target.tvPriceType2 = null;
    target.tvPriceNum2 = null;
    target.llPrice2 = null;
    target.llCoupon = null;
  }
}
