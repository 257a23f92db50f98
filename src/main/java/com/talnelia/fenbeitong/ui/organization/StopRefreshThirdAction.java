/*
 * Action that calls stopRefresh on its OrganizationActivity each time the Rx stream invokes it; it
 * holds no other state.
 */
package com.talnelia.fenbeitong.ui.organization;

import io.reactivex.functions.Action;

final class StopRefreshThirdAction implements Action {
  private final OrganizationActivity activity;

  private StopRefreshThirdAction(OrganizationActivity activity) {
    this.activity = activity;
  }

  public static Action create(OrganizationActivity activity) {
    return new StopRefreshThirdAction(activity);
  }

  @Override
  public void run() throws Exception {
    activity.stopRefresh();
  }
}
