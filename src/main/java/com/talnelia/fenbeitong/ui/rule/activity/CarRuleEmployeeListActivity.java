/*
 * Supplies the car-rule employee list. newIntent packs the applied count and the rule id, and
 * createFragment builds a CarRuleEmployeeListFragment with that id.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.content.Context;
import android.content.Intent;

import com.talnelia.fenbeitong.ui.rule.fragment.CarRuleEmployeeListFragment;

public class CarRuleEmployeeListActivity extends BaseRuleEmployeeListActivity {
    protected int ruleId;

    public static Intent newIntent(Context context,int appliedEmployeeCount, int ruleId) {
        Intent intent = new Intent(context, CarRuleEmployeeListActivity.class);
        intent.putExtra("extra_key_applied_employee_count", appliedEmployeeCount);
        intent.putExtra("extra_key_rule_id", ruleId);
        return intent;
    }
    @Override
    protected void createFragment() {
        // Falls back to -1 when the intent carries no rule id, and the fragment receives that
        // value as is.
        ruleId = getIntent().getIntExtra("extra_key_rule_id",-1);
        fragment = new CarRuleEmployeeListFragment();
        ((CarRuleEmployeeListFragment)fragment).setTaxiRuleId(ruleId);
    }
}
