/*
 * Shows the details of a flight and its cabin choices: the outbound flight, the return flight as
 * well when booking a round trip, and economy and business cabins as two pages of one pager.
 * onCreate first takes the shared BookingState and restores it from the saved bundle on
 * recreation. It then reads the extras written by createIntent or createChangeIntent, but takes
 * the flights themselves from BookingState. Both CabinFragments get the same flight and extras. A
 * pull-to-refresh posts a CabinSelection on EventBus, and the spinner keeps going until an Integer
 * 0 event comes back, which requires the bus registration made in onCreate and dropped in
 * onDestroy.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.talnelia.fenbeitong.Utils.ScreenUtil;
import com.talnelia.fenbeitong.Utils.SpanUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.adapter.TabFragmentAdapter;
import com.talnelia.fenbeitong.airline.BookingState;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.ui.airline.cabin.CabinSelection;
import com.talnelia.fenbeitong.ui.airline.fragment.AirTicketSearchFragment;
import com.talnelia.fenbeitong.ui.airline.fragment.CabinFragment;
import com.talnelia.fenbeitong.ui.airline.model.Flight;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;
import com.talnelia.fenbeitong.ui.airline.view.WrapContentHeightViewPager;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.order.model.FlightOrderDetail;
import com.talnelia.fenbeitong.view.ObservableScrollView;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.xtablayout.XTabLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uses BaseRefreshActivity's swipeRefreshLayout, initSwipeRefreshLayout, stopRefresh and refresh
 * hook. As a CabinListener it is handed only to the economy fragment, in setupViewPager.
 */
public class FlightDetailActivity extends BaseRefreshActivity implements CabinFragment.CabinListener{
    private ArrayList<Fragment> fragments;
    /**
     * The instance BookingState.getInstance returns. Cities, booking mode, vendor ids and both
     * flights are all read from it, so what earlier screens stored there decides what this screen
     * shows.
     */
    private BookingState dataManager;
    private Flight goFlight;
    /**
     * Stays null unless isBookingForReturn is true when readIntentExtras runs; fillBackFlightInfo
     * draws nothing while it is null.
     */
    private Flight backFlight;
    /**
     * Defaults to 0 when the extra is absent and is passed unchanged to both cabin fragments.
     */
    private double lowestPrice;
    private ArrayList<String> vendorIds;
    /**
     * Defaults to true when the extra is missing, while isChange defaults to false.
     */
    private boolean loadRecommend;
    /**
     * passengers and orderId are only written by createChangeIntent; an intent from createIntent
     * yields null for both, and the fragments receive those nulls.
     */
    private ArrayList<FlightOrderDetail.PassengerListBean> passengers;
    private boolean isChange;
    private String orderId;
    @Bind(R.id.tablayout)
    XTabLayout mIndicator;
    @Bind(R.id.viewpager)
    WrapContentHeightViewPager mViewpager;
    @Bind(R.id.rel_actionbar)
    RelativeLayout relActinbar;
    @Bind(R.id.tvOutOrIn)
    ImageView tvOutOrIn;
    @Bind(R.id.go_date)
    TextView goDate;
    @Bind(R.id.ivFlightCompanyIcon)
    ImageView ivFlightCompanyIcon;
    @Bind(R.id.tvFlightComAndNo)
    TextView tvFlightComAndNo;
    @Bind(R.id.tvRealCarrier)
    TextView tvRealCarrier;
    @Bind(R.id.ivCarrierCompanyIcon)
    ImageView ivCarrierCompanyIcon;
    @Bind(R.id.tvCarrierComAndNo)
    TextView tvCarrierComAndNo;
    @Bind(R.id.llBaseInfo)
    RelativeLayout llBaseInfo;
    @Bind(R.id.tv_departureCity)
    TextView tvDepartureCity;
    @Bind(R.id.tv_departureTime)
    TextView tvDepartureTime;
    @Bind(R.id.tv_departure_terminal)
    TextView tvDepartureTerminal;
    @Bind(R.id.tv_duration)
    TextView tvDuration;
    @Bind(R.id.tvIsMiddleStop)
    TextView tvIsMiddleStop;
    @Bind(R.id.tv_stop_city)
    TextView tvStopCity;
    @Bind(R.id.tv_arrivalCity)
    TextView tvArrivalCity;
    @Bind(R.id.tv_arrival_time)
    TextView tvArrivalTime;
    @Bind(R.id.tvDateSpan)
    TextView tvDateSpan;
    @Bind(R.id.tv_arrival_terminal)
    TextView tvArrivalTerminal;
    @Bind(R.id.tvFlightInfo)
    TextView tvFlightInfo;
    @Bind(R.id.go_view_line)
    View goViewLine;
    @Bind(R.id.back_tvOutOrIn)
    ImageView backTvOutOrIn;
    @Bind(R.id.back_date)
    TextView backDate;
    @Bind(R.id.back_ivFlightCompanyIcon)
    ImageView backIvFlightCompanyIcon;
    @Bind(R.id.back_tvFlightComAndNo)
    TextView backTvFlightComAndNo;
    @Bind(R.id.back_tvRealCarrier)
    TextView backTvRealCarrier;
    @Bind(R.id.back_ivCarrierCompanyIcon)
    ImageView backIvCarrierCompanyIcon;
    @Bind(R.id.back_tvCarrierComAndNo)
    TextView backTvCarrierComAndNo;
    @Bind(R.id.back_llBaseInfo)
    RelativeLayout backLlBaseInfo;
    @Bind(R.id.back_tv_departureCity)
    TextView backTvDepartureCity;
    @Bind(R.id.back_tv_departureTime)
    TextView backTvDepartureTime;
    @Bind(R.id.back_tv_departure_terminal)
    TextView backTvDepartureTerminal;
    @Bind(R.id.back_tv_duration)
    TextView backTvDuration;
    @Bind(R.id.back_tvIsMiddleStop)
    TextView backTvIsMiddleStop;
    @Bind(R.id.back_tv_stop_city)
    TextView backTvStopCity;
    @Bind(R.id.back_tv_arrivalCity)
    TextView backTvArrivalCity;
    @Bind(R.id.back_tv_arrival_time)
    TextView backTvArrivalTime;
    @Bind(R.id.back_tvDateSpan)
    TextView backTvDateSpan;
    @Bind(R.id.back_tv_arrival_terminal)
    TextView backTvArrivalTerminal;
    @Bind(R.id.back_tvFlightInfo)
    TextView backTvFlightInfo;
    @Bind(R.id.ll_back_layout)
    LinearLayout llBackLayout;
    @Bind(R.id.all_price)
    TextView allPrice;
    @Bind(R.id.actionbar_title)
    TextView actionbarTitle;
    @Bind(R.id.actionbar_right)
    Button actionbarRight;
    @Bind(R.id.scroll_view)
    ObservableScrollView mScrollView;
    @Bind(R.id.ll_topView)
    LinearLayout llTopView;
    @Bind(R.id.iv_change_icon)
    ImageView ivChangeIcon;
    @Bind(R.id.iv_change_back_icon)
    ImageView ivChangeBackIcon;
    @Bind(R.id.ll_container)
    LinearLayout llContainer;
    @Bind(R.id.view_em)
    View viewEm;
    @Bind(R.id.view_em2)
    View viewEm2;
    @Bind(R.id.iv_share_icon)
    ImageView ivShareIcon;
    @Bind(R.id.fl_viewline)
    FrameLayout flViewLine;
    @Bind(R.id.tablayout2)
    XTabLayout tablayout2;
    @Bind(R.id.line_tab)
    LinearLayout lineTab;
    @Bind(R.id.line_tab2)
    LinearLayout lineTab2;
    /**
     * Shared by appendPriceInfo and appendBackPriceInfo. This class only ever sets it to true and
     * never resets it.
     */
    private boolean priceAppended = false;
    /**
     * Largest value of lineTab's screen top minus the bottom of the status bar and action bar seen
     * so far. It only grows.
     */
    private int maxScrollOffset = 0;

    public interface Listener {
    }

    private Listener listener;
    /**
     * Both heights are measured once in initViews, and the scroll listener adds them to get the
     * screen y at which the inline tab block counts as covered.
     */
    private int statusBarHeight = 0;
    private int actionbarHeight = 0;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public ObservableScrollView getScrollView() {
        return mScrollView;
    }

    private CabinFragment ecoCabinFragment;
    private CabinFragment businessCabinFragment;

    /**
     * The extra keys must match those readIntentExtras reads. This variant leaves out the
     * passenger list, change flag and order id, which then read back as null, false and null.
     */
    public static Intent createIntent(Context context, Flight flight, ArrayList<String> vendorIds, double lowestPrice, boolean loadRecommend) {
        Intent intent = new Intent(context, FlightDetailActivity.class);
        intent.putExtra("extra_data", flight);
        intent.putStringArrayListExtra("extra_key_vendor_ids", vendorIds);
        intent.putExtra("extra_key_lowest_price", lowestPrice);
        intent.putExtra("extra_key_load_recommend", loadRecommend);
        return intent;
    }

    /**
     * Same extras as createIntent, plus the passenger list, change flag and order id, all of which
     * go through to both CabinFragment instances unchanged.
     */
    public static Intent createChangeIntent(Context context, Flight flight, ArrayList<String> vendorIds, double lowestPrice, boolean loadRecommend, ArrayList<FlightOrderDetail.PassengerListBean> passengers, boolean isChange, String orderId) {
        Intent intent = new Intent(context, FlightDetailActivity.class);
        intent.putExtra("extra_data", flight);
        intent.putStringArrayListExtra("extra_key_vendor_ids", vendorIds);
        intent.putExtra("extra_key_lowest_price", lowestPrice);
        intent.putExtra("extra_key_load_recommend", loadRecommend);
        intent.putParcelableArrayListExtra("extra_key_passenger_list", passengers);
        intent.putExtra("extra_key_is_change", isChange);
        intent.putExtra("extra_key_order_id", orderId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_detail);
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy. While registered, onEventMainThread receives
        // each Integer posted on the default bus.
        EventBus.getDefault().register(this);
        dataManager = BookingState.getInstance();
        // The restore runs before readIntentExtras because that method copies the outbound and
        // return flights out of BookingState. On recreation the flights therefore come from the
        // saved state.
        if (savedInstanceState != null) {
            dataManager.restoreFromBundle(savedInstanceState);
        }
        // Must precede initViews: filling the flight cards and building the fragments read
        // goFlight, backFlight, vendorIds and the other fields set here.
        readIntentExtras();
        initViews();
    }

    private void readIntentExtras() {
        this.lowestPrice = getIntent().getDoubleExtra("extra_key_lowest_price", 0D);
        this.loadRecommend = getIntent().getBooleanExtra("extra_key_load_recommend", true);
        this.passengers = getIntent().getParcelableArrayListExtra("extra_key_passenger_list");
        this.isChange = getIntent().getBooleanExtra("extra_key_is_change", false);
        this.orderId = getIntent().getStringExtra("extra_key_order_id");
        this.vendorIds = getIntent().getStringArrayListExtra("extra_key_vendor_ids");
        // Without vendor ids in the intent, they are rebuilt from the keys of BookingState's list, each turned into a string.
        // A null list gives an empty list, never null.
        if(vendorIds == null) {
            vendorIds= new ArrayList<>();
            if (dataManager.getVendorIds() != null) {
                for (KeyValueResponse keyValue : dataManager.getVendorIds()) {
                    vendorIds.add(String.valueOf(keyValue.getKey()));
                }
            }
        }
        // goFlight is read in every mode, backFlight only in round-trip mode, so a return flight
        // held by BookingState is ignored for a one-way booking.
        goFlight = dataManager.getOutboundFlight();
        if (dataManager.isBookingForReturn()) {
            backFlight = dataManager.getReturnFlight();
        }
    }

    private void initViews() {
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        updateActionBarTitle();
        statusBarHeight = ScreenUtil.getStatusBarHeight(this);
        // Taken once here. If relActinbar has not been laid out by the time this runs, the
        // measured height is what the scroll listener works with.
        actionbarHeight = ScreenUtil.getMeasureHeight(relActinbar);
        llTopView.setFocusable(true);
        llTopView.setFocusableInTouchMode(true);
        llTopView.requestFocus();
        // A round trip fills both cards and hides the viewEm spacers. One-way instead gives
        // llContainer the card background, shows the spacers and hides the return-only views in
        // showOneWay.
        if (dataManager.isBookingForReturn()) {
            showRoundTrip();
            viewEm.setVisibility(View.GONE);
            viewEm2.setVisibility(View.GONE);
        } else {
            llContainer.setBackgroundResource(R.drawable.bg_card);
            viewEm.setVisibility(View.VISIBLE);
            viewEm2.setVisibility(View.VISIBLE);
            showOneWay();
        }
        // Runs last, since the fragments it creates take goFlight, vendorIds and the other fields
        // read earlier.
        setupViewPager();
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    /**
     * Hides the right action bar button and builds the title from BookingState's departure and
     * arrival city names, choosing the round-trip or one-way icon by booking mode. Both city
     * objects must be non-null, as getCity is called on them directly.
     */
    private void updateActionBarTitle() {
        actionbarRight.setVisibility(View.GONE);
        if (dataManager.isBookingForReturn()) {
            actionbarTitle.setText(SpanUtil.generateActionTitle(dataManager.getDepartCity().getCity(),
                    dataManager.getArrivalCity().getCity(), getBaseContext(),R.drawable.icon_navigation_round_trip));
        } else {
            actionbarTitle.setText(SpanUtil.generateActionTitle(dataManager.getDepartCity().getCity(),
                    dataManager.getArrivalCity().getCity(), getBaseContext(),R.drawable.icon_navigation_one_way));
        }
    }

    /**
     * Hides the outbound marker, the whole return layout, both separators and the share icon
     * before filling the outbound card. showRoundTrip leaves those views as the layout has them,
     * apart from showing the share icon, and fills both cards.
     */
    public void showOneWay() {
        tvOutOrIn.setVisibility(View.GONE);
        llBackLayout.setVisibility(View.GONE);
        goViewLine.setVisibility(View.GONE);
        flViewLine.setVisibility(View.GONE);
        ivShareIcon.setVisibility(View.GONE);
        fillGoFlightInfo();
    }

    public void showRoundTrip() {
        ivShareIcon.setVisibility(View.VISIBLE);
        fillGoFlightInfo();
        fillBackFlightInfo();
    }

    /**
     * Does nothing when goFlight is null, leaving the layout's own text in place. Times are epoch
     * milliseconds, since they go into Calendar.setTimeInMillis, so the duration passed to
     * DateUtil.getTravelDuration is arrival minus departure in milliseconds.
     */
    private void fillGoFlightInfo() {
        if (goFlight != null) {
            goDate.setText(DateUtil.getMMddWeek(goFlight.getDeparture_time()));
            Glide.with(this).load(goFlight.getAirline_logo_url()).into(ivFlightCompanyIcon);
            tvFlightComAndNo.setText(goFlight.getAirline_name() + " " + goFlight.getFlight_no());
            // A code-share flight shows the real-carrier label, the change icon and the operating
            // airline's name with its share number. Otherwise all of these are hidden.
            if (goFlight.isCode_share()) {
                tvRealCarrier.setVisibility(View.VISIBLE);
                ivCarrierCompanyIcon.setVisibility(View.GONE);
                tvCarrierComAndNo.setVisibility(View.VISIBLE);
                ivChangeIcon.setVisibility(View.VISIBLE);
                Glide.with(this).load(goFlight.getShare_airline_logo_url()).into(ivCarrierCompanyIcon);
                tvCarrierComAndNo.setText(goFlight.getShare_airline_name() + " " + goFlight.getShare_num());
            } else {
                tvRealCarrier.setVisibility(View.GONE);
                ivCarrierCompanyIcon.setVisibility(View.GONE);
                tvCarrierComAndNo.setVisibility(View.GONE);
                ivChangeIcon.setVisibility(View.GONE);
            }
            tvDepartureTime.setText(DateUtil.getHHMM(goFlight.getDeparture_time()));
            tvArrivalTime.setText(DateUtil.getHHMM(goFlight.getArrived_time()));
            tvDepartureTerminal.setText(goFlight.getStarting_airport() + goFlight.getStarting_terminal());
            tvArrivalTerminal.setText(goFlight.getDestination_airport() + goFlight.getDestination_terminal());
            long duration = goFlight.getArrived_time() - goFlight.getDeparture_time();
            tvDuration.setText(DateUtil.getTravelDuration(duration));
            // Both calendars come from DateUtil.getGMT8CalenderInstance, so departure and arrival
            // are split into days in the same zone whatever the device's zone is.
            Calendar departCalendar = DateUtil.getGMT8CalenderInstance();
            departCalendar.setTimeInMillis(goFlight.getDeparture_time());
            Calendar arriveCalendar = DateUtil.getGMT8CalenderInstance();
            arriveCalendar.setTimeInMillis(goFlight.getArrived_time());
            int dateSpan;
            // Same year: departing on day 120 and arriving on day 121 gives 121 - 120 = 1. Across
            // a year end: departing on day 365 of a 365-day year and arriving on day 1 gives 365 -
            // 365 + 1 = 1. A span of 0 hides the label; otherwise it reads "+1天" and so on.
            if (departCalendar.get(Calendar.YEAR) == arriveCalendar.get(Calendar.YEAR)) {
                dateSpan = arriveCalendar.get(Calendar.DAY_OF_YEAR) - departCalendar.get(Calendar.DAY_OF_YEAR);
            } else {
                dateSpan = departCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) - departCalendar.get(Calendar.DAY_OF_YEAR) + arriveCalendar.get(Calendar.DAY_OF_YEAR);
            }
            if (dateSpan == 0) {
                tvDateSpan.setVisibility(View.GONE);
            } else {
                tvDateSpan.setVisibility(View.VISIBLE);
                tvDateSpan.setText("+" + dateSpan + "天");
            }
            if (goFlight.is_middle_stop()) {
                tvIsMiddleStop.setVisibility(View.VISIBLE);
                tvStopCity.setVisibility(View.VISIBLE);
                tvStopCity.setText(goFlight.getStop_info());
            } else {
                tvIsMiddleStop.setVisibility(View.GONE);
                tvStopCity.setVisibility(View.GONE);
            }

            // Parts are joined with " | " and the last separator is cut off. With a plane type and
            // a meal, the builder holds "type(size) | meal | ", and removing the final three
            // characters leaves "type(size) | meal". The type part is added when getPlane_type is
            // non-empty but prints the short type and size. With neither part present, fixed
            // placeholder text is shown.
            StringBuilder sb = new StringBuilder();
            if (!StringUtil.isEmpty(goFlight.getPlane_type())) {
                sb.append(goFlight.getPlane_type_short() + "(" + goFlight.getPlane_size_short() + ") | ");
            }
            if (!StringUtil.isEmpty(goFlight.getMeal())) {
                sb.append(goFlight.getMeal() + " | ");
            }
            if (sb.length() > 0) {
                sb.replace(sb.length() - " | ".length(), sb.length(), "");
            }
            if (sb.length() == 0) {
                sb.append("暂无机型信息");
            }
            tvFlightInfo.setText(sb.toString());
        }
    }

    /**
     * Mirrors fillGoFlightInfo for backFlight and the back_ views, with the same code-share,
     * day-span and info-line rules. It does nothing for one-way bookings because backFlight stays
     * null.
     */
    private void fillBackFlightInfo() {
        if (backFlight != null) {
            backDate.setText(DateUtil.getMMddWeek(backFlight.getDeparture_time()));
            Glide.with(this).load(backFlight.getAirline_logo_url()).into(backIvFlightCompanyIcon);
            backTvFlightComAndNo.setText(backFlight.getAirline_name() + " " + backFlight.getFlight_no());
            if (backFlight.isCode_share()) {
                backTvRealCarrier.setVisibility(View.VISIBLE);
                backIvCarrierCompanyIcon.setVisibility(View.GONE);
                ivChangeBackIcon.setVisibility(View.VISIBLE);
                backTvCarrierComAndNo.setVisibility(View.VISIBLE);
                Glide.with(this).load(backFlight.getShare_airline_logo_url()).into(backIvCarrierCompanyIcon);
                backTvCarrierComAndNo.setText(backFlight.getShare_airline_name() + " " + backFlight.getShare_num());
            } else {
                backTvRealCarrier.setVisibility(View.GONE);
                backIvCarrierCompanyIcon.setVisibility(View.GONE);
                backTvCarrierComAndNo.setVisibility(View.GONE);
                ivChangeBackIcon.setVisibility(View.GONE);
            }
            backTvDepartureTime.setText(DateUtil.getHHMM(backFlight.getDeparture_time()));
            backTvArrivalTime.setText(DateUtil.getHHMM(backFlight.getArrived_time()));
            backTvDepartureTerminal.setText(backFlight.getStarting_airport() + backFlight.getStarting_terminal());
            backTvArrivalTerminal.setText(backFlight.getDestination_airport() + backFlight.getDestination_terminal());
            long duration = backFlight.getArrived_time() - backFlight.getDeparture_time();
            backTvDuration.setText(DateUtil.getTravelDuration(duration));
            Calendar departCalendar = DateUtil.getGMT8CalenderInstance();
            departCalendar.setTimeInMillis(backFlight.getDeparture_time());
            Calendar arriveCalendar = DateUtil.getGMT8CalenderInstance();
            arriveCalendar.setTimeInMillis(backFlight.getArrived_time());
            int dateSpan;
            if (departCalendar.get(Calendar.YEAR) == arriveCalendar.get(Calendar.YEAR)) {
                dateSpan = arriveCalendar.get(Calendar.DAY_OF_YEAR) - departCalendar.get(Calendar.DAY_OF_YEAR);
            } else {
                dateSpan = departCalendar.getActualMaximum(Calendar.DAY_OF_YEAR) - departCalendar.get(Calendar.DAY_OF_YEAR) + arriveCalendar.get(Calendar.DAY_OF_YEAR);
            }
            if (dateSpan == 0) {
                backTvDateSpan.setVisibility(View.GONE);
            } else {
                backTvDateSpan.setVisibility(View.VISIBLE);
                backTvDateSpan.setText("+" + dateSpan + "天");
            }
            if (backFlight.is_middle_stop()) {
                backTvIsMiddleStop.setVisibility(View.VISIBLE);
                backTvStopCity.setVisibility(View.VISIBLE);
                backTvStopCity.setText(backFlight.getStop_info());
            } else {
                backTvIsMiddleStop.setVisibility(View.GONE);
                backTvStopCity.setVisibility(View.GONE);
            }
            StringBuilder sb = new StringBuilder();
            if (!StringUtil.isEmpty(backFlight.getPlane_type())) {
                sb.append(backFlight.getPlane_type_short() + "(" + backFlight.getPlane_size_short() + ") | ");
            }
            if (!StringUtil.isEmpty(backFlight.getMeal())) {
                sb.append(backFlight.getMeal() + " | ");
            }
            if (sb.length() > 0) {
                sb.replace(sb.length() - " | ".length(), sb.length(), "");
            }
            if (sb.length() == 0) {
                sb.append("暂无机型信息");
            }
            backTvFlightInfo.setText(sb.toString());
        }
    }

    /**
     * Both fragments get the same outbound flight and extras and differ only in cabin category:
     * page 0 is economy and page 1 business, matching the two tab titles. Only the economy
     * fragment is given this activity as its listener.
     */
    private void setupViewPager() {
        fragments = new ArrayList<>();

        ecoCabinFragment = CabinFragment.newInstance(
                goFlight, vendorIds, lowestPrice, CabinFragment.CabinCategory.ECO_CABIN, loadRecommend,isChange,passengers,orderId);
        ecoCabinFragment.setListener(this);
        fragments.add(ecoCabinFragment);
        ecoCabinFragment.setViewPager(mViewpager);

        businessCabinFragment = CabinFragment.newInstance(
                goFlight, vendorIds, lowestPrice, CabinFragment.CabinCategory.BUSINESS_CABIN, loadRecommend,isChange,passengers,orderId);
        fragments.add(businessCabinFragment);
        businessCabinFragment.setViewPager(mViewpager);

        // Both tab strips are set up on the same pager, so they show the same two titles and
        // pages.
        mViewpager.setAdapter(new TabFragmentAdapter(this, getSupportFragmentManager(), fragments, new String[]{"低价之选", "高端出行"}));
        tablayout2.setupWithViewPager(mViewpager);
        mIndicator.setupWithViewPager(mViewpager);
        // Matches the pager's starting page 0. Each tab listener below updates the measure index
        // before changing page, so the index follows the selected tab from either strip.
        mViewpager.setMeasureIndex(0);
        tablayout2.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                mViewpager.setMeasureIndex(position);
                mViewpager.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });

        mIndicator.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int currentPosition = tab.getPosition();
                mViewpager.setMeasureIndex(currentPosition);
                mViewpager.setCurrentItem(currentPosition);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        // Shows the pinned tab bar once the inline tabs scroll under the action bar
        mScrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(NestedScrollView v, int y, int y1, int oldx, int oldy) {
                // location[1] is lineTab's top in screen coordinates and topHeight is where the
                // action bar ends. With a status bar of 60 px and an action bar of 150 px,
                // topHeight is 210: lineTab at y 200 shows lineTab2, and at y 300 hides it.
                int[] location = new int[2];
                lineTab.getLocationOnScreen(location);
                int y2 =  location[1];
                int topHeight = statusBarHeight + actionbarHeight;
                if (y2 <= topHeight) {
                    lineTab2.setVisibility(View.VISIBLE);
                } else {
                    lineTab2.setVisibility(View.GONE);
                }
                // Positive only while lineTab is below topHeight. With the numbers above, lineTab
                // at y 300 gives 90, which becomes the maximum if no larger offset was seen
                // before.
                int scrollOffset = y2 - topHeight;
                if (scrollOffset > maxScrollOffset) {
                    maxScrollOffset = scrollOffset;
                }
                if (maxScrollOffset > 0) {
                    DecimalFormat df = new DecimalFormat("0.0");
                }
            }
        });
    }

    /**
     * Appends the airport-construction and fuel amounts to the outbound info line, skipping any
     * amount that is null: "300" and null add only " | 机建¥300". In one-way mode the flag lets this
     * run once and later calls return early. In round-trip mode the flag is not checked here;
     * instead appendBackPriceInfo sets it on its first call, so the return line gets the amounts
     * only once.
     */
    public void appendPriceInfo(String flightPrice, String fuelPrice) {
        if (dataManager.getBookingMode() == AirTicketSearchFragment.BookingMode.ONEWAY) {
            if (priceAppended) return;
            priceAppended = true;
        }
        String info = tvFlightInfo.getText().toString();
        if (flightPrice != null) {
            info += " | 机建¥" + flightPrice;
        }
        if (fuelPrice != null) {
            info += " | 燃油¥" + fuelPrice;
        }
        tvFlightInfo.setText(info);
        if (dataManager.getBookingMode() == AirTicketSearchFragment.BookingMode.ROUNDTRIP) {
            appendBackPriceInfo(flightPrice,fuelPrice);
        }
    }

    /**
     * Uses the same priceAppended flag as appendPriceInfo, so once that flag is set, for example
     * by a one-way call to appendPriceInfo, a direct call here changes nothing.
     */
    public void appendBackPriceInfo(String flightPrice, String fuelPrice) {
        if (!priceAppended) {
            priceAppended = true;
            String info = backTvFlightInfo.getText().toString();
            if (flightPrice != null) {
                info += " | 机建¥" + flightPrice;
            }
            if (fuelPrice != null) {
                info += " | 燃油¥" + fuelPrice;
            }
            backTvFlightInfo.setText(info);
        }
    }

    /**
     * Lets callers see whether the shared flag is already set before calling either append method.
     */
    public boolean isPriceAppended() {
        return priceAppended;
    }

    /**
     * Posted on DeviceInfo's handler with a 500 ms delay. It then shows a toast and moves the
     * pager to page 1, the business cabin.
     */
    @Override
    public void onEcoCabinEmpty() {
        DeviceInfo.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastUtil.show(FlightDetailActivity.this, "暂无经济舱可选，已为您跳转至高端出行");
                mViewpager.setCurrentItem(1);
            }
        }, 500L);
    }

    /**
     * Any Integer posted on the default bus arrives here on the main thread; only 0 stops the
     * refresh spinner, and other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Integer i) {
        if (i == 0) {
            stopRefresh();
        }
    }

    /**
     * Posts a CabinSelection for the visible page's category: economy for page 0, business for any
     * other page. The spinner keeps going until an Integer 0 reaches onEventMainThread.
     */
    @Override
    protected void refresh() {

        int currentPosition = mViewpager.getCurrentItem();
        if (mViewpager.getCurrentItem() == 0) {
            EventBus.getDefault().post(new CabinSelection(CabinFragment.CabinCategory.ECO_CABIN));
        } else {
            EventBus.getDefault().post(new CabinSelection(CabinFragment.CabinCategory.BUSINESS_CABIN));
        }
    }

    /**
     * Undoes the registration from onCreate, so the destroyed activity receives no more bus
     * events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reached through the binder's debouncing listener on actionbar_back; it only finishes the
     * activity.
     */
    @OnClick(R.id.actionbar_back)
    public void onViewClicked() {
        finish();
    }
}
