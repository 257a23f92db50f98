package com.talnelia.fenbeitong.car;

import static com.talnelia.fenbeitong.car.CarTestKit.click;
import static com.talnelia.fenbeitong.car.CarTestKit.returnResult;
import static com.talnelia.fenbeitong.car.CarTestKit.start;
import static com.talnelia.fenbeitong.car.CarTestKit.startedForResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.car.CarCashierActivity;
import com.talnelia.fenbeitong.ui.car.CarFillOrderActivity;
import com.talnelia.fenbeitong.ui.car.CarInsuranceActivity;
import com.talnelia.fenbeitong.ui.car.DynamicPriceDetailActivity;
import com.talnelia.fenbeitong.ui.car.model.CarType;
import com.talnelia.fenbeitong.ui.companion.SelectCompanionActivity;
import com.talnelia.fenbeitong.ui.remark.RemarkActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cashier of a trip with a personal part, passenger insurance, the dynamic price split. */
@RunWith(RobolectricTestRunner.class)
public class CarPayTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void allowNextApp() throws Exception {
        CarTestKit.allowNextApp();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theCashierSplitsAnEndedTripBetweenStaffAndCompany() throws Exception {
        AppTestSupport.logIn(AppTestSupport.EMPLOYEE_PHONE, AppTestSupport.PASSWORD);
        JSONObject order = new JSONObject();
        String id = server.Store.newId("C");
        order.put("id", id);
        order.put("order_id", id);
        order.put("user_id", "u2002");
        order.put("status", 600);
        order.put("departure_name", "国贸大厦");
        order.put("arrival_name", "北京南站");
        order.put("total_price", 48.5);
        order.put("personal_pay_price", 8.5);
        server.Store.put("car_orders", order);

        // as the car order detail opens it
        CarCashierActivity cashier = start(CarCashierActivity.class,
                CarCashierActivity.actIntent(RuntimeEnvironment.getApplication(), id));
        assertEquals("¥8.50", text(cashier, R.id.tv_title_staff_to_be_paid));
        assertEquals("¥48.50", text(cashier, R.id.tv_order_amount));
        assertEquals("¥40.00", text(cashier, R.id.tv_enterprise_payment));
        assertEquals("P" + id, text(cashier, R.id.tv_order_number));
    }

    @Test
    public void insuredPassengersGoBackToTheFillOrderScreen() throws Exception {
        AppTestSupport.logIn(AppTestSupport.EMPLOYEE_PHONE, AppTestSupport.PASSWORD);
        // as the car screen opens it
        CarFillOrderActivity fill = start(CarFillOrderActivity.class, CarFillOrderActivity.actIntent(
                RuntimeEnvironment.getApplication(), RemarkActivity.RemarkType.REMARK_CAR, null,
                new ArrayList<>(), "30.84~35.16", "经济型", false));
        click(fill.findViewById(R.id.rl_insurance));
        Intent asked = startedForResult(fill, CarInsuranceActivity.class);
        CarInsuranceActivity insurance = start(CarInsuranceActivity.class, asked);

        click(insurance.findViewById(R.id.iv_add_insurance));
        Intent pick = startedForResult(insurance, SelectCompanionActivity.class);
        PassengerResponse colleague = new PassengerResponse();
        colleague.setId("u2001");
        colleague.setName("张伟");
        ArrayList<PassengerResponse> picked = new ArrayList<>();
        picked.add(colleague);
        shadowOf(insurance).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_key_selected_companions", picked));
        AppTestSupport.settle();
        assertTrue(CarTestKit.texts(insurance).contains("张伟"));

        click(insurance.findViewById(R.id.actionbar_right));
        assertTrue(insurance.isFinishing());
        returnResult(fill, asked, insurance);
        assertEquals("1人", text(fill, R.id.tv_insurance_num));
    }

    @Test
    public void theDynamicPriceDetailShowsBaseAndSurcharge() throws Exception {
        CarType surged = new CarType();
        surged.setPrice("35.5");
        surged.setDynamic_price("5.5");
        DynamicPriceDetailActivity detail = start(DynamicPriceDetailActivity.class,
                DynamicPriceDetailActivity.actIntent(RuntimeEnvironment.getApplication(), surged));
        assertEquals("¥35.5", text(detail, R.id.text_price_total));
        assertEquals("¥5.5", text(detail, R.id.text_price_dynamic));
        assertEquals("¥30.0", text(detail, R.id.text_price_base));

        CarType plain = new CarType();
        plain.setPrice("28");
        plain.setDynamic_price("0");
        DynamicPriceDetailActivity flat = start(DynamicPriceDetailActivity.class,
                DynamicPriceDetailActivity.actIntent(RuntimeEnvironment.getApplication(), plain));
        assertEquals("¥0", text(flat, R.id.text_price_dynamic));
        assertEquals("¥28", text(flat, R.id.text_price_base));
    }
}
