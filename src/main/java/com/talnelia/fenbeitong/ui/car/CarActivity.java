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

/**
 * Single screen for the car-hailing flow. It registers itself as the listener for location fixes,
 * map camera and info-window events, time picking and vendor choice, so all of those callbacks
 * arrive on this one instance and share its fields.
 */
public class CarActivity extends BaseActivity implements AMapLocationListener, AMap.OnCameraChangeListener, AMap.OnInfoWindowClickListener, AMap.OnMyLocationChangeListener,
        TimePickerUtil.OnTimeSelectListener, CarAllTypeAdapter.AllCarVendorListener, CarVendorAdapter.CarVendorListener {

    /**
     * Inner rather than static, so it can reach the activity's resources for the route colour.
     * Each instance therefore holds a reference to the activity for as long as the overlay is
     * kept.
     */
    private class NewDrivingRouteOverlay extends DrivingRouteOverlay {

        public NewDrivingRouteOverlay(Context context, AMap amap, DrivePath drivePath, LatLonPoint latLonPoint, LatLonPoint latLonPoint1, List<LatLonPoint> list) {
            super(context, amap, drivePath, latLonPoint, latLonPoint1, list);
        }

        @Override
        protected int getDriveColor() {
            // The colour is read from the activity's resources on every call, so a resource change
            // takes effect without touching the parent overlay.
            return CarActivity.this.getResources().getColor(R.color.color_33BB6A);
        }
    }

    /**
     * POI type names are joined with "|". The second literal must keep its leading "|": without it
     * "机场出发/到达" and "火车站" would merge into one name that matches nothing.
     */
    public static final String GAODE_QUERY = "通行设施|地名地址信息|政府机构及社会团体|楼宇|产业园区|风景名胜|机场出发/到达" +
            "|火车站|港口码头|长途汽车站|地铁站|轻轨站|公交车站";
    /**
     * Activity request codes run from 101 to 110. They must stay distinct because results are told
     * apart only by this number, and a new code needs a value not already used here.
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
     * Not final, so any assignment replaces the value for every instance and every later reader in
     * the process.
     */
    public static double CAR_MAXIMUM_AMOUNT = 60.0D;
    /**
     * Intent extra keys. The sender and this screen must use the same strings, or the value is
     * simply not found.
     */
    public static final String EXTRA_KEY_CITY = "extra_key_city";
    public static final String EXTRA_KEY_ADDRESS = "extra_key_address";
    public static final String EXTRA_KEY_IS_FROM_HOTEL = "extra_key_is_from_hotel";
    public static final String EXTRA_KEY_IS_FROM_ORDER_DETAIL = "extra_key_is_from_order_detail";

    private OperationInfo info;//配置返回的Bean
    private LocationManager locationManager;

    //系统通知
    private final int CAR_NOTIFICATION_ID;
    /**
     * Blank finals, together with the notification id above. Each must be assigned exactly once in
     * every constructor or the class does not compile.
     */
    private final int TAXICODE;//计程车标识
    private NotificationManager notificationManager;

    //文字提示
    @Bind(R.id.text_destination)
    TextView textDestination;
    /**
     * ButterKnife bindings stay package-private because the generated binder assigns them
     * directly. Making one private breaks the build.
     */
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
    /**
     * AMap's MapView only works when the activity's lifecycle calls are forwarded to it.
     */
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
    @Bind(R.id.view_call_car_lineup)
    CallCarLineupInfoView viewCallCarLineup;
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
    @Bind(R.id.weak_signal_tips)
    TextView weakSignalTips;
    private CarVendorAdapter mCarVendorAdapter;
    private CarForWaittingAdapter mCarForWaittingAdapter;
    private CarTypeAdapter mCarTypeAdapter;
    private Button btn_next;
    private View contentView;

    //地图相关

    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    /**
     * This is the car model's Location, not Android's, because that is the one imported.
     */
    private Location startLocation;
    private Location destinationLocation;
    Location aboardLocation;
    private Location lockAboardLocation;
    /**
     * Fully qualified because the simple name Location already refers to the car model class.
     */
    private android.location.Location mineLocation;

    private Marker destinationLocationMarker;
    Marker aboardLocationMarker;
    private Marker carMarker;
    private Marker preCarMarker;
    private Marker mLocationMarker;
    /**
     * AMap's text overlay type, from the maps model package.
     */
    private Text destinationLocationText;
    private Text aboardLocationText;
    private LinearLayout custInfowindow;
    private LinearLayout carMarkInfowindow;
    private LinearLayout preCarInfowindow;
    private TextView distance;
    private TextView waitingTime;
    private TextView waitingTime4Carmark;
    private TextView precarTip;

    private int currentStatus = 100;
    private int othersDisplayLevel = 0;
    /**
     * Computed once, in declaration order, when the instance is built: with othersDisplayLevel at
     * 0 this is 100. Later changes to othersDisplayLevel do not update it. It must stay declared
     * after that field, since a forward reference will not compile.
     */
    private int locationDisplayLevel = othersDisplayLevel + 100;
    private ArrayList<PassengerResponse> passengerList;
    private boolean isNoNeedCameraChange = false;
    private boolean isSelectInsurance = false;
    /**
     * Starts as an empty list, never null. passengerList above has no initializer and is null
     * until assigned.
     */
    private ArrayList<PassengerResponse> insurancePassengerList = new ArrayList<PassengerResponse>();
    //定位
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * LatLonPoint belongs to AMap's search services, while LatLng below belongs to the map API.
     * Coordinates must be converted when passing between route search and drawing.
     */
    private LatLonPoint start, end;
    private Disposable onGoingDisposable;
    private Disposable takenInfoDisposable;
    private LatLng latLngLocation;
    private boolean has_person;
    private int carNum;
    private long erroCode;
    private String erroMessage;
    private CallCarOrder callCarOrder;
    private String bookTime;
    private TakenInfo takenInfo;
    /**
     * One builder for the activity's lifetime. Earlier text stays in it unless its length is reset
     * before reuse.
     */
    private StringBuilder builder = new StringBuilder();
    private List<PreCarEstimateResult.PriceInfoBean.PriceListBean> callCarList;
    private TipsListModel mTipsListModel;
    private String distance4CarMark;
    private String duration4CarMark;
    private List<CarTypeAllModel> mCarTypeAllModelList;
    private String allCallCarName;
    private RecyclerView allCarTypeListView;
    private CarAllTypeAdapter mCarAllTypeAdapter;
    private List<PreCarEstimateResult.PriceInfoBean.PriceListBean> mVendorChooseList;
    private MovingPointOverlay smoothMarker;
    /**
     * Empty rather than null, so string use before a price arrives does not hit null.
     */
    private String couponPrice = "";
    String snippet = "00:00";
    private double minPrice;
    private double maxPrice;
    private double angleDeg;
    private int duration;
    private LatLng currentDriverLatLng;
    private PreCarEstimateResult mPreCarEstimateResult;
    private List<PreCarEstimateResult.PriceInfoBean> preCarTypeList;
    private int exceedBuyType;
    private Remark remarkExceed;
    private List<CustomFieldResult> customFieldList;
    private com.bigkoo.pickerview.OptionsPickerView pvOptions;
    boolean isFromHotel;
    String hotelCity;
    String hotelAddress;
    private GeocodeSearch locationSearch;
    RouteSearch routeSearch;
    boolean canRun = true;
    private boolean autoMoveCamera = false;
    boolean isFirst;
    private boolean isWaiting, isPersonPay;
    private boolean isFromOrderDetail;
    private RouteSearch.OnRouteSearchListener onRouteSearchListener;
    private NewDrivingRouteOverlay drivingRouteOverlay;
    boolean isAllowShuttle;
    private boolean part_order_sumbit, personalpay_sumbit;
    private Remark remark;
    private List<MultipleListBean> mMultipleList;
    private LinearLayout llCloseCarChoose;
    private CostAttribution costAttribution;
    private int show_plan_path;
    private ServiceType serviceType;
    private boolean mNeedFillReason;
    private boolean isGoingForDida;
    private Insurance carInsurance;
    private String tipping_enable;
    private int carCode;
    private int tips;
    private int carTypePos;
    private int multiple_flag;
    private int economicsPos;
    private int currentVendorId;
    private int vendorIndex;
    private List<LatLng> mLatLngsOfPath;
    private double fbbBalance;
    private PassengerResponse currentPassengerResponse;
    private PassengerResponse currentInsuranceResponse;
    private boolean excBudget;
    private boolean isExceed;
    private Dialog gpsNotOpenDialog;
    private Dialog wifiNoOpenDialog;
    private Dialog locationAccessNoticeDialog;
    private GpsStatus.Listener statusListener;
    private boolean isShowMark;
    private boolean isCancalDrawLineDriveToPassenger;
    private TextView textViewLine1, textViewLine2;
    AMap.InfoWindowAdapter infoWindowAdapter;
    private boolean isCameraMove;
    private boolean isCancelWifiNoOpenDialog;
    private boolean isCancelLocationAccessNoticeDialog;
    boolean isPauseMap;
    private String phoneNumber;
    int ordertype;
    int secondNum;
    /**
     * A java.util.TimerTask can be scheduled only once, and a cancelled Timer cannot take new
     * tasks. Each restart needs fresh instances.
     */
    Timer timer;
    TimerTask timerTask;

    int carMultipleNum;
    private String bootomImgUrl;

    /**
     * Each constant is a distinct service mode. A new constant has to be handled wherever this
     * type is switched on.
     */
    public enum ServiceType {
        IMMEDIATELY, APPOINT, AIRPORT_PICKUP, AIRPORT_DROPOFF
    }
}
