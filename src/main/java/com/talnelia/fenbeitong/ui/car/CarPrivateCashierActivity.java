/*
 * Shows the cashier for one car order and takes payment for it through the FuQianLa SDK. On create
 * it reads the order id from the intent and starts two requests. One loads the payment order,
 * whose charge fills the amount fields. The other loads the order detail, whose places and price
 * lines fill the header and the collapsible price list. Paying sends an unsigned order for the
 * chosen channel to the server for signing, then either reports a status the server already knows
 * or starts the SDK, whose result comes back in onActivityResult.
 */
package com.talnelia.fenbeitong.ui.car;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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
import com.talnelia.fenbeitong.app.Constants.ProductType;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.MainActivity.PushSkipType;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.car.model.CashierBean;
import com.talnelia.fenbeitong.ui.order.PaySuccessActivity;
import com.talnelia.fenbeitong.ui.order.adapter.PayPriceAdapter;
import com.talnelia.fenbeitong.ui.order.model.CarOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.PayPriceInfo;
import com.talnelia.fenbeitong.view.FullyLinearLayoutManager;
import com.fuqianla.paysdk.FuQianLaPay;
import com.fuqianla.paysdk.bean.FuQianLaResult;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:专车收银台
 */

public class CarPrivateCashierActivity extends BaseRefreshActivity {
    /**
     * Hidden while the payment order loads, and shown only once a charge is present.
     */
    @Bind(R.id.ll_content_layout)
    LinearLayout llContent;
    @Bind(R.id.iv_details)
    ImageView iv_details;

    /**
     * Pull to refresh reloads only the payment order. The order detail and its price rows are not
     * fetched again.
     */
    @Override
    protected void refresh() {
        getCarFuQianLaOrder();
    }

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_car_cashier_private;
    }

    /**
     * Holds the chosen channel, ALI_PAY or WX_PAY. It starts as ALI_PAY and only onClick changes
     * it, so payNow always matches one of its two cases.
     */
    private int SELECT_PAY_TYPE = 1;
    private String orderId;
    @Bind(R.id.recycler_price_info)
    RecyclerView recycler_price_info;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tv_order_desc)
    TextView tv_order_desc;
    private PayPriceAdapter payPriceInfoAdapter;
    /**
     * True while the price list is expanded. Only the detail title click changes it.
     */
    private boolean isShowPrice = false;
    @Bind(R.id.tv_details_tag)
    TextView tv_details_tag;
    @Bind(R.id.tv_order_desc_two)
    TextView tvOrderDescTwo;

    private static final String ORDER_ID = "order_id";
    private static final int ALI_PAY = 1;
    private static final int WX_PAY = 2;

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

    private FuQianLaOrder fuQianLaOrder;
    private FuQianLaPay fuQianLaPay;
    /**
     * Holds the unsigned order that getLinkData parses, which payFuQianLa later completes with the
     * server's sign_info. The two methods must run in that order for the same payment.
     */
    private JSONObject signJsonObject;

    /**
     * getOrderInfo appends rows here and then notifies payPriceInfoAdapter.
     */
    List<PayPriceInfo> infos = new ArrayList<>();

    /**
     * Callers start the cashier with this intent. The id goes under ORDER_ID and is read back in
     * initData.
     */
    public static Intent actIntent(Context context, String orderId) {
        Intent intent = new Intent(context, CarPrivateCashierActivity.class);
        intent.putExtra(ORDER_ID, orderId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because the responses to the requests that initData
        // starts use the adapter and the refresh layout set up there. selectPayType then marks the
        // default channel.
        super.onCreate(savedInstanceState);
        initTitle();
        initView();
        initData();
        selectPayType();
    }

    private void initTitle() {
        initActionBar(getResources().getString(R.string.car_cashier), "");
    }

    private void initView() {
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        payPriceInfoAdapter = new PayPriceAdapter(R.layout.item_pay_price, infos, 1);
        recycler_price_info.setLayoutManager(new FullyLinearLayoutManager(this));
        recycler_price_info.setAdapter(payPriceInfoAdapter);
    }

    /**
     * 选中支付方式
     */
    private void selectPayType() {
        // Swaps the two radio drawables so that exactly one channel shows as selected.
        switch (SELECT_PAY_TYPE) {
            case ALI_PAY:
                tvAlipaySelect.setBackgroundResource(R.drawable.icon_car_radio_selected);
                tvWxSelect.setBackgroundResource(R.drawable.icon_car_radio_default);
                break;
            case WX_PAY:
                tvAlipaySelect.setBackgroundResource(R.drawable.icon_car_radio_default);
                tvWxSelect.setBackgroundResource(R.drawable.icon_car_radio_selected);
                break;
        }
    }

    private void initData() {
        // The id comes only from the intent, and both requests below use it as read.
        orderId = getIntent().getStringExtra(ORDER_ID);
        getCarFuQianLaOrder();
        getOrderInfo();
    }

    /**
     * 获取支付订单信息
     */

    private void getCarFuQianLaOrder() {
        // The content stays hidden until initData(FuQianLaOrder) shows it. A failed load leaves
        // the page empty, with a toast and pull to refresh turned back on for a retry.
        startRefresh();
        llContent.setVisibility(View.GONE);
        FuQianLaRequest request = new FuQianLaRequest();
        request.setPersonOrderNo(orderId);
        request.setClientIp(DeviceInfo.getIpAddress());
        request.setDevice("Android");
        request.setLiveMode(true);
        request.setSdkMark(Build.VERSION.SDK);
        request.setVersion(DeviceInfo.versionName);
        // The CAR product code is the same code passed to PaySuccessActivity in this class.
        request.setOrderType(String.valueOf(ProductType.CAR.getCode()));

        ApiRequestFactory.getFuQianLeOrder(this, request, new ApiRequestListener<FuQianLaOrder>() {
            @Override
            public void onSuccess(FuQianLaOrder fuQianLaOrder) {
                CarPrivateCashierActivity.this.fuQianLaOrder = fuQianLaOrder;
                // Once a payment order is shown, the refresh gesture is switched off. The failure
                // paths here and in onActivityResult switch it back on.
                swipeRefreshLayout.setEnabled(false);
                CarPrivateCashierActivity.this.initData(fuQianLaOrder);
            }

            @Override
            public void onFailure(long errCode, String errMsg, @Nullable String errTip) {
                ToastUtil.show(CarPrivateCashierActivity.this, errMsg);
                swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onFinish() {
                // Runs after success and after failure, so the spinner always stops.
                stopRefresh();
            }
        });
    }

    private void showPaySuccessDialog() {
        // The dialog's single button closes the cashier.
        DialogUtil.build1BtnDialog(CarPrivateCashierActivity.this, getString(R.string.car_cashier_order_pay), getString(R.string.sure), false, (V) -> {
            finish();
        }).show();
    }

    private void showPayExceptionDialog() {
        DialogUtil.build1BtnDialog(CarPrivateCashierActivity.this, getString(R.string.car_cashier_order_exception), getString(R.string.sure), false, (V) -> {
            finish();
        }).show();
    }

    private void showPayingToast() {
        ToastUtil.show(CarPrivateCashierActivity.this, getString(R.string.car_cashier_paying));
    }

    /**
     * Without a charge nothing can be shown or paid, so the activity closes. Otherwise the status
     * checks only add a toast, a dialog or the success screen. The amounts are filled in every
     * case, even for an order that is already paid.
     */
    private void initData(final FuQianLaOrder fuQianLaOrder) {

        if (fuQianLaOrder == null || fuQianLaOrder.getCharge() == null) {
            ToastUtil.show(this, "初始化失败");
            finish();
            return;
        }
        if (fuQianLaOrder.isPaying()) {
            showPayingToast();
        } else if (fuQianLaOrder.isPaySuccess()) {
            // This does not finish the cashier, so returning from the success screen comes back
            // here.
            startActivity(PaySuccessActivity.buildIntent(this, ProductType.CAR.getCode(), orderId));
        } else if (fuQianLaOrder.isException()) {
            showPayExceptionDialog();
        }
        llContent.setVisibility(View.VISIBLE);

        // The title and tvStaffToBePaid both show the charge's amount, the same value payNow
        // passes to the SDK. doubleToString turns 12.5 into 12.50.
        tvTitleStaffToBePaid.setText(getResources().getString(R.string.money_unit, doubleToString(fuQianLaOrder.getCharge().getAmount())));
        tvOrderNumber.setText(fuQianLaOrder.getCharge().getOrder_no());
        tvOrderAmount.setText(getResources().getString(R.string.money_unit, doubleToString(fuQianLaOrder.getCharge().getOrderAmount())));
        tvEnterprisePayment.setText(getResources().getString(R.string.money_unit, doubleToString(fuQianLaOrder.getCharge().getCompanyAmount())));
        // Coupons use the negative money format, unlike the other amounts.
        tvEnterpriseCoupons.setText(getResources().getString(R.string.negative_money_unit, doubleToString(fuQianLaOrder.getCharge().getCompanyCardAmount())));
        tvActualPaymentEnterprise.setText(getResources().getString(R.string.money_unit, doubleToString(fuQianLaOrder.getCharge().getCompanyActualAmount())));
        tvStaffToBePaid.setText(getResources().getString(R.string.money_unit, doubleToString(fuQianLaOrder.getCharge().getAmount())));
    }

    /**
     * Does nothing until a payment order with a charge has loaded, so a tap on pay during the
     * first load is ignored.
     */
    private void payNow() {
        if (fuQianLaOrder == null || fuQianLaOrder.getCharge() == null) {
            return;
        }
        // The order number, amount, subject and notify url all come from the loaded charge. The
        // builder result is kept because payFuQianLa starts the payment on it.
        fuQianLaPay = new FuQianLaPay.Builder(CarPrivateCashierActivity.this)
                .model(2)
                .orderID(fuQianLaOrder.getCharge().getOrder_no())
                .amount(fuQianLaOrder.getCharge().getAmount())
                .subject(fuQianLaOrder.getCharge().getSubject())
                .notifyUrl(fuQianLaOrder.getCharge().getNotifyUrl())
                .build();
        String noSign = null;
        final FuQianLaSignRequest request = new FuQianLaSignRequest();
        // The same channel string goes into the unsigned order and into the sign request, so the
        // server signs for the channel the SDK will use.
        switch (SELECT_PAY_TYPE) {
            case ALI_PAY:
                noSign = fuQianLaPay.getUnSignedOrder("ali_pay_app");
                request.setChannel("ali_pay_app");
                break;
            case WX_PAY:
                noSign = fuQianLaPay.getUnSignedOrder("wx_pay_app");
                request.setChannel("wx_pay_app");
                break;
        }
        request.setOrderNo(fuQianLaOrder.getCharge().getOrder_no());
        // getLinkData also stores the parsed unsigned order in signJsonObject, ready for
        // payFuQianLa.
        request.setSignInfo(getLinkData(noSign));
        request.setPersonOrderNo(orderId);
        startRefresh();
        ApiRequestFactory.getFuQianLeSign(this, request, new ApiRequestListener<CashierBean>() {
            @Override
            public void onSuccess(CashierBean data) {
                // The server may report the order as paying, paid or failed. Only when none of
                // these holds is the signed order handed to the SDK.
                if (data.isPaying()) {
                    showPayingToast();
                } else if (data.isPaySuccess()) {
                    startActivity(PaySuccessActivity.buildIntent(CarPrivateCashierActivity.this, ProductType.CAR.getCode(), orderId));
                } else if (data.isException()) {
                    showPayExceptionDialog();
                } else {
                    payFuQianLa(data);
                }
            }

            @Override
            public void onFailure(long errCode, String errMsg, @Nullable String errTip) {
                ToastUtil.show(CarPrivateCashierActivity.this, errMsg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * Adds the server's signature to the unsigned order from payNow and starts the SDK with it;
     * the outcome returns through onActivityResult. A JSON error only logs and shows the generic
     * failure message.
     */
    private void payFuQianLa(CashierBean response) {
        try {
            signJsonObject.put("sign_info", response.getSignInfo());
            fuQianLaPay.startPayBySigned(signJsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show(this, PayResultCodes.getMessage(PayResultCodes.failCode));
        }
    }

    /**
     * Always gives two decimals, so 7 becomes 7.00. The decimal separator follows the default
     * locale.
     */
    public String doubleToString(double num) {
        //使用0.00不足位补0，#.##仅保留有效位
        return new DecimalFormat("0.00").format(num);
    }

    @OnClick({R.id.ll_alipay_select, R.id.ll_wx_select, R.id.btn_pay_now, R.id.ll_detail_title})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                go2Details();
                break;
            case R.id.ll_alipay_select://支付宝支付
                SELECT_PAY_TYPE = ALI_PAY;
                selectPayType();
                break;
            case R.id.ll_wx_select://微信支付
                SELECT_PAY_TYPE = WX_PAY;
                selectPayType();
                break;
            case R.id.btn_pay_now:
                payNow();
                break;
            case R.id.ll_detail_title:
                // The label, the arrow and the list visibility switch together, so they stay in
                // step with isShowPrice.
                if (isShowPrice) {
                    isShowPrice = false;
                    tv_details_tag.setText("明细");
                    iv_details.setImageResource(R.drawable.icon_pay_details_down);
                    recycler_price_info.setVisibility(View.GONE);
                } else {
                    isShowPrice = true;
                    tv_details_tag.setText("收起明细");
                    iv_details.setImageResource(R.drawable.icon_pay_details_up);
                    recycler_price_info.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Converts the SDK's unsigned order JSON into a query string through PayParamUtils for the
     * server to sign. As a side effect it keeps the parsed object in signJsonObject. A parse error
     * is only logged, and null is then returned.
     */
    private String getLinkData(String signInfo) {
        String linkData = null;
        try {
            signJsonObject = new JSONObject(signInfo);
            Map<String, ?> map = PayParamUtils.toMap(signJsonObject);
            linkData = PayParamUtils.toQueryString(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return linkData;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //根据requestCode区分返回结果
        if (requestCode == 4017 && resultCode == 1987 && data != null) {
            FuQianLaResult fuQianLaResult = data.getParcelableExtra("pay_result");
            if (fuQianLaResult != null
                    && PayResultCodes.isSuccess(fuQianLaResult.payCode)) {
                startActivity(PaySuccessActivity.buildIntent(this, ProductType.CAR.getCode(), orderId));
            } else {
                // Refresh is enabled before the reload, so the user can pull again if the reload
                // fails too.
                swipeRefreshLayout.setEnabled(true);
                getCarFuQianLaOrder();
            }
        } else {
            ToastUtil.show(this, PayResultCodes.getMessage(""));
            swipeRefreshLayout.setEnabled(true);
            getCarFuQianLaOrder();
        }
    }

    /**
     * Opens the car order detail through MainActivity instead of simply closing. The cashier
     * itself is not finished here.
     */
    private void go2Details() {
        startActivity(MainActivity.createIntentWithOrder(this, orderId, PushSkipType.CAR_ORDER_DETAIL));
    }

    @Override
    public void onBackPressed() {
        go2Details();
    }

    private CarOrderDetail detail;

    /**
     * 获取订单详情
     */
    private void getOrderInfo() {
        // Only initData calls this, once. Rows are appended to infos, so calling it again would
        // list each price line twice.
        startRefresh();
        ApiRequestFactory.getCarOrderDetail(
                this,
                orderId,
                new ApiRequestListener<CarOrderDetail>() {

                    @Override
                    public void onSuccess(CarOrderDetail response) {
                        detail = response;
                        // Either place may be null, and then its text is left as the layout set
                        // it.
                        if (detail.getDeparture_place() != null) {
                            tv_order_desc.setText(detail.getDeparture_place().getName());
                        }
                        if (detail.getArrival_place() != null) {
                            tvOrderDescTwo.setText(detail.getArrival_place().getName());
                        }
                        // Each price line becomes one row. Its amount is shown with a ￥ prefix
                        // exactly as received, without doubleToString.
                        for (int i = 0; i < detail.getPrice_detail().size(); i++) {
                            PayPriceInfo info = new PayPriceInfo();
                            info.setLeft_txt(detail.getPrice_detail().get(i).getName());
                            info.setRight_txt("￥" + detail.getPrice_detail().get(i).getAmount());
                            infos.add(info);
                        }
                        payPriceInfoAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFailure(long errCode, String errMsg, String errTip) {
                        ToastUtil.show(CarPrivateCashierActivity.this, errMsg);
                    }

                    @Override
                    public void onFinish() {
                        stopRefresh();
                    }
                }
        );
    }
}
