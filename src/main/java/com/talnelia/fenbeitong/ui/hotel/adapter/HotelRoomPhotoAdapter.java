/*
 * Shows hotel album photos, loading each item's path with Glide into img_pic.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.hotel.model.HotelAlbumItem;

import java.util.List;

public class HotelRoomPhotoAdapter extends BaseQuickAdapter<HotelAlbumItem, BaseViewHolder> {

    public HotelRoomPhotoAdapter(@Nullable List<HotelAlbumItem> data) {
        super(R.layout.item_hotel_room_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelAlbumItem item) {
        bindPhoto(helper, item);
    }

    protected void bindPhoto(BaseViewHolder helper, HotelAlbumItem photo) {

        // The path is parsed as a Uri, and the image is cropped to fill the view and faded in. The
        // small hotel placeholder shows until loading finishes.
        ImageView imgView = helper.getView(R.id.img_pic);
        Glide.with(this.mContext).load(Uri.parse(photo.getPath())).centerCrop()
                .crossFade().placeholder(R.drawable.ic_holder_hotel_small).into(imgView);
    }
}
