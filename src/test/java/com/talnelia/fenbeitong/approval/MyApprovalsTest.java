/*
 * Walks travel applications through both sides of approval against the test server. The admin
 * agrees, refuses, transfers and reads history, while the employee revokes, resubmits and keeps
 * drafts. Most tests start from ApprovalFlowSupport.createTravelForAdmin with a reason text unique
 * to the test, and state(reason) and row(reason) read the stored row back by that text. This lets
 * each test check its own row even though all of them share one store. Robolectric does not follow
 * started intents, so a test takes each one with nextStarted or next and builds the target
 * activity from it, then settles.
 */
package com.talnelia.fenbeitong.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.MsgCenter.activity.MsgCenterActivity;
import com.talnelia.fenbeitong.ui.MsgCenter.model.Message;
import com.talnelia.fenbeitong.ui.approval.ApprovalCreateJourneyActivity;
import com.talnelia.fenbeitong.ui.approval.ApprovalRelatedOrdersActivity;
import com.talnelia.fenbeitong.ui.approval.DraftApprovalListActivity;
import com.talnelia.fenbeitong.ui.approval.EditTravelApprovalFormActivity;
import com.talnelia.fenbeitong.ui.approval.HistorialApprovalActivity;
import com.talnelia.fenbeitong.ui.approval.MyApprovalDetailActivity;
import com.talnelia.fenbeitong.ui.approval.MyApprovalListActivity;
import com.talnelia.fenbeitong.ui.approval.OperateApprovalActivity;
import com.talnelia.fenbeitong.ui.order.HotelOrderDetailActivity;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My approvals: the lists, the detail, agreeing, refusing with a reason, revoking, history. */
@RunWith(RobolectricTestRunner.class)
public class MyApprovalsTest {

    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }


    @Test
    public void adminAgreesFromPendingList() throws Exception {
        String id = ApprovalFlowSupport.createTravelForAdmin("同意测试").getString("id");
        MyApprovalDetailActivity detail = ApprovalFlowSupport.openPendingAsAdmin(id);
        // A freshly filed application shows the in-progress status.
        assertEquals("审批中", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
        // operate opens the operate screen for the tapped action, enters the given reason and
        // submits. The operate screen finishing means the request was accepted.
        OperateApprovalActivity op = ApprovalFlowSupport.operate(detail, R.id.tv_agree, "可以");
        assertTrue(op.isFinishing());
        assertEquals(4, ApprovalFlowSupport.state("同意测试"));
        AppTestSupport.settle();
    }

    /** The approver is told: the application's 审批通知 in the message centre opens it to agree. */
    @Test
    public void approvalNoticeOpensTheNewApplication() throws Exception {
        String id = ApprovalFlowSupport.createTravelForAdmin("通知测试").getString("id");
        MainActivity main = AppTestSupport.logInToMain(AppTestSupport.ADMIN_PHONE);
        // logInToMain leaves the admin on the main screen, which is where the message-centre icon
        // is tapped.
        AppTestSupport.click(main, R.id.img_msg_center);
        RecyclerView list = (RecyclerView) AppTestSupport.open(MsgCenterActivity.class).findViewById(R.id.recycler);
        java.util.List<?> notices = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // Scans the notices from the top for the one whose apply id matches this application. If
        // no notice matches, the scan ends in an index error rather than a failed assertion.
        int row = 0;
        while (!id.equals(((Message) notices.get(row)).getApply_id())) row++;
        AppTestSupport.tapRow(list, row);
        // The tapped notice must start the detail screen, and the agreement then goes through the
        // same operate step as the list path.
        MyApprovalDetailActivity detail = ApprovalFlowSupport.openDetail(AppTestSupport.next(MyApprovalDetailActivity.class));
        ApprovalFlowSupport.operate(detail, R.id.tv_agree, "好");
        assertEquals(4, ApprovalFlowSupport.state("通知测试"));
    }

    /** An application filed now is listed at the (Beijing) time it was filed. */
    @Test
    public void theListGivesTheBeijingTimeOfFiling() throws Exception {
        java.text.SimpleDateFormat clock = new java.text.SimpleDateFormat("HH:mm");
        // The clock is read to the minute just before and just after filing, so the shown time may
        // equal either one if the minute turns during the filing.
        String before = clock.format(new java.util.Date());
        String id = ApprovalFlowSupport.createTravelForAdmin("时间测试").getString("id");
        String after = clock.format(new java.util.Date());
        AppTestSupport.logIn(AppTestSupport.ADMIN_PHONE, AppTestSupport.PASSWORD);
        android.widget.ListView rows = ApprovalFlowSupport.listTabs(ApprovalFlowSupport.openList(Constants.ApplyListTab.PENDINGAPPROVAL.getCode())).get(0).mListView;
        int at = 0;
        // Skips adapter items that are not application rows, and stops at the row carrying this
        // id.
        while (!(rows.getAdapter().getItem(at) instanceof com.talnelia.fenbeitong.ui.approval.model.MyApprovalItem.DataBean)
                || !id.equals(((com.talnelia.fenbeitong.ui.approval.model.MyApprovalItem.DataBean) rows.getAdapter().getItem(at)).getId())) at++;
        // getChildAt counts only visible rows, so the first visible position is subtracted from
        // the adapter position to reach this row's view.
        String shown = ((TextView) rows.getChildAt(at - rows.getFirstVisiblePosition()).findViewById(R.id.tv_commit_time)).getText().toString();
        assertTrue(shown + " not " + before, shown.equals(before) || shown.equals(after));
    }

    @Test
    public void refusingNeedsAReasonAndTheEmployeeSeesTheRefusal() throws Exception {
        String id = ApprovalFlowSupport.createTravelForAdmin("拒绝测试").getString("id");
        MyApprovalDetailActivity detail = ApprovalFlowSupport.openPendingAsAdmin(id);
        // Refusing with an empty reason leaves the operate screen open and the state still at 2.
        OperateApprovalActivity empty = ApprovalFlowSupport.operate(detail, R.id.tv_turn_down, "");
        assertFalse(empty.isFinishing());
        assertEquals(2, ApprovalFlowSupport.state("拒绝测试"));
        // With a reason given, the refusal goes through and the state moves to 16.
        OperateApprovalActivity op = ApprovalFlowSupport.operate(detail, R.id.tv_turn_down, "预算不足");
        assertTrue(op.isFinishing());
        assertEquals(16, ApprovalFlowSupport.state("拒绝测试"));

        AppTestSupport.logIn(AppTestSupport.EMPLOYEE_PHONE, AppTestSupport.PASSWORD);
        MyApprovalListActivity mine = ApprovalFlowSupport.openList(Constants.ApplyListTab.MYAPPLICATION.getCode());
        // The refused application is no longer in the first tab of the employee's list, and is
        // opened from the second tab.
        assertFalse(ApprovalFlowSupport.listed(ApprovalFlowSupport.listTabs(mine).get(0), id));
        MyApprovalDetailActivity own = ApprovalFlowSupport.openDetail(ApprovalFlowSupport.tapRow(ApprovalFlowSupport.listTabs(mine).get(1), id));
        assertEquals("已拒绝", ((TextView) own.findViewById(R.id.tv_status)).getText().toString());
        assertTrue(ApprovalFlowSupport.texts(own).toString(), ApprovalFlowSupport.texts(own).contains("预算不足"));
        // A refused application can be changed and sent again.
        TextView commit = (TextView) own.findViewById(R.id.tv_commit);
        assertEquals(View.VISIBLE, commit.getVisibility());
        ApprovalFlowSupport.tap(commit);
        // Tapping resubmit starts the form screen, which is built from the intent it started.
        Intent edit = AppTestSupport.nextStarted();
        EditTravelApprovalFormActivity form = Robolectric.buildActivity(EditTravelApprovalFormActivity.class, edit).setup().get();
        AppTestSupport.settle();
        // The journey row's edit icon opens the journeys to change them.
        AppTestSupport.touch(form.findViewById(R.id.iv_edit_journey));
        ApprovalCreateJourneyActivity journeys = Robolectric.buildActivity(ApprovalCreateJourneyActivity.class, AppTestSupport.nextStarted()).setup().get();
        // Only checks that the old journey's city text came across. The form is then submitted
        // without changes.
        assertTrue(ApprovalFlowSupport.texts(journeys).toString(), ApprovalFlowSupport.texts(journeys).contains("上海"));
        ApprovalFlowSupport.tap(form.findViewById(R.id.btn_submit));
        AppTestSupport.settle();
        // Resubmitting brings the state back to 2, the same value the refusal check above saw
        // before refusing.
        assertEquals(2, ApprovalFlowSupport.state("拒绝测试"));
    }

    @Test
    public void employeeRevokesAndAdminSeesHistory() throws Exception {
        String id = ApprovalFlowSupport.createTravelForAdmin("撤销测试").getString("id");
        MyApprovalListActivity mine = ApprovalFlowSupport.openList(Constants.ApplyListTab.MYAPPLICATION.getCode());
        MyApprovalDetailActivity own = ApprovalFlowSupport.openDetail(ApprovalFlowSupport.tapRow(ApprovalFlowSupport.listTabs(mine).get(0), id));
        // Revoking sits on the action bar and needs the dialog's confirming button. The state
        // becomes 64.
        ApprovalFlowSupport.tap(own.findViewById(R.id.actionbar_right));
        ApprovalFlowSupport.clickDialogButton("撤回");
        AppTestSupport.settle();
        assertEquals(64, ApprovalFlowSupport.state("撤销测试"));

        String other = ApprovalFlowSupport.createTravelForAdmin("历史测试").getString("id");
        // A second application, still pending, gives the admin a detail screen whose history list
        // must include both the revoked application and this one.
        MyApprovalDetailActivity detail = ApprovalFlowSupport.openPendingAsAdmin(other);
        ApprovalFlowSupport.tap(detail.findViewById(R.id.ll_history_approval));
        Intent history = AppTestSupport.nextStarted();
        assertEquals(HistorialApprovalActivity.class.getName(), history.getComponent().getClassName());
        HistorialApprovalActivity list = Robolectric.buildActivity(HistorialApprovalActivity.class, history).setup().get();
        AppTestSupport.settle();
        assertTrue(ApprovalFlowSupport.listed(ApprovalFlowSupport.listTabs(list).get(0), id));
        assertTrue(ApprovalFlowSupport.listed(ApprovalFlowSupport.listTabs(list).get(0), other));
    }

    @Test
    public void draftIsKeptListedAndDeleted() throws Exception {
        AppTestSupport.logIn(AppTestSupport.EMPLOYEE_PHONE, AppTestSupport.PASSWORD);
        // Fills a train journey costing 120 with the admin as approver. Saving instead of
        // submitting stores the row with state 1.
        EditTravelApprovalFormActivity form = ApprovalFlowSupport.fillForm(ApprovalFlowSupport.trainJourney("120"),
                ApprovalFlowSupport.ADMIN_ID, "张伟", "草稿测试");
        ApprovalFlowSupport.tap(form.findViewById(R.id.btn_save));
        AppTestSupport.settle();
        assertEquals(1, ApprovalFlowSupport.state("草稿测试"));
        String id = ApprovalFlowSupport.row("草稿测试").getString("id");

        MyApprovalListActivity mine = ApprovalFlowSupport.openList(Constants.ApplyListTab.MYAPPLICATION.getCode());
        // The draft is not in the second tab of the employee's list; the drafts screen is reached
        // from the action bar.
        assertFalse(ApprovalFlowSupport.listed(ApprovalFlowSupport.listTabs(mine).get(1), id));
        ApprovalFlowSupport.tap(mine.findViewById(R.id.actionbar_right));
        Intent drafts = AppTestSupport.nextStarted();
        assertEquals(DraftApprovalListActivity.class.getName(), drafts.getComponent().getClassName());
        DraftApprovalListActivity draftList = Robolectric.buildActivity(DraftApprovalListActivity.class, drafts).setup().get();
        AppTestSupport.settle();
        EditTravelApprovalFormActivity draft = Robolectric.buildActivity(EditTravelApprovalFormActivity.class,
                ApprovalFlowSupport.tapRow(ApprovalFlowSupport.listTabs(draftList).get(0), id)).setup().get();
        AppTestSupport.settle();
        // Reopening the draft shows the draft-edit title and the saved cost formatted as ¥120.00.
        assertTrue(ApprovalFlowSupport.texts(draft).toString(), ApprovalFlowSupport.texts(draft).contains("编辑草稿")
                && ApprovalFlowSupport.texts(draft).contains("¥120.00"));
        // On a draft, the action-bar button deletes it: the screen finishes and row() then finds
        // nothing.
        ApprovalFlowSupport.tap(draft.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        assertTrue(draft.isFinishing());
        assertEquals(null, ApprovalFlowSupport.row("草稿测试"));
    }

    @Test
    public void relatedOrdersOpenFromTheDetail() throws Exception {
        JSONObject row = ApprovalFlowSupport.createTravelForAdmin("订单测试");
        // Orders booked against the application (the order parts put them on the row).
        JSONArray orders = new JSONArray();
        // Attaches six hotel orders. The detail sums them up in one link, and the related-orders
        // screen must list all six.
        for (int i = 1; i <= 6; i++) {
            JSONObject order = new JSONObject();
            order.put("order_id", "HO-AP-" + i);
            order.put("order_type", 11);
            order.put("hotel_name", "测试酒店" + i);
            order.put("hotel_address", "北京市朝阳区");
            order.put("checkin_date", System.currentTimeMillis());
            // Check-in is now and checkout is 86400000 ms, or 24 hours, later.
            order.put("checkout_date", System.currentTimeMillis() + 86400000L);
            order.put("status_id", 2700);
            order.put("status_name", "已确认");
            orders.add(order);
        }
        row.put("order_list", orders);
        MyApprovalListActivity mine = ApprovalFlowSupport.openList(Constants.ApplyListTab.MYAPPLICATION.getCode());
        MyApprovalDetailActivity own = ApprovalFlowSupport.openDetail(ApprovalFlowSupport.tapRow(ApprovalFlowSupport.listTabs(mine).get(0), row.getString("id")));
        TextView all = (TextView) own.findViewById(R.id.tv_show_all_orders);
        assertEquals("查看全部6个相关订单", all.getText().toString());
        ApprovalFlowSupport.tap(all);
        Intent related = AppTestSupport.nextStarted();
        assertEquals(ApprovalRelatedOrdersActivity.class.getName(), related.getComponent().getClassName());
        ApprovalRelatedOrdersActivity list = Robolectric.buildActivity(ApprovalRelatedOrdersActivity.class, related).setup().get();
        AppTestSupport.settle();
        assertTrue(ApprovalFlowSupport.texts(list).toString(), ApprovalFlowSupport.texts(list).contains("测试酒店1"));
        // The count comes from the adapter's data and not from the visible children, so rows off
        // screen are counted too.
        assertEquals(6, ((com.chad.library.adapter.base.BaseQuickAdapter) ApprovalFlowSupport.find(list.getWindow().getDecorView(), RecyclerView.class).getAdapter()).getData().size());
    }

    /** The detail reloads after the admin agrees; a tap on a related order then opens it once. */
    @Test
    public void aRelatedOrderOpensOnceAfterTheDetailReloads() throws Exception {
        JSONObject row = ApprovalFlowSupport.createTravelForAdmin("重载订单测试");
        JSONArray orders = new JSONArray();
        // A single related order, attached before the admin agrees.
        JSONObject order = new JSONObject();
        order.put("order_id", "HO-RL-1");
        order.put("order_type", 11);
        order.put("hotel_name", "重载酒店");
        order.put("hotel_address", "北京市朝阳区");
        order.put("checkin_date", System.currentTimeMillis());
        order.put("checkout_date", System.currentTimeMillis() + 86400000L);
        order.put("status_id", 2700);
        order.put("status_name", "已确认");
        orders.add(order);
        row.put("order_list", orders);
        MyApprovalDetailActivity detail = ApprovalFlowSupport.openPendingAsAdmin(row.getString("id"));
        OperateApprovalActivity op = ApprovalFlowSupport.operate(detail, R.id.tv_agree, "可以");
        // Delivering the operate result to the detail makes it reload, which is the case this test
        // covers.
        ApprovalFlowSupport.returnResult(detail, op.getIntent(), op);
        AppTestSupport.settle();
        // Clears the intents started up to this point, so that only the tap below is counted.
        AppTestSupport.forgetStarted();
        RecyclerView related = (RecyclerView) detail.findViewById(R.id.recycler_related_orders);
        AppTestSupport.touchShown(related.findViewHolderForAdapterPosition(0).itemView);
        AppTestSupport.next(HotelOrderDetailActivity.class);
        // A second started intent would show the tap opening the order twice, so nextStarted must
        // be null after the one hotel detail.
        assertEquals(null, AppTestSupport.nextStarted());
    }

    @Test
    public void transferNeedsAnApproverAndHandsTheApplicationOn() throws Exception {
        String id = ApprovalFlowSupport.createTravelForAdmin("转交测试").getString("id");
        MyApprovalDetailActivity detail = ApprovalFlowSupport.openPendingAsAdmin(id);
        // Transfer opens a dialog, and confirming it before an approver is picked is refused by
        // toast.
        ApprovalFlowSupport.tap(detail.findViewById(R.id.tv_transfer));
        Dialog transfer = ShadowDialog.getLatestDialog();
        AppTestSupport.settle();
        ApprovalFlowSupport.tap(transfer.findViewById(R.id.tv_confirm));
        assertEquals("请选择审批人", AppTestSupport.toast());
        ApprovalFlowSupport.tap(transfer.findViewById(R.id.ll_choose_applicant));
        AppTestSupport.settle();
        // The picker's answer goes to the detail activity, which owns the dialog, and fills in the
        // employee as the new approver.
        ApprovalFlowSupport.answerPicker(detail, OrganizationActivity.class, new Intent().putExtra("organization_item",
                new OrgItem("李娜", true, null, ApprovalFlowSupport.EMPLOYEE_ID)));
        AppTestSupport.settle();
        ApprovalFlowSupport.tap(transfer.findViewById(R.id.tv_confirm));
        AppTestSupport.settle();
        JSONObject row = ApprovalFlowSupport.row("转交测试");
        // After the transfer, the row's current approver is the employee and the last log entry's
        // action reads 64.
        assertEquals(ApprovalFlowSupport.EMPLOYEE_ID, row.getString("current_approver"));
        assertEquals(64, row.getJSONArray("log_list").getJSONObject(row.getJSONArray("log_list").size() - 1).getIntValue("action"));
    }

    /** The open detail is handed another application (a notice tapped, say): it shows that one. */
    @Test
    public void openDetailShowsTheApplicationOfANewIntent() throws Exception {
        String first = ApprovalFlowSupport.createTravelForAdmin("新意图一").getString("id");
        String second = ApprovalFlowSupport.createTravelForAdmin("新意图二").getString("id");
        AppTestSupport.logIn(AppTestSupport.ADMIN_PHONE, AppTestSupport.PASSWORD);
        int pending = Constants.ApplyListTab.PENDINGAPPROVAL.getCode();
        org.robolectric.android.controller.ActivityController<MyApprovalDetailActivity> detail = Robolectric.buildActivity(MyApprovalDetailActivity.class,
                MyApprovalDetailActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication(), first, pending)).setup();
        AppTestSupport.settle();
        // The controller pauses before the new intent and resumes after it, the order Android uses
        // when an activity already on top receives onNewIntent.
        detail.pause().newIntent(MyApprovalDetailActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication(), second, pending)).resume();
        AppTestSupport.settle();
        String shown = ApprovalFlowSupport.texts(detail.get()).toString();
        // Both reasons are checked, so a screen that kept the first application's data, or showed
        // both, fails.
        assertTrue(shown, shown.contains("新意图二") && !shown.contains("新意图一"));
    }
}
