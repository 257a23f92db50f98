/*
 * Shows a hotel order summary built from an order request passed in the Intent, and runs two
 * server calls on it. The pre-order call returns coupons, the discounted total and an apply list.
 * The create-order call, on success, opens the pay view. onCreate reads the Intent extras before
 * any fill method, because all of them read orderRequest and roomPlan. orderRequest, couponCode,
 * preOrderResult and roomPlan's price list are changed by both calls, by the picker results in
 * onActivityResult and by price-change errors, which rewrite the nightly prices before a retry.
 * Error bodies are mapped by category to dialogs that resubmit, close the screen or only inform.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.AnimatorUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.HaiTianRemarkHelper;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseLayoutDialog;
import com.talnelia.fenbeitong.ui.airline.dialog.SingleButtonDialog;
import com.talnelia.fenbeitong.ui.airline.dialog.TwoButtonDialog;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.approval.model.MyApproval;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.companion.model.PassengerListRequest;
import com.talnelia.fenbeitong.ui.coupon.activity.CouponSelectActivity;
import com.talnelia.fenbeitong.ui.dialog.model.DoubleBookingInfo;
import com.talnelia.fenbeitong.ui.hotel.adapter.HotelPriceDetailAdapter;
import com.talnelia.fenbeitong.ui.hotel.model.HotelCreateOrderRequest;
import com.talnelia.fenbeitong.ui.hotel.model.HotelCreateOrderResult;
import com.talnelia.fenbeitong.ui.hotel.model.HotelErrorResult;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRoomPlanItem;
import com.talnelia.fenbeitong.ui.hotel.model.PreHotelOrderResult;
import com.talnelia.fenbeitong.ui.hotel.view.HotelChargesDetailsLayout;
import com.talnelia.fenbeitong.ui.hotel.view.HotelPayView;
import com.talnelia.fenbeitong.ui.organization.select.OrgPlaceholder;
import com.talnelia.fenbeitong.ui.remark.model.Remark;
import com.talnelia.fenbeitong.view.InnerListView;
import com.talnelia.fenbeitong.view.StringUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * The pay view is given this activity in fillViews, so pay cancel and pay failure come back to
 * onPayCancel and onPayFailure.
 */
public class HotelPreOrderApplyNewActivity extends BaseRefreshActivity  implements HotelPayView.PayListener {

    /**
     * Disabled while either request runs and enabled again in the request's onFinish, so a second
     * submit cannot start while one is pending.
     */
    @Bind(R.id.btn_hotel_create_order)
    Button btnHotelCreateOrder;

    /**
     * Passenger objects from the Intent, used only to collect the ids sent by syncPassengers; the
     * guest rows come from orderRequest instead.
     */
    private ArrayList<PassengerResponse> passengers;

    /**
     * The one request object sent by both the pre-order and the create-order calls; coupon, price,
     * approval and retry flags are written into it before each send.
     */
    private HotelCreateOrderRequest orderRequest;
    /**
     * Set when create-order succeeds; onPayCancel reads its order id, which relies on the pay view
     * being shown only after this is set.
     */
    private HotelCreateOrderResult orderResult;

    /**
     * Its price list is edited in place by refreshPriceList and applyPriceChange, and the price
     * adapter and charges layout are given that same list.
     */
    private HotelRoomPlanItem roomPlan;
    /**
     * Number of nights from the Intent, or 0 when the extra is missing.
     */
    private int dayCount;
    /**
     * Null after the first pre-order with no coupon id, empty when no coupon is used, otherwise a
     * coupon code; submitOrder sends empty for null, empty or "-1".
     */
    private String couponCode;
    private Remark remark;
    /**
     * Latest pre-order response; when its total is non-zero, submitOrder uses it in place of the
     * request's own total.
     */
    private PreHotelOrderResult preOrderResult;

    /**
     * Apply list copied from each pre-order response.
     */
    private List<MyApproval.DataBean> approvalList;

    @Bind(R.id.text_hotel_name)TextView textHotelName;
    @Bind(R.id.text_room_info)TextView textRoomInfo;
    @Bind(R.id.text_date_info)TextView textDateInfo;
    @Bind(R.id.text_guests_name)TextView textGuestsName;
    @Bind(R.id.text_contact_name)TextView textContactName;
    @Bind(R.id.text_coupon_count)TextView textCouponCount;
    @Bind(R.id.text_discount_coupon)TextView textDiscountCoupon;
    @Bind(R.id.innerlist_price)InnerListView innerlistPrice;
    @Bind(R.id.text_total_price)TextView textTotalPrice;
    @Bind(R.id.text_total_price_after_discount)TextView textTotalPriceAfterDiscount;
    @Bind(R.id.view_hotel_pay)HotelPayView viewHotelPay;
    @Bind(R.id.frame_coupon_price_detail) FrameLayout frameCouponPriceDetail;
    @Bind(R.id.text_coupon_price_detail) TextView textCouponPriceDetail;

    @Bind(R.id.text_remark_reason)TextView textRemarkReason;
    @Bind(R.id.text_remark_detail)TextView textRemarkDetail;

    @Bind(R.id.tv_approval_id) TextView textApprovalId;//申请单
    @Bind(R.id.ll_hotel_approcal) LinearLayout linearHotelApproval;

    @Bind(R.id.view_approval_divider) View viewApprovalDivider;

    @Bind(R.id.frame_insurance_price)FrameLayout frameInsurancePrice;
    @Bind(R.id.text_insurance_price)TextView textInsurancePrice;//保险费用

    @Bind(R.id.view_shadow)View viewShadow;//阴影
    @Bind(R.id.ll_details_charges_list)HotelChargesDetailsLayout llDetailsChargesList; //订单结算信息列表图标布局
    @Bind(R.id.iv_arrow_down)ImageView ivArrowDown;
    @Bind(R.id.tv_rule_desc)TextView tvRuleDesc;

    @Bind(R.id.tvRemark4HaiTian)
    TextView mTvRemark4HaiTian;
    @Bind(R.id.llRemark4HaiTian)
    LinearLayout mLlRemark4HaiTian;
    private HotelPriceDetailAdapter priceAdapter;
    /**
     * Must match both the arrow rotation and the panel state; onClick, onBackPressed and
     * hideChargesDetails each update it from the return value of AnimatorUtil.showFilterLayout.
     */
    private boolean chargesExpanded = false;    //是否展开价格详情
    @Bind(R.id.iv_more_application)ImageView ivMoreApplication;
    @Bind(R.id.ll_passengers_container)
    LinearLayout mLlPassengersContainer;
    @Bind(R.id.text_company)
    TextView text_company;
    @Bind(R.id.frame_top_notice) FrameLayout frameTopNotice;
    @Bind(R.id.text_top_notice) TextView textTopNotice;
    /**
     * Left empty; swipe-to-refresh is disabled in fillViews, and startRefresh and stopRefresh only
     * act as a busy indicator during requests.
     */
    @Override
    public void refresh() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after setContentView, because it looks every bound id up in
        // this layout.
        setContentView(R.layout.activity_hotel_preorder);
        ButterKnife.bind(this);
        initActionBar("订单审批申请","");
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);

        // Must run before the fill methods, which dereference orderRequest and roomPlan.
        initIntentData();
        fillViews();
        // fillPassengerViews and fillCharges both rely on the view fields bound above and the
        // request read from the Intent.
        fillPassengerViews();
        fillCharges();
    }

    private void initIntentData(){
        // This extra is required; the next lines and every later method dereference orderRequest.
        orderRequest = (HotelCreateOrderRequest) getIntent().getSerializableExtra("hotelCreateOrderRequest");//订单提交请求
        roomPlan = (HotelRoomPlanItem) getIntent().getParcelableExtra("hotel_room_plan_item");
        // The key is spelled "day_counnt" and must match the sender's key exactly; a mismatch
        // silently gives 0 nights.
        dayCount = getIntent().getIntExtra("day_counnt", 0);
        passengers = getIntent().getParcelableArrayListExtra("passenger_list");
        // The check reasons are stored on the request so that both the pre-order and the
        // create-order calls carry them.
        orderRequest.setCheck_info(getIntent().getParcelableArrayListExtra("extra_key_train_check_reasons"));
    }

    private void fillViews(){

        // Remark text is set only when it is non-empty; otherwise the view keeps whatever text the
        // layout gives it.
        if(!StringUtil.isEmpty(orderRequest.getRemark_reason()))
            textRemarkReason.setText(orderRequest.getRemark_reason());  //订单备注
        if(!StringUtil.isEmpty(orderRequest.getRemark_detail()))
            textRemarkDetail.setText(orderRequest.getRemark_detail());

        textHotelName.setText(orderRequest.getHotel_name());
        // For a plan named "Deluxe" with 2 rooms this shows "Deluxe X2 间".
        textRoomInfo.setText(orderRequest.getPlan_name() + " X" + orderRequest.getRoom_count() + " 间");
        // Built as check-in date, " - ", checkout date, then " | 住", the night count and "晚"; the
        // night count comes from the Intent, not from the dates.
        textDateInfo.setText(orderRequest.getCheck_in_date() + " - " + orderRequest.getCheckout_date() + " | 住" + dayCount + "晚");
        textContactName.setText(orderRequest.getContact_name() + " " + orderRequest.getContact_phone_no());

        // Shows the request's own total, rounded to two decimals, until the pre-order response
        // fills the after-discount total.
        textTotalPrice.setText(PriceFormatUtil.twoDecimalFormat(orderRequest.getTotal_settlement_price()));//四舍五入保留两位小数

        text_company.setText(orderRequest.getCost_attribution().getName()); //成本归属

        viewHotelPay.setListener(this);
        // Kept invisible until showPreOrderResult decides between a coupon count and the no-coupon
        // text.
        textCouponCount.setVisibility(View.INVISIBLE);

        // Nothing is done with the result, so a failed sync does not affect this screen.
        syncPassengers(); //同步保存出行人

        // first is true, there is no coupon id, and isinited is true, so the server's first coupon
        // is picked automatically and any error from this initial call shows nothing.
        requestPreOrder(true, null, true);
        // Swipe is turned off so the refresh spinner only marks requests in progress.
        swipeRefreshLayout.setEnabled(false);

        priceAdapter = new HotelPriceDetailAdapter(this);
        innerlistPrice.setAdapter(priceAdapter);
        // Has to come after the adapter is created, since refreshPriceList hands the list to
        // priceAdapter.
        refreshPriceList(orderRequest.getRoom_count());

        //保险信息
        if (orderRequest.getInsurance_info() != null && !orderRequest.getInsurance_info().isEmpty()){
            frameInsurancePrice.setVisibility(View.VISIBLE);
            // Only the first insurance entry's unit price is shown, prefixed with the currency
            // string.
            textInsurancePrice.setText(getString(R.string.rmb)+orderRequest.getInsurance_info().get(0).getUnit_price());
        }else
            frameInsurancePrice.setVisibility(View.GONE);

        showTopNotice();
        // The listener consumes a touch only while the shadow is showing (alpha not 0), and then
        // closes the price details; otherwise the touch passes through.
        viewShadow.setOnTouchListener((View v, MotionEvent event) -> {
            //阴影可见时点击收起价格详情
            if (viewShadow.getAlpha() != 0.0F) {
                hideChargesDetails();
                return true;
            }
            return false;
        });

        // The rule text is set only when the price and its rule are both present.
        if (roomPlan.getPrice() != null && roomPlan.getPrice().getRule() != null)
            tvRuleDesc.setText(roomPlan.getPrice().getRule());
        HaiTianRemarkHelper.showRemark(mLlRemark4HaiTian, mTvRemark4HaiTian, orderRequest.getEmployee_remark());
    }
    private void fillCharges() {
        // Gives the charges panel the night and room counts it displays alongside the nightly
        // prices.
        llDetailsChargesList.setPriceInfo(dayCount, orderRequest.getRoom_count());
        if (orderRequest.getInsurance_info() != null
                && !orderRequest.getInsurance_info().isEmpty()) {
            // Passes the first insurance entry's unit price as a string, or null when there is no
            // insurance.
            llDetailsChargesList.setCancellationRisk(String.valueOf(orderRequest.getInsurance_info().get(0).getUnit_price()));
        }else
            llDetailsChargesList.setCancellationRisk(null);
    }

    //填入出行人
    private void fillPassengerViews() {
        // Clearing first keeps rows from being added twice if this method runs again.
        mLlPassengersContainer.removeAllViews();
        // One row is added per guest in orderRequest, in list order.
        for (int i = 0; i < orderRequest.getGuests().size(); i++) {
            View view = View.inflate(this, R.layout.item_pre_order_passenger, null);
            TextView tvPassengerName = (TextView) view.findViewById(R.id.tv_passenger_name);
            TextView v_IDNumber = (TextView) view.findViewById(R.id.tv_passenger_id_num);
            TextView tv_id_Type = (TextView) view.findViewById(R.id.tv_passenger_id_type);
            tvPassengerName.setText(orderRequest.getGuests().get(i).getName());
            // The id type label is always the ID-card text, whatever document the guest has.
            tv_id_Type.setText("身份证 ");
            v_IDNumber.setText(orderRequest.getGuests().get(i).getId_card_no());
            mLlPassengersContainer.addView(view);
        }
    }
    /**
     * 同步保存出行人
     */
    private void syncPassengers() {
        // Skipped for a null or empty passenger list; otherwise the ids are sent in passenger
        // order.
        if (!ListUtil.isEmpty(passengers)) {
            PassengerListRequest request = new PassengerListRequest();
            ArrayList<String> ids = new ArrayList<>();
            for (int i = 0; i < passengers.size(); i++) {
                ids.add(passengers.get(i).getId());
            }
            request.setId_list(ids);
            ApiRequestFactory.synchronizedCompanion(this, request, new ApiRequestListener() {
                @Override
                public void onSuccess(Object response) {
                }

                @Override
                public void onFailure(long errorCode, String errorMessage, @Nullable String errorBody) {
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }

    /**
     * 刷新价格列表
     */
    private void refreshPriceList(int roomCount) {
        // Sets the room count on every night's item before the adapter and the charges panel get
        // the list; because the list belongs to roomPlan, edits made by applyPriceChange appear
        // only once this runs again.
        List<HotelRoomPlanItem.PriceBean.PriceListBean> list = roomPlan.getPrice().getPrice_list();
        for (HotelRoomPlanItem.PriceBean.PriceListBean item : list) {
            item.setRoomCount(roomCount);
        }
        priceAdapter.update(list);
        llDetailsChargesList.setPriceList(list);
        llDetailsChargesList.setBreakFast(roomPlan.getBreakfast());
    }

    /**
     * exceeded is false from the submit button and true from the remark result (request 16);
     * retries pass on the flag already stored in orderRequest.
     */
    private void submitOrder(boolean exceeded){
        // The busy state starts here and is cleared only in onFinish, whatever the outcome.
        startRefresh();
        btnHotelCreateOrder.setText("请稍后...");
        btnHotelCreateOrder.setEnabled(false);

        // An empty or "-1" coupon both mean no coupon; for example, couponCode "-1" sends
        // use_coupon "".
        if (StringUtil.isEmpty(couponCode) || couponCode.equals("-1")) {
            orderRequest.setUse_coupon("");
        } else {
            orderRequest.setUse_coupon(couponCode);
        }
        // When the pre-order total is non-zero it replaces the request total; for example, a
        // pre-order total of 0 leaves the request total and shows that figure in the pay view.
        if (preOrderResult != null && preOrderResult.getTotal_settlement_price() != 0) {
            orderRequest.setTotal_settlement_price(preOrderResult.getTotal_settlement_price());
            viewHotelPay.setPriceTotal(preOrderResult.getTotal_settlement_price() + "");
        } else {
            viewHotelPay.setPriceTotal(orderRequest.getTotal_settlement_price() + "");
        }
        orderRequest.setExceeded(exceeded);
        ApiRequestFactory.createHotelOrder(this, 1, orderRequest, new ApiRequestListener() {

            @Override
            public void onSuccess(Object response) {
                showOrderResult((HotelCreateOrderResult)response);
            }

            // Keeps the result for onPayCancel, then hands it to the pay view before showing it.
            public void showOrderResult(HotelCreateOrderResult response) {
                orderResult = response;
                viewHotelPay.setOrderResult(orderResult);
                viewHotelPay.show();
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, String errorBody) {
                HotelErrorResult result = null;
                int errorCategory = 0;
                String title = "", msg = "", subMsg="";
                // For -5 the body is a JSON array of double bookings, not a HotelErrorResult, so
                // it is parsed later as a list instead of here.
                if (errorBody != null && errorCode != -5) {
                    result = JSON.parseObject(errorBody, HotelErrorResult.class);
                    errorCategory = result.getErr_category();
                    title = result.getMsg_info().getTitle();
                    msg = result.getMsg_info().getMsg();
                    subMsg = result.getMsg_info().getSub_msg();
                }
                // The error codes are tested before the categories, so these codes take priority
                // even when the body also carries a category.
                if (errorCode == 100041) {
                    ToastUtil.show(getBaseContext(), errorMessage);
                    // Runs the pre-order again as a first call with isinited false, so any error
                    // it returns now shows a dialog or toast.
                    requestPreOrder(true, null,  false);
                } else if (errorCode == 100010) {
                    showSubmitOrKnownDialog(errorMessage);
                } else if (errorCode == 100011) {
                    showKnownDialog(errorMessage);
                } else if (errorCode == -5) {
                    List<DoubleBookingInfo> items = JSON.parseArray(errorBody, DoubleBookingInfo.class);
                    DialogUtil.showDoubleBookingDialog(HotelPreOrderApplyNewActivity.this, errorMessage, items, Constants.ProductType.HOTEL, new BaseLayoutDialog.DialogButtonListener() {
                        @Override
                        public void onOkClicked() {
                            // The resubmit flag stays on the request, and the same exceeded flag
                            // is sent again.
                            orderRequest.setResubmit(true);//设置重复提交的标志
                            submitOrder(orderRequest.isExceeded());
                        }
                        @Override
                        public void onCancelClicked() {
                        }
                    });
                } else if (errorCategory == 152010) {
                    // Categories are read from the parsed body; when there was no body,
                    // errorCategory stays 0 and the last branch is taken.
                    showCancelOrSelectDialog((int)errorCode, title, msg);
                } else if (errorCategory == 152015) {
                    showSelectDialog((int)errorCode, title, msg);
                } else if (errorCategory == 152020) {
                    // Copied to a final local so the anonymous listener below can read it.
                    final HotelErrorResult changeResult = result;
                    // More than one changed price selects the dialog's multiple-price layout.
                    boolean isMultiplePrice = result.getMsg_data().getChange_price_list().size() > 1;
                    // Runs before the dialog is shown, so the request and the price list already
                    // hold the new prices whether or not the user resubmits.
                    applyPriceChange(result);
                    DialogUtil.buildHotelPriceChangeDialog(HotelPreOrderApplyNewActivity.this, result,
                            result.getMsg_data().getOld_settlement_price_avg(),
                            result.getMsg_data().getNew_settlement_price_avg(),
                            result.getMsg_data().getOld_insurance_price(),
                            result.getMsg_data().getNew_insurance_price(),
                            result.getMsg_data().getNew_total_settlement_price_show(),
                            isMultiplePrice,
                            false,

                            new DialogUtil.DialogListener2Btn() {
                                @Override
                                public void onPositiveClick(View view) {

                                }

                                @Override
                                public void onNegativeClick(View view) {
                                    // keep_order is set before the resubmit, and the shown total
                                    // switches to the new total price.
                                    orderRequest.setKeep_order(true);
                                    textTotalPrice.setText(changeResult.getMsg_data().getNew_total_price() + "");
                                    submitOrder(orderRequest.isExceeded());
                                }
                            })
                            .show();
                } else if (errorCategory == 152025) {
                    showSelectDialog((int)errorCode, title, msg);
                } else if (errorCategory == 152030) {
                    showAckDialog((int)errorCode, title, msg);
                }else if(errorCategory == 152035){
                    showFillInfoWithSubDialog((int)errorCode, title, msg, subMsg);
                } else if (errorCategory == 152091) {
                    showAckDialog((int)errorCode, title, msg);
                } else if (errorCategory == 152092) {
                    showFillInfoDialog((int)errorCode, title, msg);
                } else if (errorCategory == 152093) {
                    showConfirmDialog((int)errorCode, title, msg);
                } else if (errorCategory == 152094) {
                    showChooseDialog((int)errorCode, title, msg);
                } else {
                    onOrderFailed(errorCode, errorMessage, errorBody);
                }
            }

            @Override
            public void onFinish() {
                // Restores the submit label and the button on success and on failure alike.
                btnHotelCreateOrder.setEnabled(true);
                btnHotelCreateOrder.setText("提交订单");
                stopRefresh();
            }
        });
    }

    private void showKnownDialog(String errorMessage) {
        // One-button notice whose button only dismisses it.
        DialogUtil.buildKnownDialog(this, "订单提示", errorMessage,
                new SingleButtonDialog.SingleButtonClickListener() {
                    @Override
                    public void onButtonClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void showSubmitOrKnownDialog(String errorMessage) {
        DialogUtil.buildSubmitOrKnownDialog(this, "订单提示", errorMessage, new TwoButtonDialog.TwoButtonClickListener() {
            @Override
            public void onLeftButtonClick(Dialog dialog) {
                // can_order is set and the order is submitted again with the stored exceeded flag;
                // the dialog is dismissed after the request starts.
                orderRequest.setCan_order(true);
                submitOrder(orderRequest.isExceeded());
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick(Dialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    private void onOrderFailed(long errorCode, String errorMessage, String errorBody) {
    }

    /**
     * 请求预下单
     */
    private void requestPreOrder(final boolean first, @Nullable String couponId, final boolean isinited){
        // False only when couponId is "-1"; null or a real id gives true. For example, "-1" hides
        // the discount in showPreOrderResult.
        final boolean  couponFlag = (couponId == null || !couponId.equals("-1"));
        startRefresh();

        btnHotelCreateOrder.setEnabled(false);

        // With no coupon id, a first call sends null so the server can offer its own choice, while
        // a later call sends "" to clear the coupon.
        if (StringUtil.isEmpty(couponId)) {
            if (!first) {
                orderRequest.setUse_coupon("");
                couponCode = "";
            }else {
                orderRequest.setUse_coupon(null);
                couponCode = null;
            }
        } else if (couponId.equals("-1")) {
            // "-1" means the user picked no coupon, so the request is sent with an empty coupon.
            orderRequest.setUse_coupon("");
            couponCode = "";
        } else {
            // couponCode follows the id so that submitOrder later sends the same coupon.
            orderRequest.setUse_coupon(couponId);
            couponCode = couponId;
        }
        ApiRequestFactory.preHotelOrder (this, orderRequest, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                handlePreOrderResult((PreHotelOrderResult)response);
            }

            public void handlePreOrderResult(PreHotelOrderResult response) {
                // Stored before the views are filled, so submitOrder and the coupon click see the
                // newest response.
                preOrderResult = response;
                showPreOrderResult(preOrderResult, first, couponFlag);
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, String errorBody) {
                // The initial call from fillViews passes isinited true, so its errors produce
                // neither a dialog nor a toast.
                if (!isinited) {
                    if(errorBody!=null) {
                        HotelErrorResult result = JSON.parseObject(errorBody, HotelErrorResult.class);
                        // The error code is narrowed to int for the dialogs, and the category
                        // picks the branch in handleErrorCode.
                        handleErrorCode((int) errorCode, result.getErr_category(),
                                result.getMsg_info().getTitle(), result.getMsg_info().getMsg(), result);
                    }else {
                        ToastUtil.show(getBaseContext(), errorMessage);
                    }
                }
            }

            @Override
            public void onFinish() {
                stopRefresh();
                // Enables the button even after a failure, so the user can still try to submit.
                btnHotelCreateOrder.setEnabled(true);
            }
        });
    }

    private void handleErrorCode(int errorCode, int typeCode, String title, String msg, HotelErrorResult result) {
        // Handles the pre-order error categories in the 1510xx range much as submitOrder handles
        // the 1520xx categories of create-order.
        switch (typeCode) {
            case 151010:
                showCancelOrSelectDialog(errorCode,title,msg);
                break;
            case 151015:
                showSelectDialog(errorCode,title,msg);
                break;
            // Applies the new prices first; the dialog's negative button shows the new total and
            // runs the pre-order again with errors shown.
            case 151020: {
                boolean isMultiplePrice = result.getMsg_data().getChange_price_list().size() > 1;
                applyPriceChange(result);
                DialogUtil.buildHotelPriceChangeDialog(
                        HotelPreOrderApplyNewActivity.this, result,
                        result.getMsg_data().getOld_settlement_price_avg(),
                        result.getMsg_data().getNew_settlement_price_avg(),
                        result.getMsg_data().getOld_insurance_price(),
                        result.getMsg_data().getNew_insurance_price(),
                        result.getMsg_data().getNew_total_settlement_price_show(),
                        isMultiplePrice,
                        false,
                        new DialogUtil.DialogListener2Btn() {
                            @Override
                            public void onPositiveClick(View view) {

                            }

                            @Override
                            public void onNegativeClick(View view) {
                                textTotalPrice.setText(result.getMsg_data().getNew_total_price() + "");
                                requestPreOrder(true, null,  false);
                            }
                        })
                        .show();
            }
            break;
            case 151025:
                showSelectDialog(errorCode,title,msg);
                break;
            case 151030:
                showAckDialog(errorCode,title,msg);
                break;
            // These three categories show nothing.
            case 151035:
            case 151090:
            case 151094:
                break;
            case 151091:
                showAckDialog(errorCode,title,msg);
                break;
            case 151092:
                showConfirmDialog(errorCode,title,msg);
                break;
            case 151093:
                showChooseDialog(errorCode,title,msg);
                break;
            default:
                // Any other category only shows the body's message as a toast.
                ToastUtil.show(getBaseContext(), msg);
                break;
        }
    }

    private void applyPriceChange(HotelErrorResult result) {
        orderRequest.setTotal_price(result.getMsg_data().getNew_total_price());
        orderRequest.setTotal_settlement_price(result.getMsg_data().getNew_total_settlement_price());
        // Copies each new night by index into roomPlan's list, so that list must be at least as
        // long as all_price_list.
        for (int priceIndex = 0; priceIndex < result.getMsg_data().getAll_price_list().size(); priceIndex++) {
            HotelErrorResult.MsgDataBean.AllPriceListBean allPriceListBean = result.getMsg_data().getAll_price_list().get(priceIndex);
            roomPlan.getPrice().getPrice_list().get(priceIndex).setDate(allPriceListBean.getDate());
            roomPlan.getPrice().getPrice_list().get(priceIndex).setPrice(allPriceListBean.getPrice());
            roomPlan.getPrice().getPrice_list().get(priceIndex).setSettlement_price(allPriceListBean.getSettlement_price());
        }
        // Rows are nights and columns are rooms; for example, 2 nights and 3 rooms gives a 2x3
        // matrix.
        double settlement_prices[][] = new double[result.getMsg_data().getAll_price_list().size()][orderRequest.getRoom_count()];
        int dayCount = result.getMsg_data().getAll_price_list().size();
        int roomCount = orderRequest.getRoom_count();
        // Refreshes the list before reading it, so the adapter and the charges panel show the new
        // prices and room counts.
        refreshPriceList(orderRequest.getRoom_count());
        for (int i = 0; i < dayCount; i++) {
            for (int j = 0; j < roomCount; j++) {
                // Every room on a night gets that night's settlement price; for example, a night
                // priced 300 fills its whole row with 300.
                settlement_prices[i][j] = roomPlan.getPrice().getPrice_list().get(i).getSettlement_price();
            }
        }
        double prices[][] = new double[dayCount][roomCount];
        for (int i = 0; i < dayCount; i++) {
            for (int j = 0; j < roomCount; j++) {
                prices[i][j] = roomPlan.getPrice().getPrice_list().get(i).getPrice();
            }
        }
        // The settlement matrix goes to per_room_night_prices and the raw price matrix to
        // per_room_night_prices_raw.
        orderRequest.setPer_room_night_prices(settlement_prices);
        orderRequest.setPer_room_night_prices_raw(prices);
    }

    private void showSelectDialog(int errorCode, String title, String content) {
        // The message is prefixed with the code in brackets; for example, code 5 and content "x"
        // give "[5]x".
        DialogUtil.build1BtnTitleDialog(this, title, "[" + errorCode + "]" + content, "去选择", false, new DialogUtil.DialogListener1Btn() {
            @Override
            public void onPositiveClick(View view) {
                postRefreshAndFinish();
            }
        }).show();
    }

    private void showAckDialog(int errorCode, String title, String content) {
        // The button has no action of its own.
        DialogUtil.build1BtnTitleDialog(this, title, "[" + errorCode + "]" + content, "知道了", false, new DialogUtil.DialogListener1Btn() {
            @Override
            public void onPositiveClick(View view) {
            }
        }).show();
    }

    private void showConfirmDialog(int errorCode, String title, String content) {
        DialogUtil.build1BtnTitleDialog(this, title, "[" + errorCode + "]" + content, "确定", false, new DialogUtil.DialogListener1Btn() {
            @Override
            public void onPositiveClick(View view) {
                postRefreshAndFinish();
            }
        }).show();
    }
    private void showFillInfoWithSubDialog(int errorCode, String title, String content, String subContent){
        // Here subContent goes in the body position, and the code-prefixed content goes in the
        // next argument.
        DialogUtil.build1BtnTitleDialog(this, title, subContent, "[" + errorCode + "]" + content, "去填写", false, new DialogUtil.DialogListener1Btn() {
            @Override
            public void onPositiveClick(View view) {
                // Closes the screen without posting the event that postRefreshAndFinish sends.
                finish();
            }
        }).show();
    }
    private void showFillInfoDialog(int errorCode, String title, String content) {
        DialogUtil.build1BtnTitleDialog(this, title, "[" + errorCode + "]" + content, "去填写", false, new DialogUtil.DialogListener1Btn() {
            @Override
            public void onPositiveClick(View view) {
                finish();
            }
        }).show();
    }

    private void showChooseDialog(int errorCode, String title, String content) {
        DialogUtil.build1BtnTitleDialog(this, title, "[" + errorCode + "]" + content, "去选择", false, new DialogUtil.DialogListener1Btn() {
            @Override
            public void onPositiveClick(View view) {
                postRefreshAndFinish();
            }
        }).show();
    }

    private void showCancelOrSelectDialog(int errorCode, String title, String content) {
        // Only the negative callback acts: it posts the event and closes; the positive one does
        // nothing.
        DialogUtil.build2BtnTitleDialog(this, title, "[" + errorCode + "]" + content, "取消", "去选择", false, new DialogUtil.DialogListener2Btn() {
            @Override
            public void onPositiveClick(View view) {
            }

            @Override
            public void onNegativeClick(View view) {
                postRefreshAndFinish();
            }
        }).show();
    }

    private void postRefreshAndFinish() {
        // Posts OrgPlaceholder on the default EventBus before finishing, so the event is sent even
        // though this screen then closes.
        EventBus.getDefault().post(new OrgPlaceholder());
        finish();
    }

    //展示预下单结果（优惠券、价格、审批单）
    private void showPreOrderResult(PreHotelOrderResult response, boolean first,boolean couponFlag) {
        // With coupons, the count text is set but kept GONE while the discount row shows; a first
        // call also picks the first coupon's code.
        if (response.getCoupon_list() != null && response.getCoupon_list().size() != 0) {
            textCouponCount.setVisibility(View.GONE);
            frameCouponPriceDetail.setVisibility(View.VISIBLE);
            textCouponCount.setText(response.getCoupon_list().size() + "张可用");
            if (first) {
                couponCode = response.getCoupon_list().get(0).getCode();
            }
        } else {
            textCouponCount.setVisibility(View.VISIBLE);
            textCouponCount.setText("暂无优惠券");
            textCouponCount.setBackgroundColor(Color.parseColor("#ffffff"));
            textCouponCount.setTextColor(Color.parseColor("#CCCCCC"));
            frameCouponPriceDetail.setVisibility(View.GONE);
        }
        // The server's total after the discount, rounded to two decimals.
        textTotalPriceAfterDiscount.setText(PriceFormatUtil.twoDecimalFormat(response.getTotal_settlement_price()));
        //保留两位小数点
        if (StringUtil.isEmpty(response.getCoupon_discount_amount())) {
            // With no discount amount, the discount row set visible above is hidden again.
            textDiscountCoupon.setVisibility(View.INVISIBLE);
            frameCouponPriceDetail.setVisibility(View.GONE);
        } else {
            textDiscountCoupon.setVisibility(View.VISIBLE);
            frameCouponPriceDetail.setVisibility(View.VISIBLE);
            // The discount string is parsed as a double before formatting; for example, "12.5" is
            // shown as "-¥12.50".
            textDiscountCoupon.setText("-¥"+ PriceFormatUtil.twoDecimalFormat(Double.valueOf(response.getCoupon_discount_amount())));
            textCouponPriceDetail.setText("-¥"+ PriceFormatUtil.twoDecimalFormat(Double.valueOf(response.getCoupon_discount_amount())));
        }
        // When the user picked no coupon ("-1"), this overrides the branches above: the discount
        // is hidden and the count text shows.
        if(!couponFlag) {
            textDiscountCoupon.setVisibility(View.INVISIBLE);
            frameCouponPriceDetail.setVisibility(View.GONE);
            textCouponCount.setVisibility(View.VISIBLE);
        }
        // The approval row is always shown; its text is the request's use_apply, or the
        // no-approval text when that is empty.
        linearHotelApproval.setVisibility(View.VISIBLE);//判断申请单
        viewApprovalDivider.setVisibility(View.VISIBLE);
        ivMoreApplication.setVisibility(View.GONE);
        if(orderRequest != null)
            if(StringUtil.isEmpty(orderRequest.getUse_apply()))
                textApprovalId.setText("无需审批");
            else
                textApprovalId.setText(orderRequest.getUse_apply());

        approvalList=response.getApply_list();

        // The charges panel gets the same discount and total as the views above.
        llDetailsChargesList.setCoupon(response.getCoupon_discount_amount());
        llDetailsChargesList.setTotalPrice(response.getTotal_settlement_price());
    }

    @Override
    @OnClick({R.id.linear_coupon,
            R.id.ll_details_charges,
            R.id.linear_guarantee,
            R.id.btn_hotel_create_order})
    public void onClick(View view){
        // The base class sees the click before this switch handles the id.
        super.onClick(view);
        Intent intent;
        switch (view.getId()){
            case R.id.ll_details_charges:
                // The arrow turns 0 to 180 degrees when opening and back when closing, based on
                // the state before the toggle.
                if (chargesExpanded) {
                    AnimatorUtil.createRotateAnimator(ivArrowDown, 180.F, 0.F).start();
                } else {
                    AnimatorUtil.createRotateAnimator(ivArrowDown, 0.F, 180.F).start();
                }
                // The return value of showFilterLayout becomes the new expanded state.
                chargesExpanded = AnimatorUtil.showFilterLayout(llDetailsChargesList, !chargesExpanded, 0, viewShadow);
                break;
            case R.id.linear_coupon:    //优惠券
                // Without a pre-order result or with no coupons, a toast is shown and nothing
                // opens.
                if(preOrderResult == null || preOrderResult.getCoupon_list() == null || preOrderResult.getCoupon_list().size() == 0) {
                    ToastUtil.show(this, "暂无可用");
                    return;
                }
                if (preOrderResult != null && preOrderResult.getCoupon_list() != null) {
                    intent = new Intent(this, CouponSelectActivity.class);
                    intent.putParcelableArrayListExtra("COUPONS", (ArrayList) preOrderResult.getCoupon_list());
                    // Request code 4 matches the coupon branch in onActivityResult.
                    startActivityForResult(intent, 4);
                }
                break;
            case R.id.linear_guarantee:
                break;
            case R.id.btn_hotel_create_order:   //提交订单（非超标）
                // Submits as not exceeded; the tracking event is sent after the request starts,
                // tagged with the vendor id.
                submitOrder(false);
                AnalyticsHelper.trackEventWithSupplier(this, "Hotel_Submit_Click", orderRequest.getVendor_id() + "");
                break;
            default:
                break;
        }
    }

    private void showTopNotice() {
         // The notice is shown only when the place-order top text is non-empty.
         String topNotice = OperationNoticeManager.getInstance().getHotelNotice().getPlace_order_top();
        if (!StringUtil.isEmpty(topNotice)) {
            frameTopNotice.setVisibility(View.VISIBLE);
            // Waits 600 ms before animating, and skips the animation if the screen is no longer
            // visible by then.
            DeviceInfo.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(getVisible()) {
                        textTopNotice.setText(topNotice);
                        int viewHeight = textTopNotice.getMeasuredHeight();
                        // The notice text's measured height plus 40 is passed as the animation
                        // size.
                        AnimatorUtil.showTopNotice(frameTopNotice, true, viewHeight + 40);
                    }
                }
            }, 600);
        }
    }

    @Override
    public void onBackPressed() {
        // While the price details are open, back closes them instead of leaving the screen.
        if (chargesExpanded) {
            AnimatorUtil.createRotateAnimator(ivArrowDown, 180.F, 0.F).start();
            chargesExpanded = AnimatorUtil.showFilterLayout(llDetailsChargesList, false, 0, viewShadow);
        } else {
            super.onBackPressed();
        }
    }

    final void hideChargesDetails() {
        // Does nothing when the details are already closed, so the arrow is not turned twice.
        if (chargesExpanded) {
            AnimatorUtil.createRotateAnimator(ivArrowDown, 180.F, 0.F).start();
            chargesExpanded = AnimatorUtil.showFilterLayout(llDetailsChargesList, false, 0, viewShadow);
        }
    }

    @Override
    public void onPayCancel() {
        // Opens MainActivity at this order's hotel detail, using the id from orderResult.
        startActivity(MainActivity.createIntentWithOrder(this, orderResult.getOrder_id(), MainActivity.PushSkipType.HOTEL_ORDER_DETAIL));
    }

    @Override
    public void onPayFailure(long errorCode, String errorMessage, String errorBody) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String result;
            switch (requestCode) {
                case 4:

                    // An empty coupon id is sent as null with first false, which requestPreOrder
                    // turns into an empty coupon.
                    result = data.getStringExtra("COUPON_ID");
                    if (!StringUtil.isEmpty(result)) {
                        requestPreOrder(false, result, false);
                    }else{
                        requestPreOrder(false, null, false);
                    }
                    break;

                case 8: //选择审批单请求
                    result = data.getStringExtra("result_key_approval_form_id");
                    if (!StringUtil.isEmpty(result)) {
                        // "-1" shows the not-used text; an empty result shows the select prompt;
                        // both clear use_apply.
                        if (result.equals("-1")) {
                            orderRequest.setUse_apply("");
                            textApprovalId.setText("不使用");
                        } else {
                            textApprovalId.setText(result);
                            orderRequest.setUse_apply(result);
                        }
                    } else {
                        textApprovalId.setText("选择审批单");
                        orderRequest.setUse_apply("");
                    }
                    break;
                case 16: //超标备注弹窗
                    // The remark's reason and detail become the request's exceed info, and the
                    // order is then submitted as exceeded.
                    Remark remark = data.getParcelableExtra("car_remark");
                    this.remark = remark;

                    HotelCreateOrderRequest.exceedInfoBean exceed_info = new HotelCreateOrderRequest.exceedInfoBean();
                    exceed_info.setComment(remark.getDetail());
                    exceed_info.setReason(remark.getReason());
                    orderRequest.setExceed_info(exceed_info);
                    submitOrder(true);

                    break;
            }
        }
    }
}
