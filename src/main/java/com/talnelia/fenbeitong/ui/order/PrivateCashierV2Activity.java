/*
 * Runs a personal-payment cashier for one order. It loads the order's payable breakdown, lets the
 * user combine Fbj vouchers, Fbb balance and a third-party channel (Alipay or WeChat Pay), then
 * submits the payment and moves to the success screen. loadPayability fetches a PayOrderBean,
 * which showPayOrder renders. After that, either refreshVoucherState or, for server status 13,
 * applyPersonPayVo splits personalAmount into vouchersAmount, fbbAmount and thirdPayAmount, and
 * refreshPayDetailTag redraws the summary and channel rows. WeChat results return as a
 * PayWxRelustEvent; Alipay results return through the AlipayManager callback.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.talnelia.fenbeitong.ui.order.model.PayOrderBean;
import com.talnelia.fenbeitong.ui.order.model.PayOrderPreBean;
import com.talnelia.fenbeitong.ui.order.model.PayOrderPreRequest;
import com.talnelia.fenbeitong.ui.order.model.PayOrderPreThirdRequest;
import com.talnelia.fenbeitong.ui.order.model.PayOrderRequest;
import com.talnelia.fenbeitong.ui.order.model.PayWxRelustEvent;
import com.talnelia.fenbeitong.ui.wallet.FenBeiTicketBillActivity;
import com.talnelia.fenbeitong.ui.wallet.model.FenBeiEffectiveTicketBean;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrivateCashierV2Activity extends BaseRefreshActivity {
    @Bind(R.id.ll_fbj_info)
    LinearLayout llFbjInfo;//FbjBottom
    @Bind(R.id.tv_fbj)
    TextView tvFbj;//Fbj
    @Bind(R.id.iv_fbj_arr)
    ImageView ivFbjArr;//Fbj
    @Bind(R.id.tv_over_time)
    TextView tvOverTime;//剩余时间数字
    @Bind(R.id.view_fbb_line)
    View viewFbbLine;//Fbb
    @Bind(R.id.tv_fbb_dikou)
    TextView tvFbbDikou;//Fbb
    @Bind(R.id.tv_fbj_locking)
    TextView tvFbjLocking;//锁定
    @Bind(R.id.tv_fbb_locking)
    TextView tvFbbLocking;//锁定
    @Bind(R.id.ll_over_info)
    LinearLayout llOverInfo;//超时bottom
    @Bind(R.id.tv_over_info)
    TextView tvOverInfo;//超时描述
    @Bind(R.id.tv_order_title)
    TextView tvOrderTitle;//企业支付
    @Bind(R.id.btn_pay_now)
    Button btnPayNow;
    @Bind(R.id.ll_fbt_pay)
    LinearLayout llFbtPay;//FbtBottom
    @Bind(R.id.tv_select_other)
    TextView tvSelectOther;
    @Bind(R.id.ll_select_pay)
    LinearLayout ll_select_pay;
    @Bind(R.id.tv_order_exceed)
    TextView tvOrderExceed;//超出多少
    @Bind(R.id.tv_alipay_price)
    TextView tvAlipayPrice;
    @Bind(R.id.tv_alipay_nonuse)
    TextView tvAlipayNonuse;
    @Bind(R.id.tv_wx_price)
    TextView tvWxPrice;
    @Bind(R.id.tv_wx_nonuse)
    TextView tvWxNonuse;
    @Bind(R.id.tv_title_staff_to_be_paid)
    TextView tvTitleStaffToBePaid;
    @Bind(R.id.tv_alipay_select)
    ImageView tvAlipaySelect;
    @Bind(R.id.tv_wx_select)
    ImageView tvWxSelect;
    @Bind(R.id.tv_fbb_select)
    ImageView tvFbbSelect;//fbb选择
    @Bind(R.id.tv_fbj_select)
    ImageView tvFbjSelect;//fbj选择
    @Bind(R.id.ll_content_layout)
    LinearLayout llContent;
    @Bind(R.id.tv_order_desc)
    TextView tv_order_desc;//订单描述
    @Bind(R.id.tv_details_tag)
    TextView tv_details_tag;
    @Bind(R.id.tv_fbb)
    TextView tv_fbb;//分贝币余额
    @Bind(R.id.ll_detail_title)
    RelativeLayout ll_detail_title;
    @Bind(R.id.ll_go2fbj)
    LinearLayout ll_go2fbj;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Builds the launch intent. initViews reads the same "order_type" and "order_id" keys back, so
     * a missing type becomes 0 there.
     */
    public static Intent newIntent(Context context, int orderType, String orderId) {
        Intent intent = new Intent(context, PrivateCashierV2Activity.class);
        intent.putExtra("order_type", orderType);
        intent.putExtra("order_id", orderId);
        return intent;
    }

    /**
     * WeChat API handle, created in initWxApi and used by the handler's msgWxPay case to launch
     * WeChat Pay.
     */
    private IWXAPI wxApi;
    /**
     * Channel code sent to the server and compared throughout the class. It starts as Alipay, and
     * onClick switches it between "PAY_ALI_APP" and "PAY_WX_APP".
     */
    private String thirdPartChannel = "PAY_ALI_APP";
    private boolean payRequested = false;
    /**
     * Set in loadPayability's success callback before showPayOrder runs. Most later methods read
     * it and depend on the load having finished.
     */
    PayOrderBean payOrder;

    private String orderId;
    private int orderType;
    //分贝币总额
    BigDecimal fbbAmount;
    //FBB是否选择
    boolean fbbSelected;
    //FBJ是否选择
    boolean fbjSelected;
    BigDecimal thirdPayAmount;//第三方支付
    BigDecimal personalAmount;//个人支付
    /**
     * Fbb balance from the server; refreshVoucherState caps fbbAmount at this value.
     */
    BigDecimal fbbBalance;
    /**
     * The candidate voucher deduction. It holds the server's best combination at load, or the
     * total of a manual selection from the List subscriber. refreshVoucherState copies it into
     * vouchersAmount only while vouchers are selected.
     */
    BigDecimal bestVouchersAmount;
    int cashierPayStatus;
    private List<FenBeiEffectiveTicketBean> selectedTickets;//选中的券
    List<FenBeiEffectiveTicketBean> vouchersCanUse;//所有可用券


    /**
     * Message codes for the handler. Only msgWxPay carries an object (a WXPayBean); the success
     * codes need none.
     */
    private final int msgWxPay = 1000;
    private final int msgPaySuccessFirst = 1001;
    private final int msgPaySuccessSecond = 1002;
    private final int msgPaySuccessThird = 1003;
    private final int msgPaySuccessFourth = 1004;

    private String pendingTitle = "";
    private String pendingMessage = "";
    /**
     * The voucher deduction actually applied and sent as the personal voucher price. It is zero
     * whenever vouchers are not selected.
     */
    BigDecimal vouchersAmount;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * messages sent from network callbacks are handled on that thread. Any of the four success
     * codes opens PaySuccessActivity for this order.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case msgWxPay:
                    WXPayBean wxPayBean = (WXPayBean) msg.obj;
                    WXPayUtils.pay(wxApi, wxPayBean);
                    break;
                case msgPaySuccessFirst:
                case msgPaySuccessSecond:
                case msgPaySuccessThird:
                case msgPaySuccessFourth:
                    Intent intent = PaySuccessActivity.buildIntent(PrivateCashierV2Activity.this, orderType, orderId);
                    startActivity(intent);
                    break;
            }
        }
    };
    /**
     * Registered on AlipayManager in initWxApi. Success opens the success screen for this order;
     * failure only logs, which leaves the user on the cashier.
     */
    private AlipayManager.PayCallback payResultListener = new AlipayManager.PayCallback() {
        @Override
        public void onPaySuccess(AlipayManagerPayResult payResult) {
            Log.i("cashier", "RechargeActivity OnPayResultListener onPaySuccess " + payResult.toString());
            Intent intent = PaySuccessActivity.buildIntent(PrivateCashierV2Activity.this, orderType, orderId);
            startActivity(intent);
        }

        @Override
        public void onPayFailure(AlipayManagerPayResult payResult) {
            Log.i("cashier", "RechargeActivity OnPayResultListener onPayFailed " + payResult.toString());
        }
    };



    /**
     * EventBus registration comes before any request so that voucher and WeChat events can reach
     * this instance. initViews must run before loadPayability because the request uses the orderId
     * and orderType read there. refreshPayChannelSelection marks the default Alipay channel
     * straight away, while the load is still pending.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar("支付订单", "");
        EventBus.getDefault().register(this);
        initWxApi();
        initViews();
        loadPayability();
        refreshPayChannelSelection();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void refresh() {
    }

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_cashier_private;
    }

    private void initViews() {
        orderId = getIntent().getStringExtra("order_id");
        orderType = getIntent().getIntExtra("order_type", 0);
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        // Pull-to-refresh starts disabled. It is switched on only after a failed load or by
        // onActivityResult.
        swipeRefreshLayout.setEnabled(false);
        tvFbbSelect.setBackgroundResource(R.drawable.icon_pay_normal_new);
        tvFbjSelect.setBackgroundResource(R.drawable.icon_pay_normal_new);
    }

    /**
     * Draws the radio state for the current channel. Any value other than the two codes leaves
     * both icons unchanged.
     */
    private void refreshPayChannelSelection() {
        if (thirdPartChannel.equals("PAY_ALI_APP")) {
            tvAlipaySelect.setBackgroundResource(R.drawable.icon_radio_selected_new);
            tvWxSelect.setBackgroundResource(R.drawable.icon_pay_normal);
        } else if (thirdPartChannel.equals("PAY_WX_APP")) {
            tvAlipaySelect.setBackgroundResource(R.drawable.icon_pay_normal);
            tvWxSelect.setBackgroundResource(R.drawable.icon_radio_selected_new);
        }
    }

    /**
     * llContent stays hidden until showPayOrder succeeds, so no empty amounts are shown.
     * stopRefresh runs in onFinish after either outcome.
     */
    private void loadPayability() {
        startRefresh();
        llContent.setVisibility(View.GONE);
        PayOrderRequest payOrderRequest = new PayOrderRequest();
        payOrderRequest.setFbOrderId(orderId);
        payOrderRequest.setOrderType(orderType);
        ApiRequestFactory.payability(this, payOrderRequest, new ApiRequestListener<PayOrderBean>() {
            @Override
            public void onSuccess(PayOrderBean payOrderBean) {
                swipeRefreshLayout.setEnabled(false);
                // payOrder must be assigned before showPayOrder runs. showPayOrder reads this
                // field rather than its parameter for the balance and the public amount, and so do
                // the methods it calls.
                payOrder = payOrderBean;
                showPayOrder(payOrderBean);
            }

            @Override
            public void onFailure(long code, String errorMsg, @Nullable String errorDetail) {
                ToastUtil.show(PrivateCashierV2Activity.this, errorMsg);
                swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    private void showPayOrder(PayOrderBean payOrderBean) {
        // A null body ends the screen with a toast rather than leaving an empty cashier open.
        if (payOrderBean == null) {
            ToastUtil.show(PrivateCashierV2Activity.this, "初始化失败");
            finish();
            return;
        }
        llContent.setVisibility(View.VISIBLE);
        tv_fbb.setText(
                "余额" + PriceFormatUtil.twoDecimalFormat(
                        Double.valueOf(centsToYuanText(payOrder.getFbbBalance()))));
        tv_order_desc.setText(payOrderBean.getFbOrderSnapshot());
        cashierPayStatus = payOrderBean.getCashierPayStatus();
        tvOverTime.setText(payOrderBean.getDeadlineTime());
        fbbBalance = payOrderBean.getFbbBalance();
        vouchersAmount = payOrderBean.getBestVouchersAccount();
        bestVouchersAmount = payOrderBean.getBestVouchersAccount();
        personalAmount = payOrderBean.getPersonalAmount();
        // For status 13, the Fbb and Fbj selectors are disabled and shown with the lock icon, and
        // the ticket bill cannot be opened. The split comes from the server's personPayVo through
        // applyPersonPayVo instead of being computed locally.
        if (payOrderBean.getCashierPayStatus() == 13) {
            tvFbbLocking.setVisibility(View.VISIBLE);
            tvFbjLocking.setVisibility(View.VISIBLE);
            tvFbjSelect.setEnabled(false);
            tvFbbSelect.setEnabled(false);
            tvFbjSelect.setImageResource(R.drawable.icon_pay_selected_lock_new);
            tvFbbSelect.setImageResource(R.drawable.icon_pay_selected_lock_new);
            ll_go2fbj.setEnabled(false);
            // In both branches the split is skipped only for accountType 1 with isExceed 1, the
            // case in which the personal payment sections are hidden further down.
            if (payOrderBean.getAccountType() == 1) {
                if (payOrderBean.getIsExceed() != 1) {
                    applyPersonPayVo();
                }
            } else {
                applyPersonPayVo();
            }
        } else {
            // With no best combination, the label only invites viewing vouchers. Otherwise
            // vouchers start selected at the server's best amount and vouchersCanUse is kept for
            // the ticket bill. In the zero case vouchersCanUse stays null unless a voucher event
            // sets it.
            if (payOrderBean.getBestVouchersAccount().intValue() == 0) {
                tvFbj.setText("暂无可用券   查看");
            } else {
                fbjSelected = true;
                tvFbjSelect.setBackgroundResource(R.drawable.icon_pay_selected_new);
                tvFbj.setText(
                        "按最优组合扣减  ￥" +
                        centsToYuanText(payOrderBean.getBestVouchersAccount()));
                vouchersCanUse = payOrderBean.getVouchersCanUse();
            }

            if(payOrderBean.getAccountType() == 1){
                if(payOrderBean.getIsExceed() != 1){
                    refreshVoucherState();
                }
            }else{
                refreshVoucherState();
            }
        }
        // accountType 1 hides the detail title. isExceed 1 then shows the company-payment title
        // and button and hides the channel and selection rows. Any other value keeps those rows
        // and shows the rule amount from getPublicAmount, with a notice that the excess is paid
        // personally.
        if (payOrderBean.getAccountType() == 1) {
            ll_detail_title.setVisibility(View.GONE);
            if (payOrderBean.getIsExceed() == 1) {
                //不超标
                tvOrderTitle.setText("企业支付");
                btnPayNow.setText("企业支付");
                ll_select_pay.setVisibility(View.GONE);
                llFbtPay.setVisibility(View.GONE);
                tvSelectOther.setVisibility(View.GONE);
            } else {
                //超标
                tvOverInfo.setText("个人待支付金额");
                tvOrderExceed.setVisibility(View.VISIBLE);
                tvOrderExceed.setText("您当前规则标准为" + PriceFormatUtil.twoDecimalFormat(
                        Double.valueOf(centsToYuanText(payOrder.getPublicAmount()))) + "元，超额部分需要您个人支付");
            }
        }

        // Car orders hide the timeout note. Card and purchase orders mention a refund if buying
        // fails; all other types mention a refund if booking fails.
        if (orderType == Constants.ProductType.CAR.getCode()) {
            llOverInfo.setVisibility(View.GONE);
            tvOverInfo.setText("超时未支付订单将自动关闭");
            tvOverInfo.setVisibility(View.INVISIBLE);
        } else if (orderType == Constants.ProductType.CARD.getCode() || orderType == Constants.ProductType.PURCHASE.getCode()) {
            tvOverInfo.setText("超时未支付订单将自动关闭\n若购买失败，退款将会原路返回到您的账户");
            llOverInfo.setVisibility(View.VISIBLE);
        } else {
            tvOverInfo.setText("超时未支付订单将自动关闭\n若预订失败，退款将会原路返回到您的账户");
            llOverInfo.setVisibility(View.VISIBLE);
        }
        // Html.fromHtml yields the yen sign, and string concatenation turns it into plain text
        // before the formatted total is appended.
        tvTitleStaffToBePaid.setText(Html.fromHtml("&yen;")
                + PriceFormatUtil.twoDecimalFormat(
                        Double.valueOf(centsToYuanText(payOrderBean.getTotalAmount()))));
    }



    /**
     * 提交支付
     */
    private void submitPayment() {

        // For status 13 the third-party trade endpoint is called with only the order id and
        // channel; no amounts are sent on this path, which matches the locked selectors shown for
        // this status.
        if (payOrder.getCashierPayStatus() == 13) {
            PayOrderPreThirdRequest payOrderPreThirdRequest = new PayOrderPreThirdRequest();
            payOrderPreThirdRequest.setFbOrderId(orderId);
            payOrderPreThirdRequest.setThirdPartChannel(thirdPartChannel);
            startRefresh();
            ApiRequestFactory.paythirdtrade(this, payOrderPreThirdRequest, new ApiRequestListener<PayOrderPreBean>() {
                @Override
                public void onSuccess(PayOrderPreBean payOrderPreBean) {
                    // When the response says no third-party step is needed, the success screen
                    // opens directly.
                    if (payOrderPreBean.isThirdPartPay()) {
                        if ("PAY_WX_APP".equals(payOrderPreBean.getThirdPartChannel())) {
                            // The WeChat payload is a JSON string, parsed into a WXPayBean and
                            // handed to the handler, which calls WXPayUtils.pay on the handler's
                            // looper thread.
                            WXPayBean wxPayBean = JSON.parseObject(payOrderPreBean.getThirdPartResult(), WXPayBean.class);

                            Message message = Message.obtain();
                            message.what = msgWxPay;
                            message.obj = wxPayBean;
                            handler.sendMessage(message);

                        } else if ("PAY_ALI_APP".equals(payOrderPreBean.getThirdPartChannel())) {
                            AlipayManager.getInstance().pay(PrivateCashierV2Activity.this, payOrderPreBean.getThirdPartResult());
                        }
                    } else {
                        Intent intent = PaySuccessActivity.buildIntent(PrivateCashierV2Activity.this, orderType, orderId);
                        startActivity(intent);
                    }
                }

                @Override
                public void onFailure(long code, String errorMsg, @Nullable String errorDetail) {
                    ToastUtil.show(PrivateCashierV2Activity.this, errorMsg);
                }

                @Override
                public void onFinish() {
                    stopRefresh();
                }
            });
        } else {

            // The normal path sends the whole split computed by refreshVoucherState or
            // applyPersonPayVo: the total, the personal, Fbb and voucher parts, and the
            // third-party remainder.
            PayOrderPreRequest payOrderPreRequest = new PayOrderPreRequest();
            payOrderPreRequest.setOrderType(orderType);
            payOrderPreRequest.setFbOrderId(orderId);
            payOrderPreRequest.setTotalPayPrice(payOrder.getTotalAmount());
            payOrderPreRequest.setPersonalPayPrice(personalAmount);
            payOrderPreRequest.setPersonFbbPayPrice(fbbAmount);
            payOrderPreRequest.setPersonVouchersPayPrice(vouchersAmount);

            // With vouchers selected, the per-voucher list is rebuilt or reused through
            // buildVoucherPayList. Otherwise an empty list is sent.
            if (fbjSelected) {
                buildVoucherPayList();
                payOrderPreRequest.setVoucherPayDTOList(voucherPayList);
            } else {
                payOrderPreRequest.setVoucherPayDTOList(new ArrayList<PayOrderPreRequest.VoucherPayDTOListBean>());
            }
            // The third-party price is left unset only for accountType 1 with isExceed 1.
            // stripTrailingZeros keeps the value but drops trailing zeros; for example, 1800
            // becomes 1.8E+3 with scale -2.
            if (payOrder.getAccountType() == 1) {
                if (payOrder.getIsExceed() != 1) {
                    payOrderPreRequest.setThirdPartPayPrice(thirdPayAmount.stripTrailingZeros());
                }
            } else {
                payOrderPreRequest.setThirdPartPayPrice(thirdPayAmount.stripTrailingZeros());
            }

            payOrderPreRequest.setThirdPartChannel(thirdPartChannel);

            startRefresh();
            ApiRequestFactory.payordertrade(PrivateCashierV2Activity.this, payOrderPreRequest, new ApiRequestListener<PayOrderPreBean>() {
                @Override
                public void onSuccess(PayOrderPreBean payOrderPreBean) {
                    // A returned status 13 locks the selectors here, as showPayOrder does on load,
                    // so the split shown can no longer be edited.
                    if (payOrderPreBean.getPayStatus() == 13) {
                        tvFbbLocking.setVisibility(View.VISIBLE);
                        tvFbjLocking.setVisibility(View.VISIBLE);
                        tvFbjSelect.setEnabled(false);
                        tvFbbSelect.setEnabled(false);
                        tvFbjSelect.setImageResource(R.drawable.icon_pay_selected_lock_new);
                        tvFbbSelect.setImageResource(R.drawable.icon_pay_selected_lock_new);
                        ll_go2fbj.setEnabled(false);
                    }
                    if (payOrderPreBean.isThirdPartPay()) {
                        if ("PAY_WX_APP".equals(payOrderPreBean.getThirdPartChannel())) {
                            WXPayBean wxPayBean = JSON.parseObject(payOrderPreBean.getThirdPartResult(), WXPayBean.class);
                            Message message = Message.obtain();
                            message.what = msgWxPay;
                            message.obj = wxPayBean;
                            handler.sendMessage(message);
                        } else if ("PAY_ALI_APP".equals(payOrderPreBean.getThirdPartChannel())) {
                            AlipayManager.getInstance().pay(PrivateCashierV2Activity.this, payOrderPreBean.getThirdPartResult());
                        }
                    } else {
                        Intent intent = PaySuccessActivity.buildIntent(PrivateCashierV2Activity.this, orderType, orderId);
                        startActivity(intent);
                    }
                }

                @Override
                public void onFailure(long code, String errorMsg, @Nullable String errorDetail) {
                    ToastUtil.show(PrivateCashierV2Activity.this, errorMsg);
                }

                @Override
                public void onFinish() {
                    stopRefresh();
                }
            });
        }
    }

    @OnClick({R.id.btn_pay_now, R.id.ll_go2fbj, R.id.tv_wx_select, R.id.tv_alipay_select, R.id.tv_fbb_select, R.id.tv_fbj_select, R.id.ll_fbj_info, R.id.ll_fbb_info})
    @Override
    public void onClick(View v) {
        // Each case handles one view bound through @OnClick; actionbar_back is not among those
        // ids.
        switch (v.getId()) {
            case R.id.actionbar_back:
                onBackPressed();
                break;
            case R.id.tv_alipay_select:
                thirdPartChannel = "PAY_ALI_APP";
                // The tag switches to plain channel wording only when the third-party amount
                // equals the full total. compareTo treats 100 and 100.00 as equal. Otherwise
                // refreshPayDetailTag's mixed wording stays. Both channel cases need payOrder and
                // thirdPayAmount to be loaded.
                if(thirdPayAmount.compareTo(payOrder.getTotalAmount()) == 0){
                    tv_details_tag.setText("使用支付宝支付");
                }
                tvAlipayPrice.setVisibility(View.VISIBLE);
                tvWxPrice.setVisibility(View.GONE);
                refreshPayChannelSelection();
                break;
            case R.id.tv_wx_select:
                thirdPartChannel = "PAY_WX_APP";
                if(thirdPayAmount.compareTo(payOrder.getTotalAmount()) == 0){
                    tv_details_tag.setText("使用微信支付");
                }
                tvAlipayPrice.setVisibility(View.GONE);
                tvWxPrice.setVisibility(View.VISIBLE);
                refreshPayChannelSelection();
                break;
            // Car orders pay straight away. Other types first check for an unpaid car order, which
            // blocks the payment.
            case R.id.btn_pay_now:
                //支付
                if (orderType == Constants.ProductType.CAR.getCode()) {
                    submitPayment();
                } else {
                    checkOngoingOrder();
                }
                break;
            case R.id.ll_go2fbj:
                openTicketBill();
                break;
            case R.id.tv_fbj_select:
                // Flips the icon and the flag, then refreshVoucherState recomputes the split. That
                // method sets fbjSelected back to false when the candidate amount is zero, so a
                // tap on an empty voucher row ends up deselected.
                if (fbjSelected) {
                    tvFbjSelect.setBackgroundResource(R.drawable.icon_pay_normal_new);
                } else {
                    tvFbjSelect.setBackgroundResource(R.drawable.icon_pay_selected_new);
                }
                fbjSelected = !fbjSelected;
                refreshVoucherState();
                break;
            case R.id.tv_fbb_select:
                // The same toggle for Fbb; refreshVoucherState then recalculates fbbAmount from
                // the new flag.
                if (fbbSelected) {
                    tvFbbSelect.setBackgroundResource(R.drawable.icon_pay_normal_new);
                } else {
                    tvFbbSelect.setBackgroundResource(R.drawable.icon_pay_selected_new);
                }
                fbbSelected = !fbbSelected;
                refreshVoucherState();
                break;
        }
    }

    /**
     * Passes the usable and unusable vouchers and personalAmount to the bill screen with request
     * code 123. onActivityResult reads nothing from the result, so voucher changes take effect
     * only through the List subscriber.
     */
    private void openTicketBill() {
        Intent intent = FenBeiTicketBillActivity.createIntent(PrivateCashierV2Activity.this, vouchersCanUse,
                payOrder.getVouchersNotCanUse(), "Cashier", "", personalAmount);
        startActivityForResult(intent, 123);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than request 123 with data re-enables pull-to-refresh.
        if (requestCode != 123 || data == null) {
            swipeRefreshLayout.setEnabled(true);
        }
    }

    /**
     * Maps the order type to a detail destination opened through MainActivity. Purchase orders go
     * to the private order list instead, and types not listed open nothing.
     */
    private void navigateToOrderDetail() {
        if (orderType == Constants.ProductType.HOTEL.getCode()) {
            Intent intent = MainActivity.createIntentWithOrder(this, orderId, MainActivity.PushSkipType.HOTEL_ORDER_DETAIL);
            startActivity(intent);
        } else if (orderType == Constants.ProductType.TRAIN.getCode()) {
            Intent intent = MainActivity.createIntentWithOrder(this, orderId, MainActivity.PushSkipType.TRAIN_ORDER_DETAIL);
            startActivity(intent);
        } else if (orderType == Constants.ProductType.PURCHASE.getCode()) {
            // 代采私有订单
            Intent intent = MainActivity.createIntentWithOrder(this, orderId, MainActivity.PushSkipType.PURCHASE_PRIVATE_ORDER_LIST);
            startActivity(intent);
        } else if (orderType == Constants.ProductType.PLANE.getCode()) {
            Intent i = MainActivity.createIntentWithOrder(this, orderId, MainActivity.PushSkipType.AIRLINE_ORDER_DETAIL);
            startActivity(i);
        } else if (orderType == Constants.ProductType.CAR.getCode()) {
            Intent i = MainActivity.createIntentWithOrder(this, orderId, MainActivity.PushSkipType.CAR_ORDER_DETAIL);
            startActivity(i);
        } else if (orderType == Constants.ProductType.CARD.getCode()) {
            Intent i = MainActivity.createIntentWithOrder(
                    this, orderId, MainActivity.PushSkipType.CARD_ORDER_DETAIL);
            startActivity(i);
        } else if (orderType == Constants.ProductType.MOVIE.getCode()) {
            Intent i = MainActivity.createIntentWithOrder(
                    this, orderId, MainActivity.PushSkipType.MOVIE_ORDER_DETAIL);
            startActivity(i);
        } else if (orderType == Constants.ProductType.TAKEAWAY.getCode()) {
            Intent i = MainActivity.createIntentWithOrder(
                    this, orderId, MainActivity.PushSkipType.TAKEAWAY_ORDER_DETAIL);
            startActivity(i);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back only shows a confirmation. Confirming opens
        // the order detail, and the other button keeps the user here. Car orders leave out the
        // note that the order is kept for 15 minutes.
        if (orderType == Constants.ProductType.CAR.getCode()) {
            DialogUtil.build2BtnTitleDialog(this, "确认放弃支付？", "请尽快支付", "确认离开", "继续支付", true, new DialogUtil.DialogListener2Btn() {
                @Override
                public void onPositiveClick(View v) {
                    navigateToOrderDetail();
                }

                @Override
                public void onNegativeClick(View v) {
                }
            }).show();
        } else {
            DialogUtil.build2BtnTitleDialog(this, "确认放弃支付？", "订单会保留15分钟，请尽快支付", "确认离开", "继续支付", true, new DialogUtil.DialogListener2Btn() {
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

    /**
     * Recomputes the split from bestVouchersAmount and the two flags. Example: personalAmount
     * 5000, a candidate of 1200 with vouchers selected, and Fbb selected with fbbBalance 2000.
     * This gives vouchersAmount 1200, room for Fbb of 3800, fbbAmount min(2000, 3800) = 2000, and
     * thirdPayAmount 5000 - 1200 - 2000 = 1800, displayed as 18.
     */
    private void refreshVoucherState() {
        vouchersAmount = bestVouchersAmount;
        //券
        if (vouchersAmount.intValue() == 0 || fbjSelected == false) {
            // Reached when the candidate is zero or vouchers are deselected. The row is grayed,
            // deselection is forced and vouchersAmount ends at 0. The label offers viewing when
            // the server had no best amount, or shows the usable count; with an empty usable list
            // the label is left unchanged.
            tvFbj.setTextColor(Color.parseColor("#999999"));
            ivFbjArr.setImageResource(R.drawable.icon_pay_gray_arr);
            fbjSelected = false;
            tvFbjSelect.setBackgroundResource(R.drawable.icon_pay_normal_new);
            if (payOrder.getBestVouchersAccount().intValue() == 0) {
                tvFbj.setText("暂无可用券   查看");
            } else if(!ListUtil.isEmpty(payOrder.getVouchersCanUse())){
                tvFbj.setText(payOrder.getVouchersCanUse().size() + "张券可用   选择");
            }
            vouchersAmount = new BigDecimal(0);
        } else {
            fbjSelected = true;
            tvFbjSelect.setBackgroundResource(R.drawable.icon_pay_selected_new);
            // The label says whether the amount is the server's best combination or a manual
            // choice from the ticket bill.
            if(!manualVoucherSelect) {
                tvFbj.setText("按最优组合扣减 ￥" + PriceFormatUtil.twoDecimalFormat(
                        Double.valueOf(centsToYuanText(vouchersAmount))) + "   修改");
            }else{
                tvFbj.setText("手动选择扣减 ￥" + PriceFormatUtil.twoDecimalFormat(
                        Double.valueOf(centsToYuanText(vouchersAmount))) + "   修改");
            }
            tvFbj.setTextColor(Color.parseColor("#FB4646"));
            ivFbjArr.setImageResource(R.drawable.icon_pay_red_arr);
        }

        //Fb币
        fbbAmount = new BigDecimal(0);
        // Fbb covers whatever the vouchers leave, floored at 0, and never more than the balance.
        // When Fbb is not selected, fbbAmount stays 0 and the deduction label is hidden.
        if (fbbSelected) {
            BigDecimal subtract = personalAmount.subtract(vouchersAmount);
            if (subtract.signum() < 0) {
                subtract = new BigDecimal(0);
            }

            if (fbbBalance.intValue() < subtract.intValue()) {
                fbbAmount = fbbBalance;
            } else {
                fbbAmount = subtract;
            }
            tvFbbDikou.setVisibility(View.VISIBLE);
            tvFbbDikou.setText("扣减 "
                    + PriceFormatUtil.twoDecimalFormat(
                    Double.valueOf(centsToYuanText(fbbAmount))));
        } else {
            tvFbbDikou.setVisibility(View.GONE);
        }

        //第三方支付个人支付 -  券 - fb币
        thirdPayAmount = personalAmount.subtract(vouchersAmount).subtract(fbbAmount);
        // The remainder goes to the third-party channel and is floored at 0 when vouchers and Fbb
        // exceed the personal amount.
        if (thirdPayAmount.intValue() < 0) {
            thirdPayAmount = new BigDecimal(0);
        }

        refreshPayDetailTag();
    }

    /**
     * Used for status 13 orders, where the split comes from the server's personPayVo rather than
     * from local rules. Each part defaults to 0 when its bean is missing. A missing or zero
     * voucher part hides the arrow and shows no-voucher text.
     */
    private void applyPersonPayVo() {
        //个人支付券
        vouchersAmount = new BigDecimal(0);
        if (payOrder.getPersonPayVo() != null) {
            if (payOrder.getPersonPayVo().getAmountVoucherBean() != null) {
                if (payOrder.getPersonPayVo().getAmountVoucherBean().getAmountVoucher().intValue() != 0) {
                    vouchersAmount =
                            payOrder.getPersonPayVo().getAmountVoucherBean().getAmountVoucher();
                    tvFbj.setText("已选金额  ￥" + PriceFormatUtil.twoDecimalFormat(
                            Double.valueOf(centsToYuanText(vouchersAmount))));
                    fbjSelected = true;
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
        //fb币
        fbbAmount = new BigDecimal(0);
        if (payOrder.getPersonPayVo() != null
                && payOrder.getPersonPayVo().getAmountFbbBean() != null) {
            if (payOrder.getPersonPayVo().getAmountFbbBean().getAmountFbb().intValue() != 0) {
                tvFbbDikou.setVisibility(View.VISIBLE);
                tvFbbDikou.setText("扣减 " + PriceFormatUtil.twoDecimalFormat(
                        Double.valueOf(centsToYuanText(payOrder.getPersonPayVo().getAmountFbbBean().getAmountFbb()))));
                // fbbSelected turns on only for a nonzero amount, but fbbAmount takes the server
                // value either way.
                fbbSelected = true;
            }
            fbbAmount = payOrder.getPersonPayVo().getAmountFbbBean().getAmountFbb();
        }
        thirdPayAmount = new BigDecimal(0);
        if (payOrder.getPersonPayVo() != null && payOrder.getPersonPayVo().getPersonBean() != null) {
        }
        if (payOrder.getPersonPayVo() != null) {
            if (payOrder.getPersonPayVo().getPayThirdBean() != null) {
                PriceFormatUtil.twoDecimalPlaces(
                        Double.valueOf(
                                centsToYuanText(payOrder.getPersonPayVo().getPayThirdBean().getAmountThird()))
                );
                // thirdPayAmount takes the server's third-party figure, so the summary tag and the
                // channel prices show it.
                thirdPayAmount = payOrder.getPersonPayVo().getPayThirdBean().getAmountThird();
            }
        }
        refreshPayDetailTag();
    }


    /**
     * The Alipay listener is set on the shared AlipayManager here, before any pay call.
     */
    private void initWxApi() {
        // wxApi is kept for the handler's WeChat call, and registerApp runs here before any
        // payment can start.
        wxApi = WXPayUtils.createWXAPI(this);
        WXPayUtils.registerApp(wxApi);
        AlipayManager.getInstance().setListener(payResultListener);
    }

    /**
     * Divides by 100 and strips zeros for display: 12345 gives "123.45" and 1000 gives "10".
     * Division by 100 always terminates, so divide needs no rounding mode. A null argument throws
     * NullPointerException.
     */
    public static String centsToYuanText(BigDecimal cents) {
        return cents.divide(new BigDecimal(100)).stripTrailingZeros().toPlainString();
    }

    /**
     * Per-voucher lines sent with the payment. The List subscriber fills it for manual choices and
     * buildVoucherPayList fills it otherwise; each clears it before refilling.
     */
    List<PayOrderPreRequest.VoucherPayDTOListBean> voucherPayList = new ArrayList<>();
    /**
     * Set once a manual choice arrives and never reset in this class. It switches the label
     * wording and stops buildVoucherPayList from overwriting the manual list.
     */
    boolean manualVoucherSelect = false;
    // 按顺序用选中的券抵扣个人支付金额
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(List<FenBeiEffectiveTicketBean> selectedTicketBeanList) {
        // POSTING mode runs this on the thread that posts the list. Example: personalAmount 5000
        // and selected balances 2000, 2000, 3000. The first two are used in full (remaining 3000,
        // then 1000), the third is cut to 1000 and the loop stops, giving bestVouchersAmount 5000.
        // A ticket that brings remaining exactly to 0 also ends the loop, and later tickets are
        // ignored.
        manualVoucherSelect = true;
        BigDecimal remaining = personalAmount;
        // The full returned list, selected or not, replaces vouchersCanUse, so reopening the bill
        // shows the same marks.
        vouchersCanUse = selectedTicketBeanList;
        selectedTickets = new ArrayList<>();
        for (FenBeiEffectiveTicketBean bean :selectedTicketBeanList) {
            if(bean.getSelectStatus() == 1){
                selectedTickets.add(bean);
            }
        }
        if (voucherPayList != null) {
            voucherPayList.clear();
        }
        if (!ListUtil.isEmpty(selectedTickets)) {
            bestVouchersAmount = new BigDecimal(0);
            for (FenBeiEffectiveTicketBean bean : selectedTickets) {
                PayOrderPreRequest.VoucherPayDTOListBean voucherPay = new PayOrderPreRequest.VoucherPayDTOListBean();

                if (remaining.subtract(bean.getBalance()).intValue() > 0) {
                    voucherPay.setVoucherId(bean.getVoucherId());
                    voucherPay.setBalance(bean.getBalance());
                    voucherPay.setCurrentOperationAmount(bean.getBalance());
                    remaining = remaining.subtract(bean.getBalance());
                    bestVouchersAmount =bestVouchersAmount.add(bean.getBalance());
                    voucherPayList.add(voucherPay);
                }else {
                    voucherPay.setCurrentOperationAmount(remaining);
                    voucherPay.setVoucherId(bean.getVoucherId());
                    voucherPay.setBalance(bean.getBalance());
                    voucherPayList.add(voucherPay);
                    bestVouchersAmount =bestVouchersAmount.add(remaining);
                    break;
                }
            }
        }else{
            bestVouchersAmount = new BigDecimal(0);
        }
        // Vouchers count as selected only when the manual total is positive; refreshVoucherState
        // then uses that total as the candidate.
        if(bestVouchersAmount.intValue() > 0){
            fbjSelected = true;
        } else{
            fbjSelected = false;
        }
        refreshVoucherState();
    }

    /**
     * Rebuilds the list only for the server's best combination, when vouchers are selected, there
     * is no manual choice and the best amount is nonzero. It uses the same greedy split as the
     * List subscriber over vouchersCanUse entries with selectStatus 1, and leaves
     * bestVouchersAmount unchanged. In other cases voucherPayList stays as it is.
     */
    private void buildVoucherPayList() {
        if (payOrder.getBestVouchersAccount().intValue() != 0 && !manualVoucherSelect && fbjSelected) {
            selectedTickets = new ArrayList<>();
            if(voucherPayList != null){
                voucherPayList.clear();
            }
            for (FenBeiEffectiveTicketBean bean :vouchersCanUse) {
                if(bean.getSelectStatus() == 1){
                    selectedTickets.add(bean);
                }
            }
            BigDecimal remaining = personalAmount;
            if (!ListUtil.isEmpty(selectedTickets)) {
                for (FenBeiEffectiveTicketBean bean : selectedTickets) {
                    PayOrderPreRequest.VoucherPayDTOListBean voucherPay = new PayOrderPreRequest.VoucherPayDTOListBean();
                    if (remaining.subtract(bean.getBalance()).intValue() > 0) {
                        voucherPay.setVoucherId(bean.getVoucherId());
                        voucherPay.setBalance(bean.getBalance());
                        voucherPay.setCurrentOperationAmount(bean.getBalance());
                        remaining = remaining.subtract(bean.getBalance());
                        voucherPayList.add(voucherPay);
                    }else {
                        voucherPay.setCurrentOperationAmount(remaining);
                        voucherPay.setVoucherId(bean.getVoucherId());
                        voucherPay.setBalance(bean.getBalance());
                        voucherPayList.add(voucherPay);
                        break;
                    }
                }
            }
        }
    }

    /**
     * With true, both channel selectors are shown and the third-party amount is written on both
     * price labels, but only the current channel's price label is made visible. With false,
     * selectors and prices are hidden and the not-in-use labels are shown.
     */
    private void setPayChannelsVisible(boolean visible) {
        if (visible) {
            tvWxNonuse.setVisibility(View.GONE);
            tvAlipayNonuse.setVisibility(View.GONE);
            tvWxSelect.setVisibility(View.VISIBLE);
            tvAlipaySelect.setVisibility(View.VISIBLE);
            if(thirdPartChannel == "PAY_ALI_APP"){
                tvAlipayPrice.setVisibility(View.VISIBLE);
                tvWxPrice.setVisibility(View.GONE);
            }else if(thirdPartChannel == "PAY_WX_APP"){
                tvAlipayPrice.setVisibility(View.GONE);
                tvWxPrice.setVisibility(View.VISIBLE);
            }
            tvWxPrice.setText("支付￥"+PriceFormatUtil.twoDecimalFormat(
                    Double.valueOf(centsToYuanText(thirdPayAmount))));
            tvAlipayPrice.setText("支付￥"+PriceFormatUtil.twoDecimalFormat(
                    Double.valueOf(centsToYuanText(thirdPayAmount))));
        } else {
            tvWxNonuse.setVisibility(View.VISIBLE);
            tvAlipayNonuse.setVisibility(View.VISIBLE);
            tvWxSelect.setVisibility(View.GONE);
            tvAlipaySelect.setVisibility(View.GONE);
            tvAlipayPrice.setVisibility(View.GONE);
            tvWxPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the summary line for each combination of the two flags. The amount in it is the
     * internal part: vouchers, Fbb or both. When any part is selected, the channel rows show only
     * if thirdPayAmount is above 0.
     */
    private void refreshPayDetailTag(){
        if (fbbSelected && fbjSelected) {
            if (thirdPayAmount.intValue() > 0) {
                tv_details_tag.setText("使用分贝券+分贝币支付￥" +
                        PriceFormatUtil.twoDecimalFormat(
                                Double.valueOf(centsToYuanText(fbbAmount.add(vouchersAmount)))));
                setPayChannelsVisible(true);
            } else {
                tv_details_tag.setText("使用分贝券+分贝币全额支付");
                setPayChannelsVisible(false);
            }
        } else if (!fbbSelected && fbjSelected) {
            if (thirdPayAmount.intValue() > 0) {
                tv_details_tag.setText("使用分贝券支付￥" +
                        PriceFormatUtil.twoDecimalFormat(Double.valueOf(centsToYuanText(vouchersAmount))));
                setPayChannelsVisible(true);
            } else {
                tv_details_tag.setText("使用分贝券全额支付");
                setPayChannelsVisible(false);
            }
        } else if (fbbSelected && !fbjSelected) {
            if (thirdPayAmount.intValue() > 0) {
                tv_details_tag.setText("使用分贝币支付￥" +
                        PriceFormatUtil.twoDecimalFormat(
                                Double.valueOf(centsToYuanText(fbbAmount))));
                setPayChannelsVisible(true);
            } else {
                tv_details_tag.setText("使用分贝币全额支付");
                setPayChannelsVisible(false);
            }
        } else {
            // With nothing selected, the whole personal amount goes to the channel, so the
            // channels are always shown and the tag names the channel.
            setPayChannelsVisible(true);
            if(thirdPartChannel == "PAY_ALI_APP") {
                tv_details_tag.setText("使用支付宝支付");
            }else if(thirdPartChannel == "PAY_WX_APP"){
                tv_details_tag.setText("使用微信支付");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(PayWxRelustEvent wxe) {
        // Code 0 opens the success screen and three other codes show toasts. Any other code is
        // ignored and the user stays on the cashier.
        switch (wxe.getWx_code()) {
            case 0:
                Intent intent = PaySuccessActivity.buildIntent(PrivateCashierV2Activity.this, orderType, orderId);
                startActivity(intent);
                break;
            case -3:
                ToastUtil.show(PrivateCashierV2Activity.this, "网络异常");
                break;
            case -5:
                ToastUtil.show(PrivateCashierV2Activity.this, "您的微信版本过低");
                break;
            case -2:
                ToastUtil.show(PrivateCashierV2Activity.this, "取消支付");
                break;
        }
    }
    /**
     * 检查是否有未付款的打车订单
     * 如果检查成功，并且有未付款的打车订单，则弹窗提醒用户必须支付后才能继续下单
     */
    private void checkOngoingOrder() {
        // Shows a spinner while asking the server for the user's unpaid car orders, and submits
        // the payment only when the count is 0. With a positive count but an empty list nothing
        // happens, and a failed request only shows a toast.
        startRefresh();
        ApiRequestFactory.onGoingOrderForPerson(this, new ApiRequestListener<OnGoingOrder>() {
            @Override
            public void onSuccess(OnGoingOrder ongoingOrder) {
                if (ongoingOrder.getWait_person_pay_order_count() > 0) {
                    if (!ListUtil.isEmpty(ongoingOrder.getWait_person_pay_order_list())) {
                        // Only the first unpaid order is offered. This local orderId shadows the
                        // activity's field inside the callback.
                        String orderId = ongoingOrder.getWait_person_pay_order_list().get(0).getOrder_id();
                        showUnpaidCarOrderDialog(orderId);
                    }
                } else {
                    submitPayment();
                }
            }

            @Override
            public void onFailure(long code, String msg, String errorDetail) {
                ToastUtil.show(PrivateCashierV2Activity.this, msg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * 显示有未支付打车订单的popup窗口
     */
    private void showUnpaidCarOrderDialog(final String orderId) {
        // The negative callback opens that car order's detail with request code 109; the positive
        // callback does nothing.
        DialogUtil.build2BtnTitleDialog(this,
                getString(R.string.not_pay_order_title),
                "有未支付打车订单，需要支付后才能继续下单",
                getString(R.string.cancel),
                getString(R.string.pay),
                false, new DialogUtil.DialogListener2Btn() {
            @Override
            public void onPositiveClick(View v) {
            }

            @Override
            public void onNegativeClick(View v) {
                Intent i = new Intent(PrivateCashierV2Activity.this, CarOrderDetailActivity.class);
                i.putExtra("order_id", orderId);
                startActivityForResult(i, 109);
            }
        }).show();
    }
}
