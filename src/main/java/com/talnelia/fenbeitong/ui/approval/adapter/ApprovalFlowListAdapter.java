/*
 * Renders approval flows as list rows and turns row clicks into screen launches or server
 * requests. getItemView inflates a row once, measures the button widths once, and attaches four
 * click listeners. bindViewHolder then points those listeners at the current item and redraws the
 * type tag, the step text, the applied-scope labels and the button visibility. Row clicks open the
 * applied-list or edit screens with a request code chosen from the stage and business type, or
 * they send a delete or status-switch request. On success those requests change the adapter's list
 * and call notifyDataSetChanged. The binding helpers all share flowTextBuilder, so they must run
 * in the order bindViewHolder calls them.
 */
package com.talnelia.fenbeitong.ui.approval.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DensityUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.approval.ApprovalFlowAppliedListActivity;
import com.talnelia.fenbeitong.ui.approval.ApprovalFlowManageNewActivity;
import com.talnelia.fenbeitong.ui.approval.EditApprovalFlowActivity;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalFlow;
import com.talnelia.fenbeitong.ui.approval.model.ApprovalUpdateStatusResquest;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.rule.adapter.BaseRuleAdapter;
import com.talnelia.fenbeitong.ui.rule.adapter.RuleItemHolder;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

import javax.annotation.Nullable;

public class ApprovalFlowListAdapter extends BaseListAdapter<ApprovalFlow> {

    /**
     * Widest space the title row may use: the screen width in pixels minus 70dp. On a 1080 px
     * screen at density 3 that is 1080 - 210 = 870 px.
     */
    private final int contentMaxWidth;
    /**
     * One builder reused by the text helpers for each bound row. bindViewHolder empties it before
     * any helper appends, so text from the previous row never leaks into the next one.
     */
    protected StringBuilder flowTextBuilder;
    /**
     * Combined measured width of the delete and edit buttons, or -1 until the first row is
     * inflated. It is measured once and reused for every later row.
     */
    private int buttonsWidth = -1;
    private Constants.ExpenseType businessType;
    protected Constants.ApprovalStage approvalStage;
    protected BaseRuleAdapter.Mode ruleListener;

    /**
     * The adapter starts with no data (null goes to the base class). The stage and business type
     * chosen here decide how flow types are read, which texts are shown and which request codes
     * are used.
     */
    public ApprovalFlowListAdapter(Context context, Constants.ApprovalStage approvalStage,
                                   Constants.ExpenseType businessType, BaseRuleAdapter.Mode ruleListener) {
        super(context, null);
        this.businessType = businessType;
        this.approvalStage = approvalStage;
        this.ruleListener = ruleListener;
        contentMaxWidth = context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(context, 70);
    }

    /**
     * Builds a new row only when no recycled view is given. The listeners are created with the
     * item at this position, but that is only their first target. bindViewHolder reassigns their
     * flow field on every call, so a recycled row always acts on the item it currently shows.
     */
    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {
        ApprovalFlowViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_approval_flow, parent, false);
            viewHolder = createViewHolder(convertView);
            // measure(0, 0) passes an UNSPECIFIED spec, which gives each button its natural width
            // before any layout pass. The sum is later used to keep the flow name from pushing the
            // buttons off the row.
            if (buttonsWidth == -1) {
                viewHolder.deleteView.measure(0, 0);
                viewHolder.editView.measure(0, 0);
                buttonsWidth = viewHolder.deleteView.getMeasuredWidth() + viewHolder.editView.getMeasuredWidth();
            }

            // A single listener serves both applied-count labels. It tells them apart by view id:
            // the department label opens the department list, and the project label opens the
            // project list.
            viewHolder.applyClickListener = new FlowClickListener(getItem(position)) {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_rule_applied_people_number:
                            openDepartmentAppliedList(flow);
                            break;
                        case R.id.tvAppliedProjectNumber:
                            openProjectAppliedList(flow);

                            break;
                    }
                }
            };
            viewHolder.appliedCountText.setOnClickListener(viewHolder.applyClickListener);
            viewHolder.appliedProjectNumberView.setOnClickListener(viewHolder.applyClickListener);
            viewHolder.deleteClickListener = new FlowClickListener(getItem(position)) {
                @Override
                public void onClick(View v) {
                    confirmDelete(flow);
                }
            };

            viewHolder.deleteView.setOnClickListener(viewHolder.deleteClickListener);

            viewHolder.toggleClickListener = new FlowClickListener(getItem(position)) {
                @Override
                public void onClick(View v) {
                    // The position is looked up from the data at click time rather than captured
                    // when the row is built. This keeps it correct after rows are removed or
                    // reused.
                    toggleCostCenterStatus(flow, getData().indexOf(flow));
                }
            };

            viewHolder.switchView.setOnClickListener(viewHolder.toggleClickListener);

            viewHolder.editClickListener = new FlowClickListener(getItem(position)) {
                @Override
                public void onClick(View v) {
                    openEditFlow(flow);
                }
            };
            viewHolder.editView.setOnClickListener(viewHolder.editClickListener);
            viewHolder.tagView.setVisibility(View.VISIBLE);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ApprovalFlowViewHolder) convertView.getTag();
        }
        // Runs for both new and recycled rows, so every visible field is set again each time.
        bindViewHolder(viewHolder, getItem(position));
        return convertView;
    }

    /**
     * Subclasses can override this to supply their own holder type. getItemView still expects the
     * holder to carry all four listeners and the views this class uses.
     */
    protected ApprovalFlowViewHolder createViewHolder(View view) {
        return new ApprovalFlowViewHolder(view);
    }

    /**
     * Fills one row from one item. The flow type picks the tag and how the step text is built,
     * can_delete and cost_attribution_category pick which panels and buttons appear, and the last
     * step caps the width of the title.
     */
    protected void bindViewHolder(final ApprovalFlowViewHolder viewHolder, ApprovalFlow item) {
        // Recycled rows keep their listener objects. Repointing them here is what makes clicks act
        // on the item now being shown.
        viewHolder.editClickListener.flow = item;
        viewHolder.deleteClickListener.flow = item;
        viewHolder.applyClickListener.flow = item;
        viewHolder.toggleClickListener.flow = item;

        viewHolder.ruleName.setText(item.getFlow_name());

        viewHolder.overRuleText.setVisibility(View.GONE);
        // The content helpers add a fresh child and then read it back at index 0. That only works
        // because the container is emptied first.
        viewHolder.contentContainer.removeAllViews();
        if (flowTextBuilder == null) {
            flowTextBuilder = new StringBuilder();
        }
        // Clears what the previous row left in the shared builder.
        flowTextBuilder.delete(0, flowTextBuilder.length());

        //这里根据业务场景的不同确定流程类型
        int flowType;
        // For the MID stage with TRAVEL, the row's type comes from normal_company_apply_type. In
        // every other case it comes from company_apply_type.
        if (approvalStage == Constants.ApprovalStage.MID && businessType == Constants.ExpenseType.TRAVEL)
            flowType = item.getNormal_company_apply_type();
        else
            flowType = item.getCompany_apply_type();
        if (item.isAbnormalApproval())
            viewHolder.unnormalApprovalIcon.setVisibility(View.VISIBLE);
        else
            viewHolder.unnormalApprovalIcon.setVisibility(View.GONE);

        if (flowType == Constants.ApprovalFlowType.FLEXIBLE.getCode()) {
            viewHolder.tagView.setText(Constants.ApprovalFlowType.FLEXIBLE.getLabel());
            viewHolder.tagView.setBackgroundResource(R.drawable.shape_item_background_conner_blue);
            // A project default flow (category 2) that cannot be deleted (can_delete 2) and is
            // switched off (cost_center_status 0) shows the disabled text and an enable hint
            // instead of its steps. The same check appears in the fixed and conditional branches.
            if (item.getCost_attribution_category() == 2 && item.getCan_delete() == 2 && item.getCost_center_status() == 0) {
                appendDisabledFlowText(viewHolder.contentContainer, "您可以点击启用按钮启用项目默认流程");
            } else {
                appendFlowText(viewHolder.contentContainer, context.getResources().getString(R.string.approval_flexible_flow_content));
                //若超标流程启用则超标流程内容需要按照下属内容展示
                if (approvalStage == Constants.ApprovalStage.MID && businessType == Constants.ExpenseType.TRAVEL) {
                    if (item.getUse_beyond_rule_flow() == 1) {
                        viewHolder.overRuleText.setVisibility(View.VISIBLE);
                        setBeyondRuleFlowText(viewHolder.overRuleText, item.getFixation_flow_list(), "超规申请时需要按照如下流程进行审批：");
                    } else
                        viewHolder.overRuleText.setVisibility(View.GONE);
                } else {
                    viewHolder.overRuleText.setVisibility(View.GONE);
                }
                viewHolder.editView.setEnabled(true);
            }
        } else if (flowType == Constants.ApprovalFlowType.FIXED.getCode()) {

            viewHolder.tagView.setText(Constants.ApprovalFlowType.FIXED.getLabel());
            viewHolder.tagView.setBackgroundResource(R.drawable.shape_item_background_conner_yellow);
            if (item.getCost_attribution_category() == 2 && item.getCan_delete() == 2 && item.getCost_center_status() == 0) {
                appendDisabledFlowText(viewHolder.contentContainer, "您可以点击启用按钮启用项目默认流程");
            } else {

                //若超标流程启用则超标流程内容需要按照下属内容展示
                if (approvalStage == Constants.ApprovalStage.MID && businessType == Constants.ExpenseType.TRAVEL) {
                    if (item.getUse_beyond_rule_flow() == 1) {
                        viewHolder.overRuleText.setVisibility(View.VISIBLE);
                        // With an over-rule flow, the main text uses the normal step list and
                        // overRuleText shows the fixation list. Without it, the main text still
                        // uses the normal step list.
                        appendFixedFlow(viewHolder.contentContainer, item.getNormal_fixation_flow_list());
                        setBeyondRuleFlowText(viewHolder.overRuleText, item.getFixation_flow_list(), "超规申请时需要按照如下流程进行审批：");
                    } else {
                        appendFixedFlow(viewHolder.contentContainer, item.getNormal_fixation_flow_list());
                        viewHolder.overRuleText.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.overRuleText.setVisibility(View.GONE);
                    // Outside MID with TRAVEL, the fixation list itself is the only step list.
                    appendFixedFlow(viewHolder.contentContainer, item.getFixation_flow_list());
                }
            }
            viewHolder.editView.setEnabled(true);

        } else if (flowType == Constants.ApprovalFlowType.CONDITIONAL.getCode()) {

            viewHolder.tagView.setText(Constants.ApprovalFlowType.CONDITIONAL.getLabel());
            viewHolder.tagView.setBackgroundResource(R.drawable.shape_item_background_conner_green);
            if (item.getCost_attribution_category() == 2 && item.getCan_delete() == 2 && item.getCost_center_status() == 0) {
                appendDisabledFlowText(viewHolder.contentContainer, "您可以点击启用按钮启用项目默认流程");
            } else {
                // Lists one approval chain for each amount range. The edit button is enabled only
                // when the flow is not shown as disabled.
                appendConditionalFlow(viewHolder.contentContainer, item.getConditional_flow_list());
                viewHolder.editView.setEnabled(true);
            }
        } else {
            // Any type code other than the three known ones shows a generic tag and an unsupported
            // message, and editing is disabled so the flow cannot be opened for edit.
            viewHolder.tagView.setText("其他类型");
            viewHolder.tagView.setBackgroundResource(R.drawable.shape_item_background_conner_c006);
            appendFlowText(viewHolder.contentContainer, "当前APP版本不支持该审批流类型");
            viewHolder.editView.setEnabled(false);
        }

        // The switch starts hidden and is shown only for non-deletable project default flows
        // below.
        viewHolder.switchView.setVisibility(View.GONE);

        // can_delete 1 rows show the delete button, both arrows, both clickable panels and
        // selector backgrounds.
        if (item.getCan_delete() == 1) {
            viewHolder.deleteView.setVisibility(View.VISIBLE);
            viewHolder.arrowView.setVisibility(View.VISIBLE);
            viewHolder.projectArrowView.setVisibility(View.VISIBLE);
            viewHolder.appliedCountText.setBackgroundResource(R.drawable.btn_rect_ecf4fb_selector);
            viewHolder.appliedProjectNumberView.setBackgroundResource(R.drawable.btn_rect_ecf4fb_selector);
            viewHolder.appliedPersonPanel.setVisibility(View.VISIBLE);
            viewHolder.appliedProjectPanel.setVisibility(View.VISIBLE);
        } else if (item.getCan_delete() == 2) {
            viewHolder.deleteView.setVisibility(View.GONE);
            if (item.getCost_attribution_category() == 1) {
                viewHolder.arrowView.setVisibility(View.GONE);
                viewHolder.appliedCountText.setBackgroundColor(context.getResources().getColor(R.color.cecf4fb));
                viewHolder.appliedPersonPanel.setVisibility(View.VISIBLE);
                viewHolder.appliedProjectPanel.setVisibility(View.GONE);
            } else if (item.getCost_attribution_category() == 2) {
                viewHolder.projectArrowView.setVisibility(View.GONE);
                viewHolder.appliedProjectNumberView.setBackgroundColor(context.getResources().getColor(R.color.cecf4fb));
                viewHolder.appliedPersonPanel.setVisibility(View.GONE);
                viewHolder.appliedProjectPanel.setVisibility(View.VISIBLE);
                viewHolder.switchView.setVisibility(View.VISIBLE);


                if (item.getCost_center_status() == 0) {
                    viewHolder.switchText.setText("启用");
                    viewHolder.switchIcon.setImageResource(R.drawable.icon_examine_open);
                } else {
                    viewHolder.switchText.setText("停用");
                    viewHolder.switchIcon.setImageResource(R.drawable.icon_examine_off);
                }
            }
        }


        // Rows that apply to the whole company show a fixed label. The text says whether new flows
        // can override this one, which follows can_delete.
        if (item.isApply_for_company()) {
            if (item.getCan_delete() == 1) {
                viewHolder.appliedCountText.setText("应用至所有部门");
            } else {
                viewHolder.appliedCountText.setText("应用至所有部门，新建审批流可覆盖此流程");
            }
        } else {
            // Non-deletable rows always show the override label, even when they do not apply
            // company-wide.
            if (item.getCan_delete() == 1) {
                viewHolder.appliedCountText.setText(context.getResources().getString(R.string.approval_flow_list_applied_depart, item.getCompany_apply_setting_use_count()));
            } else {
                viewHolder.appliedCountText.setText("应用至所有部门，新建审批流可覆盖此流程");
            }
        }
        // The project label follows the same rules as the department label above, using the
        // all-project flag and the project count.
        if (item.isApply_for_all_project()) {
            if (item.getCan_delete() == 1) {
                viewHolder.appliedProjectNumberView.setText("应用至所有项目");
            } else {
                viewHolder.appliedProjectNumberView.setText("应用至所有项目，新建审批流可覆盖此流程");
            }
        } else {
            if (item.getCan_delete() == 1) {
                viewHolder.appliedProjectNumberView.setText(context.getResources().getString(R.string.approval_flow_list_applied_project, item.getCompany_apply_setting_use_project_count()));
            } else {
                viewHolder.appliedProjectNumberView.setText("应用至所有项目，新建审批流可覆盖此流程");
            }

        }

        // The name and tag are measured unconstrained to get their natural widths, which the check
        // below compares against the space available.
        viewHolder.ruleName.measure(0, 0);
        viewHolder.tagView.measure(0, 0);
        ViewGroup.LayoutParams layoutParams = viewHolder.ruleName.getLayoutParams();
        // When name, tag and buttons together exceed contentMaxWidth, the name is narrowed to
        // whatever width is left. For example, 600 + 120 + 200 = 920 > 870 gives the name 870 -
        // 120 - 200 = 550 px. Otherwise the name wraps its content.
        if (viewHolder.ruleName.getMeasuredWidth() + viewHolder.tagView.getMeasuredWidth() + buttonsWidth > contentMaxWidth) {
            layoutParams.width = contentMaxWidth - viewHolder.tagView.getMeasuredWidth() - buttonsWidth;
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        viewHolder.ruleName.setLayoutParams(layoutParams);
    }


    /**
     * 在内容容器中添加一条流程说明
     *
     * @param contentContainer
     * @param content
     */
    private void appendFlowText(ViewGroup contentContainer, String content) {
        addFlowContent(contentContainer, 0, content);
    }

    /**
     * Adds the fixed-flow heading and then each non-empty node name followed by " > ". The text is
     * added to the container only when the list has entries.
     */
    private void appendFixedFlow(ViewGroup contentContainer, List<ApprovalFlow.Node> list) {
        flowTextBuilder.append(context.getResources().getString(R.string.approval_fixed_flow_content));
        if (!ListUtil.isEmpty(list)) {
            for (ApprovalFlow.Node node : list) {
                if (!StringUtil.isEmpty(node.getItem_name()))
                    flowTextBuilder.append(node.getItem_name()).append(" > ");
            }
            // Removes the trailing three-character " > " separator and ends the sentence with a
            // full stop. For example, "A > B > " becomes "A > B。".
            flowTextBuilder.delete(flowTextBuilder.length() - 3, flowTextBuilder.length()).append("。");
            addFlowContent(contentContainer, 0, flowTextBuilder.toString());
        }
    }

    /**
     * Writes the over-rule chain into a separate TextView rather than the content container. When
     * the list is empty, the view's text is left untouched.
     */
    private void setBeyondRuleFlowText(TextView beyondFlowText, List<ApprovalFlow.Node> list, String title) {
        // Replaces the shared builder with a new one, so whatever the main text held is not reused
        // here. Calls after this append to the new builder.
        flowTextBuilder = new StringBuilder();
        flowTextBuilder.append(title);
        if (!ListUtil.isEmpty(list)) {
            for (ApprovalFlow.Node node : list) {
                flowTextBuilder.append(node.getItem_name()).append(" > ");
            }
            flowTextBuilder.delete(flowTextBuilder.length() - 3, flowTextBuilder.length()).append("。");
            beyondFlowText.setText(flowTextBuilder.toString());
        }
    }


    /**
     * Adds the "off" heading plus an extra visible line holding the given hint, using the variant
     * of addFlowContent that shows tv_off_content.
     */
    private void appendDisabledFlowText(ViewGroup contentContainer, String content) {
        flowTextBuilder.append(context.getResources().getString(R.string.approval_fixed_flow_content_off));
        addFlowContentWithOff(contentContainer, 0, flowTextBuilder.toString(), content);
    }


    /**
     * Builds one paragraph for each amount range. The first item names only its maximum, the last
     * only its minimum, and middle items name both. With three items, item 0 uses the "less"
     * string, item 2 the "great" string, and item 1 the "gl" string. Amounts are formatted to two
     * decimal places.
     */
    private void appendConditionalFlow(ViewGroup contentContainer, List<ApprovalFlow.ConditionalFlowItem> list) {
        ApprovalFlow.ConditionalFlowItem item;
        for (int i = 0; i < list.size(); i++) {
            item = list.get(i);
            if (i == 0) {
                flowTextBuilder.append(context.getResources().getString(R.string.approval_conditional_flow_content_less, PriceFormatUtil.twoDecimalPlaces(item.getCondition_max())));
            } else if (i == list.size() - 1) {
                flowTextBuilder.append(context.getResources().getString(R.string.approval_conditional_flow_content_great, PriceFormatUtil.twoDecimalPlaces(item.getCondition_min())));
            } else {
                flowTextBuilder.append(context.getResources().getString(R.string.approval_conditional_flow_content_gl, PriceFormatUtil.twoDecimalPlaces(item.getCondition_max()), PriceFormatUtil.twoDecimalPlaces(item.getCondition_min())));
            }

            for (ApprovalFlow.Node node : item.getFlow()) {
                flowTextBuilder.append(node.getItem_name()).append(" > ");
            }
            // Replaces the last " > " of this range's chain with a full stop, then adds a blank
            // line to separate it from the next range.
            flowTextBuilder.delete(flowTextBuilder.length() - 3, flowTextBuilder.length()).append("。");
            flowTextBuilder.append("\n\n");
        }
        // Removes the final "\n\n" so that no blank line trails after the last range.
        flowTextBuilder.delete(flowTextBuilder.length() - 2, flowTextBuilder.length());
        addFlowContent(contentContainer, 0, flowTextBuilder.toString());
    }

    /**
     * Inflates item_flow_content directly into the container, then reads the child at index back
     * to set its text. The caller must have emptied the container so that index 0 is the new
     * child.
     */
    private void addFlowContent(ViewGroup contentContainer, int index, String content) {
        inflater.inflate(R.layout.item_flow_content, contentContainer);
        ImageView icon = contentContainer.getChildAt(index).findViewById(R.id.icon);
        TextView text = contentContainer.getChildAt(index).findViewById(R.id.content);
        text.setText(content);
    }


    /**
     * Same as addFlowContent, but it also shows tv_off_content and sets it to the hint text.
     */
    private void addFlowContentWithOff(ViewGroup contentContainer, int index, String content, String errorContent) {
        inflater.inflate(R.layout.item_flow_content, contentContainer);
        ImageView icon = contentContainer.getChildAt(index).findViewById(R.id.icon);
        TextView text = contentContainer.getChildAt(index).findViewById(R.id.content);
        text.setText(content);
        ((TextView) contentContainer.getChildAt(index).findViewById(R.id.tv_off_content)).setVisibility(View.VISIBLE);
        ((TextView) contentContainer.getChildAt(index).findViewById(R.id.tv_off_content)).setText(errorContent);
    }

    /**
     * Non-deletable flows (can_delete 2) do not open the list; for those rows the arrow is hidden.
     */
    protected void openDepartmentAppliedList(ApprovalFlow item) {
        if (item.getCan_delete() == 2)
            return;
        // The request code depends on stage and business type. For example, MID with TRAVEL gives
        // 904, MID with MEAL gives 905, BEFORE with CAR gives 902, and ORDER with PURCHASE gives
        // 903. Unmatched combinations fall back to 901 or 904. The context is cast to
        // ApprovalFlowManageNewActivity, so this adapter must be hosted there.
        int requestCode;
        if (approvalStage == Constants.ApprovalStage.BEFORE) {
            switch (businessType) {
                case TRAVEL:
                    requestCode = 901;
                    break;
                case CAR:
                    requestCode = 902;
                    break;
                default:
                    requestCode = 901;
                    break;
            }
        } else if (approvalStage == Constants.ApprovalStage.MID) {
            switch (businessType) {
                case TRAVEL:
                    requestCode = 904;
                    break;
                case CAR:
                    requestCode = 901;
                    break;
                case MEAL:
                    requestCode = 905;
                    break;
                default:
                    requestCode = 904;
                    break;
            }
        } else if (approvalStage == Constants.ApprovalStage.ORDER) {
            switch (businessType) {
                case PURCHASE:
                    requestCode = 903;
                    break;
                default:
                    requestCode = 901;
                    break;
            }
        } else {
            requestCode = 901;
        }
        ((ApprovalFlowManageNewActivity) context).startActivityForResult(ApprovalFlowAppliedListActivity.createIntent(context, 1, item.getId(), item.isApply_for_company(), item.getCompany_apply_setting_use_count(), approvalStage), requestCode);
    }

    /**
     * Mirrors openDepartmentAppliedList with the same request codes. It passes list type 2, the
     * all-project flag and the project count instead of the department values.
     */
    protected void openProjectAppliedList(ApprovalFlow item) {
        if (item.getCan_delete() == 2)
            return;

        int requestCode;
        if (approvalStage == Constants.ApprovalStage.BEFORE) {
            switch (businessType) {
                case TRAVEL:
                    requestCode = 901;
                    break;
                case CAR:
                    requestCode = 902;
                    break;
                default:
                    requestCode = 901;
                    break;
            }
        } else if (approvalStage == Constants.ApprovalStage.MID) {
            switch (businessType) {
                case TRAVEL:
                    requestCode = 904;
                    break;
                case CAR:
                    requestCode = 901;
                    break;
                case MEAL:
                    requestCode = 905;
                    break;
                default:
                    requestCode = 904;
                    break;
            }
        } else if (approvalStage == Constants.ApprovalStage.ORDER) {
            switch (businessType) {
                case PURCHASE:
                    requestCode = 903;
                    break;
                default:
                    requestCode = 901;
                    break;
            }
        } else {
            requestCode = 901;
        }
        ((ApprovalFlowManageNewActivity) context).startActivityForResult(ApprovalFlowAppliedListActivity.createIntent(context, 2, item.getId(), item.isApply_for_all_project(), item.getCompany_apply_setting_use_project_count(), approvalStage), requestCode);
    }

    /**
     * Opens the edit screen for an existing flow; the false argument is passed to
     * EditApprovalFlowActivity.createIntent.
     */
    protected void openEditFlow(ApprovalFlow item) {
        // Stays 0 for any stage and type pair not listed below, such as MID with CAR. For example,
        // BEFORE with TRAVEL gives 102 and ORDER with PURCHASE gives 302.
        int requestCode = 0;
        if (approvalStage == Constants.ApprovalStage.BEFORE) {
            switch (businessType) {
                case TRAVEL:
                    requestCode = 102;
                    break;
                case CAR:
                    requestCode = 202;
                    break;
            }
        } else if (approvalStage == Constants.ApprovalStage.MID) {
            switch (businessType) {
                case TRAVEL:
                    requestCode = 402;
                    break;
                case MEAL:
                    requestCode = 502;
                    break;
            }
        } else if (approvalStage == Constants.ApprovalStage.ORDER) {
            switch (businessType) {
                case PURCHASE:
                    requestCode = 302;
                    break;
            }
        }
        ((Activity) context).startActivityForResult(EditApprovalFlowActivity.createIntent(context, approvalStage, businessType, false, item), requestCode);
    }

    protected void confirmDelete(final ApprovalFlow item) {
        // A non-deletable flow whose company_setting_type equals the MID stage code returns
        // without showing the dialog. For every other flow, confirming the dialog sends the delete
        // request.
        if (item.getCompany_setting_type() == Constants.ApprovalStage.MID.getCode() && item.getCan_delete() == 2)
            return;
        DialogUtil.build2BtnDialog(context, "是否删除该审批流", "确定", "取消", true, new DialogUtil.DialogListener2Btn() {
            @Override
            public void onPositiveClick(View v) {
                deleteFlow(item);
            }

            @Override
            public void onNegativeClick(View v) {

            }
        }).show();
    }

    /**
     * The status is read from the list at the given position. When it is 1 (on), a dialog must be
     * answered before the request is sent. When it is off, the request goes out at once.
     */
    protected void toggleCostCenterStatus(final ApprovalFlow item, final int position) {
        if (getData().get(position).getCost_center_status() == 1) {

            // Only the negative callback sends the switch request; the positive callback does
            // nothing.
            DialogUtil.build2BtnTitleDialog(context, "停用默认项目审批流", "提交申请时若将未单独指定审批流程的项目作为费用归属，将按申请人所在部门的流程进行审批", "取消", "停用", true, new DialogUtil.DialogListener2Btn() {
                @Override
                public void onPositiveClick(View view) {
                }

                @Override
                public void onNegativeClick(View view) {
                    requestSwitchStatus(item, position);
                }
            }).show();

        } else {
            requestSwitchStatus(item, position);
        }
    }

    /**
     * Asks the server for the opposite of the item's current cost_center_status: 0 becomes 1, and
     * any other value becomes 0.
     */
    private void requestSwitchStatus(final ApprovalFlow item, final int position) {
        ApprovalUpdateStatusResquest resquest = new ApprovalUpdateStatusResquest();
        resquest.setId(item.getId());

        if (item.getCost_center_status() == 0) {
            resquest.setCost_center_status(1);
        } else {
            resquest.setCost_center_status(0);
        }

        ApiRequestFactory.switchApprovalFlow(context, resquest, new ApiRequestListener<Object>() {
            @Override
            public void onSuccess(Object response) {


                // The local change happens only after the server succeeds. It flips the entry at
                // the captured position the same way, and the redraw then updates the switch label
                // and icon. On failure the server message is shown as a toast and the list is
                // unchanged.
                if (getData().get(position).getCost_center_status() == 0) {
                    getData().get(position).setCost_center_status(1);

                } else {
                    getData().get(position).setCost_center_status(0);
                }
                notifyDataSetChanged();

            }

            @Override
            public void onFailure(long errorType, String message, @Nullable String code) {
                ToastUtil.show(context, message);
            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * On success the item is removed from the adapter's list by equality and the list is redrawn.
     * On failure only the server message is shown.
     */
    private void deleteFlow(final ApprovalFlow item) {
        ApiRequestFactory.deleteApprovalFlow(context, item.getId(), new ApiRequestListener<Object>() {
            @Override
            public void onSuccess(Object response) {
                ToastUtil.show(context, "删除成功");
                getData().remove(item);
                notifyDataSetChanged();
            }

            @Override
            public void onFailure(long errorType, String message, @Nullable String code) {
                ToastUtil.show(context, message);
            }

            @Override
            public void onFinish() {

            }
        });


    }

    /**
     * Base for the row listeners. The flow field is a mutable field, not a fixed capture, so
     * bindViewHolder can retarget a listener when its row is recycled.
     */
    abstract class FlowClickListener implements View.OnClickListener {
        ApprovalFlow flow;

        FlowClickListener(ApprovalFlow flow) {
            this.flow = flow;
        }
    }

    /**
     * Adds to RuleItemHolder the tag, the arrows, the project count and panels, the
     * abnormal-approval icon, and the four reusable listeners.
     */
    public static class ApprovalFlowViewHolder extends RuleItemHolder {

        public TextView tagView;
        public View arrowView;
        public View projectArrowView;
        public TextView appliedProjectNumberView;
        public View appliedPersonPanel;
        public View appliedProjectPanel;
        public ApprovalFlowListAdapter.FlowClickListener applyClickListener;
        public ApprovalFlowListAdapter.FlowClickListener deleteClickListener;
        public ApprovalFlowListAdapter.FlowClickListener editClickListener;
        public ApprovalFlowListAdapter.FlowClickListener toggleClickListener;
        public ImageView unnormalApprovalIcon;

        /**
         * Looks up each extra view once per inflated row. The listener fields are left null here
         * and are set later by getItemView.
         */
        public ApprovalFlowViewHolder(View view) {
            super(view);
            tagView = (TextView) view.findViewById(R.id.tvTag);
            arrowView = view.findViewById(R.id.ivArrow);
            projectArrowView = view.findViewById(R.id.ivProjectArrow);

            appliedProjectNumberView = (TextView) view.findViewById(R.id.tvAppliedProjectNumber);
            appliedPersonPanel = view.findViewById(R.id.rlAppliedPersonPanel);
            appliedProjectPanel = view.findViewById(R.id.rlAppliedProjectPanel);
            unnormalApprovalIcon = view.findViewById(R.id.iv_unnormal_approval);
        }
    }
}
