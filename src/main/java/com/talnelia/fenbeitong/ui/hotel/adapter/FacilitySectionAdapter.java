/*
 * Shows facilities grouped under section headers. Each HotelFacilitySection entry is either a
 * header, bound with its header text, or an item, bound with the name of the facility it wraps.
 * The base section adapter picks the title layout or the row layout by entry kind. It sends
 * headers to convertHead and items to convert.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.hotel.model.HotelFacilitySection;

import java.util.List;

public class FacilitySectionAdapter extends BaseSectionQuickAdapter<HotelFacilitySection, BaseViewHolder> {
    public FacilitySectionAdapter(List<HotelFacilitySection> data) {
        super(R.layout.item_hotel_facility_no_icon, R.layout.item_facility_title, data);
    }


    @Override
    protected void convertHead(BaseViewHolder helper, HotelFacilitySection item) {
        bindFacilityHeader(helper, item);
    }

    protected void bindFacilityHeader(BaseViewHolder helper, HotelFacilitySection section) {
        helper.setText(R.id.text_title, section.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelFacilitySection item) {
        bindFacilityItem(helper, item);
    }

    protected void bindFacilityItem(BaseViewHolder helper, HotelFacilitySection item) {
        // Only item entries reach this method, so item.t is expected to hold a facility; header
        // entries go to bindFacilityHeader instead.
        helper.setText(R.id.text_name, item.t.getName());
    }
}
