/*
 * Covers applications filed against an order already in progress, from the approver's side.
 * midApplication writes one straight into the server store in the shape the detail screen reads:
 * an apply block, one trip, the linked order's shop details and an empty log, with the admin as
 * current approver. The first test opens it from the admin's pending list, checks the detail and
 * agrees through the reason screen. The second adds rule rows that make the employee's train
 * booking file such an application through the app, then checks the admin can open it. Its rule
 * rows are removed in finally.
 */
package com.talnelia.fenbeitong.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.approval.FillInMidApprovalAgreeReasonActivity;
import com.talnelia.fenbeitong.ui.approval.MidTravelApprovalDetailActivityNew;
import com.talnelia.fenbeitong.ui.approval.MyApprovalListActivity;
import com.talnelia.fenbeitong.ui.approval.model.EditMidApprovalNewActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.train.TrainPreOrderActivity;
import com.talnelia.fenbeitong.ui.train.TrainWriteOrderActivity;
import com.talnelia.fenbeitong.train.TrainSteps;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.Store;

/** Mid-trip (order) applications: the approver opens one from the pending list and agrees. */
@RunWith(RobolectricTestRunner.class)
public class MidApprovalTest {

    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }


    /** A meal order's application, as the order parts file it (apply_order_type 2), waiting for the admin. */
    static JSONObject midApplication(String reason) {
        // The numeric codes are the values the screens and the state lookup read back. The reason
        // string is also the key that ApprovalFlowSupport.state finds the row by.
        JSONObject apply = new JSONObject();
        apply.put("apply_order_type", 2);
        apply.put("type", 30);
        apply.put("state", 2);
        apply.put("flow_type", 1);
        apply.put("approver_id", ApprovalFlowSupport.ADMIN_ID);
        apply.put("approver_name", "张伟");
        apply.put("user_name", "李娜");
        apply.put("user_dept", "市场部");
        apply.put("employee_id", ApprovalFlowSupport.EMPLOYEE_ID);
        apply.put("apply_reason", reason);
        apply.put("budget", 15000);
        apply.put("exceed_buy_type", 1);
        // flow is parsed from a literal, so its nested list and object fields are stored as JSON
        // structures and not as strings.
        apply.put("flow", JSONObject.parseObject("{\"company_apply_type\":1,\"cc_list\":[],\"fixation_flow_list\":[],\"cc_notice_type_enums\":{\"key\":1,\"value\":\"审批通过后抄送\"}}"));
        apply.put("exceed_buy_desc", "超出用餐标准$$每人限额100元");
        apply.put("create_time", "2026-12-14 09:00:00");
        JSONObject trip = new JSONObject();
        trip.put("type", 30);
        // nanoTime gives each call its own order id, so rows from repeated calls do not share one.
        trip.put("order_id", "DN" + System.nanoTime());
        trip.put("start_city_name", "北京");
        trip.put("start_time", "2026-12-20");
        trip.put("estimated_amount", 150);
        trip.put("title", "超规用餐");
        JSONArray trips = new JSONArray();
        trips.add(trip);
        JSONObject row = new JSONObject();
        row.put("apply", apply);
        row.put("trip_list", trips);
        row.put("user_id", ApprovalFlowSupport.EMPLOYEE_ID);
        row.put("company_id", "c1001");
        row.put("current_approver", ApprovalFlowSupport.ADMIN_ID);
        row.put("log_list", new JSONArray());
        // order_info is built by string concatenation around the trip's order_id, so the order and
        // the trip carry the same id.
        row.put("order_info", JSONObject.parseObject("{\"order_id\":\"" + trip.getString("order_id") + "\",\"dinner_info\":"
                + "{\"branch_shop_name\":\"海底捞(国贸店)\",\"person_count\":3,\"shop_addr\":\"北京市朝阳区\","
                + "\"shop_mobile_no\":\"010-12345678\",\"voucher_suit_time\":[{\"date\":\"12月20日\",\"time\":\"18:00\"}]}}"));
        // Storing assigns the row an id, which can only be read after this call.
        Store.put("approvals", row, "AP");
        // Gives the nested apply block the id the row was stored under.
        apply.put("id", row.getString("id"));
        return row;
    }

    @Test
    public void adminAgreesMidTripApplication() throws Exception {
        String id = midApplication("用餐超标").getString("id");
        AppTestSupport.logIn(AppTestSupport.ADMIN_PHONE, AppTestSupport.PASSWORD);
        MyApprovalListActivity list = ApprovalFlowSupport.openList(Constants.ApplyListTab.PENDINGAPPROVAL.getCode());
        // tapRow taps the application's row in the first tab and returns the intent that tap
        // started. This kind of application must route to the mid-trip detail screen.
        Intent detailIntent = ApprovalFlowSupport.tapRow(ApprovalFlowSupport.listTabs(list).get(0), id);
        assertEquals(MidTravelApprovalDetailActivityNew.class.getName(), detailIntent.getComponent().getClassName());
        MidTravelApprovalDetailActivityNew detail = Robolectric.buildActivity(MidTravelApprovalDetailActivityNew.class, detailIntent).setup().get();
        AppTestSupport.settle();
        // filed at 09:00 Beijing time, read on a phone in China
        assertTrue(ApprovalFlowSupport.texts(detail).toString(), ApprovalFlowSupport.texts(detail).contains("审批中")
                && ApprovalFlowSupport.texts(detail).contains("海底捞(国贸店)") && ApprovalFlowSupport.texts(detail).contains("12月14日 09:00提交"));
        ApprovalFlowSupport.tap(detail.findViewById(R.id.tv_agree));
        // Agreeing starts a reason screen rather than acting at once.
        Intent agree = AppTestSupport.nextStarted();
        assertEquals(FillInMidApprovalAgreeReasonActivity.class.getName(), agree.getComponent().getClassName());
        FillInMidApprovalAgreeReasonActivity reason = Robolectric.buildActivity(FillInMidApprovalAgreeReasonActivity.class, agree).setup().get();
        ((EditText) reason.findViewById(R.id.etReason)).setText("同意");
        AppTestSupport.settle();
        ApprovalFlowSupport.tap(reason.findViewById(R.id.actionbar_right));
        // Saving the reason asks for confirmation, and the agreement is sent only once the named
        // button is clicked.
        ApprovalFlowSupport.clickDialogButton("确认通过");
        AppTestSupport.settle();
        assertTrue(reason.isFinishing());
        // The stored state, looked up by the reason text, must read 4 after agreeing.
        assertEquals(4, ApprovalFlowSupport.state("用餐超标"));
    }

    /** A train seat over the employee's rule, which asks for an application: the mid-trip application goes to the admin. */
    @Test
    public void trainOverTheRuleFilesAMidTripApplication() throws Exception {
        // Gives the employee a train_exceed_buy_type of 3 and a 300 price rule. The booking below
        // relies on these two rows to end in an application.
        Store.put("rule_authorities", JSONObject.parseObject("{\"id\":\"u2002\",\"train_exceed_buy_type\":3}"));
        JSONObject rule = Store.put("rule_train", JSONObject.parseObject("{\"company_id\":\"c1001\",\"ruleName\":\"限价300\","
                + "\"priceLimit\":300,\"employee_ids\":[\"u2002\"]}"), "");
        // The finally block removes both rule rows even when an assertion fails, so later tests do
        // not see them.
        try {
            TrainSteps.bookSeat(ApprovalFlowSupport.firstTrain(), "二等座");
            AppTestSupport.settle();
            ActivityController<TrainWriteOrderActivity> write = TrainSteps.follow(TrainWriteOrderActivity.class);
            TrainSteps.passengerAndReason(write, "tp-mid", "公务丙");
            TrainSteps.click(write.get(), R.id.tv_train_next);
            AppTestSupport.settle();
            // Answers the dialog raised by Next with its negative button, then creates the order
            // from the pre-order screen.
            TrainSteps.confirmDialog(R.id.btn_dialog_negative);
            TrainSteps.click(TrainSteps.follow(TrainPreOrderActivity.class).get(), R.id.btn_train_create_order);
            AppTestSupport.settle();
            // Confirming this dialog with its right button leads to the application screen, where
            // the admin is picked as approver and the form is submitted.
            TrainSteps.confirmDialog(R.id.tvRightButton);
            ActivityController<EditMidApprovalNewActivity> mid = TrainSteps.follow(EditMidApprovalNewActivity.class);
            ApprovalFlowSupport.tap(mid.get(), R.id.llApproverPanel);
            TrainSteps.answer(mid, new Intent().putExtra("organization_item", new OrgItem("张伟", true, null, ApprovalFlowSupport.ADMIN_ID)));
            ApprovalFlowSupport.tap(mid.get(), R.id.btnSubmit);
            AppTestSupport.settle();
            // Picks out what the app filed: the employee's rows whose apply has order type 2 and
            // type 9. Exactly one must exist.
            List<JSONObject> filed = Store.list("approvals", r -> ApprovalFlowSupport.EMPLOYEE_ID.equals(r.getString("user_id"))
                    && r.getJSONObject("apply").getIntValue("apply_order_type") == 2 && r.getJSONObject("apply").getIntValue("type") == 9);
            assertEquals(1, filed.size());
            AppTestSupport.logIn(AppTestSupport.ADMIN_PHONE, AppTestSupport.PASSWORD);
            MyApprovalListActivity list = ApprovalFlowSupport.openList(Constants.ApplyListTab.PENDINGAPPROVAL.getCode());
            assertTrue(ApprovalFlowSupport.listed(ApprovalFlowSupport.listTabs(list).get(0), filed.get(0).getString("id")));
            // the approver's detail shows the train order the application is for
            MidTravelApprovalDetailActivityNew detail = Robolectric.buildActivity(MidTravelApprovalDetailActivityNew.class,
                    ApprovalFlowSupport.tapRow(ApprovalFlowSupport.listTabs(list).get(0), filed.get(0).getString("id"))).setup().get();
            AppTestSupport.settle();
            // The expected train code and station are read from the order that the first trip
            // points to, so the check holds whichever train firstTrain returned.
            JSONObject route = Store.get("train_orders", filed.get(0).getJSONArray("trip_list").getJSONObject(0).getString("order_id")).getJSONObject("route_info");
            List<String> shown = ApprovalFlowSupport.texts(detail);
            assertTrue(shown.toString(), shown.contains("公务丙") && shown.contains(route.getString("train_code"))
                    && shown.contains(route.getString("from_station_name")));
        } finally {
            // Removes the two rule rows by the employee id and by the id the rule was stored
            // under.
            Store.remove("rule_authorities", ApprovalFlowSupport.EMPLOYEE_ID);
            Store.remove("rule_train", rule.getString("id"));
        }
    }
}
