/*
 * Links the three flight-info TextViews of FlightInfoListAdapter.ViewHolder to their ids through
 * ButterKnife and clears them on unbind.
 */
package com.talnelia.fenbeitong.ui.car.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class FlightInfoListAdapter$ViewHolder$$ViewBinder<T extends FlightInfoListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is required, so a layout missing any of the three ids makes binding fail with the
     * quoted field name.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_flight_no, "field 'tvFlightNo'");
        target.tvFlightNo = finder.castView(view, R.id.tv_flight_no, "field 'tvFlightNo'");
        view = finder.findRequiredView(source, R.id.tv_flight_info_address, "field 'tvFlightInfoAddress'");
        target.tvFlightInfoAddress = finder.castView(view, R.id.tv_flight_info_address, "field 'tvFlightInfoAddress'");
        view = finder.findRequiredView(source, R.id.tv_flight_info_time, "field 'tvFlightInfoTime'");
        target.tvFlightInfoTime = finder.castView(view, R.id.tv_flight_info_time, "field 'tvFlightInfoTime'");
    }

    /**
     * Nulling the fields lets the holder release its views.
     */
    @Override
    public void unbind(T target) {
        target.tvFlightNo = null;
        target.tvFlightInfoAddress = null;
        target.tvFlightInfoTime = null;
    }
}
