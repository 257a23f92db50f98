package com.talnelia.fenbeitong.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.approval.EditTravelApprovalFormActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Creating applications: travel journeys, companions-free form, approver, reason, budget. */
@RunWith(RobolectricTestRunner.class)
public class TravelApprovalTest {

    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }


    @Test
    public void employeeCreatesTravelApprovalForAdmin() throws Exception {
        AppTestSupport.logIn(AppTestSupport.EMPLOYEE_PHONE, AppTestSupport.PASSWORD);
        Intent formIntent = ApprovalFlowSupport.trainJourney("300");
        assertEquals(EditTravelApprovalFormActivity.class.getName(), formIntent.getComponent().getClassName());
        EditTravelApprovalFormActivity form = ApprovalFlowSupport.fillForm(formIntent, ApprovalFlowSupport.ADMIN_ID, "张伟", "创建测试");
        List<String> shown = ApprovalFlowSupport.texts(form);
        assertTrue(shown.toString(), shown.contains("北京-上海") && shown.contains("¥300.00") && shown.contains("张伟"));
        form.findViewById(R.id.btn_submit).performClick();
        AppTestSupport.settle();
        assertEquals(MainActivity.class.getName(), ApprovalFlowSupport.nextStarted().getComponent().getClassName());
        JSONObject row = ApprovalFlowSupport.row("创建测试");
        assertEquals(2, row.getJSONObject("apply").getIntValue("state"));
        assertEquals(ApprovalFlowSupport.ADMIN_ID, row.getString("current_approver"));
        assertEquals(30000, row.getJSONObject("apply").getIntValue("budget"));
    }
}
