/*
 * Connects PurchaseAftermarketAdapter.ViewHolder to its row layout for ButterKnife. bind finds
 * eleven views under the row by resource id, casts each to its field's type and stores it in the
 * holder, and unbind nulls those same fields. The holder's constructor triggers bind through
 * ButterKnife.bind, so every id listed here must exist in item_purchase_aftermarket_order.
 */
package com.talnelia.fenbeitong.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class PurchaseAftermarketAdapter$ViewHolder$$ViewBinder<T extends PurchaseAftermarketAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of lookups does not matter. Each pair of lines first finds the required view,
   * failing with the quoted field description when the id is absent, then casts it to the field's
   * declared type, such as ProgressBar for pbCancleProgress.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_purchase_price, "field 'tvPurchasePrice'");
    target.tvPurchasePrice = finder.castView(view, R.id.tv_purchase_price, "field 'tvPurchasePrice'");
    view = finder.findRequiredView(source, R.id.tv_cancel_apply, "field 'tvCancelApply'");
    target.tvCancelApply = finder.castView(view, R.id.tv_cancel_apply, "field 'tvCancelApply'");
    view = finder.findRequiredView(source, R.id.tv_querry_progress, "field 'tvQuerryProgress'");
    target.tvQuerryProgress = finder.castView(view, R.id.tv_querry_progress, "field 'tvQuerryProgress'");
    view = finder.findRequiredView(source, R.id.tv_aftermarket_status, "field 'tvAftermarketStatus'");
    target.tvAftermarketStatus = finder.castView(view, R.id.tv_aftermarket_status, "field 'tvAftermarketStatus'");
    view = finder.findRequiredView(source, R.id.img_purchase, "field 'imgPurchase'");
    target.imgPurchase = finder.castView(view, R.id.img_purchase, "field 'imgPurchase'");
    view = finder.findRequiredView(source, R.id.tv_purchase_name, "field 'tvPurchaseName'");
    target.tvPurchaseName = finder.castView(view, R.id.tv_purchase_name, "field 'tvPurchaseName'");
    // The progress bar that the adapter shows while a cancel request runs.
    view = finder.findRequiredView(source, R.id.pb_cancle_progress, "field 'pbCancleProgress'");
    target.pbCancleProgress = finder.castView(view, R.id.pb_cancle_progress, "field 'pbCancleProgress'");
    view = finder.findRequiredView(source, R.id.tv_purchase_count, "field 'tvPurchaseCount'");
    target.tvPurchaseCount = finder.castView(view, R.id.tv_purchase_count, "field 'tvPurchaseCount'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_order_booker, "field 'tvOrderBooker'");
    target.tvOrderBooker = finder.castView(view, R.id.tv_order_booker, "field 'tvOrderBooker'");
    // The container that the adapter shows or hides around the booker name, depending on its view
    // mode.
    view = finder.findRequiredView(source, R.id.ll_order_booker, "field 'llOrderBooker'");
    target.llOrderBooker = finder.castView(view, R.id.ll_order_booker, "field 'llOrderBooker'");
  }

  /**
   * Clears all eleven references so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.tvPurchasePrice = null;
    target.tvCancelApply = null;
    target.tvQuerryProgress = null;
    target.tvAftermarketStatus = null;
    target.imgPurchase = null;
    target.tvPurchaseName = null;
    target.pbCancleProgress = null;
    target.tvPurchaseCount = null;
    target.tvOrderTime = null;
    target.tvOrderBooker = null;
    target.llOrderBooker = null;
  }
}
