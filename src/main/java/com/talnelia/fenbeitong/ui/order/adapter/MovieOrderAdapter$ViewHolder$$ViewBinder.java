/*
 * Connects MovieOrderAdapter.ViewHolder to its row layout for ButterKnife. bind looks up six views
 * under the row by resource id and stores each one, cast to the field's type, in the matching
 * holder field. unbind clears the same six fields. ButterKnife.bind in the holder's constructor is
 * what drives bind.
 */
package com.talnelia.fenbeitong.ui.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class MovieOrderAdapter$ViewHolder$$ViewBinder<T extends MovieOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with the quoted field description if the row layout lacks that id,
   * so renaming an id in item_movie_order_list needs the same change here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
  }

  /**
   * Nulls every field set by bind so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.tvMovieName = null;
    target.tvMovieStatus = null;
    target.tvMovieContent = null;
    target.tvMovieTime = null;
    target.tvMoviePrice = null;
    target.llOrderItem = null;
  }
}
