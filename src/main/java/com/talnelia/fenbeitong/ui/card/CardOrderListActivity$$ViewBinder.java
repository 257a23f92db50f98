/*
 * Binds CardOrderListActivity's single content container field to the fl_content view, failing
 * when that view is missing. unbind clears the field again.
 */
package com.talnelia.fenbeitong.ui.card;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class CardOrderListActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.card.CardOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    target.flContent = finder.castView(view, R.id.fl_content, "field 'flContent'");
  }

  @Override public void unbind(T target) {
    target.flContent = null;
  }
}
