/*
 * Tests the rail account login that is reached from the company order form. openRailLogin walks
 * from search, to the results, to the first train, to a second-class seat, reaching
 * TrainWriteOrderActivity. It checks that the form's account row starts LoginMORActivity for a
 * result, and it returns the login controller, handing the form's controller back through a
 * one-element array. After a login, the tests themselves deliver RESULT_OK to the paused form and
 * resume it, then read its screen, its contacts page, or the dialog that the next button raises.
 */
package com.talnelia.fenbeitong.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.ui.train.LoginMORActivity;
import com.talnelia.fenbeitong.ui.train.TrainAccountContactActivity;
import com.talnelia.fenbeitong.ui.train.TrainDetailActivity;
import com.talnelia.fenbeitong.ui.train.TrainSearchResultActivity;
import com.talnelia.fenbeitong.ui.train.TrainWriteOrderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The 12306 account on the order form: logging in, a wrong password, the account's contacts. */
@RunWith(RobolectricTestRunner.class)
public class RailAccountTest {

    /**
     * Runs once for the class, so all three tests log in against the same server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }


    /** The company order form of the first train's second-class seat, and its 12306 login page. */
    private static ActivityController<LoginMORActivity> openRailLogin(ActivityController<TrainWriteOrderActivity>[] form) throws Exception {
        TrainSteps.click(TrainSteps.openSearch(1), R.id.btn_train_search);
        TrainSearchResultActivity results = TrainSteps.follow(TrainSearchResultActivity.class).get();
        TrainSteps.clickTrain(results, 0);
        TrainDetailActivity detail = TrainSteps.follow(TrainDetailActivity.class).get();
        TrainSteps.bookSeat(detail, "二等座");
        AppTestSupport.settle();
        form[0] = TrainSteps.follow(TrainWriteOrderActivity.class);
        TrainSteps.click(form[0].get(), R.id.ll_change_account);
        // peek leaves the start recorded, so the tests can still take it later with
        // getNextStartedActivityForResult when they hand the login's result back.
        android.content.Intent asked = shadowOf(form[0].get()).peekNextStartedActivityForResult().intent;
        assertEquals(LoginMORActivity.class.getName(), asked.getComponent().getClassName());
        return TrainSteps.follow(LoginMORActivity.class);
    }

    private static void logInRail(Activity login, String name, String password) throws InterruptedException {
        ((EditText) login.findViewById(R.id.edit_phone_login)).setText(name);
        ((EditText) login.findViewById(R.id.edit_authcode_login)).setText(password);
        // settle lets the login request be answered before the caller checks the page, UserPrefs
        // or the toast.
        TrainSteps.click(login, R.id.ll_login);
        AppTestSupport.settle();
    }

    @Test
    public void railLoginShowsTheAccountAndItsContacts() throws Exception {
        @SuppressWarnings("unchecked")
        ActivityController<TrainWriteOrderActivity>[] form = new ActivityController[1];
        ActivityController<LoginMORActivity> login = openRailLogin(form);
        logInRail(login.get(), "rail_zhang", "rail1234");

        // A good login closes the page and leaves the account's details in UserPrefs.
        assertTrue(login.get().isFinishing());
        assertTrue(UserPrefs.getInstance().hasMorInfo());
        // The result arrives between pause and resume, so the form receives it while paused and
        // resumes afterwards, as it would on a device.
        form[0].pause();
        shadowOf(form[0].get()).receiveResult(shadowOf(form[0].get()).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, null);
        form[0].resume();
        AppTestSupport.settle();
        String shown = TrainSteps.screenText(form[0].get());
        // The whole screen text is the failure message, so a miss shows what the form actually
        // displayed.
        assertTrue(shown, shown.contains("rail_zhang") && shown.contains("已登录12306"));

        TrainSteps.click(form[0].get(), R.id.rl_train_contact);
        TrainAccountContactActivity contacts = TrainSteps.follow(TrainAccountContactActivity.class).get();
        String listed = TrainSteps.screenText(contacts);
        // The contacts page must list the account's contacts, with an ID number beside the first
        // one.
        assertTrue(listed, listed.contains("张三") && listed.contains("110101199003071234") && listed.contains("李四"));
    }

    @Test
    public void wrongRailPasswordIsRefused() throws Exception {
        @SuppressWarnings("unchecked")
        ActivityController<TrainWriteOrderActivity>[] form = new ActivityController[1];
        ActivityController<LoginMORActivity> login = openRailLogin(form);
        logInRail(login.get(), "rail_zhang", "wrong999");

        // A refused password keeps the login page open, stores nothing in UserPrefs and shows the
        // refusal as a toast.
        assertFalse(login.get().isFinishing());
        assertFalse(UserPrefs.getInstance().hasMorInfo());
        assertEquals("12306帐号或密码错误", TrainSteps.lastToast());
    }

    @Test
    public void passengerNotVerifiedBy12306BlocksTheOrder() throws Exception {
        // Stores a companion row with id tp-lisi on the server, the same id as the traveller the
        // form is given below.
        com.alibaba.fastjson.JSONObject row = new com.alibaba.fastjson.JSONObject();
        row.put("id", "tp-lisi");
        row.put("name", "李四");
        row.put("user_id", "u2001");
        server.Store.put("companions", row);
        @SuppressWarnings("unchecked")
        ActivityController<TrainWriteOrderActivity>[] form = new ActivityController[1];
        ActivityController<LoginMORActivity> login = openRailLogin(form);
        logInRail(login.get(), "rail_zhang", "rail1234");
        form[0].pause();
        shadowOf(form[0].get()).receiveResult(shadowOf(form[0].get()).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, null);
        form[0].resume();
        AppTestSupport.settle();

        // The add-passenger button starts a picker, and answer gives the form that traveller as
        // its reply.
        TrainSteps.click(form[0].get(), R.id.ivAddPassenger);
        TrainSteps.answer(form[0], TrainSteps.companions(TrainSteps.traveller("tp-lisi", "李四", "310101198805051234")));
        AppTestSupport.settle();
        TrainSteps.click(form[0].get(), R.id.tv_train_next);

        // The next button must open a dialog with the verification message instead of starting a
        // page.
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        String says = TrainSteps.texts(shown.getWindow().getDecorView());
        assertTrue(says, says.contains(form[0].get().getString(R.string.train_account_not_pass_verification)));
        // nextStarted must be null, showing that no further activity was started.
        assertEquals(null, AppTestSupport.nextStarted());
    }
}
