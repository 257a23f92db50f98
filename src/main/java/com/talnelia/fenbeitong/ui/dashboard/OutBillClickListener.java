/*
 * Forwards every click on whichever view it is attached to into the fragment's detailClicked,
 * passing the clicked view along.
 */
package com.talnelia.fenbeitong.ui.dashboard;

import android.view.View;

final class OutBillClickListener implements View.OnClickListener {
  private final OutBillInformationFragment fragment;

  private OutBillClickListener(OutBillInformationFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * A new listener is made per call; it holds the fragment strongly for as long as the view keeps
   * it.
   */
  public static View.OnClickListener create(OutBillInformationFragment fragment) {
    return new OutBillClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.detailClicked(view);
  }
}
