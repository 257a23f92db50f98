/*
 * Hotel order form: the launch intent supplies the hotel, room, rate plan, stay dates, companions,
 * check reasons, pre-approval result and campaigns, and the user adds guests, contact, room count,
 * arrival time, cost attribution, approval form, remarks, custom fields, special requests and
 * insurance. onCreate starts several independent loads, and the page stays hidden until the
 * custom-field helper reports back and populateView fills it. Every step writes into one shared
 * HotelCreateOrderRequest. Submitting runs validateOrderInput, submitOrder, a cost-center check,
 * checkCostCenter and preOrder in turn; success opens HotelPreOrderActivity, while failures map by
 * error category to dialogs, a price update or a toast.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.view.WheelCurvedPicker;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.AnimatorUtil;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.DoubleUtil;
import com.talnelia.fenbeitong.Utils.KeyboardUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.EmployeeRemarkHelper;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.ActivityHolder;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.Index.model.OperationInfo;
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
import com.talnelia.fenbeitong.ui.hotel.model.HotelCreateOrderRequest;
import com.talnelia.fenbeitong.ui.hotel.model.HotelDetailRequest;
import com.talnelia.fenbeitong.ui.hotel.model.HotelDetailV2;
import com.talnelia.fenbeitong.ui.hotel.model.HotelErrorResult;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRoomItem;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRoomPlanItem;
import com.talnelia.fenbeitong.ui.hotel.model.HotelSpecialBean;
import com.talnelia.fenbeitong.ui.hotel.model.PreHotelOrderResult;
import com.talnelia.fenbeitong.ui.hotel.model.TripPriResult;
import com.talnelia.fenbeitong.ui.insurance.model.Insurance;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.CostAttribution;
import com.talnelia.fenbeitong.ui.organization.model.CostCenterItem;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.organization.select.OrgPlaceholder;
import com.talnelia.fenbeitong.ui.remark.RemarkActivity;
import com.talnelia.fenbeitong.ui.remark.model.Remark;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on inherited members that are not declared here: the passengers list, swipeRefreshLayout,
 * mTvAddSelf, setAddSelfVisible, startRefresh and stopRefresh, and the isRealClick flag read after
 * super.onClick. getServiceType reports HOTEL to the base class.
 */
public class HotelWriteOrderActivity extends ServiceBaseActivity {
    @Bind(R.id.text_contact_name)
    TextView textContactName;
    @Bind(R.id.text_contact_phone)
    TextView textContactPhone;
    @Bind(R.id.llPassengers)
    LinearLayout llPassengers;
    @Bind(R.id.img_add_companion)
    ImageView img_add_companion;
    @Bind(R.id.text_plan_name)
    TextView textPlanName;
    @Bind(R.id.text_date)
    TextView textDate;
    @Bind(R.id.text_room_count)
    TextView textRoomCount;
    @Bind(R.id.text_plan_breakfast)
    TextView textPlanBreakfast;
    @Bind(R.id.text_cancel_rule)
    TextView textCancelRule;
    @Bind(R.id.text_remark)
    TextView textRemark;
    @Bind(R.id.text_arrival_time)
    TextView textArrivalTime;
    @Bind(R.id.wheel_room_num)
    WheelCurvedPicker wheelRoomNum;
    @Bind(R.id.wheel_choose_arrival_time)
    WheelCurvedPicker wheelChooseArrivalTime;
    @Bind(R.id.rel_choose_room_num_bottom)
    RelativeLayout relChooseRoomNumBottom;
    @Bind(R.id.rel_choose_arrival_time_bottom)
    RelativeLayout relChooseArrivalTimeBottom;
    @Bind(R.id.flButtonPanel)
    View flButtonPanel;
    @Bind(R.id.btn_write_order_next)
    TextView btnWriteOrderNext;
    @Bind(R.id.view_page_bg)
    View viewPageBg;
    @Bind(R.id.linear_insurance)
    LinearLayout linearInsurance;
    @Bind(R.id.linear_insurance_person)
    LinearLayout linearInsurancePerson;
    @Bind(R.id.text_insurance_amount)
    TextView textInsuranceAmount;
    @Bind(R.id.switch_insurance)
    SwitchCompat switchInsurance;
    @Bind(R.id.recycler_custom)
    RecyclerView recyclerCustom;
    @Bind(R.id.progressbar_insurance)
    ProgressBar progressbarInsurance;
    @Bind(R.id.text_insurance_person)
    TextView textInsurancePerson;
    @Bind(R.id.text_insurance_retry)
    TextView textInsuranceRetry;
    @Bind(R.id.text_insurance_desc)
    TextView textInsuranceDesc;
    @Bind(R.id.frame_top_notice)
    FrameLayout frameTopNotice;
    @Bind(R.id.text_top_notice)
    TextView textTopNotice;
    @Bind(R.id.llRemark4HaiTian)
    LinearLayout mLlRemark4HaiTian;
    @Bind(R.id.tvRemark4HaiTian)
    TextView mTvRemark4HaiTian;
    @Bind(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @Bind(R.id.ll_cost_center)
    LinearLayout llCostCenter;
    @Bind(R.id.tv_cost_center_name)
    TextView tvCostCenterName;
    @Bind(R.id.ll_approval)
    LinearLayout llApproval;
    @Bind(R.id.tv_approval)
    TextView tvApproval;
    @Bind(R.id.iv_more_approval)
    ImageView ivMoreApproval;
    @Bind(R.id.view_hotel_type_line)
    View viewHotelTypeLine;
    @Bind(R.id.iv_hotel_type_icon)
    ImageView ivHotelTypeIcon;
    @Bind(R.id.tv_hotel_type_msg)
    TextView tvHotelTypeMsg;
    @Bind(R.id.ll_hotel_type)
    LinearLayout llHotelType;
    @Bind(R.id.ll_special)
    LinearLayout ll_special;
    @Bind(R.id.tv_special)
    TextView tv_special;

    @Bind(R.id.ll_hotel_campaign)
    LinearLayout llHotelCampaign;
    @Bind(R.id.tv_campaign_desc)
    TextView tvCampaignDesc;

    @Bind(R.id.iv_campaign)
    ImageView iv_campaign;
    /**
     * True while the room-count bottom panel is open. Every open or close stores what
     * AnimatorUtil.showFilterLayout returns, and onBackPressed and hideFilterPanels read it to
     * close the panel before leaving the screen.
     */
    private boolean roomNumPickerShown;
    private boolean arrivalPickerShown;
    /**
     * Pixel height shared by both bottom pickers, read from the room-number dimension in
     * populateView and passed to every show and hide of either panel.
     */
    private int roomPickerHeight;
    private int priceDetailHeight;
    /**
     * roomCount is the confirmed number of rooms used for pricing, insurance and the guest count
     * check; selectedRoomNum only follows the wheel and is copied into roomCount when the user
     * confirms a value within the rate's remaining stock.
     */
    private int roomCount;
    private int selectedRoomNum;
    /**
     * selectedArrivalTime follows the arrival wheel and stays null until the wheel reports a
     * selection; arrivalTime is the confirmed value, preset to 14:00 in populateView and kept when
     * confirm is tapped without scrolling.
     */
    private String selectedArrivalTime;
    private String arrivalTime;
    /**
     * Set on the next-button click to the plan's per-room total times roomCount, then copied into
     * the request by submitOrder.
     */
    private double totalPrice;
    /**
     * Gate for refreshPassengerList: the passenger rows are rebuilt only while it is true.
     * onActivityResult clears it before handling any result, so only results that actually change
     * passengers make the following onResume redraw the list.
     */
    private boolean companionChanged;
    /**
     * Contact returned by the contact editor and handed back to it as the starting value;
     * submitOrder reads the name and phone from the labels, not from this object.
     */
    private AirlineCommunicator contact;
    private HotelDetailRequest hotelDetailRequest;
    private HotelRoomPlanItem roomPlanItem;
    private HotelDetailV2 hotelDetail;
    private HotelRoomItem roomItem;
    private CustomFieldHelper customFieldsController;
    /**
     * Order reason from the remark screen or from an approval form; whether it is null decides the
     * required-reason check in validateOrderInput.
     */
    private Remark remark;
    /**
     * Rebuilt from the passenger list by validateOrderInput on every submit, and replaced with an
     * empty list by buildPreOrderRequest.
     */
    private List<HotelCreateOrderRequest.GuestsBean> guests;
    /**
     * First insurance product returned for this order, or null before loading finishes or when the
     * server returns none.
     */
    private Insurance insurance;
    /**
     * The single insured person; submitOrder sends only this passenger's id in the insurance info,
     * and validation blocks submission when a product exists and the switch is on but this is
     * null.
     */
    private PassengerResponse insurancePassenger;
    /**
     * Attribution category from the server: 1 opens the department picker, 2 the cost-center
     * picker, and any other value the cost-center dialog. It is also passed to CostCenterChecker
     * as its request code.
     */
    private int costAttributionCategory;
    private OperationInfo operationInfo;
    /**
     * 行程预批准结果
     */
    private TripPriResult tripPreResult;

    /**
     * * 被选择的审批单返回的部门信息
     */
    private CostAttribution approvalCostAttribution;
    /**
     * 权限管理
     */
    EmployeepermissionBean employeePermission;
    /**
     * Passed straight through to HotelPreOrderActivity after a successful pre-order.
     */
    private ArrayList<CheckReason> checkReasons;

    /**
     * Options returned by the special-request screen, sent unchanged as special_requests; the
     * default entry among them carries request code -1.
     */
    ArrayList<HotelSpecialBean.SpecialRequestOptionsBean.OptionListBean> specialRequests;
    /**
     * Special-request configuration from the server after handleHotelSpecial prepends a default
     * option; later replaced by the version the special-request screen returns.
     */
    HotelSpecialBean hotelSpecial;
    /**
     * Both flags come from the special-request configuration and are copied into the order
     * request; receiveTextRemark also decides whether the first option's free text is appended to
     * the special-request summary.
     */
    private boolean receiveTextRemark;
    private boolean supportSpecialInvoice;

    // 成员活动信息
    List<HotelDetailV2.CampaignInfo> campaigns;

    /**
     * 自定义字段回传的位置
     */
    private int customFieldsPosition;

    /**
     * 缺少的必填自定义字段名称
     **/
    private StringBuilder customFieldErrors = new StringBuilder();

    /**
     * Shared request built up over the screen's lifetime: cost attribution, approval id and custom
     * remarks are set as the user picks them, buildPreOrderRequest fills hotel fields early for
     * the special-request query, and submitOrder fills the rest just before sending.
     */
    private HotelCreateOrderRequest orderRequest = new HotelCreateOrderRequest
            ();
    //订单事由是否必填
    private boolean orderReasonRequired = false;

    /**
     * Builds the launch intent; readIntentExtras reads the same keys back, so the key names must
     * stay in step. The whole hotel detail travels under the key hotel_name, and campaigns are
     * cast to ArrayList, so passing any other List implementation throws ClassCastException.
     */
    public static Intent newIntent(Context context, HotelRoomPlanItem item,
                                   HotelDetailRequest request, HotelDetailV2
                                           hotel, HotelRoomItem roomItem, @Nullable ArrayList<PassengerResponse>
                                           companions, ArrayList<CheckReason> checkReasons, TripPriResult
                                           tripPreResult, List<HotelDetailV2.CampaignInfo> campaigns) {
        Intent intent = new Intent(context, HotelWriteOrderActivity.class);
        intent.putExtra("hotel_room_plan_item", item);
        intent.putExtra("hotel_detail_request", request);
        intent.putExtra("hotel_name", hotel);
        intent.putExtra("hotel_room_item", roomItem);
        intent.putParcelableArrayListExtra("extra_key_hotel_companion", companions);
        intent.putParcelableArrayListExtra("extra_key_train_check_reasons", checkReasons);
        intent.putExtra("extra_key_tri_pre_result", tripPreResult);
        intent.putParcelableArrayListExtra("hotel_campagin", (ArrayList<? extends Parcelable>) campaigns);
        return intent;
    }

    @Override
    protected Constants.TravelerRole getServiceType() {
        return Constants.TravelerRole.HOTEL;
    }

    /**
     * Setup order matters: views are bound before any request can touch them, and readIntentExtras
     * must run before loadHotelSpecial because buildPreOrderRequest reads the hotel, plan and room
     * it stores. The scroll content and button panel start hidden with the refresh indicator
     * running until the custom-field callback populates the page, while the other loads land in
     * fields whenever they arrive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_write_order);
        ButterKnife.bind(this);
        // Registered so onMessage can close this screen when an OrgPlaceholder event is posted;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Cached operation info supplies the campaign icon URL map used in populateView; it may be
        // null, which populateView checks before use.
        operationInfo = (OperationInfo) ACache.get
                (DeviceInfo.getContext()).getAsObject("operation_info");
        initSwipeRefreshLayout(0);
        //获取成本中心类型
        loadCostCenterType();
        initActionBar("", "");
        readIntentExtras();
        mNestedScrollView.setVisibility(View.GONE);
        flButtonPanel.setVisibility(View.GONE);
        startRefresh();
        //获取酒店特殊需求
        loadHotelSpecial();
        //获取权限
        loadEmployeePermission();

    }

    //获取成本中心类型
    private void loadCostCenterType() {
        // Fetches the company's cost attribution category and presets an attribution. Failures are
        // ignored, leaving costAttributionCategory at 0 and no attribution set, so the cost-center
        // row then opens the dialog and validation stops on an empty name unless an approval form
        // fills it.
        ApiRequestFactory.queryCostCenterType(this, 1, new
                ApiRequestListener<CostCenterType>() {

                    @Override
                    public void onSuccess(CostCenterType result) {
                        handleCostCenterType(result);
                    }

                    @Override
                    public void onFailure(long errCode, String errMsg, @javax.annotation.Nullable String dataString) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    // A cached attribution from an earlier order is reused only when its category
                    // fits: category 1 needs a cached 1, category 2 a cached 2, and category 3
                    // accepts any. Without a cache, categories 1 and 3 default to the user's own
                    // org unit as a category-1 attribution; category 2 gets no default. Example:
                    // company category 2 with a cached department leaves the field empty.
                    public void handleCostCenterType(CostCenterType result) {
                        //成本中心类型
                        costAttributionCategory = result.getCost_attribution_category();

                        if (ACache.get(DeviceInfo.getContext()).getAsObject("hotel_cost_center") !=
                                null) {
                            CostAttribution cachedAttribution = (CostAttribution) ACache.get(DeviceInfo.getContext())
                                    .getAsObject("hotel_cost_center");
                            if (costAttributionCategory == 1 && cachedAttribution.getCategory() == 1) {
                                tvCostCenterName.setText(cachedAttribution.getName());
                                cachedAttribution.setCategory(cachedAttribution.getCategory());
                                cachedAttribution.setName(cachedAttribution.getName());
                                orderRequest.setCost_attribution(cachedAttribution);
                            } else if (costAttributionCategory == 2 && cachedAttribution.getCategory() == 2) {
                                tvCostCenterName.setText(cachedAttribution.getName());
                                cachedAttribution.setCategory(cachedAttribution.getCategory());
                                cachedAttribution.setName(cachedAttribution.getName());
                                orderRequest.setCost_attribution(cachedAttribution);
                            } else if (costAttributionCategory == 3) {
                                tvCostCenterName.setText(cachedAttribution.getName());
                                cachedAttribution.setCategory(cachedAttribution.getCategory());
                                cachedAttribution.setName(cachedAttribution.getName());
                                orderRequest.setCost_attribution(cachedAttribution);

                            }
                        } else {
                            //默认显示用户所在部门
                            if (costAttributionCategory == 1 || costAttributionCategory == 3) {
                                //获取组织
                                if (!StringUtil.isEmpty(UserPrefs.getInstance().getUserOrgUnitName())) {
                                    tvCostCenterName.setText(UserPrefs.getInstance().getUserOrgUnitName());
                                    CostAttribution attribution = new CostAttribution();
                                    attribution.setCategory(1);
                                    attribution.setName(UserPrefs.getInstance().getUserOrgUnitName());
                                    attribution.setId(UserPrefs.getInstance().getUserOrgUnitId());
                                    orderRequest.setCost_attribution(attribution);
                                    // Caching the default means the next order starts from the
                                    // same attribution even if the user never opens the picker;
                                    // checkCostCenter removes this entry when the server rejects
                                    // it.
                                    ACache.get(DeviceInfo.getContext()).put("hotel_cost_center", attribution);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Restores the arguments written by newIntent and builds the custom-field helper. passengers
     * here is the inherited list and may be null when no companions were passed; populateView
     * replaces null or empty with a fresh empty list.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        roomPlanItem = intent.getParcelableExtra("hotel_room_plan_item");
        hotelDetailRequest = (HotelDetailRequest) intent.getSerializableExtra
                ("hotel_detail_request");
        hotelDetail = intent.getParcelableExtra("hotel_name");
        roomItem = intent.getParcelableExtra("hotel_room_item");
        passengers = intent.getParcelableArrayListExtra("extra_key_hotel_companion");
        checkReasons = intent.getParcelableArrayListExtra("extra_key_train_check_reasons");
        campaigns = intent.getParcelableArrayListExtra("hotel_campagin");


        tripPreResult = intent.getParcelableExtra("extra_key_tri_pre_result");


        // 自定义字段
        customFieldsController = new CustomFieldHelper.Builder()
                .setContext(this).setSourceType(Constants.ProductType
                        .HOTEL).setRecyclerView(recyclerCustom).build(new CustomFieldHelper.CustomFieldCallback() {
            // Runs once the helper has its fields: it recomputes whether the order reason is
            // mandatory, turns off pull-to-refresh, stops the spinner and fills the page, so
            // populateView only ever runs after the custom fields exist.
            @Override
            public void onCustomFieldSet(String json) {
                checkOrderReasonRequired();
                swipeRefreshLayout.setEnabled(false);
                stopRefresh();
                populateView();
            }
        });
    }

    /**
     * Sets orderReasonRequired from the custom field whose item code is order_reason_hotel, where
     * any non-zero isChecked makes it required. Fields without a code are skipped, and when no
     * such field exists the flag keeps its previous value, false at first.
     */
    private void checkOrderReasonRequired() {
        if (customFieldsController == null) {
            return;
        }
        List<CustomFieldResult> customs = customFieldsController.getCustomFields();
        if (ListUtil.isEmpty(customs)) {
            return;
        }
        for (CustomFieldResult custom : customs) {
            if (StringUtil.isEmpty(custom.getItemCode())) {
                continue;
            }
            if (custom.getItemCode().equals("order_reason_hotel")) {
                orderReasonRequired = custom.getIsChecked() != 0;
            }
        }
    }

    /**
     * Pull-to-refresh only re-reads the order-reason flag; the swipe layout is disabled once the
     * page has loaded.
     */
    @Override
    protected void refresh() {
        checkOrderReasonRequired();
    }

    /**
     * Fills the form from the launch arguments, resets the room count to 1 and arrival time to
     * 14:00, then switches to the passenger count when companions were passed in. It also sets up
     * the pickers, starts the insurance query, shows the notice, check-in warning, member and
     * campaign info, and only then reveals the hidden content.
     */
    private void populateView() {
        // Follows the pre-approval result: verifyFlag false disables the approval row with a
        // no-approval text; true enables it, applies the form at once when exactly one is
        // available, and only shows a choose hint when several are. With no pre-approval result
        // the row stays as laid out.
        if (tripPreResult != null) {
            if (!tripPreResult.isVerifyFlag()) {
                tvApproval.setText("无需审批");
                llApproval.setEnabled(false);
                ivMoreApproval.setVisibility(View.GONE);
            } else {
                llApproval.setEnabled(true);
                ivMoreApproval.setVisibility(View.VISIBLE);
                List<MyApprovalItem.DataBean> list = tripPreResult.getApply();
                if (!ListUtil.isEmpty(list)) {
                    if (list.size() == 1) {
                        applyApproval(list.get(0));
                    } else if (list.size() > 1) {
                        tvApproval.setHint("请选择");
                    }
                }
            }
        }
        roomCount = 1;
        selectedRoomNum = roomCount;
        arrivalTime = "14:00";
        textRoomCount.setText(getString(R.string.room_count, "1"));
        initActionBar(hotelDetail.getName(), "");
        // Plan title reads name, dash, breakfast text, e.g. a plan named Deluxe with breakfast
        // Double shows Deluxe-Double.
        textPlanName.setText(roomPlanItem.getName() + "-" + roomPlanItem
                .getBreakfast());
        textDate.setText(getString(R.string.hotel_title_sub, hotelDetailRequest
                .getBegin(), hotelDetailRequest.getEnd(), hotelDetailRequest
                .getDayCount() + ""));
        roomPickerHeight = getResources().getDimensionPixelSize(R.dimen
                .hotel_choose_room_num_height);
        priceDetailHeight = getResources().getDimensionPixelSize(R.dimen
                .hotel_price_detail_height);
        String rule = roomPlanItem.getPrice().getRule();
        textCancelRule.setText(rule);

        setupPickers();
        // Companions passed in set the starting room count at one room per passenger: three
        // companions give roomCount 3 and hide the add-self entry. companionChanged is raised so
        // refreshPassengerList actually draws the rows. With no companions the count stays at 1.
        if (ListUtil.isEmpty(passengers)) {
            passengers = new ArrayList<>();
            showRoomCount(1);
        } else {
            roomCount = passengers.size();
            selectedRoomNum = roomCount;
            showRoomCount(roomCount);
            setAddSelfVisible(false);
            companionChanged = true;
            refreshPassengerList();
        }
        showTopNotice();

        // The dim background consumes touches whenever its alpha is non-zero, so taps cannot reach
        // the form underneath while it is drawn; at alpha 0 touches pass through to the views
        // below.
        viewPageBg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return viewPageBg.getAlpha() != 0;
            }
        });

        showCheckInTimeWarning();
        setupInsuranceSwitch();


        // The required hint reflects the flag computed just before populateView;
        // validateOrderInput enforces the same flag by adding 事由 to the missing-field list when no
        // remark is set.
        if (orderReasonRequired) {
            textRemark.setHint("必填");
        }

        mTvAddSelf.setText(R.string.add_self_hotel);
        // Binds the employee remark row; its value is checked last in validateOrderInput and sent
        // as employee_remark when the helper reports remarks enabled.
        EmployeeRemarkHelper.bindRemarkEditor(this, mLlRemark4HaiTian,
                mTvRemark4HaiTian);

        mNestedScrollView.setVisibility(View.VISIBLE);
        flButtonPanel.setVisibility(View.VISIBLE);


        //默认隐藏
        switchInsurance.setVisibility(View.GONE);
        // The insurance switch starts hidden and only handleInsuranceList shows it, for orders
        // above 100. Member info appears only when the plan has a member mark image, with the
        // member rights text beside it.
        if (!StringUtil.isEmpty(roomPlanItem.getMember_mark_img())) {
            //显示会员信息
            llHotelType.setVisibility(View.VISIBLE);
            viewHotelTypeLine.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext()).load(roomPlanItem
                    .getMember_mark_img()).into(ivHotelTypeIcon);
            tvHotelTypeMsg.setText(roomPlanItem.getMember_rights());
        } else {
            llHotelType.setVisibility(View.GONE);
        }


        // Only the first campaign is displayed. Its icon URL is looked up in the cached operation
        // map by the campaign type turned into a string, e.g. type 2 looks up key "2"; no icon
        // loads when the operation info or its map is absent.
        if (!ListUtil.isEmpty(campaigns)) {
            //显示活动
            llHotelCampaign.setVisibility(View.VISIBLE);
            tvCampaignDesc.setText(campaigns.get(0).getCampaign_short_desc());

            Map<String, String> labelUrl = operationInfo != null ? operationInfo.getCampaign_type_pic_url() : null;
            if (labelUrl != null) {
                Glide.with(getApplicationContext()).load(labelUrl.get("" + campaigns.get
                        (0).getCampaign_type())).into(iv_campaign);
            }


        }


    }

    /**
     * 审批单选填充
     */
    private void applyApproval(MyApprovalItem.DataBean applyApprovalFlow) {
        //审批单
        tvApproval.setText(applyApprovalFlow.getId());
        // 将审批单返回的成本中心信息填充进去
        if (!StringUtil.isEmpty(applyApprovalFlow.getCost_attribution_id()) && !StringUtil.isEmpty(applyApprovalFlow
                .getCost_attribution_name
                        ())) {
            // The approval's cost attribution replaces any default, cached or picked attribution,
            // but only when the form carries both an id and a name; the same
            // approvalCostAttribution object is reused across selections.
            tvCostCenterName.setText(applyApprovalFlow.getCost_attribution_name());

            if (approvalCostAttribution == null) {
                approvalCostAttribution = new CostAttribution();
            }
            approvalCostAttribution.setCategory(applyApprovalFlow.getCost_attribution_category());
            approvalCostAttribution.setName(applyApprovalFlow.getCost_attribution_name());
            approvalCostAttribution.setId(applyApprovalFlow.getCost_attribution_id());
            orderRequest.setCost_attribution(approvalCostAttribution);
        }
        // The form's apply reason becomes the remark, with its description as detail, overwriting
        // any remark typed earlier; this also satisfies the required order-reason check.
        if (!StringUtil.isEmpty(applyApprovalFlow.getApply_reason())) {
            Remark reason = new Remark(applyApprovalFlow
                    .getApply_reason(), true);
            reason.setDetail(applyApprovalFlow.getApply_reason_desc());
            showRemark(reason);
        }
        //设置apply_id
        orderRequest.setUse_apply(applyApprovalFlow.getId());
    }

    /**
     * Toggling the switch only shows or hides the insured-person row; whether insurance is sent is
     * decided in submitOrder from the loaded product, the switch and insurancePassenger together.
     */
    private void setupInsuranceSwitch() {
        switchInsurance.setOnCheckedChangeListener(new CompoundButton
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    linearInsurancePerson.setVisibility(View.VISIBLE);
                } else {
                    linearInsurancePerson.setVisibility(View.GONE);
                }
            }
        });
        loadInsurance();
    }

    /**
     * Shows the top notice only when the notice manager has non-empty text for this place;
     * otherwise the frame keeps its layout visibility.
     */
    private void showTopNotice() {
        String topNotice = OperationNoticeManager.getInstance().getHotelNotice().getPlace_order_top();
        if (!StringUtil.isEmpty(topNotice)) {
            frameTopNotice.setVisibility(View.VISIBLE);
            textTopNotice.setText(topNotice);
        }
    }

    /**
     * The room wheel lists every count from the plan minimum to its maximum, e.g. min 2 and max 4
     * give 2间, 3间, 4间. A plan whose minimum is not 1 first shows a dialog whose negative button
     * closes the screen. The arrival wheel uses the hotel_time_list string array and records the
     * text of the chosen row.
     */
    private void setupPickers() {
        int maxBookingAmount = roomPlanItem.getMax_booking_amount();
        int minBookingAmount = roomPlanItem.getMin_booking_amount();
        if (minBookingAmount != 1) {
            String msg = "改价格计划需最少预订" + minBookingAmount + "间房";
            DialogUtil.DialogListener2Btn listener = new DialogUtil.DialogListener2Btn() {
                @Override
                public void onPositiveClick(View view) {
                }

                @Override
                public void onNegativeClick(View view) {
                    finish();
                }
            };
            Dialog dialog = DialogUtil.build2BtnDialog(this, msg, "确定", "重新选择", true, listener);
            dialog.show();
        }

        List<String> list = new ArrayList<>();
        for (int i = minBookingAmount; i <= maxBookingAmount; i++) {
            list.add(i + "间");
        }

        wheelRoomNum.setData(list);
        wheelRoomNum.setOnWheelChangeListener(new com.aigestudio.wheelpicker.core.AbstractWheelPicker.OnWheelChangeListener() {

            @Override
            public void onWheelScrollStateChanged(int state) {
            }

            @Override
            public void onWheelSelected(int position, String data) {
                // Wheel position is offset by the plan minimum: with min 2, position 0 means 2
                // rooms and position 1 means 3.
                selectedRoomNum = position + roomPlanItem.getMin_booking_amount();
            }

            @Override
            public void onWheelScrolling(float deltaX, float deltaY) {
            }
        });
        List<String> arrivalTimes = Arrays.asList(getResources().getStringArray(R.array.hotel_time_list));
        wheelChooseArrivalTime.setData(arrivalTimes);
        wheelChooseArrivalTime.setOnWheelChangeListener(new com.aigestudio.wheelpicker.core.AbstractWheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrollStateChanged(int state) {
            }

            @Override
            public void onWheelSelected(int position, String data) {
                selectedArrivalTime = data;
            }

            @Override
            public void onWheelScrolling(float deltaX, float deltaY) {
            }
        });
    }

    /**
     * Updates the room label and reloads insurance, because the insurance query and the 100
     * threshold both use the price multiplied by roomCount.
     */
    private void showRoomCount(int count) {
        textRoomCount.setText(getString(R.string.room_count, count + ""));
        int gap = getResources().getDimensionPixelSize(R.dimen.margin_write_order_edit);
        int grey = getResources().getColor(R.color.cbbb);
        int normal = getResources().getColor(R.color.c004);

        loadInsurance();
    }

    /**
     * Routes every bound click. The back button first closes any open picker, then the base class
     * handles the click; the switch below runs only when the inherited isRealClick flag is set
     * after super.onClick.
     */
    @Override
    @OnClick({
            R.id.text_guest_title,
            R.id.img_guest_notice,
            R.id.img_add_companion,
            R.id.linear_choose_contact,
            R.id.text_insurance_retry,
            R.id.btn_write_order_next,
            R.id.linear_remark,
            R.id.actionbar_back,
            R.id.text_cancel_choose_arrival_time,
            R.id.text_confirm_choose_arrival_time,
            R.id.rel_choose_room_num,
            R.id.rel_choose_arrival_time,
            R.id.text_cancel_choose_room_num,
            R.id.text_confirm_choose_room_num,
            R.id.iv_insurance_detail,
            R.id.linear_insurance_person,
            R.id.ll_cost_center,
            R.id.ll_approval,
            R.id.ll_special,
    })
    public void onClick(View v) {
        if (v.getId() == R.id.actionbar_back) {
            hideFilterPanels();
        }
        super.onClick(v);

        if (isRealClick) {
            switch (v.getId()) {
                case R.id.ll_special:
                    startActivityForResult(HotelSpecialActivity.newIntent(this, hotelSpecial), 1081);
                    break;
                case R.id.ll_cost_center:
                    // The picker follows the company's attribution category; department results
                    // return as request 304 and cost-center results as 305, while the dialog path
                    // returns nothing to onActivityResult.
                    if (costAttributionCategory == 1) {
                        startActivityForResult(OrganizationActivity.newIntent(this, OrganizationActivity.SelectType.DEPARTMENT,
                                true, null, "请选择部门"), 304);
                    } else if (costAttributionCategory == 2) {
                        Intent intent = new Intent(this, ChooseCostCenterActivity.class);
                        startActivityForResult(intent, 305);
                    } else {
                        openCostCenterDialog();
                    }
                    break;
                case R.id.rel_choose_room_num:
                    roomNumPickerShown = AnimatorUtil.showFilterLayout(relChooseRoomNumBottom, true, roomPickerHeight,
                            viewPageBg);
                    break;
                case R.id.rel_choose_arrival_time:
                    arrivalPickerShown = AnimatorUtil.showFilterLayout
                            (relChooseArrivalTimeBottom, true, roomPickerHeight, viewPageBg);
                    break;
                case R.id.text_guest_title:
                case R.id.img_guest_notice:
                    Dialog dialog = DialogUtil.buildHotelGuestNoticeDialog(this);
                    dialog.show();
                    break;
                case R.id.img_add_companion:
                    openCompanionSelector();
                    break;
                case R.id.linear_choose_contact:
                    // Users who may book only for themselves (self_reserve on, non-enterprise and
                    // other reserve off) get the self-only contact editor; everyone else gets the
                    // general one. While permissions are still loading employeePermission is null
                    // and the general editor is used. The same test picks the companion and
                    // insured-person selectors.
                    if (employeePermission != null && employeePermission.isSelf_reserve() &&
                            !employeePermission.isNon_enterprise_reserve() &&
                            !employeePermission.isOther_reserve()) {
                        startActivityForResult(EditContactInfoActivity
                                .newIntentForSelf(this, true, contact, 1), 101);
                    } else {
                        startActivityForResult(EditContactInfoActivity
                                .newIntent(this, true, contact), 101);
                    }
                    break;
                case R.id.text_insurance_retry:
                    loadInsurance();
                    break;
                case R.id.btn_write_order_next:
                    AnalyticsHelper.trackEvent(this, "Hotel_Next_Click");
                    // Total is the per-room plan total times confirmed rooms, e.g. 458.5 × 2 =
                    // 917.0, computed before validation so submitOrder can copy it.
                    totalPrice = DoubleUtil.mul(roomPlanItem.getPrice().getTotal_price(), roomCount);
                    KeyboardUtil.hideInput(this);
                    submitOrder();
                    break;
                case R.id.linear_remark:
                    // The helper's custom field list is cast to ArrayList to fit the intent, so it
                    // must be an ArrayList at this point.
                    startActivityForResult(RemarkActivity.createIntent(this,
                            RemarkActivity.RemarkType.REMARK_HOTEL, remark,
                            (ArrayList<CustomFieldResult>) customFieldsController.getCustomFields()), 102);
                    break;
                case R.id.text_cancel_choose_arrival_time:
                    arrivalPickerShown = AnimatorUtil.showFilterLayout
                            (relChooseArrivalTimeBottom, false, roomPickerHeight, viewPageBg);
                    break;
                case R.id.text_confirm_choose_arrival_time:
                    // Confirming without scrolling keeps the previous arrivalTime, so the label
                    // then shows 14:00 or the last confirmed value.
                    if (selectedArrivalTime != null) {
                        arrivalTime = selectedArrivalTime;
                    }
                    textArrivalTime.setText(arrivalTime);
                    arrivalPickerShown = AnimatorUtil.showFilterLayout
                            (relChooseArrivalTimeBottom, false, roomPickerHeight, viewPageBg);
                    break;
                case R.id.text_cancel_choose_room_num:
                    roomNumPickerShown = AnimatorUtil.showFilterLayout(relChooseRoomNumBottom, false, roomPickerHeight,
                            viewPageBg);
                    break;
                case R.id.text_confirm_choose_room_num:
                    // Room count is capped by the rate's remaining stock: with 2 rooms left,
                    // confirming 3 shows the stock dialog and leaves the panel open with roomCount
                    // unchanged, while confirming 2 applies it and closes the panel.
                    if (selectedRoomNum > roomPlanItem.getPrice().getRoom_count()) {
                        String msg = "当前价格剩余" + roomPlanItem.getPrice()
                                .getRoom_count() + "间房，请修改房间数或选择其他房型";
                        DialogUtil.DialogListener1Btn listener1Btn = new DialogUtil.DialogListener1Btn() {
                            @Override
                            public void onPositiveClick(View view) {
                            }
                        };
                        Dialog dialogRoom = DialogUtil.build1BtnDialog(ActivityHolder.getInstance().getCurrentActivity(), msg, "知道了",
                                false, listener1Btn);
                        dialogRoom.show();
                    } else {
                        roomCount = selectedRoomNum;
                        showRoomCount(roomCount);


                        roomNumPickerShown = AnimatorUtil.showFilterLayout(relChooseRoomNumBottom,
                                false, roomPickerHeight, viewPageBg);
                    }
                    break;
                case R.id.iv_insurance_detail:
                    if (insurance != null) {
                        startActivity(WebAtivity.newIntentWithMode(this, "", insurance.getDesc_link(),
                                WebAtivity.LoadMode.NORMAL));
                    }
                    break;
                case R.id.linear_insurance_person:
                    // The current insured person, if any, is passed as the preselection; the
                    // choice comes back as request 104.
                    ArrayList<PassengerResponse> responses = new ArrayList<>();
                    if (insurancePassenger != null) {
                        responses.add(insurancePassenger);
                    }

                    if (employeePermission != null && employeePermission.isSelf_reserve() &&
                            !employeePermission.isNon_enterprise_reserve() &&
                            !employeePermission.isOther_reserve()) {
                        startActivityForResult(SelfSelectCompanionActivity.buildIntent(this,
                                Constants.TravelerRole.HOTEL, 0, responses, true, true), 104);
                    } else {
                        startActivityForResult(SelectCompanionActivity.createIntent(this,
                                Constants.TravelerRole.HOTEL, 0, responses, true, true), 104);
                    }
                    break;
                case R.id.ll_approval:
                    // The approval selector opens only when a pre-approval result exists; when no
                    // approval is needed the row itself is disabled.
                    if (tripPreResult != null) {
                        startActivityForResult(SelectApprovalFormActivity.createIntent(this, tripPreResult.getApply()),
                                108);
                    }
                    break;
            }
        }

    }

    /**
     * 费用归属选择弹窗
     */
    private void openCostCenterDialog() {

        ChooseCostCenterDialg dialog = new ChooseCostCenterDialg(this);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back first closes any open picker; only when both are closed does the screen go back.
        if (roomNumPickerShown || arrivalPickerShown) {
            hideFilterPanels();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Closes whichever bottom panels are open and stores the returned shown-state, leaving closed
     * panels untouched.
     */
    private void hideFilterPanels() {
        if (roomNumPickerShown) {
            roomNumPickerShown = AnimatorUtil.showFilterLayout(relChooseRoomNumBottom, false, roomPickerHeight,
                    viewPageBg);
        }
        if (arrivalPickerShown) {
            arrivalPickerShown = AnimatorUtil.showFilterLayout(relChooseArrivalTimeBottom, false, roomPickerHeight,
                    viewPageBg);
        }
    }

    /**
     * companionChanged is cleared before every result so that onResume, which runs after this,
     * redraws the passenger list only for results that changed passengers. Only RESULT_OK results
     * are handled; a cancelled result just clears the flag.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        companionChanged = false;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    AirlineCommunicator communicator = data.getParcelableExtra("extra_key_contact");
                    if (communicator != null) {
                        contact = communicator;
                        textContactName.setText(communicator.getName());
                        textContactPhone.setText(communicator.getTel());
                    }
                    break;
                case 102:
                    Remark reason = data.getParcelableExtra("car_remark");
                    showRemark(reason);
                    break;
                // An edited passenger is merged by id into the list, and when it is the insured
                // person the insurance label is refreshed too.
                case 100:
                    PassengerResponse response = data.getParcelableExtra
                            ("extra_key_passenger");
                    mergePassenger(response);
                    updateInsurancePerson(response);
                    break;
                // A companion selection replaces the whole list unless it came back empty, and
                // keeps the insured person in step with any updated copy of that passenger.
                case 32:
                    List<PassengerResponse> responses = data
                            .getParcelableArrayListExtra("extra_key_selected_companions");
                    setPassengers(responses);
                    updateInsurancePassenger(responses);
                    break;
                // Only the first returned companion is used. It also replaces the passenger with
                // the same id, so details edited while choosing the insured person carry into the
                // guest list, and raises companionChanged for the redraw.
                case 104:
                    if (data != null) {
                        List<PassengerResponse> companions = data
                                .getParcelableArrayListExtra("extra_key_selected_companions");
                        if (!ListUtil.isEmpty(companions)) {
                            insurancePassenger = companions.get(0);
                            if (!ListUtil.isEmpty(passengers)) {
                                for (int i = 0; i < passengers.size(); i++) {
                                    PassengerResponse passenger = passengers.get(i);
                                    if (passenger.getId().equals(insurancePassenger.getId())) {
                                        passengers.set(i, insurancePassenger);
                                        companionChanged = true;
                                    }
                                }
                            }
                            textInsurancePerson.setText(insurancePassenger.getName());
                        }
                    }
                    break;
                // Each picker result builds a fresh attribution, category 2 for a cost center or 1
                // for a department, overriding any approval, cached or default value.
                case 305:
                    if (data != null) {
                        CostCenterItem result = data.getParcelableExtra("cost_center");
                        tvCostCenterName.setText(result.getName());
                        CostAttribution attribution = new CostAttribution();
                        attribution.setId(result.getId());
                        attribution.setName(result.getName());
                        attribution.setCategory(2);
                        orderRequest.setCost_attribution(attribution);
                    }
                    break;
                case 304:
                    if (data != null) {
                        OrgItem result = data.getParcelableExtra("organization_item");
                        tvCostCenterName.setText(result.getName());
                        CostAttribution attribution = new CostAttribution();
                        attribution.setId(result.getId());
                        attribution.setName(result.getName());
                        attribution.setCategory(1);
                        orderRequest.setCost_attribution(attribution);
                    }
                    break;
                // When result_key_no_use_approval comes back true the returned form is applied;
                // when it is false the approval id is cleared to empty text and the label shows
                // 不使用, which validation rejects while approval is required.
                case 108:
                    if (data != null) {
                        if (data.getBooleanExtra("result_key_no_use_approval", false)) {
                            MyApprovalItem.DataBean applyflow = data.getParcelableExtra
                                    ("result_key_approval_form_id");
                            applyApproval(applyflow);
                        } else {
                            orderRequest.setUse_apply("");
                            tvApproval.setText("不使用");
                        }
                    }
                    break;
                // Custom-field edits come back as a JSON payload plus list position; the helper
                // updates that field, and validation reads the values again from the helper.
                case 208:
                    if (data != null) {
                        customFieldsJson = data.getStringExtra("extra_custom_fields");
                        customFieldsPosition = data.getIntExtra("extra_custom_fields_position", 0);
                        customFieldsController.updateCustomField(customFieldsJson, customFieldsPosition);
                    }
                    break;
                // Builds the summary from every option except the -1 default, each followed by a
                // semicolon. Example: options A and B give A;B; and, when the first option has no
                // free text and text remarks are unsupported, the trailing semicolon is cut to
                // show A;B. Otherwise the first option's text is appended, as A;B;note. An empty
                // list leaves the label unchanged.
                case 1081:
                    if (data != null) {
                        specialRequests = (ArrayList<HotelSpecialBean.SpecialRequestOptionsBean.OptionListBean>) data
                                .getSerializableExtra("list");
                        hotelSpecial = (HotelSpecialBean) data.getSerializableExtra("special");

                        StringBuffer sb = new StringBuffer();
                        if (specialRequests.size() > 0) {
                            for (int i = 0; i < specialRequests.size(); i++) {
                                if (!specialRequests.get(i).getRequestCode().equals("-1")) {
                                    sb.append(specialRequests.get(i).getCodeContext() + ";");
                                }
                            }
                            if (StringUtil.isEmpty(specialRequests.get(0).getText())
                                    && !receiveTextRemark) {
                                if (!StringUtil.isEmpty(sb.toString())) {
                                    tv_special.setText(sb.toString().substring(0, sb
                                            .toString().length() - 1));
                                }

                            } else {
                                tv_special.setText(sb.toString()
                                        + specialRequests.get(0).getText());
                            }
                        }
                    }
                    break;
                // Employee remark editor results are written straight into the remark text view.
                case 455:
                    EmployeeRemarkHelper.applyRemarkFromIntent(mTvRemark4HaiTian, data);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Swaps in the updated copy of the insured person when the switch is on and one is chosen,
     * matching with PassengerResponse.equals; the first match wins and updates the label.
     */
    private void updateInsurancePassenger(List<PassengerResponse> passengers) {
        if (ListUtil.isEmpty(passengers)) {
            return;
        }
        if (!switchInsurance.isChecked() || insurancePassenger == null) {
            return;
        }
        for (PassengerResponse item : passengers) {
            if (item.equals(insurancePassenger)) {
                insurancePassenger = item;
                textInsurancePerson.setText(insurancePassenger.getName());
                break;
            }
        }
    }

    /**
     * Single-passenger version of updateInsurancePassenger, used after one passenger is edited.
     */
    private void updateInsurancePerson(PassengerResponse response) {
        if (!switchInsurance.isChecked() || insurancePassenger == null) {
            return;
        }
        if (response == null) {
            return;
        }
        if (insurancePassenger.equals(response)) {
            insurancePassenger = response;
            textInsurancePerson.setText(insurancePassenger.getName());
        }
    }

    /**
     * Queries insurance for the hotel product code, the check-in date in milliseconds and the
     * settlement total, that is per-room settlement price times roomCount. The section is hidden
     * behind a spinner during the call; failure shows the retry text with the server message, and
     * onFinish hides the spinner.
     */
    private void loadInsurance() {
        setInsuranceVisible(false);
        progressbarInsurance.setVisibility(View.VISIBLE);
        ApiRequestFactory.getInsuranceTypeList(this, Constants.ProductType.HOTEL.getCode() + "",
                DateUtil.getMillsYYYYMMDD(hotelDetailRequest
                        .getBegin()), DoubleUtil.mul(roomPlanItem
                        .getPrice().getTotal_settlement_price(), roomCount), new
                ApiRequestListener<List<Insurance>>() {
                    @Override
                    public void onSuccess(List<Insurance> result) {
                        handleInsuranceList(result);
                    }

                    @Override
                    public void onFailure(long errCode, String errMsg, @javax.annotation.Nullable String dataString) {
                        textInsuranceRetry.setText("可用保险获取失败,点击重试（" + errMsg + "）");
                        setInsuranceVisible(false);
                    }

                    @Override
                    public void onFinish() {
                        progressbarInsurance.setVisibility(View.GONE);
                    }

                    // Only the first product is used. The 100 threshold is applied to the sale
                    // total, not the settlement total used for the query: one room at 80 gives 80
                    // and hides and unchecks the switch, while two rooms give 160 and show it with
                    // the unit price and full description.
                    public void handleInsuranceList(List<Insurance> result) {
                        if (!ListUtil.isEmpty(result)) {
                            setInsuranceVisible(true);
                            insurance = result.get(0);
                            if (DoubleUtil.mul(roomPlanItem.getPrice()
                                    .getTotal_price(), roomCount) > 100) {
                                textInsuranceAmount.setText(result.get(0).getCategory_name()
                                        + "（" + result.get(0).getUnit_price() + "元）");
                                textInsuranceDesc.setText(result.get(0).getDesc());
                                switchInsurance.setVisibility(View.VISIBLE);
                            } else {
                                textInsuranceAmount.setText(result.get(0).getCategory_name());
                                textInsuranceDesc.setText(result.get(0).getDesc1());
                                switchInsurance.setVisibility(View.GONE);
                                switchInsurance.setChecked(false);
                            }
                        } else {
                            setInsuranceVisible(false);
                        }
                    }
                });
    }

    /**
     * The insurance section and the retry text are mutually exclusive: one is visible whenever the
     * other is gone.
     */
    private void setInsuranceVisible(boolean visible) {
        if (visible) {
            linearInsurance.setVisibility(View.VISIBLE);
            textInsuranceRetry.setVisibility(View.GONE);
        } else {
            linearInsurance.setVisibility(View.GONE);
            textInsuranceRetry.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the remark for submission and shows reason;detail, or the reason alone when detail is
     * empty, e.g. Meeting with detail Client visit shows Meeting;Client visit.
     */
    private void showRemark(Remark reason) {
        remark = reason;
        if (StringUtil.isEmpty(reason.getDetail())) {
            textRemark.setText(reason.getReason());
        } else {
            textRemark.setText(reason.getReason() + ";" + reason.getDetail());
        }
    }

    /**
     * Stops at the first failed validation. Otherwise it copies contact, hotel, plan, room,
     * guests, prices, special requests, insurance, remark and employee remark into orderRequest,
     * then asks CostCenterChecker to vet the attribution; only its success callback continues to
     * checkCostCenter.
     */
    private void submitOrder() {
        if (!validateOrderInput()) {
            return;
        }

        orderRequest.setBed_type("");
        orderRequest.setCheck_in_date(hotelDetailRequest.getBegin());
        orderRequest.setCheckout_date(hotelDetailRequest.getEnd());
        orderRequest.setHas_enterprise_price(hotelDetailRequest
                .isHas_enterprise_price());
        String contactName = textContactName.getText().toString().trim();
        String contactPhone = textContactPhone.getText().toString().trim();
        orderRequest.setContact_name(contactName);
        orderRequest.setContact_phone_no(contactPhone);
        orderRequest.setHotel_address(hotelDetail.getAddress());
        orderRequest.setHotel_code(hotelDetail.getCode());
        orderRequest.setHotel_name(hotelDetail.getName());
        orderRequest.setDistrict_code(hotelDetail.getDistrict_code());
        orderRequest.setHotel_phone(hotelDetail.getTel());
        orderRequest.setPlan_code(roomPlanItem.getCode());
        orderRequest.setPlan_name(roomPlanItem.getName());
        // Arrival time is read from the label, so it is whatever was last confirmed on the wheel.
        orderRequest.setLatest_arrival_time(textArrivalTime.getText().toString());
        orderRequest.setRoom_count(roomCount);
        orderRequest.setPrice_rule(roomPlanItem.getPrice().getRule());
        orderRequest.setTotal_price(totalPrice);
        orderRequest.setBreakfast(roomPlanItem.getBreakfast());
        // The rule tag key is sent as text.
        orderRequest.setPrice_rule_tag(roomPlanItem.getPrice().getRule_tag().getKey() + "");
        orderRequest.setPolicy_code(roomPlanItem.getPolicy_code());
        orderRequest.setVendor_id(roomPlanItem.getVendor_id());
        orderRequest.setRoom_name(roomItem.getName());
        orderRequest.setRoom_code(roomItem.getCode());
        orderRequest.setGuests(guests);
        orderRequest.setTotal_cash_back(roomPlanItem.getPrice()
                .getTotal_cash_back());
        orderRequest.setTotal_discount(roomPlanItem.getPrice()
                .getTotal_discount());
        orderRequest.setHotel_lat(hotelDetail.getLat());
        orderRequest.setHotel_lng(hotelDetail.getLng());
        // Settlement total is the per-room settlement total times roomCount, e.g. 400.0 × 3 =
        // 1200.0.
        orderRequest.setTotal_settlement_price(roomPlanItem.getPrice()
                .getTotal_settlement_price() * roomCount);
        orderRequest.setCity_name(hotelDetailRequest.getCity_name());
        orderRequest.setCity_code(hotelDetailRequest.getCity_code());
        orderRequest.setMember_type(roomPlanItem.getMember_type());
        orderRequest.setStar_rated(hotelDetail.getStar_rated_display_name());
        if (hotelDetail.getBrand_name() != null) {
            orderRequest.setBrand_name(hotelDetail.getBrand_name());
        }
        orderRequest.setReceiveTextRemark(receiveTextRemark);
        orderRequest.setSupportSpecialInvoice(supportSpecialInvoice);
        orderRequest.setWindow_type(roomPlanItem.getWindow_type());
        orderRequest.setSpecial_requests(specialRequests);
        // Insurance is sent only when a product has loaded, an insured person is chosen and the
        // switch is on; otherwise insurance_info is set to null so a value from an earlier attempt
        // on the shared request is not resent.
        if (insurance != null && insurancePassenger != null && switchInsurance.isChecked()) {
            HotelCreateOrderRequest.InsuranceInfo info = new HotelCreateOrderRequest.InsuranceInfo();
            info.setCategory_code(insurance.getCategory_code());
            info.setUnit_price(insurance.getUnit_price());
            List<String> passengerIds = new ArrayList<>();
            passengerIds.add(insurancePassenger.getId());
            info.setPassenger_ids(passengerIds);
            List<HotelCreateOrderRequest.InsuranceInfo> insuranceInfos = new ArrayList<>();
            insuranceInfos.add(info);
            orderRequest.setInsurance_info(insuranceInfos);
        } else {
            orderRequest.setInsurance_info(null);
        }
        // An empty reason or detail leaves the matching request field as it already was.
        if (this.remark != null) {
            if (!StringUtil.isEmpty(this.remark.getReason())) {
                orderRequest.setRemark_reason(this.remark.getReason());
            }
            if (!StringUtil.isEmpty(this.remark.getDetail())) {
                orderRequest.setRemark_detail(this.remark.getDetail());
            }
        }

        // 每日每间房结算价( 日期,房间数)
        double[][] prices = new double[hotelDetailRequest.getDayCount()][roomCount];
        // Fills a nights × rooms matrix in which every room on night i gets price_list entry i's
        // settlement price; e.g. 2 nights at 300 and 320 with 3 rooms give
        // [[300,300,300],[320,320,320]]. price_list needs at least getDayCount entries or get(i)
        // throws.
        for (int i = 0; i < hotelDetailRequest.getDayCount(); i++) {
            for (int j = 0; j < roomCount; j++) {
                prices[i][j] = roomPlanItem.getPrice().getPrice_list().get(i).getSettlement_price();
            }
        }

        // 每日每间房原价( 日期,房间数)
        double[][] origins = new double[hotelDetailRequest.getDayCount()][roomCount];
        // Same layout for each night's undiscounted price.
        for (int i = 0; i < hotelDetailRequest.getDayCount(); i++) {
            for (int j = 0; j < roomCount; j++) {
                origins[i][j] = roomPlanItem.getPrice().getPrice_list().get(i).getPrice();
            }
        }

        orderRequest.setPer_room_night_prices(prices);
        orderRequest.setPer_room_night_prices_raw(origins);

        // city_code为空时埋点监控
        if (orderRequest.getCity_code() == null) {
            // A missing city code does not block the order; it is only reported to analytics.
            String desc = "创建预下单City_code为空";
            AnalyticsHelper.trackEventWithReason(this, "City_Code_Null", desc, "125");
        }

        // 员工备注信息
        if (EmployeeRemarkHelper.isRemarkEnabled()) {
            // The employee remark is read from the text view only when the helper reports the
            // feature enabled.
            String remark = mTvRemark4HaiTian.getText().toString();
            orderRequest.setEmployee_remark(remark);
        }

        // The checker gets the current attribution and category; submission continues only through
        // onSuccessCheckCheck, and nothing here reacts to any other outcome.
        new CostCenterChecker.Builder()
                .setContext(this)
                .setType(Constants.ProductType.HOTEL)
                .setCostAttribution(orderRequest.getCost_attribution())
                .setRequestCode(costAttributionCategory)
                .build(new CostCenterChecker.CheckListener() {
                    @Override
                    public void onSuccessCheckCheck(String dataString) {
                        checkCostCenter();
                    }
                });
    }

    /**
     * Pre-fills the shared request with hotel, plan, room, city and price data that exist right
     * after launch, plus an empty guest list, so loadHotelSpecial can send it before the user has
     * entered anything. submitOrder later sets these fields again and replaces the guests.
     */
    private void buildPreOrderRequest() {
        orderRequest.setBed_type("");
        orderRequest.setCheck_in_date(hotelDetailRequest.getBegin());
        orderRequest.setCheckout_date(hotelDetailRequest.getEnd());
        orderRequest.setHas_enterprise_price(hotelDetailRequest
                .isHas_enterprise_price());
        orderRequest.setHotel_address(hotelDetail.getAddress());
        orderRequest.setHotel_code(hotelDetail.getCode());
        orderRequest.setHotel_name(hotelDetail.getName());
        orderRequest.setHotel_phone(hotelDetail.getTel());
        orderRequest.setPlan_code(roomPlanItem.getCode());
        orderRequest.setPlan_name(roomPlanItem.getName());
        orderRequest.setPrice_rule(roomPlanItem.getPrice().getRule());
        orderRequest.setPolicy_code(roomPlanItem.getPolicy_code());
        orderRequest.setVendor_id(roomPlanItem.getVendor_id());
        orderRequest.setRoom_name(roomItem.getName());
        orderRequest.setRoom_code(roomItem.getCode());
        guests = new ArrayList<>();
        orderRequest.setGuests(guests);
        orderRequest.setTotal_cash_back(roomPlanItem.getPrice()
                .getTotal_cash_back());
        orderRequest.setTotal_discount(roomPlanItem.getPrice()
                .getTotal_discount());
        orderRequest.setHotel_lat(hotelDetail.getLat());
        orderRequest.setHotel_lng(hotelDetail.getLng());
        orderRequest.setCity_name(hotelDetailRequest.getCity_name());
        orderRequest.setCity_code(hotelDetailRequest.getCity_code());
        // String concatenation turns a null display name into the text "null" here.
        orderRequest.setStar_rated(hotelDetail.getStar_rated_display_name() +
                "");
    }


    /**
     * Asks the server whether the chosen attribution category and id are usable, with the next
     * button disabled and the spinner running until onFinish restores them. Success goes straight
     * to preOrder; failure drops the cached attribution, explains why and reopens the cost-center
     * dialog. orderRequest must already hold a cost attribution when this runs.
     */
    private void checkCostCenter() {
        startRefresh();
        btnWriteOrderNext.setEnabled(false);
        CostAttribution costAttribution = orderRequest.getCost_attribution();
        //校验成本中心
        ApiRequestFactory.judgeCostCenter(this, costAttribution.getCategory(), costAttribution.getId(), new
                ApiRequestListener<CostAttribution>() {
                    @Override
                    public void onSuccess(CostAttribution result) {
                        handleCostCenterJudged(result);
                    }

                    @Override
                    public void onFailure(long errCode, String errMsg, @javax.annotation.Nullable String dataString) {
                        ACache.get(DeviceInfo.getContext()).remove("hotel_cost_center");
                        DialogUtil.DialogListener1Btn listener1Btn = new DialogUtil
                                .DialogListener1Btn() {
                            @Override
                            public void onPositiveClick(View v) {
                                openCostCenterDialog();
                            }
                        };
                        Dialog dialog = DialogUtil.build1BtnTitleDialog(HotelWriteOrderActivity.this, "费用归属不可用", errMsg,
                                "知道了", false, listener1Btn);
                        dialog.show();
                    }

                    @Override
                    public void onFinish() {
                        stopRefresh();
                        btnWriteOrderNext.setEnabled(true);
                    }

                    public void handleCostCenterJudged(CostAttribution result) {
                        preOrder(true, null);

                    }
                });
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own toast or
     * dialog: contact name and format, phone presence and format, attribution label, insured
     * person, guest count, guest name format, approval form, required custom fields and order
     * reason, then the employee remark. validate is never set true, so every early return yields
     * false and only the last line can pass.
     */
    private boolean validateOrderInput() {
        boolean validate = false;
        String name = textContactName.getText().toString().trim();
        String phone = textContactPhone.getText().toString().trim();
        guests = new ArrayList<>();

        if (StringUtil.isEmpty(name)) {
            ToastUtil.show(HotelWriteOrderActivity.this, "请输入联系人姓名");
            return validate;
        } else {
            // checkName returns 0 for an acceptable name; codes 1, 2 and 3 each pick a different
            // explanatory dialog, and any other non-zero code fails without one.
            int result = StringUtil.checkName(textContactName.getText().toString());
            if (result != 0) {
                switch (result) {
                    case 1:
                        Dialog dialog = DialogUtil.build1BtnTitleUnregularDialog(HotelWriteOrderActivity.this,
                                "联系人姓名不能含有标点符号", "提示：少数民族姓名中 · 不用输入 ", "知道了", true, null);
                        dialog.show();
                        break;
                    case 2:
                        Dialog dialog2 = DialogUtil.build1BtnTitleUnregularDialog(HotelWriteOrderActivity.this,
                                "联系人姓名含有不支持的标点符号", " 提示：\n 1.英文名Given name和Surname用/分隔 \n 2.英文名中的标点符号用空格替代",
                                "知道了", true, null);
                        dialog2.show();
                        break;
                    case 3:
                        Dialog dialog3 = DialogUtil.build1BtnDialog(HotelWriteOrderActivity.this,
                                "联系人姓名不能同时含有中英文", "知道了", true, null);
                        dialog3.show();
                        break;

                }
                return validate;

            } else {
                if (StringUtil.isEmpty(phone)) {
                    ToastUtil.show(HotelWriteOrderActivity.this, "请输入联系人电话");
                    return validate;
                } else if (!StringUtil.isPhoneNumberValid(phone)) {
                    ToastUtil.show(HotelWriteOrderActivity.this, "联系人手机号不符合规范");
                    return validate;
                }

                //校验费用归属
                String attributionText = tvCostCenterName.getText().toString().trim();

                // Attribution is checked through the label text, so a name shown from the cache,
                // the default or an approval form is enough to pass this step.
                if (StringUtil.isEmpty(attributionText)) {
                    ToastUtil.show(HotelWriteOrderActivity.this, "请选择费用归属");
                    return validate;
                }
            }
        }

        // A loaded product with the switch on requires an insured person.
        if (insurance != null && switchInsurance.isChecked() && insurancePassenger == null) {
            ToastUtil.show(this, "请选择被保人");
            return validate;
        }

        // guests is rebuilt from the inherited passenger list on each validation, skipping entries
        // without a name; its size must then equal roomCount, e.g. 2 rooms with 1 named passenger
        // fails with the one-guest-per-room message.
        for (PassengerResponse passenger : this.passengers) {
            if (!StringUtil.isEmpty(passenger.getName())) {
                HotelCreateOrderRequest.GuestsBean
                        guestBean = new HotelCreateOrderRequest.GuestsBean();
                guestBean.setName(passenger.getName());
                guestBean.setPhone_no(passenger.getPhone_num());
                guestBean.setId_card_no(passenger.getId_number());
                guestBean.setId(passenger.getId());
                guests.add(guestBean);
            }
        }
        if (guests == null) {
            ToastUtil.show(HotelWriteOrderActivity.this, "请填写入住人姓名");
            return validate;
        } else if (guests.size() != roomCount) {
            ToastUtil.show(HotelWriteOrderActivity.this, "每间房都需要一个入住人");
            return validate;
        } else {
            // Every guest name must pass checkName; codes 1 to 3 show their own dialog and any
            // other non-zero code fails silently.
            for (int i = 0; i < guests.size(); i++) {
                HotelCreateOrderRequest.GuestsBean
                        guestBean = guests.get(i);
                int result = StringUtil.checkName(guestBean.getName());
                if (result != 0) {
                    switch (result) {
                        case 1:
                            Dialog dialog = DialogUtil.build1BtnTitleUnregularDialog(HotelWriteOrderActivity.this,
                                    "入住人姓名不能含有标点符号", "  提示：少数民族姓名中 · 不用输入 ", "知道了", true, null);
                            dialog.show();
                            return validate;
                        case 2:
                            Dialog dialog2 = DialogUtil.build1BtnTitleUnregularDialog(HotelWriteOrderActivity.this,
                                    "入住人姓名含有不支持的标点符号", "  提示：\n 1.英文名Given name和Surname用/分隔 \n" +
                                            " 2.英文名中的标点符号用空格替代", "知道了", true, null);
                            dialog2.show();
                            return validate;
                        case 3:
                            Dialog dialog3 = DialogUtil.build1BtnDialog(HotelWriteOrderActivity.this,
                                    "入住人姓名不能同时含有中英文", "知道了", true, null);
                            dialog3.show();
                            return validate;

                    }
                    return validate;
                }
            }
            // When approval is required an approval id must be set, either by auto-selection or by
            // the selector; choosing not to use one sets it empty and so fails here.
            if (tripPreResult != null && tripPreResult.isVerifyFlag()) {
                if (StringUtil.isEmpty(orderRequest.getUse_apply())) {
                    ToastUtil.show(HotelWriteOrderActivity.this, "请选择申请单");
                    return validate;
                }
            }

            // Collects required custom fields (isChecked 1), skipping intVal1 99 and the order
            // reason field, which is checked against remark instead. Empty ones add their title to
            // customFieldErrors joined by 、; filled ones become title and content pairs, stored
            // only when nothing is missing. Example: missing Project and Dept with a required
            // reason and no remark gives 事由、Project、Dept.
            customFieldErrors.delete(0, customFieldErrors.length());
            if (customFieldsController != null) {
                ArrayList<CustomFieldBean> customFields = new ArrayList<>();
                for (int i = 0; i < customFieldsController.getCustomFields().size(); i++) {
                    if (customFieldsController.getCustomFields().get(i).getIntVal1() != 99 &&
                            !"order_reason_hotel".equals(customFieldsController.getCustomFields().get(i).getItemCode()) &&
                            customFieldsController.getCustomFields().get(i)
                                    .getIsChecked() == 1) {
                        if (StringUtil.isEmpty(customFieldsController.getCustomFields().get(i).getCustomField())) {
                            if (customFieldErrors.length() != 0) {
                                customFieldErrors.append("、" + customFieldsController.getCustomFields().get(i).getStrVal1());
                            } else {
                                customFieldErrors.append(customFieldsController.getCustomFields().get(i).getStrVal1());
                            }
                        } else {
                            CustomFieldBean customFieldBean = new CustomFieldBean();
                            customFieldBean.setCustom_field_title(customFieldsController.getCustomFields().get(i).getStrVal1());
                            customFieldBean.setCustom_field_content(customFieldsController.getCustomFields().get(i).getCustomField());
                            customFields.add(customFieldBean);
                        }
                    }

                }
                if (customFieldErrors.length() == 0) {
                    orderRequest.setCustom_remark(customFields);
                }
            }

            if (orderReasonRequired && remark == null) {
                if (customFieldErrors.length() != 0) {
                    customFieldErrors.insert(0, "事由、");
                } else {
                    customFieldErrors.insert(0, "事由");
                }
            }


            // One dialog lists every missing item after the standard prefix text.
            if (customFieldErrors.length() != 0) {
                DialogUtil.DialogListener1Btn listener1Btn = new DialogUtil.DialogListener1Btn() {
                    @Override
                    public void onPositiveClick(View v) {
                    }
                };
                Dialog dialog = DialogUtil.build1BtnTitleDialog(this, "缺少必填信息",
                        this.getString(R.string.custom_dialog_content)
                                + customFieldErrors.toString(), "知道了", true, listener1Btn);
                dialog.show();
                return validate;
            }

            // Last gate: the employee remark helper decides the final result.
            return EmployeeRemarkHelper.validateRemark(this, mTvRemark4HaiTian);

        }


    }

    /**
     * Uses the current time in GMT+8 and warns only when check-in is today and the hour is 0
     * through 6, e.g. 03:00 on the check-in date shows it, 07:00 does not. The comparison needs
     * getBegin in the format DateUtil.getYYYY_MM_ddString produces. The second button closes the
     * screen, the third opens the service dialog, the first does nothing.
     */
    private void showCheckInTimeWarning() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (DateUtil.getYYYY_MM_ddString(calendar).equals(hotelDetailRequest.getBegin()) && hour >= 0 && hour <=
                6) {
            String content = "此单常规入住时间为" + DateUtil.getYYYY_MM_ddString(calendar) + "日14:00以后，如需" +
                    "06:00前入住，请联系客服预订。";

            DialogUtil.DialogListener3Btn listener1Btn = new DialogUtil
                    .DialogListener3Btn() {
                @Override
                public void onBtn1Click(View v) {
                }

                @Override
                public void onBtn2Click(View v) {
                    finish();
                }

                @Override
                public void onBtn3Click(View v) {
                    DialogUtil.showServiceDialog(HotelWriteOrderActivity.this);
                }
            };
            Dialog dialog = DialogUtil.build3BtnDialog(this, content,
                    "继续提交", "重新选择", "联系客服", true, listener1Btn);
            dialog.show();
        }
    }

    /**
     * Redraws passengers after returning from another screen; refreshPassengerList does nothing
     * unless companionChanged is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshPassengerList();
    }

    /**
     * Rebuilds every passenger row from scratch with a fresh adapter, adding views in list order.
     * Deleting a passenger removes it from the inherited list and rebuilds at once; the add-self
     * entry is shown only when the list ends up empty.
     */
    private void refreshPassengerList() {
        if (companionChanged) {
            llPassengers.removeAllViews();
            PassengerAdapter adapter = new PassengerAdapter
                    (this, passengers, Constants.TravelerRole.HOTEL, null);
            adapter.setArrowListener(new PassengerAdapter
                    .OnArrowClickListener() {

                @Override
                public void onArrowClick(PassengerResponse passenger) {
                    editPassenger(passenger);
                }
            });
            adapter.setDeleteListener(new PassengerAdapter
                    .OnDeleteClickListener() {

                @Override
                public void onDeleteClick(PassengerResponse passenger) {
                    passengers.remove(passenger);
                    companionChanged = true;
                    refreshPassengerList();
                }
            });
            for (int i = 0; i < adapter.getCount(); i++) {
                llPassengers.addView(adapter.getView(i, null, null), i);
            }
            setAddSelfVisible(ListUtil.isEmpty(passengers));
        }
    }

    /**
     * Opens the companion editor for one passenger; the result returns as request 100 and is
     * merged by mergePassenger. Self-only bookers get the variant with an extra true flag.
     */
    private void editPassenger(PassengerResponse passenger) {
        if (employeePermission != null && employeePermission.isSelf_reserve() &&
                !employeePermission.isNon_enterprise_reserve() &&
                !employeePermission.isOther_reserve()) {
            startActivityForResult(EditCompanionActivity.newIntent(this, true,
                    921, Constants.TravelerRole.HOTEL, passenger, null, false, true), 100);
        } else {
            startActivityForResult(EditCompanionActivity.newIntent(this, true,
                    921, Constants.TravelerRole.HOTEL, passenger, null, false), 100);
        }
    }

    /**
     * Matches by id ignoring case; a match receives the new name, id number and id type in place,
     * so the same object stays in the list, while an unknown id is appended. Null input changes
     * nothing, not even companionChanged.
     */
    private void mergePassenger(PassengerResponse response) {
        if (response == null) {
            return;
        }
        companionChanged = true;
        PassengerResponse findResponse = null;
        for (PassengerResponse passenger : passengers) {
            if (passenger.getId().equalsIgnoreCase(response.getId())) {
                findResponse = passenger;
                break;
            }
        }
        if (findResponse == null) {
            passengers.add(response);
        } else {
            findResponse.setName(response.getName());
            findResponse.setId_number(response.getId_number());
            findResponse.setId_type(response.getId_type());
        }
    }

    /**
     * A non-empty selection replaces the list contents in place; an empty or null selection leaves
     * passengers unchanged and shows the add-self entry.
     */
    private void setPassengers(List<PassengerResponse> passengers) {
        boolean selfAdded = ListUtil.isEmpty(passengers);
        if (!selfAdded) {
            companionChanged = true;
            this.passengers.clear();
            this.passengers.addAll(passengers);
        }
        setAddSelfVisible(selfAdded);
    }

    /**
     * Passes roomCount and the current passengers to the selector, with results returning as
     * request 32; the self-only and general selectors differ in their last flag as well as in
     * class.
     */
    private void openCompanionSelector() {
        if (employeePermission != null && employeePermission.isSelf_reserve() &&
                !employeePermission.isNon_enterprise_reserve() &&
                !employeePermission.isOther_reserve()) {
            startActivityForResult(SelfSelectCompanionActivity.buildIntent(this, Constants.TravelerRole.HOTEL,
                    roomCount, passengers, false, true), 32);
        } else {
            startActivityForResult(SelectCompanionActivity.createIntent(this, Constants.TravelerRole.HOTEL,
                    roomCount, passengers, false, false), 32);
        }

    }


    /**
     * Base-class callback: one chosen passenger replaces the entire list and the rows are redrawn
     * immediately.
     */
    @Override
    protected void onPassengerSelected(PassengerResponse passenger) {
        List<PassengerResponse> responses = new ArrayList<>();
        responses.add(passenger);
        companionChanged = true;
        passengers.clear();
        passengers.addAll(responses);
        refreshPassengerList();
    }

    /**
     * Cancels the custom-field helper's pending request and unregisters from EventBus, matching
     * the registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (customFieldsController != null) {
            customFieldsController.cancelRequest();
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Last custom-field JSON received from the field editor, kept only to hand to the helper.
     */
    private String customFieldsJson;

    /**
     * Sends the pre-order with order_type 1 and a coupon value chosen as follows: null or empty
     * coupon with check true sends null, with check false sends empty text, -1 sends empty text,
     * and any other id is sent as is. Both calls in this class pass true and null, so use_coupon
     * ends up null.
     */
    private void preOrder(boolean check, @javax.annotation.Nullable String couponId) {

        startRefresh();
        if (couponId != null && couponId.equals("-1")) {
        }
        startRefresh();

        if (StringUtil.isEmpty(couponId)) {
            if (!check) {
                orderRequest.setUse_coupon("");
            } else {
                orderRequest.setUse_coupon(null);
            }
        } else if (couponId.equals("-1")) {
            orderRequest.setUse_coupon("");
        } else {
            orderRequest.setUse_coupon(couponId);
        }
        orderRequest.setOrder_type(1);
        ApiRequestFactory.preHotelOrder(HotelWriteOrderActivity.this, orderRequest, new ApiRequestListener
                <PreHotelOrderResult>() {
            @Override
            public void onSuccess(PreHotelOrderResult result) {
                handlePreOrderResult(result);
            }

            @Override
            public void onFailure(long errCode, String errMsg, String data) {

                stopRefresh();
                // This error code gets its own dialog; any other failure with a body is parsed as
                // HotelErrorResult and routed by its category, and one without a body becomes a
                // toast.
                if (errCode == 1000120L) {
                    DialogUtil.DialogListener1Btn listener1Btn = new DialogUtil.DialogListener1Btn() {
                        @Override
                        public void onPositiveClick(View v) {
                        }
                    };
                    Dialog dialog = DialogUtil.build1BtnTitleDialog(HotelWriteOrderActivity.this, "联系人手机号不正确", errMsg, "知道了",
                            true, listener1Btn);
                    dialog.show();

                } else {
                    if (data != null) {
                        HotelErrorResult result = JSON.parseObject(data, HotelErrorResult
                                .class);
                        handleOrderError((int) errCode, result.getErr_category(),
                                result.getMsg_info().getTitle(), result.getMsg_info
                                        ().getMsg(), result);
                    } else {
                        ToastUtil.show(HotelWriteOrderActivity.this
                                .getBaseContext(), errMsg);
                    }
                }
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }

            // Hands the finished request, plan, night count, check reasons and passengers to the
            // confirmation screen; this screen stays open beneath it.
            public void handlePreOrderResult(PreHotelOrderResult result) {
                stopRefresh();
                startActivity(HotelPreOrderActivity.newIntent(HotelWriteOrderActivity
                        .this, orderRequest, roomPlanItem, hotelDetailRequest.getDayCount(), checkReasons,
                        passengers
                ));
            }
        });
    }

    /**
     * Maps the error category to a response, always showing the numeric code in brackets as
     * [code]msg. 151015, 151025, 151092 and 151093 offer one button that leaves via
     * notifyAndFinish; 151010 gives a two-button choice; 151030 and 151091 only acknowledge;
     * 151035, 151090 and 151094 show nothing; unknown categories toast the message.
     */
    private void handleOrderError(int code, int category, String title, String
            msg, HotelErrorResult result) {
        switch (category) {
            case 151010:
                showChooseAnotherDialog(code, title, msg);
                break;
            case 151015:
                showSelectOtherDialog(code, title, msg);
                break;
            // applyPriceChange rewrites the totals and per-night prices in the request before the
            // dialog appears, so its negative button can resubmit directly with preOrder(true,
            // null). The change flag is true when more than one changed price is listed.
            case 151020:
                boolean price_change = result.getMsg_data()
                        .getChange_price_list().size() > 1;
                applyPriceChange(result);
                Dialog dialog = DialogUtil.buildHotelPriceChangeDialog
                        (this, result,
                                result.getMsg_data()
                                        .getOld_settlement_price_avg(),
                                result.getMsg_data().getNew_settlement_price_avg
                                        (), result.getMsg_data()
                                        .getOld_insurance_price(),
                                result.getMsg_data().getNew_insurance_price
                                        (), result.getMsg_data()
                                        .getNew_total_settlement_price_show(),
                                price_change, false, new DialogUtil
                                        .DialogListener2Btn() {
                                    @Override
                                    public void onPositiveClick(View v) {

                                    }

                                    @Override
                                    public void onNegativeClick(View v) {
                                        preOrder(true, null);
                                    }
                                });
                dialog.show();
                break;
            case 151025:
                showSelectOtherDialog(code, title, msg);
                break;
            case 151030:
                showAcknowledgeDialog(code, title, msg);
                break;
            case 151035:
            case 151090:
            case 151094:
                break;
            case 151091:
                showAcknowledgeDialog(code, title, msg);
                break;
            case 151092:
                showConfirmDialog(code, title, msg);
                break;
            case 151093:
                showReselectDialog(code, title, msg);
                break;
            default:
                ToastUtil.show(HotelWriteOrderActivity.this
                        .getBaseContext(), msg);
        }
    }

    /**
     * Takes the new totals and, when the new insurance price is non-zero and insurance is
     * attached, the new unit price. Each all_price_list entry overwrites the date and prices at
     * the same index of the plan's price_list in place, then both matrices are rebuilt from that
     * list's length and the request's room_count, e.g. 2 nights and 2 rooms give 2×2 arrays.
     */
    private void applyPriceChange(HotelErrorResult result) {
        orderRequest.setTotal_price(result.getMsg_data()
                .getNew_total_price());
        orderRequest.setTotal_settlement_price(result.getMsg_data()
                .getNew_total_settlement_price());
        if (result.getMsg_data().getNew_insurance_price() != 0 &&
                !ListUtil.isEmpty(orderRequest.getInsurance_info())) {
            orderRequest.getInsurance_info().get(0).setUnit_price
                    (result.getMsg_data().getNew_insurance_price());
        }
        for (int i = 0; i < result.getMsg_data().getAll_price_list()
                .size(); i++) {
            HotelErrorResult.MsgDataBean.AllPriceListBean allPriceListBean
                    = result.getMsg_data().getAll_price_list().get(i);
            roomPlanItem.getPrice().getPrice_list().get(i).setDate
                    (allPriceListBean.getDate());
            roomPlanItem.getPrice().getPrice_list().get(i).setPrice(allPriceListBean.getPrice());
            roomPlanItem.getPrice().getPrice_list().get(i)
                    .setSettlement_price(allPriceListBean
                            .getSettlement_price());
        }

        int roomCount = orderRequest.getRoom_count();
        int dateCount = result.getMsg_data().getAll_price_list().size();
        // 每日每间房结算价( 日期,房间数)
        double[][] prices = new double[dateCount][roomCount];
        for (int i = 0; i < dateCount; i++) {
            for (int j = 0; j < roomCount; j++) {
                prices[i][j] = roomPlanItem.getPrice().getPrice_list().get(i).getSettlement_price();
            }
        }

        // 每日每间房原价( 日期,房间数)
        double[][] origins = new double[dateCount][roomCount];
        for (int i = 0; i < dateCount; i++) {
            for (int j = 0; j < roomCount; j++) {
                origins[i][j] = roomPlanItem.getPrice().getPrice_list().get(i).getPrice();
            }
        }

        orderRequest.setPer_room_night_prices(prices);
        orderRequest.setPer_room_night_prices_raw(origins);
    }

    /**
     * Two-button variant: only the negative button leaves the screen via notifyAndFinish; the
     * positive handler does nothing.
     */
    private void showChooseAnotherDialog(int code, String title, String msg) {
        DialogUtil.DialogListener2Btn listener2Btn = new DialogUtil.DialogListener2Btn() {
            @Override
            public void onPositiveClick(View v) {

            }

            @Override
            public void onNegativeClick(View v) {
                notifyAndFinish();
            }
        };
        Dialog dialog = DialogUtil.build2BtnTitleDialog(this, title, "[" + code + "]" + msg, "取消",
                "去选择", false,
                listener2Btn);
        dialog.show();
    }

    /**
     * Single button that leaves the screen via notifyAndFinish.
     */
    private void showSelectOtherDialog(int code, String title, String msg) {
        DialogUtil.DialogListener1Btn listener1Btn = new DialogUtil.DialogListener1Btn() {
            @Override
            public void onPositiveClick(View v) {
                notifyAndFinish();
            }
        };
        Dialog dialog = DialogUtil.build1BtnTitleDialog(this, title, "[" + code + "]" + msg, "去选择", false,
                listener1Btn);
        dialog.show();
    }

    /**
     * Acknowledge only: the handler does nothing, so the screen stays open for the user to change
     * the order.
     */
    private void showAcknowledgeDialog(int code, String title, String msg) {
        DialogUtil.DialogListener1Btn listener1Btn = new DialogUtil.DialogListener1Btn() {
            @Override
            public void onPositiveClick(View v) {
            }
        };
        Dialog dialog = DialogUtil.build1BtnTitleDialog(this, title, "[" + code + "]" + msg, "知道了", false,
                listener1Btn);
        dialog.show();
    }

    private void showConfirmDialog(int code, String title, String msg) {
        DialogUtil.DialogListener1Btn listener1Btn = new DialogUtil.DialogListener1Btn() {
            @Override
            public void onPositiveClick(View v) {
                notifyAndFinish();
            }
        };
        Dialog dialog = DialogUtil.build1BtnTitleDialog(this, title, "[" + code + "]" + msg, "确定", false,
                listener1Btn);
        dialog.show();
    }

    private void showReselectDialog(int code, String title, String msg) {
        DialogUtil.DialogListener1Btn listener1Btn = new DialogUtil.DialogListener1Btn() {
            @Override
            public void onPositiveClick(View v) {
                notifyAndFinish();
            }
        };
        Dialog dialog = DialogUtil.build1BtnTitleDialog(this, title, "[" + code + "]" + msg, "去选择", false,
                listener1Btn);
        dialog.show();
    }

    /**
     * Posts OrgPlaceholder to registered subscribers, including this screen's own onMessage, then
     * finishes this screen.
     */
    private void notifyAndFinish() {
        EventBus.getDefault().post(new OrgPlaceholder());
        finish();
    }

    /**
     * Delivered on the posting thread; any OrgPlaceholder posted while this screen is registered
     * closes it.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(OrgPlaceholder holder) {
        finish();
    }

    /**
     * 查询权限
     */
    private void loadEmployeePermission() {
        // Fetches booking permissions with the argument 11. Failures are ignored, leaving
        // employeePermission null, so every permission test falls back to the general selectors
        // and editors.
        ApiRequestFactory.employeePermission(this, 11, new
                ApiRequestListener<EmployeepermissionBean>() {
                    @Override
                    public void onSuccess(EmployeepermissionBean result) {
                        handleEmployeePermission(result);
                    }

                    @Override
                    public void onFailure(long errCode, String errMsg, @javax.annotation.Nullable String dataString) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    public void handleEmployeePermission(EmployeepermissionBean result) {
                        employeePermission = result;

                    }
                });
    }

    /**
     * buildPreOrderRequest must run first so the query carries hotel, plan and room details.
     * Failures are only logged, leaving hotelSpecial null and the special-request row as laid out.
     */
    private void loadHotelSpecial() {
        buildPreOrderRequest();
        ApiRequestFactory.getHotelSpecial(this, orderRequest, new ApiRequestListener<HotelSpecialBean>() {
            @Override
            public void onSuccess(HotelSpecialBean result) {
                handleHotelSpecial(result);
            }

            @Override
            public void onFailure(long errCode, String errMsg, String dataString) {
                Log.d("HotelWriteOrder", errCode + errMsg + dataString);
            }

            @Override
            public void onFinish() {

            }

            // Adds a selected 无要求 option with request code -1 at the front of every option group,
            // or creates one group holding only it when the server sent none; the special-request
            // result handler later skips -1 entries. The row is shown only when special invoices
            // or text remarks are supported.
            public void handleHotelSpecial(HotelSpecialBean result) {
                hotelSpecial = result;

                receiveTextRemark = hotelSpecial.isReceiveTextRemark();
                supportSpecialInvoice = hotelSpecial.isIsSupportSpecialInvoice();

                if (ListUtil.isEmpty(hotelSpecial.getSpecialRequestOptions())) {
                    ArrayList<HotelSpecialBean.SpecialRequestOptionsBean> list = new ArrayList<>();
                    ArrayList<HotelSpecialBean.SpecialRequestOptionsBean.OptionListBean> optionListBeanList = new ArrayList<>();
                    HotelSpecialBean.SpecialRequestOptionsBean.OptionListBean optionListBean = new
                            HotelSpecialBean.SpecialRequestOptionsBean.OptionListBean();
                    HotelSpecialBean.SpecialRequestOptionsBean specialRequestOptionsBean = new HotelSpecialBean
                            .SpecialRequestOptionsBean();
                    optionListBean.setSelect(true);
                    optionListBean.setCodeContext("无要求");
                    optionListBean.setRequestCode("-1");
                    optionListBeanList.add(optionListBean);
                    specialRequestOptionsBean.setOptionList(optionListBeanList);
                    list.add(specialRequestOptionsBean);
                    hotelSpecial.setSpecialRequestOptions(list);
                } else {
                    for (int i = 0; i < hotelSpecial.getSpecialRequestOptions().size(); i++) {
                        HotelSpecialBean.SpecialRequestOptionsBean.OptionListBean optionListBean = new
                                HotelSpecialBean.SpecialRequestOptionsBean.OptionListBean();
                        optionListBean.setSelect(true);
                        optionListBean.setCodeContext("无要求");
                        optionListBean.setRequestCode("-1");
                        hotelSpecial.getSpecialRequestOptions().get(i).getOptionList().add(0, optionListBean);
                    }
                }

                if (hotelSpecial.isIsSupportSpecialInvoice() ||
                        hotelSpecial.isReceiveTextRemark()) {
                    ll_special.setVisibility(View.VISIBLE);
                } else {
                    ll_special.setVisibility(View.GONE);
                }
            }
        });
    }
}
