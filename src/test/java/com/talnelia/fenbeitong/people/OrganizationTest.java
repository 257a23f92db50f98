/*
 * Tests the organization screens against the test server started once for the class. They reach
 * the organization from the mine page or the workbench, list its departments, search by name, and
 * save a new department that the test then reads back from the server's store. The last test
 * follows the department's add-staff menu into a picker for moving people from other departments
 * and leaves it without choosing anything. It steps that screen through its lifecycle by hand,
 * then checks that the department settings still show the manager.
 */
package com.talnelia.fenbeitong.people;

import static com.talnelia.fenbeitong.AppTestSupport.fromWorkbench;
import static com.talnelia.fenbeitong.AppTestSupport.name;
import static com.talnelia.fenbeitong.AppTestSupport.open;
import static com.talnelia.fenbeitong.AppTestSupport.startedForResult;
import static com.talnelia.fenbeitong.AppTestSupport.tap;
import static com.talnelia.fenbeitong.AppTestSupport.texts;
import static com.talnelia.fenbeitong.AppTestSupport.type;
import static com.talnelia.fenbeitong.people.PeopleSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.Index.WorkPlatformActivity;
import com.talnelia.fenbeitong.ui.organization.AddDepartmentActivity;
import com.talnelia.fenbeitong.ui.organization.DepartmentSettingActivity;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.SearchEmploeeOrDepartmentActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The organization from the mine page and the workbench: its departments, a new department. */
@RunWith(RobolectricTestRunner.class)
public class OrganizationTest {

    @BeforeClass
    public static void start() throws Exception {
        // The server is shared by every test in the class, so each test either reads seeded data
        // or works with names made fresh for the run.
        AppTestSupport.startServer();
    }

    @Test
    public void listsTheCompanysDepartmentsFromTheMinePage() throws Exception {
        OrganizationActivity org = fromMine(R.id.linear_organization, OrganizationActivity.class);
        List<String> shown = texts(org);
        assertTrue(shown.toString(), shown.contains("技术部") && shown.contains("市场部"));
    }

    @Test
    public void addsADepartmentTheServerKeeps() throws Exception {
        OrganizationActivity org = fromWorkbench(R.id.linear_organ, OrganizationActivity.class);
        tap(org.findViewById(R.id.linear_add_department));
        // The add button starts the add-department screen for a result, and the intent it was
        // started with is what opens it here.
        AddDepartmentActivity add = open(AddDepartmentActivity.class, startedForResult(org, AddDepartmentActivity.class));
        String name = name("部门");
        type(add, R.id.edit_department_name, name);
        tap(add.findViewById(R.id.actionbar_right));
        // This lets the save request and its answer finish before the store is read, so the
        // department is already in people_dept.
        AppTestSupport.settle();
        List<JSONObject> kept = server.Store.list("people_dept", d -> name.equals(d.getString("name")));
        // Exactly one match holds only while name("部门") gives a name that no stored department
        // already has.
        assertEquals(1, kept.size());
        assertTrue(add.isFinishing());
    }

    @Test
    public void findsEmployeesAndDepartmentsByName() throws Exception {
        OrganizationActivity org = fromWorkbench(R.id.linear_organ, OrganizationActivity.class);
        tap(org.findViewById(R.id.linear_search));
        SearchEmploeeOrDepartmentActivity search = open(SearchEmploeeOrDepartmentActivity.class,
                startedForResult(org, SearchEmploeeOrDepartmentActivity.class));
        type(search, R.id.edit_search_name, "测试");
        AppTestSupport.settle();
        List<String> shown = texts(search);
        assertTrue(shown.toString(), shown.contains("测试组"));
    }

    @Test
    public void aBatchMoveLeftWithoutChoosingKeepsTheDepartmentsManagerInItsSettings() throws Exception {
        WorkPlatformActivity work = AppTestSupport.workbench();
        tap(work.findViewById(R.id.linear_organ));
        ActivityController<OrganizationActivity> screen =
                Robolectric.buildActivity(OrganizationActivity.class, AppTestSupport.next(OrganizationActivity.class)).setup();
        AppTestSupport.settle();
        OrganizationActivity org = screen.get();
        // Tapping the department's row opens that department, which is where the add-staff menu
        // offers moving people in.
        tapRow((RecyclerView) org.findViewById(R.id.recycler), "技术部");
        AppTestSupport.settle();
        tap(org.findViewById(R.id.linear_add_staff));
        AppTestSupport.touch(AppTestSupport.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从其他部门移入"));
        Intent asked = startedForResult(org, OrganizationActivity.class);
        // The organization screen goes into the background before the picker opens, the same order
        // as when one screen covers another.
        screen.pause().stop();
        OrganizationActivity move = open(OrganizationActivity.class, asked);
        tap(move.findViewById(R.id.actionbar_back));
        // The picker was closed by its back button without a choice, and whatever result that
        // leaves is delivered to the screen that asked for it.
        AppTestSupport.returnResult(org, asked, move);
        // On resume the screen handles the returned result and may reload, which is where a lost
        // manager would show up.
        screen.restart().resume();
        tap(org.findViewById(R.id.linear_department_setting));
        DepartmentSettingActivity setting = open(DepartmentSettingActivity.class, startedForResult(org, DepartmentSettingActivity.class));
        // The manager seeded for the department must still be shown after the empty move.
        assertEquals("陈静", AppTestSupport.text(setting, R.id.text_charge_name));
    }
}
