/*
 * Screen for creating or editing an international flight booking rule: it collects cabin, price or
 * discount, pre-booking day and take-off period limits and sends them to the server. createIntent
 * sets the mode and, for editing, passes the rule. initPage then calls initViews, which wires the
 * listeners and, in edit mode, prefills the form from the rule. save checks the input, builds an
 * InternationalFlightRuleParam and sends a create or modify request. Take-off periods come back
 * from a separate time-range screen through onActivityResult and live only in the adapter until
 * save reads them.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.Utils.UIUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;
import com.talnelia.fenbeitong.ui.rule.RuleConstants;
import com.talnelia.fenbeitong.ui.rule.adapter.CarTimeRangeAdapter;
import com.talnelia.fenbeitong.ui.rule.model.CarUsableTimeRange;
import com.talnelia.fenbeitong.ui.rule.model.InternationalFlightRule;
import com.talnelia.fenbeitong.ui.rule.model.InternationalFlightRuleParam;
import com.talnelia.fenbeitong.ui.rule.watcher.DiscountTextWatcher;
import com.talnelia.fenbeitong.ui.rule.watcher.PriceTextWatcher;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class EditInternationalFlightRuleActivity extends BaseEditRuleActivity<InternationalFlightRule> {

    @Bind(R.id.et_rule_name)
    EditText mEtRuleName;         // 名称
    @Bind(R.id.tv_cabin_amount_tab)
    TextView mTvCabinAmountTab;    //  票面参考价
    @Bind(R.id.tv_cabin_discount_tab)
    TextView mTvCabinDiscountTab;   // 折扣
    @Bind(R.id.etDiscount)
    EditText mEtDiscount;
    @Bind(R.id.etLeastPreBookDay)
    EditText mEtLeastPreBookDay;    // 最少提前
    @Bind(R.id.etLargestPreBookDay)
    EditText mEtLargestPreBookDay;  // 最多提前
    @Bind(R.id.tvAddDuration)
    TextView mTvAddDuration;       // 增加时间段
    @Bind(R.id.tvTakeOffHint)
    TextView mTvTakeOffHint;       // 起飞时间段
    @Bind(R.id.tvEconomicCabin)
    TextView mTvEconomicCabin;     // 经济舱
    @Bind(R.id.tvBusinessCabin)
    TextView mTvBusinessCabin;     // 公务舱
    @Bind(R.id.rvTakeOffPeriod)
    RecyclerView mRvTakeOffPeriod;

    private int selectedTabIndex = 0;
    /**
     * Both watchers act on the same limit field. resetDiscountInput detaches the discount watcher
     * and attaches the price watcher.
     */
    private DiscountTextWatcher discountWatcher;
    private PriceTextWatcher priceWatcher;
    /**
     * Holds the take-off periods, each item a list of time ranges. Its data is what save sends,
     * and only when it is non-empty.
     */
    private CarTimeRangeAdapter timeRangeAdapter;

    /**
     * 跳转到当前页面的入口函数,跳转请调用此方法 <br>
     * 操作类型:isCreateMode = true,新建规则;isCreateMode = false,编辑规则
     */
    public static Intent createIntent(Context context, boolean isCreateMode, InternationalFlightRule rule) {
        Intent intent = new Intent(context, EditInternationalFlightRuleActivity.class);
        intent.putExtra("extra_key_operate_type", isCreateMode);

        // In create mode only the mode flag is stored. The rule extra is added just for editing,
        // since initViews reads the rule only in its edit branch.
        if (!isCreateMode) {
            intent.putExtra("extra_key_rule", rule);
        }

        return intent;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_international_flight_rule;
    }

    @Override
    public void initPage() {
        initActionBar(getActionBarTitle(), "保存");
        setRightClickHander(this);
        initSwipeRefresh(0);
        // In edit mode the form arrives filled in, so the soft keyboard stays hidden when the
        // window gains focus rather than popping up over it.
        if (!isCreateMode) getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initViews();
    }

    @Override
    protected String getActionBarTitle() {
        return "国际机票规则";
    }

    @Override
    protected void initViews() {
        setRightClickHander(this);
        // Tapping business class flips its selected state. save reads that state to decide whether
        // the business code joins the cabin list.
        mTvBusinessCabin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
            }
        });

        // 金额折扣切换
        discountWatcher = new DiscountTextWatcher(mEtDiscount);
        priceWatcher = new PriceTextWatcher(mEtDiscount);
        mTvCabinAmountTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the amount tab while it is already selected does nothing, so the
                // entered value is not cleared again.
                if (!v.isSelected()) resetDiscountInput(false);
            }
        });

        // 起飞时段列表
        mRvTakeOffPeriod.setLayoutManager(new LinearLayoutManager(this));
        timeRangeAdapter = new CarTimeRangeAdapter(null);
        mRvTakeOffPeriod.setAdapter(timeRangeAdapter);
        // Tapping a child view in a row removes that period. When the last one is gone, the
        // adapter is reset to no data.
        mRvTakeOffPeriod.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                adapter.remove(position);
                if (adapter.getData().size() <= 0) {
                    setTimeRanges(false, null);
                }
            }
        });

        // Economy is marked selected in both modes and no listener here changes it. save adds the
        // economy code to the cabin list whatever this state is.
        mTvEconomicCabin.setSelected(true);

        if (isCreateMode) {
            mTvBusinessCabin.setSelected(false);
            resetDiscountInput(true);
        } else {
            mEtRuleName.setText(rule.getName());

            List<KeyValueResponse> airCabinTypes = rule.getAirCabinTypes();
            if (ListUtil.isEmpty(airCabinTypes)) {
                mTvBusinessCabin.setSelected(false);
            } else {
                mTvBusinessCabin.setSelected(false);
                for (KeyValueResponse cabin : airCabinTypes) {
                    // Business is shown selected only when some stored cabin key equals the
                    // business code. A list holding only the economy entry leaves it unselected.
                    if (cabin.getKey() != RuleConstants.FlightClass.ECONOMIC.getCode()
                            && cabin.getKey() == RuleConstants.FlightClass.BUSINESS.getCode()) {
                        mTvBusinessCabin.setSelected(true);
                    }
                }
            }

            // 限制
            boolean hasDiscountLimit = rule.isAirDiscountFlag();
            boolean hasAmountLimit = rule.isAirPriceFlag();
            Double discount = rule.getAirDiscount();
            BigDecimal amountLimit = rule.getAirUnitPrice();
            // The discount flag is checked before the price flag, so a discount wins when both are
            // set. resetDiscountInput clears the field, so the stored value must be set after it,
            // never before.
            if (hasDiscountLimit) {     // 折扣
                resetDiscountInput(true);
                mEtDiscount.setText(UIUtil.getFlightRuleDiscount(discount));
            } else if (hasAmountLimit) {    // 金额
                resetDiscountInput(false);
                mEtDiscount.setText(PriceFormatUtil.twoDecimalPlaces(amountLimit));
            } else {
                resetDiscountInput(true);
            }

            // 提前天数，可能为空
            Integer leastDay = rule.getPrivDayMin();
            // Either bound may be null. A null bound leaves its field empty, and save then sends
            // no value for it.
            if (leastDay != null) mEtLeastPreBookDay.setText(leastDay.toString());
            Integer largestDay = rule.getPrivDayMax();
            if (largestDay != null) mEtLargestPreBookDay.setText(largestDay.toString());

            List<ArrayList<CarUsableTimeRange>> timeRangeList = rule.getTimeRangeList();
            if (ListUtil.isEmpty(timeRangeList)) {
                setTimeRanges(false, null);
            } else setTimeRanges(true, timeRangeList);
        }
    }

    /**
     * Marks the amount tab selected, moves the field from the discount watcher to the price
     * watcher, shows the price hint and clears the text. Any value to display must be set after
     * this call.
     */
    private void resetDiscountInput(boolean isDiscount) {
        mTvCabinAmountTab.setSelected(true);
        mEtDiscount.removeTextChangedListener(discountWatcher);
        mEtDiscount.setHint(getString(R.string.flight_rule_price_hint));
        mEtDiscount.setText(null);
        mEtDiscount.addTextChangedListener(priceWatcher);
    }

    /**
     * Hides the take-off hint and replaces the adapter's data with the given list; a null list is
     * passed on as it is.
     */
    private void setTimeRanges(boolean isSet, List<ArrayList<CarUsableTimeRange>> ranges) {
        mTvTakeOffHint.setVisibility(View.GONE);
        timeRangeAdapter.setNewData(ranges);
    }

    /**
     * Appends the periods returned by the time-range screen after the ones already listed.
     */
    private void addTimeRanges(ArrayList<CarUsableTimeRange> ranges) {
        mTvTakeOffHint.setVisibility(View.GONE);
        timeRangeAdapter.addData(ranges);
    }

    @Override
    @OnClick(R.id.tvAddDuration)
    public void onClick(View v) {
        super.onClick(v);
        // The click is acted on only when isRealClick holds after the base handler has run.
        if (!isRealClick) return;
        switch (v.getId()) {
            case R.id.tvAddDuration:
                // Opens the time-range editor for the plane product type. onActivityResult matches
                // request code 530 to take back the chosen ranges.
                startActivityForResult(EditTimeRangeActivity.createIntent(this, Constants.ProductType.PLANE, true, null), 530);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    protected void save() {

        // check
        String ruleName = mEtRuleName.getText().toString().trim();
        // Checks run in order and stop at the first failure with a toast: a blank name first, then
        // no cabin selected.
        if (TextUtils.isEmpty(ruleName)) {
            ToastUtil.show(this, "请填写规则名称");
        } else if (!mTvEconomicCabin.isSelected() && !mTvBusinessCabin.isSelected()) {
            ToastUtil.show(this, "请填写舱位限制");
        } else {
            InternationalFlightRuleParam param = new InternationalFlightRuleParam();
            param.setName(ruleName);

            // 舱位限制
            ArrayList<Integer> cabinTypes = new ArrayList<>();
            // Economy is always sent, and business is appended when selected; with both selected
            // the list is [economy code, business code]. The cabin flag is true in every request.
            cabinTypes.add(RuleConstants.FlightClass.ECONOMIC.getCode());
            if (mTvBusinessCabin.isSelected()) cabinTypes.add(RuleConstants.FlightClass.BUSINESS.getCode());
            param.setAirCabinFlag(true);
            param.setAirCabinTypes(cabinTypes);

            // 折扣/票面参考价
            String discount = mEtDiscount.getText().toString().trim();
            // An empty limit field sends neither a discount nor a price. With the discount tab
            // selected, UIUtil converts the text and the price flag is false. Otherwise the text
            // goes to new BigDecimal unchanged with the price flag true, so it must read as a
            // plain decimal such as 1200.50.
            if (!TextUtils.isEmpty(discount)) {
                if (mTvCabinDiscountTab.isSelected()) {
                    param.setAirPriceFlag(false);
                    param.setAirDiscount(UIUtil.convert10To1ForFlightDiscount(discount));
                } else if (mTvCabinAmountTab.isSelected()) {
                    param.setAirPriceFlag(true);
                    param.setAirUnitPrice(new BigDecimal(discount));
                } else {
                    param.setAirPriceFlag(true);
                    param.setAirUnitPrice(new BigDecimal(discount));
                }
            }

            // 最少提前/最多提前
            String leastPreBookDay = mEtLeastPreBookDay.getText().toString();
            if (!TextUtils.isEmpty(leastPreBookDay)) {
                // Integer.valueOf accepts digits only, so the field's text must be a whole number
                // for this line to succeed.
                param.setPrivDayMin(Integer.valueOf(leastPreBookDay));
            }
            String largestPreBookDay = mEtLargestPreBookDay.getText().toString();
            if (!TextUtils.isEmpty(largestPreBookDay)) param.setPrivDayMax(Integer.valueOf(largestPreBookDay));
            // When both bounds are given, the maximum must be strictly greater than the minimum.
            // Min 3 with max 3 shows the toast and sends nothing; a single bound skips the check.
            if (param.getPrivDayMax() != null && param.getPrivDayMin() != null
                    && param.getPrivDayMax() <= param.getPrivDayMin()) {
                ToastUtil.show(this, "最多提前天数应大于最少提前天数");
            } else {
                // Periods are sent only when the adapter holds at least one; otherwise the param's
                // period list stays unset.
                if (timeRangeAdapter != null && timeRangeAdapter.getData() != null && timeRangeAdapter.getData().size() > 0) {
                    param.setTimeRangeList(timeRangeAdapter.getData());
                }

                // request
                startRefreshing();
                if (isCreateMode) {
                    ApiRequestFactory.createInternationalFlightRule(EditInternationalFlightRuleActivity.this,param,
                            new ApiRequestListener() {
                                @Override
                                public void onSuccess(Object obj) {
                                    setResult(RESULT_OK);
                                    finish();
                                }

                                @Override
                                public void onFailure(long errorType, String msgCode, @Nullable String errorMessage) {
                                    // The toast shows msgCode rather than errorMessage.
                                    ToastUtil.show(EditInternationalFlightRuleActivity.this, msgCode);
                                }

                                @Override
                                public void onFinish() {
                                    stopRefreshing();
                                }
                            });
                } else {
                    // The stored rule's id identifies, in the modify request, which rule is being
                    // edited.
                    param.setAirRuleId(rule.getAirRuleId());
                    ApiRequestFactory.modifyInternationalFlightRule(EditInternationalFlightRuleActivity.this,param,
                            new ApiRequestListener() {
                                @Override
                                public void onSuccess(Object obj) {
                                    setResult(RESULT_OK);
                                    finish();
                                }

                                @Override
                                public void onFailure(long errorType, String msgCode, @Nullable String errorMessage) {
                                    ToastUtil.show(EditInternationalFlightRuleActivity.this, msgCode);
                                }

                                @Override
                                public void onFinish() {
                                    stopRefreshing();
                                }
                            });
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK return is read, so a time-range screen closed without confirming adds
        // nothing.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 530:
                    // Reads the list stored under RESULT_KEY_TIME_LIST and appends it to the
                    // periods already shown. An empty list leaves the adapter unchanged.
                    ArrayList<CarUsableTimeRange> timeRanges = data.getParcelableArrayListExtra("RESULT_KEY_TIME_LIST");
                    if (!ListUtil.isEmpty(timeRanges)) addTimeRanges(timeRanges);
                    break;
            }
        }
    }
}
