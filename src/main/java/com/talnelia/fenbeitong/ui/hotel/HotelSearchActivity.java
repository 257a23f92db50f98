/*
 * Runs the hotel search form: the user picks a destination city (by device location or from a city
 * list), stay dates and an optional keyword, and a HotelSearchRequest is then built and passed to
 * the result screen. A location fix from AMapLocationClient goes through onLocationChanged into a
 * background city match, which sets selectedCity, lastLocation, locationKeyword and searchState. A
 * manual city choice or entry from an approval also sets searchState and selectedCity, and the
 * search button dispatches on searchState. Stay dates live in stayDates and are cached in ACache
 * between visits. The top banner is filled asynchronously by HotelCampaignListListener through
 * showCampaignBanner.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Layout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ToxicBakery.viewpager.transforms.DepthPageTransformer;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.KeyboardUtil;
import com.talnelia.fenbeitong.Utils.TaskUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.CityLocator;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.airline.TrainSearchHistory;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.activity.PickCalendarActivity;
import com.talnelia.fenbeitong.ui.airline.fragment.AirTicketSearchFragment;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.citylist.CityList;
import com.talnelia.fenbeitong.ui.citylist.CityListData;
import com.talnelia.fenbeitong.ui.citylist.model.City;
import com.talnelia.fenbeitong.ui.citylist.model.CityType;
import com.talnelia.fenbeitong.ui.citylist.model.HotelCityModel;
import com.talnelia.fenbeitong.ui.employee.MyRuleAuthorityActivity;
import com.talnelia.fenbeitong.ui.hotel.model.HasEnterpriseHotel;
import com.talnelia.fenbeitong.ui.hotel.model.HotelCampaign;
import com.talnelia.fenbeitong.ui.hotel.model.HotelSearchRequest;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.TipView;
import com.talnelia.fenbeitong.view.calendar.view.CalendarPickerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotelSearchActivity extends BaseActivity implements AMapLocationListener, com.bigkoo.convenientbanner.listener.OnItemClickListener {

    /**
     * Request codes for startActivityForResult. The keyword list and search result screens use the
     * bare literals 185 and 184, which are handled in onActivityResult.
     */
    private final int cityRequestCode = 101, dateRequestCode = 102;
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.text_check_in_date)
    TextView textCheckInDate;
    @Bind(R.id.text_night_count)
    TextView textNightCount;
    @Bind(R.id.text_check_out_date)
    TextView textCheckOutDate;
    @Bind(R.id.edit_search_hotel_keyword)
    TextView tvSearchHotelKeyword;
    @Bind(R.id.ivDelete)
    View ivDelete;
    @Bind(R.id.actionbar_right)
    Button actionbarRight;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.ll_current_location)
    LinearLayout llCurrentLocation;
    @Bind(R.id.ll_hotel_agreement_price)
    LinearLayout llHotelAgreementPrice;
    @Bind(R.id.tv_vicinity)
    TextView tvVicinity;
    @Bind(R.id.tv_check_in_week)
    TextView tvCheckInWeek;
    @Bind(R.id.tv_check_out_week)
    TextView tvCheckOutWeek;
    @Bind(R.id.frame_top_notice)
    FrameLayout frameTopNotice;
    @Bind(R.id.tip_view)
    TipView tipView;
    /**
     * Set by HotelCampaignListListener. onItemClick indexes it by banner position, matching the
     * order in which bannerUrls is built from the same list.
     */
    List<HotelCampaign> campaigns;
    @Bind(R.id.iv_hotel_banner_default)
    ImageView iv_hotel_banner_default;
    /**
     * bannerUrls is the list handed to the carousel; it is rebuilt on every non-empty campaign
     * response.
     */
    private List<String> bannerUrls, pendingBannerUrls;
    /**
     * Nights between the first and last stay date, recomputed in refreshDateViews and sent as the
     * request day count; it is 1 until the dates are drawn.
     */
    private int nightCount = 1;
    /**
     * Only the first and last entries are read, as check-in and check-out, so a picker result with
     * more entries is tolerated.
     */
    private List<Calendar> stayDates;
    private boolean fromApproval = false;
    /**
     * Mirrors of the cached dates: loadCachedDates fills them and saveDates replaces them. If
     * either is null, initStayDates starts from today.
     */
    private Calendar checkInDate = null, checkOutDate = null;
    private ArrayList<PassengerResponse> companions;
    private String cityName;
    private HotelCityModel selectedCity;
    /**
     * keyword comes from the keyword screen, the event bus or a manual city choice, and it takes
     * precedence in startSearch. locationKeyword is built from a successful location fix and is
     * used only when keyword is null.
     */
    private HotelKeywordListActivity.KeywordStructure keyword;
    private HotelKeywordListActivity.KeywordStructure locationKeyword;
    private HasEnterpriseHotel.EnterpriseCitiesBean enterpriseCity;
    public  AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption = null;
    /**
     * Set only when a location fix matches a city and cleared on a manual city choice, so its
     * coordinates are sent only for located searches.
     */
    AMapLocation lastLocation;
    /**
     * The running city-matching task, kept so that a newer fix or onDestroy can cancel it.
     */
    private AsyncTask locateTask;
    /**
     * Values of searchState. The btn_search handler blocks on stateLocateFailed and
     * stateNoPermission and searches in every other state.
     */
    private final int
            stateLocated = 0,
            stateLocateFailed = 1,
            stateNoPermission = 2,
            stateFromApproval = 3,
            stateManualCity = 4;
    /**
     * Starts at stateLocateFailed, so without a successful fix, a city choice or approval entry,
     * pressing search shows the failure dialog.
     */
    private int searchState = 1;
    /**
     * Read from the order_type extra, default 1. A value of 1 shows the rule icon and runs the
     * enterprise price check, and 2 adds query flag 1 to the request. The value is also passed to
     * the campaign, keyword and result screens.
     */
    private int orderType = 1;

    /**
     * The extra keys must match those read in readIntentExtras, initData and initStayDates.
     * order_type is not set here, so screens opened this way get orderType 1.
     */
    public static Intent createIntent(Context context, HotelCityModel city, Calendar checkIn, Calendar checkOut, boolean isFromApproval, ArrayList<PassengerResponse> companions) {

        Intent intent = new Intent(context, HotelSearchActivity.class);

        intent.putExtra("hotel_depart_city", city);

        intent.putExtra("hotel_start_time", checkIn);

        intent.putExtra("hotel_end_time", checkOut);

        intent.putExtra("extra_key_airline_is_from_approval", isFromApproval);

        intent.putParcelableArrayListExtra("extra_key_hotel_companion", companions);

        return intent;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_search);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Extras are read first because orderType decides the rule icon below and fromApproval
        // decides how initData fills the city and dates.
        readIntentExtras();
        if (orderType == 1) {
            imgRight.setVisibility(View.VISIBLE);
        } else {
            imgRight.setVisibility(View.GONE);
        }

        // initData must come before initLocation, which starts locating only if selectedCity is
        // still null. selectedCity stays null unless the screen was entered from an approval.
        initData();
        initLocation();
        initBanner();
        loadCampaigns();

        // Without an operation notice the method ends here, so both the enterprise price check and
        // the tip banner are skipped.
        if (OperationNoticeManager.getInstance().getHotelNotice() == null) {
            return;
        }

        if (orderType == 1) {
            loadEnterpriseHotel();
            if (!StringUtil.isEmpty(OperationNoticeManager.getInstance().getHotelNotice().getHotel_index_top())) {
                tipView.setVisibility(View.VISIBLE);
                tipView.setTipStr(OperationNoticeManager.getInstance().getHotelNotice().getHotel_index_top());
            }
        } else {
            if (!StringUtil.isEmpty(OperationNoticeManager.getInstance().getHotelNotice().getHotel_personal_index_top())) {
                tipView.setVisibility(View.VISIBLE);
                tipView.setTipStr(OperationNoticeManager.getInstance().getHotelNotice().getHotel_personal_index_top());
            }
        }
    }

    /**
     * Asks whether the enterprise has agreement prices. On a response with enterprise cities it
     * toggles the agreement row and keeps the city that startAgreementPriceSearch later uses. A
     * failure leaves the row as the layout set it.
     */
    private void loadEnterpriseHotel() {
        ApiRequestFactory.hasEnterpriseHotel(this, new ApiRequestListener<HasEnterpriseHotel>() {
            @Override
            public void onSuccess(HasEnterpriseHotel response) {
                if (response != null && response.getEnterprise_cities() != null) {
                    updateAgreementPriceVisibility(response);
                    enterpriseCity = response.getEnterprise_cities();
                }
            }

            @Override
            public void onFailure(long code, String message, @Nullable String detailMessage) {
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void updateAgreementPriceVisibility(HasEnterpriseHotel response) {
        if (response.isHas_enterprise_price()) {
            llHotelAgreementPrice.setVisibility(View.VISIBLE);
        } else {
            llHotelAgreementPrice.setVisibility(View.GONE);
        }
    }

    /**
     * companions is null when the extra is absent, and it is passed on unchanged to the result
     * screen.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();

        orderType = intent.getIntExtra("order_type", 1);

        fromApproval = intent.getBooleanExtra("extra_key_airline_is_from_approval", false);

        companions = intent.getParcelableArrayListExtra("extra_key_hotel_companion");

    }

    /**
     * Configures high-accuracy location with address details and a 2000 ms interval.
     * onLocationChanged stops the client on every callback, so each start yields a single fix.
     */
    private void initLocation() {
        locationClient = new AMapLocationClient(this);
        locationOption = new AMapLocationClientOption();
        locationOption.setNeedAddress(true);
        locationClient.setLocationListener(this);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        // A city supplied by an approval skips locating and is shown directly. Otherwise the label
        // shows the locating text until onLocationChanged reports.
        if (selectedCity == null) {
            tvLocation.setText("定位中");
            startLocation();

        } else {
            tvLocation.setText(selectedCity.getCity_name());
        }

    }

    private void startLocation() {
        locationClient.startLocation();
    }

    private void stopLocation() {
        locationClient.stopLocation();
    }


    /**
     * On approval entry searchState becomes stateFromApproval, so the search button works without
     * a location fix, and the city comes from the hotel_depart_city extra.
     */
    private void initData() {

        stayDates = new ArrayList<>();

        if (fromApproval) {
            searchState = stateFromApproval;
            selectedCity = (HotelCityModel) getIntent().getSerializableExtra("hotel_depart_city");
        }

        // The cache load must run before initStayDates, which falls back to today only when a
        // cached date is missing.
        loadCachedDates();
        initStayDates();

        refreshDateViews();

        CityListData.updateHotelCityList();
    }

    /**
     * Fills stayDates with exactly two dates and adjusts past ones. With today being the 10th, a
     * stay of the 8th to the 9th or the 10th becomes now to now plus one day. A stay of the 8th to
     * the 12th becomes now to the 12th, and a stay starting today or later is kept.
     */
    private void initStayDates() {
        if (fromApproval) {
            // These locals shadow the fields, so approval dates reach the cache only if the user
            // later picks dates.
            Calendar checkInDate = (Calendar) getIntent().getSerializableExtra("hotel_start_time");
            Calendar checkOutDate = (Calendar) getIntent().getSerializableExtra("hotel_end_time");
            Calendar todayDate = DateUtil.getGMT8CalenderInstance();
            // All three dates go through DateUtil.setMidnight before the before/after/equals
            // checks below. Replacement dates built in the branches keep the current time.
            DateUtil.setMidnight(checkInDate);
            DateUtil.setMidnight(checkOutDate);
            DateUtil.setMidnight(todayDate);
            if (checkInDate.before(todayDate) && (checkOutDate.before(todayDate) || checkOutDate.equals(todayDate))) {
                checkInDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                checkOutDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                checkOutDate.add(Calendar.DAY_OF_YEAR, 1);
            } else if (checkInDate.before(todayDate) && checkOutDate.after(todayDate)) {
                checkInDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            }
            stayDates.add(checkInDate);
            stayDates.add(checkOutDate);

        } else {
            // With nothing cached, check-in is now and check-out is now plus 86,400,000 ms (1000 ×
            // 60 × 60 × 24), one day later.
            if (checkInDate == null || checkOutDate == null) {
                checkInDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                checkInDate.setTimeInMillis(System.currentTimeMillis());
                checkOutDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                checkOutDate.setTimeInMillis(System.currentTimeMillis() + 1000 * 60 * 60 * 24);
            } else {
                Calendar todayDate = DateUtil.getGMT8CalenderInstance();
                DateUtil.setMidnight(checkInDate);
                DateUtil.setMidnight(checkOutDate);
                DateUtil.setMidnight(todayDate);
                if (checkInDate.before(todayDate) && (checkOutDate.before(todayDate) || checkOutDate.equals(todayDate))) {
                    checkInDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                    checkOutDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                    checkOutDate.add(Calendar.DAY_OF_YEAR, 1);
                } else if (checkInDate.before(todayDate) && checkOutDate.after(todayDate)) {
                    checkInDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                }
            }
            stayDates.add(checkInDate);
            stayDates.add(checkOutDate);


        }
    }

    /**
     * Any failure reading or casting the cache is swallowed. One or both fields stay null, which
     * initStayDates treats as no cached dates.
     */
    private void loadCachedDates() {
        try {
            checkInDate = (Calendar) ACache.get(DeviceInfo.getContext()).getAsObject("acache_key_hotel_come_date");
            checkOutDate = (Calendar) ACache.get(DeviceInfo.getContext()).getAsObject("acache_key_hotel_live_date");
        } catch (Exception e) {

        }
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1: a check-in of 5 March reads 3月5日.
     */
    private void refreshDateViews() {
        Calendar checkIn = stayDates.get(0);
        Calendar checkOut = stayDates.get(stayDates.size() - 1);

        textCheckInDate.setText(checkIn.get(Calendar.MONTH) + 1 + "月" + checkIn.get(Calendar.DAY_OF_MONTH) + "日");
        textCheckOutDate.setText(checkOut.get(Calendar.MONTH) + 1 + "月" + checkOut.get(Calendar.DAY_OF_MONTH) + "日");
        tvCheckInWeek.setText(DateUtil.getWeekDay(checkIn));
        tvCheckOutWeek.setText(DateUtil.getWeekDay(checkOut));

        // The night count drives both this label and the request day count in startSearch.
        nightCount = DateUtil.getBetweenDays(checkIn, checkOut);
        textNightCount.setText(getString(R.string.night_count, nightCount + ""));
    }

    /**
     * Its only caller is the date-picker result, so the cache holds the last picked dates; the
     * fields are updated to match the cache.
     */
    private void saveDates() {
        ACache.get(DeviceInfo.getContext()).put("acache_key_hotel_come_date", stayDates.get(0));
        ACache.get(DeviceInfo.getContext()).put("acache_key_hotel_live_date", stayDates.get(stayDates.size() - 1));

        checkInDate = stayDates.get(0);
        checkOutDate = stayDates.get(stayDates.size() - 1);
    }

    @Override
    @OnClick({R.id.img_back, R.id.btn_search, R.id.frame_hotel_choose_city,
            R.id.ll_current_location, R.id.frame_choose_date, R.id.edit_search_hotel_keyword,
            R.id.ivDelete, R.id.actionbar_right, R.id.img_right, R.id.ll_hotel_agreement_price,
            R.id.actionbar_back})
    public void onClick(View view) {
        // The base handler runs first. When the inherited isRealClick flag is false, the click is
        // ignored.
        super.onClick(view);
        if (!isRealClick) {
            return;
        }
        switch (view.getId()) {

            // Both the text button and the icon open the employee rule screen for the hotel
            // product type.
            case R.id.actionbar_right:
            case R.id.img_right:
                startActivity(new Intent(getBaseContext(), MyRuleAuthorityActivity.class).putExtra("REQUEST_KEY_SERVICE_TYPE", Constants.ProductType.HOTEL));
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.frame_hotel_choose_city:
                AnalyticsHelper.trackEvent(this, "Hotel_Destination_Click");
                Intent intent = new Intent(this, CityList.class);
                intent.putExtra("city_type", CityType.CITY_TYPE_HOTEL);
                startActivityForResult(intent, cityRequestCode);
                break;
            // Re-locate: the label shows the locating text and an empty keyword box drops the
            // stale keyword. Stopping before starting forces a fresh fix even if the client is
            // still running.
            case R.id.ll_current_location:
                setLocationText(true, "定位中");

                if (StringUtil.isEmpty(tvSearchHotelKeyword.getText().toString())) {
                    keyword = null;
                }
                stopLocation();
                startLocation();

                break;
            case R.id.frame_choose_date:
                AnalyticsHelper.trackEvent(this, "Hotel_Filter_Date");
                openDatePicker(AirTicketSearchFragment.BookingMode.ROUNDTRIP);
                break;
            case R.id.edit_search_hotel_keyword:


                // The keyword screen needs a city code and name, so it is blocked until a city is
                // known; its result comes back as request 185.
                if (selectedCity == null) {
                    ToastUtil.show(this, "请先选择城市");
                    return;
                }
                intent = HotelKeywordListActivity.createIntent(this, keyword, selectedCity.getCity_name(), selectedCity.getCity_code(), orderType);

                startActivityForResult(intent, 185);
                break;
            case R.id.btn_search:
                // stateLocated (0) is not listed and falls into default, so a located search
                // proceeds like a manual or approval one.
                switch (searchState) {
                    case stateLocateFailed:
                        DialogUtil.build1BtnDialog(this, "当前位置信息获取失败，请重新尝试定位或手动选取目的地", "知道了", true, v -> {
                        }).show();
                        break;
                    case stateNoPermission:
                        showLocationPermissionDialog();
                        break;
                    case stateManualCity:
                    case stateFromApproval:
                    default:
                        AnalyticsHelper.trackEvent(this, "Hotel_Search");
                        startSearch();
                        break;
                }
                break;
            // Clearing the keyword also sets city_code back to parent_id when the parent name
            // contains 重庆, matching what a city-list pick does.
            case R.id.ivDelete:
                keyword = null;
                tvSearchHotelKeyword.setText(null);

                ivDelete.setVisibility(View.INVISIBLE);
                if (selectedCity.getParent_name()!=null && selectedCity.getParent_name().contains("重庆")){
                    selectedCity.setCity_code(selectedCity.getParent_id()+"");
                }
                break;
            case R.id.ll_hotel_agreement_price:
                startAgreementPriceSearch();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Builds the request from selectedCity, stayDates, lastLocation and either keyword or
     * locationKeyword, then opens the result screen with request 184. That screen's keyword result
     * is handled like the keyword screen's.
     */
    private void startSearch() {


        KeyboardUtil.hideInput(this);

        HotelSearchRequest request = new HotelSearchRequest();

        // A missing city aborts with a toast before anything is sent, so the code below can assume
        // selectedCity is set.
        if (selectedCity == null) {
            ToastUtil.show(this, "请先选择城市");
            return;
        } else {
            request.setCity_code(selectedCity.getCity_code());
            request.setCity_name(selectedCity.getCity_name());
            request.setDistrict_code(selectedCity.getSelf_city_code());
        }

        if (selectedCity != null) {
            request.setCity_name(selectedCity.getCity_name());
        } else {
            request.setCity_name(cityName);
        }

        request.setFirst_search(true);
        request.setBegin(DateUtil.getYYYY_MM_ddString(stayDates.get(0)));
        request.setEnd(DateUtil.getYYYY_MM_ddString(stayDates.get(stayDates.size() - 1)));
        // Device coordinates go into both lat/lng and point_lat/point_lng. They are null when the
        // city was chosen manually, since that clears lastLocation.
        request.setLat(lastLocation == null ? null : BigDecimal.valueOf(lastLocation.getLatitude()));
        request.setLng(lastLocation == null ? null : BigDecimal.valueOf(lastLocation.getLongitude()));
        request.setPoint_lat(lastLocation == null ? null : BigDecimal.valueOf(lastLocation.getLatitude()));
        request.setPoint_lng(lastLocation == null ? null : BigDecimal.valueOf(lastLocation.getLongitude()));
        request.setDayCount(nightCount);

        // The keyword type picks which request fields carry it. Type 3 sends the name as keyword
        // with hot_spot 1, type 2 sends brands plus search text, and type 1 sends keyword plus
        // code. Types 11 and 18 send site value, type and search text, and type 12 sends value and
        // text only when the value is non-empty. Any other type sends only the keyword name.
        if (keyword != null) {
            if (keyword.getType() == 3) {
                try {
                    request.setKeyword(keyword.getName());
                    request.setHot_spot("1");
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else if (keyword.getType() == 2) {
                request.setBrands(keyword.getValue());
                request.setSearch_txt(keyword.getName());
            } else if (keyword.getType() == 1) {
                request.setKeyword(keyword.getName());
                request.setCode(keyword.getValue());
            } else if (keyword.getType() == 11){
                request.setSearch_txt(keyword.getName());
                request.setSite_value(keyword.getValue());
                request.setSite_type(keyword.getType()+"");
            }else if (keyword.getType() == 12){
                if (!StringUtil.isEmpty(keyword.getValue())){
                    request.setSite_value(keyword.getValue());
                    request.setSearch_txt(keyword.getName());
                }
                request.setSite_type(keyword.getType()+"");
            }else if (keyword.getType() == 18){
                request.setSite_value(keyword.getValue());
                request.setSite_type(keyword.getType()+"");
                request.setSearch_txt(keyword.getName());
            }else {
                request.setKeyword(keyword.getName());
            }
        } else if (locationKeyword != null) {
            try {
                request.setLng(new BigDecimal(locationKeyword.getTag()));
                request.setLat(new BigDecimal(locationKeyword.getCode()));
                request.setLocationPoi(true);
                request.setHot_spot("1");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // An empty city code does not stop the search; it is only reported to analytics.
        if (selectedCity.getCity_code() == null) {
            AnalyticsHelper.trackEventWithReason(this, "City_Code_Null", "点击搜索City_code为空", "120");
        }
        if (orderType == 2) {
            request.setQuery_flags(1);
        }
        // The chosen city is stored as JSON in the recent-city history under orderType before the
        // result screen opens.
        TrainSearchHistory.getInstance().saveRecentCity(orderType, 4, JSON.toJSONString(selectedCity), selectedCity.getName());

        Intent intent = HotelSearchResultActivity.createIntent(HotelSearchActivity.this, request, companions, keyword, orderType);

        startActivityForResult(intent, 184);
    }

    /**
     * 开启企业差标价的搜索
     */
    private void startAgreementPriceSearch() {
        // Ignores the dates picked on this screen: the search always runs from now to now plus one
        // day, with the night count that getBetweenDays gives for that pair. The city comes from
        // enterpriseCity, which only loadEnterpriseHotel sets.
        HotelSearchRequest request = new HotelSearchRequest();

        Calendar checkIn = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        checkIn.setTimeInMillis(System.currentTimeMillis());

        Calendar checkOut = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        checkOut.setTimeInMillis(System.currentTimeMillis() + 1000 * 60 * 60 * 24);

        int nightCount = DateUtil.getBetweenDays(checkIn, checkOut);

        request.setBegin(DateUtil.getYYYY_MM_ddString(checkIn));
        request.setEnd(DateUtil.getYYYY_MM_ddString(checkOut));
        request.setDayCount(nightCount);
        request.setCity_code(enterpriseCity.getCity_code());
        request.setCity_name(enterpriseCity.getCity_name());

        Intent intent = HotelSearchResultForAgreementPriceActivity.createIntent(this, request);

        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave all state unchanged.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case dateRequestCode:
                    // The picker returns boxed longs in extra_data. Each becomes a GMT+8 Calendar,
                    // and the new list replaces stayDates, is cached and is redrawn.
                    Object[] objectArray = (Object[]) data.getExtras().get("extra_data");

                    List<Calendar> dates = new ArrayList<>();
                    for (Object aObjectArray : objectArray) {
                        long time = (long) aObjectArray;
                        Calendar date = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                        date.setTimeInMillis(time);
                        dates.add(date);
                    }
                    stayDates = dates;
                    saveDates();
                    refreshDateViews();
                    break;
                case cityRequestCode:
                    // A manual pick makes search possible without location and drops all location
                    // state, so startSearch sends no device coordinates or POI.
                    searchState = stateManualCity;
                    lastLocation = null;
                    locationKeyword = null;
                    selectedCity = (HotelCityModel) data.getSerializableExtra("city");
                    // keyword becomes non-null even when its name is empty, so startSearch takes
                    // the keyword branch instead of locationKeyword.
                    keyword = new HotelKeywordListActivity.KeywordStructure();
                    resetLocationStyle();
                    // For a 重庆 sub-area whose own name differs from the parent, or for any city
                    // whose code equals its parent id, the label shows the parent and the keyword
                    // box shows the sub-area name. Otherwise the city name is shown and the
                    // keyword is cleared.
                    if (selectedCity.getParent_name() != null && !selectedCity.getParent_name().equals(selectedCity.getSelf_city_name()) && selectedCity.getParent_name().contains("重庆")){
                        tvLocation.setText(selectedCity.getParent_name());
                        tvSearchHotelKeyword.setText(selectedCity.getSelf_city_name());
                        keyword.setName(selectedCity.getSelf_city_name());
                    }else if (selectedCity.getParent_name() != null && selectedCity.getCity_code().equals(selectedCity.getParent_id()+"")){
                        tvLocation.setText(selectedCity.getParent_name());
                        tvSearchHotelKeyword.setText(selectedCity.getSelf_city_name());
                        keyword.setName(selectedCity.getSelf_city_name());
                    }else {
                        tvLocation.setText(selectedCity.getCity_name());
                        tvSearchHotelKeyword.setText("");
                        keyword.setName("");
                    }
                    // Parent names containing 重庆 then take the parent's code and name, so the
                    // search uses the parent city with the sub-area as keyword.
                    if (selectedCity.getParent_name() != null && selectedCity.getParent_name().contains("重庆")){
                        selectedCity.setCity_code(selectedCity.getParent_id()+"");
                        selectedCity.setCity_name(selectedCity.getParent_name());
                    }
                    ivDelete.setVisibility(tvSearchHotelKeyword.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                    break;
                case 184:
                case 185:
                    // Both the keyword screen and the result screen return RESULT_KEY_KEYWORD. A
                    // null keyword clears the box and hides the delete icon.
                    keyword = data.getParcelableExtra("RESULT_KEY_KEYWORD");
                    tvSearchHotelKeyword.setText(keyword == null ? null : keyword.getName());

                    ivDelete.setVisibility(tvSearchHotelKeyword.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                    break;
            }
        }

    }

    /**
     * Passes the current first and last dates as preselected millis; the picker answers with
     * dateRequestCode.
     */
    private void openDatePicker(AirTicketSearchFragment.BookingMode mode) {
        Intent intent = new Intent(this, PickCalendarActivity.class);
        intent.putExtra("extra_mode", mode);

        if (stayDates.size() > 0) {
            Long[] dateArray = new Long[2];
            for (int i = 0; i < dateArray.length; i++) {
                if (i == 0) {
                    dateArray[i] = stayDates.get(0).getTimeInMillis();
                } else if (i == 1) {
                    dateArray[i] = stayDates.get(stayDates.size() - 1).getTimeInMillis();
                }

            }

            intent.putExtra("extra_data", dateArray);
        }


        intent.putExtra("pick_date_hint_type",
                CalendarPickerView.HintType.HOTEL);
        startActivityForResult(intent, dateRequestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location and cancels a pending city match, so that neither calls back into a
        // destroyed screen.
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        if (locateTask != null) {
            locateTask.cancel(true);
        }
    }

    /**
     * Matches the fix's city and district names to a hotel city on a background thread. The
     * previous task is cancelled first, so only the latest fix updates state.
     */
    @SuppressLint("StaticFieldLeak")
    public void handleLocation(AMapLocation location) {
        if (locateTask != null) {
            locateTask.cancel(true);
        }
        locateTask = new AsyncTask<String, Void, City>() {
            @Override
            protected City doInBackground(String... strings) {
                String cityName = strings[0];
                String districtName = strings[1];
                CityLocator cityLocator = CityLocator.getInstance(HotelSearchActivity.this);
                return cityLocator.setCityType(CityType.CITY_TYPE_HOTEL).findMatchingCity(cityName, districtName);
            }

            @Override
            protected void onPostExecute(City city) {
                super.onPostExecute(city);
                if (city == null) {
                    AnalyticsHelper.trackEventWithReason(HotelSearchActivity.this, "Locate_Failed_Reason", "城市为空", "110");
                    showLocationError("定位失败请重试");
                    searchState = stateLocateFailed;
                    locationKeyword = null;
                } else {
                    searchState = stateLocated;
                    lastLocation = location;
                    selectedCity = (HotelCityModel) city;
                    if (!HotelSearchActivity.this.isFinishing()) {
                        setLocationText(false, location.getPoiName());
                    }
                    locationKeyword = new HotelKeywordListActivity.KeywordStructure();
                    locationKeyword.setName(location.getPoiName());
                    locationKeyword.setCode(String.valueOf(location.getLatitude()));
                    locationKeyword.setTag(String.valueOf(location.getLongitude()));
                    locationKeyword.setType(3);
                }
            }
        };
        TaskUtil.executeAsyncTask(locateTask, new String[]{location.getCity(), location.getDistrict()});
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        locationClient.stopLocation();
        if (location != null) {

            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                handleLocation(location);
            } else if (location.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                showLocationError("未开启定位");
                searchState = stateNoPermission;
                locationKeyword = null;
            } else {
                AnalyticsHelper.trackEventWithReason(this, "Locate_Failed_Reason", location.getErrorInfo(), "" + location.getErrorCode());
                showLocationError("定位失败请重试");

                searchState = stateLocateFailed;
                locationKeyword = null;
            }
        }
    }

    /**
     * Opens the system app-details page for this package, where location permission can be
     * granted.
     */
    private void openAppSettings() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    private void showLocationPermissionDialog() {
        DialogUtil.build2BtnDialog(this, "该服务需要使用定位功能，请前往设置允许云途使用定位服务", "知道了", "去设置", true, new DialogUtil.DialogListener2Btn() {
            @Override
            public void onPositiveClick(View v) {
            }

            // Only this callback acts: it opens the app settings and closes this screen, while the
            // other callback does nothing.
            @Override
            public void onNegativeClick(View v) {
                openAppSettings();
                HotelSearchActivity.this.finish();
            }
        }).show();
    }

    /**
     * Restores the normal location label styling after a manual city pick and hides the vicinity
     * label.
     */
    private void resetLocationStyle() {
        tvVicinity.setVisibility(View.GONE);
        tvLocation.setTextSize(DensityUtil.px2dip(this, getResources().getDimension(R.dimen.dimen_22)));
        tvLocation.setTextColor(getResources().getColor(R.color.color_333333));
    }

    /**
     * A textViewType of true hides the vicinity label, as for the locating text; false shows it
     * next to a POI name.
     */
    private void setLocationText(boolean textViewType, String text) {
        if (textViewType) {
            tvVicinity.setVisibility(View.GONE);
        } else {
            tvVicinity.setVisibility(View.VISIBLE);
        }
        tvLocation.setText(text);
        // Posted so the check runs after the new text is laid out. If the last line is ellipsized,
        // both labels shrink to dimen_16; otherwise they return to dimen_22. Sizes pass through
        // px2dip because setTextSize(float) takes scaled pixels.
        tvLocation.post(new Runnable() {
            @Override
            public void run() {
                Layout l = tvLocation.getLayout();
                if (l != null) {
                    int lines = l.getEllipsisCount(tvLocation.getLineCount() - 1);
                    if (lines > 0) {
                        tvLocation.setTextSize(DensityUtil.px2dip(getBaseContext(), getResources().getDimension(R.dimen.dimen_16)));
                        tvVicinity.setTextSize(DensityUtil.px2dip(getBaseContext(), getResources().getDimension(R.dimen.dimen_16)));
                    } else {
                        tvLocation.setTextSize(DensityUtil.px2dip(getBaseContext(), getResources().getDimension(R.dimen.dimen_22)));

                        tvVicinity.setTextSize(DensityUtil.px2dip(getBaseContext(), getResources().getDimension(R.dimen.dimen_22)));
                    }
                }
            }
        });


        tvLocation.setTextColor(getResources().getColor(R.color.color_333333));
    }

    /**
     * Error styling: the vicinity label is hidden, the size is the normal one, and colour cc marks
     * the failure.
     */
    private void showLocationError(String text) {
        tvVicinity.setVisibility(View.GONE);
        tvLocation.setText(text);
        tvLocation.setTextSize(DensityUtil.px2dip(this, getResources().getDimension(R.dimen.dimen_22)));
        tvLocation.setTextColor(getResources().getColor(R.color.cc));
    }

    /**
     * Both lists must exist before any campaign response arrives, since updateBanner clears and
     * fills them; loadCampaigns runs after this in onCreate.
     */
    private void initBanner() {
        bannerUrls = new ArrayList<String>();
        pendingBannerUrls = new ArrayList<>();

        convenientBanner.setPageIndicator(new int[]{R.drawable.dot_unselected, R.drawable.dot_selected})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(this)
                .setPageTransformer(new DepthPageTransformer());

    }

    /**
     * POSTING delivers on the sender's thread, so this event must be posted from the main thread
     * because it updates views. Null events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(HotelKeywordListActivity.KeywordStructure keywordStructure) {
        if (keywordStructure != null) {
            keyword = keywordStructure;
            tvSearchHotelKeyword.setText(keyword == null ? null : keyword.getName());

            ivDelete.setVisibility(tvSearchHotelKeyword.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        }

    }

    // 供活动列表回调刷新轮播图
    static void showCampaignBanner(HotelSearchActivity activity, List<HotelCampaign> response) {
        activity.updateBanner(response);
    }

    private void updateBanner(List<HotelCampaign> response) {
        // A null or empty response shows the default image instead of the carousel.
        if (response == null || response.size() == 0) {
            iv_hotel_banner_default.setVisibility(View.VISIBLE);
            convenientBanner.setVisibility(View.GONE);
        } else {
            iv_hotel_banner_default.setVisibility(View.GONE);
            convenientBanner.setVisibility(View.VISIBLE);
            pendingBannerUrls.clear();
            bannerUrls.clear();
            for (HotelCampaign campain : response) {
                bannerUrls.add(campain.getCampaign_image());
            }
            // Loop and indicator settings are posted 10 ms later through DeviceInfo's handler. One
            // image disables looping and hides the dots, and more than one enables both.
            if (bannerUrls.size() == 1) {
                DeviceInfo.getHandler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                convenientBanner.setCanLoop(false);
                                convenientBanner.setPointViewVisible(false);
                            }
                        }, 10L
                );
            } else {
                DeviceInfo.getHandler()
                        .postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        convenientBanner.setCanLoop(true);
                                        convenientBanner.setPointViewVisible(true);
                                    }
                                },
                                10L);
            }
        }
        // Pages are set for any non-null response, with each holder loading one URL from
        // bannerUrls.
        if (response != null) {
            convenientBanner.setPages(
                    new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                        @Override
                        public Object createHolder() {
                            return new BannerHolder();
                        }
                    }, bannerUrls);
        }
    }

    @Override
    public void onItemClick(int position) {
        // position indexes campaigns directly, relying on bannerUrls having been built from that
        // same list in the same order.
        startActivity(HotelCampaignActivity.getStartIntent(this, orderType, campaigns.get(position).getCampaign_id()));
    }

    private void loadCampaigns() {
        // orderType is sent as a string. The listener stores the result and posts the banner
        // update.
        ApiRequestFactory.getHoteCampaignList(this, orderType + "", 123L, new HotelCampaignListListener(this));
    }

    /**
     * Carousel page: one ImageView per page, filled from a URL by Glide.
     */
    private class BannerHolder implements com.bigkoo.convenientbanner.holder.Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Glide is given the application context, so image loads are tied to the application's
            // lifecycle rather than this activity's. The placeholder shows until the image loads.
            Glide
                    .with(HotelSearchActivity.this.getApplicationContext())
                    .load(Uri.parse(data))
                    .placeholder(R.drawable.holder_banner)
                    .into(imageView);

        }
    }
}
