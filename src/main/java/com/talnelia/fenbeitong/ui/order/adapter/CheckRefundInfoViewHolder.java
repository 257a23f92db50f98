/*
 * Declares the refund info row widgets as package-visible @Bind fields for
 * CheckRefundInfoViewHolder$$ViewBinder to fill.
 */
package com.talnelia.fenbeitong.ui.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.adapter.HolderListAdapter.BaseViewHolder;

public class CheckRefundInfoViewHolder extends BaseViewHolder {
    @Bind(R.id.tv_refund_info_name)
    TextView tvRefundInfoName;
    @Bind(R.id.tv_refund_flight_order_num)
    TextView tvRefundFlightOrderNum;
    @Bind(R.id.tvCardType)
    TextView tvCardType;
    @Bind(R.id.iv_return_)
    ImageView ivReturn;

    /**
     * Calls the BaseViewHolder constructor with null instead of a row view; the fields stay null
     * until a binder fills them.
     */
    protected CheckRefundInfoViewHolder() {
        super(null);
    }
}
