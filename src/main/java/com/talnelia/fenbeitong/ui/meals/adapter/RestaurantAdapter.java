/*
 * Binds Restaurant items into item_restaurant rows through BaseQuickAdapter. The name, the average
 * price and a formatted distance go into text views, and the main image is loaded with Glide.
 * convert hands all of the work to bindRestaurant, which is protected, so subclasses can call it
 * or override it.
 */
package com.talnelia.fenbeitong.ui.meals.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.meals.model.Restaurant;

import java.util.List;

public class RestaurantAdapter extends BaseQuickAdapter<Restaurant, BaseViewHolder> {
    public RestaurantAdapter(List<Restaurant> data) {
        super(R.layout.item_restaurant, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Restaurant item) {
        bindRestaurant(helper, item);
    }

    /**
     * Price and distance are put into format string resources, so their surrounding wording comes
     * from the resource files and not from this code.
     */
    protected void bindRestaurant(BaseViewHolder holder, Restaurant item) {
        holder
                .setText(R.id.tvName, item.getBranch_shop_name())
                .setText(R.id.tvPrice, mContext.getResources()
                        .getString(R.string.restaurant_average_price, item.getPer_pay()))
                .setText(R.id.tvDistance, mContext.getResources()
                        .getString(R.string.restaurant_distance, formatDistance(item.getDistance())));
        Glide.with(mContext)
                .load(item.getMain_image_url())
                .into((ImageView) holder.getView(R.id.ivIcon));
    }

    /**
     * 1000 and above becomes kilometres using the double's default text: 1500 gives "1.5Km" and
     * 1234 gives "1.234Km". 1 to 999 stays in metres, so 850 gives "850m". Zero or a negative
     * value gives an empty string.
     */
    private String formatDistance(long distance) {
        String distanceStr = "";
        if (distance >= 1000) {
            double f = distance / 1000.0;
            distanceStr = f + "Km";
        } else if (distance <= 0) {
            distanceStr = "";
        } else {
            distanceStr = distance + "m";
        }
        return distanceStr;
    }
}
