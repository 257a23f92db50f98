/*
 * Exercises the insurance picker that the flight order form opens, through Robolectric against the
 * test server. Each test logs an employee in, sets one-way booking mode, builds
 * SelectInsuranceActivity from its createIntent with the given travellers and a departure one day
 * ahead, and settles pending work before reading rows. The tests check that a chosen product comes
 * back in the result Intent with the covered traveller ids, that changing an insured traveller's
 * gender on their form reaches the Store, and that a traveller without a phone cannot be checked.
 */
package com.talnelia.fenbeitong.intl;

import static com.talnelia.fenbeitong.intl.IntlSteps.click;
import static com.talnelia.fenbeitong.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.airline.BookingState;
import com.talnelia.fenbeitong.ui.companion.EditCompanionActivity;
import com.talnelia.fenbeitong.ui.airline.fragment.AirTicketSearchFragment;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.insurance.SelectInsuranceActivity;
import com.talnelia.fenbeitong.ui.insurance.model.Insurance;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InsuranceTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    /** Opened as the flight order form opens it, for its travellers and the departure time. */
    private static SelectInsuranceActivity open(PassengerResponse... travellers) throws Exception {
        return open(IntlSteps.newEmployee(), travellers);
    }

    private static SelectInsuranceActivity open(String phone, PassengerResponse... travellers) throws Exception {
        AppTestSupport.logIn(phone, AppTestSupport.PASSWORD);
        // Booking mode lives in the BookingState singleton, so it is set before the screen is
        // built and stays set for later tests in the same process.
        BookingState.getInstance().setBookingMode(AirTicketSearchFragment.BookingMode.ONEWAY);
        // Departure is now plus 86,400,000 ms, exactly 24 hours ahead, and the travellers are
        // copied into an ArrayList for the Intent.
        Intent intent = SelectInsuranceActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), Constants.ProductType.PLANE,
                new ArrayList<>(Arrays.asList(travellers)), null, System.currentTimeMillis() + 86400000L, 0.0);
        SelectInsuranceActivity select = Robolectric.buildActivity(SelectInsuranceActivity.class, intent).setup().get();
        AppTestSupport.settle();
        return select;
    }

    private static PassengerResponse passenger(String id, String name, String phone) {
        // Builds the traveller as JSON and parses it back into PassengerResponse, so fastjson
        // fills its fields by their JSON names; for id p1 the passport number becomes Ep1.
        JSONObject p = new JSONObject();
        p.put("id", id);
        p.put("name", name);
        p.put("id_type", JSON.parseObject("{\"key\":2,\"value\":\"护照\"}"));
        p.put("id_number", "E" + id);
        p.put("gender", 1);
        p.put("birth_date", "1990-05-20");
        p.put("phone_num", phone);
        return JSON.parseObject(p.toJSONString(), PassengerResponse.class);
    }

    @Test
    public void insuranceChosenForATravellerIsHandedBack() throws Exception {
        SelectInsuranceActivity select = open(passenger("p1", "王小明", "13912345678"));
        RecyclerView list = (RecyclerView) select.findViewById(R.id.recycler);
        // Two products are listed, each with its price per person.
        assertEquals(Arrays.asList("航空意外险（30.0元/人）", "航班延误险（20.0元/人）"), texts(list, R.id.tv_name));

        // Tapping ll_left of the first row checks the accident product, and the right action-bar
        // button confirms the choice.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_left));
        click(select.findViewById(R.id.actionbar_right));
        ArrayList<Insurance> chosen = shadowOf(select).getResultIntent().getParcelableArrayListExtra("extra_key_insurance_info");
        assertEquals(1, chosen.size());
        assertEquals("航空意外险", chosen.get(0).getCategory_name());
        // The product carries the ids of the travellers it covers, here only p1.
        assertEquals(Arrays.asList("p1"), chosen.get(0).getPassenger_ids());
    }

    /** A passport holder's form, opened from the insured traveller's arrow: a finger on 女 changes the gender the server keeps. */
    @Test
    public void theInsuredTravellersGenderIsChangedOnTheirForm() throws Exception {
        String phone = IntlSteps.newEmployee();
        // The traveller is kept on the server for this employee; its returned JSON supplies both
        // the passenger handed to the screen and the id looked up in the Store afterwards.
        JSONObject kept = IntlSteps.traveller(phone, "王小明", "E92345678");
        SelectInsuranceActivity select = open(phone, JSON.parseObject(kept.toJSONString(), PassengerResponse.class));
        RecyclerView list = (RecyclerView) select.findViewById(R.id.recycler);
        AppTestSupport.touch(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_edit));
        // The edit form is built from the Intent that the first row's edit arrow started.
        EditCompanionActivity edit = AppTestSupport.openStarted(AppTestSupport.nextStarted(), EditCompanionActivity.class);
        AppTestSupport.touch(edit.findViewById(R.id.llFemale));
        click(edit.findViewById(R.id.actionbar_right));
        AppTestSupport.settle();
        // The companion record in the Store now holds gender 2.
        assertEquals(2, server.Store.get("companions", kept.getString("id")).getIntValue("gender"));
        assertEquals("更新成功", AppTestSupport.toast());
        assertTrue(edit.isFinishing());
    }

    /** A traveller without a phone cannot be insured: the row asks for the missing data and is not checkable. */
    @Test
    public void travellerWithIncompleteDataCannotBeInsured() throws Exception {
        // The empty phone is what leaves this traveller incomplete.
        SelectInsuranceActivity select = open(passenger("p2", "李大海", ""));
        RecyclerView list = (RecyclerView) select.findViewById(R.id.recycler);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(Arrays.asList("请完善投保信息"), texts(row, R.id.tv_show_fill_in_information));
        // The check area is disabled, so the traveller cannot be ticked.
        assertFalse(row.findViewById(R.id.ll_left).isEnabled());
    }
}
