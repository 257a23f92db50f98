/*
 * Drives the search form for international flights, where the user picks departure and arrival
 * cities and dates and a valid search copies the choices into the InternationalBookingHolder
 * singleton before opening the result screen. On view creation the trip type and operation info
 * come from the arguments. Dates load synchronously from ACache. Cities load on a background
 * thread that falls back to built-in Beijing and Hong Kong values and then posts to a Handler,
 * which refreshes all views. City and calendar pickers return through onActivityResult, whose
 * setters update the fields and text views, write the selection back to ACache and notify an
 * optional SearchListener.
 */
package com.talnelia.fenbeitong.ui.internationalairline.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.AnimatorUtil;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.InternationalBookingHolder;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.ui.Index.model.OperationInfo;
import com.talnelia.fenbeitong.ui.airline.activity.PickCalendarActivity;
import com.talnelia.fenbeitong.ui.airline.fragment.AirTicketSearchFragment;
import com.talnelia.fenbeitong.ui.airline.model.SeatInfo;
import com.talnelia.fenbeitong.ui.base.BaseFragment;
import com.talnelia.fenbeitong.ui.citylist.CityList;
import com.talnelia.fenbeitong.ui.citylist.CityListData;
import com.talnelia.fenbeitong.ui.citylist.model.CityType;
import com.talnelia.fenbeitong.ui.citylist.model.InterCityListModel;
import com.talnelia.fenbeitong.ui.internationalairline.activity.InternationalSearchResultActivity;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.calendar.view.CalendarPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class InternationalSearchFragment extends BaseFragment {
    /**
     * Request codes for the city list screen; the calendar screen uses the literals 103 for
     * one-way and 104 for round trip, and onActivityResult tells all four apart.
     */
    private final int departureRequestCode = 101;
    private final int destinationRequestCode = 102;

    /**
     * Holds what AnimatorUtil.swapCity returned at the last swap; while true, textDestination
     * shows the departure city and textAboard the arrival city, so the pick handlers write each
     * new name to the opposite box.
     */
    private boolean cityBoxSwapped = false;

    @Bind(R.id.text_aboard)
    TextView textAboard;


    @Bind(R.id.text_destination)
    TextView textDestination;


    @Bind(R.id.ivExchange)
    ImageView ivExchange;


    @Bind(R.id.tvDepartureDate)
    TextView tvDepartureDate;


    @Bind(R.id.tvReturnDate)
    TextView tvReturnDate;

    @Bind(R.id.ll_departure_date)
    RelativeLayout mLlDepartureDate;
    @Bind(R.id.ll_return_date)
    RelativeLayout mLlReturnDate;
    @Bind(R.id.ll_center_day)
    LinearLayout mLlCenterDay;

    @Bind(R.id.hw_days)
    TextView mHwDays;//几天

    @Bind(R.id.tv_return_week)
    TextView mTvReturnWeek;//星期

    @Bind(R.id.tv_departure_week)
    TextView mTvDepartureWeek;//星期

    @Bind(R.id.outDateTv)
    TextView outDateTv;

    @Bind(R.id.customer_order)
    LinearLayout customer_order;

    @Bind(R.id.all_layout)
    LinearLayout allLayout;

    /**
     * Inclusive trip length for round trips, the day difference plus one; if
     * DateUtil.getBetweenDays returns 4 the value is 5.
     */
    private int dayCount = 1;

    private InterCityListModel.CityListBean departureCity;
    private InterCityListModel.CityListBean arrivalCity;
    private Calendar departureDate;
    private Calendar returnDate;
    /**
     * When false the city holds built-in default values and cacheSelection does not write it to
     * ACache; a real pick sets it back to true. Starting true means a city read from the cache is
     * written again on the next save.
     */
    private boolean saveDepartureCity = true;
    private boolean saveArrivalCity = true;

    private TripType tripType;


    private OperationInfo operationInfo;

    private SearchListener listener;

    /**
     * Created with the no-argument constructor, so it handles messages on the Looper of the thread
     * that constructs the fragment; the city-loading thread posts here so that updateViews touches
     * views on that thread rather than on the background one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message, whatever its what value, triggers a full refresh.
            updateViews();

        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View parentView = inflater.inflate(R.layout.fragment_internaional_airline_search,
                container,
                false);

        // Binding must precede initData, since the posted refresh and the later setters write into
        // the bound views.
        ButterKnife.bind(this, parentView);
        initData();
        return parentView;
    }

    /**
     * Rebuilds the form from the fields, and is skipped when the fragment is no longer added
     * because the handler message can arrive after it has been detached. It expects departureCity,
     * arrivalCity and departureDate to be set, plus returnDate for round trips. For one-way trips
     * it hides the return date and day count; for round trips it fills them and shows the
     * day-count row.
     */
    private void updateViews() {
        if (isAdded()) {
            if (tripType == TripType.INTER_ONEWAY) {
                mLlCenterDay.setVisibility(View.GONE);
                mLlReturnDate.setVisibility(View.GONE);
                outDateTv.setText("出发日期");
            } else {
                outDateTv.setText("去程日期");
            }
            textAboard.setText(departureCity.getName());
            textDestination.setText(arrivalCity.getName());
            tvDepartureDate.setText(DateUtil.getMMDDCHDate(departureDate));
            mTvDepartureWeek.setText(DateUtil.getWeekDay(departureDate));
            if (tripType == TripType.INTER_ROUNDTRIP) {
                tvReturnDate.setText(DateUtil.getMMDDCHDate(returnDate));

                mTvReturnWeek.setText(DateUtil.getWeekDay(returnDate));
                mLlCenterDay.setVisibility(View.VISIBLE);
                dayCount = DateUtil.getBetweenDays(departureDate, returnDate) + 1;
                mHwDays.setText("共" + dayCount + "天");
            }
            // Visibility of the customer order row changes only when operation info was supplied;
            // with null info the row keeps its layout visibility.
            if (operationInfo != null) {
                if (operationInfo.getAirline_notice().isIntl_ticket_show_h5()) {
                    customer_order.setVisibility(View.VISIBLE);
                } else {
                    customer_order.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Requires fragment arguments holding the TripType under the booking model key; OperationInfo
     * under "info" may be absent and stays null.
     */
    private void initData() {

        tripType = (TripType) getArguments().getSerializable("boundle_key_international_bookingmodel");
        operationInfo = (OperationInfo) getArguments().getSerializable("info");

        // Cities load on a background thread with the refresh posted through the handler, while
        // dates load synchronously on the calling thread.
        loadSavedCities();
        loadSavedDates();
    }

    /**
     * 加载之前选择的开始城市和目的地城市, 没有时默认为北京和香港
     */
    private void loadSavedCities() {

        // Runs the cache reads off the calling thread; the fields it writes are later read by
        // updateViews once the handler message is processed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Cache read or cast failures are swallowed and leave the fields as they were,
                // null on a fresh fragment, so the fallbacks below take over.
                try {
                    departureCity =
                            (InterCityListModel.CityListBean) ACache.get(DeviceInfo.getContext())
                            .getAsObject("acache_key_international_airticket_departure_city");
                    arrivalCity =
                            (InterCityListModel.CityListBean) ACache.get(DeviceInfo.getContext())
                            .getAsObject("acache_key_international_airticket_arrival_city");
                } catch (Exception e) {
                }

                if (departureCity == null || arrivalCity == null) {
                    List<InterCityListModel.CityListBean> list = CityListData.getCityNames(CityType.CITY_TYPE_INTERNATIONAL_AIRLINE);
                    // When the departure city is missing it searches the international city list
                    // for the "bei jing shi" entry, otherwise, when the arrival city is missing,
                    // for the "xiang gang" entry; a matching entry is copied and cached at once.
                    if (departureCity == null && list != null) {
                        for (InterCityListModel.CityListBean cityListBean : list) {

                            if (cityListBean.getPinyin().equals("bei jing shi")) {
                                departureCity = copyCity(cityListBean);
                                ACache.get(DeviceInfo.getContext()).put("acache_key_international_airticket_departure_city", departureCity);
                                break;
                            }
                        }
                    } else if (arrivalCity == null && list != null) {
                        for (InterCityListModel.CityListBean cityListBean : list) {

                            if (cityListBean.getPinyin().equals("xiang gang")) {
                                arrivalCity = copyCity(cityListBean);
                                ACache.get(DeviceInfo.getContext()).put("acache_key_international_airticket_arrival_city", arrivalCity);
                                break;
                            }
                        }
                    }
                }

                // Last fallback: a city still null, or one with an empty name, gets the built-in
                // Beijing or Hong Kong values, and the setDefault methods clear the save flag so
                // cacheSelection will not persist these defaults.
                if (departureCity == null) {
                    departureCity = new InterCityListModel.CityListBean();
                    setDefaultBeijing(departureCity);
                } else if (StringUtil.isEmpty(departureCity.getName())) {
                    setDefaultBeijing(departureCity);
                }
                if (arrivalCity == null) {
                    arrivalCity = new InterCityListModel.CityListBean();
                    setDefaultHongKong(arrivalCity);
                } else if (StringUtil.isEmpty(arrivalCity.getName())) {
                    setDefaultHongKong(arrivalCity);
                }
                // Sent only after both city fields are non-null, so updateViews can read their
                // names.
                handler.sendEmptyMessage(0);
            }

        }).start();
    }

    /**
     * 加载之前选择的日期, 没有或已过期时取当前时间
     */
    private void loadSavedDates() {
        // A cached departure date earlier than now, in the GMT+8 zone, is replaced by the current
        // time, and for round trips the return date is reset with it; e.g. a departure cached for
        // yesterday becomes now, and so does the return. Afterwards any still-missing return date
        // also becomes now, so both fields are non-null when this method ends.
        try {
            departureDate =
                    (Calendar) ACache.get(DeviceInfo.getContext())
                            .getAsObject("acache_key_internet_airticket_departure_date");
            returnDate =
                    (Calendar) ACache.get(DeviceInfo.getContext())
                            .getAsObject("acache_key_internet_airticket_return_date");

        } catch (Exception e) {
        }
        if (departureDate == null || departureDate.before(Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")))) {
            departureDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            if (tripType == TripType.INTER_ROUNDTRIP) {
                returnDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            }
        }
        if (returnDate == null) {
            returnDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        }
    }

    /**
     * Overwrites the given object in place with built-in Beijing values, two stations included,
     * and marks the departure city as not to be cached.
     */
    private void setDefaultBeijing(InterCityListModel.CityListBean departureCity) {

        departureCity.setName("北京");
        departureCity.setDescription("北京市");
        departureCity.setId("1000001");
        departureCity.setPinyin("bei jing shi");
        departureCity.setCr_name("中国");
        departureCity.setCr_code("CN");
        departureCity.setSort("B");
        departureCity.setCity_port_code("PEK");
        List<InterCityListModel.CityListBean.StationListBean> list = new ArrayList<>();
        InterCityListModel.CityListBean.StationListBean stationListBean = new InterCityListModel.CityListBean.StationListBean();
        stationListBean.setCode("PEK");
        stationListBean.setName("首都国际机场");
        list.add(stationListBean);
        InterCityListModel.CityListBean.StationListBean stationListBean1 = new InterCityListModel.CityListBean.StationListBean();
        stationListBean1.setCode("NAY");
        stationListBean1.setName("南苑机场");
        list.add(stationListBean1);

        departureCity.setStation_list(list);
        saveDepartureCity = false;
    }


    /**
     * Overwrites the given object in place with built-in Hong Kong values and one station, and
     * marks the arrival city as not to be cached.
     */
    private void setDefaultHongKong(InterCityListModel.CityListBean arrivalCity) {
        arrivalCity.setName("香港");
        arrivalCity.setDescription("香港");
        arrivalCity.setId("53013");
        arrivalCity.setPinyin("xiang gang");
        arrivalCity.setCr_name("中国香港");
        arrivalCity.setCr_code("HK");
        arrivalCity.setSort("X");
        arrivalCity.setCity_port_code("HKG");

        List<InterCityListModel.CityListBean.StationListBean> list = new ArrayList<>();
        InterCityListModel.CityListBean.StationListBean stationListBean = new InterCityListModel.CityListBean.StationListBean();
        stationListBean.setCode("HKG");
        stationListBean.setName("香港机场");
        list.add(stationListBean);

        arrivalCity.setStation_list(list);
        saveArrivalCity = false;
    }

    /**
     * 复制一份城市信息
     */
    private InterCityListModel.CityListBean copyCity(InterCityListModel.CityListBean cityListBean) {
        // Builds a new bean with the same field values; the sort value is read through
        // getSortString.
        InterCityListModel.CityListBean copy = new InterCityListModel.CityListBean();
        copy.setPinyin(cityListBean.getPinyin());
        copy.setId(cityListBean.getId());
        copy.setDescription(cityListBean.getDescription());
        copy.setName(cityListBean.getName());
        copy.setCr_code(cityListBean.getCr_code());
        copy.setCr_name(cityListBean.getCr_name());
        copy.setSort(cityListBean.getSortString());
        copy.setCity_port_code(cityListBean.getCity_port_code());
        copy.setStation_list(cityListBean.getStation_list());
        return copy;
    }


    /**
     * Exchanges only the two city objects and records the animation result; the listener is not
     * told here, swapAndNotify does that.
     */
    public void swapCities() {
        cityBoxSwapped = AnimatorUtil.swapCity(textAboard, textDestination, ivExchange);
        InterCityListModel.CityListBean buff = departureCity;
        departureCity = arrivalCity;
        arrivalCity = buff;
    }

    /**
     * Called from onClick; the listener hears of the swap only after both fields have been
     * exchanged.
     */
    public void swapAndNotify() {
        swapCities();
        if (listener != null) {
            listener.onCitiesSwapped(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker carries nothing to apply, so the views stay unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Widths of the two city boxes are read before the new name is set and are passed with
        // both views to AnimatorUtil.measureTranslationX.
        float start = textAboard.getWidth();
        float end = textDestination.getWidth();

        switch (requestCode) {
            case departureRequestCode:
                setDepartureCity((InterCityListModel.CityListBean) data.getSerializableExtra("city"));
                AnimatorUtil.measureTranslationX(textAboard, textDestination, start, end);
                break;
            case destinationRequestCode:
                onArrivalCityPicked((InterCityListModel.CityListBean) data.getSerializableExtra("city"));
                AnimatorUtil.measureTranslationX(textAboard, textDestination, start, end);
                break;
            case 103: // 单程日期
                // The calendar answers with an Object array under extra_data; for one-way trips
                // the first element is the departure time in milliseconds.
                long departureDateMillis = (long) ((Object[]) data.getExtras().get("extra_data"))[0];
                onDepartureDatePicked(departureDateMillis);
                break;
            case 104: // 往返日期
                // onDepartureDatePicked runs first, which moves returnDate up to the departure
                // when it was earlier; setReturnDate then writes the picked return time.
                Object[] dates = (Object[]) data.getExtras().get("extra_data");
                onDepartureDatePicked((long) dates[0]);  // Date 0 in dates is departure date
                // The last element is the return time; with a one-element array departure and
                // return would be the same instant.
                setReturnDate((long) dates[dates.length - 1]);

                break;
        }
    }


    /**
     * Used for departure picks: stores, caches and displays the city through
     * onDepartureCityPicked, then notifies the listener with the same object.
     */
    public void setDepartureCity(InterCityListModel.CityListBean city) {
        onDepartureCityPicked(city);

        if (listener != null) {
            listener.onDepartureCityChanged(this, city);
        }
    }

    /**
     * A hook to implement when back from DepartureCity activity
     *
     * @param city The city picked
     */
    public void onDepartureCityPicked(InterCityListModel.CityListBean city) {
        // Setting the flag lets cacheSelection persist the pick even if a built-in default was
        // shown before.
        saveDepartureCity = true;
        departureCity = city;
        cacheSelection();
        if (cityBoxSwapped) {
            textDestination.setText(city.getName());
        } else {
            textAboard.setText(city.getName());
        }
    }

    /**
     * Unlike setDepartureCity this does not notify the listener; onArrivalCityPicked wraps it to
     * do so.
     */
    public void setArrivalCity(InterCityListModel.CityListBean city) {
        saveArrivalCity = true;
        arrivalCity = city;
        cacheSelection();
        if (cityBoxSwapped) {
            textAboard.setText(city.getName());
        } else {
            textDestination.setText(city.getName());
        }
    }

    /**
     * A hook to implement when back from ArrivalCity activity
     *
     * @param city The city picked
     */
    public void onArrivalCityPicked(InterCityListModel.CityListBean city) {
        setArrivalCity(city);
        if (listener != null) {
            listener.onArrivalCityChanged(this, city);
        }
    }

    public void setDepartureDateFromCalendar(Calendar calendar) {
        long start = calendar.getTimeInMillis();
        setDepartureDate(start);
    }

    /**
     * Mutates the existing departureDate object in place, so it must be non-null. It then
     * re-checks the return date: with a return on the 10th and a new departure on the 12th,
     * returnDate becomes the 12th and the day count is recomputed.
     */
    public void setDepartureDate(long millis) {
        departureDate.setTimeInMillis(millis);
        tvDepartureDate.setText(DateUtil.getMMDDCHDate(departureDate));
        mTvDepartureWeek.setText(DateUtil.getWeek(millis));

        setReturnDateFromCalendar(returnDate);
    }

    /**
     * The listener receives the fragment's own departureDate object, which later picks keep
     * changing in place.
     */
    public void onDepartureDatePicked(long departureDateMillis) {
        setDepartureDate(departureDateMillis);
        if (listener != null) {
            listener.onDepartureDateChanged(this, departureDate);
        }
        cacheSelection();
    }

    /**
     * Ignored for one-way trips, so neither returnDate nor the day count changes.
     */
    public void setReturnDate(long millis) {
        if (tripType == TripType.INTER_ONEWAY) {
            return;
        }
        returnDate.setTimeInMillis(millis);
        tvReturnDate.setText(DateUtil.getMMDDCHDate(returnDate));
        mTvReturnWeek.setText(DateUtil.getWeek(millis));

        dayCount = DateUtil.getBetweenDays(departureDate, returnDate) + 1;
        mHwDays.setText(dayCount + "天");
        cacheSelection();
    }

    /**
     * A null calendar leaves the labels and day count unchanged.
     */
    public void setReturnDateFromCalendar(Calendar calendar) {
        if (calendar == null) return;

        // If the departure is later than the passed calendar, returnDate is set to the departure
        // time; when called from setDepartureDate the passed calendar is returnDate itself, so the
        // labels below show the clamped value.
        if (departureDate.getTimeInMillis() > calendar.getTimeInMillis()) {
            returnDate.setTimeInMillis(departureDate.getTimeInMillis());
        }

        calendar.setTimeInMillis(calendar.getTimeInMillis());
        tvReturnDate.setText(DateUtil.getMMDDCHDate(calendar));
        mTvReturnWeek.setText(DateUtil.getWeek(calendar.getTimeInMillis()));

        dayCount = DateUtil.getBetweenDays(departureDate, calendar) + 1;
        mHwDays.setText(dayCount + "天");
        cacheSelection();
    }

    /**
     * Called only after validateInput succeeds; the current choices are cached before the result
     * screen opens.
     */
    private void submitSearch() {
        cacheSelection();
        startResultActivity();
    }

    /**
     * The holder singleton carries the search to the result screen. The return date is set only
     * for round trips, and the for-return flag and both seat choices are reset so nothing from an
     * earlier search remains.
     */
    private void startResultActivity() {
        InternationalBookingHolder holder = InternationalBookingHolder.getInstance();
        holder.setBookingMode(tripType);
        holder.setDepartCity(departureCity);
        holder.setArrivalCity(arrivalCity);
        holder.setDepartDate(departureDate);
        if (tripType == TripType.INTER_ROUNDTRIP) {
            holder.setReturnDate(returnDate);
        }
        holder.setBookingForReturn(false);

        holder.setOutboundSeat((SeatInfo) null);
        holder.setReturnSeat((SeatInfo) null);

        startActivity(new Intent(getActivity(), InternationalSearchResultActivity.class));
    }

    /**
     * Cities are written only when their save flags are set, so built-in defaults stay out of the
     * cache; the departure date is written every time and the return date when non-null.
     */
    private void cacheSelection() {
        //cache this selection
        ACache cacheData = ACache.get(DeviceInfo.getContext());
        if (saveDepartureCity) {
            cacheData
                    .put("acache_key_international_airticket_departure_city",
                            departureCity);
        }
        if (saveArrivalCity) {
            cacheData
                    .put("acache_key_international_airticket_arrival_city",
                            arrivalCity);
        }
        cacheData.put("acache_key_internet_airticket_departure_date", departureDate);
        if (returnDate != null) {
            cacheData.put("acache_key_internet_airticket_return_date", returnDate);
        }
    }

    /**
     * Checks run in order and only the first failure shows a toast. They cover a missing city,
     * equal port codes ignoring case, both cities in China by country code or by country name, a
     * null or zero departure date, and for round trips a null or zero return date. Example: PEK to
     * HKG passes, since Hong Kong's code is HK and its country name differs.
     */
    private boolean validateInput() {
        boolean ok = false;
        if (departureCity == null) {
            ToastUtil.show(getContext(), "请选择出发城市");
        } else if (arrivalCity == null) {
            ToastUtil.show(getContext(), "请选择到达城市");
        } else if (departureCity.getCity_port_code()
                .equalsIgnoreCase(arrivalCity.getCity_port_code())) {
            ToastUtil.show(getContext(), "出发城市和到达城市不可为同一城市");
        } else if (departureCity.getCr_code().equals("CN") && arrivalCity.getCr_code().equals("CN")) {
            ToastUtil.show(getContext(), "请至少选择一个国际城市");
        } else if (departureCity.getCr_name().equals("中国") && arrivalCity.getCr_name().equals("中国")) {
            ToastUtil.show(getContext(), "请至少选择一个国际城市");
        } else if (departureDate == null || departureDate.getTimeInMillis() == 0) {
            ToastUtil.show(getContext(), "请选择启程日期");
        } else if ((tripType == TripType.INTER_ROUNDTRIP && (returnDate == null || returnDate.getTimeInMillis() == 0))) {
            ToastUtil.show(getContext(), "请选择返程日期");
        } else {
            ok = true;
        }
        return ok;
    }

    /**
     * Read from the fragment arguments and also sent to the calendar screen as extra_mode.
     */
    public enum TripType {
        INTER_ONEWAY, INTER_ROUNDTRIP
    }

    @OnClick({R.id.btn_search, R.id.linear_departure, R.id.linear_destination, R.id.ivExchange, R.id.rlPickDate, R.id.customer_order})
    public void onClick(View view) {
        // Returns without action whenever ClickUtil.isRealClick returns false.
        if (!ClickUtil.isRealClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_search:
                if (validateInput()) {
                    submitSearch();
                }
                break;
            case R.id.ivExchange:
                swapAndNotify();
                break;
            case R.id.linear_departure:
                // The city list screen gets the international airline city type and answers with a
                // "city" extra, read in onActivityResult under the matching request code.
                Intent intent = new Intent(getContext(), CityList.class);
                intent.putExtra("city_type", CityType.CITY_TYPE_INTERNATIONAL_AIRLINE);
                startActivityForResult(intent, departureRequestCode);
                break;
            case R.id.linear_destination:
                Intent intent1 = new Intent(getContext(), CityList.class);
                intent1.putExtra("city_type", CityType.CITY_TYPE_INTERNATIONAL_AIRLINE);
                startActivityForResult(intent1, destinationRequestCode);
                break;
            case R.id.rlPickDate:
                // With any other trip type, including null, tapping the date row does nothing.
                if (tripType == TripType.INTER_ONEWAY) {

                    openOneWayCalendar();

                } else if (tripType == TripType.INTER_ROUNDTRIP) {
                    openRoundTripCalendar();
                }
                break;
            case R.id.customer_order:
                // The web page opens only when operation info was given; updateViews shows the row
                // only when that info's airline notice flag is set.
                if (operationInfo != null)
                    startActivity(WebAtivity.newIntentWithMode(getActivity(), "", operationInfo.getAir_ticket_url(), WebAtivity.LoadMode.LOAD_JS));
                break;
            default:
                break;
        }
    }

    private void openOneWayCalendar() {

        // Passes both city ids, the one-way booking mode and the current departure time; the
        // result returns with request code 103.
        startActivityForResult(PickCalendarActivity.createIntent(getActivity(),
                departureCity.getId(),
                arrivalCity.getId(),
                AirTicketSearchFragment.BookingMode.ONEWAY,
                departureDate.getTimeInMillis()),
                103);
    }

    private void openRoundTripCalendar() {
        // Falls back to the cached return date when the field is null, then sends both times in
        // milliseconds; the result returns with code 104.
        if (returnDate == null) {
            returnDate =
                    (Calendar) ACache.get(DeviceInfo.getContext())
                            .getAsObject("acache_key_internet_airticket_return_date");
        }
        Intent intent = buildCalendarIntent(departureDate.getTimeInMillis(),
                returnDate.getTimeInMillis());
        startActivityForResult(intent,
                104);
    }

    private Intent buildCalendarIntent(Long... args) {
        // The Long varargs arrive as a Long array stored under extra_data, the same key
        // onActivityResult reads the picked dates from.
        Intent intent = new Intent(getActivity(), PickCalendarActivity.class);
        intent.putExtra("extra_mode", tripType);
        intent.putExtra("extra_data", args);
        intent.putExtra("pick_date_hint_type", CalendarPickerView.HintType.INTERNATIONAL);
        return intent;
    }

    /**
     * Optional; every notification checks for null, so the fragment works without a listener.
     */
    public void setListener(SearchListener listener) {
        this.listener = listener;
    }
    @Override
    public void onDestroyView() {
        // After unbinding the view fields are null, so the setters that write to text views must
        // only run while the view exists.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 城市和日期变化的回调
     */
    public interface SearchListener {

        /**
         * Called after the two city fields have been exchanged.
         */
        public void onCitiesSwapped(InternationalSearchFragment self);

        /**
         * Called with the picked city after it has been stored, cached and displayed.
         */
        public void onDepartureCityChanged(InternationalSearchFragment self,
                                           InterCityListModel.CityListBean city);

        /**
         * Receives the fragment's live departure date, which later picks modify in place.
         */
        public void onDepartureDateChanged(InternationalSearchFragment self,
                                           Calendar date);

        /**
         * Reached only through onArrivalCityPicked, not through setArrivalCity.
         */
        public void onArrivalCityChanged(InternationalSearchFragment self,
                                         InterCityListModel.CityListBean city);

    }
}
