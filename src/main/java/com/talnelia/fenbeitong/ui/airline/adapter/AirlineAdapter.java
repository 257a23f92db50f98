/*
 * Renders one flight per list row. HolderListAdapter inflates item_airline and passes each Flight
 * with its AirlineViewHolder to bindFlight, which fills in times, airports, flight number,
 * aircraft, price, stop info and a row of tag labels. Which price appears depends on the
 * showGapPrice constructor flag; in that mode it also depends on a cached boolean that is re-read
 * into supplyIdWhere on every bind. Rows are recycled, so each visibility and text is set on both
 * branches, and the tag container reuses its existing TextViews before adding or removing any.
 */
package com.talnelia.fenbeitong.ui.airline.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.airline.BookingState;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.ui.airline.model.Flight;
import com.talnelia.fenbeitong.view.StringUtil;

public class AirlineAdapter extends HolderListAdapter<Flight, AirlineViewHolder> {

    /**
     * When true, rows show the gap price under an endorse-price label instead of the lowest fare;
     * it is fixed at construction.
     */
    private boolean showGapPrice;
    /**
     * Holds the last value read from the "is_supplyid_where" cache key. It keeps its previous
     * value when the key is absent, so it starts false and then sticks to whatever was last
     * cached.
     */
    private boolean supplyIdWhere;

    @Override
    protected void bindItem(Flight item, AirlineViewHolder holder) {
        bindFlight(item, holder);
    }

    @Override
    protected AirlineViewHolder createViewHolder(View view) {
        return createAirlineViewHolder(view);
    }

    public AirlineAdapter(Context context, boolean showGapPrice) {
        super(context);
        this.showGapPrice = showGapPrice;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_airline;
    }

    protected AirlineViewHolder createAirlineViewHolder(View convertView) {
        return new AirlineViewHolder(convertView);
    }

    /**
     * Returning null means HolderListAdapter attaches no row click handler for flights.
     */
    @Override
    protected View.OnClickListener createClickListener(BaseViewHolder holder, int position) {
        return null;
    }

    protected void bindFlight(Flight flight, AirlineViewHolder holder) {
        holder.tvDepartureTime.setText(DateUtil.getHHMM(flight.getDeparture_time()));
        holder.tvArriviationTime.setText(DateUtil.getHHMM(flight.getArrived_time()));

        if (StringUtil.isEmpty(flight.getAirline_logo_url())) {
            holder.flightCompanyIcon.setVisibility(View.GONE);
        } else {
            holder.flightCompanyIcon.setVisibility(View.VISIBLE);
            Glide.with(context).load(flight.getAirline_logo_url()).into(holder.flightCompanyIcon);
        }


        // The return-total label follows the shared BookingState singleton, not anything on the
        // flight, so every row shows or hides it together.
        if (BookingState.getInstance().isBookingForReturn()) {
            holder.tvReturnTotalPrice.setVisibility(View.VISIBLE);
        } else {
            holder.tvReturnTotalPrice.setVisibility(View.GONE);
        }
        String origin_airport_short = flight.getStarting_airport_short();
        String origin_terminal = flight.getStarting_terminal();
        // Airport short name and terminal are joined with no separator. Each empty part becomes ""
        // so a missing value never prints as "null".
        holder.tvDepartureTerminal.setText((StringUtil.isEmpty(origin_airport_short) ? "" : origin_airport_short)
                + (StringUtil.isEmpty(origin_terminal) ? "" : origin_terminal));
        String destination_airport_short = flight.getDestination_airport_short();
        String destination_terminal = flight.getDestination_terminal();
        holder.tvArriviationTerminal.setText((StringUtil.isEmpty(destination_airport_short) ? "" : destination_airport_short)
                + (StringUtil.isEmpty(destination_terminal) ? "" : destination_terminal));
        String flight_operated = flight.getAirline_name();
        String flight_no = flight.getFlight_no();
        holder.tvFlightNo.setText((StringUtil.isEmpty(flight_operated) ? "" : flight_operated) + (StringUtil.isEmpty(flight_no) ? "" : flight_no));

        if (flight.isCode_share()) {
            holder.tvIsShare.setVisibility(View.VISIBLE);
        } else {
            holder.tvIsShare.setVisibility(View.GONE);
        }
        holder.tvFlightModel.setText((StringUtil.isEmpty(flight.getPlane_type_short()) ? "" : flight.getPlane_type_short())
                + (StringUtil.isEmpty(flight.getPlane_size_short()) ? "" : ("(" + flight.getPlane_size_short() + ")")));

        // In gap-price mode the label switches between the fee-plus-difference text and the
        // fare-difference text by the cached flag. Any gap price of zero or below is shown as "0".
        if (showGapPrice) {
            if (ACache.get(DeviceInfo.getContext()).getAsObject("is_supplyid_where") != null) {
                supplyIdWhere = (boolean) ACache.get(DeviceInfo.getContext()).getAsObject("is_supplyid_where");
            }
            if (supplyIdWhere) {
                holder.tvFlightEndorsePrice.setText("改期费+差价");
            } else {
                holder.tvFlightEndorsePrice.setText("机票差价");
            }

            holder.tvFlightEndorsePrice.setVisibility(View.VISIBLE);
            if (flight.getGap_price() <= 0)
                holder.tvPrice.setText("0");
            else
                holder.tvPrice.setText(flight.getGap_price() + "");
        } else if (flight.getTotal_min_price() != 0) {
            // Outside gap-price mode a nonzero total minimum price wins. The row falls back to
            // getMin_price only when it is exactly 0, so total 0 and min 560 shows "560".
            holder.tvPrice.setText(flight.getTotal_min_price() + "");

        } else {
            holder.tvPrice.setText(flight.getMin_price() + "");
        }

        // A stop flight swaps in arrow_02 and shows the stop city and stop label; a direct flight
        // uses arrow_01 and hides both.
        if (flight.is_middle_stop()) {
            holder.tvStopCity.setVisibility(View.VISIBLE);
            holder.tvStopAndTrain.setVisibility(View.VISIBLE);
            holder.ivMiddleStop.setImageResource(R.drawable.arrow_02);
            holder.tvStopCity.setText(flight.getStop_info());
        } else {
            holder.ivMiddleStop.setImageResource(R.drawable.arrow_01);
            holder.tvStopCity.setVisibility(View.GONE);
            holder.tvStopAndTrain.setVisibility(View.GONE);
        }

        // Counted before rebinding, because a recycled row may still hold tag views left by the
        // flight it showed before.
        int oldChildCount = holder.llTagContainer.getChildCount();
        // With no tags the container is emptied, and the early return is safe because tag handling
        // is the last step.
        if (ListUtil.isEmpty(flight.getTags())) {
            holder.llTagContainer.removeAllViews();
            return;
        }
        int newChildCount = flight.getTags().size();
        // With 3 old views and 2 tags, views 0 and 1 get the new text and view 2 is removed.
        // Removal runs from the end down, so earlier indices never shift.
        if (newChildCount <= oldChildCount) {
            for (int i = 0; i < newChildCount; ++i) {
                TextView tv = (TextView) holder.llTagContainer.getChildAt(i);
                tv.setVisibility(View.VISIBLE);
                tv.setText(flight.getTags().get(i));
            }
            for (int i = oldChildCount - 1; i >= newChildCount; --i) {
                holder.llTagContainer.removeViewAt(i);
            }
        } else {
            // With 1 old view and 3 tags, view 0 is reused and new views are created for tags 1
            // and 2.
            for (int i = 0; i < oldChildCount; ++i) {
                TextView tv = (TextView) holder.llTagContainer.getChildAt(i);
                tv.setVisibility(View.VISIBLE);
                tv.setText(flight.getTags().get(i));
            }
            for (int i = oldChildCount; i < newChildCount; ++i) {
                TextView tv = createTagView(flight.getTags().get(i));
                holder.llTagContainer.addView(tv);
                // The params are read after addView, once the container has supplied its own, and
                // a 5dp left margin spaces the tags apart.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tv.getLayoutParams();
                layoutParams.leftMargin = DensityUtil.dip2px(context, 5);
                tv.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Builds a tag label with 3dp horizontal padding, the bg_tag background, color c009 and 10sp
     * text. Its margin is set by the caller after it is added.
     */
    private TextView createTagView(String tag) {
        TextView tv = new TextView(context);
        tv.setPadding(DensityUtil.dip2px(context, 3), 0, DensityUtil.dip2px(context, 3), 0);
        tv.setBackgroundResource(R.drawable.bg_tag);
        tv.setTextColor(context.getResources().getColor(R.color.c009));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tv.setText(tag);
        return tv;
    }
}
