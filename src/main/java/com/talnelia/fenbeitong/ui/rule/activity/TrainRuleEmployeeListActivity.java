/*
 * Shows the employees under one train rule. It places a TrainRuleEmployeeListFragment, given the
 * rule id from the launching intent, into R.id.container of the inherited RuleEmployeeListActivity
 * screen.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.content.Context;
import android.content.Intent;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.rule.fragment.TrainRuleEmployeeListFragment;

public class TrainRuleEmployeeListActivity extends RuleEmployeeListActivity{
    private String ruleId;
    public static Intent newIntent(Context context,int appliedEmployeeCount,String ruleId){
        Intent intent = new Intent(context, TrainRuleEmployeeListActivity.class);
        intent.putExtra("extra_key_applied_employee_count", appliedEmployeeCount);
        intent.putExtra("extra_key_rule_id",ruleId);
        return intent;
    }

    @Override
    protected void initFragment() {
        ruleId=getIntent().getStringExtra("extra_key_rule_id");
        // The rule id is handed over before the commit below, so the fragment has it by the time
        // it is attached.
        fragment = new TrainRuleEmployeeListFragment();
        ((TrainRuleEmployeeListFragment)fragment).setRuleId(ruleId);
        // replace swaps out any fragment already in the container instead of stacking a second
        // one.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
