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

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        apply.put("flow", JSONObject.parseObject("{\"company_apply_type\":1,\"cc_list\":[],\"fixation_flow_list\":[],\"cc_notice_type_enums\":{\"key\":1,\"value\":\"审批通过后抄送\"}}"));
        apply.put("exceed_buy_desc", "超出用餐标准$$每人限额100元");
        apply.put("create_time", "2026-12-14 09:00:00");
        JSONObject trip = new JSONObject();
        trip.put("type", 30);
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
        row.put("order_info", JSONObject.parseObject("{\"order_id\":\"" + trip.getString("order_id") + "\",\"dinner_info\":"
                + "{\"branch_shop_name\":\"海底捞(国贸店)\",\"person_count\":3,\"shop_addr\":\"北京市朝阳区\","
                + "\"shop_mobile_no\":\"010-12345678\",\"voucher_suit_time\":[{\"date\":\"12月20日\",\"time\":\"18:00\"}]}}"));
        Store.put("approvals", row, "AP");
        apply.put("id", row.getString("id"));
        return row;
    }

    @Test
    public void adminAgreesMidTripApplication() throws Exception {
        String id = midApplication("用餐超标").getString("id");
        AppTestSupport.logIn(AppTestSupport.ADMIN_PHONE, AppTestSupport.PASSWORD);
        MyApprovalListActivity list = ApprovalFlowSupport.openList(Constants.ApplyListTab.PENDINGAPPROVAL.getCode());
        Intent detailIntent = ApprovalFlowSupport.tapRow(ApprovalFlowSupport.listTabs(list).get(0), id);
        assertEquals(MidTravelApprovalDetailActivityNew.class.getName(), detailIntent.getComponent().getClassName());
        MidTravelApprovalDetailActivityNew detail = Robolectric.buildActivity(MidTravelApprovalDetailActivityNew.class, detailIntent).setup().get();
        AppTestSupport.settle();
        assertTrue(ApprovalFlowSupport.texts(detail).toString(), ApprovalFlowSupport.texts(detail).contains("审批中")
                && ApprovalFlowSupport.texts(detail).contains("海底捞(国贸店)"));
        detail.findViewById(R.id.tv_agree).performClick();
        Intent agree = AppTestSupport.nextStarted();
        assertEquals(FillInMidApprovalAgreeReasonActivity.class.getName(), agree.getComponent().getClassName());
        FillInMidApprovalAgreeReasonActivity reason = Robolectric.buildActivity(FillInMidApprovalAgreeReasonActivity.class, agree).setup().get();
        ((EditText) reason.findViewById(R.id.etReason)).setText("同意");
        AppTestSupport.settle();
        reason.findViewById(R.id.actionbar_right).performClick();
        ApprovalFlowSupport.clickDialogButton("确认通过");
        AppTestSupport.settle();
        assertTrue(reason.isFinishing());
        assertEquals(4, ApprovalFlowSupport.state("用餐超标"));
    }
}
