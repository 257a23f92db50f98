/*
 * Shows the order total with pay and cancel buttons and drives the payment request. Pay disables
 * the button, shows a PayProgressDialog and posts the order id through ApiRequestFactory. On
 * success resultListener.onPaySuccess is called; on failure the button is re-enabled and
 * onPayFailure is called; the progress dialog is dismissed in onFinish. Cancel first asks for
 * confirmation and only then tells cancelListener.
 */
package com.talnelia.fenbeitong.ui.internationalairline.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseDialog;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseLayoutDialog;
import com.talnelia.fenbeitong.ui.airline.dialog.PayProgressDialog;
import com.talnelia.fenbeitong.ui.airline.model.PayResponse;

import javax.annotation.Nullable;

/**
 * 机票支付dialog
 */
public class InternationalPayDialog extends BaseDialog {

    @Bind(R.id.tvPay)
    TextView tvPay;
    @Bind(R.id.tvCancel)
    TextView tvCancel;
    @Bind(R.id.tvTotalPrice)
    TextView tvTotalPrice;

    /**
     * Sent with the pay request. It stays null until setOrderInfo or setOrderInfoPlain runs, so
     * one of them must be called before the user taps pay.
     */
    private String orderId;

    public InternationalPayDialog(Context context) {
        super(context);
        // The dialog can only be closed by code, not with the back key or an outside touch.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_pay_order_dialog;
    }

    @Override
    protected void initDialog() {

    }

    /**
     * Prefixes ¥ to the amount, so pass a bare number here; use setOrderInfoPlain when the text
     * already has the symbol. Example: "1280.00" shows as ¥1280.00.
     */
    public void setOrderInfo(String orderId, String totalPrice) {
        this.orderId = orderId;
        tvTotalPrice.setText("¥" + totalPrice);
    }

    /**
     * 显示支付金额，不添加人民币符号。
     * @param orderId 订单id。
     * @param totalPrice 已经拼接好人民币符号的支付金额。
     */
    public void setOrderInfoPlain(String orderId, String totalPrice) {
        this.orderId = orderId;
        tvTotalPrice.setText(totalPrice);
    }

    private PayCancelListener cancelListener;

    public void setCancelListener(PayCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    private PayResultListener resultListener;

    public void setResultListener(PayResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @OnClick({R.id.tvPay, R.id.tvCancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPay:
                // The button is disabled before the request so the order cannot be paid twice
                // while a request is in flight.
                tvPay.setEnabled(false);
                BaseLayoutDialog progressDialog = new PayProgressDialog(getContext());
                progressDialog.show();
                // The progress dialog is passed in so that onFinish can dismiss it.
                requestPay(progressDialog);
                break;
            case R.id.tvCancel:
                // The positive callback does nothing and leaves the pay dialog as it is; only the
                // negative callback reports a cancel, and only when a listener is set.
                DialogUtil.build2BtnDialog(getContext(), "确认取消付款?", "继续付款", "取消付款", true, new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View v) {
                    }

                    @Override
                    public void onNegativeClick(View v) {
                        if(cancelListener != null) {
                            cancelListener.onCancel(InternationalPayDialog.this);
                        }
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    private void requestPay(final Dialog dialog) {
        ApiRequestFactory.postInternationalPayRequest(this, orderId, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                PayResponse payResponse = (PayResponse) response;
                onPayResponse(payResponse);
            }

            public void onPayResponse(PayResponse payResponse) {
                // The button stays disabled after success, so the order cannot be paid again.
                // resultListener must be set, because it is called here without a null check.
                tvPay.setEnabled(false);
                resultListener.onPaySuccess(InternationalPayDialog.this, payResponse);
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, @Nullable String detailMessage) {
                // The button is re-enabled so the user can retry; the failure listener is optional
                // here.
                tvPay.setEnabled(true);
                if(resultListener != null) {
                    resultListener.onPayFailure(InternationalPayDialog.this, errorCode, errorMessage, detailMessage);

                }
            }

            @Override
            public void onFinish() {
                // Closes the progress dialog shown in onClick; the pay dialog itself is left for
                // the listeners to handle.
                dialog.dismiss();
            }
        });
    }

    /**
     * 支付结果回调
     */
    public interface PayResultListener {
        void onPaySuccess(Dialog dialog, PayResponse response);

        void onPayFailure(Dialog dialog, long errorCode, String errorMessage, @Nullable String detailMessage);
    }

    public interface PayCancelListener {
        void onCancel(Dialog dialog);
    }
}
