/*
 * Lays out workbench shortcuts from a list of string keys. Each cell gets a fixed label and icon
 * chosen by its key, and a click that opens the matching screen. The same chain of keys appears
 * twice, once for display and once inside the click listener. Adding a shortcut therefore means
 * adding a branch to both chains. A key present in only one of them gives either a labelled cell
 * that does nothing or a tap target with no label.
 */
package com.talnelia.fenbeitong.ui.Index.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.ui.approval.ApprovalFlowManageListActivity;
import com.talnelia.fenbeitong.ui.authorityconfig.AuthorityConfigActivity;
import com.talnelia.fenbeitong.ui.costcenter.CostCenterActivity;
import com.talnelia.fenbeitong.ui.dashboard.BillInformationActivityV2;
import com.talnelia.fenbeitong.ui.dashboard.SpendAnalyzeCompanyActivity;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.remind.RemindRecommendActivity;
import com.talnelia.fenbeitong.ui.rule.activity.RuleManageActivity;
import com.talnelia.fenbeitong.ui.singleconfig.MessageReceiveConfigActivity;

import java.util.List;

public class WorkbenchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The list holds the keys themselves, and their order is the order of the cells.
     */
    public WorkbenchAdapter(List data) {
        super(R.layout.item_work_mine, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String key) {
        bindWorkItem(holder, key);
    }

    /**
     * Runs on each bind, and key is final because the click listener below reads it later.
     */
    protected void bindWorkItem(BaseViewHolder holder, final String key) {
        // A null or unrecognised key sets neither label nor icon, so a recycled cell keeps the
        // text and image of the item it showed before.
        if (key != null) {
            if ("organization".equals(key)) {
                holder.setText(R.id.tv_form, "组织架构");
                holder.setImageResource(R.id.iv_form, R.drawable.icon_workbench_framework);
            } else if ("permission_rule".equals(key)) {
                holder.setText(R.id.tv_form, "权限管理");
                holder.setImageResource(R.id.iv_form, R.drawable.icon_workbench_rule);
            } else if ("budget_configuration".equals(key)) {
                holder.setText(R.id.tv_form, "预算管理");
                holder.setImageResource(R.id.iv_form, R.drawable.icon_workbench_budget);
            } else if ("consume_analyze".equals(key)) {
                holder.setText(R.id.tv_form, "报表中心");
                holder.setImageResource(R.id.iv_form, R.drawable.icon_workbench_dataceter);
            } else if ("costcenter".equals(key)) {
                holder.setText(R.id.tv_form, "项目中心");
                holder.setImageResource(R.id.iv_form, R.drawable.icon_workbench_project);
            } else if ("approval_configuration".equals(key)) {
                holder.setText(R.id.tv_form, "审批配置");
                holder.setImageResource(R.id.iv_form, R.drawable.icon_workbench_examine);
            } else if ("consume_rule".equals(key)) {
                holder.setText(R.id.tv_form, "消费规则");
                holder.setImageResource(R.id.iv_form, R.drawable.icon_workbench_consumption);
            } else if ("recommend_configuration".equals(key)) {
                holder.setText(R.id.tv_form, "推荐配置");
                holder.setImageResource(R.id.iv_form, R.drawable.icon_workbench_recommend);
            } else if ("message_receiver".equals(key)) {
                holder.setText(R.id.tv_form, "消息接收");
                holder.setImageResource(R.id.iv_form, R.drawable.icon_workbench_information);
            } else if ("bill_msg".equals(key)) {
                holder.setText(R.id.tv_form, "账单详情");
                holder.setImageResource(R.id.iv_form, R.drawable.icon_workbench_details);
            }
        }
        // The listener is replaced on every bind and captures this key, so a recycled cell opens
        // the screen for the item it now shows, not its earlier one.
        holder
                .getView(R.id.ll_form)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("organization".equals(key)) {
                            // Opens the organization screen in its no-selection mode and passes
                            // the cell's label text as the last argument.
                            mContext.startActivity(OrganizationActivity.createIntent(mContext, OrganizationActivity.SelectType.NOSELECT, true, null, "组织架构"));
                        } else if ("permission_rule".equals(key)) {
                            mContext.startActivity(new Intent(mContext, AuthorityConfigActivity.class));
                        } else if ("budget_configuration".equals(key)) {
                            // budget_configuration and consume_rule both open RuleManageActivity
                            // with no extras, so the two cells reach the same screen.
                            mContext.startActivity(new Intent(mContext, RuleManageActivity.class));
                        } else if ("consume_analyze".equals(key)) {
                            mContext.startActivity(new Intent(mContext, SpendAnalyzeCompanyActivity.class));
                        } else if ("costcenter".equals(key)) {
                            mContext.startActivity(new Intent(mContext, CostCenterActivity.class));
                        } else if ("approval_configuration".equals(key)) {
                            // The approval list is built through its own factory method with a
                            // null second argument, not a plain Intent.
                            mContext.startActivity(ApprovalFlowManageListActivity.newIntent(mContext, null));
                        } else if ("consume_rule".equals(key)) {
                            mContext.startActivity(new Intent(mContext, RuleManageActivity.class));
                        } else if ("recommend_configuration".equals(key)) {
                            mContext.startActivity(new Intent(mContext, RemindRecommendActivity.class));
                        } else if ("message_receiver".equals(key)) {
                            mContext.startActivity(new Intent(mContext, MessageReceiveConfigActivity.class));
                        } else if ("bill_msg".equals(key)) {
                            // The cooperation mode is read from the UserPrefs singleton at tap
                            // time, so the bill screen gets the value stored when the cell is
                            // pressed, not when it was bound.
                            mContext.startActivity(BillInformationActivityV2.createIntent(mContext, UserPrefs.getInstance().getCooperationMode()));
                        }
                    }
                });
    }
}
