/*
 * Shows a tab of shortcut rows: it inflates fragment_approval, binds its views through
 * ButterKnife, hides the action bar's back and right buttons and sets the title. Taps on seventeen
 * rows all go to one onClick. Each tap logs an analytics event, then checks login through the
 * UserPrefs singleton and opens LoginActivity when the user is logged out. Most rows then also
 * need a permission flag and show a toast when it is false, while the two form-creation rows check
 * featureStatus instead. Binding happens in onCreateView, the action bar is set in onViewCreated
 * after it, and unbinding happens in onDestroyView.
 */
package com.talnelia.fenbeitong.ui.Index;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.account.LoginActivity;
import com.talnelia.fenbeitong.ui.approval.ApprovalCreateJourneyActivity;
import com.talnelia.fenbeitong.ui.approval.ApprovalFlowManageListActivity;
import com.talnelia.fenbeitong.ui.approval.MyApprovalListActivity;
import com.talnelia.fenbeitong.ui.authorityconfig.AuthorityConfigActivity;
import com.talnelia.fenbeitong.ui.base.BaseFragment;
import com.talnelia.fenbeitong.ui.budget.activity.BudgetManageActivity;
import com.talnelia.fenbeitong.ui.company.CompanyInfoActivity;
import com.talnelia.fenbeitong.ui.costcenter.CostCenterActivity;
import com.talnelia.fenbeitong.ui.dashboardconfig.DashboardConfigActivity;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.remind.RemindRecommendActivity;
import com.talnelia.fenbeitong.ui.rule.activity.RuleManageActivity;
import com.talnelia.fenbeitong.ui.singleconfig.MessageReceiveConfigActivity;
import com.talnelia.fenbeitong.ui.web.WebAtivity;

public class ApprovalFragment extends BaseFragment{
    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.actionbar_title)
    TextView actionbarTitle;
    @Bind(R.id.actionbar_right)
    Button actionbarRight;
    /**
     * 待审批
     */
    @Bind(R.id.tvToBeApprovedCount)
    TextView tvToBeApprovedCount;
    /**
     * 抄送我
     */
    @Bind(R.id.tvCCMeCount)
    TextView tvCCMeCount;

    // 0 means the journey forms are unavailable
    private int featureStatus = 1;
    /**
     * This is the body text of the dialog that both form-creation rows show when featureStatus is
     * 0.
     */
    private String unavailableHint;

    /**
     * The layout is inflated with attachToRoot false because the fragment machinery adds the
     * returned view to container itself. Binding here fills the fields before onViewCreated reads
     * them.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_approval,container,false);
        ButterKnife.bind(this,view);
        return view;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupActionBar dereferences bound fields, so it can only run after onCreateView has
        // called bind.
        setupActionBar();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Back and right are set to GONE, so they take no layout space and only the title remains
     * visible.
     */
    private void setupActionBar(){
        actionbarBack.setVisibility(View.GONE);
        actionbarTitle.setText("工作台");
        actionbarRight.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so nothing may touch them again until onCreateView
        // binds a new view.
        ButterKnife.unbind(this);
    }

    /**
     * Each id here has a matching case in the switch below. An id listed without a case would
     * still get a listener, but its tap would fall through and do nothing.
     */
    @OnClick({R.id.llCreateTravelForm,R.id.llCreateCarForm,R.id.linear_approval_pending,R.id.linear_cc_me,R.id.linear_my_approval
    ,R.id.linear_rule,R.id.linear_organization,R.id.linear_remind_recommend,R.id.linear_approval_setting,R.id.linear_message_receiver
    ,R.id.linear_employee_authority,R.id.linear_budget_manage,R.id.linear_company_info,R.id.linear_dashboard_config
    ,R.id.linear_role_manage,R.id.linear_approval_form_export,R.id.linear_project_center})
    public void onClick(View view){
        // Every case follows the same order: log the event, check login, then check any permission
        // flag. Because logging comes first, taps from logged-out users are counted too. The
        // switch has no default branch.
        switch(view.getId()) {
            case R.id.linear_my_approval:
                AnalyticsHelper.trackEvent(getContext(), "Work_Apply_Approve");
                if (UserPrefs.getInstance().isLoggedIn()) {
                    // The tab code selects which list MyApprovalListActivity shows. This row, the
                    // pending row and the cc_me row open the same activity and differ only in the
                    // code they pass and the event they log.
                    startActivity(MyApprovalListActivity.createIntent(getContext(), Constants.ApplyListTab.MYAPPLICATION.getCode()));
                } else {
                    // A logged-out user is sent to LoginActivity, and the tapped destination is
                    // not opened.
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.linear_approval_pending:
                AnalyticsHelper.trackEvent(getContext(), "Work_Mine_Approve");
                if (UserPrefs.getInstance().isLoggedIn()) {
                    startActivity(MyApprovalListActivity.createIntent(getContext(), Constants.ApplyListTab.PENDINGAPPROVAL.getCode()));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.llCreateTravelForm:
                AnalyticsHelper.trackEvent(getContext(), "Work_Travel_Apply");
                if (UserPrefs.getInstance().isLoggedIn()) {
                    // A featureStatus of 0 blocks form creation and shows a one-button dialog
                    // instead. Any other value, including the initial 1, opens the create screen.
                    if (featureStatus == 0) {
                        DialogUtil.build1BtnTitleCenterUnregularDialog(getContext(),
                                "功能不可用",
                                unavailableHint,
                                "知道了",
                                true,
                                null).show();
                    } else {
                        // The travel row passes null and ExpenseType.TRAVEL to newIntent. The car
                        // row below differs only in ExpenseType.CAR and its event name.
                        startActivity(ApprovalCreateJourneyActivity.newIntent(getContext(),null,Constants.ExpenseType.TRAVEL));
                    }
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.llCreateCarForm:
                AnalyticsHelper.trackEvent(getContext(), "Work_Provisional_Car");
                if (UserPrefs.getInstance().isLoggedIn()) {
                    if (featureStatus == 0) {
                        DialogUtil.build1BtnTitleCenterUnregularDialog(getContext(),
                                "功能不可用",
                                unavailableHint,
                                "知道了",
                                true,
                                null).show();
                    } else {
                        startActivity(ApprovalCreateJourneyActivity.newIntent(getContext(),null, (Constants.ExpenseType.CAR)));
                    }
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;


            case R.id.linear_cc_me:
                AnalyticsHelper.trackEvent(getContext(), "Work_CC_Approve");
                if (UserPrefs.getInstance().isLoggedIn()) {
                    startActivity(MyApprovalListActivity.createIntent(getContext(), Constants.ApplyListTab.COPYTOME.getCode()));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.linear_company_info:
                AnalyticsHelper.trackEvent(getContext(), "Work_Company");
                if (UserPrefs.getInstance().isLoggedIn()) {
                    // This row is gated by isInfoManage. The other gated rows each check their own
                    // flag, and some flags are shared.
                    if (UserPrefs.getInstance().isInfoManage()) {
                        startActivity(new Intent(getActivity(), CompanyInfoActivity.class));
                    } else {
                        // The toast is the only response here; no screen opens and the user stays
                        // on this tab.
                        ToastUtil.show(getContext(), "您无权限查看，请联系管理员");
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.linear_organization:
                AnalyticsHelper.trackEvent(getContext(), "Work_Organization");
                if (UserPrefs.getInstance().isLoggedIn()) {
                    // The organization row reuses isRuleManage, the same flag as the rule row. It
                    // opens OrganizationActivity in NOSELECT mode with true, null and a title
                    // string as the remaining arguments.
                    if (UserPrefs.getInstance().isRuleManage()) {
                        startActivity(OrganizationActivity.createIntent(getContext(), OrganizationActivity.SelectType.NOSELECT, true, null,"组织架构"));
                    } else {
                        ToastUtil.show(getContext(), "您没有权限查看，请联系管理员修改权限");
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.linear_approval_form_export:
                AnalyticsHelper.trackEvent(getContext(), "Work_Export_Approve");
                if (UserPrefs.getInstance().isLoggedIn()) {
                    // isDashboardView gates four rows: this export page, dashboard config, role
                    // management and the project center.
                    if (UserPrefs.getInstance().isDashboardView()) {
                        // The destination is a web page shown in WebAtivity, with an empty string
                        // as the first text argument.
                        startActivity(WebAtivity.newIntent(getActivity(), "", "https://static.travel.example/mobile/approveExport.html"));
                    } else {
                        ToastUtil.show(getContext(), "您无权限查看，请联系管理员");
                    }
                }else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.linear_approval_setting:
                AnalyticsHelper.trackEvent(getContext(), "Work_Approve");
                if (UserPrefs.getInstance().isLoggedIn()) {
                    // Approval-flow settings require isApplyConfig.
                    if (UserPrefs.getInstance().isApplyConfig()) {
                        startActivity(new Intent(getActivity(), ApprovalFlowManageListActivity.class));

                    } else {
                        ToastUtil.show(getContext(), "您无权限查看，请联系管理员");
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.linear_rule:
                AnalyticsHelper.trackEvent(getContext(), "Work_Rule");
                if (UserPrefs.getInstance().isLoggedIn()) {
                    if (UserPrefs.getInstance().isRuleManage()) {
                        startActivity(new Intent(getActivity(), RuleManageActivity.class));
                    } else {
                        ToastUtil.show(getContext(), "您没有权限查看，请联系管理员修改权限");
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.linear_dashboard_config:
                AnalyticsHelper.trackEvent(getContext(), "Work_Chart");
                if (UserPrefs.getInstance().isLoggedIn()) {
                    if (UserPrefs.getInstance().isDashboardView()) {
                        startActivity(new Intent(getActivity(), DashboardConfigActivity.class));
                    } else {
                        ToastUtil.show(getContext(), "您无权限查看，请联系管理员");
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.linear_remind_recommend:
                AnalyticsHelper.trackEvent(getContext(), "Work_Recommend");
                if (UserPrefs.getInstance().isLoggedIn()) {
                    // The remind row requires isRecommendConfig.
                    if (UserPrefs.getInstance().isRecommendConfig()) {
                        startActivity(new Intent(getActivity(), RemindRecommendActivity.class));
                    } else {
                        ToastUtil.show(getContext(), "您无权限查看，请联系管理员");
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.linear_message_receiver:
                AnalyticsHelper.trackEvent(getContext(), "Work_Message");
                if (UserPrefs.getInstance().isLoggedIn()) {
                    // Message receiving settings require isMessageReceive.
                    if (UserPrefs.getInstance().isMessageReceive()) {
                        startActivity(new Intent(getActivity(), MessageReceiveConfigActivity.class));
                    } else {
                        ToastUtil.show(getContext(), "您无权限查看，请联系管理员");
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.linear_employee_authority:
                AnalyticsHelper.trackEvent(getContext(), "Work_Authority");
                if (UserPrefs.getInstance().isLoggedIn()) {
                    // Employee authority requires isAuthManage.
                    if (UserPrefs.getInstance().isAuthManage()) {
                        startActivity(new Intent(getActivity(), AuthorityConfigActivity.class));
                    } else {
                        ToastUtil.show(getContext(), "您无权限查看，请联系管理员");
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.linear_budget_manage:
                AnalyticsHelper.trackEvent(getContext(), "Work_Budget");
                if (UserPrefs.getInstance().isLoggedIn()) {
                    // Budget management requires isBudgetManage.
                    if (UserPrefs.getInstance().isBudgetManage()) {
                        startActivity(new Intent(getActivity(), BudgetManageActivity.class));
                    } else {
                        ToastUtil.show(getContext(), "您无权限查看，请联系管理员");
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.linear_role_manage:
                AnalyticsHelper.trackEvent(getContext(), "Work_Role");
                if (UserPrefs.getInstance().isLoggedIn()) {
                    if (UserPrefs.getInstance().isDashboardView()) {
                        // Role management is a web page like the export row and is gated by the
                        // same isDashboardView flag.
                        startActivity(WebAtivity.newIntent(getActivity(), "", "https://static.travel.example/mobile/roleManagement.html"));
                    } else {
                        ToastUtil.show(getContext(), "您无权限查看，请联系管理员");
                    }
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.linear_project_center:
                AnalyticsHelper.trackEvent(getContext(), "Work_Project");
                if (UserPrefs.getInstance().isLoggedIn()) {
                    if (UserPrefs.getInstance().isDashboardView()) {
                        // The project center row opens CostCenterActivity. A logged-in user
                        // without isDashboardView gets the toast instead.
                        startActivity(new Intent(getContext(), CostCenterActivity.class));
                    } else {
                        ToastUtil.show(getContext(), "您无权限查看，请联系管理员");
                    }
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
        }
    }
}
