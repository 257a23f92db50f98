package com.talnelia.fenbeitong.hotel;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.remark.RemarkActivity;
import com.talnelia.fenbeitong.ui.airline.activity.EditContactInfoActivity;
import com.talnelia.fenbeitong.ui.citylist.CityList;
import com.talnelia.fenbeitong.ui.hotel.HotelDetailActivity;
import com.talnelia.fenbeitong.ui.hotel.HotelSearchActivity;
import com.talnelia.fenbeitong.ui.hotel.HotelSearchResultActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the hotel job tests share: opening the hotel search from the home grid, reading and clicking shown texts. */
final class HotelScreens {

    private HotelScreens() {
    }

    /** Logs in, opens the home screen and taps the hotel service of its grid; returns the hotel search screen. */
    static HotelSearchActivity openHotelSearch(String phone) throws InterruptedException {
        AppTestSupport.logIn(phone, AppTestSupport.PASSWORD);
        Intent next = nextStarted();
        while (next != null && !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = nextStarted();
        }
        // The user allowed what the home screen asks for (location, storage, phone, contacts, calendar).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppTestSupport.settle();
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.recycler_service);
        layout(grid);
        click(grid, "酒店");
        Intent hotel = nextStarted();
        if (hotel == null || !HotelSearchActivity.class.getName().equals(hotel.getComponent().getClassName())) {
            throw new AssertionError("the hotel service opened " + hotel);
        }
        HotelSearchActivity search = Robolectric.buildActivity(HotelSearchActivity.class, hotel).setup().get();
        AppTestSupport.settle();
        return search;
    }

    /** Logs in and opens the hotel search for a private stay, as the private order list's "book a hotel" does. */
    static HotelSearchActivity openPrivateHotelSearch(String phone) throws InterruptedException {
        AppTestSupport.logIn(phone, AppTestSupport.PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotelSearchActivity.class).putExtra("order_type", 2);
        HotelSearchActivity search = Robolectric.buildActivity(HotelSearchActivity.class, intent).setup().get();
        AppTestSupport.settle();
        return search;
    }

    /** Taps the city box of the search screen and picks the city in the hot-city grid of the city list. */
    static void pickCity(HotelSearchActivity search, String city) throws InterruptedException {
        search.findViewById(R.id.frame_hotel_choose_city).performClick();
        Intent open = expect(CityList.class);
        Activity list = Robolectric.buildActivity(CityList.class, open).setup().get();
        AppTestSupport.settle();
        click(list.getWindow().getDecorView(), city);
        shadowOf(search).receiveResult(open, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    /** The text of the last toast shown (the app's toasts carry a text view), or null. */
    static String lastToast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        if (t.getView() instanceof TextView) {
            return ((TextView) t.getView()).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Adds the user as guest and fills the contact through the contact screen, as on the order form. */
    static void fillGuestAndContact(Activity form, String name, String phone) throws InterruptedException {
        form.findViewById(R.id.clAddSelf).performClick();
        AppTestSupport.settle();
        form.findViewById(R.id.linear_choose_contact).performClick();
        Intent open = expect(EditContactInfoActivity.class);
        Activity contact = Robolectric.buildActivity(EditContactInfoActivity.class, open).setup().get();
        ((EditText) contact.findViewById(R.id.etName)).setText(name);
        ((EditText) contact.findViewById(R.id.etTel)).setText(phone);
        AppTestSupport.settle();
        contact.findViewById(R.id.actionbar_right).performClick();
        shadowOf(form).receiveResult(open, shadowOf(contact).getResultCode(), shadowOf(contact).getResultIntent());
        AppTestSupport.settle();
    }

    /** Picks the first reason on the reason screen the form opens from its reason row. */
    static void pickReason(Activity form) throws InterruptedException {
        form.findViewById(R.id.linear_remark).performClick();
        Intent open = expect(RemarkActivity.class);
        Activity remark = Robolectric.buildActivity(RemarkActivity.class, open).setup().get();
        AppTestSupport.settle();
        RecyclerView list = (RecyclerView) remark.findViewById(R.id.recyclerview);
        layout(remark.getWindow().getDecorView());
        tap(list, list.getChildAt(0));
        AppTestSupport.settle();
        remark.findViewById(R.id.actionbar_right).performClick();
        shadowOf(form).receiveResult(open, shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        AppTestSupport.settle();
    }

    /** A finger tap on a row of a list (for lists that listen to touches, not clicks). */
    static void tap(ViewGroup list, View row) {
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The texts of the dialog shown last, or an empty list. */
    static List<String> dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? new ArrayList<>() : texts(d.getWindow().getDecorView());
    }

    /** Taps the button with the text in the dialog shown last. */
    static void clickDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            throw new AssertionError("no dialog shown to tap " + text);
        }
        click(d.getWindow().getDecorView(), text);
    }

    /** Taps the view with the id in the dialog shown last. */
    static void clickDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            throw new AssertionError("no dialog shown");
        }
        d.findViewById(id).performClick();
    }

    /** From the search screen: picks the city, searches, and returns the result screen once it shows its hotels. */
    static HotelSearchResultActivity searchIn(HotelSearchActivity search, String city) throws InterruptedException {
        pickCity(search, city);
        search.findViewById(R.id.btn_search).performClick();
        HotelSearchResultActivity result = Robolectric.buildActivity(HotelSearchResultActivity.class,
                expect(HotelSearchResultActivity.class)).setup().get();
        AppTestSupport.settle();
        return result;
    }

    /** From the result screen: opens the hotel and returns its detail screen with rooms shown. */
    static HotelDetailActivity openHotel(Activity result, String name) throws InterruptedException {
        click(result.getWindow().getDecorView(), name);
        HotelDetailActivity detail = Robolectric.buildActivity(HotelDetailActivity.class,
                expect(HotelDetailActivity.class)).setup().get();
        AppTestSupport.settle();
        return detail;
    }

    /** On the detail screen: books the first plan of the rooms shown; returns the intent of the order form it opens. */
    static Intent bookFirstPlan(HotelDetailActivity detail) throws InterruptedException {
        return bookPlan(detail, 0);
    }

    /** On the detail screen: books the plan shown at the index (over all rooms); returns the intent it opens. */
    static Intent bookPlan(HotelDetailActivity detail, int index) throws InterruptedException {
        View rooms = detail.findViewById(R.id.recyclerview);
        layout(detail.getWindow().getDecorView());
        List<View> buttons = new ArrayList<>();
        allShown(rooms, R.id.btn_book, buttons);
        buttons.get(index).performClick();
        AppTestSupport.settle();
        return nextStarted();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next started activity, which must be of the type given. */
    static Intent expect(Class<?> type) {
        Intent next = nextStarted();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but started " + (next == null ? null : next.getComponent()));
        }
        return next;
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    static List<String> texts(Activity a) {
        View root = a.getWindow().getDecorView();
        layout(root);
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Clicks the shown text view holding the text (or its nearest clickable parent; for a list row, the row). */
    static void click(View root, String text) {
        layout(root);
        TextView t = find(root, text);
        if (t == null) {
            throw new AssertionError("no text '" + text + "' in " + texts(root));
        }
        View v = t;
        while (v != null) {
            if (v.getParent() instanceof RecyclerView || v.getParent() instanceof AbsListView) {
                ViewGroup list = (ViewGroup) v.getParent();
                if (list instanceof AbsListView) {
                    AbsListView l = (AbsListView) list;
                    int pos = l.getPositionForView(v);
                    l.performItemClick(v, pos, l.getItemIdAtPosition(pos));
                } else {
                    v.performClick();
                }
                return;
            }
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        t.performClick();
    }

    /** The first shown view with the id under root (e.g. the book button of the first plan row). */
    static View firstShown(View root, int id) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = firstShown(g.getChildAt(i), id);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    static void allShown(View root, int id, List<View> out) {
        if (root.getVisibility() != View.VISIBLE) {
            return;
        }
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                allShown(g.getChildAt(i), id, out);
            }
        }
    }

    static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText() != null
                && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
