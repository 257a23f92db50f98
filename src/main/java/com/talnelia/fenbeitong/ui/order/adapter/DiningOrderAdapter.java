/*
 * Turns the dining orders held in the inherited list into rows built from item_dining_order.
 * getItemView inflates a row only when no recycled view is offered, and it keeps the row's
 * ViewHolder in the view tag so later reuse skips the view lookup. bindViewHolder then fills the
 * texts and picks colours and price visibility from the order's numeric status key. After that, a
 * non-empty colour string carried by the order overrides the key-based status colour. The class
 * relies on the inherited list, inflater and context fields.
 */
package com.talnelia.fenbeitong.ui.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.order.model.DiningOrder;
import com.talnelia.fenbeitong.view.StringUtil;

public class DiningOrderAdapter extends BaseListAdapter<DiningOrder.DataBean> {

    public DiningOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        DiningOrderAdapter.ViewHolder holder;
        // A null convertView means there is no row to recycle. The row is inflated against the
        // parent without attaching it, because the list view attaches it itself.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_dining_order, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Binding runs on both paths because a recycled row still shows the previous order's data.
        bindViewHolder(holder, position);
        return convertView;
    }

    private void bindViewHolder(ViewHolder holder, int position) {
        // position must lie within the list's range, and getStatus() must return non-null, since
        // its value and key are read below.
        DiningOrder.DataBean diningOrder = list.get(position);
        holder.tvStoreName.setText(diningOrder.getBranch_shop_name());
        holder.tvStoreAddress.setText(diningOrder.getShop_addr());
        holder.tvOrderStatus.setText(diningOrder.getStatus().getValue());
        holder.tvMealTime.setText(DateUtil.getMMDDHHmmCHWith0Date(diningOrder.getCreate_time()));
        // Example: contact "A" with a person count of 3 produces "A 3" followed by the fixed
        // suffix.
        holder.tvMealPerson.setText(diningOrder.getContact_name() + " " + diningOrder.getPerson_count() + "人用餐");
        holder.tvMealPrice.setText(diningOrder.getTotal_price_str());

        // Every branch sets a colour, because a recycled row would otherwise keep its last order's
        // colour. Keys 4200, 4120 and 4150 share c002, 4710 takes c006, 4720 takes c009, and any
        // other key falls back to c005.
        if (diningOrder.getStatus().getKey() == 4200 || diningOrder.getStatus().getKey() == 4120 || diningOrder.getStatus().getKey() == 4150  ) {
            holder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.c002));
        } else if (diningOrder.getStatus().getKey() == 4710) {
            holder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.c006));
        } else if (diningOrder.getStatus().getKey() == 4720) {
            holder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.c009));
        } else {
            holder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.c005));
        }


        // Keys 4710 and 4730 switch every detail text to cc and hide the price. The else branch
        // restores the colours and makes the price visible again, so a reused row does not stay
        // greyed.
        if (diningOrder.getStatus().getKey() == 4710 || diningOrder.getStatus().getKey() == 4730) {
            holder.tvStoreName.setTextColor(context.getResources().getColor(R.color.cc));
            holder.tvMealPrice.setTextColor(context.getResources().getColor(R.color.cc));
            holder.tvMealPerson.setTextColor(context.getResources().getColor(R.color.cc));
            holder.tvMealTime.setTextColor(context.getResources().getColor(R.color.cc));
            holder.tvStoreAddress.setTextColor(context.getResources().getColor(R.color.cc));
            holder.tvMealPrice.setVisibility(View.GONE);
        } else {
            holder.tvStoreName.setTextColor(context.getResources().getColor(R.color.c004));
            holder.tvMealPrice.setTextColor(context.getResources().getColor(R.color.c004));
            holder.tvMealPerson.setTextColor(context.getResources().getColor(R.color.c006));
            holder.tvStoreAddress.setTextColor(context.getResources().getColor(R.color.c006));
            holder.tvMealTime.setTextColor(context.getResources().getColor(R.color.c006));
            holder.tvMealPrice.setVisibility(View.VISIBLE);
        }

        // This runs last so that it wins over the key-based colour above. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        String color = diningOrder.getStatus_color();
        if (!StringUtil.isEmpty(color)) {
            holder.tvOrderStatus.setTextColor(Color.parseColor(color));
        }
    }

    /**
     * Holds the row's seven views, which ButterKnife.bind fills in the constructor. The fields are
     * package-private so the binder in the same package can assign them.
     */
    static
    class ViewHolder {
        @Bind(R.id.tv_store_name)
        TextView tvStoreName;
        @Bind(R.id.tv_order_status)
        TextView tvOrderStatus;
        @Bind(R.id.tv_store_address)
        TextView tvStoreAddress;
        @Bind(R.id.tv_meal_time)
        TextView tvMealTime;
        @Bind(R.id.tv_meal_person)
        TextView tvMealPerson;
        @Bind(R.id.tv_meal_price)
        TextView tvMealPrice;
        @Bind(R.id.ll_order_item)
        LinearLayout llOrderItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
