/*
 * Checks the company dashboard screens against orders written straight into the server store. Most
 * tests log in a fresh copy of the admin, or of an employee, and add orders through
 * ReportSteps.order. They then read the screens as one '|'-joined string of visible texts. Totals
 * are compared as before-and-after differences, so orders left by other tests do not change the
 * result. The screens covered are the spend analysis with its ranking, category detail and
 * employee filter, the unbilled and monthly bills, both save reports, and leaving the bills screen
 * mid-load.
 */
package com.talnelia.fenbeitong.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.Index.WorkPlatformActivity;
import com.talnelia.fenbeitong.ui.dashboard.BillDetailActivity;
import com.talnelia.fenbeitong.ui.dashboard.BillInformationActivityV2;
import com.talnelia.fenbeitong.ui.dashboard.BillListActivity;
import com.talnelia.fenbeitong.ui.dashboard.DashboardViewRankActivity;
import com.talnelia.fenbeitong.ui.dashboard.SaveReportDetailActivity;
import com.talnelia.fenbeitong.ui.dashboard.SaveReportV2Activity;
import com.talnelia.fenbeitong.ui.dashboard.SpendAnalyzeCompanyActivity;

import java.math.BigDecimal;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The company dashboard from the workbench: spend analysis, its ranking, the bills. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @BeforeClass
    public static void start() throws Exception {
        // One server for all tests of the class; each test adds its own user and orders instead of
        // resetting it.
        AppTestSupport.startServer();
    }

    /** The mine page's workbench, as the admin of 星河科技. */
    private static WorkPlatformActivity workbench(JSONObject[] admin) throws Exception {
        // The one-element array acts as an out parameter, so the caller gets both the new user's
        // row and the workbench.
        admin[0] = ReportSteps.newUserLoggedIn(AppTestSupport.ADMIN_PHONE);
        return ReportSteps.workbench();
    }

    private static BigDecimal unbilled(Activity bills) {
        // Searches the joined screen text. A text such as "YYYY年MM月未出账单|￥123.45|" yields 123.45;
        // only digits and dots are captured.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d{4}年\\d{2}月未出账单\\|￥([0-9.]+)\\|").matcher(ReportSteps.texts(bills));
        // Fails with the whole screen text as its message when no unbilled month is shown.
        assertTrue(ReportSteps.texts(bills), m.find());
        return new BigDecimal(m.group(1));
    }

    /** The bill row (ll_bill_detail_content) under root that shows the text, or null. */
    private static android.view.View rowOf(android.view.View root, String text) {
        // A bill row is returned whole or not at all, and the search does not go inside it for a
        // nested row. Other views are searched depth first, and a view that is not a ViewGroup
        // ends the loop at once.
        if (root.getId() == R.id.ll_bill_detail_content) return ReportSteps.findText(root, text) != null ? root : null;
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            android.view.View row = rowOf(((android.view.ViewGroup) root).getChildAt(i), text);
            if (row != null) return row;
        }
        return null;
    }

    private static BigDecimal amount(Activity a) {
        // Every character but digits and dots is dropped, so "￥1,234.50" becomes "1234.50".
        return new BigDecimal(AppTestSupport.text(a, R.id.text_amount).replaceAll("[^0-9.]", ""));
    }

    /** A new company order raises the month's company spend by its amount; its booker tops the ranking. */
    @Test
    public void spendAnalysisAddsNewOrdersAndRanksBookers() throws Exception {
        JSONObject[] admin = new JSONObject[1];
        WorkPlatformActivity bench = workbench(admin);
        AppTestSupport.click(bench, R.id.linear_analysis_info);
        Activity before = AppTestSupport.open(SpendAnalyzeCompanyActivity.class);
        BigDecimal was = amount(before);
        ReportSteps.order(admin[0], "car", 98765.4, System.currentTimeMillis());
        AppTestSupport.click(bench, R.id.linear_analysis_info);
        Activity after = AppTestSupport.open(SpendAnalyzeCompanyActivity.class);
        // compareTo ignores scale, so 98765.4 and 98765.40 are equal here, where BigDecimal.equals
        // would call them different.
        assertEquals(0, was.add(new BigDecimal("98765.40")).compareTo(amount(after)));
        RecyclerView tops = (RecyclerView) after.findViewById(R.id.recycler_long_top);
        // The first row of the top list is expected to be the new user: the rank screen it opens
        // must show that user's name and the order's amount.
        AppTestSupport.tapRow(tops, 0);
        Activity rank = AppTestSupport.open(DashboardViewRankActivity.class);
        String shown = ReportSteps.texts(rank);
        assertTrue(shown, shown.contains(admin[0].getString("name")) && shown.contains("98765.40"));
    }

    /** The current month's bill is not out yet; a new company order of the month raises its total by its amount, and its row opens the order. */
    @Test
    public void unbilledMonthAddsTheCompanysNewOrders() throws Exception {
        JSONObject[] admin = new JSONObject[1];
        WorkPlatformActivity bench = workbench(admin);
        AppTestSupport.click(bench, R.id.linear_bill_info);
        BigDecimal was = unbilled(AppTestSupport.open(BillInformationActivityV2.class));
        JSONObject order = ReportSteps.order(admin[0], "hotel", 54321, System.currentTimeMillis());
        AppTestSupport.click(bench, R.id.linear_bill_info);
        Activity bills = AppTestSupport.open(BillInformationActivityV2.class);
        assertEquals(0, was.add(new BigDecimal("54321")).compareTo(unbilled(bills)));
        // The unbilled tab must be brought in with drawn frames before its rows can be found.
        ReportSteps.touchTab(bills, "未出账单");
        // The row is found by its amount, then the amount's own text view is tapped. The started
        // intent must target the hotel order detail with the stored order's id.
        AppTestSupport.touchShown(ReportSteps.findText(rowOf(bills.getWindow().getDecorView(), "54321.00"), "54321.00"));
        assertEquals(order.getString("order_id"), AppTestSupport.next(com.talnelia.fenbeitong.ui.order.HotelOrderDetailActivity.class).getStringExtra("order_id"));
    }

    /** An order of an earlier month is in that month's out bill: the bill list, then the bill's detail. */
    @Test
    public void monthlyBillsListEarlierMonthsAndOpenTheirDetail() throws Exception {
        JSONObject[] admin = new JSONObject[1];
        WorkPlatformActivity bench = workbench(admin);
        // Seventeen months back, on day 12, so the order falls in an earlier month whose bill is
        // already out.
        java.time.LocalDate day = java.time.LocalDate.now().minusMonths(17).withDayOfMonth(12);
        // Midnight in GMT+8 plus 36,000,000 ms (10 hours) puts the order at 10:00 on that day,
        // well clear of a day or month boundary in that zone.
        ReportSteps.order(admin[0], "train", 4321, day.atStartOfDay(java.time.ZoneId.of("GMT+8")).toInstant().toEpochMilli() + 36000000L);
        AppTestSupport.click(bench, R.id.linear_bill_info);
        Activity bills = AppTestSupport.open(BillInformationActivityV2.class);
        AppTestSupport.click(bills, R.id.linear_bill_date);
        Activity months = AppTestSupport.open(BillListActivity.class);
        RecyclerView list = ReportSteps.first(months.getWindow().getDecorView(), RecyclerView.class);
        // The month is zero-padded, so March gives "03" and the bill is named "YYYY年03月账单".
        String name = day.getYear() + "年" + String.format("%02d", day.getMonthValue()) + "月账单";
        android.view.View row = null;
        // Each adapter position is scrolled to and the main looper is idled so its holder is
        // bound; the loop stops at the first row showing 4321.00.
        for (int i = 0; i < list.getAdapter().getItemCount() && row == null; i++) {
            list.scrollToPosition(i);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && ReportSteps.findText(h.itemView, "4321.00") != null) row = h.itemView.findViewById(R.id.ll_bill_list_content);
        }
        org.junit.Assert.assertNotNull(row);
        AppTestSupport.touchShown(row);
        Activity detail = AppTestSupport.open(BillDetailActivity.class);
        String shown = ReportSteps.texts(detail);
        assertTrue(shown, shown.contains(name) && shown.contains("4321.00"));
    }

    /** The personal save report adds up the savings the user's orders carry, by kind. */
    @Test
    public void personalSaveReportSumsSavings() throws Exception {
        JSONObject u = ReportSteps.newUserLoggedIn(AppTestSupport.EMPLOYEE_PHONE);
        long now = System.currentTimeMillis();
        // 20.5 and 100 make a total of 120.50, which the report must show next to its label.
        ReportSteps.order(u, "hotel", 680, now).put("save_price", 20.5);
        ReportSteps.order(u, "flight", 1200, now).put("save_price", 100);
        // Only DashBoardHomeFragment opens it, and no screen shows that fragment: opened by its intent.
        Activity report = org.robolectric.Robolectric.buildActivity(SaveReportDetailActivity.class,
                SaveReportDetailActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication(), false)).setup().get();
        AppTestSupport.settle();
        String shown = ReportSteps.texts(report);
        // The label and the total may appear in either order in the joined text.
        assertTrue(shown, shown.contains("120.50|累计节省(元)") || shown.contains("累计节省(元)|120.50"));
        assertTrue(shown, shown.contains("酒店") && shown.contains("20.50") && shown.contains("机票"));
    }

    /** The company save report, from the spend analysis: the savings of the company's orders. */
    @Test
    public void companySaveReportFromSpendAnalysis() throws Exception {
        JSONObject[] admin = new JSONObject[1];
        WorkPlatformActivity bench = workbench(admin);
        ReportSteps.order(admin[0], "hotel", 3000, System.currentTimeMillis()).put("save_price", 777.77);
        AppTestSupport.click(bench, R.id.linear_analysis_info);
        Activity analysis = AppTestSupport.open(SpendAnalyzeCompanyActivity.class);
        AppTestSupport.click(analysis, R.id.linear_detail_save_report_company);
        Activity report = AppTestSupport.open(SaveReportV2Activity.class);
        String shown = ReportSteps.texts(report);
        // Booker, order amount and saving must appear as consecutive texts in this exact order.
        assertTrue(shown, shown.contains("预订人:" + admin[0].getString("name") + "|订单金额:￥3000.00|￥777.77|"));
    }

    /** A spend category of the company analysis opens its detail with the category's spend. */
    @Test
    public void spendCategoryOpensItsDetail() throws Exception {
        JSONObject[] admin = new JSONObject[1];
        WorkPlatformActivity bench = workbench(admin);
        ReportSteps.order(admin[0], "dinner", 4567.89, System.currentTimeMillis());
        AppTestSupport.click(bench, R.id.linear_analysis_info);
        Activity analysis = AppTestSupport.open(SpendAnalyzeCompanyActivity.class);
        RecyclerView categories = (RecyclerView) analysis.findViewById(R.id.recycler_category);
        android.view.View dining = null;
        // The loop keeps the last attached row showing 用餐. If no row matches, dining stays null
        // and the tap below throws.
        for (int i = 0; i < categories.getChildCount(); i++) {
            if (ReportSteps.findText(categories.getChildAt(i), "用餐") != null) dining = categories.getChildAt(i);
        }
        AppTestSupport.touchShown(dining.findViewById(R.id.ll_item_business_spend));
        Activity detail = AppTestSupport.open(com.talnelia.fenbeitong.ui.dashboard.SpendAnalyzeDetailActivity.class);
        String shown = ReportSteps.texts(detail);
        // Group 1 is the category's spend and group 2 the detail's total amount. They must be
        // equal, and at least 4567.89, because other dining orders of the company this month can
        // add to both.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("用餐消费\\(元\\)\\|([0-9.]+)\\|.*消费金额\\(元\\)\\|([0-9.]+)\\|").matcher(shown);
        assertTrue(shown, m.find() && m.group(1).equals(m.group(2)));
        assertTrue(shown, new BigDecimal(m.group(1)).compareTo(new BigDecimal("4567.89")) >= 0);
    }

    /** Switched to an employee who spent nothing this month, the analysis lists no spend categories either. */
    @Test
    public void employeeWithoutSpendListsNoCategories() throws Exception {
        JSONObject[] admin = new JSONObject[1];
        WorkPlatformActivity bench = workbench(admin);
        // A dining order makes sure the company view lists the 用餐 category before the filter is
        // switched.
        ReportSteps.order(admin[0], "dinner", 321, System.currentTimeMillis());
        AppTestSupport.click(bench, R.id.linear_analysis_info);
        Activity analysis = AppTestSupport.open(SpendAnalyzeCompanyActivity.class);
        RecyclerView categories = (RecyclerView) analysis.findViewById(R.id.recycler_category);
        assertTrue(ReportSteps.texts(analysis), ReportSteps.findText(categories, "用餐") != null);
        AppTestSupport.click(analysis, R.id.tv_right);
        // The filter dialog is read through Robolectric's latest dialog, and its "按员工" entry opens
        // the organisation picker for a result.
        AppTestSupport.click(ReportSteps.findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "按员工"));
        android.content.Intent pick = AppTestSupport.startedForResult(analysis, com.talnelia.fenbeitong.ui.organization.OrganizationActivity.class);
        Activity org = AppTestSupport.open(com.talnelia.fenbeitong.ui.organization.OrganizationActivity.class, pick);
        RecyclerView rows = (RecyclerView) org.findViewById(R.id.recycler);
        AppTestSupport.settle();
        // Every attached row showing 技术部 gets its next-page tap.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (ReportSteps.findText(rows.getChildAt(i), "技术部") != null) ReportSteps.tapChild(rows, rows.getChildAdapterPosition(rows.getChildAt(i)), R.id.linear_next_page);
        }
        AppTestSupport.settle();
        // The test expects 陈静 to have spent nothing this month, so once the filter switches to 陈静
        // the category list must be empty.
        ReportSteps.clickRowWith(rows, "陈静");
        AppTestSupport.returnResult(analysis, pick, org);
        assertEquals("陈静", AppTestSupport.text(analysis, R.id.tv_right));
        // texts gives an empty list when the category list shows no text, and its string form is
        // then "[]".
        assertEquals("[]", AppTestSupport.texts(categories).toString());
    }

    /** Back on the bills screen (it loads its pages again), the user leaves before the answers are drawn: the app does not crash. */
    @Test
    public void leavingTheBillsBeforeTheirPagesAreDrawn() throws Exception {
        AppTestSupport.click(workbench(new JSONObject[1]), R.id.linear_bill_info);
        org.robolectric.android.controller.ActivityController<BillInformationActivityV2> bills =
                org.robolectric.Robolectric.buildActivity(BillInformationActivityV2.class, AppTestSupport.next(BillInformationActivityV2.class)).setup();
        AppTestSupport.settle();
        bills.pause().resume();
        // Real time passes so that answers to the reload can be pending when the activity is torn
        // down.
        Thread.sleep(1500);
        // The activity is destroyed before the looper settles, so the pending answers arrive after
        // destroy. The test passes if nothing throws and the activity reports being destroyed.
        bills.pause().stop().destroy();
        AppTestSupport.settle();
        assertTrue(bills.get().isDestroyed());
    }
}
