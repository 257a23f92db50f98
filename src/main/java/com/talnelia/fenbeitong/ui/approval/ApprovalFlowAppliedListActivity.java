/*
 * Shows which departments (mode 1) or projects/cost centers (mode 2) an approval flow is applied
 * to, and lets the user edit that set. onCreate reads the extras written by createIntent, titles
 * the bar with "company-wide" or the applied count, and hands the id, approval stage and mode to
 * ApprovalFlowAppliedListFragment. The Edit button opens a department picker (101) or cost-center
 * chooser (102), preselected from the fragment's current list. On RESULT_OK the selected ids are
 * parsed by mode and passed to the fragment's editAppliedList.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.budget.model.AppliedBean;
import com.talnelia.fenbeitong.ui.costcenter.ChooseCostCenterActivity;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.CostCenterItem;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.rule.activity.RuleBaseActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 审批流管理
 */

public class ApprovalFlowAppliedListActivity extends RuleBaseActivity {

    /**
     * For any mode other than 1 or 2, no action bar is set up, Edit does nothing, and
     * parseSelectedIds returns null.
     */
    private int mode;
    private String targetId;
    private Constants.ApprovalStage approvalMode;
    private boolean usedByCompany;
    /**
     * Created in showListFragment during onCreate. The Edit and result handlers read its adapter
     * and call it, so they rely on it having been shown.
     */
    protected ApprovalFlowAppliedListFragment listFragment;

    // 1: departments, 2: cost centers
    @Retention(RetentionPolicy.SOURCE)
    @interface ApplyMode {
    }


    protected int appliedCount;


    /**
     * The approval stage is stored as a Serializable extra and read back with getSerializableExtra
     * in onCreate.
     */
    public static Intent createIntent(Context context, @ApplyMode int mode,
                                      String targetId, boolean usedByCompany, int appliedCount, Constants.ApprovalStage approvalMode) {
        Intent intent = new Intent(context, ApprovalFlowAppliedListActivity.class);
        intent.putExtra("EXTRA_KEY_MODE", mode);
        intent.putExtra("EXTRA_KEY_ID", targetId);
        intent.putExtra("EXTRA_KEY_USED_BY_COMPANY", usedByCompany);
        intent.putExtra("EXTRA_KEY_APPLIED_COUNT", appliedCount);
        intent.putExtra("EXTRA_KEY_APPROVAL_MODE", approvalMode);
        return intent;
    }

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_rule_employee_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing mode extra defaults to 1, the department mode.
        mode = getIntent().getIntExtra("EXTRA_KEY_MODE", 1);
        targetId = getIntent().getStringExtra("EXTRA_KEY_ID");
        usedByCompany = getIntent().getBooleanExtra("EXTRA_KEY_USED_BY_COMPANY", false);
        appliedCount = getIntent().getIntExtra("EXTRA_KEY_APPLIED_COUNT", 0);
        approvalMode = (Constants.ApprovalStage) getIntent().getSerializableExtra("EXTRA_KEY_APPROVAL_MODE");
        if (mode == 1) {
            if (usedByCompany) {
                // Company-wide use replaces the count in the title.
                initActionBar("已应用至全公司", "编辑");
            } else {
                initActionBar(getResources().getString(R.string.budget_applied_title, appliedCount, "部门"), "编辑");
            }
        } else {
            if (mode == 2) {
                if (usedByCompany) {
                    initActionBar("已应用至所有项目", "编辑");
                } else {
                    initActionBar(getResources().getString(R.string.budget_applied_title, appliedCount, "项目"), "编辑");
                }
            }
        }
        setRightClickHander(this);
        showListFragment();
    }


    protected void showListFragment() {
        listFragment = new ApprovalFlowAppliedListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ARGUMENT_KEY_ID", targetId);
        bundle.putSerializable("ARGUMENT_KEY_APPROVAL_MODE", approvalMode);
        bundle.putInt("ARGUMENT_KEY_APPLY_Type", mode);
        listFragment.setArguments(bundle);
        // replace puts the fragment into R.id.container, swapping out any fragment already there.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, listFragment).commit();
    }


    public int getAppliedCount() {
        return appliedCount;
    }

    @Override
    public void onClick(View v) {
        // Unlike the other screens, this one checks ClickUtil.isRealClick directly and handles the
        // back button itself, with no call to super.onClick.
        if (ClickUtil.isRealClick()) {
            switch (v.getId()) {
                case R.id.actionbar_back:
                    finish();
                    break;

                case R.id.actionbar_right:
                    switch (mode) {
                        case 1:
                            chooseDepartments();
                            break;
                        case 2:
                            chooseCostCenters();
                            break;
                    }
                    break;
            }
        }
    }

    private void chooseCostCenters() {
        // Only each applied entry's id is copied into the preselection, and the raw cast assumes
        // the fragment's adapter holds AppliedBean items.
        List<AppliedBean> appliedBeanlist = (List<AppliedBean>) ((BaseListAdapter) listFragment.getAdapter()).getData();

        ArrayList<CostCenterItem> costCenterItems = new ArrayList<>();
        for (AppliedBean bean : appliedBeanlist) {
            CostCenterItem item = new CostCenterItem();
            item.setId(bean.getId());
            costCenterItems.add(item);
        }
        Intent costCenterIntnet = ChooseCostCenterActivity.getIntentWithDashboard(ApprovalFlowAppliedListActivity.this, true, costCenterItems, false);
        startActivityForResult(costCenterIntnet, 102);
    }

    private void chooseDepartments() {
        List<AppliedBean> appliedBeanlist = (List<AppliedBean>) ((BaseListAdapter) listFragment.getAdapter()).getData();
        ArrayList<OrgItem> orgs = new ArrayList<>();
        for (AppliedBean bean : appliedBeanlist) {
            // Each preselected department carries the applied entry's name and id.
            OrgItem item = new OrgItem(bean.getName(), true, "", bean.getId());
            orgs.add(item);
        }
        Intent intent = OrganizationActivity.createIntentEditable(this, OrganizationActivity.SelectType.DEPARTMENT, false, orgs, "选择部门",true);
        startActivityForResult(intent, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK leave the applied list untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                case 102:
                    // Both request codes share this path, because mode rather than the request
                    // code decides which extra key is parsed.
                    List<String> selectedIds = parseSelectedIds(data);
                    listFragment.editAppliedList(selectedIds);
                    break;
            }
        }
    }

    /**
     * Department results are read from "org_select_list" and cost-center results from
     * "extra_key_selected_item". Any other mode returns null.
     */
    private List<String> parseSelectedIds(Intent data) {
        List<String> selected = null;
        switch (mode) {
            case 1:
                List<OrgItem> orgItemList = data
                        .getParcelableArrayListExtra("org_select_list");
                selected = orgIdsFrom(orgItemList);
                break;
            case 2:
                List<CostCenterItem> items = data.getParcelableArrayListExtra("extra_key_selected_item");
                selected = costCenterIdsFrom(items);
                break;
        }
        return selected;
    }

    /**
     * A null or empty selection yields a new empty list rather than null. Otherwise ids keep the
     * picker's order, so items with ids "a" and "b" give ["a", "b"].
     */
    private List<String> orgIdsFrom(List<OrgItem> orgItems) {
        List<String> orgsId;
        if (ListUtil.isEmpty(orgItems)) {
            orgsId = new ArrayList<>();
        } else {
            orgsId = new ArrayList<>();
            for (OrgItem orgItem : orgItems) {
                orgsId.add(orgItem.getId());
            }
        }
        return orgsId;
    }

    /**
     * Same rule as orgIdsFrom: a null or empty input gives an empty list, and otherwise each cost
     * center's id is taken in order.
     */
    private List<String> costCenterIdsFrom(List<CostCenterItem> costCenterItems) {
        List<String> costCenterIds;
        if (ListUtil.isEmpty(costCenterItems)) {
            costCenterIds = new ArrayList<>();
        } else {
            costCenterIds = new ArrayList<>();
            for (CostCenterItem orgItem : costCenterItems) {
                costCenterIds.add(orgItem.getId());
            }
        }
        return costCenterIds;
    }


}
