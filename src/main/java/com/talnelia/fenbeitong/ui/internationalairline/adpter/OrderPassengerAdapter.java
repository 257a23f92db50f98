/*
 * Shows the passengers of an order being submitted, one row each, through the shared getItemView
 * flow. bindItem casts the item to PassengerResponse and bindPassenger writes the name, ID type
 * and number, certificate validity, birth date, nationality, gender and phone into the holder.
 */
package com.talnelia.fenbeitong.ui.internationalairline.adpter;

import android.content.Context;
import android.view.View;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.view.StringUtil;

public class OrderPassengerAdapter extends InternationalAirlineBaseAdapter {

    public OrderPassengerAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_submit_order_passenger;
    }

    protected OrderPassengerViewHolder createHolder(View convertView) {
        return new OrderPassengerViewHolder(convertView);
    }

    protected void bindPassenger(PassengerResponse item, OrderPassengerViewHolder holder, int position) {
        if (position == 0) {
            // Only the first row shows the passenger heading. INVISIBLE on the other rows keeps
            // their columns aligned with the first.
            holder.passenger.setVisibility(View.VISIBLE);
        } else {
            holder.passenger.setVisibility(View.INVISIBLE);
        }

        if (StringUtil.isEmpty(item.getFamily_name()) && StringUtil.isEmpty(item.getGiven_name())) {
            // With both family and given names empty only the name is shown; otherwise, name "A",
            // family "B" and given "C" give "A/B C".
            holder.name.setText(item.getName());
        } else {
            holder.name.setText(item.getName() + "/" + item.getFamily_name() + " " + item.getGiven_name());
        }

        // getId_type() must not be null, since getValue() is called on it directly.
        holder.cardType.setText(item.getId_type().getValue());
        holder.cardNum.setText(item.getId_number());
        holder.certValidDate.setText(item.getCert_valid_date());
        holder.birthDate.setText(item.getBirth_date());
        holder.nationality.setText(item.getNationality_name());
        // A gender of 1 shows "男"; any other value, including 0, shows "女".
        holder.gender.setText(item.getGender() == 1 ? "男" : "女");
        holder.phoneNum.setText(item.getPhone_num());
    }

    @Override
    protected void bindItem(Object Model, BaseViewHolder holder, int position) {
        bindPassenger((PassengerResponse) Model, (OrderPassengerViewHolder) holder, position);
    }

    @Override
    protected BaseViewHolder createViewHolder(View convertview) {
        return createHolder(convertview);
    }
}
