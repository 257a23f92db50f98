/*
 * Fills SearchLocationNewAdapter.ViewHolder's title, icon and description fields from an inflated
 * item_location_new row, each required and cast to its field type, and nulls all three in unbind.
 */
package com.talnelia.fenbeitong.ui.car.adapter;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class SearchLocationNewAdapter$ViewHolder$$ViewBinder<T extends SearchLocationNewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.titleLocation = finder.castView(finder.findRequiredView(source, R.id.title_location, "field 'titleLocation'"), R.id.title_location, "field 'titleLocation'");
    // The icon is cast to the holder's ImageView field, so the icon_local view must be an
    // ImageView.
    target.iconlocal = finder.castView(finder.findRequiredView(source, R.id.icon_local, "field 'iconlocal'"), R.id.icon_local, "field 'iconlocal'");
    target.descLocation = finder.castView(finder.findRequiredView(source, R.id.desc_location, "field 'descLocation'"), R.id.desc_location, "field 'descLocation'");
  }

  @Override public void unbind(T target) {
    target.titleLocation = null;
    target.iconlocal = null;
    target.descLocation = null;
  }
}
