/*
 * Serves two modes chosen by the integer extra "from". Mode 1 lists a department's employees so
 * managers can be marked; mode 2 shows an already selected list whose items can be toggled.
 * onCreate reads the extras and sets the title first, then builds the adapter over the list its
 * mode uses; only mode 1 fetches employees from the server. The right action-bar button returns
 * the marked managers or the still-selected items with RESULT_OK and closes the screen.
 */
package com.talnelia.fenbeitong.ui.organization;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.api.BusinessApi;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.organization.adapter.SelectedOrgAdapter;
import com.talnelia.fenbeitong.ui.organization.model.OrgAllNewDataResult;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择主管和选择了的部门
 *
 */
public class SelectedChargeActivity extends BaseRefreshActivity {
    @Bind(R.id.recycler_selected_list)
    RecyclerView recyclerSelectedList;
    @Bind(R.id.empty_view)
    View empty_view;
    @Bind(R.id.tv_bottom)
    TextView tv_bottom;
    /**
     * Server results for mode 1; the mode 1 adapter is built on this list.
     */
    List<OrgItem> searchResults;
    List<OrgItem> selectedItems; //已经选择的列表（主管或已选择）
    OrganizationActivity.SelectType selectType;
    SelectedOrgAdapter orgAdapter;

    private String orgId; //部门id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_list);
        ButterKnife.bind(this);

        // Must run before initRecyclerView, because it fills selectedItems and selectType, which
        // both adapter constructors use.
        initToolbarAndRefresh();

        initRecyclerView();

        int from = getIntent().getIntExtra("from", 0);

        switch (from) {
            case 1:
                loadSelectedOrgData();
                break;
            default:
                break;
        }
    }

    /**
     * Mode 2 titles the bar with the incoming list's size, so the list extra is required there.
     * Pull-to-refresh is switched off, since refresh is empty.
     */
    protected void initToolbarAndRefresh() {
        selectedItems = getIntent().getParcelableArrayListExtra("select_companion_title");
        selectType = (OrganizationActivity.SelectType) getIntent().getSerializableExtra("org_select_type");

        int from = getIntent().getIntExtra("from", 0);

        switch (from) {
            case 1: //部门主管
                orgId = getIntent().getStringExtra("org_id");
                initActionBar("选择部门主管", "");
                break;
            case 2: //已经选择列表
                if (selectType == OrganizationActivity.SelectType.DEPARTMENT) {
                    initActionBar(selectedItems.size() + "", "");
                } else {
                    initActionBar(selectedItems.size() + "", "");
                }
                break;
            default:
                break;
        }

        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setEnabled(false);

        swipeRefreshLayout.setNestedScrollingEnabled(true);
    }

    private void initRecyclerView() {
        searchResults = new ArrayList<>();

        int from = getIntent().getIntExtra("from", 0);

        // For any other mode no adapter is created, and the list is given a null adapter.
        switch (from) {
            case 1:
                orgAdapter = new SelectedOrgAdapter(R.layout.item_search_org_result, searchResults, from, selectType, this);
                break;
            case 2:
                orgAdapter = new SelectedOrgAdapter(R.layout.item_search_org_result, selectedItems, from, selectType, this);
                break;
            default:
                break;
        }

        recyclerSelectedList.setLayoutManager(new LinearLayoutManager(this));
        recyclerSelectedList.setHasFixedSize(true);
        recyclerSelectedList.setAdapter(orgAdapter);

        tv_bottom.setText("");
    }

    /**
     * Mode 2 only: retitles the bar with the number of items whose select flag is set; four items
     * with two selected give "2". Other modes leave the title alone.
     */
    public void updateTitleCount() {
        int selctedCount = 0;

        int from = getIntent().getIntExtra("from", 0);

        if (from == 2) {
            for (OrgItem item : selectedItems) {
                if (item.isSelect()) {
                    selctedCount++;
                }
            }

            if (selectType == OrganizationActivity.SelectType.DEPARTMENT) {
                setCenterTitle(selctedCount + "");
            } else {
                setCenterTitle(selctedCount + "");
            }
        }
    }

    /**
     * Fetches the employees of orgId. The subscription is bound to the activity lifecycle, and the
     * refresh state starts on subscribe and stops when the request completes or fails.
     */
    private void loadSelectedOrgData() {
        BusinessApi.getOrgEmployees(this, orgId, "", 0)
                .doOnSubscribe(disposable -> startRefresh())
                .doFinally(this::stopRefresh)
                .compose(bindToLifecycle())
                .subscribe(this::onEmployeesLoaded, this::handleLoadError);
    }

    // 标记已是主管的员工，并加入列表
    private void onEmployeesLoaded(OrgAllNewDataResult result) {
        // The empty placeholder appears only for a non-null, empty list.
        if (result.getChild_employee() != null && result.getChild_employee().size() == 0) {
            empty_view.setVisibility(View.VISIBLE);
        }
        List<OrgItem> childEmployee = result.getChild_employee();
        // Each employee takes its manager flag from a selected item with the same id. For selected
        // A (manager) and B (not) and employees A, B, C: A becomes true, B false, and C keeps the
        // flag it came with. With nothing selected, every employee is set false. Every employee is
        // also marked as staff.
        for (OrgItem item : childEmployee) {
            if (selectedItems.size() != 0) {
                for (OrgItem selectedItem : selectedItems) {
                    if (item.getId().equals(selectedItem.getId())) {
                        if (selectedItem.is_manager()) {
                            item.setIs_manager(true);
                            continue;
                        }
                        item.setIs_manager(false);
                    }
                }
            } else {
                item.setIs_manager(false);
            }
            item.setStaff(true);
        }
        // Results are appended to the list the mode 1 adapter shows, then the whole list is
        // redrawn.
        searchResults.addAll(childEmployee);
        orgAdapter.notifyDataSetChanged();
    }

    /**
     * An error whose message mentions NullPointerException closes the screen; any other error
     * shows its message as a toast.
     */
    final void handleLoadError(Throwable throwable) {
        if (throwable.getMessage() != null && throwable.getMessage().contains("NullPointerException")) {
            finish();
        } else {
            ToastUtil.show(this, throwable.getMessage());
        }
    }

    @Override
    public void refresh() {

    }

    /**
     * The parent's onClick runs first for every click; only the right button is handled here.
     */
    @OnClick(R.id.actionbar_right)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.actionbar_right: {
                Intent intent = new Intent();

                List<OrgItem> responses = new ArrayList<>();

                int from = getIntent().getIntExtra("from", 0);

                // Mode 1 returns the employees marked as managers under "org_select_list"; mode 2
                // returns the items still selected under "select_companion_title". Any other mode
                // still returns RESULT_OK, with no list.
                switch (from) {
                    case 1: //部门主管
                        for (OrgItem orgItem : searchResults) {
                            if (orgItem.is_manager()) {
                                responses.add(orgItem);
                            }
                        }
                        intent.putParcelableArrayListExtra("org_select_list", (ArrayList<OrgItem>) responses);
                        break;
                    case 2: //已经选择列表
                        for (OrgItem orgItem : selectedItems) {
                            if (orgItem.isSelect()) {
                                responses.add(orgItem);
                            }
                        }
                        intent.putParcelableArrayListExtra("select_companion_title", (ArrayList<OrgItem>) responses);
                        break;
                    default:
                        break;
                }

                setResult(RESULT_OK, intent);
                finish();
            }
            break;
        }
    }
}
