/*
 * Lists the employees, departments or projects that one budget is applied to, inside an
 * AppliedListFragment. The category, budget id and applied count arrive as intent extras. The
 * count and category word build the title. The right action-bar button opens a picker for the
 * budget's category, preselecting the rows currently in the fragment's adapter. When the picker
 * returns OK, the selected ids are extracted from the result using a category-specific extra key
 * and passed to the fragment's submitEdit. All three pickers share request code 101.
 */
package com.talnelia.fenbeitong.ui.budget.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.budget.BudgetTypes.BudgetCategory;
import com.talnelia.fenbeitong.ui.budget.fragment.AppliedListFragment;
import com.talnelia.fenbeitong.ui.budget.model.AppliedBean;
import com.talnelia.fenbeitong.ui.costcenter.ChooseCostCenterActivity;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity.SelectType;
import com.talnelia.fenbeitong.ui.organization.model.CostCenterItem;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.rule.activity.RuleBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 已应用的员工、部门或项目列表
 */

public class AppliedListActivity extends RuleBaseActivity {

  /**
   * Created in showFragment. Its adapter's data is the source of the preselected items for every
   * picker.
   */
  protected AppliedListFragment listFragment;
  /**
   * Comes from the launching intent and defaults to 0. It is used only in the title and
   * getAppliedCount.
   */
  protected int appliedCount;

  private BudgetCategory budgetCategory;
  private int budgetId;

  public static Intent createIntent(final Context context, final BudgetCategory ctg, final int id,
                                    final int appliedEmployeeCount) {
    final Intent intent = new Intent(context, AppliedListActivity.class);
    intent.putExtra("extra_key_budget_ctg", ctg);
    intent.putExtra("extra_key_id", id);
    intent.putExtra("extra_key_applied_employee_count", appliedEmployeeCount);
    return intent;
  }

  @Override
  protected int getlayoutResId() {
    return R.layout.activity_rule_employee_list;
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    budgetCategory = (BudgetCategory) getIntent()
        .getSerializableExtra("extra_key_budget_ctg");
    // Defaults to 0 when absent. It is forwarded to the fragment under "ARGUMENT_KEY_ID".
    budgetId = getIntent().getIntExtra("extra_key_id", 0);
    appliedCount = getIntent().getIntExtra("extra_key_applied_employee_count", 0);

    String category;
    // Switching on an enum requires a non-null value, so the category extra must be present, as
    // createIntent guarantees.
    switch (budgetCategory) {
      case INDIVIDUAL:
        category = "员工";
        break;
      case DEPARTMENT:
        category = "部门";
        break;
      case PROJECT:
        category = "项目";
        break;
      default:
        category = "员工";
    }

    // For example, with a count of 3 and the department category, the budget_applied_title
    // resource is formatted with 3 and the department word.
    initActionBar(getResources()
        .getString(R.string.budget_applied_title, appliedCount, category), "编辑");
    setRightClickHander(this);
    showFragment();
  }

  protected void showFragment() {

    listFragment = new AppliedListFragment();
    final Bundle args = new Bundle();
    args.putSerializable("argument_key_frag_budget_category", budgetCategory);
    args.putInt("ARGUMENT_KEY_ID", budgetId);
    listFragment.setArguments(args);
    // replace swaps out any fragment already in R.id.container, so calling showFragment again
    // would not stack lists.
    getSupportFragmentManager().beginTransaction().replace(R.id.container, listFragment).commit();
  }

  public int getAppliedCount() {
    return appliedCount;
  }

  @Override
  public void onClick(final View v) {
    if (!ClickUtil.isRealClick()) {
      return;
    }
    switch (v.getId()) {
      case R.id.actionbar_back:
        finish();
        break;
      case R.id.actionbar_right:

        // Each branch reads the fragment's current rows, so the picker opens with exactly what is
        // already applied.
        switch (budgetCategory) {
          case INDIVIDUAL:
            selectStaff();
            break;
          case DEPARTMENT:
            selectDepartments();
            break;
          case PROJECT:
            selectCostCenters();
            break;
        }
        break;

    }
  }

  private void selectStaff() {
    final List<AppliedBean> beans = ((BaseListAdapter) listFragment.getAdapter()).getData();
    final ArrayList<OrgItem> items = new ArrayList<>();
    for (final AppliedBean bean : beans) {
      // Staff items carry the row's department. Department items built in selectDepartments do
      // not.
      items.add(new OrgItem(bean.getName(), true, "", bean.getId(), bean.getDepartment()));
    }
    startActivityForResult(
        OrganizationActivity.createIntent(this, SelectType.STAFF, false, items, "选择员工", true),
        101);
  }

  private void selectDepartments() {
    final List<AppliedBean> beans = ((BaseListAdapter) listFragment.getAdapter()).getData();
    final ArrayList<OrgItem> items = new ArrayList<>();
    for (final AppliedBean bean : beans) {
      items.add(new OrgItem(bean.getName(), true, "", bean.getId()));
    }
    startActivityForResult(OrganizationActivity
            .createIntent(this, SelectType.DEPARTMENT, false, items, "选择部门", true),
        101);
  }

  private void selectCostCenters() {
    final List<AppliedBean> beans = ((BaseListAdapter) listFragment.getAdapter()).getData();
    final ArrayList<CostCenterItem> items = new ArrayList<>();
    for (final AppliedBean bean : beans) {
      // Only the id is copied. The cost-center picker needs nothing else here to mark an item as
      // selected.
      final CostCenterItem item = new CostCenterItem();
      item.setId(bean.getId());
      items.add(item);
    }
    startActivityForResult(ChooseCostCenterActivity.getIntentWithDashboard(this, true, items, false),
        101);
  }


  @Override
  protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    // A cancelled picker leaves the list untouched.
    if (resultCode != RESULT_OK) {
      return;
    }
    switch (requestCode) {
      case 101:
        // Falling through to default has no effect, because default only breaks.
        listFragment.submitEdit(extractSelectedIds(data));
      default:
        break;
    }
  }

  /**
   * Staff and department pickers return OrgItems under "org_select_list", while the cost-center
   * picker uses "extra_key_selected_item". Null is returned only for a category outside these
   * three.
   */
  private List<String> extractSelectedIds(final Intent data) {
    List<String> idList = null;
    switch (budgetCategory) {
      case INDIVIDUAL:
      case DEPARTMENT:
        final List<OrgItem> selectedItems = data
            .getParcelableArrayListExtra("org_select_list");
        idList = orgItemIds(selectedItems);
        break;
      case PROJECT:
        final ArrayList<CostCenterItem> items = data
            .getParcelableArrayListExtra("extra_key_selected_item");
        idList = costCenterIds(items);
        break;

    }
    return idList;
  }

  private List<String> orgItemIds(final List<OrgItem> items) {
    List<String> idList;
    // An empty selection still yields an empty list, so clearing every item submits an empty id
    // list.
    if (ListUtil.isEmpty(items)) {
      idList = new ArrayList<>();
    } else {
      idList = new ArrayList<>();
      for (final OrgItem item : items) {
        idList.add(item.getId());
      }
    }

    return idList;
  }

  private List<String> costCenterIds(final ArrayList<CostCenterItem> items) {
    List<String> idList;
    // Same rule as orgItemIds: an empty selection gives an empty id list.
    if (ListUtil.isEmpty(items)) {
      idList = new ArrayList<>();
    } else {
      idList = new ArrayList<>();
      for (final CostCenterItem item : items) {
        idList.add(item.getId());
      }
    }

    return idList;
  }
}
