/*
 * Shows one approval request: its form state, the first trip or meal item, price, cost center,
 * approver and, while pending, a countdown and approve/refuse buttons. onCreate reads the request
 * id and entry origin from the intent, hides the content and loads the detail. A successful load
 * records the first trip's type and order id and then fills every view; pull-to-refresh repeats
 * the same load. Clicks either open a confirm dialog, start the refuse-reason screen, or open the
 * matching order detail. The activity closes when the refuse screen returns OK.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.Utils.UIUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.approval.model.MidApprovalDetail;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.order.DiningOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.FlightOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.HotelOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.TrainOrderDetailActivity;
import com.talnelia.fenbeitong.view.StringUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;
import java.util.List;

import javax.annotation.Nullable;

public class MidTravelApprovalDetailActivity extends BaseRefreshActivity {
    /**
     * Taken from the REQUEST_KEY_ID extra and reused for every reload and for the refuse-reason
     * screen.
     */
    private String requestId;
    /**
     * Decides whether the button panel and the order-panel click are active. It defaults to 1,
     * which keeps the buttons hidden when the extra is missing.
     */
    private int fromWhere;
    /**
     * Product type of the first trip, compared against Constants.ProductType codes. It drives
     * layout choice, notice text, dialog wording and which order screen opens.
     */
    private int orderType;
    private String orderId;
    private boolean hasPending = false;
    /**
     * Starts at 900 seconds, a 15-minute window. updateCountdown overwrites it for pending travel
     * requests.
     */
    private long remainingSeconds = 15 * 60;

    /**
     * Whole minutes by integer division, for example 754 seconds gives "12". The leftover seconds
     * are not part of the returned string.
     */
    public String getRemainingMinutes() {
        long minus = remainingSeconds / 60;
        long second = remainingSeconds % 60;
        return minus + "";
    }

    /**
     * Source retention, so the compiler drops it and it has no effect at runtime. It declares no
     * values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnterFromWhere {
    }

    /**
     * Each field below is filled by the binder's bind from the layout returned by getlayoutResId
     * and is nulled again by unbind.
     */
    @Bind(R.id.tvTimeCounter)
    TextView mTvTimeCounter;
    @Bind(R.id.ivSubmit)
    ImageView mIvSubmit;
    @Bind(R.id.tvSubmit)
    TextView mTvSubmit;
    @Bind(R.id.llSubmitPanel)
    LinearLayout mLlSubmitPanel;
    @Bind(R.id.ivWait)
    ImageView mIvWait;
    @Bind(R.id.tvWait)
    TextView mTvWait;
    @Bind(R.id.llWaitPanel)
    LinearLayout mLlWaitPanel;
    @Bind(R.id.ivPayed)
    ImageView mIvPayed;
    @Bind(R.id.tvPayed)
    TextView mTvPayed;
    @Bind(R.id.llPayedPanel)
    LinearLayout mLlPayedPanel;
    @Bind(R.id.rlApprovalFormStatePanel)
    RelativeLayout mRlApprovalFormStatePanel;

    @Bind(R.id.tvFormNum)
    TextView mTvFormNum;
    @Bind(R.id.tvFormState)
    TextView mTvFormState;
    @Bind(R.id.tvApplyPerson)
    TextView mTvApplyPerson;
    @Bind(R.id.tvOrderType)
    TextView mTvOrderType;
    @Bind(R.id.tvExceedSpecify)
    TextView mTvExceedSpecify;//特权说明
    @Bind(R.id.tvDepartCity)
    TextView mTvDepartCity;//出发城市
    @Bind(R.id.ivLeftArrow)
    ImageView mIvLeftArrow;
    @Bind(R.id.tvArrivalCity)
    TextView mTvArrivalCity;//到达城市
    @Bind(R.id.llCityPanel)
    LinearLayout mLlCityPanel;
    /**
     * Shows the trip title for flights and trains and the content line for hotels and meals.
     */
    @Bind(R.id.tvFlightInfo)
    TextView mTvTravelInfo;//航班或车次信息
    @Bind(R.id.tvTimeInfo)
    TextView mTvTimeInfo;//时间信息
    @Bind(R.id.llTimePanel)
    LinearLayout mLlTimePanel;
    @Bind(R.id.tvPassengerInfo)
    TextView mTvPassengerInfo;//乘客信息
    @Bind(R.id.llPassengerPanel)
    LinearLayout mLlPassengerPanel;
    @Bind(R.id.tvOrderState)
    TextView mTvOrderState;//订单状态
    @Bind(R.id.tvPrice)
    TextView mTvPrice;//订单价格

    @Bind(R.id.tvApplyDesc)
    TextView mTvApplyDesc;//申请说明
    @Bind(R.id.llApplyDescPanel)
    LinearLayout mLlApplyDescPanel;
    @Bind(R.id.fl_line_15)
    FrameLayout mFlLine15;
    @Bind(R.id.tvRefuseReason)
    TextView mTvRefuseReason;//审批拒绝原因
    @Bind(R.id.llRefuseReasonPanel)
    LinearLayout mLlRefuseReasonPanel;

    @Bind(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.llButtonPanel)
    LinearLayout mLlButtonPanel;
    @Bind(R.id.tvRMB)
    TextView mTvRMB;
    @Bind(R.id.tvApprover)
    TextView mTvApprover;
    @Bind(R.id.tvApproverRole)
    TextView mTvApproverRole;
    @Bind(R.id.tvNotice)
    TextView mTvNotice;
    @Bind(R.id.tvCostCenter)
    TextView mTvCostCenter;

    /**
     * Every id bound in this class must exist in this layout with the declared view type, or
     * binding throws.
     */
    @Override
    protected int getlayoutResId() {
        return R.layout.activity_mid_travel_approval_detail;
    }

    /**
     * The content and button panel stay hidden until renderDetail fills the data. renderDetail
     * makes the scroll view visible at its end and sets the button panel from fromWhere and the
     * form state. The counter and refuse text start hidden so an empty template is never shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar("申请单详情", "");

        initSwipeRefreshLayout(0);
        requestId = getIntent().getStringExtra("REQUEST_KEY_ID");
        fromWhere = getIntent().getIntExtra("REQUEST_KEY_FROM", 1);
        mNestedScrollView.setVisibility(View.GONE);
        mLlButtonPanel.setVisibility(View.GONE);

        mTvTimeCounter.setVisibility(View.GONE);
        mTvRefuseReason.setVisibility(View.GONE);

        // Shows the refresh indicator before the request starts; loadDetail's onFinish stops it.
        startRefresh();
        loadDetail();
    }

    /**
     * Pull-to-refresh reloads the same request and renders again over the existing views.
     */
    @Override
    protected void refresh() {
        loadDetail();
    }


    /**
     * Fetches the detail asynchronously. onFinish stops the refresh indicator after either success
     * or failure. On failure only a toast appears, so on a first load the content stays hidden.
     */
    private void loadDetail() {
        ApiRequestFactory.getMidApprovalDetail(this, requestId, new ApiRequestListener<MidApprovalDetail>() {
            @Override
            public void onSuccess(final MidApprovalDetail detail) {
                handleDetail(detail);
            }

            public void handleDetail(final MidApprovalDetail detail) {
                // The trip list must be non-empty, because get(0) is read directly. orderType is
                // set here before renderDetail because renderDetail calls updateCountdown for
                // state 2 before it assigns orderType itself.
                orderType = detail.getTrip_list().get(0).getType();
                orderId = detail.getTrip_list().get(0).getOrder_id();
                renderDetail(detail);
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, @Nullable String rawResponse) {
                ToastUtil.show(MidTravelApprovalDetailActivity.this, errorMessage);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * Fills the screen from the first trip and the apply record in a fixed order: form state,
     * applicant, trip fields by product type, price, cost center, order status colour, reason,
     * approver, notice, refuse text, counter, buttons, and finally shows the content.
     */
    private void renderDetail(MidApprovalDetail detail) {
        MidApprovalDetail.ApplyBean applyBean = detail.getApply();
        MidApprovalDetail.TripListBean tripListBean = detail.getTrip_list().get(0);

        int formState = applyBean.getState();
        // Only states 2 and 4 show the progress panel. State 2 highlights the wait step and state
        // 4 highlights the paid step through the enabled flags; other states hide the panel.
        if (formState == 2) {       //表单状态 2：审批中 4：已同意 16：已拒绝 64：已撤销 256：已超时
            mRlApprovalFormStatePanel.setVisibility(View.VISIBLE);
            mLlSubmitPanel.setEnabled(false);
            mLlWaitPanel.setEnabled(true);
            mLlPayedPanel.setEnabled(false);

            mTvFormState.setText("审批中");
            mTvFormState.setTextColor(getResources().getColor(R.color.c002));
            mLlRefuseReasonPanel.setVisibility(View.GONE);
            updateCountdown(applyBean, tripListBean);
        } else if (formState == 4) {
            mTvFormState.setText("已同意");
            mTvFormState.setTextColor(getResources().getColor(R.color.c6cc46e));
            mLlRefuseReasonPanel.setVisibility(View.GONE);
            mRlApprovalFormStatePanel.setVisibility(View.VISIBLE);

            mLlSubmitPanel.setEnabled(false);
            mLlWaitPanel.setEnabled(false);
            mLlPayedPanel.setEnabled(true);
        } else if (formState == 16){
            mRlApprovalFormStatePanel.setVisibility(View.GONE);
            mTvFormState.setText("已拒绝");
            mTvFormState.setTextColor(getResources().getColor(R.color.cde5b58));
            mLlRefuseReasonPanel.setVisibility(View.VISIBLE);
        } else if (formState == 64) {
            mRlApprovalFormStatePanel.setVisibility(View.GONE);
            mTvFormState.setText("已撤销");
            mTvFormState.setTextColor(getResources().getColor(R.color.cc));
            mLlRefuseReasonPanel.setVisibility(View.GONE);
        } else if (formState == 256) {
            mRlApprovalFormStatePanel.setVisibility(View.GONE);
            mTvFormState.setText("已超时");
            mTvFormState.setTextColor(getResources().getColor(R.color.cc));
            mLlRefuseReasonPanel.setVisibility(View.GONE);
        } else {
            mRlApprovalFormStatePanel.setVisibility(View.GONE);
            mTvFormState.setText("其他");
            mTvFormState.setTextColor(getResources().getColor(R.color.cc));
            mLlRefuseReasonPanel.setVisibility(View.GONE);
        }


        mTvFormNum.setText(applyBean.getId());
        String applyPersonName = applyBean.getUser_name();
        String applyPersonDept = applyBean.getUser_dept();
        // Joins name and department with one space and drops empty parts. Name "A" with department
        // "B" gives "A B"; an empty department gives just "A".
        mTvApplyPerson.setText((TextUtils.isEmpty(applyPersonName)? "" : applyPersonName) + (TextUtils.isEmpty(applyPersonDept)? "" : (" " + applyPersonDept)));
        mTvExceedSpecify.setText(UIUtil.getExceedContent(this, applyBean.getExceed_buy_desc()));

        // Reassigned from the same first trip, so the value matches what handleDetail already set.
        orderType = tripListBean.getType();
        orderId = tripListBean.getOrder_id();

        // One builder is shared by the branches and cleared after each use.
        StringBuilder stringBuilder = new StringBuilder();
        if (orderType == Constants.ProductType.PLANE.getCode()) {
            mTvOrderType.setText("机票订单");
            mTvDepartCity.setText(tripListBean.getStart_city_name());
            mTvArrivalCity.setText(tripListBean.getArrival_city_name());
            mTvTravelInfo.setText(tripListBean.getTitle());

            String startTimeMMDD = null;
            String arrivalTimeMMDD = null;
            String startTimeHHMM = null;
            String arrivalTimeHHMM = null;
            // The start and arrival times are parsed into date and hour:minute strings. If parsing
            // throws, the values not yet set stay null, and the check below then takes the
            // two-date form.
            try {
                Calendar startTime = DateUtil.getCalFromYYYY_MM_DD_HH_MM_SS(tripListBean.getStart_time());
                startTimeMMDD = DateUtil.getMMDDCHWith0Date(startTime);
                startTimeHHMM = startTime.get(Calendar.HOUR_OF_DAY) + ":" + startTime.get(Calendar.MINUTE);
                Calendar arrivalTime = DateUtil.getCalFromYYYY_MM_DD_HH_MM_SS(tripListBean.getEnd_time());
                arrivalTimeMMDD = DateUtil.getMMDDCHWith0Date(arrivalTime);
                arrivalTimeHHMM = arrivalTime.get(Calendar.HOUR_OF_DAY) + ":" + arrivalTime.get(Calendar.MINUTE);
            } catch (Exception e) {
            }

            // A same-day trip shows the date once, for example date D with 8:30 and 10:45 gives "D
            // 8:30-10:45". Otherwise both dates are printed.
            if (startTimeMMDD != null && startTimeMMDD.equals(arrivalTimeMMDD)) {
                mTvTimeInfo.setText(startTimeMMDD + " " + startTimeHHMM + "-" + arrivalTimeHHMM);
            } else {
                mTvTimeInfo.setText(startTimeMMDD + " " + startTimeHHMM + "-" + arrivalTimeMMDD + " " + arrivalTimeHHMM);
            }
            List<MidApprovalDetail.GuestListBean> guestListBeen = detail.getGuest_list();
            // Guest names are joined with "/", so A, B, C gives "A/B/C", and an empty list gives
            // an empty string.
            for(int i = 0; i < guestListBeen.size(); i++) {
                stringBuilder.append(guestListBeen.get(i).getName());
                if (i < guestListBeen.size() - 1) {
                    stringBuilder.append("/");
                }
            }

            mTvPassengerInfo.setText(stringBuilder.toString());
            stringBuilder.delete(0, stringBuilder.length());
        } else if (orderType == Constants.ProductType.TRAIN.getCode()) {
            mTvOrderType.setText("火车订单");
            mTvDepartCity.setText(tripListBean.getStart_city_name());
            mTvArrivalCity.setText(tripListBean.getArrival_city_name());
            mTvTravelInfo.setText(tripListBean.getTitle());

            String startTimeMMDD = null;
            String arrivalTimeMMDD = null;
            String startTimeHHMM = null;
            String arrivalTimeHHMM = null;
            try {
                Calendar startTime = DateUtil.getCalFromYYYY_MM_DD_HH_MM_SS(tripListBean.getStart_time());
                startTimeMMDD = DateUtil.getMMDDCHWith0Date(startTime);
                startTimeHHMM = startTime.get(Calendar.HOUR_OF_DAY) + ":" + startTime.get(Calendar.MINUTE);
                Calendar arrivalTime = DateUtil.getCalFromYYYY_MM_DD_HH_MM_SS(tripListBean.getEnd_time());
                arrivalTimeMMDD = DateUtil.getMMDDCHWith0Date(arrivalTime);
                arrivalTimeHHMM = arrivalTime.get(Calendar.HOUR_OF_DAY) + ":" + arrivalTime.get(Calendar.MINUTE);
            } catch (Exception e) {
            }

            if (startTimeMMDD != null && startTimeMMDD.equals(arrivalTimeMMDD)) {
                mTvTimeInfo.setText(startTimeMMDD + " " + startTimeHHMM + "-" + arrivalTimeHHMM);
            } else {
                mTvTimeInfo.setText(startTimeMMDD + " " + startTimeHHMM + "-" + arrivalTimeMMDD + " " + arrivalTimeHHMM);
            }

            List<MidApprovalDetail.GuestListBean> guestListBeen = detail.getGuest_list();
            for(int i = 0; i < guestListBeen.size(); i++) {
                stringBuilder.append(guestListBeen.get(i).getName());
                if (i < guestListBeen.size() - 1) {
                    stringBuilder.append("/");
                }
            }

            mTvPassengerInfo.setText(stringBuilder.toString());
            stringBuilder.delete(0, stringBuilder.length());
        } else if (orderType == Constants.ProductType.HOTEL.getCode()) {
            mTvOrderType.setText("酒店订单");
            mTvDepartCity.setText(tripListBean.getTitle());
            mIvLeftArrow.setVisibility(View.GONE);
            mTvArrivalCity.setVisibility(View.GONE);
            mTvTravelInfo.setText(tripListBean.getContent());

            String checkInTime = null;
            String checkOutTime = null;
            try {
                checkInTime = DateUtil.getMMDDCHWith0Date(DateUtil.getCalFromYYYY_MM_DD_HH_MM_SS(tripListBean.getStart_time()));
                checkOutTime = DateUtil.getMMDDCHWith0Date(DateUtil.getCalFromYYYY_MM_DD_HH_MM_SS(tripListBean.getEnd_time()));
            } catch (Exception e) {}
            mTvTimeInfo.setText(checkInTime + "-" + checkOutTime);

            List<MidApprovalDetail.GuestListBean> guestListBeen = detail.getGuest_list();
            for(int i = 0; i < guestListBeen.size(); i++) {
                stringBuilder.append(guestListBeen.get(i).getName());
                if (i < guestListBeen.size() - 1) {
                    stringBuilder.append("/");
                }
            }

            mTvPassengerInfo.setText(stringBuilder.toString());
            stringBuilder.delete(0, stringBuilder.length());
        } else if (orderType == Constants.ProductType.DINNER.getCode()) {
            mTvWait.setText("等待审批");
            mTvPayed.setText("完成发券");
            mTvOrderType.setText("用餐券申请");
            mTvDepartCity.setText(tripListBean.getTitle());
            mIvLeftArrow.setVisibility(View.GONE);
            mTvArrivalCity.setVisibility(View.GONE);
            mTvTravelInfo.setText(tripListBean.getContent());
            try{
                mTvTimeInfo.setText(formatDateWithWeek(tripListBean.getOrder_time()));
            } catch(Exception e) {
                mTvTimeInfo.setText(tripListBean.getOrder_time());
            }


            mTvPassengerInfo.setText(tripListBean.getExtra_content());
        }

        // The estimated amount is shown with two decimals and thousand separators.
        mTvPrice.setText(PriceFormatUtil.twoDecimalFormatWithThousandSeparator(tripListBean.getEstimated_amount()));

        // An empty cost-attribution name shows "无" instead of a blank.
        if(StringUtil.isEmpty(applyBean.getCost_attribution_name())){
            mTvCostCenter.setText("无");
        } else {
            mTvCostCenter.setText(applyBean.getCost_attribution_name());
        }

        // The colour defaults to grey. Codes not listed keep it, and 1050 and the 1100/2200/3100
        // group get their own colours. Only 1211, 2301 and 3101 also grey out the trip fields and
        // disable the arrow.
        int statusColor = R.color.color_666666;
        switch (tripListBean.getStatus()) {
            case 1050: {
                statusColor = R.color.c002;
                break;
            }
            case 1100:
            case 2200:
            case 3100: {
                statusColor = R.color.cde5b58;
                break;
            }
            case 1211:
            case 2301:
            case 3101: {
                statusColor = R.color.color_666666;
                mTvDepartCity.setTextColor(getResources().getColor(R.color.color_666666));
                mTvArrivalCity.setTextColor(getResources().getColor(R.color.color_666666));
                mTvTravelInfo.setTextColor(getResources().getColor(R.color.color_666666));
                mTvTimeInfo.setTextColor(getResources().getColor(R.color.color_666666));
                mTvPassengerInfo.setTextColor(getResources().getColor(R.color.color_666666));
                mTvPrice.setTextColor(getResources().getColor(R.color.color_666666));
                mTvRMB.setTextColor(getResources().getColor(R.color.color_666666));
                mIvLeftArrow.setEnabled(false);
                break;
            }
            case 1700:
            case 2401:
            case 2500:
            case 3201:{
                statusColor = R.color.color_666666;
                break;
            }
        }
        mTvOrderState.setTextColor(getResources().getColor(statusColor));
        mTvOrderState.setText(tripListBean.getStatus_name());

        String applyDesc = applyBean.getApply_reason_desc();
        mTvApplyDesc.setText(StringUtil.isEmpty(applyDesc) ? "无" : applyDesc);

        String approverName = applyBean.getApprover_name();
        String approverRole = applyBean.getApprover_dept();
        mTvApprover.setText(approverName);
        boolean hasRole = !TextUtils.isEmpty(approverRole);
        // The role view is collapsed when the approver department is empty, so no blank gap
        // remains.
        mTvApproverRole.setVisibility(hasRole ? View.VISIBLE : View.GONE);
        if (hasRole) {
            mTvApproverRole.setText(approverRole);
        }

        // Travel types and meals get different notice strings. Any other type leaves the notice
        // text as it was.
        if (orderType == Constants.ProductType.HOTEL.getCode()
            || orderType == Constants.ProductType.PLANE.getCode()
            || orderType == Constants.ProductType.TRAIN.getCode()) {
            mTvNotice.setText(getString(R.string.mid_approval_notice_travel));
        } else if (orderType == Constants.ProductType.DINNER.getCode()){
            mTvNotice.setText(getString(R.string.mid_approval_notice_meal));
        }

        // The refuse text appears only for form state 16, in addition to the panel visibility set
        // earlier.
        if (applyBean.getState() == 16) {        //表单状态 16：已拒绝
            mTvRefuseReason.setVisibility(View.VISIBLE);
            mTvRefuseReason.setText(applyBean.getRepulse_desc());
        } else {
            mTvRefuseReason.setVisibility(View.GONE);
        }

        if (formState == 2) {
            mTvTimeCounter.setVisibility(View.VISIBLE);
        } else {
            mTvTimeCounter.setVisibility(View.GONE);
        }

        // Origins 0, 2 and 3 show the approve/refuse buttons only while the form is pending (state
        // 2). Origins 1 and 4 always hide them, and any other value leaves the current visibility,
        // which is hidden after onCreate.
        switch (fromWhere) {
            case 0 :
            case 2 :
            case 3 : {
                if (formState == 2) {
                    mLlButtonPanel.setVisibility(View.VISIBLE);
                } else {
                    mLlButtonPanel.setVisibility(View.GONE);
                }
                break;
            }
            case 1 :
            case 4 : {
                mLlButtonPanel.setVisibility(View.GONE);
                break;
            }
        }
        // Shown last, so the content appears only once every field has been filled.
        mNestedScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Any exception from the date helper reaches the caller, which falls back to the raw string.
     */
    private String formatDateWithWeek(String timeStr){
        return DateUtil.getMMDDWeekDate(timeStr);
    }

    /**
     * Elapsed seconds run from create_time to the server-supplied current_time, so the device
     * clock plays no part. For example, 10:00:00 to 10:03:30 is 210 seconds, leaving 690 and
     * showing "11". Anything under 60, including negative values, shows "1". Meals show the trip
     * content instead.
     */
    private void updateCountdown(MidApprovalDetail.ApplyBean applyBean, MidApprovalDetail.TripListBean tripListBean) {
        if (orderType == Constants.ProductType.HOTEL.getCode()
            || orderType == Constants.ProductType.PLANE.getCode()
            || orderType == Constants.ProductType.TRAIN.getCode()) {
            long startTime = DateUtil.getMillsFromYYYY_MM_DD_HH_MM_SS(applyBean.getCreate_time());
            long currentTime = DateUtil.getMillsFromYYYY_MM_DD_HH_MM_SS(applyBean.getCurrent_time());
            long costTime = (currentTime - startTime) / 1000;
            remainingSeconds = 15 * 60 - costTime;
            remainingSeconds = (int) remainingSeconds;

            if (remainingSeconds < 60) {
                mTvTimeCounter.setText(getString(R.string.time_counter, "1"));
            } else {
                mTvTimeCounter.setText(getString(R.string.time_counter, getRemainingMinutes()));
            }
        } else if (orderType == Constants.ProductType.DINNER.getCode()){
            mTvTimeCounter.setText(tripListBean.getTrip_content());
        }
    }

    /**
     * Calls the base class's startRefresh; it does not call loadDetail itself.
     */
    private void reloadAfterApprove() {
        startRefresh();
    }

    /**
     * The base handler runs first, and the switch acts only when its isRealClick flag is true.
     */
    @OnClick({R.id.rlOrderPanel, R.id.btnRefuse, R.id.btnSubmit})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (isRealClick) {
            switch (v.getId()) {
                case R.id.btnSubmit: {
                    // Stays null for product types other than plane, hotel, train and meal.
                    String msg = null;

                    if (orderType == Constants.ProductType.PLANE.getCode()
                        || orderType == Constants.ProductType.HOTEL.getCode()
                        || orderType == Constants.ProductType.TRAIN.getCode()) {
                        msg = "订单将自动完成支付，是否确认？";
                    } else if (orderType == Constants.ProductType.DINNER.getCode()){
                        msg = "将自动完成发券，是否确认？";
                    }
                    DialogUtil.build2BtnTitleDialog(this,
                        "审批通过", msg,
                        "取消", "确认", true,
                        new DialogUtil.DialogListener2Btn() {
                            @Override
                            public void onPositiveClick(View v) {

                            }

                            @Override
                            public void onNegativeClick(View v) {
                                reloadAfterApprove();
                            }
                        }).show();
                    break;
                }
                // The order detail opens only for origins 0, 2 and 3, and only once a nonzero type
                // and a non-empty order id have been loaded.
                case R.id.rlOrderPanel: {
                    switch (fromWhere) {
                        case 0 :
                        case 2 :
                        case 3 : {
                            if (orderType != 0 && !StringUtil.isEmpty(orderId)) {
                                openOrderDetail();
                            }
                            break;
                        }
                    }
                    break;
                }
                case R.id.btnRefuse: {
                    DialogUtil.build2BtnTitleDialog(this,
                        "审批驳回", "订单将被取消，是否确认？",
                        "取消", "确认", true,
                        new DialogUtil.DialogListener2Btn() {
                            @Override
                            public void onPositiveClick(View v) {

                            }

                            @Override
                            public void onNegativeClick(View v) {
                                // Opens the refuse-reason screen for this request with code 419,
                                // which onActivityResult matches to close this screen.
                                Intent intent = FillInMidApprovalRefuseReasonActivity.createIntent(MidTravelApprovalDetailActivity.this, requestId, "0");
                                startActivityForResult(intent, 419);
                            }
                        }).show();
                    break;
                }
            }
        }
    }

    /**
     * Each product type has its own order screen. Types not listed do nothing.
     */
    private void openOrderDetail() {
        if (orderType == Constants.ProductType.PLANE.getCode()) {
            startActivity(FlightOrderDetailActivity.newOrderIntent(this, "" + orderId));
        } else if (orderType == Constants.ProductType.TRAIN.getCode()) {
            startActivity(TrainOrderDetailActivity.newIntent(this, "" + orderId));
        } else if (orderType == Constants.ProductType.HOTEL.getCode()) {
            startActivity(HotelOrderDetailActivity.buildIntent(this, "" + orderId));
        } else if (orderType == Constants.ProductType.DINNER.getCode()) {
            startActivity(DiningOrderDetailActivity.createIntent(this, "" + orderId));
        }
    }

    /**
     * Closes this screen only when the refuse-reason screen returns RESULT_OK. Cancelled results
     * or other request codes leave it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 419) {
                finish();
            }
        }
    }
}
