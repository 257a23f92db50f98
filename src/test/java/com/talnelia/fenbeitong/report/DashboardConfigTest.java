/*
 * Walks an admin through picking dashboard receivers and checks that the choice is shown and
 * stored. A fresh copy of the admin user opens the config screen from the workbench, then the
 * employee list, then the organisation picker. It ticks one employee in each of two departments
 * and hands the picker's result back to the list. The list's title, the server store's receiver
 * row for the company and a reopened config screen must each show two receivers.
 */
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

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dashboard receivers of the company, picked from the organisation and kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class DashboardConfigTest {

    @BeforeClass
    public static void start() throws Exception {
        // Runs once for the class, so every test here shares one server and its store.
        AppTestSupport.startServer();
    }

    @Test
    public void pickedReceiversAreSavedAndCounted() throws Exception {
        // A new user copied from the admin's row, so each run starts from its own account; its
        // company_id builds the store key checked below.
        JSONObject admin = ReportSteps.newUserLoggedIn(AppTestSupport.ADMIN_PHONE);
        Activity bench = ReportSteps.workbench();
        AppTestSupport.click(bench, R.id.linear_dashboard_config);
        Activity config = AppTestSupport.open(DashboardConfigActivity.class);
        AppTestSupport.click(config, R.id.tv_dashboard_send_num);
        Activity list = AppTestSupport.open(DashboardEmployeeListActivity.class);
        AppTestSupport.click(list, R.id.actionbar_right);
        // Robolectric's shadow records the picker intent the list started for a result; the same
        // intent is used to start the picker and to send its result back to the list.
        Intent pick = shadowOf(list).getNextStartedActivityForResult().intent;
        OrganizationActivity org = AppTestSupport.open(OrganizationActivity.class, pick);
        android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) org.findViewById(R.id.recycler);
        tapIn(rows, "技术部", R.id.linear_next_page);
        tapIn(rows, "陈静", R.id.btn_checkbox);
        // The next tap looks for 市场部 among the rows, so the test relies on back leaving 技术部 and
        // showing the level above.
        org.onBackPressed();
        AppTestSupport.settle();
        tapIn(rows, "市场部", R.id.linear_next_page);
        tapIn(rows, "吴芳", R.id.btn_checkbox);
        AppTestSupport.click(org, R.id.tv_move_staff);
        AppTestSupport.returnResult(list, pick, org);
        AppTestSupport.settle();
        assertEquals("已应用至2人", AppTestSupport.text(list, R.id.actionbar_title));
        // The key is the company id plus ":dashboard_view", so company "c1" gives
        // "c1:dashboard_view".
        JSONObject kept = server.Store.get("dashboard_receivers", admin.getString("company_id") + ":dashboard_view");
        assertEquals(2, kept.getJSONArray("receiver_list").size());
        AppTestSupport.click(bench, R.id.linear_dashboard_config);
        Activity again = AppTestSupport.open(DashboardConfigActivity.class);
        assertEquals("应用至2人", AppTestSupport.text(again, R.id.tv_dashboard_send_num));
    }

    /** Taps the child view of the organization's row that shows the text. */
    private static void tapIn(android.support.v7.widget.RecyclerView rows, String text, int child) throws Exception {
        // Only rows currently attached to the RecyclerView are searched, so a row scrolled out of
        // view is not found and ends in the AssertionError.
        AppTestSupport.settle();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (ReportSteps.findText(rows.getChildAt(i), text) != null) {
                ReportSteps.tapChild(rows, rows.getChildAdapterPosition(rows.getChildAt(i)), child);
                return;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + AppTestSupport.texts(rows));
    }
}
