/*
 * Robolectric tests of the authority screens reached from the workbench, checked against the local
 * server's rule_authorities and rule_air stores. They cover listing who may book a service, giving
 * one employee a flight rule, and a batch change that takes a service away. Robolectric records
 * started activities instead of running them, so the answers of pickers and sub-screens are fed
 * back by hand with receiveResult or returnResult. Tests that touch u2002's authorities first
 * remove its stored row.
 */
package com.talnelia.fenbeitong.rule;

import static com.talnelia.fenbeitong.AppTestSupport.fromWorkbench;
import static com.talnelia.fenbeitong.AppTestSupport.name;
import static com.talnelia.fenbeitong.AppTestSupport.toast;
import static com.talnelia.fenbeitong.AppTestSupport.findText;
import static com.talnelia.fenbeitong.AppTestSupport.next;
import static com.talnelia.fenbeitong.AppTestSupport.open;
import static com.talnelia.fenbeitong.AppTestSupport.returnResult;
import static com.talnelia.fenbeitong.AppTestSupport.startedForResult;
import static com.talnelia.fenbeitong.AppTestSupport.tap;
import static com.talnelia.fenbeitong.AppTestSupport.text;
import static com.talnelia.fenbeitong.AppTestSupport.texts;
import static com.talnelia.fenbeitong.rule.RuleSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.authorityconfig.AuthorityConfigActivity;
import com.talnelia.fenbeitong.ui.authorityconfig.AuthorityListActivity;
import com.talnelia.fenbeitong.ui.authorityconfig.ModifyBatchAuthorizationActivity;
import com.talnelia.fenbeitong.ui.authorityconfig.SetAuthorityRuleActivity;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.rule.activity.RuleSelectActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Authority config from the workbench: the list of a service, setting a rule, a batch change. */
@RunWith(RobolectricTestRunner.class)
public class AuthorityTest {

    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * Opens authority config from the workbench and taps the given service row. It then opens the
     * list screen from the started intent that next() returns for that class.
     */
    private static AuthorityListActivity list(int row) throws Exception {
        AuthorityConfigActivity config = fromWorkbench(R.id.linear_authority, AuthorityConfigActivity.class);
        tap(config.findViewById(row));
        return open(AuthorityListActivity.class, next(AuthorityListActivity.class));
    }

    @Test
    public void listsWhoMayBookAService() throws Exception {
        // Starts with no stored authority row for u2002, whatever earlier tests in the class wrote
        // for it.
        server.Store.remove("rule_authorities", "u2002");
        AuthorityConfigActivity config = fromWorkbench(R.id.linear_authority, AuthorityConfigActivity.class);
        // The hotel summary joins the employees' names with "、".
        assertEquals("张伟、李娜", text(config, R.id.tv_hotel_authority_employee_name));
        tap(config.findViewById(R.id.ll_hotel_setting));
        AuthorityListActivity list = open(AuthorityListActivity.class, next(AuthorityListActivity.class));
        List<String> shown = texts(list);
        // The list shows both employees and a department heading.
        assertTrue(shown.toString(), shown.contains("张伟") && shown.contains("李娜") && shown.contains("市场部"));
    }

    @Test
    public void givesChosenEmployeesARuleOfTheService() throws Exception {
        String name = name("授权规则");
        JSONObject rule = new JSONObject();
        rule.put("name", name);
        rule.put("company_id", "c1001");
        rule.put("employee_ids", new JSONArray());
        rule.put("modifyTime", System.currentTimeMillis());
        // Stores an air rule for company c1001 with no employees. The id read back after put is
        // copied into airRuleId.
        server.Store.put("rule_air", rule, "");
        rule.put("airRuleId", rule.getString("id"));

        AuthorityListActivity list = list(R.id.ll_flight_setting);
        tap(list.findViewById(R.id.actionbar_right));
        // Batch add on the sheet starts the organization picker for a result.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_batch_add));
        Intent pick = startedForResult(list, OrganizationActivity.class);
        ArrayList<OrgItem> chosen = new ArrayList<>();
        chosen.add(new OrgItem("李娜", true, "", "u2002"));
        // The picker's answer is given straight to the list as RESULT_OK, with one chosen OrgItem
        // for u2002 under org_select_list.
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("org_select_list", chosen));
        SetAuthorityRuleActivity set = open(SetAuthorityRuleActivity.class, next(SetAuthorityRuleActivity.class));
        assertTrue(texts(set).contains("已选择1人"));
        // The switch is turned on, so the service is granted rather than removed.
        tap(set.findViewById(R.id.switch_authority));
        tap(set.findViewById(R.id.ll_edit_rule));
        Intent choose = startedForResult(set, RuleSelectActivity.class);
        RuleSelectActivity select = open(RuleSelectActivity.class, choose);
        View shownRule = findText(select.getWindow().getDecorView(), name);
        assertTrue(texts(select).toString(), shownRule != null);
        // a finger on the rule's name, where its row shows
        AppTestSupport.touchShown(shownRule);
        // Touching the rule finishes the select screen at once, and returnResult then hands its
        // result to the set screen.
        assertTrue(select.isFinishing());
        returnResult(set, choose, select);
        assertTrue(texts(set).toString(), texts(set).contains(name));

        tap(set.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        // Saving must report success, close the screen, and leave exactly u2002 on the rule with
        // its air flag set.
        assertEquals("修改成功", toast());
        assertTrue(set.isFinishing());
        assertEquals("[\"u2002\"]", server.Store.get("rule_air", rule.getString("id")).getJSONArray("employee_ids").toJSONString());
        assertTrue(server.Store.get("rule_authorities", "u2002").getBooleanValue("air_flag"));
    }

    @Test
    public void batchChangeTakesTheServiceFromTheChosen() throws Exception {
        server.Store.remove("rule_authorities", "u2002");
        AuthorityListActivity list = list(R.id.ll_takeaway_setting);
        tap(list.findViewById(R.id.actionbar_right));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_batch_modify));
        ModifyBatchAuthorizationActivity batch = open(ModifyBatchAuthorizationActivity.class, next(ModifyBatchAuthorizationActivity.class));
        // Next with nobody ticked is refused with a toast.
        tap(batch.findViewById(R.id.tv_next));
        assertEquals("请选择要修改的员工", toast());

        // From the name's text view, the loop climbs parents until one holds the row's checkbox.
        View li = findText(batch.getWindow().getDecorView(), "李娜");
        View row = li;
        while (row.findViewById(R.id.iv_checkbox) == null) row = (View) row.getParent();
        tap(row.findViewById(R.id.iv_checkbox));
        // The Next button counts the ticked employees.
        assertEquals("下一步(1)", text(batch, R.id.tv_next));
        tap(batch.findViewById(R.id.tv_next));
        Intent asked = startedForResult(batch, SetAuthorityRuleActivity.class);
        SetAuthorityRuleActivity set = open(SetAuthorityRuleActivity.class, asked);
        // a batch change starts from nothing granted: left off, the service is taken away
        assertFalse(((CompoundButton) set.findViewById(R.id.switch_authority)).isChecked());
        assertTrue(texts(set).contains("已选择1人"));
        // Saving with the switch left off removes the service from the chosen employees.
        tap(set.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        assertTrue(set.isFinishing());
        // The set screen's result goes back to the batch screen, which then finishes.
        returnResult(batch, asked, set);
        assertTrue(batch.isFinishing());
        // Only the chosen u2002 loses takeaway; u2001 keeps it.
        assertFalse(server.Store.get("rule_authorities", "u2002").getBooleanValue("takeaway_flag"));
        assertTrue(server.Store.get("rule_authorities", "u2001").getBooleanValue("takeaway_flag"));
    }
}
