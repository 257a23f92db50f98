/*
 * Hosts the hotel result list and the filter bar above it. It turns the user's choices into
 * changes on one shared HotelSearchRequest and then asks HotelSearchResultFragment to search
 * again. onCreate reads the request from the intent, adds the fragment, wires four slide-down
 * panels (brand, star/price, distance and sort), and starts separate loads whose callbacks fill
 * those panels. Each confirm handler writes fields or params into searchRequest, updates its tab
 * text and calls refreshSearch, while the keyword, map and calendar screens report back through
 * onActivityResult by request code. filterShowing, currentFilterView and currentTabIndex together
 * track the one open panel.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.AnimatorUtil;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.TaskUtil;
import com.talnelia.fenbeitong.Utils.TextUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.activity.PickCalendarActivity;
import com.talnelia.fenbeitong.ui.airline.fragment.AirTicketSearchFragment;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.hotel.filter.FilterItemLoader;
import com.talnelia.fenbeitong.ui.hotel.filter.KeyboardVisibilityHelper;
import com.talnelia.fenbeitong.ui.hotel.model.HotelFilterItem;
import com.talnelia.fenbeitong.ui.hotel.model.HotelFilterStarPrice;
import com.talnelia.fenbeitong.ui.hotel.model.HotelLocalFilterItem;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRecommendsItem;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRulesInfo;
import com.talnelia.fenbeitong.ui.hotel.model.HotelSearchRequest;
import com.talnelia.fenbeitong.ui.hotel.view.HotelBrandFilterLayout;
import com.talnelia.fenbeitong.ui.hotel.view.HotelSingleSelectFilterLayout;
import com.talnelia.fenbeitong.ui.hotel.view.HotelStarFilterLayout;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.calendar.view.CalendarPickerView;
import com.zhy.http.okhttp.request.RequestCall;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Registered with the fragment as its touch listener, so a touch on the results closes an open
 * panel. It is also the fragment's state listener, which hides the filter bar while loading, and
 * the keyboard listener, which drops a panel when the soft keyboard appears.
 */
public class HotelSearchResultActivity extends BaseActivity implements View.OnTouchListener,
        HotelSearchResultFragment.StateListener, HotelSearchResultFragment.ResultListener, KeyboardVisibilityHelper.KeyboardListener {
    @Bind(R.id.linear_hotel_filter)
    LinearLayout linearHotelFilter;
    @Bind(R.id.linear_tab_star)
    LinearLayout linearTabStar;
    @Bind(R.id.text_tab_sort)
    TextView textTabSort;
    @Bind(R.id.iv_tab_filter_sort)
    ImageView ivTabFilterSort;
    @Bind(R.id.edit_keyword)
    TextView editKeyword;
    @Bind(R.id.text_tab_star)
    TextView textTabStar;
    @Bind(R.id.view_shadow)
    View viewShadow;
    //酒店keyword
    private HotelKeywordListActivity.KeywordStructure keywordStructure;
    //订单类型，默认 1
    private int orderType = 1;
    @Bind(R.id.rlCalenderPanel)
    RelativeLayout mRlCalenderPanel;
    @Bind(R.id.tvCheckInDateLabel)
    TextView mTvCheckInDate;
    @Bind(R.id.tvCheckOutDate)
    TextView mTvCheckOutDate;
    @Bind(R.id.linear_brand_filter)
    HotelBrandFilterLayout linearBrandFilter;
    @Bind(R.id.lv_distance_filter)
    ListView lvDistanceFilter;
    @Bind(R.id.linear_distance_filter)
    HotelBrandFilterLayout linearDistanceFilter;
    @Bind(R.id.text_tab_filter)
    TextView textTabFilter;
    @Bind(R.id.text_tab_filter_distance)
    TextView textTabFilterDistance;
    @Bind(R.id.linear_sort_filter)
    HotelSingleSelectFilterLayout linearSortFilter;
    @Bind(R.id.linear_start_filter)
    HotelStarFilterLayout linearStartFilter;
    /**
     * Chooses the tab that updateTabStyles restyles: 1 is brand, 2 distance, 3 star/price and 4
     * sort. At -1, before any tab is opened, updateTabStyles changes nothing.
     */
    private int currentTabIndex = -1;
    /**
     * Never toggled directly. It takes the return value of each AnimatorUtil call made on
     * currentFilterView, except in onKeyboardChanged, where it is forced to false.
     */
    private boolean filterShowing = false;
    /**
     * Keeps the last opened panel after it closes, so the next tab click can tell whether a
     * different panel is still open.
     */
    private View currentFilterView;
    //品牌列表
    ArrayList<HotelFilterItem> brandFilterItems;
    //筛选选项汇总
    private StringBuffer filterSummary;
    //筛选弹窗的高度
    private int filterPanelHeight;
    //附近的热门地址和具体的距离选择
    ArrayList<HotelFilterItem> distanceFilterItems;
    /**
     * Written on the AsyncTask's background thread in loadDistanceFilterData and read on the main
     * thread in buildDistanceFilterData, hence volatile.
     */
    private volatile List<HotelLocalFilterItem> distanceItems;
    /**
     * Assigned only when the recommends call returns a non-empty list. While it stays null,
     * buildDistanceFilterData returns at once.
     */
    List<HotelRecommendsItem> recommendsItems;
    // 酒店价格、星级规则
    HotelRulesInfo rulesInfo;
    // 星级描述
    private Map<String, String> starLevelNames;
    /**
     * Kept so that onDestroy can cancel the rules request. The brand and recommends calls are not
     * kept, so they are not cancelled.
     */
    private RequestCall ruleRequestCall;
    @Bind(R.id.iv_tab_filter)
    ImageView ivTabFilter;
    @Bind(R.id.iv_tab_filter_star)
    ImageView ivTabFilterStar;
    @Bind(R.id.iv_tab_filter_distance)
    ImageView ivTabFilterDistance;

    /**
     * The extra keys here must match the ones readIntentExtras reads. The request travels as
     * Serializable, and the keyword and companions as Parcelable.
     */
    public static Intent createIntent(Context context, HotelSearchRequest hotelSearchRequest,
                                      ArrayList<PassengerResponse> companions,
                                      HotelKeywordListActivity.KeywordStructure keyword,
                                      int orderType) {
        Intent intent = new Intent(context, HotelSearchResultActivity.class);
        intent.putExtra("hotel_search_request", hotelSearchRequest);
        intent.putExtra("order_type", orderType);
        intent.putExtra("hotel_search_keyword", keyword);
        intent.putParcelableArrayListExtra("extra_key_hotel_companion", companions);
        return intent;
    }

    /**
     * The one request object that every filter handler mutates in place. It is passed to the
     * fragment on each search.
     */
    private HotelSearchRequest searchRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_search_result);
        // bind runs after setContentView because every bound id is required and has to be in the
        // inflated layout.
        ButterKnife.bind(this);
        readIntentExtras();
        // The fragment is configured before commit. commit only schedules the transaction, so the
        // calls below run before the transaction is carried out.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        resultFragment = new HotelSearchResultFragment();
        resultFragment.putSearchArguments(searchRequest, false, orderType);
        resultFragment.setTouchListener(this);
        resultFragment.setResultListener(this);
        transaction.replace(R.id.frame_content, resultFragment);
        transaction.commit();
        resultFragment.setStateListener(this);
        initViews();
        // The brands, rules, distance options, recommends and sort options load independently. The
        // distance panel is built by whichever of the distance file and the recommends call
        // finishes second.
        loadBrandFilters(searchRequest.getCity_code());
        // 按订单类型加载规则或隐藏规则提示
        if (orderType == 1) {
            loadHotelRules(searchRequest.getCity_code());
        } else if (orderType == 2) {
            linearStartFilter.hideRuleInfo();
        }
        loadDistanceFilters();
        loadRecommends();
        loadSortFilter();
        // Lets onKeyboardChanged drop an open panel when the soft keyboard appears.
        KeyboardVisibilityHelper.attachKeyboardListener(this, this);
    }

    /**
     * Must run before initViews and the loads, since they all dereference searchRequest.
     * starLevelNames maps the star codes "0" to "3", as used in rulesInfo.getLevel() and in the
     * star panel's list, to the labels shown on the star tab.
     */
    private void readIntentExtras() {
        searchRequest =
                (HotelSearchRequest) getIntent().getSerializableExtra("hotel_search_request");
        companions = getIntent().getParcelableArrayListExtra("extra_key_hotel_companion");
        keywordStructure =
                getIntent().getParcelableExtra("hotel_search_keyword");
        orderType = getIntent().getIntExtra("order_type", 1);
        starLevelNames = new HashMap<>();
        starLevelNames.put("0", "经济");
        starLevelNames.put("1", "三星舒适");
        starLevelNames.put("2", "四星高档");
        starLevelNames.put("3", "五星豪华");
    }

    private HotelSearchResultFragment resultFragment;
    private ArrayList<PassengerResponse> companions;

    /**
     * The keyword box shows getKeyword when it is non-empty and falls back to getSearch_txt. If
     * both are empty, the box keeps its layout text.
     */
    private void initViews() {
        resultFragment.setPassengers(companions);
        filterPanelHeight = getResources().getDimensionPixelSize(R.dimen.dimen_370);
        String keyword = searchRequest.getKeyword();
        if (!StringUtil.isEmpty(keyword)) {
            editKeyword.setText(keyword);
        } else if (!StringUtil.isEmpty(searchRequest.getSearch_txt())) {
            editKeyword.setText(searchRequest.getSearch_txt());
        }
        // 阴影可见时，点击阴影收起筛选面板
        viewShadow.setOnTouchListener((v, event) -> {
            // While the shadow's alpha is 0 the touch returns false and passes through to the
            // views beneath. Once the shadow shows, the touch is consumed to close the panel.
            if (viewShadow.getAlpha() != 0.0F) {
                hideFilterPanel();
                return true;
            }
            return false;
        });
        // Each confirm callback closes its panel first, so updateTabStyles sees the closed state.
        // The brand callback then replaces brandFilterItems with the panel's current data before
        // confirmBrandFilter reads it.
        linearBrandFilter.setOnSureButtonClick(() -> {
            hideFilterPanel();
            brandFilterItems = (ArrayList<HotelFilterItem>) linearBrandFilter.getFilterData();
            confirmBrandFilter();
        });
        linearStartFilter.setOnSureButtonClick(() -> {
            hideFilterPanel();
            // With the rule switch on, the loaded rulesInfo sets price and stars. Otherwise the
            // seek-bar range and the stars chosen in the panel do.
            if (linearStartFilter.isRuleSwitchChecked()) {
                applyRulesInfo(rulesInfo);
            } else {
                applyStarPrice(linearStartFilter.getRangeSeekbarString());
            }
        });
        linearDistanceFilter.setOnSureButtonClick(() -> {
            hideFilterPanel();
            distanceFilterItems = (ArrayList<HotelFilterItem>) linearDistanceFilter.getFilterData();
            confirmDistanceFilter();
        });
        // The sort panel has no confirm button, so a tap on an item applies it at once.
        linearSortFilter.setOnListViewItemClick(item -> {
            hideFilterPanel();
            applySortItem(item);
        });
        mTvCheckInDate.setText(toMonthDay(searchRequest.getBegin()));
        mTvCheckOutDate.setText(toMonthDay(searchRequest.getEnd()));
    }

    /**
     * Splits on '-' and, when there are exactly three parts, returns the second and third joined
     * by '-'. Any other shape is returned unchanged, and a null input throws.
     */
    private String toMonthDay(String dateStr) {
        String[] datas = dateStr.split("-");
        if (datas.length == 3) {
            return datas[1] + "-" + datas[2];
        }
        return dateStr;
    }

    private void loadSortFilter() {
        // FilterItemLoader reads the asset JSON and its callback hands the parsed list to the sort
        // panel.
        FilterItemLoader loader = new FilterItemLoader(this, list -> linearSortFilter.setDataSource(list));
        loader.loadFilterItems("hotel/sort_filter.json");
    }

    /**
     * Does nothing when no panel is open. Otherwise it closes currentFilterView together with the
     * shadow and stores the animator's return value as filterShowing.
     */
    final void hideFilterPanel() {
        if (filterShowing) {
            filterShowing = AnimatorUtil
                    .showFilterLayout_Top(currentFilterView, false, filterPanelHeight, viewShadow);
            updateTabStyles();
        }
    }

    /**
     * Runs clearParams, then writes the city, stay dates, day count and both coordinate pairs back
     * through their setters, and nulls the site value and type.
     */
    private void resetSearchRequest() {
        searchRequest.clearParams();
        searchRequest.setCity_code(searchRequest.getCity_code());
        searchRequest.setCity_name(searchRequest.getCity_name());
        searchRequest.setDayCount(searchRequest.getDayCount());
        searchRequest.setBegin(searchRequest.getBegin());
        searchRequest.setEnd(searchRequest.getEnd());
        searchRequest.setLng(searchRequest.getLng());
        searchRequest.setLat(searchRequest.getLat());
        searchRequest.setPoint_lat(searchRequest.getPoint_lat());
        searchRequest.setPoint_lng(searchRequest.getPoint_lng());
        searchRequest.setSite_value(null);
        searchRequest.setSite_type(null);
    }

    private void loadDistanceFilterData() {
        // Runs on the background thread. It parses the asset JSON into a HotelLocalFilterItem list
        // and publishes it through the volatile field.
        String data = TextUtil.readAssetFile(this, "hotel/distance_filter.json");
        distanceItems = JSONObject.parseArray(data, HotelLocalFilterItem.class);
    }

    /**
     * The result lives in distanceItems. onPostExecute builds the distance list once the
     * recommends are already present.
     */
    public void loadDistanceFilters() {
        TaskUtil.executeAsyncTask(new AsyncTask<Object, Void, List<HotelLocalFilterItem>>() {
            @Override
            protected List<HotelLocalFilterItem> doInBackground(Object... params) {
                loadDistanceFilterData();
                return distanceItems;
            }

            @Override
            protected void onPostExecute(List<HotelLocalFilterItem> hotelLocalFilterItems) {
                super.onPostExecute(hotelLocalFilterItems);
                // If the recommends have not arrived yet, onRecommendsLoaded builds the list
                // later.
                if (recommendsItems != null) {
                    buildDistanceFilterData();
                }
            }
        });
    }

    /**
     * Sends the city code and the request's current brands. onFinish sets brandFilterLoaded
     * whether the call succeeds or fails, which lets toggleBrandFilter tell a load still in
     * progress from an empty result.
     */
    private void loadBrandFilters(String code) {
        ApiRequestFactory
                .getHotelAreaBrandList(HotelSearchResultActivity.this, code, searchRequest.getBrands(), new ApiRequestListener<List<HotelFilterItem>>() {
                    @Override
                    public void onSuccess(List<HotelFilterItem> hotelFilterItems) {
                        onBrandsLoaded(hotelFilterItems);
                    }

                    public void onBrandsLoaded(List<HotelFilterItem> hotelFilterItems) {
                        HotelSearchResultActivity.this.brandFilterItems =
                                (ArrayList<HotelFilterItem>) hotelFilterItems;
                        applyBrandSelection();
                    }

                    @Override
                    public void onFailure(long code, String msg, String action) {
                        ToastUtil.show(HotelSearchResultActivity.this, msg);
                    }

                    @Override
                    public void onFinish() {
                        brandFilterLoaded = true;
                    }
                });
    }

    /**
     * Called only for orderType 1. The rule message appears in the star panel only when the rules
     * limit price or star level; otherwise the rule info is hidden.
     */
    private void loadHotelRules(String cityCode) {
        ruleRequestCall = ApiRequestFactory
                .getHotelRuleInfo(HotelSearchResultActivity.this, cityCode, new ApiRequestListener<HotelRulesInfo>() {
                    @Override
                    public void onSuccess(HotelRulesInfo hotelRulesInfo) {
                        onRulesLoaded(hotelRulesInfo);
                    }

                    public void onRulesLoaded(HotelRulesInfo rules) {
                        rulesInfo = rules;
                        if (rulesInfo != null && (rulesInfo.isHotelPriceFlag() || rulesInfo.isLevelFlag())) {
                            linearStartFilter.setTvHotelRuleInfo(rulesInfo.getRuleMsg());
                        } else {
                            linearStartFilter.hideRuleInfo();
                        }
                    }

                    @Override
                    public void onFailure(long code, String msg, @Nullable String action) {
                        ToastUtil.show(HotelSearchResultActivity.this, msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Prepares freshly loaded brand groups. It inserts a leading option into each group, hands the
     * groups to the panel, then puts every checked option with a non-empty spot id into
     * searchRequest as a param named after its group. For example, a group whose checked options
     * have ids A and B ends with its param set to "A,B", and their spot names are added to
     * filterSummary.
     */
    private void applyBrandSelection() {
        if (brandFilterItems != null && !brandFilterItems.isEmpty()) {
            // 每组选项前插入一项，其选中状态取自该组的 isIs_limit
            for (HotelFilterItem item : brandFilterItems) {
                HotelFilterItem.InfoBean limitBean = new HotelFilterItem.InfoBean();
                limitBean.setIs_checked(item.isIs_limit());
                item.getInfo().add(0, limitBean);
            }
            linearBrandFilter.setDataSrouces(brandFilterItems);
        }
        // Rebuilt even when no groups loaded, so filterSummary is never null once the brand call
        // has succeeded.
        filterSummary = new StringBuffer();
        if (brandFilterItems == null) {
            return;
        }
        for (HotelFilterItem data : brandFilterItems) {
            List<String> valueList = new ArrayList<>();
            String key = data.getName();
            for (HotelFilterItem.InfoBean bean : data.getInfo()) {
                if (bean.isIs_checked() && !TextUtils.isEmpty(bean.getSpot_id())) {
                    valueList.add(bean.getSpot_id());
                    if (!TextUtils.isEmpty(filterSummary)) {
                        filterSummary.append(",");
                    }
                    filterSummary.append(bean.getSpot_name());
                }
                if (valueList == null || valueList.size() == 0) {
                    searchRequest.removeParam(key);
                } else {
                    searchRequest.setParam(key, joinWithComma(valueList));
                }
            }
        }
        // The brand tab changes only when something is checked. Otherwise it keeps its reset text.
        if (!TextUtils.isEmpty(filterSummary)) {
            updateBrandTab();
        }
    }

    /**
     * Within this switch, the star, distance and sort tabs, like the brand tab in
     * toggleBrandFilter, share one pattern. If a different panel is open, it closes without the
     * shadow and its tab is restyled; the clicked panel then becomes current and is toggled with
     * the shadow. For example, with the star panel open, tapping sort closes star, sets
     * filterShowing to the result and opens sort, and a second tap on sort closes it.
     */
    @OnClick({R.id.actionbar_back, R.id.rlCalenderPanel,
            R.id.linear_start_filter, R.id.edit_keyword, R.id.img_map, R.id.linear_tab_filter, R.id.linear_tab_distance_filter, R.id.linear_tab_price, R.id.linear_tab_star})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                onBackPressed();
                break;
            case R.id.edit_keyword:
                Intent intent = HotelKeywordListActivity
                        .createIntent(this, keywordStructure, searchRequest.getCity_name(), searchRequest.getCity_code(), orderType);
                // Request code 185 is matched in onActivityResult to apply the chosen keyword.
                startActivityForResult(intent, 185);
                break;
            case R.id.img_map:
                Intent i = HotelMapActivity.newIntent(this, searchRequest, companions);
                // Request code 102 returns a search request that may carry new coordinates.
                startActivityForResult(i, 102);
                break;
            case R.id.linear_tab_star:
                if (filterShowing && currentFilterView != linearStartFilter) {
                    filterShowing = AnimatorUtil
                            .showFilterLayout_Top_bg(currentFilterView, !filterShowing, filterPanelHeight);
                    updateTabStyles();
                }
                currentTabIndex = 3;
                currentFilterView = linearStartFilter;
                filterShowing = AnimatorUtil
                        .showFilterLayout_Top(currentFilterView, filterShowing ? false : true, filterPanelHeight, viewShadow);
                updateTabStyles();
                break;
            case R.id.linear_tab_filter:
                toggleBrandFilter();
                break;
            case R.id.linear_tab_distance_filter:
                if (filterShowing && currentFilterView != linearDistanceFilter) {
                    filterShowing = AnimatorUtil
                            .showFilterLayout_Top_bg(currentFilterView, !filterShowing, filterPanelHeight);
                    updateTabStyles();
                }
                currentTabIndex = 2;
                currentFilterView = linearDistanceFilter;
                filterShowing = AnimatorUtil
                        .showFilterLayout_Top(currentFilterView, filterShowing ? false : true, filterPanelHeight, viewShadow);
                updateTabStyles();
                break;
            case R.id.linear_tab_price:
                if (filterShowing && currentFilterView != linearSortFilter) {
                    filterShowing = AnimatorUtil
                            .showFilterLayout_Top_bg(currentFilterView, !filterShowing, filterPanelHeight);
                    updateTabStyles();
                }
                currentTabIndex = 4;
                currentFilterView = linearSortFilter;
                filterShowing = AnimatorUtil
                        .showFilterLayout_Top(currentFilterView, filterShowing ? false : true, filterPanelHeight, viewShadow);
                updateTabStyles();
                break;
            case R.id.rlCalenderPanel:
                openCalendar();
                break;
        }
    }

    /**
     * Passes the current stay as two millisecond timestamps in round-trip mode. Case 103 in
     * onActivityResult reads the array that comes back.
     */
    private void openCalendar() {
        Intent intent = new Intent(this, PickCalendarActivity.class);
        intent.putExtra("extra_mode", AirTicketSearchFragment.BookingMode.ROUNDTRIP);
        intent.putExtra("extra_data", new Long[]{DateUtil.getMillsYYYYMMDD(searchRequest.getBegin()),
                DateUtil.getMillsYYYYMMDD(searchRequest.getEnd())});
        intent.putExtra("pick_date_hint_type", CalendarPickerView.HintType.HOTEL);
        startActivityForResult(intent, 103);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, so a cancelled screen leaves the search and the filters
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 102:
                    HotelSearchRequest mapRequest = (HotelSearchRequest) data.getSerializableExtra
                            ("hotel_search_request");
                    // The map point is applied only when the integer parts of both lat and lng are
                    // non-zero. For example, a lat of 0.5 truncates to 0 and the whole result is
                    // ignored.
                    if (mapRequest != null && mapRequest.getLat().intValue() != 0 && mapRequest
                            .getLng().intValue() != 0) {
                        this.searchRequest.setLng(mapRequest.getLng());
                        this.searchRequest.setLat(mapRequest.getLat());
                        refreshSearch(true);
                    }
                    break;
                case 185:
                    keywordStructure =
                            (HotelKeywordListActivity.KeywordStructure) data.getParcelableExtra("RESULT_KEY_KEYWORD");
                    editKeyword.setText(keywordStructure == null ? null : keywordStructure.getName());
                    if (keywordStructure != null && !StringUtil.isEmpty(keywordStructure.getName())) {
                        editKeyword.setText(keywordStructure.getName());
                    } else {
                        editKeyword.setText("");
                    }
                    // A new keyword clears brands, resets the request and every panel, then sets
                    // only the fields that its type selects.
                    this.searchRequest.setBrands("");
                    resetSearchRequest();
                    resetAllFilters();
                    // With a null keyword the request stays reset, with no keyword or site set.
                    if (keywordStructure != null) {
                        // 如果是热门地点
                        if (keywordStructure.getType() == 3) {
                            try {
                                searchRequest.setKeyword(keywordStructure.getName());
                                this.searchRequest.setHot_spot("1");
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        } else if (keywordStructure.getType() == 2) {
                            // 如果是品牌
                            this.searchRequest.setBrands(keywordStructure.getValue());
                        } else if (keywordStructure.getType() == 1) {
                            searchRequest.setKeyword(keywordStructure.getName());
                            searchRequest.setCode(keywordStructure.getValue());
                        } else if (keywordStructure.getType() == 11) {
                            // Types 11, 12 and 18 write site value and type, the same fields that
                            // confirmDistanceFilter sets and buildDistanceFilterData matches. For
                            // type 12 an empty value is not written.
                            searchRequest.setSite_value(keywordStructure.getValue());
                            searchRequest.setSite_type(keywordStructure.getType() + "");
                        } else if (keywordStructure.getType() == 12) {
                            if (!StringUtil.isEmpty(keywordStructure.getValue())) {
                                searchRequest.setSite_value(keywordStructure.getValue());
                            }
                            searchRequest.setSite_type(keywordStructure.getType() + "");
                        } else if (keywordStructure.getType() == 18) {
                            searchRequest.setSite_value(keywordStructure.getValue());
                            searchRequest.setSite_type(keywordStructure.getType() + "");
                        } else {
                            searchRequest.setKeyword(keywordStructure.getName());
                        }
                    }
                    // Brands are reloaded for the city and the distance list is rebuilt, so a site
                    // set by the keyword shows as checked before the search reruns.
                    loadBrandFilters(searchRequest.getCity_code());
                    buildDistanceFilterData();
                    refreshSearch(false);
                    break;
                case 103:
                    // The calendar returns one timestamp per day. The first is check-in, the last
                    // is check-out, and the day count is the length minus one, so three entries
                    // give a day count of 2.
                    Object[] results = (Object[]) data.getExtras().get("extra_data");
                    searchRequest.setBegin(DateUtil.getYYYY_MM_ddString((Long) results[0]));
                    searchRequest.setEnd(DateUtil.getYYYY_MM_ddString((Long) results[results.length - 1]));
                    searchRequest.setDayCount(results.length - 1);
                    mTvCheckInDate.setText(toMonthDay(searchRequest.getBegin()));
                    mTvCheckOutDate.setText(toMonthDay(searchRequest.getEnd()));

                    // Calls searchWith directly instead of refreshSearch, so the "code" param and
                    // the first-search flag stay as they are.
                    resultFragment.searchWith(searchRequest);
                    break;
            }
        }
    }


    /**
     * Turns the rules into a price range that starts at 0 and a star filter. Without the price
     * flag the upper bound is 999999, which updateStarTab shows as "不限". The star labels come from
     * the level codes through starLevelNames, so a level of "1,2" gives the two mapped labels
     * joined by ','. The labels are built from getLevel even when the level flag is off.
     */
    private void applyRulesInfo(HotelRulesInfo rulesInfo) {

        if (rulesInfo.isHotelPriceFlag()) {
            searchRequest.setPrice_from(0);
            searchRequest.setPrice_to(rulesInfo.getPrice());
        } else {
            searchRequest.setPrice_from(0);
            searchRequest.setPrice_to(999999);
        }
        if (rulesInfo.isLevelFlag()) {
            searchRequest.setStar_rated(rulesInfo.getLevel());
        } else {
            searchRequest.removeStar_rated();
        }
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(rulesInfo.getLevel())) {
            if (rulesInfo.getLevel().contains(",")) {
                String[] starsStrings = rulesInfo.getLevel().split(",");
                int l = starsStrings.length;
                for (int i = 0; i < l; i++) {
                    sb.append(starLevelNames.get(starsStrings[i]));
                    if (i != l - 1) {
                        sb.append(",");
                    }
                }
            } else {
                sb.append(starLevelNames.get(rulesInfo.getLevel()));
            }
        } else {
            sb = new StringBuffer();
        }
        updateStarTab(this.searchRequest.getPrice_from(), this.searchRequest.getPrice_to(), sb
                .toString());
        refreshSearch(false);
    }

    /**
     * sbCommas collects the raw star codes for star_rated and sbStars collects their labels for
     * the tab. For example, stars "0" and "2" give star_rated "0,2", and the tab shows their two
     * labels joined by ','. An empty star list removes the star filter.
     */
    private void applyStarPrice(HotelFilterStarPrice data) {
        searchRequest.setPrice_from(data.getPriceStart());
        searchRequest.setPrice_to(data.getPriceEnd());
        StringBuffer sbStars = new StringBuffer();
        if (data.getStarList().isEmpty()) {
            searchRequest.removeStar_rated();
        } else {
            StringBuffer sbCommas = new StringBuffer();
            for (String star : data.getStarList()) {
                if (!TextUtils.isEmpty(sbCommas)) {
                    sbCommas.append(",");
                }
                if (!TextUtils.isEmpty(sbStars)) {
                    sbStars.append(",");
                }
                sbCommas.append(star);
                sbStars.append(starLevelNames.get(star));
            }
            searchRequest.setStar_rated(sbCommas.toString());
        }
        updateStarTab(this.searchRequest.getPrice_from(), this.searchRequest.getPrice_to(), sbStars
                .toString());
        refreshSearch(false);
    }

    /**
     * Uses the same group-to-param mapping as applyBrandSelection, but reads the panel's current
     * data and inserts no options. An empty selection shows the unlimit string on the tab, and the
     * search always reruns.
     */
    final void confirmBrandFilter() {
        filterSummary = new StringBuffer();
        for (HotelFilterItem data : brandFilterItems) {
            List<String> valueList = new ArrayList<>();
            String key = data.getName();
            for (HotelFilterItem.InfoBean bean : data.getInfo()) {
                if (bean.isIs_checked() && !TextUtils.isEmpty(bean.getSpot_id())) {
                    valueList.add(bean.getSpot_id());
                    if (!TextUtils.isEmpty(filterSummary)) {
                        filterSummary.append(",");
                    }
                    filterSummary.append(bean.getSpot_name());
                }
                if (valueList == null || valueList.size() == 0) {
                    searchRequest.removeParam(key);
                } else {
                    searchRequest.setParam(key, joinWithComma(valueList));
                }
            }
        }
        if (TextUtils.isEmpty(filterSummary)) {
            filterSummary.append(getResources().getString(R.string.unlimit));
        }
        updateBrandTab();
        refreshSearch(false);
    }

    /**
     * In the group named "距离", a checked option whose id is not "0" sets the radius from its
     * integer id (a non-numeric id throws) and adds its name to the tab text, while a checked "0"
     * removes the radius. In any other group, a checked option clears the keyword, and for types
     * 11, 12 and 18 it becomes the site value and type.
     */
    final void confirmDistanceFilter() {

        if (!ListUtil.isEmpty(distanceFilterItems)) {
            StringBuffer sb = new StringBuffer();
            boolean siteflag = false;
            for (HotelFilterItem data : distanceFilterItems) {
                if ("距离".equals(data.getDisplay_name())) {
                    //距离
                    for (HotelFilterItem.InfoBean bean : data.getInfo()) {
                        if (bean.isIs_checked() && !"0".equals(bean.getSpot_id())) {
                            int distance = Integer.valueOf(bean.getSpot_id());
                            searchRequest.setRadius(BigDecimal.valueOf(distance));
                            sb.append(bean.getSpot_name());
                        } else if (bean.isIs_checked() && "0".equals(bean.getSpot_id())) {
                            searchRequest.removeRadius();
                        }
                    }

                } else {
                    //位置标签
                    for (HotelFilterItem.InfoBean bean : data.getInfo()) {
                        if (bean.isIs_checked()) {
                            sb.append(" " + bean.getSpot_name());
                            siteflag = true;
                            searchRequest.setKeyword(null);
                            if (data.getType() == 11) {
                                searchRequest.setSite_value(bean.getSpot_id());
                                searchRequest.setSite_type(data.getType() + "");
                                siteflag = true;
                            } else if (data.getType() == 12) {
                                searchRequest.setSite_value(bean.getSpot_id());
                                searchRequest.setSite_type(data.getType() + "");
                                siteflag = true;
                            } else if (data.getType() == 18) {
                                searchRequest.setSite_value(bean.getSpot_id());
                                searchRequest.setSite_type(data.getType() + "");
                            }
                        }
                    }
                }
            }
            // With no site checked, the site fields are cleared and the tab is reset before any
            // text is applied, so a choice made only of a radius still shows its name.
            if (!siteflag) {
                searchRequest.setSite_type(null);
                searchRequest.setSite_value(null);
                resetDistanceTab();
            }
            if (!StringUtil.isEmpty(sb.toString())) {
                updateDistanceTab(sb.toString());
            }
            // When distanceFilterItems is empty nothing is applied and no search runs.
            refreshSearch(false);
        }

    }

    private void applySortItem(HotelLocalFilterItem data) {
        updateSortTab(data.getName());
        searchRequest.setSort(data.getValue());
        refreshSearch(false);
    }

    /**
     * Stays false until the first brand call finishes, whether it succeeds or fails.
     */
    private boolean brandFilterLoaded = false;

    private void toggleBrandFilter() {
        // With no brand groups, the panel never opens. The toast says either that the city has
        // nothing to filter or that the data is still loading, depending on brandFilterLoaded.
        if (brandFilterItems == null || brandFilterItems.size() == 0) {
            if (brandFilterLoaded) {
                ToastUtil.show(this, "当前城市暂无可筛选项");
            } else {
                ToastUtil.show(this, "正在加载筛选数据,请稍后");
            }
            return;
        }
        if (filterShowing && currentFilterView != linearBrandFilter) {
            filterShowing = AnimatorUtil
                    .showFilterLayout_Top_bg(currentFilterView, !filterShowing, filterPanelHeight);
            updateTabStyles();
        }
        currentTabIndex = 1;
        currentFilterView = linearBrandFilter;
        filterShowing = AnimatorUtil
                .showFilterLayout_Top(currentFilterView, filterShowing ? false : true, filterPanelHeight, viewShadow);
        updateTabStyles();
    }

    /**
     * Each filter change that triggers a search goes through here. The "code" param is dropped and
     * the first-search flag cleared before the fragment searches with the mutated request.
     */
    private void refreshSearch(boolean display) {
        searchRequest.removeParam("code");
        searchRequest.setFirst_search(false);
        resultFragment.searchWith(searchRequest);
    }

    /**
     * Examples: 0 to 999999 with no stars gives "不限", and 0 to 999999 with stars gives just the
     * stars. 200 to 999999 with stars gives "¥200-不限," followed by the stars, and 100 to 500 with
     * no stars gives "¥100-500".
     */
    private void updateStarTab(int from, int to, String stars) {
        AnalyticsHelper.trackEvent(this, "Hotel_Filter_Star");
        textTabStar.setTextColor(getResources().getColor(R.color.c002));
        String txt = "";
        if (from == 0 && to == 999999) {
            if (!TextUtils.isEmpty(stars)) {
                txt = "";
            } else {
                txt = "不限";
            }
        } else {
            txt = "¥" + from + "-";
            txt = txt + (to == 999999 ? "不限" : to + "");
            if (!TextUtils.isEmpty(stars)) {
                txt = txt + ",";
            }
        }
        textTabStar.setText(txt + stars);
    }

    /**
     * Restyles only the tab named by currentTabIndex. An open panel gets the up arrow and the
     * highlight color. A closed tab is highlighted with a down arrow unless its text equals its
     * default label, compared as a literal; the brand tab checks whether filterSummary is empty
     * instead.
     */
    private void updateTabStyles() {
        if (currentTabIndex == 1) {
            //品牌
            if (filterShowing) {
                ivTabFilter.setImageResource(R.drawable.icon_hotel_selected_up);
                textTabFilter.setTextColor(getResources().getColor(R.color.c002));
            } else {
                if (StringUtil.isEmpty(filterSummary.toString())) {
                    textTabFilter.setTextColor(getResources().getColor(R.color.color_333333));
                    ivTabFilter.setImageResource(R.drawable.icon_hotel_nor_down);
                } else {
                    textTabFilter.setTextColor(getResources().getColor(R.color.c002));
                    ivTabFilter.setImageResource(R.drawable.icon_hotel_selected_down);
                }
            }
        } else if (currentTabIndex == 2) {
            // 位置距离
            if (filterShowing) {
                ivTabFilterDistance.setImageResource(R.drawable.icon_hotel_selected_up);
                textTabFilterDistance.setTextColor(getResources().getColor(R.color.c002));
            } else {
                if ("位置距离".equals(textTabFilterDistance.getText().toString())) {
                    textTabFilterDistance.setTextColor(getResources().getColor(R.color.color_333333));
                    ivTabFilterDistance.setImageResource(R.drawable.icon_hotel_nor_down);
                } else {
                    textTabFilterDistance.setTextColor(getResources().getColor(R.color.c002));
                    ivTabFilterDistance.setImageResource(R.drawable.icon_hotel_selected_down);
                }
            }
        } else if (currentTabIndex == 3) {
            //星价
            if (filterShowing) {
                ivTabFilterStar.setImageResource(R.drawable.icon_hotel_selected_up);
                textTabStar.setTextColor(getResources().getColor(R.color.c002));
            } else {
                if ("价格/星级".equals(textTabStar.getText().toString())) {
                    textTabStar.setTextColor(getResources().getColor(R.color.color_333333));
                    ivTabFilterStar.setImageResource(R.drawable.icon_hotel_nor_down);
                } else {
                    textTabStar.setTextColor(getResources().getColor(R.color.c002));
                    ivTabFilterStar.setImageResource(R.drawable.icon_hotel_selected_down);
                }
            }
        } else if (currentTabIndex == 4) {
            // 排序
            if (filterShowing) {
                ivTabFilterSort.setImageResource(R.drawable.icon_hotel_selected_up);
                textTabSort.setTextColor(getResources().getColor(R.color.c002));
            } else {
                if ("默认排序".equals(textTabSort.getText().toString())) {
                    textTabSort.setTextColor(getResources().getColor(R.color.color_333333));
                    ivTabFilterSort.setImageResource(R.drawable.icon_hotel_nor_down);
                } else {
                    textTabSort.setTextColor(getResources().getColor(R.color.c002));
                    ivTabFilterSort.setImageResource(R.drawable.icon_hotel_selected_down);
                }
            }
        }
    }

    private void updateBrandTab() {
        AnalyticsHelper.trackEvent(this, "Hotel_Filter_Brand");
        textTabFilter.setTextColor(getResources().getColor(R.color.c002));
        textTabFilter.setText(filterSummary.toString());
        ivTabFilter.setImageResource(R.drawable.icon_hotel_selected_down);
    }

    private void updateDistanceTab(String str) {
        textTabFilterDistance.setTextColor(getResources().getColor(R.color.c002));
        textTabFilterDistance.setText(str);
        ivTabFilterDistance.setImageResource(R.drawable.icon_hotel_selected_down);
    }

    private void resetSortTab() {
        textTabSort.setTextColor(getResources().getColor(R.color.color_333333));
        textTabSort.setText(getResources().getString(R.string.default_sort));
        ivTabFilterStar.setImageResource(R.drawable.icon_hotel_selected_down);
    }

    private void resetStarTab() {
        AnalyticsHelper.trackEvent(this, "Hotel_Filter_Star");
        textTabStar.setTextColor(getResources().getColor(R.color.color_333333));
        textTabStar.setText(getResources().getString(R.string.star_price));
        ivTabFilterSort.setImageResource(R.drawable.icon_hotel_selected_down);
    }

    private void resetBrandTab() {
        AnalyticsHelper.trackEvent(this, "Hotel_Filter_Brand");
        textTabFilter.setTextColor(getResources().getColor(R.color.color_333333));
        textTabFilter.setText(getResources().getString(R.string.filter));
    }

    /**
     * The literal set here is the one updateTabStyles compares against to show the distance tab as
     * unselected.
     */
    private void resetDistanceTab() {
        textTabFilterDistance.setTextColor(getResources().getColor(R.color.color_333333));
        textTabFilterDistance.setText("位置距离");
        ivTabFilterDistance.setImageResource(R.drawable.icon_hotel_nor_down);
    }

    private void updateSortTab(String name) {
        textTabSort.setTextColor(getResources().getColor(R.color.c002));
        textTabSort.setText(name);
    }

    /**
     * For example, A, B and C give "A,B,C", one value gives that value alone, and an empty list
     * gives "".
     */
    private String joinWithComma(List<String> values) {
        String values_comma = "";
        for (int i = 0; i < values.size(); i++) {
            String key = values.get(i);
            if (i < values.size() - 1) {
                values_comma = values_comma + key + ",";
            } else {
                values_comma = values_comma + key;
            }
        }
        return values_comma;
    }

    /**
     * A back press with a panel open only closes it. With no panel open, the activity finishes
     * with RESULT_OK and returns the current keyword under RESULT_KEY_KEYWORD.
     */
    @Override
    public void onBackPressed() {
        if (filterShowing) {
            filterShowing = AnimatorUtil
                    .showFilterLayout_Top(currentFilterView, false, filterPanelHeight, viewShadow);
            updateTabStyles();
        } else {
            Intent intent = new Intent();
            intent.putExtra("RESULT_KEY_KEYWORD", keywordStructure);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Returns true when a panel was open, so the touch that closes it is consumed and goes no
     * further.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean consume = false;
        if (filterShowing) {
            filterShowing = AnimatorUtil
                    .showFilterLayout_Top(currentFilterView, false, filterPanelHeight, viewShadow);
            updateTabStyles();
            consume = true;
        }
        return consume;
    }

    /**
     * The distance panel keeps its distance choice through clearExceptDistance, but the distance
     * tab text is still reset to its default.
     */
    public void resetAllFilters() {
        linearBrandFilter.clearAllSelection();
        linearStartFilter.clearConditions();
        linearDistanceFilter.clearExceptDistance();
        linearSortFilter.resetSelection();
        resetDistanceTab();
        resetBrandTab();
        resetSortTab();
        resetStarTab();
    }

    private void cancelRequest() {
        if (ruleRequestCall != null) {
            ruleRequestCall.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelRequest();
    }

    @Override
    public void onKeyboardChanged(int Height, boolean visible) {
        if (visible && filterShowing) {
            currentFilterView.setTranslationY(currentFilterView.getHeight());
            viewShadow.setAlpha(0.0f);
            filterShowing = false;
        }
    }

    /**
     * Hides the whole filter bar while the fragment reports loading and shows it again afterward.
     */
    @Override
    public void onLoadingChanged(boolean loading) {
        if (loading) {
            linearHotelFilter.setVisibility(View.GONE);
        } else {
            linearHotelFilter.setVisibility(View.VISIBLE);
        }
    }

    private void loadRecommends() {
        ApiRequestFactory
                .getHotelRecommendsList(HotelSearchResultActivity.this, searchRequest.getCity_code(), 1000, new ApiRequestListener<List<HotelRecommendsItem>>() {
                    @Override
                    public void onSuccess(List<HotelRecommendsItem> hotelRecommendsItems) {
                        onRecommendsLoaded(hotelRecommendsItems);
                    }

                    public void onRecommendsLoaded(List<HotelRecommendsItem> hotelRecommendsItems) {
                        // An empty or failed result leaves recommendsItems as it was, so the
                        // distance panel is not built from it.
                        if (!ListUtil.isEmpty(hotelRecommendsItems)) {
                            recommendsItems = hotelRecommendsItems;
                            buildDistanceFilterData();
                        }
                    }

                    @Override
                    public void onFailure(long code, String msg, String action) {
                        ToastUtil.show(HotelSearchResultActivity.this, msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Does nothing until both distanceItems and recommendsItems are loaded. The first group is the
     * distance group, with type -1 and the name "距离" that confirmDistanceFilter matches. After it
     * comes one group per recommend type. A site matching the request's site type and value is
     * pre-checked and its name shown on the tab. The distance group is selected only when no site
     * type is set.
     */
    private void buildDistanceFilterData() {
        if (distanceItems == null || recommendsItems == null) {
            return;
        }
        // A fresh list on every call, so rebuilding after a keyword change keeps only the site
        // checked from searchRequest.
        distanceFilterItems = new ArrayList<>();
        //距离
        HotelFilterItem distanceItem = new HotelFilterItem();
        distanceItem.setType(-1);//距离标识
        distanceItem.setDisplay_name("距离");
        List<HotelFilterItem.InfoBean> distanceItemInfoBeans = new ArrayList<>();
        for (HotelLocalFilterItem item : distanceItems) {
            HotelFilterItem.InfoBean infoBean = new HotelFilterItem.InfoBean();
            infoBean.setSpot_id(item.getValue());
            infoBean.setSpot_name(item.getName());
            distanceItemInfoBeans.add(infoBean);
        }
        distanceItem.setIs_change(true);
        distanceItem.setInfo(distanceItemInfoBeans);
        distanceFilterItems.add(distanceItem);
        for (HotelRecommendsItem item : recommendsItems) {
            HotelFilterItem filterItem = new HotelFilterItem();
            filterItem.setType(item.getType());
            filterItem.setDisplay_name(item.getTypeName());
            List<HotelFilterItem.InfoBean> infoBeans = new ArrayList<>();
            for (HotelRecommendsItem.SitesBean sitesBean : item.getSites()) {
                HotelFilterItem.InfoBean infoBean = new HotelFilterItem.InfoBean();
                // Both site fields are compared as strings, because the request stores them as
                // strings.
                if (!StringUtil.isEmpty(searchRequest.getSite_type())
                        && !StringUtil.isEmpty(searchRequest.getSite_value())
                        && (sitesBean.getSiteType() + "").equals(searchRequest.getSite_type())
                        && (sitesBean.getSiteValue() + "").equals(searchRequest.getSite_value())) {
                    infoBean.setIs_checked(true);
                    filterItem.setSelsected(true);
                    distanceItem.setSelsected(false);
                    updateDistanceTab(sitesBean.getSiteName());
                }
                infoBean.setSpot_id(sitesBean.getSiteValue() + "");
                infoBean.setSpot_name(sitesBean.getSiteName());
                infoBeans.add(infoBean);
            }
            filterItem.setIs_change(true);
            filterItem.setInfo(infoBeans);
            distanceFilterItems.add(filterItem);
        }
        if (StringUtil.isEmpty(searchRequest.getSite_type())) {
            distanceItem.setSelsected(true);
        }
        // The panel receives the rebuilt groups. The request side changes only later, when the
        // user confirms in confirmDistanceFilter.
        linearDistanceFilter.setDataAndKeep(distanceFilterItems, true);
    }
}
