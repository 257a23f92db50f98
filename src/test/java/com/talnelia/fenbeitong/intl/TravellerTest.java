/*
 * Covers the international traveller forms and pickers reached from the flight order form:
 * creating a traveller, refusing passports that expire too soon or have no expiry, editing a
 * chosen traveller, and listing, searching and checking travellers in the pickers. Each test
 * starts with IntlSteps.newEmployee, so the server holds no traveller for that user at first.
 * Tests then reach the screens through IntlOrderTest.fillInOrder and open each started intent with
 * openStarted. Results are checked on screen, through toasts and row texts, and in server.Store,
 * which every test in the class shares.
 */
package com.talnelia.fenbeitong.intl;

import static com.talnelia.fenbeitong.intl.IntlSteps.click;
import static com.talnelia.fenbeitong.AppTestSupport.nextStarted;
import static com.talnelia.fenbeitong.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.companion.AllRecentlyUsedCompanionActivity;
import com.talnelia.fenbeitong.ui.companion.EditInterCompanionActivity;
import com.talnelia.fenbeitong.ui.companion.SearchRecentlyUsedCompanionActivity;
import com.talnelia.fenbeitong.ui.companion.SelectCompanionActivity;
import com.talnelia.fenbeitong.ui.companion.SelectPassengerListActivity;
import com.talnelia.fenbeitong.ui.companion.SelfSelectCompanionActivity;
import com.talnelia.fenbeitong.ui.internationalairline.activity.InterAirTicketFillInOrderActivity;
import com.talnelia.fenbeitong.ui.internationalairline.activity.NationalitySearchActivity;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.SelectTravelBusinessInfoActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TravellerTest {

    /**
     * Runs once for the class, so every test shares one server and the travellers each test stores
     * in it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * Sets the text directly, with no focus, keys or taps involved.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * From the order form's traveller list, the non-employee entry and its "add" button: the new
     * traveller form, filled in but for the passport's expiry and the nationality.
     */
    private static EditInterCompanionActivity newTravellerForm(String phone) throws Exception {
        InterAirTicketFillInOrderActivity fill = IntlOrderTest.fillInOrder(phone);
        // The add panel opens the companion picker, its non-employee entry opens the full
        // traveller list, and that list's action-bar button opens the new traveller form; each
        // screen is opened from the intent that the previous tap started.
        click(fill.findViewById(R.id.addPassengerPanel));
        SelectCompanionActivity select = AppTestSupport.openStarted(nextStarted(), SelectCompanionActivity.class);
        click(select.findViewById(R.id.llFromNonEmployee));
        AllRecentlyUsedCompanionActivity all = AppTestSupport.openStarted(nextStarted(), AllRecentlyUsedCompanionActivity.class);
        click(all.findViewById(R.id.actionbar_right));
        EditInterCompanionActivity edit = AppTestSupport.openStarted(nextStarted(), EditInterCompanionActivity.class);
        // A new traveller's card type starts as the passport.
        assertEquals("护照", AppTestSupport.text(edit, R.id.tv_card_type));
        type(edit, R.id.etName, "佐藤健");
        type(edit, R.id.etFamilyName, "SATO");
        type(edit, R.id.etGivenName, "KEN");
        click(edit.findViewById(R.id.llMale));
        click(edit.findViewById(R.id.tv_birth_date));
        // The date picker is not driven; its callback gets the date with a zero-based month, so
        // 1985, 2, 3 means 3 March 1985, which the server keeps as 1985-03-03.
        edit.onDateSet(null, 1985, 2, 3);
        type(edit, R.id.et_phone_num, "13911112222");
        type(edit, R.id.etCardNum, "TK1234567");
        return edit;
    }

    @Test
    public void newTravellerWithTheNationalityFoundIsKeptByTheServer() throws Exception {
        // A fresh employee has no travellers, so the single entry kept below can only be this
        // form's.
        String phone = IntlSteps.newEmployee();
        EditInterCompanionActivity edit = newTravellerForm(phone);
        click(edit.findViewById(R.id.etlimitDate));
        // Month 0 is January, so the passport runs until 1 January 2036, well over six months
        // away.
        edit.onDateSet(null, 2036, 0, 1);

        click(edit.findViewById(R.id.etnationality));
        // The nationality search is started for a result, and the same intent later hands its
        // result back to the form.
        Intent pick = nextStarted();
        NationalitySearchActivity nations = AppTestSupport.openStarted(pick, NationalitySearchActivity.class);
        type(nations, R.id.edit_search_name, "日本");
        RecyclerView found = (RecyclerView) nations.findViewById(R.id.recycler_search_list);
        // Searching for Japan in Chinese leaves exactly one row, which is then tapped.
        assertEquals(1, found.getAdapter().getItemCount());
        IntlSteps.tapRow(found, 0);
        // The tapped row's result intent is delivered to the form under the intent that started
        // the search, as the system does on return.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, shadowOf(nations).getResultIntent());
        assertEquals("日本", AppTestSupport.text(edit, R.id.etnationality));

        // Settling after the save lets it finish before the toast and the store are read.
        click(edit.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        assertEquals("新建差旅信息成功", AppTestSupport.toast());
        List<JSONObject> kept = server.Store.listOf("companions", IntlSteps.userId(phone));
        assertEquals(1, kept.size());
        assertEquals("佐藤健", kept.get(0).getString("name"));
        // The form shows the nationality's Chinese name, while the server keeps its code, JP.
        assertEquals("JP", kept.get(0).getString("nationality"));
        assertEquals("TK1234567", kept.get(0).getString("id_number"));
        assertEquals("1985-03-03", kept.get(0).getString("birth_date"));
    }

    /** The form refuses a passport that ends within six months of the trip, and nothing is saved. */
    @Test
    public void newTravellerWithAPassportEndingTooSoonIsRefused() throws Exception {
        String phone = IntlSteps.newEmployee();
        // The form is filled but for the expiry, and the nationality is then written straight into
        // its field, so only its shown text is set and the picker is skipped.
        EditInterCompanionActivity edit = newTravellerForm(phone);
        ((android.widget.TextView) edit.findViewById(R.id.etnationality)).setText("日本");
        java.util.Calendar end = java.util.Calendar.getInstance();
        // Five months from today is under the six months the form requires; the Calendar fields
        // pass to onDateSet unchanged, since both use zero-based months.
        end.add(java.util.Calendar.MONTH, 5);
        click(edit.findViewById(R.id.etlimitDate));
        edit.onDateSet(null, end.get(java.util.Calendar.YEAR), end.get(java.util.Calendar.MONTH), end.get(java.util.Calendar.DAY_OF_MONTH));
        click(edit.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        // The toast says the document's validity must run at least six months past the trip's end.
        assertEquals("证件有效期需大于行程结束日6个月", AppTestSupport.toast());
        // The refused save sends nothing to the server, so this user's traveller list stays empty.
        assertEquals(0, server.Store.listOf("companions", IntlSteps.userId(phone)).size());
    }

    /** Saving a new traveller whose passport expiry was never picked asks for it, and nothing is saved. */
    @Test
    public void newTravellerWithoutAPassportExpiryIsAskedForIt() throws Exception {
        String phone = IntlSteps.newEmployee();
        EditInterCompanionActivity edit = newTravellerForm(phone);
        ((android.widget.TextView) edit.findViewById(R.id.etnationality)).setText("日本");
        // The expiry was never set, so saving is refused with a toast asking for the document's
        // validity, and the store stays empty.
        click(edit.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        assertEquals("请选择证件有效期", AppTestSupport.toast());
        assertEquals(0, server.Store.listOf("companions", IntlSteps.userId(phone)).size());
    }

    /** A traveller chosen on the form is edited from its row; the server and the form show the change. */
    @Test
    public void travellerEditedFromTheFormIsUpdated() throws Exception {
        String phone = IntlSteps.newEmployee();
        // The traveller is put on the server before the order form opens, so the form offers it;
        // its id is kept to read the saved record later.
        String id = IntlSteps.traveller(phone, "王小明", "E22345678").getString("id");
        InterAirTicketFillInOrderActivity fill = IntlOrderTest.fillInOrder(phone);
        IntlOrderTest.chooseTraveller(fill, "王小明");
        // The chosen traveller is the container's first row, and its arrow opens the editor with
        // that traveller's data.
        View row = ((android.view.ViewGroup) fill.findViewById(R.id.ll_passengers_container)).getChildAt(0);
        click(row.findViewById(R.id.ll_arrow));
        Intent open = nextStarted();
        EditInterCompanionActivity edit = AppTestSupport.openStarted(open, EditInterCompanionActivity.class);
        assertEquals("E22345678", AppTestSupport.text(edit, R.id.etCardNum));
        type(edit, R.id.etGivenName, "XIAOHONG");
        type(edit, R.id.et_phone_num, "13700001111");
        click(edit.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        assertEquals("更新成功", AppTestSupport.toast());
        // The editor's result is handed back to the order form under the intent that opened it,
        // which refreshes the row.
        shadowOf(fill).receiveResult(open, Activity.RESULT_OK, shadowOf(edit).getResultIntent());

        // Rows read name/FAMILY GIVEN: the family name WANG from IntlSteps.traveller and the
        // changed given name give 王小明/WANG XIAOHONG.
        assertEquals(Arrays.asList("王小明/WANG XIAOHONG"), texts(fill.findViewById(R.id.ll_passengers_container), R.id.tv_name));
        JSONObject kept = server.Store.get("companions", id);
        assertEquals("XIAOHONG", kept.getString("given_name"));
        assertEquals("13700001111", kept.getString("phone_num"));
    }

    /** A passport that runs out within six months of the trip's end cannot be chosen. */
    @Test
    public void travellerWhosePassportEndsTooSoonIsNotChosen() throws Exception {
        String phone = IntlSteps.newEmployee();
        JSONObject soon = IntlSteps.traveller(phone, "赵短期", "E32345678");
        java.util.Calendar end = java.util.Calendar.getInstance();
        end.add(java.util.Calendar.MONTH, 3);
        // The expiry is moved to three months from today, in the same yyyy-MM-dd form that
        // IntlSteps.traveller uses, so it ends too soon for the trip.
        soon.put("cert_valid_date", new java.text.SimpleDateFormat("yyyy-MM-dd").format(end.getTime()));
        InterAirTicketFillInOrderActivity fill = IntlOrderTest.fillInOrder(phone);
        IntlOrderTest.chooseTraveller(fill, "赵短期");
        // The order form refuses the choice with a toast asking to update the document, and it
        // adds no passenger row.
        assertEquals("证件有效期需大于行程6个月，请更新证件信息", AppTestSupport.toast());
        assertEquals(0, ((android.view.ViewGroup) fill.findViewById(R.id.ll_passengers_container)).getChildCount());
    }

    /** In the picker's recent and non-employee lists, a traveller's edit arrow takes a tap and opens the editor. */
    @Test
    public void travellerIsEditedFromThePickersArrow() throws Exception {
        String phone = IntlSteps.newEmployee();
        IntlSteps.traveller(phone, "王小明", "E62345678");
        InterAirTicketFillInOrderActivity fill = IntlOrderTest.fillInOrder(phone);
        click(fill.findViewById(R.id.addPassengerPanel));
        SelectCompanionActivity select = AppTestSupport.openStarted(nextStarted(), SelectCompanionActivity.class);
        ListView recent = (ListView) select.findViewById(R.id.listview);
        // The arrow on the first recent row is touched instead of the row itself, and it opens the
        // editor for that traveller.
        AppTestSupport.touch(recent.getChildAt(0).findViewById(R.id.ll_arrow));
        EditInterCompanionActivity edit = AppTestSupport.openStarted(nextStarted(), EditInterCompanionActivity.class);
        assertEquals("E62345678", AppTestSupport.text(edit, R.id.etCardNum));

        // The picker stays usable while the editor is open, so its non-employee entry is clicked
        // next to reach the full list.
        click(select.findViewById(R.id.llFromNonEmployee));
        AllRecentlyUsedCompanionActivity all = AppTestSupport.openStarted(nextStarted(), AllRecentlyUsedCompanionActivity.class);
        RecyclerView list = (RecyclerView) all.findViewById(R.id.recycler_city_list);
        // the first row is the name's letter, the traveller's row follows
        AppTestSupport.touch(list.getChildAt(1).findViewById(R.id.ll_arrow));
        edit = AppTestSupport.openStarted(nextStarted(), EditInterCompanionActivity.class);
        assertEquals("E62345678", AppTestSupport.text(edit, R.id.etCardNum));
    }

    /** All recently used travellers, searched by name. */
    @Test
    public void recentlyUsedTravellersAreFoundByName() throws Exception {
        String phone = IntlSteps.newEmployee();
        IntlSteps.traveller(phone, "王小明", "E42345678");
        IntlSteps.traveller(phone, "李大海", "E52345678");
        InterAirTicketFillInOrderActivity fill = IntlOrderTest.fillInOrder(phone);
        click(fill.findViewById(R.id.addPassengerPanel));
        SelectCompanionActivity select = AppTestSupport.openStarted(nextStarted(), SelectCompanionActivity.class);
        ListView recent = (ListView) select.findViewById(R.id.listview);
        // Both travellers made above appear in the picker's recent list.
        assertEquals(2, recent.getAdapter().getCount());
        click(select.findViewById(R.id.llFromNonEmployee));
        AllRecentlyUsedCompanionActivity all = AppTestSupport.openStarted(nextStarted(), AllRecentlyUsedCompanionActivity.class);
        // The full list's search field opens a separate search screen.
        click(all.findViewById(R.id.home_edittext_layout));
        SearchRecentlyUsedCompanionActivity search = AppTestSupport.openStarted(nextStarted(), SearchRecentlyUsedCompanionActivity.class);
        type(search, R.id.edit_search_name, "大海");
        // Settling lets the name search finish, and only 李大海 contains 大海.
        AppTestSupport.settle();
        RecyclerView found = (RecyclerView) search.findViewById(R.id.recycler_city_list);
        assertEquals(1, found.getAdapter().getItemCount());
        // The looper is idled so the found row is bound before its texts are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Every traveller from IntlSteps.traveller has the Latin name WANG XIAOMING, so the row
        // pairs the Chinese name with it.
        assertEquals(Arrays.asList("李大海/WANG XIAOMING"), texts(found, R.id.tv_name));
    }

    /** In the picker of one's own travellers that takes several, the row tapped shows its check. */
    @Test
    public void rowTappedInTheOwnPickerShowsItsCheck() throws Exception {
        String phone = IntlSteps.newEmployee();
        AppTestSupport.logIn(phone, AppTestSupport.PASSWORD);
        // The own-travellers picker is opened straight from its buildIntent for flights, with no
        // order form before it.
        SelfSelectCompanionActivity select = AppTestSupport.open(SelfSelectCompanionActivity.class, SelfSelectCompanionActivity.buildIntent(
                org.robolectric.RuntimeEnvironment.getApplication(), Constants.TravelerRole.PLANE, 5, null, false, false));
        ListView list = (ListView) select.findViewById(R.id.listview);
        AppTestSupport.touch(list.getChildAt(0));
        // After the tap, the count of checked rows shows as (1) and the tapped row's check icon is
        // visible.
        assertTrue(AppTestSupport.texts(select).contains("(1)"));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_checkbox).getVisibility());
    }

    /**
     * 企业员工 → 市场部 → 吴芳, whose travellers fail to load: the chosen list opened from the bar
     * and left again returns to her screen, which stays open.
     */
    @Test
    public void chosenListLeftOnAColleagueWhoseTravellersFailedKeepsHerScreen() throws Exception {
        // The order form belongs to a fresh employee, and the colleague's traveller screen is
        // reached through the company's organisation tree.
        InterAirTicketFillInOrderActivity fill = IntlOrderTest.fillInOrder(IntlSteps.newEmployee());
        click(fill.findViewById(R.id.addPassengerPanel));
        SelectCompanionActivity select = AppTestSupport.openStarted(nextStarted(), SelectCompanionActivity.class);
        click(select.findViewById(R.id.llFromEmployee));
        // The employee entry starts the organisation screen for a result; startedForResult takes
        // that intent from the picker so the screen can be opened.
        OrganizationActivity org = AppTestSupport.open(OrganizationActivity.class, AppTestSupport.startedForResult(select, OrganizationActivity.class));
        RecyclerView units = (RecyclerView) org.findViewById(R.id.recycler);
        for (String name : Arrays.asList("市场部", "吴芳")) {
            int row = -1;
            // Each position is scrolled into view and the looper idled so its holder is bound; the
            // search stops at the first row whose texts contain the name and leaves row at -1 if
            // none does.
            for (int i = 0; i < units.getAdapter().getItemCount() && row < 0; i++) {
                units.scrollToPosition(i);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder h = units.findViewHolderForAdapterPosition(i);
                if (h != null && texts(h.itemView).contains(name)) row = i;
            }
            // The failure message lists the shown texts, so a failing run shows which level lacked
            // the name.
            assertTrue(name + " not in " + texts(units), row >= 0);
            AppTestSupport.tapRow(units, row);
            AppTestSupport.settle();
        }
        // The traveller query fails with a 500 only from here on, after the department and the
        // colleague have been walked through, so only the load on the colleague's screen meets the
        // error.
        server.Routes.register("GET /uc/frequent/query_orgnazation_list", req -> {
            throw new server.ApiError(500, "服务繁忙");
        });
        // The route is dropped in finally, so the shared server answers normally in later tests
        // even when an assertion here fails.
        try {
            SelectTravelBusinessInfoActivity records = AppTestSupport.open(SelectTravelBusinessInfoActivity.class,
                    AppTestSupport.startedForResult(org, SelectTravelBusinessInfoActivity.class));
            // Touching the bar of chosen travellers starts the chosen list from the colleague's
            // screen.
            AppTestSupport.touch(records.findViewById(R.id.selected_layout));
            Intent chosen = AppTestSupport.startedForResult(records, SelectPassengerListActivity.class);
            SelectPassengerListActivity list = AppTestSupport.open(SelectPassengerListActivity.class, chosen);
            // The chosen list is left with back, and its result is then handed to the colleague's
            // screen as the system would.
            list.onBackPressed();
            AppTestSupport.returnResult(records, chosen, list);
            // The colleague's screen must stay open, with the bar still counting no chosen
            // travellers, (0).
            assertTrue(!records.isFinishing() && texts(records).contains("(0)"));
        } finally {
            AppTestSupport.dropRoute("GET /uc/frequent/query_orgnazation_list");
        }
    }
}
