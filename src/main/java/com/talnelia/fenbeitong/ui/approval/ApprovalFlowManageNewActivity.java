/*
 * Lists the approval flows of one application type and lets the user add a new flow. The type and
 * a selection-mode flag come from the intent. The type chooses the approval stage and expense type
 * given to ApprovalFlowListFragment, and the same pair given to EditApprovalFlowActivity when the
 * action-bar button is tapped. When the editor returns RESULT_OK under a listed request code, the
 * fragment reloads its first page and scrolls to the top.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.rule.activity.RuleBaseActivity;

public class ApprovalFlowManageNewActivity extends RuleBaseActivity {

    private ApprovalFlowListFragment listFragment;

    /**
     * Read from the intent in onCreate and must be non-null there, since its label builds the
     * title and setupFragment and startEditFlow switch on it.
     */
    private Constants.ApplicationType category;

    /**
     * Only changes the title by adding a prefix; the right button keeps the same label in both
     * modes.
     */
    private boolean selectedMode;


    public static Intent newIntent(Context context, Constants.ApplicationType category, boolean selectedMode) {
        Intent intent = new Intent(context, ApprovalFlowManageNewActivity.class);
        intent.putExtra("extra_key_needed_rule_category", category);
        intent.putExtra("extra_is_selected", selectedMode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.talnelia.fenbeitong.R.layout.activity_approval_flow_manage);
        ButterKnife.bind(this);
        category = (Constants.ApplicationType) getIntent().getSerializableExtra("extra_key_needed_rule_category");
        // Defaults to false when the extra is absent, but getExtras itself must not be null.
        selectedMode = getIntent().getExtras().getBoolean("extra_is_selected", false);
        setActionBarTitle(category.getLabel() + "审批流");
        setupFragment();
    }

    private void setActionBarTitle(String title) {
        if (selectedMode)
            initActionBar("选择" + title, "新增");
        else
            initActionBar(title, "新增");
    }

    /**
     * TRAVEL and CAR use the BEFORE stage, PURCHASE uses ORDER, and MEAL and TRAVELORDER use MID.
     * TRAVELORDER shares the TRAVEL expense type and differs only by stage. startEditFlow repeats
     * these pairs, so a new flow matches the list being shown.
     */
    private void setupFragment() {
        listFragment = null;
        switch (category) {
            case TRAVEL:
                listFragment = ApprovalFlowListFragment.newInstance(Constants.ApprovalStage.BEFORE, Constants.ExpenseType.TRAVEL);
                break;
            case CAR:
                listFragment = ApprovalFlowListFragment.newInstance(Constants.ApprovalStage.BEFORE, Constants.ExpenseType.CAR);
                break;
            case PURCHASE:
                listFragment = ApprovalFlowListFragment.newInstance(Constants.ApprovalStage.ORDER, Constants.ExpenseType.PURCHASE);
                break;
            case MEAL:
                listFragment = ApprovalFlowListFragment.newInstance(Constants.ApprovalStage.MID, Constants.ExpenseType.MEAL);
                break;
            case TRAVELORDER:
                listFragment = ApprovalFlowListFragment.newInstance(Constants.ApprovalStage.MID, Constants.ExpenseType.TRAVEL);
                break;
            default:
                break;
        }
        // A category outside the five cases leaves listFragment null, and no fragment is attached.
        if (listFragment != null)
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, listFragment).commit();
    }

    /**
     * Each category has its own request code (TRAVEL 101, CAR 201, PURCHASE 301, TRAVELORDER 401,
     * MEAL 501), which onActivityResult matches in order to refresh the list.
     */
    private void startEditFlow() {
        switch (category) {
            case TRAVEL:
                startActivityForResult(EditApprovalFlowActivity.createIntent(this, Constants.ApprovalStage.BEFORE, Constants.ExpenseType.TRAVEL, true, null), 101);
                break;
            case CAR:
                startActivityForResult(EditApprovalFlowActivity.createIntent(this, Constants.ApprovalStage.BEFORE, Constants.ExpenseType.CAR, true, null), 201);
                break;
            case PURCHASE:
                startActivityForResult(EditApprovalFlowActivity.createIntent(this, Constants.ApprovalStage.ORDER, Constants.ExpenseType.PURCHASE, true, null), 301);
                break;
            case MEAL:
                startActivityForResult(EditApprovalFlowActivity.createIntent(this, Constants.ApprovalStage.MID, Constants.ExpenseType.MEAL, true, null), 501);
                break;
            case TRAVELORDER:
                startActivityForResult(EditApprovalFlowActivity.createIntent(this, Constants.ApprovalStage.MID, Constants.ExpenseType.TRAVEL, true, null), 401);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. On success, each listed code reloads the first
        // page; for example, 101 after adding a travel flow brings the new entry to the top. Codes
        // that are not listed do nothing.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 101://差旅申请流程初始添加
                case 102:
                case 901:
                    listFragment.loadFirstPageAndScrollToTop();
                    break;
                case 201://用车第一次添加
                case 202:
                case 902:
                    listFragment.loadFirstPageAndScrollToTop();
                    break;
                case 301://采购申请
                case 302:
                case 903:
                    listFragment.loadFirstPageAndScrollToTop();
                    break;
                case 401://差旅订单申请
                case 402:
                case 904:
                    listFragment.loadFirstPageAndScrollToTop();
                    break;
                case 501://超规用餐申请
                case 502:
                case 905:
                    listFragment.loadFirstPageAndScrollToTop();
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.actionbar_right)
    public void onViewClicked() {
        startEditFlow();
    }
}
