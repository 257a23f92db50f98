/*
 * Fills each row of a flight order list from an AllFlightOrder.ResultsBean and opens the matching
 * detail screen when a row is tapped. Through the HolderListAdapter hooks, getLayoutRes supplies
 * item_airline_order, createViewHolder builds the holder, and bindItem casts the item and passes
 * it to bindOrder. bindOrder picks icons and date text by domestic or international order and by
 * trip type, shortens city names, joins flight numbers and builds the passenger line. It then
 * greys everything out for cancelled or closed orders. The keyword and bookerMode fields are set
 * from outside and change how each later bind draws the passenger name and the booker row.
 */
package com.talnelia.fenbeitong.ui.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.adapter.HolderListAdapter;
import com.talnelia.fenbeitong.ui.order.FlightOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.InternationalFlightOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.model.AllFlightOrder;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

/**
 * 机票列表数据填充适配器
 */

public class AirlineOrderAdapter extends HolderListAdapter {

    /**
     * A null or empty value leaves passenger names plain; otherwise bindOrder colours the first
     * match in the passenger line.
     */
    private String              keyword;        //关键字高亮显示
    /**
     * Only the value 1 makes bindOrder show the booker row with the employee name; any other value
     * hides it.
     */
    private int                 bookerMode;

    /**
     * The field is read only in bindOrder, so rows already drawn keep their old booker row until
     * they are bound again.
     */
    public void setBookerMode(int bookerMode) {
        this.bookerMode = bookerMode;
    }

    public AirlineOrderAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_airline_order;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return newViewHolder(view);
    }

    /**
     * Kept apart from createViewHolder so a subclass can return its own holder type; bindItem
     * casts to AirlineOrderViewHolder, so whatever is returned must be one.
     */
    protected AirlineOrderViewHolder newViewHolder(View view) {
        return new AirlineOrderViewHolder(view);
    }


    @Override
    protected View.OnClickListener createClickListener(BaseViewHolder holder, final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) { //机票订单详情 跳转页面
                // The item is looked up by the position captured when the listener was created;
                // is_intl 0 opens the domestic detail screen and any other value opens the
                // international one.
                AllFlightOrder.ResultsBean resultsBean = (AllFlightOrder.ResultsBean) getItem(position);
                Intent intent = null;
                if (0 == resultsBean.getIs_intl()) {
                    intent = new Intent(context, FlightOrderDetailActivity.class);
                } else {
                    intent = new Intent(context, InternationalFlightOrderDetailActivity.class);
                }
                // The order id is appended to an empty string, so the detail screen receives it as
                // a String extra under order_id whatever its type in the bean.
                intent.putExtra("order_id", resultsBean.getOrder_id()+"");
                context.startActivity(intent);
            }

        };
    }

    @Override
    protected void bindItem(Object object, BaseViewHolder holder) {
        // Both casts assume the list holds only ResultsBean items and the holder came from
        // newViewHolder; anything else throws ClassCastException.
        AllFlightOrder.ResultsBean resultsBean = (AllFlightOrder.ResultsBean) object;
        AirlineOrderViewHolder airlineOrderViewHolder = (AirlineOrderViewHolder) holder;
        bindOrder(resultsBean, airlineOrderViewHolder);
    }

    /**
     * bind AirlineOrderViewHolder
     */
    protected void bindOrder(AllFlightOrder.ResultsBean resultsBean, AirlineOrderViewHolder holder) {
        if (resultsBean == null) {
            return;
        }
        // Cancelled (已取消) and closed (已关闭) orders get light icons and grey text throughout this
        // method; other statuses get the dark versions.
        if ("已取消".equals(resultsBean.getStatus()) || "已关闭".equals(resultsBean.getStatus())) {
            holder.ivWayto.setImageResource(R.drawable.icon_route_oneway_light);
        } else {
            holder.ivWayto.setImageResource(R.drawable.icon_route_oneway_dark);
        }

        // Domestic orders show one date row, and the icon beside it follows trip_type: 1 shows the
        // go icon, 2 shows the return icon, and any other value hides it.
        if (0 == resultsBean.getIs_intl()) {//国内
            holder.llDateBack.setVisibility(View.GONE);
            holder.tv_intl.setVisibility(View.GONE);
            if (resultsBean.getTrip_type() == 1) {
                holder.ivDateGo.setVisibility(View.VISIBLE);
                if ("已取消".equals(resultsBean.getStatus()) || "已关闭".equals(resultsBean.getStatus())) {
                    holder.ivDateGo.setImageResource(R.drawable.icon_date_go_light);
                } else {
                    holder.ivDateGo.setImageResource(R.drawable.icon_date_go_dark);
                }
            } else if (resultsBean.getTrip_type() == 2) {//返程
                holder.ivDateGo.setVisibility(View.VISIBLE);
                if ("已取消".equals(resultsBean.getStatus()) || "已关闭".equals(resultsBean.getStatus())) {
                    holder.ivDateGo.setImageResource(R.drawable.icon_date_back_light);
                } else {
                    holder.ivDateGo.setImageResource(R.drawable.icon_date_back_dark);
                }
            } else {
                holder.ivDateGo.setVisibility(View.GONE);
            }
            // When both dates match, the arrival date is dropped: start and arrival date D with
            // times 08:00 and 10:30 gives "D 08:00 - 10:30". Otherwise both sides show date and
            // time.
            if (resultsBean.getStarting_date().equals(resultsBean.getArrived_date())) {//国内同一天订单
                holder.tvDateGo.setText(resultsBean.getStarting_date() + " " + resultsBean.getStarting_time() + " - " + resultsBean.getArrived_time());
            } else {
                holder.tvDateGo.setText(resultsBean.getStarting_date() + " " + resultsBean.getStarting_time() + " - " + resultsBean.getArrived_date() + " " + resultsBean.getArrived_time());
            }


        } else { //国际
            holder.tv_intl.setVisibility(View.VISIBLE);

            // One-way international orders show the full departure-to-arrival span on a single row
            // with no date icons.
            if (resultsBean.getTrip_type() == 1) {//国际单程场景
                holder.llDateBack.setVisibility(View.GONE);
                holder.ivDateGo.setVisibility(View.GONE);
                holder.tvDateGo.setText(resultsBean.getStarting_date() + " " + resultsBean.getStarting_time() + " - " + resultsBean.getArrived_date() + " " + resultsBean.getArrived_time());

            } else {        //国际往返场景

                // Any trip_type other than 1 is drawn as a round trip: the route icon switches to
                // round-trip, and the two rows show only the outbound and return departure date
                // and time.
                if ("已取消".equals(resultsBean.getStatus()) || "已关闭".equals(resultsBean.getStatus())) {
                    holder.ivWayto.setImageResource(R.drawable.icon_route_roundtrip_light);

                } else {
                    holder.ivWayto.setImageResource(R.drawable.icon_route_roundtrip_dark);
                }
                holder.llDateBack.setVisibility(View.VISIBLE);
                holder.ivDateGo.setVisibility(View.VISIBLE);
                holder.ivDateGo.setImageResource(R.drawable.icon_date_go_dark);

                holder.ivDateBack.setImageResource(R.drawable.icon_date_back_dark);

                holder.tvDateGo.setText(resultsBean.getStarting_date() + " " + resultsBean.getStarting_time());

                holder.tvDateBack.setText(resultsBean.getBack_starting_date() + " " + resultsBean.getBack_starting_time());

            }
            // Runs after the trip-type branches, so for cancelled or closed orders the light date
            // icons replace the dark ones set above and the international badge turns grey.
            if ("已取消".equals(resultsBean.getStatus()) || "已关闭".equals(resultsBean.getStatus())) {
                holder.tv_intl.setImageResource(R.drawable.icon_flight_order_intel_grey);

                holder.ivDateGo.setImageResource(R.drawable.icon_date_go_light);

                holder.ivDateBack.setImageResource(R.drawable.icon_date_back_light);

            } else {

                holder.tv_intl.setImageResource(R.drawable.icon_flight_order_intel);
            }


        }

        // abbreviateCities is called once per side with the same arguments; the added spaces sit
        // between the two city labels.
        String departCity = abbreviateCities(resultsBean.getStarting_city(), resultsBean.getArrived_city())[0] + " ";
        String arriveCity = " " + abbreviateCities(resultsBean.getStarting_city(), resultsBean.getArrived_city())[1];
        holder.tvFlightCity.setText(departCity);
        holder.tvFlightArriveCity.setText(arriveCity);
        holder.tvFlightTime.setText(joinFlightInfo(resultsBean.getFlight_info_list()));
        String passengerListBuffer = "";
        // Up to three names are joined with "/". With four or more, only the first three are
        // shown, followed by "...": A, B, C, D gives "A/B/C...".
        if (resultsBean.getPassenger_list().size() == 1) {
            passengerListBuffer = resultsBean.getPassenger_list().get(0);
        } else if (resultsBean.getPassenger_list().size() == 2) {
            passengerListBuffer = resultsBean.getPassenger_list().get(0) + "/" + resultsBean.getPassenger_list().get(1);
        } else if (resultsBean.getPassenger_list().size() == 3) {
            passengerListBuffer = resultsBean.getPassenger_list().get(0) + "/" +
                    resultsBean.getPassenger_list().get(1) + "/" +
                    resultsBean.getPassenger_list().get(2);
        } else {
            passengerListBuffer = resultsBean.getPassenger_list().get(0) + "/" +
                    resultsBean.getPassenger_list().get(1) + "/" +
                    resultsBean.getPassenger_list().get(2) + "...";
        }
        if (StringUtil.isEmpty(keyword)) {
            holder.tvPassengerName.setText(passengerListBuffer);
        } else {
            SpannableString spannableString = highlightKeyword(passengerListBuffer);
            holder.tvPassengerName.setText(spannableString);
        }

        holder.tvPrice.setText(resultsBean.getTotal_price_str());
        // is_external_order 1 shows the customer-booking label; any other value hides it.
        if (resultsBean.getIs_external_order() == 1) {
            holder.tvCustomerBooking.setVisibility(View.VISIBLE);
        } else {
            holder.tvCustomerBooking.setVisibility(View.GONE);
        }
        if (bookerMode == 1) {
            holder.llOrderBooker.setVisibility(View.VISIBLE);
            holder.tvOrderBooker.setText(resultsBean.getEmployee_name());
        } else {
            holder.llOrderBooker.setVisibility(View.GONE);
        }
        // Color.parseColor throws IllegalArgumentException unless status_color is a colour string
        // it accepts, such as #RRGGBB.
        holder.tvOrder.setText(resultsBean.getStatus());
        holder.tvOrder.setTextColor(Color.parseColor(resultsBean.getStatus_color()));

        if (!"已取消".equals(resultsBean.getStatus()) && !"已关闭".equals(resultsBean.getStatus())) {
            holder.tvFlightCity.setTextColor(context.getResources().getColor(R.color.c004));
            holder.tvFlightArriveCity.setTextColor(context.getResources().getColor(R.color.c004));
            holder.tvPrice.setTextColor(context.getResources().getColor(R.color.c004));
            holder.tvFlightTime.setTextColor(context.getResources().getColor(R.color.c005));
            holder.tvDateGo.setTextColor(context.getResources().getColor(R.color.c005));
            holder.tvDateBack.setTextColor(context.getResources().getColor(R.color.c005));
            holder.tvPassengerName.setTextColor(context.getResources().getColor(R.color.c005));

            // This assignment is the last one that sets ivWayto here, so it replaces the one-way
            // or round-trip route icon set earlier in this method.
            holder.ivWayto.setImageResource(R.drawable.icon_wayright_dark);

        } else {
            holder.tvFlightCity.setTextColor(context.getResources().getColor(R.color.cc));
            holder.tvFlightArriveCity.setTextColor(context.getResources().getColor(R.color.cc));
            holder.tvPrice.setTextColor(context.getResources().getColor(R.color.cc));
            holder.tvFlightTime.setTextColor(context.getResources().getColor(R.color.cc));
            holder.tvDateGo.setTextColor(context.getResources().getColor(R.color.cc));
            holder.tvDateBack.setTextColor(context.getResources().getColor(R.color.cc));
            holder.tvPassengerName.setTextColor(context.getResources().getColor(R.color.cc));
            holder.tvPrice.setTextColor(context.getResources().getColor(R.color.cc));
            holder.ivWayto.setImageResource(R.drawable.icon_wayright_light);

        }

        holder.tvOrder.setTextColor(Color.parseColor(resultsBean.getStatus_color()));
    }

    /**
     * Only the first occurrence of the keyword is coloured with c002, and the text comes back
     * uncoloured when the keyword is absent. With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the
     * span start would also take the colour.
     */
    private SpannableString highlightKeyword(String passengerListBuffer) {
        int startPos = passengerListBuffer.indexOf(keyword);
        SpannableString spannableString = new SpannableString(passengerListBuffer);
        if (startPos >= 0)
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c002)), startPos, startPos + keyword.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Each leg becomes airline name plus flight number, or whichever of the two is non-null, and
     * legs are joined with "/" before the trailing slash is cut. A leg with both values null makes
     * the whole result empty, as does a null or empty list. Example: (X, 101) and (null, 202) give
     * "X101/202".
     */
    public String joinFlightInfo(List<AllFlightOrder.ResultsBean.FightInfoBean> flightInfoList) {
        if (flightInfoList != null) {
            StringBuffer sb = new StringBuffer();
            for (AllFlightOrder.ResultsBean.FightInfoBean flightInfo : flightInfoList) {
                if (flightInfo.getAirline_name() != null && flightInfo.getFlight_no() != null) {
                    sb.append(flightInfo.getAirline_name()).append(flightInfo.getFlight_no()).append("/");
                } else if (flightInfo.getAirline_name() == null && flightInfo.getFlight_no() != null) {
                    sb.append(flightInfo.getFlight_no()).append("/");
                } else if (flightInfo.getAirline_name() != null && flightInfo.getFlight_no() == null) {
                    sb.append(flightInfo.getAirline_name()).append("/");
                } else {
                    return "";
                }

            }
            if (sb.toString().length() > 0) {
                return sb.toString().substring(0, sb.length() - 1);
            }

        }
        return "";
    }

    /**
     * Returns both names unchanged when their combined length is at most 12. Above that, each name
     * longer than 6 characters is cut to 6 plus "...": lengths 8 and 5 total 13, so the first
     * becomes its first 6 characters plus "..." and the second stays whole. If either name is
     * null, both results are empty strings.
     */
    public String[] abbreviateCities(String cityFrom, String cityArrive) {
        if (cityFrom != null && cityArrive != null) {
            if (cityFrom.length() + cityArrive.length() > 12) {//城市名称总长度大于12
                String abbrCityFrom, abbrCityArrive;
                if (cityFrom.length() > 6) {
                    abbrCityFrom = cityFrom.substring(0, 6) + "...";
                } else {
                    abbrCityFrom = cityFrom;
                }
                if (cityArrive.length() > 6) {
                    abbrCityArrive = cityArrive.substring(0, 6) + "...";
                } else {
                    abbrCityArrive = cityArrive;
                }
                return new String[]{abbrCityFrom, abbrCityArrive};
            }
            return new String[]{cityFrom, cityArrive};
        }

        return new String[]{"", ""};
    }


    /**
     * 设置关键字，使得乘机人中对应关键字变色
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
