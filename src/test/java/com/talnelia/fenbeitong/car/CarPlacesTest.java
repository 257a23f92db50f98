/*
 * Robolectric tests of the car screen's pick-up and destination rows and of the company place.
 * Opening the car screen shows the device's place with its coordinates, and touching the
 * destination row starts the place search with type 102. While the company place is unset, its row
 * opens an editor whose first search result is stored on the server. A place search built again
 * from a copy of the same intent then shows that place and returns it as a Location.
 */
package com.talnelia.fenbeitong.car;

import static com.talnelia.fenbeitong.car.CarTestKit.click;
import static com.talnelia.fenbeitong.AppTestSupport.returnResult;
import static com.talnelia.fenbeitong.car.CarTestKit.start;
import static com.talnelia.fenbeitong.AppTestSupport.startedForResult;
import static com.talnelia.fenbeitong.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.car.CarActivity;
import com.talnelia.fenbeitong.ui.car.HomeComLocationActivity;
import com.talnelia.fenbeitong.ui.car.SearchLocationActivity;
import com.talnelia.fenbeitong.ui.car.model.Location;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home and company places: set once from the place search, kept by the server, offered after. */
@RunWith(RobolectricTestRunner.class)
public class CarPlacesTest {

    /**
     * Started once for both tests, so the company place stored by one test stays in the shared
     * server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * Destroys the screens this test built and resets the click debounce before the next test.
     */
    @After
    public void allowNextApp() throws Exception {
        CarTestKit.allowNextApp();
    }

    /** 企业用车 opens with where to start (the place found at the device, not the search's category) and where to go in the window; a finger on 目的地 opens the place search. */
    @Test
    public void startAndDestinationShowWhenTheScreenOpens() throws Exception {
        CarActivity car = CarTestKit.openCarFromHome();
        assertEquals("东城区位置(39.90882,116.39747)", ((android.widget.TextView) car.findViewById(R.id.text_aboard)).getText().toString());
        // A true global visible rect means some part of the row lies inside the window, which is
        // more than a visibility flag shows.
        assertTrue(car.findViewById(R.id.linear_aboard).getGlobalVisibleRect(new android.graphics.Rect()));
        assertTrue(car.findViewById(R.id.linear_destination).getGlobalVisibleRect(new android.graphics.Rect()));
        AppTestSupport.touch(car.findViewById(R.id.linear_destination));
        assertEquals(102, startedForResult(car, SearchLocationActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void theCompanyPlaceIsSetOnceAndThenOffered() throws Exception {
        CarActivity car = CarTestKit.openCarFromHome();
        click(car.findViewById(R.id.linear_aboard));
        Intent search = startedForResult(car, SearchLocationActivity.class);
        SearchLocationActivity places = start(SearchLocationActivity.class, search);
        ListView head = (ListView) places.findViewById(R.id.head_list);
        // This prompt shows because no company place is stored yet for this user.
        assertTrue(texts(places).contains("请先设置公司地址"));

        // the company row is still unset: it opens the company place editor
        AppTestSupport.touchRow(head, 1);
        Intent edit = startedForResult(places, HomeComLocationActivity.class);
        // The editor's extra is 2, the same value as the type of the stored row looked up below.
        assertEquals(2, edit.getIntExtra("home", 0));
        HomeComLocationActivity editor = start(HomeComLocationActivity.class, edit);
        ((EditText) editor.findViewById(R.id.edit_search)).setText("望京");
        AppTestSupport.settle();
        ListView found = (ListView) editor.findViewById(R.id.listview);
        AppTestSupport.touchRow(found, 0);
        returnResult(places, edit, editor);

        // If several stored rows have type 2, the loop keeps the last one.
        List<JSONObject> kept = server.Store.listOf("car_address", "u2002");
        JSONObject company = null;
        for (JSONObject row : kept) {
            if (row.getIntValue("type") == 2) {
                company = row;
            }
        }
        assertEquals("望京SOHO", company.getString("displayname"));

        // a new search screen loads it from the server, and picking the row returns it
        SearchLocationActivity again = start(SearchLocationActivity.class, new Intent(search));
        assertTrue(texts(again).contains("望京SOHO"));
        ListView head2 = (ListView) again.findViewById(R.id.head_list);
        AppTestSupport.touchRow(head2, 1);
        // Picking a set place finishes the screen with a Location under "location", which is read
        // here from the result intent.
        Location picked = shadowOf(again).getResultIntent().getParcelableExtra("location");
        assertEquals("望京SOHO", picked.getDisplayname());
        assertEquals(39.996794, picked.getLat(), 1e-6);
    }
}
