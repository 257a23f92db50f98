/*
 * Shows the flight list for one search leg. Each load issues one search per airline vendor key, or
 * a single change-ticket request in endorse mode. Every vendor response is merged into one
 * deduplicated, sorted list with combined filter options and a lowest price, while a progress bar
 * advances as vendors finish. Date changes, pull-to-refresh, filter confirmation, error retries
 * and the expiry dialog all lead back to loadFlights or fetchEndorseFlightList. On a round trip,
 * tapping an outbound flight stores it in the shared BookingState, switches to the return leg and
 * reloads, and back restores the saved outbound search. Results count as stale ten minutes after
 * the last request finishes.
 */
package com.talnelia.fenbeitong.ui.airline.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.AnimUtil;
import com.talnelia.fenbeitong.Utils.AnimatorUtil;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.LastThread;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.SpanUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.BookingState;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.activity.FlightDetailActivity;
import com.talnelia.fenbeitong.ui.airline.activity.FlightSearchResultActivity;
import com.talnelia.fenbeitong.ui.airline.activity.PickCalendarActivity;
import com.talnelia.fenbeitong.ui.airline.adapter.AirlineAdapter;
import com.talnelia.fenbeitong.ui.airline.adapter.RecommendTrainAdapter;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseLayoutDialog;
import com.talnelia.fenbeitong.ui.airline.dialog.FilterDialog;
import com.talnelia.fenbeitong.ui.airline.dialog.FlightDetailDialog;
import com.talnelia.fenbeitong.ui.airline.dialog.SingleButtonDialog;
import com.talnelia.fenbeitong.ui.airline.model.AirTicketSearch;
import com.talnelia.fenbeitong.ui.airline.model.AirTicketSearchOptions;
import com.talnelia.fenbeitong.ui.airline.model.AirlineResults;
import com.talnelia.fenbeitong.ui.airline.model.Code2NameEntity;
import com.talnelia.fenbeitong.ui.airline.model.Flight;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;
import com.talnelia.fenbeitong.ui.airline.model.RecommendTrainRequest;
import com.talnelia.fenbeitong.ui.airline.model.RecommendTrainResult;
import com.talnelia.fenbeitong.ui.base.BaseFragment;
import com.talnelia.fenbeitong.ui.couponview.NoticeHelper;
import com.talnelia.fenbeitong.ui.train.TrainSearchResultActivity;
import com.talnelia.fenbeitong.ui.train.model.SearchTrainRequest;
import com.talnelia.fenbeitong.view.FindLowerPriceView;
import com.talnelia.fenbeitong.view.MyListViewWithScrollView;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.calendar.model.PriceInfo;
import com.talnelia.fenbeitong.view.compound.AirTabView;
import com.talnelia.fenbeitong.view.compound.ChangeAirTicketDateView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * The three listener roles tie in as follows: pull-to-refresh goes to onRefresh, list taps go to
 * onItemClick, and LastThread.Listener.call reloads when given tag 1.
 */
public class FlightSearchResultFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, LastThread.Listener {
    private static final String TAG = FlightSearchResultFragment.class.getSimpleName();
    /**
     * Read from ACache under is_supplyid_where in onCreateView; while it is false, change-ticket
     * mode shows the price notice at the top.
     */
    public boolean endorseTipShown;
    @Bind(R.id.frame_top_notice)
    FrameLayout frameTopNotice;
    @Bind(R.id.ll_change_flight_tip)
    LinearLayout llChangeFlightTip;
    @Bind(R.id.tv_customer_service)
    TextView tvCustomerService;
    // 搜索相关数据
    private AirTicketSearch currentSearch;
    /**
     * currentSearch is the query every vendor search sends. previousSearch is the outbound query
     * snapshotted when an outbound flight is picked, and the back handler restores it from the
     * return leg.
     */
    private AirTicketSearch previousSearch;
    /**
     * Flights on screen, replaced as a whole after each merge. While it is empty, onResume starts
     * a search. Sort taps reorder it in place.
     */
    private List<Flight> flightList;
    private AirlineAdapter flightAdapter;
    private RecommendTrainAdapter recommendTrainAdapter;
    // 过滤相关数据
    private FilterDialog filterDialog;
    /**
     * UI-thread copy of lowestPrice taken when merged results are posted; it is handed to the
     * detail screen together with searchedKeys.
     */
    private double minPrice;
    private RecommendTrainRequest recommendTrainRequest;
    // 视图
    private ViewGroup recommendTrainPanel;
    private RecyclerView recommendTrainList;
    private View rootView;
    private View headView;
    private View footView;
    private View emptyView;
    private ImageView emptyImage;
    private TextView emptyTitleText;
    private TextView emptyTipText;
    private int emptyIconRes;
    private String emptyMessage;
    private ImageView loadingImage;
    private TextView outAndInInfoText;
    private LinearLayout chosenFlightLayout;
    private NestedScrollView scrollView;
    private FindLowerPriceView findLowerPriceView;
    private ChangeAirTicketDateView dateChangeView;
    private Dialog timeoutDialog;
    /**
     * filterOptions gathers airport, airline and cabin choices across the vendor responses of one
     * load and is cleared by loadFlights. displayOptions receives each merged result on the UI
     * thread and is what the filter dialog is given.
     */
    private AirTicketSearchOptions displayOptions = new AirTicketSearchOptions();
    private AirTicketSearchOptions filterOptions = new AirTicketSearchOptions();
    /**
     * Running merge of all vendor results in the current load, deduplicated by mergeFlights and
     * emptied at the start of each loadFlights.
     */
    private List<Flight> filteredFlights = new ArrayList<>();
    private List<KeyValueResponse> vendorIds = new ArrayList();
    /**
     * searchedKeyHistory records each vendor key whose response carried flights in this load.
     * searchedKeys is its copy, refreshed in the posted UI update and passed to
     * FlightDetailActivity.
     */
    private ArrayList<String> searchedKeys = new ArrayList<>();
    private ArrayList<String> searchedKeyHistory = new ArrayList<>();
    private AsyncTask<List<PriceInfo>, Object, List<PriceInfo>> searchTask;
    /**
     * Wall-clock millis after which results are stale. Every request's onFinish sets it to now
     * plus 600000 ms (ten minutes). Filter and sort taps and the return from the detail screen
     * compare against it.
     */
    private long expireTime;
    private Calendar selectedCalendar;
    /**
     * Shared BookingState singleton holding cities, dates, vendor ids and chosen flights. This
     * fragment both reads it and writes back dates, flights and the return-leg flag.
     */
    private BookingState searchSession;
    /**
     * True after pull-to-refresh or the expiry dialog's refresh. Loads then show only the swipe
     * spinner instead of the full loading screen, and mergeResults marks results ready at once.
     */
    private boolean forceRefresh;
    /**
     * Gate for onItemClick. It is false from the start of each load until every vendor has
     * finished with flights loaded, a forced refresh merges, or the endorse list arrives.
     */
    private boolean resultsReady = false;
    /**
     * Set true once a response carries flights. It decides whether merged results are revealed and
     * whether the sort tab and low-price view appear when progress reaches 100.
     */
    private boolean resultLoaded;
    /**
     * Last date set by the date strip or picker; showChosenFlight compares it with the return date
     * when deciding whether to push the return one day later.
     */
    private Calendar pendingCalendar;
    /**
     * These count vendors that failed or returned nothing against the vendor total, so the error
     * screen appears only after every vendor has come back empty.
     */
    private int totalSearchCount;
    private int completedSearchCount;
    /**
     * These count finished vendor requests, whether successful or not, to step the progress bar in
     * searchVendor's onFinish.
     */
    private int totalVendorCount = 1;
    private int completedVendorCount = 0;
    /**
     * True while the outbound flight is being chosen. onItemClick clears it on a round trip, and
     * the back handler sets it again.
     */
    private boolean outboundLeg = true;
    private ProgressBar progressBar;
    private AirTabView sortTabView;
    private ResultStateListener stateListener;
    /**
     * Running minimum of min_price across merged flights, where 0 means unset. loadFlights resets
     * it unless called as a price update.
     */
    private double lowestPrice;
    /**
     * Created in onCreateView with a 500 ms sleep; date-strip steps are passed to its call rather
     * than reloading directly.
     */
    private LastThread refreshThread;
    private String endorseCode;
    /**
     * When true, every reload path uses fetchEndorseFlightList with endorseCode instead of
     * per-vendor searches.
     */
    private boolean endorseMode;
    private LinearLayout progressLayout;
    protected SwipeRefreshLayout swipeContainer;
    protected MyListViewWithScrollView listView;

    /**
     * Whether the last confirmed filter holds any value other than 不限. It keeps the filter tab
     * highlighted and keeps it visible on an empty result.
     */
    boolean filterSelected = false;

    public void setSelectedCalendar(Calendar selectedCalendar) {
        this.selectedCalendar = selectedCalendar;
    }

    public boolean getEndorseMode() {
        return endorseMode;
    }

    public void setEndorseMode(boolean endorseMode) {
        this.endorseMode = endorseMode;
    }

    public void setEndorseCode(String code) {
        this.endorseCode = code;
    }

    public void setStateListener(ResultStateListener listener) {
        this.stateListener = listener;
    }

    /**
     * Back presses are taken over only when the host is FlightSearchResultActivity, through
     * setBackListener plus setBackKeyIntercepted.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof FlightSearchResultActivity) {
            FlightSearchResultActivity originalActivity = (FlightSearchResultActivity) activity;

            originalActivity.setBackListener(new FlightSearchResultActivity.BackPressListener() {
                @Override
                public void onBack() {
                    // One-way searches, and the outbound leg of a round trip, close the screen;
                    // only the return leg steps back to outbound.
                    if (searchSession.getBookingMode() == AirTicketSearchFragment.BookingMode.ONEWAY) {
                        getActivity().finish();
                    } else {
                        if (!outboundLeg) {
                            // Clears the return flag before buildRecommendRequest, so the train
                            // query uses the outbound cities and date. The outbound search is then
                            // restored before loadFlights, which sends currentSearch.
                            resetToOutboundSelection();
                            buildRecommendRequest();
                            forceRefresh = false;
                            updateDateRange();

                            if (previousSearch != null) {
                                currentSearch = previousSearch;

                                // A restored search that carried airport or filter choices gets
                                // its filter tab highlighted again.
                                if (previousSearch.getSelectedValues().size() > 0) {
                                    sortTabView.setFilterTabSelected();
                                }
                            }

                            loadFlights(false);

                            if (stateListener != null) {
                                stateListener.onStateChanged(false);
                            }

                            // The flag is restored only after the reload has been started, so the
                            // next tap counts as an outbound choice.
                            outboundLeg = true;
                        } else {
                            getActivity().finish();
                        }
                    }
                }
            });

            originalActivity.setBackKeyIntercepted(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before any view exists, so the search and the train request are built from
        // BookingState alone.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // 初始化视图
        rootView = inflater.inflate(
                R.layout.fragment_airline_result, null);
        // Fills tvCustomerService, llChangeFlightTip and frameTopNotice through the generated
        // ViewBinder; they are used further down in this method.
        ButterKnife.bind(this, rootView);

        // 初始化结果视图
        swipeContainer = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        swipeContainer.setOnRefreshListener(this);
        // Starts false for each new view, so completing progress keeps the sort tab hidden until
        // some response has flights.
        resultLoaded = false;
        swipeContainer.setColorSchemeColors(getResources().getColor(R.color.white));
        swipeContainer.setProgressBackgroundColorSchemeColor(
                getResources().getColor(R.color.c002));
        loadingImage = (ImageView) rootView.findViewById(R.id.loaddingImg);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
        scrollView = (NestedScrollView) rootView.findViewById(R.id.scroll_view);

        // 初始化航班列表
        flightAdapter = new AirlineAdapter(getActivity(), getEndorseMode());

        listView = (MyListViewWithScrollView) rootView.findViewById(R.id.list_view);
        progressLayout = (LinearLayout) rootView.findViewById(R.id.layout_pb);
        listView.setAdapter(flightAdapter);
        listView.setOnItemClickListener(this);
        // Caches the empty-state views; showErrorState later sets their title, tip and image per
        // error code.
        setEmptyView(R.drawable.ic_nopo, "暂无搜索结果");
        listView.setEmptyView(emptyView);

        // 绑定已选航班
        bindChosenFlightViews(rootView);

        // 绑定日期选择
        bindDateChangeView(rootView);

        // 初始化排序Tab
        sortTabView = (AirTabView) rootView.findViewById(R.id.tabView);
        bindFilterTabListeners();
        sortTabView.setCurrentSortIndex(AirTabView.SortTabIndex.TIME_SORT_TAB_INDEX);

        // 初始化低价提醒
        findLowerPriceView = (FindLowerPriceView) rootView.findViewById(R.id.viewFindLowerPrice);
        findLowerPriceView.setBoundaryView(rootView);
        // The header holds the recommended-train panel and the footer a no-more marker; the header
        // is attached once its train list is configured.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.headview_recommend_train, null);
        footView = LayoutInflater.from(getContext()).inflate(R.layout.footview_nomore, null);

        // 初始化推荐火车
        recommendTrainPanel = (ViewGroup) headView.findViewById(R.id.llRecommendTrainPanel);
        recommendTrainList = (RecyclerView) headView.findViewById(R.id.rvRecommendTrain);
        recommendTrainList.setLayoutManager(new LinearLayoutManager(getContext()));
        recommendTrainAdapter = new RecommendTrainAdapter(null);
        recommendTrainList.setAdapter(recommendTrainAdapter);
        // Tapping a recommended train opens a train search for that train's start date and
        // stations, passing the flight search's type along.
        recommendTrainList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RecommendTrainResult.RecommendTrain train = (RecommendTrainResult.RecommendTrain) adapter.getData().get(position);
                SearchTrainRequest trainRequest = new SearchTrainRequest();

                trainRequest.setTrain_date(train.getTrain_start_date());
                trainRequest.setFrom_station_chinesename(train.getFrom_station_name());
                trainRequest.setTo_station_chinesename(train.getTo_station_name());
                trainRequest.setTrainType(0);

                startActivity(TrainSearchResultActivity.createIntent(getContext(), trainRequest,
                        null, null, false, null, searchSession.getSearchType()));
            }
        });

        forceRefresh = false;
        listView.addHeaderView(headView);

        // Opens in the full loading state; the request itself is started by onResume.
        showLoadingState();

        // Change-ticket mode shows the price notice unless the cache says it was seen. It turns
        // the customer-service phrase into a tappable tip and hides the progress row and sort tab.
        if (((FlightSearchResultActivity) getActivity()).isChangeFlight()) {
            if (ACache.get(DeviceInfo.getContext()).getAsObject("is_supplyid_where") != null) {
                endorseTipShown = (boolean) ACache.get(DeviceInfo.getContext()).getAsObject
                        ("is_supplyid_where");
            }
            if (!endorseTipShown) {
                NoticeHelper.showTopNotice(getActivity(), frameTopNotice,
                        getResources()
                                .getString(R.string.flight_endorse_price_tip), "");
            }
            String noSuitableFlight = getResources().getString(R.string.no_suitable_flight);
            // Colours the span from the first 联 through the first 服 inclusive; indexOf returns -1
            // if either character is missing.
            tvCustomerService.setText(SpanUtil.setC002TextColor(
                    getActivity(), noSuitableFlight,
                    noSuitableFlight.indexOf("联"),
                    noSuitableFlight.indexOf("服") + 1, null));
            llChangeFlightTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.showServiceDialog(getActivity());
                }
            });
            progressLayout.setVisibility(View.GONE);
            sortTabView.setVisibility(View.GONE);
        } else {
            llChangeFlightTip.setVisibility(View.GONE);
        }

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Refresh is enabled only while item 0, the train header, is at the top, so
                // scrolling back up through the list does not start a reload.
                if (firstVisibleItem == 0)
                    swipeContainer.setEnabled(true);
                else
                    swipeContainer.setEnabled(false);
            }
        });

        // Date-strip steps are handed to this LastThread; the fragment is its listener, and its
        // call reloads on tag 1.
        refreshThread = new LastThread(this);
        refreshThread.setSleep(500L);


        listView.addFooterView(footView);

        return rootView;
    }

    /**
     * Full-screen loading state: only the animated loading image is visible. The list container,
     * progress row, sort tab, empty view and low-price banner stay hidden until showResultsView or
     * showErrorState.
     */
    private void showLoadingState() {
        loadingImage.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        swipeContainer.setVisibility(View.GONE);
        sortTabView.setVisibility(View.GONE);

        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }

        findLowerPriceView.setVisibility(View.GONE);
        AnimUtil.startLoadingAnimation(loadingImage, getContext());
    }

    /**
     * After 100 ms, on a Handler created on the calling thread, swaps the loading image for the
     * list container and progress row; advanceProgress hides the row again at 100.
     */
    private void showResultsView() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingImage.setVisibility(View.GONE);
                swipeContainer.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.VISIBLE);
                AnimUtil.stopLoadingAnimation();
            }
        }, 100L);
    }

    /**
     * Sets the bar to level only while loadedProgress is below level, then adds level to
     * loadedProgress. With three vendors, each non-final finish passes 100 / 3 = 33. The first
     * sets the bar to 33, the second leaves it and brings the total to 66, and the last passes
     * 100.
     */
    private void advanceProgress(int level) {
        for (int i = loadedProgress; i < level; ++i) {
            progressBar.setProgress(level);
        }

        // Reaching 100 ends the load after 100 ms. The progress row hides, and the sort tab (plus
        // the low-price view for search type 1) appears only when some response had flights.
        if (progressBar != null && level >= 100)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressBar.setProgress(100);
                    if (resultLoaded) {
                        sortTabView.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        if (searchSession.getSearchType() == 1) {
                            findLowerPriceView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        findLowerPriceView.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                    }
                }
            }, 100L);

        loadedProgress += level;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Endorse mode refetches on every resume. Normal mode searches only while flightList is empty,
     * so coming back from the detail screen keeps the merged list.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (getEndorseMode()) {
            fetchEndorseFlightList();
        } else {
            if (ListUtil.isEmpty(flightList)) {
                loadFlights(false);
            }
        }
    }


    /**
     * Cancels a still-running searchTask and the OkHttp calls tagged with this fragment; onResume
     * searches again if the list is still empty.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (searchTask != null && searchTask.getStatus() != AsyncTask.Status.FINISHED)
            searchTask.cancel(true);

        OkHttpUtils.getInstance().cancelTag(this);
    }

    /**
     * flightList must exist before onResume checks it. The search and the train request both read
     * BookingState, which must already hold both cities and dates.
     */
    private void initData() {
        flightList = new ArrayList<>();
        searchSession = BookingState.getInstance();
        initSearch();
        buildRecommendRequest();
    }

    /**
     * Rebuilds currentSearch from BookingState: cities, both dates and the return-leg flag. Round
     * trips also get the inbound or outbound status and the chosen outbound flight. A missing city
     * or date raises a NullPointerException that finishes the activity.
     */
    private void initSearch() {
        currentSearch = new AirTicketSearch();
        try {
            currentSearch.setDepartCity(searchSession.getDepartCity());
            currentSearch.setDestinationCity(searchSession.getArrivalCity());
            currentSearch.setDepartDate(searchSession.getDepartDate());
            currentSearch.setBackDate(searchSession.getReturnDate());
            boolean isBackFlight = searchSession.isBookingForReturn();
            currentSearch.setBack(isBackFlight);

            if (searchSession.getBookingMode() == AirTicketSearchFragment.BookingMode.ROUNDTRIP) {
                currentSearch.setBookingStatus(isBackFlight ? AirTicketSearch.BookingStatus.INBOUND : AirTicketSearch.BookingStatus.OUTBOUND);
                currentSearch.setGoFlight(searchSession.getOutboundFlight());
            }

            currentSearch.setBookingMode(searchSession.getBookingMode());
            HashMap<Integer, Map<String, Code2NameEntity>> selectedAirports = buildSelectedAirports();
            currentSearch.setSelectedValues(selectedAirports);
        } catch (NullPointerException e) {
            getActivity().finish();
        }
    }

    /**
     * Pre-selects airports chosen on the search form as airport filters, keyed by code in one map
     * under R.id.id_filter_airport. A city adds an entry only with both name and code, so with
     * neither city set the result is empty. Tags follow the leg: on the outbound leg the departure
     * city's airport is tagged departure, and on the return leg it is tagged arrival.
     */
    private HashMap<Integer, Map<String, Code2NameEntity>> buildSelectedAirports() {
        HashMap<Integer, Map<String, Code2NameEntity>> airportIds = new HashMap<>();
        Map<String, Code2NameEntity> airportMap = new HashMap<>();

        if (!StringUtil.isEmpty(searchSession.getDepartCity().getAirline_name())
                && !StringUtil.isEmpty(searchSession.getDepartCity().getAirline_code())) {
            Code2NameEntity code2NameEntity = new Code2NameEntity();
            code2NameEntity.setCode(searchSession.getDepartCity().getAirline_code());
            code2NameEntity.setName(searchSession.getDepartCity().getAirline_name());

            if (outboundLeg) {
                code2NameEntity.setTag("departure");
            } else {
                code2NameEntity.setTag("arrival");
            }

            airportMap.put(searchSession.getDepartCity().getAirline_code(), code2NameEntity);
            airportIds.put(R.id.id_filter_airport, airportMap);
        }

        if (!StringUtil.isEmpty(searchSession.getArrivalCity().getAirline_name())
                && !StringUtil.isEmpty(searchSession.getArrivalCity().getAirline_code())) {
            Code2NameEntity code2NameEntity = new Code2NameEntity();
            code2NameEntity.setCode(searchSession.getArrivalCity().getAirline_code());
            code2NameEntity.setName(searchSession.getArrivalCity().getAirline_name());

            if (outboundLeg) {
                code2NameEntity.setTag("arrival");
            } else {
                code2NameEntity.setTag("departure");
            }

            airportMap.put(searchSession.getArrivalCity().getAirline_code(), code2NameEntity);
            airportIds.put(R.id.id_filter_airport, airportMap);
        }

        return airportIds;
    }

    /**
     * Builds the train-recommendation query for the leg being chosen. The return leg swaps the
     * stations and uses the return date; otherwise it runs from the departure city to the arrival
     * city on the departure date. Missing data finishes the activity.
     */
    private void buildRecommendRequest() {
        try {
            recommendTrainRequest = new RecommendTrainRequest();

            if (searchSession.isBookingForReturn()) {
                recommendTrainRequest.setFrom_code(searchSession.getArrivalCity().getCode());
                recommendTrainRequest.setTo_code(searchSession.getDepartCity().getCode());
                recommendTrainRequest.setTrain_date(DateUtil.getYYYY_MM_ddString(searchSession.getReturnDate()));
                recommendTrainRequest.setFrom_station_chinese_name(searchSession.getArrivalCity().getCity());
                recommendTrainRequest.setTo_station_chinese_name(searchSession.getDepartCity().getCity());
            } else {
                recommendTrainRequest.setFrom_code(searchSession.getDepartCity().getCode());
                recommendTrainRequest.setTo_code(searchSession.getArrivalCity().getCode());
                recommendTrainRequest.setTrain_date(DateUtil.getYYYY_MM_ddString(searchSession.getDepartDate()));
                recommendTrainRequest.setFrom_station_chinese_name(searchSession.getDepartCity().getCity());
                recommendTrainRequest.setTo_station_chinese_name(searchSession.getArrivalCity().getCity());
            }
        } catch (NullPointerException e) {
            getActivity().finish();
        }
    }

    private void bindChosenFlightViews(View rootView) {
        chosenFlightLayout = (LinearLayout) rootView.findViewById(R.id.ll_ChoosenFlight);
        outAndInInfoText = (TextView) rootView.findViewById(R.id.tvOutAndInInfo);
    }

    /**
     * A date-strip step updates the date and clears the list at once but leaves the reload to
     * refreshThread. Tapping the current date opens PickCalendarActivity with request code 901,
     * which onActivityResult handles.
     */
    private void bindDateChangeView(View rootView) {
        dateChangeView = (ChangeAirTicketDateView) rootView.findViewById(R.id.changeDateView);
        updateDateRange();
        dateChangeView.setOnDateChangedListener(new ChangeAirTicketDateView.OnDateChangedListener() {
            @Override
            public void onDateChanged(Calendar newDate) {
                applyDate(newDate);
                // Date-step reloads use the full loading screen rather than the swipe spinner.
                forceRefresh = false;
                refreshThread.call(this);
            }
        });
        dateChangeView.setOnCurrentDateClickListener(new ChangeAirTicketDateView.OnCurrentDateClickListener() {
            @Override
            public void onCurrentDateClick(Calendar calendar) {
                OkHttpUtils.getInstance().cancelTag(this);
                // On the return leg the picker opens in round-trip mode and also receives the
                // outbound flight's arrival time.
                if (searchSession.isBookingForReturn()) {
                    Calendar goFlightTime = Calendar.getInstance();
                    goFlightTime.setTimeInMillis(searchSession.getOutboundFlight().getArrived_time());
                    startActivityForResult(
                            PickCalendarActivity.createIntent(getActivity(),
                                    searchSession.getDepartCity().getCode(),
                                    searchSession.getArrivalCity().getCode(),
                                    AirTicketSearchFragment.BookingMode.ROUNDTRIP,
                                    calendar.getTimeInMillis(),
                                    goFlightTime),
                            901);
                } else {
                    startActivityForResult(
                            PickCalendarActivity.createIntent(getActivity(),
                                    searchSession.getDepartCity().getCode(),
                                    searchSession.getArrivalCity().getCode(),
                                    AirTicketSearchFragment.BookingMode.ONEWAY,
                                    calendar.getTimeInMillis()),
                            901);
                }
            }
        });
    }

    /**
     * Puts the departure date on the strip, with today in GMT+8 as the minimum. The previous-day
     * arrow is off when the date is today, and the next-day arrow is off when it equals today plus
     * one year minus one day. Both checks compare year and day of year only, ignoring the time of
     * day.
     */
    private void updateDateRange() {
        Calendar calendar = searchSession.getDepartDate();
        dateChangeView.setSelectedDate(calendar);
        dateChangeView.setMinCalendar(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")));
        if (calendar.get(Calendar.YEAR) ==
                Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")).get(Calendar.YEAR) &&
                calendar.get(Calendar.DAY_OF_YEAR) ==
                        Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")).get(Calendar.DAY_OF_YEAR)) {
            dateChangeView.setLastDateEnable(false);
        } else {
            dateChangeView.setLastDateEnable(true);
        }
        Calendar maxTime = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        maxTime.add(Calendar.YEAR, 1);
        maxTime.add(Calendar.DAY_OF_YEAR, -1);
        if (calendar.get(Calendar.YEAR) == maxTime.get(Calendar.YEAR) &&
                calendar.get(Calendar.DAY_OF_YEAR) ==
                        maxTime.get(Calendar.DAY_OF_YEAR)) {
            dateChangeView.setNextDateEnable(false);
        } else {
            dateChangeView.setNextDateEnable(true);
        }
    }

    /**
     * Code 901 is the calendar picker, and only a successful pick is applied. Code 10 is the
     * detail screen, handled for any result: the sort tab returns outside change-ticket mode, and
     * stale results raise the expiry dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 901) {
            applyPickedDate(data);
        } else if (requestCode == 10) {
            if (!((FlightSearchResultActivity) getActivity()).isChangeFlight()) {
                sortTabView.setVisibility(View.VISIBLE);
            }

            if (System.currentTimeMillis() >= expireTime) {
                showExpiredDialog();
            }
        }
    }

    /**
     * Writes the date to the leg being chosen in both BookingState and currentSearch. It then
     * clears the flights, train panel and notices and resets sorting to time. It does not reload
     * by itself.
     */
    private void applyDate(final Calendar calendar) {
        if (searchSession.isBookingForReturn()) {
            searchSession.setReturnDate(calendar);
        } else {
            searchSession.setDepartDate(calendar);
        }

        pendingCalendar = calendar;

        if (searchSession.isBookingForReturn()) {
            currentSearch.setBackDate(searchSession.getReturnDate());
        } else {
            currentSearch.setDepartDate(searchSession.getDepartDate());
        }

        flightAdapter.clear();
        flightList.clear();
        recommendTrainAdapter.setNewData(null);
        recommendTrainPanel.setVisibility(View.GONE);
        recommendTrainRequest.setTrain_date(DateUtil.getYYYY_MM_ddString(calendar));
        sortTabView.restoreCurrentSortTab();
        sortTabView.setCurrentSortIndex(AirTabView.SortTabIndex.TIME_SORT_TAB_INDEX);
        llChangeFlightTip.setVisibility(View.GONE);
        frameTopNotice.setVisibility(View.GONE);

        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * The picker returns an Object array whose first element is the chosen date in millis. The
     * arrows are checked against the strip's current minimum and the one-year-minus-one-day limit.
     */
    private void applyPickedDate(Intent data) {
        Object dateRange[] = (Object[]) data.getExtras().get("extra_data");
        Calendar minCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        minCalendar.setTimeInMillis((long) dateRange[0]);
        if (minCalendar.get(Calendar.YEAR) ==
                dateChangeView.getMinCalendar().get(Calendar.YEAR) &&
                minCalendar.get(Calendar.DAY_OF_YEAR) == dateChangeView.getMinCalendar()
                        .get(Calendar.DAY_OF_YEAR)) {

            dateChangeView.setLastDateEnable(false);
        } else {
            dateChangeView.setLastDateEnable(true);
        }

        Calendar maxCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        maxCalendar.add(Calendar.YEAR, 1);
        maxCalendar.add(Calendar.DAY_OF_YEAR, -1);
        if (minCalendar.get(Calendar.YEAR) == maxCalendar.get(Calendar.YEAR) &&
                minCalendar.get(Calendar.DAY_OF_YEAR) ==
                        maxCalendar.get(Calendar.DAY_OF_YEAR)) {
            dateChangeView.setNextDateEnable(false);
        } else {
            dateChangeView.setNextDateEnable(true);
        }

        dateChangeView.setSelectedDate(minCalendar);
        pendingCalendar = minCalendar;
        // applyDate empties flightList, so the onResume that follows the picker closing starts the
        // search for the new date.
        applyDate(minCalendar);
    }

    /**
     * Back to full loading with the progress counters zeroed, so advanceProgress starts from an
     * empty bar.
     */
    private void resetLoadingState() {
        showLoadingState();
        loadedProgress = 0;
        completedVendorCount = 0;
        progressBar.setProgress(0);
    }

    /**
     * Starts one search round. isUpdatePrice true, used after confirming filters, keeps
     * lowestPrice from the previous round; false restarts it from 0.
     */
    protected void loadFlights(boolean isUpdatePrice) {
        resultsReady = false;

        // A forced refresh keeps the current list under the swipe spinner; any other load goes
        // through the full loading screen and a progress reset.
        if (forceRefresh) {
            showRefreshing();
        } else {
            resetLoadingState();
        }

        // Vendor ids are taken from BookingState once and then cached. When none are known,
        // fetchVendorIds asks the server before searching.
        if (ListUtil.isEmpty(vendorIds)) {
            vendorIds = searchSession.getVendorIds();
        }

        // totalSearchCount is how many empty or failed vendors must be counted before the error
        // screen shows. The round's accumulators are cleared so the merges start fresh.
        totalSearchCount = vendorIds == null ? 0 : vendorIds.size();
        completedSearchCount = 0;
        filteredFlights.clear();
        filterOptions.getFilterOptions().clear();
        searchedKeyHistory.clear();
        if (!isUpdatePrice) {
            lowestPrice = 0;
        }

        if (!ListUtil.isEmpty(vendorIds)) {
            searchEachVendor(vendorIds);
        } else {
            fetchVendorIds();
        }

        if (ListUtil.isEmpty(dateChangeView.getPriceInfo())) {
        }
    }

    /**
     * Issues one searchVendor per vendor key, in the key's string form. Search type 1 also
     * requests recommended trains. totalVendorCount is read from BookingState, which holds the
     * same list whether it came from there or from fetchVendorIds.
     */
    private void searchEachVendor(List<KeyValueResponse> vendorIds) {
        totalVendorCount = searchSession.getVendorIds().size();

        for (KeyValueResponse entry : vendorIds) {
            searchVendor("" + entry.getKey());
        }

        if (searchSession.getSearchType() == 1) {
            fetchRecommendTrain();
        }
    }

    /**
     * A non-empty vendor list is stored in BookingState before searching, so later loads reuse it.
     * An empty list goes to onFailure with code 0, which showErrorState renders as no matching
     * flights.
     */
    private void fetchVendorIds() {
        ApiRequestFactory.getAirTicketVendorIds(this, new ApiRequestListener() {
            @Override
            public void onSuccess(Object result) {
                handleVendorIds((List<KeyValueResponse>) result);
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, @Nullable String requestId) {
                showErrorState(errorCode, errorMessage, requestId);
            }

            @Override
            public void onFinish() {

            }

            public void handleVendorIds(List<KeyValueResponse> vendorIds) {
                if (!ListUtil.isEmpty(vendorIds)) {
                    searchSession.setVendorIds((ArrayList<KeyValueResponse>) vendorIds);
                    totalSearchCount = vendorIds.size();
                    searchEachVendor(vendorIds);
                } else {
                    onFailure(0, "网络错误,请重试", "");
                }
            }
        });
    }

    /**
     * Change-ticket load: a single request for endorseCode on the departure date. It shows the
     * swipe spinner on a forced refresh, otherwise the loading image.
     */
    private void fetchEndorseFlightList() {
        if (forceRefresh) {
            showRefreshing();
        } else {
            loadingImage.setVisibility(View.VISIBLE);
            swipeContainer.setVisibility(View.GONE);
            if(emptyView!=null){
                emptyView.setVisibility(View.GONE);
            }
            findLowerPriceView.setVisibility(View.GONE);
            AnimUtil.startLoadingAnimation(loadingImage, getContext());
        }

        ApiRequestFactory.getEndorseFlightList(this, endorseCode, DateUtil.getYYYY_MM_ddString(searchSession.getDepartDate()),
                new ApiRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        handleEndorseResult((AirlineResults) result);
                    }

                    @Override
                    public void onFailure(long errorCode, String errorMessage, @Nullable String requestId) {
                        if (!resultLoaded) {
                            resultLoaded = false;
                        }

                        llChangeFlightTip.setVisibility(View.GONE);
                        showResultsView();
                        showErrorState(errorCode, errorMessage, requestId);
                    }

                    @Override
                    public void onFinish() {
                        // Any finish restarts the ten-minute expiry and completes the progress bar
                        // in one step.
                        expireTime = System.currentTimeMillis() + 600000L;
                        advanceProgress(100);
                    }

                    public void handleEndorseResult(final AirlineResults result) {
                        // An empty list is handled as failure code -6, which shows as no matching
                        // flights.
                        if (ListUtil.isEmpty(result.getFlight_list())) {
                            resultLoaded = false;
                            onFailure(-6, "未查询到航班信息", "");
                        } else {
                            resultLoaded = true;
                            resultsReady = true;
                            hideRefreshing();
                            // Posted to DeviceInfo's handler. The endorse list replaces flightList
                            // and the adapter directly, with no vendor merge and no sort.
                            DeviceInfo.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    flightList.clear();
                                    flightList.addAll(result.getFlight_list());
                                    flightAdapter.clear();
                                    flightAdapter.loadMore(result.getFlight_list());

                                    if (resultLoaded)
                                        showResultsView();

                                    llChangeFlightTip.setVisibility(View.VISIBLE);
                                    frameTopNotice.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Searches one vendor for currentSearch on the current leg. A response with flights is merged
     * into the running result, while an empty list or an error counts toward handleSearchFailure.
     */
    protected void searchVendor(final String key) {
        ApiRequestFactory.searchAirline(this, currentSearch, key, searchSession.isBookingForReturn(),
                new ApiRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        handleSearchResult((AirlineResults) result);
                    }

                    @Override
                    public void onFailure(long errorCode, String errorMessage, @Nullable String requestId) {
                        if (!resultLoaded) {
                            resultLoaded = false;
                        }

                        handleSearchFailure(errorCode, errorMessage, requestId);
                    }

                    @Override
                    public void onFinish() {
                        // Each finish renews the expiry. Before the last vendor it passes 100 /
                        // totalVendorCount, and the last finish passes 100. With 4 vendors, for
                        // example, three finishes pass 25 and the fourth completes the bar.
                        expireTime = System.currentTimeMillis() + 600000L;
                        completedVendorCount += 1;
                        if (completedVendorCount < totalVendorCount) {
                            advanceProgress(100 / totalVendorCount);
                        } else {
                            advanceProgress(100);
                        }
                    }

                    public void handleSearchResult(final AirlineResults result) {
                        if (ListUtil.isEmpty(result.getFlight_list())) {
                            if (!resultLoaded) {
                                resultLoaded = false;
                            }

                            onFailure(-6, "未查询到航班信息", "");
                        } else {
                            resultLoaded = true;
                            hideRefreshing();

                            // mergeResults calls getString through buildFilterOptions, which needs
                            // the fragment attached, so detached fragments skip the merge.
                            if (isAdded()) {
                                mergeResults(result, key);
                            }
                        }
                    }
                });
    }

    /**
     * Fills the header's train list from the response; failures are ignored and leave the panel as
     * it was.
     */
    private void fetchRecommendTrain() {
        ApiRequestFactory.getRecommendTrain(this, recommendTrainRequest, new ApiRequestListener() {
            @Override
            public void onSuccess(Object result) {
                handleRecommendTrain((RecommendTrainResult) result);
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, @Nullable String requestId) {

            }

            @Override
            public void onFinish() {

            }

            public void handleRecommendTrain(RecommendTrainResult result) {
                recommendTrainAdapter.setNewData(result.getRecommend());

                // The panel is shown only when the list view reports items. On a forced refresh it
                // appears without the slide-in animation.
                if (listView.getCount() > 0) {
                    DeviceInfo.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            recommendTrainPanel.setVisibility(View.VISIBLE);
                            if (!forceRefresh) {
                                AnimatorUtil.showTopNotice(recommendTrainPanel, true,
                                        recommendTrainPanel.getHeight());
                            }
                        }
                    });
                } else {
                    recommendTrainPanel.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Folds one vendor response into the round's running state. It merges filter options and
     * flights, records the vendor key, updates lowestPrice and sorts by the tab's rule. The posted
     * runnable then copies these into displayOptions, flightList, the adapter, minPrice and
     * searchedKeys. synchronized keeps concurrent callbacks from interleaving these updates.
     */
    private synchronized void mergeResults(AirlineResults results, String key) {
        final Map<Integer, List<Code2NameEntity>> options = buildFilterOptions(filterOptions, results);
        filterOptions.getFilterOptions().clear();
        filterOptions.getFilterOptions().putAll(options);

        final ArrayList<Flight> resultFlights = mergeFlights(filteredFlights, results.getFlight_list());
        final List<Flight> flights = resultFlights;
        filteredFlights.clear();
        filteredFlights.addAll(flights);

        final List<String> searchKeys = new ArrayList<>();
        searchedKeyHistory.add(key);
        searchKeys.addAll(searchedKeyHistory);

        for (Flight flight : resultFlights) {
            // A value below 0.0001 means unset, so the first flight seeds it. For example, merged
            // prices of 820 and then 650 leave 650.
            if (lowestPrice < 0.0001) {
                lowestPrice = flight.getMin_price();
            } else {
                if (flight.getMin_price() < lowestPrice) {
                    lowestPrice = flight.getMin_price();
                }
            }
        }

        final double finalLowestPrice = lowestPrice;
        // Sorting before the post means the adapter receives the list already in the tab's order.
        AirTabView.SortingRule currentRule = sortTabView.getSortingRule();
        if (currentRule != null) {
            sortFlights(resultFlights, currentRule);
        }

        listView.post(new Runnable() {
            @Override
            public void run() {
                displayOptions.getFilterOptions().clear();
                displayOptions.getFilterOptions().putAll(options);
                flightList.clear();
                flightList.addAll(resultFlights);
                flightAdapter.clear();

                flightAdapter.loadMore(resultFlights);
                minPrice = finalLowestPrice;
                searchedKeys.clear();
                searchedKeys.addAll(searchKeys);

                if (resultLoaded)
                    showResultsView();

                // Taps open only after every vendor has finished and flights are loaded, or
                // immediately on a forced refresh.
                if (completedVendorCount == totalVendorCount && resultLoaded) {
                    resultsReady = true;
                }

                if (forceRefresh) {
                    resultsReady = true;
                }

                // If either city had a specific airport chosen, which buildSelectedAirports
                // pre-selects as a filter, the filter tab shows as active.
                if ((!StringUtil.isEmpty(searchSession.getDepartCity().getAirline_name())
                        && !StringUtil.isEmpty(searchSession.getDepartCity().getAirline_code()))
                        || (!StringUtil.isEmpty(searchSession.getArrivalCity().getAirline_name())
                        && !StringUtil.isEmpty(searchSession.getArrivalCity().getAirline_code()))) {
                    sortTabView.setFilterTabSelected();
                }
            }
        });
    }

    /**
     * Counts a vendor that failed or returned no flights. Only when the count reaches
     * totalSearchCount does the error screen appear. With 3 vendors where one returns flights, the
     * count stops at 2 and the merged list stays. Trains are cleared only if the adapter ended up
     * empty.
     */
    private synchronized void handleSearchFailure(long errorCode, String errorMessage, @Nullable String requestId) {
        showResultsView();
        completedSearchCount += 1;
        if (totalSearchCount == completedSearchCount) {
            showErrorState(errorCode, errorMessage, requestId);
            if (flightAdapter.getCount() == 0) {
                recommendTrainAdapter.setNewData(null);
            }
        }
    }

    /**
     * Replaces the list with the empty view and chooses its content by errorCode. -1 (load
     * failure) and -5 (timeout) make it tappable to retry, and -2 (network) does not. Any other
     * code, including -6 for empty results and 0 for no vendors, means no matching flights.
     */
    private void showErrorState(long errorCode, String errorMessage, @Nullable String requestId) {
        listView.setVisibility(View.GONE);
        findLowerPriceView.setVisibility(View.GONE);
        loadingImage.setVisibility(View.GONE);
        sortTabView.setVisibility(View.GONE);
        hideRefreshing();
        emptyView.setVisibility(View.VISIBLE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressLayout.setVisibility(View.GONE);
            }
        }, 100L);

        // Text, images and listeners need resources, so they are set only while the fragment is
        // attached.
        if (isAdded()) {
            if (errorCode == -1) {
                emptyTitleText.setText("加载失败");
                emptyTipText.setVisibility(View.VISIBLE);
                emptyTipText.setText("请轻触屏幕重试");
                emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.pic_failure_new));
                emptyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry reloads in whichever mode is active, with the full loading screen.
                        if (ClickUtil.isRealClick()) {
                            emptyView.setVisibility(View.GONE);
                            forceRefresh = false;

                            if (getEndorseMode()) {
                                fetchEndorseFlightList();
                            } else {
                                loadFlights(false);
                            }
                        }
                    }
                });
            } else if (errorCode == -2) {
                emptyTitleText.setText("网络异常");
                emptyTipText.setVisibility(View.VISIBLE);
                emptyTipText.setText("请检查您的网络");
                emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.pic_no_network_new));
                emptyView.setClickable(false);
            } else if (errorCode == -5) {
                emptyTitleText.setText("连接超时");
                emptyTipText.setVisibility(View.VISIBLE);
                emptyTipText.setText("请轻触屏幕重试");
                emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.pic_overtime_new));
                ToastUtil.show(getActivity(), errorMessage);
                emptyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtil.isRealClick()) {
                            emptyView.setVisibility(View.GONE);
                            forceRefresh = false;

                            if (getEndorseMode()) {
                                fetchEndorseFlightList();
                            } else {
                                loadFlights(false);
                            }
                        }
                    }
                });
            } else {
                emptyTitleText.setText("没有符合条件的航班");
                emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.pic_flight_empty_new));
                emptyView.setClickable(false);
                // When filters or direct-only are active, the tab stays visible on an empty result
                // so they can be relaxed.
                if (filterSelected || currentSearch.isDirectFlight()) {
                    sortTabView.setVisibility(View.VISIBLE);
                } else {
                    sortTabView.setVisibility(View.GONE);
                }
            }

            findLowerPriceView.setVisibility(View.GONE);
            hideRefreshing();
        }
    }

    /**
     * Merges this response's departure airports, arrival airports, airlines and cabins into the
     * options gathered so far, keyed by filter id. The two airport lists are tagged with the
     * departure and arrival label strings.
     */
    private Map<Integer, List<Code2NameEntity>> buildFilterOptions(AirTicketSearchOptions options,
                                                                   AirlineResults results) {
        Map<Integer, List<Code2NameEntity>> filters = new HashMap<>();
        List<Code2NameEntity> departureAirports = mergeEntities(
                options.getFilterOptions().get(R.id.id_filter_airport_departure),
                results.getDeparture_list());
        List<Code2NameEntity> arrivalAirports = mergeEntities(
                options.getFilterOptions().get(R.id.id_filter_airport_arrival),
                results.getArrival_list());
        List<Code2NameEntity> aircraftCompanyList = mergeEntities(
                options.getFilterOptions().get(R.id.id_filter_air_company),
                results.getCompany());
        List<Code2NameEntity> cabinList = mergeEntities(
                options.getFilterOptions().get(R.id.id_filter_cabin),
                results.getCabin());

        filters.put(R.id.id_filter_airport_departure,
                tagEntities(getString(R.string.tag_departure), departureAirports));
        filters.put(R.id.id_filter_airport_arrival,
                tagEntities(getString(R.string.tag_arrival), arrivalAirports));
        filters.put(R.id.id_filter_air_company, aircraftCompanyList);
        filters.put(R.id.id_filter_cabin, cabinList);

        return filters;
    }

    /**
     * Keeps the original entries first and appends additionals whose code, or equality, is not yet
     * present. For example, original [A, B] plus [B, C] gives [A, B, C]. With no original list,
     * additionals is copied as is, duplicates included.
     */
    private List<Code2NameEntity> mergeEntities(List<Code2NameEntity> original,
                                                List<Code2NameEntity> additionals) {
        ArrayList<Code2NameEntity> merged = new ArrayList<>();

        if (original != null) {
            ArrayList<Code2NameEntity> entitiesToAdd = new ArrayList<>();
            merged.addAll(original);

            for (Code2NameEntity entryToCheck : additionals) {
                boolean exists = false;

                for (Code2NameEntity mergedEntry : merged) {
                    if (entryToCheck.equals(mergedEntry) || mergedEntry.getCode().equals(entryToCheck.getCode())) {
                        exists = true;
                    }
                }

                if (!exists) {
                    entitiesToAdd.add(entryToCheck);
                }
            }

            if (entitiesToAdd.size() > 0) {
                merged.addAll(entitiesToAdd);
            }
        } else {
            merged.addAll(additionals);
        }

        return merged;
    }

    /**
     * Appends flights from newResults not equal to any already merged. When an equal flight
     * exists, its min price is lowered in place, so a flight at 900 seen again at 780 stays once,
     * now at 780. The merged list shares its Flight objects with currentResults, so the lowered
     * price shows there too.
     */
    private ArrayList<Flight> mergeFlights(List<Flight> currentResults, List<Flight> newResults) {
        ArrayList<Flight> merged = new ArrayList<>();
        ArrayList<Flight> toAdd = new ArrayList<>();
        merged.addAll(currentResults);

        for (Flight flightToCheck : newResults) {
            boolean found = false;

            for (Flight flight : merged) {
                if (flightToCheck.equals(flight)) {
                    found = true;
                    if (flightToCheck.getMin_price() < flight.getMin_price()) {
                        flight.setMin_price(flightToCheck.getMin_price());
                    }
                }
            }

            if (!found) {
                toAdd.add(flightToCheck);
            }
        }

        if (toAdd.size() > 0) {
            merged.addAll(toAdd);
        }

        return merged;
    }

    /**
     * Sorts in place by the tab's rule; any other rule leaves the order unchanged.
     */
    private void sortFlights(List<Flight> resultFlights, AirTabView.SortingRule sortRule) {
        switch (sortRule) {
            case TIME_ASCEND:
                sortByTimeAscending(resultFlights);
                break;
            case TIME_DESCEND:
                sortByTimeDescending(resultFlights);
                break;
            case PRICE_ASCEND:
                sortByPriceAscending(resultFlights);
                break;
            case PRICE_DESCEND:
                sortByPriceDescending(resultFlights);
                break;
        }
    }

    private void sortByTimeAscending(List<Flight> newFlightList) {
        Collections.sort(newFlightList, new Comparator<Flight>() {
            @Override
            public int compare(Flight o1, Flight o2) {
                // Returns the sign of the long difference rather than casting it to int, so large
                // time gaps cannot wrap.
                long difference = o1.getDeparture_time() - o2.getDeparture_time();
                if (difference == 0)
                    return 0;
                return difference > 0 ? 1 : -1;
            }
        });
    }

    private void sortByTimeDescending(List<Flight> newFlightList) {
        // Descending order is the ascending sort reversed, so flights with equal keys also swap
        // their relative order.
        sortByTimeAscending(newFlightList);
        Collections.reverse(newFlightList);
    }

    private void sortByPriceAscending(List<Flight> newFlightList) {
        Collections.sort(newFlightList, new Comparator<Flight>() {
            @Override
            public int compare(Flight o1, Flight o2) {
                int difference = o1.getMin_price() - o2.getMin_price();
                if (difference == 0)
                    return 0;
                return difference > 0 ? 1 : -1;
            }
        });
    }

    private void sortByPriceDescending(List<Flight> newFlightList) {
        sortByPriceAscending(newFlightList);
        Collections.reverse(newFlightList);
    }

    /**
     * Sets the tag on each entity in place and returns the same list.
     */
    private List<Code2NameEntity> tagEntities(String tag, List<Code2NameEntity> entities) {
        for (Code2NameEntity entity : entities) {
            entity.setTag(tag);
        }

        return entities;
    }

    /**
     * Ignored until resultsReady. One-way searches store the tapped flight as outbound and open
     * the detail screen with request code 10. The return leg stores the return flight and opens
     * the same screen. The outbound leg of a round trip switches the screen to the return leg.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (ClickUtil.isRealClick() && resultsReady) {
            AnalyticsHelper.trackEvent(getContext(), "Air_Flight_Click");
            if (searchSession.getBookingMode() == AirTicketSearchFragment.BookingMode.ONEWAY) {
                // getItemAtPosition on the parent accounts for the header view, so the raw
                // position is used directly.
                searchSession.setOutboundFlight((Flight) parent.getItemAtPosition(position));
                startActivityForResult(FlightDetailActivity.createChangeIntent(getActivity(),
                        (Flight) parent.getItemAtPosition(position),
                        searchedKeys, minPrice,
                        true, ((FlightSearchResultActivity) getActivity()).getPassengers(),
                        ((FlightSearchResultActivity) getActivity()).isChangeFlight(), endorseCode),
                        10);
            } else {
                if (outboundLeg) {
                    outboundLeg = false;
                    // snapshotSearch must come before resetSearch, whose initSearch replaces
                    // currentSearch. The outbound flight and the return flag must be set first, so
                    // showChosenFlight and the rebuilt search see them.
                    snapshotSearch();
                    searchSession.setOutboundFlight((Flight) parent.getItemAtPosition(position));
                    searchSession.setBookingForReturn(true);
                    showChosenFlight();
                    resetSearch();

                    if (stateListener != null) {
                        stateListener.onStateChanged(true);
                    }
                } else {
                    searchSession.setReturnFlight((Flight) parent.getItemAtPosition(position));
                    startActivityForResult(FlightDetailActivity.createChangeIntent(getActivity(),
                            (Flight) parent.getItemAtPosition(position),
                            searchedKeys, minPrice,
                            true, ((FlightSearchResultActivity) getActivity()).getPassengers(),
                            ((FlightSearchResultActivity) getActivity()).isChangeFlight(), endorseCode),
                            10);
                }
            }
        }
    }

    /**
     * Clears the return flag, hides the chosen-flight bar and puts the departure date back on the
     * strip. The previous-day arrow is turned off when that date is today and otherwise keeps its
     * state.
     */
    private void resetToOutboundSelection() {
        searchSession.setBookingForReturn(false);
        chosenFlightLayout.setVisibility(View.GONE);

        Calendar selectedDate = searchSession.getDepartDate();
        dateChangeView.setSelectedDate(selectedDate);
        if (selectedDate.get(Calendar.YEAR) ==
                Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")).get(Calendar.YEAR) &&
                selectedDate.get(Calendar.DAY_OF_YEAR) ==
                        Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")).get(Calendar.DAY_OF_YEAR)) {
            dateChangeView.setLastDateEnable(false);
        }
        Calendar maxTime = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        maxTime.add(Calendar.YEAR, 1);
        maxTime.add(Calendar.DAY_OF_YEAR, -1);
        if (selectedDate.get(Calendar.YEAR) == maxTime.get(Calendar.YEAR) &&
                selectedDate.get(Calendar.DAY_OF_YEAR) ==
                        maxTime.get(Calendar.DAY_OF_YEAR)) {
            dateChangeView.setNextDateEnable(false);
        } else {
            dateChangeView.setNextDateEnable(true);
        }

    }

    /**
     * Shows the outbound flight summary (date, times, airline and number) and moves the strip to
     * the return date. The outbound departure becomes the strip's minimum, so the previous-day
     * arrow is off when the return falls on that same day.
     */
    private void showChosenFlight() {
        chosenFlightLayout.setVisibility(View.VISIBLE);

        Flight flight = searchSession.getOutboundFlight();
        String goDate = DateUtil.getMMddWeek(flight.getDeparture_time());
        String goDepartureTime = DateUtil.getHHMM(flight.getDeparture_time());
        String goArrivalTime = DateUtil.getHHMM(flight.getArrived_time());
        String goFlightNumber = flight.getFlight_no();
        String goFlightCompany = flight.getAirline_name();
        String goFlightInfo = goDate + " " + goDepartureTime + "-" + goArrivalTime + " " + goFlightCompany + goFlightNumber;
        outAndInInfoText.setText(goFlightInfo);
        chosenFlightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFlightDetailDialog();
            }
        });

        Calendar maxCalendar = Calendar.getInstance();
        Calendar minCalendar = Calendar.getInstance();

        // When the outbound departs at or after the stored return date, the return date moves to
        // the departure time. It moves one more day when the last picked date was later than the
        // old return date.
        if (searchSession.getOutboundFlight().getDeparture_time() >= searchSession.getReturnDate().getTimeInMillis()) {
            maxCalendar.setTimeInMillis(searchSession.getOutboundFlight().getDeparture_time());

            if (pendingCalendar != null && pendingCalendar.getTimeInMillis() > searchSession.getReturnDate().getTimeInMillis()) {
                maxCalendar.add(Calendar.DAY_OF_YEAR, 1);
            }

            searchSession.setReturnDate(maxCalendar);
        } else {
            maxCalendar = searchSession.getReturnDate();
        }

        minCalendar.setTimeInMillis(searchSession.getOutboundFlight().getDeparture_time());
        dateChangeView.setSelectedDate(maxCalendar);
        dateChangeView.setMinCalendar(minCalendar);
        if (maxCalendar.get(Calendar.YEAR) == minCalendar.get(Calendar.YEAR) &&
                maxCalendar.get(Calendar.DAY_OF_YEAR) ==
                        minCalendar.get(Calendar.DAY_OF_YEAR)) {
            dateChangeView.setLastDateEnable(false);
        } else {
            dateChangeView.setLastDateEnable(true);
        }
        Calendar maxTime = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        maxTime.add(Calendar.YEAR, 1);
        maxTime.add(Calendar.DAY_OF_YEAR, -1);
        if (maxCalendar.get(Calendar.YEAR) == maxTime.get(Calendar.YEAR) &&
                maxCalendar.get(Calendar.DAY_OF_YEAR) ==
                        maxTime.get(Calendar.DAY_OF_YEAR)) {
            dateChangeView.setNextDateEnable(false);
        } else {
            dateChangeView.setNextDateEnable(true);
        }
    }



    /**
     * Shows the chosen outbound flight in a dialog, with the go section hidden and the window
     * stretched to the display width.
     */
    private void showFlightDetailDialog() {
        FlightDetailDialog dialog = new FlightDetailDialog(getActivity(), R.style.Dialog_FS);

        if (isAdded()) {
            if (searchSession.getOutboundFlight() != null) {
                dialog.setGoFlight(searchSession.getOutboundFlight());
            }

            dialog.hideGoSection();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

            Display display = getActivity().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp;
            lp = dialog.getWindow().getAttributes();
            lp.width = display.getWidth();
            dialog.getWindow().setAttributes(lp);
        }
    }

    /**
     * Posted to the list view, so it runs after the tap handler returns. It clears the list and
     * filter tab, scrolls to the top and resets sorting to time. It then rebuilds the search and
     * train request from BookingState, now on the return leg, and starts a full load.
     */
    private void resetSearch() {
        listView.post(new Runnable() {
            @Override
            public void run() {
                flightList.clear();
                flightAdapter.clear();
                sortTabView.restoreFilterTab();
                flightAdapter.notifyDataSetChanged();
                scrollView.scrollTo(0, 0);
                sortTabView.setCurrentSortIndex(AirTabView.SortTabIndex.TIME_SORT_TAB_INDEX);
                initSearch();
                buildRecommendRequest();
                forceRefresh = false;
                loadFlights(false);
            }
        });
    }

    /**
     * Copies the outbound search field by field, so back navigation can restore it after
     * currentSearch is rebuilt for the return leg.
     */
    private void snapshotSearch() {
        previousSearch = new AirTicketSearch();
        previousSearch.setDepartCity(currentSearch.getDepartCity());
        previousSearch.setDestinationCity(currentSearch.getDestinationCity());
        previousSearch.setDepartDate(currentSearch.getDepartDate());
        previousSearch.setBackDate(currentSearch.getBackDate());
        previousSearch.setBookingStatus(currentSearch.getBookingStatus());
        previousSearch.setBookingMode(currentSearch.getBookingMode());
        Map<Integer, Map<String, Code2NameEntity>> selectedValues = currentSearch.getSelectedValues();
        previousSearch.setSelectedValues(selectedValues);
    }

    /**
     * Every tab checks expiry first and shows the refresh dialog on stale results. The filter
     * dialog opens only after some merge has filled displayOptions. OK refetches the endorse list,
     * or reloads after 100 ms with the previous lowest price kept.
     */
    private void bindFilterTabListeners() {
        sortTabView.setOnFilterTabClickListener(new AirTabView.OnFilterTabClickListener() {
            @Override
            public void onFilterTabClick() {
                if (System.currentTimeMillis() >= expireTime) {
                    showExpiredDialog();
                } else {
                    if (!displayOptions.getFilterOptions().isEmpty()) {
                        filterDialog = new FilterDialog(getContext());
                        filterDialog.setAirTicketSearch(currentSearch);
                        filterDialog.setSearchOptions(displayOptions);
                        filterDialog.initFilterView();
                        filterDialog.setOnButtonClicked(new BaseLayoutDialog.DialogButtonListener() {
                            @Override
                            public void onOkClicked() {
                                if (getEndorseMode()) {
                                    fetchEndorseFlightList();
                                } else {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadFlights(true);
                                        }
                                    }, 100L);
                                }

                                // filterSelected becomes true at the first value not named 不限 and
                                // stays false when every value is 不限. It then decides whether the
                                // filter tab stays highlighted.
                                for (Map.Entry<Integer, Map<String, Code2NameEntity>> selectedValues : currentSearch.getSelectedValues().entrySet()) {
                                    boolean b = false;
                                    for (Map.Entry<String, Code2NameEntity> code2NameEntityEntry : selectedValues.getValue().entrySet()) {
                                        if (!"不限".equals(code2NameEntityEntry.getValue().getName())) {
                                            b = true;
                                            filterSelected = true;
                                            break;
                                        } else {
                                            filterSelected = false;
                                        }
                                    }
                                    if (b) {
                                        break;
                                    }
                                }
                                if (filterSelected || currentSearch.isDirectFlight()) {
                                    sortTabView.setFilterTabSelected();
                                } else {
                                    sortTabView.restoreFilterTab();
                                }
                            }

                            @Override
                            public void onCancelClicked() {

                            }
                        });
                        filterDialog.show();
                    }
                }
            }
        });

        sortTabView.setOnTimeSortTabClickListener(new AirTabView.OnTimeSortTabClickListener() {
            @Override
            public void onTimeSortTabClick() {
                AnalyticsHelper.trackEvent(getContext(), "Air_Sort_Time");
                if (System.currentTimeMillis() >= expireTime) {
                    showExpiredDialog();
                } else {
                    // Re-sorts the current flightList in place by the tab's rule and pushes it to
                    // the adapter, without a new request.
                    AirTabView.SortingRule currentRule = sortTabView.getSortingRule();
                    if (currentRule != null) {
                        sortFlights(flightList, currentRule);
                    }

                    flightAdapter.update(flightList);
                }
            }
        });

        sortTabView.setOnPriceSortTabClickListener(new AirTabView.OnPriceSortTabClickListener() {
            @Override
            public void onPriceSortTabClick() {
                AnalyticsHelper.trackEvent(getContext(), "Air_Sort_Price");
                if (System.currentTimeMillis() >= expireTime) {
                    showExpiredDialog();
                } else {
                    AirTabView.SortingRule currentRule = sortTabView.getSortingRule();
                    if (currentRule != null) {
                        sortFlights(flightList, currentRule);
                    }
                    flightAdapter.update(flightList);
                }
            }
        });
    }

    /**
     * Pull-to-refresh reloads with forceRefresh set, so the list stays on screen under the swipe
     * spinner.
     */
    @Override
    public void onRefresh() {
        forceRefresh = true;

        if (getEndorseMode()) {
            fetchEndorseFlightList();
        } else {
            loadFlights(false);

        }
    }

    /**
     * The post re-checks forceRefresh when it runs, so the spinner does not start if the flag was
     * cleared in the meantime.
     */
    public void showRefreshing() {
        DeviceInfo.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (forceRefresh) {
                    swipeContainer.setRefreshing(true);
                }
            }
        });
    }

    public void hideRefreshing() {
        DeviceInfo.getHandler().post(new Runnable() {
            @Override
            public void run() {
                swipeContainer.setRefreshing(false);
            }
        });
    }

    /**
     * Needs rootView already inflated. It caches the empty-state views and stores the drawable and
     * message; showErrorState sets what is actually displayed.
     */
    public void setEmptyView(int emptyDrawable, String emptyMessage) {
        emptyView = rootView.findViewById(R.id.linear_emptyview);
        emptyTitleText = (TextView) rootView.findViewById(R.id.text_emptyview);
        emptyImage = (ImageView) rootView.findViewById(R.id.img_emptyview);
        emptyTipText = (TextView) rootView.findViewById(R.id.emptyview_tip);
        this.emptyMessage = emptyMessage;
        emptyIconRes = emptyDrawable;
    }

    /**
     * The dialog cannot be cancelled. Its single button forces a refresh in the current mode, and
     * the dialog is not shown while the activity is finishing.
     */
    private void showExpiredDialog() {
        timeoutDialog = DialogUtil.buildKnownDialog(getActivity(),
                "航班信息已过期",
                "航班信息已过期，点击刷新获取最新信息",
                "刷新",
                new SingleButtonDialog.SingleButtonClickListener() {
                    @Override
                    public void onButtonClick(final Dialog dialog) {
                        AnalyticsHelper.trackEvent(getContext(), "Air_Flightlist_Timeout_Click");
                        forceRefresh = true;
                        showRefreshing();

                        if (getEndorseMode()) {
                            fetchEndorseFlightList();
                        } else {
                            loadFlights(false);
                        }

                        dialog.dismiss();
                    }
                });

        timeoutDialog.setCancelable(false);
        timeoutDialog.setCanceledOnTouchOutside(false);

        if (!getActivity().isFinishing()) {
            timeoutDialog.show();
        }
    }

    /**
     * Nulls the three bound views through the ViewBinder; the fragment's other view fields keep
     * their references.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * LastThread.Listener callback. Tag 1 sends message 1 to messageHandler, so the reload runs on
     * that handler's looper; every tag returns the fragment.
     */
    @Override
    public Object call(int tag, Object param) {
        if (tag == 1) {
            messageHandler.sendEmptyMessage(1);
        }
        return this;
    }

    private boolean hasPendingLoad = false;
    /**
     * Sum of the levels passed to advanceProgress in this load; resetLoadingState zeroes it, but a
     * forced refresh does not.
     */
    private int loadedProgress = 0;
    // 日期切换后由 LastThread 回调触发重新加载
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Message 1 reloads in the active mode; the date-strip path has already cleared
            // forceRefresh, so the full loading screen is used.
            switch (msg.what) {
                case 1:
                    if (getEndorseMode()) {
                        fetchEndorseFlightList();
                    } else {
                        loadFlights(false);
                    }

                    break;
            }
        }
    };


    /**
     * Called with true when the screen switches to choosing the return flight, and with false when
     * back returns it to the outbound leg.
     */
    public interface ResultStateListener {
        public void onStateChanged(boolean goIntoReturnFlight);
    }
}
