/*
 * Forwards a click to the ChooseCostCenterActivity given at creation by calling its onViewClicked
 * with the clicked view, so one listener can serve any view that activity wires up.
 */
package com.talnelia.fenbeitong.ui.costcenter;

import android.view.View;

final class ChooseCostCenterClickListener implements View.OnClickListener {
  private final ChooseCostCenterActivity activity;

  private ChooseCostCenterClickListener(ChooseCostCenterActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ChooseCostCenterActivity activity) {
    return new ChooseCostCenterClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.onViewClicked(view);
  }
}
