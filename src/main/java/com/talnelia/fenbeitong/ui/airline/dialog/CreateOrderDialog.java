/*
 * Builds a non-cancelable confirmation dialog that lists the booked flights held by the
 * BookingState singleton. The constructor reads the outbound and return seat info, then fills
 * llOrderInfoContainer with a title row and three detail rows for each leg. The second leg is
 * shown only when return seat info exists. Each detail row shows its check icon 800 ms after it is
 * built.
 */
package com.talnelia.fenbeitong.ui.airline.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.airline.BookingState;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.ui.airline.model.SeatInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * 生成订单弹框
 */
public class CreateOrderDialog extends BaseCenterDialog {
    /**
     * 去程机票选座信息
     */
    private SeatInfo outboundSeat;
    /**
     * 返程机票选座信息
     */
    private SeatInfo returnSeat;
    private BookingState orderManager;

    public CreateOrderDialog(Context context) {
        super(context);
        // loadSeats and showSeats run inside the constructor and write into llOrderInfoContainer,
        // so that field must already be bound when the base constructor returns.
        loadSeats();
        showSeats();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_generate_order;
    }

    private void loadSeats() {


        // Seat info is read once here, and the rows are built once, so later changes to
        // BookingState do not redraw the dialog.
        orderManager = BookingState.getInstance();
        outboundSeat = orderManager.getOutboundSeatInfo();
        returnSeat = orderManager.getReturnSeatInfo();
    }

    private void showSeats() {
        // A null return seat means a one-way trip, giving one title and three rows; otherwise
        // there are two titles and six rows.
        if (returnSeat != null) {
            showRoundTrip();
        } else {
            showOneWay();
        }
    }

    @Override
    protected void initDialog() {
        // Neither the back key nor a touch outside the dialog closes it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void showRoundTrip() {
        llOrderInfoContainer.addView(createTitleView("请确认去程机票信息"));
        addSeatRows(outboundSeat, false);
        llOrderInfoContainer.addView(createTitleView("请确认返程机票信息"));
        addSeatRows(returnSeat, true);
    }


    private void showOneWay() {
        llOrderInfoContainer.addView(createTitleView("请确认机票信息"));
        addSeatRows(outboundSeat, false);
    }

    private void addSeatRows(SeatInfo seatInfo, boolean returnTrip) {
        for (String strItem : buildDetailLines(seatInfo, returnTrip)) {
            llOrderInfoContainer.addView(createDetailView(strItem));
        }

    }

    private List<String> buildDetailLines(SeatInfo seatInfo, boolean returnTrip) {
        List<String> lines = new ArrayList<>();
        // The date and time come from the flight's departure_time in milliseconds, and the
        // calendar is fixed to GMT+8 so the displayed date does not follow the device's time zone.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        if (returnTrip) {
            calendar.setTimeInMillis(orderManager.getReturnFlight().getDeparture_time());
            lines.add(DateUtil.getDisplayDate(calendar));
            // The return leg shows the arrival city first: for departure city A and arrival city B
            // this line reads "B - A".
            lines.add(orderManager.getArrivalCity().getCity() + " - " + orderManager.getDepartCity().getCity());
            // The third line is the flight number, the HH:MM departure time and "出发", for example
            // "<flight no> 08:30 出发".
            lines.add(orderManager.getReturnFlight().getFlight_no() + " " + DateUtil.getHHMM(calendar.getTimeInMillis()) + " 出发");
        } else {
            calendar.setTimeInMillis(orderManager.getOutboundFlight().getDeparture_time());
            lines.add(DateUtil.getDisplayDate(calendar));
            lines.add(orderManager.getDepartCity().getCity() + " - " + orderManager.getArrivalCity().getCity());
            lines.add(orderManager.getOutboundFlight().getFlight_no() + " " + DateUtil.getHHMM(calendar.getTimeInMillis()) + " 出发");
        }
        return lines;
    }

    @Bind(R.id.llFlight)
    LinearLayout llOrderInfoContainer;

    private View createTitleView(String titleTxt) {
        View container = View.inflate(getContext(), R.layout.list_item_title, null);
        ((TextView) container.findViewById(R.id.tvItemName)).setText(titleTxt);
        return container;
    }

    private View createDetailView(String strDetail) {
        final View container = View.inflate(getContext(), R.layout.list_item_detail, null);
        ((TextView) container.findViewById(R.id.tvItemName)).setText(strDetail);
        // The check icon is revealed on the shared handler 800 ms later; rows built in one pass
        // therefore tick at about the same moment.
        DeviceInfo.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                container.findViewById(R.id.ivCheck).setVisibility(View.VISIBLE);
            }
        }, 800);
        return container;
    }
}
