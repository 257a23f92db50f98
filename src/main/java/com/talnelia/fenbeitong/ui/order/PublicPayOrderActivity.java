/*
 * Shows a hotel order that is waiting for payment and runs the personally paid part of it through
 * the FuQianLa pay SDK. On create it reads the order type and id from the intent, then starts two
 * server loads side by side: the order detail, which fills the header and then the price rows, and
 * the charge, which fills the amounts and the limit notice. Tapping pay builds an unsigned order
 * with the SDK, has the server sign it, and hands the signed JSON back to the SDK, whose result
 * arrives in onActivityResult. fuQianLaOrder, fuQianLaPay and orderJson carry state between these
 * steps, and leaving the screen goes through a confirm dialog.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.AnimatorUtil;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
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
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.car.model.CashierBean;
import com.talnelia.fenbeitong.ui.order.adapter.PayPriceAdapter;
import com.talnelia.fenbeitong.ui.order.model.HotelOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.HotelOrderPriceDetail;
import com.talnelia.fenbeitong.ui.order.model.PayPriceInfo;
import com.talnelia.fenbeitong.ui.order.model.PurchaseOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.TrainOrderDetail;
import com.talnelia.fenbeitong.view.FullyLinearLayoutManager;
import com.talnelia.fenbeitong.view.StringUtil;
import com.fuqianla.paysdk.FuQianLaPay;
import com.fuqianla.paysdk.bean.FuQianLaResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class PublicPayOrderActivity extends BaseRefreshActivity {

    @Bind(R.id.tv_pay_price)
    TextView tv_pay_price;
    @Bind(R.id.tv_order_desc)
    TextView tv_order_desc;
    @Bind(R.id.tv_order_info)
    TextView tv_order_info;
    @Bind(R.id.btn_pay)
    Button btn_pay;
    @Bind(R.id.recycler_price_info)
    RecyclerView recycler_price_info;
    @Bind(R.id.tv_details_tag)
    TextView tv_details_tag;
    @Bind(R.id.iv_details)
    ImageView iv_details;
    @Bind(R.id.ll_detail_info)
    LinearLayout ll_detail_info;

    @Bind(R.id.tv_over_time)
    TextView tv_over_time;
    @Bind(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    @Bind(R.id.iv_air_go)
    ImageView ivAirGo;
    @Bind(R.id.tv_order_desc_two)
    TextView tvOrderDescTwo;
    @Bind(R.id.ll_air_from)
    LinearLayout llAirFrom;
    @Bind(R.id.tv_company_pay)
    TextView tv_company_pay;
    @Bind(R.id.tv_order_price)
    TextView tv_order_price;

    /**
     * Set when the charge load succeeds. startFuQianLaPay reads it and does nothing while it is
     * null or has no charge.
     */
    FuQianLaOrder fuQianLaOrder;
    /**
     * Stored by loadOrderDetail before the price rows are built. addPriceItems reads the room
     * count and breakfast from it, which works because the hotel price request is only sent from
     * inside the detail success callback.
     */
    HotelOrderDetail hotelOrderDetail;
    TrainOrderDetail trainOrderDetail;
    PurchaseOrderDetail purchaseOrderDetail;

    private int orderType;
    private String orderId;
    /**
     * Tracks the state of the detail toggle. The click handler flips it and sets the label, the
     * arrow and the list visibility together, so all four stay in step as long as changes go
     * through that handler.
     */
    private boolean detailsExpanded = false;//明细
    private PayPriceAdapter priceAdapter;
    /**
     * The same list object is handed to priceAdapter in initData. Rows are appended here and then
     * shown by calling notifyDataSetChanged on the adapter.
     */
    List<PayPriceInfo> priceInfoList = new ArrayList<>();
    @Bind(R.id.frame_top_notice)
    FrameLayout frameTopNotice;
    @Bind(R.id.text_top_notice)
    TextView textTopNotice;
    /**
     * Built by startFuQianLaPay, then used again by handleSignResult to start the signed payment
     * once the server has answered.
     */
    private FuQianLaPay fuQianLaPay;
    /**
     * Holds the SDK's unsigned order as parsed by buildSignInfo. handleSignResult adds the server
     * signature to it, so a pay attempt must set it before a sign result arrives.
     */
    private JSONObject orderJson;

    /**
     * The extra keys written here are the ones initData reads back; orderNo is stored under
     * "order_id".
     */
    public static Intent createIntent(Context context, int orderType, String orderNo) {
        Intent intent = new Intent(context, PublicPayOrderActivity.class);
        intent.putExtra("order_type", orderType);
        intent.putExtra("order_id", orderNo);
        return intent;
    }

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_public_pay_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar("支付订单", "");
        initSwipeRefreshLayout(0);
        // Kept hidden until the order detail loads successfully, so a half-filled screen is never
        // shown.
        nestedScrollView.setVisibility(View.GONE);
        initData();
        // Pull-to-refresh is set up but switched off. A failed charge load or a payment result
        // that is not a success turns it back on.
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    protected void refresh() {
        // Reloads the same pair as initData: the order detail and the charge.
        loadOrderDetail();
        loadFuQianLaOrder();
    }

    private void initData() {
        // orderType defaults to 0 when the extra is missing. onClick, buildPriceList and
        // goToOrderDetail compare it against product codes, and a value that matches none of them
        // takes no branch there.
        orderType = getIntent().getIntExtra("order_type", 0);
        orderId = getIntent().getStringExtra("order_id");
        // The adapter has to exist before the loads start, because their callbacks add rows and
        // call notifyDataSetChanged on it.
        priceAdapter = new PayPriceAdapter(R.layout.item_pay_price, priceInfoList, orderType);
        recycler_price_info.setLayoutManager(new FullyLinearLayoutManager(this));
        recycler_price_info.setAdapter(priceAdapter);
        loadOrderDetail();
        loadFuQianLaOrder();
    }

    @OnClick({R.id.btn_pay, R.id.actionbar_back, R.id.ll_detail_title})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // Only a hotel order starts a payment; for any other type the pay tap has no
                // effect.
                if (orderType == Constants.ProductType.HOTEL.getCode()) {
                    startFuQianLaPay();
                }
                break;
            case R.id.ll_detail_title:
                // Expanded: collapse by setting the "明细" label, the down arrow and hiding the
                // list. Collapsed: the reverse, with the "收起明细" label and the up arrow.
                if (detailsExpanded) {
                    detailsExpanded = false;
                    tv_details_tag.setText("明细");
                    iv_details.setImageResource(R.drawable.icon_pay_details_down);
                    recycler_price_info.setVisibility(View.GONE);
                } else {
                    detailsExpanded = true;
                    tv_details_tag.setText("收起明细");
                    iv_details.setImageResource(R.drawable.icon_pay_details_up);
                    recycler_price_info.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.actionbar_back:
                // The back arrow goes through the same confirm dialog as the system back key.
                showOnBackDeleteDailog();
                break;
        }
    }

    private void loadOrderDetail() {
        startRefresh();
        // The detail is always requested as a hotel order, whatever orderType holds.
        ApiRequestFactory.getHotelOrderDetail(this, orderId, new ApiRequestListener<HotelOrderDetail>() {

            @Override
            public void onSuccess(HotelOrderDetail hotelOrderDetail) {
                PublicPayOrderActivity.this.hotelOrderDetail = hotelOrderDetail;
                tv_over_time.setText(hotelOrderDetail.getOver_time());
                tv_order_info.setText(hotelOrderDetail.getHotel_name());
                Calendar mCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                Calendar outCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                mCalendar.setTimeInMillis(hotelOrderDetail.getCheckin_date());
                outCalendar.setTimeInMillis(hotelOrderDetail.getCheckout_date());
                // The night count is the length of the per-night price array. For example, two
                // prices and a room count of 1 give "...离店(2晚 1 间)".
                tv_order_desc.setText(DateUtil.getMMDDCHDate(hotelOrderDetail.getCheckin_date()) + "入住  " + DateUtil.getMMDDCHDate(hotelOrderDetail.getCheckout_date()) + "离店("
                        + hotelOrderDetail.getPer_room_night_prices().length + "晚" + " " + hotelOrderDetail.getRoom_count() + " 间" + ")");
                // The price rows are built only after the detail is stored, because the hotel rows
                // read breakfast and room count from it.
                buildPriceList();
                nestedScrollView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(long errorCode, String message, String response) {
                ToastUtil.show(PublicPayOrderActivity.this, message);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }

        });
    }

    private void buildPriceList() {
        // Hotel rows come from a second request and are added in its callback. Train and purchase
        // rows are built here from their detail objects, and the notify at the end redraws those
        // rows.
        if (orderType == Constants.ProductType.HOTEL.getCode()) {
            loadHotelPriceDetail();
        } else if (orderType == Constants.ProductType.TRAIN.getCode()) {
            PayPriceInfo info = new PayPriceInfo();
            info.setLeft_txt(trainOrderDetail.getPassengers_info().get(0).getTicket_info().getSeat_type());
            // The seat type and the ticket price come from the first passenger only. For example,
            // three passengers at 100 give "3人 x ￥100".
            info.setRight_txt(trainOrderDetail.getPassengers_info().size() + "人 x ￥" + trainOrderDetail.getPassengers_info().get(0).getTicket_info().getTicket_price());
            priceInfoList.add(info);
        } else if (orderType == Constants.ProductType.PURCHASE.getCode()) {
            for (PurchaseOrderDetail.SkuListBean sb : purchaseOrderDetail.getSku_list()) {
                PayPriceInfo info = new PayPriceInfo();
                info.setLeft_txt(sb.getShort_description());
                // For example, an amount of 2 at a par price of 50 gives "2x ￥50".
                info.setRight_txt(sb.getAmount() + "x ￥" + sb.getPar_price());
                priceInfoList.add(info);
            }
            // The freight row follows all the item rows.
            PayPriceInfo info = new PayPriceInfo();
            info.setLeft_txt("运费");
            info.setRight_txt("￥" + purchaseOrderDetail.getCharge_details().getFreight());
            priceInfoList.add(info);
        }
        priceAdapter.notifyDataSetChanged();
    }

    private void loadHotelPriceDetail() {
        startRefresh();
        ApiRequestFactory.getHotelOrderPriceDetail(this, orderId, new ApiRequestListener<HotelOrderPriceDetail>() {
            @Override
            public void onSuccess(HotelOrderPriceDetail priceDetail) {
                // A null result adds nothing, and the list keeps whatever rows it already has.
                if (priceDetail != null) {
                    addPriceItems(priceDetail.getPrice_List(), priceDetail.getCoupon_discount_amount(), priceDetail.getInsurance_price());
                }
            }

            @Override
            public void onFailure(long code, String message, @Nullable String response) {
                ToastUtil.show(PublicPayOrderActivity.this, message);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    private void addPriceItems(List<HotelOrderPriceDetail.PriceListBean> priceList, double couponAmount, double insurance_price) {
        // Adds one row per dated nightly price, then an insurance row and a coupon row when those
        // amounts are non-zero. For example, two nights with insurance 20 and coupon 0 give three
        // rows: two nightly rows and "取消险" with ￥ followed by the formatted 20.
        for (HotelOrderPriceDetail.PriceListBean priceBean : priceList) {
            PayPriceInfo info = new PayPriceInfo();
            String date = "";
            // A date that fails to format leaves an empty date in the row instead of dropping the
            // row.
            try {
                date = DateUtil.getMMdd(priceBean.getDate());
            } catch (Exception e) {
                e.printStackTrace();
            }
            info.setLeft_txt(getResources().getString(R.string.hotel_price_left_info,
                    date, !TextUtils.isEmpty(hotelOrderDetail.getBreakfast()) ? hotelOrderDetail.getBreakfast() : ""));
            info.setRight_txt(getResources().getString(R.string.hotel_price_right_info,
                    hotelOrderDetail.getRoom_count(), formatPrice(priceBean.getPrice())));
            priceInfoList.add(info);
        }
        // A zero amount adds no row. The coupon row is shown with a leading minus sign because it
        // lowers the total.
        if (insurance_price != 0) {
            PayPriceInfo info = new PayPriceInfo();
            info.setLeft_txt("取消险");
            info.setRight_txt("￥" + formatPrice(insurance_price));
            priceInfoList.add(info);
        }
        if (couponAmount != 0) {
            PayPriceInfo info = new PayPriceInfo();
            info.setLeft_txt("优惠券");
            info.setRight_txt("-￥" + formatPrice(couponAmount));
            priceInfoList.add(info);
        }
        priceAdapter.notifyDataSetChanged();

    }

    /**
     * Every amount shown on this screen goes through here, so changing this method changes all of
     * them.
     */
    public String formatPrice(double price) {
        return PriceFormatUtil.twoDecimalFormat(price);
    }


    private void loadFuQianLaOrder() {
        startRefresh();
        FuQianLaRequest request = new FuQianLaRequest();
        request.setPersonOrderNo(orderId);
        request.setClientIp(DeviceInfo.getIpAddress());
        request.setDevice("Android");
        request.setLiveMode(true);
        request.setSdkMark(Build.VERSION.SDK);
        request.setVersion(DeviceInfo.versionName);
        // The order type sent with the charge request is always the hotel code.
        request.setOrderType(String.valueOf(Constants.ProductType.HOTEL.getCode()));
        ApiRequestFactory.getFuQianLeOrder(this, request, new ApiRequestListener<FuQianLaOrder>() {
            @Override
            public void onSuccess(FuQianLaOrder order) {
                fuQianLaOrder = order;
                // Pull-to-refresh stays off once a charge is loaded. It is switched on only after
                // a failure, and refresh() reloads the order detail and the charge.
                swipeRefreshLayout.setEnabled(false);
                handleFuQianLaOrder(order);

            }

            @Override
            public void onFailure(long errorCode, String message, @Nullable String response) {
                swipeRefreshLayout.setEnabled(true);
                // Error code 300005 shows a one-button dialog whose button opens the order detail.
                // Any other error only shows a toast.
                if (errorCode == 300005) {
                    DialogUtil.build1BtnDialog(PublicPayOrderActivity.this, message, "知道了", false, new DialogUtil.DialogListener1Btn() {
                        @Override
                        public void onPositiveClick(View view) {
                            goToOrderDetail();
                        }
                    }).show();
                } else {
                    ToastUtil.show(PublicPayOrderActivity.this, message);
                }
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }


    private void handleFuQianLaOrder(FuQianLaOrder order) {
        // Without an order or its charge there is nothing to pay, so the screen shows a toast and
        // closes.
        if (order == null || order.getCharge() == null) {//order.getCharge()是支付详情
            ToastUtil.show(PublicPayOrderActivity.this, "初始化失败");
            finish();
        } else {
            // The status branches run first, but the amounts and the notice below are filled in
            // every non-null case, including paying, success and exception.
            if (order.isPaying()) {
                showPayingToast();
            } else if (order.isPaySuccess()) {
                // Opening the success screen does not finish this one.
                startActivity(PaySuccessActivity.buildIntentWithOrderType(this,
                        Constants.ProductType.HOTEL.getCode(), orderId, Constants.TripPurpose.PUBLIC.getCode()));
            } else if (order.isException()) {
                showExceptionDialog();
            }
            tv_pay_price.setText(getResources().getString(R.string.money_unit, formatPrice(order.getCharge().getAmount())));
            tv_company_pay.setText(getResources().getString(R.string.money_unit, formatPrice(order.getCharge().getCompanyAmount())));
            tv_order_price.setText(getResources().getString(R.string.money_unit, formatPrice(order.getCharge().getOrderAmount())));
            // The limit price is joined into the text as it is, without going through formatPrice.
            showTopNotice("您当前规则标准为" + order.getCharge().getLimitPrice() + "元，超额部分需要您个人支付");
        }
    }

    private void showExceptionDialog() {
        DialogUtil.build1BtnDialog(this,
                getString(R.string.car_cashier_order_exception),
                getString(R.string.sure), false,
                new DialogUtil.DialogListener1Btn() {
                    @Override
                    public void onPositiveClick(View view) {
                        // Confirming the exception dialog closes this screen.
                        finish();
                    }
                }).show();
    }

    private void showPayingToast() {
        ToastUtil.show(this, getString(R.string.car_cashier_paying));
    }

    private void startFuQianLaPay() {
        if (fuQianLaOrder != null && fuQianLaOrder.getCharge() != null) {
            fuQianLaPay = new FuQianLaPay.Builder(this).model(2)
                    .orderID(fuQianLaOrder.getCharge().getOrder_no())
                    .amount(fuQianLaOrder.getCharge().getAmount())
                    .subject(fuQianLaOrder.getCharge().getSubject())
                    .notifyUrl(fuQianLaOrder.getCharge().getNotifyUrl())
                    .build();
            FuQianLaSignRequest request = new FuQianLaSignRequest();
            // The channel string passed to the SDK here must be the same one sent in the request
            // below.
            String orderInfo = fuQianLaPay.getUnSignedOrder("wx_pay_app");
            request.setChannel("wx_pay_app");
            request.setOrderNo(fuQianLaOrder.getCharge().getOrder_no());
            // buildSignInfo also stores the parsed JSON in orderJson for handleSignResult, and
            // returns null if the SDK output does not parse.
            request.setSignInfo(buildSignInfo(orderInfo));
            request.setPersonOrderNo(orderId);
            startRefresh();
            ApiRequestFactory.getFuQianLeSign(this, request, new ApiRequestListener<CashierBean>() {
                @Override
                public void onSuccess(CashierBean bean) {
                    // The server replies with an order status. Paying, success and exception are
                    // handled like a charge load; any other status means the order is still
                    // pending and the returned signature is used to pay.
                    if (bean.isPaying()) {
                        showPayingToast();
                    } else if (bean.isPaySuccess()) {
                        startActivity(PaySuccessActivity.buildIntentWithOrderType(PublicPayOrderActivity.this,
                                orderType, orderId, Constants.TripPurpose.PUBLIC.getCode()));
                    } else if (bean.isException()) {
                        showExceptionDialog();
                    } else {//待支付，调用服务端签名，去支付
                        handleSignResult(bean);
                    }
                }

                @Override
                public void onFailure(long errorCode, String message, @Nullable String response) {
                    if (errorCode == 300005) {
                        DialogUtil.build1BtnDialog(PublicPayOrderActivity.this, message, "知道了", false, new DialogUtil.DialogListener1Btn() {
                            @Override
                            public void onPositiveClick(View view) {
                                goToOrderDetail();
                            }
                        }).show();
                    } else {
                        ToastUtil.show(PublicPayOrderActivity.this, message);
                    }
                }

                @Override
                public void onFinish() {
                    stopRefresh();
                }
            });
        }
    }

    private String buildSignInfo(String json) {
        String info = null;
        // info stays null when parsing or conversion throws, and that null is sent as the sign
        // info.
        try {
            orderJson = new org.json.JSONObject(json);
            // The order's JSON fields are turned into a map and then into a query string.
            info = PayParamUtils.toQueryString(PayParamUtils.toMap(orderJson));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    private void handleSignResult(CashierBean bean) {
        try {
            // The signature is added under "sign_info" to the JSON stored by this attempt's
            // buildSignInfo, and the whole JSON is then passed to the SDK.
            orderJson.put("sign_info", bean.getSignInfo());
            fuQianLaPay.startPayBySigned(orderJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            // A failed put shows the fail message from PayResultCodes, and no payment is started.
            ToastUtil.show(this, PayResultCodes.getMessage(PayResultCodes.failCode));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 4017, result code 1987 and non-null data is read as a
        // pay result, taken from the "pay_result" extra.
        if (requestCode == 4017 && resultCode == 1987 && data != null) {
            FuQianLaResult result = data.getParcelableExtra("pay_result");
            if (result != null && PayResultCodes.isSuccess(result.payCode)) {
                startActivity(PaySuccessActivity.buildIntentWithOrderType(this, Constants.ProductType.HOTEL.getCode(),
                        orderId, Constants.TripPurpose.PUBLIC.getCode()));
            } else {
                // Any result that is not a success turns refresh back on and reloads the charge,
                // so the status and the amounts come from the server again.
                swipeRefreshLayout.setEnabled(true);
                loadFuQianLaOrder();
            }
        } else {
            // Any other result shows the message for an empty code and then reloads the charge the
            // same way.
            ToastUtil.show(this, PayResultCodes.getMessage(""));
            swipeRefreshLayout.setEnabled(true);
            loadFuQianLaOrder();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never closes the screen directly; leaving always
        // goes through the dialog.
        showOnBackDeleteDailog();
    }

    private void showOnBackDeleteDailog() {
        // "确认离开" opens the order detail. The "继续支付" handler is empty, so the user stays on this
        // screen.
        DialogUtil.build2BtnTitleDialog(this, "确认放弃支付？", "订单会保留15分钟，请尽快支付",
                "确认离开", "继续支付", true, new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View view) {
                        goToOrderDetail();
                    }

                    @Override
                    public void onNegativeClick(View view) {
                    }
                }).show();
    }

    private void showTopNotice(final String notice) {
        // An empty notice leaves the frame as it is.
        if (!StringUtil.isEmpty(notice)) {
            frameTopNotice.setVisibility(View.VISIBLE);
            // After a 600 ms delay the text is set and measured, and the frame is animated open to
            // the text height plus 40. For example, a measured height of 60 opens it to 100.
            DeviceInfo.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The check runs when the delayed task fires, so nothing is animated if
                    // getVisible returns false by then.
                    if (getVisible()) {
                        textTopNotice.setText(notice);
                        int height = textTopNotice.getMeasuredHeight();
                        AnimatorUtil.showTopNotice(frameTopNotice, true, height + 40);
                    }
                }
            }, 600);
        }
    }

    private void goToOrderDetail() {
        // Each product type opens the main activity with its own target; purchase goes to the
        // order list rather than a detail page. A type that matches none of these opens nothing.
        if (orderType == Constants.ProductType.HOTEL.getCode()) {
            startActivity(MainActivity.createIntentWithOrder(this, orderId, MainActivity.PushSkipType.HOTEL_ORDER_DETAIL));
        } else if (orderType == Constants.ProductType.TRAIN.getCode()) {
            startActivity(MainActivity.createIntentWithOrder(this, orderId, MainActivity.PushSkipType.TRAIN_ORDER_DETAIL));
        } else if (orderType == Constants.ProductType.PURCHASE.getCode()) {
            startActivity(MainActivity.createIntentWithOrder(this, orderId, MainActivity.PushSkipType.PURCHASE_PRIVATE_ORDER_LIST));
        } else if (orderType == Constants.ProductType.PLANE.getCode()) {
            startActivity(MainActivity.createIntentWithOrder(this, orderId, MainActivity.PushSkipType.AIRLINE_ORDER_DETAIL));
        } else if (orderType == Constants.ProductType.CAR.getCode()) {
            startActivity(MainActivity.createIntentWithOrder(this, orderId, MainActivity.PushSkipType.CAR_ORDER_DETAIL));
        }
    }
}
