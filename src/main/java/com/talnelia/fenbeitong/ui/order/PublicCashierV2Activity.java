/*
 * Runs the payment cashier for one order: it fetches the order's payment details, shows how the
 * amount splits between company, vouchers, fbb balance and a wallet, and submits the payment.
 * loadPayOrder stores the response in payOrder and bindPayOrder fills the screen. With cashier
 * status 13 the server's split is shown and the choices are locked; otherwise updatePriceDisplay
 * recomputes the split from shared amount fields on every toggle. submitPay then starts WeChat or
 * Alipay or opens the success screen, and wallet results come back through payHandler, the Alipay
 * callback and EventBus.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.pay.alipay.AlipayManager;
import com.talnelia.fenbeitong.pay.alipay.AlipayManagerPayResult;
import com.talnelia.fenbeitong.pay.wxpay.WXPayBean;
import com.talnelia.fenbeitong.pay.wxpay.WXPayUtils;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.car.model.OnGoingOrder;
import com.talnelia.fenbeitong.ui.order.adapter.PayPriceAdapter;
import com.talnelia.fenbeitong.ui.order.model.PayOrderBean;
import com.talnelia.fenbeitong.ui.order.model.PayOrderPreBean;
import com.talnelia.fenbeitong.ui.order.model.PayOrderPreRequest;
import com.talnelia.fenbeitong.ui.order.model.PayOrderPreThirdRequest;
import com.talnelia.fenbeitong.ui.order.model.PayOrderRequest;
import com.talnelia.fenbeitong.ui.order.model.PayPriceInfo;
import com.talnelia.fenbeitong.ui.order.model.PayWxRelustEvent;
import com.talnelia.fenbeitong.ui.wallet.FenBeiTicketBillActivity;
import com.talnelia.fenbeitong.ui.wallet.model.FenBeiEffectiveTicketBean;
import com.talnelia.fenbeitong.view.FullyLinearLayoutManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description：支付收银台
 *
 */
public class PublicCashierV2Activity extends BaseRefreshActivity {

/**
 * initViews reads these same two extra keys back; an intent without order_type leaves orderType at
 * 0.
 */
public static Intent newIntent(Context context, int orderType, String orderId) {
    Intent intent = new Intent(context, PublicCashierV2Activity.class);
    intent.putExtra("order_type", orderType);
    intent.putExtra("order_id", orderId);
    return intent;
}

@Bind(R.id.tv_alipay_select)
ImageView tvAlipaySelect;                                   // 支付宝选中状态
@Bind(R.id.tv_wx_select)
ImageView tvWxSelect;                                       //微信选中状态
@Bind(R.id.btn_pay_now)
Button btnPayNow;                                           //立即支付
@Bind(R.id.tv_fbj_select)
ImageView tvFbjSelect;                                      //分贝卷是否选中状态
@Bind(R.id.tv_fbb_select)
ImageView tvFbbSelect;                                      //分贝币是否选中状态
@Bind(R.id.tv_fbj)
TextView tvFbj;                                             //分贝卷字段
@Bind(R.id.tv_fbj_locking)
TextView tvFbjLocking;                                      //分贝卷是否锁定
@Bind(R.id.tv_fbb_locking)
TextView tvFbbLocking;                                      //分贝币是否锁定
@Bind(R.id.tv_fbb)
TextView tv_fbb;                                            //分贝币余额
@Bind(R.id.tv_fbb_dikou)
TextView tvFbbDikou;                                        //分贝币抵扣额
@Bind(R.id.ll_fbj_info)
LinearLayout llFbjInfo;                                     //分贝卷按钮
@Bind(R.id.tv_title_staff_to_be_paid)
TextView tvTitleStaffToBePaid;                              //第三方支付总额
/**
 * Arrow on the voucher row; showPersonPriceDetails hides it when no voucher amount was applied.
 */
@Bind(R.id.iv_fbj_arr)
ImageView ivFbjArr;
@Bind(R.id.tv_over_info)
TextView tvOverInfo;                                        //footer顶部提示
@Bind(R.id.ll_over_info)
LinearLayout llOverInfo;                                    //footer区域
/**
 * Hidden together with ll_select_pay and tvSelectOther when a company order has isExceed 1.
 */
@Bind(R.id.ll_fbt_pay)
LinearLayout llFbtPay;
@Bind(R.id.tv_select_other)
TextView tvSelectOther;                                     //底部其他支付提示
@Bind(R.id.ll_select_pay)
LinearLayout ll_select_pay;
@Bind(R.id.tv_order_exceed)
TextView tvOrderExceed;                                     //企业支付情况
@Bind(R.id.recycler_price_info)
RecyclerView recycler_price_info;                           //底部展示价格
@Bind(R.id.ll_go2fbj)
LinearLayout ll_go2fbj;                                     //去领取分贝卷
@Bind(R.id.ll_content_layout)
LinearLayout llContent;                                     //内容布局
@Bind(R.id.tv_order_desc)
TextView tv_order_desc;                                     //订单描述内容
@Bind(R.id.tv_order_title)
TextView tvOrderTitle;
@Bind(R.id.ll_detail_info)
LinearLayout ll_detail_info;                                //明细布局
@Bind(R.id.ll_detail_title)
RelativeLayout ll_detail_title;                             //明细抬头
@Bind(R.id.tv_details_tag)
TextView tv_details_tag;                                    //点击明细
@Bind(R.id.iv_details)
ImageView iv_details;
/**
 * Shows the deadline text exactly as the order response returns it.
 */
@Bind(R.id.tv_over_time)
TextView tvOverTime;
/**
 * Divider hidden together with the voucher row when the best voucher amount is zero.
 */
@Bind(R.id.view_fbb_line)
View viewFbbLine;
@Bind(R.id.swipe_refresh_layout)
SwipeRefreshLayout swipeRefreshLayout;

/**
 * Created in initWxPay; payHandler passes it to WXPayUtils.pay.
 */
private IWXAPI wxApi;
/**
 * The what-codes that payHandler switches on.
 */
private final int msgWxPay = 1000;
private final int msgPayFailed = 1001;
private final int msgPayCancelled = 1002;
private final int msgPaySucceeded = 1003;
private final int msgPayResult = 1004;

private int orderType;                  //页面跳转订单类型
private String orderId;
/**
 * Null until the first payability request succeeds. submitPay, openTicketBill,
 * applySelectedVouchers and all three price methods read it, so none of them may run before then.
 */
PayOrderBean payOrder;                     //支付前订单详情
int payStatus;
private String noticeText = "";                    //顶部提示
private String noticeDesc = "";
/**
 * These amounts are in the unit that centsToYuanString divides by 100 for display. They stay null
 * until bindPayOrder or the price methods set them.
 */
BigDecimal fbbBalance;                   //分贝币余额
BigDecimal fbbDeduction;                 //分贝币选中抵扣
/**
 * Starts as the server's best voucher amount, and the voucher EventBus subscriber replaces it with
 * the sum it allocates. updatePriceDisplay copies it into voucherAmount on every run.
 */
BigDecimal bestVoucherAmount;            //分贝卷最佳支付额度
BigDecimal voucherAmount;                //获取选中分贝卷
BigDecimal personalAmount;               //个人应支付的金额
BigDecimal thirdPartAmount;              //第三方支付额度
/**
 * Channel code sent with each payment request; Alipay is the default and only onClick changes it.
 */
private String payChannel = "PAY_ALI_APP";
/**
 * Starts false, so no fbb deduction is applied until the user taps the fbb row or icon.
 */
boolean fbbSelected;                     //分贝币是否选中
/**
 * bindPayOrder sets it true when a best voucher amount exists, and updatePriceDisplay forces it
 * back to false whenever the voucher amount is zero.
 */
boolean voucherSelected;                 //分贝卷是否选中
private boolean detailExpanded = false;
private PayPriceAdapter priceAdapter;
List<PayPriceInfo> priceInfos = new ArrayList<>();
/**
 * Per-voucher amounts sent with the pre-pay request; the voucher subscriber or
 * applySelectedVouchers clears and refills it.
 */
List<PayOrderPreRequest.VoucherPayDTOListBean> voucherPayList = new ArrayList<>();
private List<FenBeiEffectiveTicketBean> selectedTickets;
/**
 * Vouchers handed to the ticket screen; set from the order response, or from the last voucher
 * event.
 */
List<FenBeiEffectiveTicketBean> availableTickets;
/**
 * Becomes true once a voucher choice arrives; from then on applySelectedVouchers leaves the list
 * the subscriber built untouched.
 */
boolean voucherEventReceived = false;


@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initActionBar("支付订单", "");
    // The registration lasts until onDestroy, so both EventBus subscribers below are live for the
    // whole screen.
    EventBus.getDefault().register(this);

    // 初始化
    initWxPay();
    // Must run before loadPayOrder, because it reads orderId and orderType from the intent and the
    // order request sends them.
    initViews();

    loadPayOrder();
    // Paints the default Alipay choice. It can run before the order response arrives because it
    // depends only on payChannel.
    updatePayChannelSelection();
}

@Override
protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
}

@Override
protected void refresh() {

}

@Override
protected int getlayoutResId() {
    return R.layout.activity_cashier_public;
}

private void initViews() {
    Intent intent = getIntent();
    orderId = intent.getStringExtra("order_id");
    orderType = intent.getIntExtra("order_type", 0);

    initSwipeRefreshLayout(R.id.swipe_refresh_layout);
    swipeRefreshLayout.setEnabled(false);

    //设置recycler view
    priceAdapter = new PayPriceAdapter(R.layout.item_pay_price, priceInfos, 1);
    // The adapter is built on the priceInfos list itself, so the price methods clear and refill
    // that same list and call notifyDataSetChanged instead of replacing it.
    recycler_price_info.setLayoutManager(new FullyLinearLayoutManager(this));
    recycler_price_info.setAdapter(priceAdapter);

    tvFbbSelect.setBackgroundResource(R.drawable.icon_pay_normal);
    tvFbjSelect.setBackgroundResource(R.drawable.icon_pay_normal);
}

/**
 * Only the two known channel codes change the icons; any other value leaves both icons as they
 * were.
 */
private void updatePayChannelSelection() {
    if (payChannel.equals("PAY_ALI_APP")) {
        tvAlipaySelect.setBackgroundResource(R.drawable.icon_car_radio_selected);
        tvWxSelect.setBackgroundResource(R.drawable.icon_pay_normal);
    } else if (payChannel.equals("PAY_WX_APP")) {
        tvAlipaySelect.setBackgroundResource(R.drawable.icon_pay_normal);
        tvWxSelect.setBackgroundResource(R.drawable.icon_car_radio_selected);
    }
}

//点击事件
@OnClick({R.id.ll_fbb_info, R.id.ll_alipay_select, R.id.ll_wx_select, R.id.btn_pay_now,
        R.id.ll_detail_title, R.id.ll_fbj_info, R.id.ll_go2fbj, R.id.tv_fbb_select, R.id.tv_fbj_select})
@Override
public void onClick(View view) {
    // Row ids and icon ids share cases, so tapping a row or its icon toggles the same flag.
    switch (view.getId()) {
    case R.id.actionbar_back:
        onBackPressed();
        break;
    case R.id.ll_alipay_select:
        payChannel = "PAY_ALI_APP";
        updatePayChannelSelection();
        break;
    case R.id.ll_wx_select:
        payChannel = "PAY_WX_APP";
        updatePayChannelSelection();
        break;
    case R.id.btn_pay_now:
        // Car orders pay straight away; every other type first checks for an unpaid car order,
        // which can hold the payment back.
        if (orderType == Constants.ProductType.CAR.getCode()) {
            submitPay();
        } else {
            checkOnGoingCarOrder();
        }
        break;
    case R.id.ll_detail_title:
        // For company orders bindPayOrder hides this header and leaves the panel open, so this
        // toggle only matters for other accounts.
        if (detailExpanded) {
            detailExpanded = false;
            tv_details_tag.setText("明细");
            iv_details.setImageResource(R.drawable.icon_pay_details_down);
            ll_detail_info.setVisibility(View.GONE);

        } else {
            detailExpanded = true;
            tv_details_tag.setText("收起明细");
            iv_details.setImageResource(R.drawable.icon_pay_details_up);
            ll_detail_info.setVisibility(View.VISIBLE);
        }
        break;
    case R.id.ll_fbj_info:
    case R.id.tv_fbj_select:
        // The icon is flipped before updatePriceDisplay, which may reset both the flag and the
        // icon. For example, with bestVoucherAmount 0 a tap still ends unselected.
        if (voucherSelected) {
            tvFbjSelect.setBackgroundResource(R.drawable.icon_pay_normal);
        } else {
            tvFbjSelect.setBackgroundResource(R.drawable.icon_car_radio_selected);
        }
        voucherSelected = !voucherSelected;
        updatePriceDisplay();
        break;
    case R.id.ll_go2fbj:
        openTicketBill();
        break;
    case R.id.ll_fbb_info:
    case R.id.tv_fbb_select:
        // Toggling fbb reruns the whole split: with fbb off the deduction returns to 0 and the
        // third-party amount grows by the same amount.
        if (fbbSelected) {
            tvFbbSelect.setBackgroundResource(R.drawable.icon_pay_normal);
        } else {
            tvFbbSelect.setBackgroundResource(R.drawable.icon_car_radio_selected);
        }
        fbbSelected = !fbbSelected;
        updatePriceDisplay();
        break;
    default:
        break;
    }
}

/**
 * Passes the usable and unusable vouchers and the personal amount under request code 123, the code
 * onActivityResult compares against.
 */
private void openTicketBill() {
    startActivityForResult(FenBeiTicketBillActivity.createIntent(this, availableTickets,
            payOrder.getVouchersNotCanUse(), "Cashier", "", personalAmount), 123);
}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A result with code 123 that carries data leaves pull-to-refresh as it is; any other result
    // enables it.
    if (requestCode != 123 || data == null) {
        swipeRefreshLayout.setEnabled(true);
    }
}

/**
 * Maps the order type to the MainActivity target for that type's detail page; types not listed
 * here start nothing.
 */
private void navigateToOrderDetail() {
    if (orderType == Constants.ProductType.HOTEL.getCode()) {
        Intent intent = MainActivity.createIntentWithOrder(PublicCashierV2Activity.this, orderId, MainActivity.PushSkipType.HOTEL_ORDER_DETAIL);
        startActivity(intent);
    } else if (orderType == Constants.ProductType.TRAIN.getCode()) {
        Intent intent = MainActivity.createIntentWithOrder(PublicCashierV2Activity.this, orderId, MainActivity.PushSkipType.TRAIN_ORDER_DETAIL);
        startActivity(intent);
    } else if (orderType == Constants.ProductType.PURCHASE.getCode()) {
        Intent intent = MainActivity.createIntentWithOrder(PublicCashierV2Activity.this, orderId, MainActivity.PushSkipType.PURCHASE_PRIVATE_ORDER_LIST);
        startActivity(intent);
    } else if (orderType == Constants.ProductType.PLANE.getCode()) {
        Intent intent = MainActivity.createIntentWithOrder(PublicCashierV2Activity.this, orderId, MainActivity.PushSkipType.AIRLINE_ORDER_DETAIL);
        startActivity(intent);
    } else if (orderType == Constants.ProductType.CAR.getCode()) {
        Intent intent = MainActivity.createIntentWithOrder(PublicCashierV2Activity.this, orderId, MainActivity.PushSkipType.CAR_ORDER_DETAIL);
        startActivity(intent);
    } else if (orderType == Constants.ProductType.CARD.getCode()) {
        Intent intent = MainActivity.createIntentWithOrder(PublicCashierV2Activity.this, orderId, MainActivity.PushSkipType.CARD_ORDER_DETAIL);
        startActivity(intent);
    } else if (orderType == Constants.ProductType.MOVIE.getCode()) {
        Intent intent = MainActivity.createIntentWithOrder(PublicCashierV2Activity.this, orderId, MainActivity.PushSkipType.MOVIE_ORDER_DETAIL);
        startActivity(intent);
    } else if (orderType == Constants.ProductType.TAKEAWAY.getCode()) {
        Intent intent = MainActivity.createIntentWithOrder(PublicCashierV2Activity.this, orderId, MainActivity.PushSkipType.TAKEAWAY_ORDER_DETAIL);
        startActivity(intent);
    }
}

//退出提示框
@Override
public void onBackPressed() {
    // super.onBackPressed is never called, so Back only shows this dialog. Car orders get a
    // message without the order-hold text.
    if (orderType == Constants.ProductType.CAR.getCode()) {
        DialogUtil.build2BtnTitleDialog(this, "确认放弃支付？",
                "请尽快支付", "确认离开", "继续支付", true, new DialogUtil.DialogListener2Btn() {
            @Override
            public void onPositiveClick(View v) {
                navigateToOrderDetail();
            }
            @Override
            public void onNegativeClick(View v) {
            }
        }).show();
    } else {
        DialogUtil.build2BtnTitleDialog(this, "确认放弃支付？",
                "订单会保留15分钟，请尽快支付", "确认离开", "继续支付", true, new DialogUtil.DialogListener2Btn() {
            @Override
            public void onPositiveClick(View v) {
                navigateToOrderDetail();
            }
            @Override
            public void onNegativeClick(View v) {
            }
        }).show();
    }
}

/*****************************************************************************
 * 提交支付
 */
private void submitPay() {
    // With cashier status 13 the request carries only the order id and the channel; none of the
    // locally computed amounts is sent.
    if (payOrder.getCashierPayStatus() == 13) {
        PayOrderPreThirdRequest request = new PayOrderPreThirdRequest();
        request.setFbOrderId(orderId);
        request.setThirdPartChannel(payChannel);

        // startRefresh shows the loading state and the listener's onFinish stops it.
        startRefresh();
        ApiRequestFactory.paythirdtrade(this, request, new ApiRequestListener<PayOrderPreBean>() {
            @Override
            public void onSuccess(PayOrderPreBean response) {
                handlePayResponse(response);
            }

            //处理下单相应
            private void handlePayResponse(PayOrderPreBean response) {
                // When isThirdPartPay is false, no wallet is started and the success screen opens
                // directly.
                if (response.isThirdPartPay()) {
                    if ("PAY_WX_APP".equals(response.getThirdPartChannel())) {
                        // WeChat parameters arrive as a JSON string and are parsed into WXPayBean;
                        // the WeChat pay call itself is made from payHandler.
                        WXPayBean wxPay = JSON.parseObject(response.getThirdPartResult(), WXPayBean.class);
                        Message message = Message.obtain();
                        message.what = msgWxPay;
                        message.obj = wxPay;
                        payHandler.sendMessage(message);
                    } else if ("PAY_ALI_APP".equals(response.getThirdPartChannel())) {
                        //支付宝支付
                        AlipayManager.getInstance().pay(PublicCashierV2Activity.this,
                                response.getThirdPartResult());

                    }
                } else {
                    startActivity(PaySuccessActivity.buildIntent(PublicCashierV2Activity.this,
                            orderType, orderId));
                }
            }

            @Override
            public void onFailure(long code, String msg, @Nullable String errorDetail) {
                ToastUtil.show(PublicCashierV2Activity.this, msg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    } else {
        //预支付，构造请求参数
        PayOrderPreRequest request = new PayOrderPreRequest();
        request.setOrderType(orderType);
        request.setFbOrderId(orderId);
        // The amounts come from the last updatePriceDisplay run, so toggles made before tapping
        // pay are what get sent.
        request.setTotalPayPrice(payOrder.getTotalAmount());
        request.setPersonalPayPrice(personalAmount);
        request.setPersonFbbPayPrice(fbbDeduction);
        request.setPersonVouchersPayPrice(voucherAmount);
        // The per-voucher list is filled only when vouchers are selected; otherwise an empty list
        // is sent rather than null.
        if (voucherSelected){
            applySelectedVouchers();
            request.setVoucherPayDTOList(voucherPayList);
        } else {
            request.setVoucherPayDTOList(new ArrayList<PayOrderPreRequest.VoucherPayDTOListBean>());
        }
        // Below, the third-party price is left unset only for company orders with isExceed 1.
        // stripTrailingZeros changes the scale, not the value.
        // 计算第三方支付金额
        if (payOrder.getAccountType() == 1) {
            //公务模式
            if (payOrder.getIsExceed() != 1) {
                //不是全免
                request.setThirdPartPayPrice(thirdPartAmount.stripTrailingZeros());
            }
        } else {
            //个人模式
            request.setThirdPartPayPrice(thirdPartAmount.stripTrailingZeros());
        }
        request.setThirdPartChannel(payChannel);

        startRefresh();
        ApiRequestFactory.payordertrade(this, request, new ApiRequestListener<PayOrderPreBean>() {
            @Override
            public void onSuccess(PayOrderPreBean response) {
                handlePayResponse(response);
            }

            //处理下单相应
            private void handlePayResponse(PayOrderPreBean response) {
                // A payStatus of 13 locks the voucher and fbb controls the same way bindPayOrder
                // does for cashier status 13, before the wallet step starts.
                if (response.getPayStatus() == 13) {
                    tvFbbLocking.setVisibility(View.VISIBLE);
                    tvFbjLocking.setVisibility(View.VISIBLE);
                    tvFbjSelect.setEnabled(false);
                    tvFbbSelect.setEnabled(false);
                    tvFbjSelect.setImageResource(R.drawable.icon_pay_selected);
                    tvFbbSelect.setImageResource(R.drawable.icon_pay_selected);
                    ll_go2fbj.setEnabled(false);
                }

                if (response.isThirdPartPay()) {
                    if ("PAY_WX_APP".equals(response.getThirdPartChannel())) {
                        WXPayBean wxPay = JSON.parseObject(response.getThirdPartResult(), WXPayBean.class);
                        Message message = Message.obtain();
                        message.what = msgWxPay;
                        message.obj = wxPay;
                        payHandler.sendMessage(message);
                    } else if ("PAY_ALI_APP".equals(response.getThirdPartChannel())) {
                        //支付宝支付
                        AlipayManager.getInstance().pay(PublicCashierV2Activity.this,
                                response.getThirdPartResult());

                    }
                } else {
                    startActivity(PaySuccessActivity.buildIntent(PublicCashierV2Activity.this,
                            orderType, orderId));
                }
            }

            @Override
            public void onFailure(long code, String msg, @Nullable String errorDetail) {
                ToastUtil.show(PublicCashierV2Activity.this, msg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }
}

/**
 * Rebuilds the price rows from the shared amount fields, applying vouchers first, then the fbb
 * balance up to what is left, and the wallet for the rest. Example: personalAmount 5000,
 * bestVoucherAmount 2000 selected, fbbBalance 1000 with fbb selected. That gives a voucher amount
 * of 2000, a remainder of 3000, a deduction of min(1000, 3000) = 1000, and a third-party amount of
 * 5000 - 2000 - 1000 = 2000.
 */
private void updatePriceDisplay() {
    if (!ListUtil.isEmpty(priceInfos)) {
        priceInfos.clear();
    }
    PayPriceInfo payPriceInfo = new PayPriceInfo();
    payPriceInfo.setLeft_txt("订单金额");
    payPriceInfo.setRight_txt(
            "￥" + PriceFormatUtil.twoDecimalFormat(Double.valueOf(centsToYuanString(payOrder.getTotalAmount()))));
    priceInfos.add(payPriceInfo);

    //公务/个人判断
    if (payOrder.getAccountType() == 1 && payOrder.getIsExceed() == 2) {
        // The company row appears only for account type 1 with isExceed 2; other combinations show
        // no company deduction here.
        PayPriceInfo payPriceInfo1 = new PayPriceInfo();
        payPriceInfo1.setLeft_txt("企业支付");
        payPriceInfo1.setRight_txt("-￥" + PriceFormatUtil.twoDecimalFormat(
                Double.valueOf(centsToYuanString(payOrder.getPublicAmount()))));
        priceInfos.add(payPriceInfo1);
    }

    voucherAmount = bestVoucherAmount;//获取最佳分贝卷支付余额
    // intValue drops the fraction, so this and the later comparisons look at whole units only. A
    // zero voucher amount always clears the voucher selection.
    if (voucherAmount.intValue() != 0 && voucherSelected) {//判断分贝卷余额是否为0，并且分贝卷是否被选中
        PayPriceInfo payPriceInfo2 = new PayPriceInfo();
        payPriceInfo2.setLeft_txt("分贝券支付");
        payPriceInfo2.setRight_txt("-￥" + PriceFormatUtil.twoDecimalFormat(
                Double.valueOf(centsToYuanString(voucherAmount))));
        priceInfos.add(payPriceInfo2);
        voucherSelected = true;
        tvFbjSelect.setBackgroundResource(R.drawable.icon_car_radio_selected);
        tvFbj.setText("已选金额  ￥" + PriceFormatUtil.twoDecimalFormat(Double.valueOf(centsToYuanString(voucherAmount))));
    } else {
        //不使用分贝卷
        voucherSelected = false;
        tvFbjSelect.setBackgroundResource(R.drawable.icon_pay_normal);
        tvFbj.setText("不使用券");
        voucherAmount = new BigDecimal(0);
    }

    fbbDeduction = new BigDecimal(0);

    // fbb is used only while vouchers leave part of the personal amount unpaid; the deduction is
    // the smaller of the balance and that remainder.
    if (voucherAmount.intValue() < personalAmount.intValue() && fbbSelected) {
        BigDecimal div = personalAmount.subtract(voucherAmount);
        if (fbbBalance.intValue() < div.intValue()) {
            fbbDeduction = fbbBalance;
        } else {
            fbbDeduction = div;
        }

        PayPriceInfo payPriceInfo3 = new PayPriceInfo();
        payPriceInfo3.setLeft_txt("分贝币支付");
        payPriceInfo3.setRight_txt("-￥" + PriceFormatUtil.twoDecimalFormat(Double.valueOf(centsToYuanString(fbbDeduction))));
        tvFbbDikou.setVisibility(View.VISIBLE);
        tvFbbDikou.setText("抵扣" + PriceFormatUtil.twoDecimalFormat(Double.valueOf(centsToYuanString(fbbDeduction))));
        priceInfos.add(payPriceInfo3);
    } else {
        tvFbbDikou.setVisibility(View.GONE);
    }

    thirdPartAmount = personalAmount.subtract(voucherAmount).subtract(fbbDeduction);

    // A negative result is raised to 0, so the header never shows a negative amount.
    if (thirdPartAmount.intValue() < 0) {
        thirdPartAmount = new BigDecimal(0);
    }

    priceAdapter.notifyDataSetChanged();
    // Html.fromHtml turns the entity into the yen sign placed before the amount.
    tvTitleStaffToBePaid.setText(Html.fromHtml("&yen;") + PriceFormatUtil.twoDecimalFormat(
            Double.valueOf(centsToYuanString(thirdPartAmount))));

}

//如果为全免则只展示订单金额与个人支付0元
private void showCompanyOnlyPrices() {
    if (!ListUtil.isEmpty(priceInfos)) {
        priceInfos.clear();
    }
    PayPriceInfo payPriceInfo = new PayPriceInfo();
    payPriceInfo.setLeft_txt("订单金额");
    payPriceInfo.setRight_txt(
            "￥" + PriceFormatUtil.twoDecimalFormat(Double.valueOf(centsToYuanString(payOrder.getTotalAmount()))));

    PayPriceInfo payPriceInfo1 = new PayPriceInfo();
    payPriceInfo1.setLeft_txt("个人支付");
    payPriceInfo1.setRight_txt("￥0.00");
    priceInfos.add(payPriceInfo);
    priceInfos.add(payPriceInfo1);

    // Unlike the other two price methods, the header here shows the company amount; no voucher or
    // fbb rows are added.
    tvTitleStaffToBePaid.setText(Html.fromHtml("&yen;") + PriceFormatUtil.twoDecimalFormat(
            Double.valueOf(centsToYuanString(payOrder.getPublicAmount()))));
}

//根据支付前详情UI显示
private void bindPayOrder(PayOrderBean payOrderBean) {

    // A null response shows a toast and closes the screen; nothing else is bound.
    if (payOrderBean == null) {
        ToastUtil.show(PublicCashierV2Activity.this, "初始化失败");
        finish();
    } else {
        llContent.setVisibility(View.VISIBLE);//内容显示
        // payOrder is the same object as payOrderBean here, because handlePayOrderResponse assigns
        // it just before this call.
        tv_fbb.setText("余额" + PriceFormatUtil.twoDecimalFormat(
                Double.valueOf(centsToYuanString(payOrder.getFbbBalance()))));
        tv_order_desc.setText(payOrderBean.getFbOrderSnapshot());// 订单描述
        payStatus = payOrderBean.getCashierPayStatus();
        // Account type 1 hides the detail header and keeps the detail panel open. isExceed 1 also
        // hides every personal payment choice and relabels the pay button.
        if (payOrderBean.getAccountType() == 1) {                                        //表示为公务单
            ll_detail_title.setVisibility(View.GONE);
            ll_detail_info.setVisibility(View.VISIBLE);
            if (payOrderBean.getIsExceed() == 1) {
                tvOrderTitle.setText("企业支付");
                btnPayNow.setText("企业支付");
                ll_select_pay.setVisibility(View.GONE);
                llFbtPay.setVisibility(View.GONE);
                tvSelectOther.setVisibility(View.GONE);

            } else {
                tvOverInfo.setText("个人待支付金额");
                tvOrderExceed.setVisibility(View.VISIBLE);
                tvOrderExceed.setText(
                        "您当前规则标准为" + PriceFormatUtil.twoDecimalFormat(
                                Double.valueOf(centsToYuanString(payOrder.getPublicAmount()))) +
                                "元，超额部分需要您个人支付");
            }
        }

        tvOverTime.setText(payOrderBean.getDeadlineTime());

        //分贝币余额
        fbbBalance = payOrderBean.getFbbBalance();

        // 优惠券可用余额/分贝券默认选择
        voucherAmount = payOrderBean.getBestVouchersAccount();
        bestVoucherAmount = payOrderBean.getBestVouchersAccount();
        personalAmount = payOrderBean.getPersonalAmount();

        // With cashier status 13 the choice controls are disabled and shown as selected, and the
        // split is read from the response instead of being computed.
        if (payOrderBean.getCashierPayStatus() == 13) {
            tvFbbLocking.setVisibility(View.VISIBLE);
            tvFbjLocking.setVisibility(View.VISIBLE);
            tvFbjSelect.setEnabled(false);
            tvFbbSelect.setEnabled(false);
            tvFbjSelect.setImageResource(R.drawable.icon_pay_selected);
            tvFbbSelect.setImageResource(R.drawable.icon_pay_selected);
            ll_go2fbj.setEnabled(false);



            //个人模式 和 公务模式
            if (payOrderBean.getAccountType() == 1) {
                if (payOrderBean.getIsExceed() == 1) {
                    //公务且全免
                    showCompanyOnlyPrices();
                } else {
                    //公务非全免
                    showPersonPriceDetails();
                }
            } else {
                showPersonPriceDetails();
            }

        } else {
            // With no best voucher amount, the voucher row and its divider are hidden and
            // voucherSelected stays false.
            if (bestVoucherAmount.intValue() == 0) {
                llFbjInfo.setVisibility(View.GONE);
                viewFbbLine.setVisibility(View.GONE);
            } else {
                //默认选择分贝卷使用
                voucherSelected = true;
                tvFbjSelect.setBackgroundResource(R.drawable.icon_car_radio_selected);

                // This label uses the unformatted string, so for example 2000 shows as 20, without
                // the two decimals that updatePriceDisplay adds.
                tvFbj.setText(
                        "已选最大金额  ￥" + centsToYuanString(payOrderBean.getBestVouchersAccount()));


                // The usable list is kept only when a best amount exists; openTicketBill and
                // applySelectedVouchers read it later.
                availableTickets = payOrderBean.getVouchersCanUse();

            }

            //个人模式 和 公务模式
            if (payOrderBean.getAccountType() == 1) {
                if (payOrderBean.getIsExceed() == 1) {
                    //公务且全免
                    showCompanyOnlyPrices();
                } else {
                    //公务非全免
                    updatePriceDisplay();
                }
            } else {
                updatePriceDisplay();
            }
        }

        // The footer text depends only on the order type, and car orders hide the footer area
        // entirely.
        if (orderType == Constants.ProductType.CAR.getCode()) {
            llOverInfo.setVisibility(View.GONE);
            tvOverInfo.setText("超时未支付订单将自动关闭");
            tvOverInfo.setVisibility(View.INVISIBLE);
        } else if (orderType == Constants.ProductType.CARD.getCode() ||
                orderType == Constants.ProductType.PURCHASE.getCode()) {
            tvOverInfo.setText("超时未支付订单将自动关闭\n" +
                    "若购买失败，退款将会原路返回到您的账户");
            llOverInfo.setVisibility(View.VISIBLE);
        } else {
            tvOverInfo.setText("超时未支付订单将自动关闭\n" +
                    "若预订失败，退款将会原路返回到您的账户");
            llOverInfo.setVisibility(View.VISIBLE);
        }


    }
}

//支付前详情数据加载
private void loadPayOrder() {
    // The content stays hidden until bindPayOrder shows it, so a failed load leaves only the
    // enabled pull-to-refresh.
    startRefresh();
    llContent.setVisibility(View.GONE);

    //订单收银台 请求参数
    PayOrderRequest request = new PayOrderRequest();
    request.setFbOrderId(orderId);
    request.setOrderType(orderType);
    ApiRequestFactory.payability(this, request, new ApiRequestListener<PayOrderBean>() {
        @Override
        public void onSuccess(PayOrderBean response) {
            handlePayOrderResponse(response);
        }

        private void handlePayOrderResponse(PayOrderBean response) {
            // A success disables pull-to-refresh again, undoing the enable left by an earlier
            // failure.
            swipeRefreshLayout.setEnabled(false);
            payOrder = response;
            //UI 绑定
            bindPayOrder(payOrder);
        }

        @Override
        public void onFailure(long code, String msg, @Nullable String errorDetail) {
            ToastUtil.show(PublicCashierV2Activity.this, msg);
            swipeRefreshLayout.setEnabled(true);
        }

        @Override
        public void onFinish() {
            stopRefresh();
        }
    });
}

//初始化wx支付
private void initWxPay() {
    // This also registers payResultListener with the Alipay manager, which is how Alipay results
    // reach this activity.
    wxApi = WXPayUtils.createWXAPI(this);
    WXPayUtils.registerApp(wxApi);
    AlipayManager.getInstance().setListener(payResultListener);
}

/**
 * Created without an explicit Looper during field setup on the main thread, so its messages are
 * handled on the main thread.
 */
private Handler payHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        // obj holds the WXPayBean that submitPay parsed from the response.
        case msgWxPay:
            WXPayBean wxPayBean = (WXPayBean) msg.obj;
            WXPayUtils.pay(wxApi, wxPayBean);
            break;
        case msgPayFailed:
        case msgPayCancelled:
            loadPayOrder();
        case msgPaySucceeded:
        case msgPayResult:
            startActivity(PaySuccessActivity.buildIntent(PublicCashierV2Activity.this,
                    orderType, orderId));
            break;
        default:
            break;
        }
    }
};

/**
 * Divides by 100, which always gives an exact decimal, then strips trailing zeros: 12345 gives
 * 123.45 and 1000 gives 10. toPlainString keeps the stripped value out of exponent form such as
 * 1E+1.
 */
public static String centsToYuanString(BigDecimal cents) {
    BigDecimal yuan = cents.divide(new BigDecimal(100));
    return yuan.stripTrailingZeros().toPlainString();
}

//微信返回支付 EventBus
@Subscribe(threadMode = ThreadMode.POSTING)
public void onMessage(PayWxRelustEvent event) {
    // 0 opens the success screen; each other listed code reloads the order, some after a toast.
    // Unlisted codes do nothing.
    switch (event.getWx_code()) {
    case 0:
        //支付成功
        startActivity(PaySuccessActivity.buildIntent(PublicCashierV2Activity.this,
                orderType, orderId));
        break;
    case -1:
        loadPayOrder();
        break;
    case -2:
        ToastUtil.show(PublicCashierV2Activity.this, "取消支付");
        loadPayOrder();
        break;
    case -3:
        ToastUtil.show(PublicCashierV2Activity.this, "网络异常");
        loadPayOrder();
        break;
    case -4:
        loadPayOrder();
        break;
    case -5:
        ToastUtil.show(PublicCashierV2Activity.this, "您的微信版本过低");
        loadPayOrder();
        break;
    default:
        break;
    }
}


//选择分贝卷回调
@Subscribe(threadMode = ThreadMode.POSTING)
public void onMessage(List<FenBeiEffectiveTicketBean> tickets) {
    // Recomputes how far the chosen vouchers cover the personal amount, then reruns
    // updatePriceDisplay.
    voucherEventReceived = true;
    // Vouchers are used in list order. Each takes its full balance while the remainder stays above
    // 0; the first one that reaches or passes the remainder takes only the remainder and ends the
    // loop. Example: personal 5000 with vouchers of 3000 and 4000 gives 3000 and 2000, so
    // bestVoucherAmount becomes 5000 and any later vouchers are not sent.
    BigDecimal voucherResidueAmount = personalAmount;
    availableTickets = tickets;
    selectedTickets = new ArrayList<>();
    for (FenBeiEffectiveTicketBean bean : tickets) {
        if (bean.getSelectStatus() == 1) {
            selectedTickets.add(bean);
        }
    }

    //request参数构造
    if (voucherPayList != null) {
        // Cleared so vouchers from an earlier choice do not stay in the request.
        voucherPayList.clear();
    }

    if (!ListUtil.isEmpty(selectedTickets)) {
        bestVoucherAmount = new BigDecimal(0);
        for (FenBeiEffectiveTicketBean ticket : selectedTickets) {

            PayOrderPreRequest.VoucherPayDTOListBean bean = new PayOrderPreRequest.VoucherPayDTOListBean();

            if (voucherResidueAmount.subtract(ticket.getBalance()).intValue() > 0) {

                //分贝卷余额小于个人承担金额
                // 本卷默认扣掉全部余额  剩下顺延
                bean.setVoucherId(ticket.getVoucherId());
                bean.setBalance(ticket.getBalance());
                bean.setCurrentOperationAmount(ticket.getBalance());//默认分贝卷扣除本卷总额

                voucherResidueAmount = voucherResidueAmount.subtract(ticket.getBalance());//扣掉本卷额度后剩下顺延额度

                bestVoucherAmount = bestVoucherAmount.add(ticket.getBalance());//累积分贝卷可用总额

                voucherPayList.add(bean);

            } else {
                //本卷余额大于个人承担金额
                // 本卷值扣总额度 剩下舍弃
                bean.setCurrentOperationAmount(voucherResidueAmount);//默认分贝卷消费额度
                bean.setVoucherId(ticket.getVoucherId());
                bean.setBalance(ticket.getBalance());

                voucherPayList.add(bean);

                bestVoucherAmount = bestVoucherAmount.add(voucherResidueAmount);

                break;
            }
        }

    } else {
        bestVoucherAmount = new BigDecimal(0);
    }

    // voucherSelected follows whether any amount was allocated, so choosing no vouchers deselects
    // the voucher row.
    if (bestVoucherAmount.intValue() > 0) {
        voucherSelected = true;
    } else {
        voucherSelected = false;
    }

    updatePriceDisplay();
}

//获取分贝卷选中状态
private void applySelectedVouchers() {
    // Builds the per-voucher list only when a best amount exists, vouchers are selected and no
    // voucher event has arrived. It uses the same allocation as the voucher subscriber but leaves
    // bestVoucherAmount unchanged.
    if (payOrder.getBestVouchersAccount().intValue() != 0 && !voucherEventReceived && voucherSelected) {
        //未选择分贝卷的情况，默认选择最大额使用

        selectedTickets = new ArrayList<>();
        if (voucherPayList != null) {
            voucherPayList.clear();
        }

        // A nonzero best amount is required above, and in that case bindPayOrder has set
        // availableTickets from the response.
        for (FenBeiEffectiveTicketBean bean : availableTickets) {
            if (bean.getSelectStatus() == 1) {
                selectedTickets.add(bean);
            }
        }

        // The allocation starts from the full personal amount, matching what updatePriceDisplay
        // treats as payable.
        BigDecimal voucherResidueAmount = personalAmount;
        if (!ListUtil.isEmpty(selectedTickets)) {
            for (FenBeiEffectiveTicketBean ticket : selectedTickets) {

                PayOrderPreRequest.VoucherPayDTOListBean bean = new PayOrderPreRequest.VoucherPayDTOListBean();

                if (voucherResidueAmount.subtract(ticket.getBalance()).intValue() > 0) {
                    //分贝卷余额小于个人承担金额
                    // 本卷默认扣掉全部余额  剩下顺延
                    bean.setVoucherId(ticket.getVoucherId());
                    bean.setBalance(ticket.getBalance());
                    bean.setCurrentOperationAmount(ticket.getBalance());//默认分贝卷扣除本卷总额

                    voucherResidueAmount = voucherResidueAmount.subtract(ticket.getBalance());//扣掉本卷额度后剩下顺延额度

                    voucherPayList.add(bean);

                } else {
                    //本卷余额大于个人承担金额
                    // 本卷值扣总额度 剩下舍弃
                    bean.setCurrentOperationAmount(voucherResidueAmount);//默认分贝卷消费额度
                    bean.setVoucherId(ticket.getVoucherId());
                    bean.setBalance(ticket.getBalance());

                    voucherPayList.add(bean);

                    break;
                }
            }

        }

    }
}

//支付宝返回结果
private AlipayManager.PayCallback payResultListener = new AlipayManager.PayCallback() {
    // Success opens the success screen; failure reloads the order so the screen shows its current
    // state.
    @Override
    public void onPaySuccess(AlipayManagerPayResult payResult) {
        Log.i("dev", "RechargeActivity OnPayResultListener onPaySuccess " + payResult.toString());
        startActivity(PaySuccessActivity.buildIntent(PublicCashierV2Activity.this,
                orderType, orderId));
    }

    @Override
    public void onPayFailure(AlipayManagerPayResult payResult) {
        Log.i("dev", "RechargeActivity OnPayResultListener onPayFailed " + payResult.toString());
        loadPayOrder();
    }
};

//点击显示正常支付情况
private void showPersonPriceDetails() {
    // Fills the rows from the server's personPayVo instead of computing them. Each part is skipped
    // when its bean is missing, and the shared amount fields are overwritten with the server
    // values.
    if (!ListUtil.isEmpty(priceInfos)) {
        priceInfos.clear();
    }
    PayPriceInfo payPriceInfo = new PayPriceInfo();
    payPriceInfo.setLeft_txt("订单金额");
    payPriceInfo.setRight_txt(
            "￥" + PriceFormatUtil.twoDecimalFormat(Double.valueOf(centsToYuanString(payOrder.getTotalAmount()))));
    priceInfos.add(payPriceInfo);

    //公务/个人判断
    if (payOrder.getAccountType() == 1 && payOrder.getIsExceed() == 2
            && payOrder.getPersonPayVo() != null && payOrder.getPersonPayVo().getCompanyBean() != null) {
        // This row needs account type 1, isExceed 2 and both nested beans; otherwise no company
        // row is shown.
        PayPriceInfo payPriceInfo1 = new PayPriceInfo();
        payPriceInfo1.setLeft_txt("企业支付");
        payPriceInfo1.setRight_txt("-￥" + PriceFormatUtil.twoDecimalFormat(
                Double.valueOf(centsToYuanString(payOrder.getPersonPayVo().getCompanyBean().getAmountPublic()))));
        priceInfos.add(payPriceInfo1);
    }

    //分贝卷
    voucherAmount = new BigDecimal(0);
    // voucherAmount stays 0 and the arrow is hidden whenever any level of the voucher bean is
    // missing or the amount is 0.
    if (payOrder.getPersonPayVo() != null) {
        if (payOrder.getPersonPayVo().getAmountVoucherBean() != null) {
            if (payOrder.getPersonPayVo().getAmountVoucherBean().getAmountVoucher().intValue() != 0) {
                PayPriceInfo payPriceInfo2 = new PayPriceInfo();
                payPriceInfo2.setLeft_txt("分贝券支付");
                payPriceInfo2.setRight_txt("-￥" + PriceFormatUtil
                        .twoDecimalFormat(Double.valueOf(centsToYuanString(payOrder.getPersonPayVo().getAmountVoucherBean().getAmountVoucher()))));
                priceInfos.add(payPriceInfo2);

                voucherAmount = payOrder.getPersonPayVo().getAmountVoucherBean().getAmountVoucher();//分贝卷支付金额

                tvFbj.setText("已选金额  ￥" + PriceFormatUtil.twoDecimalFormat(
                        Double.valueOf(centsToYuanString(voucherAmount))));
            } else {
                tvFbj.setText("不使用券");
                ivFbjArr.setVisibility(View.GONE);
            }

        } else {
            tvFbj.setText("不使用券");
            ivFbjArr.setVisibility(View.GONE);
        }
    } else {
        tvFbj.setText("不使用券");
        ivFbjArr.setVisibility(View.GONE);
    }


    fbbDeduction = new BigDecimal(0);

    if (payOrder.getPersonPayVo() != null) {
        if (payOrder.getPersonPayVo().getAmountFbbBean() != null) {
            if (payOrder.getPersonPayVo().getAmountFbbBean().getAmountFbb().intValue() != 0) {
                PayPriceInfo payPriceInfo3 = new PayPriceInfo();
                payPriceInfo3.setLeft_txt("分贝币支付");
                payPriceInfo3.setRight_txt("-￥" + PriceFormatUtil.twoDecimalFormat(
                        Double.valueOf(centsToYuanString(payOrder.getPersonPayVo().getAmountFbbBean().getAmountFbb()))));

                tvFbbDikou.setVisibility(View.VISIBLE);
                tvFbbDikou.setText("抵扣" + PriceFormatUtil.twoDecimalFormat(
                        Double.valueOf(centsToYuanString(payOrder.getPersonPayVo().getAmountFbbBean().getAmountFbb()))));
                priceInfos.add(payPriceInfo3);
            }

            // fbbDeduction takes the server value even when it is 0, while the row is added only
            // for a nonzero amount.
            fbbDeduction = payOrder.getPersonPayVo().getAmountFbbBean().getAmountFbb();//分贝币抵扣额
        }
    }

    //第三方支付
    thirdPartAmount = new BigDecimal(0);
    // thirdPartAmount stays 0 unless the personal bean is present.
    if (payOrder.getPersonPayVo() != null && payOrder.getPersonPayVo().getPersonBean() != null) {
        thirdPartAmount = payOrder.getPersonPayVo().getPersonBean().getAmountPersonal();//第三方支付额度
    }

    priceAdapter.notifyDataSetChanged();
    // When personPayVo exists but payThirdBean is missing, the header keeps whatever text it had
    // before.
    if (payOrder.getPersonPayVo() != null) {
        if (payOrder.getPersonPayVo().getPayThirdBean() != null) {
            PriceFormatUtil.twoDecimalPlaces(Double.valueOf(centsToYuanString(payOrder.getPersonPayVo().getPayThirdBean().getAmountThird())));
            tvTitleStaffToBePaid.setText(Html.fromHtml("&yen;") + PriceFormatUtil.twoDecimalFormat(
                    Double.valueOf(centsToYuanString(payOrder.getPersonPayVo().getPayThirdBean().getAmountThird()))));
        }
    } else {
        tvTitleStaffToBePaid.setText(Html.fromHtml("&yen;") +"0.00");
    }
}

/**
 * 是否有未支付的打车订单
 */
private void checkOnGoingCarOrder() {
    startRefresh();
    ApiRequestFactory.onGoingOrderForPerson(this, new ApiRequestListener<OnGoingOrder>() {
        @Override
        public void onSuccess(OnGoingOrder response) {
            handleOngoingOrder(response);
        }

        private void handleOngoingOrder(OnGoingOrder response) {
            // A positive count with an empty list does nothing, so payment is neither submitted
            // nor blocked by a dialog; only a count of 0 goes on to submitPay.
            if (response.getWait_person_pay_order_count() > 0) {
                if (!ListUtil.isEmpty(response.getWait_person_pay_order_list())) {
                    showUnpaidCarOrderDialog(
                            response.getWait_person_pay_order_list().get(0).getOrder_id());
                }
            } else {
                submitPay();
            }
        }

        @Override
        public void onFailure(long code, String msg, String errorDetail) {
            ToastUtil.show(PublicCashierV2Activity.this, msg);
        }

        @Override
        public void onFinish() {
            stopRefresh();
        }
    });
}

/**
 * The parameter shadows the orderId field, so the detail screen opens for the unpaid car order,
 * not this cashier's order.
 */
private void showUnpaidCarOrderDialog(final String orderId) {
    DialogUtil.build2BtnTitleDialog(this,
            getString(R.string.not_pay_order_title),
            "有未支付打车订单，需要支付后才能继续下单",
            getString(R.string.cancel),
            getString(R.string.pay),
            false,
            new DialogUtil.DialogListener2Btn() {

                @Override
                public void onPositiveClick(View v) {
                }

                @Override
                public void onNegativeClick(View v) {
                    Intent intent = new Intent(PublicCashierV2Activity.this,
                            CarOrderDetailActivity.class);
                    // Request code 109 differs from 123, so returning from the car order enables
                    // pull-to-refresh in onActivityResult.
                    startActivityForResult(
                            intent.putExtra("order_id", orderId),
                            109);
                }
            }).show();
}
}
