/*
 * Shows a company's organization tree one department at a time for browsing and managing it, or
 * for picking departments, employees or travellers from it, depending on the SelectType in the
 * launch Intent. The static builders pack the mode and a preselected list into extras;
 * loadIntentData reads them, loadData fetches the root, and each later move (row tap, breadcrumb
 * tap, back) goes through loadChildren, which refills allItems and hands off to enterLevel and
 * refreshItems to rebuild displayItems. levelStack holds the breadcrumb path, and level is the
 * index of the shown department. The static selectedItems and allItems are shared by every
 * instance, so onResume restores allItems. Child screens are opened with request codes that
 * onActivityResult matches to reload, select or finish.
 */
package com.talnelia.fenbeitong.ui.organization;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.api.BusinessApi;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.base.BaseSelectPersonActivity;
import com.talnelia.fenbeitong.ui.companion.SelectPassengerListActivity;
import com.talnelia.fenbeitong.ui.costcenter.CostCenterActivity;
import com.talnelia.fenbeitong.ui.employee.AddEmployeeActivity;
import com.talnelia.fenbeitong.ui.employee.EditEmployeeInformationActivity;
import com.talnelia.fenbeitong.ui.employee.EmployeeDetailActivity;
import com.talnelia.fenbeitong.ui.employee.model.EmployeeInformation;
import com.talnelia.fenbeitong.ui.organization.adapter.BreadcrumbAdapter;
import com.talnelia.fenbeitong.ui.organization.adapter.OrgListAdapter;
import com.talnelia.fenbeitong.ui.organization.model.DepartmentPrivilegeResult;
import com.talnelia.fenbeitong.ui.organization.model.OrgAllNewDataResult;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.organization.model.StaffBatchRequest;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import javax.annotation.Nullable;

/**
 * 选择部门人员Actitivity
 */
public class OrganizationActivity extends BaseSelectPersonActivity {
    /**
     * Decides how rows respond. NOSELECT browses and opens details. DEPARTMENT and STAFF pick org
     * items, either returned under "organization_item" or collected in selectedItems.
     * TRAVEL_ON_BUSINESS picks passengers through the base class's companion manager.
     */
    public enum SelectType {
        NOSELECT,//不可选择
        DEPARTMENT,//可选择部门
        STAFF,//可选择人员
        TRAVEL_ON_BUSINESS ; //选择乘机人和出差人
    }

    /**
     * Read from the "is_address_book" extra. When true it keeps the bottom bar hidden in browse
     * mode, and it is passed to the list adapter.
     */
    boolean isAddressBook = false;
    /**
     * Passed to every org query. A value of 9 makes a department pick wait for the server's
     * privilege check before it returns.
     */
    int moduleType=0;

    /**
     * limitCount caps the size of selectedItems in the checkbox handlers, and 0 means no cap.
     * selectCount is only forwarded to the passenger picker and search screens.
     */
    private int selectCount;
    private int limitCount;

    /**
     * Builds a passenger-picking launch. The chosen passengers, traveller role, insurant flag and
     * both counts go into extras that loadIntentData reads back. org_select_list is not set, so no
     * org items are preselected.
     */
    public static Intent createIntent(Context context,
                                      OrganizationActivity.SelectType selectType,
                                      boolean singleSelect,
                                      ArrayList<PassengerResponse> selectedCompanions,
                                      Constants.TravelerRole companionType,
                                      String title,
                                      boolean isEditInsurant,
                                      int selectCount,
                                      int limitCount) {
        Intent intent = new Intent(context, OrganizationActivity.class);
        intent.putExtra("org_select_type", selectType);
        intent.putExtra("org_select_is_single", singleSelect);
        intent.putExtra("org_activity_title", title);
        intent.putParcelableArrayListExtra("extra_key_selected_companions", selectedCompanions);
        intent.putExtra("extra_key_companions_type", companionType);
        intent.putExtra("extra_key_companions_isEditInsurant", isEditInsurant);
        intent.putExtra("extra_key_companions_select_count", selectCount);
        intent.putExtra("extra_key_companions_limit_count", limitCount);
        return intent;
    }
    /**
     * Same extras as the passenger builder plus the frequent type. loadIntentData defaults that
     * extra to 1 when it is missing, and openTravelBusinessInfo forwards it only for values other
     * than 1.
     */
    public static Intent createIntentWithFrequentType(Context context,
                                      OrganizationActivity.SelectType selectType,
                                      boolean singleSelect,
                                      ArrayList<PassengerResponse> selectedCompanions,
                                      Constants.TravelerRole companionType,
                                      String title,
                                      boolean isEditInsurant,
                                      int selectCount,
                                      int limitCount,
                                      int frequentType) {
        Intent intent = new Intent(context, OrganizationActivity.class);
        intent.putExtra("org_select_type", selectType);
        intent.putExtra("org_select_is_single", singleSelect);
        intent.putExtra("org_activity_title", title);
        intent.putParcelableArrayListExtra("extra_key_selected_companions", selectedCompanions);
        intent.putExtra("extra_key_companions_type", companionType);
        intent.putExtra("extra_key_companions_isEditInsurant", isEditInsurant);
        intent.putExtra("extra_key_companions_select_count", selectCount);
        intent.putExtra("extra_key_companions_limit_count", limitCount);
        intent.putExtra("entra_key_frequent_type", frequentType);
        return intent;
    }
    /**
     * Builds a department or staff picking launch from the mode, single-select flag and title.
     */
    public static Intent createIntent(Context context,
                                      OrganizationActivity.SelectType selectType,
                                      boolean singleSelect,
                                      @Nullable List<OrgItem> selectedItems,
                                      String title) {
        Intent intent = new Intent(context, OrganizationActivity.class);
        intent.putExtra("org_select_type", selectType);
        intent.putExtra("org_select_is_single", singleSelect);
        intent.putExtra("org_activity_title", title);

        // The extra is skipped when ListUtil reports the list empty, and restoreSelected then has
        // nothing to restore. The copy into an ArrayList is needed because
        // putParcelableArrayListExtra takes that type.
        if (!ListUtil.isEmpty(selectedItems)) {
            ArrayList<OrgItem> forIntent = new ArrayList<>();
            forIntent.addAll(selectedItems);
            intent.putParcelableArrayListExtra("org_select_list", forIntent);
        }
        return intent;
    }
    /**
     * Adds the module type under "extra_key_moudle"; the launched screen passes it to every org
     * query and uses 0 when the extra is missing.
     */
    public static Intent createIntentWithModule(Context context,
                                      OrganizationActivity.SelectType selectType,
                                      boolean singleSelect,
                                      @Nullable List<OrgItem> selectedItems,
                                      String title,
                                      int moduleType,String relationId) {
        Intent intent = new Intent(context, OrganizationActivity.class);
        intent.putExtra("org_select_type", selectType);
        intent.putExtra("org_select_is_single", singleSelect);
        intent.putExtra("org_activity_title", title);
        intent.putExtra("extra_key_moudle", moduleType);
        if (!ListUtil.isEmpty(selectedItems)) {
            ArrayList<OrgItem> forIntent = new ArrayList<>();
            forIntent.addAll(selectedItems);
            intent.putParcelableArrayListExtra("org_select_list", forIntent);
        }
        return intent;
    }
    /**
     * Adds the edit flag. When it is set, updateSelectedListVisibility keeps the selected-list bar
     * visible even with nothing picked.
     */
    public static Intent createIntentEditable(Context context,
                                              OrganizationActivity.SelectType selectType,
                                              boolean singleSelect,
                                              @Nullable List<OrgItem> selectedItems,
                                              String title,
                                              boolean isEdit) {
        Intent intent = new Intent(context, OrganizationActivity.class);
        intent.putExtra("org_select_type", selectType);
        intent.putExtra("org_select_is_single", singleSelect);
        intent.putExtra("org_activity_title", title);
        intent.putExtra("org_activity_edit", isEdit);
        if (!ListUtil.isEmpty(selectedItems)) {
            ArrayList<OrgItem> forIntent = new ArrayList<>();
            forIntent.addAll(selectedItems);
            intent.putParcelableArrayListExtra("org_select_list", forIntent);
        }
        return intent;
    }
    /**
     * Adds the root-edit flag, which is handed to the list adapter and to the org search screen.
     */
    public static Intent createIntentRootEdit(Context context,
                                              OrganizationActivity.SelectType selectType,
                                              boolean singleSelect,
                                              @Nullable List<OrgItem> selectedItems,
                                              String title,
                                              boolean isEdit,
                                              boolean isRootEdit) {
        Intent intent = new Intent(context, OrganizationActivity.class);
        intent.putExtra("org_select_type", selectType);
        intent.putExtra("org_select_is_single", singleSelect);
        intent.putExtra("org_activity_title", title);
        intent.putExtra("org_activity_edit", isEdit);
        intent.putExtra("org_activity_root_edit", isRootEdit);
        if (!ListUtil.isEmpty(selectedItems)) {
            ArrayList<OrgItem> forIntent = new ArrayList<>();
            forIntent.addAll(selectedItems);
            intent.putParcelableArrayListExtra("org_select_list", forIntent);
        }
        return intent;
    }

    /**
     * Puts the cap under the same key as the passenger builder, so the checkbox handlers enforce
     * it for org items too.
     */
    public static Intent createIntentWithLimit(Context context,
                                      OrganizationActivity.SelectType selectType,
                                      boolean singleSelect,
                                      @Nullable List<OrgItem> selectedItems,
                                      String title,
                                      int limitCount,
                                      boolean isEdit ) {
        Intent intent = new Intent(context, OrganizationActivity.class);
        intent.putExtra("org_select_type", selectType);
        intent.putExtra("org_select_is_single", singleSelect);
        intent.putExtra("org_activity_title", title);
        intent.putExtra("extra_key_companions_limit_count", limitCount);
        intent.putExtra("org_activity_edit", isEdit);
        if (!ListUtil.isEmpty(selectedItems)) {
            ArrayList<OrgItem> forIntent = new ArrayList<>();
            forIntent.addAll(selectedItems);
            intent.putParcelableArrayListExtra("org_select_list", forIntent);
        }
        return intent;
    }

    // The forms callers use for the builders above.
    public static Intent getIntent(Context context, SelectType selectType, boolean singleSelect, @Nullable List<OrgItem> selectedItems, String title) {
        return createIntent(context, selectType, singleSelect, selectedItems, title);
    }

    public static Intent newIntent(Context context, SelectType selectType, boolean singleSelect, @Nullable List<OrgItem> selectedItems, String title) {
        return createIntent(context, selectType, singleSelect, selectedItems, title);
    }

    /**
     * A trailing int and String reach the module builder.
     */
    public static Intent newIntent(Context context, SelectType selectType, boolean singleSelect, @Nullable List<OrgItem> selectedItems, String title, int moduleType, String relationId) {
        return createIntentWithModule(context, selectType, singleSelect, selectedItems, title, moduleType, relationId);
    }

    public static Intent createIntent(Context context, SelectType selectType, boolean singleSelect, @Nullable List<OrgItem> selectedItems, String title, int moduleType, String relationId) {
        return createIntentWithModule(context, selectType, singleSelect, selectedItems, title, moduleType, relationId);
    }

    /**
     * One trailing boolean means edit; the next overload takes two booleans, edit and root edit.
     */
    public static Intent createIntent(Context context, SelectType selectType, boolean singleSelect, @Nullable List<OrgItem> selectedItems, String title, boolean isEdit) {
        return createIntentEditable(context, selectType, singleSelect, selectedItems, title, isEdit);
    }

    public static Intent createIntent(Context context, SelectType selectType, boolean singleSelect, @Nullable List<OrgItem> selectedItems, String title, boolean isEdit, boolean isRootEdit) {
        return createIntentRootEdit(context, selectType, singleSelect, selectedItems, title, isEdit, isRootEdit);
    }

    /**
     * Differs from the module overload only in its last parameter type: an int then a boolean
     * reaches the limit builder, while an int then a String reaches the module builder.
     */
    public static Intent createIntent(Context context, SelectType selectType, boolean singleSelect, @Nullable List<OrgItem> selectedItems, String title, int limitCount, boolean isEdit) {
        return createIntentWithLimit(context, selectType, singleSelect, selectedItems, title, limitCount, isEdit);
    }

    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.recycler_title)
    RecyclerView recyclerTitle;
    @Bind(R.id.linear_add_staff)
    LinearLayout linearAddStaff;
    @Bind(R.id.linear_add_department)
    LinearLayout linearAddDepartment;
    @Bind(R.id.linear_department_setting)
    LinearLayout linearDepartmentSetting;
    @Bind(R.id.linear_bottom)
    LinearLayout linearBottom;
    @Bind(R.id.linear_search)
    LinearLayout linearSearch;
    @Bind(R.id.linear_selected_list)
    LinearLayout linearSelectedList;
    @Bind(R.id.actionbar_right)
    Button actionbarRight;
    @Bind(R.id.text_count_selected)
    TextView textCountSelected;
    private boolean isEdit;//是否可以进入编辑模式
    private boolean isRootEdit;//根部门是否进入编辑
    private boolean isEditInsurant;
    /**
     * Counts from the latest fetch. When both are zero, refreshItems puts the empty marker on the
     * last row. The total also becomes the staff count of the shown department.
     */
    int totalEmployeeCount;
    int childOrgCount;
    /**
     * Preselected items from the launch extra; restoreSelected copies them into selectedItems
     * after the root has loaded.
     */
    List<OrgItem> initialSelected;
    /**
     * Static, so it outlives this activity and is shared with any other instance. loadIntentData
     * empties it at each launch, and search results can replace the whole list reference.
     */
    public static List<OrgItem> selectedItems;
    /**
     * Breadcrumb adapter that reads levelStack directly, so it needs a notify call after every
     * change to the stack.
     */
    BreadcrumbAdapter titleAdapter;
    /**
     * Breadcrumb path from the company root at index 0 down to the shown department. level must
     * stay the index of the shown entry; for example, while B is shown the stack is [root, A, B]
     * with level 2.
     */
    List<OrgItem> levelStack;
    private Constants.TravelerRole companionsType;
    int level;
    private int frequentType;

    SelectType selectType;
    boolean isSingleSelect;

    /**
     * The department whose children are shown. It is also row 0 of displayItems, and its id is the
     * father id that refreshItems filters on.
     */
    OrgItem currentItem;
    /**
     * Points to this instance's own allItems list, so onResume can restore it after another
     * instance has replaced the static field.
     */
    List<OrgItem> cachedItems;
    /**
     * Static raw children of the shown department from the last fetch, employees first and then
     * departments. refreshItems sorts them again for display.
     */
    public static List<OrgItem> allItems;
    /**
     * The rows the adapter draws. The adapter holds this same list, so it is cleared and refilled
     * in place and never reassigned.
     */
    private List<OrgItem> displayItems = new ArrayList<>();
    OrgListAdapter adapter;

    /**
     * Only passenger mode confirms here: it sets a result with sure=true and closes. Other modes
     * do nothing.
     */
    @Override
    protected void onCompleteClick() {
        if (SelectType.TRAVEL_ON_BUSINESS == selectType) {
            setSureResult(true);
            finish();
        }
    }

    /**
     * Opens the passenger list with everything the companion manager holds. Request 109 makes
     * onActivityResult refresh the passenger bar whatever the result code.
     */
    @Override
    protected void onSelectClick() {
        startActivityForResult(SelectPassengerListActivity.createIntent(this, companionsType,
                limitCount, mSelectCompanionManager.getAllPassengers(), isEditInsurant, isSingleSelect,frequentType), 109);
    }


    @Override
    protected int getlayoutResId() {
        return R.layout.activity_organization;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The swipe gesture is turned off, but the layout is still set up because startRefresh and
        // stopRefresh are called around every request.
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setNestedScrollingEnabled(true);
        loadIntentData();
    }


    /**
     * Reads the launch extras, resets the shared selection and builds the action bar and
     * breadcrumb, then loads the root. The order matters: setupRecycler, reached from loadData,
     * needs titleAdapter, and the fetch needs the fresh allItems.
     */
    private void loadIntentData() {
        isEdit = getIntent().getBooleanExtra("org_activity_edit", false);
        isRootEdit = getIntent().getBooleanExtra("org_activity_root_edit", false);
        isEditInsurant = getIntent().getBooleanExtra("extra_key_companions_isEditInsurant", false);
        selectCount = getIntent().getIntExtra("extra_key_companions_select_count", 0);
        limitCount = getIntent().getIntExtra("extra_key_companions_limit_count", 0);
        // The frequent type defaults to 1, the value for which openTravelBusinessInfo uses the
        // plain picker intent.
        frequentType  =  getIntent().getIntExtra("entra_key_frequent_type",1);
        selectType = (SelectType) getIntent().getSerializableExtra("org_select_type");
        moduleType = getIntent().getIntExtra("extra_key_moudle", 0);
        // A missing select type falls back to browsing.
        if (selectType == null) {
            selectType = SelectType.NOSELECT;
        }
        isSingleSelect = getIntent().getBooleanExtra("org_select_is_single", false);
        initialSelected = getIntent().getParcelableArrayListExtra("org_select_list");
        isAddressBook = getIntent().getBooleanExtra("is_address_book", false);
        companionsType = (Constants.TravelerRole) getIntent().getSerializableExtra("extra_key_companions_type");
        levelStack = new ArrayList<>();
        // selectedItems is static, so it is created on first use and emptied here; picks from an
        // earlier instance would otherwise show up as ticks. restoreSelected refills it after the
        // root loads.
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
        if (selectedItems.size() != 0) {
            selectedItems.clear();
        }

        String title = getIntent().getStringExtra("org_activity_title");
        if (!StringUtil.isEmpty(title)) {
            setTitle(title);
        }
        setupActionBar();
        setupTitleRecycler();
        // A new list replaces the static allItems, which another instance may still hold;
        // cachedItems keeps this one for onResume.
        allItems = new ArrayList<>();
        cachedItems = allItems;
        loadData();
    }

    /**
     * Sends one batch request that assigns the given employees to the shown department, levelStack
     * at level. Each entry lists the employee's current father id as its only department and
     * carries operateType, which onActivityResult sets to 1 for request 102 and 2 for request 103.
     * On success the shown department is refetched in place. On failure the server message is
     * shown, and onFinish stops the indicator in both cases.
     */
    private void batchUpdateStaff(int operateType,List<OrgItem> orgItems){
        startRefresh();
        StaffBatchRequest staffBatchRequest = new StaffBatchRequest();
        staffBatchRequest.setTarget_org_unit_id(levelStack.get(level).getId());
        List<StaffBatchRequest.EmployeeListBean> employeeListBeans = new ArrayList<>();
        for (OrgItem item : orgItems) {
            StaffBatchRequest.EmployeeListBean bean = new StaffBatchRequest.EmployeeListBean();
            bean.setId(item.getId());
            List<String> parents = new ArrayList<>();
            // Only the father id the item was fetched under is sent, even for a person who belongs
            // to several departments.
            parents.add(item.getFatherId());
            bean.setOrg_unit_ids(parents);
            bean.setOperate_type(operateType);
            employeeListBeans.add(bean);
        }
        staffBatchRequest.setEmployee_list(employeeListBeans);
        ApiRequestFactory.staffBatch(this, staffBatchRequest, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                handleBatchSuccess((BaseBean) response);
            }

            public void handleBatchSuccess(BaseBean response) {
                loadChildren(currentItem.getId(), currentItem, true);
            }

            @Override
            public void onFailure(long code, String msg, @Nullable String requestID) {
                ToastUtil.show(getBaseContext(), msg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }
    /**
     * Fetches the top level with empty ids. The result is appended to allItems without clearing
     * it, so this must run only while the list is empty (see refresh). restoreSelected runs before
     * setupRecycler so that refreshItems can tick the preselected rows by id.
     */
    private void loadData() {
        BusinessApi.getOrgEmployees(this,"","",moduleType)
                .doOnSubscribe(disposable -> startRefresh())
                .doFinally(() -> stopRefresh())
                .compose(bindToLifecycle())
                .subscribe((OrgAllNewDataResult result) -> {
                    totalEmployeeCount = result.getTotal_employee_count();
                    List<OrgItem> childOrgUnits = result.getChild_org_unit();
                    List<OrgItem> childEmployees = result.getChild_employee();
                    // Kept separately because refreshItems uses zero employees and zero
                    // departments to place the empty marker.
                    childOrgCount = childOrgUnits.size();
                    for (OrgItem item : childEmployees) {
                        // Employees are flagged as staff because the sorting, counting and click
                        // code tell rows apart only by this flag.
                        item.setStaff(true);
                    }
                    List<OrgItem> children = new ArrayList<>();
                    children.addAll(childEmployees);
                    children.addAll(childOrgUnits);
                    allItems.addAll(children);
                    restoreSelected();
                    setupRecycler();
                }, this::handleError);
    }
    /**
     * Closes the screen when the error message contains the text "NullPointerException"; any other
     * message is shown as a toast.
     */
    private void handleError(Throwable throwable) {
        if (throwable.getMessage() != null && throwable.getMessage().contains("NullPointerException")) {
            finish();
        } else {
            ToastUtil.show(this, throwable.getMessage());
        }
    }

    /**
     * Reloads the root only while allItems is empty, because loadData appends and would otherwise
     * duplicate every row.
     */
    @Override
    public void refresh() {
        if (ListUtil.isEmpty(allItems)) {
            loadData();
        }
    }


    /**
     * Ticks each preselected item and makes them the whole content of selectedItems. With no
     * preselection the list stays as loadIntentData left it, empty.
     */
    final void restoreSelected() {
        if (!ListUtil.isEmpty(initialSelected)) {
            List<OrgItem> inSearch = new ArrayList<>();
            for (OrgItem item : initialSelected) {
                item.setSelect(true);
                inSearch.add(item);
            }
            selectedItems.clear();
            selectedItems.addAll(inSearch);
        }
    }


    /**
     * Runs after the first fetch. It makes the company the current item, builds the adapter over
     * displayItems and picks listeners by mode, then pushes the root as breadcrumb entry 0 and
     * fills the rows.
     */
    final void setupRecycler() {
        if (level != 0) {
            setBtnBackXShow(View.VISIBLE);
        } else {
            setBtnBackXShow(View.GONE);
        }
        // The root is built locally from the user's stored company name and id, so root-level
        // children must carry the company id as their father id to pass refreshItems' filter.
        currentItem = new OrgItem();
        currentItem.setName(UserPrefs.getInstance().getUserComName());
        currentItem.setStaff_count(totalEmployeeCount);
        currentItem.setId(UserPrefs.getInstance().getUserComId());
        adapter = new OrgListAdapter(R.layout.item_organization_list, displayItems, isSingleSelect,
                selectType, isAddressBook,isRootEdit);
        if (currentItem != null) {
            adapter.setSelectedName(currentItem.getName());
            adapter.setCurrentId(currentItem.getId());
        }
        adapter.openLoadAnimation();
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // Browse and passenger modes react to whole-row taps and to views inside rows. Picking
        // modes always get the inner views (checkboxes, next page), but whole-row taps only in
        // single select, so in multi select tapping a row outside those views does nothing.
        if (SelectType.NOSELECT == selectType || SelectType.TRAVEL_ON_BUSINESS == selectType) {
            bindItemClickListener();
            bindChildClickListener();
        } else {
            bindChildClickListener();
            if (isSingleSelect) {
                bindItemClickListener();
            }
        }
        // levelStack is still empty here, so the root becomes entry 0 while level stays 0, and the
        // breadcrumb is told about the insert at 0.
        levelStack.add(currentItem);
        titleAdapter.notifyItemInserted(0);
        refreshItems();
    }

    /**
     * Handles taps on views inside a row, branching on the tapped view's id. position indexes
     * displayItems, where row 0 is the shown department.
     */
    private void bindChildClickListener() {
        recycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                    case R.id.btn_checkbox:
                        OrgItem item = displayItems.get(position);
                        // In department mode row 0 is the shown department itself. Its box selects
                        // or clears every department row rather than adding itself, and its own
                        // select flag is left alone.
                        if (selectType == SelectType.DEPARTMENT && position == 0) {
                            item.setRootSelect(!item.isRootSelect());
                            selectAllDepartments(item.getId(), item.isRootSelect());
                            OrganizationActivity.this.adapter.notifyDataSetChanged();
                        }else{
                            // limitCount 0 means no cap. With a cap, only ticking a new row is
                            // refused once the cap is reached, so unticking still works; for
                            // example, with a cap of 3 and 3 picked, a fourth pick is refused but
                            // removing one is allowed.
                            if(limitCount !=0
                                    && selectedItems.size() == limitCount
                                    && !item.isSelect()){
                                ToastUtil.show(OrganizationActivity.this,"最多可以选择" + limitCount +"");
                                return;
                            }
                            item.setSelect(!item.isSelect());
                        }
                        // Department mode records any toggled department except row 0. Staff mode
                        // records only employee rows, so a department row toggled in staff mode
                        // changes its flag but not selectedItems.
                        if (selectType == SelectType.DEPARTMENT && position != 0) {
                            if (item.isSelect()) {
                                if (!isItemSelected(item)) {
                                    addSelectedItem(item);
                                    updateSelectedCount();
                                }
                            } else {
                                if (isItemSelected(item)) {
                                    removeSelectedItem(item);
                                    updateSelectedCount();
                                }
                            }
                            OrganizationActivity.this.adapter.notifyDataSetChanged();
                        } else if (selectType == SelectType.STAFF) {
                            if (item.isSelect()) {
                                if (item.isStaff() && !isItemSelected(item)) {
                                    addSelectedItem(item);
                                    updateSelectedCount();
                                }
                            } else {
                                if (item.isStaff() && isItemSelected(item)) {
                                    removeSelectedItem(item);
                                    updateSelectedCount();
                                }
                            }
                            List<OrgItem> employees = new ArrayList<>();
                            for (OrgItem each : displayItems) {
                                if (each.isStaff()) {
                                    employees.add(each);
                                }
                            }
                            // The select-all box follows whether every employee row now shown is
                            // ticked.
                            if(isAllStaffSelected()){
                               OrganizationActivity.this.adapter.setAllSelect(true);
                            }else{
                                OrganizationActivity.this.adapter.setAllSelect(false);
                            }
                            OrganizationActivity.this.adapter.notifyDataSetChanged();

                        }

                        updateSelectedListVisibility();
                        break;
                    case R.id.btn_all_checkbox:
                        // Select-all is refused when the room left is smaller than the number of
                        // unticked employees shown; for example, a cap of 5 with 2 picked and 4
                        // unticked gives 3 < 4. Clearing, with the box already on, is not blocked
                        // by this check.
                        if (limitCount != 0 && limitCount - selectedItems.size() < countUnselectedStaff() && !OrganizationActivity.this.adapter.getAllSelect()) {
                            ToastUtil.show(OrganizationActivity.this, "最多可以选择" + limitCount + "");
                            return;
                        }
                        OrganizationActivity.this.adapter.setAllSelect(!OrganizationActivity.this.adapter.getAllSelect());
                        selectAllStaff(OrganizationActivity.this.adapter.getAllSelect());
                        OrganizationActivity.this.adapter.notifyDataSetChanged();
                        updateSelectedListVisibility();
                        break;
                    case R.id.tv_setting:
                        // Opens settings for the shown department together with its managers,
                        // taken from allItems. The root, with no father id, gets no parent and the
                        // root flag. Any other department gets the breadcrumb entry above it as
                        // parent. Request 104 handles the result.
                        OrgItem settingItem = levelStack.get(level);
                        ArrayList<OrgItem> copyTo = new ArrayList<>();
                        for (OrgItem each : allItems) {
                            if (each.isStaff() && each.getFatherId().equals(settingItem.getId()) && each.is_manager()) {
                                copyTo.add(each);
                            }
                        }
                        if (StringUtil.isEmpty(settingItem.getFatherId())) {
                            startActivityForResult(DepartmentSettingActivity.createIntent(OrganizationActivity.this,
                                    null, settingItem, copyTo, true), 104);
                        } else {
                            startActivityForResult(DepartmentSettingActivity.createIntent(OrganizationActivity.this,
                                    levelStack.get(level - 1), settingItem, copyTo, false), 104);
                        }
                        break;
                    case R.id.iv_edit_user:
                        // Fetches the employee's full record before opening the editor; see
                        // openEditEmployee.
                        OrgItem editItem = displayItems.get(position);
                        String uid = editItem.getId();
                        openEditEmployee(uid);
                        break;
                    case R.id.linear_next_page:
                        // Drills into the tapped department. isReload false makes loadChildren
                        // raise level and push the department onto the breadcrumb once the fetch
                        // succeeds.
                        OrgItem item1 = displayItems.get(position);
                        OrganizationActivity.this.loadChildren(item1.getId(), displayItems.get(position), false);
                        break;

                }
            }
        });
    }

    /**
     * Handles whole-row taps. A tap on the shown department's row, matched by id, counts only in
     * department mode, where it returns that department. Other rows are handled by mode.
     */
    private void bindItemClickListener() {
        recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (currentItem.getId().equals(displayItems.get(position).getId())) {
                    if(selectType == SelectType.DEPARTMENT){
                        // With moduleType 9 the department is returned only after the server
                        // confirms access.
                        if(moduleType==9){
                            checkDepartmentPrivilege(displayItems.get(position));
                        }else{
                            finishWithItem(displayItems.get(position));
                        }
                    }
                } else {
                    OrgItem item = displayItems.get(position);
                    switch (selectType) {
                        case NOSELECT:
                            onItemClickNoSelect(item);
                            break;
                        case TRAVEL_ON_BUSINESS:
                            onItemClickTravel(item);
                            break;
                        case DEPARTMENT:
                            if(moduleType == 9){
                                checkDepartmentPrivilege(item);
                            }else{
                                finishWithItem(item);
                            }
                            break;
                        case STAFF:
                            finishWithStaff(item);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Asks the server whether the user has data rights on the department. Yes passes the item to
     * finishWithItem, which returns it only in single select. No shows a one-button dialog and
     * keeps the screen open. A null result does nothing.
     */
    private void checkDepartmentPrivilege(OrgItem orgItem){
        startRefresh();
        ApiRequestFactory.getDepartmentPrivilege(OrganizationActivity.this,orgItem.getId(), new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                handleDepartmentPrivilege((DepartmentPrivilegeResult) response);
            }

            public void handleDepartmentPrivilege(DepartmentPrivilegeResult result) {
                if(result!=null){
                    if(result.isDepartment_privilege()){
                        finishWithItem(orgItem);
                    }else{
                        DialogUtil.build1BtnTitleDialog(OrganizationActivity.this, "暂无数据权限", "可以尝试选择下级部门进行查看", "", true, new DialogUtil.DialogListener1Btn() {
                            @Override
                            public void onPositiveClick(View view) {

                            }
                        }).show();
                    }
                }
            }

            @Override
            public void onFailure(long code, String msg, @Nullable String requestID) {
                ToastUtil.show(getBaseContext(), msg);
            }


            @Override
            public void onFinish() {
                OrganizationActivity.this.stopRefresh();
            }
        });
    }

    /**
     * Rebuilds the rows for currentItem from allItems. It appends to displayItems without
     * clearing, so callers either clear first (enterLevel, enterLevelWithParents) or start with
     * the list empty (setupRecycler). Only items whose father id equals currentItem's id are kept,
     * sorted into departments, managers and other employees. It then sets divider, select-all and
     * empty-state flags, puts the department itself on top and updates the count bar.
     */
    public void refreshItems() {
        List<OrgItem> deps = new ArrayList<>();
        List<OrgItem> employees = new ArrayList<>();
        List<OrgItem> managers = new ArrayList<>();
        for (OrgItem each : allItems) {
            if (each.isStaff()) {
                if (each.getFatherId().equals(currentItem.getId())) {
                    if (each.is_manager()) {
                        managers.add(each);
                    } else {
                        employees.add(each);
                    }
                }
            } else {
                if (each.getFatherId().equals(currentItem.getId())) {
                    deps.add(each);
                }
            }
        }

        if (deps.size() > 0) {
            // The last department row gets the flag that draws a line below it.
            deps.get(deps.size() - 1).setShowLine(true);
        }

        // Department mode shows only departments. Ticks are restored by matching ids against
        // selectedItems, not by object identity.
        if (SelectType.DEPARTMENT == selectType) {
            if (SelectType.DEPARTMENT == selectType) {
                for (OrgItem eachDep : deps) {
                    if (selectedItems.size() != 0) {
                        for (OrgItem eachItem : selectedItems) {
                            if (eachDep.getId().equals(eachItem.getId())) {
                                eachDep.setSelect(true);
                            }
                        }
                    }
                }
            }
            displayItems.addAll(deps);
        } else {
            // Other modes list departments, then managers, then employees, and only staff mode
            // restores ticks.
            displayItems.addAll(deps);
            if (SelectType.STAFF == selectType) {
                for (OrgItem eachDep : managers) {
                    if (selectedItems.size() != 0) {
                        for (OrgItem eachItem : selectedItems) {
                            if (eachDep.getId().equals(eachItem.getId())) {
                                eachDep.setSelect(true);
                            }
                        }
                    }
                }
            }
            if (SelectType.STAFF == selectType) {
                for (OrgItem eachDep : employees) {
                    if (selectedItems.size() != 0) {
                        for (OrgItem eachItem : selectedItems) {
                            if (eachDep.getId().equals(eachItem.getId())) {
                                eachDep.setSelect(true);
                            }
                        }
                    }
                }
            }
            displayItems.addAll(managers);
            displayItems.addAll(employees);
        }

        //是否要加线
        if (deps.size() != 0 && SelectType.NOSELECT == selectType) {
            if (managers.size() != 0) {
                managers.get(0).setPersonLineShow(true);
            } else if (employees.size() != 0) {
                employees.get(0).setPersonLineShow(true);
            }
        } else if (SelectType.STAFF == selectType && !isSingleSelect) {
            if (managers.size() != 0) {
                managers.get(0).setPersonLineShow(true);
            } else if (employees.size() != 0) {
                employees.get(0).setPersonLineShow(true);
            }
        } else if (deps.size() != 0) {
            if (managers.size() != 0) {
                managers.get(0).setPersonLineShow(true);
            } else if (employees.size() != 0) {
                employees.get(0).setPersonLineShow(true);
            }
        }

        // In staff multi select the first person row also carries the select-all box.
        if (selectType == SelectType.STAFF && !isSingleSelect) {
            if (managers.size() != 0) {
                managers.get(0).setAllSelectStaff(true);
            } else if (employees.size() != 0) {
                employees.get(0).setAllSelectStaff(true);
            }
        }

        // The shown department becomes row 0, which is why the click handlers treat position 0 and
        // currentItem's id specially.
        if (currentItem != null) {
            displayItems.add(0, currentItem);
        }
        // Only the first row still carrying the empty marker is cleared. When the fetch reported
        // no employees and no departments, the last row gets the marker.
        if (totalEmployeeCount == 0 && childOrgCount == 0) {
            for (OrgItem tmp : displayItems) {
                if (tmp.isShowEmpty()) {
                    tmp.setShowEmpty(false);
                    break;
                }
            }
            displayItems.get(displayItems.size() - 1).setShowEmpty(true);
        } else {
            for (OrgItem tmp : displayItems) {
                if (tmp.isShowEmpty()) {
                    tmp.setShowEmpty(false);
                    break;
                }
            }
        }
        if (adapter != null) {
            // Staff mode syncs the select-all box with the rows just built.
            if (selectType == SelectType.STAFF) {
                adapter.setAllSelect(isAllStaffSelected());
            }else if(selectType == SelectType.DEPARTMENT){
                if(displayItems.size()>0 && isAllDepartmentSelected()){
                    displayItems.get(0).setRootSelect(true);
                }
            }
            adapter.notifyDataSetChanged();
        }
        // The count and the selected-list bar are kept up to date only in picking modes.
        if(selectType != SelectType.NOSELECT){
            updateSelectedCount();
            updateSelectedListVisibility();
        }
    }


    /**
     * Matches by id and not by object, because items returned through Intent extras are new
     * objects.
     */
    private boolean isItemSelected(OrgItem item) {
        if (selectedItems.size() != 0) {
            for (OrgItem itemInList : selectedItems) {
                if (itemInList.getId().equals(item.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Counts the ticked employee rows against all employee rows shown. With no employee rows both
     * counts are 0, so it returns true.
     */
    private boolean isAllStaffSelected(){
        List<OrgItem> orgItems = new ArrayList<>();
        int selectedCount = 0;
        for (OrgItem item : displayItems) {
            if(item.isStaff()){
                orgItems.add(item);
            }
        }

        for (OrgItem item : orgItems) {
            if(item.isStaff() && item.isSelect()){
                selectedCount++;
            }
        }
        if(selectedCount ==orgItems.size()){
            return true;
        }else{
            return false;
        }
    }

    private boolean isAllDepartmentSelected(){
        List<OrgItem> orgItems = new ArrayList<>();
        int selectedCount = 0;
        for (OrgItem item : displayItems) {
            if(!item.isStaff()){
                orgItems.add(item);
            }
        }

        for (OrgItem item : orgItems) {
            if(item.isStaff() && item.isSelect()){
                selectedCount++;
            }
        }
        if(selectedCount ==orgItems.size()){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Builds the horizontal breadcrumb over levelStack. Tapping any entry other than the current
     * one trims every entry after it, makes it current and refetches it in place; for example,
     * tapping root on [root, A, B] at level 2 leaves [root] at level 0.
     */
    private void setupTitleRecycler() {
        titleAdapter = new BreadcrumbAdapter(R.layout.item_organization_title, levelStack);
        recyclerTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerTitle.setAdapter(titleAdapter);
        recyclerTitle.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position != level) {
                    level = position;
                    // listIterator starts just past the tapped entry, so its remove calls delete
                    // only the deeper entries.
                    ListIterator<OrgItem> iterator = levelStack.listIterator(position + 1);
                    while (iterator.hasNext()) {
                        iterator.next();
                        iterator.remove();
                    }
                    levelStack.get(levelStack.size() - 1).setCurrentLevel(true);
                    titleAdapter.notifyDataSetChanged();
                    loadChildren(levelStack.get(levelStack.size() - 1).getId(), levelStack.get(levelStack.size() - 1), true);
                }
            }
        });
        // Multi-select passenger mode also sets up the base class's chosen-passenger bar, filled
        // from the companion manager.
        if (SelectType.TRAVEL_ON_BUSINESS == selectType) {
            if (!isSingleSelect) {
                initSelectPersonView();
                setPassengerDataSource(mSelectCompanionManager.getAllPassengers());
            }
        }
    }


    private void setupActionBar() {
        initActionBarX();
        if (selectType == SelectType.NOSELECT) {
            initActionBar("", "");
            if (isAddressBook) {
                initActionBar("", "");
            }
        } else if (selectType == SelectType.TRAVEL_ON_BUSINESS) {
            initActionBar("", "");
        } else if (selectType == SelectType.STAFF) {
            initActionBar("", "");
        } else if (selectType == SelectType.DEPARTMENT) {
            initActionBar("", "");
        } else {
            initActionBar("", "");
        }

        // The selected-list bar is hidden in browse and single-select modes, and otherwise shown
        // only when selectedItems is non-empty.
        if (selectType == SelectType.NOSELECT) {
            linearSelectedList.setVisibility(View.GONE);
        } else {
            if (isSingleSelect) {
                linearSelectedList.setVisibility(View.GONE);
            } else {
                if (ListUtil.isEmpty(selectedItems)) {
                    linearSelectedList.setVisibility(View.GONE);
                } else {
                    linearSelectedList.setVisibility(View.VISIBLE);
                }

            }
        }

        // The bottom bar appears only in browse mode, only for cost-centre managers, and not in
        // the address-book view.
        if (selectType == SelectType.NOSELECT && UserPrefs.getInstance().isCostcenterManage() && !isAddressBook) {
            linearBottom.setVisibility(View.VISIBLE);
        } else {
            linearBottom.setVisibility(View.GONE);
        }
    }

    /**
     * The single click entry for the views wired by the view binder, branching on the view id.
     */
    @OnClick({R.id.linear_add_staff, R.id.linear_add_department, R.id.linear_department_setting, R.id.actionbar_back, R.id.actionbar_right, R.id.linear_search, R.id.linear_count_selected,R.id.tv_move_staff})
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.linear_add_staff:
                // Offers two ways to add staff to the shown department. One creates an employee,
                // and request 107 reloads afterwards. The other opens a second copy of this screen
                // in staff multi select; its picks come back under request 102 and are assigned
                // here by batchUpdateStaff with type 1.
                new AlertDialog.Builder(this)
                        .setItems(new String[]{"添加员工", "从其他部门移入"},
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int item) {
                                        switch (item) {
                                            case 0:
                                                if (levelStack.size() > 0) {
                                                    // The last breadcrumb entry is the shown department.
                                                    OrgItem orgItem = levelStack.get(levelStack.size() - 1);
                                                    Intent intent = AddEmployeeActivity.createIntent(getBaseContext(), orgItem.getName(), orgItem.getId());
                                                    startActivityForResult(intent, 107);
                                                }
                                                break;
                                            case 1:
                                                Intent intent = OrganizationActivity.createIntent(
                                                        getBaseContext(), OrganizationActivity.SelectType.STAFF, false, null, "选择员工-批量移动");
                                                startActivityForResult(intent, 102);
                                                break;
                                        }
                                    }
                                }).setCancelable(true).create().show();
                break;
            case R.id.linear_add_department:
                // Adds a department under the shown one; request 101 reloads when the result
                // carries the new item.
                if (levelStack.size() > 0) {
                    OrgItem orgItem = levelStack.get(level);
                    Intent intent1 = AddDepartmentActivity.createIntent(this, orgItem);
                    startActivityForResult(intent1, 101);
                }
                break;

            case R.id.linear_department_setting:
                // Same flow as the settings view inside a row, handled in bindChildClickListener.
                OrgItem settingItem = levelStack.get(level);
                ArrayList<OrgItem> copyTo = new ArrayList<>();
                for (OrgItem each : allItems) {
                    if (each.isStaff() && each.getFatherId().equals(settingItem.getId()) && each.is_manager()) {
                        copyTo.add(each);
                    }
                }
                if (StringUtil.isEmpty(settingItem.getFatherId())) {
                    Intent intent = DepartmentSettingActivity.createIntent(this, null, settingItem, copyTo, true);
                    startActivityForResult(intent, 104);
                } else {
                    Intent intent = DepartmentSettingActivity.createIntent(this, levelStack.get(level - 1), settingItem, copyTo, false);
                    startActivityForResult(intent, 104);
                }
                break;

            case R.id.actionbar_back:
                // Back moves up one breadcrumb level and closes only at the root. In passenger
                // mode it first reports sure=false.
                if (level != 0) {
                    backToLevel(level - 1);
                } else {
                    if (SelectType.TRAVEL_ON_BUSINESS == selectType) {
                        setSureResult(false);
                    }
                    finish();
                }
                break;
            // Closes without setting a result.
            case R.id.actionbar_x:
                finish();
                break;
            case R.id.actionbar_right:
                // Only browse mode acts: cost-centre managers open the cost centre screen, and
                // other users get a toast.
                if (selectType == SelectType.NOSELECT) {
                    if (UserPrefs.getInstance().isCostcenterManage()) {
                        Intent intent = new Intent(this, CostCenterActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtil.show(this, "您没有权限，请联系管理员开通");
                    }
                }
                break;
            case R.id.linear_search:
                if (currentItem != null) {
                    // Reads the mode fields again from the launch Intent before building the
                    // search launch, so any change made to them since onCreate is undone.
                    isEditInsurant = getIntent().getBooleanExtra("extra_key_companions_isEditInsurant", false);
                    selectCount = getIntent().getIntExtra("extra_key_companions_select_count", 0);
                    limitCount = getIntent().getIntExtra("extra_key_companions_limit_count", 0);
                    selectType = (SelectType) getIntent().getSerializableExtra("org_select_type");
                    if (selectType == null) {
                        selectType = SelectType.NOSELECT;
                    }
                    isSingleSelect = getIntent().getBooleanExtra("org_select_is_single", false);
                    isAddressBook = getIntent().getBooleanExtra("is_address_book", false);
                    Intent intent = SearchEmploeeOrDepartmentActivity.createCompanionIntent(this, selectType, isSingleSelect
                            , null, companionsType, isEditInsurant, selectCount, limitCount,frequentType);
                    // Passenger mode searches companions under request 32. Other modes replace
                    // that intent with an org search carrying the current picks, under request
                    // 106.
                    if (selectType == SelectType.TRAVEL_ON_BUSINESS)
                        startActivityForResult(intent, 32);
                    else {
                        intent = SearchEmploeeOrDepartmentActivity.createOrgSelectIntent(this, selectType, isSingleSelect
                                , (ArrayList<OrgItem>) selectedItems, isEditInsurant, selectCount, limitCount,isRootEdit,moduleType);
                        startActivityForResult(intent, 106);
                    }

                }
                break;
            case R.id.linear_count_selected:
                // Opens a screen listing the current picks. Request 105 puts its returned list in
                // place of selectedItems and refetches the level.
                Intent intent1;
                if (SelectType.TRAVEL_ON_BUSINESS == selectType) {
                    intent1 = new Intent(this, SelectListForBusinessActivity.class);
                } else {
                    intent1 = new Intent(this, SelectedChargeActivity.class);
                    // The charge list is also told it was opened from here and in which mode.
                    intent1.putExtra("from",2);
                    intent1.putExtra("org_select_type",selectType);

                }
                intent1.putParcelableArrayListExtra("select_companion_title", (ArrayList<OrgItem>) selectedItems);
                startActivityForResult(intent1, 105);
                break;
            case R.id.tv_move_staff:
                // Returns the picks to the screen that opened this one; the add-staff flow reads
                // them as the batch list under request 102.
                Intent intent = new Intent();
                ArrayList<OrgItem> orgItems = new ArrayList<>();
                orgItems.addAll(selectedItems);
                intent.putParcelableArrayListExtra("org_select_list", orgItems);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    private void updateSelectedCount() {
        if (selectType == SelectType.DEPARTMENT) {
            textCountSelected.setText("" + selectedItems.size() + "");
        } else {
            textCountSelected.setText("" + selectedItems.size() + "");
        }
    }

    /**
     * Fetches the given department and shows it. With isReload false it enters a child: level
     * rises by one and enterLevel pushes reloadItem onto the breadcrumb. With isReload true, level
     * and the stack stay, which suits refreshing the shown department or one already on the stack.
     * Nothing changes until the fetch succeeds, so a failed drill-in leaves the path as it was.
     */
    private void loadChildren(String orgId, OrgItem reloadItem, boolean isReload) {
        BusinessApi.getOrgEmployees(this, orgId,"",moduleType)
                .doOnSubscribe(disposable -> startRefresh())
                .doFinally(() -> stopRefresh())
                .compose(bindToLifecycle())
                .subscribe((OrgAllNewDataResult result) -> {
                    if (!isReload) {
                        level++;
                    }
                    totalEmployeeCount = result.getTotal_employee_count();
                    List<OrgItem> childOrgUnits = result.getChild_org_unit();
                    childOrgCount = childOrgUnits.size();
                    List<OrgItem> childEmployees = result.getChild_employee();
                    for (OrgItem item : childEmployees) {
                        item.setStaff(true);
                    }
                    List<OrgItem> children = new ArrayList<>();
                    children.addAll(childEmployees);
                    children.addAll(childOrgUnits);
                    // Cleared and refilled rather than replaced, because cachedItems refers to
                    // this same list.
                    allItems.clear();
                    allItems.addAll(children);
                    // Select-all starts off on every fetched level; refreshItems sets it again in
                    // staff mode.
                    adapter.setAllSelect(false);
                    // The department's own staff count is updated from the fetched total.
                    reloadItem.setStaff_count(result.getTotal_employee_count());
                    enterLevel(reloadItem, children, isReload);
                }, this::handleError);
    }

    /**
     * Works like loadChildren, but also reads the department's parent chain from the response and
     * rebuilds the whole breadcrumb through enterLevelWithParents. That lets the screen jump to a
     * department anywhere in the tree. With isReload true, as onActivityResult passes it, level is
     * not raised here; enterLevelWithParents sets it from the number of parents.
     */
    private void loadChildrenWithRoot(String orgId, OrgItem reloadItem, boolean isReload, boolean isRoot) {
        BusinessApi.getOrgEmployees(this, orgId,"",moduleType)
                .doOnSubscribe(disposable -> startRefresh())
                .doFinally(() -> stopRefresh())
                .compose(bindToLifecycle())
                .subscribe((OrgAllNewDataResult result) -> {
                    if (!isReload) {
                        level++;
                    }
                    totalEmployeeCount = result.getTotal_employee_count();
                    List<OrgItem> childOrgUnits = result.getChild_org_unit();
                    childOrgCount = childOrgUnits.size();
                    List<OrgItem> childEmployees = result.getChild_employee();
                    List<OrgItem> parentOrgUnits = result.getParent_org_unit();
                    for (OrgItem item : childEmployees) {
                        item.setStaff(true);
                    }
                    List<OrgItem> children = new ArrayList<>();
                    children.addAll(childEmployees);
                    children.addAll(childOrgUnits);
                    allItems.clear();
                    allItems.addAll(children);
                    adapter.setAllSelect(false);
                    reloadItem.setStaff_count(result.getTotal_employee_count());
                    enterLevelWithParents(reloadItem, children, isReload, parentOrgUnits);
                }, this::handleError);
    }

    /**
     * Inserts at index 0, so the newest pick is listed first. For an employee whose id is already
     * picked (one person in several departments), the new row is appended to that entry's
     * sameStaffs and a toast names the person; no second entry is added. Departments skip the
     * duplicate scan, so callers check isItemSelected first.
     */
    private void addSelectedItem(OrgItem item) {
        boolean alreadySelected = false;
        if (item.isStaff()) {
            for (OrgItem selected : selectedItems) {
                if (selected.getId().equals(item.getId())) {
                    // an employee may belong to several departments
                    List<OrgItem> sameStaffs = selected.getSameStaffs();
                    if (sameStaffs == null) {
                        sameStaffs = new ArrayList<>();
                    }
                    sameStaffs.add(item);
                    selected.setSameStaffs(sameStaffs);
                    alreadySelected = true;
                    break;
                }
            }
        }
        if (!alreadySelected) {
            selectedItems.add(0, item);
        } else {
            ToastUtil.show(this, "" + item.getName() + "已被选择（一个员工可属于多个部门）");
        }
        updateSelectedListVisibility();
    }

    /**
     * Removes the first picked entry with the same id and unticks both that entry and the row,
     * which can be different objects. The loop stops right after removing, which keeps the
     * for-each from throwing ConcurrentModificationException.
     */
    private void removeSelectedItem(OrgItem item) {
        if (selectedItems.size() != 0) {
            for (OrgItem selected : selectedItems) {
                if (selected.getId().equals(item.getId())) {
                    selected.setSelect(false);
                    item.setSelect(false);
                    selectedItems.remove(selected);
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
        updateSelectedListVisibility();
    }

    /**
     * Ticks or unticks every employee row shown, adding missing ids to selectedItems or removing
     * matching ones. Only employees of the shown department are touched, so picks made in other
     * departments stay.
     */
    private void selectAllStaff(boolean selectAll) {
        List<OrgItem> staffs = new ArrayList<>();
        for (OrgItem item : displayItems) {
            if (item.isStaff()) {
                staffs.add(item);
            }
        }
        if (!ListUtil.isEmpty(staffs)) {
            for (OrgItem item : staffs) {
                item.setSelect(selectAll);
                if (item.isStaff()) {
                    if (selectAll && !isItemSelected(item)) {
                        addSelectedItem(item);
                        continue;
                    }
                    if (!selectAll && isItemSelected(item)) {
                        for (int i = 0; i < selectedItems.size(); i++) {
                            if (selectedItems.get(i).getId().equals(item.getId())) {
                                selectedItems.remove(i);
                            }
                        }
                    }
                }
            }
        }
        updateSelectedCount();
    }

    /**
     * Counts the employee rows shown that are not ticked; the select-all cap check compares this
     * with the room left.
     */
    private int countUnselectedStaff() {
        List<OrgItem> unselected = new ArrayList<>();
        for (OrgItem item : displayItems) {
            if (item.isStaff() && !item.isSelect()) {
                unselected.add(item);
            }
        }
        return unselected.size();
    }

    /**
     * Sets the tick on every department row, the shown department's row included. The shown
     * department itself is never added to or removed from selectedItems, because both paths
     * compare against currentItem's id.
     */
    private void selectAllDepartments(String currentOrgId, boolean selectAll) {
        List<OrgItem> departments = new ArrayList<>();
        for (OrgItem item : displayItems) {
            if (!item.isStaff()) {
                departments.add(item);
            }
        }
        if (!ListUtil.isEmpty(departments)) {
            for (OrgItem item : departments) {
                item.setSelect(selectAll);
                if (selectAll) {
                    if (!isItemSelected(item)) {
                        if(!currentItem.getId().equals(item.getId())){
                            addSelectedItem(item);
                        }
                    }
                } else {
                    if (isItemSelected(item)) {
                        for (int i = 0; i < selectedItems.size(); i++) {
                            if (selectedItems.get(i).getId().equals(item.getId())) {
                                if(!currentItem.getId().equals(item.getId())){
                                    selectedItems.remove(i);
                                }

                            }
                        }
                    }
                }
            }
        }
        updateSelectedCount();
    }


    /**
     * Shows the bar whenever something is picked. With nothing picked it stays visible only in
     * edit mode, and a null list hides it.
     */
    private void updateSelectedListVisibility() {
        if (selectedItems == null) {
            linearSelectedList.setVisibility(View.GONE);
        } else if (selectedItems.size() == 0) {
            if (isEdit) {
                linearSelectedList.setVisibility(View.VISIBLE);
            } else {
                linearSelectedList.setVisibility(View.GONE);
            }
        } else {
            linearSelectedList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the tapped employee under "organization_item" in single select. Department rows and
     * multi select are ignored here.
     */
    private void finishWithStaff(OrgItem item) {
        if (item.isStaff()) {
            if (isSingleSelect) {
                setResult(RESULT_OK, new Intent().putExtra("organization_item", item));
                finish();
            }
        }
    }

    /**
     * Returns any row type in single select. In multi select nothing happens, which also makes a
     * granted privilege check a no-op there.
     */
    private void finishWithItem(OrgItem item) {
        if (isSingleSelect) {
            setResult(RESULT_OK, new Intent().putExtra("organization_item", item));
            finish();
        }
    }


    /**
     * Opens details for an employee, and request 108 reloads on return. Drills into a department,
     * except one with an empty father id, which is not opened.
     */
    private void onItemClickNoSelect(OrgItem item) {
        if (item.isStaff()) {
            openEmployeeDetail(item);
        } else {
            if (!StringUtil.isEmpty(item.getFatherId())) {
                loadChildren(item.getId(), item, false);
            }
        }
    }

    /**
     * Passenger mode: an employee row opens the travel-info picker under request 32, and
     * department rows drill in as in browse mode.
     */
    private void onItemClickTravel(OrgItem item) {
        if (item.isStaff()) {
            openTravelBusinessInfo(item);
        } else {
            if (!StringUtil.isEmpty(item.getFatherId())) {
                loadChildren(item.getId(), item, false);
            }
        }
    }

    private void openEmployeeDetail(OrgItem item) {
        Intent intent = EmployeeDetailActivity.newIntent(this, item.getId(), true);
        startActivityForResult(intent, 108);
    }

    private void openTravelBusinessInfo(OrgItem item) {
        // frequentType 1, the default when the launch gave none, uses the plain picker intent;
        // other values are passed through.
        if(frequentType==1){
            startActivityForResult(SelectTravelBusinessInfoActivity.createIntent(this, item.getId(), null, companionsType, isEditInsurant, isSingleSelect, selectCount, limitCount), 32);
        }else{
            startActivityForResult(SelectTravelBusinessInfoActivity.createIntentWithFrequentType(this, item.getId(), null, companionsType, isEditInsurant, isSingleSelect, selectCount, limitCount,frequentType), 32);
        }
    }

    /**
     * Shows the given department with the breadcrumb rebuilt from its parent departments.
     */
    private void enterLevelWithParents(OrgItem currentItem, List<OrgItem> children, boolean isReload, List<OrgItem> parents) {
        // Forced to non-staff so the mode checks treat the new row 0 as a department.
        currentItem.setStaff(false);
        levelStack.clear();
        // reverse reorders the parent list in place before it goes ahead of the department, and
        // level becomes the number of parents; for example, two parents give [first, second,
        // department] at level 2.
        Collections.reverse(parents);
        levelStack.addAll(parents);
        level = parents.size();

        if (level != 0) {
            setBtnBackXShow(View.VISIBLE);
        } else {
            setBtnBackXShow(View.GONE);
        }
        // Only the department is flagged as the current breadcrumb entry.
        for (OrgItem item : levelStack) {
            item.setCurrentLevel(false);
        }
        currentItem.setCurrentLevel(true);
        levelStack.add(currentItem);
        this.currentItem = currentItem;
        titleAdapter.notifyDataSetChanged();
        if (selectType == SelectType.DEPARTMENT || selectType == SelectType.NOSELECT || selectType == SelectType.STAFF) {
            if (this.currentItem != null) {
                adapter.setSelectedName(this.currentItem.getName());
                adapter.setCurrentId(this.currentItem.getId());
            }
        }
        // Cleared because refreshItems appends.
        displayItems.clear();

        refreshItems();
    }

    /**
     * Shows the given department; unless reloading, it is pushed onto the breadcrumb.
     */
    private void enterLevel(OrgItem currentItem, List<OrgItem> children, boolean isReload) {

        // For a drill-in, loadChildren has already raised level, so the back-arrow state matches
        // the new depth.
        if (level != 0) {
            setBtnBackXShow(View.VISIBLE);
        } else {
            setBtnBackXShow(View.GONE);
        }

        // Only a drill-in pushes the department. A reload keeps the stack and resets currentItem,
        // which for breadcrumb and back moves is the entry already on top.
        if (!isReload) {
            for (OrgItem item : levelStack) {
                item.setCurrentLevel(false);
            }
            currentItem.setCurrentLevel(true);
            levelStack.add(currentItem);
        }
        this.currentItem = currentItem;
        titleAdapter.notifyDataSetChanged();
        if (this.currentItem != null) {
            adapter.setSelectedName(this.currentItem.getName());
            adapter.setCurrentId(this.currentItem.getId());
        }

        // Cleared because refreshItems appends.
        displayItems.clear();

        refreshItems();
    }

    /**
     * Lowers level by one and trims the breadcrumb after targetLevel, then refetches the new top
     * in place. Callers pass level - 1, so the decrement and the target agree; for example, [root,
     * A, B] at level 2 becomes [root, A] at level 1 and A is refetched.
     */
    private void backToLevel(int targetLevel) {
        level--;
        if (level != 0) {
            setBtnBackXShow(View.VISIBLE);
        } else {
            setBtnBackXShow(View.GONE);
        }
        ListIterator<OrgItem> iterator = levelStack.listIterator(targetLevel + 1);
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
        levelStack.get(levelStack.size() - 1).setCurrentLevel(true);
        titleAdapter.notifyDataSetChanged();
        loadChildren(levelStack.get(levelStack.size() - 1).getId(), levelStack.get(levelStack.size() - 1), true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The passenger bar is refreshed from the companion manager after both passenger screens,
        // even when they were cancelled.
        if (requestCode == 109 || requestCode == 32) {
            setDataSource(mSelectCompanionManager.getAllPassengers());
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 32:
                    // A result without the sure flag counts as confirmed (default true) and closes
                    // this screen as well. An explicit false keeps browsing and refreshes the
                    // multi-select passenger bar.
                    if (data.getBooleanExtra("extra_key_is_sure_pressed", true)) {
                        setSureResult(true);
                        finish();
                    } else {
                        if (selectType == SelectType.TRAVEL_ON_BUSINESS) {
                            if (!isSingleSelect) {
                                setPassengerDataSource(mSelectCompanionManager.getAllPassengers());
                            }
                        }
                    }
                    break;
                case 106:
                    // In browse mode the department picked in search is opened with its full
                    // parent path.
                    if (selectType == SelectType.NOSELECT) {
                        Log.d("", "REQUEST_SEARHCH_RESULT");
                        OrgItem returnItem = data.getParcelableExtra("organization_item");
                        loadChildrenWithRoot(returnItem.getId(), returnItem, true, false);
                    } else if (selectType == SelectType.DEPARTMENT) {
                        //部门搜索
                        OrgItem choosedDepartment = data.getParcelableExtra("organization_item");
                        // A null single item means the search returned a list. That list replaces
                        // selectedItems, as a new reference on the static field, and the level is
                        // refetched so its rows show the ticks. A single item is passed straight
                        // back to this screen's caller.
                        if (choosedDepartment == null) {
                            List<OrgItem> departmentOrgItemList = data.getParcelableArrayListExtra("org_search_add_selected_list");
                            if (!ListUtil.isEmpty(departmentOrgItemList)) {
                                selectedItems = departmentOrgItemList;
                                loadChildren(currentItem.getId(), currentItem, true);
                            }
                        } else {
                            OrgItem returnItem = data.getParcelableExtra("organization_item");
                            if (returnItem != null) {
                                Intent intent = new Intent();
                                intent.putExtra("organization_item", returnItem);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                ToastUtil.show(this,"");
                            }
                        }
                        updateSelectedCount();
                    } else {
                        // Staff and passenger modes follow the same rules as department mode
                        // above.
                        OrgItem returnItem = data.getParcelableExtra("organization_item");
                        if (returnItem == null) {
                            //返回多个
                            List<OrgItem> departmentOrgItemList = data.getParcelableArrayListExtra("org_search_add_selected_list");
                            if (!ListUtil.isEmpty(departmentOrgItemList)) {
                                selectedItems = departmentOrgItemList;
                                loadChildren(currentItem.getId(), currentItem, true);
                            }

                        } else {
                            OrgItem item = data.getParcelableExtra("organization_item");
                            if (item != null) {
                                Intent intent = new Intent();
                                intent.putExtra("organization_item", item);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                ToastUtil.show(this,"");
                            }
                        }
                        updateSelectedCount();
                    }
                    break;
                case 107:
                    // Refetch after adding an employee.
                    reloadCurrent();
                    break;
                case 101:
                    OrgItem item = data.getParcelableExtra("organization_item");
                    if (item != null) {
                        reloadCurrent();
                    }
                    break;
                case 104:
                    // No returned item drops the department from the breadcrumb and moves up a
                    // level. A returned item with the same father gets its breadcrumb name updated
                    // and is refetched, and one with another father moves the view up a level. The
                    // root, with no father id, is just refetched.
                    OrgItem settingItem = data.getParcelableExtra("organization_item");
                    if (settingItem == null) {
                        levelStack.remove(levelStack.get(level));
                        backToLevel(level - 1);
                    } else {
                        OrgItem orgItem = levelStack.get(level);
                        if (orgItem.getFatherId() != null) {
                            if (orgItem.getFatherId().equals(settingItem.getFatherId())) {
                                orgItem.setName(settingItem.getName());
                                titleAdapter.notifyItemChanged(level);
                                loadChildren(currentItem.getId(), currentItem, true);
                            } else {
                                backToLevel(level - 1);
                            }
                        } else {
                            loadChildren(currentItem.getId(), currentItem, true);
                        }
                    }
                    break;
                case 105:
                    // In picking modes the returned list replaces the picks, and the level is then
                    // refetched so the row ticks match.
                    if (SelectType.TRAVEL_ON_BUSINESS == selectType || SelectType.STAFF == selectType || SelectType.DEPARTMENT == selectType) {
                        selectedItems.clear();
                        selectedItems.addAll(data.getParcelableArrayListExtra("select_companion_title"));
                    }
                    loadChildren(currentItem.getId(), currentItem,true);
                    updateSelectedListVisibility();
                    updateSelectedCount();
                    break;
                case 102:
                    // Picks from the second copy of this screen (see add staff) are assigned to
                    // the shown department with type 1; request 103 does the same with type 2.
                    List<OrgItem> orgItems = data.getParcelableArrayListExtra("org_select_list");
                    batchUpdateStaff(1,orgItems);
                    break;
                case 103:
                    List<OrgItem> orgItems1 = data.getParcelableArrayListExtra("org_select_list");
                    batchUpdateStaff(2,orgItems1);
                    break;
                // Employee detail and edit results refetch the shown department in place.
                case 108:
                case 120:
                    reloadCurrent();
                    break;
            }
        }
    }

    private void setPassengerDataSource(ArrayList<PassengerResponse> allPassengerList) {
        if (allPassengerList != null) {
            setDataSource(allPassengerList);

        }
    }

    /**
     * Refetches the shown department without changing level or the breadcrumb.
     */
    private void reloadCurrent() {
        loadChildren(currentItem.getId(), currentItem,true);
    }

    @Override
    protected boolean isAddSelectPersonView(){
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A second copy of this screen (the batch move) points the shared list at its own, so this
        // screen's list is put back.
        allItems = cachedItems;
    }

    /**
     * Same as the action bar back button: up one level, or close at the root.
     */
    @Override
    public void onBackPressed() {
        if (level != 0) {
            backToLevel(level - 1);
        } else {
            if (SelectType.TRAVEL_ON_BUSINESS == selectType) {
                setSureResult(false);
            }
            finish();
        }
    }

    /**
     * Always sets RESULT_OK; the caller tells confirm from cancel by the boolean extra.
     */
    private void setSureResult(boolean isSure) {
        Intent intent = new Intent();
        intent.putExtra("extra_key_is_sure_pressed", isSure);
        setResult(RESULT_OK, intent);
    }

    /**
     * Loads the employee record first, because the editor is started with it; request 120
     * refetches the level afterwards. The indicator is stopped on success, on failure and again in
     * onFinish.
     */
    private void openEditEmployee(String empId) {
        startRefresh();
        ApiRequestFactory.getEmployeeInformation(this, empId, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                handleEmployeeInformation((EmployeeInformation) response);
            }

            public void handleEmployeeInformation(EmployeeInformation response) {
                stopRefresh();
                startActivityForResult(EditEmployeeInformationActivity.createIntent(getBaseContext(), null, response), 120);
            }

            @Override
            public void onFailure(long code, String msg, @Nullable String requestID) {
                stopRefresh();
                ToastUtil.show(getBaseContext(), msg);
            }


            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

}
