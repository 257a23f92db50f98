/*
 * Robolectric tests of rule management from the workbench for domestic flight rules, each checked
 * against the local server's rule_air store. They cover creating a rule, assigning an employee,
 * renaming and deleting it, refusing booking-day bounds that do not rise, and storing a chosen
 * take-off period. The helpers kept, create and row find a stored rule, start an editor from the
 * "新增" sheet, and find a rule's row on screen; createFlightRule chains them into the full path out
 * to the editor and back. Editors are opened from intents that the manage screen started for a
 * result, and each editor's result is returned by hand with returnResult.
 */
package com.talnelia.fenbeitong.rule;

import static com.talnelia.fenbeitong.AppTestSupport.fromWorkbench;
import static com.talnelia.fenbeitong.AppTestSupport.name;
import static com.talnelia.fenbeitong.AppTestSupport.toast;
import static com.talnelia.fenbeitong.AppTestSupport.findText;
import static com.talnelia.fenbeitong.AppTestSupport.open;
import static com.talnelia.fenbeitong.AppTestSupport.returnResult;
import static com.talnelia.fenbeitong.AppTestSupport.startedForResult;
import static com.talnelia.fenbeitong.AppTestSupport.tap;
import static com.talnelia.fenbeitong.AppTestSupport.text;
import static com.talnelia.fenbeitong.AppTestSupport.texts;
import static com.talnelia.fenbeitong.AppTestSupport.type;
import static com.talnelia.fenbeitong.rule.RuleSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.rule.activity.EditFlightRuleActivity;
import com.talnelia.fenbeitong.ui.rule.activity.EditTimeRangeActivity;
import com.talnelia.fenbeitong.ui.rule.activity.FlightRuleEmployeeListActivity;
import com.talnelia.fenbeitong.ui.rule.activity.RuleManageActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Rule manage from the workbench, with domestic flight rules: create, employees, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class FlightRuleTest {

    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * With several stored rows of the name, the first one listed is used; null means none.
     */
    static JSONObject kept(String table, String name) {
        List<JSONObject> rows = server.Store.list(table, r -> name.equals(r.getString("name")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Opens the editor the "新增" sheet starts for the given entry. */
    static Intent create(RuleManageActivity manage, int entry, Class<? extends android.app.Activity> editor) {
        // The action-bar button opens the sheet, and the tapped entry decides which editor is
        // started for a result.
        tap(manage.findViewById(R.id.actionbar_right));
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(entry));
        return startedForResult(manage, editor);
    }

    /** The row view of the rule list on the current tab that shows the name. */
    static View row(RuleManageActivity manage, String name) {
        // Only the view pager is searched, so matches outside the rule lists are ignored.
        View page = manage.findViewById(R.id.viewpager);
        TextView shown = findText(page, name);
        assertNotNull(name + " not in " + texts(page), shown);
        View v = shown;
        while (!(v.getParent() instanceof ListView)) v = (View) v.getParent();
        return v;
    }

    private static RuleManageActivity createFlightRule(String name) throws Exception {
        RuleManageActivity manage = fromWorkbench(R.id.linear_rule, RuleManageActivity.class);
        Intent asked = create(manage, R.id.tv_create_flight_rule, EditFlightRuleActivity.class);
        EditFlightRuleActivity edit = open(EditFlightRuleActivity.class, asked);
        // A business-cabin tap, a discount of 8 and bounds of 2 and 30 days are entered, so each
        // later assertion has a value to match.
        type(edit, R.id.et_rule_name, name);
        tap(edit.findViewById(R.id.tvBusinessCabin));
        type(edit, R.id.etDiscount, "8");
        type(edit, R.id.etLeastPreBookDay, "2");
        type(edit, R.id.etLargestPreBookDay, "30");
        tap(edit.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        // If saving fails, the toast becomes the failure message.
        assertTrue(toast(), edit.isFinishing());
        returnResult(manage, asked, edit);
        return manage;
    }

    @Test
    public void createsAFlightRuleThatTheListShows() throws Exception {
        String name = name("机票");
        RuleManageActivity manage = createFlightRule(name);
        JSONObject rule = kept("rule_air", name);
        assertNotNull(rule);
        // A discount typed as 8 is stored as 0.8.
        assertEquals(0.8, rule.getDoubleValue("airDiscount"), 1e-9);
        // Tapping business cabin leaves the stored cabin list as [3,1] once spaces are stripped.
        assertEquals("[3,1]", rule.getJSONArray("airCabinTypes").toJSONString().replace(" ", ""));
        assertEquals(30, rule.getIntValue("privDayMax"));
        assertTrue(texts(manage).toString(), texts(manage).contains(name));
    }

    @Test
    public void setsTheEmployeesOfARuleThenEditsAndDeletesIt() throws Exception {
        String name = name("机票");
        RuleManageActivity manage = createFlightRule(name);
        View row = row(manage, name);

        // Tapping the applied-people count opens the rule's employee list for a result.
        tap(row.findViewById(R.id.tv_rule_applied_people_number));
        Intent asked = startedForResult(manage, FlightRuleEmployeeListActivity.class);
        FlightRuleEmployeeListActivity people = open(FlightRuleEmployeeListActivity.class, asked);
        tap(people.findViewById(R.id.actionbar_right));
        Intent pick = startedForResult(people, OrganizationActivity.class);
        ArrayList<OrgItem> chosen = new ArrayList<>();
        chosen.add(new OrgItem("李娜", true, "", "u2002"));
        // The picker's choice of u2002 is fed back as RESULT_OK, and the employee list saves it on
        // its own.
        org.robolectric.Shadows.shadowOf(people).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("org_select_list", chosen));
        AppTestSupport.settle();
        assertEquals("修改成功", toast());
        assertEquals("[\"u2002\"]", kept("rule_air", name).getJSONArray("employee_ids").toJSONString());
        assertTrue(texts(people).toString(), texts(people).contains("李娜"));

        String renamed = name + "改";
        // The row is looked up again by the old name, which is still shown.
        tap(row(manage, name).findViewById(R.id.ll_rule_edit));
        Intent editing = startedForResult(manage, EditFlightRuleActivity.class);
        EditFlightRuleActivity edit = open(EditFlightRuleActivity.class, editing);
        assertEquals(name, text(edit, R.id.et_rule_name));
        assertEquals("30", text(edit, R.id.etLargestPreBookDay));
        type(edit, R.id.et_rule_name, renamed);
        tap(edit.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        returnResult(manage, editing, edit);
        // The rename changes the same row: the old name is gone and the employee list is kept.
        assertNull(kept("rule_air", name));
        assertEquals("[\"u2002\"]", kept("rule_air", renamed).getJSONArray("employee_ids").toJSONString());
        assertTrue(texts(manage).contains(renamed));

        tap(row(manage, renamed).findViewById(R.id.ll_rule_delete));
        // The confirm dialog's button is found by its "删除" text.
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        AppTestSupport.settle();
        assertEquals("删除成功", toast());
        assertNull(kept("rule_air", renamed));
        assertFalse(texts(manage).contains(renamed));
    }

    @Test
    public void refusesBookingDaysWhereTheMostIsNotAboveTheLeast() throws Exception {
        RuleManageActivity manage = fromWorkbench(R.id.linear_rule, RuleManageActivity.class);
        EditFlightRuleActivity edit = open(EditFlightRuleActivity.class,
                create(manage, R.id.tv_create_flight_rule, EditFlightRuleActivity.class));
        String name = name("机票");
        type(edit, R.id.et_rule_name, name);
        type(edit, R.id.etLeastPreBookDay, "3");
        // Equal bounds of 3 and 3 are refused, because the most must be strictly above the least;
        // nothing is stored and the editor stays open.
        type(edit, R.id.etLargestPreBookDay, "3");
        tap(edit.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        assertEquals("最多提前天数应大于最少提前天数", toast());
        assertFalse(edit.isFinishing());
        assertNull(kept("rule_air", name));

        // A bound of 4, above 3, is accepted and stored as privDayMax 4.
        type(edit, R.id.etLargestPreBookDay, "4");
        tap(edit.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        assertTrue(edit.isFinishing());
        assertEquals(4, kept("rule_air", name).getIntValue("privDayMax"));
    }

    @Test
    public void takeOffPeriodsAreChosenThenKeptWithTheRule() throws Exception {
        RuleManageActivity manage = fromWorkbench(R.id.linear_rule, RuleManageActivity.class);
        EditFlightRuleActivity edit = open(EditFlightRuleActivity.class,
                create(manage, R.id.tv_create_flight_rule, EditFlightRuleActivity.class));
        String name = name("时段");
        type(edit, R.id.et_rule_name, name);
        tap(edit.findViewById(R.id.tvAddDuration));
        Intent asked = startedForResult(edit, EditTimeRangeActivity.class);
        EditTimeRangeActivity ranges = open(EditTimeRangeActivity.class, asked);
        tap(ranges.findViewById(R.id.actionbar_right));
        // Saving with no period ticked is refused with a toast that starts with "请选择".
        assertTrue(toast(), toast().startsWith("请选择"));
        assertFalse(ranges.isFinishing());

        ViewGroup options = (ViewGroup) ranges.findViewById(R.id.container);
        View first = options.getChildAt(0);
        // The first option's name is noted so that a failing size check can report it.
        String day = ((TextView) first.findViewById(R.id.tv_item_name)).getText().toString();
        tap(first);
        tap(ranges.findViewById(R.id.actionbar_right));
        assertTrue(ranges.isFinishing());
        returnResult(edit, asked, ranges);
        // The hint is hidden once a period has been chosen.
        assertEquals(View.GONE, edit.findViewById(R.id.tvTakeOffHint).getVisibility());

        tap(edit.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        assertTrue(toast(), edit.isFinishing());
        com.alibaba.fastjson.JSONArray kept = kept("rule_air", name).getJSONArray("timeRangeList");
        // One range list is stored, and it holds only the single chosen option.
        assertEquals(kept.toJSONString(), 1, kept.size());
        assertEquals(day, 1, kept.getJSONArray(0).size());
    }
}
