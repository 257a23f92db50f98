/*
 * Action that calls stopRefresh on its SelectedChargeActivity each time the Rx stream invokes it;
 * it holds no state besides the activity.
 */
package com.talnelia.fenbeitong.ui.organization;

import io.reactivex.functions.Action;

final class SelectedChargeStopRefreshAction implements Action {
  private final SelectedChargeActivity activity;

  private SelectedChargeStopRefreshAction(SelectedChargeActivity activity) {
    this.activity = activity;
  }

  public static Action create(SelectedChargeActivity activity) {
    return new SelectedChargeStopRefreshAction(activity);
  }

  @Override
  public void run() throws Exception {
    activity.stopRefresh();
  }
}
