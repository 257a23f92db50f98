package com.talnelia.fenbeitong.hotel;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.remark.RemarkActivity;
import com.talnelia.fenbeitong.ui.airline.activity.EditContactInfoActivity;
import com.talnelia.fenbeitong.ui.citylist.CityList;
import com.talnelia.fenbeitong.ui.hotel.HotelDetailActivity;
import com.talnelia.fenbeitong.ui.hotel.HotelSearchActivity;
import com.talnelia.fenbeitong.ui.hotel.HotelSearchResultActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the hotel job tests share: opening the hotel search from the home grid, reading and clicking shown texts. */
final class HotelScreens {

    private HotelScreens() {
    }

    /** Logs in, opens the home screen and taps the hotel service of its grid; returns the hotel search screen. */
    static HotelSearchActivity openHotelSearch(String phone) throws InterruptedException {
        return openHotelSearch(phone, AppTestSupport.PASSWORD);
    }

    static HotelSearchActivity openHotelSearch(String phone, String password) throws InterruptedException {
        AppTestSupport.logIn(phone, password);
        Intent next = AppTestSupport.nextStarted();
        while (next != null && !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = AppTestSupport.nextStarted();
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
        return AppTestSupport.open(HotelSearchActivity.class);
    }

    /** Logs in and opens the hotel search for a private stay, as the private order list's "book a hotel" does. */
    static HotelSearchActivity openPrivateHotelSearch(String phone) throws InterruptedException {
        AppTestSupport.logIn(phone, AppTestSupport.PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotelSearchActivity.class).putExtra("order_type", 2);
        return AppTestSupport.open(HotelSearchActivity.class, intent);
    }

    /** Taps the city box of the search screen and picks the city in the hot-city grid of the city list. */
    static void pickCity(HotelSearchActivity search, String city) throws InterruptedException {
        AppTestSupport.click(search, R.id.frame_hotel_choose_city);
        Intent open = AppTestSupport.next(CityList.class);
        Activity list = AppTestSupport.open(CityList.class, open);
        click(list.getWindow().getDecorView(), city);
        shadowOf(search).receiveResult(open, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    /** Adds the user as guest and fills the contact through the contact screen, as on the order form. */
    /** The guest and contact, a reason, then 下一步, keeping the cost centre used last: the pre-order opens. */
    static void toPreOrder(Activity form, String name, String phone) throws InterruptedException {
        fillGuestAndContact(form, name, phone);
        pickReason(form);
        AppTestSupport.click(form, R.id.btn_write_order_next);
        AppTestSupport.settle();
        clickDialog(R.id.btn_dialog_negative);
        AppTestSupport.settle();
    }

    static void fillGuestAndContact(Activity form, String name, String phone) throws InterruptedException {
        AppTestSupport.click(form, R.id.clAddSelf);
        AppTestSupport.settle();
        AppTestSupport.click(form, R.id.linear_choose_contact);
        Intent open = AppTestSupport.next(EditContactInfoActivity.class);
        Activity contact = Robolectric.buildActivity(EditContactInfoActivity.class, open).setup().get();
        AppTestSupport.type(contact, R.id.etName, name);
        AppTestSupport.type(contact, R.id.etTel, phone);
        AppTestSupport.settle();
        AppTestSupport.click(contact, R.id.actionbar_right);
        AppTestSupport.returnResult(form, open, contact);
    }

    /** Picks the first reason on the reason screen the form opens from its reason row. */
    static void pickReason(Activity form) throws InterruptedException {
        AppTestSupport.click(form, R.id.linear_remark);
        Intent open = AppTestSupport.next(RemarkActivity.class);
        Activity remark = AppTestSupport.open(RemarkActivity.class, open);
        RecyclerView list = (RecyclerView) remark.findViewById(R.id.recyclerview);
        layout(remark.getWindow().getDecorView());
        AppTestSupport.tapRow(list, 0);
        AppTestSupport.settle();
        AppTestSupport.click(remark, R.id.actionbar_right);
        AppTestSupport.returnResult(form, open, remark);
    }

    /** The texts of the dialog shown last, or an empty list. */
    static List<String> dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? new ArrayList<>() : AppTestSupport.texts(d.getWindow().getDecorView());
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
        AppTestSupport.click(d.findViewById(id));
    }

    /** From the search screen: picks the city, searches, and returns the result screen once it shows its hotels. */
    static HotelSearchResultActivity searchIn(HotelSearchActivity search, String city) throws InterruptedException {
        pickCity(search, city);
        AppTestSupport.click(search, R.id.btn_search);
        return AppTestSupport.open(HotelSearchResultActivity.class);
    }

    /** From the result screen: opens the hotel and returns its detail screen with rooms shown. */
    static HotelDetailActivity openHotel(Activity result, String name) throws InterruptedException {
        click(result.getWindow().getDecorView(), name);
        return AppTestSupport.open(HotelDetailActivity.class);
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
        AppTestSupport.click(buttons.get(index));
        AppTestSupport.settle();
        // from 00:00 to 06:00 on the check-in day the detail first shows its early-morning notice; the user books on
        if (dialogTexts().toString().contains("当前为凌晨时段")) {
            clickDialog("知道了");
            AppTestSupport.settle();
        }
        return AppTestSupport.nextStarted();
    }

    /**
     * A user's tap on a view further down a screen: the screen laid out at the window's size (not
     * {@link #layout}'s 4000 px), scrolled until the view shows, then tapped.
     */
    static void reach(View v) {
        windowLayout(v.getRootView());
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        Assert.assertTrue("not on the screen, even scrolled to: " + v, v.getGlobalVisibleRect(new Rect()));
        AppTestSupport.click(v);
    }

    /** Lays the window out again at its own size (undoing {@link #layout}'s 4000 px). */
    static void windowLayout(View root) {
        root.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    static List<String> texts(Activity a) {
        View root = a.getWindow().getDecorView();
        layout(root);
        return AppTestSupport.texts(root);
    }

    /** Clicks the shown text view holding the text (or its nearest clickable parent; in a list row, a finger on the text). */
    static void click(View root, String text) {
        layout(root);
        TextView t = find(root, text);
        if (t == null) {
            throw new AssertionError("no text '" + text + "' in " + AppTestSupport.texts(root));
        }
        View v = t;
        while (v != null) {
            if (v.getParent() instanceof RecyclerView) {
                // the user scrolls the list to the row, then taps it
                RecyclerView list = (RecyclerView) v.getParent();
                int pos = list.getChildAdapterPosition(v);
                list.scrollToPosition(pos);
                windowLayout(root);
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(pos);
                AppTestSupport.touch(row == null ? null : find(row.itemView, text));
                return;
            }
            if (v.getParent() instanceof AbsListView) {
                // the user scrolls the list to the row, then taps it
                AbsListView list = (AbsListView) v.getParent();
                int pos = list.getPositionForView(v);
                windowLayout(root);
                list.setSelection(pos);
                windowLayout(root);
                AppTestSupport.touch(find(list.getChildAt(pos - list.getFirstVisiblePosition()), text));
                return;
            }
            if (v.hasOnClickListeners()) {
                AppTestSupport.click(v);
                return;
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        AppTestSupport.click(t);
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
