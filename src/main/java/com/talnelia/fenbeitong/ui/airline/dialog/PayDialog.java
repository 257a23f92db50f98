/*
 * Shows a non-cancelable payment dialog for one or more orders and their total price. Pay disables
 * its button, shows a progress dialog and posts the stored order ids. The result goes to
 * PayResultListener, and the progress dialog is closed in onFinish. Cancel asks for confirmation
 * and, if the user gives up, opens the order list and then the detail of the first order.
 */
package com.talnelia.fenbeitong.ui.airline.dialog;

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
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.airline.model.PayResponse;

import java.util.List;

/**
 * 支付对话框
 */
public class PayDialog extends BaseDialog {
    @Bind(R.id.tvPay)
    TextView tvPay;
    @Bind(R.id.tvCancel)
    TextView tvCancel;
    @Bind(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    private PayListener listener;
    private PayResultListener resultListener;
    /**
     * Ids of the orders paid together; the cancel path opens the detail of the first one, so the
     * list must not be empty.
     */
    private List<String> orderIds;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_pay_order_dialog;
    }

    public PayDialog(Context context) {
        super(context);
        // The back key and touches outside are both ignored, so only the buttons or the result
        // listener, which receives this dialog, lead away from it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initDialog() {

    }

    /**
     * Call before any click, since both buttons read orderIds. The list is stored, not copied. A
     * price of "1280" shows as "¥1280".
     */
    public void setOrderInfo(List<String> orderIds, String price) {
        this.orderIds = orderIds;
        tvTotalPrice.setText("¥" + price);
    }

    public void setListener(PayListener listener) {
        this.listener = listener;
    }

    public void setResultListener(PayResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @OnClick({R.id.tvPay, R.id.tvCancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPay:
                // Disabling the button first stops a second request being posted while one is
                // running; only onFailure turns it back on.
                tvPay.setEnabled(false);
                final Dialog dialog = new PayProgressDialog(getContext());
                dialog.show();
                pay(dialog);
                break;
            case R.id.tvCancel:
                DialogUtil.build2BtnDialog(getContext(), "确认取消付款?", "继续付款", "取消付款", true, new DialogUtil.DialogListener2Btn() {
                    // The positive button, "继续付款", does nothing here, so the pay dialog stays as
                    // it was.
                    @Override
                    public void onPositiveClick(View v) {

                    }

                    @Override
                    public void onNegativeClick(View v) {
                        getContext().startActivity(MainActivity.createIntentForType(getContext(), MainActivity.PushSkipType.AIRLINE_ORDER_LIST));
                        getContext().startActivity(MainActivity.createIntentWithOrder(getContext(), orderIds.get(0), MainActivity.PushSkipType.AIRLINE_ORDER_DETAIL));
                    }
                }).show();
                break;
        }
    }

    private void pay(final Dialog dialog) {
        ApiRequestFactory.postPayRequest(this, orderIds, new ApiRequestListener<List<PayResponse>>() {
            @Override
            public void onSuccess(List<PayResponse> payResponses) {
                // The button stays disabled after success so the same orders cannot be paid twice;
                // the listener decides what happens to the dialog.
                tvPay.setEnabled(false);
                if (resultListener != null) {
                    resultListener.onPaySuccess(PayDialog.this, payResponses);
                }
            }

            @Override
            public void onFailure(long code, String msg, String logId) {
                // Re-enabling lets the user retry with the same orderIds after a failure; code,
                // msg and logId are passed on unchanged.
                tvPay.setEnabled(true);
                if (resultListener != null) {
                    resultListener.onPayFailure(PayDialog.this, code, msg, logId);
                }
            }

            @Override
            public void onFinish() {
                // The progress dialog shown in onClick is dismissed here rather than in onSuccess
                // or onFailure.
                dialog.dismiss();
            }
        });

    }

    public interface PayListener {

    }

    public interface PayResultListener {
        void onPaySuccess(Dialog dialog, List<PayResponse> payResponses);

        void onPayFailure(Dialog dialog, long code, String msg, String logId);
    }
}
