/*
 * Looks up TrainAccountContactActivity's contact RecyclerView and detail panel in a layout source,
 * casting each to its field's type, and clears both fields in unbind; it sets no click listeners.
 */
package com.talnelia.fenbeitong.ui.train;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class TrainAccountContactActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.train.TrainAccountContactActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with the field description when the id is missing from the layout.
    target.recyclerTrainContact = finder.castView((View) finder.findRequiredView(source, R.id.recycler_train_contact, "field 'recyclerTrainContact'"), R.id.recycler_train_contact, "field 'recyclerTrainContact'");
    target.llDetail = finder.castView((View) finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'"), R.id.ll_detail, "field 'llDetail'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerTrainContact = null;
    target.llDetail = null;
  }
}
