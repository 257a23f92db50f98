/*
 * Passes a loaded OrgAllNewDataResult to its OrganizationActivity through setAllDataResult, for
 * use as an RxJava success callback built with create.
 */
package com.talnelia.fenbeitong.ui.organization;

import com.talnelia.fenbeitong.ui.organization.model.OrgAllNewDataResult;

import io.reactivex.functions.Consumer;

final class AllDataResultConsumer implements Consumer {
  private final OrganizationActivity activity;

  private AllDataResultConsumer(OrganizationActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(OrganizationActivity activity) {
    return new AllDataResultConsumer(activity);
  }

  @Override
  public void accept(Object result) throws Exception {
    // The cast throws ClassCastException if the stream emits any other type.
    activity.setAllDataResult((OrgAllNewDataResult) result);
  }
}
