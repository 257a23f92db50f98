/*
 * Error callback that casts the emitted object to Throwable and passes it to
 * SelectedChargeActivity.handleError.
 */
package com.talnelia.fenbeitong.ui.organization;

import io.reactivex.functions.Consumer;

final class SelectedChargeThrowableConsumer implements Consumer {
  private final SelectedChargeActivity activity;

  private SelectedChargeThrowableConsumer(SelectedChargeActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(SelectedChargeActivity activity) {
    return new SelectedChargeThrowableConsumer(activity);
  }

  @Override
  public void accept(Object throwable) {
    // The cast cannot fail for errors delivered by RxJava.
    activity.handleError((Throwable) throwable);
  }
}
