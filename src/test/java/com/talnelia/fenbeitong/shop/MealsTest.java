/*
 * Drives the meal flow end to end under Robolectric. Each screen test creates a new employee, and
 * openAmount logs that employee in and walks from the home grid through the restaurant list and
 * detail to the amount screen. The test then fills the screen and checks toasts, texts, started
 * screens and the store rows that belong to that user. Pickers are driven by collecting the
 * visible NumberPicker wheels under the window (collectWheels) and setting a wheel to the index of
 * a displayed label (choose). Answers from the remark and cost-centre screens are handed back
 * through receiveResult on the captured request Intent.
 */
package com.talnelia.fenbeitong.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.dialog.model.BreakRuleNewResponse;
import com.talnelia.fenbeitong.ui.meals.MealConfirmBillActivity;
import com.talnelia.fenbeitong.ui.meals.MealInputAmountActivity;
import com.talnelia.fenbeitong.ui.meals.MealSuccessfulApplicationActivity;
import com.talnelia.fenbeitong.ui.meals.model.CheckDinnerEntity;
import com.talnelia.fenbeitong.ui.meals.RestaurantDetailActivity;
import com.talnelia.fenbeitong.ui.meals.RestaurantListActivity;
import com.talnelia.fenbeitong.ui.order.DiningOrderDetailActivity;
import com.talnelia.fenbeitong.ui.remark.RemarkActivity;
import com.talnelia.fenbeitong.ui.remark.model.Remark;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Meals from the home grid: restaurants, the amount, the bill, the application; Alipay binding refused. */
@RunWith(RobolectricTestRunner.class)
public class MealsTest {

    /**
     * Runs once before the first test of the class, so the tests share one store. Each test makes
     * its own employee and counts only that user's rows through rowsOf, so rows left by other
     * tests don't change the counts.
     */
    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * Depth-first search for the first RecyclerView under v, v itself included. Children are
     * visited in index order and the first hit wins, so the list earliest in the tree is the one
     * tapped. Returns null when there is none.
     */
    private static RecyclerView list(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = list(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Home -> meals -> the first restaurant -> 去买单: the amount screen. */
    private static MealInputAmountActivity openAmount(JSONObject user) throws Exception {
        // The restaurant list must show the expected restaurant before its row 0 is tapped. The
        // detail must show that restaurant's address before the pay button leads on to the amount
        // screen.
        ShopSteps.openService(user, ShopSteps.MEALS);
        Activity restaurants = AppTestSupport.open(RestaurantListActivity.class);
        assertNotNull(ShopSteps.findText(restaurants, "海底捞火锅(国贸店)"));
        AppTestSupport.tapRow(list(restaurants.getWindow().getDecorView()), 0);
        RestaurantDetailActivity detail = AppTestSupport.open(RestaurantDetailActivity.class);
        assertEquals("北京市朝阳区建国门外大街1号", AppTestSupport.text(detail, R.id.tvAddress));
        ShopSteps.click(detail, R.id.btnPay);
        return AppTestSupport.open(MealInputAmountActivity.class);
    }

    /** As an employee of 远航贸易, which asks a project code on meals: the application is kept, and its detail shows the code. */
    @Test
    public void applicationIsConfirmedAndKept() throws Exception {
        // The employee joins the colleague's company and department, so the amount screen carries
        // that company's custom 项目编号 field to fill.
        JSONObject user = ShopSteps.newEmployeeBeside("13900000003");
        MealInputAmountActivity amount = openAmount(user);
        AppTestSupport.fillCustomField(amount, "项目编号", "XM-2026-088");
        AppTestSupport.type(amount, R.id.et_count_moeny, "100");
        AppTestSupport.type(amount, R.id.et_number_of_diners, "2");
        // The date is picked before the period is opened. The period picker is then confirmed with
        // its wheels untouched, and the assert shows that its initial choice reads 不限.
        pickTomorrow(amount);
        ShopSteps.click(amount, R.id.tv_use_date_period);
        ShopSteps.click(ShopSteps.findText(amount, "确认"));
        assertEquals("不限", AppTestSupport.text(amount, R.id.tv_use_date_period));
        // The company asks for a reason: the remark screen gives it back.
        ShopSteps.click(amount, R.id.tv_reasons_for_filling_in);
        Intent ask = AppTestSupport.next(RemarkActivity.class);
        Remark reason = new Remark();
        reason.setReason("客户招待");
        // Passes the captured RemarkActivity request to the amount screen's result handling with a
        // Remark under the car_remark extra, in place of running the remark screen itself.
        shadowOf(amount).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra("car_remark", reason));
        assertEquals("客户招待", AppTestSupport.text(amount, R.id.tv_reasons_for_filling_in));
        ShopSteps.click(amount, R.id.btn_pay_bill);
        // Where the app asks whether to keep the department as the cost attribution (it asks
        // once, after its cache), keep it.
        Dialog confirm = ShadowDialog.getLatestDialog();
        View keep = confirm == null || !confirm.isShowing() ? null : confirm.findViewById(R.id.btn_dialog_negative);
        if (keep != null) ShopSteps.click(keep);
        AppTestSupport.settle();

        MealConfirmBillActivity bill = AppTestSupport.open(MealConfirmBillActivity.class);
        assertNotNull(ShopSteps.findText(bill, "海底捞火锅(国贸店)"));
        ShopSteps.click(bill, R.id.btn_confirming_application_submission);
        AppTestSupport.settle();
        MealSuccessfulApplicationActivity done = AppTestSupport.open(MealSuccessfulApplicationActivity.class);
        assertNotNull(done);
        // Exactly one dinner order exists for this new user. Its request_price, person_count and
        // reason must match the typed 100, the typed 2 and the returned reason.
        assertEquals(1, ShopSteps.rowsOf("shop_dinner_orders", user).size());
        JSONObject order = ShopSteps.rowsOf("shop_dinner_orders", user).get(0);
        assertEquals(100, order.getDoubleValue("request_price"), 0.001);
        assertEquals(2, order.getIntValue("person_count"));
        assertEquals("客户招待", order.getString("reason"));
        DiningOrderDetailActivity detail = AppTestSupport.open(DiningOrderDetailActivity.class, DiningOrderDetailActivity.createIntent(done, order.getString("id")));
        String shown = String.join("|", AppTestSupport.texts(detail));
        // The detail's texts are joined with |, so the label directly followed by its value proves
        // the custom field came back with the order. The joined text doubles as the failure
        // message.
        assertTrue(shown, shown.contains("|项目编号|XM-2026-088"));
    }

    @Test
    public void applicationWithoutTimePeriodIsRefused() throws Exception {
        // No date or period is picked, so the submit must stop at the toast asking for a meal
        // period. No next activity may be recorded, and no order may be stored for the user.
        JSONObject user = ShopSteps.newEmployee();
        MealInputAmountActivity amount = openAmount(user);
        AppTestSupport.type(amount, R.id.et_count_moeny, "100");
        AppTestSupport.type(amount, R.id.et_number_of_diners, "2");
        ShopSteps.click(amount, R.id.btn_pay_bill);
        AppTestSupport.settle();
        assertEquals("请选择用餐时段", AppTestSupport.toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(ShopSteps.rowsOf("shop_dinner_orders", user).isEmpty());
    }

    @Test
    public void cancelledAlipayBindingLeavesTheAccountUnbound() throws Exception {
        MealInputAmountActivity amount = openAmount(ShopSteps.newEmployee());
        // The account text is read before the change tap. After binding fails with the 授权失败 toast,
        // the text must be unchanged and no screen started.
        String before = AppTestSupport.text(amount, R.id.tv_alipay_account);
        ShopSteps.click(amount, R.id.tv_chang_alipay_account);
        AppTestSupport.settle();
        assertEquals("授权失败", AppTestSupport.toast());
        assertEquals(before, AppTestSupport.text(amount, R.id.tv_alipay_account));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The period picker's wheels (start, end) under the screen. */
    private static void pickPeriod(Activity a, String begin, String end) {
        // Gathers the visible wheels once the period picker is open. In tree order, index 0 is
        // taken as the start and index 1 as the end, and a label a wheel doesn't offer throws from
        // choose.
        java.util.List<android.widget.NumberPicker> wheels = new java.util.ArrayList<>();
        collectWheels(a.getWindow().getDecorView(), wheels);
        choose(wheels.get(0), begin);
        choose(wheels.get(1), end);
        ShopSteps.click(ShopSteps.findText(a, "确认"));
    }

    /** Picks tomorrow on 用餐日期, so the period picker offers every hour whatever the hour now. */
    private static void pickTomorrow(Activity a) {
        ShopSteps.click(a, R.id.tv_use_date);
        java.util.List<android.widget.NumberPicker> wheels = new java.util.ArrayList<>();
        collectWheels(a.getWindow().getDecorView(), wheels);
        // Sets the first wheel to its second displayed label, the one after the first entry. For
        // example, with labels [today, tomorrow, …] it picks index 1. getDisplayedValues must not
        // be null here.
        choose(wheels.get(0), wheels.get(0).getDisplayedValues()[1]);
        ShopSteps.click(ShopSteps.findText(a, "确认"));
    }

    private static void choose(android.widget.NumberPicker wheel, String value) {
        String[] shown = wheel.getDisplayedValues();
        for (int i = 0; i < shown.length; i++) {
            if (shown[i].equals(value)) {
                // Displayed index i maps to picker value min + i. With a minimum of 1 and the
                // wanted label at index 3, for example, the value becomes 4.
                wheel.setValue(wheel.getMinValue() + i);
                return;
            }
        }
        // Naming the missing label makes a picker that no longer offers a time fail plainly,
        // rather than leaving the wheel on some other value.
        throw new AssertionError(value + " not offered");
    }

    private static void collectWheels(View v, java.util.List<android.widget.NumberPicker> out) {
        // Only shown pickers are collected, so wheels of hidden pickers in the same window don't
        // shift indexes 0 and 1. Children are walked in child order.
        if (v instanceof android.widget.NumberPicker && v.isShown()) out.add((android.widget.NumberPicker) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectWheels(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void periodEndingBeforeItsStartIsRefused() throws Exception {
        MealInputAmountActivity amount = openAmount(ShopSteps.newEmployee());
        pickTomorrow(amount);
        ShopSteps.click(amount, R.id.tv_use_date_period);
        // 23:00 to 22:00 must be refused with a toast. The period field must keep its placeholder
        // 用餐时段, which shows that nothing was applied.
        pickPeriod(amount, "23:00", "22:00");
        assertEquals("结束时间应晚于开始时间", AppTestSupport.toast());
        assertEquals("用餐时段", AppTestSupport.text(amount, R.id.tv_use_date_period));
    }

    @Test
    public void amountOverTheMealRuleAsksForAReason() throws Exception {
        JSONObject user = ShopSteps.newEmployee();
        // A meal rule for this employee alone, with a limit of 50 per meal, is stored before
        // openAmount logs in. Then 80 for 2 diners exceeds it, and the warning must quote 50.00.
        // new JSONObject(true) keeps keys in insertion order.
        JSONObject rule = new JSONObject(true);
        rule.put("company_id", user.getString("company_id"));
        rule.put("employee_ids", new com.alibaba.fastjson.JSONArray(java.util.Collections.singletonList(user.getString("id"))));
        rule.put("dinner_frequency_limit_price", 50);
        server.Store.put("rule_dinner", rule, "rd");
        MealInputAmountActivity amount = openAmount(user);
        AppTestSupport.type(amount, R.id.et_count_moeny, "80");
        AppTestSupport.type(amount, R.id.et_number_of_diners, "2");
        pickTomorrow(amount);
        ShopSteps.click(amount, R.id.tv_use_date_period);
        // The start wheel is set to 不限 and the end wheel to 23:00, and choose throws if either
        // label is missing.
        pickPeriod(amount, "不限", "23:00");
        ShopSteps.click(amount, R.id.tv_reasons_for_filling_in);
        Intent ask = AppTestSupport.next(RemarkActivity.class);
        Remark reason = new Remark();
        reason.setReason("客户招待");
        shadowOf(amount).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra("car_remark", reason));
        ShopSteps.click(amount, R.id.btn_pay_bill);
        Dialog confirm = ShadowDialog.getLatestDialog();
        View keep = confirm == null || !confirm.isShowing() ? null : confirm.findViewById(R.id.btn_dialog_negative);
        if (keep != null) ShopSteps.click(keep);
        AppTestSupport.settle();
        // After any keep-department dialog is answered, the latest dialog must be showing and its
        // texts must carry the over-limit warning. No screen may start and no order may be stored.
        Dialog over = ShadowDialog.getLatestDialog();
        assertTrue(over != null && over.isShowing());
        String shown = ShopSteps.texts(over.getWindow().getDecorView());
        assertTrue(shown, shown.contains("超出单次用餐标准50.00元"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(ShopSteps.rowsOf("shop_dinner_orders", user).isEmpty());
    }

    /**
     * 远航贸易 books costs to departments or projects: for an employee of no department the meal's
     * 费用归属 starts empty, and a tap on it offers the choice; the project is chosen from its list.
     */
    @Test
    public void aProjectIsChosenAsTheMealsCostCentre() throws Exception {
        JSONObject user = ShopSteps.newEmployeeBeside("13900000003");
        user.remove("org_unit");
        MealInputAmountActivity amount = openAmount(user);
        // The field is touched, not clicked. The dialog it opens offers the cost-centre entry, and
        // a tap on that entry starts ChooseCostCenterActivity.
        AppTestSupport.touch(amount.findViewById(R.id.tv_subordinate_sector));
        ShopSteps.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_cost_center));
        Intent ask = AppTestSupport.next(com.talnelia.fenbeitong.ui.costcenter.ChooseCostCenterActivity.class);
        Activity choose = AppTestSupport.open(com.talnelia.fenbeitong.ui.costcenter.ChooseCostCenterActivity.class, ask);
        AppTestSupport.tapRow((RecyclerView) choose.findViewById(R.id.recycler_cost_center), 0);
        // The chooser runs on the captured request, and its own result code and Intent are passed
        // back. The amount screen therefore gets exactly what the first row's tap set, here 年度采购.
        shadowOf(amount).receiveResult(ask, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("年度采购", AppTestSupport.text(amount, R.id.tv_subordinate_sector));
    }

    /** With the project chosen as 费用归属 (nothing kept from before), 去买单 goes on to the bill. */
    @Test
    public void aMealBookedToAChosenProjectGoesOnToTheBill() throws Exception {
        JSONObject user = ShopSteps.newEmployeeBeside("13900000003");
        user.remove("org_unit");
        MealInputAmountActivity amount = openAmount(user);
        AppTestSupport.touch(amount.findViewById(R.id.tv_subordinate_sector));
        ShopSteps.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_cost_center));
        Intent ask = AppTestSupport.next(com.talnelia.fenbeitong.ui.costcenter.ChooseCostCenterActivity.class);
        Activity choose = AppTestSupport.open(com.talnelia.fenbeitong.ui.costcenter.ChooseCostCenterActivity.class, ask);
        AppTestSupport.tapRow((RecyclerView) choose.findViewById(R.id.recycler_cost_center), 0);
        shadowOf(amount).receiveResult(ask, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        AppTestSupport.fillCustomField(amount, "项目编号", "XM-2026-088");
        AppTestSupport.type(amount, R.id.et_count_moeny, "100");
        AppTestSupport.type(amount, R.id.et_number_of_diners, "2");
        pickTomorrow(amount);
        ShopSteps.click(amount, R.id.tv_use_date_period);
        ShopSteps.click(ShopSteps.findText(amount, "确认"));
        ShopSteps.click(amount, R.id.tv_reasons_for_filling_in);
        Intent reasonAsk = AppTestSupport.next(RemarkActivity.class);
        Remark reason = new Remark();
        reason.setReason("客户招待");
        shadowOf(amount).receiveResult(reasonAsk, Activity.RESULT_OK, new Intent().putExtra("car_remark", reason));
        // Unlike applicationIsConfirmedAndKept, no dialog is answered after the pay tap; the bill
        // screen must open straight after settle.
        ShopSteps.click(amount, R.id.btn_pay_bill);
        AppTestSupport.settle();
        MealConfirmBillActivity bill = AppTestSupport.open(MealConfirmBillActivity.class);
        assertNotNull(ShopSteps.findText(bill, "海底捞火锅(国贸店)"));
    }

    /** A dinner check that carries error details keeps them when it is handed on in a Parcel (as an Intent extra is). */
    @Test
    public void aDinnerCheckKeepsItsErrorDetailsAcrossAParcel() {
        BreakRuleNewResponse.ErrMsgInfoBean info = new BreakRuleNewResponse.ErrMsgInfoBean();
        info.setTitle("订单超规");
        CheckDinnerEntity check = new CheckDinnerEntity();
        check.setErr_msg_info(info);
        check.setRequest_price(80);
        Parcel parcel = Parcel.obtain();
        // Writes with flags 0 and rewinds to position 0 before CREATOR reads; without the rewind,
        // reading would start after the written data. The parcel is recycled once the copy is
        // built, and 80 must come back within 0.001.
        check.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        CheckDinnerEntity back = CheckDinnerEntity.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertNotNull(back.getErr_msg_info());
        assertEquals("订单超规", back.getErr_msg_info().getTitle());
        assertEquals(80, back.getRequest_price(), 0.001);
    }
}
