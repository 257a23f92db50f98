/*
 * Shows passengers from a PassengerResponse list as rows of a companion search list, built on
 * BaseListAdapter. getItemView inflates a row or reuses a recycled one together with its stored
 * ViewHolder, then bindPassenger copies the name, unit, ID type and ID number into it and toggles
 * the employee tag.
 */
package com.talnelia.fenbeitong.ui.approval.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

/**
 * 搜索同行人列表adapter
 */
public class SearchCompanionAdapter extends BaseListAdapter<PassengerResponse> {



    public SearchCompanionAdapter(Context context, List<PassengerResponse> list) {
        super(context, list);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_companion_search, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindPassenger(holder, getItem(position));
        return convertView;
    }

    private void bindPassenger(ViewHolder holder, PassengerResponse item) {
        // Every view is set on each bind, including the fixed placeholder image, so nothing from a
        // recycled row's previous passenger remains.
        holder.mIvProfile.setImageResource(R.drawable.ic_staff_holder);
        holder.mTvName.setText(item.getName());
        // An empty unit name hides the description line instead of leaving a blank one.
        if (StringUtil.isEmpty(item.getUnit_name())) {
            holder.mTvDesc.setVisibility(View.GONE);
        } else {
            holder.mTvDesc.setVisibility(View.VISIBLE);
            holder.mTvDesc.setText(item.getUnit_name());
        }
        // A null id type shows an empty string; otherwise the text from its getValue is shown.
        holder.mTvCardType.setText(item.getId_type() == null ? "" : item.getId_type().getValue());
        holder.mTvCardNum.setText(item.getId_number());
        if(item.is_employee()){
            holder.mIsEmployeeTag.setVisibility(View.VISIBLE);
        }else{
            holder.mIsEmployeeTag.setVisibility(View.GONE);
        }
    }

    /**
     * ButterKnife.bind in the constructor fills all six fields from the row view.
     */
    static class ViewHolder {
        @Bind(R.id.iv_profile)
        ImageView mIvProfile;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_desc)
        TextView mTvDesc;
        @Bind(R.id.tvTagFromOrganization)
        TextView mIsEmployeeTag;
        @Bind(R.id.tv_card_type)
        TextView mTvCardType;
        @Bind(R.id.tv_card_num)
        TextView mTvCardNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
