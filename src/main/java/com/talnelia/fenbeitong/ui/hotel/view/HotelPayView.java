/*
 * Bottom pay panel for a hotel order. It shows the total and, when the pay button is tapped,
 * submits payment for the order id set through setOrderResult. While a request runs, the button is
 * disabled and a progress dialog is shown. A zero result code opens the pay-success screen; a
 * non-zero code or a request failure re-enables the button. Cancelling goes through a confirmation
 * dialog whose two choices either retry payment or tell the PayListener the user gave up.
 */
package com.talnelia.fenbeitong.ui.hotel.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.hotel.model.HotelCreateOrderResult;
import com.talnelia.fenbeitong.ui.order.PaySuccessActivity;
import com.talnelia.fenbeitong.view.BottomView;
import com.talnelia.fenbeitong.view.StringUtil;

public class HotelPayView extends BottomView {
    @Bind(R.id.view_shadow)
    View viewShadow;
    @Bind(R.id.text_hotel_pay_cancel)
    TextView textHotelPayCancel;
    @Bind(R.id.text_hotel_order_price_total)
    TextView textHotelOrderPriceTotal;
    @Bind(R.id.btn_hotel_pay)
    Button btnHotelPay;
    @Bind(R.id.linear_hotel_pay)
    LinearLayout linearHotelPay;

    private PayListener payListener;
    private HotelCreateOrderResult orderResult;
    private String priceTotal;

    public HotelPayView(Context context) {
        super(context);
    }

    public HotelPayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotelPayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * These three overrides hand BottomView the layout resource and the ids of the pay panel and
     * the shadow view.
     */
    @Override
    protected int inflateLayoutRes() {
        return R.layout.view_hotel_pay;
    }

    @Override
    protected int bottomRes() {
        return R.id.linear_hotel_pay;
    }

    @Override
    protected int bgRes() {
        return R.id.view_shadow;
    }

    @Override
    protected void onCreate() {

    }

    /**
     * 支付酒店订单
     */
    private void payOrder() {
        // Stops with a toast when no order or order id is set. This happens before the button or
        // dialog is touched, so nothing needs restoring.
        if (orderResult == null || StringUtil.isEmpty(orderResult.getOrder_id())) {
            ToastUtil.show(getContext(), "未能获取到订单,请重新提交订单");
            return;
        }
        // The button stays disabled until a non-zero response or a failure restores it, so further
        // taps on it cannot start a second request.
        btnHotelPay.setEnabled(false);
        btnHotelPay.setText("支付中...");
        Dialog dialog = DialogUtil.buildProgressDialog(getContext(), false, "订单支付中,请耐心等待");
        dialog.show();
        ApiRequestFactory.payHotelOrder(this, orderResult.getOrder_id(), new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                onPayResult(response);
            }

            private void onPayResult(BaseBean response) {
                // Code 0 opens the success screen for this order with the HOTEL product code and
                // the PUBLIC trip-purpose code. Any other code restores the button and shows a
                // toast, but unlike onFailure it does not call the listener.
                if (response.getCode() == 0) {
                    getContext().startActivity(PaySuccessActivity.buildIntentWithOrderType(getContext(),
                            Constants.ProductType.HOTEL.getCode(), orderResult.getOrder_id(), Constants.TripPurpose.PUBLIC.getCode()));
                } else {
                    btnHotelPay.setEnabled(true);
                    btnHotelPay.setText("企业支付");
                    ToastUtil.show(getContext(),"支付失败 请尝试重新支付");
                }
            }

            @Override
            public void onFailure(long code, String message, String originResponse) {
                // Transport or API failures restore the button and are passed to the listener.
                btnHotelPay.setEnabled(true);
                btnHotelPay.setText("企业支付");
                if (payListener != null) {
                    payListener.onPayFailure(code, message, originResponse);
                }
            }

            // Closes the progress dialog opened before the request.
            @Override
            public void onFinish() {
                dialog.dismiss();
            }
        });

    }

    @OnClick({R.id.text_hotel_pay_cancel, R.id.btn_hotel_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_hotel_pay_cancel:
                dismiss();
                break;
            case R.id.btn_hotel_pay:
                payOrder();
                break;
        }
    }

    /**
     * Overridden to ask for confirmation instead of closing. The positive choice calls payOrder
     * again, and the negative one reports onPayCancel to the listener if one is set.
     */
    @Override
    public void dismiss() {
        Dialog dialog = DialogUtil.build2BtnDialog(getContext(), "确认取消付款吗?", "继续付款", "取消付款", true, new DialogUtil.DialogListener2Btn() {
            @Override
            public void onPositiveClick(View v) {
                payOrder();
            }

            @Override
            public void onNegativeClick(View v) {
                if (payListener != null) {
                    payListener.onPayCancel();
                }
            }
        });
        dialog.show();
    }

    public void setListener(PayListener payListener) {
        this.payListener = payListener;
    }

    public void setOrderResult(HotelCreateOrderResult orderResult) {
        this.orderResult = orderResult;
    }

    /**
     * Keeps the raw value and shows it prefixed with ¥.
     */
    public void setPriceTotal(String priceTotal) {
        this.priceTotal = priceTotal;
        textHotelOrderPriceTotal.setText("¥" + priceTotal);
    }

    /**
     * Reports failed requests with the code, message and raw response passed to onFailure, and
     * reports a cancel chosen in the dismiss dialog. A successful payment is not reported through
     * this interface.
     */
    public interface PayListener {

        void onPayFailure(long code, String message, String originResponse);

        void onPayCancel();

    }
}
