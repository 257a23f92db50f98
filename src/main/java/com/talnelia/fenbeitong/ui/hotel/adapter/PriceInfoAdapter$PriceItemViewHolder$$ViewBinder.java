package com.talnelia.fenbeitong.ui.hotel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

/**
 * Assigns tv_key and tv_price on PriceInfoAdapter's row holder (ButterKnife finds a binder by the
 * holder's class name). If either id is missing from the layout,
 * binding fails.
 */
public class PriceInfoAdapter$PriceItemViewHolder$$ViewBinder<T extends PriceInfoAdapter.PriceItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_key, "field 'tv_key'");
    target.tv_key = finder.castView(view, R.id.tv_key, "field 'tv_key'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
  }

  /**
   * Releases both views when the holder is unbound.
   */
  @Override public void unbind(T target) {
    target.tv_key = null;
    target.tv_price = null;
  }
}
