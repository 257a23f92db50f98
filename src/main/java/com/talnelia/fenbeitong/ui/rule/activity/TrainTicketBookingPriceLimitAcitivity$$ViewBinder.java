/*
 * ButterKnife binder that finds the list_view RecyclerView and the tips TextView in source and
 * casts them into the activity's fields. findRequiredView throws if either id is absent, and
 * unbind nulls both fields.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class TrainTicketBookingPriceLimitAcitivity$$ViewBinder<T extends TrainTicketBookingPriceLimitAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.tips, "field 'tips'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.tips = null;
  }
}
