package com.talnelia.fenbeitong.flight;

import static com.talnelia.fenbeitong.AppTestSupport.forgetStarted;
import static com.talnelia.fenbeitong.AppTestSupport.nextStarted;
import static com.talnelia.fenbeitong.AppTestSupport.openStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.airline.activity.AirTicketSearchActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import org.robolectric.shadows.ShadowDialog;

/** The steps the flight job tests take as a user: screens opened as the app opens them. */
final class FlightSteps {

    /** The BJS -> SHA flights of data/flight_flights.json, by departure time. */
    static final String[] BJS_SHA = {"中国国际航空CA1501", "东方航空MU5102", "中国国际航空CA1831", "海南航空HU7605"};

    private FlightSteps() {
    }

    /** A click as a finger gives it: the app's and ButterKnife's debouncing are past. */
    static void click(View v) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        ClickUtil.sLastClickTime = 0;
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                .getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        AppTestSupport.assertTappable(v);
        v.performClick();
    }

    /** Taps a child of a list whose listeners read touches. */
    static void tap(ViewGroup parent, View child) {
        AppTestSupport.assertTappable(child);
        touch(parent, child.getLeft() + child.getWidth() / 2f, child.getTop() + child.getHeight() / 2f);
    }

    static void touch(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Calendar inDays(int days) {
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        day.add(Calendar.DAY_OF_YEAR, days);
        return day;
    }

    /** Taps a day on the calendar picker (a month a row, from the current month). */
    static void tapDay(ListView calendar, Calendar day) {
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        int row = (day.get(Calendar.YEAR) - now.get(Calendar.YEAR)) * 12 + day.get(Calendar.MONTH) - now.get(Calendar.MONTH);
        View month = calendar.getChildAt(row);
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + day.get(Calendar.DAY_OF_MONTH) - 1;
        float density = month.getResources().getDisplayMetrics().density;
        float width = month.getWidth() / 7f;
        touch(month, width * (cell % 7) + width / 2, 64 * density + 52 * density * (cell / 7) + 26 * density);
    }

    static Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    static ListView findList(View v) {
        if (v instanceof ListView && v.isShown()) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }


    /** Logs in and opens domestic flights from the home grid's first service. */
    static AirTicketSearchActivity openFlightSearch() throws Exception {
        return openFlightSearch(AppTestSupport.ADMIN_PHONE);
    }

    static AirTicketSearchActivity openFlightSearch(String phone) throws Exception {
        AppTestSupport.logIn(phone, AppTestSupport.PASSWORD);
        forgetStarted(); // the screens login opened
        MainActivity main = AppTestSupport.openMain();
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.recycler_service);
        AppTestSupport.touchShown(grid.getChildAt(0));
        return openStarted(nextStarted(), AirTicketSearchActivity.class);
    }

    /** Picks the departure day on the calendar the search screen opens. */
    static void pickDepartureDay(AirTicketSearchActivity search, Calendar day) throws Exception {
        click(search.findViewById(R.id.rlPickDate));
        Intent pickIntent = nextStarted();
        Activity pick = openStarted(pickIntent, com.talnelia.fenbeitong.ui.airline.activity.PickCalendarActivity.class);
        tapDay((ListView) pick.findViewById(R.id.calendarView), day);
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        shadowOf(search).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
    }

    /** From the home grid: BJS -> SHA in two days, the day picked on the calendar, then search. */
    static com.talnelia.fenbeitong.ui.airline.activity.FlightSearchResultActivity searchInTwoDays() throws Exception {
        return searchInTwoDays(AppTestSupport.ADMIN_PHONE);
    }

    static com.talnelia.fenbeitong.ui.airline.activity.FlightSearchResultActivity searchInTwoDays(String phone) throws Exception {
        AirTicketSearchActivity search = openFlightSearch(phone);
        Calendar day = inDays(2);
        pickDepartureDay(search, day);
        String shown = ((TextView) search.findViewById(R.id.tvDepartureDate)).getText().toString();
        org.junit.Assert.assertTrue(shown, shown.endsWith(day.get(Calendar.DAY_OF_MONTH) + "日"));
        click(search.findViewById(R.id.btn_search));
        return openStarted(nextStarted(), com.talnelia.fenbeitong.ui.airline.activity.FlightSearchResultActivity.class);
    }

    /** Taps the flight with this number on the results and opens its detail. */
    static com.talnelia.fenbeitong.ui.airline.activity.FlightDetailActivity openFlight(Activity results, String flightNo) throws Exception {
        ListView list = (ListView) results.findViewById(R.id.list_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView no = (TextView) list.getChildAt(i).findViewById(R.id.tvFlightNo);
            if (no != null && no.getText().toString().endsWith(flightNo)) {
                AppTestSupport.touchShown(no); // the row's flight number, where it shows
                return openStarted(nextStarted(), com.talnelia.fenbeitong.ui.airline.activity.FlightDetailActivity.class);
            }
        }
        throw new AssertionError("flight not listed: " + flightNo);
    }

    /** Books the first cabin (economy) on the flight detail by its 预订 (a change: its name); answers the screen it opened. */
    static Intent bookEconomy(Activity detail) throws Exception {
        ListView cabins = findList(detail.findViewById(R.id.viewpager));
        View row = cabins.getChildAt(cabins.getHeaderViewsCount());
        View book = row.findViewById(R.id.ll_book);
        AppTestSupport.touchShown(book.isShown() ? book : row.findViewById(R.id.tv_cabin_name));
        AppTestSupport.settle();
        return nextStarted();
    }

    /** Answers the companion chooser the order screen opens with the passengers (id, name, id, name ...). */
    static void choosePassenger(com.talnelia.fenbeitong.ui.airline.activity.AirTicketFillInOrderActivity order, String... idsAndNames) throws Exception {
        click(order.findViewById(R.id.addPassengerPanel));
        Intent chooser = nextStarted();
        org.junit.Assert.assertNotNull(chooser);
        ArrayList<com.talnelia.fenbeitong.ui.airline.model.PassengerResponse> chosen = new ArrayList<>();
        for (int i = 0; i < idsAndNames.length; i += 2) {
            com.talnelia.fenbeitong.ui.airline.model.PassengerResponse p = new com.talnelia.fenbeitong.ui.airline.model.PassengerResponse();
            p.setId(idsAndNames[i]);
            p.setName(idsAndNames[i + 1]);
            p.setPhone_num("13912345678");
            p.setId_type(new com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse(1, "身份证"));
            p.setId_number("110101199003074514");
            p.setGender(1);
            p.setBirth_date("1990-03-07");
            chosen.add(p);
        }
        shadowOf(order).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_key_selected_companions", chosen));
    }

    /**
     * On the order form: 添加乘机人, 非企业员工, then 新建 for each name (with its 18-digit id number),
     * each new traveller ticked on the list; 完成 hands them back to the form.
     */
    static void addNewTravellers(com.talnelia.fenbeitong.ui.airline.activity.AirTicketFillInOrderActivity order, String... nameAndIds) throws Exception {
        click(order.findViewById(R.id.addPassengerPanel));
        Intent selectIntent = nextStarted();
        com.talnelia.fenbeitong.ui.companion.SelectCompanionActivity select =
                openStarted(selectIntent, com.talnelia.fenbeitong.ui.companion.SelectCompanionActivity.class);
        click(select.findViewById(R.id.llFromNonEmployee));
        Intent allIntent = nextStarted();
        com.talnelia.fenbeitong.ui.companion.AllRecentlyUsedCompanionActivity all =
                openStarted(allIntent, com.talnelia.fenbeitong.ui.companion.AllRecentlyUsedCompanionActivity.class);
        for (int i = 0; i < nameAndIds.length; i += 2) {
            click(all.findViewById(R.id.actionbar_right));
            Intent editIntent = nextStarted();
            com.talnelia.fenbeitong.ui.companion.EditCompanionActivity edit =
                    openStarted(editIntent, com.talnelia.fenbeitong.ui.companion.EditCompanionActivity.class);
            AppTestSupport.type(edit, R.id.etName, nameAndIds[i]);
            AppTestSupport.type(edit, R.id.etCardNum, nameAndIds[i + 1]);
            AppTestSupport.type(edit, R.id.et_phone_num, "13912345678");
            click(edit.findViewById(R.id.actionbar_right));
            AppTestSupport.settle();
            assertEquals("新建差旅信息成功", AppTestSupport.toast());
            AppTestSupport.returnResult(all, editIntent, edit);
            android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) all.findViewById(R.id.recycler_city_list);
            View row = AppTestSupport.findText(list, nameAndIds[i]);
            while (row.getParent() != list) {
                row = (View) row.getParent();
            }
            tap(list, row);
        }
        click(all.findViewById(R.id.btn_complete));
        AppTestSupport.returnResult(select, allIntent, all);
        AppTestSupport.returnResult(order, selectIntent, select);
    }

    /** From the main screen: the orders tab, its flight orders, then the order whose row shows the text. */
    static com.talnelia.fenbeitong.ui.order.FlightOrderDetailActivity orderFromTab(String text) throws Exception {
        MainActivity main = AppTestSupport.openMain();
        AppTestSupport.tap(main.findViewById(R.id.rel_order));
        AppTestSupport.tap(main.findViewById(R.id.linear_airline));
        com.talnelia.fenbeitong.ui.order.AirlineOrderActivity orders =
                openStarted(nextStarted(), com.talnelia.fenbeitong.ui.order.AirlineOrderActivity.class);
        ListView list = findList(orders.getWindow().getDecorView());
        forgetStarted(); // the orders' guide
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppTestSupport.texts(list.getChildAt(i)).toString().contains(text)) {
                AppTestSupport.touchShown(list.getChildAt(i));
                return openStarted(nextStarted(), com.talnelia.fenbeitong.ui.order.FlightOrderDetailActivity.class);
            }
        }
        throw new AssertionError("no order of " + text + " in " + AppTestSupport.texts(list));
    }

    /** Fills the trip reason on the remark screen: the first reason and a detail. */
    static void fillReason(com.talnelia.fenbeitong.ui.airline.activity.AirTicketFillInOrderActivity order, String detail) throws Exception {
        click(order.findViewById(R.id.linear_remark));
        Intent remarkIntent = nextStarted();
        com.talnelia.fenbeitong.ui.remark.RemarkActivity remark = openStarted(remarkIntent, com.talnelia.fenbeitong.ui.remark.RemarkActivity.class);
        RecyclerView reasons = (RecyclerView) remark.findViewById(R.id.recyclerview);
        FlightSteps.tap(reasons, reasons.getChildAt(0));
        ((android.widget.EditText) remark.findViewById(R.id.edit_reason)).setText(detail);
        click(remark.findViewById(R.id.actionbar_right));
        shadowOf(order).receiveResult(remarkIntent, shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
    }


    /** Books the flight's economy in two days for one passenger, with a reason; submits the pre-order. */
    static void placeOrder(String flightNo, String passengerId, String passengerName) throws Exception {
        com.talnelia.fenbeitong.ui.airline.activity.FlightDetailActivity detail = openFlight(searchInTwoDays(), flightNo);
        com.talnelia.fenbeitong.ui.airline.activity.AirTicketFillInOrderActivity order =
                openStarted(bookEconomy(detail), com.talnelia.fenbeitong.ui.airline.activity.AirTicketFillInOrderActivity.class);
        choosePassenger(order, passengerId, passengerName);
        submit(order);
    }

    /** Fills the reason, takes the form to its pre-order (keeping the cost centre used last) and submits it. */
    static com.talnelia.fenbeitong.ui.airline.activity.FlightPreOrderActivity submit(com.talnelia.fenbeitong.ui.airline.activity.AirTicketFillInOrderActivity order) throws Exception {
        fillReason(order, "拜访客户");
        click(order.findViewById(R.id.btn_next));
        AppTestSupport.settle();
        Dialog confirm = shownDialog();
        if (confirm instanceof com.talnelia.fenbeitong.ui.costcenter.ConfirmCostCenterDialog) {
            // the cost centre used last time: keep it
            click(confirm.findViewById(R.id.btn_dialog_negative));
            AppTestSupport.settle();
        }
        com.talnelia.fenbeitong.ui.airline.activity.FlightPreOrderActivity pre =
                openStarted(nextStarted(), com.talnelia.fenbeitong.ui.airline.activity.FlightPreOrderActivity.class);
        click(pre.findViewById(R.id.btn_flight_pre_order_submit_order));
        AppTestSupport.settle();
        return pre;
    }
}
