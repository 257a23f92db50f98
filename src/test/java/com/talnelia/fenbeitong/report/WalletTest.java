/*
 * Robolectric tests that drive the wallet tab of the main screen against a local server started
 * once for the class. Each test first calls ReportSteps.newUserLoggedIn with the employee phone.
 * Some tests then seed orders or coin flows. Each opens the tab through wallet() and taps through
 * to the report, ticket, transfer and bill screens, checking the texts shown or what the server
 * holds afterwards. The private helpers at the end find a drawn text, replay a transfer
 * confirmation from a given ticket bean, fetch a ticket from the server, and parse a shown money
 * amount.
 */
package com.talnelia.fenbeitong.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.wallet.ConfirmTransferFenBeiTicketActivity;
import com.talnelia.fenbeitong.ui.wallet.ConsumeBillActivity;
import com.talnelia.fenbeitong.ui.wallet.ConsumeBillDetailActivity;
import com.talnelia.fenbeitong.ui.wallet.FenBeiTicketBillActivity;
import com.talnelia.fenbeitong.ui.wallet.TransferFenBeiTicketActivity;
import com.talnelia.fenbeitong.ui.wallet.TransferFenBeiTicketDetailsActivity;
import com.talnelia.fenbeitong.ui.wallet.TransferSuccessActivity;
import com.talnelia.fenbeitong.ui.wallet.model.FenBeiEffectiveTicketBean;
import com.talnelia.fenbeitong.ui.wallet.DashBoardActivity;
import com.talnelia.fenbeitong.ui.wallet.FenBeiTicketActivity;
import com.talnelia.fenbeitong.ui.wallet.InvalidTicketActivity;
import com.talnelia.fenbeitong.ui.wallet.SpendAnalyzeDetailForPersonActivity;
import com.talnelia.fenbeitong.ui.wallet.TransferFenBeiTicketListActivity;
import com.talnelia.fenbeitong.ui.wallet.TransferFenBeiTicketRecordListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The wallet tab: the personal report, FenBei tickets (valid, invalid, transfers) and the coin bill. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Runs once before any test in the class; every test opens screens only after the server is
     * up.
     */
    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * Opens the main screen and taps the wallet tab button. A test that changes server data calls
     * it again afterwards to get a screen that loads the new figures.
     */
    private static MainActivity wallet() throws Exception {
        MainActivity main = AppTestSupport.openMain();
        AppTestSupport.click(main, R.id.rel_wallet);
        return main;
    }

    /** The month's own orders are summed; an older order counts only in the running total. */
    @Test
    public void personalReportSumsTheUsersOrders() throws Exception {
        JSONObject u = ReportSteps.newUserLoggedIn(AppTestSupport.EMPLOYEE_PHONE);
        long now = System.currentTimeMillis();
        ReportSteps.order(u, "hotel", 680, now);
        ReportSteps.order(u, "flight", 1200.5, now);
        // The train order is stamped 70 days back. The long suffix matters because 70 * 86400000 =
        // 6,048,000,000, which is above Integer.MAX_VALUE and would wrap in int arithmetic.
        ReportSteps.order(u, "train", 300, now - 70L * 86400000L);
        MainActivity main = wallet();
        AppTestSupport.click(main, R.id.ll_personal_report);
        Activity report = AppTestSupport.open(DashBoardActivity.class);
        // The month figure sums only the two current orders: 680 + 1200.5 = 1880.50, shown with
        // two decimals.
        assertEquals("1880.50", AppTestSupport.text(report, R.id.text_summary_person_amount));
        // The running total also counts the old order: 1880.50 + 300 = 2180.50. The screen's text
        // dump is the failure message, so a mismatch shows what was on screen.
        assertTrue(ReportSteps.texts(report), ReportSteps.texts(report).contains("2180.50"));
        AppTestSupport.click(report, R.id.linear_spend_personal);
        Activity analysis = AppTestSupport.open(SpendAnalyzeDetailForPersonActivity.class);
        String shown = ReportSteps.texts(analysis);
        // The analysis screen reached from the report must show the same month sum of 1880.50.
        assertTrue(shown, shown.contains("1880.50"));
    }

    /** The tickets the server holds for the user are listed; none is invalid yet. */
    @Test
    public void fenBeiTicketsAreListed() throws Exception {
        ReportSteps.newUserLoggedIn(AppTestSupport.EMPLOYEE_PHONE);
        MainActivity main = wallet();
        AppTestSupport.settle();
        android.view.View tab = main.findViewById(R.id.scroll_content);
        // The ticket balance view must line up with its caption, the ticket count and the summed
        // amount of the user's tickets.
        assertEquals(java.util.Arrays.asList("分贝券", "2张券", "¥250.00"), AppTestSupport.row(tab, main.findViewById(R.id.tv_fenbei_ticket_balance)));
        // The company figures are checked only for their captions, not their values;
        // companyTotalCountsTheCompanysOrders checks them against a baseline read first.
        AppTestSupport.assertCaptioned("企业累计消费", tab, main.findViewById(R.id.money));
        AppTestSupport.assertCaptioned("累计节省", tab, main.findViewById(R.id.tv_save_money));
        AppTestSupport.assertCaptioned("分贝币余额", tab, main.findViewById(R.id.balance));
        AppTestSupport.click(main, R.id.cv_card);
        Activity tickets = AppTestSupport.open(FenBeiTicketActivity.class);
        String shown = ReportSteps.texts(tickets);
        assertTrue(shown, shown.contains("年度福利券") && shown.contains("出行补贴券"));
        android.view.View screen = tickets.getWindow().getDecorView();
        // The header of the ticket screen holds the title and the invalid-ticket link in the same
        // row as the back button.
        assertEquals(java.util.Arrays.asList("分贝券", "失效券"), AppTestSupport.row(screen, tickets.findViewById(R.id.ib_back)));
        // The "200.00" view is found by its text, and its row must read caption, currency sign and
        // amount in that order.
        assertEquals(java.util.Arrays.asList("余额", "¥", "200.00"), AppTestSupport.row(screen, ReportSteps.findText(screen, "200.00")));
        // The invalid-ticket link is reached by its text, not by an id.
        AppTestSupport.click(ReportSteps.findText(tickets.getWindow().getDecorView(), "失效券"));
        Activity invalid = AppTestSupport.open(InvalidTicketActivity.class);
        // The invalid list shows its empty text, because no ticket of this user has lapsed.
        assertTrue(ReportSteps.texts(invalid).contains("暂无分贝券"));
    }

    /** The wallet page's view made again while its fragment stays (as a pager does) shows the wallet again. */
    @Test
    public void walletViewMadeAgainShowsTheWallet() throws Exception {
        ReportSteps.newUserLoggedIn(AppTestSupport.EMPLOYEE_PHONE);
        MainActivity main = wallet();
        android.support.v4.app.Fragment page = null;
        // Scans every fragment of the manager; if more than one is a WalletFragment, the last one
        // is kept.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.talnelia.fenbeitong.ui.Index.WalletFragment) page = f;
        }
        // A detach and then an attach, each applied at once by commitNow, destroy the fragment's
        // view and build a new one while the same fragment instance stays, as a pager does when it
        // recycles pages.
        main.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        AppTestSupport.settle();
        // The rebuilt view must load the ticket count again instead of staying blank.
        assertEquals("2张券", AppTestSupport.text(main, R.id.tv_fenbei_ticket));
    }

    /** The main screen opened straight onto the wallet (as the coin-refund prize's button does) shows the wallet. */
    @Test
    public void mainOpenedOntoTheWalletShowsTheWallet() throws Exception {
        ReportSteps.newUserLoggedIn(AppTestSupport.EMPLOYEE_PHONE);
        // The intent built for the WALLET_FRAGMENT push type lands on the wallet without any tab
        // tap.
        MainActivity main = AppTestSupport.open(MainActivity.class, MainActivity.createIntentForType(
                RuntimeEnvironment.getApplication(), MainActivity.PushSkipType.WALLET_FRAGMENT));
        assertEquals("2张券", AppTestSupport.text(main, R.id.tv_fenbei_ticket));
    }

    /** A colleague is found by phone (a stranger is refused); part of a ticket given to them leaves the rest and is recorded; more than the rest is refused. */
    @Test
    public void transferOfATicketIsRecorded() throws Exception {
        ReportSteps.newUserLoggedIn(AppTestSupport.EMPLOYEE_PHONE);
        MainActivity main = wallet();
        AppTestSupport.click(main, R.id.cv_card);
        Activity tickets = AppTestSupport.open(FenBeiTicketActivity.class);
        AppTestSupport.click(tickets, R.id.rl_transfer);
        Activity phone = AppTestSupport.open(TransferFenBeiTicketActivity.class);
        ((EditText) phone.findViewById(R.id.tv_phone_num)).setText("13900000003");
        // The first number is not a company employee. The refusal comes back as a toast once
        // pending work has settled, and the phone screen stays open for a second try.
        AppTestSupport.click(phone, R.id.btn_next);
        AppTestSupport.settle();
        assertEquals("该手机号不是本企业员工", AppTestSupport.toast());
        ((EditText) phone.findViewById(R.id.tv_phone_num)).setText(AppTestSupport.ADMIN_PHONE);
        AppTestSupport.click(phone, R.id.btn_next);
        AppTestSupport.settle();
        // The ticket is read from the server before the transfer, so that confirm() can later
        // replay a confirmation that still holds its earlier state.
        FenBeiEffectiveTicketBean ticket = ticket("出行补贴券");
        Activity details = AppTestSupport.open(TransferFenBeiTicketDetailsActivity.class);
        // The details screen is started with the name found by the phone lookup in its
        // extra_key_name extra.
        assertEquals("张伟", details.getIntent().getStringExtra("extra_key_name"));
        AppTestSupport.click(details, R.id.linear_selected_fbj);
        Activity pick = AppTestSupport.open(TransferFenBeiTicketListActivity.class);
        // The ticket is chosen on the picker screen by the text of its row in the first
        // RecyclerView there.
        ReportSteps.clickRowWith(ReportSteps.first(pick.getWindow().getDecorView(), android.support.v7.widget.RecyclerView.class), "出行补贴券");
        ((EditText) details.findViewById(R.id.tv_transfer_price)).setText("20");
        // A price of 20 is entered; next, confirm and success screens then follow in that order.
        AppTestSupport.click(details, R.id.btn_next);
        AppTestSupport.click(AppTestSupport.open(ConfirmTransferFenBeiTicketActivity.class), R.id.btn_next);
        AppTestSupport.settle();
        assertTrue(ReportSteps.texts(AppTestSupport.open(TransferSuccessActivity.class)).contains("转让成功"));

        // a confirm page still holding the ticket as it was before the transfer: the server refuses
        AppTestSupport.forgetStarted();
        // The price of 31 is more than what is left of the ticket after the 20 given. The confirm
        // page is built from the stale bean, so only the server can refuse it.
        Activity over = confirm("31", ticket);
        // No screen is started after the refusal, so the success page does not open.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // The refusal is shown in a dialog rather than a toast, so the latest dialog's views are
        // searched.
        assertNotNull(ReportSteps.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分贝券余额不足"));
        // After the refusal, the balance is still the one the first transfer left. compareTo is
        // used because BigDecimal.equals also compares scale, and 3000 against 3000.00 would not
        // be equal.
        assertEquals(0, ticket("出行补贴券").getBalance().compareTo(new java.math.BigDecimal(3000)));

        // The ticket screen is opened again from the main screen, so that it loads the balances
        // after the transfer.
        AppTestSupport.click(main, R.id.cv_card);
        Activity after = AppTestSupport.open(FenBeiTicketActivity.class);
        // The walk starts at the text view of the ticket's name and climbs parents until one
        // contains ll_record. That is the row whose record link gets touched.
        android.view.View row = ReportSteps.findText(after.getWindow().getDecorView(), "出行补贴券");
        while (row.findViewById(R.id.ll_record) == null) row = (android.view.View) row.getParent();
        AppTestSupport.touchShown(row.findViewById(R.id.ll_record));
        Activity flows = AppTestSupport.open(FenBeiTicketBillActivity.class);
        // The ticket's bill must list the 20.00 given away.
        assertTrue(ReportSteps.texts(flows), ReportSteps.texts(flows).contains("20.00"));
        ReportSteps.touchTab(flows, "退款");
        // A plain text search could match the empty text of a pager page scrolled aside; shown()
        // accepts it only where it is drawn.
        assertTrue(shown(flows.getWindow().getDecorView(), "暂无流水记录"));
        // This taps the transfer-record link on the first ticket screen object, which the test
        // still holds.
        AppTestSupport.click(tickets, R.id.tv_transfer_list);
        Activity records = AppTestSupport.open(TransferFenBeiTicketRecordListActivity.class);
        String shown = ReportSteps.texts(records);
        // The record must name the receiver and the amount given.
        assertTrue(shown, shown.contains("转赠给张伟") && shown.contains("20.00"));
    }

    /** Whether a view showing the text is drawn in the window (not on a page scrolled aside). */
    private static boolean shown(android.view.View v, String text) {
        // This is a depth-first search. A TextView whose text equals the target counts only if it
        // and its ancestors are visible (isShown) and some part of it lies in the window;
        // getGlobalVisibleRect returns false when it is clipped away entirely.
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            return v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect());
        }
        // For a view that is not a ViewGroup, the instanceof test ends the loop at once. The first
        // child subtree that matches returns true.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            if (shown(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Builds a confirm screen straight from an intent that carries the price, the receiver and the
     * given ticket bean, without going through the details screen. It then taps Next and lets the
     * work settle, leaving the caller to check what followed.
     */
    private static Activity confirm(String price, FenBeiEffectiveTicketBean ticket) throws Exception {
        // setup() takes the activity through create, start and resume, so its views can be tapped.
        Activity confirm = Robolectric.buildActivity(ConfirmTransferFenBeiTicketActivity.class, ConfirmTransferFenBeiTicketActivity.createIntent(
                RuntimeEnvironment.getApplication(), price, "张伟", AppTestSupport.ADMIN_PHONE, ticket)).setup().get();
        AppTestSupport.click(confirm, R.id.btn_next);
        AppTestSupport.settle();
        return confirm;
    }

    /** The user's usable ticket of the name, as the server lists it. */
    private static FenBeiEffectiveTicketBean ticket(String name) throws Exception {
        // Posts an empty JSON body to the voucher list as the logged-in user. It returns the first
        // entry in data whose voucherName matches, mapped onto the bean by fastjson's
        // toJavaObject.
        JSONObject answer = ReportSteps.postJson("/vouchers/management/select_available_voucher_list_by_employee_id/v2", "{}");
        for (Object o : answer.getJSONArray("data")) {
            if (name.equals(((JSONObject) o).getString("voucherName"))) {
                return ((JSONObject) o).toJavaObject(FenBeiEffectiveTicketBean.class);
            }
        }
        // A missing ticket fails the test here rather than handing null to the caller.
        throw new AssertionError("no ticket " + name);
    }

    /** The coin bill lists the flows the server holds for the user; a grant's detail shows its amount and note. */
    @Test
    public void consumeBillListsCoinFlows() throws Exception {
        JSONObject u = ReportSteps.newUserLoggedIn(AppTestSupport.EMPLOYEE_PHONE);
        // new JSONObject(true) makes fastjson keep the keys in insertion order.
        JSONObject f = new JSONObject(true);
        f.put("user_id", u.getString("id"));
        f.put("amount", 45.5);
        f.put("comment", "年终分贝币发放");
        f.put("business_type", 2);
        f.put("create_time", "2026-12-01 10:00:00");
        // The flow goes into the server's fbb_flows store before the wallet opens, so the bill
        // screen loads it.
        server.Store.put("fbb_flows", f, "FF");
        MainActivity main = wallet();
        AppTestSupport.click(main, R.id.cv_consume_bill);
        Activity bill = AppTestSupport.open(ConsumeBillActivity.class);
        // The amount 45.5 must be shown with two decimals as 45.50.
        assertTrue(ReportSteps.texts(bill), ReportSteps.texts(bill).contains("45.50"));
        AppTestSupport.touchShown(bill.findViewById(R.id.ll_item));
        Activity detail = AppTestSupport.open(ConsumeBillDetailActivity.class);
        String shown = ReportSteps.texts(detail);
        // The detail shows a grant with a plus sign and its comment text.
        assertTrue(shown, shown.contains("+45.50") && shown.contains("年终分贝币发放"));
    }

    /** A coin grant of an activity the server sends without the activity's data is still listed. */
    @Test
    public void consumeBillListsAnActivityGrantWithoutItsActivity() throws Exception {
        JSONObject u = ReportSteps.newUserLoggedIn(AppTestSupport.EMPLOYEE_PHONE);
        JSONObject f = new JSONObject(true);
        f.put("user_id", u.getString("id"));
        f.put("amount", 12);
        // Business type 5 is sent without any activity data and without a comment, which is the
        // case under test.
        f.put("business_type", 5);
        f.put("create_time", "2026-12-02 10:00:00");
        server.Store.put("fbb_flows", f, "FF");
        MainActivity main = wallet();
        AppTestSupport.click(main, R.id.cv_consume_bill);
        Activity bill = AppTestSupport.open(ConsumeBillActivity.class);
        // The amount 12 must appear signed, with two decimals and the coin suffix, as "+12.00币".
        assertTrue(ReportSteps.texts(bill), ReportSteps.texts(bill).contains("+12.00币"));
    }

    /** The wallet's saving analysis is the web report for the user's token; its share card shows the company and its savings. */
    @Test
    public void saveMoneyReportAndShareCard() throws Exception {
        ReportSteps.newUserLoggedIn(AppTestSupport.EMPLOYEE_PHONE);
        MainActivity main = wallet();
        AppTestSupport.click(main, R.id.ll_save_money);
        Activity web = AppTestSupport.open(com.talnelia.fenbeitong.ui.web.WebAtivity.class);
        // The URL is read from the static url field of WebAtivity by reflection, and it must end
        // with the current user's auth token.
        assertEquals("https://help.example.com/wallet/save_report?token="
                + com.talnelia.fenbeitong.airline.UserPrefs.getInstance().getUserAuth(),
                org.robolectric.util.ReflectionHelpers.getStaticField(com.talnelia.fenbeitong.ui.web.WebAtivity.class, "url"));
        // the report page's share link opens the share card
        android.webkit.WebView page = ReportSteps.first(web.getWindow().getDecorView(), android.webkit.WebView.class);
        // The share URL is handed to the page's WebViewClient as if the page were navigating. A
        // true result means the client handled it itself, which here must start the share screen.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "https://help.example.com/wallet/personal/moneysave/share"));
        Activity share = AppTestSupport.open(com.talnelia.fenbeitong.ui.wallet.SaveMoneyShareActivity.class);
        assertEquals("星河科技有限公司", AppTestSupport.text(share, R.id.tv_company_name));
        // Only the form of the saving is checked: a yuan sign, digits, a point and two decimals.
        assertTrue(AppTestSupport.text(share, R.id.tv_save_money).matches("¥\\d+\\.\\d{2}"));
    }

    /** The wallet tab's company total is the company's orders of the order centre: a new one adds its amount and saving, a cancelled one nothing. */
    @Test
    public void companyTotalCountsTheCompanysOrders() throws Exception {
        JSONObject u = ReportSteps.newUserLoggedIn(AppTestSupport.EMPLOYEE_PHONE);
        MainActivity main = wallet();
        AppTestSupport.settle();
        // Baselines are read first, because the company totals already include orders that exist
        // before this test adds its own.
        java.math.BigDecimal spent = yuan(AppTestSupport.text(main, R.id.money));
        java.math.BigDecimal saved = yuan(AppTestSupport.text(main, R.id.tv_save_money));
        // The assertions below need the takeaway's 10.25 saving to count, and the dinner, marked
        // "已取消", to add nothing.
        ReportSteps.order(u, "takeaway", 1234.5, System.currentTimeMillis()).put("save_price", 10.25);
        ReportSteps.order(u, "dinner", 999, System.currentTimeMillis()).put("status_desc", "已取消");
        // The tab is opened again so that it loads the totals after the new orders.
        main = wallet();
        AppTestSupport.settle();
        // Only 1234.50 is added; the cancelled order's 999 is not.
        assertEquals(spent.add(new java.math.BigDecimal("1234.50")), yuan(AppTestSupport.text(main, R.id.money)));
        assertEquals(saved.add(new java.math.BigDecimal("10.25")), yuan(AppTestSupport.text(main, R.id.tv_save_money)));
    }

    /**
     * Strips everything but digits and points, then fixes the scale at 2. For example "¥1,234.5"
     * becomes 1234.50, which compares by equals with the sums above. setScale(2) with no rounding
     * mode throws ArithmeticException when more than two decimals are shown, and a text with no
     * digits throws NumberFormatException.
     */
    private static java.math.BigDecimal yuan(String shown) {
        return new java.math.BigDecimal(shown.replaceAll("[^0-9.]", "")).setScale(2);
    }
}
