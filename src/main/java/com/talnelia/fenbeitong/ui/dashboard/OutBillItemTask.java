/*
 * Holds a fragment, a flag and a bill item, and when run calls the fragment's billItemClicked with
 * those same values, deferring the click handling to whoever runs it.
 */
package com.talnelia.fenbeitong.ui.dashboard;

import com.talnelia.fenbeitong.ui.dashboard.model.BillItemV2;

final class OutBillItemTask implements Runnable {
  private final OutBillInformationFragment fragment;
  private final boolean arg1;
  private final BillItemV2 arg2;

  private OutBillItemTask(OutBillInformationFragment fragment, boolean arg1, BillItemV2 arg2) {
    this.fragment = fragment;
    this.arg1 = arg1;
    this.arg2 = arg2;
  }

  /**
   * Fields are final, so the values passed here are the ones delivered when the task runs.
   */
  public static Runnable create(OutBillInformationFragment fragment, boolean arg1, BillItemV2 arg2) {
    return new OutBillItemTask(fragment, arg1, arg2);
  }

  @Override
  public void run() {
    fragment.billItemClicked(arg1, arg2);
  }
}
