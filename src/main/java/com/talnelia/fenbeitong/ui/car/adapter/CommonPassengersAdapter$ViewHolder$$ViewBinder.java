/*
 * Links the two passenger TextViews of CommonPassengersAdapter.ViewHolder to their ids through
 * ButterKnife and releases them on unbind.
 */
package com.talnelia.fenbeitong.ui.car.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class CommonPassengersAdapter$ViewHolder$$ViewBinder<T extends CommonPassengersAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails if an id is missing from the inflated layout; the quoted field name
     * is used in that error message.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_passenger_name, "field 'textPassengerName'");
        target.textPassengerName = finder.castView(view, R.id.text_passenger_name, "field 'textPassengerName'");
        view = finder.findRequiredView(source, R.id.text_passenger_phone, "field 'textPassengerPhone'");
        target.textPassengerPhone = finder.castView(view, R.id.text_passenger_phone, "field 'textPassengerPhone'");
    }

    /**
     * Setting both fields to null lets the holder drop its references to the views.
     */
    @Override
    public void unbind(T target) {
        target.textPassengerName = null;
        target.textPassengerPhone = null;
    }
}
