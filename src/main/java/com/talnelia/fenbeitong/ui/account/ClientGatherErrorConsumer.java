/*
 * RxJava error consumer for the preview activity: accept casts each received object to Throwable
 * and passes it to handleClientGatherError, so only Throwable values may be emitted here.
 */
package com.talnelia.fenbeitong.ui.account;

import io.reactivex.functions.Consumer;

final class ClientGatherErrorConsumer implements Consumer {
  private final PreviewClientGatherActivity activity;

  private ClientGatherErrorConsumer(PreviewClientGatherActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(PreviewClientGatherActivity activity) {
    return new ClientGatherErrorConsumer(activity);
  }

  @Override public void accept(Object error) throws Exception {
    activity.handleClientGatherError((Throwable) error);
  }
}
