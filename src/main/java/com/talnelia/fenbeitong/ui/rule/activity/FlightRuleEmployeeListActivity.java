/*
 * Opens the list of employees under a flight rule. createIntent puts the employee count and the
 * rule id into the intent; initFragment reads the rule id back, gives it to a new
 * FlightRuleEmployeeListFragment and places that fragment in the container view.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.content.Context;
import android.content.Intent;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.rule.fragment.FlightRuleEmployeeListFragment;

public class FlightRuleEmployeeListActivity extends RuleEmployeeListActivity {

    private String ruleId;

    public static Intent createIntent(Context context, int appliedEmployeeCount, String ruleId) {
        Intent intent = new Intent(context, FlightRuleEmployeeListActivity.class);
        intent.putExtra("extra_key_applied_employee_count", appliedEmployeeCount);
        intent.putExtra("extra_key_rule_id", ruleId);
        return intent;
    }

    @Override
    protected void initFragment() {
        ruleId = getIntent().getStringExtra("extra_key_rule_id");
        // The rule id is set before the transaction commits, so the fragment already has it when
        // it is attached.
        fragment = new FlightRuleEmployeeListFragment();
        ((FlightRuleEmployeeListFragment) fragment).setRuleId(ruleId);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
