/*
 * RxJava consumer that passes each emitted item, cast to Throwable, together with its bound
 * HotelDetailActivity to access$10800; the cast throws ClassCastException if anything else is
 * emitted.
 */
package com.talnelia.fenbeitong.ui.hotel;

import io.reactivex.functions.Consumer;

final class HotelDetailErrorConsumer implements Consumer {
  private final HotelDetailActivity activity;

  private HotelDetailErrorConsumer(HotelDetailActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(HotelDetailActivity activity) {
    return new HotelDetailErrorConsumer(activity);
  }

  @Override
  public void accept(Object error) throws Exception {
    HotelDetailActivity.access$10800(activity, (Throwable) error);
  }
}
