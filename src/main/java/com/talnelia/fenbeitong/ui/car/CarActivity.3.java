package com.talnelia.fenbeitong.ui.car;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.talnelia.fenbeitong.AppConfig;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PhoneStateUtil;
import com.talnelia.fenbeitong.Utils.TimePickerUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AppSettingsPrefs;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.car.adapter.CarAllTypeAdapter;
import com.talnelia.fenbeitong.ui.car.adapter.CarVendorAdapter;
import com.talnelia.fenbeitong.ui.car.model.CallCarOrder;
import com.talnelia.fenbeitong.ui.car.model.CarRuleDetails;
import com.talnelia.fenbeitong.ui.car.model.FenBeiBiBanlanceBean;
import com.talnelia.fenbeitong.ui.car.model.FenbeibiBalanceRequest;
import com.talnelia.fenbeitong.ui.car.model.OnGoingOrder;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldResult;
import com.talnelia.fenbeitong.ui.order.CarOrderActivity;
import com.talnelia.fenbeitong.ui.order.model.CarOrder;
import com.talnelia.fenbeitong.ui.order.model.CarOrderDetail;
import com.talnelia.fenbeitong.ui.organization.model.CostAttribution;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.TipView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 用车
 */
public class CarActivity extends BaseActivity implements
        AMapLocationListener, AMap.OnCameraChangeListener,
        AMap.OnInfoWindowClickListener,
        AMap.OnMyLocationChangeListener, TimePickerUtil.OnTimeSelectListener,
        CarAllTypeAdapter.AllCarVendorListener, CarVendorAdapter.CarVendorListener {
    /**
     * This default of 60 is overwritten by getCarRuleDetails for company orders.
     */
    public static double CAR_MAXIMUM_AMOUNT = 60;

    int ordertype;
    @Bind(R.id.map_frag)
    MapView mapView;
    @Bind(R.id.tip_view)
    TipView mTipView;
    @Bind(R.id.frame_car_airport)
    FrameLayout frameCarAirport;
    @Bind(R.id.view_car_airport_circle)
    View viewCarAirportCircle;
    @Bind(R.id.ll_test_tips)
    LinearLayout llTestTips;
    @Bind(R.id.tv_test_tips)
    TextView tvTestTips;
    @Bind(R.id.weak_signal_tips)
    TextView weakSignalTips;
    @Bind(R.id.fl_loading)
    FrameLayout flLoading;

    private AMapLocationClient locationClient;
    private AMapLocationClientOption mLocationOption = null;
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    private LocationManager locationManager;
    private Marker mLocationMarker;
    private GeocodeSearch locationSearch;
    private boolean autoMoveCamera = false;
    private boolean has_person;
    private boolean isPersonPay;
    private List<CustomFieldResult> customFieldList;
    private boolean mNeedFillReason;

    AMap.InfoWindowAdapter infoWindowAdapter;

    private PassengerResponse currentPassengerResponse;
    private CostAttribution costAttribution;//成本归属类别
    private CallCarOrder callCarOrder;//约车实体类
    private double fbbBalance;
    private GpsStatus.Listener statusListener;
    private int exceedBuyType;

    private boolean isFromOrderDetail;
    String hotelAddress;
    String hotelCity;
    boolean isFromHotel;
    boolean isAllowShuttle;


    // 获取用车自定义字段
    private void getCustomField() {

        ApiRequestFactory.getCustomFields(this, Constants.ProductType.CAR.getCode(), new ApiRequestListener<List<CustomFieldResult>>() {
            @Override
            public void onSuccess(List<CustomFieldResult> response) {
                customFieldList = response;

                if (!ListUtil.isEmpty(customFieldList)) {
                    for (CustomFieldResult customFieldResult : customFieldList) {
                        if (!StringUtil.isEmpty(customFieldResult.getItemCode())) {
                            if (customFieldResult.getItemCode().equals("order_reason_car")) {
                                // An isChecked of 0 means false and any other value means true. If
                                // several items carry this code, the last one wins.
                                mNeedFillReason = customFieldResult.getIsChecked() == 0 ? false : true;
                            }
                        }
                    }
                }
                updateRemrk(response);
            }

            @Override
            public void onFailure(long errorCode, String errorMsg, @Nullable String detail) {
                ToastUtil.show(CarActivity.this, errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });

    }

    private void updateRemrk(List<CustomFieldResult> realData) {
        if (!ListUtil.isEmpty(realData)) {
            for (CustomFieldResult sourceData : realData) {
                if (sourceData.getIntVal1() != 99 && sourceData.getIsChecked() == 1){
                }
            }
        }
    }

    /**
     * currentPassengerResponse must already be non-null. It is filled with the logged-in user as
     * the passenger.
     */
    private void initCurrentPassager() {
        currentPassengerResponse.setId(UserPrefs.getInstance().getUserId());
        currentPassengerResponse.setSelected_employee_id(UserPrefs.getInstance().getUserId());
        currentPassengerResponse.setPhone_num(UserPrefs.getInstance().getUserPhone());
        currentPassengerResponse.setName(UserPrefs.getInstance().getDisplayName(ordertype));
        currentPassengerResponse.setIs_orgnazation(true);
    }

    private void initArgs() {
        ordertype = getIntent().getIntExtra("order_type", 1);
        // When there are no extras, the first getString throws and only hotelAddress is reset.
        // hotelCity stays null and both flags stay false.
        try {
            hotelAddress = getIntent().getExtras().getString("extra_key_address", "");
            hotelCity = getIntent().getExtras().getString("extra_key_city", "");
            isFromHotel = getIntent().getExtras().getBoolean("extra_key_is_from_hotel", false);
            isFromOrderDetail = getIntent().getExtras().getBoolean("extra_key_is_from_order_detail", false);
        } catch (NullPointerException e) {
            hotelAddress = "";
        }
        // Only order_type 1, which is also the default, means a company order. Every other value
        // switches to the personal flow.
        if (ordertype == 1) {
            has_person = false;
        } else {
            has_person = true;
        }
    }

    /**
     * 初始化
     */
    private void initView(Bundle bundle) {

        // MapView needs onCreate with the saved state before getMap and the other lifecycle calls.
        mapView.onCreate(bundle);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        if (aMap != null) {
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setZoomInByScreenCenter(true);
        }

        locationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        // 设置定位监听
        locationClient.setLocationListener(this);
        // 设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationMode.Hight_Accuracy);
        // 设置定位参数
        mLocationOption.setInterval(2000);
        locationClient.setLocationOption(mLocationOption);
        // The map setup below needs the adapter. Without one the screen closes, after the location
        // client has already been created.
        if (infoWindowAdapter == null) {
            finish();
            return;
        }
        aMap.setInfoWindowAdapter(infoWindowAdapter);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setOnCameraChangeListener(this);
        aMap.setTrafficEnabled(false);
        aMap.setOnMyLocationChangeListener(this);
        locationSearch = new GeocodeSearch(this);


        mLocationMarker = aMap.addMarker(new MarkerOptions().icon(
                BitmapDescriptorFactory.fromResource(R.drawable.icon_my_location)));
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.navi_map_gps_locked));
        // Transparent stroke and fill with zero width hide the accuracy circle and leave only the
        // icon.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(0);
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        // Matches the 2000 ms interval of the location client above.
        myLocationStyle.interval(2000);
        // The marker follows and rotates with the device, but the camera is not recentered. This
        // lets autoMoveCamera and user panning control the view.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);

        if (has_person) {
            frameCarAirport.setVisibility(View.GONE);
        }

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() is not replaced here. Code that later reads getIntent() still sees the
        // intent that started the activity, while initData works on the new one.
        initData(intent);
    }


    /**
     * Order of steps: rules, then unpaid-order check, then initData. A failure at any request
     * closes the screen.
     */
    private void getCarRuleAllowShuttle() {
        flLoading.setVisibility(View.VISIBLE);
        ApiRequestFactory.getCarRuleDetails(this, new ApiRequestListener<CarRuleDetails>() {
            @Override
            public void onSuccess(CarRuleDetails data) {
                if (data != null && data.getEmployeeRuleInfo() != null)
                    isAllowShuttle = data.getEmployeeRuleInfo().isAllowShuttle();
                checkOrderIsPay();
            }

            @Override
            public void onFailure(long errorCode, String errorMsg, String detail) {
                ToastUtil.show(CarActivity.this, errorMsg);
                finish();
            }

            @Override
            public void onFinish() {
                // When coming from a hotel, the loading overlay is left visible on purpose after
                // this request.
                if (!isFromHotel)
                    flLoading.setVisibility(View.GONE);
            }
        });
    }

    private void checkOrderIsPayForPerson() {
        flLoading.setVisibility(View.VISIBLE);
        ApiRequestFactory.onGoingOrderForPerson(this, new ApiRequestListener<OnGoingOrder>() {
            @Override
            public void onSuccess(OnGoingOrder response) {

                // If the count is positive but the list is empty, no dialog is shown and initData
                // is not called either.
                if (response.getWait_person_pay_order_count() > 0) {
                    if (!ListUtil.isEmpty(response.getWait_person_pay_order_list())) {
                        showNotPayDialog(response.getWait_person_pay_order_list().get(0).getOrder_id());
                    }
                } else {
                    initData(getIntent());
                }
            }

            @Override
            public void onFailure(long errorCode, String errorMsg, String detail) {
                ToastUtil.show(CarActivity.this, errorMsg);
                finish();
            }

            @Override
            public void onFinish() {
                if (!isFromHotel)
                    flLoading.setVisibility(View.GONE);
            }
        });
    }

    //检查订单是否支付,
    private void checkOrderIsPay() {
        flLoading.setVisibility(View.VISIBLE);
        ApiRequestFactory.onGoingOrder(this, new ApiRequestListener<OnGoingOrder>() {
            @Override
            public void onSuccess(OnGoingOrder response) {
                initCheckOrderIsPay(response);
            }

            @Override
            public void onFailure(long errorCode, String errorMsg, String detail) {
                ToastUtil.show(CarActivity.this, errorMsg);
                finish();
            }

            @Override
            public void onFinish() {
                if (!isFromHotel)
                    flLoading.setVisibility(View.GONE);
            }
        });
    }

    private void getCarRuleDetails() {
        if (has_person) {
            FenbeibiBalanceRequest request = new FenbeibiBalanceRequest();
            request.setOrderType(3);
            ApiRequestFactory.getFenBeibiBalance(this, request, new ApiRequestListener<FenBeiBiBanlanceBean>() {
                @Override
                public void onSuccess(FenBeiBiBanlanceBean response) {
                    // Both amounts are divided by 100 to two decimals with HALF_UP before they are
                    // added. For example, 12345 and 500 give 123.45 + 5.00 = 128.45. On failure
                    // fbbBalance keeps its previous value, which starts at 0.
                    fbbBalance = response.getFbbBalance().divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).add(response.getVouchersCanUseAmount().divide(new BigDecimal(100), 2, RoundingMode.HALF_UP)).doubleValue();
                }

                @Override
                public void onFailure(long errorCode, String errorMsg, @Nullable String detail) {
                    ToastUtil.show(CarActivity.this, errorMsg);
                }

                @Override
                public void onFinish() {
                    // onFinish runs after both success and failure, so the order is always called,
                    // even when the balance request failed.
                    callCarOrder(false, false);
                }
            });
        } else {
            ApiRequestFactory.getCarRuleDetails(this, new ApiRequestListener<CarRuleDetails>() {
                @Override
                public void onSuccess(CarRuleDetails data) {
                    if (data != null && data.getEmployeeRuleInfo() != null) {
                        exceedBuyType = data.getEmployeeRuleInfo().getExceedBuyType();
                    }
                    if (data != null && data.getEmployeeRuleInfo() != null
                            && data.getEmployeeRuleInfo().isPriceLimitFlag()) {
                        // CAR_MAXIMUM_AMOUNT is static, so this value is shared by every
                        // CarActivity instance and stays in place after this screen closes.
                        CAR_MAXIMUM_AMOUNT = data.getEmployeeRuleInfo().getPriceLimit();
                        isPersonPay = data.getEmployeeRuleInfo().isPersonalPay();
                    } else {
                        // With no price limit flag, the cap becomes Integer.MAX_VALUE as a double,
                        // which in practice means no limit. isPersonPay is only updated in the
                        // limited branch above.
                        CAR_MAXIMUM_AMOUNT = 2.147483647E09;
                    }
                    // In the company flow, callCarOrder runs only on success. A failure shows a
                    // toast and no order is called.
                    callCarOrder(false, false);
                }

                @Override
                public void onFailure(long errorCode, String errorMsg, String detail) {
                    ToastUtil.show(CarActivity.this, errorMsg);
                }

                @Override
                public void onFinish() {
                    if (!isFromHotel)
                        flLoading.setVisibility(View.GONE);
                }
            });
        }
    }

    private void initCheckOrderIsPay(OnGoingOrder onGoingOrder) {
        if (onGoingOrder == null) {
            finish();
            return;
        }

        // A count of 0 continues into the normal flow, and 1 points at that single order. Any
        // other count goes to the general dialog, apart from the 999999 case.
        switch (onGoingOrder.getWait_pay_order_count()) {
            case 0:
                initData(getIntent());
                break;
            case 1:
                // A count of 1 with a null or empty list cannot name an order, so the screen
                // closes.
                if (onGoingOrder.getWait_pay_order_list() == null || onGoingOrder.getWait_pay_order_list().isEmpty()) {
                    finish();
                    return;
                }
                showNotPayDialog(onGoingOrder.getWait_pay_order_list().get(0).getOrder_id());
                break;
            // Exactly 999999 opens the cashier with a fixed order id and shows no dialog.
            case 999999:
                Intent intent4CarCashier = CarCashierActivity.actIntent(this, "1234567");
                startActivity(intent4CarCashier);
                break;
            default:
                showNotMorePayDialog();
                break;
        }

    }

    /**
     * Used for several unpaid orders. The pay button opens the order list with category 2 instead
     * of a single order.
     */
    private void showNotMorePayDialog() {
        DialogUtil.build2BtnTitleDialog(this, getString(R.string.not_pay_order_title), getString(R.string.not_pay_order_content), getString(R.string.cancel), getString(R.string.pay), false, new DialogUtil.DialogListener2Btn() {
            @Override
            public void onPositiveClick(View v) {
                finish();
            }

            @Override
            public void onNegativeClick(View v) {
                finish();
                Intent intent = new Intent(CarActivity.this, CarOrderActivity.class).putExtra("order_search_category",2);
                startActivityForResult(intent, 109);
            }
        }).show();
    }

    private void showNotPayDialog(final String orderId) {
        DialogUtil.build2BtnTitleDialog(this, getString(R.string.not_pay_order_title), getString(R.string.not_pay_order_content), getString(R.string.cancel), getString(R.string.pay), false, new DialogUtil.DialogListener2Btn() {
            @Override
            public void onPositiveClick(View v) {
                finish();
            }

            @Override
            public void onNegativeClick(View v) {
                // Opens the detail of the first unpaid order so it can be paid.
                startOrderDetailActForResult(orderId);
            }
        }).show();
    }


    /**
     * getGpsStatus needs the fine location permission, so the call is skipped without it. It is
     * also skipped once the activity is finishing, so views are not touched after close.
     */
    static void onGpsStatusChanged(CarActivity carActivity, int event) {
        if (ActivityCompat.checkSelfPermission(carActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (!carActivity.isFinishing()) {
                carActivity.updateGpsStatusAndWifi(event, carActivity.locationManager.getGpsStatus(null));
            }
        }
    }

    private void updateGpsStatusAndWifi(int event, GpsStatus gpsStatus) {
        boolean wifiEnable;
        // Declared as Iterable but always an ArrayList, which is why the casts below are needed.
        Iterable<GpsSatellite> gps = new ArrayList<GpsSatellite>();
        if (gpsStatus != null && event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
            int maxSatellites = gpsStatus.getMaxSatellites();
            Iterator<GpsSatellite> iters = gpsStatus.getSatellites().iterator();
            int count = 0;
            // Only satellites with a nonzero SNR are counted. The loop stops once the count passes
            // maxSatellites, so at most maxSatellites + 1 are collected.
            while (iters.hasNext() && count <= maxSatellites) {
                GpsSatellite gpsSatellite = iters.next();
                if (gpsSatellite.getSnr() != 0) {
                    ((ArrayList) gps).add(gpsSatellite);
                    count++;
                }
            }
        }
        int wifi = 0;
        int wifiSignals = 0;

        // Fewer than 4 usable satellites is treated as a poor GPS fix, so the Wi-Fi state is
        // checked instead. Four is the usual minimum for a 3D position.
        if (((ArrayList) gps).size() < 4) {

            wifiEnable = PhoneStateUtil.isWifiEnable(this);
            if (!wifiEnable) {
                showWifiNoOpenDialog();
            } else {
                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                wifiSignals = wifiInfo.getRssi();
                // An RSSI below -70 dBm counts as weak. -70 itself does not show the tip.
                if (wifiSignals < -70) {
                    weakSignalTips.setVisibility(View.VISIBLE);
                } else {
                    weakSignalTips.setVisibility(View.GONE);

                }

                wifi = 1;

            }

        } else {
            weakSignalTips.setVisibility(View.GONE);

        }
        if (AppConfig.DEBUG) {
            llTestTips.setVisibility(View.VISIBLE);
            // The satellite count and Wi-Fi RSSI are shown only in debug builds. "无" means Wi-Fi
            // was not checked.
            tvTestTips.setText("卫星数量：" + ((ArrayList) gps).size() + "  wifi信号:" + (wifi == 0 ? "无" : wifiSignals));

        } else {
            llTestTips.setVisibility(View.GONE);
        }
    }

    private void initGPS() {
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // 有定位权限时监听卫星状态
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // statusListener must be assigned before this runs, because this is the only place it
            // is registered.
            locationManager.addGpsStatusListener(statusListener);
        }
    }

    private void initData(Intent intent) {
        // A cached cost center takes priority. Without one, company orders fall back to the user's
        // org unit, with category 1, and cache it under "train_cost_center".
        if (ACache.get(DeviceInfo.getContext()).getAsObject("car_cost_center") != null) {
            CostAttribution costAttribution = (CostAttribution) ACache.get(DeviceInfo.getContext()).getAsObject("car_cost_center");
            if (has_person) {
            }

            costAttribution.setCategory(costAttribution.getCategory());

            costAttribution.setName(costAttribution.getName());
            this.costAttribution = costAttribution;


        } else {
            if (!StringUtil.isEmpty(UserPrefs.getInstance().getUserOrgUnitName()) && !has_person) {

                CostAttribution costAttribution = new CostAttribution();
                costAttribution.setCategory(1);
                costAttribution.setName(UserPrefs.getInstance().getUserOrgUnitName());
                costAttribution.setId(UserPrefs.getInstance().getUserOrgUnitId());
                this.costAttribution = costAttribution;
                ACache.get(DeviceInfo.getContext()).put("train_cost_center", costAttribution);

            }
        }
        initCarTypeViewpager();
        // An order passed in the intent is shown directly. Otherwise an order still in progress is
        // looked up for the current mode.
        CarOrder carOrder = intent.getParcelableExtra("car_order");
        if (carOrder != null) {
            autoMoveCamera = false;
            gotoOrder(carOrder);
        } else {
            if (has_person) {
                hasOrderOnTheWayForPerson();
            } else {
                hasOrderOnTheWay();
            }
        }
        CarOrderDetail carOrderDetail = intent.getParcelableExtra("car_order_detail");
        if (carOrderDetail != null) {
            callCarAgain(carOrderDetail);
        }
        // Insurance and the shuttle circle only apply to company orders.
        if (!has_person) {
            getInsuranceInfo();
            initCarShuttleCircle();
        }
        initTipView();
    }

    private void initTipView() {
        mTipView.setVisibility(View.GONE);
        mTipView.setTipStr("可选择多个车型，优先匹配接单最快的车辆");
        mTipView.setIvTipControu(R.drawable.icon_tips_orange_close);
        // "1" is written only the first time, and closing the tip stores "0". The view itself is
        // hidden here either way.
        if (ACache.get(this).getAsString("car_tipview_key") == null)
            ACache.get(this).put("car_tipview_key", "1");
        mTipView.setOnClickListener4IvTip(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipView.setVisibility(View.GONE);
                ACache.get(CarActivity.this).put("car_tipview_key", "0");
            }
        });
    }

    private void initCarShuttleCircle() {
        // The airport circle stays visible until the shuttle has been used once.
        viewCarAirportCircle.setVisibility(AppSettingsPrefs.getInstance().isShuttleCircleUsed() ? View.GONE : View.VISIBLE);
    }


}
