/*
 * Keeps direct references to the views of one international flight detail row, with each @Bind
 * annotation naming the layout id whose view fills that field.
 * InterFlghtDetailViewHolder$$ViewBinder assigns every one of these fields in bind and clears them
 * in unbind, so they are usable only between those two calls. The declared field types must match
 * the view classes in the layout, or the binder's cast fails.
 */
package com.talnelia.fenbeitong.ui.internationalairline.adpter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.talnelia.fenbeitong.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * It extends the adapter's BaseViewHolder, so the international airline adapter can treat it like
 * its other row holders.
 */
public class InterFlghtDetailViewHolder extends InternationalAirlineBaseAdapter.BaseViewHolder {

    /**
     * The fields have package access so that the binder in this same package can assign them
     * directly; making them private would stop those assignments from compiling.
     */
    @Bind(R.id.dep_date)
    TextView depDate;
    @Bind(R.id.dep_time)
    TextView depTime;
    @Bind(R.id.dep_airport)
    TextView depAirport;
    @Bind(R.id.dep_duration)
    TextView depDuration;
    @Bind(R.id.flight_no)
    TextView flightNo;
    @Bind(R.id.plane_type_name)
    TextView planeTypeName;
    @Bind(R.id.stop_tv)
    TextView stopTv;
    @Bind(R.id.stop_country_name)
    TextView stopCountryName;
    @Bind(R.id.stay_time)
    TextView stayTime;
    /**
     * Container fields use the AutoLinearLayout or AutoRelativeLayout class of the autolayout
     * library; the layout must declare those same classes for the cast to work.
     */
    @Bind(R.id.stop_container)
    AutoLinearLayout stopContainer;
    @Bind(R.id.train_array_time)
    TextView trainArrayTime;
    @Bind(R.id.train_array_date)
    TextView trainArrayDate;
    @Bind(R.id.train_arry_dep_airport)
    TextView trainArryDepAirport;
    @Bind(R.id.train_icon)
    TextView trainIcon;
    @Bind(R.id.depCAndArryC)
    TextView depCAndArryC;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.train_stay_time)
    TextView trainStayTime;
    @Bind(R.id.differenceAirport)
    TextView differenceAirport;
    @Bind(R.id.tain_dep_airpot)
    TextView tainDepAirpot;
    @Bind(R.id.train_dep_time)
    TextView trainDepTime;
    @Bind(R.id.train_dep_date)
    TextView trainDepDate;
    @Bind(R.id.train_dep_duration)
    TextView trainDepDuration;
    @Bind(R.id.train_flight_no)
    TextView trainFlightNo;
    @Bind(R.id.traint_container)
    AutoLinearLayout traintContainer;
    @Bind(R.id.arr_date)
    TextView arrDate;
    @Bind(R.id.arr_time)
    TextView arrTime;
    @Bind(R.id.timeline_point)
    ImageView timelinePoint;
    @Bind(R.id.arr_airport)
    TextView arrAirport;
    /**
     * The field name does not follow its id, train_plane_type_name; the binder maps them
     * explicitly.
     */
    @Bind(R.id.train_plane_type_name)
    TextView trainDepPlaneTypeName;
    @Bind(R.id.view_dep_layout)
    AutoRelativeLayout viewDepLayout;
    @Bind(R.id.array_layout)
    AutoRelativeLayout arrayLayout;

    @Bind(R.id.train_layout)
    AutoRelativeLayout trainLayout;
    @Bind(R.id.all_layout)
    AutoLinearLayout allLayout;
    @Bind(R.id.top_ishare)
    AutoLinearLayout topIshare;
    @Bind(R.id.top_main_carrier_name)
    TextView topMainCarrerName;
    @Bind(R.id.bootom_isShare)
    AutoLinearLayout bootomIsShare;
    @Bind(R.id.bottom_main_carrier_name)
    TextView bottomMainCarrierName;
    @Bind(R.id.arr_stop_container)
    AutoLinearLayout arrStopContainer;
    @Bind(R.id.arr_stop_country_name)
    TextView arrStopCountryName;
    @Bind(R.id.arr_stay_time)
    TextView arrStayTime;
    @Bind(R.id.v_line)
    ImageView vLine;
    @Bind(R.id.flight_name)
    TextView flightName;
    @Bind(R.id.top_main_carrier_no)
    TextView top_main_carrier_no;
    @Bind(R.id.train_flight_name)
    TextView train_flight_name;
    @Bind(R.id.bottom_main_carrier_no)
    TextView bottom_main_carrier_no;
    @Bind(R.id.go_flight_info_linear)
    AutoLinearLayout goFlightInfoLinear;
    @Bind(R.id.train_flight_info_linear)
    AutoLinearLayout trainFlightInfoLinear;
    @Bind(R.id.view_line3)
    ImageView vLine3;

    /**
     * Passes null to the BaseViewHolder constructor. Being protected, the holder can be created
     * only by subclasses or by code in this package.
     */
    protected InterFlghtDetailViewHolder() {
        super(null);
    }
}
