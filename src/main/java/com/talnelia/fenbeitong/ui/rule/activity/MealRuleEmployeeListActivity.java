/*
 * Opens the employee list for one meal rule: createIntent stores the rule id and the
 * applied-employee count, and createFragment reads the id back to build a
 * MealRuleEmployeeListFragment that receives it.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.content.Context;
import android.content.Intent;

import com.talnelia.fenbeitong.ui.rule.fragment.MealRuleEmployeeListFragment;

public class MealRuleEmployeeListActivity extends BaseRuleEmployeeListActivity {
    private String ruleId;

    public static Intent createIntent(Context context, int appliedEmployeeCount, String ruleId) {
        Intent intent = new Intent(context, MealRuleEmployeeListActivity.class);
        intent.putExtra("extra_key_applied_employee_count", appliedEmployeeCount);
        intent.putExtra("extra_key_rule_id", ruleId);
        return intent;
    }

    @Override
    protected void createFragment() {
        // The fragment gets the id through setRuleId, not through arguments, so the id is set
        // right after construction.
        ruleId = getIntent().getStringExtra("extra_key_rule_id");
        fragment = new MealRuleEmployeeListFragment();
        ((MealRuleEmployeeListFragment) fragment).setRuleId(ruleId);
    }
}
