/*
 * Shows the employees a rule applies to inside a fragment made by the subclass, and lets the user
 * change them. The title is formatted with the applied count from the intent. The right button
 * sends the current list to OrganizationActivity for staff selection under request 101. The org
 * items that come back are handed to the fragment's refreshWithOrgItems.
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
import com.talnelia.fenbeitong.ui.rule.fragment.BaseRuleEmployeeListFragment;
import com.talnelia.fenbeitong.ui.rule.model.RuleEmployee;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRuleEmployeeListActivity extends RuleBaseActivity {

    /**
     * Must be assigned by createFragment before onCreate commits the transaction, or replace
     * receives null.
     */
    protected BaseRuleEmployeeListFragment fragment;

    protected int appliedEmployeeCount;

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_rule_employee_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the caller omits the count.
        appliedEmployeeCount = getIntent().getIntExtra("extra_key_applied_employee_count",0);
        initActionBar(String.format(getResources().getString(R.string.rule_applied_people_number),
                appliedEmployeeCount), "编辑");
        setRightClickHander(this);
        createFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    abstract protected void createFragment();

    @Override
    public void onClick(View v) {
        if (ClickUtil.isRealClick()) {
            switch (v.getId()) {
                case R.id.actionbar_back: {
                    finish();
                    break;
                }
                case R.id.actionbar_right: {
                    BaseListAdapter adapter = (BaseListAdapter) fragment.getAdapter();
                    // The adapter's current rows, wrapped with each employee's name and id, are
                    // passed as the picker's starting items.
                    List<RuleEmployee> employees = adapter.getData();
                    ArrayList<OrgItem> selectedItems = new ArrayList<>();
                    for (RuleEmployee employee : employees) {
                        OrgItem item = new OrgItem(employee.getName(),true,"",employee.getId());
                        selectedItems.add(item);
                    }
                    // Request code 101 must match the case in onActivityResult.
                    startActivityForResult(OrganizationActivity.createIntent(this,
                            OrganizationActivity.SelectType.STAFF,false,
                            selectedItems, "选择员工或部门"),101);
                    break;
                }
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as a cancel, leaves the list unchanged. With RESULT_OK the data
        // intent is read without a null check.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101: {
                    ArrayList<OrgItem> orgItems = data.getParcelableArrayListExtra("org_select_list");
                    fragment.refreshWithOrgItems(orgItems);
                    break;
                }
            }
        }
    }
}
