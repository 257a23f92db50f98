/*
 * Lets the user pick one budget target (employee, department or cost center) and shows how much of
 * that target's budget is used. On creation, loadConsumeAnalyze fills searchTypes from the user's
 * privileges. Tapping the search row offers those types in an action sheet, and each type opens a
 * picker for a result. onActivityResult writes the picked id into the shared budgetParam and calls
 * loadBudgetUse, whose response showBudgetUse renders as one row per budget item. Pull-to-refresh
 * stays off until the first pick succeeds; after that, refresh() repeats the query with the
 * current budgetParam.
 */
package com.talnelia.fenbeitong.ui.budget.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.base.BaseRefreshActivity;
import com.talnelia.fenbeitong.ui.budget.model.BudgetUseParam;
import com.talnelia.fenbeitong.ui.budget.model.BudgetUseResponse;
import com.talnelia.fenbeitong.ui.costcenter.ChooseCostCenterActivity;
import com.talnelia.fenbeitong.ui.dashboard.model.ConsumeAnalyzeBean;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.organization.model.CostCenterItem;
import com.talnelia.fenbeitong.ui.organization.model.OrgItem;
import com.talnelia.fenbeitong.ui.photo.view.ActionSheetDialog;

import java.util.ArrayList;

import javax.annotation.Nullable;

public class BudgetScheduleActivity extends BaseRefreshActivity {

    @Bind(R.id.tv_budget_name)
    TextView tvBudgetName;
    @Bind(R.id.iv_execution)
    ImageView ivExecution;
    @Bind(R.id.iv_execution_project)
    ImageView ivExecutionProject;
    @Bind(R.id.ll_budget_info)
    LinearLayout llBudgetInfo;
    @Bind(R.id.tv_search_key)
    TextView tvSearchKey;
    @Bind(R.id.ll_search_info)
    LinearLayout llSearchInfo;
    @Bind(R.id.tv_tag)
    TextView tvTag;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Query sent by loadBudgetUse. Each successful pick sets budget_type and one of the three ids
     * on it, and refresh() reuses it exactly as the last pick left it.
     */
    BudgetUseParam budgetParam = new BudgetUseParam();

    /**
     * Action sheet labels, filled by loadConsumeAnalyze. The sheet's listener compares against
     * these exact strings, so a label changed in one place must be changed in the other too.
     */
    ArrayList<String> searchTypes = new ArrayList<>();

    public static Intent newIntent(Context context) {
        return new Intent(context, BudgetScheduleActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_budget_schedule);
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        ButterKnife.bind(this);

        initActionBar("预算进度查询", "");
        setRightClickHander(this);
        initViews();
        // Privileges load first so the search sheet has entries. Refresh is disabled because
        // budgetParam holds no target yet, and onActivityResult turns it back on.
        loadConsumeAnalyze();
        swipeRefreshLayout.setEnabled(false);
    }


    /**
     * Called by the swipe layout. It re-queries with whatever budgetParam currently holds, which
     * is the last picked target.
     */
    @Override
    protected void refresh() {
        loadBudgetUse();
    }

    private void initViews() {

    }

    /**
     * Receives clicks from the bound search row and, through setRightClickHander, from the action
     * bar. super runs first so the base class can handle its own views; other ids fall to default.
     */
    @OnClick(R.id.ll_search)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_search:
                // Until loadConsumeAnalyze succeeds, or when the user holds no privilege, the list
                // is empty and the tap does nothing.
                if (!ListUtil.isEmpty(searchTypes)) {
                    ActionSheetDialog actionSheetDialog = new ActionSheetDialog(BudgetScheduleActivity.this);
                    actionSheetDialog.builder().setCancelable(false).setCanceledOnTouchOutside(false);
                    for (String searchType : searchTypes) {
                        actionSheetDialog.addSheetItem(searchType, ActionSheetDialog.ActionSheetColor.Black, new ActionSheetDialog.ActionSheetListener() {
                            @Override
                            public void onClick(int position) {
                                // The position argument is ignored and the captured label chooses
                                // the picker. The request codes 101, 102 and 103 used here are the
                                // ones onActivityResult switches on.
                                if (searchType.equals("按部门")) {
                                    startActivityForResult(OrganizationActivity.newIntent(BudgetScheduleActivity.this, OrganizationActivity.SelectType.DEPARTMENT, true, null, "选择部门", 9, ""), 101);
                                } else if (searchType.equals("按项目中心")) {
                                    startActivityForResult(ChooseCostCenterActivity.getIntentWithModule(BudgetScheduleActivity.this, false,
                                            null, 13), 102);
                                } else if (searchType.equals("按员工")) {
                                    startActivityForResult(OrganizationActivity.newIntent(BudgetScheduleActivity.this, OrganizationActivity.SelectType.STAFF, true, null, "选择员工", 9, ""), 103);
                                }
                            }
                        });
                    }
                    actionSheetDialog.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the screen and the query unchanged. Enabling refresh and
        // restyling the labels run for every OK result before the switch, so even a request code
        // not listed below gets them.
        if (resultCode == Activity.RESULT_OK) {
            swipeRefreshLayout.setEnabled(true);
            tvTag.setText("预算查询条件");
            tvTag.setTextColor(Color.parseColor("#999999"));
            tvTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvSearchKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tvSearchKey.setTextColor(Color.parseColor("#333333"));
            // Each case sets budget_type (101 department gives 2, 102 cost center gives 3, 103
            // staff gives 1), shows the picked name and stores its id. It also sets the other two
            // ids to "" so an id from an earlier pick is not sent along with the new one.
            switch (requestCode) {
                case 101:
                    budgetParam.setBudget_type(2);
                    OrgItem orgItem = data.getParcelableExtra("organization_item");
                    tvSearchKey.setText(orgItem.getName());
                    budgetParam.setDepartment_id(orgItem.getId());
                    budgetParam.setCost_center_id("");
                    budgetParam.setEmployee_id("");
                    loadBudgetUse();
                    break;
                case 102:
                    budgetParam.setBudget_type(3);
                    CostCenterItem costCenterItem = (CostCenterItem) data.getParcelableExtra("cost_center");
                    tvSearchKey.setText(costCenterItem.getName());
                    budgetParam.setDepartment_id("");
                    budgetParam.setCost_center_id(costCenterItem.getId());
                    budgetParam.setEmployee_id("");
                    loadBudgetUse();
                    break;
                case 103:
                    budgetParam.setBudget_type(1);
                    OrgItem staffItem = data.getParcelableExtra("organization_item");
                    tvSearchKey.setText(staffItem.getName());
                    budgetParam.setDepartment_id("");
                    budgetParam.setCost_center_id("");
                    budgetParam.setEmployee_id(staffItem.getId());
                    loadBudgetUse();
                    break;
            }
        }
    }

    /**
     * Hides both result panels first, so neither an earlier answer nor the no-data hint shows
     * while the request runs. On failure they stay hidden and only the toast appears.
     */
    private void loadBudgetUse() {
        llSearchInfo.setVisibility(View.GONE);
        llNoData.setVisibility(View.GONE);
        startRefresh();
        ApiRequestFactory.queryUseBudget(BudgetScheduleActivity.this, budgetParam, new ApiRequestListener<BudgetUseResponse>() {
            @Override
            public void onSuccess(BudgetUseResponse response) {
                BudgetScheduleActivity.this.showBudgetUse(response);
            }

            @Override
            public void onFailure(long errorCode, String msg, @Nullable String detail) {
                ToastUtil.show(BudgetScheduleActivity.this, msg);
            }

            @Override
            public void onFinish() {
                // Stops the refresh indicator that was started before the request.
                stopRefresh();
            }
        });
    }

    /**
     * Fetches the user's query privileges and turns them into the labels stored in searchTypes.
     */
    private void loadConsumeAnalyze() {
        startRefresh();
        ApiRequestFactory.consumenalyze(BudgetScheduleActivity.this, "2", new ApiRequestListener<ConsumeAnalyzeBean>() {
            @Override
            public void onSuccess(ConsumeAnalyzeBean response) {
                // Offer only the search types the user is privileged for
                if (!ListUtil.isEmpty(searchTypes)) {
                    // Cleared on each success so that a repeated load cannot list a label twice.
                    // Each label is then added at most once per response.
                    searchTypes.clear();
                }
                if (response.isEmployee()) {
                    searchTypes.add("按员工");
                }
                // Department and cost center each need their privilege flag plus either the all
                // flag or a non-empty list of their own. For example, privilege true, all false
                // and an empty department list adds nothing.
                if (response.isDepartment_privilege()) {
                    if (response.isAll_department()) {
                        searchTypes.add("按部门");
                    } else if (!ListUtil.isEmpty(response.getDepartment())) {
                        searchTypes.add("按部门");
                    }
                }
                if (response.isCostcenter_privilege()) {
                    if (response.isAll_costcenter()) {
                        searchTypes.add("按项目中心");
                    } else if (!ListUtil.isEmpty(response.getCostcenter())) {
                        searchTypes.add("按项目中心");
                    }
                }
            }

            @Override
            public void onFailure(long errorCode, String msg, @Nullable String detail) {
                ToastUtil.show(BudgetScheduleActivity.this.getBaseContext(), msg);
            }

            @Override
            public void onFinish() {
                stopRefresh();
            }
        });
    }

    /**
     * Renders a query result. getExist() equal to 1 fills and shows the budget panel; any other
     * value shows only the no-data panel.
     */
    private void showBudgetUse(BudgetUseResponse response) {
        if (response.getExist() == 1) {
            llSearchInfo.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            tvBudgetName.setText(response.getBudget_name());
            ivExecution.setVisibility(View.VISIBLE);
            ivExecutionProject.setVisibility(View.INVISIBLE);
            // Cycles 1, 2 and 3 choose the month, quarter or year badge, and 4 swaps to the
            // project badge. Any other value keeps ivExecution visible with whatever image it last
            // had.
            switch (response.getExecution_cycle()) {
                case 1:
                    ivExecution.setImageResource(R.drawable.tips_budget_month);
                    break;
                case 2:
                    ivExecution.setImageResource(R.drawable.tips_budget_quarter);
                    break;
                case 3:
                    ivExecution.setImageResource(R.drawable.tips_budget_year);
                    break;
                case 4:
                    ivExecution.setVisibility(View.INVISIBLE);
                    ivExecutionProject.setVisibility(View.VISIBLE);
                    break;
            }
            // Clears the rows of an earlier query so refreshes do not stack duplicates. A null
            // item list leaves the panel empty.
            llBudgetInfo.removeAllViews();
            if (response.getItemList() != null) {
                for (int i = 0; i < response.getItemList().size(); i++) {
                    // Each budget item gets its own inflated row, which is filled here and
                    // appended to llBudgetInfo at the end of the loop.
                    View itemView = View.inflate(this, R.layout.item_budget_schedule_info, null);
                    TextView tvBudgetType = (TextView) itemView.findViewById(R.id.tv_budget_type);
                    TextView tvBudgetTypePrice = (TextView) itemView.findViewById(R.id.tv_budget_type_price);
                    TextView tvBudgetTypeControlPrice = (TextView) itemView.findViewById(R.id.tv_budget_type_control_price);
                    TextView tvBudgetUnset = (TextView) itemView.findViewById(R.id.tv_budget_unset);
                    RelativeLayout rlBudgetType = (RelativeLayout) itemView.findViewById(R.id.rl_budget_price_info);
                    ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
                    // Html.fromHtml("&yen;") produces the ¥ sign.
                    tvBudgetTypePrice.setText(Html.fromHtml("&yen;") + String.valueOf(response.getItemList().get(i).getAmount_limit()));
                    tvBudgetTypeControlPrice.setText(""+Html.fromHtml("&yen;") + response.getItemList().get(i).getAmount_use());

                    // A limit of -1 means no budget has been set
                    if (response.getItemList().get(i).getAmount_limit() != -1) {
                        tvBudgetUnset.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        rlBudgetType.setVisibility(View.VISIBLE);
                    } else {
                        tvBudgetUnset.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        rlBudgetType.setVisibility(View.GONE);
                    }

                    // Usage above the limit pins the bar at 100 with the over-budget drawable; for
                    // example, use 300 against limit 200 gives 100. Otherwise zero use gives 0 and
                    // any other use gives its share of the limit times 100. With a limit of -1 the
                    // bar was hidden above, so its value is not seen.
                    if (response.getItemList().get(i).getAmount_use() > response.getItemList().get(i).getAmount_limit()) {
                        progressBar.setProgress(100);
                        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.bg_budget_progress));
                    } else {
                        if (response.getItemList().get(i).getAmount_use() == 0) {
                            progressBar.setProgress(0);
                        } else {
                            progressBar.setProgress((int) ((response.getItemList().get(i).getAmount_use() / response.getItemList().get(i).getAmount_limit()) * 100));
                        }
                        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.bg_work_progress));
                    }
                    // Joins the labels of the item's business types, each followed by "+". Codes
                    // matching none of the listed product types are skipped. Plane and train use
                    // fixed texts, and the others use their type's getLabel().
                    StringBuffer stringBuffer = new StringBuffer();
                    for (BudgetUseResponse.ItemListBean.TypeListBean typeListBean : response.getItemList().get(i).getTypeList()) {
                        if (typeListBean.getBiz_type() == Constants.ProductType.PLANE.getCode()) {
                            stringBuffer.append("国内机票+");
                        } else if (typeListBean.getBiz_type() == Constants.ProductType.HOTEL.getCode()) {
                            stringBuffer.append(Constants.ProductType.HOTEL.getLabel() + "+");
                        } else if (typeListBean.getBiz_type() == Constants.ProductType.TRAIN.getCode()) {
                            stringBuffer.append("火车票+");
                        } else if (typeListBean.getBiz_type() == Constants.ProductType.PURCHASE.getCode()) {
                            stringBuffer.append(Constants.ProductType.PURCHASE.getLabel() + "+");
                        } else if (typeListBean.getBiz_type() == Constants.ProductType.INTERNATIONAL_PLANE.getCode()) {
                            stringBuffer.append(Constants.ProductType.INTERNATIONAL_PLANE.getLabel() + "+");
                        } else if (typeListBean.getBiz_type() == Constants.ProductType.DINNER.getCode()) {
                            stringBuffer.append(Constants.ProductType.DINNER.getLabel() + "+");
                        } else if (typeListBean.getBiz_type() == Constants.ProductType.CAR.getCode()) {
                            stringBuffer.append(Constants.ProductType.CAR.getLabel() + "+");
                        } else if (typeListBean.getBiz_type() == Constants.ProductType.TAKEAWAY.getCode()) {
                            stringBuffer.append(Constants.ProductType.TAKEAWAY.getLabel() + "+");
                        }
                    }
                    // Drop the trailing "+"
                    if (stringBuffer.toString().length() > 0) {
                        // For train then hotel, the buffer is "火车票+" plus the hotel label plus
                        // "+", and the cut leaves "火车票+" plus the hotel label. If no type matched,
                        // tvBudgetType keeps its earlier text.
                        tvBudgetType.setText(stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1));
                    }
                    llBudgetInfo.addView(itemView);
                }
            }

        } else {
            // No budget exists for the picked target, so only the no-data hint is shown.
            llNoData.setVisibility(View.VISIBLE);
            llSearchInfo.setVisibility(View.GONE);
        }
    }
}
