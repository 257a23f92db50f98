/*
 * Binds a CarTypeViewPagerAdapter.ViewHolder for ButterKnife. bind finds seven views in a car-type
 * page by id, casts each one and stores it in the holder, and unbind clears them. The holder's
 * constructor calls ButterKnife.bind, so each new page's views are bound right after inflation.
 */
package com.talnelia.fenbeitong.ui.car.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class CarTypeViewPagerAdapter$ViewHolder$$ViewBinder<T extends CarTypeViewPagerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when an id is missing, so
    // item_car_type must define all seven ids.
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
    view = finder.findRequiredView(source, R.id.text_coupon, "field 'textCoupon'");
    target.textCoupon = finder.castView(view, R.id.text_coupon, "field 'textCoupon'");
    view = finder.findRequiredView(source, R.id.text_multi, "field 'textMulti'");
    target.textMulti = finder.castView(view, R.id.text_multi, "field 'textMulti'");
    view = finder.findRequiredView(source, R.id.linear_multi, "field 'linearMulti'");
    target.linearMulti = finder.castView(view, R.id.linear_multi, "field 'linearMulti'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
    target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
    // The field keeps its spelling noSerVice because the holder declares it that way.
    view = finder.findRequiredView(source, R.id.no_service, "field 'noSerVice'");
    target.noSerVice = finder.castView(view, R.id.no_service, "field 'noSerVice'");
  }

  /**
   * Clearing every field releases the holder's references to the page's views.
   */
  @Override
  public void unbind(T target) {
    target.textName = null;
    target.textPrice = null;
    target.textCoupon = null;
    target.textMulti = null;
    target.linearMulti = null;
    target.llPrice = null;
    target.noSerVice = null;
  }
}
