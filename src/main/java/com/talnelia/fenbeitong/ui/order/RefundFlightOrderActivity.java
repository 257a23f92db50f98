/*
 * Drives the voluntary flight refund screen for one order. It shows the flight segment, the
 * order's passengers for selection, the refund fee and an optional top notice, and it submits a
 * batch refund for the chosen passengers. onCreate reads the order from the intent, starts the fee
 * request and fills the static views. The fee callback later stores refundFee and switches between
 * the fee row and the no-detail text. The submit tap builds a comma-separated product id list and
 * sends it; on success it opens the success screen and closes this one.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.SpanUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.couponview.NoticeHelper;
import com.talnelia.fenbeitong.ui.order.adapter.FlightPassengerAdapter;
import com.talnelia.fenbeitong.ui.order.model.BatchRefundFlightRequest;
import com.talnelia.fenbeitong.ui.order.model.FlightOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.RefundFilghtFee;
import com.talnelia.fenbeitong.view.StringUtil;

import javax.annotation.Nullable;

public class RefundFlightOrderActivity extends BaseRefreshActivity {

    /**
     * Read once from the launching intent. Every other method dereferences it without a null
     * check, so the intent must carry it.
     */
    private FlightOrderDetail flightOrderDetail;
    /**
     * Stays null until the fee request succeeds; it is also what the detail row passes on to the
     * price screen.
     */
    private RefundFilghtFee refundFee;
    @Bind(R.id.fl_line)
    FrameLayout flLine;
    @Bind(R.id.tv_top)
    TextView tvTop;
    @Bind(R.id.tv_refund_flight_price)
    TextView tvRefundFlightPrice;
    @Bind(R.id.recycler_refund_flightinfo)
    RecyclerView recyclerRefundFlightinfo;
    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.actionbar_x)
    ImageButton actionbarX;
    @Bind(R.id.actionbar_title)
    TextView actionbarTitle;
    @Bind(R.id.actionbar_right)
    Button actionbarRight;
    @Bind(R.id.rel_actionbar)
    RelativeLayout relActionbar;
    @Bind(R.id.tv_refund_flight_time)
    TextView tvRefundFlightTime;
    @Bind(R.id.tv_refund_flight_detail)
    TextView tvRefundFlightDetail;
    @Bind(R.id.ll_refund_flight_detail)
    RelativeLayout llRefundFlightDetail;
    @Bind(R.id.iv_refund_reason_detail)
    ImageView ivRefundReasonDetail;

    @Bind(R.id.rl_refund_reason)
    RelativeLayout rlRefundReason;

    @Bind(R.id.llSubmit2Return)
    TextView llSubmit2Return;

    @Bind(R.id.tv_no_refund_detail)
    TextView tvNoRefundDetail;

    @Bind(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @Bind(R.id.ll_refund_reason)
    LinearLayout llRefundReason;

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.text_top_notice)
    TextView textTopNotice;
    @Bind(R.id.img_top_notice)
    ImageView imgTopNotice;
    @Bind(R.id.linear_top_notice)
    LinearLayout linearTopNotice;
    @Bind(R.id.frame_top_notice)
    FrameLayout frameTopNotice;

    private FlightPassengerAdapter passengerAdapter;

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_refund_flight_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCenterTitle("自愿退票");
        // The swipe layout is set up, but pulling on it is turned off, so the user cannot start a
        // refresh by gesture.
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setEnabled(false);
        flightOrderDetail = getIntent().getParcelableExtra("flightOrderDetail");
        // populateViews runs right after the request is started and does not wait for it. If the
        // fee has not been stored yet, refundFee is null there and the no-detail text shows until
        // showRefundFee replaces it.
        requestRefundFee();
        populateViews();
    }

    @Override
    protected void refresh() {
    }

    private void requestRefundFee() {
        startRefresh();
        // onSuccess casts the response to RefundFilghtFee, so this request must answer with that
        // type.
        ApiRequestFactory.getRefundFlightFee(RefundFlightOrderActivity.this, flightOrderDetail.getOrder_id(), new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                showRefundFee((RefundFilghtFee) response);
            }

            public void showRefundFee(RefundFilghtFee ret) {
                refundFee = ret;
                // The fee row needs both a fee and a policy list; a fee without policies is
                // treated like no fee and shows the no-detail text instead.
                if (refundFee != null && refundFee.getRefund_policy_list() != null) {//有数据，有退票政策
                    llRefundFlightDetail.setVisibility(View.VISIBLE);
                    tvNoRefundDetail.setVisibility(View.GONE);
                    tvRefundFlightPrice.setText(SpanUtil.buildPrice(refundFee.getRefund_amount(), 1.5f));
                } else {
                    tvNoRefundDetail.setVisibility(View.VISIBLE);
                    llRefundFlightDetail.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(long code, String message, @Nullable String data) {
                ToastUtil.show(RefundFlightOrderActivity.this, message);
            }

            // The loading state started before the call is ended here, not in onSuccess or
            // onFailure.
            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    private void populateViews() {
        if (refundFee != null && refundFee.getRefund_policy_list() != null) {//有数据，有退票政策
            llRefundFlightDetail.setVisibility(View.VISIBLE);
            tvNoRefundDetail.setVisibility(View.GONE);
            tvRefundFlightPrice.setText(SpanUtil.buildPrice(refundFee.getRefund_amount(), 1.8f));
        } else {
            tvNoRefundDetail.setVisibility(View.VISIBLE);
            llRefundFlightDetail.setVisibility(View.GONE);
        }

        // The top notice is shown only when the airline notice has non-empty voluntary refund
        // text; otherwise the notice frame is left as the layout has it.
        if (!StringUtil.isEmpty(OperationNoticeManager.getInstance().getAirlineNotice().getVoluntary_refund_top()))
            NoticeHelper.showTopNotice(this, frameTopNotice, OperationNoticeManager.getInstance().getAirlineNotice()
                    .getVoluntary_refund_top(), null);

        tvRefundFlightTime.setText(DateUtil.getMMddWeek(flightOrderDetail.getSegment_info().getDeparture_timestamp()) +
                " " + DateUtil.getHHMM(flightOrderDetail.getSegment_info().getDeparture_timestamp()));
        // Airport and terminal are joined with no separator. With parts A, T1, B, T2, X and 123,
        // the text reads "AT1 - BT2 | X123".
        tvRefundFlightDetail.setText(flightOrderDetail.getSegment_info().getStarting_airport() + flightOrderDetail.getSegment_info().getStarting_terminal()
                + " - " + flightOrderDetail.getSegment_info().getDestination_airport() + flightOrderDetail.getSegment_info().getDestination_terminal()
                + " | " + flightOrderDetail.getSegment_info().getAirline_name() + flightOrderDetail.getSegment_info().getFlight_no());
        passengerAdapter = new FlightPassengerAdapter(this, R.layout.item_flight_passenger, flightOrderDetail.getPassenger_list());
        recyclerRefundFlightinfo.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off for the passenger list, so the list does not scroll on its own
        // apart from the rest of the screen.
        recyclerRefundFlightinfo.setNestedScrollingEnabled(false);
        recyclerRefundFlightinfo.setAdapter(passengerAdapter);

        recyclerRefundFlightinfo.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            }
        });
    }

    /**
     * Each id listed here reaches the switch below; an id with no case falls to default and does
     * nothing.
     */
    @OnClick({R.id.actionbar_back, R.id.llSubmit2Return, R.id.ll_refund_flight_detail,
            R.id.rl_refund_reason})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.llSubmit2Return:
                // getSelectedPassenger only guards against an empty selection. The ids sent come
                // from the isSelected flags on the order's own passenger list, so the selection
                // has to be recorded on those passenger objects.
                if (passengerAdapter.getSelectedPassenger() == null) {
                    ToastUtil.show(this, "请选择退票乘机人");
                } else {
                    StringBuilder productIds = new StringBuilder();
                    for (int i = 0; i < flightOrderDetail.getPassenger_list().size(); i++) {
                        if (flightOrderDetail.getPassenger_list().get(i).isSelected()) {
                            // A comma goes before every id but the first. With product ids 101,
                            // 102 and 103 and the first and third selected, the result is
                            // "101,103".
                            if (productIds.length() != 0) {
                                productIds.append("," + flightOrderDetail.getPassenger_list().get(i).getProduct_id());
                            } else {
                                productIds.append(flightOrderDetail.getPassenger_list().get(i).getProduct_id());
                            }
                        }
                    }
                    BatchRefundFlightRequest req = new BatchRefundFlightRequest();
                    // The reason id is a fixed value; nothing on this screen changes it.
                    req.setReason_id(11);
                    req.setOrder_id(flightOrderDetail.getOrder_id());
                    req.setProduct_ids(productIds.toString());
                    startRefresh();
                    // The submit text is disabled while the request is out, so a second tap cannot
                    // send the same refund twice. Failure turns it back on; success closes the
                    // screen.
                    llSubmit2Return.setEnabled(false);
                    ApiRequestFactory.refundFlightOrderBatch(this, req, new ApiRequestListener() {
                        @Override
                        public void onSuccess(Object response) {
                            Intent intent1 = new Intent(RefundFlightOrderActivity.this, RefundFlightSuccessActivity.class);
                            intent1.putExtra("order_id", flightOrderDetail.getOrder_id());
                            startActivity(intent1);
                            finish();
                        }

                        @Override
                        public void onFailure(long code, String message, String data) {
                            ToastUtil.show(RefundFlightOrderActivity.this, message);
                            llSubmit2Return.setEnabled(true);
                        }

                        @Override
                        public void onFinish() {
                            stopRefresh();
                        }
                    });
                }
                break;
            case R.id.ll_refund_flight_detail:
                // refundFee may be null if the fee has not arrived. However, populateViews or
                // showRefundFee makes this row visible only when a fee with policies is present,
                // and the price screen fills nothing when given null.
                startActivity(RefundFilghtPriceActivity.newIntent(RefundFlightOrderActivity.this, refundFee));
                break;
            default:
                break;
        }
    }


}
