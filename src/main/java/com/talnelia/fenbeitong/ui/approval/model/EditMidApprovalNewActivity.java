/*
 * Shows a booking that needs mid-stage approval (domestic or international flight, train, hotel or
 * meal), lets the user adjust approvers and copied recipients, and submits the approval form
 * together with the order. onCreate reads the product type and order info from the intent.
 * loadApprovalFlow then fetches the company's approval flow. On success, initUIContent builds the
 * approver and cc rows, and initUI fills the product's order section. On submit,
 * generateApprovalParam turns the flow, the cc adapter data and the order's passengers and trip
 * into a MidApprovalForm, which the per-product send method attaches to the order request; picker
 * results come back through onActivityResult.
 */
package com.talnelia.fenbeitong.ui.approval.model;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.Utils.UIUtil;
import com.talnelia.fenbeitong.airline.BookingState;
import com.talnelia.fenbeitong.airline.InternationalBookingHolder;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.airline.activity.AirTicketSearchActivity;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseLayoutDialog;
import com.talnelia.fenbeitong.ui.airline.dialog.SingleButtonDialog;
import com.talnelia.fenbeitong.ui.airline.dialog.TwoButtonDialog;
import com.talnelia.fenbeitong.ui.airline.model.BookingOrderResponse;
import com.talnelia.fenbeitong.ui.airline.model.BookingOrderStatus;
import com.talnelia.fenbeitong.ui.airline.model.Flight;
import com.talnelia.fenbeitong.ui.airline.model.FlightBookingOrderParam;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.airline.model.SeatInfo;
import com.talnelia.fenbeitong.ui.approval.BaseEditApprovalFormActivity;
import com.talnelia.fenbeitong.ui.approval.EditApprovalFlowActivity;
import com.talnelia.fenbeitong.ui.approval.EditTravelApprovalFormActivity;
import com.talnelia.fenbeitong.ui.approval.MidApprovalSelectApproverActivity;
import com.talnelia.fenbeitong.ui.approval.SelectApproverListActivity;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.citylist.model.MealCityModel;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.dialog.model.DoubleBookingInfo;
import com.talnelia.fenbeitong.ui.hotel.adapter.HotelPriceDetailAdapter;
import com.talnelia.fenbeitong.ui.hotel.adapter.PriceInfoListAdapter;
import com.talnelia.fenbeitong.ui.hotel.model.HotelCreateOrderRequest;
import com.talnelia.fenbeitong.ui.hotel.model.HotelCreateOrderResult;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRoomPlanItem;
import com.talnelia.fenbeitong.ui.hotel.model.PriceInfoItem;
import com.talnelia.fenbeitong.ui.hotel.view.HotelChargesDetailsLayout;
import com.talnelia.fenbeitong.ui.internationalairline.adpter.OrderPassengerAdapter;
import com.talnelia.fenbeitong.ui.internationalairline.fragment.InternationalSearchFragment;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalAirTicketSearch;
import com.talnelia.fenbeitong.ui.internationalairline.model.PreCreatOrder;
import com.talnelia.fenbeitong.ui.internationalairline.model.SubmitOrderResult;
import com.talnelia.fenbeitong.ui.internationalairline.view.ListViewForScrollView;
import com.talnelia.fenbeitong.ui.meals.model.CheckDinnerEntity;
import com.talnelia.fenbeitong.ui.meals.model.PlaceOrderEntity;
import com.talnelia.fenbeitong.ui.meals.model.PlaceOrderRequest;
import com.talnelia.fenbeitong.ui.meals.model.Restaurant;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.CostAttribution;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.organization.select.OrgPlaceholder;
import com.talnelia.fenbeitong.ui.remark.model.Remark;
import com.talnelia.fenbeitong.ui.train.model.BookTrainRequest;
import com.talnelia.fenbeitong.ui.train.model.TrainCreateOrderResult;
import com.talnelia.fenbeitong.ui.train.model.TrainOrderId;
import com.talnelia.fenbeitong.view.StringUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import javax.annotation.Nullable;

/**
 * 类描述：中后台审批 编辑审批单的界面
 *
 */
public class EditMidApprovalNewActivity extends BaseRefreshActivity {
    /**
     * Intent extra keys: the service type holds a Constants.ProductType and the order info a
     * parcelable order-info subclass. The actIntentFor* factories set both, and onCreate reads
     * both without a null check, so every launch must go through one of them.
     */
    public static final String REQUEST_KEY_SERVICE_TYPE = "REQUEST_KEY_SERVICE_TYPE";
    public static final String REQUEST_KEY_ORDER_INFO = "REQUEST_KEY_ORDER_INFO";
    /**
     * Request codes for picker screens, dispatched in onActivityResult.
     * REQUEST_CODE_SELECT_APPROVER picks among the first fixed node's candidates. The _4_FIXED and
     * _4_FLEXIBLE codes change a node's approver or the single flexible approver. The two CCER
     * codes change a copied recipient, either from a role's candidate list or from the
     * organization tree.
     */
    private static final int REQUEST_CODE_SELECT_APPROVER = 769;
    protected static final int REQUEST_CODE_SELECT_APPROVER_4_FIXED = 106;
    protected static final int REQUEST_CODE_SELECT_APPROVER_4_FLEXIBLE = 105;
    protected static final int REQUEST_CODE_SELECT_CCER_FROM_ORG = 108;
    protected static final int REQUEST_CODE_SELECT_CCER_FROM_ROLE = 107;
    /**
     * This is a regex for String.split, so the dollar signs are escaped; initUI uses it to split
     * the exceed content on a literal "$$".
     */
    public static final String EXCEED_RULE_CONTENT_SEPERATOR = "\\$\\$";
    private static final String DIALOG_TITLE = "审批提交失败";
    /**
     * Request code for choosing the flexible-flow approver from the organization tree; its result
     * sets approver_id, which submit requires when the company apply type is 1.
     */
    public static final int CHOOSE_APPLICANT = 102;
    @Bind(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @Bind(R.id.etExplain)
    EditText mEtExplain;
    @Bind(R.id.fl_line_15)
    FrameLayout mFlLine15;
    @Bind(R.id.ivSubmit)
    ImageView mIvSubmit;
    @Bind(R.id.tvSubmit)
    TextView mTvSubmit;
    @Bind(R.id.llSubmitPanel)
    LinearLayout mLlSubmitPanel;
    @Bind(R.id.tvHint)
    TextView mTvHint;
    @Bind(R.id.lineTime2)
    View mLineTime2;
    @Bind(R.id.tvTraveTime2)
    TextView mTvTraveTime2;
    @Bind(R.id.tvTravelTimeLabel2)
    TextView mTvTravelTimeLabel2;
    @Bind(R.id.ivApproverArrow)
    ImageView mIvApproverArrow;
    @Bind(R.id.llTimePanel2)
    LinearLayout mLlTimePanel2;
    /**
     * Adapter position of the approver or cc item last tapped. onActivityResult reads it back
     * after a picker returns, and transferPosition halves it to get the node index, because
     * separator items sit between nodes.
     */
    protected int mModifyPosition;
    @Bind(R.id.ivWait)
    ImageView mIvWait;
    @Bind(R.id.tvWait)
    TextView mTvWait;
    @Bind(R.id.llWaitPanel)
    LinearLayout mLlWaitPanel;
    @Bind(R.id.ivPayed)
    ImageView mIvPayed;
    @Bind(R.id.tvPayed)
    TextView mTvPayed;
    @Bind(R.id.llPayedPanel)
    LinearLayout mLlPayedPanel;
    @Bind(R.id.rlApprovalFormStatePanel)
    RelativeLayout mRlApprovalFormStatePanle;
    @Bind(R.id.recyclerCcer)
    RecyclerView mRecyclerCcer;
    @Bind(R.id.tvTraveTime)
    TextView mTvTraveTime;
    @Bind(R.id.tvTravelTimeLabel)
    TextView mTvTravelTimeLabel;
    @Bind(R.id.tvTravelPassenger)
    TextView mTvTravelPassenger;
    @Bind(R.id.tvTravelPassengerLabel)
    TextView mTvTravelPassengerLabel;
    @Bind(R.id.tvTravelInfo)
    TextView mTvTravelInfo;
    @Bind(R.id.tvTravelInfoLabel)
    TextView mTvTravelInfoLabel;
    @Bind(R.id.btnSubmit)
    Button mBtnSubmit;
    @Bind(R.id.llButtonPanel)
    LinearLayout mLlButtonPanel;
    @Bind(R.id.tvPrice)
    TextView mTvPrice;
    @Bind(R.id.tvPriceDetail)
    TextView mTvPriceDetail;
    @Bind(R.id.tvExceedSpecify)
    TextView mTvExceedSpecify;
    @Bind(R.id.ivProfile)
    protected ImageView mIvProfile;
    @Bind(R.id.ivMore)
    protected ImageView mIvMore;
    @Bind(R.id.tvOrderType)
    TextView mTvOrderType;
    @Bind(R.id.tvName)
    protected TextView mTvApproverName;
    @Bind(R.id.tvRole)
    protected TextView mTvApproverRole;
    @Bind(R.id.tvPriceLabel)
    TextView mTvPriceLabel;
    @Bind(R.id.recycler_approver)
    protected RecyclerView mRecyclerApprover;
    @Bind(R.id.tvApproverLabel)
    TextView mTvApproverLabel;
    @Bind(R.id.tvApprover)
    TextView mTvApprover;
    @Bind(R.id.llApproverPanel)
    LinearLayout mLlApproverPanel;
    @Bind(R.id.rel_actionbar)
    RelativeLayout mRelActionbar;
    @Bind(R.id.actionbar_back)
    ImageButton mActionbarBack;
    @Bind(R.id.actionbar_title)
    TextView mActionbarTitle;
    @Bind(R.id.actionbar_right)
    Button mActionbarRight;
    @Bind(R.id.tv_outbound_departure_airport_info)
    TextView mTvOutboundDepartureAirportInfo;
    @Bind(R.id.tv_outbound_arrive_airport_info)
    TextView mTvOutboundArriveAirportInfo;
    @Bind(R.id.tv_outbound_departure_time)
    TextView mTvOutboundDepartureTime;
    @Bind(R.id.tv_outbound_flight_num)
    TextView mTvOutboundFlightNum;
    @Bind(R.id.tvCostBelong)
    TextView mTvCostBelong;
    @Bind(R.id.tvOutOrIn)
    TextView tvOutOrIn;
    @Bind(R.id.back_tvOutOrIn)
    TextView backTvOutOrIn;
    @Bind(R.id.text_contact_name)
    TextView textContactName;
    @Bind(R.id.tvRemark4HaiTian)
    TextView mTvRemark4HaiTian;
    @Bind(R.id.llRemark4HaiTian)
    LinearLayout mLlRemark4HaiTian;

    @Bind(R.id.iv_approveler)
    ImageView iv_approveler;
    @Bind(R.id.ll_passengers)
    LinearLayout ll_passengers;
    @Bind(R.id.ll_passengers_container)
    LinearLayout mLlPassengersContainer;

    /**
     * Singletons holding the current domestic and international booking. The order sections read
     * flight and city details from them rather than from mOrderInfo, so they must still describe
     * this booking when the screen opens; mBookManager is only assigned in
     * initInterFlightOrderInfo.
     */
    private BookingState mBookingManager;
    private InternationalBookingHolder mBookManager;
    /**
     * Travel or meal, chosen from mServiceType in onCreate and again in loadApprovalFlow. It is
     * sent as the expense type when fetching the flow, and generateApprovalParam uses it to decide
     * whether passengers and trips are included.
     */
    private Constants.ExpenseType mApprovalType;
    private OrderPassengerAdapter mPassengerAdapter;
    private Constants.ProductType mServiceType;
    /**
     * The flow from the last successful load; mForm's apply bean points to the same object, so
     * node changes made through mForm in onActivityResult are what generateApprovalParam reads.
     */
    private ApprovalFlow mApprovalFlow;
    /**
     * Approver for a non-flexible flow. It defaults to the first candidate of the first fixed node
     * in initApprover() and can be replaced through REQUEST_CODE_SELECT_APPROVER; its user id
     * becomes the apply bean's approver id.
     */
    private ApprovalFlow.Candidate mSelectApprover;
    private BaseMidApprovalOrderInfo mOrderInfo;
    private CostAttribution mCostAttribution;
    /**
     * Item type of the first fixed node; when it is 2, tapping the approver panel of a
     * non-flexible flow opens no picker.
     */
    private int mApproverNodeType;
    /**
     * Local form that only holds the flow and the flexible approver for the UI; what gets
     * submitted is the MidApprovalForm built by generateApprovalParam.
     */
    protected ApprovalForm mForm;
    protected BaseEditApprovalFormActivity.ApproverAdapter mApproverAdapter;
    protected OnItemChildClickListener mApproverOnItemClickListener;
    protected EditTravelApprovalFormActivity.ApproverNodeAdapter mCCerAdapter;
    protected OnItemChildClickListener mCCerOnItemClickListener;
    private HotelPriceDetailAdapter priceAdapter;
    PriceInfoListAdapter rulePriceListAdapter;

    //以下j酒店新控件========================================================
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.tv_special)
    TextView tv_special;
    @Bind(R.id.ll_special)
    LinearLayout ll_special;
    //机票订单------------------------
    @Bind(R.id.ll_fligt_info)
    LinearLayout ll_fligt_info;
    //酒店订单-----------------------
    @Bind(R.id.ll_hotel_info)
    LinearLayout ll_hotel_info;
    @Bind(R.id.ll_details_charges_list)
    HotelChargesDetailsLayout llDetailsChargesList;
    //用餐订单-----------------------
    @Bind(R.id.ll_meal_info)
    LinearLayout ll_meal_info;
    @Bind(R.id.tv_meal_name)
    TextView tv_meal_name;
    @Bind(R.id.tv_meal_address)
    TextView tvMealAddress;
    @Bind(R.id.tv_date)
    TextView tv_date;
    @Bind(R.id.tv_date_dur)
    TextView tv_date_dur;
    @Bind(R.id.tv_num_desc)
    TextView tv_num_desc;
    //公用订单
    @Bind(R.id.ll_price)
    LinearLayout ll_price;
    @Bind(R.id.ll_passenger_layout)
    LinearLayout ll_passenger_layout;
    @Bind(R.id.tv_use_peo)
    TextView tv_use_peo;
    @Bind(R.id.tv_is_exceed)
    TextView tv_is_exceed;
    @Bind(R.id.tv_approval_type)
    TextView tv_approval_type;//审批类型
    @Bind(R.id.tv_cc_type)
    TextView tv_cc_type;//通知类型


    //机票订单
    @Bind(R.id.tv_type_name)
    TextView tv_type_name;

    String type_title = "";
    /**
     * Product code sent with the flow request: 6 for domestic flight, 8 for hotel, 5 for meal, 9
     * for train and 7 for international flight. generateApprovalParam sends the same numbers as
     * the apply type.
     */
    int business_type;
    /**
     * Flexible-flow approver id. The empty string means none has been chosen yet; submit rejects
     * that, and generateApprovalParam then leaves the approver out of the apply bean.
     */
    String approver_id = "";
    private Calendar calendar;

    /**
     * 国际机票行程
     */
    @Bind(R.id.single_date_time)
    TextView singleDateTime;
    @Bind(R.id.single_train_dep_arr)
    TextView singleTrainDepArr;
    @Bind(R.id.single_cabin_name)
    TextView singleCabinName;
    @Bind(R.id.single_layout)
    RelativeLayout singleLayout;
    @Bind(R.id.goback_dep)
    TextView gobackDep;
    @Bind(R.id.goback_arr)
    TextView gobackArr;
    @Bind(R.id.go_date)
    TextView goDate;
    @Bind(R.id.back_date)
    TextView backDate;
    @Bind(R.id.goback_cabin_name)
    TextView gobackCabinName;
    @Bind(R.id.goback_layout)
    RelativeLayout gobackLayout;
    /**
     * 是否为往返航班
     */
    private boolean isGoback;
    /**
     * 1 超规订单，2 非超规订单
     */
    private int type;
    /**
     * Banner text shown by showNotice; for meal orders initUI replaces it with the meal wording
     * before its second showNotice call.
     */
    String title = "本次申请将按照以下流程审批，通过后自动支付并下单；若审批被驳回或审批通过后无法下单（无票、无房等），需要重新提交订单";

    @Override
    protected int getlayoutResId() {
        return R.layout.activity_edit_mid_approval_new;
    }

    /**
     * Handles the approver panel, submit, cancel and profile taps; after super.onClick runs, the
     * inherited isRealClick flag decides whether the tap is acted on.
     */
    @OnClick({R.id.llApproverPanel, R.id.btnSubmit, R.id.ivProfile, R.id.btn_hotel_create_cancel})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (!isRealClick) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.llApproverPanel:
                // Company apply type 1 is treated as a flexible flow: any staff member may be
                // picked, and the result comes back under CHOOSE_APPLICANT and fills approver_id.
                if (mApprovalFlow.getCompany_apply_type() == 1) {
                    //灵活审批
                    intent = OrganizationActivity.createIntent(this, OrganizationActivity.SelectType.STAFF, true, null, "请选择审批人");
                    startActivityForResult(intent, CHOOSE_APPLICANT);
                } else if (mApproverNodeType != 2) {
                    List<ApprovalFlow.Candidate> candidateList = mApprovalFlow.getFixation_flow_list().get(0).getUsers();
                    intent = MidApprovalSelectApproverActivity.createIntent(this, (ArrayList<ApprovalFlow.Candidate>) candidateList, mSelectApprover);
                    startActivityForResult(intent, REQUEST_CODE_SELECT_APPROVER);
                }
                break;
            case R.id.btnSubmit:
                submit();
                break;
            case R.id.btn_hotel_create_cancel:
                finish();
                break;
            // The profile icon opens the organization picker for the flexible approver; the result
            // sets both mForm's approver and approver_id.
            case R.id.ivProfile:
                intent = OrganizationActivity.createIntent(this, OrganizationActivity.SelectType.STAFF, true, null, "选择审批人");
                startActivityForResult(intent, REQUEST_CODE_SELECT_APPROVER_4_FLEXIBLE);
                break;
        }
    }

    /**
     * Each factory pairs a product type with the matching order-info subclass. loadApprovalFlow
     * and the init methods cast mOrderInfo according to that type, so a mismatched pair fails with
     * a ClassCastException.
     */
    public static Intent actIntentForFlight(Context context, MidApprovalFlightOrderInfo orderInfo) {
        Intent intent = new Intent(context, EditMidApprovalNewActivity.class);
        intent.putExtra(REQUEST_KEY_SERVICE_TYPE, Constants.ProductType.PLANE);
        intent.putExtra(REQUEST_KEY_ORDER_INFO, orderInfo);
        return intent;
    }

    public static Intent actIntentForInterFlight(Context context, MidApprovalInterFlightOrderInfo orderInfo) {
        Intent intent = new Intent(context, EditMidApprovalNewActivity.class);
        intent.putExtra(REQUEST_KEY_SERVICE_TYPE, Constants.ProductType.INTERNATIONAL_PLANE);
        intent.putExtra(REQUEST_KEY_ORDER_INFO, orderInfo);
        return intent;
    }

    public static Intent actIntentForTrain(Context context, MidApprovalTrainOrderInfo orderInfo) {
        Intent intent = new Intent(context, EditMidApprovalNewActivity.class);
        intent.putExtra(REQUEST_KEY_SERVICE_TYPE, Constants.ProductType.TRAIN);
        intent.putExtra(REQUEST_KEY_ORDER_INFO, orderInfo);
        return intent;
    }

    public static Intent actIntentForHotel(Context context, MidApprovalHotelOrderInfo orderInfo) {
        Intent intent = new Intent(context, EditMidApprovalNewActivity.class);
        intent.putExtra(REQUEST_KEY_SERVICE_TYPE, Constants.ProductType.HOTEL);
        intent.putExtra(REQUEST_KEY_ORDER_INFO, orderInfo);
        return intent;
    }

    public static Intent actIntentForMeal(Context context, MidApprovalMealOrderInfo orderInfo) {
        Intent intent = new Intent(context, EditMidApprovalNewActivity.class);
        intent.putExtra(REQUEST_KEY_SERVICE_TYPE, Constants.ProductType.DINNER);
        intent.putExtra(REQUEST_KEY_ORDER_INFO, orderInfo);
        return intent;
    }

    /**
     * Hides the content and the button panel until the flow loads, since initUI needs the flow,
     * then starts the refresh spinner and the first load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSwipeRefreshLayout(0);
        mNestedScrollView.setVisibility(View.GONE);
        mLlButtonPanel.setVisibility(View.GONE);

        mServiceType = (Constants.ProductType) getIntent().getSerializableExtra(REQUEST_KEY_SERVICE_TYPE);
        mOrderInfo = getIntent().getParcelableExtra(REQUEST_KEY_ORDER_INFO);

        // type records whether the order breaks policy (1) or not (2). It is sent with the flow
        // request, decides whether the over-limit label shows in initUI, and becomes
        // exceed_buy_type in the submitted form.
        if (mOrderInfo.is_exceed()) {
            type = 1;
            initActionBar("超规订单审批申请", "");
        } else {
            initActionBar("订单审批申请", "");
            type = 2;
        }
        // Every product except the meal maps to the travel expense type; loadApprovalFlow sets the
        // same value again before each request.
        switch (mServiceType) {
            case PLANE:
                mApprovalType = Constants.ExpenseType.TRAVEL;
                break;
            case HOTEL:
                mApprovalType = Constants.ExpenseType.TRAVEL;
                break;
            case DINNER:
                mApprovalType = Constants.ExpenseType.MEAL;
                break;
            case TRAIN:
                mApprovalType = Constants.ExpenseType.TRAVEL;
                break;
            case INTERNATIONAL_PLANE:
                mApprovalType = Constants.ExpenseType.TRAVEL;
                break;
            default:
                break;

        }
        startRefresh();
        loadApprovalFlow();
    }

    /**
     * Pull-to-refresh reloads the flow. loadApprovalFlow disables the swipe layout after a
     * success, so this only acts as a retry after failed loads.
     */
    @Override
    protected void refresh() {
        loadApprovalFlow();
    }

    //region 审批流程设置

    protected List<EditApprovalFlowActivity.NodeItem> initApproverSections(List<ApprovalFlow.Node> approverNodeList) {
        // Builds the approver row as node, separator, node and so on: each node is followed by a
        // separator item, and the last separator is removed. Three nodes give five items, with
        // nodes at positions 0, 2 and 4, which is why transferPosition halves positions. The list
        // must hold at least one node, since an empty one makes the final remove use index -1 and
        // throw.
        List<EditApprovalFlowActivity.NodeItem> sections = new ArrayList<>();
        for (ApprovalFlow.Node node : approverNodeList) {
            // A node without a chosen user defaults to its first candidate, so every node needs a
            // non-empty candidate list; loadApprovalFlow checks that for fixed and conditional
            // flows. The default is written into the shared flow node and is later submitted.
            if (node.getUser() == null) {
                node.setUser(node.getUsers().get(0)); //返回值每个节点带进的用户都选择用户列表中第一个
            }
            sections.add(new EditApprovalFlowActivity.NodeItem(node));
            sections.add(new EditApprovalFlowActivity.NodeItem(true, ""));
        }
        sections.remove(sections.size() - 1);
        return sections;
    }

    /**
     * Shows the single flexible approver: a staff placeholder and the more-arrow when a name is
     * set, or the add icon and a hidden arrow when the name is empty or null.
     */
    protected void initApprover(final String approverName) {

        if (!StringUtil.isEmpty(approverName)) {
            mIvProfile.setImageResource(R.drawable.ic_staff_holder);
            mIvMore.setVisibility(View.VISIBLE);
        } else {
            mIvProfile.setImageResource(R.drawable.ic_approve_add);
            mIvMore.setVisibility(View.INVISIBLE);
        }
        mTvApproverName.setText(approverName);
        mTvApproverRole.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the fixed-flow approver row; the old touch listener is removed first so repeated
     * calls do not stack handlers on the same RecyclerView.
     */
    protected void initApprover(ApprovalFlow approvalFlow) {
        if (mApproverOnItemClickListener != null) {
            mRecyclerApprover.removeOnItemTouchListener(mApproverOnItemClickListener);
        }
        List<EditApprovalFlowActivity.NodeItem> approverSections = initApproverSections(approvalFlow.getFixation_flow_list());
        // A one-row GridLayoutManager laid out horizontally, so nodes and separators scroll
        // sideways.
        mRecyclerApprover.setLayoutManager(new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false));
        mApproverAdapter = new BaseEditApprovalFormActivity.ApproverAdapter(approverSections);
        mRecyclerApprover.setAdapter(mApproverAdapter);
        mApproverOnItemClickListener = new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                EditApprovalFlowActivity.NodeItem nodeItem = (EditApprovalFlowActivity.NodeItem) adapter.getItem(position);
                ApprovalFlow.Node node = nodeItem.t;
                List<ApprovalFlow.Candidate> candidates = node.getUsers();
                // Only nodes with more than one candidate open the list picker; mModifyPosition
                // remembers the tapped position for the REQUEST_CODE_SELECT_APPROVER_4_FIXED
                // branch of onActivityResult.
                if (candidates.size() > 1) {
                    mModifyPosition = position;
                    Intent intent = SelectApproverListActivity.createIntent(EditMidApprovalNewActivity.this, (ArrayList<ApprovalFlow.Candidate>) candidates);
                    startActivityForResult(intent, REQUEST_CODE_SELECT_APPROVER_4_FIXED);
                }
            }
        };
        mRecyclerApprover.addOnItemTouchListener(mApproverOnItemClickListener);
        mRecyclerApprover.setFocusable(false);
    }

    /**
     * Chooses the approver display by the apply bean's flow type. Flexible shows the
     * single-approver panel; fixed and conditional show the node row; any other flow type sets up
     * neither. The cc row is built in every case.
     */
    private void initUIContent(ApprovalForm form) {
        ApprovalForm.ApplyBean applyBean = form.getApply();
        if (applyBean.getFlow_type() == Constants.ApprovalFlowType.FLEXIBLE.getCode()) {
            mRecyclerApprover.setVisibility(View.GONE);
            initApprover(applyBean.getApprover_name());
        } else if (applyBean.getFlow_type() == Constants.ApprovalFlowType.FIXED.getCode()
                || applyBean.getFlow_type() == Constants.ApprovalFlowType.CONDITIONAL.getCode()) {
            mLlApproverPanel.setVisibility(View.GONE);
            initApprover(applyBean.getFlow());
        }
        initCCer(applyBean.getFlow());
    }

    /**
     * @param max       ui展示最大个数
     * @param ccNodeEnd flow给出的抄送人节点
     */
    protected ArrayList<EditApprovalFlowActivity.NodeItem> initCcerSections(int max, @Nullable List<ApprovalFlow.Node> ccNodeEnd) {
        // Builds the cc row from up to max flow nodes, with separators between them. When fewer
        // than max are shown, a separator and an empty add slot (a NodeItem whose node is null)
        // follow. Two nodes with max 5 give node, sep, node, sep, slot; an empty or null list
        // gives just the slot. With more than max nodes only the first max are kept, each followed
        // by a separator and with no slot, because the last-index test compares against the full
        // size.
        ArrayList<EditApprovalFlowActivity.NodeItem> sections = new ArrayList<>();
        if (ListUtil.isEmpty(ccNodeEnd)) {
            sections.add(new EditApprovalFlowActivity.NodeItem(null));
        } else {
            int end = ccNodeEnd.size() <= max ? ccNodeEnd.size() : max;
            for (int i = 0; i < end; i++) {
                ApprovalFlow.Node node = ccNodeEnd.get(i);
                if (node.getUser() == null) {
                    //如果用户为null，则自动设置为第一个候选人。
                    node.setUser(node.getUsers().get(0));
                }
                sections.add(new EditApprovalFlowActivity.NodeItem(node));
                // is_delete 1 marks a node that came from the flow. The cc click handler uses it
                // to offer that node's candidate list instead of the organization picker, while
                // updateNode marks user-added nodes with 2.
                ccNodeEnd.get(i).setIs_delete(1);
                if (i == ccNodeEnd.size() - 1) {
                    if (ccNodeEnd.size() < max) {
                        sections.add(new EditApprovalFlowActivity.NodeItem(true, ""));
                        sections.add(new EditApprovalFlowActivity.NodeItem(null));
                    }
                } else {
                    sections.add(new EditApprovalFlowActivity.NodeItem(true, ""));
                }
            }
        }
        return sections;
    }


    /**
     * Builds the cc row with at most 5 recipients and attaches the handler for deleting and
     * choosing recipients; the previous handler is removed first so rebuilding does not stack
     * them.
     */
    protected void initCCer(ApprovalFlow approvalFlow) {
        if (mCCerOnItemClickListener != null) {
            mRecyclerCcer.removeOnItemTouchListener(mCCerOnItemClickListener);
        }

        List<EditApprovalFlowActivity.NodeItem> ccerSections = initCcerSections(5, approvalFlow.getCc_list());
        mCCerAdapter = new EditTravelApprovalFormActivity.ApproverNodeAdapter(ccerSections);
        mRecyclerCcer.setLayoutManager(new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerCcer.setAdapter(mCCerAdapter);
        mCCerOnItemClickListener = new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ClickUtil.isRealClick()) {
                    return;
                }
                switch (view.getId()) {
                    // Delete keeps the layout rule that any add slot is the last item and that
                    // separators sit between items.
                    case R.id.ivDel:
                        List<EditApprovalFlowActivity.NodeItem> sections = adapter.getData();
                        EditApprovalFlowActivity.NodeItem nodeItem = sections.get(sections.size() - 1);
                        // A non-null last item means the row is full. Deleting that last node
                        // clears it back into an add slot. Deleting any other node removes it
                        // along with the separator after it, then appends a separator and a slot.
                        // Example: node, sep, node, sep, node with position 2 deleted becomes
                        // node, sep, node, sep, slot.
                        if (nodeItem.t != null) {
                            //说明"+"号之前插入过,保证"+"永远放在最后
                            if (position == sections.size() - 1) {
                                //点击的是最后一个，即为+,直接将原有item值置空
                                ((EditApprovalFlowActivity.NodeItem) adapter.getData().get(position)).t = null;
                                adapter.notifyDataSetChanged();
                            } else {
                                EditApprovalFlowActivity.NodeItem item = (EditApprovalFlowActivity.NodeItem) adapter.getItem(position);
                                item.t.getItem_type();
                                adapter.remove(position);
                                adapter.remove(position);
                                //以下更新UI
                                adapter.addData(new EditApprovalFlowActivity.NodeItem(true, ""));
                                adapter.addData(new EditApprovalFlowActivity.NodeItem(null));
                            }
                        } else {
                            // The row already ends in an add slot, so removing the node and the
                            // separator that follows it is enough: node, sep, node, sep, slot with
                            // position 0 deleted becomes node, sep, slot.
                            adapter.remove(position);
                            //此时将多出的空白添加移除
                            adapter.remove(position);
                        }
                        break;
                    case R.id.ivProfile: {
                        EditApprovalFlowActivity.NodeItem item = (EditApprovalFlowActivity.NodeItem) adapter.getItem(position);
                        ApprovalFlow.Node node = item.t;
                        // Flow-supplied nodes (is_delete 1) can only be swapped among their own
                        // candidates, and only when there is more than one. Added nodes and empty
                        // slots open the organization picker instead.
                        if (node != null && node.getIs_delete() == 1) {
                            //以下分支表示是History记录,动态抄送人调整
                            List<ApprovalFlow.Candidate> candidates = node.getUsers();
                            if (candidates.size() > 1) {
                                mModifyPosition = position;
                                Intent intent = SelectApproverListActivity.createIntent(EditMidApprovalNewActivity.this, (ArrayList<ApprovalFlow.Candidate>) candidates);
                                startActivityForResult(intent, REQUEST_CODE_SELECT_CCER_FROM_ROLE);
                            }
                        } else {
                            //进入组织架构选择
                            mModifyPosition = position;
                            Intent intent = OrganizationActivity.createIntent(EditMidApprovalNewActivity.this, OrganizationActivity.SelectType.STAFF, true, null, "选择抄送人");
                            startActivityForResult(intent, REQUEST_CODE_SELECT_CCER_FROM_ORG);
                        }
                        break;
                    }
                }
            }
        };

        mRecyclerCcer.addOnItemTouchListener(mCCerOnItemClickListener);
        mRecyclerCcer.setFocusable(false);
    }

    //endregion

    private void loadApprovalFlow() {

        // Without a cost attribution the request goes out with a null id and category 1;
        // mCostAttribution is cleared first so a reload never keeps an earlier one.
        String costAttributionId = null;
        int costAttributionCategory = 1;
        mCostAttribution = null;
        // Each product reads its cost attribution from its own order structure, and business_type
        // takes the product code that generateApprovalParam also uses as the apply type.
        switch (mServiceType) {
            case PLANE:
                business_type = 6;
                MidApprovalFlightOrderInfo midApprovalFlightOrderInfo = (MidApprovalFlightOrderInfo) mOrderInfo;
                mCostAttribution = midApprovalFlightOrderInfo.getOrderParam().getCost_attribution();
                mApprovalType = Constants.ExpenseType.TRAVEL;
                break;
            case HOTEL:
                business_type = 8;
                MidApprovalHotelOrderInfo midApprovalHotelOrderInfo = (MidApprovalHotelOrderInfo) mOrderInfo;
                mCostAttribution = midApprovalHotelOrderInfo.getRequest().getCost_attribution();
                mApprovalType = Constants.ExpenseType.TRAVEL;
                break;
            case DINNER:
                business_type = 5;
                MidApprovalMealOrderInfo midApprovalMealOrderInfo = (MidApprovalMealOrderInfo) mOrderInfo;
                mCostAttribution = midApprovalMealOrderInfo.getCostAttribution();
                mApprovalType = Constants.ExpenseType.MEAL;
                break;
            case TRAIN:
                business_type = 9;
                MidApprovalTrainOrderInfo midApprovalTrainOrderInfo = (MidApprovalTrainOrderInfo) mOrderInfo;
                mCostAttribution = midApprovalTrainOrderInfo.getRequest().getCost_attribution();
                mApprovalType = Constants.ExpenseType.TRAVEL;
                break;
            case INTERNATIONAL_PLANE:
                business_type = 7;
                MidApprovalInterFlightOrderInfo midApprovalInterFlightOrderInfo = (MidApprovalInterFlightOrderInfo) mOrderInfo;
                // The international order's attribution is copied field by field (category, id,
                // name) into a new CostAttribution rather than used directly.
                mCostAttribution = new CostAttribution();
                mCostAttribution.setCategory(midApprovalInterFlightOrderInfo.getmPreCreatOrder().getCost_attribution().getCategory());
                mCostAttribution.setId(midApprovalInterFlightOrderInfo.getmPreCreatOrder().getCost_attribution().getId());
                mCostAttribution.setName(midApprovalInterFlightOrderInfo.getmPreCreatOrder().getCost_attribution().getName());
                mApprovalType = Constants.ExpenseType.TRAVEL;
                break;

            default:
                break;
        }

        if (mCostAttribution != null) {
            costAttributionId = mCostAttribution.getId();
            costAttributionCategory = mCostAttribution.getCategory();
        }

        // Requests the mid-stage flow for this expense type, cost attribution, exceed flag (type)
        // and product code. Unusable responses are routed to onFailure, which only shows a toast,
        // so the screen stays hidden and pull-to-refresh stays available for a retry.
        ApiRequestFactory.getApprovalFlow(this, Constants.ApprovalStage.MID.getCode(), mApprovalType.getCode(), 10d,
                costAttributionCategory, costAttributionId, type, business_type, new ApiRequestListener<ApprovalFlow>() {

                    @Override
                    public void onSuccess(ApprovalFlow response) {
                        // Apply type 0 means there is no usable flow type; it is reported as a
                        // failure.
                        if (response.getCompany_apply_type() == 0) {
                            onFailure(-1, "审批流类型获取失败", "");
                            return;
                        }
                        // Fixed and conditional flows need a node list and at least one candidate
                        // in every node, because initApproverSections and initApprover() take the
                        // first candidate without further checks.
                        if (response.getCompany_apply_type() == Constants.ApprovalFlowType.FIXED.getCode() || response.getCompany_apply_type() == Constants.ApprovalFlowType.CONDITIONAL.getCode()) {
                            List<ApprovalFlow.Node> nodeList = response.getFixation_flow_list();
                            if (nodeList == null) {
                                onFailure(-1, "审批流备选信息获取失败", "");
                                return;
                            }
                            for (ApprovalFlow.Node node : nodeList) {
                                if (ListUtil.isEmpty(node.getUsers())) {
                                    onFailure(-1, "审批流备选信息获取失败", "");
                                    return;
                                }
                            }
                        }
                        // The local form carries the flow for initUIContent. It shares the
                        // response object with mApprovalFlow, so picker results later written
                        // through mForm reach submission.
                        mForm = new ApprovalForm();
                        mForm.setApply(new ApprovalForm.ApplyBean());
                        mForm.getApply().setFlow_type(response.getCompany_apply_type());
                        mForm.getApply().setFlow(response);
                        initUIContent(mForm);
                        // After a successful load the swipe layout is disabled, so a reload cannot
                        // overwrite the flow and the user's choices.
                        swipeRefreshLayout.setEnabled(false);

                        // mApprovalFlow must be set before initUI, which reads it for the approver
                        // header and the cc notice type.
                        mApprovalFlow = response;
                        initUI(response);
                    }

                    @Override
                    public void onFailure(long code, String msg, @Nullable String data) {
                        ToastUtil.show(EditMidApprovalNewActivity.this, msg);
                    }

                    @Override
                    public void onFinish() {
                        stopRefresh();
                    }
                });
    }


    /**
     * Fills the loaded screen in this order: notice banner, titles, exceed reasons, cost
     * attribution, the product's order section and the approver header. Only then are the scroll
     * view and buttons revealed.
     */
    private void initUI(ApprovalFlow response) {
        initFormState();
        showNotice();
        String title = null;

        switch (mServiceType) {
            case PLANE:
                title = "机票订单";
                tv_approval_type.setText(type_title + "国内机票订单申请");
                break;
            case HOTEL:
                title = "酒店订单";
                tv_approval_type.setText(type_title + "酒店订单申请");
                break;
            case DINNER:
                title = "用餐券申请";
                this.title = "本次申请将按照以下流程审批，通过后自动下单并将用餐券发放至您的支付宝账户中";
                tv_approval_type.setText("用餐订单申请");
                break;
            case TRAIN:
                title = "火车订单";
                tv_approval_type.setText(type_title + "火车票订单申请");
                break;
            case INTERNATIONAL_PLANE:
                title = "国际机票订单";
                tv_approval_type.setText(type_title + "国际机票订单申请");
                break;

            default:
                break;
        }
        // Shown again after the switch because the meal case replaces the banner text.
        showNotice();
        mTvOrderType.setText(title == null ? null : title);
        String exceedContent = mOrderInfo.getExceedContent();
        List<String> exceedContentList = new ArrayList<>();
        // The exceed content is split on "$$" and its first part dropped, so "A$$B$$C" shows B and
        // C. Text without the separator gives one part and shows nothing. getExceedContent must
        // not return null.
        String[] exceedContentArray = exceedContent.split(EXCEED_RULE_CONTENT_SEPERATOR);
        if (exceedContentArray.length > 1) {
            for (String exceed : exceedContentArray) {
                exceedContentList.add(exceed);
            }
            exceedContentList.remove(0);
        }
        if (ListUtil.isEmpty(exceedContentList)) {
            mTvExceedSpecify.setText(null);
        } else {
            mTvExceedSpecify.setText(UIUtil.getExceedContent(this, exceedContentList));
        }

        // Shows the name of the attribution picked in loadApprovalFlow; the label is left
        // untouched when there is none.
        if (mCostAttribution != null) {
            mTvCostBelong.setText(mCostAttribution.getName());
        }
        if (this.type == 1) {
            tv_is_exceed.setVisibility(View.VISIBLE);
        } else {
            tv_is_exceed.setVisibility(View.GONE);
        }
        switch (mServiceType) {
            case PLANE:
                initFlightOrderInfo();
                break;
            case HOTEL:
                initHotelOrderInfo();
                break;
            case DINNER:
                initMealOrderInfo();
                break;
            case TRAIN:
                initTrainOrderInfo();
                break;
            case INTERNATIONAL_PLANE:
                initInterFlightOrderInfo();
                break;

            default:
                break;
        }
        // Apply type 1 shows the add placeholder for a flexible approver; any other type
        // preselects the first fixed node's first candidate.
        if (mApprovalFlow.getCompany_apply_type() == 1) {
            initTypeApprover();
        } else {
            initApprover();
        }
        if (mApprovalFlow.getCc_notice_type_enums() != null) {
            tv_cc_type.setText(mApprovalFlow.getCc_notice_type_enums().getValue());
        }


        mNestedScrollView.setVisibility(View.VISIBLE);
        mNestedScrollView.smoothScrollTo(0, 20);
        mLlButtonPanel.setVisibility(View.VISIBLE);

        // The explanation text becomes apply_reason_desc on submit. The watcher only updates the
        // character counter, so 12 characters show "12/100".
        mEtExplain.setFocusable(true);
        mEtExplain.setFocusableInTouchMode(true);
        mEtExplain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tv_num_desc.setText(editable.toString().length() + "/100");
            }
        });
    }

    /**
     * Sets the status strip to its first step, with only the submit panel enabled.
     */
    private void initFormState() {
        mLlSubmitPanel.setEnabled(true);
        mLlWaitPanel.setEnabled(false);
        mLlPayedPanel.setEnabled(false);
    }

    /**
     * 初始化国内机票订单信息
     */
    private void initFlightOrderInfo() {
        // Shows the domestic flight section. Route details come from the BookingState singleton's
        // outbound seat, while contact, attribution, remarks, passengers and prices come from the
        // order param, so both must describe the same booking.
        ll_hotel_info.setVisibility(View.GONE);
        ll_train_info.setVisibility(View.GONE);
        ll_fligt_info.setVisibility(View.VISIBLE);
        ll_inter_info.setVisibility(View.GONE);
        tv_type_name.setText("乘机人");
        MidApprovalFlightOrderInfo floghtOrderInfo = (MidApprovalFlightOrderInfo) mOrderInfo;
        mBookingManager = BookingState.getInstance();
        if (floghtOrderInfo.getOrderParam().getCustom_remark() != null) {
            initCustomField(floghtOrderInfo.getOrderParam().getCustom_remark());
        }
        // Departure millis are shown in the GMT+8 time zone.
        Calendar departCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00")); //初始的日期
        SeatInfo outboundSeatInfo = mBookingManager.getOutboundSeatInfo();
        departCalendar.setTimeInMillis(outboundSeatInfo.getFlight().getDeparture_time());
        mTvOutboundDepartureTime.setText(DateUtil.getDisplayDate(departCalendar) + DateUtil.getHHMM(departCalendar.getTimeInMillis()));
        mTvOutboundFlightNum.setText(outboundSeatInfo.getFlight().getAirline_name() + " " + outboundSeatInfo.getFlight().getFlight_no());
        mTvOutboundDepartureAirportInfo.setText(outboundSeatInfo.getFlight().getStarting_airport() + outboundSeatInfo.getFlight().getStarting_terminal());
        mTvOutboundArriveAirportInfo.setText(outboundSeatInfo.getFlight().getDestination_airport() + outboundSeatInfo.getFlight().getDestination_terminal());
        textContactName.setText(floghtOrderInfo.getOrderParam().getContact_name() + " " + floghtOrderInfo.getOrderParam().getContact_phone());//联系人
        text_company.setText(floghtOrderInfo.getOrderParam().getCost_attribution().getName());//费用归属
        if (!StringUtil.isEmpty(floghtOrderInfo.getOrderParam().getRemark_reason())) {
            textRemarkReason.setText(floghtOrderInfo.getOrderParam().getRemark_reason());//超规原因
        }
        if (!StringUtil.isEmpty(floghtOrderInfo.getOrderParam().getRemark_detail())) {
            textRemarkDetail.setText(floghtOrderInfo.getOrderParam().getRemark_detail());//超规说明
        }
        // Per-passenger charges are shown as count times unit price; two passengers give "2人× ¥ "
        // followed by the formatted sale price. Insurance lines count only the passengers each
        // category covers.
        initPassengerInfo(floghtOrderInfo.getPassengers());
        //预订价格信息
        llDetailsChargesList.setVisibility(View.GONE);
        rulePriceListAdapter = new PriceInfoListAdapter(this);
        price_list.setAdapter(rulePriceListAdapter);
        List<PriceInfoItem> priceInfoList = new ArrayList();
        PriceInfoItem priceInfoItem = new PriceInfoItem();
        priceInfoItem.setKey("票总价");
        priceInfoItem.setValue(floghtOrderInfo.getPassengers().size() + "人× ¥ " + PriceFormatUtil.twoDecimalFormat(floghtOrderInfo.getOrderParam().getPrice_info().getSale_price()));
        priceInfoList.add(priceInfoItem);
        PriceInfoItem priceInfoItem2 = new PriceInfoItem();
        priceInfoItem2.setKey("机建");
        priceInfoItem2.setValue(floghtOrderInfo.getPassengers().size() + "人× ¥ " + PriceFormatUtil.twoDecimalFormat(floghtOrderInfo.getOrderParam().getPrice_info().getAirport_tax()));
        priceInfoList.add(priceInfoItem2);
        PriceInfoItem priceInfoItem3 = new PriceInfoItem();
        priceInfoItem3.setKey("燃油");
        priceInfoItem3.setValue(floghtOrderInfo.getPassengers().size() + "人× ¥ " + PriceFormatUtil.twoDecimalFormat(floghtOrderInfo.getOrderParam().getPrice_info().getFuel_tax()));
        priceInfoList.add(priceInfoItem3);

        if (floghtOrderInfo.getOrderParam().getInsurance_info() != null && floghtOrderInfo.getOrderParam().getInsurance_info().size() != 0) {
            for (int i = 0; i < floghtOrderInfo.getOrderParam().getInsurance_info().size(); i++) {
                // Insurance categories that cover no passengers get no line.
                if (floghtOrderInfo.getOrderParam().getInsurance_info().get(i).getPassenger_ids().size() != 0) {
                    PriceInfoItem priceInfoItem4 = new PriceInfoItem();
                    priceInfoItem4.setKey(floghtOrderInfo.getOrderParam().getInsurance_info().get(i).getCategory_name());
                    priceInfoItem4.setValue(floghtOrderInfo.getOrderParam().getInsurance_info().get(i).getPassenger_ids().size() + "份× ¥ " + PriceFormatUtil.twoDecimalFormat(floghtOrderInfo.getOrderParam().getInsurance_info().get(i).getUnit_price()));
                    priceInfoList.add(priceInfoItem4);
                }
            }
        }
        //加入优惠券金额
        if (floghtOrderInfo.getCoupon() > 0) {
            // A coupon line appears only for a positive coupon amount; the total line and the
            // bottom total both use the order info's total price.
            PriceInfoItem priceInfoItem5 = new PriceInfoItem();
            priceInfoItem5.setKey("优惠券");
            priceInfoItem5.setValue("-¥ " + floghtOrderInfo.getCoupon() + "");
            priceInfoList.add(priceInfoItem5);
        }
        PriceInfoItem priceInfoItem6 = new PriceInfoItem();
        priceInfoItem6.setKey("总额");
        priceInfoItem6.setValue("¥ " + floghtOrderInfo.getTotalPrice() + "");
        priceInfoList.add(priceInfoItem6);
        rulePriceListAdapter.update(priceInfoList);
        text_total_price_after_discount.setText(PriceFormatUtil.twoDecimalFormat(floghtOrderInfo.getTotalPrice()) + "");
    }

    /**
     * 初始化国际机票订单信息
     */
    private void initInterFlightOrderInfo() {
        // Shows the international section. The trip shape comes from the
        // InternationalBookingHolder singleton, and the round-trip mode sets isGoback. isGoback
        // later decides the trip fields in setInterFlightTripListParam and the return date in
        // reselectInterAirTicket, so this method must run before those.
        mBookManager = InternationalBookingHolder.getInstance();
        if (mBookManager.getBookingMode() == InternationalSearchFragment.TripType.INTER_ROUNDTRIP) {
            isGoback = true;
        } else {
            isGoback = false;
        }
        ll_hotel_info.setVisibility(View.GONE);
        ll_train_info.setVisibility(View.GONE);
        ll_fligt_info.setVisibility(View.GONE);
        ll_inter_info.setVisibility(View.VISIBLE);
        tv_type_name.setText("乘机人");
        MidApprovalInterFlightOrderInfo floghtOrderInfo = (MidApprovalInterFlightOrderInfo) mOrderInfo;
        if (floghtOrderInfo.getmPreCreatOrder().getCustom_remark() != null) {
            initCustomField(floghtOrderInfo.getmPreCreatOrder().getCustom_remark());
        }
        // A round trip shows both legs' departure date and time, a one-way trip only the outbound
        // leg; the cabin name comes from the order result in both cases.
        if (isGoback) {
            singleLayout.setVisibility(View.GONE);
            gobackLayout.setVisibility(View.VISIBLE);
            gobackDep.setText(mBookManager.getDepartCity().getName());
            gobackArr.setText(mBookManager.getArrivalCity().getName());
            //去程日期
            goDate.setText(DateUtil.getDisplayWeekDate(mBookManager.getDepartDate()) + " " + mBookManager.getOutboundFlight().getDep_time());
            //返程日期
            backDate.setText(DateUtil.getDisplayWeekDate(mBookManager.getReturnDate()) + " " + mBookManager.getReturnFlight().getDep_time());
            gobackCabinName.setText(floghtOrderInfo.getResult().getCabin_name());
        } else {
            //只有去程信息
            singleLayout.setVisibility(View.VISIBLE);
            gobackLayout.setVisibility(View.GONE);
            singleDateTime.setText(DateUtil.getDisplayWeekDate(mBookManager.getDepartDate()) + " " + mBookManager.getOutboundFlightInfo().getDep_time());
            singleTrainDepArr.setText(mBookManager.getDepartCity().getName() + "-" + mBookManager.getArrivalCity().getName());
            singleCabinName.setText(floghtOrderInfo.getResult().getCabin_name());
        }
        textContactName.setText(floghtOrderInfo.getmPreCreatOrder().getContact_name() + "  " + floghtOrderInfo.getmPreCreatOrder().getContact_phone());//联系人
        text_company.setText(floghtOrderInfo.getmPreCreatOrder().getCost_attribution().getName());//费用归属
        if (!StringUtil.isEmpty(floghtOrderInfo.getmPreCreatOrder().getRemark_reason())) {
            textRemarkReason.setText(floghtOrderInfo.getmPreCreatOrder().getRemark_reason());//超规原因
        }
        if (!StringUtil.isEmpty(floghtOrderInfo.getmPreCreatOrder().getRemark_detail())) {
            textRemarkDetail.setText(floghtOrderInfo.getmPreCreatOrder().getRemark_detail());//超规说明
        }
        // International passengers use the list adapter, and the container used by the other
        // products is hidden.
        passengerList.setVisibility(View.VISIBLE);
        ll_passengers.setVisibility(View.GONE);
        mPassengerAdapter = new OrderPassengerAdapter(this);
        passengerList.setAdapter(mPassengerAdapter);
        mPassengerAdapter.update(floghtOrderInfo.getPassengers());
        //预订价格信息
        llDetailsChargesList.setVisibility(View.GONE);
        rulePriceListAdapter = new PriceInfoListAdapter(this);
        price_list.setAdapter(rulePriceListAdapter);
        List<PriceInfoItem> priceInfoList = new ArrayList();
        PriceInfoItem priceInfoItem = new PriceInfoItem();
        priceInfoItem.setKey("票总价");
        // The result price is a string parsed with Double.parseDouble, so a non-numeric value
        // throws NumberFormatException.
        priceInfoItem.setValue(floghtOrderInfo.getPassengers().size() + "人× ¥ " + PriceFormatUtil.twoDecimalFormat(Double.parseDouble(floghtOrderInfo.getResult().getPrice())));
        priceInfoList.add(priceInfoItem);
        PriceInfoItem priceInfoItem6 = new PriceInfoItem();
        priceInfoItem6.setKey("总额");
        priceInfoItem6.setValue("¥ " + floghtOrderInfo.getmPreCreatOrder().getTotal_price() + "");
        priceInfoList.add(priceInfoItem6);
        rulePriceListAdapter.update(priceInfoList);
        text_total_price_after_discount.setText(PriceFormatUtil.twoDecimalFormat(floghtOrderInfo.getmPreCreatOrder().getTotal_price()) + "");
    }


    /**
     * 初始化国内火车订单信息
     */
    private void initTrainOrderInfo() {
        // Shows the train section. Grab orders replace the regular route block with a grab block
        // built from the search request's stations, the codes and the seat.
        ll_hotel_info.setVisibility(View.GONE);

        ll_train_info.setVisibility(View.VISIBLE);
        ll_fligt_info.setVisibility(View.GONE);
        ll_inter_info.setVisibility(View.GONE);
        tv_type_name.setText("乘车人");
        MidApprovalTrainOrderInfo trainOrderInfo = (MidApprovalTrainOrderInfo) mOrderInfo;
        BookTrainRequest tempRequest = trainOrderInfo.getRequest();

        if (trainOrderInfo.is_grab()) {
            ll_train_info.setVisibility(View.GONE);
            ll_train_grab_info.setVisibility(View.VISIBLE);
            tvTrainGrabStartEnd.setText(trainOrderInfo.getSearchTrainRequest().getFrom_station_chinesename() + "-" + trainOrderInfo.getSearchTrainRequest().getTo_station_chinesename() + "(抢票)");
            tvTrainGarbTime.setText(DateUtil.getMMdd(trainOrderInfo.getSearchTrainRequest().getTrain_date()));
            tvTrainGarbCode.setText(trainOrderInfo.getCodes());
            tvTrainGarbSeat.setText(trainOrderInfo.getSeat());
        } else {
            ll_train_info.setVisibility(View.VISIBLE);
            ll_train_grab_info.setVisibility(View.GONE);
        }
        if (tempRequest.getCustom_remark() != null) {
            initCustomField(tempRequest.getCustom_remark());
        }
        if (!StringUtil.isEmpty(tempRequest.getRemark_reason())) {
            textRemarkReason.setText(tempRequest.getRemark_reason());//超规原因
        }
        if (!StringUtil.isEmpty(tempRequest.getRemark_detail())) {
            textRemarkDetail.setText(tempRequest.getRemark_detail());//超规说明
        }
        // entryTime combines the start date with the arrival time string; it is passed to
        // getDisplayDate for the shown date, which is followed by the start time text.
        calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        String dateStr = tempRequest.getRoute_info().getTrain_start_date() + " " + tempRequest.getRoute_info().getArrive_time();
        long entryTime = DateUtil.getMillis(dateStr);
        calendar.setTimeInMillis(entryTime);
        this.tvTrainPreOrderStart.setText(tempRequest.getRoute_info().getFrom_station_name());
        this.tvTrainPreOrderArrive.setText(tempRequest.getRoute_info().getTo_station_name());
        this.tvTrainPreOrderTime.setText(DateUtil.getDisplayDate(entryTime) + tempRequest.getRoute_info().getStart_time());
        this.tvTrainPreOrderTrainNum.setText(tempRequest.getRoute_info().getTrain_code());
        this.tvTrainPreOrderSeatType.setText(tempRequest.getSeat_info().getSeat_type());
        text_company.setText(tempRequest.getCost_attribution().getName());//费用归属
        textContactName.setText(tempRequest.getContact_name() + " " + tempRequest.getContact_phone());//联系人
        initPassengerInfo(trainOrderInfo.getPassengers());
        //火车票 预订价格信息
        llDetailsChargesList.setVisibility(View.GONE);
        rulePriceListAdapter = new PriceInfoListAdapter(this);
        price_list.setAdapter(rulePriceListAdapter);
        List<PriceInfoItem> priceInfoList = new ArrayList();
        PriceInfoItem priceInfoItem = new PriceInfoItem();
        priceInfoItem.setKey("票总价");
        // The ticket line is the seat price times the passenger count. Insurance lines, a grab fee
        // and a positive coupon each add a line before the total.
        priceInfoItem.setValue(trainOrderInfo.getPassengers().size() + "人× ¥ " + PriceFormatUtil.twoDecimalFormat(tempRequest.getSeat_info().getSeat_price()));
        priceInfoList.add(priceInfoItem);
        if (tempRequest.getInsurance_info() != null && tempRequest.getInsurance_info().size() != 0) {
            for (int i = 0; i < tempRequest.getInsurance_info().size(); i++) {
                if (tempRequest.getInsurance_info().get(i).getPassenger_ids().size() != 0) {
                    PriceInfoItem priceInfoItem4 = new PriceInfoItem();
                    priceInfoItem4.setKey(tempRequest.getInsurance_info().get(i).getCategory_name());
                    priceInfoItem4.setValue(tempRequest.getInsurance_info().get(i).getPassenger_ids().size() + "份× ¥ " + PriceFormatUtil.twoDecimalFormat(tempRequest.getInsurance_info().get(i).getUnit_price()));
                    priceInfoList.add(priceInfoItem4);
                }
            }
        }
        // The grab-fee line appears only when the request has a grab fee, and it counts the
        // request's own passengers.
        if (trainOrderInfo.getRequest().getGrab_fee() != null) {
            PriceInfoItem priceInfoItem4 = new PriceInfoItem();
            priceInfoItem4.setKey("抢票费");
            priceInfoItem4.setValue(tempRequest.getPassengers().size() + "份× ¥ " + PriceFormatUtil.twoDecimalFormat(trainOrderInfo.getRequest().getGrab_fee().getPrice()));
            priceInfoList.add(priceInfoItem4);
        }
        //加入优惠券金额
        if (trainOrderInfo.getCoupon() > 0) {
            PriceInfoItem priceInfoItem5 = new PriceInfoItem();
            priceInfoItem5.setKey("优惠券");
            priceInfoItem5.setValue("-¥ " + PriceFormatUtil.twoDecimalFormat(trainOrderInfo.getCoupon()));
            priceInfoList.add(priceInfoItem5);
        }
        PriceInfoItem priceInfoItem6 = new PriceInfoItem();
        priceInfoItem6.setKey("总额");
        priceInfoItem6.setValue("¥ " + tempRequest.getTotal_price() + "");
        priceInfoList.add(priceInfoItem6);
        rulePriceListAdapter.update(priceInfoList);
        text_total_price_after_discount.setText(PriceFormatUtil.twoDecimalFormat(tempRequest.getTotal_price()) + "");
    }


    /**
     * 酒店订单样式
     */
    private void initHotelOrderInfo() {
        // Shows the hotel section: remarks, special requests, room and stay summary, the nightly
        // price breakdown, insurance, coupon and the settlement total.
        ll_hotel_info.setVisibility(View.VISIBLE);
        ll_train_info.setVisibility(View.GONE);
        ll_fligt_info.setVisibility(View.GONE);
        ll_inter_info.setVisibility(View.GONE);
        MidApprovalHotelOrderInfo hotelOrderInfo = (MidApprovalHotelOrderInfo) mOrderInfo;
        HotelCreateOrderRequest request = hotelOrderInfo.getRequest();
        if (hotelOrderInfo.getRequest().getCustom_remark() != null) {
            initCustomField(hotelOrderInfo.getRequest().getCustom_remark());
        }
        if (!StringUtil.isEmpty(request.getRemark_reason())) {
            textRemarkReason.setText(request.getRemark_reason());//超规原因
        }
        if (!StringUtil.isEmpty(request.getRemark_detail())) {
            textRemarkDetail.setText(request.getRemark_detail());//超规说明
        }
        // The special-request block shows only when the request supports a special invoice or text
        // remarks. It joins each request's code text with ";", skipping code "-1", then appends
        // the first request's free text. Example: first request with text X and free text T, a
        // "-1" entry, then text Y gives "X;Y;T".
        if (request.isSupportSpecialInvoice() || request.isReceiveTextRemark()) {
            ll_special.setVisibility(View.VISIBLE);
            StringBuffer mBuffer = new StringBuffer();
            if (request.getSpecial_requests() != null) {
                if (request.getSpecial_requests().size() > 0) {
                    for (int i = 0; i < request.getSpecial_requests().size(); i++) {
                        if (!request.getSpecial_requests().get(i).getRequestCode().equals("-1")) {
                            mBuffer.append(request.getSpecial_requests().get(i).getCodeContext() + ";");
                        }
                    }
                }
                if (request.getSpecial_requests().size() > 0 && request.getSpecial_requests().get(0).getText() != null) {
                    mBuffer.append(request.getSpecial_requests().get(0).getText().toString());

                }
            }
            tv_special.setText(mBuffer.toString());
        } else {
            ll_special.setVisibility(View.GONE);
        }

        textHotelName.setText(request.getHotel_name());
        textRoomInfo.setText(request.getPlan_name() + " X" + request.getRoom_count() + " 间");//房间信息
        textDateInfo.setText(request.getCheck_in_date() + " - " + request.getCheckout_date() + " | 住" + hotelOrderInfo.getDayCount() + "晚");
        textContactName.setText(request.getContact_name() + " " + request.getContact_phone_no());//联系人
        text_company.setText(request.getCost_attribution().getName());//费用归属
        llDetailsChargesList.setPriceInfo(hotelOrderInfo.getDayCount(), request.getRoom_count());
        //保险保障
        if (request.getInsurance_info() == null || request.getInsurance_info().isEmpty()) {
            llDetailsChargesList.setCancellationRisk(null);
        } else {
            String cancellationRisk = String.valueOf(request.getInsurance_info().get(0).getUnit_price());
            llDetailsChargesList.setCancellationRisk(cancellationRisk);
        }
        // The rule text is shown only when both the plan price and its rule exist.
        if (hotelOrderInfo.getPlan().getPrice() != null && hotelOrderInfo.getPlan().getPrice().getRule() != null) {
            tvRuleDesc.setText(hotelOrderInfo.getPlan().getPrice().getRule());
        }
        priceAdapter = new HotelPriceDetailAdapter(this);
        //修改 房间价格
        updatePriceDetail(hotelOrderInfo.getPlan(), request.getRoom_count());
        if (request.getInsurance_info() != null && !request.getInsurance_info().isEmpty()) {
            frameInsurancePrice.setVisibility(View.VISIBLE);
            textInsurancePrice.setText(getString(R.string.rmb) + request.getInsurance_info().get(0).getUnit_price());
        } else {
            frameInsurancePrice.setVisibility(View.GONE);
        }
        initPassengerInfo(hotelOrderInfo.getPassengers());
        // The coupon row shows only for a positive coupon, but the charges layout always receives
        // the formatted coupon, zero included.
        if (hotelOrderInfo.getCoupon() > 0) {
            frameCouponPriceDetail.setVisibility(View.VISIBLE);
            textCouponPriceDetail.setText("-¥" + PriceFormatUtil.twoDecimalFormat(Double.valueOf(hotelOrderInfo.getCoupon()).doubleValue()));
        } else {
            frameCouponPriceDetail.setVisibility(View.GONE);
        }
        llDetailsChargesList.setCoupon(PriceFormatUtil.twoDecimalFormat(Double.valueOf(hotelOrderInfo.getCoupon())));
        llDetailsChargesList.setTotalPrice(request.getTotal_settlement_price());
        text_total_price_after_discount.setText(PriceFormatUtil.twoDecimalFormat(request.getTotal_settlement_price()) + "");
    }

    /**
     * Stamps the room count on every nightly price entry of the plan, changing the plan's beans in
     * place. It then hands that same list to the price adapter and the charges layout, along with
     * the breakfast info. getPrice() and its list must be non-null.
     */
    private void updatePriceDetail(HotelRoomPlanItem plan, int roomCount) {
        List<HotelRoomPlanItem.PriceBean.PriceListBean> priceList = plan.getPrice().getPrice_list();
        for (HotelRoomPlanItem.PriceBean.PriceListBean priceListBean : priceList) {
            priceListBean.setRoomCount(roomCount);
        }
        priceAdapter.update(priceList);
        llDetailsChargesList.setPriceList(priceList);
        llDetailsChargesList.setBreakFast(plan.getBreakfast());
    }

    /**
     * 填写乘机人信息
     */
    private void initPassengerInfo(final ArrayList<PassengerResponse> list) {
        // The container is cleared first, so calling this again does not duplicate rows. Each
        // passenger gets one row showing name, id type and id number; an empty list leaves the
        // container empty.
        mLlPassengersContainer.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final View passengerView = View.inflate(this, R.layout.item_pre_order_passenger, null);
            TextView tvPassengerName = (TextView) passengerView.findViewById(R.id.tv_passenger_name);
            TextView tvPassengerIdNum = (TextView) passengerView.findViewById(R.id.tv_passenger_id_num);
            TextView tvPassengeeType = (TextView) passengerView.findViewById(R.id.tv_passenger_id_type);
            tvPassengerName.setText(list.get(i).getName());
            tvPassengeeType.setText(list.get(i).getId_type().getValue());
            tvPassengerIdNum.setText(list.get(i).getId_number());
            mLlPassengersContainer.addView(passengerView);
        }

    }

    /**
     * Shows the meal section and hides the price and passenger blocks. The amount comes from the
     * dinner check, which must be non-null here.
     */
    private void initMealOrderInfo() {
        //设置界面
        ll_meal_info.setVisibility(View.VISIBLE);
        ll_price.setVisibility(View.GONE);
        ll_passenger_layout.setVisibility(View.GONE);
        //设置数据
        MidApprovalMealOrderInfo midApprovalMealOrderInfo = (MidApprovalMealOrderInfo) mOrderInfo;
        Restaurant restaurant = midApprovalMealOrderInfo.getRestaurant();
        MealCityModel city = midApprovalMealOrderInfo.getCity();

        tv_meal_name.setText(restaurant.getBranch_shop_name());
        tvMealAddress.setText(city.getCity_name() + restaurant.getAddress());

        tv_date.setText(getMealDateString(midApprovalMealOrderInfo.getUse_date()));
        tv_date_dur.setText("时段 " + getMealTimeString(midApprovalMealOrderInfo.getUse_begin_time(), midApprovalMealOrderInfo.getUse_end_time()));
        int personCount = midApprovalMealOrderInfo.getPersonCount();
        // The person line uses the name from UserPrefs plus the count, so 3 people add "（3人）".
        tv_use_peo.setText(UserPrefs.getInstance().getUserRealComName() + "（" + personCount + "人）");

        text_company.setText(midApprovalMealOrderInfo.getCostAttribution().getName());//费用归属
        if (midApprovalMealOrderInfo.getRemark() != null) {
            if (!StringUtil.isEmpty(midApprovalMealOrderInfo.getRemark().getReason())) {
                textRemarkReason.setText(midApprovalMealOrderInfo.getRemark().getReason());//超规原因
            }
            if (!StringUtil.isEmpty(midApprovalMealOrderInfo.getRemark().getDetail())) {
                textRemarkDetail.setText(midApprovalMealOrderInfo.getRemark().getDetail());//超规说明
            }
        }

        CheckDinnerEntity checkDinnerEntity = midApprovalMealOrderInfo.getCheckDinnerEntity();
        text_total_price_after_discount.setText(PriceFormatUtil.twoDecimalFormat(checkDinnerEntity.getRequest_price()) + "");
        mTvPriceDetail.setVisibility(View.GONE);
        if (midApprovalMealOrderInfo.getCustom_remark() != null) {
            initCustomField(midApprovalMealOrderInfo.getCustom_remark());
        }

    }

    private String getMealDateString(String dateTimeStr) {
        return DateUtil.getYYYYMMDDCHWith0Date(dateTimeStr);
    }

    /**
     * Joins the time window with a tilde, so "11:00" and "13:00" give "11:00~13:00".
     */
    private String getMealTimeString(String startTime, String endTime) {
        return startTime + "~" + endTime;
    }

    /**
     * Preselects the first candidate of the first fixed node as approver and records that node's
     * item type, which onClick checks before opening the candidate picker. Used for every apply
     * type other than 1.
     */
    private void initApprover() {
        ApprovalFlow.Node approveNode = mApprovalFlow.getFixation_flow_list().get(0);
        ApprovalFlow.Candidate approver = mApprovalFlow.getFixation_flow_list().get(0).getUsers().get(0);
        mSelectApprover = approver;
        mTvApprover.setText(approver.getName());
        mApproverNodeType = approveNode.getItem_type();
    }

    /**
     * A flexible flow starts with no approver; the placeholder stays until CHOOSE_APPLICANT
     * returns a choice.
     */
    private void initTypeApprover() {
        iv_approveler.setImageResource(R.drawable.icon_flow_add);
        mTvApprover.setText("点击添加");
    }

    /**
     * 提交审批
     */
    private void submit() {
        // The form is built before validation, and a flexible flow with no chosen approver then
        // stops with a toast. Otherwise the spinner starts and the button is disabled until a
        // request's onFinish re-enables it. The international flight goes through the pre-order
        // request.
        MidApprovalForm form = generateApprovalParam();
        //点击灵活审批时候
        if (mApprovalFlow.getCompany_apply_type() == 1) {
            if ("".equals(approver_id)) {
                ToastUtil.show(this, "请选择审批人");
                return;
            }
        }
        startRefresh();
        mBtnSubmit.setEnabled(false);
        //提交审批单据参数 form
        switch (mServiceType) {
            case PLANE:
                sendFlightBookingRequest(form);
                break;
            case TRAIN:
                sendTrainBookingRequest(form);
                break;
            case HOTEL:
                sendHotelBookingRequest(form);
                break;
            case DINNER:
                sendMealRequest(form);
                break;
            case INTERNATIONAL_PLANE:
                requestPreOreder(form);//提交超规单
                break;
            default:
                break;
        }
    }

    /**
     * 申请单+订单用结构
     * 生成审批申请单参数
     */
    private MidApprovalForm generateApprovalParam() {
        //region 封装请求
        MidApprovalForm form = new MidApprovalForm();
        // Apply bean fields: the mid stage, the raw unsplit exceed content, state 2, and the
        // explanation, or null when it is blank.
        MidApprovalForm.ApplyBean applyBean = new MidApprovalForm.ApplyBean();
        form.setApply(applyBean);
        applyBean.setApply_order_type(Constants.ApprovalStage.MID.getCode());
        applyBean.setExceed_buy_desc(mOrderInfo.getExceedContent());
        applyBean.setState(2);
        String explain = mEtExplain.getText().toString();
        applyBean.setApply_reason_desc(StringUtil.isEmpty(explain) ? null : explain);
        // For apply type 1, the flow type and approver are set only once an approver is chosen.
        // Every other apply type, conditional included, is sent as FIXED with the preselected or
        // picked candidate.
        if (mApprovalFlow.getCompany_apply_type() == 1) {
            if (!"".equals(approver_id)) {
                applyBean.setFlow_type(Constants.ApprovalFlowType.FLEXIBLE.getCode());
                applyBean.setApprover_id(approver_id);
            }
        } else {
            applyBean.setFlow_type(Constants.ApprovalFlowType.FIXED.getCode());
            applyBean.setApprover_id(mSelectApprover.getUser_id());
        }
        if (mApprovalFlow.getCc_notice_type_enums() != null) {
            applyBean.setFlow_cc_type(mApprovalFlow.getCc_notice_type_enums().getKey());
        }
        // exceed_buy_type reuses type (1 over limit, 2 not), and the apply type number matches
        // business_type from loadApprovalFlow.
        applyBean.setExceed_buy_type(type);
        if (mServiceType == Constants.ProductType.PLANE) {
            applyBean.setType(6);
        } else if (mServiceType == Constants.ProductType.DINNER) {
            applyBean.setType(5);
        } else if (mServiceType == Constants.ProductType.TRAIN) {
            applyBean.setType(9);
        } else if (mServiceType == Constants.ProductType.HOTEL) {
            applyBean.setType(8);
        } else if (mServiceType == Constants.ProductType.INTERNATIONAL_PLANE) {
            applyBean.setType(7);
        }

        MidApprovalForm.ApplyBean.FlowBean flowBean = new MidApprovalForm.ApplyBean.FlowBean();
        applyBean.setFlow(flowBean);
        ArrayList<MidApprovalForm.ApplyBean.FlowBean.FixationFlowListBean> mid_approver_list = new ArrayList<>();

        //endregion

        //region 审核人
        if (mApprovalFlow.getCompany_apply_type() != 1) {
            flowBean.setFixation_flow_list(mid_approver_list);
            //需要处理审批
            List<ApprovalFlow.Node> baseMidApprovers = mApprovalFlow.getFixation_flow_list();
            for (int i = 0; i < baseMidApprovers.size(); i++) {
                ApprovalFlow.Node baseMidApprove = baseMidApprovers.get(i);
                MidApprovalForm.ApplyBean.FlowBean.FixationFlowListBean applyBeanCandidate = new MidApprovalForm.ApplyBean.FlowBean.FixationFlowListBean();
                applyBeanCandidate.setItem_id(baseMidApprove.getItem_id());
                applyBeanCandidate.setItem_type(baseMidApprove.getItem_type());
                applyBeanCandidate.setItem_name(baseMidApprove.getItem_name());
                MidApprovalForm.ApplyBean.FlowBean.FixationFlowListBean.UserBean applyBeanCandidateBean = new MidApprovalForm.ApplyBean.FlowBean.FixationFlowListBean.UserBean();
                applyBeanCandidate.setUser(applyBeanCandidateBean);
                applyBeanCandidateBean.setUser_id(baseMidApprovers.get(i).getUser().getUser_id());
                mid_approver_list.add(applyBeanCandidate);
            }
        }
        //endregion

        //region 抄送人
        if (!ListUtil.isEmpty(mCCerAdapter.getData())) {
            List<EditApprovalFlowActivity.NodeItem> ccer_list = mCCerAdapter.getData();
            ArrayList<ApprovalFlow.Node> ccerEnd = new ArrayList<>();
            for (int i = 0; i < ccer_list.size(); i = i + 2) {
                if (i == ccer_list.size() - 1) {
                    EditApprovalFlowActivity.NodeItem nodeItem = ccer_list.get(ccer_list.size() - 1);
                    if (nodeItem.t == null) {
                        //此分支说明真实抄送人数量可能为 ccer_list.size()/2 个或者 ccer_list.size()/2+1 个。
                        break;
                    }
                }
                ccerEnd.add(ccer_list.get(i).t);
                form.getApply().getFlow().setCc_list(ccerEnd);
            }
        }
        //endregion

        //region 公共的
        if (mApprovalType == Constants.ExpenseType.TRAVEL) {
            ArrayList<PassengerResponse> passengerList = mOrderInfo.getPassengers();
            final ArrayList<MidApprovalDetail.GuestListBean> guestEnd = new ArrayList<>();
            for (PassengerResponse oldItem : passengerList) {
                MidApprovalDetail.GuestListBean item = new MidApprovalDetail.GuestListBean();
                guestEnd.add(item);
                item.setBirth_date(oldItem.getBirth_date());
                item.setDesc(oldItem.getDesc());
                item.setExist(oldItem.isExist());
                // Gender is wrapped with an empty label, and only when it is present.
                if (oldItem.getGender() != null) {
                    item.setGender(new MidApprovalDetail.GuestListBean.GenderBean(oldItem.getGender(), ""));
                }
                item.setId(oldItem.getId());
                item.setPhone(oldItem.getPhone_num());
                item.setName(oldItem.getName());
                item.setIs_employee(oldItem.is_employee());

            }
            form.setGuest_list(guestEnd);

            //TripList
            form.setTrip_list(new ArrayList<MidApprovalForm.TripListBean>());
            switch (mServiceType) {
                case PLANE:
                    setFlightTripListParam(form);
                    break;
                case TRAIN:
                    setTrainTripListParam(form);
                    break;
                case HOTEL:
                    setHotelTripListParam(form);
                    break;
                case INTERNATIONAL_PLANE:
                    setInterFlightTripListParam(form);
                    break;

                default:
                    break;
            }
        }
        //endregion


        return form;
    }

    /**
     * The budget is the total price in hundredths, cut to an int, so 520.5 becomes 52050. Start
     * and end are the flight's departure and arrival values as strings, and the title is the
     * airline name plus the flight number.
     */
    private void setFlightTripListParam(MidApprovalForm form) {
        MidApprovalFlightOrderInfo flightOrderInfo = (MidApprovalFlightOrderInfo) mOrderInfo;
        form.getApply().setBudget(((int) (flightOrderInfo.getTotalPrice() * 100)));
        List<MidApprovalForm.TripListBean> tripList = form.getTrip_list();
        MidApprovalForm.TripListBean tripBean = new MidApprovalForm.TripListBean();
        tripList.add(tripBean);
        Flight flight = flightOrderInfo.getFlight();
        String title = flight.getAirline_name() + flight.getFlight_no();
        setTripParam(tripBean, mServiceType.getCode(), "" + flightOrderInfo.getDepartCity().getCode(), flightOrderInfo.getDepartCity().getName(), "" + flightOrderInfo.getArrivalCity().getCode(), flightOrderInfo.getArrivalCity().getName(), "" + flight.getDeparture_time(), "" + flight.getArrived_time(), flightOrderInfo.getTotalPrice(), title, null);
    }


    /**
     * Same budget rule, applied to the pre-order total. Trip type 2 adds return times plus the
     * return airline and flight number. Start times join the formatted date, dep_time and ":00".
     * End times use the arrival date and time of each leg's last segment, so a multi-leg trip ends
     * at its final stop.
     */
    private void setInterFlightTripListParam(MidApprovalForm form) {
        MidApprovalInterFlightOrderInfo flightOrderInfo = (MidApprovalInterFlightOrderInfo) mOrderInfo;
        form.getApply().setBudget(((int) (flightOrderInfo.getmPreCreatOrder().getTotal_price() * 100)));
        List<MidApprovalForm.TripListBean> tripList = form.getTrip_list();
        MidApprovalForm.TripListBean tripBean = new MidApprovalForm.TripListBean();
        if (isGoback) {
            //往返
            tripBean.setTrip_type(2);
            //返程时间
            tripBean.setBack_start_time(DateUtil.getYYYY_MM_ddString(mBookManager.getReturnDate()) + " " + mBookManager.getReturnFlight().getDep_time() + ":00");
            tripBean.setBack_end_time(mBookManager.getBackSegment().getSegments().get(mBookManager.getBackSegment().getSegments().size() - 1).getArr_date() + " " + mBookManager.getBackSegment().getSegments().get(mBookManager.getBackSegment().getSegments().size() - 1).getArr_time() + ":00");
            tripBean.setBack_air_airline_name(mBookManager.getReturnFlight().getFlights().get(0).getAirline_name());
            tripBean.setBack_air_flight_no(mBookManager.getReturnFlight().getFlights().get(0).getFlight_no());
            tripBean.setBack_air_seat_msg("111");
        } else {
            //单程
            tripBean.setTrip_type(1);
        }
        tripBean.setAir_airline_name(mBookManager.getOutboundFlight().getFlights().get(0).getAirline_name());
        tripBean.setAir_flight_no(mBookManager.getOutboundFlight().getFlights().get(0).getFlight_no());
        //去程飞机仓位信息
        tripBean.setAir_seat_msg("121212121212");
        tripList.add(tripBean);
        // City ids come from getId here, while the domestic flight uses the city code.
        setTripParam(tripBean, mServiceType.getCode(), "" + mBookManager.getDepartCity().getId(), mBookManager.getDepartCity().getName(),
                "" + mBookManager.getArrivalCity().getId(), mBookManager.getArrivalCity().getName(), DateUtil.getYYYY_MM_ddString(mBookManager.getDepartDate()) + " " + mBookManager.getOutboundFlightInfo().getDep_time() + ":00",
                mBookManager.getGoSegment().getSegments().get(mBookManager.getGoSegment().getSegments().size() - 1).getArr_date() + " " + mBookManager.getGoSegment().getSegments().get(mBookManager.getGoSegment().getSegments().size() - 1).getArr_time() + ":00",
                flightOrderInfo.getmPreCreatOrder().getTotal_price(), mBookManager.getOutboundFlight().getFlights().get(0).getAirline_name() + mBookManager.getOutboundFlight().getFlights().get(0).getFlight_no(), null);
    }

    /**
     * Start millis come from the start date and start time. The end adds arrive_days to that
     * calendar and joins the shifted date with the arrival time, so a 22:00 start with arrive_days
     * 1 and arrival 06:00 ends at 06:00 the next day. arrive_days must parse as an integer.
     */
    private void setTrainTripListParam(MidApprovalForm form) {
        MidApprovalTrainOrderInfo trainOrderInfo = (MidApprovalTrainOrderInfo) mOrderInfo;
        BookTrainRequest request = trainOrderInfo.getRequest();
        form.getApply().setBudget(((int) (trainOrderInfo.getRequest().getTotal_price() * 100)));
        List<MidApprovalForm.TripListBean> tripList = form.getTrip_list();
        MidApprovalForm.TripListBean tripBean = new MidApprovalForm.TripListBean();
        tripList.add(tripBean);
        String trainNum = request.getRoute_info().getTrain_code();
        String arrivalDate = request.getRoute_info().getTrain_start_date();
        String startTime = request.getRoute_info().getStart_time();
        String arriveTime = request.getRoute_info().getArrive_time();
        int days = Integer.valueOf(request.getRoute_info().getArrive_days());
        long startLong = DateUtil.getMillis(arrivalDate + " " + startTime);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startLong);
        calendar.add(Calendar.DAY_OF_YEAR, days);
        String normalDate = DateUtil.getNormalDate(calendar);
        long endTime = DateUtil.getMillis(normalDate + " " + arriveTime);
        // A grab order sends a day-level start taken from the shifted calendar and no end time.
        // Its station names come from the search request, with the codes and the seat as title and
        // content.
        if (trainOrderInfo.is_grab()) {
            String yearAndmonthAndDay = DateUtil.getNormalDateYYYY(calendar);
            long garbTime = DateUtil.getMillisYYYY(yearAndmonthAndDay);
            setTripParam(tripBean, mServiceType.getCode(),
                    request.getRoute_info().getFrom_station_code(),
                    trainOrderInfo.getSearchTrainRequest().getFrom_station_chinesename(),
                    request.getRoute_info().getTo_station_code(),
                    trainOrderInfo.getSearchTrainRequest().getTo_station_chinesename(),
                    garbTime + "",
                    null,
                    request.getTotal_price(), trainOrderInfo.getCodes(), trainOrderInfo.getSeat());
        } else {
            setTripParam(tripBean, mServiceType.getCode(),
                    request.getRoute_info().getFrom_station_code(),
                    request.getRoute_info().getFrom_station_name(),
                    request.getRoute_info().getTo_station_code(),
                    request.getRoute_info().getTo_station_name(),
                    startLong + "",
                    endTime + "",
                    request.getTotal_price(), trainNum, null);
        }

    }

    /**
     * Hotel trip: the city is the start with no arrival, the check-in and checkout dates become
     * millis, and the hotel name is the title.
     */
    private void setHotelTripListParam(MidApprovalForm form) {
        MidApprovalHotelOrderInfo hotelOrderInfo = (MidApprovalHotelOrderInfo) mOrderInfo;
        HotelCreateOrderRequest request = hotelOrderInfo.getRequest();
        form.getApply().setBudget(((int) (hotelOrderInfo.getRequest().getTotal_settlement_price() * 100)));
        List<MidApprovalForm.TripListBean> tripList = form.getTrip_list();
        MidApprovalForm.TripListBean tripBean = new MidApprovalForm.TripListBean();
        tripList.add(tripBean);
        Calendar checkinCalendar = DateUtil.getCalendarFromString_YYYY_MM_DD(request.getCheck_in_date());
        Calendar checkoutCalendar = DateUtil.getCalendarFromString_YYYY_MM_DD(request.getCheckout_date());
        String hotelName = request.getHotel_name();
        String hotelAddress = request.getHotel_address();
        Log.d("MidApproval", "城市名字=" + request.getCity_name());
        setTripParam(tripBean, mServiceType.getCode(), request.getCity_code(),
                request.getCity_name(), null, null,
                checkinCalendar.getTimeInMillis() + "",
                checkoutCalendar.getTimeInMillis() + "",
                request.getTotal_settlement_price(), hotelName, null);
        // Set after setTripParam, which writes a null content, so the address is what gets sent.
        tripBean.setContent(hotelAddress);
    }

    /**
     * Fills the shared trip fields; without a cost attribution it attaches a new one with category
     * 1 and no id, the same default that loadApprovalFlow sends.
     */
    private void setTripParam(MidApprovalForm.TripListBean tripBean, int type, String startCityId, String startCityName, String arrivalCityId, String arrivalCityName,
                              String startTime, String endTime, double spend, String title, String content) {
        tripBean.setType(type);
        tripBean.setStart_city_id(startCityId);
        tripBean.setStart_city_name(startCityName);
        tripBean.setArrival_city_id(arrivalCityId);
        tripBean.setArrival_city_name(arrivalCityName);
        tripBean.setStart_time(startTime);
        tripBean.setEnd_time(endTime);
        tripBean.setEstimated_amount(spend);
        tripBean.setTitle(title);
        tripBean.setContent(content);
        if (mCostAttribution != null) {
            tripBean.setCost_attribution_name(mCostAttribution);
        } else {
            CostAttribution costAttribution = new CostAttribution();
            costAttribution.setCategory(1);
            tripBean.setCost_attribution_name(costAttribution);
        }
    }


    /**
     * 提交超标单
     * 国际机票
     */
    public void requestPreOreder(MidApprovalForm form) {
        // Attaches the form to the pre-order and forces submission. The exceed description is set
        // again from the order info, and failure codes map to the same dialogs the other products
        // use.
        PreCreatOrder preCreatOrder2 = ((MidApprovalInterFlightOrderInfo) mOrderInfo).getmPreCreatOrder();
        preCreatOrder2.setForce_submit(true);
        //设置  form 进preCreatOrder
        form.getApply().setOvertime("2018-07-05 12:00:00");
        //外面表单的超规说明
        form.getApply().setExceed_buy_desc(mOrderInfo.getExceedContent());
        preCreatOrder2.setDuring_apply_info(form);
        preCreatOrder2.setExceeded(mOrderInfo.is_exceed());
        ApiRequestFactory.requestSubmitPreOrder(this,
                preCreatOrder2, new ApiRequestListener<SubmitOrderResult>() {
                    @Override
                    public void onSuccess(SubmitOrderResult order) {
                        goToOrder(order.getOrder_id(), "费用审批申请已提交，审批时限为15分钟，请等待审核结果");
                    }

                    @Override
                    public void onFailure(long code, String msg, @Nullable String data) {
                        // Code 100011 keeps the user on this screen, 100003 leads back to the main
                        // screen and 100023 sends the user to re-select; any other code shows the
                        // message as a toast.
                        if (code == 100011) {
                            showKnownDialog(msg);
                        } else if (code == 100003) {
                            showKnownFinishDialog(msg);
                        } else if (code == 100023) {
                            showKnownFinishPriceDialog(msg);
                        } else {
                            ToastUtil.show(EditMidApprovalNewActivity.this, msg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        mBtnSubmit.setEnabled(true);
                        stopRefresh();
                    }
                });
    }

    /**
     * Marks the shared order param as forced and attaches the form before posting; the outbound
     * status in the response decides the next step.
     */
    private void sendFlightBookingRequest(final MidApprovalForm form) {
        MidApprovalFlightOrderInfo orderInfo = (MidApprovalFlightOrderInfo) mOrderInfo;
        FlightBookingOrderParam orderParam = orderInfo.getOrderParam();
        orderParam.setForce_submit(true);
        orderParam.setDuring_apply_info(form);
        orderParam.setExceeded(mOrderInfo.is_exceed());
        orderParam.setAirline(orderInfo.getFlight().getAirline());
        ApiRequestFactory.postBookingRequest(EditMidApprovalNewActivity.this, 0, orderParam, null, "1", new ApiRequestListener<BookingOrderResponse>() {
            @Override
            public void onSuccess(BookingOrderResponse response) {
                onFlightBookingRequestSuccess(response);
            }

            @Override
            public void onFailure(long code, String msg, String data) {
                // Code -5 carries a JSON array of conflicting bookings in data. Confirming sets
                // resubmit on the same order param and sends again with the same form, so the flag
                // stays set for any later attempt. Cancelling does nothing.
                if (code == -5) {
                    List<DoubleBookingInfo> doubleBookingList = JSON.parseArray(data, DoubleBookingInfo.class);
                    DialogUtil.showDoubleBookingDialog(EditMidApprovalNewActivity.this, msg, doubleBookingList, Constants.ProductType.PLANE, new BaseLayoutDialog.DialogButtonListener() {
                        @Override
                        public void onOkClicked() {
                            //强制预定
                            ((MidApprovalFlightOrderInfo) mOrderInfo).getOrderParam().setResubmit(true);
                            sendFlightBookingRequest(form);
                        }

                        @Override
                        public void onCancelClicked() {
                            //取消预定
                        }
                    });
                } else if (code == 100011) {
                    showKnownDialog(msg);
                } else if (code == 202001) {
                    ToastUtil.show(EditMidApprovalNewActivity.this, "当前舱位价格发生变动，请选择其他航班或舱位");
                } else if (code == 100003) {
                    showKnownFinishDialog(msg);
                } else if (code == 100023) {
                    showKnownFinishPriceDialog(msg);
                } else {
                    ToastUtil.show(EditMidApprovalNewActivity.this, msg);
                }
            }

            @Override
            public void onFinish() {
                stopRefresh();
                mBtnSubmit.setEnabled(true);
            }
        });
    }

    /**
     * Grab orders use the grab endpoint and only show the message on failure. Regular orders
     * handle -5 and the shared dialog codes the same way as flights.
     */
    private void sendTrainBookingRequest(final MidApprovalForm form1) {
        final MidApprovalTrainOrderInfo trainOrderInfo = (MidApprovalTrainOrderInfo) mOrderInfo;
        final BookTrainRequest request = trainOrderInfo.getRequest();
        request.setForce_submit(true);
        request.setDuring_apply_info(form1);
        request.setExceeded(mOrderInfo.is_exceed());
        if (trainOrderInfo.is_grab()) {
            ApiRequestFactory.bookGrabTrainOrder(this, request, new ApiRequestListener<TrainCreateOrderResult>() {
                @Override
                public void onSuccess(TrainCreateOrderResult order) {
                    goToOrder(order.getOrder_id(), "费用审批申请已提交，审批时限为15分钟，请等待审核结果");
                }

                @Override
                public void onFailure(long code, String msg, @Nullable String data) {
                    ToastUtil.show(EditMidApprovalNewActivity.this, msg);
                }

                @Override
                public void onFinish() {
                    stopRefresh();
                    mBtnSubmit.setEnabled(true);
                }
            });
        } else {
            ApiRequestFactory.bookTrainOrder(this, request, new ApiRequestListener<TrainOrderId>() {
                @Override
                public void onSuccess(TrainOrderId orderId) {
                    goToOrder(orderId.getOrder_id(), "费用审批申请已提交，审批时限为15分钟，请等待审核结果");
                }

                @Override
                public void onFailure(long code, String msg, @Nullable String data) {

                    if (code == -5) {
                        List<DoubleBookingInfo> doubleBookingList = JSON.parseArray(data, DoubleBookingInfo.class);
                        DialogUtil.showDoubleBookingDialog(EditMidApprovalNewActivity.this, msg, doubleBookingList, Constants.ProductType.TRAIN, new BaseLayoutDialog.DialogButtonListener() {
                            @Override
                            public void onOkClicked() {
                                //强制预定
                                ((MidApprovalTrainOrderInfo) mOrderInfo).getRequest().setResubmit(true);
                                sendTrainBookingRequest(form1);
                            }

                            @Override
                            public void onCancelClicked() {
                                //取消预定
                            }
                        });
                    } else if (code == 100011) {
                        showKnownDialog(msg);
                    } else if (code == 100003) {
                        showKnownFinishDialog(msg);
                    } else if (code == 100023) {
                        showKnownFinishPriceDialog(msg);
                    } else {
                        ToastUtil.show(EditMidApprovalNewActivity.this, msg);
                    }
                }

                @Override
                public void onFinish() {
                    stopRefresh();
                    mBtnSubmit.setEnabled(true);
                }
            });
        }
    }

    /**
     * An empty city code stops before any request, with a toast. Code 300014 offers a new hotel
     * search; -5 and the shared codes behave as they do for flights.
     */
    private void sendHotelBookingRequest(final MidApprovalForm form) {
        final MidApprovalHotelOrderInfo info = (MidApprovalHotelOrderInfo) mOrderInfo;
        HotelCreateOrderRequest request = info.getRequest();
        request.setForce_submit(true);
        request.setDuring_apply_info(form);
        request.setExceeded(mOrderInfo.is_exceed());
        if (StringUtil.isEmpty(request.getCity_code())) {
            ToastUtil.show(this, "城市信息错误，请重新选择");
        } else {
            ApiRequestFactory.createHotelOrder(this, 1, request, new ApiRequestListener<HotelCreateOrderResult>() {
                @Override
                public void onSuccess(HotelCreateOrderResult response) {

                    goToOrder(response.getOrder_id(), "费用审批申请已提交，审批时限为15分钟，请等待审核结果");
                }

                @Override
                public void onFailure(long code, String msg, @Nullable String data) {

                    if (code == 300014) {
                        showPriceChangeDialog(msg);
                    } else if (code == -5) {
                        List<DoubleBookingInfo> doubleBookingList = JSON.parseArray(data, DoubleBookingInfo.class);
                        DialogUtil.showDoubleBookingDialog(EditMidApprovalNewActivity.this, msg, doubleBookingList, Constants.ProductType.HOTEL, new BaseLayoutDialog.DialogButtonListener() {
                            @Override
                            public void onOkClicked() {
                                //强制预定
                                ((MidApprovalHotelOrderInfo) mOrderInfo).getRequest().setResubmit(true);
                                sendHotelBookingRequest(form);
                            }

                            @Override
                            public void onCancelClicked() {
                                //取消预定
                            }
                        });
                    } else if (code == 100011) {
                        showKnownDialog(msg);
                    } else if (code == 300001) {
                        ToastUtil.show(EditMidApprovalNewActivity.this, msg);
                    } else if (code == 100003) {
                        showKnownFinishDialog(msg);
                    } else if (code == 100023) {
                        showKnownFinishPriceDialog(msg);
                    } else {
                        ToastUtil.show(EditMidApprovalNewActivity.this, msg);
                    }
                }

                @Override
                public void onFinish() {
                    mBtnSubmit.setEnabled(true);
                    stopRefresh();
                }
            });
        }
    }

    /**
     * Builds a new place-order request from the meal info and the UserPrefs contact on every call.
     * Amounts fall back to 0 without a dinner check, and the exceed texts fall back to empty
     * strings.
     */
    private void sendMealRequest(final MidApprovalForm form) {
        //提交订单
        MidApprovalMealOrderInfo mealOrderInfo = (MidApprovalMealOrderInfo) mOrderInfo;
        final PlaceOrderRequest request = new PlaceOrderRequest();
        request.setRequest_price(mealOrderInfo.getCheckDinnerEntity() != null ? mealOrderInfo.getCheckDinnerEntity().getRequest_price() : 0);
        request.setCompany_pay_amount(mealOrderInfo.getCheckDinnerEntity() != null ? mealOrderInfo.getCheckDinnerEntity().getCompany_pay_amount() : 0);
        request.setContact_name(UserPrefs.getInstance().getUserRealComName());
        request.setContact_phone(UserPrefs.getInstance().getUserPhone());
        request.setKoufu_shop_id(mealOrderInfo.getRestaurant().getKoufu_shop_id());
        request.setShop_id(mealOrderInfo.getRestaurant().getShop_id());
        request.setBranch_shop_name(mealOrderInfo.getRestaurant().getBranch_shop_name());
        request.setShop_addr(mealOrderInfo.getRestaurant().getAddress());
        Remark remark = mealOrderInfo.getRemark();
        if (remark != null) {
            request.setReason(remark.getReason());
            request.setReason_exp(remark.getDetail());
        }
        request.setCost_attribution(mealOrderInfo.getCostAttribution().getId());
        request.setAttribution_name(mealOrderInfo.getCostAttribution().getName());
        request.setAttribution_category(mealOrderInfo.getCostAttribution().getCategory());

        request.setPerson_count(mealOrderInfo.getPersonCount());
        request.setOver_explanation(mealOrderInfo.getExceedReason() != null ? mealOrderInfo.getExceedReason().getReason() : "");
        request.setOver_explanation_exp((mealOrderInfo.getExceedReason() != null ? mealOrderInfo.getExceedReason().getDetail() : ""));
        // The force and exceed flags come from the dinner check's over-budget and exceed values.
        request.setForce_sumbit(mealOrderInfo.getCheckDinnerEntity().is_over_budget());
        request.setExceed_submit(mealOrderInfo.getCheckDinnerEntity().is_exceed());
        request.setDuring_apply_info(form);


        request.setUse_date(mealOrderInfo.getUse_date());
        request.setUse_begin_time(mealOrderInfo.getUse_begin_time());
        request.setUse_end_time(mealOrderInfo.getUse_end_time());
        request.setCustom_remark(mealOrderInfo.getCustom_remark());
        ApiRequestFactory.getPlaceOrder(this, request, new ApiRequestListener<PlaceOrderEntity>() {
            @Override
            public void onSuccess(PlaceOrderEntity orderResult) {
                goToOrder(orderResult.getOrder_id(), "费用审批已提交，请等待审核结果");
            }

            @Override
            public void onFailure(long code, String msg, @Nullable String data) {
                if (code == 100011) {
                    showKnownDialog(msg);
                } else if (code == 100003) {
                    showKnownFinishDialog(msg);
                } else if (code == 100023) {
                    showKnownFinishPriceDialog(msg);
                } else {
                    ToastUtil.show(EditMidApprovalNewActivity.this, msg);
                }
            }

            @Override
            public void onFinish() {
                stopRefresh();
                mBtnSubmit.setEnabled(true);
            }
        });
    }


    /**
     * Outbound status 0 carries the order id. Codes 201001 and any unknown code offer
     * re-selection, 201002 only informs, and 201003 offers customer service or re-selection.
     */
    private void onFlightBookingRequestSuccess(BookingOrderResponse response) {
        BookingOrderStatus status = response.getOutbound();
        if (status.getCode() == 0) {
            goToOrder(response.getOutbound().getData().getOrder_id(), "费用审批申请已提交，审批时限为15分钟，请等待审核结果");
        } else if (status.getCode() == 201001) {
            showReselectDialog(status.getMsg());
        } else if (status.getCode() == 201002) {
            showKnownDialog(status.getMsg());
        } else if (status.getCode() == 201003) {
            showDialOrReselectDialog(status.getMsg());
        } else {
            showReselectDialog("审批提交失败");
        }
    }

    /**
     * Shows a dialog that back presses and outside taps cannot dismiss; its button opens the main
     * screen on the order detail matching the product type.
     */
    private void goToOrder(final String orderId, String title) {
        SingleButtonDialog dialog = new SingleButtonDialog(this);
        dialog.setTitleText("审批已提交");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPromptText("请等待审批结果，您可以在“工作台-审批管理-我发起的”模块中随时查看审批进度");
        dialog.setButtonText("知道了");
        dialog.setOnButtonClickListener(new SingleButtonDialog.SingleButtonClickListener() {
            @Override
            public void onButtonClick(Dialog dialog) {
                dialog.dismiss();
                switch (mServiceType) {
                    case PLANE:
                        startActivity(MainActivity.createIntentWithOrder(EditMidApprovalNewActivity.this, orderId, MainActivity.PushSkipType.AIRLINE_ORDER_DETAIL));
                        break;
                    case HOTEL:
                        startActivity(MainActivity.createIntentWithOrder(EditMidApprovalNewActivity.this, orderId, MainActivity.PushSkipType.HOTEL_ORDER_DETAIL));
                        break;
                    case TRAIN:
                        startActivity(MainActivity.createIntentWithOrder(EditMidApprovalNewActivity.this, orderId, MainActivity.PushSkipType.TRAIN_ORDER_DETAIL));
                        break;
                    case INTERNATIONAL_PLANE:
                        startActivity(MainActivity.createIntentWithOrder(EditMidApprovalNewActivity.this, orderId, MainActivity.PushSkipType.INTERNATIONAL_AIRLINE_DETAIL));
                        break;
                    case DINNER:
                        startActivity(MainActivity.createIntentWithOrder(EditMidApprovalNewActivity.this, orderId, MainActivity.PushSkipType.DINING_ORDER_DETAIL));
                        break;
                }

            }
        });
        dialog.show();
    }


    /**
     * Failure dialog whose button dismisses it and reopens the domestic flight search.
     */
    private void showReselectDialog(String msg) {
        SingleButtonDialog dialog = new SingleButtonDialog(this);
        dialog.setTitleText("审批提交失败");
        dialog.setPromptText(msg);
        dialog.setButtonText("重新选择");
        dialog.setOnButtonClickListener(new SingleButtonDialog.SingleButtonClickListener() {
            @Override
            public void onButtonClick(Dialog dialog) {
                dialog.dismiss();
                reselectAirTicket();
            }
        });
        dialog.show();
    }

    /**
     * Failure dialog that only dismisses, leaving the form in place for another try.
     */
    private void showKnownDialog(String msg) {
        SingleButtonDialog dialog = new SingleButtonDialog(this);
        dialog.setTitleText("审批提交失败");
        dialog.setPromptText(msg);
        dialog.setButtonText("知道了");
        dialog.setOnButtonClickListener(new SingleButtonDialog.SingleButtonClickListener() {
            @Override
            public void onButtonClick(Dialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });
        dialog.show();
    }

    /**
     * Failure dialog that dismisses and opens the main screen.
     */
    private void showKnownFinishDialog(String msg) {
        SingleButtonDialog dialog = new SingleButtonDialog(this);
        dialog.setTitleText("审批提交失败");
        dialog.setPromptText(msg);
        dialog.setButtonText("知道了");
        dialog.setOnButtonClickListener(new SingleButtonDialog.SingleButtonClickListener() {
            @Override
            public void onButtonClick(Dialog dialog) {
                dialog.dismiss();
                startActivity(MainActivity.createIntent(EditMidApprovalNewActivity.this));
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });
        dialog.show();
    }

    /**
     * Failure dialog whose action depends on the product. Flights reopen their search; other
     * products post an OrgPlaceholder event on the default EventBus and finish this screen.
     */
    private void showKnownFinishPriceDialog(String msg) {
        SingleButtonDialog dialog = new SingleButtonDialog(this);
        dialog.setTitleText("审批提交失败");
        dialog.setPromptText(msg);
        dialog.setButtonText("知道了");
        dialog.setOnButtonClickListener(new SingleButtonDialog.SingleButtonClickListener() {
            @Override
            public void onButtonClick(Dialog dialog) {
                dialog.dismiss();
                dialog.dismiss();
                switch (mServiceType) {
                    case PLANE:
                        reselectAirTicket();
                        break;
                    case HOTEL:
                        EventBus.getDefault().post(new OrgPlaceholder());
                        finish();
                        break;
                    case TRAIN:
                        EventBus.getDefault().post(new OrgPlaceholder());
                        finish();
                        break;
                    case INTERNATIONAL_PLANE:
                        reselectInterAirTicket();
                        break;
                    case DINNER:
                        EventBus.getDefault().post(new OrgPlaceholder());
                        finish();
                        break;
                }

            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });
        dialog.show();
    }

    /**
     * Two-button failure dialog that cannot be cancelled: left opens the customer service dialog,
     * right reopens the flight search.
     */
    private void showDialOrReselectDialog(String msg) {
        TwoButtonDialog dialog = new TwoButtonDialog(this);
        dialog.setTitleText("审批提交失败");
        dialog.setPromptText(msg);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setLeftButtonText("联系客服");
        dialog.setRightButtonText("重新选择");
        dialog.setOnButtonClickListener(new TwoButtonDialog.TwoButtonClickListener() {
            @Override
            public void onLeftButtonClick(Dialog dialog) {
                dialog.dismiss();
                DialogUtil.showServiceDialog(EditMidApprovalNewActivity.this);
            }

            @Override
            public void onRightButtonClick(Dialog dialog) {
                dialog.dismiss();
                reselectAirTicket();
            }

        });
        dialog.show();
    }


    /**
     * Reopens the domestic flight search with CLEAR_TOP, carrying the depart city, arrival code,
     * booking mode and date from BookingState under the reselection extra keys. A
     * NullPointerException while reading them just finishes this screen.
     */
    public void reselectAirTicket() {
        try {
            Intent intent = new Intent(this, AirTicketSearchActivity.class);
            BookingState bookingState = BookingState.getInstance();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("extra_key_airline_reselection_depart_city", bookingState.getDepartCity());
            intent.putExtra("extra_key_airline_reselection_arrival_city", bookingState.getArrivalCode());
            intent.putExtra("extra_key_airline_reselection_booking_mode", bookingState.getBookingMode());
            intent.putExtra("extra_key_airline_reselection_depart_date", bookingState.getDepartDate());
            startActivity(intent);
        } catch (NullPointerException e) {
            finish();
        }
    }

    /**
     * International version, built from mBookManager, which only initInterFlightOrderInfo sets; if
     * it or any value read is null, the NullPointerException finishes this screen. The return date
     * is added only for round trips.
     */
    public void reselectInterAirTicket() {
        try {
            Intent intent = new Intent(this, InternationalAirTicketSearch.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("extra_key_airline_reselection_depart_city", mBookManager.getDepartCity());
            intent.putExtra("extra_key_airline_reselection_arrival_city", mBookManager.getArrivalCity());
            intent.putExtra("extra_key_airline_reselection_booking_mode", mBookManager.getBookingMode());
            intent.putExtra("extra_key_airline_reselection_depart_date", mBookManager.getDepartDate());
            if (isGoback){
                intent.putExtra(EXTRA_KEY_AIRLINE_RESELECTION_RETURN_DATE, mBookManager.getReturnDate());
            }
            startActivity(intent);
        } catch (NullPointerException e) {
            finish();
        }
    }
    /**
     * Extra key for the return date, which is added only for round trips.
     */
    public static final String EXTRA_KEY_AIRLINE_RESELECTION_RETURN_DATE = "extra_key_airline_reselection_return_date";

    /**
     * Price-change dialog for hotels: confirm opens the main screen on hotel search, and cancel
     * does nothing.
     */
    private void showPriceChangeDialog(String msg) {
        DialogUtil.build2BtnDialog(this, msg, "确定", "取消", true,
                new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View v) {
                        //重新搜索
                        startActivity(MainActivity.createIntentForType(getBaseContext(), MainActivity.PushSkipType.HOTEL_SEARCH));
                    }

                    @Override
                    public void onNegativeClick(View v) {
                    }
                }).show();
    }

    //onActivityResult - start----------------------------------------------------------------
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are handled; each request code updates its own
        // piece of state.
        if (resultCode == RESULT_OK
                && data != null) {
            // Replaces the preselected approver for a non-flexible flow; the shown name updates,
            // and this candidate's user id is what gets submitted.
            if (requestCode == REQUEST_CODE_SELECT_APPROVER) {
                mSelectApprover = data.getParcelableExtra("RESULT_KEY_SELECT");
                mTvApprover.setText(mSelectApprover.getName());
            }
            //灵活审批选择审批人
            if (requestCode == CHOOSE_APPLICANT) {
                // Flexible approver choice: without an org item nothing changes; otherwise the
                // header and approver_id are set, which lets submit proceed.
                OrgItem orgItemParcel = new OrgItem();
                orgItemParcel = data.getParcelableExtra("organization_item");
                if (orgItemParcel == null) {
                    return;
                }
                iv_approveler.setImageResource(R.drawable.pic_flow_header);
                mTvApprover.setText(orgItemParcel.getName());
                approver_id = orgItemParcel.getId();
            }
            //修改审批人
            if (requestCode == REQUEST_CODE_SELECT_APPROVER_4_FLEXIBLE) {
                // mForm may be missing when this result arrives, so it and its apply bean are
                // created on demand before the approver is stored; approver_id is set as well,
                // because submission reads that field.
                if (mForm == null) {
                    mForm = new ApprovalForm();
                }
                if (mForm.getApply() == null) {
                    mForm.setApply(new ApprovalForm.ApplyBean());
                }
                OrgItem orgItemParcel = data.getParcelableExtra("organization_item");
                mForm.getApply().setApprover_id(orgItemParcel.getId());
                approver_id = orgItemParcel.getId();
                mForm.getApply().setApprover_name(orgItemParcel.getName());
                mIvProfile.setImageResource(R.drawable.ic_staff_holder);
                mIvMore.setVisibility(View.VISIBLE);
                mTvApproverName.setText(orgItemParcel.getName());
            }
            // transferPosition maps the tapped adapter position to the node index, so position 4
            // becomes node 2. The new user goes both on the flow node, which generateApprovalParam
            // submits, and on the adapter's node, which is redrawn.
            if (requestCode == REQUEST_CODE_SELECT_APPROVER_4_FIXED) {
                ApprovalFlow.Candidate nodeUser = data.getParcelableExtra("result_key_candidate");
                mForm.getApply().getFlow().getFixation_flow_list().get(transferPosition(mModifyPosition)).setChoose(true);
                mForm.getApply().getFlow().getFixation_flow_list().get(transferPosition(mModifyPosition)).setUser(nodeUser);
                ((EditApprovalFlowActivity.NodeItem) mApproverAdapter.getItem(mModifyPosition)).t.setUser(nodeUser);
                mApproverAdapter.notifyItemChanged(mModifyPosition);
            }
            //申请抄送人动态调整
            if (requestCode == REQUEST_CODE_SELECT_CCER_FROM_ROLE) {
                // The same mapping applies to cc: the picked candidate replaces the user of the
                // flow's cc node at position/2.
                ApprovalFlow.Candidate nodeUser = data.getParcelableExtra("result_key_candidate");
                mForm.getApply().getFlow().getCc_list().get(transferPosition(mModifyPosition)).setUser(nodeUser);
                ((EditApprovalFlowActivity.NodeItem) mCCerAdapter.getItem(mModifyPosition)).t.setUser(nodeUser);
                mCCerAdapter.notifyItemChanged(mModifyPosition);
            }
            //从组织架构选择抄送人
            if (requestCode == REQUEST_CODE_SELECT_CCER_FROM_ORG) {
                OrgItem orgItem = data.getParcelableExtra("organization_item");
                // Organization picks go through updateFlow with the same 5-recipient limit that
                // initCCer uses.
                updateFlow(5, mCCerAdapter, mModifyPosition, orgItem);
            }
        }
    }

    /**
     * Ignores a missing org item, and skips the update when the slot already holds an added node
     * (item type 2) with the same id, so picking the same person again changes nothing.
     */
    protected void updateFlow(int max, EditTravelApprovalFormActivity.ApproverNodeAdapter ccerAdapter, int position, OrgItem orgItem) {
        if (orgItem != null) {
            ApprovalFlow.Node node = ((EditApprovalFlowActivity.NodeItem) ccerAdapter.getData().get(position)).t;
            if (node == null || node.getItem_type() != 2 || !node.getItem_id().equals(orgItem.getId())) {
                updateNode(max, ccerAdapter, position, orgItem.getId(), orgItem.getName());
            }
        }
    }

    /**
     * Writes a picked person into the cc slot at position, creating a new node when the slot is
     * empty. If that slot was the last item and the row has fewer than max*2-2 items, a separator
     * and a new slot are appended and the row scrolls to the end. With max 5 the limit is 8:
     * filling the slot of a 7-item row grows it to 9 with a new slot, and filling that slot leaves
     * 9 items holding five recipients and no slot.
     */
    protected void updateNode(int max, final EditTravelApprovalFormActivity.ApproverNodeAdapter ccerAdapter, int position, String id, String name) {
        ApprovalFlow.Node node = ((EditApprovalFlowActivity.NodeItem) ccerAdapter.getData().get(position)).t;
        if (node == null) {
            node = new ApprovalFlow.Node();
            node.setUser(new ApprovalFlow.Candidate());
            ((EditApprovalFlowActivity.NodeItem) ccerAdapter.getData().get(position)).t = node;
            if (position == ccerAdapter.getData().size() - 1) {
                if (ccerAdapter.getData().size() < max * 2 - 2) {
                    ccerAdapter.addData(new EditApprovalFlowActivity.NodeItem(true, ""));
                    ccerAdapter.addData(new EditApprovalFlowActivity.NodeItem(null));

                    // The scroll is posted with a 10 ms delay so it runs after the adapter change
                    // has been handled.
                    mRecyclerCcer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mRecyclerCcer.smoothScrollToPosition(ccerAdapter.getData().size() - 1);
                        }
                    }, 10);
                }
            }
        }

        // Marks the node as a user-added person: item type 2, with the person's id and name on
        // both node and user, and is_delete 2 so that a later tap opens the organization picker
        // again.
        node.setItem_type(2);
        node.setItem_id(id);
        node.setItem_name(name);
        node.getUser().setUser_id(id);
        node.getUser().setName(name);
        node.setIs_delete(2);
        ccerAdapter.notifyDataSetChanged();
    }

    /**
     * Adapter positions count separators, so the node index is position/2: positions 0, 2 and 4
     * map to 0, 1 and 2.
     */
    protected int transferPosition(int position) {
        return position / 2;
    }

    @Bind(R.id.frame_top_notice)
    FrameLayout frameTopNotice;
    @Bind(R.id.text_top_notice)
    TextView textTopNotice;
    @Bind(R.id.passenger_list)
    ListViewForScrollView passengerList;
    @Bind(R.id.text_company)
    TextView text_company;
    @Bind(R.id.text_remark_reason)
    TextView textRemarkReason;
    @Bind(R.id.text_remark_detail)
    TextView textRemarkDetail;
    //酒店新增
    @Bind(R.id.text_hotel_name)
    TextView textHotelName;
    @Bind(R.id.text_room_info)
    TextView textRoomInfo;
    @Bind(R.id.text_date_info)
    TextView textDateInfo;
    @Bind(R.id.tv_rule_desc)
    TextView tvRuleDesc;
    @Bind(R.id.text_coupon_price_detail)
    TextView textCouponPriceDetail;
    @Bind(R.id.frame_coupon_price_detail)
    FrameLayout frameCouponPriceDetail;
    @Bind(R.id.price_list)
    ListViewForScrollView price_list;
    @Bind(R.id.frame_insurance_price)
    FrameLayout frameInsurancePrice;
    @Bind(R.id.text_insurance_price)
    TextView textInsurancePrice;
    @Bind(R.id.text_total_price_after_discount)
    TextView text_total_price_after_discount;
    //国际机票---------------------------
    @Bind(R.id.ll_inter_info)
    LinearLayout ll_inter_info;

    //下面是火车票的控件-------------------------
    @Bind(R.id.ll_train_info)
    LinearLayout ll_train_info;
    //火车控件
    @Bind(R.id.tv_train_pre_order_start)
    TextView tvTrainPreOrderStart;
    @Bind(R.id.tv_train_pre_order_arrive)
    TextView tvTrainPreOrderArrive;
    @Bind(R.id.tv_train_pre_order_time)
    TextView tvTrainPreOrderTime;
    @Bind(R.id.tv_train_pre_order_train_num)
    TextView tvTrainPreOrderTrainNum;
    @Bind(R.id.tv_train_pre_order_seat_type)
    TextView tvTrainPreOrderSeatType;
    @Bind(R.id.ll_train_grab_info)
    LinearLayout ll_train_grab_info;
    @Bind(R.id.tv_train_grab_start_end)
    TextView tvTrainGrabStartEnd;
    @Bind(R.id.tv_train_garb_time)
    TextView tvTrainGarbTime;
    @Bind(R.id.tv_train_garb_code)
    TextView tvTrainGarbCode;
    @Bind(R.id.tv_train_garb_seat)
    TextView tvTrainGarbSeat;

    /**
     * Shows the banner with the current title text; initUI calls this again after changing the
     * text for meals.
     */
    private void showNotice() {
        frameTopNotice.setVisibility(View.VISIBLE);

        textTopNotice.setText(title);
    }


    private BaseQuickAdapter<CustomFieldBean, BaseViewHolder> adapter;

    @Bind(R.id.recycler_custom)
    RecyclerView recyclerCustom;

    /**
     * Replaces the custom-field list with one row per field showing its title and content. Nested
     * scrolling is off so the list scrolls with the outer NestedScrollView.
     */
    private void initCustomField(ArrayList<CustomFieldBean> customList) {
        adapter = new BaseQuickAdapter<CustomFieldBean, BaseViewHolder>(R.layout.include_layout_customize_fields_order, customList) {
            @Override
            protected void convert(BaseViewHolder helper, CustomFieldBean item) {
                helper.setText(R.id.tv_custom_field_title, item.getCustom_field_title());
                helper.setText(R.id.tv_customize_field_content, item.getCustom_field_content());
            }
        };
        recyclerCustom.setLayoutManager(new LinearLayoutManager(EditMidApprovalNewActivity.this));
        recyclerCustom.setNestedScrollingEnabled(false);
        recyclerCustom.setAdapter(adapter);
    }
}
