/*
 * Adapter for a list of BudgetV2 rows, each shown as a collapsible card. getItemView inflates or
 * reuses a row and, unless the list is read-only, attaches the applied-count listener; it then
 * applies the item's open or closed state and installs an arrow toggle that flips that state.
 * bindHolder fills the name, the warning text, the applied-count text, the cycle badge and one
 * inflated entry per budget item. Tapping the applied count starts AppliedListActivity for a
 * result from the hosting BudgetManageActivity.
 */
package com.talnelia.fenbeitong.ui.budget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.budget.BudgetTypes;
import com.talnelia.fenbeitong.ui.budget.activity.AppliedListActivity;
import com.talnelia.fenbeitong.ui.budget.activity.BudgetManageActivity;
import com.talnelia.fenbeitong.ui.budget.model.BudgetV2;

public class BudgetListAdapter extends BaseListAdapter<BudgetV2> {

    /**
     * Category of this list: it picks the unit suffix of the applied-count text and the request
     * code, and it is passed on to AppliedListActivity.
     */
    private BudgetTypes.BudgetCategory appliedType;

    /**
     * When true, no listener is attached to the applied count, so holder.clickListener stays null.
     */
    private boolean readOnly;

    /**
     * One builder reused by buildWarnText and buildAppliedText; each clears it before writing, so
     * its contents are overwritten by the next call.
     */
    private SpannableStringBuilder textBuilder;

    private ForegroundColorSpan colorSpan;

    public BudgetListAdapter(Context context, BudgetTypes.BudgetCategory appliedType,
            boolean readOnly) {
        super(context, null);
        this.appliedType = appliedType;
        this.readOnly = readOnly;
        textBuilder = new SpannableStringBuilder();
        colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.c006));
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.item_budget_v2, parent, false);

            holder = createViewHolder(convertView);

            // The listener is created only when a row is first inflated, using the item at that
            // position. bindHolder replaces its budget on every bind, so a recycled row opens the
            // list for the budget it now shows. onClick is overridden here to call openAppliedList
            // instead of the default onAppliedCountClick.
            if (!readOnly) {
                holder.clickListener = new AppliedClickListener(getItem(position)) {
                    @Override public void onClick(View v) {
                        openAppliedList(budget);
                    }
                };
                holder.mTvAppliedCount.setOnClickListener(holder.clickListener);
            }
            convertView.setTag(holder);


        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        final BudgetV2 item=getItem(position);
        final ViewHolder finalHolder = holder;
        // The open flag is stored on the BudgetV2, so a recycled row shows each item's own state.
        // When open, ll_budget_info and tv_warn_percent are shown with the retract icon; when
        // closed, both are hidden and the open icon is shown.
        if (item.isOpne()) {
            holder.tv_warn_percent.setVisibility(View.VISIBLE);
            holder.iv_arrow_down.setImageResource(R.drawable.icon_card_retract);
            holder.ll_budget_info.setVisibility(View.VISIBLE);

        } else {
            holder.ll_budget_info.setVisibility(View.GONE);
            holder.iv_arrow_down.setImageResource(R.drawable.icon_card_open);
            holder.tv_warn_percent.setVisibility(View.GONE);
        }

        // Set on every bind, not only on inflate, so the captured item and holder match the row's
        // current position; a listener left from an earlier bind would toggle a different item.
        holder.iv_arrow_down.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (item.isOpne()) {
                    finalHolder.tv_warn_percent.setVisibility(View.GONE);
                    finalHolder.iv_arrow_down.setImageResource(R.drawable.icon_card_open);
                    finalHolder.ll_budget_info.setVisibility(View.GONE);
                } else {
                    finalHolder.iv_arrow_down.setImageResource(R.drawable.icon_card_retract);
                    finalHolder.ll_budget_info.setVisibility(View.VISIBLE);
                    finalHolder.tv_warn_percent.setVisibility(View.VISIBLE);
                }
                // Flips the stored flag after updating the views. For example, an open item has
                // its details hidden and becomes closed, so the next bind of that item also shows
                // it closed.
                item.setOpne(item.isOpne() ? false : true);
            }
        });

        bindHolder(holder, getItem(position));

        return convertView;
    }

    /**
     * Overridable hook that builds the holder for a newly inflated row; by default it returns a
     * plain ViewHolder.
     */
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Fills a row from one budget. Because holders are reused across budgets, the listener's
     * budget, both badge visibilities and the info list are reset here before the new values are
     * set.
     */
    @SuppressWarnings("ConstantConditions") protected void bindHolder(ViewHolder holder,
            BudgetV2 budget) {
        if (holder.clickListener != null) {
            holder.clickListener.budget = budget;
        }
        holder.mTvBudgetName.setText(budget.getBudget_name());
        holder.tv_warn_percent.setText(buildWarnText(textBuilder, budget));
        holder.mTvAppliedCount.setText(buildAppliedText(textBuilder, budget));

        holder.iv_execution.setVisibility(View.VISIBLE);
        holder.iv_execution_project.setVisibility(View.GONE);

        // Cycles 1, 2 and 3 each pick a badge drawable for iv_execution. Cycle 4 makes
        // iv_execution INVISIBLE, so it still takes its space, and shows iv_execution_project
        // instead; any other value leaves the visibilities as reset above.
        switch (budget.getExecution_cycle()) {
            case 1:
                holder.iv_execution.setImageResource(R.drawable.tips_budget_month);
                break;
            case 2:
                holder.iv_execution.setImageResource(R.drawable.tips_budget_quarter);
                break;
            case 3:
                holder.iv_execution.setImageResource(R.drawable.tips_budget_year);
                break;
            case 4:
                holder.iv_execution.setVisibility(View.INVISIBLE);
                holder.iv_execution_project.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Removes the entries added by an earlier bind of this row before adding one freshly
        // inflated entry per item, so entries never accumulate.
        holder.ll_budget_info.removeAllViews();
        for (int i = 0; i < budget.getItemList().size(); i++) {
            View view = View.inflate(context, R.layout.item_budgetv2_info, null);
            TextView tv_budget_type = (TextView) view.findViewById(R.id.tv_budget_type);
            TextView tv_budget_type_price = (TextView) view.findViewById(R.id.tv_budget_type_price);
            TextView tv_budget_type_control = (TextView) view.findViewById(R.id.tv_budget_type_control);
            ImageView iv_budget_type_control = (ImageView) view.findViewById(R.id.iv_budget_type_control);
            View view_line = view.findViewById(R.id.view_line);
            // Only the last entry hides its separator; with three items, entries 0 and 1 show
            // view_line and entry 2 hides it.
            if(i==budget.getItemList().size()-1){
                view_line.setVisibility(View.GONE);
            }else{
                view_line.setVisibility(View.VISIBLE);
            }
            // An amount_limit of -1 marks no limit and shows a fixed label in grey; any other
            // value shows the yen sign followed by the number, so 5000 gives ¥5000. Each entry is
            // freshly inflated, so the grey colour cannot carry over to another entry.
            if(budget.getItemList().get(i).getAmount_limit()!=-1){
                tv_budget_type_price.setText(Html.fromHtml("&yen;")+String.valueOf(budget.getItemList().get(i).getAmount_limit()));
            }else {
                tv_budget_type_price.setText("无预算限制");
                tv_budget_type_price.setTextColor(Color.parseColor("#999999"));
            }

            // An over_limit_control of 1 selects the allow label and icon; every other value
            // selects the prohibit pair.
            if(budget.getItemList().get(i).getOver_limit_control()==1){
                tv_budget_type_control.setText("超额允许提交");
                iv_budget_type_control.setImageResource(R.drawable.icon_submit_allow);
            }else {
                tv_budget_type_control.setText("超额禁止提交");
                iv_budget_type_control.setImageResource(R.drawable.icon_submit_prohibit);
            }
            StringBuffer sb = new StringBuffer();
            // Appends a label plus "+" for each type whose biz_type matches one of the listed
            // ProductType codes; unmatched codes add nothing.
            for (BudgetV2.ItemListBean.TypeListBean bean : budget.getItemList().get(i).getTypeList()) {

                if(bean.getBiz_type()== Constants.ProductType.PLANE.getCode()){
                    sb.append("国内机票+");
                }else if(bean.getBiz_type()==Constants.ProductType.HOTEL.getCode()){
                    sb.append(Constants.ProductType.HOTEL.getLabel() + "+");
                }else if(bean.getBiz_type()==Constants.ProductType.TRAIN.getCode()){
                    sb.append("火车票+");
                }else if(bean.getBiz_type()==Constants.ProductType.PURCHASE.getCode()){
                    sb.append(Constants.ProductType. PURCHASE.getLabel() + "+");
                }else if(bean.getBiz_type()==Constants.ProductType.INTERNATIONAL_PLANE.getCode()){
                    sb.append(Constants.ProductType.INTERNATIONAL_PLANE.getLabel() + "+");
                }else if(bean.getBiz_type()==Constants.ProductType.DINNER.getCode()){
                    sb.append(Constants.ProductType.DINNER.getLabel() + "+");
                }else if(bean.getBiz_type()==Constants.ProductType.CAR.getCode()){
                    sb.append(Constants.ProductType.CAR.getLabel() + "+");
                }else if(bean.getBiz_type()==Constants.ProductType.TAKEAWAY.getCode()){
                    sb.append(Constants.ProductType.TAKEAWAY.getLabel() + "+");
                }
            }
            // Drops the trailing "+": types PLANE then HOTEL show the two labels joined by a
            // single "+", and no matching types give an empty string.
            tv_budget_type.setText( sb.length() > 0 ? sb.toString().substring(0, sb.toString().length() - 1) : "");

            holder.ll_budget_info.addView(view);
        }
    }

    /**
     * Writes a fixed prefix, the budget's use count and a unit suffix chosen by appliedType into
     * the shared builder. A category outside the three cases adds no suffix, and a null
     * appliedType makes the switch throw NullPointerException.
     */
    private SpannableStringBuilder buildAppliedText(SpannableStringBuilder builder,
            BudgetV2 budget) {
        builder.clear();
        builder.clearSpans();

        builder.append("\u5e94\u7528\u81f3").append("" + budget.getBudget_use_count());
        switch (appliedType) {
            case INDIVIDUAL:
                builder.append("\u4eba");
                break;
            case DEPARTMENT:
                builder.append("\u90e8\u95e8");
                break;
            case PROJECT:
                builder.append("\u9879\u76ee\u4e2d\u5fc3");
                break;
        }
        return builder;
    }

    private SpannableStringBuilder buildWarnText(SpannableStringBuilder builder, BudgetV2 budget) {
        builder.clear();
        builder.clearSpans();

        // Each warn percent uses -1 for unset, which gives four cases. Both unset shows a not-set
        // notice, both set names two thresholds (80 and 100 give a sentence naming 80% and 100%),
        // and only one set names just that value.
        if (budget.getWarn_percent1()==-1 && budget.getWarn_percent2()==-1) {
            builder.append("预警通知未设置");

        } else if(budget.getWarn_percent1() !=-1&& budget.getWarn_percent2()!=-1) {
            builder.append("费用占比达到预算的").append("" +budget.getWarn_percent1()).append("%和").append("" + budget.getWarn_percent2()).append("%时发出提醒");
        }else if(budget.getWarn_percent1() !=-1){
            builder.append("费用占比达到预算的").append("" +budget.getWarn_percent1()).append("%时发出提醒");
        }else {
            builder.append("费用占比达到预算的").append("" +budget.getWarn_percent2()).append("%时发出提醒");
        }


        return builder;
    }

    /**
     * Starts AppliedListActivity through createIntent with the category, budget id and use count.
     * The request code is 102, 202 or 302 by category and 0 otherwise, and the context must be a
     * BudgetManageActivity or the cast throws ClassCastException.
     */
    protected void openAppliedList(BudgetV2 budget) {

        final int requestCode;

        switch (appliedType) {
            case INDIVIDUAL:
                requestCode = 102;
                break;
            case DEPARTMENT:
                requestCode = 202;
                break;
            case PROJECT:
                requestCode = 302;
                break;
            default:
                requestCode = 0;
        }

        ((BudgetManageActivity) context).startActivityForResult(
                AppliedListActivity.createIntent(context, appliedType, budget.getId(),
                        budget.getBudget_use_count()), requestCode);
    }

    protected void onAppliedCountClick(BudgetV2 budget) {
        switch (appliedType) {
            case INDIVIDUAL:
                break;
            case DEPARTMENT:
                break;
            case PROJECT:
                break;
        }
    }

    /**
     * Holds the row's views, filled by ButterKnife from the annotated ids, and is kept in the
     * row's tag for reuse.
     */
    static class ViewHolder {
        @Bind(R.id.tv_budget_name) TextView mTvBudgetName;

        @Bind(R.id.ll_budget_info) LinearLayout ll_budget_info;
        @Bind(R.id.iv_arrow_down) ImageView iv_arrow_down;
        @Bind(R.id.iv_execution) ImageView iv_execution;
        @Bind(R.id.iv_execution_project) ImageView iv_execution_project;
        @Bind(R.id.tvAppliedCount) TextView mTvAppliedCount;
        @Bind(R.id.view_bottom_line) View view_bottom_line;
        @Bind(R.id.tv_warn_percent) TextView tv_warn_percent;


        /**
         * Null for read-only lists; otherwise it is the listener on mTvAppliedCount, whose budget
         * bindHolder updates on each bind.
         */
        AppliedClickListener clickListener;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Carries the budget of the row it serves; its default onClick forwards to
     * onAppliedCountClick, while getItemView installs a subclass that opens the applied list
     * instead.
     */
    class AppliedClickListener implements View.OnClickListener {
        BudgetV2 budget;

        AppliedClickListener(BudgetV2 budget) {
            this.budget = budget;
        }

        @Override public void onClick(View view) {
            onAppliedCountClick(budget);
        }
    }
}
