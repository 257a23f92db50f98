/*
 * Binds the single city text view of a location row holder by resource id and clears it again on
 * unbind, so the holder no longer refers to the view once released.
 */
package com.talnelia.fenbeitong.ui.attention.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class TravelAttentionAdapter$TripLocationViewHolder$$ViewBinder<T extends TravelAttentionAdapter.TripLocationViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvTravelCity = finder.castView((View) finder.findRequiredView(source, R.id.tv_travel_city, "field 'tvTravelCity'"), R.id.tv_travel_city, "field 'tvTravelCity'");
  }

  @Override public void unbind(T target) {
    target.tvTravelCity = null;
  }
}
