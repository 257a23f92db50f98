/*
 * Shows the employees under one takeaway rule. It places a TakeawayRuleEmployeeListFragment, given
 * the rule id from the launching intent, into R.id.container of the inherited
 * RuleEmployeeListActivity screen.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.content.Context;
import android.content.Intent;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.rule.fragment.TakeawayRuleEmployeeListFragment;

public class TakeawayRuleEmployeeListActivity extends RuleEmployeeListActivity {
    private String ruleId;
    public static Intent newIntent(Context context, int appliedEmployeeCount, String ruleId) {
        Intent intent = new Intent(context, TakeawayRuleEmployeeListActivity.class);
        intent.putExtra("extra_key_applied_employee_count", appliedEmployeeCount);
        intent.putExtra("extra_key_rule_id",ruleId);
        return intent;
    }

    @Override
    protected void initFragment() {
        ruleId=getIntent().getStringExtra("extra_key_rule_id");
        // setRuleId runs before the transaction is committed, so the id is set before the fragment
        // is attached.
        fragment = new TakeawayRuleEmployeeListFragment();
        ((TakeawayRuleEmployeeListFragment)fragment).setRuleId(ruleId);
        // replace rather than add, so running initFragment again swaps out whatever fragment the
        // container already holds.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
