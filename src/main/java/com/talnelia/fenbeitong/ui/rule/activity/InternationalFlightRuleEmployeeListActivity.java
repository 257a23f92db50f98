/*
 * Builds the launch intent for an international-flight rule's employee list. In initFragment it
 * creates the matching list fragment, hands it the rule id from the intent and installs it in the
 * container.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.content.Context;
import android.content.Intent;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.rule.fragment.InternationalFlightRuleEmployeeListFragment;

public class InternationalFlightRuleEmployeeListActivity extends RuleEmployeeListActivity {

    private String ruleId;

    public static Intent newIntent(Context context, int appliedEmployeeCount, String ruleId) {
        Intent intent = new Intent(context, InternationalFlightRuleEmployeeListActivity.class);
        // This class reads back only the rule id; the count extra is not read in this file.
        intent.putExtra("extra_key_applied_employee_count", appliedEmployeeCount);
        intent.putExtra("extra_key_rule_id", ruleId);
        return intent;
    }

    @Override
    protected void initFragment() {
        ruleId = getIntent().getStringExtra("extra_key_rule_id");
        fragment = new InternationalFlightRuleEmployeeListFragment();
        ((InternationalFlightRuleEmployeeListFragment) fragment).setRuleId(ruleId);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
