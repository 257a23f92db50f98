/*
 * Covers the workbench's cost centre screens: the project list, creating a project with a
 * generated code and a picked member, and searching by name. It also covers editing an existing
 * project without losing its department members. Tests open CostCenterActivity and move through
 * the edit and member-selection screens by the intents each one starts. Results go back with
 * returnResult or a Robolectric shadow result. Saves are checked against people_cost_center rows
 * in the server's store. Seeded projects take their company id from the admin user, and the server
 * is started once for the class.
 */
package com.talnelia.fenbeitong.people;

import static com.talnelia.fenbeitong.AppTestSupport.fromWorkbench;
import static com.talnelia.fenbeitong.AppTestSupport.name;
import static com.talnelia.fenbeitong.AppTestSupport.next;
import static com.talnelia.fenbeitong.AppTestSupport.open;
import static com.talnelia.fenbeitong.AppTestSupport.returnResult;
import static com.talnelia.fenbeitong.AppTestSupport.startedForResult;
import static com.talnelia.fenbeitong.AppTestSupport.tap;
import static com.talnelia.fenbeitong.AppTestSupport.text;
import static com.talnelia.fenbeitong.AppTestSupport.texts;
import static com.talnelia.fenbeitong.AppTestSupport.type;
import static com.talnelia.fenbeitong.people.PeopleSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.costcenter.CostCenterActivity;
import com.talnelia.fenbeitong.ui.costcenter.CostCenterEditActivity;
import com.talnelia.fenbeitong.ui.costcenter.CostCenterSelectObjectActivity;
import com.talnelia.fenbeitong.ui.costcenter.ProjectSearchActivity;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cost centres from the workbench: the project list, a new project, a project search. */
@RunWith(RobolectricTestRunner.class)
public class CostCenterTest {

    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void listsTheCompanysProjects() throws Exception {
        CostCenterActivity cc = fromWorkbench(R.id.linear_center, CostCenterActivity.class);
        List<String> shown = texts(cc);
        // 华东客户拓展 exists in the store without being seeded here, and the budget and search tests
        // look for it too.
        assertTrue(shown.toString(), shown.contains("华东客户拓展"));
    }

    @Test
    public void createsAProjectWithAMemberTheServerKeeps() throws Exception {
        CostCenterActivity cc = fromWorkbench(R.id.linear_center, CostCenterActivity.class);
        tap(cc.findViewById(R.id.actionbar_right));
        CostCenterEditActivity edit = open(CostCenterEditActivity.class, next(CostCenterEditActivity.class));
        String name = name("项目");
        // The name is typed first. text_generate then fills the project number, which is kept to
        // compare with the saved row.
        type(edit, R.id.edit_project_name, name);
        tap(edit.findViewById(R.id.text_generate));
        AppTestSupport.settle();
        String code = text(edit, R.id.edit_project_number);
        // Only a non-empty code is required here, and its exact value is compared with the store
        // after saving.
        assertTrue(code, code.length() > 0);
        tap(edit.findViewById(R.id.tv_project_memeber));
        Intent members = startedForResult(edit, CostCenterSelectObjectActivity.class);
        CostCenterSelectObjectActivity objects = open(CostCenterSelectObjectActivity.class, members);
        // btn_add starts OrganizationActivity for a result. The test answers it directly with a
        // one-item org_select_list holding 陈静 (u2101).
        tap(objects.findViewById(R.id.btn_add));
        Intent pick = startedForResult(objects, OrganizationActivity.class);
        ArrayList<OrgItem> chosen = new ArrayList<>();
        chosen.add(new OrgItem("陈静", true, "", "u2101"));
        shadowOf(objects).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("org_select_list", chosen));
        AppTestSupport.settle();
        assertTrue(texts(objects).toString(), texts(objects).contains("陈静"));
        // The right action-bar button finishes the member screen, whose result is then passed back
        // to the editor.
        tap(objects.findViewById(R.id.actionbar_right));
        assertTrue(objects.isFinishing());
        returnResult(edit, members, objects);
        tap(edit.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        List<JSONObject> kept = server.Store.list("people_cost_center", p -> name.equals(p.getString("name")));
        // Exactly one row must carry the name. The save must create the project once, and
        // name(...) must give a label no older row has.
        assertEquals(1, kept.size());
        assertEquals(code, kept.get(0).getString("code"));
        assertTrue(kept.get(0).toJSONString(), kept.get(0).getJSONArray("member").toJSONString().contains("u2101"));
        // After a successful save the editor finishes itself.
        assertTrue(edit.isFinishing());
    }

    @Test
    public void findsAProjectByName() throws Exception {
        CostCenterActivity cc = fromWorkbench(R.id.linear_center, CostCenterActivity.class);
        tap(cc.findViewById(R.id.ll_search_pro));
        ProjectSearchActivity search = open(ProjectSearchActivity.class, next(ProjectSearchActivity.class));
        // 华东 matches 华东客户拓展 but not 新版App研发, so the second check shows the list was filtered
        // rather than merely loaded.
        type(search, R.id.et_search_pro, "华东");
        AppTestSupport.settle();
        List<String> shown = texts(search);
        assertTrue(shown.toString(), shown.contains("华东客户拓展") && !shown.contains("新版App研发"));
    }

    @Test
    public void editsAnExistingProjectFromItsRow() throws Exception {
        // JSONObject(true) keeps keys in insertion order.
        JSONObject p = new JSONObject(true);
        // Taking the admin's company id puts the project in the list the admin sees.
        p.put("company_id", server.Store.findUser("phone", AppTestSupport.ADMIN_PHONE).getString("company_id"));
        p.put("name", name("项目"));
        p.put("code", name("P"));
        p.put("state", 1);
        // Stores p with an id, and the project is then found in the list by its name.
        server.Store.put("people_cost_center", p, "cc");
        CostCenterActivity cc = fromWorkbench(R.id.linear_center, CostCenterActivity.class);
        tapListRow(cc, p.getString("name"));
        CostCenterEditActivity edit = open(CostCenterEditActivity.class, next(CostCenterEditActivity.class));
        // The edit screen opens with the stored code filled in.
        assertEquals(p.getString("code"), text(edit, R.id.edit_project_number));
        String renamed = name("项目");
        type(edit, R.id.edit_project_name, renamed);
        tap(edit.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        assertEquals("修改成功", AppTestSupport.toast());
        // The check reads p itself, so it passes only if the save updated the very object that was
        // stored.
        assertEquals(renamed, p.getString("name"));
    }

    /** Renaming a project whose members are a department keeps that department. */
    @Test
    public void editingAProjectKeepsItsDepartment() throws Exception {
        JSONObject p = new JSONObject(true);
        p.put("company_id", server.Store.findUser("phone", AppTestSupport.ADMIN_PHONE).getString("company_id"));
        p.put("name", name("项目"));
        p.put("code", name("P"));
        p.put("state", 1);
        // The project's only member is one department, 财务部 (d3003), with no employees.
        p.put("member_dept", com.alibaba.fastjson.JSON.parseArray("[{\"member_id\":\"d3003\",\"member_name\":\"财务部\"}]"));
        server.Store.put("people_cost_center", p, "cc");
        CostCenterActivity cc = fromWorkbench(R.id.linear_center, CostCenterActivity.class);
        tapListRow(cc, p.getString("name"));
        CostCenterEditActivity edit = open(CostCenterEditActivity.class, next(CostCenterEditActivity.class));
        // With a department as the only member, the member field shows that department's name.
        assertEquals("财务部", text(edit, R.id.tv_project_memeber));
        type(edit, R.id.edit_project_name, name("项目"));
        tap(edit.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        assertEquals("修改成功", AppTestSupport.toast());
        // As in the previous test, this reads p directly: the department must survive a save that
        // only changed the name.
        assertTrue(p.toJSONString(), p.getJSONArray("member_dept").toJSONString().contains("d3003"));
    }

    /** 添加员工 lists departments only to open them; a department joins a project through 添加部门. */
    @Test
    public void aTickedDepartmentIsListedAmongTheProjectMembers() throws Exception {
        CostCenterActivity cc = fromWorkbench(R.id.linear_center, CostCenterActivity.class);
        tap(cc.findViewById(R.id.actionbar_right));
        CostCenterEditActivity edit = open(CostCenterEditActivity.class, next(CostCenterEditActivity.class));
        tap(edit.findViewById(R.id.tv_project_memeber));
        CostCenterSelectObjectActivity objects = open(CostCenterSelectObjectActivity.class,
                startedForResult(edit, CostCenterSelectObjectActivity.class));
        // btn_dept starts the organization picker for departments. Ticking 财务部's checkbox and
        // tapping tv_move_staff returns it.
        tap(objects.findViewById(R.id.btn_dept));
        Intent pick = startedForResult(objects, OrganizationActivity.class);
        OrganizationActivity org = open(OrganizationActivity.class, pick);
        tapChild((android.support.v7.widget.RecyclerView) org.findViewById(R.id.recycler), "财务部", R.id.btn_checkbox);
        tap(org.findViewById(R.id.tv_move_staff));
        returnResult(objects, pick, org);
        // The ticked department now appears among the project's members on the selection screen.
        assertTrue(texts(objects).toString(), texts(objects).contains("财务部"));
    }
}
