/*
 * A form for creating or editing a domestic flight booking rule, saved through the network API.
 * initViews wires the cabin toggles and the discount/price tabs, and the take-off period list. In
 * edit mode it also fills every field from the inherited rule. The discount/price tabs share one
 * EditText and swap its text watcher. Take-off periods come back from EditTimeRangeActivity under
 * request 530 and are appended to the adapter, while tapping an item's child view removes it. save
 * validates the inputs in order and builds a FlightRuleParam. It then calls createFlightRule or
 * modifyFlightRule and finishes with RESULT_OK only on success.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.talnelia.fenbeitong.ui.rule.model.FlightRule;
import com.talnelia.fenbeitong.ui.rule.model.FlightRuleParam;
import com.talnelia.fenbeitong.ui.rule.watcher.DiscountTextWatcher;
import com.talnelia.fenbeitong.ui.rule.watcher.PriceTextWatcher;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class EditFlightRuleActivity extends BaseEditRuleActivity<FlightRule> {
    @Bind(R.id.et_rule_name)
    EditText                mEtRuleName;
    @Bind(R.id.tv_cabin_amount_tab)
    TextView                mTvCabinAmountTab;
    @Bind(R.id.tv_cabin_discount_tab)
    TextView                mTvCabinDiscountTab;
    @Bind(R.id.etDiscount)
    EditText                mEtDiscount;
    @Bind(R.id.etLeastPreBookDay)
    EditText                mEtLeastPreBookDay;
    @Bind(R.id.etLargestPreBookDay)
    EditText                mEtLargestPreBookDay;
    @Bind(R.id.tvAddDuration)
    TextView                mTvAddDuration;
    @Bind(R.id.tvTakeOffHint)
    TextView                mTvTakeOffHint;
    @Bind(R.id.tvEconomicCabin)
    TextView                mTvEconomicCabin;
    @Bind(R.id.tvBusinessCabin)
    TextView                mTvBusinessCabin;
    @Bind(R.id.rvTakeOffPeriod)
    RecyclerView            mRvTakeOffPeriod;
    private int             pendingRequests = 0;
    /**
     * setDiscountMode keeps at most one of these two watchers attached to mEtDiscount at a time.
     */
    private DiscountTextWatcher discountWatcher;
    private PriceTextWatcher priceWatcher;
    /**
     * Holds the take-off periods as lists of CarUsableTimeRange. save reads its data straight from
     * this adapter.
     */
    private CarTimeRangeAdapter timeRangeAdapter;

    /**
     * @param context context
     * @param isAddMode 是否是新增规则模式
     * @param rule 规则
     */
    public static Intent createIntent(Context context, boolean isAddMode, FlightRule rule) {
        Intent intent = new Intent(context, EditFlightRuleActivity.class);
        intent.putExtra("extra_key_operate_type", isAddMode);
        // The rule extra is written only when editing, so in add mode there is no rule to prefill
        // from.
        if (!isAddMode) intent.putExtra("extra_key_rule", rule);
        return intent;
    }

    @Override
    protected String getActionBarTitle() {
        return "国内机票规则";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_flight_rule;
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void initViews() {
        setRightClickHander(this);
        // The business class cabin is a free toggle. Economy is selected unconditionally below and
        // is always sent by save.
        mTvBusinessCabin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
            }
        });
        // Both watchers wrap the same EditText. The tab currently selected decides which one
        // filters its input.
        discountWatcher = new DiscountTextWatcher(mEtDiscount);
        priceWatcher = new PriceTextWatcher(mEtDiscount);
        mTvCabinDiscountTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a tab that is already selected does nothing. Otherwise setDiscountMode
                // would clear what the user typed.
                if(!v.isSelected())
                    setDiscountMode(true);
            }
        });
        mTvCabinAmountTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!v.isSelected())
                    setDiscountMode(false);
            }
        });
        mRvTakeOffPeriod.setLayoutManager(new LinearLayoutManager(this));
        timeRangeAdapter = new CarTimeRangeAdapter(null);
        mRvTakeOffPeriod.setAdapter(timeRangeAdapter);
        mRvTakeOffPeriod.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                adapter.remove(position);
                if(adapter.getData().size()<=0)
                    updateTakeOffPeriods(false,null);
            }
        });
        mTvEconomicCabin.setSelected(true);
        // 设置基本数据
        if (isCreateMode) {
            mTvBusinessCabin.setSelected(false);
            // A new rule starts in discount mode with an empty field and only economy selected.
            setDiscountMode(true);
        }else {
            /*规则名*/
            mEtRuleName.setText(rule.getName());
            /*舱位*/
            List<KeyValueResponse> airCabinTypes = rule.getAirCabinTypes();
            if (ListUtil.isEmpty(airCabinTypes))
                mTvBusinessCabin.setSelected(false);
            else {
                // Business is cleared first and set again only if the rule's cabin list has the
                // BUSINESS code. Economy entries need no action, since economy is already
                // selected.
                mTvBusinessCabin.setSelected(false);
                for (KeyValueResponse airCabinType : airCabinTypes) {
                    if (airCabinType.getKey() == RuleConstants.FlightClass.ECONOMIC.getCode()) {
                    } else if (airCabinType.getKey() == RuleConstants.FlightClass.BUSINESS.getCode())
                        mTvBusinessCabin.setSelected(true);
                }
            }
            /*折扣价格*/
            boolean airDiscountFlag = rule.isAirDiscountFlag();
            boolean airPriceFlag = rule.isAirPriceFlag();
            Double airDiscount = rule.getAirDiscount();
            BigDecimal airUnitPrice = rule.getAirUnitPrice();
            // When both flags are set, the discount flag wins. When neither is set, the form falls
            // back to discount mode with an empty field. setDiscountMode clears the text, so the
            // value is set after it.
            if (airDiscountFlag) {
                setDiscountMode(true);
                mEtDiscount.setText(UIUtil.getFlightRuleDiscount(airDiscount));
            } else if (airPriceFlag) {
                setDiscountMode(false);
                mEtDiscount.setText(PriceFormatUtil.twoDecimalPlaces(airUnitPrice));
            } else {
                setDiscountMode(true);
            }
            /*最少提前天数*/
            Integer privDayMin = rule.getPrivDayMin();
            // A null day count leaves its field empty, and save then sends no value for it.
            if(privDayMin!=null) mEtLeastPreBookDay.setText(privDayMin.toString());
            /*最多提前天数*/
            Integer privDayMax = rule.getPrivDayMax();
            if(privDayMax!=null) mEtLargestPreBookDay.setText(privDayMax.toString());
            /*可用时间段*/
            List<ArrayList<CarUsableTimeRange>> timeRangeList = rule.getTimeRangeList();
            // An empty or missing period list shows the hint instead of the list.
            if(ListUtil.isEmpty(timeRangeList))
                updateTakeOffPeriods(false,null);
            else
                updateTakeOffPeriods(true,timeRangeList);
        }
    }

    /**
     * The old watcher is removed before the text is cleared, and the new one is added after. This
     * way neither watcher reacts to the clearing, and only the new mode's watcher filters later
     * input.
     */
    private void setDiscountMode(boolean discountMode) {
        mTvCabinDiscountTab.setSelected(discountMode);
        mTvCabinAmountTab.setSelected(!discountMode);
        if(discountMode) {
            mEtDiscount.removeTextChangedListener(priceWatcher);
            mEtDiscount.setHint(getString(R.string.flight_rule_discount_hint));
            mEtDiscount.setText(null);
            mEtDiscount.addTextChangedListener(discountWatcher);
        } else {
            mEtDiscount.removeTextChangedListener(discountWatcher);
            mEtDiscount.setHint(getString(R.string.flight_rule_price_hint));
            mEtDiscount.setText(null);
            mEtDiscount.addTextChangedListener(priceWatcher);
        }
    }

    private void updateTakeOffPeriods(boolean hasPeriods,List<ArrayList<CarUsableTimeRange>> data) {
        // The hint and the list are mutually exclusive. The hint is visible only when hasPeriods
        // is false.
        mTvTakeOffHint.setVisibility(hasPeriods?View.GONE:View.VISIBLE);
        timeRangeAdapter.setNewData(data);
    }

    private void appendTimeRanges(ArrayList<CarUsableTimeRange> usableTimeRanges){
        // Appending adds to the existing periods rather than replacing them, and it always hides
        // the hint.
        mTvTakeOffHint.setVisibility(View.GONE);
        timeRangeAdapter.addData(usableTimeRanges);
    }

    @OnClick(R.id.tvAddDuration)
    @Override
    public void onClick(View v) {
        // super.onClick runs first, and the inherited isRealClick flag is checked after it.
        super.onClick(v);
        if(!isRealClick) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvAddDuration:
                // Request code 530 must match the case in onActivityResult that appends the
                // returned periods.
                startActivityForResult(EditTimeRangeActivity.createIntent(this, Constants.ProductType.PLANE,true,null),
                        530);
                break;
        }
    }

    @Override
    protected void save() {
        String ruleName = mEtRuleName.getText().toString().trim();
        // Checks run in order: rule name, then cabin selection, then discount or price, then
        // booking-day range. The first failure shows a toast and stops the save before any request
        // is sent.
        if(TextUtils.isEmpty(ruleName)) {
            ToastUtil.show(this,"请填写规则名称");
        } else {
            if(!mTvEconomicCabin.isSelected() && !mTvBusinessCabin.isSelected()) {
                ToastUtil.show(this,"请填写舱位限制");
                return;
            }
            FlightRuleParam param = new FlightRuleParam();
            param.setName(ruleName);
            ArrayList<Integer> negoTypes = new ArrayList<>();
            // Economy is always included, and business is added only when its toggle is selected.
            // The cabin flag is always true.
            negoTypes.add(RuleConstants.FlightClass.ECONOMIC.getCode());
            if(mTvBusinessCabin.isSelected()) {
                negoTypes.add(RuleConstants.FlightClass.BUSINESS.getCode());
            }
            param.setAirCabinFlag(true);
            param.setAirCabinTypes(negoTypes);
            String discount = mEtDiscount.getText().toString().trim();
            // An empty discount field leaves both the discount and price flags unset in the param.
            if(!TextUtils.isEmpty(discount)) {
                if(mTvCabinDiscountTab.isSelected()) {
                    param.setAirDiscountFlag(true);
                    param.setAirPriceFlag(false);
                    Double d = UIUtil.convert10To1ForFlightDiscount(discount);
                    // A null from the conversion means the text could not be turned into a
                    // discount, so the save stops with an error toast.
                    if(d==null) {
                        ToastUtil.show(this,"折扣限制输入有误，请重新输入");
                        return;
                    }
                    param.setAirDiscount(d);
                } else if(mTvCabinAmountTab.isSelected()) {
                    param.setAirDiscountFlag(false);
                    param.setAirPriceFlag(true);
                    param.setAirUnitPrice(new BigDecimal(discount));
                } else {
                    param.setAirDiscountFlag(false);
                    param.setAirPriceFlag(false);
                }
            }
            String leastPreDays = mEtLeastPreBookDay.getText().toString();
            if(!TextUtils.isEmpty(leastPreDays)) param.setPrivDayMin(Integer.valueOf(leastPreDays));
            String largestPreDays = mEtLargestPreBookDay.getText().toString();
            if(!TextUtils.isEmpty(largestPreDays)) param.setPrivDayMax(Integer.valueOf(largestPreDays));
            // The range is checked only when both day counts are given, and max must be strictly
            // greater than min. For example, min 3 with max 3 is rejected, while min 3 with max 5
            // passes.
            if(param.getPrivDayMax()!=null && param.getPrivDayMin()!=null) {
                if(param.getPrivDayMax()<=param.getPrivDayMin()) {
                    ToastUtil.show(this,"最多提前天数应大于最少提前天数");
                    return;
                }
            }
            // Periods are sent only when at least one exists. Otherwise setTimeRangeList is never
            // called.
            if(timeRangeAdapter!=null && timeRangeAdapter.getData()!=null && timeRangeAdapter.getData().size()>0) {
                param.setTimeRangeList(timeRangeAdapter.getData());
            }
            // stopRefreshing runs in onFinish on both success and failure.
            startRefreshing();
            // The create request carries no rule id. The modify branch first copies the id from
            // the rule being edited.
            if (isCreateMode) {
                ApiRequestFactory.createFlightRule(this, param, new ApiRequestListener() {
                    @Override
                    public void onSuccess(Object response) {
                        // Only success sets RESULT_OK and closes the form. On failure the message
                        // is shown as a toast and the user can retry.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(long errorCode, String message, @Nullable String extra) {
                        ToastUtil.show(EditFlightRuleActivity.this, message);
                    }

                    @Override
                    public void onFinish() {
                        stopRefreshing();
                    }
                });
            } else {
                param.setAirRuleId(rule.getAirRuleId());
                ApiRequestFactory.modifyFlightRule(this, param, new ApiRequestListener() {
                    @Override
                    public void onSuccess(Object response) {
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(long errorCode, String message, @Nullable String extra) {
                        ToastUtil.show(EditFlightRuleActivity.this, message);
                    }

                    @Override
                    public void onFinish() {
                        stopRefreshing();
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case 530:
                    // The periods returned under RESULT_KEY_TIME_LIST are appended to the existing
                    // ones. A null or empty list changes nothing.
                    ArrayList<CarUsableTimeRange> arrayList =
                            data.getParcelableArrayListExtra("RESULT_KEY_TIME_LIST");
                    if(!ListUtil.isEmpty(arrayList)) {
                        appendTimeRanges(arrayList);
                    }
                    break;
            }
        }
    }

}
