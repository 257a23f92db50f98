/*
 * Drives the flight order form: passengers, contact, insurance, remark, cost attribution, approval
 * form and custom fields, before the order moves on to pre-ordering. onCreate takes the shared
 * BookingState, starts the cost-type, permission and custom-field loads, and the custom-field
 * callback fills the screen through bindOrderDetails. Pressing next runs validateOrder, then
 * checkJingHangContact when a vendor id is 110, then submitOrder. submitOrder builds the outbound
 * and optional return params and calls requestPreOrder; accepted responses pass through
 * checkCostCenterThenBook and judgeCostCenterAndBook to FlightPreOrderActivity. Picker screens
 * report back through onActivityResult request codes into shared fields that the params are built
 * from. A ten-minute timer then shows a dialog that closes the screen.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.DoubleUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.BookingState;
import com.talnelia.fenbeitong.airline.HaiTianRemarkHelper;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.dialog.FlightDetailDialog;
import com.talnelia.fenbeitong.ui.airline.dialog.SingleButtonDialog;
import com.talnelia.fenbeitong.ui.airline.fragment.AirTicketSearchFragment;
import com.talnelia.fenbeitong.ui.airline.model.AirlineCommunicator;
import com.talnelia.fenbeitong.ui.airline.model.AirlineErrorResult;
import com.talnelia.fenbeitong.ui.airline.model.CheckReason;
import com.talnelia.fenbeitong.ui.airline.model.Flight;
import com.talnelia.fenbeitong.ui.airline.model.FlightBookingOrderParam;
import com.talnelia.fenbeitong.ui.airline.model.FlightPreOrderResponse;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.airline.model.SeatInfo;
import com.talnelia.fenbeitong.ui.approval.SelectApprovalFormActivity;
import com.talnelia.fenbeitong.ui.approval.model.MyApprovalItem;
import com.talnelia.fenbeitong.ui.companion.EditCompanionActivity;
import com.talnelia.fenbeitong.ui.companion.SelectCompanionActivity;
import com.talnelia.fenbeitong.ui.companion.SelfSelectCompanionActivity;
import com.talnelia.fenbeitong.ui.companion.model.EmployeepermissionBean;
import com.talnelia.fenbeitong.ui.costcenter.ChooseCostCenterActivity;
import com.talnelia.fenbeitong.ui.costcenter.ChooseCostCenterDialg;
import com.talnelia.fenbeitong.ui.costcenter.check.CostCenterChecker;
import com.talnelia.fenbeitong.ui.costcenter.model.CostCenterType;
import com.talnelia.fenbeitong.ui.customfields.CustomFieldHelper;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldResult;
import com.talnelia.fenbeitong.ui.hotel.model.TripPriResult;
import com.talnelia.fenbeitong.ui.insurance.SelectInsuranceActivity;
import com.talnelia.fenbeitong.ui.insurance.model.Insurance;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.CostAttribution;
import com.talnelia.fenbeitong.ui.organization.model.CostCenterItem;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.remark.RemarkActivity;
import com.talnelia.fenbeitong.ui.remark.model.Remark;
import com.talnelia.fenbeitong.view.StringUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 填写订单
 */

public class AirTicketFillInOrderActivity extends ServiceBaseActivity {

    @Bind(R.id.tv_prompt)
    TextView mTvPrompt;
    @Bind(R.id.ll_tickets_info_container)
    LinearLayout mLlTicketsInfoContainer;
    @Bind(R.id.ll_passengers_container)
    LinearLayout mLlPassengersContainer;

    @Bind(R.id.tv_insurance)
    TextView mTvInsurance;
    @Bind(R.id.text_remark)
    TextView textRemark;
    @Bind(R.id.tv_cost_center_name)
    TextView mTvCostCenterName;
    @Bind(R.id.tvNameV)
    TextView tvNameV;
    @Bind(R.id.tvTelV)
    TextView tvTelV;

    //顶部提示文案
    @Bind(R.id.text_top_notice)
    TextView tvTextTopNotice;
    /**
     * Hidden in onCreate and made visible only at the end of bindOrderDetails, so the form appears
     * once the custom fields have loaded.
     */
    @Bind(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @Bind(R.id.tvRemark4HaiTian)
    TextView mTvRemark4HaiTian;
    @Bind(R.id.llRemark4HaiTian)
    LinearLayout mLlRemark4HaiTian;
    /**
     * Disabled while judgeCostCenterAndBook waits for its response and re-enabled in that
     * request's onFinish, so a second tap can't start a parallel check.
     */
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.tv_approval)
    TextView tvApproval;
    @Bind(R.id.iv_more_approval)
    ImageView ivMoreApproval;
    @Bind(R.id.ll_approval)
    LinearLayout llApproval;
    /**
     * Handed to CustomFieldHelper in onCreate, which fills it with the custom fields.
     */
    @Bind(R.id.recycler_custom)
    RecyclerView recyclerCustom;
    @Bind(R.id.tv_show_price_back)
    TextView tvShowPriceBack;

    //选择的将要用的费用归属category
    private int costCenterCategory;
    /**
     * Holds the dialog built by showFlightExpiredDialog.
     */
    private Dialog timeoutDialog;

    /**
     * Supplies the plane traveler role to the base-class hook.
     */
    @Override
    protected Constants.TravelerRole getServiceType() {
        return Constants.TravelerRole.PLANE;
    }

    /**
     * The departure timestamp is read back only in selectInsurance, with -1 as the fallback. The
     * trip result is read in bindOrderDetails to decide how the approval row behaves.
     */
    public static Intent newIntent(Context context, long timestamps, TripPriResult tripPriResult) {
        Intent intent = new Intent(context, AirTicketFillInOrderActivity.class);
        intent.putExtra("extra_key_depart_timestamp", timestamps);
        intent.putExtra("extra_key_tri_pre_result", tripPriResult);
        return intent;
    }

    /**
     * Pull-to-refresh only recomputes reasonRequired; nothing is reloaded. onCustomFieldSet
     * disables the refresh layout once the form is shown.
     */
    @Override
    protected void refresh() {
        checkReasonRequired();
    }

    /**
     * The order matters: views must be bound before loadCostCenter's callback or bindOrderDetails
     * touch them, and EventBus is registered here so upData can receive price updates. At the
     * first checkReasonRequired call customFieldsManager is still null, so reasonRequired stays
     * false until the custom-field callback runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air_ticket_fill_in_order);
        ButterKnife.bind(this);
        initActionBar("填写订单", "");
        initSwipeRefreshLayout(0);
        EventBus.getDefault().register(this);

        loadCostCenter();
        mNestedScrollView.setVisibility(View.GONE);
        //从savedInstanceState恢复，或者获取单例
        orderState = BookingState.getInstance();
        if (savedInstanceState != null) {
            orderState.restoreFromBundle(savedInstanceState);
        }

        swipeRefreshLayout.setRefreshing(true);
        checkReasonRequired();
        // The callback is where the form is really filled in. It recomputes reasonRequired now
        // that the fields exist, turns off pull-to-refresh, stops the spinner and calls
        // bindOrderDetails. errorMsg is not inspected, so these steps run whatever it holds.
        customFieldsManager = new CustomFieldHelper.Builder()
                .setContext(this)
                .setSourceType(Constants.ProductType.PLANE)
                .setRecyclerView(recyclerCustom)
                .build(new CustomFieldHelper.CustomFieldCallback() {
                    @Override
                    public void onCustomFieldSet(String errorMsg) {
                        checkReasonRequired();
                        swipeRefreshLayout.setEnabled(false);
                        stopRefresh();
                        bindOrderDetails();
                    }
                });
        loadEmployeePermission();

        // Starts the ten-minute countdown after setup.
        scheduleExpiryTimer();


    }

    /**
     * Asks for the cost attribution category with argument 1. Failures are ignored, which leaves
     * costCenterCategory at 0 and costAttribution null. In that case validateOrder stops with
     * "请填写费用归属" until the user picks one, and a tap on the cost row falls to the dialog branch.
     */
    private void loadCostCenter() {
        ApiRequestFactory.queryCostCenterType(this, 1, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                handleCostCenterType((CostCenterType) response);
            }

            @Override
            public void onFailure(long code, String msg, @Nullable String data) {
            }

            @Override
            public void onFinish() {

            }

            // A cached attribution under "plane_cost_center" is reused only when it fits the
            // category. Category 1 needs a cached category 1, category 2 needs a cached 2, and
            // category 3 accepts any. For example, if the server returns 2 and the cache holds a
            // department (1), nothing is preset and costAttribution stays null. With no cache,
            // categories 1 and 3 default to the user's own department and write that to the cache;
            // category 2 presets nothing.
            public void handleCostCenterType(CostCenterType type) {
                costCenterCategory = type.getCost_attribution_category();
                if (ACache.get(DeviceInfo.getContext()).getAsObject("plane_cost_center") != null) {
                    CostAttribution cachedAttribution = (CostAttribution) ACache.get(DeviceInfo.getContext()).getAsObject("plane_cost_center");
                    if (costCenterCategory == 1 && cachedAttribution.getCategory() == 1) {
                        mTvCostCenterName.setText(cachedAttribution.getName());
                        cachedAttribution.setCategory(cachedAttribution.getCategory());
                        cachedAttribution.setName(cachedAttribution.getName());
                        costAttribution = cachedAttribution;
                    } else if (costCenterCategory == 2 && cachedAttribution.getCategory() == 2) {
                        mTvCostCenterName.setText(cachedAttribution.getName());
                        cachedAttribution.setCategory(cachedAttribution.getCategory());
                        cachedAttribution.setName(cachedAttribution.getName());
                        costAttribution = cachedAttribution;
                    } else if (costCenterCategory == 3) {
                        mTvCostCenterName.setText(cachedAttribution.getName());
                        cachedAttribution.setCategory(cachedAttribution.getCategory());
                        cachedAttribution.setName(cachedAttribution.getName());
                        costAttribution = cachedAttribution;
                    }
                } else {//缓存没有
                    // The default is built only when the user has a department name; otherwise the
                    // row stays empty and the user must choose.
                    if (costCenterCategory == 1 || costCenterCategory == 3) {
                        //一次性存部门信息.
                        if (!StringUtil.isEmpty(UserPrefs.getInstance().getUserOrgUnitName())) {
                            mTvCostCenterName.setText(UserPrefs.getInstance().getUserOrgUnitName());
                            CostAttribution attribution = new CostAttribution();
                            attribution.setCategory(1);
                            attribution.setName(UserPrefs.getInstance().getUserOrgUnitName());
                            attribution.setId(UserPrefs.getInstance().getUserOrgUnitId());
                            costAttribution = attribution;
                            ACache.get(DeviceInfo.getContext()).put("plane_cost_center", attribution);
                        }
                    }
                }
            }
        });
    }


    /**
     * Loads the booking permissions with argument 7. Until the response arrives employeePermission
     * is null, so the contact editor, passenger selector and passenger edit screens open in their
     * general form rather than the self-only one.
     */
    private void loadEmployeePermission() {
        ApiRequestFactory.employeePermission(AirTicketFillInOrderActivity.this, 7, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                handleEmployeePermission((EmployeepermissionBean) response);
            }

            @Override
            public void onFailure(long code, String msg, @Nullable String data) {

            }

            @Override
            public void onFinish() {

            }

            public void handleEmployeePermission(EmployeepermissionBean employeepermissionBean) {
                // Later decisions read this field: the self-only variants are used when
                // self_reserve is true and both non_enterprise_reserve and other_reserve are
                // false.
                employeePermission = employeepermissionBean;
                if (employeePermission.isOther_reserve()) {
                    if (!employeePermission.isNon_enterprise_reserve()) {


                    } else {
                        if (!employeePermission.isOther_reserve()) {


                        }
                    }
                }
            }
        });
    }

    /**
     * The Handler is created on the main thread in onCreate, so the Runnable runs there after 10 ×
     * 60 × 1000 = 600000 ms. showFlightExpiredDialog checks isFinishing before it shows anything.
     */
    private void scheduleExpiryTimer() {
        //倒计时10分钟
        Handler countDownHandler = new Handler();
        countDownHandler.postDelayed(new Runnable() {
            public void run() {

                showFlightExpiredDialog();

            }
        }, 10 * 60 * 1000);
    }

    /*** 是否必填事由 */
    private boolean reasonRequired;

    /**
     * Looks for the custom field with item code "order_reason_air" and sets reasonRequired from
     * its isChecked, where any nonzero value means required. If several entries carry the code the
     * last one wins. If none does, or the manager is null, the previous value is kept.
     */
    private void checkReasonRequired() {
        if (customFieldsManager != null) {
            List<CustomFieldResult> customFields = customFieldsManager.getCustomFields();
            if (!ListUtil.isEmpty(customFields)) {
                for (CustomFieldResult field : customFields) {
                    if (!StringUtil.isEmpty(field.getItemCode())) {
                        if (field.getItemCode().equals("order_reason_air")) {
                            // 1表示必填
                            reasonRequired = field.getIsChecked() != 0;
                        }
                    }
                }
            }
        }
    }

    /**
     * Set by loadContact only when the phone is valid, or by handleContactResult. While it is
     * null, validateOrder refuses the order.
     */
    private AirlineCommunicator contact;
    /**
     * Cache keys for the last used contact: saveContactCache writes them and loadContact reads
     * them when the next form opens.
     */
    private final String contactNameKey = "air_ticket_contact_name";
    private final String contactPhoneKey = "air_ticket_contact_phone_number";

    /**
     * Comes from RemarkActivity or from an approval form's reason. When it is null and
     * reasonRequired is true, "事由" is added to the list of missing fields.
     */
    private Remark remark;
    /**
     * Each entry's passenger_ids list is trimmed when passengers are removed, and entries left
     * with no ids are dropped.
     */
    private ArrayList<Insurance> insurances;
    EmployeepermissionBean employeePermission;
    private CostAttribution costAttribution;           //费用归属 成本中心和部门
    /**
     * Reused across approval selections. fillApproval makes costAttribution point to this same
     * object.
     */
    private CostAttribution approvalCostAttribution;   //申请单绑定的费用归属
    private BookingState orderState;
    private int customFieldsPosition;
    private String customFieldsExtra;
    /**
     * Created in bindOrderDetails so fillApproval can store use_apply on it, and validateOrder
     * stores custom_remark on it. buildGoOrderParam refills this same object, so those values
     * travel with the order.
     */
    private FlightBookingOrderParam goOrderParam;
    private FlightBookingOrderParam backOrderParam;
    /**
     * The outbound param from the latest submitOrder. requestPreOrder sends it, and the cost
     * checks pass it on.
     */
    private FlightBookingOrderParam preOrderParam;

    private TripPriResult tripPreResult;
    private CustomFieldHelper customFieldsManager;

    //缺少的必填自定义字段
    private StringBuilder customFieldMessage = new StringBuilder();


    /**
     * Runs on the main thread for each posted AirlineErrorResult. Both price labels get the new
     * sale price (only one of them is visible), the outbound price_info is replaced, and the
     * return price_info is replaced only when the event carries one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upData(AirlineErrorResult result) {

        // The HTML entity renders the yen sign, and string concatenation turns the Spanned into
        // plain text before the formatted amount is appended.
        singlePrice.setText(Html.fromHtml("&yen;") + PriceFormatUtil.twoDecimalPlaces(result.getMsg_data().getNew_sale_price()));
        backPrice.setText(Html.fromHtml("&yen;") + PriceFormatUtil.twoDecimalPlaces(result.getMsg_data().getNew_sale_price()));
        orderState.getOutboundSeatInfo().setPrice_info(result.getMsg_data().getGo_price_info());
        if (result.getMsg_data().getBack_price_info() != null) {
            orderState.getReturnSeatInfo().setPrice_info(result.getMsg_data().getBack_price_info());
        }
    }

    /**
     * Hides the round-trip block and fills the one-way block. The label reads month, day and
     * weekday, then HH:MM, then "起飞", and the price shown is the outbound seat's sale price.
     */
    private void showOneWayInfo() {
        Flight flight = orderState.getOutboundFlight();
        gobackLayout.setVisibility(View.GONE);
        tvSingleDepCity.setText(orderState.getDepartCity().getCity());
        tvSingleArrCity.setText(orderState.getArrivalCity().getCity());
        Calendar.getInstance().setTimeInMillis(orderState.getOutboundFlight().getDeparture_time());
        singleDepTime.setText(DateUtil.getMMddWeek(flight.getDeparture_time()) + " "
                + DateUtil.getHHMM(flight.getDeparture_time()) + "起飞");
        singlePrice.setText(Html.fromHtml("&yen;") + PriceFormatUtil.twoDecimalPlaces(orderState.getOutboundSeatInfo().getPrice_info().getSale_price()));
    }

    /**
     * Hides the one-way block and fills both legs' dates. The price comes from
     * getBackSeatItemsBean's total sale price rather than from either seat.
     */
    private void showRoundTripInfo() {
        Flight goFlight = orderState.getOutboundFlight();
        Flight backFlight = orderState.getReturnFlight();
        singleLayout.setVisibility(View.GONE);
        gobackDep.setText(orderState.getDepartCity().getCity());
        gobackArr.setText(orderState.getArrivalCity().getCity());
        Calendar.getInstance().setTimeInMillis(goFlight.getDeparture_time());
        goDate.setText(DateUtil.getMMddWeek(goFlight.getDeparture_time()) + " "
                + DateUtil.getHHMM(goFlight.getDeparture_time()) + "起飞");
        Calendar.getInstance().setTimeInMillis(backFlight.getDeparture_time());
        backDate.setText(DateUtil.getMMddWeek(backFlight.getDeparture_time()) + " "
                + DateUtil.getHHMM(backFlight.getDeparture_time()) + "起飞");
        backPrice.setText(Html.fromHtml("&yen;") + PriceFormatUtil.twoDecimalPlaces(orderState.getBackSeatItemsBean().getTotal_sale_price()));
    }

    /**
     * Both params are created first because fillApproval writes use_apply into both and would
     * otherwise hit null. When approval is required, exactly one form is filled in automatically,
     * several forms leave the hint "请选择", and none leave the row blank. When verifyFlag is false
     * the row reads "无需审批" and is disabled.
     */
    private void bindOrderDetails() {
        if (goOrderParam == null) {
            goOrderParam = new FlightBookingOrderParam();
        }
        if (backOrderParam == null) {
            backOrderParam = new FlightBookingOrderParam();
        }
        tripPreResult = getIntent().getParcelableExtra("extra_key_tri_pre_result");
        if (tripPreResult != null) {
            if (!tripPreResult.isVerifyFlag()) {
                tvApproval.setText("无需审批");
                llApproval.setEnabled(false);
                ivMoreApproval.setVisibility(View.GONE);
            } else {
                llApproval.setEnabled(true);
                ivMoreApproval.setVisibility(View.VISIBLE);
                if (!ListUtil.isEmpty(tripPreResult.getApply())) {
                    if (tripPreResult.getApply().size() == 1) {
                        fillApproval(tripPreResult.getApply().get(0));
                    } else if (tripPreResult.getApply().size() > 1) {
                        tvApproval.setHint("请选择");
                    }
                }
            }
        }
        // A limit of 0 or less shows as 5, the same fallback openPassengerSelector uses.
        tvTextTopNotice.setText(getString(R.string.airline_limit_passenger_num,
                orderState.getPassengersLimit() <= 0 ? 5 : orderState.getPassengersLimit()));
        if (orderState.getBookingMode() == AirTicketSearchFragment.BookingMode.ONEWAY) {
            showOneWayInfo();
        } else {
            showRoundTripInfo();
        }
        // A NullPointerException while copying passengers from the shared state closes the screen
        // instead of crashing it.
        try {
            if (!ListUtil.isEmpty(orderState.getPassengers())) {
                if (passengers == null) {
                    passengers = new ArrayList<>();
                }
                // Appends to any list already present rather than replacing it.
                passengers.addAll(orderState.getPassengers());
                refreshPassengerViews();
                // After addAll the list is not empty, so this call always hides the add-self
                // entry.
                setAddSelfVisible(passengers.isEmpty());
            }
        } catch (NullPointerException e) {
            finish();
        }
        // Fills the contact only after the form's views are set up, since loadContact builds
        // contact from the text views.
        loadContact();
        if (reasonRequired) {
            textRemark.setHint("必填");
        }
        mTvAddSelf.setText(R.string.add_self_flight);
        HaiTianRemarkHelper.bindRemarkEditor(this, mLlRemark4HaiTian, mTvRemark4HaiTian);
        mNestedScrollView.setVisibility(View.VISIBLE);
    }

    // 优先使用缓存的联系人，否则使用当前用户；手机号须为11位
    private void loadContact() {
        // valid is cleared when the chosen phone, reduced by StringUtil.getNumbers, is not 11
        // characters long. A cached pair with a bad phone does not fall back to the user's own
        // details; contact just stays null. Because contact is built from the text views, it holds
        // exactly what is displayed.
        boolean valid = true;
        String cachedName = ACache.get(DeviceInfo.getContext()).getAsString(contactNameKey);
        String cachedPhone = ACache.get(DeviceInfo.getContext()).getAsString(contactPhoneKey);
        if (!StringUtil.isEmpty(cachedName) && !StringUtil.isEmpty(cachedPhone)) {
            String numbers = StringUtil.getNumbers(cachedPhone);
            if (numbers.length() == 11) {
                tvNameV.setText(cachedName);
                tvTelV.setText(numbers);
            } else {
                valid = false;
            }
        } else {
            String numbers = StringUtil.getNumbers(UserPrefs.getInstance().getUserPhone());
            if (numbers.length() == 11) {
                tvNameV.setText(UserPrefs.getInstance().getDisplayName(1));
                tvTelV.setText(numbers);
            } else {
                valid = false;
            }
        }
        if (valid) {
            contact = new AirlineCommunicator();
            contact.setName(tvNameV.getText().toString());
            contact.setTel(tvTelV.getText().toString());
        }
    }

    /**
     * Fields for the one-way and round-trip summary blocks. bindOrderDetails makes only one of the
     * two blocks visible.
     */
    @Bind(R.id.single_layout)
    RelativeLayout singleLayout;
    @Bind(R.id.tv_single_dep_city)
    TextView tvSingleDepCity;
    @Bind(R.id.tv_single_arr_city)
    TextView tvSingleArrCity;
    @Bind(R.id.single_dep_time)
    TextView singleDepTime;
    @Bind(R.id.single_price)
    TextView singlePrice;
    @Bind(R.id.goback_dep)
    TextView gobackDep;
    @Bind(R.id.goback_arr)
    TextView gobackArr;
    @Bind(R.id.tvOutOrIn)
    TextView tvOutOrIn;
    @Bind(R.id.go_date)
    TextView goDate;

    @Bind(R.id.back_tvOutOrIn)
    TextView backTvOutOrIn;
    @Bind(R.id.back_date)
    TextView backDate;
    @Bind(R.id.back_price)
    TextView backPrice;

    @Bind(R.id.goback_layout)
    RelativeLayout gobackLayout;

    /**
     * isRealClick is a base-class field checked after super.onClick has run; when it is false the
     * click is dropped.
     */
    @OnClick({R.id.rlContact, R.id.btn_next, R.id.ll_cost_center, R.id.linear_remark, R.id.linear_insurance, R.id.ll_approval, R.id.addPassengerPanel})
    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (!isRealClick) {
            return;
        }
        switch (v.getId()) {
            // An empty displayed name opens a new contact; otherwise the current contact is
            // edited. Both return through request code 8.
            case R.id.rlContact:
                AnalyticsHelper.trackEvent(this, "Air_Add_Contact_Click");
                if (StringUtil.isEmpty(tvNameV.getText().toString())) {
                    openContactEditor();
                } else {
                    editContact(contact);
                }
                break;
            // validateOrder shows its own messages when it fails. A vendor id of 110 on either leg
            // (round trip) or on the outbound leg (one way) goes through checkJingHangContact
            // first. A round trip with no return seat info does nothing.
            case R.id.btn_next:
                if (validateOrder() && orderState != null && orderState.getOutboundSeatInfo() != null) {
                    if (orderState.getBookingMode() == AirTicketSearchFragment.BookingMode.ROUNDTRIP) {
                        if (orderState.getReturnSeatInfo() != null) {
                            int outHangCode = orderState.getOutboundSeatInfo().getVendor_id();
                            int backHangCode = orderState.getReturnSeatInfo().getVendor_id();
                            if (backHangCode == 110 || outHangCode == 110) {
                                checkJingHangContact();
                            } else {
                                submitOrder();
                            }
                        }
                    } else {
                        if (orderState.getOutboundSeatInfo().getVendor_id() == 110) {
                            checkJingHangContact();
                        } else {
                            submitOrder();
                        }

                    }
                }
                break;
            // Category 1 opens the department picker (result 304), and category 2 the cost-center
            // list (result 305). Any other value, including 3 or 0 after a failed load, opens
            // ChooseCostCenterDialg.
            case R.id.ll_cost_center:
                if (costCenterCategory == 1) {
                    startActivityForResult(OrganizationActivity.createIntent(this, OrganizationActivity.SelectType.DEPARTMENT, true, null, "请选择部门"), 304);
                } else if (costCenterCategory == 2) {
                    Intent intent = new Intent(this, ChooseCostCenterActivity.class);
                    startActivityForResult(intent, 305);
                } else {
                    final ChooseCostCenterDialg chooseCostCenterDialg = new ChooseCostCenterDialg(this);
                    chooseCostCenterDialg.show();
                }

                break;
            case R.id.linear_remark:
                // customFieldsManager was built in onCreate, so it is non-null here. The current
                // remark and fields are passed in, and the result comes back as 101.
                startActivityForResult(RemarkActivity.createIntent(this, RemarkActivity.RemarkType.REMARK_AIRLINE, remark, (ArrayList) customFieldsManager.getCustomFields()), 101);
                break;
            case R.id.linear_insurance:
                if (ListUtil.isEmpty(passengers)) {
                    ToastUtil.show(this, "请先选择乘机人");
                } else {
                    // Insurance is chosen per passenger, so passengers must exist first.
                    selectInsurance(passengers);
                }
                break;
            case R.id.ll_approval:
                // tripPreResult is set in bindOrderDetails; before that the tap is ignored.
                if (tripPreResult != null) {
                    startActivityForResult(SelectApprovalFormActivity.createIntent(this, tripPreResult.getApply()), 108);
                }
                break;
            case R.id.addPassengerPanel:
                AnalyticsHelper.trackEvent(this, "Air_Add_Passenger_Click");
                openPassengerSelector();
                break;
        }
    }

    /**
     * Sends the passengers, the current insurance choice, the departure timestamp (-1 if missing)
     * and 0.0. The result comes back as 102.
     */
    private void selectInsurance(ArrayList<PassengerResponse> passengers) {
        Intent intent = SelectInsuranceActivity.createIntent(this,
                Constants.ProductType.PLANE,
                passengers,
                insurances,
                getIntent().getLongExtra("extra_key_depart_timestamp", -1),
                0.0);

        startActivityForResult(intent, 102);
    }


    //检验订单的信息完整性，返回是否可以直接进行预下单
    private boolean validateOrder() {
        if (passengers == null || passengers.size() == 0) {
            ToastUtil.show(this, "请添加乘机人");
            return false;
        } else if (passengers.size() > 0) {
            for (int i = 0; i < passengers.size(); i++) {
                int code;
                // checEnkName results 1, 2 and 21 get their own dialogs. Any other nonzero result
                // rejects without a message, and 0 passes.
                code = StringUtil.checEnkName(passengers.get(i).getName());
                switch (code) {
                    case 1:
                        DialogUtil.build1BtnTitleUnregularDialog(this,
                                "姓名不符合要求", "乘机人姓名不能含有标点符号或者数字\n提示：少数民族姓名中 · 不用输入",
                                "知道了", true, null)
                                .show();
                        return false;
                    case 2:
                        DialogUtil.build1BtnTitleUnregularDialog(this,
                                "姓名不符合要求", "乘机人姓名含有不支持的标点符号或者数字\n提示：英文名Given name和Surname用/分隔,英文名中的标点符号用空格替代",
                                "知道了", true, null)
                                .show();
                        return false;
                    case 21:
                        DialogUtil.build1BtnTitleUnregularDialog(this,
                                "姓名不符合要求", "英文名Given name和Surname之间需用/分隔",
                                "知道了", true, null)
                                .show();
                        return false;
                    default:
                        if (code != 0) {
                            return false;
                        }
                        break;
                }

                // A passenger without an ID type or number blocks the order, matching the hint
                // shown on their row.
                if (passengers.get(i).getId_type() == null || StringUtil.isEmpty(passengers.get(i).getId_number())) {
                    ToastUtil.show(this, getResources().getString(R.string.airline_no_id_card_toast));
                    return false;

                }
            }
        }

        // This also catches the case where loadContact rejected the phone.
        if (contact == null) {
            ToastUtil.show(this, "请添加联系人");
            return false;
        } else {
            if (contact != null) {
                int code;
                // checkName results 1, 2 and 3 get dialogs, other nonzero results reject silently,
                // and 0 passes.
                code = StringUtil.checkName(contact.getName());
                switch (code) {
                    case 1:
                        DialogUtil.build1BtnTitleUnregularDialog(this,
                                "姓名不符合要求", "联系人姓名不能含有标点符号或者数字\n提示：少数民族姓名中 · 不用输入",
                                "知道了", true, null)
                                .show();
                        return false;
                    case 2:
                        DialogUtil.build1BtnTitleUnregularDialog(this,
                                "姓名不符合要求", "联系人姓名含有不支持的标点符号或者数字\n提示：英文名Given name和Surname用/分隔,英文名中的标点符号用空格替代",
                                "知道了", true, null)
                                .show();
                        return false;
                    case 3:
                        DialogUtil.build1BtnTitleMsgCenterUnregularDialog(this,
                                "姓名不符合要求", "联系人姓名不能同时含有中英文",
                                "知道了", true, null)
                                .show();
                        return false;
                    default:
                        if (code != 0) {
                            return false;
                        }
                        break;
                }

                try {
                    // In GBK a Chinese character takes 2 bytes and an ASCII letter 1, so "王" gives
                    // 2 and fails, "王五" gives 4 and passes, "Li" gives 2 and fails, and "Tom"
                    // gives 3 and passes. If the encoding is unavailable, the exception is
                    // swallowed and the check is skipped.
                    int conNameLength = getByteLength(contact.getName().toString(), "GBK");
                    if (conNameLength < 3) {
                        DialogUtil.build1BtnTitleUnregularDialog(this, "姓名不符合要求",
                                "联系人姓名长度过短，应多于1个字或者2个字母",
                                "知道了", true, null).show();
                        return false;
                    }

                } catch (Exception e) {

                }

            }
        }
        if (costAttribution == null) {
            ToastUtil.show(this, "请填写费用归属");
            return false;
        }
        // An empty use_apply stops the order, including the empty string stored when the user
        // picks "不使用" in the approval result.
        if (tripPreResult != null && tripPreResult.isVerifyFlag()) {
            if (StringUtil.isEmpty(goOrderParam.getUse_apply())) {
                ToastUtil.show(this, "请选择申请单");
                return false;
            }
        }


        // Clears names left over from a previous press so they are not listed twice.
        if (customFieldMessage.length() != 0) {
            customFieldMessage.delete(0, customFieldMessage.length());
        }

        // Fields with intVal1 99 and the reason field are skipped. A required field (isChecked 1)
        // that is empty adds its title, joined with "、", so two empty fields A and B give "A、B".
        // Filled required fields become CustomFieldBeans, optional ones are not collected, and the
        // beans go on both params only when nothing is missing.
        if (customFieldsManager != null) {
            ArrayList<CustomFieldBean> customFieldBeans = new ArrayList<>();
            for (int i = 0; i < customFieldsManager.getCustomFields().size(); i++) {
                if (customFieldsManager.getCustomFields().get(i).getIntVal1() != 99) {
                    if (!customFieldsManager.getCustomFields().get(i).getItemCode().equals("order_reason_air")) {
                        //是否是必填项
                        if (customFieldsManager.getCustomFields().get(i).getIsChecked() == 1) {
                            if (StringUtil.isEmpty(customFieldsManager.getCustomFields().get(i).getCustomField())) {
                                if (customFieldMessage.length() != 0) {
                                    customFieldMessage.append("、" + customFieldsManager.getCustomFields().get(i).getStrVal1());
                                } else {
                                    customFieldMessage.append(customFieldsManager.getCustomFields().get(i).getStrVal1());
                                }
                            } else {
                                CustomFieldBean bean = new CustomFieldBean();
                                bean.setCustom_field_title(customFieldsManager.getCustomFields().get(i).getStrVal1());
                                bean.setCustom_field_content(customFieldsManager.getCustomFields().get(i).getCustomField());
                                customFieldBeans.add(bean);
                            }

                        }
                    }
                }
            }
            if (customFieldMessage.length() == 0) {
                goOrderParam.setCustom_remark(customFieldBeans);
                backOrderParam.setCustom_remark(customFieldBeans);
            }

        }

        // The reason is listed first: with "A" already missing the text becomes "事由、A", and with
        // nothing else missing it is just "事由".
        if (reasonRequired && remark == null) {
            if (customFieldMessage.length() != 0) {
                customFieldMessage.insert(0, "事由、");
            } else {
                customFieldMessage.insert(0, "事由");
            }
        }

        // When anything is missing, only the dialog is shown and the method ends at the final
        // return false.
        if (customFieldMessage.length() != 0) {
            DialogUtil.DialogListener1Btn oneBtnListener = new DialogUtil.DialogListener1Btn() {

                @Override
                public void onPositiveClick(View view) {

                }
            };

            DialogUtil.build1BtnTitleDialog(this, "缺少必填信息", getString(R.string.custom_dialog_content) + customFieldMessage.toString(), "知道了", true, oneBtnListener).show();

        } else {
            // seatStatus is "A" or a remaining-seat count. For a round trip, a single "A" leg
            // takes the other leg's value, two counts take the smaller ("3" and "5" give "3"), and
            // two "A"s give "A". If either leg is empty the value stays "" and the stock check is
            // skipped.
            String seatStatus = "";
            try {
                if (orderState.getBookingMode() == AirTicketSearchFragment.BookingMode.ONEWAY) {
                    seatStatus = orderState.getOutboundSeatInfo().getSeat_status();
                } else {
                    String outBoundSeatStatus = orderState.getOutboundSeatInfo().getSeat_status();
                    String backBoundSeatStatus = orderState.getReturnSeatInfo().getSeat_status();

                    if (!StringUtil.isEmpty(outBoundSeatStatus) && !StringUtil.isEmpty(backBoundSeatStatus)) {

                        if (!outBoundSeatStatus.equals("A") && backBoundSeatStatus.equals("A")) {
                            seatStatus = outBoundSeatStatus;
                        } else if (outBoundSeatStatus.equals("A") && !backBoundSeatStatus.equals("A")) {
                            seatStatus = backBoundSeatStatus;
                        } else if (!outBoundSeatStatus.equals("A") && !backBoundSeatStatus.equals("A")) {
                            if (Integer.parseInt(outBoundSeatStatus) > Integer.parseInt(backBoundSeatStatus)) {
                                seatStatus = backBoundSeatStatus;
                            } else {
                                seatStatus = outBoundSeatStatus;
                            }
                        } else if (outBoundSeatStatus.equals("A") && backBoundSeatStatus.equals("A")) {
                            seatStatus = "A";
                        }
                    }

                }
            } catch (NullPointerException e) {
                finish();
            }
            // A numeric seatStatus below the passenger count, for example "2" with 3 passengers,
            // shows the not-enough-tickets dialog, where "重新选择" closes the screen. Exceptions in
            // this block are ignored and the check passes.
            if (!StringUtil.isEmpty(seatStatus) && !seatStatus.equals("A")) {
                try {
                    if (Integer.valueOf(seatStatus) < passengers.size()) {
                        DialogUtil.DialogListener2Btn twoBtnListener = new DialogUtil.DialogListener2Btn() {
                            @Override
                            public void onPositiveClick(View view) {
                                AirTicketFillInOrderActivity.this.finish();
                            }

                            @Override
                            public void onNegativeClick(View view) {

                            }
                        };
                        DialogUtil.build2BtnTitleDialog(this, "余票不足",
                                getResources().getString(R.string.airline_ticket_not_enough, seatStatus, seatStatus),
                                "重新选择", "知道了", true, twoBtnListener).show();
                        return false;
                    }
                } catch (Exception e) {

                }
            }

            // Everything else passed, so the result now depends only on the remark check.
            return HaiTianRemarkHelper.validateRemark(this, mTvRemark4HaiTian);
        }

        return false;
    }

    //供应商为110时先校验联系人姓名
    private void checkJingHangContact() {
        // submitOrder runs only on success. Code -2 shows msg in a dialog, any other failure shows
        // it as a toast, and the order is not sent.
        ApiRequestFactory.checkJingHangContactName(this, contact.getName(), new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                //验证通过允许下单之后走下面的流程
                submitOrder();
            }

            @Override
            public void onFailure(long code, String msg, @Nullable String data) {
                if (code == -2) {
                    DialogUtil.build1BtnDialog(AirTicketFillInOrderActivity.this, msg, "知道了", true, null).show();
                } else {
                    ToastUtil.show(AirTicketFillInOrderActivity.this, msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * contact is non-null here because validateOrder checked it. For a round trip,
     * buildBackOrderParam refills the backOrderParam field and the local below points to that same
     * object. For one way the local stays null, which requestPreOrder reads as travel type 0.
     */
    private void submitOrder() {

        AnalyticsHelper.trackEvent(this, "Air_Next_Click");
        // Refills goOrderParam, so use_apply and custom_remark set earlier stay on the outbound
        // param.
        preOrderParam = buildGoOrderParam(orderState.getOutboundSeatInfo(), orderState.getOutboundReasons(), orderState.getOutboundFlight());
        preOrderParam.setCost_attribution(costAttribution);

        if (HaiTianRemarkHelper.isRemarkEnabled()) {
            String employeeRemark = mTvRemark4HaiTian.getText().toString();
            preOrderParam.setEmployee_remark(employeeRemark);
        }


        FlightBookingOrderParam backOrderParam = null;
        if (orderState.getBookingMode() == AirTicketSearchFragment.BookingMode.ROUNDTRIP) {
            backOrderParam = buildBackOrderParam(orderState.getReturnSeatInfo(), orderState.getReturnReasons(), orderState.getReturnFlight());
            backOrderParam.setCost_attribution(costAttribution);
            if (HaiTianRemarkHelper.isRemarkEnabled()) {
                String employeeRemark = mTvRemark4HaiTian.getText().toString();
                backOrderParam.setEmployee_remark(employeeRemark);
            }
        }


        requestPreOrder(backOrderParam);

    }

    /**
     * 校验费用归属，通过后进入预下单页面
     */
    private void judgeCostCenterAndBook(final FlightBookingOrderParam departParam, final FlightBookingOrderParam returnParam) {
        startRefresh();
        btnNext.setEnabled(false);
        CostAttribution cost = departParam.getCost_attribution();
        ApiRequestFactory.judgeCostCenter(this, cost.getCategory(), cost.getId(), new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                handleCostCenterJudged((CostAttribution) response);
            }

            @Override
            public void onFailure(long code, String msg, @Nullable String data) {
                ACache.get(DeviceInfo.getContext()).remove("plane_cost_center");
                DialogUtil.build1BtnTitleDialog(AirTicketFillInOrderActivity.this, "费用归属不可用",
                        msg, "知道了", false,
                        new DialogUtil.DialogListener1Btn() {
                            @Override
                            public void onPositiveClick(View view) {
                                ChooseCostCenterDialg chooseCostCenterDialg =
                                        new ChooseCostCenterDialg(AirTicketFillInOrderActivity.this);
                                chooseCostCenterDialg.show();
                            }
                        })
                        .show();
            }

            @Override
            public void onFinish() {
                stopRefresh();
                btnNext.setEnabled(true);
            }

            public void handleCostCenterJudged(CostAttribution costAttribution) {
                startActivity(FlightPreOrderActivity.createIntent(AirTicketFillInOrderActivity.this,
                        departParam,
                        returnParam,
                        passengers));
            }

        });
    }

    /**
     * Only a self-only booker (self_reserve true, the other two false) gets the self variant with
     * the extra 1. Both variants return through request code 8.
     */
    private void openContactEditor() {
        if (employeePermission != null && employeePermission.isSelf_reserve()
                && !employeePermission.isNon_enterprise_reserve() && !employeePermission.isOther_reserve()) {
            startActivityForResult(EditContactInfoActivity.newIntentForSelf(AirTicketFillInOrderActivity.this, false, null, 1),
                    8);
        } else {
            startActivityForResult(EditContactInfoActivity.newIntent(this, false, null),
                    8);
        }
    }

    private void editContact(AirlineCommunicator contact) {
        if (employeePermission != null && employeePermission.isSelf_reserve()
                && !employeePermission.isNon_enterprise_reserve() && !employeePermission.isOther_reserve()) {
            startActivityForResult(EditContactInfoActivity.newIntentForSelf(AirTicketFillInOrderActivity.this, true, contact, 1), 8);
        } else {
            startActivityForResult(EditContactInfoActivity.newIntent(this, true, contact), 8);
        }
    }

    /**
     * contact must be non-null. The values are read back by loadContact when the next form opens.
     */
    private void saveContactCache() {
        ACache.get(DeviceInfo.getContext()).put(contactNameKey, contact.getName());
        ACache.get(DeviceInfo.getContext()).put(contactPhoneKey, contact.getTel());
    }

    /**
     * contact is replaced before the null check, so a result without the extra clears the old
     * contact while the labels keep their text, and validateOrder then refuses the order.
     */
    private void handleContactResult(Intent data) {
        contact = data.getParcelableExtra("extra_key_contact");
        if (contact != null) {
            tvNameV.setText(contact.getName());
            tvTelV.setText(contact.getTel());
            saveContactCache();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 32) {
            if (!ListUtil.isEmpty(insurances)) {
                // Insurance coverage for passengers who were deselected is dropped before the
                // passenger list is replaced.
                pruneInsurances(data.<PassengerResponse>getParcelableArrayListExtra("extra_key_selected_companions"));
            }
            handlePassengerSelection(data);
        } else if (requestCode == 100) {
            updatePassenger(data);
        } else if (requestCode == 8) {
            handleContactResult(data);
        } else if (requestCode == 101) {
            Remark remark = data.getParcelableExtra("car_remark");
            showRemark(remark);
        } else if (requestCode == 102) {
            ArrayList<Insurance> insuranceList = data.getParcelableArrayListExtra("extra_key_insurance_info");
            showInsurance(insuranceList);
            ArrayList<PassengerResponse> alTicketInfo = data.getParcelableArrayListExtra("extra_key_all_ticket_info");
            // The insurance screen also returns the passenger list, so the passengers are replaced
            // as they are for result 32.
            handlePassengerSelection(data);
        } else if (requestCode == 304) {
            OrgItem departmentItem = data.getParcelableExtra("organization_item");
            setDepartmentCostCenter(departmentItem);
        } else if (requestCode == 305) {
            CostCenterItem costCenter = data.getParcelableExtra("cost_center");
            setCostCenter(costCenter);
        } else if (requestCode == 455) {
            HaiTianRemarkHelper.applyRemarkFromIntent(mTvRemark4HaiTian, data);
        } else if (requestCode == 108) {
            if (data != null) {
                boolean noUseApprovalForm = data.getBooleanExtra("result_key_no_use_approval", false);
                if (noUseApprovalForm) {
                    MyApprovalItem.DataBean formId = data.getParcelableExtra("result_key_approval_form_id");
                    fillApproval(formId);
                } else {
                    goOrderParam.setUse_apply("");
                    backOrderParam.setUse_apply("");
                    tvApproval.setText("不使用");
                }

            }
        } else if (requestCode == 208) {
            if (data != null) {
                customFieldsExtra = data.getStringExtra("extra_custom_fields");
                customFieldsPosition = data.getIntExtra("extra_custom_fields_position", 0);
                customFieldsManager.updateCustomField(customFieldsExtra, customFieldsPosition);
            }


        }

    }

    //展示保险信息
    private void showInsurance(ArrayList<Insurance> insuranceList) {
        // A null list leaves both the field and the text unchanged. For example, A covering 2
        // passengers and B covering 1 shows "A x 2份  B x 1份", and an empty list clears the text.
        if (insuranceList != null) {
            insurances = insuranceList;
            StringBuilder insuranceInfoBuilder = new StringBuilder();
            for (int i = 0; i < insuranceList.size(); i++) {
                Insurance insurance = insuranceList.get(i);
                insuranceInfoBuilder
                        .append(insurance.getCategory_name())
                        .append(" x ")
                        .append(insurance.getPassenger_ids().size());

                if (i == insuranceList.size() - 1) {
                    insuranceInfoBuilder.append("份");
                } else {
                    insuranceInfoBuilder.append("份  ");
                }
            }
            mTvInsurance.setText(insuranceInfoBuilder.toString());
        }

    }

    /**
     * Shows the reason alone, or "reason;detail" when a detail exists.
     */
    private void showRemark(Remark remark) {
        this.remark = remark;
        if (StringUtil.isEmpty(remark.getDetail())) {
            textRemark.setText(remark.getReason());
        } else {
            textRemark.setText(remark.getReason() + ";" + remark.getDetail());
        }
    }

    /**
     * Department picks get category 1 and cost-center picks category 2. Neither is written to the
     * cache; only loadCostCenter's default is.
     */
    private void setDepartmentCostCenter(OrgItem departmentItem) {
        costAttribution = new CostAttribution();
        costAttribution.setId(departmentItem.getId());
        costAttribution.setName(departmentItem.getName());
        costAttribution.setCategory(1);
        mTvCostCenterName.setText(departmentItem.getName());
    }

    private void setCostCenter(CostCenterItem costCenter) {
        costAttribution = new CostAttribution();
        costAttribution.setId(costCenter.getId());
        costAttribution.setName(costCenter.getName());
        costAttribution.setCategory(2);
        mTvCostCenterName.setText(costCenter.getName());
    }

    /**
     * Base-class hook: appends the passenger with no duplicate check and redraws all rows.
     */
    @Override
    protected void onPassengerSelected(PassengerResponse passenger) {
        if (passengers == null) {
            passengers = new ArrayList<>();
        }

        passengers.add(passenger);
        refreshPassengerViews();
    }

    /**
     * The full ticket-info list wins over the selected companions when it is present. Either way
     * the old list is replaced, not merged.
     */
    private void handlePassengerSelection(Intent data) {
        passengers = data.getParcelableArrayListExtra("extra_key_selected_companions");
        ArrayList<PassengerResponse> ticketInfos = data.getParcelableArrayListExtra("extra_key_all_ticket_info");
        if (ticketInfos != null) {
            passengers = data.getParcelableArrayListExtra("extra_key_all_ticket_info");
        }
        refreshPassengerViews();
        setAddSelfVisible(ListUtil.isEmpty(passengers));
    }

    /**
     * The selector gets the current passengers and the limit, with the same fallback of 5.
     * Self-only bookers get SelfSelectCompanionActivity with its last flag true, and the result
     * comes back as 32.
     */
    private void openPassengerSelector() {
        if (employeePermission != null && employeePermission.isSelf_reserve()
                && !employeePermission.isNon_enterprise_reserve() && !employeePermission.isOther_reserve()) {
            startActivityForResult(SelfSelectCompanionActivity.buildIntent(this, Constants.TravelerRole.PLANE,
                    orderState.getPassengersLimit() > 0 ? orderState.getPassengersLimit() : 5,
                    passengers,
                    false,
                    true), 32);
        } else {
            startActivityForResult(SelectCompanionActivity.createIntent(this, Constants.TravelerRole.PLANE,
                    orderState.getPassengersLimit() > 0 ? orderState.getPassengersLimit() : 5,
                    passengers,
                    false,
                    false), 32);
        }

    }

    /**
     * Replaces the passenger with the same id in place. An unknown id is inserted at the front.
     * passengers must be non-null.
     */
    private void updatePassenger(Intent data) {
        PassengerResponse editedPassenger = data.getParcelableExtra("extra_key_passenger");
        boolean updated = false;
        for (int i = 0; i < passengers.size(); i++) {
            if (passengers.get(i).getId().equals(editedPassenger.getId())) {
                passengers.remove(i);
                passengers.add(i, editedPassenger);
                updated = true;
                break;
            }
        }

        if (!updated) {
            passengers.add(0, editedPassenger);
        }

        refreshPassengerViews();
    }

    /**
     * Clears the container and adds one row per passenger, so the rows always follow the list
     * order.
     */
    private void refreshPassengerViews() {
        mLlPassengersContainer.removeAllViews();
        for (int i = 0; i < passengers.size(); i++) {
            PassengerResponse passenger = passengers.get(i);
            View companion = createPassengerView(passenger);
            mLlPassengersContainer.addView(companion);

        }
    }

    /**
     * The delete icon first drops the passenger from any insurance, then removes the matching list
     * entries and only this row's view. Passengers from the organization get both tags and no edit
     * arrow; others get the arrow, and the employee tag only when is_employee.
     */
    private View createPassengerView(final PassengerResponse passenger) {
        final View companion = View.inflate(this, R.layout.item_companion_new, null);
        ImageView iv_checkbox = (ImageView) companion.findViewById(R.id.iv_checkbox);
        iv_checkbox.setImageResource(R.drawable.ic_delete_companion);
        iv_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ListUtil.isEmpty(insurances)) {
                    removeInsuranceFor(passenger);
                }
                for (int i = 0; i < passengers.size(); i++) {
                    if (passengers.get(i).getId().equals(passenger.getId())) {
                        passengers.remove(i);
                    }
                }
                mLlPassengersContainer.removeView(companion);
                setAddSelfVisible(ListUtil.isEmpty(passengers));
            }
        });

        ImageView iv_profile = (ImageView) companion.findViewById(R.id.iv_profile);
        iv_profile.setImageResource(R.drawable.ic_staff_holder);
        TextView tvName = (TextView) companion.findViewById(R.id.tv_name);
        tvName.setText(passenger.getName());

        TextView tvDesc = (TextView) companion.findViewById(R.id.tv_desc);
        if (!StringUtil.isEmpty(passenger.getUnit_name())) {
            tvDesc.setText(passenger.getUnit_name());
            tvDesc.setVisibility(View.VISIBLE);
        } else {
            tvDesc.setVisibility(View.GONE);
        }

        View noIDCardHint = companion.findViewById(R.id.llLackOfIDCardHintPanel);
        View idCardPanel = companion.findViewById(R.id.llIDCardPanel);
        if (passenger.getId_type() != null && !StringUtil.isEmpty(passenger.getId_number())) {
            idCardPanel.setVisibility(View.VISIBLE);
            noIDCardHint.setVisibility(View.GONE);
            TextView tvCardType = (TextView) companion.findViewById(R.id.tv_card_type);
            tvCardType.setText(passenger.getId_type().getValue());
            TextView tvCardNum = (TextView) companion.findViewById(R.id.tv_card_num);
            tvCardNum.setText(passenger.getId_number());
        } else {
            idCardPanel.setVisibility(View.GONE);
            noIDCardHint.setVisibility(View.VISIBLE);
        }

        View llArrow = companion.findViewById(R.id.ll_arrow);
        View tag = companion.findViewById(R.id.tvTagEmployee);
        View tvTagFromOrganization = companion.findViewById(R.id.tvTagFromOrganization);
        if (passenger.is_orgnazation()) {
            llArrow.setVisibility(View.GONE);
            tag.setVisibility(View.VISIBLE);
            tvTagFromOrganization.setVisibility(View.VISIBLE);
        } else {
            llArrow.setVisibility(View.VISIBLE);
            tvTagFromOrganization.setVisibility(View.GONE);
            if (passenger.is_employee()) {
                tag.setVisibility(View.VISIBLE);
            } else {
                tag.setVisibility(View.GONE);
            }

            llArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Filters repeated taps so the edit screen opens once.
                    if (!ClickUtil.isRealClick()) {
                        return;
                    }
                    if (employeePermission != null && employeePermission.isSelf_reserve()
                            && !employeePermission.isNon_enterprise_reserve() && !employeePermission.isOther_reserve()) {
                        // The edit screen returns through request code 100, which updatePassenger
                        // handles.
                        startActivityForResult(EditCompanionActivity.newIntent(AirTicketFillInOrderActivity.this,
                                true,
                                921,
                                Constants.TravelerRole.PLANE,
                                passenger,
                                null,
                                false,
                                true),
                                100);
                    } else {
                        startActivityForResult(EditCompanionActivity.newIntent(AirTicketFillInOrderActivity.this,
                                true,
                                921,
                                Constants.TravelerRole.PLANE,
                                passenger,
                                null,
                                false),
                                100);
                    }

                }
            });
        }
        return companion;
    }

    /**
     * Removes the passenger's id from each insurance and drops insurances left with no ids; i--
     * makes up for the shift after a removal. For example, with [A{p1}, B{p1,p2}] and p1 removed,
     * A is dropped, B becomes {p2}, deleteCount is 2 and the text is redrawn.
     */
    private void removeInsuranceFor(PassengerResponse passenger) {
        int deleteCount = 0;
        for (int i = 0; i < insurances.size(); i++) {
            Insurance insurance = insurances.get(i);
            boolean removed = insurance.getPassenger_ids().remove(passenger.getId());
            if (removed) {
                deleteCount++;
            }
            if (insurance.getPassenger_ids().size() == 0) {
                insurances.remove(i);
                i--;
            }
        }
        if (deleteCount > 0) {
            showInsurance(insurances);
        }
    }

    /**
     * Keeps only ids present in newPassengers. The j-- and i-- steps make up for removals so no
     * entry is skipped. For example, A{p1,p2} with only p2 still selected becomes A{p2}, and an
     * insurance covering only p1 is dropped.
     */
    private void pruneInsurances(List<PassengerResponse> newPassengers) {
        boolean deleted = false;
        for (int i = 0; i < insurances.size(); i++) {
            Insurance insurance = insurances.get(i);
            List<String> insurancePassengers = insurance.getPassenger_ids();
            for (int j = 0; j < insurancePassengers.size(); j++) {
                String id = insurancePassengers.get(j);
                boolean remove = true;
                for (PassengerResponse passenger : newPassengers) {
                    if (id.equals(passenger.getId())) {
                        remove = false;
                        break;
                    }
                }
                if (remove) {
                    insurancePassengers.remove(id);
                    j--;
                    deleted = true;
                }
            }
            if (insurance.getPassenger_ids().size() == 0) {
                insurances.remove(i);
                i--;
            }
        }
        if (deleted) {
            showInsurance(insurances);
        }
    }

    /**
     * Copies the seat, flight and contact data into goOrderParam. The total is the passenger count
     * times (sale price + fuel tax + airport tax): sale 800, fuel 50, airport 50 and 2 passengers
     * give 1800. Remark detail, insurance and check reasons are written only when present.
     */
    private FlightBookingOrderParam buildGoOrderParam(SeatInfo seat, List<CheckReason> reasons, Flight flight) {

        if (goOrderParam == null) {
            goOrderParam = new FlightBookingOrderParam();
        }
        goOrderParam.setService_class(seat.getService_class());
        goOrderParam.setPolicy_info(seat.getPolicy_info());
        goOrderParam.setSegment_info(seat.getSegment_info());
        goOrderParam.setStipulate_info(seat.getStipulate());
        goOrderParam.setPrice_info(seat.getPrice_info());
        goOrderParam.setContact_name(contact.getName());
        goOrderParam.setContact_phone(contact.getTel());
        goOrderParam.setDeparture_timestamp(flight.getDeparture_time());
        goOrderParam.setArrived_timestamp(flight.getArrived_time());
        goOrderParam.setPassengers(getPassengerIds());
        goOrderParam.setTotal_price(DoubleUtil.mul(passengers.size(),
                DoubleUtil.sum(DoubleUtil.sum(seat.getPrice_info().getSale_price(), seat.getPrice_info().getFuel_tax()), seat.getPrice_info().getAirport_tax()))
        );
        goOrderParam.setCode_share(flight.isCode_share() ? 1 : 0);
        goOrderParam.setShare_airline_name(flight.getShare_airline_name());
        goOrderParam.setShare_num(flight.getShare_num());
        goOrderParam.setAirline(flight.getAirline());
        goOrderParam.setVendor_id(seat.getVendor_id());
        goOrderParam.setIs_official(seat.is_official());
        goOrderParam.setAirline_name(flight.getAirline_name());

        if (remark != null) {
            goOrderParam.setRemark_reason(remark.getReason());
            if (!StringUtil.isEmpty(remark.getDetail())) {
                goOrderParam.setRemark_detail(remark.getDetail());
            }
        }
        if (insurances != null) {
            goOrderParam.setInsurance_info(insurances);
        }
        if (!ListUtil.isEmpty(reasons)) {
            goOrderParam.setCheck_info(reasons);
        }

        return goOrderParam;
    }

    /**
     * Mirrors buildGoOrderParam for the return leg. The total uses the return seat's own
     * price_info times the same passenger count.
     */
    private FlightBookingOrderParam buildBackOrderParam(SeatInfo seat, List<CheckReason> reasons, Flight flight) {
        //返程对象
        if (backOrderParam == null) {
            backOrderParam = new FlightBookingOrderParam();
        }
        backOrderParam.setService_class(seat.getService_class());
        backOrderParam.setPolicy_info(seat.getPolicy_info());
        backOrderParam.setSegment_info(seat.getSegment_info());
        backOrderParam.setStipulate_info(seat.getStipulate());
        backOrderParam.setPrice_info(seat.getPrice_info());
        backOrderParam.setContact_name(contact.getName());
        backOrderParam.setContact_phone(contact.getTel());
        backOrderParam.setDeparture_timestamp(flight.getDeparture_time());
        backOrderParam.setArrived_timestamp(flight.getArrived_time());
        backOrderParam.setPassengers(getPassengerIds());
        backOrderParam.setTotal_price(DoubleUtil.mul(passengers.size(),
                DoubleUtil.sum(DoubleUtil.sum(seat.getPrice_info().getSale_price(), seat.getPrice_info().getFuel_tax()), seat.getPrice_info().getAirport_tax()))
        );
        backOrderParam.setCode_share(flight.isCode_share() ? 1 : 0);
        backOrderParam.setShare_airline_name(flight.getShare_airline_name());
        backOrderParam.setShare_num(flight.getShare_num());
        backOrderParam.setAirline(flight.getAirline());
        backOrderParam.setAirline_name(flight.getAirline_name());
        backOrderParam.setVendor_id(seat.getVendor_id());
        backOrderParam.setIs_official(seat.is_official());

        if (remark != null) {
            backOrderParam.setRemark_reason(remark.getReason());
            if (!StringUtil.isEmpty(remark.getDetail())) {
                backOrderParam.setRemark_detail(remark.getDetail());
            }
        }
        if (insurances != null) {
            backOrderParam.setInsurance_info(insurances);
        }
        if (!ListUtil.isEmpty(reasons)) {
            backOrderParam.setCheck_info(reasons);
        }
        return backOrderParam;
    }

    /**
     * Each id is turned into a string with + "", so a null id becomes "null".
     */
    private List<String> getPassengerIds() {
        List<String> ids = new ArrayList<>(passengers.size());
        for (PassengerResponse passenger : passengers) {
            ids.add(passenger.getId() + "");
        }
        return ids;
    }

    /**
     * Falls back to the shared instance in case onCreate never assigned it.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (orderState == null) {
            orderState = BookingState.getInstance();
        }
        orderState.saveToBundle(outState);
    }


    /**
     * Clears the seat and reasons of the leg picked last: the return leg for a round trip, the
     * outbound leg for one way. A NullPointerException here only calls finish().
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (customFieldsManager != null) {
            customFieldsManager.cancelRequest();
        }
        try {
            if (orderState.getBookingMode() == AirTicketSearchFragment.BookingMode.ROUNDTRIP) {
                orderState.setReturnSeatInfo(null);
                orderState.setReturnReasons(null);
            } else {
                orderState.setOutboundSeatInfo(null);
                orderState.setOutboundReasons(null);
            }
        }catch (NullPointerException nu){
            finish();
        }


    }

    /**
     * Created on first use in showProgress and reused afterwards.
     */
    private ProgressDialog progressDialog;

    private void requestPreOrder(final FlightBookingOrderParam backOrderParam) {
        startRefresh();

        // 0 means one way and 1 means round trip, decided only by whether a return param exists.
        final int travelType = backOrderParam == null ? 0 : 1;
        showProgress();
        ApiRequestFactory.flightPreOrder(this, travelType, preOrderParam, backOrderParam, String.valueOf(orderState.getSearchType()), "2",
                new ApiRequestListener() {
                    @Override
                    public void onSuccess(Object response) {
                        handlePreOrderSuccess((FlightPreOrderResponse) response);
                    }

                    // Code -5 and code 1000120 each show a fixed dialog. Code 100099 parses data
                    // with fastjson and shows its msg_info, or falls back to a toast of msg when
                    // msg_info is absent. Other codes show nothing, and onFinish still clears the
                    // progress.
                    @Override
                    public void onFailure(long code, String msg, @Nullable String data) {
                        if (code == -5) {
                            DialogUtil.build1BtnTitleDialog(AirTicketFillInOrderActivity.this, "乘机人证件号相同", "乘机人证件号相同，请修改后继续下单", "知道了", true, new DialogUtil.DialogListener1Btn() {
                                @Override
                                public void onPositiveClick(View view) {

                                }
                            }).show();
                        } else if (code == 1000120) {
                            DialogUtil.build1BtnTitleDialog(AirTicketFillInOrderActivity.this, "联系人手机号不正确", msg, "知道了", true, new DialogUtil.DialogListener1Btn() {
                                @Override
                                public void onPositiveClick(View view) {

                                }
                            }).show();
                        } else if (code == 100099) {
                            // 100099时data中带有AirlineErrorResult的json,其中的文案需弹框展示
                            AirlineErrorResult result = JSON.parseObject(data, AirlineErrorResult.class);
                            if (result.getMsg_info() == null) {
                                ToastUtil.show(AirTicketFillInOrderActivity.this, msg);
                            } else {
                                DialogUtil.build1BtnTitleDialog(AirTicketFillInOrderActivity.this, result.getMsg_info().getTitle()
                                        , result.getMsg_info().getMsg()
                                        , "知道了"
                                        , false
                                        , new DialogUtil.DialogListener1Btn() {
                                            @Override
                                            public void onPositiveClick(View view) {

                                            }
                                        })
                                        .show();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        stopRefresh();
                        dismissProgress();
                    }

                    public void handlePreOrderSuccess(FlightPreOrderResponse response) {
                        handlePreOrderResponse(backOrderParam, response);
                    }
                });
    }


    /**
     * A round trip goes straight to the cost checks without looking at the response codes. For one
     * way, outbound codes 401001, 401003 and 401004 update the one-way price label and continue,
     * 401005 continues unchanged, 401002 shows a dialog whose button closes the screen, and
     * anything else toasts the message.
     */
    private void handlePreOrderResponse(FlightBookingOrderParam backOrderParam, FlightPreOrderResponse response) {
        if (backOrderParam!=null){
            checkCostCenterThenBook(preOrderParam, backOrderParam);
        }else {
            if (response.getOutbound().getCode() == 401001) {

                singlePrice.setText(Html.fromHtml("&yen;") + PriceFormatUtil.twoDecimalPlaces(response.getOutbound().getData().getNew_sale_price()));
                checkCostCenterThenBook(preOrderParam, backOrderParam);
            } else if (response.getOutbound().getCode() == 401002) {

                DialogUtil.build1BtnTitleDialog(AirTicketFillInOrderActivity.this, "当前舱位已无票",
                        "(" + response.getOutbound().getCode() + ")当前舱位已无票，请选择其他舱位", "去选择", false, new DialogUtil.DialogListener1Btn() {
                            @Override
                            public void onPositiveClick(View view) {
                                AirTicketFillInOrderActivity.this.finish();
                            }
                        })
                        .show();
            } else if (response.getOutbound().getCode() == 401003) {


                singlePrice.setText(Html.fromHtml("&yen;") + PriceFormatUtil.twoDecimalPlaces(response.getOutbound().getData().getNew_sale_price()));
                checkCostCenterThenBook(preOrderParam, backOrderParam);
            } else if (response.getOutbound().getCode() == 401004) {

                singlePrice.setText(Html.fromHtml("&yen;") + PriceFormatUtil.twoDecimalPlaces(response.getOutbound().getData().getNew_sale_price()));
                checkCostCenterThenBook(preOrderParam, backOrderParam);
            } else if (response.getOutbound().getCode() == 401005) {
                checkCostCenterThenBook(preOrderParam, backOrderParam);
            } else {
                ToastUtil.show(this, response.getOutbound().getMsg());
            }
        }
    }


    /**
     * The check uses costCenterCategory as its request code. Only success is handled here, and it
     * leads to judgeCostCenterAndBook.
     */
    private void checkCostCenterThenBook(final FlightBookingOrderParam preOrderParam, final FlightBookingOrderParam backOrderParam) {
        new CostCenterChecker.Builder()
                .setContext(this)
                .setType(Constants.ProductType.PLANE)
                .setCostAttribution(costAttribution)
                .setRequestCode(costCenterCategory)
                .build(new CostCenterChecker.CheckListener() {
                    @Override
                    public void onSuccessCheckCheck(String message) {
                        judgeCostCenterAndBook(preOrderParam, backOrderParam);
                    }
                });
    }

    /**
     * Throws UnsupportedEncodingException when the charset name is unknown; validateOrder catches
     * it.
     */
    public static int getByteLength(String s, String code) throws UnsupportedEncodingException {
        return s.getBytes(code).length;
    }


    /**
     * The dialog can't be dismissed by back or by tapping outside; its button records the event
     * and closes the screen. It is built even when the activity is finishing, but shown only if it
     * is not.
     */
    public void showFlightExpiredDialog() {
        timeoutDialog = DialogUtil.buildKnownDialog(this, "航班信息已过期", "当前页面停留时间过长，航班信息已过期，点击确定返回航班详情页获取最新信息", "确定", new SingleButtonDialog.SingleButtonClickListener() {
            @Override
            public void onButtonClick(Dialog dialog) {
                AnalyticsHelper.trackEvent(AirTicketFillInOrderActivity.this, "Ari_Filloder_Timeout_Click");
                AirTicketFillInOrderActivity.this.finish();
                dialog.dismiss();

            }
        });
        timeoutDialog.setCancelable(false);
        timeoutDialog.setCanceledOnTouchOutside(false);
        if (!isFinishing()) {
            timeoutDialog.show();
        }

    }

    @OnClick({R.id.single_layout, R.id.goback_layout})
    public void onViewClicked(View view) {
        // Unlike onClick, this path has no isRealClick check.
        switch (view.getId()) {
            case R.id.single_layout:
                showGoPriceDialog();
                break;
            case R.id.goback_layout:
                showBackPriceDialog();
                break;
        }
    }

    /**
     * Shows only the outbound flight with the seat's sale price. The width is changed after
     * show(), setting the window's layout params to the display width.
     */
    private void showGoPriceDialog() {
        FlightDetailDialog dialog = new FlightDetailDialog(this);
        dialog.setGoFlight(orderState.getOutboundFlight());
        dialog.hideGoSection();
        dialog.showPrice(orderState.getOutboundSeatInfo().getPrice_info().getSale_price());
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        lp.width = d.getWidth(); //宽度为屏幕宽度
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Shows both flights with the total sale price from getBackSeatItemsBean, the same value as
     * the round-trip label.
     */
    private void showBackPriceDialog() {
        FlightDetailDialog dialog = new FlightDetailDialog(this);
        dialog.setGoFlight(orderState.getOutboundFlight());
        dialog.setBackFlight(orderState.getReturnFlight());
        dialog.showBothFlights();
        dialog.showPrice(orderState.getBackSeatItemsBean().getTotal_sale_price());
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        lp.width = d.getWidth(); //宽度为屏幕宽度
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Requires both params to exist, which bindOrderDetails ensures. The form's cost attribution
     * replaces the current one only when both its id and name are set. A non-empty apply reason
     * becomes the remark, with its description as the detail.
     */
    private void fillApproval(MyApprovalItem.DataBean formId) {
        tvApproval.setText(formId.getId());

        if (!StringUtil.isEmpty(formId.getCost_attribution_id()) && !StringUtil.isEmpty(formId.getCost_attribution_name())) {
            mTvCostCenterName.setText(formId.getCost_attribution_name());
            if (approvalCostAttribution == null) {
                approvalCostAttribution = new CostAttribution();
            }
            approvalCostAttribution.setCategory(formId.getCost_attribution_category());
            approvalCostAttribution.setName(formId.getCost_attribution_name());
            approvalCostAttribution.setId(formId.getCost_attribution_id());
            costAttribution = approvalCostAttribution;
        }

        //select事由
        if (!StringUtil.isEmpty(formId.getApply_reason())) {
            Remark remark = new Remark(formId.getApply_reason(), true);
            remark.setDetail(formId.getApply_reason_desc());
            showRemark(remark);
        }
        goOrderParam.setUse_apply(formId.getId());
        backOrderParam.setUse_apply(formId.getId());
    }

    private void showProgress() {

        // Created once and not cancelable, so the user can't dismiss it while the pre-order check
        // is running.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("正在为您核验剩余票量及价格");
            progressDialog.setCancelable(false);
        }


        progressDialog.show();
    }

    /**
     * Safe to call before the dialog is ever created, because of the null check.
     */
    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

    }
}
