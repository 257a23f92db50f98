/*
 * Binds ElectronicCardActivity's single recyclerCard field to the view with id recycler_card,
 * failing with an error that names the field if the view is missing or not a RecyclerView, and
 * nulls the field in unbind.
 */
package com.talnelia.fenbeitong.ui.card;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class ElectronicCardActivity$$ViewBinder<T extends ElectronicCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_card, "field 'recyclerCard'");
    target.recyclerCard = finder.castView(view, R.id.recycler_card, "field 'recyclerCard'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerCard = null;
  }
}
