/*
 * RxJava consumer that passes each emitted item, cast to Throwable, together with its bound
 * HotelDetailActivity to access$11000; the cast throws ClassCastException if anything else is
 * emitted.
 */
package com.talnelia.fenbeitong.ui.hotel;

import io.reactivex.functions.Consumer;

final class HotelDetailFailureConsumer implements Consumer {
  private final HotelDetailActivity activity;

  private HotelDetailFailureConsumer(HotelDetailActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(HotelDetailActivity activity) {
    return new HotelDetailFailureConsumer(activity);
  }

  @Override
  public void accept(Object error) throws Exception {
    HotelDetailActivity.access$11000(activity, (Throwable) error);
  }
}
