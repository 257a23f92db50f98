/*
 * Shows the payment page for a car order and starts payment through the FuQianLaPay SDK. The order
 * id arrives in the launching Intent, and getCarFuQianLaOrder asks the server for the charge.
 * initData(FuQianLaOrder) renders that charge and may also show a paying toast, open the success
 * screen or show the exception dialog. The pay button runs payNow, which builds an unsigned order
 * for the chosen channel, has the server sign it, and passes the signed JSON to the SDK;
 * onActivityResult then opens the success screen or reloads the charge. fuQianLaOrder, fuQianLaPay
 * and signJsonObject carry state between these steps, so a charge must load before payNow does
 * anything.
 */
package com.talnelia.fenbeitong.ui.car;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.alipay.util.PayParamUtils;
import com.talnelia.fenbeitong.alipay.util.PayResultCodes;
import com.talnelia.fenbeitong.alipay.model.FuQianLaOrder;
import com.talnelia.fenbeitong.alipay.model.FuQianLaRequest;
import com.talnelia.fenbeitong.alipay.model.FuQianLaSignRequest;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.car.model.CashierBean;
import com.talnelia.fenbeitong.ui.order.PaySuccessActivity;
import com.fuqianla.paysdk.FuQianLaPay;
import com.fuqianla.paysdk.bean.FuQianLaResult;

import java.text.DecimalFormat;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class CarCashierActivity extends BaseRefreshActivity {

    private static final String ORDER_ID = "order_id";
    private static final int ALI_PAY = 0x1;
    private static final int WX_PAY = 0x2;
    /**
     * Holds ALI_PAY or WX_PAY. It starts as ALI_PAY, so onCreate first draws the ali_pay_app radio
     * as selected; payNow reads it to choose the channel string.
     */
    private int SELECT_PAY_TYPE = ALI_PAY;

    @Bind(R.id.tv_title_staff_to_be_paid)
    TextView tvTitleStaffToBePaid;
    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;
    @Bind(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @Bind(R.id.tv_enterprise_payment)
    TextView tvEnterprisePayment;
    @Bind(R.id.tv_enterprise_coupons)
    TextView tvEnterpriseCoupons;
    @Bind(R.id.tv_actual_payment_enterprise)
    TextView tvActualPaymentEnterprise;
    @Bind(R.id.tv_staff_to_be_paid)
    TextView tvStaffToBePaid;
    @Bind(R.id.tv_alipay_select)
    ImageView tvAlipaySelect;
    @Bind(R.id.tv_wx_select)
    ImageView tvWxSelect;
    @Bind(R.id.ll_content_layout)
    LinearLayout llContent;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Last order loaded by getCarFuQianLaOrder; payNow returns at once while this or its charge is
     * null.
     */
    private FuQianLaOrder fuQianLaOrder;

    private String orderId;

    /**
     * Built anew on each payNow and used again by payFuQianLa to start payment with the signed
     * string.
     */
    private FuQianLaPay fuQianLaPay;

    /**
     * Set by getLinkData from the unsigned order JSON. payFuQianLa adds sign_info to this same
     * object, so getLinkData must run earlier in the same pay attempt.
     */
    private JSONObject signJsonObject;

    /**
     * initData reads the id back under ORDER_ID; without the extra, orderId is null when it is
     * sent as the person order number.
     */
    public static Intent actIntent(Context context, String orderId) {
        Intent intent = new Intent(context, CarCashierActivity.class);
        intent.putExtra(ORDER_ID, orderId);
        return intent;
    }

    /**
     * initData starts the first load immediately, and selectPayType then draws the radio icons for
     * the default channel.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        initView();
        initData();
        selectPayType();
    }

    /**
     * A pull-to-refresh reloads the charge. It can only happen while swipeRefreshLayout is
     * enabled, which the load callbacks switch on and off.
     */
    @Override
    protected void refresh() {
        getCarFuQianLaOrder();
    }

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_car_cashier;
    }

    private void initTitle() {
        initActionBar(getResources().getString(R.string.car_cashier), "");
    }

    private void initView() {
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
    }

    /**
     * Marks exactly one radio as selected according to SELECT_PAY_TYPE; any other value leaves
     * both icons as they were.
     */
    private void selectPayType() {
        switch (SELECT_PAY_TYPE) {
            case ALI_PAY:
                tvAlipaySelect.setBackgroundResource(R.drawable.icon_car_radio_selected);
                tvWxSelect.setBackgroundResource(R.drawable.icon_car_radio_default);
                break;
            case WX_PAY:
                tvAlipaySelect.setBackgroundResource(R.drawable.icon_car_radio_default);
                tvWxSelect.setBackgroundResource(R.drawable.icon_car_radio_selected);
                break;
            default:
                break;
        }
    }

    private void initData() {
        orderId = getIntent().getStringExtra(ORDER_ID);
        getCarFuQianLaOrder();
    }

    /**
     * 获取金额信息
     */
    private void getCarFuQianLaOrder() {
        // Content is hidden during the load so old amounts are not shown. It becomes visible again
        // only when initData receives an order with a charge.
        startRefresh();
        llContent.setVisibility(View.GONE);
        FuQianLaRequest request = new FuQianLaRequest();
        request.setPersonOrderNo(orderId);
        request.setClientIp(DeviceInfo.getIpAddress());
        request.setDevice("Android");
        request.setLiveMode(true);
        request.setSdkMark(Build.VERSION.SDK);
        request.setVersion(DeviceInfo.versionName);
        // The order type sends the CAR product code as text.
        request.setOrderType(String.valueOf(Constants.ProductType.CAR.getCode()));
        ApiRequestFactory.getFuQianLeOrder(CarCashierActivity.this, request, new ApiRequestListener<FuQianLaOrder>() {
            @Override
            public void onSuccess(FuQianLaOrder bean) {
                fuQianLaOrder = bean;
                // With amounts on screen, pull-to-refresh is turned off.
                swipeRefreshLayout.setEnabled(false);
                initData(bean);
            }

            @Override
            public void onFailure(long code, String msg, @Nullable String detail) {
                ToastUtil.show(CarCashierActivity.this, msg);
                // After a failure, pull-to-refresh is turned back on so the user can retry by
                // pulling.
                swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onFinish() {
                // Ends the indicator started at the top of getCarFuQianLaOrder.
                stopRefresh();
            }
        });
    }

    /**
     * A null order or charge closes the page after a toast. Otherwise at most one status branch
     * fires, and the amounts are still filled in after it, so the page stays populated behind the
     * dialog or the success screen.
     */
    private void initData(FuQianLaOrder bean) {
        if (bean != null && bean.getCharge() != null) {
            if (bean.isPaying()) {
                showPayingToast();
            } else if (bean.isPaySuccess()) {
                startActivity(PaySuccessActivity.buildIntentWithOrderType(this, Constants.ProductType.CAR.getCode(), orderId, Constants.TripPurpose.PUBLIC.getCode()));
            } else if (bean.isException()) {
                showPayExceptionDialog();
            }
            llContent.setVisibility(View.VISIBLE);
            // Each amount goes through doubleToString and the money_unit format. The title and the
            // staff row both show getAmount, the same amount payNow hands to the SDK; coupons use
            // negative_money_unit.
            tvTitleStaffToBePaid.setText(getResources().getString(R.string.money_unit, doubleToString(bean.getCharge().getAmount())));
            tvOrderNumber.setText(bean.getCharge().getOrder_no());
            tvOrderAmount.setText(getResources().getString(R.string.money_unit, doubleToString(bean.getCharge().getOrderAmount())));
            tvEnterprisePayment.setText(getResources().getString(R.string.money_unit, doubleToString(bean.getCharge().getCompanyAmount())));
            tvEnterpriseCoupons.setText(getResources().getString(R.string.negative_money_unit, doubleToString(bean.getCharge().getCompanyCardAmount())));
            tvActualPaymentEnterprise.setText(getResources().getString(R.string.money_unit, doubleToString(bean.getCharge().getCompanyActualAmount())));
            tvStaffToBePaid.setText(getResources().getString(R.string.money_unit, doubleToString(bean.getCharge().getAmount())));
        } else {
            ToastUtil.show(this, "初始化失败");
            finish();
        }
    }

    private void payNow() {
        if (fuQianLaOrder == null || fuQianLaOrder.getCharge() == null) return;
        // The order number, amount, subject and notify URL all come from the loaded charge;
        // model(2) is passed as given.
        fuQianLaPay = new FuQianLaPay.Builder(this)
                .model(2)
                .orderID(fuQianLaOrder.getCharge().getOrder_no())
                .amount(fuQianLaOrder.getCharge().getAmount())
                .subject(fuQianLaOrder.getCharge().getSubject())
                .notifyUrl(fuQianLaOrder.getCharge().getNotifyUrl())
                .build();
        String unSignedOrder = null;
        FuQianLaSignRequest fuQianLaSignRequest = new FuQianLaSignRequest();
        // The same channel string goes into the SDK's unsigned order and into the sign request, so
        // the two match.
        switch (SELECT_PAY_TYPE) {
            case ALI_PAY:
                unSignedOrder = fuQianLaPay.getUnSignedOrder("ali_pay_app");
                fuQianLaSignRequest.setChannel("ali_pay_app");
                break;
            case WX_PAY:
                unSignedOrder = fuQianLaPay.getUnSignedOrder("wx_pay_app");
                fuQianLaSignRequest.setChannel("wx_pay_app");
                break;
            default:
                break;
        }
        // This call also sets signJsonObject, which payFuQianLa completes later. PayParamUtils
        // turns the unsigned JSON into a map and then into a query string, and that string is sent
        // for signing.
        fuQianLaSignRequest.setSignInfo(getLinkData(unSignedOrder));
        fuQianLaSignRequest.setOrderNo(fuQianLaOrder.getCharge().getOrder_no());
        fuQianLaSignRequest.setPersonOrderNo(orderId);
        startRefresh();
        ApiRequestFactory.getFuQianLeSign(CarCashierActivity.this, fuQianLaSignRequest, new ApiRequestListener<CashierBean>() {
            @Override
            public void onSuccess(CashierBean bean) {
                // The sign response repeats the status checks, so an order that is paying, paid or
                // in exception does not reach the SDK. Payment starts only when none of these
                // applies.
                if (bean.isPaying()) {
                    showPayingToast();  //付款中
                } else if (bean.isPaySuccess()) {
                    startActivity(PaySuccessActivity.buildIntentWithOrderType(CarCashierActivity.this, Constants.ProductType.CAR.getCode(), orderId, Constants.TripPurpose.PUBLIC.getCode()));
                } else if (bean.isException()) {
                    showPayExceptionDialog();
                } else {
                    payFuQianLa(bean);
                }
            }

            @Override
            public void onFailure(long code, String msg, @Nullable String detail) {
                ToastUtil.show(CarCashierActivity.this, msg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * Puts the server's signature under sign_info in the unsigned order JSON and starts the SDK
     * with the whole JSON string; the outcome is read in onActivityResult. A JSONException shows
     * the failCode message instead.
     */
    private void payFuQianLa(CashierBean bean) {
        try {
            signJsonObject.put("sign_info", bean.getSignInfo());
            fuQianLaPay.startPayBySigned(signJsonObject.toString());   //支付跳转第三方sdk
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show(CarCashierActivity.this, PayResultCodes.getMessage(PayResultCodes.failCode));
        }
    }

    private void showPaySuccessDialog() {
        DialogUtil.build1BtnDialog(this, getString(R.string.car_cashier_order_pay), getString(R.string.sure), false, new DialogUtil.DialogListener1Btn() {
            @Override
            public void onPositiveClick(View v) {
                finish();
            }
        }).show();
    }

    /**
     * The only button closes the activity, so an exception status ends on leaving the page once it
     * is confirmed.
     */
    private void showPayExceptionDialog() {
        DialogUtil.build1BtnDialog(this, getString(R.string.car_cashier_order_exception), getString(R.string.sure), false, new DialogUtil.DialogListener1Btn() {
            @Override
            public void onPositiveClick(View v) {
                finish();
            }
        }).show();
    }

    private void showPayingToast() {
        ToastUtil.show(this, getString(R.string.car_cashier_paying));
    }

    /**
     * The pattern 0.00 always gives two decimals and at least one integer digit. For example, 12.5
     * becomes 12.50 and 0.456 becomes 0.46 under DecimalFormat's default HALF_EVEN rounding.
     */
    public String doubleToString(double d) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(d);
    }

    @Override
    @OnClick({R.id.ll_alipay_select, R.id.ll_wx_select, R.id.btn_pay_now})
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs before isRealClick is checked; when the flag is false, the click is
        // ignored.
        if (!isRealClick) return;
        switch (v.getId()) {
            case R.id.ll_alipay_select:
                // Picking a row only changes the channel and the icons; nothing is sent until
                // btn_pay_now is pressed.
                SELECT_PAY_TYPE = ALI_PAY;
                selectPayType();
                break;
            case R.id.ll_wx_select:
                SELECT_PAY_TYPE = WX_PAY;
                selectPayType();
                break;
            case R.id.btn_pay_now:
                payNow();
                break;
            default:
                break;
        }
    }

    /**
     * Parses the SDK's unsigned order into signJsonObject and returns it as a query string. Any
     * exception is printed and null is returned.
     */
    private String getLinkData(String singOrder) {
        String linkData = null;
        try {
            signJsonObject = new JSONObject(singOrder);
            linkData = PayParamUtils.toQueryString(PayParamUtils.toMap(signJsonObject));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return linkData;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result code pair is read as a pay result. A success opens the
        // success screen. A missing or failed result turns pull-to-refresh back on and reloads the
        // charge so the page shows the current status. In both cases a toast shows the message
        // PayResultCodes gives for the pay code.
        if (requestCode == 4017 && resultCode == 1987 && data != null) {
            final FuQianLaResult result = data.getParcelableExtra("pay_result");
            if (result != null && PayResultCodes.isSuccess(result.payCode)) {
                startActivity(PaySuccessActivity.buildIntentWithOrderType(CarCashierActivity.this, Constants.ProductType.CAR.getCode(), orderId, Constants.TripPurpose.PUBLIC.getCode()));
            } else {
                swipeRefreshLayout.setEnabled(true);
                getCarFuQianLaOrder();
            }
            ToastUtil.show(CarCashierActivity.this, PayResultCodes.getMessage(result != null ? result.payCode : ""));
        } else {
            ToastUtil.show(this, PayResultCodes.getMessage(""));
            swipeRefreshLayout.setEnabled(true);
            getCarFuQianLaOrder();
        }
    }
}
