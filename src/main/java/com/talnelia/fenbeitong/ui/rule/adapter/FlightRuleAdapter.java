/*
 * Renders flight rule rows in the same way as the other rule adapters. The flight detail layout is
 * inflated into each row's content container, and bindItemView sets the shared fields before
 * bindDetails fills the cabin, price, advance-booking and time-range texts from one FlightRule.
 * Every helper appends to the base class's shared textBuilder, so it is emptied before and between
 * helpers and again at the end. The select, edit and delete handlers start activities for a
 * result, or send a delete request keyed by the air rule id and drop the rule locally on success.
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
import com.talnelia.fenbeitong.Utils.UIUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;
import com.talnelia.fenbeitong.ui.rule.activity.EditFlightRuleActivity;
import com.talnelia.fenbeitong.ui.rule.activity.FlightRuleEmployeeListActivity;
import com.talnelia.fenbeitong.ui.rule.model.DeleteRuleParam;
import com.talnelia.fenbeitong.ui.rule.model.FlightRule;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

import javax.annotation.Nullable;

public class FlightRuleAdapter extends BaseRuleAdapter<FlightRule> {

    /**
     * Compared directly with rule.getAirRuleId(); null or empty means no row shows the selected
     * mark.
     */
    private String selectedAirRuleId;

    public FlightRuleAdapter(Context context, Mode mode, String selectedAirRuleId) {
        super(context, mode);
        this.selectedAirRuleId = selectedAirRuleId;
    }

    @Override
    protected void initItemView(View view) {
        inflater.inflate(R.layout.item_flight_rule_content, (ViewGroup) view.findViewById(R.id.ll_rule_content_container), true);
    }

    @Override
    protected RuleViewHolder createViewHolder(View view) {
        return new FlightRuleViewHolder(view);
    }

    @Override
    protected void bindItemView(RuleViewHolder holder, FlightRule rule) {
        FlightRuleViewHolder vh = (FlightRuleViewHolder) holder;
        vh.ruleName.setText(rule.getName());
        vh.appliedCountText.setText(String.format("已应用至%1$d人", rule.getEmployeeCount()));
        vh.editListener.item = rule;
        vh.deleteListener.item = rule;
        if (StringUtil.isEmpty(selectedAirRuleId)) {
            vh.selectedImage.setVisibility(View.GONE);
        } else {
            // Only the matching row shows the mark; other rows hide it, so a reused holder does
            // not keep a stale mark.
            if (selectedAirRuleId.equals(rule.getAirRuleId())) {
                vh.selectedImage.setVisibility(View.VISIBLE);
            } else {
                vh.selectedImage.setVisibility(View.GONE);
            }
        }

        if (mode != Mode.SELECT) {
            vh.selectListener.item = rule;
        }

        // The builder is emptied here, before bindDetails, so the first helper starts with no
        // leftover text.
        if (textBuilder == null) {
            textBuilder = new StringBuilder();
        } else {
            textBuilder.delete(0, textBuilder.length());
        }
        bindDetails(vh, rule);
    }

    /**
     * Fills the detail texts in a fixed order and empties the shared builder after each helper,
     * because each helper returns the builder's entire content.
     */
    private void bindDetails(FlightRuleViewHolder vh, FlightRule rule) {
        vh.cabinText.setText(describeCabinTypes(textBuilder, rule.getAirCabinTypes()));

        textBuilder.delete(0, textBuilder.length());
        vh.discountText.setText(describePriceLimit(textBuilder, rule));

        textBuilder.delete(0, textBuilder.length());
        vh.bookText.setText(describeAdvanceBooking(textBuilder, rule));

        textBuilder.delete(0, textBuilder.length());
        vh.timeRangeText.setText(formatWeekTimeRanges(textBuilder, rule.getTimeRangeList()));

        textBuilder.delete(0, textBuilder.length());
    }

    /**
     * A null or negative bound is ignored. With min 1 and max 30 the text is "最少提前 1 天预订；最多提前 30
     * 天预订". With only max 30 it is the max sentence alone, and with no usable bound it says
     * advance booking is unlimited.
     */
    private String describeAdvanceBooking(StringBuilder builder, FlightRule rule) {
        boolean changed = false;

        Integer min = rule.getPrivDayMin();
        Integer max = rule.getPrivDayMax();

        if (min != null && min >= 0) {
            builder.append("最少提前 " + min + " 天预订");
            changed = true;
        }
        if (min != null && min >= 0 && max != null && max >= 0) {
            builder.append("；");
        }
        if (max != null && max >= 0) {
            builder.append("最多提前 " + max + " 天预订");
            changed = true;
        }
        if (!changed) {
            builder.append("提前预订无限制");
        }
        return builder.toString();
    }

    /**
     * The ticket-price flag is checked before the discount flag, so when both are set only the
     * price limit is shown.
     */
    private String describePriceLimit(StringBuilder builder, FlightRule rule) {
        if (rule.isAirPriceFlag()) {
            builder.append("单张票价需低于 ")
                    .append(PriceFormatUtil.twoDecimalPlaces(rule.getAirUnitPrice()))
                    .append(" 元");
        } else if (rule.isAirDiscountFlag()) {
            builder.append("折扣需低于 ")
                    .append(UIUtil.getFlightRuleDiscount(rule.getAirDiscount()))
                    .append(" 折");
        } else {
            builder.append("单张机票金额/折扣无限制");
        }
        return builder.toString();
    }

    /**
     * An empty or null list returns the "no cabin available" text directly without touching the
     * builder. Otherwise the values are joined with "；" and no separator follows the last one.
     */
    private String describeCabinTypes(StringBuilder builder, List<KeyValueResponse> cabins) {
        if (ListUtil.isEmpty(cabins)) {
            return "舱位级别无可用";
        } else {
            for (int i = 0; i < cabins.size(); i++) {
                builder.append(cabins.get(i).getValue());
                if (i < cabins.size() - 1) {
                    builder.append("；");
                }
            }
        }
        return builder.toString();
    }

    @Override
    protected void onSelectItem(FlightRule rule) {
        // Opens the employee list for this rule with request code 901; the context must be an
        // Activity for the cast to succeed.
        Intent intent = FlightRuleEmployeeListActivity.createIntent(context, rule.getEmployeeCount(), rule.getAirRuleId());
        ((Activity) context).startActivityForResult(intent, 901);
    }

    @Override
    protected void onEditItem(FlightRule rule) {
        // Opens the flight rule editor with false and this rule; request code 102 identifies the
        // result in the hosting Activity.
        Intent intent = EditFlightRuleActivity.createIntent(context, false, rule);
        ((Activity) context).startActivityForResult(intent, 102);
    }

    @Override
    protected void onDeleteItem(final FlightRule rule) {
        // Deletion is started only from onNegativeClick; onPositiveClick does nothing.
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
        return "起飞时段无限制";
    }

    private void deleteRule(final FlightRule rule) {
        DeleteRuleParam param = new DeleteRuleParam();
        // Rule type 5 together with the air rule id identify the rule to delete. On success the
        // rule is removed from the data list and all rows are redrawn; on failure only the message
        // is shown.
        param.setRule_type(5);
        param.getRule_ids().add(rule.getAirRuleId());
        ApiRequestFactory.deleteRule(context, param, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                ToastUtil.show(context, "删除成功");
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
     * Holds the four detail views of the flight layout in addition to the common views bound by
     * the superclass.
     */
    protected class FlightRuleViewHolder extends RuleViewHolder {

        TextView cabinText;
        TextView discountText;
        TextView bookText;
        TextView timeRangeText;

        FlightRuleViewHolder(View view) {
            super(view);
            cabinText = (TextView) view.findViewById(R.id.tvCabin);
            discountText = (TextView) view.findViewById(R.id.tvDiscount);
            bookText = (TextView) view.findViewById(R.id.tvBook);
            timeRangeText = (TextView) view.findViewById(R.id.tvTimeRange);
        }

    }
}
