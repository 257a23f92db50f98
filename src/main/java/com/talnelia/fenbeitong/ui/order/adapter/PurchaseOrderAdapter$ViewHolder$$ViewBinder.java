/*
 * Finds each of the twelve child views of a purchase-order row by resource id, casts it to the
 * field's type and stores it on a PurchaseOrderAdapter.ViewHolder; unbind clears the same twelve
 * fields. The holder's constructor call to ButterKnife.bind is what runs bind, so every id listed
 * here must exist in the row layout and the holder fields must keep the names used here.
 */
package com.talnelia.fenbeitong.ui.order.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class PurchaseOrderAdapter$ViewHolder$$ViewBinder<T extends PurchaseOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the quoted field name when the id is absent from source, and
   * castView throws the same way when the found view is not the field's type. A layout change
   * therefore fails when the row's holder is created, not later with a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_purchase_date, "field 'tvPurchaseDate'");
    target.tvPurchaseDate = finder.castView(view, R.id.tv_purchase_date, "field 'tvPurchaseDate'");
    view = finder.findRequiredView(source, R.id.tv_train_order_status, "field 'tvTrainOrderStatus'");
    target.tvTrainOrderStatus = finder.castView(view, R.id.tv_train_order_status, "field 'tvTrainOrderStatus'");
    view = finder.findRequiredView(source, R.id.ll_order_list_image, "field 'llOrderListImage'");
    target.llOrderListImage = finder.castView(view, R.id.ll_order_list_image, "field 'llOrderListImage'");
    view = finder.findRequiredView(source, R.id.tv_purchase_count_price, "field 'tvPurchaseCountPrice'");
    target.tvPurchaseCountPrice = finder.castView(view, R.id.tv_purchase_count_price, "field 'tvPurchaseCountPrice'");
    view = finder.findRequiredView(source, R.id.ll_is_showbtn, "field 'llIsShowbtn'");
    target.llIsShowbtn = finder.castView(view, R.id.ll_is_showbtn, "field 'llIsShowbtn'");
    view = finder.findRequiredView(source, R.id.hs_image, "field 'hsImage'");
    target.hsImage = finder.castView(view, R.id.hs_image, "field 'hsImage'");
    view = finder.findRequiredView(source, R.id.ll_image, "field 'llImage'");
    target.llImage = finder.castView(view, R.id.ll_image, "field 'llImage'");
    view = finder.findRequiredView(source, R.id.ll_order_item, "field 'llOrderItem'");
    target.llOrderItem = finder.castView(view, R.id.ll_order_item, "field 'llOrderItem'");
    view = finder.findRequiredView(source, R.id.btn1, "field 'btn1'");
    target.btn1 = finder.castView(view, R.id.btn1, "field 'btn1'");
    view = finder.findRequiredView(source, R.id.btn2, "field 'btn2'");
    target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'");
    view = finder.findRequiredView(source, R.id.tv_order_booker, "field 'tvOrderBooker'");
    target.tvOrderBooker = finder.castView(view, R.id.tv_order_booker, "field 'tvOrderBooker'");
    view = finder.findRequiredView(source, R.id.ll_order_booker, "field 'llOrderBooker'");
    target.llOrderBooker = finder.castView(view, R.id.ll_order_booker, "field 'llOrderBooker'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the holder stops referencing the row's
   * views; a field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.tvPurchaseDate = null;
    target.tvTrainOrderStatus = null;
    target.llOrderListImage = null;
    target.tvPurchaseCountPrice = null;
    target.llIsShowbtn = null;
    target.hsImage = null;
    target.llImage = null;
    target.llOrderItem = null;
    target.btn1 = null;
    target.btn2 = null;
    target.tvOrderBooker = null;
    target.llOrderBooker = null;
  }
}
