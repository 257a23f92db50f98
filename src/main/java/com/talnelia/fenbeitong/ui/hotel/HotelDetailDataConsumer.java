/*
 * Holds both a HotelDetailActivity and the HotelDetailRequest given to create, so that when an
 * RxJava stream emits a result, accept can hand the activity, that same request and the result to
 * access$10700 together.
 */
package com.talnelia.fenbeitong.ui.hotel;

import com.talnelia.fenbeitong.ui.hotel.model.HotelDetailRequest;
import com.talnelia.fenbeitong.ui.hotel.model.HotelDetailV2;

import io.reactivex.functions.Consumer;

final class HotelDetailDataConsumer implements Consumer {
  private final HotelDetailActivity activity;

  private final HotelDetailRequest request;

  private HotelDetailDataConsumer(HotelDetailActivity activity, HotelDetailRequest request) {
    this.activity = activity;
    this.request = request;
  }

  public static Consumer create(HotelDetailActivity activity, HotelDetailRequest request) {
    return new HotelDetailDataConsumer(activity, request);
  }

  @Override
  public void accept(Object detail) throws Exception {
    // The emitted item must be a HotelDetailV2; any other type throws ClassCastException here,
    // before the activity is reached.
    HotelDetailActivity.access$10700(activity, request, (HotelDetailV2) detail);
  }
}
