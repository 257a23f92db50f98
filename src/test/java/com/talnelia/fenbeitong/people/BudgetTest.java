/*
 * Exercises budgets from the workbench: the budget schedule filtered by an employee or a
 * department, the budget management list, and the screen listing what a budget applies to, where
 * an employee or a project is added. Pickers started for a result are handled in one of two ways.
 * Either a result is fed straight to the caller through Robolectric's shadow, or the picker is
 * opened, driven and its result handed back with returnResult. Tests that add items check both the
 * people_budget rows in the server's store and the texts shown afterwards. The server is started
 * once before the class's tests.
 */
package com.talnelia.fenbeitong.people;

import static com.talnelia.fenbeitong.AppTestSupport.fromWorkbench;
import static com.talnelia.fenbeitong.AppTestSupport.name;
import static com.talnelia.fenbeitong.AppTestSupport.findText;
import static com.talnelia.fenbeitong.AppTestSupport.open;
import static com.talnelia.fenbeitong.AppTestSupport.returnResult;
import static com.talnelia.fenbeitong.AppTestSupport.startedForResult;
import static com.talnelia.fenbeitong.AppTestSupport.tap;
import static com.talnelia.fenbeitong.AppTestSupport.texts;
import static com.talnelia.fenbeitong.people.PeopleSteps.*;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.ui.costcenter.ChooseCostCenterActivity;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.budget.activity.AppliedListActivity;
import com.talnelia.fenbeitong.ui.budget.activity.BudgetManageActivity;
import com.talnelia.fenbeitong.ui.budget.activity.BudgetScheduleActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Budgets: the schedule and the budget list from the workbench, the list of what a budget applies to. */
@RunWith(RobolectricTestRunner.class)
public class BudgetTest {

    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void showsTheBudgetSchedule() throws Exception {
        BudgetScheduleActivity schedule = fromWorkbench(R.id.linear_budget, BudgetScheduleActivity.class);
        tap(schedule.findViewById(R.id.ll_search));
        // The search opens a dialog of filter kinds. Choosing 按员工 makes the schedule start
        // OrganizationActivity for a result.
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "按员工"));
        Intent pick = startedForResult(schedule, OrganizationActivity.class);
        // Instead of driving the organization screen, the test hands back an OrgItem for 张伟
        // (u2001) under organization_item, as if it had been picked.
        shadowOf(schedule).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("organization_item", new OrgItem("张伟", true, "", "u2001")));
        // Lets the schedule act on the result before its texts are read.
        AppTestSupport.settle();
        List<String> shown = texts(schedule);
        assertTrue(shown.toString(), shown.contains("张伟") && shown.contains("员工差旅月度预算"));
    }

    @Test
    public void showsTheBudgetOfAChosenDepartment() throws Exception {
        BudgetScheduleActivity schedule = fromWorkbench(R.id.linear_budget, BudgetScheduleActivity.class);
        tap(schedule.findViewById(R.id.ll_search));
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "按部门"));
        Intent started = startedForResult(schedule, OrganizationActivity.class);
        OrganizationActivity pick = open(OrganizationActivity.class, started);
        // Tapping a department row is what finishes this picker, which the next assertion checks
        // before its result is passed back.
        tapRow((RecyclerView) pick.findViewById(R.id.recycler), "技术部");
        AppTestSupport.settle();
        assertTrue(pick.isFinishing());
        returnResult(schedule, started, pick);
        List<String> shown = texts(schedule);
        // Both the department and its own budget must show, so the filter really reached 技术部's
        // budgets.
        assertTrue(shown.toString(), shown.contains("技术部") && shown.contains("技术部季度预算"));
    }

    @Test
    public void listsTheBudgets() throws Exception {
        BudgetManageActivity manage = fromWorkbench(R.id.linear_budget_manage, BudgetManageActivity.class);
        List<String> shown = texts(manage);
        assertTrue(shown.toString(), shown.contains("员工差旅月度预算"));
        // findViewById returns the first tvAppliedCount in the view tree, so this opens the
        // applied list of the first budget row shown.
        tap(manage.findViewById(R.id.tvAppliedCount));
        AppliedListActivity applied = open(AppliedListActivity.class, startedForResult(manage, AppliedListActivity.class));
        List<String> people = texts(applied);
        assertTrue(people.toString(), people.contains("张伟") && people.contains("李娜"));
    }

    @Test
    public void addsAnEmployeeChosenFromTheOrganizationToAPersonalBudget() throws Exception {
        BudgetManageActivity manage = fromWorkbench(R.id.linear_budget_manage, BudgetManageActivity.class);
        tap(manage.findViewById(R.id.tvAppliedCount));
        AppliedListActivity applied = open(AppliedListActivity.class, startedForResult(manage, AppliedListActivity.class));
        // The applied list's right action-bar button starts OrganizationActivity to pick
        // employees.
        tap(applied.findViewById(R.id.actionbar_right));
        Intent started = startedForResult(applied, OrganizationActivity.class);
        OrganizationActivity pick = open(OrganizationActivity.class, started);
        // The next-page control on 市场部 opens that department inside the same picker rather than
        // choosing it. The recycler is looked up again after settle to reach its new rows.
        tapChild((RecyclerView) pick.findViewById(R.id.recycler), "市场部", R.id.linear_next_page);
        AppTestSupport.settle();
        // Ticks 吴芳, who is u2105 in the store check below. tv_move_staff then confirms the choice.
        tapChild((RecyclerView) pick.findViewById(R.id.recycler), "吴芳", R.id.btn_checkbox);
        tap(pick.findViewById(R.id.tv_move_staff));
        returnResult(applied, started, pick);
        // get(0) takes the first budget so named and throws if there is none.
        JSONObject budget = server.Store.list("people_budget", b -> "员工差旅月度预算".equals(b.getString("budget_name"))).get(0);
        // Checking u2001 as well as u2105 shows the pick was added to the budget's list rather
        // than replacing it.
        assertTrue(budget.toJSONString(), budget.getJSONArray("item_list").contains("u2105")
                && budget.getJSONArray("item_list").contains("u2001"));
        assertTrue(texts(applied).toString(), texts(applied).contains("吴芳") && texts(applied).contains("张伟"));
    }

    @Test
    public void addsAProjectChosenFromTheCostCentresToAProjectBudget() throws Exception {
        String name = name("预算项目");
        JSONObject own = new JSONObject();
        own.put("company_id", "c1001");
        own.put("name", name);
        own.put("code", name);
        // The project gets a validity window, active state fields, a usable range and empty
        // manager and member arrays. The later tap on its row in the chooser depends on it being
        // listed there.
        own.put("begin_date", "2026-01-01 00:00:00");
        own.put("end_date", "2099-12-31 23:59:59");
        own.put("state", 1);
        own.put("expired_state", 1);
        own.put("usable_range", 1);
        own.put("manager", new com.alibaba.fastjson.JSONArray());
        own.put("member", new com.alibaba.fastjson.JSONArray());
        own.put("member_dept", new com.alibaba.fastjson.JSONArray());
        // The stored row's id is what the budget's item_list must hold after the addition.
        String project = server.Store.put("people_cost_center", own).getString("id");
        BudgetManageActivity manage = fromWorkbench(R.id.linear_budget_manage, BudgetManageActivity.class);
        ((android.support.v4.view.ViewPager) manage.findViewById(R.id.viewpager)).setCurrentItem(2);
        AppTestSupport.settle();
        View row = findText(manage.getWindow().getDecorView(), "项目年度预算");
        while (row.findViewById(R.id.tvAppliedCount) == null) row = (View) row.getParent();
        tap(row.findViewById(R.id.tvAppliedCount));
        // The intent is kept because the applied list's result is handed back to the manage screen
        // with it at the end.
        Intent appliedIntent = startedForResult(manage, AppliedListActivity.class);
        AppliedListActivity applied = open(AppliedListActivity.class, appliedIntent);
        // 华东客户拓展 is already applied and must still show after the addition.
        assertTrue(texts(applied).toString(), texts(applied).contains("华东客户拓展"));
        tap(applied.findViewById(R.id.actionbar_right));
        Intent started = startedForResult(applied, ChooseCostCenterActivity.class);
        ChooseCostCenterActivity choose = open(ChooseCostCenterActivity.class, started);
        tapRow((RecyclerView) choose.findViewById(R.id.recycler_cost_center), name);
        // The row is tapped to pick the new project, and tv_confirm sends the choice back to the
        // applied list.
        tap(choose.findViewById(R.id.tv_confirm));
        returnResult(applied, started, choose);
        JSONObject budget = server.Store.list("people_budget", b -> "项目年度预算".equals(b.getString("budget_name"))).get(0);
        assertTrue(budget.toJSONString(), budget.getJSONArray("item_list").contains(project));
        assertTrue(texts(applied).toString(), texts(applied).contains(name) && texts(applied).contains("华东客户拓展"));
        // Passing the applied list's result back lets the manage screen refresh its applied count.
        returnResult(manage, appliedIntent, applied);
        // The expected label takes its number from the store. With 华东客户拓展 and the new project as
        // the only items it would read 应用至2项目中心.
        int count = budget.getJSONArray("item_list").size();
        assertTrue(texts(manage).toString(), texts(manage).contains("应用至" + count + "项目中心"));
    }
}
