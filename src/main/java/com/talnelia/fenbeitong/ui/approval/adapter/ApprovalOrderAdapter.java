/*
 * Binds each order of an approval form into one of four row layouts in a multi-type list: flights,
 * train tickets, hotel stays and car rides. The constructor maps each item type key to a layout.
 * Every bind goes from convert to convertByViewType and then to one bind method, chosen by the
 * holder's view type. Each bind method fills text fields from the order bean and colours the
 * status text from a fixed set of status ids. For a second set of ids it dims the whole row to
 * c006; otherwise it applies the normal c004/c005 scheme. A null bean is skipped, so the row keeps
 * whatever it showed before.
 */
package com.talnelia.fenbeitong.ui.approval.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalForm;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * 功能:审批单中各个订单的适配器
 * 订单类型:飞机票、火车票、酒店、租车
 */

public class ApprovalOrderAdapter extends BaseMultiItemQuickAdapter<ApprovalForm.OrderListBean,BaseViewHolder>{

    /**
     * The keys 7, 15, 11 and 3 must match the item type each OrderListBean reports, because the
     * base adapter uses that type to pick the layout to inflate. The same keys are repeated in
     * convertByViewType, so changing one means changing both.
     */
    public ApprovalOrderAdapter(List<ApprovalForm.OrderListBean> data) {
        super(data);
        addItemType(7,R.layout.item_airline_order);
        addItemType(15,R.layout.item_train_order);
        addItemType(11,R.layout.item_hotel_order);
        addItemType(3, R.layout.item_car_order);
    }

    /**
     * Called by the base adapter for each visible row, with the holder already inflated for that
     * row's type; it only forwards to the type switch.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, ApprovalForm.OrderListBean w) {
        convertByViewType(baseViewHolder, w);
    }

    /**
     * Dispatches on the holder's view type, which equals the key registered in the constructor; a
     * type with no case here binds nothing.
     */
    protected void convertByViewType(BaseViewHolder holder, ApprovalForm.OrderListBean data) {
        switch (holder.getItemViewType()) {
            case 7:
                bindFlight(holder, data);
                break;
            case 15:
                bindTrain(holder, data);
                break;
            case 11:
                bindHotel(holder, data);
                break;
            case 3:
                bindCar(holder, data);
                break;
        }
    }

    /**
     * Flight row: departure date with departure and arrival times, both cities, airline with
     * flight number, up to three passenger names, total price and status.
     */
    private void bindFlight(BaseViewHolder holder, ApprovalForm.OrderListBean entity){
        if(entity != null){
            // Text is the getMMDDCHDate form of the departure timestamp, a space, the getHHMM
            // departure time, " - ", then the getHHMM arrival time, all read from
            // getSegment_info().
            holder.setText(R.id.tvDate,DateUtil.getMMDDCHDate(entity.getSegment_info().getDeparture_timestamp()) + " " + DateUtil.getHHMM(entity.getSegment_info().getDeparture_timestamp())+ " - "+ DateUtil.getHHMM(entity.getSegment_info().getArrived_timestamp()));
            holder.setText(R.id.tvFlightCity,entity.getSegment_info().getStarting_city()+" ");
            holder.setText(R.id.tvFlightArriveCity," "+entity.getSegment_info().getDestination_city());
            // Airline name and flight number are concatenated with no separator between them.
            holder.setText(R.id.tvFlightTime,entity.getSegment_info().getAirline_name()+entity.getSegment_info().getFlight_no());
            // Names are joined with "/": three names A, B, C show "A/B/C", and a list of five
            // shows "A/B/C..." because only the first three are used.
            if (entity.getPassenger_list().size() == 1){
                holder.setText(R.id.tvPassengerName,entity.getPassenger_list().get(0));
            }else if (entity.getPassenger_list().size() == 2){
                holder.setText(R.id.tvPassengerName,entity.getPassenger_list().get(0) + "/"+ entity.getPassenger_list().get(1));
            }else if (entity.getPassenger_list().size() == 3){
                holder.setText(R.id.tvPassengerName,entity.getPassenger_list().get(0) + "/"+ entity.getPassenger_list().get(1) + "/"+entity.getPassenger_list().get(2));
            }else {
                holder.setText(R.id.tvPassengerName,entity.getPassenger_list().get(0) + "/"+ entity.getPassenger_list().get(1) + "/"+entity.getPassenger_list().get(2)+"...");
            }
            // The price is passed through PriceFormatUtil.twoDecimalFormat and prefixed with "¥".
            holder.setText(R.id.tvPrice,"¥"+PriceFormatUtil.twoDecimalFormat(entity.getTotal_price()));

            // The status text comes straight from the bean's status name; only its colour is
            // derived from status_id below.
            holder.setText(R.id.tvOrder,entity.getStatus_name());
            // Ids 1100, 1810, 1900, 1801, 1822, 1812 and 1820 use cff4a27. Ids 1211 and 1400 use
            // c006. Ids 1700, 1800, 1811 and 1821 use c005. Any id not listed falls to the default
            // c006.
            switch (entity.getStatus_id()){
                case 1100:
                case 1810:
                case 1900:
                case 1801:
                case 1822:
                case 1812:
                case 1820:
                    holder.setTextColor(R.id.tvOrder, mContext.getResources().getColor(R.color.cff4a27));
                    break;
                case 1211:
                case 1400:
                    holder.setTextColor(R.id.tvOrder, mContext.getResources().getColor(R.color.c006));
                    break;
                case 1700:
                case 1800:
                case 1811:
                case 1821:
                    holder.setTextColor(R.id.tvOrder, mContext.getResources().getColor(R.color.c005));
                    break;
                default:
                    holder.setTextColor(R.id.tvOrder, mContext.getResources().getColor(R.color.c006));
                    break;
            }

            // For 1211 and 1400 every other text field is set to c006 and iv_wayto takes its light
            // drawable; otherwise cities and price use c004 and the rest use c005. Both branches
            // set every one of these fields, so a recycled row never keeps the previous order's
            // colours.
            if (entity.getStatus_id() == 1211 || entity.getStatus_id() == 1400){
                holder.setTextColor(R.id.tvFlightCity, mContext.getResources().getColor(R.color.c006));
                holder.setTextColor(R.id.tvFlightArriveCity,mContext.getResources().getColor(R.color.c006));
                holder.setTextColor(R.id.tvPrice, mContext.getResources().getColor(R.color.c006));
                holder.setTextColor(R.id.tvPassengerName, mContext.getResources().getColor(R.color.c006));
                holder.setTextColor(R.id.tvDate, mContext.getResources().getColor(R.color.c006));
                holder.setTextColor(R.id.tvFlightTime, mContext.getResources().getColor(R.color.c006));
                holder.setImageResource(R.id.iv_wayto,R.drawable.icon_wayright_light);
            }else {
                holder.setTextColor(R.id.tvFlightCity, mContext.getResources().getColor(R.color.c004));
                holder.setTextColor(R.id.tvFlightArriveCity,mContext.getResources().getColor(R.color.c004));
                holder.setTextColor(R.id.tvPrice, mContext.getResources().getColor(R.color.c004));
                holder.setTextColor(R.id.tvPassengerName, mContext.getResources().getColor(R.color.c005));
                holder.setTextColor(R.id.tvDate, mContext.getResources().getColor(R.color.c005));
                holder.setTextColor(R.id.tvFlightTime, mContext.getResources().getColor(R.color.c005));
                holder.setImageResource(R.id.iv_wayto,R.drawable.icon_wayright_dark);
            }
        }
    }

    /**
     * Hotel row: stay dates, hotel name and address, guest names, price and status.
     */
    private void bindHotel(BaseViewHolder holder, ApprovalForm.OrderListBean bean){
        if (null != bean) {
            Calendar checkInDate=Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            checkInDate.setTimeInMillis(bean.getCheckin_date());
            Calendar checkOutDate=Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            checkOutDate.setTimeInMillis(bean.getCheckout_date());
            // Check-in and check-out millisecond values are each formatted by
            // DateUtil.getMMDDCHDate and joined with " 至 ".
            holder.setText(R.id.text_date,
                            DateUtil.getMMDDCHDate(bean
                                    .getCheckin_date())
                                    + " 至 "
                                    + DateUtil.getMMDDCHDate(bean
                                    .getCheckout_date()));
            holder.setText(R.id.text_hotel_address,bean.getHotel_address());
            holder.setText(R.id.text_hotel_name,bean.getHotel_name());
            // Ids 2200, 2500 and 2602 colour the status cff4a27; 2700 and 2301 use c006; every
            // other id uses c005. Setting the colour before the text is harmless, because the two
            // calls change independent properties.
            if (bean.getStatus_id() == 2200
                    || bean.getStatus_id() == 2500
                    || bean.getStatus_id() == 2602) {
                holder.setTextColor(R.id.text_order_status, mContext.getResources().getColor(R.color.cff4a27));
            } else if (bean.getStatus_id() == 2700
                    || bean.getStatus_id() == 2301) {
                holder.setTextColor(R.id.text_order_status, mContext.getResources().getColor(R.color.c006));
            } else {
                holder.setTextColor(R.id.text_order_status, mContext.getResources().getColor(R.color.c005));
            }
            holder.setText(R.id.text_order_status,bean.getStatus_name());
            // The hotel price is read from getPrice, while the flight and train rows read
            // getTotal_price.
            holder.setText(R.id.text_price_total,"¥"+PriceFormatUtil.twoDecimalFormat(bean.getPrice()));
            // When ListUtil.isEmpty reports the guest list empty, an empty string is written so a
            // recycled row drops the previous guest names.
            if(!ListUtil.isEmpty(bean.getGuests())){
                // Names come from each guest object's getName and follow the same rule as
                // passengers: up to three joined by "/", with "..." appended when there are more.
                if(bean.getGuests().size() == 1){
                    holder.setText(R.id.text_person,bean.getGuests().get(0).getName());
                }else if(bean.getGuests().size() == 2) {
                    holder.setText(R.id.text_person,bean.getGuests().get(0).getName()+"/"+bean.getGuests().get(1).getName());
                }else if(bean.getGuests().size() == 3){
                    holder.setText(R.id.text_person,bean.getGuests().get(0).getName()+"/"+bean.getGuests().get(1).getName()+"/"+bean.getGuests().get(2).getName());
                }else {
                    holder.setText(R.id.text_person,bean.getGuests().get(0).getName()+"/"+bean.getGuests().get(1).getName()+"/"+bean.getGuests().get(2).getName()+"...");
                }
            }else {
                holder.setText(R.id.text_person,"");
            }
            // Only 2700 and 2301 dim the name, price, guests and dates to c006. The address colour
            // is not touched in either branch.
            if (bean.getStatus_id() ==2700 || bean.getStatus_id() ==2301) {
                holder.setTextColor(R.id.text_hotel_name, mContext.getResources().getColor(R.color.c006));
                holder.setTextColor(R.id.text_price_total,mContext.getResources().getColor(R.color.c006));
                holder.setTextColor(R.id.text_person,mContext.getResources().getColor(R.color.c006));
                holder.setTextColor(R.id.text_date, mContext.getResources().getColor(R.color.c006));
            }else {
                holder.setTextColor(R.id.text_hotel_name, mContext.getResources().getColor(R.color.c004));
                holder.setTextColor(R.id.text_price_total,mContext.getResources().getColor(R.color.c004));
                holder.setTextColor(R.id.text_person,mContext.getResources().getColor(R.color.c005));
                holder.setTextColor(R.id.text_date, mContext.getResources().getColor(R.color.c005));
            }
        }
    }

    /**
     * Train row: date, departure and arrival times, train code, both stations, passengers, price
     * and status.
     */
    private void bindTrain(BaseViewHolder holder, ApprovalForm.OrderListBean bean){
        if (null != bean) {
            // The date and the start time both derive from getDeparture_time. The start time gets
            // a trailing space and the arrival time a leading "- ", so the two views read as
            // start, space, dash, arrival.
            holder.setText(R.id.tv_train_date, DateUtil.getMMDDCHDate(bean.getDeparture_time()));
            holder.setText(R.id.tv_train_order_status,bean.getStatus_name());
            holder.setText(R.id.tv_start_time,DateUtil.getHHMM(bean.getDeparture_time())+" ");
            holder.setText(R.id.tv_arrive_time,"- "+DateUtil.getHHMM(bean.getArrival_time()));
            holder.setText(R.id.tv_train_no,bean.getTrain_code());
            holder.setText(R.id.tv_price_total,"¥"+PriceFormatUtil.twoDecimalFormat(bean.getTotal_price()));
            holder.setText(R.id.tv_train_start_station,bean.getFrom_station_name());
            holder.setText(R.id.tv_train_arrival_station,bean.getTo_station_name());
            // Same passenger rule as the flight row, reading getPassenger_names.
            if(bean.getPassenger_names().size() == 1){
                holder.setText(R.id.tv_train_passenger,bean.getPassenger_names().get(0));
            }else if(bean.getPassenger_names().size() ==2){
                holder.setText(R.id.tv_train_passenger,bean.getPassenger_names().get(0)+"/"+bean.getPassenger_names().get(1));
            }else if(bean.getPassenger_names().size() == 3){
                holder.setText(R.id.tv_train_passenger,bean.getPassenger_names().get(0)+"/"+bean.getPassenger_names().get(1) + "/" +bean.getPassenger_names().get(2));
            }else {
                holder.setText(R.id.tv_train_passenger,bean.getPassenger_names().get(0)+"/"+bean.getPassenger_names().get(1)+ "/" +bean.getPassenger_names().get(2) + "...");
            }
            // Ids 3100, 3201 and 3600 colour the status cff4a27; 3202, 3703 and 3801 use c005; any
            // other id uses c006.
            int status_id = bean.getStatus_id();
            switch (status_id) {
                case 3100:
                case 3201:
                case 3600:
                    holder.setTextColor(R.id.tv_train_order_status, mContext.getResources()
                                    .getColor(R.color.cff4a27));
                    break;

                case 3202:
                case 3703:
                case 3801:
                    holder.setTextColor(R.id.tv_train_order_status, mContext.getResources()
                                    .getColor(R.color.c005));
                    break;

                default:
                    holder.setTextColor(R.id.tv_train_order_status, mContext.getResources()
                                    .getColor(R.color.c006));
            }

            // This dimming set is separate from the status-colour cases. For example, 3103 gets
            // the default c006 status colour and also a fully dimmed row, while 3202 keeps a
            // normal row with a c005 status.
            if (status_id == 3103 || status_id == 3102 || status_id == 3203) {
                holder.setTextColor(R.id.tv_train_arrival_station, mContext.getResources().getColor(R.color.c006));
                holder.setTextColor(R.id.tv_train_start_station,mContext.getResources().getColor(R.color.c006));
                holder.setTextColor(R.id.tv_price_total, mContext.getResources().getColor(R.color.c006));
                holder.setTextColor(R.id.tv_train_date, mContext.getResources().getColor(R.color.c006));
                holder.setTextColor(R.id.tv_train_passenger, mContext.getResources().getColor(R.color.c006));
                holder.setTextColor(R.id.tv_start_time, mContext.getResources().getColor(R.color.c006));
                holder.setTextColor(R.id.tv_arrive_time, mContext.getResources().getColor(R.color.c006));
                holder.setImageResource(R.id.view_middle,R.drawable.icon_wayright_light);
            }else {
                holder.setTextColor(R.id.tv_train_passenger, mContext.getResources().getColor(R.color.c005));
                holder.setTextColor(R.id.tv_start_time, mContext.getResources().getColor(R.color.c005));
                holder.setTextColor(R.id.tv_arrive_time, mContext.getResources().getColor(R.color.c005));
                holder.setTextColor(R.id.tv_train_date, mContext.getResources().getColor(R.color.c005));
                holder.setTextColor(R.id.tv_train_arrival_station, mContext.getResources().getColor(R.color.c004));
                holder.setTextColor(R.id.tv_train_start_station,mContext.getResources().getColor(R.color.c004));
                holder.setTextColor(R.id.tv_price_total,mContext.getResources().getColor(R.color.c004));
                holder.setImageResource(R.id.view_middle,R.drawable.icon_wayright_dark);
            }
        }
    }


    /**
     * Car row: scheduled time, pick-up and drop-off names, car spec name, order type, vendor,
     * price and status. getSchedule_time is shown as given, with no DateUtil formatting.
     */
    private void bindCar(BaseViewHolder baseViewHolder, ApprovalForm.OrderListBean order) {
        if(order != null){
            baseViewHolder.setText(R.id.text_time,order.getSchedule_time());
            baseViewHolder.setText(R.id.text_aboard,order.getDeparture_name());
            baseViewHolder.setText(R.id.text_destination,order.getArrival_name());
            baseViewHolder.setText(R.id.tv_car_order_type,order.getSpec().getName());
            baseViewHolder.setText(R.id.text_order_tag,order.getType_name());
            baseViewHolder.setText(R.id.tv_car_order_vender_type,order.getVendor_name());
            baseViewHolder.setText(R.id.tv_car_order_price,"¥"+ PriceFormatUtil.twoDecimalFormat(order.getPrice()));
            baseViewHolder.setText(R.id.text_status,order.getStatus_name());
            // Ids 300, 400, 410 and 500 colour the status cff4a27; 310, 610 and 611 use c006;
            // anything else uses c005. So 310 shares the grey status colour but keeps the normal
            // row styling below.
            switch (order.getStatus_id()) {
                case 300:
                case 400:
                case 410:
                case 500:
                    baseViewHolder.setTextColor(R.id.text_status, mContext.getResources().getColor(R.color.cff4a27));
                    break;

                case 310:
                case 610:
                case 611:
                    baseViewHolder.setTextColor(R.id.text_status, mContext.getResources().getColor(R.color.c006));
                    break;

                default:
                    baseViewHolder.setTextColor(R.id.text_status, mContext.getResources().getColor(R.color.c005));
                    break;
            }
            // 状态为 610/611 时整条订单置灰
            if (order.getStatus_id() == 611
                    || order.getStatus_id() == 610) {
                baseViewHolder.setTextColor(R.id.text_aboard, mContext.getResources().getColor(R.color.c006));
                baseViewHolder.setTextColor(R.id.text_destination, mContext.getResources().getColor(R.color.c006));
                baseViewHolder.setTextColor(R.id.text_order_tag, mContext.getResources().getColor(R.color.c006));
                baseViewHolder.setTextColor(R.id.text_time, mContext.getResources().getColor(R.color.c006));
                baseViewHolder.setTextColor(R.id.tv_car_order_type, mContext.getResources().getColor(R.color.c006));
                baseViewHolder.setTextColor(R.id.tv_car_order_price, mContext.getResources().getColor(R.color.c006));
                baseViewHolder.setTextColor(R.id.tv_car_order_vender_type, mContext.getResources().getColor(R.color.c006));
                baseViewHolder.setImageResource(R.id.iv_arrive, R.drawable.shape_grey_circle);
                baseViewHolder.setImageResource(R.id.iv_start, R.drawable.shape_grey_circle);
                baseViewHolder.setBackgroundColor(R.id.view_middle, mContext.getResources().getColor(R.color.c006));
            }else {
                // This branch restores the text colours, both end icons and the view_middle
                // background, undoing the grey styling a recycled row may still carry from a 610
                // or 611 order.
                baseViewHolder.setTextColor(R.id.text_order_tag, mContext.getResources().getColor(R.color.c004));
                baseViewHolder.setTextColor(R.id.tv_car_order_type, mContext.getResources().getColor(R.color.c004));
                baseViewHolder.setTextColor(R.id.tv_car_order_price, mContext.getResources().getColor(R.color.c004));
                baseViewHolder.setImageResource(R.id.iv_arrive, R.drawable.destination_icon);
                baseViewHolder.setImageResource(R.id.iv_start, R.drawable.aboard_icon);
                baseViewHolder.setBackgroundColor(R.id.view_middle, mContext.getResources().getColor(R.color.c004));
                baseViewHolder.setTextColor(R.id.text_time, mContext.getResources().getColor(R.color.c005));
                baseViewHolder.setTextColor(R.id.text_aboard, mContext.getResources().getColor(R.color.c005));
                baseViewHolder.setTextColor(R.id.text_destination, mContext.getResources().getColor(R.color.c005));
            }
        }
    }
}
