/*
 * Checks the rule tab's count of employees who have no train rule, and the list it opens. The test
 * empties every c1001 train rule in the store, creates a new train rule through its editor, and
 * expects the tab to report two people without one. It then gives the rule to 张伟 through the
 * organisation picker and opens the uncovered list from the hint's header, where only 李娜 is left.
 * The count and names come from the company's employees held by the test server.
 */
package com.talnelia.fenbeitong.rule;

import static com.talnelia.fenbeitong.AppTestSupport.fromWorkbench;
import static com.talnelia.fenbeitong.AppTestSupport.name;
import static com.talnelia.fenbeitong.AppTestSupport.toast;
import static com.talnelia.fenbeitong.rule.FlightRuleTest.create;
import static com.talnelia.fenbeitong.rule.FlightRuleTest.row;
import static com.talnelia.fenbeitong.AppTestSupport.findText;
import static com.talnelia.fenbeitong.AppTestSupport.forgetStarted;
import static com.talnelia.fenbeitong.AppTestSupport.next;
import static com.talnelia.fenbeitong.AppTestSupport.open;
import static com.talnelia.fenbeitong.AppTestSupport.returnResult;
import static com.talnelia.fenbeitong.AppTestSupport.startedForResult;
import static com.talnelia.fenbeitong.AppTestSupport.tap;
import static com.talnelia.fenbeitong.AppTestSupport.text;
import static com.talnelia.fenbeitong.AppTestSupport.texts;
import static com.talnelia.fenbeitong.AppTestSupport.type;
import static com.talnelia.fenbeitong.rule.RuleSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.rule.activity.EditTrainRuleActivity;
import com.talnelia.fenbeitong.ui.rule.activity.RiskEmployeeListActivity;
import com.talnelia.fenbeitong.ui.rule.activity.RuleManageActivity;
import com.talnelia.fenbeitong.ui.rule.activity.TrainRuleEmployeeListActivity;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Employees a kind of rule does not yet cover, told on the rule tab and listed from there. */
@RunWith(RobolectricTestRunner.class)
public class RiskEmployeesTest {

    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void employeesWithoutATrainRuleAreCountedThenListed() throws Exception {
        // no one of the company has a train rule yet
        for (JSONObject r : server.Store.list("rule_train", r -> "c1001".equals(r.getString("company_id")))) {
            // Every c1001 train rule found in the store gets an empty employee list.
            r.put("employee_ids", new JSONArray());
        }
        RuleManageActivity manage = fromWorkbench(R.id.linear_rule, RuleManageActivity.class);
        // create() opens the new-rule entry for a train rule and returns the intent for its
        // editor.
        Intent asked = create(manage, R.id.tv_create_train_rule, EditTrainRuleActivity.class);
        EditTrainRuleActivity edit = open(EditTrainRuleActivity.class, asked);
        String name = name("火车人");
        type(edit, R.id.et_rule_name, name);
        // Saving the new rule before the result is handed back lets rule manage refresh its tab.
        tap(edit.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        returnResult(manage, asked, edit);
        View page = manage.findViewById(R.id.viewpager);
        // The hint is found by its exact text, and assertNotNull prints all the page's texts if it
        // is absent.
        View hint = findText(page, "目前有2人未设置火车规则");
        assertNotNull(texts(page).toString(), hint);

        // 张伟 is given the rule
        tap(row(manage, name).findViewById(R.id.tv_rule_applied_people_number));
        // The applied-people count opens the rule's employee list for a result.
        Intent listing = startedForResult(manage, TrainRuleEmployeeListActivity.class);
        TrainRuleEmployeeListActivity people = open(TrainRuleEmployeeListActivity.class, listing);
        tap(people.findViewById(R.id.actionbar_right));
        Intent pick = startedForResult(people, OrganizationActivity.class);
        ArrayList<OrgItem> chosen = new ArrayList<>();
        chosen.add(new OrgItem("张伟", true, "", "u2001"));
        // The picker's result is fed straight to the employee list, as if 张伟 (u2001) were chosen.
        org.robolectric.Shadows.shadowOf(people).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("org_select_list", chosen));
        AppTestSupport.settle();
        assertEquals("修改成功", toast());

        // Clears the record of started activities before the header tap, so the next() call below
        // looks at what that tap starts.
        forgetStarted();
        // The hint sits inside a list header; the loop climbs to the view directly inside the
        // ListView, which takes the tap.
        View header = hint;
        while (!(header.getParent() instanceof ListView)) header = (View) header.getParent();
        tap(header);
        RiskEmployeeListActivity risk = open(RiskEmployeeListActivity.class, next(RiskEmployeeListActivity.class));
        ListView list = (ListView) risk.findViewById(R.id.list_view);
        // The list screen has a fixed title for uncovered employees.
        assertEquals("规则未受限员工", text(risk, R.id.actionbar_title));
        // Only 李娜 and her department remain, followed by the list's end marker.
        assertEquals("[李娜, 市场部, 没有更多了]", texts(list).toString());
    }
}
