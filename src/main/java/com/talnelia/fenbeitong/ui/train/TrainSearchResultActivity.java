/*
 * Shows train search results for one route and date by hosting a TrainSearchResultFragment that
 * runs the searches. It holds one mutable SearchTrainRequest that every control edits before
 * handing it back to the fragment. onCreate reads the launch extras, builds the fragment and seeds
 * the sort and train-type filter state. Taps then arrive through onClick: the three sort tabs are
 * mutually exclusive and call fragment.applyFilter, date changes (previous, next, calendar pick)
 * rewrite train_date and call fragment.search, and the filter panel writes the train type. In grab
 * mode the right action-bar button returns the trains flagged as grabbed as the activity result.
 */
package com.talnelia.fenbeitong.ui.train;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.AnimatorUtil;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.SpanUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.activity.PickCalendarActivity;
import com.talnelia.fenbeitong.ui.airline.fragment.AirTicketSearchFragment;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.couponview.NoticeHelper;
import com.talnelia.fenbeitong.ui.train.adapter.TrainFilterListAdapter;
import com.talnelia.fenbeitong.ui.train.fragment.TrainSearchResultFragment;
import com.talnelia.fenbeitong.ui.train.model.FilterItem;
import com.talnelia.fenbeitong.ui.train.model.SearchTrainRequest;
import com.talnelia.fenbeitong.ui.train.model.TrainChangeTicketInfo;
import com.talnelia.fenbeitong.ui.train.model.TrainGrabFeeResult;
import com.talnelia.fenbeitong.ui.train.model.TrainItem;
import com.talnelia.fenbeitong.view.AnimTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Also serves as the fragment's OnStateListener, so the fragment can hide or show the filter bar.
 */
public class TrainSearchResultActivity extends BaseActivity implements TrainSearchResultFragment.OnStateListener {

    @Bind(R.id.anim_text_view)
    AnimTextView animTextView;
    @Bind(R.id.frame_content)
    FrameLayout frameContent;
    @Bind(R.id.img_tab_filter)
    ImageView imgTabFilter;
    @Bind(R.id.text_tab_filter)
    TextView textTabFilter;
    @Bind(R.id.img_tab_time)
    ImageView imgTabTime;
    @Bind(R.id.text_tab_time)
    TextView textTabTime;
    @Bind(R.id.img_tab_duration)
    ImageView imgTabDuration;
    @Bind(R.id.text_tab_duration)
    TextView textTabDuration;
    @Bind(R.id.view_shadow)
    View viewShadow;
    @Bind(R.id.tvClear)
    TextView tvClear;
    @Bind(R.id.tvOk)
    TextView tvOk;
    @Bind(R.id.linear_train_filter_content)
    LinearLayout linearTrainFilterContent;
    @Bind(R.id.listview_filter_right)
    ListView listviewFilterRight;
    @Bind(R.id.img_selected_badge)
    ImageView imgSelectedBadge;
    @Bind(R.id.img_tab_price)
    ImageView imgTabPrice;
    @Bind(R.id.text_tab_price)
    TextView textTabPrice;
    @Bind(R.id.linear_tab_price)
    LinearLayout linearTabPrice;
    @Bind(R.id.tv_last_day)
    TextView tvLastDay;
    @Bind(R.id.linear_last_day)
    LinearLayout linearLastDay;
    @Bind(R.id.linear_next_day)
    LinearLayout linearNextDay;
    @Bind(R.id.fl_choose_train_time)
    FrameLayout flChooseTrainTime;
    @Bind(R.id.frame_top_notice)
    FrameLayout frameTopNotice;
    @Bind(R.id.linear_train_filter)
    LinearLayout linearTrainFilter;
    @Bind(R.id.iv_last_day)
    ImageView ivLastDay;


    /**
     * Created in setupViews; every sort, filter and date change goes through it, so it must exist
     * before any click arrives.
     */
    private TrainSearchResultFragment resultFragment;
    /**
     * Holds whatever AnimatorUtil.showFilterLayout last returned; applyFilter and onBackPressed
     * act only while it is true.
     */
    private boolean filterPanelShown;
    /**
     * Pixel height of the filter panel, read from R.dimen.train_filter_height and passed to each
     * show or hide animation.
     */
    private int filterHeight;
    /**
     * Three entries in a fixed order, index 0 to 2, built in setupViews. The index doubles as the
     * train type value, so reordering the entries would change the types sent.
     */
    private List<FilterItem> filterItems;
    private TrainFilterListAdapter filterAdapter;
    /**
     * Read from the launch intent and changed in place by sorting, filtering and date steps before
     * each fragment call.
     */
    private SearchTrainRequest searchRequest;

    /**
     * Non-null only when the launch intent carried change-ticket info; its presence sets
     * isChangeOrder and is passed on to the fragment.
     */
    private TrainChangeTicketInfo trainChangeTicketInfo;
    /**
     * Keys for the launch extras written by createIntent and read in readIntentExtras. The value
     * under EXTRA_KEY_SEARCH_REQUEST is read back as Serializable, and the change info as
     * Parcelable.
     */
    public static final String EXTRA_KEY_CHANGE_ORDER_INFO = "train_change_order_info";
    public static final String EXTRA_KEY_SEARCH_REQUEST = "train_search_request";
    public static final String EXTRA_KEY_TRAIN_COMPANION = "extra_key_train_companion";
    public static final String EXTRA_KEY_IS_GRAB_TRAIN = "is_grab_train";
    public static final String EXTRA_CHECKED_TRAIN_LIST = "checked_train_list";
    /**
     * Result key under which the grabbed trains are returned with RESULT_OK.
     */
    public static final String EXTRA_GRABBED_TRAIN_LIST = "train_grab_list";
    public static final String EXTRA_ORDER_TYPE = "order_type";
    public static final String EXTRA_TRAIN_ITEM = "train_item";
    /**
     * Set only from the calendar picker result in onActivityResult and consumed by
     * applyPickedDate.
     */
    private Calendar selectedDate;
    private boolean isGrabTrain;
    private ArrayList<PassengerResponse> companions;
    private ArrayList<TrainItem> checkedTrains;
    /**
     * Created lazily on the first confirm in grab mode.
     */
    private ArrayList<TrainItem> grabbedTrains;
    /**
     * Defaults to 1 when the launching intent has no EXTRA_ORDER_TYPE, which is the case for the
     * createIntent overload that takes a TrainItem.
     */
    private int orderType;
    private TrainItem trainItem;

    /**
     * Overload for launches that carry a TrainItem; it does not write an order type.
     */
    public static Intent createIntent(
            Context context,
            SearchTrainRequest requestModel,
            @Nullable TrainChangeTicketInfo changeTicketInfo,
            @Nullable ArrayList<PassengerResponse> companions,
            boolean isGrabTrain,
            ArrayList<TrainItem> checkedTrains,
            TrainItem trainItem
    ) {
        Intent intent = new Intent(context, TrainSearchResultActivity.class);
        intent.putExtra(EXTRA_KEY_SEARCH_REQUEST, requestModel);
        intent.putExtra(EXTRA_KEY_CHANGE_ORDER_INFO, changeTicketInfo);
        intent.putParcelableArrayListExtra(EXTRA_KEY_TRAIN_COMPANION, companions);
        intent.putExtra(EXTRA_KEY_IS_GRAB_TRAIN, isGrabTrain);
        intent.putParcelableArrayListExtra(EXTRA_CHECKED_TRAIN_LIST, checkedTrains);
        intent.putExtra(EXTRA_TRAIN_ITEM, trainItem);
        return intent;
    }
    /**
     * Same extras as the overload above, except it sends orderType and no TrainItem, so
     * getTrainItem returns null for activities started this way.
     */
    public static Intent createIntent(
            Context context,
            SearchTrainRequest requestModel,
            @Nullable TrainChangeTicketInfo changeTicketInfo,
            @Nullable ArrayList<PassengerResponse> companions,
            boolean isGrabTrain,
            ArrayList<TrainItem> checkedTrains,
            int orderType
    ) {
        Intent intent = new Intent(context, TrainSearchResultActivity.class);
        intent.putExtra(EXTRA_KEY_SEARCH_REQUEST, requestModel);
        intent.putExtra(EXTRA_KEY_CHANGE_ORDER_INFO, changeTicketInfo);
        intent.putParcelableArrayListExtra(EXTRA_KEY_TRAIN_COMPANION, companions);
        intent.putExtra(EXTRA_KEY_IS_GRAB_TRAIN, isGrabTrain);
        intent.putParcelableArrayListExtra(EXTRA_CHECKED_TRAIN_LIST, checkedTrains);
        intent.putExtra(EXTRA_ORDER_TYPE, orderType);
        return intent;
    }
    // 是否是改签订单页面过来的
    private boolean isChangeOrder = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_search_result);
        ButterKnife.bind(this);
        // Starts with an empty title and right text; setupViews replaces them once the request is
        // known.
        initActionBar("", "");
        // loadGrabFee runs before readIntentExtras, so the fee request is sent with the 1 assigned
        // here, and the intent's order type only reaches orderType afterwards.
        orderType = 1;
        loadGrabFee();
        // Must come before setupViews, which dereferences searchRequest and reads isGrabTrain,
        // companions and the change info.
        readIntentExtras();
        setupViews();
    }
    private void loadGrabFee() {
        // A non-null response is stored in ACache under the key train_config. A failure only shows
        // the server's error message as a toast.
        ApiRequestFactory.getTrainGrabFee(this, orderType, new ApiRequestListener<TrainGrabFeeResult>() {
            @Override
            public void onSuccess(TrainGrabFeeResult response) {
                saveGrabFeeConfig(response);
            }

            private void saveGrabFeeConfig(TrainGrabFeeResult response) {
                if (response != null)
                    ACache.get(DeviceInfo.getContext()).put("train_config", response);
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, @Nullable String rawMessage) {
                ToastUtil.show(getBaseContext(), errorMessage);
            }

            @Override
            public void onFinish() {

            }
        });
    }
    private void readIntentExtras() {
        trainChangeTicketInfo = getIntent().getParcelableExtra(TrainSearchResultActivity.EXTRA_KEY_CHANGE_ORDER_INFO);
        searchRequest = (SearchTrainRequest) getIntent().getSerializableExtra(TrainSearchResultActivity.EXTRA_KEY_SEARCH_REQUEST);
        // Only the change info decides change-order mode; the matching title suffix is added in
        // setupViews.
        isChangeOrder =  trainChangeTicketInfo!=null;
        companions = getIntent().getParcelableArrayListExtra(EXTRA_KEY_TRAIN_COMPANION);
        isGrabTrain = getIntent().getBooleanExtra(EXTRA_KEY_IS_GRAB_TRAIN, false);
        checkedTrains = getIntent().getParcelableArrayListExtra(EXTRA_CHECKED_TRAIN_LIST);
        orderType = getIntent().getIntExtra(EXTRA_ORDER_TYPE, 1);
        trainItem = getIntent().getParcelableExtra(EXTRA_TRAIN_ITEM);
    }
    private void setupViews() {
        // Grab mode hides the date chooser and shows the grab tip from OperationNoticeManager at
        // the top. Each link of that getter chain is dereferenced without a check, so all of them
        // must be non-null here.
        if (isGrabTrain) {

            flChooseTrainTime.setVisibility(View.GONE);
            NoticeHelper.showTopNotice(this, frameTopNotice, OperationNoticeManager.getInstance().getTrainNotice().getGrab_tips().getGrab_train_select(), null);
        } else {
            flChooseTrainTime.setVisibility(View.VISIBLE);
        }
        // Departure-time sort value 1 is the initial state, so the time tab starts highlighted and
        // the request carries that value into the fragment.
        textTabTime.setTextColor(getResources().getColor(R.color.c002));
        imgTabTime.setImageResource(R.drawable.ic_train_time_selected);
        searchRequest.setDepartTimeSort(1);//默认时间先后排序
        textTabTime.setText(R.string.departure_time_sort);

        String start = searchRequest.getFrom_station_chinesename();
        // In change-order mode the destination in the title gets the (改签) suffix.
        String end = isChangeOrder ? searchRequest.getTo_station_chinesename() + " (改签)" : searchRequest.getTo_station_chinesename();
        // Grab mode gets a plain title and a right action button, whose tap is handled under
        // actionbar_right in onClick.
        if (isGrabTrain)
            initActionBar("选择车次", "确定");
        else {
            setCenterTitle(SpanUtil.generateActionTitle(start, end, getBaseContext(), R.drawable.icon_one_way_black));
        }
        // commit() only schedules the transaction, so the setters below reach the fragment before
        // it is attached.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        resultFragment = new TrainSearchResultFragment();
        resultFragment.setListener(this);
        transaction.replace(R.id.frame_content, resultFragment);
        transaction.commit();
        // order_type is written into the request so the fragment's searches carry the intent's
        // order type.
        searchRequest.setOrder_type(orderType);
        resultFragment.setRequest(searchRequest);
        resultFragment.setPassengers(companions);
        resultFragment.setOrderType(orderType);

        if (trainChangeTicketInfo != null) {
            isChangeOrder =  true;
            resultFragment.setChangeTicketInfo(trainChangeTicketInfo);
        }



        filterHeight = getResources().getDimensionPixelSize(R.dimen.train_filter_height);

        filterItems = new ArrayList<>();
        // Train type 1 checks entry 1 and marks the tab active with the badge shown. Any other
        // value checks entry 0 and leaves the tab in its layout default.
        if (searchRequest.getTrainType() == 1) {
            filterItems.add(new FilterItem("不限", false));
            filterItems.add(new FilterItem("高铁动车", true));
            filterItems.add(new FilterItem("普通列车", false));
            textTabFilter.setTextColor(getResources().getColor(R.color.c002));
            imgTabFilter.setImageResource(R.drawable.ic_train_filter_selected);
            imgSelectedBadge.setVisibility(View.VISIBLE);
        } else {
            filterItems.add(new FilterItem("不限", true));
            filterItems.add(new FilterItem("高铁动车", false));
            filterItems.add(new FilterItem("普通列车", false));
        }
        filterAdapter = new TrainFilterListAdapter(this, filterItems, imgSelectedBadge);
        listviewFilterRight.setAdapter(filterAdapter);

        // While the shadow is visible (alpha not 0), a touch on it applies the checked filter,
        // closes the panel and consumes the event. At alpha 0 it returns false, so the touch is
        // not consumed.
        viewShadow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (viewShadow.getAlpha() != 0) {
                    applyFilter();
                    return true;
                }
                return false;
            }
        });

        animTextView.setCalendar(DateUtil.getCalendarFromString_YYYY_MM_DD(searchRequest.getTrain_date()));


        // The date is parsed from the request's YYYY-MM-DD string and compared by year and day of
        // year against now in GMT+8. A search for today disables the previous-day control with the
        // c006 colour and its icon, while any other day keeps it enabled.
        if (DateUtil.getCalendarFromString_YYYY_MM_DD(searchRequest.getTrain_date()).get(Calendar.YEAR) == Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")).get(Calendar.YEAR)
                && DateUtil.getCalendarFromString_YYYY_MM_DD(searchRequest.getTrain_date()).get(Calendar.DAY_OF_YEAR) == Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")).get(Calendar.DAY_OF_YEAR)) {
            linearLastDay.setEnabled(false);
            tvLastDay.setTextColor(getResources().getColor(R.color.c006));
            ivLastDay.setImageResource(R.drawable.icon_notice_enter_left);
        } else {
            linearLastDay.setEnabled(true);
            tvLastDay.setTextColor(getResources().getColor(R.color.c004));
            ivLastDay.setImageResource(R.drawable.icon_main_enter_gray_left_40);
        }

    }

    /**
     * Does nothing unless the panel is open. It closes the panel, takes the first checked item's
     * index as the train type (0 when none is checked), updates the tab look and re-filters. Choosing index 0 counts as no
     * active filter, so the tab shows its default state.
     */
    private void applyFilter() {
        if (filterPanelShown) {
            filterPanelShown = AnimatorUtil.showFilterLayout(linearTrainFilterContent, false, filterHeight, viewShadow);

            boolean hasSelected = false;
            // With entries [unchecked, checked, unchecked], the loop sets type 1, tracks
            // Train_Filter_Type_High_Speed and shows the badge. With only entry 0 checked, it
            // tracks Train_Filter_Type_Whatever and resets the tab.
            searchRequest.setTrainType(0);
            for (int i = 0; i < filterItems.size(); i++) {
                if(filterItems.get(i).isChecked()){
                    if (i == 0){
                        AnalyticsHelper.trackEvent(this,"Train_Filter_Type_Whatever");
                        hasSelected = false;
                    }
                    else if (i == 1){
                        AnalyticsHelper.trackEvent(this,"Train_Filter_Type_High_Speed");
                        hasSelected = true;
                    }
                    else if (i == 2){
                        AnalyticsHelper.trackEvent(this,"Train_Filter_Type_Normal");
                        hasSelected = true;
                    }
                    searchRequest.setTrainType(i);

                    // break keeps only the first checked entry, so the type matches a single
                    // index.
                    break;
                }
            }
            if (!hasSelected) {
                textTabFilter.setTextColor(getResources().getColor(R.color.c005));
                imgTabFilter.setImageResource(R.drawable.ic_train_filter_default);
                imgSelectedBadge.setVisibility(View.GONE);
            } else {
                textTabFilter.setTextColor(getResources().getColor(R.color.c002));
                imgTabFilter.setImageResource(R.drawable.ic_train_filter_selected);
                imgSelectedBadge.setVisibility(View.VISIBLE);
            }
            // Re-filters with the same request object, so the current sort values are sent along
            // with the new train type.
            resultFragment.applyFilter(searchRequest);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open panel without applyFilter. Checks changed in the panel stay in
        // filterItems but are not written to the request.
        if (filterPanelShown) {
            filterPanelShown = AnimatorUtil.showFilterLayout(linearTrainFilterContent, false, filterHeight, viewShadow);
        } else {
            super.onBackPressed();
        }
    }
    /**
     * Public getters expose launch state read from the intent.
     */
    public boolean isGrabTrain() {
        return isGrabTrain;
    }

    public ArrayList<TrainItem> getCheckedTrains() {
        return checkedTrains;
    }

    @OnClick({R.id.actionbar_right, R.id.linear_tab_filter, R.id.linear_tab_price, R.id.linear_last_day, R.id.linear_next_day, R.id.linear_tab_time, R.id.linear_tab_duration, R.id.tvClear, R.id.tvOk,R.id.llCurDate})
    @Override
    public void onClick(View view) {
        // The base class sees every click first; the switch then dispatches on the view id.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.llCurDate:
                showCalendarPicker(AirTicketSearchFragment.BookingMode.ONEWAY);
                break;
            case R.id.actionbar_right:
                // Outside grab mode the right button does nothing here. In grab mode it collects
                // every fragment item whose isGrab() is true. With none, a toast asks for at least
                // one train and the activity stays open.
                if (isGrabTrain) {
                    if (grabbedTrains == null) {
                        grabbedTrains = new ArrayList<>();
                    }
                    for (int i = 0; i < resultFragment.getItems().size(); i++) {
                        if (resultFragment.getItems().get(i).isGrab()) {
                            grabbedTrains.add(resultFragment.getItems().get(i));
                        }
                    }
                    if (grabbedTrains.size() == 0) {
                        ToastUtil.show(this, "请至少选择一个车次");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_GRABBED_TRAIN_LIST, grabbedTrains);
                    setResult(RESULT_OK, intent);
                    finish();

                }

                break;
            case R.id.linear_tab_filter:
                toggleFilterPanel();
                //展开筛选框
                break;
            case R.id.linear_tab_price:
                togglePriceSort();

                break;
            case R.id.linear_last_day:
                // Date steps are ignored while the fragment's swipe container shows a refresh, so
                // no new search starts during one.
                if (!resultFragment.getSwipeContainer().isRefreshing()) {
                    showPreviousDay();
                }
                break;
            case R.id.linear_next_day:
                if (!resultFragment.getSwipeContainer().isRefreshing()) {
                    showNextDay();

                }
                break;
            case R.id.linear_tab_time:
                AnalyticsHelper.trackEvent(TrainSearchResultActivity.this,"Train_Filter_Begin_Time");
                toggleTimeSort();//切换时间先后排序

                break;
            case R.id.linear_tab_duration:
                AnalyticsHelper.trackEvent(TrainSearchResultActivity.this,"Train_Filter_Time_Consuming");
                toggleDurationSort();

                break;
            case R.id.tvClear:
                clearFilters();

                break;
            case R.id.tvOk:
                confirmFilter();

                break;
        }
    }
    private void showCalendarPicker(AirTicketSearchFragment.BookingMode bookingMode){
        // Passes one selected day to the picker: the shown date minus one day, computed on a clone
        // so animTextView's calendar is left untouched. The answer comes back to onActivityResult
        // under request code 101.
        Long[] selectedDays = new Long[1];
        Calendar shownCalendar = (Calendar) animTextView.getCalendar().clone();
        shownCalendar.add(Calendar.DATE,-1);
        selectedDays[0] = shownCalendar.getTimeInMillis();
        Intent intent ;
        intent =  PickCalendarActivity.buildTrainIntent(this,selectedDays  ,bookingMode);
        startActivityForResult(intent, 101);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request 101 is handled. The extra_data array holds millisecond
        // timestamps, and each becomes a GMT+8 Calendar. Only the first one is used, so the array
        // must not be empty.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    Object[] rawDateObjs = (Object[]) data.getExtras().get("extra_data");
                    List<Calendar> calendars = new ArrayList<>();
                    for (Object cal : rawDateObjs) {
                        Calendar selectedDate;
                        selectedDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                        // (long)cal unboxes a Long; any other element type makes this cast throw.
                        selectedDate.setTimeInMillis((long)cal);
                        calendars.add(selectedDate);
                    }
                    selectedDate = calendars.get(0);
                    applyPickedDate();
                    break;
            }
        }
    }
    /**
     * Unchecks every entry and hides the badge, but leaves the panel open and the request
     * unchanged. The train type becomes 0 only when OK or the shadow triggers applyFilter.
     */
    private void clearFilters() {
        for(FilterItem item:filterItems){
            item.setChecked(false);
        }
        filterAdapter.notifyDataSetChanged();
        imgSelectedBadge.setVisibility(View.GONE);
    }

    private void confirmFilter() {
        applyFilter();
    }
    private void applyPickedDate() {
        // The picked Calendar is formatted into the request and parsed back for display, so
        // animTextView shows the same day the request holds. The previous-day control is then set
        // as in setupViews before a fresh search.
        searchRequest.setTrain_date(DateUtil.getYYYY_MM_ddString(selectedDate));
        animTextView.setCalendar(DateUtil.getCalendarFromString_YYYY_MM_DD(searchRequest.getTrain_date()));
        if (selectedDate.get(Calendar.YEAR) == Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")).get(Calendar.YEAR)
                && selectedDate.get(Calendar.DAY_OF_YEAR) == Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")).get(Calendar.DAY_OF_YEAR)) {
            linearLastDay.setEnabled(false);
            tvLastDay.setTextColor(getResources().getColor(R.color.c006));
            ivLastDay.setImageResource(R.drawable.icon_notice_enter_left);
        } else {
            linearLastDay.setEnabled(true);
            tvLastDay.setTextColor(getResources().getColor(R.color.c004));
            ivLastDay.setImageResource(R.drawable.icon_main_enter_gray_left_40);
        }
        resultFragment.search(searchRequest);
    }
    private void showPreviousDay() {
        // Works on a fresh Calendar parsed from the request, not on animTextView's, and steps it
        // back one day. If that lands on today's GMT+8 date, the previous-day control is disabled
        // again.
        Calendar calendar = DateUtil.getCalendarFromString_YYYY_MM_DD(searchRequest.getTrain_date());
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        searchRequest.setTrain_date(DateUtil.getYYYY_MM_ddString(calendar));

        animTextView.setCalendar(calendar);
        if (calendar.get(Calendar.YEAR) == Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")).get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")).get(Calendar.DAY_OF_YEAR)) {
            linearLastDay.setEnabled(false);
            tvLastDay.setTextColor(getResources().getColor(R.color.c006));
            ivLastDay.setImageResource(R.drawable.icon_notice_enter_left);
        } else {
            linearLastDay.setEnabled(true);
            tvLastDay.setTextColor(getResources().getColor(R.color.c004));
            ivLastDay.setImageResource(R.drawable.icon_main_enter_gray_left_40);
        }
        resultFragment.search(searchRequest);
    }

    private void showNextDay() {
        Calendar calendar = DateUtil.getCalendarFromString_YYYY_MM_DD(searchRequest.getTrain_date());
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        searchRequest.setTrain_date(DateUtil.getYYYY_MM_ddString(calendar));
        animTextView.setCalendar(calendar);
        // Moving forward re-enables the previous-day control if it was off.
        if (!linearLastDay.isEnabled()) {
            linearLastDay.setEnabled(true);
            tvLastDay.setTextColor(getResources().getColor(R.color.c004));
            ivLastDay.setImageResource(R.drawable.icon_main_enter_gray_left_40);
        }
        resultFragment.search(searchRequest);
    }

    private void toggleFilterPanel() {
        // Only ever opens the panel (true); closing happens in applyFilter and onBackPressed.
        filterPanelShown = AnimatorUtil.showFilterLayout(linearTrainFilterContent, true, filterHeight, viewShadow);

    }
    /**
     * Each reset writes 0 to its sort field and restores the tab's default text, colour and icon.
     * Each toggle calls the other two resets, so only one sort is active at a time.
     */
    private void resetDurationSort(){
        searchRequest.setDurationSort(0);
        textTabDuration.setText(getString(R.string.duration_sort_default));
        textTabDuration.setTextColor(getResources().getColor(R.color.c005));
        imgTabDuration.setImageResource(R.drawable.ic_train_duration_default);
    }
    private void toggleDurationSort() {
        imgTabDuration.setImageResource(R.drawable.ic_train_duration_selected);
        textTabDuration.setTextColor(getResources().getColor(R.color.c002));
        // Cycles 0 to 1, 1 to 2 and 2 to 1. A first tap gives 1 with duration_sort, a second gives
        // 2 with duration_reverse, and a third goes back to 1.
        if (searchRequest.getDurationSort() == 1) {
            searchRequest.setDurationSort(2);
            textTabDuration.setText(R.string.duration_reverse);
        } else if (searchRequest.getDurationSort() == 2) {
            searchRequest.setDurationSort(1);
            textTabDuration.setText(R.string.duration_sort);
        } else {
            searchRequest.setDurationSort(1);
            textTabDuration.setText(R.string.duration_sort);
        }
        // Clears the time and price sorts before re-filtering, so the request carries only the
        // duration sort.
        resetTimeSort();
        resetPriceSort();
        resultFragment.applyFilter(searchRequest);
    }
    private void resetTimeSort(){
        searchRequest.setDepartTimeSort(0);
        textTabTime.setText(getString(R.string.departure_time_sort_default));
        textTabTime.setTextColor(getResources().getColor(R.color.c005));
        imgTabTime.setImageResource(R.drawable.ic_train_time_default);
    }
    private void toggleTimeSort() {
        textTabTime.setTextColor(getResources().getColor(R.color.c002));
        imgTabTime.setImageResource(R.drawable.ic_train_time_selected);
        // Same cycle as duration; because setupViews starts at 1, the first tap on this tab
        // switches to 2.
        if (searchRequest.getDepartTimeSort() == 1) {
            //点两次先前切换成先后
            searchRequest.setDepartTimeSort(2);
            textTabTime.setText(R.string.departure_time_reverse);
        } else if(searchRequest.getDepartTimeSort() == 2){
            searchRequest.setDepartTimeSort(1);
            textTabTime.setText(R.string.departure_time_sort);
        }else {
            searchRequest.setDepartTimeSort(1);
            textTabTime.setText(R.string.departure_time_sort);
        }

        resetDurationSort();
        resetPriceSort();
        resultFragment.applyFilter(searchRequest);
    }
    private void resetPriceSort(){
        searchRequest.setDepartPriceSort(0);
        textTabPrice.setText(getString(R.string.price_sort_default));
        textTabPrice.setTextColor(getResources().getColor(R.color.c005));
        imgTabPrice.setImageResource(R.drawable.ic_train_price_default);
    }

    private void togglePriceSort() {
        textTabPrice.setTextColor(getResources().getColor(R.color.c002));
        imgTabPrice.setImageResource(R.drawable.ic_train_price_selected);
        // Same cycle for price, but value 2 shows departure_price_sort and value 1 shows
        // departure_price_reverse.
        if (searchRequest.getDepartPriceSort() == 1) {
            searchRequest.setDepartPriceSort(2);
            textTabPrice.setText(R.string.departure_price_sort);
        } else if(searchRequest.getDepartPriceSort() == 2){
            searchRequest.setDepartPriceSort(1);
            textTabPrice.setText(R.string.departure_price_reverse);

        }else {
            searchRequest.setDepartPriceSort(1);
            textTabPrice.setText(R.string.departure_price_reverse);

        }
        resetDurationSort();
        resetTimeSort();
        resultFragment.applyFilter(searchRequest);
    }

    public TrainItem getTrainItem() {
        return trainItem;
    }

    @Override
    public void onStateChanged(boolean isShow) {
        // The fragment reports isShow: true hides linearTrainFilter, and false shows it again.
        if (isShow) {
            linearTrainFilter.setVisibility(View.GONE);
        } else {
            linearTrainFilter.setVisibility(View.VISIBLE);
        }
    }
}
