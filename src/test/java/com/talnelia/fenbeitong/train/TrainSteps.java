package com.talnelia.fenbeitong.train;

import static com.talnelia.fenbeitong.AppTestSupport.forgetStarted;
import static com.talnelia.fenbeitong.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.remark.model.Remark;
import com.talnelia.fenbeitong.ui.train.TrainActivity;

import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The steps the train tests share: each screen opened from the one before, as the app opens it. */
public final class TrainSteps {

    private TrainSteps() {
    }

    /** Starts the activity the app asked for last, checking it is of the expected class. */
    public static <T extends Activity> ActivityController<T> follow(Class<T> type) throws InterruptedException {
        Intent next = nextStarted();
        assertNotNull("no screen opened, expected " + type.getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, next).setup();
        AppTestSupport.settle();
        return c;
    }

    /** Lets a debounced click listener take the next click. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity a, int id) {
        idle();
        com.talnelia.fenbeitong.Utils.ClickUtil.sLastClickTime = 0;
        AppTestSupport.assertTappable(a.findViewById(id));
        a.findViewById(id).performClick();
    }

    /** The train search page as the home grid opens it, for the given order type (2 private). */
    static TrainActivity openSearch(int orderType) throws InterruptedException {
        return openSearch(orderType, AppTestSupport.ADMIN_PHONE);
    }

    static TrainActivity openSearch(int orderType, String phone) throws InterruptedException {
        AppTestSupport.logIn(phone, AppTestSupport.PASSWORD);
        forgetStarted();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainActivity.class);
        if (orderType != 1) {
            intent.putExtra("order_type", orderType);
        }
        TrainActivity search = Robolectric.buildActivity(TrainActivity.class, intent).setup().get();
        AppTestSupport.settle();
        return search;
    }

    /** Taps the n-th train of the results list (after its header row). */
    public static void clickTrain(Activity results, int n) {
        ListView list = (ListView) results.findViewById(R.id.list_view);
        AppTestSupport.touchRow(list, list.getHeaderViewsCount() + n);
    }

    /** The train codes the results list holds, in order. */
    static String trainCodes(Activity results) {
        ListView list = (ListView) results.findViewById(R.id.list_view);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof com.talnelia.fenbeitong.ui.train.model.TrainItem) {
                sb.append(((com.talnelia.fenbeitong.ui.train.model.TrainItem) item).getTrain_code()).append(' ');
            }
        }
        return sb.toString().trim();
    }

    /** Clicks the book button of the seat row with the given name on the detail page. */
    public static void bookSeat(Activity detail, String seatName) {
        RecyclerView seats = (RecyclerView) detail.findViewById(R.id.recycler_level_list);
        for (int i = 0; i < seats.getChildCount(); i++) {
            View row = seats.getChildAt(i);
            if (seatName.equals(((TextView) row.findViewById(R.id.text_seat_name)).getText().toString())) {
                AppTestSupport.assertTappable(row.findViewById(R.id.btn_book1));
                row.findViewById(R.id.btn_book1).performClick();
                return;
            }
        }
        throw new AssertionError("no seat row " + seatName);
    }

    /** A traveller with a valid identity card, as the companion picker returns it. */
    public static PassengerResponse traveller(String id, String name, String idNumber) {
        return JSON.parseObject("{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"phone_num\":\"13800000001\","
                + "\"id_type\":{\"key\":1,\"value\":\"身份证\"},\"id_number\":\"" + idNumber + "\",\"gender\":1,"
                + "\"birth_date\":\"1985-03-12\",\"is_employee\":true}", PassengerResponse.class);
    }

    /** Answers the screen the page opened for a result (companion picker, remark...) and returns to the page. */
    public static void answer(ActivityController<? extends Activity> page, Intent result) {
        Intent asked = nextStarted();
        assertNotNull("the page opened no screen for a result", asked);
        page.pause();
        shadowOf(page.get()).receiveResult(asked, Activity.RESULT_OK, result);
        page.resume();
    }

    /** On the company write order: the traveller (this id and name) as passenger, 出差开会 as the reason. */
    public static void passengerAndReason(ActivityController<? extends Activity> write, String id, String name) {
        click(write.get(), R.id.ivAddPassenger);
        answer(write, companions(traveller(id, name, "110105198503120039")));
        click(write.get(), R.id.linear_remark);
        answer(write, remark("出差开会"));
    }

    public static Intent companions(PassengerResponse... people) {
        ArrayList<PassengerResponse> list = new ArrayList<>();
        for (PassengerResponse p : people) {
            list.add(p);
        }
        return new Intent().putParcelableArrayListExtra("extra_key_selected_companions", list);
    }

    public static Intent remark(String reason) {
        return new Intent().putExtra("car_remark", new Remark(reason, true));
    }

    /** Clicks a button of the dialog shown last, if it has one with that id. */
    public static void confirmDialog(int buttonId) throws InterruptedException {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.findViewById(buttonId) != null) {
            idle();
            AppTestSupport.assertTappable(d.findViewById(buttonId));
            d.findViewById(buttonId).performClick();
            AppTestSupport.settle();
        }
    }

    /** The text of the last toast (the app's toasts carry their own text view), or null. */
    static String lastToast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        return t.getView() == null ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast() : texts(t.getView()).trim();
    }

    /** All texts shown under the view, joined by newlines. */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    static String screenText(Activity a) {
        return texts(a.getWindow().getDecorView());
    }
}
