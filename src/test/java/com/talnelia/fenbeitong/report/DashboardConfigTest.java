package com.talnelia.fenbeitong.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.dashboardconfig.DashboardConfigActivity;
import com.talnelia.fenbeitong.ui.dashboardconfig.DashboardEmployeeListActivity;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dashboard receivers of the company, picked from the organisation and kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class DashboardConfigTest {

    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void pickedReceiversAreSavedAndCounted() throws Exception {
        JSONObject admin = ReportSteps.newUserLoggedIn(AppTestSupport.ADMIN_PHONE);
        Activity bench = ReportSteps.workbench();
        AppTestSupport.click(bench, R.id.linear_dashboard_config);
        Activity config = AppTestSupport.open(DashboardConfigActivity.class);
        AppTestSupport.click(config, R.id.tv_dashboard_send_num);
        Activity list = AppTestSupport.open(DashboardEmployeeListActivity.class);
        AppTestSupport.click(list, R.id.actionbar_right);
        Intent pick = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(OrganizationActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<OrgItem> picked = new ArrayList<>();
        picked.add(new OrgItem(admin.getString("name"), true, "", admin.getString("id"), ""));
        picked.add(new OrgItem("李娜", true, "", server.Store.findUser("phone", AppTestSupport.EMPLOYEE_PHONE).getString("id"), ""));
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("org_select_list", picked));
        AppTestSupport.settle();
        assertEquals("已应用至2人", AppTestSupport.text(list, R.id.actionbar_title));
        JSONObject kept = server.Store.get("dashboard_receivers", admin.getString("company_id") + ":dashboard_view");
        assertEquals(2, kept.getJSONArray("receiver_list").size());
        AppTestSupport.click(bench, R.id.linear_dashboard_config);
        Activity again = AppTestSupport.open(DashboardConfigActivity.class);
        assertEquals("应用至2人", AppTestSupport.text(again, R.id.tv_dashboard_send_num));
    }
}
