/*
 * Lets a user create a new meal rule or edit an existing one: a name, an optional per-meal limit,
 * an optional daily limit and a list of allowed time periods. createIntent packs the mode, and for
 * EDIT the rule, into the intent; onCreate reads them back, and in EDIT mode the form is prefilled
 * from the rule. Time periods come back from EditTimeRangeActivity through onActivityResult and
 * live only in the adapter. Saving turns the form into a MealRuleParam, sends a create or a modify
 * request chosen by the mode, and on success finishes with RESULT_OK.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.rule.adapter.CarTimeRangeAdapter;
import com.talnelia.fenbeitong.ui.rule.model.CarUsableTimeRange;
import com.talnelia.fenbeitong.ui.rule.model.MealRule;
import com.talnelia.fenbeitong.ui.rule.model.MealRuleParam;
import com.talnelia.fenbeitong.view.StringUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class MealRuleEditActivity extends com.talnelia.fenbeitong.ui.rule.activity.RuleBaseRefreshActivity {
    @Bind(R.id.et_rule_name)
    EditText mEtRuleName;
    @Bind(R.id.etLimitPerTime)
    EditText mEtLimitPerTime;
    @Bind(R.id.etLimitPerDay)
    EditText mEtLimitPerDay;
    @Bind(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.rvTakeOffPeriod)
    RecyclerView mRvTakeOffPeriod;
    @Bind(R.id.tvTakeOffHint)
    TextView tvTakeOffHint;

    /**
     * Set once in onCreate from the intent; it decides both whether the form is prefilled and
     * which request saveRule sends.
     */
    private Constants.EditMode editMode;

    /**
     * Set only in EDIT mode; collectParam reads its id only in that mode, so it stays null while
     * creating.
     */
    private MealRule mealRule;
    /**
     * Each item is a whole list of time ranges returned by one trip to EditTimeRangeActivity, not
     * a single range.
     */
    private CarTimeRangeAdapter timeRangeAdapter;

    public static Intent createIntent(Context context, Constants.EditMode editMode, MealRule mealRule) {
        Intent intent = new Intent(context, MealRuleEditActivity.class);
        // The mode goes in as a Serializable extra and is read back with getSerializableExtra; the
        // rule goes in as a Parcelable and is added only for EDIT.
        intent.putExtra("extra_key_type", editMode);
        if (editMode == Constants.EditMode.EDIT) {
            intent.putExtra("extra_key_rule", mealRule);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_rule_edit);
        ButterKnife.bind(this);
        editMode = (Constants.EditMode) getIntent().getSerializableExtra("extra_key_type");
        setupViews();
    }

    private void setupViews() {
        initActionBar("用餐规则", "保存");
        setRightClickHander(this);
        initSwipeRefresh(0);
        // The refresh layout only shows progress while saving, so pull-to-refresh is turned off
        // and loadData does nothing.
        swipeRefreshLayout.setEnabled(false);

        mRvTakeOffPeriod.setLayoutManager(new LinearLayoutManager(this));
        timeRangeAdapter = new CarTimeRangeAdapter(null);
        mRvTakeOffPeriod.setAdapter(timeRangeAdapter);
        mRvTakeOffPeriod.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child click anywhere in a row removes that row; when the last row goes, the
                // data is reset to null and the empty hint is shown again.
                adapter.remove(position);
                if (adapter.getData().size() <= 0) {
                    showTimeRanges(false, null);
                }
            }
        });

        if (editMode == Constants.EditMode.EDIT) {
            // Keeps the keyboard down when the form opens already filled in.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            mealRule = getIntent().getParcelableExtra("extra_key_rule");
            showRule(mealRule);
        }
    }

    private void showRule(MealRule mealRule) {
        mEtRuleName.setText(mealRule.getName());

        BigDecimal limPerTime = mealRule.getDinner_frequency_limit_price();
        BigDecimal limPerDay = mealRule.getDinner_everyday_limit_price();;

        BigDecimal defaultValue = new BigDecimal(0);
        // Null or negative limits show as an empty field, which matches the -1 that collectParam
        // sends for a blank field. Non-negative values lose their fraction, so 12.70 shows as 12.
        if (limPerTime == null || limPerTime.compareTo(defaultValue) < 0) {
            mEtLimitPerTime.setText(null);
        } else {
            mEtLimitPerTime.setText(limPerTime.toBigInteger().toString());
        }
        if (limPerDay == null || limPerDay.compareTo(defaultValue) < 0) {
            mEtLimitPerDay.setText(null);
        } else {
            mEtLimitPerDay.setText(limPerDay.toBigInteger().toString());
        }

        List<ArrayList<CarUsableTimeRange>> ranges = mealRule.getTimeRangeList();
        if (ListUtil.isEmpty(ranges)) {
            showTimeRanges(false, null);
        } else {
            showTimeRanges(true, ranges);
        }
    }

    @Override
    @OnClick(R.id.tvAddDuration)
    public void onClick(View v) {
        super.onClick(v);
        // isRealClick is inherited and read after super.onClick; when it is false the click is
        // ignored.
        if (!isRealClick) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvAddDuration:
                // 530 is the request code that onActivityResult matches in order to append the
                // returned ranges.
                Intent intent = EditTimeRangeActivity.createIntent(this, Constants.ProductType.DINNER, true, null);
                startActivityForResult(intent, 530);
                break;
            // Reached through the handler that setupViews registers with setRightClickHander.
            case R.id.actionbar_right:
                saveRule();
                break;
        }
    }

    private void saveRule() {
        // Cancels any OkHttp calls tagged with this activity before a new save starts.
        OkHttpUtils.getInstance().cancelTag(this);
        MealRuleParam ruleParam = collectParam();
        if (ruleParam == null) {
            return;
        }

        // Shows progress and disables the save button until onFinish turns them back, so a second
        // tap cannot send a duplicate request while one is pending.
        swipeRefreshLayout.setRefreshing(true);
        textViewRightTitle.setEnabled(false);

        if (editMode == Constants.EditMode.CREATE) {
            createRule(ruleParam);
        } else {
            modifyRule(ruleParam);
        }
    }

    private MealRuleParam collectParam() {
        MealRuleParam param = new MealRuleParam();
        if (editMode == Constants.EditMode.EDIT) {
            param.setId(mealRule.getId());
        }
        String ruleName = mEtRuleName.getText().toString().trim();
        if (StringUtil.isEmpty(ruleName)) {
            ToastUtil.show(this, "请输入规则名称");
            return null;
        }
        param.setName(ruleName);

        String sLimPerTime = mEtLimitPerTime.getText().toString().trim();
        String sLimPerDay = mEtLimitPerDay.getText().toString().trim();
        // At least one of the per-meal limit, the daily limit or a time range must be given; a
        // name alone is rejected.
        if (StringUtil.isEmpty(sLimPerTime) && StringUtil.isEmpty(sLimPerDay)
                && ListUtil.isEmpty(timeRangeAdapter.getData())
                ) {
            ToastUtil.show(this, "请至少添加一项限制");
            return null;
        }

        BigDecimal limPerTime = StringUtil.isEmpty(sLimPerTime) ? null : new BigDecimal(sLimPerTime);
        BigDecimal limPerDay = StringUtil.isEmpty(sLimPerDay) ? null : new BigDecimal(sLimPerDay);
        // Compared only when both are filled: a per-meal limit of 50 with a daily limit of 30
        // gives compareTo 1 and blocks the save, while 30 with 50 passes.
        if (limPerTime != null
                && limPerDay != null
                && new BigDecimal(sLimPerTime).compareTo(new BigDecimal(sLimPerDay)) > 0) {
            ToastUtil.show(this, "单次用餐限额不能大于每日用餐限额");
            return null;
        }


        // A blank limit is sent as -1 rather than left unset, and showRule turns -1 back into an
        // empty field.
        if (StringUtil.isEmpty(sLimPerTime)) {
            param.setDinner_frequency_limit_price(new BigDecimal(-1));
        } else {
            param.setDinner_frequency_limit_price(new BigDecimal(sLimPerTime));
        }
        if (StringUtil.isEmpty(sLimPerDay)) {
            param.setDinner_everyday_limit_price(new BigDecimal(-1));
        } else {
            param.setDinner_everyday_limit_price(new BigDecimal(sLimPerDay));
        }

        // The ranges are set only when there is at least one; otherwise the param keeps whatever
        // default it has.
        if (timeRangeAdapter != null && timeRangeAdapter.getData() != null && timeRangeAdapter.getData().size() > 0) {
            param.setTimeRangeList(timeRangeAdapter.getData());
        }

        return param;
    }

    private void createRule(MealRuleParam ruleParam) {
        ApiRequestFactory.creatMealRule(this, ruleParam, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                ToastUtil.show(MealRuleEditActivity.this, "规则创建成功");
                // RESULT_OK goes back to the caller only on success; on failure the server message
                // is shown and the form stays open for another try.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, @Nullable String detail) {
                ToastUtil.show(MealRuleEditActivity.this, errorMessage);
            }

            @Override
            public void onFinish() {
                // Restores the progress indicator and save button that saveRule changed.
                swipeRefreshLayout.setRefreshing(false);
                textViewRightTitle.setEnabled(true);
            }
        });
    }

    private void modifyRule(MealRuleParam ruleParam) {
        ApiRequestFactory.modifyMealRule(this, ruleParam, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                ToastUtil.show(MealRuleEditActivity.this, "规则修改成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, @Nullable String detail) {
                ToastUtil.show(MealRuleEditActivity.this, errorMessage);
            }

            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
                textViewRightTitle.setEnabled(true);
            }
        });
    }

    /**
     * Overrides the base class; the rule data comes from the intent, not from a load.
     */
    @Override
    public void loadData() {

    }

    /**
     * Replaces the whole adapter list; passing false with null clears it and shows the empty hint.
     */
    private void showTimeRanges(boolean hasRanges, List<ArrayList<CarUsableTimeRange>> timeRanges) {
        tvTakeOffHint.setVisibility(hasRanges ? View.GONE : View.VISIBLE);
        timeRangeAdapter.setNewData(timeRanges);
    }

    private void appendTimeRanges(ArrayList<CarUsableTimeRange> timeRanges) {
        // Adds one returned set of ranges as a single row after the existing rows.
        tvTakeOffHint.setVisibility(View.GONE);
        timeRangeAdapter.addData(timeRanges);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 530:
                // An empty result list adds no row.
                ArrayList<CarUsableTimeRange> thisTimeRange = data.getParcelableArrayListExtra("RESULT_KEY_TIME_LIST");
                if (!ListUtil.isEmpty(thisTimeRange)) {
                    appendTimeRanges(thisTimeRange);
                }
                break;

            default:
                break;
        }
    }
}
