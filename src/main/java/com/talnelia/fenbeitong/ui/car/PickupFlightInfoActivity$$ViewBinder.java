/*
 * Wires PickupFlightInfoActivity's views to its fields and click handler. bind looks up each view
 * by id and casts it into the matching field. It attaches debouncing click listeners that forward
 * to onViewClicked. unbind clears the two view fields.
 */
package com.talnelia.fenbeitong.ui.car;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class PickupFlightInfoActivity$$ViewBinder<T extends PickupFlightInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.edit_flight_number, "field 'editFlightNumber'");
        target.editFlightNumber = finder.castView(view, R.id.edit_flight_number, "field 'editFlightNumber'");
        // The date text is both a field and a click target, so the same view gets a cast and a
        // listener.
        view = finder.findRequiredView(source, R.id.text_flight_date, "field 'textFlightDate' and method 'onViewClicked'");
        target.textFlightDate = finder.castView(view, R.id.text_flight_date, "field 'textFlightDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.actionbar_right, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Only the fields are nulled here; the listeners set in bind are left on the views.
     */
    @Override public void unbind(T target) {
        target.editFlightNumber = null;
        target.textFlightDate = null;
    }
}
