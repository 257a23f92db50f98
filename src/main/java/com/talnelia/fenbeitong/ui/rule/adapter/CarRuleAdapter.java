/*
 * Renders car-rental rule rows and handles the actions on each row. initItemView inflates the car
 * detail layout into the row's content container, createViewHolder wraps the row in a
 * CarRuleViewHolder, and bindItemView fills that holder from one CarRule. Each rule setting
 * becomes one sentence through the describe helpers. All of them write into the base class's
 * shared textBuilder, which must be emptied between uses. onSelectItem and onEditItem start
 * activities for a result on the hosting Activity. onDeleteItem asks for confirmation, sends a
 * delete request, and on success removes the rule from the adapter's list.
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
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;
import com.talnelia.fenbeitong.ui.rule.activity.CarRuleEditActivity;
import com.talnelia.fenbeitong.ui.rule.activity.CarRuleEmployeeListActivity;
import com.talnelia.fenbeitong.ui.rule.model.CarRule;
import com.talnelia.fenbeitong.ui.rule.model.CarUsableLocation;
import com.talnelia.fenbeitong.ui.rule.model.DeleteRuleParam;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

import javax.annotation.Nullable;

public class CarRuleAdapter extends BaseRuleAdapter<CarRule> {

    /**
     * Compared against the rule id turned into a string; null or empty means no row shows the
     * selected mark.
     */
    private String selectedRuleId;

    public CarRuleAdapter(Context context, Mode mode, String selectedRuleId) {
        super(context, mode);
        this.selectedRuleId = selectedRuleId;
    }

    @Override
    protected void initItemView(View view) {
        inflater.inflate(R.layout.item_car_rule_content, (ViewGroup) view.findViewById(R.id.ll_rule_content_container), true);
    }

    @Override
    protected RuleViewHolder createViewHolder(View view) {
        return new CarRuleViewHolder(view);
    }

    @Override
    protected void bindItemView(RuleViewHolder holder, CarRule rule) {
        CarRuleViewHolder vh = (CarRuleViewHolder) holder;
        vh.ruleName.setText(rule.getName());
        vh.appliedCountText.setText(String.format("已应用至%1$d人", rule.getEmployeeCount()));
        // The holder's listeners are reused across binds, so they are pointed at this row's rule
        // every time; otherwise they would keep the rule of whatever row the holder last showed.
        vh.editListener.item = rule;
        vh.deleteListener.item = rule;
        // The check mark appears only on the row whose id matches selectedRuleId; every other row
        // hides it explicitly, because a reused holder may still show it.
        if (StringUtil.isEmpty(selectedRuleId)) {
            vh.selectedImage.setVisibility(View.GONE);
        } else {
            if (selectedRuleId.equals(String.valueOf(rule.getId()))) {
                vh.selectedImage.setVisibility(View.VISIBLE);
            } else {
                vh.selectedImage.setVisibility(View.GONE);
            }
        }
        // A scheduling fee of -1 means the fee is forbidden. Any other value is appended as it is,
        // with no two-decimal formatting, so a fee of 20 produces the cap sentence ending in
        // "20元".
        if (rule.getTaxiSchedulingFee() == -1) {
            vh.tipText.setText("禁止使用调度费");
        } else {
            String price = rule.getTaxiSchedulingFee() + "";
            vh.tipText.setText("叫车时调度费上限为" + price + "元");
        }
        if (mode != Mode.SELECT) {
            vh.selectListener.item = rule;
        }

        // textBuilder is created lazily and kept for later binds. It is not cleared before the
        // first helper here, which relies on the previous bind leaving it empty at its end.
        if (textBuilder == null) {
            textBuilder = new StringBuilder();
        }

        vh.timeText.setText(formatWeekTimeRanges(textBuilder, rule.getTimeRangeList()));

        // Each describe helper appends to the builder and returns its whole content, so it must be
        // emptied before each call or the previous sentence would be repeated.
        textBuilder.delete(0, textBuilder.length());
        vh.locationText.setText(describeDeparture(textBuilder, rule));

        textBuilder.delete(0, textBuilder.length());
        vh.typeText.setText(describeVehicleTypes(textBuilder, rule));

        textBuilder.delete(0, textBuilder.length());
        vh.amountText.setText(describePriceLimit(textBuilder, rule));

        textBuilder.delete(0, textBuilder.length());
        vh.singleDayAmountText.setText(describeDayPriceLimit(textBuilder, rule));

        textBuilder.delete(0, textBuilder.length());
        vh.sameCityText.setText(rule.isAllowSameCity() ? "起点与终点必须在同一个城市" : "无同城限制");

        textBuilder.delete(0, textBuilder.length());
        vh.calledOtherText.setText(rule.isAllowCalledForOther() ? "允许为他人叫车" : "禁止为他人叫车");
    }

    /**
     * If departure is not limited, the text says any pick-up place is allowed. If it is limited
     * but the list is empty, the text says the place is unknown. Otherwise it writes one entry per
     * location, with a blank line between entries and none after the last.
     */
    private String describeDeparture(StringBuilder builder, CarRule rule) {
        if (!rule.isLimitDeparture()) {
            builder.append("上车位置无限制");
        } else {
            List<CarUsableLocation> locations = rule.getDeparture();
            if (ListUtil.isEmpty(locations)) {
                builder.append("上车位置未知");
            } else {
                for (int i = 0; i < locations.size(); i++) {
                    CarUsableLocation location = locations.get(i);
                    // Type 1 shows a point with a radius: the radius is divided by 1000.0 before
                    // two-decimal formatting and gets a km suffix, so 1500 becomes 1.5 before
                    // formatting. Type 2 shows a whole city. Any other type appends nothing but
                    // still gets a separator.
                    if (location.getLocation_type() == 1) {
                        // 地点及半径范围
                        builder.append(location.getComment_name() + "，" + location.getName() + "，"
                                + PriceFormatUtil.twoDecimalPlaces(location.getRadius() / 1000.0) + "km内");
                    } else if (location.getLocation_type() == 2) {
                        // 整个城市范围
                        builder.append(location.getComment_name() + "，" + location.getCity_name()  + "  本市范围可用");
                    }
                    if (i < locations.size() - 1) builder.append("\n\n");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Each allowed type is appended followed by "、", and the last character is then replaced with
     * "车型". For the values A and B, this gives "可用A、B、" and then "可用A、B车型". The list is non-empty
     * on this branch, so the last character is always that separator.
     */
    private String describeVehicleTypes(StringBuilder builder, CarRule rule) {
        if (!ListUtil.isEmpty(rule.getAllowedTaxiType())) {
            builder.append("可用");
            for (KeyValueResponse cabin : rule.getAllowedTaxiType()) {
                builder.append(cabin.getValue()).append("、");
            }
            builder.replace(builder.length() - 1, builder.length(), "车型");
        } else {
            builder.append("可用车型无限制");
        }
        return builder.toString();
    }

    private String describePriceLimit(StringBuilder builder, CarRule rule) {
        if (rule.isPriceLimitFlag()) {
            builder.append("单笔用车金额不超过").append(PriceFormatUtil.twoDecimalPlaces(rule.getPriceLimit())).append("元");
        } else {
            builder.append("单笔用车金额无限制");
        }
        return builder.toString();
    }

    /**
     * A daily limit of -1 means no limit. Any other value is shown with two decimals.
     */
    private String describeDayPriceLimit(StringBuilder builder, CarRule rule) {
        if (rule.getDayPriceLimit() != -1) {
            builder.append("单日用车金额不超过").append(PriceFormatUtil.twoDecimalPlaces(rule.getDayPriceLimit())).append("元");
        } else {
            builder.append("单日用车金额无限制");
        }
        return builder.toString();
    }

    /**
     * The request code 902 identifies this result in the hosting Activity. The context must be an
     * Activity, or the cast throws ClassCastException.
     */
    @Override
    protected void onSelectItem(CarRule rule) {
        Intent intent = CarRuleEmployeeListActivity.newIntent(context, rule.getEmployeeCount(), rule.getId());
        ((Activity) context).startActivityForResult(intent, 902);
    }

    @Override
    protected void onEditItem(CarRule rule) {
        // Opens the editor in EDIT mode with this rule; request code 202 marks the result for the
        // hosting Activity.
        Intent intent = CarRuleEditActivity.buildIntent(context, Constants.EditMode.EDIT, rule);
        ((Activity) context).startActivityForResult(intent, 202);
    }

    @Override
    protected void onDeleteItem(final CarRule rule) {
        // Deletion runs only from onNegativeClick; onPositiveClick does nothing and the dialog
        // simply closes.
        DialogUtil.build2BtnDialog(context,
                context.getResources().getString(R.string.rule_delete_prompt),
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
        return "用车时段无限制";
    }

    /**
     * Sends a delete request with rule type 2 and this rule's id as a string. The adapter changes
     * only when the server reports success; on failure the server message is shown in a toast.
     */
    private void deleteRule(final CarRule rule) {
        DeleteRuleParam param = new DeleteRuleParam();
        param.setRule_type(2);
        param.getRule_ids().add(rule.getId() + "");
        ApiRequestFactory.deleteRule(context, param, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                ToastUtil.show(context, "删除成功");
                // The rule is removed from the adapter's data list by object equality, and
                // notifyDataSetChanged redraws every row.
                getData().remove(rule);
                notifyDataSetChanged();
            }

            @Override
            public void onFailure(long errorCode, String msg, @Nullable String objMsg) {
                ToastUtil.show(context, msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Holds the detail views inflated by initItemView. Each id must be found in the row view, or
     * its field is null when bindItemView sets text.
     */
    protected static class CarRuleViewHolder extends RuleViewHolder {

        TextView timeText;
        TextView locationText;
        TextView typeText;
        TextView amountText;
        TextView singleDayAmountText;
        TextView sameCityText;
        TextView calledOtherText;
        TextView tipText;

        /**
         * super binds the common row views (name, applied count, selected mark and listeners) that
         * bindItemView uses alongside the fields found here.
         */
        CarRuleViewHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            locationText = (TextView) view.findViewById(R.id.tv_location);
            typeText = (TextView) view.findViewById(R.id.tv_type);
            amountText = (TextView) view.findViewById(R.id.tv_bill_amount);
            singleDayAmountText = (TextView) view.findViewById(R.id.tv_bill_single_day_amount);
            sameCityText = (TextView) view.findViewById(R.id.tv_allow_same_city);
            calledOtherText = (TextView) view.findViewById(R.id.tv_allow_called_other);
            tipText = (TextView) view.findViewById(R.id.tv_tip);
        }
    }
}
