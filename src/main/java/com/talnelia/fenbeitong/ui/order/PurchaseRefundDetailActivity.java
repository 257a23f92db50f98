/*
 * Shows the refund breakdown of one after-sale request. onCreate binds the views, reads the id
 * that newIntent put under "as_id", and sets up a two-decimal number format. It then requests the
 * detail from ApiRequestFactory. A success reveals the hidden container and fills the fee, refund
 * and deduction amounts plus the reason. A failure shows the server message as a toast.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.order.model.AfterSaleRefundDetail;

import java.text.NumberFormat;

public class PurchaseRefundDetailActivity extends BaseActivity {
    @Bind(R.id.tv_refund_price)
    TextView tvRefundPrice;
    @Bind(R.id.tv_refund_quota)
    TextView tvRefundQuota;
    @Bind(R.id.tv_refund_deduction_pickup)
    TextView tvRefundDeductionPickup;
    @Bind(R.id.tv_refund_difference_reason)
    TextView tvRefundDifferenceReason;

    @Bind(R.id.ll_after_sale_refund_detail)
    LinearLayout llAfterSaleRefundDetail; //隐藏的退换货详情
    
    /**
     * Always shows exactly two decimals with the default locale's grouping, e.g. 1234.5 becomes
     * "1,234.50" in an English locale.
     */
    private NumberFormat numberFormat; //金额format
    private String afterSaleId;

    public static Intent newIntent(Context context, String afterSaleId) {
        Intent intent = new Intent(context, PurchaseRefundDetailActivity.class);
        intent.putExtra("as_id", afterSaleId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_refund_detail);
        ButterKnife.bind(this);
        initActionBar("退款明细","");

        loadArguments();
        loadRefundDetail();
    }

    private void loadArguments() {
        afterSaleId = getIntent().getStringExtra("as_id");
        numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setMinimumFractionDigits(2);
    }
    
//    获取退款数据
    private void loadRefundDetail() {
        // Only null is rejected; an empty id is still sent to the server.
        if (null == afterSaleId) {
            ToastUtil.show(this,"未获取到订单");
            return;
        }

        ApiRequestFactory.getAfterSaleRefundDetail(this, afterSaleId, new ApiRequestListener() {
            @Override
            public void onFailure(long errorCode, String message, String detail) {
                ToastUtil.show(PurchaseRefundDetailActivity.this, message);
            }
            @Override
            public void onSuccess(Object response) {
                // Unchecked cast; a response of another type throws ClassCastException here.
                showRefundDetail((AfterSaleRefundDetail) response);
            }
            // Left empty: this screen shows no progress indicator to stop.
            @Override
            public void onFinish() {

            }
        });
    }
    
    private void showRefundDetail(AfterSaleRefundDetail afterSaleRefundDetail) {
        // The container stays hidden until a successful load, so a failed request leaves no blank
        // fields showing. numberFormat is ready here because onCreate runs loadArguments before
        // the request.
        llAfterSaleRefundDetail.setVisibility(View.VISIBLE);
        tvRefundPrice.setText(numberFormat.format(afterSaleRefundDetail.getFee())+"");
        tvRefundQuota.setText(numberFormat.format(afterSaleRefundDetail.getRefund())+"");
        tvRefundDeductionPickup.setText(numberFormat.format(afterSaleRefundDetail.getDeduct())+"");
        tvRefundDifferenceReason.setText(afterSaleRefundDetail.getReason());
    }
}
