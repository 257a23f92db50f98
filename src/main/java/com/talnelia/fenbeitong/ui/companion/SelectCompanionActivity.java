/*
 * Lets the user choose travelers or insured persons for a booking. On each resume it fetches the
 * non-employee booking permission, then the ten most recent companions, fills the list adapter and
 * decides whether non-employees may be picked. Tapping an item runs a chain of checks before it
 * adds, removes or, in single-select mode, returns a passenger; other rows open employee,
 * non-employee or full-history pickers for a result. The inherited mSelectCompanionManager holds
 * the passengers passed in (old) and those picked here (new), and the adapter selection and bottom
 * panel are resynced from it. Results go back as a parcelable list under
 * extra_key_selected_companions.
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
import com.talnelia.fenbeitong.ui.companion.model.NonEmployeeBookingAuthResponse;
import com.talnelia.fenbeitong.ui.companion.model.RecentlyUsedCompanion;
import com.talnelia.fenbeitong.ui.internationalairline.fragment.InternationalSearchFragment;
import com.talnelia.fenbeitong.ui.internationalairline.model.SegmentsBean;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class SelectCompanionActivity extends BaseSelectPersonActivity
        implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener,
        SelectCompanionListAdapter.PassengerSelectListener {

    @Bind(R.id.listview) ListView mListView;

    @Bind(R.id.tvAllRecentUse) TextView mTvAllRecentUse;

    @Bind(R.id.llPanel) View mPanel;

    @Bind(R.id.recent_layout) LinearLayout recent_layout;

    @Bind(R.id.tvNonEmployee) TextView mTvNonEmployee;

    private SelectCompanionListAdapter companionAdapter;

    private Constants.TravelerRole companionType;
    private boolean selectInsurant;
    private boolean singleSelect;
    /**
     * Maximum number of passengers in multi-select. A value of -1 from the intent makes
     * readIntentExtras pick a default by companionType; types without a default keep -1.
     */
    private int selectNumLimit;

    /**
     * showRecentCompanions reads this, so the recent-list request is issued only from the success
     * path that sets it.
     */
    private NonEmployeeBookingAuthResponse nonEmployeeAuth;

    /**
     * Stays false until showRecentCompanions derives it, so non-employee picks are refused while
     * loading.
     */
    private boolean nonEmployeeBookable = false;

    /**
     * Keeps initSelectPersonView to one call, although showRecentCompanions runs on every resume
     * and refresh.
     */
    private boolean selectPersonViewInited = false;

    // 1: domestic, 2: international
    private int frequentType;

    /**
     * Set only when frequentType is 2; onItemClick reads it only in that mode.
     */
    private InternationalBookingHolder interManager;
    /**
     * Result of isCrossRegionRoute, computed once in readIntentExtras for the international mode.
     */
    private boolean interRouteAllowed;

    /**
     * The selected-passenger extra is left out when null. frequentType is not set, so
     * readIntentExtras defaults it to 1.
     */
    public static Intent createIntent(Context context, Constants.TravelerRole companionType, int selectNumLimit,
                                      @Nullable ArrayList<PassengerResponse> selectedPassengers,
                                      boolean selectInsurant, boolean singleSelect) {
        Intent intent = new Intent(context, SelectCompanionActivity.class);
        intent.putExtra("extra_key_companion_type", companionType);
        intent.putExtra("extra_key_select_num_limit", selectNumLimit);
        intent.putExtra("extra_key_is_select_insurant", selectInsurant);
        intent.putExtra("extra_key_is_single_select", singleSelect);
        if (selectedPassengers != null) {
            intent.putParcelableArrayListExtra("extra_key_selected_companions", selectedPassengers);
        }
        return intent;
    }

    /**
     * Same as createIntent, but it also passes frequentType. It is the only factory here that can
     * open the international mode (2).
     */
    public static Intent createIntentWithFrequency(Context context, Constants.TravelerRole companionType, int selectNumLimit,
                                                 @Nullable ArrayList<PassengerResponse> selectedPassengers,
                                                 boolean selectInsurant, boolean singleSelect, int frequentType) {
        Intent intent = new Intent(context, SelectCompanionActivity.class);
        intent.putExtra("extra_key_companion_type", companionType);
        intent.putExtra("extra_key_select_num_limit", selectNumLimit);
        intent.putExtra("extra_key_is_select_insurant", selectInsurant);
        intent.putExtra("extra_key_is_single_select", singleSelect);
        intent.putExtra("extra_key_frequent_type", frequentType);
        if (selectedPassengers != null) {
            intent.putParcelableArrayListExtra("extra_key_selected_companions", selectedPassengers);
        }
        return intent;
    }

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_select_companion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // finish applies the same animation pair when this screen closes.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);

        initSwipeRefreshLayout(R.id.swipe_refresh_layout);

        // Must run before the title and adapter are set up, because both use companionType,
        // selectInsurant and singleSelect.
        readIntentExtras();

        if (selectInsurant) {
            setCenterTitle("选择被保人");
        } else {
            // A missing companion type falls back to the generic traveler title.
            setCenterTitle("选择" + (companionType == null ? "出行人" : companionType.getLabel()));
        }

        setupListView();
    }

    private void setupListView() {
        // The adapter starts with no data; the list is filled once requestRecentCompanions
        // succeeds.
        companionAdapter = new SelectCompanionListAdapter(this, companionType, null, null, selectInsurant, singleSelect, frequentType);
        companionAdapter.setListener(this);
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
        mListView.setAdapter(companionAdapter);

        // Hidden until showRecentCompanions has the permission result to show in it.
        mPanel.setVisibility(View.GONE);
    }

    private void readIntentExtras() {
        Intent i = getIntent();

        frequentType = i.getIntExtra("extra_key_frequent_type", 1);

        if (frequentType == 2) {
            interManager = InternationalBookingHolder.getInstance();
            // The route is checked once here, so the result holds for this screen's lifetime.
            interRouteAllowed = isCrossRegionRoute();
        }
        companionType = (Constants.TravelerRole) i.getSerializableExtra("extra_key_companion_type");
        // Defaults to true when absent, although both factory methods always set it.
        selectInsurant = i.getBooleanExtra("extra_key_is_select_insurant", true);
        singleSelect = i.getBooleanExtra("extra_key_is_single_select", false);
        selectNumLimit = i.getIntExtra("extra_key_select_num_limit", -1);

        // For example, a PLANE or TRAIN launch with -1 gets 5 and a HOTEL or CAR launch gets 1;
        // any other type stays at -1.
        if (selectNumLimit == -1) {
            switch (companionType) {
                case HOTEL:
                    selectNumLimit = 1;
                    break;
                case PLANE:
                    selectNumLimit = 5;
                    break;
                case TRAIN:
                    selectNumLimit = 5;
                    break;
                case CAR:
                    selectNumLimit = 1;
                    break;
                default:;
            }
        }
        ArrayList<PassengerResponse> selectedPassengers = i.getParcelableArrayListExtra("extra_key_selected_companions");
        // Stored as the manager's old set, which setCompanionResult returns unchanged even on
        // cancel.
        mSelectCompanionManager.setOldPassengers(selectedPassengers);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume restarts the whole load, so data is reloaded after returning from any picker
        // or editor.
        startRefresh();
        requestNonEmployeeAuth();
    }

    private void requestNonEmployeeAuth() {
        ApiRequestFactory.getNonEmployeeBookingAuth(this, new ApiRequestListener<NonEmployeeBookingAuthResponse>() {
            @Override
            public void onSuccess(NonEmployeeBookingAuthResponse response) {
                // A null body is handled as a failure: a toast is shown and the spinner is
                // stopped.
                if (response != null) {
                    nonEmployeeAuth = response;
                    // Chained here so that nonEmployeeAuth is non-null when showRecentCompanions
                    // uses it.
                    requestRecentCompanions();
                } else {
                    onFailure(0, "联网失败，请重试", "");
                }
            }

            @Override
            public void onFailure(long code, String message, @Nullable String helpInfo) {
                ToastUtil.show(SelectCompanionActivity.this, message);
                // The recent-list request is never made on this path, so the spinner must be
                // stopped here.
                stopRefresh();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    protected void requestRecentCompanions() {
        // Asks for up to 10 entries of the current frequentType; showRecentCompanions compares the
        // total against the same 10.
        ApiRequestFactory.listLatestCompanions(this, 10, frequentType, new ApiRequestListener<RecentlyUsedCompanion>() {
            @Override
            public void onSuccess(RecentlyUsedCompanion response) {
                if (response != null && response.getRecently_list() != null) {
                    showRecentCompanions(response);
                } else {
                    onFailure(0, "联网失败，请重试", "");
                }
            }

            @Override
            public void onFailure(long code, String message, String helpInfo) {
                // stopRefresh for this request sits in onFinish, not here.
                ToastUtil.show(SelectCompanionActivity.this, message);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    private void showRecentCompanions(RecentlyUsedCompanion response) {
        if (ListUtil.isEmpty(response.getRecently_list())) {
            recent_layout.setVisibility(View.GONE);
        } else {
            recent_layout.setVisibility(View.VISIBLE);
        }

        // Chooses the permission flag that matches the booking type. For PLANE, frequentType 1
        // reads the domestic flag and any other value reads the international one. CAR and
        // unlisted types always allow non-employees.
        switch (companionType) {
            case HOTEL:
                nonEmployeeBookable = nonEmployeeAuth.isUnemployeeHotel();
                break;
            case PLANE:
                if (frequentType == 1) {
                    nonEmployeeBookable = nonEmployeeAuth.isUnemployeeAir();
                }
                else {
                    nonEmployeeBookable = nonEmployeeAuth.isUnemployeeIntlAir();
                }
                break;
            case TRAIN:
                nonEmployeeBookable = nonEmployeeAuth.isUnemployeeTrain();
                break;
            case CAR:
            default:
                nonEmployeeBookable = true;
        }

        if (nonEmployeeBookable) {
            mTvNonEmployee.setText(getString(R.string.non_employee_can_booking));
            mTvNonEmployee.setTextColor(getResources().getColor(R.color.c004));
        } else {
            mTvNonEmployee.setText(getString(R.string.non_employee_cant_booking));
            mTvNonEmployee.setTextColor(getResources().getColor(R.color.cbbb));
        }
        mPanel.setVisibility(View.VISIBLE);

        updateCompanionList(response.getRecently_list());

        // The all-recent link appears only when more entries exist than the 10 loaded: a total of
        // 12 shows it, and a total of 10 hides it.
        if (response.getRecently_total() > 10) {
            mTvAllRecentUse.setVisibility(View.VISIBLE);
        } else {
            mTvAllRecentUse.setVisibility(View.GONE);
        }

        // The selected-person view is built only for multi-select, and only on the first
        // successful load.
        if (!singleSelect && !selectPersonViewInited) {
            selectPersonViewInited =true;
            initSelectPersonView();
        }
    }

    private void updateCompanionList(List<PassengerResponse> list) {
        companionAdapter.update(list);
        companionAdapter.notifyDataSetChanged();
    }

    @Override
    public void refresh() {
        // Pull-to-refresh reruns the same chain as onResume, starting with the permission request.
        requestNonEmployeeAuth();
    }

    @Override
    protected void onCompleteClick() {
        // Ignored while loading. Otherwise it returns the old and new passengers together and
        // closes the screen.
        if (!swipeRefreshLayout.isRefreshing()) {
            setCompanionResult(true);
            finish();
        }
    }

    @Override
    protected void onSelectClick() {
        // Opens the list of everything picked so far; its result (104) resyncs the selection in
        // onActivityResult.
        Intent i = SelectPassengerListActivity.createIntent(this, companionType, selectNumLimit,
                mSelectCompanionManager.getAllPassengers(), selectInsurant, singleSelect, frequentType);
        startActivityForResult(i, 104);
    }

    @Override
    @OnClick({R.id.actionbar_back, R.id.llFromEmployee, R.id.llFromNonEmployee, R.id.tvAllRecentUse})
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any branch runs.
        if (!ClickUtil.isRealClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.actionbar_back:
                // Back cancels. Single-select returns the first passed-in passenger, if there is
                // one, and multi-select returns only the old set, dropping new picks.
                if (singleSelect) {
                    setSingleResult(null);
                } else {
                    setCompanionResult(false);
                }
                finish();
                break;
            case R.id.llFromEmployee:
                if (!swipeRefreshLayout.isRefreshing()) {
                    int limit, selectedNum;
                    // Single-select passes 0 for both limit and count; multi-select passes the
                    // real limit and the manager's current total.
                    if (singleSelect) {
                        limit = selectedNum = 0;
                    } else {
                        limit = selectNumLimit;
                        selectedNum = mSelectCompanionManager.getTotalCount();
                    }

                    Intent intent;
                    if (frequentType == 1) {
                        intent = OrganizationActivity.createIntent(this,
                                OrganizationActivity.SelectType.TRAVEL_ON_BUSINESS, singleSelect, null, companionType,
                                "企业员工", selectInsurant, selectedNum, limit);
                    }
                    else {
                        intent = OrganizationActivity.createIntentWithFrequentType(this,
                                OrganizationActivity.SelectType.TRAVEL_ON_BUSINESS, singleSelect, null, companionType,
                                "企业员工", selectInsurant, selectedNum, limit, frequentType);
                    }
                    startActivityForResult(intent, 101);
                }
                break;
            case R.id.llFromNonEmployee:
                if (!swipeRefreshLayout.isRefreshing()) {
                    // Refused when the permission flag is false, which includes the time before it
                    // has loaded.
                    if (!nonEmployeeBookable) {
                        ToastUtil.show(this, getString(R.string.non_employee_cant_booking_hint));
                        return;
                    }
                    // Both branches open the recently-used screen with code 549 and the
                    // non-employee flag true; only the international branch adds frequentType.
                    if (frequentType == 1) {
                        startActivityForResult(
                                AllRecentlyUsedCompanionActivity.getStartIntent(this,
                                companionType, 549, null, null,
                                selectNumLimit, selectInsurant, singleSelect, true
                                ), 102
                        );
                    }
                    else {
                        startActivityForResult(
                                AllRecentlyUsedCompanionActivity.getStartIntent(this,
                                companionType, 549, null, null,
                                selectNumLimit, selectInsurant, singleSelect, true, frequentType
                                ), 102);
                    }
                }
                break;
            case R.id.tvAllRecentUse:
                if (!swipeRefreshLayout.isRefreshing()) {
                    // Same screen, but with code 943 and the current nonEmployeeBookable value in
                    // place of true.
                    if (frequentType == 1) {
                        startActivityForResult(
                                AllRecentlyUsedCompanionActivity.getStartIntent(this,
                                companionType, 943, null, null,
                                selectNumLimit, selectInsurant, singleSelect, nonEmployeeBookable
                        ), 103);
                    }
                    else {
                        startActivityForResult(
                                AllRecentlyUsedCompanionActivity.getStartIntent(this,
                                companionType, 943, null, null,
                                selectNumLimit, selectInsurant, singleSelect, nonEmployeeBookable, frequentType
                        ), 103);
                    }
                }
                break;
        }
    }

    @Override
    public void onPassengerSelected(PassengerResponse passenger) {
        // The adapter listener's callback opens the domestic editor, or for frequentType 2 the
        // international one, with true in place of selectInsurant; the result comes back as 100.
        if (ClickUtil.isRealClick() && !swipeRefreshLayout.isRefreshing()) {
            Intent intent;
            if (frequentType == 1) {
                intent = EditCompanionActivity.newIntent(this, true, 921,
                        companionType, passenger, null, selectInsurant);
            }
            else {
                intent = EditInterCompanionActivity.newIntent(this, true, 921,
                        companionType, passenger, null, true);
            }
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The checks run in order, and each failing one shows a toast and stops: permission,
        // international ID and expiry, insurant validity. Then single-select returns, a selected
        // row is toggled off, old passengers are refused, and the limit is checked.
        PassengerResponse passenger = (PassengerResponse) parent.getItemAtPosition(position);
        // Non-employees are blocked only when choosing travelers, not insurants, and only while
        // the permission flag is false.
        if (!selectInsurant && !passenger.is_employee() && !nonEmployeeBookable) {
            ToastUtil.show(this, getString(R.string.non_employee_cant_booking_hint));
            return;
        }
        if (frequentType == 2) {
            // For international trips, an ID whose type key is not 2 is accepted only on routes
            // for which isCrossRegionRoute returned true.
            if (passenger.getId_type().getKey() != 2 && !interRouteAllowed) {
                ToastUtil.show(this, "证件类型不支持国际机票");
                return;
            }

            List<SegmentsBean> segments;

            // One-way trips use the outbound segments and other trip types use the return
            // segments, so the expiry check targets the final leg of the journey.
            if (interManager.getBookingMode() == InternationalSearchFragment.TripType.INTER_ONEWAY) {
                segments = interManager.getGoSegment().getSegments();
            }
            else {
                segments = interManager.getBackSegment().getSegments();
            }

            // The expiry date is cut to a whole day by formatting it as yyyy-MM-dd and parsing it
            // back. A null expiry counts as today in GMT+8, and parseCertDate turns an empty one
            // into now in GMT+8.
            Calendar tripCalendar = DateUtil.getCalendarFromString_YYYY_MM_DD(
                    passenger.getCert_valid_date() == null ? DateUtil.getYYYY_MM_ddString(DateUtil.getGMT8CalenderInstance()) : DateUtil.getYYYY_MM_ddString(parseCertDate(passenger.getCert_valid_date())));

            if (!isCertValidForTrip(segments, tripCalendar)) {
                ToastUtil.show(this, "证件有效期需大于行程6个月，请更新证件信息");
                return;
            }

        }

        if (selectInsurant && IDCardUtil.isInsurantInValid(passenger)) {
            ToastUtil.show(this, getResources().getString(R.string.select_insurant_prompt));
            return;
        }

        // Single-select returns the tapped passenger at once and skips the toggle, duplicate and
        // limit checks.
        if (singleSelect) {
            setSingleResult(passenger);
            finish();
            return;
        }

        // Deselection comes before the limit check, so a selected row can always be removed.
        if (companionAdapter.isSelected(passenger)) {
            removeCompanion(passenger);
            return;
        }

        // Passengers passed in by the caller cannot be added again as new picks.
        if (mSelectCompanionManager.containsOld(passenger)) {
            ToastUtil.show(this, getResources().getString(R.string.has_selected_toast));
            return;
        }

        int selectedCount = mSelectCompanionManager.getTotalCount();
        // For example, with PLANE and a limit of 5, a tap while the manager counts five shows the
        // ticket-limit toast and adds nothing.
        if (!selectInsurant && selectedCount >= selectNumLimit) {
            String toast = "";
            switch (companionType) {
                case HOTEL:
                    toast = "只能选择" + selectNumLimit + "个入住人（一间房一人）";
                    break;
                case TRAIN:
                case PLANE:
                    toast = "一个订单只能订" + selectNumLimit + "张票";
                    break;
                case CAR:
                        toast = "最多只能选择" + selectNumLimit + "个乘客";
                        break;
                case CONTACT:
                    toast = "只能选择" + selectNumLimit + "个联系人";
                    break;
                case APPROVAL:
                    toast = "最多选择" + selectNumLimit + "个出行人";
            }
            ToastUtil.show(this, toast);
        } else if (selectInsurant && selectedCount >= selectNumLimit) {
            ToastUtil.show(this, "最多只能选择" + selectNumLimit + "个被保人");
        } else {
            addCompanion(passenger);
        }
    }

    /**
     * Takes the arrival date of the last segment, turns it into a millisecond threshold with
     * DateUtil.getCertificatesDate, and accepts the ID when the expiry is at or after that
     * threshold. An empty segments list makes get throw.
     */
    private boolean isCertValidForTrip(List<SegmentsBean> segments, Calendar tripCalendar) {
        Calendar companionCalendar;
        SegmentsBean bean = segments.get(segments.size() - 1);

        companionCalendar = DateUtil.getCalendarFromString_YYYY_MM_DD(bean.getArr_date());

        long certTime = DateUtil.getCertificatesDate(companionCalendar);

        return !(tripCalendar.getTimeInMillis() < certTime);
    }

    /**
     * An empty string gives the current time in GMT+8; any other value is parsed as yyyy-MM-dd.
     */
    private Calendar parseCertDate(String dateString) {
        if (StringUtil.isEmpty(dateString)) {
            return Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        }
        else {
            return DateUtil.getCalendarFromString_YYYY_MM_DD(dateString);
        }
    }

    /**
     * The adapter selection and the manager change together, and then the panel is refilled from
     * the manager's new list; removeCompanion mirrors this.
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

    @Override
    public boolean onItemLongClick(final AdapterView<?> parent, View view, final int position, long id) {

        // The long press is always consumed by returning true, even while loading, so no item
        // click follows it.
        if (!swipeRefreshLayout.isRefreshing()) {
            DialogUtil.build2BtnDialog(this, "您确定要删除吗?", "确定", "取消", true, new DialogUtil.DialogListener2Btn() {
                @Override
                public void onPositiveClick(View dialog) {

                    // Deletion goes ahead only when a connection is reported; otherwise nothing
                    // changes locally.
                    if (PhoneStateUtil.isWifiEnable(DeviceInfo.getContext())
                            || PhoneStateUtil.isNetworkConnected(DeviceInfo.getContext())) {
                        PassengerResponse passenger = (PassengerResponse) parent.getItemAtPosition(position);

                        // The server call is not awaited. The row is removed locally at once, and
                        // a failure only shows a toast, so the list can differ from the server
                        // until the next load.
                        deleteCompanionRemote(passenger.getId());

                        // remove the deleted passenger from the list, and from the selection if selected.
                        List<PassengerResponse> data = companionAdapter.getData();
                        // Removes only the first entry equal to the passenger.
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).equals(passenger)) {
                                data.remove(i);
                                break;
                            }
                        }

                        // When anything is selected, the passenger is also dropped from the
                        // selection and from the manager's new set.
                        if (companionAdapter.getSelectedPassengers().size() > 0) {
                            removeCompanion(passenger);
                        }

                        companionAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.show(SelectCompanionActivity.this, "删除" + companionType.getLabel() + "失败，请检查网络");
                    }
                }

                @Override
                public void onNegativeClick(View dialog) {

                }
            }).show();
        }
        return true;
    }

    private void deleteCompanionRemote(String companionId) {
        DeleteFrequentCompanionParam param = new DeleteFrequentCompanionParam();

        ArrayList<String> idList = new ArrayList<>();
        idList.add(companionId);
        param.setId_list(idList);

        ApiRequestFactory.deleteCompanion(this, param, new ApiRequestListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {

            }

            @Override
            public void onFailure(long code, String message, String helpInfo) {
                ToastUtil.show(SelectCompanionActivity.this, message);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Old passengers are always returned and new ones only on confirmation, so a cancel hands back
     * the caller's original list. The cast holds because the list is created as an ArrayList.
     */
    private void setCompanionResult(boolean isSurePressed) {
        Intent intent = new Intent();

        List<PassengerResponse> list = new ArrayList<>();

        list.addAll(mSelectCompanionManager.getOldPassengers());

        if (isSurePressed) {
            list.addAll(mSelectCompanionManager.getNewPassengers());
        }

        intent.putParcelableArrayListExtra("extra_key_selected_companions", (ArrayList<PassengerResponse>)list);
        setResult(RESULT_OK, intent);
    }

    /**
     * A null argument returns the first old passenger, or an empty list when there were none.
     */
    private void setSingleResult(@Nullable PassengerResponse selectedOne) {
        Intent intent = new Intent();

        List<PassengerResponse> list = new ArrayList<>();
        if (selectedOne != null) {
            list.add(selectedOne);
        } else if (mSelectCompanionManager.getOldCount() != 0) {
            list.add(mSelectCompanionManager.getOldPassengers().get(0));
        }
        intent.putParcelableArrayListExtra("extra_key_selected_companions", (ArrayList<PassengerResponse>)list);
        setResult(RESULT_OK, intent);
    }

    // 100: edit companion, 101: from employees, 102: from non-employees, 103: all recently used, 104: selected list
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // In multi-select, the adapter selection and panel are reloaded from the manager after the
        // picker and list screens return, even when they were cancelled.
        if (!singleSelect && ( requestCode == 101
                || requestCode == 102
                || requestCode == 103
                || requestCode == 104)) {
            companionAdapter.setSelected(mSelectCompanionManager.getNewPassengers());
            setDataSource(mSelectCompanionManager.getNewPassengers());
        }


        if (resultCode == RESULT_OK) {
            boolean isSurePressed = false;
            switch (requestCode) {
                case 100:
                    // The edited passenger replaces its copy in whichever of the old and new sets
                    // holds it; only the new set is shown in the panel.
                    PassengerResponse passenger = data.getParcelableExtra("extra_key_passenger");
                    if (mSelectCompanionManager.containsOld(passenger)) {
                        mSelectCompanionManager.updateOld(passenger);
                    }

                    if (mSelectCompanionManager.containsNew(passenger)) {
                        mSelectCompanionManager.updateNew(passenger);
                        if (!singleSelect) {
                            setDataSource(mSelectCompanionManager.getNewPassengers());
                        }
                    }
                    break;
                case 101:
                    // A missing flag counts as confirmed. In single-select the first new passenger
                    // is returned; if none was added, this screen stays open.
                    isSurePressed = data.getBooleanExtra("extra_key_is_sure_pressed", true);
                    if (singleSelect) {
                        if (mSelectCompanionManager.getNewCount() != 0) {
                            setSingleResult(mSelectCompanionManager.getNewPassengers().get(0));
                            finish();
                        }
                    } else if (isSurePressed) {
                        // Confirmed in multi-select: old and new passengers are returned, and this
                        // screen closes as well.
                        setCompanionResult(true);
                        finish();
                    } else {
                        setDataSource(mSelectCompanionManager.getNewPassengers());
                    }
                    break;
                // Non-employee and all-recent results are handled the same way as the employee
                // picker's.
                case 102:
                case 103:
                    isSurePressed = data.getBooleanExtra("extra_key_is_sure_pressed", true);
                    if (singleSelect) {
                        if (mSelectCompanionManager.getNewCount() != 0) {
                            setSingleResult(mSelectCompanionManager.getNewPassengers().get(0));
                            finish();
                        }
                    } else if (isSurePressed) {
                        setCompanionResult(true);
                        finish();
                    } else {
                        setDataSource(mSelectCompanionManager.getNewPassengers());
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // select companion result.
        if (singleSelect) {
            // The result must be set before super, which closes the activity.
            setSingleResult(null);
        } else {
            setCompanionResult(false);
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so that the closing transition uses these animations.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager's selections are cleared when this screen is destroyed.
        mSelectCompanionManager.clearAll();
    }

    /**
     * True when both ends are among CN, HK, MO and TW and at least one end is not CN. For example,
     * HK to CN gives true, while CN to CN and HK to any other code give false.
     */
    private boolean isCrossRegionRoute() {
        InterCityListModel.CityListBean departCity = interManager.getDepartCity(),
                arrivalCity = interManager.getArrivalCity();

        return (departCity.getCr_code().equals("HK") && (arrivalCity.getCr_code().equals("CN") || arrivalCity.getCr_code().equals("TW") || arrivalCity.getCr_code().equals("MO") || arrivalCity.getCr_code().equals("HK")))
                || (departCity.getCr_code().equals("MO") && (arrivalCity.getCr_code().equals("CN") || arrivalCity.getCr_code().equals("TW") || arrivalCity.getCr_code().equals("MO") || arrivalCity.getCr_code().equals("HK")))
                || (departCity.getCr_code().equals("TW") && (arrivalCity.getCr_code().equals("CN") || arrivalCity.getCr_code().equals("TW") || arrivalCity.getCr_code().equals("MO") || arrivalCity.getCr_code().equals("HK")))
                || (arrivalCity.getCr_code().equals("TW") && (departCity.getCr_code().equals("CN") || departCity.getCr_code().equals("HK") || departCity.getCr_code().equals("MO") || departCity.getCr_code().equals("TW")))
                || (arrivalCity.getCr_code().equals("MO") && (departCity.getCr_code().equals("CN") || departCity.getCr_code().equals("HK") || departCity.getCr_code().equals("MO") || departCity.getCr_code().equals("TW")))
                || (arrivalCity.getCr_code().equals("HK") && (departCity.getCr_code().equals("CN") || departCity.getCr_code().equals("HK") || departCity.getCr_code().equals("MO") || departCity.getCr_code().equals("TW")));
    }
}
