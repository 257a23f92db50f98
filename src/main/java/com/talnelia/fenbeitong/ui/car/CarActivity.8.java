package com.talnelia.fenbeitong.ui.car;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.TimePickerUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.Index.model.OperationInfo;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.car.adapter.CarAllTypeAdapter;
import com.talnelia.fenbeitong.ui.car.adapter.CarVendorAdapter;
import com.talnelia.fenbeitong.ui.car.model.CallCarOrder;
import com.talnelia.fenbeitong.ui.car.model.CarInfoList;
import com.talnelia.fenbeitong.ui.car.model.CarOrderRequest;
import com.talnelia.fenbeitong.ui.car.model.Location;
import com.talnelia.fenbeitong.ui.car.model.PreCarEstimateResult;
import com.talnelia.fenbeitong.ui.companion.PrivateSelectCompanionActivity;
import com.talnelia.fenbeitong.ui.companion.SelectCompanionActivity;
import com.talnelia.fenbeitong.ui.companion.model.PassengerListRequest;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldResult;
import com.talnelia.fenbeitong.ui.dialog.BreakRuleNewDialog;
import com.talnelia.fenbeitong.ui.dialog.model.BreakRuleNewResponse;
import com.talnelia.fenbeitong.ui.insurance.model.Insurance;
import com.talnelia.fenbeitong.ui.organization.model.CostAttribution;
import com.talnelia.fenbeitong.ui.remark.RemarkActivity;
import com.talnelia.fenbeitong.ui.remark.model.Remark;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Nullable;

public class CarActivity extends BaseActivity implements AMapLocationListener, AMap.OnCameraChangeListener, AMap.OnInfoWindowClickListener,
        AMap.OnMyLocationChangeListener, TimePickerUtil.OnTimeSelectListener, CarAllTypeAdapter.AllCarVendorListener, CarVendorAdapter.CarVendorListener {

    private double minPrice;
    /**
     * This is public, static and mutable, so a change here affects every later company order in
     * the process.
     */
    public static double CAR_MAXIMUM_AMOUNT = 60;
    private boolean has_person;
    private double fbbBalance;
    private boolean part_order_sumbit;

    private String bookTime;
    @Bind(R.id.btn_call)
    Button btnCall;
    private List<PreCarEstimateResult.PriceInfoBean.PriceListBean> callCarList;
    private CallCarOrder callCarOrder;
    private Insurance carInsurance;
    private CostAttribution costAttribution;
    private Location destinationLocation;
    @Bind(R.id.fl_loading)
    FrameLayout flLoading;
    private OperationInfo info;
    private boolean isExceed;
    private GeocodeSearch locationSearch;
    private Location lockAboardLocation;
    private boolean mNeedFillReason;
    private PreCarEstimateResult mPreCarEstimateResult;
    private android.location.Location mineLocation;
    private ArrayList<PassengerResponse> passengerList;
    private Remark remark;
    private Remark remarkExceed;
    private Location startLocation;
    @Bind(R.id.tv_location_address)
    TextView textLocationAddress;
    @Bind(R.id.text_location_desc)
    TextView textLocationDesc;
    private int currentStatus = 100;
    private ArrayList<PassengerResponse> insurancePassengerList = new ArrayList<>();
    private ServiceType serviceType;
    private PassengerResponse currentPassengerResponse;
    private boolean excBudget;

    /**
     * Declaration order is the wire value, because callCarOrder sends ordinal(); append new
     * constants only at the end.
     */
    public enum ServiceType {
        IMMEDIATELY, APPOINT, AIRPORT_PICKUP, AIRPORT_DROPOFF,
    }

    /**
     * Each search replaces the shared listener, so only the latest listener handles results. The
     * placeholder text stays until a result with an address arrives.
     */
    static void searchAddressAt(CarActivity carActivity, float latitude, float longitude) {
        carActivity.textLocationDesc.setText(R.string.wait_for_searching);
        carActivity.textLocationAddress.setText("");
        // Searches within 20 metres, with coordinates in the map's own "autonavi" system.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latitude, longitude), 20, "autonavi");
        query.setPoiType("通行设施|地名地址信息|政府机构及社会团体|楼宇|产业园区|风景名胜|机场出发/到达|火车站|港口码头|长途汽车站|地铁站|轻轨站|公交车站");
        carActivity.locationSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // A missing result or address returns early and leaves the searching text in
                // place; rCode is not checked.
                if (result == null || result.getRegeocodeAddress() == null) {
                    return;
                }
                RegeocodeAddress address = result.getRegeocodeAddress();
                String displayName;
                // The name shown is chosen from the first AOI, then the first POI, then the
                // building, and finally the formatted address.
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

    private List<CustomFieldResult> customFieldList;


    private StringBuilder builder = new StringBuilder();

    private void callCarOrder(boolean isExceedMaximumAmout, boolean excBudget) {

        CarOrderRequest callCarRequest = new CarOrderRequest();
        // The type is sent as the enum's ordinal, so IMMEDIATELY is "0", APPOINT "1",
        // AIRPORT_PICKUP "2" and AIRPORT_DROPOFF "3"; reordering or inserting constants changes
        // what is sent.
        callCarRequest.setType(serviceType.ordinal() + "");
        if (has_person) {
            callCarRequest.setOrder_type(2);
        } else {
            callCarRequest.setOrder_type(1);
        }
        callCarRequest.setApp_time(DateUtil.getGMT8DateFormat(getString(R.string.simple_date_format_str)).format(new Date(System.currentTimeMillis())));
        // lockAboardLocation must not be null here. An empty display name stops the order with a
        // toast before anything is sent.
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
                // Appointment orders cannot go on without a chosen time; other types send no
                // departure time.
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

        // Without a device fix, the client position falls back to the boarding point.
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
            // On company orders an organisation entry sends the selected employee id with
            // has_contacts false and a contact sends its own id. Personal orders always send the
            // passenger's id with has_contacts true.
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

        callCarRequest.setHas_person(has_person);
        // Personal orders cap the company's share at the remaining balance; company orders use the
        // static CAR_MAXIMUM_AMOUNT (60 unless changed).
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


        // remarkExceed must be set whenever the order is flagged as exceeded, because its reason
        // and detail are read without a null check.
        if (isExceedMaximumAmout) {
            CarOrderRequest.ExceedInfo exceedInfo = new CarOrderRequest.ExceedInfo();
            exceedInfo.setReason(remarkExceed.getReason());
            exceedInfo.setComment(remarkExceed.getDetail());
            callCarRequest.setExceed_info(exceedInfo);
        }


        // The builder is a field reused across submissions, so it is cleared first; otherwise
        // titles from an earlier attempt or retry would stay in it.
        builder.delete(0, builder.length());
        if (customFieldList != null) {
            ArrayList<CustomFieldBean> customRemarks = new ArrayList<>();
            for (int i = 0; i < customFieldList.size(); i++) {
                if (customFieldList.get(i).getIntVal1() != 99 && !customFieldList.get(i).getItemCode().equals("order_reason_car")) {

                    // Checked fields without their own content only add their title to the
                    // builder, joined with "、" (for example "A、B"); fields with content become
                    // CustomFieldBean entries instead.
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
            // custom_remark is attached only when every checked field has content; a single
            // checked field without content drops the whole list from the request.
            if (builder.length() == 0) {
                callCarRequest.setCustom_remark(customRemarks);
            }
        }

        // When a reason is required but no remark is set, "事由" is put in front, giving "事由、A"
        // after a title or just "事由" on its own.
        if (mNeedFillReason && remark == null) {
            if (builder.length() != 0) {
                builder.insert(0, "事由、");
            } else {
                builder.insert(0, "事由");
            }
        }

        if (!ListUtil.isEmpty(insurancePassengerList)) {

            // With no insurance chosen, a default with unit price 1 and category 4 is created and
            // kept in the field, so later submissions reuse it.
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

        // This check comes after the request is built but before anything is sent; company orders
        // without a cost attribution stop here, while personal orders skip it.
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
                    info.setMin_estimate_price(bean.getMin_price());
                    info.setTipping(Double.parseDouble(bean.getTip()));
                } else {
                    info.setMin_estimate_price(bean.getPrice());
                    info.setTipping(0);
                }

                info.setVendor_id(bean.getVendor_id());
                info.setRequire_level(Integer.parseInt(bean.getCode()));
                info.setDynamic_md5(bean.getDynamic_md5());
                info.setRule(bean.getRule());
                info.setDuration(bean.getDuration());

                carInfoList.add(info);
            }

            callCarRequest.setCar_info_list(carInfoList);

        }

        // personalpay_sumbit is set to true by the 100016 and 109014 retries before callCarOrder
        // runs again, and the new request carries it.
        callCarRequest.setPersonalpay_sumbit(personalpay_sumbit);

        callCarRequest.setPart_order_sumbit(part_order_sumbit);

        isExceedMaximumAmoutDialog(excBudget, callCarRequest);

    }

    /**
     * Only personal orders are checked against the balance. Below 10 the order is blocked; if the
     * estimate is above the balance, for example balance 30 and estimate 45, the user must agree
     * first. Company orders go straight through.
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
                        // The order is placed from the negative callback; the positive one only
                        // closes the dialog.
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

    private boolean personalpay_sumbit;

    private void callCar(boolean excBudget, final CarOrderRequest callCarRequest) {
        flLoading.setVisibility(View.VISIBLE);

        // can_order is only ever set to true, and only after the user continues past the 100011
        // budget prompt.
        if (excBudget) {
            callCarRequest.setCan_order(true);
        }

        JSON.toJSON(callCarRequest).toString();

        // The button stays disabled until onFinish, so a second tap cannot send a duplicate order
        // while one is in flight.
        btnCall.setEnabled(false);
        btnCall.setClickable(false);
        Log.v("CarActivity", "callCar");
        // The boarding point is captured at submission, so later map moves do not change the
        // order's start.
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

                // The loading overlay is hidden only on failure. On success it stays up until the
                // companion sync below finishes, or stays up if there are no passengers to sync.
                flLoading.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
                btnCall.setEnabled(true);
                btnCall.setClickable(true);
            }
        });
        // The companion sync starts right after the car request, without waiting for its result,
        // and hides the loading overlay when it finishes.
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
     * reason (result 106). 100501 and 100502 lead to approval. 100011, 100016 and 109014 allow a
     * resubmission with an extra flag. 20010303 lets the user change passengers (result 110).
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
                    startActivityForResult(RemarkActivity.createIntent(getBaseContext(), RemarkActivity.RemarkType.REASON_OVER_PROOF_CAR, remarkExceed), 106);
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
            DialogUtil.build2BtnDialog(CarActivity.this, errMsg, "继续提交", "知道了", true, new DialogUtil.DialogListener2Btn() {
                @Override
                public void onPositiveClick(View view) {
                    // This writes the field, not a local, so every later submission from this
                    // screen also sends can_order true.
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
            // The body must be JSON with an exceed_msg; it is parsed without a null check.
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
            DialogUtil.showBreakRuleNewDialog(this, body, "订单超规无法继续下单", true, null, Constants.ProductType.CAR, null);
        } else if (errCode == 20010302) {
            DialogUtil.build1BtnGrayTitleMsgCenterUnregularDialog(CarActivity.this, "重复叫车", errMsg, "知道了", false, new DialogUtil.DialogListener1Btn() {
                @Override
                public void onPositiveClick(View view) {

                }
            }).show();
        } else if (errCode == 20010303) {
            DialogUtil.build2BtnTitleDialog(CarActivity.this, "重复叫车", errMsg, "取消叫车", "更改乘车人", false, new DialogUtil.DialogListener2Btn() {
                @Override
                public void onPositiveClick(View view) {

                }

                @Override
                public void onNegativeClick(View view) {

                    if (has_person) {

                        startActivityForResult(PrivateSelectCompanionActivity.createIntent(CarActivity.this, Constants.TravelerRole.CAR, 1, passengerList, false, true, "新增乘车人"), 110);
                    } else {
                        startActivityForResult(SelectCompanionActivity.createIntent(CarActivity.this, Constants.TravelerRole.CAR, 1, passengerList, false, true), 110);
                    }

                }
            }).show();
        } else {
            ToastUtil.show(this, errMsg);
            initStatus();
        }
    }

}
