/*
 * Wires the hotel price-change screen's views into a HotelPriceChangeActivity. bind finds each
 * view by id in the source and stores it in its field, casting it to the field's type. A missing
 * id fails with the quoted description. The action-bar right button gets only a debounced click
 * listener, which calls onClick. unbind clears all twelve view fields.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class HotelPriceChangeActivity$$ViewBinder<T extends HotelPriceChangeActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_selected_list, "field 'recyclerSelectedList'");
    target.recyclerSelectedList = finder.castView(view, R.id.recycler_selected_list, "field 'recyclerSelectedList'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    // empty_view is stored as a plain View, so no cast is needed.
    target.empty_view = view;
    view = finder.findRequiredView(source, R.id.tv_old_avg_price, "field 'tv_old_avg_price'");
    target.tv_old_avg_price = finder.castView(view, R.id.tv_old_avg_price, "field 'tv_old_avg_price'");
    view = finder.findRequiredView(source, R.id.tv_new_avg_price, "field 'tv_new_avg_price'");
    target.tv_new_avg_price = finder.castView(view, R.id.tv_new_avg_price, "field 'tv_new_avg_price'");
    view = finder.findRequiredView(source, R.id.tv_old_cancel_price, "field 'tv_old_cancel_price'");
    target.tv_old_cancel_price = finder.castView(view, R.id.tv_old_cancel_price, "field 'tv_old_cancel_price'");
    view = finder.findRequiredView(source, R.id.tv_new_cancel_price, "field 'tv_new_cancel_price'");
    target.tv_new_cancel_price = finder.castView(view, R.id.tv_new_cancel_price, "field 'tv_new_cancel_price'");
    view = finder.findRequiredView(source, R.id.tv_old_price, "field 'tv_old_price'");
    target.tv_old_price = finder.castView(view, R.id.tv_old_price, "field 'tv_old_price'");
    view = finder.findRequiredView(source, R.id.tv_new_price, "field 'tv_new_price'");
    target.tv_new_price = finder.castView(view, R.id.tv_new_price, "field 'tv_new_price'");
    view = finder.findRequiredView(source, R.id.tv_old_coupon_price, "field 'tv_old_coupon_price'");
    target.tv_old_coupon_price = finder.castView(view, R.id.tv_old_coupon_price, "field 'tv_old_coupon_price'");
    view = finder.findRequiredView(source, R.id.tv_cancel_price, "field 'tv_cancel_price'");
    target.tv_cancel_price = finder.castView(view, R.id.tv_cancel_price, "field 'tv_cancel_price'");
    view = finder.findRequiredView(source, R.id.rl_cancel_price, "field 'rl_cancel_price'");
    target.rl_cancel_price = finder.castView(view, R.id.rl_cancel_price, "field 'rl_cancel_price'");
    view = finder.findRequiredView(source, R.id.rl_coupon_price, "field 'rl_coupon_price'");
    target.rl_coupon_price = finder.castView(view, R.id.rl_coupon_price, "field 'rl_coupon_price'");
    // No field holds this button; it only forwards clicks.
    view = finder.findRequiredView(source, R.id.actionbar_right, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has already handled,
    // so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the listener on the right button stays attached.
   */
  @Override public void unbind(T target) {
    target.recyclerSelectedList = null;
    target.empty_view = null;
    target.tv_old_avg_price = null;
    target.tv_new_avg_price = null;
    target.tv_old_cancel_price = null;
    target.tv_new_cancel_price = null;
    target.tv_old_price = null;
    target.tv_new_price = null;
    target.tv_old_coupon_price = null;
    target.tv_cancel_price = null;
    target.rl_cancel_price = null;
    target.rl_coupon_price = null;
  }
}
