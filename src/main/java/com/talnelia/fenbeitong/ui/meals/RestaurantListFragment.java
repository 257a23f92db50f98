/*
 * Shows a paged restaurant list for one meal city, filtered by an optional keyword and sent with
 * the device's last known position. onViewCreated first settles the city (the cached choice, then
 * a Beijing entry from the city list, then a built-in model). It then runs the location-permission
 * and GPS-settings path, whose branches end in load() either directly or through onLocated. Each
 * fix is also sent to the meal city service to find a current address, which fills the location
 * panel or offers to switch cities. selectedCity and currentAddress are shared by fetchData, the
 * panel logic and the city-picker result, and the chosen city is saved to ACache under one key.
 */
package com.talnelia.fenbeitong.ui.meals;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PhoneStateUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.LocationHelper;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.MsgCenter.fragment.BaseRecyclerListFragment;
import com.talnelia.fenbeitong.ui.citylist.CityList;
import com.talnelia.fenbeitong.ui.citylist.CityListData;
import com.talnelia.fenbeitong.ui.citylist.model.CityType;
import com.talnelia.fenbeitong.ui.citylist.model.MealCityListResult;
import com.talnelia.fenbeitong.ui.citylist.model.MealCityModel;
import com.talnelia.fenbeitong.ui.meals.adapter.RestaurantAdapter;
import com.talnelia.fenbeitong.ui.meals.model.CurrentAddress;
import com.talnelia.fenbeitong.ui.meals.model.Restaurant;
import com.talnelia.fenbeitong.ui.meals.model.RestaurantListResponse;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.recycleView.DividerItemDecoration;

import java.util.List;

/**
 * 餐厅列表页fragment
 */
public class RestaurantListFragment extends BaseRecyclerListFragment<RestaurantListResponse, Restaurant> implements View.OnClickListener,
        LocationHelper.LocationCallback {

    /**
     * ButterKnife assigns these in bind and clears them in unbind, so use them only while the view
     * exists.
     */
    @Bind(R.id.etKeyWord)
    EditText mEtKeyWord;
    @Bind(R.id.tvSearch)
    TextView mTvSearch;
    @Bind(R.id.tvCity)
    TextView mTvCity;
    @Bind(R.id.tvLocation)
    TextView mTvLocation;
    @Bind(R.id.ivRotateArrow)
    ImageView mIvRotateArrow;
    @Bind(R.id.llLocationPanel)
    LinearLayout mLlLocationPanel;
    @Bind(R.id.actionbar_back)
    ImageView mActionbarBack;

    /**
     * Kept only when the host is a RestaurantListActivity; the back button calls finish on it.
     */
    private RestaurantListActivity activity;

    /**
     * City used for every restaurant request and passed to the detail screen. initSelectedCity
     * leaves it non-null, and later assignments only take non-null cities.
     */
    private MealCityModel selectedCity;
    /**
     * Meal-type cities from CityListData, read only while picking the default city.
     */
    private List<MealCityModel> cityList;

    /**
     * First location entry the meal city service returned for the latest fix, or null if that
     * lookup failed or came back empty; updateLocationPanel reads it.
     */
    private CurrentAddress currentAddress;

    /**
     * True while the arrow spins; refreshLocation returns early in that state, so only one refresh
     * runs at a time.
     */
    private boolean arrowRotating = false;

    /**
     * Set to false by the positive button of the switch-city dialog.
     */
    private boolean cityChangeAllowed = true;

    private Dialog gpsDialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof RestaurantListActivity) {
            this.activity = (RestaurantListActivity) activity;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_restaurant_list;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new RestaurantAdapter(null);
    }

    @Override
    protected void initViews(View view) {
        // Paging is on; parseData decides hasMore and advances pageIndex.
        setLoadMoreEnabled(true);
        setEmptyView(R.drawable.pic_no_restaurant, "未找到结果");
        // Hides the keyboard whenever the host window gets focus, so it does not open over the
        // list on arrival.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                1, getResources().getColor(R.color.line)) {
            private boolean[] withOffsets = new boolean[]{false, false, false, true};
            private boolean[] withoutOffsets = new boolean[]{false, false, false, false};

            @Override
            public boolean[] getItemSidesIsHaveOffsets(int position) {
                // Every row except the last gets the array with only its fourth side offset. With
                // 5 items, position 4 gets the all-false array.
                return (position == adapter.getItemCount() - 1) ? withoutOffsets : withOffsets;
            }
        });
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops taps that ClickUtil does not count as real, so the detail screen is not
                // opened twice.
                if (ClickUtil.isRealClick()) {
                    Restaurant restaurant = (Restaurant) adapter.getItem(position);
                    String shopId = restaurant.getShop_id();
                    String shopName = restaurant.getBranch_shop_name();
                    // The detail screen receives selectedCity, so it works in the same city as the
                    // list.
                    startActivity(RestaurantDetailActivity.createIntent(getContext(), shopId, shopName, selectedCity));
                }
            }
        });
        mEtKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The keyboard's search key does the same as tvSearch. Returning true consumes the
                // action; any other action falls through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });
        // The automatic first load is off; the permission and location flow in onViewCreated calls
        // load() instead.
        setLoadOnStart(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any load(), because fetchData reads the province and city codes from
        // selectedCity.
        initSelectedCity();
        // Three paths: permission granted with GPS on starts locating, granted with GPS off asks
        // to open settings, and not granted requests the permission under code 907.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (!PhoneStateUtil.isGpsPermision(getContext())) {
                createGpsDialog().show();
            } else {
                startLocating();
            }
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 907);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 907:
                // An empty grantResults array counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!PhoneStateUtil.isGpsPermision(getContext())) {
                        createGpsDialog().show();
                    } else {
                        startLocating();
                    }
                } else {
                    ToastUtil.show(getContext(), "您未授予App定位权限，将无法获取您与餐厅的距离信息");
                    // Without the permission the list still loads, with null coordinates in
                    // fetchData.
                    load();
                }
                break;
        }
    }

    /**
     * Builds the GPS prompt. The positive button opens the system location settings under request
     * code 917, which onActivityResult handles. Cancelling or pressing the negative button hides
     * the location panel and loads without a fix. dismiss() does not fire the cancel listener, so
     * the settings path does not load twice.
     */
    public Dialog createGpsDialog() {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.dialog_restaurant_setting_gps, null);
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());
        builder.setCancelable(true);
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                mLlLocationPanel.setVisibility(View.GONE);
                load();
            }
        });
        builder.setView(linearLayout);
        Button btPositive = (Button) linearLayout.findViewById(R.id.btn_dialog_positive);
        Button btNegetive = (Button) linearLayout.findViewById(R.id.btn_dialog_negative);
        final Dialog dialog = builder.create();
        btPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 917);
                dialog.dismiss();
            }
        });
        btNegetive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                mLlLocationPanel.setVisibility(View.GONE);
                load();
            }
        });
        return dialog;
    }

    /**
     * 开启定位服务
     */
    private void startLocationService() {
        // The callback is registered before locating starts, so the first fix reaches onLocated.
        LocationHelper.setLocationCallback(this);
        LocationHelper.startLocation(getContext(), false);
    }

    /**
     * 开始定位
     */
    private void startLocating() {
        startLocationService();
    }

    private void initSelectedCity() {
        selectedCity = loadLastCity();
        cityList = CityListData.getCityNames(CityType.CITY_TYPE_MEAL);
        // Fallback order: the cached city, then a city from the meal list whose name contains 北京,
        // then a model built below with fixed codes.
        if (selectedCity == null && cityList != null) {
            for (MealCityModel c : cityList) {
                // There is no break, so when several cities match, the last one wins.
                if (c.getCity_name().contains("北京")) {
                    selectedCity = c;
                }
            }
        }
        if (selectedCity == null) {
            MealCityModel beijingCity = new MealCityModel();
            beijingCity.setProvince_code("110000");
            beijingCity.setCity_code("110100");
            beijingCity.setCity_name("北京市");
            selectedCity = beijingCity;
        }
        // Also rewrites the cache with the chosen city.
        showCity(selectedCity.getName());
    }

    private void showCity(String city) {
        // The argument is only displayed. What gets cached is the selectedCity field, so callers
        // must assign it first.
        mTvCity.setText(stripCitySuffix(city));
        ACache.get(getContext()).put("CACHE_KEY_LAST_SELECT_MEAL_CITY", selectedCity);
    }

    /**
     * Drops only a trailing 市: 北京市 becomes 北京, but 市中区 stays as it is because its 市 sits at index
     * 0, not at the last index. Empty input yields null.
     */
    private String stripCitySuffix(String city) {
        if (StringUtil.isEmpty(city)) {
            return null;
        }
        int indexOfCity = city.indexOf("市");
        if (indexOfCity >= 0 && indexOfCity == city.length() - 1) {
            return city.substring(0, indexOfCity);
        }
        return city;
    }

    /**
     * 返回上一次选择的城市
     */
    private MealCityModel loadLastCity() {
        MealCityModel city = null;
        try {
            // Reads the entry that showCity writes under the same key.
            city = (MealCityModel) ACache.get(getActivity()).getAsObject("CACHE_KEY_LAST_SELECT_MEAL_CITY");
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return city;
    }

    @Override
    public void onLocated(double latitude, double longitude) {
        requestMealCities(latitude + "", longitude + "", new ApiRequestListener<MealCityListResult>() {
            @Override
            public void onSuccess(MealCityListResult result) {
                handleCityResult(result);
            }

            public void handleCityResult(MealCityListResult result) {
                if (result != null && !ListUtil.isEmpty(result.getLocation())) {
                    // Only the first location entry is used.
                    currentAddress = result.getLocation().get(0);
                } else {
                    currentAddress = null;
                }
                updateLocationPanel();
            }

            @Override
            public void onFailure(long errCode, String errMessage, @Nullable String errDetail) {
                // A failed lookup clears the address, so the panel shows the failure text.
                currentAddress = null;
                updateLocationPanel();
            }

            @Override
            public void onFinish() {
            }
        });
        // Starts the list fetch right away, without waiting for the city lookup; fetchData reads
        // the last fix from LocationHelper on its own.
        load();
    }

    @Override
    protected void fetchData(boolean isRefresh, ApiRequestListener<RestaurantListResponse> listener) {
        // The last fix is read here with index 1 as latitude and index 0 as longitude. With no
        // fix, both stay null and the request carries no position.
        double[] lastLatLng = LocationHelper.getLastLatLng();
        String lat = null, lng = null;
        if (lastLatLng != null) {
            lat = lastLatLng[1] + "";
            lng = lastLatLng[0] + "";
        }
        // parseData advances pageIndex after each full page.
        ApiRequestFactory.getRestaurantList(this, selectedCity.getProvince_code(), selectedCity.getCity_code(), lat, lng, getKeyword(), pageIndex, listener);
    }

    private void createRotateArrowAnimation() {
        // One full turn around the arrow's center in 500 ms, decelerating. Setting arrowRotating
        // blocks refreshLocation until stopArrowAnimation runs.
        RotateAnimation rotateAnim = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setRepeatMode(RotateAnimation.INFINITE);
        rotateAnim.setDuration(500);
        rotateAnim.setInterpolator(new DecelerateInterpolator());
        rotateAnim.setFillAfter(true);
        mIvRotateArrow.startAnimation(rotateAnim);
        arrowRotating = true;
    }

    private void stopArrowAnimation() {
        mIvRotateArrow.clearAnimation();
        arrowRotating = false;
    }

    private void refreshLocation() {
        if (arrowRotating) return;
        createRotateArrowAnimation();
        // Refresh reuses the last fix from LocationHelper and does not start new locating.
        double[] lastLatLng = LocationHelper.getLastLatLng();
        if (lastLatLng == null) {
            ToastUtil.show(getContext(), "定位失败");
            // With no fix there is nothing to look up, so the spinner stops at once.
            stopArrowAnimation();
        } else {
            requestMealCities(lastLatLng[1] + "", lastLatLng[0] + "", new ApiRequestListener<MealCityListResult>() {
                @Override
                public void onSuccess(MealCityListResult result) {
                    handleCityResult(result);
                }

                public void handleCityResult(MealCityListResult result) {
                    // Unlike onLocated, a null first entry also counts as a failure here. Failure
                    // keeps the panel as it is and only shows a toast through onFailure.
                    if (result != null && !ListUtil.isEmpty(result.getLocation()) && result.getLocation().get(0) != null) {
                        currentAddress = result.getLocation().get(0);
                        updateLocationPanel();
                    } else {
                        currentAddress = null;
                        onFailure(0, getString(R.string.failure_address_toast), "");
                    }
                }

                @Override
                public void onFailure(long errCode, String errMessage, @Nullable String errDetail) {
                    ToastUtil.show(getContext(), errMessage);
                }

                @Override
                public void onFinish() {
                    // The arrow is stopped only in onFinish; neither onSuccess nor onFailure stops
                    // it.
                    stopArrowAnimation();
                }
            });
        }
    }

    private void requestMealCities(String lat, String lng, ApiRequestListener<MealCityListResult> listener) {
        ApiRequestFactory.getMealCityList(this, lat, lng, null, listener);
    }

    @Override
    protected List<Restaurant> parseData(RestaurantListResponse result, boolean isRefresh) {
        // A null response returns null and leaves hasMore and pageIndex untouched.
        if (result == null) {
            return null;
        }
        // A full page of 20 means more may follow. 20 rows set hasMore and move pageIndex to the
        // next page; 12 rows end paging.
        if (result.getData() != null && result.getData().size() >= 20) {
            hasMore = true;
            pageIndex++;
        } else {
            hasMore = false;
        }
        return result.getData();
    }

    private void updateLocationPanel() {
        // No address: the panel stays visible and shows the failure text.
        if (currentAddress == null) {
            mTvLocation.setText(getString(R.string.failure_address_text));
            mLlLocationPanel.setVisibility(View.VISIBLE);
        } else if (currentAddress.getCity() == null) {
            mLlLocationPanel.setVisibility(View.GONE);
        } else if (currentAddress.getCity().equals(selectedCity)) {
            if (StringUtil.isEmpty(currentAddress.getAddress())) {
                mTvLocation.setText(getString(R.string.failure_address_text));
            } else {
                mTvLocation.setText(currentAddress.getAddress());
            }
            mLlLocationPanel.setVisibility(View.VISIBLE);
        } else if (!currentAddress.getCity().equals(selectedCity)) {
            if (gpsDialog != null && gpsDialog.isShowing()) return;
            DialogUtil.build2BtnDialog(getContext(), getString(R.string.change_city, stripCitySuffix(currentAddress.getCity().getCity_name())), "取消", "切换城市",
                    true, new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View v) {
                            cityChangeAllowed = false;
                        }

                        @Override
                        public void onNegativeClick(View v) {
                            // The negative button adopts the located city, caches it through
                            // showCity and reloads the list.
                            selectedCity = currentAddress.getCity();
                            showCity(selectedCity.getName());
                            load();
                        }
                    }).show();
        }
    }

    public String getKeyword() {
        // Surrounding spaces are trimmed, and a blank box gives null, so the request carries no
        // keyword.
        String keyword = mEtKeyWord.getText().toString().trim();
        return StringUtil.isEmpty(keyword) ? null : keyword;
    }

    private void performSearch() {
        // Search is a plain reload; fetchData reads the keyword itself.
        load();
    }


    @Override
    @OnClick({R.id.tvCity, R.id.tvSearch, R.id.ivRotateArrow, R.id.actionbar_back})
    public void onClick(View view) {
        // Taps that are not real return before any action. This check comes on top of the binder's
        // debouncing.
        if (!ClickUtil.isRealClick()) return;
        switch (view.getId()) {
            case R.id.tvCity:
                Intent intent = new Intent(getActivity(), CityList.class);
                intent.putExtra("city_type", CityType.CITY_TYPE_MEAL);
                // Request code 150 is handled in onActivityResult.
                startActivityForResult(intent, 150);
                break;
            case R.id.tvSearch:
                performSearch();
                break;
            case R.id.ivRotateArrow:
                refreshLocation();
                break;
            case R.id.actionbar_back:
                activity.finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is read through the instance, but it is Activity's static constant.
        if (requestCode == 150 && resultCode == getActivity().RESULT_OK) {
            MealCityModel city = (MealCityModel) data.getSerializableExtra("city");
            // Picking the same city again changes nothing and skips the reload.
            if (city != null && !city.equals(selectedCity)) {
                selectedCity = city;
                showCity(selectedCity.getName());
                // 当城市切换成功后，如果新城市与定位城市一致，则显示新地址
                if (currentAddress != null && currentAddress.getCity() != null) {
                    if (selectedCity.equals(currentAddress.getCity())) {
                        mLlLocationPanel.setVisibility(View.VISIBLE);
                        // Re-resolves the panel's address from the last fix.
                        refreshLocation();
                    } else {
                        mLlLocationPanel.setVisibility(View.GONE);
                    }
                }
                // The reload runs even when no address is known.
                load();
            }
        } else if (requestCode == 917) {
            if (PhoneStateUtil.isGpsPermision(getContext())) {
                startLocationService();
            } else {
                load();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops locating and releases LocationHelper, whose callback startLocationService set to
        // this fragment.
        LocationHelper.stopLocation();
        LocationHelper.release();
    }

}
