/*
 * Covers employee screens. It adds an employee from the workbench's organization, and opens 陈静's
 * detail to edit her name and her travel rules. It also shows the signed-in user's own rules,
 * budget and purchasable products from the mine page. The detail helper takes a Runnable that
 * writes policy fields into 陈静's store row (u2101) after the organization screen is open and
 * before her detail loads. Each edit is saved with the action bar's right button and checked
 * against people_emp rows in the server's store. Two tests that change fields others read put them
 * back in a finally block.
 */
package com.talnelia.fenbeitong.people;

import static com.talnelia.fenbeitong.AppTestSupport.fromWorkbench;
import static com.talnelia.fenbeitong.AppTestSupport.name;
import static com.talnelia.fenbeitong.AppTestSupport.toast;
import static com.talnelia.fenbeitong.AppTestSupport.logInToMain;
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

import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.employee.AddEmployeeActivity;
import com.talnelia.fenbeitong.ui.Index.MineFragment;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.employee.CanBookForUnemployeeActivity;
import com.talnelia.fenbeitong.ui.employee.CanBuyPurchaseListActivity;
import com.talnelia.fenbeitong.ui.employee.EditPersonalPayActivity;
import com.talnelia.fenbeitong.ui.employee.EditEmployeeInformationActivity;
import com.talnelia.fenbeitong.ui.employee.EmployeeDetailActivity;
import com.talnelia.fenbeitong.ui.employee.MyRuleAndBudgetActivity;
import com.talnelia.fenbeitong.ui.employee.TravelChooseExceedWayActivity;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Employees: adding one from the organization, one's own rules and budget from the mine page. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeTest {

    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * Opens the workbench organization and taps add staff. It then picks the first item of the
     * dialog's list, which must read 添加员工, and returns the add form started for a result.
     */
    private static AddEmployeeActivity addEmployee() throws Exception {
        OrganizationActivity org = fromWorkbench(R.id.linear_organ, OrganizationActivity.class);
        tap(org.findViewById(R.id.linear_add_staff));
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("添加员工", items.getAdapter().getItem(0));
        AppTestSupport.touch(items.getChildAt(0));
        return open(AddEmployeeActivity.class, startedForResult(org, AddEmployeeActivity.class));
    }

    @Test
    public void addsAnEmployeeToAChosenDepartment() throws Exception {
        AddEmployeeActivity add = addEmployee();
        tap(add.findViewById(R.id.tv_employee_department));
        Intent started = startedForResult(add, OrganizationActivity.class);
        OrganizationActivity pick = open(OrganizationActivity.class, started);
        // In this picker, tapping a department row chooses it and finishes the picker rather than
        // opening the department.
        tapRow((RecyclerView) pick.findViewById(R.id.recycler), "市场部");
        assertTrue(pick.isFinishing());
        returnResult(add, started, pick);
        assertEquals("市场部", text(add, R.id.tv_employee_department));
        String name = name("员工");
        type(add, R.id.et_employee_name, name);
        // The phone is 1360000 plus four digits from nanoTime, zero-padded by %04d. A remainder of
        // 42 gives 13600000042, so each run usually gets a new number.
        type(add, R.id.et_employee_phone, "1360000" + String.format("%04d", (int) (System.nanoTime() % 10000)));
        tap(add.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        List<JSONObject> kept = server.Store.list("people_emp", e -> name.equals(e.getString("name")));
        // On failure the message joins the last toast with the server's missed() output to show
        // why nothing was kept.
        assertEquals(toast() + server.Server.shared().missed(), 1, kept.size());
        // d3002 is the id the store holds for 市场部, so the department chosen on screen reached the
        // saved row.
        assertEquals("[\"d3002\"]", kept.get(0).getJSONArray("org_unit_ids").toJSONString());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("添加成功"));
    }

    @Test
    public void refusesAWrongPhoneNumber() throws Exception {
        AddEmployeeActivity add = addEmployee();
        String name = name("员工");
        type(add, R.id.et_employee_name, name);
        // Five digits fail the phone check, so the save must stop with a toast and store nothing.
        type(add, R.id.et_employee_phone, "12345");
        tap(add.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        assertEquals("请核对手机号码是否正确", toast());
        assertTrue(server.Store.list("people_emp", e -> name.equals(e.getString("name"))).isEmpty());
    }

    /** From the workbench's organization, 技术部, the detail of 陈静. */
    private static EmployeeDetailActivity detail(Runnable seeded) throws Exception {
        OrganizationActivity org = fromWorkbench(R.id.linear_organ, OrganizationActivity.class);
        // The seeding runs after the workbench is open but before 陈静's detail is opened, so the
        // detail and edit screens load the seeded policy.
        seeded.run();
        RecyclerView list = (RecyclerView) org.findViewById(R.id.recycler);
        // The same recycler first lists departments. Tapping 技术部 opens it in place, and after
        // settle its employees, 陈静 among them, are listed.
        tapRow(list, "技术部");
        AppTestSupport.settle();
        tapRow(list, "陈静");
        return open(EmployeeDetailActivity.class, startedForResult(org, EmployeeDetailActivity.class));
    }

    @Test
    public void setsHowAnEmployeeMayExceedTheFlightRule() throws Exception {
        EmployeeDetailActivity detail = detail(() -> {
            JSONObject ruled = new JSONObject();
            ruled.put("air_priv_flag", true);
            ruled.put("rule_limit_flag", true);
            ruled.put("rule_id", "air-rule-1");
            ruled.put("rule_name", "经济舱规则");
            // The type starts at 1 so that the value 3 checked at the end can only come from the
            // edit.
            ruled.put("exceed_buy_type", 1);
            server.Store.get("people_emp", "u2101").put("air_policy", ruled);
        });
        tap(detail.findViewById(R.id.actionbar_right));
        EditEmployeeInformationActivity edit = open(EditEmployeeInformationActivity.class,
                startedForResult(detail, EditEmployeeInformationActivity.class));
        ((android.support.v4.view.ViewPager) edit.findViewById(R.id.viewpager_employee)).setCurrentItem(1);
        AppTestSupport.settle();
        RecyclerView rows = (RecyclerView) edit.findViewById(R.id.recycler_travel);
        // Taps the exceed control inside the row labelled 国内机票权限.
        tapChild(rows, "国内机票权限", R.id.ll_edit_exceed);
        Intent started = startedForResult(edit, TravelChooseExceedWayActivity.class);
        TravelChooseExceedWayActivity way = open(TravelChooseExceedWayActivity.class, started);
        // Choosing exceed-by-approval finishes the screen at once, and the saved type is then
        // expected to be 3.
        tap(way.findViewById(R.id.ll_travel_can_exceed_by_approval));
        assertTrue(way.isFinishing());
        returnResult(edit, started, way);
        tap(edit.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        JSONObject kept = server.Store.get("people_emp", "u2101").getJSONObject("air_policy");
        assertEquals(toast() + kept, 3, kept.getIntValue("exceed_buy_type"));
    }

    @Test
    public void setsWhomAnEmployeeMayBookForAndPersonalPay() throws Exception {
        EmployeeDetailActivity detail = detail(() -> {
            JSONObject hotel = new JSONObject();
            hotel.put("hotel_priv_flag", true);
            hotel.put("rule_limit_flag", true);
            hotel.put("rule_id", "hotel-rule-1");
            hotel.put("rule_name", "酒店规则");
            // Personal pay starts off so that turning it on is visible in the store.
            hotel.put("personal_pay", false);
            server.Store.get("people_emp", "u2101").put("hotel_policy", hotel);
        });
        tap(detail.findViewById(R.id.actionbar_right));
        EditEmployeeInformationActivity edit = open(EditEmployeeInformationActivity.class,
                startedForResult(detail, EditEmployeeInformationActivity.class));
        ((android.support.v4.view.ViewPager) edit.findViewById(R.id.viewpager_employee)).setCurrentItem(1);
        AppTestSupport.settle();
        RecyclerView rows = (RecyclerView) edit.findViewById(R.id.recycler_travel);
        tapChild(rows, "国内机票权限", R.id.ll_edit_umemployee);
        Intent started = startedForResult(edit, CanBookForUnemployeeActivity.class);
        CanBookForUnemployeeActivity whom = open(CanBookForUnemployeeActivity.class, started);
        // Both booking options on the flight row are ticked.
        tap(whom.findViewById(R.id.ll_can_book_for_other_employee));
        tap(whom.findViewById(R.id.ll_can_book_for_unemployee));
        // The back button closes the screen, and its result still has to carry both choices to the
        // editor.
        tap(whom.findViewById(R.id.actionbar_back));
        returnResult(edit, started, whom);
        // The same rows list gives the hotel row's personal-pay control.
        tapChild(rows, "酒店权限", R.id.ll_edit_personal_pay);
        started = startedForResult(edit, EditPersonalPayActivity.class);
        EditPersonalPayActivity pay = open(EditPersonalPayActivity.class, started);
        tap(pay.findViewById(R.id.ll_allow_personal_pay));
        returnResult(edit, started, pay);
        tap(edit.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        JSONObject kept = server.Store.get("people_emp", "u2101");
        // air_other_flag and unemployee_air come from the two booking options, and personal_pay
        // from the hotel row.
        assertTrue(kept.toJSONString(), kept.getJSONObject("air_policy").getBooleanValue("air_other_flag")
                && kept.getJSONObject("air_policy").getBooleanValue("unemployee_air")
                && kept.getJSONObject("hotel_policy").getBooleanValue("personal_pay"));
    }

    @Test
    public void showsAnEmployeesDetailAndSavesAnEdit() throws Exception {
        EmployeeDetailActivity detail = detail(() -> { });
        assertEquals("陈静", text(detail, R.id.tv_employee_name));
        // The phone is the one seeded for u2101.
        assertEquals("13800000011", text(detail, R.id.tv_employee_phone_num));
        tap(detail.findViewById(R.id.actionbar_right));
        EditEmployeeInformationActivity edit = open(EditEmployeeInformationActivity.class,
                startedForResult(detail, EditEmployeeInformationActivity.class));
        String name = name("陈静");
        type(edit, R.id.et_employee_name, name);
        try {
            tap(edit.findViewById(R.id.actionbar_right));
            AppTestSupport.settle();
            assertEquals(toast(), name, server.Store.get("people_emp", "u2101").getString("name"));
        } finally {
            // Puts the seeded name back whether or not the save worked, since detail() finds her
            // row by the text 陈静.
            server.Store.get("people_emp", "u2101").put("name", "陈静");
        }
    }

    @Test
    public void showsMyRulesAndBudgetFromTheMinePage() throws Exception {
        // fromMine opens the rules and budget screen from the mine page's rule entry.
        MyRuleAndBudgetActivity mine = fromMine(R.id.rl_public_rule, MyRuleAndBudgetActivity.class);
        List<String> shown = texts(mine);
        // The amount uses ¥ here, not the ￥ of the approval budget page, and texts are compared
        // exactly.
        assertTrue(shown.toString(), shown.contains("国内机票") && shown.contains("员工差旅月度预算") && shown.contains("¥3000.0"));
    }

    @Test
    public void showsTheProductsIMayBuyUnderMyPurchaseRule() throws Exception {
        MainActivity main = logInToMain(AppTestSupport.ADMIN_PHONE);
        tap(main.findViewById(R.id.rel_mine));
        // The entry view is kept and tapped twice. The first visit opens the rules before the mall
        // policy exists, and the second opens a fresh screen after seeding.
        View entry = in(main, MineFragment.class).findViewById(R.id.rl_public_rule);
        tap(entry);
        open(MyRuleAndBudgetActivity.class, next(MyRuleAndBudgetActivity.class));
        JSONObject ruled = new JSONObject();
        ruled.put("mall_priv_flag", true);
        ruled.put("rule_limit_flag", true);
        // u2001 is the row this test treats as the signed-in admin, and the policy is written
        // straight onto it.
        JSONObject me = server.Store.get("people_emp", "u2001");
        me.put("mall_policy", ruled);
        try {
            tap(entry);
            MyRuleAndBudgetActivity rules = open(MyRuleAndBudgetActivity.class, next(MyRuleAndBudgetActivity.class));
            RecyclerView list = (RecyclerView) rules.findViewById(R.id.recycler_my_authority_detail);
            // The 采购 row's tv_show_city control opens the list of products the rule allows.
            tapChild(list, "采购", R.id.tv_show_city);
            CanBuyPurchaseListActivity skus = open(CanBuyPurchaseListActivity.class, next(CanBuyPurchaseListActivity.class));
            List<String> shown = texts(skus);
            assertTrue(shown.toString(), shown.contains("得力 A4 复印纸 70g 500张/包"));
        } finally {
            // Removing the policy returns u2001 to its seeded state for other tests that log in as
            // the admin.
            me.remove("mall_policy");
        }
    }
}
