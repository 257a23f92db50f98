/*
 * Renders the spend categories of a company analysis as rows of item_save_report_category.
 * renderCategory shows the name. Only when need_show_budget is true does it fill the budget block
 * from getBudget_info(): the total, the rest, a CustomBudgetProgress bar, and a label that opens
 * BudgetDetailDialog. Tapping the whole row turns the category type into a detail type and starts
 * SpendAnalyzeDetailActivity, using the request held by the hosting SpendAnalyzeCompanyActivity.
 */
package com.talnelia.fenbeitong.ui.dashboard.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.ui.dashboard.BudgetDetailDialog;
import com.talnelia.fenbeitong.ui.dashboard.SpendAnalyzeCompanyActivity;
import com.talnelia.fenbeitong.ui.dashboard.SpendAnalyzeDetailActivity;
import com.talnelia.fenbeitong.ui.dashboard.model.SpendAnalyzeCompanyResult;
import com.talnelia.fenbeitong.view.CustomBudgetProgress;

import java.util.List;

public class SpendAnalyzeCategoryAdapter extends BaseQuickAdapter<SpendAnalyzeCompanyResult.SpendAnalyzeCategory, BaseViewHolder> {
    public SpendAnalyzeCategoryAdapter(List<SpendAnalyzeCompanyResult.SpendAnalyzeCategory> data) {
        super(R.layout.item_save_report_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpendAnalyzeCompanyResult.SpendAnalyzeCategory item) {
        renderCategory(helper, item);
    }

    protected void renderCategory(BaseViewHolder helper, final SpendAnalyzeCompanyResult.SpendAnalyzeCategory category) {
        helper.setText(R.id.text_title, category.getName());

        // The else branch hides the block outright because a recycled row may still show an
        // earlier category's budget. When the block is shown, getBudget_info() must be non-null.
        if (category.isNeed_show_budget()){
            helper.getView(R.id.ll_budget).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_business_budget, category.getBudget_info().getBudget_total());
            // Only isShowText differs between the branches: over 100, say 130, the bar draws its
            // text; at 100 or below it does not. Each colour string must parse with
            // Color.parseColor, or binding throws.
            if (category.getBudget_info().getBudget_used_percent() > 100){
                //超支
                helper.setText(R.id.tv_budget_reset, category.getBudget_info().getBudget_rest());
                ((CustomBudgetProgress) helper.getView(R.id.custom_progress))
                        .setMaxProgress(100).setCurrentProgress(category.getBudget_info().getBudget_used_percent())
                        .setBgColor(Color.parseColor(category.getBudget_info().getBackground_color()))
                        .setProgressColor(Color.parseColor(category.getBudget_info().getColor()))
                        .setStrokeColor(Color.parseColor(category.getBudget_info().getBorder_color()))
                        .isShowText(true).invalidate();
            }else {
                helper.setText(R.id.tv_budget_reset, category.getBudget_info().getBudget_rest());
                ((CustomBudgetProgress) helper.getView(R.id.custom_progress))
                        .setMaxProgress(100).setCurrentProgress(category.getBudget_info().getBudget_used_percent())
                        .setBgColor(Color.parseColor(category.getBudget_info().getBackground_color()))
                        .setProgressColor(Color.parseColor(category.getBudget_info().getColor()))
                        .setStrokeColor(Color.parseColor(category.getBudget_info().getBorder_color()))
                        .isShowText(false).invalidate();
            }

            // The dialog receives true as its third argument here, and the listener reads
            // getBudget_info() again at click time.
            helper.getView(R.id.tv_budget_description).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new BudgetDetailDialog(mContext, category.getBudget_info(), true).show();
                }
            });
        }else {
            helper.getView(R.id.ll_budget).setVisibility(View.GONE);
        }

        helper.getView(R.id.ll_item_business_spend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到详情页
                int type;
                // Types 1 to 5 pass through unchanged, so type 4 opens the detail with 4. Any
                // other value, say 6, shows a toast and returns without starting an activity.
                switch (category.getCategory_type()){
                    case 1:
                        type = 1;
                        break;
                    case 2:
                        type = 2;
                        break;
                    case 3:
                        type = 3;
                        break;
                    case 4:
                        type = 4;
                        break;
                    case 5:
                        type = 5;
                        break;
                    default:
                        ToastUtil.show(mContext,"示例应用版本过旧，请升级");
                        return;
                }
                // The cast requires the adapter's context to be a SpendAnalyzeCompanyActivity; any
                // other host throws ClassCastException on tap. The request is read at click time,
                // not at bind time.
                mContext.startActivity(SpendAnalyzeDetailActivity.newIntent(mContext,false,type, ((SpendAnalyzeCompanyActivity)mContext).getRequest()));
            }
        });
    }
}
