/*
 * Two Robolectric tests of car trips against a test server that is started once for the class. The
 * first test puts a 20-yuan car rule with personal pay on the stored user u2002. It places an
 * order through the car and fill-order screens and polls that order. It then reopens the car
 * screen and follows the unpaid-order dialog through the order detail to the cashier, whose rows
 * it checks. The second test opens the fill-order screen directly and fakes the companion picker's
 * result to check that one insured passenger comes back as a count.
 */
package com.talnelia.fenbeitong.car;

import static com.talnelia.fenbeitong.car.CarTestKit.click;
import static com.talnelia.fenbeitong.car.CarTestKit.latestDialog;
import static com.talnelia.fenbeitong.car.CarTestKit.pickReason;
import static com.talnelia.fenbeitong.AppTestSupport.returnResult;
import static com.talnelia.fenbeitong.car.CarTestKit.start;
import static com.talnelia.fenbeitong.AppTestSupport.startedForResult;
import static com.talnelia.fenbeitong.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.api.BusinessApi;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.car.CarActivity;
import com.talnelia.fenbeitong.ui.car.CarCashierActivity;
import com.talnelia.fenbeitong.ui.car.CarFillOrderActivity;
import com.talnelia.fenbeitong.ui.car.CarInsuranceActivity;
import com.talnelia.fenbeitong.ui.companion.SelectCompanionActivity;
import com.talnelia.fenbeitong.ui.order.CarOrderDetailActivity;
import com.talnelia.fenbeitong.ui.remark.RemarkActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cashier of a trip with a personal part, passenger insurance. */
@RunWith(RobolectricTestRunner.class)
public class CarPayTest {

    /**
     * Runs once before any test of the class, so both tests share one server and its stored data.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * The kit idles the main looper, destroys every screen built through its start and open
     * helpers, and zeroes the click debounce time, so that this test's polling and clicks cannot
     * reach the next test.
     */
    @After
    public void allowNextApp() throws Exception {
        CarTestKit.allowNextApp();
    }

    /**
     * The id must name a TextView on the activity's layout, or the cast or the lookup fails.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theStaffPaysTheFareOverTheCarLimitAtTheCashierAfterTheTrip() throws Exception {
        // the company's car rule for the employee: 20 yuan a trip, the rest paid by the staff
        JSONObject employee = server.Store.get("users", "u2002");
        // The rule is attached to the employee object taken from the store, and the finally block
        // removes it from that same object.
        JSONObject rule = new JSONObject();
        rule.put("taxiRule", true);
        rule.put("allowShuttle", true);
        rule.put("priceLimitFlag", true);
        // This limit shows up later as 20.0 in the over-limit dialog and as the ¥20.00 enterprise
        // part at the cashier.
        rule.put("priceLimit", 20);
        rule.put("personalPay", true);
        rule.put("exceedBuyType", 2);
        employee.put("car_rule", rule);
        // The order is declared outside the try so that the finally block can mark it paid; it
        // stays null if the test fails before the order is found.
        JSONObject order = null;
        try {
            CarActivity car = CarTestKit.carWithEstimate();
            click(car.findViewById(R.id.btn_call));
            // The intent the car screen started for the fill-order screen is used to build that
            // screen, and the fill screen's result is handed back to the car screen at the
            // returnResult call below.
            Intent fillIntent = startedForResult(car, CarFillOrderActivity.class);
            CarFillOrderActivity fill = start(CarFillOrderActivity.class, fillIntent);
            pickReason(fill);
            click(fill.findViewById(R.id.btn_call));
            // Takes the negative button of the dialog that the fill screen's call button opened.
            click(latestDialog().findViewById(R.id.btn_dialog_negative));
            AppTestSupport.settle();
            returnResult(car, fillIntent, fill);

            // the 30.84 yuan estimate is over the limit: the staff agrees to pay the rest
            Dialog over = latestDialog();
            assertTrue(texts(over.getWindow().getDecorView()).toString(),
                    texts(over.getWindow().getDecorView()).contains("预估价超出用车标准20.0元，超出部分需个人支付"));
            click(over.findViewById(R.id.btn_dialog_negative));
            AppTestSupport.settle();
            // Takes the last listed order of u2002 as the one just placed.
            List<JSONObject> mine = server.Store.list("car_orders", o -> "u2002".equals(o.getString("user_id")));
            order = mine.get(mine.size() - 1);
            // the trip runs to its end while the screen polls it
            for (int i = 0; i < 12 && order.getIntValue("status") != 600; i++) {
                BusinessApi.getTakenInfo(order.getString("order_id")).blockingFirst();
            }

            // opened again, the car screen asks for the unpaid part first
            CarActivity again = CarTestKit.openCarFromGrid();
            Dialog unpaid = latestDialog();
            assertTrue(texts(unpaid.getWindow().getDecorView()).toString(),
                    texts(unpaid.getWindow().getDecorView()).contains("您有未支付的订单"));
            click(unpaid.findViewById(R.id.btn_dialog_negative));
            // The detail screen is built from the intent the car screen started after the unpaid
            // dialog's negative button.
            CarOrderDetailActivity detail = start(CarOrderDetailActivity.class,
                    startedForResult(again, CarOrderDetailActivity.class));
            assertTrue(detail.findViewById(R.id.tv_pay_order).isShown());
            click(detail.findViewById(R.id.tv_pay_order));
            // The pay button starts the cashier as a plain start, so it is read as the next
            // started activity rather than as a start for result.
            Intent pay = shadowOf(detail).getNextStartedActivity();
            assertEquals(CarCashierActivity.class.getName(), pay.getComponent().getClassName());
            CarCashierActivity cashier = start(CarCashierActivity.class, pay);
            android.view.View screen = cashier.getWindow().getDecorView();
            // The amount to pay is the estimate minus the limit: 30.84 − 20.00 = 10.84.
            assertEquals(java.util.Arrays.asList("待支付", "¥10.84"), AppTestSupport.row(screen, cashier.findViewById(R.id.tv_title_staff_to_be_paid)));
            assertEquals(java.util.Arrays.asList("订单金额", "¥30.84"), AppTestSupport.row(screen, cashier.findViewById(R.id.tv_order_amount)));
            assertEquals(java.util.Arrays.asList("企业支付", "¥20.00"), AppTestSupport.row(screen, cashier.findViewById(R.id.tv_enterprise_payment)));
            assertEquals(java.util.Arrays.asList("订单号", "P" + order.getString("order_id")), AppTestSupport.row(screen, cashier.findViewById(R.id.tv_order_number)));
            // These three rows are checked only for their captions, not for their amounts.
            AppTestSupport.assertCaptioned("企业优惠券", screen, cashier.findViewById(R.id.tv_enterprise_coupons));
            AppTestSupport.assertCaptioned("企业实付", screen, cashier.findViewById(R.id.tv_actual_payment_enterprise));
            AppTestSupport.assertCaptioned("个人支付", screen, cashier.findViewById(R.id.tv_staff_to_be_paid));
            // The payment choices carry only their labels, with no amount beside them.
            assertEquals(java.util.Arrays.asList("支付宝支付"), AppTestSupport.row(screen, cashier.findViewById(R.id.tv_alipay_select)));
            assertEquals(java.util.Arrays.asList("微信支付"), AppTestSupport.row(screen, cashier.findViewById(R.id.tv_wx_select)));
        } finally {
            // the next tests of this user start with no limit and nothing unpaid
            employee.remove("car_rule");
            // Skipped when the test failed before the order was found.
            if (order != null) {
                order.put("personal_paid", true);
            }
        }
    }

    @Test
    public void insuredPassengersGoBackToTheFillOrderScreen() throws Exception {
        // This test logs in itself and never passes through the car screen.
        AppTestSupport.logIn(AppTestSupport.EMPLOYEE_PHONE, AppTestSupport.PASSWORD);
        // as the car screen opens it
        CarFillOrderActivity fill = start(CarFillOrderActivity.class, CarFillOrderActivity.actIntent(
                RuntimeEnvironment.getApplication(), RemarkActivity.RemarkType.REMARK_CAR, null,
                new ArrayList<>(), "30.84~35.16", "经济型", false));
        // The insurance row starts CarInsuranceActivity for a result, and that result is handed
        // back to the fill screen at the end of the test.
        click(fill.findViewById(R.id.rl_insurance));
        Intent asked = startedForResult(fill, CarInsuranceActivity.class);
        CarInsuranceActivity insurance = start(CarInsuranceActivity.class, asked);

        click(insurance.findViewById(R.id.iv_add_insurance));
        Intent pick = startedForResult(insurance, SelectCompanionActivity.class);
        // The companion picker is never built; its result is faked with one passenger under
        // extra_key_selected_companions, the key the insurance screen reads.
        PassengerResponse colleague = new PassengerResponse();
        colleague.setId("u2001");
        colleague.setName("张伟");
        ArrayList<PassengerResponse> picked = new ArrayList<>();
        picked.add(colleague);
        shadowOf(insurance).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_key_selected_companions", picked));
        AppTestSupport.settle();
        assertTrue(AppTestSupport.texts(insurance).contains("张伟"));

        // The right action-bar button finishes the insurance screen, which makes its result ready
        // for returnResult.
        click(insurance.findViewById(R.id.actionbar_right));
        assertTrue(insurance.isFinishing());
        returnResult(fill, asked, insurance);
        // One picked companion shows up as the count "1人".
        assertEquals("1人", text(fill, R.id.tv_insurance_num));
    }
}
