/*
 * Lets the user pick companions from a server-loaded frequent list, edit or delete them, and send
 * the choice back to the caller. readIntentArgs sets the mode first: single or multi select,
 * insurant selection, a per-type limit, and for frequentType 2 an international flight document
 * check. initListAdapter then pre-selects the incoming companions, and onResume reloads the list
 * every time the screen is shown. Picks are held both in the adapter's selection and in the
 * inherited mSelectCompanionManager, which keeps separate old and new lists, and each exit builds
 * the result under extra_key_selected_companions from that manager. Child screens report back
 * through onActivityResult by request code, and onDestroy clears the manager.
 */
package com.talnelia.fenbeitong.ui.companion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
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
import com.talnelia.fenbeitong.ui.companion.adapter.SelectCompanionListAdapter;
import com.talnelia.fenbeitong.ui.companion.model.DeleteFrequentCompanionParam;
import com.talnelia.fenbeitong.ui.internationalairline.fragment.InternationalSearchFragment;
import com.talnelia.fenbeitong.ui.internationalairline.model.SegmentsBean;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Serves as the item click, item long-click and per-row edit listener for its own ListView and
 * adapter; all three are wired in initListAdapter.
 */
public class PrivateSelectCompanionActivity extends BaseSelectPersonActivity
        implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        SelectCompanionListAdapter.PassengerSelectListener {
    @Bind(R.id.listview)
    ListView mListView;
    @Bind(R.id.tvAllRecentUse)
    TextView    mTvAllRecentUse;
    @Bind(R.id.tvNonEmployee)
    TextView    mTvNonEmployee;
    @Bind(R.id.recent_layout)
    LinearLayout recent_layout;

    @Bind(R.id.tv_add_private)
    TextView tvAddPrivate;

    private boolean                des_headcount                                           = false;
    /**
     * Passed unchanged to AllRecentlyUsedCompanionActivity; nothing in this class sets it to true.
     */
    private boolean                recentUseFlag                                              = false;
    /**
     * Maximum number of companions. When the caller passes -1 it is defaulted from companionType
     * in readIntentArgs, and onItemClick compares it with the manager's total count.
     */
    private int                    selectLimit;

    private boolean                singleSelect;
    private SelectCompanionListAdapter companionAdapter;
    private Constants.TravelerRole    companionType;
    private boolean                selectInsurant;
    // 上一个页面已选择出行人
    private ArrayList<PassengerResponse> selectedCompanions;

    // 1 为常用出行人列表，2 为国际机票出行人列表
    private int  frequentType;

    //国际机票需要的变量
    private String                 btnText;
    private InternationalBookingHolder interFlightHelper;
    /**
     * Set only when frequentType is 2; when true, onItemClick skips the ID-type check.
     */
    private boolean                    greaterChinaFlag;
    /**
     * @param context            启动页面
     * @param companionType      必须
     * @param selectLimit        最大可选择数量，-1 时按出行类型取默认值
     * @param selectedCompanions 已选择的乘车人
     * @param isSelectInsurant   是选择被保人
     * @param isSingleSelect     是否为单选
     * @param btnText            添加按钮的文字
     * @return 启动本页面的 Intent
     */
    public static Intent createIntent(Context context, Constants.TravelerRole companionType, int selectLimit, @Nullable ArrayList<PassengerResponse> selectedCompanions, boolean isSelectInsurant, boolean isSingleSelect,String btnText) {
        // These keys are the ones readIntentArgs reads back. extra_key_frequent_type is not
        // written here, so an activity started from this Intent reads frequentType as 1.
        Intent intent = new Intent(context, PrivateSelectCompanionActivity.class);
        intent.putExtra("extra_key_companion_type", companionType);
        intent.putExtra("extra_key_select_num_limit", selectLimit);
        intent.putExtra("extra_key_is_select_insurant", isSelectInsurant);
        intent.putExtra("extra_key_is_single_select", isSingleSelect);
        intent.putExtra("extra_key_is_btn_str",btnText);
        // When the list is null no extra is written, readIntentArgs reads null, and
        // initListAdapter skips the pre-selection.
        if (selectedCompanions != null) {
            intent.putParcelableArrayListExtra("extra_key_selected_companions", selectedCompanions);
        }
        return intent;
    }

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_private_select_companion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the same transition in finish, so the screen enters and leaves with the
        // bottom animations.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        // Must run before the title and adapter setup, which read companionType, selectInsurant,
        // singleSelect and frequentType.
        readIntentArgs();
        String title = "选择";
        // With no role the title falls back to 选择出行人; otherwise the role's label follows 选择.
        title += companionType == null ? "出行人" : companionType.getLabel();
        setCenterTitle(title);
        setRightTitle("完成");
        initListAdapter();
    }

    private void initListAdapter() {
        // The adapter receives the same mode flags as the activity, including singleSelect and
        // frequentType.
        companionAdapter = new SelectCompanionListAdapter(this, companionType, null, null, selectInsurant,this.singleSelect,frequentType);
        companionAdapter.setListener(this);
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
        mListView.setAdapter(companionAdapter);

        // Companions chosen on the previous screen go through selectCompanion, so they are marked
        // in the adapter and added to the manager's new list before the user changes anything.
        if (!ListUtil.isEmpty(selectedCompanions)) {
            for (PassengerResponse companion : selectedCompanions) {
                selectCompanion(companion);
            }
        }

        // Uses the same guard as onCompleteClick: taps are ignored while a refresh runs, and
        // otherwise old plus new passengers are returned before closing.
        setRightClickHander(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!swipeRefreshLayout.isRefreshing()) {
                    packSelectedResult(true);
                    finish();
                }
            }
        });
    }

    private void readIntentArgs() {

        Intent intent = getIntent();
        // Defaults to 1, the frequent list; the value 2 turns on the international flight checks.
        frequentType = intent.getIntExtra("extra_key_frequent_type", 1);
        try {
            btnText = intent.getStringExtra("extra_key_is_btn_str");
            tvAddPrivate.setText(btnText);
        } catch (Exception e) {   }
        // The booking holder and the route flag are read only in this mode, and onItemClick uses
        // them only under the same frequentType == 2 condition.
        if (frequentType==2){
            interFlightHelper = InternationalBookingHolder.getInstance();
            greaterChinaFlag = isGreaterChinaRoute();
        }

        companionType = (Constants.TravelerRole) intent.getSerializableExtra("extra_key_companion_type");
        selectInsurant = intent.getBooleanExtra("extra_key_is_select_insurant", true);
        singleSelect = intent.getBooleanExtra("extra_key_is_single_select",false);
        selectLimit = intent.getIntExtra("extra_key_select_num_limit", -1);
        // Defaults are 1 for HOTEL and CAR and 5 for TRAIN and PLANE; every other role keeps -1.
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
                default:
                    break;
            }
        }
        // Null when the caller passed no list.
        selectedCompanions = intent.getParcelableArrayListExtra("extra_key_selected_companions");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the reload happens here, the list is fetched again on each return to this
        // screen, including after the edit and add screens close.
        startRefresh();
        loadFrequentCompanions();

    }

    private void loadFrequentCompanions() {
        startRefresh();
        ApiRequestFactory.listFrequent(this, 1, new ApiRequestListener<List<PassengerResponse>>() {
            @Override
            public void onSuccess(List<PassengerResponse> responses) {
                handleFrequentList(responses);
            }

            void handleFrequentList(List<PassengerResponse> responses) {
                // A null body is treated as a failure and shows the network toast. An empty list
                // counts as success and hides the recent section.
                if (responses == null) {
                    onFailure(0, "联网失败，请重试", "");
                } else {
                    updateRecentSection(responses);
                }
            }

            @Override
            public void onFailure(long errorCode, String message, @Nullable String errorDetail) {
                ToastUtil.show(PrivateSelectCompanionActivity.this, message);
            }

            @Override
            public void onFinish() {
                // Stops the refresh indicator that loadFrequentCompanions started; several actions
                // are blocked while swipeRefreshLayout.isRefreshing is true.
                stopRefresh();
            }
        });
    }

    private void updateRecentSection(List<PassengerResponse> responses) {
        // An empty list hides the recent section, but the adapter is still given the list.
        if (ListUtil.isEmpty(responses)) {
            recent_layout.setVisibility(View.GONE);
        } else {
            recent_layout.setVisibility(View.VISIBLE);
        }
        refreshAdapterData(responses);

    }

    private void refreshAdapterData(List<PassengerResponse> responses) {
        companionAdapter.update(responses);
        companionAdapter.notifyDataSetChanged();
    }

    /**
     * 重新加载常用出行人列表
     */
    @Override
    public void refresh() {
        loadFrequentCompanions();
    }

    @Override
    protected void onCompleteClick() {
        // Ignored while a refresh runs; otherwise returns old plus new passengers and closes.
        if (!swipeRefreshLayout.isRefreshing()) {
            packSelectedResult(true);
            finish();
        }
    }

    @Override
    protected void onSelectClick() {
        // Hands every passenger in the manager to the picker. Its result comes back as request
        // 104, which only re-syncs the adapter in onActivityResult.
        startActivityForResult(
                SelectPassengerListActivity.createIntent(this, companionType, selectLimit, mSelectCompanionManager.getAllPassengers(), selectInsurant,singleSelect,frequentType),
                104);
    }

    @Override
    @OnClick({R.id.actionbar_back, R.id.tvAllRecentUse, R.id.llFromEmployee, R.id.llFromNonEmployee, R.id.tv_add_private})
    public void onClick(View view) {
        // Rapid repeat taps are dropped here, in addition to the binder's debouncing.
        if (ClickUtil.isRealClick()) {
            switch (view.getId()) {
                case R.id.actionbar_back:
                    // Back returns without this visit's picks. In single select it returns the
                    // first old passenger or an empty list, and in multi select it returns only
                    // the old passengers.
                    if (singleSelect){
                        finishWithCompanion(null);
                    }else{
                        packSelectedResult(false);
                    }
                    finish();
                    break;
                case R.id.tvAllRecentUse:
                    if (!swipeRefreshLayout.isRefreshing()) {
                        // Both branches open the full recent list under request 103; only the
                        // frequentType 2 branch passes the list type on.
                        if (frequentType == 1 ) {
                            startActivityForResult(AllRecentlyUsedCompanionActivity.getStartIntent(this, companionType, 943, null, null, selectLimit, selectInsurant,singleSelect,recentUseFlag), 103);
                        } else {
                            startActivityForResult(AllRecentlyUsedCompanionActivity.getStartIntent(this, companionType, 943, null, null, selectLimit, selectInsurant,singleSelect,recentUseFlag,frequentType), 103);
                        }
                    }
                    break;
                case R.id.tv_add_private:
                    // Opens the add screen as request 105, and an OK result reloads the list
                    // through refresh.
                    startActivityForResult(EditPrivateCompanionActivity.createIntent(this, false, 931, companionType, null,null,selectInsurant), 105);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onPassengerSelected(PassengerResponse companion) {
        // Opens the editor that matches the list type. Its result returns as request 100 carrying
        // the edited passenger.
        if (ClickUtil.isRealClick()) {
            if (!swipeRefreshLayout.isRefreshing()) {
                if (frequentType==1) {
                    startActivityForResult(EditPrivateCompanionActivity.createIntent(this, true, 921, companionType, companion, null,selectInsurant), 100);
                }else {
                    startActivityForResult(EditInterCompanionActivity.newIntent(this, true, 921, companionType, companion, null,true), 100);
                }

            }
        }
    }

    /**
     * Checks a tapped companion in this order: the international document checks, the insurant
     * check, an immediate return in single select, deselect if already selected, the duplicate
     * check against old passengers, and finally the selection limit.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        final PassengerResponse companion = (PassengerResponse) adapterView.getItemAtPosition(position);

        // 国际机票：校验证件类型和证件有效期
        if (frequentType == 2){
            // Rejects companions whose ID type key is not 2, unless isGreaterChinaRoute matched
            // the route.
            if (companion.getId_type().getKey() != 2 && ! greaterChinaFlag){
                ToastUtil.show(this, "证件类型不支持国际机票");
                return;
            }
            // A one-way trip uses the last segment of the outbound list, and any other trip uses
            // the last segment of the return list, so the check runs against the final arrival of
            // the trip.
            List<SegmentsBean> segmentsBeans = null;
            // 是否单程
            if (interFlightHelper.getBookingMode()==InternationalSearchFragment.TripType.INTER_ONEWAY)
                segmentsBeans = interFlightHelper.getGoSegment().getSegments();
            else
                segmentsBeans = interFlightHelper.getBackSegment().getSegments();
            Calendar compCertDate;
            // A missing expiry date is treated as today in GMT+8. Formatting to a year-month-day
            // string and parsing it back reduces both cases to a plain date.
            if (companion.getCert_valid_date() == null){
                compCertDate = DateUtil.getCalendarFromString_YYYY_MM_DD(DateUtil.getYYYY_MM_ddString(DateUtil.getGMT8CalenderInstance()));
            }else {
                compCertDate = DateUtil.getCalendarFromString_YYYY_MM_DD(DateUtil.getYYYY_MM_ddString(parseCertDate(companion.getCert_valid_date())));
            }
            // A true result means the expiry falls before the cutoff, so the tap is rejected.
            if (isCertificateValidFor(segmentsBeans, compCertDate)){
                ToastUtil.show(this, "证件有效期需大于行程6个月，请更新证件信息");
                return;
            }
        }

        // When choosing insurants, a companion that IDCardUtil.isInsurantInValid flags cannot be
        // picked.
        if (selectInsurant && IDCardUtil.isInsurantInValid(companion)) {
            ToastUtil.show(this, getResources().getString(R.string.select_insurant_prompt));
            return;
        }

        //单选
        if (singleSelect){
            // Single select returns this companion at once, without touching the manager or the
            // limit.
            finishWithCompanion(companion);
            finish();
            return;
        }

        // A second tap on a selected row deselects it. This check runs before the limit check, so
        // deselecting still works when the limit is reached.
        if (companionAdapter.isSelected(companion)) {
            deselectCompanion(companion);
            return;
        }
            // A companion already in the manager's old list is not added again; only a toast is
            // shown.
            boolean hasSelected = mSelectCompanionManager.containsOld(companion);

            if (hasSelected) {
                String toast = getResources().getString(R.string.has_selected_toast);
                ToastUtil.show(this, toast);
            } else {
                // The manager's total count is compared with selectLimit. For example, with TRAIN
                // and a limit of 5, a count of 5 makes the next tap show 一个订单只能订5张票 instead of
                // selecting.
                int selectedNum = mSelectCompanionManager.getTotalCount();

                if (! selectInsurant) {
                    if (selectedNum >= selectLimit) {
                        String toastStr;
                        switch (companionType) {
                            case HOTEL:
                                toastStr = "只能选择" + selectLimit + "个入住人（一间房一人）";
                                break;
                            case CAR:
                                toastStr = "最多只能选择" + selectLimit + "个乘客";
                                break;
                            case TRAIN:
                                toastStr = "一个订单只能订" + selectLimit + "张票";
                                break;
                            case PLANE:
                                toastStr = "不能选择更多出行人";
                                break;
                            case APPROVAL:
                                toastStr = "最多选择" + selectLimit + "个出行人";
                                break;
                            case CONTACT:
                                toastStr = "只能选择" + selectLimit + "个联系人";
                                break;
                            default:
                                toastStr = "";
                                break;
                        }
                        ToastUtil.show(this, toastStr);
                    } else {
                        selectCompanion(companion);
                    }
                } else {
                    // Insurant mode uses one message for every role.
                    if (selectedNum >= selectLimit) {
                        ToastUtil.show(this, "最多只能选择" + selectLimit + "个被保人");
                    } else {
                        selectCompanion(companion);
                    }
                }
            }

    }

    /**
     * Takes the arrival date of the last segment and turns it into a cutoff in milliseconds with
     * DateUtil.getCertificatesDate. It returns true when the certificate expiry is earlier than
     * that cutoff.
     */
    private boolean isCertificateValidFor(List<SegmentsBean> segmentsBeans, Calendar compCertDate) {
        String goArrivingDateString = segmentsBeans.get(segmentsBeans.size() - 1).getArr_date();
        Calendar goArrivingDate = DateUtil.getCalendarFromString_YYYY_MM_DD(goArrivingDateString);
        long firstDateBeforeTripsDate = DateUtil.getCertificatesDate(goArrivingDate);

        long compCertDateLong = compCertDate.getTimeInMillis();
        return compCertDateLong < firstDateBeforeTripsDate;
    }

    /**
     * An empty string falls back to the current moment in GMT+8, matching the null case in
     * onItemClick; any other string is parsed as a year-month-day date.
     */
    private Calendar parseCertDate(String date_YYMMDD_Str) {
        Calendar certCalendar;
        if (StringUtil.isEmpty(date_YYMMDD_Str)) {
            TimeZone timeZone = TimeZone.getTimeZone("GMT+8:00");
            certCalendar = Calendar.getInstance(timeZone);
        }else {
            certCalendar = DateUtil.getCalendarFromString_YYYY_MM_DD(date_YYMMDD_Str);
        }
        return certCalendar;
    }

    /**
     * Keeps the adapter's selection, the manager's new list and the base class data source in
     * step; deselectCompanion undoes the same three steps.
     */
    protected void selectCompanion(PassengerResponse companion) {
        companionAdapter.addSelected(companion);
        mSelectCompanionManager.addNew(companion);
        setDataSource(mSelectCompanionManager.getNewPassengers());
        companionAdapter.notifyDataSetChanged();
    }

    protected void deselectCompanion(PassengerResponse companion) {
        companionAdapter.removeSelected(companion);
        mSelectCompanionManager.removeNew(companion);
        setDataSource(mSelectCompanionManager.getNewPassengers());
        companionAdapter.notifyDataSetChanged();
    }

    /**
     * Returning true consumes the long press, so onItemClick does not also fire.
     */
    @Override
    public boolean onItemLongClick(final AdapterView<?> parent, View view, final int position, long id) {
        if (!swipeRefreshLayout.isRefreshing()) {
            DialogUtil.build2BtnDialog(this, "您确定要删除吗?", "确定", "取消", true,
                    new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View v) {
                            // The delete needs Wi-Fi enabled or a connected network. The request
                            // is then sent and the row is removed locally without waiting for the
                            // server's answer.
                            if (PhoneStateUtil.isWifiEnable(DeviceInfo.getContext()) || PhoneStateUtil.isNetworkConnected(DeviceInfo.getContext())) {
                                PassengerResponse companion = (PassengerResponse) parent.getItemAtPosition(position);
                                deleteCompanion(companion.getId());
                                // Removes only the first element of the adapter's data that equals
                                // the companion.
                                List<PassengerResponse> listCompanion = companionAdapter.getData();
                                for (int i = 0; i < listCompanion.size(); i++) {
                                    if (listCompanion.get(i).equals(companion)) {
                                        listCompanion.remove(i);
                                        break;
                                    }
                                }


                                // Deselecting runs only when the adapter has a selection, and it
                                // also removes the companion from the manager's new list.
                                if (companionAdapter.getSelectedPassengers().size() > 0) {
                                    deselectCompanion(companion);
                                }
                                companionAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtil.show(PrivateSelectCompanionActivity.this, "删除" + companionType.getLabel() + "失败，请检查网络");
                            }
                        }

                        @Override
                        public void onNegativeClick(View v) {

                        }
                    })
                    .show();
        }
        return true;
    }

    private void deleteCompanion(String companionId) {
        // Wraps the single id in a list, because the parameter takes id_list.
        DeleteFrequentCompanionParam param = new DeleteFrequentCompanionParam();
        ArrayList<String> list = new ArrayList<>();
        list.add(companionId);
        param.setId_list(list);

        ApiRequestFactory.deleteNoBudsinessCompanion(this, param, new ApiRequestListener<BaseBean>() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                handleDeleteResult(baseBean);
            }

            private void handleDeleteResult(BaseBean baseBean) {
            }

            @Override
            public void onFailure(long httpcode, String code, String message) {
                // The toast shows the second argument of onFailure.
                ToastUtil.show(PrivateSelectCompanionActivity.this, code);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * When isSurePressed is true the result holds old plus new passengers; when false it holds
     * only the old ones, dropping this visit's picks. The result code is RESULT_OK in both cases.
     */
    private void packSelectedResult(boolean isSurePressed) {
        Intent intent = new Intent();
        ArrayList<PassengerResponse> companions = new ArrayList<>();
        companions.addAll(mSelectCompanionManager.getOldPassengers());
        if (isSurePressed){
            companions.addAll(mSelectCompanionManager.getNewPassengers());
        }
        intent.putParcelableArrayListExtra("extra_key_selected_companions", companions);
        setResult(RESULT_OK, intent);
    }



    //单选时回传出行人，如果companion为空则是返回
    private void finishWithCompanion(@Nullable PassengerResponse companion){
        // With no companion, the first old passenger is returned if there is one, otherwise an
        // empty list; the result code is always RESULT_OK.
        Intent intent = new Intent();
        ArrayList<PassengerResponse> companions = new ArrayList<>();
        if (companion!=null){
            companions.add(companion);
        }else {
            if (mSelectCompanionManager.getOldCount()!=0){
                companions.add(mSelectCompanionManager.getOldPassengers().get(0));
            }
        }
        intent.putParcelableArrayListExtra("extra_key_selected_companions", companions);
        setResult(RESULT_OK, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // In multi select, returning from requests 101 to 104 re-syncs the adapter selection and
        // the data source from the manager's new list, whatever the result code.
        if (!singleSelect){
            if (requestCode == 101 || requestCode == 102 ||
                    requestCode == 103 || requestCode == 104) {
                companionAdapter.setSelected(mSelectCompanionManager.getNewPassengers());
                setDataSource(mSelectCompanionManager.getNewPassengers());
            }
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 102:
                case 103:
                    // A missing flag counts as pressed, so an OK result without the flag also
                    // closes this screen with old plus new passengers.
                    boolean isSurePressed = data.getBooleanExtra("extra_key_is_sure_pressed", true);
                    if (singleSelect){
                        // Single select closes with the first new passenger only if there is one;
                        // otherwise the screen stays open.
                        if (mSelectCompanionManager.getNewCount() != 0) {
                            finishWithCompanion(mSelectCompanionManager.getNewPassengers().get(0));
                            finish();
                        }
                    }else {
                        if (isSurePressed) {
                            packSelectedResult(true);
                            finish();
                        } else {
                            setDataSource(mSelectCompanionManager.getNewPassengers());
                        }
                    }
                    break;
                case 100:
                    // The edited passenger replaces its entry in whichever of the manager's old
                    // and new lists contain it. Only a change in the new list needs the data
                    // source refreshed.
                    PassengerResponse changedCompanion = data.getParcelableExtra("extra_key_passenger");
                    if (mSelectCompanionManager.containsOld(changedCompanion)) {
                        mSelectCompanionManager.updateOld(changedCompanion);
                    }
                    if (mSelectCompanionManager.containsNew(changedCompanion)) {
                        mSelectCompanionManager.updateNew(changedCompanion);
                        if (!singleSelect){
                            setDataSource(mSelectCompanionManager.getNewPassengers());
                        }
                    }
                    break;
                case 101:
                    boolean isPressed = data.getBooleanExtra("extra_key_is_sure_pressed", true);
                    if (singleSelect){
                        if (mSelectCompanionManager.getNewCount() != 0) {
                            finishWithCompanion(mSelectCompanionManager.getNewPassengers().get(0));
                            finish();
                        }
                    }else {
                        if (isPressed) {
                            packSelectedResult(true);
                            finish();
                        } else {
                            setDataSource(mSelectCompanionManager.getNewPassengers());
                        }
                    }
                    break;
                case 105:
                    // An OK result from the add screen reloads the list so the added companion
                    // appears.
                    refresh();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Sets the same result as the back button in onClick, then the default back handling
        // closes the activity.
        if (singleSelect){
            finishWithCompanion(null);
        }else {
            packSelectedResult(false);
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the exit uses the bottom animations.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls clearAll on the manager after the base teardown.
        mSelectCompanionManager.clearAll();
    }

    /**
     * Returns true when one end of the route is HK, MO or TW and the other end is CN, HK, MO or
     * TW, comparing the cities' cr_code. For example, HK to CN and CN to TW are true, while CN to
     * CN is false because neither end is HK, MO or TW.
     */
    private boolean isGreaterChinaRoute(){
        InterCityListModel.CityListBean departCity = interFlightHelper.getDepartCity();
        InterCityListModel.CityListBean arrivalCity = interFlightHelper.getArrivalCity();
        if (departCity.getCr_code().equals("HK") && (arrivalCity.getCr_code().equals("CN")||
                arrivalCity.getCr_code().equals("TW") || arrivalCity.getCr_code().equals("MO")|| arrivalCity.getCr_code().equals("HK"))) {
            return true;
        }
        if (departCity.getCr_code().equals("MO") && (arrivalCity.getCr_code().equals("CN")||
                arrivalCity.getCr_code().equals("TW") || arrivalCity.getCr_code().equals("MO")|| arrivalCity.getCr_code().equals("HK"))) {
            return true;
        }
        if (departCity.getCr_code().equals("TW") && (arrivalCity.getCr_code().equals("CN")||
                arrivalCity.getCr_code().equals("TW") || arrivalCity.getCr_code().equals("MO")|| arrivalCity.getCr_code().equals("HK"))) {
            return true;
        }
        if (arrivalCity.getCr_code().equals("TW") && (departCity.getCr_code().equals("CN")||
                departCity.getCr_code().equals("HK") || departCity.getCr_code().equals("MO")|| departCity.getCr_code().equals("TW"))) {
            return true;
        }
        if (arrivalCity.getCr_code().equals("MO") && (departCity.getCr_code().equals("CN")||
                departCity.getCr_code().equals("HK") || departCity.getCr_code().equals("MO")|| departCity.getCr_code().equals("TW"))) {
            return true;
        }
        if (arrivalCity.getCr_code().equals("HK") && (departCity.getCr_code().equals("CN")||
                departCity.getCr_code().equals("HK") || departCity.getCr_code().equals("MO")|| departCity.getCr_code().equals("TW"))) {
            return true;
        }
        return false;
    }

}
