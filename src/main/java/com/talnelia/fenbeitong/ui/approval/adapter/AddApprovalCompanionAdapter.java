/*
 * Shows companions as list rows and lets the user remove one. getItemView inflates a row only when
 * no recycled view is given and keeps a ViewHolder in the view's tag. fillHolder then writes the
 * item at that position into the holder and records the position, which the delete control uses to
 * remove the entry and redraw the list.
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

public class AddApprovalCompanionAdapter extends BaseListAdapter<PassengerResponse> {


    public AddApprovalCompanionAdapter(Context context, List<PassengerResponse> list) {
        super(context, list);
    }


    class ViewHolder {
        @Bind(R.id.iv_profile)
        ImageView mIvProfile;

        @Bind(R.id.tv_name)
        TextView mTvName;

        @Bind(R.id.tvTagEmployee)
        TextView mTvTagEmployee;

        @Bind(R.id.tv_desc)
        TextView mTvDesc;

        @Bind(R.id.llDelete)
        View llDelete;

        // Position of the item currently shown by this holder
        int position;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // position is read at click time, not at construction, so a recycled holder deletes
            // the item it shows now. For example, a holder rebound from row 0 to row 7 removes
            // index 7.
            llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getData().remove(position);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        // A recycled view already carries its holder in its tag, so inflating and binding run only
        // for new rows.
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_approval_companion, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        fillHolder(viewHolder, position);
        return view;
    }

    private void fillHolder(ViewHolder holder, int position) {
        // The delete listener reads this index, so without it a recycled view would act on the row
        // it showed before.
        holder.position = position;
        PassengerResponse item = getItem(position);
        holder.mIvProfile.setImageResource(R.drawable.ic_staff_holder);
        holder.mTvName.setText(item.getName());
        if (!StringUtil.isEmpty(item.getDesc())) {
            holder.mTvDesc.setVisibility(View.VISIBLE);
            holder.mTvDesc.setText(item.getDesc());
        } else {
            holder.mTvDesc.setVisibility(View.GONE);
        }
        // This block sets the final state of mTvDesc. A non-empty desc is shown. With no desc,
        // non-employees get a fixed label and employees hide the line.
        if (!StringUtil.isEmpty(item.getDesc())) {
            holder.mTvDesc.setText(item.getDesc());
            holder.mTvDesc.setVisibility(View.VISIBLE);
        } else {
            if (!item.is_employee()) {
                holder.mTvDesc.setText("非企业员工");
                holder.mTvDesc.setVisibility(View.VISIBLE);
            } else {
                holder.mTvDesc.setVisibility(View.GONE);
            }
        }

        // Both branches set visibility because a recycled view may still show the tag from an
        // earlier item.
        if (item.is_employee()) {
            holder.mTvTagEmployee.setVisibility(View.VISIBLE);
        } else {
            holder.mTvTagEmployee.setVisibility(View.GONE);
        }
    }


}
