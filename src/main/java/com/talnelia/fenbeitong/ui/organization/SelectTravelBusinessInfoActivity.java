/*
 * Lets the user pick travel companions, insured persons or contacts from an employee's
 * frequent-traveller list, which is fetched from the server on every resume and shown through an
 * adapter that is created once and then updated in place. Taps go through onItemClick, which
 * checks insurant data, international document rules and the selection limit. It then adds to or
 * removes from both the adapter and the shared mSelectCompanionManager, and setDataSource keeps
 * the base view in step. In multi-select mode a horizontal strip of removable name chips mirrors
 * the selection, and a long press deletes a non-organization entry on the server and reloads. The
 * returned intent carries only a flag saying whether completion was pressed; the chosen people
 * stay in the manager.
 */
package com.talnelia.fenbeitong.ui.organization;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.IDCardUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PhoneStateUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.InternationalBookingHolder;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.base.BaseSelectPersonActivity;
import com.talnelia.fenbeitong.ui.citylist.model.InterCityListModel;
import com.talnelia.fenbeitong.ui.companion.EditCompanionActivity;
import com.talnelia.fenbeitong.ui.companion.EditInterCompanionActivity;
import com.talnelia.fenbeitong.ui.companion.SelectPassengerListActivity;
import com.talnelia.fenbeitong.ui.companion.adapter.SelectCompanionListAdapter;
import com.talnelia.fenbeitong.ui.companion.model.DeleteFrequentCompanionParam;
import com.talnelia.fenbeitong.ui.internationalairline.fragment.InternationalSearchFragment;
import com.talnelia.fenbeitong.ui.internationalairline.model.SegmentsBean;
import com.talnelia.fenbeitong.ui.organization.adapter.RemovableNameAdapter;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import javax.annotation.Nullable;

public class SelectTravelBusinessInfoActivity extends BaseSelectPersonActivity implements
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        SelectCompanionListAdapter.PassengerSelectListener {

    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.actionbar_title)
    TextView actionbarTitle;
    @Bind(R.id.actionbar_right)
    Button actionbarRight;
    @Bind(R.id.rel_actionbar)
    RelativeLayout relActionbar;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycler_selected_list)
    RecyclerView recyclerSelectedList;
    @Bind(R.id.text_count_selected)
    TextView textCountSelected;
    @Bind(R.id.linear_count_selected)
    LinearLayout linearCountSelected;
    @Bind(R.id.linear_selected_list)
    LinearLayout linearSelectedList;
    @Bind(R.id.img_emptyview)
    ImageView img_emptyview;
    @Bind(R.id.text_emptyview)
    TextView text_emptyview;
    @Bind(R.id.tv_empty_desc)
    TextView tv_empty_desc;
    @Bind(R.id.linear_emptyview)
    LinearLayout linear_emptyview;
    /**
     * Employee key from the intent; it is sent with the list request and passed to the
     * create-companion screens.
     */
    private String employeeId;
    /**
     * Null until the first successful list load; onCompleteClick and the back button check it
     * before returning a result.
     */
    private SelectCompanionListAdapter companionAdapter;
    /**
     * Taken from the manager's old passengers rather than from an extra. onItemClick refuses
     * anyone in it, and removing a chip trims it.
     */
    private ArrayList<PassengerResponse> selectedCompanions;
    /**
     * Read from the extras, but onItemClick counts against mSelectCompanionManager.getTotalCount()
     * in a local variable of the same name.
     */
    private int selectCount;
    /**
     * Maximum number of people; 0 turns off the limit checks in onItemClick.
     */
    private int limitCount;
    private Constants.TravelerRole companionType;
    private boolean editInsurant; // 是否为指定被保险人
    private boolean singleSelect; // 单选对象
    private int frequentType; // 差旅类型，2 为国际行程
    private InternationalBookingHolder tripModel; // 行程信息
    private boolean greaterChinaRoute; // 是否大中华区行程
    /**
     * Backs the chip strip and wraps the same selectedItems list, so every change to that list
     * must be followed by a notify call on this adapter.
     */
    RemovableNameAdapter selectedAdapter;
    public List<OrgItem> selectedItems = new ArrayList<>();

    /**
     * 构造入口
     *
     * @param context
     * @param employId         企业员工主键
     * @param selectedCompanions 已选的同行人
     * @param isEditInsurant, 是否为编辑被保险人
     */

    public static Intent createIntent(Context context, String employId, ArrayList<PassengerResponse>
            selectedCompanions, Constants.TravelerRole companionType, boolean isEditInsurant,
                                      boolean isSingleSelect, int selectCount, int limitCount) {
        // Extra keys must match readIntentExtras. This entry writes no frequent-type extra, so the
        // screen reads the default value 1.
        Intent intent = new Intent(context, SelectTravelBusinessInfoActivity.class);
        intent.putExtra("employee_id", employId);
        intent.putParcelableArrayListExtra("extra_key_selected_companions", selectedCompanions);
        intent.putExtra("extra_key_companions_type", companionType);
        intent.putExtra("extra_key_companions_isEditInsurant",
                isEditInsurant);
        intent.putExtra("extra_key_companions_isSingleSelect", isSingleSelect);
        intent.putExtra("extra_key_companions_select_count", selectCount);
        intent.putExtra("extra_key_companions_limit_count", limitCount);
        return intent;
    }

    /**
     * 构造入口(差旅)
     *
     * @param context       Activity
     * @param employId      企业员工主键
     * @param selectedCompanions 已选的同行人
     * @param frequentType  差旅类型
     */
    public static Intent createIntentWithFrequentType(Context context, String employId, ArrayList
            <PassengerResponse> selectedCompanions, Constants.TravelerRole companionType, boolean
                                                              isEditInsurant, boolean
                                                              isSingleSelect, int selectCount, int limitCount, int frequentType) {
        Intent intent = new Intent(context, SelectTravelBusinessInfoActivity.class);
        intent.putExtra("employee_id", employId);
        intent.putParcelableArrayListExtra("extra_key_selected_companions", selectedCompanions);
        intent.putExtra("extra_key_companions_type", companionType);
        intent.putExtra("extra_key_companions_isEditInsurant",
                isEditInsurant);
        intent.putExtra("extra_key_companions_isSingleSelect", isSingleSelect);
        intent.putExtra("extra_key_companions_select_count", selectCount);
        intent.putExtra("extra_key_companions_limit_count", limitCount);
        // The key is spelled the same way in readIntentExtras, so change both together. A value of
        // 2 turns on the international checks.
        intent.putExtra("entra_key_frequent_type", frequentType);
        return intent;
    }

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_select_travel_business_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the title and view setup, which both depend on editInsurant,
        // companionType and singleSelect.
        readIntentExtras();
        initActionBarTitles();
        initViews();

    }

    @Override
    protected void onCompleteClick() {
        // The result is set only once the list has loaded; before that, the screen just closes
        // with no result.
        if (companionAdapter != null) {
            returnResult(true);
        }
        finish();
    }

    @Override
    protected void onSelectClick() {
        // Hands the manager's full passenger list to the picker; the return is handled in
        // onActivityResult under request code 104.
        Intent selectIntent = SelectPassengerListActivity.createIntent(this,companionType,limitCount,mSelectCompanionManager.getAllPassengers(),editInsurant,singleSelect,frequentType);
        startActivityForResult(selectIntent, 104);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so companions created or edited in the edit screens appear when
        // the user comes back.
        loadFrequentCompanions();
    }

    private void readIntentExtras() {
        // Read first, because tripModel and greaterChinaRoute are only set for type 2. Otherwise
        // tripModel stays null, which onItemClick checks before the document-date test.
        frequentType = getIntent().getIntExtra("entra_key_frequent_type", 1);
        if (frequentType == 2) {
            tripModel = InternationalBookingHolder.getInstance();
            greaterChinaRoute = isGreaterChinaTrip();
        }
        selectCount = getIntent().getIntExtra("extra_key_companions_select_count", 0);
        limitCount = getIntent().getIntExtra("extra_key_companions_limit_count", 0);
        employeeId = getIntent().getStringExtra("employee_id");
        companionType = (Constants.TravelerRole) getIntent().getSerializableExtra("extra_key_companions_type");
        selectedCompanions = mSelectCompanionManager.getOldPassengers();
        editInsurant = getIntent().getBooleanExtra("extra_key_companions_isEditInsurant", false);
        singleSelect = getIntent().getBooleanExtra("extra_key_companions_isSingleSelect", false);
    }

    // 初始化Title
    private void initActionBarTitles() {
        // The create text on the right button appears only for insurant selection with the CAR
        // role, or for multi-select companion picking; every other mode passes an empty string.
        if (editInsurant) {//显示指定被保险人
            if (companionType == Constants.TravelerRole.CAR) {
                initActionBar(getResources().getString(R.string
                        .select_travel_business_insurant), getResources().getString(R.string.create));
            } else {
                initActionBar(getResources().getString(R.string
                        .select_travel_business_insurant), "");
            }

        } else if (companionType == Constants.TravelerRole.CONTACT) {//显示联系人
            initActionBar(getResources().getString(R.string.contact), "");
        } else {//显示同行人
            if (singleSelect) {
                initActionBar(getResources().getString(R.string.select_travel_business_title), "");
            } else {
                initActionBar(getResources().getString(R.string.select_travel_business_title), getResources().getString(R.string.create));
            }
        }
    }

    @Override
    protected boolean isAddSelectPersonView() {
        // initViews calls initSelectPersonView itself, and only in multi-select mode.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. Any return from the picker re-syncs the adapter (once the list
        // has loaded; bindCompanionList takes the manager's selection) and the selected view with
        // the manager.
        if (requestCode == 104) {
            if (companionAdapter != null) {
                companionAdapter.setSelected(mSelectCompanionManager.getNewPassengers());
            }
            setDataSource(mSelectCompanionManager.getNewPassengers());
        }
    }

    private void initViews() {
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        selectedAdapter = new RemovableNameAdapter(R.layout.item_organization_selected_list, selectedItems);
        recyclerSelectedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager
                .HORIZONTAL, false));
        recyclerSelectedList.setAdapter(selectedAdapter);
        // Closing a chip clears its flag, removes the matching companion by id, drops the chip and
        // notifies its position, then refreshes the count and the main list. It reads
        // selectedItems.get(position) before removing it.
        recyclerSelectedList.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selectedItems.get(position).setSelect(false);
                removeCompanionById(selectedItems.get(position));
                removeSelectedItem(selectedItems.get(position), position);
                updateSelectedCount();
                companionAdapter.notifyDataSetChanged();
            }
        });

        // Single-select finishes on the first valid tap, so no chip strip or select-person view is
        // set up.
        if (!singleSelect) {
            initSelectPersonView();
            refreshSelectedItems(mSelectCompanionManager.getNewPassengers());
        }
    }

    private void updateSelectedCount(){
        // Shows the chip count; for example, three chips give "已选择3个".
        textCountSelected.setText("已选择"+selectedItems.size()+"个");
    }

    private void removeCompanionById(OrgItem orgItem) {
        // With no old selection list there is nothing to remove.
        if (selectedCompanions == null) {
            return;
        }
        // Each loop stops right after its removal, so the for-each iterator is never advanced over
        // a list that has just been modified.
        for (PassengerResponse companion : selectedCompanions) {
            if (companion.getId() != null && companion.getId().equals(orgItem.getId())) {
                selectedCompanions.remove(companion);
                companionAdapter.removeSelected(companion);
                break;
            }
        }
        // A second pass by id over the adapter's own selection catches an entry held there as a
        // different object from the one in selectedCompanions.
        for (PassengerResponse companion1 : companionAdapter.getSelectedPassengers()){
            if (companion1.getId() != null && companion1.getId().equals(orgItem.getId())) {
                selectedCompanions.remove(companion1);
                companionAdapter.removeSelected(companion1);
                break;
            }
        }
    }

    /**
     * Rebuilds the chips from scratch after pushing the list to the base view; each chip carries
     * only the companion's name and id.
     */
    private void refreshSelectedItems(ArrayList<PassengerResponse> companions) {
        if (companions == null) {
            return;
        }
        setDataSource(companions);
        selectedItems.clear();
        for (PassengerResponse companion : companions) {
            OrgItem orgItem = new OrgItem();
            orgItem.setName(companion.getName());
            orgItem.setId(companion.getId());
            selectedItems.add(orgItem);
        }
        selectedAdapter.notifyDataSetChanged();
        updateSelectedListVisibility();
        updateSelectedCount();
    }

    //    删除列表中的子项/标签
    private void removeSelectedItem(OrgItem orgItem, int position) {
        // Entries linked through getSameStaffs are unselected along with the chip being removed.
        if (!ListUtil.isEmpty(orgItem.getSameStaffs())) {
            for (OrgItem o : orgItem.getSameStaffs()) {
                o.setSelect(false);
            }
        }
        selectedItems.remove(orgItem);
        // The caller passes the chip's index from before the removal, and that is the position
        // notified here.
        selectedAdapter.notifyItemRemoved(position);
        updateSelectedListVisibility();
    }

    //    刷新已选标签列表的显示
    private void updateSelectedListVisibility() {
        if (selectedItems == null) {
            linearSelectedList.setVisibility(View.GONE);
        } else {
            linearSelectedList.setVisibility(View.VISIBLE);
        }
        linearSelectedList.setVisibility(View.GONE);
    }

    /**
     * 读取差旅人员信息
     */
    private void loadFrequentCompanions() {
        // startRefresh here is paired with stopRefresh in onFinish, so the spinner stops after
        // both success and failure.
        startRefresh();
        ApiRequestFactory.listFrequent(this, employeeId, frequentType, new ApiRequestListener<List<PassengerResponse>>() {
            @Override
            public void onSuccess(List<PassengerResponse> response) {
                // The empty view is shown only for an empty international list; an empty domestic
                // list shows an empty ListView. bindCompanionList still runs, so an adapter exists
                // for later loads.
                if (ListUtil.isEmpty(response) && frequentType == 2) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }
                bindCompanionList(response);
            }

            @Override
            public void onFailure(long code, String msg, @Nullable String rawData) {
                ToastUtil.show(SelectTravelBusinessInfoActivity.this, msg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    private void bindCompanionList(List<PassengerResponse> companions) {
        // The first load creates the adapter, seeds it with the manager's new passengers and
        // attaches the listeners once. Later loads only replace the data, so the selection
        // survives reloads.
        if (companionAdapter == null) {
            ArrayList<PassengerResponse> selectedPassengers = mSelectCompanionManager.getNewPassengers();
            companionAdapter = new SelectCompanionListAdapter(this, companionType, companions, selectedPassengers, editInsurant, singleSelect, frequentType);
            companionAdapter.setShowLackInfoHint(true);
            companionAdapter.setListener(this);
            listview.setOnItemClickListener(this);
            listview.setOnItemLongClickListener(this);
            listview.setAdapter(companionAdapter);
        } else {
            companionAdapter.update(companions);
            companionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void refresh() {
        loadFrequentCompanions();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final PassengerResponse passenger = (PassengerResponse) parent.getItemAtPosition(position);
        // When choosing insured persons, anyone whose data fails IDCardUtil.isInsurantInValid is
        // rejected before any other check.
        if (editInsurant && IDCardUtil.isInsurantInValid(passenger)) {
            ToastUtil.show(this, getResources().getString(R.string.select_insurant_prompt));
            return;
        }
        if (frequentType == 2) {
            // For international trips the document must pass the date test against the booked
            // segments, and its type key must be 2 unless the route is inside the greater China
            // area.
            if (tripModel != null && isCertInvalidForTrip(passenger)) {
                ToastUtil.show(this, "证件有效期需大于行程结束日6个月");
                return;
            }
            final int passengerType = passenger.getId_type().getKey();
            if (passengerType != 2 && !greaterChinaRoute) {
                ToastUtil.show(this, "证件类型不支持国际机票");
                return;
            }
        }

        // The CONTACT, HOTEL and CAR roles skip isSelectable; other roles fall through to the
        // lack-of-information toast at the end when it is false.
        if (companionAdapter.isSelectable(position) || companionType == Constants.TravelerRole.CONTACT || companionType == Constants.TravelerRole.HOTEL || companionType == Constants.TravelerRole.CAR) { // 选中
            // Single-select adds the person to the manager, sets the result with the flag true and
            // closes, without touching the adapter.
            if (singleSelect) {
                mSelectCompanionManager.addNew(passenger);
                returnResult(true);
                finish();
                return;
            }

            // A second tap on a selected person removes them; anyone already in the old selection
            // is refused with a toast instead.
            if (companionAdapter.isSelected(passenger)) {
                removeCompanion(passenger);  // 从已选人员删除
            } else if (isAlreadySelected(passenger)) {
                ToastUtil.show(this, getResources().getString(R.string.has_selected_toast));
            } else {
                //非指定被保险人需要判断选择人员个数
                int selectCount = mSelectCompanionManager.getTotalCount();
                // Example: with limitCount 3 and a manager total of 3, a new pick is blocked with
                // the role's message; with limitCount 0 both checks are skipped. A role missing
                // from the switch gets an empty message.
                if (!editInsurant && selectCount >= limitCount && limitCount != 0) {//超过人数限制，不能选择
                    String msg = "";
                    switch (companionType){
                        case PLANE:
                        case TRAIN:
                            msg = "一个订单只能订"+limitCount+"张票";
                            break;
                        case APPROVAL:
                            msg = "最多选择"+limitCount+"个出行人";
                            break;
                        case HOTEL:
                            msg = "只能选择"+limitCount+"个入住人（一间房一人）";
                            break;
                        case CAR:
                            msg = "最多只能选择"+limitCount+"个乘客";
                            break;
                        case CONTACT:
                            msg = "只能选择"+limitCount+"个联系人";
                            break;
                    }
                    ToastUtil.show(this, msg);
                    return;
                }
                //指定被保险人需要判断选择人员个数
                if (editInsurant && selectCount >= limitCount && limitCount != 0) {//超过人数限制，不能选择
                    String msg = "最多只能选择"+limitCount+"个被保人";
                    ToastUtil.show(this, msg);
                    return;
                }

                addCompanion(passenger);
            }

            companionAdapter.notifyDataSetChanged();
            return;
        }

        //信息不全，不能选中
        if (editInsurant) {
            ToastUtil.show(this, getResources().getString(R.string.insurant_lack_info_tips));
        } else {
            ToastUtil.show(this, getResources().getString(R.string.istravelbusiness_lack_info_tips));
        }
    }

    private boolean isCertInvalidForTrip(PassengerResponse passenger) {
        // One-way bookings use the outbound segments; any other booking mode uses the return
        // segments.
        final List<SegmentsBean> segmentsList = tripModel.getBookingMode() == InternationalSearchFragment.TripType.INTER_ONEWAY
                ? tripModel.getGoSegment().getSegments() : tripModel.getBackSegment().getSegments();
        // A missing expiry date counts as today in GMT+8. Formatting to YYYY-MM-DD and parsing
        // back drops the time of day before the comparison.
        final Calendar certExp = DateUtil.getCalendarFromString_YYYY_MM_DD(passenger.getCert_valid_date() == null
                ? DateUtil.getYYYY_MM_ddString(DateUtil.getGMT8CalenderInstance())
                : DateUtil.getYYYY_MM_ddString(parseDateOrNowGmt8(passenger.getCert_valid_date())));
        return isBeforeCertExpiry(segmentsList, certExp);
    }

    /**
     * The order is adapter, then manager, then base view, so setDataSource receives a list that
     * already includes the new person.
     */
    protected void addCompanion(PassengerResponse passenger) {
        companionAdapter.addSelected(passenger);
        mSelectCompanionManager.addNew(passenger);
        setDataSource(mSelectCompanionManager.getNewPassengers());
        companionAdapter.notifyDataSetChanged();
    }

    protected void removeCompanion(PassengerResponse passenger) {
        companionAdapter.removeSelected(passenger);
        mSelectCompanionManager.removeNew(passenger);
        setDataSource(mSelectCompanionManager.getNewPassengers());
        companionAdapter.notifyDataSetChanged();
    }

    private boolean isAlreadySelected(PassengerResponse passenger) {
        // Matches by id, not by object identity, against the old selection taken from the manager.
        for (PassengerResponse item : selectedCompanions) {
            if (item.getId().equals(passenger.getId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        final PassengerResponse passenger = (PassengerResponse) parent.getItemAtPosition(position);
        // Organization entries cannot be deleted: the long press is consumed and no dialog opens.
        if (passenger.is_orgnazation()) {
            return true;
        }

        DialogUtil.build2BtnDialog(SelectTravelBusinessInfoActivity.this, "您确定要删除吗?", "确定", "取消", true, new DialogUtil.DialogListener2Btn() {
            @Override
            public void onPositiveClick(View v) {
                // Deletion is refused with a toast only when both the Wi-Fi check and the
                // connectivity check report false.
                if (!PhoneStateUtil.isWifiEnable(DeviceInfo.getContext()) && !PhoneStateUtil.isNetworkConnected(DeviceInfo
                        .getContext())) {
                    ToastUtil.show(SelectTravelBusinessInfoActivity.this, "删除" + companionAdapter.getItem(position).getName() + "失败，请检查网络");
                    return;
                }

                DeleteFrequentCompanionParam param = new DeleteFrequentCompanionParam();
                ArrayList<String> ids = new ArrayList<>();
                // The item is read from the adapter at the captured position when the user
                // confirms, not when the long press happened.
                ids.add(companionAdapter.getItem(position).getId());
                param.setId_list(ids);
                startRefresh();
                ApiRequestFactory.deleteNoBudsinessCompanion(this, param, new ApiRequestListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response) {
                        // On success the list is reloaded from the server rather than edited
                        // locally.
                        loadFrequentCompanions();
                    }

                    @Override
                    public void onFailure(long code, String msg, String rawData) {
                        ToastUtil.show(SelectTravelBusinessInfoActivity.this, msg);
                    }

                    @Override
                    public void onFinish() {
                        stopRefresh();
                    }
                });
            }

            @Override
            public void onNegativeClick(View v) {

            }
        }).show();
        return true;
    }

    @Override
    public void onPassengerSelected(PassengerResponse passenger) {
        // Type 1 opens the domestic editor with editInsurant. Any other type opens the
        // international editor, which always receives true for its last argument.
        if (this.frequentType == 1) {
            startActivity(EditCompanionActivity.newIntent(this, true, 953,
                    companionType, passenger, null, editInsurant));
        } else {
            startActivity(EditInterCompanionActivity.newIntent(this, true, 953,
                    companionType, passenger, null, true));
        }
    }

    @Override
    @OnClick(R.id.actionbar_right)
    public void onClick(View v) {
        // Back closes with the flag false, and sets the result only if the list has loaded. The
        // right button opens the create screen, domestic for type 1 and international otherwise.
        switch (v.getId()) {
            case R.id.actionbar_back://返回
                if (companionAdapter != null) {
                    returnResult(false);
                }
                finish();
                break;
            case R.id.actionbar_right:
                if (this.frequentType == 1) {
                    startActivity(EditCompanionActivity.newIntent(this, false, 953,
                            companionType, null, employeeId, editInsurant));
                } else {
                    startActivity(EditInterCompanionActivity.newIntent(this, false, 953,
                            companionType, null, employeeId, editInsurant));
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Unlike the action-bar back path, the system back key always sets a result, even before
        // the list has loaded.
        returnResult(false);
        finish();
    }

    private void returnResult(boolean isSurePressed) {
        // The result code is always RESULT_OK, so callers must read this flag to tell confirm from
        // cancel.
        Intent intent = new Intent();
        intent.putExtra("extra_key_is_sure_pressed", isSurePressed);
        setResult(RESULT_OK, intent);
    }

    /**
     * 判断当前行程是否为大中华区行程
     *
     * @return true/false
     */
    private boolean isGreaterChinaTrip() {
        // Returns true when both ends are among CN, HK, MO and TW but not both CN; for example CN
        // to HK is true, CN to CN is false. Because && binds tighter than ||, each line pair
        // groups as one case.
        final InterCityListModel.CityListBean depart = tripModel.getDepartCity();
        final InterCityListModel.CityListBean arrival = tripModel.getArrivalCity();
        return (depart.getCr_code().equals("HK")
                && (arrival.getCr_code().equals("CN") || arrival.getCr_code().equals("TW")
                || arrival.getCr_code().equals("MO") || arrival.getCr_code().equals("HK"))
                || depart.getCr_code().equals("MO")
                && (arrival.getCr_code().equals("CN") || arrival.getCr_code().equals("TW")
                || arrival.getCr_code().equals("MO") || arrival.getCr_code().equals("HK"))
                || depart.getCr_code().equals("TW")
                && (arrival.getCr_code().equals("CN") || arrival.getCr_code().equals("TW")
                || arrival.getCr_code().equals("MO") || arrival.getCr_code().equals("HK"))
                || arrival.getCr_code().equals("TW")
                && (depart.getCr_code().equals("CN") || depart.getCr_code().equals("HK")
                || depart.getCr_code().equals("MO") || depart.getCr_code().equals("TW"))
                || arrival.getCr_code().equals("MO")
                && (depart.getCr_code().equals("CN") || depart.getCr_code().equals("HK")
                || depart.getCr_code().equals("MO") || depart.getCr_code().equals("TW"))
                || arrival.getCr_code().equals("HK")
                && (depart.getCr_code().equals("CN") || depart.getCr_code().equals("HK")
                || depart.getCr_code().equals("MO") || depart.getCr_code().equals("TW")));
    }

    /**
     * 证件有效期是否早于按行程最后一段到达日期算出的证件要求日期
     *
     * @param segmentsList 航段列表
     * @param certExp      证件有效期
     * @return true/false
     */
    private boolean isBeforeCertExpiry(List<SegmentsBean> segmentsList, Calendar certExp) {
        // The required date comes from the arrival date of the last segment, so segmentsList must
        // not be empty.
        final SegmentsBean goSegment = segmentsList.get(segmentsList.size() - 1);
        final long certificatesDate = DateUtil.getCertificatesDate(DateUtil.getCalendarFromString_YYYY_MM_DD(goSegment.getArr_date()));
        return certExp.getTimeInMillis() < certificatesDate;
    }

    /**
     * string -> calendar
     *
     * @param date string date
     * @return calendar
     */
    private Calendar parseDateOrNowGmt8(String date) {
        // An empty or null string gives the current time in GMT+8; otherwise the string is parsed
        // as YYYY-MM-DD.
        return StringUtil.isEmpty(date) ? Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")) :
                DateUtil.getCalendarFromString_YYYY_MM_DD(date);
    }

   private void showEmptyView(){
        // Shows the empty container and its description with the no-travel-info image and texts.
        linear_emptyview.setVisibility(View.VISIBLE);
        tv_empty_desc.setVisibility(View.VISIBLE);
        img_emptyview.setImageResource(R.drawable.pic_information_empty);
        text_emptyview.setText("暂无差旅信息");
        tv_empty_desc.setText("请点击右上角新建");
    }


    private void hideEmptyView(){
        // Hides only the container; the child views keep their last state for the next
        // showEmptyView.
        linear_emptyview.setVisibility(View.GONE);
    }
}
