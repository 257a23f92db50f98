/*
 * Binds and releases the three text views of a date row holder: bind looks each one up under the
 * row view by resource id and casts it, and unbind clears the same three fields.
 */
package com.talnelia.fenbeitong.ui.attention.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class TravelAttentionAdapter$TripDateViewHolder$$ViewBinder<T extends TravelAttentionAdapter.TripDateViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView stops binding with an error naming the field when the id is absent from the
    // inflated row, so a layout change shows up at bind time instead of as a later null.
    target.tvTravelDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_travel_date, "field 'tvTravelDate'"), R.id.tv_travel_date, "field 'tvTravelDate'");
    target.tvTravelWeek = finder.castView((View) finder.findRequiredView(source, R.id.tv_travel_week, "field 'tvTravelWeek'"), R.id.tv_travel_week, "field 'tvTravelWeek'");
    target.tvWeather = finder.castView((View) finder.findRequiredView(source, R.id.tv_weather, "field 'tvWeather'"), R.id.tv_weather, "field 'tvWeather'");
  }

  @Override public void unbind(T target) {
    target.tvTravelDate = null;
    target.tvTravelWeek = null;
    target.tvWeather = null;
  }
}
