/*
 * Shows the employees a given purchase rule applies to, using the shared employee-list screen.
 * createIntent packs the applied employee count and the rule id. createFragment reads the id back
 * and hands it to a new PurchaseRuleEmployeeListFragment.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.content.Context;
import android.content.Intent;

import com.talnelia.fenbeitong.ui.rule.fragment.PurchaseRuleEmployeeListFragment;

/**
 * 采购规则适用员工
 */
public class PurchaseRuleEmployeeListActivity extends BaseRuleEmployeeListActivity {

    private String ruleId;

    public static Intent createIntent(Context context, int appliedEmployeeCount, String ruleId) {
        Intent i = new Intent(context, PurchaseRuleEmployeeListActivity.class);
        i.putExtra("extra_key_applied_employee_count", appliedEmployeeCount);
        i.putExtra("extra_key_rule_id", ruleId);
        return i;
    }

    @Override
    protected void createFragment() {
        ruleId = getIntent().getStringExtra("extra_key_rule_id");
        fragment = new PurchaseRuleEmployeeListFragment();
        ((PurchaseRuleEmployeeListFragment)fragment).setRuleId(ruleId);
    }
}
