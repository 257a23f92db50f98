/*
 * Lets the user create a new takeaway rule or edit an existing one, with a name, a set of delivery
 * locations and a list of time-range groups, and then sends the rule to the server. createIntent
 * packs the mode and, in edit mode only, the rule. onCreate reads them back, sets up the two lists
 * and their adapters, and then fills them. Three child screens return results under request codes
 * 101 (locations), 102 (edit one group) and 103 (add a group), and onActivityResult merges each
 * result into locationList or timeRangeList. Saving checks the name, builds a TakeawayRuleParam
 * and calls the create or the update API depending on the mode.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.talnelia.fenbeitong.app.Constants.EditMode;
import com.talnelia.fenbeitong.app.Constants.ProductType;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.rule.adapter.TakeawayLocationAdapter;
import com.talnelia.fenbeitong.ui.rule.adapter.TakeawayRangeAdapter;
import com.talnelia.fenbeitong.ui.rule.model.CarUsableTimeRange;
import com.talnelia.fenbeitong.ui.rule.model.TakeawayRule;
import com.talnelia.fenbeitong.ui.rule.model.TakeawayRule.TakeawayLocationListBean;
import com.talnelia.fenbeitong.ui.rule.model.TakeawayRule.TimeRangeListBean;
import com.talnelia.fenbeitong.ui.rule.model.TakeawayRuleParam;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class EditTakeAwayRuleActivity extends RuleBaseRefreshActivity {

    /**
     * The mode decides whether rule is read from the intent, whether the rule id is sent, and
     * whether the update or the create API is called.
     */
    private EditMode operateType;

    /**
     * Set only in EDIT mode; in create mode it stays null and is never read.
     */
    private TakeawayRule rule;
    private List<TakeawayLocationListBean> locationList;
    private List<TimeRangeListBean> timeRangeList; // 时间段列表

    private TakeawayLocationAdapter locationAdapter;

    private TakeawayRangeAdapter periodAdapter;
    /**
     * Stays -1 until a period row is tapped; the 102 result replaces the group at this index only
     * when it is not -1.
     */
    private int selectedPeriodIndex = -1; //选中集合的下标

    @Bind(R.id.et_rule_name)
    EditText etRuleName;
    @Bind(R.id.tv_takeaway_get_on_position)
    TextView tvTakeawayGetOnPosition;
    @Bind(R.id.tv_takeaway_get_position_tips)
    TextView tvTakeawayGetPositionTips;
    @Bind(R.id.rvTakeawayLocation)
    RecyclerView rvTakeawayLocation;
    @Bind(R.id.tvAddDuration)
    TextView tvAddDuration;
    @Bind(R.id.tvTakeOffHint)
    TextView tvTakeOffHint;
    @Bind(R.id.rvTakeOffPeriod)
    RecyclerView rvTakeOffPeriod;

    /**
     * The rule extra is written only for EDIT, so in create mode takeawayRule may be null and is
     * ignored.
     */
    public static Intent createIntent(Context context, EditMode editMode, TakeawayRule
            takeawayRule) {
        Intent intent = new Intent(context, EditTakeAwayRuleActivity.class);
        intent.putExtra("extra_key_operate_type", editMode);
        if (editMode == EditMode.EDIT)
            intent.putExtra("extra_key_rule", takeawayRule);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takeaway_rule_edit);
        ButterKnife.bind(this);
        loadArguments();
        initViews();
        initData();
    }

    private void loadArguments() {
        // EDIT mode requires the rule extra, because it is dereferenced immediately below.
        operateType = (EditMode) getIntent().getSerializableExtra("extra_key_operate_type");
        if (operateType == EditMode.EDIT) {
            rule = getIntent().getParcelableExtra("extra_key_rule");
            locationList = rule.getTakeawayLocationList();
            timeRangeList = rule.getTimeRangeList();
        } else {
            locationList = new ArrayList<>();
            timeRangeList = new ArrayList<>();
        }
    }

    /*
     * 初始化标题栏及列表
     */
    private void initViews() {

        initActionBar("外卖规则", "保存");
        setRightClickHander(this);

        initSwipeRefresh(0);
        if (operateType == EditMode.EDIT) {
            // In edit mode the keyboard stays hidden on entry and the name field is prefilled from
            // the rule.
            getWindow().setSoftInputMode
                    (WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            etRuleName.setText(rule.getName());
            locationList = rule.getTakeawayLocationList();
            timeRangeList = rule.getTimeRangeList();
            // An edited rule that has no time ranges starts out with the single default all-week
            // group, the same one a new rule gets.
            if (ListUtil.isEmpty(timeRangeList)) {
                timeRangeList = new ArrayList<>();
                timeRangeList.add(createDefaultTimeRange());
            }
        } else {
            timeRangeList = new ArrayList<>();
            timeRangeList.add(createDefaultTimeRange());
        }
        rvTakeawayLocation.setLayoutManager(new LinearLayoutManager(this));
        locationAdapter = new TakeawayLocationAdapter(null);
        rvTakeawayLocation.setAdapter(locationAdapter);
        // Tapping a location's delete icon removes that row; whatever was tapped, the empty-list
        // tip is then shown or hidden to match the remaining rows.
        rvTakeawayLocation.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ivDelete) {
                    adapter.remove(position);
                }
                if (ListUtil.isEmpty(adapter.getData())) {
                    tvTakeawayGetPositionTips.setVisibility(View.VISIBLE);
                } else {
                    tvTakeawayGetPositionTips.setVisibility(View.GONE);
                }
            }
        });
        periodAdapter = new TakeawayRangeAdapter(null);
        rvTakeOffPeriod.setLayoutManager(new LinearLayoutManager(this));
        rvTakeOffPeriod.setAdapter(periodAdapter);
        // Opens the range editor for the tapped group, passing the ranges of all other groups, and
        // remembers the position so the 102 result can put the edited group back in the same
        // place.
        periodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedPeriodIndex = position;
                TimeRangeListBean t = (TimeRangeListBean) adapter.getData().get(position);
                Intent myIntent = TakeAwayTimeRangeLimitActivity.newIntent(EditTakeAwayRuleActivity.this,
                        t,collectOtherTimeRanges(position));
                startActivityForResult(myIntent, 102);
            }
        });
        rvTakeOffPeriod.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click removes the row. The hint is shown again only when the list is
                // empty or just the default group remains: deleting the custom group from [default
                // with canDelete 2, custom with canDelete 1] leaves one default group, so the hint
                // appears.
                adapter.remove(position);
                if (adapter.getData().size() <= 0 || (adapter.getData().size() == 1 && ((TimeRangeListBean) adapter
                        .getData().get(0)).getCanDelete() == 2)) {
                    updateTakeOffHint(false, adapter.getData());
                }
            }
        });
    }

    /**
     * Builds the default group: seven ranges with dayType 1 to 7, each from 00:00 to 00:00 and
     * marked overnight, with canDelete 2 and all three limits set to -1. canDelete 2 is what
     * refreshPeriodHint and the delete handler use to recognise this group.
     */
    private TimeRangeListBean createDefaultTimeRange() {
        TimeRangeListBean t = new TimeRangeListBean();
        t.setAccumulativeLimitPrice(-1);
        t.setCanDelete(2);
        t.setFrequencyLimitPrice(-1);
        t.setOrderLimitNum(-1);
        List<CarUsableTimeRange> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            CarUsableTimeRange r = new CarUsableTimeRange();
            r.setBeginTime("00:00");
            r.setEndTime("00:00");
            r.setDayType(i + 1);
            r.setIsOvernight(true);
            list.add(r);
        }
        t.setRangeList(list);
        return t;
    }

    /**
     * Passing true hides the hint. Either way, the given list becomes the adapter's data.
     */
    private void updateTakeOffHint(boolean channge, List<TimeRangeListBean> data) {
        tvTakeOffHint.setVisibility(channge? View.GONE : View.VISIBLE);
        periodAdapter.setNewData(data);

    }

    private void initData() {

        // Only an edited rule can have locations to show at start-up; a new rule leaves the
        // location list empty.
        if (operateType == EditMode.EDIT) {

            showLocations();

        }

        refreshPeriodHint();

    }

    private void showLocations() {
        if (!ListUtil.isEmpty(locationList)) {
            locationAdapter.setNewData(locationList);
            tvTakeawayGetPositionTips.setVisibility(View.GONE);
        } else {
            tvTakeawayGetPositionTips.setVisibility(View.VISIBLE);
        }
    }

    private void refreshPeriodHint() {
        List<TimeRangeListBean> data = timeRangeList;
        // The hint is hidden only when there is a real group. The list [default] has size 1 and
        // canDelete 2, so it goes to the false branch and the hint shows. The list [default,
        // custom] has size 2, so the hint is hidden.
        if (!ListUtil.isEmpty(data) && (data.size() != 1 || data.get(0).getCanDelete() != 2)) {
            updateTakeOffHint(true, data);
        } else {
            updateTakeOffHint(false, data);
        }
    }

    @OnClick({R.id.actionbar_right, R.id.tv_takeaway_get_on_position, R.id.tvAddDuration})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Stops unless isRealClick, a flag read after super.onClick has run, is true.
        if (!isRealClick)
            return;
        switch (view.getId()) {
            case R.id.actionbar_right:
                submitRule();
                break;
            case R.id.tv_takeaway_get_on_position:
                // Passes the ids of the locations already chosen to the picker; when nothing is
                // chosen yet, an empty list is sent.
                ArrayList<String> ids = new ArrayList<>();
                if (!ListUtil.isEmpty(locationList)) {
                    for (TakeawayLocationListBean t : locationList) {
                        ids.add(t.getId());
                    }
                }
                startActivityForResult(CarLocationSelectionActivity.newTakeAwayLocationIntent(this,
                        ids, ProductType.TAKEAWAY), 101);
                break;
            case R.id.tvAddDuration:
                // Sends every range from every group as the old list, together with a null second
                // list.
                ArrayList<CarUsableTimeRange> list = collectTimeRanges();
                startActivityForResult(EditTimeRangeActivity.createIntentWithOldList(this,ProductType.TAKEAWAY, true, (ArrayList)
                        null, list), 103);
                break;
        }
    }

    /**
     * 获取所有时间段 数据
     */
    private ArrayList<CarUsableTimeRange> collectTimeRanges(){
        // Flattens the range lists of all groups in adapter order. For example, groups holding 7
        // and 2 ranges yield 9 entries.
        ArrayList<CarUsableTimeRange> list = new ArrayList<>();
        for(int i = 0;i<periodAdapter.getData().size();i++){
            TimeRangeListBean t = periodAdapter.getData().get(i);
            for (CarUsableTimeRange c : t.getRangeList()){
                list.add(c);
            }
        }
        return list;
    }

    /**
     * Same as collectTimeRanges but skips the group at position. With 3 groups and position 1, the
     * result holds the ranges of groups 0 and 2.
     */
    private ArrayList<CarUsableTimeRange> collectOtherTimeRanges(int position){
        ArrayList<CarUsableTimeRange> list = new ArrayList<>();
        for(int i = 0;i<periodAdapter.getData().size();i++){
            if (i!=position){
                TimeRangeListBean t = periodAdapter.getData().get(i);
                for (CarUsableTimeRange c : t.getRangeList()){
                    list.add(c);
                }
            }
        }
        return list;
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens leave both lists unchanged.
        if(resultCode == RESULT_OK){
            switch (requestCode) {
                case 101:
                    // The returned selection replaces the current one rather than being appended
                    // to it. The existing list is emptied and reused, or a new one is created when
                    // it was null or empty.
                    if (!ListUtil.isEmpty(locationList)) {
                        locationList.clear();
                    } else {
                        locationList = new ArrayList<>();
                    }
                    ArrayList<TakeawayLocationListBean> locationListBeen = data.getParcelableArrayListExtra("extra_key_location");
                    locationList.addAll(locationListBeen);
                    locationAdapter.setNewData(locationList);
                    if (!ListUtil.isEmpty(locationListBeen)) {
                        tvTakeawayGetPositionTips.setVisibility(View.GONE);
                    } else {
                        tvTakeawayGetPositionTips.setVisibility(View.VISIBLE);
                    }
                    break;
                case 102:
                    TimeRangeListBean editedRange = data.getParcelableExtra("EXTRA_LEY_TIME_RANGE_EDIT_RESULT");
                    // When the editor reports the default setting, the whole list collapses to the
                    // single returned group. Otherwise only the group at selectedPeriodIndex is
                    // swapped out, in place.
                    if (data.getBooleanExtra("EXTRA_LEY_TIME_RANGE_EDIT_SETTING_DEFAULT", false)) {
                        timeRangeList.clear();
                        timeRangeList.add(editedRange);
                    } else {
                        if (selectedPeriodIndex != -1) {
                            timeRangeList.remove(selectedPeriodIndex);
                            timeRangeList.add(selectedPeriodIndex, editedRange);
                        }
                    }
                    periodAdapter.notifyDataSetChanged();
                    // Recomputes the hint from the updated list and hands that list to the adapter
                    // again.
                    refreshPeriodHint();
                    break;
                case 103:
                    ArrayList<CarUsableTimeRange> list = data.getParcelableArrayListExtra("RESULT_KEY_TIME_LIST");
                    // A newly added group can be deleted (canDelete 1), starts with all three
                    // limits at -1 and is appended after the existing groups.
                    TimeRangeListBean bean = new TimeRangeListBean();
                    bean.setOrderLimitNum(-1);
                    bean.setFrequencyLimitPrice(-1);
                    bean.setAccumulativeLimitPrice(-1);
                    bean.setCanDelete(1);
                    bean.setRangeList(list);
                    timeRangeList.add(bean);
                    periodAdapter.notifyDataSetChanged();
                    refreshPeriodHint();
                    break;
            }
        }
    }


    /**
     * A pull-to-refresh only redraws the locations and the period hint from the in-memory lists;
     * no request is sent.
     */
    @Override
    public void loadData() {
        initData();
    }

    /**
     * 提交规则
     */
    private void submitRule() {
        TakeawayRuleParam param = new TakeawayRuleParam();

        // The emptiness check uses the untrimmed text, while the name that is sent is trimmed.
        if (StringUtil.isEmpty(etRuleName.getText().toString())) {
            ToastUtil.show(this, "请输入规则名称");
            return;
        }
        param.setName(etRuleName.getText().toString().trim());

        ArrayList<String> lids = new ArrayList<>();
        if (!ListUtil.isEmpty(locationList)) {
            for (TakeawayLocationListBean t : locationList) {
                lids.add(t.getId());
            }
        }
        param.setTakeawayLocationIds(lids);

        // When there are no groups, the time-range list is left unset in the request instead of
        // being sent empty.
        if (!ListUtil.isEmpty(timeRangeList)) {
            param.setTimeRangeList(timeRangeList);
        }
        // The refresh layout serves as the progress indicator while the request runs; onFinish
        // turns it off and disables it again.
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setRefreshing(true);
        // EDIT mode sends the existing rule's id so the server updates that rule; otherwise a new
        // rule is created.
        if (operateType == EditMode.EDIT) {
            param.setId(rule.getId());
            updateRule(param);
        } else {
            createRule(param);
        }
    }

    private void createRule(TakeawayRuleParam param) {
        ApiRequestFactory.createTakeawayRule(EditTakeAwayRuleActivity.this, param, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                ToastUtil.show(EditTakeAwayRuleActivity.this, "规则创建成功");
                // RESULT_OK tells the starting screen that a rule was saved before this screen
                // closes.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(long taskId, String error,@Nullable String code) {
                // On failure the server's error text is shown and the screen stays open with all
                // input kept, so saving can be tried again.
                ToastUtil.show(EditTakeAwayRuleActivity.this, error);
            }

            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(false);
            }
        });
    }

    private void updateRule(TakeawayRuleParam param) {
        ApiRequestFactory.updatesTakeawayRule(EditTakeAwayRuleActivity.this, param, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                ToastUtil.show(EditTakeAwayRuleActivity.this, "规则修改成功");
                // Same result handling as createRule: the caller gets RESULT_OK, then this screen
                // closes.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(long taskId, String error, @Nullable String code) {
                ToastUtil.show(EditTakeAwayRuleActivity.this, error);
            }

            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(false);
            }
        });
    }
}
