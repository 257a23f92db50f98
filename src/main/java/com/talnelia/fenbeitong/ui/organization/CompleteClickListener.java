/*
 * Singleton click listener for SelectedPersonView's complete button that forwards every click to
 * the static SearchEmploeeOrDepartmentActivity.handleCompleteClick, so it keeps no state and one
 * instance serves all views.
 */
package com.talnelia.fenbeitong.ui.organization;

import com.talnelia.fenbeitong.ui.organization.selectedperson.SelectedPersonView;

final class CompleteClickListener implements SelectedPersonView.OnCompleteClickListener {
  private static final CompleteClickListener INSTANCE = new CompleteClickListener();

  private CompleteClickListener() {}

  public static SelectedPersonView.OnCompleteClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onCompleteClick() {
    com.talnelia.fenbeitong.ui.organization.SearchEmploeeOrDepartmentActivity.handleCompleteClick();
  }
}
