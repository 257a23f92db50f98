/*
 * Lists the passengers of a flight order with a check box each, so the user can mark which ones to
 * act on; only passengers whose can_refund flag is set get an enabled row. Selection lives in each
 * PassengerListBean: a tap flips both the check view and the bean, then notifyDataSetChanged
 * rebinds every row from the beans. getSelectedPassenger reads the same flags back.
 */
package com.talnelia.fenbeitong.ui.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.order.model.FlightOrderDetail;

import java.util.List;

/**
 * 选择乘机人
 */

public class FlightPassengerAdapter extends BaseQuickAdapter {

    private Context context;

    public FlightPassengerAdapter(Context context, int layoutResId, List<FlightOrderDetail.PassengerListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    protected void bindPassenger(BaseViewHolder helper, final FlightOrderDetail.PassengerListBean resultsBean) {
        helper.setText(R.id.tv_flight_passenger_name, resultsBean.getPassenger_info().getName());

        helper.setText(R.id.tv_flight_passenger_id, resultsBean.getPassenger_info().getIdentity_type_name().getValue() + " " + resultsBean.getPassenger_info().getIdentity_no());

        final ImageView checkView = helper.getView(R.id.iv_flight_passenger_is_check);

        // Refundable passengers get an enabled check view and row with no status text; others get
        // a disabled check view and row plus a visible status line.
        if (resultsBean.isCan_refund()) {
            checkView.setEnabled(true);
            helper.getView(R.id.ll_check_flight_passenger).setEnabled(true);
            helper.getView(R.id.tv_flight_passenger_status).setVisibility(View.GONE);
        } else {
            checkView.setEnabled(false);
            // Status key 1821 shows a fixed message asking the user to contact customer service
            // for a refund, in place of the status value.
            if (resultsBean.getStatus().getKey() == 1821) {
                helper.setText(R.id.tv_flight_passenger_status, "已改期，请联系客服退票");
            } else {
                helper.setText(R.id.tv_flight_passenger_status, resultsBean.getStatus().getValue());
            }
            helper.getView(R.id.tv_flight_passenger_status).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_check_flight_passenger).setEnabled(false);
        }

        // The divider is hidden only under the last row; the else branch is needed because a
        // recycled view may still have it hidden.
        if (helper.getPosition() == mData.size() - 1) {
            helper.getView(R.id.line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }

        // The check state is restored from the bean on every bind, since the view may have been
        // recycled from another passenger.
        if (resultsBean.isSelected()) {
            checkView.setSelected(true);
        } else {
            checkView.setSelected(false);
        }

        helper.getView(R.id.ll_check_flight_passenger).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The view's selected state decides the new value, and the bean is updated to
                // match so the choice survives the full rebind that follows. Selection is not
                // exclusive, so tapping several rows leaves several selected.
                if (checkView.isSelected()) {
                    checkView.setSelected(false);
                    resultsBean.setSelected(false);
                } else {
                    checkView.setSelected(true);
                    resultsBean.setSelected(true);
                }
                notifyDataSetChanged();

            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, Object object) {
        FlightOrderDetail.PassengerListBean resultsBean = (FlightOrderDetail.PassengerListBean) object;
        bindPassenger(holder, resultsBean);
    }


    /**
     * Returns the first selected passenger in list order, or null when none is selected; any later
     * selected passengers are ignored.
     */
    public FlightOrderDetail.PassengerListBean getSelectedPassenger() {
        for (FlightOrderDetail.PassengerListBean passengerListBean : (List<FlightOrderDetail.PassengerListBean>) mData) {
            if (passengerListBean.isSelected()) {
                return passengerListBean;
            }
        }
        return null;
    }
}
