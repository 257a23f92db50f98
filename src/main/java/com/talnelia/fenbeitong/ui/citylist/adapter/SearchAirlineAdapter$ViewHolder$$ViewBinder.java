/*
 * Looks up each required child view of a search-airline list row by id and stores it, cast to its
 * field type, in the matching ViewHolder field; unbind clears those same four fields so the holder
 * no longer references the views.
 */
package com.talnelia.fenbeitong.ui.citylist.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.MyListViewWithScrollView;

public class SearchAirlineAdapter$ViewHolder$$ViewBinder<T extends SearchAirlineAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from source, and the quoted field text appears in
   * that error message; viewLine is stored as a plain View, so it needs no cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_city_name, "field 'tvCityName'");
    target.tvCityName = (TextView) finder.castView(view, R.id.tv_city_name, "field 'tvCityName'");
    view = finder.findRequiredView(source, R.id.ll_city, "field 'llCity'");
    target.llCity = (LinearLayout) finder.castView(view, R.id.ll_city, "field 'llCity'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = (MyListViewWithScrollView) finder.castView(view, R.id.ll_container, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
  }

  @Override public void unbind(T target) {
    target.tvCityName = null;
    target.llCity = null;
    target.llContainer = null;
    target.viewLine = null;
  }
}
