/*
 * Base screen listing the employees a rule applies to, with the applied count from the launching
 * intent in the title and an edit action on the right. Tapping edit turns the fragment's current
 * list into pre-selected entries for the organization picker, started with request code 101. The
 * picker's result list returns through onActivityResult and goes to the fragment's saveEmployees.
 * Subclasses must create the fragment in initFragment, because both paths dereference it.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.rule.fragment.RuleEmployeeListFragment;
import com.talnelia.fenbeitong.ui.rule.model.RuleEmployee;

import java.util.ArrayList;
import java.util.List;

public abstract class RuleEmployeeListActivity extends RuleBaseActivity {
    /**
     * Shown in the title; it is 0 when the launching intent carries no count.
     */
    protected  int appliedCount;
    protected RuleEmployeeListFragment fragment;
    @Override
    protected int getlayoutResId(){
        return R.layout.activity_rule_employee_list;

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appliedCount = getIntent().getIntExtra("extra_key_applied_employee_count", 0);
        initActionBar(
                String.format(getResources().getString(R.string.rule_applied_people_number), appliedCount),
                "编辑");
        setRightClickHander(this);
        initFragment();
    }

    @Override
    public void onClick(View v) {
        // Ignores any click that ClickUtil.isRealClick rejects before either action runs.
        if (!ClickUtil.isRealClick()) return;
        switch (v.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.actionbar_right:
                // The cast assumes the fragment's adapter is a BaseListAdapter whose data holds
                // RuleEmployee items.
                List<RuleEmployee> data = (List<RuleEmployee>) ((BaseListAdapter) fragment.getAdapter()).getData();
                ArrayList<OrgItem> selectedOrgItems = new ArrayList<>();
                for (RuleEmployee e : data) {
                    // An employee with no orgs gets an empty department; otherwise only the first
                    // org's name is used, e.g. orgs [A, B] gives A.
                    String department = e.getOrgs().size() == 0 ? "" : e.getOrgs().get(0).getName();
                    selectedOrgItems.add(new OrgItem(e.getName(), true, "", e.getId(), department));
                }
                // Request code 101 ties this launch to the matching case in onActivityResult.
                startActivityForResult(
                        OrganizationActivity.createIntentEditable(this,
                                OrganizationActivity.SelectType.STAFF,
                                false,
                                selectedOrgItems,
                                "选择员工或部门", true),
                        101);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves the fragment's employees unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    ArrayList list = data.getParcelableArrayListExtra("org_select_list");
                    fragment.saveEmployees(list);
                    break;
            }
        }
    }
    protected abstract void initFragment();
}
