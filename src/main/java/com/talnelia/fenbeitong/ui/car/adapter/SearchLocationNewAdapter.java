/*
 * Lists Location entries as rows with a title, an address and an icon chosen by location type,
 * reusing rows through a tagged ViewHolder. With isHead set, the first two rows get fixed labels
 * instead of the location's display name.
 */
package com.talnelia.fenbeitong.ui.car.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.car.model.Location;

public class SearchLocationNewAdapter extends BaseListAdapter<Location> {

    /**
     * Fixed at construction; the single-argument constructor leaves it false.
     */
    private boolean isHead = false;

    static class ViewHolder {
        @Bind(R.id.title_location)
        TextView titleLocation;
        @Bind(R.id.desc_location)
        TextView descLocation;
        @Bind(R.id.icon_local)
        ImageView iconlocal;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public SearchLocationNewAdapter(Context context) {
        super(context);
    }

    public SearchLocationNewAdapter(Context context, boolean isHead) {
        super(context);
        this.isHead = isHead;
    }

    @Override
    public View getItemView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        if (null == view) {
            view = inflater.inflate(R.layout.item_location_new, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        setConvertView(holder, i);
        return view;
    }

    private void setConvertView(ViewHolder holder, int i) {
        Location location = list.get(i);
        // In head mode only rows 0 and 1 receive a title, taking the two fixed labels in that
        // order; other rows' titles are not set here.
        if (isHead) {
            if (i == 0) {
                holder.titleLocation.setText("家");
            } else if (i == 1) {
                holder.titleLocation.setText("公司");
            }
        } else {
            holder.titleLocation.setText(location.getDisplayname());
        }
        holder.descLocation.setText(location.getAddress());
        // Type 1 gets the home icon, type 2 the company icon, and any other value the generic
        // location icon; the icon is set on every call, so recycled rows are reset.
        if (location.getType() == 1) {
            holder.iconlocal.setImageResource(R.drawable.icon_add_home);
        } else if (location.getType() == 2) {
            holder.iconlocal.setImageResource(R.drawable.icon_add_company);
        } else {
            holder.iconlocal.setImageResource(R.drawable.icon_add_loc);
        }
    }
}
