/*
 * Wraps either a hotel facility entry or a header label, so the library's sectioned list adapter
 * can group facilities under headers.
 */
package com.talnelia.fenbeitong.ui.hotel.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class HotelFacilitySection extends SectionEntity<HotelDetailV2.DetailFacilityBean.FacilityBean> {
    public HotelFacilitySection(HotelDetailV2.DetailFacilityBean.FacilityBean facilityBean) {
        super(facilityBean);
    }

    public HotelFacilitySection(boolean isHeader, String header) {
        super(isHeader, header);
    }
}
