/*
 * Robolectric tests drive the app's approval-flow screens against a test server started once for
 * the class, then check the rows the server's store holds. Each step builds the next screen from
 * the intent the previous screen started (AppTestSupport.nextStarted), answers pickers with
 * ApprovalFlowSupport as the picker screens would, and saves through the action bar. The
 * travel-flow tests share the static flowList and editRequest that newTravelFlow sets, so a test
 * must call newTravelFlow before handing a result back to that list. savedFlow both reads and
 * deletes a saved flow, so a later travel form does not pick it up.
 */
package com.talnelia.fenbeitong.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.airline.activity.PickCalendarActivity;
import com.talnelia.fenbeitong.ui.approval.ApprovalCreateJourneyActivity;
import com.talnelia.fenbeitong.ui.approval.ApprovalFlowAppliedListActivity;
import com.talnelia.fenbeitong.ui.approval.ApprovalFlowManageListActivity;
import com.talnelia.fenbeitong.ui.approval.ApprovalFlowManageNewActivity;
import com.talnelia.fenbeitong.ui.approval.ChooseCarUseTimesActivity;
import com.talnelia.fenbeitong.ui.approval.ConfigureApprovalConditionActivity;
import com.talnelia.fenbeitong.ui.approval.SelectRoleActivity;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalRole;
import com.talnelia.fenbeitong.ui.approval.EditApprovalFlowActivity;
import com.talnelia.fenbeitong.ui.approval.EditTravelApprovalFormActivity;
import com.talnelia.fenbeitong.ui.citylist.FenbeiCityList;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.remark.RemarkActivity;
import com.talnelia.fenbeitong.ui.remark.model.Remark;

import java.util.List;

import org.robolectric.shadows.ShadowDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Store;

/** Approval flows: the admin sets fixed, amount-conditional and role flows; the employee's new application follows them. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalFlowTest {

    @BeforeClass
    public static void start() throws Exception {
        // The server is started once for the whole class, and each test logs in on its own, so
        // tests depend on the store's contents and not on the order they run in.
        AppTestSupport.startServer();
    }


    @Test
    public void adminSavesFixedCarFlowAndEmployeeFormFollowsIt() throws Exception {
        AppTestSupport.logIn(AppTestSupport.ADMIN_PHONE, AppTestSupport.PASSWORD);
        ApprovalFlowManageListActivity manage = Robolectric.buildActivity(ApprovalFlowManageListActivity.class,
                ApprovalFlowManageListActivity.newIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
        // The third row (index 2) opens the flow list this test saves into; the flow saved from it
        // carries company_apply_type 2, the type the employee's car application below follows.
        AppTestSupport.touchRow((ListView) manage.findViewById(R.id.approval_list), 2);
        Intent flows = AppTestSupport.nextStarted();
        assertEquals(ApprovalFlowManageNewActivity.class.getName(), flows.getComponent().getClassName());
        ApprovalFlowManageNewActivity list = Robolectric.buildActivity(ApprovalFlowManageNewActivity.class, flows).setup().get();
        AppTestSupport.settle();
        // The action bar's right control on the flow list starts the edit screen, which
        // nextStarted picks up on the next line.
        ApprovalFlowSupport.tap(list.findViewById(R.id.actionbar_right));
        EditApprovalFlowActivity edit = Robolectric.buildActivity(EditApprovalFlowActivity.class, AppTestSupport.nextStarted()).setup().get();
        AppTestSupport.settle();
        ((EditText) edit.findViewById(R.id.etFlowName)).setText("用车固定流");
        ApprovalFlowSupport.tap(edit.findViewById(R.id.llFlowType));
        // Index 1 of the flow-type dialog is the kind this test and the role test treat as fixed;
        // the amount test picks index 2 for the conditional kind.
        ApprovalFlowSupport.pickDialogItem(1);
        AppTestSupport.settle();
        RecyclerView approvers = (RecyclerView) edit.findViewById(R.id.recyclerApprover);
        // Tapping the first approver's avatar opens a list dialog: item 1 leads to the
        // organization picker answered here, and item 2 leads to the role picker used in the role
        // test.
        ApprovalFlowSupport.tapChild(approvers, 0, R.id.ivProfile);
        ApprovalFlowSupport.pickDialogItem(1);
        ApprovalFlowSupport.answerPicker(edit, OrganizationActivity.class, new Intent().putExtra("organization_item",
                new OrgItem("张伟", true, null, ApprovalFlowSupport.ADMIN_ID)));
        AppTestSupport.settle();
        // Saving must leave exactly one stored flow of this name and finish the edit screen, which
        // the next asserts check.
        ApprovalFlowSupport.tap(edit.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        List<JSONObject> saved = Store.list("approval_flows", f -> "用车固定流".equals(f.getString("flow_name")));
        assertEquals(1, saved.size());
        assertEquals(2, saved.get(0).getIntValue("company_apply_type"));
        assertTrue(edit.isFinishing());

        // The employee's car application now takes the fixed flow: no approver to pick.
        AppTestSupport.logIn(AppTestSupport.EMPLOYEE_PHONE, AppTestSupport.PASSWORD);
        // No add tap comes first, unlike trainJourney, so the car journey screen must already show
        // a row 0 for pickOnJourney to tap.
        ApprovalCreateJourneyActivity journey = Robolectric.buildActivity(ApprovalCreateJourneyActivity.class,
                ApprovalCreateJourneyActivity.newIntent(RuntimeEnvironment.getApplication(), null, Constants.ExpenseType.CAR)).setup().get();
        AppTestSupport.settle();
        ApprovalFlowSupport.pickOnJourney(journey, R.id.llTextDepartureCity, FenbeiCityList.class, ApprovalFlowSupport.city("北京", "110100"));
        long day = 86400000L;
        // Two dates, one and two days ahead: now + 86,400,000 ms and now + 172,800,000 ms.
        ApprovalFlowSupport.pickOnJourney(journey, R.id.text_date_begin, PickCalendarActivity.class,
                ApprovalFlowSupport.dates(System.currentTimeMillis() + day, System.currentTimeMillis() + 2 * day));
        // The car-use count of 2 answered here comes back on the server's trip row as person_count
        // 2.
        ApprovalFlowSupport.pickOnJourney(journey, R.id.ll_change_car_use_times, ChooseCarUseTimesActivity.class,
                new Intent().putExtra("approval_car_use_times", 2));
        RecyclerView rows = (RecyclerView) journey.findViewById(R.id.recycler_journey);
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_estimated_cost)).setText("80");
        ApprovalFlowSupport.tap(journey.findViewById(R.id.btn_next));
        EditTravelApprovalFormActivity form = Robolectric.buildActivity(EditTravelApprovalFormActivity.class, AppTestSupport.nextStarted()).setup().get();
        AppTestSupport.settle();
        List<String> shown = ApprovalFlowSupport.texts(form);
        // The admin's name shows on the form without any approver being picked, because the saved
        // fixed flow supplies it.
        assertTrue(shown.toString(), shown.contains("创建用车申请") && shown.contains("张伟") && shown.contains("¥80.00"));
        ApprovalFlowSupport.tap(form, R.id.tv_apply_reason);
        ApprovalFlowSupport.answerPicker(form, RemarkActivity.class, new Intent().putExtra("car_remark", new Remark("用车流测试", true)));
        ApprovalFlowSupport.tap(form.findViewById(R.id.btn_submit));
        AppTestSupport.settle();
        // row takes the last stored application with this reason, so the reason string must not be
        // reused by another test.
        JSONObject row = ApprovalFlowSupport.row("用车流测试");
        assertEquals(ApprovalFlowSupport.ADMIN_ID, row.getString("current_approver"));
        assertEquals(2, row.getJSONObject("apply").getIntValue("type"));
        JSONObject trip = row.getJSONArray("trip_list").getJSONObject(0);
        // Trip type 3 and apply type 2 are the values the car application is stored with.
        assertEquals(3, trip.getIntValue("type"));
        assertEquals(2, trip.getIntValue("person_count"));
    }

    /** From the admin's flow management, the travel list's "add": a new travel flow's edit screen. */
    private static EditApprovalFlowActivity newTravelFlow(String name) throws InterruptedException {
        AppTestSupport.logIn(AppTestSupport.ADMIN_PHONE, AppTestSupport.PASSWORD);
        ApprovalFlowManageListActivity manage = Robolectric.buildActivity(ApprovalFlowManageListActivity.class,
                ApprovalFlowManageListActivity.newIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
        // Row 1 of flow management opens the travel flow list, where the action bar's add starts a
        // new flow's edit screen.
        AppTestSupport.touchRow((ListView) manage.findViewById(R.id.approval_list), 1);
        ApprovalFlowManageNewActivity list = Robolectric.buildActivity(ApprovalFlowManageNewActivity.class, AppTestSupport.nextStarted()).setup().get();
        AppTestSupport.settle();
        ApprovalFlowSupport.tap(list.findViewById(R.id.actionbar_right));
        // The list and the exact intent it started are kept, because returnResult later has to
        // receive the result on that same request to make the list reload.
        flowList = list;
        editRequest = AppTestSupport.nextStarted();
        EditApprovalFlowActivity edit = Robolectric.buildActivity(EditApprovalFlowActivity.class, editRequest).setup().get();
        AppTestSupport.settle();
        ((EditText) edit.findViewById(R.id.etFlowName)).setText(name);
        return edit;
    }

    /** The travel flow list newTravelFlow went through, and its request for the edit screen. */
    private static ApprovalFlowManageNewActivity flowList;
    private static Intent editRequest;

    /** The saved travel flow of this name; it is taken out of the server after the test (travel forms read the latest). */
    private static JSONObject savedFlow(String name) {
        // Every match is removed before the count is asserted, so the store is emptied of this
        // name even when the assertion fails.
        List<JSONObject> saved = Store.list("approval_flows", f -> name.equals(f.getString("flow_name")));
        for (JSONObject f : saved) Store.remove("approval_flows", f.getString("id"));
        assertEquals(1, saved.size());
        return saved.get(0);
    }

    private static void addAmount(ConfigureApprovalConditionActivity conditions, String amount) {
        // Each tick idles the main looper for 500 ms, which is past the app's 400 ms repeat-click
        // guard; without it the second add in a row could be ignored.
        ApprovalFlowSupport.tick();
        ApprovalFlowSupport.tap(conditions.findViewById(R.id.btnAddMoney));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etEditCondition)).setText(amount);
        ApprovalFlowSupport.tap(dialog.findViewById(R.id.tvSure));
        ApprovalFlowSupport.tick();
    }

    @Test
    public void adminSetsAmountConditionsForTravelFlow() throws Exception {
        EditApprovalFlowActivity edit = newTravelFlow("分条件差旅流");
        ApprovalFlowSupport.tick();
        ApprovalFlowSupport.tap(edit.findViewById(R.id.llFlowType));
        ApprovalFlowSupport.pickDialogItem(2);
        ApprovalFlowSupport.tick();
        ApprovalFlowSupport.tap(edit.findViewById(R.id.tvSetCondition));
        Intent setConditions = AppTestSupport.nextStarted();
        ConfigureApprovalConditionActivity conditions = Robolectric.buildActivity(ConfigureApprovalConditionActivity.class, setConditions).setup().get();
        // The cut points are added out of order (5000, then 1000); the screen sorts them into
        // three ranges: below 1000, 1000 up to 5000, and 5000 and above.
        addAmount(conditions, "5000");
        addAmount(conditions, "1000");
        List<String> rows = ApprovalFlowSupport.texts(conditions.findViewById(R.id.rvCondition));
        assertEquals(rows.toString(), "[1, 金额小于 ¥1,000, 2, 金额大于等于 ¥1,000 ，金额小于 ¥5,000, 3, 金额大于等于 ¥5,000]", rows.toString());
        ApprovalFlowSupport.tap(conditions.findViewById(R.id.actionbar_right));
        // returnResult first asserts that the conditions screen finished, then passes its result
        // code and intent to the edit screen as the reply to setConditions.
        ApprovalFlowSupport.returnResult(edit, setConditions, conditions);
        ApprovalFlowSupport.tick();

        // The cheapest range gets the admin as its approver.
        RecyclerView ranges = (RecyclerView) edit.findViewById(R.id.recyclerApprover);
        // Two cut points make three ranges, and each range row holds its own nested approver list
        // (recyclerItemFlow).
        assertEquals(3, ranges.getAdapter().getItemCount());
        RecyclerView firstRange = (RecyclerView) ranges.getChildAt(0).findViewById(R.id.recyclerItemFlow);
        // Only the cheapest range gets an approver, and the save below still stores all three
        // ranges.
        ApprovalFlowSupport.tapChild(firstRange, 0, R.id.ivProfile);
        ApprovalFlowSupport.pickDialogItem(1);
        ApprovalFlowSupport.answerPicker(edit, OrganizationActivity.class, new Intent().putExtra("organization_item",
                new OrgItem("张伟", true, null, ApprovalFlowSupport.ADMIN_ID)));
        ApprovalFlowSupport.tick();
        ApprovalFlowSupport.tap(edit.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        JSONObject flow = savedFlow("分条件差旅流");
        assertEquals(3, flow.getIntValue("company_apply_type"));
        com.alibaba.fastjson.JSONArray list = flow.getJSONArray("conditional_flow_list");
        assertEquals(3, list.size());
        // The first range is checked only by its upper bound; the last range has condition_max -1
        // as its open upper end, after condition_min 5000.
        assertEquals(1000, list.getJSONObject(0).getIntValue("condition_max"));
        assertEquals(ApprovalFlowSupport.ADMIN_ID, list.getJSONObject(0).getJSONArray("flow").getJSONObject(0).getString("item_id"));
        assertEquals(1000, list.getJSONObject(1).getIntValue("condition_min"));
        assertEquals(5000, list.getJSONObject(1).getIntValue("condition_max"));
        assertEquals(5000, list.getJSONObject(2).getIntValue("condition_min"));
        assertEquals(-1, list.getJSONObject(2).getIntValue("condition_max"));
    }

    @Test
    public void adminPicksRolesAsApproverAndCcOfFixedFlow() throws Exception {
        EditApprovalFlowActivity edit = newTravelFlow("财务审批流");
        ApprovalFlowSupport.tick();
        ApprovalFlowSupport.tap(edit.findViewById(R.id.llFlowType));
        ApprovalFlowSupport.pickDialogItem(1);
        ApprovalFlowSupport.tick();
        RecyclerView approvers = (RecyclerView) edit.findViewById(R.id.recyclerApprover);
        ApprovalFlowSupport.tapChild(approvers, 0, R.id.ivProfile);
        // Item 2 of the approver dialog starts SelectRoleActivity instead of the organization
        // picker, as the assert on the next step checks.
        ApprovalFlowSupport.pickDialogItem(2);
        Intent pickRole = AppTestSupport.nextStarted();
        assertEquals(SelectRoleActivity.class.getName(), pickRole.getComponent().getClassName());
        SelectRoleActivity roles = Robolectric.buildActivity(SelectRoleActivity.class, pickRole).setup().get();
        AppTestSupport.settle();
        // The role list is the first ListView found under the container view.
        ListView roleList = ApprovalFlowSupport.find(roles.findViewById(R.id.container), ListView.class);
        List<String> shown = ApprovalFlowSupport.texts(roleList);
        assertTrue(shown.toString(), shown.contains("财务") && shown.contains("部门负责人"));
        // tapRole matches the adapter's ApprovalRole by name and touches that row, so roles are
        // chosen by data and not by view text.
        tapRole(roleList, "财务");
        ApprovalFlowSupport.returnResult(edit, pickRole, roles);
        ApprovalFlowSupport.tick();
        assertTrue(ApprovalFlowSupport.texts(approvers).contains("财务"));

        // A department-head role as the cc: a role of no single person, kept without an id.
        ApprovalFlowSupport.tapChild((RecyclerView) edit.findViewById(R.id.recyclerCC), 0, R.id.ivProfile);
        ApprovalFlowSupport.pickDialogItem(2);
        Intent pickCcRole = AppTestSupport.nextStarted();
        SelectRoleActivity ccRoles = Robolectric.buildActivity(SelectRoleActivity.class, pickCcRole).setup().get();
        AppTestSupport.settle();
        tapRole(ApprovalFlowSupport.find(ccRoles.findViewById(R.id.container), ListView.class), "部门负责人");
        ApprovalFlowSupport.returnResult(edit, pickCcRole, ccRoles);
        ApprovalFlowSupport.tick();
        ApprovalFlowSupport.tap(edit.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        // Back on the travel flow list, which reloads: the new flow reads "财务".
        ApprovalFlowSupport.returnResult(flowList, editRequest, edit);
        AppTestSupport.settle();
        List<String> flows = ApprovalFlowSupport.texts(flowList);
        // The flow is read, and removed, after the list has reloaded, so the list's assertions
        // still see it.
        JSONObject saved = savedFlow("财务审批流");
        JSONObject node = saved.getJSONArray("fixation_flow_list").getJSONObject(0);
        assertTrue(flows.toString(), flows.contains("财务审批流") && flows.contains("固定审批流财务。"));
        // The finance role is stored as item_type 1 with its role id, while the department-head cc
        // is stored as item_type 4 with an empty item_id.
        assertEquals(1, node.getIntValue("item_type"));
        assertEquals("role01", node.getString("item_id"));
        assertEquals("财务", node.getString("item_name"));
        JSONObject cc = saved.getJSONArray("cc_list").getJSONObject(0);
        assertEquals(4, cc.getIntValue("item_type"));
        assertEquals("", cc.getString("item_id"));
    }

    /** A flow set to "不可选择自己作为审批人", opened again from the list and saved untouched, keeps that setting. */
    @Test
    public void reopenedFlowKeepsItsNoSelfApproverSetting() throws Exception {
        EditApprovalFlowActivity edit = newTravelFlow("不选自己流");
        ApprovalFlowSupport.tick();
        ApprovalFlowSupport.tap(edit.findViewById(R.id.ll_approval_flow_type));
        // Item 1 of this dialog is the setting the screen shows as 不可选择自己作为审批人, which is saved as
        // role_approve_type 2.
        ApprovalFlowSupport.pickDialogItem(1);
        ApprovalFlowSupport.tap(edit.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        ApprovalFlowSupport.returnResult(flowList, editRequest, edit);
        AppTestSupport.settle();
        ListView rows = ApprovalFlowSupport.find(flowList.getWindow().getDecorView(), ListView.class);
        // Only the list's laid-out children are searched, and the edit control is tapped in each
        // row whose texts include the flow's name.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (ApprovalFlowSupport.texts(rows.getChildAt(i)).contains("不选自己流")) {
                ApprovalFlowSupport.tap(rows.getChildAt(i).findViewById(R.id.ll_rule_edit));
            }
        }
        EditApprovalFlowActivity reopened = Robolectric.buildActivity(EditApprovalFlowActivity.class, AppTestSupport.nextStarted()).setup().get();
        AppTestSupport.settle();
        assertTrue(ApprovalFlowSupport.texts(reopened).contains("不可选择自己作为审批人"));
        ApprovalFlowSupport.tap(reopened.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        // The reopened flow is saved without any change, so role_approve_type 2 can only have come
        // from what the edit screen loaded.
        assertEquals(2, savedFlow("不选自己流").getIntValue("role_approve_type"));
    }

    /** A flow the server applies to all projects, but not to all departments: its project count opens "已应用至所有项目". */
    @Test
    public void projectCountOfAFlowForAllProjectsOpensTheAllProjectsList() throws Exception {
        EditApprovalFlowActivity edit = newTravelFlow("全项目流");
        ApprovalFlowSupport.tap(edit.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        // After the save, the stored flow is changed in place to apply to all projects, and the
        // list then reloads it from the server.
        Store.list("approval_flows", f -> "全项目流".equals(f.getString("flow_name"))).get(0).put("apply_for_all_project", true);
        ApprovalFlowSupport.returnResult(flowList, editRequest, edit);
        AppTestSupport.settle();
        ListView rows = ApprovalFlowSupport.find(flowList.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (ApprovalFlowSupport.texts(rows.getChildAt(i)).contains("全项目流")) {
                // The project count of the matching row starts ApprovalFlowAppliedListActivity,
                // which is built after savedFlow.
                ApprovalFlowSupport.tap(rows.getChildAt(i).findViewById(R.id.tvAppliedProjectNumber));
            }
        }
        // Only cleanup and the one-match check run here; the return value is unused, and this
        // happens after the count was tapped and before the applied screen is built.
        savedFlow("全项目流");
        ApprovalFlowAppliedListActivity applied = Robolectric.buildActivity(ApprovalFlowAppliedListActivity.class, AppTestSupport.nextStarted()).setup().get();
        AppTestSupport.settle();
        List<String> shown = ApprovalFlowSupport.texts(applied);
        assertTrue(shown.toString(), shown.contains("已应用至所有项目"));
    }

    /**
     * The row is found by scanning the adapter, so a role that is off screen is still found; a
     * name not in the list fails the test.
     */
    private static void tapRole(ListView roleList, String name) {
        for (int i = 0; i < roleList.getAdapter().getCount(); i++) {
            Object role = roleList.getAdapter().getItem(i);
            if (role instanceof ApprovalRole && name.equals(((ApprovalRole) role).getName())) {
                AppTestSupport.touchRow(roleList, i);
                return;
            }
        }
        throw new AssertionError("no role " + name);
    }
}
