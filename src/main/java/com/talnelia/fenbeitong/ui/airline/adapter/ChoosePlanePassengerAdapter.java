/*
 * Shows passengers in a list, one row per PassengerResponse, with a check mark, name, document
 * type and number, and either an edit icon or an employee icon. getItemView inflates a row once,
 * attaches three listeners to it and keeps the holder in the row's tag for reuse. bindPassenger
 * repoints each listener's passenger to the current item on every call. Taps, long presses and
 * edit taps go to the callbacks given through the three setters, and do nothing when none is set.
 * The check mark shows whether the passenger's id is in selectedIds.
 */
package com.talnelia.fenbeitong.ui.airline.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.List;

public class ChoosePlanePassengerAdapter extends BaseListAdapter<PassengerResponse> {
    /**
     * Ids of the checked passengers, compared with String.equals, so a duplicate entry changes
     * nothing. It must be non-null whenever rows bind, because containsId iterates it directly.
     */
    protected List<String> selectedIds;

    /**
     * All three callbacks are optional; each listener checks for null before forwarding.
     */
    private ItemLongClickCallback itemLongClickCallback;
    private ItemClickCallback itemClickCallback;
    private EditClickCallback editClickCallback;

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Listeners are created only for a newly inflated row, seeded with the item at that
        // position. When the row later comes back as convertView for another position, the same
        // listener objects stay, and bindPassenger overwrites their passenger so events report the
        // item now shown.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_item_plane_passenger, parent, false);
            holder = new ViewHolder(convertView);
            holder.editClickListener = new EditClickListener(getItem(position));
            holder.mIvEdit.setOnClickListener(holder.editClickListener);
            holder.itemLongClickListener = new ItemLongClickListener(getItem(position));
            holder.mRlItem.setOnLongClickListener(holder.itemLongClickListener);
            holder.itemClickListener = new ItemClickListener(getItem(position));
            holder.mRlItem.setOnClickListener(holder.itemClickListener);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs for both new and reused rows, so all per-item state, including the listener
        // targets, is set here.
        bindPassenger(holder, getItem(position));
        return convertView;
    }

    private void bindPassenger(ViewHolder holder, PassengerResponse passenger) {
        // setText is always called, falling back to "" when StringUtil.isEmpty reports an empty
        // value, so a reused row never keeps the previous passenger's text.
        holder.mTvPassengerName.setText(StringUtil.isEmpty(passenger.getName()) ? "": passenger.getName());
        // getId_type() is dereferenced without a check, so each passenger needs an id type here.
        holder.mTvCardType.setText(StringUtil.isEmpty(passenger.getId_type().getValue()) ? "": passenger.getId_type().getValue());
        holder.mTvCardNum.setText(StringUtil.isEmpty(passenger.getId_number()) ? "": passenger.getId_number());

        // 编辑按钮
        if (passenger.is_employee()) {
            // Employees get the employee icon instead of the edit icon. Clearing
            // editClickListener.passenger keeps a reused row from holding on to the previous
            // non-employee passenger.
            holder.mIvEdit.setVisibility(View.GONE);
            holder.editClickListener.passenger = null;
            holder.mIvEmployee.setVisibility(View.VISIBLE);
        } else {
            holder.mIvEdit.setVisibility(View.VISIBLE);
            holder.editClickListener.passenger = passenger;
            holder.mIvEmployee.setVisibility(View.GONE);
        }

        // 按钮点击事件
        holder.itemLongClickListener.passenger = passenger;
        holder.itemClickListener.passenger = passenger;

        // checkbox
        if (containsId(passenger.getId())) {
            holder.mIvCheckbox.setSelected(true);
        } else {
            holder.mIvCheckbox.setSelected(false);
        }
    }

    /**
     * Linear scan that returns true at the first entry equal to id. id must be non-null since
     * id.equals is called; null entries in the list simply never match.
     */
    public boolean containsId(String id) {
        for (String i: selectedIds) {
            if (id.equals(i)) {
                return true;
            }
        }
        return false;
    }


    class ViewHolder {
        @Bind(R.id.ivCheck) ImageView mIvCheckbox;
        @Bind(R.id.tvNameV) TextView mTvPassengerName;
        @Bind(R.id.tvCard) TextView mTvCardType;
        @Bind(R.id.tvCardV) TextView mTvCardNum;
        @Bind(R.id.ivEdit) ImageView mIvEdit;
        @Bind(R.id.ivEmployee) ImageView mIvEmployee;
        @Bind(R.id.rel_item) RelativeLayout mRlItem;

        ItemClickListener itemClickListener;
        ItemLongClickListener itemLongClickListener;
        EditClickListener editClickListener;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * passenger is mutable so one listener serves whichever item its row currently shows.
     */
    protected class ItemLongClickListener implements View.OnLongClickListener {
        PassengerResponse passenger;

        ItemLongClickListener(PassengerResponse passenger) {
            this.passenger = passenger;
        }

        @Override
        public boolean onLongClick(View v) {
            if (itemLongClickCallback != null) {
                itemLongClickCallback.onItemLongClick(this.passenger);
                return true;
            }
            return false;
        }
    }


    protected class ItemClickListener implements View.OnClickListener {
        PassengerResponse passenger;

        ItemClickListener(PassengerResponse passenger) {
            this.passenger = passenger;
        }

        @Override
        public void onClick(View v) {
            if (itemClickCallback != null) {
                itemClickCallback.onItemClick(this.passenger);
            }
        }
    }


    protected class EditClickListener implements View.OnClickListener {
        PassengerResponse passenger;

        EditClickListener(PassengerResponse passenger) {
            this.passenger = passenger;
        }

        @Override
        public void onClick(View v) {
            if (editClickCallback != null) {
                editClickCallback.onEditClick(this.passenger);
            }
        }
    }

    /**
     * Protected and passes null to BaseListAdapter's constructor, so instances come from
     * subclasses or this package; inflater and the items are inherited from BaseListAdapter.
     */
    protected ChoosePlanePassengerAdapter() {
        super(null);
    }

    public void setItemClickCallback(ItemClickCallback itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    public void setEditClickCallback(EditClickCallback editClickCallback) {
        this.editClickCallback = editClickCallback;
    }

    public void setItemLongClickCallback(ItemLongClickCallback itemLongClickCallback) {
        this.itemLongClickCallback = itemLongClickCallback;
    }

    /**
     * Each callback receives the PassengerResponse the row showed when the event happened.
     */
    public interface ItemClickCallback {
        void onItemClick(PassengerResponse passenger);
    }

    public interface EditClickCallback {
        void onEditClick(PassengerResponse passenger);
    }

    public interface ItemLongClickCallback {
        void onItemLongClick(PassengerResponse passenger);
    }
}
