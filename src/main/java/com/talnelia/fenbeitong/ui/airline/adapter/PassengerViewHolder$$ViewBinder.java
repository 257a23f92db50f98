/*
 * Assigns the six views of a PassengerViewHolder from its row and clears them on unbind. Each
 * lookup requires the id to exist and the view to match the field's type, so the row layout must
 * contain ivCheck, tvNameV, tvCard, tvCardV, ivEdit and rel_item.
 */
package com.talnelia.fenbeitong.ui.airline.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class PassengerViewHolder$$ViewBinder<T extends PassengerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivCheck, "field 'ivCheck'");
    target.ivCheck = finder.castView(view, R.id.ivCheck, "field 'ivCheck'");
    view = finder.findRequiredView(source, R.id.tvNameV, "field 'tvNameV'");
    target.tvNameV = finder.castView(view, R.id.tvNameV, "field 'tvNameV'");
    view = finder.findRequiredView(source, R.id.tvCard, "field 'tvCard'");
    target.tvCard = finder.castView(view, R.id.tvCard, "field 'tvCard'");
    view = finder.findRequiredView(source, R.id.tvCardV, "field 'tvCardV'");
    target.tvCardV = finder.castView(view, R.id.tvCardV, "field 'tvCardV'");
    view = finder.findRequiredView(source, R.id.ivEdit, "field 'ivEdit'");
    target.ivEdit = finder.castView(view, R.id.ivEdit, "field 'ivEdit'");
    // relItem is a RelativeLayout field, so the rel_item view must be a RelativeLayout or the cast
    // fails.
    view = finder.findRequiredView(source, R.id.rel_item, "field 'relItem'");
    target.relItem = finder.castView(view, R.id.rel_item, "field 'relItem'");
  }

  @Override public void unbind(T target) {
    target.ivCheck = null;
    target.tvNameV = null;
    target.tvCard = null;
    target.tvCardV = null;
    target.ivEdit = null;
    target.relItem = null;
  }
}
