/*
 * Lets a user create or edit a car-use rule. The screen first fetches the available car types,
 * then builds the type chips and, in edit mode, fills every control from the passed rule.
 * Departure locations, take-off time ranges and the scheduling fee are chosen in child screens and
 * come back through onActivityResult, which updates two list adapters and the fee text. Saving
 * reads the widgets and adapters into a CarRuleParam, checks the name and prices, locks the form
 * and sends a create or modify request, whose onFinish unlocks the form again. The car type list,
 * its economy split index and each entry's select flag are shared between chip building, chip
 * clicks and parameter building.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants.EditMode;
import com.talnelia.fenbeitong.app.Constants.ProductType;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;
import com.talnelia.fenbeitong.ui.rule.RuleConstants;
import com.talnelia.fenbeitong.ui.rule.adapter.CarTimeRangeAdapter;
import com.talnelia.fenbeitong.ui.rule.adapter.CarUsableLocationAdapter;
import com.talnelia.fenbeitong.ui.rule.model.CarRule;
import com.talnelia.fenbeitong.ui.rule.model.CarRuleParam;
import com.talnelia.fenbeitong.ui.rule.model.CarTypeResponse;
import com.talnelia.fenbeitong.ui.rule.model.CarUsableLocation;
import com.talnelia.fenbeitong.ui.rule.model.CarUsableTimeRange;
import com.talnelia.fenbeitong.ui.rule.watcher.PriceTextWatcher;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Relies on RuleBaseRefreshActivity for swipeRefreshLayout, textViewRightTitle, isRealClick and
 * the refresh helpers called below.
 */
public class CarRuleEditActivity extends RuleBaseRefreshActivity {

    @Bind(R.id.et_rule_name)
    EditText mEtRuleName;
    @Bind(R.id.tv_car_use_period_left_tab)
    TextView mTvCarUsePeriodLeftTab;
    @Bind(R.id.tv_car_use_period_right_tab)
    TextView mTvCarUsePeriodRightTab;
    @Bind(R.id.ll_car_usable_period_chb_container)
    LinearLayout mLlCarUsablePeriodChbContainer;
    @Bind(R.id.ll_car_usable_period_panel)
    LinearLayout mLlCarUsablePeriodPanel;
    @Bind(R.id.tv_car_get_on_position)
    TextView mTvCarGetOnPosition;
    @Bind(R.id.ll_car_usable_type_container)
    LinearLayout mLlCarUsableTypeContainer;
    @Bind(R.id.pbar_car_usable_type)
    ProgressBar mPbarCarUsableType;
    @Bind(R.id.tv_car_usable_type_failure)
    TextView mTvCarUsableTypeFailure;
    @Bind(R.id.fl_car_usable_type_pbar_container)
    FrameLayout mFlCarUsableTypePbarContainer;
    @Bind(R.id.fl_car_usable_type_panel)
    FrameLayout mFlCarUsableTypePanel;
    @Bind(R.id.et_car_single_amount)
    EditText mEtCarSingleAmount;
    @Bind(R.id.et_car_single_day_price)
    EditText mEtCarSingleDayPrice;
    @Bind(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @Bind(R.id.swt_pick_up)
    SwitchCompat mSwtCarPickUp;
    @Bind(R.id.rvCarLocation)
    RecyclerView mRvCarLocation;
    @Bind(R.id.tv_car_get_position_tips)
    TextView mTvCarGetOnPositionTips;
    @Bind(R.id.rvTakeOffPeriod)
    RecyclerView mRvTakeOffPeriod;
    @Bind(R.id.tvTakeOffHint)
    TextView tvTakeOffHint;
    @Bind(R.id.sc_allow_same_city)
    SwitchCompat scAllowSameCity;
    @Bind(R.id.sc_allow_called_other)
    SwitchCompat scAllowCalledOther;
    @Bind(R.id.ll_car_tips)
    LinearLayout llCarTips;
    @Bind(R.id.tv_car_tips)
    TextView tvCarTips;
    /**
     * Stays null in create mode. fillRuleData and the fill methods it calls dereference it, and
     * they only run on the edit path.
     */
    private CarRule rule;

    private EditMode operateType;
    /**
     * Null until the car-type request succeeds, and buildRuleParam refuses to save while it is
     * null. Holds economy entries first, then business entries. Each entry's select flag is the
     * chip state that gets saved.
     */
    private List<KeyValueResponse> taxiTypes;
    /**
     * Number of leading economy entries in taxiTypes; every entry from this index on is a business
     * type.
     */
    private int economyCount;

    /**
     * Picker columns. A start field only offers the same-day entry, while an end field offers same
     * day at index 0 and next day at index 1.
     */
    private ArrayList<String> sameDayOptions = new ArrayList<>();
    private ArrayList<String> dayOptions = new ArrayList<>();
    private ArrayList<String> hourOptions = new ArrayList<>();
    private ArrayList<String> minuteOptions = new ArrayList<>();
    /**
     * Holds either the forbidden label or a whole-yuan number as text. It is shown in tvCarTips,
     * passed to the tips screen and turned into the scheduling fee on save, where the label
     * becomes -1.
     */
    private String feeLimitText = "禁止使用";
    CarUsableLocationAdapter departureAdapter;
    private CarTimeRangeAdapter takeOffAdapter;

    /**
     * The rule is attached only in edit mode, matching onCreate, which reads it only in that mode.
     */
    public static Intent buildIntent(Context context, EditMode mode, CarRule rule) {
        Intent intent = new Intent(context, CarRuleEditActivity.class);
        intent.putExtra("extra_key_operate_type", mode);
        if (mode == EditMode.EDIT) {
            intent.putExtra("extra_key_rule", rule);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_rule_edit);
        ButterKnife.bind(this);
        operateType = (EditMode) getIntent().getSerializableExtra("extra_key_operate_type");
        if (operateType == EditMode.EDIT) {
            this.rule = (CarRule) getIntent().getParcelableExtra("extra_key_rule");
        }

        // initView must run before initData, because the car-type callback fills departureAdapter
        // and takeOffAdapter, and initView is what creates them.
        initPickerOptions();
        initView();
        initData();

    }

    private void initView() {
        initActionBar("用车规则", "保存");
        setRightClickHander(this);
        initSwipeRefresh(0);
        mTvCarUsePeriodLeftTab.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A click on the already selected tab is ignored, because switching clears
                        // the period rows and rebuilds them with default times, which would drop
                        // any edits.
                        if (!view.isSelected()) {
                            switchPeriodTab(true);
                        }
                    }
                }
        );
        mTvCarUsePeriodRightTab.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!view.isSelected()) {
                            switchPeriodTab(false);
                        }
                    }
                }
        );
        mEtCarSingleAmount.addTextChangedListener(new PriceTextWatcher(mEtCarSingleAmount));
        mEtCarSingleDayPrice.addTextChangedListener(new PriceTextWatcher(mEtCarSingleAmount));
        // In edit mode the soft keyboard stays hidden when the prefilled form opens.
        if (operateType==EditMode.EDIT){
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        mRvCarLocation.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with null data and is filled either from the rule or from the
        // location picker's result.
        departureAdapter = new CarUsableLocationAdapter(null);
        mRvCarLocation.setAdapter(departureAdapter);
        mRvCarLocation.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon removes a row, but any child click still refreshes the
                // empty-list hint.
                if (view.getId() == R.id.ivDelete) {
                    adapter.remove(position);
                }
                if (ListUtil.isEmpty(adapter.getData())) {
                    mTvCarGetOnPositionTips.setVisibility(View.VISIBLE);
                } else {
                    mTvCarGetOnPositionTips.setVisibility(View.GONE);
                }
            }
        });

        // Passes the ids already listed to the picker and waits for request code 101, whose result
        // replaces the whole list in onActivityResult.
        mTvCarGetOnPosition.setOnClickListener(v -> {
            ArrayList<Integer> selectedIds = new ArrayList<>();
            if (departureAdapter != null) {
                for (CarUsableLocation location : departureAdapter.getData()) {
                    selectedIds.add(location.getId());
                }
            }
            startActivityForResult(CarLocationSelectionActivity.newCarLocationIntent(this, selectedIds), 101);
        });
        mRvTakeOffPeriod.setLayoutManager(new LinearLayoutManager(this));
        takeOffAdapter = new CarTimeRangeAdapter(null);
        mRvTakeOffPeriod.setAdapter(takeOffAdapter);
        mRvTakeOffPeriod.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click on a take-off row removes it. Removing the last row clears the
                // adapter and shows the hint again.
                adapter.remove(position);
                if (adapter.getData().size() <= 0) {
                    updateTakeOffPeriod(false, null);
                }
            }
        });
        // Both switches default to on for a new rule; fillSwitches overrides them in edit mode.
        scAllowSameCity.setChecked(true);
        scAllowCalledOther.setChecked(true);
    }

    @Override
    public void loadData() {
        loadCarTypes();
    }

    private void initData() {
        // The form stays hidden until the car types arrive, or until the request fails in create
        // mode.
        mNestedScrollView.setVisibility(View.GONE);
        startRefreshing();
        loadCarTypes();
    }

    /**
     * Runs only in edit mode and only after taxiTypes is set, because initCarTypes builds the
     * chips from that list.
     */
    private void fillRuleData() {
        mEtRuleName.setText(rule.getName());

        fillTimeRanges();
        fillDepartures();
        initCarTypes();
        fillPriceLimit();
        fillDayPriceLimit();
        fillShuttle();
        fillSwitches();
        fillSchedulingFee();
    }


    /**
     * Copies the rule's two flags onto the switches, replacing the on defaults set in initView.
     */
    private void fillSwitches() {
        if (rule.isAllowCalledForOther()) {
            scAllowCalledOther.setChecked(true);
        } else {
            scAllowCalledOther.setChecked(false);
        }
        if (rule.isAllowSameCity()) {
            scAllowSameCity.setChecked(true);
        } else {
            scAllowSameCity.setChecked(false);
        }
    }

    private void fillTimeRanges() {
        List<ArrayList<CarUsableTimeRange>> timeRangeList = rule.getTimeRangeList();
        if (ListUtil.isEmpty(timeRangeList)) {
            updateTakeOffPeriod(false, null);
        } else {
            updateTakeOffPeriod(true, timeRangeList);
        }
    }

    /**
     * Passing false with null empties the adapter and shows the hint. Passing true hides the hint
     * and replaces the list.
     */
    private void updateTakeOffPeriod(boolean hasRanges,List<ArrayList<CarUsableTimeRange>> list){
        tvTakeOffHint.setVisibility(hasRanges ? View.GONE:View.VISIBLE);
        takeOffAdapter.setNewData(list);
    }

    /**
     * Appends rather than replaces, so each range set returned by the time-range screen becomes
     * one more row.
     */
    private void addTakeOffRanges(ArrayList<CarUsableTimeRange> ranges){
        tvTakeOffHint.setVisibility(View.GONE);
        takeOffAdapter.addData(ranges);
    }

    /**
     * Shows the rule's departure locations, or the empty hint when it has none. In that case the
     * adapter keeps its empty start.
     */
    private void fillDepartures() {
        if (!ListUtil.isEmpty(rule.getDeparture())) {
            departureAdapter.setNewData(rule.getDeparture());
            mTvCarGetOnPositionTips.setVisibility(View.GONE);
        } else {
            mTvCarGetOnPositionTips.setVisibility(View.VISIBLE);
        }
    }

    private void initCarTypes() {
        addCarTypeViews(taxiTypes, rule);
        selectAllowedCarTypes();
    }

    /**
     * Walks the chip container's direct children and selects any child whose tagged item's key
     * matches an allowed type. Children without a tag are skipped.
     */
    private void selectAllowedCarTypes() {
        for (int i = 0; i < mLlCarUsableTypeContainer.getChildCount(); i++) {
            View view = mLlCarUsableTypeContainer.getChildAt(i);
            View tvItem = (View) view.getTag();
            if (tvItem == null) {
                continue;
            }
            KeyValueResponse bean = (KeyValueResponse) tvItem.getTag();
            for (KeyValueResponse keyValueResponse : rule.getAllowedTaxiType()) {
                if (bean.getKey() == keyValueResponse.getKey()) {
                    view.setSelected(true);
                    break;
                }
            }
        }
    }

    /**
     * A price is shown only when the rule's flag is set, formatted by
     * PriceFormatUtil.twoDecimalPlaces.
     */
    private void fillPriceLimit() {
        if (rule.isPriceLimitFlag()) {
            mEtCarSingleAmount.setText("" + PriceFormatUtil.twoDecimalPlaces(rule.getPriceLimit()));
        }
    }

    private void fillDayPriceLimit() {
        // -1 means no daily limit and leaves the field empty; fillDayPriceParam writes -1 back
        // when the field is empty or zero.
        if (rule.getDayPriceLimit() != -1) {
            mEtCarSingleDayPrice.setText(PriceFormatUtil.twoDecimalPlaces(rule.getDayPriceLimit()));
        }
    }

    private void fillShuttle() {
        // Only turns the switch on. When the rule disallows shuttles, the switch keeps its layout
        // default.
        if (rule.isAllowShuttle()) {
            mSwtCarPickUp.setChecked(true);
        }
    }


    private void fillSchedulingFee() {
        int schedulingFee = rule.getTaxiSchedulingFee();
        // -1 maps to the forbidden label. Any other value is shown as an upper limit: 15 gives
        // feeLimitText "15" and the text "上限为15元".
        if (schedulingFee == -1) {
            feeLimitText = "禁止使用";
            tvCarTips.setText(feeLimitText);
        } else {
            feeLimitText = String.valueOf(schedulingFee);
            tvCarTips.setText("上限为" + feeLimitText + "元");
        }
    }


    /**
     * Splits keyValueResponses at economyCount. With 3 economy and 5 total entries, indices 0-2 go
     * under the economy title and 3-4 under the business title, each section in its own horizontal
     * row. A section with no entries gets neither a title nor a row.
     */
    private void addCarTypeViews(List<KeyValueResponse> keyValueResponses, CarRule rule) {
        if (economyCount != 0) {
            addCategoryTitle("经济出行");
            HorizontalScrollView horizontalScrollView = (HorizontalScrollView) getLayoutInflater().inflate(R.layout.item_car_type_horizontal, null);
            for (int i = 0; i < economyCount; i++) {
                addCarTypeItem(horizontalScrollView, keyValueResponses.get(i), rule);
            }
            mLlCarUsableTypeContainer.addView(horizontalScrollView);
        }
        if (economyCount != keyValueResponses.size()) {
            addCategoryTitle("舒适商务");
            HorizontalScrollView horizontalScrollView = (HorizontalScrollView) getLayoutInflater().inflate(R.layout.item_car_type_horizontal, null);
            for (int i = economyCount; i < keyValueResponses.size(); i++) {
                addCarTypeItem(horizontalScrollView, keyValueResponses.get(i), rule);
            }
            mLlCarUsableTypeContainer.addView(horizontalScrollView);

        }
    }

    private void addCategoryTitle(String name) {
        View view = getLayoutInflater().inflate(R.layout.item_rule_car_type_title, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvCarTypeTitle);
        tvTitle.setText(name);
        mLlCarUsableTypeContainer.addView(view);
    }

    /**
     * Adds one chip to the row's inner LinearLayout. The entry is the shared taxiTypes element, so
     * the select flag set here is what fillTaxiTypeParam later reads.
     */
    private void addCarTypeItem(HorizontalScrollView parent, KeyValueResponse keyValueResponse, CarRule rule) {
        LinearLayout linearLayout = (LinearLayout) parent.findViewById(R.id.ll_car_type_horizontal);
        View inflate = getLayoutInflater().inflate(R.layout.item_create_rule_car_type, null);
        TextView tvItem = (TextView) inflate.findViewById(R.id.tv_item_text);
        tvItem.setText(keyValueResponse.getValue());
        linearLayout.addView(inflate);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvItem.getLayoutParams();
        layoutParams.rightMargin = DensityUtil.px2dip(this, getResources().getDimension(R.dimen.dimen_20));
        tvItem.setLayoutParams(layoutParams);

        // rule is null in create mode, so chips start unselected there unless forced on below.
        if (rule != null && !ListUtil.isEmpty(rule.getAllowedTaxiType())) {
            for (KeyValueResponse response : rule.getAllowedTaxiType()) {
                if (keyValueResponse.getKey() == response.getKey()) {
                    keyValueResponse.setSelect(true);
                    tvItem.setSelected(true);
                    break;
                }
            }
        }
        // The entry keyed 600 is always selected, labelled with the default suffix and given no
        // click listener. It cannot be turned off, so its key is always saved.
        if (600 == keyValueResponse.getKey()) {
            keyValueResponse.setSelect(true);
            tvItem.setSelected(true);
            tvItem.setText(keyValueResponse.getValue() + "(默认)");
        } else {
            tvItem.setOnClickListener(KeyValueClickListener.newInstance(keyValueResponse, tvItem));
        }
    }

    /**
     * Flips the model flag and the view's selected state together, keeping the saved selection in
     * line with what the chip shows.
     */
    static void onKeyValueClicked(KeyValueResponse keyValueResponse, TextView tvItem, View v) {
        if (keyValueResponse.isSelect()) {
            keyValueResponse.setSelect(false);
            tvItem.setSelected(false);
        } else {
            keyValueResponse.setSelect(true);
            tvItem.setSelected(true);
        }
    }

    /**
     * Toggles a period row's selected state on each tap without touching any model.
     */
    private View.OnClickListener toggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.isSelected()) {
                view.setSelected(false);
            } else {
                view.setSelected(true);
            }
        }
    };

    /**
     * The selected tab gets colour c002 and the other c006. The row container is cleared before
     * refilling so rows never pile up across switches.
     */
    private void switchPeriodTab(boolean isLeft) {
        if (isLeft) {
            mTvCarUsePeriodLeftTab.setSelected(true);
            mTvCarUsePeriodRightTab.setSelected(false);
            mTvCarUsePeriodLeftTab.setTextColor(getResources().getColor(R.color.c002));
            mTvCarUsePeriodRightTab.setTextColor(getResources().getColor(R.color.c006));
            mLlCarUsablePeriodChbContainer.removeAllViews();
            addWeekdayOptions();
        } else {
            mTvCarUsePeriodLeftTab.setSelected(false);
            mTvCarUsePeriodRightTab.setSelected(true);
            mTvCarUsePeriodLeftTab.setTextColor(getResources().getColor(R.color.c006));
            mTvCarUsePeriodRightTab.setTextColor(getResources().getColor(R.color.c002));
            mLlCarUsablePeriodChbContainer.removeAllViews();
            addWeekendOptions();
        }
    }

    /**
     * Each row starts at 20:00 and ends at next-day 08:00. The end field's Boolean tag true marks
     * the next-day value for the picker, while the start field keeps a null tag. The row's keyed
     * tags keep its checkbox and both time fields reachable from the row view.
     */
    private void addWeekdayOption(RuleConstants.DayType dayType) {
        View view = getLayoutInflater().inflate(R.layout.item_create_rule_checkbox_option_car_usable_period, null);
        ImageView ivChb = (ImageView) view.findViewById(R.id.view_checkbox);
        TextView tvName = (TextView) view.findViewById(R.id.tv_item_name);
        TextView tvStartTime = (TextView) view.findViewById(R.id.tv_car_usable_period_start);
        TextView tvEndTime = (TextView) view.findViewById(R.id.tv_car_usable_period_end);

        ivChb.setTag(dayType);
        tvName.setText(dayType.getLabel());
        tvStartTime.setText("20:00");
        tvStartTime.setOnClickListener(timePickerListener);
        tvEndTime.setText("次08:00");
        tvEndTime.setOnClickListener(timePickerListener);
        tvEndTime.setTag(true);
        view.setOnClickListener(toggleListener);

        view.setTag(R.id.view_checkbox, ivChb);
        view.setTag(R.id.tv_car_usable_period_start, tvStartTime);
        view.setTag(R.id.tv_car_usable_period_end, tvEndTime);
        mLlCarUsablePeriodChbContainer.addView(view);
    }

    /**
     * Builds the same row as addWeekdayOption, keyed by a Weekday instead of a DayType.
     */
    private void addWeekendOption(RuleConstants.Weekday weekday) {
        View view = getLayoutInflater().inflate(R.layout.item_create_rule_checkbox_option_car_usable_period, null);
        ImageView ivChb = (ImageView) view.findViewById(R.id.view_checkbox);
        TextView tvName = (TextView) view.findViewById(R.id.tv_item_name);
        TextView tvStartTime = (TextView) view.findViewById(R.id.tv_car_usable_period_start);
        TextView tvEndTime = (TextView) view.findViewById(R.id.tv_car_usable_period_end);
        ivChb.setTag(weekday);
        tvName.setText(weekday.getLabel());
        tvStartTime.setText("20:00");
        tvStartTime.setOnClickListener(timePickerListener);
        tvEndTime.setText("次08:00");
        tvEndTime.setOnClickListener(timePickerListener);
        tvEndTime.setTag(true);
        view.setOnClickListener(toggleListener);

        view.setTag(R.id.view_checkbox, ivChb);
        view.setTag(R.id.tv_car_usable_period_start, tvStartTime);
        view.setTag(R.id.tv_car_usable_period_end, tvEndTime);
        mLlCarUsablePeriodChbContainer.addView(view);
    }

    private void addWeekdayOptions() {
        for (RuleConstants.DayType dayType : RuleConstants.DayType.values()) {
            addWeekdayOption(dayType);
        }
    }

    private void addWeekendOptions() {
        for (RuleConstants.Weekday weekday : RuleConstants.Weekday.values()) {
            addWeekendOption(weekday);
        }
    }


    @Override
    @OnClick({R.id.ll_car_tips, R.id.tvAddDuration})
    public void onClick(View v) {
        super.onClick(v);
        if (!isRealClick) return;

        switch (v.getId()) {
            case R.id.ll_car_tips:
                // Request code 555 returns the new fee text, which is read in onActivityResult.
                startActivityForResult(CarTIpsActivity.newIntent(this, feeLimitText), 555);
                break;
            // The action-bar save title reaches this handler through setRightClickHander(this) in
            // initView.
            case R.id.actionbar_right:
                submitRule();
                break;
            case R.id.tvAddDuration:
                // Request code 530 returns time ranges that are appended to the take-off list.
                startActivityForResult(EditTimeRangeActivity.createIntent(this, ProductType.CAR, true,null),530);
                break;
            default:
                break;

        }

    }

    private void submitRule() {
        CarRuleParam param = buildRuleParam();
        if (param == null) return;
        // Rejects a daily limit below the single-trip limit when both are set: single 50 with
        // daily 30 shows a toast and stops. fillDayPriceParam has already parsed the same trimmed
        // text, so this parse succeeds. A daily "0" is compared as 0 here even though it is saved
        // as -1.
        if (param.isPriceLimitFlag() && !StringUtil.isEmpty(mEtCarSingleDayPrice.getText().toString().trim())) {
            if (Double.valueOf(mEtCarSingleDayPrice.getText().toString().trim()) < param.getPriceLimit()) {
                ToastUtil.show(this, "单日价格限制不得低于单程价格限制");
                return;
            }
        }
        // Locks save and the location picker while the request runs. The onFinish of createRule
        // and modifyRule undoes these steps.
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setRefreshing(true);
        textViewRightTitle.setEnabled(false);
        mTvCarGetOnPosition.setEnabled(false);
        mLlCarUsablePeriodPanel.requestDisallowInterceptTouchEvent(false);
        // Edit mode sends the rule's id; rule is non-null there because onCreate read it.
        if (operateType == EditMode.CREATE) {
            createRule(param);
        } else {
            modifyRule(rule.getId(), param);
        }
    }

    /**
     * Returns null when the name is empty after trimming, car types are not loaded, or a price
     * cannot be parsed. The caller treats null as "stop, a toast was shown".
     */
    private CarRuleParam buildRuleParam() {
        CarRuleParam param = new CarRuleParam();
        String nameStr = mEtRuleName.getText().toString().trim();
        if (StringUtil.isEmpty(nameStr)) {
            ToastUtil.show(CarRuleEditActivity.this, "请输入规则名称");
            return null;
        } else {
            param.setName(nameStr);
        }
        // The forbidden label becomes -1, and any other text is parsed as a whole number, so the
        // tips screen has to return integer text.
        param.setTaxiSchedulingFee("禁止使用".endsWith(feeLimitText) ? -1 : Integer.parseInt(feeLimitText));
        fillDepartureParam(param);
        // The name and fee are already set, but returning null discards the param, so nothing is
        // sent until the car types have loaded.
        if (taxiTypes == null) {
            ToastUtil.show(CarRuleEditActivity.this, "联网失败");
            return null;
        }
        fillTaxiTypeParam(param);
        // Short-circuits: a bad single-trip price stops the save before the daily price is parsed,
        // and each failure has already shown its own toast.
        if (!fillPriceLimitParam(param) || !fillDayPriceParam(param)) {
            return null;
        }
        fillTimeRangeParam(param);
        fillSwitchParams(param);
        param.setAllowShuttle(mSwtCarPickUp.isChecked());
        return param;
    }

    private void fillSwitchParams(CarRuleParam param){
        param.setAllowCalledForOther(scAllowCalledOther.isChecked());
        param.setAllowSameCity(scAllowSameCity.isChecked());
    }

    private void fillTimeRangeParam(CarRuleParam param) {
        // limitTime stays false unless the adapter holds at least one range; the adapter's list is
        // passed as the range list.
        param.setLimitTime(false);
        if (!(takeOffAdapter == null || takeOffAdapter.getData() == null || takeOffAdapter.getData().size() <= 0)) {
            param.setLimitTime(true);
            param.setTimeRangeList(takeOffAdapter.getData());
        }
    }


    private void fillDepartureParam(CarRuleParam param) {
        // An empty list means no departure limit. Otherwise only the location ids are sent, in
        // list order.
        if (departureAdapter == null || departureAdapter.getData().size() == 0) {
            param.setLimitDeparture(false);
        } else {
            param.setLimitDeparture(true);
            ArrayList<Integer> departureList = new ArrayList<>();
            for (CarUsableLocation usableLocation : departureAdapter.getData()) {
                departureList.add(usableLocation.getId());
            }
            param.setDepartureLocationId(departureList);
        }
    }

    private void fillTaxiTypeParam(CarRuleParam param) {
        // The type limit is always on. With only the forced default chip selected, the list holds
        // just that key.
        param.setLimitTaxiType(true);
        ArrayList<Integer> integers = new ArrayList<>();
        for (int i = 0; i < taxiTypes.size(); i++) {
            KeyValueResponse keyValueResponse = taxiTypes.get(i);
            if (keyValueResponse.isSelect()) {
                integers.add(taxiTypes.get(i).getKey());
            }
        }
        param.setAllowedTaxiType(integers);
    }

    private boolean fillPriceLimitParam(CarRuleParam param) {
        // An empty field turns the limit off. Otherwise the trimmed text must parse as a double;
        // if it does not, a toast is shown and false stops the save.
        if (StringUtil.isEmpty(mEtCarSingleAmount.getText().toString())) {
            param.setPriceLimitFlag(false);
        } else {
            param.setPriceLimitFlag(true);
            double priceLimit = 0;
            try {
                priceLimit = Double.valueOf(mEtCarSingleAmount.getText().toString().trim());
                param.setPriceLimit(priceLimit);
            } catch (Exception e) {
                ToastUtil.show(this,"输入的单笔最高用车金额有误");
                return false;
            }
        }
        return true;
    }

    private boolean fillDayPriceParam(CarRuleParam param) {
        if (StringUtil.isEmpty(mEtCarSingleDayPrice.getText().toString())) {
            // An empty field and a value of 0 are both saved as -1, the no-limit value: "0" gives
            // -1 and "120.5" gives 120.5.
            param.setDayPriceLimit(-1);
        } else {
            try{
                double dayPrice = Double.valueOf(mEtCarSingleDayPrice.getText().toString().trim());
                param.setDayPriceLimit(dayPrice==0 ? -1 :dayPrice);
            }catch (Exception e){
                ToastUtil.show(this,"输入的单笔最高用车金额有误");
                return false;
            }
        }
        return true;
    }

    private void initPickerOptions() {
        // Each hour and minute label is its own index ("0" at 0, "23" at 23), so the picker can
        // use a parsed hour or minute directly as a selection index.
        sameDayOptions.add("当天");
        dayOptions.add("当天");
        dayOptions.add("次日");
        for (int i = 0; i < 24; i++) {
            hourOptions.add(i + "");
        }
        for (int j = 0; j < 60; j++) {
            minuteOptions.add(j + "");
        }
    }

    /**
     * Opens a three-column picker seeded from the view's current text. On selection it writes back
     * text like "次08:05" and stores the next-day flag as an end field's Boolean tag; a start field
     * keeps its null tag.
     */
    private View.OnClickListener timePickerListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            final TextView textView = (TextView) view;

            final OptionsPickerView.Builder pvTime = new OptionsPickerView.Builder(CarRuleEditActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {//返回的分别是三个级别的选中位置

                    // Builds text such as "次08:05" from positions (1, 8, 5): the next-day marker,
                    // then the hour and minute, each padded to two digits.
                    StringBuilder sb = new StringBuilder();
                    // Position 1 exists only in dayOptions, so only end fields can be marked next
                    // day.
                    if (options1 == 1) {
                        sb.append("次");
                        textView.setTag(true);
                    } else if (textView.getTag() != null) {
                        textView.setTag(false);
                    }
                    String hourStr = hourOptions.get(options2);
                    if (hourStr.length() == 1) {
                        sb.append("0");
                    }
                    sb.append(hourStr);
                    sb.append(":");
                    String minuteStr = minuteOptions.get(options3);
                    if (minuteStr.length() == 1) {
                        sb.append("0");
                    }
                    sb.append(minuteStr);
                    textView.setText(sb.toString());
                }
            }).isCenterLabel(false)
                    .setTitleSize(16)
                    .setOutSideCancelable(true)
                    .setCancelColor(getResources().getColor(R.color.c005))
                    .setSubmitColor(getResources().getColor(R.color.c002))
                    .setLabels("", "点", "分");

            OptionsPickerView pvTime1;
            String timeText = textView.getText().toString();

            // Splitting "次08:05" gives "次08" and "05", so the minute parses to 5 and the hour
            // still carries the marker, which is handled below.
            String[] strings = timeText.split(":");
            String hour = strings[0];
            int minute = Integer.valueOf(strings[1]);
            Object nextDayTag = textView.getTag();
            // A null tag marks a start field, so only the same-day column is offered.
            if (nextDayTag == null) {
                // Selection starts at day index 0 with the hour and minute used as indices, so
                // "20:00" selects (0, 20, 0).
                pvTime1 = pvTime.setSelectOptions(0, Integer.valueOf(hour), minute).build();
                pvTime1.setNPicker(sameDayOptions, hourOptions, minuteOptions);
            } else {
                boolean isNextDay = (boolean) nextDayTag;
                if (!isNextDay) {
                    pvTime1 = pvTime.setSelectOptions(0, Integer.valueOf(hour), minute).build();
                    pvTime1.setNPicker(dayOptions, hourOptions, minuteOptions);
                } else {
                    // the hour text starts with the next-day marker, so skip its first character
                    pvTime1 = pvTime.setSelectOptions(1, Integer.valueOf(hour.substring(1, hour.length())), minute).build();
                    pvTime1.setNPicker(dayOptions, hourOptions, minuteOptions);
                }
            }
            pvTime1.show();
        }
    };
    private CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                default:
                    break;
            }
        }
    };

    /**
     * On success, merges economy then business types into taxiTypes, records economyCount, builds
     * the chips (filled from the rule in edit mode) and shows the form. A response with both lists
     * null is treated as a failure.
     */
    private void loadCarTypes() {
        requestCarTypes(new ApiRequestListener<CarTypeResponse>() {
            @Override
            public void onSuccess(CarTypeResponse response) {
                if (response.getEconomyList() == null && response.getBusinessList() == null) {
                    onFailure(-1, "联网失败", "");
                    return;
                }
                // Pull-to-refresh is switched off once the types have loaded.
                swipeRefreshLayout.setEnabled(false);
                taxiTypes = new ArrayList<>();
                if (!ListUtil.isEmpty(response.getEconomyList())) {
                    taxiTypes.addAll(response.getEconomyList());
                    // For example, 3 economy and 2 business types give a taxiTypes of 5 with
                    // economyCount 3.
                    economyCount = response.getEconomyList().size();
                } else {
                    economyCount = 0;
                }
                if (!ListUtil.isEmpty(response.getBusinessList())) {
                    taxiTypes.addAll(response.getBusinessList());
                }
                if (operateType == EditMode.EDIT) {
                    fillRuleData();
                } else {
                    initCarTypes();
                }
                mNestedScrollView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(long code, String errorMsg, @Nullable String data) {
                // In edit mode the form stays hidden because it cannot be filled without types,
                // and only the error is shown. Create mode shows the empty form and turns refresh
                // off.
                if (operateType == EditMode.EDIT) {
                    ToastUtil.show(CarRuleEditActivity.this, errorMsg);
                } else {
                    mNestedScrollView.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                // Runs after success or failure and ends the refresh indicator that initData
                // started.
                CarRuleEditActivity.this.stopRefreshing();
            }
        });
    }

    private void requestCarTypes(ApiRequestListener<CarTypeResponse> listener) {
        ApiRequestFactory.getCarTypes(this, listener);
    }

    private void createRule(CarRuleParam param) {
        // On success the caller gets RESULT_OK and the screen closes. On failure the error is
        // shown and the form stays open for another try.
        ApiRequestFactory.createCarRule(this, param, new ApiRequestListener<Object>() {
            @Override
            public void onSuccess(Object response) {
                ToastUtil.show(CarRuleEditActivity.this, "规则创建成功");
                CarRuleEditActivity.this.setResult(RESULT_OK);
                CarRuleEditActivity.this.finish();
            }

            @Override
            public void onFailure(long code, String errorMsg, @Nullable String data) {
                ToastUtil.show(CarRuleEditActivity.this, errorMsg);
            }

            @Override
            public void onFinish() {
                // Reverses the lock that submitRule applied.
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(false);
                textViewRightTitle.setEnabled(true);
                mTvCarGetOnPosition.setEnabled(true);
                mLlCarUsablePeriodPanel.requestDisallowInterceptTouchEvent(true);
            }
        });
    }

    /**
     * Follows the same flow as createRule, but the param carries the edited rule's id and the
     * success toast reports a change.
     */
    private void modifyRule(int ruleId, CarRuleParam param) {
        param.setId(ruleId);
        ApiRequestFactory.modifyCarRule(this, param, new ApiRequestListener<Object>() {
            @Override
            public void onSuccess(Object response) {
                ToastUtil.show(CarRuleEditActivity.this, "规则修改成功");
                CarRuleEditActivity.this.setResult(RESULT_OK);
                CarRuleEditActivity.this.finish();
            }

            @Override
            public void onFailure(long code, String errorMsg, @Nullable String data) {
                ToastUtil.show(CarRuleEditActivity.this, errorMsg);
            }

            @Override
            public void onFinish() {
                CarRuleEditActivity.this.swipeRefreshLayout.setRefreshing(false);
                CarRuleEditActivity.this.swipeRefreshLayout.setEnabled(false);
                CarRuleEditActivity.this.textViewRightTitle.setEnabled(true);
                CarRuleEditActivity.this.mTvCarGetOnPosition.setEnabled(true);
                CarRuleEditActivity.this.mLlCarUsablePeriodPanel.requestDisallowInterceptTouchEvent(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen changes nothing; data is read only on RESULT_OK.
        if (resultCode==RESULT_OK) {
            switch (requestCode) {
                // The location picker's list replaces the current one, and an empty list shows the
                // hint.
                case 101:
                    ArrayList<CarUsableLocation> locations = data.getParcelableArrayListExtra("extra_key_location");
                    departureAdapter.setNewData(locations);
                    if (!ListUtil.isEmpty(locations)) {
                        mTvCarGetOnPositionTips.setVisibility(View.GONE);
                    } else {
                        mTvCarGetOnPositionTips.setVisibility(View.VISIBLE);
                    }
                    break;
                case 530:
                    // Empty or missing ranges are ignored, so the existing rows stay.
                    ArrayList<CarUsableTimeRange> ranges = data.getParcelableArrayListExtra("RESULT_KEY_TIME_LIST");
                    if (!ListUtil.isEmpty(ranges))
                        addTakeOffRanges(ranges);
                    break;
                case 555:
                    // The fee text is stored as returned and shown in the same format
                    // fillSchedulingFee uses.
                    feeLimitText = data.getStringExtra("RESULT_KEY_TIPS");
                    tvCarTips.setText("禁止使用".equals(feeLimitText) ? feeLimitText : "上限为" + feeLimitText + "元");
                    break;
                default:
                    break;

            }
        }
    }
}
