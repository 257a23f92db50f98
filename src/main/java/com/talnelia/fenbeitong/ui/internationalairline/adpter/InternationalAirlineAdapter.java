/*
 * Fills one row of the international flight results list. bindItem casts each model to a
 * FlightsBeanX and hands it to bindFlight, which writes times, price, airports, the first flight's
 * airline icon and number, a day offset, a stop/transfer label, the duration and a code-share
 * badge into the holder. Holders come from createViewHolder through createFlightHolder, and
 * createClickListener returns null. bindFlight reads getFlights().get(0) several times, so each
 * model needs at least one flight.
 */
package com.talnelia.fenbeitong.ui.internationalairline.adpter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.adapter.HolderListAdapter;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalAirlineResults;
import com.talnelia.fenbeitong.view.StringUtil;

public class InternationalAirlineAdapter extends HolderListAdapter {
    public InternationalAirlineAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_international_airline;
    }

    protected InternationalAirlineViewHolder createFlightHolder(View convertView) {
        return new InternationalAirlineViewHolder(convertView);
    }

    @Override
    protected View.OnClickListener createClickListener(final BaseViewHolder holder, final int position) {
        return null;
    }

    protected void bindFlight(InternationalAirlineResults.FlightsBeanX flightsBeanX, InternationalAirlineViewHolder holder) {

        holder.tvDepartureTime.setText(flightsBeanX.getDep_time());
        holder.tvArriviationTime.setText(flightsBeanX.getArr_time());
        holder.tvPrice.setText(flightsBeanX.getPrice());
        // Airport name and terminal are joined with no separator, e.g. name "X" and terminal "T2"
        // give "XT2".
        holder.tvDepartureTerminal.setText(flightsBeanX.getDep_airport_name() + flightsBeanX.getDep_terminal());
        holder.tvArriviationTerminal.setText(flightsBeanX.getArr_airport_name() + flightsBeanX.getArr_terminal());
        // The icon is taken from the first flight only; an empty flights list makes get(0) throw
        // before anything below runs.
        String airlineIcon = flightsBeanX.getFlights().get(0).getAirline_icon();
        if (StringUtil.isEmpty(airlineIcon)){
            // Visibility is set in both branches, so the image never keeps the state from an
            // earlier bind.
            holder.ivFlightCompanyIcon.setVisibility(View.GONE);
        } else {
            holder.ivFlightCompanyIcon.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(airlineIcon)
                    .into(holder.ivFlightCompanyIcon);
        }
        //处理日期
        if (flightsBeanX.getDays() < 1) {
            holder.nextDay.setVisibility(View.GONE);
        } else {
            // The label appears only for an offset of one or more days; getDays() of 2 gives
            // "+2天", and 0 or a negative value hides it.
            holder.nextDay.setVisibility(View.VISIBLE);
            holder.nextDay.setText("+" + String.valueOf(flightsBeanX.getDays()) + "天");
        }
        //处理停转
        if (flightsBeanX.getTransit_num() == 0 && flightsBeanX.getStop_num() == 0) {
            // With neither transits nor stops, the plain arrow is shown and the label is cleared,
            // so no older text stays behind.
            holder.trannumAndStopnum_pic.setImageResource(R.drawable.arrow_01);
            holder.stopAndTrain.setText("");
        } else {
            // Exactly one of the three checks below matches, since at least one count is non-zero
            // here. A count above 1 is written before its character and a count of 1 gives the
            // bare character: stop 2 and transit 0 give "2停", stop 1 and transit 3 give "停 3转".
            holder.trannumAndStopnum_pic.setImageResource(R.drawable.arrow_02);
            if (flightsBeanX.getTransit_num() == 0 && (flightsBeanX.getStop_num() != 0)) {
                if (flightsBeanX.getStop_num() > 1) {
                    holder.stopAndTrain.setText(flightsBeanX.getStop_num() + "停");
                } else {
                    holder.stopAndTrain.setText("停");
                }
            }
            if ((flightsBeanX.getTransit_num() != 0) && (flightsBeanX.getStop_num() == 0)) {
                if (flightsBeanX.getTransit_num() > 1) {
                    holder.stopAndTrain.setText(flightsBeanX.getTransit_num() + "转");
                } else {
                    holder.stopAndTrain.setText("转");
                }
            }
            if (flightsBeanX.getTransit_num() != 0 && flightsBeanX.getStop_num() != 0) {
                if ((flightsBeanX.getTransit_num() > 1) && (flightsBeanX.getStop_num() > 1)) {
                    holder.stopAndTrain.setText(flightsBeanX.getStop_num() + "停 " + flightsBeanX.getTransit_num() + "转");
                } else if ((flightsBeanX.getTransit_num() > 1) && (flightsBeanX.getStop_num() <= 1)) {
                    holder.stopAndTrain.setText("停 " + flightsBeanX.getTransit_num() + "转");
                } else if ((flightsBeanX.getTransit_num() <= 1) && (flightsBeanX.getStop_num() > 1)) {
                    holder.stopAndTrain.setText(flightsBeanX.getStop_num() + "停 转");
                } else if ((flightsBeanX.getTransit_num() <= 1) && (flightsBeanX.getStop_num() <= 1)) {
                    holder.stopAndTrain.setText("停 转");
                }
            }
        }
        if (flightsBeanX.getFlights().size() > 1) {
            // Several legs show the first leg's airline and number followed by "等"; a single leg
            // shows them alone.
            holder.tvFlightNo.setText(flightsBeanX.getFlights().get(0).getAirline_name() + flightsBeanX.getFlights().get(0).getFlight_no() + "等");
        } else {
            holder.tvFlightNo.setText(flightsBeanX.getFlights().get(0).getAirline_name() + flightsBeanX.getFlights().get(0).getFlight_no());
        }
        holder.duration.setText(flightsBeanX.getDuration());
        // The badge is shown if any leg is a code-share flight; the loop stops at the first match.
        boolean pipeicode = false;
        for (InternationalAirlineResults.FlightsBeanX.FlightsBean flightsBean : flightsBeanX.getFlights()) {
            if (flightsBean.isCode_share_flight()) {
                pipeicode = true;
                break;
            }
        }
        if (pipeicode) {
            holder.tvIsShare.setVisibility(View.VISIBLE);
        } else {
            holder.tvIsShare.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindItem(Object Model, BaseViewHolder holder) {
        // The model must be a FlightsBeanX and the holder an InternationalAirlineViewHolder,
        // otherwise the casts throw.
        bindFlight((InternationalAirlineResults.FlightsBeanX) Model, (InternationalAirlineViewHolder) holder);
    }

    @Override
    protected BaseViewHolder createViewHolder(View convertView) {
        return createFlightHolder(convertView);
    }
}
