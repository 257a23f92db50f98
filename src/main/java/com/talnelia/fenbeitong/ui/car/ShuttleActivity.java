/*
 * Runs the screen for booking a car to or from an airport: pickup goes from a flight's arrival
 * terminal to a chosen address, drop-off goes from a chosen address to an airport terminal. The
 * isPickUp flag decides which pair of endpoints is used. For pickup that is pickUpAriport and
 * destinationLocation; for drop-off it is departureLocation and sendAriport. Inputs arrive from
 * intent extras, picker callbacks, the airport dialog and child activities via onActivityResult,
 * and nearly every change ends in checkAndGetCost. checkAndGetCost asks preCostDataReady whether
 * all fields for the current mode are set, then requests a price estimate whose car types fill the
 * ViewPager. The call button runs callCarOrder, which checks required custom fields, builds and
 * submits a CarOrderRequest, and passes known error codes to callCarError for follow-up dialogs.
 */
package com.talnelia.fenbeitong.ui.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.TimePickerUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.api.BusinessApi;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.car.adapter.PreCarTypeViewPagerAdapter;
import com.talnelia.fenbeitong.ui.car.model.CallCarOrder;
import com.talnelia.fenbeitong.ui.car.model.CarInfoList;
import com.talnelia.fenbeitong.ui.car.model.CarOrderRequest;
import com.talnelia.fenbeitong.ui.car.model.FlightInfoBean;
import com.talnelia.fenbeitong.ui.car.model.Location;
import com.talnelia.fenbeitong.ui.car.model.Passenger;
import com.talnelia.fenbeitong.ui.car.model.PreCarEstimateResult;
import com.talnelia.fenbeitong.ui.car.model.ShuttleAirport;
import com.talnelia.fenbeitong.ui.car.other.AirportSelectDialog;
import com.talnelia.fenbeitong.ui.car.other.CarTypePageTransformer;
import com.talnelia.fenbeitong.ui.citylist.FenbeiCityList;
import com.talnelia.fenbeitong.ui.citylist.model.CityModel;
import com.talnelia.fenbeitong.ui.citylist.model.CityType;
import com.talnelia.fenbeitong.ui.citylist.model.FenbeiCity;
import com.talnelia.fenbeitong.ui.citylist.model.FenbeiCityResult;
import com.talnelia.fenbeitong.ui.costcenter.ChooseCostCenterDialg;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldResult;
import com.talnelia.fenbeitong.ui.insurance.model.Insurance;
import com.talnelia.fenbeitong.ui.organization.model.CostAttribution;
import com.talnelia.fenbeitong.ui.organization.model.CostCenterItem;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.remark.RemarkActivity;
import com.talnelia.fenbeitong.ui.remark.model.Remark;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.SwipeRefreshLayoutWithListView;

import io.reactivex.Observable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

/**
 * Implements the delay-time, appointment-time and airport-selection callbacks so that the pickers
 * and AirportSelectDialog report straight back into this activity's shared fields.
 */
public class ShuttleActivity extends BaseShuttleActivity implements SwipeRefreshLayout.OnRefreshListener, TimePickerUtil.OnDelayTimeSelectListener, TimePickerUtil.OnTimeSelectListener, AirportSelectDialog.OnAirportSelectListener {
    /**
     * Public, unlike the other request codes; a result with this code is fed into the already open
     * airportSelectDialog instead of creating a new one.
     */
    public static final int REQUEST_CITY_DIALOG = 103;
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them, alongside the
     * literal codes 304 and 305 for cost attribution results.
     */
    private static final int REQUEST_FLIGHT = 101;
    private static final int REQUEST_CITY = 102;
    private static final int REQUEST_REMARK = 105;
    private static final int REQUEST_EXCEED = 107;
    private static final int REQUEST_PASSENGER = 108;
    private static final int REQUEST_INSURANCE = 109;

    /**
     * Results for these two codes carry a Location under the key "location" for the drop-off start
     * and pickup end respectively.
     */
    private static final int REQUEST_DEPARTURE_LOCATION = 120;
    private static final int REQUEST_DESTINATION_LOCATION = 121;

    /**
     * Extra keys written by actIntent and read back in initArgs; renaming one side silently drops
     * the value on the other.
     */
    private static final String KEY_IS_FROM_ORDER_DETAIL = "is_from_order_detail";
    private static final String KEY_SHUTTLE_IS_PICKUP = "key_shuttle_is_pickup";
    private static final String KEY_SHUTTLE_CITY_ID = "shuttle_city_id";
    private static final String KEY_TTERMINAL_CODE = "terminal_code";
    private static final String KEY_CITY_CODE = "cityCode";

    /**
     * true selects pickup (estimate and order type "2"), false selects drop-off (type "3");
     * switchType, preCostDataReady, getCost and callCarOrder all branch on it.
     */
    private boolean isPickUp = true;
    @Bind(R.id.text_passenger_phone)
    TextView textPassengerPhone;
    @Bind(R.id.rel_actionbar)
    RelativeLayout relActicon;
    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.actionbar_title_include)
    TextView actionbarTitleInclude;
    @Bind(R.id.actionbar_back_include)
    ImageButton actionbarBackInclude;
    @Bind(R.id.rel_actionbar_include)
    RelativeLayout relActionbarInclude;
    /**
     * When true the screen shows the alternate action bar and, after a successful order, opens
     * CarActivity instead of returning a result.
     */
    private boolean isFromOrderDetail;
    @Bind(R.id.linear_departure_time_delay)
    LinearLayout linearDepartureTimeDelay;
    /**
     * Added to the flight arrival time to get the pickup time, e.g. arrival 21:50:00 plus the
     * default 30 gives 22:20:00; a value of 0 makes preCostDataReady fail.
     */
    private int departureDelayTime = 30;//航班到达后的用车延迟时间（分钟）
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayoutWithListView swipeRefreshLayout;
    @Bind(R.id.progressbar_estimate)
    ProgressBar progressbarEstimate;
    @Bind(R.id.linear_flight_number)
    LinearLayout linearFlightNumber;
    @Bind(R.id.text_departure_time)
    TextView textDepartureTime;
    /**
     * Kept as a field so a REQUEST_CITY_DIALOG result can push the newly picked city into the
     * dialog that is still showing.
     */
    private AirportSelectDialog airportSelectDialog;
    @Bind(R.id.text_fight_number)
    TextView textFlightNumber;
    @Bind(R.id.text_vendor_name)
    TextView textVendorName;
    @Bind(R.id.text_fight_arr_time_tips)
    TextView textFightArrTimeTips;
    /**
     * Pickup start point, filled from flight data or from onAirportSelect; null blocks estimating
     * in pickup mode.
     */
    private ShuttleAirport pickUpAriport;
    @Bind(R.id.text_departure_time_delay)
    TextView textDepartureTimeDelay;
    @Bind(R.id.text_departure_location)
    TextView textDepartureLocation;
    @Bind(R.id.text_destination_location)
    TextView textDestinationLocation;
    @Bind(R.id.text_estimate_notice)
    TextView textEstimateNotice;
    /**
     * Pickup end point, set only from a REQUEST_DESTINATION_LOCATION result.
     */
    private Location destinationLocation;
    /**
     * Drop-off start point, set only from a REQUEST_DEPARTURE_LOCATION result.
     */
    private Location departureLocation;
    @Bind(R.id.viewpager_cartype)
    ViewPager viewpagerCartype;
    /**
     * Holds the same list object as preCarTypeList, so every change to that list must be followed
     * by notifyDataSetChanged to keep the pages in step.
     */
    private PreCarTypeViewPagerAdapter mPreCarTypeViewPagerAdapter;
    @Bind(R.id.btn_call)
    Button btnCall;
    /**
     * Chosen rider; while null, callCarOrder orders for the logged-in user taken from UserPrefs.
     */
    private Passenger passenger;
    @Bind(R.id.text_remark)
    TextView textRemark;
    /**
     * Note from RemarkActivity; replaced only when a returned remark has a non-empty reason.
     */
    private Remark remark;

    
    @Bind(R.id.text_insurance_desc)
    TextView textInsuranceDesc;
    @Bind(R.id.text_insurance_name)
    TextView textInsuranceName;
    
    @Bind(R.id.text_cost)
    TextView textCost;
    /**
     * Cost owner sent with the order; restored from the "car_cost_center" cache in initData or
     * built from the 304/305 results, and callCarOrder refuses to submit while it is null.
     */
    private CostAttribution costAttribution;
    /**
     * Start time string "yyyy-MM-dd HH:mm:ss": the flight arrival time in pickup mode, or date
     * plus time from onTimeSelect in drop-off mode.
     */
    private String departureTime;
    private String flightNo;
    private String cityId;
    private String cityCode;
    private String terminal_code;
    /**
     * Flight date; formatted for the flight lookup and sent as flight_date in pickup mode.
     */
    private Calendar flightCalendar;

    /**
     * Packs all launch arguments; the Calendar goes in as a Serializable and is cast back in
     * initArgs and setFightInfo(Intent).
     */
    public static Intent actIntent(Context mContext, Calendar calendar, String flightNo, boolean isPickUp, String
            cityID, boolean isFromOrderDetail, String terminalCode, String cityCode) {

        Intent intent = new Intent(mContext, ShuttleActivity.class);
        intent.putExtra("pickup_date", calendar);
        intent.putExtra("pickup_flight_no", flightNo);
        intent.putExtra(KEY_SHUTTLE_IS_PICKUP, isPickUp);
        intent.putExtra(KEY_SHUTTLE_CITY_ID, cityID);
        intent.putExtra(KEY_IS_FROM_ORDER_DETAIL, isFromOrderDetail);
        intent.putExtra(KEY_TTERMINAL_CODE, terminalCode);
        intent.putExtra(KEY_CITY_CODE, cityCode);
        return intent;
    }


    private List<CustomFieldResult> customFieldList;
    /**
     * Company custom fields, taken from the launching intent or fetched by getCustomField; entries
     * with intVal1 of 99 are treated as the reason field and skipped when building remarks.
     */
    private ArrayList<CustomFieldResult> customFieldResultArrayList;
    /**
     * Set from the isChecked flag of the "order_reason_car" field; when true and no remark exists,
     * callCarOrder reports the reason as missing.
     */
    private boolean mNeedFillReason;
    @Bind(R.id.view_line_pickup)
    View viewLinePickup;
    @Bind(R.id.view_line_dropoff)
    View viewLineDropoff;
    @Bind(R.id.text_pickup)
    TextView textPickup;
    @Bind(R.id.text_dropoff)
    TextView textDropoff;

    /**
     * City used for airport lookup and passed by name to the estimate; in pickup mode it comes
     * from the flight's first arrival area.
     */
    private FenbeiCity departureCity;

    /**
     * Car types currently shown in the ViewPager; viewPagerIndex indexes this list.
     */
    private List<PreCarEstimateResult.PriceInfoBean> preCarTypeList;
    /**
     * Index into a car type's price list for the vendor name; it is only ever set to 0 here.
     */
    private int vendorIndex;
    /**
     * Page chosen by the user, updated in onPageSelected; callCarOrder uses it to pick the car
     * type from mPreCarEstimateResult.
     */
    private int viewPagerIndex;

    /**
     * Built once on first use and then reused by later taps.
     */
    private OptionsPickerView delayTimePv;

    /**
     * Becomes true after an over-standard reason is given; the 100011 retry in callCarError
     * resubmits with this flag.
     */
    private boolean isExceed;
    /**
     * Reason entered for an over-standard order; read into exceed_info only when callCarOrder is
     * called with isExceed true.
     */
    private Remark remarkExceed;

    private ArrayList<PassengerResponse> insurancePassengerList;
    /**
     * Created lazily in callCarOrder with unit price 1 and category 4 the first time insured
     * passengers are present.
     */
    private Insurance carInsurance;

    /**
     * Last estimate with a non-empty price list; callCarOrder takes the selected car type, vendor
     * price and city area from it.
     */
    private PreCarEstimateResult mPreCarEstimateResult;


    /**
     * Coordinates as strings, written by getCost and copied into the CallCarOrder result on
     * success.
     */
    private String detLat;
    private String detLng;
    private String dptLat;
    private String dptLng;
    private String couponPrice = "";

    private ShuttleAirport sendAriport;
    /**
     * Per-mode copies of the last estimate, so switchType can show the previous car types at once
     * before a new estimate returns.
     */
    private List<PreCarEstimateResult.PriceInfoBean> pickUpCarTypeList = new ArrayList<>();
    private List<PreCarEstimateResult.PriceInfoBean> sendPersonTypeList = new ArrayList<>();
    /**
     * Collects names of required custom fields that are still empty; reused across calls and
     * cleared at the start of each check.
     */
    private StringBuilder builder = new StringBuilder();

    private FlightInfoBean flightInfoBean;
    /**
     * Order matters: views must be bound before initArgs touches them, and initArgs must set
     * isPickUp and isFromOrderDetail before initView branches on them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shuttle);
        ButterKnife.bind(this);

        initArgs();
        initSwipeRefreshLayout();
        initView();
        initData();

    }

    /**
     * Resets page indices, copies launch extras into fields, fetches custom fields when none were
     * passed, and swaps to the alternate action bar for the order-detail entry.
     */
    private void initArgs() {
        viewPagerIndex = 0;
        vendorIndex = 0;
        flightCalendar = (Calendar) getIntent().getSerializableExtra("pickup_date");
        flightNo = getIntent().getStringExtra("pickup_flight_no");//获取上一步传进来的值
        terminal_code = getIntent().getStringExtra(KEY_TTERMINAL_CODE);
        cityId = getIntent().getStringExtra(KEY_SHUTTLE_CITY_ID);
        cityCode = getIntent().getStringExtra(KEY_CITY_CODE);
        isPickUp = getIntent().getBooleanExtra(KEY_SHUTTLE_IS_PICKUP, true);
        isFromOrderDetail = getIntent().getBooleanExtra(KEY_IS_FROM_ORDER_DETAIL, false);
        customFieldResultArrayList = getIntent().getParcelableArrayListExtra("extra_custom_fields");
        // The fetch is asynchronous; updateRemrk below runs on the possibly empty intent list, and
        // getCustomField calls it again when data arrives.
        if (ListUtil.isEmpty(customFieldResultArrayList)) {
            getCustomField();
        }
        updateRemrk(customFieldResultArrayList);
        if (isFromOrderDetail) {
            relActicon.setVisibility(View.GONE);
            relActionbarInclude.setVisibility(View.VISIBLE);
            if (isPickUp) {
                actionbarTitleInclude.setText("");
            } else {
                actionbarTitleInclude.setText("");
            }
        }

    }

    /**
     * The refresh layout only serves as a loading spinner driven by startRefresh and stopRefresh;
     * initView turns off the pull gesture.
     */
    protected void initSwipeRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.white));
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.c002));
    }

    /**
     * Checks a cost attribution cached by a previous order with the server; on success its name
     * and category are refreshed and it becomes the current one, on failure the cache entry is
     * deleted so it is not offered again.
     */
    private void initData() {
        if(ACache.get(DeviceInfo.getContext()).getAsObject("car_cost_center")!=null) {
           CostAttribution costCenter = (CostAttribution) ACache.get(DeviceInfo.getContext()).getAsObject("car_cost_center");
            ApiRequestFactory.judgeCostCenter(this, costCenter.getCategory(), costCenter.getId(), new ApiRequestListener<CostAttribution>() {
                @Override
                public void onSuccess(CostAttribution result) {
                    textCost.setText(result.getName());
                    costCenter.setCategory(result.getCategory());
                    costCenter.setName(result.getName());

                    costAttribution = costCenter;
                }

                @Override
                public void onFailure(long errorCode, String message, @Nullable String detail) {
                    ACache.get(DeviceInfo.getContext()).remove("car_cost_center");

                }

                @Override
                public void onFinish() {

                }
            });
        }

    }

    /**
     * Only the order-detail entry preloads data: pickup looks up the flight, drop-off switches
     * mode and resolves the airport from cityId, cityCode and terminal_code.
     */
    private void initView() {
        swipeRefreshLayout.setEnabled(false);
        if (isFromOrderDetail) {
            if (isPickUp) {
                getFlidhtData();
            } else {
                switchType(false);
                getSendAirplanData();
                // departureLocation is still null at this point, so this leaves btnCall disabled
                // until the user picks the start address.
                checkAndGetCost();
            }
        }
        // Shows a flight number passed in the intent right away, before any flight lookup
        // completes.
        if (!StringUtil.isEmpty(flightNo)) {
            textFlightNumber.setText(flightNo);
            textFlightNumber.setTextColor(getResources().getColor(R.color.c004));
        }


        // Creates preCarTypeList and the adapter; the flight lookup callbacks above use them, and
        // they only run after this line because the requests are asynchronous.
        initCarTypeViewpager();
    }

    //送机请求，根据城市加载机场及航站楼
    public void getSendAirplanData() {
        // Loads the airports for cityId and keeps the one whose code equals cityCode and whose
        // terminal equals terminal_code; with several matches the last wins, and with none an
        // empty ShuttleAirport is kept and its name shown.
        BusinessApi.getAirportList(cityId).compose(bindToLifecycle())
                .doOnSubscribe((b1) -> startRefresh())
                .doFinally(() -> stopRefresh())
                .subscribe(result -> {
                    ShuttleAirport shuttleAirport = new ShuttleAirport();
                    for (ShuttleAirport share:result.getAirport_list()){
                        if(share.getCode().equals(cityCode) && share.getTerminal_code().equals(terminal_code)){   //对比机场和航站楼代码，一致的作为送机机场
                            shuttleAirport = share;
                        }
                    }
                    sendAriport = shuttleAirport;
                    // departureCity is resolved in a separate request; the airport text is set
                    // right after this call, before that request returns.
                    getSendAirlineCitty();
                    textDestinationLocation.setText(shuttleAirport.getName());
                    textDestinationLocation.setTextColor(getResources().getColor(R.color.c004));
                },throwable -> {
                    ToastUtil.show(this, throwable.getMessage());
                });
    }

    //给出发城市赋值
    private void getSendAirlineCitty(){
        // Fetches the city list only for its side effect: the entry whose area equals cityId
        // becomes departureCity. The built FenbeiCityResult is returned empty and ignored, and the
        // request stops if the activity pauses.
        BusinessApi.getAirportCityList() //从接口取到的数据找出与上一页传进来的城市id相同的数据
                .compose(bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.PAUSE))
                .compose(bindToLifecycle())
                .map(result -> {
                    List<CityModel> model = result.getCity_list();//获取城市列表
                    result.getHot_city_list();//获取热点城市
                    FenbeiCityResult fenbeiCityResult = new FenbeiCityResult();
                    List<FenbeiCity> cityModels = new ArrayList<>(); //新建一个list数组
                    for (CityModel cityModel: model){
                        // The numeric area is turned into a string so it can be compared with
                        // cityId below.
                        FenbeiCity fenbeiCity = new FenbeiCity(cityModel.getName(),cityModel.getArea()+"",cityModel.getPinyin());
                        if(fenbeiCity.getCity_code().equals(cityId)){
                            departureCity =  fenbeiCity;
                        }
                        cityModels.add(fenbeiCity);
                    }
                    return fenbeiCityResult;
                })
                .subscribe(fenbeiCityResult -> {
                }, throwable -> {
                    ToastUtil.show(this, throwable.getMessage());
                });
    }

    /**
     * Requests flight data by number and date, formatted as yyyy-MM-dd in GMT+8, showing the
     * spinner while it runs; errors are dropped without a message. flightCalendar must have come
     * in through the intent.
     */
    private void getFlidhtData() {
        //航班数据从航班接口获取
        SimpleDateFormat dateFormat =  DateUtil.getGMT8DateFormat("yyyy-MM-dd");
        Date date =  flightCalendar.getTime();
        BusinessApi.getFlightInfo(this,flightNo,dateFormat.format(date)).compose(bindToLifecycle())
                .doOnSubscribe((b1) -> startRefresh())
                .doFinally(() -> stopRefresh()).subscribe(flightInfoBeans -> {
            //获取航班数据
            // 成功后调用setFightInfo接口，设置航班数据
            setFightInfo(flightInfoBeans);
        },(ignored)->{

        });

    }

    //对于航班数据的赋值
    private void setFightInfo(ArrayList<FlightInfoBean> flightInfoBeans) {
        // Uses the first returned flight only when it has non-zero terminal coordinates and a
        // terminal name; otherwise flightInfoBean keeps what it held before, and the check below
        // runs on that.
        if(flightInfoBeans.get(0).getArr_terminal_lat() != 0 && flightInfoBeans.get(0).getArr_terminal_lng() != 0
                && !TextUtils.isEmpty(flightInfoBeans.get(0).getArr_terminal_name())) {
            flightInfoBean = flightInfoBeans.get(0);//这里取第一条航班数据
        }

        if(flightInfoBean!=null && !TextUtils.isEmpty(flightInfoBean.getArr_terminal_name())) {

            // The arrival terminal becomes the visible start point, and its arrival time becomes
            // departureTime, the base for the delay calculation.
            textDepartureLocation.setText(flightInfoBean.getArr_terminal_name());//出发地址
            textDepartureLocation.setTextColor(getResources().getColor(R.color.c004));

            departureTime = flightInfoBean.getArr_time();//更新时间
            String arr_times = flightInfoBeans.get(0).getArr_time();//获取返回数据的预计到达时间赋值给textFightArrTimeTips
            StringBuffer stringBuffer = new StringBuffer();//创建可变字符串对象变量
            // The tip reads as month-day, weekday in parentheses, then HH:mm; if the HH:mm
            // conversion throws, the time part is left off.
            Calendar calendar = DateUtil.getCalFromYYYY_MM_DD_HH_MM_SS(arr_times); //解析到达时间
            String str = DateUtil.getMMDDCHDate(calendar) + "  (" + DateUtil.getWeek(calendar.getTimeInMillis()) + ") ";//月日 (星期)
            try {
                stringBuffer.append(DateUtil.getTimeStampHHMM(arr_times)); //转时间格式
            }catch (Exception e){
                e.printStackTrace();
            }

            textFightArrTimeTips.setText(str+stringBuffer.toString()+"");
            // Created even when no area info exists; its city code then stays empty, and the
            // departure-location click falls back to the city list for that case.
            departureCity = new FenbeiCity();
            if (flightInfoBean.getArr_fb_area_infos() != null && !flightInfoBean.getArr_fb_area_infos().isEmpty()) {
                departureCity.setCity_name(flightInfoBean.getArr_fb_area_infos().get(0).getFb_area_name());//城市名字
                departureCity.setCity_code(flightInfoBean.getArr_fb_area_infos().get(0).getFb_area_code());//城市代码
            }
            //判断是否为接机
            if (isPickUp) {
                pickUpAriport = new ShuttleAirport();
                pickUpAriport.setName(flightInfoBean.getArr_terminal_name());//出发机场
                pickUpAriport.setLat(flightInfoBean.getArr_terminal_lat());//纬度
                pickUpAriport.setLng(flightInfoBean.getArr_terminal_lng());//经度
                pickUpAriport.setCode(flightInfoBean.getArr_airport());  //机场代码
                pickUpAriport.setTerminal_code(flightInfoBean.getArr_terminal());  //航站楼
            } else {
                sendAriport = new ShuttleAirport();
                sendAriport.setName(flightInfoBean.getArr_terminal_name());//出发机场
                sendAriport.setLat(flightInfoBean.getArr_terminal_lat());//纬度
                sendAriport.setLng(flightInfoBean.getArr_terminal_lng());//经度
                sendAriport.setCode(flightInfoBean.getArr_airport());  //机场代码
                sendAriport.setTerminal_code(flightInfoBean.getArr_terminal());  //航站楼
            }

        }else{
            // Without a valid flight every endpoint and shown car type is cleared, so
            // preCostDataReady fails and btnCall is disabled by the checkAndGetCost below.
            departureCity = null;
            pickUpAriport = null;
            sendAriport = null;
            destinationLocation = null;
            if (preCarTypeList.size()!= 0)
                preCarTypeList.clear();
            textFightArrTimeTips.setText("");  //时间清空
            mPreCarTypeViewPagerAdapter.notifyDataSetChanged();
            textDepartureLocation.setText("");//地址置空
            textDepartureLocation.setTextColor(getResources().getColor(R.color.cbbb));//地址置空
            textDestinationLocation.setText("");
            textDestinationLocation.setTextColor(getResources().getColor(R.color.cbbb));
        }
        //航班号
        textFlightNumber.setText(flightNo);
        textFlightNumber.setTextColor(getResources().getColor(R.color.c004));

        // Runs in both branches so the estimate and button state always follow the new flight
        // data.
        checkAndGetCost();
    }

    /**
     * Walks the custom fields, skipping the reason entry (intVal1 99), and stops at the first
     * checked one to update the remark label; it does nothing for a null or empty list.
     */
    private void updateRemrk(List<CustomFieldResult> results) {
        if (!ListUtil.isEmpty(results)) {
            for (CustomFieldResult field : results) {
                //原因跳过
                if (field.getIntVal1() == 99) {
                    continue;
                }
                if (field.getIsChecked() == 1) {
                    textRemark.setText("");
                    break;
                }
            }
        }
    }

    /**
     * A new launch intent carries the same flight extras as a REQUEST_FLIGHT result and is handled
     * the same way.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setFightInfo(intent);
    }

    /**
     * Sets up the car-type carousel; the adapter shares preCarTypeList, and the page transformer
     * plus negative margin make neighbouring cards overlap the current one.
     */
    private void initCarTypeViewpager() {
        preCarTypeList = new ArrayList<>();
        mPreCarTypeViewPagerAdapter = new PreCarTypeViewPagerAdapter(this, preCarTypeList);
        viewpagerCartype.setAdapter(mPreCarTypeViewPagerAdapter);

        viewpagerCartype.setPageTransformer(true, new CarTypePageTransformer());
        // The margin is a negative share of the screen's short side, e.g. a short side of 1080
        // gives (int)(-1080 / 2.3) = -469 pixels.
        viewpagerCartype.setPageMargin((int) (-DeviceInfo.screenShortSide / 2.3));
        // Keeps up to ten pages on each side alive, so the cards stay built during the auto-scroll
        // in updateCarTypes.
        viewpagerCartype.setOffscreenPageLimit(10);

        viewpagerCartype.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Guard for selection events that fire while the list is empty after a clear.
                if(!ListUtil.isEmpty(preCarTypeList)) {
                    viewPagerIndex = position;
                    textVendorName.setText(preCarTypeList.get(position).getPrice_list().get(vendorIndex).getVendor_name());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Single handler for all tappable rows; super.onClick lets the base activity react to the same
     * views first.
     */
    @OnClick({R.id.actionbar_back, R.id.btn_call, R.id.text_cost, R.id.text_remark, R.id.linear_departure_time, R.id.actionbar_back_include, R.id.linear_pickup, R.id.linear_dropoff, R.id.linear_flight_number, R.id.linear_departure_location, R.id.linear_destination_location, R.id.linear_setpassenger, R.id.linear_insurance})
    public void onViewClicked(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_call:
                // A normal order: not flagged as over-standard and without the can_order flag used
                // by the 100011 retry.
                callCarOrder(false, false);
                break;

            case R.id.text_cost:  //费用归属
                buildChooseCostCenterDialog();
                break;
            case R.id.text_remark:
                startActivityForResult(RemarkActivity.createIntent(this, RemarkActivity.RemarkType.REMARK_CAR, remark, customFieldResultArrayList), REQUEST_REMARK);
                break;
            case R.id.linear_departure_time:

                // Pickup edits the delay after landing; drop-off picks an absolute appointment
                // time through onTimeSelect.
                if (isPickUp) {
                    // The custom layout's submit button must call returnData before dismiss so the
                    // choice reaches onDelayTimeSelect.
                    if (delayTimePv == null) {
                        delayTimePv = TimePickerUtil.createPickupDelayTimePickerBuilder(this, this)
                                .setContentTextSize(13)
                                .setLayoutRes(R.layout.dialog_shuttle_delay_time_picker, v -> {
                                    Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
                                    Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                                    btnCancel.setOnClickListener(v1 -> delayTimePv.dismiss());
                                    btnSubmit.setOnClickListener(v12 -> {
                                        delayTimePv.returnData();
                                        delayTimePv.dismiss();
                                    });
                                })
                                .build();
                        delayTimePv.setPicker(TimePickerUtil.getDelayTimeOptionsList());
                    }
                    delayTimePv.show();
                } else {
                    TimePickerUtil.buildCarAppointTimePicker(this, 39, this).show();
                }

                break;
            case R.id.actionbar_back_include:
                finish();
                break;
            case R.id.linear_pickup:
                switchType(true);
                break;
            case R.id.linear_dropoff:
                switchType(false);
                break;
            case R.id.linear_flight_number: //航班号
                // The flight page answers with REQUEST_FLIGHT, handled by setFightInfo(Intent).
                Intent intent = PickupFlightInfoActivity.actIntent(this, flightNo, flightCalendar);
                startActivityForResult(intent, REQUEST_FLIGHT);  //打开航班信息页面
                break;
            case R.id.linear_departure_location:
                // In pickup mode the start is an airport, chosen through the dialog once a city
                // with a code is known; otherwise the city list opens first and its REQUEST_CITY
                // result then opens the dialog.
                if (isPickUp) {
                    if (departureCity != null && !TextUtils.isEmpty(departureCity.getCity_code())) {
                        airportSelectDialog = new AirportSelectDialog(this, departureCity, this);
                        airportSelectDialog.show();
                        airportSelectDialog.getData();
                    } else {
                        Intent intentFenbeiCity = FenbeiCityList.actIntent(this, CityType.CITY_SHUTTLE);
                        startActivityForResult(intentFenbeiCity, REQUEST_CITY);
                    }
                } else {
                    // In drop-off mode the start is a free address from location search.
                    Intent intentLocation = new Intent(this, SearchLocationActivity.class);
                    intentLocation.putExtra("type", SearchLocationActivity.REQUEST_ABOARD);
                    startActivityForResult(intentLocation, REQUEST_DEPARTURE_LOCATION);
                }
                break;
            case R.id.linear_destination_location:
                // The two modes swap roles here: pickup ends at a searched address, drop-off ends
                // at an airport.
                if (isPickUp) {
                    Intent intentLocation = new Intent(this, SearchLocationActivity.class);
                    intentLocation.putExtra("type", SearchLocationActivity.REQUEST_DESTINATION);
                    startActivityForResult(intentLocation, REQUEST_DESTINATION_LOCATION);

                } else {
                    // Only null is checked here, unlike the departure branch, which also requires
                    // a non-empty city code.
                    if (departureCity == null) {
                        Intent intentFenbeiCity = FenbeiCityList.actIntent(this, CityType.CITY_SHUTTLE);
                        startActivityForResult(intentFenbeiCity, REQUEST_CITY);
                    } else {
                        airportSelectDialog = new AirportSelectDialog(this, departureCity, this);
                        airportSelectDialog.show();
                        airportSelectDialog.getData();
                    }
                }
                break;
            case R.id.linear_setpassenger: //打车为谁用
                AnalyticsHelper.trackEvent(this, "Car_Use_For_Click");
                Intent intentPassenger = new Intent(this, SetPassengerActivity.class);
                startActivityForResult(intentPassenger, REQUEST_PASSENGER);
                break;

            case R.id.linear_insurance:
                // The current selection is passed in so the insurance page can show it; the new
                // list returns under REQUEST_INSURANCE.
                Intent intentTravelInsurance = CarInsuranceActivity.actIntent(this, insurancePassengerList);
                startActivityForResult(intentTravelInsurance, REQUEST_INSURANCE);
                break;
        }
    }

    /**
     * Stores the chosen minutes, shows them, and re-estimates because the pickup time depends on
     * the delay.
     */
    @Override
    public void onDelayTimeSelect(int minute) {
        departureDelayTime = minute;
        textDepartureTimeDelay.setText(minute + "");
        checkAndGetCost();
    }


    /**
     * The dialog is not kept; cost choices come back through onActivityResult under codes 304 and
     * 305.
     */
    private void buildChooseCostCenterDialog() {  //费用归属
        ChooseCostCenterDialg chooseDialog = new ChooseCostCenterDialg(this);
        chooseDialog.show();
    }

    /**
     * Changes mode: highlights the chosen tab, shows the flight row and delay row only for pickup,
     * and restores both endpoint labels from that mode's fields, greyed when unset.
     */
    private void switchType(boolean isPickUP) {
        isPickUp = isPickUP;
        if (isPickUP) {
            viewLinePickup.setVisibility(View.VISIBLE);
            textPickup.setTextColor(getResources().getColor(R.color.c002));
            viewLineDropoff.setVisibility(View.INVISIBLE);
            textDropoff.setTextColor(getResources().getColor(R.color.c004));
            linearFlightNumber.setVisibility(View.VISIBLE);
            if (pickUpAriport != null) {
                textDepartureLocation.setText(pickUpAriport.getName());
                textDepartureLocation.setTextColor(getResources().getColor(R.color.c004));
            } else {
                textDepartureLocation.setText("");
                textDepartureLocation.setTextColor(getResources().getColor(R.color.cbbb));
            }
            if (destinationLocation != null) {
                textDestinationLocation.setText(destinationLocation.getDisplayname());
                textDestinationLocation.setTextColor(getResources().getColor(R.color.c004));
            } else {
                textDestinationLocation.setText("");
                textDestinationLocation.setTextColor(getResources().getColor(R.color.cbbb));
            }
            textDepartureTime.setVisibility(View.GONE);
            linearDepartureTimeDelay.setVisibility(View.VISIBLE);
        } else {
            viewLinePickup.setVisibility(View.INVISIBLE);
            textPickup.setTextColor(getResources().getColor(R.color.c004));
            viewLineDropoff.setVisibility(View.VISIBLE);
            textDropoff.setTextColor(getResources().getColor(R.color.c002));
            linearFlightNumber.setVisibility(View.GONE);
            if (departureLocation != null) {
                textDepartureLocation.setText(departureLocation.getDisplayname());
                textDepartureLocation.setTextColor(getResources().getColor(R.color.c004));
            } else {
                textDepartureLocation.setText("");
                textDepartureLocation.setTextColor(getResources().getColor(R.color.cbbb));
            }
            if (sendAriport != null) {
                textDestinationLocation.setText(sendAriport.getName());
                textDestinationLocation.setTextColor(getResources().getColor(R.color.c004));
            } else {
                textDestinationLocation.setText("");
                textDestinationLocation.setTextColor(getResources().getColor(R.color.cbbb));
            }
            textDepartureTime.setVisibility(View.VISIBLE);
            linearDepartureTimeDelay.setVisibility(View.GONE);
        }
        // After the labels, the shown car types are swapped for the cached list of the new mode so
        // old prices do not remain while a new estimate runs.
        textEstimateNotice.setText("");
        if(!ListUtil.isEmpty(preCarTypeList)){
            preCarTypeList.clear();
        }
        //这里先切换一下数据
        if (isPickUP) {
            if (!ListUtil.isEmpty(pickUpCarTypeList))
                preCarTypeList.addAll(pickUpCarTypeList);
        } else {
            if (!ListUtil.isEmpty(sendPersonTypeList))
                preCarTypeList.addAll(sendPersonTypeList);
        }
        // The adapter can still be null when initView calls this before initCarTypeViewpager has
        // run.
        if (null!= mPreCarTypeViewPagerAdapter)
            mPreCarTypeViewPagerAdapter.notifyDataSetChanged();
        // Estimates again only if the new mode's fields are complete; otherwise btnCall is
        // disabled.
        checkAndGetCost();
    }

    /**
     * Applies flight data chosen on the flight page: the bean and arrival tip arrive ready-made,
     * so there is no coordinate check, and the same reset applies when the bean or its terminal
     * name is missing.
     */
    private void setFightInfo(Intent intent) {
        flightCalendar = (Calendar) intent.getSerializableExtra("pickup_date");
        flightNo = intent.getStringExtra("pickup_flight_no");
        flightInfoBean = intent.getParcelableExtra("pickup_fight_info");
        if (flightInfoBean != null && !TextUtils.isEmpty(flightInfoBean.getArr_terminal_name())) {
            textDepartureLocation.setText(flightInfoBean.getArr_terminal_name());
            textDepartureLocation.setTextColor(getResources().getColor(R.color.c004));

            departureTime = flightInfoBean.getArr_time();
            textFightArrTimeTips.setText(intent.getStringExtra("pickup_fight_arr_time_tips"));
            departureCity = new FenbeiCity();
            if (flightInfoBean.getArr_fb_area_infos() != null && !flightInfoBean.getArr_fb_area_infos().isEmpty()) {
                departureCity.setCity_name(flightInfoBean.getArr_fb_area_infos().get(0).getFb_area_name());
                departureCity.setCity_code(flightInfoBean.getArr_fb_area_infos().get(0).getFb_area_code());
            }
            if (isPickUp) {
                pickUpAriport = new ShuttleAirport();
                pickUpAriport.setName(flightInfoBean.getArr_terminal_name());
                pickUpAriport.setLat(flightInfoBean.getArr_terminal_lat());
                pickUpAriport.setLng(flightInfoBean.getArr_terminal_lng());
                pickUpAriport.setCode(flightInfoBean.getArr_airport());
                pickUpAriport.setTerminal_code(flightInfoBean.getArr_terminal());
            } else {
                sendAriport = new ShuttleAirport();
                sendAriport.setName(flightInfoBean.getArr_terminal_name());
                sendAriport.setLat(flightInfoBean.getArr_terminal_lat());
                sendAriport.setLng(flightInfoBean.getArr_terminal_lng());
                sendAriport.setCode(flightInfoBean.getArr_airport());
                sendAriport.setTerminal_code(flightInfoBean.getArr_terminal());

            }

        }else{
            departureCity = null;
            pickUpAriport = null;
            sendAriport = null;
            destinationLocation = null;
            if (preCarTypeList.size()!= 0)
                preCarTypeList.clear();
            textFightArrTimeTips.setText("");
            mPreCarTypeViewPagerAdapter.notifyDataSetChanged();
            textDepartureLocation.setText("");
            textDepartureLocation.setTextColor(getResources().getColor(R.color.cbbb));
            textDestinationLocation.setText("");
            textDestinationLocation.setTextColor(getResources().getColor(R.color.cbbb));
        }
        textFlightNumber.setText(flightNo);
        textFlightNumber.setTextColor(getResources().getColor(R.color.c004));
        checkAndGetCost();
    }




    /**
     * Every result code other than RESULT_OK is ignored, so cancelled child screens leave all
     * state unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_FLIGHT:
                setFightInfo(data);
                break;
            case REQUEST_CITY:
                // The first city choice opens a new airport dialog for that city.
                departureCity = data.getParcelableExtra("fenbei_city");
                airportSelectDialog = new AirportSelectDialog(this, departureCity, this);
                airportSelectDialog.show();
                airportSelectDialog.getData();
                break;
            case REQUEST_CITY_DIALOG:
                // The dialog is already showing, so it only receives the new city and reloads its
                // airports.
                departureCity = data.getParcelableExtra("fenbei_city");
                airportSelectDialog.setFenbeiCity(departureCity);
                airportSelectDialog.getData();
                break;
            case REQUEST_REMARK:
                Remark result = data.getParcelableExtra("car_remark");
                // The custom field list is replaced on every OK result, even when the remark is
                // kept.
                if (result != null&& !StringUtil.isEmpty(result.getReason())) {
                    remark = result;
                }
                customFieldResultArrayList = data.getParcelableArrayListExtra("extra_custom_fields");
                break;
            case REQUEST_EXCEED:
                // Once the over-standard reason is entered, the order is sent again with the
                // exceed flag.
                remarkExceed = data.getParcelableExtra("car_remark");
                isExceed = true;
                callCarOrder(true, false);
                break;
            case REQUEST_PASSENGER:
                passenger = data.getParcelableExtra("passenger");
                // The label shows name and phone on two lines.
                textPassengerPhone.setText(passenger.getName() + "\r\n" + passenger.getPhone());
                break;
    
            case REQUEST_INSURANCE:
                if (data != null) {
                    // The label shows the one name, or the count when several passengers are
                    // selected.
                    insurancePassengerList = data.getParcelableArrayListExtra("extra_key_selected_companions");
                    if (!ListUtil.isEmpty(insurancePassengerList)) {
                        if (insurancePassengerList.size() == 1) {
                            textInsuranceName.setText(insurancePassengerList.get(0).getName());
                        } else {
                            textInsuranceName.setText(insurancePassengerList.size() + "");
                        }
                    } else {
                        textInsuranceName.setText("");
                    }
                }
                break;
            case REQUEST_DEPARTURE_LOCATION:
                departureLocation = data.getParcelableExtra("location");
                textDepartureLocation.setText(departureLocation.getDisplayname());
                textDepartureLocation.setTextColor(getResources().getColor(R.color.c004));
                // A new endpoint completes or changes the route, so the price is estimated again.
                checkAndGetCost();
                break;
            case REQUEST_DESTINATION_LOCATION:
                destinationLocation = data.getParcelableExtra("location");
                textDestinationLocation.setText(destinationLocation.getDisplayname());
                textDestinationLocation.setTextColor(getResources().getColor(R.color.c004));
                checkAndGetCost();
                break;
            // Department result: stored with category 1, creating the attribution when none exists
            // yet.
            case 304: //选择部门
                OrgItem mOrgItem = data.getParcelableExtra("organization_item");
                if (mOrgItem != null) {
                    if (costAttribution==null){
                        costAttribution = new CostAttribution();
                    }
                    textCost.setText(mOrgItem.getName());
                    costAttribution.setId(mOrgItem.getId());
                    costAttribution.setName(mOrgItem.getName());
                    costAttribution.setCategory(1);
                }
                break;
            // Cost center result: stored with category 2.
            case 305: //选择成本中心
                CostCenterItem mCostCenterItem = data.getParcelableExtra("cost_center");
                if (mCostCenterItem != null) {
                    if (costAttribution==null){
                        costAttribution = new CostAttribution();
                    }
                    textCost.setText(mCostCenterItem.getName());
                    costAttribution.setId(mCostCenterItem.getId());
                    costAttribution.setName(mCostCenterItem.getName());
                    costAttribution.setCategory(2);
                }
                break;
        }
    }

    /**
     * Requests an estimate only when every input for the current mode is set; the call button is
     * enabled exactly when that holds, whether or not the estimate later succeeds.
     */
    private void checkAndGetCost() {
        if (preCostDataReady()) {
            getCost();
        }
        btnCall.setEnabled(preCostDataReady());
    }

    /**
     * Pickup needs flight number, flight date, a non-zero delay, city, airport and destination;
     * drop-off needs start time, city, airport and start address.
     */
    private boolean preCostDataReady() {
        boolean res = true;
        if (isPickUp) {
            if (StringUtil.isEmpty(flightNo) || flightCalendar == null || departureDelayTime == 0
                    || departureCity == null || pickUpAriport == null || destinationLocation == null) {
                res = false;
            }
        } else {
            if (StringUtil.isEmpty(departureTime) || departureCity == null || sendAriport == null || departureLocation == null) {
                res = false;
            }
        }
        return res;
    }

    /**
     * Builds the estimate request from the current mode's endpoints, shows a progress bar in place
     * of the carousel while it runs, then updates coupons and car types. It is only called after
     * preCostDataReady, so the endpoint fields read here are non-null.
     */
    private void getCost() {
        textEstimateNotice.setText("");
        String cityName = departureCity.getCity_name();
        String type = isPickUp ? "2" : "3";
        if (isPickUp) {
            dptLat = pickUpAriport.getLat() + "";
            dptLng = pickUpAriport.getLng() + "";
            detLat = (destinationLocation.getLat()) + "";
            detLng = (destinationLocation.getLng()) + "";
        } else {
            dptLat = departureLocation.getLat() + "";
            dptLng = departureLocation.getLng() + "";
            detLat = (sendAriport.getLat()) + "";
            detLng = (sendAriport.getLng()) + "";
        }

        // For pickup the time sent is arrival plus delay, e.g. "21:50:00" plus 30 minutes gives
        // "22:20:00", and Date arithmetic carries past midnight into the next day; if parsing
        // fails the unshifted arrival time is sent.
        String pickUpTime = departureTime;
        if (isPickUp && !TextUtils.isEmpty(departureTime)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date = simpleDateFormat.parse(pickUpTime);
                long lt = date.getTime();
                long newLt = lt + departureDelayTime * 60 * 1000;
                Date newDate = new Date(newLt);
                pickUpTime = simpleDateFormat.format(newDate);

            } catch (ParseException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ;
        }

        // Flight number, flight date and delay are sent only for pickup; the airport code and the
        // last area argument come from the endpoints of the current mode.
        BusinessApi.estimatePreCar(pickUpTime, type, cityName, dptLat, dptLng,
                detLat, detLng, (isPickUp ? flightNo : ""), (isPickUp ? DateUtil.getYYYY_MM_ddString(flightCalendar) : ""),
                isPickUp ? pickUpAriport.getCode() : sendAriport.getCode(), "", isPickUp ? departureDelayTime + "" : "",
                false, isPickUp ? destinationLocation.getArea() + "" : departureCity.getCity_code())
                .compose(bindToLifecycle())
                .doOnSubscribe((b1) -> {
                    progressbarEstimate.setVisibility(View.VISIBLE);
                    viewpagerCartype.setVisibility(View.GONE);
                })
                .doFinally(() -> {
                    progressbarEstimate.setVisibility(View.GONE);
                    viewpagerCartype.setVisibility(View.VISIBLE);

                })
                .subscribe(preCarEstimateResult -> {
                    // A zero coupon skips the update, so couponPrice keeps any earlier value.
                    int coupon_amount = preCarEstimateResult.getCoupon_amount();
                    if (coupon_amount != 0) {
                        updateCoupons(coupon_amount);
                    }
                    // The old cards are cleared before the new ones are added, since
                    // updateCarTypes appends rather than replaces.
                    if(!ListUtil.isEmpty(preCarTypeList)){
                        preCarTypeList.clear();
                        mPreCarTypeViewPagerAdapter.notifyDataSetChanged();
                    }
                    if (ListUtil.isEmpty(preCarEstimateResult.getPrice_info())) {
                        textEstimateNotice.setText("抱歉，暂时无车可用");
                    } else {
                        updateCarTypes(preCarEstimateResult);
                    }
                }, throwable -> {
                    ToastUtil.show(this, throwable.getMessage());
                });
    }
    /**
     * Formats a non-zero coupon amount and hands it to the adapter, which shows it on the cards.
     */
    private void updateCoupons(int coupon_amount) {
        if (coupon_amount == 0) {
            couponPrice = "";
        } else {

            couponPrice = PriceFormatUtil.DecimalFormat(coupon_amount) + "";
        }
        mPreCarTypeViewPagerAdapter.setCouponStr(couponPrice);
    }
    /**
     * Stores the estimate, refreshes the cache for the current mode, and appends its car types to
     * the shown list.
     */
    private void updateCarTypes(PreCarEstimateResult preCarEstimateResult) {
        if (preCarEstimateResult==null || preCarEstimateResult.getPrice_info().size()==0){
            ToastUtil.show(this, getString(R.string.no_car_to_call));
        }else {
            mPreCarEstimateResult = preCarEstimateResult;
            if (isPickUp){
                pickUpCarTypeList.clear();
                pickUpCarTypeList.addAll(preCarEstimateResult.getPrice_info());
            }else {
                sendPersonTypeList.clear();
                sendPersonTypeList.addAll(preCarEstimateResult.getPrice_info());
            }

            preCarTypeList.addAll(preCarEstimateResult.getPrice_info());
            mPreCarTypeViewPagerAdapter.notifyDataSetChanged();
            // Starts on the last page and then scrolls left every 200 ms after a 100 ms wait;
            // takeUntil also emits the tick that ends the run, so with 3 types ticks 0, 1 and 2
            // each scroll, moving 2 to 1 to 0, and the last has no page to reach.
            viewpagerCartype.setCurrentItem(preCarTypeList.size() - 1, false);

            //从最后一页开始定时向左翻页
            Observable.interval(100L, 200L, TimeUnit.MILLISECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .takeUntil(aLong -> aLong >= preCarTypeList.size() - 1)
                    .subscribe(num -> {
                        viewpagerCartype.arrowScroll(View.FOCUS_LEFT);
                    });

        }
    }

    /**
     * Drop-off start time; date and time are joined with a space to match the "yyyy-MM-dd
     * HH:mm:ss" form used elsewhere.
     */
    @Override
    public void onTimeSelect(String date, String time, String displayTime) {
        departureTime = date + " " + time;
        textDepartureTime.setText(displayTime);
        textDepartureTime.setTextColor(getResources().getColor(R.color.c004));
        checkAndGetCost();
    }


    /**
     * The chosen airport fills the airport field of the current mode and the matching label, and
     * its city replaces departureCity.
     */
    @Override
    public void onAirportSelect(FenbeiCity city, ShuttleAirport airport) {
        if (isPickUp) {
            pickUpAriport = airport;
        } else {
            sendAriport = airport;
        }
        departureCity = city;
        if (isPickUp) {
            textDepartureLocation.setText(airport.getName());
            textDepartureLocation.setTextColor(getResources().getColor(R.color.c004));
        } else {
            textDestinationLocation.setText(airport.getName());
            textDestinationLocation.setTextColor(getResources().getColor(R.color.c004));
        }
        checkAndGetCost();
    }


    /**
     * Submits the order for the selected car type; it needs an estimate, and it first checks the
     * required custom fields before any request is built.
     */
    private void callCarOrder(boolean isExceed, boolean cantOrder) {
        CarOrderRequest request = new CarOrderRequest();


        if (mPreCarEstimateResult != null && mPreCarEstimateResult.getPrice_info().get(viewPagerIndex) != null) {
            // Cleared so names listed by an earlier attempt are not shown again.
            builder.delete(0,builder.length());  //先重置一下builder
            if (customFieldResultArrayList != null) {
                ArrayList<CustomFieldBean> tempCustomFields = new ArrayList<>();
                for (int i = 0; i < customFieldResultArrayList.size(); i++) {
                    // The reason entry and the order_reason_car item are left out of the custom
                    // remark list.
                    if (customFieldResultArrayList.get(i).getIntVal1() == 99) {
                        continue;
                    }
                    if(customFieldResultArrayList.get(i).getItemCode().equals("order_reason_car")){
                        continue;
                    }
                    // A checked field with no content is required but missing, so its title goes
                    // into builder; a checked field with content is sent as a title and content
                    // pair.
                    if (customFieldResultArrayList.get(i).getIsChecked() == 1) {
                        if (StringUtil.isEmpty(customFieldResultArrayList.get(i).getCustomField())) {
                            if (builder.length()!=0){
                                builder.append(""+customFieldResultArrayList.get(i).getStrVal1());
                            }else{
                                builder.append(customFieldResultArrayList.get(i).getStrVal1());
                            }
                        } else {
                            CustomFieldBean cus = new CustomFieldBean();
                            cus.setCustom_field_title(customFieldResultArrayList.get(i).getStrVal1());
                            cus.setCustom_field_content(customFieldResultArrayList.get(i).getCustomField());
                            tempCustomFields.add(cus);
                        }
                    }
                    if (!StringUtil.isEmpty(customFieldResultArrayList.get(i).getItemCode())) {
                        if (customFieldResultArrayList.get(i).getItemCode().equals("order_reason_car")) {
                            mNeedFillReason = customFieldResultArrayList.get(i).getIsChecked() != 0;
                        }
                    }
                }
                // Custom remarks are attached only when nothing is missing.
                if (builder.length() == 0) {
                    request.setCustom_remark(tempCustomFields);
                }
            }
            if (mNeedFillReason && remark == null) {
                if (builder.length() != 0){
                    builder.insert(0,"");
                }else{
                    builder.insert(0,"");
                }
            }

            // Any missing field stops the order and shows a dialog listing them; its
            // onNegativeClick opens RemarkActivity, and the result returns under REQUEST_REMARK.
            if(builder.length()!=0){
                DialogUtil.DialogListener2Btn listener = new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View v) {
                    }

                    @Override
                    public void onNegativeClick(View v) {
                        Intent intent = RemarkActivity.createIntent(ShuttleActivity.this, RemarkActivity.RemarkType.REMARK_CAR, remark, customFieldResultArrayList);
                        startActivityForResult(intent, REQUEST_REMARK);
                    }
                };
                DialogUtil.build2BtnTitleDialog(this, "缺少必填信息",
                        getString(R.string.custom_dialog_content)+builder.toString(), "取消", "立即填写",
                        true, listener).show();

            }else {
                // The request time is the current time, formatted in GMT+8 with the app's date
                // pattern.
                request.setApp_time(DateUtil.getGMT8DateFormat(getString(R.string.simple_date_format_str)).format(new Date(System.currentTimeMillis())));
                request.setType(isPickUp ? "2" : "3");
                // Same arrival-plus-delay shift as in getCost; if parsing fails, departure_time is
                // left unset.
                if (isPickUp) {
                    request.setFlight_delay_time(departureDelayTime);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        Date date = simpleDateFormat.parse(departureTime);
                        long lt = date.getTime();
                        long newLt = lt + departureDelayTime * 60 * 1000;
                        Date newDate = new Date(newLt);
                        request.setDeparture_time(simpleDateFormat.format(newDate));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    request.setDeparture_time(this.departureTime);
                }
                if (passenger != null) {
                    request.setPassenger_id(passenger.getUserId());
                    request.setPassenger_name(passenger.getName());
                    request.setPassenger_phone(passenger.getPhone());
                    request.setHas_contacts(passenger.isHas_contact());
                } else {
                    request.setPassenger_id(UserPrefs.getInstance().getUserId());
                    request.setPassenger_name(UserPrefs.getInstance().getUserRealComName());
                    request.setPassenger_phone(UserPrefs.getInstance().getUserPhone());
                    request.setHas_contacts(false);
                }
                // Departure city is the area returned by the estimate, not departureCity.
                request.setDeparture_city(mPreCarEstimateResult.getCity_area());
                if (isPickUp) {
                    request.setDeparture_lat(pickUpAriport.getLat() + "");
                    request.setDeparture_lng(pickUpAriport.getLng() + "");
                    request.setArrival_lat(destinationLocation.getLat() + "");
                    request.setArrival_lng(destinationLocation.getLng() + "");
                    request.setDeparture_name(pickUpAriport.getName());
                    request.setArrival_name(destinationLocation.getDisplayname());
                    request.setArrival_city(mPreCarEstimateResult.getCity_area());
                    // The address falls back to the display name when the location has none.
                    if (TextUtils.isEmpty(destinationLocation.getAddress())) {
                        request.setArrival_address(destinationLocation.getDisplayname());
                    } else {
                        request.setArrival_address(destinationLocation.getAddress());
                    }
                    request.setFlt(flightNo);
                    request.setFlight_date(DateUtil.getYYYY_MM_ddString(flightCalendar));
                    request.setAir_code(pickUpAriport.getCode());
                } else {
                    request.setDeparture_lat(departureLocation.getLat() + "");
                    request.setDeparture_lng(departureLocation.getLng() + "");
                    request.setArrival_lat(sendAriport.getLat()+"");
                    request.setArrival_lng(sendAriport.getLng()+"");
                    request.setDeparture_name(departureLocation.getDisplayname());
                    if (TextUtils.isEmpty(departureLocation.getAddress())) {
                        request.setDeparture_address(departureLocation.getDisplayname());
                    } else {
                        request.setDeparture_address(departureLocation.getAddress());
                    }
                    // For drop-off the arrival city prefers departureCity's code, since that is
                    // the airport's city.
                    if (departureCity != null) {
                        request.setArrival_city(departureCity.getCity_code());
                    } else {
                        request.setArrival_city(mPreCarEstimateResult.getCity_area());
                    }
                    request.setArrival_name(sendAriport.getName());
                    // Name and terminal code are joined without a separator.
                    request.setArrival_address(sendAriport.getName() + sendAriport.getTerminal_code());
                    request.setFlt("");
                    request.setAir_code(sendAriport.getCode());
                }

                //费用归属
                request.setCost_attribution(costAttribution);

                if (remark != null) {
                    if (!StringUtil.isEmpty(remark.getReason())) {
                        request.setRemark_reason(remark.getReason());
                    }
                    if (!StringUtil.isEmpty(remark.getDetail())) {
                        request.setRemark_detail(remark.getDetail());
                    }
                }
                request.setExceeded(isExceed);
                // exceed_info reads remarkExceed, which the REQUEST_EXCEED result sets before
                // calling here with isExceed true.
                if (isExceed) {
                    CarOrderRequest.ExceedInfo info = new CarOrderRequest.ExceedInfo();
                    info.setReason(remarkExceed.getReason());
                    info.setComment(remarkExceed.getDetail());
                    request.setExceed_info(info);
                }

                // All selected passengers share one insurance entry listing their ids.
                if (!ListUtil.isEmpty(insurancePassengerList)) {
                    if (carInsurance == null) {
                        carInsurance = new Insurance();
                        carInsurance.setUnit_price(1);
                        carInsurance.setCategory_code(4);
                    }
                    CarOrderRequest.InsuranceInfo insuranceInfo = new CarOrderRequest.InsuranceInfo();
                    insuranceInfo.setCategory_code(carInsurance.getCategory_code());
                    insuranceInfo.setUnit_price(carInsurance.getUnit_price());
                    List<String> ids = new ArrayList<>();
                    for (PassengerResponse p : insurancePassengerList) {
                        ids.add(p.getId());
                    }
                    insuranceInfo.setPassenger_ids(ids);
                    List<CarOrderRequest.InsuranceInfo> insurancList = new ArrayList<>();
                    insurancList.add(insuranceInfo);
                    request.setInsurance_info(insurancList);
                }
                // Set only on the retry from error code 100011.
                if (cantOrder) {
                    request.setCan_order(true);
                }
                JSON.toJSON(request).toString();
                //如果费用归属为空，直接提示用户

                if (costAttribution == null) {
                    ToastUtil.show(this, "请选择费用归属");
                } else {
                    // The car info uses the first vendor price of the selected car type;
                    // require_level is the car type's code parsed as an int.
                    List<CarInfoList> carInfoLists = new ArrayList<>();
                    if (!ListUtil.isEmpty(mPreCarEstimateResult.getPrice_info())) {
                        CarInfoList carInfoList = new CarInfoList();
                        PreCarEstimateResult.PriceInfoBean.PriceListBean item = mPreCarEstimateResult.getPrice_info().get(
                                viewPagerIndex).getPrice_list().get(0);
                        carInfoList.setEstimate_price(item.getPrice());
                        carInfoList.setMin_estimate_price(item.getPrice());
                        carInfoList.setTipping(0);
                        carInfoList.setVendor_id(item.getVendor_id());
                        carInfoList.setRequire_level(Integer.parseInt(mPreCarEstimateResult.getPrice_info().get(
                                viewPagerIndex).getCode()));//T 级别
                        carInfoList.setDynamic_md5(item.getDynamic_md5());
                        carInfoList.setRule(mPreCarEstimateResult.getPrice_info().get(
                                viewPagerIndex).getRule());
                        carInfoList.setDuration(item.getDuration());
                        carInfoLists.add(carInfoList);
                        request.setCar_info_list(carInfoLists);
                    }

                    // The chosen attribution is cached for the next visit, where initData checks
                    // it again with the server.
                    ACache.get(DeviceInfo.getContext()).remove("car_cost_center");
                    ACache.get(DeviceInfo.getContext()).put("car_cost_center",request.getCost_attribution());


                    // Blocks repeat taps while the request runs; onFinish turns the button back
                    // on.
                    btnCall.setEnabled(false);
                    btnCall.setClickable(false);

                    ApiRequestFactory.callCarMultiple(this, request, new ApiRequestListener<CallCarOrder>() {
                        // Coordinates and endpoint names are added to the result. From order
                        // detail, CarActivity opens on top; otherwise the order goes back to the
                        // caller and this screen closes.
                        @Override
                        public void onSuccess(CallCarOrder result) {
                            Intent intent = new Intent();
                            result.setDetLat(detLat);
                            result.setDetLng(detLng);
                            result.setDptLat(dptLat);
                            result.setDptLng(dptLng);
                            if (isPickUp) {
                                if (pickUpAriport != null) {
                                    result.setDepartureName(pickUpAriport.getName());
                                }
                                if (destinationLocation != null) {
                                    result.setArrivalName(destinationLocation.getDisplayname());
                                }

                            } else {
                                if (departureLocation != null) {
                                    result.setDepartureName(departureLocation.getDisplayname());
                                }
                                if (sendAriport != null) {
                                    result.setArrivalName(sendAriport.getName());
                                }

                            }

                            if (isFromOrderDetail) {
                                //车单
                                startActivity(CarActivity.actIntent(ShuttleActivity.this, isFromOrderDetail));

                            } else {
                                intent.putExtra("car_order", result);
                                setResult(RESULT_OK, intent);
                                finish();
                            }


                        }

                        @Override
                        public void onFailure(long returnCode, String message, String detail) {
                            callCarError(returnCode, message);
                        }

                        @Override
                        public void onFinish() {
                            btnCall.setEnabled(true);
                            btnCall.setClickable(true);
                        }
                    });

                }

            }
        } else {
            ToastUtil.show(this, "");
        }


    }

    /**
     * Maps server error codes to follow-up actions: 100601 to 100603 offer the over-standard
     * reason page, 100501 and 100502 offer the approval home page, 100011 offers a resubmit with
     * can_order set, 100012 shows one-button information, and any other code shows a toast.
     */
    private void callCarError(long returnCode, String message) {
        if (returnCode == 100601 || returnCode == 100602 || returnCode == 100603) {
            DialogUtil.DialogListener2Btn doubleBtnListener = new DialogUtil.DialogListener2Btn() {
                @Override
                public void onPositiveClick(View v) {
                    // The reason page returns under REQUEST_EXCEED, which resubmits with the
                    // exceed flag.
                    Intent intent = RemarkActivity.createIntent(getBaseContext(), RemarkActivity.RemarkType.REASON_OVER_PROOF_CAR, remarkExceed);
                    startActivityForResult(intent, REQUEST_EXCEED);
                }

                @Override
                public void onNegativeClick(View v) {
                }
            };
            DialogUtil.build2BtnDialog(this, message,
                    "", "", true, doubleBtnListener).show();
        } else if (returnCode == 100501 || returnCode == 100502) {
            DialogUtil.DialogListener2Btn doubleBtnListener = new DialogUtil.DialogListener2Btn() {
                @Override
                public void onPositiveClick(View v) {
                    //这里进入审批首页
                    Intent intent = MainActivity.createIntentForType(getBaseContext(), MainActivity.PushSkipType.APPROVAL_HOMEPAGE);
                    startActivity(intent);
                }

                @Override
                public void onNegativeClick(View v) {
                }
            };
            DialogUtil.build2BtnDialog(this, message,
                    "", "", true, doubleBtnListener).show();
        } else if (returnCode == 100011) {
            //需要再报一次
            DialogUtil.DialogListener2Btn doubleBtnListener = new DialogUtil.DialogListener2Btn() {
                @Override
                public void onPositiveClick(View v) {
                    // Keeps the current exceed state and sets cantOrder so the request carries
                    // can_order true.
                    callCarOrder(isExceed, true);
                }

                @Override
                public void onNegativeClick(View v) {
                }
            };
            DialogUtil.build2BtnDialog(this, message,
                    "", "", true, doubleBtnListener).show();
        } else if (returnCode == 100012) {

            DialogUtil.DialogListener1Btn oneBtnListener = new DialogUtil.DialogListener1Btn() {
                @Override
                public void onPositiveClick(View v) {

                }

            };
            DialogUtil.build1BtnDialog(this, message,
                    "", true, oneBtnListener).show();

        } else {
            ToastUtil.show(this, message);
        }
    }

    /**
     * Fetches the car custom fields, replaces the current list, derives mNeedFillReason from the
     * order_reason_car item, and refreshes the remark label; on failure the server message is
     * shown.
     */
    private void getCustomField() {
        ApiRequestFactory.getCustomFields(this, Constants.ProductType.CAR.getCode(), new ApiRequestListener<List<CustomFieldResult>>() {
            @Override
            public void onSuccess(List<CustomFieldResult> result) {
                customFieldResultArrayList = (ArrayList) result;
                if(!ListUtil.isEmpty(customFieldResultArrayList)){
                    for(CustomFieldResult customResult:customFieldResultArrayList){
                        if(!StringUtil.isEmpty(customResult.getItemCode())) {
                            if (customResult.getItemCode().equals("order_reason_car")) {
                                mNeedFillReason = customResult.getIsChecked() == 0 ? false : true;
                            }
                        }
                    }
                }

                updateRemrk(result);
            }

            @Override
            public void onFailure(long returnCode, String message, @Nullable String detail) {
                ToastUtil.show(ShuttleActivity.this, message);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Left empty; the pull gesture is off, so only startRefresh and stopRefresh change the
     * spinner.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * Start and stop are both posted with the same 100 ms delay, so for a fast request the stop
     * still runs after the start and the spinner does not stay on.
     */
    protected void startRefresh() {
        swipeRefreshLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        }, 100);
    }

    protected void stopRefresh() {
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 100);
    }
}
