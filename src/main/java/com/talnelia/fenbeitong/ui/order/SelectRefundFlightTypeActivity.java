/*
 * Lets the user choose how to refund a flight ticket. The order detail parcel received in the
 * intent is kept and forwarded unchanged to whichever refund screen is chosen. For one supplier
 * the customer route dials customer service instead of opening a screen.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.order.model.FlightOrderDetail;

public class SelectRefundFlightTypeActivity extends BaseActivity {
    private FlightOrderDetail flightOrderDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCenterTitle("选择退票类型");
        initData();
    }

    private void initData() {
        // Null if the launcher sent no flightOrderDetail extra; the customer-refund branch
        // dereferences it directly.
        flightOrderDetail = getIntent().getParcelableExtra("flightOrderDetail");
    }

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_select_refund_flight_type;
    }


    @OnClick({R.id.ll_self_refund, R.id.ll_customer_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_self_refund:
                startRefundActivity(RefundFlightOrderActivity.class);
                break;
            case R.id.ll_customer_refund:

                // Orders whose supplier id is 1090 open the phone dialer with the customer service
                // number; all others open the involuntary refund screen.
                if (flightOrderDetail.getSupplier_id() == 1090) {
                    String phone = OperationNoticeManager.getInstance().getCustomerServicePhone();
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    startRefundActivity(InvoluntaryRefundFlightOrderActivity.class);
                }
                break;
        }
    }

    /**
     * The detail goes in under the same flightOrderDetail key this screen read it from, so the
     * next screen can read it the same way.
     */
    public void startRefundActivity(Class activity) {
        Intent mIntent = new Intent(SelectRefundFlightTypeActivity.this, activity);
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("flightOrderDetail", flightOrderDetail);
        mIntent.putExtras(mBundle);
        startActivity(mIntent);
    }
}
