/*
 * Tests the rules the people screens enforce before anything is saved. One test builds a new
 * employee with an ID card number: a wrong length is refused, and a good number fills in the birth
 * date and gender. It then saves the employee and reads the stored record back. The other test
 * saves a project with its name or number missing, and nothing reaches the server. Two private
 * helpers open the add-employee screen from the workbench's organization and add an ID card row to
 * it.
 */
package com.talnelia.fenbeitong.people;

import static com.talnelia.fenbeitong.AppTestSupport.fromWorkbench;
import static com.talnelia.fenbeitong.AppTestSupport.name;
import static com.talnelia.fenbeitong.AppTestSupport.toast;
import static com.talnelia.fenbeitong.AppTestSupport.findText;
import static com.talnelia.fenbeitong.AppTestSupport.next;
import static com.talnelia.fenbeitong.AppTestSupport.open;
import static com.talnelia.fenbeitong.AppTestSupport.startedForResult;
import static com.talnelia.fenbeitong.AppTestSupport.tap;
import static com.talnelia.fenbeitong.AppTestSupport.text;
import static com.talnelia.fenbeitong.AppTestSupport.type;
import static com.talnelia.fenbeitong.people.PeopleSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.costcenter.CostCenterActivity;
import com.talnelia.fenbeitong.ui.costcenter.CostCenterEditActivity;
import com.talnelia.fenbeitong.ui.employee.AddEmployeeActivity;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rules the people jobs rest on: ID card numbers of a new employee, a project's required fields. */
@RunWith(RobolectricTestRunner.class)
public class PeopleRulesTest {

    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    /** The ID card row of a new employee's screen, opened from the organization. */
    private static View idCardRow(AddEmployeeActivity add) throws Exception {
        // Tapping the add button puts a new certificate row into expandable_layout, and the row at
        // child 0 is the one filled in afterwards.
        tap(add.findViewById(R.id.tv_add_id));
        AppTestSupport.settle();
        View row = ((android.view.ViewGroup) add.findViewById(R.id.expandable_layout)).getChildAt(0);
        tap(row.findViewById(R.id.tv_employee_id_type));
        AppTestSupport.settle();
        // Choosing this type in the dialog is what makes the row check the number as an ID card.
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "身份证"));
        return row;
    }

    private static AddEmployeeActivity addEmployee() throws Exception {
        OrganizationActivity org = fromWorkbench(R.id.linear_organ, OrganizationActivity.class);
        tap(org.findViewById(R.id.linear_add_staff));
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The first item of the add-staff menu opens the single-employee form.
        AppTestSupport.touch(items.getChildAt(0));
        return open(AddEmployeeActivity.class, startedForResult(org, AddEmployeeActivity.class));
    }

    @Test
    public void anIdCardGivesTheBirthDateAndGenderAndAWrongOneIsRefused() throws Exception {
        AddEmployeeActivity add = addEmployee();
        View row = idCardRow(add);
        ((android.widget.EditText) row.findViewById(R.id.et_employee_id_num)).setText("11010519491231002");
        assertEquals("身份证位数错误", ((android.widget.TextView) row.findViewById(R.id.tv_card_num_prompt_item)).getText().toString());

        ((android.widget.EditText) row.findViewById(R.id.et_employee_id_num)).setText("11010519491231002X");
        // In an 18-character ID card, characters 7 to 14 are the birth date (19491231), and the
        // 17th (2, even) marks a woman, so the form shows 1949-12-31 and selects female.
        assertEquals("1949-12-31", text(add, R.id.tv_birth_date));
        assertTrue(add.findViewById(R.id.ivFemale).isSelected());
        String name = name("证件");
        type(add, R.id.et_employee_name, name);
        // The four digits come from the clock so that runs don't reuse a phone number. For
        // example, a nanoTime ending in 0042 gives 13700000042, eleven digits.
        type(add, R.id.et_employee_phone, "1370000" + String.format("%04d", (int) (System.nanoTime() % 10000)));
        tap(add.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        List<JSONObject> kept = server.Store.list("people_emp", e -> name.equals(e.getString("name")));
        // If the save failed, the app's last toast becomes the assertion message.
        assertEquals(toast(), 1, kept.size());
        // The store keeps the birth date as yyyyMMdd without dashes, unlike the form.
        assertEquals("19491231", kept.get(0).getString("birth_date"));
        // The female choice is stored as gender key 2.
        assertEquals(2, kept.get(0).getJSONObject("gender").getIntValue("key"));
        assertEquals("11010519491231002X", kept.get(0).getJSONArray("cert_list").getJSONObject(0).getString("cert_no"));
    }

    @Test
    public void aProjectNeedsANameAndANumber() throws Exception {
        CostCenterActivity cc = fromWorkbench(R.id.linear_center, CostCenterActivity.class);
        tap(cc.findViewById(R.id.actionbar_right));
        CostCenterEditActivity edit = open(CostCenterEditActivity.class, next(CostCenterEditActivity.class));
        tap(edit.findViewById(R.id.actionbar_right));
        // No settle comes before this check, so the missing name is caught on the screen before
        // any request is made.
        assertEquals("请输入项目名称", toast());
        String name = name("项目");
        type(edit, R.id.edit_project_name, name);
        // The number field is cleared explicitly, so the second save has a name and an empty
        // number.
        type(edit, R.id.edit_project_number, "");
        tap(edit.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        assertEquals("请输入项目编号", toast());
        // Neither failed save may leave a project with this name in the store, and the screen
        // stays open for correction.
        assertTrue(server.Store.list("people_cost_center", p -> name.equals(p.getString("name"))).isEmpty());
        assertTrue(!edit.isFinishing());
    }
}
