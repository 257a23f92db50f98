/*
 * Checks the page listing the budgets a travel application falls under. The page is reached as the
 * employee through the home grid's approvals, the application's detail and its budget entry. Each
 * test seeds one application with application(), passing a cost attribution category and, for a
 * project, the id of a cost centre stored first. budgetsOf() then walks the screens to the budget
 * page and the test reads its texts. The server is started once before the class's tests, and
 * barOf() maps an amount label back to the progress bar of its row.
 */
package com.talnelia.fenbeitong.people;

import static com.talnelia.fenbeitong.AppTestSupport.name;
import static com.talnelia.fenbeitong.AppTestSupport.logInToMain;
import static com.talnelia.fenbeitong.AppTestSupport.findText;
import static com.talnelia.fenbeitong.AppTestSupport.next;
import static com.talnelia.fenbeitong.AppTestSupport.open;
import static com.talnelia.fenbeitong.AppTestSupport.tap;
import static com.talnelia.fenbeitong.AppTestSupport.texts;
import static com.talnelia.fenbeitong.people.PeopleSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.Index.ServiceFragment;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.approval.MyApprovalDetailActivity;
import com.talnelia.fenbeitong.ui.approval.MyApprovalListActivity;
import com.talnelia.fenbeitong.ui.budget.activity.ApprovalBudgetActivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The budgets an application falls under, opened from the application's detail. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalBudgetTest {

    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void showsTheApplicantsBudgetAndADepartmentWithoutOne() throws Exception {
        // The reason is also the start city of the seeded trip, which makes the application's row
        // in the approvals list findable.
        String reason = name("预算信息");
        // Category 1 with no cost centre id makes the page describe the applicant's department.
        // Here 市场部 has no budget limit of its own.
        ApprovalBudgetActivity budgets = budgetsOf(application(reason, 1, null));
        List<String> shown = texts(budgets);
        assertTrue(shown.toString(), shown.contains("申请人：李娜") && shown.contains("员工差旅月度预算")
                && shown.contains("部门：市场部") && shown.contains("(一级部门)") && shown.contains("部门无预算限制"));
        // her train tickets (553 of the 3000 travel limit) fill 18% of its bar; no car use (of 500) leaves that bar empty
        TextView travel = findText(budgets.getWindow().getDecorView(), "￥553.0");
        TextView car = findText(budgets.getWindow().getDecorView(), "￥0.0");
        // The expected 18 is 553 / 3000, about 18.4 percent, as a whole number.
        assertEquals(18, barOf(travel).getProgress());
        assertEquals(0, barOf(car).getProgress());
    }

    @Test
    public void aProjectApplicationSaysItsProjectHasNoBudget() throws Exception {
        String reason = name("项目预算信息");
        JSONObject own = new JSONObject();
        own.put("company_id", "c1001");
        own.put("name", name("无预算项目"));
        // The cost centre is stored first so its generated id can go into cost_attribution_id.
        // Only company and name are set, and the name is what the assertion looks for after 项目：.
        String project = server.Store.put("people_cost_center", own).getString("id");
        // Category 2 with that id points the application at the project instead of a department.
        List<String> shown = texts(budgetsOf(application(reason, 2, project)));
        assertTrue(shown.toString(), shown.contains("项目：" + own.getString("name")) && shown.contains("项目无预算限制"));
    }

    /** The employee opens her application from the home grid's approvals and then its budgets. */
    private static ApprovalBudgetActivity budgetsOf(JSONObject application) throws Exception {
        // Logs in with the employee phone, whose approvals list then has to include the seeded
        // row.
        MainActivity main = logInToMain(AppTestSupport.EMPLOYEE_PHONE);
        tapRow((RecyclerView) in(main, ServiceFragment.class).findViewById(R.id.recycler_service), "审批");
        MyApprovalListActivity list = open(MyApprovalListActivity.class, next(MyApprovalListActivity.class));
        // A row is labelled start city—arrival city, and application() sets the start city to the
        // reason, so this text picks out the seeded application.
        tapListRow(list, application.getJSONObject("apply").getString("apply_reason") + "—上海");
        MyApprovalDetailActivity detail = open(MyApprovalDetailActivity.class, next(MyApprovalDetailActivity.class));
        tap(detail.findViewById(R.id.ll_budget_info));
        // The detail's budget entry starts ApprovalBudgetActivity, which is built from that intent
        // and returned.
        return open(ApprovalBudgetActivity.class, next(ApprovalBudgetActivity.class));
    }

    /** The bar of the budget item row that shows the view. */
    private static ProgressBar barOf(View shown) {
        View row = shown;
        while (row.findViewById(R.id.progressBar) == null) row = (View) row.getParent();
        return (ProgressBar) row.findViewById(R.id.progressBar);
    }

    /** A train travel application of the employee waiting for the admin, as the server keeps one (from a city named for the test, to find its row). */
    private static JSONObject application(String reason, int category, String costId) {
        JSONObject apply = new JSONObject();
        apply.put("type", 1);
        apply.put("apply_order_type", 1);
        // State 2 with approver u2001 and current_approver u2001 makes this an application waiting
        // on that approver.
        apply.put("state", 2);
        apply.put("approver_id", "u2001");
        apply.put("approver_name", "张伟");
        apply.put("user_name", "李娜");
        apply.put("user_dept", "市场部");
        apply.put("employee_id", "u2002");
        apply.put("apply_reason", reason);
        apply.put("budget", 30000);
        apply.put("cost_attribution_category", category);
        // For the department case the key is left out entirely rather than set to null.
        if (costId != null) apply.put("cost_attribution_id", costId);
        apply.put("create_time", "2026-12-14 09:00:00");
        JSONObject trip = new JSONObject();
        trip.put("type", 15);
        trip.put("start_city_id", "110100");
        // The start city carries the test's own label so the list row text is unique to this
        // application.
        trip.put("start_city_name", reason);
        trip.put("arrival_city_id", "310100");
        trip.put("arrival_city_name", "上海");
        trip.put("start_time", "2026-12-20");
        trip.put("estimated_amount", 300);
        JSONArray trips = new JSONArray();
        trips.add(trip);
        JSONObject row = new JSONObject();
        row.put("apply", apply);
        row.put("trip_list", trips);
        row.put("user_id", "u2002");
        row.put("company_id", "c1001");
        row.put("current_approver", "u2001");
        row.put("log_list", new JSONArray());
        // Store.put with "AP" gives the row an id, which the next line reads back and copies into
        // apply.
        server.Store.put("approvals", row, "AP");
        apply.put("id", row.getString("id"));
        return row;
    }
}
