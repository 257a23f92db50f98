/*
 * Collects the extra details for a car booking and returns them to the caller as an activity
 * result: a trip reason with free-text detail, company custom fields, a cost attribution and
 * insured passengers. onCreate asks the server for the attribution category and pre-fills an
 * attribution from cache or the user's department, then loads reason titles and insurance info in
 * parallel. The call button runs a chain: a local cost-center check, a server judgment of the
 * attribution, checkRemark's list of missing required fields, then setData's own validation before
 * setResult and finish. Dialogs, text watchers and returned screens fill hasChooseReason,
 * costAttribution and the custom field answers that this chain reads.
 */
package com.talnelia.fenbeitong.ui.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.model.CheckReason;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalConfig;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.car.view.ReasonListDialog;
import com.talnelia.fenbeitong.ui.costcenter.ChooseCostCenterActivity;
import com.talnelia.fenbeitong.ui.costcenter.ChooseCostCenterDialg;
import com.talnelia.fenbeitong.ui.costcenter.check.CostCenterChecker;
import com.talnelia.fenbeitong.ui.costcenter.model.CostCenterType;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldResult;
import com.talnelia.fenbeitong.ui.insurance.model.Insurance;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.CostAttribution;
import com.talnelia.fenbeitong.ui.organization.model.CostCenterItem;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.remark.RemarkActivity;
import com.talnelia.fenbeitong.ui.remark.RemarkActivity.RemarkType;
import com.talnelia.fenbeitong.ui.remark.model.Remark;
import com.talnelia.fenbeitong.ui.remark.model.RemarkTitleListResult;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 用车申请界面
 */
public class CarFillOrderActivity extends BaseRefreshActivity {

    /**
     * Keys under which actIntent stores the price text, car type name and need-fill-reason flag;
     * initArgs reads the same keys back.
     */
    public static final String EXTRA_KEY_PRICE_RANGE = "extra_key_price_range";
    public static final String EXTRA_KEY_CALL_CAR_NAME = "extra_key_call_car_name";
    public static final String EXTRRA_KEY_NEED_FILL_REASON = "extra_key_need_fill_reason";
    /**
     * Result keys: setData returns the chosen cost attribution and the insured passenger list
     * under these.
     */
    public static final String EXTRA_KEY_COSTATTRIBUTION_CAR = "extra_key_costAttribution_car";
    public static final String EXTRA_KEY_INSURANCE = "extra_key_insurance";

    /**
     * View fields are package-visible so the generated binder can assign them in bind and clear
     * them in unbind.
     */
    @Bind(R.id.edit_reason)
    EditText editReason;
    @Bind(R.id.linear_content)
    LinearLayout linearContent;
    @Bind(R.id.tv_num_desc)
    TextView tvNumDesc;
    @Bind(R.id.ll_custom_field)
    LinearLayout llCustomField;
    @Bind(R.id.tv_reason_name)
    TextView tvReasoName;
    @Bind(R.id.tv_cost_center_name)
    TextView tvCostCenterName;
    @Bind(R.id.tv_insurance_introduce)
    TextView tvInsuranceIntroduce;
    @Bind(R.id.tv_insurance_name)
    TextView textInsuranceName;
    @Bind(R.id.tv_insurance_num)
    TextView tvInsuranceNum;

    @Bind(R.id.iv_insurance_choose)
    ImageView ivInsuranceChoose;

    @Bind(R.id.tv_car_type)
    TextView tvCarType;
    @Bind(R.id.tv_car_price)
    TextView tvCarPrice;
    /**
     * Attribution category from the server: 1 routes the cost-center row to the department picker,
     * 2 to the cost-center list, anything else to the choose dialog; it stays 0 if the query
     * fails. It is also the request code given to CostCenterChecker.
     */
    private int costCenterType;
    private boolean feeAffiliationShowed = false;

    //Reason
    private List<Remark> remarks;
    /**
     * Reason titles offered by the ll_reason dialog, added in updateUI in the same order as
     * remarks.
     */
    private List<String> remarkOption;
    private RemarkType remarkType;
    private Remark lastRemark;
    /**
     * selectedIndex is the position in remarks of the title equal to lastRemark's reason; updateUI
     * sets it and backCheckData bounds-checks it before use.
     */
    private int selectedIndex, selectedIndex2;
    private CostAttribution costAttribution;
    /**
     * True once initCarCustomField meets a custom field with item code order_reason_car; setData
     * then demands a chosen reason.
     */
    private boolean isCarReasonNeed;
    /**
     * Set in initArgs; makes the detail text mandatory in setData and drops 选填 from the hint.
     */
    private boolean isDetailRequired;
    /**
     * Becomes true only when the reason dialog confirms an option; it gates the 事由 entry in
     * checkRemark and whether setData returns a car_remark.
     */
    private boolean hasChooseReason;
    /**
     * Read from the approval_config extra; an apply_reason_desc of 1 makes the detail mandatory.
     */
    private ApprovalConfig approvalConfig;
    private Insurance carInsurance;
    /**
     * Passengers chosen for insurance; starts empty and is replaced by the result of request 107.
     */
    private ArrayList<PassengerResponse> insurancePassengerList;
    private List<CheckReason> checkReasons;

    /**
     * Custom field definitions from the caller. Each bean's customField holds the user's answer,
     * written by the field views and read by checkRemark and setData, and the whole list goes back
     * as extra_custom_fields.
     */
    private ArrayList<CustomFieldResult> customFieldResultArrayList;
    private String priceRange;
    /**
     * Reused by checkRemark to list missing required fields; it is cleared at the start of each
     * call.
     */
    private StringBuilder builder = new StringBuilder();
    private String callCarName;
    private boolean mNeedFillReason;


    /**
     * Builds the launch intent: the remark type goes under "remark", the earlier remark under
     * "car_remark" and the custom fields under "remark_detail_required". initArgs reads these
     * names, plus approval_config and reasons, which this method does not put.
     */
    public static Intent actIntent(Context context,
                                   RemarkType type,
                                   @Nullable Remark remark,
                                   ArrayList<CustomFieldResult> customFieldBeanList,
                                   String price_range,
                                   String callCarName, boolean mNeedFillReason) {
        Intent intent = new Intent(context, CarFillOrderActivity.class);
        intent.putExtra("remark", type);
        intent.putExtra("car_remark", remark);
        intent.putExtra(EXTRA_KEY_PRICE_RANGE, price_range);
        intent.putExtra(EXTRA_KEY_CALL_CAR_NAME, callCarName);
        intent.putExtra(EXTRRA_KEY_NEED_FILL_REASON, mNeedFillReason);
        intent.putParcelableArrayListExtra("remark_detail_required", customFieldBeanList);
        return intent;
    }

    /**
     * Order matters. bind runs before getCostCenterType because its async callback writes
     * tvCostCenterName. initArgs runs before initView, which reads callCarName, priceRange,
     * isDetailRequired and lastRemark and disables the swipe layout set up just before it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_fill);
        ButterKnife.bind(this);
        getCostCenterType();
        initArgs();
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        initView();
    }

    /**
     * A refresh reloads only the reason titles; insurance and attribution are not fetched again.
     */
    @Override
    public void refresh() {
        getData();
    }

    /**
     * Fetches the attribution category, then restores an attribution. A cached car_cost_center is
     * reused when its category matches the server's (1 with 1, 2 with 2), or for any category when
     * the server says 3. A mismatch, e.g. server 2 with cached 1, leaves the row empty.
     */
    private void getCostCenterType() {

        ApiRequestFactory.queryCostCenterType(this, 1, new ApiRequestListener<CostCenterType>() {

            @Override
            public void onSuccess(CostCenterType response) {
                costCenterType = response.getCost_attribution_category();

                if (ACache.get(DeviceInfo.getContext()).getAsObject("car_cost_center") != null) {
                    CostAttribution costAttribution = (CostAttribution) ACache.get(DeviceInfo.getContext()).getAsObject("car_cost_center");
                    if (costCenterType == 1 && costAttribution.getCategory() == 1) {
                        tvCostCenterName.setText(costAttribution.getName());

                        costAttribution.setCategory(costAttribution.getCategory());
                        costAttribution.setName(costAttribution.getName());
                        CarFillOrderActivity.this.costAttribution = costAttribution;
                    } else if (costCenterType == 2 && costAttribution.getCategory() == 2) {
                        tvCostCenterName.setText(costAttribution.getName());

                        costAttribution.setCategory(costAttribution.getCategory());
                        costAttribution.setName(costAttribution.getName());
                        CarFillOrderActivity.this.costAttribution = costAttribution;
                    } else if (costCenterType == 3) {
                        tvCostCenterName.setText(costAttribution.getName());

                        costAttribution.setCategory(costAttribution.getCategory());
                        costAttribution.setName(costAttribution.getName());
                        CarFillOrderActivity.this.costAttribution = costAttribution;
                    }
                } else {
                    // With no cache, category 1 or 3 defaults to the user's own department as a
                    // category-1 attribution, but only when that department name is non-empty;
                    // category 2 gets no default.
                    if ((costCenterType == 1 || costCenterType == 3) && !StringUtil.isEmpty(UserPrefs.getInstance().
                            getUserOrgUnitName())) {
                        tvCostCenterName.setText(UserPrefs.getInstance().getUserOrgUnitName());
                        CostAttribution ca = new CostAttribution();
                        ca.setCategory(1);
                        ca.setName(UserPrefs.getInstance().getUserOrgUnitName());
                        ca.setId(UserPrefs.getInstance().getUserOrgUnitId());
                        CarFillOrderActivity.this.costAttribution = ca;
                        // Cached so the next open restores this attribution.
                        ACache.get(DeviceInfo.getContext()).put("car_cost_center", ca);
                    }
                }


            }

            // Failure is silent: costCenterType stays 0 and nothing is pre-filled, so the
            // cost-center row opens the choose dialog.
            @Override
            public void onFailure(long i, String s, @Nullable String data) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Reads the launch extras and derives isDetailRequired. Example: a custom field with intVal1
     * 99 and isChecked 1 sets it true; with isChecked 0 it stays false unless approvalConfig's
     * apply_reason_desc is 1.
     */
    private void initArgs() {
        remarkType = (RemarkType) getIntent().getSerializableExtra("remark");
        lastRemark = getIntent().getParcelableExtra("car_remark");
        approvalConfig = getIntent().getParcelableExtra("approval_config");
        checkReasons = getIntent().getParcelableArrayListExtra("reasons");
        priceRange = (String) getIntent().getExtras().get(EXTRA_KEY_PRICE_RANGE);
        callCarName = getIntent().getStringExtra(EXTRA_KEY_CALL_CAR_NAME);
        customFieldResultArrayList = getIntent().getParcelableArrayListExtra("remark_detail_required");

        // Defaults to false when the caller omits the flag, which leaves 事由 out of checkRemark's
        // missing list.
        mNeedFillReason = getIntent().getBooleanExtra(EXTRRA_KEY_NEED_FILL_REASON, false);

        isDetailRequired = false;
        hasChooseReason = false;
        if (!ListUtil.isEmpty(customFieldResultArrayList)) {
            for (CustomFieldResult bean : customFieldResultArrayList) {
                if (bean.getIntVal1() == 99) {
                    if (bean.getIsChecked() == 1)
                        isDetailRequired = true;
                }
            }
        }
        if (approvalConfig != null && approvalConfig.getApply_reason_desc() == 1) {
            isDetailRequired = true;
        }

        // Starts empty rather than null, so setData omits EXTRA_KEY_INSURANCE and the insurance
        // screen gets an empty list until passengers are picked.
        insurancePassengerList = new ArrayList<PassengerResponse>();
    }

    private void initView() {
        // The pull gesture is off; getData still calls startRefresh and stopRefresh itself.
        swipeRefreshLayout.setEnabled(false);
        remarks = new ArrayList<>();
        remarkOption = new ArrayList<>();

        tvCarType.setText(callCarName);
        tvCarPrice.setText(priceRange);

        if (isDetailRequired) {
            editReason.setHint("补充内容");
        } else {
            editReason.setHint("补充内容(选填)");
        }
        // Counter shows the current length over 100, e.g. 12 characters give "12/100"; it only
        // reports the length.
        editReason.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNumDesc.setText(s.toString().length() + "/100");
            }
        });

        // Set after the watcher is added, so prefilling the earlier detail also updates the
        // counter.
        if (lastRemark != null) {
            if (!StringUtil.isEmpty(lastRemark.getDetail())) {
                editReason.setText(lastRemark.getDetail());
            }
        }

        // Both requests run in parallel; their callbacks write different views, so their
        // completion order does not matter.
        getData();
        getInsuranceInfo();
    }

    /**
     * Uses the first insurance type returned. Its description fills tvInsuranceIntroduce, or the
     * view is hidden when the description is blank, and its name and unit price form the label. An
     * empty list or a failure leaves carInsurance null; setInsurancePassengerList later replaces
     * null with a default.
     */
    private void getInsuranceInfo() {

        ApiRequestFactory.getInsuranceTypeList(CarFillOrderActivity.this, Constants.ProductType.CAR.getCode() + "", System.currentTimeMillis(), 0.0, new ApiRequestListener<List<Insurance>>() {
            @Override
            public void onSuccess(List<Insurance> response) {
                if (!ListUtil.isEmpty(response)) {
                    carInsurance = response.get(0);

                    if (!TextUtils.isEmpty(carInsurance.getDesc())) {
                        tvInsuranceIntroduce.setText(carInsurance.getDesc());
                    } else {
                        tvInsuranceIntroduce.setVisibility(View.GONE);
                    }
                    if (carInsurance == null) {
                        carInsurance = new Insurance();
                        carInsurance.setUnit_price(1);
                        carInsurance.setCategory_code(4);
                    }
                    textInsuranceName.setText(carInsurance.getCategory_name() + "(" + PriceFormatUtil.DecimalFormat(carInsurance.getUnit_price()) + "元/份" + ")");
                }
            }

            @Override
            public void onFailure(long i, String s, @Nullable String data) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void initBookingDoubleReason2() {
    }

    /**
     * Loads reason titles for remarkType, sending the enum's ordinal, so reordering RemarkType
     * changes the request. A null or empty result leaves linearContent as the layout set it.
     * onFinish stops the spinner after success and failure alike.
     */
    private void getData() {
        startRefresh();
        ApiRequestFactory.getOrderRemarkTips(CarFillOrderActivity.this, remarkType.ordinal(), new ApiRequestListener<RemarkTitleListResult>() {

            @Override
            public void onSuccess(RemarkTitleListResult response) {
                if (response == null || response.getItems() == null || response.getItems().length == 0) {
                } else {
                    linearContent.setVisibility(View.VISIBLE);
                    updateUI(response);
                }
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, @Nullable String data) {
                ToastUtil.show(getBaseContext(), errorMessage);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }

        });
    }

    /**
     * Rebuilds remarks from the titles and marks the one equal to lastRemark's reason. Example:
     * titles [A, B, C] with last reason B select B and set selectedIndex to 1; indexOf returns the
     * first match, so duplicate titles resolve to the earliest. Marking sets neither
     * hasChooseReason nor tvReasoName, so a reason must still be chosen through the dialog.
     */
    private void updateUI(RemarkTitleListResult response) {
        remarks.clear();
        List<String> options = Arrays.asList(response.getItems());
        for (String title : options) {
            Remark remark = new Remark(title, false);
            if (lastRemark != null && lastRemark.getReason().equals(remark.getReason())) {
                remark.setSelected(true);
                selectedIndex = options.indexOf(title);
            }
            remarkOption.add(remark.getReason());
            remarks.add(remark);
        }

        // Custom field views appear only for car remarks with a non-null field list; this is also
        // the only path on which isCarReasonNeed can become true.
        if (remarkType == RemarkType.REMARK_CAR) {
            if (customFieldResultArrayList != null) {
                llCustomField.setVisibility(View.VISIBLE);
                initCarCustomField();
            }
        }

    }


    /**
     * Adds one view per checked field that is neither the intVal1 99 field nor order_reason_car:
     * intVal2 0 gives a text box, any other value a choice row. Unchecked fields get no view, and
     * the order_reason_car field only sets isCarReasonNeed.
     */
    private void initCarCustomField() {
        for (int i = 0; i < customFieldResultArrayList.size(); i++) {

            final CustomFieldResult bean = customFieldResultArrayList.get(i);
            if (bean.getIntVal1() != 99 && !bean.getItemCode().equals("order_reason_car")) {

                if (bean.getIsChecked() == 1) {
                    //type = 0文本框;type = 1下拉选推
                    if (bean.getIntVal2() == 0) {

                        final View mView = View.inflate(this, R.layout.item_custom_car_field_edittext, null);

                        TextView tvCarFieldTitle = (TextView) mView.findViewById(R.id.tv_car_field_title);
                        final TextView tvDescNum = (TextView) mView.findViewById(R.id.tv_desc_num);
                        final EditText etCarField = (EditText) mView.findViewById(R.id.edit_customize_field);
                        tvCarFieldTitle.setText(bean.getStrVal1());

                        // A prefilled answer shows with its length, e.g. "5/100"; otherwise the
                        // prompt from strVal2 becomes the hint.
                        if (!StringUtil.isEmpty(bean.getCustomField())) {
                            etCarField.setText(bean.getCustomField());

                            tvDescNum.setText(bean.getCustomField().length() + "/100");
                        } else {
                            etCarField.setHint(bean.getStrVal2().getPrompt());
                        }

                        etCarField.addTextChangedListener(new TextWatcher() {

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before,
                                                      int count) {

                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count,
                                                          int after) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                tvDescNum.setText(s.toString().length() + "/100");
                                bean.setCustomField(s.toString());
                            }
                        });

                        llCustomField.addView(mView);

                    } else {
                        final View mView = View.inflate(this, R.layout.item_custom_field_car_choose, null);
                        TextView tvCarFieldTitle = (TextView) mView.findViewById(R.id.tv_car_field_title);
                        tvCarFieldTitle.setText(bean.getStrVal1());
                        final TextView tvCarFieldChooseName = (TextView) mView.findViewById(R.id.tv_car_field_choose_name);
                        LinearLayout llChooseOption = (LinearLayout) mView.findViewById(R.id.ll_choose_option);
                        // isReason false makes the dialog store the picked option in this bean and
                        // leaves hasChooseReason alone.
                        llChooseOption.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showCustomReasonOption(tvCarFieldChooseName, bean.getStrVal2().getOptions(), bean, false);
                            }
                        });

                        llCustomField.addView(mView);
                    }
                }

            } else {
                if (bean.getItemCode().equals("order_reason_car")) {
                    isCarReasonNeed = true;
                }
            }
        }

    }


    /**
     * First step of the submit chain from btn_call. Without an attribution id it stops with a
     * toast. Otherwise CostCenterChecker validates the attribution for the car product and, on
     * success, hands over to the server check. The local builder shadows the StringBuilder field.
     */
    private void checkCostCenter() {
        if (costAttribution == null || StringUtil.isEmpty(costAttribution.getId())) {
            ToastUtil.show(CarFillOrderActivity.this, "请填写费用归属");
        } else {
            CostCenterChecker.Builder builder = new CostCenterChecker.Builder();
            builder.setContext(this)
                    .setType(Constants.ProductType.CAR)
                    .setCostAttribution(costAttribution)
                    .setRequestCode(costCenterType).build(new CostCenterChecker.CheckListener() {
                @Override
                public void onSuccessCheckCheck(String costCenterName) {
                    checkCostCenterRequest();
                }
            });
        }

    }

    /**
     * Asks the server to judge the attribution's category and id. Success continues to
     * checkRemark. Failure drops the cached car_cost_center so it is not restored next time, and
     * the dialog's button opens the chooser; the in-memory costAttribution is left unchanged.
     */
    private void checkCostCenterRequest() {
        // The current attribution is judged; checkCostCenter has already required one.
        if (costAttribution != null) {
            ApiRequestFactory.judgeCostCenter(this, costAttribution.getCategory(), costAttribution.getId(), new ApiRequestListener<CostAttribution>() {

                @Override
                public void onSuccess(CostAttribution response) {
                    checkRemark();
                }

                @Override
                public void onFailure(long errorCode, String errorMessage, @Nullable String errorInfo) {
                    ACache.get(DeviceInfo.getContext()).remove("car_cost_center");
                    DialogUtil.build1BtnTitleDialog(CarFillOrderActivity.this, "费用归属不可用", errorMessage, "知道了", false, new DialogUtil.DialogListener1Btn() {

                        @Override
                        public void onPositiveClick(View view) {

                            buildChooseCostCenterDialog();
                        }
                    }).show();
                }

                @Override
                public void onFinish() {
                }
            });
        }

    }

    /**
     * Shows the options and writes the confirmed one into the given label. For the trip reason
     * (isReason true), bean is null and only hasChooseReason is set; setData later reads the label
     * text as the reason. For a custom field, the option is stored in bean.
     */
    private void showCustomReasonOption(final TextView tvCarFieldChooseName, final List<String> reasons, final CustomFieldResult bean, final boolean isReason) {
        ReasonListDialog dialog = new ReasonListDialog(CarFillOrderActivity.this);
        dialog.setCancelable(true);
        dialog.setTipData(reasons);
        dialog.setConfirmTipsListener(new ReasonListDialog.ReasonConfirmTipsListener() {
            @Override
            public void confirm(String option) {
                tvCarFieldChooseName.setText(option);
                if (!isReason) {
                    bean.setCustomField(option);
                } else {
                    hasChooseReason = true;
                }
            }
        });
        dialog.show();
    }

    /**
     * The back key is consumed and routed to backCheckData; other keys fall through to default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                backCheckData();
                ret = true;
                break;
        }
        return ret ? ret : super.onKeyDown(keyCode, event);

    }

    /**
     * Lists the checked custom fields still lacking an answer, joined with 、, then prefixes 事由
     * when the caller's flag asks for a reason and none was chosen. Example: empty fields 项目 and
     * 部门 with a reason needed give "事由、项目、部门". Any entry shows the dialog and stops; an empty list
     * goes on to setData.
     */
    private void checkRemark() {
        builder.delete(0, builder.length());
        if (customFieldResultArrayList != null) {
            List<CustomFieldBean> requiredDefaultFieldBeanList = new ArrayList<>();
            for (int i = 0; i < customFieldResultArrayList.size(); i++) {
                if (customFieldResultArrayList.get(i).getIntVal1() != 99 && !customFieldResultArrayList.get(i).getItemCode().equals("order_reason_car")) {
                    if (customFieldResultArrayList.get(i).getIsChecked() == 1) {
                        if (StringUtil.isEmpty(customFieldResultArrayList.get(i).getCustomField())) {
                            if (builder.length() != 0) {
                                builder.append("、" + customFieldResultArrayList.get(i).getStrVal1());
                            } else {
                                builder.append(customFieldResultArrayList.get(i).getStrVal1());
                            }
                        } else {
                            CustomFieldBean mBean = new CustomFieldBean();
                            mBean.setCustom_field_title(customFieldResultArrayList.get(i).getStrVal1());
                            mBean.setCustom_field_content(customFieldResultArrayList.get(i).getCustomField());
                            requiredDefaultFieldBeanList.add(mBean);
                        }
                    }
                }
            }
        }

        if (mNeedFillReason && !hasChooseReason) {
            if (builder.length() != 0) {
                builder.insert(0, "事由、");
            } else {
                builder.insert(0, "事由");
            }
        }

        if (builder.length() != 0) {
            // Neither button handler calls setData, so submission ends here until the user fills
            // the fields and taps call again.
            DialogUtil.build2BtnTitleDialog(CarFillOrderActivity.this, "缺少必填信息", getString(R.string.custom_dialog_content) + builder.toString(),
                    "取消", "立即填写", true, new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View view) {

                        }

                        @Override
                        public void onNegativeClick(View view) {

                        }
                    }).show();
        } else {
            setData();
        }
    }

    /**
     * For REMARK_CAR, setData requires a chosen reason when "order_reason_car" exists, plus a
     * detail when isDetailRequired. Each checked non-reason field with an empty value then stops with 请填写
     * when intVal2 is 0 and 请选择 otherwise. The first failure returns without a result.
     */
    private void setData() {

        // The result intent; it is delivered only if every check below passes.
        Intent intent = new Intent();

        if (remarkType == RemarkType.REMARK_CAR) {
            if (isCarReasonNeed) {
                if (!hasChooseReason) {
                    ToastUtil.show(CarFillOrderActivity.this, "请选择事由");
                    return;
                }
                if (isDetailRequired) {
                    if (StringUtil.isEmpty(editReason.getText().toString())) {
                        ToastUtil.show(CarFillOrderActivity.this, getString(R.string.need_remark_detail));
                        return;
                    }
                }
            }
            if (!ListUtil.isEmpty(customFieldResultArrayList)) {
                for (int i = 0; i < customFieldResultArrayList.size(); i++) {
                    if (customFieldResultArrayList.get(i).getIntVal1() != 99 && !customFieldResultArrayList.get(i).getItemCode().equals("order_reason_car")
                            && customFieldResultArrayList.get(i).getIsChecked() == 1) {
                        if (StringUtil.isEmpty(customFieldResultArrayList.get(i).getCustomField())) {
                            if (customFieldResultArrayList.get(i).getIntVal2() == 0) {
                                ToastUtil.show(CarFillOrderActivity.this, "请填写" + customFieldResultArrayList.get(i).getStrVal1());
                                return;
                            } else {
                                ToastUtil.show(CarFillOrderActivity.this, "请选择" + customFieldResultArrayList.get(i).getStrVal1());
                                return;
                            }
                        }
                    }
                }
            }
        }
        // A car_remark comes back only when a reason was chosen. Its reason is tvReasoName's text
        // and its detail is the edit box, each set only when not blank. Without a chosen reason,
        // the typed detail is not returned.
        if (hasChooseReason) {
            Remark remark = new Remark();
            if (!StringUtil.isEmpty(editReason.getText().toString())) {
                remark.setDetail(editReason.getText().toString());
            }
            if (!StringUtil.isEmpty(tvReasoName.getText().toString())) {
                remark.setReason(tvReasoName.getText().toString());
            }
            intent.putExtra("car_remark", remark);
        }

        if (remarkType == RemarkType.REMARK_CAR) {
            // The full list goes back with its answers, so the caller sees the values typed here.
            intent.putExtra("extra_custom_fields", customFieldResultArrayList);
        }
        if (costAttribution != null) {
            // The cast selects the Parcelable overload of putExtra, so the caller reads this with
            // getParcelableExtra.
            intent.putExtra(EXTRA_KEY_COSTATTRIBUTION_CAR, (Parcelable) costAttribution);
        }

        // Omitted when no passengers were chosen.
        if (!ListUtil.isEmpty(insurancePassengerList)) {
            intent.putExtra(EXTRA_KEY_INSURANCE, insurancePassengerList);
        }

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Request codes started here are handled in onActivityResult: 107 for insurance passengers,
     * 304 for a department, 305 for a cost center.
     */
    @OnClick({R.id.actionbar_back, R.id.ll_reason, R.id.btn_call, R.id.ll_cost_center, R.id.rl_insurance})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                backCheckData();
                break;

            case R.id.rl_insurance:
                startActivityForResult(CarInsuranceActivity.actIntent(CarFillOrderActivity.this, insurancePassengerList), 107);
                break;
            case R.id.ll_cost_center:
                // Category 1 picks a department and 2 a cost center; 3, or 0 after a failed query,
                // opens the choose dialog.
                if (costCenterType == 1) {
                    startActivityForResult(OrganizationActivity.createIntent(CarFillOrderActivity.this,
                            OrganizationActivity.SelectType.DEPARTMENT, true, null, "请选择部门"), 304);
                } else if (costCenterType == 2) {
                    Intent costCenterIntent = new Intent(CarFillOrderActivity.this, ChooseCostCenterActivity.class);
                    startActivityForResult(costCenterIntent, 305);
                } else {
                    buildChooseCostCenterDialog();
                }
                break;

            case R.id.ll_reason:
                // With no reason titles loaded, the row does nothing.
                if (!ListUtil.isEmpty(remarkOption)) {
                    showCustomReasonOption(tvReasoName, remarkOption, null, true);
                }
                break;

            case R.id.btn_call:
                checkCostCenter();
                break;

            default:
                break;
        }
    }

    private void buildChooseCostCenterDialog() {
        ChooseCostCenterDialg dialg = new ChooseCostCenterDialg(this);
        dialg.show();
    }


    /**
     * Only RESULT_OK results are handled. Picks from 304 and 305 update or create costAttribution
     * with category 1 or 2 and refresh the label; they are not written to the cache. Code 107
     * replaces the passenger list and redraws the insurance row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 304:
                    OrgItem org = data.getParcelableExtra("organization_item");
                    if (org != null) {
                        if (costAttribution == null) {
                            costAttribution = new CostAttribution();
                        }

                        tvCostCenterName.setText(org.getName());
                        costAttribution.setId(org.getId());
                        costAttribution.setName(org.getName());
                        costAttribution.setCategory(1);
                    }
                    break;
                case 305:
                    CostCenterItem costCenterItem = data.getParcelableExtra("cost_center");
                    if (costCenterItem != null) {
                        if (costAttribution == null) {
                            costAttribution = new CostAttribution();
                        }

                        tvCostCenterName.setText(costCenterItem.getName());
                        costAttribution.setId(costCenterItem.getId());
                        costAttribution.setName(costCenterItem.getName());
                        costAttribution.setCategory(2);
                    }
                    break;

                case 107:
                    if (data != null) {
                        insurancePassengerList = data.getParcelableArrayListExtra("extra_key_selected_companions");
                        setInsurancePassengerList();
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * When insurance info never loaded, a default with unit price 1 and category code 4 is created
     * before the label is built. The count reads e.g. "2人" for two passengers and is blank for
     * none; the radio icon shows selected only for a non-empty list.
     */
    private void setInsurancePassengerList() {
        if (carInsurance == null) {
            carInsurance = new Insurance();
            carInsurance.setUnit_price(1);
            carInsurance.setCategory_code(4);
        }
        StringBuilder sbNum = new StringBuilder();
        if (!ListUtil.isEmpty(insurancePassengerList)) {
            sbNum.append(insurancePassengerList.size());
            sbNum.append("人");
        }
        textInsuranceName.setText(carInsurance.getCategory_name() + "(" + PriceFormatUtil.DecimalFormat(carInsurance.getUnit_price()) + "元/份" + ")");
        tvInsuranceNum.setText(sbNum.toString());

        ivInsuranceChoose.setImageResource(R.drawable.radio_car_default);
        if (!ListUtil.isEmpty(insurancePassengerList)) {
            ivInsuranceChoose.setImageResource(R.drawable.icon_car_radio_selected);
        } else {
            ivInsuranceChoose.setImageResource(R.drawable.radio_car_default);
        }
    }

    /**
     * Closes the screen on back. Every branch ends in finish without setResult, so the caller gets
     * RESULT_CANCELED and no data whatever was edited; the checks below choose between branches
     * that behave the same.
     */
    private void backCheckData() {
        if (lastRemark == null) {
            boolean isReasonChecked = false;
            for (Remark remark : remarks) {
                if (remark.isSelected()) {
                    isReasonChecked = true;
                    break;
                }
            }
            if (!StringUtil.isEmpty(editReason.getText().toString()) || isReasonChecked) {
                finish();
            } else {
                finish();
            }
        } else {
            // the reason list may still be empty when the tips request failed
            if (!StringUtil.isEmpty(lastRemark.getDetail())) {
                // The || short-circuits, so with selectedIndex 0 and no remarks the get call is
                // skipped.
                if (selectedIndex >= remarks.size() || !lastRemark.getReason().equals(remarks.get(selectedIndex).getReason()) || !lastRemark.getDetail().equals(editReason.getText().toString())) {
                    finish();
                } else {
                    finish();
                }
            } else {
                if (selectedIndex >= remarks.size() || !lastRemark.getReason().equals(remarks.get(selectedIndex).getReason()) || !StringUtil.isEmpty(editReason.getText().toString())) {
                    finish();
                } else {
                    finish();
                }
            }
        }
    }
}
