/*
 * Runs the whole ride-hailing flow on one map screen, from choosing points to following a placed
 * order until it is paid. The user fixes a boarding point by dragging the map, which
 * reverse-geocodes its centre, or by search, and then picks a destination. getCost fetches price
 * estimates into preCarTypeList, and taps on car types and vendors collect the chosen price items
 * in callCarList. Calling a car turns that shared state into a CarOrderRequest; once it is
 * accepted, rxTakenInfo and rxOnGoing poll the order and pass each reply to updateStatus, which
 * swaps layouts, markers and notifications by status code. currentStatus, callCarOrder and
 * has_person steer many branches.
 */
package com.talnelia.fenbeitong.ui.car;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Bind;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.RouteSearch;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.TimePickerUtil;
import com.talnelia.fenbeitong.ui.Index.model.OperationInfo;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.car.adapter.CarAllTypeAdapter;
import com.talnelia.fenbeitong.ui.car.adapter.CarForWaittingAdapter;
import com.talnelia.fenbeitong.ui.car.adapter.CarTypeAdapter;
import com.talnelia.fenbeitong.ui.car.adapter.CarVendorAdapter;
import com.talnelia.fenbeitong.ui.car.model.CallCarOrder;
import com.talnelia.fenbeitong.ui.car.model.CarTypeAllModel;
import com.talnelia.fenbeitong.ui.car.model.Location;
import com.talnelia.fenbeitong.ui.car.model.MultipleListBean;
import com.talnelia.fenbeitong.ui.car.model.PreCarEstimateResult;
import com.talnelia.fenbeitong.ui.car.model.TakenInfo;
import com.talnelia.fenbeitong.ui.car.model.TipsListModel;
import com.talnelia.fenbeitong.ui.car.overlay.DrivingRouteOverlay;
import com.talnelia.fenbeitong.ui.car.view.CallCarLineupInfoView;
import com.talnelia.fenbeitong.ui.car.view.CallCarTipsView;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldResult;
import com.talnelia.fenbeitong.ui.insurance.model.Insurance;
import com.talnelia.fenbeitong.ui.organization.model.CostAttribution;
import com.talnelia.fenbeitong.ui.remark.model.Remark;
import com.talnelia.fenbeitong.view.TipView;
import com.talnelia.fenbeitong.view.slidebottom.SlideBottomLayout;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import butterknife.ButterKnife;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.WalkRouteResult;
import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.Utils.ServiceFillInOrderReasonManager;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.view.StringUtil;
import java.text.DecimalFormat;
import javax.annotation.Nullable;
import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.GpsSatellite;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v4.app.ActivityCompat;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MarkerOptions;
import com.talnelia.fenbeitong.AppConfig;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PhoneStateUtil;
import com.talnelia.fenbeitong.airline.AppSettingsPrefs;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.car.model.CarRuleDetails;
import com.talnelia.fenbeitong.ui.car.model.FenBeiBiBanlanceBean;
import com.talnelia.fenbeitong.ui.car.model.FenbeibiBalanceRequest;
import com.talnelia.fenbeitong.ui.car.model.OnGoingOrder;
import com.talnelia.fenbeitong.ui.order.CarOrderActivity;
import com.talnelia.fenbeitong.ui.order.model.CarOrder;
import com.talnelia.fenbeitong.ui.order.model.CarOrderDetail;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Iterator;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import butterknife.OnClick;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.ui.companion.PrivateSelectCompanionActivity;
import com.talnelia.fenbeitong.ui.companion.SelectCompanionActivity;
import com.talnelia.fenbeitong.ui.employee.MyRuleAuthorityActivity;
import com.talnelia.fenbeitong.ui.remark.RemarkActivity;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import com.talnelia.fenbeitong.ui.companion.passenger.PassengerSelectionCache;
import com.talnelia.fenbeitong.ui.costcenter.ChooseCostCenterDialg;
import com.talnelia.fenbeitong.ui.order.CarOrderDetailActivity;
import com.talnelia.fenbeitong.ui.organization.model.CostCenterItem;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import android.graphics.Typeface;
import android.view.animation.DecelerateInterpolator;
import com.amap.api.maps.model.TextOptions;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.talnelia.fenbeitong.Utils.LatlngUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import android.os.Build;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.model.CameraPosition;
import com.talnelia.fenbeitong.api.BusinessApi;
import android.text.TextUtils;
import com.alibaba.fastjson.JSON;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.car.model.CarInfoList;
import com.talnelia.fenbeitong.ui.car.model.CarOrderRequest;
import com.talnelia.fenbeitong.ui.companion.model.PassengerListRequest;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.dialog.BreakRuleNewDialog;
import com.talnelia.fenbeitong.ui.dialog.model.BreakRuleNewResponse;
import java.util.Date;
import android.view.ViewTreeObserver;
import com.talnelia.fenbeitong.api.RetryWithDelay;
import com.talnelia.fenbeitong.ui.order.PaySuccessActivity;
import com.talnelia.fenbeitong.ui.order.PrivateCashierV2Activity;
import com.trello.rxlifecycle2.android.ActivityEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import java.util.concurrent.TimeUnit;
import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.talnelia.fenbeitong.ui.car.model.CancelCarInfo;
import com.talnelia.fenbeitong.ui.car.model.DriverInfo;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import android.provider.Settings;
import android.util.Pair;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.talnelia.fenbeitong.ui.car.view.TipListDialog;
import com.talnelia.fenbeitong.ui.companion.EditCompanionActivity;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The activity registers itself as the listener for location fixes, camera moves, info-window
 * clicks, my-location updates, the appointment time picker and both vendor adapters. All of those
 * callbacks therefore read and write the same fields of this one instance.
 */
public class CarActivity extends BaseActivity implements AMapLocationListener, AMap.OnCameraChangeListener, AMap.OnInfoWindowClickListener, AMap.OnMyLocationChangeListener,
        TimePickerUtil.OnTimeSelectListener, CarAllTypeAdapter.AllCarVendorListener, CarVendorAdapter.CarVendorListener {

    /**
     * Route overlay for the driver-to-pickup path drawn by onRouteSearchListener. It differs from
     * DrivingRouteOverlay only in its line colour, which comes from the color_33BB6A resource of
     * the enclosing activity.
     */
    private class NewDrivingRouteOverlay extends DrivingRouteOverlay {

        public NewDrivingRouteOverlay(Context context, AMap amap, DrivePath drivePath, LatLonPoint latLonPoint, LatLonPoint latLonPoint1, List<LatLonPoint> list) {
            super(context, amap, drivePath, latLonPoint, latLonPoint1, list);
        }

        @Override
        protected int getDriveColor() {
            return CarActivity.this.getResources().getColor(R.color.color_33BB6A);
        }
    }

    /**
     * POI categories separated by '|'. searchAddressAt passes the same list, written out as a
     * literal, to RegeocodeQuery.setPoiType, so reverse-geocoded names come from these categories.
     */
    public static final String GAODE_QUERY = "通行设施|地名地址信息|政府机构及社会团体|楼宇|产业园区|风景名胜|机场出发/到达" +
            "|火车站|港口码头|长途汽车站|地铁站|轻轨站|公交车站";
    /**
     * Request codes for startActivityForResult. onActivityResult tests each one in its own if
     * block, so the values must stay distinct from one another and from the literal codes 32, 100,
     * 304 and 305 that are handled there as well.
     */
    public static final int REQUEST_ABOARD = 101;
    public static final int REQUEST_DESTINATION = 102;
    public static final int REQUEST_ESTIMATE = 103;
    public static final int REQUEST_PASSENGER = 104;
    public static final int REQUEST_REMARK = 105;
    private static final int REQUEST_EXCEED = 106;
    public static final int REQUEST_INSURANCE = 107;
    private static final int REQUEST_SHUTTLE = 108;
    private static final int REQUEST_NOT_PAY = 109;
    private static final int REQUEST_COMPANION = 110;
    /**
     * Company price cap, sent as company_max_pay_price. It is a mutable static, so the value
     * written by getCarRuleDetails outlives this activity instance and is seen by the next one in
     * the same process. 60.0 holds only until the first rule fetch.
     */
    public static double CAR_MAXIMUM_AMOUNT = 60.0D;
    /**
     * Extra keys read by initArgs. The actIntent factories write the same keys as string literals,
     * so these values must stay equal to those literals or the hand-off breaks.
     */
    public static final String EXTRA_KEY_CITY = "extra_key_city";
    public static final String EXTRA_KEY_ADDRESS = "extra_key_address";
    public static final String EXTRA_KEY_IS_FROM_HOTEL = "extra_key_is_from_hotel";
    public static final String EXTRA_KEY_IS_FROM_ORDER_DETAIL = "extra_key_is_from_order_detail";

    /**
     * Operation settings cached under 'operation_info'. initFirstBoottom reads the bottom banner
     * URL and show_plan_path from its car notice.
     */
    private OperationInfo info;//配置返回的Bean
    private LocationManager locationManager;

    //系统通知
    private final int CAR_NOTIFICATION_ID = 101;
    private final int TAXICODE = 50;//计程车标识
    /**
     * Created by notifyCarArrive on each post, and by cancelNotify when it is still null. Both
     * post or cancel notification id 101.
     */
    private NotificationManager notificationManager;

    //文字提示
    @Bind(R.id.text_destination)
    TextView textDestination;
    @Bind(R.id.text_top_info)
    TextView textTopInfo;
    @Bind(R.id.text_driver_name)
    TextView textDriverName;
    @Bind(R.id.text_car_number)
    TextView textCarNumber;
    @Bind(R.id.text_car_color)
    TextView textCarColor;
    @Bind(R.id.text_car_type)
    TextView textCarType;
    @Bind(R.id.text_passenger_phone)
    TextView textPassengerPhone;
    @Bind(R.id.text_aboard)
    TextView textAboard;
    @Bind(R.id.text_aboard_top)
    TextView textAboardTop;
    @Bind(R.id.text_estimate_notice)
    TextView textEstimateNotice;
    @Bind(R.id.text_destination_top)
    TextView textDestinationTop;
    @Bind(R.id.text_car_immediately)
    TextView textCarImmediately;
    @Bind(R.id.text_time)
    TextView textTime;
    @Bind(R.id.text_car_appoint)
    TextView textCarAppoint;
    @Bind(R.id.date_info)
    TextView dateInfo;
    @Bind(R.id.avatar)
    ImageView avatar;
    /**
     * Hint banner over the estimate panel. initTipView hides it, and getCost shows it only while
     * the 'car_tipview_key' cache entry is '1'.
     */
    @Bind(R.id.tip_view)
    TipView mTipView;
    @Bind(R.id.text_time_precall)
    TextView textTimePrecall;
    @Bind(R.id.text_vendor_name_carinfo)
    TextView textVendorNameCarinfo;
    @Bind(R.id.vendor_name_carinfo)
    TextView vendorNameCarinfo;
    @Bind(R.id.text_appoint_info)
    TextView textViewAppointInfo;

    //视图布局控件
    //预叫车线路
    @Bind(R.id.sl_first_page)
    SlideBottomLayout slFirstPage;
    @Bind(R.id.frame_car_airport)
    FrameLayout frameCarAirport;
    @Bind(R.id.precall_line)
    FrameLayout precallLine;
    @Bind(R.id.linear_precall)
    LinearLayout linearPrecall;
    @Bind(R.id.linear_setlocation)
    LinearLayout linearSetlocation;
    @Bind(R.id.linear_carinfo)
    LinearLayout linearCarinfo;
    @Bind(R.id.linear_carinfo_immediately)
    LinearLayout linearCarinfoImmediately;
    @Bind(R.id.map_frag)
    MapView mapView;
    @Bind(R.id.linear_carinfo_appoint)
    LinearLayout linearCarInfoAppoint;
    @Bind(R.id.frame_top_info)
    FrameLayout frameTopInfo;
    @Bind(R.id.actionbar_title)
    TextView actionbarTitle;

    //头部视图布局
    @Bind(R.id.rl_driverinfo)
    RelativeLayout rlDriverinfo;
    @Bind(R.id.linear_aboard)
    LinearLayout linearAboard;
    @Bind(R.id.btn_call)
    Button btnCall;
    @Bind(R.id.look_order)
    TextView lookOrder;

    @Bind(R.id.tv_tips)
    TextView tvTips;
    @Bind(R.id.linear_tips)
    LinearLayout linearTips;

    //约叫车
    @Bind(R.id.sbl_waitting_layout)
    SlideBottomLayout sblWattingLayout;
    /**
     * Debug readout that updateGpsStatusAndWifi fills with the satellite count and the wifi RSSI.
     * Its row is visible only when AppConfig.debugMode is set.
     */
    @Bind(R.id.tv_test_tips)
    TextView tvTestTips;
    @Bind(R.id.ll_test_tips)
    LinearLayout llTestTips;
    @Bind(R.id.ll_show_waitting)
    LinearLayout llShowWatting;
    @Bind(R.id.tv_waiting_time)
    TextView tvWattingTime;
    @Bind(R.id.tv_waitting_num)
    TextView tvWattingNum;
    @Bind(R.id.waitting_car_type_list)
    RecyclerView waittingCarTypeList;
    @Bind(R.id.ll_appointment)
    LinearLayout llApointment;

    //车辆的颜色和车辆类别的变化条
    @Bind(R.id.view_text_car_type_circle)
    View viewTextCarTypeCircle;
    @Bind(R.id.view_text_car_color_circle)
    View viewTextCarColorCircle;
    @Bind(R.id.view_car_airport_circle)
    View viewCarAirportCircle;

    //图标效果
    @Bind(R.id.img_anim_to_current_position)
    ImageView imgAnimToCurrentPosition;
    @Bind(R.id.img_location)
    ImageView imgLocation;
    @Bind(R.id.icon_vendor_going)
    ImageView iconVendorGoing;
    @Bind(R.id.icon_vendor_carinfo)
    ImageView iconVendorCarInfo;

    //新的业务线
    @Bind(R.id.linear_settime)
    LinearLayout linearSettime;
    @Bind(R.id.text_location_desc)
    TextView textLocationDesc;
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.iv_bootom_bg)
    ImageView ivBootomBg;
    @Bind(R.id.fl_loading)
    FrameLayout flLoading;
    @Bind(R.id.linear_location_desc)
    LinearLayout linearLocationDesc;
    @Bind(R.id.linear_service_type)
    LinearLayout linearServiceType;
    @Bind(R.id.tv_location_address)
    TextView textLocationAddress;
    @Bind(R.id.car_type_name)
    TextView carTypeName;
    @Bind(R.id.linear_settime_precall)
    LinearLayout linearSettimePrecall;
    /**
     * Queue banner. While the order waits at status 300 it shows rank and wait time, but only when
     * the reply's lineup_info has is_lineup 1.
     */
    @Bind(R.id.view_call_car_lineup)
    CallCarLineupInfoView viewCallCarLineup;
    /**
     * Status hint whose type updateStatus sets for each phase, such as driver waiting, driver
     * arrived or trip started.
     */
    @Bind(R.id.view_call_car_tips)
    CallCarTipsView viewCallCarTips;
    @Bind(R.id.car_type_list)
    RecyclerView carTypeList;
    @Bind(R.id.car_vendor)
    RecyclerView carVendor;
    @Bind(R.id.tv_tip_message)
    TextView tvTipMessage;
    @Bind(R.id.tv_tip_unit)
    TextView tvTipUnit;
    @Bind(R.id.passenger_name)
    TextView passengerNameText;
    @Bind(R.id.passenger_name_call)
    TextView passenger_name_call;
    @Bind(R.id.ll_hanlde_head)
    LinearLayout rlHandleHead;
    @Bind(R.id.car_color)
    TextView carColor;
    @Bind(R.id.car_type)
    TextView car_type;
    @Bind(R.id.progressbar_estimate)
    ProgressBar progressbarEstimate;
    @Bind(R.id.drawee_avatar)
    ImageView draweeAvatar;
    /**
     * Shown when fewer than four satellites report a signal and the connected wifi RSSI is below
     * -70 dBm.
     */
    @Bind(R.id.weak_signal_tips)
    TextView weakSignalTips;
    /**
     * Adapters over the shared lists: mCarTypeAdapter over preCarTypeList, mCarVendorAdapter over
     * mVendorChooseList and mCarForWaittingAdapter over mMultipleList. initCarTypeViewpager
     * rebuilds all of them with fresh lists, so code that holds a list reference must read the
     * field again after it runs.
     */
    private CarVendorAdapter mCarVendorAdapter;
    private CarForWaittingAdapter mCarForWaittingAdapter;
    private CarTypeAdapter mCarTypeAdapter;
    /**
     * Call button inside the all-types popup. initPopupWindowView finds it, so it stays null until
     * initCarTypeViewpager has run. getCarNameString writes its label for personal orders.
     */
    private Button btn_next;
    /**
     * Popup layout, inflated once and reused by every PopupWindow that showAllCarTypeView creates.
     */
    private View contentView;

    //地图相关

    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    /**
     * Pickup point that drawLineDriveToPassenger plans the driver route to. gotoOrder,
     * callCarAgain and callCar set it; callCar copies lockAboardLocation into it just before
     * sending.
     */
    private Location startLocation;
    /**
     * Destination chosen by search, by the estimate screen or from an existing order. initStatus
     * clears it, and preCallCar does anything only while it is non-null.
     */
    private Location destinationLocation;
    /**
     * Working boarding point. Search results, the estimate screen, gotoOrder and callCarAgain
     * replace the whole object, which is why lockAboardLocation keeps a separate copy.
     */
    Location aboardLocation;
    /**
     * Copy of aboardLocation made by lockAboardLocation(). getCost and callCarOrder take the
     * departure coordinates, name and address from this copy.
     */
    private Location lockAboardLocation;
    /**
     * Latest device fix from the map's my-location layer. callCarOrder sends it as the client
     * coordinates and uses the pickup point instead while it is still null.
     */
    private android.location.Location mineLocation;

    /**
     * Map markers and their labels. Each boarding and destination marker has a Text label beside
     * it. The remove methods drop marker and label together and null both, and showAboardWindow
     * recreates both when either is missing.
     */
    private Marker destinationLocationMarker;
    Marker aboardLocationMarker;
    /**
     * Marker for the assigned driver's car. showCarMarker and startMove create it on first use;
     * hideCarMarker removes it from the map but leaves the field set.
     */
    private Marker carMarker;
    private Marker preCarMarker;
    /**
     * Plain marker that initView adds without a position; a status-500 reply removes it.
     */
    private Marker mLocationMarker;
    private Text destinationLocationText;
    private Text aboardLocationText;
    /**
     * Info-window layouts. custInfowindow and preCarInfowindow are inflated once and reused, while
     * carMarkInfowindow is inflated again each time the adapter is asked for the car marker's
     * window.
     */
    private LinearLayout custInfowindow;
    private LinearLayout carMarkInfowindow;
    private LinearLayout preCarInfowindow;
    private TextView distance;
    private TextView waitingTime;
    private TextView waitingTime4Carmark;
    private TextView precarTip;

    /**
     * Screen or order state. 100 means picking points, 150 is set after a boarding search, and 200
     * means estimates are shown. Larger values are order statuses copied from server replies.
     * onBackPressed, onTimeSelect, onCameraChange and the info-window adapter all branch on it.
     */
    private int currentStatus = 100;
    /**
     * Display levels for markers. The location level sits 100 above the others, so with
     * othersDisplayLevel at 0 it is 100.
     */
    private int othersDisplayLevel = 0;
    private int locationDisplayLevel = othersDisplayLevel + 100;
    private ArrayList<PassengerResponse> passengerList;
    /**
     * Set before a chosen boarding point moves the camera, so that the next onCameraChangeFinish
     * skips the reverse-geocode lookup. That callback clears the flag in every case.
     */
    private boolean isNoNeedCameraChange = false;
    private boolean isSelectInsurance = false;
    /**
     * Passengers who get trip insurance; callCarOrder turns each id into a passenger_ids entry.
     * Fill-order and insurance results replace the list, and choosing a different company
     * passenger clears it.
     */
    private ArrayList<PassengerResponse> insurancePassengerList = new ArrayList<PassengerResponse>();
    //定位
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Route endpoints for drawLineDriveToPassenger: start is the driver's previous or current
     * point and end is the pickup. onDriveRouteSearched reads end to measure how far the driver
     * still is.
     */
    private LatLonPoint start, end;
    /**
     * Handles of the two polling subscriptions. rxTakenInfo disposes the old handle before it
     * starts a new poll, and rxOnGoing does not start while its handle is still live.
     */
    private Disposable onGoingDisposable;
    private Disposable takenInfoDisposable;
    /**
     * Latest fix from the location client. The recenter button and moveCamera with type_camera
     * false both pan to it.
     */
    private LatLng latLngLocation;
    /**
     * False for company orders (order_type 1, the default) and true for any other order_type. It
     * picks the personal or the company variant of many requests, labels and dialogs.
     */
    private boolean has_person;
    /**
     * Copied from driver_num of a waiting reply, and reset to 0 whenever the screen leaves the
     * waiting state.
     */
    private int carNum;
    /**
     * Error kept by checkTaxiCar when its check fails. A later tap on a code-50 price item replays
     * it through callCarError instead of selecting the item.
     */
    private long erroCode;
    private String erroMessage;
    /**
     * Order being followed. When an order is resumed only its id is set. The polling streams read
     * the id on every request, so a reassigned id takes effect from the next poll.
     */
    private CallCarOrder callCarOrder;
    /**
     * Appointment time as 'date time', set by onTimeSelect. getCost sends it as the start time,
     * and callCarOrder refuses an appointment while it is empty.
     */
    private String bookTime;
    /**
     * TakenInfo stored by notifyCarArrive. showTopInfo and the notification text read this field
     * rather than the latest reply.
     */
    private TakenInfo takenInfo;
    /**
     * Reused by callCarOrder to list the checked custom fields that have no value; it is emptied
     * at the start of each call.
     */
    private StringBuilder builder = new StringBuilder();
    /**
     * Price items the user has chosen to order. It holds the same objects as preCarTypeList, and
     * each adapter tap updates both. getPriceRange, showDuration and callCarOrder all read it.
     */
    private List<PreCarEstimateResult.PriceInfoBean.PriceListBean> callCarList;
    /**
     * Tip options for the departure city, loaded by initTipsList. The tip dialogs do nothing while
     * it is null.
     */
    private TipsListModel mTipsListModel;
    /**
     * Distance and minutes shown in the car marker's info window, filled from route results in
     * onRouteSearchListener.
     */
    private String distance4CarMark;
    private String duration4CarMark;
    /**
     * Flattened rows for the all-types popup: one header row per car type followed by one row per
     * price item. initAllCarData rebuilds it.
     */
    private List<CarTypeAllModel> mCarTypeAllModelList;
    /**
     * Names of the chosen car types joined by '+'. It is passed to the fill-order screen and shown
     * on the call buttons of personal orders.
     */
    private String allCallCarName;
    private RecyclerView allCarTypeListView;
    private CarAllTypeAdapter mCarAllTypeAdapter;
    /**
     * Price items of the highlighted car type, the one at carTypePos. It shares item objects with
     * preCarTypeList, so a vendor position indexes both lists.
     */
    private List<PreCarEstimateResult.PriceInfoBean.PriceListBean> mVendorChooseList;
    /**
     * Animates the car marker along the planned route. startMove creates it once and onDestroy
     * destroys it.
     */
    private MovingPointOverlay smoothMarker;
    /**
     * Coupon amount text set by updateCoupons; it is empty when the estimate has no coupon.
     */
    private String couponPrice = "";
    /**
     * Second line of the waiting info window shown at status 300; it starts at '00:00'.
     */
    String snippet = "00:00";
    /**
     * Price range of callCarList, computed by getPriceRange. It is shown as 'min~max', and
     * minPrice is also checked against the personal balance.
     */
    private double minPrice;
    private double maxPrice;
    private double angleDeg;
    /**
     * Shortest positive ETA among the chosen items, computed by showDuration. The info window
     * shows it as minutes unless it is -1, 0 or -2.
     */
    private int duration;
    /**
     * Driver position from the latest status-400 reply; it is appended to mLatLngsOfPath before
     * the route is drawn.
     */
    private LatLng currentDriverLatLng;
    /**
     * Last estimate result. callCarOrder sends its city_area as the departure city.
     */
    private PreCarEstimateResult mPreCarEstimateResult;
    /**
     * Car types from the last estimate, each with its price items. The selection lists above point
     * into these objects.
     */
    private List<PreCarEstimateResult.PriceInfoBean> preCarTypeList;
    private int exceedBuyType;
    /**
     * Over-standard reason returned under REQUEST_EXCEED. callCarOrder reads it whenever the
     * exceeded flag is true, so it must be set before any such call.
     */
    private Remark remarkExceed;
    /**
     * Custom fields for car orders. The fill-order result replaces them, and callCarOrder walks
     * them to build custom remarks.
     */
    private List<CustomFieldResult> customFieldList;
    /**
     * Appointment time picker, built on first use and then reused.
     */
    private com.bigkoo.pickerview.OptionsPickerView pvOptions;
    /**
     * Set from the extras when the screen is opened from a hotel screen. While it is true, the
     * loading overlay stays visible after the startup requests finish.
     */
    boolean isFromHotel = false;
    String hotelCity;
    String hotelAddress = "";
    /**
     * One reverse geocoder for the whole screen. Each query first replaces the geocoder's
     * listener, so only the listener of the latest query receives results.
     */
    private GeocodeSearch locationSearch;
    /**
     * Route search of the latest drawLineDriveToPassenger call. updateStatus detaches its listener
     * after a reassignment.
     */
    RouteSearch routeSearch;
    /**
     * Cleared once the order leaves the waiting state, and by the cancel and timeout paths.
     * reCallCar and a failed timer schedule in waitForTakeOrder set it again.
     */
    boolean canRun = true;
    /**
     * While true, each location fix recenters the map. It turns false once the camera moves during
     * picking or an order or route is on screen, and initStatus sets it back to true.
     */
    private boolean autoMoveCamera = true;
    boolean isFirst = true;
    private boolean isWaiting, isPersonPay = false;
    private boolean isFromOrderDetail = false;
    /**
     * Receives driver route results requested by drawLineDriveToPassenger. Only driving results
     * are used; the bus, walk and ride callbacks are empty.
     */
    private RouteSearch.OnRouteSearchListener onRouteSearchListener = new RouteSearch.OnRouteSearchListener() {
        public static final int DISTANCE_SCOP = 1000;
        public static final int DURATION_DEFAULT = 1;
        public static final int DURATION_SCOP = 60;

        @Override
        public void onBusRouteSearched(BusRouteResult result, int errorCode) {
        }

        @Override
        public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
            // 1000 is the route search success code; any other code is shown raw in a toast.
            if (errorCode == 1000) {
                if (result != null && result.getPaths() != null) {
                    if (result.getPaths().size() > 0) {
                        DrivePath path = result.getPaths().get(0);
                        List<DriveStep> steps = path.getSteps();
                        // 轨迹最后两个点之间的距离
                        float twoPointsDistance;
                        // Distance between the two latest driver positions. With only one position
                        // there is no earlier point, so 0 is used, and that forces the route to be
                        // drawn below.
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
                        // Within 200 m of the pickup the route overlay is removed and no animation
                        // runs. The label shows the last move in metres, for example '12.5米', with
                        // 1 minute.
                        if (distanceToEnd < 200.0F) {
                            if (drivingRouteOverlay != null) {
                                drivingRouteOverlay.removeFromMap();
                            }
                            distance4CarMark = twoPointsDistance + "米";
                            duration4CarMark = "1";
                        } else {
                            // A new route overlay replaces the old one only on the first point or
                            // after a jump of more than 50 m. For a 30 m move the existing line
                            // stays and only the marker moves.
                            if (twoPointsDistance == 0.0F || twoPointsDistance > 50.0F) {
                                Log.v("car_rote", "重新规划路径");
                                if (drivingRouteOverlay != null) {
                                    drivingRouteOverlay.removeFromMap();
                                }
                                drivingRouteOverlay = new NewDrivingRouteOverlay(CarActivity.this, aMap, path,
                                        result.getStartPos(), result.getTargetPos(), null);
                                drivingRouteOverlay.setIsColorfulline(false);
                                drivingRouteOverlay.addToMap();
                            }
                            // Runs once per screen. Both include calls add the latest driver
                            // point, so the bounds shrink to that one point and the camera centres
                            // on it with 50 px padding.
                            if (isCameraMove) {
                                LatLngBounds.Builder builder = LatLngBounds.builder();
                                builder.include(new LatLng(mLatLngsOfPath.get(mLatLngsOfPath.size() - 1).latitude,
                                        mLatLngsOfPath.get(mLatLngsOfPath.size() - 1).longitude));
                                builder.include(new LatLng(mLatLngsOfPath.get(mLatLngsOfPath.size() - 1).latitude,
                                        mLatLngsOfPath.get(mLatLngsOfPath.size() - 1).longitude));
                                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
                                isCameraMove = false;
                            }
                            // The marker then animates along the first path's polyline, and the
                            // info-window text is refreshed from that path's length and travel
                            // time.
                            startMove(readLine(steps));
                            setDistanceAndDuration(result.getPaths().get(0).getDistance(),
                                    result.getPaths().get(0).getDuration());
                        }
                    } else if (result.getPaths() == null) {
                        // A null path list reports 'no result'. An empty but non-null list passes
                        // through without any message.
                        ToastUtil.show(CarActivity.this, R.string.no_result);
                    }
                } else {
                    ToastUtil.show(CarActivity.this, R.string.no_result);
                }
            } else {
                ToastUtil.show(CarActivity.this, String.valueOf(errorCode));
            }
        }

        // Formats the car marker texts. Distances over 1000 m become kilometres with one decimal,
        // so 2600 m gives '2.6' plus the kilometre string. Shorter ones are cut to whole metres,
        // so 420.7 gives 420. Durations over 60 s become whole minutes by integer division, so 185
        // s gives 3; 60 s or less shows as 1.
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
    private NewDrivingRouteOverlay drivingRouteOverlay;
    boolean isAllowShuttle;
    private boolean part_order_sumbit, personalpay_sumbit = false;
    private Remark remark;
    private List<MultipleListBean> mMultipleList;
    private LinearLayout llCloseCarChoose;
    private CostAttribution costAttribution;
    private int show_plan_path = 0;
    private ServiceType serviceType = ServiceType.IMMEDIATELY;
    private boolean mNeedFillReason;
    private boolean isGoingForDida = false;
    private Insurance carInsurance;
    private String tipping_enable = "1";
    private int carCode = 600;
    private int tips = 0;
    private int carTypePos = 0;
    private int multiple_flag = 0;
    private int economicsPos = 0;
    private int currentVendorId = -1;
    private int vendorIndex;
    private List<LatLng> mLatLngsOfPath = new ArrayList<>();
    private double fbbBalance = 0.0;
    private PassengerResponse currentPassengerResponse = new PassengerResponse();
    private PassengerResponse currentInsuranceResponse = new PassengerResponse();
    private boolean excBudget = false;
    private boolean isExceed;
    private Dialog gpsNotOpenDialog;
    private Dialog wifiNoOpenDialog;
    private Dialog locationAccessNoticeDialog;
    private GpsStatus.Listener statusListener = event -> onGpsStatusChanged(this, event);
    private boolean isShowMark = false;
    private boolean isCancalDrawLineDriveToPassenger = false;
    private TextView textViewLine1, textViewLine2;
    /**
     * Builds the info window for each marker. For the boarding marker the result depends on
     * currentStatus: 300 gives the waiting layout, 200 gives the pickup ETA, and any other status
     * returns null. Any other marker gets the distance-and-duration layout.
     */
    AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {
        @Override
        public View getInfoWindow(Marker marker) {
            View contentView = null;
            if (marker.equals(aboardLocationMarker)) {
            // The waiting window's views are looked up once and kept, so later calls only change
            // their text.
            if (currentStatus == 300) {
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
                    // -1, 0 and -2 mean there is no usable ETA, so the minutes view is hidden and
                    // only the fixed text shows. For a duration of 5 the window reads '5分钟'
                    // followed by its suffix text.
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
                // Inflated anew on each call, so the car window always shows the current
                // distance4CarMark and duration4CarMark.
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
    /**
     * Cleared after the first route result centres the camera, so later polls leave the camera
     * where the user put it.
     */
    private boolean isCameraMove = true;
    /**
     * Once the user answers the wifi or permission dialog, it is not offered again for this
     * activity instance.
     */
    private boolean isCancelWifiNoOpenDialog = false;
    private boolean isCancelLocationAccessNoticeDialog = false;
    /**
     * Cleared before a location search opens, so that onPause skips mapView.onPause while the
     * search screen is on top.
     */
    boolean isPauseMap = true;
    private String phoneNumber;
    /**
     * The order_type extra: 1 means a company order and anything else a personal one. It is also
     * passed to getDisplayName.
     */
    int ordertype;
    /**
     * Counter taken from the order's wait_duration. It is reset to 0 on screen reset, cancel,
     * timeout and reassignment.
     */
    int secondNum;
    /**
     * waitForTakeOrder schedules the task to run every second. A TimerTask can be scheduled only
     * once, and timer.cancel in onDestroy ends it. A second schedule therefore throws
     * IllegalStateException, which waitForTakeOrder catches.
     */
    Timer timer = new Timer();
    TimerTask timerTask = new WaitingTimeTask(this);

    /**
     * Number of car types the waiting order was sent to. Above 1, the boarding info window is
     * hidden and the multi-type waiting list is shown instead.
     */
    int carMultipleNum;
    /**
     * Bottom banner image URL taken from the operation settings.
     */
    private String bootomImgUrl;


    /**
     * Startup order matters. Views are bound first. initArgs then sets has_person, which the
     * branch below needs, and initCurrentPassager fills in the default passenger before
     * checkTaxiCar sends that passenger's id and phone. Personal orders go straight to the
     * unpaid-order check. Company orders first load the reason setting, custom fields and shuttle
     * rule, and the rule's success starts the unpaid check. Either path reaches initData only when
     * nothing is left unpaid.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car);
        ButterKnife.bind(this);
        initArgs();
        initFirstBoottom();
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

    /**
     * Loads the bottom banner URL and show_plan_path from the cached operation settings, or
     * requests them when the cache is empty. The Glide load below uses the URL as it stands right
     * now, so on a cache miss it gets a null URL, and getInfo only stores the value for later.
     */
    private void initFirstBoottom(){
        info = (OperationInfo) ACache.get(DeviceInfo.getContext()).getAsObject("operation_info");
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
        // Measures the handle header with UNSPECIFIED specs, which gives its natural size whatever
        // its parent allows.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        rlHandleHead.measure(w, h);
        // The visible height is 555/1812 of the screen height. Multiplying first keeps integer
        // division from dropping to zero: a 1920 px screen gives 1920*555/1812 = 588 px.
        slFirstPage.setVisibilityHeight(DensityUtil.getScreenHeight() * 555 / 1812);
    }


    /**
     * Fetches the operation settings. The banner URL is replaced only when the reply has a
     * non-empty one, while show_plan_path is always overwritten. Failures are ignored.
     */
    private void getInfo() {
        ApiRequestFactory.getOperationInfo(new ApiRequestListener<OperationInfo>() {
            @Override
            public void onSuccess(OperationInfo object) {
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
    /**
     * Checks the current passenger with the server using type '4'. A failure sets isGoingForDida
     * and keeps the code and message. A success with code 0 clears the flag; any other success
     * code leaves it unchanged. The check runs again whenever a different company passenger is
     * chosen.
     */
    private void checkTaxiCar() {
        ApiRequestFactory.checkDida(this, currentPassengerResponse.getId(), currentPassengerResponse.getPhone_num(), "4",
                has_person, new ApiRequestListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean object) {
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

    /**
     * Loads tip options for a city, with type '2' for personal and '1' for company orders; an
     * empty city code sends nothing. On success the tipping flag is copied into every price item,
     * so both adapters can draw their tip controls.
     */
    private void initTipsList(String cityCode) {
        if (!StringUtil.isEmpty(cityCode)) {
            ApiRequestFactory.getTipsList(this, cityCode, has_person ? "2" : "1", new ApiRequestListener<TipsListModel>() {
                @Override
                public void onSuccess(TipsListModel model) {
                    mTipsListModel = model;
                    tipping_enable = model.getTipping_enable();
                    // tipping_enable is stored even when empty, which keeps the tip bar hidden
                    // because the bar needs '1'. The price items are updated only for a non-empty
                    // flag. preCarTypeList must already exist, and initCarTypeViewpager guarantees
                    // that.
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

    /**
     * Called by the map's my-location layer at the interval set in initView.
     */
    @Override
    public void onMyLocationChange(android.location.Location location) {
        // 定位回调监听
        mineLocation = location;
    }


    /**
     * Intent for a start from a hotel screen, carrying a ready address and city. initArgs reads
     * these three extras.
     */
    public static Intent actIntent(Context context, boolean isFromHotel, String address, String city) {
        Intent intent = new Intent(context, CarActivity.class);
        intent.putExtra("extra_key_is_from_hotel", isFromHotel);
        intent.putExtra("extra_key_address", address);
        intent.putExtra("extra_key_city", city);
        return intent;
    }


    /**
     * Intent for a start from an order detail screen. With this flag set, hasOrderOnTheWay opens
     * an ongoing company order directly instead of asking first.
     */
    public static Intent actIntent(Context context, boolean isFromOrderDetail) {
        Intent intent = new Intent(context, CarActivity.class);
        intent.putExtra("extra_key_is_from_order_detail", isFromOrderDetail);
        return intent;
    }


    // 获取用车自定义字段
    private void getCustomField() {

        // Loads the car custom fields. mNeedFillReason follows the isChecked value of the
        // 'order_reason_car' item, where any nonzero value means true. The other items are kept
        // for callCarOrder and the fill-order screen.
        ApiRequestFactory.getCustomFields(this, Constants.ProductType.CAR.getCode(), new ApiRequestListener<List<CustomFieldResult>>() {
            @Override
            public void onSuccess(List<CustomFieldResult> response) {
                customFieldList = response;

                if (!ListUtil.isEmpty(customFieldList)) {
                    for (CustomFieldResult customFieldResult : customFieldList) {
                        if (!StringUtil.isEmpty(customFieldResult.getItemCode())) {
                            if (customFieldResult.getItemCode().equals("order_reason_car")) {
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
     * The default passenger is the signed-in user as an organisation member, so id and
     * selected_employee_id both hold the user id. This must run after initArgs, because the
     * display name depends on ordertype.
     */
    private void initCurrentPassager() {
        currentPassengerResponse.setId(UserPrefs.getInstance().getUserId());
        currentPassengerResponse.setSelected_employee_id(UserPrefs.getInstance().getUserId());
        currentPassengerResponse.setPhone_num(UserPrefs.getInstance().getUserPhone());
        currentPassengerResponse.setName(UserPrefs.getInstance().getDisplayName(ordertype));
        currentPassengerResponse.setIs_orgnazation(true);
    }

    /**
     * Reads the launch extras. With no extras at all, getExtras() returns null and the
     * NullPointerException is caught. Only hotelAddress is reset then; the other fields keep their
     * declared defaults.
     */
    private void initArgs() {
        ordertype = getIntent().getIntExtra("order_type", 1);
        try {
            hotelAddress = getIntent().getExtras().getString("extra_key_address", "");
            hotelCity = getIntent().getExtras().getString("extra_key_city", "");
            isFromHotel = getIntent().getExtras().getBoolean("extra_key_is_from_hotel", false);
            isFromOrderDetail = getIntent().getExtras().getBoolean("extra_key_is_from_order_detail", false);
        } catch (NullPointerException e) {
            hotelAddress = "";
        }
        // order_type 1, which is also the default, means a company order; any other value makes it
        // a personal one.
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

        // MapView must receive onCreate with the saved state before getMap returns a usable map.
        mapView.onCreate(bundle);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        if (aMap != null) {
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setZoomInByScreenCenter(true);
        }

        // Location client set to high-accuracy fixes every 2 s, delivered to onLocationChanged.
        // checkGPSState starts it on each resume and onPause stops it.
        locationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        // 设置定位监听
        locationClient.setLocationListener(this);
        // 设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationMode.Hight_Accuracy);
        // 设置定位参数
        mLocationOption.setInterval(2000);
        locationClient.setLocationOption(mLocationOption);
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


        // Extra location marker added with no position set. A status-500 reply removes it.
        mLocationMarker = aMap.addMarker(new MarkerOptions().icon(
                BitmapDescriptorFactory.fromResource(R.drawable.icon_my_location)));
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.navi_map_gps_locked));
        // A fully transparent stroke and fill hide the accuracy circle around the location icon.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(0);
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.interval(2000);
        // This style keeps updating and rotating the location icon without moving the camera to
        // it. Camera moves here come only from moveCamera and the route code.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);

        // Personal orders hide the airport shuttle entry.
        if (has_person) {
            frameCarAirport.setVisibility(View.GONE);
        }

    }


    /**
     * Handles a new launch while this instance still exists by running initData on the new intent.
     * getIntent() is not updated here, so code that reads getIntent() later still sees the first
     * intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initData(intent);
    }


    /**
     * Company startup step. It loads the shuttle permission and then checks for unpaid orders. If
     * the rule request fails, the screen closes.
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
                // When the screen was opened from a hotel screen, the overlay stays on.
                if (!isFromHotel)
                    flLoading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Personal startup check. An unpaid count above 0 with a non-empty list shows the pay dialog
     * for the first order. A positive count with an empty list does nothing, so initData does not
     * run. A count of 0 runs initData, and a failure closes the screen.
     */
    private void checkOrderIsPayForPerson() {
        flLoading.setVisibility(View.VISIBLE);
        ApiRequestFactory.onGoingOrderForPerson(this, new ApiRequestListener<OnGoingOrder>() {
            @Override
            public void onSuccess(OnGoingOrder response) {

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
        // Company unpaid-order check; its result goes to initCheckOrderIsPay. It runs again after
        // REQUEST_NOT_PAY returns OK.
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

    /**
     * Loads limits right before an order is built. Personal: fetches the balance, then calls
     * callCarOrder in onFinish, so the call goes ahead even if the balance request fails, using
     * the last fbbBalance (0.0 at first). Company: fetches the rule's cap and flags, and calls
     * callCarOrder only on success.
     */
    private void getCarRuleDetails() {
        if (has_person) {
            FenbeibiBalanceRequest request = new FenbeibiBalanceRequest();
            request.setOrderType(3);
            ApiRequestFactory.getFenBeibiBalance(this, request, new ApiRequestListener<FenBeiBiBanlanceBean>() {
                @Override
                public void onSuccess(FenBeiBiBanlanceBean response) {
                    // Each amount is divided by 100 to two places, rounding half up, and the two
                    // are added. A balance of 1234 with vouchers of 500 gives 12.34 + 5.00 =
                    // 17.34.
                    fbbBalance = response.getFbbBalance().divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).add(response.getVouchersCanUseAmount().divide(new BigDecimal(100), 2, RoundingMode.HALF_UP)).doubleValue();
                }

                @Override
                public void onFailure(long errorCode, String errorMsg, @Nullable String detail) {
                    ToastUtil.show(CarActivity.this, errorMsg);
                }

                @Override
                public void onFinish() {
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
                    // With a price limit, the cap comes from the rule and isPersonPay is updated.
                    // Without one, a fixed large value replaces the cap and isPersonPay keeps its
                    // old value.
                    if (data != null && data.getEmployeeRuleInfo() != null
                            && data.getEmployeeRuleInfo().isPriceLimitFlag()) {
                        CAR_MAXIMUM_AMOUNT = data.getEmployeeRuleInfo().getPriceLimit();
                        isPersonPay = data.getEmployeeRuleInfo().isPersonalPay();
                    } else {
                        CAR_MAXIMUM_AMOUNT = 2.147483647E09;
                    }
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

    /**
     * Routes on the unpaid count. 0 continues to initData. 1 opens that order's pay dialog, or
     * closes the screen when the list is empty. 999999 opens the cashier with a fixed id. Any
     * other value, such as 2, shows the several-unpaid dialog. A null reply closes the screen.
     */
    private void initCheckOrderIsPay(OnGoingOrder onGoingOrder) {
        if (onGoingOrder == null) {
            finish();
            return;
        }

        switch (onGoingOrder.getWait_pay_order_count()) {
            case 0:
                initData(getIntent());
                break;
            case 1:
                if (onGoingOrder.getWait_pay_order_list() == null || onGoingOrder.getWait_pay_order_list().isEmpty()) {
                    finish();
                    return;
                }
                showNotPayDialog(onGoingOrder.getWait_pay_order_list().get(0).getOrder_id());
                break;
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
     * Both buttons close the screen. The negative one also opens the order list at category 2 for
     * REQUEST_NOT_PAY.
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
                startActivityForResult(intent, REQUEST_NOT_PAY);
            }
        }).show();
    }

    /**
     * The positive button closes the screen. The negative one opens the unpaid order's detail for
     * REQUEST_NOT_PAY.
     */
    private void showNotPayDialog(final String orderId) {
        DialogUtil.build2BtnTitleDialog(this, getString(R.string.not_pay_order_title), getString(R.string.not_pay_order_content), getString(R.string.cancel), getString(R.string.pay), false, new DialogUtil.DialogListener2Btn() {
            @Override
            public void onPositiveClick(View v) {
                finish();
            }

            @Override
            public void onNegativeClick(View v) {
                startOrderDetailActForResult(orderId);
            }
        }).show();
    }


    /**
     * Static bridge called by statusListener. It reads satellite status only with fine-location
     * permission and only while the activity is not finishing. locationManager must still be set;
     * onDestroy nulls it after removing the listener.
     */
    static void onGpsStatusChanged(CarActivity carActivity, int event) {
        if (ActivityCompat.checkSelfPermission(carActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (!carActivity.isFinishing()) {
                carActivity.updateGpsStatusAndWifi(event, carActivity.locationManager.getGpsStatus(null));
            }
        }
    }

    /**
     * Counts satellites whose signal-to-noise ratio is nonzero. Fewer than four counts as weak. In
     * that case, wifi off opens the wifi dialog; wifi on shows the weak-signal tip when RSSI is
     * below -70, say -75, and hides it otherwise, say -60. Four or more satellites hide the tip.
     */
    private void updateGpsStatusAndWifi(int event, GpsStatus gpsStatus) {
        boolean wifiEnable;
        Iterable<GpsSatellite> gps = new ArrayList<GpsSatellite>();
        // Only satellite-status events fill the list. Any other GPS event leaves it empty, so it
        // takes the weak path too.
        if (gpsStatus != null && event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
            int maxSatellites = gpsStatus.getMaxSatellites();
            Iterator<GpsSatellite> iters = gpsStatus.getSatellites().iterator();
            int count = 0;
            // The loop stops when the satellites run out or once the count exceeds maxSatellites.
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

        if (((ArrayList) gps).size() < 4) {

            wifiEnable = PhoneStateUtil.isWifiEnable(this);
            if (!wifiEnable) {
                showWifiNoOpenDialog();
            } else {
                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                wifiSignals = wifiInfo.getRssi();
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
        if (AppConfig.debugMode) {
            llTestTips.setVisibility(View.VISIBLE);
            tvTestTips.setText("卫星数量：" + ((ArrayList) gps).size() + "  wifi信号:" + (wifi == 0 ? "无" : wifiSignals));

        } else {
            llTestTips.setVisibility(View.GONE);
        }
    }

    /**
     * The status listener is registered only when fine-location permission is already granted at
     * creation; a permission granted later does not add it.
     */
    private void initGPS() {
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // 有定位权限时监听卫星状态
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager.addGpsStatusListener(statusListener);
        }
    }

    private void initData(Intent intent) {
        // A cached cost center takes priority. Without one, company orders fall back to the user's
        // org unit, with category 1, and cache it under "car_cost_center".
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
                ACache.get(DeviceInfo.getContext()).put("car_cost_center", costAttribution);

            }
        }
        // Lists and adapters are rebuilt before any order or estimate is shown, because the paths
        // below fill or read them.
        initCarTypeViewpager();
        // A car_order extra resumes that order. Without one, the server is asked for an ongoing
        // personal or company order. A car_order_detail extra is handled separately, so both
        // branches can run for the same intent.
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
        // Insurance data and the shuttle badge apply to company orders only.
        if (!has_person) {
            getInsuranceInfo();
            initCarShuttleCircle();
        }
        initTipView();
    }

    /**
     * The multi-type hint starts hidden, and getCost shows it when the cache key holds '1'. The
     * key is set to '1' only when it is missing and to '0' when the user closes the hint, so once
     * closed the hint stays hidden.
     */
    private void initTipView() {
        mTipView.setVisibility(View.GONE);
        mTipView.setTipStr("可选择多个车型，优先匹配接单最快的车辆");
        mTipView.setIvTipControu(R.drawable.icon_tips_orange_close);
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

    /**
     * The badge on the shuttle entry stays visible until onFrameCarAirportClicked records that the
     * entry has been used.
     */
    private void initCarShuttleCircle() {
        viewCarAirportCircle.setVisibility(AppSettingsPrefs.getInstance().isShuttleCircleUsed() ? View.GONE : View.VISIBLE);
    }

    /**
     * Click dispatcher for the bound views. Nothing runs unless the inherited isRealClick flag is
     * true after super.onClick.
     */
    @Override
    @OnClick({R.id.actionbar_right, R.id.actionbar_back_car, R.id.img_anim_to_current_position,
            R.id.linear_settime, R.id.linear_aboard, R.id.linear_destination,
            R.id.btn_call, R.id.look_order, R.id.linear_setpassenger,
            R.id.img_calldriver,R.id.look_order_call,R.id.text_aboard_top,R.id.text_destination_top
            , R.id.linear_location_desc,R.id.linear_settime_precall,R.id.ll_show_car_choose,
            R.id.linear_tips})
    public void onClick(View view) {
        super.onClick(view);
        if (isRealClick) {
            switch (view.getId()) {
                case R.id.actionbar_back_car:
                    onBackPressed();
                    break;
                case R.id.actionbar_right:
                    // The right title's text picks the action: the permissions page, the appeal
                    // dialog, or otherwise the cancel flow. The cancel dialog depends on
                    // currentVendorId, and vendors 4 and 5 each have their own.
                    if ("我的权限".equals(textViewRightTitle.getText())) {
                        startActivity(new Intent(this, MyRuleAuthorityActivity.class).putExtra("REQUEST_KEY_SERVICE_TYPE", Constants.ProductType.CAR));
                    } else if ("行程申诉".equals(textViewRightTitle.getText())) {
                        showAppealDialog();
                    } else {
                        if (currentVendorId == 4) {
                            showDidaCancelDialog();
                        } else if (currentVendorId == 5) {
                            showYidaoCancelDialog();
                        } else {
                            showCancelDialog();
                        }
                        AnalyticsHelper.trackEvent(CarActivity.this,"Car_Cancel_Order");
                    }
                    break;
                // Tapping either top label or the location card opens the estimate screen, but
                // only once a boarding point exists.
                case R.id.text_aboard_top:
                case R.id.text_destination_top:
                case R.id.linear_location_desc:
                    estimate();
                    break;
                case R.id.img_anim_to_current_position:
                    // moveCamera with false keeps the current zoom and pans to the latest fix.
                    if (latLngLocation != null) {
                        moveCamera(latLngLocation, false);
                    }
                    break;
                case R.id.linear_settime:
                    AnalyticsHelper.trackEvent(CarActivity.this,"Car_Use_Now_Click");
                    showTimePicker();
                    break;
                case R.id.linear_settime_precall:
                    AnalyticsHelper.trackEvent(CarActivity.this,"Car_Use_Now_Click");
                    showTimePicker();
                    break;
                // Without a boarding point, the not-located toast appears but the search still
                // opens. With one, clearing isPauseMap also keeps the map running during the
                // search.
                case R.id.linear_aboard:
                    if (aboardLocation == null) {
                        ToastUtil.show(CarActivity.this, getString(R.string.not_located));
                        startActivityForResult(new Intent(CarActivity.this, SearchLocationActivity.class).putExtra("type", SearchLocationActivity.REQUEST_ABOARD), REQUEST_ABOARD);
                    } else {
                        isPauseMap = false;
                        startActivityForResult(new Intent(CarActivity.this, SearchLocationActivity.class).putExtra("type", SearchLocationActivity.REQUEST_ABOARD), REQUEST_ABOARD);
                    }
                    break;
                case R.id.linear_destination:
                    // A destination can be searched only once a boarding point is known, and it
                    // uses REQUEST_DESTINATION.
                    if (aboardLocation == null) {
                        ToastUtil.show(CarActivity.this, getString(R.string.not_located));
                    } else {
                        isPauseMap = false;
                        startActivityForResult(new Intent(CarActivity.this, SearchLocationActivity.class).putExtra("type", SearchLocationActivity.REQUEST_DESTINATION), REQUEST_DESTINATION);
                    }
                    break;
                case R.id.look_order_call:
                case R.id.look_order:
                    lookOrder();
                    break;
                case R.id.ll_show_car_choose:
                    showAllCarTypeView(view);
                    break;
                case R.id.linear_setpassenger:
                    AnalyticsHelper.trackEvent(CarActivity.this,"Car_Use_For_Click");
                    // When has_person is set, the private companion picker is used with its
                    // add-passenger label. Both pickers return under REQUEST_COMPANION.
                    if (has_person) {
                        startActivityForResult(PrivateSelectCompanionActivity.createIntent(this, Constants.TravelerRole.CAR, 1, this.passengerList, false, true, "新增乘车人"), REQUEST_COMPANION);
                    } else {
                        startActivityForResult(SelectCompanionActivity.createIntent(this, Constants.TravelerRole.CAR, 1, this.passengerList, false, true), REQUEST_COMPANION);
                    }
                    break;
                case R.id.btn_call:
                    // A call needs at least one chosen price item. Personal orders skip the
                    // fill-order screen: getCarRuleDetails loads the balance and then sends the
                    // order.
                    if (ListUtil.isEmpty(callCarList)) {
                        ToastUtil.show(this, "未选择车型");
                        return;
                    }
                    if (has_person) {
                        getCarRuleDetails();
                    } else {
                        // Without has_person, isExceed is reset and the fill-order screen opens at
                        // once with REQUEST_REMARK. The price range is passed as text in the
                        // form "min~max".
                        isExceed = false;
                        startActivityForResult(CarFillOrderActivity.actIntent(this, RemarkActivity.RemarkType.REMARK_CAR, remark, (ArrayList<CustomFieldResult>) customFieldList, PriceFormatUtil.DecimalFormat(minPrice)+ "~" + PriceFormatUtil.DecimalFormat(maxPrice),allCallCarName, mNeedFillReason), REQUEST_REMARK);
                    }
                    // Only the vendor of the first chosen item is tracked.
                    AnalyticsHelper.trackEventWithSupplier(this,"Car_Call_Click",callCarList.get(0).getVendor_id()+"");
                    break;
                case R.id.img_calldriver:
                    // Opens the dialer with the driver's phone from the latest driver info; with
                    // no phone, a toast says so.
                    if (!StringUtil.isEmpty(phoneNumber)) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        ToastUtil.show(CarActivity.this, getString(R.string.no_driver_phone));
                    }
                    break;
                case R.id.linear_tips:
                    showTipListDialog(true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Creates new empty lists and adapters each time initData runs, which drops any earlier
     * selection, and wires up the three RecyclerViews. mCarAllTypeAdapter must exist before
     * initPopupWindowView attaches it to the popup grid.
     */
    private void initCarTypeViewpager() {
        carMultipleNum = 0;
        preCarTypeList = new ArrayList<>();
        mVendorChooseList = new ArrayList<>();
        mCarTypeAllModelList = new ArrayList<>();
        mMultipleList = new ArrayList<>();
        callCarList = new ArrayList<>();
        mCarTypeAdapter = new CarTypeAdapter(R.layout.item_car_type_list,preCarTypeList);
        mCarVendorAdapter = new CarVendorAdapter(R.layout.item_car_vendor_choose,mVendorChooseList);
        mCarAllTypeAdapter = new CarAllTypeAdapter(R.layout.item_car_vendor_choose, R.layout.head_all_car_type_title,mCarTypeAllModelList);
        mCarForWaittingAdapter =new CarForWaittingAdapter(R.layout.item_car_watting,mMultipleList);
        initPopupWindowView();
        LinearLayoutManager carLayoutManager = new LinearLayoutManager(this);
        carTypeList.setLayoutManager(carLayoutManager);
        carLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager vendorLayoutManager = new LinearLayoutManager(this);
        carVendor.setLayoutManager(vendorLayoutManager);
        vendorLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //等待界面车型列表
        LinearLayoutManager wattingLayoutManager = new LinearLayoutManager(this);
        waittingCarTypeList.setAdapter(mCarForWaittingAdapter);
        waittingCarTypeList.setLayoutManager(wattingLayoutManager);
        wattingLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        carTypeList.setAdapter(mCarTypeAdapter);
        carVendor.setAdapter(mCarVendorAdapter);
        mCarVendorAdapter.setChooiseTipListener(this);
        mCarAllTypeAdapter.setTIpListener(this);
        // Car-type tap: only the tapped type is marked chosen, and the vendor strip is refilled
        // with that type's price items. Items chosen under other types stay in callCarList.
        carTypeList.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ListUtil.isEmpty(preCarTypeList)) {
                    carTypePos = position;
                    for (int i = 0; i < preCarTypeList.size(); i++) {
                        if (i == position) {
                            preCarTypeList.get(i).setChooise(true);
                            mVendorChooseList.clear();
                        } else {
                            preCarTypeList.get(i).setChooise(false);
                        }
                    }
                    mVendorChooseList.addAll(preCarTypeList.get(position).getPrice_list());
                    mCarTypeAdapter.notifyDataSetChanged();
                    mCarVendorAdapter.notifyDataSetChanged();
                }
            }
        });
        // A vendor tap toggles one price item of the highlighted type. Unavailable items are
        // ignored. While isGoingForDida is set, a code-50 item is refused with the saved error.
        mCarVendorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mVendorChooseList.get(position).isAvailable()) {
                    if (mVendorChooseList.get(position).getCode().equals(String.valueOf(50)) && isGoingForDida) {
                        callCarError(erroCode, erroMessage, "");
                        return;
                    }
                    if (mVendorChooseList.get(position).isChooise()) {
                        mVendorChooseList.get(position).setChooise(false);
                        // Deselecting removes the same object from callCarList and lowers the
                        // type's chooseCount, but never below 0.
                        callCarList.remove(callCarList.indexOf(preCarTypeList.get(carTypePos).getPrice_list().get(position)));
                        preCarTypeList.get(carTypePos).getPrice_list().get(position).setChooise(false);
                        if (preCarTypeList.get(carTypePos).getChooseCount() > 0) {
                            preCarTypeList.get(carTypePos).setChooseCount(preCarTypeList.get(carTypePos).getChooseCount() - 1);
                        }
                    } else {
                        // Appointments, and estimates whose multiple_flag is not 1, allow only one
                        // item, so every item and count is cleared first. With multiple_flag 1 an
                        // immediate order keeps adding: choosing two vendors under one type gives
                        // chooseCount 2 and two entries in callCarList.
                        if (serviceType == ServiceType.APPOINT || multiple_flag != 1) {//即刻支持多车型
                            callCarList.clear();
                            for (PreCarEstimateResult.PriceInfoBean b : preCarTypeList) {
                                b.setChooseCount(0);
                                for (PreCarEstimateResult.PriceInfoBean.PriceListBean pl : b.getPrice_list()) {
                                    pl.setChooise(false);
                                }
                            }

                        }
                        mVendorChooseList.get(position).setChooise(true);
                        preCarTypeList.get(carTypePos).getPrice_list().get(position).setChooise(true);
                        preCarTypeList.get(carTypePos).setChooseCount(preCarTypeList.get(carTypePos).getChooseCount() + 1);
                        callCarList.add(preCarTypeList.get(carTypePos).getPrice_list().get(position));
                    }
                    // After each change, the ETA, price range and names are recomputed from
                    // callCarList. showDuration also reopens the boarding info window, so the
                    // boarding marker must exist.
                    showDuration();
                    getPriceRange();
                    getCarNameString();
                    mCarTypeAdapter.notifyDataSetChanged();
                    mCarVendorAdapter.notifyDataSetChanged();
                }
            }
        });

        // Popup row tap. Header rows carry no price item and are ignored. priceInfoindex, stamped
        // in getCost, maps the item back to its car type, so the same object is toggled in both
        // preCarTypeList and callCarList. The single-choice rule is the same as for vendor taps.
        mCarAllTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CarTypeAllModel chooseModel = mCarTypeAllModelList.get(position);
                PreCarEstimateResult.PriceInfoBean.PriceListBean choosePriceListBean = chooseModel.getPriceListBean();
                if (choosePriceListBean != null && choosePriceListBean.isAvailable()) {
                    // This local list shadows the field and holds the tapped type's items; indexOf
                    // gives the item's position within it.
                    List<PreCarEstimateResult.PriceInfoBean.PriceListBean> mVendorChooseList = preCarTypeList.get(choosePriceListBean.getPriceInfoindex()).getPrice_list();
                    PreCarEstimateResult.PriceInfoBean.PriceListBean priceListBean = preCarTypeList.get(choosePriceListBean.getPriceInfoindex()).getPrice_list().get(mVendorChooseList.indexOf(choosePriceListBean));
                    if (priceListBean.getCode().equals(String.valueOf(50)) && isGoingForDida) {
                        callCarError(erroCode, erroMessage, "");
                        return;
                    }
                    if (choosePriceListBean.isChooise()) {
                        callCarList.remove(callCarList.indexOf(preCarTypeList.get(choosePriceListBean.getPriceInfoindex()).getPrice_list().get(mVendorChooseList.indexOf(choosePriceListBean))));
                        mCarTypeAllModelList.get(position).getPriceListBean().setChooise(false);
                        preCarTypeList.get(choosePriceListBean.getPriceInfoindex()).getPrice_list().get(mVendorChooseList.indexOf(choosePriceListBean)).setChooise(false);
                        if (preCarTypeList.get(choosePriceListBean.getPriceInfoindex()).getChooseCount() > 0) {
                            preCarTypeList.get(choosePriceListBean.getPriceInfoindex()).setChooseCount(preCarTypeList.get(choosePriceListBean.getPriceInfoindex()).getChooseCount() - 1);
                        }
                    } else {
                        if (serviceType == ServiceType.APPOINT || multiple_flag != 1) {//即刻支持多车型
                            callCarList.clear();
                            for (PreCarEstimateResult.PriceInfoBean b : preCarTypeList) {
                                b.setChooseCount(0);
                                for (PreCarEstimateResult.PriceInfoBean.PriceListBean pl : b.getPrice_list()) {
                                    pl.setChooise(false);
                                }
                            }

                        }

                        mCarTypeAllModelList.get(position).getPriceListBean().setChooise(true);
                        preCarTypeList.get(choosePriceListBean.getPriceInfoindex()).getPrice_list().get(mVendorChooseList.indexOf(choosePriceListBean)).setChooise(true);
                        preCarTypeList.get(choosePriceListBean.getPriceInfoindex()).setChooseCount(preCarTypeList.get(choosePriceListBean.getPriceInfoindex()).getChooseCount() + 1);
                        callCarList.add(preCarTypeList.get(choosePriceListBean.getPriceInfoindex()).getPrice_list().get(mVendorChooseList.indexOf(choosePriceListBean)));
                    }
                    showDuration();
                    getPriceRange();
                    getCarNameString();
                    mCarTypeAdapter.notifyDataSetChanged();
                    mCarVendorAdapter.notifyDataSetChanged();
                    mCarAllTypeAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Immediate tab: the panel height is 555/1812 of the screen, so a 1812 px screen gives 555 px.
     */
    @OnClick(R.id.frame_car_immediately)
    public void onFrameCarImmediatelyClicked() {
        slFirstPage.hide();
        int mHeight = DensityUtil.getScreenHeight() * 555 / 1812;
        slFirstPage.setVisibilityHeight(mHeight);
        switchServiceType(true);
    }

    /**
     * Appointment tab: the panel height is 699/1812 of the screen, so a 2400 px screen gives
     * 2400*699/1812 = 925 px.
     */
    @OnClick(R.id.frame_car_appoint)
    public void onFrameCarAppointClicked() {
        slFirstPage.hide();
        int mHeight = DensityUtil.getScreenHeight() * 699 / 1812;
        slFirstPage.setVisibilityHeight(mHeight);
        switchServiceType(false);
    }


    /**
     * Each return is handled by its own if block, which tests its request code and result. Blocks
     * that read data expect it to be non-null when the result is OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The estimate screen returns both points; the markers are redrawn and a new estimate is
        // fetched.
        if (requestCode == REQUEST_ESTIMATE && resultCode == RESULT_OK) {
            aboardLocation = data.getParcelableExtra("aboard_loaction");
            destinationLocation = data.getParcelableExtra("destination_location");
            showAboardWindow();
            showDestinationWindow();
            preCallCar();

            textAboard.setText(aboardLocation.getDisplayname());

            textDestination.setText(destinationLocation.getDisplayname());
        }
        if (requestCode == REQUEST_ABOARD && resultCode == RESULT_OK) {
            // The camera move below must not start a reverse-geocode lookup. The pickup is copied
            // before preCallCar, which fetches prices from that copy. The status stays 150 unless
            // a destination already exists and preCallCar moves it to 200.
            isNoNeedCameraChange = true;
            aboardLocation = data.getParcelableExtra("location");
            lockAboardLocation();
            textAboard.setText(aboardLocation.getDisplayname());
            textLocationDesc.setText(aboardLocation.getDisplayname());
            textLocationAddress.setText(aboardLocation.getAddress());
            currentStatus = 150;
            moveCamera(aboardLocation, true);
            preCallCar();
        }
        // A destination hides the location card and pin. The estimate is fetched only if a
        // boarding point exists too.
        if (requestCode == REQUEST_DESTINATION && resultCode == RESULT_OK) {
            destinationLocation = data.getParcelableExtra("location");
            linearLocationDesc.setVisibility(View.GONE);
            imgLocation.setVisibility(View.GONE);
            showAboardWindow();
            showDestinationWindow();
            preCallCar();
            textDestination.setText(destinationLocation.getDisplayname());
        }
        if (requestCode == REQUEST_REMARK) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Remark remark = data.getParcelableExtra("car_remark");
                    // A returned remark replaces the kept one only when its reason is non-empty.
                    // Custom fields, insurance passengers and cost attribution are always
                    // replaced, possibly with null. The order itself is sent after
                    // getCarRuleDetails loads the limits.
                    if (remark != null && !StringUtil.isEmpty(remark.getReason())) {
                        this.remark = remark;
                    }
                    customFieldList = data.getParcelableArrayListExtra("extra_custom_fields");
                    insurancePassengerList = data.getParcelableArrayListExtra("extra_key_insurance");
                    costAttribution = data.getParcelableExtra("extra_key_costAttribution_car");
                    showLayout(linearSetlocation, false);
                    showLayout(linearPrecall, false);
                    if (aboardLocationMarker != null) {
                        aboardLocationMarker.hideInfoWindow();
                    }
                    flLoading.setVisibility(View.VISIBLE);
                    getCarRuleDetails();
                }
            }
        }

        // The shuttle screen returns the order it placed, which is then shown through gotoOrder.
        if (requestCode == REQUEST_SHUTTLE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    ToastUtil.show(this, "请稍后...神州专车正在为您寻找司机");
                    callCarForAirplan((CallCarOrder) data.getParcelableExtra("car_order"));
                }
            }
        }

        // An over-standard reason was entered. It is kept in remarkExceed, and the order is sent
        // again with the exceeded flag set.
        if (requestCode == REQUEST_EXCEED) {
            if (resultCode == RESULT_OK) {
                remarkExceed = data.getParcelableExtra("car_remark");
                isExceed = true;
                callCarOrder(true, false);
            }
        }

        if (requestCode == REQUEST_NOT_PAY) {
            if (resultCode == RESULT_OK) {
                //校验是否需要支付
                checkOrderIsPay();
            }
        }

        //添加乘车人
        if (resultCode == RESULT_OK) {
            // Passenger picked. For personal orders the first passenger always replaces the
            // current one. For company orders the label is chosen by selected_employee_id for
            // organisation members and by id for contacts. A different passenger clears the
            // insurance choices, makes a contact the insurance passenger and reruns checkTaxiCar.
            if (requestCode == REQUEST_COMPANION) {
                ArrayList<PassengerResponse> passengerList = data.getParcelableArrayListExtra("extra_key_selected_companions");
                if (!ListUtil.isEmpty(passengerList)) {
                    if (has_person) {
                        if (UserPrefs.getInstance().getUserId() != null && UserPrefs.getInstance().getUserId().equals(passengerList.get(0).getId())) {
                            textPassengerPhone.setText(getResources().getString(R.string.self_take_car));
                        } else {
                            textPassengerPhone.setText(passengerList.get(0).getName());
                        }

                        currentPassengerResponse = passengerList.get(0);

                    } else {
                        if (passengerList.get(0).is_orgnazation()) {
                            if (UserPrefs.getInstance().getUserId() != null && UserPrefs.getInstance().getUserId().equals(passengerList.get(0).getSelected_employee_id())) {
                                textPassengerPhone.setText(getResources().getString(R.string.self_take_car));
                            } else {
                                textPassengerPhone.setText(passengerList.get(0).getName());
                            }
                        } else {
                            if (UserPrefs.getInstance().getUserId() != null && UserPrefs.getInstance().getUserId().equals(passengerList.get(0).getId())) {
                                textPassengerPhone.setText(getResources().getString(R.string.self_take_car));
                            } else {
                                textPassengerPhone.setText(passengerList.get(0).getName());
                            }
                        }

                        //判断选择乘车人与之前用车人是否相同
                        boolean isHaspassenger = true;
                        // Whether the passenger changed is judged by selected_employee_id for
                        // organisation members and by id for contacts.
                        if (passengerList.get(0).is_orgnazation()) {
                            if (!(currentPassengerResponse.getSelected_employee_id() != null && currentPassengerResponse.getSelected_employee_id().equals(passengerList.get(0).getSelected_employee_id()))) {
                                isHaspassenger = false;
                            }
                        } else {
                            if (!(currentPassengerResponse.getId() != null && currentPassengerResponse.getId().equals(passengerList.get(0).getId()))) {
                                isHaspassenger = false;
                            }
                        }
                        if (!isHaspassenger) {
                            if (!ListUtil.isEmpty(insurancePassengerList)) {
                                insurancePassengerList.clear();
                            }
                            //切换当前乘车人信息
                            currentPassengerResponse = passengerList.get(0);
                            if (!currentPassengerResponse.is_orgnazation()) {
                                currentInsuranceResponse = currentPassengerResponse;
                            }
                            checkTaxiCar();
                        }
                    }
                }
            }
        }
        // 更新需要保险的乘车人列表
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_INSURANCE) {
                if (data != null) {
                    insurancePassengerList = data.getParcelableArrayListExtra("extra_key_selected_companions");
                }
            }
        }
        // 单独处理保险添加
        if (resultCode == RESULT_OK) {
            // Codes 32 and 100 come back from companion editing. 32 moves the first passenger in
            // PassengerSelectionCache into the insurance list and then clears the cache. 100 is
            // the code that showInsuranceNotcompleteDialog uses.
            switch (requestCode) {
                case 32:
                    PassengerSelectionCache cache = PassengerSelectionCache.getInstance();
                    ArrayList<PassengerResponse> passengerList = cache.getAllPassengers();
                    if (!ListUtil.isEmpty(passengerList)) {
                        currentInsuranceResponse = passengerList.get(0);
                        //更新保险信息添加到保险列表中
                        insurancePassengerList.add(currentInsuranceResponse);
                    }
                    cache.clearAll();
                    break;
                case 100:
                    PassengerResponse passengerResponse = data.getParcelableExtra("extra_key_passenger");
                    if (passengerResponse != null) {
                        currentInsuranceResponse = passengerResponse;
                    }
                    break;
            }
        }
        //返回选择的成本单元与成本中心
        if (RESULT_OK == resultCode) {
            // Cost attribution results, for company orders only. An organisation item sets
            // category 1 and a cost center sets category 2. An existing attribution is updated in
            // place.
            switch (requestCode) {
                case 304:
                    if (!has_person) {
                        OrgItem item = (OrgItem) data.getParcelableExtra("organization_item");
                        if (item != null) {
                            if (costAttribution == null) {
                                costAttribution = new CostAttribution();
                            }
                            costAttribution.setId(item.getId());
                            costAttribution.setName(item.getName());
                            costAttribution.setCategory(1);
                        }
                    }
                    break;
                case 305:
                    if (!has_person) {
                        CostCenterItem costcenter = (CostCenterItem) data.getParcelableExtra("cost_center");
                        if (costcenter != null) {
                            if (costAttribution == null) {
                                costAttribution = new CostAttribution();
                            }
                            costAttribution.setId(costcenter.getId());
                            costAttribution.setName(costcenter.getName());
                            costAttribution.setCategory(2);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 叫车
     *
     * @param callCarOrder
     */
    private void callCarForAirplan(CallCarOrder callCarOrder) {
        // Turns the shuttle screen's order into a CarOrder for gotoOrder. The coordinate strings
        // go through Double.parseDouble, which throws on null or non-numeric text.
        CarOrder carOrder = new CarOrder();
        carOrder.setStatus(callCarOrder.getStatus());
        carOrder.setOrder_id(callCarOrder.getOrder_id());
        carOrder.setDeparture_lat(Double.parseDouble(callCarOrder.getDptLat()));
        carOrder.setDeparture_lng(Double.parseDouble(callCarOrder.getDptLng()));
        CarOrder.ArrivalPlaceBean arrivalPlaceBean = new CarOrder.ArrivalPlaceBean();
        arrivalPlaceBean.setTlat(Double.parseDouble(callCarOrder.getDetLat()));
        arrivalPlaceBean.setTlng(Double.parseDouble(callCarOrder.getDetLng()));
        carOrder.setArrival_place(arrivalPlaceBean);
        carOrder.setDeparture_name(callCarOrder.getDepartureName());
        carOrder.setArrival_name(callCarOrder.getArrivalName());
        gotoOrder(carOrder);
    }

    /**
     * Builds the all-types popup once: a three-column grid over mCarAllTypeAdapter, with the call
     * button relabelled for personal orders.
     */
    private void initPopupWindowView() {
        contentView = LayoutInflater.from(this).inflate(R.layout.poplayout_all_car_type, null);
        allCarTypeListView = (RecyclerView) contentView.findViewById(R.id.all_car_type);
        llCloseCarChoose = (LinearLayout) contentView.findViewById(R.id.ll_close_car_choose);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        allCarTypeListView.setLayoutManager(layoutManager);
        allCarTypeListView.setAdapter(mCarAllTypeAdapter);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        btn_next = (Button) contentView.findViewById(R.id.btn_next);
        if (has_person) {
            btn_next.setText("叫车");
        }

    }

    private void showAllCarTypeView(View v) {
        // Creates a new focusable, full-screen popup each time, reusing the one content view. The
        // close and call listeners are attached again so that they dismiss this popup.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        initAllCarData();

        popupWindow.setAnimationStyle(R.style.popwin_anim_style);

        llCloseCarChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Same rules as the main call button. An empty selection is refused, personal orders send
        // after loading the balance, and company orders open the fill-order screen first.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ListUtil.isEmpty(callCarList)) {
                    ToastUtil.show(CarActivity.this, "未选择车型");
                } else {
                    if (has_person) {
                        getCarRuleDetails();
                    } else {
                        // The exceed flag is reset for a normal booking. The fill-order screen
                        // receives the price range as "min~max", and its result comes back as
                        // REQUEST_REMARK.
                        isExceed = false;
                        Intent intent = CarFillOrderActivity.actIntent(CarActivity.this, RemarkActivity.RemarkType.REMARK_CAR, remark, (ArrayList) customFieldList
                                , PriceFormatUtil.DecimalFormat(minPrice) + "~"+PriceFormatUtil.DecimalFormat(maxPrice), allCallCarName, mNeedFillReason);
                        startActivityForResult(intent, REQUEST_REMARK);
                    }

                    popupWindow.dismiss();
                }
            }
        });
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Flattens preCarTypeList into popup rows, with a header followed by the items for each type.
     * Two types with 2 and 3 price items give 7 rows.
     */
    private void initAllCarData() {
        if (mCarTypeAllModelList != null) {
            if (mCarTypeAllModelList.size() > 0) {
                mCarTypeAllModelList.clear();
            }
            for (PreCarEstimateResult.PriceInfoBean priceInfoBean : preCarTypeList) {
                CarTypeAllModel allCarTypeModel = new CarTypeAllModel(true, priceInfoBean.getName());
                allCarTypeModel.setCarTypeName(priceInfoBean.getName());
                mCarTypeAllModelList.add(allCarTypeModel);
                for (PreCarEstimateResult.PriceInfoBean.PriceListBean priceListBean : priceInfoBean.getPrice_list()) {
                    CarTypeAllModel priceModel = new CarTypeAllModel(false, priceInfoBean.getName());
                    priceModel.setPriceListBean(priceListBean);
                    mCarTypeAllModelList.add(priceModel);
                }
            }
            mCarAllTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the current order's detail, clearing any screens above an existing detail screen; with
     * no order, nothing happens.
     */
    private void lookOrder() {
        if (callCarOrder != null) {
            Intent intent = CarOrderDetailActivity.newIntent(this, callCarOrder.getOrder_id());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * 检查当前个体账号是否有正在进行的订单
     */
    private void hasOrderOnTheWayForPerson() {
        // Personal check for an ongoing order. has_on 1 offers two choices: keep booking (the
        // positive button does nothing) or open that order. Other values and failures are ignored.
        ApiRequestFactory.onGoingOrderForPerson(this, new ApiRequestListener<OnGoingOrder>() {
            @Override
            public void onSuccess(final OnGoingOrder result) {
                if (result.getHas_on() == 1) {
                    DialogUtil.build2BtnDialog(CarActivity.this, getString(R.string.already_has_order_ongoin_new),
                            getString(R.string.go_on_call_car), getString(R.string.enter_order_new), false,
                            new DialogUtil.DialogListener2Btn() {
                                @Override
                                public void onPositiveClick(View v) {

                                }

                                @Override
                                public void onNegativeClick(View v) {
                                    gotoOrder(result.getOrder());
                                }
                            }).show();
                }
            }

            @Override
            public void onFailure(long errorCode, String message, String detail) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Shuttle entry. With permission, it opens the shuttle screen with the custom fields for
     * REQUEST_SHUTTLE and records the use so the badge goes away. Without permission, a notice
     * dialog shows.
     */
    @OnClick(R.id.fram_car_airport)
    public void onFrameCarAirportClicked() {
        if (isAllowShuttle) {
            Intent intent = new Intent(this, ShuttleActivity.class);
            intent.putParcelableArrayListExtra("extra_custom_fields", (ArrayList<? extends Parcelable>) customFieldList);
            startActivityForResult(intent, REQUEST_SHUTTLE);
            AppSettingsPrefs.getInstance().setShuttleCircleUsed(true);
            viewCarAirportCircle.setVisibility(View.GONE);
        } else {
            DialogUtil.build1BtnTitleDialog(this, "无预订权限", "您尚未开通接送机权限，请联系管理员", "知道了", true, new DialogUtil.DialogListener1Btn() {
                @Override
                public void onPositiveClick(View v) {

                }
            }).show();
        }
    }

    /**
     * Appeal prompt during a code-50 trip; the negative button opens the service dialog.
     */
    private void showAppealDialog() {
        DialogUtil.build2BtnTitleDialog(this, "申诉提示", "行程开始，若您未在车上可联系客服进行申诉，申诉成功后此次用车将不会扣除任何费用", "取消", "联系客服", false, new DialogUtil.DialogListener2Btn() {
            @Override
            public void onPositiveClick(View v) {

            }

            @Override
            public void onNegativeClick(View v) {
                DialogUtil.showServiceDialog(CarActivity.this);
            }
        }).show();
    }

    private void showTimePicker() {
        // Built once; later calls only show it again.
        if (pvOptions == null) {
            // 添加选项监听
            pvOptions = TimePickerUtil.buildCarAppointTimePicker(this, 39, this);
        }
        pvOptions.show();
    }

    @Override
    public void onTimeSelect(String date, String time, String show) {
        // Stores 'date time' and shows the picker's own label. Prices are fetched again only from
        // status 200 upward, when estimates are on screen; before that, the time is just kept for
        // getCost.
        bookTime = date + " " + time;
        textTimePrecall.setText(show);
        textTime.setText(show);
        textTimePrecall.setTextColor(getResources().getColor(R.color.c004));
        textTime.setTextColor(getResources().getColor(R.color.c004));
        if (currentStatus >= 200) {
            getCost();
        }
    }

    /**
     * Switches between immediate and appointment booking: shows or hides the time row and
     * recolours the two tabs.
     */
    private void switchServiceType(boolean isImmediatly) {
        if (isImmediatly) {
            serviceType = ServiceType.IMMEDIATELY;
            linearSettime.setVisibility(View.GONE);
            textCarImmediately.setTextColor(getResources().getColor(R.color.color_ff8e22));
            textCarAppoint.setTextColor(getResources().getColor(R.color.c006));

        } else {
            serviceType = ServiceType.APPOINT;
            linearSettime.setVisibility(View.VISIBLE);
            textCarImmediately.setTextColor(getResources().getColor(R.color.c006));
            textCarAppoint.setTextColor(getResources().getColor(R.color.color_ff8e22));

        }
    }

    private void buildChooseCostCenterDialog() {
        ChooseCostCenterDialg dialg = new ChooseCostCenterDialg(this);
        dialg.show();
    }

    /**
     * Company check for ongoing orders. For has_on 1 it opens the order directly when launched
     * from an order detail, and asks first otherwise. Above 1 it offers the order list, which
     * closes this screen. 0 and failures do nothing.
     */
    private void hasOrderOnTheWay() {
        ApiRequestFactory.onGoingOrder(this, new ApiRequestListener<OnGoingOrder>() {
            @Override
            public void onSuccess(final OnGoingOrder onGoingOrder) {
                if (onGoingOrder.getHas_on() == 1) {

                    if (isFromOrderDetail) {
                        gotoOrder(onGoingOrder.getOrder());
                    } else {
                        // The dialog is skipped if the screen is already closing.
                        if (!isFinishing()) {
                            DialogUtil.build2BtnDialog(CarActivity.this,
                                    getString(R.string.already_has_order_ongoin_new),
                                    getString(R.string.go_on_call_car), getString(R.string.enter_order_new), false,
                                    new DialogUtil.DialogListener2Btn() {
                                        @Override
                                        public void onPositiveClick(View view) {
                                        }

                                        @Override
                                        public void onNegativeClick(View view) {
                                            gotoOrder(onGoingOrder.getOrder());
                                        }
                                    }).show();
                        }
                    }
                } else if (onGoingOrder.getHas_on() > 1) {
                    DialogUtil.build2BtnDialog(CarActivity.this, getString(R.string.already_has_order_ongoin_new),
                            getString(R.string.go_on_call_car), getString(R.string.enter_order_new), false,
                            new DialogUtil.DialogListener2Btn() {
                                @Override
                                public void onPositiveClick(View view) {
                                }

                                @Override
                                public void onNegativeClick(View view) {
                                    finish();

                                    startActivity(new Intent(CarActivity.this, CarOrderActivity.class)
                                            .putExtra("order_search_category", 2)
                                            .putExtra("extra_key_car_activity", true));
                                }
                            }).show();
                }
            }

            @Override
            public void onFailure(long code, String message, String data) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Shows an existing order. It resets callCarOrder to just the order id, rebuilds the pickup,
     * start and destination from the order, and takes over its status and wait time. Errors while
     * copying are swallowed, so later steps may see partly filled locations.
     */
    private void gotoOrder(CarOrder order) {

        linearLocationDesc.setVisibility(View.GONE);
        imgLocation.setVisibility(View.GONE);

        callCarOrder = new CallCarOrder();
        callCarOrder.setOrder_id(order.getOrder_id());

        aboardLocation = new Location();
        startLocation = new Location();

        try {
            aboardLocation.setLat(order.getDeparture_lat());
            aboardLocation.setLng(order.getDeparture_lng());
            aboardLocation.setDisplayname(order.getDeparture_name());
            startLocation.setLat(order.getDeparture_lat());
            startLocation.setLng(order.getDeparture_lng());
            startLocation.setDisplayname(order.getDeparture_name());

            destinationLocation = new Location();
            destinationLocation.setLat(order.getArrival_place().getTlat());
            destinationLocation.setLng(order.getArrival_place().getTlng());
            destinationLocation.setDisplayname(order.getArrival_name());
            currentStatus = order.getStatus();
            secondNum = order.getWait_duration();
        } catch (Exception e) {
        }

        // Each status first cancels the OkHttp requests tagged for polling. Then 300 starts the
        // waiting timer and the taken-info poll, 350 and 360 start both polls, 400 and 410 the
        // taken-info poll, and 500 both polls. Any other status leaves the screen as it is.
        switch (order.getStatus()) {
            case 300:
                OkHttpUtils.getInstance().cancelTag("polling_takeninfo");
                OkHttpUtils.getInstance().cancelTag("polling_ongoing");


                waitForTakeOrder();


                rxTakenInfo();
                showAboardWindow();
                showDestinationWindow();
                twoPointScale();
                break;
            case 350:
                OkHttpUtils.getInstance().cancelTag("polling_takeninfo");
                OkHttpUtils.getInstance().cancelTag("polling_ongoing");
                ToastUtil.show(this, "请稍后，正在获取订单信息");
                rxOnGoing();
                rxTakenInfo();
                appointSuccess();
                showAboardWindow();
                showDestinationWindow();
                twoPointScale();
                break;
            case 360:
                OkHttpUtils.getInstance().cancelTag("polling_takeninfo");
                OkHttpUtils.getInstance().cancelTag("polling_ongoing");
                ToastUtil.show(this, "请稍后，正在获取订单信息");
                rxOnGoing();
                rxTakenInfo();
                dispatchSuccess();
                showAboardWindow();
                showDestinationWindow();
                twoPointScale();
                break;
            // Status 400 also turns off auto-recentering and does not fit both points on screen.
            case 400:
                autoMoveCamera = false;
                OkHttpUtils.getInstance().cancelTag("polling_takeninfo");
                OkHttpUtils.getInstance().cancelTag("polling_ongoing");
                showLayout(linearSetlocation, false);
                actionbarTitle.setText(R.string.wait_for_arrvied);
                setRightTitle(getString(R.string.cancel_car));
                rxTakenInfo();
                showAboardWindow();
                showDestinationWindow();
                break;
            case 410:
                OkHttpUtils.getInstance().cancelTag("polling_takeninfo");
                OkHttpUtils.getInstance().cancelTag("polling_ongoing");
                showLayout(linearSetlocation, false);
                showAboardWindow();
                showDestinationWindow();
                twoPointScale();
                actionbarTitle.setText(R.string.driver_is_arrivied);
                setRightTitle(getString(R.string.cancel_car));
                rxTakenInfo();
                break;
            case 500:
                OkHttpUtils.getInstance().cancelTag("polling_takeninfo");
                OkHttpUtils.getInstance().cancelTag("polling_ongoing");
                showLayout(linearSetlocation, false);
                actionbarTitle.setText(R.string.ongoing);
                // Code-50 trips get the appeal action instead of cancel.
                if (order.getSpec() != null && order.getSpec().getId() == 50) {
                    setRightTitle("行程申诉");
                }
                rxTakenInfo();
                rxOnGoing();
                showAboardWindow();
                showDestinationWindow();
                twoPointScale();
                break;
            default:
                break;
        }

    }

    /**
     * Returns to the point-picking state (100). It clears the destination, markers, chosen items
     * and counters, cancels tagged HTTP polling, and restores the titles for personal or company
     * mode. The boarding point is kept.
     */
    private void initStatus() {
        showLayout(linearSetlocation, true);
        showLayout(linearPrecall, false);
        removeAboardDestinationMarker();
        linearCarinfo.setVisibility(View.GONE);
        OkHttpUtils.getInstance().cancelTag("polling_takeninfo");
        OkHttpUtils.getInstance().cancelTag("polling_ongoing");
        currentStatus = 100;
        destinationLocation = null;
        textDestination.setText(R.string.please_input_destination);
        linearLocationDesc.setVisibility(View.VISIBLE);
        imgLocation.setVisibility(View.VISIBLE);
        if (has_person) {
            setRightTitle("");
            actionbarTitle.setText("打车");
        } else {
            setRightTitle("我的权限");
            actionbarTitle.setText(R.string.company_car);
        }
        secondNum = 0;
        carNum = 0;
        autoMoveCamera = true;

        textAboardTop.setText("出发地");
        textDestinationTop.setText("目的地");

        frameTopInfo.setVisibility(View.GONE);
        textTopInfo.setText("");

        if (!ListUtil.isEmpty(mVendorChooseList)) {
            mVendorChooseList.clear();
        }
        if (!ListUtil.isEmpty(preCarTypeList)) {
            preCarTypeList.clear();
        }
        if (!ListUtil.isEmpty(callCarList)) {
            callCarList.clear();
        }
        if (mCarTypeAdapter != null) {
            mCarTypeAdapter.notifyDataSetChanged();
        }
        if (mCarVendorAdapter != null) {
            mCarVendorAdapter.notifyDataSetChanged();
        }

        if (mCarAllTypeAdapter != null) {
            mCarAllTypeAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Moves to the estimate state once both points exist: hides the picking panel, shows the
     * estimate panel and fetches prices. The status becomes 200 right after getCost starts; the
     * results arrive later.
     */
    private void preCallCar() {
        if (aboardLocation != null && destinationLocation != null) {
            autoMoveCamera = false;
            showLayout(linearSetlocation, false);
            showLayout(linearPrecall, true);
            linearLocationDesc.setVisibility(View.GONE);
            imgLocation.setVisibility(View.GONE);
            getCost();
            currentStatus = 200;
            if (has_person) {
                setRightTitle("");
            } else {
                setRightTitle("我的权限");
            }
        }

    }



    /**
     * Repeats a past order by copying its departure and arrival (name, coordinates and address)
     * and showing estimates for them. startLocation ends up sharing the aboardLocation object.
     */
    private void callCarAgain(CarOrderDetail carOrder) {
        aboardLocation = new Location();
        destinationLocation = new Location();

        aboardLocation.setDisplayname(carOrder.getDeparture_place().getName());
        aboardLocation.setLat(carOrder.getDeparture_place().getDlat());
        aboardLocation.setLng(carOrder.getDeparture_place().getDlng());
        aboardLocation.setAddress(carOrder.getDeparture_place().getAddress());
        destinationLocation.setDisplayname(carOrder.getArrival_place().getName());
        destinationLocation.setLat(carOrder.getArrival_place().getTlat());
        destinationLocation.setLng(carOrder.getArrival_place().getTlng());
        destinationLocation.setAddress(carOrder.getArrival_place().getAddress());

        preCallCar();

        showAboardWindow();
        showDestinationWindow();
        autoMoveCamera = false;
        startLocation = aboardLocation;
    }

    /**
     * Waiting-for-driver state. Scheduling the same TimerTask again throws IllegalStateException,
     * which is caught here, so the one-second task runs only from the first call. The views change
     * only while getVisible() is true.
     */
    private void waitForTakeOrder() {

        autoMoveCamera = false;
        try {
            timer.schedule(timerTask, 0, 1000);
        } catch (Exception e) {
            canRun = true;
        }

        if (getVisible()) {
            showLayout(linearSetlocation, false);
            showLayout(linearPrecall, false);

            actionbarTitle.setText(R.string.wait_for_response);
            setRightTitle(getString(R.string.cancel_car));
        }
    }

    /**
     * The appointment order was accepted: waiting stops and the boarding window closes.
     * appointSuccess and dispatchSuccess differ only in the title text.
     */
    private void appointSuccess() {
        canRun = false;
        carNum = 0;
        autoMoveCamera = false;

        if (getVisible()) {
            showLayout(linearSetlocation, false);
            showLayout(linearPrecall, false);
            if (aboardLocationMarker != null) {
                aboardLocationMarker.hideInfoWindow();
            }

            setRightTitle(getString(R.string.cancel_car));
            actionbarTitle.setText("预约成功");
        }
    }
    private void dispatchSuccess() {
        canRun = false;
        carNum = 0;
        autoMoveCamera = false;

        if (getVisible()) {
            showLayout(linearSetlocation, false);
            showLayout(linearPrecall, false);
            if (aboardLocationMarker != null) {
                aboardLocationMarker.hideInfoWindow();
            }

            setRightTitle(getString(R.string.cancel_car));
            actionbarTitle.setText("派单成功");
        }
    }

    /**
     * A driver is assigned: shows the driver card and places the car marker. The driver's
     * coordinates arrive as strings and are parsed with Double.valueOf, so missing values throw.
     */
    private void waitForArrived(TakenInfo takenInfo) {
        linearTips.setVisibility(View.GONE);
        canRun = false;
        carNum = 0;
        autoMoveCamera = false;

        if (getVisible()) {
            showLayout(linearSetlocation, false);
            showLayout(linearPrecall, false);
            if (aboardLocationMarker != null) {
                aboardLocationMarker.hideInfoWindow();
            }

            setRightTitle(getString(R.string.cancel_car));
            actionbarTitle.setText(R.string.wait_for_arrvied);

            showDriverInfo(takenInfo);
            showCarMarker(new LatLng(Double.valueOf(takenInfo.getDriver_info().getDlat()), Double.valueOf(takenInfo.getDriver_info().getDlng())));
        }
    }


    /**
     * The camera moves to the point first, even when the point's latitude is 0 and no marker is
     * placed. The first call adds the marker; later calls animate it.
     */
    private void showCarMarker(LatLng next) {
        moveCamera(next, true);
        if (next.latitude == 0 || next.latitude == 0) {
            return;
        }
        if (carMarker == null) {
            carMarker = aMap.addMarker(new MarkerOptions().position(next).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_car_use)));
            carMarker.setPosition(next);
        } else {
            carMarkerRotate(next);
        }
    }

    // Short moves (10-15 m) only slide the marker; longer ones also turn it toward the new point.
    private void carMarkerRotate(LatLng next) {
        LatLng last = carMarker.getPosition();
        if (last.latitude == 0 || last.latitude == 0) {
            return;
        }
        double distance = LatlngUtil.getDistance(last.latitude, last.longitude, next.latitude, next.longitude);
        // For example, a 12 m move slides the marker, a 40 m move also turns it, and a move of 10
        // m or less changes nothing.
        if (distance < 15 && distance > 10) {
            carMarker.setAnimation(carMarkerTranslate(next));
            carMarker.startAnimation();
        } else if (distance >= 15) {
            double degree = LatlngUtil.getAngle(new LatlngUtil.MyLatLng(last.longitude, last.latitude), new LatlngUtil.MyLatLng(next.longitude, next.latitude));
            // When the angle cannot be computed (NaN), the marker is left where it is.
            if (Double.isNaN(degree)) {
                return;
            }
            angleDeg = degree;

            carMarker.setAnimation(carMarkerTranslate(next));
            // The angle is reset to 0 before the negated bearing is applied.
            carMarker.setRotateAngle(0);
            carMarker.setRotateAngle((float) -degree);
            carMarker.startAnimation();
        }
    }

    /**
     * Slides to the new point over 20 s, slowing down toward the end.
     */
    private com.amap.api.maps.model.animation.Animation carMarkerTranslate(LatLng next) {
        TranslateAnimation animation = new TranslateAnimation(next);
        animation.setDuration(20000);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;

    }


    private void hideCarMarker() {
        if (carMarker != null) {
            carMarker.remove();
        }
    }


    /**
     * Copies the pickup point into lockAboardLocation, so later changes made through
     * aboardLocation do not reach it.
     */
    private void lockAboardLocation() {
        lockAboardLocation = new Location();
        lockAboardLocation.setAddress(aboardLocation.getAddress());
        lockAboardLocation.setDisplayname(aboardLocation.getDisplayname());
        lockAboardLocation.setLat(aboardLocation.getLat());
        lockAboardLocation.setLng(aboardLocation.getLng());
    }

    private void showAboardWindow() {
        // A separate copy of the pickup point, taken before the map objects are touched.
        // aboardLocation must be non-null here, because it is read before the null check further
        // down.
        lockAboardLocation();

        // An existing marker and label are moved and relabelled. Otherwise a new marker and a bold
        // label with a transparent background are added at the point.
        if (aboardLocationMarker != null && aboardLocationText != null) {
            aboardLocationMarker.setPosition(new LatLng(aboardLocation.getLat(), aboardLocation.getLng()));
            aboardLocationText.setPosition(new LatLng(aboardLocation.getLat(), aboardLocation.getLng()));
            aboardLocationText.setText(addBlackSpace(aboardLocation.getDisplayname()));
        } else {
            aboardLocationMarker = aMap.addMarker(new MarkerOptions().position(new LatLng(aboardLocation.getLat(), aboardLocation.getLng()))
                    .displayLevel(othersDisplayLevel)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_departure_new)));
            aboardLocationText = aMap.addText(new TextOptions().position(new LatLng(aboardLocation.getLat(), aboardLocation.getLng()))
                    .align(1, 16)
                    .backgroundColor(Color.parseColor("#00000000"))
                    .text(addBlackSpace(aboardLocation.getDisplayname()))
                    .fontSize(38));
            aboardLocationText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        if (aboardLocation != null) {
            aboardLocationMarker.setTitle("上车位置");
            aboardLocationMarker.setSnippet(aboardLocation.getDisplayname());
            textAboardTop.setText(aboardLocation.getDisplayname());
        }
        if (destinationLocation != null) {
            textDestinationTop.setText(destinationLocation.getDisplayname());
        }
        // The info window opens 500 ms later through the main handler, so the marker field must
        // still be set by then.
        DeviceInfo.getHandler().postDelayed(() -> {
            aboardLocationMarker.showInfoWindow();
        }, 500);
    }

    /**
     * Adds or moves the destination marker and label; does nothing while no destination is set.
     */
    private void showDestinationWindow() {
        if (destinationLocation != null) {
            if (destinationLocationMarker == null) {

                destinationLocationMarker = aMap.addMarker(new MarkerOptions().position(new LatLng(destinationLocation.getLat(), destinationLocation.getLng()))
                        .displayLevel(othersDisplayLevel)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_destination_new)));
                destinationLocationMarker.setDisplayLevel(othersDisplayLevel);
                destinationLocationText = aMap.addText(new TextOptions().position(new LatLng(destinationLocation.getLat(), destinationLocation.getLng()))
                        .align(1, 16)
                        .backgroundColor(Color.parseColor("#00000000"))
                        .text(addBlackSpace(destinationLocation.getDisplayname()))
                        .fontSize(38));
                destinationLocationText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                destinationLocationMarker.setPosition(new LatLng(destinationLocation.getLat(), destinationLocation.getLng()));
                destinationLocationText.setPosition(new LatLng(destinationLocation.getLat(), destinationLocation.getLng()));
                destinationLocationText.setText(addBlackSpace(destinationLocation.getDisplayname()));
            }
            destinationLocationMarker.setTitle("目的地");

        }
    }

    /**
     * Fits both points on screen with padding of 100 left, 100 right, 150 top, and half the screen
     * height at the bottom (960 px on a 1920 px screen), so the points appear above the bottom
     * panel. Both locations must be set.
     */
    private void twoPointScale() {

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        LatLng aboardLatLng;
        LatLng destinationLatLng;
        aboardLatLng = new LatLng(aboardLocation.getLat(), aboardLocation.getLng());
        destinationLatLng = new LatLng(destinationLocation.getLat(), destinationLocation.getLng());
        LatLngBounds bounds = builder.include(aboardLatLng).include(destinationLatLng).build();

        aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, 100, 100, 150, DensityUtil.getScreenHeight() / 2));
    }

    /**
     * Removes the marker and its label only when both exist, then nulls both so that
     * showAboardWindow recreates them.
     */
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

    /**
     * Each resume checks permission and GPS again and restarts location updates. At status 311 it
     * shows the timeout dialog and resets the waiting counters.
     */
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
        // The map is paused unless a location search was opened; location updates always stop.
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
        // When the order went to several car types, the boarding window stays closed; otherwise it
        // reopens.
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
        // Stops the waiting timer, removes the arrival notification and the GPS listener, destroys
        // the map and the moving overlay, and cancels tagged HTTP polling. The Rx polls end
        // through bindUntilEvent(DESTROY).
        timer.cancel();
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
        // Location fix handler; error code 0 means success. The fix is kept for the recenter
        // button and for the client coordinates, and the map follows it only while autoMoveCamera
        // is true.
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


    /**
     * Null locations are ignored.
     */
    private void moveCamera(Location location, boolean type_camera) {
        if (location != null) {
            moveCamera(new LatLng(location.getLat(), location.getLng()), type_camera);
        }
    }

    // type_camera,true为默认缩放，false为当前缩放
    private void moveCamera(LatLng latLng, final boolean type_camera) {
        // Runs 100 ms later on the map view. Points whose latitude or longitude is 0 or below are
        // skipped. With type_camera true it centres on latLng at zoom 17. With false it pans to
        // latLngLocation, the device fix, and keeps the zoom.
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


    /**
     * From API level M it opens the app's details page in settings; older versions open location
     * settings with request code 0.
     */
    private void getAppDetailSettingIntent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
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

    /**
     * Opens the estimate screen with both points for REQUEST_ESTIMATE; without a boarding point
     * nothing happens. The destination may be null.
     */
    private void estimate() {
        Intent intent = new Intent(CarActivity.this, EstimateActivity.class);
            if (aboardLocation != null) {
                if (aboardLocation == null) {
                    intent.putExtra("aboard_loaction", aboardLocation);
                } else {
                    intent.putExtra("aboard_loaction", aboardLocation);
                    intent.putExtra("destination_location", destinationLocation);
                }
                startActivityForResult(intent, REQUEST_ESTIMATE);

            }
    }

    /**
     * Requests price estimates. The start time is sent only for an appointment that has a chosen
     * time. The type field is empty for immediate and appointment orders and the enum ordinal
     * otherwise, for example '2' for AIRPORT_PICKUP. Departure coordinates come from
     * lockAboardLocation and are empty when it is null. The progress bar shows while the request
     * runs.
     */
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

                    // A duration of -1, or no price info, means no cars: the vendor strip is
                    // hidden and a notice is shown.
                    if (preCarEstimateResult.getHas_duration() == -1 || ListUtil.isEmpty(preCarEstimateResult.getPrice_info())) {
                        carVendor.setVisibility(View.GONE);
                        textEstimateNotice.setVisibility(View.VISIBLE);
                        textEstimateNotice.setText(R.string.no_car_to_call_nearby);
                    } else {
                        carVendor.setVisibility(View.VISIBLE);
                        // Each price item is stamped with its car type's index, code, name and
                        // rule, so an item taken out of the list still carries them. The popup and
                        // callCarOrder rely on this.
                        for (int i = 0; i < preCarEstimateResult.getPrice_info().size(); i++) {
                            for (PreCarEstimateResult.PriceInfoBean.PriceListBean priceListBean : preCarEstimateResult.getPrice_info().get(i).getPrice_list()) {
                                priceListBean.setPriceInfoindex(i);
                                priceListBean.setCode(preCarEstimateResult.getPrice_info().get(i).getCode());
                                priceListBean.setName(preCarEstimateResult.getPrice_info().get(i).getName());
                                priceListBean.setRule(preCarEstimateResult.getPrice_info().get(i).getRule());
                                }
                        }
                        updateCarTypes(preCarEstimateResult);
                        // The hint banner shows only while the cache key is '1'.
                        if (ACache.get(this).getAsString("car_tipview_key")!=null&&ACache.get(this).getAsString("car_tipview_key").equals("1")) {
                            mTipView.setVisibility(View.VISIBLE);
                        }
                    }

                    // The coupon is stored only when nonzero. The tips list is then loaded for the
                    // estimate's city area.
                    if (preCarEstimateResult.getCoupon_amount() != 0) {
                        updateCoupons(preCarEstimateResult.getCoupon_amount());
                    }
                    initTipsList(preCarEstimateResult.getCity_area());
                }, throwable -> {
                    ToastUtil.show(this, throwable.getMessage());
                });
    }

    /**
     * A zero amount clears the coupon text.
     */
    private void updateCoupons(int amount) {
        if (amount == 0) {
            couponPrice = "";
        } else {
            couponPrice = "" + PriceFormatUtil.DecimalFormat(amount) + "";
        }
    }

    /**
     * Joins with '+' the names of car types that have at least one chosen item, so chosen types A
     * and C give 'A+C'. Personal orders join at most three names, and a fourth chosen type only
     * raises num to 4. With no chosen type allCallCarName keeps its earlier value; an empty type
     * list sets it to ''.
     */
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

        // Personal orders label both call buttons from the joined names, with an empty label when
        // nothing is chosen.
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

    /**
     * Computes the min and max over callCarList. While both are still 0, the current item seeds
     * them: code-50 items seed min from min_price and max from price, and other items seed both
     * from price. Later non-50 items raise max to a higher price or, when their price is below
     * min, set min from their min_price. Items priced 30 and then 45 give 30~45.
     */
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
                // Code-50 items carry both min_price and price, and the branches below widen the
                // range with them.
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

    /**
     * Picks the smallest positive duration among the chosen items: 8, 5 and 0 give 5, and if none
     * is positive the result stays 0. Appointments always use 0, which hides the ETA. The boarding
     * window is reopened so it redraws with the new value, which means the boarding marker must
     * exist.
     */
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

    /**
     * Loads a new estimate into the lists and drops earlier choices. The car type with code '600'
     * is highlighted and preselected: only its first item for appointments, otherwise every
     * available item. If no type has that code, carTypePos keeps its earlier value and nothing is
     * chosen.
     */
    private void updateCarTypes(PreCarEstimateResult preCarEstimateResult) {
        mPreCarEstimateResult = preCarEstimateResult;
        List<PreCarEstimateResult.PriceInfoBean> priceInfos = mPreCarEstimateResult.getPrice_info();
        if (ListUtil.isEmpty(priceInfos)) {
            ToastUtil.show(this, getString(R.string.no_car_to_call));
            return;
        }
        mVendorChooseList.clear();
        preCarTypeList.clear();
        callCarList.clear();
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
        // The range and button labels follow the preselection, and after that allCallCarName is
        // set to ''.
        getPriceRange();
        getCarNameString();

        allCallCarName = "";
        // Each item gets its type's code again, so code checks work on items alone.
        for (PreCarEstimateResult.PriceInfoBean priceInfoBean : priceInfos) {
            for (PreCarEstimateResult.PriceInfoBean.PriceListBean priceInfoBean1 : priceInfoBean.getPrice_list()) {
                priceInfoBean1.setCode(priceInfoBean.getCode());
            }
        }
        // The vendor strip shows the highlighted type's items, the call button becomes clickable
        // and the boarding window reopens.
        mVendorChooseList.addAll(priceInfos.get(carTypePos).getPrice_list());
        preCarTypeList.addAll(priceInfos);
        mCarTypeAdapter.notifyDataSetChanged();
        mCarVendorAdapter.notifyDataSetChanged();
        btnCall.setClickable(true);
        aboardLocationMarker.showInfoWindow();
    }


    /**
     * While picking (status 100), any camera change, including a user drag, hides the location
     * card and stops auto-recentering, so the next fix does not pull the map back.
     */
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
        // Unless a chosen point moved the camera, the card reappears at status 100 and the map
        // centre is reverse-geocoded within 20 m through AboardLocationGeocodeListener. The
        // coordinates are cast to float first, which keeps precision to under a metre. The flag is
        // cleared in every case.
        if (!isNoNeedCameraChange) {
            final float latitude = (float) cameraPosition.target.latitude;
            final float longitude = (float) cameraPosition.target.longitude;
            DeviceInfo.getHandler().post(() -> {
                if (currentStatus == 100) {
                    linearLocationDesc.setVisibility(View.VISIBLE);
                }
            });
            DeviceInfo.getHandler().post(() -> {
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latitude, longitude), 20, "autonavi");
                locationSearch.setOnGeocodeSearchListener(new AboardLocationGeocodeListener(this, latitude, longitude));
                locationSearch.getFromLocationAsyn(query);
            });
        }
        isNoNeedCameraChange = false;
    }

    /**
     * Reverse-geocodes a point into the location card. The name is the first area of interest,
     * else the first POI, else the building, else the formatted address; the second line always
     * shows the formatted address. A null result leaves the waiting text set at the start, and the
     * result code is not checked.
     */
    static void searchAddressAt(CarActivity carActivity, float latitude, float longitude) {
        carActivity.textLocationDesc.setText(R.string.wait_for_searching);
        carActivity.textLocationAddress.setText("");
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latitude, longitude), 20, "autonavi");
        query.setPoiType("通行设施|地名地址信息|政府机构及社会团体|楼宇|产业园区|风景名胜|机场出发/到达|火车站|港口码头|长途汽车站|地铁站|轻轨站|公交车站");
        carActivity.locationSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                if (result == null || result.getRegeocodeAddress() == null) {
                    return;
                }
                RegeocodeAddress address = result.getRegeocodeAddress();
                String displayName;
                if (address.getAois() != null && !ListUtil.isEmpty(address.getAois())) {
                    displayName = address.getAois().get(0).getAoiName();
                } else if (address.getPois() != null && !ListUtil.isEmpty(address.getPois())) {
                    displayName = address.getPois().get(0).getTitle();
                } else if (!StringUtil.isEmpty(address.getBuilding())) {
                    displayName = address.getBuilding();
                } else {
                    displayName = address.getFormatAddress();
                }
                carActivity.textLocationDesc.setText(displayName);
                carActivity.textLocationAddress.setText(address.getFormatAddress());
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        carActivity.locationSearch.getFromLocationAsyn(query);
    }

    /**
     * Builds and sends the order from the shared state. The type is the ServiceType ordinal (0
     * immediate, 1 appointment), order_type is 2 for personal and 1 for company, and app_time is
     * the current time formatted for GMT+8. lockAboardLocation must be set. An empty departure
     * name, or an appointment without a time, stops with a toast.
     */
    private void callCarOrder(boolean isExceedMaximumAmout, boolean excBudget) {

        CarOrderRequest callCarRequest = new CarOrderRequest();
        callCarRequest.setType(serviceType.ordinal() + "");
        if (has_person) {
            callCarRequest.setOrder_type(2);
        } else {
            callCarRequest.setOrder_type(1);
        }
        callCarRequest.setApp_time(DateUtil.getGMT8DateFormat(getString(R.string.simple_date_format_str)).format(new Date(System.currentTimeMillis())));
        if (TextUtils.isEmpty(lockAboardLocation.getDisplayname())) {
            ToastUtil.show(this, "起始位置数据为空");
            return;
        } else {
            if (mPreCarEstimateResult != null) {
                callCarRequest.setDeparture_city(mPreCarEstimateResult.getCity_area());
            }
            callCarRequest.setDeparture_lng(lockAboardLocation.getLng() + "");
            callCarRequest.setDeparture_lat(lockAboardLocation.getLat() + "");
            callCarRequest.setDeparture_address(lockAboardLocation.getAddress());
            callCarRequest.setDeparture_name(lockAboardLocation.getDisplayname());
            if (serviceType == ServiceType.APPOINT) {
                if (StringUtil.isEmpty(bookTime)) {
                    ToastUtil.show(this, "请先选择预约用车时间");
                    return;
                }
                callCarRequest.setDeparture_time(bookTime);
            }
        }
        if (destinationLocation != null) {
            callCarRequest.setArrival_city(String.valueOf(destinationLocation.getArea()));
            callCarRequest.setArrival_lng(destinationLocation.getLng() + "");
            callCarRequest.setArrival_lat(destinationLocation.getLat() + "");
            callCarRequest.setArrival_address(destinationLocation.getAddress());
            callCarRequest.setArrival_name(destinationLocation.getDisplayname());
        }

        // The client coordinates are the device fix, or the pickup while no fix has arrived yet.
        if (mineLocation != null) {
            callCarRequest.setClient_lat(mineLocation.getLatitude() + "");
            callCarRequest.setClient_lng(mineLocation.getLongitude() + "");
        } else {
            callCarRequest.setClient_lat(lockAboardLocation.getLat() + "");
            callCarRequest.setClient_lng(lockAboardLocation.getLng() + "");
        }

        if (currentPassengerResponse != null) {
            callCarRequest.setPassenger_phone(currentPassengerResponse.getPhone_num());
            callCarRequest.setPassenger_name(currentPassengerResponse.getName());

            String id = "";
            // Company organisation members are sent by selected employee id with has_contacts
            // false. Contacts, and every personal passenger, are sent by id with has_contacts
            // true.
            if (!has_person) {

                if (currentPassengerResponse.is_orgnazation()) {
                    //勾选的是公司
                    id = currentPassengerResponse.getSelected_employee_id();
                    callCarRequest.setHas_contacts(false);
                } else {
                    //勾选的是联系人
                    id = currentPassengerResponse.getId();
                    callCarRequest.setHas_contacts(true);
                }
            } else {
                id = currentPassengerResponse.getId();
                callCarRequest.setHas_contacts(true);
            }
            callCarRequest.setPassenger_id(id);
        }

        // The company pays at most the balance for personal orders and the rule cap for company
        // ones.
        callCarRequest.setHas_person(has_person);
        if (has_person) {
            callCarRequest.setCompany_max_pay_price(fbbBalance);
        } else {
            callCarRequest.setCompany_max_pay_price(CAR_MAXIMUM_AMOUNT);
        }

        if (remark != null) {
            if (!StringUtil.isEmpty(remark.getReason())) {
                callCarRequest.setRemark_reason(remark.getReason());
            }
            if (!StringUtil.isEmpty(remark.getDetail())) {
                callCarRequest.setRemark_detail(remark.getDetail());
            }
        }

        callCarRequest.setCost_attribution(costAttribution);

        callCarRequest.setExceeded(isExceedMaximumAmout);


        // remarkExceed must be set whenever the exceeded flag is true; the REQUEST_EXCEED result
        // sets it before any such call.
        if (isExceedMaximumAmout) {
            CarOrderRequest.ExceedInfo exceedInfo = new CarOrderRequest.ExceedInfo();
            exceedInfo.setReason(remarkExceed.getReason());
            exceedInfo.setComment(remarkExceed.getDetail());
            callCarRequest.setExceed_info(exceedInfo);
        }


        // Checked custom fields are split, leaving out those with intVal1 99 and the order reason.
        // Fields left empty are named in builder, joined by '、'. Fields with a value become
        // CustomFieldBean entries. custom_remark is attached only when no checked field is empty.
        builder.delete(0, builder.length());
        if (customFieldList != null) {
            ArrayList<CustomFieldBean> customRemarks = new ArrayList<>();
            for (int i = 0; i < customFieldList.size(); i++) {
                // An item whose itemCode is null throws here.
                if (customFieldList.get(i).getIntVal1() != 99 && !customFieldList.get(i).getItemCode().equals("order_reason_car")) {

                    if (customFieldList.get(i).getIsChecked() == 1) {
                        if (StringUtil.isEmpty(customFieldList.get(i).getCustomField())) {
                            if (builder.length() != 0) {
                                builder.append("、" + customFieldList.get(i).getStrVal1());
                            } else {
                                builder.append(customFieldList.get(i).getStrVal1());
                            }
                        } else {
                            CustomFieldBean bean = new CustomFieldBean();
                            bean.setCustom_field_title(customFieldList.get(i).getStrVal1());
                            bean.setCustom_field_content(customFieldList.get(i).getCustomField());
                            customRemarks.add(bean);
                        }
                    }
                }
            }
            if (builder.length() == 0) {
                callCarRequest.setCustom_remark(customRemarks);
            }
        }

        // When a reason is required but no remark was given, '事由' is put in front of the list of
        // empty fields.
        if (mNeedFillReason && remark == null) {
            if (builder.length() != 0) {
                builder.insert(0, "事由、");
            } else {
                builder.insert(0, "事由");
            }
        }

        // Insurance is requested for the chosen passengers. Until the insurance list has loaded, a
        // default with unit price 1 and category 4 is used.
        if (!ListUtil.isEmpty(insurancePassengerList)) {

            if (carInsurance == null) {
                carInsurance = new Insurance();
                carInsurance.setUnit_price(1);
                carInsurance.setCategory_code(4);
            }

            CarOrderRequest.InsuranceInfo insuranceInfo = new CarOrderRequest.InsuranceInfo();
            insuranceInfo.setCategory_code(carInsurance.getCategory_code());
            insuranceInfo.setUnit_price(carInsurance.getUnit_price());
            List<String> passenger_ids = new ArrayList<>();
            for (PassengerResponse response : insurancePassengerList) {
                passenger_ids.add(response.getId());
            }
            insuranceInfo.setPassenger_ids(passenger_ids);

            List<CarOrderRequest.InsuranceInfo> insuranceInfos = new ArrayList<>();
            insuranceInfos.add(insuranceInfo);
            callCarRequest.setInsurance_info(insuranceInfos);
        }

        // Company orders need a cost attribution. The check comes after the request is built, so
        // nothing is sent without one.
        if (costAttribution == null && !has_person) {
            ToastUtil.show(this, "请选择费用归属");
            return;
        }

        List<CarInfoList> carInfoList = new ArrayList<CarInfoList>();
        if (!ListUtil.isEmpty(callCarList)) {

            for (PreCarEstimateResult.PriceInfoBean.PriceListBean bean : callCarList) {
                CarInfoList info = new CarInfoList();
                info.setEstimate_price(bean.getPrice());

                //车型 50 另传最低价和小费
                if (bean.getCode().equals("50")) {
                    // Code-50 items send their minimum price and the tip string parsed as a
                    // double, which throws on a null or non-numeric tip. Other items send their
                    // price as the minimum and a tip of 0.
                    info.setMin_estimate_price(bean.getMin_price());
                    info.setTipping(Double.parseDouble(bean.getTip()));
                } else {
                    info.setMin_estimate_price(bean.getPrice());
                    info.setTipping(0);
                }

                info.setVendor_id(bean.getVendor_id());
                // The car type code is parsed as the require level, so it must be numeric.
                info.setRequire_level(Integer.parseInt(bean.getCode()));
                info.setDynamic_md5(bean.getDynamic_md5());
                info.setRule(bean.getRule());
                info.setDuration(bean.getDuration());

                carInfoList.add(info);
            }

            callCarRequest.setCar_info_list(carInfoList);

        }

        callCarRequest.setPersonalpay_sumbit(personalpay_sumbit);

        callCarRequest.setPart_order_sumbit(part_order_sumbit);

        // For personal orders, the balance checks in isExceedMaximumAmoutDialog can still stop the
        // call.
        isExceedMaximumAmoutDialog(excBudget, callCarRequest);

    }

    /**
     * Personal orders: a balance below 10, for example 9.5, blocks the call. A minimum estimate
     * above the balance, for example 35 against 20, asks for consent first. Otherwise the call
     * goes ahead. Company orders call at once.
     */
    private void isExceedMaximumAmoutDialog(boolean excBudget, CarOrderRequest callCarRequest) {
        if (has_person) {
            if (fbbBalance < 10) {
                DialogUtil.build1BtnTitleDialog(this, "费用超额提醒", "您当前余额小于10不可叫车", "确定", true, new DialogUtil.DialogListener1Btn() {
                    @Override
                    public void onPositiveClick(View view) {
                    }
                }).show();
            } else if (minPrice > fbbBalance) {
                DialogUtil.build2BtnTitleDialog(this, "费用超额提醒", "您的余额不足，当前预估价为" + minPrice + "元，行程结束后需要您在订单进行支付", "取消", "同意叫车", true, new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View view) {
                    }

                    @Override
                    public void onNegativeClick(View view) {
                        callCar(excBudget, callCarRequest);
                    }
                }).show();
            } else {
                callCar(excBudget, callCarRequest);
            }

        } else {
            callCar(excBudget, callCarRequest);
        }
    }

    /**
     * Sends the order; excBudget true sets can_order. The call button is disabled until the
     * request finishes, and startLocation takes the pickup snapshot for later route drawing. On
     * success it keeps the returned order and status and starts the taken-info poll; on failure it
     * goes to callCarError.
     */
    private void callCar(boolean excBudget, final CarOrderRequest callCarRequest) {
        flLoading.setVisibility(View.VISIBLE);

        if (excBudget) {
            callCarRequest.setCan_order(true);
        }

        JSON.toJSON(callCarRequest).toString();

        btnCall.setEnabled(false);
        btnCall.setClickable(false);
        Log.v("CarActivity", "callCar");
        startLocation = lockAboardLocation;
        ApiRequestFactory.callCarMultiple(this, callCarRequest, new ApiRequestListener<CallCarOrder>() {

            @Override
            public void onSuccess(CallCarOrder response) {
                ToastUtil.show(CarActivity.this, getString(R.string.calling_car));
                callCarOrder = response;
                currentStatus = response.getStatus();

                rxTakenInfo();

            }

            @Override
            public void onFailure(long errCode, String errMsg, String body) {

                callCarError(errCode, errMsg, body);

                flLoading.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
                btnCall.setEnabled(true);
                btnCall.setClickable(true);
            }
        });
        // With selected companions, their ids are synced as well, and the finish of this request
        // also hides the overlay.
        if (passengerList != null && !passengerList.isEmpty()) {
            PassengerListRequest passengerListRequest = new PassengerListRequest();
            ArrayList<String> idList = new ArrayList<>();
            for (PassengerResponse response : passengerList) {
                idList.add(response.getId());
            }
            passengerListRequest.setId_list(idList);
            ApiRequestFactory.synchronizedCompanion(this, passengerListRequest, new ApiRequestListener() {
                @Override
                public void onSuccess(Object response) {
                }

                @Override
                public void onFailure(long errCode, String errMsg, @Nullable String body) {
                }

                @Override
                public void onFinish() {
                    flLoading.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Maps server error codes to follow-up actions. 100601 to 100603 ask for an over-standard
     * reason (REQUEST_EXCEED). 100501 and 100502 lead to approval. 100011, 100016 and 109014 allow a
     * resubmission with an extra flag. 20010303 lets the user change passengers (REQUEST_COMPANION).
     * Unknown codes show the message and reset the screen.
     */
    private void callCarError(long errCode, String errMsg, String body) {
        if (errCode == 100601 ||
                errCode == 100602 ||
                errCode == 100603) {
            DialogUtil.showBreakRuleNewDialog(this, body, "订单超规需填写超规理由", false, Constants.CANCEL_REASON_OPTIONS, Constants.ProductType.HOTEL, new BreakRuleNewDialog.DialogClickListener() {
                @Override
                public void leftClick() {
                    initStatus();
                }

                @Override
                public void rightClick() {
                    startActivityForResult(RemarkActivity.createIntent(getBaseContext(), RemarkActivity.RemarkType.REASON_OVER_PROOF_CAR, remarkExceed), REQUEST_EXCEED);
                }
            });
        } else if (errCode == 100501 || errCode == 100502) {
            DialogUtil.showBreakRuleNewDialog(this, body, "订单超规请提交审批", false, Constants.CANCEL_CREATE_OPTIONS, Constants.ProductType.CAR, new BreakRuleNewDialog.DialogClickListener() {
                @Override
                public void leftClick() {
                    initStatus();
                }

                @Override
                public void rightClick() {
                    startActivity(MainActivity.createIntentForType(getBaseContext(), MainActivity.PushSkipType.APPROVAL_HOMEPAGE));
                }
            });
        } else if (errCode == 100011) {
            // Confirming sets the excBudget field and resends the order, so callCar marks the
            // request can_order.
            DialogUtil.build2BtnDialog(CarActivity.this, errMsg, "继续提交", "知道了", true, new DialogUtil.DialogListener2Btn() {
                @Override
                public void onPositiveClick(View view) {
                    excBudget = true;
                    callCarOrder(isExceed, excBudget);
                }

                @Override
                public void onNegativeClick(View view) {
                    initStatus();
                }
            }).show();
        } else if (errCode == 100012) {
            DialogUtil.build1BtnDialog(CarActivity.this, errMsg, "知道了", true, new DialogUtil.DialogListener1Btn() {
                @Override
                public void onPositiveClick(View view) {
                    initStatus();
                }
            }).show();
        } else if (errCode == 100016) {
            // The body is parsed as BreakRuleNewResponse for the detail text, so it must be valid
            // JSON. Confirming sets personalpay_sumbit and resends; the flag stays set for later
            // calls.
            DialogUtil.build2BtnTitleDialog(CarActivity.this, errMsg, JSON.parseObject(body, BreakRuleNewResponse.class).getExceed_msg(), getString(R.string.cancel), getString(R.string.confirm_call_car), true, new DialogUtil.DialogListener2Btn() {
                @Override
                public void onPositiveClick(View view) {
                    initStatus();
                }

                @Override
                public void onNegativeClick(View view) {
                    personalpay_sumbit = true;
                    callCarOrder(isExceed, excBudget);
                }
            }).show();
        } else if (errCode == 109014) {
            // Same as 100016, with a different button label.
            DialogUtil.build2BtnTitleDialog(CarActivity.this, errMsg, JSON.parseObject(body, BreakRuleNewResponse.class).getExceed_msg(), getString(R.string.cancel), "叫车", true, new DialogUtil.DialogListener2Btn() {
                @Override
                public void onPositiveClick(View view) {
                    initStatus();
                }

                @Override
                public void onNegativeClick(View view) {
                    personalpay_sumbit = true;
                    callCarOrder(isExceed, excBudget);
                }
            }).show();
        } else if (errCode == 100028) {
            // Shown without a listener, so the screen is not reset.
            DialogUtil.showBreakRuleNewDialog(this, body, "订单超规无法继续下单", true, null, Constants.ProductType.CAR, null);
        } else if (errCode == 20010302) {
            DialogUtil.build1BtnGrayTitleMsgCenterUnregularDialog(CarActivity.this, "重复叫车", errMsg, "知道了", false, new DialogUtil.DialogListener1Btn() {
                @Override
                public void onPositiveClick(View view) {

                }
            }).show();
        } else if (errCode == 20010303) {
            // The negative button opens the same companion picker as the passenger row, with the
            // result under REQUEST_COMPANION.
            DialogUtil.build2BtnTitleDialog(CarActivity.this, "重复叫车", errMsg, "取消叫车", "更改乘车人", false, new DialogUtil.DialogListener2Btn() {
                @Override
                public void onPositiveClick(View view) {

                }

                @Override
                public void onNegativeClick(View view) {

                    if (has_person) {

                        startActivityForResult(PrivateSelectCompanionActivity.createIntent(CarActivity.this, Constants.TravelerRole.CAR, 1, passengerList, false, true, "新增乘车人"), REQUEST_COMPANION);
                    } else {
                        startActivityForResult(SelectCompanionActivity.createIntent(CarActivity.this, Constants.TravelerRole.CAR, 1, passengerList, false, true), REQUEST_COMPANION);
                    }

                }
            }).show();
        } else {
            // Any other code shows the message and returns to point picking.
            ToastUtil.show(this, errMsg);
            initStatus();
        }
    }

    /**
     * Sends a timed-out order again by its id, so callCarOrder must be set. canRun is raised
     * before the request; on success the waiting state and the poll restart.
     */
    private void reCallCar(){
        canRun = true;
        ApiRequestFactory.reCallCar(this, callCarOrder.getOrder_id(), new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtil.show(CarActivity.this, getString(R.string.calling_car));
                waitForTakeOrder();
                rxTakenInfo();
            }

            @Override
            public void onFailure(long code, String message, String messageCode) {
                ToastUtil.show(CarActivity.this, message);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * 停止订阅TakenInfo
     */
    private void stopTakenInfo() {
        if (takenInfoDisposable != null && !takenInfoDisposable.isDisposed()) {
            takenInfoDisposable.dispose();
        }
    }

    /**
     * 停止订阅OnGoing
     */
    private void stopOnGoing() {
        // 停止订阅OnGoing
        if (onGoingDisposable != null && !onGoingDisposable.isDisposed()) {
            onGoingDisposable.dispose();
        }
    }

    private void rxTakenInfo() {
        // Cancelled orders (610) are not polled. Any running taken-info poll is disposed first, so
        // only one runs at a time.
        if (callCarOrder.getStatus() != 610) {
            // 开启订阅TakenInfo
            if (takenInfoDisposable != null && !takenInfoDisposable.isDisposed()) {
                takenInfoDisposable.dispose();
            }
            // Polls at once and then every 5 s on the io scheduler until the activity is
            // destroyed. The order id is read on each tick, so a reassigned id is used from the
            // next request on. takeUntil passes on the first reply whose status is not 300 and
            // then ends the stream, so later updates come from rxOnGoing. Errors go through
            // RetryWithDelay(30, 5000) before reaching the toast.
            takenInfoDisposable = Observable.interval(0L, 5L, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.io())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .flatMap(aLong -> BusinessApi.getTakenInfo(callCarOrder.getOrder_id()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.schedulers.Schedulers.io()))
                    .retryWhen(new RetryWithDelay(30, 5000))
                    .takeUntil(takenInfo -> takenInfo.getStatus() != 300)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(takenInfo -> {
                        updateStatus(takenInfo, false);
                    }, throwable -> {
                        ToastUtil.show(getBaseContext(), throwable.getMessage());
                    });
            // The screen is updated at once with an empty TakenInfo, before the first reply
            // arrives.
            updateStatus(new TakenInfo(), false);
        }
    }

    private void rxOnGoing() {
        // Starts the ongoing-order poll only when none is live, so the repeated calls from
        // updateStatus do not stack. It polls after 1 s and then every 10 s, and passes each reply
        // to updateStatus. It ends after the first reply with a status other than 350, 360, 400,
        // 410, 500 or 600. Errors close the screen.
        if (callCarOrder.getStatus() != 610
                && (onGoingDisposable == null || onGoingDisposable.isDisposed())) {
            // 开启订阅OnGoing
            onGoingDisposable = Observable.interval(1L, 10L, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.io())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .flatMap(aLong -> BusinessApi.getOngoingOrder(callCarOrder.getOrder_id()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.schedulers.Schedulers.io()))
                    .retryWhen(new RetryWithDelay(30, 5000))
                    .takeUntil(takenInfo -> takenInfo.getStatus() != 400
                            && takenInfo.getStatus() != 410
                            && takenInfo.getStatus() != 350
                            && takenInfo.getStatus() != 360
                            && takenInfo.getStatus() != 500
                            && takenInfo.getStatus() != 600)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(takenInfo -> {
                        updateStatus(takenInfo, false);
                    }, throwable -> {
                        ToastUtil.show(CarActivity.this, "系统异常");
                        Log.e("rxongoing", String.valueOf(throwable.getMessage()));
                        finish(); // 系统异常 关闭页面
                    });
        }
    }
    /**
     * 更新页面显示
     * @param takenInfo
     */
    private void updateStatus(TakenInfo takenInfo, boolean isStatic) {
        // Each reply hides the overlay and records the spec id, vendor id and tip. The branches
        // below compare the status with currentStatus, which still holds the previous status until
        // the end of this method.
        flLoading.setVisibility(View.GONE);
        int status = takenInfo.getStatus();

        if(takenInfo.getSpec()!=null){
            carCode = takenInfo.getSpec().getId();
        }
        currentVendorId = takenInfo.getVendor_id();
        tips = takenInfo.getTipping();
        // Tip options are loaded once, from the reply's city id, if the estimate step has not
        // loaded them.
        if(mTipsListModel==null&&takenInfo.getCity_id()!=0){
            initTipsList(String.valueOf(takenInfo.getCity_id()));
        }

        // 司机取消订单后重新派单
        if (takenInfo.getHas_reassign() == 1) {
            // Reassignment: the order id switches to the new one, the wait counter restarts, the
            // ongoing poll stops, the car card hides and the taken-info poll restarts. Detaching
            // the route listener means late route results for the old driver are not handled. No
            // status branch runs, and currentStatus keeps its old value for this reply.
            viewCallCarTips.setViewType(CallCarTipsView.CallCarTipsType.DRIVER_CANCEL_ORDER_RECALL_CAR);
            callCarOrder.setOrder_id(takenInfo.getReassign_order_id());// 重新派单后的新orderId
            secondNum = 0; // 重新设置计数器
            // 停止订阅OnGoing
            if (onGoingDisposable != null && !onGoingDisposable.isDisposed()) {
                onGoingDisposable.dispose();
            }
            linearCarinfo.setVisibility(View.GONE);
            rxTakenInfo(); // 重新获取takeninfo

            if (routeSearch != null) {
                routeSearch.setRouteSearchListener(null);
            }

        } else {

            if (status < 300) {
                sblWattingLayout.setVisibility(View.GONE);
                linearTips.setVisibility(View.GONE);
            } else if (status == 300) {// 等待接单
                // Waiting for a driver: the route and the car marker are removed.
                waitForTakeOrder();
                if (drivingRouteOverlay != null) {
                    drivingRouteOverlay.removeFromMap();
                }
                if (carMarker != null) {
                    carMarker.remove();
                }
                // The panel height is set on the next pre-draw, once the list has been laid out.
                // For more than three types it is capped at 455; otherwise it matches the measured
                // list. The listener removes itself, so it runs once per reply.
                if(takenInfo.getCar_multiple()!=null){
                carMultipleNum = takenInfo.getCar_multiple().getCar_multiple_num();
                llShowWatting.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        llShowWatting.getViewTreeObserver().removeOnPreDrawListener(this);
                        if (carMultipleNum > 3) {
                            sblWattingLayout.setVisibilityHeight(455f);
                        } else {
                            sblWattingLayout.setVisibilityHeight(llShowWatting.getHeight());
                        }
                        return true;
                    }
                });
            }else{

                    currentVendorId=takenInfo.getVendor_id();
                    carMultipleNum = 0;
            }
                // Several types: the multi-type list replaces the boarding window. One type: for
                // spec 50 with tipping '1', the tip bar shows the local tip if one is set, else
                // the server's. The spec must be non-null here.
                if (carMultipleNum > 1) {
                    if(aboardLocationMarker!=null){
                        aboardLocationMarker.hideInfoWindow();
                    }
                    sblWattingLayout.setVisibility(View.VISIBLE);
                    tvWattingNum.setText(takenInfo.getCar_multiple().getCar_multiple_num() + "\u79cd\u8f66");
                    if(!ListUtil.isEmpty(takenInfo.getCar_multiple().getMultiple_list())){
                        if (!ListUtil.isEmpty(mMultipleList)) {
                            mMultipleList.clear();
                        }
                        mMultipleList.addAll(takenInfo.getCar_multiple().getMultiple_list());
                        mCarForWaittingAdapter.notifyDataSetChanged();
                    }
                } else {

                    if(takenInfo.getSpec().getId() == 50&&"1".equals(tipping_enable)){
                        linearTips.setVisibility(View.VISIBLE);
                        viewCallCarTips.setViewType(CallCarTipsView.CallCarTipsType.TAXI_CAR_TIP);
                        if(tips==0){
                            if(takenInfo.getTipping()==0){
                                initTipLayout(0);
                            }else{
                                initTipLayout(takenInfo.getTipping());
                            }
                        }else{
                            initTipLayout(tips);
                        }
                    }
                    if(aboardLocationMarker!=null){
                        aboardLocationMarker.showInfoWindow();
                    }
                }
                carNum = takenInfo.getDriver_num();
            } else if (status == 311) {
                sblWattingLayout.setVisibility(View.GONE);
                linearTips.setVisibility(View.GONE);
                // Timeout: the dialog offers to call again, except for spec 50.
                if(takenInfo.getSpec().getId() != 50){
                    showOrderTimeoutDialog();
                }
            } else if (status == 310) {
                sblWattingLayout.setVisibility(View.GONE);
                linearTips.setVisibility(View.GONE);
                ToastUtil.show(this, getString(R.string.order_cannel_already));
                initStatus();
            } else if (status == 350) {
                sblWattingLayout.setVisibility(View.GONE);
                linearTips.setVisibility(View.GONE);
                viewCallCarTips.setVisibility(View.GONE);
                showDriverInfo(takenInfo);
                rxOnGoing(); // 开启订阅OnGoing
                // The first 350 reply (previous status below 350) runs appointSuccess; later ones
                // only keep the camera still.
                if(currentStatus<350){
                    appointSuccess();
                    showDriverInfo(this.takenInfo);
                }else{
                    autoMoveCamera = false;

                }
            } else if (status == 360) {
                sblWattingLayout.setVisibility(View.GONE);
                linearTips.setVisibility(View.GONE);
                showDriverInfo(takenInfo);
                rxOnGoing(); // 开启订阅OnGoing
                // Same pattern for 360, with dispatchSuccess on the first reply.
                if(currentStatus<360){
                    dispatchSuccess();
                }else{
                    autoMoveCamera = false;
                }
            } else if (status == 400) {
                isWaiting = true;
                sblWattingLayout.setVisibility(View.GONE);
                linearTips.setVisibility(View.GONE);
                rxOnGoing(); // 开启订阅OnGoing
                // 400 coming from below 360, for example from 300 or 350, counts as the first
                // arrival: it shows the driver card and posts a notification with sound. From 360
                // or later, each reply adds the driver position to mLatLngsOfPath and then plans
                // the route (show_plan_path 1) or just moves the marker.
                if (currentStatus < 360) {
                    waitForArrived(takenInfo);
                    notifyCarArrive(takenInfo, getString(R.string.call_car_success),
                            getString(R.string.wait_for_arrivied), true);
                } else {
                    autoMoveCamera = false;
                    if(getVisible()){
                        actionbarTitle.setText(R.string.wait_for_arrvied);
                        showLayout(linearSetlocation, false);
                        currentDriverLatLng = new LatLng(Double.valueOf(takenInfo.getDlat()), Double.valueOf(takenInfo.getDlng()));
                        mLatLngsOfPath.add(currentDriverLatLng);
                        if (!isCancalDrawLineDriveToPassenger) {
                            if (show_plan_path == 1) {
                                drawLineDriveToPassenger(currentDriverLatLng);
                            } else {
                                showCarMarker(currentDriverLatLng);
                            }
                        }
                    }
                    if (takenInfo.isIs_reassign()) {
                        viewCallCarTips.setViewType(CallCarTipsView.CallCarTipsType.DRIVER_NOT_ARRIVED_ARRANGE_DRIVER);//司机未到达 重新安排司机
                    } else {
                        viewCallCarTips.setViewType(CallCarTipsView.CallCarTipsType.DRIVER_WAITTING);
                    }
                }
            } else if (status == 410) {
                sblWattingLayout.setVisibility(View.GONE);
                rxOnGoing(); // 开启订阅OnGoing
                // 410 coming from below 400 sets up the driver card. Otherwise the route is
                // removed and a silent notification is posted. The car marker moves in both cases,
                // and spec 50 also shows the driver's waiting time.
                if (currentStatus < 400) {
                    waitForArrived(takenInfo);
                } else {
                    if (drivingRouteOverlay != null) {
                        drivingRouteOverlay.removeFromMap();
                    }
                    if (carMarker != null) {
                        carMarker.hideInfoWindow();
                    }
                    autoMoveCamera = false;

                    if(getVisible()){
                        actionbarTitle.setText(getString(R.string.driver_is_arrivied));
                        notifyCarArrive(null, getString(R.string.driver_is_arrivied), getString(R.string.driver_is_arrived_please_goto_destination), false);
                    }

                }
                showCarMarker(new LatLng(Double.valueOf(takenInfo.getDlat()), Double.valueOf(takenInfo.getDlng())));
                if(takenInfo.getSpec().getId()==50){
                    viewCallCarTips.setViewType(CallCarTipsView.CallCarTipsType.TAXI_CAR_DRIVER_HAS_ARRIVED_DESIGNATED_POSITION);
                    viewCallCarTips.setWaittingTime(takenInfo.getDriver_wait_time());
                }else{

                    viewCallCarTips.setViewType(CallCarTipsView.CallCarTipsType.DRIVER_HAS_ARRIVED_DESIGNATED_POSITION); // 司机已到达指定位置了
                }
            } else if (status == 500) {// 行程已经开始
                // Trip started: the notification is removed and the extra location marker is taken
                // off the map; spec 50 gets the appeal action.
                sblWattingLayout.setVisibility(View.GONE);
                if (carMarker != null) {
                    carMarker.hideInfoWindow();
                }
                rxOnGoing(); // 开启订阅OnGoing
                cancelNotify(); // 去掉通知
                autoMoveCamera = false;

                if(getVisible()){

                    // 显示订单状态栏 - 行程已开始
                    actionbarTitle.setText(R.string.ongoing);
                    setRightTitle("");
                    if (takenInfo.getSpec().getId() == 50) {
                        setRightTitle("行程申诉");
                        viewCallCarTips.setViewType(CallCarTipsView.CallCarTipsType.THE_DIDA_BEGINS_FASTEN_YOUR_SEAT_BELTS);
                    } else {
                        viewCallCarTips.setViewType(CallCarTipsView.CallCarTipsType.THE_JOURNEY_BEGINS_FASTEN_YOUR_SEAT_BELTS);
                    }
                    showCarMarker(new LatLng(Double.valueOf(takenInfo.getDlat()), Double.valueOf(takenInfo.getDlng())));

                }

                mLocationMarker.remove();
            } else if (status == 600) {// 结束行程
                // Trip ended: the view-order link hides, and the payment tip differs between
                // personal and company orders.
                sblWattingLayout.setVisibility(View.GONE);
                cancelNotify();
                actionbarTitle.setText(R.string.end_of_stroke);
                setRightTitle("");

                if (has_person) {
                    lookOrder.setVisibility(View.GONE);
                    viewCallCarTips.setViewType(CallCarTipsView.CallCarTipsType.END_OF_THE_TRIP_PAYMENT_OF_NEW);
                } else {
                    lookOrder.setVisibility(View.GONE);
                    viewCallCarTips.setViewType(CallCarTipsView.CallCarTipsType.END_OF_THE_TRIP_PAYMENT_OF);
                }

            } else if (status == 690) {
                // 690 and 691 close this screen and open a cashier: 690 the car cashier and 691
                // the private one.
                sblWattingLayout.setVisibility(View.GONE);
                cancelNotify();
                OkHttpUtils.getInstance().cancelTag("polling_takeninfo");
                OkHttpUtils.getInstance().cancelTag("polling_ongoing");
                finish();

                startActivity(CarCashierActivity.actIntent(this,
                        callCarOrder.getOrder_id()));

                viewCallCarTips.setViewType(CallCarTipsView.CallCarTipsType.END_OF_THE_TRIP_PAYMENT_OF);
            } else if (status == 691) {
                sblWattingLayout.setVisibility(View.GONE);
                cancelNotify();
                OkHttpUtils.getInstance().cancelTag("polling_takeninfo");
                OkHttpUtils.getInstance().cancelTag("polling_ongoing");
                actionbarTitle.setText(R.string.end_of_stroke);
                setRightTitle("");

                finish();
                startActivity(PrivateCashierV2Activity.newIntent(this,
                        Constants.ProductType.CAR.getCode(),
                        callCarOrder.getOrder_id()));

                viewCallCarTips.setViewType(CallCarTipsView.CallCarTipsType.END_OF_THE_TRIP_PAYMENT_OF);
            } else if (status == 610) { //已取消
                // Cancelled: polling stops and the order detail replaces this screen.
                sblWattingLayout.setVisibility(View.GONE);
                cancelNotify();
                setRightTitle("");

                ToastUtil.show(this, getString(R.string.order_cannel_already));

                OkHttpUtils.getInstance().cancelTag("polling_takeninfo");
                OkHttpUtils.getInstance().cancelTag("polling_ongoing");

                startOrderDetailAct(callCarOrder.getOrder_id() + "");
            } else if (status == 700) {
                // Paid: the success screen opens, with the public trip purpose for company orders.
                sblWattingLayout.setVisibility(View.GONE);
                cancelNotify();
                finish();
                OkHttpUtils.getInstance().cancelTag("polling_takeninfo");
                OkHttpUtils.getInstance().cancelTag("polling_ongoing");

                if (has_person) {
                    startActivity(PaySuccessActivity.buildIntent(this,
                            Constants.ProductType.CAR.getCode(),
                            callCarOrder.getOrder_id()));
                } else {
                    startActivity(PaySuccessActivity.buildIntentWithOrderType(this,
                            Constants.ProductType.CAR.getCode(),
                            callCarOrder.getOrder_id(),
                            Constants.TripPurpose.PUBLIC.getCode()));
                }
            }
            // This reads the previous status, so canRun drops as soon as a reply follows any
            // non-waiting reply.
            if (currentStatus != 300) {
                canRun = false;
            }

            if (takenInfo.getDriver_info() != null) {
                showDriverInfo(takenInfo);
            }
            // The banner uses the takenInfo field that notifyCarArrive sets, not this reply.
            showTopInfo(this.takenInfo);
            // Only at this point does currentStatus take the new status.
            currentStatus = takenInfo.getStatus();
            if(status==300){
                if (takenInfo.isIs_reassign()) {
                    viewCallCarTips.setViewType(CallCarTipsView.CallCarTipsType.DRIVER_CANCEL_ORDER_RECALL_CAR);
                }
                // While waiting, the queue banner shows for replies that are in a lineup. Every
                // other status hides both it and the multi-type panel.
                if(takenInfo.getLineup_info()!=null && 1==takenInfo.getLineup_info().getIs_lineup()){
                    viewCallCarLineup.setLineupRank(takenInfo.getLineup_info().getRanking());
                    viewCallCarLineup.setLineupTime(takenInfo.getLineup_info().getWait_time());
                    viewCallCarLineup.setVisibility(View.VISIBLE);
                }else{
                    viewCallCarLineup.setVisibility(View.GONE);
                }
            }else{

                sblWattingLayout.setVisibility(View.GONE);
                viewCallCarLineup.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the description banner when the info has a non-empty description, and hides it for
     * null info or an empty description.
     */
    private void showTopInfo(TakenInfo takenInfo) {
        if (takenInfo == null) {
            frameTopInfo.setVisibility(View.GONE);
            return;
        }
        if(StringUtil.isEmpty(takenInfo.getDescription())){
            frameTopInfo.setVisibility(View.GONE);
        }else{
            frameTopInfo.setVisibility(View.VISIBLE);
            textTopInfo.setText(takenInfo.getDescription());

        }
    }

    /**
     * Opens the order detail and closes this screen.
     */
    private void startOrderDetailAct(String orderId) {
        startActivity(new Intent(this, CarOrderDetailActivity.class).putExtra("order_id", orderId));
        finish();
    }

    /**
     * Cancel flow for vendor 5. The first button opens the vendor's rules page; the second cancels
     * without the agree flag.
     */
    private void showYidaoCancelDialog() {
        DialogUtil.DialogListener3Btn dialogListener3Btn =
                new DialogUtil.DialogListener3Btn() {
                    @Override
                    public void onBtn1Click(View v) {
                        startActivity(WebAtivity.newIntent(CarActivity.this,
                                "易到用车", "https://static.example/yidao.html"));
                    }

                    @Override
                    public void onBtn2Click(View v) {
                        cancelCar(false);
                    }

                    @Override
                    public void onBtn3Click(View v) {
                    }
                };

        DialogUtil.build2Btn4YidaoWhithClickDialog(CarActivity.this, false, dialogListener3Btn).show();
    }

    /**
     * The result comes back with REQUEST_NOT_PAY, so onActivityResult must match that code.
     */
    private void startOrderDetailActForResult(String orderId) {
        startActivityForResult(new Intent(this, CarOrderDetailActivity.class)
                .putExtra("order_id", orderId),
                REQUEST_NOT_PAY);
    }

    /**
     * Cancel flow for vendor 4, with the same two actions.
     */
    private void showDidaCancelDialog() {
        DialogUtil.DialogListener3Btn dialogListener3Btn =
                new DialogUtil.DialogListener3Btn() {
                    @Override
                    public void onBtn1Click(View v) {
                        Log.v("dev", "查看规则");
                        startActivity(WebAtivity.newIntent(CarActivity.this,
                                "嘀嗒出租车", "https://static.example/didaTaxi.html"));
                    }

                    @Override
                    public void onBtn2Click(View v) {
                        cancelCar(false);
                    }

                    @Override
                    public void onBtn3Click(View v) {
                    }
                };

        DialogUtil.build2BtnTitleWhithClickDialog(CarActivity.this, false, dialogListener3Btn).show();
    }


    /**
     * Default cancel confirmation; the positive callback cancels without the agree flag.
     */
    private void showCancelDialog() {
        String title = getString(R.string.cancel_dialog_title);
        DialogUtil.DialogListener2Btn dialogListener2Btn = new DialogUtil.DialogListener2Btn() {
            @Override
            public void onPositiveClick(View view) {
                cancelCar(false);
            }

            @Override
            public void onNegativeClick(View view) {

            }
        };

        DialogUtil.build2BtnDialog(this, title, "确认取消", "继续用车", true, dialogListener2Btn).show();
    }


    /**
     * 显示司机信息布局
     */
    private void showDriverInfo(TakenInfo takenInfo) {
        // Fills the driver card from a reply. With driver info it shows phone, name, plate, car
        // type and colour, hiding the colour and type rows when those are empty; the spec must be
        // non-null. Without driver info the appointment layout shows instead. Passenger name,
        // vendor name, time and vendor icon are set in both cases.
        if (takenInfo != null) {
            sblWattingLayout.setVisibility(View.GONE);
            linearTips.setVisibility(View.GONE);

            DriverInfo driverInfo = takenInfo.getDriver_info();
            if (driverInfo != null) {
                linearCarinfo.setVisibility(View.VISIBLE);
                linearCarInfoAppoint.setVisibility(View.GONE);
                llApointment.setVisibility(View.GONE);
                rlDriverinfo.setVisibility(View.VISIBLE);
                linearCarinfoImmediately.setVisibility(View.VISIBLE);
                phoneNumber = driverInfo.getDriver_phone();
                textDriverName.setText(driverInfo.getDriver_name());
                textCarNumber.setText(driverInfo.getDriver_card());
                carTypeName.setText(driverInfo.getDriver_car_type());
                if (TextUtils.isEmpty(driverInfo.getDriver_car_color())) {
                    textCarColor.setVisibility(View.GONE);
                    viewTextCarColorCircle.setVisibility(View.GONE);
                    carColor.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                } else {
                    view2.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.VISIBLE);
                    carColor.setVisibility(View.VISIBLE);
                    carColor.setText(driverInfo.getDriver_car_color());
                    textCarColor.setText(driverInfo.getDriver_car_color());
                }

                if (TextUtils.isEmpty(takenInfo.getSpec().getName())) {
                    car_type.setVisibility(View.GONE);
                    textCarType.setVisibility(View.GONE);
                    viewTextCarTypeCircle.setVisibility(View.GONE);
                } else {
                    car_type.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.VISIBLE);
                    car_type.setText(takenInfo.getSpec().getName());
                    textCarType.setText(takenInfo.getSpec().getName());
                }
                Glide.with(CarActivity.this).load(StringUtil.isEmpty(takenInfo.getIcon_vendor_img()) ? "" : takenInfo.getIcon_vendor_img()).into(iconVendorGoing);
                String url = driverInfo.getDriver_avatar();
                // The placeholder is set first, so an empty avatar URL leaves it in place;
                // otherwise the image loads centre-cropped into a circle.
                draweeAvatar.setImageResource(R.drawable.driver_holder);
                if (!StringUtil.isEmpty(url)) {
                    Glide.with(CarActivity.this).load(Uri.parse(url.trim()))
                            .asBitmap().centerCrop()
                            .placeholder(R.drawable.driver_holder).into(new BitmapImageViewTarget(draweeAvatar) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(CarActivity.this.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            draweeAvatar.setImageDrawable(circularBitmapDrawable);
                        }
                    });
                }

            } else {
                //立即叫车等待接单Layout
                rlDriverinfo.setVisibility(View.GONE);
                llApointment.setVisibility(View.VISIBLE);
            }
            passenger_name_call.setText(takenInfo.getPassenger_name());
            textVendorNameCarinfo.setText(StringUtil.isEmpty(takenInfo.getVendor_support_name()) ? "" : takenInfo.getVendor_support_name());
            vendorNameCarinfo.setText(StringUtil.isEmpty(takenInfo.getVendor_support_name()) ? "" : takenInfo.getVendor_support_name());
            passengerNameText.setText(takenInfo.getPassenger_name());
            String url = "";
            Glide.with(CarActivity.this).load(Uri.parse(url))
                    .asBitmap().centerCrop()
                    .placeholder(R.drawable.driver_holder).into(new BitmapImageViewTarget(avatar) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(CarActivity.this.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    avatar.setImageDrawable(circularBitmapDrawable);
                }
            });
            if (!StringUtil.isEmpty(takenInfo.getDeparture_time()))
                dateInfo.setText(takenInfo.getDeparture_time());
            Glide.with(CarActivity.this).load(StringUtil.isEmpty(takenInfo.getIcon_vendor_img()) ? "" : takenInfo.getIcon_vendor_img()).into(iconVendorCarInfo);
            // A 350 order whose vendor name matches one specific name shows the appointment card
            // with its status text.
            if (takenInfo.getStatus() == 350) {
                if ("神州".equals(takenInfo.getVendor_name())) {
                    linearCarinfo.setVisibility(View.VISIBLE);
                    linearCarInfoAppoint.setVisibility(View.VISIBLE);
                    linearCarinfoImmediately.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(takenInfo.getStatus_description())) {
                        textViewAppointInfo.setText(takenInfo.getStatus_description());
                    }
                }

            }
        }
    }

    /**
     * Prefix text for vendor types 1 to 4; any other type gives ''.
     */
    private String getVendorName(int type) {
        String vendorName = "";
        switch (type) {
            case 1:
                vendorName = "由滴滴出行";
                break;
            case 2:
                vendorName = "由神州专车";
                break;
            case 3:
                vendorName = "由曹操专车";
                break;
            case 4:
                vendorName = "由嘀嗒出行";
                break;
        }
        return vendorName;
    }

    private void cancelCar(boolean isAgree) {
        // With no order, or no order id, there is nothing to cancel and the screen just resets.
        if (callCarOrder == null) {
            initStatus();
            return;
        } else if (StringUtil.isEmpty(callCarOrder.getOrder_id())) {
            initStatus();
            return;
        }
        flLoading.setVisibility(View.VISIBLE);
        ApiRequestFactory.cancelCar(CarActivity.this, callCarOrder.getOrder_id(), isAgree, new ApiRequestListener<CancelCarInfo>() {
            @Override
            public void onSuccess(CancelCarInfo cancelCarInfo) {
                // Cost 0: the order is marked 610 so no new poll starts, the screen resets, polls
                // stop and the order detail replaces this screen. A nonzero cost shows the
                // server's message, and its negative button cancels again with isAgree true.
                if (cancelCarInfo.getCost() == 0) {
                    canRun = false;
                    secondNum = 0;
                    carNum = 0;
                    callCarOrder.setStatus(610);
                    ToastUtil.show(CarActivity.this, getString(R.string.order_cancel_success));
                    initStatus();
                    if (CarActivity.this.getVisible())
                        hideCarMarker();
                    viewCallCarLineup.setVisibility(View.GONE);
                    viewCallCarTips.setVisibility(View.GONE);

                    Intent intent = new Intent(CarActivity.this, CarOrderDetailActivity.class);
                    startActivity(intent.putExtra("order_id", "" + callCarOrder.getOrder_id()));
                    stopTakenInfo();
                    stopOnGoing();
                    finish();
                } else {
                    String cancelMessage = cancelCarInfo.getMessage();
                    DialogUtil.build2BtnDialog(CarActivity.this, cancelMessage, getString(R.string.wait_wait), getString(R.string.cancel_order), false, new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View view) {

                        }

                        @Override
                        public void onNegativeClick(View view) {
                            cancelCar(true);
                        }
                    }).show();
                }
                flLoading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(long errorCode, String message, String detailMessage) {
                ToastUtil.show(CarActivity.this, message);
                flLoading.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Loads the car insurance types and keeps the first; callCarOrder uses its category code and
     * unit price.
     */
    private void getInsuranceInfo() {
        ApiRequestFactory.getInsuranceTypeList(CarActivity.this, Constants.ProductType.CAR.getCode() + "", System.currentTimeMillis(),
                0.0, new ApiRequestListener<List<Insurance>>() {
                    @Override
                    public void onSuccess(List<Insurance> insurances) {
                        if (!ListUtil.isEmpty(insurances)) {
                            carInsurance = insurances.get(0);
                            if (!TextUtils.isEmpty(carInsurance.getDesc())) {
                            }


                            if (CarActivity.this.carInsurance == null) {
                                CarActivity.this.carInsurance = new Insurance();
                                carInsurance.setUnit_price(1.0);
                                carInsurance.setCategory_code(4);
                            }
                            StringBuilder sb_txt = new StringBuilder();
                            sb_txt.append(carInsurance.getUnit_price()).append("元乘客险");
                        }
                    }


                    @Override
                    public void onFailure(long errorCode, String message, @Nullable String detailMessage) {
                    }


                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 订单超时，询问是否重新叫车
     * */
    private void showOrderTimeoutDialog() {
        // The positive button calls the same order again; the negative one stops waiting and
        // resets the screen.
        DialogUtil.build2BtnDialog(CarActivity.this,
                "订单超时,是否重新叫车", "确定", "取消", false, new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View view) {
                        reCallCar();
                    }

                    @Override
                    public void onNegativeClick(View view) {
                        canRun = false;
                        initStatus();
                    }
                }).show();
    }


    @Override
    public void onBackPressed() {
        // While estimates are shown (status 200), back returns to point picking instead of closing
        // the screen.
        if (currentStatus == 200) {
            initStatus();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Posts notification 101, which reopens CarActivity when tapped. With hasSound, the default
     * sound, vibration and lights are used; without it, sound is off and the vibration pattern is
     * all zeros. The later setSmallIcon call wins, so the small icon is ic_car_use.
     */
    public void notifyCarArrive(TakenInfo takenInfo, String ticker, String title, boolean hasSound) {
        notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(this);
        PendingIntent contentIntent = PendingIntent.getActivity(this,
                0, new Intent(DeviceInfo.getContext(), CarActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                        R.mipmap.ic_launcher))
                .setTicker(ticker)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true).setSmallIcon(R.drawable.ic_car_use);
        if (hasSound) {
            builder.setDefaults(Notification.DEFAULT_ALL);
        } else {
            builder.setSound(null);
            long[] vibrato = {0, 0, 0, 0, 0};
            builder.setVibrate(vibrato);
        }
        if (takenInfo != null) {
            this.takenInfo = takenInfo;
        }

        // The text uses the stored takenInfo, whose driver_info must be set.
        if (this.takenInfo != null)
            builder.setContentText(this.takenInfo.getDriver_info().getDriver_name() + "  " +
                    this.takenInfo.getDriver_info().getDriver_car_type() + "  " +
                    this.takenInfo.getDriver_info().getDriver_card());

        builder.setContentTitle(title);
        final Notification notification = builder.getNotification();
        notificationManager.notify(101, notification);
    }

    /**
     * Removes notification 101; a failure is only printed.
     */
    public void cancelNotify() {
        if (notificationManager == null) notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        try {
            notificationManager.cancel(101);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Plans a driving route from the driver to the pickup (startLocation). With two or more
     * recorded positions, the second-latest one is the start, so the route begins where the last
     * move started; otherwise the given point is used. Results go to onRouteSearchListener.
     */
    private void drawLineDriveToPassenger(LatLng driver) {
        Log.v("car_rote", "+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++" );
        Log.v("car_rote", "+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        Log.v("car_rote", "+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        Log.v("car_rote", (mLatLngsOfPath == null ? 0 : mLatLngsOfPath.size()) + "<<<<<<list--size");

        if (mLatLngsOfPath != null && mLatLngsOfPath.size() > 1) {
            start = new LatLonPoint(mLatLngsOfPath.get(mLatLngsOfPath.size() - 2).latitude, mLatLngsOfPath.get(mLatLngsOfPath.size() - 2).longitude);
        } else {
            start = new LatLonPoint(driver.latitude, driver.longitude);
        }
        end = new LatLonPoint(startLocation.getLat(), startLocation.getLng());
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(onRouteSearchListener);
        //第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null,
                null, "");
        // Driving mode 0, with no waypoints, avoid areas or avoid roads.
        routeSearch.calculateDriveRouteAsyn(query);//开始算路
    }

    /**
     * Joins the polylines of all steps, in order, into one point list; the log line lists them as
     * lng,lat pairs.
     */
    private List<LatLng> readLine(List<DriveStep> steps) {
        List<LatLng> listPoint = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        for (DriveStep driveStep : steps) {
            List<LatLonPoint> latlons = driveStep.getPolyline();
            for (LatLonPoint latlon : latlons) {
                listPoint.add(new LatLng(latlon.getLatitude(), latlon.getLongitude()));
            }
        }
        for (LatLng latLng : listPoint) {
            stringBuilder.append(latLng.longitude + "," + latLng.latitude + ",");
        }
        Log.v("car_rote", stringBuilder.toString() + "\n=========================");
        return listPoint;
    }

    /**
     * Moves the car marker. It finds the route point nearest the latest driver position and takes
     * the route prefix up to that point. When the last move exceeds 20 m, the marker glides along
     * that prefix for 20 s; otherwise it jumps to the latest position.
     */
    public void startMove(List<LatLng> latLngList) {
        float dis = 0;//计算最后两点的距离
        if (mLatLngsOfPath.size() > 1) {
            dis = AMapUtils.calculateLineDistance(mLatLngsOfPath.get(mLatLngsOfPath.size() - 1), mLatLngsOfPath.get(mLatLngsOfPath.size() - 2));
        }

        // Anchored at its centre (0.5, 0.5).
        if (carMarker == null) {
            carMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_car_use)).anchor(0.5f, 0.5f));

        }
        carMarker.showInfoWindow();  //文字

        // One MovingPointOverlay is kept for the marker and reused.
        if (smoothMarker == null) {
            smoothMarker = new MovingPointOverlay(aMap, carMarker);
        }


        int mSubListPostion = 0;//记录当前位置最近的点

        //求最近点
        if (mLatLngsOfPath.size() > 1) {

            // Distance from each route point to the latest driver position, keyed by index. With
            // one or no recorded positions this step is skipped, and the prefix is only the first
            // route point.
            Map<Integer, Float> mListSize = new HashMap<Integer, Float>();
            for (int i = 0; i < latLngList.size(); i++) {
                mListSize.put(i, AMapUtils.calculateLineDistance(latLngList.get(i), mLatLngsOfPath.get(mLatLngsOfPath.size() - 1)));
            }
            // Several indexes can share the minimum; the first one met while iterating the HashMap
            // is taken.
            float minValue = (float) getMinValue(mListSize);
            Log.v("car_rote", minValue + "<<<<<最小距离");

            for (Map.Entry<Integer, Float> entry : mListSize.entrySet()) {
                if (minValue == entry.getValue()) {
                    mSubListPostion = entry.getKey();
                    break;
                }
            }

            Log.v("car_rote", mSubListPostion + "<<<<<subListPostion");
            StringBuilder sb = new StringBuilder();
            for (LatLng latLng : latLngList.subList(0, mSubListPostion + 1)) {
                sb.append(latLng.longitude + "," + latLng.latitude + ",");
            }
            Log.v("car_rote", "最接近点的集合》》》》" + sb.toString() + "\n" + "=========================");
        }


        // subList returns a view, so the set call below also writes into latLngList.
        List<LatLng> list = latLngList.subList(0, mSubListPostion + 1);


        LatLng mStartPoint = list.get(0);

        // The pair gives the index of the polyline point nearest mStartPoint along with that
        // point, and the start point is written over it.
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(list, mStartPoint);
        list.set(pair.first, mStartPoint);

        // The glide path runs from that index to the end of the prefix.
        List<LatLng> pointList = latLngList.subList(pair.first, list.size());


        Log.v("car_rote", list.size() + "<<<pointList---size");


        smoothMarker.setPoints(pointList);//移动路线
        smoothMarker.setTotalDuration(20);//移动时间


        Log.v("car_rote", "俩点间可移动的距离》》》》" + dis);
        // For example, a last move of 35 m glides, while a 12 m move places the marker directly.
        if (dis > 20) {
            Log.v("car_rote", "开始移动");
            smoothMarker.startSmoothMove();
        } else {
            Log.v("car_rote", "展示用车图标");
            carMarker.setPosition(mLatLngsOfPath.get(mLatLngsOfPath.size() - 1));
        }

        Log.v("car_rote", "+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        Log.v("car_rote", "+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        Log.v("car_rote", "+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        Log.v("car_rote", "+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
    }

    /**
     * Returns the smallest value by sorting a copy of the values. A null map gives null, and an
     * empty map throws ArrayIndexOutOfBoundsException.
     */
    public Object getMinValue(Map<Integer, Float> values) {
        if (values == null)
            return null;
        Object[] mapValues = values.values().toArray();
        Arrays.sort(mapValues);
        return mapValues[0]; //Map中的最小值
    }

    /**
     * 动态添加间隔
     *
     * @param str 目标字符串
     * @return 加间隔后的字符串
     */
    private String addBlackSpace(String str) {
        // From API 22 (LOLLIPOP_MR1) the label gets two leading spaces and ' ..' at the end, so
        // 'Gate A' becomes '  Gate A ..'; earlier versions return it unchanged.
        StringBuffer sb = new StringBuffer();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            sb.append("  ").append(str).append(" ..");
        } else {
            sb.append(str);
        }
        return sb.toString();
    }

    /**
     * 检查定位权限，有权限时检查gps开启状态并开始定位
     */
    private void checkGPSState() {
        // Without permission the notice dialog shows and location updates do not start. With
        // permission, GPS being off also shows its dialog, but location updates start either way.
        if (!PhoneStateUtil.isGpsPermision(this)) {
            showLocationAccessNoticeDialog();
        } else {
            if (!PhoneStateUtil.isGpsOpen(this)) {
                showGpsNoOpenDialog();
            }
            startLocation();
        }

    }

    /**
     * 显示GPS未开启dialog
     */
    private void showGpsNoOpenDialog() {
        // A new dialog is built only when none is showing, so repeated resumes do not stack them.
        if (gpsNotOpenDialog == null || !gpsNotOpenDialog.isShowing()) {
            gpsNotOpenDialog = DialogUtil.build2BtnDialog(this, "未开启GPS无法定位您的位置，请开启", "取消", "去开启", true,
                    new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View view) {

                        }

                        @Override
                        public void onNegativeClick(View view) {
                            Intent viewIntent = new Intent(
                                    "android.settings.LOCATION_SOURCE_SETTINGS");
                            startActivityForResult(viewIntent, 0);
                        }
                    });
            gpsNotOpenDialog.show();
        }
    }

    private void showWifiNoOpenDialog() {
        // Either button sets the cancel flag, so the dialog is not shown again for as long as this
        // activity lives.
        if (!isCancelWifiNoOpenDialog && (wifiNoOpenDialog == null || !wifiNoOpenDialog.isShowing())) {
            wifiNoOpenDialog = DialogUtil.build2BtnDialog(this, "当前GPS信号较弱，请开启wifi帮助提升定位准确度，方便司机接到您", "去开启", "取消", true,
                    new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View view) {
                            wifiNoOpenDialog.dismiss();
                            isCancelWifiNoOpenDialog = true;
                            Intent intentToWifi = new Intent(
                                    Settings.ACTION_WIFI_SETTINGS);
                            startActivity(intentToWifi);
                        }

                        @Override
                        public void onNegativeClick(View view) {
                            wifiNoOpenDialog.dismiss();
                            isCancelWifiNoOpenDialog = true;
                        }
                    });
            wifiNoOpenDialog.show();
        }
    }


    private void showLocationAccessNoticeDialog() {
        // The positive button opens settings and closes this screen; the negative one dismisses
        // the dialog for this instance.
        if (!isCancelLocationAccessNoticeDialog && (gpsNotOpenDialog == null || !gpsNotOpenDialog.isShowing())) {
            locationAccessNoticeDialog = DialogUtil.build2BtnDialog(this, "您未开启分贝通的定位权限，请点击权限管理，允许定位权限（不开启可能无法进行定位）", "去开启", "取消", true,
                    new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View view) {
                            isCancelLocationAccessNoticeDialog = true;


                            getAppDetailSettingIntent();

                            finish();
                        }

                        @Override
                        public void onNegativeClick(View view) {
                            locationAccessNoticeDialog.dismiss();
                            isCancelLocationAccessNoticeDialog = true;
                        }
                    });
            locationAccessNoticeDialog.show();
        }
    }

    /**
     * 显示/隐藏 布局
     *
     * @param view 要显示或隐藏的布局
     * @param show 是否显示
     */
    private void showLayout(ViewGroup view, boolean show) {
        // Showing or hiding the picking panel also toggles the service tabs, the recenter button
        // and the slide panel. Showing the estimate panel shows the time row and its divider only
        // for appointments.
        view.setVisibility(show ? View.VISIBLE : View.GONE);

        if (view == linearSetlocation) {
            linearServiceType.setVisibility(show ? View.VISIBLE : View.GONE);
            imgAnimToCurrentPosition.setVisibility(show ? View.VISIBLE : View.GONE);
            slFirstPage.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        if (view == linearPrecall && show) {
            linearSettimePrecall.setVisibility(serviceType == ServiceType.APPOINT ? View.VISIBLE : View.GONE);
            precallLine.setVisibility(serviceType == ServiceType.APPOINT ? View.VISIBLE : View.GONE);
        }
    }


    //判断乘车人保险不全
    private void showInsuranceNotcompleteDialog() {

        // Opens companion editing for the insurance passenger with request code 100, which
        // onActivityResult handles.
        DialogUtil.build2BtnTitleDialog(this,
                getString(R.string.nocomplete_information_insurance),
                getString(R.string.purchase_insurance_needs_fil_insurance_information_improve),
                getString(R.string.cancel),
                getString(R.string.goto_improve),
                true, new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View view) {

                    }

                    @Override
                    public void onNegativeClick(View view) {
                        Intent intent = EditCompanionActivity.newIntent(CarActivity.this,
                                true, 953, Constants.TravelerRole.CAR, currentInsuranceResponse, null, true);
                        startActivityForResult(intent, 100);
                    }
                }).show();
    }


    /**
     * Vendor adapter callback: opens the tip list with every amount, and does not send the tip to
     * the server.
     */
    @Override
    public void showTipList() {
        showTipListDialog(false);
    }

    /**
     * Tip picker. Opened from the tip bar during waiting (isIndicator), it offers only amounts not
     * below the current tip, so a tip of 5 with options 0, 5 and 10 gives 5 and 10; otherwise it
     * offers every option. Confirming writes the tip to every price item, stores it and updates
     * the bar, and in indicator mode also sends it for the current order. The tip string must be
     * an integer.
     */
    private void showTipListDialog(boolean isIndicator) {
        if (mTipsListModel == null) {
            return;
        }

        List<Integer> mListdata = new ArrayList<>();
        for (int i = 0; i < mTipsListModel.getList().size(); i++) {
            if (tips <= mTipsListModel.getList().get(i)) {
                mListdata.add(mTipsListModel.getList().get(i));
            }
        }

        TipListDialog tipListDialog = new TipListDialog(this);
        tipListDialog.setCancelable(true);
        if (isIndicator) {
            tipListDialog.setTipData(mListdata, tips > 0);
        } else {
            tipListDialog.setTipData(mTipsListModel.getList(), false);
        }

        tipListDialog.setConfirmTipsListener(new TipListDialog.confirmTipsListener() {
            @Override
            public void confirm(String tip) {
                //设置小费
                for (PreCarEstimateResult.PriceInfoBean bean : preCarTypeList) {
                    for (PreCarEstimateResult.PriceInfoBean.PriceListBean price : bean.getPrice_list()) {
                        price.setTip(tip);
                    }
                }
                mCarVendorAdapter.notifyDataSetChanged();
                mCarAllTypeAdapter.notifyDataSetChanged();

                tips = Integer.parseInt(tip);

                initTipLayout(Integer.parseInt(tip));
                if (isIndicator) {
                    sendAddTip(tip);
                }
                tipListDialog.dismiss();
            }
        });
        tipListDialog.show();
    }

    /**
     * 等待上车中的加小费
     *
     * @param tip 小费金额
     */
    private void sendAddTip(String tip) {
        // Sent only when an order id exists; a failure is shown as a toast.
        if (callCarOrder != null && !StringUtil.isEmpty(callCarOrder.getOrder_id())) {
            ApiRequestFactory.requestAddTip(this, callCarOrder.getOrder_id(), tip, new ApiRequestListener<BaseBean>() {
                @Override
                public void onSuccess(BaseBean response) {
                }

                @Override
                public void onFailure(long errorCode, String msg, @Nullable String exception) {
                    ToastUtil.show(CarActivity.this, msg);

                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    /**
     * Zero shows the add prompt and hides the amount; any other value is shown as the amount
     * already added.
     */
    private void initTipLayout(int tip) {
        if (tip == 0) {
            tvTipMessage.setText("添加调度费");
            tvTipUnit.setVisibility(View.GONE);
            tvTips.setVisibility(View.GONE);
        } else {
            tvTipUnit.setVisibility(View.VISIBLE);
            tvTips.setVisibility(View.VISIBLE);
            tvTipMessage.setText("已加调度费");
            tvTips.setText(String.valueOf(tip));
        }
    }


    /**
     * Callback from the all-types adapter; behaves the same as showTipList.
     */
    @Override
    public void showAllCarTip() {
        showTipListDialog(false);
    }

    /**
     * Booking types. The ordinal is sent as the request type (IMMEDIATELY 0, APPOINT 1,
     * AIRPORT_PICKUP 2, AIRPORT_DROPOFF 3), so reordering the constants changes what the server
     * receives.
     */
    public enum ServiceType {
        IMMEDIATELY, APPOINT, AIRPORT_PICKUP, AIRPORT_DROPOFF
    }
}
