/*
 * Lists passengers, showing each one's name and phone number. Row views are inflated once and then
 * reused, with their ViewHolder stored in the view's tag.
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
import com.talnelia.fenbeitong.ui.car.model.Passenger;

/**
 * 常用乘车人列表Adapter
 */

public class CommonPassengersAdapter extends BaseListAdapter<Passenger> {

    public CommonPassengersAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and tagged with its holder. A reused row gets its holder back from
        // the tag, which works because every inflated row is tagged.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_passenger, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setConvertView(holder, position);
        return convertView;
    }

    /**
     * Reads straight from the inherited list, so the position must be within its bounds.
     */
    private void setConvertView(ViewHolder holder, int position) {
        Passenger passenger = list.get(position);
        holder.textPassengerName.setText(passenger.getName());
        holder.textPassengerPhone.setText(passenger.getPhone());
    }

    static class ViewHolder {
        @Bind(R.id.text_passenger_name)
        TextView textPassengerName;
        @Bind(R.id.text_passenger_phone)
        TextView textPassengerPhone;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
