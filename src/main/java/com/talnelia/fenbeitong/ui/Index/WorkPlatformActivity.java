/*
 * Shows a company workbench screen. onCreate hides the scroll content, then starts the
 * abnormal-approval request and the workbench request one after the other without waiting between
 * them. A non-null workbench response goes to bindWorkInfo, which reveals the content and shows or
 * hides each section according to the response's show flags. Pull-to-refresh repeats the same two
 * loads. Taps reach onClick, which opens the matching screen, often only after a UserPrefs
 * permission check, and passes along state saved from earlier responses.
 */
package com.talnelia.fenbeitong.ui.Index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.ui.budget.activity.BudgetManageActivity;
import com.talnelia.fenbeitong.ui.dashboardconfig.DashboardConfigActivity;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.Index.model.WorkInfo;
import com.talnelia.fenbeitong.ui.approval.ApprovalFlowManageListActivity;
import com.talnelia.fenbeitong.ui.approval.model.AbnormalApprovalResult;
import com.talnelia.fenbeitong.ui.authorityconfig.AuthorityConfigActivity;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.budget.activity.BudgetScheduleActivity;
import com.talnelia.fenbeitong.ui.company.CompanyInfoActivity;
import com.talnelia.fenbeitong.ui.costcenter.CostCenterActivity;
import com.talnelia.fenbeitong.ui.dashboard.BillInformationActivityV2;
import com.talnelia.fenbeitong.ui.dashboard.SpendAnalyzeCompanyActivity;
import com.talnelia.fenbeitong.ui.order.AirlineOrderActivity;
import com.talnelia.fenbeitong.ui.order.CarOrderActivity;
import com.talnelia.fenbeitong.ui.order.DiningOrderListActivity;
import com.talnelia.fenbeitong.ui.order.HotelOrderActivity;
import com.talnelia.fenbeitong.ui.order.PurchaseOrderActivity;
import com.talnelia.fenbeitong.ui.order.TakeawayOrderActivity;
import com.talnelia.fenbeitong.ui.order.TrainOrderActivity;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.remind.RemindRecommendActivity;
import com.talnelia.fenbeitong.ui.rule.activity.RuleManageActivity;
import com.talnelia.fenbeitong.ui.singleconfig.MessageReceiveConfigActivity;
import com.talnelia.fenbeitong.ui.web.WebAtivity;
import com.talnelia.fenbeitong.view.StringUtil;

import javax.annotation.Nullable;

/**
 * The activity builds on BaseRefreshActivity, which provides the startRefresh/stopRefresh pair and
 * calls refresh when the user pulls to refresh.
 */
public class WorkPlatformActivity extends BaseRefreshActivity {

    @Bind(R.id.tv_use_available)
    TextView tvUseAvailable;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.ll_available_info)
    LinearLayout llAvailableInfo;
    @Bind(R.id.tv_available_left)
    TextView tvAvailableLeft;
    @Bind(R.id.tv_available_right)
    TextView tvAvailableRight;

    //BillInfo
    @Bind(R.id.text_bill_title)
    TextView textBillTitle;
    @Bind(R.id.text_bill_date)
    TextView textBillDate;
    @Bind(R.id.img_bill_question)
    ImageView imgBillQuestion;
    @Bind(R.id.tv_bill_left)
    TextView tvBillLeft;
    @Bind(R.id.tv_bill_right)
    TextView tvBillRight;

    /**
     * flBillEmpty and rlBillInfoTop are shown alternately: the empty placeholder when the bill
     * does not exist, the summary when it does.
     */
    @Bind(R.id.fl_bill_empty)
    FrameLayout flBillEmpty;
    @Bind(R.id.rl_bill_info_top)
    RelativeLayout rlBillInfoTop;

    @Bind(R.id.include_work_tools)
    LinearLayout includeWorkTools;
    @Bind(R.id.include_work_order)
    LinearLayout includeWorkOrder;

    @Bind(R.id.ll_analysis_info)
    LinearLayout llAnalysisInfo;
    @Bind(R.id.scroll_view)
    NestedScrollView scrollView;

    @Bind(R.id.iv_bill_state_tag)
    ImageView ivBillStateTag;
    @Bind(R.id.ll_parent_bill_info)
    LinearLayout llParentBillInfo;

    /**
     * The plain View fields are divider lines. Each is shown or hidden together with the section
     * it separates.
     */
    @Bind(R.id.ll_parent_bill_info_line)
    View llParentBillInfoLine;
    @Bind(R.id.view_company_order_line)
    View viewCompanyOrderLine;
    @Bind(R.id.ll_analysis_info_line)
    View llAnalysisInfoLine;
    @Bind(R.id.view_organ_line)
    View viewOrganLine;
    @Bind(R.id.iv_company_next)
    ImageView ivCompanyNext;
    @Bind(R.id.tv_go2company_info)
    TextView tvCompanyInfo;

    @Bind(R.id.rl_compay_info)
    RelativeLayout rl_compay_info;

    @Bind(R.id.tv_available_title)
    TextView tvAvailableTitle;
    @Bind(R.id.ll_available_ues)
    LinearLayout llAvailableUes;


    @Bind(R.id.iv_unnormal_approval)
    ImageView ivUnnormalApproval;

    @Bind(R.id.view_budget_line)
    View viewBudgetLine;

    @Bind(R.id.linear_budget)
    LinearLayout linearBudget;

    @Bind(R.id.tv_company_name)
    TextView tvCompanyName;
    @Bind(R.id.tv_company_mode)
    TextView tvCompanyMode;
    @Bind(R.id.iv_company_mode_icon)
    ImageView ivCompanyModeIcon;

    @Bind(R.id.iv_yellow)
    ImageView ivYellow;
    @Bind(R.id.iv_blue)
    ImageView ivBlue;

    @Bind(R.id.iv_fbq_detail)
    ImageView ivFbqDetail;
    @Bind(R.id.tv_available_fbq_left)
    TextView tvAvailableFbqLeft;
    @Bind(R.id.tv_available_fbq_right)
    TextView tvAvailableFbqRight;
    @Bind(R.id.ll_avaliable_fbq)
    LinearLayout llAvaliableFbq;
    @Bind(R.id.fl_line_vertical)
    FrameLayout flLineVertical;
    @Bind(R.id.tv_save_left)
    TextView tvSaveLeft;
    @Bind(R.id.tv_save_right)
    TextView tvSaveRight;
    /**
     * Holds the latest abnormal-approval response. It stays null until the first successful
     * request, and onClick hands it to the approval flow screen as it stands.
     */
    private AbnormalApprovalResult abnormalApprovalResult;

    /**
     * Bill category passed to the bill screen. It starts at 1 and becomes 1 or 2 only when
     * bindWorkInfo reads the cooperation mode, so a tap before any response sends 1.
     */
    private int billType = 1;


    /**
     * The order of steps matters: the layout must be set before ButterKnife.bind can find views,
     * and the swipe layout must exist before loadWorkbench calls startRefresh.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_platform);
        ButterKnife.bind(this);
        initActionBar("工作台", "");
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        // The content stays hidden until bindWorkInfo runs, so a failed or null first response
        // leaves only the empty refresh container visible.
        scrollView.setVisibility(View.GONE);
        loadWorkbench();
    }

    /**
     * Runs as a separate request from the workbench load and does not take part in the refresh
     * indicator. Its result only affects one icon and the saved approval state.
     */
    private void loadUnnormalApproval() {
        ApiRequestFactory.getIsUnnormalApprovalFlow(this, new
                ApiRequestListener<AbnormalApprovalResult>() {
                    @Override
                    public void onSuccess(AbnormalApprovalResult response) {
                        showUnnormalApproval(response);
                    }

                    /**
                     * 判断是否异常审批流
                     */
                    public void showUnnormalApproval(AbnormalApprovalResult response) {
                        // The response is saved before it is checked, so a later tap on approval
                        // settings uses the newest result even if the icon did not change.
                        abnormalApprovalResult = response;
                        if (response.isAbnormalApproval())
                            ivUnnormalApproval.setVisibility(View.VISIBLE);
                        else
                            ivUnnormalApproval.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(long code, String msg, @Nullable String data) {
                        // On failure the saved abnormalApprovalResult keeps its previous value,
                        // which is null if no request has succeeded yet.
                        ToastUtil.show(getBaseContext(), msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Pull-to-refresh reloads both requests through the same path as the first load, and
     * bindWorkInfo then re-evaluates every section from the new response.
     */
    @Override
    public void refresh() {
        loadWorkbench();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    @OnClick({R.id.linear_bill_info, R.id.linear_analysis_info, R.id
            .linear_budget, R.id.linear_approval_setting, R.id.linear_rule, R.id
            .linear_budget_manage, R.id.linear_remind_recommend, R.id.linear_message_receiver, R
            .id.linear_airline_order, R.id.linear_hotel_order, R.id.linear_train_order, R.id
            .linear_car_order, R.id.linear_meal_order, R.id.linear_takeaway_order, R.id
            .linear_purchase_order, R.id.linear_organ, R.id.linear_center, R.id.tv_go2company_info,
            R.id.iv_company_next, R.id.linear_authority, R.id.ll_analysis_info, R.id.rl_compay_info,
            R.id.iv_fbq_detail, R.id.linear_dashboard_config})

    public void onClick(View v) {
        // super.onClick runs for every id before the switch, including ids this switch ignores,
        // such as rl_compay_info, which falls to default.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_go2company_info:
            case R.id.iv_company_next:
                Intent intent = new Intent(this, CompanyInfoActivity.class);
                startActivity(intent);
                break;
            // The dialog's button handler is empty. The dialog is built with the cancel flag set
            // to true and closes through DialogUtil's own handling.
            case R.id.iv_fbq_detail:
                //可用分贝券详情说明
                DialogUtil.build1BtnTitleDialog(this, "可用分贝券说明", getResources().getString(R
                        .string.fbq_tips), "知道了", true, new DialogUtil.DialogListener1Btn() {
                    @Override
                    public void onPositiveClick(View mDialog) {

                    }
                }).show();
                break;

            case R.id.linear_bill_info:
                AnalyticsHelper.trackEvent(this, "Chart_Company_Bill");
                // billType is whatever the last bindWorkInfo set: 1 for cooperation mode key 1, 2
                // otherwise, or the initial 1 before any response.
                startActivity(BillInformationActivityV2.createIntent(this, billType));
                break;

            case R.id.ll_analysis_info:
            case R.id.linear_analysis_info:
                AnalyticsHelper.trackEvent(this, "Chart_Company_Analysis");
                startActivity(new Intent(this, SpendAnalyzeCompanyActivity.class));
                break;

            case R.id.linear_budget:  //预算进度
                startActivity(BudgetScheduleActivity.newIntent(this));
                break;


            // Each permission-gated case checks its UserPrefs flag at tap time, so a flag that
            // changes while the screen is open takes effect on the next tap.
            case R.id.linear_approval_setting:  //审批设置
                if (UserPrefs.getInstance().isApplyConfig()) {
                    Intent approvalIntent = ApprovalFlowManageListActivity.newIntent(this,
                            abnormalApprovalResult);
                    startActivity(approvalIntent);
                } else {
                    ToastUtil.show(this, "您无权限查看，请联系管理员");
                }
                break;

            case R.id.linear_rule:  //规则

                if (UserPrefs.getInstance().isRuleManage()) {
                    startActivity(new Intent(this, RuleManageActivity.class));
                } else {
                    ToastUtil.show(this, "您没有权限查看，请联系管理员修改权限");
                }
                break;

            case R.id.linear_budget_manage:  //预算管理
                if (UserPrefs.getInstance().isBudgetManage()) {
                    startActivity(new Intent(this, BudgetManageActivity.class));
                } else {
                    ToastUtil.show(this, "您无权限查看，请联系管理员");
                }
                break;

            case R.id.linear_dashboard_config:
                if (UserPrefs.getInstance().isDashboardView()) {
                    startActivity(new Intent(this, DashboardConfigActivity.class));
                } else {
                    ToastUtil.show(this, "您无权限查看，请联系管理员");
                }
                break;

            case R.id.linear_remind_recommend:  //提醒&推荐
                if (UserPrefs.getInstance().isRecommendConfig()) {
                    startActivity(new Intent(this, RemindRecommendActivity.class));
                } else {
                    ToastUtil.show(this, "您无权限查看，请联系管理员");
                }
                break;

            case R.id.linear_message_receiver:  //消息接收
                if (UserPrefs.getInstance().isMessageReceive()) {
                    startActivity(new Intent(this, MessageReceiveConfigActivity.class));
                } else {
                    ToastUtil.show(this, "您无权限查看，请联系管理员");
                }
                break;

            // Each order row passes 1 as the second argument to its target screen's factory.
            case R.id.linear_airline_order:  //机票订单
                startActivity(AirlineOrderActivity.newCategoryIntent(this, 1));
                break;

            case R.id.linear_hotel_order:  //酒店订单
                startActivity(HotelOrderActivity.newIntent(this, 1));
                break;

            case R.id.linear_train_order:  //火车票订单;
                startActivity(TrainOrderActivity.createIntent(this, 1));
                break;

            case R.id.linear_car_order:  //用车订单;
                startActivity(CarOrderActivity.createIntent(this, 1));
                break;

            case R.id.linear_meal_order:  //餐饮订单
                startActivity(DiningOrderListActivity.createIntent(this, 1));
                break;

            case R.id.linear_takeaway_order:  //外卖订单;
                startActivity(TakeawayOrderActivity.newIntent(this, 1));
                break;

            case R.id.linear_purchase_order:  //采购订单
                startActivity(PurchaseOrderActivity.newIntent(this, 1));

                break;

            // Organization access is gated by isRuleManage, the same flag as the rule screen, not
            // by a separate organization permission.
            case R.id.linear_organ: //组织架构
                if (UserPrefs.getInstance().isRuleManage()) {
                    Intent intent1 = OrganizationActivity.createIntent(this,
                            OrganizationActivity.SelectType.NOSELECT, true, null, "组织架构");
                    startActivity(intent1);
                } else {
                    ToastUtil.show(this, "您没有权限查看，请联系管理员修改权限");
                }
                break;

            case R.id.linear_center:  //成本中心
                if (UserPrefs.getInstance().isCostcenterManage()) {
                    startActivity(new Intent(this, CostCenterActivity.class));
                } else {
                    ToastUtil.show(this, "您无权限查看，请联系管理员");
                }
                break;

            case R.id.linear_authority:  //权限管理
                if (UserPrefs.getInstance().isAuthManage()) {
                    startActivity(new Intent(this, AuthorityConfigActivity.class));
                } else {
                    ToastUtil.show(this, "您无权限查看，请联系管理员");
                }
                break;
            default:
                break;
        }

    }

    /**
     * loadUnnormalApproval is started first and not awaited. startRefresh then shows the
     * indicator, which onFinish clears once the workbench request completes.
     */
    private void loadWorkbench() {
        loadUnnormalApproval();
        startRefresh();
        ApiRequestFactory.getWorkbench(this, new ApiRequestListener<WorkInfo>() {
            @Override
            public void onSuccess(WorkInfo response) {
                applyWorkInfo(response);
            }

            // A null response is silently skipped: the scroll content stays in its previous state
            // and the refresh indicator still stops in onFinish.
            public void applyWorkInfo(WorkInfo response) {
                if (response != null) {
                    bindWorkInfo(response);
                }
            }

            @Override
            public void onFailure(long code, String msg, @Nullable String data) {
                // getBaseContext is used because inside the anonymous listener, this refers to the
                // listener rather than the activity.
                ToastUtil.show(getBaseContext(), msg);
            }

            @Override
            public void onFinish() {
                // onFinish runs for the workbench request only, so the refresh indicator can stop
                // before the approval request has returned.
                stopRefresh();
            }
        });
    }

    /**
     * Each section is driven by an int show flag, where only the value 1 shows it. Amount strings
     * are split at their first "." so the whole part and the fraction go into separate text views.
     * For example, "1234.56" gives num 4, left "1234" and right ".56". A string with no dot, or
     * with the dot at index 0, leaves both views with their earlier text.
     */
    private void bindWorkInfo(final WorkInfo response) {
        scrollView.setVisibility(View.VISIBLE);

        if (response.getCompany_info_show() == 1) {
            ivCompanyNext.setVisibility(View.VISIBLE);
            tvCompanyInfo.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the space of the arrow and link, so the company row
            // keeps its layout when the details entry is hidden.
            ivCompanyNext.setVisibility(View.INVISIBLE);
            tvCompanyInfo.setVisibility(View.INVISIBLE);
        }
        rl_compay_info.setVisibility(View.VISIBLE);
        tvCompanyName.setText(response.getCompany().getCompany_name());
        tvCompanyMode.setText(response.getCompany().getCooperation_mode_value());

        // Cooperation mode key 1 selects the credit layout with the progress bar and usage row,
        // and it sets billType to 1. Any other key selects the recharge layout and billType 2.
        if (response.getCompany().getCooperation_mode_key() == 1) {
            billType = 1;
            tvAvailableTitle.setText("可用额度");
            ivCompanyModeIcon.setImageResource(R.drawable.icon_pattern_credit);
            ivYellow.setVisibility(View.VISIBLE);
            ivBlue.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            llAvailableUes.setVisibility(View.VISIBLE);
        } else {
            billType = 2;

            ivCompanyModeIcon.setImageResource(R.drawable.icon_pattern_recharge);
            tvAvailableTitle.setText("可用余额");
            progressBar.setVisibility(View.GONE);
            ivYellow.setVisibility(View.GONE);
            ivBlue.setVisibility(View.GONE);
            llAvailableUes.setVisibility(View.GONE);
        }
        // The voucher row needs both a non-null company_credit and voucher_show equal to 1.
        // Otherwise the row and its vertical divider are hidden.
        if (response.getCompany_credit() != null && response.getCompany_credit()
                .getVoucher_show() == 1) {
            llAvaliableFbq.setVisibility(View.VISIBLE);
            flLineVertical.setVisibility(View.VISIBLE);
            // The voucher amount is split at the same first "." as the other amounts. Without a
            // dot the two voucher text views keep their earlier values.
            int voucherNum = response.getCompany_credit().getVoucher_credit().indexOf(".");

            if (voucherNum > 0) {
                String voucherLeft = response.getCompany_credit().getVoucher_credit().substring(0,
                        voucherNum);
                String vocherRight = response.getCompany_credit().getVoucher_credit().substring
                        (voucherNum, response.getCompany_credit().getVoucher_credit().length());

                tvAvailableFbqLeft.setText(voucherLeft);
                tvAvailableFbqRight.setText(vocherRight);
            }

            // The secondary progress is the sum of both percentages scaled by 100 and truncated.
            // For example, 0.3 + 0.45 gives 75. It is set even when the recharge mode has hidden
            // the progress bar.
            double voucherPercent = response.getCompany_credit().getAvailable_voucher_percent();
            double creditPercent = response.getCompany_credit().getAvailable_credit_percent();
            progressBar.setSecondaryProgress((int) ((voucherPercent + creditPercent) * 100));
        } else {
            llAvaliableFbq.setVisibility(View.GONE);
            flLineVertical.setVisibility(View.GONE);
        }

        // This branch reads company_credit without the null check the voucher branch makes, so it
        // relies on company_credit being present whenever company_credit_show is 1.
        if (response.getCompany_credit_show() == 1) {
            llAvailableInfo.setVisibility(View.VISIBLE);
            if (response.getCompany_credit().getAvailable_credit() != null) {
                int num = response.getCompany_credit().getAvailable_credit().indexOf(".");

                // The primary progress is updated only when the split succeeds. For example, an
                // available credit percent of 0.45 gives a progress of 45, while an amount with no
                // dot leaves the bar at its previous value.
                if (num > 0) {
                    String left = response.getCompany_credit().getAvailable_credit().substring(0,
                            num);
                    String right = response.getCompany_credit().getAvailable_credit().substring
                            (num, response.getCompany_credit().getAvailable_credit().length());

                    tvAvailableLeft.setText(left);
                    tvAvailableRight.setText(right);

                    double percent = response.getCompany_credit().getAvailable_credit_percent();
                    progressBar.setProgress((int) (percent * 100));
                }
                // Html.fromHtml turns "&yen;" into the yen sign placed before the total credit.
                // This runs whether or not the split above succeeded.
                tvUseAvailable.setText(Html.fromHtml("&yen;") + response.getCompany_credit
                        ().getTotal_credit());
            }
        } else {
            llAvailableInfo.setVisibility(View.GONE);
        }


        // bill_show controls the whole bill block and its divider. exist then chooses between the
        // bill summary and the empty placeholder.
        if (response.getBill_show() == 1) {
            llParentBillInfoLine.setVisibility(View.VISIBLE);
            llParentBillInfo.setVisibility(View.VISIBLE);
            if (response.getBill_info().getExist() == 1) {
                rlBillInfoTop.setVisibility(View.VISIBLE);
                flBillEmpty.setVisibility(View.GONE);
                ivBillStateTag.setVisibility(View.VISIBLE);
                textBillDate.setVisibility(View.VISIBLE);

                // With a null title nothing else in the bill summary is updated, so the amount,
                // date, tag and question icon keep whatever an earlier response set.
                if (response.getBill_info().getTitle() != null) {
                    textBillTitle.setText(response.getBill_info().getTitle());

                    int num = response.getBill_info().getTotal_amount().indexOf(".");
                    if (num > 0) {
                        String left = response.getBill_info().getTotal_amount().substring(0, num);
                        String right = response.getBill_info().getTotal_amount().substring(num,
                                response.getBill_info().getTotal_amount().length());
                        tvBillLeft.setText(left);
                        tvBillRight.setText(right);
                    }

                    //信用模式
                    if (response.getCompany().getCooperation_mode_key() == 1) {
                        // The date, question icon and state tag were made visible above, and in
                        // the non-credit branch below they are hidden again.
                        textBillDate.setText(response.getBill_info().getRepayment_date());

                        if (!StringUtil.isEmpty(response.getBill_info().getContent_url())) {
                            imgBillQuestion.setVisibility(View.VISIBLE);
                            // The lambda captures response, which is why the parameter is final.
                            // Each bind replaces the listener with one that opens the newest
                            // content URL.
                            imgBillQuestion.setOnClickListener(v -> startActivity(WebAtivity
                                    .newIntent(this, "", response.getBill_info().getContent_url())));
                        } else {
                            imgBillQuestion.setVisibility(View.GONE);
                        }
                        // Repayment state key 1 shows the arrears label. Any other value shows the
                        // settled label.
                        if (response.getBill_info().getRepayment_state_key() == 1) {
                            ivBillStateTag.setImageResource(R.drawable.label_bill_arrears);
                        } else {
                            ivBillStateTag.setImageResource(R.drawable.label_bill_end);
                        }
                    } else {
                        imgBillQuestion.setVisibility(View.GONE);
                        ivBillStateTag.setVisibility(View.GONE);
                        textBillDate.setVisibility(View.GONE);
                    }
                }
            } else {
                //没有账单
                rlBillInfoTop.setVisibility(View.GONE);
                flBillEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            llParentBillInfoLine.setVisibility(View.GONE);
            llParentBillInfo.setVisibility(View.GONE);
        }

        // Each remaining block toggles a section together with its divider, so a section and its
        // line are always shown or hidden as a pair.
        if (response.getManage_tool_show() == 1) {//管理工具
            includeWorkTools.setVisibility(View.VISIBLE);
            viewOrganLine.setVisibility(View.VISIBLE);
        } else {
            includeWorkTools.setVisibility(View.GONE);
            viewOrganLine.setVisibility(View.GONE);
        }

        if (response.getOrder_show() == 1) {//公司订单
            includeWorkOrder.setVisibility(View.VISIBLE);
            viewCompanyOrderLine.setVisibility(View.VISIBLE);
        } else {
            includeWorkOrder.setVisibility(View.GONE);
            viewCompanyOrderLine.setVisibility(View.GONE);
        }

        // The dashboard summary amount is split like the other amounts. When there is no dot,
        // tvSaveLeft and tvSaveRight keep their previous text while the section is still shown.
        if (response.getDashboard_show() == 1) {
            //统计
            llAnalysisInfoLine.setVisibility(View.VISIBLE);
            llAnalysisInfo.setVisibility(View.VISIBLE);
            int num = response.getDashboard_info().getSummary().getAmount().indexOf(".");
            if (num > 0) {
                String left = response.getDashboard_info().getSummary().getAmount().substring(0,
                        num);
                String right = response.getDashboard_info().getSummary().getAmount().substring
                        (num, response.getDashboard_info().getSummary().getAmount().length());
                tvSaveLeft.setText(left);
                tvSaveRight.setText(right);
            }
        } else {
            llAnalysisInfo.setVisibility(View.GONE);
            llAnalysisInfoLine.setVisibility(View.GONE);
        }

        // Budget progress visibility is controlled only by this flag. The click on linearBudget
        // opens the schedule screen without any further permission check.
        if (response.getCompany_budget_progress_search()== 1) {
            linearBudget.setVisibility(View.VISIBLE);
            viewBudgetLine.setVisibility(View.VISIBLE);
        } else {
            linearBudget.setVisibility(View.GONE);
            viewBudgetLine.setVisibility(View.GONE);
        }
    }
}
