/*
 * Shows one travel approval request with its attached order, and lets the viewer approve, reject,
 * transfer or revoke it. onCreate reads the request id and entry source, then loadApprovalDetail
 * fetches a MidApprovalDetail. bindApprovalDetail fills the shared header, amounts, people, log,
 * cc list and custom fields, then the one product block chosen by the first trip's type. For
 * pending requests a live price is fetched per product. The fields latestPrice, lastPriceTime,
 * estimatedAmount and priceRefreshing are shared by those price callbacks and the click handler,
 * which uses them to gate approve, reject and transfer. The detail is reloaded on restart, on
 * swipe refresh, after a transfer and when the EventBus string "MidTravelRefresh" arrives.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.Utils.UIUtil;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.airline.dialog.SingleButtonDialog;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalFlow;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalForm;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalOrderInfo;
import com.talnelia.fenbeitong.ui.approval.model.IdBean;
import com.talnelia.fenbeitong.ui.approval.model.MidApprovalDetail;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.budget.activity.ApprovalBudgetActivity;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.dialog.BreakRuleNewDialog;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalAirTicketPrice;
import com.talnelia.fenbeitong.ui.order.DiningOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.FlightOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.FlightOrderRufundChangeDescActivity;
import com.talnelia.fenbeitong.ui.order.HotelOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.HotelOrderDetailPriceApprovalDialog;
import com.talnelia.fenbeitong.ui.order.InternationalFlightOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.InternationalFlightPriceApprovalDetailDialog;
import com.talnelia.fenbeitong.ui.order.TrainOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.TrainOrderDetailPriceApprovalDialog;
import com.talnelia.fenbeitong.ui.order.model.FlightOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.FlightOrderPrice;
import com.talnelia.fenbeitong.ui.order.model.HotelOrderPriceDetail;
import com.talnelia.fenbeitong.ui.order.model.InternationalFlightOrderDetail;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.purchase.adapter.RecyclerAdapterFactory;
import com.talnelia.fenbeitong.ui.train.StationListActivity;
import com.talnelia.fenbeitong.ui.train.model.StationListRequest;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import com.talnelia.fenbeitong.view.CustomPopWindow;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.blurbehind.BlurBehind;
import com.talnelia.fenbeitong.view.blurbehind.OnBlurCompleteListener;
import com.talnelia.fenbeitong.view.recycleView.RecyclerCallBack;
import com.talnelia.fenbeitong.view.recycleView.RecyclerViewHolder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for a single approval request. The view fields are bound from
 * activity_mid_travel_approval_detail_new. The loaded detail and the live price state are kept in
 * plain fields that the network callbacks and onClick share.
 */
public class MidTravelApprovalDetailActivityNew extends BaseRefreshActivity {

    @Bind(R.id.tvFormState)
    TextView mTvFormState;
    @Bind(R.id.llSubmitPanel)
    LinearLayout mLlSubmitPanel;
    @Bind(R.id.ivSubmit)
    ImageView mIvSubmit;
    @Bind(R.id.tvSubmit)
    TextView mTvSubmit;
    @Bind(R.id.tvWait)
    TextView mTvWait;
    @Bind(R.id.llWaitPanel)
    LinearLayout mLlWaitPanel;
    @Bind(R.id.ivWait)
    ImageView mIvWait;
    @Bind(R.id.tvPayed)
    TextView mTvPayed;
    @Bind(R.id.llPayedPanel)
    LinearLayout mLlPayedPanel;
    @Bind(R.id.ivPayed)
    ImageView mIvPayed;
    @Bind(R.id.fl_line_15)
    FrameLayout mFlLine15;
    @Bind(R.id.ivLeftArrow)
    ImageView mIvLeftArrow;
    @Bind(R.id.tvDepartCity)
    TextView mTvDepartCity;
    @Bind(R.id.tvArrivalCity)
    TextView mTvArrivalCity;
    @Bind(R.id.llCityPanel)
    LinearLayout mLlCityPanel;
    @Bind(R.id.tvTimeInfo)
    TextView mTvTimeInfo;
    @Bind(R.id.llTimePanel)
    LinearLayout mLlTimePanel;
    @Bind(R.id.tvOrderState)
    TextView mTvOrderState;
    @Bind(R.id.tvApplyPerson)
    TextView mTvApplyPerson;
    @Bind(R.id.ll_copy_someone)
    LinearLayout llCopySomeone;
    @Bind(R.id.iv_someone)
    ImageView ivSomeone;
    @Bind(R.id.tv_copy_someone)
    TextView tvCopySomeone;
    @Bind(R.id.tvPassengerInfo)
    TextView mTvPassengerInfo;
    @Bind(R.id.tvFormNum)
    TextView mTvFormNum;
    @Bind(R.id.tvExceedSpecify)
    TextView mTvExceedSpecify;
    @Bind(R.id.llPassengerPanel)
    LinearLayout mLlPassengerPanel;
    /**
     * Bound to the tvFlightInfo view, but it receives the trip title for both domestic plane and
     * non-grab train orders.
     */
    @Bind(R.id.tvFlightInfo)
    TextView mTvTravelInfo;
    @Bind(R.id.tvOrderType)
    TextView mTvOrderType;
    @Bind(R.id.tvPrice)
    TextView mTvPrice;
    @Bind(R.id.tvRMB)
    TextView mTvRMB;
    /**
     * Despite its name, holds a fixed notice text for plane and international plane orders.
     * onCreate hides it, and only those two branches make it visible again.
     */
    @Bind(R.id.tvTimeCounter)
    TextView mTvTimeCounter;
    @Bind(R.id.tv_agree)
    TextView tvAgree;
    @Bind(R.id.tv_transfer)
    TextView tvTransfer;
    @Bind(R.id.tv_turn_down)
    TextView tvTurnDown;
    @Bind(R.id.llButtonPanel)
    LinearLayout mLlButtonPanel;
    @Bind(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Action-bar button labelled for revocation. Its visibility comes only from bindOperateAuth,
     * and tapping it opens the revoke confirmation.
     */
    @Bind(R.id.actionbar_right)
    Button actionbarRight;
    /**
     * Header line built from the applicant's user name plus a product-specific suffix in
     * bindApprovalDetail.
     */
    @Bind(R.id.text_mid_type)
    TextView text_mid_type;
    /**
     * Submission time, formatted as month, day and hour:minute from the apply create_time,
     * followed by a fixed suffix.
     */
    @Bind(R.id.text_mid_data)
    TextView text_mid_data;
    @Bind(R.id.text_right_total_price_after_discount)
    TextView text_right_total_price_after_discount;
    @Bind(R.id.tv_order_book_name)
    TextView tv_order_book_name;
    @Bind(R.id.tv_order_info)
    TextView tv_order_info;
    @Bind(R.id.tv_type_name)
    TextView tv_type_name;
    @Bind(R.id.text_contact_name)
    TextView text_contact_name;
    /**
     * Short state text. The state switch sets it first, and the train, hotel and dining branches
     * overwrite it for state 2 with their own wording.
     */
    @Bind(R.id.text_mid_state)
    TextView text_mid_state;
    @Bind(R.id.text_company)
    TextView text_company;
    @Bind(R.id.text_remark_reason)
    TextView textRemarkReason;
    @Bind(R.id.text_remark_detail)
    TextView textRemarkDetail;

    /**
     * Main amount for plane orders. It starts as the trip's estimated amount, is replaced by
     * real_price when that is positive for states 4 and 16, and is replaced by the live price
     * after a domestic or international refresh.
     */
    @Bind(R.id.text_total_price_after_discount)
    TextView text_total_price_after_discount;

    @Bind(R.id.tv_order_id)
    TextView tv_order_id;
    @Bind(R.id.tv_order_book_apply_id)
    TextView tv_order_book_apply_id;
    /**
     * Amount shown in the non-plane price panel. Train and hotel live-price refreshes overwrite
     * it, and states 64 and 256 force it to 0.00.
     */
    @Bind(R.id.text_other_total_price_after_discount)
    TextView text_other_total_price_after_discount;

    //酒店订单详情样式
    @Bind(R.id.tvStoreName)
    TextView tvStoreName;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.tvPhoneNum)
    TextView tvPhoneNum;
    @Bind(R.id.tvHotelName)
    TextView tvHotelName;
    @Bind(R.id.tv_hotel_desc)
    TextView tvHotelDesc;
    @Bind(R.id.tvCheckInDate)
    TextView tvCheckInDate;
    @Bind(R.id.tvCancelRule)
    TextView tvCancelRule;
    @Bind(R.id.tvCancelRuleLabel)
    TextView tvCancelRuleLabel;
    @Bind(R.id.tvCheckInDateLabel)
    TextView tvCheckInDateLabel;
    @Bind(R.id.ll_order_passenger)
    LinearLayout llOrderPassenger;
    @Bind(R.id.recycler_custom)
    RecyclerView recyclerCustom;
    @Bind(R.id.text_meal_dur)
    TextView text_meal_dur;
    @Bind(R.id.text_meal_num)
    TextView text_meal_num;
    @Bind(R.id.ll_flight_price_info)
    LinearLayout ll_flight_price_info;
    @Bind(R.id.rl_air_price_info)
    RelativeLayout rl_air_price_info;
    @Bind(R.id.tv_air_price_info)
    TextView tv_air_price_info;

    @Bind(R.id.tvDepartureTime)
    TextView tvDepartureTime;
    @Bind(R.id.tv_flight_company_name)
    TextView tvFlightCompanyName;
    @Bind(R.id.iv_flight_company_icon)
    ImageView ivFlightCompanyIcon;
    @Bind(R.id.ll_flight_com)
    LinearLayout llFlightCom;
    @Bind(R.id.tvDepartureTerminal)
    TextView tvDepartureTerminal;
    @Bind(R.id.tvArriviationTime)
    TextView tvArriviationTime;
    @Bind(R.id.tvDuration)
    TextView tvDuration;
    @Bind(R.id.text_meal_phone)
    TextView text_meal_phone;
    @Bind(R.id.tvArriviationTerminal)
    TextView tvArriviationTerminal;


    @Bind(R.id.rl_train_detail_layout)
    LinearLayout rl_train_detail_layout;
    @Bind(R.id.rl_meal_detail_layout)
    View rl_meal_detail_layout;
    @Bind(R.id.tv_duration_days)
    TextView tvDurationDays;
    @Bind(R.id.tvBoardDate)
    TextView tvBoardDate;
    @Bind(R.id.tvArrviationDate)
    TextView tvArrviationDate;
    @Bind(R.id.rl_fight_detail_layout)
    View rl_fight_detail_layout;

    @Bind(R.id.recyclerview_aproval_log)
    RecyclerView recyclerviewAprovalLog;


    @Bind(R.id.rl_hotel_detail_layout)
    LinearLayout rl_hotel_detail_layout;
    @Bind(R.id.view_hotel_line)
    View view_hotel_line;
    @Bind(R.id.tv_start_station)
    TextView tvStartStation;
    @Bind(R.id.tv_train_arrive_station)
    TextView tvTrainArriveStation;

    @Bind(R.id.tv_start_date)
    TextView tvStartDate;
    @Bind(R.id.tv_train_arrive_date)
    TextView tvTrainArriveDate;
    @Bind(R.id.tvTrainDepartureTime)
    TextView tvTrainDepartureTime;

    @Bind(R.id.tvTrainArriviationTime)
    TextView tvTrainArriviationTime;
    @Bind(R.id.tv_train_detail_duration)
    TextView tvTrainDetailDuration;
    @Bind(R.id.tv_detail_train_no)
    TextView tvDetailTrainNo;
    @Bind(R.id.include_bottom_line)
    View include_bottom_line;
    @Bind(R.id.tv_train_grab_info)
    TextView tv_train_grab_info;
    /**
     * Panel holding the agree, transfer and turn-down buttons. bindOperateAuth shows it only when
     * bits 0x10, 0x20 and 0x40 are all set.
     */
    @Bind(R.id.ll_operating)
    LinearLayout llOperating;
    @Bind(R.id.tv_order_book_bottom_price)
    TextView tv_order_book_bottom_price;
    @Bind(R.id.tv_approval_desc)
    TextView tv_approval_desc;
    @Bind(R.id.ll_approval_desc)
    LinearLayout ll_approval_desc;
    @Bind(R.id.rl_exceed_type)
    RelativeLayout rl_exceed_type;

    @Bind(R.id.ll_other_price_info)
    LinearLayout ll_other_price_info;
    @Bind(R.id.ll_top_price_info)
    LinearLayout ll_top_price_info;
    @Bind(R.id.tv_other_price_tag)
    TextView tv_other_price_tag;

    @Bind(R.id.iv_status)
    ImageView iv_status;
    @Bind(R.id.tv_other_price_title)
    TextView tv_other_price_title;
    @Bind(R.id.iv_flight_price_info)
    ImageView iv_flight_price_info;
    @Bind(R.id.tv_left_tag)
    TextView tv_left_tag;
    @Bind(R.id.ll_order_book_info1)
    RelativeLayout ll_order_book_info1;
    @Bind(R.id.ll_train_grab_info)
    LinearLayout ll_train_grab_info;
    @Bind(R.id.tv_train_garb_code)
    TextView tvTrainGarbCode;
    @Bind(R.id.tv_train_grab_start_end)
    TextView tvTrainGrabStartEnd;
    @Bind(R.id.tv_train_garb_seat)
    TextView tvTrainGarbSeat;
    @Bind(R.id.tv_train_garb_time)
    TextView tvTrainGarbTime;

    /**
     * Tap target that re-fetches the live plane price. It is hidden while a fetch runs and shown
     * again in the fetch's onFinish.
     */
    @Bind(R.id.ll_refresh_price)
    LinearLayout ll_refresh_price;
    @Bind(R.id.tv_refresh_time)
    TextView tv_refresh_time;
    /**
     * Live or final plane price row. The domestic popup anchors below it, and its click listener
     * is installed only for pending domestic orders.
     */
    @Bind(R.id.ll_ss_price)
    RelativeLayout ll_ss_price;
    /**
     * Loading row shown in place of ll_refresh_price and ll_ss_price while a plane price request
     * is in flight.
     */
    @Bind(R.id.ll_select_price)
    LinearLayout ll_select_price;
    @Bind(R.id.iv_user_bottom_type)
    ImageView iv_user_bottom_type;
    @Bind(R.id.tv_bottom_price_info)
    TextView tv_bottom_price_info;
    @Bind(R.id.tv_price_tag)
    TextView tv_price_tag;
    @Bind(R.id.tv_contacts)
    TextView tv_contacts;
    @Bind(R.id.ll_passengers)
    LinearLayout ll_passengers;
    @Bind(R.id.recycler_international_flight)
    RecyclerView recyclerInternationalFlight;

    /**
     * One Butter Knife handler serves every listed id, and each case reads approvalDetail as last
     * loaded. Nothing happens unless the inherited isRealClick flag is true after super.onClick(v)
     * has run.
     */
    @OnClick({R.id.tv_transfer, R.id.tv_agree, R.id.tv_turn_down, R.id.rl_exceed_type, R.id.actionbar_right,
            R.id.tv_order_info, R.id.ll_top_price_info, R.id.tv_bottom_price_info, R.id.ll_refresh_price,
            R.id.ll_budget_info, R.id.show_station_list, R.id.tv_train_order_desc, R.id.btnRefuse,
            R.id.btnSubmit, R.id.rlOrderPanel, R.id.show_refund_and_change_rule, R.id.tv_order_book_rule})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (!isRealClick) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_budget_info:
                // Opens the budget screen for this request's apply id.
                startActivity(ApprovalBudgetActivity.createIntent(this, approvalDetail.getApply().getId()));
                break;
            case R.id.tv_turn_down:
                // Reject, transfer and approve all do nothing while priceRefreshing is true, so
                // the amount handed on cannot change mid-request.
                if (!priceRefreshing) {
                    // The reject-reason screen gets the request id and the current estimatedAmount
                    // as a string. Request code 419 makes onActivityResult finish this screen when
                    // that screen returns RESULT_OK.
                    startActivityForResult(FillInMidApprovalRefuseReasonActivity.createIntent(this, requestId, estimatedAmount + ""), 419);
                }
                break;
            case R.id.tv_transfer:
                if (!priceRefreshing) {
                    // The transfer dialog is kept in turnDownDialog so that an approver picked in
                    // another screen (request code 102) can be pushed into it. Its result callback
                    // reloads the detail to show the new state.
                    turnDownDialog = new TurnDownApplicationDialog(this, approvalDetail.getApply().getId(), 3);
                    turnDownDialog.setMode(3);
                    turnDownDialog.show();
                    turnDownDialog.setResultCallback(new TurnDownApplicationDialog.ResultCallback() {
                        @Override
                        public void onResult(Dialog dialog) {
                            startRefresh();
                            loadApprovalDetail();
                        }
                    });
                }
                break;
            case R.id.tv_agree:
                if (!priceRefreshing) {
                    // the live price must be at most three minutes old before approving
                    if (approvalDetail.getApply().getNode_status() == 1 && System.currentTimeMillis() - lastPriceTime > 180000L && orderType != Constants.ProductType.DINNER.getCode()) {
                        showRefreshPriceDialog();
                    } else {
                        // Domestic plane approval needs latestPrice, because its seat item goes to
                        // the agree screen. latestPrice stays null until refreshFlightPrice
                        // succeeds at least once.
                        if (orderType == Constants.ProductType.PLANE.getCode() && latestPrice == null) {
                            showRefreshPriceDialog();
                        } else if (orderType == Constants.ProductType.PLANE.getCode()) {
                            // The node status is sent as a string along with the seat item. As
                            // with reject, request code 419 closes this screen when approval
                            // reports RESULT_OK.
                            startActivityForResult(FillInMidApprovalAgreeReasonActivity.newIntentWithSeat(this, requestId, estimatedAmount + "", approvalDetail.getApply().getNode_status() + "", latestPrice.getSeat_item()), 419);
                        } else {
                            startActivityForResult(FillInMidApprovalAgreeReasonActivity.newIntent(this, requestId, estimatedAmount + "", approvalDetail.getApply().getNode_status() + ""), 419);
                        }
                    }
                }
                break;
            case R.id.actionbar_right:
                // Only onNegativeClick calls revokeApplication with the apply id. onPositiveClick
                // is empty, so that button leaves the request as it is.
                DialogUtil.build2BtnTitleDialog(this, "申请单撤回确认", "申请单撤回后，订单将被取消，预订需重新提交订单，是否确认撤回？", "取消", "撤回", true, new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View v) {

                    }

                    @Override
                    public void onNegativeClick(View v) {
                        revokeApplication(approvalDetail.getApply().getId());
                    }
                }).show();
                break;
            case R.id.show_refund_and_change_rule:
                // Copies the domestic air stipulate info (cabin, comments, change, modify and
                // refund rules, baggage) into a new FlightOrderDetail so that the refund and
                // change screen can be opened from approval data. The request must carry air_info,
                // stipulate_info and baggage_info for this to work. The copy is flagged with
                // is_external_order 0 and carries only the par price in its price info.
                FlightOrderDetail flightOrderDetail = new FlightOrderDetail();
                FlightOrderDetail.StipulateInfoBean stipulateInfoBean = new FlightOrderDetail.StipulateInfoBean();
                stipulateInfoBean.setCabin(approvalDetail.getOrder_info().getAir_info().getStipulate_info().getCabin());
                stipulateInfoBean.setComment(approvalDetail.getOrder_info().getAir_info().getStipulate_info().getComment());
                stipulateInfoBean.setChange_stipulate(approvalDetail.getOrder_info().getAir_info().getStipulate_info().getChange_stipulate());
                stipulateInfoBean.setModify_stipulate(approvalDetail.getOrder_info().getAir_info().getStipulate_info().getModify_stipulate());
                stipulateInfoBean.setRefund_stipulate(approvalDetail.getOrder_info().getAir_info().getStipulate_info().getRefund_stipulate());
                FlightOrderDetail.StipulateInfoBean.BaggageInfoBean baggageInfoBean = new FlightOrderDetail.StipulateInfoBean.BaggageInfoBean();
                baggageInfoBean.setBaggage_context(approvalDetail.getOrder_info().getAir_info().getStipulate_info().getBaggage_info().getBaggage_context());
                baggageInfoBean.setBaggage_name(approvalDetail.getOrder_info().getAir_info().getStipulate_info().getBaggage_info().getBaggage_name());
                stipulateInfoBean.setBaggage_info(baggageInfoBean);
                flightOrderDetail.setStipulate_info(stipulateInfoBean);
                flightOrderDetail.setIs_external_order(0);
                FlightOrderDetail.PriceInfoBean priceInfoBean = new FlightOrderDetail.PriceInfoBean();
                priceInfoBean.setPar_price(approvalDetail.getOrder_info().getAir_info().getStipulate_info().getPar_price());
                flightOrderDetail.setPrice_info(priceInfoBean);
                startActivity(FlightOrderRufundChangeDescActivity.createIntent(this, flightOrderDetail));
                break;
            case R.id.rlOrderPanel:
                // fromWhere defaults to 1 when the extra is absent. Only sources 0, 2 and 3 open
                // the order detail, and only when orderType is non-zero and orderId is non-empty.
                switch (fromWhere) {
                    case 0:
                    case 2:
                    case 3:
                        if (orderType != 0) {
                            if (!StringUtil.isEmpty(orderId)) {
                                jumpToOrderDetail();
                            }
                        }
                        break;
                }
                break;
            case R.id.ll_refresh_price:
                // International orders use their own price endpoint. Every other type goes through
                // the domestic flight refresh.
                if (orderType == Constants.ProductType.INTERNATIONAL_PLANE.getCode()) {
                    refreshInternationalFlightPrice();
                } else {
                    refreshFlightPrice();
                }
                break;
            case R.id.ll_top_price_info:
                // Price breakdown from the loaded order data. It reacts only for domestic and
                // international plane orders, and other types ignore the tap.
                if (orderType == Constants.ProductType.PLANE.getCode()) {
                    showFlightPriceDetail();
                } else if (orderType == Constants.ProductType.INTERNATIONAL_PLANE.getCode()) {
                    showIntlPriceDetail();
                }
                break;
            case R.id.rl_exceed_type:
                // The rule-breaking list is shown only when present. Both dialog callbacks are
                // empty, so the dialog just informs.
                if (approvalDetail.getApply().getExceed_buy_desc_list() != null) {
                    DialogUtil.showBreakRuleNewDialog(this, approvalDetail.getApply().getExceed_buy_desc_list(),
                            "申请人违反了以下规则", true, Constants.CANCEL_CREATE_OPTIONS, new BreakRuleNewDialog.DialogClickListener() {
                                @Override
                                public void leftClick() {

                                }

                                @Override
                                public void rightClick() {

                                }
                            });
                }
                break;
            case R.id.tv_order_info:
                jumpToOrderDetail();
                break;
            case R.id.tv_bottom_price_info:
                // Hotel breakdowns are fetched from the server first. Train breakdowns are built
                // locally from the train price_detail and trainTotalPrice, and the grab-order flag
                // is passed along.
                if (orderType == Constants.ProductType.HOTEL.getCode()) {
                    showHotelPriceDetail();
                } else if (orderType == Constants.ProductType.TRAIN.getCode()) {
                    new TrainOrderDetailPriceApprovalDialog(this, null, trainTotalPrice, 0
                            , null, approvalDetail.getOrder_info().getTrain_info().getPrice_detail(), approvalDetail.getOrder_info().getTrain_info().is_grab_order()).show();
                }
                break;
            case R.id.show_station_list:
                // The station list opens only after the background blur finishes. It has no
                // animation so the blurred backdrop carries over.
                BlurBehind.getInstance().execute(this, new OnBlurCompleteListener() {
                    @Override
                    public void onBlurComplete() {
                        StationListRequest req = new StationListRequest();
                        req.setTrain_code(approvalDetail.getOrder_info().getTrain_info().getRoute_info().getTrain_code());
                        req.setTrain_no(approvalDetail.getOrder_info().getTrain_info().getRoute_info().getTrain_code());
                        // Splits the eight-character start date at offsets 4 and 6 into three
                        // dash-joined parts. For example, "12345678" becomes "1234-56-78". A
                        // shorter value makes substring throw.
                        req.setTrain_date(approvalDetail.getOrder_info().getTrain_info().getRoute_info().getTrain_start_date().substring(0, 4) + "-" + approvalDetail.getOrder_info().getTrain_info().getRoute_info().getTrain_start_date().substring(4, 6) + "-" + approvalDetail.getOrder_info().getTrain_info().getRoute_info().getTrain_start_date().substring(6));
                        req.setFrom_station(approvalDetail.getOrder_info().getTrain_info().getRoute_info().getFrom_station_name());
                        req.setTo_station(approvalDetail.getOrder_info().getTrain_info().getRoute_info().getTo_station_name());
                        Intent intents = StationListActivity.createIntent(MidTravelApprovalDetailActivityNew.this, req);
                        intents.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intents);

                    }
                });
                break;
            case R.id.tv_train_order_desc:
                // The refund and change notice page URL comes from the train notice held by
                // OperationNoticeManager.
                startActivity(WebAtivity.newIntent(this, "", OperationNoticeManager.getInstance().getTrainNotice().getRefund_change_ticket_url()));
                break;

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen from another activity reloads the detail, so changes made there
        // show up.
        startRefresh();
        loadApprovalDetail();

    }

    /**
     * Picks the order-detail screen from the product code of the first trip. Codes other than the
     * five listed do nothing.
     */
    private void jumpToOrderDetail() {
        if (orderType == Constants.ProductType.PLANE.getCode()) {
            startActivity(FlightOrderDetailActivity.newOrderIntent(this, orderId + ""));
        } else if (orderType == Constants.ProductType.TRAIN.getCode()) {
            startActivity(TrainOrderDetailActivity.newIntent(this, orderId + ""));
        } else if (orderType == Constants.ProductType.HOTEL.getCode()) {
            startActivity(HotelOrderDetailActivity.buildIntent(this, orderId + ""));
        } else if (orderType == Constants.ProductType.DINNER.getCode()) {
            startActivity(DiningOrderDetailActivity.createIntent(this, orderId + ""));
        } else if (orderType == Constants.ProductType.INTERNATIONAL_PLANE.getCode()) {
            startActivity(InternationalFlightOrderDetailActivity.createIntent(this, orderId + ""));
        }
    }

    private boolean loaded = false;
    /**
     * Id sent to the detail, reject and agree requests. It is read from the "REQUEST_KEY_ID" extra
     * that createIntent writes.
     */
    private String requestId;
    /**
     * Entry source. Only its values 0, 2 and 3 unlock the order-panel jump in onClick.
     */
    private int fromWhere;

    private long priceValidSeconds = 900;

    /**
     * Product code of the first trip. It is set both in handleDetail and again in
     * bindApprovalDetail, and it picks the layout branch, the price endpoint and the detail
     * screen.
     */
    private int orderType;
    private String orderId;

    /**
     * Held between the transfer tap and the request-code-102 result. That result handler calls it
     * without a null check, so a transfer dialog must have been created first.
     */
    private TurnDownApplicationDialog turnDownDialog;

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_mid_travel_approval_detail_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The base class must run first because it inflates getlayoutResId and binds the views
        // used below.
        super.onCreate(savedInstanceState);

        initActionBar("申请单详情", "");
        // Registration is needed for onEvent to receive the "MidTravelRefresh" string.
        EventBus.getDefault().register(this);
        initSwipeRefreshLayout(0);

        requestId = getIntent().getStringExtra("REQUEST_KEY_ID");
        fromWhere = getIntent().getIntExtra("REQUEST_KEY_FROM", 1);

        // Content and buttons stay hidden until the first bind. bindApprovalDetail makes the
        // scroll view visible as its last step.
        mNestedScrollView.setVisibility(View.GONE);
        mLlButtonPanel.setVisibility(View.GONE);
        mTvTimeCounter.setVisibility(View.GONE);

        startRefresh();
        loadApprovalDetail();
    }

    /**
     * Builds the only intent shape that onCreate reads. The two extra keys must match those read
     * in onCreate.
     */
    public static Intent createIntent(Context context, String requestId, int fromWhere) {
        Intent intent = new Intent(context, MidTravelApprovalDetailActivityNew.class);
        intent.putExtra("REQUEST_KEY_ID", requestId);
        intent.putExtra("REQUEST_KEY_FROM", fromWhere);
        return intent;
    }

    @Override
    protected void refresh() {
        // Swipe-to-refresh entry point. It reuses the same loader as onCreate, whose onFinish
        // stops the spinner.
        loadApprovalDetail();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface EnterFromWhere {
    }

    /**
     * Starts as an empty instance and is replaced on every successful load. Click handlers, price
     * refreshes and list adapters read it, so they see the most recent response.
     */
    MidApprovalDetail approvalDetail = new MidApprovalDetail();

    private void loadApprovalDetail() {
        // Success stores the type, id and detail before binding. Failure only shows the server
        // message and keeps whatever was bound before. onFinish stops the refresh spinner.
        ApiRequestFactory.getMidApprovalDetail(MidTravelApprovalDetailActivityNew.this, requestId, new ApiRequestListener<MidApprovalDetail>() {
            @Override
            public void onSuccess(MidApprovalDetail result) {
                handleDetail(result);
            }

            @Override
            public void onFailure(long errorCode, String msg, @Nullable String result) {
                ToastUtil.show(MidTravelApprovalDetailActivityNew.this, msg);
            }

            private void handleDetail(MidApprovalDetail result) {
                // Requires at least one trip. Only the first trip's type and order id are used, so
                // extra trips are ignored.
                orderType = result.getTrip_list().get(0).getType();
                orderId = result.getTrip_list().get(0).getOrder_id();
                approvalDetail = result;
                bindApprovalDetail(result);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * Fills every section from one response. It goes in this order: state styling, applicant and
     * time, amounts, remarks, reason, exceed flag, people, log, cc list, operate rights, custom
     * fields, then exactly one product branch chosen by orderType. Pending (state 2) plane,
     * international, train and hotel orders also start a live-price fetch from their branch. The
     * scroll view is revealed only at the end.
     */
    private void bindApprovalDetail(MidApprovalDetail result) {
        MidApprovalDetail.ApplyBean applyBean = result.getApply();
        MidApprovalDetail.TripListBean tripListBean = result.getTrip_list().get(0);
        ApprovalOrderInfo order_info = result.getOrder_info();
        int status = applyBean.getState();
        // States 2, 4, 16, 64 and 256 get their own text, icon and colour. Any other value shows a
        // generic label. Only 2 and 4 change the enabled flags of the three progress panels.
        switch (status) {
            case 2:
                text_mid_state.setText("等待审批 未出票");
                mLlSubmitPanel.setEnabled(false);
                mLlWaitPanel.setEnabled(true);
                mLlPayedPanel.setEnabled(false);
                mTvFormState.setText("审批中");
                mTvFormState.setTextColor(getResources().getColor(R.color.c002));
                break;
            case 4:
                text_mid_state.setText("已同意");
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setImageResource(R.drawable.pic_bill_agree);
                tv_order_info.setVisibility(View.VISIBLE);
                mTvFormState.setText("已同意");
                tv_other_price_title.setText("最终审批金额");
                mTvFormState.setTextColor(getResources().getColor(R.color.c6cc46e));
                mLlSubmitPanel.setEnabled(false);
                mLlWaitPanel.setEnabled(false);
                mLlPayedPanel.setEnabled(true);
                break;
            case 16:
                text_mid_state.setText("已拒绝");
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setImageResource(R.drawable.pic_bill_refuse);
                tv_other_price_title.setText("最终审批金额");
                mTvFormState.setText("已拒绝");
                mTvFormState.setTextColor(getResources().getColor(R.color.cde5b58));
                break;
            case 64:
                text_mid_state.setText("已撤销");
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setImageResource(R.drawable.pic_bill_revoke);
                tv_other_price_title.setText("最终审批金额");

                mTvFormState.setText("已撤销");
                mTvFormState.setTextColor(getResources().getColor(R.color.cc));
                break;
            case 256:
                text_mid_state.setText("审批超时，订单已关闭");
                mTvFormState.setText("已超时");
                tv_other_price_title.setText("最终审批金额");
                mTvFormState.setTextColor(getResources().getColor(R.color.cc));
                break;
            default:
                mTvFormState.setText("其他");
                mTvFormState.setTextColor(getResources().getColor(R.color.cc));
                break;
        }

        String user_name = applyBean.getUser_name();
        String user_dept = applyBean.getUser_dept();

        // Joins name and department with a space and drops either part when empty. For example,
        // name "N" with department "D" gives "N D", and an empty name with "D" gives " D".
        mTvApplyPerson.setText(new StringBuilder().append(TextUtils.isEmpty(user_name) ? "" : user_name)
                .append(TextUtils.isEmpty(user_dept) ? "" : " " + user_dept).toString());
        mTvExceedSpecify.setText(UIUtil.getExceedContent(this, applyBean.getExceed_buy_desc()));


        orderType = tripListBean.getType();
        orderId = tripListBean.getOrder_id();
        actionbarRight.setText("撤销");
        long mills = DateUtil.getMillsFromYYYY_MM_DD_HH_MM_SS(applyBean.getCreate_time());
        // SimpleDateFormat uses the device's default time zone and locale, so the same create_time
        // can display differently across devices.
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm");
        Date date = new Date(mills);
        text_mid_data.setText(formatter.format(date) + "提交");

        text_right_total_price_after_discount.setText(PriceFormatUtil.twoDecimalFormat(tripListBean.getEstimated_amount()));
        text_total_price_after_discount.setText(PriceFormatUtil.twoDecimalFormat(tripListBean.getEstimated_amount()));
        // States 64 and 256 zero the secondary amount. State 16 swaps in real_price only when it
        // is positive. All three grey the secondary tag and amount. For example, state 16 with
        // real_price 120.5 shows "120.50" in both amount views, while real_price 0 leaves the
        // estimated amount in the main view.
        if (status == 64 || status == 16 || status == 256) {
            if (status == 64 || status == 256) {
                text_other_total_price_after_discount.setText("0.00");
            } else {
                if (applyBean.getReal_price() > 0) {
                    text_other_total_price_after_discount.setText(PriceFormatUtil.twoDecimalFormat(applyBean.getReal_price()));
                    text_total_price_after_discount.setText(PriceFormatUtil.twoDecimalFormat(applyBean.getReal_price()));
                }

            }
            tv_other_price_tag.setTextColor(Color.parseColor("#999999"));
            text_other_total_price_after_discount.setTextColor(Color.parseColor("#999999"));
        } else if (status == 4) {
            if (applyBean.getReal_price() > 0) {
                text_other_total_price_after_discount.setText(PriceFormatUtil.twoDecimalFormat(applyBean.getReal_price()));
                text_total_price_after_discount.setText(PriceFormatUtil.twoDecimalFormat(applyBean.getReal_price()));
            }
        } else if (status == 2) {
            text_other_total_price_after_discount.setText(PriceFormatUtil.twoDecimalFormat(tripListBean.getEstimated_amount()));
        }


        // Baseline amount handed to the reject and agree screens and to the price dialogs. A
        // successful live-price refresh overwrites it.
        estimatedAmount = tripListBean.getEstimated_amount();

        if (StringUtil.isEmpty(order_info.getCost_attribution_name())) {
            text_company.setText("无");
        } else {
            text_company.setText(order_info.getCost_attribution_name());
        }
        // Empty remark fields leave the views as the layout defines them, with no placeholder
        // text, unlike the cost attribution and reason fields.
        if (!StringUtil.isEmpty(order_info.getRemark_reason())) {
            textRemarkReason.setText(order_info.getRemark_reason());
        }
        if (!StringUtil.isEmpty(order_info.getRemark_detail())) {
            textRemarkDetail.setText(order_info.getRemark_detail());
        }

        ll_approval_desc.setVisibility(View.VISIBLE);
        if (StringUtil.isEmpty(applyBean.getApply_reason_desc())) {
            tv_approval_desc.setText("无");
        } else {
            tv_approval_desc.setText(applyBean.getApply_reason_desc());
        }

        if (applyBean.getExceed_buy_type() == 1) {
            rl_exceed_type.setVisibility(View.VISIBLE);
        } else {
            rl_exceed_type.setVisibility(View.GONE);
        }
        // Train rows may carry a seat type. Grab orders pass an empty seat so the seat row is
        // hidden. Other train orders show the first passenger's seat type on every guest row.
        if (result.getGuest_list() != null) {
            if (orderType == Constants.ProductType.TRAIN.getCode()) {
                if (result.getOrder_info().getTrain_info().is_grab_order()) {
                    bindGuestListWithSeat(result.getGuest_list(), "");
                } else {
                    bindGuestListWithSeat(result.getGuest_list(), result.getOrder_info().getTrain_info().getPassengers_info().get(0).getTicket_info().getSeat_type());
                }
            } else {
                bindGuestList(result.getGuest_list());
            }
        }
        text_contact_name.setText(order_info.getContact_name() + "  " + order_info.getContact_phone());
        tv_order_book_name.setText(order_info.getOrder_person());
        tv_order_id.setText(order_info.getOrder_id());
        tv_order_book_apply_id.setText(applyBean.getId());
        // The cc list is read from the apply flow, which must be present here.
        bindApprovalLog(result.getLog_list());
        bindCcList(result.getApply().getFlow().getCc_list(), tvCopySomeone, ivSomeone, llCopySomeone);
        bindOperateAuth(result);
        // Custom fields come from the order info. A new adapter is created on each bind.
        bindCustomFields(order_info.getCustom_remark());

        StringBuilder sb = new StringBuilder();
        // Domestic plane: pending requests fetch the live price and let the price row open a
        // breakdown popup. Other states show the final amount with the refresh and selection rows
        // hidden.
        if (orderType == Constants.ProductType.PLANE.getCode()) {
            rl_fight_detail_layout.setVisibility(View.VISIBLE);
            ll_top_price_info.setVisibility(View.INVISIBLE);
            text_mid_type.setText(applyBean.getUser_name() + "的国内机票申请");
            rl_air_price_info.setVisibility(View.VISIBLE);
            // Trip details are shown only when they are neither null nor empty.
            if (tripListBean.getTrip_details() == null || "".equals(tripListBean.getTrip_details())) {
                tv_air_price_info.setVisibility(View.GONE);
            } else {
                tv_air_price_info.setText(tripListBean.getTrip_details());
                tv_air_price_info.setVisibility(View.VISIBLE);
            }
            if (status == 2) {
                iv_flight_price_info.setVisibility(View.VISIBLE);
                tv_left_tag.setText("实时待审批金额");
                ll_ss_price.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showFlightPriceDetails();
                    }
                });
                // Starts the live fetch. refreshFlightPrice reads the order id from
                // approvalDetail, which handleDetail has already replaced with this response.
                refreshFlightPrice();
            } else {
                ll_ss_price.setEnabled(false);
                iv_flight_price_info.setVisibility(View.GONE);
                ll_flight_price_info.setVisibility(View.VISIBLE);
                tv_left_tag.setText("最终审批金额");
                // Closed states grey the amount, and revoked or timed-out ones (64, 256) also
                // force it to 0.00. A rejected request keeps its real or estimated amount.
                if (status == 64 || status == 16 || status == 256) {
                    if (status == 64 || status == 256) {
                        text_total_price_after_discount.setText("0.00");
                    }
                    text_total_price_after_discount.setTextColor(Color.parseColor("#999999"));
                    tv_price_tag.setTextColor(Color.parseColor("#999999"));
                }
                ll_refresh_price.setVisibility(View.GONE);
                ll_other_price_info.setVisibility(View.GONE);
                ll_select_price.setVisibility(View.GONE);
                ll_ss_price.setVisibility(View.VISIBLE);
            }

            tv_type_name.setText("乘机人");
            // Dates, times and flight duration come from the single segment's departure and
            // arrival timestamps. The duration is their difference, formatted by
            // DateUtil.getDuration.
            if (order_info.getAir_info() != null) {
                tvBoardDate.setText(DateUtil.getMMddWeek(order_info.getAir_info().getSegment_info().getDeparture_timestamp()));
                tvArrviationDate.setText(DateUtil.getMMddWeek(order_info.getAir_info().getSegment_info().getArrived_timestamp()));
                tvDepartureTime.setText(DateUtil.getHHMM(order_info.getAir_info().getSegment_info().getDeparture_timestamp()));
                tvFlightCompanyName.setText(order_info.getAir_info().getSegment_info().getAirline_name() + " " + order_info.getAir_info().getSegment_info().getFlight_no());
                tvDepartureTerminal.setText(order_info.getAir_info().getSegment_info().getStarting_airport() + order_info.getAir_info().getSegment_info().getStarting_terminal());
                tvArriviationTime.setText(DateUtil.getHHMM(order_info.getAir_info().getSegment_info().getArrived_timestamp()));
                tvDuration.setText(DateUtil.getDuration(order_info.getAir_info().getSegment_info().getArrived_timestamp() - order_info.getAir_info().getSegment_info().getDeparture_timestamp()));
                tvArriviationTerminal.setText(order_info.getAir_info().getSegment_info().getDestination_airport() + order_info.getAir_info().getSegment_info().getDestination_terminal());
            }

            mTvTimeCounter.setVisibility(View.VISIBLE);
            mTvTimeCounter.setText("由于机票价格波动，终审通过后将以审批的实时金额完成下单及支付");
            mTvOrderType.setText("机票订单");
            mTvTravelInfo.setText(tripListBean.getTitle());


        } else if (orderType == Constants.ProductType.INTERNATIONAL_PLANE.getCode()) {
            // International plane: shares the plane layout. Pending requests refresh through the
            // international endpoint. Segment rows come from bindInternationalFlights only when
            // intl_air_info is present.
            text_mid_type.setText(applyBean.getUser_name() + "的国际机票申请");
            //国际机票
            rl_air_price_info.setVisibility(View.VISIBLE);
            if (tripListBean.getTrip_details() == null || "".equals(tripListBean.getTrip_details())) {
                tv_air_price_info.setVisibility(View.GONE);
            } else {
                tv_air_price_info.setText(tripListBean.getTrip_details());
                tv_air_price_info.setVisibility(View.VISIBLE);
            }
            if (status == 2) {
                tv_left_tag.setText("实时待审批金额");
                refreshInternationalFlightPrice();
            } else {
                ll_flight_price_info.setVisibility(View.VISIBLE);
                tv_left_tag.setText("最终审批金额");
                if (status == 64 || status == 16 || status == 256) {
                    if (status == 64 || status == 256) {
                        text_total_price_after_discount.setText("0.00");
                    }
                    text_total_price_after_discount.setText("0.00");
                    text_total_price_after_discount.setTextColor(Color.parseColor("#999999"));
                    tv_price_tag.setTextColor(Color.parseColor("#999999"));
                }
                ll_refresh_price.setVisibility(View.GONE);
                ll_other_price_info.setVisibility(View.GONE);
                ll_select_price.setVisibility(View.GONE);
                ll_ss_price.setVisibility(View.VISIBLE);
            }

            tv_type_name.setText("乘机人");

            mTvTimeCounter.setVisibility(View.VISIBLE);
            mTvTimeCounter.setText("由于机票价格波动，终审通过后将以审批的实时金额完成下单及支付");
            mTvOrderType.setText("机票订单");
            if (order_info.getIntl_air_info() != null) {
                bindInternationalFlights();
            }

        } else if (orderType == Constants.ProductType.TRAIN.getCode()) {
            // Stored for the train price dialog opened from tv_bottom_price_info.
            trainTotalPrice = approvalDetail.getOrder_info().getTrain_info().getTotal_price();
            text_mid_type.setText(applyBean.getUser_name() + "的火车票申请");
            if (status == 2) {
                text_mid_state.setText("等待审批 未出票");
                refreshTrainPrice();
            }

            tv_type_name.setText("乘车人");
            ll_flight_price_info.setVisibility(View.GONE);
            ll_other_price_info.setVisibility(View.VISIBLE);
            ll_order_book_info1.setVisibility(View.VISIBLE);
            include_bottom_line.setVisibility(View.VISIBLE);
            tv_order_book_bottom_price.setText("￥" + PriceFormatUtil.twoDecimalFormat(tripListBean.getEstimated_amount()));
            // Grab orders show a compact summary built from the trip fields instead of the full
            // route layout.
            if (order_info.getTrain_info().is_grab_order()) {
                ll_train_grab_info.setVisibility(View.VISIBLE);
                tvTrainGrabStartEnd.setText(tripListBean.getStart_city_name() + "-" + tripListBean.getArrival_city_name() + "(抢票)");
                tvTrainGarbTime.setText(DateUtil.getYYMMDDCHWith0Date(tripListBean.getStart_time()));
                tvTrainGarbCode.setText(tripListBean.getTitle());
                tvTrainGarbSeat.setText(tripListBean.getContent());
                tv_train_grab_info.setVisibility(View.VISIBLE);

            } else {
                rl_train_detail_layout.setVisibility(View.VISIBLE);
                // The calendar is fixed to GMT+8. The millis combine the train start date with the
                // arrival clock time. tvStartDate uses only the date part, and arrive_days then
                // moves the calendar forward for the arrival date.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                if (order_info.getTrain_info() != null) {
                    long strTime = DateUtil.getMillis(order_info.getTrain_info().getRoute_info().getTrain_start_date() + " " + order_info.getTrain_info().getRoute_info().getArrive_time());
                    calendar.setTimeInMillis(strTime);

                    tvStartStation.setText(order_info.getTrain_info().getRoute_info().getFrom_station_name());
                    tvTrainArriveStation.setText(order_info.getTrain_info().getRoute_info().getTo_station_name());

                    tvTrainDepartureTime.setText(order_info.getTrain_info().getRoute_info().getStart_time());
                    tvTrainArriviationTime.setText(order_info.getTrain_info().getRoute_info().getArrive_time());

                    tvStartDate.setText(DateUtil.getMMddWeek(strTime));

                    if (!StringUtil.isEmpty(order_info.getTrain_info().getRoute_info().getArrive_days())) {
                        // Integer.valueOf throws if arrive_days is not numeric. A value of "1"
                        // moves the displayed arrival date one day forward.
                        calendar.add(Calendar.DATE, Integer.valueOf(order_info.getTrain_info().getRoute_info().getArrive_days()));
                    }
                    tvTrainArriveDate.setText(DateUtil.getDisplayWeekDate(calendar));
                    if (!StringUtil.isEmpty(order_info.getTrain_info().getRoute_info().getRun_time())) {
                        // Run time is shown in hours and minutes. For example, "05:30" becomes
                        // "05小时30分钟", and a plain "90" becomes "90分钟".
                        if (order_info.getTrain_info().getRoute_info().getRun_time().contains(":")) {
                            tvTrainDetailDuration.setText(order_info.getTrain_info().getRoute_info().getRun_time().replaceAll(":", "小时") + "分钟");
                        } else {
                            tvTrainDetailDuration.setText(order_info.getTrain_info().getRoute_info().getRun_time() + "分钟");
                        }
                    }
                    // The "+N天" badge appears only for a non-empty value other than "0". Same-day
                    // trains keep the badge as the layout defines it.
                    if (!StringUtil.isEmpty(order_info.getTrain_info().getRoute_info().getArrive_days())
                            && !order_info.getTrain_info().getRoute_info().getArrive_days().equals("0"))
                        tvDurationDays.setText("+" + order_info.getTrain_info().getRoute_info().getArrive_days() + "天");
                    tvDetailTrainNo.setText(order_info.getTrain_info().getRoute_info().getTrain_code());
                }
                mTvOrderType.setText("火车订单");
                mTvDepartCity.setText(tripListBean.getStart_city_name());
                mTvArrivalCity.setText(tripListBean.getArrival_city_name());
                mTvTravelInfo.setText(tripListBean.getTitle());
                sb.delete(0, sb.length());

            }

        } else if (orderType == Constants.ProductType.HOTEL.getCode()) {
            text_mid_type.setText(applyBean.getUser_name() + "的酒店申请");

            if (status == 2) {
                text_mid_state.setText("等待审批 未订房");
                refreshHotelPrice();
            }
            ll_flight_price_info.setVisibility(View.GONE);
            ll_other_price_info.setVisibility(View.VISIBLE);
            rl_hotel_detail_layout.setVisibility(View.VISIBLE);
            rl_meal_detail_layout.setVisibility(View.VISIBLE);
            view_hotel_line.setVisibility(View.VISIBLE);
            ll_order_book_info1.setVisibility(View.VISIBLE);
            include_bottom_line.setVisibility(View.VISIBLE);

            if (order_info.getHotel_info() != null) {
                tvStoreName.setText(order_info.getHotel_info().getHotel_name());
                tvAddress.setText("地址:" + order_info.getHotel_info().getHotel_address());
                tvPhoneNum.setText("电话:" + order_info.getHotel_info().getHotel_phone());

                tvHotelName.setText(order_info.getHotel_info().getRoom_name());
                if (StringUtil.isEmpty(order_info.getHotel_info().getPlan_name())) {
                    // Builds the room line from the room count, the bed type (or the no_data
                    // string when empty) and the optional plan name. For example, 2 rooms, bed "B"
                    // and plan "P" give "2间 | B | P", and without a plan it is "2间 | B".
                    tvHotelDesc.setText(order_info.getHotel_info().getRoom_count() + "间 | " + (TextUtils.isEmpty(order_info.getHotel_info().getBed_type()) ? getString(R.string.no_data) : order_info.getHotel_info().getBed_type()));
                } else {
                    tvHotelDesc.setText(order_info.getHotel_info().getRoom_count() + "间 | " + (TextUtils.isEmpty(order_info.getHotel_info().getBed_type()) ? getString(R.string.no_data) : order_info.getHotel_info().getBed_type()) + " | " + order_info.getHotel_info().getPlan_name());
                }

                tvCheckInDate.setText(DateUtil.getMMDDCHDate(order_info.getHotel_info().getCheckin_date()) + " 至 " + DateUtil.getMMDDCHDate(order_info.getHotel_info().getCheckout_date()));
                tvCancelRule.setText(order_info.getHotel_info().getPrice_rule());
            }
            mTvOrderType.setText("酒店订单");
            mTvDepartCity.setText(tripListBean.getTitle());
            mIvLeftArrow.setVisibility(View.GONE);
            mTvArrivalCity.setVisibility(View.GONE);
            tv_order_book_bottom_price.setText("￥" + PriceFormatUtil.twoDecimalFormat(tripListBean.getEstimated_amount()));

        } else if (orderType == Constants.ProductType.DINNER.getCode()) {
            // Dining: the passenger list is hidden and the contact becomes the diner. The bottom
            // price link is made invisible but keeps its space. Only the first voucher time slot
            // is shown, if any.
            ll_flight_price_info.setVisibility(View.GONE);
            ll_other_price_info.setVisibility(View.VISIBLE);
            rl_meal_detail_layout.setVisibility(View.VISIBLE);
            tv_bottom_price_info.setVisibility(View.INVISIBLE);
            iv_user_bottom_type.setVisibility(View.VISIBLE);
            if (status == 2) {
                text_mid_state.setText("等待审批");
                tv_other_price_title.setText("待审批订单金额");
            }
            text_mid_type.setText(applyBean.getUser_name() + "的用餐申请");
            if (order_info != null) {
                tvStoreName.setText(order_info.getDinner_info().getBranch_shop_name());
                tvAddress.setText("地址:" + order_info.getDinner_info().getShop_addr());
                tvPhoneNum.setText("电话:" + order_info.getDinner_info().getShop_mobile_no());
                ll_passengers.setVisibility(View.GONE);
                tv_contacts.setText("用餐人");
                text_contact_name.setText(order_info.getContact_name());

                text_meal_phone.setVisibility(View.VISIBLE);
                text_meal_phone.setText("手机号 " + order_info.getContact_phone());

                text_meal_num.setVisibility(View.VISIBLE);
                text_meal_num.setText("用餐人数 " + order_info.getDinner_info().getPerson_count() + "人");
                text_meal_dur.setVisibility(View.VISIBLE);
                if (order_info.getDinner_info().getVoucher_suit_time().size() > 0) {
                    text_meal_dur.setText("用餐时间 " + order_info.getDinner_info().getVoucher_suit_time().get(0).getDate() + " " + order_info.getDinner_info().getVoucher_suit_time().get(0).getTime());
                }
            }
            ll_order_book_info1.setVisibility(View.VISIBLE);
            include_bottom_line.setVisibility(View.VISIBLE);
            tv_order_book_bottom_price.setText("￥" + PriceFormatUtil.twoDecimalFormat(tripListBean.getEstimated_amount()));
            mTvTimeCounter.setVisibility(View.GONE);
        }

        // Revealed only after every section is bound, so a partly filled screen never shows.
        mNestedScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Clears earlier rows first, so repeated loads do not stack duplicates. Then one row is
     * inflated per guest, with a staff or other label from is_employee and the phone number in the
     * id field.
     */
    private void bindGuestList(List<MidApprovalDetail.GuestListBean> guestList) {
        llOrderPassenger.removeAllViews();
        for (int i = 0; i < guestList.size(); i++) {
            View itemView = View.inflate(this, R.layout.item_pre_order_passenger, null);
            TextView passengerName = (TextView) itemView.findViewById(R.id.tv_passenger_name);
            TextView passengerIdNum = (TextView) itemView.findViewById(R.id.tv_passenger_id_num);
            TextView tvIdType = (TextView) itemView.findViewById(R.id.tv_passenger_id_type);

            ImageView iv_user_type = (ImageView) itemView.findViewById(R.id.iv_user_type);
            iv_user_type.setVisibility(View.VISIBLE);

            if (guestList.get(i).isIs_employee()) {
                iv_user_type.setImageResource(R.drawable.label_user_staff);
            } else {
                iv_user_type.setImageResource(R.drawable.label_user_other);
            }
            passengerName.setText(guestList.get(i).getName());
            tvIdType.setText("手机号");
            passengerIdNum.setText(guestList.get(i).getPhone());

            llOrderPassenger.addView(itemView);
        }
    }

    /**
     * Same as bindGuestList, with a seat row per guest. The row is hidden when seat_type is empty
     * and otherwise shows the same seat type for every guest.
     */
    private void bindGuestListWithSeat(List<MidApprovalDetail.GuestListBean> guestList, String seat_type) {
        llOrderPassenger.removeAllViews();
        for (int i = 0; i < guestList.size(); i++) {
            View itemView = View.inflate(this, R.layout.item_pre_order_passenger, null);
            TextView passengerName = (TextView) itemView.findViewById(R.id.tv_passenger_name);
            TextView passengerIdNum = (TextView) itemView.findViewById(R.id.tv_passenger_id_num);
            TextView tvIdType = (TextView) itemView.findViewById(R.id.tv_passenger_id_type);
            TextView tv_train_type = (TextView) itemView.findViewById(R.id.tv_train_type);
            LinearLayout ll_train = (LinearLayout) itemView.findViewById(R.id.ll_train);

            if (StringUtil.isEmpty(seat_type)) {
                ll_train.setVisibility(View.GONE);
            } else {
                ll_train.setVisibility(View.VISIBLE);
                tv_train_type.setText(seat_type);
            }

            ImageView iv_user_type = (ImageView) itemView.findViewById(R.id.iv_user_type);
            iv_user_type.setVisibility(View.VISIBLE);

            if (guestList.get(i).isIs_employee()) {
                iv_user_type.setImageResource(R.drawable.label_user_staff);
            } else {
                iv_user_type.setImageResource(R.drawable.label_user_other);
            }
            passengerName.setText(guestList.get(i).getName());
            tvIdType.setText("手机号");
            passengerIdNum.setText(guestList.get(i).getPhone());

            llOrderPassenger.addView(itemView);
        }
    }

    private BaseQuickAdapter<CustomFieldBean, BaseViewHolder> customFieldAdapter;

    /**
     * Rows show a title and a content per custom field. Nested scrolling is off so the list
     * scrolls with the outer NestedScrollView.
     */
    private void bindCustomFields(ArrayList<CustomFieldBean> customFields) {
        customFieldAdapter = new BaseQuickAdapter<CustomFieldBean, BaseViewHolder>(R.layout.include_layout_customize_fields_order, customFields) {
            @Override
            protected void convert(BaseViewHolder helper, CustomFieldBean item) {
                helper.setText(R.id.tv_custom_field_title, item.getCustom_field_title());
                helper.setText(R.id.tv_customize_field_content, item.getCustom_field_content());
            }
        };
        recyclerCustom.setLayoutManager(new LinearLayoutManager(this));
        recyclerCustom.setNestedScrollingEnabled(false);
        recyclerCustom.setAdapter(customFieldAdapter);
    }

    /**
     * An empty or null list shows "无" and disables the row. Otherwise the cc names are joined with
     * "/"; for example, users A, B and C give "A/B/C". If any node lacks a user, the whole row is
     * hidden and the method returns before setting text or a listener.
     */
    private void bindCcList(List<ApprovalFlow.Node> ccList, TextView tvCopySomeone, ImageView
            rightArrow, LinearLayout layout) {
        StringBuilder sb = new StringBuilder();
        if (ccList == null || ccList.size() == 0) {
            tvCopySomeone.setText("无");
            rightArrow.setVisibility(View.GONE);
            layout.setEnabled(false);
        } else {
            for (int i = 0; i < ccList.size(); i++) {
                if (ccList.get(i).getUser() == null) {
                    layout.setVisibility(View.GONE);
                    return;

                }
                if (i == ccList.size() - 1) {

                    sb.append(ccList.get(i).getUser().getName());
                } else {
                    sb.append(ccList.get(i).getUser().getName()).append("/");
                }
            }
            tvCopySomeone.setText(sb.toString());
            rightArrow.setVisibility(View.VISIBLE);
            layout.setEnabled(true);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads the cc list from approvalDetail at tap time, not the list
                    // passed in. It opens the partners screen on the copy-to-me tab.
                    startActivity(ShowApprovalPartnersActivity.createIntent(MidTravelApprovalDetailActivityNew.this, null
                            , (ArrayList<ApprovalFlow.Node>) approvalDetail.getApply().getFlow().getCc_list(), Constants.ApplyListTab.COPYTOME.getCode()));
                }
            });
        }
    }


    private void bindApprovalLog(final List<ApprovalForm.LogListBean> logs) {

        // The rows are forced to full width and content height. Auto-measure plus disabled nested
        // scrolling lets the list grow to its full length inside the scroll view.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerviewAprovalLog.setHasFixedSize(true);
        recyclerviewAprovalLog.setNestedScrollingEnabled(false);
        recyclerviewAprovalLog.setLayoutManager(linearLayoutManager);
        recyclerviewAprovalLog.setAdapter(RecyclerAdapterFactory.createAdapter(logs, R.layout.item_approval_log, new RecyclerCallBack() {
            @Override
            public void onBindViewHolder(int position, RecyclerViewHolder holder, Object o) {
                bindLogItem(position, holder, (ApprovalForm.LogListBean) o);
            }

            private void bindLogItem(int position, RecyclerViewHolder holder, ApprovalForm.LogListBean bean) {
                // Draws the timeline connectors. The first row hides the upper line and the last
                // row hides the lower line, so a single entry shows neither, and middle rows show
                // both.
                if (logs.size() == 1) {
                    holder.getView(R.id.line_down).setVisibility(View.GONE);
                    holder.getView(R.id.line_up).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.line_down).setVisibility(View.VISIBLE);
                    holder.getView(R.id.line_up).setVisibility(View.VISIBLE);
                }
                if (position == 0) {
                    holder.getView(R.id.line_up).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.line_up).setVisibility(View.VISIBLE);
                }
                if (position == logs.size() - 1) {
                    holder.getView(R.id.line_down).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.line_down).setVisibility(View.VISIBLE);
                }
                // Price text is hidden by default. Only agree (16) and reject (32) entries show
                // "审批时价格" when their price is above zero.
                holder.getView(R.id.tv_log_price).setVisibility(View.GONE);
                // Action codes pick the icon and label. Transfer (64) also shows the receiver.
                // Codes not listed keep whatever the recycled row already held.
                switch (bean.getAction()) {
                    case 0:
                        holder.setImageByResource(R.id.iv_log, R.drawable.ic_requisition_wait);
                        holder.getView(R.id.tv_receiver).setVisibility(View.GONE);
                        holder.setText(R.id.tv_log_status, "");
                        break;
                    case 4://提交
                    case 8:
                        holder.setImageByResource(R.id.iv_log, R.drawable.ic_requisition_submit);
                        holder.getView(R.id.tv_receiver).setVisibility(View.GONE);
                        holder.setText(R.id.tv_log_status, "提交了申请", getResources().getColor(R.color.c004));
                        break;
                    case 16://同意
                        holder.setImageByResource(R.id.iv_log, R.drawable.ic_requisition_agree);
                        holder.getView(R.id.tv_receiver).setVisibility(View.GONE);
                        holder.setText(R.id.tv_log_status, "已同意", getResources().getColor(R.color.c008));
                        if (bean.getPrice() > 0) {
                            holder.getView(R.id.tv_log_price).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_log_price, "审批时价格：￥" + bean.getPrice());
                        } else {
                            holder.getView(R.id.tv_log_price).setVisibility(View.GONE);
                        }
                        break;
                    case 32://拒绝
                        holder.setImageByResource(R.id.iv_log, R.drawable.ic_requisition_refuse);
                        holder.getView(R.id.tv_receiver).setVisibility(View.GONE);
                        holder.setText(R.id.tv_log_status, "已拒绝", getResources().getColor(R.color.c009));
                        if (bean.getPrice() > 0) {
                            holder.getView(R.id.tv_log_price).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_log_price, "审批时价格：￥" + bean.getPrice());
                        } else {
                            holder.getView(R.id.tv_log_price).setVisibility(View.GONE);
                        }
                        break;
                    case 64://转交
                        holder.setImageByResource(R.id.iv_log, R.drawable.ic_requisition_to);
                        holder.setText(R.id.tv_log_status, "转交至", getResources().getColor(R.color.c004));
                        holder.getView(R.id.tv_receiver).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_receiver, bean.getReceiver(), getResources().getColor(R.color.c004));
                        break;
                    case 128:
                        holder.getView(R.id.tv_receiver).setVisibility(View.GONE);
                        holder.setText(R.id.tv_log_status, "撤销了申请", getResources().getColor(R.color.c004));
                        holder.setImageByResource(R.id.iv_log, R.drawable.ic_requisition_submit);
                        break;
                    case 512://跳过
                        holder.getView(R.id.tv_receiver).setVisibility(View.GONE);
                        holder.setText(R.id.tv_log_status, "跳过", getResources().getColor(R.color.c004));
                        holder.setImageByResource(R.id.iv_log, R.drawable.ic_requisition_skip);
                        break;
                    case 1024://审批中
                        holder.getView(R.id.tv_receiver).setVisibility(View.GONE);
                        holder.setText(R.id.tv_log_status, "审批中", getResources().getColor(R.color.c002));
                        holder.setImageByResource(R.id.iv_log, R.drawable.ic_requisition_process);
                        break;
                    case 2048:
                        holder.getView(R.id.tv_receiver).setVisibility(View.GONE);
                        holder.setText(R.id.tv_log_status, "审批单超时", getResources().getColor(R.color.c004));
                        holder.setImageByResource(R.id.iv_log, R.drawable.ic_requisition_submit);
                        break;
                }
                holder.setText(R.id.tv_sponser, bean.getSponsor(), getResources().getColor(R.color.c004));
                holder.setText(R.id.tv_log_time, bean.getTime());
                // The reason row is made visible only when a reason exists. Rows without one keep
                // the layout's or the recycled row's visibility.
                if (bean.getCheck_reason() != null && !TextUtils.isEmpty(bean.getCheck_reason())) {
                    holder.getView(R.id.tv_log_reason).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_log_reason, bean.getCheck_reason());
                }
            }

        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 419 is used by both the reject and agree reason screens. A RESULT_OK from
        // either closes this screen, since the request has moved on.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 419:
                    finish();
                    break;
            }
        }
        switch (requestCode) {
            // Approver picker result for the transfer dialog. It runs whatever the resultCode, as
            // long as data is present and holds an OrgItem.
            case 102:
                if (data != null) {
                    OrgItem selectedApprovalItem = new OrgItem();
                    selectedApprovalItem = data.getParcelableExtra("organization_item");
                    if (selectedApprovalItem != null) {
                        turnDownDialog.showApprover(selectedApprovalItem.getName(), selectedApprovalItem.getId());
                    }
                }
                break;
        }
    }

    /**
     * The checks run in order. All of 0x10, 0x20, 0x40 and 0x80 show both the action panel and
     * revoke. The first three without 0x80 show only the panel. Otherwise 0x80 alone shows only
     * revoke, and anything else hides both. For example, 0xF0 shows both, 0x70 shows the panel,
     * and 0x90 shows only revoke because 0x20 is missing.
     */
    private void bindOperateAuth(MidApprovalDetail midApprovalDetail) {
        if ((midApprovalDetail.getApply().getOperate_auth() & 0x10) > 0
                && (midApprovalDetail.getApply().getOperate_auth() & 0x20) > 0
                && (midApprovalDetail.getApply().getOperate_auth() & 0x40) > 0
                && (midApprovalDetail.getApply().getOperate_auth() & 0x80) > 0) {
            llOperating.setVisibility(View.VISIBLE);
            actionbarRight.setVisibility(View.VISIBLE);

        } else if ((midApprovalDetail.getApply().getOperate_auth() & 0x10) > 0
                && (midApprovalDetail.getApply().getOperate_auth() & 0x20) > 0
                && (midApprovalDetail.getApply().getOperate_auth() & 0x40) > 0) {
            llOperating.setVisibility(View.VISIBLE);
            actionbarRight.setVisibility(View.GONE);
        } else if ((midApprovalDetail.getApply().getOperate_auth() & 0x80) > 0) {
            actionbarRight.setVisibility(View.VISIBLE);
            llOperating.setVisibility(View.GONE);
        } else if ((midApprovalDetail.getApply().getOperate_auth() & 2) > 0) {
            llOperating.setVisibility(View.GONE);
            actionbarRight.setVisibility(View.GONE);
        } else {
            llOperating.setVisibility(View.GONE);
            actionbarRight.setVisibility(View.GONE);

        }
    }

    /**
     * Starts the spinner and sends the apply id. Success shows a toast. Opening the application
     * list is tied to onFinish rather than onSuccess.
     */
    private void revokeApplication(String id) {
        startRefresh();
        IdBean req = new IdBean();
        req.setId(id);
        ApiRequestFactory.revokeOrderMyApplication(MidTravelApprovalDetailActivityNew.this, req, new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                handleRevokeSuccess(result);
            }

            @Override
            public void onFailure(long errorCode, String msg, @Nullable String result) {
                ToastUtil.show(MidTravelApprovalDetailActivityNew.this, msg);
            }

            private void handleRevokeSuccess(BaseBean result) {
                ToastUtil.show(MidTravelApprovalDetailActivityNew.this, "撤回成功");

            }

            @Override
            public void onFinish() {
                stopRefresh();
                startActivity(MyApprovalListActivity.createIntent(MidTravelApprovalDetailActivityNew.this, Constants.ApplyListTab.MYAPPLICATION.getCode()));
            }
        });
    }

    /**
     * Swaps the price rows for the loading row and sets priceRefreshing, which blocks the action
     * buttons. Success stores latestPrice, stamps lastPriceTime and replaces estimatedAmount and
     * the main amount. onFinish restores the rows and writes the fetch time as HH:mm.
     * lastPriceTime is updated only on success here.
     */
    private void refreshFlightPrice() {
        priceRefreshing = true;
        ll_refresh_price.setVisibility(View.GONE);
        ll_ss_price.setVisibility(View.GONE);
        ll_select_price.setVisibility(View.VISIBLE);
        ApiRequestFactory.getFlightOrderLatestPrice(MidTravelApprovalDetailActivityNew.this, approvalDetail.getOrder_info().getOrder_id(), new ApiRequestListener<FlightOrderPrice>() {
            @Override
            public void onSuccess(FlightOrderPrice result) {
                handlePrice(result);
            }

            @Override
            public void onFailure(long errorCode, String msg, String result) {
                priceRefreshing = false;
            }

            private void handlePrice(FlightOrderPrice result) {
                Log.d("MidTravelApproval", "result=" + result.getTotal_price());
                latestPrice = result;
                lastPriceTime = System.currentTimeMillis();
                estimatedAmount = result.getTotal_price();
                // getTotal_price is passed through Double.valueOf before formatting.
                text_total_price_after_discount.setText(PriceFormatUtil.twoDecimalFormat(Double.valueOf(result.getTotal_price())));
                priceRefreshing = false;
            }

            @Override
            public void onFinish() {
                ll_refresh_price.setVisibility(View.VISIBLE);
                ll_ss_price.setVisibility(View.VISIBLE);
                ll_select_price.setVisibility(View.GONE);
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                Date curDate = new Date(System.currentTimeMillis());
                tv_refresh_time.setText(formatter.format(curDate) + "实时获取 ");
                priceRefreshing = false;
            }
        });
    }

    /**
     * The train endpoint also answers with FlightOrderPrice. Success updates estimatedAmount and
     * the secondary amount. onFinish stamps lastPriceTime even after a failure and stops the
     * refresh spinner.
     */
    private void refreshTrainPrice() {
        ApiRequestFactory.getTrainOrderLatestPrice(MidTravelApprovalDetailActivityNew.this, approvalDetail.getOrder_info().getOrder_id(), new ApiRequestListener<FlightOrderPrice>() {
            @Override
            public void onSuccess(FlightOrderPrice result) {
                handlePrice(result);
            }

            @Override
            public void onFailure(long errorCode, String msg, String result) {
            }

            private void handlePrice(FlightOrderPrice result) {
                Log.d("MidTravelApproval", "火车的最新价格=" + result.getTotal_price());
                estimatedAmount = result.getTotal_price();
                text_other_total_price_after_discount.setText(PriceFormatUtil.twoDecimalFormat(Double.valueOf(result.getTotal_price())));
            }

            @Override
            public void onFinish() {
                lastPriceTime = System.currentTimeMillis();
                stopRefresh();
            }
        });
    }

    /**
     * Train total from the order info, set when the train branch binds. It is used only by the
     * train price dialog.
     */
    private double trainTotalPrice;

    /**
     * Same flow as refreshTrainPrice, using the hotel endpoint. lastPriceTime is stamped in
     * onFinish, so a failed fetch still resets the three-minute window.
     */
    private void refreshHotelPrice() {
        ApiRequestFactory.getHotelOrderLatestPrice(MidTravelApprovalDetailActivityNew.this, approvalDetail.getOrder_info().getOrder_id(), new ApiRequestListener<FlightOrderPrice>() {
            @Override
            public void onSuccess(FlightOrderPrice result) {
                handlePrice(result);
            }

            @Override
            public void onFailure(long errorCode, String msg, String result) {
            }

            private void handlePrice(FlightOrderPrice result) {
                Log.d("MidTravelApproval", "酒店的最新价格=" + result.getTotal_price());
                estimatedAmount = result.getTotal_price();
                text_other_total_price_after_discount.setText(PriceFormatUtil.twoDecimalFormat(Double.valueOf(result.getTotal_price())));
            }

            @Override
            public void onFinish() {
                lastPriceTime = System.currentTimeMillis();
                stopRefresh();
            }
        });
    }

    /**
     * Millis of the last price fetch. It stays 0 until one completes, which makes the first
     * approve tap on a status-1 node ask for a refresh.
     */
    long lastPriceTime;
    /**
     * Only refreshFlightPrice sets it, so international, train and hotel orders never fill it. The
     * domestic popup and the agree path read it.
     */
    FlightOrderPrice latestPrice;
    /**
     * Amount passed to the reason screens, price dialogs and popup total. It holds the latest live
     * price when a refresh has succeeded and the trip estimate otherwise.
     */
    double estimatedAmount;


    /**
     * True from the start of a plane price request until its success, failure or finish callback.
     * While true, the approve, reject and transfer taps are ignored.
     */
    boolean priceRefreshing = false;

    /**
     * Mirrors refreshFlightPrice, but latestPrice is not stored and lastPriceTime is stamped in
     * onFinish. The price arrives as a value parsed with Double.valueOf, which throws
     * NumberFormatException on non-numeric text.
     */
    private void refreshInternationalFlightPrice() {
        priceRefreshing = true;
        ll_refresh_price.setVisibility(View.GONE);
        ll_ss_price.setVisibility(View.GONE);
        ll_select_price.setVisibility(View.VISIBLE);
        if (approvalDetail != null) {
            ApiRequestFactory.getInternationalFlightOrderPrice(MidTravelApprovalDetailActivityNew.this, approvalDetail.getOrder_info().getOrder_id(), new ApiRequestListener<InternationalAirTicketPrice>() {
                @Override
                public void onSuccess(InternationalAirTicketPrice result) {
                    handlePrice(result);
                }

                @Override
                public void onFailure(long errorCode, String msg, String result) {
                    priceRefreshing = false;
                }

                private void handlePrice(InternationalAirTicketPrice result) {
                    Log.d("MidTravelApproval", "result=" + result.getPrice());
                    estimatedAmount = Double.valueOf(result.getPrice());
                    text_total_price_after_discount.setText(PriceFormatUtil.twoDecimalFormat(Double.valueOf(result.getPrice())));
                    priceRefreshing = false;
                }

                @Override
                public void onFinish() {
                    ll_refresh_price.setVisibility(View.VISIBLE);
                    ll_ss_price.setVisibility(View.VISIBLE);
                    ll_select_price.setVisibility(View.GONE);
                    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                    Date curDate = new Date(System.currentTimeMillis());
                    tv_refresh_time.setText(formatter.format(curDate) + "实时获取 ");
                    priceRefreshing = false;
                    lastPriceTime = System.currentTimeMillis();
                }
            });
        }
    }

    private void bindInternationalFlights() {
        recyclerInternationalFlight.setVisibility(View.VISIBLE);
        recyclerInternationalFlight.setLayoutManager(new LinearLayoutManager(this));
        // One row per segment of the international itinerary. The rows read from approvalDetail at
        // bind time.
        recyclerInternationalFlight.setAdapter(new BaseQuickAdapter<InternationalFlightOrderDetail.SegmentInfoListBean, BaseViewHolder>(R.layout.layout_international_flight_order_full_detail, approvalDetail.getOrder_info().getIntl_air_info().getSegment_info_list()) {
            @Override
            protected void convert(BaseViewHolder helper, InternationalFlightOrderDetail.SegmentInfoListBean item) {
                // The tip is shown only above the first segment. The direction tag and dashed line
                // are hidden when there is a single segment.
                if (helper.getPosition() == 0) {
                    helper.getView(R.id.tv_flight_tip).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_flight_tip).setVisibility(View.GONE);
                }
                if (approvalDetail.getOrder_info().getIntl_air_info().getSegment_info_list().size() == 1) {
                    helper.getView(R.id.tv_is_goto).setVisibility(View.GONE);
                    helper.getView(R.id.view_dash_line).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_is_goto).setVisibility(View.VISIBLE);
                    helper.getView(R.id.view_dash_line).setVisibility(View.VISIBLE);
                }
                TextView tvStartStationCode = (TextView) helper.getView(R.id.inter_flight_title);
                helper.getView(R.id.tv_show_flight_detail).setVisibility(View.GONE);
                // Trip type 1 is labelled outbound with the orange tag. Any other value is
                // labelled return.
                if (item.getTrip_type() == 1) {
                    helper.setText(R.id.tv_is_goto, "去程");
                    helper.getView(R.id.tv_is_goto).setBackgroundResource(R.drawable.btn_orange_enable);
                } else {
                    helper.setText(R.id.tv_is_goto, "回程");
                    helper.getView(R.id.tv_is_goto).setBackgroundResource(R.drawable.btn_c51a35b_enable);
                }


                if (!StringUtil.isEmpty(item.getDep_date())) {
                    // The arrow is embedded as an <img> whose src is the drawable's numeric
                    // resource id. The ImageGetter parses it back with Integer.parseInt and sizes
                    // it to its intrinsic bounds. Both branches build the same title, and only a
                    // non-empty departure date also fills tvBoardDate.
                    tvStartStationCode.setText(Html.fromHtml(item.getDep_date() + " " + item.getDep_city_name() + "  <img src='" + R.drawable.arrow_fill + "'>  " + item.getArr_city_name(), new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String source) {
                            int id = Integer.parseInt(source);
                            Drawable drawable = getResources().getDrawable(id);
                            drawable.setBounds(0, 0,
                                    drawable.getIntrinsicWidth(),
                                    drawable.getIntrinsicHeight());
                            return drawable;
                        }
                    }, null));
                    helper.setText(R.id.tvBoardDate, item.getDep_date());
                } else {
                    tvStartStationCode.setText(Html.fromHtml(item.getDep_date() + " " + item.getDep_city_name() + "  <img src='" + R.drawable.arrow_fill + "'>  " + item.getArr_city_name(), new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String source) {
                            int id = Integer.parseInt(source);
                            Drawable drawable = getResources().getDrawable(id);
                            drawable.setBounds(0, 0,
                                    drawable.getIntrinsicWidth(),
                                    drawable.getIntrinsicHeight());
                            return drawable;
                        }
                    }, null));
                }
                if (!StringUtil.isEmpty(item.getArr_date())) {
                    helper.setText(R.id.tvArrviationDate, item.getArr_date());
                }
                // A non-zero day offset shows "+N天". Zero makes the view invisible, so it still
                // takes layout space.
                if (item.getDays() != 0) {
                    helper.setText(R.id.tv_during_day, "+" + item.getDays() + "天");
                    helper.getView(R.id.tv_during_day).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_during_day).setVisibility(View.INVISIBLE);
                }
                helper.setText(R.id.tvDuration, item.getDuration());
                helper.setText(R.id.tvDepartureTime, item.getDep_time());
                helper.setText(R.id.tvArriviationTime, item.getArr_time());
                helper.setVisible(R.id.tv_transfer_count, true);
                helper.setBackgroundRes(R.id.iv_transfer_bg, R.drawable.arrow_flight_order_02);
                // Builds the stop and transfer label. For example, 0 stops and 2 transfers give
                // "2转", and 2 stops with 0 transfers give "2停". With 0 and 0 the label is hidden
                // and the plain arrow background is used. Pairs not matched above, such as 2 stops
                // and 3 transfers, fall to "2停3转".
                if (item.getMiddle_stop_count() == 0 && item.getTransfer_count() > 1) {
                    helper.setText(R.id.tv_transfer_count, item.getTransfer_count() + "转");
                } else if (item.getMiddle_stop_count() == 1 && item.getTransfer_count() > 1) {
                    helper.setText(R.id.tv_transfer_count, "停 " + item.getTransfer_count() + "转");
                } else if (item.getMiddle_stop_count() > 1 && item.getTransfer_count() == 1) {
                    helper.setText(R.id.tv_transfer_count, item.getMiddle_stop_count() + "停 +转");
                } else if (item.getMiddle_stop_count() > 1 && item.getTransfer_count() == 0) {
                    helper.setText(R.id.tv_transfer_count, item.getMiddle_stop_count() + "停");
                } else if (item.getMiddle_stop_count() == 0 && item.getTransfer_count() == 1) {
                    helper.setText(R.id.tv_transfer_count, "转");
                } else if (item.getMiddle_stop_count() == 0 && item.getTransfer_count() == 0) {
                    helper.setVisible(R.id.tv_transfer_count, false);
                    helper.setBackgroundRes(R.id.iv_transfer_bg, R.drawable.arrow_flight_order_01);
                } else if (item.getMiddle_stop_count() == 1 && item.getTransfer_count() == 1) {
                    helper.setText(R.id.tv_transfer_count, "停 转");
                } else if (item.getMiddle_stop_count() == 1 && item.getTransfer_count() == 0) {
                    helper.setText(R.id.tv_transfer_count, "停");
                } else {
                    helper.setText(R.id.tv_transfer_count, item.getMiddle_stop_count() + "停" + item.getTransfer_count() + "转");
                }

                helper.setText(R.id.tvDepartureTerminal, item.getDep_airport() + StringUtil.nullFormat(item.getDep_terminal()));
                helper.setText(R.id.tvArriviationTerminal, item.getArr_airport() + StringUtil.nullFormat(item.getArr_terminal()));
                StringBuilder sb = new StringBuilder();
                // Requires at least one flight. More than one shows the first airline and flight
                // number followed by "等".
                if (item.getFlight_info_list().size() > 1) {


                    sb.append(StringUtil.nullFormat(item.getFlight_info_list().get(0).getAirline_name())).append(item.getFlight_info_list().get(0).getFlight_no()).append("等");
                } else {


                    sb.append(StringUtil.nullFormat(item.getFlight_info_list().get(0).getAirline_name())).append(item.getFlight_info_list().get(0).getFlight_no());
                }
                helper.setText(R.id.tv_flight_desc, item.getCabin_msg() + "|" + sb.toString());
                helper.getView(R.id.tv_show_flight_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

            }
        });


    }

    /**
     * Fetches the hotel price breakdown with the spinner running. It shows the approval price
     * dialog with the current estimatedAmount, or toasts the server message on failure.
     */
    private void showHotelPriceDetail() {
        startRefresh();
        if (approvalDetail != null) {
            ApiRequestFactory.getHotelOrderPriceDetail(this, approvalDetail.getOrder_info().getOrder_id(), new ApiRequestListener<HotelOrderPriceDetail>() {
                @Override
                public void onSuccess(HotelOrderPriceDetail result) {
                    showDetailDialog(result);
                }

                @Override
                public void onFailure(long errorCode, String msg, @Nullable String result) {
                    ToastUtil.show(MidTravelApprovalDetailActivityNew.this, msg);
                }

                private void showDetailDialog(HotelOrderPriceDetail result) {
                    new HotelOrderDetailPriceApprovalDialog(MidTravelApprovalDetailActivityNew.this, result, estimatedAmount, 0
                            , null, null, null).show();
                }

                @Override
                public void onFinish() {
                    stopRefresh();
                }
            });
        }
    }

    /**
     * Uses the price detail stored with the domestic air order and toasts when there is none. The
     * current estimatedAmount is passed as the total.
     */
    private void showFlightPriceDetail() {
        if (ListUtil.isEmpty(approvalDetail.getOrder_info().getAir_info().getPrice_detail())) {
            ToastUtil.show(this, "暂无费用明细");
            return;
        }
        new HotelOrderDetailPriceApprovalDialog(this, null, estimatedAmount, 0
                , null, approvalDetail.getOrder_info().getAir_info().getPrice_detail(), null).show();
    }

    /**
     * Shows the breakdown from the last live domestic price. Without a successful refresh it only
     * toasts.
     */
    private void showFlightPriceDetails() {
        if (latestPrice == null) {
            ToastUtil.show(this, "暂无费用明细");
            return;
        }
        showPriceDetailPopup(latestPrice.getPrice_detail());

    }

    /**
     * International breakdown from the loaded order, with estimatedAmount passed as a string
     * total.
     */
    private void showIntlPriceDetail() {
        if (ListUtil.isEmpty(approvalDetail.getOrder_info().getIntl_air_info().getPrice_detail())) {
            ToastUtil.show(this, "暂无费用明细");
            return;
        }
        new InternationalFlightPriceApprovalDetailDialog(this, approvalDetail.getOrder_info().getIntl_air_info().getPrice_detail(), estimatedAmount + "", 0).show();
    }

    private CustomPopWindow popWindow;

    /**
     * Runs on the posting thread. Any String event other than "MidTravelRefresh" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = false, priority = 0)
    public void onEvent(String mString) {
        if ("MidTravelRefresh".equals(mString)) {
            startRefresh();
            loadApprovalDetail();

        }

    }

    /**
     * Inflates the breakdown popup with estimatedAmount as its total and anchors it just below
     * ll_ss_price.
     */
    public void showPriceDetailPopup(ArrayList<FlightOrderDetail.PriceDetailBean> result) {
        View upView = View.inflate(this, R.layout.popup_hotel_order_price_approval_detail, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        RecyclerView recyclerPriceDetail = (RecyclerView) upView.findViewById(R.id.recycler_hotel_price_detail);
        final TextView tvCoupon = (TextView) upView.findViewById(R.id.tv_hotel_order_price_coupon);
        TextView tvTotal = (TextView) upView.findViewById(R.id.tv_hotel_order_price_detail_total);
        tvTotal.setText("￥" + PriceFormatUtil.twoDecimalFormat(estimatedAmount));
        //动态设置箭头的位置
        int screenWidth = DensityUtil.getScreenWidth();
        // Places the arrow a quarter of the screen width in, less 12 dp and 6.5 dp. For example, a
        // 1080 px wide screen at density 3 gives roughly 270 − 36 − 19.5 px of left margin.
        int miniLeft = screenWidth / 4;
        ImageView ivTop = (ImageView) upView.findViewById(R.id.iv_top);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ivTop.getLayoutParams());
        layoutParams.setMargins(miniLeft - DensityUtil.dip2px(this, 12) - DensityUtil.dip2px(this, 6.5f), 0, 0, 0);
        ivTop.setLayoutParams(layoutParams);

        recyclerPriceDetail.setLayoutManager(linearLayoutManager);
        // Clearing the adapter before setting the new one drops any previous binding on this
        // freshly inflated list.
        recyclerPriceDetail.setAdapter(null);
        recyclerPriceDetail.setAdapter(RecyclerAdapterFactory.createAdapter(result, R.layout.item_hotel_price_detail_pop, new RecyclerCallBack() {
            @Override
            public void onBindViewHolder(int position, RecyclerViewHolder holder, Object o) {
                bindPriceDetailItem(position, holder, (FlightOrderDetail.PriceDetailBean) o);
            }

            private void bindPriceDetailItem(int position, RecyclerViewHolder holder, FlightOrderDetail.PriceDetailBean bean) {
                // A negative dc marks a discount row. It shows the price with a minus sign in the
                // discount colour and also copies it into the coupon field. Other rows show the
                // amount description with an "x￥" price, or just the price when there is no
                // description.
                if (bean.getDc() < 0) {
                    tvCoupon.setText("-￥" + PriceFormatUtil.twoDecimalFormat(Double.parseDouble(bean.getPrice())));
                    holder.setText(R.id.text_date, bean.getKey(), getResources().getColor(R.color.c006));
                    holder.setText(R.id.text_midnight_price, "-￥" + PriceFormatUtil.twoDecimalFormat(Double.parseDouble(bean.getPrice())), getResources().getColor(R.color.c009));
                } else {
                    holder.setText(R.id.text_date, bean.getKey());
                    if (StringUtil.isEmpty(bean.getAmount_desc())) {
                        holder.getView(R.id.text_room_count).setVisibility(View.GONE);
                        holder.setText(R.id.text_midnight_price, "￥" + PriceFormatUtil.twoDecimalFormat(Double.parseDouble(bean.getPrice())));
                    } else {
                        holder.getView(R.id.text_room_count).setVisibility(View.VISIBLE);
                        holder.setText(R.id.text_room_count, bean.getAmount_desc());
                        holder.setText(R.id.text_midnight_price, "x￥" + PriceFormatUtil.twoDecimalFormat(Double.parseDouble(bean.getPrice())));
                    }

                }
            }
        }));

        popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(upView)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .create()
                .showAsDropDown(ll_ss_price, 0, 0);


    }

    // Asks the user to refresh the live price before approving
    private void showRefreshPriceDialog() {
        SingleButtonDialog dialog = new SingleButtonDialog(this);
        dialog.setTitleText("请刷新实时待审批金额");
        dialog.setPromptText("页面停留时间过长，请先刷新实时待审批金额，然后再进行审批操作");
        dialog.setButtonText("刷新价格");
        dialog.setOnButtonClickListener(new SingleButtonDialog.SingleButtonClickListener() {
            @Override
            public void onButtonClick(Dialog dialog) {
                dialog.dismiss();
                // Plane refreshes manage their own loading row. Hotel and train start the spinner
                // first, because their onFinish stops it. Dining and other types do nothing here.
                if (orderType == Constants.ProductType.INTERNATIONAL_PLANE.getCode()) {
                    refreshInternationalFlightPrice();
                } else if (orderType == Constants.ProductType.PLANE.getCode()) {
                    refreshFlightPrice();
                } else if (orderType == Constants.ProductType.HOTEL.getCode()) {
                    startRefresh();
                    refreshHotelPrice();
                } else if (orderType == Constants.ProductType.TRAIN.getCode()) {
                    startRefresh();
                    refreshTrainPrice();
                }
            }

        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });
        dialog.show();

    }

}
