/*
 * Collects what is needed to book tickets for one chosen train and seat class, then passes a
 * filled BookTrainRequest and the passengers to the pre-order screen. onCreate binds views and
 * reads the intent. For order type 1 the screen waits until the custom field helper reports before
 * initViews fills it; type 2 fills it at once and later hides the approval, cost center,
 * insurance, remark and contact rows. Sub-screens return their data through onActivityResult,
 * keyed by request code, into fields that buildBookRequest reads. needsRefresh decides whether
 * onResume redraws the passenger rows, and submitOrder runs every check before goToPreOrder
 * assembles the request.
 */
package com.talnelia.fenbeitong.ui.train;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.view.WheelCurvedPicker;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.AnimatorUtil;
import com.talnelia.fenbeitong.Utils.ContactUtil;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.KeyboardUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.RegularUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.HaiTianRemarkHelper;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.activity.EditContactInfoActivity;
import com.talnelia.fenbeitong.ui.airline.activity.ServiceBaseActivity;
import com.talnelia.fenbeitong.ui.airline.adapter.PassengerAdapter;
import com.talnelia.fenbeitong.ui.airline.model.AirlineCommunicator;
import com.talnelia.fenbeitong.ui.airline.model.CheckReason;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.approval.SelectApprovalFormActivity;
import com.talnelia.fenbeitong.ui.approval.model.MyApprovalItem;
import com.talnelia.fenbeitong.ui.companion.EditPrivateCompanionActivity;
import com.talnelia.fenbeitong.ui.companion.PrivateSelectCompanionActivity;
import com.talnelia.fenbeitong.ui.costcenter.ChooseCostCenterDialg;
import com.talnelia.fenbeitong.ui.customfields.CustomFieldHelper;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldResult;
import com.talnelia.fenbeitong.ui.hotel.model.TripPriResult;
import com.talnelia.fenbeitong.ui.insurance.SelectInsuranceActivity;
import com.talnelia.fenbeitong.ui.insurance.model.Insurance;
import com.talnelia.fenbeitong.ui.organization.model.CostAttribution;
import com.talnelia.fenbeitong.ui.organization.select.OrgPlaceholder;
import com.talnelia.fenbeitong.ui.remark.RemarkActivity;
import com.talnelia.fenbeitong.ui.remark.model.Remark;
import com.talnelia.fenbeitong.ui.train.model.AccountContactResult;
import com.talnelia.fenbeitong.ui.train.model.AccountContactStatusRequest;
import com.talnelia.fenbeitong.ui.train.model.AccountContactStatusResult;
import com.talnelia.fenbeitong.ui.train.model.BookTrainRequest;
import com.talnelia.fenbeitong.ui.train.model.CheckAccountContactCountResult;
import com.talnelia.fenbeitong.ui.train.model.RouteInfo;
import com.talnelia.fenbeitong.ui.train.model.SeatInfo;
import com.talnelia.fenbeitong.ui.train.model.StationListRequest;
import com.talnelia.fenbeitong.ui.train.model.TrainItem;
import com.talnelia.fenbeitong.ui.train.model.TrainSeatItem;
import com.talnelia.fenbeitong.ui.train.view.SeatSelectionGroupView;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.blurbehind.BlurBehind;
import com.talnelia.fenbeitong.view.blurbehind.OnBlurCompleteListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the checked-change listener of the no-seat switch. After initViews,
 * onCheckedChanged is the only place that writes acceptStanding.
 */
public class TrainPrivateWriteOrderActivity extends ServiceBaseActivity implements CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.tv_start_station)
    TextView tvStartStation;
    @Bind(R.id.tv_detail_train_no)
    TextView tvDetailTrainNo;
    @Bind(R.id.tv_arrive_station)
    TextView tvArriveStation;
    @Bind(R.id.tvDepartureTime)
    TextView tvDepartureTime;
    @Bind(R.id.tvArriviationTime)
    TextView tvArriviationTime;
    @Bind(R.id.tv_start_date)
    TextView tvStartDate;
    @Bind(R.id.tv_train_detail_duration)
    TextView tvTrainDetailDuration;
    @Bind(R.id.tv_arrive_date)
    TextView tvArriveDate;
    @Bind(R.id.wheel_room_num)
    WheelCurvedPicker wheelRoomNum;
    @Bind(R.id.iv_login)
    ImageView ivLogin;
    @Bind(R.id.tv_seat_type)
    TextView tvSeatType;
    @Bind(R.id.tv_order_price)
    TextView tvOrderPrice;
    @Bind(R.id.iv_seat_type)
    ImageView ivSeatType;
    @Bind(R.id.rel_choose_room_num_bottom)
    RelativeLayout relChooseRoomNumBottom;
    @Bind(R.id.view_page_bg)
    View viewPageBg;
    @Bind(R.id.linear_train_price_detail)
    LinearLayout linearTrainPriceDetail;
    @Bind(R.id.switch_no_seat)
    SwitchCompat switchNoSeat;
    @Bind(R.id.tvNameV)
    TextView tvNameV;
    @Bind(R.id.tvTelV)
    TextView tvTelV;
    @Bind(R.id.llPassengers)
    LinearLayout llPassengers;
    @Bind(R.id.tv_detail_arrow_price)
    TextView tvDetailArrowPrice;
    @Bind(R.id.tv_detail_arrow_count)
    TextView tvDetailArrowCount;
    @Bind(R.id.tv_detail_arrow_total)
    TextView tvDetailArrowTotal;
    @Bind(R.id.show_station_list)
    RelativeLayout showStationList;
    @Bind(R.id.text_cancel_choose_room_num)
    TextView textCancelChooseRoomNum;
    @Bind(R.id.text_confirm_choose_room_num)
    TextView textConfirmChooseRoomNum;
    @Bind(R.id.tv_train_arrow_no)
    TextView tvTrainArrowNo;
    @Bind(R.id.tv_train_detail_service_price)
    TextView tvTrainDetailServicePrice;
    @Bind(R.id.frame_top_notice)
    FrameLayout frameTopNotice;
    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.actionbar_title)
    TextView actionbarTitle;
    @Bind(R.id.actionbar_right)
    TextView actionbarRight;
    @Bind(R.id.ll_change_account)
    LinearLayout llChangeAccount;
    @Bind(R.id.text_remark)
    TextView textRemark;
    @Bind(R.id.tv_insurance)
    TextView mTvInsurance;
    @Bind(R.id.tv_cost_center_name)
    TextView tvCostCenterName;
    @Bind(R.id.ll_cost_center)
    LinearLayout llCostCenter;
    @Bind(R.id.tv_account_name)
    TextView tvAccountName;
    @Bind(R.id.tv_account_status)
    TextView tvAccountStatus;
    @Bind(R.id.text_login_12306)
    TextView textLogin12306;
    @Bind(R.id.rl_train_contact)
    RelativeLayout rlTrainContact;
    @Bind(R.id.view_seat_select)
    SeatSelectionGroupView viewSeatSelect;
    @Bind(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @Bind(R.id.tv_train_next)
    TextView tvTrainNext;
    @Bind(R.id.tvRemark4HaiTian)
    TextView mTvRemark4HaiTian;
    @Bind(R.id.llRemark4HaiTian)
    LinearLayout mLlRemark4HaiTian;
    @Bind(R.id.tvAddSelf)
    TextView tvAddSelf;
    @Bind(R.id.tv_approval)
    TextView tvApproval;
    @Bind(R.id.iv_more_approval)
    ImageView ivMoreApproval;
    @Bind(R.id.ll_approval)
    LinearLayout llApproval;
    @Bind(R.id.linear_insurance)
    LinearLayout linear_insurance;
    @Bind(R.id.linear_remark)
    LinearLayout linear_remark;
    @Bind(R.id.recycler_custom)
    RecyclerView recyclerCustom;
    @Bind(R.id.rl_private_phone)
    RelativeLayout rl_private_phone;
    @Bind(R.id.rl_contact_title)
    RelativeLayout rl_contact_title;
    @Bind(R.id.et_private_phone)
    EditText et_private_phone;
    @Bind(R.id.rlContact)
    RelativeLayout rlContact;

    /**
     * Pixel height of the seat-class sheet. initViews reads it from resources, and every show or
     * hide animation of the sheet receives it.
     */
    private int roomPickerHeight;
    /**
     * True while the seat-class sheet is open. It holds the value returned by
     * AnimatorUtil.showFilterLayout, and onBackPressed and the backdrop touch use it to close the
     * sheet instead of leaving the screen.
     */
    private boolean filterShown;
    private TrainItem trainItem;
    private TrainSeatItem seatItem;
    /**
     * Sent as is_accept_standing. It starts true when the chosen class is the no-seat type and
     * afterwards follows the switch.
     */
    private boolean acceptStanding;
    /**
     * Passengers to book. It is null until initViews runs. Companion selection and the insurance
     * result replace its contents, while passenger edits and deletions change it in place;
     * submitOrder accepts at most 5.
     */
    private ArrayList<PassengerResponse> selectedPassengers;
    private CostAttribution costAttribution;
    /**
     * Order price without the currency sign, cut from tvOrderPrice by refreshOrderPrice.
     * buildBookRequest parses it as the per-ticket seat price, so it must be set before a
     * submission.
     */
    private String orderPriceText;
    /**
     * Arrival moment in GMT+8, built in initViews. buildBookRequest reuses it for train_end_date.
     */
    private Calendar departureCalendar;
    private Remark remark;
    private AirlineCommunicator communicator;
    private ArrayList<CheckReason> checkReasons;
    private ArrayList<TrainSeatItem> seatItems;
    private ArrayList<PassengerResponse> intentCompanions;
    /**
     * When true, the next refreshPassengers redraws the rows. It starts false, so an onResume
     * before initViews draws nothing. onActivityResult clears it and the result handlers set it
     * again.
     */
    private boolean needsRefresh;
    /**
     * Seat number that is actually booked. pendingSeatNo and pendingSeatItem hold the wheel's
     * choice until the confirm button copies them here, so cancelling leaves the current class in
     * place.
     */
    private String selectedSeatNo;
    private String pendingSeatNo;
    private TrainSeatItem pendingSeatItem;
    private BookTrainRequest bookRequest;
    /**
     * These objects are reused across submissions: buildBookRequest overwrites their fields each
     * time instead of creating new ones.
     */
    private RouteInfo routeInfo = new RouteInfo();
    private SeatInfo seatInfo = new SeatInfo();
    private ArrayList<Insurance> insurances;
    private List<String> passengerIds;
    /**
     * Latest per-passenger status from the account check. It is passed to the passenger adapter,
     * and any entry whose key is 1 blocks submission.
     */
    private AccountContactStatusResult accountContactStatus;
    private AccountContactStatusRequest contactStatusRequest;
    /**
     * Stays false until the wheel's first selection callback has fired. That first call only sets
     * this flag, so it is never taken as the user's choice.
     */
    private boolean wheelReady;
    /**
     * Whether a remark is mandatory. It is derived from the custom fields for order type 1 and
     * otherwise stays false.
     */
    private boolean reasonRequired = false;

    private boolean phoneValid = false;

    private String selectedSeatText;
    /**
     * Tokens of the last chosen wheel label: index 0 is the seat type and the last index is the
     * price with its ¥ sign. setupSeatPicker fills both ends from the first seat item, and the
     * wheel callback later replaces the array with the label split on spaces.
     */
    private String[] seatOptions = new String[5];
    private StringBuilder textBuffer = new StringBuilder();
    /**
     * Order type from the intent, 1 by default. Type 1 loads custom fields, the cached contact,
     * the cost center and approval; type 2 skips these and hides their rows. With any other value
     * initViews is never reached and the content stays hidden.
     */
    private int orderType = 1;

    /**
     * Approval pre-check result, read from an extra that createIntent does not add. When it is
     * null, the approval block in initViews is skipped.
     */
    private TripPriResult tripPreResult;
    private CustomFieldHelper customFieldController;

    @Override
    protected Constants.TravelerRole getServiceType() {
        return Constants.TravelerRole.TRAIN;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_write_order);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initActionBar("填写订单", "预订须知");
        nestedScrollView.setVisibility(View.GONE);
        initSwipeRefreshLayout(0);
        swipeRefreshLayout.setRefreshing(true);
        loadIntentData();
    }

    /**
     * Scans the loaded custom fields for the one coded order_reason_train. An isChecked of 0 makes
     * the remark optional and any other value makes it mandatory. If several entries match, the
     * last one wins; if none match or the list is empty, reasonRequired keeps its previous value.
     * Does nothing for order type 2 or before the helper exists.
     */
    private void checkReasonRequired() {
        if (orderType == 1) {
            if (customFieldController != null) {
                List<CustomFieldResult> customFields = customFieldController.getCustomFields();
                if (!ListUtil.isEmpty(customFields)) {
                    for (CustomFieldResult customFieldResult : customFields) {
                        if (!StringUtil.isEmpty(customFieldResult.getItemCode()) && customFieldResult.getItemCode().equals("order_reason_train")) {
                            if (customFieldResult.getIsChecked() == 0) {
                                reasonRequired = false;
                            } else {
                                reasonRequired = true;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void refresh() {
        checkReasonRequired();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshPassengers();
    }

    /**
     * Stores the booking inputs under the keys that loadIntentData reads. companions and
     * checkReasons may be null; the screen then starts with no preset passengers and sends no
     * check reasons. orderType should be 1 or 2.
     */
    public static Intent createIntent(Context context, TrainItem trainItem,
                           ArrayList<TrainSeatItem> seatItems,
                           TrainSeatItem seatItem, @Nullable ArrayList<PassengerResponse> companions,
                           @Nullable ArrayList<CheckReason> checkReasons, int orderType) {
        Intent intent = new Intent(context, TrainPrivateWriteOrderActivity.class);
        intent.putExtra("train_item", trainItem);
        intent.putParcelableArrayListExtra("seat_item_list", seatItems);
        intent.putExtra("seat_item", seatItem);
        intent.putParcelableArrayListExtra("extra_key_train_companion", companions);
        intent.putParcelableArrayListExtra("extra_key_train_check_reasons", checkReasons);
        intent.putExtra("order_type", orderType);
        return intent;
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        trainItem = (TrainItem) intent.getParcelableExtra("train_item");
        seatItems = intent.getParcelableArrayListExtra("seat_item_list");
        seatItem = (TrainSeatItem) intent.getParcelableExtra("seat_item");
        intentCompanions = intent.getParcelableArrayListExtra("extra_key_train_companion");
        checkReasons = intent.getParcelableArrayListExtra("extra_key_train_check_reasons");
        tripPreResult = intent.getParcelableExtra("extra_key_tri_pre_result");
        orderType = intent.getIntExtra("order_type", 1);
        // A new request is made for each screen. initViews and the approval handler write the cost
        // center and use_apply into it before buildBookRequest fills the rest.
        bookRequest = new BookTrainRequest();

        // Type 1 waits to call initViews until the helper reports through onCustomFieldSet. That
        // way reasonRequired is known before initViews picks the remark hint. The callback also
        // switches off pull-to-refresh and stops the spinner started in onCreate.
        if (orderType == 1) {
            customFieldController = new CustomFieldHelper.Builder()
                    .setContext(this)
                    .setSourceType(Constants.ProductType.TRAIN)
                    .setRecyclerView(recyclerCustom)
                    .build(new CustomFieldHelper.CustomFieldCallback() {
                        @Override
                        public void onCustomFieldSet(String fieldValue) {
                            checkReasonRequired();
                            TrainPrivateWriteOrderActivity.this.swipeRefreshLayout.setEnabled(false);
                            TrainPrivateWriteOrderActivity.this.stopRefresh();
                            initViews();
                        }
                    });
        } else if (orderType == 2) {
            TrainPrivateWriteOrderActivity.this.swipeRefreshLayout.setEnabled(false);
            TrainPrivateWriteOrderActivity.this.stopRefresh();
            initViews();
        }
    }

    /**
     * Fills every section from the intent data and the caches: passengers, contact and cost center
     * (type 1), login state, approval (type 1), train times, seat class and price, seat selection
     * and the seat wheel. It requires trainItem and seatItem to be set and seatItems to be
     * non-empty.
     */
    private void initViews() {
        actionbarRight.setTextColor(getResources().getColor(R.color.cc4c5cc));
        needsRefresh = true;
        // Passengers start empty unless companions came with the intent. needsRefresh is set
        // either way, so the following onResume draws the rows.
        selectedPassengers = new ArrayList<>();
        roomPickerHeight = getResources().getDimensionPixelSize(R.dimen.hotel_choose_room_num_height);
        // Touch handling for the dimmed backdrop behind the seat sheet. While the backdrop is
        // fully transparent, touches pass through; otherwise a touch closes the sheet and is
        // consumed.
        viewPageBg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (viewPageBg.getAlpha() == 0)
                    return false;
                hideSeatPicker();
                return true;
            }
        });

        if (intentCompanions != null && intentCompanions.size() != 0) {
            selectedPassengers = intentCompanions;
            needsRefresh = true;
        }

        //联系人
        if (orderType == 1) {
            // The cached contact name and phone are used only when both are present; otherwise
            // both come from the user's profile. The communicator object is then built from
            // whatever the two text views show.
            if (ACache.get(DeviceInfo.getContext()).getAsString("communitor_name") != null && ACache.get
                    (DeviceInfo.getContext()).getAsString("communitor_phone")
                    != null) {
                tvTelV.setText(ACache.get(DeviceInfo.getContext()).getAsString("communitor_phone"));
                tvNameV.setText(ACache.get(DeviceInfo.getContext()).getAsString("communitor_name"));
            } else {
                tvNameV.setText(UserPrefs.getInstance().getUserRealComName());
                tvTelV.setText(UserPrefs.getInstance().getUserPhone());
            }
            communicator = new AirlineCommunicator();
            communicator.setName(tvNameV.getText().toString().trim());
            communicator.setTel(tvTelV.getText().toString().trim());

            // A cached cost center takes precedence. Without one, the user's org unit becomes the
            // cost center with category 1 and is cached, so later visits take the first branch. If
            // the org unit name is empty, no cost center is set.
            if (ACache.get(DeviceInfo.getContext()).getAsObject("train_cost_center") != null) {
                CostAttribution costCenter = (CostAttribution) ACache.get(DeviceInfo.getContext()).getAsObject("train_cost_center");
                tvCostCenterName.setText(costCenter.getName());
                costCenter.setCategory(costCenter.getCategory());
                costCenter.setName(costCenter.getName());
                bookRequest.setCost_attribution(costCenter);
            } else {
                if (!StringUtil.isEmpty(UserPrefs.getInstance().getUserOrgUnitName())) {
                    tvCostCenterName.setText(UserPrefs.getInstance().getUserOrgUnitName());
                    CostAttribution costCenter = new CostAttribution();
                    costCenter.setCategory(1);
                    costCenter.setName(UserPrefs.getInstance().getUserOrgUnitName());
                    costCenter.setId(UserPrefs.getInstance().getUserOrgUnitId());
                    bookRequest.setCost_attribution(costCenter);
                    ACache.get(DeviceInfo.getContext()).put("train_cost_center", bookRequest.getCost_attribution());
                }
            }
        }

        // When UserPrefs has MorInfo, which holds a user name and password, the account's contacts
        // are fetched. Success shows the logged-in row. Failure removes the cached MOR_INFO and
        // shows a dialog: its positive button resets the row to the logged-out look, and its
        // negative button opens LoginMORActivity with request 101.
        if (UserPrefs.getInstance().hasMorInfo()) {
            startRefresh();
                ApiRequestFactory.getAccountContacts(this, UserPrefs.getInstance().getMorInfo(), new ApiRequestListener<List<AccountContactResult>>() {
                    @Override
                    public void onSuccess(List<AccountContactResult> response) {
                        textLogin12306.setVisibility(View.GONE);
                        ivLogin.setVisibility(View.VISIBLE);
                        rlTrainContact.setVisibility(View.VISIBLE);
                        tvAccountName.setText(UserPrefs.getInstance().getMorInfo().getUser_name());
                        tvAccountStatus.setText("已登录12306");
                    }

                    @Override
                    public void onFailure(long errorCode, String msg, @javax.annotation.Nullable String requestId) {
                        ACache.get(DeviceInfo.getContext()).remove("MOR_INFO");
                        DialogUtil.build2BtnTitleDialog(TrainPrivateWriteOrderActivity.this, "12306登录失败", msg, "取消", "去登陆", false, new DialogUtil.DialogListener2Btn() {
                            @Override
                            public void onPositiveClick(View view) {
                                textLogin12306.setVisibility(View.VISIBLE);
                                ivLogin.setVisibility(View.GONE);
                                rlTrainContact.setVisibility(View.GONE);
                                tvAccountName.setText("12306帐号预订");
                                tvAccountStatus.setText("登录12306帐号预订，提高出票成功率");
                            }

                            @Override
                            public void onNegativeClick(View view) {
                                Intent intent = new Intent(TrainPrivateWriteOrderActivity.this, com.talnelia.fenbeitong.ui.train.LoginMORActivity.class);
                                startActivityForResult(intent, 101);
                            }
                        }).show();
                    }

                    @Override
                    public void onFinish() {
                        stopRefresh();
                    }
                });
        } else {
            textLogin12306.setVisibility(View.VISIBLE);
            ivLogin.setVisibility(View.GONE);
            rlTrainContact.setVisibility(View.GONE);
            tvAccountName.setText("12306帐号预订");
            tvAccountStatus.setText("登录12306帐号预订，提高出票成功率");
        }

        // Approval applies only to type 1 with a pre-check result. Without the verify flag, the
        // row shows that no approval is needed and is disabled. With it, a single returned form is
        // applied at once, and several forms leave a "please select" hint for the user to resolve
        // through request 108.
        if (orderType == 1) {
            if (tripPreResult != null) {
                if (!tripPreResult.isVerifyFlag()) {
                    tvApproval.setText("无需审批");
                    llApproval.setEnabled(false);
                    ivMoreApproval.setVisibility(View.GONE);
                } else {
                    ivMoreApproval.setVisibility(View.VISIBLE);
                    llApproval.setEnabled(true);
                    if (!ListUtil.isEmpty(tripPreResult.getApply())) {
                        if (tripPreResult.getApply().size() == 1) {
                            applyApprovalData(tripPreResult.getApply().get(0));
                        } else if (tripPreResult.getApply().size() > 1) {
                            tvApproval.setHint("请选择");
                        }
                    }
                }
            }
        }
        tvAddSelf.setText("增加自己为乘车人");

        // Start date plus arrive_time is parsed into millis in GMT+8, and the start date is shown
        // from those millis. The calendar is then moved forward by arrive_days to get the arrival
        // date; for example, "1" shows the following day. arrive_days must be a numeric string.
        departureCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        long millis = DateUtil.getMillis(trainItem.getTrain_start_date() + " " + trainItem.getArrive_time());
        departureCalendar.setTimeInMillis(millis);
        tvStartStation.setText(trainItem.getFrom_station_name());
        tvArriveStation.setText(trainItem.getTo_station_name());
        tvDepartureTime.setText(trainItem.getStart_time());
        tvArriviationTime.setText(trainItem.getArrive_time());
        tvStartDate.setText(DateUtil.getDisplayDate(millis));
        departureCalendar.add(Calendar.DAY_OF_MONTH, Integer.valueOf(trainItem.getArrive_days()));
        tvArriveDate.setText(DateUtil.getDisplayDate(departureCalendar));

        // A run time such as "05:30" becomes "05时30分", and a value without a colon just gets 分
        // appended. An empty run time leaves the view as laid out.
        if (!StringUtil.isEmpty(trainItem.getRun_time())) {
            if (trainItem.getRun_time().contains(":")) {
                tvTrainDetailDuration.setText(trainItem.getRun_time().replaceAll(":", "时") + "分");
            } else {
                tvTrainDetailDuration.setText(trainItem.getRun_time() + "分");
            }
        }

        tvDetailTrainNo.setText(trainItem.getTrain_code());
        // The no-seat class pre-checks the switch. The listener is attached only afterwards, so
        // this programmatic change never reaches onCheckedChanged, and acceptStanding is set
        // directly instead.
        if (seatItem.getSeat_type().trim().equals("无座")) {
            switchNoSeat.setChecked(true);
            acceptStanding = true;
        }
        tvSeatType.setText(seatItem.getSeat_type());
        String seatPriceText = String.valueOf(seatItem.getSeat_price());
        tvOrderPrice.setText("¥" + PriceFormatUtil.PriceFormat(seatPriceText));
        // Initial booked seat number. It changes only when the sheet's confirm button applies a
        // pending choice.
        selectedSeatNo = seatItem.getSeat_no();

        switchNoSeat.setOnCheckedChangeListener(this);

        // Sets the login label and icon from the current MorInfo state. The asynchronous callbacks
        // above can change them again when they arrive.
        if (UserPrefs.getInstance().hasMorInfo()) {
            textLogin12306.setVisibility(View.GONE);
            ivLogin.setVisibility(View.VISIBLE);
        } else {
            textLogin12306.setVisibility(View.VISIBLE);
            ivLogin.setVisibility(View.GONE);
        }

        // Seat-level choice is offered only when the train's speed type is 1 and the seat item
        // allows choosing. Otherwise the widget gets no seat type and is hidden.
        if (trainItem.getTrain_speed_type() == 1 && seatItem.isCan_choose_seat()) {
            viewSeatSelect.setSeatType(seatItem.getSeat_type());
            viewSeatSelect.refreshRows();
        } else {
            viewSeatSelect.setSeatType(null);
            viewSeatSelect.setVisibility(View.GONE);
        }

        // This only marks the remark as required in the hint; submitOrder is what enforces it.
        if (reasonRequired) {
            textRemark.setHint("必填");
        }

        HaiTianRemarkHelper.bindRemarkEditor(this, mLlRemark4HaiTian, mTvRemark4HaiTian);

        nestedScrollView.setVisibility(View.VISIBLE);

        // The wheel is filled after the rest of the screen, and its first selection callback is
        // skipped through wheelReady.
        setupSeatPicker();

        if (orderType == 2) {
            hideNonPrivateViews();
        }

        Log.d("TrainWriteOrder", seatItem.getSeat_type() + seatItem.getSeat_num());
    }


    /**
     * Keeps the text between the first and second ¥ of tvOrderPrice; for example "¥553.5" gives
     * "553.5". The text must contain a ¥, which is true for the values written in initViews and on
     * seat confirm.
     */
    public void refreshOrderPrice() {
        orderPriceText = tvOrderPrice.getText().toString().split("¥")[1];
    }

    /**
     * Builds one wheel label per seat item: type, three spaces, ¥ and the formatted price, for
     * example "X   ¥553.5". seatOptions is first filled from the first item. The first
     * onWheelSelected call only sets wheelReady; later calls store the label's tokens and the
     * matching seat item as pending, and confirm applies them.
     */
    private void setupSeatPicker() {
        List<String> data = new ArrayList();
        for (int i = 0; i < seatItems.size(); i++) {
            String seatPrice = String.valueOf(seatItems.get(i).getSeat_price());
            String regularPrice = PriceFormatUtil.PriceFormat(seatPrice);
            data.add(seatItems.get(i).getSeat_type() + "   ¥" + regularPrice);
        }
        seatOptions[0] = seatItems.get(0).getSeat_type();
        seatOptions[seatOptions.length - 1] = "¥" + PriceFormatUtil.PriceFormat(String.valueOf(seatItems.get(0).getSeat_price()));
        wheelRoomNum.setData(data);
        wheelRoomNum.setOnWheelChangeListener(new com.aigestudio.wheelpicker.core.AbstractWheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolling(float deltaX, float deltaY) {

            }

            @Override
            public void onWheelSelected(int index, String label) {
                //跳过首次回调
                if (wheelReady) {
                    Log.d("SeatWheel", "index" + index);
                    selectedSeatText = label;
                    // Splitting on single spaces turns the three-space gap into empty tokens, such
                    // as ["X", "", "", "¥553.5"]. For that reason the price is always read from
                    // the last index.
                    seatOptions = selectedSeatText.split(" ");
                    pendingSeatNo = seatItems.get(index).getSeat_no();
                    pendingSeatItem = seatItems.get(index);
                }
                wheelReady = true;
            }

            @Override
            public void onWheelScrollStateChanged(int i) {

            }
        });
    }

    @Override
    @OnClick({R.id.actionbar_back, R.id.actionbar_right, R.id.tv_train_next, R.id.ivAddPassenger,
            R.id.text_confirm_choose_room_num, R.id.text_cancel_choose_room_num,
            R.id.show_station_list, R.id.ivEditCommunicator, R.id.ll_change_account,
            R.id.ll_cost_center, R.id.linear_insurance, R.id.linear_remark, R.id.rl_train_contact,
            R.id.ll_switch_seat, R.id.rlContact, R.id.ll_approval, R.id.ivAddContact, R.id.iv_private_phone})
    public void onClick(View view) {
        // The base handler runs first, then the switch dispatches on id. Ids not listed here take
        // no action in this class.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.actionbar_right:
                AnalyticsHelper.trackEvent(this, "Train_Notic_Click");
                startActivity(WebAtivity.newIntent(this, "", OperationNoticeManager.getInstance().getTrainNotice().getBooking_attention_url()));
                break;
            case R.id.ivAddContact:
                AnalyticsHelper.trackEvent(this, "Train_Add_Contact_Click");
                break;
            case R.id.rlContact:
            case R.id.ivEditCommunicator:
                openContactEditor(communicator);
                break;
            case R.id.iv_private_phone: //从本地通讯录中获取
                // Opens the system contact picker. The reply arrives as request 64, and
                // ContactUtil turns it into a name and a list of phone numbers.
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 64);
                break;
            case R.id.ll_cost_center: //弹出选择成本中心对话框
                showCostCenterDialog();

                break;
            case R.id.linear_remark: //备注
                // Opens the remark editor with the current remark and the custom field list. The
                // result returns as request 102.
                startActivityForResult(RemarkActivity.createIntent(this, RemarkActivity.RemarkType.REMARK_TRAIN, remark, (ArrayList<CustomFieldResult>) customFieldController.getCustomFields()), 102);
                break;
            case R.id.linear_insurance:
                // Insurance needs at least one passenger. Its result, request 103, also returns an
                // updated passenger list.
                if (ListUtil.isEmpty(selectedPassengers)) {
                    ToastUtil.show(this, "请先选择乘车人");
                    break;
                }
                showInsuranceSelect(selectedPassengers);
                break;
            case R.id.ll_change_account://修改12306
                startActivityForResult(new Intent(this, LoginMORActivity.class), 101);
                break;
            case R.id.rl_train_contact:
                startActivity(new Intent(this, TrainAccountContactActivity.class));
                break;
            case R.id.ll_switch_seat:
                // Opens the seat-class sheet and records its shown state, so that back and the
                // backdrop can close it.
                filterShown = AnimatorUtil.showFilterLayout(relChooseRoomNumBottom, true, roomPickerHeight, viewPageBg);
                break;
            case R.id.ivAddPassenger:
                AnalyticsHelper.trackEvent(this, "Train_Add_Passenger_Click");
                selectCompanions();
                break;
            case R.id.tv_train_next:
                submitOrder();
                break;
            case R.id.text_cancel_choose_room_num:
                filterShown = AnimatorUtil.showFilterLayout(relChooseRoomNumBottom, false, roomPickerHeight, viewPageBg);
                break;
            case R.id.text_confirm_choose_room_num:
                //坐席
                if (pendingSeatNo != null) {
                    selectedSeatNo = pendingSeatNo;
                    seatItem = pendingSeatItem;
                    tvSeatType.setText(seatOptions[0]);

                    String seatPrice;
                    String[] s = seatOptions[seatOptions.length - 1].split("\\.");
                    if (s[s.length - 1].equals("0")) {
                        seatPrice = s[0];
                        tvOrderPrice.setText(seatPrice);
                    } else {
                        seatPrice = seatOptions[seatOptions.length - 1];
                        tvOrderPrice.setText(seatPrice);
                    }
                    refreshOrderPrice();
                    filterShown = AnimatorUtil.showFilterLayout(relChooseRoomNumBottom, false, roomPickerHeight, viewPageBg);
                    viewSeatSelect.clearSeats();
                    viewSeatSelect.setSeatType(seatItem.getSeat_type());
                    viewSeatSelect.refreshRows();
                } else {
                    filterShown = AnimatorUtil.showFilterLayout(relChooseRoomNumBottom, false, roomPickerHeight, viewPageBg);
                }
                break;
            case R.id.show_station_list:
                // Blurs the current screen first and opens the stop list only when the blur
                // completes, with no transition animation. The yyyyMMdd start date becomes
                // yyyy-MM-dd by slicing at positions 4 and 6.
                BlurBehind.getInstance().execute(this, new OnBlurCompleteListener() {
                    @Override
                    public void onBlurComplete() {
                        StationListRequest request = new StationListRequest();
                        request.setTrain_code(trainItem.getTrain_code());
                        request.setTrain_no(trainItem.getTrain_no());
                        request.setTrain_date(trainItem.getTrain_start_date().substring(0, 4) + "-" + trainItem.getTrain_start_date().substring(4, 6) + "-" + trainItem.getTrain_start_date().substring(6));
                        request.setFrom_station(trainItem.getFrom_station_name());
                        request.setTo_station(trainItem.getTo_station_name());


                        Intent intent = StationListActivity.createIntent(TrainPrivateWriteOrderActivity.this, request);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.ll_approval: //请选择审批类型
                // Lets the user pick among the pre-check's approval forms. The choice comes back
                // as request 108.
                startActivityForResult(SelectApprovalFormActivity.createIntent(this, tripPreResult.getApply()), 108);
                break;
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast or dialog. The checks
     * are: a price is shown, 1 to 5 passengers, enough tickets left, passenger names, ID type,
     * account status, seat picks matching the passenger count, the required remark, and the
     * contact phone. When everything passes it goes to goToPreOrder. With MorInfo present, it
     * first calls CheckAccountContactCount and continues only if the response is not flagged
     * is_over.
     */
    private void submitOrder() {
        if (TextUtils.isEmpty(tvOrderPrice.getText()) ) {
            ToastUtil.show(this, "请选择席别");
            return;
        }
        if (selectedPassengers == null || selectedPassengers.size() == 0) {
            ToastUtil.show(this, "请添加乘车人");
            return;
        }
        if (selectedPassengers.size() > 5) {
            ToastUtil.show(this, "乘车人一次只能添加5");
            return;
        }
        // seat_num is parsed as the number of tickets left. For example, "2" with 3 passengers
        // shows a dialog that names 2 tickets and stops.
        if (Integer.parseInt(seatItem.getSeat_num()) < selectedPassengers.size()) {
            DialogUtil.build1BtnDialog(TrainPrivateWriteOrderActivity.this,
                    "您预订的坐席仅剩余" + seatItem.getSeat_num() + "张票，请选择其他坐席或继续预订" + seatItem.getSeat_num() + "张票",
                    "好的", true, new DialogUtil.DialogListener1Btn() {
                        @Override
                        public void onPositiveClick(View view) {
                        }
                    }).show();
            return;
        }

        //校验乘车人名字是否有标点符号
        if (selectedPassengers != null) {
            boolean nameValid = true;
            // An empty name skips the regex check, but every passenger still needs an ID type and
            // an ID number. Only ID type keys 1, 2, 4 and 5 pass; any other key opens a dialog
            // whose negative button reopens companion selection.
            for (PassengerResponse passengerResponse : selectedPassengers) {
                if (!TextUtils.isEmpty(passengerResponse.getName())) {
                    nameValid = RegularUtil.regularName(passengerResponse.getName());
                    if (!nameValid) {
                        showNameInvalidDialog();
                        return;
                    }
                }
                if (passengerResponse.getId_type() == null || StringUtil.isEmpty(passengerResponse.getId_number())) {
                    ToastUtil.show(this, getResources().getString(R.string.train_no_id_card_toast));
                    return;
                }
                if (passengerResponse.getId_type().getKey() == 1|| passengerResponse.getId_type().getKey() == 2||passengerResponse.getId_type().getKey() == 4||passengerResponse.getId_type().getKey() == 5) {
                    //不做处理，继续执行下面逻辑
                } else {
                    //进行提示，返回
                    DialogUtil.build2BtnTitleDialog(TrainPrivateWriteOrderActivity.this, "证件类型限制", "当前仅支持身份证、护照、台胞证、港澳通行证进行车票预订", "取消", "去修改", true, new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View view) {
                        }

                        @Override
                        public void onNegativeClick(View view) {
                            selectCompanions();
                        }
                    }).show();
                    return;
                }
            }
        }

        //判断上车信息合法性
        if (selectedPassengers != null) {
            // Blocks when any entry in the last fetched account status has key 1. If no status has
            // been fetched yet, this check is skipped.
            if (accountContactStatus != null) {
                for (int i = 0; i < accountContactStatus.getPassenger_list().size(); i++) {
                    if (accountContactStatus.getPassenger_list().get(i).getKey() == 1) {
                        DialogUtil.build1BtnDialog(this, getResources().getString(R.string.train_account_not_pass_verification), "知道了", false, new DialogUtil.DialogListener1Btn() {
                            @Override
                            public void onPositiveClick(View view) {

                            }
                        }).show();
                        return;
                    }
                }
            }
        }

        //选中的座位数与乘客数不符
        if (viewSeatSelect.isSelectionIncomplete()) {
            ToastUtil.show(this, "已选座位数量需与乘车人数量一致");
            return;
        }

        if (reasonRequired && remark == null) {
            ToastUtil.show(this, "请填写事由");
            return;
        }

        // In both order types the contact phone comes from the editable private-phone field, and
        // buildBookRequest sends that same value.
        if (StringUtil.isEmpty(et_private_phone.getText().toString())) {
            ToastUtil.show(this,"请添加联系手机");
            return;
        }
        if (!StringUtil.isPhoneNumberValid(et_private_phone.getText().toString())) {
            ToastUtil.show(this, "联系手机不符合规范");
            return;
        } else {
            // With MorInfo, the status request is refilled with the current passenger ids and
            // account credentials. The spinner shows during the call and onFinish hides it
            // whatever the outcome. A null response does nothing.
            if (UserPrefs.getInstance().hasMorInfo()) {
                if (contactStatusRequest == null) {
                    contactStatusRequest = new AccountContactStatusRequest();
                }
                contactStatusRequest.setPassengers(getPassengerIdList());
                contactStatusRequest.setUser_name(UserPrefs.getInstance().getMorInfo().getUser_name());
                contactStatusRequest.setUser_pwd(UserPrefs.getInstance().getMorInfo().getUser_pwd());
                swipeRefreshLayout.setRefreshing(true);
                ApiRequestFactory.CheckAccountContactCount(TrainPrivateWriteOrderActivity.this, contactStatusRequest, new ApiRequestListener<CheckAccountContactCountResult>() {
                    @Override
                    public void onSuccess(CheckAccountContactCountResult response) {
                        if (response != null) {
                            if (response.isIs_over()) {
                                DialogUtil.build1BtnDialog(TrainPrivateWriteOrderActivity.this, response.getErr_msg(), "知道了", false, new DialogUtil.DialogListener1Btn() {
                                    @Override
                                    public void onPositiveClick(View view) {

                                    }
                                }).show();
                            } else {
                                goToPreOrder();
                            }
                        }
                    }

                    @Override
                    public void onFailure(long errorCode, String msg, @javax.annotation.Nullable String requestId) {
                        ToastUtil.show(TrainPrivateWriteOrderActivity.this, msg);
                    }

                    @Override
                    public void onFinish() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
            } else {
                // Without MorInfo there is no account count check, and the order goes forward
                // directly.
                goToPreOrder();
            }
        }
    }

    /**
     * Must run only after validation, because buildBookRequest parses orderPriceText and reads the
     * seat widget. The keyboard is hidden before the pre-order screen opens with the request and
     * the passengers.
     */
    private void goToPreOrder() {
        AnalyticsHelper.trackEvent(this, "Train_Next_Click");
        KeyboardUtil.hideInput(this);
        buildBookRequest();
        //跳转下单页面
        startActivity(TrainPrivatePreOrderActivity.newIntent(this, bookRequest, selectedPassengers));
    }


    private void showCostCenterDialog() {
        ChooseCostCenterDialg chooseCostCenterDialg = new ChooseCostCenterDialg(this);
        chooseCostCenterDialg.show();
    }

    /**
     * Passes the passengers, the current insurance choice and the departure millis (start date
     * plus start time) to the insurance picker. The result returns as request 103.
     */
    private void showInsuranceSelect(ArrayList<PassengerResponse> ids) {
        startActivityForResult(SelectInsuranceActivity.createIntent(this, Constants.ProductType.TRAIN, ids, insurances, DateUtil.getMillis(trainItem.getTrain_start_date() + " " + trainItem.getStart_time()), 0.0), 103);
    }

    /**
     * Back closes an open seat sheet first. Only when the sheet is closed does back leave the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (filterShown) {
            hideSeatPicker();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Does nothing when the sheet is already hidden, so the backdrop touch and the back key never
     * run the closing animation twice.
     */
    private void hideSeatPicker() {
        if (filterShown)
            filterShown = AnimatorUtil.showFilterLayout(relChooseRoomNumBottom, false, roomPickerHeight, viewPageBg);
    }

    /**
     * needsRefresh is cleared first, so the rows are redrawn on the following onResume only if the
     * matching handler sets it again; a cancelled result leaves it cleared. The request codes
     * match the starters in this class: 32 companions, 100 passenger edit, 8 contact, 101 login,
     * 102 remark, 103 insurance, 64 phone pick, 108 approval form.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        needsRefresh = false;
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == 32) {
            handleCompanionsSelected(data);
        } else if (requestCode == 100) {
            handlePassengerEdited(data);
        } else if (requestCode == 8) {
            handleCommunicatorResult(data);
        } else if (requestCode == 101) {
            // After the login screen, the account row is set from whatever MorInfo now holds, not
            // from the result intent.
            if (UserPrefs.getInstance().hasMorInfo()) {
                textLogin12306.setVisibility(View.GONE);
                ivLogin.setVisibility(View.VISIBLE);
                rlTrainContact.setVisibility(View.VISIBLE);
                tvAccountName.setText(UserPrefs.getInstance().getMorInfo().getUser_name());
                tvAccountStatus.setText("已登录12306");
            } else {
                textLogin12306.setVisibility(View.VISIBLE);
                ivLogin.setVisibility(View.GONE);
                rlTrainContact.setVisibility(View.GONE);
                tvAccountName.setText("12306帐号预订");
                tvAccountStatus.setText("登录12306帐号预订，提高出票成功率");
            }
        } else if (requestCode == 102) {
            // Expects data to be non-null and to carry the remark under car_remark, because
            // showRemark reads it unconditionally.
            Remark remark = data.getParcelableExtra("car_remark");
            showRemark(remark);
        } else if (requestCode == 103) {
            if (data != null) {
                ArrayList<Insurance> insurance = data.getParcelableArrayListExtra("extra_key_insurance_info");
                showInsurance(insurance);
                ArrayList<PassengerResponse> passengerResponse = data.getParcelableArrayListExtra("extra_key_all_ticket_info");
                // The picker's passenger list replaces the current passengers in place, and the
                // rows are marked for redraw.
                selectedPassengers.clear();
                selectedPassengers.addAll(passengerResponse);
                needsRefresh = true;
            }
        } else if (requestCode == 64) {
            // ContactUtil turns the picked contact into a name and a list of numbers, or null when
            // none could be read.
            handlePhonePick(ContactUtil.retrievePhones(this, data));
        } else if (requestCode == 108) {
            // A true "result_key_no_use_approval" applies the returned form; false clears
            // use_apply and shows 不使用.
            if (data != null) {
                if (data.getBooleanExtra("result_key_no_use_approval", false)) {
                    applyApprovalData((MyApprovalItem.DataBean) data.getParcelableExtra("result_key_approval_form_id"));
                } else {
                    bookRequest.setUse_apply("");
                    tvApproval.setText("不使用");
                }
            }
        }
    }

    /**
     * A null pair means no data was obtained. On the brand checked here below Android M, a dialog
     * points to the app settings; elsewhere a toast asks for manual entry. Otherwise first is the
     * contact name and second the numbers: none gives a toast, exactly one is reduced to digits
     * and filled in, and several open a chooser.
     */
    private void handlePhonePick(Pair<String, List<String>> phones) {
        if (phones == null) {
            //6.0以下的魅族手机
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.BRAND.equalsIgnoreCase("Meizu")) {
                DialogUtil.build2BtnDialog(this, "您未开启示例应用的读取联系人权限，请点击权限管理，允许读取联系人权限（不开启可能无法从通讯录中获取联系人）", "去开启", "取消", true, new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View view) {
                        openAppSettings();
                    }

                    @Override
                    public void onNegativeClick(View view) {

                    }
                }).show();
            } else {
                ToastUtil.show(this, "未取得可用手机号,请手动输入");
            }
        } else {
            String contactName = phones.first;
            // A one-element array so that the chooser's listener can write the picked number back
            // to a variable of this method.
            String[] selectedPhone = new String[1];
            List<String> numbers = phones.second;
            if (numbers.isEmpty()) {
                ToastUtil.show(this, "未取得可用手机号,请手动输入");
                selectedPhone[0] = "";
            } else if (numbers.size() == 1) {
                selectedPhone[0] = StringUtil.getNumbers(numbers.get(0));
                phoneValid = isPhoneLengthValid(selectedPhone[0]);
                et_private_phone.setText(selectedPhone[0]);
            } else {
                showPhoneOptions(contactName, selectedPhone, numbers);
            }
        }
    }

    /**
     * Each tap on an option reduces it to digits, records in phoneValid whether it has 11
     * characters, and fills the phone field.
     */
    private void showPhoneOptions(String contactName, final String[] selectedPhone, final List<String> numbers) {
        DialogUtil.showPossibleOptions(this, "请选择手机号码", numbers, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedPhone[0] = StringUtil.getNumbers(numbers.get(which));
                phoneValid = isPhoneLengthValid(selectedPhone[0]);
                et_private_phone.setText(selectedPhone[0]);
            }
        });
    }

    /**
     * Checks length only: an 11-digit string passes and a 10-digit one fails. submitOrder checks
     * the format separately with StringUtil.isPhoneNumberValid.
     */
    private boolean isPhoneLengthValid(String phone) {
        return phone.trim().length() == 11;
    }

    /**
     * Opens this app's details page in the system settings through a package: URI. NEW_TASK lets
     * the page start outside the current task.
     */
    private void openAppSettings() {
        Intent per_intent = new Intent();
        per_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        per_intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        per_intent.setData(Uri.fromParts("package", this.getPackageName(), null));
        startActivity(per_intent);
    }

    /**
     * Applies an approval form: its id is shown and sent as use_apply. If the form gives both a
     * cost center id and name, that cost center replaces the current one in bookRequest. A
     * non-empty apply reason becomes the remark, with its description as detail; otherwise any
     * remark is cleared.
     */
    private void applyApprovalData(MyApprovalItem.DataBean data) {
        tvApproval.setText(data.getId());
        if (!StringUtil.isEmpty(data.getCost_attribution_id())
                && !StringUtil.isEmpty(data.getCost_attribution_name())) {
            tvCostCenterName.setText(data.getCost_attribution_name());
            if (costAttribution == null) {
                costAttribution = new CostAttribution();
            }
            costAttribution.setCategory(data.getCost_attribution_category());
            costAttribution.setName(data.getCost_attribution_name());
            costAttribution.setId(data.getCost_attribution_id());
            bookRequest.setCost_attribution(costAttribution);
        }

        if (!StringUtil.isEmpty(data.getApply_reason())) {
            Remark remark = new Remark(data.getApply_reason(), true);
            remark.setDetail(data.getApply_reason_desc());
            showRemark(remark);
        } else {
            remark = null;
            textRemark.setText(null);
        }

        bookRequest.setUse_apply(data.getId());
    }

    /**
     * Builds a summary such as "A x 2份  B x 1份", with two spaces between items and none after the
     * last. If any insurance has no passengers left, the label is cleared and the rest is skipped.
     * A null list leaves both the field and the label unchanged.
     */
    private void showInsurance(ArrayList<Insurance> insurance) {
        if (insurance != null) {
            insurances = insurance;
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < insurance.size(); i++) {
                Insurance ir = insurance.get(i);
                if (ir.getPassenger_ids().size() == 0) {
                    mTvInsurance.setText("");
                    return;
                }
                builder.append(ir.getCategory_name()).append(" x ").append(ir.getPassenger_ids().size());
                if (i == insurance.size() - 1) {
                    builder.append("份");
                } else {
                    builder.append("份  ");
                }
            }
            mTvInsurance.setText(builder.toString());
        }
    }


    /**
     * Stores the remark, which satisfies the required-reason check in submitOrder. It shows
     * "reason;detail", or only the reason when detail is empty.
     */
    private void showRemark(Remark result) {
        remark = result;
        if (StringUtil.isEmpty(result.getDetail())) {
            textRemark.setText(result.getReason());
        } else {
            textRemark.setText(result.getReason() + ";" + result.getDetail());

        }

    }

    /**
     * Redraws every passenger row from a new adapter, passing the account status so the rows can
     * show it, and then refreshes orderPriceText. The flag is not cleared here, so each onResume
     * redraws until onActivityResult clears it.
     */
    private void refreshPassengers() {
        if (needsRefresh) {
            llPassengers.removeAllViews();
            PassengerAdapter adapter = new PassengerAdapter(this, selectedPassengers,
                    Constants.TravelerRole.TRAIN, accountContactStatus);
            adapter.setArrowListener(new PassengerAdapter.OnArrowClickListener() {
                @Override
                public void onArrowClick(PassengerResponse passenger) {
                    editPassenger(passenger);
                }
            });
            adapter.setDeleteListener(new PassengerAdapter.OnDeleteClickListener() {
                @Override
                public void onDeleteClick(PassengerResponse passenger) {
                    // Deleting a passenger removes them from the status request, the fetched
                    // status and each insurance. An insurance left with no passengers is removed,
                    // and i-- keeps the next one from being skipped. The rows are then redrawn,
                    // and for speed type 1 trains the seat picks are reset to the new passenger
                    // count.
                    selectedPassengers.remove(passenger);
                    if (contactStatusRequest != null && contactStatusRequest.getPassengers() != null && contactStatusRequest.getPassengers().size() != 0) {
                        for (int i = 0; i < contactStatusRequest.getPassengers().size(); i++) {
                            if (passenger.getId().equals(contactStatusRequest.getPassengers().get(i))) {
                                contactStatusRequest.getPassengers().remove(i);
                            }
                        }
                    }
                    if (accountContactStatus != null) {
                        for (int i = 0; i < accountContactStatus.getPassenger_list().size(); i++) {
                            if (passenger.getId().equals(accountContactStatus.getPassenger_list().get(i).getPassenger_id())) {
                                accountContactStatus.getPassenger_list().remove(i);
                            }
                        }
                    }
                    needsRefresh = true;
                    if (insurances != null && insurances.size() != 0) {
                        for (int i = 0; i < insurances.size(); i++) {
                            for (int j = 0; j < insurances.get(i).getPassenger_ids().size(); j++) {
                                if (passenger.getId().equals(insurances.get(i).getPassenger_ids().get(j))) {
                                    insurances.get(i).getPassenger_ids().remove(j);
                                }
                            }
                            if (insurances.get(i).getPassenger_ids().size() == 0) {
                                insurances.remove(i);
                                i--;
                            }
                        }
                        showInsurance(insurances);
                    }
                    refreshPassengers();
                    if (trainItem.getTrain_speed_type() == 1) {
                        viewSeatSelect.clearSelections();
                        viewSeatSelect.setPersonCount(selectedPassengers.size());
                    }
                }
            });
            // Each row is created through the adapter's getView with no view to reuse, and rows
            // are added in list order.
            for (int i = 0; i < adapter.getCount(); i++) {
                llPassengers.addView(adapter.getView(i, null, null), i);
            }
            refreshOrderPrice();
        }
    }

    private void showNameInvalidDialog() {
        DialogUtil.build1BtnTitleUnregularDialog(this, "乘车人姓名不能含有标点符号", "提示：\r\n1.少数民族·不用输入\r\n2.英文姓名照Surname在前Given name在后的顺序输入\r\n3.在线购票不支持英文姓名中含有“-”“·”等标点符号，请到车站窗口购票", "知道了", true, null).show();
    }

    /**
     * Edits a passenger in the companion editor. The edited passenger comes back as request 100.
     */
    private void editPassenger(PassengerResponse passenger) {
        startActivityForResult(EditPrivateCompanionActivity.createIntent(this, true,
                921,
                Constants.TravelerRole.TRAIN,
                passenger, null, false), 100);
    }

    /**
     * Replaces the edited passenger by matching id; if no id matches, the list stays as it is.
     * Account status is then fetched again for the whole list.
     */
    private void handlePassengerEdited(Intent data) {
        PassengerResponse passenger = data.getParcelableExtra("extra_key_passenger");
        if (passenger != null) {
            needsRefresh = true;
            for (int i = 0; i < selectedPassengers.size(); i++) {
                if (selectedPassengers.get(i).getId().equals(passenger.getId())) {
                    selectedPassengers.set(i, passenger);
                    break;
                }
            }

            loadContactStatus(selectedPassengers);
        }
    }

    /**
     * Replaces the passengers with the selection, fetches account status again, and tells the seat
     * widget how many seats to expect.
     */
    private void handleCompanionsSelected(Intent data) {
        ArrayList<PassengerResponse> companions = data.getParcelableArrayListExtra("extra_key_selected_companions");
        if (companions.size() >= 0) {
            loadContactStatus(companions);
            needsRefresh = true;
            selectedPassengers.clear();
            selectedPassengers.addAll(companions);
        }

        viewSeatSelect.setPersonCount(companions.size());
    }

    /**
     * Runs only with MorInfo. It sends the passengers' ids and the account credentials, stores the
     * returned status and redraws the rows. Next is disabled for the whole call and enabled again
     * in onFinish, so a submission cannot read a status that is still being replaced. On failure
     * the message is shown and the previous status is kept.
     */
    private void loadContactStatus(List<PassengerResponse> companions) {

        if (UserPrefs.getInstance().hasMorInfo()) {
            if (passengerIds == null) {
                passengerIds = new ArrayList<>();
            }
            passengerIds.clear();
            for (PassengerResponse p : companions) {
                passengerIds.add(p.getId());
            }

            if (contactStatusRequest == null) {
                contactStatusRequest = new AccountContactStatusRequest();
            }
            contactStatusRequest.setPassengers(passengerIds);
            contactStatusRequest.setUser_name(UserPrefs.getInstance().getMorInfo().getUser_name());
            contactStatusRequest.setUser_pwd(UserPrefs.getInstance().getMorInfo().getUser_pwd());
            tvTrainNext.setEnabled(false);
            swipeRefreshLayout.setRefreshing(true);
            ApiRequestFactory.getAccountContactsStatus(this, contactStatusRequest, new ApiRequestListener<AccountContactStatusResult>() {
                @Override
                public void onSuccess(AccountContactStatusResult response) {
                    if (response != null) {
                        accountContactStatus = response;
                        refreshPassengers();
                    }
                }

                @Override
                public void onFailure(long errorCode, String msg, @javax.annotation.Nullable String requestId) {
                    ToastUtil.show(TrainPrivateWriteOrderActivity.this, msg);
                }

                @Override
                public void onFinish() {
                    swipeRefreshLayout.setRefreshing(false);
                    tvTrainNext.setEnabled(true);
                }
            });
        }
    }

    /**
     * Opens companion selection capped at 5, the same limit submitOrder checks, with the current
     * selection preset. The result returns as request 32.
     */
    private void selectCompanions() {
        startActivityForResult(PrivateSelectCompanionActivity.createIntent(
                this, Constants.TravelerRole.TRAIN,
                5, selectedPassengers, false, false,
                "新增乘车人"), 32);
    }

    /**
     * A returned contact replaces the shown name and phone and the cached pair, which initViews
     * reads on the next visit.
     */
    private void handleCommunicatorResult(Intent data) {
        AirlineCommunicator contact = data.getParcelableExtra("extra_key_contact");
        if (contact != null) {
            communicator = contact;
            tvNameV.setText(communicator.getName());
            tvTelV.setText(communicator.getTel());
            ACache.get(DeviceInfo.getContext()).remove("communitor_name");
            ACache.get(DeviceInfo.getContext()).remove("communitor_phone");
            saveCommunicatorCache();
            setCommunicator(contact);
        }
    }

    /**
     * Writes the cache keys that initViews reads back for the contact name and phone.
     */
    private void saveCommunicatorCache() {
        ACache.get(this).put("communitor_name", communicator.getName());
        ACache.get(this).put("communitor_phone", communicator.getTel());
    }

    private void openContactEditor(AirlineCommunicator contact) {
        startActivityForResult(EditContactInfoActivity.newIntent(
                this, true, contact),
                8);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Keeps the standing flag in step with the switch, so buildBookRequest sends the latest
        // choice.
        acceptStanding = isChecked;
    }

    /**
     * Fills bookRequest from the current screen state: chosen seats, contact phone, route from
     * trainItem with train_end_date from the arrival calendar, seat info and total. The total is
     * (seat price + service fee) × passengers; for example (553.5 + 5) × 2 = 1117.0. Account
     * credentials are added only when MorInfo exists.
     */
    private void buildBookRequest() {
        bookRequest.setChoose_seats(viewSeatSelect.getSelectType());
        // Concatenating with "" turns the field's Editable into a String.
        bookRequest.setContact_phone("" + et_private_phone.getText());
        bookRequest.setQuery_key(trainItem.getQuery_key());

        routeInfo.setTrain_code(trainItem.getTrain_code());
        routeInfo.setFrom_station_name(trainItem.getFrom_station_name());
        routeInfo.setFrom_station_code(trainItem.getFrom_station_code());
        routeInfo.setTo_station_name(trainItem.getTo_station_name());
        routeInfo.setTo_station_code(trainItem.getTo_station_code());
        routeInfo.setStart_time(trainItem.getStart_time());
        routeInfo.setArrive_time(trainItem.getArrive_time());
        routeInfo.setRun_time(trainItem.getRun_time());
        routeInfo.setArrive_days(trainItem.getArrive_days());
        routeInfo.setTrain_start_date(trainItem.getTrain_start_date());
        routeInfo.setTrain_end_date(DateUtil.getNormalDate(departureCalendar));
        routeInfo.setTrain_no(trainItem.getTrain_no());
        routeInfo.setTrain_type(trainItem.getTrain_type());

        bookRequest.setRoute_info(routeInfo);

        seatInfo.setSeat_type(String.valueOf(tvSeatType.getText()));
        seatInfo.setSeat_price(Double.parseDouble(orderPriceText));
        seatInfo.setService_fee(seatItem.getService_fee());
        seatInfo.setSeat_no(selectedSeatNo);

        bookRequest.setSeat_info(seatInfo);


        bookRequest.setTotal_price((Double.parseDouble(orderPriceText) + seatItem.getService_fee()) * selectedPassengers.size());
        bookRequest.setIs_accept_standing(acceptStanding);
        bookRequest.setPassengers(getPassengerIdList());

        bookRequest.setUse_customer_12306_account(UserPrefs.getInstance().hasMorInfo());
        if (UserPrefs.getInstance().hasMorInfo()) {
            bookRequest.setUser_name_12306(UserPrefs.getInstance().getMorInfo().getUser_name());
            bookRequest.setUser_pwd_12306(UserPrefs.getInstance().getMorInfo().getUser_pwd());
        }
        bookRequest.setCheck_info(checkReasons);
    }

    /**
     * Returns the ids as strings in selection order. An empty selection gives an empty list.
     */
    private List<String> getPassengerIdList() {
        List<String> temp = new ArrayList<>(selectedPassengers.size());
        for (PassengerResponse passenger : selectedPassengers) {
            temp.add(String.valueOf(passenger.getId()));
        }
        return temp;
    }

    public void setCommunicator(AirlineCommunicator contact) {
        communicator = contact;
    }

    @Override
    protected void onPassengerSelected(PassengerResponse companion) {
        ArrayList<PassengerResponse> companions = new ArrayList<>();
        companions.add(companion);
        loadContactStatus(companions);
        needsRefresh = true;
        selectedPassengers.clear();
        selectedPassengers.addAll(companions);
        viewSeatSelect.setPersonCount(companions.size());
        refreshPassengers();
    }

    @Override
    protected void onDestroy() {
        // Stops any pending custom field request and unregisters from the event bus that onCreate
        // registered with.
        super.onDestroy();
        if (customFieldController != null)
            customFieldController.cancelRequest();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Any OrgPlaceholder event closes this screen, handled on the thread that posted it.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(OrgPlaceholder event) {
        finish();
    }

    /**
     * Used for order type 2. It hides the approval, cost center, insurance, add-self, remark and
     * contact rows and shows the private phone row instead.
     */
    public void hideNonPrivateViews() {
        llApproval.setVisibility(View.GONE);
        llCostCenter.setVisibility(View.GONE);
        linear_insurance.setVisibility(View.GONE);
        mClAddSelf.setVisibility(View.GONE);
        linear_remark.setVisibility(View.GONE);
        rl_contact_title.setVisibility(View.GONE);
        rlContact.setVisibility(View.GONE);
        rl_private_phone.setVisibility(View.VISIBLE);
    }
}
