/*
 * Shows the total of a newly created train order and lets the user pay it or go to the order list
 * instead. bindOrder must run before the user taps pay, because it fills the shared request with
 * the order id and, when UserPrefs holds saved account info, that account's user name and
 * password. Tapping pay disables the button, shows a progress dialog and sends the request.
 * Success disables the button again and notifies the PayListener, while failure shows the error
 * and re-enables it. onFinish closes both dialogs. Cancel or back closes this dialog and opens
 * TrainOrderActivity.
 */
package com.talnelia.fenbeitong.ui.train;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseDialog;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseLayoutDialog;
import com.talnelia.fenbeitong.ui.airline.dialog.PayProgressDialog;
import com.talnelia.fenbeitong.ui.order.TrainOrderActivity;
import com.talnelia.fenbeitong.ui.train.model.PayTrainOrderRequest;
import com.talnelia.fenbeitong.ui.train.model.TrainOrderId;

public class CreateTrainOrderSuccessDialog extends BaseDialog {

    @Bind(R.id.tvPay)
    TextView tvPay;
    @Bind(R.id.tvCancel)
    TextView tvCancel;
    @Bind(R.id.tvTotalPrice)
    TextView tvTotalPrice;

    private String orderId;
    /**
     * One request object is built at construction and filled by bindOrder, so every pay attempt
     * sends the values from the last bindOrder call.
     */
    private PayTrainOrderRequest request = new PayTrainOrderRequest();
    private PayListener listener;

    public CreateTrainOrderSuccessDialog(Context context) {
        super(context);
        // Touching outside cannot dismiss the dialog, so leaving it goes through cancel or back,
        // both of which open the order list.
        setCanceledOnTouchOutside(false);
    }

    public void setListener(PayListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_pay_order_dialog;
    }

    @Override
    protected void initDialog() {

    }

    public void bindOrder(String orderId, double price) {
        this.orderId = orderId;
        tvTotalPrice.setText("¥" + PriceFormatUtil.twoDecimalFormat(price));
        request.setOrder_id(orderId);
        // Without saved account info the request's credential fields are left unset.
        if (UserPrefs.getInstance().hasMorInfo()) {
            request.setUser_name_12306(UserPrefs.getInstance().getMorInfo().getUser_name());
            request.setUser_pwd_12306(UserPrefs.getInstance().getMorInfo().getUser_pwd());
        }
    }

    @OnClick({R.id.tvPay, R.id.tvCancel})
    public void onClick(View view) {
        // The handler compares against the bound fields by identity, so only those two views
        // trigger an action.
        if (view == tvPay) {
            tvPay.setEnabled(false);
            BaseLayoutDialog loadingDialog = new PayProgressDialog(getContext());
            loadingDialog.show();
            requestPayment(loadingDialog);
        } else if (view == tvCancel) {
            dismiss();
            TrainOrderActivity.start(getContext());
        }
    }

    private void requestPayment(final Dialog loadingDialog) {
        ApiRequestFactory.payTrainOrder(this, request, new ApiRequestListener<TrainOrderId>() {
            @Override
            public void onSuccess(TrainOrderId trainOrderId) {
                tvPay.setEnabled(false);
                // setListener must have been called before a payment succeeds, because the
                // listener is used here without a check.
                listener.onPaid();
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, String detailErrorMessage) {
                ToastUtil.show(getContext(), errorMessage);
                tvPay.setEnabled(true);
            }

            @Override
            public void onFinish() {
                loadingDialog.dismiss();
                // This dismisses both the progress dialog and this dialog, so the re-enabled pay
                // button from onFailure is only seen if the dialog is shown again.
                dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed cancels the dialog before the order list is opened.
        super.onBackPressed();
        TrainOrderActivity.start(getContext());
    }

    public interface PayListener {
        void onPaid();
    }
}
