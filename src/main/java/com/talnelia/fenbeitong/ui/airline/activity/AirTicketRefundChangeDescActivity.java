/*
 * Shows a selected flight seat's fare rules (cabin, face price, refund fee, change fee,
 * endorsement) and its baggage text for the outbound leg and, on round trips, the return leg, and
 * starts booking from there. One of the three static intent builders packs the extras. onCreate
 * reads them back, then setupViews picks visibility and the active tab, and updateViews fills the
 * prices and rule rows. The book button branches on the shared BookingState singleton. Depending
 * on the search type and mode, the path runs through a trip approval check, flightBookingCheck,
 * reason selection and flightCheckPrice, and ends in goToFillInOrder or the rescheduling screen. A
 * price refresh replaces seatInfo and re-renders the rows.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.BookingState;
import com.talnelia.fenbeitong.airline.TripPriceRequester;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.fragment.AirTicketSearchFragment;
import com.talnelia.fenbeitong.ui.airline.model.BackSeatItems;
import com.talnelia.fenbeitong.ui.airline.model.CheckPriceModel;
import com.talnelia.fenbeitong.ui.airline.model.CheckReason;
import com.talnelia.fenbeitong.ui.airline.model.Flight;
import com.talnelia.fenbeitong.ui.airline.model.SeatInfo;
import com.talnelia.fenbeitong.ui.airline.model.Stipulate;
import com.talnelia.fenbeitong.ui.approval.ApprovalCreateJourneyActivity;
import com.talnelia.fenbeitong.ui.approval.model.Journey;
import com.talnelia.fenbeitong.ui.approval.model.JourneyListCreate;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.citylist.model.AirlineCityModel;
import com.talnelia.fenbeitong.ui.order.model.FlightOrderDetail;
import com.talnelia.fenbeitong.ui.remark.MultiReasonActivity;
import com.talnelia.fenbeitong.ui.remark.model.Reason;
import com.talnelia.fenbeitong.ui.remark.model.Remark;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.annotation.Nullable;

public class AirTicketRefundChangeDescActivity extends BaseActivity {

    @Bind(R.id.tv_cabin_category)
    TextView mTvCabinCategory;
    @Bind(R.id.tv_ticket_price)
    TextView mTvTicketPrice;
    @Bind(R.id.view_separate_line)
    View mViewSeparateLine;
    @Bind(R.id.tv_bag_tag)
    TextView tv_bag_tag;
    @Bind(R.id.view_bag_line)
    View viewBagLine;
    @Bind(R.id.tv_stipulate_tag)
    TextView mTvStipulateTag;
    @Bind(R.id.ll_stipulate_container)
    LinearLayout mLlStipulateContainer;
    @Bind(R.id.tv_bag_rule)
    TextView tvBagRule;
    @Bind(R.id.btn_search)
    TextView mBtnBook;
    @Bind(R.id.rl_btn_book)
    RelativeLayout rlBtnBook;
    @Bind(R.id.btn_search_gray)
    TextView btnSearchGray;
    @Bind(R.id.pbCheck)
    ProgressBar mPbCheck;

    @Bind(R.id.tv_bag_rule_back)
    TextView tvBagRuleBack;
    @Bind(R.id.tvOutOrIn)
    TextView tvOutOrIn;
    @Bind(R.id.back_tvOutOrIn)
    TextView backTvOutOrIn;
    /**
     * Filled lazily from BookingState.getInstance(); every method that uses it null-checks it
     * first, so the methods can run in any order.
     */
    private BookingState airTicketSession;

    //去程座位信息
    private SeatInfo seatInfo;
    /**
     * When false, the bottom button reads as a back button and onClick only finishes. The default
     * from onCreate is true.
     */
    private boolean showMode;
    /**
     * Read only in show mode and otherwise left at 0. Together with lowestPrice it is sent to
     * flightBookingCheck, and it is also passed to the fill-in-order screen.
     */
    private long departTime;
    private double lowestPrice;

    /**
     * Created once by showLoading and reused; hideLoading, the price-result branches and onDestroy
     * dismiss or cancel it.
     */
    private ProgressDialog progressDialog;
    private Flight flight;
    private boolean isEndorse;
    private String orderId;
    private ArrayList<FlightOrderDetail.PassengerListBean> passengerList;
    /**
     * Built by prepareBookingRequest before any search-type-1 path can reach goToFillInOrder,
     * which hands its price result to the fill-in-order screen; onDestroy cancels it.
     */
    TripPriceRequester bookingRequest;
    private Flight backFlight;
    /**
     * Also decides whether onCreate reads the back seat, back flight and seatItem extras; those
     * three stay null on one-way trips.
     */
    private boolean isReturn;//判断去程是否为往返
    private SeatInfo backSeatInfo;//返程座位信息
    /**
     * Holds both legs' seats, the round-trip total price and both legs' stipulates; updateViews
     * reads the price and baggage text from it only when isReturn is set.
     */
    private BackSeatItems.SeatItemsBean seatItem;
    @Bind(R.id.ll_stipulate_back_container)
    LinearLayout llStipulateBackContainer;

    @Bind(R.id.view_stipulate_line)
    View viewStipulateLine;
    /**
     * 1 selects the fare-rule tab, and any other value selects the baggage tab. The value comes
     * from the intent (default 1) and is later set to 1 or 2 by the tab clicks.
     */
    private int switchType;

    /**
     * Base intent shared by the other two builders. The seat is required because onCreate and
     * setupViews dereference it without a null check.
     */
    public static Intent newIntent(Context context, SeatInfo seatInfo, long departTime, double lowestPrice, boolean showMode) {
        Intent intent = new Intent(context, AirTicketRefundChangeDescActivity.class);
        intent.putExtra("air_ticket_refund_change_seat", seatInfo);
        intent.putExtra("extra_key_depart_time", departTime);
        intent.putExtra("extra_key_lowest_price", lowestPrice);
        intent.putExtra("air_ticket_refund_change_show_mode", showMode);
        return intent;
    }

    /**
     * Adds the endorsement, order, passenger, flight and round-trip flags on top of newIntent, but
     * puts no back seat or seatItem extras.
     */
    public static Intent newEndorseIntent(Context context, SeatInfo seatInfo, long departTime, double lowestPrice,
                                          boolean showMode, boolean isEndorse, String orderId, ArrayList<FlightOrderDetail.PassengerListBean> passengerList
            , Flight flight, boolean isReturn, int switchType) {
        Intent intent = newIntent(context, seatInfo, departTime, lowestPrice, showMode).putExtra("extra_key_is_endorse", isEndorse);
        intent.putExtra("order_id", orderId);
        intent.putParcelableArrayListExtra("passenger_list", passengerList);
        intent.putExtra("extra_data", flight);
        intent.putExtra("extra_key_is_return", isReturn);
        intent.putExtra("extra_switch_type", switchType);
        return intent;
    }

    /**
     * Takes the outbound seat from seatItemBean's go item and the return seat from its back item,
     * and also stores the whole bean so the total price and both stipulates reach updateViews.
     */
    public static Intent newReturnIntent(Context context, long departTime, double lowestPrice,
                                         boolean showMode, boolean isEndorse, String orderId, ArrayList<FlightOrderDetail.PassengerListBean> passengerList
            , Flight flight, Flight backFlight, BackSeatItems.SeatItemsBean seatItemBean, boolean isReturn, int switchType) {
        Intent intent = newIntent(context, seatItemBean.getGo_seat_item(), departTime, lowestPrice, showMode).putExtra("extra_key_is_endorse", isEndorse);
        intent.putExtra("order_id", orderId);
        intent.putExtra("air_ticket_refund_change_back_seat", seatItemBean.getBack_seat_item());
        intent.putParcelableArrayListExtra("passenger_list", passengerList);
        intent.putExtra("extra_data", flight);
        intent.putExtra("extra_key_back_flight", backFlight);
        intent.putExtra("extra_key_is_return", isReturn);
        intent.putExtra("extra_key_SEATINFO_RE", seatItemBean);
        intent.putExtra("extra_switch_type", switchType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air_ticket_refund_change_desc);
        ButterKnife.bind(this);
        if (airTicketSession == null) {
            airTicketSession = BookingState.getInstance();
        }
        // Read through getExtras(), so launching without extras fails here. Every builder puts the
        // seat extra.
        seatInfo = (SeatInfo) getIntent().getExtras().get("air_ticket_refund_change_seat");
        showMode = getIntent().getBooleanExtra("air_ticket_refund_change_show_mode", true);
        if (showMode) {
            departTime = getIntent().getLongExtra("extra_key_depart_time", 0);
            lowestPrice = getIntent().getDoubleExtra("extra_key_lowest_price", 0);
        }
        isEndorse = getIntent().getBooleanExtra("extra_key_is_endorse", false);
        orderId = getIntent().getStringExtra("order_id");
        passengerList = getIntent().getParcelableArrayListExtra("passenger_list");
        flight = getIntent().getParcelableExtra("extra_data");
        isReturn = getIntent().getBooleanExtra("extra_key_is_return", false);
        // A missing extra falls back to 1, so the fare-rule tab shows first.
        switchType = getIntent().getIntExtra("extra_switch_type", 1);
        if (isReturn) {
            backSeatInfo = (SeatInfo) getIntent().getExtras().get("air_ticket_refund_change_back_seat");
            backFlight = (Flight) getIntent().getExtras().get("extra_key_back_flight");
            seatItem = (BackSeatItems.SeatItemsBean) getIntent().getExtras().get("extra_key_SEATINFO_RE");
        }
        // setupViews must run before updateViews, because it hides the return-leg views that
        // updateViews only fills on round trips.
        setupViews();
        updateViews();
    }

    private void setupViews() {
        if (!showMode) {
            mViewSeparateLine.setVisibility(View.GONE);
            mBtnBook.setText(getResources().getString(R.string.airline_refund_change_button_back));
        }

        // With no tickets left, the grey button replaces the book row, so onClick cannot be
        // reached.
        if (!seatInfo.isHasTicket()) {
            rlBtnBook.setClickable(false);
            btnSearchGray.setVisibility(View.VISIBLE);
            rlBtnBook.setVisibility(View.GONE);
        }
        if (!isReturn) {//不是往返，隐藏布局
            hideBackTripViews();
        }
        // Applies the initial tab only after the one-way hiding, since both tab methods touch the
        // return-leg views only when isReturn is set.
        switchRuleTab();
    }

    private void switchRuleTab() {
        if (switchType == 1) {
            showStipulateTab();
        } else {
            showBagTab();
        }
    }

    /**
     * The active tab label gets #333333 and its underline shows, while the inactive one gets
     * #999999.
     */
    private void showStipulateTab() {
        mTvStipulateTag.setTextColor(Color.parseColor("#333333"));
        viewStipulateLine.setVisibility(View.VISIBLE);
        tv_bag_tag.setTextColor(Color.parseColor("#999999"));
        viewBagLine.setVisibility(View.GONE);
        tvBagRule.setVisibility(View.GONE);
        tvBagRuleBack.setVisibility(View.GONE);
        mLlStipulateContainer.setVisibility(View.VISIBLE);
        // The return container is shown only on round trips; on one-way trips it stays hidden as
        // hideBackTripViews left it.
        if (isReturn) {
            tvBagRuleBack.setVisibility(View.GONE);
            llStipulateBackContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The mirror image of showStipulateTab: baggage text is shown and the rule containers are
     * hidden.
     */
    private void showBagTab() {
        mTvStipulateTag.setTextColor(Color.parseColor("#999999"));
        viewStipulateLine.setVisibility(View.GONE);
        tv_bag_tag.setTextColor(Color.parseColor("#333333"));
        viewBagLine.setVisibility(View.VISIBLE);
        tvBagRule.setVisibility(View.VISIBLE);
        mLlStipulateContainer.setVisibility(View.GONE);
        if (isReturn) {
            tvBagRuleBack.setVisibility(View.VISIBLE);
            llStipulateBackContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Hides every return-leg view for one-way trips; no method shows them again unless isReturn is
     * set.
     */
    private void hideBackTripViews() {
        tvOutOrIn.setVisibility(View.GONE);
        backTvOutOrIn.setVisibility(View.GONE);
        llStipulateBackContainer.setVisibility(View.GONE);
        tvBagRuleBack.setVisibility(View.GONE);

    }

    @Override
    @OnClick(R.id.rl_btn_book)
    public void onClick(View view) {
        super.onClick(view);
        // isRealClick is an inherited flag, and only when it is set does a click proceed.
        if (isRealClick) {
            switch (view.getId()) {
                case R.id.rl_btn_book:
                    // Outside show mode the button only closes the screen.
                    if (!showMode) {
                        finish();
                        return;
                    }
                    if (airTicketSession == null) {
                        airTicketSession = BookingState.getInstance();
                    }
                    // Search type 1 goes through prepareBookingRequest and the booking check
                    // unless this is an endorsement, which goes straight to rescheduling. Other
                    // search types skip both checks: one-way bookings run the price check, and
                    // round trips go straight to filling in the order.
                    if (airTicketSession.getSearchType() == 1) {
                        if (isEndorse) {
                            startActivity(FlightCommitReschedulingActivity.createIntent(this,
                                    flight, passengerList, seatInfo, orderId));
                        } else {
                            prepareBookingRequest();
                        }
                    } else {
                        if (airTicketSession.getBookingMode() == AirTicketSearchFragment.BookingMode.ONEWAY) {
                            checkPriceAndBook(seatInfo);
                        } else {
                            goToFillInOrder(seatInfo);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Hides and disables the book row and shows the spinner during the request; onFinish restores
     * both whatever the outcome, so a failure only shows a toast.
     */
    private void checkFlightBooking() {
        rlBtnBook.setVisibility(View.INVISIBLE);
        rlBtnBook.setEnabled(false);
        mPbCheck.setVisibility(View.VISIBLE);
        ApiRequestFactory.flightBookingCheck(this,
                departTime,
                lowestPrice,
                seatInfo.getPrice_info().getSale_price(),
                new ApiRequestListener<List<CheckReason>>() {
                    @Override
                    public void onSuccess(List<CheckReason> response) {
                        handleCheckResult(response);
                    }

                    private void handleCheckResult(List<CheckReason> response) {
                        // When no reasons come back, booking continues exactly as in the
                        // non-type-1 branch of onClick.
                        if (ListUtil.isEmpty(response)) {
                            if (airTicketSession.getBookingMode() == AirTicketSearchFragment.BookingMode.ONEWAY) {
                                checkPriceAndBook(seatInfo);
                            } else {
                                goToFillInOrder(seatInfo);
                            }
                        } else {
                            // Otherwise the user must pick a reason for each returned check, and
                            // the flow resumes in onActivityResult.
                            showCheckReasons(response);
                        }
                    }

                    @Override
                    public void onFailure(long failCode, String msg, @Nullable String url) {
                        ToastUtil.show(AirTicketRefundChangeDescActivity.this, msg);
                    }

                    @Override
                    public void onFinish() {
                        rlBtnBook.setEnabled(true);
                        rlBtnBook.setVisibility(View.VISIBLE);
                        mPbCheck.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * The two branches differ only in the city ids. Round trips use the session's depart and
     * arrival codes, and one-way trips use the seat items' area ids. Both use the depart date for
     * start and end time. The listener passed to build receives the outcome: success continues to
     * checkFlightBooking, and failure offers to create an approval.
     */
    private void prepareBookingRequest() {
        if (isReturn) {
            bookingRequest = new TripPriceRequester.Builder()
                    .setContext(this)
                    .setStartCityId(BookingState.getInstance().getDepartCode())
                    .setArrivalCityId(BookingState.getInstance().getArrivalCode())
                    .setStartTime(DateUtil.getYYYYMMDDHHMMSSDate(BookingState.getInstance().getDepartDate()))
                    .setEndTime(DateUtil.getYYYYMMDDHHMMSSDate(BookingState.getInstance().getDepartDate()))
                    .setClientVersion(DeviceInfo.versionName)
                    .setTripType(TripPriceRequester.TripType.FLIGHT)
                    .build(new TripPriceRequester.TripPriceListener() {
                        @Override
                        public void onSuccess(String msg) {
                            checkFlightBooking();
                        }

                        @Override
                        public void onFailure(String code) {
                            showNoApprovalDialog(seatInfo);
                        }
                    });
        } else {
            bookingRequest = new TripPriceRequester.Builder()
                    .setContext(this)
                    .setStartCityId(BookingState.getInstance().getSeatItems().getDeparture_area_id())
                    .setArrivalCityId(BookingState.getInstance().getSeatItems().getArrival_area_id())
                    .setStartTime(DateUtil.getYYYYMMDDHHMMSSDate(BookingState.getInstance().getDepartDate()))
                    .setEndTime(DateUtil.getYYYYMMDDHHMMSSDate(BookingState.getInstance().getDepartDate()))
                    .setClientVersion(DeviceInfo.versionName)
                    .setTripType(TripPriceRequester.TripType.FLIGHT)
                    .build(new TripPriceRequester.TripPriceListener() {
                        @Override
                        public void onSuccess(String msg) {
                            checkFlightBooking();
                        }

                        @Override
                        public void onFailure(String code) {
                            showNoApprovalDialog(seatInfo);
                        }
                    });
        }
    }

    /**
     * Tells the user that no approval form is available and asks them to submit one, or wait for a
     * pending approval. Only the negative-click callback acts, by starting approval creation; the
     * positive callback does nothing.
     */
    private void showNoApprovalDialog(final SeatInfo seatInfo) {
        DialogUtil.build2BtnTitleDialog(this,
                "无可用申请单",
                "请提交申请单，若已提交申请等待审批结果",
                "取消",
                "创建申请单",
                true,
                new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View view) {

                    }

                    @Override
                    public void onNegativeClick(View view) {
                        startCreateApproval(seatInfo);
                    }
                }).show();
    }

    /**
     * Builds one flight journey from the session's cities and depart date, the seat items' area
     * ids and the outbound flight's airports and terminals. The estimated amount truncates the
     * sale price, so 1234.9 becomes 1234.
     */
    private void startCreateApproval(SeatInfo seatInfo) {
        if (airTicketSession == null) {
            airTicketSession = BookingState.getInstance();
        }
        AirlineCityModel departCity = airTicketSession.getDepartCity();
        AirlineCityModel arrival = airTicketSession.getArrivalCity();
        Calendar departDate = airTicketSession.getDepartDate();
        startActivity(ApprovalCreateJourneyActivity.newIntent(this,
                new JourneyListCreate.Builder()
                        .setItemType(Journey.FLIGHT)
                        .setStart_city_name(departCity.getName())
                        .setStart_city_id(BookingState.getInstance().getSeatItems().getDeparture_area_id())
                        .setArrival_city_name(arrival.getName())
                        .setArrival_city_id(BookingState.getInstance().getSeatItems().getArrival_area_id())
                        .setStart_time(DateUtil.getYYYY_MM_ddString(departDate))
                        .setEstimated_amount((int) seatInfo.getPrice_info().getSale_price())
                        .setStation(BookingState.getInstance().getOutboundFlight().getStarting_airport(),
                                BookingState.getInstance().getOutboundFlight().getStarting_terminal(),
                                BookingState.getInstance().getOutboundFlight().getDestination_airport(),
                                BookingState.getInstance().getOutboundFlight().getDestination_terminal()
                        )
                        .createJourneyList()
                , Constants.ExpenseType.TRAVEL
        ));
    }

    /**
     * Stores the chosen seats in the shared session before leaving, because the next screens read
     * them from BookingState rather than from the intent.
     */
    private void goToFillInOrder(SeatInfo seatInfo) {
        if (airTicketSession == null) {
            airTicketSession = BookingState.getInstance();
        }
        airTicketSession.setOutboundSeatInfo(seatInfo);
        if (isReturn) {
            airTicketSession.setReturnSeatInfo(backSeatInfo);
            airTicketSession.setBackSeatItemsBean(seatItem);
        }
        // Endorsement wins over search type. Search type 1 goes to the company fill-in screen with
        // the approval price result, and any other type goes to the personal screen.
        if (isEndorse) {
            startActivity(FlightCommitReschedulingActivity.createIntent(this, flight, passengerList, seatInfo, orderId));
        } else if (airTicketSession.getSearchType() == 1) {
            startActivity(AirTicketFillInOrderActivity.newIntent(this,
                    departTime, bookingRequest.getPriceResult()));
        } else {
            startActivity(AirTicketFillInOrderForPersonActivity.createIntent(this));
        }
        // Finishing removes this screen, so back navigation from the order screen skips it.
        finish();
    }

    /**
     * Turns each check result into a Reason whose remarks all start unselected, then opens the
     * multi-reason picker under REQ_CODE_SELECT_RESON.
     */
    private void showCheckReasons(List<CheckReason> response) {
        ArrayList<Reason> reasons = new ArrayList<>();
        String msgTxt = "";
        for (CheckReason r : response) {
            Reason reason = new Reason();
            reason.setType(r.getType());
            reason.setTitle(r.getCheck_reason());
            msgTxt = msgTxt + r.getCheck_reason() + "。";
            ArrayList<Remark> remarkList = new ArrayList<>();
            for (String rem : r.getReasons()) {
                remarkList.add(new Remark(rem, false));
            }
            reason.setRemarks(remarkList);
            reasons.add(reason);
        }
        startActivityForResult(MultiReasonActivity.createIntent(this, MultiReasonActivity.ReasonType.REASON_BOOKING, reasons), REQ_CODE_SELECT_RESON);
    }

    private static final int REQ_CODE_SELECT_RESON = 101;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; a cancelled picker leaves the user on this screen with the
        // book row re-enabled.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_CODE_SELECT_RESON:
                    handleReasonResult(data);
                    break;
            }
        }
    }

    /**
     * Converts the selected remark of each returned Reason back into a CheckReason, saves them as
     * the outbound reasons in the session, and continues to the order screen.
     */
    private void handleReasonResult(Intent data) {
        ArrayList<Reason> raws = data.getParcelableArrayListExtra("result_key_reasons");
        ArrayList<CheckReason> reasons = new ArrayList<>();
        for (Reason reason : raws) {
            CheckReason r = new CheckReason();
            r.setType(reason.getType());
            r.setReason(reason.getSelectedRemark().getReason());
            r.setComment(reason.getSelectedRemark().getDetail());
            reasons.add(r);
        }
        if (airTicketSession == null) {
            airTicketSession = BookingState.getInstance();
        }
        airTicketSession.setOutboundReasons(reasons);
        goToFillInOrder(seatInfo);
    }

    private void updateViews() {
        if (isEndorse) {
        }
        if (showMode) {
            if (isReturn) {//往返
                mTvCabinCategory.setText(seatInfo.getSeat_msg());
            } else {
                // The discount suffix shows only when the discount is neither full price nor near
                // zero. For example, 0.75 passes both tests (1 - 0.75 = 0.25 > 0.001), while 1.0
                // and 0 show the seat message alone.
                if ((1f - seatInfo.getDiscount()) <= 0.001 || seatInfo.getDiscount() < 0.001) {
                    mTvCabinCategory.setText(seatInfo.getSeat_msg());
                } else {
                    mTvCabinCategory.setText(seatInfo.getSeat_msg() + " " + StringUtil.formatDiscountWith(seatInfo.getDiscount()));
                }
            }
            // Round trips show seatItem's combined total. One-way trips show newPrice once a price
            // refresh has set changePrice, and otherwise the sale price.
            if (isReturn) {
                mTvTicketPrice.setText(PriceFormatUtil.oneDecimalPlaces(seatItem.getTotal_sale_price()));
            } else {
                if (seatInfo.isChangePrice()) {
                    mTvTicketPrice.setText(PriceFormatUtil.oneDecimalPlaces(seatInfo.getNewPrice()));
                } else {
                    mTvTicketPrice.setText(PriceFormatUtil.oneDecimalPlaces(seatInfo.getPrice_info().getSale_price()));
                }
            }
        }

        // Rows are reused in place: existing children get new text, missing ones are appended, and
        // surplus ones are removed. With 5 entries and 3 existing rows, for example, 3 rows are
        // updated and 2 are added; with 2 entries and 4 rows, 2 are updated and 2 are removed.
        if (isReturn) {//往返，添加返程的退改签信息
            List<String> backStipulateList = buildBackStipulateList();
            int existItems = llStipulateBackContainer.getChildCount();
            for (int i = 0; i < backStipulateList.size(); i++) {
                // The separator splits back what addStipulateItem joined, so item[0] is the label
                // and item[1] the value.
                String[] item = backStipulateList.get(i).split("`@￥");
                if (i < existItems) {
                    ((TextView) (((ViewGroup) llStipulateBackContainer.getChildAt(i)).getChildAt(0)))
                            .setText(item[0]);
                    ((TextView) (((ViewGroup) llStipulateBackContainer.getChildAt(i)).getChildAt(1)))
                            .setText(item[1]);
                } else {
                    llStipulateBackContainer.addView(createStipulateRow(item));
                }
            }
            if (backStipulateList.size() < llStipulateBackContainer.getChildCount()) {
                llStipulateBackContainer.removeViews(backStipulateList.size(), llStipulateBackContainer.getChildCount() - backStipulateList.size());
            }
        }
        List<String> stipulateList = buildGoStipulateList();
        int existItem = mLlStipulateContainer.getChildCount();
        for (int i = 0; i < stipulateList.size(); i++) {
            String[] item = stipulateList.get(i).split("`@￥");
            if (i < existItem) {
                ((TextView) (((ViewGroup) mLlStipulateContainer.getChildAt(i)).getChildAt(0)))
                        .setText(item[0]);
                ((TextView) (((ViewGroup) mLlStipulateContainer.getChildAt(i)).getChildAt(1)))
                        .setText(item[1]);
            } else {
                mLlStipulateContainer.addView(createStipulateRow(item));
            }
        }

        if (stipulateList.size() < mLlStipulateContainer.getChildCount()) {
            mLlStipulateContainer.removeViews(stipulateList.size(), mLlStipulateContainer.getChildCount() - stipulateList.size());
        }
        // Round trips take each leg's baggage text from seatItem's go and back stipulates; one-way
        // trips read it from seatInfo.
        if (isReturn) {//往返,取出对应的baggage信息
            tvBagRule.setText(seatItem.getGo_stipulate().getBaggage_info().getBaggage_context());
            tvBagRuleBack.setText(seatItem.getBack_stipulate().getBaggage_info().getBaggage_context());
        } else {
            //行李信息
            tvBagRule.setText(seatInfo.getStipulate().getBaggage_info().getBaggage_context());
        }

    }

    /**
     * The row layout must have the label TextView as child 0 and the value TextView as child 1,
     * the same positions updateViews writes when it reuses rows.
     */
    private ViewGroup createStipulateRow(String[] item) {
        ViewGroup child = (ViewGroup) View.inflate(this, R.layout.item_stipulate_detail, null);
        ((TextView) (child.getChildAt(0))).setText(item[0]);
        ((TextView) (child.getChildAt(1))).setText(item[1]);
        return child;
    }

    /**
     * Rows come in a fixed order. Cabin and face price always have text because of the appended
     * suffix or currency sign, so a non-endorsement list has 2 to 5 rows, while an endorsement
     * list drops the face price and has 1 to 4.
     */
    private List<String> buildGoStipulateList() {
        List<String> stipulateList = new ArrayList<>();
        Stipulate stipulate = seatInfo.getStipulate();

        addStipulateItem(stipulateList, "舱位", stipulate.getCabin() + "舱");
        if (!isEndorse) {//改签时不显示票面价
            addStipulateItem(stipulateList, "票面价", "\u00a5" + stipulate.getPar_price() + "(不含税)");
        }
        addStipulateItem(stipulateList, "退票费", stipulate.getRefund_stipulate());
        addStipulateItem(stipulateList, "改期费", stipulate.getChange_stipulate());
        addStipulateItem(stipulateList, "签转", stipulate.getModify_stipulate());
        return stipulateList;
    }

    /**
     * 返程退改签信息
     */
    private List<String> buildBackStipulateList() {
        // Built the same way as buildGoStipulateList, but from backSeatInfo, which is non-null
        // only on round trips.
        List<String> stipulateList = new ArrayList<>();
        Stipulate stipulate = backSeatInfo.getStipulate();
        addStipulateItem(stipulateList, "舱位", stipulate.getCabin() + "舱");
        if (!isEndorse) {//改签时不显示票面价
            addStipulateItem(stipulateList, "票面价", "\u00a5" + stipulate.getPar_price() + "(不含税)");
        }
        addStipulateItem(stipulateList, "退票费", stipulate.getRefund_stipulate());
        addStipulateItem(stipulateList, "改期费", stipulate.getChange_stipulate());
        addStipulateItem(stipulateList, "签转", stipulate.getModify_stipulate());
        return stipulateList;
    }

    /**
     * Skips empty values and joins the label and value with the separator that updateViews splits
     * on.
     */
    private void addStipulateItem(List<String> stipulateList, String key, String val) {
        if (!StringUtil.isEmpty(val)) {
            stipulateList.add(key + "`@￥" + val);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the loading dialog and any trip price request that prepareBookingRequest
        // started.
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        if (bookingRequest != null) {
            bookingRequest.cancelRequest();
        }
    }

    /*------------------- begin of priceCheck逻辑--------------------*/
    private void checkPriceAndBook(final SeatInfo seatInfo) {
        // Codes are handled as their own dialog texts describe: 401005 means bookable, 401001 and
        // 401004 mean the fare changed and can be refreshed, 401002 means the cabin is sold out,
        // and 401003 means a lower price was found. Any other code, or a null response, leads only
        // to the loading being hidden in onFinish.
        showLoading();
        ApiRequestFactory.flightCheckPrice(this, seatInfo, new ApiRequestListener<CheckPriceModel>() {
            @Override
            public void onSuccess(CheckPriceModel response) {
                handlePriceResult(response);
            }

            private void handlePriceResult(final CheckPriceModel response) {
                if (response != null) {
                    final String price_code = response.getPrice_code();
                    if ("401005".equals(price_code)) {//此仓位可预订
                        goToFillInOrder(seatInfo);
                    } else if ("401001".equals(price_code)) {
                        // The dialog is dismissed before the result dialog opens, so the spinner
                        // does not sit over it; onFinish dismissing it again does no harm.
                        progressDialog.dismiss();
                        showPriceChangeDialog("票价发生变动", "(" + price_code + ")当前舱位票价发生变动，" +
                                "点击刷新获取最新价格", "刷新", response, seatInfo);
                    } else if ("401004".equals(price_code)) {
                        progressDialog.dismiss();
                        showPriceChangeDialog("票价发生变动", "(" + price_code + ")当前舱位票价发生变动，" +
                                "点击刷新获取最新价格", "刷新", response, seatInfo);
                    } else if ("401002".equals(price_code)) {
                        progressDialog.dismiss();
                        showPriceChangeDialog("当前舱位已无票", "(" + price_code + ")当前舱位已无票，请选择其他舱位", "去选择", response, seatInfo);
                        // Sold out also switches the screen to the grey button, as setupViews does
                        // for a seat without tickets.
                        rlBtnBook.setClickable(false);
                        btnSearchGray.setVisibility(View.VISIBLE);
                        rlBtnBook.setVisibility(View.GONE);
                    } else if ("401003".equals(price_code)) {
                        progressDialog.dismiss();
                        showPriceChangeDialog("为您找到更低的价格", "为您找到更低的价格，请尽快下单！", "去下单", response, seatInfo);
                    }
                }
            }

            @Override
            public void onFailure(long failCode, String msg, @Nullable String url) {
                ToastUtil.show(AirTicketRefundChangeDescActivity.this, msg);
                hideLoading();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * The button's action depends on the price code. A lower price books the returned seat
     * directly, and sold out closes the screen. A fare change adopts the returned seat with the
     * new price and re-renders, so the user taps book again at the updated price.
     */
    private void showPriceChangeDialog(String title, String s, String btn, final CheckPriceModel response, final SeatInfo seatInfo) {
        DialogUtil.build1BtnTitleDialog(this, title, s, btn, false, new DialogUtil.DialogListener1Btn() {
            @Override
            public void onPositiveClick(View view) {
                if ("401003".equals(response.getPrice_code())) {
                    goToFillInOrder(response.getSeatItem());
                } else if ("401002".equals(response.getPrice_code())) {
                    finish();
                } else {
                    AirTicketRefundChangeDescActivity.this.seatInfo = response.getSeatItem();
                    AirTicketRefundChangeDescActivity.this.seatInfo.setChangePrice(true);
                    AirTicketRefundChangeDescActivity.this.seatInfo.setNewPrice(response.getNew_sale_price());
                    // The rule rows are cleared so updateViews rebuilds them from the returned
                    // seat's stipulate.
                    mLlStipulateContainer.removeAllViews();
                    updateViews();
                }
            }
        }).show();
    }

    /**
     * The dialog is built once and then shown again on each price check; setCancelable(true) lets
     * the user dismiss it by pressing back.
     */
    private void showLoading() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("正在为您核验剩余票量及价格");
            progressDialog.setCancelable(true);
        }
        progressDialog.show();
    }

    private void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /*---------------------- end of priceCheck逻辑--------------------*/

    @OnClick(R.id.close)
    public void onViewClicked() {
        finish();
    }

    /**
     * Each tab header sets switchType to its tab and re-applies it, so later calls to
     * switchRuleTab keep the same tab.
     */
    @OnClick({R.id.ll_stipulate_rule, R.id.ll_bag_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_stipulate_rule:
                switchType = 1;
                switchRuleTab();
                break;
            case R.id.ll_bag_rule:
                switchType = 2;
                switchRuleTab();
                break;
        }
    }
}
