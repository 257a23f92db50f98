/*
 * Shows international flight search results for a one-way trip, or for each leg of a round trip,
 * reading cities, dates and trip mode from the shared InternationalBookingHolder singleton.
 * onCreate builds the search parameters, onResume starts a search whenever the flight list is
 * empty, and requestSearch sends them through ApiRequestFactory. A response with flights is turned
 * into filter options, sorted by the tab view's current rule and handed to the adapter; empty or
 * failed responses switch to an error panel chosen by error code. In round-trip mode a tap on an
 * outbound flight saves the outbound parameters, flips isOutboundStage and searches the return
 * leg, and onBack reverses that. Date changes clear the list and filters so that a fresh search
 * follows.
 */
package com.talnelia.fenbeitong.ui.internationalairline.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.AnimUtil;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.LastThread;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.airline.InternationalBookingHolder;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.activity.PickCalendarActivity;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseLayoutDialog;
import com.talnelia.fenbeitong.ui.airline.fragment.FlightSearchResultFragment;
import com.talnelia.fenbeitong.ui.airline.model.Code2NameEntity;
import com.talnelia.fenbeitong.ui.base.BaseFragment;
import com.talnelia.fenbeitong.ui.citylist.model.InterCityListModel;
import com.talnelia.fenbeitong.ui.internationalairline.activity.InternationalFlightDetailFlightActivity;
import com.talnelia.fenbeitong.ui.internationalairline.activity.InternationalSearchResultActivity;
import com.talnelia.fenbeitong.ui.internationalairline.adpter.InternationalAirlineAdapter;
import com.talnelia.fenbeitong.ui.internationalairline.dialog.InternationalFilterDialog;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalAirTicketSearch;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalAirTicketSearchOptions;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalAirlineResults;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalFlight;
import com.talnelia.fenbeitong.view.calendar.model.PriceInfo;
import com.talnelia.fenbeitong.view.calendar.view.CalendarPickerView;
import com.talnelia.fenbeitong.view.compound.InternationalAirTabView;
import com.talnelia.fenbeitong.view.compound.InternatonalChangeAirTicketDateView;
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
 * 一程，去程搜索
 * 往返，返程搜索
 */
public class InternationalFlightSearchResultFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener, LastThread.Listener, InternationalSearchResultActivity.OnBackListener {

    /**
     * Set up in onCreateView with this fragment as its listener. A date change on the strip
     * cancels it and calls it again, and when it reports back through call with flag 1, the search
     * is rerun.
     */
    private LastThread lastThread;
    /**
     * Chooses how refreshSearch shows progress: true gives the swipe spinner (set by onRefresh),
     * false gives the full loading image. The resume, date-change, return-leg and back paths reset
     * it to false before searching.
     */
    private boolean isRefreshing;
    /**
     * Created on the thread that constructs the fragment, so message 1 posted from call runs
     * refreshSearch(false) on that thread; other message codes do nothing.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    refreshSearch(false);
                    break;
                default:

                    break;
            }
        }
    };
    private static final String TAG = FlightSearchResultFragment.class.getSimpleName();

    /**
     * Shared booking state (cities, dates, trip mode, chosen flights), read throughout and updated
     * as dates and flights are picked.
     */
    private InternationalBookingHolder holder;
    /**
     * departCalendar comes from the holder in initData; returnCalendar is set only in round-trip
     * mode, in setupTripViews.
     */
    private Calendar departCalendar, returnCalendar;
    /**
     * Filled from each city's station list in loadStationCodes, and rebuilt whenever
     * initSearchParams runs.
     */
    private List<String> departStationCodes, arrivalStationCodes;
    private InternationalAirlineResults searchResults;

    private View rootView, emptyView, headerView;
    private TextView emptyTextView, emptyTipText;
    private ImageView emptyImageView;
    private String emptyMessage, emptyHint;
    private int emptyCode;

    protected SwipeRefreshLayout swipeRefreshLayout;
    private InternatonalChangeAirTicketDateView changeDateView;

    private TextView outAndInInfoText, departureDateText, dayCountText, returnDateText;
    private LinearLayout returnDateLayout, chosenFlightLayout;
    private ImageView loadingImage;

    /**
     * Flights currently listed, kept in the order of the active sort tab; its emptiness in
     * onResume decides whether a new search starts.
     */
    private List<InternationalAirlineResults.FlightsBeanX> flights;
    private InternationalAirTabView tabView;
    private InternationalAirlineAdapter adapter;
    private SearchStateListener resultListener;
    protected ListView listView;

    /**
     * search holds the parameters sent by requestSearch; savedSearch keeps the outbound-leg
     * parameters while the return leg is shown, so onBack can restore them.
     */
    private InternationalAirTicketSearch search, savedSearch;
    /**
     * filterOptions feeds the filter dialog and resultOptions mirrors the latest response;
     * applyResults fills both from the same map, so both are empty until a search returns flights.
     */
    private InternationalAirTicketSearchOptions filterOptions;
    private InternationalAirTicketSearchOptions resultOptions;

    private AsyncTask<List<PriceInfo>, Object, List<PriceInfo>> loadTask;

    /**
     * refreshSearch sets pageIndex to 0 and resets lastPrice to 0 unless the refresh came from the
     * filter dialog.
     */
    private int pageIndex;
    private double lastPrice;
    private InternationalFilterDialog filterDialog;
    private List<InternationalFlight> flightItems;
    /**
     * Fare code of the chosen outbound flight, copied into the return-leg search by
     * initSearchParams; empty until an outbound flight is picked.
     */
    private String fbFlightCode;
    /**
     * isOutboundStage is true while the first (or only) leg is listed; hasResults records whether
     * the last response had flights and decides in hideLoading whether the tab bar reappears.
     */
    private boolean isOutboundStage, isLoaded, hasResults;

    public void setResultListener(SearchStateListener listener) {
        this.resultListener = listener;
    }

    /**
     * Starts in the outbound stage with empty option maps and no fare code; the real search
     * parameters are built later, in onCreate.
     */
    public InternationalFlightSearchResultFragment() {
        savedSearch = new InternationalAirTicketSearch();
        this.filterOptions = new InternationalAirTicketSearchOptions();
        this.resultOptions = new InternationalAirTicketSearchOptions();
        this.flightItems = new ArrayList<>();
        this.fbFlightCode = "";
        this.isOutboundStage = true;
        this.isLoaded = true;
        this.hasResults = false;
    }

    /**
     * Registers this fragment as the host activity's back listener and sets its back-handled flag;
     * onDetach clears both, so the registration lasts only while attached.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof InternationalSearchResultActivity) {
            ((InternationalSearchResultActivity) activity).setBackListener(this);
            ((InternationalSearchResultActivity) activity).setBackHandled(true);
        }
    }

    /**
     * initData must run before onCreateView, which reads holder, departCalendar and search.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_internatonal_airline_result, null);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        loadingImage = (ImageView) rootView.findViewById(R.id.img_Loadding);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.white));
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.c002));
        adapter = new InternationalAirlineAdapter(this.getActivity());
        listView = (ListView) rootView.findViewById(R.id.list_view);
        this.listView.setAdapter(this.adapter);
        this.listView.setVisibility(View.VISIBLE);
        listView.setOnItemClickListener(this);
        // Only binds the empty-panel widgets and stores the message; the panel is not shown until
        // showErrorState makes it visible.
        this.showEmptyState(R.drawable.pic_search_empty, "没有符合条件的航班", "");
        this.headerView = LayoutInflater.from(getContext()).
                inflate(R.layout.international_list_header_view, null);
        // Setting a click listener, even a null one, makes the header clickable, so taps on it are
        // taken by the header rather than reaching onItemClick.
        headerView.setOnClickListener(null);
        listView.addHeaderView(headerView);
        // bindViews must precede initDateChangeView and setupTripViews, which read
        // returnDateLayout and the date texts; setupTripViews also needs changeDateView from
        // initDateChangeView.
        bindViews(rootView);
        initDateChangeView(rootView);
        this.setupTripViews(rootView);
        tabView = (InternationalAirTabView) rootView.findViewById(R.id.tabView);
        this.setupTabListeners();
        // Time-ascending is the default sort, matching the fallback in applyResults when the tab
        // view has no rule.
        tabView.setCurrentSortIndex(InternationalAirTabView.SortTabIndex.TIME_SORT_TAB_INDEX);
        isRefreshing = false;
        // This fragment is the listener; the sleep value 500 is passed through unchanged.
        lastThread = new LastThread(this);
        lastThread.setSleep(500);
        // The first search starts in onResume; until it finishes, the loading image stands in for
        // the list.
        this.showLoading();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Searches only when nothing is listed, e.g. on first show or after a date pick cleared
        // the list while the calendar activity was open; loaded results survive a pause and
        // resume.
        if (ListUtil.isEmpty(flights)) {
            isRefreshing = false;
            this.refreshSearch(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops pending work when the fragment pauses: a running load task is cancelled and OkHttp
        // calls tagged with this fragment are dropped.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
        }
        OkHttpUtils.getInstance().cancelTag(this);
    }

    /**
     * Takes departCalendar straight from the holder, so the date pickers later change the Calendar
     * object the holder returned.
     */
    private void initData() {
        flights = new ArrayList<>();
        searchResults = new InternationalAirlineResults();
        this.holder = InternationalBookingHolder.getInstance();
        departCalendar = holder.getDepartDate();
        this.initSearchParams();
    }

    /**
     * Rebuilds search from the holder at creation and again when switching to the return leg, each
     * time with an empty filter selection.
     */
    private void initSearchParams() {
        this.search = new InternationalAirTicketSearch();
        try {
            // A missing city in the holder throws NullPointerException here or below, and the
            // catch closes the host activity.
            this.loadStationCodes();
            search.setDepartCity(holder.getDepartCity());
            search.setDestinationCity(holder.getArrivalCity());
            search.setDep_city(holder.getDepartCity().getCity_port_code());
            search.setArr_city(holder.getArrivalCity().getCity_port_code());
            search.setDepartDate(holder.getDepartDate());
            // Empty on the outbound stage; on the return stage it carries the chosen outbound
            // flight's fare code.
            search.setFb_fcode(fbFlightCode);
            // Only round trips send a back date; one-way searches send null.
            if (holder.getBookingMode() == InternationalSearchFragment.TripType.INTER_ROUNDTRIP) {
                search.setBackDate(holder.getReturnDate());
            } else {
                search.setBackDate(null);
            }
            // The return flag is true on the outbound stage and false on the return stage.
            if (isOutboundStage) {
                search.setReturn(true);
            } else {
                search.setReturn(false);
            }
            search.setSelectedValues(new HashMap<Integer, Map<String, Code2NameEntity>>());
        } catch (NullPointerException e) {
            getActivity().finish();
        }
    }

    /**
     * Hides the empty panel, tab bar and list area and runs the loading animation; emptyView is
     * null-checked because it is only bound by showEmptyState.
     */
    private void showLoading() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        loadingImage.setVisibility(View.VISIBLE);
        tabView.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        AnimUtil.startLoadingAnimation(loadingImage, getContext());
    }

    /**
     * Undoes showLoading. The tab bar is shown again only when the last response had flights;
     * otherwise it keeps whatever showErrorState set.
     */
    private void hideLoading() {
        if (hasResults) {
            tabView.setVisibility(View.VISIBLE);
        }
        loadingImage.setVisibility(View.GONE);
        AnimUtil.stopLoadingAnimation();
        swipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Collects the station codes of the holder's departure and arrival cities into fresh lists;
     * with no holder both lists stay empty.
     */
    public void loadStationCodes() {
        departStationCodes = new ArrayList<>();
        arrivalStationCodes = new ArrayList<>();
        if (holder != null) {
            for (InterCityListModel.CityListBean.StationListBean station : holder.getDepartCity().getStation_list()) {
                departStationCodes.add(station.getCode());
            }
            for (InterCityListModel.CityListBean.StationListBean station : holder.getArrivalCity().getStation_list()) {
                arrivalStationCodes.add(station.getCode());
            }
        }

    }

    private void bindViews(View rootView) {
        returnDateLayout = (LinearLayout) rootView.findViewById(R.id.ly_return_ticket_date);
        chosenFlightLayout = (LinearLayout) rootView.findViewById(R.id.ll_ChoosenFlight);
        departureDateText = (TextView) rootView.findViewById(R.id.tvDepartureDate);
        dayCountText = (TextView) rootView.findViewById(R.id.hw_days);
        returnDateText = (TextView) rootView.findViewById(R.id.tvReturnDate);
    }

    /**
     * Round trips show the two-date bar with an outbound summary line; one-way trips show the
     * day-by-day date strip instead.
     */
    private void setupTripViews(View rootView) {
        if (holder.getBookingMode() == InternationalSearchFragment.TripType.INTER_ROUNDTRIP) {
            outAndInInfoText = (TextView) rootView.findViewById(R.id.tvOutAndInInfo);
            // returnCalendar is assigned only here, so onDatesPicked and the 902 picker depend on
            // round-trip mode.
            returnCalendar = holder.getReturnDate();
            showRoundTripDate();
        } else {
            changeDateView.setVisibility(View.VISIBLE);
            returnDateLayout.setVisibility(View.GONE);

        }

    }

    /**
     * 选完出发，返程的时候出现的界面
     */
    private void showRoundTripDate() {
        // Also used by onBack to restore the outbound view, so it hides the chosen-flight line
        // that showSelectedFlight revealed.
        returnDateLayout.setVisibility(View.VISIBLE);
        changeDateView.setVisibility(View.GONE);
        returnDateLayout.setVisibility(View.VISIBLE);
        chosenFlightLayout.setVisibility(View.GONE);
        departureDateText.setText(DateUtil.getMMDDCHDate(departCalendar) + " " + DateUtil.getWeek(departCalendar));
        dayCountText.setText(DateUtil.getBetweenDays(departCalendar, returnCalendar) + 1 + "天");
        returnDateText.setText(DateUtil.getMMDDCHDate(returnCalendar) + " " + DateUtil.getWeek(returnCalendar));

        // For the outbound leg the summary runs from the departure city to the arrival city.
        outAndInInfoText.setTextColor(Color.parseColor("#A07A4C"));
        outAndInInfoText.setText(DateUtil.getMMDDCHDate(departCalendar) + " " + DateUtil.getWeek(departCalendar)
                + " " + holder.getDepartCity().getName() + " → " + holder.getArrivalCity().getName());

        // Request code 902 returns both dates, which onActivityResult passes to onDatesPicked.
        returnDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(createCalendarIntent(departCalendar.getTimeInMillis(),
                        returnCalendar.getTimeInMillis()), 902);
            }
        });
    }

    /**
     * The varargs travel as a Long array in extra_data. onActivityResult reads it back as Object[]
     * and takes the first and last entries, e.g. {depart, return} yields depart and return.
     */
    private Intent createCalendarIntent(Long... data) {
        Intent intent = new Intent(getActivity(), PickCalendarActivity.class);
        intent.putExtra("extra_mode", InternationalSearchFragment.TripType.INTER_ROUNDTRIP);
        intent.putExtra("extra_data", data);
        intent.putExtra("ISHOME", false);
        intent.putExtra("pick_date_hint_type", CalendarPickerView.HintType.INTERNATIONAL);
        return intent;
    }

    /**
     * Wires the one-way date strip. Picking a neighbouring day updates the search at once and
     * leaves the search itself to lastThread; tapping the current day opens the calendar with
     * request code 901.
     */
    private void initDateChangeView(View rootView) {
        this.changeDateView = (InternatonalChangeAirTicketDateView) rootView.findViewById(R.id.changeDateView);
        Calendar currentDate = holder.getDepartDate();
        this.changeDateView.setSelectedDate(currentDate);
        // The previous day cannot be chosen when the selected date is today (GMT+8).
        if (currentDate.get(Calendar.YEAR) == Calendar.getInstance(TimeZone.getTimeZone(("GMT+8:00"))).get(Calendar.YEAR)
                && currentDate.get(Calendar.DAY_OF_YEAR)
                == Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")).get(Calendar.DAY_OF_YEAR)) {
            // Only year and day-of-year are compared: currentDate is read in its own time zone,
            // and today is read in GMT+8.
            changeDateView.setLastDateEnable(false);
        }
        this.changeDateView.setOnDateChangedListener(new InternatonalChangeAirTicketDateView.OnDateChangedListener() {
            @Override
            public void onDateChanged(Calendar date) {
                // Clears the list and filters immediately. lastThread is cancelled and called
                // again on every change, and isRefreshing is cleared so that the full loading
                // image is used.
                onDepartDateChanged(date);
                lastThread.cancel();
                isRefreshing = false;
                lastThread.call(this);
            }
        });
        this.changeDateView.setOnCurrentDateClickListener(new InternatonalChangeAirTicketDateView.OnCurrentDateClickListener() {
            @Override
            public void onCurrentDateClick(Calendar date) {
                OkHttpUtils.getInstance().cancelTag(this);
                // Opens the one-way calendar at the current date; the pick comes back under
                // request code 901.
                startActivityForResult(PickCalendarActivity.createIntent(getActivity(), holder.getDepartCity().getId(),
                        holder.getArrivalCity().getId(), InternationalSearchFragment.TripType.INTER_ONEWAY,
                        date.getTimeInMillis()), 901);
            }
        });
    }

    /**
     * Handles selecting of new date.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 901 is the one-way date pick and 902 the round-trip pair; other codes and cancelled
        // picks change nothing. Both paths clear the list, and onResume, which runs after this
        // callback, then starts the new search.
        if (resultCode == Activity.RESULT_OK && requestCode == 901) {
            onDateResultReceived(data);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 902) {
            Object[] extra = (Object[]) data.getExtras().get("extra_data");
            this.onDatesPicked((Long) extra[0], (Long) extra[extra.length - 1]);
        }
    }

    /**
     * Applies a new departure and return pair: updates the calendars and holder, redraws the date
     * bar and summary, and resets list, filters and sort tabs to the default time order.
     */
    private void onDatesPicked(long verifyDepartDate, long verifyReturnDate) {
        departCalendar.setTimeInMillis(verifyDepartDate);
        returnCalendar.setTimeInMillis(verifyReturnDate);
        holder.setDepartDate(departCalendar);
        holder.setReturnDate(returnCalendar);
        //对调出发到达
        outAndInInfoText.setText(DateUtil.getMMDDCHDate(departCalendar) + " " + DateUtil.getWeek(departCalendar)
                + " " + holder.getArrivalCity().getName() + " → " + holder.getDepartCity().getName());
        departureDateText.setText(DateUtil.getMMDDCHDate(departCalendar) + " " + DateUtil.getWeek(departCalendar));
        dayCountText.setText(DateUtil.getBetweenDays(departCalendar, returnCalendar) + 1 + "天");
        returnDateText.setText(DateUtil.getMMDDCHDate(returnCalendar) + " " + DateUtil.getWeekDay(returnCalendar));
        search.setDepartDate(this.holder.getDepartDate());
        adapter.clear();
        flights.clear();
        filterOptions.getFilterOptions().clear();
        search.getSelectedValues().clear();
        this.tabView.restoreCurrentSortTab();
        this.tabView.setCurrentSortIndex(InternationalAirTabView.SortTabIndex.TIME_SORT_TAB_INDEX);
    }

    /**
     * Shared reset for a new departure date: stores it in the holder and the search, empties
     * adapter and list, drops filter options and selections, and returns the sort tabs to time
     * order.
     */
    private void onDepartDateChanged(Calendar date) {
        holder.setDepartDate(date);
        search.setDepartDate(this.holder.getDepartDate());
        adapter.clear();
        this.flights.clear();
        this.filterOptions.getFilterOptions().clear();
        search.getSelectedValues().clear();
        tabView.restoreCurrentSortTab();
        tabView.setCurrentSortIndex(InternationalAirTabView.SortTabIndex.TIME_SORT_TAB_INDEX);
    }

    /**
     * Reads the single picked time from extra_data[0] into a GMT+8 calendar, applies the same
     * today check as initDateChangeView, then moves the strip and resets the list.
     */
    private void onDateResultReceived(Intent data) {
        Object[] extra = (Object[]) data.getExtras().get("extra_data");
        //select date
        Calendar select = Calendar.getInstance(TimeZone.getTimeZone(("GMT+8:00")));
        select.setTimeInMillis((Long) extra[0]);

        // The previous day cannot be chosen when the selected date is today (GMT+8).
        if (select.get(Calendar.YEAR) == Calendar.getInstance(TimeZone.getTimeZone(("GMT+8:00"))).get(Calendar.YEAR)
                && select.get(Calendar.DAY_OF_YEAR)
                == Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")).get(Calendar.DAY_OF_YEAR)) {
            changeDateView.setLastDateEnable(false);
        }
        changeDateView.setSelectedDate(select);
        onDepartDateChanged(select);

    }

    /**
     * Starts network search again with the current search parameters.
     */
    protected void refreshSearch(boolean fromFilter) {
        // Pull-to-refresh and retry taps show the swipe spinner; every other path shows the full
        // loading image.
        if (isRefreshing) {
            this.showRefreshing();
        } else {
            this.showLoading();
        }
        // Starts over from the first page, with no collected items and no result filters.
        pageIndex = 0;
        flightItems.clear();
        resultOptions.getFilterOptions().clear();
        // A refresh from the filter dialog keeps lastPrice; any other refresh resets it to 0.
        if (!fromFilter) {
            lastPrice = 0;
        }
        requestSearch();
    }

    protected void requestSearch() {
        // Sends the current search. The response decides between the list and the error panel, and
        // onFinish ends the loading state and re-enables the date strip.
        ApiRequestFactory.searchIntrtnationalAirline(this, search, new ApiRequestListener<InternationalAirlineResults>() {
            @Override
            public void onSuccess(InternationalAirlineResults response) {
                this.handleResults(response);
            }

            public void handleResults(InternationalAirlineResults response) {
                // An empty flight list is reported as code -6, which showErrorState treats as "no
                // matching flights" while keeping the tab bar, so filters stay reachable.
                if (ListUtil.isEmpty(response.getFlights())) {
                    onSearchFailed(-6L, "未查询到航班信息", "");
                    hasResults = false;
                } else {
                    hideRefreshing();
                    hasResults = true;
                    tabView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    applyResults(response);
                }
            }

            @Override
            public void onFailure(long errCode, String message, @Nullable String hint) {
                hasResults = false;
                onSearchFailed(errCode, message, hint);
            }

            @Override
            public void onFinish() {
                hideLoading();
                changeDateView.setChangable(true);
            }
        });
    }


    /**
     * Builds the filter options from the response into both option maps, sorts the response by the
     * tab's rule, then replaces the list and adapter contents. For example, with price-descending
     * active, prices 900, 500 and 1200 reach the adapter as 1200, 900, 500; with no rule, the
     * copied list is sorted time-ascending.
     */
    private synchronized void applyResults(InternationalAirlineResults response) {
        // Update filter lists.
        Map<Integer, List<Code2NameEntity>> filters = buildFilterOptions(response);
        resultOptions.getFilterOptions().clear();
        resultOptions.getFilterOptions().putAll(filters);
        InternationalAirTabView.SortingRule rule = this.tabView.getSortingRule();
        if (rule != null) {
            this.sortByRule(response.getFlights(), rule);
        }

        //Update flights.
        filterOptions.getFilterOptions().clear();
        filterOptions.getFilterOptions().putAll(filters);
        flights.clear();
        flights.addAll(response.getFlights());
        if (rule == null) {
            sortByTimeAscending(flights);
        }
        adapter.clear();
        adapter.loadMore(flights);
    }

    /**
     * Both the failure path and the empty-result path go through here to reach showErrorState.
     */
    private synchronized void onSearchFailed(long errCode, String message, @Nullable String hint) {
        this.showErrorState(errCode, message, hint);
    }

    /**
     * Maps error codes to the empty panel. -1 (load failed) and -5 (timeout) offer tap-to-retry,
     * -2 (no network) is not clickable, and any other code, including the -6 empty result, shows
     * "no matching flights" with the tab bar visible.
     */
    private void showErrorState(long errCode, String message, @Nullable String hint) {
        this.emptyView.setVisibility(View.VISIBLE);
        this.listView.setVisibility(View.GONE);
        this.tabView.setVisibility(View.GONE);
        this.loadingImage.setVisibility(View.GONE);
        if (errCode == -1L) {
            this.emptyTextView.setText("加载失败");
            this.emptyTipText.setVisibility(View.VISIBLE);
            this.emptyTipText.setText("请轻触屏幕重试");
            this.emptyImageView.setImageDrawable(getResources().getDrawable(R.drawable.pic_failure_new));
            // A retry goes through onRefresh, so the swipe spinner appears instead of the loading
            // image; ClickUtil.isRealClick screens the tap first.
            this.emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtil.isRealClick()) {
                        onRefresh();
                    }
                }
            });
        } else if (errCode == -2L) {
            this.emptyTextView.setText("网络异常");
            this.emptyTipText.setVisibility(View.VISIBLE);
            this.emptyTipText.setText("请检查您的网络");
            this.emptyImageView.setImageDrawable(getResources().getDrawable(R.drawable.pic_no_network_new));
            this.emptyView.setClickable(false);
        } else if (errCode == -5L) {
            this.emptyTextView.setText("连接超时");
            this.emptyTipText.setVisibility(View.VISIBLE);
            this.emptyTipText.setText("请轻触屏幕重试");
            this.emptyImageView.setImageDrawable(getResources().getDrawable(R.drawable.pic_overtime_new));
            this.emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtil.isRealClick()) {
                        onRefresh();
                    }
                }
            });
        } else {
            this.emptyTextView.setText("没有符合条件的航班");
            // The tab bar stays visible here, so the filter tab remains reachable after an empty
            // result.
            this.tabView.setVisibility(View.VISIBLE);
            this.emptyImageView.setImageDrawable(getResources().getDrawable(R.drawable.pic_flight_empty_new));
            this.emptyView.setClickable(false);
        }
        // Stops any swipe spinner started by a pull-to-refresh or retry.
        this.hideRefreshing();
    }

    /**
     * Gets all filter conditions.
     *
     * @param response AirlineResults
     * @return Map<Integer, List < Code2NameEntity>>
     */
    private Map<Integer, List<Code2NameEntity>> buildFilterOptions(InternationalAirlineResults response) {
        // Keys are the view ids of the filter dialog sections. On the return stage the two tag
        // labels trade places, so the departure-airport list carries the arrival tag. If an
        // exception occurs, only the entries added before it are returned.
        Map<Integer, List<Code2NameEntity>> filters = new HashMap<>();

        try {
            if (isOutboundStage) {
                filters.put(R.id.id_filter_airport_departure,
                        buildAirportList(this.getString(R.string.tag_departure), response, true));
                filters.put(R.id.id_filter_airport_arrival,
                        buildAirportList(this.getString(R.string.tag_arrival), response, false));
            } else {
                filters.put(R.id.id_filter_airport_departure,
                        buildAirportList(this.getString(R.string.tag_arrival), response, true));
                filters.put(R.id.id_filter_airport_arrival,
                        buildAirportList(this.getString(R.string.tag_departure), response, false));
            }

            filters.put(R.id.id_filter_air_company, buildCompanyList(response));
            // The time slots are fixed ranges, not taken from the response.
            filters.put(R.id.id_filter_air_time, buildTimeSlots());
        } catch (Exception e) {
        }
        return filters;
    }

    /**
     * One entry per company in the response, with key as code and value as name; unlike the
     * airport lists, repeats are not removed.
     */
    private List<Code2NameEntity> buildCompanyList(InternationalAirlineResults results) {
        List<Code2NameEntity> companies = new ArrayList<>();
        for (InternationalAirlineResults.CompanyBean bean : results.getCompany()) {
            Code2NameEntity company = new Code2NameEntity();
            company.setCode(bean.getKey());
            company.setName(bean.getValue());
            companies.add(company);
        }
        return companies;
    }

    /**
     * Four fixed six-hour ranges covering the whole day; each entry's code and name are the same
     * text.
     */
    private List<Code2NameEntity> buildTimeSlots() {
        List<Code2NameEntity> timeSlots = new ArrayList<>();

        Code2NameEntity slot1 = new Code2NameEntity();
        slot1.setCode("00:00-06:00");
        slot1.setName("00:00-06:00");
        timeSlots.add(slot1);

        Code2NameEntity slot2 = new Code2NameEntity();
        slot2.setCode("06:00-12:00");
        slot2.setName("06:00-12:00");
        timeSlots.add(slot2);

        Code2NameEntity slot3 = new Code2NameEntity();
        slot3.setCode("12:00-18:00");
        slot3.setName("12:00-18:00");
        timeSlots.add(slot3);

        Code2NameEntity slot4 = new Code2NameEntity();
        slot4.setCode("18:00-24:00");
        slot4.setName("18:00-24:00");
        timeSlots.add(slot4);

        return timeSlots;
    }

    /**
     * Sorts the list in place; a rule other than the four listed leaves the order unchanged.
     */
    private void sortByRule(List<InternationalAirlineResults.FlightsBeanX> flights, InternationalAirTabView.SortingRule rule) {
        switch (rule) {
            case TIME_ASCEND:
                sortByTimeAscending(flights);
                break;
            case TIME_DESCEND:
                sortByTimeDescending(flights);
                break;
            case PRICE_ASCEND:
                sortByPriceAscending(flights);
                break;
            case PRICE_DESCEND:
                sortByPriceDescending(flights);
                break;
            default:

                break;
        }
    }

    /**
     * Compares departure times converted by DateUtil.getMillisHHMM and maps the long difference to
     * -1, 0 or 1, so a large gap never overflows an int result. Collections.sort is stable, so
     * flights leaving at the same time keep their response order.
     */
    private void sortByTimeAscending(List<InternationalAirlineResults.FlightsBeanX> flights) {
        Collections.sort(flights, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return compareFlights((InternationalAirlineResults.FlightsBeanX) lhs, (InternationalAirlineResults.FlightsBeanX) rhs);
            }

            public int compareFlights(InternationalAirlineResults.FlightsBeanX lhs, InternationalAirlineResults.FlightsBeanX rhs) {
                long diff = DateUtil.getMillisHHMM(lhs.getDep_time())
                        - DateUtil.getMillisHHMM(rhs.getDep_time());
                return diff == 0 ? 0 : (diff > 0 ? 1 : -1);
            }
        });
    }

    /**
     * Descending order is the ascending sort reversed, so flights with equal times end up in
     * reverse response order.
     */
    private void sortByTimeDescending(List<InternationalAirlineResults.FlightsBeanX> flights) {
        sortByTimeAscending(flights);
        Collections.reverse(flights);
    }

    /**
     * Prices arrive as strings and are parsed with Double.valueOf; a non-numeric price throws
     * NumberFormatException out of the sort.
     */
    private void sortByPriceAscending(List<InternationalAirlineResults.FlightsBeanX> flights) {
        Collections.sort(flights, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return comparePrices((InternationalAirlineResults.FlightsBeanX) lhs, (InternationalAirlineResults.FlightsBeanX) rhs);
            }

            public int comparePrices(InternationalAirlineResults.FlightsBeanX lhs, InternationalAirlineResults.FlightsBeanX rhs) {
                int diff = (int) (Double.valueOf(lhs.getPrice()) - Double.valueOf(rhs.getPrice()));
                return diff == 0 ? 0 : (diff > 0 ? 1 : -1);
            }
        });
    }

    /**
     * Reverses the ascending price sort, the same way sortByTimeDescending does for times.
     */
    private void sortByPriceDescending(List<InternationalAirlineResults.FlightsBeanX> flights) {
        sortByPriceAscending(flights);
        Collections.reverse(flights);
    }

    /**
     * Constructs a list of airports.
     *
     */
    private List<Code2NameEntity> buildAirportList(String tag, InternationalAirlineResults response, boolean isStart) {
        // isStart selects the response's departure list or arrival list. Every entry gets the
        // given tag, and repeats with the same name and code are dropped by removeDuplicates.
        List<Code2NameEntity> tags = new ArrayList<>();
        if (isStart) {
            for (InternationalAirlineResults.DepartureListBean start : response.getDeparture_list()) {
                Code2NameEntity startAirport = new Code2NameEntity();
                startAirport.setName(start.getValue());
                startAirport.setCode(start.getKey());
                startAirport.setTag(tag);
                tags.add(startAirport);
            }
        } else {
            for (InternationalAirlineResults.ArrivalListBean end : response.getArrival_list()) {
                Code2NameEntity endAirport = new Code2NameEntity();
                endAirport.setName(end.getValue());
                endAirport.setCode(end.getKey());
                endAirport.setTag(tag);
                tags.add(endAirport);
            }
        }
        return removeDuplicates(tags);
    }

    /**
     * Launches flight detail activity.
     * 这里选择去程或者返程
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // One-way: store the flight as outbound and open its details. Round-trip outbound stage:
        // save the search, remember the flight and its fare code, show it in the header and search
        // the return leg. Round-trip return stage: store the return flight and open its details.
        if (ClickUtil.isRealClick()) {

            InternationalAirlineResults.FlightsBeanX outbound = (InternationalAirlineResults.FlightsBeanX)
                    parent.getItemAtPosition(position);
            if (holder.getBookingMode() == InternationalSearchFragment.TripType.INTER_ONEWAY) {
                holder.setOutboundFlight(outbound);
                getActivity().startActivity(InternationalFlightDetailFlightActivity.createIntent(getActivity(),
                        outbound));
            } else if (isOutboundStage) {
                // 选择去程
                isOutboundStage = false;
                // copySearchParams must run before resetForReturnSearch replaces search.
                // isOutboundStage (above) and fbFlightCode (below) must also be set before it,
                // since initSearchParams reads both.
                copySearchParams();
                holder.setOutboundFlight(outbound);
                fbFlightCode = outbound.getFb_fcode();
                this.showSelectedFlight(outbound);
                resetForReturnSearch();
                if (resultListener != null) {
                    // true reports that the return leg is now listed; onBack sends false.
                    resultListener.onSearchStateChanged(true);
                }
            } else {
                holder.setReturnFlight(outbound); // 选择返程
                getActivity().startActivity(InternationalFlightDetailFlightActivity.createIntent(getActivity(),
                        outbound));
            }
        }
    }

    /**
     * Snapshot of the outbound parameters for onBack. The selection map is shared, not copied, and
     * survives because initSearchParams then gives search a new map; the fare code in the snapshot
     * is empty.
     */
    private void copySearchParams() {
        savedSearch = new InternationalAirTicketSearch();
        savedSearch.setDepartCity(search.getDepartCity());
        savedSearch.setDestinationCity(search.getDestinationCity());
        savedSearch.setDep_city(search.getDep_city());
        savedSearch.setArr_city(search.getArr_city());
        savedSearch.setDepartDate(search.getDepartDate());
        savedSearch.setBackDate(search.getBackDate());
        Map<Integer, Map<String, Code2NameEntity>> maps = search.getSelectedValues();
        savedSearch.setSelectedValues(maps);
        savedSearch.setFb_fcode("");

    }

    /**
     * Clears the outbound results and the filter highlight, rebuilds search for the return leg,
     * then runs refreshSearch with isRefreshing cleared, so the full loading image is shown.
     */
    private void resetForReturnSearch() {
        flights.clear();
        adapter.clear();
        tabView.restoreFilterTab();
        this.tabView.setCurrentSortIndex(InternationalAirTabView.SortTabIndex.TIME_SORT_TAB_INDEX);
        this.initSearchParams();
        this.showRefreshing();
        isRefreshing = false;
        this.refreshSearch(false);
    }

    /**
     * Adjusts layout if a non-null flight is selected.
     *
     */
    private void showSelectedFlight(InternationalAirlineResults.FlightsBeanX flight) {
        // Replaces the date bar with the chosen outbound flight: date, times, the first leg's
        // airline and each leg's number followed by a slash, e.g. legs CA1 and CA2 give
        // "CA1/CA2/". The flight needs at least one leg.
        returnDateLayout.setVisibility(View.GONE);
        chosenFlightLayout.setVisibility(View.VISIBLE);
        String flightNumber;
        StringBuilder flightNumbers = new StringBuilder();
        for (InternationalAirlineResults.FlightsBeanX.FlightsBean float_flight : flight.getFlights()) {
            flightNumbers.append(float_flight.getFlight_no() + "/");
        }
        flightNumber = flightNumbers.toString();
        final String starDate = DateUtil.getMMddWeek(departCalendar.getTimeInMillis());
        outAndInInfoText.setText(starDate + " "
                + flight.getDep_time() + "-" + flight.getArr_time() + " "
                + flight.getFlights().get(0).getAirline_name()
                + " " + flightNumber);
    }

    private void setupTabListeners() {
        tabView.setOnFilterTabClickListener(new InternationalAirTabView.OnFilterTabClickListener() {
            @Override
            public void onFilterTabClick() {
                // Options exist only after a response with flights, so the dialog cannot open
                // before then; it receives the live search object and the current options.
                if (!filterOptions.getFilterOptions().isEmpty()) {
                    filterDialog = new InternationalFilterDialog(getContext());
                    filterDialog.setSearch(search);
                    filterDialog.setSearchOptions(filterOptions);
                    filterDialog.initFilterView();
                    filterDialog.setOnButtonClicked(new BaseLayoutDialog.DialogButtonListener() {
                        @Override
                        public void onOkClicked() {
                            // The new search starts before the highlight is decided;
                            // refreshSearch(true) keeps lastPrice.
                            refreshSearch(true);

                            // The filter tab is lit when any selected entry is something other
                            // than "不限" or direct flights only is set. For example, a single
                            // company choice lights it, while every section left at "不限" restores
                            // it.
                            boolean isFilter = false;
                            for (Map.Entry<Integer, Map<String, Code2NameEntity>> entry : search.getSelectedValues().entrySet()) {
                                for (Map.Entry<String, Code2NameEntity> entries : entry.getValue().entrySet()) {
                                    if (!"不限".equals(entries.getValue().getName())) {
                                        isFilter = true;
                                        break;
                                    }
                                }
                                if (isFilter) {
                                    break;
                                }
                            }
                            if (isFilter || search.isDirectFlight()) {
                                tabView.setFilterTabSelected();
                            } else {
                                tabView.restoreFilterTab();
                            }
                        }

                        @Override
                        public void onCancelClicked() {

                        }
                    });

                    filterDialog.show();
                }

            }
        });

        tabView.setOnTimeSortTabClickListener(new InternationalAirTabView.OnTimeSortTabClickListener() {
            @Override
            public void onTimeSortTabClick() {
                // Time sorting is posted to the DeviceInfo handler, while price sorting runs
                // inline; both re-sort flights by the tab's rule and push the list to the adapter.
                DeviceInfo.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        InternationalAirTabView.SortingRule rule = tabView.getSortingRule();
                        if (rule != null) {
                            sortByRule(flights, rule);
                        }
                        adapter.update(flights);
                    }
                });
            }
        });

        tabView.setOnPriceSortTabClickListener(new InternationalAirTabView.OnPriceSortTabClickListener() {
            @Override
            public void onPriceSortTabClick() {
                InternationalAirTabView.SortingRule rule = tabView.getSortingRule();
                if (rule != null) {
                    sortByRule(flights, rule);
                }
                adapter.update(flights);
            }
        });
    }


    //去掉list中重复的元素
    public List<Code2NameEntity> removeDuplicates(List<Code2NameEntity> l) {
        // Removes in place every later entry whose name and code both match an earlier one,
        // keeping the first. j counts down, so a removal never shifts an unchecked item. E.g. [A,
        // B, A, B]: i=0 removes the second A, giving [A, B, B]; i=1 removes the extra B, giving
        // [A, B]. Returns the same list.
        for (int i = 0; i < l.size() - 1; i++) {
            for (int j = l.size() - 1; j > i; j--) {
                if ((l.get(j).getName().equals(l.get(i).getName()))
                        && (l.get(j).getCode().equals(l.get(i).getCode()))) {
                    l.remove(j);
                }
            }
        }
        return l;
    }


    /**
     * Pull-to-refresh and retry taps land here; isRefreshing true makes refreshSearch keep the
     * list area and show the swipe spinner.
     */
    @Override
    public void onRefresh() {
        isRefreshing = true;
        this.refreshSearch(false);
    }

    /*custom refresh*/
    public void showRefreshing() {
        // Both spinner methods post to the DeviceInfo handler instead of changing the layout
        // directly.
        DeviceInfo.getHandler().post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    public void hideRefreshing() {
        DeviceInfo.getHandler().post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Binds the empty panel's widgets for showErrorState and hides the tip; the code, message and
     * hint are only stored.
     */
    public void showEmptyState(int code, String message, String hint) {
        emptyView = rootView.findViewById(R.id.linear_emptyview);
        emptyTextView = (TextView) rootView.findViewById(R.id.text_emptyview);
        emptyImageView = (ImageView) rootView.findViewById(R.id.img_emptyview);
        emptyTipText = (TextView) rootView.findViewById(R.id.emptyview_tip);
        emptyTipText.setVisibility(View.GONE);
        this.emptyMessage = message;
        this.emptyCode = code;
        this.emptyHint = hint;
    }

    /**
     * Undoes the registration made in onAttach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (getActivity() instanceof InternationalSearchResultActivity) {
            ((InternationalSearchResultActivity) getActivity()).setBackListener(null);
            ((InternationalSearchResultActivity) getActivity()).setBackHandled(false);
        }
    }

    /**
     * On a one-way trip or the outbound stage, back closes the activity. On the return stage it
     * restores the saved outbound search and filter highlight, notifies the listener, redraws the
     * two-date bar and searches the outbound leg again.
     */
    @Override
    public void onBack() {
        if (holder.getBookingMode() == InternationalSearchFragment.TripType.INTER_ONEWAY) {
            this.getActivity().finish();
        } else if (isOutboundStage) {
            this.getActivity().finish();
        } else {
            if (savedSearch != null) {
                this.search = savedSearch;
                // Any saved selection section lights the filter tab.
                if (savedSearch.getSelectedValues().size() > 0) {
                    tabView.setFilterTabSelected();
                }
            }
            if (resultListener != null) {
                resultListener.onSearchStateChanged(false);
            }

            this.showRoundTripDate();
            isRefreshing = false;
            refreshSearch(false);
            // Set after refreshSearch is called; the request is already built from the restored
            // outbound search.
            isOutboundStage = true;
        }
    }

    /**
     * LastThread.Listener callback. Only flag 1 acts: it cancels the thread and posts message 1,
     * so refreshSearch runs through messageHandler. This fragment is returned for every flag.
     */
    @Override
    public Object call(int flag, Object o) {
        if (flag == 1) {
            lastThread.cancel();
            messageHandler.sendEmptyMessage(1);

        }
        return this;
    }

    /**
     * Implemented by the host to react when the list switches legs: true on entering the return
     * leg, false on going back.
     */
    public interface SearchStateListener {
        void onSearchStateChanged(boolean isHideCalendar);
    }
}
