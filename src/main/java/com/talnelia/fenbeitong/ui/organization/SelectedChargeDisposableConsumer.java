/*
 * Subscription callback that hands the incoming Disposable to
 * SelectedChargeActivity.setDisposable. What happens to an earlier Disposable is decided there.
 */
package com.talnelia.fenbeitong.ui.organization;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Built only through create, so the constructor stays private.
 */
final class SelectedChargeDisposableConsumer implements Consumer {
  private final SelectedChargeActivity activity;

  private SelectedChargeDisposableConsumer(SelectedChargeActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(SelectedChargeActivity activity) {
    return new SelectedChargeDisposableConsumer(activity);
  }

  @Override
  public void accept(Object disposable) throws Exception {
    activity.setDisposable((Disposable) disposable);
  }
}
