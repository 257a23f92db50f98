/*
 * Shows the bookable cabins of one flight as a list, with each instance serving one cabin category
 * as a page of FlightDetailActivity's view pager. requestData wraps a listener around fetchData,
 * which calls the change, round-trip or one-way cabin endpoint. Results pass through bindData or
 * processBackSeats, which filter seats by category on the main thread and then send message 1 to
 * uiHandler to close the loading state. Tapping a row runs a chain of server checks (trip price,
 * unpaid orders, booking reasons, price check) before fillOrder or bookBackSeat stores the chosen
 * seats in the BookingState singleton and opens an order form. Prices expire a fixed time after
 * each load, and booking after that shows the adapter's expired dialog instead.
 */
package com.talnelia.fenbeitong.ui.airline.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.AnimUtil;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.BookingState;
import com.talnelia.fenbeitong.airline.TripPriceRequester;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.activity.AirTicketFillInOrderActivity;
import com.talnelia.fenbeitong.ui.airline.activity.AirTicketFillInOrderForPersonActivity;
import com.talnelia.fenbeitong.ui.airline.activity.FlightCommitReschedulingActivity;
import com.talnelia.fenbeitong.ui.airline.activity.FlightDetailActivity;
import com.talnelia.fenbeitong.ui.airline.adapter.CabinAdapter;
import com.talnelia.fenbeitong.ui.airline.adapter.CabinReturnAdapter;
import com.talnelia.fenbeitong.ui.airline.cabin.CabinSelection;
import com.talnelia.fenbeitong.ui.airline.model.BackSeatItems;
import com.talnelia.fenbeitong.ui.airline.model.CheckPriceModel;
import com.talnelia.fenbeitong.ui.airline.model.CheckReason;
import com.talnelia.fenbeitong.ui.airline.model.Flight;
import com.talnelia.fenbeitong.ui.airline.model.RecommendFlightRequest;
import com.talnelia.fenbeitong.ui.airline.model.RecommendFlightResult;
import com.talnelia.fenbeitong.ui.airline.model.SeatInfo;
import com.talnelia.fenbeitong.ui.airline.model.SeatItems;
import com.talnelia.fenbeitong.ui.airline.view.WrapContentHeightViewPager;
import com.talnelia.fenbeitong.ui.approval.ApprovalCreateJourneyActivity;
import com.talnelia.fenbeitong.ui.approval.model.Journey;
import com.talnelia.fenbeitong.ui.approval.model.JourneyListCreate;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.car.model.OnGoingOrder;
import com.talnelia.fenbeitong.ui.citylist.model.AirlineCityModel;
import com.talnelia.fenbeitong.ui.internationalairline.view.ListViewForScrollView;
import com.talnelia.fenbeitong.ui.order.CarOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.model.FlightOrderDetail;
import com.talnelia.fenbeitong.ui.remark.MultiReasonActivity;
import com.talnelia.fenbeitong.ui.remark.model.Reason;
import com.talnelia.fenbeitong.ui.remark.model.Remark;
import com.talnelia.fenbeitong.view.AutoTextView;
import com.talnelia.fenbeitong.view.LoadingFooter;
import com.talnelia.fenbeitong.view.ObservableScrollView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements CabinAdapter.RefreshCallback so the one-way adapter can trigger refreshCabins; the
 * round-trip adapter gets its own anonymous callback in createAdapter.
 */
public class CabinFragment extends BaseAirlineListFragment<SeatItems> implements CabinAdapter.RefreshCallback {

    /**
     * Must be called before onCreateView for the root view to be added as a pager page; if
     * viewPager is still null there, the view is only returned to the framework.
     */
    public void setViewPager(WrapContentHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }


    /**
     * Called by CabinAdapter; reloads the cabins from page one as a refresh.
     */
    @Override
    public void onRefresh() {
        refreshCabins();
    }

    /**
     * Decides which seats a page keeps: ECO_CABIN keeps seats whose service class is "3" and
     * BUSINESS_CABIN keeps every other seat, so two pages built over the same response split it
     * without overlap.
     */
    public enum CabinCategory {
        ECO_CABIN, BUSINESS_CABIN
    }

    /**
     * Called by the ECO_CABIN page when the response had seats but none passed its filter; the
     * BUSINESS_CABIN page never calls it.
     */
    public interface CabinListener {
        void onEcoCabinEmpty();
    }

    /**
     * Argument keys written by newInstance and read back in onCreate; the two must change
     * together.
     */
    private static final String BUNDLE_KEY_FLIGHT = "bundle_key_flight";
    private static final String BUNDLE_KEY_VENDOR_ID = "bundle_key_vendor_id";
    private static final String BUNDLE_KEY_LOWEST_PRICE = "bundle_key_lowest_price";
    private static final String BUNDLE_KEY_CABIN_CATEGORY = "bundle_key_cabin_category";
    private static final String BUNDLE_KEY_RECOMMEND = "bundle_key_recommend";
    private static final String BUNDLE_KEY_IS_CHANGE = "bundle_key_is_change";
    private static final String BUNDLE_KEY_PASSENGER_LIST = "bundle_key_passenger_list";
    private static final String BUNDLE_KEY_ORDER_ID = "bundle_key_order_id";

    // loaded prices stay valid for ten minutes
    private static final long DEFAULT_CACHE_DURATION = 600000L;
    /**
     * Built on each one-way tap when the search type is 1; fillOrder later reads its price result,
     * and onDestroyView cancels its request.
     */
    private TripPriceRequester orderBuilder;
    /**
     * The BookingState singleton, fetched lazily in several places because createAdapter,
     * fetchData, the handler or a callback may be the first to need it; it holds the mode, search
     * type, flights and chosen seats that the order screens read.
     */
    private BookingState bookingManager;

    /**
     * Set when a one-way booking check starts and cleared in that request's onFinish, so taps made
     * during the check return early in onBookClick.
     */
    private boolean bookingInProgress;
    /**
     * Reset before each category filter and set as soon as the ECO_CABIN page keeps a seat; it
     * decides whether onEcoCabinEmpty fires.
     */
    private boolean hasEcoSeat;

    private Flight flight;
    private Flight returnFlight;
    private CabinListener cabinListener;
    private long lastRefreshTime;
    /**
     * Set to lastRefreshTime plus DEFAULT_CACHE_DURATION; for example, a load that finishes at
     * 1,000,000 ms expires at 1,600,000 ms, and fillOrder and bookBackSeat refuse to book from
     * that instant on.
     */
    private long priceExpireTime;
    private CabinCategory cabinCategory;
    /**
     * False until the first request's onFinish runs.
     */
    private boolean requestFinished;
    /**
     * When true, requestData shows the swipe-style loading instead of the full-screen loading
     * image; a CabinSelection event sets it, and showLoadingImage and the retry handlers clear it.
     */
    private boolean refreshRequested;
    private CabinAdapter cabinAdapter;
    private CabinReturnAdapter cabinReturnAdapter;
    private View footerNoMore;
    private boolean recommendEnabled;
    private ArrayList<String> vendorIds;
    /**
     * One-way rows currently shown, in adapter order; selectedPosition indexes into it, and the
     * price-change paths replace entries in place.
     */
    private ArrayList<SeatInfo> seatList;
    /**
     * The ECO_CABIN subset of the latest one-way response, refilled on every bind.
     */
    private ArrayList<SeatInfo> ecoSeatList;
    /**
     * Round-trip rows shown after category filtering; ecoBackSeats holds just the ECO_CABIN
     * subset.
     */
    private ArrayList<BackSeatItems.SeatItemsBean> displayBackSeats;
    private ArrayList<BackSeatItems.SeatItemsBean> ecoBackSeats;
    private ProgressDialog progressDialog;
    /**
     * Index of the tapped seat in seatList, -1 until the first one-way tap and also -1 when the
     * tapped item is not in seatList, because indexOf returns -1.
     */
    private int selectedPosition = -1;
    /**
     * Set when a price check returns a replacement seat; while it is true and the same row is
     * tapped again, onBookClick books changedSeat instead of the row's stored item.
     */
    private boolean priceChanged;

    /**
     * The seat that waits while the user picks booking reasons; it is set when the booking check
     * returns reasons and booked through fillOrder when MultiReasonActivity returns.
     */
    private SeatInfo pendingSeat;
    private View bookLayout;
    private TextView seatCountView;
    private View progressCheck;
    /**
     * changedSeat and changedPosition keep the seat returned by the last price check and the list
     * position it belongs to.
     */
    private SeatInfo changedSeat;
    private int changedPosition;
    /**
     * Area ids taken from the latest response; they feed the trip price request and the approval
     * journey.
     */
    private String departureAreaId;
    private String arrivalAreaId;
    private boolean isChange;
    private ArrayList<FlightOrderDetail.PassengerListBean> passengerList;
    private String orderId;
    private TextView emptyTipView;
    private RelativeLayout containerLayout;
    private ImageView loadingImage;

    private double lowestPrice;
    /**
     * Every bind ends by sending message 1, which ends the loading state, shows the no-more footer
     * and, if the active adapter is still empty, shows the no-price empty view through
     * onRequestFailed with code -6.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                hideLoading();
                footerNoMore.setVisibility(View.VISIBLE);
                if (bookingManager == null)
                    bookingManager = BookingState.getInstance();

                // createAdapter builds only the adapter that matches the mode, so this check
                // branches on the mode before touching either one.
                if (bookingManager.getBookingMode() == AirTicketSearchFragment.BookingMode.ONEWAY){

                    if (ListUtil.isEmpty(cabinAdapter.getData()))
                        onRequestFailed("未查询到价格信息", false, -6L);

                }else {
                    if (ListUtil.isEmpty(cabinReturnAdapter.getData()))
                        onRequestFailed("未查询到价格信息", false, -6L);

                }
                hideLoadingImage();
            }
        }
    };
    /**
     * Alternative flights and their vendor ids from loadRecommendFlights; recommendViews holds the
     * header rows built from them so they can be detached before new ones are added.
     */
    private ArrayList<Flight> recommendFlights = new ArrayList<>();
    private ArrayList<String> recommendVendorIds = new ArrayList<>();
    private ArrayList<View> recommendViews = new ArrayList<>();

    /**
     * Packs every input into the arguments bundle so it survives re-creation; onCreate reads the
     * values back under the same keys.
     */
    public static CabinFragment newInstance(Flight flight, ArrayList<String> vendorIds,
                                            double lowestPrice, CabinCategory cabinCategory,
                                            boolean recommendEnabled, boolean isChange,
                                            ArrayList<FlightOrderDetail.PassengerListBean> passengerList,
                                            String orderId) {
        CabinFragment fragment = new CabinFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_KEY_FLIGHT, flight);
        args.putStringArrayList(BUNDLE_KEY_VENDOR_ID, vendorIds);
        args.putDouble(BUNDLE_KEY_LOWEST_PRICE, lowestPrice);
        args.putSerializable(BUNDLE_KEY_CABIN_CATEGORY, cabinCategory);
        args.putBoolean(BUNDLE_KEY_RECOMMEND, recommendEnabled);
        args.putBoolean(BUNDLE_KEY_IS_CHANGE, isChange);
        args.putParcelableArrayList(BUNDLE_KEY_PASSENGER_LIST, passengerList);
        args.putString(BUNDLE_KEY_ORDER_ID, orderId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * refreshLayout and scrollView are taken from the host activity in onCreate, and hideLoading
     * reads refreshLayout; viewPager comes through setViewPager.
     */
    SwipeRefreshLayout refreshLayout;
    ObservableScrollView scrollView;
    WrapContentHeightViewPager viewPager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        if (args != null) {
            flight = args.getParcelable(BUNDLE_KEY_FLIGHT);
            vendorIds = args.getStringArrayList(BUNDLE_KEY_VENDOR_ID);
            lowestPrice = args.getDouble(BUNDLE_KEY_LOWEST_PRICE);
            cabinCategory = (CabinCategory) args.getSerializable(BUNDLE_KEY_CABIN_CATEGORY);
            recommendEnabled = args.getBoolean(BUNDLE_KEY_RECOMMEND);
            isChange = args.getBoolean(BUNDLE_KEY_IS_CHANGE);
            passengerList = args.getParcelableArrayList(BUNDLE_KEY_PASSENGER_LIST);
            orderId = args.getString(BUNDLE_KEY_ORDER_ID);
        }

        refreshRequested = false;
        priceChanged = false;
        // These casts require the host activity to be FlightDetailActivity; any other host fails
        // here.
        refreshLayout = ((FlightDetailActivity) getActivity()).getSwipeRefreshLayout();
        ((FlightDetailActivity) getActivity()).setListener(new FlightDetailActivity.Listener() {

        });
        scrollView = ((FlightDetailActivity) getActivity()).getScrollView();

        requestFinished = false;
        setNeedRefresh(true);
        // Registration pairs with unregister in onDestroy and lets onEventMainThread receive
        // CabinSelection events.
        EventBus.getDefault().register(this);
    }

    /**
     * Full-screen loading state: hides the list container and the empty view and animates the
     * loading image. It also clears refreshRequested, so later loads use this state unless another
     * event sets the flag.
     */
    private void showLoadingImage() {
        containerLayout.setVisibility(View.GONE);
        loadingImage.setVisibility(View.VISIBLE);
        refreshRequested = false;
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        AnimUtil.startLoadingAnimation(loadingImage, getContext());
    }

    /**
     * Reverses showLoadingImage after 100 ms through a new handler. It is called from
     * processBackSeats' runnable, from uiHandler's message 1 and from onRequestFailed, so one load
     * can schedule it more than once.
     */
    private void hideLoadingImage() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingImage.setVisibility(View.GONE);
                containerLayout.setVisibility(View.VISIBLE);
                AnimUtil.stopLoadingAnimation();
            }
        }, 100);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), null);
        listView = (ListViewForScrollView) rootView.findViewById(R.id.list_view);

        // bindViews prepares the empty view that setEmptyView attaches a few steps below.
        bindViews(rootView);
        View headerView = createHeaderView(inflater);
        if (headerView == null) {
            headerView = new View(getActivity());
        }
        // The one header is a blank view, because createHeaderView returns null, and it shifts
        // list positions by one; this is why onItemClick uses position - 1 for adapter items.
        headerCount = 1;

        loadingFooter = new LoadingFooter(getActivity());
        footerNoMore = LayoutInflater.from(getContext()).inflate(R.layout.footview_nomore, null);

        listView.addHeaderView(headerView);

        adapter = createAdapter();
        listView.setAdapter(adapter);

        if (emptyView != null) {
            listView.setEmptyView(emptyView);
        }

        listView.setVisibility(View.VISIBLE);
        listView.setOnItemClickListener(this);
        // The no-more footer stays hidden until uiHandler's message 1 shows it after a bind.
        listView.addFooterView(footerNoMore);
        footerNoMore.setVisibility(View.GONE);
        loadingImage = (ImageView) rootView.findViewById(R.id.loaddingImg);
        containerLayout = (RelativeLayout) rootView.findViewById(R.id.rl_container);

        loadingFooter.setState(LoadingFooter.State.Idle);

        // ECO_CABIN pages go to slot 0 of the wrap-content pager and every other category to slot
        // 1.
        if (viewPager != null) {
            if (cabinCategory == CabinCategory.ECO_CABIN) {
                viewPager.addPageView(rootView, 0);
            } else {
                viewPager.addPageView(rootView, 1);
            }
        }

        return rootView;
    }


    /**
     * Installs a fresh listener before fetchData, which passes requestListener to the request, so
     * each load's callbacks carry that call's refresh flag.
     */
    @Override
    protected void requestData(String page, final boolean refresh) {
        if (refreshRequested) {
            showLoading();
        } else {
            showLoadingImage();
        }

        requestListener = new ApiRequestListener() {
            @Override
            public void onSuccess(Object data) {


                // The response type follows the booking mode, SeatItems for one-way and
                // BackSeatItems otherwise, and a mismatch fails the cast.
                if (bookingManager.getBookingMode() == AirTicketSearchFragment.BookingMode.ONEWAY) {
                    showResult((SeatItems) data, refresh);
                }
                else {
                    // 返程去程舱位列表
                    showBackSeats((BackSeatItems) data, refresh);
                }
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, String errorParams) {
                onRequestFailed(errorMessage, refresh, errorCode);
            }

            @Override
            public void onFinish() {
                // Expiry is stamped when the request finishes, on success and on failure alike,
                // and handed to the adapter that the mode built.
                lastRefreshTime = System.currentTimeMillis();
                priceExpireTime = lastRefreshTime + DEFAULT_CACHE_DURATION;

                if(bookingManager.getBookingMode() == AirTicketSearchFragment.BookingMode.ONEWAY){
                    cabinAdapter.setUpdateTime(lastRefreshTime);
                    cabinAdapter.setExpireTime(priceExpireTime);
                }else {
                    cabinReturnAdapter.setUpdateTime(lastRefreshTime);
                    cabinReturnAdapter.setExpireTime(priceExpireTime);
                }
                requestFinished = true;
            }
        };
        fetchData(page);
    }

    /**
     * Round-trip counterpart of showResult: a refresh resets hasMore, processBackSeats fills the
     * list and sets hasMore to false for valid data, and the footer and expiry are then updated
     * again.
     */
    public void showBackSeats(BackSeatItems result, boolean isRefresh) {
        if (isRefresh) {
            hasMore = true;
        }
        listView.setVisibility(View.VISIBLE);

        processBackSeats(result, isRefresh);

        if (isAdded()) {
            loadingFooter.setState(LoadingFooter.State.Idle);

            if (!hasMore) {
                loadingFooter.setState(LoadingFooter.State.TheEnd);
            }

            lastRefreshTime = System.currentTimeMillis();
            priceExpireTime = lastRefreshTime + DEFAULT_CACHE_DURATION;
            cabinReturnAdapter.setExpireTime(priceExpireTime);
        }
    }

    /**
     * Null data or a null seat list leads to the no-price empty view. Otherwise the taxes are
     * appended once per activity, the route, passenger limit and response go to BookingState, and
     * the category filter runs in a runnable posted to uiHandler.
     */
    protected void processBackSeats(final BackSeatItems a, final boolean clearAdapter) {
        if (a == null || a.getSeatItems() == null) {
            onRequestFailed("未查询到价格信息", false, -6L);

        } else {
            if (isAdded()) {
                FlightDetailActivity activity = (FlightDetailActivity) getActivity();
                if (!activity.isPriceAppended()) {
                    String fuelPrice = null;
                    // A tax within 0.0001 of zero is passed as null instead of being formatted;
                    // for example, a fuel tax of 0.0 gives null, while 50 gives its two-decimal
                    // text.
                    if (a.getFuel_tax() >= 0.0001 || a.getFuel_tax() <= -0.0001) {
                        fuelPrice = PriceFormatUtil.twoDecimalPlaces(a.getFuel_tax());
                    }
                    String airportPrice = null;
                    if (a.getAirport_tax() >= 0.0001 || a.getAirport_tax() <= -0.0001) {
                        airportPrice = PriceFormatUtil.twoDecimalPlaces(a.getAirport_tax());
                    }
                    activity.appendPriceInfo(airportPrice, fuelPrice);
                }
                departureAreaId = a.getDeparture_area_id();
                arrivalAreaId = a.getArrival_area_id();
                if (bookingManager == null)
                    bookingManager = BookingState.getInstance();
                bookingManager.setDepartCode(departureAreaId);
                bookingManager.setArrivalCode(arrivalAreaId);
                bookingManager.setPassengersLimit(a.getLimit_person());
                bookingManager.setBackSeatItems(a);
                hasMore = false;
                hasEcoSeat = false;

                // Posted to uiHandler so the list changes run on its main-thread looper after the
                // response callback returns.
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Null or empty lists are replaced and others are cleared, so every load
                        // starts from an empty list.
                        if (ListUtil.isEmpty(displayBackSeats))
                            displayBackSeats=new ArrayList<>();
                        else
                            displayBackSeats.clear();

                        if (ListUtil.isEmpty(ecoBackSeats))
                            ecoBackSeats=new ArrayList<>();
                        else
                            ecoBackSeats.clear();

                        // Each kept item gets the response-level logo URLs copied onto it, and
                        // ECO_CABIN items go into both lists.
                        for (BackSeatItems.SeatItemsBean seatItemsBean : a.getSeatItems()) {
                            if (cabinCategory == CabinCategory.ECO_CABIN) {
                                if ("3".equals(seatItemsBean.getService_class())) {
                                    seatItemsBean.setShare_airline_logo_and_name_url(a.getShare_airline_logo_and_name_url());
                                    seatItemsBean.setAirline_logo_and_name_url(a.getAirline_logo_and_name_url());
                                    displayBackSeats.add(seatItemsBean);
                                    ecoBackSeats.add(seatItemsBean);

                                    if (!hasEcoSeat) {
                                        hasEcoSeat = true;
                                    }
                                }
                            } else if (cabinCategory == CabinCategory.BUSINESS_CABIN) {
                                if (!"3".equals(seatItemsBean.getService_class())) {
                                    seatItemsBean.setShare_airline_logo_and_name_url(a.getShare_airline_logo_and_name_url());
                                    seatItemsBean.setAirline_logo_and_name_url(a.getAirline_logo_and_name_url());
                                    displayBackSeats.add(seatItemsBean);

                                }
                            }
                        }

                        // The adapter is cleared before the update only on a refresh.
                        BaseListAdapter listAdapter = (BaseListAdapter) getAdapter();
                        if (clearAdapter) {
                            listAdapter.clear();
                        }
                        hideLoadingImage();
                        listAdapter.update(displayBackSeats);

                        // Recommendation headers are rebuilt after each bind so they sit above the
                        // current rows; when there are no recommendations, any old headers are
                        // detached.
                        if (recommendFlights.size() > 0) {
                            removeRecommendViews();
                            showRecommendFlights(recommendFlights);
                        } else {
                            removeRecommendViews();
                        }

                        // An empty response does not trigger the callback; only a response whose
                        // seats all failed the ECO_CABIN filter does.
                        if (cabinCategory == CabinCategory.ECO_CABIN) {
                            if (a.getSeatItems().size() > 0 && !hasEcoSeat) {
                                if (cabinListener != null) {
                                    cabinListener.onEcoCabinEmpty();
                                }
                            }

                        }
                        uiHandler.sendEmptyMessage(1);

                    }
                });



            }
        }

    }

    /**
     * One-way counterpart of showBackSeats: a refresh resets hasMore, bindData fills seatList and
     * clears hasMore for valid data, and the footer state and the adapter's expiry are then
     * refreshed.
     */
    @Override
    public void showResult(SeatItems result, boolean isRefresh) {
        if (isRefresh) {
            hasMore = true;
        }

        listView.setVisibility(View.VISIBLE);

        bindData(result, isRefresh);

        if (isAdded()) {
            loadingFooter.setState(LoadingFooter.State.Idle);

            if (!hasMore) {
                loadingFooter.setState(LoadingFooter.State.TheEnd);
            }

            lastRefreshTime = System.currentTimeMillis();
            priceExpireTime = lastRefreshTime + DEFAULT_CACHE_DURATION;
            cabinAdapter.setExpireTime(priceExpireTime);
        }
    }

    /**
     * Swaps the list for the empty view and picks its text, image and tap behaviour from
     * errorCode. Codes -1 and -5 and every unmatched code reload on tap, while -2 turns tapping
     * off; -2 and -5 also show the error as a toast.
     */
    @Override
    public void onRequestFailed(String error, boolean isRefresh,
                                long errorCode) {
        emptyTipView = (TextView) rootView.findViewById(R.id.emptyview_tip);
        emptyView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        footerNoMore.setVisibility(View.GONE);

        hideLoadingImage();

        // Footer changes are delayed by 500 ms, and the empty-view texts are skipped when its text
        // or image view is missing or the fragment has no host.
        if (!isDetached()) {
            if (!isRefresh) {
                loadingFooter.setState(LoadingFooter.State.Idle, 500L);
            }

            if (!hasMore) {
                loadingFooter.setState(LoadingFooter.State.TheEnd, 500L);
            }

            if (emptyText == null || emptyImage == null
                    || getHost() == null) {
                return;
            }

            if (errorCode == -1L) {
                emptyText.setText("加载失败");
                emptyTipView.setVisibility(View.VISIBLE);
                emptyTipView.setText("请轻触屏幕重试");
                emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.pic_failure_new));

                emptyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtil.isRealClick()) {
                            emptyView.setVisibility(View.GONE);
                            // A tap hides the empty view and reloads the current page as a
                            // refresh.
                            requestData(page, true);
                        }
                    }
                });
            } else if (errorCode == -2L) {
                emptyText.setText("网络异常");
                emptyTipView.setVisibility(View.VISIBLE);
                emptyTipView.setText("请检查您的网络");
                emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.pic_no_network_new));
                ToastUtil.show(getActivity(), error);

                emptyView.setClickable(false);
            } else if (errorCode == -5L) {
                emptyText.setText("连接超时");
                emptyTipView.setVisibility(View.VISIBLE);
                emptyTipView.setText("请轻触屏幕重试");
                emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.pic_overtime_new));
                ToastUtil.show(getActivity(), error);
                emptyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtil.isRealClick()) {
                            emptyView.setVisibility(View.GONE);
                            requestData(page, true);
                            // Cleared after requestData has already chosen its loading style, so
                            // it only affects later loads.
                            refreshRequested = false;
                        }
                    }
                });
            } else {
                // Every other code lands here, including the -6 used in this class for missing
                // data.
                emptyText.setText("未查询到价格信息");
                emptyTipView.setVisibility(View.VISIBLE);
                emptyTipView.setText("请轻触屏幕重试");
                emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.pic_search_empty_new));

                emptyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtil.isRealClick()) {
                            emptyView.setVisibility(View.GONE);
                            requestData(page, true);
                            refreshRequested = false;
                        }
                    }
                });
            }
            hideLoading();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cabin_list;
    }

    @Override
    protected void bindViews(View rootView) {
        // Only sets the default empty-view image and text; the list view itself is found in
        // onCreateView.
        initEmptyView(R.drawable.ic_noflightorder, "暂无可选舱位，下拉刷新");
    }


    /**
     * Builds the round-trip adapter in ROUNDTRIP mode and the one-way adapter otherwise, keeping
     * it in the matching field while the other field stays null. It reads flight, so the arguments
     * must carry one.
     */
    @Override
    protected BaseAdapter createAdapter() {

        if(bookingManager == null){
            bookingManager = BookingState.getInstance();
        }
        if (bookingManager.getBookingMode() == AirTicketSearchFragment.BookingMode.ROUNDTRIP ) {
            cabinReturnAdapter = new CabinReturnAdapter(getContext(), flight.getDeparture_time(), lowestPrice, flight,
                    bookingManager.getReturnFlight(), isChange,orderId, passengerList);
            cabinReturnAdapter.setRefreshCallback(new CabinReturnAdapter.RefreshCallback() {
                @Override
                public void onRefresh() {
                    // Refreshes from the round-trip adapter reload the current page directly,
                    // without clearing paging as refreshCabins does.
                    requestData(page,true);
                    refreshRequested = false;
                }
            });
            return cabinReturnAdapter;
        } else {
            cabinAdapter = new CabinAdapter(getContext(), flight.getDeparture_time(), lowestPrice,
                    flight, isChange,orderId, passengerList);
            // The one-way adapter reports back through this class's onRefresh.
            cabinAdapter.setRefreshCallback(CabinFragment.this);
            return cabinAdapter;
        }

    }

    @Override
    protected View createHeaderView(LayoutInflater inflater) {
        // Returning null makes onCreateView add a blank header view instead.
        return null;
    }

    /**
     * Picks one of three sources: the change endpoint keyed by order id, departure date and flight
     * number; the round-trip endpoint with both flights; or the one-way endpoint. All three report
     * to requestListener.
     */
    @Override
    protected void fetchData(String page) {

        if(bookingManager == null){
            bookingManager = BookingState.getInstance();
        }

        if (isChange) {
            ApiRequestFactory.getEndorseCabinFlightList(this, orderId,
                    DateUtil.getYYYY_MM_ddString(flight.getDeparture_time()),
                    flight.getFlight_no(), requestListener);
        } else {

            // For the return leg, both flights are sent with the same vendor id list for each leg.
            if (bookingManager.isBookingForReturn()) {

                returnFlight = bookingManager.getReturnFlight();
                ApiRequestFactory.pullCabinsByFlighNoForRound(this, flight,returnFlight,
                        vendorIds, vendorIds, bookingManager.getSearchType() + "", requestListener);

            } else {
                // The one-way path records this flight as the outbound flight before requesting
                // it.
                bookingManager.setOutboundFlight(flight);
                ApiRequestFactory.pullCabinsByFlighNo(this, flight, vendorIds, bookingManager.getSearchType() + "", requestListener);
            }

            // Recommendations are fetched alongside only for one-way, search type 1 and when
            // enabled, and the old ones are dropped first if the list is still empty.
            if (bookingManager.getBookingMode() == AirTicketSearchFragment.BookingMode.ONEWAY
                    && bookingManager.getSearchType() == 1 && recommendEnabled) {
                if(getAdapter().getCount() == 0){
                    recommendFlights.clear();
                    recommendVendorIds.clear();
                }

                loadRecommendFlights(flight);
            }
        }
    }

    /**
     * Same flow as processBackSeats for one-way SeatItems, except that the route codes are not
     * written to BookingState and the loading image is left to message 1.
     */
    @Override
    protected void bindData(final SeatItems a, final boolean isRefresh) {
        if (a == null || a.getSeatItems() == null) {
            onRequestFailed("未查询到价格信息", false, -6L);
        } else {
            FlightDetailActivity activity = (FlightDetailActivity) getActivity();

            if (!activity.isPriceAppended()) {
                String fuelPrice = null;
                if (a.getFuel_tax() >= 0.0001 || a.getFuel_tax() <= -0.0001) {
                    fuelPrice = PriceFormatUtil.twoDecimalPlaces(a.getFuel_tax());
                }
                String airportPrice = null;
                if (a.getAirport_tax() >= 0.0001 || a.getAirport_tax() <= -0.0001) {
                    airportPrice = PriceFormatUtil.twoDecimalPlaces(a.getAirport_tax());
                }
                activity.appendPriceInfo(airportPrice, fuelPrice);
            }

            departureAreaId = a.getDeparture_area_id();
            arrivalAreaId = a.getArrival_area_id();
            if (bookingManager == null)
                bookingManager = BookingState.getInstance();

            bookingManager.setPassengersLimit(a.getLimit_person());
            bookingManager.setSeatItems(a);

            hasMore = false;
            hasEcoSeat = false;

            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The container is hidden while rows are rebuilt; message 1 at the end leads
                    // to hideLoadingImage showing it again.
                    containerLayout.setVisibility(View.GONE);
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }

                    if (ListUtil.isEmpty(seatList))
                        seatList = new ArrayList<>();
                    else
                        seatList.clear();

                    if (ListUtil.isEmpty(ecoSeatList))
                        ecoSeatList = new ArrayList<>();
                    else
                        ecoSeatList.clear();

                    for (SeatInfo seatInfo : a.getSeatItems()) {
                        // Every seat, kept or not, is linked to this flight before filtering.
                        seatInfo.setFlight(flight);
                        if (cabinCategory == CabinCategory.ECO_CABIN) {
                            if ("3".equals(seatInfo.getService_class())) {
                                seatInfo.setAirline_logo_and_name_url(a.getAirline_logo_and_name_url());
                                seatInfo.setShare_airline_logo_and_name_url(a.getShare_airline_logo_and_name_url());
                                seatList.add(seatInfo);
                                ecoSeatList.add(seatInfo);

                                if (!hasEcoSeat) {
                                    hasEcoSeat = true;
                                }
                            }
                        } else if (cabinCategory == CabinCategory.BUSINESS_CABIN) {
                            if (!"3".equals(seatInfo.getService_class())) {
                                seatInfo.setAirline_logo_and_name_url(a.getAirline_logo_and_name_url());
                                seatInfo.setShare_airline_logo_and_name_url(a.getShare_airline_logo_and_name_url());
                                seatList.add(seatInfo);
                            }
                        }
                    }

                    BaseListAdapter listAdapter = (BaseListAdapter) getAdapter();
                    if (isRefresh) {
                        listAdapter.clear();
                    }
                    // Recommendation headers are handled after this update, so they follow the
                    // current rows.
                    listAdapter.update(seatList);

                    if (cabinCategory == CabinCategory.ECO_CABIN) {
                        if (a.getSeatItems().size() > 0 && !hasEcoSeat) {
                            if (cabinListener != null) {
                                cabinListener.onEcoCabinEmpty();
                            }
                        }
                    }

                    if (recommendFlights.size() > 0) {
                        removeRecommendViews();
                        showRecommendFlights(recommendFlights);
                    } else {
                        removeRecommendViews();
                    }

                    // Always sent last, after the list holds its final rows, so message 1 can test
                    // for an empty result.
                    uiHandler.sendEmptyMessage(1);
                }
            });
        }
    }

    /**
     * Asks for alternative flights on the same route and at the same time, passing this flight's
     * minimum price. Failures are ignored and leave any earlier recommendations in place.
     */
    private void loadRecommendFlights(Flight selectedFlight) {
        RecommendFlightRequest request = new RecommendFlightRequest();
        request.setStart_code(selectedFlight.getStarting_code());
        request.setEnd_code(selectedFlight.getDestination_code());
        request.setSelect_price(selectedFlight.getMin_price());
        request.setTime(selectedFlight.getDeparture_time());
        ApiRequestFactory.getRecommendFlight(this, request, new ApiRequestListener() {
            @Override
            public void onSuccess(Object data) {
                handleRecommendResult((RecommendFlightResult) data);
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, @Nullable String errorParams) {

            }

            @Override
            public void onFinish() {

            }

            public void handleRecommendResult(RecommendFlightResult data) {
                // A result missing either the flights or the vendor ids is ignored entirely.
                if (data.getRecommend() == null
                        || data.getVendor_ids() == null)
                    return;

                recommendFlights.clear();
                recommendFlights.addAll(data.getRecommend());

                recommendVendorIds.clear();
                recommendVendorIds.addAll(data.getVendor_ids());

                // Headers are shown only once the cabin list has rows; otherwise the next bind
                // adds them after its own update.
                if (getAdapter().getCount() > 0) {
                    removeRecommendViews();
                    showRecommendFlights(recommendFlights);
                } else {
                    removeRecommendViews();
                }
            }
        });
    }

    /**
     * Inflates one header row per flight and walks the list from last to first, so with flights A
     * then B the rows appear below the blank header as B, then A. Each row shows the times, stop
     * icon, airports, airline, flight number and minimum price.
     */
    private void showRecommendFlights( List<Flight> data) {
        if (!ListUtil.isEmpty(data)) {
            for (int i = data.size() - 1; i >= 0; i--) {
                final Flight flight = data.get(i);
                View recommendFlight = LayoutInflater.from(getActivity()).inflate(R.layout.item_recommended_flight, null);

                ((TextView) recommendFlight.findViewById(R.id.tv_recommend_name)).setText(DateUtil.getHHMM(flight.getDeparture_time()));
                ImageView iv_stop = (ImageView)recommendFlight.findViewById(R.id.iv_stop);
                if(flight.is_middle_stop()){
                    iv_stop.setImageResource(R.drawable.icon_stop);
                }else{
                    iv_stop.setImageResource(R.drawable.icon_non_stop);
                }
                ((TextView) recommendFlight.findViewById(R.id.tv_recommend_name_end)).setText(DateUtil.getHHMM(flight.getArrived_time()));
                ((TextView) recommendFlight.findViewById(R.id.tv_recommend_star)).setText(flight.getStarting_airport() + flight.getStarting_terminal() + " - " + flight.getDestination_airport() + flight.getDestination_terminal());
                ((TextView) recommendFlight.findViewById(R.id.tv_recommend_address)).setText(flight.getAirline_name() + flight.getFlight_no() + " " + flight.getPlane_type());
                ((TextView) recommendFlight.findViewById(R.id.tv_recommend_price)).setText(getActivity().getResources().getString(R.string.rmb_price_non_yuan, PriceFormatUtil.oneDecimalPlaces(flight.getMin_price())));
                ((ImageView) recommendFlight.findViewById(R.id.btn_recommend_book)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Booking a recommendation stores it as the outbound flight and opens a
                        // new flight detail screen with the recommendation vendor ids.
                        bookingManager.setOutboundFlight(flight);
                        CabinFragment.this.getActivity().startActivity(FlightDetailActivity.createIntent(getActivity(), flight, recommendVendorIds, lowestPrice, false));
                    }
                });
                recommendFlight.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                listView.addHeaderView(recommendFlight);
                recommendViews.add(recommendFlight);

            }
        }
    }

    /**
     * Detaches each view held in recommendViews from the list headers.
     */
    private void removeRecommendViews() {
        if (recommendViews.size() == 0) return;

        for (View recommendView : recommendViews) {
            listView.removeHeaderView(recommendView);
        }
    }

    /**
     * One-way taps record the seat and its seatList index and stop on a null or sold-out seat.
     * After that, change flows open rescheduling, search type 1 runs a trip price check for
     * one-way or books at once for round trip, and other search types check for unpaid orders
     * first.
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

        if (bookingManager.getBookingMode() == AirTicketSearchFragment.BookingMode.ONEWAY) {
            SeatInfo seatInfo = (SeatInfo) parent.getItemAtPosition(position);
            selectedPosition = seatList.indexOf(seatInfo);
            bookingManager.setOutboundSeatInfo(seatInfo);
            if (seatInfo == null || !seatInfo.isHasTicket()) {
                return;
            }
        }

        bookLayout = view.findViewById(R.id.ll_book);
        progressCheck = view.findViewById(R.id.pbCheck);
        seatCountView = (TextView) view.findViewById(R.id.tv_seat_count);

        if (isChange) {
            // position - 1 skips the blank header row.
            startActivity(FlightCommitReschedulingActivity.createIntent(getContext(), flight, passengerList, (SeatInfo) getAdapter().getItem(position - 1), orderId));

        } else {

            if (bookingManager.getSearchType() == 1) {
                if (bookingManager.getBookingMode() == AirTicketSearchFragment.BookingMode.ONEWAY) {
                    showCheckingProgress();
                    // The trip price request uses the departure date as both start and end.
                    // Success continues to onBookClick, and failure offers the approval dialog for
                    // this seat.
                    orderBuilder = new TripPriceRequester.Builder()
                            .setContext(getActivity())
                            .setStartCityId(departureAreaId)
                            .setArrivalCityId(arrivalAreaId)
                            .setStartTime(DateUtil.getYYYYMMDDHHMMSSDate(BookingState.getInstance().getDepartDate()))
                            .setEndTime(DateUtil.getYYYYMMDDHHMMSSDate(BookingState.getInstance().getDepartDate()))
                            .setClientVersion(DeviceInfo.versionName)
                            .setTripType(TripPriceRequester.TripType.FLIGHT).build(new TripPriceRequester.TripPriceListener() {
                                @Override
                                public void onSuccess(String result) {
                                    onBookClick(parent, view, position, id);
                                }

                                @Override
                                public void onFailure(String msg) {

                                    dismissProgress();

                                    SeatInfo seatInfo;
                                    if (bookingManager.getBookingMode() == AirTicketSearchFragment.BookingMode.ONEWAY) {

                                        seatInfo = (SeatInfo) parent.getItemAtPosition(position);
                                    } else {

                                        BackSeatItems.SeatItemsBean itemsBean = (BackSeatItems.SeatItemsBean) parent.getItemAtPosition(position);
                                        seatInfo = itemsBean.getGo_seat_item();
                                    }
                                    showCreateApprovalDialog(seatInfo);
                                }
                            });
                } else {
                    // Round-trip rows swap the book button and seat count for a progress spinner
                    // before booking.
                    bookLayout.setVisibility(View.GONE);
                    seatCountView.setVisibility(View.GONE);
                    progressCheck.setVisibility(View.VISIBLE);
                    onBookClick(parent, view, position, id);
                }

            } else if (bookingManager.getBookingMode() == AirTicketSearchFragment.BookingMode.ONEWAY) {


                // Other search types check for unpaid orders first, then run the price check.
                checkOngoingOrderThenBook((SeatInfo) parent.getItemAtPosition(position), position);

            } else {
                bookLayout.setVisibility(View.GONE);
                seatCountView.setVisibility(View.GONE);
                progressCheck.setVisibility(View.VISIBLE);
                checkOngoingOrderThenBookBack((BackSeatItems.SeatItemsBean) parent.getItemAtPosition(position));
            }
        }
    }

    /**
     * Blocks booking while the user has orders waiting for payment, showing the first one's id in
     * the unpaid dialog; otherwise the seat goes to checkPriceAndBook. Failures are silent here.
     */
    private void checkOngoingOrderThenBook(final SeatInfo employeeBookableInfo, final int position) {
        ApiRequestFactory.onGoingOrderForPerson(this, new ApiRequestListener() {
            @Override
            public void onSuccess(Object data) {
                handleOngoingOrder((OnGoingOrder) data);
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, String errorParams) {

            }

            @Override
            public void onFinish() {

            }

            public void handleOngoingOrder(OnGoingOrder result) {
                // A positive count with an empty list leaves the flow where it is.
                if (result.getWait_person_pay_order_count() > 0) {
                    if (!ListUtil.isEmpty(result.getWait_person_pay_order_list()))
                        showUnpaidOrderDialog(result.getWait_person_pay_order_list().get(0).getOrder_id());
                } else {
                    checkPriceAndBook(employeeBookableInfo, position);
                }
            }
        });
    }

    /**
     * Round-trip version: a failure shows the message and restores the row's button state, and
     * with no unpaid orders the pair is booked through bookBackSeat.
     */
    private void checkOngoingOrderThenBookBack(final BackSeatItems.SeatItemsBean employeeBookableInfo) {
        ApiRequestFactory.onGoingOrderForPerson(this, new ApiRequestListener() {
            @Override
            public void onSuccess(Object data) {
                handleOngoingOrder((OnGoingOrder) data);
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, String errorParams) {
                ToastUtil.show(getContext(), errorMessage);
                // The row views come from the last tap; the catch covers them being null.
                try {
                    bookLayout.setVisibility(View.VISIBLE);
                    seatCountView.setVisibility(View.VISIBLE);
                    progressCheck.setVisibility(View.GONE);
                } catch (NullPointerException e) {

                }
            }

            @Override
            public void onFinish() {

            }

            public void handleOngoingOrder(OnGoingOrder result) {
                if (result.getWait_person_pay_order_count() > 0) {
                    if (!ListUtil.isEmpty(result.getWait_person_pay_order_list()))
                        showUnpaidOrderDialog(result.getWait_person_pay_order_list().get(0).getOrder_id());
                } else {
                    bookBackSeat(employeeBookableInfo);
                }
            }
        });
    }


    /**
     * Shown when the trip price check fails; onNegativeClick opens approval creation for this
     * seat, and the other button does nothing.
     */
    private void showCreateApprovalDialog(final SeatInfo seatInfo) {
        DialogUtil.build2BtnTitleDialog(getActivity(),
                "无可用申请单",
                "请提交申请单，若已提交申请等待审批结果",
                "取消",
                "创建申请单", true,
                new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View view) {

                    }

                    @Override
                    public void onNegativeClick(View view) {
                        startApprovalCreate(seatInfo);
                    }
                }).show();
    }

    /**
     * Builds a single flight journey from the searched cities, this response's area ids, the
     * departure date and the seat's sale price cast to int, so 1234.9 becomes 1234, then opens
     * approval creation with it.
     */
    private void startApprovalCreate(SeatInfo seatInfo) {
        if(bookingManager == null){
            bookingManager = BookingState.getInstance();
        }
        AirlineCityModel mDepartAreaCityModel = bookingManager.getDepartCity();
        AirlineCityModel mArrivalAreaCityModel = bookingManager. getArrivalCity();
        Calendar calendar = bookingManager.getDepartDate();

        List<Journey> journeyList = new JourneyListCreate.Builder()
                .setItemType(Journey.FLIGHT).setStart_city_name(mDepartAreaCityModel.getName())
                .setStart_city_id(departureAreaId)
                .setArrival_city_name(mArrivalAreaCityModel.getName())
                .setArrival_city_id(arrivalAreaId)
                .setStart_time(DateUtil.getYYYY_MM_ddString(calendar))
                .setEstimated_amount((int)seatInfo.getPrice_info().getSale_price())
                .setStation(flight.getStarting_airport(), flight.getStarting_terminal(),
                        flight.getDestination_airport(), flight.getDestination_terminal())
                .createJourneyList();
        startActivity(ApprovalCreateJourneyActivity.newIntentWithAddList(getActivity(), journeyList, Constants.ExpenseType.TRAVEL));
    }

    /**
     * Guarded against quick repeat taps and against a check that is still running. One-way sends a
     * booking check with the departure time, lowestPrice and the seat's sale price: no reasons
     * leads to the price check, while reasons open MultiReasonActivity. Round trip restores the
     * row and books the pair directly.
     */
    private void onBookClick(AdapterView<?> parent, View view, final int position, long id) {

        if (!ClickUtil.isRealClick()) {
            return;
        }

        if (bookingInProgress) {
            return;
        }

        AnalyticsHelper.trackEvent(getContext(), "Air_Book_Click");
        bookingInProgress = true;

        pendingSeat=null;


        if (bookingManager.getBookingMode() ==  AirTicketSearchFragment.BookingMode.ONEWAY) {
            // A row tapped again after a price change keeps the seat returned by the check; any
            // other tap takes the row's own item.
            if (!priceChanged || changedPosition != position) {
                changedSeat = (SeatInfo) parent.getItemAtPosition(position);
            }

            // Without a seat or price info no booking check is sent.
            if (changedSeat != null && changedSeat.getPrice_info() != null) {

                ApiRequestFactory.flightBookingCheck(this,
                        flight.getDeparture_time(),
                        lowestPrice, changedSeat.getPrice_info().getSale_price(), new ApiRequestListener() {
                            @Override
                            public void onSuccess(Object data) {
                                handleCheckReasons((List<CheckReason>) data);
                            }

                            @Override
                            public void onFailure(long errorCode, String errorMessage, @Nullable String errorParams) {
                                ToastUtil.show(getActivity(), errorMessage);
                                dismissProgress();
                            }

                            @Override
                            public void onFinish() {
                                // Cleared on every outcome so the next tap can start a new check.
                                bookingInProgress = false;
                            }

                            public void handleCheckReasons(List<CheckReason> data) {
                                if (ListUtil.isEmpty(data)) {
                                    checkPriceAndBook(changedSeat,position);
                                } else {
                                    // Kept so handleReasonResult can book this seat once the
                                    // reasons are chosen.
                                    pendingSeat = changedSeat;
                                    showBookingReasons(data);
                                    dismissProgress();
                                }
                            }
                        });

            }
        } else {
            BackSeatItems.SeatItemsBean itemsBean = (BackSeatItems.SeatItemsBean) parent.getItemAtPosition(position);
            try {
                bookLayout.setVisibility(View.VISIBLE);
                seatCountView.setVisibility(View.VISIBLE);
                progressCheck.setVisibility(View.GONE);
            } catch (NullPointerException e) {

            }
            // The round-trip path has no pending request, so the guard is released at once.
            bookingInProgress = false;

            bookBackSeat(itemsBean);

        }
    }

    /**
     * On confirm, code 401003 books the returned seat, 401002 updates the visible row through
     * updatePriceItem, and any other code replaces the entry at selectedPosition with the returned
     * seat. That seat is flagged with its new price and keeps any tag, rule or baggage data it
     * lacked from the old entry.
     */
    private void showPriceChangeDialog(String tipTitle,
                                       String tipContent,
                                       String tipButtonText,
                                       final int position,
                                       final CheckPriceModel model,
                                       final SeatInfo seatInfo) {
        DialogUtil.build1BtnTitleDialog(getContext(), tipTitle, tipContent, tipButtonText,
                false, new DialogUtil.DialogListener1Btn() {
                    @Override
                    public void onPositiveClick(View view) {
                        if ("401003".equals(model.getPrice_code())) {
                            fillOrder(model.getSeatItem());
                        } else if ("401002".equals(model.getPrice_code())) {
                            updatePriceItem(position, model);
                        } else {//价格不同
                            // Gaps in the returned seat are filled from the old entry before that
                            // entry is removed.
                            if (model.getSeatItem().getTag_info() == null) {
                                model.getSeatItem().setTag_info(seatList.get(selectedPosition).getTag_info());
                            }
                            if (model.getSeatItem().getStipulate() == null) {
                                model.getSeatItem().setStipulate(seatList.get(selectedPosition).getStipulate());
                            } else if (model.getSeatItem().getStipulate().getBaggage_info() == null) {
                                model.getSeatItem().getStipulate().setBaggage_info(seatList.get(selectedPosition).getStipulate().getBaggage_info());
                            }
                            // Removing and re-adding at the same index keeps the row in place, and
                            // the adapter is then updated with the edited list.
                            seatList.remove(selectedPosition);//刷新列表
                            model.getSeatItem().setChangePrice(true);
                            model.getSeatItem().setNewPrice(model.getNew_sale_price());
                            seatList.add(selectedPosition, model.getSeatItem());
                            cabinAdapter.update(seatList);
                        }
                    }
                }).show();
    }


    /**
     * At or after priceExpireTime the adapter's expired dialog is shown instead. Otherwise the
     * pair is stored: search type 1 sets both legs and opens the full order form with no price
     * result, while other types set only the outbound seat and open the personal order form.
     */
    private void bookBackSeat(BackSeatItems.SeatItemsBean itemsBean) {
        if (System.currentTimeMillis() >= priceExpireTime) {
            if(bookingManager.getBookingMode() == AirTicketSearchFragment.BookingMode.ONEWAY){
                cabinAdapter.showExpiredDialog();
            }else {
                cabinReturnAdapter.showExpiredDialog();
            }

        }else {

            if(bookingManager == null){
                bookingManager = BookingState.getInstance();
            }
            bookingManager.setBackSeatItemsBean(itemsBean);

            try {

                if (bookingManager.getSearchType() == 1) {
                    bookingManager.setReturnSeatInfo(bookingManager.getBackSeatItemsBean().getBack_seat_item());
                    bookingManager.setOutboundSeatInfo(bookingManager.getBackSeatItemsBean().getGo_seat_item());
                    getContext().startActivity(AirTicketFillInOrderActivity.newIntent(getContext(), flight.getDeparture_time(), null));
                } else {
                    bookingManager.setOutboundSeatInfo(bookingManager.getBackSeatItemsBean().getGo_seat_item());
                    getContext().startActivity(AirTicketFillInOrderForPersonActivity.createIntent(getContext()));
                }
            } catch (NullPointerException e) {
                // A null pointer while storing the seats or starting the form closes the host
                // activity.
                getActivity().finish();
            }
        }
    }

    /**
     * Checks the seat's price on the server, and the price code decides the next step. 401005
     * books the seat as is; 401001 and 401004 show a price-change dialog and remember the returned
     * seat; 401002 shows a sold-out dialog; 401003 shows a lower-price dialog. Any other code ends
     * with only the progress dialog dismissed in onFinish.
     */
    private void checkPriceAndBook(final SeatInfo seatInfo, final int position) {
        showCheckingProgress();
            ApiRequestFactory.flightCheckPrice(this, seatInfo, new ApiRequestListener() {
                @Override
                public void onSuccess(Object data) {
                    handlePriceCheck((CheckPriceModel) data);
                }

                @Override
                public void onFailure(long errorCode, String errorMessage, @Nullable String errorParams) {
                    ToastUtil.show(getContext(), errorMessage);
                    dismissProgress();
                    // The row views come from the last tap; the catch covers them being null.
                    try {
                        bookLayout.setVisibility(View.VISIBLE);
                        seatCountView.setVisibility(View.VISIBLE);
                        progressCheck.setVisibility(View.GONE);
                    } catch (NullPointerException e) {

                    }
                }

                @Override
                public void onFinish() {
                    dismissProgress();
                }

                public void handlePriceCheck(CheckPriceModel model) {
                    if (model != null) {
                        String priceCode = model.getPrice_code();
                        if ("401005".equals(priceCode)) {
                            fillOrder(seatInfo);
                        } else if ("401001".equals(priceCode)) {
                            progressDialog.dismiss();
                            showPriceChangeDialog("票价发生变动", "(" + priceCode + ")当前舱位票价发生变动，点击刷新获取最新价格", "刷新", position, model, seatInfo);
                            // Stored after the dialog opens, so tapping the same row again books
                            // this returned seat.
                            changedSeat = model.getSeatItem();
                            changedPosition = position;
                            priceChanged = true;
                        } else if ("401004".equals(priceCode)) {
                            progressDialog.dismiss();
                            showPriceChangeDialog("票价发生变动", "(" + priceCode + ")当前舱位票价发生变动，点击刷新获取最新价格", "刷新", position, model, seatInfo);
                            changedSeat = model.getSeatItem();
                            changedPosition = position;
                            priceChanged = true;
                        } else if ("401002".equals(priceCode)) {
                            progressDialog.dismiss();
                            showPriceChangeDialog("当前舱位已无票", "(" + priceCode + ")当前舱位已无票，请选择其他舱位", "去选择", position, model, seatInfo);
                            // With priceChanged false, the next tap reads the row's own item
                            // again.
                            priceChanged = false;
                            changedPosition = position;
                        } else if ("401003".equals(priceCode)) {
                            progressDialog.dismiss();
                            showPriceChangeDialog("为您找到更低的价格", "为您找到更低的价格，请尽快下单！", "去下单", position, model, seatInfo);
                            priceChanged = true;
                            changedPosition = position;
                        }
                    }
                }
            });

    }

    /**
     * Final step before the order form, guarded by the same expiry check as bookBackSeat. Round
     * trip with search type 1 takes both seats from the stored pair, while one-way stores the
     * given seat. Search type 1 hands orderBuilder's price result to the full order form, and
     * other types open the personal order form.
     */
    private void fillOrder(SeatInfo seatInfo) {


        if (System.currentTimeMillis() >= priceExpireTime) {

            if(bookingManager.getBookingMode() == AirTicketSearchFragment.BookingMode.ONEWAY){
                cabinAdapter.showExpiredDialog();
            }else {
                cabinReturnAdapter.showExpiredDialog();
            }
        }else {

            if(bookingManager == null){
                bookingManager = BookingState.getInstance();
            }


            try {
                if (bookingManager.getSearchType() == 1) {

                    if (bookingManager.getBookingMode() == AirTicketSearchFragment.BookingMode.ROUNDTRIP){

                        bookingManager.setReturnSeatInfo(bookingManager.getBackSeatItemsBean().getBack_seat_item());
                        bookingManager.setOutboundSeatInfo(bookingManager.getBackSeatItemsBean().getGo_seat_item());
                        getContext().startActivity(AirTicketFillInOrderActivity.newIntent(getContext(), flight.getDeparture_time(), orderBuilder.getPriceResult()));
                    }else {

                        bookingManager.setOutboundSeatInfo(seatInfo);
                        // The row's book button and spinner come back before the form opens.
                        bookLayout.setVisibility(View.VISIBLE);
                        progressCheck.setVisibility(View.GONE);
                        dismissProgress();
                        getContext().startActivity(AirTicketFillInOrderActivity.newIntent(getContext(), flight.getDeparture_time(), orderBuilder.getPriceResult()));
                    }

                } else {
                    // Other search types use the personal order form with only the outbound seat.
                    bookingManager.setOutboundSeatInfo(seatInfo);
                    bookLayout.setVisibility(View.VISIBLE);
                    progressCheck.setVisibility(View.GONE);
                    getContext().startActivity(AirTicketFillInOrderForPersonActivity.createIntent(getContext()));
                }
            } catch (NullPointerException e) {

            }
        }

    }

    /**
     * Turns each CheckReason into a Reason whose texts become unselected Remarks, then opens the
     * multi-reason screen under request code 102.
     */
    private void showBookingReasons(List<CheckReason> data) {
        ArrayList<Reason> reasons = new ArrayList<>();
        for (CheckReason checkReason : data) {
            Reason reason = new Reason();
            reason.setType(checkReason.getType());
            reason.setTitle(checkReason.getCheck_reason());
            ArrayList<Remark> remarks = new ArrayList<>();
            for (String content : checkReason.getReasons()) {
                remarks.add(new Remark(content, false));
            }
            reason.setRemarks(remarks);
            reasons.add(reason);
        }
        startActivityForResult(MultiReasonActivity.createIntent(getActivity(),
                MultiReasonActivity.ReasonType.REASON_BOOKING, reasons), 102);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelling the reason screen leaves booking where it stopped.
        if (resultCode != Activity.RESULT_OK)
            return;

        // Only request 102, the booking-reason screen, is handled.
        switch (requestCode) {
            case 102:
                handleReasonResult(data);
                break;
        }
    }

    /**
     * Maps each returned Reason's selected remark back to a CheckReason and stores the list as
     * return reasons when booking the return leg of a round trip, or as outbound reasons
     * otherwise. It then books pendingSeat through fillOrder.
     */
    private void handleReasonResult(Intent data) {
        ArrayList<Reason> reasons = data.getParcelableArrayListExtra("result_key_reasons");
        ArrayList<CheckReason> checkReasons = new ArrayList<>();
        for (Reason reason : reasons) {
            CheckReason checkReason = new CheckReason();
            checkReason.setType(reason.getType());
            checkReason.setReason(reason.getSelectedRemark().getReason());
            checkReason.setComment(reason.getSelectedRemark().getDetail());
            checkReasons.add(checkReason);
        }

        try {
            if(bookingManager == null){
                bookingManager = BookingState.getInstance();
            }


            if(bookingManager.getBookingMode() == AirTicketSearchFragment.BookingMode.ROUNDTRIP){

                if (bookingManager.isBookingForReturn()){
                    bookingManager.setReturnReasons((List)checkReasons);
                }else {
                    bookingManager.setOutboundReasons(checkReasons);
                }
            }else {
                bookingManager.setOutboundReasons(checkReasons);
            }
        } catch (NullPointerException e) {
            // A null pointer while storing closes the host activity, but fillOrder below still
            // runs.
            getActivity().finish();
        }
        fillOrder(pendingSeat);
    }

    /**
     * Only the ECO_CABIN filter result reaches this listener.
     */
    public void setListener(CabinListener listener) {
        this.cabinListener = listener;
    }

    /**
     * Cancels any pending trip price request when the view goes.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (orderBuilder != null) {
            orderBuilder.cancelRequest();
        }
    }

    /**
     * Only sets the base class's loading flag; the refresh branch does nothing.
     */
    @Override
    public void showLoading() {
        loading = true;

        if (refreshRequested) {
        }
    }

    /**
     * When the host's swipe layout is still refreshing, posts the integer 0 on the default
     * EventBus for other subscribers.
     */
    @Override
    public void hideLoading() {
        loading = false;
        if (refreshLayout.isRefreshing()) {
               EventBus.getDefault().post(0);
        }
    }


    /**
     * Resets paging to page "1" and cursor "0", redraws the current one-way rows, then reloads as
     * a refresh.
     */
    public void refreshCabins() {
        page = "1";
        cursor = "0";

        if (!ListUtil.isEmpty(seatList) && cabinAdapter != null) {
            cabinAdapter.notifyDataSetChanged();
        }
        requestData(page, true);
    }

    /**
     * onNegativeClick opens the detail screen of the given unpaid order, and the other button does
     * nothing.
     */
    private void showUnpaidOrderDialog(final String orderId) {
        DialogUtil.build2BtnTitleDialog(getContext(),
                getString(R.string.not_pay_order_title),
                getString(R.string.not_pay_order_content),
                getString(R.string.cancel), getString(R.string.pay),
                false, new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View view) {

                    }

                    @Override
                    public void onNegativeClick(View view) {
                        openCarOrderDetail(orderId);
                    }
                }).show();
    }

    /**
     * Passes the id to CarOrderDetailActivity under the "order_id" extra.
     */
    private void openCarOrderDetail(String orderId) {
        startActivity(new Intent(getActivity(), CarOrderDetailActivity.class)
                .putExtra("order_id", orderId));
    }

    /**
     * Edits only a row that is on screen; rows scrolled out of view are left as they are. Codes
     * 401001 and 401004 show the new price and replace the seat, and 401002 marks the tapped seat
     * as sold out.
     */
    private void updatePriceItem(int position, CheckPriceModel model) {
        int first = listView.getFirstVisiblePosition();
        int last = listView.getLastVisiblePosition();
        if (position < first || position > last) {
            return;
        }
        // Child indexes count from the first visible row; for example, position 7 with first
        // visible position 5 is child 2.
        View view = listView.getChildAt(position - first);
        AutoTextView tvPrice = (AutoTextView) view.findViewById(R.id.tv_price);
        AutoTextView unit = (AutoTextView) view.findViewById(R.id.unit);
        LinearLayout btnBook = (LinearLayout) view.findViewById(R.id.ll_book);
        if ("401001".equals(model.getPrice_code()) || "401004".equals(model.getPrice_code())) {
            tvPrice.previous();
            unit.previous();
            tvPrice.setText(PriceFormatUtil.DecimalFormat(model.getNew_sale_price()));
            unit.setText("¥");
            bookingManager.setOutboundSeatInfo(model.getSeatItem());
            try {
                // The seatList index is the list position minus two when recommendations exist and
                // minus one otherwise.
                if (recommendFlights.size() > 0) {
                    seatList.get(position - 2).setChangePrice(true);
                    seatList.get(position - 2).setNewPrice(model.getNew_sale_price());
                    seatList.remove(position - 2);
                    seatList.add(position - 2, model.getSeatItem());
                } else {
                    seatList.get(position - 1).setChangePrice(true);
                    seatList.get(position - 1).setNewPrice(model.getNew_sale_price());
                    seatList.remove(position - 1);
                    seatList.add(position - 1, model.getSeatItem());
                }
            } catch (NullPointerException e) {

            }
        } else if ("401002".equals(model.getPrice_code())) {
            try {
                // Uses selectedPosition rather than the row position, and swaps the book button to
                // the unbook drawable.
                seatList.get(selectedPosition).setHasTicket(false);
                btnBook.setBackgroundResource(R.drawable.unbook);
            } catch (NullPointerException e) {

            }
        }
    }

    /**
     * Creates the cancelable dialog on first use and reuses it for every later check.
     */
    private void showCheckingProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage("正在为您核验剩余票量及价格");
            progressDialog.setCancelable(true);
        }
        progressDialog.show();
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * A cabin selection switches this fragment's category and reloads with the swipe-style loading
     * state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CabinSelection selection) {
        cabinCategory = selection.getCabinType();
        refreshRequested=true;
        refreshCabins();
    }

    /**
     * Dismisses any open progress dialog and unregisters from the EventBus that onCreate
     * registered with.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }
}
