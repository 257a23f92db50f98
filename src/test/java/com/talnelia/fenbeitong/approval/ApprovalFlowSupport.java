package com.talnelia.fenbeitong.approval;

import static com.talnelia.fenbeitong.AppTestSupport.nextStarted;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.approval.ApprovalCreateJourneyActivity;
import com.talnelia.fenbeitong.ui.approval.EditTravelApprovalFormActivity;
import com.talnelia.fenbeitong.ui.approval.MyApprovalDetailActivity;
import com.talnelia.fenbeitong.ui.approval.MyApprovalListActivity;
import com.talnelia.fenbeitong.ui.approval.MyApprovalListFragment;
import com.talnelia.fenbeitong.ui.approval.OperateApprovalActivity;
import com.talnelia.fenbeitong.ui.airline.activity.PickCalendarActivity;
import com.talnelia.fenbeitong.ui.approval.model.MyApprovalItem;
import com.talnelia.fenbeitong.ui.citylist.FenbeiCityList;
import com.talnelia.fenbeitong.ui.citylist.model.FenbeiCity;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.remark.RemarkActivity;
import com.talnelia.fenbeitong.ui.remark.model.Remark;
import com.talnelia.fenbeitong.ui.train.TrainActivity;
import com.talnelia.fenbeitong.ui.train.TrainDetailActivity;
import com.talnelia.fenbeitong.ui.train.TrainSearchResultActivity;
import com.talnelia.fenbeitong.train.TrainSteps;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** Steps the approval job tests share: pickers answered as the picker screens answer, form filling. */
final class ApprovalFlowSupport {

    static final String ADMIN_ID = "u2001";
    static final String EMPLOYEE_ID = "u2002";

    private ApprovalFlowSupport() {
    }

    /** A user's tap on a view of the screen: it must be shown, sized and carry a word or picture. */
    static void tap(View v) {
        AppTestSupport.tap(v);
    }

    /** A user's tap on the activity's view with this id. */
    static void tap(Activity a, int id) {
        AppTestSupport.tap(a.findViewById(id));
    }

    /** Answers the picker screen a tap opened for result (which must be the given screen), as that screen would. */
    static void answerPicker(Activity activity, Class<? extends Activity> picker, Intent data) {
        Intent started = AppTestSupport.startedForResult(activity, picker);
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, data);
        AppTestSupport.forgetStarted();
    }

    /** Taps the view of the first journey row, then answers the picker it opens as that screen would. */
    static void pickOnJourney(ApprovalCreateJourneyActivity journey, int view, Class<? extends Activity> picker, Intent data)
            throws InterruptedException {
        tapChild((RecyclerView) journey.findViewById(R.id.recycler_journey), 0, view);
        answerPicker(journey, picker, data);
        AppTestSupport.settle();
    }

    /** Answers a picker the activity opened for result, as the picker screen would. */
    static void answer(Activity activity, int requestCode, Intent data) {
        Intent request = new Intent(activity, activity.getClass());
        activity.startActivityForResult(request, requestCode);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
        nextStarted();
    }

    static Intent city(String name, String code) {
        FenbeiCity city = new FenbeiCity();
        city.setCity_name(name);
        city.setCity_code(code);
        return new Intent().putExtra("fenbei_city", city);
    }

    static Intent dates(long... millis) {
        Long[] picked = new Long[millis.length];
        for (int i = 0; i < millis.length; i++) picked[i] = millis[i];
        return new Intent().putExtra("extra_data", picked);
    }

    static void texts(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        texts(v, out);
        return out;
    }

    static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        texts(a.getWindow().getDecorView(), out);
        return out;
    }

    /** Journey screen: one train Beijing -> Shanghai with an estimated cost; returns the form screen's intent. */
    static Intent trainJourney(String cost) throws InterruptedException {
        Intent open = ApprovalCreateJourneyActivity.newIntent(RuntimeEnvironment.getApplication(), null, Constants.ExpenseType.TRAVEL);
        ApprovalCreateJourneyActivity journey = Robolectric.buildActivity(ApprovalCreateJourneyActivity.class, open).setup().get();
        AppTestSupport.settle();
        return trainJourney(journey, cost);
    }

    /**
     * As a user on the journey screen: 添加火车, then the new row's 出发地, 目的地 and date (each
     * picker answering as it would), the cost, 下一步. Returns the form screen's intent.
     */
    static Intent trainJourney(ApprovalCreateJourneyActivity journey, String cost) throws InterruptedException {
        tap(journey, R.id.ll_add_train);
        AppTestSupport.settle();
        pickOnJourney(journey, R.id.llTextDepartureCity, FenbeiCityList.class, city("北京", "110100"));
        pickOnJourney(journey, R.id.llTextDestinationCity, FenbeiCityList.class, city("上海", "310100"));
        pickOnJourney(journey, R.id.text_date_begin, PickCalendarActivity.class, dates(System.currentTimeMillis() + 3 * 86400000L));
        RecyclerView list = (RecyclerView) journey.findViewById(R.id.recycler_journey);
        ((EditText) list.getChildAt(0).findViewById(R.id.et_estimated_cost)).setText(cost);
        tap(journey, R.id.btn_next);
        return nextStarted();
    }

    /** The employee's train search, as the home grid opens it, to the detail page of the first train. */
    static TrainDetailActivity firstTrain() throws InterruptedException {
        AppTestSupport.logIn(AppTestSupport.EMPLOYEE_PHONE, AppTestSupport.PASSWORD);
        AppTestSupport.forgetStarted();
        TrainActivity search = AppTestSupport.open(TrainActivity.class, new Intent(RuntimeEnvironment.getApplication(), TrainActivity.class));
        TrainSteps.click(search, R.id.btn_train_search);
        TrainSteps.clickTrain(TrainSteps.follow(TrainSearchResultActivity.class).get(), 0);
        return TrainSteps.follow(TrainDetailActivity.class).get();
    }

    /** Form screen: taps the approver and the reason rows, the pickers answering as they would. */
    static EditTravelApprovalFormActivity fillForm(Intent formIntent, String approverId, String approverName, String reason) throws InterruptedException {
        EditTravelApprovalFormActivity form = Robolectric.buildActivity(EditTravelApprovalFormActivity.class, formIntent).setup().get();
        AppTestSupport.settle();
        tap(form.findViewById(R.id.llApproverPanel).findViewById(R.id.ivProfile));
        answerPicker(form, OrganizationActivity.class, new Intent().putExtra("organization_item", new OrgItem(approverName, true, null, approverId)));
        tap(form, R.id.tv_apply_reason);
        answerPicker(form, RemarkActivity.class, new Intent().putExtra("car_remark", new Remark(reason, true)));
        return form;
    }

    /** The employee creates a travel application for the admin through the app; returns its server row. */
    static JSONObject createTravelForAdmin(String reason) throws InterruptedException {
        AppTestSupport.logIn(AppTestSupport.EMPLOYEE_PHONE, AppTestSupport.PASSWORD);
        EditTravelApprovalFormActivity form = fillForm(trainJourney("300"), ADMIN_ID, "张伟", reason);
        tap(form, R.id.btn_submit);
        AppTestSupport.settle();
        nextStarted();
        return row(reason);
    }

    /** The server's row of the application with this reason (reasons are unique per test). */
    static JSONObject row(String reason) {
        List<JSONObject> rows = Store.list("approvals", r -> reason.equals(r.getJSONObject("apply").getString("apply_reason")));
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    static int state(String reason) {
        return row(reason).getJSONObject("apply").getIntValue("state");
    }

    /** Opens a list screen (an ApplyListTab code) and returns its list fragments in tab order. */
    static List<MyApprovalListFragment> listTabs(Activity list) {
        List<MyApprovalListFragment> tabs = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) list).getSupportFragmentManager().getFragments()) {
            if (f instanceof MyApprovalListFragment) tabs.add((MyApprovalListFragment) f);
        }
        return tabs;
    }

    static MyApprovalListActivity openList(int tab) throws InterruptedException {
        MyApprovalListActivity list = Robolectric.buildActivity(MyApprovalListActivity.class,
                MyApprovalListActivity.createIntent(RuntimeEnvironment.getApplication(), tab)).setup().get();
        AppTestSupport.settle();
        return list;
    }

    /** Taps the row of this application in a list fragment (a row the user sees); returns the screen it opens. */
    static Intent tapRow(MyApprovalListFragment tab, String id) {
        ListView listView = tab.mListView;
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            Object item = listView.getAdapter().getItem(i);
            if (item instanceof MyApprovalItem.DataBean && id.equals(((MyApprovalItem.DataBean) item).getId())) {
                // the user first taps the tab the list is on
                android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) tab.getActivity().findViewById(R.id.viewpager_my_approval);
                int page = listTabs(tab.getActivity()).indexOf(tab);
                if (pager != null && pager.getCurrentItem() != page) {
                    AppTestSupport.touch(((com.talnelia.fenbeitong.view.TabIndicator) tab.getActivity().findViewById(R.id.indicator_my_approval)).getTitleTextViews().get(page));
                    tick();
                    pager.computeScroll(); // the frame that ends the page's slide (nothing draws here)
                }
                // screens the app started before the tap (after logging in, say) are not the row's
                tick();
                AppTestSupport.forgetStarted();
                AppTestSupport.touchRow(listView, i);
                Intent opened = nextStarted();
                if (opened == null) throw new AssertionError("a tap on row " + id + " opens nothing");
                return opened;
            }
        }
        throw new AssertionError("row " + id + " not in list");
    }

    static boolean listed(MyApprovalListFragment tab, String id) {
        ListView listView = tab.mListView;
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            Object item = listView.getAdapter().getItem(i);
            if (item instanceof MyApprovalItem.DataBean && id.equals(((MyApprovalItem.DataBean) item).getId())) return true;
        }
        return false;
    }

    static MyApprovalDetailActivity openDetail(Intent detailIntent) throws InterruptedException {
        MyApprovalDetailActivity detail = Robolectric.buildActivity(MyApprovalDetailActivity.class, detailIntent).setup().get();
        AppTestSupport.settle();
        return detail;
    }

    /** The admin opens the application from "待我审批". */
    static MyApprovalDetailActivity openPendingAsAdmin(String id) throws InterruptedException {
        AppTestSupport.logIn(AppTestSupport.ADMIN_PHONE, AppTestSupport.PASSWORD);
        MyApprovalListActivity list = openList(Constants.ApplyListTab.PENDINGAPPROVAL.getCode());
        return openDetail(tapRow(listTabs(list).get(0), id));
    }

    /** Agree (1) or refuse (2) on the operate screen the detail opens. */
    static OperateApprovalActivity operate(MyApprovalDetailActivity detail, int button, String comment) throws InterruptedException {
        tap(detail, button);
        OperateApprovalActivity op = Robolectric.buildActivity(OperateApprovalActivity.class, nextStarted()).setup().get();
        ((EditText) op.findViewById(R.id.etReason)).setText(comment);
        tap(op, R.id.actionbar_right);
        AppTestSupport.settle();
        return op;
    }

    static void clickDialogButton(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText((ArrayList<View>) (List) found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (text.equals(((TextView) v).getText().toString())) {
                tap(v);
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** Taps a child view of a RecyclerView row as a finger would (the row listeners are touch listeners). */
    static void tapChild(RecyclerView recycler, int position, int viewId) {
        tick();
        View row = recycler.getLayoutManager().findViewByPosition(position);
        View target = row.findViewById(viewId);
        AppTestSupport.assertTappable(target);
        int[] r = new int[2];
        int[] t = new int[2];
        recycler.getLocationOnScreen(r);
        target.getLocationOnScreen(t);
        float x = t[0] - r[0] + target.getWidth() / 2f;
        float y = t[1] - r[1] + target.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        recycler.dispatchTouchEvent(down);
        recycler.dispatchTouchEvent(up);
    }

    /** Picks an item of the latest list dialog (AlertDialog setItems). */
    static void pickDialogItem(int index) {
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        ListView list = dialog != null ? dialog.getListView()
                : ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        AppTestSupport.touchRow(list, index);
    }

    /** Lets the app's clock pass the 400 ms repeat-click guard (ClickUtil) and runs what was posted. */
    static void tick() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    /** Hands the result a screen set on finishing back to the screen that started it for result. */
    static void returnResult(Activity caller, Intent request, Activity finished) {
        assertTrueFinishing(finished);
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private static void assertTrueFinishing(Activity finished) {
        if (!finished.isFinishing()) throw new AssertionError(finished.getClass().getSimpleName() + " did not finish");
    }

    /** The first view of this type under v. */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
