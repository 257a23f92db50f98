/*
 * Fills each row of the BaseRuleAdapter list with one international flight rule: its name,
 * employee count, selected mark and four detail lines. The detail lines are built in the shared
 * textBuilder, which is emptied before bindRuleDetails and after each line, so every helper starts
 * from an empty builder. Row clicks come back through onSelectItem, onEditItem and onDeleteItem.
 * They open the employee list or the edit screen for a result, or confirm and then delete the rule
 * through the API before dropping it from the list.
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
import com.talnelia.fenbeitong.ui.rule.activity.EditInternationalFlightRuleActivity;
import com.talnelia.fenbeitong.ui.rule.activity.InternationalFlightRuleEmployeeListActivity;
import com.talnelia.fenbeitong.ui.rule.model.DeleteRuleParam;
import com.talnelia.fenbeitong.ui.rule.model.InternationalFlightRule;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

import javax.annotation.Nullable;

/**
 * @description 国际机票差旅政策列表视图
 * @usage BaseRuleAdapter
 */
public class InternationalFlightRuleAdapter extends BaseRuleAdapter {
    /**
     * Air rule id of the rule that shows the selected mark; when it is empty, no row is marked.
     */
    private String selectedId;

    public InternationalFlightRuleAdapter(Context context, Mode mode, String selectedId) {
        super(context, mode);
        this.selectedId = selectedId;
    }

    @Override
    protected void initItemView(View itemView) {
        // Attaching the content layout (true) puts tvCabin and the other detail views under
        // itemView, where FlightRuleViewHolder looks them up.
        inflater.inflate(R.layout.item_international_flight_rule_content, (ViewGroup) itemView.findViewById(R.id.ll_rule_content_container),true);
    }

    @Override
    protected RuleViewHolder createViewHolder(View itemView) {
        return new FlightRuleViewHolder(itemView);
    }

    protected void bindRule(RuleViewHolder viewHolder, final InternationalFlightRule rule) {
        final FlightRuleViewHolder holder = (FlightRuleViewHolder)viewHolder;

        holder.ruleName.setText(rule.getName());
        holder.appliedCountText.setText(String.format("已应用至%1$d人", rule.getEmployeeCount()));

        // The listeners carry the rule so that a click on this row acts on it and not on the rule
        // the recycled view showed before.
        holder.editListener.item = rule;
        holder.deleteListener.item = rule;
        if (mode != Mode.SELECT) {
            holder.selectListener.item = rule;
        }

        //若当前无选中政策，则选中标识隐藏
        if (StringUtil.isEmpty(selectedId)) {
            holder.selectedImage.setVisibility(View.GONE);
        } else {
            //若选中政策ID与当前政策ID相等
            if (selectedId.equals(rule.getAirRuleId())) {
                holder.selectedImage.setVisibility(View.VISIBLE);
            } else {
                holder.selectedImage.setVisibility(View.GONE);
            }
        }

		// Creates the builder on the first bind and empties it on later ones, so text from a
		// previous row cannot leak into this one.
		if (textBuilder == null) {
            textBuilder = new StringBuilder();
        } else {
            textBuilder.delete(0, textBuilder.length());
        }

        bindRuleDetails(holder, rule);
    }

    private void bindRuleDetails(FlightRuleViewHolder holder, final InternationalFlightRule rule) {
        // Each helper appends to the shared builder and returns its text; the delete after each
        // call keeps the next line from repeating earlier text.
        holder.cabinText.setText(cabinText(textBuilder, rule.getAirCabinTypes()));
        textBuilder.delete(0, textBuilder.length());

        holder.discountText.setText(ticketPriceText(textBuilder, rule));
        textBuilder.delete(0, textBuilder.length());

        holder.bookText.setText(advanceDaysText(textBuilder, rule));
        textBuilder.delete(0, textBuilder.length());

        holder.timeRangeText.setText(formatWeekTimeRanges(textBuilder, rule.getTimeRangeList()));
        textBuilder.delete(0, textBuilder.length());
    }

    /**
     * A null or negative bound means no limit on that side. For example, min 2 and max null gives
     * "最少提前 2 天预订". Min 2 and max 30 gives both parts joined by "；". Both null gives "提前预订无限制".
     */
    private String advanceDaysText(StringBuilder builder, InternationalFlightRule rule) {
        boolean hasAdvanceDays = false;
        Integer privDayMin=rule.getPrivDayMin();
        Integer privDayMax=rule.getPrivDayMax();

        if (privDayMin != null && privDayMin >= 0) {
            builder.append("最少提前 " + privDayMin + " 天预订");
            hasAdvanceDays = true;
        }
        if ((privDayMin != null && privDayMin >= 0) && (privDayMax != null && privDayMax >= 0)) {
            builder.append("；");
        }
        if (privDayMax != null && privDayMax >= 0) {
            builder.append("最多提前 " + privDayMax + " 天预订");
            hasAdvanceDays = true;
        }
        if (!hasAdvanceDays) {
            builder.append("提前预订无限制");
        }
        return builder.toString();
    }

    private String ticketPriceText(StringBuilder builder, InternationalFlightRule rule) {
        // The price flag wins over the discount flag. When neither is set, the line says there is
        // no limit.
        if (rule.isAirPriceFlag()) {
            builder.append("单张票价需低于 ").
                    append(PriceFormatUtil.twoDecimalPlaces(rule.getAirUnitPrice())).
                    append(" 元");
        } else if (rule.isAirDiscountFlag()) {
            builder.append("折扣需低于 ").
                    append(UIUtil.getFlightRuleDiscount(rule.getAirDiscount())).
                    append(" 折");
        } else {
            builder.append("单张机票金额/折扣无限制");
        }

        return builder.toString();
    }

    private String cabinText(StringBuilder builder, List<KeyValueResponse> cabins) {
        // An empty list returns fixed text and leaves the builder untouched. Otherwise the values
        // are joined by "；", so cabins A and B give "A；B", with no separator after the last one.
        if (ListUtil.isEmpty(cabins)) {
            return "舱位级别无可用";
        }

        for (int i = 0; i < cabins.size(); i++) {
            KeyValueResponse cabin = cabins.get(i);
            builder.append(cabin.getValue());

            //添加分号分隔符
            if (i < cabins.size() - 1) {
                builder.append("；");
            }
        }

        return builder.toString();
    }

    protected void openEmployeeList(InternationalFlightRule rule) {
        // Casts context to Activity, so the adapter must be built with an Activity. The result
        // returns to that activity's onActivityResult with request code 907.
        Intent intent = InternationalFlightRuleEmployeeListActivity.newIntent(context, rule.getEmployeeCount(), rule.getAirRuleId());
        ((Activity)context).startActivityForResult(intent, 907);
    }

    protected void openEditRule(InternationalFlightRule rule) {
        // The false flag is passed as is to createIntent along with the rule. The result comes
        // back under request code 110.
        Intent intent = EditInternationalFlightRuleActivity.createIntent(context,false,rule);
        ((Activity)context).startActivityForResult(intent,110);
    }

    /**
     * A select click opens the rule's employee list rather than marking the rule as selected.
     */
    @Override
    protected void onSelectItem(Object des) {
        openEmployeeList((InternationalFlightRule)des);
    }

    @Override
    protected void onEditItem(Object des) {
        openEditRule((InternationalFlightRule)des);
    }

    @Override
    protected void onDeleteItem(Object des) {
        confirmDelete((InternationalFlightRule)des);
    }

    @Override
    protected void bindItemView(RuleViewHolder viewHolder, Object data) {
        bindRule(viewHolder, (InternationalFlightRule)data);
    }

    protected void confirmDelete(final InternationalFlightRule rule) {
        // Deletion runs from onNegativeClick; onPositiveClick does nothing, so that button only
        // closes the dialog.
        DialogUtil.build2BtnDialog(context, context.getResources().getString(R.string.rule_delete_prompt), "取消", "删除", true, new DialogUtil.DialogListener2Btn() {
            @Override
            public void onPositiveClick(View dialog) {

            }

            @Override
            public void onNegativeClick(View dialog) {
                deleteRule(rule);
            }
        }).show();
    }

    @Override
    String defaultRangeText() {
        // Fallback text given to the base class for the departure time line.
        return "起飞时段无限制";
    }

    private void deleteRule(final InternationalFlightRule rule) {
        DeleteRuleParam param=new DeleteRuleParam();
        // Sends a list holding only this rule's air rule id.
        param.getRule_ids().add(rule.getAirRuleId());
        ApiRequestFactory.deleteInternatRule(context, param, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                ToastUtil.show(context, "删除成功");
                // Removes the same rule object from the adapter data and redraws. On failure the
                // list stays as it was and the server's message is shown.
                getData().remove(rule);
                notifyDataSetChanged();
            }

            @Override
            public void onFailure(long code, String message, @Nullable String requestId) {
                ToastUtil.show(context, message);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Adds the four detail text views of the international flight content layout to the base
     * holder.
     */
    protected class FlightRuleViewHolder extends RuleViewHolder {
        TextView cabinText;
        TextView discountText;
        TextView bookText;
        TextView timeRangeText;

        FlightRuleViewHolder(View itemView) {
            super(itemView);
            cabinText = (TextView)itemView.findViewById(R.id.tvCabin);
            discountText = (TextView)itemView.findViewById(R.id.tvDiscount);
            bookText = (TextView) itemView.findViewById(R.id.tvBook);
            timeRangeText= (TextView) itemView.findViewById(R.id.tvTimeRange);
        }
    }
}
