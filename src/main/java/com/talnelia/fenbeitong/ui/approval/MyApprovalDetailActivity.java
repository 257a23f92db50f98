/*
 * Shows one approval form fetched by id and lets the user act on it according to permission bits
 * sent with the form. newIntent packs the form id and the list tab code; onCreate and onNewIntent
 * read them into orderId and applicationType and call loadApprovalForm, whose success callback
 * stores the form in approvalForm and calls showApprovalForm to fill every section. Most onClick
 * cases read approvalForm, so those taps assume a load has succeeded. Agree and turn-down open a
 * second screen whose result returns with request code 103 and triggers a reload; transfer uses a
 * dialog whose callback reloads; revoke posts a request and then opens the list screen.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.network.BaseBean;
import com.talnelia.fenbeitong.ui.airline.activity.AirTicketSearchActivity;
import com.talnelia.fenbeitong.ui.airline.fragment.AirTicketSearchFragment;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.approval.adapter.ApprovalOrderAdapter;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalFlow;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalForm;
import com.talnelia.fenbeitong.ui.approval.model.IdBean;
import com.talnelia.fenbeitong.ui.approval.model.Journey;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.budget.activity.ApprovalBudgetActivity;
import com.talnelia.fenbeitong.ui.car.CarActivity;
import com.talnelia.fenbeitong.ui.citylist.model.AirlineCityModel;
import com.talnelia.fenbeitong.ui.citylist.model.HotelCityModel;
import com.talnelia.fenbeitong.ui.citylist.model.InterCityListModel;
import com.talnelia.fenbeitong.ui.citylist.model.TrainCityModel;
import com.talnelia.fenbeitong.ui.hotel.HotelSearchActivity;
import com.talnelia.fenbeitong.ui.internationalairline.activity.InternationalAirLineActivity;
import com.talnelia.fenbeitong.ui.internationalairline.fragment.InternationalSearchFragment;
import com.talnelia.fenbeitong.ui.order.CarOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.FlightOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.HotelOrderDetailActivity;
import com.talnelia.fenbeitong.ui.order.TrainOrderDetailActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.purchase.adapter.RecyclerAdapterFactory;
import com.talnelia.fenbeitong.ui.rule.dialog.CalendarDialog;
import com.talnelia.fenbeitong.ui.train.TrainActivity;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.recycleView.RecyclerCallBack;
import com.talnelia.fenbeitong.view.recycleView.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Each field marked with Bind is filled when ButterKnife.bind runs in onCreate and is cleared by
 * the binder's unbind; the fields stay package-visible because the binder assigns them directly.
 */
public class MyApprovalDetailActivity extends BaseRefreshActivity {
    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.ll_trip)
    LinearLayout llTrip;
    @Bind(R.id.tv_partners)
    TextView tvPartners;
    @Bind(R.id.iv_partners)
    ImageView ivPartners;
    @Bind(R.id.ll_partners)
    LinearLayout llPartners;
    @Bind(R.id.tv_expected_cost)
    TextView tvExpectedCost;
    @Bind(R.id.ll_expected_cost)
    LinearLayout llExpectedCost;
    @Bind(R.id.recyclerview_aproval_log)
    RecyclerView recyclerviewAprovalLog;
    @Bind(R.id.ll_application_detail)
    LinearLayout llApplicationDetail;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.tv_applicant)
    TextView tvApplicant;
    @Bind(R.id.tv_application_reason)
    TextView tvApplicationReason;
    @Bind(R.id.tv_application_id)
    TextView tvApplicationId;
    @Bind(R.id.tv_turn_down)
    TextView tvTurnDown;
    @Bind(R.id.tv_transfer)
    TextView tvTransfer;
    @Bind(R.id.tv_agree)
    TextView tvAgree;
    @Bind(R.id.ll_operating)
    LinearLayout llOperating;
    @Bind(R.id.tv_approvelers)
    TextView tvApprovelers;
    @Bind(R.id.iv_approveler)
    ImageView ivApproveler;
    @Bind(R.id.ll_approveler)
    LinearLayout llApproveler;
    @Bind(R.id.tv_copy_someone)
    TextView tvCopySomeone;
    @Bind(R.id.iv_someone)
    ImageView ivSomeone;
    @Bind(R.id.ll_copy_someone)
    LinearLayout llCopySomeone;
    @Bind(R.id.actionbar_right)
    Button actionbarRight;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.recycler_related_orders)
    RecyclerView recyclerRelatedOrders;
    @Bind(R.id.ll_related_orders)
    LinearLayout llRelatedOrders;
    @Bind(R.id.tv_show_all_orders)
    TextView tvShowAllOrders;
    @Bind(R.id.llCostCenter)
    View llCostCenter;
    @Bind(R.id.tv_cost_center)
    TextView tvCostCenter;
    @Bind(R.id.ll_history_approval)
    LinearLayout llHistoryApproval;
    @Bind(R.id.tv_application_travel_time)
    TextView tvApplicationTravelTime;
    @Bind(R.id.tv_applicant_department)
    TextView tvApplicantDepartment;
    @Bind(R.id.line1)
    LinearLayout line1;
    /**
     * Form id taken from the intent; it is sent to fetch the form, to revoke it, and to open the
     * full list of related orders.
     */
    private String orderId;
    /**
     * Last form loaded from the server; null until the first request succeeds and replaced on each
     * reload, and click handlers read it at tap time.
     */
    private ApprovalForm approvalForm;
    /**
     * Approver nodes handed to the partner screen when the approver row is tapped; rebuilt on each
     * pass of showApprovalForm.
     */
    private ArrayList<ApprovalFlow.Node> flowNodes;
    /**
     * Transfer dialog kept in a field so onActivityResult with request code 102 can pass it the
     * person picked on another screen.
     */
    private TurnDownApplicationDialog turnDownDialog;
    /**
     * List tab code from the intent, 1 when the extra is absent; compared with ApplyListTab codes
     * to decide whether the history row and the booking buttons show.
     */
    private int applicationType;
    /**
     * Created once with no data and reused across reloads; showApprovalForm only swaps its data.
     */
    private ApprovalOrderAdapter relatedOrderAdapter = new ApprovalOrderAdapter(null);
    /**
     * The item-touch listener now on the related-orders list, kept so a reload can remove it
     * before adding the next one.
     */
    private OnItemClickListener relatedOrderClickListener;

    /**
     * The extra keys written here must match those read in readIntentExtras; type is an
     * ApplyListTab code.
     */
    public static Intent newIntent(Context context, String orderId, int type) {
        Intent intent = new Intent(context, MyApprovalDetailActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("my_application", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_approval_detail);
        // Binding comes after setContentView because every bound view is required and must already
        // be in the layout.
        ButterKnife.bind(this);

        initActionBar("申请单详情", "");
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        // Extras are read before the load because loadApprovalForm sends orderId.
        readIntentExtras();
        loadApprovalForm();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed because readIntentExtras reads getIntent; without it a reused screen
        // would load the form it was first started with.
        setIntent(intent);
        readIntentExtras();
        loadApprovalForm();
    }

    private void readIntentExtras() {
        orderId = getIntent().getStringExtra("order_id");
        // A missing tab extra falls back to 1.
        applicationType = getIntent().getIntExtra("my_application", 1);
    }

    private void loadApprovalForm() {
        // Shows the refresh indicator; the listener's onFinish stops it again.
        startRefresh();
        ApiRequestFactory.getApprovalFormDetail(this, orderId, new ApiRequestListener() {

            @Override
            public void onSuccess(Object model) {
                // The response model is cast to ApprovalForm, so the request must answer with that
                // type.
                onFormLoaded((ApprovalForm) model);
            }

            public void onFormLoaded(ApprovalForm form) {
                // Stored before drawing because showApprovalForm and every later click read the
                // field, not the argument.
                approvalForm = form;
                showApprovalForm();
            }

            @Override
            public void onFailure(long requestId, String message, @Nullable String errorCode) {
                // On failure any form already shown stays on screen; only a toast shows the
                // server's message.
                ToastUtil.show(MyApprovalDetailActivity.this, message);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * Fills every section from approvalForm; safe to call again on reload because each section
     * resets what it draws, with trip rows removed and the log and order lists given new data.
     */
    private void showApprovalForm() {
        // Nothing is drawn until a form has loaded.
        if (approvalForm != null) {
            llApplicationDetail.setVisibility(View.VISIBLE);
            tvApplicant.setText(approvalForm.getApply().getUser_name());
            tvApplicantDepartment.setText(approvalForm.getApply().getUser_dept());
            tvApplicationId.setText(approvalForm.getApply().getId());

            // The right action-bar button is the revoke action; whether it shows is decided by the
            // permission bits further down.
            actionbarRight.setText("撤销");
            // The codes handled are 2, 4, 16, 32 and 64, each a single bit; any other state leaves
            // the status text and color as they were.
            switch (approvalForm.getApply().getState()) {
                case 2:
                    tvStatus.setText("审批中");
                    tvStatus.setTextColor(getResources().getColor(R.color.c002));
                    break;
                case 4:
                    tvStatus.setText("已同意");
                    tvStatus.setTextColor(getResources().getColor(R.color.c008));
                    break;
                case 16:
                    tvStatus.setText("已拒绝");
                    tvStatus.setTextColor(getResources().getColor(R.color.c009));
                    break;
                case 32:
                    tvStatus.setText("已转交");
                    tvStatus.setTextColor(getResources().getColor(R.color.c004));
                    break;
                case 64:
                    tvStatus.setText("已撤销");
                    tvStatus.setTextColor(getResources().getColor(R.color.c004));
                    break;
            }
            // The history-approval row and its divider line show only when the screen was opened
            // from the pending-approval tab.
            if (applicationType == Constants.ApplyListTab.PENDINGAPPROVAL.getCode()) {
                llHistoryApproval.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
            } else {
                llHistoryApproval.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
            }

            // The reason shows '无' when it is null or empty, the reason alone when the description
            // is empty, otherwise both joined by ';', so reason 'meeting' with description 'client
            // visit' shows 'meeting;client visit'.
            if (approvalForm.getApply().getApply_reason() == null || TextUtils.isEmpty(approvalForm.getApply().getApply_reason())) {
                tvApplicationReason.setText("无");
            } else {
                if (approvalForm.getApply().getApply_reason_desc() == null
                        || TextUtils.isEmpty(approvalForm.getApply().getApply_reason_desc())) {
                    tvApplicationReason.setText(approvalForm.getApply().getApply_reason());
                } else {
                    tvApplicationReason.setText(approvalForm.getApply().getApply_reason() + ";" + approvalForm.getApply().getApply_reason_desc());
                }
            }

            // Final so the booking click listeners built in the loop below can index into the same
            // list.
            final List<Journey> trips = approvalForm.getTrip_list();

            // The day count passes through PriceFormatUtil before '天' is appended.
            tvApplicationTravelTime.setText(PriceFormatUtil.PriceFormat(String.valueOf(approvalForm.getApply().getTravel_day())) + "天");
            // The cost-center row shows only when a cost attribution name is present.
            if (StringUtil.isEmpty(approvalForm.getApply().getCost_attribution_name())) {
                llCostCenter.setVisibility(View.GONE);
            } else {
                llCostCenter.setVisibility(View.VISIBLE);
                tvCostCenter.setText(approvalForm.getApply().getCost_attribution_name());
            }

            // The checks on operate_auth run in order and the first match wins: 0x10, 0x20, 0x40
            // and 0x80 all set shows the operating row and revoke; the first three without 0x80
            // shows only the operating row; else 0x80 shows only revoke; else 0x02 shows the edit
            // button; else all three are hidden. So 0xF0 takes the first branch, 0x70 the second,
            // and 0x82 the third, which leaves the edit button hidden even though 0x02 is set.
            if ((approvalForm.getApply().getOperate_auth() & 0x10) > 0 && (approvalForm.getApply().getOperate_auth() & 0x20) > 0 && (approvalForm.getApply().getOperate_auth() & 0x40) > 0 && (approvalForm.getApply().getOperate_auth() & 0x80) > 0) {
                llOperating.setVisibility(View.VISIBLE);
                tvCommit.setVisibility(View.GONE);
                actionbarRight.setVisibility(View.VISIBLE);
            } else if ((approvalForm.getApply().getOperate_auth() & 0x10) > 0 && (approvalForm.getApply().getOperate_auth() & 0x20) > 0 && (approvalForm.getApply().getOperate_auth() & 0x40) > 0) {
                llOperating.setVisibility(View.VISIBLE);
                tvCommit.setVisibility(View.GONE);
                actionbarRight.setVisibility(View.GONE);

            } else if ((approvalForm.getApply().getOperate_auth() & 0x80) > 0) {
                tvCommit.setVisibility(View.GONE);
                actionbarRight.setVisibility(View.VISIBLE);
                llOperating.setVisibility(View.GONE);
            } else if ((approvalForm.getApply().getOperate_auth() & 0x02) > 0) {
                tvCommit.setVisibility(View.VISIBLE);
                tvCommit.setText("修改申请");
                llOperating.setVisibility(View.GONE);
                actionbarRight.setVisibility(View.GONE);
            } else {
                llOperating.setVisibility(View.GONE);
                tvCommit.setVisibility(View.GONE);
                actionbarRight.setVisibility(View.GONE);
            }



            // Trip rows are rebuilt from scratch on each pass, so a reload does not append a
            // second copy.
            llTrip.removeAllViews();
            final ArrayList<PassengerResponse> passengersExist = new ArrayList<>();


            // Guest names are joined with '/' and no trailing separator, so guests A, B and C give
            // 'A/B/C'; with no guests the row shows '无' and is disabled so it cannot open the
            // partner screen.
            StringBuilder sb = new StringBuilder();
            if (approvalForm.getGuest_list() != null && approvalForm.getGuest_list().size() != 0) {
                for (int i = 0; i < approvalForm.getGuest_list().size(); i++) {
                        if(i==approvalForm.getGuest_list().size()-1){
                            sb.append(approvalForm.getGuest_list().get(i).getName());
                        }else{
                            sb.append(approvalForm.getGuest_list().get(i).getName()).append("/");
                        }
                    if (approvalForm.getGuest_list().get(i).isExist()) {
                        passengersExist.add(approvalForm.getGuest_list().get(i));
                    }
                }
                tvPartners.setText(sb.toString());
                ivPartners.setVisibility(View.VISIBLE);
                llPartners.setEnabled(true);
            } else {
                tvPartners.setText("无");
                ivPartners.setVisibility(View.GONE);
                llPartners.setEnabled(false);
            }

            // 审批人
            flowNodes = new ArrayList<>();
            // When flow_type is 1, a single node is built from approver_name so the approver
            // screen gets the same list shape as a fixed flow; any other type takes both the text
            // and flowNodes from the fixed flow list.
            if (approvalForm.getApply().getFlow_type() != 1) {
                // The returned list must be an ArrayList for this cast to succeed.
                flowNodes = (ArrayList<ApprovalFlow.Node>) approvalForm.getApply().getFlow().getFixation_flow_list();
                bindApprovers(approvalForm.getApply().getFlow().getFixation_flow_list(), tvApprovelers, ivApproveler, llApproveler);
            } else {
                ApprovalFlow.Node node = new ApprovalFlow.Node();
                ApprovalFlow.Candidate candidate = new ApprovalFlow.Candidate();
                candidate.setName(approvalForm.getApply().getApprover_name());
                node.setUser(candidate);
                flowNodes.add(node);
                tvApprovelers.setText(approvalForm.getApply().getApprover_name());
                ivApproveler.setVisibility(View.VISIBLE);
                llApproveler.setEnabled(true);
            }
            // The cc row always uses the flow's cc list, whatever the flow type.
            bindApprovers(approvalForm.getApply().getFlow().getCc_list(), tvCopySomeone, ivSomeone, llCopySomeone);



            // A budget of 0 hides the expected-cost row; otherwise it is divided by 100.0 before
            // formatting, so 12345 becomes 123.45 with '  ¥' in front.
            if (approvalForm.getApply().getBudget() == 0) {
                llExpectedCost.setVisibility(View.GONE);
            } else {
                tvExpectedCost.setText("  ¥" + PriceFormatUtil.twoDecimalFormat(approvalForm.getApply().getBudget() / 100.0));
            }

            // One item_trip view per journey, inflated without a parent and appended to llTrip in
            // list order.
            for ( int i = 0; i < trips.size(); i++) {
                final Journey journey = trips.get(i);
                View item = View.inflate(this, R.layout.item_trip, null);
                TextView tvDepartureCity = (TextView) item.findViewById(R.id.tv_departure_city);
                TextView tvArrivalCity = (TextView) item.findViewById(R.id.tv_arrival_city);
                TextView tvTripStartTime = (TextView) item.findViewById(R.id.tv_trip_start_time);
                TextView tvTripEndTime = (TextView) item.findViewById(R.id.tv_trip_end_time);
                ImageView ivTripType = (ImageView) item.findViewById(R.id.iv_trip_type);
                TextView tvBooking = (TextView) item.findViewById(R.id.tv_booking);
                TextView tvItemCost = (TextView) item.findViewById(R.id.tv_item_cost);
                TextView tvItemCostBelow = (TextView) item.findViewById(R.id.tv_item_cost_below);
                TextView tvDepartureDesc = (TextView) item.findViewById(R.id.tv_departure_desc);
                TextView tvArrivalDesc = (TextView) item.findViewById(R.id.tv_arrival_desc);
                TextView tvCarUseTime = (TextView) item.findViewById(R.id.tv_car_use_time);



                // Booking buttons show only on the my-application tab, and are enabled only when
                // the journey is available.
                if (applicationType == Constants.ApplyListTab.MYAPPLICATION.getCode()) {
                    tvBooking.setVisibility(View.VISIBLE);
                    if (journey.isAvaliable()) {
                        tvBooking.setEnabled(true);
                    } else {
                        tvBooking.setEnabled(false);
                    }
                } else {
                    tvBooking.setVisibility(View.GONE);
                }

                // The index is copied into a final local so the click listener reads the same
                // journey from trips.
                final int journeyIndex = i;

                // Items of type 7 (flight) and 15 (train) show departure and arrival cities with a
                // start date; 11 (hotel) and 3 (car) show one city with a start-to-end range and
                // the cost below; 40 shows 'start-arrival' on one line. Any other type keeps the
                // views as the layout inflates them.
                if (journey.getItemType() == 7) {
                    ivTripType.setImageResource(R.drawable.ic_plane_rule);
                    tvDepartureCity.setText(journey.getStart_city_name());
                    tvArrivalCity.setText(journey.getArrival_city_name());
                    tvTripStartTime.setText(DateUtil.getYYYYMMDDCHWith0Date(journey.getStart_time()));
                    tvTripEndTime.setVisibility(View.GONE);
                    tvItemCost.setVisibility(View.VISIBLE);
                    tvItemCostBelow.setVisibility(View.GONE);
                    tvArrivalDesc.setVisibility(View.GONE);
                    tvDepartureDesc.setVisibility(View.GONE);
                } else if (journey.getItemType() == 15) {
                    ivTripType.setImageResource(R.drawable.ic_train_rule);
                    tvDepartureCity.setText(journey.getStart_city_name());
                    tvArrivalCity.setText(journey.getArrival_city_name());
                    // Station descriptions show in parentheses beside the city and are hidden when
                    // empty.
                    if (!StringUtil.isEmpty(journey.getArrival_description())) {
                        tvArrivalDesc.setText("(" + journey.getArrival_description() + ")");
                    } else {
                        tvArrivalDesc.setVisibility(View.GONE);
                    }
                    if (!StringUtil.isEmpty(journey.getStart_description())) {
                        tvDepartureDesc.setText("(" + journey.getStart_description() + ")");
                    } else {
                        tvDepartureDesc.setVisibility(View.GONE);
                    }
                    tvTripStartTime.setText(DateUtil.getYYYYMMDDCHWith0Date(journey.getStart_time()));
                    tvTripEndTime.setVisibility(View.GONE);
                    tvItemCost.setVisibility(View.VISIBLE);
                    tvItemCostBelow.setVisibility(View.GONE);
                } else if (journey.getItemType() == 11) {
                    ivTripType.setImageResource(R.drawable.ic_hotel_rule);
                    tvTripStartTime.setText(DateUtil.getYYYYMMDDCHWith0Date(journey.getStart_time()));
                    tvTripEndTime.setText("至 " + DateUtil.getYYYYMMDDCHWith0Date(journey.getEnd_time()));
                    tvDepartureCity.setText(journey.getStart_city_name());
                    tvArrivalCity.setVisibility(View.GONE);
                    tvItemCost.setVisibility(View.GONE);
                    tvItemCostBelow.setVisibility(View.VISIBLE);
                    tvArrivalDesc.setVisibility(View.GONE);
                    tvDepartureDesc.setVisibility(View.GONE);
                } else if (journey.getItemType() == 3) {
                    ivTripType.setImageResource(R.drawable.ic_car_rule);
                    tvTripStartTime.setText(DateUtil.getYYYYMMDDCHWith0Date(journey.getStart_time()));
                    tvTripEndTime.setText("至 " + DateUtil.getYYYYMMDDCHWith0Date(journey.getEnd_time()));
                    tvDepartureCity.setText(journey.getStart_city_name());
                    tvArrivalCity.setVisibility(View.GONE);
                    tvItemCost.setVisibility(View.GONE);
                    tvItemCostBelow.setVisibility(View.VISIBLE);
                    tvArrivalDesc.setVisibility(View.GONE);
                    tvDepartureDesc.setVisibility(View.GONE);
                    tvCarUseTime.setVisibility(View.VISIBLE);
                    // A person_count of -1 selects the no-limit text; any other value is put into
                    // the use-count string as its argument.
                    if (journey.getPerson_count() == -1) {
                        tvCarUseTime.setText(getBaseContext().getResources().getString(R.string.approval_car_no_litimit_time));
                    } else {
                        tvCarUseTime.setText(getBaseContext().getResources().getString(R.string.approval_car_use_times, journey.getPerson_count()));
                    }
                } else if (journey.getItemType() == 40) {
                    ivTripType.setImageResource(R.drawable.icon_type_inter_flight);
                    tvDepartureCity.setText(journey.getStart_city_name() + "-" + journey.getArrival_city_name());
                    tvArrivalCity.setVisibility(View.GONE);
                    // trip_type 1 shows one date; any other value marks the trip '(往返)' and shows
                    // both dates, but only when both the start and the return date are present.
                    if (journey.getTrip_type() == 1) {
                        tvTripStartTime.setText(DateUtil.getYYYYMMDDCHWith0Date(journey.getStart_time()));
                        tvDepartureDesc.setVisibility(View.GONE);
                    } else {
                        tvDepartureDesc.setText("(往返)");
                        if (!StringUtil.isEmpty(journey.getStart_time()) && !StringUtil.isEmpty(journey.getBack_start_time())) {
                            tvTripStartTime.setText(DateUtil.getYYYYMMDDCHWith0Date(journey.getStart_time()) + "  " + DateUtil.getYYYYMMDDCHWith0Date(journey.getBack_start_time()));
                        }
                    }
                    tvItemCost.setVisibility(View.VISIBLE);
                    tvArrivalDesc.setVisibility(View.GONE);
                    tvTripEndTime.setVisibility(View.GONE);
                }

                // The estimated amount is printed as it comes after '¥', without the division by
                // 100 applied to the form budget.
                tvItemCost.setText("¥" + journey.getEstimated_amount());
                tvItemCostBelow.setText("¥" + journey.getEstimated_amount());
                // A zero amount hides both cost labels when the user preference does not ask for
                // cost, and also hides the whole expected-cost row, so one such journey hides that
                // row for the form.
                if (journey.getEstimated_amount() == 0 && !UserPrefs.getInstance().isApprovalNeedCost()) {
                    llExpectedCost.setVisibility(View.GONE);
                    tvItemCost.setVisibility(View.GONE);
                    tvItemCostBelow.setVisibility(View.GONE);
                }

                // Each type parses the stored city JSON into the model its search screen takes;
                // for types 7, 15 and 11 a null parse returns before finish, so the screen stays
                // open. Otherwise the search screen starts and this screen finishes, and that also
                // happens for a type that matches no branch.
                tvBooking.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (journey.getItemType() == 7) {
                            AirlineCityModel startCity = JSON.parseObject(trips.get(journeyIndex).getStart_city(), AirlineCityModel.class);
                            AirlineCityModel endCity = JSON.parseObject(trips.get(journeyIndex).getArrival_city(), AirlineCityModel.class);
                            if (startCity == null || endCity == null) {
                                return;
                            }
                            startActivity(AirTicketSearchActivity.createIntent(MyApprovalDetailActivity.this
                                    , AirTicketSearchFragment.BookingMode.ONEWAY
                                    , startCity
                                    , endCity
                                    , DateUtil.getCalendarFromString_YYYY_MM_DD(journey.getStart_time())
                                    , null
                                    , null));
                        } else if (journey.getItemType() == 3) {
                            startActivity(new Intent(MyApprovalDetailActivity.this, CarActivity.class));
                        } else if (journey.getItemType() == 15) {
                            TrainCityModel startTrainCity = JSON.parseObject(trips.get(journeyIndex).getStart_city(), TrainCityModel.class);
                            TrainCityModel arrivalTrainCity = JSON.parseObject(trips.get(journeyIndex).getArrival_city(), TrainCityModel.class);
                            if (startTrainCity == null || arrivalTrainCity == null) {
                                return;
                            }

                            startActivity(TrainActivity.createSearchIntent(MyApprovalDetailActivity.this
                                    , startTrainCity.getCh_name()
                                    , arrivalTrainCity.getCh_name()
                                    , journey.getStart_time()
                                    , true
                                    , null));
                        } else if (journey.getItemType() == 11) {
                            HotelCityModel hotelCityModel = JSON.parseObject(trips.get(journeyIndex).getStart_city(), HotelCityModel.class);
                            if (hotelCityModel == null) {
                                return;
                            }
                            // The hotel model's city code comes from start_city_id; a null code
                            // only logs an analytics event, and the search still opens.
                            hotelCityModel.setCity_code(trips.get(journeyIndex).getStart_city_id());
                            if (hotelCityModel.getCity_code() == null) {
                                AnalyticsHelper.trackEventWithReason(MyApprovalDetailActivity.this, "City_Code_Null", "申请单去预定City_code为空", "122");
                            }
                            startActivity(HotelSearchActivity.createIntent(MyApprovalDetailActivity.this
                                    , hotelCityModel
                                    , DateUtil.getCalendarFromString_YYYY_MM_DD(journey.getStart_time())
                                    , DateUtil.getCalendarFromString_YYYY_MM_DD(journey.getEnd_time())
                                    , true
                                    , null));
                        } else if (journey.getItemType() == 40) {
                            InterCityListModel.CityListBean startCity = JSON.parseObject(trips.get(journeyIndex).getStart_city(), InterCityListModel.CityListBean.class);
                            InterCityListModel.CityListBean endCity = JSON.parseObject(trips.get(journeyIndex).getArrival_city(), InterCityListModel.CityListBean.class);
                            // The international search screen reads cities and dates from ACache
                            // rather than the intent, so they are written there before it starts;
                            // the return date is written only when back_start_time is set.
                            ACache.get(DeviceInfo.getContext()).put("acache_key_international_airticket_departure_city", startCity);
                            ACache.get(DeviceInfo.getContext()).put("acache_key_international_airticket_arrival_city", endCity);
                            ACache.get(DeviceInfo.getContext()).put("acache_key_internet_airticket_departure_date", DateUtil.getCalendarFromString_YYYY_MM_DD(trips.get(journeyIndex).getStart_time()));
                            if (!StringUtil.isEmpty(trips.get(journeyIndex).getBack_start_time())) {
                                ACache.get(DeviceInfo.getContext()).put("acache_key_internet_airticket_return_date", DateUtil.getCalendarFromString_YYYY_MM_DD(trips.get(journeyIndex).getBack_start_time()));
                            }

                            // trip_type 1 opens a one-way search; any other value opens a
                            // round-trip search.
                            InternationalSearchFragment.TripType tripType = trips.get(journeyIndex).getTrip_type() == 1 ? InternationalSearchFragment.TripType.INTER_ONEWAY : InternationalSearchFragment.TripType.INTER_ROUNDTRIP;
                            startActivity(InternationalAirLineActivity.createIntent(MyApprovalDetailActivity.this, tripType));
                        }
                        MyApprovalDetailActivity.this.finish();
                    }
                });


                llTrip.addView(item);
            }

            // Both layout managers give each row full width and wrapped height and auto-measure,
            // so each list sizes to its content inside the scrolling page.
            LinearLayoutManager manager = new LinearLayoutManager(this) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            };
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            manager.setAutoMeasureEnabled(true);

            manager.setSmoothScrollbarEnabled(true);

            LinearLayoutManager orderLm = new LinearLayoutManager(this) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            };
            orderLm.setOrientation(LinearLayoutManager.VERTICAL);
            orderLm.setAutoMeasureEnabled(true);

            orderLm.setSmoothScrollbarEnabled(true);

            // Nested scrolling is off so the list moves with the outer page instead of scrolling
            // on its own.
            recyclerviewAprovalLog.setHasFixedSize(true);
            recyclerviewAprovalLog.setNestedScrollingEnabled(false);
            recyclerviewAprovalLog.setLayoutManager(manager);


            // The order list with at most five shows them all; with more, only the first five show
            // and a link gives the total, so 8 orders show five and read '查看全部8个相关订单'.
            if (!ListUtil.isEmpty(approvalForm.getOrder_list())) {
                llRelatedOrders.setVisibility(View.VISIBLE);

                if (approvalForm.getOrder_list().size() > 5) {
                    // subList returns a view of the first five entries of the form's list, not a
                    // copy.
                    relatedOrderAdapter.setNewData(approvalForm.getOrder_list().subList(0, 5));
                    tvShowAllOrders.setVisibility(View.VISIBLE);
                    tvShowAllOrders.setText("查看全部" + approvalForm.getOrder_list().size() + "个相关订单");
                } else {
                    relatedOrderAdapter.setNewData(approvalForm.getOrder_list());
                    tvShowAllOrders.setVisibility(View.GONE);
                }

                recyclerRelatedOrders.setHasFixedSize(true);
                recyclerRelatedOrders.setNestedScrollingEnabled(false);
                recyclerRelatedOrders.setLayoutManager(orderLm);
                recyclerRelatedOrders.setAdapter(relatedOrderAdapter);

                // A reload replaces the listener of the previous pass, so a tap opens one screen.
                recyclerRelatedOrders.removeOnItemTouchListener(relatedOrderClickListener);
                // The position indexes the form's full order list, which matches the adapter
                // because the adapter shows the leading entries; approvalForm is read at tap time,
                // so it is the latest form. Types 11, 3, 7 and 15 open their order detail screens;
                // other types do nothing.
                recyclerRelatedOrders.addOnItemTouchListener(relatedOrderClickListener = new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter
                            , View view, int position) {
                        switch (approvalForm.getOrder_list().get(position).getItemType()) {
                            case 11://11酒店
                                startActivity(HotelOrderDetailActivity.buildIntent((MyApprovalDetailActivity.this), approvalForm.getOrder_list().get(position).getOrder_id()));
                                break;
                            case 3://3用车
                                startActivity(CarOrderDetailActivity.newIntent(MyApprovalDetailActivity.this, approvalForm.getOrder_list().get(position).getOrder_id()));
                                break;
                            case 7://7机票
                                startActivity(FlightOrderDetailActivity.newOrderIntent(MyApprovalDetailActivity.this, approvalForm.getOrder_list().get(position).getOrder_id()));
                                break;
                            case 15://15火车
                                startActivity(TrainOrderDetailActivity.newIntent(MyApprovalDetailActivity.this, approvalForm.getOrder_list().get(position).getOrder_id()));
                                break;
                            default:
                                break;
                        }
                    }
                });
            } else {
                llRelatedOrders.setVisibility(View.GONE);
            }

            // The log adapter is rebuilt on each pass from the current log list and bound through
            // bindLog.
            recyclerviewAprovalLog.setAdapter(RecyclerAdapterFactory.createAdapter(approvalForm.getLog_list(), R.layout.item_approval_log, new RecyclerCallBack() {
                @Override
                public void onBindViewHolder(int position, RecyclerViewHolder holder, Object item) {
                    bindLog(position, holder, (ApprovalForm.LogListBean) item);
                }

                public void bindLog(int position, RecyclerViewHolder holder, ApprovalForm.LogListBean log) {

                    // The connector lines draw a timeline: the first entry hides its upper line
                    // with INVISIBLE so the space stays, and the last hides its lower line with
                    // GONE. Each check sets both states because rows are recycled; with one entry
                    // both lines end hidden, with three the middle entry shows both.
                    if (approvalForm.getLog_list().size() == 1) {
                        holder.getView(R.id.line_down).setVisibility(View.GONE);
                        holder.getView(R.id.line_up).setVisibility(View.INVISIBLE);
                    } else {
                        holder.getView(R.id.line_down).setVisibility(View.VISIBLE);
                        holder.getView(R.id.line_up).setVisibility(View.VISIBLE);
                    }

                    if (position == 0) {
                        holder.getView(R.id.line_up).setVisibility(View.INVISIBLE);
                    } else {
                        holder.getView(R.id.line_up).setVisibility(View.VISIBLE);
                    }

                    if (position == approvalForm.getLog_list().size() - 1) {
                        holder.getView(R.id.line_down).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.line_down).setVisibility(View.VISIBLE);
                    }

                    // Actions 4 and 8 both show as a submitted application; 0 shows an empty
                    // status; 64 also shows the receiver. Other codes leave the icon and status
                    // from the row's previous use.
                    switch (log.getAction()) {
                        case 0:
                            holder.setImageByResource(R.id.iv_log, R.drawable.ic_requisition_wait);
                            holder.getView(R.id.tv_receiver).setVisibility(View.GONE);
                            holder.setText(R.id.tv_log_status, "");
                            break;
                        case 4:
                            holder.setImageByResource(R.id.iv_log, R.drawable.ic_requisition_submit);
                            holder.getView(R.id.tv_receiver).setVisibility(View.GONE);
                            holder.setText(R.id.tv_log_status, "提交了申请", getResources().getColor(R.color.c004));
                            break;
                        case 8:
                            holder.setImageByResource(R.id.iv_log, R.drawable.ic_requisition_submit);
                            holder.getView(R.id.tv_receiver).setVisibility(View.GONE);
                            holder.setText(R.id.tv_log_status, "提交了申请", getResources().getColor(R.color.c004));
                            break;
                        case 16:
                            holder.setImageByResource(R.id.iv_log, R.drawable.ic_requisition_agree);
                            holder.getView(R.id.tv_receiver).setVisibility(View.GONE);
                            holder.setText(R.id.tv_log_status, "已同意", getResources().getColor(R.color.c008));
                            break;
                        case 32:
                            holder.setImageByResource(R.id.iv_log, R.drawable.ic_requisition_refuse);
                            holder.getView(R.id.tv_receiver).setVisibility(View.GONE);
                            holder.setText(R.id.tv_log_status, "已拒绝", getResources().getColor(R.color.c009));
                            break;
                        case 64:
                            holder.setImageByResource(R.id.iv_log, R.drawable.ic_requisition_to);
                            holder.setText(R.id.tv_log_status, "转交至", getResources().getColor(R.color.c004));
                            holder.getView(R.id.tv_receiver).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_receiver, log.getReceiver(), getResources().getColor(R.color.c004));
                            break;
                        case 128:
                            holder.getView(R.id.tv_receiver).setVisibility(View.GONE);
                            holder.setText(R.id.tv_log_status, "撤销了申请", getResources().getColor(R.color.c004));
                            holder.setImageByResource(R.id.iv_log, R.drawable.ic_requisition_submit);
                            break;
                        case 512:
                            holder.getView(R.id.tv_receiver).setVisibility(View.GONE);
                            holder.setText(R.id.tv_log_status, "跳过", getResources().getColor(R.color.c004));
                            holder.setImageByResource(R.id.iv_log, R.drawable.ic_requisition_skip);
                            break;
                        case 1024:
                            holder.getView(R.id.tv_receiver).setVisibility(View.GONE);
                            holder.setText(R.id.tv_log_status, "审批中", getResources().getColor(R.color.c002));
                            holder.setImageByResource(R.id.iv_log, R.drawable.ic_requisition_process);
                            break;
                    }
                    holder.setText(R.id.tv_sponser, log.getSponsor(), getResources().getColor(R.color.c004));
                    holder.setText(R.id.tv_log_time, log.getTime());

                    // The reason line is shown only when a check reason is present.
                    if (log.getCheck_reason() != null && !TextUtils.isEmpty(log.getCheck_reason())) {
                        holder.getView(R.id.tv_log_reason).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_log_reason, log.getCheck_reason());
                    }
                }
            }));
        }
    }

    /**
     * Joins the users' names with '/', fills textView, shows the arrow and enables the row; a null
     * or empty list shows '无' and disables it. If any node has no user, the whole row is hidden at
     * that node and the text is left unchanged.
     */
    private void bindApprovers(List<ApprovalFlow.Node> nodes, TextView textView, ImageView imageView, LinearLayout linearLayout) {
        StringBuilder sb = new StringBuilder();
        if (nodes != null && nodes.size() != 0) {
            for (int i = 0; i < nodes.size(); i++) {
                if (nodes.get(i).getUser() == null) {
                    linearLayout.setVisibility(View.GONE);
                    return;
                }
                if(i==nodes.size()-1){
                    sb.append(nodes.get(i).getUser().getName());
                }else{
                    sb.append(nodes.get(i).getUser().getName()).append("/");
                }

            }
            textView.setText(sb.toString());
            imageView.setVisibility(View.VISIBLE);
            linearLayout.setEnabled(true);
        } else {
            textView.setText("无");
            imageView.setVisibility(View.GONE);
            linearLayout.setEnabled(false);
        }
    }

    /**
     * Pull-to-refresh reloads the form by the same path as the first load.
     */
    @Override
    public void refresh() {
        loadApprovalForm();
    }

    /**
     * One handler for every bound click, dispatched by view id; the binder's debouncing listener
     * already drops repeat taps.
     */
    @Override
    @OnClick({R.id.tv_show_all_orders, R.id.ll_budget_info, R.id.actionbar_back, R.id.tv_commit, R.id.tv_turn_down, R.id.tv_agree, R.id.actionbar_right
            , R.id.tv_transfer, R.id.ll_copy_someone, R.id.ll_partners, R.id.ll_approveler, R.id.tv_application_travel_time, R.id.tv_go2Calendar
            , R.id.ll_history_approval})

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                this.finish();
                break;
            case R.id.ll_copy_someone:
                // The cc list must be an ArrayList for this cast; it is shown on the copied-to-me
                // tab.
                startActivity(ShowApprovalPartnersActivity.createIntent(this, null, (ArrayList<ApprovalFlow.Node>) approvalForm.getApply().getFlow().getCc_list(), Constants.ApplyListTab.COPYTOME.getCode()));
                break;
            case R.id.actionbar_right:
                // The dialog asks for confirmation; only the positive button sends the revoke
                // request, and cancel does nothing.
                Dialog dialog=DialogUtil.build2BtnTitleDialog(this, "撤回申请单", "撤回后流程将结束，再次申请需要重新提交，是否继续撤回？", "撤回", "取消", true, new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onNegativeClick(View view) {

                    }

                    @Override
                    public void onPositiveClick(View view) {
                        revokeApplication();
                    }
                });
                dialog.show();
                break;
            case R.id.tv_commit:
                // The edit permission bit is checked again here; type 1 opens the travel draft, 2
                // the car draft, any other type the purchase draft, and this screen then finishes.
                if ((approvalForm.getApply().getOperate_auth() & 0x02) > 0) {
                    if (approvalForm.getApply().getType() == 1) {
                        startActivity(EditTravelApprovalFormActivity.createDraftIntent(this, Constants.ExpenseType.TRAVEL, approvalForm.getApply().getId()));
                    } else if (approvalForm.getApply().getType() == 2) {
                        startActivity(EditTravelApprovalFormActivity.createDraftIntent(this, Constants.ExpenseType.CAR, approvalForm.getApply().getId()));
                    } else {
                        startActivity(EditTravelApprovalFormActivity.createDraftIntent(this, Constants.ExpenseType.PURCHASE, approvalForm.getApply().getId()));
                    }
                    this.finish();
                }
                break;
            case R.id.ll_partners:
                startActivity(ShowApprovalPartnersActivity.createIntent(this, approvalForm.getGuest_list(), null, Constants.ApplyListTab.MYAPPLICATION.getCode()));
                break;
            case R.id.ll_approveler:
                startActivity(ShowApprovalPartnersActivity.createIntent(this, null, flowNodes, Constants.ApplyListTab.PENDINGAPPROVAL.getCode()));
                break;

            case R.id.tv_turn_down:
                // Turn-down and agree share one screen with action 2 and 1; its result returns
                // with request code 103 and reloads this form on success.
                startActivityForResult(OperateApprovalActivity.createIntent(this, approvalForm.getApply().getId(), 2), 103);
                break;
            case R.id.tv_transfer:
                // Transfer is action 3 in a dialog; its result callback reloads the form, and a
                // person picked elsewhere reaches it through request code 102.
                turnDownDialog = new TurnDownApplicationDialog(this, approvalForm.getApply().getId(), 3);
                turnDownDialog.show();
                turnDownDialog.setResultCallback(new TurnDownApplicationDialog.ResultCallback() {
                    @Override
                    public void onResult(Dialog dialog) {
                       loadApprovalForm();
                    }
                });
                break;
            case R.id.tv_agree:
                startActivityForResult(OperateApprovalActivity.createIntent(this, approvalForm.getApply().getId(), 1), 103);
                break;
            case R.id.tv_application_travel_time:
            case R.id.tv_go2Calendar:
                // Both the travel-time text and the calendar link show the form's travel dates in
                // a calendar without day options.
                CalendarDialog calendarDialog = new CalendarDialog(this);
                calendarDialog.setHistoryTimes(approvalForm.getApply().getTravel_time_list());
                calendarDialog.setShowDayOptions(false);
                calendarDialog.show();
                break;
            case R.id.tv_show_all_orders:
                // The full related-order list is loaded by form id on its own screen.
                startActivity(ApprovalRelatedOrdersActivity.newIntent(this, orderId));
                break;
            case R.id.ll_history_approval:
                startActivity(HistorialApprovalActivity.createIntent(this, approvalForm.getApply().getEmployee_id()));
                break;
            case R.id.ll_budget_info:
                startActivity(ApprovalBudgetActivity.createIntent(this, approvalForm.getApply().getId()));
                break;
            default:
                break;
        }
    }

    /**
     * Sends the form id to revoke it, with a toast on success or failure; onFinish stops the
     * indicator and opens the list on the my-application tab in both cases, and this screen is not
     * finished.
     */
    private void revokeApplication() {
        startRefresh();
        IdBean idBean = new IdBean();
        idBean.setId(orderId);
        ApiRequestFactory.revokeMyApplication(this, idBean, new ApiRequestListener() {
            @Override
            public void onSuccess(Object model) {
                onRevoked((BaseBean) model);
            }

            public void onRevoked(BaseBean model) {
                ToastUtil.show(MyApprovalDetailActivity.this, "撤销成功");
            }

            @Override
            public void onFailure(long requestId, String message, @Nullable String errorCode) {
                ToastUtil.show(MyApprovalDetailActivity.this, message);
            }

            @Override
            public void onFinish() {
                stopRefresh();
                startActivity(MyApprovalListActivity.createIntent(MyApprovalDetailActivity.this, Constants.ApplyListTab.MYAPPLICATION.getCode()));
            }
        });
    }

    /**
     * Only RESULT_OK results are handled: code 102 passes a picked person to the transfer dialog,
     * and code 103 reloads the form when the operate_sucess extra is true.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 102:
                    if (data != null) {
                        OrgItem item = new OrgItem();
                        item = data.getParcelableExtra("organization_item");
                        if (item != null) {
                            turnDownDialog.showApprover(item.getName(), item.getId());
                        }
                    }
                    break;
                case 103:
                    if (data != null) {
                        boolean isOperateSuccess = data.getBooleanExtra("operate_sucess", false);
                        if(isOperateSuccess){
                            loadApprovalForm();
                        }
                    }
            }
        }
    }
}
