/*
 * Single-category rule picker. createIntent packs a RuleCategory and an optional rule id, and
 * onCreate reads them back to place one rule-list fragment in SELECT mode into the container. The
 * fragment receives the mode, the category and the rule id, with an empty id sent as an empty
 * string. When a launched screen returns RESULT_OK with one of the listed request codes, that same
 * fragment reloads its first page.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseListFragment;
import com.talnelia.fenbeitong.ui.rule.adapter.BaseRuleAdapter;
import com.talnelia.fenbeitong.ui.rule.fragment.CarRuleListFragment;
import com.talnelia.fenbeitong.ui.rule.fragment.FlightRuleListFragment;
import com.talnelia.fenbeitong.ui.rule.fragment.HotelRuleListFragment;
import com.talnelia.fenbeitong.ui.rule.fragment.InternationalFlightRuleListFragment;
import com.talnelia.fenbeitong.ui.rule.fragment.MealRuleListFragment;
import com.talnelia.fenbeitong.ui.rule.fragment.PurchaseRuleListFragment;
import com.talnelia.fenbeitong.ui.rule.fragment.TakeawayRuleListFragment;
import com.talnelia.fenbeitong.ui.rule.fragment.TrainRuleListFragment;
import com.talnelia.fenbeitong.view.StringUtil;

public class RuleSelectActivity extends RuleBaseActivity {
    /**
     * Kept after createFragment so onActivityResult can reload the fragment that is showing.
     */
    private BaseListFragment fragment;
    private String ruleId;
    private RuleManageActivity.RuleCategory category;

    public static Intent createIntent(Context context, RuleManageActivity.RuleCategory category,String ruleId) {
        Intent intent = new Intent(context, RuleSelectActivity.class);
        intent.putExtra("extra_key_needed_rule_category", category);
        intent.putExtra("extra_key_rule_id", ruleId);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule_select);
        ButterKnife.bind(this);
        // getExtras() returns null when the intent has no extras, and the NullPointerException is
        // caught. ruleId then stays null until createFragment replaces it with an empty string.
        try {
            ruleId = (String) getIntent().getExtras().get("extra_key_rule_id");
        } catch (NullPointerException e) {
            // 没有传入规则id
        }
        // category has no fallback, yet both the title and the choice of fragment dereference it.
        category = (RuleManageActivity.RuleCategory) getIntent().getSerializableExtra("extra_key_needed_rule_category");
        // The title wraps the category title, e.g. HOTEL gives 选择酒店规则.
        initActionBar("选择"+category.getTitle()+"规则", "");
        setRightClickHander(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.container,createFragment(category)).commit();
    }
    private Fragment createFragment(RuleManageActivity.RuleCategory category){
        Bundle bundle = new Bundle();
        bundle.putSerializable("argument_key_adapter_mode", BaseRuleAdapter.Mode.SELECT);
        bundle.putSerializable("argument_key_need_rule_category",category);
        // An id that StringUtil.isEmpty reports as empty is replaced with "" before it goes into
        // the bundle.
        if(StringUtil.isEmpty(ruleId)){
            ruleId = "";
        }
        bundle.putString("argument_key_rule_id",ruleId);
        // All eight categories have a case, so fragment is assigned for any non-null category
        // before setArguments runs.
        switch (category) {
            case INTERNATIONALFLIGHT:
                fragment=new InternationalFlightRuleListFragment();
                break;
            case FLIGHT:
                fragment=new FlightRuleListFragment();
                break;
            case HOTEL:
                fragment=new HotelRuleListFragment();
                break;
            case TRAIN:
                fragment=new TrainRuleListFragment();
                break;
            case CAR:
                fragment=new CarRuleListFragment();
                break;
            case PURCHASE:
                fragment= new PurchaseRuleListFragment();
                break;
            case MEAL:
                fragment=new MealRuleListFragment();
                break;
            case TAKEAWAY:
                fragment = new TakeawayRuleListFragment();
                break;
        }
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (!isRealClick) return;
        switch (v.getId()) {
            // The right action was given an empty label in initActionBar and does nothing here.
            case R.id.actionbar_right:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        // The listed codes reload the single fragment from its first page; any other code, such as
        // 109 or 501, falls through to default and is ignored.
        switch (requestCode) {
            case 101:
            case 102:
            case 104:
            case 105:
            case 107:
            case 108:
            case 201:
            case 202:
            case 301:
            case 302:
            case 401:
            case 402:
            case 901:
            case 902:
            case 903:
            case 904:
            case 905:
            case 906:
                fragment.loadFirstPageAndScrollToTop();
                break;
            default:
                break;
        }
    }
}
