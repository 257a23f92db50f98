/*
 * Single-choice list in which each row shows an item name and a check icon. Selection is tracked
 * by name in selectedNames, which holds at most one name because every click clears it before
 * adding. A click updates the clicked row at once, then notifyDataSetChanged rebinds every row so
 * the previous check disappears.
 */
package com.talnelia.fenbeitong.ui.airline.adapter;

import android.content.Context;
import android.view.View;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.model.Item;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CheckableItemAdapter extends HolderListAdapter<Item, CheckableItemViewHolder> {

    /**
     * Keyed by item name, so items that share a name are checked together.
     */
    private Set<String> selectedNames = new HashSet<>();

    public CheckableItemAdapter(Context context, List<Item> items) {
        super(context, items);
    }

    @Override
    protected void bindItem(Item item, CheckableItemViewHolder holder) {
        bindCheckableItem(item, holder);
    }

    @Override
    protected CheckableItemViewHolder createViewHolder(View view) {
        return createCheckableViewHolder(view);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_checkable;
    }

    protected CheckableItemViewHolder createCheckableViewHolder(View convertView) {
        return new CheckableItemViewHolder(convertView);
    }

    @Override
    protected View.OnClickListener createClickListener(final BaseViewHolder holder, final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was last bound.
                selectName(getItem(position).getItemName());
                updateSelection((CheckableItemViewHolder)holder, getItem(position));
                notifyDataSetChanged();
            }
        };
    }

    protected void bindCheckableItem(final Item item, final CheckableItemViewHolder holder) {
        holder.tvItemName.setText(item.getItemName());
        updateSelection(holder, item);
    }

    private void updateSelection(CheckableItemViewHolder holder, Item item) {
        holder.convertview.setSelected(selectedNames.contains(item.getItemName()));
        if (selectedNames.contains(item.getItemName())) {
            holder.ivCheck.setImageResource(R.drawable.ic_finished);
        } else {
            // Resource 0 clears the check image rather than loading a drawable.
            holder.ivCheck.setImageResource(0);
        }
    }

    private void selectName(String name) {
        selectedNames.clear();
        selectedNames.add(name);
    }

    /**
     * Returns the live field, so callers see later selection changes.
     */
    public Set<String> getSelectedNames() {
        return selectedNames;
    }
}
