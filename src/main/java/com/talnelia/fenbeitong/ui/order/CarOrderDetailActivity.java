/*
 * Shows one car order and lets the user act on it: pay, dial, evaluate, complain, reopen the trip
 * or view prices. onCreate binds views and reads the launch extras. onResume and refresh both call
 * loadOrderDetail, whose success path stores the response in orderDetail and then runs bindDetail
 * to fill and show or hide every section. updateStatusViews, called from bindDetail, sets the
 * status icon and the shared underway flag, which onClick reads later. Most click cases read
 * orderDetail directly, so they rely on a detail having loaded before the tap.
 */
package com.talnelia.fenbeitong.ui.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.DoubleUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.approval.MyApprovalDetailActivity;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.car.CarActivity;
import com.talnelia.fenbeitong.ui.car.CarCashierActivity;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.order.model.CarOrder;
import com.talnelia.fenbeitong.ui.order.model.CarOrderDetail;
import com.talnelia.fenbeitong.view.CircleImageView;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;

/**
 * refresh() only reloads the detail, the same call onResume makes.
 */
public class CarOrderDetailActivity extends BaseRefreshActivity {

    @Bind(R.id.iv_order_detail_status)
    ImageView ivOrderDetailStatus;
    @Bind(R.id.tv_order_status)
    TextView tvOrderStatus;
    @Bind(R.id.tv_left_time)
    TextView tvLeftTime;
    @Bind(R.id.tv_order_supplement)
    TextView tvOrderSupplement;
    @Bind(R.id.tv_order_price)
    TextView tvOrderPrice;
    @Bind(R.id.tv_order_price_detail)
    TextView tvOrderPriceDetail;
    @Bind(R.id.tv_order_price_person)
    TextView tvOrderPricePerson;
    @Bind(R.id.tv_order_price_company)
    TextView tvOrderPriceCompany;
    @Bind(R.id.ll_person_pay)
    LinearLayout llPersonPay;
    @Bind(R.id.ll_price_detail)
    LinearLayout llPriceDetail;
    @Bind(R.id.iv_price_detail)
    ImageView ivPriceDetail;
    @Bind(R.id.tv_go2refund)
    TextView tvGo2refund;
    @Bind(R.id.tv_go2change)
    TextView tvGo2change;
    @Bind(R.id.tv_go2costdetail)
    TextView tvGo2costdetail;
    @Bind(R.id.ll_refund_change_approvel)
    LinearLayout llRefundChangeApprovel;
    @Bind(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @Bind(R.id.tv_pay_order)
    TextView tvPayOrder;
    @Bind(R.id.ll_cancle_or_pay_order)
    LinearLayout llCancleOrPayOrder;
    @Bind(R.id.circle_img_avatar)
    CircleImageView circleImgAvatar;
    @Bind(R.id.text_carinfo_line1)
    TextView textCarinfoLine1;
    @Bind(R.id.tv_car_order_detail_car_num)
    TextView tvCarOrderDetailCarNum;
    @Bind(R.id.tv_car_dirver_evaluation)
    TextView tvCarDirverEvaluation;
    @Bind(R.id.text_carinfo_line2)
    TextView textCarinfoLine2;
    @Bind(R.id.tv_car_color)
    TextView tvCarColor;
    @Bind(R.id.tv_car_type)
    TextView tvCarType;
    @Bind(R.id.tv_car_vender_type)
    TextView tvCarVenderType;
    @Bind(R.id.iv_contact_car)
    ImageView ivContactCar;
    @Bind(R.id.linear_driver_info)
    LinearLayout linearDriverInfo;
    @Bind(R.id.text_time)
    TextView textTime;
    @Bind(R.id.text_aboard)
    TextView textAboard;
    @Bind(R.id.text_destination)
    TextView textDestination;
    @Bind(R.id.tv_passenger_name)
    TextView tvPassengerName;
    @Bind(R.id.text_use_info)
    TextView textUseInfo;
    @Bind(R.id.tv_car_evaluation)
    TextView tvCarEvaluation;
    @Bind(R.id.tv_car_complaints)
    TextView tvCarComplaints;
    @Bind(R.id.ll_evaluation_complaint)
    LinearLayout llEvaluationComplaint;
    @Bind(R.id.ll_insurance_container)
    LinearLayout llInsuranceContainer;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tv_order_id)
    TextView tvOrderId;
    @Bind(R.id.tv_order_book_date)
    TextView tvOrderBookDate;
    @Bind(R.id.tv_order_book_info)
    TextView tvOrderBookInfo;
    @Bind(R.id.tv_order_approval_id)
    TextView tvOrderApprovalId;
    @Bind(R.id.ll_order_approval)
    LinearLayout llOrderApproval;
    @Bind(R.id.tv_order_cost_center)
    TextView tvOrderCostCenter;
    @Bind(R.id.tv_order_reason)
    TextView tvOrderReason;
    @Bind(R.id.tv_order_reason_comment)
    TextView tvOrderReasonComment;
    @Bind(R.id.tv_show_all_control_information)
    TextView tvShowAllControlInformation;
    @Bind(R.id.tv_order_exceed_reason)
    TextView tvOrderExceedReason;
    @Bind(R.id.tv_order_exceed_comment)
    TextView tvOrderExceedComment;
    @Bind(R.id.rl_exceed_reason)
    RelativeLayout rlExceedReason;
    @Bind(R.id.ll_check_reason)
    LinearLayout llCheckReason;
    @Bind(R.id.iv_tel)
    ImageView ivTel;
    @Bind(R.id.ll_tel)
    LinearLayout llTel;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    @Bind(R.id.ll_book_date)
    LinearLayout llBookDate;
    @Bind(R.id.tv_detail_car_type)
    TextView tvDetailCarType;
    @Bind(R.id.view_line)
    LinearLayout viewLine;
    @Bind(R.id.ll_order_custom_field)
    LinearLayout llOrderCustomField;

    /**
     * Read from the order_id extra. It may be null or empty, in which case loadIntentExtras only
     * shows a toast and the detail request is still sent with that value.
     */
    String orderId;
    /**
     * Null until the first successful response. After that, each reload replaces it before the
     * views are rebound.
     */
    private CarOrderDetail orderDetail;
    /**
     * True when the loaded detail carries a comment. onClick passes it to CarEvaluationActivity.
     */
    private boolean hasEvaluation;

    @Bind(R.id.go_map)
    TextView goMap;
    @Bind(R.id.ll_price)
    LinearLayout llPrice;
    @Bind(R.id.ll_control_information)
    LinearLayout llControlInformation;

    /**
     * Defaults to true and becomes false only when the launch intent puts false under
     * extra_key_is_show_btn. bindDetail then hides the action rows near its end.
     */
    private boolean showActionButtons = true;
    /**
     * Set again by updateStatusViews on every bind. It decides whether a tap on the
     * price row opens the live trip or the price dialog.
     */
    private boolean underway = false;//进行中
    /**
     * Taken from the car_order parcelable extra, which none of the newIntent overloads here puts.
     * The price-detail tap creates it when it is still null and then overwrites its fields through
     * fillCarOrder.
     */
    private CarOrder carOrder;
    /**
     * Comes from extra_is_category and defaults to 0. In the price-detail tap, a value of 1 keeps
     * this screen open when the live trip is launched. Any other value finishes this screen first.
     */
    private int category =0;

    /**
     * Only the order id is set, so showActionButtons stays true and category stays 0.
     */
    public static Intent newIntent(Context context, String orderId) {
        Intent intent = new Intent(context, CarOrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        return intent;
    }

    /**
     * isShowTransferCarBtn becomes showActionButtons. Passing false hides the pay, refund,
     * evaluation, phone and contact rows after each bind.
     */
    public static Intent newIntent(Context context, String orderId, boolean isShowTransferCarBtn) {
        Intent intent = new Intent(context, CarOrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("extra_key_is_show_btn", isShowTransferCarBtn);
        return intent;
    }

    /**
     * category is stored under extra_is_category. It only matters for the underway price-detail
     * tap.
     */
    public static Intent newIntent(Context context, String orderId,int category) {
        Intent intent = new Intent(context, CarOrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("extra_is_category",category);
        return intent;
    }

    /**
     * Binding must follow setContentView because the binder looks views up in the inflated layout.
     * No request starts here, because onResume always follows onCreate and performs the first load
     * with the orderId read below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carorder_detail);
        ButterKnife.bind(this);
        initActionBar(getString(R.string.order_detail), "");
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        loadIntentExtras();
    }

    /**
     * Reads every launch extra into fields. getBooleanExtra and getIntExtra fall back to true and
     * 0 when an extra is absent.
     */
    private void loadIntentExtras() {
        orderId = getIntent().getStringExtra("order_id");
        showActionButtons = getIntent().getBooleanExtra("extra_key_is_show_btn", true);
        category = getIntent().getIntExtra("extra_is_category",0);
        carOrder = getIntent().getParcelableExtra("car_order");
        // An empty id only produces a toast. The activity stays open and onResume still requests
        // the detail.
        if (StringUtil.isEmpty(orderId)) {
            ToastUtil.show(CarOrderDetailActivity.this, getString(R.string.get_order_failed));
        }
    }

    /**
     * startRefresh and the onFinish callback bracket the request so the refresh spinner stops in
     * the onFinish callback. On failure only the server message is shown as a toast, and the
     * previously bound views and orderDetail stay unchanged.
     */
    private void loadOrderDetail() {
        startRefresh();
        ApiRequestFactory.getCarOrderDetail(this, orderId, new ApiRequestListener<CarOrderDetail>() {
            @Override
            public void onSuccess(CarOrderDetail response) {
                onDetailLoaded(response);
            }

            @Override
            public void onFailure(long errorCode, String message, String detailMessage) {
                ToastUtil.show(CarOrderDetailActivity.this, message);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    @Override
    public void refresh() {
        loadOrderDetail();
    }

    /**
     * Rebuilds every section from one detail. Later blocks override visibility set by earlier
     * ones, so order matters. For example, a private order with status 691 first gets its pay row
     * shown in the private-order block, then loses it if showActionButtons is false, and loses the
     * pay button again if can_process is false. detail must be non-null, since it is dereferenced
     * right after the guard.
     */
    private void bindDetail(CarOrderDetail detail) {
        if (null != detail) {
            llDetail.setVisibility(View.VISIBLE);
        }
        // 订单详情（因公）
        if (detail.getOrder_type() == 1) {
            initActionBar("订单详情（因公）", "");
        } else {
            initActionBar("订单详情（因私）", "");
        }
        // 预订时间
        llBookDate.setVisibility(View.GONE);
        if (ListUtil.isEmpty(detail.getInsurance_info())) {
            llInsuranceContainer.setVisibility(View.GONE);
        } else {
            llInsuranceContainer.setVisibility(View.VISIBLE);
        }
        //订单按钮
        tvPayOrder.setText("去支付");
        // updateStatusViews reads orderDetail rather than its argument, which works because
        // onDetailLoaded assigns orderDetail to this same detail before calling bindDetail.
        updateStatusViews(detail.getStatus());

        // Business order with an employee share (need_personal 1): the headline price and the two
        // lines below it come from the split amounts instead of the total string.
        if(detail.getOrder_type() == Constants.TripPurpose.PUBLIC.getCode()){
            //因公需员工自付
            if(detail.getNeed_personal()==1){
                llPersonPay.setVisibility(View.VISIBLE);
                tvOrderPriceDetail.setVisibility(View.GONE);
                // When the order can still be processed, the headline shows the employee's share
                // in colour c002. Otherwise it shows the company's share in c004, and the second
                // line says whether the employee part is paid (is_personal_paied 1) or pending.
                if (detail.isCan_process()){
                    tvOrderPrice.setText("¥" + PriceFormatUtil.twoDecimalFormat(detail.getPersonal_pay_price()));
                    tvOrderPrice.setTextColor(getResources().getColor(R.color.c002));
                    tvOrderPricePerson.setText("总额¥" + PriceFormatUtil.twoDecimalFormat(detail.getTotal_price()));
                    tvOrderPriceCompany.setText("企业已支付¥" + PriceFormatUtil.twoDecimalFormat(detail.getCompany_pay_price()));
                } else {
                    tvOrderPrice.setText("¥" + PriceFormatUtil.twoDecimalFormat(detail.getCompany_pay_price()));
                    tvOrderPrice.setTextColor(getResources().getColor(R.color.c004));
                    tvOrderPricePerson.setText("总额¥" + PriceFormatUtil.twoDecimalFormat(detail.getTotal_price()));
                    if(detail.getIs_personal_paied() == 1){
                        tvOrderPriceCompany.setText("员工已支付¥" + PriceFormatUtil.twoDecimalFormat(detail.getPersonal_pay_price()));
                    }else{
                        tvOrderPriceCompany.setText("员工待支付¥" + PriceFormatUtil.twoDecimalFormat(detail.getPersonal_pay_price()));
                    }
                }
            }else{
                tvOrderPrice.setText(detail.getTotal_price_str());
                // For status 611, llPersonPay and tvOrderPriceDetail keep whatever visibility they
                // had from the layout or from a previous bind.
                if(detail.getStatus() == 611){
                    // 取消订单 不显示
                }else{
                    llPersonPay.setVisibility(View.GONE);
                    tvOrderPriceDetail.setVisibility(View.VISIBLE);
                }
            }
        }else{
            tvOrderPrice.setText(detail.getTotal_price_str());
            if(detail.getStatus() == 611){
                // 取消订单 不显示
            }else{
                llPersonPay.setVisibility(View.GONE);
                tvOrderPriceDetail.setVisibility(View.VISIBLE);
            }
        }


        // The pay row shows only the pay button when an employee share exists and is unpaid. The
        // private-order, showActionButtons and can_process blocks below may still hide it.
        if(detail.getNeed_personal()==1 && detail.getIs_personal_paied()==0){
            llCancleOrPayOrder.setVisibility(View.VISIBLE);
            tvCancelOrder.setVisibility(View.GONE);
            tvPayOrder.setVisibility(View.VISIBLE);
        }else{
            llCancleOrPayOrder.setVisibility(View.GONE);
        }

        // Maps type 0 to 3 onto real-time, scheduled, airport pickup and airport drop-off. Any
        // other type leaves the previous text in place.
        if(detail.getType()==0){
            tvDetailCarType.setText("实时");
        }else if(detail.getType()==1){
            tvDetailCarType.setText("预约");
        }else if(detail.getType()==2){
            tvDetailCarType.setText("接机");
        }else if(detail.getType()==3){
            tvDetailCarType.setText("送机");
        }

        tvOrderBookInfo.setText(detail.getEm_name() + " " + detail.getEm_tel());
        textUseInfo.setText(detail.getTel());
        tvPassengerName.setText(detail.getPassenger_name());
        // The non-empty branch sets only the text and not the visibility, so a supplement hidden
        // by an earlier bind remains hidden.
        if (TextUtils.isEmpty(detail.getStatus_description())) {
            tvOrderSupplement.setVisibility(View.GONE);
        } else {
            tvOrderSupplement.setText(detail.getStatus_description());
        }
        tvOrderId.setText(detail.getOrder_id());
        tvOrderStatus.setText(detail.getStatus_info());
        // schedule_time is formatted only when present. Otherwise textTime keeps its current text.
        if (!StringUtil.isEmpty(detail.getSchedule_time())) {
            textTime.setText(DateUtil.getYYYYMMDDHHmmCHWith0Date(detail.getSchedule_time()));
        }
        if(detail.getDeparture_place() != null) {
            textAboard.setText(detail.getDeparture_place().getName());
        }
        if(detail.getArrival_place() != null) {
            textDestination.setText(detail.getArrival_place().getName());
        }

        // Old rows are removed before adding so that repeated loads from onResume do not stack
        // duplicates. When the list is empty nothing is removed, and earlier rows stay.
        if(!ListUtil.isEmpty(detail.getCustom_remark())){
            llOrderCustomField.removeAllViews();
            addCustomFields(detail.getCustom_remark());
        }
        // Over-standard reason and comment fall back to 无 when blank. They are filled only when
        // the order is flagged exceeded and carries exceed info.
        if (detail.isExceeded() && detail.getExceed_info() != null) {
            if (StringUtil.isEmpty(detail.getExceed_info().getReason())) {
                tvOrderExceedReason.setText("无");
            } else {
                tvOrderExceedReason.setText(detail.getExceed_info().getReason());
            }
            if (StringUtil.isEmpty(detail.getExceed_info().getComment())) {
                tvOrderExceedComment.setText("无");
            } else {
                tvOrderExceedComment.setText(detail.getExceed_info().getComment());
            }
        }
        if (detail.getApply_id() != null && !TextUtils.isEmpty(detail.getApply_id())) {
            llOrderApproval.setVisibility(View.VISIBLE);
            tvOrderApprovalId.setText(detail.getApply_id());
        } else {
            llOrderApproval.setVisibility(View.GONE);
        }
        // Without a driver name, the driver card, the evaluation and complaint row and the divider
        // are all hidden, whatever the can_comment or can_complaint flags say.
        if (detail.getDriver_info() == null || StringUtil.isEmpty(detail.getDriver_info().getDriver_name())) {
            linearDriverInfo.setVisibility(View.GONE);
            llEvaluationComplaint.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        } else {
            // Evaluation and complaint are offered only when both flags are true. Otherwise the
            // row and its divider are hidden.
            if (detail.isCan_complaint()&& detail.isCan_comment()) {
                llEvaluationComplaint.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
            }else{
                llEvaluationComplaint.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
            }
            textCarinfoLine1.setText(detail.getDriver_info().getDriver_name());
            // A zero order count shows only the rating from DoubleUtil.round with arguments 1, 1.
            // A count of 12 shows that rating, two spaces, then 12单.
            if (detail.getDriver_info().getDriver_order_count() == 0) {
                tvCarDirverEvaluation.setText("" + DoubleUtil.round(detail.getDriver_info().getDriver_level(), 1, 1));
            } else {
                tvCarDirverEvaluation.setText(DoubleUtil.round(detail.getDriver_info().getDriver_level(), 1, 1) + "  " + detail.getDriver_info().getDriver_order_count() + "单");
            }
            tvCarOrderDetailCarNum.setText(detail.getDriver_info().getDriver_card());
            textCarinfoLine2.setText(detail.getDriver_info().getDriver_car_type());
            if (StringUtil.isEmpty(detail.getDriver_info().getDriver_car_color())) {
                tvCarColor.setVisibility(View.GONE);
            } else {
                tvCarColor.setText(detail.getDriver_info().getDriver_car_color());
            }
            // spec and vendor are read without a null check, so a detail with driver info is
            // expected to carry both.
            tvCarType.setText("· " + detail.getSpec().getName());
            tvCarVenderType.setText("· " + detail.getVendor().getValue());
            // The avatar URL is trimmed before parsing, and the placeholder drawable shows until
            // Glide finishes loading.
            if (!StringUtil.isEmpty(detail.getDriver_info().getDriver_avatar())) {
                Glide.with(CarOrderDetailActivity.this).load(Uri.parse((detail.getDriver_info().getDriver_avatar()).trim()))
                        .placeholder(R.drawable.orderdetail_driver_holder)
                        .into(circleImgAvatar);
            }
            linearDriverInfo.setVisibility(View.VISIBLE);
        }
        // Disabling the button after a complaint stops the click from reaching onClick, so a
        // second complaint cannot be opened from here.
        if (detail.getIs_complaint()) {
            tvCarComplaints.setText("投诉已受理");
            tvCarComplaints.setEnabled(false);
        } else {
            tvCarComplaints.setText("投诉行程？");
            tvCarComplaints.setEnabled(true);
        }
        hasEvaluation = detail.getComment() == null ? false : true;
        if (hasEvaluation) {
            tvCarEvaluation.setText("已评价");
        } else {
            tvCarEvaluation.setText("评价司机");
        }
        // Each remark line falls back to 无 when empty, so no row ever shows a blank value.
        if(!TextUtils.isEmpty(detail.getRemark_reason())){
            tvOrderReason.setText(detail.getRemark_reason());
        }else{
            tvOrderReason.setText("无");
        }
        if(!TextUtils.isEmpty(detail.getRemark_detail())){
            tvOrderReasonComment.setText(detail.getRemark_detail());
        }else{
            tvOrderReasonComment.setText("无");
        }
        if(!TextUtils.isEmpty(detail.getRemark_detail())){
            tvOrderReasonComment.setText(detail.getRemark_detail());
        }else{
            tvOrderReasonComment.setText("无");
        }
        // Cost attribution falls back to 无 in the same way as the remark lines.
        if(!TextUtils.isEmpty(detail.getCost_attribution())){
            tvOrderCostCenter.setText(detail.getCost_attribution());
        }else{
            tvOrderCostCenter.setText("无");
        }

        // 因私订单
        if(detail.getOrder_type() == 2){
            if(detail.getStatus()==691){
                tvPayOrder.setVisibility(View.VISIBLE);
                llCancleOrPayOrder.setVisibility(View.VISIBLE);
                tvCancelOrder.setVisibility(View.GONE);
            }else{
                llPersonPay.setVisibility(View.GONE);
                tvPayOrder.setVisibility(View.GONE);
                llCancleOrPayOrder.setVisibility(View.GONE);
            }
            tvOrderPriceDetail.setVisibility(View.VISIBLE);
            tvOrderPrice.setText("¥" + PriceFormatUtil.twoDecimalFormat(detail.getPersonal_pay_price()));
            llControlInformation.setVisibility(View.GONE);
        }

        // Runs after the status and order-type blocks so that a false flag wins over anything they
        // made visible.
        if (!showActionButtons) {
            llCancleOrPayOrder.setVisibility(View.GONE);
            llRefundChangeApprovel.setVisibility(View.GONE);
            llEvaluationComplaint.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            llTel.setVisibility(View.GONE);
            ivContactCar.setVisibility(View.GONE);
        }
        //判断是否可支付
        if(!detail.isCan_process()){
            tvPayOrder.setVisibility(View.GONE);
            llEvaluationComplaint.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
    }

    /**
     * 更新订单状态相关的控件
     *
     * @param status 订单状态
     */
    private void updateStatusViews(int status) {
        // Cleared first so that an order which moved from in progress to finished on a reload no
        // longer sends price taps to the live trip.
        underway = false;
        // 350, 360, 400, 410 and 500 count as in progress. 600 and 700 count as finished. 610 and
        // 611 only change the icon. 690 uses the in-progress icon but shows the price row and
        // leaves underway false. Any other status changes nothing here.
        switch (status) {
            case 350:
            case 360:
            case 400:
            case 410:
            case 500:
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_underway);
                // Reads orderDetail, which must already hold the current detail. When the order
                // cannot be processed, both the map link and the price row are made unclickable
                // and hidden.
                if(orderDetail.isCan_process()){
                    goMap.setVisibility(View.VISIBLE);
                    llPrice.setVisibility(View.GONE);
                }else{
                    goMap.setClickable(false);
                    llPrice.setClickable(false);
                    goMap.setVisibility(View.GONE);
                    llPrice.setVisibility(View.GONE);
                    ivPriceDetail.setVisibility(View.GONE);
                }
                underway = true;
                break;
            case 600:
            case 700:
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_succeed);
                goMap.setVisibility(View.GONE);
                llPrice.setVisibility(View.VISIBLE);
                break;
            case 610:
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_canceled);
                break;
            case 611:
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_canceled);
                break;
            case 690:
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_underway);
                goMap.setVisibility(View.GONE);
                llPrice.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Appends one row per bean, in list order, to llOrderCustomField. The caller clears the
     * container first.
     */
    private void addCustomFields(ArrayList<CustomFieldBean> customFieldList) {
        LayoutInflater layoutInflater = getLayoutInflater();
        for (int i = 0; i < customFieldList.size(); i++) {
            CustomFieldBean customFieldBean = customFieldList.get(i);
            View custome_fields_view = createCustomFieldView(layoutInflater, customFieldBean);
            llOrderCustomField.addView(custome_fields_view);
        }
    }

    /**
     * Inflated with a null parent, so the item root's layout_ attributes are dropped and addView
     * applies the container's default layout params instead.
     */
    private View createCustomFieldView(LayoutInflater layoutInflater, CustomFieldBean customFieldBean) {
        View inflateView;
        inflateView = layoutInflater.inflate(R.layout.item_layout_order_custom_field, null);

        TextView tv_panel_custom_title = (TextView) inflateView.findViewById(R.id.tv_panel_custom_title);
        tv_panel_custom_title.setText(customFieldBean.getCustom_field_title());
        TextView tv_panel_custom_content = (TextView) inflateView.findViewById(R.id.tv_panel_custom_content);
        tv_panel_custom_content.setText(customFieldBean.getCustom_field_content());
        return inflateView;
    }


    /**
     * orderDetail must be assigned before bindDetail, because updateStatusViews and every later
     * click read the field rather than the argument.
     */
    private void onDetailLoaded(CarOrderDetail carOrderDetail) {
        orderDetail = carOrderDetail;
        bindDetail(carOrderDetail);
    }

    /**
     * Returns RESULT_OK with the launch intent, the same as the action bar back button, so the
     * caller gets the order id back in either case.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    @OnClick({R.id.actionbar_back, R.id.ll_tel, R.id.iv_contact_car, R.id.tv_car_evaluation, R.id.tv_car_complaints, R.id.ll_insurance_container, R.id.text_call_again, R.id.tv_show_all_control_information, R.id.ll_order_approval, R.id.ll_price_detail, R.id.tv_pay_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                setResult(RESULT_OK, getIntent());
                finish();
                break;
            case R.id.ll_tel:
                DialogUtil.showServiceDialog(this);
                break;
            case R.id.iv_contact_car:

                // When is_call_customer_service is set, the customer service number is dialed.
                // Otherwise the driver's phone is used, which requires driver_info to be present.
                String phoneNumber = orderDetail.is_call_customer_service() ? orderDetail.getCustomer_service_phone() : orderDetail.getDriver_info().getDriver_phone();
                // ACTION_DIAL only opens the dialer with the number filled in. The user still has
                // to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + phoneNumber));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.tv_car_evaluation:
                startActivity(CarEvaluationActivity.createIntent(this, hasEvaluation, orderDetail));
                break;
            case R.id.tv_car_complaints:
                startActivity(CarCompaintsActivity.createIntent(this, orderDetail.getOrder_id()));
                break;
            case R.id.ll_insurance_container:
                startActivity(InsuranceDetailActivity.newIntent(this, orderDetail.getInsurance_info(), "", "", ""));
                break;
            // Finishes this screen, then opens CarActivity with the whole detail under
            // car_order_detail.
            case R.id.text_call_again:
                if (orderDetail != null) {
                    finish();
                    Intent it = new Intent(this, CarActivity.class);
                    it.putExtra("car_order_detail", orderDetail);
                    startActivity(it);
                }
                break;
            // Reveals the hidden parts of the control-information section and hides this trigger
            // so it cannot be tapped again. The over-standard row appears only for exceeded
            // orders.
            case R.id.tv_show_all_control_information:// 显示
                tvOrderReasonComment.setVisibility(View.VISIBLE);
                if (orderDetail.isExceeded()) {
                    rlExceedReason.setVisibility(View.VISIBLE);
                } else {
                    rlExceedReason.setVisibility(View.GONE);
                }
                llCheckReason.setVisibility(View.GONE);
                if(ListUtil.isEmpty(orderDetail.getCustom_remark())){
                    llOrderCustomField.setVisibility(View.GONE);
                }else{
                    llOrderCustomField.setVisibility(View.VISIBLE);
                }
                tvShowAllControlInformation.setVisibility(View.GONE);
                break;
            case R.id.ll_order_approval:// 跳转到审批详情
                Intent intent2 = new Intent(this, MyApprovalDetailActivity.class);
                intent2.putExtra("order_id", orderDetail.getApply_id());
                intent2.putExtra("my_application", true);
                startActivity(intent2);
                break;
            case R.id.ll_price_detail:// 明细
                // In progress: the live trip opens in CarActivity with a CarOrder built from this
                // detail. When category is not 1, this screen finishes first so it does not stay
                // behind the trip.
                if(underway){
                    if(category != 1){
                        finish();
                    }
                    if(carOrder==null){
                        carOrder = new CarOrder();
                    }
                    fillCarOrder(carOrder);
                    Intent carIntent = new Intent(this, CarActivity.class);
                    carIntent.putExtra("car_order",carOrder);
                    startActivity(carIntent);
                }else{
                    // Not in progress: the price dialog receives total price, coupon amount and
                    // order type, then both price lists through showCarPriceDetails before it is
                    // shown.
                    HotelOrderDetailPriceDialog dialog = new HotelOrderDetailPriceDialog(this, null,
                            orderDetail.getTotal_price(), orderDetail.getCoupon_amount(), null, null, orderDetail.getOrder_type());
                    dialog.showCarPriceDetails(orderDetail.getPrice_detail(),orderDetail.getPrice_pay_detail());
                    dialog.show();
                }
                break;
            case R.id.tv_pay_order:
                // Private orders (type 2) go to the private cashier with the car product code.
                // Every other type goes to CarCashierActivity. onResume reloads the detail when
                // the user returns.
                if(orderDetail.getOrder_type() == 2){
                    startActivity(PrivateCashierV2Activity.newIntent(this, Constants.ProductType.CAR.getCode(), orderId));
                }else{
                    startActivity(CarCashierActivity.actIntent(this, orderId));
                }
                break;
        }
    }
    /**
     * Copies id, status, coordinates and place names from orderDetail onto carOrder. Both
     * departure and arrival places must be non-null here. The departure coordinates go into flat
     * fields, while the arrival coordinates go into a fresh ArrivalPlaceBean.
     */
    private void fillCarOrder(CarOrder carOrder){
        carOrder.setOrder_id(orderDetail.getOrder_id());
        carOrder.setStatus(orderDetail.getStatus());
        carOrder.setDeparture_lng(orderDetail.getDeparture_place().getDlng());
        carOrder.setDeparture_lat(orderDetail.getDeparture_place().getDlat());

        CarOrder.ArrivalPlaceBean arrivalPlaceBean = new CarOrder.ArrivalPlaceBean();
        arrivalPlaceBean.setTlng(orderDetail.getArrival_place().getTlng());
        arrivalPlaceBean.setTlat(orderDetail.getArrival_place().getTlat());

        carOrder.setArrival_place(arrivalPlaceBean);
        carOrder.setDeparture_name(orderDetail.getDeparture_place().getName());
        carOrder.setArrival_name(orderDetail.getArrival_place().getName());
    }

    /**
     * Reloads on every resume, including the first one after onCreate. A return from paying,
     * evaluating or complaining therefore shows the server's latest state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadOrderDetail();
    }
}
