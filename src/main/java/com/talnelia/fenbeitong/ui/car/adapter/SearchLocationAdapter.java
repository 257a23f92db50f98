/*
 * Shows a list of Location entries as rows of title and address, using the list and inflater
 * inherited from BaseListAdapter.
 */
package com.talnelia.fenbeitong.ui.car.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.car.model.Location;

public class SearchLocationAdapter extends BaseListAdapter<Location> {

    static class ViewHolder {
        @Bind(R.id.title_location)
        TextView titleLocation;
        @Bind(R.id.desc_location)
        TextView descLocation;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public SearchLocationAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // Inflates and tags a new row only when no recycled view is offered; a recycled view must
        // carry the ViewHolder stored by setTag here.
        if (null == view) {
            view = inflater.inflate(R.layout.item_location, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        setConvertView(holder, i);
        return view;
    }

    /**
     * Sets both text views on every call, so a recycled row never keeps the previous entry's title
     * or address.
     */
    private void setConvertView(ViewHolder holder, int i) {
        Location location = list.get(i);
        holder.titleLocation.setText(location.getDisplayname());
        holder.descLocation.setText(location.getAddress());
    }
}
