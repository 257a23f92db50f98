package com.talnelia.fenbeitong.ui.car;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.TimePickerUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.car.adapter.CarAllTypeAdapter;
import com.talnelia.fenbeitong.ui.car.adapter.CarForWaittingAdapter;
import com.talnelia.fenbeitong.ui.car.adapter.CarTypeAdapter;
import com.talnelia.fenbeitong.ui.car.adapter.CarVendorAdapter;
import com.talnelia.fenbeitong.ui.car.model.CarTypeAllModel;
import com.talnelia.fenbeitong.ui.car.model.Location;
import com.talnelia.fenbeitong.ui.car.model.MultipleListBean;
import com.talnelia.fenbeitong.ui.car.model.PreCarEstimateResult;
import com.talnelia.fenbeitong.ui.companion.PrivateSelectCompanionActivity;
import com.talnelia.fenbeitong.ui.companion.SelectCompanionActivity;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldResult;
import com.talnelia.fenbeitong.ui.employee.MyRuleAuthorityActivity;
import com.talnelia.fenbeitong.ui.remark.RemarkActivity;
import com.talnelia.fenbeitong.ui.remark.model.Remark;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.slidebottom.SlideBottomLayout;

import java.util.ArrayList;
import java.util.List;

public class CarActivity extends BaseActivity  implements AMapLocationListener, AMap.OnCameraChangeListener,
        AMap.OnInfoWindowClickListener, AMap.OnMyLocationChangeListener, TimePickerUtil.OnTimeSelectListener, CarAllTypeAdapter.AllCarVendorListener, CarVendorAdapter.CarVendorListener {

    @Override
    @OnClick({R.id.actionbar_right, R.id.actionbar_back_car, R.id.img_anim_to_current_position,
            R.id.linear_settime, R.id.linear_aboard, R.id.linear_destination,
            R.id.btn_call, R.id.look_order, R.id.linear_setpassenger,
            R.id.img_calldriver,R.id.look_order_call,R.id.text_aboard_top,R.id.text_destination_top
            , R.id.linear_location_desc,R.id.linear_settime_precall,R.id.ll_show_car_choose,
            R.id.linear_tips})
    public void onClick(View view) {
        super.onClick(view);
        // Nothing below runs unless isRealClick holds after the base handler.
        if (isRealClick) {
            switch (view.getId()) {
                case R.id.actionbar_back_car:
                    onBackPressed();
                    break;
                case R.id.actionbar_right:
                    // The right-hand action is chosen by the title text currently shown, so these
                    // strings must match the titles set elsewhere exactly.
                    if ("我的权限".equals(textViewRightTitle.getText())) {
                        startActivity(new Intent(this, MyRuleAuthorityActivity.class).putExtra("REQUEST_KEY_SERVICE_TYPE", Constants.ProductType.CAR));
                    } else if ("行程申诉".equals(textViewRightTitle.getText())) {
                        showAppealDialog();
                    } else {
                        // Vendor ids 4 and 5 each have their own cancel dialog, and any other id
                        // uses the generic one. The cancel event is tracked in all three cases.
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
                case R.id.text_aboard_top:
                case R.id.text_destination_top:
                case R.id.linear_location_desc:
                    // Tapping either top address or the location description runs the estimate
                    // again.
                    estimate();
                    break;
                case R.id.img_anim_to_current_position:
                    if (latLngLocation != null) {
                        // The camera moves only once a location has been received.
                        moveCamera(latLngLocation, false);
                    }
                    break;
                case R.id.linear_settime:
                    AnalyticsHelper.trackEvent(CarActivity.this,"Car_Use_Now_Click");
                    showTimePicker();
                    break;
                // This button has the same tracking event and time picker as linear_settime.
                case R.id.linear_settime_precall:
                    AnalyticsHelper.trackEvent(CarActivity.this,"Car_Use_Now_Click");
                    showTimePicker();
                    break;
                case R.id.linear_aboard:
                    // Both branches open the search screen with type 101. Only the located branch
                    // clears isPauseMap, and the other one also shows a toast.
                    if (aboardLocation == null) {
                        ToastUtil.show(CarActivity.this, getString(R.string.not_located));
                        startActivityForResult(new Intent(CarActivity.this, SearchLocationActivity.class).putExtra("type", 101), 101);
                    } else {
                        isPauseMap = false;
                        startActivityForResult(new Intent(CarActivity.this, SearchLocationActivity.class).putExtra("type", 101), 101);
                    }
                    break;
                case R.id.linear_destination:
                    // A destination can be searched only once a boarding point is known, and it
                    // uses request code 102.
                    if (aboardLocation == null) {
                        ToastUtil.show(CarActivity.this, getString(R.string.not_located));
                    } else {
                        isPauseMap = false;
                        startActivityForResult(new Intent(CarActivity.this, SearchLocationActivity.class).putExtra("type", 102), 102);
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
                    // add-passenger label. Both pickers return under request code 110.
                    if (has_person) {
                        startActivityForResult(PrivateSelectCompanionActivity.createIntent(this, Constants.TravelerRole.CAR, 1, this.passengerList, false, true, "新增乘车人"), 110);
                    } else {
                        startActivityForResult(SelectCompanionActivity.createIntent(this, Constants.TravelerRole.CAR, 1, this.passengerList, false, true), 110);
                    }
                    break;
                case R.id.btn_call:
                    // This returns instead of breaking, so neither rule details, the fill-order
                    // screen nor tracking run without a chosen car type.
                    if (ListUtil.isEmpty(callCarList)) {
                        ToastUtil.show(this, "未选择车型");
                        return;
                    }
                    if (has_person) {
                        getCarRuleDetails();
                    } else {
                        // Without has_person, isExceed is reset and the fill-order screen opens at
                        // once with request code 105. The price range is passed as text in the
                        // form "min~max".
                        isExceed = false;
                        getCarRuleDetails();
                        startActivityForResult(CarFillOrderActivity.actIntent(this, RemarkActivity.RemarkType.REMARK_CAR, remark, (ArrayList<CustomFieldResult>) customFieldList, PriceFormatUtil.DecimalFormat(minPrice)+ "~" + PriceFormatUtil.DecimalFormat(maxPrice),allCallCarName, mNeedFillReason), 105);
                    }
                    // Reading index 0 relies on the empty check at the top of this case.
                    AnalyticsHelper.trackEventWithSupplier(this,"Car_Call_Click",callCarList.get(0).getVendor_id()+"");
                    break;
                case R.id.img_calldriver:
                    if (!StringUtil.isEmpty(phoneNumber)) {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call itself.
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
     * APPOINT is the only type that always limits the call to one car type.
     */
    public enum ServiceType {
        IMMEDIATELY, APPOINT, AIRPORT_PICKUP, AIRPORT_DROPOFF
    }

    private boolean mNeedFillReason;
    private boolean has_person;
    private CarTypeAdapter mCarTypeAdapter;
    private CarVendorAdapter mCarVendorAdapter;
    private CarAllTypeAdapter mCarAllTypeAdapter;
    private List<PreCarEstimateResult.PriceInfoBean> preCarTypeList;
    private List<PreCarEstimateResult.PriceInfoBean.PriceListBean> mVendorChooseList;
    Location aboardLocation;
    private Remark remark;
    private ServiceType serviceType;
    private String phoneNumber;
    private ArrayList<PassengerResponse> passengerList;
    private List<CustomFieldResult> customFieldList;

    int carMultipleNum;

    private double minPrice;
    private double maxPrice;
    private LatLng latLngLocation;
    private List<CarTypeAllModel> mCarTypeAllModelList;
    private List<MultipleListBean> mMultipleList;
    private CarForWaittingAdapter mCarForWaittingAdapter;
    @Bind(R.id.car_type_list)
    RecyclerView carTypeList;
    @Bind(R.id.car_vendor)
    RecyclerView carVendor;
    @Bind(R.id.look_order)
    TextView lookOrder;
    @Bind(R.id.sl_first_page)
    SlideBottomLayout slFirstPage;
    private String allCallCarName;
    private int carTypePos;
    private int multiple_flag;
    private boolean isGoingForDida;
    private int currentVendorId;
    @Bind(R.id.waitting_car_type_list)
    RecyclerView waittingCarTypeList;
    private List<PreCarEstimateResult.PriceInfoBean.PriceListBean> callCarList;
    private boolean isExceed;
    boolean isPauseMap;
    private long erroCode;
    private String erroMessage;

    /**
     * The lists are created before the adapters that receive them. The listeners below change
     * these same lists in place and then call notifyDataSetChanged.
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
        // The waiting screen shows its car types in a vertical list, while the type and vendor
        // lists scroll horizontally.
        waittingCarTypeList.setAdapter(mCarForWaittingAdapter);
        waittingCarTypeList.setLayoutManager(wattingLayoutManager);
        wattingLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        carTypeList.setAdapter(mCarTypeAdapter);
        carVendor.setAdapter(mCarVendorAdapter);
        mCarVendorAdapter.setChooiseTipListener(this);
        mCarAllTypeAdapter.setTIpListener(this);
        carTypeList.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ListUtil.isEmpty(preCarTypeList)) {
                    carTypePos = position;
                    // Exactly one car type is marked as chosen. The vendor list is cleared at the
                    // chosen index and refilled below with that type's prices.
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
        mCarVendorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on vendors that are not available are ignored.
                if (mVendorChooseList.get(position).isAvailable()) {
                    // An entry whose code is "50" cannot be picked while isGoingForDida is set.
                    // The stored error code and message are shown instead.
                    if (mVendorChooseList.get(position).getCode().equals(String.valueOf(50)) && isGoingForDida) {
                        callCarError(erroCode, erroMessage, "");
                        return;
                    }
                    if (mVendorChooseList.get(position).isChooise()) {
                        mVendorChooseList.get(position).setChooise(false);
                        // Entries in mVendorChooseList are the same objects as in the chosen
                        // type's price list, because they were copied in with addAll. Removing
                        // this entry therefore drops exactly the object that was added to
                        // callCarList.
                        callCarList.remove(callCarList.indexOf(preCarTypeList.get(carTypePos).getPrice_list().get(position)));
                        preCarTypeList.get(carTypePos).getPrice_list().get(position).setChooise(false);
                        // The per-type count is kept from going below zero.
                        if (preCarTypeList.get(carTypePos).getChooseCount() > 0) {
                            preCarTypeList.get(carTypePos).setChooseCount(preCarTypeList.get(carTypePos).getChooseCount() - 1);
                        }
                    } else {
                        // Selection is single unless the service type is not APPOINT and
                        // multiple_flag is 1. In single mode, every earlier pick and every
                        // per-type count is cleared before the new one is added.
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
                    // Every toggle runs these three steps and then refreshes the type and vendor
                    // lists.
                    showDuration();
                    getPriceRange();
                    getCarNameString();
                    mCarTypeAdapter.notifyDataSetChanged();
                    mCarVendorAdapter.notifyDataSetChanged();
                }
            }
        });

        mCarAllTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CarTypeAllModel chooseModel = mCarTypeAllModelList.get(position);
                PreCarEstimateResult.PriceInfoBean.PriceListBean choosePriceListBean = chooseModel.getPriceListBean();
                if (choosePriceListBean != null && choosePriceListBean.isAvailable()) {
                    // This local list hides the field of the same name. It is the price list of
                    // the type that the entry points to through getPriceInfoindex.
                    List<PreCarEstimateResult.PriceInfoBean.PriceListBean> mVendorChooseList = preCarTypeList.get(choosePriceListBean.getPriceInfoindex()).getPrice_list();
                    PreCarEstimateResult.PriceInfoBean.PriceListBean priceListBean = preCarTypeList.get(choosePriceListBean.getPriceInfoindex()).getPrice_list().get(mVendorChooseList.indexOf(choosePriceListBean));
                    // This is the same "50" rule as in the vendor list, checked against the entry
                    // found in preCarTypeList.
                    if (priceListBean.getCode().equals(String.valueOf(50)) && isGoingForDida) {
                        callCarError(erroCode, erroMessage, "");
                        return;
                    }
                    // The toggle direction follows the flag on the all-types entry. The matching
                    // object in preCarTypeList is then set to the same value.
                    if (choosePriceListBean.isChooise()) {
                        callCarList.remove(callCarList.indexOf(preCarTypeList.get(choosePriceListBean.getPriceInfoindex()).getPrice_list().get(mVendorChooseList.indexOf(choosePriceListBean))));
                        mCarTypeAllModelList.get(position).getPriceListBean().setChooise(false);
                        preCarTypeList.get(choosePriceListBean.getPriceInfoindex()).getPrice_list().get(mVendorChooseList.indexOf(choosePriceListBean)).setChooise(false);
                        if (preCarTypeList.get(choosePriceListBean.getPriceInfoindex()).getChooseCount() > 0) {
                            preCarTypeList.get(choosePriceListBean.getPriceInfoindex()).setChooseCount(preCarTypeList.get(choosePriceListBean.getPriceInfoindex()).getChooseCount() - 1);
                        }
                    } else {
                        // This is the same single or multiple selection rule as in the vendor
                        // list, so both lists leave callCarList in the same state.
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
                    // Only this listener also refreshes the all-types adapter, because the toggle
                    // started from that list.
                    mCarAllTypeAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick(R.id.frame_car_immediately)
    public void onFrameCarImmediatelyClicked() {
        slFirstPage.hide();
        // The immediate panel is 555/1812 of the screen height. Multiplying before dividing keeps
        // the precision, and integer division truncates: a 1920 px screen gives 1920 * 555 / 1812
        // = 588.
        int mHeight = DensityUtil.getScreenHeight() * 555 / 1812;
        slFirstPage.setVisibilityHeight(mHeight);
        switchServiceType(true);
    }

    @OnClick(R.id.frame_car_appoint)
    public void onFrameCarAppointClicked() {
        slFirstPage.hide();
        // The booking panel uses 699/1812 of the screen height, so it is taller than the immediate
        // one. A 1920 px screen gives 1920 * 699 / 1812 = 740 after truncation.
        int mHeight = DensityUtil.getScreenHeight() * 699 / 1812;
        slFirstPage.setVisibilityHeight(mHeight);
        switchServiceType(false);
    }
}
