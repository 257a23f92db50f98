/*
 * RxJava success consumer tied through create to one preview activity; accept casts each emitted
 * value to BaseBean and passes it to handleClientGatherSuccess, so any other value type throws
 * ClassCastException.
 */
package com.talnelia.fenbeitong.ui.account;

import com.talnelia.fenbeitong.network.BaseBean;

import io.reactivex.functions.Consumer;

final class ClientGatherSuccessConsumer implements Consumer {
  private final PreviewClientGatherActivity activity;

  private ClientGatherSuccessConsumer(PreviewClientGatherActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(PreviewClientGatherActivity activity) {
    return new ClientGatherSuccessConsumer(activity);
  }

  @Override public void accept(Object result) throws Exception {
    activity.handleClientGatherSuccess((BaseBean) result);
  }
}
