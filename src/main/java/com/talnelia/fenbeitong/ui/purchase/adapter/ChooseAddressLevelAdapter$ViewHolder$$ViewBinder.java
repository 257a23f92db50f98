/*
 * Connects the tvAddressItem field of a ChooseAddressLevelAdapter row holder to its view by id,
 * and unbind drops that reference again.
 */
package com.talnelia.fenbeitong.ui.purchase.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class ChooseAddressLevelAdapter$ViewHolder$$ViewBinder<T extends ChooseAddressLevelAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the row layout lacks this id.
    view = finder.findRequiredView(source, R.id.tv_address_item, "field 'tvAddressItem'");
    target.tvAddressItem = finder.castView(view, R.id.tv_address_item, "field 'tvAddressItem'");
  }

  @Override public void unbind(T target) {
    target.tvAddressItem = null;
  }
}
