/*
 * Edits a pre-trip approval request, either new from journeys passed in the intent or loaded from
 * a saved draft, and sends it as a draft (state 1) or for approval (state 2). onCreate starts
 * independent requests for the travel-statistics setting, the cost-attribution category, the
 * approval flow or draft, and past travel times. The flow or draft callback builds the shared
 * approvalForm, and bindForm renders journeys, budget, companions, reason, approvers and the cc
 * row. Child screens return through onActivityResult, which updates approvalForm and, when
 * journeys or the cost center change, refetches the approval flow. saveDraft and submitApproval
 * fill the apply bean from approvalForm, ccAdapter and the cost center before submitForm posts it.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.DoubleUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.SpanUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.OperationNoticeManager;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalConfig;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalFlow;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalFlow.Candidate;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalFlow.Node;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalForm;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalForm.ApplyBean;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalHistoryTimeResult;
import com.talnelia.fenbeitong.ui.approval.model.Journey;
import com.talnelia.fenbeitong.ui.approval.model.SubmitApprovalResponse;
import com.talnelia.fenbeitong.ui.approval.model.TravelApplication;
import com.talnelia.fenbeitong.ui.costcenter.ChooseCostCenterActivity;
import com.talnelia.fenbeitong.ui.costcenter.model.CostCenterType;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.CostAttribution;
import com.talnelia.fenbeitong.ui.organization.model.CostCenterItem;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.remark.RemarkActivity;
import com.talnelia.fenbeitong.ui.remark.model.Remark;
import com.talnelia.fenbeitong.ui.rule.dialog.CalendarDialog;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 选择行程后的单据编辑页面
 */
public class EditTravelApprovalFormActivity extends BaseEditApprovalFormActivity {

    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them, so each
     * value must stay distinct.
     */
    private static final int REQUEST_CODE_SELECT_JOURNEYS = 101;
    private static final int REQUEST_CODE_EDIT_COMPANION = 102;
    private static final int REQUEST_CODE_REASON_REMARK = 104;
    private static final int REQUEST_CODE_SELECT_APPROVER = 106;
    private static final int REQUEST_CODE_SELECT_CC_APPROVER = 107;
    private static final int REQUEST_CODE_CHANGE_CC_APPROVER = 108;
    private static final int REQUEST_CODE_SELECT_COST_CENTER = 305;

    /**
     * Filled by EditTravelApprovalFormActivity$$ViewBinder.bind and cleared by its unbind, so each
     * id must exist in the bound layout.
     */
    @Bind(R.id.ll_costcenter_type)
    LinearLayout llCostcenterType;
    @Bind(R.id.ll_journey_container)
    LinearLayout mLlJourneyContainer;
    @Bind(R.id.ll_edit_companion)
    LinearLayout mLlEditCompanion;
    @Bind(R.id.ll_companion_container)
    LinearLayout mLlCompanionContainer;
    @Bind(R.id.tvBudget)
    TextView mTvBudget;
    @Bind(R.id.tv_apply_reason)
    TextView mTvApplyReason;
    @Bind(R.id.btn_save)
    Button mBtnRuleDelete;
    @Bind(R.id.btn_submit)
    Button mBtnRuleEdit;
    @Bind(R.id.recyclerCcer)
    RecyclerView mRecyclerCcer;
    @Bind(R.id.ll_companion_title_bar)
    LinearLayout mLLCompanionTitleBar;
    @Bind(R.id.tvCCNotifyType)
    TextView mTvCCNotifyType;
    @Bind(R.id.llButtonPanel)
    LinearLayout mLLButtonPanel;
    @Bind(R.id.tvApprovalFlowTip)
    TextView mTvApprovalFlowTip;
    @Bind(R.id.tvSelectCostCenter)
    TextView mTvSelectCostCenter;
    @Bind(R.id.stCostCenterIsProject)
    SwitchCompat mStCostCenterIsProject;
    @Bind(R.id.llSelectCostCenter)
    LinearLayout mLlSelectCostCenter;
    @Bind(R.id.ll_budget)
    LinearLayout llBudget;
    @Bind(R.id.switch_self_travel)
    SwitchCompat switchSelfTravel;
    @Bind(R.id.fl_line_15)
    FrameLayout flLine15;
    @Bind(R.id.tv_travel_time)
    TextView tvTravelTime;
    @Bind(R.id.ll_travel_time)
    LinearLayout llTravelTime;
    @Bind(R.id.ivDel)
    ImageView ivDel;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.rl_travel_application)
    LinearLayout rlTravelApplication;
    @Bind(R.id.tv_travel_approval_tip)
    TextView tvTravelApprovalTip;

    /**
     * Recreated by every setupCcList call and read by setCcListFromAdapter on save and submit, so
     * it carries the cc edits made since the last flow fetch.
     */
    protected ApproverNodeAdapter ccAdapter;
    /**
     * Kept so setupCcList can remove the previous listener before adding a new one; without that,
     * each flow refresh would stack another listener and one tap would run the handler several
     * times.
     */
    protected OnItemChildClickListener ccItemTouchListener;
    /**
     * Null until the calendar dialog is submitted; submitForm sends it only when the self-travel
     * switch is checked.
     */
    List<ApprovalHistoryTimeResult> selectedTravelTimes;

    /**
     * Starts empty and is replaced only by a non-empty result from loadTravelHistory; the calendar
     * dialog receives it through setHistoryTimes.
     */
    List<ApprovalHistoryTimeResult> historyTravelTimes= new ArrayList<>();
    /**
     * Day total from the last calendar submission, sent as travel_day only when the self-travel
     * switch is checked; stays 0 if the dialog was never submitted.
     */
    double travelDays;
    /**
     * Null means no cost center is chosen. Its presence decides category 2 versus 1 when
     * submitting and when refetching the flow after a journey change, and turning off the project
     * switch clears it.
     */
    private CostCenterItem costCenter;
    /**
     * Kept apart from approvalForm because both the create-flow callback and the draft callback
     * build or replace the form and then copy this reason back in.
     */
    private Remark applyRemark;//申请事由
    private Constants.ExpenseType approvalType;
    /**
     * Written only by loadTravelApproval; its whether_travel_statistics value decides whether
     * rlTravelApplication is shown.
     */
    private TravelApplication travelApplication;
    /**
     * Present only with the journey intent. It is null for drafts, in which case bindForm sets no
     * reason hint and submitApproval skips the required-reason check.
     */
    private ApprovalConfig approvalConfig;
    /**
     * Set from the cost-attribution query; value 2 makes submitApproval require a cost center. It
     * stays 0 if the query fails or returns null.
     */
    private int costAttributionCategory;//是否需要选择费用归属

    /**
     * Builds the create-mode intent: the operation-type flag true marks a new request, and the
     * journeys become the trip list that fetchApprovalFlow(1, …) puts into a fresh form. refresh()
     * reads the same extra again, so these journeys are what a refresh restores.
     */
    public static Intent createJourneyIntent(Context context, Constants.ExpenseType approvalType, ArrayList<Journey> journeyList, ApprovalConfig approvalConfig) {
        Intent intent = new Intent(context, EditTravelApprovalFormActivity.class);
        intent.putExtra("extra_key_approval_type", approvalType);
        intent.putParcelableArrayListExtra("extra_key_journeys", journeyList);
        intent.putExtra("extra_key_operation_type", true);
        intent.putExtra("extra_key_approval_config", approvalConfig);
        return intent;
    }

    /**
     * Builds the draft-mode intent with the flag false; no approval config is added, so
     * approvalConfig stays null for drafts.
     */
    public static Intent createDraftIntent(Context context, Constants.ExpenseType approvalType, String draftId) {
        Intent intent = new Intent(context, EditTravelApprovalFormActivity.class);
        intent.putExtra("extra_key_approval_type", approvalType);
        intent.putExtra("extra_key_draft_id", draftId);
        intent.putExtra("extra_key_operation_type", false);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_approval_form;
    }

    /**
     * The approval type must be read before setupActionBar and loadApprovalData, which both
     * dereference it. The button panel is hidden until the flow or draft callback has built
     * approvalForm, which the save and submit handlers dereference.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化数据
        approvalType = (Constants.ExpenseType) getIntent().getSerializableExtra("extra_key_approval_type");
        approvalConfig = getIntent().getParcelableExtra("extra_key_approval_config");
        //初始化业务申请接口
        loadTravelApproval();
        setupActionBar();
        // Hidden at start; the self-travel switch listener from bindForm shows it together with
        // the travel-time row.
        flLine15.setVisibility(View.GONE);
        if (approvalType != Constants.ExpenseType.TRAVEL) {//非差旅申请隐藏同行人
            mLLCompanionTitleBar.setVisibility(View.GONE);
        }
        loadCostCenterType();
        mLLButtonPanel.setVisibility(View.GONE);
        loadApprovalData();
        loadTravelHistory();
    }

    private void loadCostCenterType() {
        // Asks for the cost-attribution category with the argument 2. A failure is ignored,
        // leaving costAttributionCategory at 0 and the views as laid out.
        ApiRequestFactory.queryCostCenterType(this, 2, new ApiRequestListener<CostCenterType>() {
            @Override
            public void onSuccess(CostCenterType response) {
                handleCostCenterType(response);
            }

            @Override
            public void onFailure(long errorCode, String msg, @Nullable String response) {

            }

            @Override
            public void onFinish() {

            }

            public void handleCostCenterType(CostCenterType costCenterType) {
                if (costCenterType != null) {
                    costAttributionCategory = costCenterType.getCost_attribution_category();
                    // Category 1 hides both the cost-center picker and the type row. Category 2
                    // shows the picker directly and, through costAttributionCategory, makes a cost
                    // center mandatory on submit. Any other value shows the type row and leaves
                    // the picker as it was.
                    if (costCenterType.getCost_attribution_category() == 1) {
                        mLlSelectCostCenter.setVisibility(View.GONE);
                        llCostcenterType.setVisibility(View.GONE);
                    } else if (costCenterType.getCost_attribution_category() == 2) {
                        llCostcenterType.setVisibility(View.GONE);
                        mLlSelectCostCenter.setVisibility(View.VISIBLE);
                    } else {
                        llCostcenterType.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void loadTravelApproval() {
        ApiRequestFactory.getNeedTravleApproval(this, new ApiRequestListener<TravelApplication>() {
            @Override
            public void onSuccess(TravelApplication response) {
                handleTravelApplication(response);
            }

            @Override
            public void onFailure(long errorCode, String msg, @Nullable String response) {
                ToastUtil.show(EditTravelApprovalFormActivity.this,msg);
            }

            @Override
            public void onFinish() {

            }

            public void handleTravelApplication(TravelApplication response) {
                travelApplication=response;
                if (travelApplication!=null){
                    // A value of 1 shows rlTravelApplication and any other value hides it; a null
                    // response leaves it as laid out.
                    if (travelApplication.isWhether_travel_statistics()==1){
                        rlTravelApplication.setVisibility(View.VISIBLE);
                    }else{
                        rlTravelApplication.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Create mode titles the bar with the approval type's label and no right action. Draft mode
     * shows a delete action and registers this activity as its click handler; onClick handles that
     * action under R.id.actionbar_right.
     */
    protected void setupActionBar() {
        String rightText;
        String title;
        if (operationType) {
            title = "创建" + approvalType.getLabel() + "申请";
            rightText = "";
        } else {
            title = "编辑草稿";
            rightText = "删除";
        }
        initActionBar(title, rightText);
        if (!operationType) {
            setRightClickHander(this);
        }
    }

    /**
     * Starts the refresh indicator and the first load. In create mode it fetches the flow for the
     * intent journeys with category 1 and no cost center; in draft mode it stores the draft id in
     * formTypeKey, which refresh() reads later, and loads the saved form. The project switch also
     * calls this method.
     */
    private void loadApprovalData() {
        startRefresh();
        if (operationType) {
            ArrayList<Journey> journeyList = getIntent().getParcelableArrayListExtra("extra_key_journeys");
            fetchApprovalFlow(1, approvalType.getCode(), calculateBudget(journeyList), journeyList, 1, null);
        } else {
            formTypeKey = getIntent().getStringExtra("extra_key_draft_id");
            loadDraftDetail(formTypeKey);
        }
    }


    /**
     * 计算申请费用
     *
     * @param journeyList 行程列表
     * @return 返回分单位
     */
    private int calculateBudget(List<Journey> journeyList) {
        // Converts the summed yuan amount to fen. Example: journeys of 120.5 and 80.25 sum to
        // 200.75, which is multiplied by 100 to 20075; the int cast drops any fraction left after
        // the multiply. An empty or null list gives 0.
        double budget = sumEstimatedAmount(journeyList);
        return (int) DoubleUtil.mul(budget, 100);
    }

    /**
     * 汇总行程代订费用
     *
     * @param journeyList 行程列表
     * @return 代订费用以元为单位
     */
    private double sumEstimatedAmount(List<Journey> journeyList) {
        // A null or empty list skips the loop and returns 0; otherwise DoubleUtil.sum adds each
        // journey's estimated amount in yuan.
        double budget = 0;
        if (!ListUtil.isEmpty(journeyList)) {
            for (Journey journey : journeyList) {
                budget = DoubleUtil.sum(budget, journey.getEstimated_amount());
            }
        }
        return budget;
    }

    /**
     * dataSetType picks how the result is applied. 1 builds a new form for create mode, 2 updates
     * the flow after the journeys change, and 3 updates it after a cost center is chosen. The
     * budget arrives in fen from calculateBudget and is requested for the BEFORE stage with the
     * given attribution category and id.
     */
    private void fetchApprovalFlow(final int dataSetType, int businessType, double budget,
                                   final List<Journey> journeyList, int costAttributionCategory, String costAttributionId) {
        ApiRequestFactory.getApprovalFlow(this, Constants.ApprovalStage.BEFORE.getCode(), businessType, budget,
                costAttributionCategory, costAttributionId, new ApiRequestListener<ApprovalFlow>() {
                    @Override
                    public void onSuccess(ApprovalFlow response) {
                        handleApprovalFlow(response);
                    }

                    @Override
                    public void onFailure(long errorCode, String msg, @Nullable String response) {
                        ToastUtil.show(EditTravelApprovalFormActivity.this,msg);
                    }

                    @Override
                    public void onFinish() {
                        // Stops the refresh indicator. For type 2 it also disables
                        // pull-to-refresh, which onActivityResult enabled before starting this
                        // request.
                        stopRefresh();
                        if (dataSetType == 2) {
                            swipeRefreshLayout.setEnabled(false);
                        }
                    }

                    private void handleApprovalFlow(ApprovalFlow approvalFlow) {
                        switch (dataSetType) {
                            case 1: {
                                // A flow type of 0 counts as an error. Fixed and conditional flows
                                // also need a node list in which every node has at least one
                                // candidate user. Each failure shows its message through onFailure
                                // and returns before the form is built, so the button panel stays
                                // hidden and pull-to-refresh is not disabled.
                                if (approvalFlow.getCompany_apply_type() == 0) {
                                    onFailure(-1, "审批流类型获取失败", "");
                                    return;
                                } else if (approvalFlow.getCompany_apply_type() == Constants.ApprovalFlowType.FIXED.getCode() || approvalFlow.getCompany_apply_type() == Constants.ApprovalFlowType.CONDITIONAL.getCode()) {
                                    List<Node> nodeList = approvalFlow.getFixation_flow_list();
                                    if (nodeList == null) {
                                        onFailure(-1, "审批流备选信息获取失败", "");
                                        return;
                                    }
                                    for (Node node : nodeList) {
                                        if (ListUtil.isEmpty(node.getUsers())) {
                                            onFailure(-1, "审批流备选信息获取失败", "");
                                            return;
                                        }
                                    }

                                }

                                // Create mode starts from a fresh form, so nothing set on an
                                // earlier form, such as a guest list, carries over. Only the given
                                // trip list and a reason already picked in RemarkActivity are
                                // applied.
                                approvalForm = new ApprovalForm();
                                approvalForm.setApply(new ApplyBean());
                                approvalForm.getApply().setFlow_type(approvalFlow.getCompany_apply_type());
                                approvalForm.getApply().setFlow(approvalFlow);

                                approvalForm.setTrip_list(journeyList);
                                if (applyRemark != null) {
                                    approvalForm.getApply().setApply_reason(applyRemark.getReason());
                                    approvalForm.getApply().setApply_reason_desc(applyRemark.getDetail());
                                }
                                // Once bound, the content and button panel are shown and
                                // pull-to-refresh is disabled; later requests such as submitForm
                                // re-enable it while they run.
                                bindForm(approvalForm);
                                mScrollView.setVisibility(View.VISIBLE);
                                mLLButtonPanel.setVisibility(View.VISIBLE);
                                swipeRefreshLayout.setEnabled(false);
                            }
                            break;
                            case 3:
                            // Types 2 and 3 keep the current form, trip list, companions and
                            // reason, and replace only the flow. The approver area is switched to
                            // the new flow type as in bindForm. The cc row is rebuilt from the new
                            // flow's cc list, so cc changes the user made before this point are
                            // replaced.
                            case 2: {
                                if (approvalForm == null) {
                                    approvalForm = new ApprovalForm();
                                }
                                if (approvalForm.getApply() == null) {
                                    approvalForm.setApply(new ApplyBean());
                                }
                                ApplyBean applyBean = approvalForm.getApply();
                                applyBean.setFlow_type(approvalFlow.getCompany_apply_type());
                                applyBean.setFlow(approvalFlow);
                                if (applyBean.getFlow_type() == Constants.ApprovalFlowType.FLEXIBLE.getCode()) {//弹性流程
                                    mLlApproverPanel.setVisibility(View.VISIBLE);
                                    mRecyclerApprover.setVisibility(View.GONE);
                                    mTvApprovalFlowTip.setVisibility(View.GONE);
                                    showApprover(applyBean.getApprover_name());
                                } else if (applyBean.getFlow_type() == Constants.ApprovalFlowType.FIXED.getCode() || applyBean.getFlow_type() == Constants.ApprovalFlowType.CONDITIONAL.getCode()) {
                                    mLlApproverPanel.setVisibility(View.GONE);
                                    mRecyclerApprover.setVisibility(View.VISIBLE);
                                    showApprovalFlow(applyBean.getFlow());
                                    mTvApprovalFlowTip.setVisibility(View.VISIBLE);
                                    mTvApprovalFlowTip.setText(SpanUtil.approvalTipColorful(EditTravelApprovalFormActivity.this, null));
                                }

                                setupCcList(applyBean.getFlow());
                                // Reads the cc notice type through the stored form, which was just
                                // given this flow, so the label matches the new flow.
                                mTvCCNotifyType.setText(approvalForm.getApply().getFlow().getCc_notice_type_enums().getValue());
                                // The toast names the change that caused the update: new journeys
                                // for type 2, the chosen project for type 3.
                                if (dataSetType == 2) {
                                    ToastUtil.show(EditTravelApprovalFormActivity.this,"审批流已根据最新行程进行更新");
                                } else if (dataSetType == 3) {
                                    ToastUtil.show(EditTravelApprovalFormActivity.this,"审批流已根据所选项目进行更新");
                                }
                            }
                            break;
                        }
                    }
                });
    }

    /**
     * Loads the saved draft by id. Only a FIXED flow has its node list checked here; a flow type
     * of 0 or a failed check shows the message and leaves the form unbound.
     */
    private void loadDraftDetail(String draftId) {
        ApiRequestFactory.getApprovalFormDetail(this, draftId, new ApiRequestListener<ApprovalForm>() {
            @Override
            public void onSuccess(ApprovalForm response) {
                handleApprovalForm(response);
            }

            @Override
            public void onFailure(long errorCode, String msg, @Nullable String response) {
                ToastUtil.show(EditTravelApprovalFormActivity.this,msg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }

            private void handleApprovalForm(ApprovalForm approvalForm) {
                if (approvalForm.getApply().getFlow_type() == 0) {
                    onFailure(-1, "审批流类型获取失败", "");
                    return;
                } else if (approvalForm.getApply().getFlow_type() == Constants.ApprovalFlowType.FIXED.getCode()) {
                    ApprovalFlow flow = approvalForm.getApply().getFlow();
                    if (flow == null || flow.getFixation_flow_list() == null) {
                        onFailure(-1, "审批流备选信息获取失败", "");
                        return;
                    }
                    for (Node node : flow.getFixation_flow_list()) {
                        if (ListUtil.isEmpty(node.getUsers())) {
                            onFailure(-1, "审批流备选信息获取失败", "");
                            return;
                        }
                    }

                }

                // The draft replaces approvalForm as a whole. A reason picked in RemarkActivity
                // before the response arrived overrides the draft's own reason.
                swipeRefreshLayout.setEnabled(false);
                EditTravelApprovalFormActivity.this.approvalForm = approvalForm;
                if (applyRemark != null) {
                    if (EditTravelApprovalFormActivity.this.approvalForm.getApply() == null) {
                        EditTravelApprovalFormActivity.this.approvalForm.setApply(new ApplyBean());
                    }
                    EditTravelApprovalFormActivity.this.approvalForm.getApply().setApply_reason(applyRemark.getReason());
                    EditTravelApprovalFormActivity.this.approvalForm.getApply().setApply_reason_desc(applyRemark.getDetail());
                }
                bindForm(EditTravelApprovalFormActivity.this.approvalForm);
                mScrollView.setVisibility(View.VISIBLE);
                mLLButtonPanel.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Renders every part of the form and reattaches the switch listeners on each call. Both
     * callers store the same object in the approvalForm field first; the final notice-type line
     * reads the field, not the parameter, so the two must stay the same object.
     */
    private void bindForm(ApprovalForm approvalForm) {
        showJourneys(approvalForm.getTrip_list());
        showBudget(approvalForm.getTrip_list());
        // Checking the switch shows the travel-time row with its divider and tip. Unchecking only
        // hides them, and submitForm then sends is_self_travel false without travel days or times.
        switchSelfTravel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    flLine15.setVisibility(View.VISIBLE);
                    llTravelTime.setVisibility(View.VISIBLE);
                    tvTravelApprovalTip.setVisibility(View.VISIBLE);
                } else {
                    flLine15.setVisibility(View.GONE);
                    llTravelTime.setVisibility(View.GONE);
                    tvTravelApprovalTip.setVisibility(View.GONE);
                }
            }
        });
        // With a config, a reason flag of 1 for travel or car sets the hint to "必填" (required),
        // and any other flag value sets "选填" (optional). Other request types are always optional.
        // Without a config, as for drafts, the layout's hint stays.
        if (approvalConfig != null) {
            if (approvalType == Constants.ExpenseType.TRAVEL) {//差旅
                if (approvalConfig.getApply_reason_chailv() == 1) {
                    mTvApplyReason.setHint("必填");
                } else {
                    mTvApplyReason.setHint("选填");
                }
            } else if (approvalType == Constants.ExpenseType.CAR) {//用车
                if (approvalConfig.getApply_reason_taxi() == 1) {
                    mTvApplyReason.setHint("必填");
                } else {
                    mTvApplyReason.setHint("选填");
                }
            } else {
                mTvApplyReason.setHint("选填");
            }

        }

        // Companions are shown only for travel requests; a null guest list clears any rows left
        // from an earlier bind.
        if (approvalType == Constants.ExpenseType.TRAVEL) {
            if (approvalForm.getGuest_list() != null) {
                showCompanions(approvalForm.getGuest_list());
            } else {
                mLlCompanionContainer.removeAllViews();
            }
        }
        if (!StringUtil.isEmpty(approvalForm.getApply().getApply_reason())) {
            showApplyReason(approvalForm.getApply().getApply_reason(), approvalForm.getApply().getApply_reason_desc());
        }
        // Unchecking the project switch reruns loadApprovalData, so this listener has to be
        // attached before the user can toggle it.
        setupCostCenterSwitch();
        ApplyBean applyBean = approvalForm.getApply();
        // Flexible flows show the single approver panel with the stored approver name. Fixed and
        // conditional flows show the node list and a tip that opens the approval notice page when
        // tapped. Other flow types leave both as they were.
        if (applyBean.getFlow_type() == Constants.ApprovalFlowType.FLEXIBLE.getCode()) {//弹性流程
            mRecyclerApprover.setVisibility(View.GONE);
            mTvApprovalFlowTip.setVisibility(View.GONE);
            mLlApproverPanel.setVisibility(View.VISIBLE);
            showApprover(applyBean.getApprover_name());
        } else if (applyBean.getFlow_type() == Constants.ApprovalFlowType.FIXED.getCode() || applyBean.getFlow_type() == Constants.ApprovalFlowType.CONDITIONAL.getCode()) {
            mLlApproverPanel.setVisibility(View.GONE);
            mRecyclerApprover.setVisibility(View.VISIBLE);
            showApprovalFlow(applyBean.getFlow());
            mTvApprovalFlowTip.setVisibility(View.VISIBLE);
            mTvApprovalFlowTip.setText(SpanUtil.approvalTipColorful(EditTravelApprovalFormActivity.this, null));
        }
        // Builds the cc row from the flow's cc list; the notice label needs a non-null
        // cc_notice_type_enums on the flow.
        setupCcList(applyBean.getFlow());
        mTvCCNotifyType.setText(this.approvalForm.getApply().getFlow().getCc_notice_type_enums().getValue());
    }


    /**
     * 监听项目id的设置与否
     */
    private void setupCostCenterSwitch() {
        // Turning the switch on only reveals the cost-center picker. Turning it off reruns the
        // first load from the intent journeys or the saved draft, clears the picker text and drops
        // costCenter, so later submits use category 1.
        mStCostCenterIsProject.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mLlSelectCostCenter.setVisibility(View.VISIBLE);
                } else {
                    loadApprovalData();
                    mLlSelectCostCenter.setVisibility(View.GONE);
                    mTvSelectCostCenter.setText(null);
                    costCenter = null;
                }
            }
        });
    }

    /**
     * With an empty list, showJourneys keeps the current rows. refreshJourneys clears them first,
     * so an edit that removes every journey leaves the container empty.
     */
    private void showJourneys(List<Journey> journeyList) {
        if (!ListUtil.isEmpty(journeyList)) {
            addJourneyViews(journeyList);
        }
    }

    private void refreshJourneys(List<Journey> journeyList) {
        mLlJourneyContainer.removeAllViews();
        if (!ListUtil.isEmpty(journeyList)) {
            addJourneyViews(journeyList);
        }
    }

    /**
     * Clears the container again before adding, so both callers end with exactly one row per
     * journey, numbered from 1.
     */
    private void addJourneyViews(List<Journey> journeyList) {
        mLlJourneyContainer.removeAllViews();
        for (int i = 0; i < journeyList.size(); i++) {
            addJourneyView(getLayoutInflater(), i, journeyList.get(i));
        }
    }

    private void addJourneyView(LayoutInflater inflater, int position, Journey journey) {
        View view = inflater.inflate(R.layout.item_journey, null);
        ((TextView) view.findViewById(R.id.tv_sequence)).setText((position + 1) + "");
        String type = "";
        // Type 7 is labelled as a flight, 40 as an international flight, 15 as a train, 3 as a car
        // and 11 as a hotel; any other type leaves the label empty.
        switch (journey.getItemType()) {
            case 7:
                type = "机票";
                break;
            case 40:
                type = "国际机票";
                // A trip type of 2 shows the return-leg row, with the cities reversed and
                // back_start_time as its date; other trip types hide that row.
                if (journey.getTrip_type() == 2) {
                    view.findViewById(R.id.ll_inter_flight_back).setVisibility(View.VISIBLE);
                    ((TextView) view.findViewById(R.id.tv_inter_flight_back_city_range)).setText(journey.getArrival_city_name() + "-" + journey.getStart_city_name());
                    ((TextView) view.findViewById(R.id.tv_inter_flight_back_date)).setText(DateUtil.getMMdd(journey.getBack_start_time()));
                } else {
                    view.findViewById(R.id.ll_inter_flight_back).setVisibility(View.GONE);
                }
                break;
            case 15:
                type = "火车";
                break;
            case 3:
                type = "用车";
                TextView carTv = (TextView) view.findViewById(R.id.tv_car_use_time);
                carTv.setVisibility(View.VISIBLE);
                // A count of -1 shows the no-limit string; any other count is formatted into
                // approval_car_use_times, so 3 fills its placeholder with 3.
                if (journey.getPerson_count() == -1) {
                    carTv.setText(getResources().getString(R.string.approval_car_no_litimit_time));

                } else {
                    carTv.setText(getBaseContext().getResources().getString(R.string.approval_car_use_times, journey.getPerson_count()));
                }
                break;
            case 11:
                type = "酒店";
                break;
        }
        ((TextView) view.findViewById(R.id.tv_type)).setText(type);
        ((ImageView) view.findViewById(R.id.iv_edit_journey)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the journey editor with the form's whole trip list, whichever row's icon
                // was tapped; the edited list returns under REQUEST_CODE_SELECT_JOURNEYS.
                Intent intent = ApprovalCreateJourneyActivity.newIntent(EditTravelApprovalFormActivity.this, approvalForm.getTrip_list(), approvalType);
                startActivityForResult(intent, REQUEST_CODE_SELECT_JOURNEYS);
            }
        });
        // Without an arrival city only the start city is shown; otherwise start A and arrival B
        // give "A-B".
        String cityRange = StringUtil.isEmpty(journey.getArrival_city_name()) ? journey.getStart_city_name()
                : journey.getStart_city_name() + "-" + journey.getArrival_city_name();
        ((TextView) view.findViewById(R.id.tv_city_range)).setText(cityRange);

        // Likewise, the date is a single start day or "start-end", each part formatted by
        // DateUtil.getMMdd and wrapped in parentheses.
        String dateRange = StringUtil.isEmpty(journey.getEnd_time()) ? DateUtil.getMMdd(journey.getStart_time())
                : DateUtil.getMMdd(journey.getStart_time()) + "-" + DateUtil.getMMdd(journey.getEnd_time());
        ((TextView) view.findViewById(R.id.tv_date)).setText("(" + dateRange + ")");

        mLlJourneyContainer.addView(view);
    }

    /**
     * Both this method and refreshCompanions clear the container and add one row per passenger;
     * bindForm checks the list for null before calling.
     */
    private void showCompanions(List<PassengerResponse> passengerList) {
        mLlCompanionContainer.removeAllViews();
        addCompanionViews(passengerList);
    }

    private void refreshCompanions(List<PassengerResponse> passengerList) {
        mLlCompanionContainer.removeAllViews();
        addCompanionViews(passengerList);
    }

    private void addCompanionViews(List<PassengerResponse> passengerList) {
        LayoutInflater passengerInflater = getLayoutInflater();
        for (final PassengerResponse passenger : passengerList) {
            addCompanionView(passengerInflater, passenger);
        }
    }

    private void addCompanionView(LayoutInflater inflater, final PassengerResponse passenger) {
        final View companionView = inflater.inflate(R.layout.item_companion_new, null);
        //隐藏箭头
        companionView.findViewById(R.id.ll_arrow).setVisibility(View.GONE);
        // The arrow and the ID-card parts of the shared companion layout are hidden, and the
        // checkbox image becomes a delete button.
        companionView.findViewById(R.id.llLackOfIDCardHintPanel).setVisibility(View.GONE);
        companionView.findViewById(R.id.llIDCardPanel).setVisibility(View.GONE);
        //处理删除按钮
        ImageView ivDelete = (ImageView) companionView.findViewById(R.id.iv_checkbox);
        ivDelete.setImageResource(R.drawable.ic_delete_companion);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deleting removes the row and the same passenger object from the form's guest
                // list. The rows are built from that very list, so remove finds the passenger.
                mLlCompanionContainer.removeView(companionView);
                approvalForm.getGuest_list().remove(passenger);
            }
        });
        ImageView ivProfile = (ImageView) companionView.findViewById(R.id.iv_profile);
        ivProfile.setImageResource(R.drawable.ic_header_approval);
        ivProfile.setVisibility(View.VISIBLE);
        TextView tvName = (TextView) companionView.findViewById(R.id.tv_name);
        tvName.setText(passenger.getName());
        TextView tvDesc = (TextView) companionView.findViewById(R.id.tv_desc);
        // Shows the passenger's own description if one is present, otherwise "非企业员工" (not a
        // company employee) for non-employees, otherwise nothing.
        if (!StringUtil.isEmpty(passenger.getDesc())) {
            tvDesc.setText(passenger.getDesc());
            tvDesc.setVisibility(View.VISIBLE);
        }else if (!passenger.is_employee()){
            tvDesc.setText("非企业员工");
            tvDesc.setVisibility(View.VISIBLE);
        }else{
            tvDesc.setVisibility(View.GONE);
        }

        final View tvTagEmployee= companionView.findViewById(R.id.tvTagEmployee);//判断是否是企业员工
        // The employee tag depends only on whether the passenger has an id, and the organization
        // tag only on is_orgnazation.
        if (passenger.getId()==null){
            tvTagEmployee.setVisibility(View.GONE);
        }else{
            tvTagEmployee.setVisibility(View.VISIBLE);
        }

        View tvTagFromOrganization = companionView.findViewById(R.id.tvTagFromOrganization);
        if (passenger.is_orgnazation()) {
            tvTagFromOrganization.setVisibility(View.VISIBLE);
        } else {
            tvTagFromOrganization.setVisibility(View.GONE);
        }
        mLlCompanionContainer.addView(companionView);
    }


    /**
     * Visibility follows the user's need-cost preference, but the text is always set. The summed
     * estimated amount in yuan is rounded at scale 2 and prefixed with ¥, so a sum of 200.75 shows
     * that amount; an empty list shows the rounded zero.
     */
    private void showBudget(List<Journey> journeyList) {
        if (UserPrefs.getInstance().isApprovalNeedCost()) {
            llBudget.setVisibility(View.VISIBLE);
        } else {
            llBudget.setVisibility(View.GONE);
        }
        mTvBudget.setText("¥" + StringUtil.roundByScale(sumEstimatedAmount(journeyList), 2));
    }

    /**
     * 显示申请事由
     *
     * @param applyReason 申请事由
     * @param reasonDesc  申请描述
     */
    private void showApplyReason(String applyReason, String reasonDesc) {
        // Joins the reason and description with ";", so "Meeting" and "Client visit" give
        // "Meeting;Client visit"; an empty description leaves only the reason.
        mTvApplyReason.setText(applyReason + (StringUtil.isEmpty(reasonDesc) ? "" : ";" + reasonDesc));
    }

    /**
     * Rebuilds the cc row from scratch; both bindForm and each flow refetch call it.
     */
    protected void setupCcList(ApprovalFlow approvalFlow) {
        if (ccItemTouchListener != null) {
            mRecyclerCcer.removeOnItemTouchListener(ccItemTouchListener);
        }
        // At most 5 cc people are shown. The one-span horizontal grid lays the items out in a
        // single scrolling row.
        ccAdapter = new ApproverNodeAdapter(buildCcItems(5, approvalFlow.getCc_list()));
        mRecyclerCcer.setLayoutManager(new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerCcer.setAdapter(ccAdapter);
        // Child clicks on the profile image or the delete icon arrive with an adapter position
        // that counts arrow items too; ClickUtil.isRealClick filters rapid repeats.
        ccItemTouchListener = new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ClickUtil.isRealClick()) {
                    return;
                }
                switch (view.getId()) {
                    // A preset node (is_delete 1, set by buildCcItems) opens the candidate list
                    // only when it has more than one candidate; with a single candidate the tap
                    // does nothing. The add slot or a user-added node opens the staff picker. Both
                    // paths store the position in selectedApproverIndex for onActivityResult.
                    case R.id.ivProfile:
                        EditApprovalFlowActivity.NodeItem item = (EditApprovalFlowActivity.NodeItem) adapter.getItem(position);
                        Node node = item.t;
                        if (node != null && node.getIs_delete() == 1) {
                            if (node.getUsers().size() > 1) {
                                selectedApproverIndex = position;
                                Intent intent = SelectApproverListActivity.createIntent(EditTravelApprovalFormActivity.this, (ArrayList<Candidate>) node.getUsers());
                                startActivityForResult(intent, REQUEST_CODE_SELECT_CC_APPROVER);
                            }
                        } else {
                            selectedApproverIndex=position;
                            Intent intent = OrganizationActivity.createIntent(EditTravelApprovalFormActivity.this,
                                    OrganizationActivity.SelectType.STAFF, true, null,"选择抄送人") ;
                            startActivityForResult(intent,REQUEST_CODE_CHANGE_CC_APPROVER);
                        }
                        break;
                    // The delete icon appears only on nodes whose is_delete is not 1. If the last
                    // item is a filled node (a full row), deleting it turns it back into an add
                    // slot. Deleting an earlier node removes it and its arrow, then appends an
                    // arrow and an add slot, so [A,→,B,→,C,→,D,→,E] without C gives
                    // [A,→,B,→,D,→,E,→,+]. Otherwise only the node and its arrow go, so
                    // [A,→,B,→,+] without A gives [B,→,+].
                    case R.id.ivDel: {
                        List data = adapter.getData();
                        if (((EditApprovalFlowActivity.NodeItem) data.get(data.size() - 1)).t != null) {
                            if (position == data.size() - 1) {
                                ((EditApprovalFlowActivity.NodeItem) adapter.getData().get(position)).t = null;
                                adapter.notifyDataSetChanged();
                            } else {
                                int nodeType = ((EditApprovalFlowActivity.NodeItem) adapter.getItem(position)).t.getItem_type();
                                // The second remove at the same index takes the arrow that slid
                                // into this position after the node was removed.
                                adapter.remove(position);
                                adapter.remove(position);
                                adapter.addData(new EditApprovalFlowActivity.NodeItem(true, ""));
                                adapter.addData(new EditApprovalFlowActivity.NodeItem(null));
                            }
                        } else {
                            adapter.remove(position);
                            adapter.remove(position);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        };
        mRecyclerCcer.addOnItemTouchListener(ccItemTouchListener);
        mRecyclerCcer.setFocusable(false);
    }

    /**
     * 构建抄送人列表项，节点之间以箭头分隔，未满上限时末尾附加一个添加位
     */
    protected ArrayList<EditApprovalFlowActivity.NodeItem> buildCcItems(int maxItems, @Nullable List<Node> ccNodeList) {
        // Nodes sit at even positions with arrow items (section headers) between them. With
        // maxItems 5: a null or empty list gives just [+], two nodes give [A,→,B,→,+], and five
        // nodes give [A,→,B,→,C,→,D,→,E] with no add slot. With more than five nodes the last
        // shown node is also followed by an arrow, because the end test compares against the full
        // list size.
        ArrayList<EditApprovalFlowActivity.NodeItem> nodeItemList = new ArrayList<>();
        if (ListUtil.isEmpty(ccNodeList)) {
            nodeItemList.add(new EditApprovalFlowActivity.NodeItem(null));
        } else {
            int actualItems = ccNodeList.size() <= maxItems ? ccNodeList.size() : maxItems;
            for (int i = 0; i < actualItems; i++) {
                Node currentNode = ccNodeList.get(i);
                // Changes the flow's own Node objects. A node without a chosen user gets its first
                // candidate, so such a node needs at least one candidate. Every listed node is
                // marked is_delete 1, which the adapter and the click handler treat as preset. The
                // adapter items therefore hold the same objects as the flow, which
                // onActivityResult relies on.
                if (currentNode.getUser() == null) {
                    currentNode.setUser(currentNode.getUsers().get(0));//设置好备选默认参数
                }
                nodeItemList.add(new EditApprovalFlowActivity.NodeItem(currentNode));
                ccNodeList.get(i).setIs_delete(1);
                if (i == ccNodeList.size() - 1) {
                    if (ccNodeList.size() < maxItems) {
                        nodeItemList.add(new EditApprovalFlowActivity.NodeItem(true, ""));
                        nodeItemList.add(new EditApprovalFlowActivity.NodeItem(null));
                    }
                } else {
                    nodeItemList.add(new EditApprovalFlowActivity.NodeItem(true, ""));
                }
            }
        }
        return nodeItemList;
    }



    /**
     * Overrides the base refresh hook with the same first load as loadApprovalData but without
     * calling startRefresh. Create mode builds a fresh form from the intent journeys; draft mode
     * reloads the draft by formTypeKey.
     */
    @Override
    public void refresh() {
        if (operationType) {
            ArrayList<Journey> journeyList = getIntent().getParcelableArrayListExtra("extra_key_journeys");
            fetchApprovalFlow(1, approvalType.getCode(),
                    calculateBudget(journeyList), journeyList, 1, null);
        } else {
            loadDraftDetail(formTypeKey);
        }
    }

    /**
     * Handles the seven bound ids plus the action-bar delete action. Processing stops when the
     * inherited isRealClick flag is false after super.onClick.
     */
    @OnClick({R.id.tv_apply_reason, R.id.tvSelectCostCenter, R.id.ll_travel_time, R.id.tvApprovalFlowTip, R.id.ll_edit_companion, R.id.btn_save, R.id.btn_submit})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (!isRealClick) {
            return;
        }
        switch (view.getId()) {
            // The dialog starts from historyTravelTimes and the times chosen earlier. On submit,
            // both the times and the day count are kept for submitForm; for example, 2.5 days
            // shows "2.5天".
            case R.id.ll_travel_time:
                CalendarDialog calendarDialog = new CalendarDialog(this);
                calendarDialog.setHistoryTimes(historyTravelTimes);
                calendarDialog.addPendingTimes(selectedTravelTimes);
                calendarDialog.setShowDayOptions(true);
                calendarDialog.show();
                calendarDialog.setOnSubmitListener(new CalendarDialog.OnSubmitListener() {
                    @Override
                    public void onSubmit(List<ApprovalHistoryTimeResult> list, double travelDay) {
                        selectedTravelTimes=list;
                        travelDays=travelDay;
                        tvTravelTime.setText(travelDay+"天");
                    }
                });
                break;
            case R.id.actionbar_right:
                onDeleteClick();
                break;
            case R.id.ll_edit_companion:
                // Hands the current guest list to the companion editor; the edited list returns
                // under REQUEST_CODE_EDIT_COMPANION and replaces it.
                startActivityForResult(AddApprovalCompanionActivity.createIntent(this, approvalForm.getGuest_list()), REQUEST_CODE_EDIT_COMPANION);
                break;
            case R.id.tv_apply_reason:
                openReasonRemark();
                break;
            case R.id.tvSelectCostCenter:
                // The chosen center returns under REQUEST_CODE_SELECT_COST_CENTER as the
                // "cost_center" extra.
                startActivityForResult(new Intent(this, ChooseCostCenterActivity.class),
                        REQUEST_CODE_SELECT_COST_CENTER);
                break;
            case R.id.tvApprovalFlowTip:
                startActivity(WebAtivity.newIntent(EditTravelApprovalFormActivity.this, "", OperationNoticeManager.getInstance().getApproveUrl()));
                break;
            case R.id.btn_save:
                saveDraft();
                break;
            case R.id.btn_submit:
                submitApproval();
                break;
        }
    }

    /**
     * Reached only in draft mode, and it returns if no form has loaded yet. Pull-to-refresh is
     * enabled while the delete request runs and is disabled again in its onFinish.
     */
    private void onDeleteClick() {
        if (approvalForm == null || approvalForm.getApply() == null) {
            return;
        }
        swipeRefreshLayout.setEnabled(true);
        startRefresh();
        deleteApprovalForm();
    }

    private void deleteApprovalForm() {
        // Deletes by the apply bean's id. Success shows a toast and finishes this screen; failure
        // only shows the message.
        ApiRequestFactory.deleteApprovalForm(this, approvalForm.getApply().getId(), new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                ToastUtil.show(EditTravelApprovalFormActivity.this,"删除成功");
                finish();
            }

            @Override
            public void onFailure(long errorCode, String msg, @Nullable String response) {
                ToastUtil.show(EditTravelApprovalFormActivity.this,msg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
                swipeRefreshLayout.setEnabled(false);
            }
        });
    }

    private void openReasonRemark() {
        RemarkActivity.RemarkType remarkType = null;
        // Travel, car and purchase map to their reason types, and any other type passes a null
        // type. An existing reason and description are prefilled, and the chosen remark returns
        // under REQUEST_CODE_REASON_REMARK.
        switch (approvalType) {
            case TRAVEL:
                remarkType = RemarkActivity.RemarkType.REASON_APPROVAL_TRAVEL;
                break;
            case CAR:
                remarkType = RemarkActivity.RemarkType.REASON_APPROVAL_CAR;
                break;
            case PURCHASE:
                remarkType = RemarkActivity.RemarkType.REASON_APPROVAL_PURCHASE;
                break;
        }
        Remark remark = null;
        if (approvalForm.getApply() != null && approvalForm.getApply().getApply_reason() != null) {
            remark = new Remark(approvalForm.getApply().getApply_reason(), true);
            remark.setDetail(approvalForm.getApply().getApply_reason_desc());
        }
        Intent intent = RemarkActivity.createIntent(this, remarkType, remark, approvalConfig);
        startActivityForResult(intent, REQUEST_CODE_REASON_REMARK);
    }

    /**
     * Puts the cc nodes shown in ccAdapter into the flow's cc list, as saving a draft and
     * submitting both send it. A trailing empty add slot is left out.
     */
    private void setCcListFromAdapter() {
        // Adapter items alternate between node and arrow, so stepping by 2 visits nodes only.
        // [A,→,B,→,+] has size 5: i=0 adds A, i=2 adds B, and i=4 is the last item and empty, so
        // the loop stops with [A,B]. A full row [A,→,…,E] of size 9 ends with a filled node, so E
        // is included. A lone [+] gives an empty list, which still replaces the flow's cc list.
        if (!ListUtil.isEmpty(ccAdapter.getData())) {
            List data = ccAdapter.getData();
            List<Node> ccList = new ArrayList<>();
            for (int i = 0; i < data.size(); i += 2) {
                //末尾的空添加位不计入抄送人
                if (i == data.size() - 1 && ((EditApprovalFlowActivity.NodeItem) data.get(data.size() - 1)).t == null) {
                    break;
                }
                ccList.add(((EditApprovalFlowActivity.NodeItem) data.get(i)).t);
            }
            approvalForm.getApply().getFlow().setCc_list(ccList);
        }
    }

    //注意，状态等核心参数是在这里确定的,费用是以分为单位
    private void saveDraft() {
        // Saving runs none of submitApproval's checks and sets no cost attribution. It stamps the
        // type, the budget in fen, the cc list and notice type, state 1 and the BEFORE stage, then
        // passes the form to submitForm.
        if (approvalForm.getApply() == null) {
            approvalForm.setApply(new ApplyBean());
        }
        approvalForm.getApply().setType(approvalType.getCode());
        approvalForm.getApply().setBudget(calculateBudget(approvalForm.getTrip_list()));
        //设置抄送相关参数
        setCcListFromAdapter();
        approvalForm.getApply().setFlow_cc_type(approvalForm.getApply().getFlow().getCc_notice_type_enums().getKey());
        approvalForm.getApply().setState(1);//草稿
        approvalForm.getApply().setApply_order_type(Constants.ApprovalStage.BEFORE.getCode());
        submitForm();
    }

    private void submitApproval() {
        if (approvalForm.getApply() == null) {
            approvalForm.setApply(new ApplyBean());
        }
        //首先是检查审批人种相关信息
        if (!ListUtil.isEmpty(approvalForm.getApply().getFlow().getFixation_flow_list())) {
            // When the flow has fixed nodes, every node with more than one candidate must have
            // isChoose set, which the approver picker result does in onActivityResult. With no
            // fixed nodes, an approver name is required instead. Each node's users list must be
            // non-null here.
            for (int i = 0; i < approvalForm.getApply().getFlow().getFixation_flow_list().size(); i++) {
                if (approvalForm.getApply().getFlow().getFixation_flow_list().get(i).getUsers().size() > 1) {
                    boolean isChooseApprover = approvalForm.getApply().getFlow().getFixation_flow_list().get(i).isChoose();
                    if (!isChooseApprover) {
                        ToastUtil.show(getBaseContext() ,"请选择审批人");
                        return;
                    }
                }
            }
        } else {
            if (StringUtil.isEmpty(approvalForm.getApply().getApprover_name())) {
                ToastUtil.show(getBaseContext(),"请选择审批人");
                return;
            }
        }

        // A reason is mandatory only when a config exists and its travel or car flag is 1, the
        // same rule that set the hint in bindForm. The dialog's button callback does nothing.
        if (approvalConfig != null) {
            if (approvalType == Constants.ExpenseType.TRAVEL) {//差旅
                if (approvalConfig.getApply_reason_chailv() == 1) {//必选
                    if (StringUtil.isEmpty(approvalForm.getApply().getApply_reason())) {
                        DialogUtil.build1BtnDialog(EditTravelApprovalFormActivity.this, "请填写申请事由", "知道了", true, new DialogUtil.DialogListener1Btn() {
                            @Override
                            public void onPositiveClick(View view) {
                            }
                        }).show();

                        return;
                    }
                }
            } else if (approvalType == Constants.ExpenseType.CAR) {//用车
                if (approvalConfig.getApply_reason_taxi() == 1) {//必选
                    if (StringUtil.isEmpty(approvalForm.getApply().getApply_reason())) {
                        DialogUtil.build1BtnDialog(EditTravelApprovalFormActivity.this, "请填写申请事由", "知道了", true, new DialogUtil.DialogListener1Btn() {
                            @Override
                            public void onPositiveClick(View view) {
                            }
                        }).show();
                        return;
                    }
                }
            }

        }
        // Category 2 from the cost-attribution query makes a cost center mandatory; with any other
        // category, submission goes ahead with or without one.
        if (costAttributionCategory == 2 && costCenter == null) {
            DialogUtil.build1BtnDialog(this, "请选择费用归属", "知道了", true, new DialogUtil.DialogListener1Btn() {
                @Override
                public void onPositiveClick(View view) {

                }
            }).show();
            return;
        } else {
            approvalForm.getApply().setApply_order_type(Constants.ApprovalStage.BEFORE.getCode());
            List<Journey> list = approvalForm.getTrip_list();
            approvalForm.getApply().setBudget(calculateBudget(list));
            //此处组装抄送参数————整理抄送人数据
            setCcListFromAdapter();


            // Every journey gets a new cost attribution: category 2 with the chosen center's name
            // and id, or category 1 with neither. The apply bean below gets the same category and,
            // when no center is chosen, has any earlier id and name cleared.
            if (!ListUtil.isEmpty(list)) {
                if (costCenter != null) {//行程费用归属
                    for (Journey journey : list) {
                        CostAttribution costAttribution = new CostAttribution();
                        costAttribution.setName(costCenter.getName());
                        costAttribution.setCategory(2);
                        costAttribution.setId(costCenter.getId());
                        journey.setCost_attribution_name(costAttribution);
                    }
                } else {
                    for (Journey journey : list) {
                        CostAttribution costAttribution = new CostAttribution();
                        costAttribution.setCategory(1);
                        journey.setCost_attribution_name(costAttribution);
                    }
                }
            }
            if (costCenter != null) {
                approvalForm.getApply().setCost_attribution_category(2);
                approvalForm.getApply().setCost_attribution_id(costCenter.getId());
                approvalForm.getApply().setCost_attribution_name(costCenter.getName());
            } else {
                approvalForm.getApply().setCost_attribution_category(1);
                approvalForm.getApply().setCost_attribution_name(null);
                approvalForm.getApply().setCost_attribution_id(null);
            }
            approvalForm.getApply().setType(approvalType.getCode());
            approvalForm.getApply().setFlow_cc_type(approvalForm.getApply().getFlow().getCc_notice_type_enums().getKey());
            approvalForm.getApply().setState(2);//待审批
            submitForm();
        }
    }

    /**
     * Shared by save and submit. Pull-to-refresh is enabled while the request runs and disabled in
     * onFinish. The self-travel flag is always sent, but the days and times only when the switch
     * is on.
     */
    private void submitForm() {
        swipeRefreshLayout.setEnabled(true);
        startRefresh();
        approvalForm.getApply().setIs_self_travel(switchSelfTravel.isChecked());
        if (switchSelfTravel.isChecked()){
            approvalForm.getApply().setTravel_day(travelDays);
            approvalForm.getApply().setTravel_time_list(selectedTravelTimes);
        }
        ApiRequestFactory.submitApprovalForm(this, approvalForm, new ApiRequestListener<SubmitApprovalResponse>() {
            @Override
            public void onSuccess(SubmitApprovalResponse response) {
                handleSubmitResponse(response);
            }

            @Override
            public void onFailure(long errorCode, String msg, @Nullable String response) {
                // Error 10042 shows two buttons. The positive one does nothing; the negative one
                // sets force_submit and sends the same form again, and that flag stays set on
                // approvalForm for later attempts. Errors 10043, 51000012 and 51000013 show
                // one-button dialogs, the last two with a title. Any other code only shows a
                // toast.
                if (errorCode == 10042L) {
                    DialogUtil.build2BtnDialog(EditTravelApprovalFormActivity.this, msg,
                            getString(R.string.approval_modify), getString(R.string.approval_force_submit), false,
                            new DialogUtil.DialogListener2Btn() {
                                @Override
                                public void onPositiveClick(View view) {
                                }

                                @Override
                                public void onNegativeClick(View view) {
                                    //强制提交
                                    approvalForm.setForce_submit(true);
                                    submitForm();
                                }
                            }).show();
                } else if (errorCode == 10043L) {
                    DialogUtil.build1BtnDialog(EditTravelApprovalFormActivity.this, msg, getString(R.string.approval_know),
                            true, new DialogUtil.DialogListener1Btn() {
                                @Override
                                public void onPositiveClick(View view) {

                                }
                            }).show();
                } else if (errorCode == 51000012L || errorCode == 51000013L) {
                    DialogUtil.build1BtnTitleDialog(EditTravelApprovalFormActivity.this, "提示", msg, getString(R.string.approval_know),
                            true, new DialogUtil.DialogListener1Btn() {
                                @Override
                                public void onPositiveClick(View view) {

                                }
                            }).show();
                } else {
                    ToastUtil.show(EditTravelApprovalFormActivity.this,msg);
                }
            }

            @Override
            public void onFinish() {
                stopRefresh();
                swipeRefreshLayout.setEnabled(false);
            }

            // The toast follows the state just sent: 1 reports a saved draft, anything else a
            // created request. Success then sets RESULT_OK, opens MainActivity and finishes this
            // screen.
            private void handleSubmitResponse(SubmitApprovalResponse response) {
                ToastUtil.show(EditTravelApprovalFormActivity.this,approvalForm.getApply().getState() == 1
                        ? "保存草稿成功" : "创建申请成功");
                setResult(RESULT_OK);
                startActivity(new Intent(EditTravelApprovalFormActivity.this, MainActivity.class));
                finish();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled child screen leaves the form as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Replaces the trip list, budget and journey rows at once, then refetches the flow
                // as type 2. It uses category 2 with the chosen center's id, or category 1 with
                // none. Pull-to-refresh is enabled here and disabled in that request's onFinish.
                case REQUEST_CODE_SELECT_JOURNEYS:
                    swipeRefreshLayout.setEnabled(true);
                    startRefresh();
                    List<Journey> journeyList = data.getParcelableArrayListExtra("journey_list");
                    if (approvalForm == null) {
                        approvalForm = new ApprovalForm();
                    }

                    approvalForm.setTrip_list(journeyList);
                    showBudget(journeyList);
                    refreshJourneys(journeyList);
                    //刷新审批流信息
                    //审批流信息依赖费用申请总额与费用归属
                    String costCenterId = null;
                    int costCenterType = 1;
                    if (costCenter != null) {
                        costCenterId = costCenter.getId();
                        costCenterType = 2;
                    }
                    fetchApprovalFlow(2, approvalType.getCode(),
                            calculateBudget(journeyList), journeyList, costCenterType, costCenterId);
                    break;
                // The returned list becomes the guest list itself, so the delete buttons on the
                // new rows remove entries from the same list.
                case REQUEST_CODE_EDIT_COMPANION:
                    ArrayList<PassengerResponse> guestList = data.getParcelableArrayListExtra("EXTRA_KEY_COMPANIONS");
                    if (approvalForm == null) {
                        approvalForm = new ApprovalForm();
                    }
                    approvalForm.setGuest_list(guestList);
                    refreshCompanions(guestList);
                    break;

                case REQUEST_CODE_REASON_REMARK: {
                    // Stored in applyRemark so that a later rebuild of the form by the create-flow
                    // or draft callback restores it. Unlike showApplyReason, the text here always
                    // includes ";", so a reason without detail shows "Meeting;".
                    applyRemark = data.getParcelableExtra("car_remark");
                    if (approvalForm == null) {
                        approvalForm = new ApprovalForm();
                    }
                    if (approvalForm.getApply() == null) {
                        approvalForm.setApply(new ApplyBean());
                    }
                    approvalForm.getApply().setApply_reason(applyRemark.getReason());
                    approvalForm.getApply().setApply_reason_desc(applyRemark.getDetail());
                    mTvApplyReason.setText(applyRemark.getReason() + ";" + (applyRemark.getDetail() == null ? "" : applyRemark.getDetail()));
                    break;
                }
                // The picked staff member fills or replaces the cc node at selectedApproverIndex,
                // in a row of at most 5 nodes.
                case REQUEST_CODE_CHANGE_CC_APPROVER:
                    setCcOrganization(5, ccAdapter, selectedApproverIndex, (OrgItem) data.getParcelableExtra("organization_item"));
                    break;
                // Only preset cc nodes with several candidates open this picker.
                case REQUEST_CODE_SELECT_CC_APPROVER:
                    Candidate approvalPeople = data.getParcelableExtra("result_key_candidate");
                    // The adapter item holds the flow's own cc node, so this updates the flow as well.
                    ((EditApprovalFlowActivity.NodeItem) ccAdapter.getItem(selectedApproverIndex)).t.setUser(approvalPeople);
                    ccAdapter.notifyItemChanged(selectedApproverIndex);
                    break;

                // The local variable shadows the field, so the field is assigned through this
                // before applyCostCenter refetches the flow.
                case REQUEST_CODE_SELECT_COST_CENTER:
                    CostCenterItem costCenter = data.getParcelableExtra("cost_center");
                    this.costCenter = costCenter;
                    applyCostCenter(costCenter);
                    break;
                case REQUEST_CODE_SELECT_APPROVER:
                    Candidate approver = data.getParcelableExtra("result_key_candidate");
                    // Marks the node with setChoose(true), which submitApproval checks, and stores
                    // the candidate both on the flow node and on the approver adapter item at
                    // selectedApproverIndex.
                    approvalForm.getApply().getFlow().getFixation_flow_list().get(getNodeIndex(selectedApproverIndex)).setChoose(true);
                    approvalForm.getApply().getFlow().getFixation_flow_list().get(getNodeIndex(selectedApproverIndex)).setUser(approver);
                    ((EditApprovalFlowActivity.NodeItem) approverAdapter.getItem(selectedApproverIndex)).t.setUser(approver);
                    approverAdapter.notifyItemChanged(selectedApproverIndex);
                    break;
            }
        }
    }


    /**
     * Shows the center's name and refetches the flow as type 3 with category 2 and the center's
     * id. Unlike the journey path, it does not enable pull-to-refresh here; it only starts the
     * indicator.
     */
    private void applyCostCenter(CostCenterItem item) {
        mTvSelectCostCenter.setText(item.getName());
        startRefresh();
        //根据Costcenter的type和id属性来发出请求
        fetchApprovalFlow(3, approvalType.getCode(),
                calculateBudget(approvalForm.getTrip_list()), approvalForm.getTrip_list(), 2, item.getId());
    }

    /**
     * 用所选组织成员设置抄送人节点，与原节点相同时不做处理
     */
    protected void setCcOrganization(int maxItems, ApproverNodeAdapter nodeAdapter, int position,
                                     @Nullable OrgItem organizationItem) {
        // A null item is ignored. A node that is already user-added (item type 2) with the same id
        // is left as it is, so picking the same person twice changes nothing. In every other case
        // setCcNode fills or overwrites the node.
        if (organizationItem != null) {
            Node node = ((EditApprovalFlowActivity.NodeItem) nodeAdapter.getData().get(position)).t;
            if (node == null || node.getItem_type() != 2 ||
                    !node.getItem_id().equals(organizationItem.getId())) {
                setCcNode(maxItems, nodeAdapter, position, organizationItem.getId(), organizationItem.getName());
            }
        }
    }

    /**
     * 增加或编辑抄送人节点数据
     */
    protected void setCcNode(int maxItems, final ApproverNodeAdapter nodeAdapter, int position, String id,
                             String name) {
        // An empty add slot becomes a new node with an empty candidate. If it was the last item
        // and the row has fewer than maxItems*2-2 items, an arrow and a new add slot are appended.
        // With maxItems 5 the limit is 8: filling the slot of [A,→,B,→,C,→,+] (7 items) appends →
        // and +, while filling the slot of a 9-item row adds nothing and leaves five nodes.
        Node node = ((EditApprovalFlowActivity.NodeItem) nodeAdapter.getData().get(position)).t;
        if (node == null) {
            node = new Node();
            node.setUser(new Candidate());
            ((EditApprovalFlowActivity.NodeItem) nodeAdapter.getData().get(position)).t = node;
            if (position == nodeAdapter.getData().size() - 1
                    && nodeAdapter.getData().size() < (maxItems * 2 - 2)) {//在滑至最后一位时，扩大范围
                nodeAdapter.addData(new EditApprovalFlowActivity.NodeItem(true, ""));
                nodeAdapter.addData(new EditApprovalFlowActivity.NodeItem(null));
                // The scroll is posted with a 10 ms delay so it runs after the adapter has taken
                // the added items and the last position exists.
                mRecyclerCcer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerCcer.smoothScrollToPosition(nodeAdapter.getData().size() - 1);
                    }
                }, 10);
            }
        }
        // Item type 2 and is_delete 2 mark the node as user-added. The adapter then shows its
        // delete icon and hides its role, and a profile tap on it opens the staff picker.
        node.setItem_type(2);
        node.setItem_id(id);
        node.setItem_name(name);
        node.getUser().setUser_id(id);
        node.getUser().setName(name);
        node.setIs_delete(2);
        nodeAdapter.notifyDataSetChanged();
    }


    /**
     * Loads past travel times for the calendar dialog. Only a non-empty result replaces
     * historyTravelTimes, and a failure shows a toast. Its onFinish also stops the shared refresh
     * indicator.
     */
    private void loadTravelHistory(){
        ApiRequestFactory.queryHistoryravelTime(this, new ApiRequestListener<List<ApprovalHistoryTimeResult>>() {
            @Override
            public void onSuccess(List<ApprovalHistoryTimeResult> response) {
                handleHistoryTimes(response);
            }

            @Override
            public void onFailure(long errorCode, String msg, @Nullable String response) {
                ToastUtil.show(EditTravelApprovalFormActivity.this,msg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }

            public void handleHistoryTimes(List<ApprovalHistoryTimeResult> resultList){
                if (!ListUtil.isEmpty(resultList)){
                    historyTravelTimes=resultList;
                }
            }

        });
    }


    /**
     * Section adapter for the approver and cc rows. Section-header items use item_arrow and form
     * the arrows between nodes; all other items use item_approver. Items are
     * EditApprovalFlowActivity.NodeItem, and a null node is the "点击添加" (tap to add) slot.
     */
    public static class ApproverNodeAdapter extends BaseSectionQuickAdapter {

        public ApproverNodeAdapter(List data) {
            super(R.layout.item_approver, R.layout.item_arrow, data);
        }

        /**
         * The arrow image is set INVISIBLE rather than GONE, so each arrow item still takes its
         * space between nodes.
         */
        protected void hideArrow(BaseViewHolder helper, EditApprovalFlowActivity.NodeItem item) {
            helper.getView(R.id.ivArrow).setVisibility(View.INVISIBLE);
        }

        /**
         * A null node shows the add icon, grey "点击添加" and no more or delete icon. A preset node
         * (is_delete 1) shows the more icon only with more than one candidate and never the delete
         * icon. Any other node shows the delete icon. Clicks on ivDel and ivProfile are registered
         * for every row, so setupCcList's child-click listener receives them.
         */
        protected void convertApprover(BaseViewHolder helper, EditApprovalFlowActivity.NodeItem item) {
            Node node = item.t;
            if (node == null) {
                helper.setVisible(R.id.ivMore, false).setVisible(R.id.ivDel, false);
            } else {
                if (node.getIs_delete() == 1) {
                    helper.setVisible(R.id.ivMore, node.getUsers().size() > 1).setVisible(R.id.ivDel, false);
                } else {
                    helper.setVisible(R.id.ivMore, false).setVisible(R.id.ivDel, true);
                }
            }
            helper.setImageResource(R.id.ivProfile, node != null ? R.drawable.ic_header_approval : R.drawable.ic_add_approver)
                    .setText(R.id.tvName, node != null ? node.getUser().getName() : "点击添加")
                    .setTextColor(R.id.tvName, node != null ? mContext.getResources().getColor(R.color.c004) : mContext.getResources().getColor(R.color.c9b9b9b))
                    .addOnClickListener(R.id.ivDel)
                    .addOnClickListener(R.id.ivProfile);
            // The role line shows the node's item_name, except for item type 2 nodes, which
            // setCcNode creates for picked staff.
            if (node != null && node.getItem_type() != 2) {
                helper.setVisible(R.id.tvRole, true).setText(R.id.tvRole, node.getItem_name());
            } else {
                helper.setVisible(R.id.tvRole, false);
            }

        }



        /**
         * convert handles the node items, and convertHead handles the arrow items between them.
         */
        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            convertApprover(helper, (EditApprovalFlowActivity.NodeItem) item);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, SectionEntity item) {
            hideArrow(helper, (EditApprovalFlowActivity.NodeItem) item);
        }

    }


}
