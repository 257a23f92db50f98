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
import com.talnelia.fenbeitong.ui.approval.ApprovalCreateJourneyActivity;
import com.talnelia.fenbeitong.ui.approval.ApprovalFlowManageListActivity;
import com.talnelia.fenbeitong.ui.approval.ApprovalFlowManageNewActivity;
import com.talnelia.fenbeitong.ui.approval.EditApprovalFlowActivity;
import com.talnelia.fenbeitong.ui.approval.EditTravelApprovalFormActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.remark.model.Remark;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Store;

/** Approval flows: the admin sets a fixed flow; the employee's new application follows it. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalFlowTest {

    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }


    @Test
    public void adminSavesFixedCarFlowAndEmployeeFormFollowsIt() throws Exception {
        AppTestSupport.logIn(AppTestSupport.ADMIN_PHONE, AppTestSupport.PASSWORD);
        ApprovalFlowManageListActivity manage = Robolectric.buildActivity(ApprovalFlowManageListActivity.class,
                ApprovalFlowManageListActivity.newIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
        ((ListView) manage.findViewById(R.id.approval_list)).performItemClick(null, 2, 2);
        Intent flows = ApprovalFlowSupport.nextStarted();
        assertEquals(ApprovalFlowManageNewActivity.class.getName(), flows.getComponent().getClassName());
        ApprovalFlowManageNewActivity list = Robolectric.buildActivity(ApprovalFlowManageNewActivity.class, flows).setup().get();
        AppTestSupport.settle();
        list.findViewById(R.id.actionbar_right).performClick();
        EditApprovalFlowActivity edit = Robolectric.buildActivity(EditApprovalFlowActivity.class, ApprovalFlowSupport.nextStarted()).setup().get();
        AppTestSupport.settle();
        ((EditText) edit.findViewById(R.id.etFlowName)).setText("用车固定流");
        edit.findViewById(R.id.llFlowType).performClick();
        ApprovalFlowSupport.pickDialogItem(1);
        AppTestSupport.settle();
        RecyclerView approvers = (RecyclerView) edit.findViewById(R.id.recyclerApprover);
        ApprovalFlowSupport.tapChild(approvers, 0, R.id.ivProfile);
        ApprovalFlowSupport.pickDialogItem(1);
        ApprovalFlowSupport.answer(edit, 101, new Intent().putExtra("organization_item",
                new OrgItem("张伟", true, null, ApprovalFlowSupport.ADMIN_ID)));
        AppTestSupport.settle();
        edit.findViewById(R.id.actionbar_right).performClick();
        AppTestSupport.settle();
        List<JSONObject> saved = Store.list("approval_flows", f -> "用车固定流".equals(f.getString("flow_name")));
        assertEquals(1, saved.size());
        assertEquals(2, saved.get(0).getIntValue("company_apply_type"));
        assertTrue(edit.isFinishing());

        // The employee's car application now takes the fixed flow: no approver to pick.
        AppTestSupport.logIn(AppTestSupport.EMPLOYEE_PHONE, AppTestSupport.PASSWORD);
        ApprovalCreateJourneyActivity journey = Robolectric.buildActivity(ApprovalCreateJourneyActivity.class,
                ApprovalCreateJourneyActivity.newIntent(RuntimeEnvironment.getApplication(), null, Constants.ExpenseType.CAR)).setup().get();
        AppTestSupport.settle();
        ApprovalFlowSupport.answer(journey, 101, ApprovalFlowSupport.city("北京", "110100"));
        long day = 86400000L;
        ApprovalFlowSupport.answer(journey, 103, ApprovalFlowSupport.dates(System.currentTimeMillis() + day, System.currentTimeMillis() + 2 * day));
        ApprovalFlowSupport.answer(journey, 105, new Intent().putExtra("approval_car_use_times", 2));
        AppTestSupport.settle();
        RecyclerView rows = (RecyclerView) journey.findViewById(R.id.recycler_journey);
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_estimated_cost)).setText("80");
        journey.findViewById(R.id.btn_next).performClick();
        EditTravelApprovalFormActivity form = Robolectric.buildActivity(EditTravelApprovalFormActivity.class, ApprovalFlowSupport.nextStarted()).setup().get();
        AppTestSupport.settle();
        List<String> shown = ApprovalFlowSupport.texts(form);
        assertTrue(shown.toString(), shown.contains("创建用车申请") && shown.contains("张伟") && shown.contains("¥80.00"));
        ApprovalFlowSupport.answer(form, 104, new Intent().putExtra("car_remark", new Remark("用车流测试", true)));
        form.findViewById(R.id.btn_submit).performClick();
        AppTestSupport.settle();
        JSONObject row = ApprovalFlowSupport.row("用车流测试");
        assertEquals(ApprovalFlowSupport.ADMIN_ID, row.getString("current_approver"));
        assertEquals(2, row.getJSONObject("apply").getIntValue("type"));
        JSONObject trip = row.getJSONArray("trip_list").getJSONObject(0);
        assertEquals(3, trip.getIntValue("type"));
        assertEquals(2, trip.getIntValue("person_count"));
    }
}
