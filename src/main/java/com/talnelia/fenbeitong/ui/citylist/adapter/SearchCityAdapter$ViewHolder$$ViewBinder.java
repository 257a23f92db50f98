/*
 * Binds the three text views of a city search row by id into SearchCityAdapter.ViewHolder, failing
 * through findRequiredView if any id is missing, and unbind nulls them again. The station field is
 * bound from the tv_station id even though its field name is shorter.
 */
package com.talnelia.fenbeitong.ui.citylist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class SearchCityAdapter$ViewHolder$$ViewBinder<T extends SearchCityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.area, "field 'area'");
    target.area = (TextView) finder.castView(view, R.id.area, "field 'area'");
    view = finder.findRequiredView(source, R.id.country, "field 'country'");
    target.country = (TextView) finder.castView(view, R.id.country, "field 'country'");
    view = finder.findRequiredView(source, R.id.tv_station, "field 'station'");
    target.station = (TextView) finder.castView(view, R.id.tv_station, "field 'station'");
  }

  @Override public void unbind(T target) {
    target.area = null;
    target.country = null;
    target.station = null;
  }
}
