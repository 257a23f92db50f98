/*
 * Shows a map centred on either a passed-in employee address or the device's located position, and
 * returns a chosen address to the caller as an EmployeeFoodAddressBean under
 * "extra_key_address_detail". Each time the camera settles, the centre is reverse-geocoded and the
 * nearest POI looked up to fill currentLocation, and the server is asked for nearby addresses
 * around currentLocation; the first of those fills the header row and the rest fill the list.
 * Tapping the header or a list row, or getting a result back from the search screen, sets
 * RESULT_OK and finishes. Picking a city only changes the shown city and cityCode. The flags
 * autoLocate and needNearbyRefresh link location callbacks to camera events, and permission, GPS
 * and satellite checks raise dialogs that lead to system settings.
 */
package com.talnelia.fenbeitong.ui.food;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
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
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talnelia.fenbeitong.AppConfig;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PhoneStateUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.manager.LocationCityManager;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.car.model.Location;
import com.talnelia.fenbeitong.ui.citylist.CityList;
import com.talnelia.fenbeitong.ui.citylist.CityListData;
import com.talnelia.fenbeitong.ui.citylist.model.CityType;
import com.talnelia.fenbeitong.ui.citylist.model.FoodCityModel;
import com.talnelia.fenbeitong.ui.citylist.model.FoodCityResult;
import com.talnelia.fenbeitong.ui.food.address.NearbyAddressAdapter;
import com.talnelia.fenbeitong.ui.food.model.AddressForFoodBean;
import com.talnelia.fenbeitong.ui.food.model.EmployeeFoodAddressBean;
import com.talnelia.fenbeitong.ui.food.model.NearbyFoodBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

/**
 * initMap and initViews register this one instance with the map, the location client and the list
 * adapter, so every callback below runs on it.
 */
public class FoodChooseAddressActivity extends BaseActivity implements AMapLocationListener, AMap.OnCameraChangeListener,
        AMap.OnInfoWindowClickListener, AMap.OnMyLocationChangeListener,
        BaseQuickAdapter.OnItemClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate through the generated ViewBinder, so none of these
     * may be touched before that call.
     */
    @Bind(R.id.map_frag)
    MapView mapView;
    @Bind(R.id.recommend_address_list)
    RecyclerView recommendAddressList;
    @Bind(R.id.text_city)
    TextView textCity;
    @Bind(R.id.ll_container)
    LinearLayout llContainer;
    /**
     * Created in initMap; the client delivers fixes every 2000 ms between startLocation and
     * stopLocation.
     */
    private AMap aMap;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption = null;

    private Dialog wifiHintDialog;
    /**
     * wifiHintHandled makes the wifi prompt one-shot per instance. autoLocate stays true only
     * until the first onCameraChange, so later fixes stop pulling the camera. When
     * skipCameraUpdate is true, the next onCameraChangeFinish skips reverse geocoding and then
     * resets it. needNearbyRefresh is set by each camera move and cleared in the nearby request's
     * onFinish.
     */
    private boolean wifiHintHandled = false,
            autoLocate = true,//是否自动定位
            skipCameraUpdate = false,//是否跳过地图视角变化后的地址查询
            permissionHandled =false,
            needNearbyRefresh = true;//是否需要更新附近美食列表
    private boolean isEditMode = false;
    private LocationManager locationManager;
    /**
     * Rechecks the fine-location permission on each event because getGpsStatus needs it, and
     * ignores events once the activity is finishing; passing null lets LocationManager allocate a
     * fresh GpsStatus.
     */
    private GpsStatus.Listener gpsStatusListener = event -> {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && !isFinishing()) {
            updateGpsStatus(event, locationManager.getGpsStatus(null));
        }
    };

    private MyLocationStyle locationStyle;//自定义的当前位置样式
    private Marker centerMarker;//选择地址的位置marker

    /**
     * Latest device fix or employee address; the current-position button does nothing while it is
     * null, and it is handed to the search screen.
     */
    private LatLng currentLatLng;
    private GeocodeSearch geocodeSearch;
    /**
     * Last nearby response. The header, list and search result handlers fill the returned bean
     * only when it is non-null; otherwise they return an empty bean.
     */
    private NearbyFoodBean nearbyFood;//附近用餐地址
    /**
     * Created lazily by the first fix, the employee address or the POI callback; its lat and lng
     * are what searchNearbyFood sends.
     */
    private Location currentLocation;//当前地址
    private List<FoodCityModel> cityList;//美食城市列表
    /**
     * Set by matchCityCode or the city picker, and copied into the bean returned by the header and
     * list clicks.
     */
    private String cityCode;//当前城市编码

    private EmployeeFoodAddressBean employeeAddress;
    private FoodCityModel selectedCity;

    private Dialog gpsPermissionDialog,locationPermissionDialog;
    private NearbyAddressAdapter adapter;
    private List<NearbyFoodBean.NearbyListBean> nearbyList;
    private View headerView;
    /**
     * Being final and initialised with constants, these qualify as case labels in
     * onActivityResult's switch.
     */
    private final int requestCodeCity = 101,requestCodeSearch=102;
    private RelativeLayout currentLayout;
    private TextView addressNameView,addressDetailView;

    /**
     * Runs before each onResume, so cityList is reloaded from the cache whenever the screen
     * returns.
     */
    @Override
    protected void onStart() {
        super.onStart();
        FoodCityResult settingResult = (FoodCityResult) ACache.get(DeviceInfo.getContext()).getAsObject("food_city_result");
        // A cached result with a non-empty list is used as is.
        if (settingResult != null && !ListUtil.isEmpty(settingResult.getCity_list())) {
            cityList = settingResult.getCity_list();
        } else {
            // After asking CityListData to refresh, the cache is read again straight away; if it
            // is still empty, cityList keeps whatever it held before, and an empty cached list is
            // stored as it is.
            CityListData.updateFoodCityList();
            FoodCityResult cachedResult = (FoodCityResult) ACache.get(DeviceInfo.getContext()).getAsObject("food_city_result");
            cityList = cachedResult != null ? cachedResult.getCity_list() : cityList;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: bind must precede initMap, which uses mapView, and initViews needs the
        // list and header views bound.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_choose_address);
        ButterKnife.bind(this);
        // getExtras() is dereferenced directly, so the activity must be started with an intent
        // carrying extras, as createIntent builds.
        readIntentExtras();
        initMap(savedInstanceState);
        initViews();
    }

    private void initMap(Bundle savedInstanceState) {
        // MapView needs the activity lifecycle forwarded to it; onCreate goes here before getMap,
        // and the rest in onResume, onPause and onDestroy.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        if (aMap != null) {
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);//是否显示缩放按钮，true表示显示，false表示不显示
            uiSettings.setZoomInByScreenCenter(true);//以屏幕中心点缩放
        }
        //初始化定位
        locationClient = new AMapLocationClient(this);
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位回调监听
        locationClient.setLocationListener(this);
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving低功耗模式，Device_Sensors仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //禁止地图旋转手势
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setOnCameraChangeListener(this);
        aMap.setTrafficEnabled(false);
        aMap.setOnMyLocationChangeListener(this);
        geocodeSearch = new GeocodeSearch(this);
        centerMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.translater_icon)));

        locationStyle = new MyLocationStyle();

        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.translater_icon));

        //设置圆形的边框颜色
        locationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        // Zero width plus the fully transparent stroke and fill colours leave the accuracy circle
        // invisible.
        locationStyle.strokeWidth(0);
        //设置圆形的填充颜色
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        //设置定位频率
        locationStyle.interval(2000);
        //设置定位的类型
        locationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        //设置定位频率
        locationStyle.interval(Integer.MAX_VALUE);
        //隐藏我的位置蓝点属性
        locationStyle.showMyLocation(false);
        // By this point the later interval call has replaced 2000 with Integer.MAX_VALUE, and the
        // location dot is hidden.
        aMap.setMyLocationStyle(locationStyle);
        // Enables the map's own location layer, which reports to onMyLocationChange; the fixes
        // that move the screen come from locationClient.
        aMap.setMyLocationEnabled(true);

    }

    private void initViews() {
        initActionBar("选择地址", "");
        initLocationManager();
        // Inflated with no parent, so the header root's layout_ attributes are dropped.
        headerView = LayoutInflater.from(this).inflate(R.layout.head_current_address,null);
        addressNameView = (TextView) headerView.findViewById(R.id.tv_address_name);
        addressDetailView = (TextView) headerView.findViewById(R.id.tv_address_detail);
        currentLayout = (RelativeLayout) headerView.findViewById(R.id.rl_choose_current);

        // The adapter holds this same list object, and showNearbyFood mutates it in place, so the
        // field must not be reassigned.
        nearbyList = new ArrayList<>();
        adapter = new NearbyAddressAdapter(R.layout.item_recommend_address, nearbyList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recommendAddressList.setAdapter(adapter);
        recommendAddressList.setLayoutManager(linearLayoutManager);
        adapter.addHeaderView(headerView);
        adapter.setOnItemClickListener(this);

        // Returns the displayed current place. The name comes from currentLocation (POI title or
        // formatted address), while the coordinates are parsed from the server's address_detail
        // strings, e.g. "39.916527" becomes 39.916527.
        currentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent();
                EmployeeFoodAddressBean bean = new EmployeeFoodAddressBean();
                // If either source is still null, an empty bean is still returned with RESULT_OK.
                if(nearbyFood!=null&&currentLocation!=null){
                    bean.setAddress(currentLocation.getDisplayname());
                    bean.setCity_name(nearbyFood.getAddress_detail().getCity_name());
                    bean.setLat(Double.parseDouble(nearbyFood.getAddress_detail().getLat()));
                    bean.setLng(Double.parseDouble(nearbyFood.getAddress_detail().getLng()));
                    bean.setCity_code(cityCode);
                }
                i.putExtra("extra_key_address_detail",bean);
                setResult(RESULT_OK,i);
                finish();
            }
        });
    }

    private void readIntentExtras() {
        // employeeAddress may be null, since createIntent accepts null; startLocating handles that
        // case.
        employeeAddress = (EmployeeFoodAddressBean) getIntent().getExtras().get("extra_key_employee");
        isEditMode = getIntent().getBooleanExtra("extra_key_is_edit",false);
    }

    private void initLocationManager() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);// 获取定位服务
        // The GPS listener is registered only if permission is already granted here; a grant given
        // later does not register it.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager.addGpsStatusListener(gpsStatusListener);
        }
    }

    /**
     * Counts satellites with a non-zero signal-to-noise ratio and prompts for wifi when fewer than
     * four remain. For example, 7 reported satellites with 3 at SNR 0 leave 4, so there is no
     * prompt. Events other than satellite status leave the list empty, which counts as fewer than
     * four, so they also reach the prompt when wifi is off.
     */
    private void updateGpsStatus(int event, GpsStatus status) {
        // 存放信噪比不为0的卫星
        List<GpsSatellite> arrayListSnr = new ArrayList<GpsSatellite>();
        if (status == null || event != GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
            // 没有卫星状态数据时不做统计
        } else {
            // 得到所有收到的卫星的信息，包括 卫星的高度角、方位角、信噪比、和伪随机号（及卫星编号）
            int maxSatellites = status.getMaxSatellites();
            Iterator<GpsSatellite> it = status.getSatellites().iterator();
            int count = 0;
            // Counting stops once count exceeds maxSatellites, so at most maxSatellites plus one
            // entries are collected.
            while (it.hasNext() && count <= maxSatellites) {
                GpsSatellite tempSnr = it.next();
                if (tempSnr.getSnr() != 0) {
                    arrayListSnr.add(tempSnr);
                    count++;
                }
            }
        }

        /*如果卫星数量小于4个(4颗以下定位可能发生偏移) 则提示用户打开wifi*/
        if(arrayListSnr.size()<4){
            // When wifi is on, no dialog is shown from this method.
            if(!PhoneStateUtil.isWifiEnable(this)){
                showWifiHintDialog();
            }else{
                WifiManager wifiManager = (WifiManager) getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                int signalLevel = wifiInfo.getRssi();
                if(signalLevel<-70){
                }
            }
        }

        if (AppConfig.debugMode) {
        }
    }

    private void showWifiHintDialog() {
        // GPS events arrive repeatedly, so the isShowing check prevents stacked dialogs, and after
        // either button the prompt never returns for this instance.
        if (wifiHintHandled || (wifiHintDialog != null && wifiHintDialog.isShowing())) {
            return;
        }
        wifiHintDialog = DialogUtil.build2BtnDialog(this, "当前GPS信号较弱，请开启wifi帮助提升定位准确度", "去开启", "取消", true, new DialogUtil.DialogListener2Btn() {
            @Override
            public void onPositiveClick(View v) {
                wifiHintDialog.dismiss();
                wifiHintHandled = true;
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
            }

            @Override
            public void onNegativeClick(View v) {
                wifiHintDialog.dismiss();
                wifiHintHandled = true;
            }
        });
        wifiHintDialog.show();
    }

    @OnClick({R.id.linear_city,R.id.ll_search_address,R.id.img_anim_to_current_position})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Requires a fix. In edit mode it restarts the location client, then pans to the last
            // fix and refreshes the nearby list from currentLocation.
            case R.id.img_anim_to_current_position:
                if(currentLatLng!=null){
                    /*如果用户处于编辑模式，重新定位*/
                    if(isEditMode){
                        startLocation();
                    }
                    moveCamera(currentLatLng,false);
                    searchNearbyFood();
                }
                break;
            case R.id.linear_city:
                // The result arrives under requestCodeCity; the map and nearby list are not
                // refreshed by it.
                startActivityForResult(new Intent(this, CityList.class).putExtra("city_type", CityType.CITY_TYPE_FOOD), requestCodeCity);
                break;
            case R.id.ll_search_address:
                // The search screen opens only after the first nearby response, with the city
                // text, latest fix and cityCode as the starting context.
                if (nearbyFood != null) {
                    if (nearbyFood.getAddress_detail() != null) {
                        startActivityForResult(FoodSearchAddressActivity.createSearchIntent(this, textCity.getText().toString(), currentLatLng, cityCode,false), requestCodeSearch);
                    } else {
                        startActivityForResult(FoodSearchAddressActivity.createSearchIntent(this, textCity.getText().toString(), currentLatLng, cityCode,false), requestCodeSearch);
                    }
                }
                break;
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
    }

    /**
     * Fires while the camera moves. Clearing autoLocate stops later fixes from dragging the camera
     * back, and the nearby list is marked stale.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        autoLocate = false;
        needNearbyRefresh = true;
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Casting to float keeps about 7 significant digits, so a longitude near 116.397128 is
        // held only to within a few millionths of a degree. Posting to the handler runs the lookup
        // on a later message-loop turn.
        if(!skipCameraUpdate){
            float mCurrentLat = (float) cameraPosition.target.latitude;
            float mCurrentLng = (float) cameraPosition.target.longitude;
            DeviceInfo.getHandler().post(() -> searchCurrentAddress(mCurrentLat, mCurrentLng));
        }
        skipCameraUpdate = false;
        // currentLocation takes the exact double centre before the request. While currentLocation
        // is null, searchNearbyFood returns early, onFinish never runs, and the flag stays true
        // for the next camera stop.
        if(needNearbyRefresh){
            if(currentLocation!=null){
                currentLocation.setLat(cameraPosition.target.latitude);
                currentLocation.setLng(cameraPosition.target.longitude);
            }
            searchNearbyFood();
        }
    }

    /**
     * 逆地理编码地图中心点，再查询附近最近的POI作为当前地址
     */
    private void searchCurrentAddress(final float lat, final float lng) {
        // This placeholder stays until a nearby response with a non-empty list rewrites the
        // header; the POI result below fills only currentLocation.
        addressNameView.setText(R.string.wait_for_searching);
        addressDetailView.setText("");
        // The types are separated by '|', and the same string filters both the reverse-geocode
        // POIs and the follow-up POI search.
        final String poiTypes = "通行设施|地名地址信息|政府机构及社会团体|楼宇|产业园区|风景名胜|机场出发/到达|火车站|港口码头|长途汽车站|地铁站|轻轨站|公交车站";
        // Uses a 20 m radius around the centre, with the coordinate type given as "autonavi".
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(lat, lng), 20, "autonavi");
        query.setPoiType(poiTypes);
        // The shared geocodeSearch gets a fresh listener on each call, capturing this call's lat
        // and lng.
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                // Results are dropped while getVisible() is false.
                if (regeocodeResult != null && getVisible()) {
                    final RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                    // Uses an empty keyword with types only, returning a single result (page 1,
                    // size 1) within 50 m of the centre.
                    PoiSearch.Query poiQuery = new PoiSearch.Query("", poiTypes, "");
                    poiQuery.setPageSize(1);
                    poiQuery.setPageNum(1);
                    PoiSearch poiSearch = new PoiSearch(FoodChooseAddressActivity.this, poiQuery);
                    poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng), 50));
                    poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                        @Override
                        public void onPoiSearched(PoiResult poiResult, int code) {
                            if (poiResult != null && getVisible()) {
                                if (currentLocation == null) {
                                    currentLocation = new Location();
                                }
                                // These float values overwrite the doubles stored in
                                // onCameraChangeFinish.
                                currentLocation.setLat(lat);
                                currentLocation.setLng(lng);
                                // The display name prefers the nearest POI's title and falls back
                                // to the formatted address when no POI is found; the city is also
                                // published to LocationCityManager.
                                ArrayList<PoiItem> pois = poiResult.getPois();
                                if (ListUtil.isEmpty(pois)) {
                                    currentLocation.setDisplayname(regeocodeAddress.getFormatAddress());
                                } else {
                                    currentLocation.setDisplayname(pois.get(0).getTitle());
                                }
                                currentLocation.setAddress(regeocodeAddress.getFormatAddress());
                                currentLocation.setCity(regeocodeAddress.getCity());
                                LocationCityManager.getInstance().setCity(regeocodeAddress.getCity());
                            }
                        }

                        @Override
                        public void onPoiItemSearched(PoiItem poiItem, int code) {
                        }
                    });
                    poiSearch.searchPOIAsyn();
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int code) {
            }
        });
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * 查询附近用餐地址
     *
     */
    private void searchNearbyFood() {
        // The request expects "lng,lat" with 6 decimals, e.g. lng 116.397128 and lat 39.916527
        // give "116.397128,39.916527". Nothing is requested while currentLocation is still null.
        if (currentLocation == null) {
            return;
        }
        String location = String.format("%.6f", currentLocation.getLng()) + "," + String.format("%.6f", currentLocation.getLat());
        // A failure only shows msg in a toast; onFinish clears needNearbyRefresh so the same
        // centre is not requested again until the camera moves.
        ApiRequestFactory.searchNearbyFoodLocation(this, location, new ApiRequestListener<NearbyFoodBean>() {
            @Override
            public void onSuccess(NearbyFoodBean nearbyFoodBean) {
                showNearbyFood(nearbyFoodBean);
            }

            @Override
            public void onFailure(long code, String msg, @Nullable String errMsg) {
                ToastUtil.show(FoodChooseAddressActivity.this,msg);
            }

            @Override
            public void onFinish() {
                needNearbyRefresh = false;
            }
        });
    }



    /**
     * Splits the response: the first nearby entry becomes the header and the remaining entries
     * become list rows. For example, [A, B, C] gives header A and rows B and C.
     */
    private void showNearbyFood(NearbyFoodBean m) {
        nearbyFood = m;
        if(nearbyFood!=null){
            // The response's address_detail is read without a null check, so the server must
            // always send it.
            textCity.setText(nearbyFood.getAddress_detail().getCity_name());
        }
        // Cleared in place because the adapter holds this list.
        if(!ListUtil.isEmpty(nearbyList)){
            nearbyList.clear();
        }
        if(!ListUtil.isEmpty(m.getNearby_list())){
            addressNameView.setText(m.getNearby_list().get(0).getName());
            addressDetailView.setText(m.getNearby_list().get(0).getAddress());
            // cityCode is only re-matched when the list is non-empty, so an empty response keeps
            // the previous code.
            matchCityCode(m.getAddress_detail().getCity_name());
            List<NearbyFoodBean.NearbyListBean> alternates = m.getNearby_list();
            // This removes from the response's own list, so afterwards nearbyFood.getNearby_list()
            // holds only [B, C].
            alternates.remove(0);
            nearbyList.addAll(alternates);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Picks the first city whose name contains cityName. For example, "Shanghai City" matches
     * "Shanghai". No match leaves cityCode unchanged, an empty cityName matches the first city,
     * and a null cityName makes contains throw.
     */
    private void matchCityCode(String cityName) {
        if(!ListUtil.isEmpty(cityList)){
            for(FoodCityModel model:cityList){
                if(model.getName().contains(cityName)){
                    cityCode = model.getId();
                    break;
                }
            }
        }
    }

    @Override
    public void onMyLocationChange(android.location.Location location) {

    }

    /*定位结果回调，会根据定位参数的时间间隔不停地回调*/
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only error code 0 is handled; other fixes are ignored.
        if (amapLocation.getErrorCode() == 0) {
            //定位成功回调信息，设置相关消息
            StringBuilder buffer = new StringBuilder();
            buffer.append("定位参数=").append("\n");
            buffer.append("(纬度=").append(amapLocation.getLatitude()).append(",");//纬度
            buffer.append("经度=").append(amapLocation.getLongitude()).append("," );//经度
            buffer.append("精度=").append(amapLocation.getAccuracy()).append("), ");//精度
            buffer.append("来源=").append(amapLocation.getProvider()).append(", ");//来源
            buffer.append("地址=").append(amapLocation.getAddress());//地址
            // Updated on every good fix, even after autoLocate is cleared, so the current-position
            // button always uses the newest fix.
            currentLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
            // The camera follows fixes and refetches nearby addresses only until the user has
            // moved the map.
            if(autoLocate){
                moveCamera(currentLatLng,true);
                if(currentLocation == null){
                    currentLocation = new Location();
                }
                currentLocation.setLat(amapLocation.getLatitude());
                currentLocation.setLng(amapLocation.getLongitude());
                searchNearbyFood();
            }
        }
    }

    private void moveCamera(LatLng latLng, boolean animated) {
        // Any latitude or longitude at or below zero returns early. For example, (0, 0) and
        // (-33.9, 151.2) are both ignored.
        if(latLng.latitude<=0||latLng.longitude<=0){
            return;
        }
        CameraUpdate cu;
        if(animated){
            // Animated calls also reset zoom to 17, with tilt and bearing at 0.
            CameraPosition position = new CameraPosition(latLng,17,0,0);
            cu = CameraUpdateFactory.newCameraPosition(position);
        }else{
            // This keeps the current zoom and centres on the currentLatLng field, which is what
            // the only non-animated caller passes.
            cu = CameraUpdateFactory.newLatLng(currentLatLng);
        }
        aMap.animateCamera(cu);
    }

    /**
     * 开始定位.
     */
    private void startLocating() {
        // Runs on every onResume. Without permission, only the permission dialog is shown; a
        // GPS-off dialog does not stop the rest.
        if (!PhoneStateUtil.isGpsPermision(this)) {
            showPermissionDialog();
        } else {
            if (!PhoneStateUtil.isGpsOpen(this)) {
                showGpsDialog();
            }
            try{
                // A null employeeAddress throws here, and the catch below falls back to live
                // location.
                double lat = employeeAddress.getLat();
                double lng = employeeAddress.getLng();
                currentLatLng = new LatLng(lat,lng);
                moveCamera(currentLatLng,true);
                // An existing currentLocation keeps its coordinates on later resumes, even though
                // the camera returns to the employee address.
                if(currentLocation==null){
                    currentLocation = new Location();
                    currentLocation.setLat(lat);
                    currentLocation.setLng(lng);
                }
                searchNearbyFood();
            }catch (NullPointerException e){
                // Starts the live fixes that drive onLocationChanged.
                startLocation();
            }
        }
    }

    /**
     * Starts periodic fixes at the 2000 ms interval until stopLocation runs in onPause.
     */
    private void startLocation(){
        locationClient.startLocation();
    }

    private void stopLocation(){
        locationClient.stopLocation();
    }

    /**
     * 显示打开GPS的dialog
     */
    private void showGpsDialog() {
        if (gpsPermissionDialog != null && gpsPermissionDialog.isShowing()) {
            return;
        }
        // onPositiveClick finishes the activity and onNegativeClick opens location settings.
        gpsPermissionDialog = DialogUtil.build2BtnTitleDialog(FoodChooseAddressActivity.this, "定位提示", "请开启定位服务权限，以便选择地址",
                "取消", "去开启", true, new DialogUtil.DialogListener2Btn() {

                    @Override
                    public void onPositiveClick(View v) {
                        finish();
                    }

                    @Override
                    public void onNegativeClick(View v) {
                        // The dialog is not dismissed here, so on return the isShowing guard stops
                        // a second one from being built.
                        Intent intent = new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Request code 0 matches no case in onActivityResult; the checks rerun
                        // from onResume instead.
                        startActivityForResult(intent, 0); // 此为设置完成后返回到获取界面
                    }
                });
        gpsPermissionDialog.show();
    }

    private void showPermissionDialog() {
        // permissionHandled makes this prompt one-shot per instance.
        if(permissionHandled||(locationPermissionDialog != null && locationPermissionDialog.isShowing())){
            return;
        }
        // The positive button opens app settings and closes this screen; the negative button only
        // dismisses.
        locationPermissionDialog = DialogUtil.build2BtnDialog(FoodChooseAddressActivity.this, "您未开启星途的定位权限，请点击权限管理，允许定位权限（不开启可能无法进行定位）", "去开启", "取消", true, new DialogUtil.DialogListener2Btn() {
            @Override
            public void onPositiveClick(View v) {
                permissionHandled = true;
                openAppSettings();
                finish();
            }

            @Override
            public void onNegativeClick(View v) {
                locationPermissionDialog.dismiss();
                permissionHandled = true;
            }
        });
        locationPermissionDialog.show();
    }

    /**
     * 打开应用设置界面
     *
     */
    private void openAppSettings() {
        // On M and later, opens this package's app details page in a new task; earlier versions
        // get the location source settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        }else{
            Intent intent = new Intent(
                    Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 0); // 此为设置完成后返回到获取界面
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Because this runs on every return, coming back from settings, the city picker or the
        // search screen reruns the permission check and recentres the map.
        startLocating();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // No fixes arrive while the screen is hidden.
        stopLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The GPS listener is removed before the fields are nulled, since the manager would
        // otherwise keep referencing it.
        locationManager.removeGpsStatusListener(gpsStatusListener);
        mapView.onDestroy();
        gpsStatusListener = null;
        mapView = null;
        locationManager = null;
        // Cancels any OkHttpUtils requests carrying these two tags.
        OkHttpUtils.getInstance().cancelTag("polling_takeninfo");
        OkHttpUtils.getInstance().cancelTag("polling_ongoing");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored.
        if(resultCode== Activity.RESULT_OK){
            switch (requestCode){
                // Only the displayed city and cityCode change; the map and nearby list stay as
                // they were.
                case requestCodeCity:
                    selectedCity = (FoodCityModel) data.getSerializableExtra("city");
                    textCity.setText(selectedCity.getName());
                    cityCode = selectedCity.getId();
                    break;
                case requestCodeSearch:
                    AddressForFoodBean searchAddress = (AddressForFoodBean) data.getExtras().get("searchAddress");
                    Intent i = new Intent();
                    EmployeeFoodAddressBean bean = new EmployeeFoodAddressBean();
                    // The name and coordinates come from the search result and the city name from
                    // nearbyFood; without a nearby response, an empty bean is returned.
                    if(nearbyFood!=null){
                        bean.setAddress(searchAddress.getName());
                        bean.setCity_name(nearbyFood.getAddress_detail().getCity_name());
                        bean.setLat(Double.parseDouble(searchAddress.getLat()));
                        bean.setLng(Double.parseDouble(searchAddress.getLng()));
                        // The city code is taken from the search result, not from cityCode.
                        bean.setCity_code(searchAddress.getCity_code());
                    }
                    i.putExtra("extra_key_address_detail",bean);
                    setResult(RESULT_OK,i);
                    finish();
                    break;

            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // getData() is nearbyList, which holds only the rows below the header.
        NearbyFoodBean.NearbyListBean nearbyItem = (NearbyFoodBean.NearbyListBean) baseQuickAdapter.getData().get(i);
        Intent intent = new Intent();
        EmployeeFoodAddressBean bean = new EmployeeFoodAddressBean();
        // The bean carries the row's name, address and parsed coordinates together with cityCode.
        if(nearbyItem!=null&&nearbyFood!=null){
            bean.setAddress(nearbyItem.getName());
            bean.setAddress_detail(nearbyItem.getAddress());
            bean.setCity_name(nearbyFood.getAddress_detail().getCity_name());
            bean.setLat(Double.parseDouble(nearbyItem.getLat()));
            bean.setLng(Double.parseDouble(nearbyItem.getLng()));
            bean.setCity_code(cityCode);
        }
        intent.putExtra("extra_key_address_detail",bean);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Builds the only launch intent readIntentExtras expects. addressBean may be null, in which
     * case live location is used, and isEditMode makes the current-position button restart
     * location.
     */
    public static Intent createIntent(Context context, @Nullable EmployeeFoodAddressBean addressBean, boolean isEditMode){
        Intent i = new Intent(context,FoodChooseAddressActivity.class);
        i.putExtra("extra_key_employee",addressBean);
        i.putExtra("extra_key_is_edit",isEditMode);
        return i;
    }

}
