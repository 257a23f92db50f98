/*
 * Binds purchase rule cards. Each card gets the purchase content inflated into it and is filled
 * with the name, applied count, a product-scope summary and an amount limit line. Its select, edit
 * and delete actions go to the employee list, the edit screen and a confirm-then-delete request.
 * One inherited StringBuilder, textBuilder, is shared by all binds and emptied after each text is
 * built, so both summary builders start from an empty buffer. A successful delete removes the rule
 * from the adapter data and refreshes the list.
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
import com.talnelia.fenbeitong.ui.rule.RuleConstants;
import com.talnelia.fenbeitong.ui.rule.activity.PurchaseRuleEditActivity;
import com.talnelia.fenbeitong.ui.rule.activity.PurchaseRuleEmployeeListActivity;
import com.talnelia.fenbeitong.ui.rule.model.DeleteRuleParam;
import com.talnelia.fenbeitong.ui.rule.model.L1CommodityCategory;
import com.talnelia.fenbeitong.ui.rule.model.L2CommodityCategory;
import com.talnelia.fenbeitong.ui.rule.model.PurchaseRule;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;

import javax.annotation.Nullable;

/**
 * 可采购商品规则Adapter
 */

public class PurchaseRuleAdapter extends BaseRuleAdapter {
    /**
     * Rule id to mark with the check image; null or empty marks none.
     */
    private String selectedRuleId;

    public PurchaseRuleAdapter(Context context, Mode mode, String selectedRuleId) {
        super(context, mode);
        this.selectedRuleId = selectedRuleId;
    }

    @Override
    protected void initItemView(View view) {
        // Attaches the purchase content layout to the card's content container.
        inflater.inflate(
                R.layout.item_purchase_rule_content,
                (ViewGroup) view.findViewById(R.id.ll_rule_content_container),
                true
        );
    }

    @Override
    protected RuleViewHolder createViewHolder(View view) {
        return new PurchaseRuleViewHolder(view);
    }

    @Override
    protected void bindItemView(RuleViewHolder ruleViewHolder, Object item) {
        bindPurchaseRule(ruleViewHolder, (PurchaseRule) item);
    }

    protected void bindPurchaseRule(RuleViewHolder holder, final PurchaseRule rule) {
        PurchaseRuleViewHolder viewHolder = (PurchaseRuleViewHolder) holder;

        viewHolder.ruleName.setText(rule.getName());
        viewHolder.appliedCountText.setText(String.format("已应用至%1$d人", rule.getEmployeeCount()));
        viewHolder.editListener.item = rule;
        viewHolder.deleteListener.item = rule;

        // Shows the check image only when selectedRuleId equals the rule id as text.
        if(StringUtil.isEmpty(selectedRuleId)){
            viewHolder.selectedImage.setVisibility(View.GONE);
        }else{
            if(selectedRuleId.equals(String.valueOf(rule.getId()))){
                viewHolder.selectedImage.setVisibility(View.VISIBLE);
            }else{
                viewHolder.selectedImage.setVisibility(View.GONE);
            }
        }
        // Outside SELECT mode the select listener gets this rule.
        if (mode != Mode.SELECT) {
            viewHolder.selectListener.item = rule;
        }
        // The builder is created once and then reused across binds.
        if (textBuilder == null) {
            textBuilder = new StringBuilder();
        }
        viewHolder.categoriesView.setText(buildCategoryText(textBuilder, rule));
        // Clearing after each use keeps the category text out of the amount text and out of the
        // next row.
        textBuilder.delete(0, textBuilder.length());
        viewHolder.amountView.setText(buildAmountText(textBuilder, rule));
        textBuilder.delete(0, textBuilder.length());
    }

    /**
     * Builds the scope summary by rule type. A type matching none of CATEGORY, SKU or All gives an
     * empty string, and the builder must be empty on entry, since its whole content is returned.
     */
    private String buildCategoryText(StringBuilder sb, PurchaseRule rule) {
        int type = rule.getType();
        if(type == RuleConstants.ProductScope.CATEGORY.getCode()) {
            ArrayList<L1CommodityCategory> md = rule.getMallcategories();
            if (!ListUtil.isEmpty(md)){
                // count totals the appended level-2 names and is checked only after a whole L1
                // category is added, so the text can pass 15: with 10 and then 8 children, the
                // break comes after 18 names.
                int count = 0;
                for(L1CommodityCategory ctg : md ){
                    if(ListUtil.isEmpty(ctg.getList())){
                        continue; // 一级品类下没有选择二级品类,略过
                    }
                    for(L2CommodityCategory it : ctg.getList()){
                        sb.append(it.getDescribe()).append("、");
                        count++; // 为控制文本显示长度,二级品类超过15个后不再追加后续一级品类
                    }
                    if(count > 15) break;
                }
                // Guard for the case where every L1 category had an empty child list and nothing
                // was appended.
                if(sb.length() >= 1) {
                    sb.delete(sb.length() - 1, sb.length()); // 删除最后一个'、'
                }
            }else{
                // Empty or null category list: the category label followed by 无.
                sb.append(context.getResources().getString(R.string.rule_purchase_content_category) + "无");
            }
        }else if(type == RuleConstants.ProductScope.SKU.getCode()) {
            ArrayList<PurchaseRule.Sku> skuList = rule.getSkuList();
            // Null or empty SKU lists count as 0.
            int size = ListUtil.isEmpty(skuList) ? 0 : skuList.size();
            sb.append("可采购SKU数量：" + size);
        }else if(type == RuleConstants.ProductScope.All.getCode()) {
            sb.append("无采购商品限制");
        }
        return sb.toString();
    }

    /**
     * With the limit flag set, formats the highest price into the amount template; otherwise uses
     * the unlimited string.
     */
    private String buildAmountText(StringBuilder sb, PurchaseRule rule) {
        if (rule.getLimit_price_flag()) {
            sb.append(context.getResources().getString(R.string.rule_purchase_content_amount, PriceFormatUtil.twoDecimalPlaces(rule.getLimit_price_highest())));
        } else {
            sb.append(context.getResources().getString(R.string.rule_purchase_content_amount_unlimit));
        }
        return sb.toString();
    }

    /**
     * Adds the category and amount text views from the inflated purchase content.
     */
    protected class PurchaseRuleViewHolder extends RuleViewHolder {
        TextView categoriesView;
        TextView amountView;

        PurchaseRuleViewHolder(View view) {
            super(view);
            categoriesView = (TextView) view.findViewById(R.id.tvCommodityCategories);
            amountView = (TextView) view.findViewById(R.id.tvSingleAmount);
        }
    }


    @Override
    protected void onSelectItem(Object item) {
        openEmployeeList((PurchaseRule) item);
    }

    @Override
    protected void onEditItem(Object item) {
        openEdit((PurchaseRule) item);
    }

    @Override
    protected void onDeleteItem(Object item) {
        confirmDelete((PurchaseRule) item);
    }

    /**
     * Counts the rule's employee list, 0 when it is null or empty, and opens the employee list for
     * a result with that count and the rule id.
     */
    protected void openEmployeeList(PurchaseRule rule) {
        int count = 0;
        if (!ListUtil.isEmpty(rule.getEmployees())) {
            count = rule.getEmployees().size();
        }
        Intent intent = PurchaseRuleEmployeeListActivity.createIntent(context, count, rule.getId());
        ((Activity) context).startActivityForResult(intent, 903);
    }

    /**
     * Opens the purchase rule editor in EDIT mode for a result.
     */
    protected void openEdit(PurchaseRule rule) {
        Intent intent = PurchaseRuleEditActivity.createIntent(context, Constants.EditMode.EDIT, rule);
        ((Activity) context).startActivityForResult(intent, 302);
    }

    /**
     * onPositiveClick is empty; only onNegativeClick starts deleteRule.
     */
    protected void confirmDelete(final PurchaseRule rule) {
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

    /**
     * Sends the rule id with a fixed type code. Success drops the rule from the adapter data and
     * redraws; failure shows the returned message and leaves the list as is.
     */
    private void deleteRule(final PurchaseRule rule) {
        DeleteRuleParam requestBody = new DeleteRuleParam();
        requestBody.setRule_type(3);
        requestBody.getRule_ids().add(rule.getId());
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
