/*
 * Binds the order dialog's llFlight layout by id into the dialog's field and clears it again on
 * unbind.
 */
package com.talnelia.fenbeitong.ui.train;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class TrainCreateOrderDialog$$ViewBinder<T extends TrainCreateOrderDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llFlight, "field 'llFlight'");
    target.llFlight = finder.castView(view, R.id.llFlight, "field 'llFlight'");
  }

  /**
   * Only llFlight is bound, so it is the only field cleared.
   */
  @Override public void unbind(T target) {
    target.llFlight = null;
  }
}
