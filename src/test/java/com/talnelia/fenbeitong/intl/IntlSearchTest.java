/*
 * Drives the international flight search the way a user does, under Robolectric. Each test logs in
 * and opens the search screen from the home grid through IntlSteps. It then uses page to move the
 * screen's ViewPager to the one-way tab (0) or the round-trip tab (1), and taps or picks on that
 * tab's fragment view. Successful searches are checked on the results activity that the search tap
 * starts, read back through its decor view. Refused searches are checked through the toast and
 * through no screen being started. The one-way tab's defaults are Beijing to Hong Kong.
 */
package com.talnelia.fenbeitong.intl;

import static com.talnelia.fenbeitong.intl.IntlSteps.click;
import static com.talnelia.fenbeitong.AppTestSupport.nextStarted;
import static com.talnelia.fenbeitong.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.citylist.CityList;
import com.talnelia.fenbeitong.ui.citylist.model.InterCityListModel;
import com.talnelia.fenbeitong.ui.internationalairline.activity.InternationalAirLineActivity;
import com.talnelia.fenbeitong.ui.internationalairline.activity.InternationalSearchResultActivity;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each test runs in its own Robolectric environment, but all of them share the server started once
 * in startServer.
 */
@RunWith(RobolectricTestRunner.class)
public class IntlSearchTest {

    /**
     * Runs once before the first test, so every test in the class talks to the same server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * Shows the given tab and returns its fragment. Settling after setCurrentItem lets the pager's
     * pending work run before the lookup. The fragment is taken from getFragments() by the tab
     * index, so this relies on the manager listing the pages in tab order.
     */
    private static Fragment page(InternationalAirLineActivity search, int tab) throws InterruptedException {
        ((ViewPager) search.findViewById(R.id.viewpager)).setCurrentItem(tab);
        AppTestSupport.settle();
        return search.getSupportFragmentManager().getFragments().get(tab);
    }

    /**
     * The one-way tab starts on Beijing to Hong Kong, and searching it opens a results screen with
     * a single flight, Air China's CA101, at 1680.
     */
    @Test
    public void oneWaySearchFromHomeListsTheDefaultRoutesFlights() throws Exception {
        InternationalAirLineActivity search = IntlSteps.openIntlSearch(AppTestSupport.EMPLOYEE_PHONE);
        View page = page(search, 0).getView();
        assertEquals("北京", ((TextView) page.findViewById(R.id.text_aboard)).getText().toString());
        assertEquals("香港", ((TextView) page.findViewById(R.id.text_destination)).getText().toString());
        click(page.findViewById(R.id.btn_search));
        // The search tap starts the results screen instead of showing results in place, and
        // openStarted builds that activity from the started intent so its views can be read.
        InternationalSearchResultActivity results = AppTestSupport.openStarted(nextStarted(), InternationalSearchResultActivity.class);
        View root = results.getWindow().getDecorView();
        assertEquals(Arrays.asList("中国国际航空CA101"), texts(root, R.id.tvFlightNo));
        assertEquals(Arrays.asList("1680"), texts(root, R.id.tvPrice));
    }

    /** A round trip lists the outbound flights, then the return flights priced for both legs. */
    @Test
    public void roundTripListsReturnFlightsPricedForBothLegs() throws Exception {
        InternationalAirLineActivity search = IntlSteps.openIntlSearch(AppTestSupport.EMPLOYEE_PHONE);
        // Tab 1 is the round trip, searched with its defaults and no city picked.
        click(page(search, 1).getView().findViewById(R.id.btn_search));
        InternationalSearchResultActivity results = AppTestSupport.openStarted(nextStarted(), InternationalSearchResultActivity.class);
        View root = results.getWindow().getDecorView();
        assertEquals(Arrays.asList("中国国际航空CA101"), texts(root, R.id.tvFlightNo));
        // The row touched is the first one after the list's header views, which are also children
        // of the ListView; choosing that outbound flight, CA101, moves on to the return leg.
        ListView list = (ListView) results.findViewById(R.id.list_view);
        AppTestSupport.touch(list.getChildAt(list.getHeaderViewsCount()));
        AppTestSupport.settle();
        // Choosing the outbound flight starts no new screen: the same results activity swaps in
        // the return flights, which is why the root taken before the tap shows them.
        assertNull(nextStarted());
        assertEquals(Arrays.asList("中国国际航空CA112"), texts(root, R.id.tvFlightNo));
        // 3300 is the price for both legs together, against 1680 for the one-way search that lists
        // the same outbound CA101.
        assertEquals(Arrays.asList("3300"), texts(root, R.id.tvPrice));
    }

    /** The departure city picked on the one-way tab (from the city list) is the round trip's too. */
    @Test
    public void theDepartureCityPickedIsBothTabs() throws Exception {
        // the user has let the app load its city lists (the home screen asks)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        InternationalAirLineActivity search = IntlSteps.openIntlSearch(AppTestSupport.EMPLOYEE_PHONE);
        // The departure tap starts the city list; the intent taken by next both opens that list
        // and, in returnResult, carries the pick back to the search screen.
        click(page(search, 0).getView().findViewById(R.id.linear_departure));
        Intent open = AppTestSupport.next(CityList.class);
        CityList cities = AppTestSupport.openStarted(open, CityList.class);
        android.widget.GridView hot = (android.widget.GridView) cities.findViewById(R.id.public_hotcity_list);
        // Shanghai's cell is found by the position of its text among the hot-city grid's texts,
        // which relies on the grid's children being in that same order.
        int shanghai = texts(hot).indexOf("上海");
        AppTestSupport.touch(hot.getChildAt(shanghai));
        AppTestSupport.returnResult(search, open, cities);
        // Only the one-way tab's departure was picked, yet both tabs must now show Shanghai.
        assertEquals("上海", ((TextView) page(search, 0).getView().findViewById(R.id.text_aboard)).getText().toString());
        assertEquals("上海", ((TextView) page(search, 1).getView().findViewById(R.id.text_aboard)).getText().toString());

        View oneWay = page(search, 0).getView();
        // The exchange icon swaps the two ends: the default Hong Kong moves to the departure and
        // the picked Shanghai to the destination, so the fields read Hong Kong, then Shanghai.
        AppTestSupport.touch(oneWay.findViewById(R.id.ivExchange));
        AppTestSupport.settle();
        assertEquals(Arrays.asList("香港", "上海"), AppTestSupport.leftToRight(oneWay, R.id.text_aboard, R.id.text_destination));
    }

    /** Two cities of the mainland are no international trip. */
    @Test
    public void aRouteWithinTheMainlandIsRefused() throws Exception {
        InternationalAirLineActivity search = IntlSteps.openIntlSearch(AppTestSupport.EMPLOYEE_PHONE);
        Fragment oneWay = page(search, 0);
        // The destination tap makes the fragment start its city pick, but the list is never
        // opened; instead a Shanghai bean with country code CN reaches onActivityResult as an OK
        // result under request code 102, in the city extra.
        click(oneWay.getView().findViewById(R.id.linear_destination));
        Intent cityPick = nextStarted();
        InterCityListModel.CityListBean shanghai = new InterCityListModel.CityListBean();
        shanghai.setName("上海");
        shanghai.setCr_code("CN");
        shanghai.setCr_name("中国");
        shanghai.setCity_port_code("SHA");
        oneWay.onActivityResult(102, Activity.RESULT_OK, new Intent().putExtra("city", shanghai));
        assertEquals("上海", ((TextView) oneWay.getView().findViewById(R.id.text_destination)).getText().toString());

        // With Beijing still the departure, both ends are in China, so the search only shows the
        // toast asking for at least one international city and starts no results screen.
        click(oneWay.getView().findViewById(R.id.btn_search));
        assertEquals("请至少选择一个国际城市", AppTestSupport.toast());
        assertNull(nextStarted());
    }
}
