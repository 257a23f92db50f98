/*
 * Robolectric tests that drive the app from a flight search to the detail screen of flight HU7605.
 * The first test checks the header, the three cabin names and the first 退改收费 link. It then opens
 * the rules screen from that link and looks for both fee lines in the visible text, which collect
 * gathers from the view tree. The second test adds CabinBusyFragment to the detail activity with a
 * bundle built from BookingState and the detail's own intent. After settling it expects the
 * fragment's adapter to have rows.
 */
package com.talnelia.fenbeitong.flight;

import static com.talnelia.fenbeitong.flight.FlightSteps.click;
import static com.talnelia.fenbeitong.AppTestSupport.nextStarted;
import static com.talnelia.fenbeitong.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.airline.BookingState;
import com.talnelia.fenbeitong.ui.airline.activity.AirTicketRefundChangeDescActivity;
import com.talnelia.fenbeitong.ui.airline.activity.FlightDetailActivity;
import com.talnelia.fenbeitong.ui.airline.fragment.CabinBusyFragment;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlightDetailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // As @BeforeClass, this runs once before the first test of the class, so both tests share
        // whatever the server holds.
        AppTestSupport.startServer();
    }


    @Test
    public void aFlightsDetailShowsItsCabinsAndTheirRefundAndChangeRules() throws Exception {
        // openFlight throws an AssertionError if no results row's flight number ends with HU7605.
        FlightDetailActivity detail = FlightSteps.openFlight(FlightSteps.searchInTwoDays(), "HU7605");
        View root = detail.getWindow().getDecorView();
        assertEquals("海南航空 HU7605", ((TextView) detail.findViewById(R.id.tvFlightComAndNo)).getText().toString());
        assertEquals(Arrays.asList("经济舱", "公务舱", "头等舱"), texts(root, R.id.tv_cabin_name));
        assertEquals("退改收费", texts(root, R.id.tv_change_refund_stipulate).get(0));

        // findList returns the first shown ListView inside the view pager, depth first; if none is
        // shown it returns null and this line fails with a NullPointerException.
        click(FlightSteps.findList(detail.findViewById(R.id.viewpager)).findViewById(R.id.tv_change_refund_stipulate));
        AirTicketRefundChangeDescActivity rules = AppTestSupport.openStarted(nextStarted(), AirTicketRefundChangeDescActivity.class);
        // The whole collected text doubles as the assertion message, so a failed check prints
        // everything the rules screen showed.
        String shown = String.valueOf(collect(rules.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("起飞前24小时以上收取票面价10%，24小时以内收取20%"));
        assertTrue(shown, shown.contains("起飞前24小时以上收取票面价5%，24小时以内收取10%"));
    }

    /** The busy-hours cabin list, put on a flight's detail, makes its list and loads the flight's cabins. */
    @Test
    public void theBusyCabinListOpensOnAFlightsDetail() throws Exception {
        FlightDetailActivity detail = FlightSteps.openFlight(FlightSteps.searchInTwoDays(), "HU7605");
        android.os.Bundle args = new android.os.Bundle();
        // The flight comes from the BookingState singleton's outbound flight, and the vendor id
        // list is copied from the extra the detail activity was started with.
        args.putParcelable("bundle_key_flight", BookingState.getInstance().getOutboundFlight());
        args.putStringArrayList("bundle_key_vendor_id", detail.getIntent().getStringArrayListExtra("extra_key_vendor_ids"));
        args.putSerializable("bundle_key_cabin_category", CabinBusyFragment.CabinCategory.ECO_CABIN);
        CabinBusyFragment busy = new CabinBusyFragment();
        busy.setArguments(args);
        // commitNow adds the fragment synchronously with no container view, under the tag "busy",
        // before settle runs.
        detail.getSupportFragmentManager().beginTransaction().add(busy, "busy").commitNow();
        AppTestSupport.settle();
        assertTrue(busy.getAdapter().getCount() > 0);
    }

    /**
     * Depth first: a shown TextView adds its text and a '|' separator; ViewGroups are walked
     * whatever their visibility. For example, a layout with a shown "A" and a hidden "B" yields
     * "A|".
     */
    private static StringBuilder collect(View v) {
        StringBuilder out = new StringBuilder();
        if (v.isShown() && v instanceof TextView) {
            out.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.append(collect(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
