package com.talnelia.fenbeitong.ui.car;
import android.content.Context;
import android.content.Intent;
import android.location.GpsStatus;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.Utils.ServiceFillInOrderReasonManager;
import com.talnelia.fenbeitong.Utils.TimePickerUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.Index.model.OperationInfo;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.car.adapter.CarAllTypeAdapter;
import com.talnelia.fenbeitong.ui.car.adapter.CarTypeAdapter;
import com.talnelia.fenbeitong.ui.car.adapter.CarVendorAdapter;
import com.talnelia.fenbeitong.ui.car.model.PreCarEstimateResult;
import com.talnelia.fenbeitong.ui.car.model.TipsListModel;
import com.talnelia.fenbeitong.ui.car.overlay.DrivingRouteOverlay;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.slidebottom.SlideBottomLayout;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.annotation.Nullable;

public class CarActivity extends BaseActivity implements
        AMapLocationListener, AMap.OnCameraChangeListener, AMap.OnInfoWindowClickListener
        , AMap.OnMyLocationChangeListener
        , TimePickerUtil.OnTimeSelectListener
        , CarAllTypeAdapter.AllCarVendorListener, CarVendorAdapter.CarVendorListener {

    private AMap aMap;
    private boolean has_person;//是否有使用人

    @Bind(R.id.btn_call)
    Button btnCall;
    @Bind(R.id.iv_bootom_bg)
    ImageView ivBootomBg;
    @Bind(R.id.ll_hanlde_head)
    LinearLayout rlHandleHead;
    @Bind(R.id.sl_first_page)
    SlideBottomLayout slFirstPage;

    private LinearLayout custInfowindow, preCarInfowindow;
    private TextView textViewLine1, textViewLine2;
    private TextView waitingTime, precarTip;
    /**
     * 100 matches neither status handled in getInfoWindow, so no window is shown for the boarding
     * marker at first.
     */
    private int currentStatus = 100;
    Marker aboardLocationMarker;
    boolean isFirst = true;
    private String bootomImgUrl;
    private int show_plan_path = 0;
    private OperationInfo info;

    private NewDrivingRouteOverlay drivingRouteOverlay;
    private int duration;
    private LatLonPoint end;
    private CarTypeAdapter mCarTypeAdapter;
    private CarVendorAdapter mCarVendorAdapter;
    private TipsListModel mTipsListModel;
    private List<PreCarEstimateResult.PriceInfoBean> preCarTypeList;

    private final int CAR_NOTIFICATION_ID = 101;
    /**
     * Orders default to immediate service until another type is chosen.
     */
    private ServiceType serviceType = ServiceType.IMMEDIATELY;
    private String tipping_enable = "1";
    private final int TAXICODE = 50;
    private boolean isWaiting = false;
    boolean isPauseMap = true;
    private int carTypePos = 0;
    private int multiple_flag = 0;
    private int economicsPos = 0;
    private boolean personalpay_sumbit = false;
    private boolean part_order_sumbit = false;
    private int currentVendorId = -1;
    private PassengerResponse currentPassengerResponse = new PassengerResponse();
    private PassengerResponse currentInsuranceResponse = new PassengerResponse();
    private double fbbBalance = 0.0;
    boolean isFromHotel = false;
    String hotelAddress = "";
    private boolean excBudget = false;
    private boolean isFromOrderDetail = false;
    private GpsStatus.Listener statusListener = event -> {
    };
    private boolean isShowMark = false;
    private List<LatLng> mLatLngsOfPath = new ArrayList<>();
    Timer timer = new Timer();
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
        }
    };
    private boolean isCancalDrawLineDriveToPassenger = false;
    private boolean isCameraMove = true;
    private boolean isCancelWifiNoOpenDialog = false;
    private boolean isCancelLocationAccessNoticeDialog = false;


    /**
     * The subclass only overrides the route line color with the app's green.
     */
    private class NewDrivingRouteOverlay extends DrivingRouteOverlay {
        public NewDrivingRouteOverlay(Context context, AMap amap, DrivePath drivePath,
                                      LatLonPoint latLonPoint, LatLonPoint latLonPoint2,
                                      List<LatLonPoint> throughPointList) {
            super(context, amap, drivePath, latLonPoint, latLonPoint2, throughPointList);
        }

        @Override
        protected int getDriveColor() {
            return CarActivity.this.getResources().getColor(R.color.color_33BB6A);
        }
    }

    public enum ServiceType {
        IMMEDIATELY,
        APPOINT,
        AIRPORT_PICKUP,
        AIRPORT_DROPOFF
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car);
        // Views must be bound before initFirstBoottom, which uses ivBootomBg, rlHandleHead and
        // slFirstPage.
        ButterKnife.bind(this);
        initArgs();
        initFirstBoottom();
        // has_person selects the personal ride-hailing flow. Otherwise the company-car flow loads
        // reason settings, custom fields and shuttle rules.
        if(has_person){
            initActionBar("打车", "");
            checkOrderIsPayForPerson();
            btnCall.setText("叫车");
        }else{
            initActionBar(getString(R.string.company_car), "我的权限");
            ServiceFillInOrderReasonManager.getInstance(this).getServiceFillInOrderReasonSetting();
            getCustomField();
            getCarRuleAllowShuttle();
        }
        initView(savedInstanceState);
        initGPS();
        initCurrentPassager();
        checkTaxiCar();
    }

    private void initFirstBoottom(){
        info = (OperationInfo) ACache.get(DeviceInfo.getContext()).getAsObject("operation_info");
        // On a cache miss getInfo runs asynchronously and only stores the URL in the field; the
        // Glide call below runs with whatever bootomImgUrl holds at that moment.
        if (info == null) {
            getInfo();
        } else {
            bootomImgUrl = info.getCar_notice().getBottom_tip_url();
            show_plan_path = info.getCar_notice().getShow_plan_path();
            Log.v("lxy", show_plan_path + "");
        }
        Glide.with(this)
                .load(bootomImgUrl)
                .into(ivBootomBg);
        Log.v("lxy", DensityUtil.getScreenWidth() + "*" + DensityUtil.getScreenHeight());
        // The header is measured with UNSPECIFIED specs so it has a measured size before the first
        // layout pass.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        rlHandleHead.measure(w, h);
        // The multiplication runs before the division so the ratio isn't truncated to 0 in integer
        // math. For example, a 1812 px screen gives 555 px, and a 1920 px screen gives 588.
        slFirstPage.setVisibilityHeight(DensityUtil.getScreenHeight() * 555 / 1812);
    }


    private void getInfo() {
        ApiRequestFactory.getOperationInfo(new ApiRequestListener<OperationInfo>() {
            @Override
            public void onSuccess(OperationInfo object) {
                // An empty URL keeps the previous bootomImgUrl, but show_plan_path is always
                // overwritten.
                if (!StringUtil.isEmpty(object.getCar_notice().getBottom_tip_url())) {
                    bootomImgUrl = object.getCar_notice().getBottom_tip_url();
                }
                show_plan_path = object.getCar_notice().getShow_plan_path();
            }

            @Override
            public void onFailure(long code, String error_message, @Nullable String tech_message) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private boolean isGoingForDida = false;
    private long erroCode;
    private String erroMessage;
    private void checkTaxiCar() {
        ApiRequestFactory.checkDida(this, currentPassengerResponse.getId(), currentPassengerResponse.getPhone_num(), "4",
                has_person, new ApiRequestListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean object) {
                        // A success response with a non-zero code leaves isGoingForDida unchanged.
                        // Only a failure sets it and records the code and message for later use.
                        if (object.getCode() == 0) {
                            isGoingForDida = false;
                        }
                    }

                    @Override
                    public void onFailure(long code, String error_message, @Nullable String tech_message) {
                        isGoingForDida = true;
                        erroCode = code;
                        erroMessage = error_message;
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void initTipsList(String cityCode) {
        // An empty city code skips the request entirely, so the tipping settings stay at their
        // previous values.
        if (!StringUtil.isEmpty(cityCode)) {
            ApiRequestFactory.getTipsList(this, cityCode, has_person ? "2" : "1", new ApiRequestListener<TipsListModel>() {
                @Override
                public void onSuccess(TipsListModel model) {
                    mTipsListModel = model;
                    // The field takes the server value even when it is empty. The value is copied
                    // into every price item only when it is non-empty.
                    tipping_enable = model.getTipping_enable();
                    if (!StringUtil.isEmpty(model.getTipping_enable())) {
                        // 把小费开关同步到每个车型的每个价格项
                        for (int i = 0; i < preCarTypeList.size(); i++) {
                            for (int j = 0; j < preCarTypeList.get(i).getPrice_list().size(); j++) {
                                preCarTypeList.get(i).getPrice_list().get(j).setTipping_enable(model.getTipping_enable());
                            }
                        }
                        mCarVendorAdapter.notifyDataSetChanged();
                        mCarTypeAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(long code, String error_message, @Nullable String tech_message) {
                    ToastUtil.show(CarActivity.this, error_message);
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }

    private android.location.Location mineLocation;

    @Override
    public void onMyLocationChange(android.location.Location location) {
        // 定位回调监听
        mineLocation = location;
    }


    /**
     * The extra keys must match the ones read when the activity starts, for the hotel flow with
     * its address and city.
     */
    public static Intent actIntent(Context context, boolean isFromHotel, String address, String city) {
        Intent intent = new Intent(context, CarActivity.class);
        intent.putExtra("extra_key_is_from_hotel", isFromHotel);
        intent.putExtra("extra_key_address", address);
        intent.putExtra("extra_key_city", city);
        return intent;
    }


    /**
     * This overload sets only the order-detail flag, so no hotel extras are present.
     */
    public static Intent actIntent(Context context, boolean isFromOrderDetail) {
        Intent intent = new Intent(context, CarActivity.class);
        intent.putExtra("extra_key_is_from_order_detail", isFromOrderDetail);
        return intent;
    }

    private StringBuilder builder = new StringBuilder();
    String snippet = "00:00";

    AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {
        @Override
        public View getInfoWindow(Marker marker) {
            View contentView = null;
            // Only the boarding marker switches on currentStatus: 300 shows the waiting window
            // with snippet, and 200 shows the pickup estimate. Other statuses, including the
            // initial 100, leave contentView null for it.
            if (marker.equals(aboardLocationMarker)) {
            if (currentStatus == 300) {
                // These windows are inflated once and reused; later calls only refresh their text.
                if(custInfowindow == null){
                    custInfowindow = (LinearLayout) View.inflate(CarActivity.this, R.layout.info_window_wait, null);
                    textViewLine1 = (TextView) custInfowindow.findViewById(R.id.text_carnum_already_notify);
                    textViewLine2 = (TextView) custInfowindow.findViewById(R.id.text_time_wait);
                }
                    textViewLine2.setText(snippet);
                    textViewLine1.setText("正在为您分配车辆");
                contentView = custInfowindow;
            } else if (currentStatus == 200) {
                if(preCarInfowindow == null){
                    preCarInfowindow = (LinearLayout) View.inflate(CarActivity.this, R.layout.pre_car_layout, null);
                    waitingTime = (TextView) preCarInfowindow.findViewById(R.id.waiting_time);
                    precarTip = (TextView) preCarInfowindow.findViewById(R.id.precar_tip);
                }
                    // Durations of -1, 0 and -2 count as "no estimate", so the minutes are hidden
                    // and only the boarding hint is shown.
                    if (duration != -1 && duration != 0 && duration != -2) {
                        waitingTime.setVisibility(View.VISIBLE);
                        waitingTime.setText(String.valueOf(duration) + "分钟");
                        precarTip.setText("后上车");
                    } else {
                        waitingTime.setVisibility(View.GONE);
                        precarTip.setText("在这里上车");
                    }
                contentView = preCarInfowindow;
            }
            } else {
                // Every other marker is a car marker, and its window is inflated again on each
                // call using the last values from setDistanceAndDuration.
                carMarkInfowindow = (LinearLayout) View.inflate(CarActivity.this, R.layout.car_mark_layout, null);
                waitingTime4Carmark = (TextView) carMarkInfowindow.findViewById(R.id.waiting_time);
                distance = (TextView) carMarkInfowindow.findViewById(R.id.distance);
                waitingTime4Carmark.setText(duration4CarMark + "分钟");
                distance.setText(distance4CarMark);
                contentView = carMarkInfowindow;
            }
            return contentView;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    };

    private String distance4CarMark, duration4CarMark;
    private LinearLayout carMarkInfowindow;
    private TextView waitingTime4Carmark, distance;

    private RouteSearch.OnRouteSearchListener onRouteSearchListener = new RouteSearch.OnRouteSearchListener() {
        public static final int DISTANCE_SCOP = 1000;
        public static final int DURATION_DEFAULT = 1;
        public static final int DURATION_SCOP = 60;

        @Override
        public void onBusRouteSearched(BusRouteResult result, int errorCode) {
        }

        @Override
        public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
            // 1000 is the AMap route-search success code; any other value is shown to the user as
            // a toast.
            if (errorCode == 1000) {
                if (result != null && result.getPaths() != null) {
                    if (result.getPaths().size() > 0) {
                        DrivePath path = result.getPaths().get(0);
                        List<DriveStep> steps = path.getSteps();
                        // 轨迹最后两个点之间的距离
                        float twoPointsDistance;
                        // With fewer than two tracked points there is no previous hop, so the
                        // distance is 0, which forces the route redraw below.
                        if (mLatLngsOfPath.size() > 1) {
                            twoPointsDistance = AMapUtils.calculateLineDistance(mLatLngsOfPath.get(mLatLngsOfPath.size() - 1),
                                    mLatLngsOfPath.get(mLatLngsOfPath.size() - 2));
                        } else {
                            twoPointsDistance = 0.0F;
                        }
                        mLatLngsOfPath.get(mLatLngsOfPath.size() - 1);
                        // 轨迹最后一个点到终点的距离
                        float distanceToEnd = AMapUtils.calculateLineDistance(mLatLngsOfPath.get(mLatLngsOfPath.size() - 1),
                                new LatLng(end.getLatitude(), end.getLongitude()));
                        Log.v("car_rote", twoPointsDistance + "《《《《twoPointsDistance");
                        // Within 200 m of the destination the drawn route is removed, and the
                        // marker shows only the last hop distance with a fixed "1" minute.
                        if (distanceToEnd < 200.0F) {
                            if (drivingRouteOverlay != null) {
                                drivingRouteOverlay.removeFromMap();
                            }
                            distance4CarMark = twoPointsDistance + "米";
                            duration4CarMark = "1";
                        } else {
                            // The route is redrawn only when there is no previous hop (0) or the
                            // last hop moved more than 50 m. Smaller moves keep the existing
                            // overlay instead of rebuilding it on every search.
                            if (twoPointsDistance == 0.0F || twoPointsDistance > 50.0F) {
                                Log.v("car_rote", "重新规划路径");
                                if (drivingRouteOverlay != null) {
                                    drivingRouteOverlay.removeFromMap();
                                }
                                // The previous overlay was removed just above, so only one route
                                // stays on the map.
                                drivingRouteOverlay = new NewDrivingRouteOverlay(CarActivity.this, aMap, path,
                                        result.getStartPos(), result.getTargetPos(), null);
                                drivingRouteOverlay.setIsColorfulline(false);
                                drivingRouteOverlay.addToMap();
                            }
                            // The camera is fitted once; after that isCameraMove stays false, so
                            // later searches don't move the map.
                            if (isCameraMove) {
                                LatLngBounds.Builder builder = LatLngBounds.builder();
                                builder.include(new LatLng(mLatLngsOfPath.get(mLatLngsOfPath.size() - 1).latitude,
                                        mLatLngsOfPath.get(mLatLngsOfPath.size() - 1).longitude));
                                builder.include(new LatLng(mLatLngsOfPath.get(mLatLngsOfPath.size() - 1).latitude,
                                        mLatLngsOfPath.get(mLatLngsOfPath.size() - 1).longitude));
                                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
                                isCameraMove = false;
                            }
                            startMove(readLine(steps));
                            setDistanceAndDuration(result.getPaths().get(0).getDistance(),
                                    result.getPaths().get(0).getDuration());
                        }
                    } else if (result.getPaths() == null) {
                        ToastUtil.show(CarActivity.this, R.string.no_result);
                    }
                } else {
                    ToastUtil.show(CarActivity.this, R.string.no_result);
                }
            } else {
                ToastUtil.show(CarActivity.this, errorCode);
            }
        }

        // Distances over 1000 m are shown in kilometres with one decimal, for example 2345 m gives
        // "2.3". Exactly 1000 m or less is shown as whole metres, for example 800.
        public void setDistanceAndDuration(float pathDistance, long pathDuration) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(getResources().getString(R.string.distance_you));
            if (pathDistance > 1000.0F) {
                buffer.append(new DecimalFormat("0.0").format(pathDistance / 1000.0F));
                buffer.append(getResources().getString(R.string.kilometre));
            } else {
                buffer.append((int) pathDistance);
                buffer.append(getResources().getString(R.string.rice));
            }
            buffer.append(getResources().getString(R.string.about));
            distance4CarMark = buffer.toString();
            StringBuffer durationBuffer = new StringBuffer();
            // Duration is in seconds and is divided with integer division, so 125 s gives 2 and
            // 119 s gives 1. Anything up to 60 s is shown as 1, never 0.
            if (pathDuration > 60L) {
                durationBuffer.append(pathDuration / 60L);
            } else {
                durationBuffer.append(1);
            }
            buffer.append(getResources().getString(R.string.minute));
            duration4CarMark = durationBuffer.toString();
        }

        @Override
        public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        }

        @Override
        public void onRideRouteSearched(RideRouteResult result, int errorCode) {
        }
    };

    private int carCode = 600;
    private int tips = 0;
    private boolean isPersonPay = false;
}
