/*
 * Success callback that casts each emitted value to OrgAllNewDataResult and passes it to
 * SelectedChargeActivity.setResults.
 */
package com.talnelia.fenbeitong.ui.organization;

import com.talnelia.fenbeitong.ui.organization.model.OrgAllNewDataResult;

import io.reactivex.functions.Consumer;

final class SelectedChargeResultConsumer implements Consumer {
  private final SelectedChargeActivity activity;

  private SelectedChargeResultConsumer(SelectedChargeActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(SelectedChargeActivity activity) {
    return new SelectedChargeResultConsumer(activity);
  }

  @Override
  public void accept(Object result) throws Exception {
    // A value of any other type throws ClassCastException here, before setResults runs.
    activity.setResults((OrgAllNewDataResult) result);
  }
}
