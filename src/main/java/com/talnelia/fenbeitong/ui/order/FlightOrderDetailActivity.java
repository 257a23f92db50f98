/*
 * Shows one flight order fetched from the server by its id, and turns its status, trip type, order
 * type and permission flags into which panels and action buttons appear. The id and a show-buttons
 * flag arrive as intent extras. onResume, pull-to-refresh and the round-trip link each call
 * loadOrderDetail, whose success handler stores the order and canProcess before showOrderDetail
 * fills the views. showOrderDetail runs updateStatusView early, then applies later rules that can
 * hide entries the status switch showed. Click handlers read the stored order to start payment,
 * cancellation, refund, rescheduling, shuttle booking, rebooking and web pages.
 */
package com.talnelia.fenbeitong.ui.order;

import android.app.Dialog;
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
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.BookingState;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.airline.activity.ChooseFlightReschedulingTypeActivity;
import com.talnelia.fenbeitong.ui.airline.activity.FlightCommitReschedulingActivity;
import com.talnelia.fenbeitong.ui.airline.activity.FlightSearchResultActivity;
import com.talnelia.fenbeitong.ui.airline.dialog.PayDialog;
import com.talnelia.fenbeitong.ui.airline.dialog.SingleButtonDialog;
import com.talnelia.fenbeitong.ui.airline.fragment.AirTicketSearchFragment;
import com.talnelia.fenbeitong.ui.airline.model.CheckReason;
import com.talnelia.fenbeitong.ui.airline.model.PayResponse;
import com.talnelia.fenbeitong.ui.airline.model.SegmentInfo;
import com.talnelia.fenbeitong.ui.approval.MidTravelApprovalDetailActivityNew;
import com.talnelia.fenbeitong.ui.approval.MyApprovalDetailActivity;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.car.ShuttleActivity;
import com.talnelia.fenbeitong.ui.car.model.CarRuleDetails;
import com.talnelia.fenbeitong.ui.citylist.model.AirlineCityModel;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.hotel.model.TimeStamp;
import com.talnelia.fenbeitong.ui.order.model.FlightOrderDetail;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 机票订单详情：进行中、已完成和已取消订单
 */

public class FlightOrderDetailActivity extends BaseRefreshActivity {

    // 调用主界面时的传参：orderId
    private static final String ORDER_ID = "order_id";
    // 调用此界面时传参：是否显示“支付”“取消订单”等按钮
    private static final String IS_SHOW_BTN = "extra_key_is_show_btn";

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;//下拉刷新控件
    @Bind(R.id.tv_order_status)
    TextView tvOrderStatus;//订单主状态
    @Bind(R.id.iv_order_detail_status)
    ImageView ivOrderDetailStatus;//状态图
    @Bind(R.id.tv_order_contact)
    TextView tvOrderContact;//订单联系人
    @Bind(R.id.tv_order_book_info)
    TextView tvOrderBookInfo;//预订人信息
    @Bind(R.id.tv_order_price)
    TextView tvOrderPrice;//订单金额
    @Bind(R.id.tv_order_approval_id)
    TextView tvOrderApprovalId;//审批单号
    @Bind(R.id.ll_order_approval)
    LinearLayout llOrderApproval;//审批单号布局
    @Bind(R.id.tv_order_price_detail)
    TextView tvOrderPriceDetail;//费用明细
    @Bind(R.id.tv_order_cost_center)
    TextView tvOrderCostCenter;//成本中心

    @Bind(R.id.tv_order_id)
    TextView tvOrderId;//订单号
    @Bind(R.id.tv_order_book_date)
    TextView tvOrderBookDate;//预订日期
    @Bind(R.id.tv_customer_booking)
    TextView tvCustomerBooking;//客服预定
    @Bind(R.id.show_refund_and_change_rule)
    TextView showRefundAndChangeRule;//退改签规则

    @Bind(R.id.tvBoardDate)
    TextView tvBoardDate;//登机日期
    @Bind(R.id.tvDepartureTime)
    TextView tvDepartureTime;//出发时间
    @Bind(R.id.tv_flight_company_name)
    TextView tvFlightCompanyName;//航线名称
    @Bind(R.id.tvDepartureTerminal)
    TextView tvDepartureTerminal;//出发机场
    @Bind(R.id.tvArriviationTime)
    TextView tvArriviationTime;//到达时间
    @Bind(R.id.tvDuration)
    TextView tvDuration;//航程
    @Bind(R.id.tvArriviationTerminal)
    TextView tvArriviationTerminal;//到达机场
    @Bind(R.id.iv_flight_company_icon)
    ImageView ivFlightCompanyIcon;//航空公司图标
    @Bind(R.id.tvAirplane)
    TextView tvAirplane;//机型
    @Bind(R.id.rl_plane_desc)
    RelativeLayout rlPlaneDesc;//航班信息父布局
    @Bind(R.id.tv_plane_detail)
    TextView tvPlaneDetail;//机型
    @Bind(R.id.tvShareAirplane)
    TextView tvShareAirplane;//联运航班
    @Bind(R.id.ll_real_carrier)
    LinearLayout llRealCarrier;//实际承运航班布局
    @Bind(R.id.tvRealCarrier)
    TextView tvRealCarrier;//实际承运航班
    @Bind(R.id.tv_share_plane_detail)
    TextView tvSharePlaneDetail;//型号
    @Bind(R.id.tvCarrierComAndNo)
    TextView tvCarrierComAndNo;//航班号和承运公司
    @Bind(R.id.ivCarrierCompanyIcon)
    ImageView ivCarrierCompanyIcon;//承运航空公司图标
    @Bind(R.id.tvDateSpan)
    TextView tvDateSpan;//跨天提示
    @Bind(R.id.tv_stop)
    TextView tvStop;//经停文字提示
    @Bind(R.id.tv_order_reason_comment)
    TextView tvOrderReasonComment;//备注详情
    @Bind(R.id.tv_order_exceed_comment)
    TextView tvOrderExceedComment;//超标说明
    @Bind(R.id.tv_order_exceed_reason)
    TextView tvOrderExceedReason;//超标原因
    @Bind(R.id.tv_order_supplement)
    TextView tvOrderSupplement;//订单附言
    @Bind(R.id.tv_refund_amount)
    TextView tvRefundAmount;//退款金额
    @Bind(R.id.tv_refund_fee)
    TextView tvRefundFee;//手续费
    @Bind(R.id.tv_refund_total_amount)
    TextView tvRefundTotalAmount;//可退金额
    @Bind(R.id.tv_change_amount)
    TextView tvChangeAmount;//升舱费
    @Bind(R.id.tv_change_fee)
    TextView tvChangeFee;//升舱手续费
    @Bind(R.id.tv_contact_type)
    TextView tvContactType;//联系人类型
    @Bind(R.id.tv_change_total_amount)
    TextView tvChangeTotalAmount;//改签总金额
    @Bind(R.id.iv_price_detail)
    ImageView ivPriceDetail;//费用详情右箭头

    @Bind(R.id.ll_order_passenger)
    LinearLayout llOrderPassenger;//乘机人布局
    @Bind(R.id.tv_passenger_type)
    TextView tvPassengerType;
    @Bind(R.id.tv_order_reason)
    TextView tvOrderReason;//备注
    @Bind(R.id.tv_order_remark)
    TextView tv_order_remark;//备注
    @Bind(R.id.ll_order_remark)
    LinearLayout ll_order_remark;
    @Bind(R.id.ll_order_refund)
    LinearLayout llOrderRefund;//退款详情
    @Bind(R.id.ll_order_change)
    LinearLayout llOrderChange;
    @Bind(R.id.ll_price_detail)
    LinearLayout llPriceDetail;
    @Bind(R.id.ll_insurance_container)
    LinearLayout llInsuranceContainer;

    /**
     * Pay/cancel bar. Only the 1100 branch of updateStatusView makes it visible; external orders,
     * a false show-buttons flag or a false canProcess hide it again afterwards.
     */
    @Bind(R.id.ll_cancle_or_pay_order)
    LinearLayout llCancleOrPayOrder;
    @Bind(R.id.tv_pay_order)
    TextView tvPayOrder;
    @Bind(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    /**
     * Refund/change bar. It is made visible by the during-apply block and by status 1800, and
     * hidden for external orders, a false show-buttons flag or a false canProcess.
     */
    @Bind(R.id.ll_refund_change_approvel)
    LinearLayout llRefundChangeApprovel;
    @Bind(R.id.tv_change_name)
    TextView tvChangeName;
    @Bind(R.id.iv_change_icon)
    ImageView ivChangeIcon;
    /**
     * Rebook button, made visible only by the 1801 branch of updateStatusView and only while the
     * departure date has not passed.
     */
    @Bind(R.id.tv_rebook)
    TextView tvRebook;


    @Bind(R.id.ll_go2return_order)
    RelativeLayout llGo2returnOrder;
    @Bind(R.id.tv_go2return_order)
    TextView tvGo2returnOrder;
    /**
     * Its enabled state follows has_endorse in showOrderDetail, while its visibility follows the
     * status rules.
     */
    @Bind(R.id.tv_go2change)
    TextView tvGo2change;
    @Bind(R.id.tv_go2refund)
    TextView tvGo2refund;
    @Bind(R.id.tv_go2costdetail)
    TextView tvGo2costdetail;
    @Bind(R.id.ll_tel)
    LinearLayout llTel;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;

    @Bind(R.id.ivShare)
    ImageView ivShare;

    @Bind(R.id.rlDetail)
    LinearLayout rlDetail;

    /**
     * Separate cancel button, shown only for status key 1050, where the pay/cancel bar is hidden.
     */
    @Bind(R.id.tv_cancel_approval_order)
    TextView tvCancelApprovalOrder;
    @Bind(R.id.rl_order_reason)
    RelativeLayout rlOrderReason;
    @Bind(R.id.rl_exceed_reason)
    RelativeLayout rlExceedReason;
    /**
     * Made visible in showOrderDetail only for external orders; tapping it expands the control
     * information and hides the link.
     */
    @Bind(R.id.tv_show_all_control_information)
    TextView tvShowAllControlInformation;
    @Bind(R.id.ll_order_custom_field)
    LinearLayout llOrderCustomField;
    @Bind(R.id.ll_check_reason)
    LinearLayout llCheckReason;
    @Bind(R.id.ll_shuttle)
    LinearLayout llShuttle;

    @Bind(R.id.rl_flight_check_in)
    RelativeLayout rlFlightCheckIn;
    @Bind(R.id.linear_flight_seat_online)
    LinearLayout linearFlightSeatOnline;
    @Bind(R.id.linear_flight_dynamic)
    LinearLayout linearFlightDynamic;
    @Bind(R.id.ll_flight_com)
    LinearLayout llFlightCom;
    @Bind(R.id.ll_flight_h5)
    LinearLayout llFlightH5;
    @Bind(R.id.ll_go2endorse_detail)
    LinearLayout llGo2endorseDetail;

    @Bind(R.id.tv_flight_trip)
    ImageView ivFlightTrip;

    @Bind(R.id.tv_new_add_remark)
    TextView tvNewAddRemark;
    @Bind(R.id.ll_new_add_remark)
    LinearLayout llNewAddRemark;

    @Bind(R.id.ll_control_information)
    LinearLayout llControlInformation;

    /**
     * Read from the ORDER_ID extra and shown as the order number; every load uses it, and the
     * round-trip link replaces it with the paired order's id before reloading.
     */
    private String orderId;//订单id
    /**
     * Null until the first successful load. Click handlers, the 1801 branch of updateStatusView
     * and createPassengerView all read this field, so they rely on a load having finished.
     */
    private FlightOrderDetail orderDetail;//订单详情
    /**
     * Reassigned for each passenger row, so after a render it refers to the tips view of the last
     * row built.
     */
    private TextView ticketTipsView;//票号提示
    /**
     * Copied from the server's can_process flag on every load. When false, showOrderDetail hides
     * the action areas, and the pay, cancel, refund, change, flight-dynamic and seat handlers do
     * nothing.
     */
    private boolean canProcess;//是否可处理订单
    //是否显示操作按钮
    private boolean showActionButtons = true;
    private long timeoutSeconds = 900L;
    /**
     * Start of the daily window, in minutes since midnight, in which a public order may go on to
     * rescheduling: 540 is 9 × 60, i.e. 09:00. isInChangeWindow includes this bound.
     */
    private int changeWindowStartMinute = 540;
    /**
     * End of the window: 1260 is 21 × 60, so a time of exactly 21:00 still passes and 21:01 (1261)
     * does not.
     */
    private int changeWindowEndMinute = 1260;

    /**
     * Builds an intent that launches MainActivity with the airline-order-detail skip type rather
     * than this screen. The order id rides under the same ORDER_ID key that readIntentExtras
     * reads.
     */
    public static Intent createMainOrderIntent(Context context, String orderId) {
        Intent intent = MainActivity.createIntentForType(context, MainActivity.PushSkipType.AIRLINE_ORDER_DETAIL);
        intent.putExtra(ORDER_ID, orderId);
        return intent;
    }

    /**
     * Direct launch. IS_SHOW_BTN is left out, so readIntentExtras falls back to true and the
     * action buttons may appear.
     */
    public static Intent newOrderIntent(Context context, String orderId) {
        Intent intent = new Intent(context, FlightOrderDetailActivity.class);
        intent.putExtra(ORDER_ID, orderId);
        return intent;
    }

    /**
     * Same as newOrderIntent plus the flag. Passing false makes showOrderDetail hide the pay,
     * cancel, refund/change, phone and endorse-detail entries whatever the status.
     */
    public static Intent newOrderIntentWithButtons(Context context, String orderId, boolean isShowBtn) {
        Intent intent = newOrderIntent(context, orderId);
        intent.putExtra(IS_SHOW_BTN, isShowBtn);
        return intent;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before readIntentExtras, because getIntent would otherwise still
        // return the intent that first created the activity. The new id is then loaded by the
        // onResume that follows.
        setIntent(intent);
        readIntentExtras();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_order_detail);
        // Binding must happen before any bound view is touched. No load starts in onCreate; the
        // first fetch comes from onResume.
        ButterKnife.bind(this);
        initActionBar("订单详情", "");
        readIntentExtras();
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void refresh() {
        // Pull-to-refresh entry point; it re-runs the same fetch that onResume uses.
        loadOrderDetail();
    }

    /**
     * 解析传参
     */
    private void readIntentExtras() {
        orderId = getIntent().getStringExtra(ORDER_ID);
        // Defaults to true when the extra is missing, as it is for both newOrderIntent and
        // createMainOrderIntent.
        showActionButtons = getIntent().getBooleanExtra(IS_SHOW_BTN, true);
        // A missing or empty id only produces a toast; the activity stays open and later loads
        // still send that id.
        if (StringUtil.isEmpty(orderId)) {
            ToastUtil.show(this, getString(R.string.get_order_failed));
        }
    }

    /**
     * 获取订单信息
     */
    private void loadOrderDetail() {
        // The spinner started here is stopped in onFinish below; the success and failure callbacks
        // do not stop it themselves.
        startRefresh();
        ApiRequestFactory.getFlightOrderDetail(this, orderId, new ApiRequestListener<FlightOrderDetail>() {
            @Override
            public void onSuccess(FlightOrderDetail response) {
                handleOrderDetail(response);
            }

            @Override
            public void onFailure(long errorCode, String errorMsg, @Nullable String errorDetail) {
                // On failure only a toast appears; the views and the stored order from any earlier
                // load stay as they were.
                ToastUtil.show(FlightOrderDetailActivity.this, errorMsg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }

            // The field and canProcess are assigned before showOrderDetail runs, because
            // showOrderDetail, updateStatusView and createPassengerView read orderDetail and
            // canProcess rather than only their parameter.
            public void handleOrderDetail(FlightOrderDetail flightOrderDetail) {
                orderDetail = flightOrderDetail;
                canProcess = flightOrderDetail.isCan_process();
                showOrderDetail(flightOrderDetail);
            }
        });
    }

    /**
     * Called from showOrderDetail only when the status key is 1800. It sets the shuttle section's
     * visibility from the employee's car rule once the response arrives.
     */
    private void loadShuttleRule() {
        ApiRequestFactory.getCarRuleDetails(this, new ApiRequestListener<CarRuleDetails>() {
            @Override
            public void onSuccess(CarRuleDetails response) {
                handleCarRuleDetails(response);
            }

            @Override
            public void onFailure(long errorCode, String errorMsg, @Nullable String errorDetail) {
                ToastUtil.show(FlightOrderDetailActivity.this, errorMsg);
            }

            // Nothing to stop here, since this request never starts the refresh spinner.
            @Override
            public void onFinish() {

            }

            public void handleCarRuleDetails(CarRuleDetails carRuleDetails) {
                // If the response or its employee rule info is null, the shuttle section keeps
                // whatever visibility it had.
                if (carRuleDetails != null && carRuleDetails.getEmployeeRuleInfo() != null) {
                    if (carRuleDetails.getEmployeeRuleInfo().isAllowShuttle()) {
                        llShuttle.setVisibility(View.VISIBLE);
                    } else {
                        llShuttle.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Fills every view from the loaded order. Visibility is settled in steps: the updateStatusView
     * switch runs early, the refund, change, endorse and external-order blocks follow, and the
     * show-buttons and canProcess checks run last, so they can hide anything earlier steps made
     * visible. A null order leaves the screen untouched.
     */
    private void showOrderDetail(final FlightOrderDetail detail) {
        if (detail != null) {
            // Order type 1 gets the business title; any other value, not only 2, gets the private
            // title.
            if (detail.getOrder_type() == 1) {//因公
                initActionBar("订单详情（因公）", "");
            } else {
                initActionBar("订单详情（因私）", "");
            }
            llDetail.setVisibility(View.VISIBLE);
            tvChangeName.setText("升舱费");
            tvGo2change.setText("申请改期");
            // A pending during-trip application hides refund and change and offers the cost-detail
            // link instead. updateStatusView runs after this, and for several status keys it sets
            // refund and change visible again.
            if (detail.getDuring_apply_info() != null) {
                llRefundChangeApprovel.setVisibility(View.VISIBLE);
                tvGo2refund.setVisibility(View.GONE);
                tvGo2change.setVisibility(View.GONE);
                tvGo2costdetail.setVisibility(View.VISIBLE);
            } else {

                tvGo2costdetail.setVisibility(View.GONE);
            }
            //状态
            tvOrderStatus.setText(detail.getStatus().getValue());

            String supplement = detail.getComment();

            if (!StringUtil.isEmpty(supplement)) {
                tvOrderSupplement.setVisibility(View.VISIBLE);
                tvOrderSupplement.setText(supplement);
            } else {
                tvOrderSupplement.setVisibility(View.GONE);
            }

            // Must run before the refund, change and action-hiding blocks below, which override
            // some of the visibility it sets.
            updateStatusView(detail.getStatus().getKey());
            //订单总金额
            tvOrderPrice.setText(detail.getTotal_price_str());
            //订单号
            tvOrderId.setText(orderId);
            //下单日期
            tvOrderBookDate.setText(DateUtil.getYYYYMMDDHHmmCHWith0Date(detail.getCreate_time()));
            //预定人信息
            if (detail.getOrder_owner() != null) {
                // Name and phone are joined with two spaces; private orders overwrite this with
                // the name alone further down.
                tvOrderBookInfo.setText(detail.getOrder_owner().getName() + "  " + detail.getOrder_owner().getPhone());
            }

            // 备注
            if (!StringUtil.isEmpty(detail.getManual_remark())) {
                tv_order_remark.setText(detail.getManual_remark());
            } else {
                tv_order_remark.setText("无");
            }

            //登机日期
            tvBoardDate.setText(DateUtil.getMMddWeek(detail.getSegment_info().getDeparture_timestamp()));
            //出发时间
            tvDepartureTime.setText(DateUtil.getHHMM(detail.getSegment_info().getDeparture_timestamp()));
            //航线名称
            tvFlightCompanyName.setText(detail.getSegment_info().getAirline_name() + " " + detail.getSegment_info().getFlight_no());
            //出发机场
            tvDepartureTerminal.setText(detail.getSegment_info().getStarting_airport() + detail.getSegment_info().getStarting_terminal());
            //到达时间
            tvArriviationTime.setText(DateUtil.getHHMM(detail.getSegment_info().getArrived_timestamp()));
            //航程
            tvDuration.setText(DateUtil.getDuration(detail.getSegment_info().getArrived_timestamp() - detail.getSegment_info().getDeparture_timestamp()));
            //到达机场
            tvArriviationTerminal.setText(detail.getSegment_info().getDestination_airport() + detail.getSegment_info().getDestination_terminal());
            //航空公司图标
            if (StringUtil.isEmpty(detail.getSegment_info().getAirline_logo_url())) {
                ivFlightCompanyIcon.setVisibility(View.GONE);
            } else {
                ivFlightCompanyIcon.setVisibility(View.VISIBLE);
                // Glide loads the logo into the view asynchronously; without a URL the icon is
                // removed from the layout.
                Glide.with(this).load(detail.getSegment_info().getAirline_logo_url()).into(ivFlightCompanyIcon);
            }
            //机型和机建费
            tvPlaneDetail.setText(" | " + detail.getSegment_info().getPlane_type() + " | " + "机建" + PriceFormatUtil.twoDecimalFormat(detail.getPrice_info().getAirport_tax()));
            // The stop line needs both the middle-stop flag and non-empty stop info, and is hidden
            // if either is missing. It reads the orderDetail field, which handleOrderDetail has
            // already set to this same object.
            if (orderDetail.getSegment_info().is_middle_stop() && !StringUtil.isEmpty(orderDetail.getSegment_info().getStop_info())) {
                tvStop.setText("经停·" + orderDetail.getSegment_info().getStop_info());
                tvStop.setVisibility(View.VISIBLE);
            } else {
                tvStop.setVisibility(View.GONE);
            }
            //跨天提示
            Calendar calenderDepartureTime = DateUtil.getGMT8CalenderInstance();
            // Both instants use the same DateUtil calendar factory, so the day difference below is
            // counted in one time zone.
            calenderDepartureTime.setTimeInMillis(detail.getSegment_info().getDeparture_timestamp());

            Calendar calenderArrivalTime = DateUtil.getGMT8CalenderInstance();
            calenderArrivalTime.setTimeInMillis(detail.getSegment_info().getArrived_timestamp());

            // Number of calendar days the arrival falls after the departure. Example in the same
            // year: departing on day 100 and arriving on day 101 gives a span of 1.
            int span;
            if (calenderDepartureTime.get(Calendar.YEAR) == calenderArrivalTime.get(Calendar.YEAR)) {
                span = calenderArrivalTime.get(Calendar.DAY_OF_YEAR) - calenderDepartureTime.get(Calendar.DAY_OF_YEAR);
            } else {
                // Across a year boundary the span is the days left in the departure year plus the
                // arrival's day of year. Departing 31 Dec in a 365-day year (day 365) and arriving
                // 1 Jan (day 1) gives 365 - 365 + 1 = 1.
                span =  calenderDepartureTime.getActualMaximum(Calendar.DAY_OF_YEAR) - calenderDepartureTime.get(Calendar.DAY_OF_YEAR) + calenderArrivalTime.get(Calendar.DAY_OF_YEAR);
            }

            // A span of zero means a same-day arrival and hides the hint; a span of 2, for
            // example, shows "+2天".
            if (span == 0) {
                tvDateSpan.setVisibility(View.GONE);
            } else {
                tvDateSpan.setVisibility(View.VISIBLE);
                tvDateSpan.setText("+" + span + "天");
            }

            // The real-carrier row needs both the share number and the share airline name; if
            // either is empty the row is hidden.
            if (!TextUtils.isEmpty(detail.getSegment_info().getShare_num()) && !TextUtils.isEmpty(detail.getSegment_info().getShare_airline_name())) {
                llRealCarrier.setVisibility(View.VISIBLE);
                tvCarrierComAndNo.setText(detail.getSegment_info().getShare_airline_name() + " " + detail.getSegment_info().getShare_num());
            } else {
                llRealCarrier.setVisibility(View.GONE);
            }
            tvOrderContact.setText(detail.getContact_name() + "  " + detail.getContact_phone());
            //显示在线值机栏
            if (orderDetail.getOnline_check().isOnline_check_authority()) {
                rlFlightCheckIn.setVisibility(View.VISIBLE);
            } else {
                rlFlightCheckIn.setVisibility(View.GONE);
            }
            //新增的订单备注
            if (StringUtil.isEmpty(orderDetail.getEmployee_remark())) {
                llNewAddRemark.setVisibility(View.GONE);
            } else {
                llNewAddRemark.setVisibility(View.VISIBLE);
                tvNewAddRemark.setText(orderDetail.getEmployee_remark());
            }
            // Private orders (type 2) relabel the pay button and the contact line, show only the
            // booker's name and hide the control information block. These lines run after the
            // generic text above and replace it.
            if (orderDetail.getOrder_type() == 2) {//因私
                tvPayOrder.setText("去支付");
                tvOrderContact.setText(detail.getContact_phone());
                tvOrderBookInfo.setText(detail.getOrder_owner().getName());
                llControlInformation.setVisibility(View.GONE);
                tvContactType.setText("联系手机");
            }

            // Trip types 1 and 2 both show the link to the paired order and relabel cancel and pay
            // for the round trip; they differ only in link text and trip icon. Any other value
            // hides the link and icon but does not reset the cancel and pay labels.
            if (orderDetail.getTrip_type() == 1) {//往返机票 去程
                llGo2returnOrder.setVisibility(View.VISIBLE);
                tvGo2returnOrder.setText("查看返程机票订单");
                ivFlightTrip.setVisibility(View.VISIBLE);
                ivFlightTrip.setImageResource(R.drawable.tips_airplane_return);
                tvCancelOrder.setText("取消往返订单");
                tvPayOrder.setText("支付往返订单");
                tvCancelApprovalOrder.setText("取消往返订单");

            } else if (orderDetail.getTrip_type() == 2) {//返程
                tvCancelOrder.setText("取消往返订单");
                tvPayOrder.setText("支付往返订单");
                tvCancelApprovalOrder.setText("取消往返订单");
                llGo2returnOrder.setVisibility(View.VISIBLE);
                tvGo2returnOrder.setText("查看去程机票订单");
                ivFlightTrip.setVisibility(View.VISIBLE);
                ivFlightTrip.setImageResource(R.drawable.tips_airplane_trip);
            } else {
                llGo2returnOrder.setVisibility(View.GONE);
                ivFlightTrip.setVisibility(View.GONE);
            }

            // Refund amounts appear only for status 1811 with refund price info present.
            // updateStatusView also shows this panel for 1811, so this later step is what hides it
            // again when the info is missing.
            if (detail.getStatus().getKey() == 1811) {//退款详情
                llOrderRefund.setVisibility(View.VISIBLE);
                if (detail.getRefund_price_info() != null) {
                    tvRefundAmount.setText("¥" + PriceFormatUtil.twoDecimalFormat(detail.getRefund_price_info().getRefund_price()));
                    tvRefundFee.setText("¥" + PriceFormatUtil.twoDecimalFormat(detail.getRefund_price_info().getRefund_cost()));
                    tvRefundTotalAmount.setText("¥" + PriceFormatUtil.twoDecimalFormat(detail.getRefund_price_info().getRefund_total_price()));
                } else {
                    llOrderRefund.setVisibility(View.GONE);
                }
            } else {
                llOrderRefund.setVisibility(View.GONE);
            }

            // The shuttle rule is fetched only for status 1800; for any other status the section
            // is hidden at once. For 1800 the visibility changes only when the asynchronous
            // response arrives.
            if (orderDetail.getStatus().getKey() == 1800) {//接送机服务
                loadShuttleRule();
            } else {
                llShuttle.setVisibility(View.GONE);
            }

            // Because this runs after updateStatusView, it fixes the change panel's final
            // visibility. Only status 1821 with endorse price info keeps it, so the panel that
            // updateStatusView shows for 1820 and 1822 ends up hidden.
            if (detail.getStatus().getKey() == 1821) {//改签详情
                llOrderChange.setVisibility(View.VISIBLE);
                if (detail.getEndorse_price_info() != null) {
                    tvChangeFee.setText("¥" + PriceFormatUtil.twoDecimalFormat(detail.getEndorse_price_info().getEndorse_cost()));
                    tvChangeAmount.setText("¥" + PriceFormatUtil.twoDecimalFormat(detail.getEndorse_price_info().getEndorse_price()));
                    tvChangeTotalAmount.setText("¥" + PriceFormatUtil.twoDecimalFormat(detail.getEndorse_price_info().getEndorse_total_price()));
                } else {
                    llOrderChange.setVisibility(View.GONE);
                }
            } else {
                llOrderChange.setVisibility(View.GONE);
            }

            //乘机人
            List<FlightOrderDetail.PassengerListBean> passengerList = detail.getPassenger_list();
            // Old rows are removed first because every onResume reloads the order; without
            // removeAllViews each reload would append a second set of passengers.
            if (!ListUtil.isEmpty(passengerList)) {
                llOrderPassenger.removeAllViews();
                llOrderPassenger.setVisibility(View.VISIBLE);
                addPassengerViews(detail.getStatus(), passengerList);
            } else {
                llOrderPassenger.setVisibility(View.GONE);
            }

            //机票保险
            if (!ListUtil.isEmpty(detail.getInsurance_info())) {
                // Only visibility is set here; the insurance list itself is passed to
                // InsuranceDetailActivity when the container is tapped.
                llInsuranceContainer.setVisibility(View.VISIBLE);
            } else {
                llInsuranceContainer.setVisibility(View.GONE);
            }

            //审批单
            if (!StringUtil.isEmpty(detail.getApply_id())) {
                // The approval id is sent to MyApprovalDetailActivity under the key "order_id",
                // with my_application set to true.
                llOrderApproval.setVisibility(View.VISIBLE);
                tvOrderApprovalId.setText(detail.getApply_id());
                // The listener captures this render's detail, so the link opens the approval of
                // the order shown when the listener was set.
                llOrderApproval.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FlightOrderDetailActivity.this, MyApprovalDetailActivity.class);
                        intent.putExtra("order_id", detail.getApply_id());
                        intent.putExtra("my_application", true);
                        startActivity(intent);
                    }
                });
            } else {
                llOrderApproval.setVisibility(View.GONE);
            }
            // An existing endorsement shows the endorse-detail entry and disables the change
            // button, leaving its visibility to the status rules.
            if (orderDetail.isHas_endorse()) {
                llGo2endorseDetail.setVisibility(View.VISIBLE);
                tvGo2change.setEnabled(false);
            } else {
                llGo2endorseDetail.setVisibility(View.GONE);
                tvGo2change.setEnabled(true);
            }

            // Exceed reason and comment are written only when the order is flagged as exceeded and
            // carries exceed info; otherwise these views keep their earlier text. Their row is
            // shown or hidden only by the show-all click.
            if (detail.isExceeded()) {
                if (detail.getExceed_info() != null) {
                    tvOrderExceedReason.setText(detail.getExceed_info().getReason());
                    if (StringUtil.isEmpty(detail.getExceed_info().getComment())) {
                        tvOrderExceedComment.setText("无");
                    } else {
                        tvOrderExceedComment.setText(detail.getExceed_info().getComment());
                    }
                }
            }

            // With no remark reason, both the reason and the detail show the placeholder even if a
            // detail exists; a detail is shown only together with a reason.
            if (StringUtil.isEmpty(detail.getRemark_reason())) {
                tvOrderReason.setText("无");
                tvOrderReasonComment.setText("无");
            } else {
                tvOrderReason.setText(detail.getRemark_reason());
                if (StringUtil.isEmpty(detail.getRemark_detail())) {
                    tvOrderReasonComment.setText("无");
                } else {
                    tvOrderReasonComment.setText(detail.getRemark_detail());
                }
            }

            tvOrderCostCenter.setText(detail.getCost_attribution());

            // Existing rows are cleared before rebuilding. When the list is empty the container is
            // not cleared, and it keeps any rows from an earlier render.
            if (!ListUtil.isEmpty(detail.getCheck_info())) {
                llCheckReason.removeAllViews();
                addCheckReasonViews(detail.getCheck_info());
            }

            // Custom field rows follow the same clear-and-rebuild rule as the check reasons above.
            if (!ListUtil.isEmpty(detail.getCustom_remark())) {
                llOrderCustomField.removeAllViews();
                addCustomFieldViews(detail.getCustom_remark());
            }

            //如果是客服预订
            if (orderDetail.getIs_external_order() == 1) {
                // For is_external_order 1, the price detail, pay/cancel and refund/change entries
                // are hidden, and the reason row, remark and show-all link are shown.
                tvCustomerBooking.setVisibility(View.VISIBLE);
                tvOrderPriceDetail.setVisibility(View.GONE);
                ivPriceDetail.setVisibility(View.GONE);
                llCancleOrPayOrder.setVisibility(View.GONE);
                llRefundChangeApprovel.setVisibility(View.GONE);
                rlOrderReason.setVisibility(View.VISIBLE);
                tvShowAllControlInformation.setVisibility(View.VISIBLE);
                ll_order_remark.setVisibility(View.VISIBLE);
            } else {
                // For status 1800, a manual order hides refund and change, undoing
                // updateStatusView. A non-manual order sets them visible, which also overrides the
                // during-apply block earlier.
                if (orderDetail.getStatus().getKey() == 1800) {
                    if (orderDetail.isIs_manual()) {
                        tvGo2refund.setVisibility(View.GONE);
                        tvGo2change.setVisibility(View.GONE);
                    } else {
                        tvGo2refund.setVisibility(View.VISIBLE);
                        tvGo2change.setVisibility(View.VISIBLE);

                    }
                }
            }

            //不显示按钮时，隐藏取消、支付、退改等入口
            if (!showActionButtons) {
                // Applied after the status rules, so a caller's false flag wins over any status on
                // every render.
                llCancleOrPayOrder.setVisibility(View.GONE);
                llRefundChangeApprovel.setVisibility(View.GONE);
                llTel.setVisibility(View.GONE);
                llGo2endorseDetail.setVisibility(View.GONE);
            }

            //不可处理订单时，隐藏操作入口
            if (!canProcess) {
                // Runs last, after the show-buttons check, so an order the server marks as not
                // processable loses its action entries whatever its status.
                llCancleOrPayOrder.setVisibility(View.GONE);
                llRefundChangeApprovel.setVisibility(View.GONE);
                llGo2endorseDetail.setVisibility(View.GONE);
                findViewById(R.id.ll_flight_h5).setVisibility(View.GONE);
            }

            llDetail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rows are appended in list order; createPassengerView decides the separator from how many
     * rows the container already holds.
     */
    private void addPassengerViews(FlightOrderDetail.StatusBean status, List<FlightOrderDetail.PassengerListBean> passengerList) {
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < passengerList.size(); i++) {
            View view = createPassengerView(inflater, status, passengerList.get(i));
            llOrderPassenger.addView(view);
        }
    }

    private View createPassengerView(LayoutInflater inflater, FlightOrderDetail.StatusBean status, FlightOrderDetail.PassengerListBean passengerInfo) {
        // Inflated with a null parent, so the root's XML layout params are not applied; addView
        // gives the row default params.
        View view = inflater.inflate(R.layout.layout_order_passenger, null);
        FlightOrderDetail.PassengerListBean.PassengerInfoBean passenger = passengerInfo.getPassenger_info();
        LinearLayout llLine = (LinearLayout) view.findViewById(R.id.ll_line);
        ((TextView) view.findViewById(R.id.tv_detail_infoname)).setText(passenger.getName());
        // Without a phone the field shows the placeholder instead of the labelled number.
        if (!TextUtils.isEmpty(passenger.getPhone())) {
            ((TextView) view.findViewById(R.id.tv_detail_infophonenum)).setText("手机号  " + passenger.getPhone());
        } else {
            ((TextView) view.findViewById(R.id.tv_detail_infophonenum)).setText("无");
        }
        // Certificate type and number are written only when the type-name object exists; otherwise
        // the layout's default text stays.
        if (passenger.getIdentity_type_name() != null) {
            ((TextView) view.findViewById(R.id.tv_detail_info_cert)).setText(passenger.getIdentity_type_name().getValue() + "  " + passenger.getIdentity_no());
        }
        // The ticket number line is hidden when the passenger has no ticket number yet.
        if (TextUtils.isEmpty(passengerInfo.getTicket_no())) {
            ((TextView) view.findViewById(R.id.tv_detail_policynum)).setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.tv_detail_policynum)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_detail_policynum)).setText("票号  " + passengerInfo.getTicket_no());
        }
        ticketTipsView = (TextView) view.findViewById(R.id.tv_detail_rc_record);
        if (StringUtil.isEmpty(passengerInfo.getTicket_tips())) {
            ticketTipsView.setVisibility(View.GONE);
        } else {
            ticketTipsView.setVisibility(View.VISIBLE);
            ticketTipsView.setText(passengerInfo.getTicket_tips());
        }
        // 最后一位乘机人不显示分隔线
        if (llOrderPassenger.getChildCount() < orderDetail.getPassenger_list().size() - 1) {
            // The count is compared with the size of orderDetail's passenger list, which is the
            // list addPassengerViews iterates. With 3 passengers, rows built at counts 0 and 1
            // satisfy count < 2 and show the line; the row built at count 2 does not.
            llLine.setVisibility(View.VISIBLE);
        } else {
            llLine.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Appends one title/content row per custom field. It is called only with a non-empty list,
     * after the container has been cleared.
     */
    private void addCustomFieldViews(ArrayList<CustomFieldBean> customList) {
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < customList.size(); i++) {
            View view = createCustomFieldView(inflater, customList.get(i));
            llOrderCustomField.addView(view);
        }
    }

    private View createCustomFieldView(LayoutInflater inflater, CustomFieldBean customField) {
        View view = inflater.inflate(R.layout.item_layout_order_custom_field, null);
        ((TextView) view.findViewById(R.id.tv_panel_custom_title)).setText(customField.getCustom_field_title());
        ((TextView) view.findViewById(R.id.tv_panel_custom_content)).setText(customField.getCustom_field_content());
        return view;
    }

    private void addCheckReasonViews(List<CheckReason> checkReason) {
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < checkReason.size(); i++) {
            View view = createCheckReasonView(inflater, checkReason.get(i));
            llCheckReason.addView(view);
        }
    }

    /**
     * Title, reason and comment are written as given, with no placeholder for empty values, unlike
     * the main remark rows.
     */
    private View createCheckReasonView(LayoutInflater inflater, CheckReason checkReason) {
        View view = inflater.inflate(R.layout.item_layout_order_check_reason, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_panel_title);
        TextView tvReason = (TextView) view.findViewById(R.id.text_remark_reason);
        TextView tvComment = (TextView) view.findViewById(R.id.text_remark_detail);
        tvTitle.setText(checkReason.getTitle());
        tvReason.setText(checkReason.getReason());
        tvComment.setText(checkReason.getComment());
        return view;
    }

    /**
     * Maps the status key to the status icon and to which action entries appear. Each case sets
     * only the views it names. Keys with no case, and views a case leaves out, keep whatever a
     * previous render set, because the same views are reused across reloads.
     */
    private void updateStatusView(int orderStatus) {
        switch (orderStatus) {
            // 1050: the pay/cancel bar is hidden, the separate cancel button is shown and rebook
            // is hidden.
            case 1050:
                llCancleOrPayOrder.setVisibility(View.GONE);
                tvCancelApprovalOrder.setVisibility(View.VISIBLE);
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_underway);
                tvRebook.setVisibility(View.GONE);
                break;
            // 1100 is the only status that shows the pay/cancel bar; the round-trip labels set
            // later in showOrderDetail still apply to its buttons.
            case 1100:
                tvCancelApprovalOrder.setVisibility(View.GONE);
                llCancleOrPayOrder.setVisibility(View.VISIBLE);
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_underway);
                break;
            // 1211 and 1400 share the canceled icon, and both cancel entries are hidden.
            case 1211:
            case 1400:
                tvCancelApprovalOrder.setVisibility(View.GONE);
                llCancleOrPayOrder.setVisibility(View.GONE);
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_canceled);
                break;
            // 1700 hides every cancel, pay, refund, change and rebook entry and keeps the
            // in-progress icon.
            case 1700:
                tvCancelApprovalOrder.setVisibility(View.GONE);
                llCancleOrPayOrder.setVisibility(View.GONE);
                tvGo2change.setVisibility(View.GONE);
                tvGo2refund.setVisibility(View.GONE);
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_underway);
                tvRebook.setVisibility(View.GONE);
                break;
            // Refund, change and their bar appear here. showOrderDetail may hide them again for
            // manual, external, hidden-button or not-processable orders.
            case 1800:
                tvCancelApprovalOrder.setVisibility(View.GONE);
                llRefundChangeApprovel.setVisibility(View.VISIBLE);
                tvGo2change.setVisibility(View.VISIBLE);
                tvGo2refund.setVisibility(View.VISIBLE);
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_succeed);
                tvRebook.setVisibility(View.GONE);
                break;
            // Rebook is offered only while the departure date, converted to milliseconds by
            // DateUtil, is not earlier than now. This branch reads the orderDetail field, which
            // must already hold this order.
            case 1801:
                tvCancelApprovalOrder.setVisibility(View.GONE);
                llCancleOrPayOrder.setVisibility(View.GONE);
                tvGo2change.setVisibility(View.GONE);
                tvGo2refund.setVisibility(View.GONE);
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_failed);
                if (DateUtil.getMillsFromYYYY_MM_DD(orderDetail.getSegment_info().getDeparture_date()) < Calendar.getInstance().getTimeInMillis()) {
                    tvRebook.setVisibility(View.GONE);
                } else {
                    tvRebook.setVisibility(View.VISIBLE);
                }
                break;
            // Price detail is disabled and its label and arrow are hidden. The refund panel shown
            // here can still be hidden by showOrderDetail when refund price info is missing.
            case 1811:
                llPriceDetail.setEnabled(false);
                tvOrderPriceDetail.setVisibility(View.GONE);
                ivPriceDetail.setVisibility(View.GONE);
                llOrderRefund.setVisibility(View.VISIBLE);
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_succeed);
                tvRebook.setVisibility(View.GONE);
                break;
            // Only the change panel and rebook are touched. The change block in showOrderDetail
            // then hides the panel again, because it keeps the panel only for 1821.
            case 1820:
                llOrderChange.setVisibility(View.VISIBLE);
                tvRebook.setVisibility(View.GONE);
                break;
            // Mirrors 1811 for the change panel: price detail is disabled, and refund and change
            // stay available.
            case 1821:
                llPriceDetail.setEnabled(false);
                tvOrderPriceDetail.setVisibility(View.GONE);
                ivPriceDetail.setVisibility(View.GONE);
                llOrderChange.setVisibility(View.VISIBLE);
                tvGo2change.setVisibility(View.VISIBLE);
                tvGo2refund.setVisibility(View.VISIBLE);
                tvRebook.setVisibility(View.GONE);
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_succeed);
                break;
            // 1822 uses the failed icon but keeps refund and change available.
            case 1822:
                tvGo2change.setVisibility(View.VISIBLE);
                tvGo2refund.setVisibility(View.VISIBLE);
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_failed);
                llOrderChange.setVisibility(View.VISIBLE);
                tvRebook.setVisibility(View.GONE);
                break;
            // 1900 shows the refund icon and keeps refund and change available.
            case 1900:
                tvGo2change.setVisibility(View.VISIBLE);
                tvGo2refund.setVisibility(View.VISIBLE);
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_refund);
                tvRebook.setVisibility(View.GONE);
                break;
            // Unlisted status keys change nothing here.
            default:
                break;
        }
    }

    /**
     * Cancellation goes through CancelOrderActivity with the full order; its result is handled in
     * onActivityResult.
     */
    private void cancelOrder() {
        startActivityWithOrder(CancelOrderActivity.class);
    }

    /**
     * Public orders pay in a dialog for this order's id and total price. Only the first
     * PayResponse is inspected. Code 0 dismisses and opens the success screen for a plane product
     * with the public trip purpose. Code 201002 keeps the dialog open and shows its message in a
     * notice. Any other code dismisses, shows the message and reloads.
     */
    private Dialog buildPayDialog(final FlightOrderDetail detail) {
        PayDialog dialog = new PayDialog(FlightOrderDetailActivity.this);
        double price = detail.getOrder_total_price();
        List<String> orderList = new ArrayList<>();
        orderList.add(detail.getOrder_id());
        dialog.setOrderInfo(orderList, PriceFormatUtil.twoDecimalFormat(price));
        dialog.setListener(new PayDialog.PayListener() {
        });

        dialog.setResultListener(new PayDialog.PayResultListener() {
            @Override
            public void onPaySuccess(Dialog dialog, List<PayResponse> response) {
                // response.get(0) assumes at least one result. The order id passed to the success
                // screen comes from that response's data, not from this screen.
                int code = response.get(0).getCode();
                if (code == 0) {
                    dialog.dismiss();
                    startActivity(PaySuccessActivity.buildIntentWithOrderType(FlightOrderDetailActivity.this,
                            Constants.ProductType.PLANE.getCode(), response.get(0).getData().getOrder_id(), Constants.TripPurpose.PUBLIC.getCode()));
                } else if (code == 201002) {
                    // The pay dialog stays open here; only the notice dialog appears on top.
                    showOrderNotice(response.get(0).getMsg());
                } else {
                    dialog.dismiss();
                    ToastUtil.show(FlightOrderDetailActivity.this, response.get(0).getMsg());
                    // refresh reloads the order, so the buttons match the server's current status
                    // after the rejected payment.
                    refresh();
                }
            }

            @Override
            public void onPayFailure(Dialog dialog, long errorCode, String errorMsg, @Nullable String errorDetail) {
                // On a request-level failure only a toast appears, and the pay dialog stays open.
                ToastUtil.show(FlightOrderDetailActivity.this, errorMsg);
            }
        });


        return dialog;
    }

    /**
     * Sends the whole order as a Parcelable under "flightOrderDetail" and waits for a result with
     * request code 256, which onActivityResult checks. orderDetail must already be loaded, or null
     * is sent.
     */
    public void startActivityWithOrder(Class activityClass) {
        Intent intent = new Intent(FlightOrderDetailActivity.this, activityClass);
        Bundle bundle = new Bundle();
        bundle.putParcelable("flightOrderDetail", orderDetail);

        intent.putExtras(bundle);
        startActivityForResult(intent, 256);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 10 from a screen started with request 256 closes this screen. Any other
        // result returns here, and onResume reloads the order.
        if (requestCode == 256) {
            if (resultCode == 10) {
                finish();
            }
        }
    }

    @Override
    @OnClick({R.id.ll_insurance_container, R.id.tv_show_all_control_information, R.id.ll_go2return_order, R.id.ll_go2endorse_detail, R.id.rl_flight_check_in, R.id.linear_flight_dynamic, R.id.linear_flight_seat_online, R.id.tv_go2pickup, R.id.actionbar_back, R.id.ll_price_detail, R.id.tv_cancel_approval_order, R.id.tv_cancel_order, R.id.tv_go2refund, R.id.tv_go2change, R.id.tv_go2costdetail, R.id.ll_tel, R.id.tv_pay_order, R.id.show_refund_and_change_rule, R.id.tv_rebook, R.id.tv_go2send})
    public void onClick(View view) {
        // One handler for all bound clicks, dispatched by view id. Handlers read orderDetail and
        // so assume a load has finished. Those that act on the order (pay, cancel, refund, change,
        // flight dynamic, seat selection) also require canProcess, and otherwise do nothing.
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.ll_insurance_container:
                // Passes the insurance list, both cities and the flight number to the insurance
                // detail screen.
                startActivity(InsuranceDetailActivity.newIntent(FlightOrderDetailActivity.this, orderDetail.getInsurance_info(), orderDetail.getSegment_info().getStarting_city(), orderDetail.getSegment_info().getDestination_city(), orderDetail.getSegment_info().getFlight_no()));
                break;
            case R.id.ll_tel:
                DialogUtil.showServiceDialog(this);
                break;
            case R.id.tv_show_all_control_information:
                // Expands the control section: the reason comment always, and exceed reason, check
                // reasons and custom fields only when the order has them. The link then hides
                // itself until a later render shows it again.
                tvOrderReasonComment.setVisibility(View.VISIBLE);
                if (orderDetail.getExceed_info() == null) {
                    rlExceedReason.setVisibility(View.GONE);
                } else {
                    rlExceedReason.setVisibility(View.VISIBLE);
                }
                if (ListUtil.isEmpty(orderDetail.getCheck_info())) {
                    llCheckReason.setVisibility(View.GONE);
                } else {
                    llCheckReason.setVisibility(View.VISIBLE);
                }
                if (ListUtil.isEmpty(orderDetail.getCustom_remark())) {
                    llOrderCustomField.setVisibility(View.GONE);
                } else {
                    llOrderCustomField.setVisibility(View.VISIBLE);
                }
                tvShowAllControlInformation.setVisibility(View.GONE);
                break;
            case R.id.show_refund_and_change_rule:
                startActivity(FlightOrderRufundChangeDescActivity.createIntent(this, orderDetail));
                break;
            case R.id.ll_go2return_order:
                // Switches in place to the paired round-trip order. orderId is replaced first, so
                // the reload fetches the other order and tvOrderId shows its id; later onResume
                // reloads keep the new id.
                orderId = orderDetail.getRound_order_id();
                loadOrderDetail();
                break;
            case R.id.ll_go2endorse_detail:
                // The endorse detail screen receives only the current order id, not the whole
                // order.
                startActivity(FlightCommitReschedulingActivity.createIntent(this, orderId));
                break;
            case R.id.rl_flight_check_in://在线值机
                // Opens the check-in URL that came with the order's online-check info, with an
                // empty title.
                startActivity(WebAtivity.newIntent(this, "", orderDetail.getOnline_check().getOnline_check_url()));
                break;
            case R.id.linear_flight_dynamic:
                if (canProcess) {
                    // The flight number and departure date are added as query parameters, followed
                    // by StringUtil's cache tag.
                    startActivity(WebAtivity.newIntentWithMode(this,
                            "航班动态",
                            "https://static.company.example/mobile/veryZhunRedirect.html?fnum="
                                    + orderDetail.getSegment_info().getFlight_no()
                                    + "&n_calendar="
                                    + orderDetail.getSegment_info().getDeparture_date()
                                    + "&"
                                    + StringUtil.cacheTagNoQuestion(),
                            WebAtivity.LoadMode.LOAD_JS));
                }
                break;
            case R.id.linear_flight_seat_online:
                if (canProcess) {
                    // A fixed web page is opened in JS mode with StringUtil.cacheTag appended.
                    startActivity(WebAtivity.newIntentWithMode(this, "在线值机", "https://static.company.example/mobile/zhijiRedirect.html" + StringUtil.cacheTag(), WebAtivity.LoadMode.LOAD_JS));
                }
                break;
            case R.id.tv_go2pickup://接机服务
                // Pickup checks the destination city's car authority before logging the analytics
                // event. The drop-off case below logs first and checks afterwards, so it records
                // the tap even when the city is refused.
                if (!orderDetail.isDestination_city_use_car_authority()) {
                    ToastUtil.show(FlightOrderDetailActivity.this, "该城市尚未开通接送机服务");
                    return;
                }
                AnalyticsHelper.trackEvent(FlightOrderDetailActivity.this, "CarUp_Air_Order_Click");
                // The arrival timestamp is formatted by getMMDDCHWith0Date and parsed back into a
                // Calendar by getCalFromYYYY_MM_DD_HH_MM_SS. The boolean after the flight number
                // is true here for pickup and false for drop-off.
                Intent intent = ShuttleActivity.actIntent(FlightOrderDetailActivity.this, DateUtil.getCalFromYYYY_MM_DD_HH_MM_SS(DateUtil.getMMDDCHWith0Date(orderDetail.getSegment_info().
                        getArrived_timestamp())),
                        orderDetail.getSegment_info().getFlight_no(), true,
                        orderDetail.getDestination_city_code(), true, orderDetail.getSegment_info().getDestination_terminal(), orderDetail.getSegment_info().getDestination_code());
                startActivity(intent);
                break;
            case R.id.ll_price_detail://费用明细
                showPriceDetail();
                break;
            case R.id.tv_go2refund:
                if (canProcess) {
                    // Refund type selection starts with request 256, so a result code of 10 from
                    // it closes this screen.
                    startActivityWithOrder(SelectRefundFlightTypeActivity.class);
                }
                break;
            case R.id.tv_go2change:
                if (canProcess) {
                    // Private orders open the dialer with the customer service number instead of
                    // an in-app flow. Public orders first check the server time against the change
                    // window.
                    if (orderDetail.getOrder_type() == 2) {//因私
                        String telePhone = OperationNoticeManager.getInstance().getCustomerServicePhone();
                        Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telePhone));
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent1);
                    } else {
                        checkChangeTime();
                    }
                }
                break;
            case R.id.tv_cancel_order:
            case R.id.tv_cancel_approval_order:
                if (canProcess) {
                    // Status 1050 asks for confirmation before cancelling; every other status goes
                    // straight to the cancel screen. The bar's cancel button and the separate
                    // cancel button both land here.
                    if (orderDetail.getStatus().getKey() == 1050) {
                        DialogUtil.build2BtnTitleDialog(FlightOrderDetailActivity.this, getResources().getString(R.string.cancle_mid_approval_order_title), getResources().getString(R.string.cancle_mid_approval_order_msg), "取消订单", "不取消", false, new DialogUtil.DialogListener2Btn() {
                            @Override
                            public void onPositiveClick(View v) {
                                cancelOrder();
                            }

                            @Override
                            public void onNegativeClick(View v) {
                            }
                        }).show();
                    } else {
                        cancelOrder();
                    }
                }
                break;
            case R.id.tv_go2costdetail:
                // Every link of the during-apply chain is checked, so a partial object simply does
                // nothing.
                if (orderDetail.getDuring_apply_info() != null && orderDetail.getDuring_apply_info().getApply() != null && orderDetail.getDuring_apply_info().getApply().getId() != null) {
                    startActivity(MidTravelApprovalDetailActivityNew.createIntent(FlightOrderDetailActivity.this, orderDetail.getDuring_apply_info().getApply().getId(), 1));
                }
                break;
            case R.id.tv_pay_order:
                if (canProcess) {
                    if (orderDetail.getOrder_type() == 2) {//因私
                        // Private orders pay on PayOrderActivity by order id; public orders use
                        // the pay dialog built above.
                        startActivity(PayOrderActivity.getIntent2(FlightOrderDetailActivity.this, Constants.ProductType.PLANE.getCode(), orderId));
                    } else {
                        buildPayDialog(orderDetail).show();
                    }
                }
                break;
            case R.id.tv_rebook:
                openRebookSearch();
                break;
            case R.id.tv_go2send://送机服务
                AnalyticsHelper.trackEvent(FlightOrderDetailActivity.this, "CarDown_Air_Order_Click");
                if (!orderDetail.isStarting_city_use_car_authority()) {
                    ToastUtil.show(FlightOrderDetailActivity.this, "该城市尚未开通接送机服务");
                    return;
                }
                // Built the same way as pickup, but from the departure timestamp and the starting
                // city, terminal and code.
                Intent intentSend = ShuttleActivity.actIntent(FlightOrderDetailActivity.this, DateUtil.getCalFromYYYY_MM_DD_HH_MM_SS(DateUtil.getMMDDCHWith0Date(orderDetail.getSegment_info().
                        getDeparture_timestamp())),
                        orderDetail.getSegment_info().getFlight_no(), false,
                        orderDetail.getStarting_city_code(), true, orderDetail.getSegment_info().getStarting_terminal(), orderDetail.getSegment_info().getStarting_code());
                startActivity(intentSend);
                break;
            default:
                break;
        }
    }

    /**
     * Rebook air tickets.
     */
    private void openRebookSearch() {
        // Prefills the shared BookingState instance with the old flight's cities, the order type
        // as search type, one-way mode and the original departure date. The search screen is
        // started with no extras, so this state is all it receives from here.
        BookingState bookingState = BookingState.getInstance();
        AirlineCityModel departCity = new AirlineCityModel();
        AirlineCityModel arrivalCity = new AirlineCityModel();
        SegmentInfo segmentInfo = orderDetail.getSegment_info();
        departCity.setCode(segmentInfo.getStarting_code());
        departCity.setCity(segmentInfo.getStarting_city());
        arrivalCity.setCode(segmentInfo.getDestination_code());
        arrivalCity.setCity(segmentInfo.getDestination_city());

        bookingState.setArrivalCity(arrivalCity);
        bookingState.setSearchType(orderDetail.getOrder_type());
        bookingState.setDepartCity(departCity);
        bookingState.setBookingMode(AirTicketSearchFragment.BookingMode.ONEWAY);
        bookingState.setDepartDate(DateUtil.getCalendarFromString_YYYY_MM_DD(segmentInfo.getDeparture_date()));

        startActivity(new Intent(this, FlightSearchResultActivity.class));
    }

    /**
     * Asks the server for the current time instead of using the device clock. On failure nothing
     * is shown and no screen opens.
     */
    private void checkChangeTime() {
        ApiRequestFactory.getTimestamp(this, new ApiRequestListener<TimeStamp>() {
            @Override
            public void onSuccess(TimeStamp response) {
                handleTimestamp(response);
            }

            @Override
            public void onFailure(long errorCode, String errorMsg, @Nullable String errorDetail) {

            }

            @Override
            public void onFinish() {

            }

            public void handleTimestamp(TimeStamp timeStamp) {

                handleTimestampResult(timeStamp);
            }
        });
    }

    /**
     * Outside the window, a reminder dialog appears: its positive callback does nothing and its
     * negative callback opens the customer service dialog. Inside the window, the rescheduling
     * type screen opens with the full order.
     */
    private void handleTimestampResult(TimeStamp timeStamp) {
        if (!isInChangeWindow(timeStamp.getTimestamp())) {
            DialogUtil.build2BtnTitleDialog(this, getResources().getString(R.string.reminder),
                    getResources().getString(R.string.flight_commit_change_time_tip),
                    getResources().getString(R.string.cancel),
                    getResources().getString(R.string.contact_customer_service),
                    true, new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View v) {
                        }

                        @Override
                        public void onNegativeClick(View v) {
                            DialogUtil.showServiceDialog(FlightOrderDetailActivity.this);
                        }
                    }).show();
        } else {
            startActivity(ChooseFlightReschedulingTypeActivity.newIntent(this, orderDetail));
        }
    }

    /**
     * Converts the timestamp to minutes since midnight in the device's default time zone and tests
     * it against both bounds, inclusive. Example: 14:30 gives 14 × 60 + 30 = 870, inside
     * 540..1260; 08:59 gives 539, outside.
     */
    private boolean isInChangeWindow(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int total = hour * 60 + minute;
        return total >= changeWindowStartMinute && total <= changeWindowEndMinute;
    }

    private void showPriceDetail() {
        // An empty price detail list only gives a toast. Otherwise the hotel price dialog is
        // reused with the order's total, 0.0, the detail list and the order type, and null for its
        // other arguments.
        if (ListUtil.isEmpty(orderDetail.getPrice_detail())) {
            ToastUtil.show(FlightOrderDetailActivity.this, "暂无费用明细");
        } else {
            HotelOrderDetailPriceDialog dialog = new HotelOrderDetailPriceDialog(FlightOrderDetailActivity.this, null, orderDetail.getTotal_price(), 0.0, orderDetail.getPrice_detail(), null, orderDetail.getOrder_type());
            dialog.show();
        }
    }

    @Override
    protected void onResume() {
        // Reloads on every return to the foreground, so the shown status follows the server. This
        // covers the first start after onCreate and returns from the cancel, refund, pay and
        // rescheduling screens.
        super.onResume();
        loadOrderDetail();
    }

    /**
     * A one-button notice that dismisses only itself; the pay dialog underneath stays open.
     */
    private void showOrderNotice(String msg) {
        SingleButtonDialog dialog = new SingleButtonDialog(FlightOrderDetailActivity.this);
        dialog.setTitleText("订单提示");
        dialog.setPromptText(msg);
        dialog.setButtonText("知道了");
        dialog.setOnButtonClickListener(new SingleButtonDialog.SingleButtonClickListener() {
            @Override
            public void onButtonClick(Dialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
