/*
 * Screen where the user picks how a flight booking is to be rescheduled. The order detail arrives
 * in the launching intent, is read once in onCreate, and is handed on unchanged when the voluntary
 * option is chosen. The other option only opens a service dialog and does not use the order
 * detail.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.order.model.FlightOrderDetail;

/**
 * 选择机票改期类型
 */
public class ChooseFlightReschedulingTypeActivity extends BaseActivity {

    @Bind(R.id.ll_flight_volunteer_rescheduling)
    LinearLayout llFlightVolunteerRescheduling;
    @Bind(R.id.ll_flight_not_volunteer_rescheduling)
    LinearLayout llFlightNotVolunteerRescheduling;

    private FlightOrderDetail flightOrderDetail;

    /**
     * Callers should build the launch intent here so the extra key matches the one loadOrderDetail
     * reads.
     */
    public static Intent newIntent(Context c, FlightOrderDetail orderDetail) {
        Intent i = new Intent(c, ChooseFlightReschedulingTypeActivity.class);
        i.putExtra("key_flight_order_detail", orderDetail);
        return i;
    }

    private void loadOrderDetail() {
        // Yields null when the activity was started without the extra; that null is passed on to
        // the passenger screen as is.
        flightOrderDetail = getIntent().getParcelableExtra("key_flight_order_detail");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_flight_rescheduling_type);
        // Binding must follow setContentView, since the rows are looked up in the inflated layout.
        ButterKnife.bind(this);
        initActionBar("选择改期类型", "");
        loadOrderDetail();
    }


    @OnClick({R.id.ll_flight_volunteer_rescheduling, R.id.ll_flight_not_volunteer_rescheduling})
    public void onViewClicked(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_flight_volunteer_rescheduling:
                //自愿改期
                Intent flightPassengerIntent = FlightChoosePassengerActivity.createIntent(ChooseFlightReschedulingTypeActivity.this, flightOrderDetail);
                startActivity(flightPassengerIntent);
                break;
            case R.id.ll_flight_not_volunteer_rescheduling:
                DialogUtil.showServiceDialog(ChooseFlightReschedulingTypeActivity.this);
                break;
        }
    }
}
