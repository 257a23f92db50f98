package com.talnelia.fenbeitong.ui.hotel.model;

import com.chad.library.adapter.base.b.c;

/**
 * Either a header entry carrying a title or an entry wrapping one HotelAlbumItem; both
 * constructors only forward to the superclass.
 */
public class HotelAlbumSection extends c<HotelAlbumItem> {

    public HotelAlbumSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public HotelAlbumSection(HotelAlbumItem section) {
        super(section);
    }


}
