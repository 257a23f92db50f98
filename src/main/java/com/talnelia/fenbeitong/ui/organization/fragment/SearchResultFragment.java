/*
 * Runs a paged keyword search for employees or departments under a parent org, and lists the
 * results through an adapter chosen by search type. The setters must be called before the views
 * and adapter are created, because `onCreateView`, `newAdapter` and `sendRequest` read what they
 * store. `selectedItems` is shared by reference with the adapter and passed in intents. A bar
 * shows its count, which is refreshed by EventBus selection events and by the result of the
 * selection editor. The bar can open `SelectedChargeActivity` to edit the selection, or return the
 * selection to the host activity and finish it.
 */
package com.talnelia.fenbeitong.ui.organization.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.base.BaseListFragment;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.SelectedChargeActivity;
import com.talnelia.fenbeitong.ui.organization.adapter.SearchOrgDepartmentListAdapter;
import com.talnelia.fenbeitong.ui.organization.adapter.SearchOrgEmplayeeListAdapter;
import com.talnelia.fenbeitong.ui.organization.adapter.BaseOrgListAdapter;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.organization.model.SearchOrgResult;
import com.talnelia.fenbeitong.ui.organization.select.OrganizationSelectEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultFragment extends BaseListFragment {

    /**
     * While true, `sendRequest` only shows the blank placeholder and sends no request; `reload`
     * clears it.
     */
    private boolean showFirstBlank;
    @Bind(R.id.first_blank)
    LinearLayout firstBlank;
    private String keyword;
    private int searchType;
    OrganizationActivity.SelectType selectType;
    int parentOrgId;
    /**
     * Hides the selected-items bar when true, and is also passed to the adapter as its
     * select-enabled flag.
     */
    boolean hideSelectedList;
    /**
     * Must be an `ArrayList` or null, because `onClick` casts it to `ArrayList` to put it in an
     * intent.
     */
    List<OrgItem> selectedItems;
    @Bind(R.id.linear_selected_list)
    LinearLayout linear_selected_list;
    @Bind(R.id.text_count_selected)
    TextView text_count_selected;

    /**
     * Sent to the department search as "2" when true and "1" when false.
     */
    private boolean includeSubOrg = false;

    /*人员选择的最大选择人数限制*/
    private int selectLimit = 0;

    /**
     * Set only in `newAdapter`, so `reload` and `onActivityResult` need the adapter to have been
     * created.
     */
    private BaseOrgListAdapter searchAdapter;


    @Override
    protected void processResponse(Object response, boolean refresh) {
        handleResult((SearchOrgResult) response, refresh);
    }

    public void setParentOrgId(int parentOrgId) {
        this.parentOrgId = parentOrgId;
    }

    public void setIncludeSubOrg(boolean includeSubOrg) {
        this.includeSubOrg = includeSubOrg;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public void setSelectedItems(List<OrgItem> list) {
        this.selectedItems = list;
    }

    public void setHideSelectedList(boolean hideSelectedList) {
        this.hideSelectedList = hideSelectedList;
    }

    public void setShowFirstBlank(boolean showFirstBlank) {
        this.showFirstBlank = showFirstBlank;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    /** Kept for the search screen: whether the root department may be chosen in edit mode. */
    private boolean rootEdit;
    /** Kept for the search screen: the module the selection is for (9 = spend analysis). */
    private int moduleType;

    public void setRootEdit(boolean rootEdit) {
        this.rootEdit = rootEdit;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_search_reasult;
    }

    @Override
    protected void initContentView(View contentView) {
        setResumeGetData(true);
        // Shown when a search returns nothing; the text reads "no matching results".
        setEmptyView(R.drawable.pic_search_empty, "无匹配结果");
    }

    @Override
    protected View getHeaderView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected BaseAdapter newAdapter() {

        // Any search type other than the employee code gets the department adapter.
        if (searchType == Constants.SearchType.SEARCH_EMPLOYEE.getCode()) {
            searchAdapter = new SearchOrgEmplayeeListAdapter(getActivity(), searchType);
        } else {
            searchAdapter = new SearchOrgDepartmentListAdapter(getActivity(), searchType);
        }
        searchAdapter.setSelectType(selectType);
        searchAdapter.setSelectEnabled(hideSelectedList);
        searchAdapter.setMaxSelect(selectLimit);
        // The adapter receives the same list object, not a copy, so both sides see one selection.
        if (selectedItems != null) {
            searchAdapter.setSelectedItems(selectedItems);
        }
        return searchAdapter;
    }

    @Override
    protected void sendRequest(String nextStart) {
        if (showFirstBlank) {
            firstBlank.setVisibility(View.VISIBLE);
        } else {
            firstBlank.setVisibility(View.GONE);
            if (searchType == Constants.SearchType.SEARCH_EMPLOYEE.getCode()) {
                ApiRequestFactory.getSearchEmployeeList(this, keyword, Integer.parseInt(nextStart), parentOrgId, mListener);
            } else {
                String includeSubOrgStr = "1";
                if (includeSubOrg) {
                    includeSubOrgStr = "2";
                }
                ApiRequestFactory.getSearchDepartmentList(this, keyword, includeSubOrgStr, Integer.parseInt(nextStart), parentOrgId, mListener);
            }
        }

    }

    /**
     * Call it after `setKeyword`. It clears the blank state, hands the keyword to the adapter and
     * loads the first page.
     */
    public void reload() {
        showFirstBlank = false;
        searchAdapter.setKeyword(keyword);
        loadFirstPage();
    }


    // 处理response逻辑
    protected void handleResult(SearchOrgResult response, boolean refresh) {

        List<SearchOrgResult.ChildOrgUnitBean> newItems = null;
        List<SearchOrgResult.ChildOrgUnitBean> childs;
        // The employee search reads `child_employee`, and every other type reads `child_org_unit`.
        // Both lists use the same bean type.
        if (searchType == Constants.SearchType.SEARCH_EMPLOYEE.getCode()) {
            childs = response.getChild_employee();
        } else {
            childs = response.getChild_org_unit();
        }

        // A null list is treated as an empty page, and either case ends paging.
        if (childs == null) {
            hasMore = false;
            newItems = new ArrayList<>();
        } else if (childs.size() == 0) {
            hasMore = false;
            newItems = childs;
        } else {
            hasMore = true;
            newItems = childs;
        }

        // `start` counts pages, not items, so "0" becomes "1". It must already hold an integer
        // string.
        start = (Integer.valueOf(start) + 1) + "";
        // A page of fewer than 10 items is taken as the last. For example, 10 items keep `hasMore`
        // true and 7 end it.
        if (newItems.size() < 10) {
            hasMore = false;
        }
        final List<SearchOrgResult.ChildOrgUnitBean> finalNewItems = newItems;
        // The clear and the append run together in one task posted to the `DeviceInfo` handler,
        // not in the response callback.
        DeviceInfo.getHandler().post(new Runnable() {
            @Override
            public void run() {
                BaseListAdapter adapter = (BaseListAdapter) getAdapter();
                // A refresh replaces the list, while a next page is appended to it.
                if (refresh) {
                    adapter.clear();
                }
                adapter.loadMore(finalNewItems);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, root);
        // Registered here and unregistered in `onDestroyView`, where the `isRegistered` check
        // keeps a second unregister from failing.
        EventBus.getDefault().register(this);
        // When the bar is allowed, `updateSelectedVisibility` can still hide it if nothing is
        // selected yet.
        if (!hideSelectedList) {
            linear_selected_list.setVisibility(View.VISIBLE);
            updateSelectedVisibility();
            updateSelectedCount();
        } else {
            linear_selected_list.setVisibility(View.GONE);
        }

        return root;
    }


    /**
     * `POSTING` mode runs this on the poster's thread, so events must be posted from the UI thread
     * for these view updates to be valid. Only `STAFF` and `DEPARTMENT` events refresh the bar.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(OrganizationSelectEvent message) {
        if (message.getType() == OrganizationActivity.SelectType.STAFF || message.getType() == OrganizationActivity.SelectType.DEPARTMENT) {
            updateSelectedVisibility();
            updateSelectedCount();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.tv_move_staff, R.id.linear_count_selected})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_count_selected:
                // Request code 105 matches the case handled in `onActivityResult`. The editor gets
                // the select type and the current selection under `select_companion_title`.
                Intent intent = new Intent(getContext(), SelectedChargeActivity.class);
                intent.putExtra("from", 2);
                intent.putExtra("org_select_type", selectType);
                intent.putParcelableArrayListExtra("select_companion_title", (ArrayList) selectedItems);
                startActivityForResult(intent, 105);
                break;
            case R.id.tv_move_staff:
                // Hands the selection back to the host activity as `RESULT_OK` and closes it.
                Intent i = new Intent();
                i.putParcelableArrayListExtra("org_search_add_selected_list", (ArrayList) selectedItems);
                getActivity().setResult(Activity.RESULT_OK, i);
                getActivity().finish();
                break;
        }
    }

    public void setSelectType(OrganizationActivity.SelectType selectType) {
        this.selectType = selectType;
    }

    /**
     * The bar is hidden for a null or empty selection.
     */
    private void updateSelectedVisibility() {
        if (selectedItems == null) {
            linear_selected_list.setVisibility(View.GONE);
        } else if (selectedItems.size() == 0) {
            linear_selected_list.setVisibility(View.GONE);
        } else {
            linear_selected_list.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The label reads "selected (N departments)" in `DEPARTMENT` mode and "selected (N people)"
     * otherwise; 3 staff gives "已选择 (3人)". A null selection leaves the old text.
     */
    private void updateSelectedCount() {
        if (selectedItems != null) {
            if (selectType == OrganizationActivity.SelectType.DEPARTMENT) {
                text_count_selected.setText("已选择 (" + selectedItems.size() + "部门)");
            } else {
                text_count_selected.setText("已选择 (" + selectedItems.size() + "人)");
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor leaves the selection as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 105:
                // The returned list replaces the shared one. It reaches the adapter only when it
                // is non-null, but a null result still hides the bar.
                selectedItems = data.getParcelableArrayListExtra("select_companion_title");
                if (selectedItems != null) {
                    searchAdapter.setSelectedItems(selectedItems);
                }
                updateSelectedVisibility();
                updateSelectedCount();
                break;
        }
    }
}
