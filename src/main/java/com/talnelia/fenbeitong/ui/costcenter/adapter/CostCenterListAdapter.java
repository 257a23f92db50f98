/*
 * Shows cost-center projects in a list, one recycled row per CostCenterListResult. getItemView
 * inflates a row once and keeps its ViewHolder in the view tag; bindItem then fills it from the
 * item at that position. The checkbox state lives on the item itself, so a recycled row is
 * restored from isSelected rather than from whatever the view showed before. When a highlight
 * keyword is set, the name, member name and code are drawn with the matching text coloured, and
 * the detail arrow is hidden.
 */
package com.talnelia.fenbeitong.ui.costcenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.costcenter.model.CostCenterListResult;
import com.talnelia.fenbeitong.view.StringUtil;

public class CostCenterListAdapter extends BaseListAdapter<CostCenterListResult> {

    /**
     * Decides whether rows show the checkbox; while false the checkbox is GONE and gets no click
     * handling here.
     */
    private boolean selectable;

    /**
     * Null or empty means plain text; otherwise each row colours its first occurrence. Only
     * bindItem reads it, so rows already on screen keep their old text until they are bound again.
     */
    private String highlightKeyword;

    public void setHighlightKeyword(String highlightKeyword){
        this.highlightKeyword = highlightKeyword;
    }
    public CostCenterListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_cost_project, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindItem(holder, position);
        return convertView;
    }

    private void bindItem(final ViewHolder holder, int position) {
        final CostCenterListResult item = list.get(position);
        if (selectable) {
            if(item.isSelected()){
                holder.ivProjecctCheckbox.setSelected(true);
            }else{
                holder.ivProjecctCheckbox.setSelected(false);
            }
            holder.ivProjecctCheckbox.setVisibility(View.VISIBLE);
            // A new listener is set on every bind so it captures this position's item; a recycled
            // row would otherwise toggle the item it showed before.
            holder.ivProjecctCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(holder.ivProjecctCheckbox.isSelected()){
                        holder.ivProjecctCheckbox.setSelected(false);
                        item.setSelected(false);
                    }else{
                        holder.ivProjecctCheckbox.setSelected(true);
                        item.setSelected(true);
                    }
                }
            });
        } else {
            holder.ivProjecctCheckbox.setVisibility(View.GONE);
        }
        if(!StringUtil.isEmpty(highlightKeyword)){

            holder.textProjectName.setText(highlight(item.getName()));
            holder.textProjectDesc.setText(highlight(item.getMember_name()));
            holder.textProjectNumber.setText(highlight(item.getCode()));
            holder.ivProDetail.setVisibility(View.GONE);
        }else {
            holder.textProjectName.setText(item.getName());
            holder.textProjectDesc.setText(item.getMember_name());
            holder.textProjectNumber.setText(item.getCode());
            holder.ivProDetail.setVisibility(View.VISIBLE);
        }

        // A state key of 0 greys both the name and the member name; any other key uses the darker
        // colours.
        if(item.getState().getKey()==0){
            holder.textProjectName.setTextColor(Color.parseColor("#FF999999"));
            holder.textProjectDesc.setTextColor(Color.parseColor("#FF999999"));
        }else{
            holder.textProjectName.setTextColor(Color.parseColor("#FF333333"));
            holder.textProjectDesc.setTextColor(Color.parseColor("#FF666666"));
        }
    }

    private SpannableString highlight(String text) {

        // Only the first match is coloured, and matching is case-sensitive: for text "Alpha Beta"
        // and keyword "Beta", indexOf gives 6 and the span covers 6 to 10. With no match the text
        // comes back unstyled.
        int startIndex = text.indexOf(highlightKeyword);
        SpannableString spannable = new SpannableString(text);
        if (startIndex >= 0)
            spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c002)), startIndex, startIndex
                    + highlightKeyword.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    static class ViewHolder {
        @Bind(R.id.text_project_name)
        TextView textProjectName;
        @Bind(R.id.text_project_number)
        TextView textProjectNumber;
        @Bind(R.id.iv_pro_detail)
        ImageView ivProDetail;
        @Bind(R.id.text_project_desc)
        TextView textProjectDesc;
        @Bind(R.id.iv_projecct_checkbox)
        ImageView ivProjecctCheckbox;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
