/*
 * Supplies amount labels with a delete icon to a LabelWall. Each Integer is shown through the
 * rmb_money string after thousand-separator formatting, and a tap on the delete icon is reported
 * by position to an OnItemRemoveListener.
 */
package com.talnelia.fenbeitong.ui.approval.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.view.LabelWall;

import java.util.ArrayList;

public class MoneyLabelAdapter extends LabelWall.LabelAdapter<Integer> {
    private OnItemRemoveListener listener;

    public MoneyLabelAdapter(ArrayList<Integer> data) {
        super(data);
    }

    @Override
    public View getView(LabelWall parent, View convertView, int position) {
        Integer amount = mData.get(position);
        MoneyViewHolder holder;
        // A new view stores its holder and single click listener in its tag; a reused view takes
        // them back from the tag.
        if(convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_label_money, null);
            holder = new MoneyViewHolder(convertView);
            holder.clickListener = new ItemClickListener(position);
            holder.deleteView.setOnClickListener(holder.clickListener);
            convertView.setTag(holder);
        } else {
            holder = (MoneyViewHolder) convertView.getTag();
        }

        holder.moneyView.setText(parent.getContext().getResources().getString(R.string.rmb_money, PriceFormatUtil.addThousandSeparator(amount)));
        // The listener was built with the position of the view's first bind, so it is updated here
        // to report the item this view now shows.
        holder.clickListener.position = position;
        return convertView;
    }

    public void setListener(OnItemRemoveListener listener) {
        this.listener = listener;
    }

    static
    class MoneyViewHolder {
        TextView moneyView;
        ImageView deleteView;
        ItemClickListener clickListener;

        public MoneyViewHolder(View itemView) {
            moneyView = itemView.findViewById(R.id.tvMoney);
            deleteView = itemView.findViewById(R.id.ivDel);
        }
    }

    public class ItemClickListener implements View.OnClickListener{
        public int position;

        public ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The adapter's listener field is read at click time, so setListener may be called
            // after views exist; with none set, the click does nothing.
            if(listener != null) {
                listener.onItemRemove(position);
            }
        }
    }

    public interface OnItemRemoveListener {
        void onItemRemove(int position);
    }
}
