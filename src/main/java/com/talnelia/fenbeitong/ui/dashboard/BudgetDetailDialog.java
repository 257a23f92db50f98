/*
 * Centered dialog that shows one budget's details: whether it is a department or personal budget,
 * its name, a label for its category limit, total and used amounts, and whether submission past
 * the limit is allowed. The constructor stores the bean and the flag, then fills the views at
 * once. This requires the bound fields to be set by the time super(context) returns.
 */
package com.talnelia.fenbeitong.ui.dashboard;

import android.content.Context;
import android.widget.TextView;

import butterknife.Bind;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.dialog.BaseCenterDialog;
import com.talnelia.fenbeitong.ui.dashboard.model.SpendAnalyzeCompanyResult;

public class BudgetDetailDialog extends BaseCenterDialog {


    @Bind(R.id.tv_deparment_budget)
    TextView tvDeparmentBudget;
    @Bind(R.id.tv_business_type)
    TextView tvBusinessType;
    @Bind(R.id.tv_month_limit)
    TextView tvMonthLimit;
    @Bind(R.id.tv_used_amount)
    TextView tvUsedAmount;
    @Bind(R.id.tv_is_can_commit)
    TextView tvIsCanCommit;
    @Bind(R.id.tv_is_deparment_budget)
    TextView tvIsDeparmentBudget;
    private SpendAnalyzeCompanyResult.SpendAnalyzeCategory.BudgetInfoBean budgetInfo;
    private boolean isDepartmentBudget;

    public BudgetDetailDialog(Context context, SpendAnalyzeCompanyResult.SpendAnalyzeCategory.BudgetInfoBean budgetInfo, boolean isDepartmentBudget){
        super(context);
        this.budgetInfo = budgetInfo;
        this.isDepartmentBudget = isDepartmentBudget;
        // Both fields must be assigned before this call, since bindBudgetInfo reads them.
        bindBudgetInfo();
    }

    private void bindBudgetInfo(){
        // A null budget leaves every view showing its layout text.
        if (budgetInfo != null){
            if (isDepartmentBudget){
                tvIsDeparmentBudget.setText("部门预算");
            }else {
                tvIsDeparmentBudget.setText("个人预算");
            }
            tvDeparmentBudget.setText(budgetInfo.getBudget_name());
            // Only the codes 1, 2, 3 and 1024 set a label; any other code leaves the business-type
            // text unchanged.
            switch (budgetInfo.getCategory_type()){
                case 1:
                    tvBusinessType.setText("差旅月限额");
                    break;
                case 2:
                    tvBusinessType.setText("用车月限额");
                    break;
                case 3:
                    tvBusinessType.setText("采购月限额");
                    break;
                case 1024:
                    tvBusinessType.setText("其他月限额");
                    break;
                default:
                    break;
            }
            tvMonthLimit.setText(budgetInfo.getBudget_total());
            tvUsedAmount.setText(budgetInfo.getBudget_used());
            // true shows that submission is allowed, and false that it is forbidden.
            if (budgetInfo.isCan_over_limit()){
                tvIsCanCommit.setText("允许提交");
            }else {
                tvIsCanCommit.setText("禁止提交");
            }
        }
    }

    /**
     * Nothing is set up here; all content is filled from the constructor through bindBudgetInfo.
     */
    @Override
    protected void initDialog() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_budget_detail;
    }
}
