/*
 * Lets the user choose how to refund a train order. createIntent packs the passengers, order id
 * and flags into extras, and onCreate binds the views and reads those extras back. Each of the two
 * option rows then starts TrainRefundOrderPassengerActivity with the same data plus a true or
 * false choice. When refundOffline is false, only the return-ticket option stays visible.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.order.model.TrainOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.TrainPassenger;

import java.util.ArrayList;

/**
 * 退款选择
 *
 */

public class TrainRefundOrderActivity extends BaseActivity {
    @Bind(R.id.ll_return_ticket)
    LinearLayout llReturnTicket;
    @Bind(R.id.ll_refund_fee)
    LinearLayout llRefundFee;
    @Bind(R.id.ll_refund_content)
    LinearLayout ll_refund_content;
    @Bind(R.id.tv_top_text)
    TextView tv_top_text;
    private ArrayList<TrainPassenger> passengers;
    private String orderId;
    private boolean isBatchRefund;
    private boolean refundOffline;//true 线下退款
    private TrainOrderDetail.OrderBasicInfoBean.OrderStatusBean orderStatus;

    /**
     * The extra keys here must match those read in loadIntentData. A mismatch would leave the
     * field at its null or false default.
     */
    public static Intent createIntent(Context context, ArrayList<TrainPassenger> passengers,
                                      String orderId, boolean isBatchRefund, boolean refundOffline, TrainOrderDetail.OrderBasicInfoBean.OrderStatusBean orderStatus) {
        Intent intent = new Intent(context, TrainRefundOrderActivity.class);
        intent.putParcelableArrayListExtra("train_passenger", passengers);
        intent.putExtra("order_id", orderId);
        intent.putExtra("is_batch_refund", isBatchRefund);
        intent.putExtra("refund_offline", refundOffline);
        intent.putExtra("order_status", orderStatus);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_refund_order_v2);
        // Views are bound before loadIntentData because that method writes to tv_top_text and to
        // the option rows.
        ButterKnife.bind(this);
        initActionBar("退票", "");
        loadIntentData();
    }

    private void loadIntentData() {
        orderId = getIntent().getStringExtra("order_id");
        passengers = getIntent().getParcelableArrayListExtra("train_passenger");
        // Missing boolean extras default to false. An intent not built by createIntent therefore
        // takes the online path, with the fee option hidden.
        isBatchRefund = getIntent().getBooleanExtra("is_batch_refund", false);
        refundOffline = getIntent().getBooleanExtra("refund_offline", false);
        orderStatus = getIntent().getParcelableExtra("order_status");
        // There is no else branch: with refundOffline true, the layout's own text and visibility
        // stand.
        if (!refundOffline) {
            tv_top_text.setText("(仅限未取票)");
            ll_refund_content.setVisibility(View.VISIBLE);
            llRefundFee.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_return_ticket, R.id.ll_refund_fee})
    public void onViewClicked(View view) {
        // BaseActivity's onClick runs first, then the view id picks the option. Both options pass
        // the same passengers, order id, batch flag and status, and differ only in the third
        // argument.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_return_ticket: //仅退票
                startActivity(TrainRefundOrderPassengerActivity.newIntent(this, passengers, false, orderId, isBatchRefund, orderStatus));
                break;
            case R.id.ll_refund_fee:
                startActivity(TrainRefundOrderPassengerActivity.newIntent(this, passengers, true, orderId, isBatchRefund, orderStatus));
                break;
        }
    }
}
