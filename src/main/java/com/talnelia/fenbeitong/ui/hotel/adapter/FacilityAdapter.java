/*
 * Shows hotel facilities as rows of an image and a name. bindFacility loads a non-empty image
 * address with Glide, using a cross-fade and centre-crop and the adapter's inherited mContext. It
 * shows the name label only when the name has text. convert only passes the work to bindFacility.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.hotel.model.HotelDetailV2;

import java.util.List;

public class FacilityAdapter extends BaseQuickAdapter<HotelDetailV2.DetailFacilityBean.FacilityBean, BaseViewHolder> {

    public FacilityAdapter(List<HotelDetailV2.DetailFacilityBean.FacilityBean> data) {
        super(R.layout.item_hotel_facility, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelDetailV2.DetailFacilityBean.FacilityBean item) {
        bindFacility(helper, item);
    }

    protected void bindFacility(BaseViewHolder holder, HotelDetailV2.DetailFacilityBean.FacilityBean bean) {


        final ImageView imgPic = (ImageView) holder.getView(R.id.img_pic);

        // TextUtils.isEmpty treats null and the empty string alike, so either one skips the Glide
        // request and no URI is parsed.
        if (!TextUtils.isEmpty(bean.getImage())) {
            Glide.with(mContext)
                    .load(Uri.parse(bean.getImage()))
                    .crossFade()
                    .centerCrop()
                    .into(imgPic);
        }

        // A null or empty name makes the label invisible instead of showing it blank; a non-empty
        // name both sets the text and makes the label visible again for recycled rows.
        if (!TextUtils.isEmpty(bean.getName())) {
            holder.setText(R.id.text_name, bean.getName());
            holder.setVisible(R.id.text_name, true);
        } else {
            holder.setVisible(R.id.text_name, false);
        }
    }
}
