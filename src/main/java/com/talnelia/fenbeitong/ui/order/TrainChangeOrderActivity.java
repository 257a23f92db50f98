/*
 * First step of changing train tickets on an existing order. The order detail arrives as a
 * Parcelable extra. setupPassengers keeps only passengers whose ticket status key is one of four
 * listed values and shows them with selectable rows. In a batch-change order several rows can be
 * selected at once, otherwise only one. submitChange gathers the selected passengers into a
 * TrainChangeTicketInfo and opens TrainActivity's change flow, passing 1 or 2 depending on the
 * order type.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.couponview.NoticeHelper;
import com.talnelia.fenbeitong.ui.order.adapter.TrainPassengerListAdapter;
import com.talnelia.fenbeitong.ui.order.model.TrainOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.TrainPassenger;
import com.talnelia.fenbeitong.ui.train.TrainActivity;
import com.talnelia.fenbeitong.ui.train.model.TrainChangeTicketInfo;
import com.talnelia.fenbeitong.view.InnerListView;

import java.util.ArrayList;
import java.util.List;

public class TrainChangeOrderActivity extends BaseActivity {

    @Bind(R.id.list_passengers)
    InnerListView listPassengers;

    /**
     * Read from the Intent in loadOrderDetail, then used by setupPassengers, the click listener
     * and submitChange.
     */
    private TrainOrderDetail orderDetail;
    private TrainPassengerListAdapter passengerAdapter;
    @Bind(R.id.frame_top_notice)
    FrameLayout frameTopNotice;

    /**
     * The detail is passed as an extra under "order_detail". loadOrderDetail reads it back with
     * getParcelableExtra.
     */
    public static Intent newIntent(Context context, TrainOrderDetail orderDetail) {
        Intent intent = new Intent(context, TrainChangeOrderActivity.class);
        intent.putExtra("order_detail", orderDetail);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_change_order);
        ButterKnife.bind(this);

        initActionBar("申请改签", "");

        // Must run before setupPassengers, which reads orderDetail's passengers and basic info.
        loadOrderDetail();

        setupPassengers();
    }

    private void loadOrderDetail() {
        orderDetail = getIntent().getParcelableExtra("order_detail");
    }

    private void setupPassengers() {
        passengerAdapter = new TrainPassengerListAdapter(this);
        listPassengers.setAdapter(passengerAdapter);

        // Final so the click listener can capture it. The listener's positions index this filtered
        // list, not the order's full passenger list.
        final List<TrainPassenger> passengers = new ArrayList<>();
        for (TrainPassenger passenger : orderDetail.getPassengers_info()) {
            int statusType = passenger.getTicket_info().getTicket_status().getKey();
            // Only tickets whose status key is one of these four values are offered for change.
            // Any other status hides the passenger from the list.
            if (statusType == 3202
                    || statusType == 3702
                    || statusType == 3704
                    || statusType == 3705) {
                passengers.add(passenger);
            }
        }
        // With no eligible tickets, a toast is shown, the adapter gets no data and no row listener
        // is set. The top notice below is still shown.
        if(passengers.size() == 0) {
            ToastUtil.show(this,"当前没有可以改签的票");
        } else {
            passengerAdapter.update(passengers);
            passengerAdapter.setListener(new TrainPassengerListAdapter.OnPassengerClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Batch endorsement allows several passengers to be selected, otherwise only one
                    if (orderDetail.getOrder_basic_info().isBatch_endorse()) {
                        if (passengers.get(position).isSelected()) {
                            passengers.get(position).setSelected(false);
                        } else {
                            passengers.get(position).setSelected(true);
                        }
                    } else {
                        // In single mode, tapping the selected row clears it. Tapping another row
                        // selects it and clears the rest. For example, with A, B and C where B is
                        // selected, tapping C leaves only C selected.
                        if (passengers.get(position).isSelected()) {
                            passengers.get(position).setSelected(false);
                        } else {
                            for (TrainPassenger passenger : passengers) {
                                if (passengers.indexOf(passenger) == position) {
                                    passenger.setSelected(true);
                                } else {
                                    passenger.setSelected(false);
                                }
                            }
                        }
                    }
                    // The selection flags live on the passenger objects, so the adapter must be
                    // told to redraw for the check marks to change.
                    passengerAdapter.notifyDataSetChanged();
                }
            });
        }

        // The endorsement tips from the train notice settings are placed in the top frame whether
        // or not any ticket is eligible.
        NoticeHelper.showTopNotice(this, frameTopNotice,
                OperationNoticeManager.getInstance().getTrainNotice().getWarm_tips().getEndorse_warm_tips(), null);
    }

    @OnClick(R.id.tv_train_change_order_next)
    @Override
    public void onClick(View view) {
        // The base class handles the click first. Only the next button is handled here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_train_change_order_next: {
                submitChange();
            }
            break;
        }
    }

    /**
     * Takes the adapter's current items and keeps those marked selected by the row listener.
     */
    private void submitChange() {
        TrainChangeTicketInfo changeTicketInfo = new TrainChangeTicketInfo();
        changeTicketInfo.setOrderDetail(orderDetail);
        List<TrainPassenger> passengerList = new ArrayList<>();
        for (TrainPassenger passenger : passengerAdapter.getData()) {
            if(passenger.isSelected()) {
                passengerList.add(passenger);
            }
        }
        // Submitting with nothing selected only shows a toast and stays on this screen.
        if(passengerList.size() == 0) {
            ToastUtil.show(this, "请至少选择一张票");
        } else {
            changeTicketInfo.setPassengerList(passengerList);
            // Order type 1 opens the change flow with 1. Any other type, such as 2 or 5, opens it
            // with 2.
            if (orderDetail.getOrder_type() == 1) {
                startActivity(TrainActivity.createChangeIntent(TrainChangeOrderActivity.this, changeTicketInfo, 1));
            } else {
                startActivity(TrainActivity.createChangeIntent(TrainChangeOrderActivity.this, changeTicketInfo, 2));
            }
        }

    }
}
