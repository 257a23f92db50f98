/*
 * Lets the user search for a city of the kind passed in the "city_type" extra and returns the
 * picked item to the caller. onCreate reads that type and the local city list from CityListData,
 * picks the adapter and installs a text watcher. Each non-blank edit calls searchCity, which
 * either filters the local list by substring with a first-letter fallback or asks the server, and
 * then fills the adapter or shows the empty view. A list tap puts the chosen model under "city" in
 * the launching intent, sets RESULT_OK, saves hotel and train picks to recent history, and
 * finishes.
 */
package com.talnelia.fenbeitong.ui.citylist;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.TrainSearchHistory;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.citylist.adapter.SearchAirlineAdapter;
import com.talnelia.fenbeitong.ui.citylist.adapter.SearchCityAdapter;
import com.talnelia.fenbeitong.ui.citylist.model.CityModel;
import com.talnelia.fenbeitong.ui.citylist.model.CityType;
import com.talnelia.fenbeitong.ui.citylist.model.FoodCityModel;
import com.talnelia.fenbeitong.ui.citylist.model.HotelCityModel;
import com.talnelia.fenbeitong.ui.citylist.model.HotelCityResult;
import com.talnelia.fenbeitong.ui.citylist.model.InterCityListModel;
import com.talnelia.fenbeitong.ui.citylist.model.MealCityModel;
import com.talnelia.fenbeitong.ui.citylist.model.SearchAirlineModel;
import com.talnelia.fenbeitong.ui.citylist.model.StorePayCityResult;
import com.talnelia.fenbeitong.ui.citylist.model.TrainCityModel;
import com.talnelia.fenbeitong.view.StringUtil;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class SearchCityActivity extends BaseActivity {

    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.search_check)
    ImageView searchCheck;
    @Bind(R.id.city_search_edittext)
    EditText citySearchEdittext;
    @Bind(R.id.iv_close_search)
    ImageView ivCloseSearch;
    @Bind(R.id.searchresult)
    ListView searchresult;
    @Bind(R.id.img_emptyview)
    ImageView imgEmptyview;
    @Bind(R.id.text_emptyview)
    TextView textEmptyview;
    @Bind(R.id.linear_emptyview)
    LinearLayout linearEmptyview;
    /**
     * Adapter for every type except CITY_TYPE_AIRLINE; its items must be the model class that the
     * click listener casts to for the current type.
     */
    private SearchCityAdapter adapter;
    /**
     * Backing list of mSearchAirlineAdapter, created once in onCreate and refilled in place by
     * searchAirlineCityLiist, so the adapter keeps the same list instance.
     */
    private List<SearchAirlineModel.CitiesBean> cities;
    private SearchAirlineAdapter mSearchAirlineAdapter;
    /**
     * Fixed for the activity's lifetime from the "city_type" extra; it drives the adapter choice,
     * the search strategy and the class of the returned result.
     */
    private CityType cityType;
    /**
     * Raw list because its element type depends on cityType; each local branch of searchCity casts
     * its elements to the model class of that type.
     */
    private List citylist;
    /**
     * Passed through to the recent-city history; defaults to 1 when the caller sends no
     * "order_type" extra.
     */
    private int order_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_city);
        ButterKnife.bind(this);
        // Starts with the result list shown and the empty-state layout hidden.
        initEmptyView();
        cityType = (CityType) getIntent().getSerializableExtra("city_type");
        // Loaded before any search; the local filters in searchCity read only this list, while the
        // airline, international airline and hotel searches go to the server instead.
        citylist = CityListData.getCityNames(cityType);
        order_type = getIntent().getIntExtra("order_type", 1);
        // Only the international airline search gets its own hint; every other type keeps the
        // layout's hint.
        if (cityType == CityType.CITY_TYPE_INTERNATIONAL_AIRLINE) {
            citySearchEdittext.setHint("北京/beijing/bj/pek");
        }
        // Built for every type, airline included, because afterTextChanged calls
        // adapter.setKeyword on every non-blank key.
        adapter = new SearchCityAdapter(this, cityType);

        // Airline results use their own adapter over the cities list; every other type shows the
        // items of adapter.
        if (cityType == CityType.CITY_TYPE_AIRLINE) {
            cities = new ArrayList<>();
            mSearchAirlineAdapter = new SearchAirlineAdapter(this, cities);
            searchresult.setAdapter(mSearchAirlineAdapter);
        } else {
            searchresult.setAdapter(adapter);
        }
        searchresult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each case casts the tapped item to its type's model class and returns it under
                // "city" in the intent that started this activity.
                switch (cityType) {
                    case CITY_TYPE_CAR: {
                        CityModel model = (CityModel) adapter.getItem(position);
                        Intent intent = getIntent();
                        intent.putExtra("city", model);
                        setResult(RESULT_OK, intent);
                        break;
                    }
                    case CITY_TYPE_FOOD: {
                        FoodCityModel model = (FoodCityModel) adapter.getItem(position);
                        Intent intent = getIntent();
                        intent.putExtra("city", model);
                        setResult(RESULT_OK, intent);
                        break;
                    }
                    case CITY_TYPE_INTERNATIONAL_AIRLINE:
                        InterCityListModel.CityListBean citylistBean = (InterCityListModel.CityListBean) adapter.getItem(position);
                        Intent intent = getIntent();
                        intent.putExtra("city", citylistBean);
                        setResult(RESULT_OK, intent);
                        break;
                    case CITY_TYPE_HOTEL:
                    case CITY_TYPE_ENTERPRISE_HOTEL:
                        HotelCityModel hotelCityModel = (HotelCityModel) adapter.getItem(position);
                        // Records the pick in the recent-city history as the model's JSON plus its
                        // name, keyed by order_type and the code from getCityType; CITY_TYPE_HOTEL
                        // maps to 4 and CITY_TYPE_ENTERPRISE_HOTEL to -1.
                        TrainSearchHistory.getInstance().saveRecentCity(order_type, getCityType(cityType), JSON.toJSONString(hotelCityModel), hotelCityModel.getName());
                        intent = getIntent();
                        intent.putExtra("city", hotelCityModel);
                        setResult(RESULT_OK, intent);
                        break;
                    case CITY_TYPE_TRAIN:
                        TrainCityModel trainCityModel = (TrainCityModel) adapter.getItem(position);
                        TrainSearchHistory.getInstance().saveRecentCity(order_type, getCityType(cityType), JSON.toJSONString(trainCityModel), trainCityModel.getName());
                        intent = getIntent();
                        intent.putExtra("city", trainCityModel);
                        setResult(RESULT_OK, intent);
                        break;
                    case CITY_TYPE_STOREPAY:
                        StorePayCityResult.CityBean cityBean = (StorePayCityResult.CityBean) adapter.getItem(position);
                        intent = getIntent();
                        intent.putExtra("city", cityBean);
                        setResult(RESULT_OK, intent);
                        break;
                    case CITY_TYPE_MEAL:
                        MealCityModel mealCityModel = (MealCityModel) adapter.getItem(position);
                        intent = getIntent();
                        intent.putExtra("city", mealCityModel);
                        setResult(RESULT_OK, intent);
                        break;
                }
                // Runs after the switch for every type, so any tap closes the screen.
                finish();
            }
        });

        citySearchEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The key is trimmed, so a key of only spaces counts as empty and hides the list
                // without searching.
                String key = s.toString().trim();
                if (StringUtil.isEmpty(key)) {
                    searchresult.setVisibility(View.GONE);
                } else {
                    searchresult.setVisibility(View.VISIBLE);
                    searchCity(key);
                    adapter.setKeyword(key);
                }
            }
        });
    }

    /*****
     * 网络请求
     *****/
    RequestCall requestCall;

    /**
     * Chooses a strategy by cityType: car, food, enterprise hotel, train, store-pay and meal scan
     * citylist; hotel, airline and international airline ask the server. Local scans keep items
     * where key is a substring of one of several name fields, and only when nothing matches do
     * they fall back to items whose first letter or sort letter equals the key's first character.
     * All matching is case-sensitive because it uses contains and equals.
     */
    private void searchCity(String key) {
        switch (cityType) {
            case CITY_TYPE_CAR: {
                List<CityModel> resultlist = new ArrayList<>();
                for (int i = 0; i < citylist.size(); i++) {
                    CityModel model = (CityModel) citylist.get(i);
                    if (model.getJianpin().contains(key) || model.getPinyin().contains(key) || model.getName().contains(key)) {
                        resultlist.add(model);
                    }
                }
                // Fallback example: a key "bj" that is in no jianpin, pinyin or name keeps every
                // city whose sort equals "b" or whose jianpin starts with "b".
                if (resultlist.size() == 0) {
                    for (int i = 0; i < citylist.size(); i++) {
                        CityModel model = (CityModel) citylist.get(i);
                        if (model.getSort().equals(key.substring(0,1)) || model.getJianpin().substring(0,1).equals(key.substring(0,1))) {
                            resultlist.add(model);
                        }
                    }
                }
                // The adapter is updated only when the source list is non-empty; with an empty
                // citylist the previous results stay in place while the empty view is still shown,
                // since resultlist is then empty.
                if (citylist.size() != 0) {
                    adapter.update((List) resultlist);
                }
                if(resultlist.size()==0){
                    setEmptyView();
                }
                break;
            }
            // Food matches on pinyin and name only, and its fallback checks the sort letter alone.
            case CITY_TYPE_FOOD: {
                List<FoodCityModel> resultlist = new ArrayList<>();
                for (int i = 0; i < citylist.size(); i++) {
                    FoodCityModel model = (FoodCityModel) citylist.get(i);
                    if (model.getPinyin().contains(key) || model.getName().contains(key)) {
                        resultlist.add(model);
                    }
                }
                if (resultlist.size() == 0)
                    for (int i = 0; i < citylist.size(); i++) {
                        FoodCityModel model = (FoodCityModel) citylist.get(i);
                        if (model.getSort().equals(key.substring(0,1))) {
                            resultlist.add(model);
                        }
                    }
                if (citylist.size() != 0) {
                    adapter.update((List) resultlist);
                }
                if(resultlist.size()==0){
                    setEmptyView();
                }
                break;
            }
            // Server search whose results go to mSearchAirlineAdapter, not to adapter.
            case CITY_TYPE_AIRLINE:
                 searchAirlineCityLiist(key);
                break;
            case CITY_TYPE_INTERNATIONAL_AIRLINE:
                searchInternationalAirlineCityList(key);

                break;
            case CITY_TYPE_ENTERPRISE_HOTEL:
            {
                List<HotelCityModel> resultlist = new ArrayList<>();
                for (int i = 0; i < citylist.size(); i++) {
                    HotelCityModel model = (HotelCityModel) citylist.get(i);
                    if (model.getPinyin().contains(key) || model.getShort_pinyin().contains(key) || model.getCity_name().contains(key)) {
                        resultlist.add(model);
                    }
                }
                if (resultlist.size() == 0) {
                    for (int i = 0; i < citylist.size(); i++) {
                        HotelCityModel model = (HotelCityModel) citylist.get(i);
                        if (model.getSort().equals(key.substring(0,1)) || model.getShort_pinyin().substring(0,1).equals(key.substring(0,1))) {
                            resultlist.add(model);
                        }
                    }
                }
                // Unlike the other local filters, this one sets the adapter's server-search flag
                // even though its results come from citylist.
                adapter.setServerSearch(true);
                if (citylist.size() != 0) {
                    adapter.update((List) resultlist);
                }
                if(resultlist.size()==0){
                    setEmptyView();
                }
                break;
            }
            case CITY_TYPE_HOTEL: {
                // Only this case keeps the call handle: each new key cancels the previous hotel
                // request before starting another.
                if (requestCall != null)
                    requestCall.cancel();
                requestCall = ApiRequestFactory.getHotelCityList(key, new ApiRequestListener<HotelCityResult>() {
                    @Override
                    public void onSuccess(HotelCityResult response) {
                        adapter.setServerSearch(true);
                        adapter.update((List) response.getCity_list());
                        // A failed request leaves the previous results and shows no message, since
                        // onFailure does nothing.
                        if(response.getCity_list().size()==0){
                            setEmptyView();
                        }
                    }

                    @Override
                    public void onFailure(long errCode, String errMsg, String errDetail) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
                break;
            }
            case CITY_TYPE_TRAIN: {
                List<TrainCityModel> resultlist = new ArrayList<>();
                for (int i = 0; i < citylist.size(); i++) {
                    TrainCityModel model = (TrainCityModel) citylist.get(i);
                    // Train matches the Chinese name, English name or station spelling; its
                    // fallback compares the first characters of the English and Chinese names.
                    if (model.getCh_name().contains(key) || model.getEn_name().contains(key) || model.getStation_spell().contains(key)) {
                        resultlist.add(model);
                    }
                }
                if (resultlist.size() == 0) {
                    for (int i = 0; i < citylist.size(); i++) {
                        TrainCityModel model = (TrainCityModel) citylist.get(i);
                        if (model.getEn_name().substring(0,1).equals(key.substring(0,1)) || model.getCh_name().substring(0, 1).equals(key.substring(0, 1))) {
                            resultlist.add(model);
                        }
                    }
                }
                if (citylist.size() != 0) {
                    adapter.update((List) resultlist);
                }
                if(resultlist.size()==0){
                    setEmptyView();
                }
                break;
            }
            case CITY_TYPE_STOREPAY: {
                List<StorePayCityResult.CityBean> resultlist = new ArrayList<>();
                for (int i = 0; i < citylist.size(); i++) {
                    StorePayCityResult.CityBean model = (StorePayCityResult.CityBean) citylist.get(i);
                    // Store-pay matches pinyin, short pinyin or city name; its fallback compares
                    // the key's first character with the first character of the short pinyin or
                    // the city name.
                    if (model.getPinyin().contains(key) || model.getShortPinyin().contains(key) || model.getCityName().contains(key)) {
                        resultlist.add(model);
                    }
                }
                if (resultlist.size() == 0) {
                    for (int i = 0; i < citylist.size(); i++) {
                        StorePayCityResult.CityBean model = (StorePayCityResult.CityBean) citylist.get(i);
                        if (model.getShortPinyin().substring(0,1).equals(key.substring(0,1)) || model.getCityName().substring(0, 1).equals(key.substring(0, 1))) {
                            resultlist.add(model);
                        }
                    }
                }
                if (citylist.size() != 0) {
                    adapter.update((List) resultlist);
                }
                if(resultlist.size()==0){
                    setEmptyView();
                }
                break;
            }
            case CITY_TYPE_MEAL: {
                List<MealCityModel> resultlist = new ArrayList<>();
                for (int i = 0; i < citylist.size(); i++) {
                    MealCityModel model = (MealCityModel) citylist.get(i);
                    // Meal matches pinyin, jianpin or city name and falls back on the sort letter
                    // or the first letter of jianpin, like the car filter.
                    if (model.getPinyin().contains(key) || model.getJianpin().contains(key) || model.getCity_name().contains(key)) {
                        resultlist.add(model);
                    }
                }
                if (resultlist.size() == 0) {
                    for (int i = 0; i < citylist.size(); i++) {
                        MealCityModel model = (MealCityModel) citylist.get(i);
                        if (model.getSort().equals(key.substring(0,1)) || model.getJianpin().substring(0, 1).equals(key.substring(0, 1))) {
                            resultlist.add(model);
                        }
                    }
                }
                if (citylist.size() != 0) {
                    adapter.update((List) resultlist);
                }
                if(resultlist.size()==0){
                    setEmptyView();
                }
                break;
            }
        }


    }

    /**
     * 搜索机票城市列表
     */
    private void searchAirlineCityLiist(final String content) {
        // Unlike the hotel search, no request handle is kept here, so earlier airline requests are
        // not cancelled when the key changes.
        ApiRequestFactory.getSearchAirlineCityList(content, new ApiRequestListener<SearchAirlineModel>() {
            @Override
            public void onSuccess(SearchAirlineModel response) {
                // An empty response keeps the previous cities in the list but shows the empty
                // view; either way the adapter then receives the keyword and the list.
                if (ListUtil.isEmpty(response.getCities())){
                    setEmptyView();
                }else {
                    // Both branches leave cities holding exactly the response's cities; clearing
                    // is skipped only when the list is already empty.
                    if (ListUtil.isEmpty(cities)) {
                        cities.addAll(response.getCities());
                    } else {
                        cities.clear();
                        cities.addAll(response.getCities());
                    }
                }
                mSearchAirlineAdapter.setKeyword(content);
                mSearchAirlineAdapter.update(cities);
            }

            @Override
            public void onFailure(long errCode, String errMsg, @Nullable String errDetail) {
                ToastUtil.show(SearchCityActivity.this, errMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 搜索国际机票城市列表
     */
    public void searchInternationalAirlineCityList(final String key) {

        // A blank key resets to the list view without a request; searchCity only calls this with a
        // non-blank key.
        if (StringUtil.isEmpty(key)) {
            initEmptyView();
        } else {
            ApiRequestFactory.getInternationalAirlineCityList(key, new ApiRequestListener<InterCityListModel>() {
                @Override
                public void onSuccess(InterCityListModel response) {
                    if (ListUtil.isEmpty(response.getCity_list())) {
                        setEmptyView();
                    } else {
                        // International results go into adapter, matching the cast to
                        // InterCityListModel.CityListBean in the click listener.
                        adapter.update((List) response.getCity_list());
                    }
                }

                @Override
                public void onFailure(long errCode, String errMsg, @Nullable String errDetail) {
                    // A failure shows the empty view together with the server's message.
                    setEmptyView();
                    ToastUtil.show(SearchCityActivity.this, errMsg);
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    /**
     * 未查询到城市
     */
    private void setEmptyView() {
        // Swaps the result list for the empty-state image and text; within this class only
        // initEmptyView reverses this.
        searchresult.setVisibility(View.GONE);
        linearEmptyview.setVisibility(View.VISIBLE);
        imgEmptyview.setImageResource(R.drawable.icon_order_search_empty);
        textEmptyview.setText("未查询到搜索结果请重试");
    }

    private void initEmptyView() {
        searchresult.setVisibility(View.VISIBLE);
        linearEmptyview.setVisibility(View.GONE);
    }

    /**
     * iv_close finishes without setting a result; iv_close_search clears the field, which fires
     * afterTextChanged with an empty key and hides the list.
     */
    @OnClick({R.id.iv_close, R.id.iv_close_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_close_search:
                citySearchEdittext.setText("");
                break;
        }
    }

    /**
     * Maps a city type to the history code passed to saveRecentCity: AIRLINE 1,
     * INTERNATIONAL_AIRLINE 2, TRAIN 3, HOTEL 4, and -1 for every other type.
     */
    public int getCityType(CityType cityType){
        if(CityType.CITY_TYPE_AIRLINE==cityType)
            return 1;
        else if (CityType.CITY_TYPE_INTERNATIONAL_AIRLINE==cityType)
            return 2;
        else if (CityType.CITY_TYPE_TRAIN==cityType)
            return 3;
        else if (CityType.CITY_TYPE_HOTEL==cityType)
            return 4;
        else
            return -1;
    }
}
