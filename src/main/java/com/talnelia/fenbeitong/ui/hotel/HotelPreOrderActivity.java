/*
 * Shows a hotel order before it is submitted, asks the server for a pre-order quote, and then
 * creates the order. onCreate reads the request, room plan and guests from the intent, fills the
 * views and starts a silent quote whose result sets the coupon, the discounted total and the
 * approval text. Submitting sends the same request object. A failure is handled first by its error
 * code and then by a category parsed from the response body, and leads to a dialog, a new quote, a
 * price update or a resubmit. orderRequest, roomPlanItem, couponCode, preOrderResult,
 * totalSettlementPrice and pricesChanged are shared state that the quote, submit, price-change and
 * activity-result paths all change.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.AnimatorUtil;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.EmployeeRemarkHelper;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseLayoutDialog;
import com.talnelia.fenbeitong.ui.airline.dialog.SingleButtonDialog;
import com.talnelia.fenbeitong.ui.airline.dialog.TwoButtonDialog;
import com.talnelia.fenbeitong.ui.airline.model.CheckReason;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.approval.model.EditMidApprovalNewActivity;
import com.talnelia.fenbeitong.ui.approval.model.MidApprovalHotelOrderInfo;
import com.talnelia.fenbeitong.ui.approval.model.MyApproval;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.companion.model.PassengerListRequest;
import com.talnelia.fenbeitong.ui.coupon.activity.CouponSelectActivity;
import com.talnelia.fenbeitong.ui.coupon.model.Coupon;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.dialog.BreakRuleNewDialog;
import com.talnelia.fenbeitong.ui.dialog.model.BreakRuleNewResponse;
import com.talnelia.fenbeitong.ui.dialog.model.DoubleBookingInfo;
import com.talnelia.fenbeitong.ui.hotel.adapter.HotelPriceDetailAdapter;
import com.talnelia.fenbeitong.ui.hotel.model.HotelCreateOrderRequest;
import com.talnelia.fenbeitong.ui.hotel.model.HotelCreateOrderResult;
import com.talnelia.fenbeitong.ui.hotel.model.HotelErrorResult;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRoomPlanItem;
import com.talnelia.fenbeitong.ui.hotel.model.PreHotelOrderResult;
import com.talnelia.fenbeitong.ui.hotel.view.HotelChargesDetailsLayout;
import com.talnelia.fenbeitong.ui.hotel.view.HotelPayView;
import com.talnelia.fenbeitong.ui.order.PublicPayOrderActivity;
import com.talnelia.fenbeitong.ui.organization.select.OrgPlaceholder;
import com.talnelia.fenbeitong.ui.remark.RemarkActivity;
import com.talnelia.fenbeitong.ui.remark.model.Remark;
import com.talnelia.fenbeitong.view.InnerListView;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * As HotelPayView's PayListener, it receives the pay view's cancel and failure callbacks after a
 * company-paid order has been created.
 */
public class HotelPreOrderActivity extends BaseRefreshActivity implements HotelPayView.PayListener {

    @Bind(R.id.text_hotel_name)
    TextView textHotelName;
    @Bind(R.id.text_room_info)
    TextView textRoomInfo;
    @Bind(R.id.text_date_info)
    TextView textDateInfo;
    @Bind(R.id.text_guests_name)
    TextView textGuestsName;
    @Bind(R.id.text_contact_name)
    TextView textContactName;
    @Bind(R.id.text_coupon_count)
    TextView textCouponCount;
    @Bind(R.id.text_discount_coupon)
    TextView textDiscountCoupon;
    @Bind(R.id.innerlist_price)
    InnerListView innerlistPrice;
    @Bind(R.id.text_total_price)
    TextView textTotalPrice;
    @Bind(R.id.text_total_price_after_discount)
    TextView textTotalPriceAfterDiscount;
    @Bind(R.id.btn_hotel_create_order)
    Button btnHotelCreateOrder;
    @Bind(R.id.view_hotel_pay)
    HotelPayView viewHotelPay;
    @Bind(R.id.frame_coupon_price_detail)
    FrameLayout frameCouponPriceDetail;
    @Bind(R.id.text_coupon_price_detail)
    TextView textCouponPriceDetail;
    @Bind(R.id.text_remark_reason)
    TextView textRemarkReason;
    @Bind(R.id.text_remark_detail)
    TextView textRemarkDetail;
    @Bind(R.id.tv_approval_id)
    TextView textApprovalId;
    @Bind(R.id.ll_hotel_approcal)
    LinearLayout linearHotelApproval;
    @Bind(R.id.view_approval_divider)
    View viewApprovalDivider;
    @Bind(R.id.frame_insurance_price)
    FrameLayout frameInsurancePrice;
    @Bind(R.id.text_insurance_price)
    TextView textInsurancePrice;
    @Bind(R.id.view_shadow)
    View viewShadow;
    @Bind(R.id.ll_details_charges_list)
    HotelChargesDetailsLayout llDetailsChargesList;
    @Bind(R.id.iv_arrow_down)
    ImageView ivArrowDown;
    @Bind(R.id.tv_rule_desc)
    TextView tvRuleDesc;
    @Bind(R.id.tvRemark4HaiTian)
    TextView mTvRemark4HaiTian;
    @Bind(R.id.llRemark4HaiTian)
    LinearLayout mLlRemark4HaiTian;
    @Bind(R.id.iv_more_application)
    ImageView ivMoreApplication;
    //乘客相关
    @Bind(R.id.ll_passengers_container)
    LinearLayout mLlPassengersContainer;
    @Bind(R.id.text_company)
    TextView text_company;
    @Bind(R.id.frame_top_notice)
    FrameLayout frameTopNotice;
    @Bind(R.id.text_top_notice)
    TextView textTopNotice;
    @Bind(R.id.recycler_custom)
    RecyclerView recyclerCustom;

    /**
     * Created only when the request carries custom remarks, so it stays null otherwise.
     */
    private BaseQuickAdapter<CustomFieldBean, BaseViewHolder> customFieldAdapter;
    /**
     * True while the charges detail panel is open. It is set from the return value of
     * AnimatorUtil.showFilterLayout, flipped by the charges click, and cleared by back or a tap on
     * the shadow.
     */
    private boolean chargesExpanded = false;
    /**
     * Price read from the intent, replaced by applyPriceChange when the server reports new
     * prices. requestPreOrder writes it back into the request before every
     * query, so a discounted total stored by submitOrder never becomes the base for the next
     * query.
     */
    private double totalSettlementPrice = 0.0; //原始结算价
    /**
     * Set by applyPriceChange and cleared by each successful quote. While it is true, submitOrder
     * sends the request's own total instead of the older quote's total.
     */
    private boolean pricesChanged = false;
    /**
     * The one request from the intent. It is changed in place by every path and sent both for
     * quotes and for order creation, so a field set for one call is still there on the next.
     */
    private HotelCreateOrderRequest orderRequest;
    private HotelRoomPlanItem roomPlanItem;
    private int dayCount;
    private ArrayList<PassengerResponse> passengers;
    /**
     * null means no coupon chosen at the first quote and "" means explicitly cleared; submitOrder
     * sends both, and also "-1", as an empty coupon.
     */
    private String couponCode; //优惠券码
    /**
     * Set only when order creation succeeds; onPayCancel reads its order id, and the pay view is
     * shown only after it is set.
     */
    private HotelCreateOrderResult orderResult;
    /**
     * The last successful quote. It stays null until the first quote returns, which the coupon
     * click and submitOrder both check.
     */
    private PreHotelOrderResult preOrderResult;
    private HotelPriceDetailAdapter priceDetailAdapter;
    /**
     * The last over-limit reason entered on RemarkActivity. It is passed back to that screen the
     * next time a reason is asked for.
     */
    private Remark remark;
    private List<MyApproval.DataBean> approvalList;
    @Bind(R.id.ll_special)
    LinearLayout ll_special;
    @Bind(R.id.tv_special)
    TextView tv_special;

    /**
     * The extra keys written here must match the ones readIntentExtras reads, including the
     * spelling of "day_counnt". The check reasons travel as a separate list and are copied into
     * the request on arrival.
     */
    public static Intent newIntent(Context context,
                                   HotelCreateOrderRequest orderRequest,
                                   HotelRoomPlanItem roomPlanItem,
                                   int dayCount,
                                   ArrayList<CheckReason> checkInfo,
                                   ArrayList<PassengerResponse> passengerList) {
        Intent intent = new Intent(context, HotelPreOrderActivity.class);
        intent.putExtra("hotelCreateOrderRequest", orderRequest); //酒店下单请求
        intent.putExtra("hotel_room_plan_item", roomPlanItem); //房型方案
        intent.putExtra("day_counnt", dayCount);              //住几天
        intent.putExtra("passenger_list", passengerList);     //乘客信息
        intent.putParcelableArrayListExtra("extra_key_train_check_reasons", checkInfo);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_preorder);
        // Binds the views before anything below touches them.
        ButterKnife.bind(this);
        // Registered so that an OrgPlaceholder event, including one this screen posts in
        // finishWithResult, closes it; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initActionBar("提交订单", "");
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        // Must come before the bind and passenger steps, which dereference orderRequest and
        // roomPlanItem.
        readIntentExtras();
        bindOrderViews();
        addPassengerViews();
        updateChargesDetail();
        initCustomFieldList();
    }

    /**
     * Left empty because swipe-to-refresh is turned off in bindOrderViews; the refresh layout only
     * shows progress through startRefresh and stopRefresh.
     */
    @Override
    public void refresh() {

    }

    private void readIntentExtras() {
        orderRequest = (HotelCreateOrderRequest) getIntent().getSerializableExtra("hotelCreateOrderRequest");
        roomPlanItem = getIntent().getParcelableExtra("hotel_room_plan_item");
        // Falls back to 0 nights when the extra is missing, which then shows in the date line and
        // the charges detail.
        dayCount = getIntent().getIntExtra("day_counnt", 0);
        passengers = getIntent().getParcelableArrayListExtra("passenger_list");
        orderRequest.setCheck_info(getIntent().<CheckReason>getParcelableArrayListExtra("extra_key_train_check_reasons"));
        // Takes the undiscounted total once. Only applyPriceChange replaces it afterwards.
        totalSettlementPrice = orderRequest.getTotal_settlement_price();
    }

    private void bindOrderViews() {
        if (!StringUtil.isEmpty(orderRequest.getRemark_reason())) {
            textRemarkReason.setText(orderRequest.getRemark_reason());
        }
        if (!StringUtil.isEmpty(orderRequest.getRemark_detail())) {
            textRemarkDetail.setText(orderRequest.getRemark_detail());
        }
        textHotelName.setText(orderRequest.getHotel_name());
        // For plan name "Deluxe" and room count 2 this reads "Deluxe X2 间".
        textRoomInfo.setText(orderRequest.getPlan_name() + " X" + orderRequest.getRoom_count() + " 间");
        textDateInfo.setText(DateUtil.getMMDDCHDate(DateUtil.getCalendarFromString_YYYY_MM_DD(orderRequest.getCheck_in_date())) +
                " - " +
                DateUtil.getMMDDCHDate(DateUtil.getCalendarFromString_YYYY_MM_DD(orderRequest.getCheckout_date())) +
                " | " + "住" + dayCount + "晚");
        textContactName.setText(orderRequest.getContact_name() + " " + orderRequest.getContact_phone_no());
        textTotalPrice.setText(PriceFormatUtil.twoDecimalFormat(orderRequest.getTotal_settlement_price()));
        // The cost attribution must not be null, since its name is read without a check.
        text_company.setText(orderRequest.getCost_attribution().getName());
        viewHotelPay.setListener(this);


        textCouponCount.setVisibility(View.INVISIBLE);
        // Sends the passenger ids without waiting for an answer; the quote below starts at the
        // same time.
        loadCompanions();
        // First quote: isInit true, no coupon, and canSilent true, so a failure shows nothing. The
        // call is asynchronous, and its result later reaches bindPreOrderResult.
        requestPreOrder(true, null, true);
        swipeRefreshLayout.setEnabled(false);

        // The adapter is created after the quote starts. This is harmless because
        // bindPreOrderResult never touches it.
        priceDetailAdapter = new HotelPriceDetailAdapter(this);
        innerlistPrice.setAdapter(priceDetailAdapter);
        refreshPriceList(orderRequest.getRoom_count());

        // Only the first insurance entry's unit price is shown. A null or empty list hides the
        // row.
        if (orderRequest.getInsurance_info() != null && !orderRequest.getInsurance_info().isEmpty()) {
            frameInsurancePrice.setVisibility(View.VISIBLE);
            textInsurancePrice.setText(getString(R.string.rmb) + orderRequest.getInsurance_info().get(0).getUnit_price());
        } else {
            frameInsurancePrice.setVisibility(View.GONE);
        }

        // 顶部通知
        showTopNotice();
        // 遮罩可见时点击收起费用明细
        viewShadow.setOnTouchListener((View v, MotionEvent event) -> {
            if (viewShadow.getAlpha() != 0.0F) {
                collapseCharges();
                return true;
            }
            return false;
        });
        // The rule text is set only when both the price and its rule exist; otherwise the layout's
        // text stays.
        if (roomPlanItem.getPrice() != null && roomPlanItem.getPrice().getRule() != null) { //显示条款
            tvRuleDesc.setText(roomPlanItem.getPrice().getRule());
        }
        EmployeeRemarkHelper.showRemark(mLlRemark4HaiTian, mTvRemark4HaiTian, orderRequest.getEmployee_remark());
    }

    private void updateChargesDetail() {
        // Passes nights and rooms so the panel can multiply per-night prices; the cancellation
        // line uses the first insurance price, or null when there is no insurance.
        llDetailsChargesList.setPriceInfo(dayCount, orderRequest.getRoom_count());
        if (orderRequest.getInsurance_info() != null && !orderRequest.getInsurance_info().isEmpty()) {
            llDetailsChargesList.setCancellationRisk(String.valueOf(orderRequest.getInsurance_info().get(0).getUnit_price()));
        } else {
            llDetailsChargesList.setCancellationRisk(null);
        }
    }

    private void addPassengerViews() {
        // Clears the old rows first, so calling this again does not add duplicate rows.
        mLlPassengersContainer.removeAllViews();
        for (int i = 0; i < orderRequest.getGuests().size(); i++) {
            View itemViewPassenger = View.inflate(this, R.layout.item_pre_order_passenger, null);
            TextView itemPassengerName = (TextView) itemViewPassenger.findViewById(R.id.tv_passenger_name);
            TextView itemPassengerIdNum = (TextView) itemViewPassenger.findViewById(R.id.tv_passenger_id_num);
            TextView itemPassengerIdType = (TextView) itemViewPassenger.findViewById(R.id.tv_passenger_id_type);
            itemPassengerName.setText(orderRequest.getGuests().get(i).getName());
            // Each guest row shows a phone label and the guest's phone number in the id fields.
            // The rows come from the request's guests, not from the passengers extra.
            itemPassengerIdType.setText("手机号 ");
            itemPassengerIdNum.setText(orderRequest.getGuests().get(i).getPhone_no());
            mLlPassengersContainer.addView(itemViewPassenger);
        }
    }

    private void loadCompanions() {
        // Does nothing when the passenger list is null or empty.
        if (!ListUtil.isEmpty(passengers)) {
            PassengerListRequest request = new PassengerListRequest();
            ArrayList<String> passengerIds = new ArrayList<>();
            for (int i = 0; i < passengers.size(); i++) {
                passengerIds.add(passengers.get(i).getId());
            }
            request.setId_list(passengerIds);
            // Every callback is empty, so the response is ignored and a failure is silent.
            ApiRequestFactory.synchronizedCompanion(HotelPreOrderActivity.this, request, new ApiRequestListener() {
                @Override
                public void onSuccess(Object response) {

                }

                @Override
                public void onFailure(long errCode, String errorMsg, @Nullable String response) {

                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    private void refreshPriceList(int roomCount) {
        // Changes roomPlanItem's own price list; the adapter and the charges panel both receive
        // that same list.
        List<HotelRoomPlanItem.PriceBean.PriceListBean> priceList = roomPlanItem.getPrice().getPrice_list();
        // 添加房间数，用于计算价格(底部)
        for (HotelRoomPlanItem.PriceBean.PriceListBean priceBean : priceList) {
            // With 2 rooms, each night's entry is told it covers 2 rooms, so a 300 night can be
            // shown as 600 at the bottom.
            priceBean.setRoomCount(roomCount);
        }
        priceDetailAdapter.update(priceList);
        llDetailsChargesList.setPriceList(priceList);
        llDetailsChargesList.setBreakFast(roomPlanItem.getBreakfast());     //添加早餐
    }

    /**
     * 创建酒店订单
     */
    private void submitOrder(boolean exceeded) {
        // Shows progress and disables the button until onFinish, which keeps a second submit from
        // starting while one is in flight.
        startRefresh();//弹出菊花菜单吧；
        btnHotelCreateOrder.setText("请稍后...");
        btnHotelCreateOrder.setEnabled(false);
        // A real code is sent as is; an empty, null or "-1" code is sent as an empty string.
        if (!StringUtil.isEmpty(couponCode) && !couponCode.equals("-1")) {

            orderRequest.setUse_coupon(couponCode);
        } else {

            orderRequest.setUse_coupon("");
        }
        // Prefers the discounted total from the last pre-order response. It falls back to the
        // request's own total when no response exists, that total is 0, or prices changed since
        // that response. Otherwise the request total is overwritten here.
        if (preOrderResult == null || preOrderResult.getTotal_settlement_price() == 0 || pricesChanged) {
            // The pay view always receives the same total that is sent in the request.
            viewHotelPay.setPriceTotal("" + orderRequest.getTotal_settlement_price());
        } else {
            orderRequest.setTotal_settlement_price(preOrderResult.getTotal_settlement_price());
            viewHotelPay.setPriceTotal(preOrderResult.getTotal_settlement_price() + "");
        }
        // False from the button, true after an over-limit reason was entered, and unchanged on
        // resubmits, which pass isExceeded back in.
        orderRequest.setExceeded(exceeded);
        ApiRequestFactory.createHotelOrder(HotelPreOrderActivity.this, 1, orderRequest, new ApiRequestListener<HotelCreateOrderResult>() {
            @Override
            public void onSuccess(HotelCreateOrderResult response) {

                orderResult = response;
                // A personal-pay order moves to the public pay screen; otherwise the pay view gets
                // the result before show so it can pay for that order.
                if (orderResult.isPerson_pay_flag()) {
                    //如果是个人支付
                    startActivity(PublicPayOrderActivity.createIntent(HotelPreOrderActivity.this,
                            Constants.ProductType.HOTEL.getCode(),
                            orderResult.getOrder_id()));
                } else {  //走原有流程
                    viewHotelPay.setOrderResult(orderResult);
                    viewHotelPay.show();
                }
            }

            @Override
            public void onFailure(long errCode, String errorMsg, String response) {
                // Defaults stay in place when the response is null or cannot be parsed, so
                // category 0 matches no branch below.
                int category = 0;
                String title = "";
                String msg = "";
                String sub_msg = "";
                HotelErrorResult mHotelErrorResult = null;
                // Handling has two stages: this chain acts on errCode, and the chain after parsing
                // acts on the body's category. One failure can therefore trigger an action from
                // each.
                if (100041 == errCode) {
                    ToastUtil.show(getBaseContext(), errorMsg);
                    // Starts a fresh, non-silent quote with isInit true, which resets the coupon
                    // to null.
                    requestPreOrder(true, null, false);
                } else if (100010 == errCode) {  //可提交或者知道了的显示dialog
                    showSubmitOrKnownDialog(errorMsg);
                } else if (100011 == errCode) {  //知道了
                    showErrorDialog(errorMsg);
                } else if (errCode == -5L) { //双重预订弹窗
                    // For errCode -5 the body is a JSON list of conflicting bookings shown in the
                    // dialog.
                    List<DoubleBookingInfo> list = JSON.parseArray(response, DoubleBookingInfo.class);
                    DialogUtil.showDoubleBookingDialog(HotelPreOrderActivity.this, errorMsg, list, Constants.ProductType.HOTEL, new BaseLayoutDialog.DialogButtonListener() {
                        @Override
                        public void onOkClicked() {
                            // Confirming sets resubmit and sends the same request again with its
                            // current exceeded flag.
                            orderRequest.setResubmit(true);
                            submitOrder(orderRequest.isExceeded());
                        }

                        @Override
                        public void onCancelClicked() {

                        }
                    });
                } else {   //其他错误
                    handleBreakRuleError(errCode, errorMsg, response);
                }
                if (response != null) {
                    try {
                        // Any exception while parsing or reading msg_info is swallowed. Category
                        // keeps whatever was read before the failure.
                        mHotelErrorResult = JSON.parseObject(response, HotelErrorResult.class);
                        category = mHotelErrorResult.getErr_category();
                        title = mHotelErrorResult.getMsg_info().getTitle();
                        msg = mHotelErrorResult.getMsg_info().getMsg();
                        sub_msg = mHotelErrorResult.getMsg_info().getSub_msg();
                    } catch (Exception e) {
                    }
                }

                if (category == 152010) {
                    showErrorCancelOrSelect((int) errCode, title, msg);
                } else if (category == 152015) {
                    showErrorGoSelect((int) errCode, title, msg);
                } else if (category == 152020) {       //价格变化
                    // isMultiPrice is true when more than one price changed, for example 3 changed
                    // nights. The dialog uses it.
                    boolean isMultiPrice = mHotelErrorResult.getMsg_data().getChange_price_list().size() > 1;
                    // Updates the request and room prices before the dialog shows, so the new
                    // totals are already in place whatever the user picks.
                    applyPriceChange(mHotelErrorResult);
                    final HotelErrorResult finalErrorResult = mHotelErrorResult;
                    Dialog tipDialog = DialogUtil.buildHotelPriceChangeDialog(HotelPreOrderActivity.this, mHotelErrorResult,
                            mHotelErrorResult.getMsg_data().getOld_settlement_price_avg(),
                            mHotelErrorResult.getMsg_data().getNew_settlement_price_avg(),
                            mHotelErrorResult.getMsg_data().getOld_insurance_price(),
                            mHotelErrorResult.getMsg_data().getNew_insurance_price(),
                            mHotelErrorResult.getMsg_data().getNew_total_settlement_price_show(),
                            isMultiPrice, false, new DialogUtil.DialogListener2Btn() {
                                @Override
                                public void onPositiveClick(View v) {
                                }

                                // The negative button keeps the order at the new price and
                                // resubmits; the positive button does nothing.
                                @Override
                                public void onNegativeClick(View v) {
                                    orderRequest.setKeep_order(true);
                                    textTotalPrice.setText(finalErrorResult.getMsg_data().getNew_total_price() + "");
                                    submitOrder(orderRequest.isExceeded());


                                }
                            });
                    tipDialog.show();
                } else if (category == 152025) {
                    showErrorGoSelect((int) errCode, title, msg); //去选择
                } else if (category == 152030) {
                    showErrorKnown((int) errCode, title, msg);    //其它错误 知道了
                } else if (category == 152035) {
                    showErrorGoFillWithDetail((int) errCode, title, msg, sub_msg);//去填写 有详情
                } else if (category == 152091) {   //知道了
                    showErrorKnown((int) errCode, title, msg);
                } else if (category == 152092) { //去填写
                    showErrorGoFill((int) errCode, title, msg);
                } else if (category == 152093) { //确定
                    showErrorConfirm((int) errCode, title, msg);
                } else if (category == 152094) { //去选择
                    showErrorGoSelectAgain((int) errCode, title, msg);
                }
            }

            @Override
            public void onFinish() {
                // Runs after success or failure and undoes the progress state set at the start.
                btnHotelCreateOrder.setEnabled(true);
                btnHotelCreateOrder.setText("提交订单");
                stopRefresh();//停止刷新
            }
        });
    }

    private void showErrorDialog(String errorMsg) {
        Dialog showDialog = DialogUtil.buildKnownDialog(HotelPreOrderActivity.this, "订单提示", errorMsg,
                new SingleButtonDialog.SingleButtonClickListener() {
                    @Override
                    public void onButtonClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
        showDialog.show();
    }


    private void showSubmitOrKnownDialog(String errorMsg) {
        Dialog showDialog = DialogUtil.buildSubmitOrKnownDialog(HotelPreOrderActivity.this,
                "订单提示",
                errorMsg, new TwoButtonDialog.TwoButtonClickListener() {
                    @Override
                    public void onLeftButtonClick(Dialog dialog) {
                        // Choosing to continue sets can_order and resubmits the same request.
                        orderRequest.setCan_order(true);
                        submitOrder(orderRequest.isExceeded());
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightButtonClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
        showDialog.show();
    }


    /**
     * 处理下单超标
     */
    private void handleBreakRuleError(long errCode, String errorMsg, final String response) {

        // Codes 100009, 100007 and 100008 ask for a reason. The right button opens RemarkActivity
        // with request code 16, and onActivityResult then resubmits with exceeded true.
        if (100009 == errCode || 100007 == errCode || 100008 == errCode) {
            DialogUtil.showBreakRuleNewDialog(HotelPreOrderActivity.this, response, "订单超规需填写超规理由", false, Constants.CANCEL_REASON_OPTIONS,
                    Constants.ProductType.HOTEL, new BreakRuleNewDialog.DialogClickListener() {
                        @Override
                        public void leftClick() {

                        }

                        @Override
                        public void rightClick() {
                            startActivityForResult(RemarkActivity.createIntent(getBaseContext(), RemarkActivity.RemarkType.REASON_OVER_PROOF_TRAVEL, remark), 16);
                        }
                    });

        } else if (100013 == errCode) {
            DialogUtil.showBreakRuleNewDialog(HotelPreOrderActivity.this, response, "订单超规请提交审批", false, Constants.CANCEL_CREATE_OPTIONS,
                    Constants.ProductType.HOTEL, new BreakRuleNewDialog.DialogClickListener() {
                        @Override
                        public void leftClick() {
                        }

                        @Override
                        public void rightClick() {
                            // Sends the user to the approval home page; the order is not
                            // resubmitted.
                            startActivity(MainActivity.createIntentForType(getBaseContext(), MainActivity.PushSkipType.APPROVAL_HOMEPAGE));
                        }
                    });

        } else if (100016 == errCode || 100801 == errCode) {
            DialogUtil.showBreakRuleNewDialog(HotelPreOrderActivity.this, response, "订单超规请提交审批", false, Constants.CANCEL_CREATE_OPTIONS,
                    Constants.ProductType.HOTEL, new BreakRuleNewDialog.DialogClickListener() {
                        @Override
                        public void leftClick() {
                        }

                        @Override
                        public void rightClick() {

                            // Joins each error item's content with newlines and no trailing one,
                            // for example ["A","B","C"] becomes "A\nB\nC". The result is the
                            // exceed text for the approval.
                            BreakRuleNewResponse breakRuleNewResponse = JSON.parseObject(response, BreakRuleNewResponse.class);
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < breakRuleNewResponse.getErr_msg_info().getErr_code_list().size(); i++) {
                                if (breakRuleNewResponse.getErr_msg_info().getErr_code_list().size() - 1 != i) {
                                    builder.append(breakRuleNewResponse.getErr_msg_info().getErr_code_list().get(i).getContent() + "\n");
                                } else {
                                    builder.append(breakRuleNewResponse.getErr_msg_info().getErr_code_list().get(i).getContent());
                                }
                            }
                            startMidApproval(builder.toString(), breakRuleNewResponse.isIs_exceed());
                        }
                    });

        } else if (100802 == errCode) {
            // This branch builds its own two-button dialog and calls show itself; its negative
            // button leads to the approval.
            Dialog tipDialog = DialogUtil.build2BtnTitleDialog(HotelPreOrderActivity.this, "订单需要审批", "根据公司要求，您的订单需要提交审批，审批通过后将自动完成下单操作", "取消", "创建申请单",
                    false, new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View v) {
                        }

                        @Override
                        public void onNegativeClick(View v) {
                            BreakRuleNewResponse breakRuleNewResponse = JSON.parseObject(response, BreakRuleNewResponse.class);
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < breakRuleNewResponse.getErr_msg_info().getErr_code_list().size(); i++) {
                                if (breakRuleNewResponse.getErr_msg_info().getErr_code_list().size() - 1 != i) {
                                    builder.append(breakRuleNewResponse.getErr_msg_info().getErr_code_list().get(i).getContent() + "\n");
                                } else {
                                    builder.append(breakRuleNewResponse.getErr_msg_info().getErr_code_list().get(i).getContent());
                                }
                            }
                            startMidApproval(builder.toString(), breakRuleNewResponse.isIs_exceed());
                        }
                    });
            tipDialog.show();
        } else if (100028 == errCode) {
            //非创建申请单情况的超规弹窗
            DialogUtil.showBreakRuleNewDialog(HotelPreOrderActivity.this, response, "订单超规无法继续下单", true, null,
                    Constants.ProductType.HOTEL, null);
        } else {
            // Any code not handled above ends as a toast of the server message.
            ToastUtil.show(getBaseContext(), errorMsg);
        }


    }

    /**
     * Packs the request, plan, passengers, nights and exceed text for the approval screen.
     */
    private void startMidApproval(String exceedContent, boolean isExceed) {
        MidApprovalHotelOrderInfo orderInfo = new MidApprovalHotelOrderInfo();
        orderInfo.setRequest(orderRequest);
        try {
            // A null quote or a discount string that is not a number throws and is ignored,
            // leaving the coupon unset.
            orderInfo.setCoupon(Double.valueOf(preOrderResult.getCoupon_discount_amount()));
        } catch (Exception e) {
        }
        orderInfo.setPlan(roomPlanItem);
        orderInfo.setPassengers(passengers);//乘客列表
        orderInfo.setExceedContent(exceedContent);
        orderInfo.setDayCount(dayCount);
        orderInfo.setIs_exceed(isExceed);
        startActivity(EditMidApprovalNewActivity.actIntentForHotel(HotelPreOrderActivity.this, orderInfo));

    }

    @Override
    @OnClick({R.id.ll_details_charges, R.id.linear_coupon, R.id.btn_hotel_create_order, R.id.linear_guarantee})
    public void onClick(View v) {
        // The base class sees the click first; the switch below handles only three of the ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_details_charges:
                // The arrow turns 180 to 0 when closing and 0 to 180 when opening, before the
                // state flips.
                if (chargesExpanded)
                    AnimatorUtil.createRotateAnimator(ivArrowDown, 180, 0).start();
                else
                    AnimatorUtil.createRotateAnimator(ivArrowDown, 0, 180).start();
                // Stores what showFilterLayout returns instead of flipping locally, so the flag
                // follows the panel's real state.
                chargesExpanded = AnimatorUtil.showFilterLayout(llDetailsChargesList,
                        !chargesExpanded, 0, viewShadow);
                break;

            case R.id.linear_coupon:
                // Shows a toast unless a quote has returned with at least one coupon.
                if (preOrderResult == null || preOrderResult.getCoupon_list() == null || preOrderResult.getCoupon_list().size() == 0) {
                    ToastUtil.show(this, "暂无可用");
                } else {
                    if (preOrderResult != null && preOrderResult.getCoupon_list() != null) {
                        Intent intent = new Intent(HotelPreOrderActivity.this, CouponSelectActivity.class);
                        // The coupon list must really be an ArrayList for this cast; the result
                        // comes back as request code 4.
                        intent.putParcelableArrayListExtra("COUPONS", (ArrayList<Coupon>) preOrderResult.getCoupon_list());
                        startActivityForResult(intent, 4);
                    }
                }

                break;

            case R.id.btn_hotel_create_order: //提交订单，最后一步
                // Always starts with exceeded false; the over-limit path resubmits with true.
                submitOrder(false);
                // Logs the submit with the vendor id turned into a string.
                AnalyticsHelper.trackEventWithSupplier(HotelPreOrderActivity.this, "Hotel_Submit_Click", orderRequest.getVendor_id() + "");
                break;
        }
    }

    /**
     * 查询预订单
     */
    private void requestPreOrder(final boolean isInit, @Nullable final String couponId, final boolean canSilent) {
        // isDeleteCoupon is true only for the "-1" id, and bindPreOrderResult then hides the
        // discount rows.
        final boolean isDeleteCoupon;
        if (couponId != null && couponId.equals("-1")) {
            isDeleteCoupon = true; //-1 表示不使用优惠券
        } else isDeleteCoupon = false;

        startRefresh();
        btnHotelCreateOrder.setEnabled(false);
        // Four outcomes: empty on first load sets null, empty later sets "", "-1" sets "", and any
        // other id is applied. The request and couponCode always end up the same.
        if (StringUtil.isEmpty(couponId)) {//没有使用就是清除；
            if (!isInit) {
                orderRequest.setUse_coupon("");
                couponCode = "";
            } else {
                orderRequest.setUse_coupon(null);
                couponCode = null;
            }
        } else if (couponId.equals("-1")) {
            orderRequest.setUse_coupon("");
            couponCode = "";
        } else {
            orderRequest.setUse_coupon(couponId);
            couponCode = couponId;
        }

        // Resets the total to the undiscounted settlement price so a previously applied discount is
        // not sent back as the base.
        orderRequest.setTotal_settlement_price(totalSettlementPrice);
        // Every quote sends order type 1.
        orderRequest.setOrder_type(1);
        ApiRequestFactory.preHotelOrder(this, orderRequest, new ApiRequestListener<PreHotelOrderResult>() {
            @Override
            public void onSuccess(PreHotelOrderResult response) {
                preOrderResult = response;
                // A fresh quote replaces the old prices, so submitOrder may trust its total again.
                pricesChanged = false;
                bindPreOrderResult(preOrderResult, isInit, isDeleteCoupon);
            }

            @Override
            public void onFailure(long errCode, String errorMsg, String response) {
                // The silent first quote shows nothing on failure. Later quotes show a category
                // dialog, or toast the message when there is no body.
                if (!canSilent) {
                    if (response != null) {
                        HotelErrorResult errorResult = JSON.parseObject(response, HotelErrorResult.class);
                        int category = errorResult.getErr_category();
                        String title = errorResult.getMsg_info().getTitle();
                        String msg = errorResult.getMsg_info().getMsg();
                        handleCreateOrderError((int) errCode, category, title, msg, errorResult);
                    } else {
                        ToastUtil.show(getBaseContext(), errorMsg);
                    }
                }
            }

            @Override
            public void onFinish() {
                stopRefresh();
                btnHotelCreateOrder.setEnabled(true);
            }
        });
    }

    /**
     * 识别预订单验证返回的错误代码
     *
     * @param category 错误的标识码
     */
    private void handleCreateOrderError(final int errCode, int category, String title, String msg, final HotelErrorResult errorResult) {
        // Quote failures use 1510xx categories, while submit and pay failures use the matching
        // 1520xx and 1530xx ones handled elsewhere.
        switch (category) {
            case 151093:
                showErrorGoSelectAgain(errCode, title, msg);//去选择
                break;
            case 151010:
                showErrorCancelOrSelect(errCode, title, msg);
                break;
            case 151015:
                showErrorGoSelect(errCode, title, msg);
                break;
            case 151020:   //价格变化
                final boolean isMultiPrice = errorResult.getMsg_data().getChange_price_list().size() > 1;
                applyPriceChange(errorResult);
                Dialog tipDialog = DialogUtil.buildHotelPriceChangeDialog(HotelPreOrderActivity.this, errorResult,
                        errorResult.getMsg_data().getOld_settlement_price_avg(),
                        errorResult.getMsg_data().getNew_settlement_price_avg(),
                        errorResult.getMsg_data().getOld_insurance_price(),
                        errorResult.getMsg_data().getNew_insurance_price(),
                        errorResult.getMsg_data().getNew_total_settlement_price_show(),
                        isMultiPrice, false, new DialogUtil.DialogListener2Btn() {
                            @Override
                            public void onPositiveClick(View v) {
                            }

                            @Override
                            public void onNegativeClick(View v) {
                                // The negative button shows the new total and then starts a fresh,
                                // non-silent quote with coupons reset, instead of submitting.
                                textTotalPrice.setText(errorResult.getMsg_data().getNew_total_price() + "");
                                requestPreOrder(true, null, false);
                            }
                        });
                tipDialog.show();
                break;
            case 151025:
                showErrorGoSelect(errCode, title, msg);
                break;
            case 151030:
                showErrorKnown(errCode, title, msg);
                break;
            // 151035 shows nothing at all.
            case 151035:
                break;
            case 151091:
                showErrorKnown(errCode, title, msg);
                break;
            case 151092:
                showErrorConfirm(errCode, title, msg);
                break;
            // 151090 and 151094 also show nothing.
            case 151090:
            case 151094:
                break;
            default:
                // An unknown category shows the body's message as a toast.
                ToastUtil.show(getBaseContext(), msg);  //默认提示
                break;
        }
    }

    /* 价格变化时，用新价格更新下单请求和房型价格 */
    private void applyPriceChange(HotelErrorResult errorResult) {
        // Writes the new totals into the request and resets the base total, so later quotes start
        // from the new price.
        orderRequest.setTotal_price(errorResult.getMsg_data().getNew_total_price());
        orderRequest.setTotal_settlement_price(errorResult.getMsg_data().getNew_total_settlement_price());
        totalSettlementPrice = errorResult.getMsg_data().getNew_total_settlement_price();
        pricesChanged = true;
        // The insurance price changes only when the new price is nonzero and insurance exists.
        if (errorResult.getMsg_data().getNew_insurance_price() != 0 && !ListUtil.isEmpty(orderRequest.getInsurance_info()))
            orderRequest.getInsurance_info().get(0).setUnit_price(errorResult.getMsg_data().getNew_insurance_price());
        // Changes are matched by index. Night i of all_price_list overwrites entry i of the plan's
        // price list, so that list needs at least as many entries.
        for (int i = 0; i < errorResult.getMsg_data().getAll_price_list().size(); i++) {
            HotelErrorResult.MsgDataBean.AllPriceListBean priceListBean = errorResult.getMsg_data().getAll_price_list().get(i);
            roomPlanItem.getPrice().getPrice_list().get(i).setDate(priceListBean.getDate());
            roomPlanItem.getPrice().getPrice_list().get(i).setPrice(priceListBean.getPrice());
            roomPlanItem.getPrice().getPrice_list().get(i).setSettlement_price(priceListBean.getSettlement_price());
        }
        // Sends the updated nights to the list and the charges panel, with the room count set on
        // each entry.
        refreshPriceList(orderRequest.getRoom_count());
        // Rows are nights and columns are rooms. Each row repeats that night's price, for example
        // nights 300 and 320 with 2 rooms give {{300,300},{320,320}}.
        double[][] newPerRoom = new double[errorResult.getMsg_data().getAll_price_list().size()][orderRequest.getRoom_count()];
        for (int i = 0; i < errorResult.getMsg_data().getAll_price_list().size(); i++) {
            for (int j = 0; j < orderRequest.getRoom_count(); j++) {
                newPerRoom[i][j] = roomPlanItem.getPrice().getPrice_list().get(i).getSettlement_price();
            }
        }
        double[][] perroomraw = new double[errorResult.getMsg_data().getAll_price_list().size()][orderRequest.getRoom_count()];
        for (int i = 0; i < errorResult.getMsg_data().getAll_price_list().size(); i++) {
            for (int j = 0; j < orderRequest.getRoom_count(); j++) {
                perroomraw[i][j] = roomPlanItem.getPrice().getPrice_list().get(i).getPrice();
            }
        }
        // Sends settlement prices and original prices as two separate matrices.
        orderRequest.setPer_room_night_prices(newPerRoom); //结算价格单
        orderRequest.setPer_room_night_prices_raw(perroomraw); //原价格单
    }

    private void showErrorGoSelect(int errCode, String title, String msg) {
        // Puts the code in front of the message, so 152015 and "X" show as "[152015]X". The other
        // dialog helpers below do the same.
        msg = "[" + errCode + "]" + msg;
        Dialog tipDialog = DialogUtil.build1BtnTitleDialog(HotelPreOrderActivity.this, title, msg, "去选择", false,
                new DialogUtil.DialogListener1Btn() {
                    @Override
                    public void onPositiveClick(View v) {
                        // Closes this screen and, through the event, any other registered
                        // subscriber, so the user goes back to choosing.
                        finishWithResult();//去选择按钮
                    }
                });
        tipDialog.show();
    }

    private void showErrorKnown(int errCode, String title, String msg) {
        msg = "[" + errCode + "]" + msg;
        Dialog tipDialog = DialogUtil.build1BtnTitleDialog(HotelPreOrderActivity.this, title, msg, "知道了", false,
                new DialogUtil.DialogListener1Btn() {
                    @Override
                    public void onPositiveClick(View v) {
                    }
                });
        tipDialog.show();
    }

    private void showErrorConfirm(int errCode, String title, String msg) {
        msg = "[" + errCode + "]" + msg;
        Dialog tipDialog = DialogUtil.build1BtnTitleDialog(HotelPreOrderActivity.this, title, msg, "确定", false,
                new DialogUtil.DialogListener1Btn() {
                    @Override
                    public void onPositiveClick(View v) {
                        finishWithResult();
                    }
                });
        tipDialog.show();
    }

    private void showErrorGoFillWithDetail(int errCode, String title, String msg, String sub_msg) {
        msg = "[" + errCode + "]" + msg;
        Dialog tipDialog = DialogUtil.build1BtnTitleDialog(HotelPreOrderActivity.this, title, sub_msg, msg, "去填写", false,
                new DialogUtil.DialogListener1Btn() {
                    @Override
                    public void onPositiveClick(View v) {
                        // Closes only this screen, so the user can fill in the missing details on
                        // the previous one.
                        finish();//去填写按钮
                    }
                });
        tipDialog.show();
    }

    private void showErrorGoFill(int errCode, String title, String msg) {
        msg = "[" + errCode + "]" + msg;
        Dialog tipDialog = DialogUtil.build1BtnTitleDialog(HotelPreOrderActivity.this, title, msg, "去填写", false,
                new DialogUtil.DialogListener1Btn() {
                    @Override
                    public void onPositiveClick(View v) {
                        finish();//去填写按钮
                    }
                });
        tipDialog.show();
    }

    private void showErrorGoSelectAgain(int errCode, String title, String msg) {
        msg = "[" + errCode + "]" + msg;
        Dialog tipDialog = DialogUtil.build1BtnTitleDialog(HotelPreOrderActivity.this, title, msg, "去选择", false,
                new DialogUtil.DialogListener1Btn() {
                    @Override
                    public void onPositiveClick(View v) {
                        finishWithResult();//去选择按钮
                    }
                });
        tipDialog.show();
    }

    private void showErrorCancelOrSelect(int errCode, String title, String msg) {
        msg = "[" + errCode + "]" + msg;
        Dialog tipDialog = DialogUtil.build2BtnTitleDialog(HotelPreOrderActivity.this, title, msg, "取消", "去选择",
                false, new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View v) {
                    }

                    @Override
                    public void onNegativeClick(View v) {
                        finishWithResult();
                    }
                });
        tipDialog.show();
    }

    /**
     * EventBus delivers POSTING subscribers inside post, so onMessage has already called finish on
     * this screen before the second finish below.
     */
    private void finishWithResult() {
        EventBus.getDefault().post(new OrgPlaceholder());
        finish();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(OrgPlaceholder event) {
        // Closes this screen whenever any screen posts an OrgPlaceholder event.
        finish();
    }

    /**
     * default 查询预订情况后界面
     */
    private void bindPreOrderResult(PreHotelOrderResult preHotelOrderResult,
                                    boolean isInit, boolean isDeleteCoupon) {
        // Coupon rows: with no coupons, an empty-state label shows and the detail row hides;
        // otherwise the count label hides and the detail row shows.
        frameCouponPriceDetail.setVisibility(View.VISIBLE);
        if (preHotelOrderResult.getCoupon_list() == null || preHotelOrderResult.getCoupon_list().size() == 0) {
            textCouponCount.setVisibility(View.VISIBLE);
            textCouponCount.setText("暂无优惠券");
            textCouponCount.setBackgroundColor(Color.parseColor("#ffffff"));
            textCouponCount.setTextColor(Color.parseColor("#CCCCCC"));
            frameCouponPriceDetail.setVisibility(View.GONE);
        } else {
            textCouponCount.setVisibility(View.GONE);
            frameCouponPriceDetail.setVisibility(View.VISIBLE);
            textCouponCount.setText(preHotelOrderResult.getCoupon_list().size() + "张可用");  //多张可用
            if (isInit) {   //初始化时默认选第一张
                // On first load the first coupon is kept in couponCode only. It is not put into
                // the request until submitOrder copies it in.
                couponCode = preHotelOrderResult.getCoupon_list().get(0).getCode();
            }
        }

        // Shows the quote's total, which already includes any discount the server applied.
        textTotalPriceAfterDiscount.setText(PriceFormatUtil.twoDecimalFormat(preHotelOrderResult.getTotal_settlement_price()));
        // The discount string is parsed with Double.valueOf; an empty string hides both discount
        // rows.
        if (StringUtil.isEmpty(preHotelOrderResult.getCoupon_discount_amount())) {
            textDiscountCoupon.setVisibility(View.INVISIBLE);
            frameCouponPriceDetail.setVisibility(View.GONE);
        } else {
            textDiscountCoupon.setVisibility(View.VISIBLE);
            frameCouponPriceDetail.setVisibility(View.VISIBLE);
            textDiscountCoupon.setText("-¥" + PriceFormatUtil.twoDecimalFormat(
                    Double.valueOf(preHotelOrderResult.getCoupon_discount_amount())));
            textCouponPriceDetail.setText("-¥" + PriceFormatUtil.twoDecimalFormat(
                    Double.valueOf(preHotelOrderResult.getCoupon_discount_amount())));
        }
        // After the coupon is removed, the discount rows hide and the count label shows again,
        // whatever the checks above set.
        if (isDeleteCoupon) {  //恢复复位
            textDiscountCoupon.setVisibility(View.INVISIBLE);
            frameCouponPriceDetail.setVisibility(View.GONE);
            textCouponCount.setVisibility(View.VISIBLE);
        }

        //设置approval
        linearHotelApproval.setVisibility(View.VISIBLE);
        viewApprovalDivider.setVisibility(View.VISIBLE);
        ivMoreApplication.setVisibility(View.GONE);
        if (orderRequest != null) {
            // An empty use_apply shows the no-approval text; otherwise it shows the approval id
            // itself.
            if (StringUtil.isEmpty(orderRequest.getUse_apply())) {
                textApprovalId.setText("无需审批");
            } else {
                textApprovalId.setText(orderRequest.getUse_apply());
            }
        }
        //审批单集合
        approvalList = preHotelOrderResult.getApply_list();
        // Special requests show only when the request supports a special invoice or text remarks.
        if (orderRequest.isSupportSpecialInvoice() || orderRequest.isReceiveTextRemark()) {
            ll_special.setVisibility(View.VISIBLE);
            StringBuffer buffer = new StringBuffer();

            if (orderRequest.getSpecial_requests() != null) {
                if (orderRequest.getSpecial_requests().size() > 0) {
                    for (int i = 0; i < orderRequest.getSpecial_requests().size(); i++) {
                        // Codes other than "-1" add their text and a semicolon, then the first
                        // item's free text is added. For example A(1), B(-1), C(2) with text
                        // "note" gives "A;C;note".
                        if (!(orderRequest.getSpecial_requests().get(i).getRequestCode().equals("-1"))) {
                            buffer.append(orderRequest.getSpecial_requests().get(i).getCodeContext() + ";");

                        }

                    }
                }
                if (orderRequest.getSpecial_requests().size() > 0) {
                    if (orderRequest.getSpecial_requests().get(0).getText() != null) {
                        buffer.append(orderRequest.getSpecial_requests().get(0).getText().toString());
                    }

                }
            }
            tv_special.setText(buffer.toString());
        } else {
            ll_special.setVisibility(View.GONE);
        }
        // The charges panel gets the discount and total from the quote, not from the request.
        llDetailsChargesList.setCoupon(preHotelOrderResult.getCoupon_discount_amount());
        llDetailsChargesList.setTotalPrice(preHotelOrderResult.getTotal_settlement_price());
    }

    private void showTopNotice() {
        // An empty notice leaves the frame as the layout set it, with no animation.
        final String topNotice = OperationNoticeManager.getInstance().getHotelNotice().getPlace_order_top();
        if (!StringUtil.isEmpty(topNotice)) {
            frameTopNotice.setVisibility(View.VISIBLE);
            // Waits 600 ms, then runs only if the screen is still visible, so an animation never
            // starts on a hidden screen.
            DeviceInfo.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getVisible()) {
                        textTopNotice.setText(topNotice);
                        final int height = textTopNotice.getMeasuredHeight();
                        // Opens the frame to the text height plus 40, for example 60 + 40 = 100.
                        AnimatorUtil.showTopNotice(frameTopNotice, true, 40 + height);
                    }
                }
            }, 600);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open charges panel and leaves the screen only when the panel is
        // closed.
        if (chargesExpanded) {
            AnimatorUtil.createRotateAnimator(ivArrowDown, 180, 0).start();
            chargesExpanded = AnimatorUtil.showFilterLayout(llDetailsChargesList,
                    false, 0, viewShadow);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Used by the shadow's touch listener and does nothing when the panel is closed.
     */
    final void collapseCharges() {
        if (chargesExpanded) {
            AnimatorUtil.createRotateAnimator(ivArrowDown, 180, 0).start();
            chargesExpanded = AnimatorUtil.showFilterLayout(llDetailsChargesList,
                    false, 0, viewShadow);
        }
    }

    @Override
    public void onPayCancel() {
        // Opens the created order's detail page; orderResult is set before the pay view that calls
        // this is shown.
        Intent intent = MainActivity.createIntentWithOrder(HotelPreOrderActivity.this, orderResult.getOrder_id(),
                MainActivity.PushSkipType.HOTEL_ORDER_DETAIL);
        startActivity(intent);
    }

    @Override
    public void onPayFailure(long errCode, String errorMsg, String response) {
        // Handles the pay view's failures like the submit failure's second stage, with 1530xx
        // categories; an unparseable body leaves category 0 and shows nothing.
        int category = 0;
        String title = "";
        String msg = "";
        String sub_msg = "";
        HotelErrorResult errorResult = null;
        if (response != null) {
            try {
                errorResult = JSON.parseObject(response, HotelErrorResult.class);
                category = errorResult.getErr_category();
                title = errorResult.getMsg_info().getTitle();
                msg = errorResult.getMsg_info().getMsg();
                sub_msg = errorResult.getMsg_info().getSub_msg();
            } catch (Exception e) {
            }
        }
        if (category == 153010) {
            showErrorCancelOrSelect((int) errCode, title, msg);
        } else if (category == 153015) {
            showErrorGoSelect((int) errCode, title, msg);
        } else if (category == 153020) {
            // With more than one changed price the dialog shows the multi-price form; the new
            // prices are applied before it shows.
            final boolean isMultiPrice = errorResult.getMsg_data().getChange_price_list().size() > 1;
            applyPriceChange(errorResult);
            final HotelErrorResult finalErrorResult = errorResult;
            Dialog tipDialog = DialogUtil.buildHotelPriceChangeDialog(HotelPreOrderActivity.this, errorResult, errorResult.getMsg_data().getOld_settlement_price_avg(),
                    errorResult.getMsg_data().getNew_settlement_price_avg(),
                    errorResult.getMsg_data().getOld_insurance_price(),
                    errorResult.getMsg_data().getNew_insurance_price(),
                    errorResult.getMsg_data().getNew_total_settlement_price_show(), isMultiPrice, false,
                    new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View v) {
                        }

                        @Override
                        public void onNegativeClick(View v) {
                            // The negative button keeps the order at the new price and submits
                            // again.
                            orderRequest.setKeep_order(true);
                            textTotalPrice.setText(finalErrorResult.getMsg_data().getNew_total_price() + "");
                            submitOrder(orderRequest.isExceeded());
                        }
                    });
            tipDialog.show();
        } else if (category == 153025) {
            showErrorGoSelect((int) errCode, title, msg);
        } else if (category == 153030) {
            showErrorKnown((int) errCode, title, msg);
        } else if (category == 153035) {
            showErrorGoFillWithDetail((int) errCode, title, msg, sub_msg);
        } else if (category == 153091) {
            showErrorKnown((int) errCode, title, msg);
        } else if (category == 153092) {
            showErrorGoFill((int) errCode, title, msg);
        } else if (category == 153093) {
            showErrorConfirm((int) errCode, title, msg);
        } else if (category == 153094) {
            showErrorGoSelectAgain((int) errCode, title, msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so data is only read when the result is OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4: //选择优惠券
                    String couponId = data.getStringExtra("COUPON_ID");
                    if (!StringUtil.isEmpty(couponId)) {
                        // An empty id leads to the null branch, which clears the coupon; "-1" is
                        // cleared inside requestPreOrder.
                        requestPreOrder(false, couponId, false);
                    } else {
                        requestPreOrder(false, null, false);
                    }
                    break;
                case 8: //select approval info
                    String selectApprovalForm = data.getStringExtra("result_key_approval_form_id");
                    if (!StringUtil.isEmpty(selectApprovalForm)) {
                        // "-1" means use no approval, so use_apply is cleared and the no-use text
                        // is shown; an empty result shows the select prompt.
                        if (selectApprovalForm.equals("-1")) {
                            ///不使用审批单.
                            orderRequest.setUse_apply("");
                            textApprovalId.setText("不使用");
                        } else {
                            textApprovalId.setText(selectApprovalForm);
                            orderRequest.setUse_apply(selectApprovalForm);
                        }
                    } else {
                        textApprovalId.setText("选择审批单");
                        orderRequest.setUse_apply("");
                    }
                    break;
                case 16:     ///超标有reason
                    // The reason comes back under the "car_remark" key. It is kept for next time,
                    // copied into exceed_info, and the order is resubmitted with exceeded true.
                    Remark remarkResult = data.getParcelableExtra("car_remark");
                    remark = remarkResult;
                    HotelCreateOrderRequest.exceedInfoBean exceedInfoBean = new HotelCreateOrderRequest.exceedInfoBean();
                    exceedInfoBean.setComment(remarkResult.getDetail());
                    exceedInfoBean.setReason(remarkResult.getReason());
                    orderRequest.setExceed_info(exceedInfoBean);
                    submitOrder(true);
                    break;
                default:
                    break;
            }

        }
    }

    private void initCustomFieldList() {

        // Without custom remarks the recycler keeps no adapter.
        if (orderRequest.getCustom_remark() != null) {
            customFieldAdapter = new BaseQuickAdapter<CustomFieldBean, BaseViewHolder>(R.layout.include_layout_customize_fields_order,
                    orderRequest.getCustom_remark()) {

                @Override
                protected void convert(BaseViewHolder helper, CustomFieldBean item) {
                    bindFields(helper, item);
                }

                protected void bindFields(BaseViewHolder helper, CustomFieldBean bean) {

                    helper.setText(R.id.tv_custom_field_title, bean.getCustom_field_title());
                    helper.setText(R.id.tv_customize_field_content, bean.getCustom_field_content());


                }
            };
            recyclerCustom.setLayoutManager(new LinearLayoutManager(this));
            // Nested scrolling is off so the list scrolls with the page rather than by itself.
            recyclerCustom.setNestedScrollingEnabled(false);
            recyclerCustom.setAdapter(customFieldAdapter);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when still registered, so a repeated unregister can't fail.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }
}
