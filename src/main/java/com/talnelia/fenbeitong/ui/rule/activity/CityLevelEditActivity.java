/*
 * Lets the user move cities into or out of one city tier, then sends the new tier membership to
 * the server. A background thread flattens and sorts the cities passed in the intent into lettered
 * sections, then posts back to the main thread to build the list, the search panel and the letter
 * index. Row taps record pending moves in three lists that nothing else reads until submit. On
 * submit, buildParam turns those lists into an ordered id list for the request. On success,
 * applyLevelChanges applies the same moves to the cities model, which is returned to the caller.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.SearchUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.Utils.ViewUtil;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.citylist.view.MyLetterListView;
import com.talnelia.fenbeitong.ui.rule.RuleConstants;
import com.talnelia.fenbeitong.ui.rule.adapter.RuleCitySortAdapter;
import com.talnelia.fenbeitong.ui.rule.model.RuleCity;
import com.talnelia.fenbeitong.ui.rule.model.RuleCitySection;
import com.talnelia.fenbeitong.ui.rule.model.SingleLevelCity;
import com.talnelia.fenbeitong.ui.rule.model.SingleLevelCityParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;

public class CityLevelEditActivity extends RuleBaseActivity {

    /**
     * Packs the tier to edit and the tier lists into the extras that onCreate reads back. The keys
     * here must match those in onCreate and in the success result.
     */
    public static Intent createIntent(Context context, RuleConstants.CityTier cityTier, ArrayList<SingleLevelCity> levelCities) {
        Intent intent = new Intent(context, CityLevelEditActivity.class);
        intent.putExtra("extra_key_city_level", cityTier);
        intent.putParcelableArrayListExtra("extra_key_cities", levelCities);
        return intent;
    }

    /**
     * The tier being edited. Selected rows end up with this tier's code.
     */
    private RuleConstants.CityTier currentLevel;
    /**
     * The tier other than the edited one; onCreate makes it second when editing first, and first
     * otherwise.
     */
    private RuleConstants.CityTier otherLevel;
    /**
     * Tier lists from the intent. getCitiesOfLevel can append an empty tier to this list. On
     * success, applyLevelChanges moves cities between the lists in place.
     */
    private ArrayList<SingleLevelCity> cities;

    /**
     * Flattened, sorted rows with a header row before each new sort key. It is filled on the
     * background thread and only used after setupLists runs.
     */
    private ArrayList<RuleCitySection> sections;

    // First letter -> position of its header in sections
    private HashMap<String, Integer> sectionIndexMap;
    private RuleCitySortAdapter cityAdapter;

    /**
     * Floating letter shown while the index is dragged. It stays null if createOverlay fails.
     */
    private TextView overlayText;
    private WindowManager windowManager;

    @Bind(R.id.recycler_city_list)
    RecyclerView mRecyclerCityList;

    @Bind(R.id.view_shadow)
    View mViewShadow;
    @Bind(R.id.recycler_search_result)
    RecyclerView mRecyclerSearchResult;
    @Bind(R.id.img_emptyview)
    ImageView mImgEmptyview;
    @Bind(R.id.text_emptyview)
    TextView mTextEmptyview;
    @Bind(R.id.linear_emptyview)
    LinearLayout mLinearEmptyview;
    @Bind(R.id.et_search_city)
    EditText mEtSearchCity;
    @Bind(R.id.fl_search_result_panel)
    FrameLayout mFlSearchResultPanel;
    @Bind(R.id.activity_modify_city_level)
    LinearLayout mActivityModifyCityLevel;
    @Bind(R.id.cityLetterListView)
    MyLetterListView mLetterListView;
    @Bind(R.id.rl_content)
    RelativeLayout mRlContent;
    @Bind(R.id.pbar)
    ProgressBar mPbar;

    /**
     * Any message hides the letter overlay. The index listener queues one message after each
     * letter change.
     */
    private Handler overlayHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            overlayText.setVisibility(View.INVISIBLE);
            return true;
        }
    });

    // Cities of the other tier selected into the current tier
    private ArrayList<RuleCitySection> otherLevelCities = new ArrayList<>();
    // Cities of the current tier deselected (moved to the third tier)
    private ArrayList<RuleCitySection> currentLevelCities = new ArrayList<>();
    // Third-tier cities selected into the current tier
    private ArrayList<RuleCitySection> thirdLevelCities = new ArrayList<>();

    /**
     * Toggles a city row and records how its tier will change, using the row view's selected state
     * as the current choice. Header rows have no city and are ignored. Each branch undoes the
     * opposite branch for the same original tier, so selecting and then deselecting a city leaves
     * all three lists as they were.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            RuleCitySection section = (RuleCitySection) adapter.getItem(position);
            if (section.t!=null){
                int level = section.t.getLev();
                // Deselect: a city of the edited tier is queued to drop to the third tier. A city
                // from the other tier or the third tier has its earlier selection withdrawn.
                if (view.isSelected()) {
                    view.setSelected(false);
                    if (level == currentLevel.getCode()) {
                        currentLevelCities.add(section);
                        section.newLev = RuleConstants.CityTier.THIRD_LEVEL.getCode();
                    } else if (level == otherLevel.getCode()) {
                        otherLevelCities.remove(section);
                        // Reverting restores the city's original tier, since it came from the
                        // other tier.
                        section.newLev = otherLevel.getCode();
                    } else {
                        thirdLevelCities.remove(section);
                        section.newLev = RuleConstants.CityTier.THIRD_LEVEL.getCode();
                    }
                } else {
                    // Select: a city of the edited tier cancels a queued drop. Cities of the other
                    // tier or the third tier are queued to join. In every case the new tier is the
                    // edited one.
                    view.setSelected(true);
                    if (level == currentLevel.getCode()) {
                        currentLevelCities.remove(section);
                    } else if (level == otherLevel.getCode()) {
                        otherLevelCities.add(section);
                    } else {
                        thirdLevelCities.add(section);
                    }
                    section.newLev = currentLevel.getCode();
                }
            }
        }
    };

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_level_edit);
        ButterKnife.bind(this);
        currentLevel = (RuleConstants.CityTier) getIntent().getSerializableExtra("extra_key_city_level");
        cities = getIntent().getParcelableArrayListExtra("extra_key_cities");
        // Any tier that is not first gets first as its counterpart.
        if (currentLevel == RuleConstants.CityTier.FIRST_LEVEL) {
            otherLevel = RuleConstants.CityTier.SECOND_LEVEL;
        } else {
            otherLevel = RuleConstants.CityTier.FIRST_LEVEL;
        }
        // buildSections returns at once. The lists are populated later on the main thread, so the
        // action bar and overlay are set up before the rows exist.
        buildSections();
        setupActionBar();
    }

    /**
     * Builds the sections off the main thread and hides the content until setupLists shows it
     * again.
     */
    private void buildSections() {
        mRlContent.setVisibility(View.GONE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Merges every tier's cities into one list, so cities of all tiers appear and can
                // be moved.
                ArrayList<RuleCity> cityList = new ArrayList<RuleCity>();
                for (SingleLevelCity city : cities) {
                    cityList.addAll(city.getArea_list());
                }
                // Sorting groups cities by sort key, so each key gets one header. This relies on
                // RuleCity's natural order.
                Collections.sort(cityList);
                sections = new ArrayList<RuleCitySection>();
                sectionIndexMap = new HashMap<String, Integer>();
                String pre = "";
                for (int i=0; i<cityList.size(); i++) {
                    String name = cityList.get(i).getSort();
                    // A header row is emitted whenever the sort key changes from the previous
                    // city. The first city always gets one, since no key matches the starting
                    // empty value.
                    if (!pre.equals(name)) {
                        sections.add(new RuleCitySection(true, name.toUpperCase()));
                        // The header's position is i plus the number of headers already added. For
                        // sorted keys a, a, b: header a goes to 0 (0+0) and the cities to 1 and 2;
                        // at i = 2 header b goes to 2+1 = 3. The map is keyed by the raw sort
                        // value, while the header shows it upper-cased.
                        sectionIndexMap.put(name, i + sectionIndexMap.size());
                        pre = name;
                    }
                    sections.add(new RuleCitySection(cityList.get(i)));
                }
                // Views may only be touched on the main thread, so the adapter setup is posted to
                // the app-wide handler.
                DeviceInfo.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        setupLists(sections);
                    }
                });

            }
        }).start();
    }

    private void setupActionBar() {
        // Keeps the keyboard closed on entry even though the screen starts with a search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The title names the first or second tier depending on the edited tier. The right action
        // is the done button handled in onClick.
        initActionBar(currentLevel == RuleConstants.CityTier.FIRST_LEVEL ? "编辑一线城市" : "编辑二线城市", "完成");
        createOverlay();
    }

    /**
     * Adds the letter overlay as its own window. Any failure is swallowed, leaving the overlay and
     * window manager unset.
     */
    private void createOverlay() {
        try {
            overlayText = (TextView) LayoutInflater.from(this).inflate(R.layout.overlay, null);
            overlayText.setVisibility(View.INVISIBLE);
            // The overlay is non-focusable and non-touchable, so taps and key input pass through
            // to the activity.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSLUCENT
            );
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            windowManager.addView(overlayText, lp);
        } catch (Exception e) {
            // The letter overlay is simply not shown.
        }
    }

    // Set when the target row was off screen; aligned once the list has scrolled
    private boolean scrollPending;

    /**
     * Runs on the main thread once sections exist. It wires both lists, the letter index, search
     * input and the done handler, then reveals the content.
     */
    private void setupLists(List<RuleCitySection> sections) {
        cityAdapter = new RuleCitySortAdapter(currentLevel, sections);
        mRecyclerCityList.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerCityList.setAdapter(cityAdapter);
        mRecyclerCityList.addOnItemTouchListener(itemClickListener);
        mRecyclerCityList.setOnScrollListener(new CityScrollListener());
        mLetterListView.setOnTouchingLetterChangedListener(new LetterChangedListener());
        // The activity becomes the right-button handler only after the lists are built.
        setRightClickHander(this);

        searchAdapter = new SearchResultAdapter();
        mRecyclerSearchResult.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerSearchResult.setAdapter(searchAdapter);
        mRecyclerSearchResult.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Maps the tapped search hit back to its row in the full list by indexOf, then
                // scrolls there and closes the panel.
                targetPosition = CityLevelEditActivity.this.sections.indexOf(adapter.getItem(position));
                scrollToTargetPosition();
                hideSearchPanel();
            }
        });
        mEtSearchCity.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable editable) {
                filterCities(editable.toString());
            }
        });
        // Enter only hides the keyboard; the search already runs on every text change.
        mEtSearchCity.setOnKeyListener(new View.OnKeyListener() {
            @Override public boolean onKey(View view, int i, KeyEvent event) {
                boolean consumed = false;
                // Enter is consumed for every key event that carries that code, so it never
                // reaches the field as a newline.
                if (i == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager mInputMethodManager = (InputMethodManager) CityLevelEditActivity.this.
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    mInputMethodManager.hideSoftInputFromWindow(
                            mEtSearchCity.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    consumed = true;
                }
                return consumed;
            }
        });
        mRlContent.setVisibility(View.VISIBLE);
    }

    /**
     * Finishes an alignment that scrollToTargetPosition started for a row below the screen.
     */
    class CityScrollListener extends RecyclerView.OnScrollListener {
        @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The flag is cleared first, so only the first scroll callback after the jump adjusts
            // the position; the scrollBy below does not trigger a second adjustment.
            if (scrollPending) {
                scrollPending = false;
                int dif = targetPosition - ((LinearLayoutManager) mRecyclerCityList.getLayoutManager())
                        .findFirstVisibleItemPosition();
                // Skips alignment when the target row is still not among the laid-out children.
                if (dif >= 0 && dif < mRecyclerCityList.getChildCount()) {
                    int top = mRecyclerCityList.getChildAt(dif).getTop();
                    mRecyclerCityList.scrollBy(0, top);
                }
            }
        }
    }

    /**
     * Row index in sections to bring to the top, set by the letter index or by a search hit.
     */
    private int targetPosition;
    /**
     * Aligns targetPosition with the top of the list. A row above the screen is reached with
     * scrollToPosition alone. A visible row is moved up by its child's top offset; for example,
     * with first visible 10 and target 14, child 4 is used. A row below the screen is first
     * brought into view, and onScrolled finishes the alignment.
     */
    public void scrollToTargetPosition() {
        int firstItem = ((LinearLayoutManager) mRecyclerCityList.getLayoutManager()).findFirstVisibleItemPosition();
        int lastItem = ((LinearLayoutManager) mRecyclerCityList.getLayoutManager()).findLastVisibleItemPosition();
        if (targetPosition < firstItem) {
            mRecyclerCityList.scrollToPosition(targetPosition);
        } else if (targetPosition <= lastItem) {
            int top = mRecyclerCityList.getChildAt(targetPosition - firstItem).getTop();
            mRecyclerCityList.scrollBy(0, top);
        } else {
            mRecyclerCityList.scrollToPosition(targetPosition);
            scrollPending = true;
        }
    }

    private class LetterChangedListener implements MyLetterListView.OnTouchingLetterChangedListener {
        @Override
        public void onTouchingLetterChanged(String s) {
            // Letters without a section are ignored; the map lookup uses the letter exactly as the
            // index reports it.
            if (sectionIndexMap.get(s) != null) {
                targetPosition = sectionIndexMap.get(s);
                scrollToTargetPosition();
                overlayText.setText(s);
                overlayText.setVisibility(View.VISIBLE);
                // Replacing any queued hide restarts the delay, so the overlay disappears 1.5
                // seconds after the last letter change.
                overlayHandler.removeMessages(0);
                overlayHandler.sendEmptyMessageDelayed(0, 1500L);
            }
        }
    }

    private SearchResultAdapter searchAdapter;

    /**
     * Updates the search panel on every text change. Blank or whitespace-only text shows the panel
     * with no results instead of hiding it.
     */
    private void filterCities(String text) {
        if (text.trim().equals("")) {
            showSearchPanel();
            ViewUtil.setMaxHeight(mFlSearchResultPanel, 0.35);
            searchAdapter.getData().clear();
            searchAdapter.notifyDataSetChanged();
            return;
        }
        // Searches all section rows by city name. Headers yield an empty name, so matching is done
        // on cities only.
        ArrayList<RuleCitySection> filtered = SearchUtil.search(text, sections, new SearchUtil.Extract() {
            @Override
            public String extractCompareWord(Object o) {
                return nameOf((RuleCitySection) o);
            }

            public String nameOf(RuleCitySection section) {
                RuleCity city = section.t;
                return city == null ? "" : city.getName();
            }
        });
        showSearchPanel();
        ViewUtil.setMaxHeight(mFlSearchResultPanel, 0.35);
        searchAdapter.setNewData(filtered);
    }

    /**
     * Shows each search hit as a single line with the city name. Only city rows are expected here,
     * because a header has no city.
     */
    private class SearchResultAdapter extends BaseQuickAdapter {

        public SearchResultAdapter() {
            super(android.R.layout.simple_list_item_1, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindSection(helper, (RuleCitySection) item);
        }

        protected void bindSection(BaseViewHolder helper, RuleCitySection item) {
            helper.setText(android.R.id.text1, item.t.getName());
        }
    }

    /**
     * Returns true only if this call made the panel visible. Touching the shadow then closes the
     * panel through hideSearchListener.
     */
    private boolean showSearchPanel() {
        boolean isVisibleBefore = mFlSearchResultPanel.isShown();
        if (!isVisibleBefore){
            mViewShadow.setOnTouchListener(hideSearchListener);
            mViewShadow.setVisibility(View.VISIBLE);
            mFlSearchResultPanel.setVisibility(View.VISIBLE);
        }
        return !isVisibleBefore;
    }

    /**
     * Returns whether the panel was open, which onBackPressed uses to close the panel before
     * leaving.
     */
    private boolean hideSearchPanel() {
        boolean wasVisible = mFlSearchResultPanel.isShown();
        if (wasVisible){
            mViewShadow.setVisibility(View.GONE);
            mFlSearchResultPanel.setVisibility(View.GONE);
        }
        return wasVisible;
    }

    /**
     * A touch on the shadow closes the panel, empties the results and consumes the touch.
     */
    View.OnTouchListener hideSearchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            hideSearchPanel();
            searchAdapter.setNewData(new ArrayList<RuleCitySection>());
            return true;
        }
    };

    @Override
    protected void onDestroy() {
        windowManager.removeView(overlayText);
        super.onDestroy();
    }

    @Override public void onClick(View view) {
        super.onClick(view);
        // Acts only when the inherited isRealClick flag is true; the only handled view is the done
        // button.
        if (isRealClick){
            switch (view.getId()){
                case R.id.actionbar_right:
                    submitLevelEdit();
                    break;
            }
        }
    }

    /**
     * Blocks input while the request runs. The shadow swallows touches and the done button is
     * disabled until onFinish restores both.
     */
    private void submitLevelEdit() {
        mViewShadow.setOnTouchListener(consumeTouchListener);
        mViewShadow.setVisibility(View.VISIBLE);
        mPbar.setVisibility(View.VISIBLE);
        textViewRightTitle.setEnabled(false);
        submitCities(buildParam());
    }


    View.OnTouchListener consumeTouchListener = new View.OnTouchListener() {
        @Override public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    };

    /**
     * Builds the request from the edited tier's current ids in their original order. It removes
     * ids queued to drop, then appends ids joining from the third tier and then from the other
     * tier. For example, with tier [a, b, c], b dropped, x joining from the third tier and y from
     * the other tier, the result is [a, c, x, y].
     */
    @NonNull
    private SingleLevelCityParam buildParam() {
        SingleLevelCityParam param = new SingleLevelCityParam();
        param.setLevel(currentLevel.getCode());

        ArrayList<String> sortedIds = new ArrayList<>();
        // This call can add an empty tier entry to cities when the edited tier has none.
        List<RuleCity> currentListCities = getCitiesOfLevel(cities, currentLevel);
        for (RuleCity city : currentListCities) {
            sortedIds.add(city.getId());
        }

        if (currentLevelCities.size() != 0) {
            for (RuleCitySection section : currentLevelCities) {
                // Removes the first matching id string, by equals.
                sortedIds.remove(section.t.getId());
            }
        }
        if (thirdLevelCities.size() != 0) {
            for (RuleCitySection section : thirdLevelCities) {
                sortedIds.add(section.t.getId());
            }
        }
        if (otherLevelCities.size() != 0) {
            for (RuleCitySection section : otherLevelCities) {
                sortedIds.add(section.t.getId());
            }
        }
        param.setCity_id_list(sortedIds);
        return param;
    }

    // Returns the city list of the given tier, adding an empty tier if it is missing
    private ArrayList<RuleCity> getCitiesOfLevel(List<SingleLevelCity> cities, RuleConstants.CityTier currentLevel) {
        ArrayList<RuleCity> currentListCities;
        for (SingleLevelCity city : cities) {
            if (city.getLev() == currentLevel.getCode()) {
                currentListCities = city.getArea_list();
                return currentListCities;
            }
        }
        // A missing tier is created and added to cities, so later moves into it land in the model
        // that is returned.
        currentListCities = new ArrayList<>();
        cities.add(new SingleLevelCity(currentLevel.getCode(), currentListCities));
        return currentListCities;
    }


    /**
     * On success, the edits are applied to the model and the result is returned before finishing.
     * On failure, only a toast is shown and the screen stays open. onFinish re-enables the screen
     * in both cases.
     */
    private void submitCities(SingleLevelCityParam param) {
        ApiRequestFactory.modifyGradedCities(this, param, new ApiRequestListener() {
            @Override public void onSuccess(Object response) {
                ToastUtil.show(CityLevelEditActivity.this, "编辑成功");
                Intent intent = new Intent();
                // isChanged also applies the moves to cities, so cities is read for the result
                // only after this call.
                if (isCityChanged()){
                    intent.putExtra("extra_key_cities", cities);
                    intent.putExtra("extra_key_is_city_changed", true);
                }else {
                    intent.putExtra("extra_key_is_city_changed", false);
                }
                setResult(RESULT_OK, intent);
                finish();
            }
            @Override public void onFailure(long errorCode, String errorMessage, @Nullable String thirdErrorCode) {
                ToastUtil.show(CityLevelEditActivity.this, "编辑失败");
            }
            @Override public void onFinish() {
                mViewShadow.setVisibility(View.GONE);
                mPbar.setVisibility(View.GONE);
                textViewRightTitle.setEnabled(true);
            }
        });
    }

    /**
     * Resolves the edited and other tier lists, creating them if absent, and applies the pending
     * moves to them.
     */
    private boolean isCityChanged(){
        return applyLevelChanges(getCitiesOfLevel(cities, currentLevel), getCitiesOfLevel(cities, otherLevel));
    }

    // Moves the edited cities between the tier lists; returns whether anything changed
    private boolean applyLevelChanges(List<RuleCity> currentListCities, List<RuleCity> otherListCities) {
        boolean isChanged = false;
        // This local shadows the field of the same name; the field is reached through this.
        ArrayList<RuleCity> thirdLevelCities = getCitiesOfLevel(cities, RuleConstants.CityTier.THIRD_LEVEL);

        // Dropped cities take the third tier's code and move from the edited list to the third
        // list.
        if (this.currentLevelCities.size() != 0) {
            for (RuleCitySection section : this.currentLevelCities) {
                section.t.setLev(RuleConstants.CityTier.THIRD_LEVEL.getCode());
                thirdLevelCities.add(section.t);
                currentListCities.remove(section.t);
            }
            isChanged = true;
        }
        // Third-tier cities that were selected take the edited tier's code and move into the
        // edited list.
        if (this.thirdLevelCities.size() != 0) {
            for (RuleCitySection section : this.thirdLevelCities) {
                section.t.setLev(currentLevel.getCode());
                currentListCities.add(section.t);
                thirdLevelCities.remove(section.t);
            }
            isChanged = true;
        }
        // Cities selected from the other tier move into the edited list. A change is reported
        // whenever any of the three pending lists is non-empty.
        if (this.otherLevelCities.size() != 0) {
            for (RuleCitySection section : this.otherLevelCities) {
                section.t.setLev(currentLevel.getCode());
                currentListCities.add(section.t);
                otherListCities.remove(section.t);
            }
        }else if (!isChanged){
            return false;
        }
        return true;
    }


    /**
     * The first back press only closes an open search panel; the next one leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (!hideSearchPanel()){
            super.onBackPressed();
        }
    }

    /**
     * Touches that no child view consumes close an open search panel and clear its results.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mFlSearchResultPanel.isShown()){
            hideSearchPanel();
            searchAdapter.setNewData(new ArrayList<RuleCitySection>());
            return true;
        }
        return super.onTouchEvent(event);
    }
}
