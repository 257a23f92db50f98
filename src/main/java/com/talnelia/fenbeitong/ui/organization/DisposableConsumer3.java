/*
 * Subscription callback that stores the incoming Disposable in the activity's disposable field,
 * replacing whatever that field held before.
 */
package com.talnelia.fenbeitong.ui.organization;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class DisposableConsumer3 implements Consumer {
  private final OrganizationActivity activity;

  private DisposableConsumer3(OrganizationActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(OrganizationActivity activity) {
    return new DisposableConsumer3(activity);
  }

  @Override
  public void accept(Object disposable) throws Exception {
    // The field is shared with DisposableConsumer and DisposableConsumer2, so the most recent
    // subscription wins.
    activity.disposable = ((Disposable) disposable);
  }
}
