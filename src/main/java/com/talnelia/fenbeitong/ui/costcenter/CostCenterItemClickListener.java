/*
 * Pairs a ChooseCostCenterActivity$6 host with one CostCenterItem, so a click passes that fixed
 * item and the clicked view to host.lambda$null$0.
 */
package com.talnelia.fenbeitong.ui.costcenter;

import android.view.View;

import com.talnelia.fenbeitong.ui.organization.model.CostCenterItem;

final class CostCenterItemClickListener implements View.OnClickListener {
  private final ChooseCostCenterActivity$6 host;

  /**
   * Fixed when the listener is created, so each item needs its own listener instance.
   */
  private final CostCenterItem item;

  private CostCenterItemClickListener(ChooseCostCenterActivity$6 host, CostCenterItem item) {
    this.host = host;
    this.item = item;
  }

  public static View.OnClickListener create(ChooseCostCenterActivity$6 host, CostCenterItem item) {
    return new CostCenterItemClickListener(host, item);
  }

  @Override public void onClick(View view) {
    host.lambda$null$0(item, view);
  }
}
