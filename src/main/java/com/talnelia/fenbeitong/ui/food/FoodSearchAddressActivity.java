/*
 * Lets the user search for a delivery address and returns the chosen one to the caller as an
 * activity result. The is-limit extra picks one of two modes. In open mode, typing or pressing
 * search sends the keyword, city name and current coordinates to searchFoodLocation. In limited
 * mode it calls searchFoodLocation4Limit with the company id and the location ids from a
 * CheckAddressResult, and it runs an empty-keyword query on open. Both paths clear and refill the
 * shared searchResults list, notify the adapter and switch between the list and the empty view;
 * picking a row builds the result for the mode and finishes.
 */
package com.talnelia.fenbeitong.ui.food;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.KeyboardUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.citylist.CityList;
import com.talnelia.fenbeitong.ui.citylist.CityListData;
import com.talnelia.fenbeitong.ui.citylist.model.CityType;
import com.talnelia.fenbeitong.ui.citylist.model.FoodCityModel;
import com.talnelia.fenbeitong.ui.citylist.model.FoodCityResult;
import com.talnelia.fenbeitong.ui.food.address.SearchAddressAdapter;
import com.talnelia.fenbeitong.ui.food.model.AddressForFoodBean;
import com.talnelia.fenbeitong.ui.food.model.CheckAddressResult;
import com.talnelia.fenbeitong.ui.food.model.EmployeeFoodAddressBean;
import com.talnelia.fenbeitong.ui.rule.model.TakeAwayRuleLocationResult;
import com.talnelia.fenbeitong.ui.rule.model.TakeawayRule;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 外卖地址搜索
 */
public class FoodSearchAddressActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate, so none of these views may be used before that call.
     */
    @Bind(R.id.text_city)
    TextView textCity;
    @Bind(R.id.progressbar_loading)
    ProgressBar progressbarLoading;
    @Bind(R.id.btn_cancel)
    TextView btnCancel;
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.address_list)
    RecyclerView addressList;
    @Bind(R.id.img_emptyview)
    ImageView imgEmptyview;
    @Bind(R.id.text_emptyview)
    TextView textEmptyview;
    @Bind(R.id.linear_emptyview)
    LinearLayout linearEmptyview;

    /**
     * Matches the city picker's result in onActivityResult with the request started in
     * onViewClicked.
     */
    private final int REQUEST_CODE_CITY=101;
    /**
     * Read once from the intent; it selects the search call, the empty-view text and the shape of
     * the returned result.
     */
    private boolean isLimit=false;
    private CheckAddressResult checkResult;
    /**
     * Lazily copied from checkResult by searchLimitedLocations and then reused for every limited
     * query.
     */
    private ArrayList<String> takeawayLocationIds;
    /**
     * Loaded from the cache in onStart.
     */
    private List<FoodCityModel> cityList;
    private FoodCityModel selectedCity;

    private SearchAddressAdapter addressAdapter;
    private List<AddressForFoodBean> searchResults;
    private LatLng currentLocation;
    /**
     * Returned with the chosen address in open mode and replaced when a city is picked.
     */
    private String cityCode;
    private String cityName;

    /**
     * Builds the open-mode intent with the city name, coordinates and city code that
     * searchLocations and onItemClick read.
     */
    public static Intent createSearchIntent(Context mContext, String currentCityName, LatLng currentLatLng,String currentCityCode,boolean isLimit) {
        Intent intent = new Intent(mContext, FoodSearchAddressActivity.class);
        intent.putExtra("extra_key_city_name", currentCityName);
        intent.putExtra("extra_key_current_location", currentLatLng);
        intent.putExtra("extra_key_city_code", currentCityCode);
        intent.putExtra("extra_key_is_limit",isLimit);
        return intent;
    }

    /**
     * Builds the limited-mode intent; it carries no city or location, so those fields read null in
     * readIntentExtras.
     */
    public static Intent createLimitedIntent(Context context, CheckAddressResult checkResult,boolean isLimit){
        Intent intent=new Intent(context, FoodSearchAddressActivity.class);
        intent.putExtra("extra_key_is_limit",isLimit);
        intent.putExtra("extra_key_check_result",checkResult);
        return intent;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start. If the cache has no usable list, it asks CityListData to update and
        // reads the cache once more, keeping the previous cityList when that second read is still
        // null.
        FoodCityResult foodCityResult = (FoodCityResult) ACache.get(DeviceInfo.getContext()).getAsObject("food_city_result");
        if (foodCityResult != null && !ListUtil.isEmpty(foodCityResult.getCity_list())) {
            cityList = foodCityResult.getCity_list();
        } else {
            CityListData.updateFoodCityList();
            foodCityResult = (FoodCityResult) ACache.get(DeviceInfo.getContext()).getAsObject("food_city_result");
            cityList = foodCityResult != null ? foodCityResult.getCity_list() : cityList;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_search_address);
        ButterKnife.bind(this);
        readIntentExtras();
        initViews();
    }

    /**
     * Must run after ButterKnife.bind and before initViews, because initViews uses isLimit,
     * cityName and checkResult.
     */
    private void readIntentExtras() {
        isLimit=getIntent().getBooleanExtra("extra_key_is_limit",false);
        cityName = getIntent().getExtras().getString("extra_key_city_name");
        currentLocation = (LatLng) getIntent().getExtras().get("extra_key_current_location");
        cityCode = getIntent().getExtras().getString("extra_key_city_code");
        if(isLimit){
            // Only read in limited mode, so checkResult stays null in open mode.
            checkResult=(CheckAddressResult)getIntent().getExtras().get("extra_key_check_result");
        }
        takeawayLocationIds=new ArrayList<>();
    }

    private void initViews() {
        initActionBar("选择地址", "");
        // With no city name, as in limited mode, the label shows a default city.
        textCity.setText(StringUtil.isEmpty(cityName) ? "北京市" : cityName);
        // The search action runs the mode's search even on empty text and then hides the keyboard.
        // Returning false leaves the event to the default handling.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if(isLimit){
                    searchLimitedLocations(editSearch.getText().toString());
                }else{
                    searchLocations(editSearch.getText().toString());
                }
                KeyboardUtil.hideInput(FoodSearchAddressActivity.this, editSearch);
            }
            return false;
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit that leaves non-empty text sends a request. Clearing the field sends
                // nothing, so the last results stay on screen.
                if (!StringUtil.isEmpty(s.toString())) {
                    if(isLimit){
                        searchLimitedLocations(s.toString());
                    }else{
                        searchLocations(s.toString());
                    }
                }
            }
        });
        // searchResults is handed to the adapter here; the search callbacks later clear and refill
        // it in place before calling notifyDataSetChanged.
        searchResults = new ArrayList<>();
        addressAdapter = new SearchAddressAdapter(R.layout.item_food_search_address, searchResults);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        addressList.setAdapter(addressAdapter);
        addressList.setLayoutManager(linearLayoutManager);
        addressAdapter.setOnItemClickListener(this);
        // Lists the company's allowed addresses before the user types anything.
        if(isLimit){
            searchLimitedLocations("");
        }
    }

    private void searchLimitedLocations(String keyword){
        // Ids are copied only while the list is empty. A null checkResult aborts with no request.
        // An empty id list still sends the request, and the copy is tried again on the next call.
        if(ListUtil.isEmpty(takeawayLocationIds)){
            if(checkResult==null){
                return;
            }else {
                if (!ListUtil.isEmpty(checkResult.getTakeawayLocationIds())) {
                    for (String location : checkResult.getTakeawayLocationIds()) {
                        takeawayLocationIds.add(location);
                    }
                }
            }
        }
        // Swaps the cancel button for the progress bar; onFinish swaps them back whether the
        // request succeeds or fails.
        btnCancel.setVisibility(View.GONE);
        progressbarLoading.setVisibility(View.VISIBLE);
        String comId= UserPrefs.getInstance().getUserComId();
        // A missing company id is sent as an empty string.
        comId= StringUtil.isEmpty(comId)?"":comId;
        ApiRequestFactory.searchFoodLocation4Limit(this, comId, keyword, takeawayLocationIds, new ApiRequestListener() {
            @Override
            public void onSuccess(Object responseData) {
                showLimitedResults((TakeAwayRuleLocationResult)responseData);
            }

            private void showLimitedResults(TakeAwayRuleLocationResult result) {
                // The keyword is stored on the adapter whichever branch follows, including the
                // empty view.
                addressAdapter.setKeyword(keyword);
                if (ListUtil.isEmpty(result.getAddress_list())) {
                    showEmptyView();
                } else {
                    showAddressList();
                    if (!ListUtil.isEmpty(searchResults)) {
                        searchResults.clear();
                    }
                    for (TakeawayRule.TakeawayLocationListBean locationListBean:result.getAddress_list()){
                        AddressForFoodBean foodBean=new AddressForFoodBean();
                        foodBean.setId(locationListBean.getId());
                        foodBean.setAddress(locationListBean.getAddress());
                        foodBean.setCityname(locationListBean.getCity_name());
                        foodBean.setCity_code(locationListBean.getCity_code());
                        // Coordinates are kept as strings here and parsed back with Double.valueOf
                        // in onItemClick; for example, 39.9 becomes "39.9" and then 39.9 again.
                        foodBean.setLat(locationListBean.getLat()+"");
                        foodBean.setLng(locationListBean.getLng()+"");
                        foodBean.setComment_name(locationListBean.getComment_name());
                        // comment_name fills both the comment name and the display name.
                        foodBean.setName(locationListBean.getComment_name());
                        foodBean.setCompany_address_id(locationListBean.getCompany_address_id());
                        searchResults.add(foodBean);
                    }
                    addressAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, @Nullable String bizError) {
                // A limited-mode failure only shows a toast and leaves the list or empty view as
                // it was. Open-mode failures show the empty view instead.
                ToastUtil.show(FoodSearchAddressActivity.this,errorMessage);
            }

            @Override
            public void onFinish() {
                btnCancel.setVisibility(View.VISIBLE);
                progressbarLoading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Nothing happens when currentLocation is null: no progress bar and no request.
     */
    private void searchLocations(String text) {
        if (currentLocation != null) {
            progressbarLoading.setVisibility(View.VISIBLE);
            // Longitude comes first, then latitude, each to six decimals; for example, lng 116.4
            // and lat 39.9 give "116.400000,39.900000".
            String currentLocationStr = String.format("%.6f", currentLocation.longitude) + "," + String.format("%.6f", currentLocation.latitude);
            // An empty city name is replaced by a default and written back, so later searches
            // reuse it.
            cityName = StringUtil.isEmpty(cityName) ? "北京" : cityName;
            ApiRequestFactory.searchFoodLocation(this, cityName, text, currentLocationStr, "200", new ApiRequestListener() {
                @Override
                public void onSuccess(Object responseData) {
                    showLocationResults((List<AddressForFoodBean>) responseData);
                }

                private void showLocationResults(List<AddressForFoodBean> resultList) {
                    addressAdapter.setKeyword(text);
                    if (ListUtil.isEmpty(resultList)) {
                        showEmptyView();
                    } else {
                        showAddressList();
                        if (!ListUtil.isEmpty(searchResults)) {
                            searchResults.clear();
                        }
                        searchResults.addAll(resultList);
                        addressAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(long errorCode, String errorMessage, @Nullable String bizError) {
                    showEmptyView();
                }

                @Override
                public void onFinish() {
                    btnCancel.setVisibility(View.VISIBLE);
                    progressbarLoading.setVisibility(View.GONE);
                }
            });
        }

    }

    private void showAddressList() {
        linearEmptyview.setVisibility(View.GONE);
        addressList.setVisibility(View.VISIBLE);
    }

    /**
     * The icon is the same in both modes; only the message differs by mode.
     */
    private void showEmptyView() {
        linearEmptyview.setVisibility(View.VISIBLE);
        addressList.setVisibility(View.GONE);
        imgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.icon_non_address));
        if(isLimit) {
            textEmptyview.setText("公司设置的地址中没有符合的信息");
        }else{
            textEmptyview.setText("找不到地址\n请尝试只输入小区、写字楼名称");
        }
    }

    /**
     * Only a RESULT_OK reply to the city picker is handled; every other request code or result is
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CITY:
                    // This updates the label, cityName and cityCode for the next search but does
                    // not rerun the current one.
                    selectedCity = (FoodCityModel) data.getSerializableExtra("city");
                    textCity.setText(selectedCity.getName());
                    cityName = selectedCity.getName();
                    cityCode = selectedCity.getId();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's data, which is the searchResults list filled by the
        // last successful search.
        AddressForFoodBean addressForFoodBean = (AddressForFoodBean) adapter.getData().get(position);
        Intent intent=new Intent();
        // Limited mode returns a new EmployeeFoodAddressBean under extra_key_address_detail. Open
        // mode returns the clicked bean itself under searchAddress.
        if(isLimit){
            EmployeeFoodAddressBean foodDetailAddress=new EmployeeFoodAddressBean();
            foodDetailAddress.setAddress(addressForFoodBean.getAddress());
            foodDetailAddress.setCity_name(addressForFoodBean.getCityname());
            foodDetailAddress.setCity_code(addressForFoodBean.getCity_code());
            foodDetailAddress.setLat(Double.valueOf(addressForFoodBean.getLat()));
            foodDetailAddress.setLng(Double.valueOf(addressForFoodBean.getLng()));
            foodDetailAddress.setCompany_address_id(addressForFoodBean.getCompany_address_id());
            intent.putExtra("extra_key_address_detail",foodDetailAddress);
            setResult(RESULT_OK,intent);
            finish();
        }else {
            // This overwrites the item's own city code with the screen's cityCode, which is null
            // if the caller passed none and no city was picked.
            addressForFoodBean.setCity_code(cityCode);
            intent.putExtra("searchAddress", addressForFoodBean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Both ids share this handler, which tells them apart by view id. The city row opens the
     * picker for a result, and cancel closes the screen without setting a result.
     */
    @OnClick({R.id.linear_city, R.id.btn_cancel})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.linear_city:
                intent = new Intent(this, CityList.class);
                intent.putExtra("city_type", CityType.CITY_TYPE_FOOD);
                startActivityForResult(intent, REQUEST_CODE_CITY);
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }
}
