/*
 * RxJava consumer that casts each emitted item to HotelDetailV2 and hands it with the bound
 * HotelDetailActivity to access$10900; unlike HotelDetailDataConsumer it carries no request
 * alongside the result.
 */
package com.talnelia.fenbeitong.ui.hotel;

import com.talnelia.fenbeitong.ui.hotel.model.HotelDetailV2;

import io.reactivex.functions.Consumer;

final class HotelDetailSuccessConsumer implements Consumer {
  private final HotelDetailActivity activity;

  private HotelDetailSuccessConsumer(HotelDetailActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(HotelDetailActivity activity) {
    return new HotelDetailSuccessConsumer(activity);
  }

  @Override
  public void accept(Object detail) throws Exception {
    HotelDetailActivity.access$10900(activity, (HotelDetailV2) detail);
  }
}
