/*
 * Lets the user trim the selection held in OrganizationActivity's static selectedItems list.
 * onCreate copies that list into a local one and shows it in a RecyclerView; tapping an item child
 * removes it from the copy only. The finish button then deselects the dropped items, replaces the
 * shared list with the copy and returns RESULT_OK. Leaving any other way keeps the shared list and
 * every select flag unchanged.
 */
package com.talnelia.fenbeitong.ui.organization;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseActivity;
import com.talnelia.fenbeitong.ui.organization.adapter.StaffDepartmentAdapter;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;

import java.util.ArrayList;
import java.util.List;

public class SelectedListActivity extends BaseActivity {

    /**
     * Working copy; the shared list is untouched until the finish button is pressed.
     */
    List<OrgItem> selectedItems;
    StaffDepartmentAdapter adapter;
    @Bind(R.id.recycler_selected_list)
    RecyclerView recyclerSelectedList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_list);
        // Must run before setupRecycler, which uses recyclerSelectedList filled in by this
        // binding.
        ButterKnife.bind(this);
        initActionBar("已选择的员工", "完成");
        // Must come before setupRecycler, because the adapter is built on selectedItems and would
        // get null otherwise.
        loadItems();
        setupRecycler();

    }

    protected void loadItems() {
        selectedItems = new ArrayList<OrgItem>();
        selectedItems.addAll(OrganizationActivity.selectedItems);
    }

    private void setupRecycler() {
        adapter = new StaffDepartmentAdapter(R.layout.item_list_seleted_vertical, selectedItems);
        recyclerSelectedList.setLayoutManager(new LinearLayoutManager(this));
        recyclerSelectedList.setHasFixedSize(true);
        recyclerSelectedList.setAdapter(adapter);
        recyclerSelectedList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The hook runs first, so an override still sees the item at position before it is
                // removed.
                SelectedListActivity.this.onItemChildClick(position);
                SelectedListActivity.this.removeItem(position);
            }
        });
    }

    /**
     * Empty hook for subclasses.
     */
    protected void onItemChildClick(int position) {

    }

    /**
     * The shared OrgItem keeps its select flag until the finish button commits the removal.
     */
    protected void removeItem(int position) {
        selectedItems.remove(position);
        // Notifies only the removed row, so the list animates the removal instead of redrawing
        // every row.
        adapter.notifyItemRemoved(position);
    }


    @OnClick(R.id.actionbar_right)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.actionbar_right:
                // Runs over the shared list before it is cleared; reordering these steps would
                // leave nothing to deselect. Example: shared [A,B,C], local [A,C] gives
                // B.setSelect(false). contains compares with equals.
                for (OrgItem item : OrganizationActivity.selectedItems) {
                    if (!selectedItems.contains(item)) {
                        item.setSelect(false);
                    }
                }
                // Clearing and refilling keeps the same list object, so other holders of
                // OrganizationActivity.selectedItems see the new contents.
                OrganizationActivity.selectedItems.clear();
                OrganizationActivity.selectedItems.addAll(selectedItems);
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
