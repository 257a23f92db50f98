/*
 * Drives the city picker under Robolectric against a test server that is started once for the
 * class. Each test opens a search page, follows the CityList or SearchCityActivity that the page
 * starts, and finds a row by checking the type of the adapter's item. It then touches that row and
 * checks either the result intent or the field that the search page fills from it. The letter-bar
 * tests aim their touches at a slot worked out as a fraction of the bar's height, taking the bar
 * as 27 equal letter slots.
 */
package com.talnelia.fenbeitong.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.ui.citylist.CityList;
import com.talnelia.fenbeitong.ui.citylist.SearchCityActivity;
import com.talnelia.fenbeitong.ui.citylist.model.HotelCityModel;
import com.talnelia.fenbeitong.ui.citylist.model.InterCityListModel;
import com.talnelia.fenbeitong.ui.citylist.model.TrainCityModel;
import com.talnelia.fenbeitong.ui.hotel.HotelSearchActivity;
import com.talnelia.fenbeitong.ui.internationalairline.activity.InternationalAirLineActivity;
import com.talnelia.fenbeitong.ui.train.TrainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Choosing cities: the train stations' from the list and by searching it; the hotel search's. */
@RunWith(RobolectricTestRunner.class)
public class CityListTest {

    /**
     * Runs once before any test in this class, so every test shares the same server and whatever
     * it stores.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }


    /** The position in the list of the train city with that name, or -1. */
    private static int positionOf(ListView list, String name) {
        // Walks every adapter position, not only the rows on screen, so a city far down the list
        // is still found. Items of any other type are skipped, and the first match by name wins.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof TrainCityModel && name.equals(((TrainCityModel) item).getCh_name())) {
                return i;
            }
        }
        // No match gives -1, which pick turns into a failed assertion naming the city.
        return -1;
    }

    private static void pick(ListView list, String name) {
        int pos = positionOf(list, name);
        // Fails with the city's name here rather than passing -1 on to touchRow.
        assertTrue(name + " not listed", pos >= 0);
        AppTestSupport.touchRow(list, pos);
    }

    /** Hands what the city screen returned back to the search page, as Android does. */
    private static void returnTo(TrainActivity search, Activity picker) {
        // getNextStartedActivityForResult takes the recorded start off Robolectric's list, so this
        // helper can be used once for each start made by the search page.
        Intent asked = shadowOf(search).getNextStartedActivityForResult().intent;
        // The pick must have closed the picker before its result code and intent are read.
        assertTrue(picker.isFinishing());
        // Delivers the picker's code and data to the search page's onActivityResult, paired with
        // the intent it started, as the framework would do.
        shadowOf(search).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void cityPickedFromTheListBecomesTheDeparture() throws Exception {
        // Order type 1 opens the train search page, and clicking its departure row starts
        // CityList, which follow returns.
        TrainActivity search = TrainSteps.openSearch(1);
        TrainSteps.click(search, R.id.linear_departure);
        CityList cities = TrainSteps.follow(CityList.class).get();
        ListView list = (ListView) cities.findViewById(R.id.public_allcity_list);
        // Both cities are checked before the pick, so a failure here points at the list's contents
        // rather than at the touch.
        assertTrue(positionOf(list, "杭州") >= 0 && positionOf(list, "武汉") >= 0);

        pick(list, "杭州");
        returnTo(search, cities);
        // The departure field shows the Chinese name carried by the picked TrainCityModel.
        assertEquals("杭州", ((TextView) search.findViewById(R.id.text_departure_city)).getText().toString());
    }

    /** Touching G on the letter bar (#, A to Z, top to bottom) brings the first G city, not a row above it, to the top of the list. */
    @Test
    public void aLetterOnTheBarBringsItsFirstCityToTheTop() throws Exception {
        TrainActivity search = TrainSteps.openSearch(1);
        TrainSteps.click(search, R.id.linear_departure);
        CityList cities = TrainSteps.follow(CityList.class).get();
        ListView list = (ListView) cities.findViewById(R.id.public_allcity_list);
        // Holds the position of the first train city whose English name starts with G, ignoring
        // case; the loop stops once it is set.
        int firstG = -1;
        for (int i = 0; i < list.getAdapter().getCount() && firstG < 0; i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof TrainCityModel && ((TrainCityModel) item).getEn_name().toUpperCase().startsWith("G")) {
                firstG = i;
            }
        }
        // It must be above 0: at position 0 the list already starts there, and the test could not
        // tell whether a scroll happened.
        assertTrue("no G city listed", firstG > 0);

        android.view.View bar = cities.findViewById(R.id.cityLetterListView);
        // A bar that is hidden or not yet laid out has a height of 0, which would put every
        // computed touch at its top edge.
        assertTrue(bar.isShown() && bar.getHeight() > 0);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        float x = at[0] + bar.getWidth() / 2f;
        // Each of the 27 slots is height/27 tall, and the middle of the 8th slot (index 7) lies
        // 7.5/27 of the way down, for example 75 px into a 270 px bar.
        float y = at[1] + bar.getHeight() * 7.5f / 27; // G, the 8th of 27 letters
        long t = android.os.SystemClock.uptimeMillis();
        // The touch goes through the root view in window coordinates from getLocationInWindow, so
        // the bar receives it through normal dispatch. The down and up events are 50 ms apart.
        bar.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        bar.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper for 100 ms lets any posted scroll run before the position is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));

        // The G city itself, not a row above it, must be the first visible row.
        assertEquals(firstG, list.getFirstVisiblePosition());
    }

    /** A letter touched on the bar while the international cities still load does nothing; the cities then come. */
    @Test
    public void aLetterTouchedWhileInternationalCitiesLoadDoesNothing() throws Exception {
        // the user has let the app load its city lists (the home screen asks)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // Logs in as the employee and opens the main screen. Touching the second tile (position 1)
        // of its service grid starts the international flight search.
        AppTestSupport.logIn(AppTestSupport.EMPLOYEE_PHONE, AppTestSupport.PASSWORD);
        android.support.v7.widget.RecyclerView grid = (android.support.v7.widget.RecyclerView) AppTestSupport.openMain().findViewById(R.id.recycler_service);
        AppTestSupport.touch(grid.findViewHolderForAdapterPosition(1).itemView);
        InternationalAirLineActivity search = AppTestSupport.openStarted(AppTestSupport.nextStarted(), InternationalAirLineActivity.class);
        // The departure row belongs to the view of the search page's first fragment, not to the
        // activity's own layout.
        AppTestSupport.touch(search.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.linear_departure));
        CityList cities;
        ListView list;
        // While this block runs, the test thread holds the class lock of ACache, so any code that
        // synchronizes on that class waits until the block ends.
        synchronized (ACache.class) { // the phone's store is slow: the screen shows while its cities still load
            cities = AppTestSupport.openStarted(AppTestSupport.next(CityList.class), CityList.class);
            list = (ListView) cities.findViewById(R.id.public_allcity_list);
            android.view.View bar = cities.findViewById(R.id.cityLetterListView);
            // The adapter must still be null here, so the touch below lands before any city has
            // been set on the list.
            assertTrue(bar.isShown() && bar.getHeight() > 0 && list.getAdapter() == null);
            int[] at = new int[2];
            bar.getLocationInWindow(at);
            float x = at[0] + bar.getWidth() / 2f;
            // The middle of the 2nd slot is 1.5/27 of the way down, for example 15 px into a 270
            // px bar.
            float y = at[1] + bar.getHeight() * 1.5f / 27; // A, the 2nd of 27 letters
            long t = android.os.SystemClock.uptimeMillis();
            bar.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            bar.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        }
        // settle is called only after the lock is released, so the loading that waited on it can
        // finish before the list is read.
        AppTestSupport.settle();

        // The touch must not have closed the picker as a pick would.
        assertFalse(cities.isFinishing());
        boolean tokyo = false;
        // Any row whose item is an international city bean named 东京 counts, and |= keeps the flag
        // true once it is set.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            tokyo |= item instanceof InterCityListModel.CityListBean && "东京".equals(((InterCityListModel.CityListBean) item).getName());
        }
        assertTrue("东京 not listed", tokyo);
    }

    @Test
    public void searchingByInitialsFindsTheCity() throws Exception {
        // The destination row opens CityList, and clicking its search box starts
        // SearchCityActivity, whose own field uses the same view id.
        TrainActivity search = TrainSteps.openSearch(1);
        TrainSteps.click(search, R.id.linear_destination);
        CityList cities = TrainSteps.follow(CityList.class).get();
        TrainSteps.click(cities, R.id.city_search_edittext);
        SearchCityActivity finder = TrainSteps.follow(SearchCityActivity.class).get();
        ((EditText) finder.findViewById(R.id.city_search_edittext)).setText("nj");
        // settle lets the text that was just typed reach the result list before its rows are
        // counted.
        AppTestSupport.settle();

        ListView found = (ListView) finder.findViewById(R.id.searchresult);
        // The initials nj must match exactly one city.
        assertEquals(1, found.getAdapter().getCount());
        pick(found, "南京");
        assertTrue(finder.isFinishing());
        // The chosen city comes back as a Serializable extra under the key city, read here from
        // the finder's own result.
        TrainCityModel city = (TrainCityModel) shadowOf(finder).getResultIntent().getSerializableExtra("city");
        assertEquals("南京", city.getCh_name());
    }

    @Test
    public void hotelSearchPicksItsCityFromTheServersList() throws Exception {
        // Logs in as the admin, and forgetStarted runs before the hotel page is built directly
        // rather than reached through the main screen.
        AppTestSupport.logIn(AppTestSupport.ADMIN_PHONE, AppTestSupport.PASSWORD);
        AppTestSupport.forgetStarted();
        HotelSearchActivity hotel = Robolectric.buildActivity(HotelSearchActivity.class).setup().get();
        AppTestSupport.settle();
        TrainSteps.click(hotel, R.id.frame_hotel_choose_city);
        CityList cities = TrainSteps.follow(CityList.class).get();
        ListView list = (ListView) cities.findViewById(R.id.public_allcity_list);
        int pos = -1;
        for (int i = 0; i < list.getAdapter().getCount() && pos < 0; i++) {
            Object item = list.getAdapter().getItem(i);
            // Hotel rows carry HotelCityModel and are matched on getCity_name, not on the
            // Chinese-name getter that train rows use.
            if (item instanceof HotelCityModel && "成都".equals(((HotelCityModel) item).getCity_name())) {
                pos = i;
            }
        }
        assertTrue("成都 not listed", pos >= 0);
        AppTestSupport.touchRow(list, pos);

        // Touching the row must close the picker and leave the city in its result intent.
        assertTrue(cities.isFinishing());
        HotelCityModel city = (HotelCityModel) shadowOf(cities).getResultIntent().getSerializableExtra("city");
        assertEquals("成都", city.getCity_name());
    }
}
