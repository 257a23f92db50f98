/*
 * Robolectric tests of calling a car. Each test starts from carWithEstimate, a car screen already
 * showing an estimate, and goes through the fill-order screen, the insurance pickers, or the
 * destination and pick-up searches. Screens started for result are opened with start on the intent
 * that startedForResult returns, and their answers go back with returnResult. Orders placed are
 * read from the server's "car_orders" store by user_id, and CarTestKit.allowNextApp runs after
 * each test. Prices are checked as text: the car screen shows the cheapest chosen vendor rounded
 * to one decimal, and the fill order shows a min~max range of the chosen vendors.
 */
package com.talnelia.fenbeitong.car;

import static com.talnelia.fenbeitong.car.CarTestKit.carWithEstimate;
import static com.talnelia.fenbeitong.car.CarTestKit.click;
import static com.talnelia.fenbeitong.car.CarTestKit.latestDialog;
import static com.talnelia.fenbeitong.car.CarTestKit.pickReason;
import static com.talnelia.fenbeitong.AppTestSupport.returnResult;
import static com.talnelia.fenbeitong.car.CarTestKit.start;
import static com.talnelia.fenbeitong.AppTestSupport.startedForResult;
import static com.talnelia.fenbeitong.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.car.CarActivity;
import com.talnelia.fenbeitong.ui.car.CarFillOrderActivity;
import com.talnelia.fenbeitong.ui.car.CarInsuranceActivity;
import com.talnelia.fenbeitong.ui.car.EstimateActivity;
import com.talnelia.fenbeitong.ui.companion.SelectCompanionActivity;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.SelectTravelBusinessInfoActivity;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Calling a car: located pick-up, destination search, estimate with car types, fill order, order. */
@RunWith(RobolectricTestRunner.class)
public class CallCarTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * Runs after each test, pass or fail; the first test also calls it itself before idling the
     * main looper.
     */
    @After
    public void allowNextApp() throws Exception {
        CarTestKit.allowNextApp();
    }

    /**
     * Returns all car orders stored for one user. The tests take the last entry as the order just
     * placed.
     */
    private static List<JSONObject> ordersOf(String userId) {
        return server.Store.list("car_orders", o -> userId.equals(o.getString("user_id")));
    }

    @Test
    public void callsACarFromTheHomeGridThroughTheFillOrderScreen() throws Exception {
        CarActivity car = carWithEstimate();
        List<String> shown = texts(car);
        // the estimate's economy type and its vendors' prices (server: 1.3 x straight line, 30 km/h)
        assertTrue(shown.toString(), shown.contains("经济型") && shown.contains("滴滴出行") && shown.contains("约30.8元"));
        // Counting orders first lets the +1 check below hold whatever earlier tests in the class
        // ordered for the same user.
        int before = ordersOf("u2002").size();

        click(car.findViewById(R.id.btn_call));
        Intent fillIntent = startedForResult(car, CarFillOrderActivity.class);
        AppTestSupport.settle();
        // nothing is ordered before the fill-order screen gives its result
        assertEquals(before, ordersOf("u2002").size());
        CarFillOrderActivity fill = start(CarFillOrderActivity.class, fillIntent);
        // The fill order gets the range from the lowest to the highest price of the chosen economy
        // vendors. On the car screen the lowest, 30.84, shows as 约30.8元.
        assertTrue(texts(fill).contains("30.84~35.16"));

        pickReason(fill);
        String reason = ((android.widget.TextView) fill.findViewById(R.id.tv_reason_name)).getText().toString();
        // pickReason picks one of the company's reasons; whichever it picks must be stored as
        // remark_reason.
        assertTrue(reason, java.util.Arrays.asList("加班", "拜访客户", "接送客户").contains(reason));
        click(fill.findViewById(R.id.btn_call));
        // first use of this cost attribution: confirm it
        click(latestDialog().findViewById(R.id.btn_dialog_negative));
        AppTestSupport.settle();
        // A finishing fill order means it has set its result. The order is placed only when
        // returnResult hands that result to the car screen.
        assertTrue(fill.isFinishing());
        returnResult(car, fillIntent, fill);

        List<JSONObject> orders = ordersOf("u2002");
        assertEquals(before + 1, orders.size());
        JSONObject order = orders.get(orders.size() - 1);
        assertEquals("国贸大厦", order.getString("arrival_name"));
        assertEquals(reason, order.getString("remark_reason"));
        assertEquals(600, order.getIntValue("spec_id"));
        // The car screen then waits for a driver, showing 等待应答.
        assertTrue(texts(car).toString(), texts(car).contains("等待应答"));

        // back closes the waiting screen; once destroyed, its waiting-time timer posts no more ticks to the main thread
        click(car.findViewById(R.id.actionbar_back_car));
        CarTestKit.allowNextApp();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // 1.5 s of wall time gives a still-running timer the chance to post a tick; isIdle then
        // must find the main queue empty.
        Thread.sleep(1500);
        assertTrue(shadowOf(android.os.Looper.getMainLooper()).isIdle());
    }

    /** 远航贸易 asks a cost note (费用说明) on car orders: typed on the fill order, it shows on the order's detail. */
    @Test
    public void theCompanysCostNoteShowsOnTheOrdersDetail() throws Exception {
        // A freshly created user, so the last order under its id is this test's order.
        JSONObject user = com.talnelia.fenbeitong.shop.ShopSteps.newEmployeeBeside("13900000003");
        CarActivity car = carWithEstimate(user.getString("phone"));
        click(car.findViewById(R.id.btn_call));
        Intent fillIntent = startedForResult(car, CarFillOrderActivity.class);
        CarFillOrderActivity fill = start(CarFillOrderActivity.class, fillIntent);
        pickReason(fill);
        // The 费用说明 label is found by its text; its parent row holds the edit field for the value.
        android.view.View note = (android.view.View) AppTestSupport.findText(fill.findViewById(R.id.ll_custom_field), "费用说明").getParent();
        ((EditText) note.findViewById(R.id.edit_customize_field)).setText("拜访客户往返打车");
        click(fill.findViewById(R.id.btn_call));
        // The attribution confirm dialog shows only on first use, so it is tapped only when
        // present.
        if (latestDialog() != null && latestDialog().isShowing()) click(latestDialog().findViewById(R.id.btn_dialog_negative));
        AppTestSupport.settle();
        returnResult(car, fillIntent, fill);

        List<JSONObject> orders = ordersOf(user.getString("id"));
        com.talnelia.fenbeitong.ui.order.CarOrderDetailActivity detail = AppTestSupport.open(com.talnelia.fenbeitong.ui.order.CarOrderDetailActivity.class,
                com.talnelia.fenbeitong.ui.order.CarOrderDetailActivity.newIntent(car, orders.get(orders.size() - 1).getString("id")));
        String shown = String.join("|", texts(detail));
        // Texts are joined with | so the match checks that the label is directly followed by the
        // typed note.
        assertTrue(shown, shown.contains("|费用说明|拜访客户往返打车"));
    }

    @Test
    public void theFillOrderScreenRefusesAnOrderWithoutReason() throws Exception {
        CarActivity car = carWithEstimate();
        click(car.findViewById(R.id.btn_call));
        CarFillOrderActivity fill = start(CarFillOrderActivity.class, startedForResult(car, CarFillOrderActivity.class));
        click(fill.findViewById(R.id.btn_call));
        Dialog confirm = latestDialog();
        // The first-use confirm is accepted, so it is the missing reason that stops the order.
        click(confirm.findViewById(R.id.btn_dialog_negative));
        AppTestSupport.settle();
        // the reason is required by the company's custom fields: a 缺少必填信息 dialog, no result
        assertFalse(fill.isFinishing());
        assertTrue(texts(latestDialog().getWindow().getDecorView()).toString(),
                texts(latestDialog().getWindow().getDecorView()).contains("缺少必填信息"));
    }

    /** The fill order says what it is and names each row before its value. */
    @Test
    public void theFillOrderScreenLabelsItsRows() throws Exception {
        CarActivity car = carWithEstimate();
        click(car.findViewById(R.id.btn_call));
        CarFillOrderActivity fill = start(CarFillOrderActivity.class, startedForResult(car, CarFillOrderActivity.class));
        String shown = String.join("|", texts(fill));
        // Texts come in screen order: the title 用车申请 first, then 车型 as the first row label.
        assertTrue(shown, shown.startsWith("用车申请|车型|"));
        assertTrue(shown, shown.contains("|预估价(元)|30.84~35.16|用车事由|"));
        assertTrue(shown, shown.contains("|费用归属|市场部|乘客险|乘客意外险(1元/份)|"));
    }

    private static void tapRowShowing(android.support.v7.widget.RecyclerView list, String text) {
        // Walks the adapter positions in order and taps the first row whose texts contain the
        // wanted text. With no match, the AssertionError lists every text of the list.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (texts(list.findViewHolderForAdapterPosition(i).itemView).contains(text)) {
                AppTestSupport.tapRow(list, i);
                return;
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** 保险 → add → 企业员工 → 市场部 → 吴芳: her own record, with the ID the company holds, is insured on the ride. */
    @Test
    public void anEmployeeChosenFromTheOrganizationIsInsuredOnTheRide() throws Exception {
        CarActivity car = carWithEstimate();
        click(car.findViewById(R.id.btn_call));
        CarFillOrderActivity fill = start(CarFillOrderActivity.class, startedForResult(car, CarFillOrderActivity.class));
        click(fill.findViewById(R.id.rl_insurance));
        Intent insuring = startedForResult(fill, CarInsuranceActivity.class);
        CarInsuranceActivity insurance = start(CarInsuranceActivity.class, insuring);
        // insureEmployee returns the ID number shown on the chosen record; it must match the
        // number the company holds for that employee.
        assertEquals("330102199208090822", insureEmployee(insurance, "市场部", "吴芳"));
        click(insurance.findViewById(R.id.actionbar_right));
        returnResult(fill, insuring, insurance);
        String shown = String.join("|", texts(fill));
        // One insured person shows as 1人 after the insurance result comes back.
        assertTrue(shown, shown.contains("|乘客险|乘客意外险(1元/份)|1人|"));
    }

    /** Adds an employee of the unit to the insured by the organization, as 保险's add does; returns the ID number her record shows. */
    private static String insureEmployee(CarInsuranceActivity insurance, String unit, String name) throws Exception {
        click(insurance.findViewById(R.id.iv_add_insurance));
        // Each add screen is started for result by the one before it: insurance, companion choice,
        // organization, then the person's records.
        Intent choosing = startedForResult(insurance, SelectCompanionActivity.class);
        SelectCompanionActivity select = start(SelectCompanionActivity.class, choosing);
        click(select.findViewById(R.id.llFromEmployee));
        Intent browsing = startedForResult(select, OrganizationActivity.class);
        OrganizationActivity organization = start(OrganizationActivity.class, browsing);
        android.support.v7.widget.RecyclerView units = (android.support.v7.widget.RecyclerView) organization.findViewById(R.id.recycler);
        tapRowShowing(units, unit);
        AppTestSupport.settle();
        // The first tap opens the unit; after settle, the same list shows its people, and the
        // named person is tapped.
        tapRowShowing(units, name);
        Intent opening = startedForResult(organization, SelectTravelBusinessInfoActivity.class);
        SelectTravelBusinessInfoActivity records = start(SelectTravelBusinessInfoActivity.class, opening);
        ListView list = (ListView) records.findViewById(R.id.listview);
        // Exactly one record, with the chosen name, must be listed.
        assertEquals(java.util.Arrays.asList(name), AppTestSupport.texts(list, R.id.tv_name));
        String idNumber = AppTestSupport.texts(list, R.id.tv_card_num).get(0);
        AppTestSupport.touchRow(list, 0);
        click(records.findViewById(R.id.btn_complete));
        // Results go back innermost first: records to organization, organization to companion
        // choice, choice to insurance. This way each result reaches the screen that started it
        // before that screen answers its own caller.
        returnResult(organization, opening, records);
        returnResult(select, browsing, organization);
        returnResult(insurance, choosing, select);
        return idNumber;
    }

    /** An employee insured on the fill order, 叫车: the order keeps the insurance, and its detail in the order centre shows it. */
    @Test
    public void theInsuranceOfTheFillOrderIsKeptWithTheOrder() throws Exception {
        CarActivity car = carWithEstimate();
        click(car.findViewById(R.id.btn_call));
        Intent fillIntent = startedForResult(car, CarFillOrderActivity.class);
        CarFillOrderActivity fill = start(CarFillOrderActivity.class, fillIntent);
        pickReason(fill);
        click(fill.findViewById(R.id.rl_insurance));
        Intent insuring = startedForResult(fill, CarInsuranceActivity.class);
        CarInsuranceActivity insurance = start(CarInsuranceActivity.class, insuring);
        insureEmployee(insurance, "市场部", "吴芳");
        click(insurance.findViewById(R.id.actionbar_right));
        returnResult(fill, insuring, insurance);
        click(fill.findViewById(R.id.btn_call));
        if (latestDialog() != null && latestDialog().isShowing()) click(latestDialog().findViewById(R.id.btn_dialog_negative));
        AppTestSupport.settle();
        returnResult(car, fillIntent, fill);

        List<JSONObject> orders = ordersOf("u2002");
        JSONObject order = orders.get(orders.size() - 1);
        // The stored order's first insurance entry lists one passenger id, the insured employee.
        assertEquals(1, order.getJSONArray("insurance_info").getJSONObject(0).getJSONArray("passenger_ids").size());
        com.talnelia.fenbeitong.ui.MainActivity main = AppTestSupport.openMain();
        AppTestSupport.tap(main.findViewById(R.id.rel_order));
        AppTestSupport.forgetStarted();
        AppTestSupport.tap(main.findViewById(R.id.linear_car));
        com.talnelia.fenbeitong.ui.order.CarOrderActivity list = AppTestSupport.open(com.talnelia.fenbeitong.ui.order.CarOrderActivity.class);
        // Starts at the destination text and climbs to the view whose parent is the ListView, the
        // whole row. That row is touched to open the detail.
        android.view.View row = AppTestSupport.findText(list.getWindow().getDecorView(), "国贸大厦");
        while (!(row.getParent() instanceof ListView)) row = (android.view.View) row.getParent();
        AppTestSupport.touch(row);
        com.talnelia.fenbeitong.ui.order.CarOrderDetailActivity detail = AppTestSupport.open(com.talnelia.fenbeitong.ui.order.CarOrderDetailActivity.class);
        // The detail's insurance container must be visible for the insured order.
        assertEquals(android.view.View.VISIBLE, detail.findViewById(R.id.ll_insurance_container).getVisibility());
    }

    @Test
    public void theEstimateScreenChangesTheDestinationAndThePricesFollow() throws Exception {
        CarActivity car = carWithEstimate();
        click(car.findViewById(R.id.text_destination_top));
        Intent asked = startedForResult(car, EstimateActivity.class);
        EstimateActivity estimate = start(EstimateActivity.class, asked);
        assertTrue(texts(estimate).contains("国贸大厦"));

        // searchPlace picks 北京南站 as the destination on the estimate screen, which then finishes;
        // returnResult hands the new place to the car screen.
        CarTestKit.searchPlace(estimate, R.id.linear_destination, "北京南站");
        assertTrue(estimate.isFinishing());
        returnResult(car, asked, estimate);

        List<String> shown = texts(car);
        assertTrue(shown.toString(), shown.contains("北京南站"));
        assertFalse(shown.toString(), shown.contains("约30.8元"));
        // The car screen re-estimates: the old cheapest price is gone, and 约30.2元 is shown for the
        // new destination.
        assertTrue(shown.toString(), shown.contains("约30.2元"));
    }

    /** A new pick-up after the estimate: the prices are estimated from it, and the call carries only them. */
    @Test
    public void aNewPickUpIsEstimatedAndCalledAtItsOwnPrices() throws Exception {
        CarActivity car = carWithEstimate();
        // The pick-up is changed on the car screen itself, without leaving it.
        CarTestKit.searchPlace(car, R.id.linear_aboard, "北京南站");
        List<String> shown = texts(car);
        // 北京南站 to 国贸大厦: the cheapest economy vendor is 43.41, no longer the 30.84 from the device's place
        assertTrue(shown.toString(), shown.contains("约43.4元") && !shown.contains("约30.8元"));
        click(car.findViewById(R.id.btn_call));
        Intent fill = startedForResult(car, CarFillOrderActivity.class);
        // The range handed to the fill order comes from the new estimate only: 43.41 up to 49.49.
        assertEquals("43.41~49.49", fill.getStringExtra("extra_key_price_range"));
    }

    @Test
    public void unselectingAVendorNarrowsThePriceRange() throws Exception {
        CarActivity car = carWithEstimate();
        android.support.v7.widget.RecyclerView vendors =
                (android.support.v7.widget.RecyclerView) car.findViewById(R.id.car_vendor);
        // all three economy vendors start chosen; tap the cheapest (滴滴出行 30.84) off
        click(vendors.getChildAt(0));
        click(car.findViewById(R.id.btn_call));
        Intent fill = startedForResult(car, CarFillOrderActivity.class);
        // With 30.84 off, the next lowest chosen price, 33.93, becomes the minimum; the maximum,
        // 35.16, is unchanged.
        assertEquals("33.93~35.16", fill.getStringExtra("extra_key_price_range"));
    }

    @Test
    public void aSecondCarTypeFromTheAllTypesListJoinsTheCall() throws Exception {
        CarActivity car = carWithEstimate();
        click(car.findViewById(R.id.ll_show_car_choose));
        // The all-types list is a PopupWindow; the application's latest popup is taken from
        // Robolectric.
        android.widget.PopupWindow all = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.support.v7.widget.RecyclerView types =
                (android.support.v7.widget.RecyclerView) all.getContentView().findViewById(R.id.all_car_type);
        AppTestSupport.settle();
        // the popup's list is laid out on a screen-sized area
        types.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2400, android.view.View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 720, 2400);
        // rows: 经济型 header, its 3 vendors, 舒适型 header, its first vendor ...
        assertTrue(texts(types.getChildAt(4)).toString(), texts(types.getChildAt(4)).contains("舒适型"));
        click(types.getChildAt(5));
        click(all.getContentView().findViewById(R.id.btn_next));
        Intent fill = startedForResult(car, CarFillOrderActivity.class);
        // The two types are joined with + in the call's car name.
        assertEquals("经济型+舒适型", fill.getStringExtra("extra_key_call_car_name"));
        String range = fill.getStringExtra("extra_key_price_range");
        // "30.84~" is 6 characters, so substring(6) is the maximum. The minimum stays at economy's
        // 30.84, and the maximum must now exceed economy's 35.16 because a 舒适型 vendor is included.
        assertTrue(range, range.startsWith("30.84~") && Double.parseDouble(range.substring(6)) > 35.16);
    }
}
