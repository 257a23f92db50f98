/*
 * Collects the details needed to book a ticket for one train and seat, then submits them in
 * stages. onCreate starts the cost-center and permission requests and reads the intent. For order
 * type 1 the form is built only after the custom-field helper reports its fields; for type 2 it is
 * built at once and then cut down by applyDetailMode. Passengers, contact, seat, insurance,
 * approval, remark and cost attribution are edited in child screens, and onActivityResult writes
 * their results into selectedPassengers, bookRequest and the views. Submitting runs
 * checkAndSubmit, an optional 12306 contact-count check, verifyCostCenter, requestTrainPreOrder
 * and then checkCostCenterAndNext, which opens TrainPreOrderActivity.
 */
package com.talnelia.fenbeitong.ui.train;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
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
import com.talnelia.fenbeitong.airline.EmployeeRemarkHelper;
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
import com.talnelia.fenbeitong.ui.companion.EditCompanionActivity;
import com.talnelia.fenbeitong.ui.companion.SelectCompanionActivity;
import com.talnelia.fenbeitong.ui.companion.SelfSelectCompanionActivity;
import com.talnelia.fenbeitong.ui.companion.model.EmployeepermissionBean;
import com.talnelia.fenbeitong.ui.costcenter.ChooseCostCenterActivity;
import com.talnelia.fenbeitong.ui.costcenter.ChooseCostCenterDialg;
import com.talnelia.fenbeitong.ui.costcenter.check.CostCenterChecker;
import com.talnelia.fenbeitong.ui.costcenter.model.CostCenterType;
import com.talnelia.fenbeitong.ui.customfields.CustomFieldHelper;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldResult;
import com.talnelia.fenbeitong.ui.hotel.model.TripPriResult;
import com.talnelia.fenbeitong.ui.insurance.SelectInsuranceActivity;
import com.talnelia.fenbeitong.ui.insurance.model.Insurance;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.CostAttribution;
import com.talnelia.fenbeitong.ui.organization.model.CostCenterItem;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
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
import com.talnelia.fenbeitong.ui.train.model.TrainPreOrderResult;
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

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 填写订单页
 */
public class TrainWriteOrderActivity extends ServiceBaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Request code whose result onActivityResult passes to
     * EmployeeRemarkHelper.applyRemarkFromIntent to fill the employee remark view.
     */
    private static final int REQUEST_RC_CEHCK_REASON = 455;
    /**
     * Request code for the system contact picker started from iv_private_phone;
     * ContactUtil.retrievePhones reads its result and handleContactPhone handles it.
     */
    private static final int SELECT_CONTACT = 64;
    /**
     * Seat-position chooser. It is shown only for speed type 1 trains whose seat allows choosing,
     * and its person count follows the passenger list.
     */
    @Bind(R.id.view_seat_select)
    SeatSelectionGroupView viewSeatSelect;
    @Bind(R.id.linear_train_price_detail)
    LinearLayout linearTrainPriceDetail;
    @Bind(R.id.iv_login)
    ImageView ivLogin;
    @Bind(R.id.tv_detail_arrow_price)
    TextView tvDetailArrowPrice;
    @Bind(R.id.tv_detail_arrow_total)
    TextView tvDetailArrowTotal;
    @Bind(R.id.tv_detail_arrow_count)
    TextView tvDetailArrowCount;
    @Bind(R.id.tv_cost_center_name)
    TextView tvCostCenterName;
    @Bind(R.id.recycler_custom)
    RecyclerView recyclerCustom;
    @Bind(R.id.tv_start_station)
    TextView tvStartStation;
    @Bind(R.id.tv_arrive_station)
    TextView tvArriveStation;
    @Bind(R.id.tv_start_date)
    TextView tvStartDate;
    @Bind(R.id.tv_arrive_date)
    TextView tvArriveDate;
    @Bind(R.id.tvDepartureTime)
    TextView tvDepartureTime;
    @Bind(R.id.tvArriviationTime)
    TextView tvArriviationTime;
    @Bind(R.id.tv_train_detail_duration)
    TextView tvTrainDetailDuration;
    @Bind(R.id.tv_detail_train_no)
    TextView tvDetailTrainNo;
    @Bind(R.id.tv_train_arrow_no)
    TextView tvTrainArrowNo;
    @Bind(R.id.tv_train_detail_service_price)
    TextView tvTrainDetailServicePrice;
    @Bind(R.id.tv_seat_type)
    TextView tvSeatType;
    @Bind(R.id.iv_seat_type)
    ImageView ivSeatType;
    @Bind(R.id.tv_order_price)
    TextView tvOrderPrice;
    @Bind(R.id.tv_account_name)
    TextView tvAccountName;
    @Bind(R.id.tv_account_status)
    TextView tvAccountStatus;
    @Bind(R.id.tvNameV)
    TextView tvNameV;
    @Bind(R.id.tvTelV)
    TextView tvTelV;
    @Bind(R.id.tvAddSelf)
    TextView tvAddSelf;
    @Bind(R.id.tv_insurance)
    TextView mTvInsurance;
    @Bind(R.id.text_remark)
    TextView textRemark;
    @Bind(R.id.tv_train_next)
    TextView tvTrainNext;
    @Bind(R.id.show_station_list)
    RelativeLayout showStationList;
    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.actionbar_title)
    TextView actionbarTitle;
    @Bind(R.id.actionbar_right)
    TextView actionbarRight;
    @Bind(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    //乘客联系人状态布局
    @Bind(R.id.rl_train_contact)
    RelativeLayout rlTrainContact;
    /**
     * Standing-ticket switch; onCheckedChanged copies its state into acceptStanding, which is sent
     * as is_accept_standing.
     */
    @Bind(R.id.switch_no_seat)
    SwitchCompat switchNoSeat;
    @Bind(R.id.text_login_12306)
    TextView textLogin12306;
    @Bind(R.id.llPassengers)
    LinearLayout llPassengers;
    @Bind(R.id.rel_choose_room_num_bottom)
    RelativeLayout relChooseRoomNumBottom;
    /**
     * Wheel inside the slide-up panel relChooseRoomNumBottom; setupSeatWheel fills it with one
     * "type ¥price" label per seat item.
     */
    @Bind(R.id.wheel_room_num)
    WheelCurvedPicker wheelRoomNum;
    @Bind(R.id.text_confirm_choose_room_num)
    TextView textConfirmChooseRoomNum;
    @Bind(R.id.text_cancel_choose_room_num)
    TextView textCancelChooseRoomNum;
    /**
     * Dimming layer behind the seat picker; touching it while its alpha is non-zero closes the
     * picker.
     */
    @Bind(R.id.view_page_bg)
    View viewPageBg;
    @Bind(R.id.rl_contact_title)
    RelativeLayout rl_contact_title;
    @Bind(R.id.rlContact)
    RelativeLayout rlContact;
    @Bind(R.id.linear_insurance)
    LinearLayout linear_insurance;
    @Bind(R.id.linear_remark)
    LinearLayout linear_remark;
    @Bind(R.id.llRemark4HaiTian)
    LinearLayout mLlRemark4HaiTian;
    @Bind(R.id.tvRemark4HaiTian)
    TextView mTvRemark4HaiTian;
    @Bind(R.id.rl_private_phone)
    RelativeLayout rl_private_phone;
    /**
     * Contact phone field used only in order type 2. It is filled from the contact picker or typed
     * by hand, and it must be 11 characters long at submit.
     */
    @Bind(R.id.et_private_phone)
    EditText et_private_phone;
    @Bind(R.id.frame_top_notice)
    FrameLayout frameTopNotice;
    @Bind(R.id.ll_approval)
    LinearLayout llApproval;
    @Bind(R.id.tv_approval)
    TextView tvApproval;
    @Bind(R.id.iv_more_approval)
    ImageView ivMoreApproval;
    @Bind(R.id.ll_change_account)
    LinearLayout llChangeAccount;
    @Bind(R.id.ll_cost_center)
    LinearLayout llCostCenter;
    private TrainItem trainItem;
    private ArrayList<TrainSeatItem> seatItems;
    /**
     * Seat currently being booked; pendingSeatItem replaces it only when the picker's confirm
     * button is tapped.
     */
    private TrainSeatItem selectedSeatItem;
    /**
     * Seat under the wheel's last selection, not yet confirmed.
     */
    private TrainSeatItem pendingSeatItem;
    /**
     * Pixel height of the seat picker panel, passed to AnimatorUtil for its show and hide
     * animations.
     */
    private int seatPickerHeight;
    /**
     * Whether the seat picker panel is open, as returned by AnimatorUtil.showFilterLayout;
     * onBackPressed and hideSeatPicker close the panel first when this is set.
     */
    private boolean seatPickerShown;
    /**
     * When set, onResume and other callers rebuild the passenger rows from selectedPassengers.
     */
    private boolean needRefreshPassengers;
    /**
     * Collects cost attribution, approval and custom remarks as the user edits, and the full
     * booking in fillBookRequest; created in readIntentExtras.
     */
    private BookTrainRequest bookRequest;
    /**
     * Contact person. For order type 1, setupOrderView seeds it from the cache or the user
     * profile, and contact edits replace it.
     */
    private AirlineCommunicator communicator;
    /**
     * Passengers being booked. Result handlers mostly clear and refill this same list, while
     * setupOrderView sets it to a new list or to the companions from the intent.
     */
    private ArrayList<PassengerResponse> selectedPassengers;
    /**
     * Passengers preselected by the caller; when non-empty they become selectedPassengers.
     */
    private ArrayList<PassengerResponse> companions;
    /**
     * Check reasons from the caller, put into the request unchanged as check_info.
     */
    private ArrayList<CheckReason> checkReasons;
    /**
     * Last custom-field edit returned under request code 208, forwarded with customFieldsJson to
     * customFieldsManager.updateCustomField.
     */
    private int customFieldsPosition;
    private String customFieldsJson;
    /**
     * Id list sent in accountContactRequest by loadAccountContactStatus.
     */
    private ArrayList<String> passengerIds;
    /**
     * Label and seat number of the last wheel selection. selectedSeatNo stays null until
     * onWheelSelected reports an index, and the confirm button applies a choice only when it is
     * set.
     */
    private String selectedSeatLabel;
    private String selectedSeatNo;
    /**
     * Cost attribution category from queryCostCenterType. In onClick, 1 opens a department
     * chooser, 2 a cost center chooser, and any other value the choose dialog.
     */
    private int costCenterCategory;
    /**
     * Built only for order type 1, so it stays null for type 2. checkAndSubmit and
     * updateReasonRequired test for null, and applyDetailMode hides the remark row that also uses
     * it in type 2.
     */
    private CustomFieldHelper customFieldsManager;
    /**
     * Approval pre-check passed in by the caller; its verify flag decides whether an approval form
     * must be chosen before submitting.
     */
    private TripPriResult tripPreResult;
    /**
     * Holds the seat type at index 0 and the price text at the last index for the seat that
     * confirm would apply. setupSeatWheel fills both ends from the first seat item, and each wheel
     * selection replaces the whole array with the split label.
     */
    private String[] seatPriceLabels = new String[5];
    /**
     * Route and seat parts of the request, created once and refilled by fillBookRequest on every
     * submit.
     */
    private RouteInfo routeInfo = new RouteInfo();
    private SeatInfo seatInfo = new SeatInfo();
    /**
     * Ticket price without the ¥ sign, taken from tvOrderPrice by updateOrderPrice and parsed as a
     * double in fillBookRequest.
     */
    private String orderPrice;
    /**
     * Insurance choices from the insurance screen. Deleting a passenger removes that passenger's
     * id from them and drops any insurance left with no passengers.
     */
    private ArrayList<Insurance> insurances;
    /**
     * Cost attribution taken from the chosen approval form; the object is reused when the approval
     * changes.
     */
    private CostAttribution approvalCostAttribution;
    /**
     * Request for the 12306 account checks, created by whichever caller needs it first and
     * refilled each time with the current passenger ids and the stored account name and password.
     */
    private AccountContactStatusRequest accountContactRequest;
    /**
     * Latest per-passenger 12306 contact status. It is handed to PassengerAdapter and checked on
     * submit, where any entry with key 1 blocks booking.
     */
    private AccountContactStatusResult accountContactStatus;
    /**
     * True when the order_reason_train custom field is checked, which makes a remark reason
     * required.
     */
    private boolean reasonRequired = false;
    /**
     * Collects titles of missing required fields during checkAndSubmit; cleared at the start of
     * each collection pass.
     */
    private StringBuilder missingFieldsMessage = new StringBuilder();
    /**
     * 1 (the default) builds custom fields and the contact and approval sections; 2 skips them,
     * calls applyDetailMode and uses the private phone field as contact phone.
     */
    private int orderType = 1;
    /**
     * Arrival date and time, built in setupOrderView and sent as the route's end date.
     */
    private Calendar arriveCalendar;
    /**
     * Booking permissions. When self_reserve is on and both other flags are off, the passenger and
     * contact screens open in their self variants; while this is null the general variants are
     * used.
     */
    EmployeepermissionBean employeePermission;
    /**
     * Whether a standing ticket is acceptable; preset for a 无座 seat and then kept in step with the
     * switch.
     */
    private boolean acceptStanding;
    /**
     * Seat number sent in seat_info; starts as the intent's seat and changes only on picker
     * confirm.
     */
    private String seatNo;
    /**
     * Reason and detail from the remark screen or from an approval form; submission requires it
     * when reasonRequired is set.
     */
    private Remark remark;
    /**
     * Whether the last phone taken from the contact picker was 11 characters long.
     */
    private boolean phoneValid = false;

    /**
     * Tells ServiceBaseActivity which traveler role this screen books for.
     */
    @Override
    protected Constants.TravelerRole getServiceType() {
        return Constants.TravelerRole.TRAIN;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before any request or helper uses them. The scroll content stays hidden
        // and the refresh indicator stays on until setupOrderView reveals the form.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_write_order);
        ButterKnife.bind(this);
        // Registration lets an OrgPlaceholder event close this screen; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // The callback of this request writes into bookRequest, which readIntentExtras creates
        // later in this method.
        initCostCenter();
        initActionBar("填写订单", "预订须知");
        nestedScrollView.setVisibility(View.GONE);
        initSwipeRefreshLayout(0);
        swipeRefreshLayout.setRefreshing(true);
        // Reads the extras and, depending on order type, either waits for custom fields or builds
        // the form immediately.
        readIntentExtras();
        loadEmployeePermission();
    }

    /**
     * Asks for the cost attribution category and pre-fills the cost center, either from the cached
     * train_cost_center entry or from the user's org unit. A failed request leaves the field
     * empty, and checkAndSubmit then asks the user to choose one.
     */
    private void initCostCenter() {
        ApiRequestFactory.queryCostCenterType(TrainWriteOrderActivity.this, 1, new ApiRequestListener<CostCenterType>() {
            @Override
            public void onSuccess(CostCenterType response) {
                handleCostCenterType(response);
            }

            @Override
            public void onFailure(long errorCode, String message, @Nullable String responseBody) {

            }

            @Override
            public void onFinish() {

            }

            public void handleCostCenterType(CostCenterType response) {
                costCenterCategory = response.getCost_attribution_category();
                // A cached attribution is reused only if its category fits the current setting: 1
                // needs a cached 1, 2 needs a cached 2, and 3 accepts any. Otherwise the field
                // stays empty.
                if (ACache.get(DeviceInfo.getContext()).getAsObject("train_cost_center") != null) {
                    CostAttribution costAttribution = (CostAttribution) ACache.get(DeviceInfo.getContext()).getAsObject("train_cost_center");
                    if (costCenterCategory == 1 && costAttribution.getCategory() == 1) {
                        tvCostCenterName.setText(costAttribution.getName());
                        costAttribution.setCategory(costAttribution.getCategory());
                        costAttribution.setName(costAttribution.getName());
                        bookRequest.setCost_attribution(costAttribution);
                    } else if (costCenterCategory == 2 && costAttribution.getCategory() == 2) {
                        tvCostCenterName.setText(costAttribution.getName());
                        costAttribution.setCategory(costAttribution.getCategory());
                        costAttribution.setName(costAttribution.getName());
                        bookRequest.setCost_attribution(costAttribution);

                    } else if (costCenterCategory == 3) {
                        tvCostCenterName.setText(costAttribution.getName());
                        costAttribution.setCategory(costAttribution.getCategory());
                        costAttribution.setName(costAttribution.getName());
                        bookRequest.setCost_attribution(costAttribution);
                    }
                } else {
                    // With no cached entry, categories 1 and 3 default to the user's own org unit
                    // as a category 1 attribution and cache it for the next booking. Category 2
                    // gets no default.
                    if ((costCenterCategory == 1 || costCenterCategory==3) && !StringUtil.isEmpty(UserPrefs.getInstance().getUserOrgUnitName())) {
                        tvCostCenterName.setText(UserPrefs.getInstance().getUserOrgUnitName());
                        CostAttribution costAttribution = new CostAttribution();
                        costAttribution.setCategory(1);
                        costAttribution.setName(UserPrefs.getInstance().getUserOrgUnitName());
                        costAttribution.setId(UserPrefs.getInstance().getUserOrgUnitId());
                        bookRequest.setCost_attribution(costAttribution);
                        ACache.get(DeviceInfo.getContext()).put("train_cost_center", costAttribution);
                    }
                }
            }
        });
    }


    /**
     * Fetches booking permissions into employeePermission; on failure it stays null.
     */
    private void loadEmployeePermission() {
        ApiRequestFactory.employeePermission(this, 15, new ApiRequestListener<EmployeepermissionBean>() {
            @Override
            public void onSuccess(EmployeepermissionBean response) {
                handleEmployeePermission(response);
            }

            public void handleEmployeePermission(EmployeepermissionBean response) {
                employeePermission = response;
                if (response.isOther_reserve() && !response.isNon_enterprise_reserve() && !response.isOther_reserve()) {
                }
            }

            @Override
            public void onFailure(long errorCode, String message, @Nullable String responseBody) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Scans the custom fields for the order_reason_train item and makes the reason required when
     * its isChecked is non-zero; if several items match, the last one wins. Does nothing in order
     * type 2 or before the helper exists.
     */
    private void updateReasonRequired() {
        if (orderType == 1 && customFieldsManager != null) {
            List<CustomFieldResult> customFields = customFieldsManager.getCustomFields();
            if (!ListUtil.isEmpty(customFields)) {
                for (CustomFieldResult field : customFields) {
                    if (!StringUtil.isEmpty(field.getItemCode()) && field.getItemCode().equals("order_reason_train")) {
                        reasonRequired = (field.getIsChecked() != 0);
                    }
                }
            }
        }
    }

    @Override
    protected void refresh() {
        updateReasonRequired();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshPassengerViews();
    }

    /**
     * Builds the launch intent; its extra keys must match those read in readIntentExtras.
     * companions and checkReasons may be null.
     */
    public static Intent createIntent(Context context, TrainItem trainItem, ArrayList<TrainSeatItem> seatItems,
            TrainSeatItem seatItem, @android.support.annotation.Nullable ArrayList<PassengerResponse> companions,
            @android.support.annotation.Nullable ArrayList<CheckReason> checkReasons, TripPriResult tripPreResult,
            int orderType) {
        Intent intent = new Intent(context, TrainWriteOrderActivity.class);
        intent.putExtra("train_item", trainItem);
        intent.putParcelableArrayListExtra("seat_item_list", seatItems);
        intent.putExtra("seat_item", seatItem);
        intent.putParcelableArrayListExtra("extra_key_train_companion", companions);
        intent.putParcelableArrayListExtra("extra_key_train_check_reasons", checkReasons);
        intent.putExtra("extra_key_tri_pre_result", tripPreResult);
        intent.putExtra("order_type", orderType);
        return intent;
    }

    /**
     * Copies the launch extras into fields and creates bookRequest. For type 1 the custom-field
     * callback builds the form; type 2 builds it at once. Any other type leaves the form hidden
     * behind the refresh indicator.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        trainItem = intent.getParcelableExtra("train_item");
        seatItems = intent.getParcelableArrayListExtra("seat_item_list");
        selectedSeatItem = intent.getParcelableExtra("seat_item");
        companions = intent.getParcelableArrayListExtra("extra_key_train_companion");
        checkReasons = intent.getParcelableArrayListExtra("extra_key_train_check_reasons");
        tripPreResult = intent.getParcelableExtra("extra_key_tri_pre_result");
        orderType = intent.getIntExtra("order_type", 1);
        bookRequest = new BookTrainRequest();
        if (orderType == 1) {
            customFieldsManager = new CustomFieldHelper.Builder()
                    .setContext(this)
                    .setSourceType(Constants.ProductType.TRAIN)
                    .setRecyclerView(recyclerCustom)
                    .build(new CustomFieldHelper.CustomFieldCallback() {
                        @Override
                        public void onCustomFieldSet(String str) {
                            updateReasonRequired();
                            swipeRefreshLayout.setEnabled(false);
                            stopRefresh();
                            setupOrderView();
                            refreshPassengerViews();
                        }
                    });
        } else if (orderType == 2) {
            swipeRefreshLayout.setEnabled(false);
            stopRefresh();
            setupOrderView();
        }
    }


    /**
     * Fills the form once: passengers, contact, 12306 login state, approval, route times, seat and
     * price. It then reveals the scroll view and builds the seat wheel. It needs trainItem,
     * selectedSeatItem and a non-empty seatItems from the intent.
     */
    private void setupOrderView() {
        actionbarRight.setTextColor(getResources().getColor(R.color.cc4c5cc));
        needRefreshPassengers = true;
        selectedPassengers = new ArrayList<>();
        seatPickerHeight = getResources().getDimensionPixelSize(R.dimen.hotel_choose_room_num_height);
        // The dim layer consumes a touch and closes the picker only while it is visible (alpha
        // non-zero); otherwise touches pass through.
        viewPageBg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (viewPageBg.getAlpha() != 0) {
                    hideSeatPicker();
                    return true;
                }
                return false;
            }
        });
        // Caller-supplied companions replace the empty list and hide the add-self entry.
        if (companions != null && companions.size() != 0) {
            selectedPassengers = companions;
            needRefreshPassengers = true;
            setAddSelfVisible(false);
        }
        //进入本页面时缓存不存在联系人则读取用户的联系信息作为默认的联系人
        if (orderType == 1) {
            // Cached values are used only when both name and phone exist; otherwise the user's own
            // display name and phone become the contact.
            if (ACache.get(DeviceInfo.getContext()).getAsString("communitor_name") != null &&
                    ACache.get(DeviceInfo.getContext()).getAsString("communitor_phone") != null) {
                tvTelV.setText(ACache.get(DeviceInfo.getContext()).getAsString("communitor_phone"));
                tvNameV.setText(ACache.get(DeviceInfo.getContext()).getAsString("communitor_name"));
            } else {
                tvNameV.setText(UserPrefs.getInstance().getDisplayName(1));
                tvTelV.setText(UserPrefs.getInstance().getUserPhone());
            }
            // communicator mirrors what the contact views now show.
            communicator = new AirlineCommunicator();
            communicator.setName(tvNameV.getText().toString().trim());
            communicator.setTel(tvTelV.getText().toString().trim());
        }
        // With a stored 12306 login, the account contacts are fetched to confirm it. Success shows
        // the logged-in state; failure deletes the cached MOR_INFO entry and offers to log in
        // again.
        if (UserPrefs.getInstance().hasMorInfo()) {
            startRefresh();
            ApiRequestFactory.getAccountContacts(TrainWriteOrderActivity.this, UserPrefs.getInstance().getMorInfo(), new ApiRequestListener<List<AccountContactResult>>() {
                @Override
                public void onSuccess(List<AccountContactResult> response) {
                    handleAccountContacts(response);
                }

                @Override
                public void onFailure(long errorCode, String message, @Nullable String responseBody) {
                    ACache.get(DeviceInfo.getContext()).remove("MOR_INFO");
                    // As wired, onPositiveClick resets the views to the logged-out state and
                    // onNegativeClick opens LoginMORActivity under request code 101.
                    DialogUtil.build2BtnTitleDialog(TrainWriteOrderActivity.this, "12306登录失败", message, "取消", "去登陆", false, new DialogUtil.DialogListener2Btn() {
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
                            Intent intent = new Intent(TrainWriteOrderActivity.this, LoginMORActivity.class);
                            startActivityForResult(intent, 101);
                        }
                    }).show();
                }

                @Override
                public void onFinish() {
                    stopRefresh();
                }

                // Only success matters here; the returned contact list itself is not read.
                public void handleAccountContacts(List<AccountContactResult> response) {
                    textLogin12306.setVisibility(View.GONE);
                    ivLogin.setVisibility(View.VISIBLE);
                    rlTrainContact.setVisibility(View.VISIBLE);
                    tvAccountName.setText(UserPrefs.getInstance().getMorInfo().getUser_name());
                    tvAccountStatus.setText("已登录12306");
                }
            });
        } else {
            // With no stored login, the row prompts for a 12306 login instead.
            textLogin12306.setVisibility(View.VISIBLE);
            ivLogin.setVisibility(View.GONE);
            rlTrainContact.setVisibility(View.GONE);
            tvAccountName.setText("12306帐号预订");
            tvAccountStatus.setText("登录12306帐号预订，提高出票成功率");
        }
        if (orderType == 1) {
            // With no verify flag, no form is needed and the approval row is disabled. With the
            // flag, a single form is applied immediately, and several forms leave the row waiting
            // for a pick under request code 108.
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
                            applyApproval(tripPreResult.getApply().get(0));
                        } else if (tripPreResult.getApply().size() > 1) {
                            tvApproval.setHint("请选择");
                        }
                    }
                }
            }
        } else if (orderType == 2) {

        }

        tvAddSelf.setText("增加自己为乘车人");
        // Times are read in GMT+8. departMills combines the start date with the arrival clock
        // time, and adding arrive_days gives the arrival date: arrive_days "1" moves it to the
        // next day. Integer.valueOf needs arrive_days to be numeric.
        arriveCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        long departMills = DateUtil.getMillis(trainItem.getTrain_start_date() + " " + trainItem.getArrive_time());
        arriveCalendar.setTimeInMillis(departMills);
        tvStartStation.setText(trainItem.getFrom_station_name());
        tvArriveStation.setText(trainItem.getTo_station_name());
        tvDepartureTime.setText(trainItem.getStart_time());
        tvArriviationTime.setText(trainItem.getArrive_time());
        tvStartDate.setText(DateUtil.getDisplayDate(departMills));
        arriveCalendar.add(Calendar.DATE, Integer.valueOf(trainItem.getArrive_days()));
        tvArriveDate.setText(DateUtil.getDisplayDate(arriveCalendar));
        // A run time such as "05:30" becomes "05时30分". A value without a colon is shown as
        // minutes, so "45" becomes "45分".
        if (!StringUtil.isEmpty(trainItem.getRun_time())) {
            if (trainItem.getRun_time().contains(":")) {
                tvTrainDetailDuration.setText(trainItem.getRun_time().replaceAll(":", "时") + "分");
            } else {
                tvTrainDetailDuration.setText(trainItem.getRun_time() + "分");
            }

        }
        tvDetailTrainNo.setText(trainItem.getTrain_code());
        // A preselected standing seat turns the no-seat switch on.
        if (selectedSeatItem.getSeat_type().trim().equals("无座")) {
            switchNoSeat.setChecked(true);
            acceptStanding = true;
        }
        tvSeatType.setText(selectedSeatItem.getSeat_type());
        String priceS = String.valueOf(selectedSeatItem.getSeat_price());
        tvOrderPrice.setText("¥" + PriceFormatUtil.PriceFormat(priceS));
        seatNo = selectedSeatItem.getSeat_no();
        // The listener is attached only after the "无座" preset above, so that preset does not reach
        // onCheckedChanged; the preset sets acceptStanding itself.
        switchNoSeat.setOnCheckedChangeListener(this);
        if (UserPrefs.getInstance().hasMorInfo()) {
            textLogin12306.setVisibility(View.GONE);
            ivLogin.setVisibility(View.VISIBLE);
        } else {
            textLogin12306.setVisibility(View.VISIBLE);
            ivLogin.setVisibility(View.GONE);
        }
        // Seat positions can be chosen only on speed type 1 trains whose seat allows it; otherwise
        // the chooser is hidden and its seat type cleared.
        if (trainItem.getTrain_speed_type() == 1 && selectedSeatItem.isCan_choose_seat()) {
            viewSeatSelect.setSeatType(selectedSeatItem.getSeat_type());
            viewSeatSelect.refreshRows();
        } else {
            viewSeatSelect.setSeatType(null);
            viewSeatSelect.setVisibility(View.GONE);
        }
        // Uses reasonRequired as computed before this method ran.
        if (reasonRequired) {
            textRemark.setHint("必填");
        }
        mTvAddSelf.setText(R.string.add_self_train);
        EmployeeRemarkHelper.bindRemarkEditor(this, mLlRemark4HaiTian, mTvRemark4HaiTian);

        nestedScrollView.setVisibility(View.VISIBLE);
        setupSeatWheel();
        if (orderType == 2) {
            applyDetailMode();
        }
    }

    /**
     * Keeps the text after the ¥ sign: "¥123.5" splits into "" and "123.5", and "123.5" is stored.
     * The price view must contain ¥ followed by the amount, or index 1 does not exist.
     */
    public void updateOrderPrice() {
        String price = tvOrderPrice.getText().toString();
        orderPrice = price.split("¥")[1];
    }

    /**
     * Builds one label per seat item: type, three spaces, ¥ and the formatted price. seatItems
     * must not be empty because index 0 seeds seatPriceLabels.
     */
    private void setupSeatWheel() {
        List<String> seatLabels = new ArrayList<>();
        for (int i = 0; i < seatItems.size(); i++) {
            String priceS = PriceFormatUtil.PriceFormat(String.valueOf(seatItems.get(i).getSeat_price()));
            seatLabels.add(seatItems.get(i).getSeat_type() + "   ¥" + priceS);
        }
        // Until the wheel reports a selection, confirm would show the first seat's type and price.
        seatPriceLabels[0] = seatItems.get(0).getSeat_type();
        seatPriceLabels[seatPriceLabels.length - 1] = "¥" + PriceFormatUtil.PriceFormat(String.valueOf(seatItems.get(0).getSeat_price()));
        wheelRoomNum.setData(seatLabels);
        wheelRoomNum.setOnWheelChangeListener(new com.aigestudio.wheelpicker.core.AbstractWheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolling(float deltaX, float deltaY) {

            }

            @Override
            public void onWheelSelected(int index, String label) {
                Log.d("dev", "index" + index);
                selectedSeatLabel = label;
                // Splitting on a single space turns "X   ¥123.5" into "X", two empty strings and
                // "¥123.5", so index 0 stays the type and the last element the price. index also
                // picks the pending seat item, so the wheel order must match seatItems.
                seatPriceLabels = selectedSeatLabel.split(" ");
                selectedSeatNo = seatItems.get(index).getSeat_no();
                pendingSeatItem = seatItems.get(index);

            }

            @Override
            public void onWheelScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Each case either opens a screen whose result returns to onActivityResult under the request
     * code used here, moves the seat picker, or starts submission.
     */
    @OnClick({R.id.actionbar_back, R.id.ivAddContact, R.id.ivAddPassenger, R.id.ll_approval, R.id.ll_change_account, R.id.ll_switch_seat, R.id.show_station_list, R.id.tv_train_next, R.id.text_confirm_choose_room_num, R.id.text_cancel_choose_room_num, R.id.linear_insurance, R.id.linear_remark, R.id.rlContact, R.id.rl_train_contact, R.id.ivEditCommunicator, R.id.ll_cost_center, R.id.iv_private_phone, R.id.actionbar_right})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.actionbar_right:
                AnalyticsHelper.trackEvent(TrainWriteOrderActivity.this, "Train_Notic_Click");
                startActivity(WebAtivity.newIntent(TrainWriteOrderActivity.this, "", OperationNoticeManager.getInstance().getTrainNotice().getBooking_attention_url()));
                break;
            case R.id.ivAddContact:
                AnalyticsHelper.trackEvent(TrainWriteOrderActivity.this, "Train_Add_Contact_Click");
                break;
            case R.id.rlContact:
                editContactInfo(communicator);
                break;
            case R.id.iv_private_phone:
                // Opens the system contact picker to fill the private phone field.
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), SELECT_CONTACT);
                break;
            case R.id.ivEditCommunicator:
                editContactInfo(communicator);
                break;
            case R.id.ll_cost_center:
                // The chooser depends on the category from initCostCenter: 304 returns a
                // department and 305 a cost center; other categories use the dialog.
                if (costCenterCategory == 1) {
                    Intent intent = OrganizationActivity.createIntent(TrainWriteOrderActivity.this, OrganizationActivity.SelectType.DEPARTMENT, true, null, "请选择部门");
                    startActivityForResult(intent, 304);
                } else if (costCenterCategory == 2) {
                    Intent intent = new Intent(TrainWriteOrderActivity.this, ChooseCostCenterActivity.class);
                    startActivityForResult(intent, 305);
                } else {
                    showCostCenterDialog();
                }
                break;
            case R.id.linear_remark:
                // Passes the custom fields to the remark screen. This row is usable only in type
                // 1, where customFieldsManager exists; applyDetailMode hides it in type 2.
                startActivityForResult(RemarkActivity.createIntent(TrainWriteOrderActivity.this, RemarkActivity.RemarkType.REMARK_TRAIN, remark, (ArrayList<CustomFieldResult>) customFieldsManager.getCustomFields()), 102);
                break;
            case R.id.linear_insurance:
                if (ListUtil.isEmpty(selectedPassengers)) {
                    ToastUtil.show(this, "请先选择乘车人");
                } else {
                    openInsuranceSelect(selectedPassengers);
                }
                break;
            case R.id.ll_change_account:
                Intent intent = new Intent(TrainWriteOrderActivity.this, LoginMORActivity.class);
                startActivityForResult(intent, 101);
                break;
            case R.id.rl_train_contact:
                startActivity(new Intent(TrainWriteOrderActivity.this, TrainAccountContactActivity.class));
                break;
            case R.id.ll_switch_seat:
                // Opens the seat picker and records whether it is now shown.
                seatPickerShown = AnimatorUtil.showFilterLayout(relChooseRoomNumBottom, true, seatPickerHeight
                        , viewPageBg);
                break;
            case R.id.ivAddPassenger:
                AnalyticsHelper.trackEvent(TrainWriteOrderActivity.this, "Train_Add_Passenger_Click");
                selectPassengers();
                break;
            case R.id.tv_train_next:
                checkAndSubmit();
                break;
            case R.id.ll_approval:
                // Lets the user pick among the forms from the pre-check; the choice returns under
                // request code 108.
                startActivityForResult(SelectApprovalFormActivity.createIntent(TrainWriteOrderActivity.this, tripPreResult.getApply()), 108);
                break;
            case R.id.text_cancel_choose_room_num:
                seatPickerShown = AnimatorUtil.showFilterLayout(relChooseRoomNumBottom, false, seatPickerHeight
                        , viewPageBg);
                break;
            case R.id.text_confirm_choose_room_num:
                // Applies the pending seat only after a wheel selection. A price ending in ".0" is
                // cut at the dot, so "¥123.0" shows "¥123", while "¥123.5" or "¥123" show
                // unchanged. Seat choices are then reset for the new seat type.
                if (selectedSeatNo != null) {
                    seatNo = selectedSeatNo;
                    selectedSeatItem = pendingSeatItem;
                    tvSeatType.setText(seatPriceLabels[0]);
                    String priceS = seatPriceLabels[seatPriceLabels.length - 1];
                    String[] priceParts = priceS.split("\\.");
                    if (priceParts[priceParts.length - 1].equals("0")) {
                        tvOrderPrice.setText(priceParts[0]);
                    } else {
                        tvOrderPrice.setText(seatPriceLabels[seatPriceLabels.length - 1]);
                    }
                    // Keeps orderPrice in step with the new price text before fillBookRequest
                    // parses it.
                    updateOrderPrice();
                    seatPickerShown = AnimatorUtil.showFilterLayout(relChooseRoomNumBottom, false, seatPickerHeight
                            , viewPageBg);
                    viewSeatSelect.clearSeats();
                    viewSeatSelect.setSeatType(selectedSeatItem.getSeat_type());
                    viewSeatSelect.refreshRows();
                } else {
                    seatPickerShown = AnimatorUtil.showFilterLayout(relChooseRoomNumBottom, false, seatPickerHeight
                            , viewPageBg);
                }
                break;

            case R.id.show_station_list:
                // Opens the station list over a blurred snapshot of this screen once blurring
                // completes, without a transition. The start date is read as eight yyyyMMdd digits
                // and sent as yyyy-MM-dd.
                BlurBehind.getInstance().execute(this, new OnBlurCompleteListener() {
                    @Override
                    public void onBlurComplete() {
                        StationListRequest request = new StationListRequest();
                        request.setTrain_code(trainItem.getTrain_code());
                        request.setTrain_no(trainItem.getTrain_no());
                        request.setTrain_date(trainItem.getTrain_start_date().substring(0, 4) + "-" + trainItem.getTrain_start_date().substring(4, 6) +
                                "-" + trainItem.getTrain_start_date().substring(6));
                        request.setFrom_station(trainItem.getFrom_station_name());
                        request.setTo_station(trainItem.getTo_station_name());
                        Intent intent = StationListActivity.createIntent(TrainWriteOrderActivity.this, request);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                    }
                });

                break;
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure: price, passenger count (1 to 5),
     * remaining tickets, names and IDs, 12306 status, seat choices, contact, private phone, cost
     * center and approval. Required custom fields and the reason are then collected into one
     * message. Only when everything passes does it check the 12306 contact count or go straight to
     * verifyCostCenter.
     */
    private void checkAndSubmit() {
        if (TextUtils.isEmpty(tvOrderPrice.getText())) {
            ToastUtil.show(TrainWriteOrderActivity.this, "请选择席别");
        } else if (selectedPassengers == null || selectedPassengers.size() == 0) {
            ToastUtil.show(this, "请添加乘车人");
        } else if (selectedPassengers.size() > 5) {
            ToastUtil.show(this, "乘车人一次只能添加5");
        } else if (Integer.parseInt(selectedSeatItem.getSeat_num()) < selectedPassengers.size()) {
            DialogUtil.build1BtnDialog(this, "您预订的坐席仅剩余" + selectedSeatItem.getSeat_num() + "张票，请选择其他坐席或继续预订" + selectedSeatItem.getSeat_num() + "张票", "好的", true, new DialogUtil.DialogListener1Btn() {
                @Override
                public void onPositiveClick(View view) {

                }
            }).show();
        } else {
            if (selectedPassengers != null) {
                for (PassengerResponse passenger : selectedPassengers) {
                    if (!TextUtils.isEmpty(passenger.getName())) {
                        // A true result from checkTrainName ends the submission with no further
                        // message here.
                        if (RegularUtil.checkTrainName(passenger.getName(), TrainWriteOrderActivity.this)) {
                            return;
                        }
                    }
                    // Every passenger needs an ID type and number.
                    if (passenger.getId_type() == null || StringUtil.isEmpty(passenger.getId_number())) {
                        ToastUtil.show(TrainWriteOrderActivity.this, getResources().getString(R.string.train_no_id_card_toast));
                        return;
                    }

                }
                // Any passenger whose status entry has key 1 blocks submission with a dialog.
                if (accountContactStatus != null) {
                    for (int i = 0; i < accountContactStatus.getPassenger_list().size(); i++) {
                        if (accountContactStatus.getPassenger_list().get(i).getKey() == 1) {
                            DialogUtil.build1BtnDialog(TrainWriteOrderActivity.this, getResources().getString(R.string.train_account_not_pass_verification), "知道了", false, new DialogUtil.DialogListener1Btn() {
                                @Override
                                public void onPositiveClick(View view) {

                                }
                            }).show();
                            return;
                        }
                    }
                }
            }
            if (viewSeatSelect.isSelectionIncomplete()) {
                ToastUtil.show(TrainWriteOrderActivity.this, "已选座位数量需与乘车人数量一致");
            } else if (tvNameV.getText() == null) {
                ToastUtil.show(this, "请添加联系人");
            } else if (orderType == 2 && !isValidPhone(et_private_phone.getText().toString())) {
                ToastUtil.show(this, "请输入正确的手机号");
            } else if (StringUtil.isEmpty(tvCostCenterName.getText().toString().trim())) {
                ToastUtil.show(this, "请选择费用归属");
            } else if (tripPreResult.isVerifyFlag() && StringUtil.isEmpty(bookRequest.getUse_apply())) {
                ToastUtil.show(this, "请选择申请单");
            } else {
                // Fields with intVal1 99 and the order_reason_train item are skipped; the remark
                // covers the reason. A checked field with no value adds its title, so empty fields
                // A and B give "A、B". Filled checked fields become CustomFieldBean entries, and
                // unchecked fields are not sent. custom_remark is set only when nothing is
                // missing.
                missingFieldsMessage.delete(0, missingFieldsMessage.length());
                if (customFieldsManager != null) {
                    ArrayList<CustomFieldBean> customFieldBeen = new ArrayList<>();
                    for (int i = 0; i < customFieldsManager.getCustomFields().size(); i++) {
                        if (customFieldsManager.getCustomFields().get(i).getIntVal1() != 99) {
                            if (customFieldsManager.getCustomFields().get(i).getItemCode().equals("order_reason_train")) {
                                continue;
                            }
                            if (customFieldsManager.getCustomFields().get(i).getIsChecked() == 1) {
                                if (StringUtil.isEmpty(customFieldsManager.getCustomFields().get(i).getCustomField())) {
                                    if (missingFieldsMessage.length() != 0) {
                                        missingFieldsMessage.append("、" + customFieldsManager.getCustomFields().get(i).getStrVal1());
                                    } else {
                                        missingFieldsMessage.append(customFieldsManager.getCustomFields().get(i).getStrVal1());
                                    }
                                } else {
                                    CustomFieldBean bean = new CustomFieldBean();
                                    bean.setCustom_field_title(customFieldsManager.getCustomFields().get(i).getStrVal1());
                                    bean.setCustom_field_content(customFieldsManager.getCustomFields().get(i).getCustomField());
                                    customFieldBeen.add(bean);
                                }
                            }
                        }
                    }
                    if (missingFieldsMessage.length() == 0) {
                        bookRequest.setCustom_remark(customFieldBeen);
                    }
                }
                // A missing reason goes first, giving "事由、A、B", or just "事由" when nothing else is
                // missing.
                if (reasonRequired && remark == null) {
                    if (missingFieldsMessage.length() != 0) {
                        missingFieldsMessage.insert(0, "事由、");
                    } else {
                        missingFieldsMessage.insert(0, "事由");
                    }
                }
                if (missingFieldsMessage.length() != 0) {
                    DialogUtil.build1BtnTitleDialog(TrainWriteOrderActivity.this, "缺少必填信息", getString(R.string.custom_dialog_content) + missingFieldsMessage.toString()
                            , "知道了", true, new DialogUtil.DialogListener1Btn() {
                                @Override
                                public void onPositiveClick(View view) {

                                }
                            }).show();
                } else if (!EmployeeRemarkHelper.validateRemark(this, mTvRemark4HaiTian)) {
                } else if (UserPrefs.getInstance().hasMorInfo()) {
                    if (accountContactRequest == null)
                        accountContactRequest = new AccountContactStatusRequest();
                    accountContactRequest.setPassengers(buildPassengerIds());
                    accountContactRequest.setUser_name(UserPrefs.getInstance().getMorInfo().getUser_name());
                    accountContactRequest.setUser_pwd(UserPrefs.getInstance().getMorInfo().getUser_pwd());
                    swipeRefreshLayout.setRefreshing(true);
                    ApiRequestFactory.CheckAccountContactCount(this, accountContactRequest, new ApiRequestListener<CheckAccountContactCountResult>() {
                        @Override
                        public void onSuccess(CheckAccountContactCountResult response) {
                            handleCheckResult(response);
                        }

                        @Override
                        public void onFailure(long errorCode, String message, @Nullable String responseBody) {
                            ToastUtil.show(TrainWriteOrderActivity.this, message);
                        }

                        @Override
                        public void onFinish() {
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        public void handleCheckResult(CheckAccountContactCountResult response) {
                            if (response != null) {
                                if (response.isIs_over()) {
                                    DialogUtil.build1BtnDialog(TrainWriteOrderActivity.this, response.getErr_msg(), "知道了", false, new DialogUtil.DialogListener1Btn() {
                                        @Override
                                        public void onPositiveClick(View view) {

                                        }
                                    }).show();
                                } else {
                                    verifyCostCenter();
                                }
                            }
                        }

                    });
                } else {
                    verifyCostCenter();
                }
            }
        }
    }

    /**
     * Hides the keyboard and fills bookRequest, then lets CostCenterChecker check the attribution
     * for this category. Its success callback sends the pre-order.
     */
    private void verifyCostCenter() {
        AnalyticsHelper.trackEvent(TrainWriteOrderActivity.this, "Train_Next_Click");
        KeyboardUtil.hideInput(TrainWriteOrderActivity.this);
        fillBookRequest();
        new CostCenterChecker.Builder()
                .setContext(TrainWriteOrderActivity.this)
                .setType(Constants.ProductType.TRAIN)
                .setCostAttribution(bookRequest.getCost_attribution())
                .setRequestCode(costCenterCategory)
                .build(new CostCenterChecker.CheckListener() {
                    @Override
                    public void onSuccessCheckCheck(String id) {
                        requestTrainPreOrder();
                    }
                });
    }

    /**
     * Runs after a successful pre-order. It asks the server whether the attribution's category and
     * id are still usable, with the next button disabled until the call ends. Success opens
     * TrainPreOrderActivity with the request and passengers.
     */
    private void checkCostCenterAndNext() {
        startRefresh();
        tvTrainNext.setEnabled(false);
        CostAttribution costAttribution = bookRequest.getCost_attribution();
        ApiRequestFactory.judgeCostCenter(this, costAttribution.getCategory(), costAttribution.getId(), new ApiRequestListener<CostAttribution>() {
            @Override
            public void onSuccess(CostAttribution response) {
                handleCostCenterJudged(response);
            }

            @Override
            public void onFailure(long errorCode, String message, @Nullable String responseBody) {
                // An attribution the server rejects is removed from the cache, so the next visit
                // does not pre-fill it; the dialog button then opens the chooser.
                if (ACache.get(DeviceInfo.getContext()).getAsObject("train_cost_center") != null) {
                    ACache.get(DeviceInfo.getContext()).remove("train_cost_center");
                }
                DialogUtil.build1BtnTitleDialog(TrainWriteOrderActivity.this, "费用归属不可用", message, "知道了", false, new DialogUtil.DialogListener1Btn() {
                    @Override
                    public void onPositiveClick(View view) {
                        showCostCenterDialog();
                    }
                }).show();
            }

            @Override
            public void onFinish() {
                stopRefresh();
                tvTrainNext.setEnabled(true);
            }

            public void handleCostCenterJudged(CostAttribution response) {
                startActivity(TrainPreOrderActivity.createIntent(TrainWriteOrderActivity.this, bookRequest, selectedPassengers));
            }
        });
    }

    private void showCostCenterDialog() {
        new ChooseCostCenterDialg(this).show();
    }

    /**
     * Sends the passengers, current insurances and departure time, with a train total of 0; the
     * result returns under request code 103.
     */
    private void openInsuranceSelect(ArrayList<PassengerResponse> passengers) {
        double trainTotal = 0;
        Intent intent = SelectInsuranceActivity.createIntent(this, Constants.ProductType.TRAIN, passengers, insurances, DateUtil
                .getMillis(trainItem.getTrain_start_date() + " " + trainItem.getStart_time()), trainTotal);
        startActivityForResult(intent, 103);
    }

    @Override
    public void onBackPressed() {
        if (seatPickerShown) {
            hideSeatPicker();
        } else {
            super.onBackPressed();
        }
    }

    private void hideSeatPicker() {
        if (seatPickerShown) {
            seatPickerShown = AnimatorUtil.showFilterLayout(relChooseRoomNumBottom, false, seatPickerHeight, viewPageBg);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        needRefreshPassengers = false;
        if (resultCode == Activity.RESULT_OK) {
            // 32 returns the selected companions, 100 one edited passenger, and 8 the edited
            // contact.
            if (requestCode == 32) {
                handleCompanionResult(data);
            } else if (requestCode == 100) {
                handlePassengerResult(data);
            } else if (requestCode == 8) {
                handleContactResult(data);
            } else if (requestCode == 101) {
                // After the 12306 login screen, the views are redrawn from whether a login is now
                // stored.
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
                // The remark screen returns its result under the car_remark key.
                Remark remark = data.getParcelableExtra("car_remark");
                setRemark(remark);
            } else if (requestCode == 103) {
                if (data != null) {
                    // The insurance summary is shown first, then the passenger list is refreshed
                    // from the same result.
                    showInsurance(data.<Insurance>getParcelableArrayListExtra("extra_key_insurance_info"));
                    // The insurance screen returns the full passenger list, which replaces
                    // selectedPassengers in place.
                    ArrayList<PassengerResponse> allTicketInfos = data.getParcelableArrayListExtra("extra_key_all_ticket_info");
                    selectedPassengers.clear();
                    selectedPassengers.addAll(allTicketInfos);
                    needRefreshPassengers = true;
                }
            } else if (requestCode == 304) {
                // A department becomes a category 1 attribution.
                if (data != null) {
                    OrgItem organizationItem = data.getParcelableExtra("organization_item");
                    tvCostCenterName.setText(organizationItem.getName());
                    CostAttribution costAttribution = new CostAttribution();
                    costAttribution.setCategory(1);
                    costAttribution.setId(organizationItem.getId());
                    costAttribution.setName(organizationItem.getName());
                    bookRequest.setCost_attribution(costAttribution);
                }
            } else if (requestCode == 305) {
                // A cost center becomes a category 2 attribution.
                if (data != null) {
                    CostCenterItem costCenterItem = data.getParcelableExtra("cost_center");
                    tvCostCenterName.setText(costCenterItem.getName());
                    CostAttribution costAttribution = new CostAttribution();
                    costAttribution.setCategory(2);
                    costAttribution.setId(costCenterItem.getId());
                    costAttribution.setName(costCenterItem.getName());
                    bookRequest.setCost_attribution(costAttribution);
                }
            } else if (requestCode == REQUEST_RC_CEHCK_REASON) {
                EmployeeRemarkHelper.applyRemarkFromIntent(mTvRemark4HaiTian, data);
            } else if (requestCode == 108) {
                if (data != null) {
                    // When the flag is true the chosen form is applied; when false, use_apply is
                    // cleared and the row shows 不使用.
                    boolean isUse = data.getBooleanExtra("result_key_no_use_approval", false);
                    if (isUse) {
                        MyApprovalItem.DataBean dataBean = data.getParcelableExtra("result_key_approval_form_id");
                        applyApproval(dataBean);
                    } else {
                        bookRequest.setUse_apply("");
                        tvApproval.setText("不使用");
                    }
                }
            } else if (requestCode == 208) {
                if (data != null) {
                    // The edited field's JSON and list position go back to the custom-field
                    // helper.
                    customFieldsJson = data.getStringExtra("extra_custom_fields");
                    customFieldsPosition = data.getIntExtra("extra_custom_fields_position", 0);
                    customFieldsManager.updateCustomField(customFieldsJson, customFieldsPosition);
                }
            } else if (requestCode == SELECT_CONTACT) {
                // The picked contact's name and phone numbers, or null when none could be read.
                Pair<String, List<String>> contactPhones = ContactUtil.retrievePhones(this, data);
                handleContactPhone(contactPhones);
            }
        }
    }

    /**
     * A null pair means no phone could be read. On devices before Android 6 of one specific brand,
     * a dialog leads to the app settings; elsewhere a toast asks for manual input. A single number
     * is reduced to digits and filled in; several numbers open a chooser.
     */
    private void handleContactPhone(Pair<String, List<String>> contactPhones) {
        if (contactPhones == null) {//无权限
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
            return;
        }
        String name = contactPhones.first;
        // A one-element array lets the chooser's listener write the chosen number.
        String phoneNum[] = new String[1];
        List<String> phones = contactPhones.second;

        if (phones.isEmpty()) {//无手机号
            ToastUtil.show(this, "未取得可用手机号,请手动输入");
            phoneNum[0] = "";
        } else if (phones.size() == 1) {
            phoneNum[0] = StringUtil.getNumbers(phones.get(0));
            phoneValid = isValidPhone(phoneNum[0]);
            et_private_phone.setText(phoneNum[0]);
        } else {
            showPhoneOptions(name, phoneNum, phones);
        }
    }

    /**
     * The tapped entry is reduced to digits, checked and written into the private phone field.
     */
    private void showPhoneOptions(String name, final String[] phoneNum, final List<String> phones) {
        DialogUtil.showPossibleOptions(this, "请选择手机号码"
                , phones, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        phoneNum[0] = StringUtil.getNumbers(phones.get(which));
                        phoneValid = isValidPhone(phoneNum[0]);
                        et_private_phone.setText(phoneNum[0]);
                    }
                });
    }

    /**
     * Checks only the length: any string of 11 characters after trimming passes, digits or not.
     */
    private boolean isValidPhone(String num) {
        return num.trim().length() == 11;
    }

    /**
     * Opens this app's details page in system settings as a new task.
     */
    private void openAppSettings() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    /**
     * Applies an approval form. Its id becomes the approval text and use_apply, its cost
     * attribution replaces the current one when both id and name are set, and its apply reason
     * becomes the remark; without a reason the remark is cleared.
     */
    private void applyApproval(MyApprovalItem.DataBean dataBean) {
        tvApproval.setText(dataBean.getId());
        if (!StringUtil.isEmpty(dataBean.getCost_attribution_id()) && !StringUtil.isEmpty(dataBean.getCost_attribution_name())) {
            tvCostCenterName.setText(dataBean.getCost_attribution_name());
            if (approvalCostAttribution == null) {
                approvalCostAttribution = new CostAttribution();
            }
            approvalCostAttribution.setCategory(dataBean.getCost_attribution_category());
            approvalCostAttribution.setName(dataBean.getCost_attribution_name());
            approvalCostAttribution.setId(dataBean.getCost_attribution_id());
            bookRequest.setCost_attribution(approvalCostAttribution);
        }
        if (!StringUtil.isEmpty(dataBean.getApply_reason())) {
            Remark bean = new Remark(dataBean.getApply_reason(), true);
            bean.setDetail(dataBean.getApply_reason_desc());
            setRemark(bean);
        } else {
            this.remark=null;
            textRemark.setText(null);
        }
        bookRequest.setUse_apply(dataBean.getId());
    }

    /**
     * Summarises insurances as "name x count份" joined by two spaces, such as "A x 2份  B x 1份". An
     * entry with no passengers clears the text and stops. A null list changes nothing; otherwise
     * the list is stored in insurances.
     */
    private void showInsurance(ArrayList<Insurance> list) {
        if (list != null) {
            insurances = list;
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                Insurance insurance = list.get(i);
                if (insurance.getPassenger_ids().size() == 0) {
                    mTvInsurance.setText("");
                    return;
                } else {
                    stringBuilder.append(insurance.getCategory_name()).append(" x ").append(insurance.getPassenger_ids().size());
                    if (i == list.size() - 1) {
                        stringBuilder.append("份");
                    } else {
                        stringBuilder.append("份  ");
                    }
                }
            }
            mTvInsurance.setText(stringBuilder.toString());
        }
    }

    /**
     * Shows the reason alone, or "reason;detail"; remark must not be null.
     */
    private void setRemark(Remark remark) {
        this.remark = remark;
        if (StringUtil.isEmpty(remark.getDetail())) {
            textRemark.setText(remark.getReason());
        } else {
            textRemark.setText(remark.getReason() + ";" + remark.getDetail());
        }

    }

    /**
     * While needRefreshPassengers is set, rebuilds the rows from selectedPassengers. Each row's
     * arrow opens the editor and its delete removes the passenger.
     */
    private void refreshPassengerViews() {
        if (needRefreshPassengers) {
            llPassengers.removeAllViews();
            PassengerAdapter adapter = new PassengerAdapter(this, selectedPassengers, Constants.TravelerRole.TRAIN, accountContactStatus);
            adapter.setArrowListener(new PassengerAdapter.OnArrowClickListener() {
                @Override
                public void onArrowClick(PassengerResponse passenger) {
                    editCompanion(passenger);
                }
            });
            adapter.setDeleteListener(new PassengerAdapter.OnDeleteClickListener() {
                @Override
                public void onDeleteClick(PassengerResponse passenger) {
                    // Deletion keeps related state in step: the id leaves the account request, the
                    // contact status and every insurance. Insurances left with no passengers are
                    // dropped, and i-- keeps the next entry from being skipped.
                    selectedPassengers.remove(passenger);
                    if (accountContactRequest != null)
                        if (accountContactRequest.getPassengers() != null && accountContactRequest.getPassengers().size() != 0)
                            for (int i = 0; i < accountContactRequest.getPassengers().size(); i++) {
                                if (passenger.getId().equals(accountContactRequest.getPassengers().get(i)))
                                    accountContactRequest.getPassengers().remove(i);
                            }
                    if (accountContactStatus != null)
                        for (int i = 0; i < accountContactStatus.getPassenger_list().size(); i++) {
                            if (passenger.getId().equals(accountContactStatus.getPassenger_list().get(i).getPassenger_id())) {
                                accountContactStatus.getPassenger_list().remove(i);
                            }
                        }
                    needRefreshPassengers = true;
                    if (TrainWriteOrderActivity.this.insurances != null && TrainWriteOrderActivity.this.insurances.size() != 0) {
                        for (int i = 0; i < TrainWriteOrderActivity.this.insurances.size(); i++) {
                            for (int j = 0; j < TrainWriteOrderActivity.this.insurances.get(i).getPassenger_ids().size(); j++) {
                                if (passenger.getId().equals(TrainWriteOrderActivity.this.insurances.get(i).getPassenger_ids().get(j))) {
                                    TrainWriteOrderActivity.this.insurances.get(i).getPassenger_ids().remove(j);
                                }
                            }
                            if (TrainWriteOrderActivity.this.insurances.get(i).getPassenger_ids().size() == 0) {
                                TrainWriteOrderActivity.this.insurances.remove(i);
                                i--;
                            }
                        }
                        showInsurance(TrainWriteOrderActivity.this.insurances);
                    }
                    // The recursive call redraws the rows because needRefreshPassengers was just
                    // set.
                    refreshPassengerViews();
                    // On speed type 1 trains, seat choices are reset to the new head count.
                    if (TrainWriteOrderActivity.this.trainItem.getTrain_speed_type() == 1) {
                        viewSeatSelect.clearSelections();
                        viewSeatSelect.setPersonCount(selectedPassengers.size());
                    }
                    setAddSelfVisible(ListUtil.isEmpty(TrainWriteOrderActivity.this.selectedPassengers));
                }
            });
            // Each row view comes from the adapter and is added in list order.
            for (int i = 0; i < adapter.getCount(); i++) {
                llPassengers.addView(adapter.getView(i, null, null), i);
            }
            // Runs on every rebuild, so orderPrice is set before the first submit.
            updateOrderPrice();
        }
    }

    /**
     * Opens the passenger editor, passing an extra true flag for the self-only permission
     * combination; the edited passenger returns under request code 100.
     */
    private void editCompanion(PassengerResponse passenger) {
        Intent intent;
        if (employeePermission != null && employeePermission.isSelf_reserve() && !employeePermission.isNon_enterprise_reserve() && !employeePermission.isOther_reserve()) {
            intent = EditCompanionActivity.newIntent(this, true, 921, Constants.TravelerRole.TRAIN, passenger, null, false, true);
        } else {
            intent = EditCompanionActivity.newIntent(this, true, 921, Constants.TravelerRole.TRAIN, passenger, null, false);
        }
        startActivityForResult(intent, 100);
    }

    /**
     * Replaces the passenger with the same id in place and checks 12306 status again. A passenger
     * with an unknown id is not added, but the status is still reloaded.
     */
    private void handlePassengerResult(Intent data) {
        PassengerResponse passenger = data.getParcelableExtra("extra_key_passenger");
        if (passenger != null) {
            needRefreshPassengers = true;
            for (int i = 0; i < selectedPassengers.size(); i++) {
                if (selectedPassengers.get(i).getId().equals(passenger.getId())) {
                    selectedPassengers.set(i, passenger);
                    break;
                }
            }
            loadAccountContactStatus(selectedPassengers);
        }
    }

    /**
     * Replaces the passenger list with the selection and sets the seat chooser's head count.
     * Add-self shows only when nothing was chosen. The status request starts before the list is
     * refilled but reads the ids from passengers, so it uses the new selection.
     */
    private void handleCompanionResult(Intent data) {
        List<PassengerResponse> passengers = data.getParcelableArrayListExtra("extra_key_selected_companions");
        if (passengers.size() >= 0) {
            loadAccountContactStatus(passengers);
            needRefreshPassengers = true;
            selectedPassengers.clear();
            selectedPassengers.addAll(passengers);
        }
        viewSeatSelect.setPersonCount(passengers.size());
        setAddSelfVisible(passengers.size() > 0 ? false : true);
    }

    /**
     * Runs only with a stored 12306 login. It sends the given passengers' ids with the stored
     * account name and password and disables the next button until the call ends. A non-null
     * response is stored and redraws the rows if needRefreshPassengers is set.
     */
    private void loadAccountContactStatus(List<PassengerResponse> passengers) {
        if (UserPrefs.getInstance().hasMorInfo()) {
            // passengerIds is only created once; each call refills it with the given
            // passengers' ids.
            if (passengerIds == null) passengerIds = new ArrayList<>();
            passengerIds.clear();
            for (PassengerResponse passenger : passengers) {
                passengerIds.add(passenger.getId());
            }
            if (accountContactRequest == null)
                accountContactRequest = new AccountContactStatusRequest();
            accountContactRequest.setPassengers(passengerIds);
            accountContactRequest.setUser_name(UserPrefs.getInstance().getMorInfo().getUser_name());
            accountContactRequest.setUser_pwd(UserPrefs.getInstance().getMorInfo().getUser_pwd());
            tvTrainNext.setEnabled(false);
            swipeRefreshLayout.setRefreshing(true);
            ApiRequestFactory.getAccountContactsStatus(this, accountContactRequest, new ApiRequestListener<AccountContactStatusResult>() {
                @Override
                public void onSuccess(AccountContactStatusResult response) {
                    handleStatusResult(response);
                }

                @Override
                public void onFailure(long errorCode, String message, @Nullable String responseBody) {
                    ToastUtil.show(TrainWriteOrderActivity.this, message);

                }

                @Override
                public void onFinish() {
                    swipeRefreshLayout.setRefreshing(false);
                    tvTrainNext.setEnabled(true);
                }

                public void handleStatusResult(AccountContactStatusResult response) {
                    if (response != null) {
                        accountContactStatus = response;
                        refreshPassengerViews();
                    }
                }
            });
        }
    }

    /**
     * Opens a selector capped at 5 passengers, the same limit checkAndSubmit enforces; the result
     * returns under request code 32.
     */
    private void selectPassengers() {
        Intent intent;
        if (employeePermission != null && employeePermission.isSelf_reserve() && !employeePermission.isNon_enterprise_reserve() && !employeePermission.isOther_reserve()) {
            intent = SelfSelectCompanionActivity.buildIntent(this, Constants.TravelerRole.TRAIN, 5, selectedPassengers, false, true);
        } else {
            intent = SelectCompanionActivity.createIntent(this, Constants.TravelerRole.TRAIN, 5, selectedPassengers, false,false);
        }
        startActivityForResult(intent, 32);
    }

    /**
     * Adopts the edited contact, shows it and caches its name and phone for later visits,
     * replacing the previous cache entries.
     */
    private void handleContactResult(Intent data) {
        AirlineCommunicator communicator = data.getParcelableExtra("extra_key_contact");
        if (communicator != null) {
            this.communicator = communicator;
            tvNameV.setText(this.communicator.getName());
            tvTelV.setText(this.communicator.getTel());
            ACache.get(DeviceInfo.getContext()).remove("communitor_name");
            ACache.get(DeviceInfo.getContext()).remove("communitor_phone");
            saveCommunicator();
            setCommunicator(communicator);
        }
    }

    private void saveCommunicator() {
        ACache.get(this).put("communitor_name", communicator.getName());
        ACache.get(this).put("communitor_phone", communicator.getTel());
    }

    /**
     * Opens the contact editor, in its self variant for the self-only permission combination; the
     * result returns under request code 8.
     */
    private void editContactInfo(AirlineCommunicator communicator) {
        Intent intent;
        if (employeePermission != null && employeePermission.isSelf_reserve() && !employeePermission.isNon_enterprise_reserve() && !employeePermission.isOther_reserve()) {
            intent = EditContactInfoActivity.newIntentForSelf(this, true, communicator, 1);
        } else {
            intent = EditContactInfoActivity.newIntent(this, true, communicator);
        }
        startActivityForResult(intent, 8);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        acceptStanding = isChecked;
    }

    /**
     * Copies the form into bookRequest just before the pre-order. 12306 credentials are added only
     * when logged in; insurance and remark only when present; the employee remark only when
     * enabled.
     */
    private void fillBookRequest() {
        bookRequest.setChoose_seats(viewSeatSelect.getSelectType());
        bookRequest.setContact_name(tvNameV.getText() + "");
        // Type 2 uses the private phone field as contact phone; type 1 uses the contact view.
        bookRequest.setContact_phone(orderType == 2 ? et_private_phone.getText().toString().trim() : tvTelV.getText() + "");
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
        // The end date comes from arriveCalendar, which already includes arrive_days.
        routeInfo.setTrain_end_date(DateUtil.getNormalDate(arriveCalendar));
        routeInfo.setTrain_no(trainItem.getTrain_no());
        routeInfo.setTrain_type(trainItem.getTrain_type());
        bookRequest.setRoute_info(routeInfo);
        seatInfo.setSeat_type(tvSeatType.getText() + "");
        seatInfo.setSeat_price(Double.parseDouble(orderPrice));
        seatInfo.setService_fee(selectedSeatItem.getService_fee());
        seatInfo.setSeat_no(seatNo);
        bookRequest.setSeat_info(seatInfo);
        // Total is (price + service fee) × passengers: 100 plus a fee of 5 for 3 passengers gives
        // 315. orderPrice must hold a parseable number.
        bookRequest.setTotal_price((Double.parseDouble(orderPrice) + selectedSeatItem.getService_fee()) * selectedPassengers.size());
        bookRequest.setIs_accept_standing(acceptStanding);
        bookRequest.setPassengers(buildPassengerIds());
        bookRequest.setUse_customer_12306_account(UserPrefs.getInstance().hasMorInfo());
        if (UserPrefs.getInstance().hasMorInfo()) {
            bookRequest.setUser_name_12306(UserPrefs.getInstance().getMorInfo().getUser_name());
            bookRequest.setUser_pwd_12306(UserPrefs.getInstance().getMorInfo().getUser_pwd());
        }
        if (insurances != null) bookRequest.setInsurance_info(insurances);
        if (remark != null) {
            if (!StringUtil.isEmpty(remark.getReason()))
                bookRequest.setRemark_reason(remark.getReason());
            if (!StringUtil.isEmpty(remark.getDetail()))
                bookRequest.setRemark_detail(remark.getDetail());
        }
        bookRequest.setCheck_info(checkReasons);
        if (EmployeeRemarkHelper.isRemarkEnabled()) {
            String remarkText = mTvRemark4HaiTian.getText().toString();
            bookRequest.setEmployee_remark(remarkText);
        }
    }

    /**
     * Passenger ids as strings, in list order.
     */
    private List<String> buildPassengerIds() {
        List<String> ids = new ArrayList<>(selectedPassengers.size());
        for (PassengerResponse passenger : selectedPassengers) {
            ids.add(String.valueOf(passenger.getId()));
        }
        return ids;
    }

    public void setCommunicator(AirlineCommunicator communicator) {
        this.communicator = communicator;
    }

    @Override
    protected void onPassengerSelected(PassengerResponse passenger) {
        ArrayList<PassengerResponse> companions = new ArrayList<>();
        companions.add(passenger);
        loadAccountContactStatus(companions);
        needRefreshPassengers = true;
        selectedPassengers.clear();
        selectedPassengers.addAll(companions);
        viewSeatSelect.setPersonCount(companions.size());
        setAddSelfVisible(companions.size() <= 0);
        refreshPassengerViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the custom-field request so its callback does not run on a destroyed screen.
        if (customFieldsManager != null) {
            customFieldsManager.cancelRequest();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(OrgPlaceholder placeholder) {
        TrainWriteOrderActivity.this.finish();
    }

    /**
     * Type 2 form: hides approval, cost center, insurance, add-self, remark and contact sections,
     * and shows the private phone field.
     */
    public void applyDetailMode() {
        llApproval.setVisibility(View.GONE);
        llCostCenter.setVisibility(View.GONE);
        linear_insurance.setVisibility(View.GONE);
        mClAddSelf.setVisibility(View.GONE);
        linear_remark.setVisibility(View.GONE);
        rl_contact_title.setVisibility(View.GONE);
        rlContact.setVisibility(View.GONE);
        rl_private_phone.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the filled request as a pre-order with no coupon and order_type 1; success moves on to
     * checkCostCenterAndNext.
     */
    private void requestTrainPreOrder() {
        bookRequest.setTotal_price(bookRequest.getTotal_price());
        bookRequest.setUse_coupon(null);
        bookRequest.setOrder_type(1);
        ApiRequestFactory.trainPreOrder(this, bookRequest, new ApiRequestListener<TrainPreOrderResult>() {
            @Override
            public void onSuccess(TrainPreOrderResult response) {
                handlePreOrderResult(response);
            }

            @Override
            public void onFailure(long errorCode, String message, String responseBody) {
                // 15530001 shows the ID-type limit dialog, where onNegativeClick reopens passenger
                // selection; 1000120 shows the server message under a phone-number title; any
                // other error shows a toast.
                if (errorCode == 15530001L) {
                    DialogUtil.build2BtnTitleDialog(TrainWriteOrderActivity.this, "证件类型限制", "当前仅支持：身份证、护照、台胞证、港澳居民来往内地通行证，进行车票预订", "取消", "去修改", true, new DialogUtil.DialogListener2Btn() {
                        @Override
                        public void onPositiveClick(View view) {
                        }

                        @Override
                        public void onNegativeClick(View view) {
                            selectPassengers();
                        }
                    }).show();
                } else if (errorCode == 1000120L) {
                    DialogUtil.build1BtnTitleDialog(TrainWriteOrderActivity.this, "联系人手机号不正确", message, "知道了", true, new DialogUtil.DialogListener1Btn() {
                        @Override
                        public void onPositiveClick(View view) {
                        }
                    }).show();
                } else {
                    ToastUtil.show(TrainWriteOrderActivity.this, message);
                }
            }

            @Override
            public void onFinish() {
            }

            public void handlePreOrderResult(TrainPreOrderResult response) {
                checkCostCenterAndNext();
            }
        });
    }

}
