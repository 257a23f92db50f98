/*
 * A city picker screen whose data, model classes and result handling all depend on the CityType
 * passed in the "city_type" extra. onCreate builds a list of all cities. For every type except
 * enterprise hotel it puts header rows above that list: a located-city row, a recent-history grid
 * and a hot-city grid. It also sets up a letter bar and a floating letter overlay. Tapping a city
 * in any of these places, or getting a result back from SearchCityActivity, puts the chosen model
 * under CITY_EXTRA_KEY, sets RESULT_OK and finishes. Train, hotel and airline picks made in this
 * activity are also saved to TrainSearchHistory, keyed by order_type and getCityType. mCityNames
 * is shared by the adapter, the letter bar builders and the locate click. alphaIndexer and
 * sections are written by CityListAdapter and read by the letter listener.
 */
package com.talnelia.fenbeitong.ui.citylist;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.airline.CityLocator;
import com.talnelia.fenbeitong.airline.TrainSearchHistory;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.citylist.adapter.HistoryCityGridAdapter;
import com.talnelia.fenbeitong.ui.citylist.adapter.HotCityGridAdapter;
import com.talnelia.fenbeitong.ui.citylist.model.AirlineCityModel;
import com.talnelia.fenbeitong.ui.citylist.model.AirlineHotCityModel;
import com.talnelia.fenbeitong.ui.citylist.model.City;
import com.talnelia.fenbeitong.ui.citylist.model.CityModel;
import com.talnelia.fenbeitong.ui.citylist.model.CityType;
import com.talnelia.fenbeitong.ui.citylist.model.FoodCityModel;
import com.talnelia.fenbeitong.ui.citylist.model.HotCityModel;
import com.talnelia.fenbeitong.ui.citylist.model.HotelCityModel;
import com.talnelia.fenbeitong.ui.citylist.model.HotelHotCityModel;
import com.talnelia.fenbeitong.ui.citylist.model.InterCityListModel;
import com.talnelia.fenbeitong.ui.citylist.model.MealCityModel;
import com.talnelia.fenbeitong.ui.citylist.model.StorePayCityResult;
import com.talnelia.fenbeitong.ui.citylist.model.TrainCityModel;
import com.talnelia.fenbeitong.ui.citylist.view.MyLetterListView;
import com.talnelia.fenbeitong.ui.train.model.SearchHistoryCityBean;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class CityList extends BaseRefreshActivity implements CityLocator.CityLocateCallback {
    /**
     * Every result intent this activity sends uses this key. onActivityResult also reads the
     * search screen's pick back from the same key, so callers should read the chosen city from it
     * as well.
     */
    public static final String CITY_EXTRA_KEY = "city";

    private ImageButton backbutton;
    private EditText citysearch;

    private MyLetterListView letterListView;
    /**
     * This default is overwritten in onCreate by the "city_type" extra, which callers must supply.
     * Every switch in this class branches on it. The class that each branch casts to must match
     * what CityListData, the hot-city source or the history parser produced for the same type.
     */
    private CityType cityType = CityType.CITY_TYPE_CAR;
    /**
     * This is read from the "order_type" extra, defaulting to 1. It is passed on to
     * TrainSearchHistory for both lookups and saves, and forwarded to SearchCityActivity.
     */
    private int order_type = 1;
    private ListView mCityLit;

    private LayoutInflater layoutInflater;
    View hotcityall;
    private GridView hotCityGridView;
    private BaseAdapter adapter;
    private TextView overlay;
    private GridView historyGridView;
    private View city_locating_state;
    private TextView city_locate_state;
    private TextView city_locate_desc;
    private ImageView city_locate_success_img;
    private View city_locate_failed;
    private TextView tv_city_locate_filed;
    private List mHotCities;
    private List mHistoryCities;
    /**
     * mCityNames holds the full city list. Its element class depends on cityType. For the
     * international type it is assigned on a background thread, so the adapter and letter bar for
     * that type are built only after that assignment.
     */
    private List mCityNames;
    View historyView;

    /**
     * These twelve fixed names are the train hot cities. getLocalTrainHotcity turns each one into
     * a TrainCityModel that has only its Chinese name set.
     */
    private String[] trainHotCity = {"北京", "上海", "广州", "成都", "重庆", "西安", "武汉", "深圳", "杭州", "昆明", "厦门", "长沙"};

    /**
     * The number returned here is the type key for TrainSearchHistory. The same mapping is used
     * for findRecentCities and for every saveRecentCity, so changing a value would cut off history
     * saved under the old number. For example, AIRLINE gives 1 and HOTEL gives 4. Car, store-pay,
     * meal, food and enterprise hotel all fall through to -1.
     */
    public int getCityType(CityType cityType) {
        if (CityType.CITY_TYPE_AIRLINE == cityType) {
            return 1;
        } else if (CityType.CITY_TYPE_INTERNATIONAL_AIRLINE == cityType) {
            return 2;

        } else if (CityType.CITY_TYPE_TRAIN == cityType) {
            return 3;
        } else if (CityType.CITY_TYPE_HOTEL == cityType) {
            return 4;
        } else {
            return -1;
        }
    }


    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.public_cityhot, null);
        setContentView(view);
        ButterKnife.bind(this);
        // The caller must pass a CityType under "city_type". If it is missing, the cast yields
        // null and the switches below have no type to work on.
        cityType = (CityType) getIntent().getSerializableExtra("city_type");
        order_type = getIntent().getIntExtra("order_type", 1);
        citysearch = (EditText) view.findViewById(R.id.city_search_edittext);
        mCityLit = (ListView) view.findViewById(R.id.public_allcity_list);
        letterListView = (MyLetterListView) view.findViewById(R.id.cityLetterListView);
        // The pull-to-refresh wrapper holds the city list. Pulling calls refresh(), which reruns
        // location rather than reloading cities.
        initSwipeRefreshLayoutWithList(R.id.swipe_refresh_layout);
        swipeRefreshLayoutWithListView.setListView(mCityLit);
        // Enterprise hotel gets no header, so the locate views that loadLocation updates are never
        // inflated. Pull-to-refresh is switched off for it, and the locator below is skipped for
        // the same reason.
        if (cityType != CityType.CITY_TYPE_ENTERPRISE_HOTEL) {
            initHeader();
        } else {
            swipeRefreshLayoutWithListView.setEnabled(false);
        }

        if (cityType == CityType.CITY_TYPE_ENTERPRISE_HOTEL) {
            sortLetterList();
        }
        // The airline letter bar is built from mCityNames, so the list is loaded first. The
        // general branch below then loads it again and sets the adapter.
        if (cityType == CityType.CITY_TYPE_AIRLINE) {
            mCityNames = CityListData.getCityNames(cityType);
            sortAirCityLetterList();
        }

        // International cities are loaded off the main thread. The spinner is started here on the
        // main thread, the adapter is set through mHandler message 1, and the letter bar is built
        // by sortInterLetterList once mCityNames has been assigned on this thread.
        if (cityType == CityType.CITY_TYPE_INTERNATIONAL_AIRLINE) {
            // For the international type, the search field is preset with a fixed example query
            // before loading starts.
            citysearch.setText("北京/beijing/bj/pek");
            // This spinner is stopped by mHandler when message 1 arrives, which happens after the
            // background thread has stored the list.
            startRefresh();
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    mCityNames = CityListData.getCityNames(cityType);
                    // The message is sent only after mCityNames is assigned, so the handler's
                    // setAdapter sees the loaded list. The letter bar is then built on a second
                    // thread started by sortInterLetterList.
                    mHandler.sendEmptyMessage(1);
                    sortInterLetterList();

                }
            }.start();

        } else {
            // Every type except international loads its list on the calling thread and gets its
            // adapter right away.
            mCityNames = CityListData.getCityNames(cityType);
            setAdapter(mCityNames);
        }

        // The overlay and its hide task are created before the letter listener is attached,
        // because the listener uses both.
        overlayThread = new OverlayThread();
        initOverlay();
        letterListView
                .setOnTouchingLetterChangedListener(new LetterListViewListener());
        // List taps are handled by CityListOnItemClick. Its positions also count the header rows
        // added above.
        mCityLit.setOnItemClickListener(new CityListOnItemClick());
        if (cityType != CityType.CITY_TYPE_ENTERPRISE_HOTEL) {
            // The locator reports back through cityLocatedSuccess or cityLocatedFailed. Those
            // callbacks update views that exist only when initHeader has run, which is why
            // enterprise hotel is excluded.
            CityLocator.getInstance(this).startLocating(this, cityType);
        }

        // The field cannot take focus or show a cursor, so a tap does not open the keyboard. The
        // tap reaches onViewClicked instead, which opens SearchCityActivity.
        citysearch.setCursorVisible(false);
        citysearch.setFocusable(false);
        citysearch.setFocusableInTouchMode(false);


    }



    /**
     * This adds a hot-city grid header filled with the local train names and hooks up the same
     * grid click handler that initHeader uses.
     */
    private void initTrainLocalHotcity() {
        hotcityall = layoutInflater.inflate(R.layout.public_cityhot_allcity, mCityLit, false);
        hotCityGridView = (GridView) hotcityall.findViewById(R.id.public_hotcity_list);
        mCityLit.addHeaderView(hotcityall);
        mHotCities = getLocalTrainHotcity();
        HotCityGridAdapter adapter = new HotCityGridAdapter(CityList.this, mHotCities);
        hotCityGridView.setAdapter(adapter);
        setGridItemClick();
    }

    /**
     * A new list is built on each call. Each TrainCityModel carries only the Chinese name from
     * trainHotCity.
     */
    public List getLocalTrainHotcity() {
        List hotcityList = new ArrayList();
        for (String name : trainHotCity) {
            TrainCityModel cityModel = new TrainCityModel();
            cityModel.setCh_name(name);
            hotcityList.add(cityModel);
        }
        return hotcityList;


    }


    /**
     * Each stored record's JSON is parsed back into the model class for cityType, keeping the
     * stored order. Records for any other type add nothing, so for those types the result is
     * shorter than the input. The classes parsed here match what the click handlers save: the bare
     * TrainCityModel, HotelCityModel or AirlineCityModel.
     */
    public List getHistioryCityData(List<SearchHistoryCityBean> list) {
        List dbhisroryCityList = new ArrayList();
        for (SearchHistoryCityBean bean : list) {
            switch (cityType) {
                case CITY_TYPE_TRAIN:
                    TrainCityModel citymodel = new TrainCityModel();
                    dbhisroryCityList.add(JSON.parseObject(bean.getCityModel(), TrainCityModel.class));
                    break;
                case CITY_TYPE_HOTEL:
                    HotelCityModel hotelCityModel = new HotelCityModel();
                    dbhisroryCityList.add(JSON.parseObject(bean.getCityModel(), HotelCityModel.class));
                    break;
                case CITY_TYPE_AIRLINE:
                    AirlineCityModel airlineCityModel = new AirlineCityModel();
                    dbhisroryCityList.add(JSON.parseObject(bean.getCityModel(), AirlineCityModel.class));
                    break;
            }
        }

        return dbhisroryCityList;
    }

    @SuppressWarnings("unchecked")
    private void initHeader() {
        // Recent cities are looked up with the same order_type and numeric type key that the click
        // handlers save under.
        List<SearchHistoryCityBean> list = TrainSearchHistory.getInstance().findRecentCities(order_type, getCityType(cityType));
        // Header rows go in this order: located city, then history if there is any, then hot
        // cities. getHeaderViewsCount later reflects how many were added.
        View view = layoutInflater.inflate(R.layout.city_locate_layout, mCityLit, false);
        mCityLit.addHeaderView(view);
        hotcityall = layoutInflater.inflate(R.layout.public_cityhot_allcity, mCityLit, false);
        city_locating_state = view.findViewById(R.id.city_locating_state);

        city_locate_state = (TextView) view.findViewById(R.id.city_locate_state);
        city_locate_desc = (TextView) view.findViewById(R.id.city_desc);
        city_locate_success_img = (ImageView) view.findViewById(R.id.city_locate_success_img);
        city_locate_failed = view.findViewById(R.id.city_locate_failed);
        tv_city_locate_filed = (TextView) view.findViewById(R.id.tv_located_failed);
        hotCityGridView = (GridView) hotcityall.findViewById(R.id.public_hotcity_list);

        // The locate row stays unclickable until cityLocatedSuccess enables it. This keeps
        // setLocateClick from reading the placeholder text as a city name.
        city_locating_state.setEnabled(false);
        // The hot-city layout is reused for the history section. Only its header text is replaced.
        historyView = layoutInflater.inflate(R.layout.public_cityhot_allcity, mCityLit, false);
        TextView textView = (TextView) historyView.findViewById(R.id.city_header_text);
        textView.setText("历史城市");

        historyGridView = (GridView) historyView.findViewById(R.id.public_hotcity_list);
        // History exists only for the three types that are saved to TrainSearchHistory.
        if (cityType == CityType.CITY_TYPE_TRAIN || cityType == CityType.CITY_TYPE_HOTEL || cityType == CityType.CITY_TYPE_AIRLINE) {
            // The history header is added only when records were found. The grid adapter below is
            // set either way, with mHistoryCities still unassigned if there were none.
            if (!ListUtil.isEmpty(list)) {
                mHistoryCities = getHistioryCityData(list);
                mCityLit.addHeaderView(historyView);

            }
            HistoryCityGridAdapter historyCityGridAdapter = new HistoryCityGridAdapter(CityList.this, mHistoryCities);
            historyGridView.setAdapter(historyCityGridAdapter);
        }

        // The hot-city header is added after the optional history header, so it always comes last
        // among the headers.
        mCityLit.addHeaderView(hotcityall);
        // Train hot cities come from the local name array. Every other type asks CityListData, and
        // the element class then varies by type, as the casts in setGridItemClick show.
        if (cityType != CityType.CITY_TYPE_TRAIN) {
            mHotCities = CityListData.getHotCities(cityType);
        } else {
            mHotCities = getLocalTrainHotcity();
        }
        HotCityGridAdapter adapter = new HotCityGridAdapter(CityList.this, mHotCities);
        hotCityGridView.setAdapter(adapter);
        // Click handlers are attached only after both grids have adapters.
        setGridItemClick();
        setLocateClick();
        setHistoryItemClick();

    }

    @SuppressWarnings("unchecked")
    private void sortLetterList() {
        ArrayList<String> indexString = new ArrayList<String>();
        indexString.add("#");
        if (mCityNames != null && !mCityNames.isEmpty()) {
            for (HotelCityModel cityModel : (List<HotelCityModel>) mCityNames) {
                String index = cityModel.getSort();
                if (indexString.contains(index)) {
                    break;
                } else {
                    indexString.add(index);
                }
            }

        }
        // The bar always gets at least 27 entries. For example, "#" plus 10 letters makes 11
        // entries, so 16 empty strings are added. A list that already has 27 or more is left as
        // is.
        if (indexString.size() < 27) {
            for (int i = 0, size = 27 - indexString.size(); i < size; i++) {
                indexString.add("");
            }
        }
        String[] letters = indexString.toArray(new String[0]);
        letterListView.setLetters(letters);
    }

    @SuppressWarnings("unchecked")
    private void sortAirCityLetterList() {
        ArrayList<String> indexString = new ArrayList<String>();
        indexString.add("#");
        if (mCityNames != null && !mCityNames.isEmpty()) {
            for (AirlineCityModel cityModel : (List<AirlineCityModel>) mCityNames) {
                String index = cityModel.getSort();

                if (indexString.contains(index) || StringUtil.isEmpty(index)) {
                    continue;
                } else {
                    indexString.add(index);
                }
            }

        }
        if (indexString.size() < 27) {
            for (int i = 0, size = 27 - indexString.size(); i < size; i++) {
                indexString.add("");
            }
        }
        String[] letters = indexString.toArray(new String[0]);
        letterListView.setLetters(letters);
    }


    /**
     * This follows the same rule as sortAirCityLetterList but uses getSort() of the international
     * beans. It runs on its own thread and hands the letters to the bar on the main thread
     * through mHandler.
     */
    private void sortInterLetterList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<String> indexString = new ArrayList<String>();
                indexString.add("#");
                if (mCityNames != null && !mCityNames.isEmpty()) {
                    for (InterCityListModel.CityListBean cityModel : (List<InterCityListModel.CityListBean>) mCityNames) {
                        String index = cityModel.getSort();
                        if (indexString.contains(index) || StringUtil.isEmpty(index)) {
                            continue;
                        } else {
                            indexString.add(index);
                        }
                    }

                }
                if (indexString.size() < 27) {
                    for (int i = 0, size = 27 - indexString.size(); i < size; i++) {
                        indexString.add("");
                    }
                }
                // The array is final so the posted Runnable can capture it. setLetters then runs
                // on the main thread through mHandler.
                final String[] letters = indexString.toArray(new String[0]);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        letterListView.setLetters(letters);
                    }
                });
            }
        }).start();


    }


    /**
     * This handles taps on the hot-city grid. For train, the grid item itself is returned. For
     * hotel and airline, the hot wrapper's inner city model is returned. Car and international
     * unwrap their hot items too. Store-pay, meal and food items are returned as they are.
     */
    private void setGridItemClick() {
        hotCityGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                switch (cityType) {
                    case CITY_TYPE_TRAIN:
                        TrainCityModel item = (TrainCityModel) adapterView.getAdapter().getItem(i);
                        // The pick is saved to history before the result is set. The saved JSON is
                        // the same class that getHistioryCityData parses back for this type.
                        TrainSearchHistory.getInstance().saveRecentCity(order_type, getCityType(cityType), JSON.toJSONString(item), item.getName());
                        Intent intent = new Intent();
                        intent.putExtra(CITY_EXTRA_KEY, item);
                        setResult(RESULT_OK, intent);
                        break;
                    case CITY_TYPE_HOTEL:
                        HotelHotCityModel hotelItem = (HotelHotCityModel) adapterView.getAdapter().getItem(i);
                        // The inner HotelCityModel is what gets stored and returned, not the
                        // HotelHotCityModel wrapper. That way a later history read parses a
                        // HotelCityModel.
                        TrainSearchHistory.getInstance().saveRecentCity(order_type, getCityType(cityType), JSON.toJSONString(hotelItem.getHotelCityModel()), hotelItem.getName());
                        Intent hotelIntent = new Intent();
                        hotelIntent.putExtra(CITY_EXTRA_KEY, hotelItem.getHotelCityModel());
                        setResult(RESULT_OK, hotelIntent);
                        break;
                    case CITY_TYPE_AIRLINE:
                        AirlineHotCityModel airlineItem = (AirlineHotCityModel) adapterView.getAdapter().getItem(i);
                        TrainSearchHistory.getInstance().saveRecentCity(order_type, getCityType(cityType), JSON.toJSONString(airlineItem.getAirlineCityModel()), airlineItem.getName());
                        Intent airlineIntent = new Intent();
                        airlineIntent.putExtra(CITY_EXTRA_KEY, airlineItem.getAirlineCityModel());
                        setResult(RESULT_OK, airlineIntent);
                        break;
                    case CITY_TYPE_CAR:
                        HotCityModel cityModel = (HotCityModel) adapterView.getAdapter().getItem(i);
                        Intent carCity = new Intent();
                        carCity.putExtra(CITY_EXTRA_KEY, cityModel.getCityModel());
                        setResult(RESULT_OK, carCity);
                        break;
                    case CITY_TYPE_INTERNATIONAL_AIRLINE:
                        InterCityListModel.HotCityListBean hotCityListBean = (InterCityListModel.HotCityListBean) adapterView.getAdapter().getItem(i);
                        Intent interIntent = new Intent();
                        interIntent.putExtra(CITY_EXTRA_KEY, hotCityListBean.getCityListBean());
                        setResult(RESULT_OK, interIntent);
                        break;
                    case CITY_TYPE_STOREPAY:
                        StorePayCityResult.CityBean cityBean = (StorePayCityResult.CityBean) adapterView.getAdapter().getItem(i);
                        Intent storePayIntent = new Intent();
                        storePayIntent.putExtra(CITY_EXTRA_KEY, cityBean);
                        setResult(RESULT_OK, storePayIntent);
                        break;
                    case CITY_TYPE_MEAL:
                        MealCityModel cityMealModel = (MealCityModel) adapterView.getAdapter().getItem(i);
                        Intent mealCity = new Intent();
                        mealCity.putExtra(CITY_EXTRA_KEY, cityMealModel);
                        setResult(RESULT_OK, mealCity);
                        break;
                    case CITY_TYPE_FOOD:
                        FoodCityModel foodItem = (FoodCityModel) adapterView.getAdapter().getItem(i);
                        Intent foodCity = new Intent();
                        foodCity.putExtra(CITY_EXTRA_KEY, foodItem);
                        setResult(RESULT_OK, foodCity);
                        break;
                    default:
                        break;

                }
                // finish runs for every type, including the default case. In that case no result
                // was set, so the caller gets the activity's default result.
                finish();
            }
        });
    }

    /**
     * This handles taps on the history grid. For train, hotel and airline, the grid holds models
     * already parsed by getHistioryCityData. They are saved again, which refreshes their history
     * entry, and then returned directly.
     */
    private void setHistoryItemClick() {
        historyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (cityType) {
                    case CITY_TYPE_TRAIN:
                        TrainCityModel item = (TrainCityModel) adapterView.getAdapter().getItem(i);
                        TrainSearchHistory.getInstance().saveRecentCity(order_type, getCityType(cityType), JSON.toJSONString(item), item.getName());
                        Intent intent = new Intent();
                        intent.putExtra(CITY_EXTRA_KEY, item);
                        setResult(RESULT_OK, intent);
                        break;
                    case CITY_TYPE_HOTEL:
                        HotelCityModel hotelItem = (HotelCityModel) adapterView.getAdapter().getItem(i);
                        // Re-saving uses the same order_type and type key as the lookup in
                        // initHeader.
                        TrainSearchHistory.getInstance().saveRecentCity(order_type, getCityType(cityType), JSON.toJSONString(hotelItem), hotelItem.getName());
                        Intent hotel = new Intent();
                        hotel.putExtra(CITY_EXTRA_KEY, hotelItem);
                        setResult(RESULT_OK, hotel);
                        break;
                    case CITY_TYPE_AIRLINE:
                        AirlineCityModel airlineItem = (AirlineCityModel) adapterView.getAdapter().getItem(i);
                        TrainSearchHistory.getInstance().saveRecentCity(order_type, getCityType(cityType), JSON.toJSONString(airlineItem), airlineItem.getName());
                        Intent airlineIntent = new Intent();
                        airlineIntent.putExtra(CITY_EXTRA_KEY, airlineItem);
                        setResult(RESULT_OK, airlineIntent);
                        break;
                    case CITY_TYPE_CAR:
                        HotCityModel cityModel = (HotCityModel) adapterView.getAdapter().getItem(i);
                        Intent carCity = new Intent();
                        carCity.putExtra(CITY_EXTRA_KEY, cityModel.getCityModel());
                        setResult(RESULT_OK, carCity);
                        break;
                    case CITY_TYPE_INTERNATIONAL_AIRLINE:
                        InterCityListModel.HotCityListBean hotCityListBean = (InterCityListModel.HotCityListBean) adapterView.getAdapter().getItem(i);
                        Intent interIntent = new Intent();
                        interIntent.putExtra(CITY_EXTRA_KEY, hotCityListBean.getCityListBean());
                        setResult(RESULT_OK, interIntent);
                        break;
                    case CITY_TYPE_STOREPAY:
                        StorePayCityResult.CityBean cityBean = (StorePayCityResult.CityBean) adapterView.getAdapter().getItem(i);
                        Intent storePayIntent = new Intent();
                        storePayIntent.putExtra(CITY_EXTRA_KEY, cityBean);
                        setResult(RESULT_OK, storePayIntent);
                        break;
                    case CITY_TYPE_MEAL:
                        MealCityModel cityMealModel = (MealCityModel) adapterView.getAdapter().getItem(i);
                        Intent mealCity = new Intent();
                        mealCity.putExtra(CITY_EXTRA_KEY, cityMealModel);
                        setResult(RESULT_OK, mealCity);
                        break;
                    case CITY_TYPE_FOOD:
                        FoodCityModel foodItem = (FoodCityModel) adapterView.getAdapter().getItem(i);
                        Intent foodCity = new Intent();
                        foodCity.putExtra(CITY_EXTRA_KEY, foodItem);
                        setResult(RESULT_OK, foodCity);
                        break;
                    default:
                        break;

                }
                // As in the hot-city grid, the activity closes after every tap, whether or not a
                // result was set.
                finish();
            }
        });
    }

    // Without a match the freshly created empty model is returned
    private void setLocateClick() {
        // The row is enabled only after a successful locate, so city_locate_state then holds the
        // located city name. That name is matched against mCityNames, and the first candidate in
        // list order that satisfies the type's rule wins.
        city_locating_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String cityName;
                Iterator iter;
                Intent intent;
                switch (cityType) {
                    case CITY_TYPE_TRAIN:
                        cityName = city_locate_state.getText().toString();
                        intent = new Intent();
                        TrainCityModel trainCityModel = new TrainCityModel();
                        for (iter = mCityNames.iterator(); iter.hasNext(); ) {
                            TrainCityModel trainCandidate = (TrainCityModel) iter.next();
                            // Train needs an exact name match.
                            if (trainCandidate.getName().equals(cityName)) {
                                trainCityModel = trainCandidate;
                                break;
                            }

                        }
                        TrainSearchHistory.getInstance().saveRecentCity(order_type, getCityType(cityType), JSON.toJSONString(trainCityModel), trainCityModel.getName());
                        intent.putExtra(CITY_EXTRA_KEY, trainCityModel);
                        setResult(RESULT_OK, intent);
                        break;
                    case CITY_TYPE_HOTEL:
                        cityName = city_locate_state.getText().toString();
                        intent = new Intent();
                        HotelCityModel hotelCityModel = new HotelCityModel();
                        for (iter = mCityNames.iterator(); iter.hasNext(); ) {
                            HotelCityModel hotelCandidate = (HotelCityModel) iter.next();
                            // Hotel matches in either direction. For example, a located name "ABC"
                            // matches a candidate "AB", because "ABC" contains "AB".
                            if (hotelCandidate.getCity_name().contains(cityName) || cityName.contains(hotelCandidate.getCity_name())) {
                                hotelCityModel = hotelCandidate;
                                break;
                            }
                        }
                        TrainSearchHistory.getInstance().saveRecentCity(order_type, getCityType(cityType), JSON.toJSONString(hotelCityModel), hotelCityModel.getName());
                        intent.putExtra(CITY_EXTRA_KEY, hotelCityModel);
                        setResult(RESULT_OK, intent);
                        break;
                    case CITY_TYPE_AIRLINE:
                        cityName = city_locate_state.getText().toString();
                        intent = new Intent();
                        AirlineCityModel airlineCityModel = new AirlineCityModel();
                        for (iter = mCityNames.iterator(); iter.hasNext(); ) {
                            AirlineCityModel airlineCandidate = (AirlineCityModel) iter.next();
                            // Airline uses the same two-way containment test, applied to
                            // getCity().
                            if (airlineCandidate.getCity().contains(cityName) || cityName.contains(airlineCandidate.getCity())) {
                                airlineCityModel = airlineCandidate;
                                break;
                            }
                        }
                        TrainSearchHistory.getInstance().saveRecentCity(order_type, getCityType(cityType), JSON.toJSONString(airlineCityModel), airlineCityModel.getName());
                        intent.putExtra(CITY_EXTRA_KEY, airlineCityModel);
                        setResult(RESULT_OK, intent);
                        break;
                    case CITY_TYPE_CAR:
                        cityName = city_locate_state.getText().toString();
                        intent = new Intent();
                        CityModel cityModel = new CityModel();
                        for (iter = mCityNames.iterator(); iter.hasNext(); ) {
                            CityModel carCandidate = (CityModel) iter.next();
                            // Car matches in one direction only: the candidate name must contain
                            // the located name, so a candidate shorter than the located text never
                            // matches.
                            if (carCandidate.getName().contains(cityName)) {
                                cityModel = carCandidate;
                                break;
                            }
                        }
                        intent.putExtra(CITY_EXTRA_KEY, cityModel);
                        setResult(RESULT_OK, intent);
                        break;
                    case CITY_TYPE_INTERNATIONAL_AIRLINE:
                        cityName = city_locate_state.getText().toString();
                        intent = new Intent();
                        InterCityListModel.CityListBean cityListBeanModel = new InterCityListModel.CityListBean();
                        for (iter = mCityNames.iterator(); iter.hasNext(); ) {
                            InterCityListModel.CityListBean interCandidate = (InterCityListModel.CityListBean) iter.next();
                            // International uses two-way containment on getName(). Neither car nor
                            // international saves anything to history.
                            if (interCandidate.getName().contains(cityName) || cityName.contains(interCandidate.getName())) {
                                cityListBeanModel = interCandidate;
                                break;
                            }
                        }
                        intent.putExtra(CITY_EXTRA_KEY, cityListBeanModel);
                        setResult(RESULT_OK, intent);
                        break;
                    case CITY_TYPE_STOREPAY:
                        cityName = city_locate_state.getText().toString();
                        intent = new Intent();
                        StorePayCityResult.CityBean storePayCityBeanModel = new StorePayCityResult.CityBean();
                        for (iter = mCityNames.iterator(); iter.hasNext(); ) {
                            StorePayCityResult.CityBean storePayCandidate = (StorePayCityResult.CityBean) iter.next();
                            // Store-pay tests two different fields. A match happens when the full
                            // city name contains the located text, or when the located text
                            // contains the short name.
                            if (storePayCandidate.getCityName().contains(cityName) || cityName.contains(storePayCandidate.getShortName())) {
                                storePayCityBeanModel = storePayCandidate;
                                break;
                            }
                        }
                        intent.putExtra(CITY_EXTRA_KEY, storePayCityBeanModel);
                        setResult(RESULT_OK, intent);
                        break;
                    case CITY_TYPE_MEAL:
                        cityName = city_locate_state.getText().toString();
                        intent = new Intent();
                        MealCityModel mealCityModel = new MealCityModel();
                        for (iter = mCityNames.iterator(); iter.hasNext(); ) {
                            MealCityModel mealCandidate = (MealCityModel) iter.next();
                            if (mealCandidate.getCity_name().contains(cityName) || cityName.contains(mealCandidate.getCity_name())) {
                                mealCityModel = mealCandidate;
                                break;
                            }
                        }
                        intent.putExtra(CITY_EXTRA_KEY, mealCityModel);
                        setResult(RESULT_OK, intent);
                        break;
                    case CITY_TYPE_FOOD:
                        cityName = city_locate_state.getText().toString();
                        intent = new Intent();
                        FoodCityModel foodCityModel = new FoodCityModel();
                        for (iter = mCityNames.iterator(); iter.hasNext(); ) {
                            FoodCityModel foodCandidate = (FoodCityModel) iter.next();
                            // Food, like car, matches only when the candidate name contains the
                            // located text.
                            if (foodCandidate.getName().contains(cityName)) {
                                foodCityModel = foodCandidate;
                                break;
                            }
                        }
                        intent.putExtra(CITY_EXTRA_KEY, foodCityModel);
                        setResult(RESULT_OK, intent);
                        break;
                }
                // The activity closes after the locate tap for every type.
                finish();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK:

                switch (cityType) {
                    case CITY_TYPE_TRAIN:
                        // The cast relies on SearchCityActivity returning the model class for the
                        // same cityType, which it received in the "city_type" extra.
                        TrainCityModel trainCityModel = (TrainCityModel) data.getSerializableExtra(CITY_EXTRA_KEY);
                        Intent intent = new Intent();
                        intent.putExtra(CITY_EXTRA_KEY, trainCityModel);
                        setResult(RESULT_OK, intent);
                        break;
                    case CITY_TYPE_HOTEL:
                    // Enterprise hotel shares the hotel branch because both types use
                    // HotelCityModel.
                    case CITY_TYPE_ENTERPRISE_HOTEL:
                        HotelCityModel hotelCityModel = (HotelCityModel) data.getSerializableExtra(CITY_EXTRA_KEY);
                        Intent hotelIntent = new Intent();
                        hotelIntent.putExtra(CITY_EXTRA_KEY, hotelCityModel);
                        setResult(RESULT_OK, hotelIntent);
                        break;
                    case CITY_TYPE_AIRLINE:
                        AirlineCityModel airlineCityModel = (AirlineCityModel) data.getSerializableExtra(CITY_EXTRA_KEY);
                        Intent airlineIntent = new Intent();
                        airlineIntent.putExtra(CITY_EXTRA_KEY, airlineCityModel);
                        setResult(RESULT_OK, airlineIntent);
                        break;
                    case CITY_TYPE_CAR:
                        CityModel cityModel = (CityModel) data.getSerializableExtra(CITY_EXTRA_KEY);
                        Intent carIntent = new Intent();
                        carIntent.putExtra(CITY_EXTRA_KEY, cityModel);
                        setResult(RESULT_OK, carIntent);
                        break;
                    case CITY_TYPE_INTERNATIONAL_AIRLINE:
                        InterCityListModel.CityListBean interCityList = (InterCityListModel.CityListBean) data.getSerializableExtra(CITY_EXTRA_KEY);
                        Intent interTentent = new Intent();
                        interTentent.putExtra(CITY_EXTRA_KEY, interCityList);
                        setResult(RESULT_OK, interTentent);
                        break;
                    case CITY_TYPE_STOREPAY:
                        StorePayCityResult.CityBean storePayCity = (StorePayCityResult.CityBean) data.getSerializableExtra(CITY_EXTRA_KEY);
                        Intent storePayIntent = new Intent();
                        storePayIntent.putExtra(CITY_EXTRA_KEY, storePayCity);
                        setResult(RESULT_OK, storePayIntent);
                        break;
                    case CITY_TYPE_MEAL:
                        MealCityModel mealCityModel = (MealCityModel) data.getSerializableExtra(CITY_EXTRA_KEY);
                        Intent mealIntent = new Intent();
                        mealIntent.putExtra(CITY_EXTRA_KEY, mealCityModel);
                        setResult(RESULT_OK, mealIntent);
                        break;
                    case CITY_TYPE_FOOD:
                        FoodCityModel foodCityModel = (FoodCityModel) data.getSerializableExtra(CITY_EXTRA_KEY);
                        Intent foodIntent = new Intent();
                        foodIntent.putExtra(CITY_EXTRA_KEY, foodCityModel);
                        setResult(RESULT_OK, foodIntent);
                        break;
                }
                // finish runs even if cityType matched no case. In that case no result was set.
                finish();
                break;
        }
    }

    /**
     * This puts the header back into its "locating" state, with the row disabled and the failure
     * views hidden. It then starts a new locate whose outcome comes back through the callbacks.
     */
    public void loadLocation() {
        city_locating_state.setEnabled(false);
        city_locate_failed.setVisibility(View.GONE);
        city_locate_state.setVisibility(View.VISIBLE);
        city_locate_state.setText(getString(R.string.locating));
        city_locate_desc.setVisibility(View.GONE);
        tv_city_locate_filed.setVisibility(View.GONE);
        CityLocator.getInstance(this).startLocating(this, cityType);
        // The pull spinner is stopped at once. From here on, progress is shown only by the
        // "locating" text.
        stopRefresh();
    }

    @Override
    public void refresh() {
        // A pull-to-refresh from BaseRefreshActivity reruns location; the city list is not
        // reloaded.
        loadLocation();
    }

    @Override
    public void cityLocatedSuccess(@Nullable City city) {
        if (city != null) {
            stopRefresh();
            city_locate_failed.setVisibility(View.GONE);
            city_locate_state.setVisibility(View.VISIBLE);
            city_locating_state.setVisibility(View.VISIBLE);
            city_locating_state.setEnabled(true);
            city_locate_state.setText(city.getName());
            city_locate_desc.setVisibility(View.VISIBLE);
            tv_city_locate_filed.setVisibility(View.GONE);
        } else {
            city_locating_state.setEnabled(false);
            city_locating_state.setVisibility(View.GONE);
            city_locate_failed.setVisibility(View.VISIBLE);
            city_locate_desc.setVisibility(View.GONE);
        }
    }

    @Override
    public void cityLocatedFailed(String explain) {
        stopRefresh();
        city_locating_state.setEnabled(false);
        city_locate_failed.setVisibility(View.GONE);
        city_locating_state.setVisibility(View.VISIBLE);
        city_locate_state.setVisibility(View.GONE);
        tv_city_locate_filed.setVisibility(View.VISIBLE);
        city_locate_desc.setVisibility(View.GONE);
        tv_city_locate_filed.setText(explain);
    }

    public void currentCoordinates(double latitude, double longitude) {

    }

    /**
     * ButterKnife routes both views here through CityList$$ViewBinder's debounced listeners.
     */
    @OnClick({R.id.iv_close, R.id.city_search_edittext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;

            case R.id.city_search_edittext:
                Intent searchIntent = new Intent(CityList.this, SearchCityActivity.class);
                searchIntent.putExtra("city_type", cityType);
                searchIntent.putExtra("order_type", order_type);
                // Request code 2 starts the search. Its pick comes back to onActivityResult, which
                // forwards it as this activity's result.
                startActivityForResult(searchIntent, 2);
                break;

        }
    }

    /**
     * mCityLit.getAdapter() returns the header-wrapping adapter once headers exist. Positions
     * therefore count the header rows, and a header row yields a null item, which the null checks
     * below skip.
     */
    class CityListOnItemClick implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CityModel cityModel;
            Intent intent;
            switch (cityType) {
                case CITY_TYPE_TRAIN:   //火车
                    // Train, hotel and airline picks from the full list are saved to history. The
                    // other types are only returned.
                    TrainCityModel trainCityModel = (TrainCityModel) mCityLit.getAdapter().getItem(position);
                    if (trainCityModel != null) {
                        TrainSearchHistory.getInstance().saveRecentCity(order_type, getCityType(cityType), JSON.toJSONString(trainCityModel), trainCityModel.getName());
                        intent = new Intent();
                        intent.putExtra(CITY_EXTRA_KEY, trainCityModel);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
                case CITY_TYPE_HOTEL:
                case CITY_TYPE_ENTERPRISE_HOTEL:
                    HotelCityModel hotelCityModel = (HotelCityModel) mCityLit.getAdapter().getItem(position);
                    if (hotelCityModel != null) {
                        TrainSearchHistory.getInstance().saveRecentCity(order_type, getCityType(cityType), JSON.toJSONString(hotelCityModel), hotelCityModel.getName());
                        intent = new Intent();
                        intent.putExtra(CITY_EXTRA_KEY, hotelCityModel);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
                case CITY_TYPE_AIRLINE:
                    AirlineCityModel airlineCityModel = (AirlineCityModel) mCityLit.getAdapter().getItem(position);
                    if (airlineCityModel != null) {
                        TrainSearchHistory.getInstance().saveRecentCity(order_type, getCityType(cityType), JSON.toJSONString(airlineCityModel), airlineCityModel.getName());
                        intent = new Intent();
                        intent.putExtra(CITY_EXTRA_KEY, airlineCityModel);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;

                case CITY_TYPE_CAR:
                    cityModel = (CityModel) mCityLit.getAdapter().getItem(position);
                    if (cityModel != null) {
                        intent = new Intent();
                        intent.putExtra(CITY_EXTRA_KEY, cityModel);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
                case CITY_TYPE_INTERNATIONAL_AIRLINE:
                    InterCityListModel.CityListBean interCityModel = (InterCityListModel.CityListBean) mCityLit.getAdapter().getItem(position);
                    if (interCityModel != null) {
                        Intent interIntent = new Intent();
                        interIntent.putExtra(CITY_EXTRA_KEY, interCityModel);
                        setResult(RESULT_OK, interIntent);
                        finish();
                    }
                    break;
                case CITY_TYPE_STOREPAY:
                    StorePayCityResult.CityBean storePayResultModel = (StorePayCityResult.CityBean) mCityLit.getAdapter().getItem(position);
                    if (storePayResultModel != null) {
                        Intent storePayIntent = new Intent();
                        storePayIntent.putExtra(CITY_EXTRA_KEY, storePayResultModel);
                        setResult(RESULT_OK, storePayIntent);
                        finish();
                    }
                    break;
                case CITY_TYPE_MEAL:
                    MealCityModel mealCityModel = (MealCityModel) mCityLit.getAdapter().getItem(position);
                    if (mealCityModel != null) {
                        Intent mealIntent = new Intent();
                        mealIntent.putExtra(CITY_EXTRA_KEY, mealCityModel);
                        setResult(RESULT_OK, mealIntent);
                        finish();
                    }
                    break;
                case CITY_TYPE_FOOD:
                    FoodCityModel foodCityModel = (FoodCityModel) mCityLit.getAdapter().getItem(position);
                    if (foodCityModel != null) {
                        Intent foodCityIntent = new Intent();
                        foodCityIntent.putExtra(CITY_EXTRA_KEY, foodCityModel);
                        setResult(RESULT_OK, foodCityIntent);
                        finish();
                    }
                    break;
            }

        }
    }

    /**
     * The constructor fills the outer alphaIndexer and sections fields, so each new adapter
     * replaces the index the letter listener reads. A section starts wherever an item's key
     * differs from the previous item's key.
     */
    private class CityListAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List list;

        public CityListAdapter(Context context, List list) {
            this.inflater = LayoutInflater.from(context);
            this.list = list;
            alphaIndexer = new HashMap<String, Integer>();
            // sections is as long as the list, but only positions where a section starts get a
            // value. The others stay null.
            sections = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                String currentStr = "";
                String previewStr = "";
                switch (cityType) {
                    case CITY_TYPE_TRAIN:
                        // Train and store-pay use the uppercased first character of en_name or
                        // shortPinyin, so those fields must be non-empty. The other types use
                        // their own sort key as it is.
                        currentStr = ((TrainCityModel) list.get(i)).getEn_name().substring(0, 1).toUpperCase();
                        previewStr = (i - 1) >= 0 ? ((TrainCityModel) list.get(i - 1)).getEn_name().substring(0, 1).toUpperCase() : " ";
                        break;
                    case CITY_TYPE_HOTEL:
                    case CITY_TYPE_ENTERPRISE_HOTEL:
                        currentStr = ((HotelCityModel) list.get(i)).getSort();
                        previewStr = (i - 1) >= 0 ? ((HotelCityModel) list.get(i - 1)).getSort() : " ";
                        break;
                    case CITY_TYPE_AIRLINE:
                        currentStr = ((AirlineCityModel) list.get(i)).getSort();
                        previewStr = (i - 1) >= 0 ? ((AirlineCityModel) list.get(i - 1)).getSort() : " ";
                        break;
                    case CITY_TYPE_CAR:
                        currentStr = ((CityModel) list.get(i)).getSort();
                        previewStr = (i - 1) >= 0 ? ((CityModel) list.get(i - 1)).getSort() : " ";
                        break;
                    case CITY_TYPE_INTERNATIONAL_AIRLINE:
                        currentStr = ((InterCityListModel.CityListBean) list.get(i)).getSortString();
                        previewStr = (i - 1) >= 0 ? ((InterCityListModel.CityListBean) list.get(i - 1)).getSortString() : " ";
                        break;
                    case CITY_TYPE_STOREPAY:
                        currentStr = ((StorePayCityResult.CityBean) list.get(i)).getShortPinyin().substring(0, 1).toUpperCase();
                        previewStr = (i - 1) >= 0 ? ((StorePayCityResult.CityBean) list.get(i - 1)).getShortPinyin().substring(0, 1).toUpperCase() : " ";
                        break;
                    case CITY_TYPE_MEAL:
                        currentStr = ((MealCityModel) list.get(i)).getSort();
                        previewStr = (i - 1) >= 0 ? ((MealCityModel) list.get(i - 1)).getSort() : " ";
                        break;
                    case CITY_TYPE_FOOD:
                        currentStr = ((FoodCityModel) list.get(i)).getSort();
                        previewStr = (i - 1) >= 0 ? ((FoodCityModel) list.get(i - 1)).getSort() : " ";
                        break;
                }
                // For example, keys A, A, B give alphaIndexer {A:0, B:2}, sections[0]="A" and
                // sections[2]="B". If a key shows up again after a different key, the put moves it
                // to the later position.
                if (!previewStr.equals(currentStr)) {
                    alphaIndexer.put(currentStr, i);
                    sections[i] = currentStr;
                }
            }
        }

        @Override
        public int getCount() {
            return this.list.size();
        }

        @Override
        public Object getItem(int position) {
            return this.list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id; the models supply no id of their own.
            return position;
        }

        private class ViewHolder {
            TextView alpha;
            TextView name;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Row views are reused. The ViewHolder stored in the tag saves repeating findViewById
            // lookups on reused rows.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.public_cityhot_item, null);
                viewHolder = new ViewHolder();
                viewHolder.alpha = (TextView) convertView.findViewById(R.id.alpha);
                viewHolder.name = (TextView) convertView.findViewById(R.id.public_cityhot_item_textview);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            String currentStr = "";
            String previewStr = "";
            switch (cityType) {
                case CITY_TYPE_TRAIN:
                    viewHolder.name.setText(((TrainCityModel) list.get(position)).getCh_name());
                    currentStr = ((TrainCityModel) list.get(position)).getEn_name().substring(0, 1).toUpperCase();
                    previewStr = (position - 1) >= 0 ? ((TrainCityModel) list.get(position - 1)).getEn_name().substring(0, 1).toUpperCase() : " ";
                    break;
                case CITY_TYPE_HOTEL:
                case CITY_TYPE_ENTERPRISE_HOTEL:
                    viewHolder.name.setText(((HotelCityModel) list.get(position)).getCity_name());
                    currentStr = ((HotelCityModel) list.get(position)).getSort();
                    previewStr = (position - 1) >= 0 ? ((HotelCityModel) list.get(position - 1)).getSort() : " ";
                    break;
                case CITY_TYPE_AIRLINE:
                    viewHolder.name.setText(((AirlineCityModel) list.get(position)).getCity());
                    currentStr = ((AirlineCityModel) list.get(position)).getSort();
                    previewStr = (position - 1) >= 0 ? ((AirlineCityModel) list.get(position - 1)).getSort() : " ";
                    break;
                case CITY_TYPE_CAR:
                    viewHolder.name.setText(((CityModel) list.get(position)).getName());
                    currentStr = ((CityModel) list.get(position)).getSort();
                    previewStr = (position - 1) >= 0 ? ((CityModel) list.get(position - 1)).getSort() : " ";
                    break;
                case CITY_TYPE_INTERNATIONAL_AIRLINE:
                    viewHolder.name.setText(((InterCityListModel.CityListBean) list.get(position)).getName());
                    currentStr = ((InterCityListModel.CityListBean) list.get(position)).getSortString();
                    previewStr = (position - 1) >= 0 ? ((InterCityListModel.CityListBean) list.get(position - 1)).getSortString() : " ";
                    break;
                case CITY_TYPE_STOREPAY:
                    viewHolder.name.setText(((StorePayCityResult.CityBean) list.get(position)).getCityName());
                    currentStr = ((StorePayCityResult.CityBean) list.get(position)).getShortPinyin().substring(0, 1).toUpperCase();
                    previewStr = (position - 1) >= 0 ? ((StorePayCityResult.CityBean) list.get(position - 1)).getShortPinyin().substring(0, 1).toUpperCase() : " ";
                    break;
                case CITY_TYPE_MEAL:
                    viewHolder.name.setText(((MealCityModel) list.get(position)).getCity_name());
                    currentStr = ((MealCityModel) list.get(position)).getSort();
                    previewStr = (position - 1) >= 0 ? ((MealCityModel) list.get(position - 1)).getSort() : " ";
                    break;
                case CITY_TYPE_FOOD:
                    viewHolder.name.setText(((FoodCityModel) list.get(position)).getName());
                    currentStr = ((FoodCityModel) list.get(position)).getSort();
                    previewStr = (position - 1) >= 0 ? ((FoodCityModel) list.get(position - 1)).getSort() : " ";
                    break;
            }

            // This uses the same section-start rule as the constructor. Because rows are reused,
            // the label has to be hidden explicitly when the row is not a section start.
            if (!previewStr.equals(currentStr)) {
                viewHolder.alpha.setVisibility(View.VISIBLE);
                viewHolder.alpha.setText(currentStr);
            } else {
                viewHolder.alpha.setVisibility(View.GONE);
            }

            return convertView;
        }
    }

    /**
     * A null list is ignored, and the ListView keeps whatever adapter it had before.
     */
    @SuppressWarnings("unchecked")
    private void setAdapter(List list) {
        if (list != null) {
            adapter = new CityListAdapter(this, list);
            mCityLit.setAdapter(adapter);
        }
    }

    private HashMap<String, Integer> alphaIndexer;// 存放存在的汉语拼音首字母和与之对应的列表位置
    private String[] sections;// 存放存在的汉语拼音首字母

    private OverlayThread overlayThread; // 隐藏首字母提示
    /**
     * This Handler is created with the activity on the main thread, so its messages and posted
     * tasks run there. Message 1 installs the adapter for the list loaded in the background and
     * stops the spinner. Message 2 does nothing.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    break;
                case 1:

                    setAdapter(mCityNames);
                    stopRefresh();

                    break;
            }
        }

    };


    private class LetterListViewListener implements
            MyLetterListView.OnTouchingLetterChangedListener {

        /**
         * This acts only on letters present in alphaIndexer, and on none while no adapter has set
         * it yet. sections[position] is non-null there because both are written together.
         */
        @Override
        public void onTouchingLetterChanged(final String s) {
            if (alphaIndexer != null && alphaIndexer.get(s) != null) {
                int position = alphaIndexer.get(s);
                // The selection skips the header rows. For example, with three headers and a
                // section starting at item 0, row 3 is selected.
                mCityLit.setSelection(position + mCityLit.getHeaderViewsCount());
                overlay.setText(sections[position]);
                overlay.setVisibility(View.VISIBLE);
                // Any hide task still pending is removed first, so the overlay disappears only
                // after the last letter touch rather than an earlier one.
                mHandler.removeCallbacks(overlayThread);
                // 延迟1.5秒后执行，让overlay为不可见
                mHandler.postDelayed(overlayThread, 1500);
            }
        }

    }

    // 设置overlay不可见
    private class OverlayThread implements Runnable {

        @Override
        public void run() {
            // This runs on the main thread via mHandler.postDelayed. It hides the shared overlay
            // view.
            overlay.setVisibility(View.GONE);
        }

    }

    /**
     * The overlay is added as its own window above the activity. It cannot take focus or touches,
     * so touches pass through to the letter bar and the list. Any exception is caught, which
     * leaves the overlay unattached.
     */
    private void initOverlay() {
        try {
            LayoutInflater inflater = LayoutInflater.from(this);
            overlay = (TextView) inflater.inflate(R.layout.overlay, null);
            // The overlay starts hidden. The letter listener shows it only after matching a
            // letter.
            overlay.setVisibility(View.INVISIBLE);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSLUCENT);
            windowManager = (WindowManager) this
                    .getSystemService(Context.WINDOW_SERVICE);
            windowManager.addView(overlay, lp);
        } catch (Exception e) {
        }

    }


    /**
     * windowManager is set in initOverlay and used in onDestroy to remove the overlay window.
     */
    WindowManager windowManager;

    @Override
    protected void onDestroy() {
        // The overlay window was added by this activity and has to be removed before it is
        // destroyed, or Android reports the window as leaked.
        windowManager.removeView(overlay);
        super.onDestroy();
    }
}
