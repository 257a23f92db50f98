/*
 * Binds each usable-location record into an item_car_location row of a BaseQuickAdapter list,
 * writing its remark and a location line chosen by location type, and routes delete-icon taps to
 * the adapter's child-click listener.
 */
package com.talnelia.fenbeitong.ui.rule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.ui.rule.model.CarUsableLocation;

import java.util.List;

public class CarUsableLocationAdapter extends BaseQuickAdapter<CarUsableLocation, BaseViewHolder> {
    public CarUsableLocationAdapter(List<CarUsableLocation> data) {
        super(R.layout.item_car_location, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarUsableLocation item) {
        convertLocation(helper, item);
    }

    /**
     * Type 1 shows the name plus the radius in kilometres, e.g. radius 1500 becomes 1500 / 1000.00
     * = 1.5 before formatting; type 2 shows the city name; any other type sets nothing, so a
     * recycled row keeps its previous texts.
     */
    protected void convertLocation(BaseViewHolder helper, CarUsableLocation item) {
        if (item.getLocation_type() == 1) { // 定点的
            helper.addOnClickListener(R.id.ivDelete).
                    setText(R.id.tvRemark, item.getComment_name()).
                    setText(R.id.tvLocation, item.getName() + "，" + PriceFormatUtil.twoDecimalPlaces(item.getRadius() / 1000.00) + "Km内");
        } else if (item.getLocation_type() == 2) {
            helper.addOnClickListener(R.id.ivDelete).
                    setText(R.id.tvRemark, item.getComment_name()).
                    setText(R.id.tvLocation, item.getCity_name() + "  本市范围可用");
        }

    }
}
