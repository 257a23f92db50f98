/*
 * Finds the eight views of a takeaway order row by id, casts each to its field type and stores it
 * on a TakeawayOrderAdapter.ViewHolder; unbind nulls those eight fields. The ids carry movie names
 * because the row is inflated from item_movie_order_list, so that layout must keep every one of
 * them.
 */
package com.talnelia.fenbeitong.ui.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class TakeawayOrderAdapter$ViewHolder$$ViewBinder<T extends TakeawayOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of another type throws with the quoted field name when a row's holder
   * is created, instead of leaving a null field to fail later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_movie_name, "field 'tvMovieName'");
    target.tvMovieName = finder.castView(view, R.id.tv_movie_name, "field 'tvMovieName'");
    view = finder.findRequiredView(source, R.id.tv_movie_status, "field 'tvMovieStatus'");
    target.tvMovieStatus = finder.castView(view, R.id.tv_movie_status, "field 'tvMovieStatus'");
    view = finder.findRequiredView(source, R.id.tv_movie_content, "field 'tvMovieContent'");
    target.tvMovieContent = finder.castView(view, R.id.tv_movie_content, "field 'tvMovieContent'");
    view = finder.findRequiredView(source, R.id.tv_movie_time, "field 'tvMovieTime'");
    target.tvMovieTime = finder.castView(view, R.id.tv_movie_time, "field 'tvMovieTime'");
    view = finder.findRequiredView(source, R.id.tv_movie_price, "field 'tvMoviePrice'");
    target.tvMoviePrice = finder.castView(view, R.id.tv_movie_price, "field 'tvMoviePrice'");
    view = finder.findRequiredView(source, R.id.ll_order_item, "field 'llOrderItem'");
    target.llOrderItem = finder.castView(view, R.id.ll_order_item, "field 'llOrderItem'");
    view = finder.findRequiredView(source, R.id.tv_order_booker, "field 'tvOrderBooker'");
    target.tvOrderBooker = finder.castView(view, R.id.tv_order_booker, "field 'tvOrderBooker'");
    view = finder.findRequiredView(source, R.id.ll_order_booker, "field 'llOrderBooker'");
    target.llOrderBooker = finder.castView(view, R.id.ll_order_booker, "field 'llOrderBooker'");
  }

  /**
   * Releases each view reference that bind set; keep the two lists in step when fields change.
   */
  @Override
  public void unbind(T target) {
    target.tvMovieName = null;
    target.tvMovieStatus = null;
    target.tvMovieContent = null;
    target.tvMovieTime = null;
    target.tvMoviePrice = null;
    target.llOrderItem = null;
    target.tvOrderBooker = null;
    target.llOrderBooker = null;
  }
}
