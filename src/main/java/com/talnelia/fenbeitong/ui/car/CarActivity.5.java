package com.talnelia.fenbeitong.ui.car;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.TimePickerUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AppSettingsPrefs;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.car.adapter.CarAllTypeAdapter;
import com.talnelia.fenbeitong.ui.car.adapter.CarVendorAdapter;
import com.talnelia.fenbeitong.ui.car.model.CallCarOrder;
import com.talnelia.fenbeitong.ui.car.model.CarTypeAllModel;
import com.talnelia.fenbeitong.ui.car.model.Location;
import com.talnelia.fenbeitong.ui.car.model.OnGoingOrder;
import com.talnelia.fenbeitong.ui.car.model.PreCarEstimateResult;
import com.talnelia.fenbeitong.ui.companion.passenger.PassengerSelectionCache;
import com.talnelia.fenbeitong.ui.costcenter.ChooseCostCenterDialg;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldResult;
import com.talnelia.fenbeitong.ui.order.CarOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.model.CarOrder;
import com.talnelia.fenbeitong.ui.organization.model.CostAttribution;
import com.talnelia.fenbeitong.ui.organization.model.CostCenterItem;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.remark.RemarkActivity;
import com.talnelia.fenbeitong.ui.remark.model.Remark;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the map-based car booking screen. It takes location and camera callbacks, the time
 * picker result, and the car type and vendor selections, and it routes each child screen's result
 * by request code.
 */
public class CarActivity extends BaseActivity
        implements AMapLocationListener,
        AMap.OnCameraChangeListener,
        AMap.OnInfoWindowClickListener,
        AMap.OnMyLocationChangeListener,
        TimePickerUtil.OnTimeSelectListener ,CarAllTypeAdapter.AllCarVendorListener,
        CarVendorAdapter.CarVendorListener {
    public enum ServiceType {
        IMMEDIATELY, APPOINT, AIRPORT_PICKUP, AIRPORT_DROPOFF;
    }

    private ServiceType serviceType;

    /**
     * The status is compared numerically. Picking a pick-up point sets it to 150, and onTimeSelect
     * re-requests the cost only when it is 200 or higher, so the relative order of these values
     * matters.
     */
    private int currentStatus = 100;
    private boolean isNoNeedCameraChange = false;

    Location aboardLocation;
    private String bookTime;
    Marker aboardLocationMarker;
    private Location destinationLocation;

    @Bind(R.id.text_car_immediately)
    TextView textCarImmediately;
    @Bind(R.id.text_car_appoint)
    TextView textCarAppoint;
    @Bind(R.id.text_passenger_phone)
    TextView textPassengerPhone;
    @Bind(R.id.img_location)
    ImageView imgLocation;
    @Bind(R.id.linear_setlocation)
    LinearLayout linearSetlocation;
    @Bind(R.id.linear_location_desc)
    LinearLayout linearLocationDesc;
    @Bind(R.id.text_aboard)
    TextView textAboard;
    @Bind(R.id.text_destination)
    TextView textDestination;
    @Bind(R.id.text_location_desc)
    TextView textLocationDesc;
    @Bind(R.id.tv_location_address)
    TextView textLocationAddress;
    @Bind(R.id.linear_settime)
    LinearLayout linearSettime;
    @Bind(R.id.linear_precall)
    LinearLayout linearPrecall;
    @Bind(R.id.text_time)
    TextView textTime;
    @Bind(R.id.text_time_precall)
    TextView textTimePrecall;
    //切换接送机
    @Bind(R.id.view_car_airport_circle)
    View viewCarAirportCircle;
    @Bind(R.id.fl_loading)
    FrameLayout flLoading;
    @Bind(R.id.look_order)
    TextView lookOrder;

    private List<PreCarEstimateResult.PriceInfoBean.PriceListBean> callCarList;
    private List<PreCarEstimateResult.PriceInfoBean> preCarTypeList;

    private double minPrice;
    private double maxPrice;


    /**
     * Personal mode changes how passengers are matched, what the car type button does, and whether
     * cost attribution results are accepted.
     */
    private boolean has_person;
    private boolean isExceed;
    boolean isAllowShuttle;

    private CallCarOrder callCarOrder;

    private String allCallCarName;

    private Remark remark;
    private Remark remarkExceed;

    private List<CustomFieldResult> customFieldList;
    private List<CarTypeAllModel> mCarTypeAllModelList;
    private CarAllTypeAdapter mCarAllTypeAdapter;
    private RecyclerView allCarTypeListView;
    private LinearLayout llCloseCarChoose;
    private Button btn_next;
    private View contentView;

    private com.bigkoo.pickerview.OptionsPickerView pvOptions;
    private boolean mNeedFillReason;
    /**
     * This is category 1 for an organization unit and category 2 for a cost center. It is set by
     * results 304 and 305, or taken whole from result 105.
     */
    private CostAttribution costAttribution;


    //当前用车人信息
    private PassengerResponse currentPassengerResponse;
    //当前保险信息
    private PassengerResponse currentInsuranceResponse;
    //保险信息列表
    private ArrayList<PassengerResponse> insurancePassengerList = new ArrayList<>();


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pick-up and destination are replaced together. Both info windows and the estimate are
        // refreshed before the labels are updated.
        if (requestCode == 103 && resultCode == RESULT_OK) {
            aboardLocation = data.getParcelableExtra("aboard_loaction");
            destinationLocation = data.getParcelableExtra("destination_location");
            showAboardWindow();
            showDestinationWindow();
            preCallCar();

            textAboard.setText(aboardLocation.getDisplayname());

            textDestination.setText(destinationLocation.getDisplayname());
        }
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // This is set just before the camera moves to the chosen pick-up point.
            isNoNeedCameraChange = true;
            aboardLocation = data.getParcelableExtra("location");
            textAboard.setText(aboardLocation.getDisplayname());
            textLocationDesc.setText(aboardLocation.getDisplayname());
            textLocationAddress.setText(aboardLocation.getAddress());
            currentStatus = 150;
            moveCamera(aboardLocation, true);
            preCallCar();
        }
        // Once a destination is chosen, the pick-up description panel and the center pin are
        // hidden, and both markers' windows are shown.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            destinationLocation = data.getParcelableExtra("location");
            linearLocationDesc.setVisibility(View.GONE);
            imgLocation.setVisibility(View.GONE);
            showAboardWindow();
            showDestinationWindow();
            preCallCar();
            textDestination.setText(destinationLocation.getDisplayname());
        }
        // The remark is replaced only when the returned reason is non-empty, so an empty reason
        // keeps the previous remark. Custom fields, insurance list and cost attribution are
        // overwritten with whatever the intent holds, including nothing.
        if (requestCode == 105) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Remark remark = data.getParcelableExtra("car_remark");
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

        if (requestCode == 108) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The user is told the search has started before the order screen opens.
                    ToastUtil.show(this, "请稍后...神州专车正在为您寻找司机");
                    callCarForAirplan((CallCarOrder) data.getParcelableExtra("car_order"));
                }
            }
        }

        if (requestCode == 106) {
            if (resultCode == RESULT_OK) {
                // A returned exceed remark switches the order to the exceed path before it is
                // placed.
                remarkExceed = data.getParcelableExtra("car_remark");
                isExceed = true;
                callCarOrder(true, false);
            }
        }

        if (requestCode == 109) {
            if (resultCode == RESULT_OK) {
                //校验是否需要支付
                checkOrderIsPay();
            }
        }

        //添加乘车人
        if (resultCode == RESULT_OK) {
            // Only the first selected passenger is used. In personal mode (has_person) the new
            // passenger simply replaces the current one. Otherwise, organization passengers are
            // matched by selected employee id and others by id, and the insurance state is reset
            // only when the passenger actually changes.
            if (requestCode == 110) {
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
                        if (passengerList.get(0).is_orgnazation()) {
                            if (!(currentPassengerResponse.getSelected_employee_id() != null && currentPassengerResponse.getSelected_employee_id().equals(passengerList.get(0).getSelected_employee_id()))) {
                                isHaspassenger = false;
                            }
                        } else {
                            if (!(currentPassengerResponse.getId() != null && currentPassengerResponse.getId().equals(passengerList.get(0).getId()))) {
                                isHaspassenger = false;
                            }
                        }
                        // A different passenger invalidates the insurance choices made for the
                        // previous one. The insured person follows the passenger only for
                        // non-organization passengers, and the taxi check is re-run for the new
                        // passenger.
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
            if (requestCode == 107) {
                if (data != null) {
                    insurancePassengerList = data.getParcelableArrayListExtra("extra_key_selected_companions");
                }
            }
        }
        // 单独处理保险添加
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // This result carries no intent data. The selection is read from the shared cache,
                // and the cache is cleared even when it is empty so that a later request does not
                // see this selection.
                case 32:
                    PassengerSelectionCache cache = PassengerSelectionCache.getInstance();
                    ArrayList<PassengerResponse> passengerList = cache.getSelectedPassengers();
                    if (!ListUtil.isEmpty(passengerList)) {
                        currentInsuranceResponse = passengerList.get(0);
                        //更新保险信息添加到保险列表中
                        insurancePassengerList.add(currentInsuranceResponse);
                    }
                    cache.clear();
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
            // These results apply only outside personal mode. An existing attribution object is
            // reused and overwritten. An organization unit is stored with category 1 and a cost
            // center with category 2.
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

    private void initPopupWindowView() {
        contentView = LayoutInflater.from(this).inflate(R.layout.poplayout_all_car_type, null);
        allCarTypeListView = (RecyclerView) contentView.findViewById(R.id.all_car_type);
        llCloseCarChoose = (LinearLayout) contentView.findViewById(R.id.ll_close_car_choose);
        // The list uses three columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        allCarTypeListView.setLayoutManager(layoutManager);
        allCarTypeListView.setAdapter(mCarAllTypeAdapter);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        btn_next = (Button) contentView.findViewById(R.id.btn_next);
        // In personal mode the button places the call directly instead of opening the fill-order
        // screen.
        if (has_person) {
            btn_next.setText("叫车");
        }

    }

    private void showAllCarTypeView(View v) {
        // A new popup is created on every call, but it reuses the single contentView from
        // initPopupWindowView, which must have run first. The listeners are set again here so that
        // they dismiss this popup and not an earlier one.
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
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no car type selected, only a toast is shown and the popup stays open.
                if (ListUtil.isEmpty(callCarList)) {
                    ToastUtil.show(CarActivity.this, "未选择车型");
                } else {
                    if (has_person) {
                        getCarRuleDetails();
                    } else {
                        // The exceed flag is reset for a normal booking. The fill-order screen
                        // receives the price range as "min~max", and its result comes back as
                        // request 105.
                        isExceed = false;
                        getCarRuleDetails();
                        Intent intent = CarFillOrderActivity.actIntent(CarActivity.this, RemarkActivity.RemarkType.REMARK_CAR, remark, (ArrayList) customFieldList
                                , PriceFormatUtil.DecimalFormat(minPrice) + "~"+PriceFormatUtil.DecimalFormat(maxPrice), allCallCarName, mNeedFillReason);
                        startActivityForResult(intent, 105);
                    }

                    popupWindow.dismiss();
                }
            }
        });
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * This does nothing while the model list is null, and the adapter is then not notified either.
     */
    private void initAllCarData() {
        if (mCarTypeAllModelList != null) {
            if (mCarTypeAllModelList.size() > 0) {
                mCarTypeAllModelList.clear();
            }
            // This flattens the groups into one grid list: one header row (true) per group,
            // followed by one row per price in that group. For example, two groups with 3 and 2
            // prices give 7 rows. preCarTypeList must be non-null whenever the model list is.
            for (PreCarEstimateResult.PriceInfoBean priceInfoBean : preCarTypeList) {
                CarTypeAllModel allCarTypeModel = new CarTypeAllModel(true, priceInfoBean.getName());
                allCarTypeModel.setCarTypeName(priceInfoBean.getName());
                mCarTypeAllModelList.add(allCarTypeModel);
                for (PreCarEstimateResult.PriceInfoBean.PriceListBean priceListBean : priceInfoBean.getPrice_list()) {
                    CarTypeAllModel allCarTypeModel2 = new CarTypeAllModel(false, priceInfoBean.getName());
                    allCarTypeModel2.setPriceListBean(priceListBean);
                    mCarTypeAllModelList.add(allCarTypeModel2);
                }
            }
            mCarAllTypeAdapter.notifyDataSetChanged();
        }
    }

    private void lookOrder() {
        // This does nothing until an order exists. CLEAR_TOP reuses an order detail screen that is
        // already in the task.
        if (callCarOrder != null) {
            Intent intent = CarOrderDetailActivity.buildIntent(this, callCarOrder.getOrder_id());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * 检查当前个体账号是否有正在进行的订单
     */
    private void hasOrderOnTheWayForPerson() {
        ApiRequestFactory.onGoingOrderForPerson(this, new ApiRequestListener<OnGoingOrder>() {
            @Override
            public void onSuccess(final OnGoingOrder result) {
                // The dialog appears only when has_on is exactly 1. The positive button stays on
                // this screen, and the negative button opens the ongoing order. Failures are
                // ignored, so booking continues as if there were no order.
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

    @OnClick(R.id.fram_car_airport)
    public void onFrameCarAirportClicked() {
        // This needs the shuttle permission. Opening the shuttle screen also records that the hint
        // circle has been used and hides it for good.
        if (isAllowShuttle) {
            Intent intent = new Intent(this, ShuttleActivity.class);
            intent.putParcelableArrayListExtra("extra_custom_fields", (ArrayList<? extends Parcelable>) customFieldList);
            startActivityForResult(intent, 108);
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
        // The picker is built once and reused, so a previously chosen position is kept between
        // openings.
        if (pvOptions == null) {
            // 添加选项监听
            pvOptions = TimePickerUtil.buildCarAppointTimePicker(this, 39, this);
        }
        pvOptions.show();
    }

    @Override
    public void onTimeSelect(String date, String time, String show) {
        // Date and time are joined with a single space. For example, "D" and "T" give "D T".
        bookTime = date + " " + time;
        textTimePrecall.setText(show);
        textTime.setText(show);
        textTimePrecall.setTextColor(getResources().getColor(R.color.c004));
        textTime.setTextColor(getResources().getColor(R.color.c004));
        // Below status 200 only the labels change and no cost is requested.
        if (currentStatus >= 200) {
            getCost();
        }
    }

    private void switchServiceType(boolean isImmediatly) {
        // Only immediate and appointment types are set here. The time row is visible only for an
        // appointment.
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

}
