/*
 * Shows a flight refund fee breakdown: the refund amount, the ticket face price, and a list of
 * refund policies with the one in force highlighted. A caller builds the launching intent with
 * newIntent. onCreate reads the fee back from the same extra key, binds the views and fills them
 * once through populateFee. Tapping the close icon ends the activity.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.SpanUtil;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.order.model.RefundFilghtFee;

public class RefundFilghtPriceActivity extends BaseActivity {


    @Bind(R.id.tv_air_ticket_price)
    TextView tvAirTicketPrice;
    @Bind(R.id.tv_refund_flight_price)
    TextView tvRefundFlightPrice;
    @Bind(R.id.recycler_refund_policy)
    RecyclerView recyclerRefundPolicy;
    @Bind(R.id.ic_colse)
    ImageView icColse;

    private RefundFilghtFee refundFee;

    /**
     * The fee travels as a Parcelable extra under a key that onCreate reads back verbatim;
     * changing one key without the other leaves refundFee null.
     */
    public static Intent newIntent(Context mContext, RefundFilghtFee filghtFee) {
        Intent intent = new Intent(mContext, RefundFilghtPriceActivity.class);
        intent.putExtra("REFUND_FLIGHT_FEE", filghtFee);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_flight_price);
        // Views are bound before populateFee runs because it writes straight into the bound
        // fields.
        ButterKnife.bind(this);
        refundFee = getIntent().getParcelableExtra("REFUND_FLIGHT_FEE");
        populateFee();
    }

    private void populateFee() {
        // With no fee extra nothing is filled in, and the views keep whatever the layout gives
        // them; the close icon still works.
        if (refundFee != null) {
            tvRefundFlightPrice.setText(SpanUtil.buildPrice(refundFee.getRefund_amount(), 2.0f));
            // The face price is shown after a fixed text label, while the refund amount above is
            // set without one.
            tvAirTicketPrice.setText("票面价  " + SpanUtil.buildPrice(refundFee.getSale_price(), 1.0f));
            recyclerRefundPolicy.setLayoutManager(new LinearLayoutManager(this));
            recyclerRefundPolicy.setAdapter(new BaseQuickAdapter<RefundFilghtFee.RefundPolicyListBean, BaseViewHolder>(R.layout.item_refund_policy, refundFee.getRefund_policy_list()) {
                @Override
                protected void convert(BaseViewHolder baseViewHolder, RefundFilghtFee.RefundPolicyListBean refundPolicyListBean) {
                    bindPolicy(baseViewHolder, refundPolicyListBean);
                }

                protected void bindPolicy(BaseViewHolder baseViewHolder, RefundFilghtFee.RefundPolicyListBean refundPolicyListBean) {
                    baseViewHolder.setText(R.id.tv_refund_policy_titleid, refundPolicyListBean.getTitle());
                    baseViewHolder.setText(R.id.tv_refund_policy_content, refundPolicyListBean.getDescription());
                    // Both branches set the check mark and both text colours because rows are
                    // recycled. Otherwise a row that once showed the current policy would keep
                    // orange text and a visible check when reused for another policy.
                    if (refundPolicyListBean.isIs_current_policy()) {
                        baseViewHolder.getView(R.id.iv_checked).setVisibility(View.VISIBLE);
                        ((TextView) baseViewHolder.getView(R.id.tv_refund_policy_titleid)).setTextColor(getResources().getColor(R.color.c_order_orange));
                        ((TextView) baseViewHolder.getView(R.id.tv_refund_policy_content)).setTextColor(getResources().getColor(R.color.c_order_orange));
                    } else {
                        ((TextView) baseViewHolder.getView(R.id.tv_refund_policy_titleid)).setTextColor(getResources().getColor(R.color.c005));
                        ((TextView) baseViewHolder.getView(R.id.tv_refund_policy_content)).setTextColor(getResources().getColor(R.color.c006));
                        // INVISIBLE rather than GONE keeps the space the check mark takes in the
                        // row.
                        baseViewHolder.getView(R.id.iv_checked).setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
    }

    @OnClick(R.id.ic_colse)
    public void onViewClicked() {
        finish();
    }

}
