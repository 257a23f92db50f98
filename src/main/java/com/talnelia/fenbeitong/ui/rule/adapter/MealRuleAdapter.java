/*
 * Binds meal rule cards for the rule list. Each card gets the meal-specific content inflated into
 * it and is filled with the name, applied count, time ranges, and per-meal and per-day limits. Its
 * select, edit and delete actions go to the employee list, the edit screen and a
 * confirm-then-delete request. Listeners in the base holder receive the bound rule on every bind,
 * so actions use the row's current rule. A successful delete removes the rule from the adapter
 * data and refreshes the list.
 */
package com.talnelia.fenbeitong.ui.rule.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.rule.activity.MealRuleEditActivity;
import com.talnelia.fenbeitong.ui.rule.activity.MealRuleEmployeeListActivity;
import com.talnelia.fenbeitong.ui.rule.model.DeleteRuleParam;
import com.talnelia.fenbeitong.ui.rule.model.MealRule;
import com.talnelia.fenbeitong.view.StringUtil;

import java.math.BigDecimal;

import javax.annotation.Nullable;

/**
 * 用餐规则Adapter
 */

public class MealRuleAdapter
        extends BaseRuleAdapter {

    /**
     * Sentinel amount meaning no limit; compared with compareTo, so -1 and -1.00 both match.
     */
    private static final BigDecimal UNLIMITED_PRICE = new BigDecimal(-1);
    /**
     * Id of the rule to mark with the check image; null or empty marks none.
     */
    private String selectedRuleId;

    public MealRuleAdapter(
            Context context,
            Mode mode,
            String selectedRuleId
    ) {
        super(context, mode);
        this.selectedRuleId = selectedRuleId;
    }

    @Override
    protected void initItemView(View view) {
        // Adds the meal content layout into the card's content container, attached immediately.
        inflater.inflate(R.layout.item_meal_rule_content, (ViewGroup) view.findViewById(R.id.ll_rule_content_container), true);
    }

    @Override
    protected RuleViewHolder createViewHolder(View view) {
        return new MealRuleViewHolder(view);
    }

    @Override
    protected void bindItemView(RuleViewHolder ruleViewHolder, Object item) {
        bindMealRule(ruleViewHolder, (MealRule) item);
    }

    protected void bindMealRule(RuleViewHolder holder, final MealRule rule) {
        MealRuleViewHolder viewHolder = (MealRuleViewHolder) holder;

        viewHolder.ruleName.setText(rule.getName());
        viewHolder.appliedCountText.setText(String.format("已应用至%1$d人", rule.getEmployee_count()));
        viewHolder.editListener.item = rule;
        viewHolder.deleteListener.item = rule;
        // The select listener is only given the rule outside SELECT mode.
        if (mode != Mode.SELECT){
            viewHolder.selectListener.item = rule;
        }
        // The check image shows only when selectedRuleId equals the rule id as text, e.g. "12" for
        // id 12.
        if(StringUtil.isEmpty(selectedRuleId)){
            viewHolder.selectedImage.setVisibility(View.GONE);
        }else{
            if(selectedRuleId.equals(String.valueOf(rule.getId()))){
                viewHolder.selectedImage.setVisibility(View.VISIBLE);
            }else{
                viewHolder.selectedImage.setVisibility(View.GONE);
            }
        }

        // Gives formatWeekTimeRanges an empty builder on every bind.
        textBuilder = new StringBuilder();
        viewHolder.timeView.setText(formatWeekTimeRanges(textBuilder, rule.getTimeRangeList()));
        viewHolder.limitPerTimeView.setText(formatPerTimeLimit(rule.getDinner_frequency_limit_price()));
        viewHolder.limitPerDayView.setText(formatPerDayLimit(rule.getDinner_everyday_limit_price()));
    }


    /**
     * A null or -1 amount yields the no-limit string; any other amount is formatted by
     * PriceFormatUtil.twoDecimalPlaces and put into the per-meal template.
     */
    private String formatPerTimeLimit(BigDecimal amount) {
        if (amount == null || amount.compareTo(UNLIMITED_PRICE) == 0) {
            return context.getResources().getString(R.string.rule_meal_limit_per_time_no_limit);
        } else {
            return context.getResources().getString(R.string.rule_meal_limit_per_time, PriceFormatUtil.twoDecimalPlaces(amount));
        }
    }

    /**
     * Same rule as formatPerTimeLimit, using the per-day strings.
     */
    private String formatPerDayLimit(BigDecimal amount) {
        if (amount == null || amount.compareTo(UNLIMITED_PRICE) == 0) {
            return context.getResources().getString(R.string.rule_meal_limit_per_day_no_limit);
        } else {
            return context.getResources().getString(R.string.rule_meal_limit_per_day, PriceFormatUtil.twoDecimalPlaces(amount));
        }
    }

    /**
     * Adds the three meal-content text views found in the inflated content layout.
     */
    protected static class MealRuleViewHolder extends RuleViewHolder {
        TextView timeView;
        TextView limitPerTimeView;
        TextView limitPerDayView;

        MealRuleViewHolder(View view) {
            super(view);
            timeView = (TextView) view.findViewById(R.id.tvTime);
            limitPerTimeView = (TextView) view.findViewById(R.id.tvLimitPerTime);
            limitPerDayView = (TextView) view.findViewById(R.id.tvLimitPerDay);
        }
    }

    @Override
    protected void onSelectItem(Object item) {
        openEmployeeList((MealRule) item);
    }

    @Override
    protected void onEditItem(Object item) {
        openEdit((MealRule) item);
    }

    @Override
    protected void onDeleteItem(Object item) {
        confirmDelete((MealRule) item);
    }

    /**
     * Passes the stored employee count and the rule id, and waits for a result from the employee
     * list screen.
     */
    protected void openEmployeeList(MealRule rule) {
        Intent intent = MealRuleEmployeeListActivity.createIntent(context, rule.getEmployee_count(), rule.getId());
        ((Activity) context).startActivityForResult(intent, 904);
    }

    /**
     * Opens the editor in EDIT mode with this rule, for a result.
     */
    protected void openEdit(MealRule rule) {
        Intent intent = MealRuleEditActivity.createIntent(context, Constants.EditMode.EDIT, rule);
        ((Activity) context).startActivityForResult(intent, 402);
    }

    /**
     * onPositiveClick is empty; only onNegativeClick starts deleteRule.
     */
    protected void confirmDelete(final MealRule rule) {
        DialogUtil.build2BtnDialog(context, context.getResources().getString(R.string.rule_delete_prompt),
                "取消", "删除", true,
                new DialogUtil.DialogListener2Btn() {
                    @Override
                    public void onPositiveClick(View v) {
                    }

                    @Override
                    public void onNegativeClick(View v) {
                        deleteRule(rule);
                    }
                }).show();
    }

    @Override
    String defaultRangeText() {
        return "用餐时段无限制";
    }

    /**
     * Sends one rule id, converted to a string, with a fixed rule type code. On success the rule
     * is dropped from the adapter data and the list is redrawn; on failure the server's message is
     * toasted and the list stays unchanged.
     */
    private void deleteRule(final MealRule rule) {
        DeleteRuleParam requestBody = new DeleteRuleParam();
        requestBody.setRule_type(4);
        requestBody.getRule_ids().add(rule.getId() + "");
        ApiRequestFactory.deleteRule(context, requestBody, new ApiRequestListener() {
            @Override
            public void onSuccess(Object data) {
                ToastUtil.show(context, "删除成功");
                getData().remove(rule);
                notifyDataSetChanged();
            }

            @Override
            public void onFailure(long errorCode, String message, @Nullable String data) {
                ToastUtil.show(context, message);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
