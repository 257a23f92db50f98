/*
 * Drives a flight search form in one-way or round-trip mode: departure and arrival cities,
 * departure date and, for round trips, a return date. onCreate reads the fragment arguments and
 * restores cities and dates from an ACache, using plain keys when orderType is 1 and keys ending
 * in "_private" otherwise. Missing values fall back to Beijing, Shanghai and today. onCreateView
 * binds the views and renders that state. Clicks open a city list or a calendar for a result, and
 * onActivityResult writes the picked values back and notifies an optional Listener. Search
 * validates the form, records recent cities, saves the cache, copies the state into the
 * BookingState singleton and opens the results screen.
 */
package com.talnelia.fenbeitong.ui.airline.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.AnimatorUtil;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.BookingState;
import com.talnelia.fenbeitong.airline.TrainSearchHistory;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.ui.Index.model.OperationInfo;
import com.talnelia.fenbeitong.ui.airline.activity.FlightSearchResultActivity;
import com.talnelia.fenbeitong.ui.airline.activity.PickCalendarActivity;
import com.talnelia.fenbeitong.ui.airline.model.SeatInfo;
import com.talnelia.fenbeitong.ui.base.BaseFragment;
import com.talnelia.fenbeitong.ui.citylist.CityList;
import com.talnelia.fenbeitong.ui.citylist.CityListData;
import com.talnelia.fenbeitong.ui.citylist.model.AirlineCityModel;
import com.talnelia.fenbeitong.ui.citylist.model.CityType;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.calendar.view.CalendarPickerView;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * 机票搜索组件
 */
public class AirTicketSearchFragment extends BaseFragment {
    private BookingMode bookingMode;                              //查询模式
    @Bind(R.id.ivExchange)
    ImageView ivExchange;                                           //交换按钮
    @Bind(R.id.tvDepartureDate)
    TextView tvDepartureDate;                                       //出发时间
    @Bind(R.id.tvReturnDate)
    TextView tvReturnDate;                                          //返程日期
    private AirlineCityModel departureCity;                       //出发城市
    private AirlineCityModel arrivalCity;                         //达到城市
    private Calendar departureDate;                                 //出发日期
    private Calendar returnDate;                               //返程日期
    /**
     * Passed on to the city list and calendar screens as "ISHOME". This fragment does not read it
     * in any other way.
     */
    private boolean isHome;
    private OperationInfo operationInfo;
    /**
     * 1 selects the plain cache keys; any other value, 0 included when the argument is absent,
     * selects the "_private" keys.
     */
    private int orderType;
    private BookingState searchHelper;
    private ACache cache;

    @Bind(R.id.ll_departure_date)
    RelativeLayout mLlDepartureDate;

    @Bind(R.id.ll_return_date)
    RelativeLayout mLlReturnDate;

    @Bind(R.id.ll_center_day)
    LinearLayout mLlCenterDay;

    @Bind(R.id.hw_days)
    TextView mHwDays;

    @Bind(R.id.tv_return_week)
    TextView mTvReturnWeek;

    @Bind(R.id.tv_departure_week)
    TextView mTvDepartureWeek;

    @Bind(R.id.online_airline)
    LinearLayout onlineAirline;

    public enum BookingMode {
        ONEWAY,             //单程
        ROUNDTRIP           //往返
    }

    private Listener listener;

    @Bind(R.id.text_aboard)
    TextView textAboard;
    @Bind(R.id.text_destination)
    TextView textDestination;
    /**
     * Request codes that onActivityResult matches. The calendar requests use the literals 103
     * (one-way) and 104 (round trip).
     */
    private final int departureRequestCode = 101;
    private final int destinationRequestCode = 102;
    /**
     * True while the two city labels are shown visually exchanged, so a departure name is written
     * into textDestination and an arrival name into textAboard.
     */
    private boolean citySwapped = false;
    private int tripDays = 1;
    /**
     * Cleared by fillBeijing and fillShanghai, so saveCache does not persist a hard-coded default
     * city. Any set* call raises the flag again.
     */
    private boolean departureCityChanged = true;
    private boolean arrivalCityChanged = true;

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so the cities and dates already exist when refreshViews first
        // renders them.
        loadArguments();
    }

    private void loadArguments(){
        bookingMode = (BookingMode) getArguments().getSerializable("bundle_key_booking_mode");
        isHome = getArguments().getBoolean("bundle_key_is_home", true);
        operationInfo = (OperationInfo) ACache.get(getContext()).getAsObject("operation_info");
        orderType = getArguments().getInt("bundle_key_order_type");

        cache = ACache.get(DeviceInfo.getContext());
        searchHelper = BookingState.getInstance();
        loadCities();
        loadDates();
    }

    private void loadCities(){
        // A failed read or cast of a cached object is swallowed, and the city simply stays null
        // for the fallbacks below.
        try {
            if (orderType == 1) {
                departureCity = (AirlineCityModel) ACache.get(DeviceInfo.getContext()).getAsObject("acache_key_airticket_departure_city");
                arrivalCity = (AirlineCityModel) ACache.get(DeviceInfo.getContext()).getAsObject("acache_key_airticket_arrival_city");
            } else {
                departureCity = (AirlineCityModel) ACache.get(DeviceInfo.getContext()).getAsObject("acache_key_airticket_departure_city_private");
                arrivalCity = (AirlineCityModel) ACache.get(DeviceInfo.getContext()).getAsObject("acache_key_airticket_arrival_city_private");
            }
        } catch (Exception e) {
        }
        // Only one of the two search branches runs. When both cities are missing, only the
        // departure is looked up and cached here, and the arrival is left to the fallback further
        // down.
        if (departureCity == null || arrivalCity == null) {
            List<AirlineCityModel> airlineCities = CityListData.getCityNames(CityType.CITY_TYPE_AIRLINE);
            if (departureCity == null && airlineCities != null) {
                for (AirlineCityModel airlineCity : airlineCities) {
                    // Matches on pinyin, and the copy, not the list entry, is stored and cached,
                    // so later edits to this city never touch the shared list.
                    if (airlineCity.getCity_pinyin().equals("beijing")) {
                        departureCity = copyCity(airlineCity);
                        if (orderType == 1) {
                            ACache.get(DeviceInfo.getContext()).put("acache_key_airticket_departure_city", departureCity);
                        } else {
                            ACache.get(DeviceInfo.getContext()).put("acache_key_airticket_departure_city_private", departureCity);
                        }
                        break;
                    }
                }
            } else if (arrivalCity == null && airlineCities != null) {
                for (AirlineCityModel airlineCity : airlineCities) {
                    if (airlineCity.getCity_pinyin().equals("shanghai")) {
                        arrivalCity = copyCity(airlineCity);
                        if (orderType == 1) {
                            ACache.get(DeviceInfo.getContext()).put("acache_key_airticket_arrival_city", arrivalCity);
                        } else {
                            ACache.get(DeviceInfo.getContext()).put("acache_key_airticket_arrival_city_private", arrivalCity);
                        }
                        break;
                    }
                }
            }
        }
        // A final guarantee: a null city, or one whose name is empty, is filled with the built-in
        // values, so refreshViews can always read getCity().
        if (departureCity == null) {
            departureCity = new AirlineCityModel();
            fillBeijing(departureCity);
        } else if (StringUtil.isEmpty(departureCity.getCity())) {
            fillBeijing(departureCity);
        }
        if (arrivalCity == null) {
            arrivalCity = new AirlineCityModel();
            fillShanghai(arrivalCity);
        } else if (StringUtil.isEmpty(arrivalCity.getCity())) {
            fillShanghai(arrivalCity);
        }
    }

    /**
     * Copies ten fields. Area id and area name are not copied, so a city taken from the list keeps
     * whatever those fields hold on a new model.
     */
    private AirlineCityModel copyCity(AirlineCityModel airlineCity){
        AirlineCityModel theCity = new AirlineCityModel();
        theCity.setReal_city(airlineCity.getReal_city());
        theCity.setReal_code(airlineCity.getReal_code());
        theCity.setAirport(airlineCity.getAirport());
        theCity.setCity(airlineCity.getCity());
        theCity.setCode(airlineCity.getCode());
        theCity.setCity_pinyin(airlineCity.getCity_pinyin());
        theCity.setCity_short_pinyin(airlineCity.getCity_short_pinyin());
        theCity.setMerge_airport(airlineCity.getMerge_airport());
        theCity.setMerge_code(airlineCity.getMerge_code());
        theCity.setSort(airlineCity.getSort());
        return theCity;
    }

    private void fillBeijing(AirlineCityModel beijing){
        beijing.setReal_city("首都");
        beijing.setReal_code("PEK");
        beijing.setAirport("首都国际机场");
        beijing.setCity("北京");
        beijing.setCode("BJS");
        beijing.setCity_pinyin("beijing");
        beijing.setCity_short_pinyin("bj");
        beijing.setMerge_airport("首都国际机场/南苑机场");
        beijing.setMerge_code("PEK/NAY");
        beijing.setSort("B");
        beijing.setArea_id("1000001");
        beijing.setArea_name("北京市");

        // A default filled in here does not count as a user change, which keeps it out of the
        // cache in saveCache.
        departureCityChanged = false;
    }

    private void fillShanghai(AirlineCityModel shanghai){
        shanghai.setReal_city("上海");
        shanghai.setReal_code("SHA");
        shanghai.setAirport("虹桥国际机场");
        shanghai.setCity("上海");
        shanghai.setCode("SHA");
        shanghai.setCity_pinyin("shanghai");
        shanghai.setCity_short_pinyin("sh");
        shanghai.setMerge_airport("虹桥国际机场/浦东国际机场");
        shanghai.setMerge_code("SHA/PVG");
        shanghai.setSort("S");
        shanghai.setArea_id("2000002");
        shanghai.setArea_name("上海市");

        arrivalCityChanged = false;
    }

    private void loadDates(){
        try {
            if (orderType == 1) {
                departureDate = (Calendar) ACache.get(DeviceInfo.getContext()).getAsObject("acache_key_airticket_departure_date");
            } else {
                departureDate = (Calendar) ACache.get(DeviceInfo.getContext()).getAsObject(
                        "acache_key_airticket_departure_date_private");
            }
            if (bookingMode == BookingMode.ROUNDTRIP) {
                if (orderType == 1) {
                    returnDate = (Calendar) ACache.get(DeviceInfo.getContext()).getAsObject("acache_key_airticket_return_date");
                } else {
                    returnDate = (Calendar) ACache.get(DeviceInfo.getContext()).getAsObject("acache_key_airticket_return_date_private");
                }
            }
        } catch (Exception e) {
        }
        // Any cached departure earlier than the current instant in GMT+8 is replaced, so a
        // departure at 09:00 today becomes now when the form opens at 10:00. In round-trip mode
        // the return then becomes the next day.
        if (departureDate == null || departureDate.before(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")))) {
            departureDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            if (bookingMode == BookingMode.ROUNDTRIP) {
                returnDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                // Relies on lenient Calendar handling, so setting day-of-year 365 + 1 rolls into
                // the next year.
                returnDate.set(Calendar.DAY_OF_YEAR, departureDate.get(Calendar.DAY_OF_YEAR) + 1);
            }
        }
        // Keeps the return no earlier than the departure: a return before the departure becomes
        // the departure plus one day.
        if (returnDate != null && departureDate != null && departureDate.after(returnDate)) {
            returnDate.setTimeInMillis(departureDate.getTimeInMillis());
            returnDate.add(Calendar.DAY_OF_YEAR, 1);
        }
        // A round trip whose return was never cached still gets departure + 1 day. In one-way mode
        // returnDate can stay null.
        if (returnDate == null && bookingMode == BookingMode.ROUNDTRIP) {
            returnDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            returnDate.setTimeInMillis(departureDate.getTimeInMillis());
            returnDate.add(Calendar.DAY_OF_YEAR, 1);
        }
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_airline_search, container, false);
        ButterKnife.bind(this, view);
        refreshViews();
        return view;
    }

    private void refreshViews(){
        if (operationInfo != null) {
            // A check-in flag of 0 hides the online check-in entry. Without operation info the
            // layout's own visibility is kept.
            if (operationInfo.getAir_ticket_check_in_show() == 0) {
                onlineAirline.setVisibility(View.GONE);
            } else {
                onlineAirline.setVisibility(View.VISIBLE);
            }
        }

        if (bookingMode == BookingMode.ONEWAY) {
            mLlCenterDay.setVisibility(View.GONE);
            mLlReturnDate.setVisibility(View.GONE);
        }
        textAboard.setText(departureCity.getCity());
        textDestination.setText(arrivalCity.getCity());
        tvDepartureDate.setText(DateUtil.getMMDDCHDate(departureDate));
        mTvDepartureWeek.setText(DateUtil.getWeekDay(departureDate));
        if (bookingMode == BookingMode.ROUNDTRIP) {
            tvReturnDate.setText(DateUtil.getMMDDCHDate(returnDate));
            mTvReturnWeek.setText(DateUtil.getWeekDay(returnDate));
            mLlCenterDay.setVisibility(View.VISIBLE);
            // Counts both end days, so a between-days value of 2 is shown as "共3天".
            tripDays = DateUtil.getBetweenDays(departureDate, returnDate) + 1;
            mHwDays.setText("共" + tripDays + "天");
        }
    }

    /**
     * Updates the model and the label only and does not notify the listener, so a listener can
     * mirror another form's change without echoing it back. The label must be bound, so call this
     * only while the view exists.
     */
    public void setDepartureCity(AirlineCityModel city){
        departureCityChanged = true;
        departureCity = city;
        if (citySwapped) {
            textDestination.setText(city.getCity());
        }else {
            textAboard.setText(city.getCity());
        }
    }

    public void onDepartureCityPicked(AirlineCityModel departureCity) {
        setDepartureCity(departureCity);

        if (listener != null) {
            listener.onDepartureCityChanged(this, departureCity);
        }
    }

    public void setArrivalCity(AirlineCityModel city){
        arrivalCityChanged = true;
        arrivalCity = city;
        if (citySwapped) {
            textAboard.setText(city.getCity());
        }else {
            textDestination.setText(city.getCity());
        }
    }

    public void onArrivalCityPicked(AirlineCityModel arrivalCity) {
        setArrivalCity(arrivalCity);

        if (listener != null) {
            listener.onArrivalCityChanged(this, arrivalCity);
        }
    }

    public void swapCities(){
        // Stores the swap state that AnimatorUtil reports. The set* methods rely on it to choose
        // which label to write.
        citySwapped = AnimatorUtil.swapCity(textAboard, textDestination, ivExchange);

        AirlineCityModel cacheArrivalCity = departureCity;
        departureCity = arrivalCity;
        arrivalCity = cacheArrivalCity;
    }

    public void swapCitiesAndNotify(){
        swapCities();

        if (listener != null) {
            listener.onCitiesSwapped(this);
        }
    }

    public void setDepartureDate(Calendar date){
        setDepartureDateMillis(date.getTimeInMillis());
    }

    /**
     * Mutates the existing departureDate object in place, so it must already exist. loadDates
     * always sets it.
     */
    public void setDepartureDateMillis(long millis){
        departureDate.setTimeInMillis(millis);
        tvDepartureDate.setText(DateUtil.getMMDDCHDate(departureDate));
        mTvDepartureWeek.setText(DateUtil.getWeek(millis));
        if (bookingMode == BookingMode.ROUNDTRIP) {
            // Uses year × 1000 + day-of-year as a day number, which stays ordered because
            // day-of-year never reaches 1000. A departure on day 2 of year Y beats 31 Dec of Y-1
            // (Y×1000+2 versus (Y-1)×1000+365). A departure on or after the return day pushes the
            // return to departure + 1 day.
            if (departureDate.get(Calendar.YEAR) * 1000 + departureDate.get(Calendar.DAY_OF_YEAR)
                    >= returnDate.get(Calendar.YEAR) * 1000 + returnDate.get(Calendar.DAY_OF_YEAR)) {
                returnDate.setTimeInMillis(departureDate.getTimeInMillis());
                returnDate.add(Calendar.DAY_OF_YEAR, 1);// 获取加上多少天后的日期.
                // Passes returnDate to itself, so this only redraws the return label and the day
                // count.
                setReturnDate(returnDate);
            }
        }
    }

    public void onDepartureDatePicked(long millis){
        setDepartureDateMillis(millis);

        if (listener != null) {
            listener.onDepartureDateChanged(this, departureDate);
        }
    }

    public void setReturnDate(Calendar date){
        setReturnDateMillis(date.getTimeInMillis());
    }

    public void setReturnDateMillis(long millis){
        // Ignored in one-way mode, where returnDate may be null.
        if (bookingMode != BookingMode.ONEWAY) {
            returnDate.setTimeInMillis(millis);
            tvReturnDate.setText(DateUtil.getMMDDCHDate(returnDate));
            mTvReturnWeek.setText(DateUtil.getWeek(millis));
            tripDays = DateUtil.getBetweenDays(departureDate, returnDate) + 1;
            mHwDays.setText("共" + tripDays + "天");
        }
    }

    @OnClick({R.id.rlPickDate, R.id.btn_search, R.id.ivExchange, R.id.linear_destination, R.id.linear_departure, R.id.online_airline })
    public void onClick(View view) {
        // A second guard on top of the binder's debouncing, and every click case goes through it.
        if (!ClickUtil.isRealClick()) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.online_airline:
                if (operationInfo != null) {
                    startActivity(WebAtivity.newIntentWithMode(getActivity(), "在线值机", operationInfo.getAir_ticket_check_in_url(), WebAtivity.LoadMode.LOAD_JS));
                }
                break;

            case R.id.linear_departure:
                intent = new Intent(getContext(), CityList.class);
                intent.putExtra("city_type", CityType.CITY_TYPE_AIRLINE);
                intent.putExtra("ISHOME", isHome);
                startActivityForResult(intent, departureRequestCode);
                break;
            case R.id.linear_destination:
                intent = new Intent(getContext(), CityList.class);
                intent.putExtra("city_type", CityType.CITY_TYPE_AIRLINE);
                intent.putExtra("ISHOME", isHome);
                startActivityForResult(intent, destinationRequestCode);
                break;
            case R.id.ivExchange:
                swapCitiesAndNotify();
                break;
            case R.id.rlPickDate:
                if (bookingMode == BookingMode.ONEWAY) {
                    pickOneWayDate();
                } else if (bookingMode == BookingMode.ROUNDTRIP) {
                    pickRoundTripDates();
                }
                break;
            case R.id.btn_search:
                // The last case in the switch, so it needs no break. Nothing is saved or launched
                // when validation fails.
                if (validateInput()) {
                    AnalyticsHelper.trackEvent(getContext(),"Air_Search");
                    submitSearch();
                }
        }
    }

    private void pickOneWayDate() {
        // The result comes back with request code 103 and only the departure is read from it.
        startActivityForResult(
                PickCalendarActivity.createIntent(getActivity(), departureCity.getCode(), arrivalCity.getCode(), BookingMode.ONEWAY,
                        departureDate.getTimeInMillis()), 103);
    }

    private void pickRoundTripDates() {
        // Sends both dates in millis as a Long array under "extra_data". Requires returnDate to be
        // set, which loadDates guarantees in round-trip mode.
        startActivityForResult(buildPickIntent(departureDate.getTimeInMillis(), returnDate.getTimeInMillis()),
                104);
    }


    private Intent buildPickIntent(Long... date) {
        Intent intent = new Intent(getActivity(), PickCalendarActivity.class);
        intent.putExtra("extra_mode", bookingMode);
        intent.putExtra("extra_data", date);
        intent.putExtra("ISHOME", isHome);
        intent.putExtra("pick_date_hint_type", CalendarPickerView.HintType.AIRLINE);
        return intent;
    }

    /**
     * Checks run in order and only the first failure shows a toast. Same-city detection compares
     * display names ignoring case, and a date of 0 millis counts as not chosen.
     */
    private boolean validateInput() {
        boolean result = false;
        if (departureCity == null) {
            ToastUtil.show(getContext(), "请选择出发城市");
        } else if (arrivalCity == null) {
            ToastUtil.show(getContext(), "请选择到达城市");
        } else if (departureCity.getCity().equalsIgnoreCase(arrivalCity.getCity())) {
            ToastUtil.show(getContext(), "出发城市和到达城市不可为同一城市");
        } else if (departureDate == null || departureDate.getTimeInMillis() == 0) {
            ToastUtil.show(getContext(), "请选择启程日期");
        } else if (bookingMode == BookingMode.ROUNDTRIP && (returnDate == null || returnDate.getTimeInMillis() == 0)) {
            ToastUtil.show(getContext(), "请选择返程日期");
        }else{
            result = true;
        }
        return result;
    }

    private void submitSearch(){
        // 保存历史城市
        String cityStr = JSON.toJSONString(departureCity);
        String content = departureCity.getName();
        // Both cities go into the recent list for this orderType, each as JSON plus its name.
        TrainSearchHistory.getInstance().saveRecentCity(orderType, 1, cityStr, content);
        cityStr = JSON.toJSONString(arrivalCity);
        content = arrivalCity.getName();
        TrainSearchHistory.getInstance().saveRecentCity(orderType, 1, cityStr, content);
        // The cache is written and the shared BookingState filled before the results activity
        // starts.
        saveCache();
        applyToSearchHelper();
        Intent intent = new Intent(getActivity(), FlightSearchResultActivity.class);
        startActivity(intent);
    }

    private void saveCache(){
        // Cities are saved only after a user pick, swap or set. Dates and the trip type are always
        // saved.
        if (departureCityChanged) {
            if (orderType == 1) {
                cache.put("acache_key_airticket_departure_city", departureCity);
            } else {
                cache.put("acache_key_airticket_departure_city_private", departureCity);
            }
        }
        if (arrivalCityChanged) {
            if (orderType == 1) {
                cache.put("acache_key_airticket_arrival_city", arrivalCity);
            } else {
                cache.put("acache_key_airticket_arrival_city_private", arrivalCity);
            }
        }
        if (orderType == 1) {
            cache.put("acache_key_airticket_departure_date", departureDate);
        } else {
            cache.put("acache_key_airticket_departure_date_private", departureDate);
        }
        if (bookingMode == BookingMode.ROUNDTRIP) {
            if (orderType == 1) {
                cache.put("acache_key_airticket_return_date", returnDate);
                cache.put("acache_key_airflight_type", "acahe_trip_type_roundway");
            } else {
                cache.put("acache_key_airticket_return_date_private", returnDate);
                cache.put("acache_key_airflight_type_private", "acahe_trip_type_roundway");
            }
        } else {
            if (orderType == 1) {
                cache.put("acache_key_airflight_type", "acahe_trip_type_oneway");
            } else {
                cache.put("acache_key_airflight_type_private", "acahe_trip_type_oneway");
            }
        }
    }

    /**
     * Resets the return-leg flag and both seat selections, so each search starts on the outbound
     * leg with no seat chosen. In one-way mode the helper's return date keeps any earlier value.
     */
    private void applyToSearchHelper(){
        if (searchHelper != null) {
            searchHelper.setBookingMode(bookingMode);
            searchHelper.setDepartCity(departureCity);
            searchHelper.setArrivalCity(arrivalCity);
            searchHelper.setDepartDate(departureDate);
            if (bookingMode == BookingMode.ROUNDTRIP) {
                searchHelper.setReturnDate(returnDate);
            }
            searchHelper.setBookingForReturn(false);
            searchHelper.setOutboundSeatInfo((SeatInfo) null);
            searchHelper.setReturnSeatInfo((SeatInfo) null);
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Widths are taken before the label text changes and are handed to measureTranslationX
            // along with the labels.
            float textColumnAWidth = textAboard.getWidth();
            float textColumnBWidth = textDestination.getWidth();
            switch (requestCode) {
                /* 出发城市*/
                case departureRequestCode:
                    // The field is assigned directly, then onDepartureCityPicked assigns the same
                    // extra again and notifies the listener.
                    departureCity = (AirlineCityModel) data.getSerializableExtra("city");
                    onDepartureCityPicked((AirlineCityModel) data.getSerializableExtra("city"));
                    AnimatorUtil.measureTranslationX(textAboard, textDestination, textColumnAWidth, textColumnBWidth);
                    break;
                /* 到达城市*/
                case destinationRequestCode:
                    arrivalCity = (AirlineCityModel) data.getSerializableExtra("city");
                    onArrivalCityPicked((AirlineCityModel) data.getSerializableExtra("city"));
                    AnimatorUtil.measureTranslationX(textAboard, textDestination, textColumnAWidth, textColumnBWidth);
                    break;
                case 103:
                    //如果是单程机票，获取数据
                    Object[] date = (Object[]) data.getExtras().get("extra_data");
                    onDepartureDatePicked(((Long) date[0]).longValue());
                    break;
                case 104:
                    Object[] dates = (Object[]) data.getExtras().get("extra_data");
                    // The departure is applied first, since it may push the return forward. The
                    // picked return, the last element, then overwrites that adjustment.
                    onDepartureDatePicked(((Long) dates[0]).longValue());
                    setReturnDateMillis(((Long) dates[dates.length - 1]).longValue());
                    break;
                default:
                    break;
            }
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so the public setters that write to labels cannot be used
        // until the view is created again.
        ButterKnife.unbind(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Reports city picks, swaps and departure date picks. Changes to the return date have no
     * callback.
     */
    public interface Listener {
        void onCitiesSwapped(AirTicketSearchFragment airTicketSearchFragment);
        void onDepartureCityChanged(AirTicketSearchFragment airTicketSearchFragment, AirlineCityModel departureCity);
        void onArrivalCityChanged(AirTicketSearchFragment airTicketSearchFragment, AirlineCityModel arrivalCity);
        void onDepartureDateChanged(AirTicketSearchFragment airTicketSearchFragment, Calendar departureDate);
    }

}
