/*
 * Drives the train search screens under Robolectric against a local server started once for the
 * class. The home service grid opens the search page, a search lists trains, a train opens its
 * seats and then its stop list, and a failing search is left without a crash. Each screen is built
 * through TrainSteps.follow from the intent the screen before asked for, so the tests take the
 * app's own navigation path.
 */
package com.talnelia.fenbeitong.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.Index.ServiceFragment;
import com.talnelia.fenbeitong.ui.train.StationListActivity;
import com.talnelia.fenbeitong.ui.train.TrainActivity;
import com.talnelia.fenbeitong.ui.train.TrainDetailActivity;
import com.talnelia.fenbeitong.ui.train.TrainSearchResultActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Searching trains: the entry from the home grid, the results, a train's seats and its stations. */
@RunWith(RobolectricTestRunner.class)
public class TrainSearchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }


    @Test
    public void homeGridTrainServiceOpensTrainSearch() throws Exception {
        AppTestSupport.logIn(AppTestSupport.ADMIN_PHONE, AppTestSupport.PASSWORD);
        AppTestSupport.forgetStarted();
        // The service fragment has no activity of its own here, so a bare FragmentActivity hosts
        // it; commitNow adds it at once so its views exist before settling.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ServiceFragment()).commitNow();
        AppTestSupport.settle();
        RecyclerView grid = (RecyclerView) host.findViewById(R.id.recycler_service);
        // The fourth grid cell (index 3) must be the train service, or the click below would open
        // another screen.
        assertEquals("火车", ((TextView) grid.getChildAt(3).findViewById(R.id.tv_service_name)).getText().toString());
        AppTestSupport.click(grid.getChildAt(3));

        // follow fails unless the last started intent names TrainActivity, then builds that screen
        // from it.
        TrainActivity search = TrainSteps.follow(TrainActivity.class).get();
        assertEquals("北京", ((TextView) search.findViewById(R.id.text_departure_city)).getText().toString());
        assertEquals("上海", ((TextView) search.findViewById(R.id.text_destination_city)).getText().toString());

        AppTestSupport.touch(search.findViewById(R.id.img_swap_city));
        AppTestSupport.settle();
        // After the swap, the two city labels read in screen order give 上海 before 北京.
        assertEquals(java.util.Arrays.asList("上海", "北京"), AppTestSupport.leftToRight(search.getWindow().getDecorView(), R.id.text_departure_city, R.id.text_destination_city));
    }

    @Test
    public void searchListsTheTrainsOfTheRoute() throws Exception {
        // Order type 1 puts no order_type extra, so the page opens as the home grid opens it,
        // logged in as the admin.
        TrainActivity search = TrainSteps.openSearch(1);
        // TrainSteps.click zeroes the click debounce time first, so the button takes this click.
        TrainSteps.click(search, R.id.btn_train_search);
        TrainSearchResultActivity results = TrainSteps.follow(TrainSearchResultActivity.class).get();

        // trainCodes keeps only the adapter's TrainItem entries, space-separated in list order, so
        // header rows do not appear.
        assertEquals("G1 G3 D311 T109", TrainSteps.trainCodes(results));
        String shown = TrainSteps.screenText(results);
        assertTrue(shown, shown.contains("G1") && shown.contains("北京南") && shown.contains("上海虹桥"));
        // Screen text joins every visible TextView with newlines in view-tree order, so each seat
        // name is directly followed by its count; (?s) lets the dots cross those newlines.
        assertTrue(shown, shown.matches("(?s).*二等座\n\\d+张\n一等座\n\\d+张\n商务座\n0张.*"));
    }

    @Test
    public void fastTrainSwitchLeavesOnlyHighSpeedTrains() throws Exception {
        TrainActivity search = TrainSteps.openSearch(1);
        TrainSteps.click(search, R.id.ll_check_fast);
        TrainSteps.click(search, R.id.btn_train_search);
        TrainSearchResultActivity results = TrainSteps.follow(TrainSearchResultActivity.class).get();

        // With the fast-train switch on, T109 drops out and the G and D trains keep their order.
        assertEquals("G1 G3 D311", TrainSteps.trainCodes(results));
    }

    @Test
    public void trainDetailShowsSeatsAndStations() throws Exception {
        TrainActivity search = TrainSteps.openSearch(1);
        TrainSteps.click(search, R.id.btn_train_search);
        TrainSearchResultActivity results = TrainSteps.follow(TrainSearchResultActivity.class).get();
        // Index 0 is counted after the list's header rows, so this taps G1.
        TrainSteps.clickTrain(results, 0);
        TrainDetailActivity detail = TrainSteps.follow(TrainDetailActivity.class).get();

        String shown = TrainSteps.screenText(detail);
        assertTrue(shown, shown.contains("G1") && shown.contains("二等座") && shown.contains("553"));
        assertTrue("a sold-out seat offers grabbing: " + shown, shown.contains("已售完") && shown.contains("抢票"));

        TrainSteps.click(detail, R.id.frame_station_list);
        AppTestSupport.settle();
        StationListActivity stations = TrainSteps.follow(StationListActivity.class).get();
        String stops = TrainSteps.screenText(stations);
        // Each stop shows a two-digit number and its name; the second stop also shows arrival
        // 10:22, departure 10:24 and a 2-minute stop.
        assertTrue(stops, stops.contains("01\n北京南") && stops.contains("02\n济南西\n10:22\n10:24\n2分钟"));
    }

    /** The full-screen loading image of the first search goes once the trains are listed. */
    @Test
    public void loadingImageGoesOnceTheTrainsAreListed() throws Exception {
        TrainActivity search = TrainSteps.openSearch(1);
        TrainSteps.click(search, R.id.btn_train_search);
        TrainSearchResultActivity results = TrainSteps.follow(TrainSearchResultActivity.class).get();

        assertEquals("G1 G3 D311 T109", TrainSteps.trainCodes(results));
        assertEquals(View.GONE, results.findViewById(R.id.loaddingImg).getVisibility());
    }

    /** A search fails and the user leaves the results at once: the screen closes without a crash. */
    @Test
    public void leavingTheResultsJustAfterAFailedSearchDoesNotCrash() throws Exception {
        // From here every timetable search fails with status 500 and the message 服务繁忙.
        server.Routes.register("POST /v1/api/train/timetable/list", req -> {
            throw new server.ApiError(500, "服务繁忙");
        });
        try {
            TrainActivity search = TrainSteps.openSearch(1);
            TrainSteps.click(search, R.id.btn_train_search);
            Intent next = AppTestSupport.nextStarted();
            // Built by hand rather than through follow, so nothing settles yet; the loop below
            // waits for the failure itself.
            ActivityController<TrainSearchResultActivity> results = Robolectric.buildActivity(TrainSearchResultActivity.class, next).setup();
            View list = results.get().findViewById(R.id.list_view);
            // Up to 500 rounds, each moving the main looper 10 ms and sleeping 20 ms of real time,
            // so the wait gives up after about 10 s of sleep.
            for (int i = 0; i < 500 && list.getVisibility() != View.GONE; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(20);
            }
            assertEquals("the failure shows", View.GONE, list.getVisibility());

            TrainSteps.click(results.get(), R.id.actionbar_back);
            assertTrue(results.get().isFinishing());
            // The finishing screen is driven through pause, stop and destroy, and settle then runs
            // whatever is still queued for it, where a crash would show.
            results.pause().stop().destroy();
            AppTestSupport.settle();
        } finally {
            // In finally, so the failing route is dropped even when an assertion fails.
            AppTestSupport.dropRoute("POST /v1/api/train/timetable/list");
        }
    }
}
