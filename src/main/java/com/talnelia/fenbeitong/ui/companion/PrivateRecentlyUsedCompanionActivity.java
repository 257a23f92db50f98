/*
 * Shows a sectioned, letter-indexed list of companions for one of two sources, chosen by the
 * "EXTRA_KEY_LIST_TYPE" extra: recently used (943) or non-business (549). onCreate reads the
 * extras and builds the views, and every onResume fetches the list again through
 * ApiRequestFactory. Each response is turned into PassengerResponseSection rows by an AsyncTask
 * held in loadTask, which is cancelled before each new request and on destroy. A letter sidebar
 * scrolls the RecyclerView and flashes the letter in a TextView added straight to the
 * WindowManager. Edit, create, search and select screens are started for results and handled by
 * request code in onActivityResult.
 */
package com.talnelia.fenbeitong.ui.companion;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.InternationalBookingHolder;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.citylist.model.InterCityListModel;
import com.talnelia.fenbeitong.ui.citylist.view.MyLetterListView;
import com.talnelia.fenbeitong.ui.companion.model.NoBusinessList;
import com.talnelia.fenbeitong.ui.companion.model.PassengerResponseSection;
import com.talnelia.fenbeitong.ui.companion.model.RecentlyUsedCompanion;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 最近使用 以及非商务出行乘机人
 */

public class PrivateRecentlyUsedCompanionActivity extends BaseSectionAdapterActivity {

    /**
     * The generated ViewBinder fills these fields from the layout by id and sets them back to null
     * in its unbind.
     */
    @Bind(R.id.recycler_city_list)
    RecyclerView mRvMainList;
    @Bind(R.id.cityLetterListView)
    MyLetterListView mLetterListView;
    @Bind(R.id.rl_content)
    RelativeLayout mRlContent;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.linear_emptyview)
    LinearLayout linear_emptyview;
    @Bind(R.id.img_emptyview)
    ImageView img_emptyview;
    @Bind(R.id.text_emptyview)
    TextView text_emptyview;
    @Bind(R.id.tv_empty_desc)
    TextView tv_empty_desc;

    /**
     * The adapter row that the letter sidebar last asked for; it is set before
     * scrollToLetterPosition reads it.
     */
    private int targetPosition;
    private boolean scrollPending;

    /**
     * Read from "EXTRA_KEY_CAN_FREUQENT_TYPE" with a default of 1. The value 2 selects the
     * trip-route lookup, the search overload carrying this value and the list/empty view toggling;
     * any value other than 1 selects the inter editors.
     */
    private int frequentType;
    private InternationalBookingHolder tripRoute;
    private boolean isCrossRegion;
    // 显示字符的对话框
    private TextView overlayText;
    /**
     * True only while overlayText is attached to the window. initOverlay sets it after a
     * successful addView, onPause clears it after removeView, and onResume re-adds the overlay
     * only when it is false.
     */
    private boolean isAdded;
    private WindowManager windowManager;
    /**
     * The last list the server returned (the recent list, or the non-business list without the
     * "lately" rows); it is handed to the search screen.
     */
    private List<PassengerResponse> passengerList;

    /**
     * Hides the letter overlay on any message. LetterChangedListener removes any pending message 0
     * and posts a new one 1500 ms later, so the overlay stays while the finger keeps moving and
     * disappears 1.5 s after the last letter change.
     */
    private Handler hideOverlayHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            overlayText.setVisibility(View.INVISIBLE);
            return true;
        }
    });

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_all_recently_used_companion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews, because initViews and initRecyclerView branch on sourceType,
        // returnOnSelect, scene and frequentType.
        readIntentExtras();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initViews already added the overlay when the activity was created, so this only re-adds
        // it after onPause has removed it. loadData then runs on every resume, the first one
        // included, so returning from another screen also shows fresh data.
        if (!isAdded) {
            initOverlay();
        }
        loadData();
    }

    private void readIntentExtras() {
        frequentType = getIntent().getIntExtra("EXTRA_KEY_CAN_FREUQENT_TYPE", 1);
        if (frequentType == 2) {
            tripRoute = InternationalBookingHolder.getInstance();
            // Computed only for type 2, the only case in which tripRoute is fetched.
            isCrossRegion = isCrossRegionTrip();
        }

        scene = (Constants.TravelerRole) getIntent().getSerializableExtra("EXTRA_KEY_COMPANION_SERVICE_CTG");
        sourceType = getIntent().getIntExtra("EXTRA_KEY_LIST_TYPE", 943);
        maxSelectCount = getIntent().getIntExtra("EXTRA_KEY_SELECTED_LIMIT", -1);
        insurantMode = getIntent().getBooleanExtra("extra_key_is_select_insurant", true);
        // When false, initViews adds the select-person bar, and the back paths go through
        // setSureResult instead of finishWithSelection.
        returnOnSelect = getIntent().getBooleanExtra("extra_key_is_single_select", true);
        allowNonEmployee = getIntent().getBooleanExtra("EXTRA_KEY_CAN_NON_EMPLOYEE_ORDER", false);

        // -1 means the caller passed no limit, so the scene picks one: TRAIN or PLANE get 5, HOTEL
        // or CAR get 1, and any other scene keeps -1.
        if (maxSelectCount == -1) {
            switch (scene) {
                case TRAIN:
                    maxSelectCount = 5;
                    break;
                case HOTEL:
                    maxSelectCount = 1;
                    break;
                case PLANE:
                    maxSelectCount = 5;
                    break;
                case CAR:
                    maxSelectCount = 1;
                    break;
                default:
                    break;
            }
        }
    }

    private void initViews() {
        // Only the two known source codes set up the action bar. Source 549 also gets a "新建" right
        // button, whose click comes back to onClick as actionbar_right.
        if (sourceType == 943) {
            initActionBar("最近使用", "");
        } else if (sourceType == 549) {
            initActionBar("非企业员工", "新建");
            setRightClickHander(this);
        }
        if (!returnOnSelect) {
            initSelectPersonView();
            // Seeds the select bar with the manager's current new passengers; onActivityResult
            // calls the same setter again after selections change.
            setDataSource(mSelectCompanionManager.getNewPassengers());
        }

        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        // Sets isAdded, so the first onResume skips its own initOverlay call.
        initOverlay();
        initRecyclerView();
        mLetterListView.setOnTouchingLetterChangedListener(new LetterChangedListener());
    }

    private void loadData() {
        // Every path of the response (success, empty list, failure, cancelled task) ends in
        // stopRefresh.
        startRefresh();
        if (sourceType == 943) {
            loadLatestCompanions();
        } else if (sourceType == 549) {
            loadNonBusinessCompanions();
        }
    }


    private void initRecyclerView() {
        mRvMainList.setLayoutManager(new LinearLayoutManager(this));
        // The recent list uses the adapter constructor without frequentType, and every other
        // source passes it. The adapter holds no data until the first load finishes.
        if (sourceType == 943) {
            adapter = new CompanionAdapter(null, this.scene, mSelectCompanionManager
                    .getNewPassengers(), insurantMode, returnOnSelect);
        } else {
            adapter = new CompanionAdapter(null, this.scene, mSelectCompanionManager
                    .getNewPassengers(), insurantMode, returnOnSelect, frequentType);
        }
        mRvMainList.setAdapter(adapter);
        mRvMainList.addOnItemTouchListener(itemClickListener);
        mRvMainList.addOnItemTouchListener(new OnItemChildClickListener() {

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child tap opens the editor for that row's passenger (the section's t) under
                // request 104, but only for a real click and when no refresh is running. Type 1
                // opens EditCompanionActivity with insurantMode; any other type opens
                // EditInterCompanionActivity with true in that slot.
                if (ClickUtil.isRealClick() && !swipeRefreshLayout.isRefreshing()) {
                    if (frequentType == 1) {
                        startActivityForResult(EditCompanionActivity
                                        .newIntent(PrivateRecentlyUsedCompanionActivity.this, true, 921,
                                                PrivateRecentlyUsedCompanionActivity.this.scene, ((PassengerResponseSection) adapter.getItem(position)).t,
                                                null, insurantMode),
                                104);
                    } else {
                        startActivityForResult(EditInterCompanionActivity
                                        .newIntent(PrivateRecentlyUsedCompanionActivity.this, true, 921,
                                                PrivateRecentlyUsedCompanionActivity.this.scene, ((PassengerResponseSection) adapter.getItem(position)).t,
                                                null, true),
                                104);
                    }
                }
            }
        });
        // itemClickListener and itemLongClickListener come from the base class; only the
        // child-click listener is defined here.
        mRvMainList.addOnItemTouchListener(itemLongClickListener);
    }


    @Override
    protected void refresh() {
        // This hook of the base class picks the same loader as loadData, without the extra
        // startRefresh call.
        if (sourceType == 943) {
            loadLatestCompanions();
        } else if (sourceType == 549) {
            loadNonBusinessCompanions();
        }
    }

    private void loadLatestCompanions() {
        startRefresh();
        // Cancelling the earlier task keeps an older, slower build from overwriting the newer
        // list. A cancelled AsyncTask gets onCancelled instead of onPostExecute, and that still
        // stops the spinner.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        ApiRequestFactory.listLatestCompanions(this, 200, frequentType, new ApiRequestListener<RecentlyUsedCompanion>() {

            @Override
            public void onSuccess(RecentlyUsedCompanion response) {
                applyLatest(response);
            }

            public void applyLatest(RecentlyUsedCompanion response) {
                // 最近使用
                final List<PassengerResponse> recentList = response.getRecently_list();
                // Assigned before the empty check, so a later search receives the same list, even
                // an empty one.
                passengerList = recentList;
                if (!ListUtil.isEmpty(recentList)) {
                    // The rows are built off the UI thread and applied in onPostExecute on it. The
                    // second argument is 0 because no rows come before this list, unlike in the
                    // non-business case.
                    loadTask = new AsyncTask<Object, Void, List<PassengerResponseSection>>() {
                        @Override
                        protected List<PassengerResponseSection> doInBackground(Object... params) {
                            return buildSections(params);
                        }

                        @Override
                        protected void onPostExecute(List<PassengerResponseSection> list) {
                            applySections(list);
                        }

                        protected List<PassengerResponseSection> buildSections(Object... params) {
                            return buildSectionList(recentList, 0);
                        }

                        protected void applySections(List<PassengerResponseSection> temp) {
                            super.onPostExecute(temp);
                            adapter.setNewData(temp);
                            stopRefresh();
                        }

                        @Override
                        protected void onCancelled() {
                            super.onCancelled();
                            stopRefresh();
                        }
                    };
                    // Stored in loadTask before execute, so the next load or onDestroy can cancel
                    // it.
                    loadTask.execute();
                } else {
                    // A null or empty list clears the adapter directly, without starting a task.
                    adapter.setNewData(null);
                    stopRefresh();
                }
            }

            @Override
            public void onFailure(long errorCode, String message, @Nullable String rawJson) {
                // On failure the server message is shown and the list keeps what it showed before.
                ToastUtil.show(PrivateRecentlyUsedCompanionActivity.this, message);
                stopRefresh();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void loadNonBusinessCompanions() {
        startRefresh();

        if (loadTask != null) {
            loadTask.cancel(true);
        }

        ApiRequestFactory.getNoBusinessList(this, frequentType, new ApiRequestListener<NoBusinessList>() {

            @Override
            public void onSuccess(NoBusinessList response) {
                applyNonBusiness(response);
            }

            public void applyNonBusiness(NoBusinessList response) {
                final List<PassengerResponse> latelyList = response.getLately_list();
                // passengerList holds only the non-business list; the latelyList rows are shown on
                // screen but are not passed to search.
                passengerList = response.getNonbusiness_list();
                // The branch depends only on the non-business list. If that list is empty,
                // latelyList is dropped as well and nothing is shown.
                if (!ListUtil.isEmpty(passengerList)) {
                    // Only type 2 switches between the list and empty views; for other types the
                    // list stays visible and is simply empty.
                    if (frequentType == 2) {
                        showListView();
                    }
                    loadTask = new AsyncTask<Object, Void, List<PassengerResponseSection>>() {

                        @Override
                        protected List<PassengerResponseSection> doInBackground(Object... params) {
                            return buildSections(params);
                        }

                        @Override
                        protected void onPostExecute(List<PassengerResponseSection> list) {
                            applySections(list);
                        }

                        protected List<PassengerResponseSection> buildSections(Object... params) {
                            List<PassengerResponseSection> sections = new ArrayList<>();
                            // 最近添加
                            if (latelyList != null) {
                                sections.add(new PassengerResponseSection(true, "最近添加"));
                                for (PassengerResponse passengerResponse : latelyList) {
                                    sections.add(new PassengerResponseSection(passengerResponse));
                                }
                            }
                            // 非商务出行常用
                            sections.addAll(buildSectionList(passengerList, sections.size()));
                            return sections;
                        }

                        protected void applySections(List<PassengerResponseSection> temp) {
                            super.onPostExecute(temp);
                            adapter.setNewData(temp);
                            stopRefresh();
                        }

                        @Override
                        protected void onCancelled() {
                            super.onCancelled();
                            stopRefresh();
                        }
                    };
                    loadTask.execute();
                } else {
                    adapter.setNewData(null);
                    stopRefresh();
                    if (frequentType == 2) {
                        showEmptyView();
                    }
                }
            }

            @Override
            public void onFailure(long errorCode, String message, @javax.annotation.Nullable String rawJson) {
                ToastUtil.show(PrivateRecentlyUsedCompanionActivity.this, message);
                stopRefresh();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void initOverlay() {
        try {
            // A new overlay view is inflated on every call, so after a pause overlayText points at
            // a fresh view, not the one that was removed.
            overlayText = (TextView) LayoutInflater.from(this).inflate(R.layout.overlay, null);
            overlayText.setVisibility(View.INVISIBLE);
            // A wrap-content application window that takes neither touches nor focus, so input
            // still reaches the activity beneath; the pixel format is translucent.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
            );
            windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            windowManager.addView(overlayText, lp);
            // Any exception is swallowed and isAdded stays false, so onPause will not try to
            // remove a view that was never added.
            isAdded = true;
        } catch (Exception e) {
        }
    }

    private class LetterChangedListener implements MyLetterListView.OnTouchingLetterChangedListener {
        @Override
        public void onTouchingLetterChanged(String s) {
            // letterPositions, from the base class, maps a letter to an adapter row. A letter with
            // no entry does nothing, not even show the overlay.
            if (letterPositions.get(s) != null) {
                targetPosition = letterPositions.get(s);
                scrollToLetterPosition();
                overlayText.setText(s);
                overlayText.setVisibility(View.VISIBLE);
                hideOverlayHandler.removeMessages(0);
                hideOverlayHandler.sendEmptyMessageDelayed(0, 1500);
            }
        }
    }

    public void scrollToLetterPosition() {
        int first = ((LinearLayoutManager) mRvMainList.getLayoutManager()).findFirstVisibleItemPosition();
        int last = ((LinearLayoutManager) mRvMainList.getLayoutManager()).findLastVisibleItemPosition();

        // A row above the visible window is brought in by scrollToPosition, which places it at the
        // top.
        if (targetPosition < first) {
            mRvMainList.scrollToPosition(targetPosition);
        } else if (targetPosition <= last) {
            // Turns the row into a child index. For example, with first = 10 and target = 13, the
            // child is index 3; if its top is 240 px, scrollBy moves the list 240 px so that row
            // sits at the top.
            int movePosition = targetPosition - first;
            View child = mRvMainList.getChildAt(movePosition);
            int top = child.getTop();
            mRvMainList.scrollBy(0, top);
        } else {
            // For a row below the window, scrollToPosition scrolls only until the row becomes
            // visible, at the bottom edge, so the row does not reach the top; scrollPending is set
            // for this case.
            mRvMainList.scrollToPosition(targetPosition);
            scrollPending = true;
        }
    }

    @OnClick({R.id.actionbar_back, R.id.actionbar_right, R.id.home_edittext_layout})
    @Override
    public void onClick(View v) {
        if (ClickUtil.isRealClick()) {
            switch (v.getId()) {
                case R.id.actionbar_back:
                    // Gives the same result as onBackPressed, but closes through finish.
                    if (returnOnSelect) {
                        finishWithSelection(false, null);
                    } else {
                        setSureResult(false);
                    }
                    finish();
                    break;
                case R.id.actionbar_right:
                    // Opens an editor with no passenger under request 105; onActivityResult
                    // reloads the non-business list when it returns.
                    if (frequentType == 1) {
                        startActivityForResult(EditCompanionActivity
                                        .newIntent(this, false, 931, scene,
                                                null, null, insurantMode),
                                105);
                    } else {
                        startActivityForResult(EditInterCompanionActivity
                                        .newIntent(this, false, 931, scene,
                                                null, null, insurantMode),
                                105);
                    }
                    break;
                case R.id.home_edittext_layout:
                    // handle search event;
                    if (!ListUtil.isEmpty(adapter.getData())) {
                        Intent searchIntent = frequentType == 2 ?
                                SearchRecentlyUsedCompanionActivity
                                        .createIntent(this, scene, null,
                                                maxSelectCount, insurantMode, returnOnSelect, sourceType, (ArrayList<PassengerResponse>) passengerList, allowNonEmployee, frequentType) :
                                SearchRecentlyUsedCompanionActivity
                                        .createIntent(this, scene, null,
                                                maxSelectCount, insurantMode, returnOnSelect, sourceType, (ArrayList<PassengerResponse>) passengerList, allowNonEmployee);
                        startActivityForResult(searchIntent, 102);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    protected void onCompleteClick() {
        setSureResult(true);
        finish();
    }

    @Override
    protected void onSelectClick() {
        // Opens the list of picked passengers with everything the manager holds, under request
        // 109.
        startActivityForResult(SelectPassengerListActivity.createIntent(this, scene, maxSelectCount,
                mSelectCompanionManager.getAllPassengers(), insurantMode, returnOnSelect, frequentType),
                109);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs before the result-code check, so a return from search or the selection list in
        // multi-select mode re-syncs the adapter's checks and the select bar from the manager even
        // when that screen was cancelled.
        if (!returnOnSelect && (requestCode == 102 || requestCode == 109)) {
            adapter.setSelectedPassengers(mSelectCompanionManager.getNewPassengers());
            setDataSource(mSelectCompanionManager.getNewPassengers());
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 102:
                    // When the search screen returns with sure pressed (true if the extra is
                    // absent), its selection is copied into a new result under the same keys and
                    // this screen also finishes.
                    boolean isSurePressed = data.getBooleanExtra("extra_key_is_sure_pressed", true);
                    if (isSurePressed) {
                        List<PassengerResponse> selectedCompanions = data.getParcelableArrayListExtra
                                ("extra_key_selected_companions");
                        Intent intent = new Intent();
                        intent.putParcelableArrayListExtra("extra_key_selected_companions", (ArrayList<? extends Parcelable>) selectedCompanions);
                        intent.putExtra("extra_key_is_sure_pressed", isSurePressed);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
                case 104:
                    PassengerResponse companionEdited = data.getParcelableExtra("extra_key_passenger");
                    // The edited passenger replaces its match in both the old and new sets, then
                    // the list for the current source is reloaded.
                    if (mSelectCompanionManager.containsOld(companionEdited)) {
                        mSelectCompanionManager.updateOld(companionEdited);
                    }
                    if (mSelectCompanionManager.containsNew(companionEdited)) {
                        mSelectCompanionManager.updateNew(companionEdited);
                        if (!returnOnSelect) {
                            setDataSource(mSelectCompanionManager.getNewPassengers());
                        }
                    }
                    if (sourceType == 549) {
                        loadNonBusinessCompanions();
                    } else if (sourceType == 943) {
                        loadLatestCompanions();
                    }
                    break;
                case 105:
                    // A new companion always reloads the non-business list, the only source that
                    // shows the create button.
                    loadNonBusinessCompanions();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Sets the result before super.onBackPressed finishes the activity.
        if (returnOnSelect) {
            finishWithSelection(false, null);
        } else {
            setSureResult(false);
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The overlay is removed on every pause and added again by onResume.
        try {
            if (windowManager != null && overlayText != null && isAdded) {
                windowManager.removeView(overlayText);
                // Clearing the flag lets onResume add the overlay back.
                isAdded = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here means a pending build never reaches onPostExecute to touch the adapter
        // after destruction.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        super.onDestroy();
    }

    private void showEmptyView() {
        // Used only by the type 2 branch of the non-business load; showListView reverses it.
        mLetterListView.setVisibility(View.GONE);
        mRvMainList.setVisibility(View.GONE);
        linear_emptyview.setVisibility(View.VISIBLE);
        tv_empty_desc.setVisibility(View.VISIBLE);
        img_emptyview.setImageResource(R.drawable.pic_information_empty);
        text_emptyview.setText("暂无差旅信息");
        tv_empty_desc.setText("请点击右上角新建");
    }

    private void showListView() {
        linear_emptyview.setVisibility(View.GONE);
        mLetterListView.setVisibility(View.VISIBLE);
        mRvMainList.setVisibility(View.VISIBLE);
    }

    private boolean isCrossRegionTrip() {
        InterCityListModel.CityListBean departure = tripRoute.getDepartCity();
        InterCityListModel.CityListBean arrival = tripRoute.getArrivalCity();

        // True when both codes are among CN, HK, MO and TW and at least one of them is not CN. For
        // example, CN to HK gives true, HK to HK gives true, CN to CN gives false and HK to US
        // gives false.
        return (departure.getCr_code().equals("HK") && (arrival.getCr_code().equals("CN") || arrival.getCr_code().equals("TW")
                || arrival.getCr_code().equals("MO") || arrival.getCr_code().equals("HK"))
                || departure.getCr_code().equals("MO") && (arrival.getCr_code().equals("CN") || arrival.getCr_code().equals("TW")
                || arrival.getCr_code().equals("MO") || arrival.getCr_code().equals("HK"))
                || (departure.getCr_code().equals("TW") && (arrival.getCr_code().equals("CN") || arrival.getCr_code().equals("TW")
                || arrival.getCr_code().equals("MO") || arrival.getCr_code().equals("HK")))
                || arrival.getCr_code().equals("TW") && (departure.getCr_code().equals("CN") || departure.getCr_code().equals("HK")
                || departure.getCr_code().equals("MO") || departure.getCr_code().equals("TW"))
                || arrival.getCr_code().equals("MO") && (departure.getCr_code().equals("CN") || departure.getCr_code().equals("HK")
                || departure.getCr_code().equals("MO") || departure.getCr_code().equals("TW"))
                || arrival.getCr_code().equals("HK") && (departure.getCr_code().equals("CN") || departure.getCr_code().equals("HK")
                || departure.getCr_code().equals("MO") || departure.getCr_code().equals("TW")));

    }
}
