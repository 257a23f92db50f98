/*
 * Wraps either a header string or a HotelAlbumItem as one entry of a sectioned list, with one
 * constructor for each kind.
 */
package com.talnelia.fenbeitong.ui.hotel.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class HotelAlbumSection extends SectionEntity<HotelAlbumItem> {

    public HotelAlbumSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public HotelAlbumSection(HotelAlbumItem section) {
        super(section);
    }


}
