/*
 * Lets the user toggle passengers in the current selection held by mSelectCompanionManager, within
 * a per-role limit. On start it reads the extras, fixes the limit, takes the manager's new
 * passengers as the list to show, and keeps the manager's passenger list as a snapshot. Item taps
 * add or remove passengers in both the adapter and the manager and refresh the count in the title.
 * Confirm just closes, keeping the manager's changes; the back button and the hardware back key
 * both hand the snapshot to setNewPassengers first. No result intent is set, so the caller must
 * read the selection back from the manager.
 */
package com.talnelia.fenbeitong.ui.companion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.InternationalBookingHolder;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.base.BaseSelectPersonActivity;
import com.talnelia.fenbeitong.ui.citylist.model.InterCityListModel;
import com.talnelia.fenbeitong.ui.companion.adapter.SelectCompanionListAdapter;

import java.util.ArrayList;

public class SelectPassengerListActivity extends BaseSelectPersonActivity implements AdapterView.OnItemClickListener{
    private static final String EXTRA_KEY_SELECTED_COMPANIONS = "extra_key_selected_companions";
    private static final String EXTRA_KEY_COMPANION_TYPE = "extra_key_companion_type";
    private static final String EXTRA_KEY_SELECT_NUM_LIMIT = "extra_key_select_num_limit";
    protected static final String EXTRA_KEY_IS_SELECT_INSURANT = "extra_key_is_select_insurant";
    private static final String EXTRA_KEY_IS_SINGLE_SELECT = "extra_key_is_single_select";
    private static final String EXTRA_KEY_FREQUENT_TYPE = "extra_key_frequent_type";

    @Bind(R.id.listview_passengerList)
    ListView mListView;

    private boolean isSingleSelect;

    private int selectLimit;

    private SelectCompanionListAdapter adapter;

    /**
     * Both the rows shown and the initially selected set come from this one list.
     */
    private ArrayList<PassengerResponse> selectedCompanions;

    private Constants.TravelerRole companionType;

    private boolean isSelectInsurant;

    private int frequentType;

    private InternationalBookingHolder cityRouteManager;

    /**
     * Computed only when frequentType is 2; it stays false otherwise.
     */
    private boolean isCrossBorderRoute;

    /**
     * Passed to setNewPassengers when the user backs out.
     */
    private ArrayList<PassengerResponse> initialCompanions;

    private boolean selectionFlag = false;

    public static Intent createIntent(Context context, Constants.TravelerRole companionType,
                                      int selectLimit, @Nullable ArrayList<PassengerResponse> selectedCompanions,
                                      boolean isSelectInsurant, boolean isSingleSelect, int frequentType){
        Intent intent = new Intent(context, SelectPassengerListActivity.class);
        intent.putExtra(EXTRA_KEY_COMPANION_TYPE, companionType);
        intent.putExtra(EXTRA_KEY_SELECT_NUM_LIMIT, selectLimit);
        intent.putExtra(EXTRA_KEY_IS_SELECT_INSURANT, isSelectInsurant);
        intent.putExtra(EXTRA_KEY_IS_SINGLE_SELECT, isSingleSelect);
        intent.putExtra(EXTRA_KEY_FREQUENT_TYPE, frequentType);
        // The selected list is written only when non-null; readIntentExtras takes the selection
        // from the manager instead.
        if (selectedCompanions != null) {
            intent.putParcelableArrayListExtra(EXTRA_KEY_SELECTED_COMPANIONS, selectedCompanions);
        }
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
        // The refresh layout is set up before the view, and the extras are read before setupView,
        // which needs the role, the flags and the selection.
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        readIntentExtras();
        setupView();
    }

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_select_passenger_list;
    }

    private void readIntentExtras(){
        Intent extra = getIntent();
        frequentType = extra.getIntExtra(EXTRA_KEY_FREQUENT_TYPE, 1);
        // Only a frequent type of 2 consults the international booking holder, which must hold
        // both cities by then.
        if (frequentType == 2) {
            cityRouteManager = InternationalBookingHolder.getInstance();
            isCrossBorderRoute = isCrossBorderRoute();
        }
        companionType = (Constants.TravelerRole) extra.getSerializableExtra(EXTRA_KEY_COMPANION_TYPE);
        isSelectInsurant = extra.getBooleanExtra(EXTRA_KEY_IS_SELECT_INSURANT, true);
        isSingleSelect = extra.getBooleanExtra(EXTRA_KEY_IS_SINGLE_SELECT, false);
        selectLimit = extra.getIntExtra(EXTRA_KEY_SELECT_NUM_LIMIT, -1);
        // With no limit given, HOTEL and CAR allow 1 and TRAIN and PLANE allow 5; other roles keep
        // -1, and a null role throws in the switch.
        if (selectLimit == -1) {
            switch (companionType) {
                case HOTEL:
                    selectLimit = 1;
                    break;
                case CAR:
                    selectLimit = 1;
                    break;
                case TRAIN:
                    selectLimit = 5;
                    break;
                case PLANE:
                    selectLimit = 5;
                    break;
            }
        }
        // setPassengers gets the same new-passenger list before getPassengers is read for the
        // snapshot used on back.
        selectedCompanions = mSelectCompanionManager.getNewPassengers();
        mSelectCompanionManager.setPassengers(selectedCompanions);
        initialCompanions = mSelectCompanionManager.getPassengers();
    }

    private void setupView(){
        // For example three selected passengers give the title "已选(3人)"; null and empty lists both
        // give 0.
        if (!ListUtil.isEmpty(selectedCompanions)) {
            initActionBar("已选(" + selectedCompanions.size() + "人)", "确定");
        } else {
            initActionBar("已选(0人)", "确定");
        }

        // With an empty selection neither adapter nor click listener is set, so the list stays
        // blank and onItemClick is never called.
        if (!ListUtil.isEmpty(selectedCompanions)) {
            adapter = new SelectCompanionListAdapter(this, companionType,
                    selectedCompanions, selectedCompanions, isSelectInsurant, isSingleSelect, frequentType, true);
            mListView.setOnItemClickListener(this);
            mListView.setAdapter(adapter);
        }
    }

    @Override
    protected void refresh() {
        // Pull-to-refresh reloads nothing; it only ends the spinner.
        stopRefresh();
    }

    @Override
    protected void onCompleteClick() {

    }

    @Override
    protected void onSelectClick() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PassengerResponse passenger = (PassengerResponse) parent.getItemAtPosition(position);
        // Tapping a selected row removes it; removal is never limited.
        if (adapter.isSelected(passenger)) {
            unselectPassenger(passenger);
        } else {
            // Passengers in the manager's old list cannot be added again here; the user gets a
            // notice instead.
            if (mSelectCompanionManager.containsOld(passenger)) {
                ToastUtil.show(SelectPassengerListActivity.this, getResources().getString(R.string.has_selected_toast));
            } else {
                int hasSelectedNums = mSelectCompanionManager.getTotalCount();
                // The limit is checked against the manager's total count: with PLANE and a limit
                // of 5, a sixth tap when 5 are counted shows "一个订单只能订5张票" and adds nobody.
                if (!isSelectInsurant && (hasSelectedNums >= selectLimit)) {
                    String toastStr = "";
                    switch (companionType) {
                        case TRAIN:
                            toastStr = "一个订单只能订" + selectLimit + "张票";
                            break;
                        case PLANE:
                            toastStr = "一个订单只能订" + selectLimit + "张票";
                            break;
                        case HOTEL:
                            toastStr = "只能选择" + selectLimit + "个入住人（一间房一人）";
                            break;
                        case CAR:
                            toastStr = "最多只能选择" + selectLimit + "个乘客";
                            break;
                        case APPROVAL:
                            toastStr = "最多选择" + selectLimit + "个出行人";
                            break;
                        case CONTACT:
                            toastStr = "只能选择" + selectLimit + "个联系人";
                            break;
                    }
                    // For a role not listed in the switch the notice text stays empty.
                    ToastUtil.show(SelectPassengerListActivity.this, toastStr);
                } else if (isSelectInsurant && (hasSelectedNums >= selectLimit)) {
                    String toastStr = "最多只能选择" + selectLimit + "个被保人";
                    ToastUtil.show(SelectPassengerListActivity.this, toastStr);
                } else {
                    selectPassenger(passenger);
                }
            }
        }
        // The title is refreshed after every tap, including rejected ones.
        setCenterTitle("已选(" + mSelectCompanionManager.getTotalCount() + "人)");
    }

    protected void selectPassenger(PassengerResponse passenger) {
        // The adapter's selected set and the manager's new list are changed together so the row
        // mark and the stored selection stay in step.
        adapter.addSelected(passenger);
        mSelectCompanionManager.addNew(passenger);
        adapter.notifyDataSetChanged();
    }

    protected void unselectPassenger(PassengerResponse passenger) {
        // Mirrors selectPassenger for removal.
        adapter.removeSelected(passenger);
        mSelectCompanionManager.removeNew(passenger);
        adapter.notifyDataSetChanged();
    }

    /**
     * 判断是否是跨境航线
     */
    private boolean isCrossBorderRoute() {
        // Both cities must be set in the holder, since their codes are read without a null check.
        InterCityListModel.CityListBean originCity = cityRouteManager.getDepartCity();
        InterCityListModel.CityListBean arrivalCity = cityRouteManager.getArrivalCity();
        // Every branch needs both ends in CN, HK, MO or TW with at least one end not CN: CN to HK
        // returns true, while CN to CN and any route with another region return false.
        if (originCity.getCr_code().equals("HK") && (arrivalCity.getCr_code().equals("CN") || arrivalCity.getCr_code().equals("TW")
                || arrivalCity.getCr_code().equals("MO") || arrivalCity.getCr_code().equals("HK"))) {
            return true;
        } else if (originCity.getCr_code().equals("MO") && (arrivalCity.getCr_code().equals("CN") || arrivalCity.getCr_code().equals("TW")
                || arrivalCity.getCr_code().equals("MO") || arrivalCity.getCr_code().equals("HK"))) {
            return true;
        } else if (originCity.getCr_code().equals("TW") && (arrivalCity.getCr_code().equals("CN") || arrivalCity.getCr_code().equals("TW")
                || arrivalCity.getCr_code().equals("MO") || arrivalCity.getCr_code().equals("HK"))) {
            return true;
        } else if (arrivalCity.getCr_code().equals("TW") && (originCity.getCr_code().equals("CN") || originCity.getCr_code().equals("HK")
                || originCity.getCr_code().equals("MO") || originCity.getCr_code().equals("TW"))) {
            return true;
        } else if (arrivalCity.getCr_code().equals("MO") && (originCity.getCr_code().equals("CN") || originCity.getCr_code().equals("HK")
                || originCity.getCr_code().equals("MO") || originCity.getCr_code().equals("TW"))) {
            return true;
        } else if (arrivalCity.getCr_code().equals("HK") && (originCity.getCr_code().equals("CN") || originCity.getCr_code().equals("HK")
                || originCity.getCr_code().equals("MO") || originCity.getCr_code().equals("TW"))) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    @OnClick({R.id.actionbar_back, R.id.actionbar_right})
    public void onClick(View v){
        // Clicks are handled only when ClickUtil.isRealClick() returns true.
        if (ClickUtil.isRealClick()){
            switch (v.getId()){
                case R.id.actionbar_back:
                    /*
                    * 点击返回时，放弃本次修改。还原选中的人员
                    */
                    mSelectCompanionManager.setNewPassengers(initialCompanions);
                    finish();
                    break;
                // Confirm closes without restoring, so the manager keeps every add and remove made
                // on this screen.
                case R.id.actionbar_right:
                    finish();
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // The hardware back key gets the same restore as the action bar back button.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            /*
            * 点击返回时，放弃本次修改。还原选中的人员
            */
            mSelectCompanionManager.setNewPassengers(initialCompanions);
            finish();
            // Returning true consumes the key so the default back handling does not run as well.
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
}
