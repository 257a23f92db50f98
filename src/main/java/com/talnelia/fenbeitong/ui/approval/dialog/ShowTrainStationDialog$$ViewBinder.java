/*
 * Assigns ShowTrainStationDialog's two station text views to its fields by id, casting each one to
 * the field's type. Unbind sets both fields back to null so the dialog no longer holds the views.
 */
package com.talnelia.fenbeitong.ui.approval.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class ShowTrainStationDialog$$ViewBinder<T extends ShowTrainStationDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_train_start_stations, "field \'tvTrainStartStations\'");
        target.tvTrainStartStations = finder.castView(view, R.id.tv_train_start_stations, "field \'tvTrainStartStations\'");
        view = finder.findRequiredView(source, R.id.tv_train_arrival_stations, "field \'tvTrainArrivalStations\'");
        target.tvTrainArrivalStations = finder.castView(view, R.id.tv_train_arrival_stations, "field \'tvTrainArrivalStations\'");
    }

    @Override
    public void unbind(T target) {
        // Clearing both references lets the views be released once the dialog no longer needs
        // them.
        target.tvTrainStartStations = null;
        target.tvTrainArrivalStations = null;
    }
}
