/*
 * Displays the refund and change rules plus the cabin, fare and baggage details of one flight
 * order. createIntent puts the FlightOrderDetail in the intent extras, and onCreate binds the
 * views, reads the detail back under the same key and fills the text views from it. For external
 * orders three rows are hidden and the refund text may be replaced by the return-change condition.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.order.model.FlightOrderDetail;

/**
 * 机票订单退改签规则
 *
 */
public class FlightOrderRufundChangeDescActivity  extends BaseActivity{
    @Bind(R.id.tv_detail_cabin)
    TextView tvDetailCabin;
    @Bind(R.id.tv_detail_ticket_price)
    TextView tvDetailTicketPrice;
    @Bind(R.id.tv_change_refund_stipulate)
    TextView tvChangeRefundStipulate;
    @Bind(R.id.tv_change_chan_stipulate)
    TextView tvChangeChanStipulate;
    @Bind(R.id.tv_change_ischangeable)
    TextView tvChangeIschangeable;
    @Bind(R.id.tv_special)
    TextView tvSpecial;
    @Bind(R.id.linear_order6)
    RelativeLayout linear_order6;
    @Bind(R.id.linear_order7)
    LinearLayout linear_order7;
    @Bind(R.id.tv_refund1)
    TextView tv_refund1;
    @Bind(R.id.linear_order8)
    RelativeLayout linear_order8;
    @Bind(R.id.tv_baggage_content)
    TextView tvBaggageContent;

    private FlightOrderDetail orderDetail;

    /**
     * The key written here must match the one loadOrderDetail reads, and the detail is read back
     * with getParcelableExtra.
     */
    public static Intent createIntent(Context context, FlightOrderDetail detail) {
        Intent intent = new Intent(context, FlightOrderRufundChangeDescActivity.class);
        intent.putExtra("extra_key_stipulate", detail);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_order_refund_change_desc);
        ButterKnife.bind(this);
        initActionBar("退改签规则", "");

        // Binding must precede showStipulate, which writes to the bound views, and the detail must
        // be loaded before showStipulate reads it.
        loadOrderDetail();
        showStipulate();
    }

    private void loadOrderDetail() {
        orderDetail = getIntent().getParcelableExtra("extra_key_stipulate");
    }

    /**
     * Assumes orderDetail and its stipulate and price info are non-null; starting this screen
     * without the extra fails here.
     */
    private void showStipulate() {
        tvChangeRefundStipulate.setText(orderDetail.getStipulate_info().getRefund_stipulate());
        tvChangeChanStipulate.setText(orderDetail.getStipulate_info().getChange_stipulate());
        tvChangeIschangeable.setText(orderDetail.getStipulate_info().getModify_stipulate());
        // With an empty comment tvSpecial keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(orderDetail.getStipulate_info().getComment())) {
            tvSpecial.setText(orderDetail.getStipulate_info().getComment());
        }
        tvDetailCabin.setText(orderDetail.getStipulate_info().getCabin() + "舱");
        // Prefixes ¥ to the two-decimal par price and appends a note that tax is excluded.
        tvDetailTicketPrice.setText("¥" + PriceFormatUtil.twoDecimalFormat(orderDetail.getPrice_info().getPar_price()) + " (不含税)");

        // Without baggage info the baggage text view is hidden rather than left with layout text.
        if(orderDetail.getStipulate_info().getBaggage_info() != null) {
            tvBaggageContent.setText(orderDetail.getStipulate_info().getBaggage_info().getBaggage_context());
        }else {
            tvBaggageContent.setVisibility(View.GONE);
        }

        //显示外部订单信息
        if(orderDetail.getIs_external_order() == 1) {
            linear_order6.setVisibility(View.GONE);
            linear_order7.setVisibility(View.GONE);
            linear_order8.setVisibility(View.GONE);
            tv_refund1.setText("退改条件");
            if(orderDetail.getStipulate_info().getReturn_change_condition() != null) {
                tvChangeRefundStipulate.setText(orderDetail.getStipulate_info().getReturn_change_condition());
            }

        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
