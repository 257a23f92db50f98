/*
 * Error callback that casts the emitted object to Throwable and passes it to
 * OrganizationActivity.handleError, the same path ThrowableConsumer and ThrowableConsumer2 take.
 */
package com.talnelia.fenbeitong.ui.organization;

import io.reactivex.functions.Consumer;

final class ThrowableConsumer3 implements Consumer {
  private final OrganizationActivity activity;

  private ThrowableConsumer3(OrganizationActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(OrganizationActivity activity) {
    return new ThrowableConsumer3(activity);
  }

  @Override
  public void accept(Object throwable) {
    activity.handleError((Throwable) throwable);
  }
}
