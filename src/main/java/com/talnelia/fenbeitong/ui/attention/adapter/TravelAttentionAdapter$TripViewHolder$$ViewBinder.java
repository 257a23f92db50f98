/*
 * Connects the twenty-five view fields of a trip row holder to the views in its inflated layout,
 * and later drops them. bind fills each field by resource id and casts it to the field's declared
 * type. unbind nulls exactly the same set, so a field added to one method must also be added to
 * the other. After binding, TravelAttentionAdapter reads these fields to switch between the
 * flight/train, car and hotel blocks of a single layout and to fill them.
 */
package com.talnelia.fenbeitong.ui.attention.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class TravelAttentionAdapter$TripViewHolder$$ViewBinder<T extends TravelAttentionAdapter.TripViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row's root view, and every lookup searches under it. A missing id stops binding
   * with an error that names the field, and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView converts the found View to the field's type, here an image view. A layout whose
    // view has a different class fails at this point instead of at first use.
    target.ivTripType = finder.castView((View) finder.findRequiredView(source, R.id.iv_trip_type, "field 'ivTripType'"), R.id.iv_trip_type, "field 'ivTripType'");
    target.tvTripType = finder.castView((View) finder.findRequiredView(source, R.id.tv_trip_type, "field 'tvTripType'"), R.id.tv_trip_type, "field 'tvTripType'");
    target.tvIsPersonal = finder.castView((View) finder.findRequiredView(source, R.id.tv_is_personal, "field 'tvIsPersonal'"), R.id.tv_is_personal, "field 'tvIsPersonal'");
    // The divider is stored as a plain View, so this lookup needs no cast step.
    target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.tvStartCity = finder.castView((View) finder.findRequiredView(source, R.id.tv_start_city, "field 'tvStartCity'"), R.id.tv_start_city, "field 'tvStartCity'");
    target.tvStartTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'"), R.id.tv_start_time, "field 'tvStartTime'");
    target.tvTrainNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_train_num, "field 'tvTrainNum'"), R.id.tv_train_num, "field 'tvTrainNum'");
    target.tvTrainSeatNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_train_seat_num, "field 'tvTrainSeatNum'"), R.id.tv_train_seat_num, "field 'tvTrainSeatNum'");
    target.ivTravelType = finder.castView((View) finder.findRequiredView(source, R.id.iv_travel_type, "field 'ivTravelType'"), R.id.iv_travel_type, "field 'ivTravelType'");
    target.tvArriveCity = finder.castView((View) finder.findRequiredView(source, R.id.tv_arrive_city, "field 'tvArriveCity'"), R.id.tv_arrive_city, "field 'tvArriveCity'");
    target.tvArriveTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_arrive_time, "field 'tvArriveTime'"), R.id.tv_arrive_time, "field 'tvArriveTime'");
    // Content block for flights and trains. The adapter toggles it together with rlCar and rlHotel
    // so that only one content block shows in a row.
    target.rlContentFlightTrain = finder.castView((View) finder.findRequiredView(source, R.id.rl_content_flight_train, "field 'rlContentFlightTrain'"), R.id.rl_content_flight_train, "field 'rlContentFlightTrain'");
    target.ivLabelTripAdd = finder.castView((View) finder.findRequiredView(source, R.id.iv_label_trip_add, "field 'ivLabelTripAdd'"), R.id.iv_label_trip_add, "field 'ivLabelTripAdd'");
    target.tvShuttle = finder.castView((View) finder.findRequiredView(source, R.id.tv_shuttle, "field 'tvShuttle'"), R.id.tv_shuttle, "field 'tvShuttle'");
    target.tvGetOnTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_get_on_time, "field 'tvGetOnTime'"), R.id.tv_get_on_time, "field 'tvGetOnTime'");
    target.tvCarStart = finder.castView((View) finder.findRequiredView(source, R.id.tv_car_start, "field 'tvCarStart'"), R.id.tv_car_start, "field 'tvCarStart'");
    target.llStart = finder.castView((View) finder.findRequiredView(source, R.id.ll_start, "field 'llStart'"), R.id.ll_start, "field 'llStart'");
    target.tvCarArrive = finder.castView((View) finder.findRequiredView(source, R.id.tv_car_arrive, "field 'tvCarArrive'"), R.id.tv_car_arrive, "field 'tvCarArrive'");
    target.rlCar = finder.castView((View) finder.findRequiredView(source, R.id.rl_car, "field 'rlCar'"), R.id.rl_car, "field 'rlCar'");
    target.tvHotelName = finder.castView((View) finder.findRequiredView(source, R.id.tv_hotel_name, "field 'tvHotelName'"), R.id.tv_hotel_name, "field 'tvHotelName'");
    target.tvHotelCheckTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_hotel_check_time, "field 'tvHotelCheckTime'"), R.id.tv_hotel_check_time, "field 'tvHotelCheckTime'");
    target.tvGoToHotel = finder.castView((View) finder.findRequiredView(source, R.id.tv_go_to_hotel, "field 'tvGoToHotel'"), R.id.tv_go_to_hotel, "field 'tvGoToHotel'");
    target.tvHotelDesc = finder.castView((View) finder.findRequiredView(source, R.id.tv_hotel_desc, "field 'tvHotelDesc'"), R.id.tv_hotel_desc, "field 'tvHotelDesc'");
    target.rlHotel = finder.castView((View) finder.findRequiredView(source, R.id.rl_hotel, "field 'rlHotel'"), R.id.rl_hotel, "field 'rlHotel'");
    // Container for the whole card. The adapter attaches the click listener that opens the detail
    // screen here.
    target.rlTripItem = finder.castView((View) finder.findRequiredView(source, R.id.rl_trip_item, "field 'rlTripItem'"), R.id.rl_trip_item, "field 'rlTripItem'");
  }

  /**
   * Releases every reference taken in bind. Afterwards the fields are null and must not be read
   * until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivTripType = null;
    target.tvTripType = null;
    target.tvIsPersonal = null;
    target.line = null;
    target.tvStartCity = null;
    target.tvStartTime = null;
    target.tvTrainNum = null;
    target.tvTrainSeatNum = null;
    target.ivTravelType = null;
    target.tvArriveCity = null;
    target.tvArriveTime = null;
    target.rlContentFlightTrain = null;
    target.ivLabelTripAdd = null;
    target.tvShuttle = null;
    target.tvGetOnTime = null;
    target.tvCarStart = null;
    target.llStart = null;
    target.tvCarArrive = null;
    target.rlCar = null;
    target.tvHotelName = null;
    target.tvHotelCheckTime = null;
    target.tvGoToHotel = null;
    target.tvHotelDesc = null;
    target.rlHotel = null;
    target.rlTripItem = null;
  }
}
