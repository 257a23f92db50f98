/*
 * Fills SearchLocationAdapter.ViewHolder's title and description fields from an inflated
 * item_location row and nulls them in unbind; both IDs are required, so a missing or wrongly typed
 * view fails at bind.
 */
package com.talnelia.fenbeitong.ui.car.adapter;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class SearchLocationAdapter$ViewHolder$$ViewBinder<T extends SearchLocationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.titleLocation = finder.castView(finder.findRequiredView(source, R.id.title_location, "field 'titleLocation'"), R.id.title_location, "field 'titleLocation'");
    target.descLocation = finder.castView(finder.findRequiredView(source, R.id.desc_location, "field 'descLocation'"), R.id.desc_location, "field 'descLocation'");
  }

  @Override public void unbind(T target) {
    target.titleLocation = null;
    target.descLocation = null;
  }
}
