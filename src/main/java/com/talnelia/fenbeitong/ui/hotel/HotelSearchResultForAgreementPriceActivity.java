/*
 * Hotel agreement-price search screen: it reads a HotelSearchRequest from its launch intent, shows
 * the city, dates and night count in a header, and hosts a HotelSearchResultFragment in
 * frame_content that runs the search. Tapping the city or the date area opens CityList or
 * PickCalendarActivity for a result. onActivityResult writes the choice back into the shared
 * request and calls the fragment's searchWith to search again. stayDates holds the chosen days,
 * and every date read takes check-in from its first entry and check-out from its last.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.ui.airline.activity.PickCalendarActivity;
import com.talnelia.fenbeitong.ui.airline.fragment.AirTicketSearchFragment;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.citylist.CityList;
import com.talnelia.fenbeitong.ui.citylist.CityListData;
import com.talnelia.fenbeitong.ui.citylist.model.CityType;
import com.talnelia.fenbeitong.ui.citylist.model.HotelCityModel;
import com.talnelia.fenbeitong.ui.hotel.model.HotelSearchRequest;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.calendar.view.CalendarPickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * <p>
 * 协议价搜索结果
 */
public class HotelSearchResultForAgreementPriceActivity extends
        BaseActivity {

    /**
     * Request codes that tell the calendar result apart from the city result in onActivityResult.
     */
    private final int calendarRequestCode = 1;
    private final int cityRequestCode = 101;

    @Bind(R.id.text_check_in_date)
    TextView textCheckInDate;
    @Bind(R.id.text_check_out_date)
    TextView textCheckOutDate;
    @Bind(R.id.text_night_count)
    TextView textNightCount;
    @Bind(R.id.tvCity)
    TextView tvCity;

    /**
     * Request shared with the fragment; city and date changes are written into it before each new
     * search.
     */
    private HotelSearchRequest searchRequest;
    private List<Calendar> stayDates;
    private HotelSearchResultFragment resultFragment;

    /**
     * The request travels as a Serializable extra under the same key that initSearchData reads
     * back.
     */
    public static Intent createIntent(Context context, HotelSearchRequest searchRequest) {
        Intent intent = new Intent(context, HotelSearchResultForAgreementPriceActivity.class);
        intent.putExtra("hotel_search_request", searchRequest);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initSearchData must fill searchRequest and stayDates before refreshHeader
        // reads them, and showResultFragment needs searchRequest for the fragment's arguments.
        initSearchData();
        refreshHeader();
        showResultFragment();
        initActionBar(getString(R.string.book_hotel_agreement_price), "");

        // A failure while updating the city list data is printed and does not stop the screen from
        // opening.
        try {
            CityListData.updateCityData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_hotel_search_result_for_agreement_price;
    }

    /**
     * 初始化搜索需要的数据
     */
    private void initSearchData() {
        searchRequest = (HotelSearchRequest) getIntent().getSerializableExtra("hotel_search_request");
        stayDates = new ArrayList<>();
        SimpleDateFormat format = DateUtil.getGMT8DateFormat("yyyy-MM-dd");
        try {
            // Both the parser and the calendars use GMT+8, so the month and day shown in the
            // header are taken in that zone.
            Date dateFrom = format.parse(searchRequest.getBegin());
            Date dateTo = format.parse(searchRequest.getEnd());
            Calendar calendarFrom = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            Calendar calendarTo = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            calendarFrom.setTime(dateFrom);
            calendarTo.setTime(dateTo);
            stayDates.add(calendarFrom);
            stayDates.add(calendarTo);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新顶部筛选条件栏
     */
    private void refreshHeader() {
        // The day_count text set here is replaced by updateDateViews, which writes the night count
        // worked out from stayDates.
        textNightCount.setText(getResources().getString(R.string.day_count, String.valueOf(searchRequest.getDayCount())));
        updateDateViews();
        updateCityName();
    }

    /**
     * 刷新城市名字
     */
    private void updateCityName() {
        // An empty city name clears the label instead of leaving the previous one.
        if (!TextUtils.isEmpty(searchRequest.getCity_name())) {
            tvCity.setText(stripCitySuffix(searchRequest.getCity_name()));
        } else {
            tvCity.setText("");
        }
    }

    /**
     * 将城市字符串末尾的市去掉
     */
    private String stripCitySuffix(String name) {
        // Empty input gives null. Otherwise a 市 is dropped only when the first 市 in the name is
        // its last character: 杭州市 becomes 杭州, and a name without 市 comes back unchanged.
        if (StringUtil.isEmpty(name)) {
            return null;
        }
        int index = name.indexOf("市");
        if (index >= 0 && index == name.length() - 1) {
            name = name.substring(0, index);
        }
        return name;
    }

    /**
     * 刷新日期显示
     */
    private void updateDateViews() {
        Calendar calendarFrom = stayDates.get(0);
        Calendar calendarTo = stayDates.get(stayDates.size() - 1);
        // Calendar.MONTH is zero-based, hence the +1; a check-in in March shows as 3月 followed by
        // the day.
        textCheckInDate.setText((calendarFrom.get(Calendar.MONTH) + 1) + "月" + calendarFrom.get(Calendar.DATE) + "日");
        textCheckOutDate.setText((calendarTo.get(Calendar.MONTH) + 1) + "月" + calendarTo.get(Calendar.DATE) + "日");
        // The night count comes from DateUtil.getBetweenDays on the first and last entries, not
        // from the request's dayCount.
        int dayCount = DateUtil.getBetweenDays(calendarFrom, calendarTo);
        textNightCount.setText(getString(R.string.night_count, "" + dayCount));
    }

    /**
     * 显示查询结果Fragment
     */
    private void showResultFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        resultFragment = new HotelSearchResultFragment();
        // The fragment gets the shared request, enterprise search switched on and order type 1.
        // With enterprise search on, the fragment never shows its lower-price view.
        resultFragment.putSearchArguments(searchRequest, true, 1);
        fragmentTransaction.replace(R.id.frame_content, resultFragment);
        fragmentTransaction.commit();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are applied; a cancelled picker changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case calendarRequestCode:
                    // The calendar screen returns its picks as epoch milliseconds under
                    // extra_data. Each becomes a GMT+8 Calendar in the order returned, and later
                    // code reads the first as check-in and the last as check-out.
                    Object[] selectedDates = (Object[]) data.getExtras().get("extra_data");
                    List<Calendar> newList = new ArrayList<>();
                    for (Object time : selectedDates) {
                        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                        calendar.setTimeInMillis((Long) time);
                        newList.add(calendar);
                    }
                    // The header is redrawn only after the request has been updated and the new
                    // search started.
                    stayDates = newList;
                    applyDatesToRequest();
                    updateDateViews();
                    break;
                case cityRequestCode:
                    HotelCityModel selectedCity = (HotelCityModel) data.getSerializableExtra("city");
                    // City name and code go into the same request object; applyDatesToRequest then
                    // sends it again with the current dates, which starts a new search.
                    searchRequest.setCity_name(selectedCity.getCity_name());
                    searchRequest.setCity_code(selectedCity.getCity_code());
                    updateCityName();
                    applyDatesToRequest();
                    break;
            }
        }
    }

    /**
     * Copies the first and last stay dates into begin and end as yyyy-MM-dd and sets dayCount to
     * the list length minus one, so four calendars give 3. It then asks the fragment to search
     * again with the updated request.
     */
    private void applyDatesToRequest() {
        String start = DateUtil.getYYYY_MM_ddString(stayDates.get(0));
        String end = DateUtil.getYYYY_MM_ddString(stayDates.get(stayDates.size() - 1));
        searchRequest.setBegin(start);
        searchRequest.setEnd(end);
        searchRequest.setDayCount(stayDates.size() - 1);
        resultFragment.searchWith(searchRequest);
    }

    /**
     * Butter Knife routes taps on both views here. The work runs only when the isRealClick flag
     * inherited from BaseActivity is set after super.onClick.
     */
    @OnClick({R.id.tvCity, R.id.frame_choose_date})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (isRealClick) {
            switch (v.getId()) {
                case R.id.tvCity:
                    Intent cityIntent = new Intent(this, CityList.class);
                    // The enterprise-hotel city type selects which list CityList shows; the pick
                    // comes back under the city extra.
                    cityIntent.putExtra("city_type", CityType.CITY_TYPE_ENTERPRISE_HOTEL);
                    startActivityForResult(cityIntent, cityRequestCode);
                    break;
                case R.id.frame_choose_date:
                    // The round-trip mode from air tickets is reused so that a check-in day and a
                    // check-out day can be picked.
                    launchPickCalendar(AirTicketSearchFragment.BookingMode.ROUNDTRIP);
                    break;
            }
        }
    }

    private void launchPickCalendar(AirTicketSearchFragment.BookingMode mode) {
        Intent intentPickDate = new Intent(this, PickCalendarActivity.class);
        intentPickDate.putExtra("extra_mode", mode);
        // Sends the current range as a two-element array of first and last millis, so a one-entry
        // list sends the same time twice. An empty list sends no preset range.
        if (stayDates.size() > 0) {
            Long[] dateTimes = new Long[2];
            for (int i = 0; i < dateTimes.length; i++) {
                if (i == 0) {
                    dateTimes[0] = stayDates.get(0).getTimeInMillis();
                } else if (i == 1) {
                    dateTimes[1] = stayDates.get(stayDates.size() - 1).getTimeInMillis();
                }
            }
            intentPickDate.putExtra("extra_data", dateTimes);
        }
        intentPickDate.putExtra("pick_date_hint_type", CalendarPickerView.HintType.HOTEL);
        startActivityForResult(intentPickDate, calendarRequestCode);
    }
}
