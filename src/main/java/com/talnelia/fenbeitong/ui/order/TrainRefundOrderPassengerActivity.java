/*
 * Lets the user pick which train tickets of one order to refund, then submits that choice.
 * newIntent packs the passengers and flags into the intent, and onCreate reads them back. It drops
 * tickets that can't be refunded now and shows the rest in a list where each TrainPassenger's
 * selected flag holds the selection. The commit button gathers the product ids of the selected
 * tickets, asks for confirmation and sends one trainRefund request. While that request runs, the
 * button stays disabled and the refresh indicator is shown. On success the screen closes; on
 * failure a dialog reports the error.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.order.model.TrainOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.TrainPassenger;
import com.talnelia.fenbeitong.ui.train.model.TrainRefundRequest;

import java.util.ArrayList;

public class TrainRefundOrderPassengerActivity extends BaseRefreshActivity {

    @Bind(R.id.recycler_train_refund_passenger)
    RecyclerView recyclerTrainRefundPassenger;
    @Bind(R.id.btn_commit_train_refund)
    Button btnCommitTrainRefund;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds every passenger as received; only refundablePassengers is shown, and only it is read
     * when selections are collected.
     */
    private ArrayList<TrainPassenger> passengers;
    /**
     * Picks which confirmation texts are shown, and is sent as the request's ticket_returned
     * value.
     */
    private boolean isRefundFee;
    private String orderId;
    /**
     * When true, several rows can be selected at once; when false, at most one row is selected.
     */
    private boolean isBatchRefund;
    private TrainOrderDetail.OrderBasicInfoBean.OrderStatusBean orderStatus;
    /**
     * Serves as the adapter's data, so the rows and this list are the same objects;
     * setupPassengerList clears and refills it instead of replacing it.
     */
    private ArrayList<TrainPassenger> refundablePassengers = new ArrayList<>();
    /**
     * collectTicketIds rebuilds it each time it is needed; it stays null until the commit button
     * is first pressed.
     */
    private ArrayList<String> ticketIds;

    /**
     * These extra keys must match the ones readArguments reads; the passengers and the order
     * status go in as Parcelable extras.
     */
    public static Intent newIntent(Context context, ArrayList<TrainPassenger> passengers, boolean isRefundFee, String orderId, boolean isBatchRefund, TrainOrderDetail.OrderBasicInfoBean.OrderStatusBean orderStatusBean) {
        Intent intent = new Intent(context, TrainRefundOrderPassengerActivity.class);
        intent.putParcelableArrayListExtra("train_passenger", passengers);
        intent.putExtra("is_refund_fee", isRefundFee);
        intent.putExtra("order_id", orderId);
        intent.putExtra("is_batch_refund", isBatchRefund);
        intent.putExtra("order_status", orderStatusBean);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_refund_order_passenger);
        ButterKnife.bind(this);
        swipeRefreshLayout.setEnabled(false);
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        initActionBar("选择退票人", "");
        // Must run before setupPassengerList, which reads passengers and orderStatus.
        readArguments();
        setupPassengerList();
    }

    /**
     * Does nothing, so a refresh reloads no data on this screen.
     */
    @Override
    protected void refresh() {

    }

    /**
     * Missing boolean extras default to false, and missing passengers leave the field null.
     */
    private void readArguments() {
        passengers = getIntent().getParcelableArrayListExtra("train_passenger");
        isRefundFee = getIntent().getBooleanExtra("is_refund_fee", false);
        orderId = getIntent().getStringExtra("order_id");
        isBatchRefund = getIntent().getBooleanExtra("is_batch_refund", false);
        orderStatus = getIntent().getParcelableExtra("order_status");
    }

    /**
     * When passengers is null, no layout manager or adapter is set and the list stays empty.
     */
    private void setupPassengerList() {

        if (passengers != null) {
            if (refundablePassengers == null) {
                refundablePassengers = new ArrayList<>();
            } else {
                refundablePassengers.clear();
            }
            for (int i = 0; i < passengers.size(); i++) {
                // A ticket already refunded is never offered again.
                if (passengers.get(i).getTicket_info().getTicket_status().getKey() == 3801) { ////已退票 3801
                    continue;
                }
                // A ticket with key 3703 is kept only when the order's own status key is also
                // 3703. For example, a 3703 ticket on an order with any other key is skipped.
                if (passengers.get(i).getTicket_info().getTicket_status().getKey() == 3703) { //退票中
                    if (orderStatus.getKey() != 3703) {  //上面的是退票中， 下面的这个是退单中，可以退单上退票再退票一次，否则就要排除掉退票中这个状态
                        continue;
                    }
                }
                refundablePassengers.add(passengers.get(i));
            }
            recyclerTrainRefundPassenger.setLayoutManager(new LinearLayoutManager(this));
            // Because the adapter shares refundablePassengers, changing a passenger's selected
            // flag and then calling notifyDataSetChanged is enough to redraw the check boxes.
            recyclerTrainRefundPassenger.setAdapter(new BaseQuickAdapter<TrainPassenger, BaseViewHolder>(R.layout.item_train_refund_passenger, refundablePassengers) {
                @Override
                protected void convert(BaseViewHolder baseViewHolder, TrainPassenger passenger) {
                    convertPassenger(baseViewHolder, passenger);
                }

                protected void convertPassenger(final BaseViewHolder holder, final TrainPassenger passenger) {

                    holder.setText(R.id.tv_passenger_name, passenger.getPassenger_info().getName());
                    holder.setText(R.id.tv_passenger_id_num, passenger.getPassenger_info().getIdentity_no());
                    holder.setText(R.id.tv_ticket_price, "￥" + PriceFormatUtil.twoDecimalFormat(passenger.getTicket_info().getTicket_price()));
                    holder.setText(R.id.tv_ticket_seat_type, passenger.getTicket_info().getSeat_type() + "  " + passenger.getTicket_info().getSeat_location());
                    // Each bind sets a fresh listener that captures this row's holder and
                    // passenger.
                    holder.getView(R.id.rl_passenger).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // In batch mode only the tapped passenger is toggled, so any number of
                            // rows can be selected.
                            if (isBatchRefund) {
                                if (passenger.isSelected()) {
                                    passenger.setSelected(false);
                                } else {
                                    passenger.setSelected(true);
                                }
                            } else {
                                // In single mode, tapping a selected row clears it, and tapping
                                // any other row selects it and clears all others. For example,
                                // with rows 0 to 2 and row 1 selected, tapping row 2 leaves only
                                // row 2 selected.
                                if (refundablePassengers.get(holder.getPosition()).isSelected()) {
                                    refundablePassengers.get(holder.getPosition()).setSelected(false);
                                } else {
                                    for (TrainPassenger p : refundablePassengers) {
                                        // Compares position through indexOf, which returns the
                                        // first element equal to p.
                                        p.setSelected(refundablePassengers.indexOf(p) == holder.getPosition());
                                    }

                                }
                            }
                            notifyDataSetChanged();

                        }
                    });

                    // The check box state is set again on every bind because rows are recycled.
                    if (passenger.isSelected()) {
                        holder.getView(R.id.iv_check_box).setSelected(true);
                    } else {
                        holder.getView(R.id.iv_check_box).setSelected(false);
                    }
                }
            });
        }
    }

    @OnClick({R.id.actionbar_back, R.id.btn_commit_train_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.btn_commit_train_refund:
                // Must run before the size check, because ticketIds is null until it has been
                // collected once.
                collectTicketIds();
                if (ticketIds.size() == 0) {
                    ToastUtil.show(this, "请至少选择一张票");
                    break;
                }
                // The two branches differ only in their texts and in the flag passed to
                // submitRefund. In both dialogs the refund is submitted from onNegativeClick, and
                // onPositiveClick does nothing.
                if (!isRefundFee) {
                    DialogUtil.build2BtnTitleConfirmRightDialog(this, getResources().getString(R.string.is_confirm_refund),
                            "退票申请提交后将无法撤回", "取消", getResources().getColor(R.color.c006),
                            "确认退票", getResources().getColor(R.color.c009), true, new DialogUtil.DialogListener2Btn() {
                                @Override
                                public void onPositiveClick(View view) {

                                }

                                @Override
                                public void onNegativeClick(View view) {
                                    submitRefund(false);
                                }
                            }).show();

                } else {

                    DialogUtil.build2BtnTitleConfirmRightDialog(this, getResources().getString(R.string.is_confirm_refund_fee),
                            "退款申请提交后将无法撤回", "取消", getResources().getColor(R.color.c006),
                            "确认退款", getResources().getColor(R.color.c009), true, new DialogUtil.DialogListener2Btn() {

                                @Override
                                public void onPositiveClick(View view) {

                                }

                                @Override
                                public void onNegativeClick(View view) {
                                    submitRefund(true);
                                }
                            }).show();
                }
                break;
        }
    }

    /**
     * Collects the product ids of the selected passengers in list order; an empty list means
     * nothing is selected.
     */
    private void collectTicketIds() {
        ticketIds = new ArrayList<>();
        for (TrainPassenger passenger : refundablePassengers) {
            if (passenger.isSelected()) {
                ticketIds.add(passenger.getTicket_info().getProduct_id());
            }
        }
    }

    /**
     * isFile is sent as the request's ticket_returned value.
     */
    private void submitRefund(boolean isFile) {
        startRefresh();
        // Disabling the button stops a second submission from starting while this request runs;
        // onFinish turns it back on.
        btnCommitTrainRefund.setEnabled(false);
        // Collected again so the request matches the selection at the moment of confirmation.
        collectTicketIds();
        TrainRefundRequest trainRefundRequest = new TrainRefundRequest();
        trainRefundRequest.setTicket_returned(isFile);
        trainRefundRequest.setTicket_ids(ticketIds);
        trainRefundRequest.setOrder_id(orderId);
        ApiRequestFactory.trainRefund(this, trainRefundRequest, new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                handleSuccess(response);
            }

            @Override
            public void onFailure(long errorCode, String message, String detailMessage) {
                // Each known error code picks a title resource; any other code passes a null title
                // along with the message.
                String title = null;
                if (errorCode == -2) {
                    title = getResources().getString(R.string.train_already_go);
                } else if (errorCode == -3) {
                    title = getResources().getString(R.string.departure_time_is_less_than_1_hour);
                } else if (errorCode == -4) {
                    title = getResources().getString(R.string.train_current_non_acceptance_time);
                } else if (errorCode == 400007) {
                    title = getResources().getString(R.string.have_not_processed_the_refund);
                }

                DialogUtil.build1BtnTitleDialog(TrainRefundOrderPassengerActivity.this, title, message,
                        "知道了", true, new DialogUtil.DialogListener1Btn() {

                            @Override
                            public void onPositiveClick(View view) {

                            }
                        }).show();
            }

            @Override
            public void onFinish() {
                // Undoes what submitRefund set up: stops the indicator and turns the button back
                // on.
                stopRefresh();
                btnCommitTrainRefund.setEnabled(true);
            }

            // Shows a toast and closes the screen without setting a result for the caller.
            public void handleSuccess(BaseBean o) {
                ToastUtil.show(TrainRefundOrderPassengerActivity.this, "已提交申请，正在处理");
                finish();
            }
        });
    }
}
