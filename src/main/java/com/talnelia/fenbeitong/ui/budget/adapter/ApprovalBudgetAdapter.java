/*
 * Renders budget cards for an approval in a BaseQuickAdapter list. convert casts each item to
 * ApprovalBudget.ResultBean and passes it to bindBudget, which fills the title and then shows
 * either a no-data panel or a budget panel. The budget panel shows an execution-cycle icon. For
 * each entry in the bean's item list it inflates a row with the limit, the used amount, a progress
 * bar and a '+'-joined list of product type labels. The category field, set by the caller through
 * setCategory, changes the level-name and no-data wording.
 */
package com.talnelia.fenbeitong.ui.budget.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.budget.model.ApprovalBudget;

public class ApprovalBudgetAdapter extends BaseQuickAdapter {

    /**
     * Caller-set mode that defaults to 0. Only the value 2 is tested: it drops the bracketed level
     * name and picks the second no-data message.
     */
    int category;


    public ApprovalBudgetAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every list item must be an ApprovalBudget.ResultBean, or this cast throws
        // ClassCastException.
        bindBudget(helper, (ApprovalBudget.ResultBean) item);
    }
    protected void bindBudget(BaseViewHolder helper, ApprovalBudget.ResultBean resultbean) {
        // Level -1 marks the applicant's own entry. It gets a title with no bracketed level name,
        // and the no-data branch below shows the applicant message for it.
        if(resultbean.getLevel()==-1){
            helper.setText(R.id.tv_title,resultbean.getTitle());
            helper.setText(R.id.tv_level_name,"");
        }else {
            helper.setText(R.id.tv_title,resultbean.getTitle());
            if(getCategory()==2){
                helper.setText(R.id.tv_level_name,"");

            }else {
                // Other categories append the level name in brackets after the title, so a level
                // name X becomes "(X)".
                helper.setText(R.id.tv_level_name,"("+ resultbean.getLevel_name() +")");

            }
        }
        // exist == 1 shows the budget panel. Any other value shows the no-data panel instead.
        if(resultbean.getExist()==1) {
            helper.getView(R.id.ll_no_data).setVisibility(View.GONE);
            helper.getView(R.id.ll_search_info).setVisibility(View.VISIBLE);

            helper.setText(R.id.tv_budget_name, resultbean.getBudget_name());

            // Both icons are reset before the switch because rows are recycled, and only cycle 4
            // swaps them. A cycle value outside 1–4 keeps this visibility and whatever image the
            // view last held.
            helper.getView(R.id.iv_execution).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_execution_project).setVisibility(View.GONE);
            switch (resultbean.getExecution_cycle()) {
                case 1:
                    helper.setImageResource(R.id.iv_execution, R.drawable.tips_budget_month);
                    break;
                case 2:
                    helper.setImageResource(R.id.iv_execution, R.drawable.tips_budget_quarter);
                    break;
                case 3:
                    helper.setImageResource(R.id.iv_execution, R.drawable.tips_budget_year);
                    break;
                case 4:
                    helper.getView(R.id.iv_execution).setVisibility(View.GONE);
                    helper.getView(R.id.iv_execution_project).setVisibility(View.VISIBLE);
                    break;
            }
            LinearLayout llBudgetInfo = (LinearLayout) helper.getView(R.id.ll_budget_info);
            // The holder's views are reused, so old schedule rows are cleared before one row per
            // item-list entry is added. Without this, rows would pile up on every bind.
            llBudgetInfo.removeAllViews();
            for (int i = 0; i < resultbean.getItemList().size(); i++) {
                View view = View.inflate(mContext, R.layout.item_budget_schedule_info, null);
                TextView budgetType = (TextView) view.findViewById(R.id.tv_budget_type);
                TextView budgetTypePrice = (TextView) view.findViewById(R.id.tv_budget_type_price);
                TextView budgetTypeControlPrice = (TextView) view.findViewById(R.id.tv_budget_type_control_price);
                TextView budgetUnset = (TextView) view.findViewById(R.id.tv_budget_unset);
                RelativeLayout rlBudgetPriceInfo = (RelativeLayout) view.findViewById(R.id.rl_budget_price_info);
                ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
                budgetTypePrice.setText("￥" + resultbean.getItemList().get(i).getAmount_limit());
                budgetTypeControlPrice.setText("￥" + resultbean.getItemList().get(i).getAmount_use());
                // A limit of -1 means no limit is set: the unset label is shown and the progress
                // bar and price block are hidden.
                if(resultbean.getItemList().get(i).getAmount_limit()!=-1){
                    budgetUnset.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    rlBudgetPriceInfo.setVisibility(View.VISIBLE);
                }else {
                    budgetUnset.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    rlBudgetPriceInfo.setVisibility(View.GONE);
                }
                // Use above the limit pins the bar at 100 with the bg_budget_progress drawable.
                // With a limit of -1, any non-negative use also lands here, but the bar is already
                // hidden.
                if (resultbean.getItemList().get(i).getAmount_use() > resultbean.getItemList().get(i).getAmount_limit()) {
                    progressBar.setProgress(100);
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.bg_budget_progress));
                } else {
                    if (resultbean.getItemList().get(i).getAmount_use() == 0) {
                        progressBar.setProgress(0);
                    } else {
                        // Share of the limit used, as a percentage truncated toward zero by the
                        // int cast. This branch is reached only when use is nonzero and not above
                        // the limit.
                        progressBar.setProgress((int) (resultbean.getItemList().get(i).getAmount_use() / resultbean.getItemList().get(i).getAmount_limit() * 100));

                    }
                    progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.bg_work_progress));
                }
                // Collects one label plus '+' for each recognised biz_type. A code that matches
                // none of the eight ProductType checks adds nothing.
                StringBuffer sb = new StringBuffer();
                if (!ListUtil.isEmpty(resultbean.getItemList().get(i).getTypeList())) {
                    for (ApprovalBudget.ResultBean.ItemListBean.TypeListBean typeListBean : resultbean.getItemList().get(i).getTypeList()) {
                        if (typeListBean.getBiz_type() == Constants.ProductType.PLANE.getCode()) {
                            sb.append("国内机票+");

                        } else if (typeListBean.getBiz_type() == Constants.ProductType.HOTEL.getCode()) {
                            sb.append(Constants.ProductType.HOTEL.getLabel() + "+");

                        } else if (typeListBean.getBiz_type() == Constants.ProductType.TRAIN.getCode()) {
                            sb.append("火车票+");

                        } else if (typeListBean.getBiz_type() == Constants.ProductType.PURCHASE.getCode()) {
                            sb.append(Constants.ProductType.PURCHASE.getLabel() + "+");

                        } else if (typeListBean.getBiz_type() == Constants.ProductType.INTERNATIONAL_PLANE.getCode()) {
                            sb.append(Constants.ProductType.INTERNATIONAL_PLANE.getLabel() + "+");

                        } else if (typeListBean.getBiz_type() == Constants.ProductType.DINNER.getCode()) {
                            sb.append(Constants.ProductType.DINNER.getLabel() + "+");

                        } else if (typeListBean.getBiz_type() == Constants.ProductType.CAR.getCode()) {
                            sb.append(Constants.ProductType.CAR.getLabel() + "+");

                        } else if (typeListBean.getBiz_type() == Constants.ProductType.TAKEAWAY.getCode()) {
                            sb.append(Constants.ProductType.TAKEAWAY.getLabel() + "+");

                        }

                    }
                    // Drops the trailing '+', so PLANE and HOTEL give the plane label, '+', then
                    // the hotel label. If no type matched, budgetType keeps the text from the
                    // inflated layout.
                    if (sb.toString().length()>0)
                    budgetType.setText(sb.toString().substring(0, sb.toString().length() - 1));
                }
                llBudgetInfo.addView(view);

            }
        }else {
            // No-budget case. The text is chosen by level -1 first, then by category 2, and
            // otherwise falls back to the default wording.
            helper.getView(R.id.ll_no_data).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_search_info).setVisibility(View.GONE);
            if(resultbean.getLevel()==-1){
                helper.setText(R.id.tv_no_data,"申请人无预算限制");

            }else {
                if(getCategory()==2){
                    helper.setText(R.id.tv_no_data,"项目无预算限制");
                }else {
                    helper.setText(R.id.tv_no_data,"部门无预算限制");
                }
            }

        }

    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }
}
