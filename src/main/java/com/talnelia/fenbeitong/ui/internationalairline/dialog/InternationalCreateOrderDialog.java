/*
 * Builds a booking confirmation dialog that only displays data, taken from the shared
 * InternationalBookingHolder singleton. The constructor loads the holder and fills
 * llOrderInfoContainer with title and detail rows right away: one block for a one-way trip, or an
 * outbound block then a return block for INTER_ROUNDTRIP. Each block has three text lines (route,
 * departure date and time, flight numbers), and createDetailView renders each line as a row. The
 * first row of each block gets larger styling and, in round-trip mode, separate departure and
 * arrival city views. Each detail row shows its check icon 800 ms after it is created, through the
 * app-wide handler.
 */
package com.talnelia.fenbeitong.ui.internationalairline.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.airline.InternationalBookingHolder;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseCenterDialog;
import com.talnelia.fenbeitong.ui.internationalairline.fragment.InternationalSearchFragment;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalAirlineResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 国际机票 生成订单dialog
 */
public class InternationalCreateOrderDialog extends BaseCenterDialog {

    /**
     * Host for all title and detail rows. It is filled during the constructor, so it must already
     * be bound when super(context) returns.
     */
    @Bind(R.id.llFlight)
    LinearLayout llOrderInfoContainer;

    /**
     * Reference to the booking singleton, set before any row is built; every row builder reads
     * cities, dates and flights from it.
     */
    private InternationalBookingHolder orderHolder;

    public InternationalCreateOrderDialog(Context context) {
        super(context);
        // Order matters here: showOrderInfo dereferences orderHolder, so the holder must be loaded
        // first.
        loadOrderHolder();
        showOrderInfo();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_generate_order;
    }

    private void loadOrderHolder() {
        orderHolder = InternationalBookingHolder.getInstance();
    }

    private void showOrderInfo() {
        // Any booking mode other than INTER_ROUNDTRIP falls through to the single outbound block.
        if (orderHolder.getBookingMode() == InternationalSearchFragment.TripType.INTER_ROUNDTRIP) {
            addRoundTripInfo();
        } else {
            addOneWayInfo();
        }
    }

    @Override
    protected void initDialog() {
        // The dialog cannot be dismissed with the back key or an outside touch, so it stays open
        // until code closes it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void addRoundTripInfo() {
        // The outbound block comes first, then the return block, each under its own title; both
        // blocks take their lines from buildSegmentLinesWithLog.
        llOrderInfoContainer.addView(createTitleView("请确认去程机票信息"));
        addRoundTripSegments(false, 0);
        llOrderInfoContainer.addView(createTitleView("请确认返程机票信息"));
        addRoundTripSegments(true, 0);
    }

    private void addOneWayInfo() {
        llOrderInfoContainer.addView(createTitleView("请确认机票信息"));
        addSegments(false);
    }

    /**
     * Rows are added in list order and the index i is passed on, so only the first line of a block
     * (index 0) gets the route styling in createDetailView.
     */
    private void addSegments(boolean isReturn) {
        List<String> segments = buildSegmentLines(isReturn);
        for (int i=0; i < segments.size(); i++ ) {
            String segment = segments.get(i);
            llOrderInfoContainer.addView(createDetailView(segment, i, isReturn));
        }
    }

    private void addRoundTripSegments(boolean isReturn, int count) {
        // Same row loop as addSegments, but the lines come from buildSegmentLinesWithLog.
        List<String> segments = buildSegmentLinesWithLog(isReturn, 0);
        for (int i=0; i < segments.size(); i++ ) {
            String segment = segments.get(i);
            llOrderInfoContainer.addView(createDetailView(segment, i, isReturn));
        }
    }

    /**
     * Returns exactly three lines for the chosen leg: route, departure date and time, and the
     * flight numbers separated by spaces. Example: an outbound leg with flights AB1 and CD2 gives
     * the third line "AB1 CD2 ", with a trailing space.
     */
    private List<String> buildSegmentLines(boolean isReturn) {
        List<String> segmentLines = new ArrayList<>();
        if (!isReturn) {
            // The outbound route reads departure city then arrival city; the return branch swaps
            // them.
            segmentLines.add(orderHolder.getDepartCity().getName() + " -" + " " + orderHolder.getArrivalCity().getName());
            String departDate = DateUtil.getDisplayDate(orderHolder.getDepartDate());
            String departTime = orderHolder.getOutboundFlight().getDep_time();
            // The date and the time are joined by a space, and the 起飞 (takeoff) suffix marks this
            // as the departure time.
            segmentLines.add(departDate + " " + departTime + "起飞");
            StringBuilder flightBuilder = new StringBuilder();
            // Adds one entry per flight in the outbound itinerary, each followed by a space, so an
            // empty flight list yields an empty third line.
            for (InternationalAirlineResults.FlightsBeanX.FlightsBean flightNo : orderHolder.getOutboundFlight().getFlights()) {
                String code = flightNo.getFlight_no();
                flightBuilder.append(code + " ");
            }
            segmentLines.add(flightBuilder.toString());
        } else {
            segmentLines.add(orderHolder.getArrivalCity().getName() + " -" + " " + orderHolder.getDepartCity().getName());
            // The return leg uses the return date and return flight but keeps the same three-line
            // shape.
            String departDate = DateUtil.getDisplayDate(orderHolder.getReturnDate());
            String departTime = orderHolder.getReturnFlight().getDep_time();
            segmentLines.add(departDate + " " + departTime + "起飞");
            StringBuilder flightBuilder = new StringBuilder();
            for (InternationalAirlineResults.FlightsBeanX.FlightsBean flightNo : orderHolder.getReturnFlight().getFlights()) {
                String code = flightNo.getFlight_no();
                flightBuilder.append(code + " ");
            }
            segmentLines.add(flightBuilder.toString());
        }
        return segmentLines;
    }

    /**
     * Produces the same three-line shape as buildSegmentLines for round trips and logs a marker
     * under the tag dev on each call. Its route line lists the cities in the opposite order, but
     * in round-trip mode createDetailView replaces the text of that first row with city names.
     */
    private List<String> buildSegmentLinesWithLog(boolean isReturn, int count) {
        Log.d("dev", "===");
        List<String> segmentLines = new ArrayList<>();
        if (!isReturn) {
            segmentLines.add(orderHolder.getArrivalCity().getName() + " -" + " " + orderHolder.getDepartCity().getName());
            String departDate = DateUtil.getDisplayDate(orderHolder.getDepartDate());
            String departTime = orderHolder.getOutboundFlight().getDep_time();
            segmentLines.add(departDate + " " + departTime + "起飞");
            StringBuilder flightBuilder = new StringBuilder();
            for (InternationalAirlineResults.FlightsBeanX.FlightsBean flightNo : orderHolder.getOutboundFlight().getFlights()) {
                String code = flightNo.getFlight_no();
                flightBuilder.append(code + " ");
            }
            segmentLines.add(flightBuilder.toString());
        } else {
            segmentLines.add(orderHolder.getDepartCity().getName() + " -" + " " + orderHolder.getArrivalCity().getName());
            String departDate = DateUtil.getDisplayDate(orderHolder.getReturnDate());
            String departTime = orderHolder.getReturnFlight().getDep_time();
            segmentLines.add(departDate + " " + departTime + "起飞");
            StringBuilder flightBuilder = new StringBuilder();
            for (InternationalAirlineResults.FlightsBeanX.FlightsBean flightNo : orderHolder.getReturnFlight().getFlights()) {
                String code = flightNo.getFlight_no();
                flightBuilder.append(code + " ");
            }
            segmentLines.add(flightBuilder.toString());
        }
        return segmentLines;
    }

    /**
     * Inflates a fresh list_item_title row with no parent and sets its tvItemName text; the caller
     * attaches the row to the container.
     */
    private View createTitleView(String title) {
        View itemTitle = View.inflate(getContext(), R.layout.list_item_title, null);
        TextView tvItemTitle = (TextView) itemTitle.findViewById(R.id.tvItemName);
        tvItemTitle.setText(title);
        return itemTitle;
    }

    /**
     * Inflates one detail row and sets its text. count is the row's index within its block, and
     * isReturn picks which way the cities read.
     */
    private View createDetailView(String segmentDetail, int count, boolean isReturn) {
        final View detailView = View.inflate(getContext(), R.layout.list_item_detail, null);
        TextView tvItemDetail = (TextView) detailView.findViewById(R.id.tvItemName);
        tvItemDetail.setText(segmentDetail);

        // Only the route row (index 0) is recoloured and enlarged to size 18; the date and flight
        // rows keep the layout's styling.
        if (count == 0) {
            ((TextView) detailView.findViewById(R.id.tvItemName)).setTextColor(Color.parseColor("#000000"));
            ((TextView) detailView.findViewById(R.id.tvItemName)).setTextSize(18);
            // In round-trip mode the route row splits across tvItemName and tvArrivalCity and
            // shows iv_tag; this overwrites the combined route string set above.
            if (orderHolder.getBookingMode() == InternationalSearchFragment.TripType.INTER_ROUNDTRIP) {
                ((TextView) detailView.findViewById(R.id.tvArrivalCity)).setTextColor(Color.parseColor("#000000"));
                ((TextView) detailView.findViewById(R.id.tvArrivalCity)).setTextSize(18);
                ((TextView) detailView.findViewById(R.id.tvArrivalCity)).setVisibility(View.VISIBLE);
                detailView.findViewById(R.id.iv_tag).setVisibility(View.VISIBLE);
                // The outbound row reads departure city then arrival city, and the return row
                // reads arrival city then departure city, so each leg shows its own direction.
                if (!isReturn) {
                    ((TextView) detailView.findViewById(R.id.tvItemName)).setText(orderHolder.getDepartCity().getName());
                    ((TextView) detailView.findViewById(R.id.tvArrivalCity)).setText(orderHolder.getArrivalCity().getName());
                } else {
                    ((TextView) detailView.findViewById(R.id.tvItemName)).setText(orderHolder.getArrivalCity().getName());
                    ((TextView) detailView.findViewById(R.id.tvArrivalCity)).setText(orderHolder.getDepartCity().getName());
                }
            }
        }
        // show the check mark after a short delay
        DeviceInfo.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the handler after 800 ms. All rows are built in one pass, so their check
                // icons appear at about the same time.
                detailView.findViewById(R.id.ivCheck).setVisibility(View.VISIBLE);
            }
        },800);
        return detailView;
    }
}
