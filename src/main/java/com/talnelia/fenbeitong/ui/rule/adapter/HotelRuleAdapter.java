/*
 * Shows each hotel travel rule as a card and wires its actions. bindRule fills the name, the
 * employee count and the selection mark. bindRuleDetails then writes the star level, price limit
 * and advance-booking text through the shared textBuilder, clearing it after each use because
 * every helper appends to whatever the builder already holds. Edit and employee-list actions start
 * activities for a result from the host Activity. Delete asks for confirmation, calls the delete
 * API, and removes the item from the list only on success.
 */
package com.talnelia.fenbeitong.ui.rule.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.rule.RuleConstants;
import com.talnelia.fenbeitong.ui.rule.activity.EditHotelRuleActivity;
import com.talnelia.fenbeitong.ui.rule.activity.HotelRuleEmployeeListActivity;
import com.talnelia.fenbeitong.ui.rule.activity.HotelRulePriceActivity;
import com.talnelia.fenbeitong.ui.rule.model.DeleteRuleParam;
import com.talnelia.fenbeitong.ui.rule.model.HotelRule;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

import javax.annotation.Nullable;

/**
 * @description 酒店差旅政策列表视图
 * @usage BaseRuleAdapter
 */
public class HotelRuleAdapter extends BaseRuleAdapter {
    /**
     * Id of the rule to mark as selected; when empty, no row shows the mark.
     */
    private String selectedId;
    public HotelRuleAdapter(Context context, Mode mode, String selectedId) {
        super(context, mode);
        this.selectedId = selectedId;
    }

    @Override
    protected void initItemView(View itemView) {
        inflater.inflate(R.layout.item_hotel_rule_content, (ViewGroup) itemView.findViewById(R.id.ll_rule_content_container),true);
    }

    @Override
    protected RuleViewHolder createViewHolder(View itemView) {
        return new HotelRuleViewHolder(itemView);
    }

    /**
     * The holder's listeners are given the current rule on each bind, so a recycled row's buttons
     * act on the rule it now shows.
     */
    protected void bindRule(RuleViewHolder viewHolder, final HotelRule rule) {
        final HotelRuleViewHolder holder = (HotelRuleViewHolder)viewHolder;

        holder.ruleName.setText(rule.getName());
        holder.appliedCountText.setText(String.format("已应用至%1$d人", rule.getEmployee_count()));

        holder.editListener.item = rule;
        holder.deleteListener.item = rule;
        // In SELECT mode the select listener keeps whatever item it already had; only other modes
        // point it at this rule.
        if (mode != Mode.SELECT) {
            holder.selectListener.item = rule;
        }

        //若当前无选中政策，则选中标识隐藏
        if (StringUtil.isEmpty(selectedId)) {
            holder.selectedImage.setVisibility(View.GONE);
        } else {
            //若选中政策ID与当前政策ID相等
            if (selectedId.equals(rule.getId())) {
                holder.selectedImage.setVisibility(View.VISIBLE);
            } else {
                holder.selectedImage.setVisibility(View.GONE);
            }
        }

        // textBuilder is created on the first bind and emptied on later binds, so text from a
        // previous row does not leak into this one.
        if (textBuilder == null) {
            textBuilder = new StringBuilder();
        } else {
            textBuilder.delete(0, textBuilder.length());
        }

        bindRuleDetails(holder, rule,context);
    }

    private void bindRuleDetails(HotelRuleViewHolder holder, final HotelRule rule,Context ctx) {

        holder.starText.setText(starLevelText(textBuilder, rule.getLevel()));
        textBuilder.delete(0, textBuilder.length());

        // Three cases are handled here. Type 2 with a limit shows a clickable "查看详情" link that
        // opens the per-rule price screen. Type 2 without a limit shows fixed no-limit text. Any
        // other type shows the tier text built by priceLimitText.
        if (rule.getType()==2 && rule.isRuleLimit()) {
            holder.priceText.setTextColor(Color.parseColor("#F09A37"));
            holder.priceText.setText("查看详情");
            holder.priceText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(ctx, HotelRulePriceActivity.class);
                    // The rule id travels as the "ruleId" extra so the price screen knows which
                    // rule to load.
                    intent.putExtra("ruleId", rule.getId());
                    ctx.startActivity(intent);
                }
            });
            textBuilder.delete(0, textBuilder.length());
        } else if(rule.getType()==2 && !rule.isRuleLimit()){
            holder.priceText.setText("房费无限制");
            textBuilder.delete(0, textBuilder.length());
            holder.priceText.setTextColor(Color.parseColor("#666666"));
        }else{
            holder.priceText.setText(priceLimitText(textBuilder, rule));
            textBuilder.delete(0, textBuilder.length());
            holder.priceText.setTextColor(Color.parseColor("#666666"));
        }

        holder.bookText.setText(advanceDaysText(textBuilder, rule));
        textBuilder.delete(0, textBuilder.length());
    }

    /**
     * Minimum and maximum are each shown only when they are non-null and zero or more. For
     * example, min 1 and max 7 give "最少提前 1 天预订；最多提前 7 天预订", while min null and max -1 give
     * "提前预订无限制". The "；" separator is added only when both parts are present.
     */
    private String advanceDaysText(StringBuilder builder, HotelRule rule) {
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

    /**
     * Builds three lines, one per city tier. Each tier's flag chooses between its price formatted
     * to two decimals and a no-limit text. When the cached priceLimitType is "1", the wording
     * speaks of the average nightly price. The last line has no trailing newline.
     */
    private String priceLimitText(StringBuilder builder, HotelRule rule) {
        if (rule.isFirstTierFlag()) {
            // ACache is read again for each tier, so all three lines use the cached value as it
            // stands at bind time.
            builder.append("1".equals(ACache.get(context).getAsString("priceLimitType"))?"一线城市平均每晚房费需低于 ":"一线城市每晚房费需低于 ").
                    append(PriceFormatUtil.twoDecimalPlaces(rule.getFirstTierPrice())).
                    append(" 元\n");
        } else {
            builder.append("一线城市无限制\n");
        }

        if (rule.isSecondTierFlag()) {
            builder.append("1".equals(ACache.get(context).getAsString("priceLimitType"))?"二线城市平均每晚房费需低于 ":"二线城市每晚房费需低于 ").
                    append(PriceFormatUtil.twoDecimalPlaces(rule.getSecondTierPrice())).
                    append(" 元\n");
        } else {
            builder.append("二线城市无限制\n");
        }

        if (rule.isOtherTierFlag()) {
            builder.append("1".equals(ACache.get(context).getAsString("priceLimitType"))?"其他城市平均每晚房费需低于 ":"其他城市每晚房费需低于 ").
                    append(PriceFormatUtil.twoDecimalPlaces(rule.getOtherTierPrice())).
                    append(" 元");
        } else {
            builder.append("其他城市无限制");
        }

        return builder.toString();
    }

    /**
     * An empty list returns the no-limit text without touching the builder. Otherwise labels are
     * appended in list order. The "、" separator depends only on position, so it follows every
     * entry except the last.
     */
    private String starLevelText(StringBuilder builder, List<Integer> levels) {
        if (ListUtil.isEmpty(levels)) {
            return "酒店星级无限制";
        }

        for (int i = 0; i < levels.size(); i++) {
            Integer level = levels.get(i);
            if (level == RuleConstants.HotelStar.TWO_STAR.getCode()) {
                builder.append(RuleConstants.HotelStar.TWO_STAR.getLabel());
            } else if (level == RuleConstants.HotelStar.THREE_STAR.getCode()) {
                builder.append(RuleConstants.HotelStar.THREE_STAR.getLabel());
            } else if (level == RuleConstants.HotelStar.FOUR_STAR.getCode()) {
                builder.append(RuleConstants.HotelStar.FOUR_STAR.getLabel());
            } else if (level == RuleConstants.HotelStar.FIVE_STAR.getCode()) {
                builder.append(RuleConstants.HotelStar.FIVE_STAR.getLabel());
            }

            //添加顿号分隔符
            if (i < levels.size() - 1) {
                builder.append("、");
            }
        }

        return builder.toString();
    }

    protected void openEmployeeList(HotelRule rule) {
        // Request code 905 lets the host Activity recognise the result coming back from the
        // employee list.
        Intent intent = HotelRuleEmployeeListActivity.createIntent(context, rule.getEmployee_count(), rule.getId());
        ((Activity)context).startActivityForResult(intent, 905);
    }

    protected void openEditRule(HotelRule rule) {
        // Passes false as the first flag together with the rule; the result comes back under
        // request code 105.
        Intent intent = EditHotelRuleActivity.createIntent(context, false,rule);
        ((Activity)context).startActivityForResult(intent,105);
    }

    /**
     * The base adapter calls these hooks with the item its listener holds; each hook casts that
     * item to HotelRule.
     */
    @Override
    protected void onSelectItem(Object des) {
        openEmployeeList((HotelRule)des);
    }

    @Override
    protected void onEditItem(Object des) {
        openEditRule((HotelRule)des);
    }

    @Override
    protected void onDeleteItem(Object des) {
        confirmDelete((HotelRule)des);
    }

    @Override
    protected void bindItemView(RuleViewHolder viewHolder, Object data) {
        bindRule(viewHolder, (HotelRule)data);
    }

    protected void confirmDelete(final HotelRule rule) {
        // The deletion runs from the dialog's negative callback; the positive callback does
        // nothing.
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

    private void deleteRule(final HotelRule rule) {
        // The request carries rule type 6 and holds this rule's id as the only entry in its id
        // list.
        DeleteRuleParam param=new DeleteRuleParam();
        param.setRule_type(6);
        param.getRule_ids().add(rule.getId());
        ApiRequestFactory.deleteRule(context, param, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                ToastUtil.show(context, "删除成功");
                // On success the rule is removed from the adapter's data and the whole list is
                // redrawn. On failure the server message is shown and the list is left unchanged.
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
     * Adds the star, price and booking text views from the inflated item_hotel_rule_content layout
     * to the base holder.
     */
    protected class HotelRuleViewHolder extends RuleViewHolder {
        TextView starText;
        TextView priceText;
        TextView bookText;

        HotelRuleViewHolder(View itemView) {
            super(itemView);
            starText = (TextView)itemView.findViewById(R.id.tvStar);
            priceText = (TextView)itemView.findViewById(R.id.tvPrice);
            bookText = (TextView) itemView.findViewById(R.id.tvBook);
        }
    }
}
