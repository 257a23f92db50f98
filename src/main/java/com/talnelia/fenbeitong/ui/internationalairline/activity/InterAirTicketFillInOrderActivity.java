/*
 * Runs the order form for an international flight booking: it shows the chosen segments and price,
 * collects passengers, a contact, a cost attribution, an approval form, remarks and custom fields,
 * then checks them and sends a pre-order. onCreate binds the views, starts an async cost-center
 * type request, reads the intent extras and the shared InternationalBookingHolder, and loads
 * employee permissions. The flight views are filled only when the custom-field helper calls back.
 * Picker screens report back through onActivityResult, keyed by request code, and each branch
 * updates one piece of form state. Pressing next runs validateOrder, then CostCenterChecker, then
 * judgeCostCenter, and finally buildPreOrder and requestPreOrder; a successful request opens the
 * submit screen.
 */
package com.talnelia.fenbeitong.ui.internationalairline.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.IDCardUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.RegularUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.InternationalBookingHolder;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.activity.EditContactInfoActivity;
import com.talnelia.fenbeitong.ui.airline.activity.ServiceBaseActivity;
import com.talnelia.fenbeitong.ui.airline.model.AirlineCommunicator;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.approval.SelectApprovalFormActivity;
import com.talnelia.fenbeitong.ui.approval.model.MyApprovalItem;
import com.talnelia.fenbeitong.ui.companion.EditInterCompanionActivity;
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
import com.talnelia.fenbeitong.ui.internationalairline.dialog.FlightTimelineDialog;
import com.talnelia.fenbeitong.ui.internationalairline.dialog.LuggageRemarkDialog;
import com.talnelia.fenbeitong.ui.internationalairline.dialog.TgqInfoDialog;
import com.talnelia.fenbeitong.ui.internationalairline.fragment.InternationalSearchFragment;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalFlightDetailResult;
import com.talnelia.fenbeitong.ui.internationalairline.model.PreCreatOrder;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.CostAttribution;
import com.talnelia.fenbeitong.ui.organization.model.CostCenterItem;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.remark.RemarkActivity;
import com.talnelia.fenbeitong.ui.remark.model.Remark;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class InterAirTicketFillInOrderActivity extends ServiceBaseActivity {

    @Bind(R.id.single_date_time)
    TextView singleDateTime;
    @Bind(R.id.single_train_dep_arr)
    TextView singleTrainDepArr;
    @Bind(R.id.single_cabin_name)
    TextView singleCabinName;
    @Bind(R.id.single_price)
    TextView singlePrice;
    @Bind(R.id.single_layout)
    RelativeLayout singleLayout;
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
    @Bind(R.id.goback_cabin_name)
    TextView gobackCabinName;
    @Bind(R.id.goback_price)
    TextView gobackPrice;
    @Bind(R.id.goback_layout)
    RelativeLayout gobackLayout;

    /**
     * Stays null until loadEmployeePermission succeeds. While it is null, the contact, passenger
     * and passenger-edit launchers all fall back to their general, non-self variants.
     */
    EmployeepermissionBean employeePermission;
    @Bind(R.id.tv_cost_center_name)
    TextView tv_cost_center_name;
    @Bind(R.id.tv_cost_center_exist)
    TextView tv_cost_center_exist;
    @Bind(R.id.text_remark)
    TextView text_remark;
    @Bind(R.id.text_remark_exist)
    TextView text_remark_exist;
    @Bind(R.id.remark_detail)
    TextView remark_detail;

    @Bind(R.id.tvNameV)
    TextView tvNameV;
    @Bind(R.id.tvTelV)
    TextView tvTelV;

    @Bind(R.id.recycler_custom)
    RecyclerView recyclerCustom;
    /**
     * Created in readIntentData. Its callback triggers bindFlightViews, validateOrder reads its
     * field list, and onDestroy cancels its pending request.
     */
    private CustomFieldHelper customFieldsHelper;
    /**
     * Filled only by a validateOrder pass in which no required custom field is empty;
     * buildPreOrder attaches it to the order as the custom remark.
     */
    private ArrayList<CustomFieldBean> customFields;

    /**
     * The text and list position returned by a request-208 result, passed on to the helper so it
     * can update the field at that position.
     */
    private String customFieldsText;
    private int customFieldsPosition;


    @Bind(R.id.ll_passengers_container)
    LinearLayout mLlPassengersContainer;
    @Bind(R.id.clAddSelf)
    ConstraintLayout clAddSelf;


    /**
     * The shared booking state that supplies cities, dates, flights and segments. Its booking mode
     * decides roundTrip in readIntentData.
     */
    private InternationalBookingHolder flightSearch;
    private InternationalFlightDetailResult.PriceInfoBean priceInfo;
    private InternationalFlightDetailResult.PriceInfoBean.TgqInfoBean tgqInfo;
    private TripPriResult tripResult;
    /**
     * Chooses which summary layout bindFlightViews shows, and is passed to the flight detail
     * dialog.
     */
    private boolean roundTrip;
    /**
     * The cost attribution sent with the order. It can be set from the cache or the org default in
     * handleCostCenterType, from an approval form, or from the department or cost-center pickers,
     * and whichever runs last wins.
     */
    private CostAttribution costAttribution;
    /**
     * Created once, on the first approval form that carries a cost attribution, and then updated
     * in place by later forms.
     */
    private CostAttribution approvalCostAttribution;

    private Remark remark;
    private AirlineCommunicator contact;
    /**
     * Set only when queryCostCenterType succeeds. Value 1 opens the department picker and 2 the
     * cost-center list; anything else, including the int default 0 before the request returns,
     * opens ChooseCostCenterDialg.
     */
    private int costCenterType;
    @Bind(R.id.tv_approval)
    TextView tvApproval;
    @Bind(R.id.iv_more_approval)
    ImageView ivMoreApproval;
    @Bind(R.id.ll_approval)
    LinearLayout llApproval;

    /**
     * ACache keys under which the last contact is saved, so fillDefaultContact can offer it on the
     * next order.
     */
    private final String contactNameKey = "air_ticket_contact_name";
    private final String contactPhoneKey = "air_ticket_contact_phone_number";

    /**
     * Set from the custom-field callback. When true, the reason hint reads as required and
     * validateOrder reports a missing remark.
     */
    private boolean reasonRequired = false;
    @Bind(R.id.btn_next)
    Button btnNext;
    /**
     * Created eagerly so that fillApprovalData and validateOrder can use its use_apply value
     * before buildPreOrder fills in the rest.
     */
    private PreCreatOrder preOrder = new PreCreatOrder();
    /**
     * One buffer reused across validations. validateOrder empties it before collecting missing
     * field titles.
     */
    private StringBuilder errorMessage = new StringBuilder();

    /**
     * The extra keys must match those in readIntentData: priceInfo and tripResult are read back as
     * Parcelable, tgqInfo as Serializable. The flight itself is not passed in the intent; it comes
     * from InternationalBookingHolder.
     */
    public static Intent newIntent(Context context, InternationalFlightDetailResult.PriceInfoBean priceInfo,
                                   InternationalFlightDetailResult.PriceInfoBean.TgqInfoBean tgqInfo,
                                   TripPriResult tripResult) {
        Intent intent = new Intent(context, InterAirTicketFillInOrderActivity.class);
        intent.putExtra("extra_data", priceInfo);
        intent.putExtra("bundle_tgq_info", tgqInfo);
        intent.putExtra("extra_key_tri_pre_result", tripResult);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internaitonal_air_ticket_fill_in_order);
        // Binding has to come before the calls below: readIntentData hands recyclerCustom to the
        // custom-field helper, and the async callbacks write to bound views.
        ButterKnife.bind(this);
        initCostCenter();
        readIntentData();
        loadEmployeePermission();

    }

    private void initCostCenter() {
        // Only success is handled. A failed request leaves costCenterType at 0 and costAttribution
        // unset unless an approval form or a picker supplies one later.
        ApiRequestFactory.queryCostCenterType(this, 1, new ApiRequestListener<CostCenterType>() {
            @Override
            public void onSuccess(CostCenterType result) {
                handleCostCenterType(result);
            }

            @Override
            public void onFailure(long errorCode, String failureMessage, @Nullable String method) {

            }

            @Override
            public void onFinish() {

            }

            // A cached attribution is reused only when its category fits the company's type: type
            // 1 needs category 1, type 2 needs category 2, and type 3 takes any category. For
            // example, type 2 with a cached category 1 sets nothing, so the user must choose. With
            // no cache, types 1 and 3 default to the user's org unit as category 1, provided that
            // name is not empty.
            public void handleCostCenterType(CostCenterType result) {
                costCenterType = result.getCost_attribution_category();
                if (ACache.get(DeviceInfo.getContext()).getAsObject("plane_cost_center") != null) {
                    CostAttribution costAttribution = (CostAttribution) ACache.get(DeviceInfo.getContext()).getAsObject("plane_cost_center");
                    if (costCenterType == 1 && costAttribution.getCategory() == 1) {
                        tv_cost_center_name.setText(costAttribution.getName());
                        costAttribution.setCategory(costAttribution.getCategory());
                        costAttribution.setName(costAttribution.getName());
                        InterAirTicketFillInOrderActivity.this.costAttribution = costAttribution;
                    } else if (costCenterType == 2 && costAttribution.getCategory() == 2) {
                        tv_cost_center_name.setText(costAttribution.getName());
                        costAttribution.setCategory(costAttribution.getCategory());
                        costAttribution.setName(costAttribution.getName());
                        InterAirTicketFillInOrderActivity.this.costAttribution = costAttribution;
                    } else if (costCenterType == 3) {
                        tv_cost_center_name.setText(costAttribution.getName());
                        costAttribution.setCategory(costAttribution.getCategory());
                        costAttribution.setName(costAttribution.getName());
                        InterAirTicketFillInOrderActivity.this.costAttribution = costAttribution;
                    }
                } else {
                    CostAttribution defaultAttribution;
                    if ((costCenterType == 1 || costCenterType == 3) && !StringUtil.isEmpty(UserPrefs.getInstance().getUserOrgUnitName())) {
                        tv_cost_center_name.setText(UserPrefs.getInstance().getUserOrgUnitName());
                        defaultAttribution = new CostAttribution();
                        defaultAttribution.setCategory(1);
                        defaultAttribution.setName(UserPrefs.getInstance().getUserOrgUnitName());
                        defaultAttribution.setId(UserPrefs.getInstance().getUserOrgUnitId());
                        costAttribution = defaultAttribution;
                        // Caching the default makes it the cached choice for the next order.
                        // checkCostCenter removes this key when the server rejects the
                        // attribution.
                        ACache.get(DeviceInfo.getContext()).put("plane_cost_center", defaultAttribution);
                    }
                }
            }
        });
    }

    @Override
    protected void refresh() {

    }

    private void bindFlightViews() {
        // Runs from the custom-field callback, so reasonRequired already reflects the current
        // custom fields by this point.
        initActionBar("填写订单", "");
        mTvAddSelf.setText("增加自己为乘机人");

        // Only the hint changes here; validateOrder is what actually requires a remark.
        if (reasonRequired) {
            text_remark_exist.setHint("必填");
        }
        // The round-trip summary shows both legs, each with its date plus the departure time of
        // the outbound or return flight. The one-way branch instead reads the time from
        // getOutboundFlightInfo.
        if (roundTrip) {
            singleLayout.setVisibility(View.GONE);
            gobackLayout.setVisibility(View.VISIBLE);
            gobackDep.setText(flightSearch.getDepartCity().getName());
            gobackArr.setText(flightSearch.getArrivalCity().getName());
            gobackPrice.setText(priceInfo.getPrice());
            goDate.setText(DateUtil.getDisplayWeekDate(flightSearch.getDepartDate()) + " " + flightSearch.getOutboundFlight().getDep_time());
            backDate.setText(DateUtil.getDisplayWeekDate(flightSearch.getReturnDate()) + " " + flightSearch.getReturnFlight().getDep_time());
            gobackCabinName.setText(priceInfo.getCabin_name());

        } else {
            singleLayout.setVisibility(View.VISIBLE);
            gobackLayout.setVisibility(View.GONE);
            // Gives the date plus departure time, and the route as departure city, a dash, then
            // arrival city.
            singleDateTime.setText(DateUtil.getDisplayWeekDate(flightSearch.getDepartDate()) + " " + flightSearch.getOutboundFlightInfo().getDep_time());
            singleTrainDepArr.setText(flightSearch.getDepartCity().getName() + "-" + flightSearch.getArrivalCity().getName());
            singleCabinName.setText(priceInfo.getCabin_name());
            singlePrice.setText(priceInfo.getPrice());
        }
        // Runs each time the flight views are bound, filling the contact from the cache or from
        // the user's own details.
        fillDefaultContact();
        remark_detail.setVisibility(View.GONE);
        clAddSelf.setVisibility(View.GONE);

        // When verification is off, the approval row is disabled and its arrow hidden. When it is
        // on and exactly one form is offered, that form is applied at once; with several, the row
        // shows a hint and the user picks on request 108. An empty form list leaves the row as it
        // is.
        if (tripResult != null) {
            if (!tripResult.isVerifyFlag()) {
                tvApproval.setText("无需审批");
                llApproval.setEnabled(false);
                ivMoreApproval.setVisibility(View.GONE);
            } else {
                llApproval.setEnabled(true);
                ivMoreApproval.setVisibility(View.VISIBLE);
                if (!ListUtil.isEmpty(tripResult.getApply())) {
                    if (tripResult.getApply().size() == 1) {
                        fillApprovalData(tripResult.getApply().get(0));
                    } else if (tripResult.getApply().size() > 1) {
                        tvApproval.setHint("请选择");
                    }
                }
            }
        }


    }

    /**
     * Stores the permission result for later use by the launcher methods. On failure the field
     * stays null and those methods use their general variants.
     */
    private void loadEmployeePermission() {
        ApiRequestFactory.employeePermission(this, 40, new ApiRequestListener<EmployeepermissionBean>() {
            @Override
            public void onSuccess(EmployeepermissionBean result) {
                handleEmployeePermission(result);

            }

            @Override
            public void onFailure(long errorCode, String failureMessage, @Nullable String method) {

            }

            @Override
            public void onFinish() {

            }

            public void handleEmployeePermission(EmployeepermissionBean result) {

                employeePermission = result;
                if (result.isOther_reserve() && !result.isNon_enterprise_reserve() && !result.isOther_reserve()) {


                }
            }
        });

    }

    /**
     * Shows the form id and records it in preOrder's use_apply, which validateOrder checks when
     * verification is required. The form overrides the cost attribution only when it has both an
     * attribution id and a name, and it becomes the remark when it has an apply reason.
     */
    private void fillApprovalData(MyApprovalItem.DataBean bean) {
        tvApproval.setText(bean.getId());
        if (!StringUtil.isEmpty(bean.getCost_attribution_id()) && !StringUtil.isEmpty(bean.getCost_attribution_name())) {
            tv_cost_center_name.setText(bean.getCost_attribution_name());
            if (approvalCostAttribution == null) approvalCostAttribution = new CostAttribution();
            approvalCostAttribution.setCategory(bean.getCost_attribution_category());
            approvalCostAttribution.setName(bean.getCost_attribution_name());
            approvalCostAttribution.setId(bean.getCost_attribution_id());
            // This replaces any attribution that came from the cache or a picker, so choosing a
            // form later overrides an earlier manual choice.
            costAttribution = approvalCostAttribution;

        }

        if (!StringUtil.isEmpty(bean.getApply_reason())) {
            Remark remark = new Remark(bean.getApply_reason(), true);
            remark.setDetail(bean.getApply_reason_desc());
            showRemark(remark);

        }
        if (preOrder == null) preOrder = new PreCreatOrder();
        preOrder.setUse_apply(bean.getId());

    }

    /**
     * Reads the values that newIntent stored and sets up the custom-field helper. Because
     * bindFlightViews is called only from the helper's callback, the flight summary stays empty
     * until that callback fires.
     */
    private void readIntentData() {

        priceInfo = getIntent().getParcelableExtra("extra_data");
        tripResult = getIntent().getParcelableExtra("extra_key_tri_pre_result");
        tgqInfo = (InternationalFlightDetailResult.PriceInfoBean.TgqInfoBean) getIntent().getSerializableExtra("bundle_tgq_info");
        flightSearch = InternationalBookingHolder.getInstance();

        // Only INTER_ROUNDTRIP counts as a round trip; every other booking mode is shown as
        // one-way.
        if (flightSearch.getBookingMode() == InternationalSearchFragment.TripType.INTER_ROUNDTRIP) {
            roundTrip = true;
        } else {
            roundTrip = false;
        }

        customFieldsHelper = new CustomFieldHelper.Builder()
                .setContext(this)
                .setSourceType(Constants.ProductType.INTERNATIONAL_PLANE)
                .setRecyclerView(recyclerCustom)
                .build(new CustomFieldHelper.CustomFieldCallback() {
                    @Override
                    public void onCustomFieldSet(String text) {
                        if (customFieldsHelper != null) {
                            List<CustomFieldResult> mCustomList = customFieldsHelper.getCustomFields();
                            if (!ListUtil.isEmpty(mCustomList)) {
                                for (CustomFieldResult field : mCustomList) {
                                    if (!StringUtil.isEmpty(field.getItemCode()) && field.getItemCode().equals("order_reason_inter_air")) {
                                        reasonRequired = field.getIsChecked() != 0;
                                    }
                                }
                            }
                        }
                        bindFlightViews();
                    }
                });


    }


    /**
     * The ids here match the views the ViewBinder wires to onViewClicked; the switch below picks
     * the action by view id.
     */
    @OnClick({R.id.single_layout, R.id.goback_layout, R.id.rlContact, R.id.btn_next, R.id.ll_cost_center,
            R.id.luggage_remark, R.id.ticket_remark, R.id.linear_remark, R.id.ll_approval, R.id.addPassengerPanel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.single_layout:
                showFlightDetailDialog();
                break;
            case R.id.goback_layout:
                showFlightDetailDialog();
                break;
            case R.id.rlContact:
                AnalyticsHelper.trackEvent(this, "Air_Add_Contact_Click");
                // An empty contact name means no contact has been chosen yet, so the add screen
                // opens. Otherwise the edit screen opens with the current contact. Both use
                // request 8.
                if (StringUtil.isEmpty(tvNameV.getText().toString())) startAddContact();
                else startEditContact(contact);
                break;
            case R.id.btn_next:
                // The chain stops at the first failing step: local validation, then
                // CostCenterChecker, then the server check in checkCostCenter. The pre-order is
                // sent only when all three pass.
                if (validateOrder()) {
                    new CostCenterChecker.Builder()
                            .setContext(this)
                            .setType(Constants.ProductType.PLANE)
                            .setCostAttribution(costAttribution)
                            .setRequestCode(costCenterType)
                            .build(new CostCenterChecker.CheckListener() {
                                @Override
                                public void onSuccessCheckCheck(String msg) {
                                    checkCostCenter();
                                }
                            });


                }

                break;
            case R.id.ll_cost_center:

                // The picker matches the company's cost-center type. Department results come back
                // on request 304 and cost-center results on 305; the dialog handles its own
                // selection.
                if (costCenterType == 1) {
                    List<OrgItem> temp = null;
                    Intent intent = OrganizationActivity.createIntent(this, OrganizationActivity.SelectType.DEPARTMENT, true, temp, "请选择部门");
                    startActivityForResult(intent, 304);
                } else if (costCenterType == 2) {
                    Intent intent = new Intent(this, ChooseCostCenterActivity.class);
                    startActivityForResult(intent, 305);
                } else {
                    ChooseCostCenterDialg dialog = new ChooseCostCenterDialg(this);
                    dialog.show();
                }

                break;
            case R.id.luggage_remark:
                showLuggageRemarkDialog();
                break;
            case R.id.ticket_remark:
                showTicketRemarkDialog();
                break;
            case R.id.linear_remark:
                // Passes the current remark and custom fields to the remark screen. The edited
                // remark comes back on request 101.
                startActivityForResult(RemarkActivity.createIntent(this, RemarkActivity.RemarkType.REMARK_AIRLINE, remark, (ArrayList<CustomFieldResult>) customFieldsHelper.getCustomFields()), 101);
                break;
            case R.id.ll_approval:
                // Lists the approval forms from tripResult; the chosen form comes back on request
                // 108.
                startActivityForResult(SelectApprovalFormActivity.createIntent(this, tripResult.getApply()), 108);
                break;
            case R.id.addPassengerPanel:
                startSelectPassenger();
                break;
        }
    }



    /**
     * Turns off btnNext until onFinish, so repeat taps cannot send overlapping checks. A rejection
     * removes the cached attribution and offers the chooser dialog. A pass builds and sends the
     * pre-order.
     */
    private void checkCostCenter() {
        btnNext.setEnabled(false);
        ApiRequestFactory.judgeCostCenter(this, costAttribution.getCategory(), costAttribution.getId(), new ApiRequestListener<CostAttribution>() {
            @Override
            public void onSuccess(CostAttribution result) {
                handleJudgeSuccess(result);
            }

            @Override
            public void onFailure(long errorCode, String failureMessage, @Nullable String method) {
                ACache.get(DeviceInfo.getContext()).remove("plane_cost_center");
                DialogUtil.build1BtnTitleDialog(InterAirTicketFillInOrderActivity.this, "费用归属不可用",
                        failureMessage, "知道了", false, new DialogUtil.DialogListener1Btn() {
                    @Override
                    public void onPositiveClick(View view) {

                        ChooseCostCenterDialg dialog = new ChooseCostCenterDialg(InterAirTicketFillInOrderActivity.this);
                        dialog.show();

                    }
                }).show();

            }

            @Override
            public void onFinish() {
                btnNext.setEnabled(true);
            }

            public void handleJudgeSuccess(CostAttribution result) {
                submitPreOrder(buildPreOrder());
            }
        });
    }

    /**
     * The self-only variant is used when the user may book only for themselves: self reserve is
     * on, and both non-enterprise and other reserve are off. Every path returns on request 8.
     */
    private void startAddContact() {
        if (employeePermission != null) {
            if (employeePermission.isSelf_reserve() && !employeePermission.isNon_enterprise_reserve() && !employeePermission.isOther_reserve()) {
                startActivityForResult(EditContactInfoActivity.newIntentForSelf(this, false, null, 1), 8);
            } else startActivityForResult(EditContactInfoActivity.newIntent(this, false, null), 8);
        } else startActivityForResult(EditContactInfoActivity.newIntent(this, false, null), 8);
    }

    private void startEditContact(AirlineCommunicator contact) {
        if (employeePermission != null) {
            if (employeePermission.isSelf_reserve() && !employeePermission.isNon_enterprise_reserve() && !employeePermission.isOther_reserve()) {
                startActivityForResult(EditContactInfoActivity.newIntentForSelf(this, true, contact, 1), 8);
            } else startActivityForResult(EditContactInfoActivity.newIntent(this, true, contact), 8);
        } else startActivityForResult(EditContactInfoActivity.newIntent(this, true, contact), 8);
    }

    /**
     * Passes the current passengers to the companion picker so it can show what is already
     * selected. The self-only rule is the same as in startAddContact, and the result returns on
     * request 32.
     */
    private void startSelectPassenger() {
        if (employeePermission != null) {
            if (employeePermission.isSelf_reserve() && !employeePermission.isNon_enterprise_reserve() && !employeePermission.isOther_reserve()) {
                Intent intent = SelfSelectCompanionActivity.buildIntentWithFrequentType(this,
                        Constants.TravelerRole.PLANE,
                        -1,
                        passengers,
                        false,
                        true,
                        2);
                startActivityForResult(intent, 32);
            } else {
                Intent intent = SelectCompanionActivity.createIntentWithFrequency(this,
                        Constants.TravelerRole.PLANE,
                        -1,
                        passengers,
                        false,
                        false,
                        2);
                startActivityForResult(intent, 32);
            }
        } else {
            Intent intent = SelectCompanionActivity.createIntentWithFrequency(this,
                    Constants.TravelerRole.PLANE,
                    -1,
                    passengers,
                    false,
                    false,
                    2);
            startActivityForResult(intent, 32);
        }
    }

    /**
     * The contact is taken from the text views, trimmed, and each passenger contributes only its
     * id. Remark fields are set only when a remark exists. The total is passenger count times the
     * parsed price: 3 passengers at price "1250" give 3750.0. The price must parse as a number,
     * and costAttribution must be non-null, which validateOrder ensures.
     */
    public PreCreatOrder buildPreOrder() {
        if (preOrder == null) preOrder = new PreCreatOrder();
        preOrder.setContact_phone(tvTelV.getText().toString().trim());
        preOrder.setContact_name(tvNameV.getText().toString().trim());
        List<String> stringList = new ArrayList<>();
        for (PassengerResponse bean : passengers) {
            stringList.add(bean.getId());
        }
        preOrder.setPassenger_id_list(stringList);
        if (remark != null) {
            preOrder.setRemark_reason(remark.getReason());
            preOrder.setRemark_detail(remark.getDetail());
        }
        preOrder.setBooking_tag_key(priceInfo.getBooking_tag_key());
        PreCreatOrder.CostAttributionBean costAttributionBean = new PreCreatOrder.CostAttributionBean();
        costAttributionBean.setId(costAttribution.getId());
        costAttributionBean.setName(costAttribution.getName());
        costAttributionBean.setCategory(costAttribution.getCategory());
        preOrder.setCost_attribution(costAttributionBean);
        double total_price = passengers.size() * Double.valueOf(priceInfo.getPrice());
        preOrder.setTotal_price(total_price);
        preOrder.setCustom_remark(customFields);
        return preOrder;
    }

    /**
     * On success, the submit screen receives the same order object, the passengers and the
     * displayed cost-center name. Failures go to handleOrderFailure.
     */
    public void submitPreOrder(PreCreatOrder preCreat) {
        ApiRequestFactory.requestPreOrder(this, preCreat, new ApiRequestListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                startActivity(InternationalAirTicketSubmitOrderActivity.newIntent(InterAirTicketFillInOrderActivity.this, priceInfo, tgqInfo, preCreat, passengers, tv_cost_center_name.getText().toString()));
            }

            @Override
            public void onFailure(long errorCode, String failureMessage, @Nullable String method) {
                handleOrderFailure(errorCode, failureMessage, method);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * One server error code gets a titled dialog with the server message. Any other code shows the
     * message as a toast.
     */
    private void handleOrderFailure(long errorCode, String failureMessage, @Nullable String method) {
        if (errorCode == 1000120) {
            DialogUtil.build1BtnTitleDialog(this, "联系人手机号不正确", failureMessage, "知道了", true, new DialogUtil.DialogListener1Btn() {
                @Override
                public void onPositiveClick(View v) {
                }
            }).show();
            return;
        }
        ToastUtil.show(InterAirTicketFillInOrderActivity.this, failureMessage);


    }

    /**
     * Shows the ticket change and refund rules from the tgqInfo extra.
     */
    private void showTicketRemarkDialog() {
        TgqInfoDialog checkinInfoDialog = new TgqInfoDialog(this);
        checkinInfoDialog.showTgqInfo(tgqInfo);
        checkinInfoDialog.show();
    }

    private void showLuggageRemarkDialog() {
        LuggageRemarkDialog luggageRemarkDialog = new LuggageRemarkDialog(this);
        luggageRemarkDialog.setLuggageInfo(tgqInfo);
        luggageRemarkDialog.show();
    }

    /**
     * Passes the return segment before the outbound segment, with roundTrip telling the dialog
     * whether the return is used.
     */
    private void showFlightDetailDialog() {
        FlightTimelineDialog timelineDialog = new FlightTimelineDialog(this);
        timelineDialog.bindFlightDetail(roundTrip, flightSearch.getBackSegment(), flightSearch.getGoSegment(),
                tgqInfo, priceInfo, this);
        timelineDialog.show();
    }

    /**
     * Only RESULT_OK results are handled. The 208 and 108 branches check data for null; the other
     * branches expect the called screen to return data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 304) {
                OrgItem item = data.getParcelableExtra("organization_item");
                onOrgSelected(item);
            } else if (requestCode == 101) {
                Remark remark = data.getParcelableExtra("car_remark");
                showRemark(remark);
            } else if (requestCode == 305) {
                CostCenterItem costCenterItem = data.getParcelableExtra("cost_center");
                onCostCenterSelected(costCenterItem);
            } else if (requestCode == 32) {
                //选择乘机人
                onPassengerResult(data);
            } else if (requestCode == 8) {
                //添加联系人
                onContactResult(data);
            } else if (requestCode == 100) {
                // Request 100 comes from the edit arrow on a passenger row.
                updatePassenger(data);
            } else if (requestCode == 208) {
                if (data != null) {
                    customFieldsText = data.getStringExtra("extra_custom_fields");
                    customFieldsPosition = data.getIntExtra("extra_custom_fields_position", 0);
                    customFieldsHelper.updateCustomField(customFieldsText, customFieldsPosition);
                }
            } else if (requestCode == 108 && data != null) {
                // When this flag is true the returned form is applied. Otherwise the approval is
                // cleared, which makes validateOrder stop with its approval prompt when
                // verification is required.
                if (data.getBooleanExtra("result_key_no_use_approval", false)) {

                    MyApprovalItem.DataBean dataBean = data.getParcelableExtra("result_key_approval_form_id");
                    fillApprovalData(dataBean);
                } else {
                    preOrder.setUse_apply("");
                    tvApproval.setText("不使用");
                }
            }
            // Runs after every successful result, whatever the request code.
            clAddSelf.setVisibility(View.GONE);
        }
    }

    /**
     * A returned passenger whose id matches an existing one replaces it in the same position. An
     * unknown id is added at the front. For example, in the list [A, B], an edited B stays second,
     * while a new C makes the list [C, A, B].
     */
    private void updatePassenger(Intent data) {
        PassengerResponse response = data.getParcelableExtra("extra_key_passenger");
        boolean isFound = false;
        for (int i = 0; i < passengers.size(); i++) {
            if (passengers.get(i).getId().equals(response.getId())) {
                passengers.remove(i);
                passengers.add(i, response);
                isFound = true;
                break;
            }
        }
        if (!isFound) {
            passengers.add(0, response);
        }

        refreshPassengerViews();
    }

    /**
     * Saves the contact only when the screen returned one, so a result without the extra leaves
     * the current contact in place.
     */
    private void onContactResult(Intent data) {
        contact = data.getParcelableExtra("extra_key_contact");
        //联系人回到页面
        if (contact != null) {
            tvNameV.setText(contact.getName());
            tvTelV.setText(contact.getTel());
            saveContactToCache();
        }
    }

    private void saveContactToCache() {
        ACache.get(DeviceInfo.getContext()).put(contactNameKey, contact.getName());

        ACache.get(DeviceInfo.getContext()).put(contactPhoneKey, contact.getTel());
    }

    /**
     * A cached name and phone are used only when both are non-empty and the phone has 11
     * characters after StringUtil.getNumbers. If either cached value is empty, the user's own
     * phone and real name are tried with the same length rule. A full cache entry whose phone
     * fails the length check does not fall back to the user's details.
     */
    private void fillDefaultContact() {
        boolean hasContact = false;
        String contactName = ACache.get(DeviceInfo.getContext()).getAsString(contactNameKey);

        String contactPhone = ACache.get(DeviceInfo.getContext()).getAsString(contactPhoneKey);

        if (!StringUtil.isEmpty(contactName) && !StringUtil.isEmpty(contactPhone)) {
            contactPhone = StringUtil.getNumbers(contactPhone);
            if (contactPhone.length() == 11) {

                tvNameV.setText(contactName);
                tvTelV.setText(contactPhone);
                hasContact = true;
            }
        } else {
            String myPhone = UserPrefs.getInstance().getUserPhone();
            myPhone = StringUtil.getNumbers(myPhone);
            if (myPhone.length() == 11) {

                String myName = UserPrefs.getInstance().getUserRealComName();
                tvNameV.setText(myName);
                tvTelV.setText(myPhone);
                hasContact = true;

            }


        }
        // Builds contact from the displayed text, so validateOrder counts the default as a chosen
        // contact.
        if (hasContact) {
            contact = new AirlineCommunicator();
            contact.setName(tvNameV.getText().toString());
            contact.setTel(tvTelV.getText().toString());
        }
    }

    /**
     * A department from the org picker always becomes a category 1 attribution.
     */
    private void onOrgSelected(OrgItem item) {

        costAttribution = new CostAttribution();
        costAttribution.setId(item.getId());
        costAttribution.setName(item.getName());
        costAttribution.setCategory(1);

        tv_cost_center_name.setText(item.getName());
        tv_cost_center_exist.setVisibility(View.GONE);
    }


    /**
     * An item from the cost-center list always becomes a category 2 attribution.
     */
    private void onCostCenterSelected(CostCenterItem costCenter) {

        costAttribution = new CostAttribution();
        costAttribution.setId(costCenter.getId());
        costAttribution.setName(costCenter.getName());
        costAttribution.setCategory(2);

        tv_cost_center_name.setText(costAttribution.getName());
        tv_cost_center_exist.setVisibility(View.GONE);
    }


    /**
     * Stores the remark for buildPreOrder. The detail row is shown only when the remark has a
     * detail.
     */
    private void showRemark(Remark remark) {
        this.remark = remark;
        text_remark.setText(remark.getReason());

        if (!StringUtil.isEmpty(remark.getDetail())) {
            remark_detail.setVisibility(View.VISIBLE);
            remark_detail.setText(remark.getDetail());
        }
        text_remark_exist.setVisibility(View.GONE);
    }

    @Override
    protected Constants.TravelerRole getServiceType() {
        return Constants.TravelerRole.PLANE;
    }

    /**
     * Creates the list on first use, then redraws every row, not only the new one.
     */
    @Override
    protected void onPassengerSelected(PassengerResponse passenger) {
        if (passengers == null) passengers = new ArrayList<>();
        passengers.add(passenger);
        refreshPassengerViews();
    }

    /**
     * Removes all rows and inflates one per passenger, so the rows always follow the list order.
     */
    private void refreshPassengerViews() {
        mLlPassengersContainer.removeAllViews();
        for (int i = 0; i < passengers.size(); i++) {
            mLlPassengersContainer.addView(createPassengerView(passengers.get(i)));
        }
    }

    @Override
    protected void setAddSelfVisible(boolean visible) {
        if (visible) {
            mClAddSelf.setVisibility(View.GONE);
        } else {
            mClAddSelf.setVisibility(View.GONE);
            mPbarAddSelf.setVisibility(View.GONE);
            mTvAddSelf.setVisibility(View.VISIBLE);
            mIvAddSelf.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one passenger row. The delete icon removes this passenger, the ID panel or a hint
     * shows depending on ID data, and an edit arrow appears only for passengers not from the
     * organization.
     */
    private View createPassengerView(PassengerResponse passenger) {

        View itemView = View.inflate(this, R.layout.item_companion_new, null);

        //移除按钮
        ImageView ivDelete = (ImageView) itemView.findViewById(R.id.iv_checkbox);
        ivDelete.setImageResource(R.drawable.ic_delete_companion);

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Matches by id, so every entry with this passenger's id is removed, not only this
                // row's object.
                for (int i = 0; i < passengers.size(); i++) {
                    if (passengers.get(i).getId().equals(passenger.getId())) {
                        passengers.remove(i);
                    }
                }
                mLlPassengersContainer.removeView(itemView);
                // Updates the add-self panel according to whether the list is now empty.
                setAddSelfVisible(ListUtil.isEmpty(passengers));
            }
        });

        //头像占位图
        ImageView ivProfile = (ImageView) itemView.findViewById(R.id.iv_profile);
        ivProfile.setImageResource(R.drawable.ic_staff_holder);


        // With both name parts present the row reads as the name, a slash, then family and given
        // name, e.g. "Name/Family Given". Otherwise only the name is shown.
        if (!StringUtil.isEmpty(passenger.getFamily_name()) && !StringUtil.isEmpty(passenger.getGiven_name())) {

            ((TextView) itemView.findViewById(R.id.tv_name)).setText(passenger.getName()
                    + "/" + passenger.getFamily_name() + " " + passenger.getGiven_name());
        } else {
            ((TextView) itemView.findViewById(R.id.tv_name)).setText(passenger.getName());
        }

        TextView tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
        if (!StringUtil.isEmpty(passenger.getUnit_name())) {
            tvDesc.setText(passenger.getUnit_name());
            tvDesc.setVisibility(View.VISIBLE);
        } else {
            tvDesc.setVisibility(View.GONE);
        }

        View llLackOfIDCardHintPanel = itemView.findViewById(R.id.llLackOfIDCardHintPanel);
        View llIDCardPanel = itemView.findViewById(R.id.llIDCardPanel);

        // The ID panel needs both a type and a number. A passenger missing either shows the hint
        // panel, and validateOrder rejects them.
        if (passenger.getId_type() != null && !StringUtil.isEmpty(passenger.getId_number())) {
            llIDCardPanel.setVisibility(View.VISIBLE);
            llLackOfIDCardHintPanel.setVisibility(View.GONE);
            ((TextView) itemView.findViewById(R.id.tv_card_type)).setText(passenger.getId_type().getValue());
            ((TextView) itemView.findViewById(R.id.tv_card_num)).setText(passenger.getId_number());
        } else {
            llIDCardPanel.setVisibility(View.GONE);
            llLackOfIDCardHintPanel.setVisibility(View.VISIBLE);
        }

        View vArrow = itemView.findViewById(R.id.ll_arrow);
        View tvTagEmployee = itemView.findViewById(R.id.tvTagEmployee);
        View tvTagFromOrganization = itemView.findViewById(R.id.tvTagFromOrganization);
        // Organization passengers get both tags and no edit arrow. Other passengers get the arrow,
        // and the employee tag only if they are employees.
        if (passenger.is_orgnazation()) {
            vArrow.setVisibility(View.GONE);
            tvTagEmployee.setVisibility(View.VISIBLE);
            tvTagFromOrganization.setVisibility(View.VISIBLE);
        } else {
            vArrow.setVisibility(View.VISIBLE);
            tvTagFromOrganization.setVisibility(View.GONE);

            if (passenger.is_employee()) {
                tvTagEmployee.setVisibility(View.VISIBLE);
            } else {
                tvTagEmployee.setVisibility(View.GONE);
            }

            vArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ClickUtil.isRealClick filters repeated taps before an edit screen is opened.
                    if (ClickUtil.isRealClick()) {
                        if (employeePermission != null) {
                            if (employeePermission.isSelf_reserve() && !employeePermission.isNon_enterprise_reserve() && !employeePermission.isOther_reserve()) {
                                // The edited passenger comes back on request 100 and is merged by
                                // updatePassenger. The self-only rule is the same as for contacts.
                                startActivityForResult(EditInterCompanionActivity.newIntentForSelf(InterAirTicketFillInOrderActivity.this, true, 921, Constants.TravelerRole.PLANE, passenger, null, true, true), 100);

                            } else
                                startActivityForResult(EditInterCompanionActivity.newIntent(InterAirTicketFillInOrderActivity.this, true, 921, Constants.TravelerRole.PLANE, passenger, null, true), 100);
                        } else
                            startActivityForResult(EditInterCompanionActivity.newIntent(InterAirTicketFillInOrderActivity.this, true, 921, Constants.TravelerRole.PLANE, passenger, null, true), 100);

                    }
                }
            });
        }


        return itemView;
    }

    /**
     * When the picker also returns the all-ticket list, that list replaces the selected companions
     * as the passenger list.
     */
    private void onPassengerResult(Intent data) {

        passengers = data.getParcelableArrayListExtra("extra_key_selected_companions");
        ArrayList<PassengerResponse> tickets = data.getParcelableArrayListExtra("extra_key_all_ticket_info");
        if (tickets != null) {
            passengers = data.getParcelableArrayListExtra("extra_key_all_ticket_info");
        }

        refreshPassengerViews();

        setAddSelfVisible(ListUtil.isEmpty(passengers));
    }

    /**
     * Checks run in a fixed order, and the first failure shows a message and returns false.
     * Passengers come first (name, birth date, ID), then the contact, the cost attribution and the
     * approval form. Finally all missing required custom fields and the reason are collected into
     * one dialog.
     */
    private boolean validateOrder() {
        if (passengers == null || passengers.size() == 0) {
            ToastUtil.show(InterAirTicketFillInOrderActivity.this, "请添加乘机人");
            return false;
        } else {
            if (passengers.size() > 0) {
                for (int i = 0; i < passengers.size(); i++) {

                    // An empty name skips the pattern check; only names that are present must pass
                    // RegularUtil.regularName.
                    if (!TextUtils.isEmpty(passengers.get(i).getName()) && !RegularUtil.regularName(passengers.get(i).getName())) {
                        showInvalidNameToast();
                        return false;
                    }

                    if (!checkBirthDate(passengers.get(i))) {
                        return false;
                    }
                    if (passengers.get(i).getId_type() == null || StringUtil.isEmpty(passengers.get(i).getId_number())) {
                        ToastUtil.show(InterAirTicketFillInOrderActivity.this, getResources().getString(R.string.airline_no_id_card_toast));
                        return false;
                    }
                }

            }


            if (contact == null) {
                ToastUtil.show(InterAirTicketFillInOrderActivity.this, "请添加联系人");
                return false;
            }

            if (costAttribution == null) {
                ToastUtil.show(InterAirTicketFillInOrderActivity.this, "请填写费用归属");
                return false;
            }

            // A required approval counts as missing when use_apply is empty, including after the
            // user chose not to use one on request 108.
            if (tripResult.isVerifyFlag() && StringUtil.isEmpty(preOrder.getUse_apply())) {
                ToastUtil.show(InterAirTicketFillInOrderActivity.this, "请选择申请单");
                return false;
            }


            errorMessage.delete(0, errorMessage.length());

            if (customFieldsHelper != null) {
                ArrayList<CustomFieldBean> customFieldBeens = new ArrayList<>();
                for (int i = 0; i < customFieldsHelper.getCustomFields().size(); i++) {
                    // Skips fields whose intVal1 is 99, as well as the reason field, which is
                    // handled through the remark below. Of the rest, only checked fields are
                    // required: empty ones add their title to errorMessage, joined with "、", and
                    // filled ones become CustomFieldBean entries.
                    if (customFieldsHelper.getCustomFields().get(i).getIntVal1() != 99)
                        if (!customFieldsHelper.getCustomFields().get(i).getItemCode().equals("order_reason_inter_air"))
                            if (customFieldsHelper.getCustomFields().get(i).getIsChecked() == 1) {
                                if (StringUtil.isEmpty(customFieldsHelper.getCustomFields().get(i).getCustomField())) {
                                    if (errorMessage.length() != 0)
                                        errorMessage.append("、" + customFieldsHelper.getCustomFields().get(i).getStrVal1());
                                    else
                                        errorMessage.append(customFieldsHelper.getCustomFields().get(i).getStrVal1());
                                } else {
                                    CustomFieldBean customFieldBean = new CustomFieldBean();
                                    customFieldBean.setCustom_field_title(customFieldsHelper.getCustomFields().get(i).getStrVal1());
                                    customFieldBean.setCustom_field_content(customFieldsHelper.getCustomFields().get(i).getCustomField());
                                    customFieldBeens.add(customFieldBean);
                                }
                            }
                }

                // customFields is replaced only when nothing was missing, so a failed pass keeps
                // the previous list.
                if (errorMessage.length() == 0)
                    customFields = customFieldBeens;


            }
            // The reason is inserted at the front so it is listed first. For example, a missing
            // reason and a missing field titled A give "事由、A".
            if (reasonRequired && remark == null) {
                if (errorMessage.length() != 0)
                    errorMessage.insert(0, "事由、");
                else
                    errorMessage.insert(0, "事由");
            }

            if (errorMessage.length() != 0) {
                DialogUtil.build1BtnTitleDialog(this, "缺少必填信息", getString(R.string.custom_dialog_content) + errorMessage.toString(), "知道了", true, new DialogUtil.DialogListener1Btn() {
                    @Override
                    public void onPositiveClick(View v) {

                    }
                }).show();


                return false;
            }


        }
        return true;
    }


    private void showInvalidNameToast() {
        DialogUtil.build1BtnTitleUnregularDialog(this, "乘机人姓名含有不支持的标点符号", "提示：\r\n1.少数民族·不用输入\r\n2.英文名Given name和Surname用/分隔\r\n3.英文名中的标点用空格替代", "知道了", true, null).show();
    }

    /**
     * The birth date is split on "-", and the first three parts must parse as integers. A null
     * date gives an empty array, whose index error is caught like a bad number. For example,
     * "1990-05-20" gives 1990, 5 and 20, while "1990-May-20" fails to parse and shows the toast. A
     * parsed date that IDCardUtil.isLessThan12 flags is rejected.
     */
    private boolean checkBirthDate(PassengerResponse response) {
        String[] birthDate = response.getBirth_date() == null ? new String[0] : response.getBirth_date().split("-");
        int year, month, day;
        try {
            year = Integer.valueOf(birthDate[0]);
            month = Integer.valueOf(birthDate[1]);
            day = Integer.valueOf(birthDate[2]);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            ToastUtil.show(InterAirTicketFillInOrderActivity.this, "生日填写有误，请重新填写");

            return false;
        }
        boolean isLessThan12 = IDCardUtil.isLessThan12(year, month, day);
        if (isLessThan12) {
            ToastUtil.show(InterAirTicketFillInOrderActivity.this, "乘机人年龄需≥12");
            return false;
        }
        return true;
    }

    /**
     * Cancelling the helper's request means no custom-field callback runs after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (customFieldsHelper != null) {
            customFieldsHelper.cancelRequest();
        }
    }
}
