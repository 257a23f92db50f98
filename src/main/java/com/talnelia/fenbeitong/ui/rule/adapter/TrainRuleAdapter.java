/*
 * Shows train travel rules as cards, fills the shared rule card with train-specific summary lines,
 * and handles edit, delete and select taps. initItemView, createViewHolder and bindItemView
 * override BaseRuleAdapter hooks: they inflate the content block, wrap it in TrainRuleViewHolder
 * and fill it. The onDeleteItem, onEditItem and onSelectItem overrides route taps to a confirm
 * dialog, the edit screen and the employee list. Summary lines are built in the inherited
 * textBuilder, which must be emptied between lines. ruleId decides which card shows the selected
 * mark.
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
import com.talnelia.fenbeitong.network.ApiRequestFactory;
import com.talnelia.fenbeitong.network.ApiRequestListener;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;
import com.talnelia.fenbeitong.ui.rule.activity.EditTrainRuleActivity;
import com.talnelia.fenbeitong.ui.rule.activity.TrainRuleEmployeeListActivity;
import com.talnelia.fenbeitong.ui.rule.model.DeleteRuleParam;
import com.talnelia.fenbeitong.ui.rule.model.TrainRule;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

import javax.annotation.Nullable;

public class TrainRuleAdapter extends BaseRuleAdapter{

    /**
     * Id of the rule to mark as selected; null or empty marks none.
     */
    private String ruleId;

    public TrainRuleAdapter(Context context,Mode mode,String ruleId){
        super(context,mode);
        this.ruleId = ruleId;
    }

    @Override
    protected void initItemView(View host){
        // Inflates with attachToRoot set to true, so the train views become children of
        // ll_rule_content_container and can be found from the host view.
        inflater.inflate(R.layout.item_train_rule_content,
                (ViewGroup) host.findViewById(R.id.ll_rule_content_container),true);
    }

    @Override
    protected RuleViewHolder createViewHolder(View host) {
        return new TrainRuleViewHolder(host);
    }

    @Override
    protected void bindItemView(RuleViewHolder holder,Object item) {
        bindTrainRule(holder, (TrainRule) item);
    }

    protected void bindTrainRule(RuleViewHolder hh, TrainRule item){
        TrainRuleViewHolder holder = (TrainRuleViewHolder) hh;
        holder.ruleName.setText(item.getRuleName());
        holder.appliedCountText.setText(String.format("已应用至%1$d人", item.getEmployeeCount()));
        // The listener items are reassigned on every bind, so a recycled holder edits or deletes
        // the rule it now shows.
        holder.editListener.item = item;
        holder.deleteListener.item = item;
        // -1 means grabbing is forbidden; any other value is shown as the fee cap.
        if(item.getGrapLimit() == -1){
            holder.grabLimitView.setText("禁止使用抢票功能");
        }else{
            holder.grabLimitView.setText("抢票费上限￥" + item.getGrapLimit());
        }

        if(mode != Mode.SELECT){
            holder.selectListener.item = item;
        }
        // The builder is created on the first bind and reused after that. It is emptied here so
        // text left from an earlier row can't leak into this one.
        if(textBuilder == null){
            textBuilder = new StringBuilder();
        }else{
            textBuilder.delete(0,textBuilder.length());
        }

        // mark the rule that is currently selected
        if(StringUtil.isEmpty(ruleId)){
            holder.selectedImage.setVisibility(View.GONE);
        }else{
            // Every row whose rule id equals ruleId shows the check image; all other rows hide it.
            if(ruleId.equals(item.getRuleId())){
                holder.selectedImage.setVisibility(View.VISIBLE);
            }else{
                holder.selectedImage.setVisibility(View.GONE);
            }
        }

        bindDetails(holder, item);
    }

    /**
     * Each helper except dayLimitText appends into textBuilder and returns all of its content, so
     * the builder must be cleared after each line. Without these deletes, the price line would
     * start with the seat text.
     */
    private void bindDetails(TrainRuleViewHolder holder, TrainRule item){
        holder.seatView.setText(seatTypeText(textBuilder, item.getTrainSeatTypes()));
        textBuilder.delete(0,textBuilder.length());

        holder.priceView.setText(priceLimitText(textBuilder, item));
        textBuilder.delete(0,textBuilder.length());

        holder.bookView.setText(advanceDaysText(textBuilder, item));
        textBuilder.delete(0,textBuilder.length());

        holder.morningView.setText(dayLimitText(item));
        textBuilder.delete(0,textBuilder.length());

        holder.snapView.setText(grabSeatText(textBuilder, item.isSameSeat(), item.getGrapSeatTypes()));
        textBuilder.delete(0,textBuilder.length());
    }

    /**
     * A null or empty list returns fixed text and leaves the builder untouched. Otherwise values
     * are joined with "、" and no trailing separator, so seats A and B give "A、B".
     */
    private String seatTypeText(StringBuilder builder, List<KeyValueResponse> typeList){
        if(ListUtil.isEmpty(typeList)){
            return "火车席位无限制";
        }
        for (int i=0; i < typeList.size(); i++){
            KeyValueResponse type = typeList.get(i);
            builder.append(type.getValue());
            if(i < typeList.size() - 1){
                builder.append("、");
            }
        }
        return builder.toString();
    }

    private String priceLimitText(StringBuilder builder, TrainRule rule){
        // A null price means no limit; otherwise the price is formatted to two decimals.
        if(rule.getPriceLImit() != null){
            builder.append("单张票价需低于 ").append(PriceFormatUtil.twoDecimalPlaces(rule.getPriceLImit())).append(" 元");
        }else {
            builder.append("单张票价无限制");
        }
        return builder.toString();
    }

    private String advanceDaysText(StringBuilder builder, TrainRule rule){
        boolean hasLimit = false;
        Integer min = rule.getMinPrivOrderDay();
        Integer max = rule.getMaxPrivOrderDay();
        // A null or negative bound counts as absent. min 1 and max 30 give "最少提前 1 天预订；最多提前 30
        // 天预订". Only max 30 gives just the max part, and neither bound falls back to the no-limit
        // text.
        if(min != null && min >= 0){
            builder.append("最少提前 " + min + " 天预订");
            hasLimit = true;
        }
        if( (min != null && min >= 0) && (max != null && max >= 0) ){
            builder.append("；");
        }
        if(max != null && max >= 0){
            builder.append("最多提前 " + max + " 天预订");
            hasLimit = true;
        }
        if(!hasLimit){
            builder.append("提前预订无限制");
        }
        return builder.toString();
    }

    private String dayLimitText(TrainRule rule){
        return rule.isDayLimit() ? "必选夕发朝至车次" : "非必选夕发朝至车次";
    }

    private String grabSeatText(StringBuilder builder, boolean isSame, List<KeyValueResponse> seatList){
        // When the grab seats differ, this reuses seatTypeText on the cleared builder, so an empty
        // grab seat list gives "抢票可选火车席位无限制".
        return isSame ? "抢票席位与普通预订时一致" : ("抢票可选" + seatTypeText(builder, seatList));
    }

    /**
     * Adds the train detail views. Their ids must exist in item_train_rule_content, which
     * initItemView inflates into the host.
     */
    protected class TrainRuleViewHolder extends RuleViewHolder{
        TextView seatView;
        TextView priceView;
        TextView bookView;
        TextView morningView;
        TextView snapView;
        TextView grabLimitView;

        TrainRuleViewHolder(View itemView) {
            super(itemView);
            seatView = (TextView) itemView.findViewById(R.id.tvSeat);
            priceView = (TextView) itemView.findViewById(R.id.tvPrice);
            bookView = (TextView) itemView.findViewById(R.id.tvBook);
            morningView = (TextView) itemView.findViewById(R.id.tvMorning);
            snapView = (TextView) itemView.findViewById(R.id.tvSnap);
            grabLimitView = (TextView) itemView.findViewById(R.id.tvGrapLimit);
        }
    }

    @Override
    protected void onDeleteItem(Object data) {
        confirmDelete((TrainRule) data);
    }

    @Override
    protected void onEditItem(Object data) {
        openEditPage((TrainRule) data);
    }

    @Override
    protected void onSelectItem(Object data) {
        openEmployeeList((TrainRule) data);
    }

    protected void openEmployeeList(final TrainRule  item){
        // Results for request code 906 come back to the hosting Activity's onActivityResult, so
        // context must be an Activity.
        Intent intent = TrainRuleEmployeeListActivity.newIntent(context, item.getEmployeeCount(),item.getRuleId());
        ((Activity)context).startActivityForResult(intent, 906);
    }

    protected void openEditPage(TrainRule item){
        // Opens the editor for this rule with the false flag, under request code 108, which the
        // hosting Activity handles.
        Intent intent = EditTrainRuleActivity.createIntent(context,false,item);
        ((Activity)context).startActivityForResult(intent, 108);
    }

    protected void confirmDelete(final TrainRule item){
        // Deletion starts only from onNegativeClick; onPositiveClick does nothing.
        DialogUtil.build2BtnDialog(context, context.getResources().getString(R.string.rule_delete_prompt),"取消", "删除",  true, new DialogUtil.DialogListener2Btn() {
            @Override
            public void onPositiveClick(View v) {

            }

            @Override
            public void onNegativeClick(View v) {
                deleteRule(item);
            }
        }).show();
    }

    private void deleteRule(final TrainRule rule){
        DeleteRuleParam param = new DeleteRuleParam();
        // Rule type 7, with this rule's single id in rule_ids, makes up the delete request for
        // this train rule.
        param.setRule_type(7);
        param.getRule_ids().add(rule.getRuleId());
        ApiRequestFactory.deleteRule(context, param, new ApiRequestListener<Object>() {
            @Override
            public void onSuccess(Object response) {
                ToastUtil.show(context, "删除成功");
                // On success the rule is removed from the adapter's list and the whole list is
                // redrawn. On failure only the server message is toasted, and the list stays
                // unchanged.
                getData().remove(rule);
                notifyDataSetChanged();
            }

            @Override
            public void onFailure(long rspCode, String rspMsg, @Nullable String responseStr) {
                ToastUtil.show(context, rspMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
