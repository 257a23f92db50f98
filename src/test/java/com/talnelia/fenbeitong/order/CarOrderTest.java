/*
 * Robolectric tests that drive the car-ride order screens against a test server and read its state
 * back through Store. The server is started once for the class, and the admin logs in before each
 * test. Each test makes its own ride with finishedRide or waitingRide and reaches the list or the
 * detail screen. It then taps views or dispatches synthetic touches, and checks both the texts on
 * screen and the ride record that Store holds under the returned id. Between them the tests cover
 * a star evaluation, a complaint that needs a reason, the actions hidden on a ride still waiting
 * for its driver, and the charges dialog.
 */
package com.talnelia.fenbeitong.order;

import static com.talnelia.fenbeitong.AppTestSupport.forgetStarted;
import static com.talnelia.fenbeitong.AppTestSupport.nextStarted;
import static com.talnelia.fenbeitong.AppTestSupport.open;
import static com.talnelia.fenbeitong.AppTestSupport.toast;
import static com.talnelia.fenbeitong.order.OrderTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.order.CarCompaintsActivity;
import com.talnelia.fenbeitong.ui.order.CarCompaintsReasonActivity;
import com.talnelia.fenbeitong.ui.order.CarEvaluationActivity;
import com.talnelia.fenbeitong.ui.order.CarOrderActivity;
import com.talnelia.fenbeitong.ui.order.CarOrderDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class CarOrderTest {

    /**
     * Runs once before any test of the class, not before each, so the tests create their own rides
     * and look them up by id instead of counting on an empty store.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * Runs before every test, so each starts logged in as the admin account.
     */
    @Before
    public void logIn() throws Exception {
        AppTestSupport.logIn(AppTestSupport.ADMIN_PHONE, AppTestSupport.PASSWORD);
    }


    @Test
    public void orderTabListsTheRideAndItsDetailTakesAnEvaluation() throws Exception {
        // The returned id is the key of this ride in Store's car_orders collection, which the
        // final checks read.
        String id = finishedRide();
        openFromOrderTab(R.id.linear_car);
        CarOrderActivity list = follow(CarOrderActivity.class);
        clickRow(list, "首都机场T3");
        CarOrderDetailActivity detail = follow(CarOrderDetailActivity.class);
        String shown = texts(detail);
        // The failure message is the whole text dump, so a miss shows what the screen held, and
        // the absence of "null" catches any field drawn from a missing value.
        assertTrue(shown, shown.contains("国贸") && shown.contains("· 经济型") && shown.contains("张伟 13800000001") && !shown.contains("null"));

        AppTestSupport.click(detail.findViewById(R.id.tv_car_evaluation));
        CarEvaluationActivity evaluation = follow(CarEvaluationActivity.class);
        View stars = evaluation.findViewById(R.id.ratingbar);
        View submit = evaluation.findViewById(R.id.tv_subbmit_evaluation);
        // Compares the top edges on screen, so the rating bar must sit above the submit button.
        assertTrue(AppTestSupport.top(stars) + " stars, 提交评价 " + AppTestSupport.top(submit), AppTestSupport.top(stars) < AppTestSupport.top(submit));
        assertFalse("no spinner before 提交评价", evaluation.findViewById(R.id.pb_save_progress).isShown());
        // a finger on the fourth star
        int[] at = new int[2];
        // The events are dispatched at the root view, so their coordinates are window coordinates,
        // and the bar's window offset is added to the point inside the bar; with the bar at x=100
        // and 500 px wide, x = 100 + 0.78 * 500 = 490.
        stars.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        // DOWN and UP share downTime t and one point, 50 ms apart, so the bar sees a single tap
        // rather than a drag.
        stars.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + stars.getWidth() * 0.78f, at[1] + stars.getHeight() / 2f, 0));
        stars.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + stars.getWidth() * 0.78f, at[1] + stars.getHeight() / 2f, 0));
        AppTestSupport.touch(submit);
        // Lets the submit request and its callbacks finish before the toast and the store are
        // read.
        AppTestSupport.settle();
        assertEquals("评价成功", toast());
        // The stored score of 4 ties the touch at 0.78 of the width to the value the server saved.
        assertEquals(4, Store.get("car_orders", id).getJSONObject("comment").getIntValue("score"));
        // A freshly opened detail for the same id shows the evaluated label, so that state comes
        // back from the server rather than from the old screen.
        assertTrue(texts(open(CarOrderDetailActivity.class, CarOrderDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id))).contains("已评价"));
    }

    /** A finger near the first star's left tip: the rating is that whole star, titled and kept as 1. */
    @Test
    public void theFirstStarTouchedNearItsTipRatesOne() throws Exception {
        String id = finishedRide();
        CarOrderDetailActivity detail = open(CarOrderDetailActivity.class,
                CarOrderDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id));
        // Called between open and the click, as in the other tests that open a detail directly;
        // the first test reaches its detail through follow and makes no such call.
        forgetStarted();
        AppTestSupport.click(detail.findViewById(R.id.tv_car_evaluation));
        CarEvaluationActivity evaluation = follow(CarEvaluationActivity.class);
        View stars = evaluation.findViewById(R.id.ratingbar);
        int[] at = new int[2];
        stars.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        // At 0.06 of the width the touch falls just inside the left edge, 30 px in on a 500 px
        // bar.
        stars.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + stars.getWidth() * 0.06f, at[1] + stars.getHeight() / 2f, 0));
        stars.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + stars.getWidth() * 0.06f, at[1] + stars.getHeight() / 2f, 0));
        // The title is checked before submitting, so it must change on the touch itself and not on
        // saving.
        assertEquals("非常不满意，非常差", AppTestSupport.text(evaluation, R.id.tv_evaluation_title));
        AppTestSupport.touch(evaluation.findViewById(R.id.tv_subbmit_evaluation));
        AppTestSupport.settle();
        assertEquals("评价成功", toast());
        // Stored as 1, so a touch at the tip counts as the whole first star rather than zero or
        // part of one.
        assertEquals(1, Store.get("car_orders", id).getJSONObject("comment").getIntValue("score"));
    }

    @Test
    public void complaintNeedsAReasonAndKeepsTheChosenOne() throws Exception {
        String id = finishedRide();
        CarOrderDetailActivity detail = open(CarOrderDetailActivity.class,
                CarOrderDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id));
        forgetStarted();
        AppTestSupport.click(detail.findViewById(R.id.tv_car_complaints));
        CarCompaintsActivity complaints = follow(CarCompaintsActivity.class);
        RecyclerView groups = (RecyclerView) complaints.findViewById(R.id.compaints_recycler_view);
        // getChildAt(1) is the second row that the RecyclerView has laid out, so this needs at
        // least two complaint groups on screen.
        AppTestSupport.touchShown(groups.getChildAt(1).findViewById(R.id.ll_compaints_item));
        CarCompaintsReasonActivity reason = follow(CarCompaintsReasonActivity.class);

        // Commits before any reason is chosen.
        AppTestSupport.click(reason.findViewById(R.id.tv_commit_compaints));
        AppTestSupport.settle();
        assertEquals("请选择投诉原因", toast());
        // No complaint key on the ride shows that the refused submit stored nothing.
        assertNull(Store.get("car_orders", id).get("complaint"));

        RadioGroup options = (RadioGroup) reason.findViewById(R.id.rg_compaints_reason);
        // The button is found by its label, so the check does not depend on where that option sits
        // in the group.
        RadioButton overcharged = (RadioButton) withText(options, "多收费用");
        AppTestSupport.click(overcharged);
        AppTestSupport.click(reason.findViewById(R.id.tv_commit_compaints));
        AppTestSupport.settle();
        assertEquals("提交投诉成功", toast());
        // The stored reason_id for the chosen label is expected to be 4.
        assertEquals(4, Store.get("car_orders", id).getJSONObject("complaint").getIntValue("reason_id"));
        String after = texts(open(CarOrderDetailActivity.class, CarOrderDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id)));
        // After reopening, the detail shows the accepted state and no longer offers the complaint
        // prompt.
        assertTrue(after, after.contains("投诉已受理") && !after.contains("投诉行程？"));
    }

    @Test
    public void rideWaitingForItsDriverOffersNoEvaluationNorComplaint() throws Exception {
        CarOrderDetailActivity detail = open(CarOrderDetailActivity.class,
                CarOrderDetailActivity.newIntent(RuntimeEnvironment.getApplication(), waitingRide()));
        String shown = texts(detail);
        // The pickup place is shown, while neither the evaluate-driver label nor the complaint
        // label appears.
        assertTrue(shown, shown.contains("首都机场T3") && !shown.contains("评价司机") && !shown.contains("投诉行程"));
    }

    @Test
    public void finishedRideShowsItsChargesTotal() throws Exception {
        String id = finishedRide();
        CarOrderDetailActivity detail = open(CarOrderDetailActivity.class,
                CarOrderDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id));
        forgetStarted();
        AppTestSupport.click(detail.findViewById(R.id.ll_price_detail));
        AppTestSupport.settle();
        // getLatestDialog returns the most recently shown dialog, which the tap on the price row
        // is expected to have opened.
        android.app.Dialog charges = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(charges.isShowing());
        // The expected total is built from the stored total_price with two decimals, so 30.0
        // becomes ¥30.00 and the test hard-codes no price.
        String total = String.format("¥%.2f", Store.get("car_orders", id).getDoubleValue("total_price"));
        String shown = texts(charges.getWindow().getDecorView());
        // The | marks in the expected strings separate the texts of neighbouring views, so the
        // fare label, the currency sign and the amount are three views, and no -¥0.00 line may
        // appear.
        assertTrue(shown, shown.contains("合计|" + total) && shown.contains("车费|¥|30.00|") && !shown.contains("-¥0.00"));
        // The dialog's window is as wide as the activity's, so it spans the full screen width.
        assertEquals(detail.getWindow().getDecorView().getWidth(), charges.getWindow().getDecorView().getWidth());
        assertTrue(((android.widget.ImageView) detail.findViewById(R.id.iv_tel)).getDrawable() != null);
        // Tapping the price row opens only the dialog and starts no screen.
        assertEquals(null, nextStarted());
    }
}
