/*
 * Hotel version of the rule employee list: createIntent carries the employee count and the rule
 * id, and initFragment hands that id to a new HotelRuleEmployeeListFragment before showing it in
 * the container.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.content.Context;
import android.content.Intent;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.rule.fragment.HotelRuleEmployeeListFragment;

public class HotelRuleEmployeeListActivity extends RuleEmployeeListActivity {

    private String ruleId;

    public static Intent createIntent(Context context, int empCount, String ruleId) {
        Intent intent = new Intent(context, HotelRuleEmployeeListActivity.class);
        intent.putExtra("extra_key_applied_employee_count", empCount);
        intent.putExtra("extra_key_rule_id", ruleId);
        return intent;
    }



    @Override
    protected void initFragment() {
        ruleId = getIntent().getStringExtra("extra_key_rule_id");
        fragment = new HotelRuleEmployeeListFragment();
        ((HotelRuleEmployeeListFragment) fragment).setRuleId(ruleId);
        // replace removes any fragment already in the container, so only one list is shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
