/*
 * Robolectric tests of travel applications: from the home grid's create panel, through the journey
 * screen, the form and its pickers, to the rows stored in "approvals" and the lists that show
 * them. Most steps go through ApprovalFlowSupport. trainJourney builds a train journey with a
 * budget and returns the intent that opens the form, and fillForm sets the approver and a reason
 * text. row is later called with that same reason text to fetch the stored application. Pickers
 * are not run for real; their results are handed back with returnResult or
 * shadowOf(...).receiveResult. One test stores a server rule only for its own duration, and the
 * last two exercise the companions screen.
 */
package com.talnelia.fenbeitong.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.approval.AddApprovalCompanionActivity;
import com.talnelia.fenbeitong.ui.approval.AddNonEmployeeActivity;
import com.talnelia.fenbeitong.ui.approval.ApprovalCreateJourneyActivity;
import com.talnelia.fenbeitong.ui.approval.EditTravelApprovalFormActivity;
import com.talnelia.fenbeitong.ui.approval.MyApprovalListActivity;
import com.talnelia.fenbeitong.ui.costcenter.ChooseCostCenterActivity;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.train.TrainWriteOrderActivity;
import com.talnelia.fenbeitong.train.TrainSteps;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** Creating applications: travel journeys, companions, approver, reason, budget. */
@RunWith(RobolectricTestRunner.class)
public class TravelApprovalTest {

    /**
     * Starts the test server once for the class; each test logs in for itself.
     */
    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }


    /** From the home grid's 新建申请: 差旅申请, 添加火车 with its city and date rows, the form, 提交; 星河科技 books costs to departments only, so no 费用归属项目. */
    @Test
    public void employeeCreatesTravelApprovalForAdmin() throws Exception {
        MainActivity main = AppTestSupport.logInToMain(AppTestSupport.EMPLOYEE_PHONE);
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.recycler_service);
        // Grid position 11 opens the create panel; the home-grid test checks that
        // rl_create_approval becomes visible after this same tap.
        AppTestSupport.tapRow(grid, 11);
        AppTestSupport.tap(main.findViewById(R.id.tv_create_travel_approval));
        ApprovalCreateJourneyActivity journey = AppTestSupport.open(ApprovalCreateJourneyActivity.class);
        // A budget of "300" is typed on the journey. The form shows it as ¥300.00, and the stored
        // row holds 30000, a factor of 100.
        Intent formIntent = ApprovalFlowSupport.trainJourney(journey, "300");
        assertEquals(EditTravelApprovalFormActivity.class.getName(), formIntent.getComponent().getClassName());
        EditTravelApprovalFormActivity form = ApprovalFlowSupport.fillForm(formIntent, ApprovalFlowSupport.ADMIN_ID, "张伟", "创建测试");
        List<String> shown = ApprovalFlowSupport.texts(form);
        assertTrue(shown.toString(), shown.contains("北京-上海") && shown.contains("¥300.00") && shown.contains("张伟")
                && !shown.contains("费用归属项目") && shown.contains("本人出差"));
        View approver = form.findViewById(R.id.llApproverPanel);
        // The button panel must start at or below the bottom edge of the approver panel, so the
        // two panels do not overlap.
        assertTrue(AppTestSupport.top(form.findViewById(R.id.llButtonPanel)) >= AppTestSupport.top(approver) + approver.getHeight());
        ApprovalFlowSupport.tap(form.findViewById(R.id.btn_submit));
        AppTestSupport.settle();
        // Submitting goes back to MainActivity. The stored row then carries state 2, the picked
        // approver and the budget in hundredths.
        assertEquals(MainActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
        JSONObject row = ApprovalFlowSupport.row("创建测试");
        assertEquals(2, row.getJSONObject("apply").getIntValue("state"));
        assertEquals(ApprovalFlowSupport.ADMIN_ID, row.getString("current_approver"));
        assertEquals(30000, row.getJSONObject("apply").getIntValue("budget"));
    }

    /** 远航贸易 books costs to departments or projects: 费用归属项目 on shows its picker, which picks 年度采购; 我发起的 then lists the application. */
    @Test
    public void projectCostCentreIsPickedAndTheApplicationListedAsMine() throws Exception {
        // This user belongs to a company whose costs can also go to projects. This overload of
        // trainJourney takes only the budget.
        AppTestSupport.logIn("13900000003", "pass8888");
        EditTravelApprovalFormActivity form = ApprovalFlowSupport.fillForm(ApprovalFlowSupport.trainJourney("300"), "u2201", "郑浩", "项目出差");
        TextView picker = (TextView) form.findViewById(R.id.tvSelectCostCenter);
        // The project picker stays hidden until the stCostCenterIsProject switch is turned on; its
        // hint then names the project choice.
        assertFalse(picker.isShown());
        AppTestSupport.touchShown(form.findViewById(R.id.stCostCenterIsProject));
        assertEquals("选择费用归属项目", picker.getHint().toString());
        AppTestSupport.touchShown(picker);
        // The chooser is opened with the intent the form started for result. Its first row is
        // picked, and returnResult delivers the chooser's answer back to the form, which then
        // shows the picked project.
        Intent ask = AppTestSupport.startedForResult(form, ChooseCostCenterActivity.class);
        ChooseCostCenterActivity choose = AppTestSupport.open(ChooseCostCenterActivity.class, ask);
        AppTestSupport.tapRow((RecyclerView) choose.findViewById(R.id.recycler_cost_center), 0);
        AppTestSupport.returnResult(form, ask, choose);
        assertEquals("年度采购", picker.getText().toString());
        ApprovalFlowSupport.tap(form.findViewById(R.id.btn_submit));
        AppTestSupport.settle();
        String id = ApprovalFlowSupport.row("项目出差").getString("id");
        // The list is opened on the tab for the user's own applications; its first tab must show
        // the new row's id.
        MyApprovalListActivity mine = ApprovalFlowSupport.openList(Constants.ApplyListTab.MYAPPLICATION.getCode());
        assertTrue(ApprovalFlowSupport.listed(ApprovalFlowSupport.listTabs(mine).get(0), id));
    }

    /** 本人出差 on: 出差时间 opens its calendar as wide as the screen, a finger on a day picks it, 全天 and 半天 show once and a finger on 半天 makes it half a day; 确定 stands below the days. */
    @Test
    public void travelTimeCalendarSpansTheScreenAndTakesADay() throws Exception {
        AppTestSupport.logIn(AppTestSupport.EMPLOYEE_PHONE, AppTestSupport.PASSWORD);
        EditTravelApprovalFormActivity form = AppTestSupport.openStarted(ApprovalFlowSupport.trainJourney("300"), EditTravelApprovalFormActivity.class);
        AppTestSupport.touchShown(form.findViewById(R.id.switch_self_travel));
        AppTestSupport.touchShown(form.findViewById(R.id.ll_travel_time));
        Dialog calendar = ShadowDialog.getLatestDialog();
        View shown = calendar.getWindow().getDecorView();
        assertEquals(form.getWindow().getDecorView().getWidth(), shown.getWidth());
        // The dialog is drawn once into an off-screen ARGB_8888 bitmap the size of its window,
        // before any touch.
        shown.draw(new Canvas(Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888)));
        // the middle of the month page: its third row's fourth day
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.set(java.util.Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so 1 - (dow - 1) is the Sunday that opens the
        // page's first row, and adding 17 reaches row three, column four. Example: if the 1st is a
        // Wednesday (dow 4), 1 + 17 - 3 gives the 15th, and that row starts on the 12th.
        day.add(java.util.Calendar.DAY_OF_MONTH, 17 - (day.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        AppTestSupport.touch(calendar.findViewById(R.id.calendarView));
        // The touch must select exactly the day computed above. The label shows it as
        // year年month月day日, with Calendar's 0-based month plus 1.
        assertEquals(day.get(java.util.Calendar.YEAR) + "年" + (day.get(java.util.Calendar.MONTH) + 1) + "月" + day.get(java.util.Calendar.DAY_OF_MONTH) + "日",
                ((TextView) calendar.findViewById(R.id.tv_calendar_date)).getText().toString());
        List<String> options = AppTestSupport.texts(shown);
        // Each of 全天 and 半天 must appear exactly once among the dialog's texts, so neither option
        // is duplicated.
        assertTrue(options.toString(), java.util.Collections.frequency(options, "全天") == 1 && java.util.Collections.frequency(options, "半天") == 1);
        AppTestSupport.touch(calendar.findViewById(R.id.tv_half_select));
        View days = calendar.findViewById(R.id.calendarView);
        // 确定 must sit at or below the bottom edge of the day grid.
        assertTrue(AppTestSupport.top(calendar.findViewById(R.id.tv_sub)) >= AppTestSupport.top(days) + days.getHeight());
        AppTestSupport.touch(calendar.findViewById(R.id.tv_sub));
        // Choosing 半天 before 确定 makes the form show 0.5天 for the single picked day.
        assertEquals("0.5天", AppTestSupport.text(form, R.id.tv_travel_time));
    }

    /** The home grid: the create panel's travel and car applications, then 待我审批 and 抄送我的. */
    @Test
    public void homeGridOpensNewApplicationsAndTheApproversLists() throws Exception {
        MainActivity main = AppTestSupport.logInToMain(AppTestSupport.EMPLOYEE_PHONE);
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.recycler_service);
        AppTestSupport.tapRow(grid, 11);
        // Position 11 only shows the create panel. Its two buttons each start the journey screen
        // with a different approval_type.
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.rl_create_approval).getVisibility());
        AppTestSupport.tap(main.findViewById(R.id.tv_create_travel_approval));
        assertEquals(Constants.ExpenseType.TRAVEL, AppTestSupport.next(ApprovalCreateJourneyActivity.class).getSerializableExtra("approval_type"));
        AppTestSupport.tap(main.findViewById(R.id.tv_create_car_approval));
        assertEquals(Constants.ExpenseType.CAR, AppTestSupport.next(ApprovalCreateJourneyActivity.class).getSerializableExtra("approval_type"));
        // Positions 12 and 13 open the approval list with my_application set to position - 10:
        // position 12 gives 2 and position 13 gives 3.
        for (int position = 12; position <= 13; position++) {
            AppTestSupport.tapRow(grid, position);
            assertEquals(position - 10, AppTestSupport.next(MyApprovalListActivity.class).getIntExtra("my_application", 0));
        }
    }

    /** A train trip that needs an application first opens the journey application; once it is agreed, the seat books. */
    @Test
    public void trainTripNeedingAnApplicationBooksOnceOneIsAgreed() throws Exception {
        // The rule that train bookings need an application is stored for u2002. The finally block
        // removes it by EMPLOYEE_ID, so later tests book without it even when this test fails.
        Store.put("rule_authorities", JSONObject.parseObject("{\"id\":\"u2002\",\"train_need_apply_flag\":true}"));
        try {
            TrainSteps.bookSeat(ApprovalFlowSupport.firstTrain(), "二等座");
            AppTestSupport.settle();
            // The booking dialog's negative button leads to the journey application opened next.
            TrainSteps.confirmDialog(R.id.btn_dialog_negative);
            ApprovalCreateJourneyActivity journey = AppTestSupport.open(ApprovalCreateJourneyActivity.class);
            // btn_next on the journey screen starts the form; nextStarted hands that intent to
            // fillForm.
            ApprovalFlowSupport.tap(journey.findViewById(R.id.btn_next));
            EditTravelApprovalFormActivity form = ApprovalFlowSupport.fillForm(AppTestSupport.nextStarted(), ApprovalFlowSupport.ADMIN_ID, "张伟", "火车行程申请");
            ApprovalFlowSupport.tap(form.findViewById(R.id.btn_submit));
            AppTestSupport.settle();
            String id = ApprovalFlowSupport.row("火车行程申请").getString("id");
            // The admin opens the pending application and agrees with the text 同意. The same seat
            // booking then reaches TrainWriteOrderActivity.
            ApprovalFlowSupport.operate(ApprovalFlowSupport.openPendingAsAdmin(id), R.id.tv_agree, "同意");
            TrainSteps.bookSeat(ApprovalFlowSupport.firstTrain(), "二等座");
            AppTestSupport.settle();
            TrainSteps.follow(TrainWriteOrderActivity.class);
        } finally {
            Store.remove("rule_authorities", ApprovalFlowSupport.EMPLOYEE_ID);
        }
    }

    @Test
    public void employeeAddsCompanionsToTravelApproval() throws Exception {
        AppTestSupport.logIn(AppTestSupport.EMPLOYEE_PHONE, AppTestSupport.PASSWORD);
        EditTravelApprovalFormActivity form = ApprovalFlowSupport.fillForm(ApprovalFlowSupport.trainJourney("300"),
                ApprovalFlowSupport.ADMIN_ID, "张伟", "同行人测试");
        ApprovalFlowSupport.tick();
        ApprovalFlowSupport.tap(form.findViewById(R.id.ll_edit_companion));
        Intent editCompanions = AppTestSupport.nextStarted();
        AddApprovalCompanionActivity companions = Robolectric.buildActivity(AddApprovalCompanionActivity.class, editCompanions).setup().get();

        // A non-employee typed on the non-employee screen; a blank second row is dropped.
        ApprovalFlowSupport.tick();
        ApprovalFlowSupport.tap(companions.findViewById(R.id.btnAddNonEmployee));
        Intent addNonEmployee = AppTestSupport.nextStarted();
        AddNonEmployeeActivity nonEmployee = Robolectric.buildActivity(AddNonEmployeeActivity.class, addNonEmployee).setup().get();
        ApprovalFlowSupport.tick();
        ApprovalFlowSupport.tap(nonEmployee.findViewById(R.id.btnAdd));
        ApprovalFlowSupport.tick();
        RecyclerView rows = (RecyclerView) nonEmployee.findViewById(R.id.recyclerView);
        // btnAdd leaves two rows on the non-employee screen. Only the first row gets a name, and
        // the blank second row is expected to be dropped when the screen returns.
        assertEquals(2, rows.getAdapter().getItemCount());
        ((EditText) rows.getChildAt(0).findViewById(R.id.etName)).setText("王客户");
        ApprovalFlowSupport.tap(nonEmployee.findViewById(R.id.actionbar_right));
        ApprovalFlowSupport.returnResult(companions, addNonEmployee, nonEmployee);

        // An employee from the staff picker, as the picker answers.
        ApprovalFlowSupport.tick();
        ApprovalFlowSupport.tap(companions.findViewById(R.id.btnAddEmployee));
        Intent pickStaff = AppTestSupport.nextStarted();
        assertEquals(OrganizationActivity.class.getName(), pickStaff.getComponent().getClassName());
        ArrayList<OrgItem> staff = new ArrayList<>();
        staff.add(new OrgItem("张伟", true, null, ApprovalFlowSupport.ADMIN_ID, "研发部"));
        // The picker is never run. Its answer, a one-person org_select_list whose OrgItem carries
        // a department as fifth argument, is delivered straight to the companions screen.
        shadowOf(companions).receiveResult(pickStaff, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("org_select_list", staff));
        ApprovalFlowSupport.tick();
        List<String> listed = ApprovalFlowSupport.texts(companions);
        // The companion list shows the non-employee with its 非企业员工 label and the employee with the
        // department passed above.
        assertTrue(listed.toString(), listed.contains("王客户") && listed.contains("非企业员工") && listed.contains("研发部"));
        ApprovalFlowSupport.tap(companions.findViewById(R.id.actionbar_right));
        ApprovalFlowSupport.returnResult(form, editCompanions, companions);

        List<String> shown = ApprovalFlowSupport.texts(form.findViewById(R.id.ll_companion_container));
        assertTrue(shown.toString(), shown.contains("王客户") && shown.contains("张伟") && shown.contains("研发部"));
        ApprovalFlowSupport.tick();
        ApprovalFlowSupport.tap(form.findViewById(R.id.btn_submit));
        AppTestSupport.settle();
        JSONObject row = ApprovalFlowSupport.row("同行人测试");
        // guest_list keeps the order of adding: the non-employee first, then the employee with the
        // admin id. The blank row left no third entry.
        assertEquals(2, row.getJSONArray("guest_list").size());
        assertEquals("王客户", row.getJSONArray("guest_list").getJSONObject(0).getString("name"));
        assertEquals(ApprovalFlowSupport.ADMIN_ID, row.getJSONArray("guest_list").getJSONObject(1).getString("id"));
    }

    /**
     * Builds one companion for the list handed to the companions screen; non-employees get a null
     * id here.
     */
    private static PassengerResponse companion(String name, String id, boolean employee) {
        PassengerResponse p = new PassengerResponse();
        p.setName(name);
        p.setId(id);
        p.setIs_employee(employee);
        return p;
    }

    @Test
    public void staffPickReplacesEmployeesAndKeepsNonEmployees() {
        // The screen starts with one non-employee and one employee. The picker then answers with a
        // different employee, which must replace the old employee and leave the non-employee as it
        // was.
        ArrayList<PassengerResponse> current = new ArrayList<>();
        current.add(companion("王客户", null, false));
        current.add(companion("张伟", ApprovalFlowSupport.ADMIN_ID, true));
        AddApprovalCompanionActivity companions = Robolectric.buildActivity(AddApprovalCompanionActivity.class,
                AddApprovalCompanionActivity.createIntent(RuntimeEnvironment.getApplication(), current)).setup().get();
        ApprovalFlowSupport.tick();
        ApprovalFlowSupport.tap(companions.findViewById(R.id.btnAddEmployee));
        Intent pickStaff = AppTestSupport.nextStarted();
        // Only the employees go to the picker, as its current selection.
        ArrayList<OrgItem> preselected = pickStaff.getParcelableArrayListExtra("org_select_list");
        // The non-employee is left out of the picker's preselection: it holds one entry, with the
        // admin's id.
        assertEquals(1, preselected.size());
        assertEquals(ApprovalFlowSupport.ADMIN_ID, preselected.get(0).getId());

        ArrayList<OrgItem> picked = new ArrayList<>();
        picked.add(new OrgItem("李娜", true, null, ApprovalFlowSupport.EMPLOYEE_ID, "市场部"));
        shadowOf(companions).receiveResult(pickStaff, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("org_select_list", picked));
        ApprovalFlowSupport.tick();
        List<String> listed = ApprovalFlowSupport.texts(companions.findViewById(R.id.listView));
        // The new pick stands in for the old employee, while the non-employee row stays.
        assertTrue(listed.toString(), listed.contains("王客户") && listed.contains("李娜") && !listed.contains("张伟"));

        // A row's delete takes it out; what is left goes back to the form.
        android.widget.ListView list = (android.widget.ListView) companions.findViewById(R.id.listView);
        // Row 0 is the non-employee, so deleting it leaves only the picked employee.
        ApprovalFlowSupport.tap(list.getChildAt(0).findViewById(R.id.llDelete));
        ApprovalFlowSupport.tick();
        ApprovalFlowSupport.tap(companions.findViewById(R.id.actionbar_right));
        // actionbar_right sets the result under EXTRA_KEY_COMPANIONS. The department given to the
        // picked OrgItem comes back as the companion's desc.
        ArrayList<PassengerResponse> result = shadowOf(companions).getResultIntent().getParcelableArrayListExtra("EXTRA_KEY_COMPANIONS");
        assertEquals(1, result.size());
        assertEquals("李娜", result.get(0).getName());
        assertEquals("市场部", result.get(0).getDesc());
    }
}
