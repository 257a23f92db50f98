/*
 * Tests the checks the journey screen makes when Next is tapped, with the employee logged in
 * against the test server. openWithFlight builds a fresh journey screen for a travel application,
 * adds a flight row and fills it through the city and calendar pickers. It leaves the destination
 * empty when to is null and never types a cost. Each test taps Next and reads the outcome from the
 * last toast or dialog, and from whether any screen was started. The last test reaches the journey
 * screen from a form's edit icon instead, so a confirmed journey goes back to that form.
 */
package com.talnelia.fenbeitong.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.airline.activity.PickCalendarActivity;
import com.talnelia.fenbeitong.ui.approval.ApprovalCreateJourneyActivity;
import com.talnelia.fenbeitong.ui.approval.EditTravelApprovalFormActivity;
import com.talnelia.fenbeitong.ui.citylist.FenbeiCityList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The journey screen's checks before the form: missing city or date, missing cost, same-city flights. */
@RunWith(RobolectricTestRunner.class)
public class JourneyRulesTest {

    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }


    private ApprovalCreateJourneyActivity openWithFlight(String from, String fromCode, String to, String toCode) throws Exception {
        AppTestSupport.logIn(AppTestSupport.EMPLOYEE_PHONE, AppTestSupport.PASSWORD);
        // Drains every intent the login started, so that later nextStarted calls see only what the
        // journey screen starts. A null return ends the queue.
        while (AppTestSupport.nextStarted() != null) {
            // the login's own next screen
        }
        ApprovalCreateJourneyActivity journey = Robolectric.buildActivity(ApprovalCreateJourneyActivity.class,
                ApprovalCreateJourneyActivity.newIntent(RuntimeEnvironment.getApplication(), null, Constants.ExpenseType.TRAVEL)).setup().get();
        AppTestSupport.settle();
        ApprovalFlowSupport.tap(journey, R.id.ll_add_flight);
        AppTestSupport.settle();
        // Each pick taps the field and answers the picker it opened with the given result. The
        // destination is skipped when to is null.
        ApprovalFlowSupport.pickOnJourney(journey, R.id.llTextDepartureCity, FenbeiCityList.class, ApprovalFlowSupport.city(from, fromCode));
        if (to != null) ApprovalFlowSupport.pickOnJourney(journey, R.id.llTextDestinationCity, FenbeiCityList.class, ApprovalFlowSupport.city(to, toCode));
        // The start date is 86400000 ms, which is 24 hours, from now, so it is not today or
        // earlier.
        ApprovalFlowSupport.pickOnJourney(journey, R.id.text_date_begin, PickCalendarActivity.class, ApprovalFlowSupport.dates(System.currentTimeMillis() + 86400000L));
        return journey;
    }

    @Test
    public void incompleteOrUncostedJourneyStaysOnScreen() throws Exception {
        // This flight has no destination and no cost, so the date/city check is the one that
        // answers first.
        ApprovalCreateJourneyActivity journey = openWithFlight("北京", "110100", null, null);
        ApprovalFlowSupport.tap(journey.findViewById(R.id.btn_next));
        assertEquals("您有日期或者城市未选择", AppTestSupport.toast());
        // A null here means that Next started no screen.
        assertNull(AppTestSupport.nextStarted());

        // Once the destination is set, the only remaining gap is the cost, which openWithFlight
        // never fills.
        ApprovalFlowSupport.pickOnJourney(journey, R.id.llTextDestinationCity, FenbeiCityList.class, ApprovalFlowSupport.city("上海", "310100"));
        ApprovalFlowSupport.tap(journey.findViewById(R.id.btn_next));
        assertEquals("您有行程未填写预估费用", AppTestSupport.toast());
        assertNull(AppTestSupport.nextStarted());
    }

    @Test
    public void sameCityFlightIsRefused() throws Exception {
        // The origin and destination are the same city. The cost is typed so that the cost check
        // does not answer first.
        ApprovalCreateJourneyActivity journey = openWithFlight("北京", "110100", "北京", "110100");
        RecyclerView list = (RecyclerView) journey.findViewById(R.id.recycler_journey);
        ((EditText) list.getChildAt(0).findViewById(R.id.et_estimated_cost)).setText("500");
        ApprovalFlowSupport.tap(journey.findViewById(R.id.btn_next));
        // This refusal comes as a dialog, not a toast, and its text is searched across the
        // dialog's whole view tree.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ApprovalFlowSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请将机票行程修改为不同城市"));
        assertNull(AppTestSupport.nextStarted());
    }

    /** Editing the form's journeys into a same-city train and confirming it hands the list back to that form. */
    @Test
    public void confirmedSameCityTrainInEditGoesBackToTheForm() throws Exception {
        AppTestSupport.logIn(AppTestSupport.EMPLOYEE_PHONE, AppTestSupport.PASSWORD);
        // Clears earlier intents so that the screen opened by the edit icon is the next one read.
        AppTestSupport.forgetStarted();
        EditTravelApprovalFormActivity form = Robolectric.buildActivity(EditTravelApprovalFormActivity.class,
                ApprovalFlowSupport.trainJourney("300")).setup().get();
        AppTestSupport.settle();
        ApprovalFlowSupport.tap(form.findViewById(R.id.iv_edit_journey));
        ApprovalCreateJourneyActivity journey = Robolectric.buildActivity(ApprovalCreateJourneyActivity.class, AppTestSupport.nextStarted()).setup().get();
        AppTestSupport.settle();
        // Sets the destination city. Unlike a flight, the same-city train is not refused outright;
        // Next asks for confirmation.
        ApprovalFlowSupport.pickOnJourney(journey, R.id.llTextDestinationCity, FenbeiCityList.class, ApprovalFlowSupport.city("北京", "110100"));
        ApprovalFlowSupport.tap(journey.findViewById(R.id.btn_next));
        ApprovalFlowSupport.clickDialogButton("确认提交");
        assertTrue(journey.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(journey).getResultCode());
        // The screen finishes with RESULT_OK and starts nothing, so the journeys go back to the
        // form that opened it rather than forward to a new one.
        assertNull(AppTestSupport.nextStarted());
    }
}
