/*
 * Shows one level of an organization tree as a tappable list and forwards taps to an
 * `OrgSelectListener`. `setup` supplies the select mode, the current org, the parent id and the
 * flat list of every org item. `onViewCreated` builds the adapter over `orgItems` and wires tap
 * handlers by mode, then calls `refreshList`. `refreshList` keeps only items whose father id
 * matches, orders them departments, then managers, then staff, and puts the current org first.
 * `setup` must run before the view is created, because `onViewCreated` and `refreshList` read what
 * it stores.
 */
package com.talnelia.fenbeitong.ui.organization.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseFragment;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.select.OrgSelectListener;
import com.talnelia.fenbeitong.ui.organization.adapter.OrgListAdapter;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class OrganizationListFragment extends BaseFragment {

    private OrganizationActivity.SelectType selectType;
    private View rootView;
    private OrgListAdapter adapter;
    private boolean multiSelect;
    private OrgItem currentOrg;
    private OrgSelectListener listener;
    private List<OrgItem> orgItems;
    private String fatherId;
    /**
     * Starts empty so `refreshList` finds nothing rather than failing if `setup` was never called;
     * `setup` replaces it with the caller's list.
     */
    private List<OrgItem> allOrgItems = new ArrayList<OrgItem>();

    @Bind(R.id.recycler)
    RecyclerView recycler;

    /**
     * Android needs a public no-argument constructor to recreate a fragment; the state comes only
     * from `setup`.
     */
    public OrganizationListFragment() {
    }

    /** What the list shows and who hears its taps; set before the fragment is shown. */
    public void setup(OrganizationActivity.SelectType selectType, boolean multiSelect, OrgItem currentOrg,
                      String fatherId, List<OrgItem> allOrgItems, OrgSelectListener listener) {
        this.selectType = selectType;
        this.multiSelect = multiSelect;
        this.currentOrg = currentOrg;
        this.fatherId = fatherId;
        this.allOrgItems = allOrgItems;
        this.listener = listener;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_organization_list, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycler.setNestedScrollingEnabled(false);
        // The adapter keeps this exact list, and `refreshList` only clears and refills it.
        // Assigning a new list here later would leave the adapter showing the old one.
        orgItems = new ArrayList<>();
        adapter = new OrgListAdapter(R.layout.item_organization_list, orgItems, multiSelect, selectType,false,false);

        // In the `DEPARTMENT` and `NOSELECT` modes, the adapter gets the current org's name and
        // id, but only when a current org was given.
        if ((selectType == OrganizationActivity.SelectType.DEPARTMENT || selectType == OrganizationActivity.SelectType.NOSELECT) && currentOrg != null) {
            adapter.setSelectedName(currentOrg.getName());
            adapter.setCurrentId(currentOrg.getId());
        }
        adapter.openLoadAnimation();
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
        // `NOSELECT` and `TRAVEL_ON_BUSINESS` handle both row taps and child-view taps. Every
        // other mode handles child taps, and handles row taps only in multi-select.
        if (selectType == OrganizationActivity.SelectType.NOSELECT || selectType == OrganizationActivity.SelectType.TRAVEL_ON_BUSINESS) {
            setupItemClickListener();
            setupChildClickListener();
        } else {
            setupChildClickListener();
            // 多选
            if (multiSelect) {
                setupItemClickListener();
            }

        }
        // Runs after the adapter exists, so the refill is followed by `notifyDataSetChanged`.
        refreshList();
    }

    private void setupChildClickListener() {
        recycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_setting:
                        // `position` indexes `orgItems`, whose entry 0 is the current org when one
                        // was set. `tv_setting` goes to `onItemClicked` and `linear_next_page` to
                        // `onItemDeselected`.
                        listener.onItemClicked(orgItems.get(position));
                        break;
                    case R.id.linear_next_page:
                        // 切换页
                        listener.onItemDeselected(orgItems.get(position));
                        break;
                }
            }
        });
    }

    private void setupItemClickListener() {
        recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 选中
                if (currentOrg.getName().equals(orgItems.get(position).getName()) ) {
                    return;
                }
                listener.onItemSelected(orgItems.get(position));

            }
        });
    }

    /**
     * Must run after `onViewCreated`, since it clears `orgItems`, which is null before then. For
     * example, with `fatherId` "5" and items dept A(5), manager B(5), staff C(5) and dept D(7),
     * the list becomes [current, A, B, C]. In `DEPARTMENT` mode it becomes [current, A].
     */
    public void refreshList() {
        List<OrgItem> departments = new ArrayList<>();
        List<OrgItem> staff = new ArrayList<>();
        List<OrgItem> manager = new ArrayList<>();

        for (OrgItem item : allOrgItems) {
            if (item.isStaff()) {
                // Calls `equals` on each item's father id, so that id must be non-null. A null
                // `fatherId` matches no item.
                if (item.getFatherId().equals(fatherId)) {
                    if(item.is_manager()){
                        manager.add(item);
                    } else {
                        staff.add(item);
                    }
                }
            } else {
                if (item.getFatherId().equals(fatherId)) {
                    departments.add(item);
                }
            }
        }
        orgItems.clear();
        // Only `DEPARTMENT` mode drops managers and staff; every other mode lists them after the
        // departments.
        if (selectType != OrganizationActivity.SelectType.DEPARTMENT) {
            orgItems.addAll(departments);
            orgItems.addAll(manager);
            orgItems.addAll(staff);
        } else {
            orgItems.addAll(departments);
        }
        Log.d("xyz", departments.size() + "departments");
        Log.d("xyz", orgItems.size() + "allData");

        if (currentOrg != null) {
            // Inserted after filtering, so the current org is always row 0, even in `DEPARTMENT`
            // mode and even if its father id differs.
            orgItems.add(0, currentOrg);
        }


        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls `recycler`; the tap listeners above must not run after this point.
        ButterKnife.unbind(this);
    }
}
