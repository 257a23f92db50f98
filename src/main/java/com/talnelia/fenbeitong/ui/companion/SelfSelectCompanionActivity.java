/*
 * Lets the user pick travellers for one booking role from the server's recently used list, in
 * single or multi-select mode, and returns the picks as a parcelable list under
 * "extra_key_selected_companions". Callers launch it through buildIntent or
 * buildIntentWithFrequentType; onCreate reads the extras, builds the adapter and starts a load,
 * and every resume or pull-to-refresh loads again. A row tap validates the passenger (ID type and
 * expiry when frequentType is 2, insurant validity, the count limit), then either finishes with
 * that one passenger or toggles it in both the adapter and the inherited mSelectCompanionManager.
 * The manager holds the caller's pre-selected (old) passengers apart from the ones chosen here
 * (new). Back, completion and sub-screen results all build the returned list from the manager,
 * which is cleared in onDestroy.
 */
package com.talnelia.fenbeitong.ui.companion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.IDCardUtil;
import com.talnelia.fenbeitong.Utils.PhoneStateUtil;
import com.talnelia.fenbeitong.Utils.SelfSelectCompanyCenterDialog;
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
import com.talnelia.fenbeitong.ui.companion.adapter.SelfSelectCompanionListAdapter;
import com.talnelia.fenbeitong.ui.companion.model.DeleteFrequentCompanionParam;
import com.talnelia.fenbeitong.ui.companion.model.RecentlyUsedCompanion;
import com.talnelia.fenbeitong.ui.internationalairline.fragment.InternationalSearchFragment;
import com.talnelia.fenbeitong.ui.internationalairline.model.SegmentsBean;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * 员工个人信息选择界面
 */
public class SelfSelectCompanionActivity extends BaseSelectPersonActivity implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, SelfSelectCompanionListAdapter.OnPassengerClickListener {

    @Bind(R.id.listview)
    ListView mListView;
    private SelfSelectCompanionListAdapter adapter;

    private boolean selectInsurant;
    private boolean singleSelect;
    /**
     * Checked against the manager's total count in onItemClick; -1 from the intent means no limit
     * was given, and readIntentExtras replaces it with a per-role default where one exists.
     */
    private int selectNumLimit;
    private Constants.TravelerRole companionType;
    /**
     * Passengers chosen before this screen opened, or null when the caller passed none; it seeds
     * the manager's old set and drives the pre-marking in showCompanions.
     */
    ArrayList<PassengerResponse> selectedCompanions;
    private int frequentType;//用于区分国内国际常旅客
    @Bind(R.id.tv_title)
    TextView tv_title;

    /**
     * Set only when frequentType is 2; isHmtRoute reads its cities and onItemClick reads its
     * booking mode and segments.
     */
    private InternationalBookingHolder interRouteManager;
    /**
     * Fixed once in readIntentExtras; when true, onItemClick accepts any ID type in international
     * mode.
     */
    private boolean hmtRoute;

    private boolean firstLoad = false;
    /**
     * Makes sure initSelectPersonView runs only once, even though the list loads again on every
     * resume and refresh.
     */
    private boolean viewInitialized = false;

    /**
     * 参数列表
     *
     * @param context
     * @param companionType  常旅客类型
     * @param selectNumLimit 员工最多选择几个员工
     * @param selectedComs   已经选状态的员工个人信息
     * @param selectInsurant 是否选择被保人
     * @param singleSelect   是否只能选一个员工
     * @return 启动Intent
     */
    public static Intent buildIntent(Context context, Constants.TravelerRole companionType, int selectNumLimit,
                                     @Nullable ArrayList<PassengerResponse> selectedComs, boolean selectInsurant, boolean singleSelect) {
        // Leaves out the frequent type, so readIntentExtras falls back to 1; the selected list is
        // added only when non-null, which leaves selectedCompanions null on read.
        Intent intent = new Intent(context, SelfSelectCompanionActivity.class);
        intent.putExtra("extra_key_companion_type", companionType);
        intent.putExtra("extra_key_select_num_limit", selectNumLimit);
        intent.putExtra("extra_key_is_select_insurant", selectInsurant);
        intent.putExtra("extra_key_is_single_select", singleSelect);
        if (selectedComs != null) {
            intent.putParcelableArrayListExtra("extra_key_selected_companions", selectedComs);
        }
        return intent;
    }

    /**
     * 参数列表
     *
     * @param context
     * @param companionType  常旅客类型
     * @param selectNumLimit 员工最多选择几个员工
     * @param selectedComs   已经选状态的员工个人信息
     * @param selectInsurant 是否选择被保人
     * @param singleSelect   是否只能选一个员工
     * @param frequentType   联系人类型
     * @return 启动Intent
     */
    public static Intent buildIntentWithFrequentType(Context context, Constants.TravelerRole companionType, int selectNumLimit,
                                                     @Nullable ArrayList<PassengerResponse> selectedComs, boolean selectInsurant
            , boolean singleSelect, int frequentType) {
        // Same extras as buildIntent plus the frequent type; passing 2 turns on the international
        // holder and the certificate checks.
        Intent intent = new Intent(context, SelfSelectCompanionActivity.class);
        intent.putExtra("extra_key_companion_type", companionType);
        intent.putExtra("extra_key_select_num_limit", selectNumLimit);
        intent.putExtra("extra_key_is_select_insurant", selectInsurant);
        intent.putExtra("extra_key_is_single_select", singleSelect);
        intent.putExtra("extra_key_frequent_type", frequentType);
        if (selectedComs != null) {
            intent.putParcelableArrayListExtra("extra_key_selected_companions", selectedComs);
        }
        return intent;
    }

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_self_select_companion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Entry animation; the overridden finish applies the same pair on every exit.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);

        // Must run before initAdapter and loadCompanions, which both read companionType,
        // selectInsurant, singleSelect and frequentType.
        readIntentExtras();

        setCenterTitle("选择差旅信息");
        initActionBar("选择差旅信息", "新建");
        setRightClickHander(this);

        initAdapter();
        loadCompanions();
        // The dialog shows on every open for as long as no string is cached under this key.
        if (ACache.get(DeviceInfo.getContext()).getAsString("open_self_select_center") == null){
            SelfSelectCompanyCenterDialog selfSelectCompanyCenterDialog = new SelfSelectCompanyCenterDialog(this,companionType);
            selfSelectCompanyCenterDialog.show();
        }
    }

    private void initAdapter() {
        // The adapter starts with no data; showCompanions fills it when the request returns.
        adapter = new SelfSelectCompanionListAdapter(this, companionType, null, null, selectInsurant, singleSelect, frequentType);
        adapter.setListener(this);
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
        mListView.setAdapter(adapter);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        //常旅客类型
        frequentType = intent.getIntExtra("extra_key_frequent_type", 1);
        // Only international mode reads the shared booking holder, and hmtRoute is computed once
        // here for the screen's lifetime.
        if (frequentType == 2) {
            interRouteManager = InternationalBookingHolder.getInstance();
            hmtRoute = isHmtRoute();
        }

        //联系人角色，标示常旅客是做什么用的
        companionType = (Constants.TravelerRole) intent.getSerializableExtra("extra_key_companion_type");
        selectInsurant = intent.getBooleanExtra("extra_key_is_select_insurant", true);
        singleSelect = intent.getBooleanExtra("extra_key_is_single_select", false);
        selectNumLimit = intent.getIntExtra("extra_key_select_num_limit", -1);
        //如果用户没有设置最多选择几个人，则使用默认数值
        if (selectNumLimit == -1) {
            // Only HOTEL and CAR (1) and TRAIN and PLANE (5) get a default; any other role keeps
            // -1.
            switch (companionType) {
                case HOTEL:
                    selectNumLimit = 1;
                    break;
                case CAR:
                    selectNumLimit = 1;
                    break;
                case TRAIN:
                    selectNumLimit = 5;
                    break;
                case PLANE:
                    selectNumLimit = 5;
                    break;
            }
        }
        //已选的常旅客
        selectedCompanions = intent.getParcelableArrayListExtra("extra_key_selected_companions");
        // Gives the manager the caller's list, possibly null, as its old passengers.
        mSelectCompanionManager.setOldPassengers(selectedCompanions);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Puts the swipe layout into refreshing state before the load; that state blocks
        // completion, editing and deleting until onFinish stops it. Loading on each resume also
        // brings in companions created or edited in a sub-screen.
        startRefresh();
        loadCompanions();
    }

    /**
     * 从服务器获取最近使用的常旅客
     */
    protected void loadCompanions() {
        // onFinish stops the refresh indicator whether the request succeeded or failed.
        ApiRequestFactory.selfLatestCompanions(this, 100, frequentType, new ApiRequestListener<RecentlyUsedCompanion>() {
            @Override
            public void onSuccess(RecentlyUsedCompanion response) {
                handleResponse(response);
            }

            @Override
            public void onFailure(long errorCode, String message, String rawMessage) {
                ToastUtil.show(SelfSelectCompanionActivity.this, message);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }

            public void handleResponse(RecentlyUsedCompanion response) {
                // A null body or a null list goes through the same toast path as a network
                // failure, with a fixed retry message.
                if (response == null || response.getRecently_list() == null) {
                    onFailure(0L, "联网失败，请重试", "");
                    return;
                }
                showRecentlyUsed(response);
            }
        });
    }

    private void showRecentlyUsed(RecentlyUsedCompanion response) {
        showCompanions(response.getRecently_list());
        if (response.getName() != null)
            tv_title.setText(response.getName());

        // Builds the selected-person view after the first successful load, and only in
        // multi-select mode.
        if (!singleSelect && !viewInitialized) {
            viewInitialized = true;
            initSelectPersonView();
        }
    }

    private void showCompanions(List<PassengerResponse> submittedCompanions) {
        // Only the first pre-selected passenger's id is compared, so only rows with that id are
        // marked selected before the adapter is refreshed.
        if (selectedCompanions != null && selectedCompanions.size() > 0) {
            for (PassengerResponse submitpsrData : submittedCompanions) {
                if (submitpsrData.getId().equals(selectedCompanions.get(0).getId())) {
                    submitpsrData.setSelect(true); // 传过来的 psg   是已经选择过的
                }
            }
        }
        // The adapter is handed the new list and then redrawn, so the selection flags set above
        // take effect in the rows.
        adapter.update(submittedCompanions);
        adapter.notifyDataSetChanged();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void refresh(){
        // Pull-to-refresh reuses the same request; its onFinish ends the indicator.
        loadCompanions();
    }

    @Override
    protected void onCompleteClick() {
        // Ignored while a load is running; otherwise returns the old passengers plus the new ones
        // and closes.
        if (!swipeRefreshLayout.isRefreshing()) {
            setResultCompanions(true);
            finish();
        }
    }

    /**
     * 选择联系人，跳转到选择联系人列表
     */
    @Override
    protected void onSelectClick() {
        // Passes the manager's full passenger list to the list screen; its result returns as
        // request 104 and re-syncs the adapter in onActivityResult.
        startActivityForResult(SelectPassengerListActivity.createIntent(this, companionType, selectNumLimit,
                mSelectCompanionManager.getAllPassengers(), selectInsurant, singleSelect, frequentType), 104);
    }

    /**
     * 返回或新建联系人
     */
    @Override
    @OnClick({R.id.actionbar_back, R.id.actionbar_right})
    public void onClick(View view) {
        // Drops taps that ClickUtil does not count as real clicks, on top of the binder's own
        // debouncing.
        if (!ClickUtil.isRealClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.actionbar_back:
                // Back returns only what the caller passed in: the first old passenger in single
                // mode, or the old list without new picks in multi mode.
                if (singleSelect) {
                    setSingleResult(null);
                } else {
                    setResultCompanions(false);
                }
                finish();
                break;
            case R.id.actionbar_right:
                // The editor is chosen by frequentType; request 105 has no case in
                // onActivityResult, so a new companion appears through the load in onResume.
                if (frequentType == 1){
                    startActivityForResult(EditCompanionActivity.newIntent(this, false, 953, companionType, null, null, selectInsurant, true),
                            105);
                } else{
                    startActivityForResult(EditInterCompanionActivity.newIntentForSelf(this, false, 953, companionType, null, null, selectInsurant, true),
                            105);
                }
                break;
        }
    }

    @Override
    public void onPassengerClick(PassengerResponse passenger) {
        // Opens the matching editor with request 100, and its result replaces this passenger in
        // the manager's old and new sets.
        if (!ClickUtil.isRealClick() || swipeRefreshLayout.isRefreshing()) {
            return;
        }
        if (frequentType == 1){
            startActivityForResult(EditCompanionActivity.newIntent(this, true, 921, companionType, passenger, null, selectInsurant, true),
                    100);
        } else{
           startActivityForResult(EditInterCompanionActivity.newIntentForSelf(this,true,921,companionType,passenger,null,true,true),
                   100);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PassengerResponse passenger = (PassengerResponse) parent.getItemAtPosition(position);

        // 国际机票 --  判断人员类型及证件是否有效
        if (frequentType == 2) {
            // International mode accepts only passengers whose ID type key is 2, unless the route
            // was found to be hmt.
            if (!(passenger.getId_type().getKey() == 2 || hmtRoute)) {
                ToastUtil.show(this, "证件类型不支持国际机票");
                return;
            }

            // Checks the certificate against the go leg's segments for one-way bookings and the
            // back leg's otherwise; a null certificate date becomes today's GMT+8 date, and either
            // value is round-tripped through a yyyy-MM-dd string before parsing.
            boolean certExpiresTooSoon = isCertExpiringTooSoon(
                    interRouteManager.getBookingMode() == InternationalSearchFragment.TripType.INTER_ONEWAY ?
                            interRouteManager.getGoSegment().getSegments() :
                            interRouteManager.getBackSegment().getSegments(),
                    DateUtil.getCalendarFromString_YYYY_MM_DD(passenger.getCert_valid_date() == null ?
                            DateUtil.getYYYY_MM_ddString(DateUtil.getGMT8CalenderInstance()) :
                            DateUtil.getYYYY_MM_ddString(toCalendar(passenger.getCert_valid_date()))));

            if (certExpiresTooSoon) {
                ToastUtil.show(this, "证件有效期需大于行程6个月，请更新证件信息");
                return;
            }
        }
        //判断是否选择被保人
        if (selectInsurant && IDCardUtil.isInsurantInValid(passenger)) {
            ToastUtil.show(this, getResources().getString(R.string.select_insurant_prompt));
            return;
        }
        // Single mode returns this passenger at once without adding it to the manager.
        if (singleSelect) {
            setSingleResult(passenger);
            finish();
        } else {
            // A second tap on a selected row unselects it.
            if (adapter.isSelected(passenger)) {//是否是已经选中
                removeCompanion(passenger);
            } else if (mSelectCompanionManager.containsOld(passenger)) {
                ToastUtil.show(this, getResources().getString(R.string.has_selected_toast));
                return;
            } else {
                // The limit is checked against the manager's total count; for example, PLANE with
                // limit 5 and a total of 5 shows "一个订单只能订5张票" and adds nothing.
                int selectNum = mSelectCompanionManager.getTotalCount();
                if (!selectInsurant && selectNum >= selectNumLimit) {
                    String msg = "";
                    switch (companionType) {
                        case HOTEL:
                            msg = "只能选择" + selectNumLimit + "个入住人（一间房一人）";
                            break;
                        case CAR:
                            msg = "最多只能选择" + selectNumLimit + "个乘客";
                            break;
                        case TRAIN:
                        case PLANE:
                            msg = "一个订单只能订" + selectNumLimit + "张票";
                            break;
                        case APPROVAL:
                            msg = "最多选择" + selectNumLimit + "个出行人";
                            break;
                        case CONTACT:
                            msg = "只能选择" + selectNumLimit + "个联系人";
                            break;
                    }
                    ToastUtil.show(this, msg);
                } else if (selectInsurant && selectNum >= selectNumLimit) {
                    ToastUtil.show(this, "最多只能选择" + selectNumLimit + "个被保人");
                } else {
                    addCompanion(passenger);
                }
            }
        }
    }

    /**
     * 此证件的有效期是否早于行程最后一段到达日期所要求的期限
     *
     * @param segments     行程航段
     * @param certCalendar 证件有效期
     * @return true 表示 证件有效期不满足要求
     * false 表示 证件有效期满足要求
     */
    private boolean isCertExpiringTooSoon(List<SegmentsBean> segments, Calendar certCalendar) {
        // Takes the last segment's arrival date as the trip end; getCertificatesDate turns it into
        // a cutoff in milliseconds, and a certificate expiring strictly before the cutoff fails
        // while an equal time passes.
        SegmentsBean lastSegmentsBean = segments.get(segments.size() - 1);
        String arrDateTime = lastSegmentsBean.getArr_date();
        Calendar gmt8TripCalendar = DateUtil.getCalendarFromString_YYYY_MM_DD(arrDateTime);

        long mills = DateUtil.getCertificatesDate(gmt8TripCalendar);

        return certCalendar.getTimeInMillis() < mills;
    }

    /**
     * Called only with a non-null date, since onItemClick handles null itself.
     */
    private Calendar toCalendar(String certValidTime) {
        // 日期为空时使用东八区当前时间
        if (StringUtil.isEmpty(certValidTime)) {
            return Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        }
        return DateUtil.getCalendarFromString_YYYY_MM_DD(certValidTime);
    }

    /**
     * Updates the adapter's selection and the manager's new set together, then pushes the new set
     * to the selected-person view through setDataSource.
     */
    protected void addCompanion(PassengerResponse passenger) {
        adapter.addSelected(passenger);
        mSelectCompanionManager.addNew(passenger);
        setDataSource(mSelectCompanionManager.getNewPassengers());
        adapter.notifyDataSetChanged();
    }

    /**
     * Mirror of addCompanion; adapter and manager must change together, or the row highlight and
     * the returned result would disagree.
     */
    protected void removeCompanion(PassengerResponse passenger) {
        adapter.removeSelected(passenger);
        mSelectCompanionManager.removeNew(passenger);
        setDataSource(mSelectCompanionManager.getNewPassengers());
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onItemLongClick(final AdapterView<?> parent, View itemView, final int position, long l) {
        //防止刷新的时候删除常旅客
        if (swipeRefreshLayout.isRefreshing()) {
            return true;
        }
        DialogUtil.build2BtnDialog(this, "您确定要删除吗?", "确定", "取消", true, new DialogUtil.DialogListener2Btn() {
            @Override
            public void onPositiveClick(View v) {
                // Deletion needs wifi enabled or a network connection; the row is removed locally
                // right after the request is sent, without waiting for the reply.
                if (PhoneStateUtil.isWifiEnable(DeviceInfo.getContext())
                        || PhoneStateUtil.isNetworkConnected(DeviceInfo.getContext())) {
                    PassengerResponse passenger = (PassengerResponse) parent.getItemAtPosition(position);
                    deleteCompanion(passenger.getId());
                    List<PassengerResponse> passengersInAdapter = adapter.getData();
                    // Removes only the first row equal to the passenger from the adapter's data
                    // list, found with equals.
                    for (int i = 0; i < passengersInAdapter.size(); i++) {
                        if (passengersInAdapter.get(i).equals(passenger)) {
                            passengersInAdapter.remove(i);
                            break;
                        }
                    }
                    // 此时去除选中状态
                    if (adapter.getSelectedPassengers().size() > 0) {
                        removeCompanion(passenger);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(SelfSelectCompanionActivity.this, "删除" + companionType.getLabel() + "失败，请检查网络");
                }
            }

            @Override
            public void onNegativeClick(View v) {

            }
        }).show();
        // Returning true consumes the long press, so onItemClick is not fired as well.
        return true;
    }

    /**
     * The delete parameter takes a list, so the single id is wrapped; success triggers nothing
     * more and failure only shows the server's message.
     */
    private void deleteCompanion(String id) {
        DeleteFrequentCompanionParam param = new DeleteFrequentCompanionParam();
        ArrayList<String> idList = new ArrayList<>();
        idList.add(id);
        param.setId_list(idList);
        ApiRequestFactory.deleteCompanion(this, param, new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                handleDeleteResponse(response);
            }

            public void handleDeleteResponse(BaseBean response) {

            }

            @Override
            public void onFailure(long errorCode, String message, String rawMessage) {
                ToastUtil.show(SelfSelectCompanionActivity.this, message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Old passengers always come first, and includeSelected appends the new ones; the result is
     * RESULT_OK even when leaving by back.
     */
    private void setResultCompanions(boolean includeSelected) {
        Intent data = new Intent();
        ArrayList<PassengerResponse> companions = new ArrayList<>();
        companions.addAll(mSelectCompanionManager.getOldPassengers());
        if (includeSelected) {
            companions.addAll(mSelectCompanionManager.getNewPassengers());
        }
        data.putParcelableArrayListExtra("extra_key_selected_companions", companions);
        setResult(RESULT_OK, data);
    }

    /**
     * Returns a one-element list for a given passenger, the first old passenger when passenger is
     * null, or an empty list when there is neither.
     */
    private void setSingleResult(@Nullable PassengerResponse passenger) {
        Intent data = new Intent();
        ArrayList<PassengerResponse> companions = new ArrayList<>();

        if (passenger != null) {
            //单选
            companions.add(passenger);
        } else if (mSelectCompanionManager.getOldCount() != 0) {
            //返回原先已选的第一个
            companions.add(mSelectCompanionManager.getOldPassengers().get(0));
        }
        data.putParcelableArrayListExtra("extra_key_selected_companions", companions);

        setResult(RESULT_OK, data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // In multi-select mode, requests 101 to 104 re-sync the adapter's selection and the
        // selected-person view from the manager before the result code is checked, so a cancelled
        // sub-screen still leaves them consistent.
        if (!singleSelect && (requestCode == 101 || requestCode == 102 || requestCode == 103 || requestCode == 104)) {
            adapter.setSelected(mSelectCompanionManager.getNewPassengers());
            setDataSource(mSelectCompanionManager.getNewPassengers());
        }

        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 100:
                // The edited passenger from the editor replaces the matching entry in the old set,
                // the new set, or both.
                PassengerResponse updatePassenger = data.getParcelableExtra("extra_key_passenger");

                if (mSelectCompanionManager.containsOld(updatePassenger)) {    //修改已选择列表中的人信息
                    mSelectCompanionManager.updateOld(updatePassenger);
                }

                if (mSelectCompanionManager.containsNew(updatePassenger)) {   //修改所有列表中的人信息
                    mSelectCompanionManager.updateNew(updatePassenger);
                    if (!singleSelect) {
                        setDataSource(mSelectCompanionManager.getNewPassengers());
                    }
                }
                break;
            case 101:
                // A missing flag counts as pressed, so in multi mode a result without it returns
                // the selection and closes.
                boolean staffIsPressed = data.getBooleanExtra("extra_key_is_sure_pressed", true);
                // In single mode with no new passenger, the screen stays open.
                if (singleSelect) {
                    int staffSize = mSelectCompanionManager.getNewCount();
                    if (staffSize != 0) {//有已选人员时直接返回第一个
                        setSingleResult(mSelectCompanionManager.getNewPassengers().get(0));
                        finish();
                    }
                } else if (staffIsPressed) {//点击完成按钮，直接返回选择列表
                    setResultCompanions(true);
                    finish();
                } else {//否则刷新已选列表
                    setDataSource(mSelectCompanionManager.getNewPassengers());
                }
                break;
            // Handled exactly like 101.
            case 102:
            case 103:
                boolean companionIsPressed = data.getBooleanExtra("extra_key_is_sure_pressed", true);
                if (singleSelect) {
                    int companionSize = mSelectCompanionManager.getNewCount();
                    if (companionSize != 0) {//有已选人员时直接返回第一个
                        setSingleResult(mSelectCompanionManager.getNewPassengers().get(0));
                        finish();
                    }
                } else if (companionIsPressed) {//点击完成按钮，直接返回选择列表
                    setResultCompanions(true);
                    finish();
                } else {//否则刷新已选列表
                    setDataSource(mSelectCompanionManager.getNewPassengers());
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Writes the same result as the action-bar back button before the default handling
        // finishes the activity.
        if (singleSelect) {
            setSingleResult(null);
        } else {
            setResultCompanions(false);
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // The exit animation is applied on every finish path, including the back paths and the
        // result cases.
        super.finish();
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the manager after the base teardown, so no selection carries over to the next
        // screen that uses it.
        mSelectCompanionManager.clearAll();
    }

    /**
     * 是否存在 港澳台线路
     */
    private boolean isHmtRoute() {
        // True when one end of the route has code HK, MO or TW and the other end has CN, HK, MO or
        // TW; for example CN to HK is true, while CN to CN, or HK to a code outside these four, is
        // false.
        InterCityListModel.CityListBean departCity = interRouteManager.getDepartCity();
        InterCityListModel.CityListBean arriveCity = interRouteManager.getArrivalCity();

        boolean haveHmt = (departCity.getCr_code().equals("HK")
                && (arriveCity.getCr_code().equals("CN") || arriveCity.getCr_code().equals("TW") || arriveCity.getCr_code().equals("MO") || arriveCity.getCr_code().equals("HK")))
                || (departCity.getCr_code().equals("MO") && (arriveCity.getCr_code().equals("CN") || arriveCity.getCr_code().equals("TW") || arriveCity.getCr_code().equals("MO") || arriveCity.getCr_code().equals("HK")))
                || (departCity.getCr_code().equals("TW") && (arriveCity.getCr_code().equals("CN") || arriveCity.getCr_code().equals("TW") || arriveCity.getCr_code().equals("MO") || arriveCity.getCr_code().equals("HK")))
                || (arriveCity.getCr_code().equals("TW") && (departCity.getCr_code().equals("CN") || departCity.getCr_code().equals("HK") || departCity.getCr_code().equals("MO") || departCity.getCr_code().equals("TW")))
                || (arriveCity.getCr_code().equals("MO") && (departCity.getCr_code().equals("CN") || departCity.getCr_code().equals("HK") || departCity.getCr_code().equals("MO") || departCity.getCr_code().equals("TW")))
                || (arriveCity.getCr_code().equals("HK") && (departCity.getCr_code().equals("CN") || departCity.getCr_code().equals("HK") || departCity.getCr_code().equals("MO") || departCity.getCr_code().equals("TW")));

        return haveHmt;
    }


}
