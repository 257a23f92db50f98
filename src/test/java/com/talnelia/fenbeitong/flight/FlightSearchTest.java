/*
 * Robolectric tests of the flight search and results screens. Each results test searches BJS to
 * SHA for the day two days ahead. It then checks the listing order, the price tab's sorting in
 * both directions, or the arrival-airport filter, both directly and after clearing. Two tests stay
 * on the search screen: one swaps the cities with the exchange icon, the other sets the same city
 * at both ends and expects a refusal toast. clickRowWithText, hasText and prices read the shown
 * views to find filter options and price numbers.
 */
package com.talnelia.fenbeitong.flight;

import static com.talnelia.fenbeitong.flight.FlightSteps.click;
import static com.talnelia.fenbeitong.AppTestSupport.nextStarted;
import static com.talnelia.fenbeitong.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.activity.AirTicketSearchActivity;
import com.talnelia.fenbeitong.ui.airline.activity.FlightSearchResultActivity;
import com.talnelia.fenbeitong.ui.citylist.model.AirlineCityModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlightSearchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before the first test, so all the tests here share one server.
        AppTestSupport.startServer();
    }


    @Test
    public void searchFromHomeOnACalendarDayListsThatDaysFlights() throws Exception {
        FlightSearchResultActivity results = FlightSteps.searchInTwoDays();
        View root = results.getWindow().getDecorView();
        // BJS_SHA lists the four flights by departure time, and the results are expected in that
        // same order.
        assertEquals(Arrays.asList(FlightSteps.BJS_SHA), texts(root, R.id.tvFlightNo));
        assertEquals(Arrays.asList("08:00", "09:30", "13:00", "19:10"), texts(root, R.id.tvDepartureTime));
        Calendar day = FlightSteps.inDays(2);
        // Calendar.MONTH counts from 0, so 1 is added: a MONTH of 2 must show as "3月".
        assertTrue(texts(root, R.id.tvCurDate).get(0).startsWith((day.get(Calendar.MONTH) + 1) + "月"));
    }

    @Test
    public void thePriceTabSortsTheFlightsByPriceBothWays() throws Exception {
        FlightSearchResultActivity results = FlightSteps.searchInTwoDays();
        View root = results.getWindow().getDecorView();
        ViewGroup tabs = (ViewGroup) results.findViewById(R.id.tabView);

        // The third tab sorts by price; HU7605 heading the list means it is the cheapest.
        click(tabs.getChildAt(2));
        AppTestSupport.settle();
        List<Integer> prices = prices(root);
        assertEquals("海南航空HU7605", texts(root, R.id.tvFlightNo).get(0));
        List<Integer> sorted = new ArrayList<>(prices);
        java.util.Collections.sort(sorted);
        assertEquals(sorted, prices);

        // A second tap on the same tab is expected to give the reverse of the ascending order.
        click(tabs.getChildAt(2));
        AppTestSupport.settle();
        java.util.Collections.reverse(sorted);
        assertEquals(sorted, prices(root));
    }

    @Test
    public void filteringByArrivalAirportKeepsOnlyItsFlights() throws Exception {
        FlightSearchResultActivity results = FlightSteps.searchInTwoDays();
        ViewGroup tabs = (ViewGroup) results.findViewById(R.id.tabView);
        // The first tab opens the filter dialog; shownDialog returns null if it is not showing.
        click(tabs.getChildAt(0));
        android.app.Dialog filter = FlightSteps.shownDialog();
        android.widget.ListView options = (android.widget.ListView) filter.findViewById(R.id.llRight);
        clickRowWithText(options, "浦东国际机场");
        click(filter.findViewById(R.id.tvOk));
        AppTestSupport.settle();
        // Only these two flights arrive at that airport, and they stay in departure order.
        assertEquals(Arrays.asList("中国国际航空CA1831", "海南航空HU7605"), texts(results.getWindow().getDecorView(), R.id.tvFlightNo));
    }

    @Test
    public void aFilterChosenAfterClearingIsApplied() throws Exception {
        FlightSearchResultActivity results = FlightSteps.searchInTwoDays();
        ViewGroup tabs = (ViewGroup) results.findViewById(R.id.tabView);
        click(tabs.getChildAt(0));
        android.app.Dialog filter = FlightSteps.shownDialog();
        // Clearing first checks that a choice made after the clear still takes effect.
        click(filter.findViewById(R.id.tvClear));
        clickRowWithText((android.widget.ListView) filter.findViewById(R.id.llRight), "浦东国际机场");
        click(filter.findViewById(R.id.tvOk));
        AppTestSupport.settle();
        assertEquals(Arrays.asList("中国国际航空CA1831", "海南航空HU7605"), texts(results.getWindow().getDecorView(), R.id.tvFlightNo));
    }

    private static void clickRowWithText(android.widget.ListView list, String text) throws Exception {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView builds a fresh row view for each position, so the text can be matched even
            // for rows not yet on screen.
            if (hasText(list.getAdapter().getView(i, null, list), text)) {
                // scrolled to, as a user would, and tapped where it is shown
                list.setSelection(i);
                // Idling the main looper lets setSelection lay out the list before the on-screen
                // child is looked up.
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
                // The child index is the adapter position minus the first visible position: row 9
                // with row 6 first shown is child 3.
                AppTestSupport.touchShown(list.getChildAt(i - list.getFirstVisiblePosition()));
                return;
            }
        }
        // Reached only when no row of the adapter shows the text.
        throw new AssertionError("no option " + text);
    }

    private static boolean hasText(View v, String text) {
        // Matches the whole text exactly, not a substring.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static List<Integer> prices(View root) {
        List<Integer> out = new ArrayList<>();
        for (String p : texts(root, R.id.tvPrice)) {
            // Every non-digit character is dropped, so "¥1280" becomes 1280. A price with no
            // digits makes parseInt throw.
            out.add(Integer.parseInt(p.replaceAll("[^0-9]", "")));
        }
        return out;
    }

    @Test
    public void theExchangeIconSwapsTheCitiesShown() throws Exception {
        AirTicketSearchActivity search = FlightSteps.openFlightSearch();
        AppTestSupport.touch(search.findViewById(R.id.ivExchange));
        AppTestSupport.settle();
        // leftToRight gives the two city texts in their on-screen order, left first.
        assertEquals(Arrays.asList("上海", "北京"), AppTestSupport.leftToRight(search.getWindow().getDecorView(), R.id.text_aboard, R.id.text_destination));
    }

    @Test
    public void theSameDepartureAndArrivalCityIsRefused() throws Exception {
        AirTicketSearchActivity search = FlightSteps.openFlightSearch();
        click(search.findViewById(R.id.linear_destination));
        Intent cityPick = nextStarted();
        // The city picker's result is simulated: Beijing is set as the destination, the same city
        // as the default departure the exchange test sees.
        AirlineCityModel beijing = new AirlineCityModel();
        beijing.setCity("北京");
        beijing.setCode("BJS");
        shadowOf(search).receiveResult(cityPick, Activity.RESULT_OK, new Intent().putExtra("city", beijing));
        assertEquals("北京", ((TextView) search.findViewById(R.id.text_destination)).getText().toString());

        click(search.findViewById(R.id.btn_search));
        assertEquals("出发城市和到达城市不可为同一城市", AppTestSupport.toast());
        // nextStarted returning null shows the refused search opened no screen.
        assertNull(nextStarted());
    }
}
