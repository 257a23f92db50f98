/*
 * Confirms a submitted flight refund: it shows the success layout and keeps the order id from the
 * launching intent. Tapping the order-detail link opens that order's detail screen and closes this
 * one.
 */
package com.talnelia.fenbeitong.ui.order;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseActivity;

/**
 * 提交退票成功
 */
public class RefundFlightSuccessActivity extends BaseActivity {


    @Bind(R.id.tv_go2order_detail)
    TextView tvGo2orderDetail;

    //订单Id
    private String orderId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_flight_success);
        ButterKnife.bind(this);

        // Null if the launcher put no order_id extra; it is passed on to the detail intent
        // unchanged.
        orderId = getIntent().getStringExtra("order_id");
    }


    @OnClick(R.id.tv_go2order_detail)
    public void onViewClicked() {

        startActivity(FlightOrderDetailActivity.createMainOrderIntent(this,orderId));

        // Finishing removes this screen from the back stack, so going back from the detail screen
        // does not land here again.
        finish();
    }

}
