/*
 * Searches the organization entries already held in OrganizationActivity.allItems and acts on a
 * tapped match according to the select type and single/multi flag from the intent. Each edit of
 * the search box refilters into searchResults and shows the empty view when nothing matches. A tap
 * opens the staff detail, opens the travel companion picker, returns the item at once, or adds it
 * to addedItems. Leaving through back, the back button or a child screen's result sets a result
 * intent carrying the added items, the companion list, or the detail page's item.
 */
package com.talnelia.fenbeitong.ui.organization;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.base.BaseSelectPersonActivity;
import com.talnelia.fenbeitong.ui.companion.SelectPassengerListActivity;
import com.talnelia.fenbeitong.ui.employee.EmployeeDetailActivity;
import com.talnelia.fenbeitong.ui.organization.adapter.StaffSearchAdapter;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 组织架构 搜索界面
 */
public class OrganizationSearchActivity extends BaseSelectPersonActivity {

    @Bind(R.id.edit_search_name)
    EditText editSearchName;
    @Bind(R.id.text_search)
    TextView textSearch;
    @Bind(R.id.recycler_search_list)
    RecyclerView recyclerView;
    @Bind(R.id.ll_search_empty)
    LinearLayout llSearchEmpty;
    /**
     * Built over searchResults itself, so filterOrgs edits that list in place and notifies the
     * adapter instead of handing it a new list.
     */
    StaffSearchAdapter adapter;
    List<OrgItem> searchResults;
    /**
     * Items picked in multi-select mode during this visit; they are returned as one list when the
     * screen is left.
     */
    List<OrgItem> addedItems;
    boolean singleSelect;
    OrganizationActivity.SelectType selectType;
    private ArrayList<PassengerResponse> selectedCompanions;
    private boolean editInsurant;
    private Constants.TravelerRole companionType;
    /**
     * selectCount and limitCount default to 0 and are only handed on to the companion pickers.
     */
    private int selectCount;
    private int limitCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar("组织架构-搜索", "");
        // Extras must be read before initViews, which branches on selectType and singleSelect.
        loadIntentExtras();
        initViews();
    }

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_organization_search;
    }

    @Override
    protected void refresh() {

    }

    @Override
    protected void onCompleteClick() {
        // The result is set before finish so it reaches the caller; the list is the one from the
        // intent or from the last confirmed travel-info result.
        finishWithSelection(selectedCompanions, true);
        finish();
    }

    @Override
    protected void onSelectClick() {
        Intent intent = SelectPassengerListActivity.createIntent(this, companionType, limitCount
                , mSelectCompanionManager.getAllPassengers(), editInsurant,singleSelect, 1);
        // The passenger picker's answer is handled in onActivityResult, where 104 is matched
        // against the result code.
        startActivityForResult(intent, 104);
    }

    @Override
    protected boolean isAddSelectPersonView() {
        return false;
    }

    private void loadIntentExtras() {
        // Single select is the default; a missing select type leaves selectType null, so
        // filterOrgs keeps nothing and taps fall through to the single/multi branch.
        singleSelect = getIntent().getBooleanExtra("org_select_is_single", true);
        selectType = (OrganizationActivity.SelectType) getIntent().getSerializableExtra("org_select_type");
        addedItems = new ArrayList<>();

        //出差需要参数
        editInsurant = getIntent().getBooleanExtra("extra_key_companions_isEditInsurant", false);
        selectCount = getIntent().getIntExtra("extra_key_companions_select_count", 0);
        limitCount = getIntent().getIntExtra("extra_key_companions_limit_count", 0);
        companionType = (Constants.TravelerRole) getIntent().getSerializableExtra("extra_key_companions_type");
        // Stays null if the caller sent no list, and is handed on unchanged to the travel-info
        // screen and the result.
        selectedCompanions = getIntent().getParcelableArrayListExtra("extra_key_selected_companions");

    }

    private void initViews() {
        searchResults = new ArrayList<>();
        adapter = new StaffSearchAdapter(R.layout.item_organization_search_list, searchResults);
        adapter.openLoadAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        editSearchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text is trimmed, so surrounding spaces don't change matches; an empty box
                // filters with "", which every name contains.
                filterOrgs(s.toString().trim());
            }
        });

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The select type is checked first; only types other than NOSELECT and
                // TRAVEL_ON_BUSINESS reach the single/multi choice.
                if (selectType == OrganizationActivity.SelectType.NOSELECT) {
                    startActivityForResult(EmployeeDetailActivity.newIntent(getBaseContext(), searchResults.get(position).getId(), true), 101);
                }else if(selectType == OrganizationActivity.SelectType.TRAVEL_ON_BUSINESS){
                    openTravelBusinessInfo((OrgItem) adapter.getItem(position));
                }else if (singleSelect) {
                    Intent intent = new Intent();
                    // Single select returns the tapped item under "nationality_item" and closes
                    // the screen at once.
                    intent.putExtra("nationality_item", searchResults.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    addToSelected(searchResults.get(position));
                }
            }
        });

        // The selected-person strip is set up only for multi-select business travel, seeded with
        // the manager's new passengers.
        if (selectType == OrganizationActivity.SelectType.TRAVEL_ON_BUSINESS && !singleSelect) {
            initSelectPersonView();
            setDataSource(mSelectCompanionManager.getNewPassengers());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked on the result code, ahead of the RESULT_OK switch: when a child returns 104, the
        // strip reloads from the manager's new passengers.
        if(resultCode == 104){
            setDataSource(mSelectCompanionManager.getNewPassengers());
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // 刚从个人详情页面回来
                    OrgItem item = data.getParcelableExtra("staff_item");
                    boolean deleted = data.getBooleanExtra("staff_detail_deleted", false);
                    if (item != null) {
                        Intent intent = new Intent();
                        intent.putExtra("staff_item", item);
                        intent.putExtra("staff_detail_deleted", deleted);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
                case 32:
                    // SelectTravelBusinessInfoActivity
                    boolean isSure = data.getBooleanExtra("extra_key_is_sure_pressed", true);
                    if (isSure) {
                        selectedCompanions = data.getParcelableArrayListExtra("extra_key_selected_companions");
                        finishWithSelection(selectedCompanions, isSure);
                        finish();
                    } else {
                        if (selectType == OrganizationActivity.SelectType.TRAVEL_ON_BUSINESS && !singleSelect) {
                            applySelectedCompanions(mSelectCompanionManager.getNewPassengers());
                        }
                    }
                    break;

            }
        }
    }

    private void applySelectedCompanions(ArrayList<PassengerResponse> olderList) {
        // A null list leaves the strip as it is.
        if (olderList != null) {
            setDataSource(olderList);
        }
    }

    private void addToSelected(OrgItem item) {
        boolean exists = false;
        if (!ListUtil.isEmpty(addedItems)) {
            for (OrgItem item2 : addedItems) {
                if (addedItems.contains(item) && item2.getId().equals(item.getId())) {
                    exists = true;
                    break;
                }
            }
        }
        // Items chosen before this screen opened are checked as well, so a search can't add a
        // second copy of them by id.
        for (OrgItem item2 : OrganizationActivity.selectedItems) {
            if (item2.getId().equals(item.getId())) {
                exists = true;
                break;
            }
        }
        if (exists) {
            ToastUtil.show(this, "已经添加过");
        } else {
            addedItems.add(item);
            ToastUtil.show(this, "添加成功");
        }
    }

    private void openTravelBusinessInfo(OrgItem item) {
        // Uses request code 32, which the matching branch in onActivityResult handles.
        Intent intent = SelectTravelBusinessInfoActivity.createIntent(this,
                item.getId(),  selectedCompanions, companionType, editInsurant,singleSelect,selectCount, limitCount);
        startActivityForResult(intent, 32);
    }

    private void filterOrgs(String name) {
        // Clearing and notifying first keeps stale rows off screen while the new matches are
        // inserted.
        searchResults.clear();
        adapter.notifyDataSetChanged();
        for (OrgItem item : OrganizationActivity.allItems) {
            // Matching is a case-sensitive substring test both ways on name and unit name. Typing
            // "张" matches a staff member named "张三". Typing "张三丰" matches him as well, because the
            // typed text contains "张三".
            if (item.getName().contains(name) || name.contains(item.getName()) || name.contains(item.getUnit_name()) || item.getUnit_name().contains(name)) {
                if (selectType == OrganizationActivity.SelectType.NOSELECT) {
                    if (item.isStaff()) {
                        // Each match is inserted at index 0, so results appear in reverse order of
                        // allItems: matches A, B, C are shown as C, B, A.
                        searchResults.add(0, item);
                        adapter.notifyItemInserted(0);
                    }
                }else if (selectType == OrganizationActivity.SelectType.STAFF) {
                    if (item.isStaff()) {
                        searchResults.add(0, item);
                        adapter.notifyItemInserted(0);
                    }
                } else if (selectType == OrganizationActivity.SelectType.DEPARTMENT) {
                    // DEPARTMENT keeps only non-staff entries; the other three types keep only
                    // staff, and any other type keeps nothing.
                    if (!item.isStaff()) {
                        searchResults.add(0, item);
                        adapter.notifyItemInserted(0);
                    }
                } else if(selectType == OrganizationActivity.SelectType.TRAVEL_ON_BUSINESS){
                    if (item.isStaff()) {
                        searchResults.add(0, item);
                        adapter.notifyItemInserted(0);
                    }
                }
            }
        }
        // Checked after the loop so the empty view reflects the final count.
        if (adapter.getItemCount() == 0) {
            llSearchEmpty.setVisibility(View.VISIBLE);
        } else {
            llSearchEmpty.setVisibility(View.GONE);
        }
    }

    private void returnAddedItems() {
        // With nothing added no result is set here, so the caller gets whatever result was already
        // in place.
        if (addedItems.size() != 0) {
            Intent intent = new Intent();
            // Copied into an ArrayList because putParcelableArrayListExtra takes that type.
            ArrayList<OrgItem> list = new ArrayList<>();
            list.addAll(addedItems);
            intent.putParcelableArrayListExtra("org_search_add_selected_list", list);
            setResult(RESULT_OK, intent);
        }
    }

    @OnClick({R.id.actionbar_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                // Business travel returns the current companion list marked as not confirmed;
                // other types return the added items. Either way the result is set before finish
                // so it reaches the caller.
                if(selectType == OrganizationActivity.SelectType.TRAVEL_ON_BUSINESS){
                    finishWithSelection(selectedCompanions, false);
                }else{
                    returnAddedItems();
                }
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Sets the same result as the back button before super.onBackPressed closes the activity.
        if(selectType == OrganizationActivity.SelectType.TRAVEL_ON_BUSINESS){
            finishWithSelection(selectedCompanions, false);
        }else{
            returnAddedItems();
        }
        super.onBackPressed();
    }

    private void finishWithSelection(List<PassengerResponse> selectedCompanions, boolean isSure) {
        // Refreshes the strip with the list, then sets RESULT_OK carrying the list and the confirm
        // flag. It does not finish the activity; callers do that. The casts need the list to be an
        // ArrayList or null.
        setDataSource((ArrayList<PassengerResponse>) selectedCompanions);
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("extra_key_selected_companions", (ArrayList<PassengerResponse>) selectedCompanions);
        intent.putExtra("extra_key_is_sure_pressed", isSure);
        setResult(RESULT_OK, intent);
    }
}
