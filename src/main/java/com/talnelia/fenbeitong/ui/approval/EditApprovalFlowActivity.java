/*
 * Screen for creating or editing one approval flow for a given approval stage and expense type.
 * onCreate reads the stage, type, create flag and existing flow from the intent, then loads notice
 * types from the server. Only when they arrive does setupViewsForMode build the approver, CC and
 * (for mid-stage travel) over-rule node lists and register the save handler. Node lists live in
 * ApprovalNodeAdapter instances as alternating node slots and separator headers, with an optional
 * empty slot at the end. A tap on a slot records selectedAdapter and selectedPosition, and dialog
 * or picker results are written back into that slot through applyRole, applyOrgItem and setNodeAt;
 * saving turns the adapters back into an ApprovalFlowParam, posts it and finishes with RESULT_OK
 * on success.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.api.BusinessApi;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.app.Constants.ApprovalStage;
import com.talnelia.fenbeitong.app.Constants.ExpenseType;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;
import com.talnelia.fenbeitong.ui.approval.adapter.ConditionalFlowAdapter;
import com.talnelia.fenbeitong.ui.approval.adapter.ApprovalNodeAdapter;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalFlow;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalFlowParam;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalRole;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.view.StringUtil;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 编辑审批流程
 */
public class EditApprovalFlowActivity extends BaseRefreshActivity
        implements CompoundButton.OnCheckedChangeListener {
    /**
     * Role with item type 16, the type whose nodes are renumbered into supervisor levels. It is
     * applied directly when the first dialog option is picked, and renumbering then replaces its
     * name with the level label.
     */
    private static final ApprovalRole zhuguanRole = new ApprovalRole("zhuguan", "主管", 16);
    /**
     * Defaults only: onCreate overwrites both from the intent, and a missing extra leaves them
     * null.
     */
    private ExpenseType approvalType = ExpenseType.TRAVEL;
    private ApprovalStage approvalMode = ApprovalStage.BEFORE;
    private ApprovalNodeAdapter approverAdapter;
    private ApprovalNodeAdapter ccAdapter;
    /**
     * selectedAdapter and selectedPosition remember which list and which slot were tapped last.
     * The selection dialogs and onActivityResult apply their choice at that slot.
     */
    private ApprovalNodeAdapter selectedAdapter;
    private int selectedPosition;
    private ConditionalFlowAdapter conditionalAdapter;
    /**
     * Filled from the server response. Index 0 is the default notice type for new flows, and
     * notice dialog indices map directly into this list.
     */
    private ArrayList<KeyValueResponse> notifyTypes;
    private ArrayList<KeyValueResponse> notifyTypesCopy;
    private ApprovalFlow approvalFlow;
    /**
     * true for a new flow, and also when the extra is absent. false means the edit paths read
     * approvalFlow, so the intent must carry one.
     */
    private boolean isCreate;


    @Bind(R.id.tvFlowType)
    TextView mTvFlowType;

    @Bind(R.id.recyclerApprover)
    RecyclerView mRecyclerApprover;

    @Bind(R.id.scroll_view)
    NestedScrollView mScrollView;

    @Bind(R.id.etFlowName)
    EditText mEtFlowName;

    @Bind(R.id.tvPrompt)
    TextView mTvFlowPrompt;

    @Bind(R.id.recyclerCC)
    RecyclerView mRecyclerCCer;

    @Bind(R.id.tvNotifyType)
    TextView mTvNotifyType;

    @Bind(R.id.tvSetCondition)
    TextView mTvSetCondition;

    @Bind(R.id.llFlowTypePanel)
    LinearLayout mLlFlowTypePanel;

    @Bind(R.id.llSelectCCPanel)
    LinearLayout mLlSelectCCPanel;

    @Bind(R.id.llNotifyTypePanel)
    LinearLayout mLlNotifyTypePanel;

    @Bind(R.id.llFlowNamePanel)
    LinearLayout mLlFlowNamePanel;

    @Bind(R.id.over_rule_layout)
    LinearLayout overRuleLayout;

    @Bind(R.id.overRuleTip)
    TextView overRuleTip;

    @Bind(R.id.over_rule_setting)
    LinearLayout overRuleSetting;

    @Bind(R.id.overRuleSwitch)
    SwitchCompat overRuleSwitch;

    @Bind(R.id.arrow)
    ImageView arrow;

    @Bind(R.id.overRule_approver)
    RecyclerView overRuleApprover;

    @Bind(R.id.overRule_CC)
    RecyclerView overRuleCc;

    @Bind(R.id.tv_approval_flow_type)
    TextView tvApprovalFlowType;

    @Bind(R.id.tv_remind_unnormal_approval_flow)
    TextView tvRemindUnnormalApprovalFlow;

    /**
     * Over-rule lists used only for MID TRAVEL flows. They are created in setupViewsForMode and
     * read by buildOverRuleParam when the switch is on.
     */
    private ApprovalNodeAdapter overRuleApproverAdapter;
    private ApprovalNodeAdapter overRuleCcAdapter;
    /**
     * 1 when the over-rule switch is on, 0 otherwise; sent as use_beyond_rule_flow.
     */
    private int overRuleEnabled;
    /**
     * The two instances differ only in which selection dialog they open. One instance can be
     * attached to several RecyclerViews, so the tapped list is taken from the callback's adapter
     * argument.
     */
    private OnItemChildClickListener approverClickListener = new ItemChildClickListener(true);
    private OnItemChildClickListener ccClickListener = new ItemChildClickListener(false);

    /**
     * Packs the arguments under the keys onCreate reads back. Stage and type travel as
     * Serializable extras and the flow as a Parcelable; the flow may be null when isCreate is
     * true.
     */
    public static Intent createIntent(Context context, ApprovalStage mode, ExpenseType type,
                                      boolean isCreate, ApprovalFlow flow) {
        Intent intent = new Intent(context, EditApprovalFlowActivity.class);
        intent.putExtra("extra_key_approval_type", type);
        intent.putExtra("extra_key_is_create", isCreate);
        intent.putExtra("extra_key_approval_flow", flow);
        intent.putExtra("EXTRA_KEY_APPROVAL_MODE", mode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_approval_flow);
        // Views must be bound before anything below touches them, because loadNotifyTypes hides
        // mScrollView right away.
        ButterKnife.bind(this);
        approvalType = (ExpenseType) getIntent().getSerializableExtra("extra_key_approval_type");
        approvalMode = (ApprovalStage) getIntent().getSerializableExtra("EXTRA_KEY_APPROVAL_MODE");
        isCreate = getIntent().getBooleanExtra("extra_key_is_create", true);
        approvalFlow = getIntent().getParcelableExtra("extra_key_approval_flow");
        // The swipe layout serves as a progress indicator; setupViewsForMode disables it again
        // once the form is shown.
        initSwipeRefreshLayout(0);
        initActionBarTitle();
        loadNotifyTypes();
    }

    /**
     * Picks the action bar title from isCreate, stage and type. A pair not listed in the switches,
     * such as BEFORE with MEAL, leaves the title null. A stage other than BEFORE, MID or ORDER
     * gets the generic title.
     */
    private void initActionBarTitle() {
        String title = null;
        if (isCreate) {
            if (approvalMode == ApprovalStage.BEFORE) {
                switch (approvalType) {
                    case TRAVEL:
                        title = "新建差旅行程审批流";
                        break;
                    case CAR:
                        title = "新建用车审批流";
                        break;
                }
            } else if (approvalMode == ApprovalStage.MID) {
                switch (approvalType) {
                    case TRAVEL:
                        title = "新建差旅订单审批流";
                        break;
                    case MEAL:
                        title = "新建超规用餐审批流";
                        break;
                }
            } else if (approvalMode == ApprovalStage.ORDER) {
                switch (approvalType) {
                    case PURCHASE:
                        title = "新建采购单审批流";
                        break;
                }
            } else {
                title = "新建审批流";
            }
        } else {
            if (approvalMode == ApprovalStage.BEFORE) {
                switch (approvalType) {
                    case TRAVEL:
                        title = "编辑审批流";
                        break;
                    case CAR:
                        title = "编辑审批流";
                        break;
                }
            } else if (approvalMode == ApprovalStage.MID) {
                switch (approvalType) {
                    case TRAVEL:
                    case MEAL:
                        // Editing a MID flow reads approvalFlow here. When getCan_delete() returns
                        // 2, the title containing 默认 is used.
                        title = approvalFlow.getCan_delete() == 2 ? "编辑默认审批流" : "编辑审批流";
                        break;
                }
            } else if (approvalMode == ApprovalStage.ORDER) {
                switch (approvalType) {
                    case PURCHASE:
                        title = "编辑采购单审批流";
                        break;
                }
            } else {
                title = "编辑审批流";
            }
        }

        // The second argument is the right-hand action text. Its click only reaches onClick once
        // setupViewsForMode calls setRightClickHander.
        initActionBar(title, "保存");
    }

    /**
     * Hides the form and starts the spinner while notice types load, since the setup that follows
     * indexes into that list.
     */
    private void loadNotifyTypes() {
        mScrollView.setVisibility(View.GONE);
        startRefresh();
        BusinessApi.getNoticeTypes()
                .compose(bindToLifecycle())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        stopRefresh();
                    }
                })
                .subscribe(new Observer<ArrayList<KeyValueResponse>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NonNull ArrayList<KeyValueResponse> response) {
                        onNotifyTypesLoaded(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        ToastUtil.show(EditApprovalFlowActivity.this, throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Keeps two separate lists holding the same entries, then builds the form now that notifyTypes
     * is non-null.
     */
    private void onNotifyTypesLoaded(@NonNull ArrayList<KeyValueResponse> notifyTypes) {
        this.notifyTypes = new ArrayList<>();
        this.notifyTypesCopy = new ArrayList<>();
        this.notifyTypes.addAll(notifyTypes);
        this.notifyTypesCopy.addAll(notifyTypes);
        setupViewsForMode();
    }

    /**
     * Configures the form for four stage and type pairs: BEFORE with TRAVEL or CAR, MID with
     * TRAVEL, ORDER with PURCHASE, and MID with MEAL. Each pair creates the CC list first, because
     * the create and fill helpers write into ccAdapter. Creating applies a default flow type,
     * while editing copies approvalFlow into the views; any other pair only reveals the form.
     */
    private void setupViewsForMode() {
        // The swipe layout is not meant for pulling. It is re-enabled only while a save request
        // runs.
        swipeRefreshLayout.setEnabled(false);
        if (approvalMode == ApprovalStage.BEFORE &&
                (approvalType == ExpenseType.TRAVEL || approvalType == ExpenseType.CAR)) {
            setupCcList();
            overRuleLayout.setVisibility(View.GONE);
            if (isCreate) {
                setupFlexibleFlow();
            } else {
                fillCcFields();
            }
        } else if (approvalMode == ApprovalStage.MID &&
                approvalType == ExpenseType.TRAVEL) {
            setupCcList();
            overRuleLayout.setVisibility(View.VISIBLE);
            overRuleTip.setVisibility(View.VISIBLE);
            // The over-rule approver list starts with one empty slot and uses the approver
            // listener, so taps there open the approver dialog and are capped by getMaxNodeCount.
            overRuleApproverAdapter = new ApprovalNodeAdapter(this, overRuleApprover, true,
                    buildNodeItems(getMaxNodeCount(), null));
            overRuleApprover.setLayoutManager(new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false));
            overRuleApprover.setAdapter(overRuleApproverAdapter);
            overRuleApprover.addOnItemTouchListener(approverClickListener);

            overRuleCcAdapter = new ApprovalNodeAdapter(this, mRecyclerApprover, false,
                    buildNodeItems(getMaxNodeCount(), null));
            overRuleCc.setLayoutManager(new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false));
            overRuleCc.setAdapter(overRuleCcAdapter);
            overRuleCc.addOnItemTouchListener(ccClickListener);

            // Registered before fillNormalFlowFields so that setChecked(true) there runs
            // onCheckedChanged and sets overRuleEnabled.
            overRuleSwitch.setOnCheckedChangeListener(this);
            if (isCreate) {
                overRuleEnabled = 0;
                setupFlexibleFlow();
                //新建默认采用不开启使用超规流程，所以隐藏
                overRuleSetting.setVisibility(View.GONE);
            } else {
                fillNormalFlowFields();
            }
        } else if (approvalMode == ApprovalStage.ORDER &&
                approvalType == ExpenseType.PURCHASE) {
            setupCcList();
            overRuleLayout.setVisibility(View.GONE);
            if (isCreate) {
                setupFlexibleFlow();
            } else {
                fillCcFields();
            }
        } else if (approvalMode == ApprovalStage.MID &&
                approvalType == ExpenseType.MEAL) {
            setupCcList();
            overRuleLayout.setVisibility(View.GONE);
            arrow.setVisibility(View.GONE);
            if (isCreate) {
                setupFixedFlow();
            } else {
                fillCcFields();
            }
        }

        mScrollView.setVisibility(View.VISIBLE);
        // Save is wired only at the end of setup, so the save button does nothing while notice
        // types are still loading.
        setRightClickHander(this);
    }

    /**
     * Creates the CC adapter with no data. Callers fill it with setNewData, and the save path
     * later reads ccAdapter.getData().
     */
    private void setupCcList() {
        ccAdapter = new ApprovalNodeAdapter(this, mRecyclerCCer, false, null);
        mRecyclerCCer.setLayoutManager(new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerCCer.setAdapter(ccAdapter);
        mRecyclerCCer.addOnItemTouchListener(ccClickListener);
    }

    /**
     * New flows default to a flexible approval, an empty CC list of up to 5 entries and the first
     * notice type. notifyTypes must therefore hold at least one entry.
     */
    private void setupFlexibleFlow() {
        applyFlowType(Constants.ApprovalFlowType.FLEXIBLE);
        ccAdapter.setNewData(buildNodeItems(5, null));
        mTvNotifyType.setText(notifyTypes.get(0).getValue());
        mTvNotifyType.setTag(notifyTypes.get(0));
    }

    /**
     * Like setupFlexibleFlow but with a fixed approval. It is used for new MID MEAL flows, whose
     * type cannot be changed later because onClick ignores llFlowType for that pair.
     */
    private void setupFixedFlow() {
        applyFlowType(Constants.ApprovalFlowType.FIXED);
        ccAdapter.setNewData(buildNodeItems(5, null));
        mTvNotifyType.setText(notifyTypes.get(0).getValue());
        mTvNotifyType.setTag(notifyTypes.get(0));
    }

    /**
     * Copies name, abnormal reminder, self-approval rule and approver setup from approvalFlow.
     * company_apply_type picks the branch: flexible has no node list, and fixed fills
     * approverAdapter from fixation_flow_list capped at getMaxNodeCount. Any other code is treated
     * as conditional.
     */
    private void fillApproverFields() {
        mEtFlowName.setText(approvalFlow.getFlow_name());
        if (approvalFlow.isAbnormalApproval()) {
            tvRemindUnnormalApprovalFlow.setVisibility(View.VISIBLE);
        } else {
            tvRemindUnnormalApprovalFlow.setVisibility(View.GONE);

        }
        // role_approve_type 0 and 1 both show the anyone label. 0 also forces approvalFlowType to
        // 1, while 1 leaves its current value, which is 1 unless it was changed earlier on this
        // screen. Any other code maps to 2.
        if (approvalFlow.getRole_approve_type() == 0) {
            approvalFlowType = 1;
            tvApprovalFlowType.setText("可选任何人");
        } else if (approvalFlow.getRole_approve_type() == 1) {
            tvApprovalFlowType.setText("可选任何人");
        } else {
            approvalFlowType = 2;
            tvApprovalFlowType.setText("不可选择自己作为审批人");
        }
        if (approvalFlow.getCompany_apply_type() == Constants.ApprovalFlowType.FLEXIBLE.getCode()) {
            applyFlowType(Constants.ApprovalFlowType.FLEXIBLE);
        } else if (approvalFlow.getCompany_apply_type() == Constants.ApprovalFlowType.FIXED.getCode()) {
            applyFlowType(Constants.ApprovalFlowType.FIXED);
            // Supervisor nodes are renumbered before wrapping, so the cells show level labels
            // rather than the stored names.
            renumberMasterNodes(approvalFlow.getFixation_flow_list());
            approverAdapter.setNewData(buildNodeItems(getMaxNodeCount(), approvalFlow.getFixation_flow_list()));
        } else {
            applyFlowType(Constants.ApprovalFlowType.CONDITIONAL);
            renumberConditionalNodes(approvalFlow.getConditional_flow_list());
            // With no ranges, the prompt stays visible and the list stays hidden, as
            // applyFlowType(CONDITIONAL) left them.
            if (!ListUtil.isEmpty(approvalFlow.getConditional_flow_list())) {
                conditionalAdapter.setConditions(buildConditionItems(approvalFlow.getConditional_flow_list()));
                conditionalAdapter.notifyDataSetChanged();
                mTvFlowPrompt.setVisibility(View.GONE);
                mRecyclerApprover.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Edit path for MID TRAVEL flows. The regular flow and its CC come from the normal_ fields,
     * while the over-rule approvers and CC come from fixation_flow_list and cc_list.
     */
    private void fillNormalFlowFields() {
        mEtFlowName.setText(approvalFlow.getFlow_name());
        if (approvalFlow.isAbnormalApproval()) {
            tvRemindUnnormalApprovalFlow.setVisibility(View.VISIBLE);
        } else {
            tvRemindUnnormalApprovalFlow.setVisibility(View.GONE);

        }
        if (approvalFlow.getRole_approve_type() == 0) {
            approvalFlowType = 1;
            tvApprovalFlowType.setText("可选任何人");
        } else if (approvalFlow.getRole_approve_type() == 1) {
            tvApprovalFlowType.setText("可选任何人");
        } else {
            approvalFlowType = 2;
            tvApprovalFlowType.setText("不可选择自己作为审批人");
        }
        if (approvalFlow.getNormal_company_apply_type() == Constants.ApprovalFlowType.FLEXIBLE.getCode()) {
            applyFlowType(Constants.ApprovalFlowType.FLEXIBLE);
        } else if (approvalFlow.getNormal_company_apply_type() == Constants.ApprovalFlowType.FIXED.getCode()) {
            applyFlowType(Constants.ApprovalFlowType.FIXED);
            renumberMasterNodes(approvalFlow.getNormal_fixation_flow_list());
            approverAdapter.setNewData(buildNodeItems(getMaxNodeCount(), approvalFlow.getNormal_fixation_flow_list()));
        } else {
            applyFlowType(Constants.ApprovalFlowType.CONDITIONAL);
            renumberConditionalNodes(approvalFlow.getConditional_flow_list());
            if (!ListUtil.isEmpty(approvalFlow.getConditional_flow_list())) {
                conditionalAdapter.setConditions(buildConditionItems(approvalFlow.getConditional_flow_list()));
                conditionalAdapter.notifyDataSetChanged();
                mTvFlowPrompt.setVisibility(View.GONE);
                mRecyclerApprover.setVisibility(View.VISIBLE);
            }
        }
        // Regular CC list, capped at 5 entries. The notice type comes from the normal_ enum, whose
        // value and tag are both read here.
        renumberMasterNodes(approvalFlow.getNormal_cc_list());
        ccAdapter.setNewData(buildNodeItems(5, approvalFlow.getNormal_cc_list()));
        mTvNotifyType.setText(approvalFlow.getNormal_cc_notice_type_enums().getValue());
        mTvNotifyType.setTag(approvalFlow.getNormal_cc_notice_type_enums());

        // When use_beyond_rule_flow is 1, the over-rule lists are filled and the switch is turned
        // on. Otherwise the switch is off and those lists keep the single empty slot from
        // setupViewsForMode.
        if (approvalFlow.getUse_beyond_rule_flow() == 1) {
            overRuleSetting.setVisibility(View.VISIBLE);
            overRuleTip.setVisibility(View.VISIBLE);
            overRuleSwitch.setChecked(true);
            renumberMasterNodes(approvalFlow.getFixation_flow_list());
            overRuleApproverAdapter.setNewData(buildNodeItems(getMaxNodeCount(), approvalFlow.getFixation_flow_list()));
            renumberMasterNodes(approvalFlow.getCc_list());
            overRuleCcAdapter.setNewData(buildNodeItems(5, approvalFlow.getCc_list()));
        } else {
            overRuleSetting.setVisibility(View.GONE);
            overRuleTip.setVisibility(View.VISIBLE);
            overRuleSwitch.setChecked(false);

        }
    }

    /**
     * Edit path for every supported pair except MID TRAVEL: approver fields first, then the CC
     * list (up to 5) and the stored notice type.
     */
    private void fillCcFields() {
        fillApproverFields();
        renumberMasterNodes(approvalFlow.getCc_list());
        ccAdapter.setNewData(buildNodeItems(5, approvalFlow.getCc_list()));
        mTvNotifyType.setText(approvalFlow.getCc_notice_type_enums().getValue());
        mTvNotifyType.setTag(approvalFlow.getCc_notice_type_enums());
    }

    /**
     * Every branch yields 20, so approver lists hold at most 20 nodes whatever the stage.
     */
    private int getMaxNodeCount() {
        int maxNodeNumOnFixed = 20;
        if (approvalMode == ApprovalStage.BEFORE) {
            maxNodeNumOnFixed = 20;
        } else if (approvalMode == ApprovalStage.MID) {
            maxNodeNumOnFixed = 20;
        } else if (approvalMode == ApprovalStage.ORDER) {
            maxNodeNumOnFixed = 20;
        }
        return maxNodeNumOnFixed;
    }

    /**
     * Offers three sources for the tapped approver slot. Option 0, shown as masterLabel (the next
     * supervisor level), applies zhuguanRole at once. Options 1 and 2 open pickers whose results
     * come back through onActivityResult with codes 101 and 102.
     */
    private void showApproverDialog(String masterLabel) {
        showSelectDialog("选择审批人", masterLabel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        // Applied with the approver cap. Renumbering inside applyRole then gives
                        // the role the right level id and name.
                        applyRole(getMaxNodeCount(), selectedAdapter, selectedPosition,
                                zhuguanRole);
                        break;
                    case 1:
                        Intent intent = OrganizationActivity.createIntent(EditApprovalFlowActivity.this,
                                OrganizationActivity.SelectType.STAFF, true, null, "添加审批人");
                        startActivityForResult(intent, 101);
                        break;
                    case 2:
                        intent = new Intent(EditApprovalFlowActivity.this, SelectRoleActivity.class);
                        startActivityForResult(intent, 102);
                        break;
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * CC counterpart of showApproverDialog, with a cap of 5 and request codes 103 and 104.
     */
    private void showCcDialog(String masterLabel) {
        showSelectDialog("选择抄送人", masterLabel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        applyRole(5, selectedAdapter, selectedPosition,
                                zhuguanRole);
                        break;
                    case 1:
                        Intent intent = OrganizationActivity.createIntent(EditApprovalFlowActivity.this,
                                OrganizationActivity.SelectType.STAFF, true, null, "添加抄送人");
                        startActivityForResult(intent, 103);
                        break;
                    case 2:
                        intent = new Intent(EditApprovalFlowActivity.this, SelectRoleActivity.class);
                        startActivityForResult(intent, 104);
                        break;
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Item order matters: both listeners switch on indices 0, 1 and 2 in this order.
     */
    private void showSelectDialog(String title, String masterLabel,
                                  DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this)
                .setItems(new String[]{masterLabel, "从组织结构中选择", "从角色中选择"}, listener)
                .setCancelable(true)
                .setTitle(title)
                .create().show();
    }

    /**
     * Self-approval rule sent as role_approve_type. 1 matches the label 可选任何人 and 2 matches
     * 不可选择自己作为审批人. It is set from approvalFlow on edit or from the ll_approval_flow_type dialog.
     */
    private int approvalFlowType = 1;

    /**
     * Switches the approver area to a flow type and stores the enum in mTvFlowType's tag, which
     * the save path and the type dialog read back. Flexible shows only a hint. Fixed recreates
     * approverAdapter with one empty slot, and conditional recreates conditionalAdapter with a
     * vertical layout.
     */
    private void applyFlowType(Constants.ApprovalFlowType flowType) {
        if (flowType == Constants.ApprovalFlowType.FLEXIBLE) {
            mTvFlowType.setText(Constants.ApprovalFlowType.FLEXIBLE.getLabel());
            mTvFlowType.setTag(Constants.ApprovalFlowType.FLEXIBLE);
            mTvFlowPrompt.setText(getResources().getString(R.string.approval_edit_flow_flexible_hint));
            mTvFlowPrompt.setVisibility(View.VISIBLE);
            mTvSetCondition.setVisibility(View.GONE);
            mRecyclerApprover.setVisibility(View.GONE);
        } else if (flowType == Constants.ApprovalFlowType.FIXED) {
            mTvFlowType.setText(Constants.ApprovalFlowType.FIXED.getLabel());
            mTvFlowType.setTag(Constants.ApprovalFlowType.FIXED);
            mTvFlowPrompt.setVisibility(View.GONE);
            mTvSetCondition.setVisibility(View.GONE);
            mRecyclerApprover.setVisibility(View.VISIBLE);
            // A new adapter is built each time this type is applied, so switching away and back
            // starts from an empty list.
            approverAdapter = new ApprovalNodeAdapter(this, mRecyclerApprover, true,
                    buildNodeItems(getMaxNodeCount(), null));
            mRecyclerApprover.setLayoutManager(new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false));
            mRecyclerApprover.setAdapter(approverAdapter);
            mRecyclerApprover.addOnItemTouchListener(approverClickListener);
        } else if (flowType == Constants.ApprovalFlowType.CONDITIONAL) {
            mTvFlowType.setText(Constants.ApprovalFlowType.CONDITIONAL.getLabel());
            mTvFlowType.setTag(Constants.ApprovalFlowType.CONDITIONAL);
            mTvFlowPrompt.setText(getResources().getString(R.string.approval_edit_flow_conditional_hint));
            mTvFlowPrompt.setVisibility(View.VISIBLE);
            mTvSetCondition.setVisibility(View.VISIBLE);
            mRecyclerApprover.setVisibility(View.GONE);
            // The conditional adapter receives approverClickListener itself, so the listener is
            // detached from the outer RecyclerView.
            mRecyclerApprover.removeOnItemTouchListener(approverClickListener);
            conditionalAdapter = new ConditionalFlowAdapter(this, null, approverClickListener);
            mRecyclerApprover.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerApprover.setAdapter(conditionalAdapter);
        }
    }


    /**
     * Wraps nodes for an adapter as node, header, node, header and so on, taking at most
     * maxNodeCount nodes. Example with 2 nodes and cap 20: [n0, H, n1, H, empty]. At exactly the
     * cap there is no trailing empty slot. When the list is longer than the cap, the loop stops
     * there and the last kept node is followed by a header.
     */
    private ArrayList<NodeItem> buildNodeItems(int maxNodeCount, @Nullable List<ApprovalFlow.Node> nodes) {
        ArrayList<NodeItem> nodeItems = new ArrayList<>();
        // A null or empty list gives a single empty slot that the user can tap to add the first
        // node.
        if (ListUtil.isEmpty(nodes)) {
            nodeItems.add(new NodeItem(null));
        } else {
            int targetNodeNum = nodes.size() <= maxNodeCount ? nodes.size() : maxNodeCount;
            for (int i = 0; i < targetNodeNum; i++) {
                nodeItems.add(new NodeItem(nodes.get(i)));
                // An empty slot is appended after the final node only while the count is below the
                // cap, matching the growth rule in setNodeAt.
                if (i == nodes.size() - 1) {
                    if (nodes.size() < maxNodeCount) {
                        nodeItems.add(new NodeItem(true, ""));
                        nodeItems.add(new NodeItem(null));
                    }
                } else {
                    nodeItems.add(new NodeItem(true, ""));
                }
            }
        }
        return nodeItems;
    }

    /**
     * Turns server ranges into ConditionRange objects, each with its own node list capped at 20.
     */
    private List<ConditionRange> buildConditionItems(List<ApprovalFlow.ConditionalFlowItem> conditionalFlowList) {
        ArrayList<ConditionRange> ranges = new ArrayList<>();
        for (ApprovalFlow.ConditionalFlowItem item : conditionalFlowList) {
            ConditionRange range = new ConditionRange();
            range.conditionMin = item.getCondition_min();
            range.conditionMax = item.getCondition_max();
            range.nodes = buildNodeItems(20, item.getFlow());
            ranges.add(range);
        }
        return ranges;
    }

    /**
     * Renumbers supervisor nodes separately inside each range, so every range starts again at
     * level 1.
     */
    private void renumberConditionalNodes(List<ApprovalFlow.ConditionalFlowItem> conditionalFlowList) {
        for (ApprovalFlow.ConditionalFlowItem conditionalFlowItem : conditionalFlowList) {
            renumberMasterNodes(conditionalFlowItem.getFlow());
        }
    }

    /**
     * Gives supervisor nodes (item type 16) levels in list order: ids "1", "2" and so on, named
     * 直接主管 for level 1 and 第N级主管 after that. Example: types [16, 2, 16] get ids 1 and 2, and the
     * type 2 node is untouched.
     */
    private void renumberMasterNodes(List<ApprovalFlow.Node> list) {
        if (!ListUtil.isEmpty(list)) {
            int level = 1;
            for (ApprovalFlow.Node node : list) {
                if (node.getItem_type() == 16) {
                    node.setItem_id("" + level);
                    node.setItem_name(level == 1 ? "直接主管" : "第" + level + "级主管");
                    ++level;
                }
            }
        }
    }

    /**
     * MID TRAVEL flows carry the over-rule section and use their own parameter layout; every other
     * pair uses the plain layout.
     */
    private void saveFlow() {
        if (approvalMode == ApprovalStage.MID &&
                approvalType == ExpenseType.TRAVEL) {
            buildOverRuleParam();
        } else {
            buildNormalParam();
        }
    }

    /**
     * Builds the MID TRAVEL request. The regular flow goes into the normal_ fields. Only when the
     * switch is on do the over-rule approvers and CC go into the plain fixed-flow fields, with
     * company_apply_type 2. An over-rule list whose first slot is empty stops the save with a
     * toast and sends no request.
     */
    private void buildOverRuleParam() {
        ApprovalFlowParam param = new ApprovalFlowParam();
        if (isCreate) {
            // New flows send can_delete 1; edits resend the stored value.
            param.setCan_delete(1);
        } else {
            param.setCan_delete(approvalFlow.getCan_delete());
        }
        param.setId(isCreate ? null : approvalFlow.getId());
        param.setFlow_name(mEtFlowName.getText().toString().trim());
        param.setApply_type(approvalType.getCode());
        param.setCompany_setting_type(2);

        param.setNormal_company_apply_type(((Constants.ApprovalFlowType) mTvFlowType.getTag()).getCode());
        param.setNormal_cc_notice_type(((KeyValueResponse) mTvNotifyType.getTag()).getKey());
        if (!ListUtil.isEmpty(ccAdapter.getData())) {
            List<NodeItem> nodeItems = ccAdapter.getData();
            ArrayList<ApprovalFlow.Node> ccList = new ArrayList<>();
            // Reads nodes back from even positions, skipping headers, and stops at a trailing
            // empty slot. Example: [n0, H, n1, H, empty] gives [n0, n1]. A full list with no empty
            // slot is read to its end; the same loop recurs below for each list.
            for (int i = 0; i < nodeItems.size(); i += 2) {
                if (i != nodeItems.size() - 1 || nodeItems.get(nodeItems.size() - 1).t != null) {
                    ccList.add(nodeItems.get(i).t);
                } else {
                    break;
                }
            }
            param.setNormal_cc_list(ccList);
        }
        // Fixed regular flow. approverAdapter exists here because applyFlowType(FIXED) created it
        // when the tag was set.
        if (param.getNormal_company_apply_type() == Constants.ApprovalFlowType.FIXED.getCode()) {
            List<NodeItem> nodeItems = approverAdapter.getData();
            ArrayList<ApprovalFlow.Node> flowList = new ArrayList<>();
            for (int i = 0; i < nodeItems.size(); i += 2) {
                if (i != nodeItems.size() - 1 || nodeItems.get(nodeItems.size() - 1).t != null) {
                    flowList.add(nodeItems.get(i).t);
                } else {
                    break;
                }
            }
            param.setNormal_fixation_flow_list(flowList);
        } else if (param.getCompany_apply_type() == Constants.ApprovalFlowType.CONDITIONAL.getCode()) {
            List<ConditionRange> conditionRanges = conditionalAdapter.getConditions();
            ArrayList<ApprovalFlow.ConditionalFlowItem> conditionList = new ArrayList<>();
            for (ConditionRange range : conditionRanges) {
                ApprovalFlow.ConditionalFlowItem flowItem = new ApprovalFlow.ConditionalFlowItem();
                flowItem.setCondition_min(range.conditionMin);
                flowItem.setCondition_max(range.conditionMax);

                ArrayList<NodeItem> nodes = range.nodes;
                ArrayList<ApprovalFlow.Node> flowList = new ArrayList<>();
                for (int i = 0; i < nodes.size(); i += 2) {
                    if (i != nodes.size() - 1 || nodes.get(nodes.size() - 1).t != null) {
                        flowList.add(nodes.get(i).t);
                    } else {
                        break;
                    }
                }
                flowItem.setFlow(flowList);
                conditionList.add(flowItem);
            }
            //condition_max值为-1是指无限定上限
            conditionList.get(conditionList.size() - 1).setCondition_max(-1);
            param.setNormal_conditional_flow_list(conditionList);
        }

        // Read from the switch at save time, so overRuleEnabled and the switch agree before the
        // value is sent.
        if (overRuleSwitch.isChecked()) {
            overRuleEnabled = 1;
        } else {
            overRuleEnabled = 0;
        }
        param.setUse_beyond_rule_flow(overRuleEnabled);
        if (overRuleEnabled == 1) {
            if (!ListUtil.isEmpty(overRuleCcAdapter.getData())) {
                List<NodeItem> nodeItems = overRuleCcAdapter.getData();
                ArrayList<ApprovalFlow.Node> ccList = new ArrayList<>();
                for (int i = 0; i < nodeItems.size(); i += 2) {
                    if (i != nodeItems.size() - 1 || nodeItems.get(nodeItems.size() - 1).t != null) {
                        ccList.add(nodeItems.get(i).t);
                    } else {
                        break;
                    }
                }
                param.setCc_list(ccList);
            }
            // The over-rule approver list must start with a real node; the check looks only at the
            // first slot.
            List<NodeItem> nodeItems = overRuleApproverAdapter.getData();
            if (nodeItems.get(0).t == null) {
                ToastUtil.show(this, "超规流程需至少添加一个审批节点");
                return;
            }
            ArrayList<ApprovalFlow.Node> flowList = new ArrayList<>();
            for (int i = 0; i < nodeItems.size(); i += 2) {
                if (i != nodeItems.size() - 1 || nodeItems.get(nodeItems.size() - 1).t != null) {
                    flowList.add(nodeItems.get(i).t);
                } else {
                    break;
                }
            }
            param.setFixation_flow_list(flowList);
            param.setCompany_apply_type(2);
            // The over-rule CC uses the same notice type as the regular CC.
            param.setCc_notice_type(((KeyValueResponse) mTvNotifyType.getTag()).getKey());
        }
        // Sent once and covers both the regular and the over-rule section.
        param.setRole_approve_type(approvalFlowType);
        requestSaveFlow(param);
    }

    /**
     * Builds the request for every pair except MID TRAVEL: flow type from mTvFlowType's tag, fixed
     * or conditional nodes, CC list and notice type. company_setting_type carries the stage code.
     */
    private void buildNormalParam() {
        ApprovalFlowParam param = new ApprovalFlowParam();
        // BEFORE and MID keep the stored can_delete when editing; ORDER always sends 1.
        if (approvalMode == ApprovalStage.MID) {
            if (isCreate) {
                param.setCan_delete(1);
            } else {
                param.setCan_delete(approvalFlow.getCan_delete());
            }
        } else if (approvalMode == ApprovalStage.BEFORE) {
            if (isCreate) {
                param.setCan_delete(1);
            } else {
                param.setCan_delete(approvalFlow.getCan_delete());
            }
        } else if (approvalMode == ApprovalStage.ORDER) {
            param.setCan_delete(1);
        }
        param.setId(isCreate ? null : approvalFlow.getId());
        param.setFlow_name(mEtFlowName.getText().toString().trim());
        param.setApply_type(approvalType.getCode());
        param.setCompany_setting_type(approvalMode.getCode());
        param.setCompany_apply_type(((Constants.ApprovalFlowType) mTvFlowType.getTag()).getCode());
        if (param.getCompany_apply_type() == Constants.ApprovalFlowType.FIXED.getCode()) {
            List<NodeItem> nodeItems = approverAdapter.getData();
            ArrayList<ApprovalFlow.Node> flowList = new ArrayList<>();
            for (int i = 0; i < nodeItems.size(); i += 2) {
                if (i != nodeItems.size() - 1 || nodeItems.get(nodeItems.size() - 1).t != null) {
                    flowList.add(nodeItems.get(i).t);
                } else {
                    break;
                }
            }
            param.setFixation_flow_list(flowList);
        } else if (param.getCompany_apply_type() == Constants.ApprovalFlowType.CONDITIONAL.getCode()) {
            List<ConditionRange> conditionRanges = conditionalAdapter.getConditions();
            ArrayList<ApprovalFlow.ConditionalFlowItem> conditionList = new ArrayList<>();

            // A conditional flow with no ranges is rejected with a toast before any request is
            // sent.
            if (ListUtil.isEmpty(conditionRanges)) {
                ToastUtil.show(this, "未设置金额");
                return;
            }
            for (ConditionRange range : conditionRanges) {
                ApprovalFlow.ConditionalFlowItem flowItem = new ApprovalFlow.ConditionalFlowItem();
                flowItem.setCondition_min(range.conditionMin);
                flowItem.setCondition_max(range.conditionMax);

                ArrayList<NodeItem> nodes = range.nodes;
                ArrayList<ApprovalFlow.Node> flowList = new ArrayList<>();
                for (int i = 0; i < nodes.size(); i += 2) {
                    if (i != nodes.size() - 1 || nodes.get(nodes.size() - 1).t != null) {
                        flowList.add(nodes.get(i).t);
                    } else {
                        break;
                    }
                }
                flowItem.setFlow(flowList);
                conditionList.add(flowItem);
            }
            //condition_max值为-1是指无限定上限
            conditionList.get(conditionList.size() - 1).setCondition_max(-1);
            param.setConditional_flow_list(conditionList);
        }
        if (!ListUtil.isEmpty(ccAdapter.getData())) {
            List<NodeItem> nodeItems = ccAdapter.getData();
            ArrayList<ApprovalFlow.Node> ccList = new ArrayList<>();
            for (int i = 0; i < nodeItems.size(); i += 2) {
                if (i != nodeItems.size() - 1 || nodeItems.get(nodeItems.size() - 1).t != null) {
                    ccList.add(nodeItems.get(i).t);
                } else {
                    break;
                }
            }
            param.setCc_list(ccList);
        }
        // The notice type comes from mTvNotifyType's tag, which is set either during setup or by
        // the notice type dialog.
        param.setCc_notice_type(((KeyValueResponse) mTvNotifyType.getTag()).getKey());
        param.setRole_approve_type(approvalFlowType);
        requestSaveFlow(param);
    }

    /**
     * Posts the parameter. Success shows a toast, returns RESULT_OK to the caller and closes the
     * screen; failure only shows a toast and keeps the form open for another try.
     */
    private void requestSaveFlow(ApprovalFlowParam param) {
        // The swipe layout is enabled just to show the spinner during the request, and onFinish
        // disables it again.
        swipeRefreshLayout.setEnabled(true);
        startRefresh();
        ApiRequestFactory.updateApprovalFlow(this, param, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                ToastUtil.show(EditApprovalFlowActivity.this, "审批流保存成功");
                EditApprovalFlowActivity.this.setResult(RESULT_OK);
                EditApprovalFlowActivity.this.finish();
            }

            @Override
            public void onFailure(long code, String errorMessage, @Nullable String displayMessage) {
                ToastUtil.show(EditApprovalFlowActivity.this, errorMessage);
            }

            @Override
            public void onFinish() {
                stopRefresh();
                swipeRefreshLayout.setEnabled(false);
            }
        });
    }

    /**
     * Shared handler for the four bound panels. It also receives the actionbar_right (save) and
     * actionbar_back ids.
     */
    @OnClick({R.id.llFlowType, R.id.tvSetCondition, R.id.llNotifyType, R.id.ll_approval_flow_type})
    @Override
    public void onClick(final View v) {
        if (!ClickUtil.isRealClick()) {
            return;//过快点击,不响应,过滤掉
        }
        switch (v.getId()) {
            case R.id.llFlowType:
                // MID MEAL flows stay fixed, so the type picker is not offered.
                if (approvalMode == ApprovalStage.MID
                        && approvalType == ExpenseType.MEAL) {
                    break;
                }
                final Constants.ApprovalFlowType[] types = Constants.ApprovalFlowType.values();
                String[] typeList;
                // ORDER and MID TRAVEL flows cannot be conditional, so their label array is one
                // shorter and the CONDITIONAL entry is skipped.
                if (approvalMode == ApprovalStage.ORDER || (approvalMode ==
                        ApprovalStage.MID && approvalType == ExpenseType.TRAVEL)) {
                    typeList = new String[types.length - 1];
                } else {
                    typeList = new String[types.length];
                }

                // Each label keeps the index of its enum constant, so types[which] maps the tapped
                // row back. With the shorter array this holds only while CONDITIONAL is the last
                // constant of values().
                for (int i = 0; i < types.length; i++) {
                    Constants.ApprovalFlowType type = types[i];
                    if ((approvalMode == ApprovalStage.ORDER ||
                            (approvalMode == ApprovalStage.MID &&
                                    approvalType == ExpenseType.TRAVEL))
                            && type.getCode() == Constants.ApprovalFlowType.CONDITIONAL.getCode()) {
                        continue;
                    }
                    typeList[i] = type.getLabel();
                }

                new AlertDialog.Builder(this)
                        .setCancelable(true)
                        .setTitle("选择审批流类型")
                        .setItems(typeList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Picking the current type again does nothing, so an existing
                                // fixed list is not wiped.
                                if (types[which] != mTvFlowType.getTag())
                                    applyFlowType(types[which]);
                            }
                        })
                        .show();
                break;
            case R.id.llNotifyType:
                // Lists the notice type values in server order; the picked entry becomes
                // mTvNotifyType's tag.
                String[] notifyTypesArray = new String[notifyTypes.size()];
                for (int i = 0; i < notifyTypesArray.length; i++) {
                    notifyTypesArray[i] = notifyTypes.get(i).getValue();
                }

                new AlertDialog.Builder(this)
                        .setItems(notifyTypesArray, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mTvNotifyType.setText(notifyTypes.get(which).getValue());
                                mTvNotifyType.setTag(notifyTypes.get(which));
                            }
                        })
                        .setCancelable(true)
                        .setTitle("选择通知类型")
                        .create()
                        .show();
                break;
            case R.id.tvSetCondition:
                // mTvSetCondition is visible only after applyFlowType(CONDITIONAL), which is also
                // what creates conditionalAdapter.
                ArrayList<Integer> conditionNumList = null;

                List<ConditionRange> conditionRanges = conditionalAdapter.getConditions();
                // Snapshot of the current ranges, taken before the picker opens.
                // applyConditionResult clears the adapter's list first and then reuses matching
                // ranges from this snapshot.
                renumberConditionsBackup(conditionRanges);
                if (conditionRanges.size() != 0) {
                    conditionNumList = new ArrayList<>();
                    // Sends the upper bound of every range except the last. The loop never reaches
                    // the last index, so only conditionMax values are added. Example: ranges
                    // 0-1000, 1000-5000 and 5000-open give [1000, 5000], the boundary format
                    // applyConditionResult reads back. With no ranges the list stays null.
                    for (int i = 0; i < conditionRanges.size() - 1; i++) {
                        if (i == conditionRanges.size() - 1) {
                            conditionNumList.add(conditionRanges.get(i).conditionMin);
                        } else {
                            conditionNumList.add(conditionRanges.get(i).conditionMax);
                        }
                    }
                }
                // Result code 201 is handled by applyConditionResult.
                startActivityForResult(ConfigureApprovalConditionActivity.createIntent(this, conditionNumList), 201);
                break;
            case R.id.actionbar_right:
                saveFlow();
                break;
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.ll_approval_flow_type:
            /* 审批类型 */
                final String[] approvalTypeList;
                approvalTypeList = new String[]{"可选任何人", "不可选择自己作为审批人", "取消"};
                new AlertDialog.Builder(this)
                        .setItems(approvalTypeList, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Index 2 is the cancel entry; indices 0 and 1 become
                                // approvalFlowType 1 and 2.
                                if (which != 2) {
                                    tvApprovalFlowType.setText(approvalTypeList[which]);
                                    approvalFlowType = which + 1;
                                }
                            }
                        })
                        .setCancelable(true)
                        .setTitle("")
                        .create()
                        .show();
                break;
        }
    }

    /**
     * Copies references, not ranges. The backup holds the same ConditionRange objects, so their
     * node lists survive the clear in applyConditionResult.
     */
    private void renumberConditionsBackup(List<ConditionRange> conditionRanges) {
        conditionsBackup = new ArrayList<>();
        for (ConditionRange range : conditionRanges) {
            conditionsBackup.add(range);
        }
    }

    /**
     * Ignores cancelled pickers. Results go to the slot recorded in selectedAdapter and
     * selectedPosition. Approver codes 101 and 102 use the approver cap and also hide the abnormal
     * reminder; CC codes 103 and 104 use the cap of 5.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 201:
                    // 条件设置结果
                    applyConditionResult(data);
                    break;
                case 101:
                    // 审批人：从组织结构中选择
                    OrgItem orgItem = data.getParcelableExtra("organization_item");
                    applyOrgItem(getMaxNodeCount(), selectedAdapter, selectedPosition, orgItem);
                    tvRemindUnnormalApprovalFlow.setVisibility(View.GONE);
                    break;
                case 102:
                    // 审批人：从角色中选择
                    ApprovalRole role = data.getParcelableExtra("result_key_approval_role");
                    applyRole(getMaxNodeCount(), selectedAdapter, selectedPosition, role);
                    tvRemindUnnormalApprovalFlow.setVisibility(View.GONE);
                    break;
                case 103:
                    // 抄送人：从组织结构中选择
                    orgItem = data.getParcelableExtra("organization_item");
                    applyOrgItem(5, selectedAdapter, selectedPosition, orgItem);
                    break;
                case 104:
                    // 抄送人：从角色中选择
                    role = data.getParcelableExtra("result_key_approval_role");
                    applyRole(5, selectedAdapter, selectedPosition, role);
                    break;
            }
        }
    }

    /**
     * Stores a staff member from the organization picker as an item type 2 node, unless the slot
     * already holds a type 2 node with the same id.
     */
    private void applyOrgItem(int maxNodeCount, ApprovalNodeAdapter adapter,
                              int position, OrgItem item) {
        if (item != null) {
            ApprovalFlow.Node curNode = ((NodeItem) adapter.getData().get(position)).t;
            boolean isMasterNode = false;
            int curNodeType = -1;
            if (curNode != null) {
                curNodeType = curNode.getItem_type();
                isMasterNode = curNodeType == 16;
            }

            if (curNode == null ||
                    (curNode.getItem_type() != 2 ||
                            !curNode.getItem_id().equals(item.getId()))) {
                setNodeAt(maxNodeCount, adapter, position, 2,
                        item.getId(), item.getName());
                // If a supervisor node was replaced, supervisors from this position onward are
                // renumbered. Example: levels 1, 2, 3 at positions 0, 2, 4 become 1 and 2 when
                // position 2 is replaced.
                if (isMasterNode) {
                    renumberAdapterNodes(adapter, position, adapter.getData());
                }
            }
        }
    }

    /**
     * Stores a chosen role in the slot and keeps supervisor levels consistent.
     */
    private void applyRole(int maxNodeCount, ApprovalNodeAdapter adapter,
                           int position, ApprovalRole role) {
        if (role != null) {
            ApprovalFlow.Node curNode = ((NodeItem) adapter.getData().get(position)).t;
            boolean isMasterNode = false;
            int curNodeType = -1;
            if (curNode != null) {
                curNodeType = curNode.getItem_type();
                isMasterNode = curNodeType == 16;
            }

            int targetNodeType = role.getItem_type();
            // Replaces the slot when it is empty or holds another type. For a slot already of the
            // target type: type 1 is replaced only if the id differs, types 4, 8 and 16 are left
            // as they are, and any other type is always replaced.
            if (curNode == null || curNodeType != targetNodeType ||
                    (targetNodeType != 1 || !curNode.getItem_id().equals(role.getId()))
                            && targetNodeType != 4
                            && targetNodeType != 8
                            && targetNodeType != 16) {
                // Types 4 and 8 are stored with an empty id; every other type keeps the role's id.
                setNodeAt(maxNodeCount, adapter, position, targetNodeType,
                        (targetNodeType == 4 ||
                                targetNodeType == 8) ? "" : role.getId(),
                        role.getName());
                // Renumbering runs when a supervisor is added or replaced here, so it and the
                // later supervisors get the right level ids and names.
                if (isMasterNode || targetNodeType == 16) {
                    renumberAdapterNodes(adapter, position, adapter.getData());
                }
            }
        }
    }

    /**
     * Writes type, id and name into the slot at position, creating the node if the slot was empty.
     * Filling the last empty slot appends a header and a new empty slot while the list is shorter
     * than maxNodeCount*2-2, which caps the list at maxNodeCount nodes. Example with cap 5: size 7
     * has slots 0, 2, 4 and 6. Filling slot 6 grows the list to 9 with empty slot 8; filling slot
     * 8 adds nothing, since 9 is not below 8.
     */
    private void setNodeAt(int maxNodeCount, final ApprovalNodeAdapter adapter, int position,
                           int type, String id, String name) {
        ApprovalFlow.Node node = ((NodeItem) adapter.getData().get(position)).t;
        final boolean isChanged = node == null;
        if (isChanged) {
            node = new ApprovalFlow.Node();
            ((NodeItem) adapter.getData().get(position)).t = node;
            if (position == adapter.getData().size() - 1 &&
                    adapter.getData().size() < maxNodeCount * 2 - 2 ) {
                adapter.addData(new NodeItem(true, ""));
                adapter.addData(new NodeItem(null));
            }
        }
        node.setItem_type(type);
        node.setItem_id(id);
        node.setItem_name(name);
        adapter.notifyDataSetChanged();
        if (isChanged) {
            // Runs only when a new node was created. The scroll to the end is posted with a short
            // delay rather than run at once, so it targets the list as updated above, including
            // any appended slot.
            adapter.getRecyclerView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.getRecyclerView().smoothScrollToPosition(adapter.getData().size() - 1);
                }
            }, 10);
        }
    }

    /**
     * Counts supervisor nodes across the whole list but rewrites only those at index position or
     * later, since an edit at position cannot change earlier levels. The adapter is refreshed only
     * when at least one supervisor exists.
     */
    private void renumberAdapterNodes(ApprovalNodeAdapter adapter, int position, List<NodeItem> list) {
        if (!ListUtil.isEmpty(list)) {
            int level = 0;
            for (int i = 0; i < list.size(); i++) {
                ApprovalFlow.Node thisNode = list.get(i).t;
                if (thisNode != null &&
                        thisNode.getItem_type() == 16) {
                    level++;
                    if (i >= position) {
                        thisNode.setItem_id("" + level);
                        thisNode.setItem_name(level == 1 ? "直接主管" : "第" + level + "级主管");
                    }
                }
            }
            if (level != 0 && adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Label for a supervisor placed at position: one level more than the supervisors before it.
     * Example: supervisors at 0 and 2 give 第3级主管 for position 4. An empty list or position 0 gives
     * 直接主管.
     */
    private String masterNodeLabel(int position, List<NodeItem> list) {
        if (ListUtil.isEmpty(list)) return "直接主管";
        int level = 1;
        for (int i = 0; i < position; i++) {
            ApprovalFlow.Node node = list.get(i).t;
            if (node != null && node.getItem_type() == 16) {
                level++;
            }
        }
        return level == 1 ? "直接主管" : "第" + level + "级主管";
    }

    /**
     * Rebuilds the ranges from the boundary list returned by the condition screen. Boundaries
     * [1000, 5000] give 0-1000, 1000-5000 and a final range starting at 5000, whose max stays 0
     * until save sets it to -1. A new range reuses a backup range with equal min and max, keeping
     * its nodes; otherwise it starts with one empty slot.
     */
    private void applyConditionResult(Intent data) {
        if (mRecyclerApprover.getVisibility() != View.VISIBLE) {
            mRecyclerApprover.setVisibility(View.VISIBLE);
            mTvFlowPrompt.setVisibility(View.GONE);
        }
        ArrayList<Integer> args = data.getIntegerArrayListExtra("EXTRA_KEY_CONDITION");
        ConditionalFlowAdapter adapter = (ConditionalFlowAdapter) mRecyclerApprover.getAdapter();
        List<ConditionRange> conditionRanges = adapter.getConditions();
        // The backup exists because of this clear: its entries are the same objects, so they
        // remain reachable.
        conditionRanges.clear();
        for (int i = 0; i < args.size(); i++) {
            ConditionRange range = new ConditionRange();
            // The first range keeps conditionMin at its default of 0.
            if (i == 0) {
                range.conditionMax = args.get(i);
            } else {
                range.conditionMin = args.get(i - 1);
                range.conditionMax = args.get(i);
            }
            range.nodes = new ArrayList<>();

            //找到备份中相等的item，使用备份中的item, 否则重置
            if (conditionsBackup.size() > 0) {
                boolean findValidItem = false;
                for (int idx = 0; idx < conditionsBackup.size(); idx++) {
                    if (range.conditionMax == conditionsBackup.get(idx).conditionMax
                            && range.conditionMin == conditionsBackup.get(idx).conditionMin) {
                        findValidItem = true;
                        range = conditionsBackup.get(idx);
                        conditionRanges.add(range);
                        break;
                    }
                }
                if (findValidItem) {
                    continue;
                }
            }
            range.nodes.add(new NodeItem(null));
            conditionRanges.add(range);

        }

        // The open-ended final range is matched against the last backup range by min only, because
        // the boundary list gives it no max.
        ConditionRange range = new ConditionRange();

        range.conditionMin = args.get(args.size() - 1);
        range.nodes = new ArrayList<>();
        if (conditionsBackup.size() > 0) {
            if (range.conditionMin == conditionsBackup.get(conditionsBackup.size() - 1).conditionMin) {
                range = conditionsBackup.get(conditionsBackup.size() - 1);
                conditionRanges.add(range);
            } else {
                range.nodes.add(new NodeItem(null));
                conditionRanges.add(range);
            }
        } else {
            range.nodes.add(new NodeItem(null));
            conditionRanges.add(range);
        }

        conditionalAdapter.notifyDataSetChanged();
    }

    /**
     * Left empty: the swipe layout serves only as a progress indicator and is disabled whenever no
     * request runs.
     */
    @Override
    protected void refresh() {

    }

    /**
     * Set by renumberConditionsBackup on each tap of the condition button. Result 201 only comes
     * after that tap, so applyConditionResult finds it set.
     */
    private List<ConditionRange> conditionsBackup;

    /**
     * One amount band of a conditional flow, with its own approver node list. The first band's min
     * is 0 and the last band's max is sent as -1.
     */
    public static class ConditionRange {
        public int conditionMin;
        public int conditionMax;
        public ArrayList<NodeItem> nodes;
    }

    /**
     * Adapter entry of three kinds. The (true, "") form is the separator header placed between
     * nodes, the node form holds a node in t, and a node form with null t is an empty slot the
     * user can fill.
     */
    public static class NodeItem extends SectionEntity<ApprovalFlow.Node> {
        public NodeItem(boolean isAdd, String header) {
            super(isAdd, header);
        }

        public NodeItem(ApprovalFlow.Node node) {
            super(node);
        }
    }

    /**
     * Handles taps inside node cells of whatever list it is attached to. isApproverFlow only
     * decides which dialog opens, and that dialog sets the cap.
     */
    private class ItemChildClickListener extends OnItemChildClickListener {
        boolean isApproverFlow;

        ItemChildClickListener(boolean isApproverFlow) {
            this.isApproverFlow = isApproverFlow;
        }

        @Override
        public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (!ClickUtil.isRealClick()) {
                return;//过快点击,不响应,过滤掉
            }
            switch (view.getId()) {
                // A profile tap records the list and the slot, then opens the dialog with the
                // supervisor label that slot would get.
                case R.id.ivProfile:
                    selectedAdapter = (ApprovalNodeAdapter) adapter;
                    selectedPosition = position;
                    if (isApproverFlow)
                        showApproverDialog(masterNodeLabel(selectedPosition, selectedAdapter.getData()));
                    else
                        showCcDialog(masterNodeLabel(selectedPosition, selectedAdapter.getData()));
                    break;
                // Removes the node at position while keeping the node, header pattern and at most
                // one empty slot at the end.
                case R.id.ivMore:
                    List<NodeItem> nodeItems = adapter.getData();
                    // A full list has no empty slot. There, removing the last node just empties
                    // it, while removing an earlier node drops it and its header and then appends
                    // a header and an empty slot so a node can be added again. Otherwise the node
                    // and the header after it are removed, e.g. [n0, H, n1, H, empty] without n0
                    // becomes [n1, H, empty].
                    if (nodeItems.get(nodeItems.size() - 1).t != null) {
                        if (position == adapter.getData().size() - 1) {
                            ((NodeItem) adapter.getData().get(position)).t = null;
                            adapter.notifyDataSetChanged();
                        } else {
                            int nodeType = ((NodeItem) adapter.getItem(position)).t.getItem_type();
                            adapter.remove(position);
                            adapter.remove(position);
                            // Removing a supervisor lowers the level numbers of the supervisors
                            // after it.
                            if (nodeType == 16) {
                                renumberAdapterNodes((ApprovalNodeAdapter) adapter, position, adapter.getData());
                            }
                            adapter.addData(new NodeItem(true, ""));
                            adapter.addData(new NodeItem(null));
                        }
                    } else {
                        int nodeType = ((NodeItem) adapter.getItem(position)).t.getItem_type();
                        adapter.remove(position);
                        adapter.remove(position);
                        if (nodeType == 16) {
                            renumberAdapterNodes((ApprovalNodeAdapter) adapter, position, adapter.getData());
                        }
                    }
                    List<NodeItem> data = adapter.getData();
                    boolean nodeError = false;
                    for (int i = 0; i < data.size() - 2; i++) {
                        if (data.get(i).t == null || StringUtil.isEmpty(data.get(i).t.getItem_name())) {
                            nodeError = true;
                            break;
                        }
                    }
                    if (nodeError) {
                        tvRemindUnnormalApprovalFlow.setVisibility(View.VISIBLE);
                    } else {
                        tvRemindUnnormalApprovalFlow.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }


    /**
     * Shows or hides the over-rule setting with the switch and keeps overRuleEnabled matching it;
     * the tip stays visible either way.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            overRuleSetting.setVisibility(View.VISIBLE);
            overRuleTip.setVisibility(View.VISIBLE);
            overRuleEnabled = 1;
        } else {
            overRuleSetting.setVisibility(View.GONE);
            overRuleTip.setVisibility(View.VISIBLE);
            overRuleEnabled = 0;
        }
    }
}
