/*
 * Shows a sectioned, letter-indexed list of travel companions from which the user picks or edits
 * passengers, either the recent-use list or the recently added plus non-employee list, chosen by
 * an int list type in the launch intent. onCreate reads the extras and builds the views; each
 * onResume reloads the list through an API call whose response is turned into section rows on an
 * AsyncTask before being handed to the adapter. A floating letter overlay is added to the window
 * on create or resume and removed on pause, and the side letter bar scrolls the list to that
 * letter's row. Edit, add, search and multi-select screens are started for results, and
 * onActivityResult syncs the shared selection manager, reloads the list or passes the chosen
 * companions back to the caller.
 */
package com.talnelia.fenbeitong.ui.companion;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
 * 同行人列表：最近使用，或最近添加和非企业员工
 */
public class AllRecentlyUsedCompanionActivity extends BaseSectionAdapterActivity {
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
     * Set when a letter jump targets a row below the visible area, after scrollToPosition has only
     * brought that row onto the screen.
     */
    private boolean pendingScroll;
    /**
     * Adapter position of the row for the last touched letter, read by scrollToTargetPosition.
     */
    private int targetPosition;
    /**
     * Raw passenger list from the latest response, before sectioning; passed to the search screen
     * as its data.
     */
    private List<PassengerResponse> companionList;
    private TextView overlayView;
    /**
     * Tracks whether overlayView is currently in the window, so onResume adds it only once and
     * onPause removes it only if present.
     */
    private boolean overlayAdded;
    private WindowManager windowManager;

    /**
     * Builds the launch intent without a frequent type, so readIntentExtras falls back to 1. Each
     * key here must match the string read elsewhere exactly; the two passenger lists may be null.
     */
    public static Intent getStartIntent(Context context,
                                        Constants.TravelerRole scene,
                                        int sourceType,
                                        @Nullable ArrayList<PassengerResponse> selectedCompanions,
                                        @Nullable ArrayList<PassengerResponse> tickedCompanion,
                                        int maxSelectCount,
                                        boolean isInsurantMode,
                                        boolean returnOnSelect,
                                        boolean allowNonEmployee) {

        Intent starter = new Intent(context, AllRecentlyUsedCompanionActivity.class);
        starter.putExtra("EXTRA_KEY_COMPANION_SERVICE_CTG", scene);
        starter.putExtra("EXTRA_KEY_LIST_TYPE", sourceType);
        starter.putExtra("extra_key_selected_companions", selectedCompanions);
        starter.putExtra("EXTRA_KEY_TICKED_COMPANION", tickedCompanion);
        starter.putExtra("EXTRA_KEY_SELECTED_LIMIT", maxSelectCount);
        starter.putExtra("extra_key_is_select_insurant", isInsurantMode);
        starter.putExtra("extra_key_is_single_select", returnOnSelect);
        starter.putExtra("EXTRA_KEY_CAN_NON_EMPLOYEE_ORDER", allowNonEmployee);
        return starter;
    }
    /**
     * Same as the overload above but also stores frequentType under EXTRA_KEY_CAN_FREUQENT_TYPE;
     * the value 2 switches the edit, add and search screens to their international variants and
     * turns on the empty view.
     */
    public static Intent getStartIntent(Context context,
                                        Constants.TravelerRole scene,
                                        int sourceType,
                                        @Nullable ArrayList<PassengerResponse> selectedCompanions,
                                        @Nullable ArrayList<PassengerResponse> tickedCompanion,
                                        int maxSelectCount,
                                        boolean isInsurantMode,
                                        boolean returnOnSelect,
                                        boolean allowNonEmployee,
                                        int frequentType) {

        Intent starter = new Intent(context, AllRecentlyUsedCompanionActivity.class);
        starter.putExtra("EXTRA_KEY_COMPANION_SERVICE_CTG", scene);
        starter.putExtra("EXTRA_KEY_LIST_TYPE", sourceType);
        starter.putExtra("extra_key_selected_companions", selectedCompanions);
        starter.putExtra("EXTRA_KEY_TICKED_COMPANION", tickedCompanion);
        starter.putExtra("EXTRA_KEY_SELECTED_LIMIT", maxSelectCount);
        starter.putExtra("extra_key_is_select_insurant", isInsurantMode);
        starter.putExtra("extra_key_is_single_select", returnOnSelect);
        starter.putExtra("EXTRA_KEY_CAN_NON_EMPLOYEE_ORDER", allowNonEmployee);
        starter.putExtra("EXTRA_KEY_CAN_FREUQENT_TYPE", frequentType);
        return starter;
    }
    /**
     * 1 by default; 2 selects the international edit screen, the search overload with
     * frequentType, and the empty-view handling of the non-employee list.
     */
    private int frequentType;
    @Override
    protected int getlayoutResId() {
        return R.layout.activity_all_recently_used_companion;
    }
    /**
     * Fetched and used only when frequentType is 2, to read the depart and arrival cities in
     * isCrossRegionRoute.
     */
    private InternationalBookingHolder cityManager;
    private  boolean isCrossRegion;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be read before setupViews, which branches on sourceType and returnOnSelect
        // and passes scene and insurantMode to the adapter.
        readIntentExtras();
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // setupViews already added the overlay during onCreate, so on the first resume this is
        // skipped; after onPause removed it, it is added again here.
        if (!overlayAdded) {
            createOverlay();
        }
        // Runs on every resume, so the list is reloaded each time the user comes back to this
        // screen.
        loadCompanions();
    }

    private void readIntentExtras() {
         // Read first because the cross-region check needs cityManager, which is only set up for
         // type 2.
         frequentType = getIntent().getIntExtra("EXTRA_KEY_CAN_FREUQENT_TYPE",1);
        if (frequentType==2){
            cityManager=InternationalBookingHolder.getInstance();
            isCrossRegion=isCrossRegionRoute();
        }
        scene = (Constants.TravelerRole) getIntent().getSerializableExtra("EXTRA_KEY_COMPANION_SERVICE_CTG");
        // A missing list type defaults to 943, the recent-use list.
        sourceType = getIntent().getIntExtra("EXTRA_KEY_LIST_TYPE", 943);
        // -1 means no limit was passed and triggers the per-scene default below.
        maxSelectCount = getIntent().getIntExtra("EXTRA_KEY_SELECTED_LIMIT", -1);
        insurantMode = getIntent().getBooleanExtra("extra_key_is_select_insurant", true);
        returnOnSelect = getIntent().getBooleanExtra("extra_key_is_single_select", true);
        allowNonEmployee = getIntent().getBooleanExtra("EXTRA_KEY_CAN_NON_EMPLOYEE_ORDER",false);

        // Example: no limit extra and scene TRAIN gives 5; CAR or HOTEL gives 1. Any scene not in
        // this switch keeps -1.
        if (maxSelectCount == -1) { // 如果未指定最大支持的选择数量，就按场景的最大值
            switch (scene) {
                case TRAIN:
                    maxSelectCount = 5;
                    break;
                case CAR:
                    maxSelectCount = 1;
                    break;
                case HOTEL:
                    maxSelectCount = 1;
                    break;
                case PLANE:
                    maxSelectCount = 5;
                    break;
            }
        }
    }

    private void setupViews() {
        // 943 shows the recent-use title with no right button; 549 shows the non-employee title
        // plus a "新建" button whose clicks reach onClick through setRightClickHander.
        if (sourceType == 943) {
            initActionBar("最近使用", "");
        } else if (sourceType == 549) {
            initActionBar("非企业员工", "新建");
            setRightClickHander(this);
        }

        // In single-select mode a tap returns immediately, so the bottom selected-passenger bar is
        // built and filled only for multi-select.
        if (!returnOnSelect) { // 多选情况下才初始化
            initSelectPersonView();
            setDataSource(mSelectCompanionManager.getNewPassengers());
        }

        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        createOverlay();

        setupRecyclerView();
        mLetterListView.setOnTouchingLetterChangedListener(new LetterTouchListener());
    }

    /**
     * Shows the refresh spinner before the request; a sourceType other than 943 or 549 starts no
     * load, and the spinner stays on.
     */
    private void loadCompanions() {
        startRefresh();

        if (sourceType == 943) {
            loadRecentCompanions();
        } else if (sourceType == 549) {
            loadNonBusinessCompanions();
        }
    }

    /**
     * The adapter starts with no data and is filled by setNewData once a load finishes; only the
     * non-recent list passes frequentType to it.
     */
    private void setupRecyclerView() {
        mRvMainList.setLayoutManager(new LinearLayoutManager(this));
        if (sourceType == 943) {
            adapter = new CompanionAdapter(null, scene, mSelectCompanionManager.getNewPassengers(), insurantMode, returnOnSelect);
        }else {
            adapter=new CompanionAdapter(null, scene, mSelectCompanionManager.getNewPassengers(), insurantMode, returnOnSelect,frequentType);
        }
        mRvMainList.setAdapter(adapter);

        mRvMainList.addOnItemTouchListener(itemClickListener);

        mRvMainList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 防止多次点击操作
                if (!ClickUtil.isRealClick()) {
                    return;
                }
                // Ignored while a reload is running, since the adapter data can be swapped before
                // the edit screen returns.
                if (swipeRefreshLayout.isRefreshing()) {
                    return;
                }
                // Both screens are started with request code 104, whose result updates the
                // selection manager and reloads the list; the international screen gets true as
                // its last argument instead of insurantMode.
                if (frequentType==1){
                    startActivityForResult(EditCompanionActivity.newIntent(AllRecentlyUsedCompanionActivity.this,
                            true, 921, scene,
                            ((PassengerResponseSection) adapter.getItem(position)).t, null, insurantMode), 104);
                }else {
                    startActivityForResult(EditInterCompanionActivity.newIntent(AllRecentlyUsedCompanionActivity.this,
                            true, 921, scene,
                            ((PassengerResponseSection) adapter.getItem(position)).t, null, true), 104);

                }
            }
        });

        mRvMainList.addOnItemTouchListener(itemLongClickListener);
    }

    @Override
    protected void refresh() {
        if (sourceType == 943) {
            loadRecentCompanions();
        } else if (sourceType == 549) {
            loadNonBusinessCompanions();
        }
    }

    private void loadRecentCompanions() {
        startRefresh();
        // Cancelling the previous section-building task means its onPostExecute never runs, so an
        // older response cannot overwrite the adapter after a newer load starts; onCancelled still
        // stops the spinner.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        ApiRequestFactory.listLatestCompanions(this,200,frequentType, new ApiRequestListener<RecentlyUsedCompanion>() {
            @Override
            public void onSuccess(RecentlyUsedCompanion listResponse) {
                handleRecentCompanions(listResponse);
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, @Nullable String rawMessage) {
                ToastUtil.show(AllRecentlyUsedCompanionActivity.this, errorMessage);
                stopRefresh();
            }

            @Override
            public void onFinish() {

            }
            public void handleRecentCompanions(RecentlyUsedCompanion listResponse) {

                // Recent rows get no header of their own, so section building starts at offset 0.
                final List<PassengerResponse> recentList = listResponse.getRecently_list();
                companionList = recentList;
                final int offset = 0;

                // Building the section rows runs on a background thread; onPostExecute then hands
                // them to the adapter on the UI thread and stops the spinner.
                if (!ListUtil.isEmpty(recentList)) {
                    loadTask = new AsyncTask<Object, Void, List<PassengerResponseSection>>() {
                        @Override
                        protected List<PassengerResponseSection> doInBackground(Object... params) {
                            return buildSectionList(recentList, offset);
                        }

                        @Override
                        protected void onPostExecute(List<PassengerResponseSection> sectionList) {
                            super.onPostExecute(sectionList);
                            adapter.setNewData(sectionList);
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
                    // An empty or null recent list clears the adapter instead of leaving the
                    // previous rows.
                    adapter.setNewData(null);
                    stopRefresh();
                }

            }
        });

    }

    private void loadNonBusinessCompanions() {
        startRefresh();
        if (loadTask != null) {
            loadTask.cancel(true);
        }

        ApiRequestFactory.getNoBusinessList(this,frequentType, new ApiRequestListener<NoBusinessList>() {
            @Override
            public void onSuccess(NoBusinessList listResponse) {
                handleNoBusinessList(listResponse);
            }

            @Override
            public void onFailure(long errorCode, String errorMessage, @Nullable String rawMessage) {
                ToastUtil.show(AllRecentlyUsedCompanionActivity.this, errorMessage);
                stopRefresh();
            }

            @Override
            public void onFinish() {

            }

            public void handleNoBusinessList(NoBusinessList listResponse) {
                final List<PassengerResponse> latelyList = listResponse.getLately_list();
                // The section is built only when the non-employee list has entries; if it is empty
                // the adapter is cleared even when the lately-added list has rows.
                companionList = listResponse.getNonbusiness_list();
                if (!ListUtil.isEmpty(companionList)) {
                    // Only type 2 uses the empty view, so only type 2 needs the list restored here
                    // after an earlier empty result.
                    if (frequentType==2){
                        hideEmptyView();
                    }

                    loadTask = new AsyncTask<Object, Void, List<PassengerResponseSection>>() {
                        @Override
                        protected List<PassengerResponseSection> doInBackground(Object... params) {
                            List<PassengerResponseSection> dataList = new ArrayList<>();
                            // 添加[最近添加]部分
                            if (latelyList != null) {
                                dataList.add(new PassengerResponseSection(true, "最近添加"));
                                for (PassengerResponse p : latelyList) {
                                    dataList.add(new PassengerResponseSection(p));
                                }
                            }

                            // 转换同事列表数据
                            final List<PassengerResponseSection> transList = buildSectionList(companionList, dataList.size());
                            dataList.addAll(transList);

                            return dataList;
                        }

                        @Override
                        protected void onPostExecute(List<PassengerResponseSection> sectionList) {
                            super.onPostExecute(sectionList);
                            adapter.setNewData(sectionList);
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
                    if (frequentType==2){
                        showEmptyView();
                    }
                }
            }
        });

    }

    /**
     * 创建显示字母的弹窗
     */
    private void createOverlay() {
        // Any failure while inflating or adding the overlay is swallowed, leaving overlayAdded
        // false so the next onResume tries again.
        try {
            overlayView = (TextView) LayoutInflater.from(this).inflate(R.layout.overlay, null);
            overlayView.setVisibility(View.INVISIBLE);
            // A wrap-content application window that takes neither focus nor touches, so taps pass
            // through it to the list beneath while the letter shows.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSLUCENT);
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            windowManager.addView(overlayView, lp);
            overlayAdded = true;
        } catch (Exception ex) {

        }
    }

    /**
     * Message 0 hides the letter overlay; the letter listener schedules it after each touch.
     */
    private Handler hideOverlayHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            overlayView.setVisibility(View.INVISIBLE);
            return true;
        }
    });


    // ——————————————————————————————————————————–字母导航————————————————————————————————————


    /**
     * 字母选择监听
     */
    private class LetterTouchListener implements MyLetterListView.OnTouchingLetterChangedListener {

        @Override
        public void onTouchingLetterChanged(String s) {
            // letterPositions maps a letter to its first row; letters absent from the current data
            // are ignored, so the list does not move and no overlay appears.
            if (letterPositions.get(s) != null) { // 有相应的字母才滚动到那

                targetPosition = letterPositions.get(s);

                scrollToTargetPosition();

                overlayView.setText(s);
                overlayView.setVisibility(View.VISIBLE);
                // Removing any pending hide before posting a new one keeps the overlay on while
                // the finger moves across letters; it disappears 1500 ms after the last change.
                hideOverlayHandler.removeMessages(0);
                hideOverlayHandler.sendEmptyMessageDelayed(0, 1500);
            }
        }
    }


    /**
     * Brings targetPosition to the top of the list in three cases. Example with rows 10 to 20
     * visible: target 5 is above and scrollToPosition is enough; target 14 is on screen as child
     * 14 - 10 = 4, and scrolling by that child's top puts it at the top; target 30 is below, so
     * scrollToPosition only brings it into view at the bottom and pendingScroll is set.
     */
    public void scrollToTargetPosition() {
        int firstItemPosition = ((LinearLayoutManager) mRvMainList.getLayoutManager()).findFirstVisibleItemPosition();
        int lastItemPosition = ((LinearLayoutManager) mRvMainList.getLayoutManager()).findLastVisibleItemPosition();

        if (targetPosition < firstItemPosition) { // 跳转position 在视图可见区域的上方 ，直接跳
            mRvMainList.scrollToPosition(targetPosition);
        } else if (targetPosition <= lastItemPosition) { // 跳转position 在视图可见区域 ，计算距离跳
            View moveView = mRvMainList.getChildAt(targetPosition - firstItemPosition);
            int top = moveView.getTop();
            mRvMainList.scrollBy(0, top);
        } else { // 跳转position 在视图可见区域的下方，需要直接跳到该position 再跳
            mRvMainList.scrollToPosition(targetPosition);
            pendingScroll = true;
        }
    }

    @OnClick({R.id.actionbar_back, R.id.actionbar_right,R.id.home_edittext_layout})
    @Override
    public void onClick(View view) {
        // One debounce check covers all three ids bound here.
        if (!ClickUtil.isRealClick()) {
            return;
        }

        switch (view.getId()){
            case R.id.actionbar_back:
                // Single-select returns no selection through finishWithSelection; multi-select
                // records that confirm was not pressed. finish runs in both modes.
                if (returnOnSelect) { // 单选模式直接返回
                    finishWithSelection(false, null);
                } else { // 多选模式返回上个页面
                    setSureResult(false);
                }

                finish();
                break;

            case R.id.actionbar_right:
                // Opens an empty add form under request code 105, whose OK result reloads the
                // non-employee list.
                if (frequentType==1){
                    startActivityForResult(EditCompanionActivity.newIntent(this, false,
                            931, scene, null, null, insurantMode), 105);
                }else {
                    startActivityForResult(EditInterCompanionActivity.newIntent(this, false,
                            931, scene, null, null, insurantMode), 105);

                }
                break;

            case R.id.home_edittext_layout:
                // Search opens only when the list has rows, and receives the raw companionList
                // rather than the section rows; request code 102 lets a confirmed search selection
                // be passed straight back to the caller.
                if(!ListUtil.isEmpty(adapter.getData())) {
                    startActivityForResult(frequentType==2?
                            SearchRecentlyUsedCompanionActivity.createIntent(this, scene,
                            null, maxSelectCount, insurantMode, returnOnSelect, sourceType, (ArrayList<PassengerResponse>) companionList, allowNonEmployee,frequentType):SearchRecentlyUsedCompanionActivity.createIntent(this, scene,
                                    null, maxSelectCount, insurantMode, returnOnSelect, sourceType, (ArrayList<PassengerResponse>) companionList, allowNonEmployee)
                            ,
                            102);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCompleteClick() {
        setSureResult(true);
        finish();
    }

    @Override
    protected void onSelectClick() {
        startActivityForResult(SelectPassengerListActivity.createIntent(this,
                scene, maxSelectCount, mSelectCompanionManager.getAllPassengers(), insurantMode, returnOnSelect,frequentType), 109);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 多选模式下才处理
        if (!returnOnSelect && (requestCode == 102 || requestCode == 109)) {
            // 数据修改后刷新适配器
            adapter.setSelectedPassengers(mSelectCompanionManager.getNewPassengers());
            setDataSource(mSelectCompanionManager.getNewPassengers());
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 102: // 搜索
                    // A missing flag counts as confirmed; only then are the chosen companions
                    // passed back to this screen's caller and the screen closed, otherwise the
                    // user stays here.
                    boolean isSurePressed = data.getBooleanExtra("extra_key_is_sure_pressed", true);
                    if (isSurePressed) { // 点击确定才返回，不然是取消选择的状态
                        List<PassengerResponse> companions = data.getParcelableArrayListExtra("extra_key_selected_companions");
                        Intent returnIntent = new Intent();
                        returnIntent.putParcelableArrayListExtra("extra_key_selected_companions", (ArrayList<PassengerResponse>) companions);
                        returnIntent.putExtra("extra_key_is_sure_pressed", isSurePressed);
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    }
                    break;

                case 104: { // 编辑
                    // The edited passenger replaces its copy in both the old and new selection
                    // sets where present; the bottom bar is refreshed only in multi-select, and
                    // the current list is reloaded to show the edit.
                    PassengerResponse editedPassenger = data.getParcelableExtra("extra_key_passenger");
                    // 1.修改已选队列中的添加 2.更新已选队列上的添加
                    if (mSelectCompanionManager.containsOld(editedPassenger)) { // 已选队列
                        mSelectCompanionManager.updateOld(editedPassenger);
                    }
                    if (mSelectCompanionManager.containsNew(editedPassenger)) { // 已选队列上的添加
                        mSelectCompanionManager.updateNew(editedPassenger);
                        if (!returnOnSelect) {
                            // 数据修改后刷新适配器
                            setDataSource(mSelectCompanionManager.getNewPassengers());
                        }
                    }

                    if (sourceType == 549) { // 非企业员工
                        loadNonBusinessCompanions();
                    } else if (sourceType == 943) {
                        loadRecentCompanions();
                    }
                }
                    break;

                case 105: // 添加非员工
                    loadNonBusinessCompanions();
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Mirrors the back button in the action bar, so both exits leave the same result for the
        // caller.
        if (returnOnSelect) { // 单选模式直接返回
            finishWithSelection(false, null);
        } else { // 多选模式返回上个页面
            setSureResult(false);
        }

        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Removing the overlay on pause and clearing overlayAdded lets onResume add a fresh one;
        // removal errors are only printed.
        try {
            if (windowManager != null && overlayView != null && overlayAdded) {
                windowManager.removeView(overlayView);
                overlayAdded = false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // A task still building rows is cancelled so its onPostExecute does not touch the adapter
        // after the screen is gone.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        super.onDestroy();
    }
    /**
     * Returns true when both city region codes are among CN, HK, MO and TW and at least one is not
     * CN. Example: HK to CN is true, CN to TW is true, CN to CN is false, and any other code on
     * either side gives false.
     */
    private boolean isCrossRegionRoute() {
        InterCityListModel.CityListBean departCity =cityManager.getDepartCity();
        InterCityListModel.CityListBean arrivalCity = cityManager.getArrivalCity();
        if (departCity.getCr_code().equals("HK")&&(arrivalCity.getCr_code().equals("CN")||arrivalCity.getCr_code().equals("TW")||arrivalCity.getCr_code().equals("MO")||arrivalCity.getCr_code().equals("HK"))){
            return true;
        }else if (departCity.getCr_code().equals("MO")&&(arrivalCity.getCr_code().equals("CN")||arrivalCity.getCr_code().equals("TW")||arrivalCity.getCr_code().equals("MO")||arrivalCity.getCr_code().equals("HK"))){
            return true;
        }else if (departCity.getCr_code().equals("TW")&&(arrivalCity.getCr_code().equals("CN")||arrivalCity.getCr_code().equals("TW")||arrivalCity.getCr_code().equals("MO")||arrivalCity.getCr_code().equals("HK"))){
            return true;
        }else if (arrivalCity.getCr_code().equals("TW")&&(departCity.getCr_code().equals("CN")||departCity.getCr_code().equals("HK")||departCity.getCr_code().equals("MO")||departCity.getCr_code().equals("TW"))){
            return true;
        }else if (arrivalCity.getCr_code().equals("MO")&&(departCity.getCr_code().equals("CN")||departCity.getCr_code().equals("HK")||departCity.getCr_code().equals("MO")||departCity.getCr_code().equals("TW"))){
            return true;
        }else if (arrivalCity.getCr_code().equals("HK")&&(departCity.getCr_code().equals("CN")||departCity.getCr_code().equals("HK")||departCity.getCr_code().equals("MO")||departCity.getCr_code().equals("TW"))){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Used only for frequentType 2 when the non-employee list is empty: hides the list and letter
     * bar and shows the empty image, title and a hint to use the "新建" button at top right.
     */
    private void showEmptyView(){
        mLetterListView.setVisibility(View.GONE);
        mRvMainList.setVisibility(View.GONE);
        linear_emptyview.setVisibility(View.VISIBLE);
        tv_empty_desc.setVisibility(View.VISIBLE);
        img_emptyview.setImageResource(R.drawable.pic_information_empty);
        text_emptyview.setText("暂无差旅信息");
        tv_empty_desc.setText("请点击右上角新建");
    }

    /**
     * Restores the list and letter bar that showEmptyView hid.
     */
    private void hideEmptyView(){
        linear_emptyview.setVisibility(View.GONE);
        mLetterListView.setVisibility(View.VISIBLE);
        mRvMainList.setVisibility(View.VISIBLE);
    }

}
