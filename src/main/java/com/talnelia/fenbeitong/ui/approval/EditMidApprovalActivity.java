/*
 * Displays a booking that exceeds its limits (flight, hotel, train or meal voucher) and submits it
 * with a mid-stage approval form. onCreate reads the service type and order info from the intent.
 * loadApprovalFlow then fetches the approval flow for that expense type and cost attribution.
 * showApprovalFlow fills the rows through one fill...Info method per type and picks the first
 * node's first candidate as approver, whom the user may swap through a selection screen.
 * Submitting builds the form, attaches it to the stored booking request and sends it. The reply
 * opens the order detail or an error dialog.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.Utils.UIUtil;
import com.talnelia.fenbeitong.airline.BookingState;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.airline.activity.AirTicketSearchActivity;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseLayoutDialog;
import com.talnelia.fenbeitong.ui.airline.dialog.SingleButtonDialog;
import com.talnelia.fenbeitong.ui.airline.dialog.TwoButtonDialog;
import com.talnelia.fenbeitong.ui.airline.model.BookingOrderResponse;
import com.talnelia.fenbeitong.ui.airline.model.BookingOrderStatus;
import com.talnelia.fenbeitong.ui.airline.model.Flight;
import com.talnelia.fenbeitong.ui.airline.model.FlightBookingOrderParam;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalFlow;
import com.talnelia.fenbeitong.ui.approval.model.BaseMidApprovalOrderInfo;
import com.talnelia.fenbeitong.ui.approval.model.MidApprovalDetail;
import com.talnelia.fenbeitong.ui.approval.model.MidApprovalFlightOrderInfo;
import com.talnelia.fenbeitong.ui.approval.model.MidApprovalForm;
import com.talnelia.fenbeitong.ui.approval.model.MidApprovalHotelOrderInfo;
import com.talnelia.fenbeitong.ui.approval.model.MidApprovalMealOrderInfo;
import com.talnelia.fenbeitong.ui.approval.model.MidApprovalTrainOrderInfo;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.citylist.model.MealCityModel;
import com.talnelia.fenbeitong.ui.dialog.model.DoubleBookingInfo;
import com.talnelia.fenbeitong.ui.hotel.model.HotelCreateOrderRequest;
import com.talnelia.fenbeitong.ui.hotel.model.HotelCreateOrderResult;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRoomPlanItem;
import com.talnelia.fenbeitong.ui.insurance.model.Insurance;
import com.talnelia.fenbeitong.ui.meals.model.CheckDinnerEntity;
import com.talnelia.fenbeitong.ui.meals.model.PlaceOrderEntity;
import com.talnelia.fenbeitong.ui.meals.model.PlaceOrderRequest;
import com.talnelia.fenbeitong.ui.meals.model.Restaurant;
import com.talnelia.fenbeitong.ui.organization.model.CostAttribution;
import com.talnelia.fenbeitong.ui.remark.model.Remark;
import com.talnelia.fenbeitong.ui.train.model.BookTrainRequest;
import com.talnelia.fenbeitong.ui.train.model.TrainOrderId;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class EditMidApprovalActivity extends BaseRefreshActivity {
    @Bind(R.id.actionbar_back) ImageButton mActionbarBack;
    @Bind(R.id.actionbar_title) TextView mActionbarTitle;
    @Bind(R.id.actionbar_right) Button mActionbarRight;
    @Bind(R.id.rel_actionbar) RelativeLayout mRelActionbar;
    @Bind(R.id.ivSubmit) ImageView mIvSubmit;
    @Bind(R.id.tvSubmit) TextView mTvSubmit;
    @Bind(R.id.llSubmitPanel) LinearLayout mLlSubmitPanel;
    @Bind(R.id.ivWait) ImageView mIvWait;
    @Bind(R.id.tvWait) TextView mTvWait;
    @Bind(R.id.llWaitPanel) LinearLayout mLlWaitPanel;
    @Bind(R.id.ivPayed) ImageView mIvPayed;
    @Bind(R.id.tvPayed) TextView mTvPayed;
    @Bind(R.id.llPayedPanel) LinearLayout mLlPayedPanel;
    @Bind(R.id.rlApprovalFormStatePanel) RelativeLayout mRlApprovalFormStatePanle;
    @Bind(R.id.tvOrderType) TextView mTvOrderType;
    @Bind(R.id.tvExceedSpecify) TextView mTvExceedSpecify;
    @Bind(R.id.tvTravelInfoLabel) TextView mTvTravelInfoLabel;
    @Bind(R.id.tvTravelInfo) TextView mTvTravelInfo;
    @Bind(R.id.tvTravelTimeLabel) TextView mTvTravelTimeLabel;
    @Bind(R.id.tvTraveTime) TextView mTvTraveTime;
    @Bind(R.id.llTimePanel2) LinearLayout mLlTimePanel2;
    @Bind(R.id.tvTravelTimeLabel2) TextView mTvTravelTimeLabel2;
    @Bind(R.id.tvTraveTime2) TextView mTvTraveTime2;
    @Bind(R.id.lineTime2) View mLineTime2;
    @Bind(R.id.tvTravelPassengerLabel) TextView mTvTravelPassengerLabel;
    @Bind(R.id.tvTravelPassenger) TextView mTvTravelPassenger;
    @Bind(R.id.fl_line_15) FrameLayout mFlLine15;
    @Bind(R.id.tvPriceLabel) TextView mTvPriceLabel;
    @Bind(R.id.tvPrice) TextView mTvPrice;
    @Bind(R.id.tvPriceDetail) TextView mTvPriceDetail;
    @Bind(R.id.tvApproverLabel) TextView mTvApproverLabel;
    @Bind(R.id.tvApprover) TextView mTvApprover;
    @Bind(R.id.tvApproverRole) TextView mTvApproverRole;
    @Bind(R.id.llApproverPanel) LinearLayout mLlApproverPanel;
    @Bind(R.id.etExplain) EditText mEtExplain;
    @Bind(R.id.nested_scroll_view) NestedScrollView mNestedScrollView;
    @Bind(R.id.btnSubmit) Button mBtnSubmit;
    @Bind(R.id.llButtonPanel) LinearLayout mLlButtonPanel;
    @Bind(R.id.ivApproverArrow) ImageView mIvApproverArrow;
    @Bind(R.id.tvHint) TextView mTvHint;    // 提示
    @Bind(R.id.tvCostBelong) TextView tvCostBelong;

    /**
     * Read from the intent extra in onCreate. Every switch in this class branches on it and casts
     * orderInfo to the matching subclass, so the two must agree: PLANE with
     * MidApprovalFlightOrderInfo, HOTEL with MidApprovalHotelOrderInfo, TRAIN with
     * MidApprovalTrainOrderInfo and DINNER with MidApprovalMealOrderInfo.
     */
    private Constants.ProductType serviceType;
    /**
     * TRAVEL for plane, hotel and train; MEAL for dinner. It chooses which approval flow is
     * fetched and whether buildApplyForm adds guest and trip lists.
     */
    private Constants.ExpenseType businessType;
    /**
     * Parcelable order info taken from the intent. The travel submit methods change the booking
     * request inside it, so a retry after the duplicate-booking prompt resends that same changed
     * object.
     */
    private BaseMidApprovalOrderInfo orderInfo;
    private ApprovalFlow approvalFlow; // 审批流配置
    /**
     * showApproverNode sets this to the first candidate of the first flow node, and
     * onActivityResult replaces it with the selection result. buildApplyForm reads its user id, so
     * it must be set before submit is reachable.
     */
    private ApprovalFlow.Candidate approver;  // 选中的审批人
    /**
     * Holds the item_type of the first flow node. Type 2 hides the role and arrow and blocks any
     * change of approver.
     */
    private int approverItemType; // 审批人节点类型
    /**
     * Re-read from the order info on each load. When it is null, the flow is requested with
     * category 1 and no id, and every trip item gets a default attribution with category 1.
     */
    private CostAttribution costAttribution; // 费用归属

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_edit_mid_approval;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar("申请单详情", "");
        initSwipeRefreshLayout(0);
        // Content and buttons stay hidden until a flow has loaded, so the submit button cannot be
        // pressed before approvalFlow and approver exist.
        mNestedScrollView.setVisibility(View.GONE);
        mLlButtonPanel.setVisibility(View.GONE);

        // The intent must carry REQUEST_KEY_SERVICE_TYPE, because switching on a null enum throws
        // NullPointerException.
        serviceType = (Constants.ProductType) getIntent().getSerializableExtra("REQUEST_KEY_SERVICE_TYPE");
        orderInfo = getIntent().getParcelableExtra("REQUEST_KEY_ORDER_INFO");
        //服务类型对应的费用类型
        switch (serviceType) {
            // Only these four types set businessType here. loadApprovalFlow sets it again in the
            // same way on every load.
            case PLANE:
            case HOTEL:
            case TRAIN:
                businessType = Constants.ExpenseType.TRAVEL;
                break;
            case DINNER:
                businessType = Constants.ExpenseType.MEAL;
                break;
        }
        // 加载审批流
        startRefresh();
        // The refresh indicator is started just above, before the request. The request listener's
        // onFinish stops it.
        loadApprovalFlow();
    }

    /**
     * Pull-to-refresh reloads the flow. It can fire only until a load succeeds, because handleFlow
     * then disables the swipe layout.
     */
    @Override
    protected void refresh() {
        loadApprovalFlow();
    }

    @SuppressWarnings("SwitchStatementWithoutDefaultBranch")
    private void loadApprovalFlow() {
        // Reset first, so that a type without an attribution does not keep the one from an earlier
        // load.
        costAttribution = null;
        switch (serviceType) {
            case PLANE:
                costAttribution = ((MidApprovalFlightOrderInfo) orderInfo).getOrderParam().getCost_attribution();
                businessType = Constants.ExpenseType.TRAVEL; // 费用类型
                break;
            case HOTEL:
                costAttribution = ((MidApprovalHotelOrderInfo) orderInfo).getRequest().getCost_attribution();
                businessType = Constants.ExpenseType.TRAVEL;
                break;
            case TRAIN:
                costAttribution = ((MidApprovalTrainOrderInfo) orderInfo).getRequest().getCost_attribution();
                businessType = Constants.ExpenseType.TRAVEL;
                break;
            case DINNER:
                costAttribution = ((MidApprovalMealOrderInfo) orderInfo).getCostAttribution();
                businessType = Constants.ExpenseType.MEAL;
                break;
        }
        // These defaults are used when the order has no cost attribution: category 1 and a null
        // id.
        int category = 1;
        String id = null;
        if (costAttribution != null) {
            category = costAttribution.getCategory();
            id = costAttribution.getId();
        }

        // The stage code is always MID here. The expense type code, 10.0, and the category and id
        // pair are passed through unchanged.
        ApiRequestFactory.getApprovalFlow(this,
                Constants.ApprovalStage.MID.getCode(),
                businessType.getCode(),
                10.0,
                category,
                id,
                new ApiRequestListener<ApprovalFlow>() {
                    @Override
                    public void onSuccess(ApprovalFlow flow) {
                        handleFlow(flow);
                    }

                    private void handleFlow(ApprovalFlow flow) {
                        // A flow without fixed nodes cannot supply an approver. It is reported
                        // through onFailure as a toast, and the screen stays hidden and
                        // refreshable.
                        if (ListUtil.isEmpty(flow.getFixation_flow_list())) {
                            onFailure(0, "未获取到审批流", "");
                            return;
                        }
                        // Swipe refresh is turned off once a usable flow arrives, so the displayed
                        // flow and the approver picked from it cannot be reloaded under the user.
                        swipeRefreshLayout.setEnabled(false);
                        // The flow is stored before showApprovalFlow runs, because
                        // showApproverNode and later buildApplyForm read the approvalFlow field
                        // rather than the parameter.
                        approvalFlow = flow;
                        showApprovalFlow(flow);
                    }

                    @Override
                    public void onFailure(long errCode, String msg, String errorData) {
                        ToastUtil.show(EditMidApprovalActivity.this, msg);
                    }

                    @Override
                    public void onFinish() {
                        // Hides the refresh indicator started in onCreate or by pull-to-refresh.
                        stopRefresh();
                    }
                });
    }

    @SuppressWarnings("SwitchStatementWithoutDefaultBranch")
    private void showApprovalFlow(ApprovalFlow flow) {
        // Enables only the submit step. The wait and paid steps stay disabled while the request
        // has not been sent.
        updateButtonPanels();

        String orderTypeStr = null;
        switch (serviceType) {
            case PLANE:
                orderTypeStr = "机票订单";
                break;
            case HOTEL:
                orderTypeStr = "酒店订单";
                break;
            case TRAIN:
                orderTypeStr = "火车订单";
                break;
            case DINNER:
                orderTypeStr = "用餐券申请";
                break;
        }
        // The ternary yields the same value either way. A type outside the four listed leaves the
        // label text null.
        mTvOrderType.setText(orderTypeStr == null ? null : orderTypeStr);

        // --超标原因
        String txt = orderInfo.getExceedContent();
        // 以 $$ 分隔，第一段丢弃
        List<String> exceedItem = new ArrayList<>();
        // split takes a regex, so the dollar signs are escaped. Example: "X$$too expensive$$late
        // booking" splits into three parts; the first is dropped and two reasons remain. Text
        // without "$$" yields a single part, so the list stays empty and the row is cleared.
        String[] exceedStateArray = txt.split("\\$\\$");
        if (exceedStateArray.length > 1) {
            for (String anExceedStateArray : exceedStateArray) {
                exceedItem.add(anExceedStateArray);
            }
            exceedItem.remove(0);
        }
        if (ListUtil.isEmpty(exceedItem)) {
            mTvExceedSpecify.setText(null);
        } else {
            // UIUtil formats the remaining reasons. buildApplyForm later reads this same text back
            // from the view as exceed_buy_desc.
            mTvExceedSpecify.setText(UIUtil.getExceedContent(this, exceedItem));
        }

        // 费用归属
        if (costAttribution != null) {
            // Without an attribution, the row keeps whatever the layout holds.
            tvCostBelong.setText(costAttribution.getName());
        }

        // --机票/酒店/火车票/餐补
        switch (serviceType) {
            case PLANE:
                fillPlaneInfo();
                break;
            case HOTEL:
                fillHotelInfo();
                break;
            case TRAIN:
                fillTrainInfo();
                break;
            case DINNER:
                fillDinnerInfo();
                break;
        }


        // --审批人节点
        showApproverNode();

        // 可见
        mNestedScrollView.setVisibility(View.VISIBLE);
        // The content is revealed only after every row is filled, so it never appears half-built.
        mLlButtonPanel.setVisibility(View.VISIBLE);
        //弹出键盘得问题
        mEtExplain.setFocusable(true);
        // The explanation field becomes focusable only once the form is shown. Its text becomes
        // apply_reason_desc in buildApplyForm.
        mEtExplain.setFocusableInTouchMode(true);
    }

    /**
     * Only the submit step is enabled. The wait and paid steps stay disabled because nothing has
     * been sent yet.
     */
    private void updateButtonPanels() {
        mLlSubmitPanel.setEnabled(true);
        mLlWaitPanel.setEnabled(false);
        mLlPayedPanel.setEnabled(false);
    }

    /**
     * Fills the flight rows: route with airline and flight number, departure-to-arrival time,
     * passengers, total price and a price breakdown. One StringBuilder is cleared and reused for
     * each row.
     */
    private void fillPlaneInfo() {
        // 航班信息
        MidApprovalFlightOrderInfo planeOrderDetail = ((MidApprovalFlightOrderInfo) orderInfo);
        Flight flight = planeOrderDetail.getFlight();
        StringBuilder sb = new StringBuilder();
        sb.append(planeOrderDetail.getDepartCity().getName())
                .append("-")
                .append(planeOrderDetail.getArrivalCity().getName())
                .append(" ")
                .append(flight.getAirline_name())
                .append(flight.getFlight_no());
        mTvTravelInfoLabel.setText("航班信息");
        mTvTravelInfo.setText(sb.toString());
        // 行程时间
        sb.delete(0, sb.length());
        // Date parts come from a calendar fixed to GMT+8, while the clock times are formatted from
        // the raw millis by DateUtil.getHHMM.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        calendar.setTimeInMillis(flight.getDeparture_time());
        String startDate = DateUtil.getMMDDCHWith0Date(calendar);
        String startTime = DateUtil.getHHMM(calendar.getTimeInMillis());

        calendar.setTimeInMillis(flight.getArrived_time());
        String endDate = DateUtil.getMMDDCHWith0Date(calendar);
        String endTime = DateUtil.getHHMM(calendar.getTimeInMillis());
        sb.append(startDate).append(" ").append(startTime).append(" - ");
        // The end date is written only when it differs from the start date. A same-day flight
        // gives "start date 08:00 - 10:30", and an overnight one gives "start date 23:00 - end
        // date 01:20".
        if (!startDate.equals(endDate)) {
            sb.append(endDate).append(" ");
        }
        sb.append(endTime);
        mTvTravelTimeLabel.setText("行程时间");
        mTvTraveTime.setText(sb.toString());
        // 乘机人
        sb.delete(0, sb.length());
        mTvTravelPassengerLabel.setText("乘机人");
        ArrayList<PassengerResponse> passengers = planeOrderDetail.getPassengers();
        mTvTravelPassenger.setText(UIUtil.getPassengerInfo(passengers));
        // 价格
        FlightBookingOrderParam orderParam = planeOrderDetail.getOrderParam();
        // Fare and airport tax are multiplied by the passenger count only in the breakdown text.
        // The total shown comes straight from getTotalPrice.
        int passengerCount = planeOrderDetail.getPassengers().size();
        mTvPrice.setText("¥" + PriceFormatUtil.twoDecimalFormatWithThousandSeparator(planeOrderDetail.getTotalPrice()));
        // --详细
        // 票价
        sb.append("票价 ¥ ")
                .append(PriceFormatUtil.twoDecimalFormatWithThousandSeparator(orderParam.getPrice_info().getSale_price()))
                .append("*")
                .append(passengerCount)
                .append("，");

        // 机建
        sb.append("机建 ¥ ")
                .append(PriceFormatUtil.twoDecimalFormatWithThousandSeparator(orderParam.getPrice_info().getAirport_tax()))
                .append("*")
                .append(passengerCount)
                .append("，");

        // 保险
        List<Insurance> insurances = orderParam.getInsurance_info();
        // Each insurance shows its unit price times the number of passengers it covers. Like the
        // fare and tax segments, each one ends with a full-width comma.
        if (!ListUtil.isEmpty(insurances)) {
            for (int i = 0; i < insurances.size(); i ++) {
                Insurance insurance = insurances.get(i);
                sb.append(insurance.getCategory_name())
                        .append(" ¥ ")
                        .append(PriceFormatUtil.twoDecimalFormatWithThousandSeparator(insurance.getUnit_price()))
                        .append("*")
                        .append(insurance.getPassenger_ids().size())
                        .append("，");
            }

        }

        // 优惠券
        double ticketCoupon = planeOrderDetail.getCoupon();
        // The coupon is appended only when positive, and unlike the other segments it has no
        // trailing comma.
        if (ticketCoupon > 0) {
            sb.append("优惠券 ¥ ")
                    .append("-")
                    .append(PriceFormatUtil.twoDecimalFormatWithThousandSeparator(ticketCoupon));
        }
        // 去掉末尾的分隔符
        if (sb.length() > 0 && sb.charAt(sb.length() - 1) == '，') {
            // Without a coupon the text ends with the comma of the last segment, and that comma is
            // cut here. For example, "票价 ¥ 500.00*2，机建 ¥ 50.00*2，" loses its final "，".
            sb.delete(sb.length() - 1, sb.length());
        }
        mTvPriceDetail.setText(sb.toString());
        sb.delete(0, sb.length());
    }

    /**
     * Builds the same rows as fillPlaneInfo for a train request. Dates are parsed from the route's
     * start and end date strings by DateUtil, and times are shown as the route gives them.
     */
    private void fillTrainInfo() {
        // 车次信息
        MidApprovalTrainOrderInfo trainOrderDetail = ((MidApprovalTrainOrderInfo) orderInfo);
        BookTrainRequest request = trainOrderDetail.getRequest();
        StringBuilder sb = new StringBuilder();
        sb.append(request.getRoute_info().getFrom_station_name())
                .append("-")
                .append(request.getRoute_info().getTo_station_name())
                .append(" ")
                .append(request.getRoute_info().getTrain_code());
        mTvTravelInfoLabel.setText("车次信息");
        mTvTravelInfo.setText(sb.toString());
        // 行程时间
        sb.delete(0, sb.length());
        Calendar startDateCal = DateUtil.getCalendaryyyyMMdd(request.getRoute_info().getTrain_start_date());
        String startDate = DateUtil.getMMDDCHWith0Date(startDateCal);
        String startTime = request.getRoute_info().getStart_time();

        Calendar endDateCal = DateUtil.getCalendaryyyyMMdd(request.getRoute_info().getTrain_end_date());
        String endDate = DateUtil.getMMDDCHWith0Date(endDateCal);
        String endTime = request.getRoute_info().getArrive_time();

        sb.append(startDate).append(" ").append(startTime).append(" - ");
        // Same rule as for flights: the end date appears only when it differs from the start date.
        if (!startDate.equals(endDate)) {
            sb.append(endDate).append(" ");
        }
        sb.append(endTime);
        mTvTravelTimeLabel.setText("行程时间");
        mTvTraveTime.setText(sb.toString());
        // 乘车人
        sb.delete(0, sb.length());
        mTvTravelPassengerLabel.setText("乘车人");
        ArrayList<PassengerResponse> passengers = trainOrderDetail.getPassengers();
        mTvTravelPassenger.setText(UIUtil.getPassengerInfo(passengers));
        // 价格
        int passengerCount = trainOrderDetail.getPassengers().size();
        mTvPrice.setText("¥" + PriceFormatUtil.twoDecimalFormatWithThousandSeparator(request.getTotal_price()));
        // --详细
        // 票价
        sb.append("票价 ¥ ")
                .append(PriceFormatUtil.twoDecimalFormatWithThousandSeparator(request.getSeat_info().getSeat_price()))
                .append("*")
                .append(passengerCount);

        // 保险
        List insurances = request.getInsurance_info();
        // The insurance list is raw, so each element is cast to Insurance. Separators go between
        // items here instead of being trimmed later: the fare segment ends with none, "，" comes
        // before the first insurance, and another comes between insurances. Example: "票价 ¥
        // 200.00*2，X ¥ 20.00*2".
        if (!ListUtil.isEmpty(insurances)) {
            sb.append("，");
            for (int i = 0; i < insurances.size(); i ++) {
                Insurance insurance = (Insurance) insurances.get(i);
                sb.append(insurance.getCategory_name())
                        .append(" ¥ ")
                        .append(PriceFormatUtil.twoDecimalFormatWithThousandSeparator(insurance.getUnit_price()))
                        .append("*")
                        .append(insurance.getPassenger_ids().size());
                        if (i < insurances.size() - 1) {
                            sb.append("，");
                        }
            }
        }

        // 优惠券
        double ticketCoupon = trainOrderDetail.getCoupon();
        // The coupon brings its own leading comma, so the train text never ends in a separator.
        if (ticketCoupon > 0) {
            sb.append("，")
                    .append("优惠券 ¥ ")
                    .append("-")
                    .append(PriceFormatUtil.twoDecimalFormatWithThousandSeparator(ticketCoupon));
        }

        mTvPriceDetail.setText(sb.toString());
        sb.delete(0, sb.length());
    }

    private void fillHotelInfo() {
        // 酒店信息
        MidApprovalHotelOrderInfo hotelOrderDetail = ((MidApprovalHotelOrderInfo) orderInfo);
        HotelCreateOrderRequest request = hotelOrderDetail.getRequest();
        StringBuilder sb = new StringBuilder();
        sb.append(request.getHotel_name())
                .append(" ")
                .append(request.getRoom_name())
                .append(" ")
                .append(request.getRoom_count())
                .append("间");
        mTvTravelInfoLabel.setText("酒店信息");
        mTvTravelInfo.setText(sb.toString());

        // 行程时间
        sb.delete(0, sb.length());
        // Check-in and check-out strings are parsed as year-month-day and joined with "-",
        // followed by the night count from the order info.
        sb.append(DateUtil.getMMDDCHWith0Date(DateUtil.getCalendarFromString_YYYY_MM_DD(request.getCheck_in_date())))
                .append("-");
        sb.append(DateUtil.getMMDDCHWith0Date(DateUtil.getCalendarFromString_YYYY_MM_DD(request.getCheckout_date())))
                .append(" ");
        sb.append("住").append(hotelOrderDetail.getDayCount()).append("晚");
        mTvTravelTimeLabel.setText("入住时间");
        mTvTraveTime.setText(sb.toString());

        // 入住人
        sb.delete(0, sb.length());
        mTvTravelPassengerLabel.setText("入住人");
        ArrayList<PassengerResponse> passengers = hotelOrderDetail.getPassengers();
        mTvTravelPassenger.setText(UIUtil.getPassengerInfo(passengers));
        // 价格
        mTvPrice.setText("¥" + PriceFormatUtil.twoDecimalFormatWithThousandSeparator(request.getTotal_settlement_price()));
        // --详细
        List<HotelRoomPlanItem.PriceBean.PriceListBean> priceList = hotelOrderDetail.getPlan().getPrice().getPrice_list();
        Map<Double, Integer> priceMap = new HashMap<>(); // 价格相同的合并 key：相同的价格 value: 该价格出现的次数
        // Nightly settlement prices are counted per distinct value. Nights at 300, 300 and 350
        // give the counts {300→2, 350→1}.
        for (int i = 0; i < priceList.size(); i ++) {
            double sellPrice = priceList.get(i).getSettlement_price();
            if (priceMap.containsKey(sellPrice)) { // 存在时
                priceMap.put(sellPrice, priceMap.get(sellPrice) + 1);    // 次数加一
            } else {
                priceMap.put(sellPrice, 1); // 不存在 则将其放入
            }
        }
        sb.append("单价").append(" ");
        // Each distinct price is multiplied by nights at that price times rooms. With 2 rooms, the
        // counts above give "¥ 300.00*4，¥ 350.00*2，". HashMap iteration order is unspecified, so
        // the segments are not sorted by price.
        for (Map.Entry<Double, Integer> priceItem : priceMap.entrySet()) {
            sb.append("¥").append(" ")
                    .append(PriceFormatUtil.twoDecimalFormatWithThousandSeparator(priceItem.getKey()))
                    .append("*")
                    .append(priceItem.getValue() * request.getRoom_count())
                    .append("，");
        }

        // 取消险
        List<HotelCreateOrderRequest.InsuranceInfo> cancelInsurances = request.getInsurance_info();
        // With cancellation insurance, its segments follow the trailing comma left by the price
        // loop and are separated from each other. Without insurance, that trailing comma is
        // removed instead.
        if (!ListUtil.isEmpty(cancelInsurances)) {
            for (int i = 0; i < cancelInsurances.size(); i ++) {
                HotelCreateOrderRequest.InsuranceInfo insurance = cancelInsurances.get(i);
                sb.append("取消险")
                        .append(" ¥ ")
                        .append(PriceFormatUtil.twoDecimalFormatWithThousandSeparator(insurance.getUnit_price()));
                if (i < cancelInsurances.size() - 1) {
                    sb.append("，");
                }
            }
        } else {
            // "单价 " has already been appended, so the builder is never empty here. With an empty
            // price list, this delete removes the space.
            if (sb.length() >= 1) {
                sb.delete(sb.length() - 1, sb.length());
            }
        }

        // 优惠券
        double hotelCoupon = hotelOrderDetail.getCoupon();
        // As for trains, the coupon carries its own leading comma.
        if (hotelCoupon > 0) {
            sb.append("，").append("优惠券 ¥ ")
                    .append("-").append(PriceFormatUtil.twoDecimalFormatWithThousandSeparator(hotelCoupon));
        }

        mTvPriceDetail.setText(sb.toString());
        sb.delete(0, sb.length());
    }

    private void fillDinnerInfo() {
        // The status step texts are relabelled for the meal flow, which waits for approval and
        // ends with vouchers issued rather than payment.
        mTvWait.setText("等待审批");
        mTvPayed.setText("完成发券");
        // 餐厅信息
        MidApprovalMealOrderInfo mealOrderDetail = ((MidApprovalMealOrderInfo) orderInfo);
        Restaurant restaurant = mealOrderDetail.getRestaurant();
        MealCityModel city = mealOrderDetail.getCity();
        mTvTravelInfoLabel.setText("餐厅信息");
        mTvTravelInfo.setText(restaurant.getBranch_shop_name() + " " + city.getCity_name());

        // 用餐时间
        mTvTravelTimeLabel.setText("用餐时间");
        mTvTraveTime.setText(formatDate(mealOrderDetail.getUse_date()));

        // Only the meal type reveals the second time row, used here for the meal time window.
        // Other types leave it as the layout sets it.
        mLineTime2.setVisibility(View.VISIBLE);
        mLlTimePanel2.setVisibility(View.VISIBLE);
        mTvTravelTimeLabel2.setText("用餐时段");
        mTvTraveTime2.setText(joinTimeRange(mealOrderDetail.getUse_begin_time(), mealOrderDetail.getUse_end_time()));

        // 用餐人
        int personCount = mealOrderDetail.getPersonCount();
        mTvTravelPassengerLabel.setText("用餐人");
        // The diner row shows the current user's name from UserPrefs plus the headcount, not a
        // passenger list.
        mTvTravelPassenger.setText(UserPrefs.getInstance().getUserRealComName() + "（" + personCount + "人）");

        // 价格
        CheckDinnerEntity checkDinnerEntity = mealOrderDetail.getCheckDinnerEntity();
        mTvPrice.setText("¥" + PriceFormatUtil.twoDecimalFormatWithThousandSeparator(checkDinnerEntity.getRequest_price()));
        // --详细
        mTvPriceDetail.setVisibility(View.GONE);
        mTvHint.setText(R.string.mid_approval_notice_meal);
    }

    private String formatDate(String date) {
        return DateUtil.getYYYYMMDDCHWith0Date(date);
    }

    private String joinTimeRange(String startTime, String endTime) {
        // Example: "11:00" and "13:30" become "11:00~13:30". A null argument would appear as the
        // text "null".
        return startTime + "~" +endTime;
    }

    private void showApproverNode() {
        // Only the first fixed node is used, and its first user becomes the default approver.
        // handleFlow already rejected flows with an empty node list.
        ApprovalFlow.Node approverNode = approvalFlow.getFixation_flow_list().get(0);
        approver = approverNode.getUsers().get(0);
        mTvApprover.setText(approver.getName());
        approverItemType = approverNode.getItem_type();

        // Types 1, 4, 8 and 16 show the node's item name and the arrow. Type 2 hides both, and
        // onClick refuses approver changes for it. Any other type leaves both views as they were.
        switch (approverItemType) {
            case 1:
            case 4:
            case 8:
                mTvApproverRole.setVisibility(View.VISIBLE);
                mIvApproverArrow.setVisibility(View.VISIBLE);
                mTvApproverRole.setText(approverNode.getItem_name());
                break;
            case 2:
                mTvApproverRole.setVisibility(View.GONE);
                mIvApproverArrow.setVisibility(View.GONE);
                break;
            case 16:
                mTvApproverRole.setVisibility(View.VISIBLE);
                mIvApproverArrow.setVisibility(View.VISIBLE);
                mTvApproverRole.setText(approverNode.getItem_name());
                break;

        }
    }

    /**
     * Handles the two views bound with click listeners. It acts only when the inherited
     * isRealClick flag is true after super.onClick.
     */
    @SuppressWarnings({"SwitchStatementWithoutDefaultBranch", "ConstantConditions"})
    @OnClick({R.id.llApproverPanel, R.id.btnSubmit})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (isRealClick) {
            switch (v.getId()) {
                case R.id.llApproverPanel:
                    if (approverItemType == 2) { // 该类型不可更换审批人
                        return;
                    }
                    // The selector receives all users of the first node plus the current approver.
                    // The cast requires getUsers to return an ArrayList.
                    Intent intent = MidApprovalSelectApproverActivity.createIntent(EditMidApprovalActivity.this, (ArrayList<ApprovalFlow.Candidate>) approvalFlow.getFixation_flow_list().get(0).getUsers(), approver);
                    // 769 must match the request code checked in onActivityResult.
                    startActivityForResult(intent, 769);
                    break;
                case R.id.btnSubmit:
                    // Submit is reachable only after showApprovalFlow made the button panel
                    // visible, so approvalFlow and approver are already set.
                    submitApply();
                    break;
            }
        }
    }

    @SuppressWarnings("SwitchStatementWithoutDefaultBranch")
    private void submitApply() {
        // The form is built from the current screen state (exceed text, explanation, chosen
        // approver) before any request starts.
        final MidApprovalForm submitForm = buildApplyForm();

        // Each submit method's onFinish stops this indicator.
        startRefresh();
        switch (serviceType) {
            case PLANE:
                submitPlaneOrder(submitForm);
                break;
            case HOTEL:
                submitHotelOrder(submitForm);
                break;
            case TRAIN:
                submitTrainOrder(submitForm);
                break;
            case DINNER:
                submitDinnerOrder(submitForm);
                break;
        }
    }

    /**
     * 组装审批单
     */
    @SuppressWarnings("SwitchStatementWithoutDefaultBranch")
    private MidApprovalForm buildApplyForm() {
        MidApprovalForm form = new MidApprovalForm();
        // --通用
        // apply
        MidApprovalForm.ApplyBean applyBean = new MidApprovalForm.ApplyBean();
        form.setApply(applyBean);
        // Stage MID, state 2, the fixed flow type and cc type 1 are sent as constants. Only the
        // exceed text, explanation, approver and type vary.
        applyBean.setApply_order_type(Constants.ApprovalStage.MID.getCode());
        // Read back from the view filled in showApprovalFlow, so this is the formatted reasons, or
        // empty when there were none.
        applyBean.setExceed_buy_desc(mTvExceedSpecify.getText().toString());
        applyBean.setState(2);
        applyBean.setApprover_id(approver.getUser_id());    // 审批人ID
        String applyStr = mEtExplain.getText().toString();
        // An empty explanation is sent as null rather than as an empty string.
        applyBean.setApply_reason_desc(StringUtil.isEmpty(applyStr) ? null : applyStr);   // 申请说明
        applyBean.setFlow_type(Constants.ApprovalFlowType.FIXED.getCode()); // 审批流类型
        applyBean.setFlow_cc_type(1);
        if (serviceType == Constants.ProductType.PLANE
                || serviceType == Constants.ProductType.TRAIN
                || serviceType == Constants.ProductType.HOTEL) {
            applyBean.setType(1); // 1. 机酒 5. 餐补
        } else if (serviceType == Constants.ProductType.DINNER) {
            applyBean.setType(5); // 1. 机酒 5. 餐补
        }

        // flow
        MidApprovalForm.ApplyBean.FlowBean flowBean = new MidApprovalForm.ApplyBean.FlowBean();
        applyBean.setFlow(flowBean);
        // The flow always holds exactly one item: the first node's item id and type, with the
        // chosen approver's user id.
        ArrayList<MidApprovalForm.ApplyBean.FlowBean.FixationFlowListBean> flowItems = new ArrayList<>();
        MidApprovalForm.ApplyBean.FlowBean.FixationFlowListBean flowItem = new MidApprovalForm.ApplyBean.FlowBean.FixationFlowListBean();
        MidApprovalForm.ApplyBean.FlowBean.FixationFlowListBean.UserBean userBean = new MidApprovalForm.ApplyBean.FlowBean.FixationFlowListBean.UserBean();
        flowItem.setUser(userBean);
        flowItems.add(flowItem);
        flowBean.setFixation_flow_list(flowItems);
        ApprovalFlow.Node node = approvalFlow.getFixation_flow_list().get(0);
        flowItem.setItem_id(node.getItem_id());
        flowItem.setItem_type(node.getItem_type());
        userBean.setUser_id(approver.getUser_id());

        // guest_list
        if (businessType == Constants.ExpenseType.TRAVEL) { // 差旅
            // Only travel orders get guests, trips and a budget. A meal form carries just the
            // apply part and flow.
            List<PassengerResponse> passengers = orderInfo.getPassengers(); // 出行人信息
            ArrayList<MidApprovalDetail.GuestListBean> guest_list = new ArrayList<>();
            for (PassengerResponse passenger : passengers) {
                MidApprovalDetail.GuestListBean guesListItem = new MidApprovalDetail.GuestListBean();
                guest_list.add(guesListItem);
                guesListItem.setBirth_date(passenger.getBirth_date());
                guesListItem.setDesc(passenger.getDesc());
                guesListItem.setExist(passenger.isExist());
                // Gender is copied only when present, with an empty second constructor argument.
                if (passenger.getGender() != null) {
                    guesListItem.setGender(new MidApprovalDetail.GuestListBean.GenderBean(passenger.getGender(), ""));
                }
                guesListItem.setId(passenger.getId());
                guesListItem.setPhone(passenger.getPhone_num());
                guesListItem.setName(passenger.getName());
                guesListItem.setIs_employee(passenger.is_employee());
            }
            form.setGuest_list(guest_list);

            // trip_list
            form.setTrip_list(new ArrayList<MidApprovalForm.TripListBean>());
            // An empty trip list was created just above, so each fill...Form method can append its
            // single trip to it.
            switch (serviceType){
                case PLANE:
                    fillPlaneForm(form);
                    break;
                case HOTEL:
                    fillHotelForm(form);
                    break;
                case TRAIN:
                    fillTrainForm(form);
                    break;
            }

        }

        return form;
    }

    @SuppressWarnings("ConstantConditions")
    private void fillPlaneForm(MidApprovalForm form) {
        // The budget is sent in cents: a total of 1280.5 becomes 128050. The int cast drops any
        // fraction of a cent.
        MidApprovalFlightOrderInfo planeOrderDetail = (MidApprovalFlightOrderInfo) orderInfo;
        // --预估费用(分)
        form.getApply().setBudget((int) (planeOrderDetail.getTotalPrice() * 100));
        // --trip_list
        List<MidApprovalForm.TripListBean> tripListBeen = form.getTrip_list();
        MidApprovalForm.TripListBean bean = new MidApprovalForm.TripListBean();
        tripListBeen.add(bean);
        Flight flight = planeOrderDetail.getFlight();
        // The trip title joins airline name and flight number with no space. City codes become
        // strings by concatenation with "".
        String bookName = flight.getAirline_name() + flight.getFlight_no();
        // Departure and arrival millis are passed as decimal strings, and the trip has no
        // description.
        addTripItem(bean,
                serviceType.getCode(),
                planeOrderDetail.getDepartCity().getCode() + "",
                planeOrderDetail.getDepartCity().getName(),
                planeOrderDetail.getArrivalCity().getCode() + "",
                planeOrderDetail.getArrivalCity().getName(),
                flight.getDeparture_time() + "",
                flight.getArrived_time() + "",
                planeOrderDetail.getTotalPrice(),
                bookName,
                null);
    }

    private void fillTrainForm(MidApprovalForm form) {
        MidApprovalTrainOrderInfo trainOrderInfo = (MidApprovalTrainOrderInfo) orderInfo;
        // The budget again comes from the request's total price in cents, truncated by the int
        // cast.
        BookTrainRequest request = trainOrderInfo.getRequest();
        // --预估费用(分)
        form.getApply().setBudget((int) (trainOrderInfo.getRequest().getTotal_price() * 100));
        // --trip_list
        List<MidApprovalForm.TripListBean> tripListBeen = form.getTrip_list();
        MidApprovalForm.TripListBean bean = new MidApprovalForm.TripListBean();
        tripListBeen.add(bean);
        String trainCode = request.getRoute_info().getTrain_code();
        String trainStartDate = request.getRoute_info().getTrain_start_date();
        String trainStartTime = request.getRoute_info().getStart_time();
        String trainArriveTime = request.getRoute_info().getArrive_time();
        // Integer.valueOf parses arrive_days, so a non-numeric value throws NumberFormatException.
        int day = Integer.valueOf(request.getRoute_info().getArrive_days());
        // Start millis come from joining the start date and time strings and parsing the result
        // with DateUtil.getMillis.
        long startTimeInMills = DateUtil.getMillis(trainStartDate + " " + trainStartTime);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTimeInMills);
        // The end moment is rebuilt from the start date moved forward by arrive_days, plus the
        // arrival time. Leaving on day D at 22:10 with arrive_days 1 and arrival 06:30 gives day
        // D+1 at 06:30. This calendar uses the default time zone.
        calendar.add(Calendar.DAY_OF_YEAR, day);
        String endDate =  DateUtil.getNormalDate(calendar);
        long endTimeInMills = DateUtil.getMillis(endDate + " " + trainArriveTime);

        addTripItem(bean,
                serviceType.getCode(),
                request.getRoute_info().getFrom_station_code(),
                request.getRoute_info().getFrom_station_name(),
                request.getRoute_info().getTo_station_code(),
                request.getRoute_info().getTo_station_name(),
                startTimeInMills + "",
                endTimeInMills + "",
                request.getTotal_price(),
                trainCode,
                null);
    }

    @SuppressWarnings("ConstantConditions")
    private void fillHotelForm(MidApprovalForm form) {
        MidApprovalHotelOrderInfo hotelOrderInfo = (MidApprovalHotelOrderInfo) orderInfo;
        // The budget is the settlement total in cents.
        HotelCreateOrderRequest request = hotelOrderInfo.getRequest();
        // --预估费用(分)
        form.getApply().setBudget((int) (hotelOrderInfo.getRequest().getTotal_settlement_price() * 100));
        // --trip_list
        List<MidApprovalForm.TripListBean> tripListBeen = form.getTrip_list();
        MidApprovalForm.TripListBean bean = new MidApprovalForm.TripListBean();
        tripListBeen.add(bean);

        // Trip start and end are the millis of the parsed check-in and check-out dates. A hotel
        // trip has a city but no arrival city.
        Calendar checkInDate = DateUtil.getCalendarFromString_YYYY_MM_DD(request.getCheck_in_date());
        Calendar checOutDate = DateUtil.getCalendarFromString_YYYY_MM_DD(request.getCheckout_date());
        String arrayName = request.getHotel_name();
        String arrayDesc = request.getHotel_address();

        addTripItem(bean,
                serviceType.getCode(),
                request.getCity_code(),
                request.getCity_name(),
                null,
                null,
                checkInDate.getTimeInMillis() + "",
                checOutDate.getTimeInMillis() + "",
                request.getTotal_settlement_price(),
                arrayName,
                null);
        // Replaces the null content just set by addTripItem with the hotel address.
        bean.setContent(arrayDesc);
    }

    private void addTripItem(MidApprovalForm.TripListBean bean,
                             int type,
                             String startCityCode,
                             String startCityName,
                             String arrayCityCode,
                             String arrayCityName,
                             String startTime,
                             String endTime,
                             double estimateFee,
                             String name,
                             String desc) {
        bean.setType(type);
        bean.setStart_city_id(startCityCode);
        bean.setStart_city_name(startCityName);
        bean.setArrival_city_id(arrayCityCode);
        bean.setArrival_city_name(arrayCityName);
        bean.setStart_time(startTime);
        bean.setEnd_time(endTime);
        bean.setEstimated_amount(estimateFee);
        bean.setTitle(name);
        bean.setContent(desc);
        // Every trip carries an attribution: either the loaded one, or a new one with only
        // category 1 set.
        if (costAttribution != null) {
            bean.setCost_attribution_name(costAttribution);
        } else {
            CostAttribution attribution = new CostAttribution();
            attribution.setCategory(1);
            bean.setCost_attribution_name(attribution);
        }
    }

    /**
     * 提交订单
     */
    @SuppressWarnings("ConstantConditions")
    private void submitPlaneOrder(final MidApprovalForm form) {
        // 机票
        MidApprovalFlightOrderInfo planeOrderDetail = (MidApprovalFlightOrderInfo) orderInfo;
        // These setters change the booking param held inside orderInfo itself, so a later resubmit
        // reuses the flags and form already set.
        final FlightBookingOrderParam orderParam = planeOrderDetail.getOrderParam();
        orderParam.setForce_submit(true);
        orderParam.setDuring_apply_info(form);
        orderParam.setExceeded(true);
        Flight flight = planeOrderDetail.getFlight();
        orderParam.setAirline(flight.getAirline());
        // On success, handleBookingResult judges the reply. Request-level errors go to onFailure.
        ApiRequestFactory.postBookingRequest(EditMidApprovalActivity.this,
                0,
                orderParam,
                null,
                "1",
                new ApiRequestListener<BookingOrderResponse>() {
                    @Override
                    public void onSuccess(BookingOrderResponse response) {
                        handleResponse(response);
                    }

                    private void handleResponse(BookingOrderResponse response) {
                        handleBookingResult(response);
                    }

                    @Override
                    public void onFailure(long errCode, String msg, String errorData) {
                        // Code -5 carries the conflicting bookings as a JSON array in errorData.
                        // Confirming the dialog sets resubmit on the stored param and sends the
                        // same form again through this method.
                        if (errCode == -5) {
                            List<DoubleBookingInfo> infoList = JSON.parseArray(errorData,
                                    DoubleBookingInfo.class);
                            DialogUtil.showDoubleBookingDialog(EditMidApprovalActivity.this, msg
                                    , infoList,
                                    Constants.ProductType.PLANE,
                                    new BaseLayoutDialog.DialogButtonListener() {
                                        @Override
                                        public void onOkClicked() {
                                            ((MidApprovalFlightOrderInfo) orderInfo).getOrderParam().setResubmit(true);

                                            // 重复提交单
                                            submitPlaneOrder(form);
                                        }

                                        @Override
                                        public void onCancelClicked() {

                                        }
                                    });
                        } else if (errCode == 202001) {
                            // Code 202001 gets a fixed message about a changed cabin price instead
                            // of the server text.
                            ToastUtil.show(EditMidApprovalActivity.this, "当前舱位价格发生变动，请选择其他航班或舱位");
                        } else {
                            ToastUtil.show(EditMidApprovalActivity.this, msg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        stopRefresh();
                    }
                });
    }

    @SuppressWarnings("ConstantConditions")
    private void submitTrainOrder(final MidApprovalForm form) {
        MidApprovalTrainOrderInfo trainOrderInfo = ((MidApprovalTrainOrderInfo) orderInfo);
        final BookTrainRequest request = trainOrderInfo.getRequest();
        // The same flags as the flight submit are set on the request inside orderInfo, so a
        // resubmit keeps them.
        request.setForce_submit(true);
        request.setDuring_apply_info(form);

        request.setExceeded(true);

        ApiRequestFactory.bookTrainOrder(EditMidApprovalActivity.this, request, new ApiRequestListener<TrainOrderId>() {
            @Override
            public void onSuccess(TrainOrderId order) {
                handleOrder(order);

            }
            private void handleOrder(TrainOrderId order) {
                String msg = "费用审批申请已提交，审批时限为15分钟，请等待审核结果";
                // Success shows the dialog that leads to the train order detail for the returned
                // id.
                showSubmitSuccessDialog(order.getOrder_id(), msg);
            }

            @Override
            public void onFailure(long errCode, String msg, String errorData) {
                // The duplicate-booking code -5 is handled as for flights, with resubmit set on
                // the train request.
                if (errCode == -5) {
                    List<DoubleBookingInfo> infoList = JSON.parseArray(errorData,
                            DoubleBookingInfo.class);
                    DialogUtil.showDoubleBookingDialog(EditMidApprovalActivity.this, msg
                            , infoList,
                            Constants.ProductType.TRAIN,
                            new BaseLayoutDialog.DialogButtonListener() {
                                @Override
                                public void onOkClicked() {
                                    ((MidApprovalTrainOrderInfo) orderInfo).getRequest().setResubmit(true);

                                    // 重复提交单
                                    submitTrainOrder(form);
                                }

                                @Override
                                public void onCancelClicked() {

                                }
                            });
                } else {
                    ToastUtil.show(EditMidApprovalActivity.this, msg);
                }
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }
    @SuppressWarnings("ConstantConditions")
    private void submitHotelOrder(final MidApprovalForm form) {
        MidApprovalHotelOrderInfo hotelOrderInfo = ((MidApprovalHotelOrderInfo) orderInfo);
        final HotelCreateOrderRequest request = hotelOrderInfo.getRequest();
        // The flags are set on the hotel request stored in orderInfo, so the -5 resubmit path
        // sends the same object with resubmit added.
        request.setForce_submit(true);
        request.setDuring_apply_info(form);
        request.setExceeded(true);
        // 提交酒店单
        ApiRequestFactory.createHotelOrder(this, 1, request, new ApiRequestListener<HotelCreateOrderResult>() {
            @Override
            public void onSuccess(HotelCreateOrderResult result) {
               handleResult(result);

            }

            private void handleResult(HotelCreateOrderResult result) {
                String msg = "费用审批申请已提交，审批时限为15分钟，请等待审核结果";
                showSubmitSuccessDialog(result.getOrder_id(), msg);
            }

            @Override
            public void onFailure(long errCode, String msg, String errorData) {
                // Code 300014 offers a way back to hotel search, and -5 takes the
                // duplicate-booking path. Code 300001 and every other code show the server
                // message.
                if (errCode == 300014) {
                    showHotelSearchDialog(msg);
                } else if (errCode == -5) {
                    List<DoubleBookingInfo> infoList = JSON.parseArray(errorData,
                            DoubleBookingInfo.class);
                    DialogUtil.showDoubleBookingDialog(EditMidApprovalActivity.this, msg
                            , infoList,
                            Constants.ProductType.HOTEL,
                            new BaseLayoutDialog.DialogButtonListener() {
                                @Override
                                public void onOkClicked() {
                                    ((MidApprovalHotelOrderInfo) orderInfo).getRequest().setResubmit(true);

                                    // 重复提交单
                                    submitHotelOrder(form);
                                }

                                @Override
                                public void onCancelClicked() {

                                }
                            });
                } else if (errCode == 300001) {
                    ToastUtil.show(EditMidApprovalActivity.this, msg);
                } else {
                    ToastUtil.show(EditMidApprovalActivity.this, msg);
                }
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }

        });
    }

    @SuppressWarnings("ConstantConditions")
    private void submitDinnerOrder(final MidApprovalForm form) {
        // Unlike the travel types, the meal order is not changed in place: a fresh
        // PlaceOrderRequest is built on each call, and no duplicate-booking branch exists.
        MidApprovalMealOrderInfo mealOrderInfo = ((MidApprovalMealOrderInfo) orderInfo);
        final PlaceOrderRequest requestFrom = buildPlaceOrderRequest(form, mealOrderInfo);
        ApiRequestFactory.getPlaceOrder(this, requestFrom,
                new ApiRequestListener<PlaceOrderEntity>() {
                    @Override
                    public void onSuccess(PlaceOrderEntity response) {
                        handleEntity(response);
                    }

                    private void handleEntity(PlaceOrderEntity entity) {
                        // The meal success message leaves out the fifteen-minute approval limit
                        // stated by the travel messages.
                        String msg = "费用审批已提交，请等待审核结果";
                        showSubmitSuccessDialog(entity.getOrder_id(), msg);
                    }

                    @Override
                    public void onFailure(long errCode, String msg, String errorData) {
                        ToastUtil.show(EditMidApprovalActivity.this, msg);
                    }

                    @Override
                    public void onFinish() {
                        stopRefresh();
                    }
                });
    }

    @SuppressWarnings("ConstantConditions")
    private PlaceOrderRequest buildPlaceOrderRequest(MidApprovalForm form, MidApprovalMealOrderInfo mealOrderInfo) {
        PlaceOrderRequest placeOrderRequest = new PlaceOrderRequest();
        // A missing check result sends 0 for both the requested and the company-paid amount.
        placeOrderRequest.setRequest_price(mealOrderInfo.getCheckDinnerEntity() != null ? mealOrderInfo.getCheckDinnerEntity().getRequest_price() : 0);
        placeOrderRequest.setCompany_pay_amount(mealOrderInfo.getCheckDinnerEntity() != null ? mealOrderInfo.getCheckDinnerEntity().getCompany_pay_amount() :0);
        // Contact name and phone come from the signed-in user's prefs, not from the order.
        placeOrderRequest.setContact_name(UserPrefs.getInstance().getUserRealComName());
        placeOrderRequest.setContact_phone(UserPrefs.getInstance().getUserPhone());
        placeOrderRequest.setKoufu_shop_id(mealOrderInfo.getRestaurant().getKoufu_shop_id());
        placeOrderRequest.setShop_id(mealOrderInfo.getRestaurant().getShop_id());
        placeOrderRequest.setBranch_shop_name(mealOrderInfo.getRestaurant().getBranch_shop_name());
        placeOrderRequest.setShop_addr(mealOrderInfo.getRestaurant().getAddress());
        Remark remark = mealOrderInfo.getRemark();
        // Without a remark, the reason fields stay unset.
        if (remark != null) {
            placeOrderRequest.setReason(remark.getReason());
            placeOrderRequest.setReason_exp(remark.getDetail());
        }
        // The cost attribution is read without a null check, so the meal order info must carry
        // one.
        placeOrderRequest.setCost_attribution(mealOrderInfo.getCostAttribution().getId());
        placeOrderRequest.setAttribution_name(mealOrderInfo.getCostAttribution().getName());
        placeOrderRequest.setAttribution_category(mealOrderInfo.getCostAttribution().getCategory());

        placeOrderRequest.setPerson_count(mealOrderInfo.getPersonCount());
        // A missing exceed reason sends empty strings for both explanation fields.
        placeOrderRequest.setOver_explanation(mealOrderInfo.getExceedReason() != null ? mealOrderInfo.getExceedReason().getReason() : "");
        placeOrderRequest.setOver_explanation_exp(mealOrderInfo.getExceedReason() != null ? mealOrderInfo.getExceedReason().getDetail() : "");
        // A missing submit entity sends false for both submit flags.
        placeOrderRequest.setForce_sumbit(mealOrderInfo.getSubmitEntity() != null && mealOrderInfo.getSubmitEntity().isForce_sumbit());
        placeOrderRequest.setExceed_submit(mealOrderInfo.getSubmitEntity() != null && mealOrderInfo.getSubmitEntity().isExceed_submit());
        placeOrderRequest.setDuring_apply_info(form);

        placeOrderRequest.setUse_date(mealOrderInfo.getUse_date());
        placeOrderRequest.setUse_begin_time(mealOrderInfo.getUse_begin_time());
        placeOrderRequest.setUse_end_time(mealOrderInfo.getUse_end_time());
        return placeOrderRequest;
    }

    /**
     * Checks only the outbound status. Code 0 shows success with the new order id. Code 201001,
     * and any code not listed, offer reselecting a flight, the latter with a generic text. Code
     * 201002 only reports the message, and 201003 offers customer service or reselecting.
     */
    private void handleBookingResult(BookingOrderResponse response) {
        BookingOrderStatus outBoundStatus = response.getOutbound();
        if (outBoundStatus.getCode() == 0) {
            String msg = "费用审批申请已提交，审批时限为15分钟，请等待审核结果";
            showSubmitSuccessDialog(response.getOutbound().getData().getOrder_id(), msg);
        } else if (outBoundStatus.getCode() == 201001) {
            showReselectDialog(outBoundStatus.getMsg());
        } else if (outBoundStatus.getCode() == 201002) {
            showSubmitErrorDialog(outBoundStatus.getMsg());
        } else if (outBoundStatus.getCode() == 201003) {
            showContactServiceDialog(outBoundStatus.getMsg());
        } else {
            showReselectDialog("审批提交失败");
        }
    }

    private void showSubmitSuccessDialog(final String orderId, String msg) {
        SingleButtonDialog dailog = new SingleButtonDialog(this);
        dailog.setTitleText("提交成功");
        // The success dialog cannot be dismissed by back or an outside touch, so the only way out
        // is the button that opens the order.
        dailog.setCancelable(false);
        dailog.setCanceledOnTouchOutside(false);
        dailog.setPromptText(msg);
        dailog.setButtonText("知道了");
        dailog.setOnButtonClickListener(new SingleButtonDialog.SingleButtonClickListener() {
            @Override
            public void onButtonClick(Dialog dailog) {
                // Opens MainActivity with the order id and the detail page type matching the
                // service type.
                dailog.dismiss();
                //跳转到对应的订单详情页面
                switch (serviceType) {
                    case PLANE:
                        startActivity(MainActivity.createIntentWithOrder(EditMidApprovalActivity.this, orderId, MainActivity.PushSkipType.AIRLINE_ORDER_DETAIL));
                        break;
                    case HOTEL:
                        startActivity(MainActivity.createIntentWithOrder(EditMidApprovalActivity.this, orderId, MainActivity.PushSkipType.HOTEL_ORDER_DETAIL));
                        break;
                    case TRAIN:
                        startActivity(MainActivity.createIntentWithOrder(EditMidApprovalActivity.this, orderId, MainActivity.PushSkipType.TRAIN_ORDER_DETAIL));
                        break;
                    case DINNER:
                        startActivity(MainActivity.createIntentWithOrder(EditMidApprovalActivity.this, orderId, MainActivity.PushSkipType.DINING_ORDER_DETAIL));
                        break;
                }

            }
        });
        dailog.show();
    }

    /**
     * This dialog is cancelable, unlike the success dialog. Only its button leads to reselecting a
     * flight.
     */
    private void showReselectDialog(String msg) {
        SingleButtonDialog dialog = new SingleButtonDialog(this);
        dialog.setTitleText("提交失败");
        dialog.setPromptText(msg);
        dialog.setButtonText("重新选择");
        dialog.setOnButtonClickListener(new SingleButtonDialog.SingleButtonClickListener() {
            @Override
            public void onButtonClick(Dialog dialog) {
                dialog.dismiss();
                reselectAirTicket();
            }
        });
        dialog.show();
    }

    private void showSubmitErrorDialog(String msg) {
        SingleButtonDialog dialog = new SingleButtonDialog(this);
        dialog.setTitleText("提交失败");
        dialog.setPromptText(msg);
        dialog.setButtonText("知道了");
        dialog.setOnButtonClickListener(new SingleButtonDialog.SingleButtonClickListener() {
            @Override
            public void onButtonClick(Dialog dialog) {
                dialog.dismiss();
            }
        });
        // The cancel listener does nothing, so back only closes the dialog.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        dialog.show();
    }

    private void showContactServiceDialog(String msg) {
        TwoButtonDialog dialog = new TwoButtonDialog(this);
        dialog.setTitleText("提交失败");
        dialog.setPromptText(msg);
        // Not cancelable: the user must choose between contacting service and reselecting a
        // flight.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setLeftButtonText("联系客服");
        dialog.setRightButtonText("重新选择");
        dialog.setOnButtonClickListener(new TwoButtonDialog.TwoButtonClickListener() {
            @Override
            public void onLeftButtonClick(Dialog dialog) {
                dialog.dismiss();
                DialogUtil.showServiceDialog(EditMidApprovalActivity.this);
            }

            @Override
            public void onRightButtonClick(Dialog dialog) {
                dialog.dismiss();
                reselectAirTicket();
            }
        });
        dialog.show();
    }

    //重新选择机票
    public void reselectAirTicket() {
        // Rebuilds the flight search from the values held in BookingState. FLAG_ACTIVITY_CLEAR_TOP
        // brings an existing search activity forward and closes the activities above it.
        try {
            Intent intent = new Intent(this, AirTicketSearchActivity.class);
            BookingState state = BookingState.getInstance();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);    //会到顶部
            intent.putExtra("extra_key_airline_reselection_depart_city", state.getDepartCity());
            intent.putExtra("extra_key_airline_reselection_arrival_city", state.getArrivalCity());
            intent.putExtra("extra_key_airline_reselection_booking_mode", state.getBookingMode());
            intent.putExtra("extra_key_airline_reselection_depart_date", state.getDepartDate());
            startActivity(intent);
        } catch (NullPointerException e) {
            // If a NullPointerException is thrown while building the intent, this screen is simply
            // closed.
            finish();
        }
    }

    /**
     * Shown for hotel error 300014. Confirming opens MainActivity for hotel search, and cancel
     * does nothing.
     */
    private void showHotelSearchDialog(String msg) {
        DialogUtil.DialogListener2Btn dialogListener2Btn = new DialogUtil.DialogListener2Btn() {
            @Override
            public void onPositiveClick(View v) {
                Intent intent = MainActivity.createIntentForType(getBaseContext(), MainActivity.PushSkipType.HOTEL_SEARCH);
                startActivity(intent);
            }

            @Override
            public void onNegativeClick(View v) {

            }
        };
        DialogUtil.build2BtnDialog(this, msg, "确定", "取消", true, dialogListener2Btn).show();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the approver selector (request 769) with data replaces
        // approver. The node type stays as it was, and the new candidate's user id is what
        // buildApplyForm sends.
        if (resultCode == RESULT_OK && data != null && requestCode == 769) {
            approver = data.getParcelableExtra("RESULT_KEY_SELECT"); // 审批人
            mTvApprover.setText(approver.getName());
        }
    }
}
