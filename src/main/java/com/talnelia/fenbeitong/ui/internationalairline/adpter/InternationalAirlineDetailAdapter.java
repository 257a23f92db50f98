/*
 * Draws each segment of an international itinerary as one timeline row. bindItem casts the item to
 * SegmentsBean and calls bindSegment. bindSegment fills the departure, carrier, code-share, stop
 * and plane-type views, then picks a layout from the size of getData() and from whether the
 * segment has transits. A lone segment shows its arrival directly. In a longer list, a segment
 * without transits moves its details into the train fields and shows its arrival. A segment with
 * transits shows the transfer block and reads the next segment's departure from getData().
 * bindArrivalInfo fills the arrival-side stop list for the first two cases.
 */
package com.talnelia.fenbeitong.ui.internationalairline.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.airline.InternationalBookingHolder;
import com.talnelia.fenbeitong.ui.internationalairline.model.SegmentsBean;
import com.talnelia.fenbeitong.view.StringUtil;

public class InternationalAirlineDetailAdapter extends InternationalAirlineBaseAdapter {

    private InternationalBookingHolder booking;

    public InternationalAirlineDetailAdapter(Context context) {
        super(context);
        booking = InternationalBookingHolder.getInstance();

    }

    @Override
    protected int getLayoutId() {
        // This layout holds both the single-segment and the connecting-segment views; bindSegment
        // shows or hides groups of them per row.
        return R.layout.item_internet_airline;
    }

    protected InternationalAirlineDetailViewHolder createDetailHolder(View convertview) {
        return new InternationalAirlineDetailViewHolder(convertview);
    }

    @Override
    protected void bindItem(Object item, BaseViewHolder holder, int position) {
        // The item must be a SegmentsBean and the holder an InternationalAirlineDetailViewHolder,
        // otherwise the casts throw.
        bindSegment((SegmentsBean) item, (InternationalAirlineDetailViewHolder) holder, position);
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return createDetailHolder(view);
    }

    protected void bindSegment(SegmentsBean item, InternationalAirlineDetailViewHolder holder, int position) {
        //起飞信息
        holder.depDate.setText(StringUtil.replaceAll(DateUtil.getMMddWeek(DateUtil.getMillsYYYYMMDD(item.getDep_date()))));
        holder.depTime.setText(item.getDep_time());
        holder.depDuration.setText(item.getDuration());
        // Airport and terminal are joined with no separator.
        holder.depAirport.setText(item.getDep_airport() + item.getDep_terminal());
        //根据情况展示航班信息
        holder.flightName.setText(item.getCarrier_name());
        holder.flightNo.setText(item.getFlight_no());
        // The carrier icon is loaded on every bind, with no check for an empty value.
        Glide.with(context).load(item.getCarrier_icon()).into(holder.depFlightCompanyIcon);
        //判断是否是共享
        if (item.isCode_share_flight()) {
            // For a code-share segment, the top row also shows the operating (main) carrier's
            // name, flight number and icon; otherwise all four views are hidden, so a reused row
            // drops them.
            holder.topIshare.setVisibility(View.VISIBLE);
            holder.topMainCarrierName.setVisibility(View.VISIBLE);
            holder.topMainCarrierNo.setVisibility(View.VISIBLE);
            holder.shareDepFlightCompanyIcon.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getMain_carrier_icon()).into(holder.shareDepFlightCompanyIcon);
            holder.topMainCarrierName.setText(item.getMain_carrier_name());
            holder.topMainCarrierNo.setText(item.getMain_flight_no());
        } else {
            holder.topIshare.setVisibility(View.GONE);
            holder.topMainCarrierName.setVisibility(View.GONE);
            holder.topMainCarrierNo.setVisibility(View.GONE);
            holder.shareDepFlightCompanyIcon.setVisibility(View.GONE);
        }
        //判断是否是经停
        if (ListUtil.isEmpty(item.getStops())) {
            // When ListUtil.isEmpty reports no stops, the whole departure stop container is
            // hidden.
            holder.stopContainer.setVisibility(View.GONE);
        } else {
            holder.stopContainer.setVisibility(View.VISIBLE);
            if (item.getStops().size() > 0) {
                // With one or more stops, the container is cleared and rebuilt, one inflated stop
                // view per entry. Without the clear, a reused row would add to its old entries.
                holder.stopContainer.removeAllViews();
                //循环添加
                for (SegmentsBean.StopsBean stop : item.getStops()) {
                    // Each stop gets its own inflated view_timeline_stop row, showing "经停 " plus
                    // the country name and the stay time.
                    View inflate = LayoutInflater.from(context).inflate(R.layout.view_timeline_stop, null);
                    TextView stopCountryName = (TextView) inflate.findViewById(R.id.stop_country_name);
                    TextView stay_time = (TextView) inflate.findViewById(R.id.stay_time);
                    stay_time.setText(stop.getStay_time());
                    stopCountryName.setText("经停" + " " + stop.getCountry_name());

                    holder.stopContainer.addView(inflate);
                }
            } else {
                //如果经停只有一个
                holder.stopCountryName.setText("经停" + " " + item.getStops().get(0).getCountry_name());
                //设置经停时间
                holder.stayTime.setText(item.getStops().get(0).getStay_time());
            }
        }
        //机型信息
        holder.planeTypeName.setText(item.getPlane_type_name());
        //判断是否是联运表单  有中转信息才是联运航班
        if (getData().size() == 1) {
            //单程显示到达信息
            holder.arrayLayout.setVisibility(View.VISIBLE);
            // A one-segment list shows the arrival block and hides every transfer view, whatever
            // was shown in this row before.
            holder.traintContainer.setVisibility(View.GONE);
            holder.trainArrayDate.setVisibility(View.INVISIBLE);
            holder.trainFlightInfoLinear.setVisibility(View.GONE);
            holder.arrDate.setText(StringUtil.replaceAll(DateUtil.getMMddWeek(DateUtil.getMillsYYYYMMDD(item.getArr_date()))));
            // Arrival date, time and airport follow the same pattern as the departure fields
            // above.
            holder.arrTime.setText(item.getArr_time());
            holder.arrAirport.setText(item.getArr_airport() + item.getArr_terminal());
            //处理去程的经停
            bindArrivalInfo(item, holder);
        } else {
            //联运
            //判断当前是否为第一程  如果是第一程有中转信息
            if (item.getTransits() == null) {
                // In a multi-segment list, a segment with null transits shows its own duration,
                // departure airport, plane type, carrier and number in the train fields under the
                // arrival block.
                holder.arrayLayout.setVisibility(View.VISIBLE);
                holder.arrAirportName.setVisibility(View.VISIBLE);
                holder.trainFlightInfoLinear.setVisibility(View.VISIBLE);
                holder.trainDepDuration.setText(item.getDuration());
                holder.tainDepAirpot.setText(item.getDep_airport() + item.getDep_terminal());
                holder.trainPlaneTypeName.setText(item.getPlane_type_name());
                holder.trainFlightName.setText(item.getCarrier_name());
                holder.trainFlightNo.setText(item.getFlight_no());
                // The carrier icon is loaded again, this time into the icon view on the arrival
                // side.
                Glide.with(context).load(item.getCarrier_icon()).into(holder.arrayFlightCompanyIcon);
                //判断是否是共享
                if (item.isCode_share_flight()) {
                    // Code-share handling repeats the top-row logic for the bottom fields: the
                    // main carrier's icon, number and name are shown, or all four views are
                    // hidden.
                    holder.bootomIsShare.setVisibility(View.VISIBLE);
                    holder.bottomMainCarrierName.setVisibility(View.VISIBLE);
                    holder.bottomMainCarrierNo.setVisibility(View.VISIBLE);
                    holder.shareArrayFlightCompanyIcon.setVisibility(View.VISIBLE);
                    Glide.with(context).load(item.getMain_carrier_icon()).into(holder.shareArrayFlightCompanyIcon);
                    holder.bottomMainCarrierNo.setText(item.getMain_flight_no());
                    holder.bottomMainCarrierName.setText(item.getMain_carrier_name());
                } else {
                    holder.bootomIsShare.setVisibility(View.GONE);//是否共享
                    holder.bottomMainCarrierName.setVisibility(View.GONE);
                    holder.bottomMainCarrierNo.setVisibility(View.GONE);
                    holder.shareArrayFlightCompanyIcon.setVisibility(View.GONE);
                }
                // The departure-side views are hidden so this segment is drawn only through the
                // train and arrival fields.
                holder.depDate.setVisibility(View.GONE);
                holder.viewDepLayout.setVisibility(View.GONE);
                holder.traintContainer.setVisibility(View.GONE);
                holder.viewDepLineLayout.setVisibility(View.GONE);
                holder.goFlightInfoLinear.setVisibility(View.GONE);
                // The arrival stop container is hidden here, but bindArrivalInfo runs afterwards
                // and shows it again if the segment has stops.
                holder.arrStopContainer.setVisibility(View.GONE);
                //设置联运到达的信息
                holder.arrDate.setText(StringUtil.replaceAll(DateUtil.getMMddWeek(DateUtil.getMillsYYYYMMDD(item.getArr_date()))));
                holder.arrTime.setText(item.getArr_time());
                holder.arrAirport.setText(item.getArr_airport() + item.getArr_terminal());
                //处理联运的经停
                bindArrivalInfo(item, holder);
            } else {
                //显示联运的到达和起飞材料
                holder.arrayLayout.setVisibility(View.GONE);
                // A segment with transits inverts the previous branch. The arrival block and train
                // flight info are hidden, and the departure, transfer and arrival-stop views are
                // shown, so a row reused between the two cases ends up in a consistent state.
                holder.arrAirportName.setVisibility(View.GONE);
                holder.trainFlightInfoLinear.setVisibility(View.GONE);
                holder.depDate.setVisibility(View.VISIBLE);
                holder.viewDepLayout.setVisibility(View.VISIBLE);
                holder.traintContainer.setVisibility(View.VISIBLE);
                holder.viewDepLineLayout.setVisibility(View.VISIBLE);
                holder.goFlightInfoLinear.setVisibility(View.VISIBLE);
                holder.arrStopContainer.setVisibility(View.VISIBLE);
                holder.traintContainer.setVisibility(View.VISIBLE);
                //联运 设置第一程的到达信息
                holder.trainArrayDate.setText(StringUtil.replaceAll(DateUtil.getMMddWeek(DateUtil.getMillsYYYYMMDD(item.getArr_date()))));
                // The first leg's arrival goes into the train fields, together with the stay time
                // and the transfer place. For example, country "A" and city "B" give "A·B".
                holder.trainArrayTime.setText(item.getArr_time());
                holder.trainStayTime.setText(item.getTransits().getStay_time());
                holder.trainArryDepAirport.setText(item.getArr_airport() + item.getArr_terminal());
                holder.depCAndArryC.setText(item.getTransits().getCountry_name() + "·" + item.getTransits().getCity_name());
                //联运的第二程
                if (getData().size() > position + 1) {
                    // The departure side of the transfer comes from the next segment. With two
                    // segments and position 0, 2 > 1 holds and index 1 is read. For the last
                    // position the check fails, and these fields keep what they last held.
                    SegmentsBean secondLay = (SegmentsBean) getData().get(position + 1);
                    //联运去程的时间信息
                    holder.trainDepDate.setText(StringUtil.replaceAll(DateUtil.getMMddWeek(DateUtil.getMillsYYYYMMDD(secondLay.getDep_date()))));
                    holder.trainDepTime.setText(secondLay.getDep_time());
                    // tainDepAirpot also receives the segment's own departure airport in the
                    // no-transit branch, so this view changes meaning between the two layouts.
                    holder.tainDepAirpot.setText(secondLay.getDep_airport() + secondLay.getDep_terminal());
                }
                //联运中转出站机场不一致
                if (item.getTransits().isSame_port()) {
                    // The differenceAirport view is shown only when the transit's same_port flag
                    // is false, i.e. the connecting flight leaves from a different airport.
                    holder.differenceAirport.setVisibility(View.GONE);
                } else {
                    holder.differenceAirport.setVisibility(View.VISIBLE);
                }
            }

        }

    }

    /**
     * Fills the stop list on the arrival side. It follows the same rules as the departure stop
     * list: an empty list hides it, and one or more stops rebuild the
     * container.
     */
    private void bindArrivalInfo(SegmentsBean item, InternationalAirlineDetailViewHolder holder) {
        //判断一程信息到达中转
        if (ListUtil.isEmpty(item.getStops())) {
            // This container is separate from stopContainer and is filled from the same getStops()
            // list.
            holder.arrStopContainer.setVisibility(View.GONE);
        } else {
            //有经停信息
            holder.arrStopContainer.setVisibility(View.VISIBLE);
            if (item.getStops().size() > 0) {
                holder.arrStopContainer.removeAllViews();
                //循环添加
                for (SegmentsBean.StopsBean stop : item.getStops()) {
                    // Arrival-side stops use the view_arr_line_stop layout and its own id pair,
                    // but the same "经停 " plus country text and the same stay time.
                    View inflate = LayoutInflater.from(context).inflate(R.layout.view_arr_line_stop, null);
                    TextView stopCountryName = (TextView) inflate.findViewById(R.id.arr_stop_country_name);
                    TextView stay_time = (TextView) inflate.findViewById(R.id.arr_stay_time);
                    stay_time.setText(stop.getStay_time());
                    stopCountryName.setText("经停" + " " + stop.getCountry_name());
                    holder.arrStopContainer.addView(inflate);
                }
            } else {
                holder.arrStopCountryName.setText("经停" + " " + item.getStops().get(0).getCountry_name());
                holder.arrStayTime.setText(item.getStops().get(0).getStay_time());
            }
        }
    }
}
