/*
 * Bottom panel that shows an order total and pays the order when the pay button is tapped. Callers
 * set the type, order id, price and finish listener first. A tap disables the button; for type
 * "train" it then checks the order state and, on success, sends the train payment request. Closing
 * the panel before a successful payment asks for confirmation. Each path that ends the flow
 * reports through the finish listener rather than closing the panel itself.
 */
package com.talnelia.fenbeitong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.SpanUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.train.model.PayTrainOrderRequest;
import com.talnelia.fenbeitong.ui.train.model.TrainOrderId;

import javax.annotation.Nullable;

public class PayView extends BottomView {
    @Bind(R.id.text_order_price_total)
    TextView textOrderPriceTotal;
    @Bind(R.id.btn_pay)
    Button btnPay;
    /**
     * Set only when the train payment returns code 0; until then, dismiss() asks for confirmation
     * instead of closing.
     */
    private boolean isPaySuccess = false;
    private OnPayFinishListener finishListener;
    private String orderId;
    private double price;
    private String type;

    public PayView(Context context) {
        super(context);
    }

    public PayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Called on a successful payment, on confirmed cancellation and on error 400050. PayView never
     * null-checks finishListener, so it must be set before paying or closing.
     */
    public interface OnPayFinishListener {
        void onPayFinish();
    }

    public void setOnPayFinishListener(OnPayFinishListener listener) {
        finishListener = listener;
    }

    public void setPrice(double price) {
        this.price = price;
        // Writes to textOrderPriceTotal, so the bound field must already be set when this is
        // called.
        textOrderPriceTotal.setText(SpanUtil.buildPrice(price, 1.5f));
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    protected int inflateLayoutRes() {
        return R.layout.view_pay;
    }

    @Override
    protected void onCreate() {

    }

    @Override
    protected int bottomRes() {
        return R.id.linear_express_pay;
    }

    @Override
    protected int bgRes() {
        return R.id.view_shadow;
    }

    @Override
    public void dismiss() {
        // Before payment succeeds, closing opens a two-button confirm dialog. The positive button
        // does nothing and keeps the panel open; the negative one ends the flow through the finish
        // listener without calling super.dismiss().
        if (!isPaySuccess) {
            DialogUtil.build2BtnDialog(getContext(), "确认取消付款?", "继续付款", "取消付款",
                    true, new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View view) {

                        }

                        @Override
                        public void onNegativeClick(View view) {
                            finishListener.onPayFinish();
                        }
                    }).show();
        } else {
            super.dismiss();
        }
    }

    @OnClick({R.id.text_pay_cancel, R.id.btn_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_pay_cancel:
                dismiss();
                break;
            case R.id.btn_pay:
                payOrder();
                break;
        }
    }

    private void payOrder() {
        // The button is disabled first so repeated taps send no second request. It is re-enabled
        // when the train state check fails with an ordinary error, or when the train payment
        // fails or returns a nonzero code.
        btnPay.setEnabled(false);
        btnPay.setText("请稍后");
        // type is mapped to an action code: "flight" becomes 0 and "train" becomes 1. Any other
        // value leaves -1, so neither branch runs and the button stays disabled.
        int action = -1;
        switch (type) {
            case "flight":
                action = 0;
                break;
            case "train":
                action = 1;
                break;
        }
        switch (action) {
            case 0:
                payStorePayOrder();
                break;
            case 1:
                CheckTrainState();
                break;
        }
    }

    private void CheckTrainState() {
        // Checks the order state first; only its success path goes on to send the payment.
        ApiRequestFactory.crestate(this, "order", new ApiRequestListener() {

            @Override
            public void onSuccess(Object obj) {
                payTrainOrder();
            }

            @Override
            public void onFailure(long errorCode, String message, @Nullable String description) {
                // Error 400050 shows the server message in a one-button dialog and ends the flow
                // through the finish listener. Any other error shows a toast and restores the button.
                if (errorCode == 400050) {
                    DialogUtil.build1BtnDialog(getContext(), message, "知道了", true, new DialogUtil.DialogListener1Btn() {
                        @Override
                        public void onPositiveClick(View view) {
                            finishListener.onPayFinish();
                        }
                    }).show();
                } else {
                    ToastUtil.show(getContext(), message);
                    btnPay.setEnabled(true);
                    btnPay.setText("企业支付");
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void payTrainOrder() {
        // The request carries the order id from setOrderId. The stored user name and password are
        // added only when hasMorInfo() is true.
        PayTrainOrderRequest payTrainOrderRequest = new PayTrainOrderRequest();
        payTrainOrderRequest.setOrder_id(orderId);
        if (UserPrefs.getInstance().hasMorInfo()){
            payTrainOrderRequest.setUser_name_12306(UserPrefs.getInstance().getMorInfo().getUser_name());
            payTrainOrderRequest.setUser_pwd_12306(UserPrefs.getInstance().getMorInfo().getUser_pwd());
        }
        ApiRequestFactory.payTrainOrder(this, payTrainOrderRequest, new ApiRequestListener<TrainOrderId>() {
            @Override
            public void onSuccess(TrainOrderId trainOrderId) {
                // A response counts as paid only when its code is 0; any other code re-enables the
                // button without showing a message.
                if (trainOrderId.getCode() == 0) {
                    // isPaySuccess is set before the finish listener runs, so a dismiss() called
                    // from within the listener closes the panel directly.
                    isPaySuccess = true;
                    finishListener.onPayFinish();
                    ToastUtil.show(getContext(), "支付成功");
                } else {
                    btnPay.setEnabled(true);
                    btnPay.setText("企业支付");
                }
            }

            @Override
            public void onFailure(long errorCode, String message, String description) {
                // On request failure, the message is shown and the button is restored to its idle
                // label so the user can retry.
                ToastUtil.show(getContext(), message);
                btnPay.setEnabled(true);
                btnPay.setText("企业支付");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void payStorePayOrder() {

    }
}
