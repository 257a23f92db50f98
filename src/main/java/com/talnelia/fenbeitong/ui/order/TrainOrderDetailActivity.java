/*
 * Shows one train ticket order. The order id comes from the launching intent, the order is fetched
 * on every resume or pull-to-refresh, and the bound views are filled from the response.
 * showOrderDetail sets content and visibility, with updateStatusView switching the action buttons
 * and status icon by status key before later rules (external order, the show-button extra,
 * can_process) hide them again. The loaded orderDetail field is shared state that onClick and the
 * helpers it calls read. Refund, change and pay are first checked with the server before the next
 * screen opens, and cancelOrder reloads the order when its request ends.
 */
package com.talnelia.fenbeitong.ui.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.SpanUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.airline.model.CheckReason;
import com.talnelia.fenbeitong.ui.approval.MidTravelApprovalDetailActivityNew;
import com.talnelia.fenbeitong.ui.approval.MyApprovalDetailActivity;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.hotel.model.TimeStamp;
import com.talnelia.fenbeitong.ui.order.model.TrainOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.TrainOrderDetailRequest;
import com.talnelia.fenbeitong.ui.order.model.TrainPassenger;
import com.talnelia.fenbeitong.ui.train.CreateTrainOrderSuccessDialog;
import com.talnelia.fenbeitong.ui.train.LoginMORActivity;
import com.talnelia.fenbeitong.ui.train.StationListActivity;
import com.talnelia.fenbeitong.ui.train.TrainChangeOrderDetailActivity;
import com.talnelia.fenbeitong.ui.train.model.CrestateRequest;
import com.talnelia.fenbeitong.ui.train.model.StationListRequest;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.blurbehind.BlurBehind;
import com.talnelia.fenbeitong.view.blurbehind.OnBlurCompleteListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import javax.annotation.Nullable;

/**
 * Relies on BaseRefreshActivity for initActionBar, initSwipeRefreshLayout, startRefresh,
 * stopRefresh and the refresh callback. The view fields below are filled by ButterKnife.bind in
 * onCreate and stay null before that.
 */
public class TrainOrderDetailActivity extends BaseRefreshActivity {

    @Bind(R.id.iv_order_detail_status)
    ImageView ivOrderDetailStatus;
    @Bind(R.id.tv_order_status)
    TextView tvOrderStatus;
    @Bind(R.id.tv_order_supplement)
    TextView tvOrderSupplement;
    @Bind(R.id.tv_order_price)
    TextView tvOrderPrice;
    @Bind(R.id.tv_order_price_detail)
    TextView tvOrderPriceDetail;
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
    @Bind(R.id.tv_start_station)
    TextView tvStartStation;
    @Bind(R.id.tv_detail_train_no)
    TextView tvDetailTrainNo;
    @Bind(R.id.tv_arrive_station)
    TextView tvArriveStation;
    @Bind(R.id.tvDepartureTime)
    TextView tvDepartureTime;
    @Bind(R.id.tvArriviationTime)
    TextView tvArriviationTime;
    @Bind(R.id.tv_start_date)
    TextView tvStartDate;
    @Bind(R.id.tv_train_detail_duration)
    TextView tvTrainDetailDuration;
    @Bind(R.id.tv_arrive_date)
    TextView tvArriveDate;
    @Bind(R.id.tv_passenger_type)
    TextView tvPassengerType;
    @Bind(R.id.ll_order_passenger)
    LinearLayout llOrderPassenger;
    @Bind(R.id.tv_notice_random_seat)
    TextView tvNoticeRandomSeat;
    @Bind(R.id.ll_notice_random_seat)
    LinearLayout llNoticeRandomSeat;
    @Bind(R.id.tv_order_contact)
    TextView tvOrderContact;
    @Bind(R.id.ll_insurance_container)
    LinearLayout llInsuranceContainer;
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
    @Bind(R.id.tv_refund_amount)
    TextView tvRefundAmount;
    @Bind(R.id.tv_refund_fee)
    TextView tvRefundFee;
    @Bind(R.id.tv_refund_total_amount)
    TextView tvRefundTotalAmount;
    @Bind(R.id.ll_order_refund)
    LinearLayout llOrderRefund;
    @Bind(R.id.tv_change_amount)
    TextView tvChangeAmount;
    @Bind(R.id.tv_change_fee)
    TextView tvChangeFee;
    @Bind(R.id.tv_change_total_amount)
    TextView tvChangeTotalAmount;
    @Bind(R.id.ll_order_change)
    LinearLayout llOrderChange;
    @Bind(R.id.text_change_notice)
    TextView textChangeNotice;
    @Bind(R.id.tv_train_check_change_detail)
    TextView tvTrainCheckChangeDetail;
    @Bind(R.id.ll_trian_order_show_check_change)
    LinearLayout llTrianOrderShowCheckChange;
    @Bind(R.id.ll_tel)
    LinearLayout llTel;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tv_duration_days)
    TextView tvDurationDays;
    @Bind(R.id.tv_customer_booking)
    TextView tvCustomerBooking;
    @Bind(R.id.tv_new_add_remark)
    TextView tvNewAddRemark;
    @Bind(R.id.ll_new_add_remark)
    LinearLayout llNewAddRemark;
    @Bind(R.id.show_station_list)
    LinearLayout showStationList;
    @Bind(R.id.rlDetail)
    LinearLayout rlDetail;
    @Bind(R.id.tv_train_grab_order_city)
    TextView tvTrainGrabOrderCity;
    @Bind(R.id.tv_train_grab_order_date)
    TextView tvTrainGrabOrderDate;
    @Bind(R.id.tv_train_grab_order_train_code)
    TextView tvTrainGrabOrderTrainCode;
    @Bind(R.id.tv_train_grab_order_seat)
    TextView tvTrainGrabOrderSeat;
    @Bind(R.id.ll_trian_grab_order)
    LinearLayout llTrianGrabOrder;
    @Bind(R.id.rl_order_reason)
    RelativeLayout rlOrderReason;
    @Bind(R.id.tv_cancel_approval_order)
    TextView tvCancelApprovalOrder;
    @Bind(R.id.iv_order_arrow)
    ImageView ivOrderArrow;
    @Bind(R.id.ll_order_custom_field)
    LinearLayout llOrderCustomField;
    @Bind(R.id.ll_control_information)
    LinearLayout llControlInformation;
    @Bind(R.id.tv_order_type)
    TextView tvOrderType;
    @Bind(R.id.ll_order_grab_type)
    LinearLayout llOrderGrabType;
    @Bind(R.id.tv_num_of_grab_vote)
    TextView tvNumOfGrabVote;

    /**
     * The request is created up front, so loadOrderDetail can always send it, even when
     * readIntentExtras returned before setting an id.
     */
    private TrainOrderDetailRequest detailRequest = new TrainOrderDetailRequest();
    /**
     * Holds the last successful response and is null until the first load succeeds. onClick,
     * handleChangeRequest, showCancelDialog and buildPaySuccessDialog all read it.
     */
    private TrainOrderDetail orderDetail;
    private String orderId;
    /**
     * Defaults to true, the same default readIntentExtras uses when the extra is absent.
     */
    private boolean showButton = true;
    private Calendar departureCalendar;
    /**
     * Created on the first refund or change click and reused afterwards. Each click overwrites its
     * content and vendor id before sending.
     */
    private CrestateRequest crestateRequest;
    /**
     * The change window bounds are minutes after midnight: 6 * 60 = 360 (06:00) and 23 * 60 = 1380
     * (23:00). isWithinChangeHours includes both ends.
     */
    private int changeWindowStartMinute = 6 * 60;
    private int changeWindowEndMinute = 23 * 60;
    /**
     * Puts the id under "order_id", the key readIntentExtras reads back. The show-button extra is
     * left unset, so buttons default to shown.
     */
    public static Intent newIntent(Context context, String orderId) {
        Intent intent = new Intent(context, TrainOrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        return intent;
    }

    /**
     * Passing false here makes showOrderDetail hide the cancel/pay row, the refund/change row and
     * the phone row whatever the status.
     */
    public static Intent newIntentWithShowButton(Context context, String orderId, boolean isShowButton) {
        Intent intent = TrainOrderDetailActivity.newIntent(context, orderId);
        intent.putExtra("extra_key_is_show_btn", isShowButton);
        return intent;
    }

    /**
     * The first load happens in onResume, which follows onCreate, so it is not started here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks every view up in
        // this content.
        setContentView(R.layout.activity_train_order_detail);
        ButterKnife.bind(this);
        initActionBar("订单详情", "");
        readIntentExtras();
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
    }

    /**
     * An empty or missing id only shows a toast. The activity stays open, and onResume still sends
     * the request without an order id.
     */
    private void readIntentExtras() {
        orderId = getIntent().getStringExtra("order_id");
        showButton = getIntent().getBooleanExtra("extra_key_is_show_btn", true);

        if (StringUtil.isEmpty(orderId)) {
            ToastUtil.show(this, getString(R.string.get_order_failed));
            return;
        }

        detailRequest.setOrder_id(orderId);
    }

    /**
     * Reloads every time the screen returns to the front, so changes made in the refund, change,
     * pay or cancel flows show up without a manual refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadOrderDetail();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Turns the refresh indicator on, and onFinish turns it off after success and failure alike.
     * On failure the server message is shown and the previously shown content stays in place.
     */
    private void loadOrderDetail() {
        startRefresh();
        ApiRequestFactory.getTrainOrderDetail(this, detailRequest, new ApiRequestListener<TrainOrderDetail>() {
            @Override
            public void onSuccess(TrainOrderDetail taxiOrderDetail) {
                handleDetail(taxiOrderDetail);
            }


            @Override
            public void onFailure(long errorCode, String message, String json) {
                ToastUtil.show(TrainOrderDetailActivity.this, message);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }

            private void handleDetail(TrainOrderDetail orderDetail) {
                // The response is stored before showOrderDetail runs, because parts of
                // showOrderDetail and every click handler read this.orderDetail rather than the
                // parameter.
                TrainOrderDetailActivity.this.orderDetail = orderDetail;
                showOrderDetail((orderDetail));

            }
        });
    }

    /**
     * A null response leaves the screen as it was. The method runs again on every reload over the
     * same views, which is why the passenger, check reason and custom field containers are cleared
     * before rows are added.
     */
    private void showOrderDetail(TrainOrderDetail orderDetail) {
        if (orderDetail != null) {
            // Order type 1 gets the business-trip title, and every other value gets the private
            // title. Type 2 also changes the pay label and hides control information just below.
            if (orderDetail.getOrder_type() == 1) {
                initActionBar("订单详情（因公）", "");
            } else {
                initActionBar("订单详情（因私）", "");
            }
            llDetail.setVisibility(View.VISIBLE);
            if (ListUtil.isEmpty(this.orderDetail.getInsurance_info())) {
                llInsuranceContainer.setVisibility(View.GONE);
            } else {
                llInsuranceContainer.setVisibility(View.VISIBLE);
            }
            if (orderDetail.getDuring_apply_info() != null) {
                tvGo2costdetail.setVisibility(View.VISIBLE);
            } else {
                tvGo2costdetail.setVisibility(View.GONE);
            }


            if (orderDetail.getOrder_type() == 2) {
                tvPayOrder.setText("支付");
                llControlInformation.setVisibility(View.GONE);
            }

            // updateStatusView runs before the rest of this method. Rules further down (external
            // order, showButton, can_process) can hide what it showed, and they win because they
            // run last.
            updateStatusView(orderDetail.getOrder_basic_info().getOrder_status().getKey());
            tvOrderStatus.setText(orderDetail.getOrder_basic_info().getOrder_status().getValue());

            tvOrderPrice.setText(orderDetail.getOrder_basic_info().getTotal_price_str());
            tvOrderId.setText(orderDetail.getOrder_basic_info().getOrder_id());
            tvOrderBookInfo.setText(orderDetail.getOrder_basic_info().getEmployee_name() + "   " + orderDetail.getOrder_basic_info().getEmployee_phone());
            tvOrderBookDate.setText(DateUtil.getYYYYMMDDHHmmCHWith0Date(DateUtil.getYMDHHMMSS(orderDetail.getOrder_basic_info().getCreate_time())));
            if (TextUtils.isEmpty(orderDetail.getOrder_basic_info().getComment())) {
                tvOrderSupplement.setVisibility(View.GONE);
            } else {
                tvOrderSupplement.setVisibility(View.VISIBLE);
                tvOrderSupplement.setText(orderDetail.getOrder_basic_info().getComment());
            }
            // For status 3204 the grab count is highlighted. With 12 tries the text is "(已抢12次)",
            // length 7, so the span runs from index 3 to 5 and colors exactly "12". This branch
            // reads grab info without a null check, so a 3204 order is expected to carry it.
            if(orderDetail.getOrder_basic_info().getOrder_status().getKey() == 3204) {
                tvNumOfGrabVote.setVisibility(View.VISIBLE);
                String votes = "(已抢" + orderDetail.getGrab_info().getNumber_of_times() + "次)";
                tvNumOfGrabVote.setText(SpanUtil.setC002TextColor(getBaseContext(),votes,3,votes.length()-2,null));
            } else {
                tvNumOfGrabVote.setVisibility(View.GONE);
            }
            // Grab orders show the grab summary and hide the route block. Other orders fill the
            // route block from route_info, which they are expected to carry.
            if (orderDetail.getGrab_info() != null) {
                llOrderGrabType.setVisibility(View.VISIBLE);
                tvOrderType.setText("抢票");
                llTrianGrabOrder.setVisibility(View.VISIBLE);
                rlDetail.setVisibility(View.GONE);
                tvTrainGrabOrderTrainCode.setText(orderDetail.getGrab_info().getTrain_code());
                tvTrainGrabOrderCity.setText(orderDetail.getGrab_info().getFrom_station_name() + "-" + orderDetail.getGrab_info().getTo_station_name());
                tvTrainGrabOrderDate.setText(DateUtil.getMMDDCHWith0Date(DateUtil.getCalendaryyyyMMdd(orderDetail.getGrab_info().getTrain_start_date())));
                tvTrainGrabOrderSeat.setText(orderDetail.getGrab_info().getSeat_type());
            } else {
                llTrianGrabOrder.setVisibility(View.GONE);
                rlDetail.setVisibility(View.VISIBLE);
                departureCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                // The departure instant comes from the start date and start time joined by a
                // space. The same string is built again in handleChangeRequest for the change
                // checks.
                long departureTime = DateUtil.getMillis(orderDetail.getRoute_info().getTrain_start_date() + " " + orderDetail.getRoute_info().getStart_time());
                departureCalendar.setTimeInMillis(departureTime);
                tvStartStation.setText(orderDetail.getRoute_info().getFrom_station_name());
                tvArriveStation.setText(orderDetail.getRoute_info().getTo_station_name());
                tvDepartureTime.setText(orderDetail.getRoute_info().getStart_time());
                tvArriviationTime.setText(orderDetail.getRoute_info().getArrive_time());
                tvStartDate.setText(DateUtil.getMMddWeek(departureTime));
                tvArriveDate.setText(DateUtil.getDisplayWeekDate(DateUtil.getCalendaryyyyMMdd(orderDetail.getRoute_info().getTrain_end_date())));

                // The run time is turned into text by replacing each colon with "小时" and appending
                // "分钟". "2:30" becomes "2小时30分钟", while "45" becomes "45分钟". An empty value leaves
                // the previous text in place.
                if (!StringUtil.isEmpty(orderDetail.getRoute_info().getRun_time())) {
                    if (orderDetail.getRoute_info().getRun_time().contains(":")) {
                        tvTrainDetailDuration.setText(orderDetail.getRoute_info().getRun_time().replaceAll(":", "小时") + "分钟");
                    } else {
                        tvTrainDetailDuration.setText(orderDetail.getRoute_info().getRun_time() + "分钟");
                    }
                }
                tvDetailTrainNo.setText(orderDetail.getRoute_info().getTrain_code());
                // A non-empty value other than "0" shows as a day offset: "1" becomes "+1天". For
                // "0" or an empty value the view keeps whatever text it already had.
                if (!StringUtil.isEmpty(orderDetail.getRoute_info().getArrive_days()) && !orderDetail.getRoute_info().getArrive_days().equals("0")) {
                    tvDurationDays.setText("+" + orderDetail.getRoute_info().getArrive_days() + "天");
                }
                if (StringUtil.isEmpty(orderDetail.getRoute_info().getChoose_seat_msg())) {
                    llNoticeRandomSeat.setVisibility(View.GONE);
                } else {
                    llNoticeRandomSeat.setVisibility(View.VISIBLE);
                    tvNoticeRandomSeat.setText(orderDetail.getRoute_info().getChoose_seat_msg());
                }
            }


            tvOrderContact.setText(orderDetail.getContact_info().getContact_name() + "  " + orderDetail.getContact_info().getContact_phone());
            textChangeNotice.setText(getString(R.string.check_train_change_detail));
            tvOrderCostCenter.setText(orderDetail.getCost_attribution());
            // An empty apply id hides the approval row. Otherwise only its text is set and its
            // visibility is left as it is.
            if (StringUtil.isEmpty(orderDetail.getOrder_basic_info().getApply_id())) {
                llOrderApproval.setVisibility(View.GONE);
            } else {
                tvOrderApprovalId.setText(orderDetail.getOrder_basic_info().getApply_id());
            }

            // The container is emptied before rows are added, so repeated loads do not stack
            // copies. When the list is empty the container is not touched.
            if (!ListUtil.isEmpty(orderDetail.getCheck_info())) {
                llCheckReason.removeAllViews();
                addCheckReasonViews(orderDetail.getCheck_info());
            }
            if (!ListUtil.isEmpty(orderDetail.getOrder_basic_info().getCustom_remark())) {
                llOrderCustomField.removeAllViews();
                addCustomFieldViews(orderDetail.getOrder_basic_info().getCustom_remark());
            }
            if (StringUtil.isEmpty(orderDetail.getOrder_basic_info().getEmployee_remark())) {
                llNewAddRemark.setVisibility(View.GONE);
            } else {
                llNewAddRemark.setVisibility(View.VISIBLE);
                tvNewAddRemark.setText(orderDetail.getOrder_basic_info().getEmployee_remark());
            }
            // The exceed reason is filled only when the order is flagged as exceeded and carries
            // exceed info. An empty exceed comment shows "无".
            if (orderDetail.getOrder_basic_info().isExceeded()) {
                if (orderDetail.getOrder_basic_info().getExceed_info() != null) {
                    tvOrderExceedReason.setText(orderDetail.getOrder_basic_info().getExceed_info().getReason());
                    if (orderDetail.getOrder_basic_info().getExceed_info() == null) {
                    } else {
                        if (StringUtil.isEmpty(orderDetail.getOrder_basic_info().getExceed_info().getComment())) {
                            tvOrderExceedComment.setText("无");
                        } else {
                            tvOrderExceedComment.setText(orderDetail.getOrder_basic_info().getExceed_info().getComment());
                        }
                    }
                }
            }
            // An empty remark reason shows "无" for both reason and detail. With a reason present,
            // only an empty detail falls back to "无".
            if (StringUtil.isEmpty(orderDetail.getOrder_basic_info().getRemark_reason())) {
                tvOrderReason.setText("无");
                tvOrderReasonComment.setText("无");
            } else {
                tvOrderReason.setText(orderDetail.getOrder_basic_info().getRemark_reason());
                if (StringUtil.isEmpty(orderDetail.getOrder_basic_info().getRemark_detail())) {
                    tvOrderReasonComment.setText("无");
                } else {
                    tvOrderReasonComment.setText(orderDetail.getOrder_basic_info().getRemark_detail());
                }
            }


            tvPassengerType.setText("乘车人");
            // Cleared on every load, and then one inflated row is added per passenger in list
            // order.
            llOrderPassenger.removeAllViews();
            for (int i = 0; i < orderDetail.getPassengers_info().size(); i++) {
                // Inflated without a parent, so the row's own layout params are applied only when
                // addView attaches it below.
                View passengerView = View.inflate(this, R.layout.layout_order_passenger, null);
                TrainPassenger passenger = orderDetail.getPassengers_info().get(i);
                TextView tvDetailinfoname = (TextView) passengerView.findViewById(R.id.tv_detail_infoname);
                tvDetailinfoname.setText(passenger.getPassenger_info().getName());
                LinearLayout llLine = (LinearLayout) passengerView.findViewById(R.id.ll_line);
                // A missing mobile number shows "无" instead of leaving the layout's default text.
                if (!TextUtils.isEmpty(passenger.getPassenger_info().getMobile_no())) {
                    TextView tvDetailinfoPhoneNum = (TextView) passengerView.findViewById(R.id.tv_detail_infophonenum);
                    tvDetailinfoPhoneNum.setText("手机号  " + passenger.getPassenger_info().getMobile_no());

                } else {
                    TextView tvDetailinfoPhoneNum = (TextView) passengerView.findViewById(R.id.tv_detail_infophonenum);
                    tvDetailinfoPhoneNum.setText( "无");
                }
                // The identity line is written only when an identity number exists, and it
                // prefixes the number with the identity type's display value.
                if (passenger.getPassenger_info().getIdentity_no() != null) {
                    TextView tvDetailinfoCert = (TextView) passengerView.findViewById(R.id.tv_detail_info_cert);
                    tvDetailinfoCert.setText(passenger.getPassenger_info().getIdentity_type().getValue() + "  " + passenger.getPassenger_info().getIdentity_no());
                }
                // Without ticket info only the ticket number view is hidden. The seat type and
                // seat number views keep their layout defaults in that case.
                if (passenger.getTicket_info() != null) {
                    if (TextUtils.isEmpty(passenger.getTicket_info().getTicket_no())) {
                        TextView tvDetailPolicyNum = (TextView) passengerView.findViewById(R.id.tv_detail_policynum);
                        tvDetailPolicyNum.setVisibility(View.GONE);
                    } else {
                        TextView tvDetailPolicyNum = (TextView) passengerView.findViewById(R.id.tv_detail_policynum);
                        tvDetailPolicyNum.setText("票号  " + passenger.getTicket_info().getTicket_no());
                    }
                    if (StringUtil.isEmpty(passenger.getTicket_info().getSeat_type())) {
                        passengerView.findViewById(R.id.tv_detail_seat_type).setVisibility(View.GONE);
                    } else {
                        passengerView.findViewById(R.id.tv_detail_seat_type).setVisibility(View.VISIBLE);
                        TextView tvDetailSeatType = (TextView) passengerView.findViewById(R.id.tv_detail_seat_type);
                        tvDetailSeatType.setText("坐席  " + passenger.getTicket_info().getSeat_type());
                    }

                    TextView tvDetailSeatLocation = (TextView) passengerView.findViewById(R.id.tv_detail_seat_num);
                    if (TextUtils.isEmpty(orderDetail.getPassengers_info().get(i).getTicket_info().getSeat_location())) {
                        passengerView.findViewById(R.id.tv_detail_seat_num).setVisibility(View.GONE);
                    } else {
                        passengerView.findViewById(R.id.tv_detail_seat_num).setVisibility(View.VISIBLE);
                        tvDetailSeatLocation.setText("座位号  " + orderDetail.getPassengers_info().get(i).getTicket_info().getSeat_location());

                    }
                } else {
                    TextView tvDetailPolicyNum = (TextView) passengerView.findViewById(R.id.tv_detail_policynum);
                    tvDetailPolicyNum.setVisibility(View.GONE);
                }

                TextView tvDetailRcRecord = (TextView) passengerView.findViewById(R.id.tv_detail_rc_record);
                // Ticket tips show only when non-empty, and otherwise the view is hidden.
                if(!StringUtil.isEmpty(passenger.getTicket_tips())) {
                    tvDetailRcRecord.setVisibility(View.VISIBLE);
                    tvDetailRcRecord.setText(passenger.getTicket_tips());
                } else {
                    tvDetailRcRecord.setVisibility(View.GONE);
                }
                // Every row except the last shows its divider. With three passengers, rows 0 and 1
                // show it and row 2 hides it.
                if (i != orderDetail.getPassengers_info().size() - 1) {
                    llLine.setVisibility(View.VISIBLE);
                } else {
                    llLine.setVisibility(View.GONE);
                }
                llOrderPassenger.addView(passengerView);
            }

            // The refund summary shows only for status 3801 with refund price info, and then each
            // amount is written as "¥" plus a two-decimal value. Any other status, or missing
            // info, hides the block.
            if (orderDetail.getOrder_basic_info().getOrder_status().getKey() == 3801) {
                llOrderRefund.setVisibility(View.VISIBLE);
                if (orderDetail.getRefund_price_info() != null) {
                    tvRefundAmount.setText("¥" + PriceFormatUtil.twoDecimalFormat(orderDetail.getRefund_price_info().getRefund_price()));
                    tvRefundTotalAmount.setText("¥" + PriceFormatUtil.twoDecimalFormat(orderDetail.getRefund_price_info().getRefund_total_price()));
                    tvRefundFee.setText("¥" + PriceFormatUtil.twoDecimalFormat(orderDetail.getRefund_price_info().getRefund_cost()));

                } else {
                    llOrderRefund.setVisibility(View.GONE);
                }
            } else {
                llOrderRefund.setVisibility(View.GONE);
            }

            // The change summary follows the same rule for status 3703 with endorse price info.
            // updateStatusView has already shown this block for 3703, and it is hidden again here
            // if the info is missing.
            if (orderDetail.getOrder_basic_info().getOrder_status().getKey() == 3703) {
                llOrderChange.setVisibility(View.VISIBLE);
                if (orderDetail.getEndorse_price_info() != null) {
                    tvChangeAmount.setText("¥" + PriceFormatUtil.twoDecimalFormat(orderDetail.getEndorse_price_info().getEndorse_price()));
                    tvChangeFee.setText("¥" + PriceFormatUtil.twoDecimalFormat(orderDetail.getEndorse_price_info().getEndorse_cost()));
                    tvChangeTotalAmount.setText("¥" + PriceFormatUtil.twoDecimalFormat(orderDetail.getEndorse_price_info().getEndorse_total_price()));
                } else {
                    llOrderChange.setVisibility(View.GONE);
                }
            } else {
                llOrderChange.setVisibility(View.GONE);
            }
            // External orders hide the price detail hint, both action rows and the order reason.
            // This branch runs after updateStatusView, so these rows stay hidden whatever the
            // status.
            if (this.orderDetail.getOrder_basic_info().getIs_external_order() == 1) {
                //客户代订
                tvCustomerBooking.setVisibility(View.VISIBLE);
                tvOrderPriceDetail.setVisibility(View.GONE);
                ivPriceDetail.setVisibility(View.GONE);
                llCancleOrPayOrder.setVisibility(View.GONE);
                llRefundChangeApprovel.setVisibility(View.GONE);
                rlOrderReason.setVisibility(View.GONE);
                if (this.orderDetail.getRoute_info() != null) {
                    // The station list is disabled, and the arrow icon swapped, when either
                    // station code is empty or equals "*". Otherwise the row keeps its current
                    // enabled state.
                    if (StringUtil.isEmpty(this.orderDetail.getRoute_info().getFrom_station_code()) || StringUtil.isEmpty(this.orderDetail.getRoute_info().getTo_station_code())) {
                        showStationList.setEnabled(false);
                        ivOrderArrow.setImageDrawable(getResources().getDrawable(R.drawable.icon_train_detial_arrow_right));
                    } else {
                        if (!StringUtil.isEmpty(this.orderDetail.getRoute_info().getFrom_station_code()) && this.orderDetail.getRoute_info().getFrom_station_code().equals("*")) {
                            showStationList.setEnabled(false);
                            ivOrderArrow.setImageDrawable(getResources().getDrawable(R.drawable.icon_train_detial_arrow_right));
                        } else {
                            if (!StringUtil.isEmpty(this.orderDetail.getRoute_info().getTo_station_code()) && this.orderDetail.getRoute_info().getTo_station_code().equals("*")) {
                                showStationList.setEnabled(false);
                                ivOrderArrow.setImageDrawable(getResources().getDrawable(R.drawable.icon_train_detial_arrow_right));
                            }
                        }
                    }
                }
                tvShowAllControlInformation.setVisibility(View.GONE);
                // For external orders with status 3802 or 3703 the whole price detail row is
                // hidden, not just disabled.
                if (this.orderDetail.getOrder_basic_info().getOrder_status().getKey() == 3802 || this.orderDetail.getOrder_basic_info().getOrder_status().getKey() == 3703) {
                    llPriceDetail.setVisibility(View.GONE);
                }

            }


            // The show-button extra hides both action rows and, unlike can_process below, also the
            // phone row.
            if (!showButton) {
                llCancleOrPayOrder.setVisibility(View.GONE);
                llRefundChangeApprovel.setVisibility(View.GONE);
                llTel.setVisibility(View.GONE);
            }

            // This check comes last, so a server-side refusal hides both action rows even when a
            // status case in updateStatusView showed them.
            if (!orderDetail.isCan_process()) {
                llCancleOrPayOrder.setVisibility(View.GONE);
                llRefundChangeApprovel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Appends one row per custom field in list order. showOrderDetail empties the container before
     * calling this.
     */
    private void addCustomFieldViews(ArrayList<CustomFieldBean> data) {
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < data.size(); i++) {
            CustomFieldBean content = data.get(i);
            View item = createCustomFieldView(inflater, content);
            llOrderCustomField.addView(item);
        }
    }

    private View createCustomFieldView(LayoutInflater inflater, CustomFieldBean itemData) {
        // Inflated without a parent. The row shows the field's title and its content.
        View itemView = inflater.inflate(R.layout.item_layout_order_custom_field, null);
        ((TextView) itemView.findViewById(R.id.tv_panel_custom_title)).setText(itemData.getCustom_field_title());
        ((TextView) itemView.findViewById(R.id.tv_panel_custom_content)).setText(itemData.getCustom_field_content());
        return itemView;
    }

    /**
     * Appends one row per check reason in list order, after showOrderDetail has emptied the
     * container.
     */
    private void addCheckReasonViews(List<CheckReason> data) {
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < data.size(); i++) {
            CheckReason checkReason = data.get(i);
            View item = createCheckReasonView(inflater, checkReason);
            llCheckReason.addView(item);
        }
    }

    private View createCheckReasonView(LayoutInflater inflater, CheckReason checkReason) {
        // Each row shows the check's title, its reason and its comment.
        View itemView = inflater.inflate(R.layout.item_layout_order_check_reason, null);
        ((TextView) itemView.findViewById(R.id.tv_panel_title)).setText(checkReason.getTitle());
        ((TextView) itemView.findViewById(R.id.text_remark_reason)).setText(checkReason.getReason());
        ((TextView) itemView.findViewById(R.id.text_remark_detail)).setText(checkReason.getComment());
        return itemView;
    }

    /**
     * Each case sets only the views it names, and status keys without a case change nothing. For
     * example, 3100 shows the cancel/pay row and hides cancel-approval, but leaves the status icon
     * as it was.
     */
    private void updateStatusView(int status) {
        switch (status) {
            case 3201:
                llCancleOrPayOrder.setVisibility(View.GONE);
                tvCancelApprovalOrder.setVisibility(View.GONE);
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_underway);
                break;
            case 3050:
                llCancleOrPayOrder.setVisibility(View.GONE);
                tvCancelApprovalOrder.setVisibility(View.VISIBLE);
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_underway);
                break;
            case 3100:
                llCancleOrPayOrder.setVisibility(View.VISIBLE);
                tvCancelApprovalOrder.setVisibility(View.GONE);
                break;
            case 3101:
            case 3102:
                tvCancelApprovalOrder.setVisibility(View.GONE);
                llCancleOrPayOrder.setVisibility(View.GONE);
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_canceled);
                break;
            case 3202:
                tvCancelApprovalOrder.setVisibility(View.GONE);
                llRefundChangeApprovel.setVisibility(View.VISIBLE);
                tvGo2change.setVisibility(View.VISIBLE);
                tvGo2refund.setVisibility(View.VISIBLE);
                llCancleOrPayOrder.setVisibility(View.GONE);
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_succeed);
                break;
            case 3203:
                tvCancelApprovalOrder.setVisibility(View.GONE);
                llCancleOrPayOrder.setVisibility(View.GONE);
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_failed);
                break;

            // For 3204 the cancel/pay row is shown with pay hidden and cancel relabeled.
            // showCancelDialog then takes its grab path when grab info is present.
            case 3204:
                llCancleOrPayOrder.setVisibility(View.VISIBLE);
                tvPayOrder.setVisibility(View.GONE);
                tvCancelOrder.setVisibility(View.VISIBLE);
                tvCancelOrder.setText("取消抢票");
                break;
            case 3400:
            case 3600:
                tvGo2change.setVisibility(View.VISIBLE);
                tvGo2refund.setVisibility(View.VISIBLE);
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_underway);
                break;
            // For 3703 and 3801 the price detail row is disabled and its hint hidden, so onClick
            // never receives ll_price_detail for those orders.
            case 3703:
                llPriceDetail.setEnabled(false);
                ivPriceDetail.setVisibility(View.GONE);
                tvOrderPriceDetail.setVisibility(View.GONE);
                llOrderChange.setVisibility(View.VISIBLE);
                tvGo2refund.setVisibility(View.VISIBLE);
                llRefundChangeApprovel.setVisibility(View.VISIBLE);
                tvGo2change.setVisibility(View.GONE);
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_succeed);
                break;
            case 3801:
                llPriceDetail.setEnabled(false);
                ivPriceDetail.setVisibility(View.GONE);
                tvOrderPriceDetail.setVisibility(View.GONE);
                llOrderRefund.setVisibility(View.VISIBLE);
                ivOrderDetailStatus.setImageResource(R.drawable.order_details_status_succeed);
                break;
        }
    }

    /**
     * Called for a pull-to-refresh. It runs the same load as onResume, including turning the
     * refresh indicator on and off.
     */
    @Override
    public void refresh() {
        loadOrderDetail();
    }

    /**
     * The ids listed here match the listeners the binder attaches, so every click on this screen,
     * including the back button, arrives in this switch.
     */
    @OnClick({R.id.tv_cancel_order, R.id.tv_pay_order, R.id.actionbar_back, R.id.tv_go2refund, R.id.tv_go2change, R.id.tv_go2costdetail, R.id.tv_cancel_approval_order,
            R.id.ll_tel, R.id.ll_insurance_container, R.id.tv_show_all_control_information, R.id.tv_train_check_change_detail, R.id.ll_order_approval,
            R.id.ll_price_detail, R.id.show_station_list, R.id.tv_train_order_desc})
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.ll_tel:
                // Opens the service dialog. This row is hidden when the show-button extra is
                // false.
                DialogUtil.showServiceDialog(this);
                break;
            case R.id.ll_insurance_container:
                // Grab orders take the stations and train code from grab_info. Other orders take
                // them from route_info.
                if(orderDetail.getGrab_info() != null) {
                    startActivity(InsuranceDetailActivity.newIntent(this,
                            orderDetail.getInsurance_info(),
                            orderDetail.getGrab_info().getFrom_station_name(),
                            orderDetail.getGrab_info().getTo_station_name(),
                            orderDetail.getGrab_info().getTrain_code()));
                } else {
                    startActivity(InsuranceDetailActivity.newIntent(this,
                            orderDetail.getInsurance_info(),
                            orderDetail.getRoute_info().getFrom_station_name(),
                            orderDetail.getRoute_info().getTo_station_name(),
                            orderDetail.getRoute_info().getTrain_code()));
                }

                break;

            // Reveals the exceed reason, check reasons and custom fields, but only those that have
            // content. It then hides this link, so it works once per load.
            case R.id.tv_show_all_control_information:
                tvOrderReasonComment.setVisibility(View.VISIBLE);
                if (orderDetail.getOrder_basic_info().getExceed_info() == null) {
                    rlExceedReason.setVisibility(View.GONE);
                } else {
                    rlExceedReason.setVisibility(View.VISIBLE);
                }
                if (ListUtil.isEmpty(orderDetail.getCheck_info())) {
                    llCheckReason.setVisibility(View.GONE);
                } else {
                    llCheckReason.setVisibility(View.VISIBLE);
                }
                if (ListUtil.isEmpty(orderDetail.getOrder_basic_info().getCustom_remark())) {
                    llOrderCustomField.setVisibility(View.GONE);
                } else {
                    llOrderCustomField.setVisibility(View.VISIBLE);
                }

                tvShowAllControlInformation.setVisibility(View.GONE);
                break;
            case R.id.tv_train_check_change_detail:
                // Uses the id from the launching intent rather than the loaded order.
                startActivity(TrainChangeOrderDetailActivity.createIntent(this, orderId));
                break;
            // Opens the approval detail with the order's apply id under the key "order_id", and
            // marks it as the user's own application.
            case R.id.ll_order_approval:
                intent = new Intent(this, MyApprovalDetailActivity.class);
                intent.putExtra("order_id", orderDetail.getOrder_basic_info().getApply_id());
                intent.putExtra("my_application", true);
                startActivity(intent);
                break;
            case R.id.ll_price_detail:
                // The dialog receives the total price, the price detail list and the order type.
                // The remaining arguments are passed as null or zero.
                new TrainOrderDetailPriceDialog(this,
                        null,
                        orderDetail.getOrder_basic_info().getTotal_price(),
                        0d,
                        null,
                        orderDetail.getPrice_detail(),
                        orderDetail.getOrder_type()).show();
                break;
            // Turns the indicator on and asks the server whether a refund may start for this
            // vendor. The outer onFinish turns the indicator off.
            case R.id.tv_go2refund:
                startRefresh();
                if (crestateRequest == null) {
                    crestateRequest = new CrestateRequest();
                }
                crestateRequest.setContent("refund");
                crestateRequest.setVendor_id(orderDetail.getOrder_basic_info().getVendor_id());
                ApiRequestFactory.crestate(TrainOrderDetailActivity.this, crestateRequest, new ApiRequestListener() {
                    @Override
                    public void onSuccess(Object response) {
                        boolean canRefund = false;
                        // Refund is offered if at least one passenger's ticket status key is not
                        // 3801. With statuses 3801 and 3202 the refund screen opens; if every
                        // ticket is 3801, a toast appears instead.
                        for (int i = 0; i < orderDetail.getPassengers_info().size(); i++) {
                            if (orderDetail.getPassengers_info().get(i).getTicket_info().getTicket_status().getKey() != 3801) {
                                canRefund = true;
                                break;
                            }
                        }
                        if (canRefund) {
                            startActivity(TrainRefundOrderActivity.createIntent(TrainOrderDetailActivity.this,
                                    orderDetail.getPassengers_info(),
                                    orderDetail.getOrder_basic_info().getOrder_id(),
                                    orderDetail.getOrder_basic_info().isBatch_refund(),
                                    orderDetail.getOrder_basic_info().isRefund_offline(),
                                    orderDetail.getOrder_basic_info().getOrder_status()));
                        } else {
                            ToastUtil.show(TrainOrderDetailActivity.this, "没有可以退的票");
                        }
                    }

                    @Override
                    public void onFailure(long errorCode, String message, @Nullable String json) {
                        // Error code 400050 shows the server message in a one-button dialog. Any
                        // other error shows it as a toast. The change and pay prechecks handle
                        // errors the same way.
                        if (errorCode == 400050) {
                            DialogUtil.build1BtnDialog(TrainOrderDetailActivity.this, message, "知道了", true, null).show();
                        } else {
                            ToastUtil.show(TrainOrderDetailActivity.this, message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        stopRefresh();
                    }
                });
                break;
            case R.id.tv_go2change:
                startRefresh();
                if (crestateRequest == null) {
                    crestateRequest = new CrestateRequest();
                }
                // The request object is shared with the refund path, so its content is overwritten
                // with "endorse" before sending.
                crestateRequest.setContent("endorse");
                crestateRequest.setVendor_id(orderDetail.getOrder_basic_info().getVendor_id());
                ApiRequestFactory.crestate(TrainOrderDetailActivity.this, crestateRequest, new ApiRequestListener() {
                    @Override
                    public void onSuccess(Object response) {
                        // Server time is fetched so the checks in handleChangeRequest use it
                        // instead of the device clock. A failure here shows nothing, and the
                        // indicator is turned off by the outer onFinish, not by this request.
                        ApiRequestFactory.getTimestamp(this, new ApiRequestListener<TimeStamp>() {
                            @Override
                            public void onSuccess(TimeStamp timestamp) {
                                handleStamp(timestamp);
                            }

                            private void handleStamp(TimeStamp timeStamp) {
                                handleChangeRequest(timeStamp);
                            }

                            @Override
                            public void onFailure(long errorCode, String message, @Nullable String json) {

                            }

                            @Override
                            public void onFinish() {

                            }
                        });
                    }

                    @Override
                    public void onFailure(long errorCode, String message, @Nullable String json) {
                        if (errorCode == 400050) {
                            DialogUtil.build1BtnDialog(TrainOrderDetailActivity.this, message, "知道了", true, null).show();
                        } else {
                            ToastUtil.show(TrainOrderDetailActivity.this, message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        stopRefresh();
                    }
                });
                break;
            // Both cancel buttons share one dialog path, which picks its message from the status
            // and grab info.
            case R.id.tv_cancel_approval_order:
            case R.id.tv_cancel_order:
                showCancelDialog();
                break;
            case R.id.tv_go2costdetail:
                // Opens the mid-travel approval detail only when both the during-apply info and
                // its apply are present. Otherwise the click does nothing.
                if (orderDetail.getDuring_apply_info() != null && orderDetail.getDuring_apply_info().getApply() != null) {
                    startActivity(MidTravelApprovalDetailActivityNew.createIntent(this, orderDetail.getDuring_apply_info().getApply().getId(), 1));
                }
                break;
            case R.id.tv_pay_order:
                // Orders that use the customer's own 12306 account need stored MOR info first.
                // Without it, a dialog offers the login screen with request code 101, and the
                // method returns before the indicator is turned on.
                if (orderDetail.getOrder_basic_info().isUse_customer12306_account() && !UserPrefs.getInstance().hasMorInfo()) {
                    DialogUtil.build2BtnDialog(this, "请您先登录12306", "确定", "放弃支付", true, new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View v) {
                            startActivityForResult(new Intent(TrainOrderDetailActivity.this, LoginMORActivity.class), 101);
                        }

                        @Override
                        public void onNegativeClick(View v) {
                        }
                    }).show();
                    return;
                }
                startRefresh();
                // This overload takes the check content as a plain string instead of a
                // CrestateRequest.
                ApiRequestFactory.crestate(TrainOrderDetailActivity.this, "order", new ApiRequestListener() {
                    @Override
                    public void onSuccess(Object response) {
                        // Type 2 orders go to the pay screen. Other types open the success dialog
                        // built by buildPaySuccessDialog.
                        if (orderDetail.getOrder_type() == 2) {
                            startActivity(PayOrderActivity.getIntent2(TrainOrderDetailActivity.this, Constants.ProductType.TRAIN.getCode(), orderId));
                        } else
                            buildPaySuccessDialog(orderDetail).show();
                    }

                    @Override
                    public void onFailure(long errorCode, String message, @Nullable String json) {
                        if (errorCode == 400050) {
                            DialogUtil.build1BtnDialog(TrainOrderDetailActivity.this, message, "知道了", true, null).show();
                        } else {
                            ToastUtil.show(TrainOrderDetailActivity.this, message);
                        }
                    }

                    @Override
                    public void onFinish() {
                        stopRefresh();
                    }
                });
                break;
            case R.id.show_station_list:
                // The blur is captured first, and the station list opens only in the completion
                // callback.
                BlurBehind.getInstance().execute(TrainOrderDetailActivity.this, new OnBlurCompleteListener() {
                    @Override
                    public void onBlurComplete() {
                        StationListRequest stationListRequest = new StationListRequest();

                        stationListRequest.setTrain_code(orderDetail.getRoute_info().getTrain_code());
                        stationListRequest.setTrain_no(orderDetail.getRoute_info().getTrain_no());
                        // The start date is cut at characters 4 and 6 to turn a yyyyMMdd value
                        // into yyyy-MM-dd. The value must be at least six characters long or
                        // substring throws.
                        stationListRequest.setTrain_date(orderDetail.getRoute_info().getTrain_start_date().substring(0, 4) + "-" + orderDetail.getRoute_info().getTrain_start_date().substring(4, 6) + "-" + orderDetail.getRoute_info().getTrain_start_date().substring(6));
                        stationListRequest.setFrom_station(orderDetail.getRoute_info().getFrom_station_name());
                        stationListRequest.setTo_station(orderDetail.getRoute_info().getTo_station_name());
                        Intent intent = StationListActivity.createIntent(TrainOrderDetailActivity.this, stationListRequest);
                        // No transition animation, so the station list appears over the blurred
                        // capture.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.tv_train_order_desc:
                // Opens the refund and change rules page with an empty title. The URL comes from
                // the train notice held by OperationNoticeManager.
                startActivity(
                        WebAtivity.newIntent(this,
                                "",
                                OperationNoticeManager.getInstance()
                                        .getTrainNotice()
                                        .getRefund_change_ticket_url())
                );
                break;

        }
    }



    /**
     * The checks run in order: already departed, less than 30 minutes before departure, outside
     * the change hours, and finally whether any ticket may be changed. The first failing check
     * shows its dialog or toast and ends the method.
     */
    private void handleChangeRequest(TimeStamp timeStamp) {
        boolean canEndorse = false;
        long departureTime = DateUtil.getMillis(orderDetail.getRoute_info().getTrain_start_date() + " " + orderDetail.getRoute_info().getStart_time());
        // The difference is the departure time minus the server time, both in milliseconds. A
        // negative value means the train has already left.
        long timeDifference = departureTime - timeStamp.getTimestamp();
        if (timeDifference < 0) {
            //当前时间大于发车时间
            DialogUtil.build1BtnDialog(this, getResources().getString(R.string.change_train_already_go), "知道了", false, new DialogUtil.DialogListener1Btn() {
                @Override
                public void onPositiveClick(View v) {
                }
            }).show();
        } else {
            // Integer division by 1,800,000 ms is zero below 30 minutes. At 29 minutes, 1,740,000
            // / 1,800,000 = 0, so the change is blocked; at 45 minutes, 2,700,000 gives 1 and the
            // checks continue. A difference of exactly 0 also lands here.
            if (timeDifference / (30 * 60 * 1000) == 0) {
                //距离发车时间小于30分钟
                DialogUtil.build1BtnDialog(this, getResources().getString(R.string.change_train_condition), "知道了", false, new DialogUtil.DialogListener1Btn() {
                    @Override
                    public void onPositiveClick(View v) {
                    }
                }).show();
            } else {
                // The hour check uses the same server timestamp as the departure checks.
                if (isWithinChangeHours(timeStamp.getTimestamp())) {
                    // Change is offered if at least one passenger's ticket status key is 3202,
                    // 3702, 3704 or 3705. The change screen receives the whole order.
                    for (int i = 0; i < orderDetail.getPassengers_info().size(); i++) {
                        if (orderDetail.getPassengers_info().get(i).getTicket_info().getTicket_status().getKey() == 3202
                                || orderDetail.getPassengers_info().get(i).getTicket_info().getTicket_status().getKey() == 3702
                                || orderDetail.getPassengers_info().get(i).getTicket_info().getTicket_status().getKey() == 3704
                                || orderDetail.getPassengers_info().get(i).getTicket_info().getTicket_status().getKey() == 3705) {
                            canEndorse = true;
                            break;
                        }
                    }
                    if (canEndorse) {
                        startActivity(TrainChangeOrderActivity.newIntent(this, orderDetail));
                    } else {
                        ToastUtil.show(this, "没有可以改签的票");
                    }

                } else {
                    DialogUtil.build1BtnDialog(this, this.getResources().getString(R.string.change_train_range_time), this.getResources().getString(R.string.know), false, new DialogUtil.DialogListener1Btn() {
                        @Override
                        public void onPositiveClick(View v) {
                        }
                    }).show();
                }
            }
        }
    }

    private boolean isWithinChangeHours(long nowTime) {
        // Calendar.getInstance uses the device's default time zone, so the hour and minute are
        // local to the device.
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(nowTime);
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);

        // The time becomes minutes after midnight and is compared inclusively. 05:59 gives 359,
        // which is below 360 and rejected; 23:00 gives 1380, which is accepted; 23:01 gives 1381,
        // which is rejected.
        if (hour * 60 + minute >= changeWindowStartMinute && hour * 60 + minute <= changeWindowEndMinute) {
            return true;
        }
        return false;
    }

    /**
     * The dialog is bound to the order id and total price. When it reports payment, the pay
     * success screen opens with the public trip purpose, and this activity finishes.
     */
    private Dialog buildPaySuccessDialog(TrainOrderDetail orderDetail) {
        CreateTrainOrderSuccessDialog successDialog = new CreateTrainOrderSuccessDialog(TrainOrderDetailActivity.this);
        successDialog.setListener(new CreateTrainOrderSuccessDialog.PayListener() {
            @Override
            public void onPaid() {
                startActivity(PaySuccessActivity.buildIntentWithOrderType(TrainOrderDetailActivity.this,
                        Constants.ProductType.TRAIN.getCode(),
                        orderId,
                        Constants.TripPurpose.PUBLIC.getCode()));
                // finish runs right after the pay success screen starts, so going back from that
                // screen does not return to this order.
                finish();
            }
        });
        double totalPrice = orderDetail.getOrder_basic_info().getTotal_price();
        successDialog.bindOrder(orderDetail.getOrder_basic_info().getOrder_id(), totalPrice);
        return successDialog;
    }

    /**
     * Status 3050 gets the mid-approval message. Other statuses get the grab message when grab
     * info is present, or the plain cancel message otherwise. Each positive button leads to
     * cancelOrder.
     */
    private void showCancelDialog() {
        if (orderDetail.getOrder_basic_info().getOrder_status().getKey() == 3050) {
            // This dialog passes false for the boolean argument, where the other two cancel
            // dialogs pass true.
            DialogUtil.build2BtnDialog(TrainOrderDetailActivity.this, getResources().getString(R.string.cancle_mid_approval_order_msg), "取消订单", "不取消", false, new DialogUtil.DialogListener2Btn() {

                @Override
                public void onPositiveClick(View v) {
                    cancelOrder();
                }

                @Override
                public void onNegativeClick(View v) {
                }
            }).show();
        } else {
            if(orderDetail.getGrab_info() != null) {
                DialogUtil.build2BtnDialog(TrainOrderDetailActivity.this, "确定取消抢票", "取消抢票", "不取消", true, new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View v) {
                        cancelOrder();
                    }

                    @Override
                    public void onNegativeClick(View v) {
                    }
                }).show();
            } else {
                DialogUtil.build2BtnDialog(TrainOrderDetailActivity.this, "是否取消订单", getString(R.string.cancel_dialog_positive), "不取消", true, new DialogUtil.DialogListener2Btn() {

                    @Override
                    public void onPositiveClick(View v) {
                        cancelOrder();
                    }

                    @Override
                    public void onNegativeClick(View v) {
                    }
                }).show();
            }

        }
    }

    /**
     * Cancels by the id from the launching intent. On success it shows the server message and
     * hides the cancel/pay row.
     */
    private void cancelOrder() {
        startRefresh();
        ApiRequestFactory.cancelTrainOrder(TrainOrderDetailActivity.this, orderId, new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                handleCancelResult(response);
            }

            private void handleCancelResult(BaseBean response) {
                ToastUtil.show(TrainOrderDetailActivity.this, response.getMsg());
                // The row is hidden at once so it cannot be tapped again before the reload below
                // redraws the screen.
                llCancleOrPayOrder.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(long errorCode, String message, String json) {
                ToastUtil.show(TrainOrderDetailActivity.this, message);

            }

            @Override
            public void onFinish() {
                // The reload runs after success and failure alike, so the screen always shows the
                // server's latest status. loadOrderDetail turns the refresh indicator on again.
                loadOrderDetail();
            }
        });
    }

}
