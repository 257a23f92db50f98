/*
 * Lets the user pick a point on an AMap map together with a city, a radius or location type and a
 * remark, then sends it to the server. It is saved either as a car pick-up location or as a
 * takeaway delivery address, depending on the service type passed in the intent. The location
 * client reports the device position, and the map is centred on it only once. Dragging the map or
 * picking a search result sets latitude and longitude; after a drag, a reverse-geocode query fills
 * the address text, the city text and cityCode. Keyword searches go to the server through
 * ApiRequestFactory and fill one of two adapters shown in a list overlay. The flags locating and
 * addressResolved, changed by the camera callbacks, decide whether the action-bar button submits
 * or only shows a wait message.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.DoubleUtil;
import com.talnelia.fenbeitong.Utils.KeyboardUtil;
import com.talnelia.fenbeitong.Utils.PhoneStateUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AppSettingsPrefs;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.Constants.ProductType;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.car.adapter.SearchLocationAdapter;
import com.talnelia.fenbeitong.ui.car.model.Location;
import com.talnelia.fenbeitong.ui.car.model.SearchLocationResult;
import com.talnelia.fenbeitong.ui.citylist.CityList;
import com.talnelia.fenbeitong.ui.citylist.CityListData;
import com.talnelia.fenbeitong.ui.citylist.model.CityModel;
import com.talnelia.fenbeitong.ui.citylist.model.CityType;
import com.talnelia.fenbeitong.ui.citylist.model.FoodCityModel;
import com.talnelia.fenbeitong.ui.food.model.AddressForFoodBean;
import com.talnelia.fenbeitong.ui.rule.adapter.TakeAwayRuleAdapter;
import com.talnelia.fenbeitong.ui.rule.model.AddTakeawayAddressParam;
import com.talnelia.fenbeitong.ui.rule.model.CarUsableLocation;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The activity is both the location listener for locationClient and the camera listener for aMap,
 * so position fixes and map drags both arrive here.
 */
public class CarLocationCreationActivity extends RuleBaseActivity implements AMapLocationListener, AMap.OnCameraChangeListener {
    /**
     * Created in initMap, started in onResume and stopped in onPause, so fixes arrive only while
     * the screen is in front.
     */
    private AMapLocationClient locationClient;
    private AMap aMap;
    /**
     * Last device position from a successful fix. It stays null until the first one, and until
     * then the current-position button does nothing.
     */
    private LatLng myLatLng;
    /**
     * Added on the first successful fix and moved on each later one, so the map shows a single
     * marker for the device.
     */
    private Marker myLocationMarker;
    private GeocodeSearch geocodeSearch;
    /**
     * 列表适配器
     */
    private SearchLocationAdapter carSearchAdapter;
    /**
     * Both adapters are always created, but initSearch attaches only one of them to the list,
     * chosen by serviceType.
     */
    private TakeAwayRuleAdapter takeAwayAdapter;
    /**
     * 搜索输入框
     */
    @Bind(R.id.et_search)
    EditText mEtSearch;
    /**
     * 搜索背景布局
     */
    @Bind(R.id.ll_search)
    LinearLayout mLlSearch;
    /**
     * 请求网络时的进度条
     */
    @Bind(R.id.pbar_search_position)
    ProgressBar mPbarSearchPosition;
    /**
     * 地图中央显示的图片
     */
    @Bind(R.id.center_map)
    View mCenterMap;
    /**
     * 选择的位置地址
     */
    @Bind(R.id.tv_location_address)
    TextView mTvLocationAddress;
    /**
     * 中央位置图标
     */
    @Bind(R.id.img_location)
    ImageView mImgLocation;
    /**
     * 当前地址位置图标
     */
    @Bind(R.id.img_anim_to_current_position)
    ImageView mImgAnimToCurrentPosition;
    /**
     * 地址搜索列表
     */
    @Bind(R.id.lv_search_result)
    ListView mLvSearchResult;
    /**
     * 空view的图标与文字
     */
    @Bind(R.id.img_emptyview)
    ImageView mImgEmptyview;
    @Bind(R.id.text_emptyview)
    TextView mTextEmptyview;
    /**
     * 搜索结果列表空布局
     */
    @Bind(R.id.linear_emptyview)
    LinearLayout mLinearEmptyview;
    /**
     * 阴影布局
     */
    @Bind(R.id.view_shadow)
    View mViewShadow;
    /**
     * 地址搜索列表父布局
     */
    @Bind(R.id.rl_search_result_container)
    RelativeLayout mRlSearchResultContainer;
    /**
     * 公里数
     */
    @Bind(R.id.tv_radius)
    TextView mTvRadius;
    @Bind(R.id.map_frag)
    MapView mMapView;
    @Bind(R.id.tv_select_city)
    TextView mTvSelectCity;
    @Bind(R.id.btn_km_subtract)
    Button mBtnRadiusSubtract;
    @Bind(R.id.btn_km_add)
    Button mBtnRadiusAdd;
    @Bind(R.id.pbar)
    ProgressBar mPbar;
    @Bind(R.id.etRemark)
    EditText mEtRemark;
    /**
     * Set from the city list result in car mode. Its area becomes cityCode.
     */
    private CityModel cityModel;
    /**
     * Set from the city list result in takeaway mode. Its id becomes cityCode.
     */
    private FoodCityModel foodCityModel;
    /**
     * 纬度
     */
    private double latitude;
    /**
     * 经度
     */
    private double longitude;
    /**
     * Raw list of car cities from CityListData. findCityCode casts each item to CityModel.
     */
    private List cityList;
    /**
     * Sent with the submitted location. It holds the CityModel area in car mode, the FoodCityModel
     * id in takeaway mode, or whatever findCityCode found after a reverse geocode, whichever was
     * set last.
     */
    private String cityCode;
    /**
     * Read from the intent in onCreate. Only TAKEAWAY and CAR are compared, and the else branches
     * treat any non-CAR value as takeaway for the list and search, and any non-TAKEAWAY value as
     * car for submission.
     */
    private Constants.ProductType serviceType;
    @Bind(R.id.ll_choose_type)
    LinearLayout llChooseType;
    /**
     * Request codes that onActivityResult uses to tell the city list result from the location-type
     * result.
     */
    private final int cityRequestCode = 101;
    private final int carTypeRequestCode = 102;

    /**
     * 第一次定位
     */
    private boolean firstLocate = true;

    /**
     * Cleared when the user cancels the permission dialog. Together with permissionDialogShown,
     * this makes the dialog appear at most once per activity instance.
     */
    private boolean permissionDialogEnabled = true;
    private boolean permissionDialogShown = false;

    /**
     * Radius in kilometres. The buttons step it by 0.5 between 0 and 10, and the type screen can
     * also set it. submitLocation converts it to metres.
     */
    private double radiusKm = 0.5d;
    /**
     * True while the map camera is moving. Cleared when the move finishes or when a search
     * result's animation finishes. It picks which toast shows when submission is not yet allowed.
     */
    private boolean locating = false;
    /**
     * Gates submission. It becomes true only after a reverse geocode succeeds while getVisible()
     * is true, or after a chosen search result's camera animation finishes. Each new camera
     * movement resets it.
     */
    private boolean addressResolved = false;
    /**
     * 1 means a radius around the point and 2 shows the city-wide label. It defaults to 1, is
     * replaced by the type screen's result, and is sent with a car location.
     */
    private int locationType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_location_creation);
        ButterKnife.bind(this);
        initActionBar(getString(R.string.rule_create_get_on_position_actionbar_title), getString(R.string.rule_create_get_on_position_actionbar_right));
        // getExtras() must be non-null and must hold a ProductType under this key, because the
        // rest of the screen branches on serviceType.
        serviceType = (ProductType) getIntent().getExtras().get("extra_key_service_type");
        // Takeaway addresses have no location type, so the type chooser is hidden and the title is
        // replaced.
        if (serviceType == ProductType.TAKEAWAY) {
            llChooseType.setVisibility(View.GONE);
            initActionBar("新建送餐地址", getString(R.string.rule_create_get_on_position_actionbar_right));
        }
        // init runs only after serviceType is known, because initSearch chooses the adapter from
        // it.
        init(savedInstanceState);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view's lifecycle calls are forwarded so the map pauses, resumes and is destroyed
        // along with the activity.
        mMapView.onResume();
        //GPS定位
        checkGpsPermission();
        // Positioning restarts on every resume, and onPause stops it again.
        startLocating();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        stopLocating();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    /**
     * 初始化Activity, 设置toolbar, 地图, 地图中央显示的位置, 地址选择的监听器, 搜索框
     */
    private void init(Bundle savedInstanceState) {
        // Runs first so that aMap, locationClient and geocodeSearch exist before onResume starts
        // positioning.
        initMap(savedInstanceState);//高德地图
        setRightClickHander(this);//完成
        initSearch();//初始化搜索结果
        // The label combines radiusKm, formatted by PriceFormatUtil, with a fixed prefix and
        // suffix. onActivityResult rebuilds it the same way.
        mTvRadius.setText("坐标"+ PriceFormatUtil.oneDecimalPlaces(radiusKm) + "公里内");
        // This runs after ButterKnife.bind, so these listeners replace the ones bind put on the
        // two radius buttons.
        setRadiusButtonListeners();
        // findCityCode iterates this list when a reverse geocode returns a city name.
        cityList = CityListData.getCityNames(CityType.CITY_TYPE_CAR);
    }

    /**
     * Takes the first car city whose name contains the given name; for example, a geocoded city
     * name that is a substring of a list entry matches that entry. With an empty name or no match,
     * found stays a fresh CityModel, and its area becomes cityCode.
     */
    private void findCityCode(String city_name) {
        CityModel found = new CityModel();
        for (Object item : cityList) {
            CityModel cm = (CityModel) item;
            // The empty check sits inside the loop, so an empty name skips every item and falls
            // through to the fresh CityModel.
            if (!StringUtil.isEmpty(city_name) && cm.getName().contains(city_name)) {
                found = cm;
                break;
            }
        }
        cityCode = found.getArea();
    }

    /**
     * 设置公里数改变按钮监听器
     */
    private void setRadiusButtonListeners() {
        // Each tap replaces radiusKm with the stepped value and shows it. The clamping happens in
        // increaseRadius and decreaseRadius.
        mBtnRadiusAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radiusKm = increaseRadius(radiusKm);
                showRadius(radiusKm);
            }
        });
        mBtnRadiusSubtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radiusKm = decreaseRadius(radiusKm);
                showRadius(radiusKm);
            }
        });
    }

    /**
     * 设置地图、定位客户端和逆地理编码
     */

    private void initMap(Bundle savedInstanceState) {
        // The saved state is forwarded to the map view before getMap is called, so the map is
        // created before it is used.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //初始化定位客户端
        locationClient = new AMapLocationClient(this);
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationClient.setLocationListener(this);
        //设置定位模式为低功耗
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // Fixes are requested every 2000 ms while the client is started, in battery-saving mode.
        locationOption.setInterval(2000);
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(this);

        // Camera moves drive the locating and addressResolved flags and the reverse-geocode
        // lookups through the two camera callbacks below.
        aMap.setOnCameraChangeListener(this);

        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // A null result shows the unknown-city and unknown-address texts, and
                // addressResolved stays false, so submission remains blocked.
                if (regeocodeResult == null) {
                    mTvSelectCity.setText("未知");
                    mTvLocationAddress.setText("未知位置");
                } else {
                    // The result is used only when getVisible() is true; otherwise the labels and
                    // addressResolved are left unchanged.
                    if (getVisible()) {
                        mTvLocationAddress.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                        mTvSelectCity.setText(regeocodeResult.getRegeocodeAddress().getCity());
                        // Maps the geocoded city name to a code from the car city list. This
                        // happens in both service modes.
                        findCityCode(regeocodeResult.getRegeocodeAddress().getCity());
                        addressResolved = true;
                    }
                }
            }

            // Only reverse queries are sent, so this forward-geocode callback has nothing to
            // handle.
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
    }

    /**
     * 初始化地址搜索,包括搜索列表,地址监听器,搜索输入框
     */

    private void initSearch() {
        // Placeholder shown until a reverse geocode, a search result or the city list sets the
        // city.
        mTvSelectCity.setText("定位中");
        carSearchAdapter = new SearchLocationAdapter(this);
        takeAwayAdapter = new TakeAwayRuleAdapter(this);
        // The car adapter holds Location items and the takeaway adapter holds AddressForFoodBean
        // items. The click handler below casts items using the same serviceType test.
        if (serviceType == ProductType.CAR) {
            mLvSearchResult.setAdapter(carSearchAdapter);
        } else {
            mLvSearchResult.setAdapter(takeAwayAdapter);
        }
        // When the adapter is empty, the list shows mLinearEmptyview in its place. The search
        // callbacks fill that view's image and text.
        mLvSearchResult.setEmptyView(mLinearEmptyview);
        mLvSearchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a result closes the overlay, copies the item's coordinates and texts,
                // then moves the camera to it.
                mRlSearchResultContainer.setVisibility(View.GONE);
                double lat;
                double lng;
                // Car items carry numeric coordinates. Takeaway items carry them as strings that
                // Double.parseDouble converts, and it throws on a null or non-numeric value.
                if (serviceType == ProductType.CAR) {
                    Location location = (Location) parent.getItemAtPosition(position);

                    // A null item leaves the address and city texts unchanged and uses 0,0 as the
                    // point.
                    if (location == null) {
                        lat = 0;
                        lng = 0;
                    } else {
                        lat = location.getLat();
                        lng = location.getLng();

                        mTvLocationAddress.setText(location.getDisplayname());
                        mTvSelectCity.setText(location.getCity());
                    }
                } else {
                    AddressForFoodBean addressBean = (AddressForFoodBean) parent.getItemAtPosition(position);
                    if (addressBean == null) {
                        lat = 0;
                        lng = 0;
                    } else {
                        lat = Double.parseDouble(addressBean.getLat());
                        lng = Double.parseDouble(addressBean.getLng());
                        mTvLocationAddress.setText(addressBean.getAddress());
                        mTvSelectCity.setText(addressBean.getCityname());
                    }
                }
                latitude = lat;
                longitude = lng;
                // Makes onCameraChangeFinish ignore the move this animation causes, so the item's
                // own address and city stay on screen instead of being replaced by reverse
                // geocoding.
                skipNextCameraCallback = true;
                LatLng latLng = new LatLng(lat, lng);
                // Only onFinish marks the point as resolved. If the animation is cancelled,
                // addressResolved keeps the false value that onCameraChange set.
                aMap.animateCamera(CameraUpdateFactory.newLatLng(latLng), new AMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        locating = false;
                        addressResolved = true;
                        mTvLocationAddress.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });


        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (serviceType == ProductType.CAR) {
                        // Car searches are scoped by the city text currently shown. Takeaway
                        // searches use the shown city text together with the stored coordinates.
                        searchCarLocation(mTvSelectCity.getText().toString().trim(), mEtSearch.getText().toString());
                    } else {
                        searchFoodLocation(mEtSearch.getText().toString());
                    }
                    KeyboardUtil.hideInput(CarLocationCreationActivity.this, mEtSearch);
                }

                // Returning false leaves the IME's default handling of the action in place.
                return false;
            }
        });

        // Every non-empty edit sends a new request, so typing several characters sends several
        // searches. Clearing the box sends nothing and leaves the last results in place.
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isEmpty(s.toString())) {
                    if (serviceType == ProductType.CAR) {
                        searchCarLocation(mTvSelectCity.getText().toString().trim(), s.toString());
                    } else {
                        searchFoodLocation(mEtSearch.getText().toString());
                    }
                }


            }
        });
        // The shadow lies over the map while results are shown.
        mViewShadow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 拦截触摸并收起搜索列表，防止地图依然可以操作
                hideSearchResults();
                // Returning true consumes the touch, so it never reaches the map underneath.
                return true;
            }
        });

    }

    /**
     * 隐藏地址搜索列表
     */
    private void hideSearchResults() {
        // Only the container is hidden. The adapter keeps its last results, which reappear on the
        // next successful search.
        mRlSearchResultContainer.setVisibility(View.GONE);
    }


    private void startLocating() {
        locationClient.startLocation();
    }

    private void stopLocating() {
        locationClient.stopLocation();
    }

    /**
     * Called on every resume. The GPS dialog appears only when the permission check fails and the
     * app setting allows it, so it can reappear each time the screen comes back.
     */
    private void checkGpsPermission() {
        //GPS权限
        if (!PhoneStateUtil.isGpsPermision(this)) {
            if (AppSettingsPrefs.getInstance().isGpsDialogDisplay()) {
                DialogUtil.buildGpsSettingDialogInRule(this).show();
            }
        }
    }

    private void showRadius(double radiusKm) {
        mTvRadius.setText(PriceFormatUtil.oneDecimalPlaces(radiusKm));
    }

    /**
     * Adds 0.5 through DoubleUtil and caps the result at 10. For example, 9.5 becomes 10, and 10
     * would become 10.5 but is clamped back to 10.
     */
    private double increaseRadius(double radiusKm) {
        double ret = DoubleUtil.sum(radiusKm, 0.5d);
        if (ret > 10d) {
            ret = 10d;
        }
        return ret;
    }

    /**
     * Subtracts 0.5 and snaps anything below 0.0001 to exactly 0. For example, 0.5 becomes 0, and
     * 0 would become -0.5 but is snapped to 0.
     */
    private double decreaseRadius(double radiusKm) {
        double ret = DoubleUtil.sub(radiusKm, 0.5d);
        if (ret < 0.0001d) {
            ret = 0d;
        }
        return ret;
    }


    /**
     * Opens the system details page for this app's package, where location permission can be
     * granted.
     */
    private void openAppSettings() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    private void searchFoodLocation(String address) {
        mPbarSearchPosition.setVisibility(View.VISIBLE);
        // The query is longitude first. For example, longitude 116.4 and latitude 39.9 give
        // "116.400000,39.900000".
        String longitudeText = String.format("%.6f", CarLocationCreationActivity.this.longitude);
        // Coordinates are the last ones set by a drag or a picked result, with 0,0 before either
        // has happened.
        String latitudeText = String.format("%.6f", CarLocationCreationActivity.this.latitude);
        String location = longitudeText + "," + latitudeText;
        // The request carries the shown city text, the keyword, the longitude,latitude pair and
        // 200 passed as a string.
        ApiRequestFactory.searchFoodLocation(CarLocationCreationActivity.this,
                mTvSelectCity.getText().toString().trim(), address, location, 200 + "", new ApiRequestListener<List<AddressForFoodBean>>() {

                    @Override
                    public void onSuccess(List<AddressForFoodBean> result) {
                        updateFoodResults(result);
                    }

                    // The overlay is shown even when the result is empty, so the empty view is
                    // visible with its no-result text.
                    public void updateFoodResults(List<AddressForFoodBean> result) {
                        mRlSearchResultContainer.setVisibility(View.VISIBLE);
                        mPbarSearchPosition.setVisibility(View.GONE);
                        takeAwayAdapter.update(result);
                        //搜索结果为零,显示empty view
                        if (takeAwayAdapter.getData().size() == 0 && mImgEmptyview != null && mTextEmptyview != null) {
                            mImgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.ic_nopo));
                            mTextEmptyview.setText(getString(R.string.no_result));
                        }
                    }

                    // The error message is toasted. The empty view then says no result when the
                    // device has a network connection, or asks the user to check the network when
                    // it does not.
                    @Override
                    public void onFailure(long errorCode, String errorMessage, @Nullable String errorTitle) {
                        mPbarSearchPosition.setVisibility(View.GONE);
                        ToastUtil.show(CarLocationCreationActivity.this, errorMessage);
                        if (mImgEmptyview != null && mTextEmptyview != null) {
                            if (PhoneStateUtil.isNetworkConnected(DeviceInfo.getContext())) {//是否有网络
                                mTextEmptyview.setText(R.string.no_result);
                                mImgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.ic_nopo));
                            } else {
                                mTextEmptyview.setText(R.string.check_network);
                                mImgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.ic_nopo));
                            }
                        }
                    }

                    // The spinner is already hidden in both onSuccess and onFailure, so nothing is
                    // left to do here.
                    @Override
                    public void onFinish() {

                    }
                });

    }

    /**
     * 按关键词搜索地址列表
     */
    private void searchCarLocation(String city, String address) {
        // The spinner is hidden again in whichever of the two result callbacks runs.
        mPbarSearchPosition.setVisibility(View.VISIBLE);
        ApiRequestFactory.searchLocation(CarLocationCreationActivity.this, city, address, new ApiRequestListener<SearchLocationResult>() {
            @Override
            public void onSuccess(SearchLocationResult result) {
                updateCarResults(result);
            }

            public void updateCarResults(SearchLocationResult result) {
                mRlSearchResultContainer.setVisibility(View.VISIBLE);
                mPbarSearchPosition.setVisibility(View.GONE);
                // Only the result's place list reaches the adapter.
                carSearchAdapter.update(result.getPlace_list());
                //搜索结果为零,显示empty view
                if (carSearchAdapter.getData().size() == 0 && mImgEmptyview != null && mTextEmptyview != null) {
                    mImgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.ic_nopo));
                    mTextEmptyview.setText(getString(R.string.no_result));
                }
            }

            // Same handling as the food search: toast the message, then choose the empty-view text
            // by connectivity.
            @Override
            public void onFailure(long errorCode, String errorMessage, String errorTitle) {
                mPbarSearchPosition.setVisibility(View.GONE);
                ToastUtil.show(CarLocationCreationActivity.this, errorMessage);
                if (mImgEmptyview != null && mTextEmptyview != null) {
                    if (PhoneStateUtil.isNetworkConnected(DeviceInfo.getContext())) {//是否有网络
                        mTextEmptyview.setText(R.string.no_result);
                        mImgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.ic_nopo));
                    } else {
                        mTextEmptyview.setText(R.string.check_network);
                        mImgEmptyview.setImageDrawable(getResources().getDrawable(R.drawable.ic_nopo));
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * super.onClick runs first and sets the inherited isRealClick flag that gates the switch. The
     * actionbar_right case comes through the handler registered by setRightClickHander(this) in
     * init, not through the OnClick id list.
     */
    @Override
    @OnClick({R.id.tv_select_city, R.id.img_anim_to_current_position, R.id.btn_km_subtract, R.id.btn_km_add, R.id.ll_choose_type})
    public void onClick(View v) {
        super.onClick(v);
        if (isRealClick) {
            switch (v.getId()) {
                // Animates back to the last device fix, which triggers the camera callbacks and a
                // new reverse geocode for that spot.
                case R.id.img_anim_to_current_position:
                    if (myLatLng != null) {
                        aMap.animateCamera(CameraUpdateFactory.newLatLng(myLatLng));
                    }
                    break;
                case R.id.actionbar_right:
                    // Submits only when addressResolved is true. Otherwise the toast says to wait
                    // if the camera is still moving, or to pick again if it is not.
                    if (addressResolved) {
                        submitLocation();
                    } else {
                        if (locating) {
                            ToastUtil.show(CarLocationCreationActivity.this, "正在获取位置信息,请稍等");
                        } else {
                            ToastUtil.show(CarLocationCreationActivity.this, "获取位置失败,请重新选择");
                        }
                    }
                    break;
                case R.id.tv_select_city:
                    if (serviceType == ProductType.CAR) {
                        // Both modes use request code 101, and onActivityResult casts the returned
                        // city by serviceType in the same way.
                        startActivityForResult(new Intent(this, CityList.class).putExtra("city_type", CityType.CITY_TYPE_CAR), cityRequestCode);
                    } else {
                        startActivityForResult(new Intent(this, CityList.class).putExtra("city_type", CityType.CITY_TYPE_FOOD), cityRequestCode);
                    }
                    break;
                case R.id.ll_choose_type:
                    // The type screen gets the current type and radius. Its result comes back to
                    // the carTypeRequestCode branch of onActivityResult.
                    startActivityForResult(CarTypeSelectionActivity.createIntent(this, locationType, radiusKm), carTypeRequestCode);
                    break;
            }
        }

    }

    private void submitLocation() {
        // The spinner is hidden in each request's onFinish.
        mPbar.setVisibility(View.VISIBLE);
        if (serviceType == ProductType.TAKEAWAY) {
            AddTakeawayAddressParam param = new AddTakeawayAddressParam();
            // An empty remark falls back to a fixed default name for takeaway addresses. In car
            // mode the remark is sent as typed, even when it is empty.
            param.setComment_name(StringUtil.isEmpty(mEtRemark.getText().toString()) ? "送餐地址" : mEtRemark.getText().toString());
            param.setAddress(mTvLocationAddress.getText().toString().trim());
            param.setCity_name(mTvSelectCity.getText().toString());
            param.setCity_code(cityCode);
            param.setLat(latitude);
            param.setLng(longitude);
            ApiRequestFactory.createTakeawayLocation(this, param, new ApiRequestListener<Object>() {
                @Override
                public void onSuccess(Object result) {
                    ToastUtil.show(CarLocationCreationActivity.this, "创建成功");
                    // RESULT_OK tells the caller that a location was created before this screen
                    // closes.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(long errorCode, String errorMessage, @Nullable String errorTitle) {
                    ToastUtil.show(CarLocationCreationActivity.this, errorMessage);
                }

                @Override
                public void onFinish() {
                    mPbar.setVisibility(View.GONE);
                }
            });

        } else {
            CarUsableLocation carLocation = new CarUsableLocation();
            carLocation.setComment_name(mEtRemark.getText().toString());
            carLocation.setLat(latitude);
            carLocation.setLng(longitude);
            carLocation.setName(mTvLocationAddress.getText().toString().trim());
            // The radius goes through a string to a double, then is multiplied by 1000 into
            // metres; for example, 1.5 becomes "1.5" and then 1500. If that conversion throws, 500
            // m is used.
            String radius = radiusKm + "";
            int radiusM;
            carLocation.setLocation_type(locationType);
            carLocation.setCity_name(mTvSelectCity.getText().toString());
            carLocation.setCity_code(cityCode);
            try {
                radiusM = (int) DoubleUtil.mul(Double.valueOf(radius), 1000.0d);
            } catch (Exception e) {
                radiusM = 500;
            }
            carLocation.setRadius(radiusM);
            ApiRequestFactory.createCarLocation(this, carLocation, new ApiRequestListener<Object>() {
                @Override
                public void onSuccess(Object result) {
                    ToastUtil.show(CarLocationCreationActivity.this, "创建成功");
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(long errorCode, String errorMessage, @Nullable String errorTitle) {
                    ToastUtil.show(CarLocationCreationActivity.this, errorMessage);
                }

                @Override
                public void onFinish() {
                    mPbar.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open result list, and only leaves the screen when no list is
        // showing.
        if (mRlSearchResultContainer.getVisibility() == View.VISIBLE) {
            hideSearchResults();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled city list or type screen
        // changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case cityRequestCode:
                    if (serviceType == ProductType.CAR) {
                        // Car cities supply an area code and food cities supply an id. Either one
                        // becomes cityCode and is sent on submit.
                        cityModel = (CityModel) data.getSerializableExtra("city");
                        mTvSelectCity.setText(cityModel.getName());
                        cityCode = cityModel.getArea();
                    } else {
                        foodCityModel = (FoodCityModel) data.getSerializableExtra("city");
                        mTvSelectCity.setText(foodCityModel.getName());
                        cityCode = foodCityModel.getId();
                    }
                    break;
                case carTypeRequestCode:
                    // A missing extra defaults to type 1. Only types 1 and 2 update the label.
                    locationType = data.getIntExtra("extra_key_location", 1);
                    switch (locationType) {
                        case 1:
                            // Type 1 takes the radius from the result, defaulting to 0.5 km, and
                            // rebuilds the radius label.
                            radiusKm = data.getDoubleExtra("extra_key_location_km", 0.5d);
                            mTvRadius.setText("坐标" + PriceFormatUtil.oneDecimalPlaces(radiusKm) + "公里内");
                            break;
                        case 2:
                            // Type 2 only changes the label. radiusKm keeps its previous value and
                            // is still converted and sent on submit.
                            mTvRadius.setText("本市内");
                            break;
                    }
                    break;
            }
        }
    }

    private void showLocationPermissionDialog() {
        // The dialog shows only if it has not been shown already and the user has not cancelled
        // it.
        if (permissionDialogEnabled && !permissionDialogShown) {
            DialogUtil.build2BtnDialog(this, "您未开启易行宝的定位权限，请点击权限管理，允许定位权限（不开启可能无法进行定位）", "去开启", "取消", true,
                    new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View widget) {
                            // After opening the settings page the screen finishes, so the user
                            // comes back to the previous screen.
                            openAppSettings();
                            finish();
                        }

                        @Override
                        public void onNegativeClick(View widget) {
                            permissionDialogEnabled = false;
                        }
                    }).show();
            // Marked as shown right after display, whatever the user chooses, so later permission
            // errors do not open it again.
            permissionDialogShown = true;
        }
    }

    /*拖动地图回调函数*/
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Consumes the flag set when a search result was picked, so the animation toward that
        // result does not start a reverse geocode.
        if (skipNextCameraCallback) {
            skipNextCameraCallback = false;
            return;
        }
        final float lat = (float) cameraPosition.target.latitude;
        final float lng = (float) cameraPosition.target.longitude;
        latitude = lat;
        longitude = lng;
        // locating is cleared here, but addressResolved stays false until onRegeocodeSearched
        // succeeds.
        locating = false;
        // The label updates and the query are posted to the DeviceInfo handler instead of running
        // inside the camera callback.
        DeviceInfo.getHandler().post(new Runnable() {
            @Override
            public void run() {
                mTvLocationAddress.setVisibility(View.VISIBLE);
            }
        });
        DeviceInfo.getHandler().post(new Runnable() {
            @Override
            public void run() {
                mTvLocationAddress.setText(R.string.wait_for_searching);
                // The query asks AMap for an address within 200 m of the new centre, using AMap
                // coordinates. The answer arrives in onRegeocodeSearched.
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(lat, lng), 200,
                        GeocodeSearch.AMAP);
                geocodeSearch.getFromLocationAsyn(query);
            }
        });
    }

    /*地图移动过程中回调*/
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Any camera movement, from a drag or an animation, blocks submission and hides the
        // address until the movement finishes.
        addressResolved = false;
        locating = true;
        mTvLocationAddress.setVisibility(View.GONE);
    }

    /**
     * Set by the search-result click and cleared by the next onCameraChangeFinish.
     */
    private boolean skipNextCameraCallback = false;

    /*定位结果回调*/
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Error code 0 is a fix and 12 leads to the permission dialog. Any other code is shown in
        // a toast.
        int code = amapLocation.getErrorCode();
        if (code == 0) {
            myLatLng = new LatLng(
                    amapLocation.getLatitude(),
                    amapLocation.getLongitude());
            if (myLocationMarker == null) {
                myLocationMarker = aMap.addMarker(new MarkerOptions()
                        .position(myLatLng)
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.drawable.icon_my_location)));
            } else {
                myLocationMarker.setPosition(myLatLng);
            }
            // Only the first fix moves the camera, at zoom 17, tilt 0 and bearing 0. Later fixes
            // move only the marker, so a point the user has dragged to stays where it is.
            if (firstLocate) {
                firstLocate = false;
                // 当前的位置
                CameraUpdate cameraUpdate = CameraUpdateFactory
                        .newCameraPosition(new CameraPosition(
                                myLatLng, 17f,
                                0f, 0f));

                //latLng表示地图的中心点，zoom表示地图的缩放级别取值一般为2-21之间，tilt表示屏幕俯视的角度0为正俯视,bearing 表示顺时针旋转的角度北为0
                aMap.moveCamera(cameraUpdate);
            }
        } else if (code == 12) {
            showLocationPermissionDialog();
        } else {
            // The numeric code is put in front of the message so the failure reason is visible to
            // the user.
            ToastUtil.show(this, "(" + code + ")请连接wifi或打开手机定位");
        }
    }

}
