/*
 * Fills AirlineViewHolder's fifteen view fields from one flight-list row. Each field is looked up
 * by its layout id and cast to the field's declared type. It sets no click listeners, so the row's
 * click handling is left to other code. unbind nulls exactly the fifteen fields that bind sets.
 */
package com.talnelia.fenbeitong.ui.airline.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

// Generated code from Butter Knife. Do not modify!
public class AirlineViewHolder$$ViewBinder<T extends com.talnelia.fenbeitong.ui.airline.adapter.AirlineViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required. A row layout missing any of these ids fails binding as a whole, and
    // no field is left null.
    view = finder.findRequiredView(source, R.id.tvDepartureTime, "field 'tvDepartureTime'");
    target.tvDepartureTime = finder.castView(view, R.id.tvDepartureTime, "field 'tvDepartureTime'");
    view = finder.findRequiredView(source, R.id.tvArriviationTime, "field 'tvArriviationTime'");
    target.tvArriviationTime = finder.castView(view, R.id.tvArriviationTime, "field 'tvArriviationTime'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvDepartureTerminal, "field 'tvDepartureTerminal'");
    target.tvDepartureTerminal = finder.castView(view, R.id.tvDepartureTerminal, "field 'tvDepartureTerminal'");
    view = finder.findRequiredView(source, R.id.tvArriviationTerminal, "field 'tvArriviationTerminal'");
    target.tvArriviationTerminal = finder.castView(view, R.id.tvArriviationTerminal, "field 'tvArriviationTerminal'");
    view = finder.findRequiredView(source, R.id.tvFlightNo, "field 'tvFlightNo'");
    target.tvFlightNo = finder.castView(view, R.id.tvFlightNo, "field 'tvFlightNo'");
    // The id is ivIsMiddleStop but the field is ivMiddleStop. Renaming either one means keeping
    // this mapping in step.
    view = finder.findRequiredView(source, R.id.ivIsMiddleStop, "field 'ivMiddleStop'");
    target.ivMiddleStop = finder.castView(view, R.id.ivIsMiddleStop, "field 'ivMiddleStop'");
    view = finder.findRequiredView(source, R.id.llTagContainer, "field 'llTagContainer'");
    target.llTagContainer = finder.castView(view, R.id.llTagContainer, "field 'llTagContainer'");
    view = finder.findRequiredView(source, R.id.tvIsShare, "field 'tvIsShare'");
    // No castView here, because the field is declared as a plain View. The view is assigned as
    // found, whatever its class.
    target.tvIsShare = view;
    view = finder.findRequiredView(source, R.id.tvFlightModel, "field 'tvFlightModel'");
    target.tvFlightModel = finder.castView(view, R.id.tvFlightModel, "field 'tvFlightModel'");
    // These ids use snake_case, unlike the camelCase ids above. Each string literal must match the
    // field it fills.
    view = finder.findRequiredView(source, R.id.tv_flight_endorse_price, "field 'tvFlightEndorsePrice'");
    target.tvFlightEndorsePrice = finder.castView(view, R.id.tv_flight_endorse_price, "field 'tvFlightEndorsePrice'");
    view = finder.findRequiredView(source, R.id.flight_company_icon, "field 'flightCompanyIcon'");
    target.flightCompanyIcon = finder.castView(view, R.id.flight_company_icon, "field 'flightCompanyIcon'");
    view = finder.findRequiredView(source, R.id.tv_return_totalPrice, "field 'tvReturnTotalPrice'");
    target.tvReturnTotalPrice = finder.castView(view, R.id.tv_return_totalPrice, "field 'tvReturnTotalPrice'");
    // The id stop_city fills the field tvStopCity. The description string names the field, not the
    // id.
    view = finder.findRequiredView(source, R.id.stop_city, "field 'tvStopCity'");
    target.tvStopCity = finder.castView(view, R.id.stop_city, "field 'tvStopCity'");
    view = finder.findRequiredView(source, R.id.stopAndTrain, "field 'tvStopAndTrain'");
    target.tvStopAndTrain = finder.castView(view, R.id.stopAndTrain, "field 'tvStopAndTrain'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same fifteen fields that bind set, in the same order. A field added to one method
    // must also be added to the other.
    target.tvDepartureTime = null;
    target.tvArriviationTime = null;
    target.tvPrice = null;
    target.tvDepartureTerminal = null;
    target.tvArriviationTerminal = null;
    target.tvFlightNo = null;
    target.ivMiddleStop = null;
    target.llTagContainer = null;
    target.tvIsShare = null;
    target.tvFlightModel = null;
    target.tvFlightEndorsePrice = null;
    target.flightCompanyIcon = null;
    target.tvReturnTotalPrice = null;
    target.tvStopCity = null;
    target.tvStopAndTrain = null;
  }
}
