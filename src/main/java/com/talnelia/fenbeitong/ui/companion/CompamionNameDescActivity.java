/*
 * Shows a screen with the passenger-name notes for flights, trains and hotels, taken from the
 * OperationNoticeManager singleton. The three notes are joined into one text view, and tapping the
 * close icon finishes the activity.
 */
package com.talnelia.fenbeitong.ui.companion;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.ui.base.BaseActivity;

public class CompamionNameDescActivity extends BaseActivity{

    @Bind(R.id.close)
    ImageView close;
    @Bind(R.id.tv_ch2)
    TextView tvCh2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_flight_guest_notice);
        // Must run after setContentView so the views exist, and before showGuestNames, which
        // writes to tvCh2.
        ButterKnife.bind(this);

        showGuestNames();
    }

    private void showGuestNames() {
        //分别显示机票、火车票、酒店的旅客姓名说明
        String flightPassengerName = OperationNoticeManager.getInstance().getAirlineNotice().getPassenger_name();
        String trainPassengerName = OperationNoticeManager.getInstance().getTrainNotice().getPassenger_name();
        String hotelCustomerName = OperationNoticeManager.getInstance().getHotelNotice().getCustomer_name();

        // Each section is its label, a blank line and the note, with two blank lines between
        // sections. A null note is appended as the text "null".
        StringBuilder notice = new StringBuilder();
        notice.append("机票:").append("\n\n").append(flightPassengerName).append("\n\n\n");
        notice.append("火车票:").append("\n\n").append(trainPassengerName).append("\n\n\n");
        notice.append("酒店:").append("\n\n").append(hotelCustomerName);

        tvCh2.setText(notice.toString());
    }

    @OnClick(R.id.close)
    public void onViewClicked() {
        finish();
    }
}
