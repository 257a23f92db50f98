/*
 * Runs the train ticket search screen: it picks departure and destination stations and a travel
 * date, shows recent searches, and launches the result page. onCreate reads the launch extras,
 * then setupViews fills cities and date from a change-ticket order, the last cached search or
 * fixed defaults, and lets approval extras override all of these. onResume reloads the history
 * list from ACache under a key chosen by orderType, and doSearch writes both that history and the
 * last request back to ACache. City and date choices come back through onActivityResult, and
 * swapCities exchanges the two city models so departureCity keeps meaning the actual departure
 * station when a search is built.
 */
package com.talnelia.fenbeitong.ui.train;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.AnimatorUtil;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.airline.TrainSearchHistory;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.ui.airline.activity.PickCalendarActivity;
import com.talnelia.fenbeitong.ui.airline.fragment.AirTicketSearchFragment;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.citylist.CityList;
import com.talnelia.fenbeitong.ui.citylist.CityListData;
import com.talnelia.fenbeitong.ui.citylist.model.CityType;
import com.talnelia.fenbeitong.ui.citylist.model.TrainCityModel;
import com.talnelia.fenbeitong.ui.couponview.NoticeHelper;
import com.talnelia.fenbeitong.ui.employee.MyRuleAuthorityActivity;
import com.talnelia.fenbeitong.ui.train.adapter.TrainHistoryAdapter;
import com.talnelia.fenbeitong.ui.train.model.SearchTrainRequest;
import com.talnelia.fenbeitong.ui.train.model.TrainChangeTicketInfo;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * 火车订票主页面
 */
public class TrainActivity extends BaseActivity {

    /**
     * Filled by the generated ViewBinder during ButterKnife.bind in onCreate and nulled again by
     * its unbind, so these fields are only usable between the two calls.
     */
    @Bind(R.id.text_departure_city)
    TextView textDepartureCity;
    @Bind(R.id.linear_departure)
    LinearLayout linearDeparture;
    @Bind(R.id.text_destination_city)
    TextView textDestinationCity;
    @Bind(R.id.linear_destination)
    LinearLayout linearDestination;
    @Bind(R.id.img_swap_city)
    ImageView imgSwapCity;
    @Bind(R.id.frame_train_choose_city)
    FrameLayout frameTrainChooseCity;
    @Bind(R.id.text_get_on_date)
    TextView textGetOnDate;
    @Bind(R.id.frame_choose_date)
    FrameLayout frameChooseDate;
    @Bind(R.id.switch_fast)
    ImageView switchFast;
    @Bind(R.id.frame_top_notice)
    FrameLayout frameTopNotice;
    @Bind(R.id.actionbar_right)
    Button actionbarRight;
    @Bind(R.id.tv_week)
    TextView tvWeek;
    @Bind(R.id.recyler_history)
    RecyclerView recyler_history;
    @Bind(R.id.ll_check_fast)
    RelativeLayout llCheckFast;

    /**
     * Holds at least one date while the screen is shown: updateDateText and pickDate read element
     * 0, while doSearch reads the last element.
     */
    private List<Calendar> travelDates;//出发日期
    private TrainCityModel departureCity, destinationCity;//出发目的城市
    /**
     * isCitySwapped flips on every swap and decides how history picks are written to the labels;
     * isCityTextSwapped is the value returned by AnimatorUtil.swapCity and decides which label a
     * newly picked city goes to.
     */
    private boolean isCitySwapped, isCityTextSwapped;//是否交换标志位
    /**
     * The three request codes are matched in onActivityResult to tell a departure pick, a
     * destination pick and a date pick apart.
     */
    private final int requestCodeDeparture = 101;//请求码 出发地
    private final int requestCodeDestination = 103;//请求码 目的地
    private final int requestCodeDate = 102;//请求码 出行日期

    private String approvalDepartCity;
    private String approvalArrivalCity;
    private String approvalDepartDate;
    private boolean isFromApproval;
    private TrainChangeTicketInfo changeTicketInfo;
    private boolean isChangeOrder = false;
    /**
     * Defaults to 1; the value 2 selects the private history cache key, the personal notice texts
     * and an action bar without the right-hand entry.
     */
    private int orderType = 1;
    private ArrayList<PassengerResponse> companions;
    /**
     * Shown whenever the user tries to change stations while editing a change-ticket order.
     */
    private static String changeRestrictionMessage = "改签不能修改出发到达车站,如有需求请退票后重买";

    TrainHistoryAdapter historyAdapter;
    /**
     * After onResume, searchHistory holds up to three saved searches plus a trailing clear-history
     * entry, or is empty when nothing is cached.
     */
    private String searchHistoryJson = "";
    List<SearchTrainRequest> searchHistory;

    /**
     * The extra keys written here are read back in readIntentExtras and must match exactly,
     * including the spelling of the date key.
     */
    public static Intent createSearchIntent(Context context, String intent_train_depart_city, String intent_train_arrival_city,
                                            String intent_trian_depart_date, boolean intentFromFlightApprovalPage,
                                            ArrayList<PassengerResponse> companions) {

        Intent intent = new Intent(context, TrainActivity.class);
        intent.putExtra("train_depart_city", intent_train_depart_city);
        intent.putExtra("train_arrival_city", intent_train_arrival_city);
        intent.putExtra("trian_depart_date", intent_trian_depart_date);
        intent.putExtra("extra_key_airline_is_from_approval", intentFromFlightApprovalPage);
        intent.putParcelableArrayListExtra("extra_key_train_companion", companions);
        return intent;
    }

    /**
     * Passing null for changeTicketInfo is allowed; readIntentExtras then leaves isChangeOrder
     * false and the screen behaves as a normal search.
     */
    public static Intent createChangeIntent(Context context, @Nullable TrainChangeTicketInfo changeTicketInfo, int order_type) {
        Intent intent = new Intent(context, TrainActivity.class);
        intent.putExtra("train_change_order_info", changeTicketInfo);
        intent.putExtra("order_type", order_type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before setupViews, which writes to the bound views, and
        // readIntentExtras must come before setupViews, which branches on the flags it sets.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train);
        ButterKnife.bind(this);
        readIntentExtras();
        setupViews();
        // With orderType 2 the right action bar text is empty; otherwise it shows the permissions
        // entry handled by the actionbar_right case in onClick.
        if(orderType==2){
            initActionBar("预订火车票", "");
        }else{
            initActionBar("预订火车票", "我的权限");
        }

        // Runs after setupViews, so this color replaces the one setupViews set on the same button.
        actionbarRight.setTextColor(getResources().getColor(R.color.c002));
    }

    /**
     * The three approval strings are read only when the approval flag is true; otherwise they stay
     * null and setupViews never reads them.
     */
    private void readIntentExtras() {
        orderType = getIntent().getIntExtra("order_type", 1);
        changeTicketInfo = (TrainChangeTicketInfo) getIntent().getParcelableExtra("train_change_order_info");
        isChangeOrder = changeTicketInfo != null;
        isFromApproval = getIntent().getBooleanExtra("extra_key_airline_is_from_approval", false);
        if (isFromApproval) {
            approvalDepartDate = getIntent().getStringExtra("trian_depart_date");
            approvalDepartCity = getIntent().getStringExtra("train_depart_city");
            approvalArrivalCity = getIntent().getStringExtra("train_arrival_city");
        }
        companions = getIntent().getParcelableArrayListExtra("extra_key_train_companion");
    }

    private void setupViews() {

        actionbarRight.setTextColor(getResources().getColor(R.color.cc4c5cc));


        // In a change-ticket order the station labels get a separate color to show that they
        // cannot be edited.
        if (isChangeOrder) {
            initActionBar("改签", "");
            textDepartureCity.setTextColor(getResources().getColor(R.color.c006));
            textDestinationCity.setTextColor(getResources().getColor(R.color.c006));
        }
        travelDates = new ArrayList<>();
        // Today in the GMT+8 zone is the default date, used unless a change order, a cached search
        // or approval extras replace it.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        calendar.setTimeInMillis(System.currentTimeMillis());
        travelDates.add(calendar);
        departureCity = new TrainCityModel();
        destinationCity = new TrainCityModel();

        // Sources are applied in order: change-order stations and start date, otherwise Beijing
        // and Shanghai overridden by restoreLastSearch when a cached request exists, and approval
        // extras last, so they win over both.
        if (isChangeOrder && changeTicketInfo != null) {
            departureCity.setCh_name(changeTicketInfo.getOrderDetail().getRoute_info().getFrom_station_name());
            destinationCity.setCh_name((changeTicketInfo.getOrderDetail().getRoute_info().getTo_station_name()));
            travelDates.clear();
            travelDates.add(DateUtil.getCalendaryyyyMMdd(changeTicketInfo.getOrderDetail().getRoute_info().getTrain_start_date()));
        } else {
            departureCity.setCh_name("北京");
            destinationCity.setCh_name("上海");
            restoreLastSearch();
        }
        if (isFromApproval) {
            departureCity = new TrainCityModel();
            // An empty approval city falls back to the same default as a plain search; for
            // example, an empty departure with arrival Hangzhou gives Beijing to Hangzhou.
            if (StringUtil.isEmpty(approvalDepartCity)) {
                departureCity.setCh_name("北京");
            } else {
                departureCity.setCh_name(approvalDepartCity);
            }
            destinationCity = new TrainCityModel();
            if (StringUtil.isEmpty(approvalArrivalCity)) {
                destinationCity.setCh_name("上海");
            } else {
                destinationCity.setCh_name(approvalArrivalCity);
            }
            travelDates.clear();
            travelDates.add(DateUtil.getCalendarFromString_YYYY_MM_DD(approvalDepartDate));
        }
        // Labels are set here from the final models, after every source above has had its turn.
        updateDateText();
        textDepartureCity.setText(departureCity.getCh_name());
        textDestinationCity.setText(destinationCity.getCh_name());


        // orderType 1 shows the headline and banner URL from the notice configuration; any other
        // value shows the personal variants.
        if (orderType == 1) {
            NoticeHelper.showTopNotice(this,
                    frameTopNotice,
                    OperationNoticeManager.getInstance().getTrainNotice().getSearch_navbar_info().getHeadline(),
                    OperationNoticeManager.getInstance().getTrainNotice().getSearch_navbar_info().getBanner_url());
        } else {
            NoticeHelper.showTopNotice(this,
                    frameTopNotice,
                    OperationNoticeManager.getInstance().getTrainNotice().getSearch_navbar_info().getHeadline_personal(),
                    OperationNoticeManager.getInstance().getTrainNotice().getSearch_navbar_info().getBanner_personal_url());
        }


        CityListData.updateTrainCityList();

        historyAdapter = new TrainHistoryAdapter();
        // A horizontal list, so recent searches appear in one row above the search form.
        recyler_history.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyler_history.setAdapter(historyAdapter);
        historyAdapter.setNewData(searchHistory);
        // Positions match searchHistory, whose last item is the clear entry; with three searches
        // the list has four items, so position 3 opens the clear dialog.
        recyler_history.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, int position) {
                // the last item is the "clear history" entry
                if (historyAdapter.getData().size() == position + 1) {
                    DialogUtil.build2BtnDialog(TrainActivity.this, "确定要清除吗", TrainActivity.this.getString(R.string.cancel), TrainActivity.this.getString(R.string.confirm), true, new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View view) {

                        }

                        @Override
                        public void onNegativeClick(View view) {
                            // Clearing empties both the cached JSON under the orderType key and
                            // the in-memory list, so the next onResume also finds no history.
                            if(orderType==2){
                                ACache.get(DeviceInfo.getContext()).put("train_private_search_history", "");
                            }else{
                                ACache.get(DeviceInfo.getContext()).put("train_search_history", "");
                            }

                            searchHistoryJson="";
                            searchHistory.clear();
                            historyAdapter.setNewData(searchHistory);
                        }
                    }).show();
                } else {
                    // In a change-ticket order stations are fixed, so history items only show the
                    // restriction message.
                    if (isChangeOrder) {
                        ToastUtil.show(TrainActivity.this, changeRestrictionMessage);
                        return;
                    }
                    // The names are written into the existing models rather than new ones, so any
                    // other fields of those models are kept.
                    departureCity.setCh_name(searchHistory.get(position).getFrom_station_chinesename());
                    destinationCity.setCh_name(searchHistory.get(position).getTo_station_chinesename());

                    // After an odd number of swaps the texts are written crosswise, the same way
                    // onActivityResult does for swapped labels.
                    if (isCitySwapped) {
                        textDepartureCity.setText(destinationCity.getCh_name());
                        textDestinationCity.setText(departureCity.getCh_name());
                    } else {
                        textDepartureCity.setText(departureCity.getCh_name());
                        textDestinationCity.setText(destinationCity.getCh_name());
                    }

                }

            }
        });


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume so searches saved by doSearch before leaving the screen appear
        // when the user comes back.
        if (orderType == 2) {
            searchHistoryJson = ACache.get(DeviceInfo.getContext()).getAsString("train_private_search_history");
        } else {
            searchHistoryJson = ACache.get(DeviceInfo.getContext()).getAsString("train_search_history");
        }
        if(!ListUtil.isEmpty(searchHistory)) searchHistory.clear();
        if (!StringUtil.isEmpty(searchHistoryJson)) {
            // Only the first three stored searches are kept; for example, five stored entries
            // become three plus the clear entry, giving four items.
            searchHistory = JSON.parseArray(searchHistoryJson, SearchTrainRequest.class);
            if (searchHistory.size() > 3) {
                searchHistory = searchHistory.subList(0, 3);
            }
            SearchTrainRequest clearEntry = new SearchTrainRequest();
            clearEntry.setFrom_station_chinesename("清除历史");
            searchHistory.add(clearEntry);

        }else{
            // An empty or missing cache value gives an empty list, so no clear entry is shown.
            searchHistory = new ArrayList<>();
        }
        historyAdapter.setNewData(searchHistory);

    }

    /**
     * Restores the request that doSearch cached under train_search_request1; it is skipped when
     * there is none or its departure name is empty.
     */
    private void restoreLastSearch() {
        try {
            final SearchTrainRequest trainRequest = (SearchTrainRequest) ACache.get(DeviceInfo.getContext()).getAsObject("train_search_request1");
            if (trainRequest != null && !StringUtil.isEmpty(trainRequest.getFrom_station_chinesename())) {
                departureCity.setCh_name(trainRequest.getFrom_station_chinesename());
                destinationCity.setCh_name(trainRequest.getTo_station_chinesename());
                textDepartureCity.setText(departureCity.getCh_name());
                textDestinationCity.setText(destinationCity.getCh_name());
                Calendar requestDate = DateUtil.getCalendarFromString_YYYY_MM_DD(trainRequest.getTrain_date());
                // The cached date is used only when it is more than one day (86,400,000 ms) after
                // now; a cached date of today or earlier leaves today in place.
                if (requestDate.getTimeInMillis() > System.currentTimeMillis() + 24 * 60 * 60L * 1000) {
                    travelDates.clear();
                    travelDates.add(requestDate);
                    updateDateText();
                }
                // Train type 1 is the high-speed-only filter, restored as the selected state of
                // the switch that doSearch reads back.
                if (trainRequest.getTrainType() == 1) {
                    switchFast.setSelected(true);
                } else {
                    switchFast.setSelected(false);
                }
            }
        } catch (Exception ex) {
            // Any failure reading or parsing the cache is only logged, and whatever was applied
            // before it stays on screen.
            ex.printStackTrace();
        }

    }

    @Override
    @OnClick({R.id.linear_departure, R.id.linear_destination, R.id.img_swap_city, R.id.frame_choose_date, R.id.btn_train_search, R.id.actionbar_right, R.id.ll_check_fast})
    public void onClick(View view) {
        // The base class handles the click first; the switch then acts only on ids bound to this
        // method.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.actionbar_right:
                // Opens the permissions page for the train product type.
                startActivity(new Intent(getBaseContext(), MyRuleAuthorityActivity.class).putExtra("REQUEST_KEY_SERVICE_TYPE", Constants.ProductType.TRAIN));
                break;
            case R.id.linear_departure: //选择出发城市
                // Station changes are blocked in change-ticket orders; the break skips the city
                // picker.
                if (isChangeOrder) {
                    ToastUtil.show(TrainActivity.this, changeRestrictionMessage);
                    break;
                }
                Intent intent1 = new Intent(TrainActivity.this, CityList.class);
                intent1.putExtra("city_type", CityType.CITY_TYPE_TRAIN);
                intent1.putExtra("order_type", orderType);
                // The picked city comes back in onActivityResult under requestCodeDeparture as the
                // serializable extra city.
                startActivityForResult(intent1, requestCodeDeparture);
                break;
            case R.id.linear_destination: //选择目的城市
                if (isChangeOrder) {
                    ToastUtil.show(TrainActivity.this, changeRestrictionMessage);
                    break;
                }
                Intent intent3 = new Intent(TrainActivity.this, CityList.class);
                intent3.putExtra("city_type", CityType.CITY_TYPE_TRAIN);
                intent3.putExtra("order_type", orderType);
                startActivityForResult(intent3, requestCodeDestination);
                break;
            case R.id.img_swap_city: //交换车站
                if (isChangeOrder) {
                    ToastUtil.show(TrainActivity.this, changeRestrictionMessage);
                    break;
                }
                swapCities();
                break;
            case R.id.frame_choose_date: //选择出发日期
                // The booking mode argument has no effect, because pickDate always sends one-way
                // mode.
                pickDate(AirTicketSearchFragment.BookingMode.ONEWAY);
                break;
            case R.id.ll_check_fast:
                AnalyticsHelper.trackEvent(TrainActivity.this, "Train_Only_Check_High_Speed_Train");
                // The selected state of the switch stores the high-speed filter and is read as
                // train type 1 or 0 in doSearch.
                if (switchFast.isSelected()) {
                    switchFast.setSelected(false);
                } else {
                    switchFast.setSelected(true);
                }
                break;
            case R.id.btn_train_search:   // 搜索火车票
                AnalyticsHelper.trackEvent(TrainActivity.this, "Train_Search");
                this.doSearch();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Widths are read before the new text is set, so AnimatorUtil.measureTranslationX can
        // compare the old and new label widths.
        float old_Width1 = textDepartureCity.getWidth();
        float old_Width2 = textDestinationCity.getWidth();
        // Cancelled pickers return another result code and change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case requestCodeDeparture:
                    departureCity = (TrainCityModel) data.getSerializableExtra("city");
                    // When the labels have been swapped, the departure city is shown in the
                    // destination label and the destination city in the departure label.
                    if (isCityTextSwapped) {
                        textDestinationCity.setText(departureCity.getCh_name());
                    } else {
                        textDepartureCity.setText(departureCity.getCh_name());
                    }
                    AnimatorUtil.measureTranslationX(textDepartureCity, textDestinationCity, old_Width1, old_Width2);
                    break;
                case requestCodeDestination:
                    destinationCity = (TrainCityModel) data.getSerializableExtra("city");
                    if (isCityTextSwapped) {
                        textDepartureCity.setText(destinationCity.getCh_name());
                    } else {
                        textDestinationCity.setText(destinationCity.getCh_name());
                    }
                    AnimatorUtil.measureTranslationX(textDepartureCity, textDestinationCity, old_Width1, old_Width2);
                    break;
                case requestCodeDate:
                    // The calendar returns epoch milliseconds as an Object array of Long; each
                    // becomes a GMT+8 Calendar, and the whole list replaces travelDates.
                    Object[] pickedMillis = (Object[]) data.getExtras().get("extra_data");
                    List<Calendar> pickedDates = new ArrayList<>();
                    for (Object item : pickedMillis) {
                        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                        calendar.setTimeInMillis((Long) item);
                        pickedDates.add(calendar);
                    }
                    travelDates = pickedDates;
                    updateDateText();
                    break;
            }
        }
    }

    /**
     * Needs travelDates to be non-empty, because it reads element 0 for both the date and the
     * weekday labels.
     */
    private void updateDateText() {
        textGetOnDate.setText(DateUtil.getMMDDCHDate(travelDates.get(0)));
        tvWeek.setText(DateUtil.getWeekDay(travelDates.get(0)));
    }

    /**
     * Swaps the models as well as the labels, so doSearch, which reads departureCity and
     * destinationCity, searches in the order shown.
     */
    private void swapCities() {
        isCitySwapped = !isCitySwapped;
        isCityTextSwapped = AnimatorUtil.swapCity(textDepartureCity, textDestinationCity, imgSwapCity);
        TrainCityModel temp = departureCity;
        departureCity = destinationCity;
        destinationCity = temp;
    }

    private void pickDate(AirTicketSearchFragment.BookingMode bookingMode) {
        // Preselects the first travel date in the calendar, or passes null when the list is empty.
        startActivityForResult(PickCalendarActivity.buildTrainIntent(this, travelDates.size() > 0 ? new Long[]{travelDates.get(0).getTimeInMillis()} : null, AirTicketSearchFragment.BookingMode.ONEWAY), requestCodeDate);
    }

    private void doSearch() {
        final SearchTrainRequest trainRequest = new SearchTrainRequest();
        // Uses the last travel date; with one date, as after a one-way pick, this is the same as
        // element 0.
        trainRequest.setTrain_date(DateUtil.getYYYY_MM_ddString(travelDates.get(travelDates.size() - 1)));
        trainRequest.setFrom_station_chinesename(departureCity.getCh_name());
        trainRequest.setTo_station_chinesename(destinationCity.getCh_name());

        if (switchFast.isSelected()) {
            trainRequest.setTrainType(1);
        } else {
            trainRequest.setTrainType(0);
        }
        // History is saved before the request is cached and the result page is opened, so the next
        // onResume on this screen shows the new search.
        this.saveSearchHistory(trainRequest);
        TrainSearchHistory.getInstance().saveRecentCity(orderType, 3, JSON.toJSONString(departureCity), departureCity.getName());
        TrainSearchHistory.getInstance().saveRecentCity(orderType, 3, JSON.toJSONString(destinationCity), destinationCity.getName());
        // Cached under the key restoreLastSearch reads, so the next visit starts from this
        // request.
        ACache.get(DeviceInfo.getContext()).put("train_search_request1", trainRequest);
        // changeTicketInfo is null for a normal search and carries the order being changed
        // otherwise.
        startActivity(TrainSearchResultActivity.createIntent(this, trainRequest, changeTicketInfo, companions, false, null, orderType));
    }

    /**
     * Target of the top notice click from the binder; it currently does nothing.
     */
    @OnClick(R.id.frame_top_notice)
    public void onClick() {
    }

    /**
     * Nothing is saved while searchHistory is null. A search is put first only if no entry has the
     * same departure and destination names; date and train type are ignored in that check.
     */
    private void saveSearchHistory(SearchTrainRequest searchRequest) {

        List<SearchTrainRequest> historyToSave = new ArrayList<>();
        if (null != searchHistory) {
            if (searchHistory.size() == 0) {
                searchHistory.add(searchRequest);
            } else {
                boolean isExistInList = false;
                for (SearchTrainRequest model : searchHistory) {
                    isExistInList = (searchRequest.getFrom_station_chinesename().equals(model.getFrom_station_chinesename()) &&
                            searchRequest.getTo_station_chinesename().equals(model.getTo_station_chinesename())) ? true : isExistInList;
                }
                if (!isExistInList) {
                    // For example, with A to B, C to D and the clear entry, searching E to F gives
                    // E to F, A to B, C to D and the clear entry, and three entries are saved.
                    searchHistory.add(0, searchRequest);
                }
            }

            for (SearchTrainRequest list_item : searchHistory) {
                historyToSave.add(list_item);
            }
            // drop the "clear history" entry before saving
            int index = -1;
            for (int i = 0; i < historyToSave.size(); i++) {
                // Finds the last entry whose departure name is the clear-history label, so the
                // clear entry is not stored as a search.
                index = historyToSave.get(i).getFrom_station_chinesename().equals("清除历史") ? i : index;
            }
            if (index != -1) {
                historyToSave.remove(index);
            }

            // The cache key depends on orderType and matches the one onResume reads and the clear
            // dialog empties.
            if(orderType==2){
                ACache.get(DeviceInfo.getContext()).put("train_private_search_history", JSON.toJSONString(historyToSave));
            }else{
                ACache.get(DeviceInfo.getContext()).put("train_search_history", JSON.toJSONString(historyToSave));
            }
        }
    }

}
