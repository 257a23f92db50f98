/*
 * Prepares and submits a flight order for a one-way or round trip. The outbound and optional
 * inbound booking parameters and the passenger list arrive in the launching intent and fill the
 * trip, passenger, contact and price panels. A pre-order request then returns the prices, coupon
 * and insurance state, and the segment booking info. Submitting sends a booking request. Its
 * result either opens a pay dialog or is mapped by response or error code to dialogs that retry,
 * reselect a flight, start an approval or collect an over-rule reason. The two parameter objects
 * are shared mutable state: coupon code, exceed info, price info, vendor and the resubmit and
 * can-order flags are written into them before each resubmission, and setSubmitting locks and
 * unlocks the submit button around every round trip.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import com.talnelia.fenbeitong.airline.BookingState;
import com.talnelia.fenbeitong.airline.HaiTianRemarkHelper;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.Constants.ProductType;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseLayoutDialog;
import com.talnelia.fenbeitong.ui.airline.dialog.CreateOrderDialog;
import com.talnelia.fenbeitong.ui.airline.dialog.PayDialog;
import com.talnelia.fenbeitong.ui.airline.dialog.SingleButtonDialog;
import com.talnelia.fenbeitong.ui.airline.dialog.TwoButtonDialog;
import com.talnelia.fenbeitong.ui.airline.fragment.AirTicketSearchFragment;
import com.talnelia.fenbeitong.ui.airline.model.AirlineErrorResult;
import com.talnelia.fenbeitong.ui.airline.model.BookingOrderResponse;
import com.talnelia.fenbeitong.ui.airline.model.BookingOrderStatus;
import com.talnelia.fenbeitong.ui.airline.model.ChangePriceBean;
import com.talnelia.fenbeitong.ui.airline.model.Flight;
import com.talnelia.fenbeitong.ui.airline.model.FlightBookingOrderParam;
import com.talnelia.fenbeitong.ui.airline.model.FlightPreOrderResponse;
import com.talnelia.fenbeitong.ui.airline.model.FlightPriceChangeResult;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.airline.model.PayResponse;
import com.talnelia.fenbeitong.ui.airline.model.SegmentInfo;
import com.talnelia.fenbeitong.ui.approval.model.EditMidApprovalNewActivity;
import com.talnelia.fenbeitong.ui.approval.model.MidApprovalFlightOrderInfo;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.companion.model.PassengerListRequest;
import com.talnelia.fenbeitong.ui.coupon.activity.CouponSelectActivity;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.dialog.BreakRuleNewDialog;
import com.talnelia.fenbeitong.ui.dialog.model.BreakRuleNewResponse;
import com.talnelia.fenbeitong.ui.dialog.model.DoubleBookingInfo;
import com.talnelia.fenbeitong.ui.insurance.model.Insurance;
import com.talnelia.fenbeitong.ui.order.FlightOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.PaySuccessActivity;
import com.talnelia.fenbeitong.ui.remark.RemarkActivity;
import com.talnelia.fenbeitong.ui.remark.model.Remark;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import com.talnelia.fenbeitong.view.StringUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Activity that owns the whole pre-order flow: it renders the data once in onCreate, then reacts
 * to the server replies, dialog buttons and results from child screens by mutating the booking
 * parameters and sending the request again.
 */
public class FlightPreOrderActivity extends BaseActivity {

    @Bind(R.id.fbb_balance)
    TextView fbbBalance;
    @Bind(R.id.recycler_custom)
    RecyclerView recyclerCustom;
    /**
     * 0 when no inbound parameter was passed and 1 otherwise, as set in initData. It chooses the
     * merged round-trip price rows, the booking-result branch and the pay-result branch.
     */
    private int tripType;
    /**
     * Request body for the outbound leg, sent by both the pre-order and the booking calls. Many
     * handlers below rewrite its fields before calling submitOrder again.
     */
    private FlightBookingOrderParam outboundParam;
    /**
     * Request body for the return leg. It is null for a one-way trip, which is why every write to
     * it is guarded by a null check.
     */
    private FlightBookingOrderParam inboundParam;
    /**
     * Passenger list from the intent. Its size is the count shown on the price rows and in the
     * price-change bean.
     */
    private ArrayList<PassengerResponse> passengers;
    @Bind(R.id.pb_progress)
    ProgressBar mPbProgress;
    /**
     * Shared BookingState instance holding the search selections: cities, booking mode, flights,
     * seat info and dates. It is restored from the saved bundle when the activity is recreated.
     */
    private BookingState bookingManager;
    /**
     * True while the price-detail panel is open. It is always reassigned from the return value of
     * AnimatorUtil.showFilterLayout, so the flag follows the animation helper's own result.
     */
    private boolean priceDetailExpanded = false;
    /**
     * Adapter that lists the outbound parameter's custom remark fields in recyclerCustom.
     */
    private BaseQuickAdapter<CustomFieldBean, BaseViewHolder> customFieldAdapter;
    /**
     * Title text shared by every SingleButtonDialog and TwoButtonDialog built in this class.
     */
    private final String orderTitle = "订单提示";

    @Bind(R.id.img_top_notice)
    ImageView mImgTopNotice;
    @Bind(R.id.linear_top_notice)
    LinearLayout mLinearTopNotice;
    @Bind(R.id.frame_top_notice)
    FrameLayout mFrameTopNotice;
    @Bind(R.id.text_top_notice)
    TextView mTextTopNotice;

    @Bind(R.id.text_company)
    TextView text_company;
    @Bind(R.id.text_remark_reason)
    TextView mTextRemarkReason;
    @Bind(R.id.text_remark_detail)
    TextView mTextRemarkDetail;
    @Bind(R.id.ll_flight_pre_order_info_panel)
    RelativeLayout mLlPreOrderInfoPanel;
    @Bind(R.id.ll_flight_pre_order_select_approval_form)
    LinearLayout mLlSelectApprovalForm;
    @Bind(R.id.single_layout)
    RelativeLayout singleLayout;
    @Bind(R.id.single_dep_time)
    TextView singleDepTime;
    @Bind(R.id.single_price)
    TextView singlePrice;
    @Bind(R.id.tv_single_dep_city)
    TextView tvSingleDepCity;
    @Bind(R.id.tv_single_arr_city)
    TextView tvSingleArrCity;
    @Bind(R.id.tvOutOrIn)
    TextView tvOutOrIn;
    @Bind(R.id.iv_arrow_down)
    ImageView ivArrowDown;
    @Bind(R.id.tv_ran_tax)
    TextView tv_ran_tax;
    @Bind(R.id.goback_layout)
    RelativeLayout gobackLayout;
    @Bind(R.id.go_date)
    TextView goDate;
    @Bind(R.id.goback_dep)
    TextView gobackDep;
    @Bind(R.id.goback_arr)
    TextView gobackArr;
    @Bind(R.id.back_date)
    TextView backDate;
    @Bind(R.id.back_tvOutOrIn)
    TextView backTvOutOrIn;
    @Bind(R.id.back_price)
    TextView backPrice;

    /**
     * Order id of the outbound leg. It is set only when both round-trip bookings succeed, and
     * handleRoundTripPayResult uses it to tell which pay response belongs to which leg.
     */
    private String outboundOrderId;
    /**
     * Order id of the return leg, stored alongside outboundOrderId in the same success case.
     */
    private String inboundOrderId;
    @Bind(R.id.ll_price_info)
    LinearLayout ll_price_info;
    /**
     * Progress dialog created by showCreateOrderDialog before the booking request. Both booking
     * callbacks dismiss it, so it must exist before requestBooking runs.
     */
    private CreateOrderDialog createOrderDialog;
    /**
     * Latest pre-order reply, recorded by handlePreOrderResponse. startMidApproval reads the
     * coupon amount and the total price from it.
     */
    private FlightPreOrderResponse preOrderResponse;


    @Bind(R.id.view_shadow)
    View viewShadow;
    @Bind(R.id.tvBottomPromt)
    TextView mTvBottomPromt;
    @Bind(R.id.ll_flight_pre_order_select_coupon_panel)
    LinearLayout mLlCouponPanel;
    @Bind(R.id.tv_flight_pre_order_coupon_count)
    TextView mTvCouponCount;
    @Bind(R.id.ll_flight_pre_order_used_coupon_info_panel)
    LinearLayout mLlUsedCouponInfoPanel;
    @Bind(R.id.tv_flight_pre_order_selected_coupon_amount)
    TextView mTvSelectedCouponAmount;
    @Bind(R.id.iv_flight_pre_order_more_apply)
    ImageView mMoreApply;
    @Bind(R.id.iv_flight_pre_order_more_coupon)
    ImageView mIvMoreCoupon;
    @Bind(R.id.tv_flight_pre_order_used_coupon_amount)
    TextView mTvUsedCouponAmount;
    @Bind(R.id.tv_flight_pre_order_total_price)
    TextView mTvTotalPrice;
    @Bind(R.id.tv_flight_pre_order_contact_name)
    TextView mTvContactName;
    @Bind(R.id.tv_flight_pre_order_contact_phone)
    TextView mTvContactPhone;
    @Bind(R.id.iv_outbound)
    ImageView mIvOutbound;
    @Bind(R.id.tv_outbound_flight_num)
    TextView mTvOutboundFlightNum;
    @Bind(R.id.tv_outbound_departure_time)
    TextView mTvOutboundDepartureTime;
    @Bind(R.id.tv_outbound_departure_airport_info)
    TextView mTvOutboundDepartureAirportInfo;
    @Bind(R.id.tv_outbound_arrive_airport_info)
    TextView mTvOutboundArriveAirportInfo;
    @Bind(R.id.tv_outbound_sale_price)
    TextView mTvOutboundSalePrice;
    @Bind(R.id.iv_outbound_price)
    ImageView mIvOutboundPrice;
    @Bind(R.id.tv_inbound_flight_num)
    TextView mTvInboundFlightNum;
    @Bind(R.id.tv_inbound_departure_time)
    TextView mTvInboundDepartureTime;
    @Bind(R.id.tv_inbound_departure_airport_info)
    TextView mTvInboundDepartureAirportInfo;
    @Bind(R.id.tv_inbound_arrive_airport_info)
    TextView mTvInboundArriveAirportInfo;
    @Bind(R.id.tv_inbound_sale_price)
    TextView mTvInboundSalePrice;
    @Bind(R.id.tv_inbound_tax)
    TextView mTvInboundTax;
    @Bind(R.id.tv_inbound_ran_tax)
    TextView mTvInboundRanTax;
    @Bind(R.id.tv_passenger_number1)
    TextView mTvPassengerNumber1;
    @Bind(R.id.tv_passenger_number2)
    TextView mTvPassengerNumber2;
    @Bind(R.id.tv_passenger_number3)
    TextView mTvPassengerNumber3;
    @Bind(R.id.tv_passenger_number4)
    TextView mTvPassengerNumber4;
    @Bind(R.id.tv_passenger_number6)
    TextView mTvPassengerNumber6;
    @Bind(R.id.tv_passenger_number7)
    TextView mTvPassengerNumber7;
    @Bind(R.id.tv_outbound_tax)
    TextView mTvOutboundTax;
    @Bind(R.id.ll_inbound_flight_info_panel)
    LinearLayout mllInboundFlightInfoPanel;
    @Bind(R.id.ll_inbound_price_info_panel)
    LinearLayout mLlInboundPriceInfoPanel;
    @Bind(R.id.ll_passengers_container)
    LinearLayout mLlPassengersContainer;
    @Bind(R.id.ll_coupon_price_title)
    LinearLayout mLlCouponPriceTitle;

    //=======================保险===============
    @Bind(R.id.ll_insurance_price_title)
    LinearLayout mLlInsurancePriceTitle;
    @Bind(R.id.ll_insurance_price_detail_container)
    LinearLayout mLlInsurancePriceDetailContainer;

    @Bind(R.id.tv_actual_price)
    TextView mTvActualPrice;
    @Bind(R.id.btn_flight_pre_order_submit_order)
    Button mBtnSubmitOrder;
    /**
     * True only when a pre-order reply has both legs and both report insured. When set, each
     * insurance unit price is counted twice in the item rows and in the recalculated totals.
     */
    private boolean insured;

    //优惠券的相关
    private double couponAmount;
    /**
     * Reply stored after each successful pre-order has been handled. It supplies the coupon list
     * to the coupon picker and the original total prices that are restored before a coupon
     * re-query.
     */
    private FlightPreOrderResponse lastPreOrderResponse;
    /**
     * Null when the reply lists no coupons, empty when coupons exist but none is applied or the
     * picker returns "-1", and otherwise the applied code. The value is copied into both
     * parameters.
     */
    private String couponCode;

    //申请单
    @Bind(R.id.tv_approval_form)
    TextView mTvApprovalForm;

    /**
     * Kept so that the dialog shown for error category 102005 can be shown again when the
     * introduction screen started with request code 111 returns OK.
     */
    private Dialog approvalDialog;

    @Bind(R.id.llRemark4HaiTian)
    LinearLayout mLlRemark4HaiTian;
    @Bind(R.id.tvRemark4HaiTian)
    TextView mTvRemark4HaiTian;
    /**
     * Starts at "2" and becomes "1" after a coupon is picked. It is sent with every pre-order
     * request, and "1" also stops addInsuranceViews from appending insurance rows.
     */
    private String priceDetailMode;

    /**
     * Packs the passengers and both parameters under the extra keys that initData reads back. A
     * null inboundParam makes the screen behave as a one-way booking.
     */
    public static Intent createIntent(Context context, FlightBookingOrderParam outboundParam, FlightBookingOrderParam inboundParam, ArrayList<PassengerResponse> passengers) {
        Intent intent = new Intent(context, FlightPreOrderActivity.class);
        intent.putParcelableArrayListExtra("extra_key_flight_passengers", passengers);
        intent.putExtra("extra_key_outbound_param", outboundParam);
        intent.putExtra("extra_key_inbound_param", inboundParam);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and binding must come before initViews, which writes to the bound views. initData
        // must run first because it sets tripType and the parameters that the views read. The
        // pre-order request goes last so that its reply overwrites panels that are already filled.
        setContentView(R.layout.activity_flight_pre_order);
        ButterKnife.bind(this);
        initData(savedInstanceState);
        initViews();
        setupCustomFields();
        requestPreOrder();
    }

    private void initData(Bundle savedInstanceState) {
        // A non-null bundle means the activity is being recreated, so the singleton is reloaded
        // from what onSaveInstanceState wrote.
        bookingManager = BookingState.getInstance();
        if (savedInstanceState != null) {
            bookingManager.restoreFromBundle(savedInstanceState);
        }
        passengers = getIntent().getParcelableArrayListExtra("extra_key_flight_passengers");
        outboundParam = getIntent().getParcelableExtra("extra_key_outbound_param");
        inboundParam = getIntent().getParcelableExtra("extra_key_inbound_param");
        // The trip type is derived only from whether the return parameter exists. One-way gives 0
        // and round trip gives 1.
        if (inboundParam == null) {
            tripType = 0;
        } else {
            tripType = 1;
        }
        // The first pre-order request always asks for price-detail mode "2".
        priceDetailMode = "2";
    }

    private void initViews() {

        initActionBar("提交订单", "");
        // The progress bar stays visible and the info panel hidden until a pre-order reply
        // arrives. requestPreOrder hides the bar in onFinish, and handlePreOrderResponse reveals
        // the panel.
        mPbProgress.setVisibility(View.VISIBLE);
        mLlPreOrderInfoPanel.setVisibility(View.GONE);
        // For a round trip the separate inbound flight and price panels are hidden, because
        // setupPriceInfo shows both legs summed in the outbound rows.
        if (tripType == 1) {
            mIvOutbound.setVisibility(View.GONE);
            mllInboundFlightInfoPanel.setVisibility(View.GONE);
            mLlInboundPriceInfoPanel.setVisibility(View.GONE);
        }

        // Touches on the dimmed shadow go to onTouch, which collapses the price-detail panel while
        // it is showing.
        viewShadow.setOnTouchListener(this::onTouch);

        mTextTopNotice.setText(OperationNoticeManager.getInstance().getAirlineNotice().getPlace_order_top());
        // The setup calls dereference many chained getters on the parameters and on
        // bookingManager. Any NullPointerException among them closes the screen instead of leaving
        // the panels half filled.
        try {
            setupTripInfo();
            setupPassengers();
            setupContactInfo();
            setupRemarkInfo();
            setupPriceInfo();
            setupBottomPrompt();
            setupRemark();
        } catch (NullPointerException e) {
            finish();
        }
    }

    private void setupRemark() {
        // The employee remark from the outbound parameter is handed to HaiTianRemarkHelper, which
        // decides what the remark row shows.
        HaiTianRemarkHelper.showRemark(mLlRemark4HaiTian, mTvRemark4HaiTian, outboundParam.getEmployee_remark());
    }

    private void setupBottomPrompt() {
        // Builds the bottom prompt with two tappable ranges. The range from the first "保" up to
        // the first "，" opens the insurance terms page, and the range from the first "锂" up to the
        // first "。" opens the lithium battery and dangerous goods notice. The resource string must
        // contain each start character before its end character for these ranges to be valid.
        String promptString = getResources().getString(R.string.airline_preorder_bottom_prompt);
        SpannableString spanStr = new SpannableString(promptString);
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Each link is drawn in colour c002 with no underline, so it reads as coloured
                // text within the prompt.
                ds.setColor(getResources().getColor(R.color.c002));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // Opens the insurance terms in the in-app web screen, with the Chinese title shown
                // in the bar.
                Intent intent = WebAtivity.newIntent(FlightPreOrderActivity.this, "保险购买须知及航延航意保险条款", "https://static.travel.example/mobile/insurance.html");
                startActivity(intent);
            }
        }, promptString.indexOf("保"), promptString.indexOf("，"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.c002));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // Opens the battery and dangerous goods notice in the same web screen.
                Intent intent = WebAtivity.newIntent(FlightPreOrderActivity.this, "锂电池及危险品须知", "https://home.travel.example/mobile/flightAnnounce");
                startActivity(intent);
            }
        }, promptString.indexOf("锂"), promptString.indexOf("。"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvBottomPromt.setText(spanStr);
        // Clickable spans only receive taps when the TextView uses LinkMovementMethod.
        mTvBottomPromt.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void addInsuranceViews(List<Insurance> insuranceList, boolean insured) {
        // For a non-empty list, the collapsed insurance title is hidden and the detail container
        // is shown. A null or empty list leaves both views unchanged.
        if (!ListUtil.isEmpty(insuranceList)) {
            mLlInsurancePriceTitle.setVisibility(View.GONE);
            mLlInsurancePriceDetailContainer.setVisibility(View.VISIBLE);
            LayoutInflater inflater = getLayoutInflater();
            for (Insurance insurance : insuranceList) {
                // Rows are appended without clearing the container. Once priceDetailMode is "1",
                // which happens after a coupon is picked, later calls add no further rows.
                if (!priceDetailMode.equals("1"))
                    mLlInsurancePriceDetailContainer.addView(createInsuranceItemView(inflater, insurance, insured));
            }
        }
    }

    private View createInsuranceItemView(LayoutInflater inflater, Insurance insurance, boolean insured) {
        // One price-detail row for one insurance product: its category name, how many passengers
        // it covers (the size of its passenger id list), and its price.
        View view = inflater.inflate(R.layout.item_airline_price_detail, null);
        TextView tvPriceName = (TextView) view.findViewById(R.id.tv_price_name);
        tvPriceName.setText(insurance.getCategory_name());

        TextView tvPersonNumber = (TextView) view.findViewById(R.id.tv_person_number);
        tvPersonNumber.setText(insurance.getPassenger_ids().size() + "");

        // When insured is true the unit price counts twice. For example, a unit price of 20 is
        // shown as 40 formatted to two decimals, and as 20 otherwise.
        double insurancePrice = insured ? 2.0 * insurance.getUnit_price() : insurance.getUnit_price();
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
        tvPrice.setText(PriceFormatUtil.twoDecimalFormat(insurancePrice));

        return view;
    }

    private void setupTripInfo() {
        // Only the ONEWAY booking mode takes the single-trip layout; every other mode uses the
        // round-trip layout.
        if (bookingManager.getBookingMode() == AirTicketSearchFragment.BookingMode.ONEWAY) {
            setupOneWayInfo();
        } else {
            setupRoundTripInfo();
        }
    }

    private void setupOneWayInfo() {
        Flight flight = bookingManager.getOutboundFlight();
        // Hides the round-trip block and fills the single block: cities from bookingManager, then
        // the departure date with weekday, the departure time, the airline name and the flight
        // number, and the outbound seat's sale price behind a yen sign.
        gobackLayout.setVisibility(View.GONE);
        tvSingleDepCity.setText(bookingManager.getDepartCity().getCity());
        tvSingleArrCity.setText(bookingManager.getArrivalCity().getCity());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(bookingManager.getOutboundFlight().getDeparture_time());
        singleDepTime.setText(DateUtil.getMMddWeek(flight.getDeparture_time()) + " " + DateUtil.getHHMM(flight.getDeparture_time()) + "起飞 " + flight.getAirline_name() + flight.getFlight_no());
        singlePrice.setText(Html.fromHtml("&yen;") + PriceFormatUtil.twoDecimalPlaces(bookingManager.getOutboundSeatInfo().getPrice_info().getSale_price()));
    }

    private void setupRoundTripInfo() {
        Flight outboundFlight = bookingManager.getOutboundFlight();
        Flight returnFlight = bookingManager.getReturnFlight();
        // Hides the single-trip block and fills the round-trip block. Each leg's line is built the
        // same way from its own flight. The price shown is the return seat items' total sale
        // price.
        singleLayout.setVisibility(View.GONE);
        gobackDep.setText(bookingManager.getDepartCity().getCity());
        gobackArr.setText(bookingManager.getArrivalCity().getCity());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(outboundFlight.getDeparture_time());
        goDate.setText(DateUtil.getMMddWeek(outboundFlight.getDeparture_time()) + " " + DateUtil.getHHMM(outboundFlight.getDeparture_time()) + "起飞" + outboundFlight.getAirline_name() + outboundFlight.getFlight_no());
        calendar.setTimeInMillis(returnFlight.getDeparture_time());
        backDate.setText(DateUtil.getMMddWeek(returnFlight.getDeparture_time()) + " " + DateUtil.getHHMM(returnFlight.getDeparture_time()) + "起飞" + returnFlight.getAirline_name() + returnFlight.getFlight_no());
        backPrice.setText(Html.fromHtml("&yen;") + PriceFormatUtil.twoDecimalPlaces(bookingManager.getBackSeatItemsBean().getTotal_sale_price()));
    }

    private void setupPassengers() {
        // The container is cleared first, so calling this again does not duplicate passenger rows.
        mLlPassengersContainer.removeAllViews();
        for (int i = 0; i < passengers.size(); i++) {
            // One inflated row per passenger, showing the name, the id type value and the id
            // number.
            View rootView = View.inflate(this, R.layout.item_pre_order_passenger, null);
            TextView nameView = (TextView) rootView.findViewById(R.id.tv_passenger_name);
            TextView idNumView = (TextView) rootView.findViewById(R.id.tv_passenger_id_num);
            TextView idTypeView = (TextView) rootView.findViewById(R.id.tv_passenger_id_type);

            nameView.setText(passengers.get(i).getName());
            idTypeView.setText(passengers.get(i).getId_type().getValue());
            idNumView.setText(passengers.get(i).getId_number());

            mLlPassengersContainer.addView(rootView);
        }
    }

    private void setupContactInfo() {
        // The contact name and phone, and the company name from cost attribution, all come from
        // the outbound parameter only.
        mTvContactName.setText(outboundParam.getContact_name());
        mTvContactPhone.setText(outboundParam.getContact_phone());

        //公司名称
        text_company.setText(outboundParam.getCost_attribution().getName());
    }

    private void setupRemarkInfo() {
        // Each remark line is written only when non-empty, so an empty value keeps whatever the
        // layout shows by default.
        if (!StringUtil.isEmpty(outboundParam.getRemark_reason())) {
            mTextRemarkReason.setText(outboundParam.getRemark_reason());
        }
        if (!StringUtil.isEmpty(outboundParam.getRemark_detail())) {
            mTextRemarkDetail.setText(outboundParam.getRemark_detail());
        }
    }

    /**
     * Fills the one-way rows: the passenger count on three rows, the per-person sale price, and
     * the airport and fuel tax of the outbound leg.
     */
    private void setupPriceInfo() {
        //去程票价，机建，燃油。
        mTvPassengerNumber1.setText(passengers.size() + "");
        mTvOutboundSalePrice.setText(PriceFormatUtil.twoDecimalFormat(outboundParam.getPrice_info().getSale_price()));
        //===========机建燃油详单
        mTvPassengerNumber2.setText(passengers.size() + "");
        mTvPassengerNumber6.setText(passengers.size() + "");
        mTvOutboundTax.setText(PriceFormatUtil.twoDecimalFormat(outboundParam.getPrice_info().getAirport_tax()));
        tv_ran_tax.setText(PriceFormatUtil.twoDecimalFormat(outboundParam.getPrice_info().getFuel_tax()));

        //往返时去程和返程合并计算
        if (tripType == 1) {
            // For a round trip the same rows are overwritten with the sum of both legs. For
            // example, an outbound sale price of 500 and an inbound one of 600 show as 1100
            // formatted to two decimals.
            mTvOutboundSalePrice.setText(PriceFormatUtil.twoDecimalFormat(outboundParam.getPrice_info().getSale_price() + inboundParam.getPrice_info().getSale_price()));
            mTvOutboundTax.setText(PriceFormatUtil.twoDecimalFormat(outboundParam.getPrice_info().getAirport_tax() + inboundParam.getPrice_info().getAirport_tax()));
            tv_ran_tax.setText(PriceFormatUtil.twoDecimalFormat(outboundParam.getPrice_info().getFuel_tax() + inboundParam.getPrice_info().getFuel_tax()));
        }
    }

    //解析返回的数据
    private void handlePreOrderResponse(@Nullable FlightPreOrderResponse response) {
        // A null reply changes nothing. Otherwise the reply is recorded and then drives the coupon
        // panel, the coupon code written into both parameters, the insured flag and insurance
        // rows, the approval row, the totals and the bk_info copied into each leg's segment info.
        if (response != null) {
            //记录当前结果
            preOrderResponse = response;
            //优惠金额
            couponAmount = response.getOutbound().getData().getCoupon_amount();
            //优惠券相关
            if (ListUtil.isEmpty(response.getOutbound().getData().getCoupon_list())) {
                // Without coupons the panel is disabled, the count text is greyed out on white,
                // the amount rows are hidden, and couponCode is null.
                mLlCouponPanel.setEnabled(false);
                mTvCouponCount.setText("暂无优惠券");
                mTvCouponCount.setBackgroundColor(Color.parseColor("#ffffff"));
                mTvCouponCount.setTextColor(Color.parseColor("#CCCCCC"));
                mTvSelectedCouponAmount.setVisibility(View.GONE);
                mIvMoreCoupon.setVisibility(View.GONE);
                mLlCouponPriceTitle.setVisibility(View.GONE);
                mLlUsedCouponInfoPanel.setVisibility(View.GONE);
                couponCode = null;
            } else {
                //接受优惠券信息
                mLlCouponPanel.setEnabled(true);
                // With coupons the panel becomes tappable and the count shows the list size
                // followed by "张可用".
                mTvCouponCount.setText(response.getOutbound().getData().getCoupon_list().size() + "张可用");
                mTvSelectedCouponAmount.setVisibility(View.VISIBLE);
                mIvMoreCoupon.setVisibility(View.VISIBLE);
                mLlCouponPriceTitle.setVisibility(View.GONE);
                mLlUsedCouponInfoPanel.setVisibility(View.VISIBLE);
                // A zero coupon_amount means the server applied no coupon. The selection then
                // reads "不使用" and the code becomes empty. Otherwise the amount is shown negative
                // with a yen sign, and the code from the reply is used.
                if (response.getOutbound().getData().getCoupon_amount() == 0) {
                    mTvSelectedCouponAmount.setText("不使用");
                    couponCode = "";
                } else {
                    mTvSelectedCouponAmount.setText("-" + Html.fromHtml("&yen;") + PriceFormatUtil.twoDecimalFormat(response.getOutbound().getData().getCoupon_amount()));
                    couponCode = response.getOutbound().getData().getCoupon_code();
                }
                mTvUsedCouponAmount.setText(PriceFormatUtil.twoDecimalFormat(response.getOutbound().getData().getCoupon_amount()));
            }
            // The server's coupon choice is written into both parameters, so the next booking or
            // pre-order request carries the same code.
            outboundParam.setCoupon_code(couponCode);
            if (inboundParam != null) {
                inboundParam.setCoupon_code(couponCode);
            }

            // The approval row is always shown once a reply has arrived.
            mLlSelectApprovalForm.setVisibility(View.VISIBLE);
            // insured becomes true only when the reply has both legs and both report insured. A
            // one-way reply, which has no inbound leg, always yields false.
            if (response.getInbound() != null && response.getOutbound() != null) {
                //是否显示保险
                if (response.getOutbound().getData().isInsured() && response.getInbound().getData().isInsured()) {
                    insured = true;
                    addInsuranceViews(outboundParam.getInsurance_info(), true);
                } else {
                    insured = false;
                    addInsuranceViews(outboundParam.getInsurance_info(), false);
                }
            } else {
                insured = false;
                addInsuranceViews(outboundParam.getInsurance_info(), false);
            }

            /**
             * ===========================处理审批相关（申请单）===============================
             * */
            mMoreApply.setVisibility(View.GONE);
            // With no use_apply value the row reads "无需审批"; otherwise it shows the stored form id.
            if (outboundParam != null) {
                if (StringUtil.isEmpty(outboundParam.getUse_apply())) {
                    mTvApprovalForm.setText("无需审批");
                } else {
                    mTvApprovalForm.setText(outboundParam.getUse_apply());
                }
            }

            /** ========================价格情况======================== **/
            mTvActualPrice.setText(PriceFormatUtil.twoDecimalFormat(response.getTotal_price()));
            // The displayed total and actual price both take the reply's total_price.
            // showPayDialog later reads this text as the amount to pay.
            mTvTotalPrice.setText(PriceFormatUtil.twoDecimalFormat(response.getTotal_price()));
            mLlPreOrderInfoPanel.setVisibility(View.VISIBLE);
            // Each leg's bk_info from the reply is copied into that leg's segment info, so the
            // booking request sends it back. The copy is skipped when either the segment info or
            // bk_info is missing.
            SegmentInfo segmentInfo = outboundParam.getSegment_info();
            JSONObject bk_info = null;
            FlightPreOrderResponse.OutboundBean outbound = preOrderResponse.getOutbound();
            FlightPreOrderResponse.OutboundBean.DataBean data;
            if (outbound != null) {
                data = outbound.getData();
                if (data != null) {
                    bk_info = data.getBk_info();
                }
            }
            if (segmentInfo != null && bk_info != null) {
                segmentInfo.setBk_info(bk_info);
            }
            // The inbound copy runs only in ROUNDTRIP mode, when inboundParam is present.
            if (bookingManager.getBookingMode() == AirTicketSearchFragment.BookingMode.ROUNDTRIP) {
                segmentInfo = inboundParam.getSegment_info();
                bk_info = null;
                FlightPreOrderResponse.OutboundBean inbound = preOrderResponse.getInbound();
                if (inbound != null) {
                    data = inbound.getData();
                    if (data != null) {
                        bk_info = data.getBk_info();
                    }
                }
                if (segmentInfo != null && bk_info != null) {
                    segmentInfo.setBk_info(bk_info);
                }
            }
        }
    }

    /**
     * ButterKnife routes the submit button, the coupon panel and the price-details row here.
     * super.onClick runs first, and the method returns early while the inherited isRealClick is
     * false.
     */
    @OnClick({R.id.btn_flight_pre_order_submit_order, R.id.ll_flight_pre_order_select_coupon_panel, R.id.ll_details_charges})
    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (!isRealClick) {
            return;
        }
        switch (v.getId()) {
            //点开账单详情
            case R.id.ll_details_charges:
                // The arrow turns from 0 to 180 degrees when opening and back when closing,
                // matching the state before the toggle.
                if (priceDetailExpanded) {
                    AnimatorUtil.createRotateAnimator(ivArrowDown, 180, 0).start();
                } else {
                    AnimatorUtil.createRotateAnimator(ivArrowDown, 0, 180).start();
                }
                priceDetailExpanded = AnimatorUtil.showFilterLayout(ll_price_info, !priceDetailExpanded, 0, viewShadow);
                break;
            case R.id.ll_flight_pre_order_select_coupon_panel:
                // Opens the coupon picker with the coupon list from the last stored reply. The
                // choice comes back under request code 102.
                Intent intent = new Intent(this, CouponSelectActivity.class);
                intent.putParcelableArrayListExtra("COUPONS", lastPreOrderResponse.getOutbound().getData().getCoupon_list());
                startActivityForResult(intent, 102);
                break;
            case R.id.btn_flight_pre_order_submit_order:
                // The order is submitted first, then the click is tracked with the outbound vendor
                // id.
                submitOrder();
                AnalyticsHelper.trackEventWithSupplier(this, "Air_Submit_Click", "" + outboundParam.getVendor_id());
                break;
        }
    }

    private void submitOrder() {
        // Locks the button and shows the progress dialog before the booking request, because the
        // booking callbacks dismiss that dialog. The passenger sync runs independently, and its
        // result is ignored.
        setSubmitting(true);
        showCreateOrderDialog();

        requestBooking();
        syncPassengers();
    }

    private void syncPassengers() {
        // Sends the outbound passenger ids to the companion sync endpoint. All three callbacks are
        // empty, so the outcome never affects the order flow.
        if (outboundParam != null && outboundParam.getPassengers() != null) {
            PassengerListRequest request = new PassengerListRequest();
            ArrayList<String> idList = new ArrayList<>();
            for (String passengerId : outboundParam.getPassengers()) {
                idList.add(passengerId);
            }
            request.setId_list(idList);
            ApiRequestFactory.synchronizedCompanion(this, request, new ApiRequestListener() {
                @Override
                public void onSuccess(Object response) {
                }

                @Override
                public void onFailure(long reqCode, String errorMsg, @Nullable String errorString) {
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }

    private void requestPreOrder() {
        // The search type goes as a string and the current priceDetailMode is included. On success
        // the price-change check runs before the reply is handled, so its dialog is built first.
        // The reply is stored as lastPreOrderResponse only after handling.
        ApiRequestFactory.flightPreOrder(this, tripType, outboundParam, inboundParam, String.valueOf(bookingManager.getSearchType()), priceDetailMode, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                handlePreOrderPriceChange(inboundParam, (FlightPreOrderResponse) response);
                handlePreOrderResponse((FlightPreOrderResponse) response);

                lastPreOrderResponse = (FlightPreOrderResponse) response;
            }


            @Override
            public void onFailure(long reqcode, String errorMsg, String errorString) {
                //errorMsg是提示信息
                ToastUtil.show(FlightPreOrderActivity.this, errorMsg);
            }

            @Override
            public void onFinish() {
                // The progress bar is hidden after either outcome.
                mPbProgress.setVisibility(View.GONE);
            }
        });
    }

    private void requestBooking() {
        // bookingManager is fetched again if it is null, because its search type is part of the
        // request.
        if (bookingManager == null) {
            bookingManager = BookingState.getInstance();
        }
        ApiRequestFactory.postBookingRequest(this, tripType, outboundParam, inboundParam, String.valueOf(bookingManager.getSearchType()), new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // The creating dialog is closed before any result dialog is shown.
                createOrderDialog.dismiss();
                handleBookingResponse((BookingOrderResponse) response);
            }

            @Override
            public void onFailure(long reqCode, String errorMsg, @Nullable String errorString) {
                createOrderDialog.dismiss();
                handleBookingError(reqCode, errorMsg, errorString);
            }

            @Override
            public void onFinish() {
            }
        });
    }


    /**
     * bookings请求的结果
     */
    private void handleBookingResponse(BookingOrderResponse response) {
        //去程的信息
        BookingOrderStatus outboundOrderInfo = response.getOutbound();
        // One-way results by outbound code: 0 opens payment; 201001 and any unlisted code show the
        // reselect dialog, the latter with a generic message; 201002 shows a dismiss-only dialog;
        // 201003 offers customer service or reselection.
        if (tripType == 0) {
            if (outboundOrderInfo.getCode() == 0) {
                showPayDialog(response);
            } else if (outboundOrderInfo.getCode() == 201001) {
                showReselectDialog(outboundOrderInfo.getMsg());
            } else if (outboundOrderInfo.getCode() == 201002) {
                showKnownDialog(outboundOrderInfo.getMsg());
            } else if (outboundOrderInfo.getCode() == 201003) { // 客服咨询
                showContactServiceDialog(outboundOrderInfo.getMsg());
            } else {
                showReselectDialog("订单处理失败");
            }
        } else if (tripType == 1) {
            //返程的信息
            BookingOrderStatus returnOrderInfo = response.getInbound();
            // When both round-trip legs return 0, both order ids are stored for matching pay
            // results before payment opens.
            if (outboundOrderInfo.getCode() == 0 && returnOrderInfo.getCode() == 0) {
                outboundOrderId = outboundOrderInfo.getData().getOrder_id();
                inboundOrderId = returnOrderInfo.getData().getOrder_id();
                showPayDialog(response);
            } else if (!(outboundOrderInfo.getCode() == 0 || returnOrderInfo.getCode() == 0)) {
                if (outboundOrderInfo.getCode() == 201001) {
                    showReselectDialog(outboundOrderInfo.getMsg());
                } else if (outboundOrderInfo.getCode() == 201002) {
                    showKnownDialog(outboundOrderInfo.getMsg());
                } else if (outboundOrderInfo.getCode() == 201003) { //客服咨询
                    showContactServiceDialog(outboundOrderInfo.getMsg());
                } else {
                    showReselectDialog("订单处理失败");
                }
            } else {
                // 有一张票订单创建成功
                BookingOrderStatus successInfo = null;
                // Exactly one leg succeeded. The leg with code 0 is the success, and the other
                // leg's code chooses the dialog. 201005 offers to open the successful leg's order,
                // and the other codes map as before.
                BookingOrderStatus failedInfo = null;
                if (outboundOrderInfo.getCode() == 0) {
                    successInfo = outboundOrderInfo;
                    failedInfo = returnOrderInfo;
                } else {
                    successInfo = returnOrderInfo;
                    failedInfo = outboundOrderInfo;
                }

                if (failedInfo.getCode() == 201005) {
                    showPayOrderDialog(failedInfo.getMsg(), successInfo.getData().getOrder_id());
                } else if (failedInfo.getCode() == 201002) {
                    showKnownDialog(failedInfo.getMsg());
                } else if (failedInfo.getCode() == 201003) { //客服咨询
                    showContactServiceDialog(failedInfo.getMsg());
                } else {
                    showReselectDialog("订单处理失败");
                }
            }
        }
    }

    private void handleBookingError(long reqCode, String errorMsg, String errorString) {
        // Dispatches booking errors by request code. Branches either unlock the submit button at
        // once, leave it locked until a dialog button decides, or resubmit.
        if (reqCode == 100041) {
            // Error 100041: the coupon is dropped from the field and from both parameters, the
            // pre-order is requested again so prices are recomputed without it, and the button is
            // unlocked.
            ToastUtil.show(this, errorMsg);
            couponCode = null;
            outboundParam.setCoupon_code(null);
            if (inboundParam != null) {
                inboundParam.setCoupon_code(null);
            }
            requestPreOrder();
            setSubmitting(false);
        } else if (reqCode == 100013) {
            // Error 100013 offers to dismiss or to open the approval home page.
            showApprovalDialog(errorMsg);
        } else if (reqCode == 100007 || reqCode == 100008) {
            //清除已填的超规信息，带入说明页重新填写
            FlightBookingOrderParam.ExceedInfo exceedInfo = outboundParam.getExceed_info();
            // Errors 100007 and 100008: any exceed reason already sent is turned into a Remark
            // that pre-fills the remark screen, and it is cleared from both parameters, so the
            // next submit carries only what the user enters again. Without exceed info the remark
            // stays null.
            Remark remark = null;
            if (exceedInfo != null) {
                remark = new Remark(exceedInfo.getReason(), true);
                remark.setDetail(exceedInfo.getComment());
                outboundParam.setExceeded(false);
                outboundParam.setExceed_info(null);
                if (inboundParam != null) {
                    inboundParam.setExceeded(false);
                    inboundParam.setExceed_info(null);
                }
            }
            showRemarkDialog(errorMsg, remark);
        } else if (reqCode == 100009) { //订单超规
            // Error 100009 shows the break-rule dialog with the reason options. The right button
            // opens an empty remark screen under request code 104, and the left button unlocks.
            DialogUtil.showBreakRuleNewDialog(this, errorString, "订单超规需填写超规理由", false, Constants.CANCEL_REASON_OPTIONS, ProductType.PLANE, new BreakRuleNewDialog.DialogClickListener() {
                @Override
                public void leftClick() {
                    setSubmitting(false);
                }

                @Override
                public void rightClick() {
                    startRemarkActivity(null);
                }
            });
        } else if (reqCode == 100010) {
            // Error 100010 offers to continue, and the button is unlocked right away.
            showContinueDialog(errorMsg);
            setSubmitting(false);
        } else if (reqCode == 100011) {
            showKnownDialog(errorMsg);
            setSubmitting(false);
        } else if (reqCode == 100016) { //订单超规请提交审批
            // Error 100016: the right button parses errorString into the rule response and starts
            // an approval, using errorMsg as the exceed text.
            DialogUtil.showBreakRuleNewDialog(this, errorString, "订单超规请提交审批", false, Constants.CANCEL_CREATE_OPTIONS, ProductType.PLANE, new BreakRuleNewDialog.DialogClickListener() {
                @Override
                public void leftClick() {
                    setSubmitting(false);
                }

                @Override
                public void rightClick() {
                    setSubmitting(false);
                    BreakRuleNewResponse rules = JSON.parseObject(errorString, BreakRuleNewResponse.class);
                    startMidApproval(errorMsg, rules.isIs_exceed());
                }
            });
        } else if (reqCode == 100801) {
            // Error 100801 shows the same dialog. Its approval text joins each err_code_list
            // content with newlines and no trailing newline, so ["A", "B"] becomes "A\nB".
            DialogUtil.showBreakRuleNewDialog(this, errorString, "订单超规请提交审批", false, Constants.CANCEL_CREATE_OPTIONS, ProductType.PLANE, new BreakRuleNewDialog.DialogClickListener() {
                @Override
                public void leftClick() {
                    setSubmitting(false);
                }

                @Override
                public void rightClick() {
                    setSubmitting(false);
                    BreakRuleNewResponse rules = JSON.parseObject(errorString, BreakRuleNewResponse.class);
                    StringBuilder errorBuilder = new StringBuilder();
                    for (int i = 0; i < rules.getErr_msg_info().getErr_code_list().size(); i++) {
                        if (rules.getErr_msg_info().getErr_code_list().size() - 1 != i) {
                            errorBuilder.append(rules.getErr_msg_info().getErr_code_list().get(i).getContent() + "\n");
                        } else {
                            errorBuilder.append(rules.getErr_msg_info().getErr_code_list().get(i).getContent());
                        }
                    }
                    startMidApproval(errorBuilder.toString(), rules.isIs_exceed());
                }
            });
        } else if (reqCode == 100802) {
            // onNegativeClick starts the approval with the joined rule messages; onPositiveClick
            // re-enables the submit button.
            DialogUtil.build2BtnTitleDialog(this, "订单需要审批", "根据公司要求，您的订单需要提交审批，审批通过后将自动完成下单操作", "取消", "创建申请单", false, new DialogUtil.DialogListener2Btn() {
                @Override
                public void onPositiveClick(View view) {
                    setSubmitting(false);
                }

                @Override
                public void onNegativeClick(View view) {
                    setSubmitting(false);
                    BreakRuleNewResponse rules = JSON.parseObject(errorString, BreakRuleNewResponse.class);
                    StringBuilder errorBuilder = new StringBuilder();
                    for (int i = 0; i < rules.getErr_msg_info().getErr_code_list().size(); i++) {
                        if (rules.getErr_msg_info().getErr_code_list().size() - 1 != i) {
                            errorBuilder.append(rules.getErr_msg_info().getErr_code_list().get(i).getContent() + "\n");
                        } else {
                            errorBuilder.append(rules.getErr_msg_info().getErr_code_list().get(i).getContent());
                        }
                    }
                    startMidApproval(errorBuilder.toString(), rules.isIs_exceed());
                }
            }).show();
        } else if (reqCode == 100028) { //订单超规无法继续下单
            // Error 100028 shows the break-rule dialog in its final form, with no options and no
            // listener, and unlocks at once.
            DialogUtil.showBreakRuleNewDialog(this, errorString, "订单超规无法继续下单", true, null, ProductType.PLANE, null);
            setSubmitting(false);
        } else if (reqCode == -5) { //订单重复
            // Error -5 lists the duplicate bookings parsed from errorString. OK sets resubmit on
            // both parameters and submits again. The button is unlocked as soon as the dialog is
            // shown.
            DialogUtil.showDoubleBookingDialog(this, errorMsg, JSON.parseArray(errorString, DoubleBookingInfo.class), ProductType.PLANE, new BaseLayoutDialog.DialogButtonListener() {
                @Override
                public void onOkClicked() {
                    outboundParam.setResubmit(true);
                    if (inboundParam != null) {
                        inboundParam.setResubmit(true);
                    }
                    //继续提交.
                    submitOrder();
                }

                @Override
                public void onCancelClicked() {
                }
            });
            setSubmitting(false);
        } else if (reqCode == 201002) { //订单重复
            // Error 201002 behaves like -5, but passes an extra true flag to the duplicate-booking
            // dialog.
            DialogUtil.showDoubleBookingDialog(this, errorMsg, JSON.parseArray(errorString, DoubleBookingInfo.class), ProductType.PLANE, new BaseLayoutDialog.DialogButtonListener() {
                @Override
                public void onOkClicked() {
                    outboundParam.setResubmit(true);
                    if (inboundParam != null) {
                        inboundParam.setResubmit(true);
                    }
                    //继续提交.
                    submitOrder();
                }

                @Override
                public void onCancelClicked() {
                }
            }, true);
            setSubmitting(false);
        } else if (reqCode == 202001) { //价格变动
            // Error 202001 parses the price change. Confirming stores the new price info and total
            // on the outbound parameter for trip_type 0 or 1, or on the inbound parameter for
            // trip_type 2, then resubmits. The other button unlocks.
            FlightPriceChangeResult result = JSON.parseObject(errorString, FlightPriceChangeResult.class);
            DialogUtil.buildFlightPriceChangeDialog(this, result.getOld_sale_price(), result.getNew_sale_price(), result.getTotal_price(), false, new DialogUtil.DialogListener2Btn() {
                @Override
                public void onPositiveClick(View view) {
                    setSubmitting(false);
                }

                @Override
                public void onNegativeClick(View view) {
                    if (result.getTrip_type() == 0 || result.getTrip_type() == 1) {
                        outboundParam.setPrice_info(result.getPrice_info());
                        outboundParam.setTotal_price(result.getTotal_price());
                    } else if (result.getTrip_type() == 2) {
                        if (inboundParam != null) {
                            inboundParam.setPrice_info(result.getPrice_info());
                            inboundParam.setTotal_price(result.getTotal_price());
                        }
                    }
                    submitOrder();
                }
            }).show();
        } else if (reqCode == 202005) {
            // Error 202005: the second button opens the flight detail screen without finishing
            // this one, and the first button unlocks.
            DialogUtil.build2BtnDialog(this, errorMsg, "取消", "去选择", false, new DialogUtil.DialogListener2Btn() {
                @Override
                public void onPositiveClick(View view) {
                    setSubmitting(false);
                }

                @Override
                public void onNegativeClick(View view) {
                    startActivity(new Intent(FlightPreOrderActivity.this, FlightDetailActivity.class));
                }
            }).show();

        } else {

            // All other codes parse errorString as an AirlineErrorResult and branch on its
            // err_category. When parsing gives null, the server message is toasted and the button
            // is unlocked.
            AirlineErrorResult result = JSON.parseObject(errorString, AirlineErrorResult.class);
            if (result == null) {
                ToastUtil.show(this, errorMsg);
                setSubmitting(false);
                return;
            }
            // Category 100099 shows the server's title and message with one button that unlocks.
            if (result.getErr_category() == 100099) {
                // With no msg_info, only a toast is shown, the button is re-enabled and the method
                // returns before any dialog.
                if (result.getMsg_info() == null) {
                    ToastUtil.show(this, errorMsg);
                    setSubmitting(false);
                    return;
                }
                DialogUtil.build1BtnTitleDialog(this, result.getMsg_info().getTitle(), result.getMsg_info().getMsg(), "知道了", false, new
                        DialogUtil.DialogListener1Btn() {
                            @Override
                            public void onPositiveClick(View view) {
                                setSubmitting(false);
                            }
                        }).show();
            } else if (result.getErr_category() == 102001) {
                // Category 102001: the second button opens flight detail and closes this screen,
                // and the first button unlocks.
                if (result.getMsg_info() == null) {
                    ToastUtil.show(this, errorMsg);
                    setSubmitting(false);
                    return;
                }
                DialogUtil.build2BtnTitleDialog(this, result.getMsg_info().getTitle(), result.getMsg_info().getMsg(), "取消", "去选择", false, new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View view) {
                        setSubmitting(false);
                    }

                    @Override
                    public void onNegativeClick(View view) {
                        startActivity(new Intent(FlightPreOrderActivity.this, FlightDetailActivity.class));
                        finish();
                    }
                }).show();
            } else if (result.getErr_category() == 102002) {
                // Category 102002 has only a button that opens flight detail and closes this
                // screen.
                if (result.getMsg_info() == null) {
                    ToastUtil.show(this, errorMsg);
                    setSubmitting(false);
                    return;
                }
                DialogUtil.build1BtnTitleDialog(this, result.getMsg_info().getTitle(), result.getMsg_info().getMsg(), "去选择", false, new DialogUtil.DialogListener1Btn() {
                    @Override
                    public void onPositiveClick(View view) {
                        startActivity(new Intent(FlightPreOrderActivity.this, FlightDetailActivity.class));
                        finish();
                    }
                }).show();
            } else if (result.getErr_category() == 102003) {
                // Category 102003: with msg_info present, the screen first shows the new total
                // (including insurance) and the new sale price.
                if (result.getMsg_info() == null) {
                    ToastUtil.show(this, errorMsg);
                    setSubmitting(false);
                    return;
                }
                //下单出错,展示变价详情弹窗
                mTvTotalPrice.setText(calcNewTotalPrice(result));
                mTvOutboundSalePrice.setText(PriceFormatUtil.twoDecimalFormat(result.getMsg_data().getNew_sale_price()));
                //重新设置下单参数
                if (result.getMsg_data().getGo_price_info() != null) {
                    // The price info and vendor of each leg for which the reply carries new price
                    // info are replaced, so a resubmission books at the server's price.
                    outboundParam.setPrice_info(result.getMsg_data().getGo_price_info());
                    outboundParam.setVendor_id(result.getMsg_data().getGo_vendor_id());
                }
                if (result.getMsg_data().getBack_price_info() != null) {
                    inboundParam.setPrice_info(result.getMsg_data().getBack_price_info());
                    inboundParam.setVendor_id(result.getMsg_data().getBack_vendor_id());
                }
                // The error result is also posted on the default EventBus for any subscribers
                // elsewhere.
                EventBus.getDefault().post(result);
                // Three choices: the first unlocks, the second resubmits with the updated
                // parameters, and the third opens the price-change detail screen with a bean built
                // from this result, then unlocks.
                DialogUtil.buildFlightPriceChange2BtnDialog(this, result.getMsg_data().getOld_sale_price(), result.getMsg_data().getNew_sale_price(), calcNewTotalPrice(result), false, result.getMsg_info().getTitle(), result.getMsg_info().getMsg(), new DialogUtil.DialogListener3Btn() {
                    @Override
                    public void onBtn1Click(View view) {
                        setSubmitting(false);
                    }

                    @Override
                    public void onBtn2Click(View view) {
                        submitOrder();
                    }

                    @Override
                    public void onBtn3Click(View view) {
                        startActivity(ChangePriceDetailActivitty.createIntent(FlightPreOrderActivity.this, buildChangePriceBean(result)));
                        setSubmitting(false);
                    }
                }).show();
            } else if (result.getErr_category() == 102004) {
                //设置最新提交金额

                mTvTotalPrice.setText(calcNewTotalPrice(result));
                // Category 102004 makes the same screen and parameter updates as 102003, but
                // applies the outbound price info without a null check and offers a single button,
                // which resubmits.
                mTvOutboundSalePrice.setText(PriceFormatUtil.twoDecimalFormat(result.getMsg_data().getNew_sale_price()));
                //重新设置下单参数
                outboundParam.setPrice_info(result.getMsg_data().getGo_price_info());
                outboundParam.setVendor_id(result.getMsg_data().getGo_vendor_id());
                if (result.getMsg_data().getBack_price_info() != null) {
                    inboundParam.setPrice_info(result.getMsg_data().getBack_price_info());
                    inboundParam.setVendor_id(result.getMsg_data().getBack_vendor_id());
                }
                EventBus.getDefault().post(result);
                DialogUtil.buildFlightPriceChangeSingleBtnDialog(this, result.getMsg_data().getOld_sale_price(), result.getMsg_data().getNew_sale_price(), calcNewTotalPrice(result), false, result.getMsg_info().getTitle(), result.getMsg_info().getMsg(), new DialogUtil.DialogListener1Btn() {
                    @Override
                    public void onPositiveClick(View view) {
                        submitOrder();
                    }
                }).show();
            } else if (result.getErr_category() == 102005) {
                if (result.getMsg_info() == null) {
                    ToastUtil.show(this, errorMsg);
                    return;
                }
                // Category 102005: whether a sub-title exists decides if the dialog offers its
                // extra link.
                boolean hasSubTile = !StringUtil.isEmpty(result.getMsg_info().getSub_title());
                // The dialog is kept in approvalDialog. Its first button closes this screen. The
                // second button, when a sub-title exists, opens the word introduction screen under
                // request code 111, and onActivityResult shows this dialog again on OK.
                approvalDialog = DialogUtil.build1BtnTitleDialogWhithUnKnownWord(this, result.getMsg_info()
                        .getTitle(), result.getMsg_info().getMsg(), "去修改", false, hasSubTile, new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View view) {
                        finish();
                    }

                    @Override
                    public void onNegativeClick(View view) {
                        if (!StringUtil.isEmpty(result.getMsg_info().getSub_title())) {
                            startActivityForResult(UnKnownWordsIntroduceActivity.createIntent(FlightPreOrderActivity.this
                                    , result.getMsg_info().getSub_title(), result.getMsg_info().getSub_msg()), 111);

                        }
                    }
                });
                approvalDialog.show();

            } else if (result.getErr_category() == 102007) {
                if (result.getMsg_info() == null) {
                    ToastUtil.show(this, errorMsg);
                    return;
                }
                // Category 102007 has a single button that sends the user to flight detail and
                // closes this screen.
                DialogUtil.build1BtnTitleDialog(this, result.getMsg_info().getTitle(), result.getMsg_info().getMsg(), "重新下单", false, new DialogUtil.DialogListener1Btn() {
                    @Override
                    public void onPositiveClick(View view) {
                        startActivity(new Intent(FlightPreOrderActivity.this, FlightDetailActivity.class));
                        finish();
                    }
                }).show();
            } else {
                // Unlisted categories toast the server message and unlock.
                ToastUtil.show(this, errorMsg);
                setSubmitting(false);
            }
        }
    }

    //原总价加上保险费用
    private String calcOldTotalPrice(AirlineErrorResult result) {
        // Adds insurance to the old total. Each insurance unit price counts twice when insured.
        // For example, units 20 and 30 with insured true give 100, so an old total of 1200 becomes
        // 1300 formatted to two decimals.
        double insurancePrice = 0.0;
        if (!ListUtil.isEmpty(outboundParam.getInsurance_info())) {
            for (Insurance insurance : outboundParam.getInsurance_info()) {
                insurancePrice = insured ? insurancePrice + 2.0 * insurance.getUnit_price() : insurancePrice + insurance.getUnit_price();
            }
        }
        return PriceFormatUtil.twoDecimalFormat(result.getMsg_data().getOld_total_price() + insurancePrice);
    }

    private String calcNewTotalPrice(AirlineErrorResult result) {
        // Same sum as calcOldTotalPrice, added to the new total instead. The result is shown in
        // the price-change dialogs and on the total-price label.
        double insurancePrice = 0.0;
        if (!ListUtil.isEmpty(outboundParam.getInsurance_info())) {
            for (Insurance insurance : outboundParam.getInsurance_info()) {
                insurancePrice = insured ? insurancePrice + 2.0 * insurance.getUnit_price() : insurancePrice + insurance.getUnit_price();
            }
        }
        return PriceFormatUtil.twoDecimalFormat(result.getMsg_data().getNew_total_price() + insurancePrice);
    }

    private ChangePriceBean buildChangePriceBean(AirlineErrorResult result) {
        // Collects what the price-change detail screen shows: the passenger count, airport and
        // fuel tax (both legs summed for a round trip), the insurance list and flag, the old and
        // new sale and total prices, and the coupon amount only when positive, otherwise an empty
        // string.
        ChangePriceBean bean = new ChangePriceBean();
        bean.setCount(passengers.size());
        if (tripType == 1) {
            bean.setJijian_price(PriceFormatUtil.twoDecimalFormat(outboundParam.getPrice_info().getAirport_tax() + inboundParam.getPrice_info().getAirport_tax()));
            bean.setRanyou_price(PriceFormatUtil.twoDecimalFormat(outboundParam.getPrice_info().getFuel_tax() + inboundParam.getPrice_info().getFuel_tax()));
        } else {
            bean.setJijian_price(PriceFormatUtil.twoDecimalFormat(outboundParam.getPrice_info().getAirport_tax()));
            bean.setRanyou_price(PriceFormatUtil.twoDecimalFormat(outboundParam.getPrice_info().getFuel_tax()));
        }
        bean.setInsurances(outboundParam.getInsurance_info());
        bean.setInsured(insured);
        bean.setOldPrice(PriceFormatUtil.twoDecimalFormat(result.getMsg_data().getOld_sale_price()));
        bean.setNewPrice(PriceFormatUtil.twoDecimalFormat(result.getMsg_data().getNew_sale_price()));
        bean.setNewTotalPrice(calcNewTotalPrice(result));
        bean.setOldTotalPrice(calcOldTotalPrice(result));
        if (couponAmount > 0.0) {
            bean.setYouhuiquan(PriceFormatUtil.twoDecimalFormat(couponAmount));
        } else {
            bean.setYouhuiquan("");
        }
        return bean;
    }

    private void showCreateOrderDialog() {
        // A new dialog is created for each submission and stored, so the booking callbacks dismiss
        // the current one.
        createOrderDialog = new CreateOrderDialog(this);
        createOrderDialog.show();
    }

    private void showPayDialog(BookingOrderResponse response) {
        PayDialog payDialog = new PayDialog(this);
        // The amount to pay is the current text of the total-price label, which the error handlers
        // may already have updated to a new price.
        payDialog.setOrderInfo(collectOrderIds(response), mTvTotalPrice.getText().toString());
        payDialog.setListener(new PayDialog.PayListener() {
        });
        // A successful payment call is passed on to handlePayResults, which reads each order's
        // code. A failed call only toasts the message.
        payDialog.setResultListener(new PayDialog.PayResultListener() {
            @Override
            public void onPaySuccess(Dialog payDialog, List<PayResponse> response) {
                handlePayResults(payDialog, response);
            }

            @Override
            public void onPayFailure(Dialog payDialog, long reqCode, String errorMsg, String errorString) {
                ToastUtil.show(FlightPreOrderActivity.this, errorMsg);
            }
        });
        payDialog.show();
    }

    private void showReselectDialog(String message) {
        // Shows a dismiss-and-reselect dialog. Its button closes the dialog and returns to the
        // flight search; the submit button is not touched.
        SingleButtonDialog singleButtonDialog = new SingleButtonDialog(this);
        singleButtonDialog.setTitleText(orderTitle);
        singleButtonDialog.setPromptText(message);
        singleButtonDialog.setButtonText("重新选择");
        singleButtonDialog.setOnButtonClickListener(new SingleButtonDialog.SingleButtonClickListener() {
            @Override
            public void onButtonClick(Dialog dialog) {
                dialog.dismiss();
                reselectFlight();
            }
        });
        singleButtonDialog.show();
    }

    private void showKnownDialog(String message) {
        // Both the button and cancelling the dialog unlock submission, so the user can try again
        // either way.
        SingleButtonDialog singleButtonDialog = new SingleButtonDialog(this);
        singleButtonDialog.setTitleText(orderTitle);
        singleButtonDialog.setPromptText(message);
        singleButtonDialog.setButtonText("知道了");
        singleButtonDialog.setOnButtonClickListener(new SingleButtonDialog.SingleButtonClickListener() {
            @Override
            public void onButtonClick(Dialog dialog) {
                setSubmitting(false);
                dialog.dismiss();
            }
        });
        singleButtonDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                setSubmitting(false);
            }
        });
        singleButtonDialog.show();
    }

    private void showContactServiceDialog(String message) {
        // Non-cancellable dialog. The left button shows the service dialog and unlocks, and the
        // right button returns to search.
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog(this);
        twoButtonDialog.setTitleText(orderTitle);
        twoButtonDialog.setPromptText(message);
        twoButtonDialog.setCancelable(false);
        twoButtonDialog.setCanceledOnTouchOutside(false);
        twoButtonDialog.setLeftButtonText("联系客服");
        twoButtonDialog.setRightButtonText("重新选择");
        twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.TwoButtonClickListener() {
            @Override
            public void onLeftButtonClick(Dialog dialog) {
                dialog.dismiss();
                DialogUtil.showServiceDialog(FlightPreOrderActivity.this);
                setSubmitting(false);
            }

            @Override
            public void onRightButtonClick(Dialog dialog) {
                dialog.dismiss();
                reselectFlight();
            }
        });
        twoButtonDialog.show();
    }

    private void showOrderListDialog(String message) {
        // Non-cancellable dialog. The left button opens the airline order list, and the right
        // button shows the service dialog and unlocks.
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog(this);
        twoButtonDialog.setTitleText(orderTitle);
        twoButtonDialog.setPromptText(message);
        twoButtonDialog.setCancelable(false);
        twoButtonDialog.setCanceledOnTouchOutside(false);
        twoButtonDialog.setLeftButtonText("订单列表");
        twoButtonDialog.setRightButtonText("联系客服");
        twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.TwoButtonClickListener() {
            @Override
            public void onLeftButtonClick(Dialog dialog) {
                dialog.dismiss();
                openOrderList();
            }

            @Override
            public void onRightButtonClick(Dialog dialog) {
                dialog.dismiss();
                DialogUtil.showServiceDialog(FlightPreOrderActivity.this);
                setSubmitting(false);
            }
        });
        twoButtonDialog.show();
    }

    private void showViewDetailDialog(String message, final String orderId) {
        // Lets the user reselect a flight or open the detail page of the given order.
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog(this);
        twoButtonDialog.setTitleText(orderTitle);
        twoButtonDialog.setPromptText(message);
        twoButtonDialog.setCancelable(false);
        twoButtonDialog.setCanceledOnTouchOutside(false);
        twoButtonDialog.setLeftButtonText("重新选择");
        twoButtonDialog.setRightButtonText("查看详情");
        twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.TwoButtonClickListener() {
            @Override
            public void onLeftButtonClick(Dialog dialog) {
                dialog.dismiss();
                reselectFlight();
            }

            @Override
            public void onRightButtonClick(Dialog dialog) {
                dialog.dismiss();
                openOrderDetail(orderId);
            }
        });
        twoButtonDialog.show();
    }

    private void showDetailOrderListDialog(String message) {
        // Lets the user reselect a flight or open the airline order list.
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog(this);
        twoButtonDialog.setTitleText(orderTitle);
        twoButtonDialog.setPromptText(message);
        twoButtonDialog.setCancelable(false);
        twoButtonDialog.setCanceledOnTouchOutside(false);
        twoButtonDialog.setLeftButtonText("重新选择");
        twoButtonDialog.setRightButtonText("订单列表");
        twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.TwoButtonClickListener() {
            @Override
            public void onLeftButtonClick(Dialog dialog) {
                dialog.dismiss();
                reselectFlight();
            }

            @Override
            public void onRightButtonClick(Dialog dialog) {
                dialog.dismiss();
                openOrderList();
            }
        });
        twoButtonDialog.show();
    }

    private void showPayOrderDialog(String message, final String orderId) {
        // Used when only one round-trip leg was booked. The right button opens the detail page of
        // that leg's order, where it can be paid.
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog(this);
        twoButtonDialog.setTitleText(orderTitle);
        twoButtonDialog.setPromptText(message);
        twoButtonDialog.setCancelable(false);
        twoButtonDialog.setCanceledOnTouchOutside(false);
        twoButtonDialog.setLeftButtonText("重新选择");
        twoButtonDialog.setRightButtonText("支付单程");
        twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.TwoButtonClickListener() {
            @Override
            public void onLeftButtonClick(Dialog dialog) {
                dialog.dismiss();
                reselectFlight();
            }

            @Override
            public void onRightButtonClick(Dialog dialog) {
                dialog.dismiss();
                openOrderDetail(orderId);
            }
        });
        twoButtonDialog.show();
    }

    private void showDetailServiceDialog(String message, final String orderId) {
        // The left button opens the given order's detail page, and the right button shows the
        // service dialog and unlocks.
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog(this);
        twoButtonDialog.setTitleText(orderTitle);
        twoButtonDialog.setPromptText(message);
        twoButtonDialog.setCancelable(false);
        twoButtonDialog.setCanceledOnTouchOutside(false);
        twoButtonDialog.setLeftButtonText("查看详情");
        twoButtonDialog.setRightButtonText("联系客服");
        twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.TwoButtonClickListener() {
            @Override
            public void onLeftButtonClick(Dialog dialog) {
                dialog.dismiss();
                openOrderDetail(orderId);
            }

            @Override
            public void onRightButtonClick(Dialog dialog) {
                dialog.dismiss();
                DialogUtil.showServiceDialog(FlightPreOrderActivity.this);
                setSubmitting(false);
            }
        });
        twoButtonDialog.show();
    }

    private void showApprovalDialog(String message) {
        // The left button unlocks and dismisses; the right button opens the approval home page and
        // leaves the button locked.
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog(this);
        twoButtonDialog.setTitleText(orderTitle);
        twoButtonDialog.setPromptText(message);
        twoButtonDialog.setCancelable(false);
        twoButtonDialog.setCanceledOnTouchOutside(false);
        twoButtonDialog.setLeftButtonText("知道了");
        twoButtonDialog.setRightButtonText("去审批");
        twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.TwoButtonClickListener() {
            @Override
            public void onLeftButtonClick(Dialog dialog) {
                setSubmitting(false);
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick(Dialog dialog) {
                dialog.dismiss();
                openApprovalHome();
            }
        });
        twoButtonDialog.show();
    }

    private void startMidApproval(String exceedContent, boolean is_exceed) {
        // Builds the approval payload from the search state, the outbound parameter, the
        // passengers and the last pre-order reply. It needs preOrderResponse with outbound data,
        // because the coupon amount and the total are read from it.
        MidApprovalFlightOrderInfo orderInfo = new MidApprovalFlightOrderInfo();
        orderInfo.setDepartCity(bookingManager.getDepartCity());
        orderInfo.setArrivalCity(bookingManager.getArrivalCity());
        orderInfo.setFlight(bookingManager.getOutboundSeatInfo().getFlight());
        //乘机人保险信息
        orderInfo.setOrderParam(outboundParam);
        orderInfo.setCoupon(preOrderResponse.getOutbound().getData().getCoupon_amount());
        orderInfo.setExceedContent(exceedContent);
        orderInfo.setPassengers(passengers);
        orderInfo.setTotalPrice(preOrderResponse.getTotal_price());
        orderInfo.setIs_exceed(is_exceed);
        startActivity(EditMidApprovalNewActivity.actIntentForFlight(this, orderInfo));
    }


    private void showRemarkDialog(String message, final Remark remark) {
        // The right button opens the remark screen, pre-filled with the remark rebuilt from the
        // cleared exceed info, or empty when there was none.
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog(this);
        twoButtonDialog.setTitleText(orderTitle);
        twoButtonDialog.setPromptText(message);
        twoButtonDialog.setCancelable(false);
        twoButtonDialog.setCanceledOnTouchOutside(false);
        twoButtonDialog.setLeftButtonText("重新选择");
        twoButtonDialog.setRightButtonText("填写说明");
        twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.TwoButtonClickListener() {
            @Override
            public void onLeftButtonClick(Dialog dialog) {
                dialog.dismiss();
                reselectFlight();
            }

            @Override
            public void onRightButtonClick(Dialog dialog) {
                dialog.dismiss();
                startRemarkActivity(remark);
            }
        });
        twoButtonDialog.show();
    }

    private void showContinueDialog(String message) {
        // The left button marks both parameters with can_order and resubmits. The right button
        // only dismisses, since the caller has already unlocked the button.
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog(this);
        twoButtonDialog.setTitleText(orderTitle);
        twoButtonDialog.setPromptText(message);
        twoButtonDialog.setCancelable(false);
        twoButtonDialog.setCanceledOnTouchOutside(false);
        twoButtonDialog.setLeftButtonText("继续提交");
        twoButtonDialog.setRightButtonText("知道了");
        twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.TwoButtonClickListener() {
            @Override
            public void onLeftButtonClick(Dialog dialog) {
                outboundParam.setCan_order(true);
                if (inboundParam != null) {
                    inboundParam.setCan_order(true);
                }
                submitOrder();
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick(Dialog dialog) {
                dialog.dismiss();
            }
        });
        twoButtonDialog.show();
    }

    private void openApprovalHome() {
        startActivity(MainActivity.createIntentForType(this, MainActivity.PushSkipType.APPROVAL_HOMEPAGE));
    }

    private void startRemarkActivity(@Nullable Remark remark) {
        // The remark result comes back under request code 104 and carries the extra read in
        // onActivityResult.
        startActivityForResult(RemarkActivity.createIntent(this, RemarkActivity.RemarkType.REASON_OVER_PROOF_TRAVEL, remark), 104);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any outcome other than OK from the remark screen unlocks the button, because the order
        // was not resubmitted.
        if (requestCode == 104 && resultCode != RESULT_OK) {
            //如果没有填写说明的话
            setSubmitting(false);
        }
        // Only OK results are processed. Request codes 102 to 104 and 111 each map to one flow.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 104:
                        // The returned remark becomes a single ExceedInfo object shared by both
                        // parameters, which are marked exceeded, and the order is resubmitted.
                        Remark remark = data.getParcelableExtra("car_remark");
                        FlightBookingOrderParam.ExceedInfo exceedInfo = new FlightBookingOrderParam.ExceedInfo();
                        exceedInfo.setReason(remark.getReason());
                        exceedInfo.setComment(remark.getDetail());
                        outboundParam.setExceeded(true);
                        outboundParam.setExceed_info(exceedInfo);
                        if (inboundParam != null) {
                            inboundParam.setExceeded(true);
                            inboundParam.setExceed_info(exceedInfo);
                        }
                        submitOrder();
                        break;
                    case 102:
                        //把当前的优惠券设置为选中的优惠券
                        if (data != null) {
                            // The picker returns "-1" to mean no coupon, which is stored as an
                            // empty code.
                            couponCode = data.getStringExtra("COUPON_ID");
                            if (couponCode.equals(String.valueOf(-1))) {
                                couponCode = "";
                            }
                        }
                        // The chosen code goes into both parameters before the pre-order request
                        // is sent again.
                        outboundParam.setCoupon_code(couponCode);
                        if (inboundParam != null) {
                            inboundParam.setCoupon_code(couponCode);
                        }
                        //重新请求一次接口
                        if (lastPreOrderResponse != null) {
                            // Each leg's total price is reset to original_total_price from the
                            // last reply before the re-query, so the request carries the total
                            // from before the coupon.
                            outboundParam.setTotal_price(lastPreOrderResponse.getOutbound().getData().getOriginal_total_price());
                            if (inboundParam != null) {
                                inboundParam.setTotal_price(lastPreOrderResponse.getInbound().getData().getOriginal_total_price());
                            }
                        }
                        // Mode "1" makes the re-query report coupon-adjusted prices without adding
                        // the insurance rows a second time.
                        priceDetailMode = "1";
                        requestPreOrder();

                        break;
                    case 103:
                        // An id of "-1" means no approval form: the row shows "不使用" and use_apply
                        // is cleared. Otherwise the id is shown and stored in both parameters.
                        String approvalFormId = data.getStringExtra("result_key_approval_form_id");
                        if (approvalFormId.equals("-1")) {
                            mTvApprovalForm.setText("不使用");
                            outboundParam.setUse_apply("");
                            if (inboundParam != null) {
                                inboundParam.setUse_apply("");
                            }
                        } else {
                            mTvApprovalForm.setText(approvalFormId);
                            outboundParam.setUse_apply(approvalFormId);
                            if (inboundParam != null) {
                                inboundParam.setUse_apply(approvalFormId);
                            }
                        }
                        break;
                    case 111:
                        // Returning from the word introduction screen shows the stored 102005
                        // dialog again.
                        if (approvalDialog != null) {
                            approvalDialog.show();
                        }
                        break;
                }
                break;
        }
    }

    private void handlePayResults(Dialog dialog, List<PayResponse> responses) {
        // tripType 0 expects one pay response. Any other value takes the round-trip path, which
        // can accept one or two.
        if (tripType == 0) {
            handleOneWayPayResult(dialog, responses);
        } else {
            handleRoundTripPayResult(dialog, responses);
        }
    }

    private void handleOneWayPayResult(Dialog dialog, List<PayResponse> responses) {
        // Only the first response is read. Code 0 opens the success screen for its order. 201004
        // and 201007 close the pay dialog and offer detail, or detail plus service. 201002 keeps
        // the pay dialog open behind a dismiss-only dialog. Any other code reselects.
        PayResponse payResponse = responses.get(0);
        int code = payResponse.getCode();
        if (code == 0) {
            dialog.dismiss();
            ToastUtil.show(this, "支付成功");
            startActivity(PaySuccessActivity.buildIntentWithOrderType(this, ProductType.PLANE.getCode(), responses.get(0).getData().getOrder_id(), Constants.TripPurpose.PUBLIC.getCode()));
        } else if (code == 201004) {
            dialog.dismiss();
            showViewDetailDialog(payResponse.getMsg(), payResponse.getData().getOrder_id());
        } else if (code == 201007) {
            dialog.dismiss();
            showDetailServiceDialog(payResponse.getMsg(), payResponse.getData().getOrder_id());
        } else if (code == 201002) {
            showKnownDialog(payResponse.getMsg());
        } else {
            dialog.dismiss();
            showReselectDialog("订单处理失败");
        }
    }

    private void handleRoundTripPayResult(Dialog dialog, List<PayResponse> responses) {
        PayResponse outboundPayInfo = null;
        PayResponse returnPayInfo = null;
        // With two responses, the one whose order id equals outboundOrderId is the outbound leg. A
        // single response stands for both legs, so both checks read the same code.
        if (responses.size() > 1) {
            if (responses.get(0).getData().getOrder_id().equals(outboundOrderId)) {
                outboundPayInfo = responses.get(0);
                returnPayInfo = responses.get(1);
            } else {
                outboundPayInfo = responses.get(1);
                returnPayInfo = responses.get(0);
            }
        } else {
            outboundPayInfo = responses.get(0);
            returnPayInfo = responses.get(0);
        }

        // When both legs are paid, the success screen opens with the first response's order id.
        if (outboundPayInfo.getCode() == 0 && returnPayInfo.getCode() == 0) {
            dialog.dismiss();
            ToastUtil.show(this, "支付成功");
            startActivity(PaySuccessActivity.buildIntentWithOrderType(this, ProductType.PLANE.getCode(), responses.get(0).getData().getOrder_id(),
                                                                      Constants.TripPurpose.PUBLIC.getCode()
            ));
        } else if (!(outboundPayInfo.getCode() == 0 || returnPayInfo.getCode() == 0)) {
            // 支付发生错误
            if (outboundPayInfo.getCode() == 201004) {
                // When neither leg is paid, the outbound code alone chooses the dialog, using the
                // same code mapping as the one-way path.
                dialog.dismiss();
                showDetailOrderListDialog(outboundPayInfo.getMsg());
            } else if (outboundPayInfo.getCode() == 201007) {
                dialog.dismiss();
                showOrderListDialog(outboundPayInfo.getMsg());
            } else if (outboundPayInfo.getCode() == 201002) {
                showKnownDialog(outboundPayInfo.getMsg());
            } else {
                dialog.dismiss();
                showReselectDialog("订单处理失败");
            }
        } else {
            // 有一张票支付成功
            PayResponse failedInfo = null;
            // Exactly one leg is paid, and the unpaid leg's code chooses between order list,
            // service or dismiss-only dialogs.
            if (outboundPayInfo.getCode() == 0) {
                failedInfo = returnPayInfo;
            } else {
                failedInfo = outboundPayInfo;
            }
            if (failedInfo.getCode() == 201004) {
                dialog.dismiss();
                showDetailOrderListDialog(failedInfo.getMsg());
            } else if (failedInfo.getCode() == 201007) {
                dialog.dismiss();
                showOrderListDialog(failedInfo.getMsg());
            } else if (failedInfo.getCode() == 201002) {
                showKnownDialog(failedInfo.getMsg());
            } else {
                dialog.dismiss();
                showReselectDialog("订单处理失败");
            }
        }
    }

    private void openOrderList() {
        // Opens the main screen on its airline order list tab.
        startActivity(MainActivity.createIntentForType(this, MainActivity.PushSkipType.AIRLINE_ORDER_LIST));
    }

    private void openOrderDetail(String orderId) {
        // Opens the detail screen for one order id.
        startActivity(FlightOrderDetailActivity.createMainOrderIntent(this, orderId));
    }

    public void reselectFlight() {
        // Returns to the search screen with FLAG_ACTIVITY_CLEAR_TOP, passing the previous cities,
        // booking mode and departure date, plus the return date for a round trip. A
        // NullPointerException while reading the state closes this screen instead.
        try {
            Intent intent = new Intent(this, AirTicketSearchActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("extra_key_airline_reselection_depart_city", bookingManager.getDepartCity());
            intent.putExtra("extra_key_airline_reselection_arrival_city", bookingManager.getArrivalCity());
            intent.putExtra("extra_key_airline_reselection_booking_mode", bookingManager.getBookingMode());
            intent.putExtra("extra_key_airline_reselection_depart_date", bookingManager.getDepartDate());
            if (tripType == 1) {
                intent.putExtra("extra_key_airline_reselection_return_date", bookingManager.getReturnDate());
            }
            startActivity(intent);
        } catch (NullPointerException e) {
            finish();
        }
    }

    /**
     * The parameter means that a submission is in progress. true disables the button and shows
     * "正在创建订单", and false enables it again with "提交订单".
     */
    public void setSubmitting(boolean enabled) {
        if (enabled) {
            mBtnSubmitOrder.setEnabled(false);
            mBtnSubmitOrder.setText("正在创建订单");
        } else {
            mBtnSubmitOrder.setEnabled(true);
            mBtnSubmitOrder.setText("提交订单");
        }
    }

    private List<String> collectOrderIds(BookingOrderResponse response) {
        // The outbound order id always comes first. The inbound order id is added only when the
        // reply has an inbound part.
        List<String> orderIds = new ArrayList<>();
        orderIds.add(response.getOutbound().getData().getOrder_id());
        if (response.getInbound() != null) {
            orderIds.add(response.getInbound().getData().getOrder_id());
        }
        return orderIds;
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an open price-detail panel and only leaves the screen when the
        // panel is closed.
        if (priceDetailExpanded) {
            AnimatorUtil.createRotateAnimator(ivArrowDown, 180, 0).start();
            priceDetailExpanded = AnimatorUtil.showFilterLayout(ll_price_info, false, 0, viewShadow);
        } else {
            super.onBackPressed();
        }
    }

    //点击遮罩时收起价格详情
    private boolean onTouch(View view, MotionEvent motionEvent) {
        // A non-zero alpha means the shadow is showing. The touch is consumed and the panel is
        // collapsed; otherwise the touch passes through.
        if (viewShadow.getAlpha() != 0) {
            hideFilterPanel();
            return true;
        }
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The singleton is written into the bundle so initData can restore it after the activity
        // is recreated.
        super.onSaveInstanceState(outState);
        if (bookingManager == null) {
            bookingManager = BookingState.getInstance();
        }
        bookingManager.saveToBundle(outState);
    }

    final void hideFilterPanel() {
        // Does nothing when the panel is already closed. Otherwise it rotates the arrow back and
        // stores the closed state returned by the helper.
        if (priceDetailExpanded) {
            AnimatorUtil.createRotateAnimator(ivArrowDown, 180, 0).start();
            priceDetailExpanded = AnimatorUtil.showFilterLayout(ll_price_info, false, 0, viewShadow);
        }
    }

    private void setupCustomFields() {
        // The list is bound to the outbound parameter's custom remarks, each shown as a title and
        // content pair. Nested scrolling is off so that the list scrolls with the enclosing page.
        customFieldAdapter = new BaseQuickAdapter<CustomFieldBean, BaseViewHolder>(R.layout.include_layout_customize_fields_order, outboundParam.getCustom_remark()) {
            @Override
            protected void convert(BaseViewHolder holder, CustomFieldBean data) {
                bindCustomField(holder, data);
            }

            protected void bindCustomField(BaseViewHolder holder, CustomFieldBean bean) {
                holder.setText(R.id.tv_custom_field_title, bean.getCustom_field_title());
                holder.setText(R.id.tv_customize_field_content, bean.getCustom_field_content());
            }
        };
        recyclerCustom.setLayoutManager(new LinearLayoutManager(this));
        recyclerCustom.setNestedScrollingEnabled(false);
        recyclerCustom.setAdapter(customFieldAdapter);
    }

    /**
     * 表单验价
     */
    private void handlePreOrderPriceChange(FlightBookingOrderParam inboundParam, FlightPreOrderResponse response) {
        // Only one-way replies are checked, because a non-null inbound parameter skips everything.
        // Outbound codes 401001 and 401004 show the price-change dialog and 401003 a lower-price
        // notice. 401002 and 401005 show nothing, and any other code toasts the outbound message.
        if (inboundParam == null) {
            //如果是单程
            if (response.getOutbound().getCode() == 401001) {
                // Confirming applies the new sale price everywhere it is used: the single-trip
                // label, the seat info in bookingManager, the price row, and the outbound
                // parameter's segment info and sale price, so the booking request uses the updated
                // fare.
                DialogUtil.buildPreFlightPriceChangeDialog(this, response.getOutbound().getData().getOld_sale_price(), response.getOutbound().getData().getNew_sale_price(), response.getOutbound().getData().getTotal_price(), false, new DialogUtil.DialogListener1Btn() {
                    @Override
                    public void onPositiveClick(View view) {
                        //显示新的价格
                        singlePrice.setText(
                                Html.fromHtml("&yen;") + PriceFormatUtil.twoDecimalPlaces(response.getOutbound().getData().getNew_sale_price()));
                        //准备数据，下单准备
                        if (bookingManager != null) {
                            bookingManager.getOutboundSeatInfo().getPrice_info().setSale_price(response.getOutbound().getData().getNew_sale_price());
                        }
                        mTvOutboundSalePrice.setText(PriceFormatUtil.twoDecimalFormat(response.getOutbound().getData().getNew_sale_price()));
                        outboundParam.setSegment_info(response.getOutbound().getData().getSeat_item().getSegment_info());
                        outboundParam.getPrice_info().setSale_price(response.getOutbound().getData().getNew_sale_price());
                    }
                }).show();
            } else if (response.getOutbound().getCode() == 401002) {
                //无需提示
            } else if (response.getOutbound().getCode() == 401003) {
                // The lower-price notice uses fixed text, but confirming it applies the new sale
                // price the same way as the change dialog.
                DialogUtil.build1BtnTitleDialog(this, "为您找到更低的价格", "为您找到更低的价格，请尽快下单！",
                                                "知道了", false, new
                        DialogUtil.DialogListener1Btn() {
                            @Override
                            public void onPositiveClick(View view) {
                                //显示新的价格
                                singlePrice.setText(
                                        Html.fromHtml("&yen;") + PriceFormatUtil.twoDecimalPlaces(response.getOutbound().getData().getNew_sale_price()));
                                //准备数据，下单准备
                                if (bookingManager != null) {
                                    bookingManager.getOutboundSeatInfo().getPrice_info().setSale_price(response.getOutbound().getData().getNew_sale_price());
                                }
                                outboundParam.setSegment_info(response.getOutbound().getData().getSeat_item().getSegment_info());
                                outboundParam.getPrice_info().setSale_price(response.getOutbound().getData().getNew_sale_price());
                                mTvOutboundSalePrice.setText(PriceFormatUtil.twoDecimalFormat(response.getOutbound().getData().getNew_sale_price()));
                            }
                        }).show();

            } else if (response.getOutbound().getCode() == 401004) {
                //机票相关价格变动信息
                DialogUtil.buildPreFlightPriceChangeDialog(this, response.getOutbound().getData().getOld_sale_price(), response.getOutbound().getData().getNew_sale_price(), response.getOutbound().getData().getTotal_price(), false, new DialogUtil.DialogListener1Btn() {
                    @Override
                    public void onPositiveClick(View view) {
                        //显示新的价格
                        singlePrice.setText(
                                Html.fromHtml("&yen;") + PriceFormatUtil.twoDecimalPlaces(response.getOutbound().getData().getNew_sale_price()));
                        //准备数据，下单准备
                        if (bookingManager != null) {
                            bookingManager.getOutboundSeatInfo().getPrice_info().setSale_price(response.getOutbound().getData().getNew_sale_price());
                        }
                        outboundParam.setSegment_info(response.getOutbound().getData().getSeat_item().getSegment_info());
                        outboundParam.getPrice_info().setSale_price(response.getOutbound().getData().getNew_sale_price());
                        mTvOutboundSalePrice.setText(PriceFormatUtil.twoDecimalFormat(response.getOutbound().getData().getNew_sale_price()));
                    }
                }).show();
            } else if (response.getOutbound().getCode() == 401005) {
                //无需提示
            } else {
                // Any unlisted outbound code only toasts the server's message and leaves the
                // prices unchanged.
                ToastUtil.show(this, response.getOutbound().getMsg());
            }
        }
    }
}
