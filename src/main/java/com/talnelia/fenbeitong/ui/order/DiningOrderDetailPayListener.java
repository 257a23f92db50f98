package com.talnelia.fenbeitong.ui.order;

/**
 * Pay-dialog callback that forwards to the activity's navigateToPayProblem. It keeps a strong reference to the
 * activity for as long as it lives.
 */
final class DiningOrderDetailPayListener implements DiningOrderPayDialog.OnPayListener {
  private final DiningOrderDetailActivity activity;

  private DiningOrderDetailPayListener(DiningOrderDetailActivity activity) {
    this.activity = activity;
  }

  public static DiningOrderPayDialog.OnPayListener create(DiningOrderDetailActivity activity) {
    return new DiningOrderDetailPayListener(activity);
  }

  @Override
  public void onPay() {
    activity.navigateToPayProblem();
  }
}
