/*
 * Binds the restaurant detail views of RestaurantDetailActivity (image, name, price, address,
 * hours, phone, scroll container and button frame) and sends clicks on the pay button to its
 * onClick. bind is run with the activity as source, and unbind nulls all eight stored references.
 */
package com.talnelia.fenbeitong.ui.meals;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class RestaurantDetailActivity$$ViewBinder<T extends RestaurantDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout without any one of these ids makes binding fail with
   * that field's description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mIvIcon = finder.castView((View) finder.findRequiredView(source, R.id.ivIcon, "field 'mIvIcon'"), R.id.ivIcon, "field 'mIvIcon'");
    target.mTvName = finder.castView((View) finder.findRequiredView(source, R.id.tvName, "field 'mTvName'"), R.id.tvName, "field 'mTvName'");
    target.mTvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tvPrice, "field 'mTvPrice'"), R.id.tvPrice, "field 'mTvPrice'");
    target.mTvAddress = finder.castView((View) finder.findRequiredView(source, R.id.tvAddress, "field 'mTvAddress'"), R.id.tvAddress, "field 'mTvAddress'");
    target.mTvTime = finder.castView((View) finder.findRequiredView(source, R.id.tvTime, "field 'mTvTime'"), R.id.tvTime, "field 'mTvTime'");
    target.mTvPhone = finder.castView((View) finder.findRequiredView(source, R.id.tvPhone, "field 'mTvPhone'"), R.id.tvPhone, "field 'mTvPhone'");
    // The scroll view and button frame are stored so the activity can hide them until the
    // restaurant data arrives.
    target.mNestedScrollView = finder.castView((View) finder.findRequiredView(source, R.id.nested_scroll_view, "field 'mNestedScrollView'"), R.id.nested_scroll_view, "field 'mNestedScrollView'");
    target.mFlButton = finder.castView((View) finder.findRequiredView(source, R.id.flButton, "field 'mFlButton'"), R.id.flButton, "field 'mFlButton'");
    View view;
    // The pay button is only given a debounced listener and is not kept as a field.
    view = (View) finder.findRequiredView(source, R.id.btnPay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The pay button's listener is left on its view; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvAddress = null;
    target.mTvTime = null;
    target.mTvPhone = null;
    target.mNestedScrollView = null;
    target.mFlButton = null;
  }
}
