/*
 * Shows takeaway rules in BaseRuleAdapter's rule-row layout and adds a content block listing each
 * rule's delivery addresses and time ranges. The base adapter calls the item hooks and the holder
 * factory; each hook casts its item to TakeawayRule and routes it to binding, the edit screen, a
 * delete confirmation or the employee list. In SELECT mode a row tap returns the rule to the
 * hosting activity and finishes it, and a rule matching selectedRuleId shows the selected mark.
 */
package com.talnelia.fenbeitong.ui.rule.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.rule.activity.EditTakeAwayRuleActivity;
import com.talnelia.fenbeitong.ui.rule.activity.TakeawayRuleEmployeeListActivity;
import com.talnelia.fenbeitong.ui.rule.model.DeleteTakeawayRuleParam;
import com.talnelia.fenbeitong.ui.rule.model.TakeawayRule;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Every hook casts its item to TakeawayRule, so the data list must hold only TakeawayRule objects.
 */
public class TakeawayRuleListAdapter extends BaseRuleAdapter {

    /**
     * Compared as text against String.valueOf(rule.getId()), e.g. "12" marks the rule with id 12;
     * null or empty hides the mark on every row.
     */
    private String selectedRuleId;

    @Override
    protected void bindItemView(RuleViewHolder viewHolder, Object item) {
        bindRule(viewHolder, (TakeawayRule) item);
    }

    @Override
    protected void onEditItem(Object item) {
        openEditRule((TakeawayRule) item);
    }

    @Override
    protected void onDeleteItem(Object item) {
        confirmDelete((TakeawayRule) item);
    }

    @Override
    protected void onSelectItem(Object item) {
        openEmployeeList((TakeawayRule) item);
    }

    public TakeawayRuleListAdapter(Context context, Mode mode, String selectedRuleId) {
        super(context, mode);
        this.selectedRuleId = selectedRuleId;
    }

    /**
     * bindRule casts its holder to TakeawayRuleViewHolder, which holds only because rows are made
     * here.
     */
    @Override
    protected RuleViewHolder createViewHolder(View convertView) {
        return new TakeawayRuleViewHolder(convertView);
    }

    @Override
    protected void initItemView(View itemView) {
        inflater.inflate(R.layout.item_takeaway_rule_content, (ViewGroup) itemView.findViewById(R.id.ll_rule_content_container), true);
    }

    protected void bindRule(RuleViewHolder holder, final TakeawayRule rule) {
        final TakeawayRuleViewHolder ruleHolder = (TakeawayRuleViewHolder) holder;
        ruleHolder.ruleName.setText(rule.getName());
        ruleHolder.appliedCountText.setText(String.format("已应用至%1$d人", rule.getEmployeeCount()));
        // Holders are reused, so on every bind the edit and delete listeners are re-pointed at the
        // rule now shown.
        ruleHolder.editListener.item = rule;
        ruleHolder.deleteListener.item = rule;
        // In SELECT mode the select listener is not re-pointed; choosing a rule there is handled
        // by the item layout's click listener below.
        if (mode != Mode.SELECT) {
            ruleHolder.selectListener.item = rule;
        }
        if (StringUtil.isEmpty(selectedRuleId)) {
            ruleHolder.selectedImage.setVisibility(View.GONE);
        } else {
            if (selectedRuleId.equals(String.valueOf(rule.getId()))) {
                ruleHolder.selectedImage.setVisibility(View.VISIBLE);
            } else {
                ruleHolder.selectedImage.setVisibility(View.GONE);
            }
        }
        // The shared builder is created on first use and emptied before building, so no earlier
        // row's text leads the result; it is emptied again afterwards.
        if (textBuilder == null) {
            textBuilder = new StringBuilder();
        }
        textBuilder.delete(0, textBuilder.length());

        ruleHolder.tvTakeawayAddess.setText(buildAddressText(textBuilder, rule.getTakeawayLocationList()));

        textBuilder.delete(0, textBuilder.length());

        // A new layout manager and TakeawayTimeAdapter are set on each bind, and nested scrolling
        // is disabled so the inner list does not dispatch nested scroll events to its parents.
        ruleHolder.recyclerRangeTime.setLayoutManager(new LinearLayoutManager(context));
        ruleHolder.recyclerRangeTime.setNestedScrollingEnabled(false);
        ruleHolder.recyclerRangeTime.setAdapter(new TakeawayTimeAdapter(rule.getTimeRangeList()));

        // forward touches on the time list to the item so the item still receives clicks
        ruleHolder.recyclerRangeTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The item's return value is passed back; when it is true, the RecyclerView's own
                // touch handling for that event is skipped.
                return ruleHolder.llTakeAwayRuleItem.onTouchEvent(event);
            }
        });

        // 列表模式点击事件
        ruleHolder.llTakeAwayRuleItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择模式
                if (mode == Mode.SELECT) {
                    // The whole rule object is stored under extra_key_rule_id, and context must be
                    // an Activity or the casts below throw. Outside SELECT mode this click does
                    // nothing.
                    Intent intent = new Intent();
                    intent.putExtra("extra_key_rule_id", rule);

                    ((Activity) context).setResult(Activity.RESULT_OK, intent);
                    ((Activity) context).finish();
                }
            }
        });

    }


    /**
     * When ListUtil reports the list empty, the no-limit text is returned without touching the
     * builder. Otherwise each location adds one line ending in a newline, labelled by its remark
     * name, or by "送餐地址" when that is empty; e.g. remark "公司" with address "A1" gives "公司: A1\n".
     */
    private String buildAddressText(StringBuilder builder, List<TakeawayRule.TakeawayLocationListBean> takeawayLocationList) {
        if (ListUtil.isEmpty(takeawayLocationList)) {
            return "送餐地址无限制";
        } else {
            for (int i = 0; i < takeawayLocationList.size(); i++) {
                if (StringUtil.isEmpty(takeawayLocationList.get(i).getComment_name())) {
                    builder.append("送餐地址: ").append(takeawayLocationList.get(i).getAddress()).append("\n");
                } else {
                    builder.append(takeawayLocationList.get(i).getComment_name() + ": ").append(takeawayLocationList.get(i).getAddress()).append("\n");
                }
            }
            return builder.toString();
        }
    }


    protected class TakeawayRuleViewHolder extends RuleViewHolder {

        @Bind(R.id.tv_takeaway_addess)
        TextView tvTakeawayAddess;
        @Bind(R.id.recycler_range_time)
        RecyclerView recyclerRangeTime;
        @Bind(R.id.ll_take_away_rule_item)
        LinearLayout llTakeAwayRuleItem;

        TakeawayRuleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    protected void openEmployeeList(TakeawayRule rule) {
        // The id is passed as text, e.g. 12 becomes "12"; the hosting activity receives the result
        // under request code 908.
        Intent intent = TakeawayRuleEmployeeListActivity.newIntent(context, rule.getEmployeeCount(), rule.getId() + "");
        ((Activity) context).startActivityForResult(intent, 908);
    }

    protected void openEditRule(TakeawayRule rule) {
        Intent intent = EditTakeAwayRuleActivity.createIntent(context,
                Constants.EditMode.EDIT, rule);
        ((Activity) context).startActivityForResult(intent, 502);
    }

    protected void confirmDelete(final TakeawayRule rule) {
        // Deletion is wired to onNegativeClick; the positive callback does nothing.
        DialogUtil.build2BtnDialog(context, context.getResources().getString(R.string.rule_delete_prompt), "取消", "删除", true, new DialogUtil.DialogListener2Btn() {
            @Override
            public void onPositiveClick(View view) {

            }

            @Override
            public void onNegativeClick(View view) {
                deleteRule(rule);
            }
        }).show();
    }

    private void deleteRule(final TakeawayRule rule) {
        DeleteTakeawayRuleParam param = new DeleteTakeawayRuleParam();

        // The API takes a list of rule ids; this sends a one-element list holding this rule's id.
        ArrayList<Integer> ruleIdList = new ArrayList<>();
        ruleIdList.add(rule.getId());
        param.setRule_ids(ruleIdList);

        ApiRequestFactory.deleteTakeawayRule(this, param, new ApiRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // On success the rule is removed from the data with List.remove(Object), which
                // matches by equals, and the list is redrawn; on failure only the server message
                // is shown.
                ToastUtil.show(context, "删除成功");
                getData().remove(rule);
                notifyDataSetChanged();
            }

            @Override
            public void onFailure(long code, String msg, @Nullable String codeFlag) {
                ToastUtil.show(context, msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
