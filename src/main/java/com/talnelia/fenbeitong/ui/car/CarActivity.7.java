package com.talnelia.fenbeitong.ui.car;

import android.content.Intent;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.TimePickerUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.api.BusinessApi;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.car.adapter.CarAllTypeAdapter;
import com.talnelia.fenbeitong.ui.car.adapter.CarTypeAdapter;
import com.talnelia.fenbeitong.ui.car.adapter.CarVendorAdapter;
import com.talnelia.fenbeitong.ui.car.model.Location;
import com.talnelia.fenbeitong.ui.car.model.PreCarEstimateResult;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.TipView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class CarActivity extends BaseActivity implements AMapLocationListener, AMap.OnCameraChangeListener,
        AMap.OnInfoWindowClickListener, AMap.OnMyLocationChangeListener, TimePickerUtil.OnTimeSelectListener, CarAllTypeAdapter.AllCarVendorListener, CarVendorAdapter.CarVendorListener {
    @Bind(R.id.map_frag)
    MapView mapView;
    private AMap aMap;
    @Bind(R.id.btn_call)
    Button btnCall;
    private Button btn_next;
    @Bind(R.id.progressbar_estimate)
    ProgressBar progressbarEstimate;

    @Bind(R.id.tip_view)
    TipView mTipView;
    @Bind(R.id.text_estimate_notice)
    TextView textEstimateNotice;
    @Bind(R.id.car_vendor)
    RecyclerView carVendor;
    @Bind(R.id.linear_location_desc)
    LinearLayout linearLocationDesc;
    private String bookTime;

    Location aboardLocation;
    Marker aboardLocationMarker;
    private Text aboardLocationText;
    private Location destinationLocation;
    private Marker destinationLocationMarker;
    private Text destinationLocationText;
    private Location lockAboardLocation;
    private Location startLocation;
    int carMultipleNum;
    private int carNum;
    int secondNum;
    private MovingPointOverlay smoothMarker;
    private LocationManager locationManager;
    private GpsStatus.Listener statusListener;
    private int currentStatus = 100;
    boolean isPauseMap;

    private AMapLocationClient locationClient;
    private LatLng latLngLocation;
    private boolean isNoNeedCameraChange = false;

    private boolean has_person;


    private StringBuilder builder = new StringBuilder();

    private String couponPrice = "";

    boolean canRun = true;


    private boolean autoMoveCamera = false;

    public enum ServiceType {
        IMMEDIATELY, APPOINT, AIRPORT_PICKUP, AIRPORT_DROPOFF
    }

    private ServiceType serviceType;

    private void twoPointScale() {

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        LatLng aboardLatLng;
        LatLng destinationLatLng;
        aboardLatLng = new LatLng(aboardLocation.getLat(), aboardLocation.getLng());
        destinationLatLng = new LatLng(destinationLocation.getLat(), destinationLocation.getLng());
        LatLngBounds bounds = builder.include(aboardLatLng).include(destinationLatLng).build();

        aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, 100, 100, 150, DensityUtil.getScreenHeight() / 2));
    }

    private void removeAboardMarker() {
        if (aboardLocationMarker != null && aboardLocationText != null) {
            aboardLocationMarker.hideInfoWindow();
            aboardLocationMarker.remove();
            aboardLocationMarker = null;
            aboardLocationText.remove();
            aboardLocationText = null;
        }
    }

    private void removeDestinationMarker() {
        if (destinationLocationMarker != null && destinationLocationText != null) {
            destinationLocationMarker.hideInfoWindow();
            destinationLocationMarker.remove();
            destinationLocationMarker = null;
            destinationLocationText.remove();
            destinationLocationText = null;
        }
    }

    private void removeAboardDestinationMarker() {
        removeAboardMarker();
        removeDestinationMarker();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        checkGPSState();
        if (currentStatus == 311) {
            showOrderTimeoutDialog();
            canRun = false;
            secondNum = 0;
            carNum = 0;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isPauseMap) {
            mapView.onPause();
        }
        stopLocation();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (aboardLocationMarker != null)
            if (carMultipleNum > 1) {
                aboardLocationMarker.hideInfoWindow();
            } else {
                aboardLocationMarker.showInfoWindow();
            }
    }

    /**
     * activity销毁函数
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelNotify();
        locationManager.removeGpsStatusListener(statusListener);
        mapView.onDestroy();
        if (smoothMarker != null) {
            smoothMarker.setMoveListener(null);
            smoothMarker.destroy();
        }
        statusListener = null;
        mapView = null;
        locationManager = null;
        OkHttpUtils.getInstance().cancelTag("polling_takeninfo");
        OkHttpUtils.getInstance().cancelTag("polling_ongoing");
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 定位变化监听
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation.getErrorCode() == 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("").append("\n");
            sb.append("").append(aMapLocation.getLatitude()).append("")
                    .append(aMapLocation.getLongitude()).append("").append(aMapLocation.getAccuracy())
                    .append("").append(aMapLocation.getProvider()).append("")
                    .append(aMapLocation.getAddress());

            latLngLocation = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

            if (autoMoveCamera) {
                moveCamera(latLngLocation, true);
            }
        }
    }


    private void moveCamera(Location location, boolean type_camera) {
        if (location != null) {
            moveCamera(new LatLng(location.getLat(), location.getLng()), type_camera);
        }
    }

    // type_camera,true为默认缩放，false为当前缩放
    private void moveCamera(LatLng latLng, final boolean type_camera) {
        mapView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (latLng.latitude > 0 && latLng.longitude > 0) {
                    CameraUpdate cameraUpdate = null;
                    if (type_camera)
                        cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 17, 0, 0));
                    else {
                        cameraUpdate = CameraUpdateFactory.newLatLng(latLngLocation);
                    }
                    aMap.animateCamera(cameraUpdate);
                }
            }
        }, 100);
    }


    private void getAppDetailSettingIntent() {
        if (Build.VERSION.SDK_INT >= 23) {
            Intent localIntent = new Intent();
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(localIntent);
        } else {
            Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
            startActivityForResult(intent, 0);
        }
    }


    private void startLocation() {
        locationClient.startLocation();
    }

    private void stopLocation() {
        locationClient.stopLocation();
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
    }

    private void estimate() {
        Intent intent = new Intent(CarActivity.this, EstimateActivity.class);
            if (aboardLocation != null) {
                if (aboardLocation == null) {
                    intent.putExtra("aboard_loaction", aboardLocation);
                } else {
                    intent.putExtra("aboard_loaction", aboardLocation);
                    intent.putExtra("destination_location", destinationLocation);
                }
                startActivityForResult(intent, 103);

            }
    }

    private void getCost() {
        textEstimateNotice.setText("");
        String cityCode = aboardLocation.getCity();
        String start_timeStr = "";
        String timerStr = "";
        if (serviceType == ServiceType.IMMEDIATELY) {
            timerStr = "";
        } else {
            if (serviceType == ServiceType.APPOINT) {
                if (StringUtil.isEmpty(bookTime)) {
                    timerStr = "";
                } else {
                    timerStr = "";
                    start_timeStr = bookTime;
                }
            } else {
                timerStr += serviceType.ordinal();
            }
        }

        BusinessApi.estimatePreCar(start_timeStr, timerStr, cityCode, lockAboardLocation != null ? (lockAboardLocation.getLat() + "") : "", lockAboardLocation != null ? (lockAboardLocation.getLng() + "") : "", destinationLocation.getLat() + "", destinationLocation.getLng() + "", "", "", "", "", "", has_person, destinationLocation.getArea() + "")
                .compose(bindToLifecycle())
                .doOnSubscribe(disposable -> progressbarEstimate.setVisibility(View.VISIBLE))
                .doFinally(() -> progressbarEstimate.setVisibility(View.GONE))
                .subscribe(preCarEstimateResult -> {

                    if (preCarEstimateResult.getHas_duration() == -1 || ListUtil.isEmpty(preCarEstimateResult.getPrice_info())) {
                        carVendor.setVisibility(View.GONE);
                        textEstimateNotice.setVisibility(View.VISIBLE);
                        textEstimateNotice.setText(R.string.no_car_to_call_nearby);
                    } else {
                        carVendor.setVisibility(View.VISIBLE);
                        for (int i = 0; i < preCarEstimateResult.getPrice_info().size(); i++) {
                            for (PreCarEstimateResult.PriceInfoBean.PriceListBean priceListBean : preCarEstimateResult.getPrice_info().get(i).getPrice_list()) {
                                priceListBean.setPriceInfoindex(i);
                                priceListBean.setCode(preCarEstimateResult.getPrice_info().get(i).getCode());
                                priceListBean.setName(preCarEstimateResult.getPrice_info().get(i).getName());
                                priceListBean.setRule(preCarEstimateResult.getPrice_info().get(i).getRule());
                                }
                        }
                        updateCarTypes(preCarEstimateResult);
                        if (ACache.get(this).getAsString("car_tipview_key")!=null&&ACache.get(this).getAsString("car_tipview_key").equals("1")) {
                            mTipView.setVisibility(View.VISIBLE);
                        }
                    }

                    if (preCarEstimateResult.getCoupon_amount() != 0) {
                        updateCoupons(preCarEstimateResult.getCoupon_amount());
                    }
                    initTipsList(preCarEstimateResult.getCity_area());
                });
    }

    private void updateCoupons(int amount) {
        if (amount == 0) {
            couponPrice = "";
        } else {
            couponPrice = "" + PriceFormatUtil.DecimalFormat(amount) + "";
        }
    }

    private String allCallCarName;

    private void getCarNameString() {
        int num = 0;
        StringBuilder builder = new StringBuilder();
        if (!ListUtil.isEmpty(preCarTypeList)) {
            for (PreCarEstimateResult.PriceInfoBean priceInfo : preCarTypeList) {
                boolean chosen = false;
                for (PreCarEstimateResult.PriceInfoBean.PriceListBean priceListBean : priceInfo.getPrice_list()) {
                    if (priceListBean.isChooise()) {
                        chosen = true;
                        break;
                    }
                }
                if (chosen) {
                    if (has_person) {
                        if (num < 3) {
                            builder.append(priceInfo.getName() + "+");
                        } else {
                            num++;
                            break;
                        }
                    } else {
                        builder.append(priceInfo.getName() + "+");
                    }
                    num++;
                }
            }
            if (builder.length() > 0)
                allCallCarName = builder.toString().substring(0, builder.toString().length() - 1);
        } else {
            allCallCarName = "";
        }

        if (has_person) {
            if (num == 0) {
                btnCall.setText("");
                btn_next.setText("");
            } else if (num <= 3) {
                btnCall.setText("" + allCallCarName);
                btn_next.setText("" + allCallCarName);
            } else {
                btnCall.setText("" + allCallCarName + "");
                btn_next.setText("" + allCallCarName + "");
            }
        }
    }


    private double maxPrice;
    private double minPrice;

    private void getPriceRange() {
        maxPrice = 0;
        minPrice = 0;
        if (!ListUtil.isEmpty(callCarList)) {
            for (PreCarEstimateResult.PriceInfoBean.PriceListBean priceListBean : callCarList) {
                if (maxPrice == 0 && minPrice == 0) {
                    if (priceListBean.getCode().equals("50")) {
                        maxPrice = priceListBean.getPrice();
                        minPrice = priceListBean.getMin_price();
                    } else {
                        maxPrice = priceListBean.getPrice();
                        minPrice = priceListBean.getPrice();
                    }
                }
                if (priceListBean.getCode().equals("50")) {
                    if (minPrice > priceListBean.getPrice()) {
                        minPrice = priceListBean.getMin_price();
                    } else if (priceListBean.getMin_price() > maxPrice) {
                        maxPrice = priceListBean.getPrice();
                    } else {
                        if (minPrice > priceListBean.getMin_price())
                            minPrice = priceListBean.getMin_price();
                        if (maxPrice < priceListBean.getPrice())
                            maxPrice = priceListBean.getPrice();
                    }
                } else {
                    if (priceListBean.getPrice() > maxPrice)
                        maxPrice = priceListBean.getPrice();
                    if (priceListBean.getPrice() < minPrice)
                        minPrice = priceListBean.getMin_price();
                }
            }
        } else {
            maxPrice = 0;
            minPrice = 0;
        }
    }


    private int duration;

    private void showDuration() {
        duration = 0;
        if (!ListUtil.isEmpty(callCarList)) {
            for (PreCarEstimateResult.PriceInfoBean.PriceListBean priceListBean : callCarList) {
                if (duration != 0) {
                    if (priceListBean.getDuration() > 0 && priceListBean.getDuration() < duration) {
                        duration = priceListBean.getDuration();
                    }
                } else {
                    if (priceListBean.getDuration() > 0) {
                        duration = priceListBean.getDuration();
                    } else {
                        duration = 0;
                    }
                }
            }
        } else {
            duration = 0;
        }

        if (serviceType == ServiceType.APPOINT) {
            duration = 0;
        }
        aboardLocationMarker.showInfoWindow();

    }

    private List<PreCarEstimateResult.PriceInfoBean.PriceListBean> callCarList;

    private void updateCarTypes(PreCarEstimateResult preCarEstimateResult) {
        mPreCarEstimateResult = preCarEstimateResult;
        List<PreCarEstimateResult.PriceInfoBean> priceInfos = mPreCarEstimateResult.getPrice_info();
        if (ListUtil.isEmpty(priceInfos)) {
            ToastUtil.show(this, getString(R.string.no_car_to_call));
            return;
        }
        mVendorChooseList.clear();
        preCarTypeList.clear();
        multiple_flag = mPreCarEstimateResult.getMultiple_flag();
        for (int i = 0; i < priceInfos.size(); i++) {
            if (!"600".equals(priceInfos.get(i).getCode())) {
                continue;
            } else {
                carTypePos = i;
                priceInfos.get(i).setChooise(true);
                if (serviceType == ServiceType.APPOINT) {
                    priceInfos.get(i).getPrice_list().get(0).setChooise(true);
                    priceInfos.get(i).setChooseCount(1);
                    callCarList.add(priceInfos.get(i).getPrice_list().get(0));
                } else {
                    int count = 0;
                    for (PreCarEstimateResult.PriceInfoBean.PriceListBean priceListBean : priceInfos.get(i).getPrice_list()) {
                        if (priceListBean.isAvailable()) {
                            count++;
                            priceListBean.setChooise(true);
                            callCarList.add(priceListBean);
                        } else {
                            priceListBean.setChooise(false);
                        }
                    }
                    priceInfos.get(i).setChooseCount(count);
                }
                break;
            }
        }
        getPriceRange();
        getCarNameString();

        allCallCarName = "";
        for (PreCarEstimateResult.PriceInfoBean priceInfoBean : priceInfos) {
            for (PreCarEstimateResult.PriceInfoBean.PriceListBean priceInfoBean1 : priceInfoBean.getPrice_list()) {
                priceInfoBean1.setCode(priceInfoBean.getCode());
            }
        }
        mVendorChooseList.addAll(priceInfos.get(carTypePos).getPrice_list());
        preCarTypeList.addAll(priceInfos);
        mCarTypeAdapter.notifyDataSetChanged();
        mCarVendorAdapter.notifyDataSetChanged();
        btnCall.setClickable(true);
        aboardLocationMarker.showInfoWindow();
    }

    private int multiple_flag;
    private int carTypePos;
    private List<PreCarEstimateResult.PriceInfoBean.PriceListBean> mVendorChooseList;
    private CarVendorAdapter mCarVendorAdapter;
    private PreCarEstimateResult mPreCarEstimateResult;
    private CarTypeAdapter mCarTypeAdapter;
    private List<PreCarEstimateResult.PriceInfoBean> preCarTypeList;


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if (currentStatus == 100) {
            linearLocationDesc.setVisibility(View.GONE);
            autoMoveCamera = false;
        }

    }

    /**
     * 对地图操作结束后回调此方法
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (!isNoNeedCameraChange) {
            final float latitude = (float) cameraPosition.target.latitude;
            final float longitude = (float) cameraPosition.target.longitude;
            DeviceInfo.getHandler().post(() -> {
                if (currentStatus == 100) {
                    linearLocationDesc.setVisibility(View.VISIBLE);
                }
            });
            DeviceInfo.getHandler().post(() -> {
                ReverseGeoCodeUtil.reverseGeoCode(this.getApplicationContext(), latitude, longitude, new ReverseGeoCode() {
                    public void getResult(LocationBean result) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        if (currentStatus == 100) {
                            if (result != null) {
                                aboardLocation.setArea(result.getArea());
                                aboardLocation.setAddress(result.getAddress());
                                aboardLocation.setDescription(result.getDescription());
                                aboardLocation.setLat(result.getLat());
                                aboardLocation.setLng(result.getLng());
                                aboardLocation.setCity(result.getCity());
                                aboardLocation.setProvince(result.getProvince());
                                if (ListUtil.isEmpty(aboardLocation.getExtra_info_list()))
                                    aboardLocation.setExtra_info_list(result.getExtra_info_list());
                            }
                            updateAboardLocation(aboardLocation, true);
                        }
                    }
                });
            });
        }
        isNoNeedCameraChange = false;
    }
}
