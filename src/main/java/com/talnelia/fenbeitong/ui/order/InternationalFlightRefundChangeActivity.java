/*
 * Shows the refund or change detail for an international flight order. onCreate binds views, reads
 * the order id and mode from the launching intent, sets up a swipe-refresh layout with its pull
 * gesture turned off, then calls loadDetail. loadDetail shows the refresh indicator and requests
 * either the refund or the change detail. On success it installs a layout manager on the list, a
 * failure shows the server message as a toast, and onFinish hides the indicator.
 */
package com.talnelia.fenbeitong.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.order.model.InternationalFlightOrderDetail;

import javax.annotation.Nullable;

public class InternationalFlightRefundChangeActivity extends BaseRefreshActivity {
    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.rel_actionbar)
    RelativeLayout relActionbar;
    @Bind(R.id.recycler_international_flight)
    RecyclerView recyclerInternationalFlight;
    @Bind(R.id.tv_change_amount)
    TextView tvChangeAmount;
    @Bind(R.id.ll_refund_detail)
    LinearLayout llRefundDetail;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;

    /**
     * True selects the refund request in loadDetail, false the change request.
     */
    private boolean isRefund;
    /**
     * Sent with the detail request; null when the intent carries no order_id.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Must run before loadDetail, which reads orderId and isRefund.
        readIntentExtras();
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);//初始化下拉框架
        // Turns off the pull gesture, so the user cannot start a refresh and the indicator is
        // driven by loadDetail.
        swipeRefreshLayout.setEnabled(false);

        loadDetail();
    }

    private void loadDetail () {
        // Indicator goes up before the request; onFinish in either listener takes it down.
        startRefresh();
        if (isRefund) {
            ApiRequestFactory.getInternationalFlightOrderRefundDetail(this, orderId, new ApiRequestListener() {
                @Override
                public void onSuccess (Object response) {
                    // The cast expects the request layer to deliver an
                    // InternationalFlightOrderDetail; any other type throws ClassCastException
                    // here.
                    InternationalFlightOrderDetail detail = (InternationalFlightOrderDetail)response;
                    handleDetail(detail);
                }

                // Only sets up the list's layout manager; the detail's contents are not read.
                public void handleDetail (InternationalFlightOrderDetail detail) {
                    setupRecycler();
                }

                @Override
                public void onFailure (long errorCode, String message, @Nullable String rawResponse) {
                    ToastUtil.show(InternationalFlightRefundChangeActivity.this, message);
                }

                @Override
                public void onFinish () {
                    stopRefresh();
                }
            });
        } else {
            ApiRequestFactory.getInternationalFlightOrderChangeDetail(this, orderId, new ApiRequestListener() {
                @Override
                public void onSuccess (Object response) {
                    InternationalFlightOrderDetail detail = (InternationalFlightOrderDetail)response;
                    handleDetail(detail);
                }

                public void handleDetail (InternationalFlightOrderDetail detail) {
                    setupRecycler();
                }

                @Override
                public void onFailure (long errorCode, String message, @Nullable String rawResponse) {
                    ToastUtil.show(InternationalFlightRefundChangeActivity.this, message);
                }

                @Override
                public void onFinish () {
                    stopRefresh();
                }
            });
        }
    }

    private void setupRecycler () {
        // Attaches a vertical LinearLayoutManager; no adapter is set on this list here.
        recyclerInternationalFlight.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void refresh () {
    }

    private void readIntentExtras () {
        orderId = getIntent().getStringExtra("order_id");
        // Defaults to true, so an intent without this extra loads the refund detail.
        isRefund = getIntent().getBooleanExtra("extra_key_refund_or_change", true);
    }

    @Override
    protected int getlayoutResId () {
        return R.layout.activity_international_flight_refund_change;
    }

    @OnClick(R.id.actionbar_back)
    public void onViewClicked () {
        // Closes the screen; reached through the debounced back-button listener.
        finish();
    }
}
