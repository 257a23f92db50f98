/*
 * Lets the user search employees, departments or both while choosing people or units, and hands a
 * travel-companion selection back to the caller. One of two static factories builds the launching
 * intent. onCreate reads it through readIntentExtras, then setupTabsAndSearch builds one or two
 * SearchResultFragment pages whose keyword and reload are driven by the search box. When a
 * travel-on-business item is picked, an OrganizationSelectEvent arrives over EventBus and opens
 * SelectTravelBusinessInfoActivity. Its result either ends this screen with the chosen companions,
 * or passes the shared PassengerSelectionCache's new passengers to the selected-person bar when
 * one is attached.
 */
package com.talnelia.fenbeitong.ui.organization;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.adapter.TabFragmentAdapter;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.companion.passenger.PassengerSelectionCache;
import com.talnelia.fenbeitong.ui.organization.fragment.SearchResultFragment;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.organization.select.OrganizationSelectEvent;
import com.talnelia.fenbeitong.ui.organization.selectedperson.SelectedPersonView.SelectedPersonAttacher;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.TabIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索员工/部门
 */

public class SearchEmploeeOrDepartmentActivity extends BaseActivity {
    @Bind(R.id.edit_search_name)
    EditText editSearchName;
    @Bind(R.id.text_search_cancel)
    TextView textSearchCancel;
    @Bind(R.id.indicator)
    TabIndicator indicator;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Pages shown by the view pager, in tab order. It holds one fragment in the department or
     * staff/travel modes and two, employees first, otherwise.
     */
    List<Fragment> fragments;
    @Bind(R.id.iv_cancle_search)
    ImageView ivCancleSearch;
    /**
     * Shared selection cache from PassengerSelectionCache.getInstance(); its new passengers feed
     * the selected-person bar after an unconfirmed multi-select travel pick.
     */
    protected PassengerSelectionCache companionPresenter;
    /**
     * True when only one item may be chosen; defaults to true when the intent omits it, and also
     * hides the fragments' selected lists.
     */
    boolean single;
    /**
     * Decides which pages exist and which fragments a keyword reaches. DEPARTMENT, STAFF and
     * TRAVEL_ON_BUSINESS are matched explicitly; any other value, null included, gets both tabs.
     */
    OrganizationActivity.SelectType selectType;
    /**
     * Items already chosen, given to both fragments as their selected items; non-null once
     * setupTabsAndSearch has run.
     */
    List<OrgItem> orgItems;
    int moduleType;

    /**
     * Companions passed in by the caller and forwarded to SelectTravelBusinessInfoActivity;
     * replaced by the list that activity returns when the user confirms.
     */
    private ArrayList<PassengerResponse> selectedCompanions;

    private Constants.TravelerRole companionsType;
    private int frequentType;

    /**
     * Selected-person bar; it stays null unless usesCompanionPresenter returns true, and its only
     * reader checks for null.
     */
    private SelectedPersonAttacher searchPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.talnelia.fenbeitong.R.layout.activity_search_employee_or_department);
        ButterKnife.bind(this);
        // Registering here lets onMessage receive OrganizationSelectEvent posts while this screen
        // exists; onDestroy undoes it.
        EventBus.getDefault().register(this);

        companionPresenter = PassengerSelectionCache.getInstance();
        // When the activity is recreated, the cache is refilled from the saved bundle before the
        // rest of onCreate uses it.
        if (savedInstanceState != null) {
            if (companionPresenter == null) {
                companionPresenter = PassengerSelectionCache.getInstance();
            }
            companionPresenter.restoreState(savedInstanceState);
        }

        // Always false in this class. A subclass overriding usesCompanionPresenter gets the
        // selected-person bar attached before the intent is read.
        if (usesCompanionPresenter()) {
            initSearchPresenter();
        }

        // Extras must be read before setupTabsAndSearch, which configures the fragments from
        // selectType, single, limitCount, moduleType and orgItems.
        readIntentExtras();

        setupTabsAndSearch();


    }

    private boolean isRootEdit;

    /**
     * Builds the launch intent for picking travel companions. It carries the selection mode, the
     * already selected companions with their role type, and frequentType, which are later handed
     * on to SelectTravelBusinessInfoActivity.
     */
    public static Intent createCompanionIntent(Context context, OrganizationActivity.SelectType selectType, boolean single, ArrayList<PassengerResponse> selectedCompanions,
                                               Constants.TravelerRole companionsType, boolean isEditInsurant, int select_count,
                                               int limit_count, int frequentType) {
        Intent intent = new Intent(context, SearchEmploeeOrDepartmentActivity.class);
        intent.putExtra("org_select_type", selectType);
        intent.putExtra("org_select_is_single", single);
        intent.putParcelableArrayListExtra("extra_key_selected_companions", selectedCompanions);
        intent.putExtra("extra_key_companions_type", companionsType);
        intent.putExtra("extra_key_companions_isEditInsurant", isEditInsurant);
        intent.putExtra("extra_key_companions_select_count", select_count);
        intent.putExtra("extra_key_companions_limit_count", limit_count);
        intent.putExtra("BUNDLE_FREQUEN_TYPE", frequentType);
        return intent;
    }

    /**
     * Builds the launch intent for choosing organization items. It shares the mode, edit and count
     * keys with createCompanionIntent, but adds the root-edit flag, the preselected OrgItem list
     * and the module type instead of companion data.
     */
    public static Intent createOrgSelectIntent(Context context,
                                               OrganizationActivity.SelectType selectType,
                                               boolean isSingle,
                                               ArrayList<OrgItem> orgItems,
                                               boolean isEditInsurant,
                                               int select_count,
                                               int limit_count,
                                               boolean isRootEdit,
                                               int moduleType) {
        Intent intent = new Intent(context, SearchEmploeeOrDepartmentActivity.class);
        intent.putExtra("org_select_type", selectType);
        intent.putExtra("org_select_is_single", isSingle);
        intent.putExtra("org_activity_root_edit", isRootEdit);
        intent.putParcelableArrayListExtra("org_select_list", orgItems);

        intent.putExtra("extra_key_companions_isEditInsurant", isEditInsurant);
        intent.putExtra("extra_key_companions_select_count", select_count);
        intent.putExtra("extra_key_companions_limit_count", limit_count);
        intent.putExtra("extra_key_moudle", moduleType);
        return intent;
    }

    private boolean isEditInsurant;
    private int selectCount, limitCount;

    /**
     * Missing extras fall back to false, 0 or null, except single, which defaults to true.
     * orgItems ends up null when the list extra is absent; setupTabsAndSearch replaces that with
     * an empty list.
     */
    private void readIntentExtras() {
        isRootEdit = getIntent().getBooleanExtra("org_activity_root_edit", false);
        single = getIntent().getBooleanExtra("org_select_is_single", true);
        selectType = (OrganizationActivity.SelectType) getIntent().getSerializableExtra("org_select_type");
        orgItems = new ArrayList<>();

        isEditInsurant = getIntent().getBooleanExtra("extra_key_companions_isEditInsurant", false);
        selectCount = getIntent().getIntExtra("extra_key_companions_select_count", 0);
        limitCount = getIntent().getIntExtra("extra_key_companions_limit_count", 0);
        companionsType = (Constants.TravelerRole) getIntent().getSerializableExtra("extra_key_companions_type");
        selectedCompanions = getIntent().getParcelableArrayListExtra("extra_key_selected_companions");
        orgItems = getIntent().getParcelableArrayListExtra("org_select_list");
        frequentType = getIntent().getIntExtra("BUNDLE_FREQUEN_TYPE", 0);
        moduleType = getIntent().getIntExtra("extra_key_moudle", 0);
    }

    /**
     * Both fragments are always created and configured, but only those added to fragments are
     * shown or searched.
     */
    private void setupTabsAndSearch() {
        fragments = new ArrayList<>();

        final SearchResultFragment employeeFragment = new SearchResultFragment();
        final SearchResultFragment departmentFragment = new SearchResultFragment();

        departmentFragment.setShowFirstBlank(true);
        employeeFragment.setShowFirstBlank(true);
        // Only the department page receives the root-edit flag, and only the employee page
        // receives the selection limit.
        departmentFragment.setRootEdit(isRootEdit);

        departmentFragment.setSelectType(selectType);
        employeeFragment.setSelectType(selectType);
        employeeFragment.setSelectLimit(limitCount);

        employeeFragment.setHideSelectedList(single);
        departmentFragment.setHideSelectedList(single);

        employeeFragment.setModuleType(moduleType);
        departmentFragment.setModuleType(moduleType);

        if (orgItems == null) {
            orgItems = new ArrayList<>();
        }

        // Both pages are given the same orgItems list as their selected items.
        employeeFragment.setSelectedItems(orgItems);
        departmentFragment.setSelectedItems(orgItems);

        // Single-tab modes hide the indicator but still attach it to the pager with a one-title
        // adapter; the two-tab mode keeps it visible.
        if (selectType == OrganizationActivity.SelectType.DEPARTMENT) {
            departmentFragment.setSearchType(Constants.SearchType.SEARCH_DEPARTMENT.getCode());

            fragments.add(departmentFragment);

            viewpager.setAdapter(new TabFragmentAdapter(this, getSupportFragmentManager(), fragments, new String[]{""}));
            indicator.setVisibility(View.GONE);
            viewpager.setOffscreenPageLimit(0);
            indicator.setViewPager(viewpager);
        } else if (selectType == OrganizationActivity.SelectType.STAFF ||
                selectType == OrganizationActivity.SelectType.TRAVEL_ON_BUSINESS) {
            employeeFragment.setSearchType(Constants.SearchType.SEARCH_EMPLOYEE.getCode());

            fragments.add(employeeFragment);

            viewpager.setAdapter(new TabFragmentAdapter(this, getSupportFragmentManager(), fragments, new String[]{""}));
            indicator.setVisibility(View.GONE);
            viewpager.setOffscreenPageLimit(0);
            indicator.setViewPager(viewpager);
        } else {
            // Any other select type, null included, searches employees on page 0 and departments
            // on page 1.
            employeeFragment.setSearchType(Constants.SearchType.SEARCH_EMPLOYEE.getCode());
            departmentFragment.setSearchType(Constants.SearchType.SEARCH_DEPARTMENT.getCode());

            fragments.add(employeeFragment);
            fragments.add(departmentFragment);

            viewpager.setAdapter(new TabFragmentAdapter(this, getSupportFragmentManager(), fragments, new String[]{"", ""}));

            // A limit of 1 keeps the neighbouring page alive, so both result lists survive
            // switching tabs.
            viewpager.setOffscreenPageLimit(1);
            // Attached after setAdapter. The second title view is recoloured next, which relies on
            // the indicator having one title per page here.
            indicator.setViewPager(viewpager);

            ((TextView) indicator.getTitleTextViews().get(1)).setTextColor(getResources().getColor(R.color.c006));
        }

        // Only afterTextChanged acts. Each non-empty change reloads the visible pages with the
        // full text, so typing "ab" triggers two reloads, first for "a" and then for "ab". An
        // empty box just hides the clear icon and leaves the last results in place.
        editSearchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isEmpty(s.toString())) {
                    ivCancleSearch.setVisibility(View.VISIBLE);
                    // The keyword follows the same select-type split used to build the pages, so a
                    // fragment that is not shown is never reloaded.
                    if (selectType == OrganizationActivity.SelectType.DEPARTMENT) {
                        departmentFragment.setKeyword(s.toString());
                        departmentFragment.reload();

                    } else if (selectType == OrganizationActivity.SelectType.STAFF || selectType == OrganizationActivity.SelectType.TRAVEL_ON_BUSINESS) {
                        employeeFragment.setKeyword(s.toString());
                        employeeFragment.reload();
                    } else {
                        employeeFragment.setKeyword(s.toString());
                        employeeFragment.reload();
                        departmentFragment.setKeyword(s.toString());
                        departmentFragment.reload();
                    }

                } else {
                    ivCancleSearch.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({com.talnelia.fenbeitong.R.id.iv_cancle_search, com.talnelia.fenbeitong.R.id.text_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Null text empties the box, which runs afterTextChanged and hides this icon again.
            case com.talnelia.fenbeitong.R.id.iv_cancle_search:
                editSearchName.setText(null);
                break;
            case com.talnelia.fenbeitong.R.id.text_search_cancel:
                // No result is set here, so the caller gets RESULT_CANCELED unless
                // finishWithSelection set one earlier.
                finish();
                break;
        }
    }

    /**
     * Opens the travel-info step for the picked item's id with the current companion selection,
     * counts and frequentType. Request code 32 is the one onActivityResult matches.
     */
    private void startTravelBusinessSelect(OrgItem item) {
        startActivityForResult(SelectTravelBusinessInfoActivity.createIntentWithFrequentType(this, item.getId(), selectedCompanions,
                companionsType, isEditInsurant,
                single, selectCount, limitCount, frequentType), 32);
    }

    /**
     * POSTING delivers on the posting thread. Only TRAVEL_ON_BUSINESS selections are acted on; any
     * other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(OrganizationSelectEvent event) {
        if (event.getType() == OrganizationActivity.SelectType.TRAVEL_ON_BUSINESS) {
            startTravelBusinessSelect(event.getItem());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Guarded so unregister runs only if registration happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 32:
                if (resultCode == RESULT_OK) {
                    // A missing flag counts as confirmed.
                    boolean isSureChosen = data.getBooleanExtra("extra_key_is_sure_pressed", true);
                    if (isSureChosen) {// 用户点击确定，直接跳过该页面
                        selectedCompanions = data.getParcelableArrayListExtra("extra_key_selected_companions");
                        // finishWithSelection only records the result, so finish must follow for
                        // the companions to reach the caller.
                        finishWithSelection(selectedCompanions, isSureChosen);
                        finish();
                    } else if (selectType == OrganizationActivity.SelectType.TRAVEL_ON_BUSINESS && !single) {// 用户没有点击确定（多选情况下）
                        // Without confirmation in multi-select travel mode, the bar takes the
                        // cache's new passengers and this screen stays open. In every other case
                        // nothing happens.
                        applyFrequentCompanions(companionPresenter.getNewPassengers());
                    }
                }
                break;
        }
    }

    /**
     * No-op while searchPresenter is null, which holds whenever usesCompanionPresenter returns
     * false.
     */
    protected void updatePresenterSelection(ArrayList<PassengerResponse> frequentCompanions) {
        if (searchPresenter != null) {
            searchPresenter.setSelectedPersons(frequentCompanions);
        }
    }

    /**
     * Called from onCreate only when usesCompanionPresenter is true, before the intent extras are
     * read.
     */
    protected void initSearchPresenter() {
        searchPresenter = new SelectedPersonAttacher(this);
        searchPresenter.attachToActivity();

        // 无需处理回调
        searchPresenter.setCompleteListener(() -> {
        });
    }

    /**
     * A null list is dropped here, so the bar keeps its current selection.
     */
    private void applyFrequentCompanions(ArrayList<PassengerResponse> selectedCompanions) {
        if (selectedCompanions != null) {
            updatePresenterSelection(selectedCompanions);
        }
    }

    /**
     * Hook for subclasses; returning true makes onCreate create searchPresenter.
     */
    protected boolean usesCompanionPresenter() {
        return false;
    }

    /**
     * Stores the selection and the confirm flag as this activity's result and mirrors the
     * selection in the bar, but leaves finishing to the caller. selection must be an ArrayList at
     * runtime because of the casts.
     */
    private void finishWithSelection(List<PassengerResponse> selection, boolean isSureChosen) {
        updatePresenterSelection((ArrayList<PassengerResponse>) selection);

        Intent data = new Intent();
        data.putParcelableArrayListExtra("extra_key_selected_companions",
                (ArrayList<PassengerResponse>) selection);
        data.putExtra("extra_key_is_sure_pressed", isSureChosen);
        setResult(RESULT_OK, data);
    }
}
