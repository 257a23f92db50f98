/*
 * Draws the train filter options as checkbox rows that act as a single choice. Checking one item
 * unchecks all the others, and the whole list is redrawn. toggleView is hidden when the first item
 * is checked and shown when any other item is checked. The checked state lives in the FilterItem
 * objects, so it survives row recycling.
 */
package com.talnelia.fenbeitong.ui.train.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.train.model.FilterItem;

import java.util.List;

/**
 *
 * Description:火车过滤条件 ListAdapter
 */
public class TrainFilterListAdapter extends BaseListAdapter<FilterItem> {
    /**
     * An outside view whose visibility follows which item was last checked. Unchecking an item
     * leaves it as it was.
     */
    private View toggleView;

    public TrainFilterListAdapter(Context context, List<FilterItem> list, View toggleView) {
        super(context, list);
        this.toggleView = toggleView;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are reused through the convertView tag, which stores the ViewHolder, so ButterKnife
        // binds each new row only once.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_train_filter, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindFilterItem(holder, position);
        return convertView;
    }

    private void bindFilterItem(ViewHolder holder, final int position) {
        final FilterItem item = list.get(position);
        // The old listener is removed before setChecked. On a recycled row it still refers to an
        // earlier position and would otherwise change that item while the row is being filled.
        holder.checkbox.setOnCheckedChangeListener(null);
        holder.checkbox.setChecked(item.isChecked());
        holder.textName.setText(item.getName());
        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Example with three items and index 2 checked: items 0 and 1 are set false, item
                // 2 is set true, and toggleView becomes visible. Checking index 0 instead hides
                // toggleView.
                if (isChecked) {
                    for (int i = 0; i < list.size(); i++) {
                        if (i != position) {
                            list.get(i).setChecked(false);
                        } else {
                            list.get(i).setChecked(true);
                            if (position == 0)
                                toggleView.setVisibility(View.GONE);
                            else
                                toggleView.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    list.get(position).setChecked(false);
                }
                notifyDataSetChanged();
            }
        });
    }

    static class ViewHolder {
        @Bind(R.id.checkbox)
        AppCompatCheckBox checkbox;

        @Bind(R.id.text_name)
        TextView textName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
