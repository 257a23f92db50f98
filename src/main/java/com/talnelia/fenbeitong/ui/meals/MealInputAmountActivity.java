/*
 * Screen where the user enters a restaurant meal amount, diner count, date, time window, expense
 * attribution, reason and custom fields. It then runs a server precheck that either opens the bill
 * confirmation or raises an approval request. onCreate fetches the attribution mode and builds the
 * custom field helper, whose callback fills the views. Pressing pay runs validateInput,
 * verifyCostCenter, judgeCostCenter, precheckDinner and handlePrecheckResult in that order.
 * Dialogs and RemarkActivity results rerun precheckDinner with the force or exceed flag set in
 * submitEntity. The chosen attribution is shared through the ACache entry "meal_cost_center",
 * which is written on a passed precheck and removed when the server rejects it.
 */
package com.talnelia.fenbeitong.ui.meals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.TimePickerUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AliPayHelper;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.alipay.model.AliPayUserInfo;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.airline.dialog.TwoButtonDialog;
import com.talnelia.fenbeitong.ui.approval.model.EditMidApprovalNewActivity;
import com.talnelia.fenbeitong.ui.approval.model.MidApprovalMealOrderInfo;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.citylist.model.MealCityModel;
import com.talnelia.fenbeitong.ui.costcenter.ChooseCostCenterActivity;
import com.talnelia.fenbeitong.ui.costcenter.ChooseCostCenterDialg;
import com.talnelia.fenbeitong.ui.costcenter.check.CostCenterChecker;
import com.talnelia.fenbeitong.ui.costcenter.model.CostCenterType;
import com.talnelia.fenbeitong.ui.customfields.CustomFieldHelper;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldResult;
import com.talnelia.fenbeitong.ui.dialog.BreakRuleNewDialog;
import com.talnelia.fenbeitong.ui.employee.MyRuleAuthorityActivity;
import com.talnelia.fenbeitong.ui.meals.model.CheckDinnerEntity;
import com.talnelia.fenbeitong.ui.meals.model.PrecheckDinnerRequest;
import com.talnelia.fenbeitong.ui.meals.model.Restaurant;
import com.talnelia.fenbeitong.ui.meals.model.SubmitEntity;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.CostAttribution;
import com.talnelia.fenbeitong.ui.organization.model.CostCenterItem;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.organization.select.OrgPlaceholder;
import com.talnelia.fenbeitong.ui.remark.RemarkActivity;
import com.talnelia.fenbeitong.ui.remark.model.Remark;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps the form state across the asynchronous steps. costAttribution, both remarks, submitEntity
 * and precheckRequest live as long as the activity, so a retry reuses the values of the previous
 * attempt.
 */
public class MealInputAmountActivity extends BaseActivity {
    /**
     * Extra keys read from the request 208 result, which updates a single custom field by
     * position.
     */
    private static final String KEY_CUSTOM_FIELDS_RESULT = "extra_custom_fields";
    private static final String KEY_CUSTOM_FIELDS_POSITION = "extra_custom_fields_position";

    @Bind(R.id.et_count_moeny)
    EditText etCountMoeny;
    @Bind(R.id.et_number_of_diners)
    EditText etNumberOfDiners;
    @Bind(R.id.tv_alipay_account)
    TextView tvAlipayAccount;
    @Bind(R.id.tv_meal_address)
    TextView tvMealAddress;
    @Bind(R.id.tv_subordinate_sector)
    TextView tvSubordinateSector;
    @Bind(R.id.tv_reasons_for_filling_in)
    TextView tvReasonsForFillingIn;
    @Bind(R.id.tv_meal_order_money)
    TextView tvMealOrderMoney;
    @Bind(R.id.tv_meal_name)
    TextView tv_meal_name;
    @Bind(R.id.tv_use_date)
    TextView tvUseDate;
    @Bind(R.id.tv_use_date_period)
    TextView tvUseDatePeriod;
    @Bind(R.id.btn_pay_bill)
    Button btnPayBill;
    @Bind(R.id.recycler_custom)
    RecyclerView recyclerCustom;

    /**
     * Last precheck response. handlePrecheckResult and submitMidApproval write the price, date and
     * times into it before passing it to the next screen.
     */
    private CheckDinnerEntity checkDinnerEntity;
    private Restaurant restaurant;
    /**
     * Current expense attribution; while it is null, validateInput stops the pay flow. It comes
     * from the cache, the user's own org unit, or a picker result (304 or 305).
     */
    private CostAttribution costAttribution;
    private Remark reasonRemark;
    /**
     * Over-standard reason from the request 104 result. It is sent as over_explanation and its
     * detail on every later precheck.
     */
    private Remark exceedRemark;
    /**
     * Created once. Its force and exceed flags are only ever set to true on this screen, so once
     * the user confirms, they stay set for all later prechecks.
     */
    private SubmitEntity submitEntity = new SubmitEntity();
    /**
     * today keeps the initial date text computed in GMT+8. useDate holds the picked date and is
     * rewritten to dash form by formatUseDate.
     */
    String today;
    String useDate;
    String beginTime;
    String endTime;
    /**
     * Reused buffer for the displayed time window; it is cleared and refilled on each pick.
     */
    StringBuilder periodText;
    /**
     * True while the picked date equals today. It is handed to the time picker and starts true to
     * match the initial date.
     */
    boolean isSameDay = true;
    private String errMessage;
    private String customFieldsExtra;
    private int customFieldsPosition;
    /**
     * Collects the titles of required custom fields that were left empty, separated by 、. It is
     * emptied at the start of each validation.
     */
    private StringBuilder missingFields = new StringBuilder();

    private CustomFieldHelper customFieldHelper;
    private boolean reasonRequired; //事由是否必填

    /**
     * Stays 0 until loadCostCenterType succeeds. A value of 3 accepts a cached attribution of
     * either kind.
     */
    private int costCategory; //1部门,2成本中心
    private String shopName;
    /**
     * Created by validateInput or precheckDinner, whichever runs first, and then kept. The
     * custom_remark set by the last passing validation stays in it.
     */
    private PrecheckDinnerRequest precheckRequest;
    private MealCityModel mealCity;

    /**
     * The two extra keys must match the ones initData reads back, where the restaurant is read as
     * a Parcelable and the city as a Serializable.
     */
    public static Intent createIntent(Context context, Restaurant restaurant, MealCityModel cityModel) {
        Intent intent = new Intent(context, MealInputAmountActivity.class);
        intent.putExtra("meal_input_amount_data", restaurant);
        intent.putExtra("MEAL_INPUT_CITY", cityModel);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first so onMessage can close the page at any point; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Runs asynchronously. Until it answers, costCategory is 0, so tapping the attribution row
        // opens the chooser dialog.
        loadCostCenterType();

        // initData only builds the custom field helper. The views are filled from that helper's
        // callback, not here.
        initData();
        setupActionBar();
    }

    /**
     * 获取成本中心选择方式（成本中心/部门）
     */
    private void loadCostCenterType() {
        ApiRequestFactory.queryCostCenterType(this, 1, new ApiRequestListener<CostCenterType>() {
            @Override
            public void onSuccess(CostCenterType costCenterType) {
                // A cached attribution is adopted only when its category fits the mode: 1 with 1,
                // 2 with 2, or any category when the mode is 3. Example: mode 2 with a cached
                // department (category 1) leaves costAttribution null and the row empty.
                costCategory = costCenterType.getCost_attribution_category();
                if (ACache.get(DeviceInfo.getContext()).getAsObject("meal_cost_center") != null) {
                    CostAttribution costAttribution = (CostAttribution) ACache.get(DeviceInfo.getContext()).getAsObject("meal_cost_center");
                    if (costCategory == 1 && costAttribution.getCategory() == 1) {
                        tvSubordinateSector.setText(costAttribution.getName());
                        costAttribution.setCategory(costAttribution.getCategory());
                        costAttribution.setName(costAttribution.getName());
                        MealInputAmountActivity.this.costAttribution = costAttribution;
                    } else if (costCategory == 2 && costAttribution.getCategory() == 2) {
                        tvSubordinateSector.setText(costAttribution.getName());
                        costAttribution.setCategory(costAttribution.getCategory());
                        costAttribution.setName(costAttribution.getName());
                        MealInputAmountActivity.this.costAttribution = costAttribution;
                    } else if (costCategory == 3) {
                        tvSubordinateSector.setText(costAttribution.getName());
                        costAttribution.setCategory(costAttribution.getCategory());
                        costAttribution.setName(costAttribution.getName());
                        MealInputAmountActivity.this.costAttribution = costAttribution;
                    }
                } else {
                    // With no cache, modes 1 and 3 default to the user's own org unit, stored as a
                    // department (category 1), and write it to the cache. Mode 2 gets no default.
                    if ((costCategory == 1 || costCategory == 3) && !StringUtil.isEmpty(UserPrefs.getInstance().getUserOrgUnitName())) {
                        tvSubordinateSector.setText(UserPrefs.getInstance().getUserOrgUnitName());
                        CostAttribution attribution = new CostAttribution();
                        attribution.setCategory(1);
                        attribution.setName(UserPrefs.getInstance().getUserOrgUnitName());
                        attribution.setId(UserPrefs.getInstance().getUserOrgUnitId());
                        costAttribution = attribution;
                        ACache.get(DeviceInfo.getContext()).put("meal_cost_center", attribution);
                    }
                }
            }

            // Failures are ignored, so costCategory stays 0 and the row falls back to the chooser
            // dialog.
            @Override
            public void onFailure(long resultCode, String message, @Nullable String detailMessage) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Looks for the custom field whose item code is order_reason_dinner; a non-zero isChecked
     * makes the reason required and sets the required hint. If no such field exists,
     * reasonRequired keeps its previous value. If several fields match, the last one decides. The
     * hint is never cleared here.
     */
    private void updateReasonHint() {
        if (customFieldHelper != null) {
            List<CustomFieldResult> list = customFieldHelper.getCustomFields();
            if (!ListUtil.isEmpty(list)) {
                for (CustomFieldResult fieldResult : list) {
                    if (!StringUtil.isEmpty(fieldResult.getItemCode()) && fieldResult.getItemCode().equals("order_reason_dinner")) {
                        reasonRequired = fieldResult.getIsChecked() != 0;
                        if (reasonRequired) {
                            tvReasonsForFillingIn.setHint("必填");
                        }
                    }
                }
            }
        }
    }

    private void initData() {
        // restaurant may be null. shopName then stays null, so the action bar title is skipped and
        // the address and Alipay rows are not filled.
        restaurant = getIntent().getParcelableExtra("meal_input_amount_data");
        if (restaurant != null) {
            shopName = restaurant.getBranch_shop_name();
        }
        mealCity = (MealCityModel) getIntent().getSerializableExtra("MEAL_INPUT_CITY");

        // The helper owns the custom field list shown in recyclerCustom. Its callback is the only
        // place initViews runs, so the reason hint and all view defaults wait until the custom
        // fields have loaded.
        customFieldHelper = new CustomFieldHelper.Builder()
                .setContext(this)
                .setSourceType(Constants.ProductType.DINNER)
                .setRecyclerView(recyclerCustom)
                .build(new CustomFieldHelper.CustomFieldCallback() {
                    @Override
                    public void onCustomFieldSet(String str) {
                        updateReasonHint(); //用于获取事由必填或者选填

                        initViews();
                    }
                });
    }

    private void setupActionBar() {
        // The title is set only when a shop name was passed in.
        if (!TextUtils.isEmpty(shopName)) {
            initActionBar("用餐申请", "");
        }
    }

    /**
     * Each run resets the diner count to 1 and the date to today, overwriting anything the user
     * already entered.
     */
    private void initViews() {
        etNumberOfDiners.setText(String.valueOf(1));
        if (restaurant != null) {
            if (!TextUtils.isEmpty(restaurant.getAddress())) {
                tvMealAddress.setText(restaurant.getAddress());
            } else {
                tvMealAddress.setText(getResources().getString(R.string.meal_no_data));
            }
            // The Alipay account is shown only when a restaurant was passed in.
            showAlipayAccount(AliPayHelper.getCachedUserInfo());
        }
        // Today is computed in the GMT+8 zone whatever the device zone is. It becomes both the
        // shown date and useDate, matching isSameDay's default of true.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        today = DateUtil.getYYMMDDCHDate(calendar);
        useDate = today;
        tvUseDate.setText(today);
        tv_meal_name.setText(shopName);

        // The hint reuses the same "unselected" string that validateInput shows when no time
        // window has been chosen.
        periodText = new StringBuilder(getResources().getString(R.string.unselect_time_period));
        tvUseDatePeriod.setHint(periodText.toString());

        etCountMoeny.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // The order money view is visible only while the amount field contains text.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    tvMealOrderMoney.setVisibility(View.VISIBLE);
                } else {
                    tvMealOrderMoney.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Prefers the nickname, then the user id; if both are empty, the text is left as it was.
     * Without cached info, it starts a network load and shows the no-data placeholder at once,
     * which the asynchronous result may replace later.
     */
    final void showAlipayAccount(AliPayUserInfo userInfo) {
        if (hasAlipayUserInfo(userInfo)) {
            if (!TextUtils.isEmpty(userInfo.getUserInfo().getNickName())) {
                tvAlipayAccount.setText(getString(R.string.alipay_account, userInfo.getUserInfo().getNickName()));
            } else if (!TextUtils.isEmpty(userInfo.getUserInfo().getUserId())) {
                tvAlipayAccount.setText(getString(R.string.alipay_account, userInfo.getUserInfo().getUserId()));
            }
        } else {
            //缓存中没有,网络加载
            loadAlipayAccount();
            tvAlipayAccount.setText(getResources().getString(R.string.meal_no_data));
        }
    }

    private boolean hasAlipayUserInfo(AliPayUserInfo userInfoResponse) {
        return userInfoResponse != null && userInfoResponse.getUserInfo() != null;
    }

    /**
     * On success it writes the nickname even if that is empty. On failure the placeholder stays.
     */
    public void loadAlipayAccount() {
        ApiRequestFactory.getBindAliPayUserInfo(MealInputAmountActivity.this, new ApiRequestListener<AliPayUserInfo>() {
            @Override
            public void onSuccess(AliPayUserInfo aliPayUserInfo) {
                if (hasAlipayUserInfo(aliPayUserInfo)) {
                    tvAlipayAccount.setText(MealInputAmountActivity.this.getString(R.string.alipay_account, aliPayUserInfo.getUserInfo().getNickName()));
                }
            }

            @Override
            public void onFailure(long resultCode, String message, @Nullable String detailMessage) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_meal_input_amount;
    }

    /**
     * All seven ids route here through the debouncing listeners the binder attaches.
     */
    @OnClick({R.id.tv_use_date, R.id.tv_use_date_period, R.id.btn_pay_bill, R.id.tv_subordinate_sector, R.id.tv_chang_alipay_account, R.id.tv_reasons_for_filling_in, R.id.tv_my_meal_rules})
    @Override
    public void onClick(View v) {
        // Returns unless the inherited isRealClick flag is set after super.onClick has run.
        super.onClick(v);
        if (!isRealClick) return;
        switch (v.getId()) {

            case R.id.tv_subordinate_sector:
                // Mode 1 picks a department (result 304) and mode 2 a cost center (result 305).
                // Any other mode, including 0 before loadCostCenterType answers, opens the chooser
                // dialog.
                if (costCategory == 1)
                    startActivityForResult(OrganizationActivity.createIntent(this, OrganizationActivity.SelectType.DEPARTMENT, true, null, "请选择部门"), 304);
                else if (costCategory == 2)
                    startActivityForResult(new Intent(this, ChooseCostCenterActivity.class), 305);
                else
                    showCostCenterChooser();
                break;
            case R.id.tv_my_meal_rules:
                startActivity(new Intent(this, MyRuleAuthorityActivity.class).putExtra("REQUEST_KEY_SERVICE_TYPE", Constants.ProductType.DINNER));
                break;
            case R.id.tv_use_date:
                // Picking a date recomputes isSameDay, which is then passed to the time picker.
                TimePickerUtil.buildMealDatePicker(this, (date, option2, option3) -> {
                    useDate = date;
                    tvUseDate.setText(date);
                    isSameDay = !TextUtils.isEmpty(today) && today.equals(date);
                }).show();
                break;
            case R.id.tv_use_date_period:
                // The unlimited option stores 00:00 to 24:00 but still displays the option text.
                // Other pairs are compared as numbers without the colon. For example, 09:30 to
                // 11:00 gives 930 < 1100 and is kept, while 12:00 to 11:30 gives 1200 >= 1130 and
                // is rejected with a toast, leaving the previous window in place.
                TimePickerUtil.buildMealTimePicker(this, isSameDay, (begin, end, option3) -> {
                    if (getString(R.string.unlimit_time_period).equals(begin)) {
                        beginTime = "00:00";
                        endTime = "24:00";
                    } else {
                        // If either time does not parse as a number, the comparison is skipped and
                        // the pair is stored as given.
                        try {
                            if (Integer.valueOf(begin.replace(":", "")) >= Integer.valueOf(end.replace(":", ""))) {
                                ToastUtil.show(this, "结束时间应晚于开始时间");
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        beginTime = begin;
                        endTime = end;
                    }
                    // The displayed text is begin, followed by -end when end is non-empty.
                    periodText.delete(0, periodText.length());
                    periodText.append(begin);
                    if (!TextUtils.isEmpty(end)) {
                        periodText.append("-");
                        periodText.append(end);
                    }
                    tvUseDatePeriod.setText(periodText.toString());
                }).show();
                break;
            case R.id.tv_reasons_for_filling_in:
                // Result 105 carries the reason remark. The current custom field list is passed
                // along to RemarkActivity.
                startActivityForResult(RemarkActivity.createIntent(this, RemarkActivity.RemarkType.REMARK_DINNER, null, (ArrayList<CustomFieldResult>) customFieldHelper.getCustomFields()), 105);
                break;
            case R.id.tv_chang_alipay_account:
                //更改支付宝账号
                AliPayHelper.getInstance().authorize(MealInputAmountActivity.this, null, info -> {
                    // A null result does nothing. When need_wait is set, the user is sent to the
                    // main screen's Alipay check instead of seeing the account.
                    if (info != null) {
                        if (info.isNeed_wait()) {
                            startActivity(MainActivity.createIntentForType(this, MainActivity.PushSkipType.ALIPAY_CHECK));
                        } else {
                            showAlipayAccount(info);
                        }
                    }
                });
                break;
            case R.id.btn_pay_bill:
                //付款
                if (validateInput()) {
                    // Validation is local. verifyCostCenter then runs the checker, whose success
                    // callback starts the server-side chain.
                    verifyCostCenter();
                }
                break;
        }
    }

    /**
     * Converts the year-month-day text to dash form by replacing 年 and 月 with - and removing 日, so
     * YYYY年MM月DD日 becomes YYYY-MM-DD. The result is written back into useDate, so the field stays
     * in dash form afterwards. Returns null when useDate is empty.
     */
    private String formatUseDate() {
        String formatUseDate = null;
        if (!TextUtils.isEmpty(useDate)) {
            useDate = useDate.replace("年", "-");
            useDate = useDate.replace("月", "-");
            useDate = useDate.replace("日", "");
            formatUseDate = useDate;
        }
        return formatUseDate;
    }

    /**
     * Checks the amount, diner count, attribution and time window in that order and toasts the
     * first failure. Only after all of these pass does it collect the custom fields.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(etCountMoeny.getText().toString())) {
            ToastUtil.show(this, R.string.meal_input_application_allowance);
            return false;
        } else if (TextUtils.isEmpty(etNumberOfDiners.getText().toString())) {
            ToastUtil.show(this, R.string.number_of_diners_input);
            return false;
        } else if (costAttribution == null) {
            ToastUtil.show(this, R.string.meal_select_subordinate_sector);
            return false;
        } else if (TextUtils.isEmpty(beginTime) && TextUtils.isEmpty(endTime)) {
            ToastUtil.show(this, R.string.unselect_time_period);
            return false;
        }

        // Fields whose intVal1 is 99 and the reason field are skipped, and of the rest only those
        // with isChecked 1 are considered. Empty ones add their title to missingFields, and filled
        // ones become CustomFieldBean title and content pairs.
        missingFields.delete(0, missingFields.length());
        if (customFieldHelper != null) {
            ArrayList<CustomFieldBean> customRemark = new ArrayList<>();
            for (int j = 0; j < customFieldHelper.getCustomFields().size(); j++) {
                if (customFieldHelper.getCustomFields().get(j).getIntVal1() != 99 &&
                        !customFieldHelper.getCustomFields().get(j).getItemCode().equals("order_reason_dinner")) {
                    if (customFieldHelper.getCustomFields().get(j).getIsChecked() == 1) {
                        if (StringUtil.isEmpty(customFieldHelper.getCustomFields().get(j).getCustomField())) {
                            // Titles are joined with 、, so missing A then B gives A、B.
                            if (missingFields.length() != 0) {
                                missingFields.append("、" + customFieldHelper.getCustomFields().get(j).getStrVal1());
                            } else {
                                missingFields.append(customFieldHelper.getCustomFields().get(j).getStrVal1());
                            }
                        } else {
                            CustomFieldBean bean = new CustomFieldBean();
                            bean.setCustom_field_title(customFieldHelper.getCustomFields().get(j).getStrVal1());
                            bean.setCustom_field_content(customFieldHelper.getCustomFields().get(j).getCustomField());
                            customRemark.add(bean);
                        }
                    }
                }
            }
            // custom_remark is replaced only when nothing was missing, so a failed validation
            // keeps the previous list in precheckRequest.
            if (missingFields.length() == 0) {
                if (precheckRequest == null) {
                    precheckRequest = new PrecheckDinnerRequest();
                }
                precheckRequest.setCustom_remark(customRemark);
            }
        }

        // A required but missing reason is put first: A、B becomes 事由、A、B, and with nothing else
        // missing it is 事由 alone.
        if (reasonRequired && reasonRemark == null) {
            if (missingFields.length() != 0) {
                missingFields.insert(0, "事由、");
            } else {
                missingFields.insert(0, "事由");
            }
        }

        // Any missing entry shows one dialog listing them all and stops the pay flow by returning
        // false.
        if (missingFields.length() != 0) {
            DialogUtil.build1BtnTitleDialog(this, "缺少必填信息",
                    getString(R.string.custom_dialog_content) + missingFields.toString(), "知道了", true, new DialogUtil.DialogListener1Btn() {
                        @Override
                        public void onPositiveClick(View view) {

                        }
                    }).show();
            return false;
        }
        return true;
    }

    //校验用户的成本中心
    private void verifyCostCenter() {
        // setRequestCode receives costCategory. Only a success callback is given, and it continues
        // with judgeCostCenter.
        new CostCenterChecker.Builder()
                .setContext(this)
                .setType(Constants.ProductType.DINNER)
                .setCostAttribution(costAttribution)
                .setRequestCode(costCategory)
                .build(new CostCenterChecker.CheckListener() {
                    @Override
                    public void onSuccessCheckCheck(String str) {
                        judgeCostCenter();
                    }
                });
    }

    /**
     * 判断成本中心
     */
    private void judgeCostCenter() {
        // Blocks repeated taps while the request below runs; its onFinish enables the button
        // again.
        btnPayBill.setEnabled(false);
        // The server check uses the attribution cached under "meal_cost_center", falling back to
        // the costAttribution field when nothing is cached. That entry is written from the user's
        // department in loadCostCenterType or after a successful precheck.
        if (ACache.get(DeviceInfo.getContext()).getAsObject("meal_cost_center") != null || this.costAttribution != null) {
            CostAttribution costAttribution = ACache.get(DeviceInfo.getContext()).getAsObject("meal_cost_center") != null
                    ? (CostAttribution) ACache.get(DeviceInfo.getContext()).getAsObject("meal_cost_center") : this.costAttribution;
            // Only this check uses the cached copy. On success, precheckDinner reads
            // this.costAttribution for the request.
            ApiRequestFactory.judgeCostCenter(MealInputAmountActivity.this, costAttribution.getCategory(), costAttribution.getId(), new ApiRequestListener<CostAttribution>() {
                @Override
                public void onSuccess(CostAttribution costAttribution) {
                    precheckDinner(); //成本中心检查正常,继续预下单操作
                }

                @Override
                public void onFailure(long resultCode, String message, @Nullable String detailMessage) {
                    // Removing the cache means the next attempt checks this.costAttribution. The
                    // dialog's only button opens the chooser.
                    ACache.get(DeviceInfo.getContext()).remove("meal_cost_center"); // 用户的成本中心不可用清除成本中心字段
                    DialogUtil.build1BtnTitleDialog(MealInputAmountActivity.this,
                            "费用归属不可用",
                            message,
                            "知道了",
                            false,
                            new DialogUtil.DialogListener1Btn() {
                                @Override
                                public void onPositiveClick(View view) {
                                    showCostCenterChooser();
                                }
                            }).show();

                }

                @Override
                public void onFinish() {
                    btnPayBill.setEnabled(true);
                }
            });
        }
    }

    /**
     * Opens the cost center chooser dialog. It is used for attribution modes other than 1 and 2,
     * and after the server rejects an attribution.
     */
    private void showCostCenterChooser() {
        new ChooseCostCenterDialg(this).show();
    }

    /**
     * 预下单检查
     */
    private void precheckDinner() {
        // Reuses one request object: the custom_remark set by validateInput stays, and the other
        // fields are overwritten from current state. The force and exceed flags come from
        // submitEntity, so reruns after a dialog carry them. Reruns triggered by result 104 or the
        // two-button dialog skip validation and the cost center check.
        if (precheckRequest == null) {
            precheckRequest = new PrecheckDinnerRequest();
        }
        precheckRequest.setCost_attribution(costAttribution.getId());
        precheckRequest.setAttribution_category(String.valueOf(costAttribution.getCategory()));
        precheckRequest.setRequest_price(etCountMoeny.getText().toString());
        precheckRequest.setForce_sumbit(submitEntity != null && submitEntity.isForce_sumbit());
        precheckRequest.setExceed_submit(submitEntity != null && submitEntity.isExceed_submit());
        // Without an exceed remark, both explanation fields are sent as empty strings.
        precheckRequest.setOver_explanation(exceedRemark != null ? exceedRemark.getReason() : "");
        precheckRequest.setOver_explanation_exp(exceedRemark != null ? exceedRemark.getDetail() : "");
        // formatUseDate also rewrites useDate in place.
        precheckRequest.setUse_date(formatUseDate());
        precheckRequest.setUse_begin_time(beginTime);
        precheckRequest.setUse_end_time(endTime);

        ApiRequestFactory.getDinnerPreCheck(this, precheckRequest, new ApiRequestListener<CheckDinnerEntity>() {
            @Override
            public void onSuccess(CheckDinnerEntity checkDinnerEntity) {
                MealInputAmountActivity.this.checkDinnerEntity = checkDinnerEntity;
                handlePrecheckResult();
            }

            @Override
            public void onFailure(long resultCode, String message, @Nullable String detailMessage) {
                // Failures only toast the message. The pay button was already enabled again by
                // judgeCostCenter's onFinish.
                ToastUtil.show(MealInputAmountActivity.this, message);
            }

            @Override
            public void onFinish() {

            }
        }, entity -> {
        });
    }

    /**
     * err_type 0 proceeds to the bill, 1 shows an error, and 2 branches on err_code; any other
     * value does nothing.
     */
    private void handlePrecheckResult() {
        if (checkDinnerEntity == null) return;
        switch (checkDinnerEntity.getErr_type()) {
            case 0:
                // Only a passing precheck caches the attribution for the next visit.
                ACache.get(DeviceInfo.getContext()).put("meal_cost_center", costAttribution); //用户的正常成本中心存入缓存
                // Diner count and amount are read from the fields again and copied, together with
                // the date and times, into the entity that is passed to the bill screen.
                int number = Integer.valueOf(etNumberOfDiners.getText().toString());

                double requestPrice = Double.parseDouble(etCountMoeny.getText().toString());
                checkDinnerEntity.setRequest_price(requestPrice);
                checkDinnerEntity.setUse_begin_time(beginTime);
                checkDinnerEntity.setUse_end_time(endTime);
                checkDinnerEntity.setUse_date(formatUseDate());
                startActivity(MealConfirmBillActivity.newIntent(this, restaurant, costAttribution, reasonRemark, exceedRemark, number, checkDinnerEntity, submitEntity, precheckRequest.getCustom_remark()));
                break;
            case 1:
                //  发生错误，提示
                if (!TextUtils.isEmpty(checkDinnerEntity.getErr_msg())) {
                    ToastUtil.show(this, checkDinnerEntity.getErr_msg());
                } else {
                    ToastUtil.show(this, R.string.unkown_error);
                }
                break;
            case 2:
                // errMessage keeps the server message for the dialogs below.
                errMessage = checkDinnerEntity.getErr_msg();
                switch (checkDinnerEntity.getErr_code()) {
                    // The right button opens RemarkActivity for result 104, which sets
                    // exceed_submit and reruns the precheck.
                    case 100009:
                        DialogUtil.showBreakRuleMealDialog(
                                this,
                                checkDinnerEntity.getErr_msg_info(),
                                "订单超规需填写超规理由",
                                false,
                                Constants.CANCEL_REASON_OPTIONS,
                                Constants.ProductType.DINNER,
                                new BreakRuleNewDialog.DialogClickListener() {
                                    @Override
                                    public void leftClick() {

                                    }

                                    @Override
                                    public void rightClick() {
                                        startActivityForResult(RemarkActivity.createIntent(MealInputAmountActivity.this, RemarkActivity.RemarkType.REASON_OVER_PROOF_DINNER, null), 104);
                                    }
                                }
                        );
                        break;
                    case 100010:
                        // The right button sets force_sumbit and reruns the precheck; the left
                        // button only closes the dialog.
                        showTwoButtonDialog(errMessage, "取消", "确定");
                        break;
                    case 100011:
                        // Information only, with no listener and no follow-up.
                        DialogUtil.build1BtnDialog(this,
                                errMessage,
                                "知道了",
                                false,
                                null).show();
                        break;
                    case 100016:
                    case 100801:
                        DialogUtil.showBreakRuleMealDialog(
                                this,
                                checkDinnerEntity.getErr_msg_info(),
                                "订单超规请提交审批",
                                false,
                                Constants.CANCEL_CREATE_OPTIONS,
                                Constants.ProductType.DINNER,
                                new BreakRuleNewDialog.DialogClickListener() {
                                    @Override
                                    public void leftClick() {

                                    }

                                    @Override
                                    public void rightClick() {
                                        // Joins each error content with newlines and no trailing
                                        // one, so contents a, b and c become three lines. The text
                                        // and is_exceed go to submitMidApproval.
                                        StringBuilder buffer = new StringBuilder();
                                        for (int i = 0; i < checkDinnerEntity.getErr_msg_info().getErr_code_list().size(); i++) {
                                            if ((checkDinnerEntity.getErr_msg_info().getErr_code_list().size() - 1) != i) {
                                                buffer.append(checkDinnerEntity.getErr_msg_info().getErr_code_list().get(i).getContent() + "\n");
                                            } else {
                                                buffer.append(checkDinnerEntity.getErr_msg_info().getErr_code_list().get(i).getContent());
                                            }
                                        }
                                        submitMidApproval(buffer.toString(), checkDinnerEntity.isIs_exceed());
                                    }
                                }
                        );
                        break;
                    case 100802:
                        DialogUtil.build2BtnTitleDialog(this, "订单需要审批", "根据公司要求，您的订单需要提交审批，审批通过后将自动完成下单操作",
                                "取消", "创建申请单", false, new DialogUtil.DialogListener2Btn() {
                                    @Override
                                    public void onPositiveClick(View view) {
                                    }

                                    @Override
                                    public void onNegativeClick(View view) {
                                        // Same join as the break-rule dialog above, run from this
                                        // dialog's negative-click callback.
                                        StringBuilder stringBuilder = new StringBuilder();
                                        for (int i = 0; i < checkDinnerEntity.getErr_msg_info().getErr_code_list().size(); i++) {
                                            if ((checkDinnerEntity.getErr_msg_info().getErr_code_list().size() - 1) != i) {
                                                stringBuilder.append(checkDinnerEntity.getErr_msg_info().getErr_code_list().get(i).getContent() + "\n");
                                            } else {
                                                stringBuilder.append(checkDinnerEntity.getErr_msg_info().getErr_code_list().get(i).getContent());
                                            }
                                        }
                                        submitMidApproval(stringBuilder.toString(), checkDinnerEntity.isIs_exceed());
                                    }
                                }
                        ).show();
                        break;
                    case 100028:
                        // No listener and no reason options are given, so this dialog only informs
                        // and the flow stops here.
                        DialogUtil.showBreakRuleMealDialog(
                                this,
                                checkDinnerEntity.getErr_msg_info(),
                                "订单超规无法继续下单",
                                true,
                                null,
                                Constants.ProductType.DINNER,
                                null
                        );
                        break;
                    default:
                        // Codes not listed here only toast the message.
                        ToastUtil.show(this, errMessage);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch needs RESULT_OK; a cancelled screen leaves all state unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 105:
                // Shows reason;detail, or the reason alone. A remark with an empty reason is still
                // stored, which satisfies the required-reason check, but is not shown.
                reasonRemark = data.getParcelableExtra("car_remark");
                if (reasonRemark != null && !TextUtils.isEmpty(reasonRemark.getReason())) {
                    if (!StringUtil.isEmpty(reasonRemark.getDetail())) {
                        tvReasonsForFillingIn.setText(reasonRemark.getReason() + ";" + reasonRemark.getDetail());
                    } else {
                        tvReasonsForFillingIn.setText(reasonRemark.getReason());
                    }
                }
                break;
            case 104:
                // Stores the exceed reason, then reruns the precheck directly with exceed_submit
                // set, skipping validation.
                exceedRemark = data.getParcelableExtra("car_remark");
                submitEntity.setExceed_submit(true);
                precheckDinner(); //继续预下单操作
                break;
            case 304:
                // Updates the existing attribution object in place, or creates one, and marks it
                // as a department (category 1).
                OrgItem orgItem = data.getParcelableExtra("organization_item");
                if (orgItem != null) {
                    if (costAttribution == null) {
                        costAttribution = new CostAttribution();
                    }
                    costAttribution.setId(orgItem.getId());
                    costAttribution.setName(orgItem.getName());
                    costAttribution.setCategory(1);
                    if (!TextUtils.isEmpty(orgItem.getName())) {
                        tvSubordinateSector.setText(orgItem.getName());
                    }
                }
                break;
            case 305:
                // Same as result 304, but the attribution is marked as a cost center (category 2).
                CostCenterItem costCenterItem = data.getParcelableExtra("cost_center");
                if (costCenterItem != null) {
                    if (costAttribution == null) {
                        costAttribution = new CostAttribution();
                    }
                    costAttribution.setId(costCenterItem.getId());
                    costAttribution.setName(costCenterItem.getName());
                    costAttribution.setCategory(2);
                    if (!TextUtils.isEmpty(costCenterItem.getName())) {
                        tvSubordinateSector.setText(costCenterItem.getName());
                    }
                }
                break;
            case 208:
                // Passes the returned value and its position, which defaults to 0, to the helper.
                if (data != null) {
                    customFieldsExtra = data.getStringExtra(KEY_CUSTOM_FIELDS_RESULT);
                    customFieldsPosition = data.getIntExtra(KEY_CUSTOM_FIELDS_POSITION, 0);

                    customFieldHelper.updateCustomField(customFieldsExtra,customFieldsPosition);
                }
                break;
        }
    }

    /**
     * The dialog cannot be cancelled with back or an outside touch, so the user must press one of
     * the two buttons.
     */
    private void showTwoButtonDialog(String text, String leftButtonText, String rightButtonText) {
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog(this);
        twoButtonDialog.setPromptText(text);
        twoButtonDialog.setCancelable(false);
        twoButtonDialog.setCanceledOnTouchOutside(false);
        twoButtonDialog.setLeftButtonText(leftButtonText);
        twoButtonDialog.setRightButtonText(rightButtonText);
        twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.TwoButtonClickListener() {
            @Override
            public void onLeftButtonClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick(Dialog dialog) {
                dialog.dismiss();
                // The force flag stays true for every later precheck as well.
                submitEntity.setForce_sumbit(true);
                //确认强制通过规则后
                precheckDinner(); //继续预下单操作
            }
        });
        twoButtonDialog.show();
    }

    /**
     * Stops with a toast when the diner count is not an integer, before anything else is built.
     */
    private void submitMidApproval(String errMessage, boolean isExceed) {
        int number = 0;
        try {
            number = Integer.valueOf(etNumberOfDiners.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtil.show(this, "用餐人数填写错误，请重新输入");
            return;
        }
        // The price goes into the shared checkDinnerEntity before it is bundled into the approval
        // info.
        double requestPrice = Double.parseDouble(etCountMoeny.getText().toString());
        checkDinnerEntity.setRequest_price(requestPrice);

        MidApprovalMealOrderInfo info = new MidApprovalMealOrderInfo();
        info.setCustom_remark(precheckRequest.getCustom_remark());
        info.setPersonCount(number);
        info.setRestaurant(restaurant);
        info.setCostAttribution(costAttribution);
        info.setRemark(reasonRemark);
        info.setExceedReason(exceedRemark);
        info.setCheckDinnerEntity(checkDinnerEntity);
        info.setSubmitEntity(submitEntity);
        info.setExceedContent(errMessage);
        info.setCity(mealCity);
        // The precheck that led here ran formatUseDate, so useDate is in dash form unless a new
        // date was picked since then.
        info.setUse_date(useDate);
        info.setUse_begin_time(beginTime);
        info.setUse_end_time(endTime);
        info.setIs_exceed(isExceed);
        startActivity(EditMidApprovalNewActivity.actIntentForMeal(this, info));
    }

    @Override
    protected void onDestroy() {
        // Cancels the helper's pending request, and unregisters from EventBus only if still
        // registered.
        super.onDestroy();
        if (customFieldHelper != null) {
            customFieldHelper.cancelRequest();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 收到组织模块事件后关闭页面
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(final OrgPlaceholder item) {
        // Delivered on the posting thread; the event's content is not read.
        finish();
    }
}
