/*
 * Holds the widgets of one airline order row, from the order and passenger texts to the go and
 * return date views. They are package-visible fields that AirlineOrderViewHolder$$ViewBinder fills
 * and clears by the ids in their @Bind annotations.
 */
package com.talnelia.fenbeitong.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.adapter.HolderListAdapter.BaseViewHolder;

public class AirlineOrderViewHolder extends BaseViewHolder {
    @Bind(R.id.ll_order_item)
    LinearLayout llOrderItem;

    @Bind(R.id.tvOrder)
    TextView tvOrder;

    @Bind(R.id.tvFlightCity)
    TextView tvFlightCity;

    @Bind(R.id.tvFlightTime)
    TextView tvFlightTime;

    @Bind(R.id.tvPassengerName)
    TextView tvPassengerName;

    @Bind(R.id.tvPrice)
    TextView tvPrice;

    @Bind(R.id.tvFlightArriveCity)
    TextView tvFlightArriveCity;

    @Bind(R.id.iv_wayto)
    ImageView ivWayto;

    @Bind(R.id.tv_customer_booking)
    TextView tvCustomerBooking;

    /**
     * Passes the row view to BaseViewHolder. The constructor itself looks up no widgets, so every
     * field stays null until the view binder runs.
     */
    public AirlineOrderViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Declared as ImageView, so the view with id tv_intl must be an ImageView or binding fails.
     */
    @Bind(R.id.tv_intl)
    ImageView tv_intl;
    @Bind(R.id.tv_order_booker)
    TextView tvOrderBooker;
    @Bind(R.id.ll_order_booker)
    LinearLayout llOrderBooker;
    @Bind(R.id.iv_date_go)
    ImageView ivDateGo;
    @Bind(R.id.tv_date_go)
    TextView tvDateGo;
    @Bind(R.id.iv_date_back)
    ImageView ivDateBack;
    @Bind(R.id.tv_date_back)
    TextView tvDateBack;
    @Bind(R.id.ll_date_back)
    LinearLayout llDateBack;

}
