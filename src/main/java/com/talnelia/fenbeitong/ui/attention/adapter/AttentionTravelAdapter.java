/*
 * Renders trip entries in a multi-type list, one layout per order type. The constructor maps type
 * codes to layouts, with both flight types sharing one layout and the three car types sharing
 * another. convert casts each element to TripChildListBean and bindItem fills the fields every
 * layout has: date, personal or business label, route and order-button visibility. It then
 * dispatches on item type to a per-type binder, which overwrites some of those common fields with
 * type-specific values.
 */
package com.talnelia.fenbeitong.ui.attention.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.attention.model.TripChildListBean;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

public class AttentionTravelAdapter extends BaseMultiItemQuickAdapter {

    /**
     * convert casts every element to TripChildListBean, so the list must hold only that type.
     */
    public AttentionTravelAdapter(List data) {
        super(data);
        // An item whose type code is not registered here has no layout to inflate.
        addItemType(Constants.OrderType.PLANE.getCode(), R.layout.item_airline_travel);
        addItemType(Constants.OrderType.INTERNATIONAL_PLANE.getCode(), R.layout.item_airline_travel);
        addItemType(Constants.OrderType.TRAIN.getCode(), R.layout.item_train_travel);
        addItemType(Constants.OrderType.HOTEL.getCode(), R.layout.item_hotel_travel);
        addItemType(Constants.OrderType.CAR_RESERVATION.getCode(), R.layout.item_car_travel);
        addItemType(Constants.OrderType.CAR_DROP_OFF.getCode(), R.layout.item_car_travel);
        addItemType(Constants.OrderType.CAR_PICK_UP.getCode(), R.layout.item_car_travel);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        TripChildListBean childBean = (TripChildListBean) o;
        bindItem(baseViewHolder, childBean);
    }

    protected void bindItem(BaseViewHolder viewHolder, TripChildListBean itemBean) {
        // Registering these child ids lets the host receive delete and go-to-order taps through
        // the adapter's child click callback instead of a whole-row click.
        viewHolder.addOnClickListener(R.id.tv_delete_travel);
        viewHolder.addOnClickListener(R.id.tv_go2order);
        // A start time of "08:00" with an empty end gives "08:00"; with end "10:30" it gives
        // "08:00 - 10:30". Every per-type binder later replaces this date text.
        if (StringUtil.isEmpty(itemBean.getEnd_time())) {
            viewHolder.setText(R.id.tv_trip_date, itemBean.getStart_time());
        } else {
            viewHolder.setText(R.id.tv_trip_date, itemBean.getStart_time() + " - " + itemBean.getEnd_time());
        }
        // Trip type 2 gets the personal label; every other value, including 0, gets the business
        // label.
        if (itemBean.getTrip_type() == 2) {
            viewHolder.setText(R.id.tv_is_personal, "因私");
        } else {
            viewHolder.setText(R.id.tv_is_personal, "因公");
        }
        // The route is "start-arrival" when an arrival city exists, otherwise just the start city.
        // The car and hotel binders replace it.
        if(StringUtil.isEmpty(itemBean.getArrival_city_name())){
            viewHolder.setText(R.id.tv_travel_address,itemBean.getStart_city_name());
        }else{
            viewHolder.setText(R.id.tv_travel_address,itemBean.getStart_city_name()+"-"+itemBean.getArrival_city_name());
        }

        // The go-to-order button appears only for trips the user booked for themselves.
        viewHolder.getView(R.id.tv_go2order).setVisibility(itemBean.isReservations_is_self() ? View.VISIBLE : View.GONE);
        // Any type other than the two flight codes, train or hotel falls through to the car
        // binder.
        if (itemBean.getItemType() == Constants.OrderType.PLANE.getCode()) {
            bindFlightItem(viewHolder, itemBean);
        } else if (itemBean.getItemType() == Constants.OrderType.INTERNATIONAL_PLANE.getCode()) {
            bindFlightItem(viewHolder, itemBean);
        } else if (itemBean.getItemType() == Constants.OrderType.TRAIN.getCode()) {
            bindTrainItem(viewHolder, itemBean);
        } else if (itemBean.getItemType() == Constants.OrderType.HOTEL.getCode()) {
            bindHotelItem(viewHolder, itemBean);
        } else {
            bindCarItem(viewHolder, itemBean);
        }
    }

    /**
     * Sets the car icon and a label for business types 4, 5 and 6. Any other business type leaves
     * the label text untouched.
     */
    private void bindCarItem(BaseViewHolder viewHolder, TripChildListBean itemBean) {
        viewHolder.setImageResource(R.id.iv_trip_type, R.drawable.icon_ctrip_car);

        if (itemBean.getBusiness_type() == 4) {
            viewHolder.setText(R.id.tv_travel_car_type, "用车-预约");
        } else if (itemBean.getBusiness_type() == 5) {
            viewHolder.setText(R.id.tv_travel_car_type, "用车-接机");
        } else if (itemBean.getBusiness_type() == 6) {
            viewHolder.setText(R.id.tv_travel_car_type, "用车-送机");
        }

        // Replaces the "start-arrival" route set in bindItem with the start city alone.
        viewHolder.setText(R.id.tv_travel_address,itemBean.getStart_city_name());
        // Requires common_json and its taxi section to be present. This binder has no null
        // handling around them.
        viewHolder.setText(R.id.tv_car_start,itemBean.getCommon_json().getTaxi().getStart_site_name());
        viewHolder.setText(R.id.tv_car_end,itemBean.getCommon_json().getTaxi().getArrival_site_name());
        // Shows the formatted start_date, replacing the start_time text set in bindItem.
        viewHolder.setText(R.id.tv_trip_date, DateUtil.getMMDDCHWith0Date(itemBean.getStart_date()));
    }

    private void bindHotelItem(BaseViewHolder viewHolder, TripChildListBean itemBean) {
        viewHolder.setImageResource(R.id.iv_trip_type, R.drawable.icon_ctrip_hotel);

        // Joins room type and room number with a space, for example "Twin 2".
        viewHolder.setText(R.id.tv_travel_hotel_desc, itemBean.getCommon_json().getHotel().getRoom_type() + " " + itemBean.getCommon_json().getHotel().getRoom_number());
        viewHolder.setText(R.id.tv_trip_date, DateUtil.getMMDDCHWith0Date(itemBean.getStart_date()) + " - " + DateUtil.getMMDDCHWith0Date(itemBean.getEnd_time()));
        // The hotel name takes the place of the city route in the address field.
        viewHolder.setText(R.id.tv_travel_address,itemBean.getCommon_json().getHotel().getHotel_name());
    }

    private void bindTrainItem(BaseViewHolder viewHolder, TripChildListBean itemBean) {
        viewHolder.setImageResource(R.id.iv_trip_type, R.drawable.icon_ctrip_train);
        viewHolder.setText(R.id.tv_travel_train_no, itemBean.getCommon_json().getTrain().getTrain_number());
        // Departure and arrival are each reduced to hours and minutes and joined with " - ".
        viewHolder.setText(R.id.tv_travel_time, DateUtil.getHhMm(itemBean.getStart_time()) + " - " + DateUtil.getHhMm(itemBean.getEnd_time()));
        viewHolder.setText(R.id.tv_trip_date, DateUtil.getMMDDCHWith0Date(itemBean.getStart_date()));
    }

    private void bindFlightItem(BaseViewHolder viewHolder, TripChildListBean itemBean) {
        // The type is checked again because both flight codes reach this method, and each reads a
        // different section of common_json (air or intl_air).
        try {
            if (itemBean.getItemType() == Constants.OrderType.PLANE.getCode()) {
                viewHolder.setImageResource(R.id.iv_trip_type, R.drawable.icon_ctrip_plane);
                viewHolder.setText(R.id.tv_travel_flight_no, itemBean.getCommon_json().getAir().getAirline_company() + itemBean.getCommon_json().getAir().getFlight_number());
            } else if (itemBean.getItemType() == Constants.OrderType.INTERNATIONAL_PLANE.getCode()) {
                viewHolder.setImageResource(R.id.iv_trip_type, R.drawable.icon_ctrip_international);
                viewHolder.setText(R.id.tv_travel_flight_no, itemBean.getCommon_json().getIntl_air().getAirline_company() + itemBean.getCommon_json().getIntl_air().getFlight_number());
            }
            // These lines run only if the flight-number lookup above did not throw.
            viewHolder.setText(R.id.tv_travel_time, DateUtil.getHhMm(itemBean.getStart_time()) + " - " + DateUtil.getHhMm(itemBean.getEnd_time()));
            viewHolder.setText(R.id.tv_trip_date, DateUtil.getMMDDCHWith0Date(itemBean.getStart_date()));
        } catch (NullPointerException e) {
            // missing flight data leaves the remaining fields unset
        }
    }
}
