/*
 * Binds each budget entry of a spend-analysis category to a row of item_save_report_category. The
 * library calls convert for each row, which hands off to renderBudget. renderBudget fills the
 * title, total and rest texts, sets up the CustomBudgetProgress bar from the entry's percent and
 * colour strings, and makes the description label open a BudgetDetailDialog for that entry.
 */
package com.talnelia.fenbeitong.ui.dashboard.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.dashboard.BudgetDetailDialog;
import com.talnelia.fenbeitong.ui.dashboard.model.SpendAnalyzeCompanyResult;
import com.talnelia.fenbeitong.view.CustomBudgetProgress;

import java.util.List;

public class BudgetInfoAdapter extends BaseQuickAdapter<SpendAnalyzeCompanyResult.SpendAnalyzeCategory.BudgetInfoBean, BaseViewHolder> {
    public BudgetInfoAdapter(List<SpendAnalyzeCompanyResult.SpendAnalyzeCategory.BudgetInfoBean> data) {
        super(R.layout.item_save_report_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpendAnalyzeCompanyResult.SpendAnalyzeCategory.BudgetInfoBean item) {
        renderBudget(helper, item);
    }

    /**
     * The detail label is hidden and the budget block shown on every bind, since rows are
     * recycled. The title joins the category name and the used amount with one space.
     */
    protected void renderBudget(BaseViewHolder helper, final SpendAnalyzeCompanyResult.SpendAnalyzeCategory.BudgetInfoBean budget) {
        helper.getView(R.id.tv_budget_detail).setVisibility(View.GONE);
        helper.setText(R.id.text_title, budget.getCategory_name() + " " + budget.getBudget_used());
        helper.getView(R.id.ll_budget).setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_business_budget, budget.getBudget_total());
        // Both branches set the same rest text and bar settings and differ only in isShowText. A
        // percent of 120 draws with text; 100 or less draws without it. The max stays 100, so an
        // overspent value goes past it. Each colour string must be one Color.parseColor accepts,
        // or binding throws IllegalArgumentException.
        if (budget.getBudget_used_percent() > 100) {
            //超支
            helper.setText(R.id.tv_budget_reset, budget.getBudget_rest());
            ((CustomBudgetProgress) helper.getView(R.id.custom_progress))
                    .setMaxProgress(100).setCurrentProgress(budget.getBudget_used_percent())
                    .setBgColor(Color.parseColor(budget.getBackground_color()))
                    .setProgressColor(Color.parseColor(budget.getColor()))
                    .setStrokeColor(Color.parseColor(budget.getBorder_color()))
                    .isShowText(true).invalidate();
        } else {
            helper.setText(R.id.tv_budget_reset, budget.getBudget_rest());
            ((CustomBudgetProgress) helper.getView(R.id.custom_progress))
                    .setMaxProgress(100).setCurrentProgress(budget.getBudget_used_percent())
                    .setBgColor(Color.parseColor(budget.getBackground_color()))
                    .setProgressColor(Color.parseColor(budget.getColor()))
                    .setStrokeColor(Color.parseColor(budget.getBorder_color()))
                    .isShowText(false).invalidate();
        }

        // The listener is replaced on each bind, so a recycled row opens the dialog for the entry
        // it last showed; false is the third argument here.
        helper.getView(R.id.tv_budget_description).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new BudgetDetailDialog(mContext, budget,false).show();
            }
        });
    }
}
